/*
 * Stand-in for the host program's order routines that apply incoming o2o documents.
 */
package ingen.oasis.o2o;

import ixraren.chs.UserContext;
import ixraren.chs.orders.CHSC_PO;
import ixraren.chs.payments.CHSC_INVOICE;

import java.awt.Component;

public interface IOrderRoutines {
    public CHSC_PO autoApply(Component cmp, UserContext context, Messages messages, IOrderStatus status,
        CHSC_PO po, String strManufacturerID, boolean bAuto) throws Exception;

    public CHSC_INVOICE createInvoice(Component cmp, UserContext context, Messages messages, IInvoice invoice) throws Exception;
}
