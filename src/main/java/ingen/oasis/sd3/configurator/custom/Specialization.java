/*
 * Checks whether a manufacturer has an active configurator for the "CFG" product, and runs an
 * external configurator session that returns the parts the user configured. configure loads the
 * server configuration and reads its configurator node. In EXTERNAL mode it opens a session with
 * the node's brand, the URL-encoded catalog number and the stored preference user and password,
 * then passes the session URL to surfURL. It polls every five seconds until a configuration
 * arrives, then parses the session's O2O XML into parts. The preference accessors store URL, user
 * and password per manufacturer through ServerConfiguration_Factory under the same product code.
 */
package ingen.oasis.sd3.configurator.custom;

import ingen.oasis.configurator.cmq.Configurator;
import ingen.oasis.configurator.cmq.ConfiguratorSession;
import ingen.oasis.interapp.plu.Part;
import ingen.oasis.sd3.ServerConfiguration;
import ingen.oasis.sd3.configuration.custom.ServerConfiguration_Factory;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import ixraren.sql.DBObject;

import java.awt.Component;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import norian.util.Internet;
import norian.util.NString;
import norian.xml.doc.DocReader;
import norian.xml.doc.IXMLNode;

public class Specialization extends ingen.oasis.configurator.interapp.Specialization {

/**
 * Counter shared by every configure call on this instance and starting at 1; incrementAndGet gives
 * each call a distinct value even when calls overlap. For example, the first call holds 2, and a
 * second call sets 3, so on its next check the first loop sees 3 != 2 and exits.
 */
AtomicInteger nThreadSerialNumber = new AtomicInteger(1);

/**
 * Product code passed to every factory call here, so all configuration and preferences in this
 * class are scoped to "CFG".
 */
public static final String SPEC_PRODUCT="CFG";

@Override
public boolean hasConfigurator(UserContext context, String strManufacturerID) throws Exception {
  boolean bActive=false;
  ServerConfiguration sc=getServerConfiguration(context,strManufacturerID);
  if (sc!=null) {
    bActive = sc.isConfiguratorActive();
  }
  return bActive;
}
@Override
public Part[] configure(Component cmp, UserContext context, DBObject dbo, int nQuantity, String strManufacturerID,String strCatalogNumber,boolean bResellOnly) throws Exception {
  Part[] parts=null;
  ServerConfiguration sc=getServerConfiguration(context,strManufacturerID);
  if (sc!=null) {
    IXMLNode node = sc.getConfigurator();
    if (node!=null) {
      String strBrowser = node.getAttributeValue("browser");
      String strDoc=null;
      // Only EXTERNAL mode fills strDoc; any other browser value, or none, ends with a null
      // result.
      if (NString.equals(strBrowser, "EXTERNAL")) {
        CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strManufacturerID);
        if (mfg!=null) {
          strCatalogNumber = Internet.url_encode(strCatalogNumber);
          ConfiguratorSession cs = Configurator.getInstance().getSession(
            context,
            node.getAttributeValue("brand"),
            strCatalogNumber,
            getPreferencesUser(context,mfg),
            getPreferencesPassword(context,mfg)
          );
          if (cs!=null) {
            ixraren.util.Internet.surfURL(cs.getURL());
            // a newer configure call bumps the serial number and ends this wait loop
            int nThisThreadSerialNumber=nThreadSerialNumber.incrementAndGet();
            // There is no timeout: the loop ends only when the session reports a configuration or
            // a later call changes the counter, and each pass refreshes the session after sleeping
            // 5000 ms.
            while (!cs.haveConfiguration() && nThisThreadSerialNumber==nThreadSerialNumber.get()) {
              Thread.sleep(5000);
              cs.refresh();
            }
            // After a superseded exit this reads whatever the session holds, so it can return no
            // document.
            strDoc=cs.getO2O();
          }
        }
      }
      if (strDoc!=null) {
        IXMLNode nodeDoc=DocReader.getInstance().parse(strDoc,true);
        // The o2o element can be nested at any depth in the parsed document, so it is searched for
        // rather than taken as the root.
        IXMLNode nodeO2O=getO2O(nodeDoc);
        if (nodeO2O!=null) {
          ArrayList<ingen.oasis.sd3.configurator.Part> al=new ArrayList<ingen.oasis.sd3.configurator.Part>();
          if (nodeO2O.getChildren()!=null)
          for (IXMLNode n : nodeO2O.getChildren()) {
            // Only children named exactly "O2O-Item" become parts; all other children are skipped.
            if (n.getNodeName()!=null && NString.compare(n.getNodeName(),"O2O-Item")==0) {
              al.add(new ingen.oasis.sd3.configurator.Part(strManufacturerID,n));
            }
          }
          // The list is copied into the array element by element; each sd3 configurator Part is
          // stored in a slot of the declared Part type.
          parts = new Part[al.size()];
          for (int nIndex=0; nIndex<al.size(); nIndex++) {
            parts[nIndex]=al.get(nIndex);
          }
        }
      }
    }
  }
  return parts;
}
/**
 * Depth-first pre-order search: the node itself is tested first, then each child subtree in order,
 * and the first match wins. For <doc><a><o2o/></a><o2o/></doc> the o2o inside a is returned. A
 * null node, or no match, gives null.
 */
IXMLNode getO2O(IXMLNode node) {
  if (node!=null) {
    if (NString.compare(node.getNodeName(),"o2o")==0) {
      return node;
    }
    if (node.getChildren()!=null) {
      for (IXMLNode n:node.getChildren()) {
        IXMLNode nodeFound = getO2O(n);
        if (nodeFound!=null) {
          return nodeFound;
        }
      }
    }
  }
  return null;
}
public ServerConfiguration getServerConfiguration(UserContext context, String strManufacturerID) throws Exception {
  return ServerConfiguration_Factory.getInstance().getServerConfiguration(context,strManufacturerID,SPEC_PRODUCT);
}
/**
 * The getters and setters below all delegate to the factory with SPEC_PRODUCT and the
 * manufacturer, so each setting is kept per manufacturer for this product.
 */
public static String getPreferencesURL(UserContext context, CHSC_MANUFACTURERS mfg) throws Exception {
  return ServerConfiguration_Factory.getInstance().getPreferencesURL(context, mfg, SPEC_PRODUCT);
}
public static String getPreferencesUser(UserContext context, CHSC_MANUFACTURERS mfg) throws Exception {
  return ServerConfiguration_Factory.getInstance().getPreferencesUser(context, mfg, SPEC_PRODUCT);
}
public static String getPreferencesPassword(UserContext context, CHSC_MANUFACTURERS mfg) throws Exception {
  return ServerConfiguration_Factory.getInstance().getPreferencesPassword(context, mfg, SPEC_PRODUCT);
}
public static void setPreferencesURL(UserContext context,CHSC_MANUFACTURERS mfg,String strValue) throws Exception {
  ServerConfiguration_Factory.getInstance().setPreferencesURL(context, mfg, SPEC_PRODUCT, strValue);
}
public static void setPreferencesUser(UserContext context,CHSC_MANUFACTURERS mfg,String strValue) throws Exception {
  ServerConfiguration_Factory.getInstance().setPreferencesUser(context, mfg, SPEC_PRODUCT, strValue);
}
public static void setPreferencesPassword(UserContext context,CHSC_MANUFACTURERS mfg,String strValue) throws Exception {
  ServerConfiguration_Factory.getInstance().setPreferencesPassword(context, mfg, SPEC_PRODUCT, strValue);
}
public static boolean isConfigured(UserContext context, CHSC_MANUFACTURERS mfg) throws Exception {
  // Clears the factory's user-configured-required flag before the check, and that flag stays false
  // for any later caller of the shared factory.
  setUserConfiguredRequired(false);
  return ServerConfiguration_Factory.getInstance().isConfigured(context,mfg,SPEC_PRODUCT);
}
public static void setUserConfiguredRequired(boolean bRequired) {
  ServerConfiguration_Factory.getInstance().setUserConfiguredRequired(bRequired);
}
}
