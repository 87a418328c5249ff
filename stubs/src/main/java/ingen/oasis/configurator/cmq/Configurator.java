/*
 * Stand-in for the host program's client of the manufacturers' external configurator site, which
 * cannot be had here. Sessions live under a base URL that the system property configurator.url
 * names (default http://localhost:8000/configurator/): a session's page is <base>session/<id>.html
 * and its finished configuration is the O2O document <base><id>.xml.
 */
package ingen.oasis.configurator.cmq;

import ixraren.chs.UserContext;

import java.util.UUID;

public class Configurator {
    static Configurator one = new Configurator();

    public static Configurator getInstance() {
        return one;
    }

    public ConfiguratorSession getSession(UserContext context, String strBrand, String strCatalogNumber, String strUser, String strPassword) {
        ConfiguratorSession cs = new ConfiguratorSession(getBaseURL(), UUID.randomUUID().toString());
        System.out.println("Configurator session " + cs.getSessionID() + " for " + strUser + ": brand " + strBrand + ", catalog " + strCatalogNumber);
        return cs;
    }

    /** The session of an ID made earlier, in this run or another. */
    public ConfiguratorSession getSession(String strSessionID) {
        return strSessionID == null ? null : new ConfiguratorSession(getBaseURL(), strSessionID);
    }

    static String getBaseURL() {
        String strBase = System.getProperty("configurator.url", "http://localhost:8000/configurator/");
        return strBase.endsWith("/") ? strBase : strBase + "/";
    }
}
