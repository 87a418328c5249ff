/*
 * Stand-in for the host program's invoices feature registry and the feature's contract.
 */
package ingen.oasis.invoices;

import ixraren.chs.UserContext;
import ixraren.chs.datatransfer.MasterEnvelope;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;

public abstract class Specialization {
    public static void add(ixraren.chs.supervisor.Specialization supervisor, Specialization feature) {
        supervisor.addFeature(feature);
    }

    public abstract boolean canReceive();

    public abstract void receive(UserContext context, CHSC_MANUFACTURERS mfg, MasterEnvelope env, long lID) throws Exception;
}
