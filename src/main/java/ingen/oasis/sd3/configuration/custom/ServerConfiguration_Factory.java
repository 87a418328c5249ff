/*
 * Stores and reads per-manufacturer server settings (URL, user, password) as global preferences,
 * keyed by product name plus a suffix, and uses them to fetch an oasis.xml file through a
 * transport and wrap it in a ServerConfiguration. getServerConfiguration reads the three settings,
 * checks them through isConfigured, opens a transport and loads the file; the string-ID overload
 * first resolves the manufacturer. One instance is shared through getInstance, so a
 * configured-user flag set on it applies to every later caller.
 */
package ingen.oasis.sd3.configuration.custom;

import ingen.oasis.core.exceptions.HardStop;
import ingen.oasis.sd3.ITransport;
import ingen.oasis.sd3.ServerConfiguration;
import ingen.oasis.sd3.TransportFactory;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.io.File;

import norian.io.RWFile;
import norian.util.NString;

public class ServerConfiguration_Factory
   { static ServerConfiguration_Factory one;
     public static ServerConfiguration_Factory getInstance() 
        { if(one==null) one=new ServerConfiguration_Factory();
          return one;
        }

     /**
      * The key is the product plus "URL", so product "CFG" reads "CFGURL". A missing value comes
      * back as "", and the result passes through conditionURL.
      */
     public String getPreferencesURL(UserContext context, CHSC_MANUFACTURERS mfg, String strProduct) throws Exception
        { return conditionURL(context.getGlobalPreferences(mfg.getManufacturerID()).get(strProduct+"URL",""));
        }

     public String getPreferencesUser(UserContext context, CHSC_MANUFACTURERS mfg, String strProduct) throws Exception
        { return context.getGlobalPreferences(mfg.getManufacturerID()).get(strProduct+"USR","");
        }

     public String getPreferencesPassword(UserContext context, CHSC_MANUFACTURERS mfg, String strProduct) throws Exception
        { return context.getGlobalPreferences(mfg.getManufacturerID()).get(strProduct+"PWD","");
        }

     public void setPreferencesURL(UserContext context, CHSC_MANUFACTURERS mfg, String strProduct, String strValue) throws Exception
        { context.getGlobalPreferences(mfg.getManufacturerID()).set(strProduct+"URL",strValue);
        }

     public void setPreferencesUser(UserContext context, CHSC_MANUFACTURERS mfg, String strProduct, String strValue) throws Exception
        { context.getGlobalPreferences(mfg.getManufacturerID()).set(strProduct+"USR",strValue);
        }

     public void setPreferencesPassword(UserContext context, CHSC_MANUFACTURERS mfg, String strProduct, String strValue) throws Exception
        { context.getGlobalPreferences(mfg.getManufacturerID()).set(strProduct+"PWD",strValue);
        }

     public ServerConfiguration getServerConfiguration(UserContext context, String strManufacturerID, String strProduct)
            throws Exception
        { ServerConfiguration sc=null;

          CHSC_MANUFACTURERS mfg=CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context,strManufacturerID);
          // Returns null without reading preferences when the manufacturer is not found or the
          // product is blank.
          if(mfg!=null && !NString.blank(strProduct))
             sc=getServerConfiguration(context,mfg,strProduct);
          return sc;
        }

     /**
      * When false, isConfigured accepts any settings, including empty ones. It is changed only
      * through setUserConfiguredRequired.
      */
     private boolean bConfiguredUserRequired=false;

     public ServerConfiguration getServerConfiguration(UserContext context, CHSC_MANUFACTURERS mfg, String strProduct)
            throws Exception
        { ServerConfiguration sc=null;

          String strURL=getPreferencesURL(context,mfg,strProduct);
          String strUser=getPreferencesUser(context,mfg,strProduct);
          String strPassword=getPreferencesPassword(context,mfg,strProduct);

          // Settings that fail the check stop here with a HardStop naming the manufacturer, before
          // any transport is opened.
          if(!isConfigured(context,mfg,strProduct))
             throw new HardStop(mfg.getManufacturerID()+" not setup (URL, user, or password not set)");

          ITransport transport=TransportFactory.getInstance().getTransport(strURL,strUser,strPassword);

          if(transport==null)
             throw new HardStop("Could not find configuration at "+strURL);

          File file=transport.getFile("oasis.xml");
          // A transport without oasis.xml gives a null result rather than an exception; this
          // branch logs the absence.
          if(file!=null)
             { System.out.println("CFG: "+RWFile.readString(file));
               sc=new ServerConfiguration(context,transport,file);
             }
          else
             System.out.println("CFG: Could not find an oasis.xml file at "+strURL);
          
          // Reached whether or not the file was found, but not when a HardStop was thrown above.
          context.commit();
          return sc;
        }

     public boolean isConfigured(UserContext context, CHSC_MANUFACTURERS mfg, String strProduct) throws Exception
        { // When required, URL, user and password must all hold real values.
          if(bConfiguredUserRequired)
             { String strURL=getPreferencesURL(context,mfg,strProduct);
               String strUser=getPreferencesUser(context,mfg,strProduct);
               String strPassword=getPreferencesPassword(context,mfg,strProduct);
               // Each value must be non-blank and must not be the placeholder "must set" in any
               // letter case, so a user of "Must Set" fails the check.
               return !NString.blank(strURL) &&
                      !strURL.equalsIgnoreCase("must set") && 

                      !NString.blank(strUser) &&
                      !strUser.equalsIgnoreCase("must set") &&

                      !NString.blank(strPassword) &&
                      !strPassword.equalsIgnoreCase("must set");
             }
          else
             return true;
        }

     public void setUserConfiguredRequired(boolean b)
        { bConfiguredUserRequired=b;
        }

     public static String conditionURL(String strURL)
        { String strRet=NString.trim(strURL);
          while(strRet.endsWith("/"))
             strRet=strRet.substring(0,strRet.length()-1);
          return strRet;
        }
   }
