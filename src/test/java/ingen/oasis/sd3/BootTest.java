/*
 * Checks what booting the plug-in registers. The newest supervisor must carry the OASIS name and
 * release tag and exactly five features, each the sd3 implementation of the interface it is looked
 * up by. A second test checks that each register call of the default specialization appends one
 * more supervisor to the shared registry rather than replacing one.
 */
package ingen.oasis.sd3;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ixraren.chs.specialization.generalization.SpecializationDefault;
import ixraren.chs.supervisor.Specialization;

import org.junit.jupiter.api.Test;

class BootTest {
    @Test
    void bootRegistersTheSupervisorWithItsFiveFeatures() throws Exception {
        // No server is started and port 1 on loopback serves nothing, so this test passes only if
        // booting registers its features without reaching the connection URL.
        Specialization sup = HostFixture.boot(HostFixture.json("http://127.0.0.1:1/"));

        assertEquals("OASIS Specialization", sup.getName());
        assertEquals("OSPEC 3.0", sup.getReleaseTag());
        assertEquals(5, sup.getFeatures().size());
        assertEquals(ingen.oasis.sd3.pricing.Specialization_PLU.class, sup.getFeature(ingen.oasis.interapp.plu.Specialization.class).getClass());
        assertEquals(ingen.oasis.sd3.configurator.Specialization.class, sup.getFeature(ingen.oasis.configurator.interapp.Specialization.class).getClass());
        assertEquals(ingen.oasis.sd3.availability.Specialization_StockStatus.class, sup.getFeature(ingen.oasis.interapp.inventory.Specialization.class).getClass());
        assertEquals(ingen.oasis.sd3.orders.Specialization_Orders.class, sup.getFeature(ixraren.chs.orders.Specialization.class).getClass());
        assertEquals(ingen.oasis.sd3.invoices.Specialization_Invoices.class, sup.getFeature(ingen.oasis.invoices.Specialization.class).getClass());
    }

    @Test
    void eachDefaultRegisterCallAddsOneMoreSupervisor() {
        // The registry is read statically and already holds the supervisors of earlier boots in
        // the same JVM, so the count is compared against what was there before.
        int nBefore = Specialization.getRegistered().size();
        new SpecializationDefault().register();
        new SpecializationDefault().register();

        assertEquals(nBefore + 2, Specialization.getRegistered().size());
        // Index nBefore + 1 is the second of the two new entries, so the newest supervisor carries
        // the OASIS name too.
        assertEquals("OASIS Specialization", Specialization.getRegistered().get(nBefore + 1).getName());
    }
}
