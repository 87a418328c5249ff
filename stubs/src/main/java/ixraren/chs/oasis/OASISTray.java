/*
 * Stand-in for the host program's tray notifier: prints the notice.
 */
package ixraren.chs.oasis;

public class OASISTray {
    public static void showInformation(String strTitle, String strText) {
        System.out.println("[tray] " + strTitle + ": " + strText);
    }
}
