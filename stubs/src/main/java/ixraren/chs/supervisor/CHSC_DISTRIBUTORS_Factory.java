/*
 * Stand-in for the host program's distributor lookup over the host data.
 */
package ixraren.chs.supervisor;

import ixraren.chs.UserContext;

public class CHSC_DISTRIBUTORS_Factory {
    static CHSC_DISTRIBUTORS_Factory one = new CHSC_DISTRIBUTORS_Factory();

    public static CHSC_DISTRIBUTORS_Factory getInstance() {
        return one;
    }

    public CHSC_DISTRIBUTORS getDistributor(UserContext context, String strDistributorID) {
        String strName = context.getHostData().hDistributor.get(strDistributorID);
        return strName == null ? null : new CHSC_DISTRIBUTORS(strDistributorID, strName);
    }
}
