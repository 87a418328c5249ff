/*
 * Stand-in for the host program's quote row.
 */
package ixraren.chs.data;

import ixraren.sql.DBObject;

public class _CHSC_QUOTE extends DBObject {
    protected String strCreateTerritoryID;

    public _CHSC_QUOTE(String strCreateTerritoryID) {
        this.strCreateTerritoryID = strCreateTerritoryID;
    }

    public String getCreateTerritoryID() {
        return strCreateTerritoryID;
    }
}
