/*
 * Stand-in for the host program's orders feature registry and the feature's contract.
 */
package ixraren.chs.orders;

import ixraren.chs.UserContext;
import ixraren.chs.datatransfer.MasterEnvelope;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;

public abstract class Specialization {
    public static void add(ixraren.chs.supervisor.Specialization supervisor, Specialization feature) {
        supervisor.addFeature(feature);
    }

    public abstract boolean canESend(CHSC_MANUFACTURERS mfg, CHSC_PO po);

    public abstract boolean canReceive();

    public abstract int update1Order(UserContext context, CHSC_MANUFACTURERS mfg, long lPartnerUCN, CHSC_PO po) throws Exception;

    public abstract void receive(UserContext context, CHSC_MANUFACTURERS mfg, MasterEnvelope env, long lPartnerUCN) throws Exception;
}
