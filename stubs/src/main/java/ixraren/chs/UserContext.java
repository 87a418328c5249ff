/*
 * Stand-in for the host program's user context: the logged-in user, the assigned workgroup,
 * database time, commit and global preferences, over the in-memory host data.
 */
package ixraren.chs;

import java.sql.Connection;
import java.util.Date;
import java.util.LinkedHashMap;

public class UserContext {
    HostData data;

    public UserContext(HostData data) {
        this.data = data;
    }

    public String getAssignedTerritoryID() {
        return data.strTerritoryID;
    }

    public String getUserID() {
        return data.strUserID;
    }

    public Date getDBTime() {
        return new Date();
    }

    /** The host data lives in memory, so there is no database connection to hand out. */
    public Connection getAnyConnection() {
        return null;
    }

    public void commit() {
        data.nCommits++;
    }

    public GlobalPreferences getGlobalPreferences(String strManufacturerID) {
        String strKey = strManufacturerID == null ? "" : strManufacturerID;
        LinkedHashMap<String, String> h = data.hPreferences.get(strKey);
        if (h == null) {
            h = new LinkedHashMap<String, String>();
            data.hPreferences.put(strKey, h);
        }
        return new GlobalPreferences(h);
    }

    public HostData getHostData() {
        return data;
    }
}
