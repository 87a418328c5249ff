/*
 * Builds a transport for a configuration URL based on its scheme and sets the login on it. http,
 * https and file URLs use URLTransport, sftp uses SFTPTransport and ftp uses FTPTransport.
 * getInstance returns a shared instance that setFactory can replace.
 */
package ingen.oasis.sd3;

import ingen.oasis.sd3.transport.FTPTransport;
import ingen.oasis.sd3.transport.SFTPTransport;
import ingen.oasis.sd3.transport.URLTransport;

import java.net.URL;

public class TransportFactory {
    static TransportFactory one;
    
    public static void setFactory(TransportFactory factory) {
        one = factory;
    }
    
    public static TransportFactory getInstance() {
        if (one == null) {
            one = new TransportFactory();
        }
        return one;
    }
    
    public ITransport getTransport(String strURL, String strUser, String strPassword) throws Exception {
        ITransport transport = null;
        
        if (!strURL.endsWith("/")) {
            strURL += "/";
        }
        // Only this lowercase copy is used to test the scheme; the original casing is what the
        // transport receives.
        String strurl = strURL.toLowerCase();
        
        if (strurl.startsWith("http:") || strurl.startsWith("https:") || strurl.startsWith("file:") ) {
            URL url = new URL(strURL);
            
            transport = new URLTransport(url);
        }
        else if (strurl.startsWith("sftp:")) {
            transport = new SFTPTransport(strURL);
        }
        else if (strurl.startsWith("ftp:")) {
            transport = new FTPTransport(strURL);
        }
        
        // An unrecognised scheme leaves transport null, and null is returned without a login being
        // set.
        if (transport != null) {
            transport.setLogin(strUser, strPassword);
        }
        
        return transport;
    }
}
