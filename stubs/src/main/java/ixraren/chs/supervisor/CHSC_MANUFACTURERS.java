/*
 * Stand-in for the host program's manufacturer row.
 */
package ixraren.chs.supervisor;

public class CHSC_MANUFACTURERS {
    String strManufacturerID;
    String strManufacturerName;

    public CHSC_MANUFACTURERS(String strManufacturerID, String strManufacturerName) {
        this.strManufacturerID = strManufacturerID;
        this.strManufacturerName = strManufacturerName;
    }

    public String getManufacturerID() {
        return strManufacturerID;
    }

    public String getManufacturerName() {
        return strManufacturerName;
    }
}
