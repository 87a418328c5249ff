/*
 * Stand-in for the host program's stock status feature registry and the feature's contract.
 */
package ingen.oasis.interapp.inventory;

import ixraren.chs.UserContext;

public abstract class Specialization {
    public static void add(ixraren.chs.supervisor.Specialization supervisor, Specialization feature) {
        supervisor.addFeature(feature);
    }

    public abstract boolean hasStockStatus(UserContext context, String strManufacturerID) throws Exception;

    public abstract boolean processRequest(MFGStockStatusContext mssc) throws Exception;
}
