/*
 * Loads an XML configuration file into a node tree at construction and answers questions about its
 * sections. The pricing, configdata, configurator, availability, OrderStatus and Invoice sections
 * each have an active test and a getter that returns the node. expandVariables fills placeholders
 * from the transport credentials and the user context. getTransport hands the same transport to
 * users of the configuration such as FileDownloader.
 */
package ingen.oasis.sd3;

import ixraren.chs.UserContext;

import java.io.File;
import java.io.FileReader;

import norian.io.RWFile;
import norian.util.NString;
import norian.xml.doc.DocReader;
import norian.xml.doc.IXMLNode;

public class ServerConfiguration
{
   IXMLNode root;
   
   ITransport transport;
   UserContext context;
   
   public ServerConfiguration(UserContext context, ITransport transport, File file) throws Exception
   {
      this.context = context;
      this.transport = transport;
      
      // The reader is closed even when parsing fails. In that case the raw file is printed and the
      // exception is rethrown, so construction fails.
      try (FileReader fr = new FileReader(file))
      {
         try
         {
            root = DocReader.getInstance().parse(fr);
         }
         catch (Exception ex)
         {
            String strDump = RWFile.readString(file);
            System.out.println(  "BAD XML: " +  strDump );
            throw ex;
         }
      }
   }
   
   public ITransport getTransport()
   {
      return transport;
   }
   
   /**
    * A section is active only when its node exists and its active attribute is exactly Y. A
    * missing node or any other value gives false.
    */
   public boolean isPricingActive()
   {
      boolean bActive = false;
      
      IXMLNode nodePricing = root.getNodeAtPath("pricing");
      if (nodePricing !=null)
      {
         String strActive = nodePricing.getAttributeValue("active");
         bActive = NString.equals(strActive, "Y");
      }
      
      return bActive;
   }
   
   public IXMLNode getPricing()
   {
      return root.getNodeAtPath("pricing");
   }

   public boolean isConfigDataActive()
   {
      boolean bActive = false;
      
      IXMLNode nodeConfigData = root.getNodeAtPath("configdata");
      if (nodeConfigData !=null)
      {
         String strActive = nodeConfigData.getAttributeValue("active");
         bActive = NString.equals(strActive, "Y");
      }
      
      return bActive;
   }
   
   public IXMLNode getConfigData()
   {
      return root.getNodeAtPath("configdata");
   }

   
   public boolean isConfiguratorActive()
   {
      boolean bActive = false;
      // Only the configurator pair guards against a null root; the other section methods
      // dereference root directly.
      if (root != null)
      {
         IXMLNode nodeConfigurator = root.getNodeAtPath("configurator");
         if (nodeConfigurator != null)
         {
            String strActive = nodeConfigurator.getAttributeValue("active");
            bActive = NString.equals(strActive, "Y");
         }
      }
      return bActive;
   }
   

   
   public IXMLNode getConfigurator()
   {
      return root == null ? null : root.getNodeAtPath("configurator");
   }
   
   
   
   public boolean isAvailabilityActive()
   {
      boolean bActive = false;
      
      IXMLNode nodeAvailability = root.getNodeAtPath("availability");
      if (nodeAvailability !=null)
      {
         String strActive = nodeAvailability.getAttributeValue("active");
         bActive = NString.equals(strActive, "Y");
      }
      
      return bActive;
   }
   
   
   public IXMLNode getAvailability()
   {
      return root.getNodeAtPath("availability");
   }
   
   /**
    * Placeholders are replaced in order: %user% and %password% from the transport, then
    * %OASISUser% from the user ID of the context. For example, with a user of abc, the text
    * %user%/in becomes abc/in.
    */
   public String expandVariables(String strText)
   {
      strText = NString.replace(strText, "%user%", transport.getUser());
      strText = NString.replace(strText, "%password%", transport.getPassword());
      strText = NString.replace(strText, "%OASISUser%", context.getUserID());
      return strText;
   }
   
   public boolean isOrderStatusActive()
   {
      boolean bActive = false;
      
      // Section paths match case exactly as written: OrderStatus and Invoice are capitalized,
      // while the other sections are lowercase.
      IXMLNode nodeOrderStatus = root.getNodeAtPath("OrderStatus");
      if (nodeOrderStatus !=null)
      {
         String strActive = nodeOrderStatus.getAttributeValue("active");
         bActive = NString.equals(strActive, "Y");
      }
      
      return bActive;
   }
   
   public IXMLNode getOrderStatus()
   {
      return root.getNodeAtPath("OrderStatus");
   }
   
   public boolean isInvoiceActive()
   {
      boolean bActive = false;
      
      IXMLNode nodeInvoice = root.getNodeAtPath("Invoice");
      if (nodeInvoice !=null)
      {
         String strActive = nodeInvoice.getAttributeValue("active");
         bActive = NString.equals(strActive, "Y");
      }
      
      return bActive;
   }
   
   public IXMLNode getInvoice()
   {
      return root.getNodeAtPath("Invoice");
   }
   
   
}
