/* Stand-in for the host utility library norian: dialog keyboard wiring. */
package norian.swing;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

public final class Dialog
{
    private static final String ESCAPE_ACTION = "norian.escape";

    private Dialog()
    {
    }

    public static void setDefaultAndESCButtons(JDialog dlg, JButton ok, JButton cancel)
    {
        JRootPane root = dlg.getRootPane();
        root.setDefaultButton(ok);
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), ESCAPE_ACTION);
        root.getActionMap().put(ESCAPE_ACTION, new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                if (cancel != null)
                {
                    cancel.doClick();
                }
            }
        });
    }
}
