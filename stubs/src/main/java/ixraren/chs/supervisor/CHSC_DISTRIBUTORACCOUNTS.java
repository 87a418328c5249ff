/*
 * Stand-in for the host program's distributor account: a distributor's account number at one
 * manufacturer.
 */
package ixraren.chs.supervisor;

import ixraren.chs.UserContext;

public class CHSC_DISTRIBUTORACCOUNTS {
    String strDistributorID;

    CHSC_DISTRIBUTORACCOUNTS(String strDistributorID) {
        this.strDistributorID = strDistributorID;
    }

    public static CHSC_DISTRIBUTORACCOUNTS getAccountByMFGIDAndNumber(UserContext context, String strManufacturerID, String strNumber) {
        String strDistributorID = context.getHostData().hAccount.get(strManufacturerID + ":" + strNumber);
        return strDistributorID == null ? null : new CHSC_DISTRIBUTORACCOUNTS(strDistributorID);
    }

    public String getDistributorID() {
        return strDistributorID;
    }
}
