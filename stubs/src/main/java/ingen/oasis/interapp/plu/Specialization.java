/*
 * Stand-in for the host program's price list feature registry and the feature's contract.
 */
package ingen.oasis.interapp.plu;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;

public abstract class Specialization {
    public static void add(ixraren.chs.supervisor.Specialization supervisor, Specialization feature) {
        supervisor.addFeature(feature);
    }

    public abstract boolean isSynchronized(PriceListContext plc);

    public abstract void updatePricing(Component cmp, UserContext context, CHSC_MANUFACTURERS mfg);
}
