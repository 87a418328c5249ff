/*
 * Stand-in for the host program's o2o invoice line.
 */
package ingen.oasis.o2o;

import java.math.BigDecimal;

public interface IInvoiceLine {
    public void setQuantity(BigDecimal bd);
    public void setFixtureType(String strFixtureType);
    public void setMyManufacturerID(String strManufacturerID);
    public void setCatalogNumber(String strCatalogNumber);
    public void setSellPrice(BigDecimal bd);
}
