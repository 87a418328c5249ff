/*
 * Stand-in for the host program's manufacturer lookup over the host data.
 */
package ixraren.chs.supervisor;

import ixraren.chs.UserContext;

public class CHSC_MANUFACTURERS_Factory {
    static CHSC_MANUFACTURERS_Factory one = new CHSC_MANUFACTURERS_Factory();

    public static CHSC_MANUFACTURERS_Factory getInstance() {
        return one;
    }

    public CHSC_MANUFACTURERS getManufacturer(UserContext context, String strManufacturerID) {
        String strName = context.getHostData().hManufacturer.get(strManufacturerID);
        return strName == null ? null : new CHSC_MANUFACTURERS(strManufacturerID, strName);
    }
}
