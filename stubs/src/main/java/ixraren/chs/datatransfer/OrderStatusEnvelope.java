/*
 * Stand-in for the host program's envelope of an order status that could not be applied.
 */
package ixraren.chs.datatransfer;

import ingen.oasis.o2o.IOrderStatus;

import ixraren.chs.UserContext;

public class OrderStatusEnvelope extends Envelope {
    public OrderStatusEnvelope(UserContext context, IOrderStatus status, String strText) {
        super(status, strText);
    }
}
