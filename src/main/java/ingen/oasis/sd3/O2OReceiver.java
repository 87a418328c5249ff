/*
 * Applies incoming order-status and invoice messages for one manufacturer through the order
 * routines, commits the user context, and queues failures onto the master envelope. Both receive
 * methods follow one flow. They run the routine into a fresh Messages, queue an envelope for
 * reportable errors, commit, and queue one more envelope if the routine returned no result object.
 */
package ingen.oasis.sd3;

import ingen.oasis.o2o.IInvoice;
import ingen.oasis.o2o.IOrderRoutines;
import ingen.oasis.o2o.IOrderStatus;
import ingen.oasis.o2o.Messages;
import ingen.oasis.o2o.Routines;

import ixraren.chs.DBLogin;
import ixraren.chs.Frame;
import ixraren.chs.UserContext;
import ixraren.chs.datatransfer.InvoiceEnvolope;
import ixraren.chs.datatransfer.MasterEnvelope;
import ixraren.chs.datatransfer.OrderStatusEnvelope;
import ixraren.chs.orders.CHSC_PO;
import ixraren.chs.payments.CHSC_INVOICE;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.util.Debug;

import java.awt.Component;

public class O2OReceiver
{
   Component cmp;
   UserContext context;
   CHSC_MANUFACTURERS mfg;
   MasterEnvelope env;
   
   IOrderRoutines routines = Routines.getOrderRoutines();
   
   public O2OReceiver(Component cmp,
                      UserContext context,
                      CHSC_MANUFACTURERS mfg,
                      MasterEnvelope env)
   {
      this.cmp = cmp;
      this.context = context;
      this.mfg = mfg;
      this.env = env;
      
      // When no component is given and the program runs in GUI mode, a frame from Frame.getAFrame
      // is passed to the routines instead.
      if (cmp == null && DBLogin.isGUI())
         this.cmp = Frame.getAFrame();
   }
   
   
   public void receive(IOrderStatus o2o)
   {
      Messages messages = new Messages();
      CHSC_PO po = null;
      try
      {
         po = routines.autoApply(cmp, context, messages, o2o, null, mfg.getManufacturerID(), true);
         
         if (messages.hasErrors())
         {
            String strE = messages.toString();
            // Errors whose text contains Nothing to update are not queued. Any other error text is
            // added once more as an error and queued with the order status.
            if (strE != null && strE.indexOf("Nothing to update") < 0)
            {
               messages.addErrorMessage(messages.toString());
               env.addTransactionNoDuplicate(new OrderStatusEnvelope(context, o2o, messages.toString()));
            }
         }
         
         // The commit runs even after errors were queued, but an exception from the routine or
         // from the commit skips it.
         context.commit();
      }
      catch (Exception ex)
      {
         messages.addErrorMessage(ex.toString());
         Debug.log(ex);
      }
      
      // A null po, whether caused by an exception or returned by autoApply itself, queues an
      // envelope carrying the collected messages. This can happen after an error envelope was
      // already queued above.
      if (po == null)
         env.addTransactionNoDuplicate(new OrderStatusEnvelope(context, o2o, messages.toString()));
   }

   /**
    * Mirrors the order-status flow, using createInvoice and InvoiceEnvolope in place of autoApply
    * and OrderStatusEnvelope.
    */
   public void receive(IInvoice o2o)
   {
      Messages messages = new Messages();
      CHSC_INVOICE inv = null;
      try
      {
         inv = routines.createInvoice(cmp, context, messages, o2o);
         
         if (messages.hasErrors())
         {
            String strE = messages.toString();
            if (strE != null && strE.indexOf("Nothing to update") < 0)
            {
               messages.addErrorMessage(messages.toString());
               env.addTransactionNoDuplicate(new InvoiceEnvolope(context, o2o, messages.toString()));
            }
         }
         
         context.commit();
      }
      catch (Exception ex)
      {
         messages.addErrorMessage(ex.toString());
         Debug.log(ex);
      }
      
      if (inv == null)
         env.addTransactionNoDuplicate(new InvoiceEnvolope(context, o2o, messages.toString()));
   }
   
}
