/*
 * Stand-in for the host program's configurator transaction base: keeps the configurator URL and
 * the manufacturer, gives its state as JSON and restores it from that text.
 */
package ingen.oasis.configurator.interapp;

import ingen.oasis.interapp.plu.IConfiguratorTransaction;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import norian.json.JObject;

public abstract class ConfiguratorTransaction implements IConfiguratorTransaction {
    String strURL;
    CHSC_MANUFACTURERS mfg;

    public ConfiguratorTransaction(String strURL) {
        this.strURL = strURL;
    }

    public ConfiguratorTransaction(UserContext context, String strManufacturerID, String strState, String strURL) {
        this.strURL = strURL;
        mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strManufacturerID);
        setState(new JObject(strState));
    }

    public JObject getStateJSON() {
        JObject jo = new JObject();
        jo.set("URL", strURL);
        return jo;
    }

    public void setState(JObject jo) {
        if (jo.getStringForKey("URL") != null) {
            strURL = jo.getStringForKey("URL");
        }
    }

    public String getURL() {
        return strURL;
    }

    public CHSC_MANUFACTURERS getManufacturer() {
        return mfg;
    }
}
