/*
 * Stand-in for the host program's table component: shows its model in a JTable, with the host's
 * text and password editors for those column classes.
 */
package ixraren.sql;

import ixraren.swing.jtable.PasswordEditor;
import ixraren.swing.jtable.TextEditor;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class IntegratedTable extends JPanel {
    JTable table = new JTable();

    public IntegratedTable() {
        super(new BorderLayout());
        table.setDefaultEditor(TextEditor.class, new TextEditor());
        table.setDefaultRenderer(TextEditor.class, new DefaultTableCellRenderer());
        table.setDefaultEditor(PasswordEditor.class, new PasswordEditor());
        table.setDefaultRenderer(PasswordEditor.class, new PasswordEditor.Renderer());
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public void setModel(TableModel model) {
        table.setModel(model);
    }

    /** The host's type-to-find search; this stand-in has none. */
    public void setTypeAndFind(boolean b) {
    }

    public void setClickToSort(boolean b) {
        table.setAutoCreateRowSorter(b);
    }

    /** Keeps the value of a cell being edited. */
    public void stopEditing() {
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
    }
}
