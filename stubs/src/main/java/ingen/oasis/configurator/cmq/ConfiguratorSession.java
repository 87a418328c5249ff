/*
 * Stand-in for the host program's configurator session: refresh reads the session's finished O2O
 * document from under the configurator's base URL, once it is there.
 */
package ingen.oasis.configurator.cmq;

import java.io.InputStream;
import java.net.URL;

public class ConfiguratorSession {
    String strBaseURL;
    String strSessionID;
    String strO2O;

    ConfiguratorSession(String strBaseURL, String strSessionID) {
        this.strBaseURL = strBaseURL;
        this.strSessionID = strSessionID;
    }

    public String getURL() {
        return strBaseURL + "session/" + strSessionID + ".html";
    }

    public String getSessionID() {
        return strSessionID;
    }

    /** True once the finished document has been read. */
    public boolean refresh() {
        try (InputStream is = new URL(strBaseURL + strSessionID + ".xml").openStream()) {
            strO2O = new String(is.readAllBytes(), "UTF-8");
        }
        catch (Exception ex) {
            // not finished yet
        }
        return strO2O != null;
    }

    public boolean haveConfiguration() {
        return strO2O != null;
    }

    public String getO2O() {
        return strO2O;
    }
}
