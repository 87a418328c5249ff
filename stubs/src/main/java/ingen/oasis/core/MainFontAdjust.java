/*
 * Stand-in for the host program's window sizing helper.
 */
package ingen.oasis.core;

import java.awt.Window;

public class MainFontAdjust {
    public static void setSize(Window window, int nWidth, int nHeight) {
        window.setSize(Math.max(window.getWidth(), nWidth), Math.max(window.getHeight(), nHeight));
    }
}
