/*
 * Stand-in for the host program's envelope of an invoice that could not be recorded.
 */
package ixraren.chs.datatransfer;

import ingen.oasis.o2o.IInvoice;

import ixraren.chs.UserContext;

public class InvoiceEnvolope extends Envelope {
    public InvoiceEnvolope(UserContext context, IInvoice invoice, String strText) {
        super(invoice, strText);
    }
}
