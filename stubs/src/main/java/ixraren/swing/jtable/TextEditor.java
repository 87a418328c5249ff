/*
 * Stand-in for the host program's text cell editor; as a column class it marks a text column.
 */
package ixraren.swing.jtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

public class TextEditor extends DefaultCellEditor {
    public TextEditor() {
        super(new JTextField());
    }
}
