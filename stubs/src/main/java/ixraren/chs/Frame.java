/*
 * Stand-in for the host program's frame registry: the host's main window, when it has one.
 */
package ixraren.chs;

public class Frame {
    static java.awt.Frame frameMain;

    public static void setAFrame(java.awt.Frame frame) {
        frameMain = frame;
    }

    public static java.awt.Frame getAFrame() {
        return frameMain;
    }
}
