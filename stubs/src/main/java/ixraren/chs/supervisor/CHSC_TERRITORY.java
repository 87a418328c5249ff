/*
 * Stand-in for the host program's territory (workgroup) row.
 */
package ixraren.chs.supervisor;

import ixraren.chs.UserContext;

import java.util.ArrayList;

public class CHSC_TERRITORY {
    String strTerritoryID;

    public CHSC_TERRITORY(String strTerritoryID) {
        this.strTerritoryID = strTerritoryID;
    }

    public static CHSC_TERRITORY[] getAllRows(UserContext context) {
        ArrayList<String> al = context.getHostData().alTerritory;
        CHSC_TERRITORY[] trtys = new CHSC_TERRITORY[al.size()];
        for (int nIndex = 0; nIndex < trtys.length; nIndex++) {
            trtys[nIndex] = new CHSC_TERRITORY(al.get(nIndex));
        }
        return trtys;
    }

    public String getTerritoryID() {
        return strTerritoryID;
    }
}
