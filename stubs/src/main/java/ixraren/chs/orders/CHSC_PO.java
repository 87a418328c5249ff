/*
 * Stand-in for the host program's open purchase order: its manufacturer, PO number and workgroup,
 * and the order status lines applied to it.
 */
package ixraren.chs.orders;

import ingen.oasis.o2o.IOrderStatusLine;

import ixraren.chs.data._CHSC_PO;

import java.util.ArrayList;

public class CHSC_PO extends _CHSC_PO {
    String strManufacturerID;
    String strPONumber;
    ArrayList<IOrderStatusLine> alApplied = new ArrayList<IOrderStatusLine>();

    public CHSC_PO(String strManufacturerID, String strPONumber, String strCreateTerritoryID) {
        super(strCreateTerritoryID);
        this.strManufacturerID = strManufacturerID;
        this.strPONumber = strPONumber;
    }

    public String getManufacturerID() {
        return strManufacturerID;
    }

    public String getPONumber() {
        return strPONumber;
    }

    public ArrayList<IOrderStatusLine> getApplied() {
        return alApplied;
    }
}
