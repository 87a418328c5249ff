package ingen.oasis.sd3.configuration;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Test helper: finds windows and components, and reads and closes the message box an action shows. */
public class Swing {
    public static <T> T find(Container c, Class<T> cls, Predicate<T> p) {
        for (Component cmp : c.getComponents()) {
            if (cls.isInstance(cmp) && p.test(cls.cast(cmp))) {
                return cls.cast(cmp);
            }
            T t = cmp instanceof Container ? find((Container) cmp, cls, p) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    public static JButton button(Container c, String strText) {
        return find(c, JButton.class, b -> strText.equals(b.getText()));
    }

    /** Waits for a showing window that passes p. */
    public static Window await(Predicate<Window> p) throws Exception {
        for (int nTry = 0; nTry < 200; nTry++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && p.test(w)) {
                    return w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no such window");
    }

    /** Clicks the button on the event thread and waits for the window to close. */
    public static void close(Window w, String strButton) throws Exception {
        SwingUtilities.invokeLater(() -> button(w, strButton).doClick());
        for (int nTry = 0; nTry < 200 && w.isShowing(); nTry++) {
            Thread.sleep(50);
        }
        if (w.isShowing()) {
            throw new AssertionError(strButton + " left the window open");
        }
    }

    public static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Runs the action on the event thread, returns the text of the message box it shows, closes the box. */
    public static String message(Runnable action) throws Exception {
        SwingUtilities.invokeLater(action);
        Window w = await(win -> find(win, JOptionPane.class, p -> true) != null);
        JOptionPane pane = find(w, JOptionPane.class, p -> true);
        edt(() -> pane.setValue(JOptionPane.OK_OPTION));
        return String.valueOf(pane.getMessage());
    }
}
