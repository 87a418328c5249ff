/*
 * Stand-in for the host program's debug log.
 */
package ixraren.util;

public class Debug {
    public static void log(Throwable t) {
        t.printStackTrace();
    }
}
