/*
 * Stand-in for the host program's o2o order status line.
 */
package ingen.oasis.o2o;

import java.math.BigDecimal;

public class OrderStatusLine extends O2OElement implements IOrderStatusLine {
    public OrderStatusLine() { super("Line"); }

    public void setQuantity(BigDecimal bd) { set("Quantity", bd); }
    public void setFixtureType(String strFixtureType) { set("FixtureType", strFixtureType); }
    public void setMyManufacturerID(String strManufacturerID) { set("MyManufacturerID", strManufacturerID); }
    public void setCatalogNumber(String strCatalogNumber) { set("CatalogNumber", strCatalogNumber); }
    public IOrderStatusShipment addShipment() { return add(new OrderStatusShipment()); }
}
