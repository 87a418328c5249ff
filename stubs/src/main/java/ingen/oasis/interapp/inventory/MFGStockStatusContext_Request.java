/*
 * Stand-in for the host program's stock status request for one part, with the warehouse counts
 * added to it.
 */
package ingen.oasis.interapp.inventory;

import java.util.ArrayList;

public class MFGStockStatusContext_Request {
    String strManufacturerID;
    String strPartNumber;
    ArrayList<String> alCount = new ArrayList<String>();

    public MFGStockStatusContext_Request(String strManufacturerID, String strPartNumber) {
        this.strManufacturerID = strManufacturerID;
        this.strPartNumber = strPartNumber;
    }

    public String getManufacturerID() {
        return strManufacturerID;
    }

    public String getPartNumber() {
        return strPartNumber;
    }

    public void addWarehouseCount(String strWarehouse, boolean bAvailable, int nCount) {
        alCount.add(strWarehouse + (bAvailable ? " available " : " ") + nCount);
    }

    public ArrayList<String> getWarehouseCounts() {
        return alCount;
    }
}
