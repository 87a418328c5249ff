/* Stand-in for the host utility library norian: finds the window holding a component. */
package norian.swing;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

public final class Locate
{
    private Locate()
    {
    }

    public static Window locateWindow(Component c)
    {
        if (c == null || c instanceof Window)
        {
            return (Window) c;
        }
        return SwingUtilities.getWindowAncestor(c);
    }
}
