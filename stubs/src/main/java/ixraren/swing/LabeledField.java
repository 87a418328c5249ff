/*
 * Stand-in for the host program's labeled text field: a caption and a text field.
 */
package ixraren.swing;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class LabeledField extends JPanel {
    JLabel lbl = new JLabel();
    JTextField tf = new JTextField();

    public LabeledField() {
        super(new BorderLayout());
        add(lbl, BorderLayout.WEST);
        add(tf, BorderLayout.CENTER);
    }

    public void setCaption(String strCaption) {
        lbl.setText(strCaption);
    }

    public void setColumns(int nColumns) {
        tf.setColumns(nColumns);
    }

    public void setValue(String strValue) {
        tf.setText(strValue);
    }

    public String getValue() {
        return tf.getText();
    }
}
