/*
 * Stand-in for the host program's o2o order status line.
 */
package ingen.oasis.o2o;

import java.math.BigDecimal;

public interface IOrderStatusLine {
    public void setQuantity(BigDecimal bd);
    public void setFixtureType(String strFixtureType);
    public void setMyManufacturerID(String strManufacturerID);
    public void setCatalogNumber(String strCatalogNumber);
    public IOrderStatusShipment addShipment();
}
