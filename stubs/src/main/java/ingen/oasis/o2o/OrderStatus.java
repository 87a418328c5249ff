/*
 * Stand-in for the host program's o2o order status document (document type 7).
 */
package ingen.oasis.o2o;

import java.util.Date;

public class OrderStatus extends O2OElement implements IOrderStatus {
    public OrderStatus() { super("OrderStatus"); }

    public void setFrom(IParty party) { set("From", party); }
    public void setFromDBID(String strDBID) { set("FromDBID", strDBID); }
    public void setBillTo(IParty party) { set("BillTo", party); }
    public void setShipTo(IParty party) { set("ShipTo", party); }
    public void setSoldTo(IParty party) { set("SoldTo", party); }
    public void setPONumber(String strPONumber) { set("PONumber", strPONumber); }
    public void setDocumentDate(Date date) { set("DocumentDate", date); }
    public IOrderStatusLine addLine() { return add(new OrderStatusLine()); }

    public String getPONumber() { return (String) get("PONumber"); }
}
