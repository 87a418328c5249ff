/*
 * Stand-in for the host program's invoice row: the invoice document it was created from.
 */
package ixraren.chs.payments;

import ingen.oasis.o2o.IInvoice;

public class CHSC_INVOICE {
    IInvoice invoice;

    public CHSC_INVOICE(IInvoice invoice) {
        this.invoice = invoice;
    }

    public IInvoice getInvoice() {
        return invoice;
    }
}
