/*
 * Stand-in for the host program's purchase order row.
 */
package ixraren.chs.data;

import ixraren.sql.DBObject;

public class _CHSC_PO extends DBObject {
    protected String strCreateTerritoryID;

    public _CHSC_PO(String strCreateTerritoryID) {
        this.strCreateTerritoryID = strCreateTerritoryID;
    }

    public String getCreateTerritoryID() {
        return strCreateTerritoryID;
    }
}
