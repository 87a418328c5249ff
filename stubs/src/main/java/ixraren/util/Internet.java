/*
 * Stand-in for the host program's browser launcher: prints the URL and opens it where there is a
 * desktop browser.
 */
package ixraren.util;

import java.awt.Desktop;
import java.net.URI;

public class Internet {
    public static void surfURL(String strURL) {
        System.out.println("Open in a browser: " + strURL);
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(strURL));
            }
        }
        catch (Exception ex) {
            Debug.log(ex);
        }
    }
}
