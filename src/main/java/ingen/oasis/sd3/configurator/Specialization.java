/*
 * Connects the quote system to an external product configurator. configure and
 * getNewConfiguratorTransaction both resolve a territory, load the server configuration for it and
 * the manufacturer, and, when its configurator element says browser EXTERNAL, open a
 * ConfiguratorSession with the workgroup's user and password. configure opens the session URL,
 * waits until the session has a configuration and parses its O2O document into Part objects.
 * getNewConfiguratorTransaction instead returns the session wrapped in a ConfiguratorTransaction
 * so parts can be read later, and getConfiguratorTransaction rebuilds one from saved state.
 */
package ingen.oasis.sd3.configurator;

import ingen.oasis.configurator.cmq.Configurator;
import ingen.oasis.configurator.cmq.ConfiguratorSession;
import ingen.oasis.interapp.plu.IConfiguratorTransaction;
import ingen.oasis.interapp.quotes.IQuoteTransactionSetRow;
import ingen.oasis.sd3.ServerConfiguration;
import ingen.oasis.sd3.ServerConfiguration_Factory;
import ingen.oasis.sd3.configuration.WorkgroupSetup;
import ingen.oasis.sd3.configuration.WorkgroupSetup_factory;

import ixraren.chs.UserContext;
import ixraren.chs.data._CHSC_PO;
import ixraren.chs.data._CHSC_QUOTE;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import ixraren.sql.DBObject;
import ixraren.util.Internet;

import java.awt.Component;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import norian.util.NString;
import norian.xml.doc.DocReader;
import norian.xml.doc.IXMLNode;

public class Specialization extends ingen.oasis.configurator.interapp.Specialization
   { AtomicInteger nThreadSerialNumber=new AtomicInteger(1);

     /**
      * False unless a server configuration is found and reports its configurator active.
      */
     public boolean hasConfigurator(UserContext context, String strManufacturerID)
               throws Exception
        { boolean b=false;

          ServerConfiguration sc=ServerConfiguration_Factory.getInstance().getServerConfiguration
               (context,context.getAssignedTerritoryID(),strManufacturerID);

          if(sc!=null)
             b=sc.isConfiguratorActive();
          return b;
        }

     public ingen.oasis.interapp.plu.Part[] configure
                (Component cmp, UserContext context, DBObject dbo, int nQuantity,
                 String strManufacturerID, String strCatalogNumber, boolean bResellOnly)
                throws Exception
        { String strTerritoryID=context.getAssignedTerritoryID();

          if(dbo instanceof _CHSC_PO)
             { _CHSC_PO po=(_CHSC_PO)dbo;
               strTerritoryID=po.getCreateTerritoryID();
             }

          if(dbo instanceof _CHSC_QUOTE)
             { _CHSC_QUOTE q=(_CHSC_QUOTE)dbo;
               strTerritoryID=q.getCreateTerritoryID();
             }

          ingen.oasis.interapp.plu.Part[] parts=null;
          ServerConfiguration sc=ServerConfiguration_Factory.getInstance().getServerConfiguration
                  (context,strTerritoryID,strManufacturerID);

          if(sc!=null)
             { IXMLNode node=sc.getConfigurator();
               if(node!=null)
                  { String strURL="";
                    String strBrowser=node.getAttributeValue("browser");

                    String strDoc=null;

                    // Only the EXTERNAL path opens a session and sets strDoc. On other paths
                    // strDoc stays null and the method returns null.
                    if(NString.equals(strBrowser,"EXTERNAL"))
                       { WorkgroupSetup ws=WorkgroupSetup_factory.getFactory().getSetup
                             (context,CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context,strManufacturerID),strTerritoryID);
                         ConfiguratorSession cs=Configurator.getInstance().getSession
                              (context,node.getAttributeValue("brand"),strCatalogNumber,ws.getUser(),ws.getPassword());
                         if(cs!=null)
                            { Internet.surfURL(cs.getURL());
                              int nThisThreadSerialNumber=nThreadSerialNumber.incrementAndGet();
                              // Polls every 5 seconds, refreshing the session each time, until a
                              // configuration exists or a newer configure call takes over. A
                              // superseded call still reads whatever O2O the session holds.
                              while(!cs.haveConfiguration() && nThisThreadSerialNumber==nThreadSerialNumber.get())
                                 { Thread.sleep(5000);
                                   cs.refresh();
                                 }
                              strDoc=cs.getO2O();
                            }
                       }
                    else
                       { strURL=node.getAttributeValue("url");
                         if(strURL!=null)
                            strURL=sc.expandVariables(strURL);
                       }

                     System.out.println(strDoc);
                    if(strDoc!=null)
                       { IXMLNode nodeDoc=DocReader.getInstance().parse(strDoc,true);

                         IXMLNode nodeO2O=getO2O(nodeDoc);

                         // Same extraction as ConfiguratorTransaction.getConfiguredPart: each
                         // O2O-Item child of the first o2o element becomes a Part tagged with
                         // strManufacturerID. When there is no o2o element, parts stays null.
                         if(nodeO2O!=null)
                            { ArrayList<Part> al=new ArrayList<Part>();

                              if(nodeO2O.getChildren()!=null)
                              for(IXMLNode n : nodeO2O.getChildren())
                                 if(n.getNodeName()!=null && NString.compare(n.getNodeName(),"O2O-Item")==0)
                                    al.add(new Part(strManufacturerID,n));

                              parts=new ingen.oasis.interapp.plu.Part[al.size()];
                              for(int nIndex=0; nIndex<al.size(); nIndex++)
                                 parts[nIndex]=al.get(nIndex);
                            }
                       }
                  }
             }

          return parts;
        }

     /**
      * Depth-first search for the first node named o2o; null when there is none.
      */
     IXMLNode getO2O(IXMLNode node)
        { if(node!=null)
             { if(NString.compare(node.getNodeName(),"o2o")==0) return node;
               if(node.getChildren()!=null)
                  { for(IXMLNode n : node.getChildren())
                       { IXMLNode nT=getO2O(n);
                         if(nT!=null) return nT;
                       }
                  }
             }
          return null;
        }

    /**
     * Unlike configure, this neither opens a URL nor waits. It returns null unless the
     * configurator is EXTERNAL and a session was created.
     */
    @Override
    public IConfiguratorTransaction getNewConfiguratorTransaction(UserContext context, IQuoteTransactionSetRow row, String strRedirectURL)
        throws Exception
       { IConfiguratorTransaction ics=null;

         // The territory comes from the quote that owns the row, and the catalog number from the
         // row's part number.
         String strTerritoryID=row.getTransactionSet().getQuote().getCreateTerritoryID();
         String strManufacturerID=row.getManufacturerID();
         String strCatalogNumber=row.getPartNumber();

         ServerConfiguration sc=ServerConfiguration_Factory.getInstance().getServerConfiguration
                  (context,strTerritoryID,strManufacturerID);

          if(sc!=null)
             { IXMLNode node=sc.getConfigurator();
               if(node!=null)
                  { String strBrowser=node.getAttributeValue("browser");

                    if(NString.equals(strBrowser,"EXTERNAL"))
                       { WorkgroupSetup ws=WorkgroupSetup_factory.getFactory().getSetup
                             (context,CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context,strManufacturerID),strTerritoryID);
                         
                         ConfiguratorSession cs=Configurator.getInstance().getSession
                              (context,node.getAttributeValue("brand"),strCatalogNumber,ws.getUser(),ws.getPassword());

                         if(cs!=null)
                            ics=new ConfiguratorTransaction(cs);
                       }
                  }
             }
         return ics;
       }

    /**
     * Restores a transaction from saved state; the session is relinked when that state is applied
     * through setState.
     */
    @Override
    public IConfiguratorTransaction getConfiguratorTransaction(UserContext context, String strManufacturerID, String strState, String strURL)
       throws Exception
       { return new ConfiguratorTransaction(context,strManufacturerID,strState,strURL);
       }
   }
