/*
 * Stand-in for the host program's o2o invoice line.
 */
package ingen.oasis.o2o;

import java.math.BigDecimal;

public class InvoiceLine extends O2OElement implements IInvoiceLine {
    public InvoiceLine() { super("Line"); }

    public void setQuantity(BigDecimal bd) { set("Quantity", bd); }
    public void setFixtureType(String strFixtureType) { set("FixtureType", strFixtureType); }
    public void setMyManufacturerID(String strManufacturerID) { set("MyManufacturerID", strManufacturerID); }
    public void setCatalogNumber(String strCatalogNumber) { set("CatalogNumber", strCatalogNumber); }
    public void setSellPrice(BigDecimal bd) { set("SellPrice", bd); }
}
