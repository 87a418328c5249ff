/*
 * Stand-in for the host program's message box: prints the message, and shows it in a dialog where
 * there is a display.
 */
package ixraren.swing;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public class Message {
    public static void msg(Component cmp, String strTitle, Exception ex) {
        show(cmp, strTitle, String.valueOf(ex.getMessage() == null ? ex : ex.getMessage()), JOptionPane.ERROR_MESSAGE);
    }

    public static void msg(Component cmp, String strTitle, String strText) {
        show(cmp, strTitle, strText, JOptionPane.INFORMATION_MESSAGE);
    }

    static void show(Component cmp, String strTitle, String strText, int nType) {
        System.out.println(strTitle + ": " + strText);
        if (!GraphicsEnvironment.isHeadless()) {
            JOptionPane.showMessageDialog(cmp, strText, strTitle, nType);
        }
    }
}
