/*
 * Stand-in for the host program's distributor row.
 */
package ixraren.chs.supervisor;

public class CHSC_DISTRIBUTORS {
    String strDistributorID;
    String strName;

    public CHSC_DISTRIBUTORS(String strDistributorID, String strName) {
        this.strDistributorID = strDistributorID;
        this.strName = strName;
    }

    public String getDistributorID() {
        return strDistributorID;
    }

    public String getName() {
        return strName;
    }
}
