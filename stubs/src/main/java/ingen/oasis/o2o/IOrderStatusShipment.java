/*
 * Stand-in for the host program's o2o order status shipment.
 */
package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.Date;

public interface IOrderStatusShipment {
    public void setQuantity(BigDecimal bd);
    public void setMFGSalesOrder(String strSalesOrder);
    public void setFixtureType(String strFixtureType);
    public void setDateType(BigDecimal bd);
    public void setDate(Date date);
    public void setMFGWarehouseID(String strWarehouseID);
    public void setPRONumber(String strPRO);
    public void setSCAC(String strSCAC);
}
