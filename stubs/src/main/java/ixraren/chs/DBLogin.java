/*
 * Stand-in for the host program's login state: whether it runs with a main window.
 */
package ixraren.chs;

public class DBLogin {
    public static boolean isGUI() {
        return Frame.getAFrame() != null;
    }
}
