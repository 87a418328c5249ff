/*
 * Presents an array of WorkgroupSetup rows as a three-column Swing table model: territory ID, user
 * and password. Cell edits go straight into the setup objects, setURL applies one URL to every
 * row, and save writes each row through the context's connection. The constructor stores the
 * caller's array itself, so changes land in the caller's setups.
 */
package ingen.oasis.sd3.configuration;

import ixraren.chs.UserContext;
import ixraren.swing.jtable.PasswordEditor;
import ixraren.swing.jtable.TextEditor;

import java.sql.SQLException;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class ConfigurationWorkgroup_model implements TableModel {
    /**
     * Column indexes used by the switch statements below; COLS must equal their count.
     */
    public static final int COL_Workgroup = 0;
    public static final int COL_User = 1;
    public static final int COL_Password = 2;
        
    public static final int COLS = 3;
    
    WorkgroupSetup[] wsTrty;
    
    public ConfigurationWorkgroup_model(WorkgroupSetup[] wsTrty) {
        this.wsTrty = wsTrty;
        
    }
    
    /**
     * Rows are saved in order; an SQLException on one row ends the loop and leaves the later rows
     * unsaved.
     */
    public void save(UserContext context) throws SQLException {
        for (WorkgroupSetup ws : wsTrty) {
            ws.save(context.getAnyConnection());
        }
    }
    
    /**
     * The URL is shared: every territory's setup receives the same value.
     */
    public void setURL(String strURL) {
        for (WorkgroupSetup ws : wsTrty) {
            ws.setURL(strURL);
        }
    }

    public int getRowCount() {
        return wsTrty.length;
    }

    public int getColumnCount() {
        return COLS;
    }

    public String getColumnName(int nCol) {
        switch (nCol) {
            case COL_Workgroup:
                return "Workgroup";
            case COL_User:
                return "User";
            case COL_Password:
                return "Pass";
        }
        // Columns outside 0 to 2 get an empty name.
        return("");
    }

    /**
     * Returns editor classes rather than value classes, and null for an unknown column.
     */
    public Class getColumnClass(int nCol) {
        switch (nCol) {
            case COL_Workgroup:
                return TextEditor.class;
            case COL_User:
                return TextEditor.class;
            case COL_Password:
                return PasswordEditor.class;
        }
        return(null);
    }

    /**
     * Only the workgroup column is read-only, because its ID identifies the row's territory.
     */
    public boolean isCellEditable(int nRow, int nCol) {
        return(nCol != COL_Workgroup);
    }

    public Object getValueAt(int nRow, int nCol) {
        switch (nCol) {
            case COL_Workgroup:
                return wsTrty[nRow].getTerritoryID();
            case COL_User:
                return wsTrty[nRow].getUser();
            case COL_Password:
                return wsTrty[nRow].getPassword();
        }
        return("");
    }

    /**
     * Values are cast to String; edits to any other column are ignored.
     */
    public void setValueAt(Object o, int nRow, int nCol) {
        switch (nCol) {
            case COL_User:
                wsTrty[nRow].setUser((String)o);
                break;
            case COL_Password:
                wsTrty[nRow].setPassword((String)o);
                break;
        }
    }

    /**
     * Listeners are not stored, so this model fires no change events.
     */
    public void addTableModelListener(TableModelListener tableModelListener) {
    }

    public void removeTableModelListener(TableModelListener tableModelListener) {
    }

    /**
     * Gives direct access to a row's setup so Configure can test each territory.
     */
    public WorkgroupSetup getRow(int nRow) {
        return wsTrty[nRow];
    }

}
