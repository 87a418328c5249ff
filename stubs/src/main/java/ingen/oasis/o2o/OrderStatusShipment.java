/*
 * Stand-in for the host program's o2o order status shipment.
 */
package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.Date;

public class OrderStatusShipment extends O2OElement implements IOrderStatusShipment {
    public OrderStatusShipment() { super("Shipment"); }

    public void setQuantity(BigDecimal bd) { set("Quantity", bd); }
    public void setMFGSalesOrder(String strSalesOrder) { set("MFGSalesOrder", strSalesOrder); }
    public void setFixtureType(String strFixtureType) { set("FixtureType", strFixtureType); }
    public void setDateType(BigDecimal bd) { set("DateType", bd); }
    public void setDate(Date date) { set("Date", date); }
    public void setMFGWarehouseID(String strWarehouseID) { set("MFGWarehouseID", strWarehouseID); }
    public void setPRONumber(String strPRO) { set("PRONumber", strPRO); }
    public void setSCAC(String strSCAC) { set("SCAC", strSCAC); }
}
