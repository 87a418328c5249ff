/*
 * Stand-in for the host program's password cell editor; as a column class it marks a password
 * column, edited in a password field and shown masked.
 */
package ixraren.swing.jtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JPasswordField;
import javax.swing.table.DefaultTableCellRenderer;

public class PasswordEditor extends DefaultCellEditor {
    public PasswordEditor() {
        super(new JPasswordField());
    }

    public static class Renderer extends DefaultTableCellRenderer {
        protected void setValue(Object value) {
            setText(value == null ? "" : "*".repeat(value.toString().length()));
        }
    }
}
