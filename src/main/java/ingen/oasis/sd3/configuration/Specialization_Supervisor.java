/*
 * Plugs the connector into the supervisor. register adds the pricing, configurator, stock status,
 * order and invoice handlers to their specialization registries. configure opens the Configure
 * dialog for a manufacturer, and getName and getReleaseTag return fixed strings.
 */
package ingen.oasis.sd3.configuration;

import ingen.oasis.sd3.availability.Specialization_StockStatus;
import ingen.oasis.sd3.invoices.Specialization_Invoices;
import ingen.oasis.sd3.orders.Specialization_Orders;
import ingen.oasis.sd3.pricing.Specialization_PLU;

import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.chs.supervisor.Specialization;

import java.awt.Component;

public class Specialization_Supervisor extends Specialization {

    /**
     * Each handler is registered with this object as the first argument of its registry's add.
     */
    public void register() {
        ingen.oasis.interapp.plu.Specialization.add(this, new Specialization_PLU());
        ingen.oasis.configurator.interapp.Specialization.add(this, new ingen.oasis.sd3.configurator.Specialization());
        ingen.oasis.interapp.inventory.Specialization.add(this, new Specialization_StockStatus());
        ixraren.chs.orders.Specialization.add(this, new Specialization_Orders());
        ingen.oasis.invoices.Specialization.add(this, new Specialization_Invoices());
    }

    public String getName() {
        return("OASIS Specialization");
    }
    
    public String getReleaseTag() {
        return("OSPEC 3.0");
    }
    
    /**
     * Opens the modal per-territory setup dialog; errors are shown inside it rather than thrown to
     * the caller.
     */
    public void configure(Component cmp, CHSC_MANUFACTURERS mfg) {
        Configure.activate(cmp, mfg);
    }
}
