/*
 * Receives invoice data for a manufacturer. It looks up the server configuration for the user's
 * assigned territory, and only when invoices are active does it run a Processor. That Processor
 * delivers each invoice to an O2OReceiver bound to the incoming envelope.
 */
package ingen.oasis.sd3.invoices;

import ingen.oasis.invoices.Specialization;
import ingen.oasis.sd3.O2OReceiver;
import ingen.oasis.sd3.ServerConfiguration;
import ingen.oasis.sd3.ServerConfiguration_Factory;

import ixraren.chs.UserContext;
import ixraren.chs.datatransfer.MasterEnvelope;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;

public class Specialization_Invoices extends Specialization {
  
  public boolean canReceive() {
    return true;
  }

  @Override
  public void receive(UserContext context, CHSC_MANUFACTURERS mfg, MasterEnvelope env, long lID) throws Exception {
    ServerConfiguration sc=ServerConfiguration_Factory.getInstance().getServerConfiguration(context,context.getAssignedTerritoryID(),mfg);
    // With no configuration, or with invoices inactive, receive returns without doing anything.
    if (sc!=null && sc.isInvoiceActive()) {
      O2OReceiver rcvr=new O2OReceiver(null,context,mfg,env);
      Processor proc=new Processor(context,mfg,rcvr,sc.getTransport(),sc);
      proc.processFiles();
    }
  }
}
