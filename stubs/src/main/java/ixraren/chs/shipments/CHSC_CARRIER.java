/*
 * Stand-in for the host program's carrier row: a carrier name and its SCAC, from the host data.
 */
package ixraren.chs.shipments;

import ixraren.chs.HostData;

import java.sql.Connection;

public class CHSC_CARRIER {
    String strSCAC;

    CHSC_CARRIER(String strSCAC) {
        this.strSCAC = strSCAC;
    }

    public static CHSC_CARRIER getCarrierByName(Connection conn, String strName) {
        String strSCAC = HostData.getInstance().hCarrier.get(strName);
        return strSCAC == null ? null : new CHSC_CARRIER(strSCAC);
    }

    public String getSCAC() {
        return strSCAC;
    }
}
