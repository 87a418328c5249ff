/* Stand-in for the host utility library norian: window placement. */
package norian.swing;

import java.awt.Component;
import java.awt.Window;

public final class Position
{
    private Position()
    {
    }

    public static void centerWindowOnWindow(Window w, Component c)
    {
        w.setLocationRelativeTo(Locate.locateWindow(c));
    }
}
