/*
 * Stand-in for the host program's o2o invoice document (document type 11).
 */
package ingen.oasis.o2o;

import java.util.Date;

public class Invoice extends O2OElement implements IInvoice {
    public Invoice() { super("Invoice"); }

    public void setFrom(IParty party) { set("From", party); }
    public void setFromDBID(String strDBID) { set("FromDBID", strDBID); }
    public void setBillTo(IParty party) { set("BillTo", party); }
    public void setShipTo(IParty party) { set("ShipTo", party); }
    public void setSoldTo(IParty party) { set("SoldTo", party); }
    public void setInvoiceNumber(String strInvoiceNumber) { set("InvoiceNumber", strInvoiceNumber); }
    public void setInvoiceDate(Date date) { set("InvoiceDate", date); }
    public void setPONumber(String strPONumber) { set("PONumber", strPONumber); }
    public void setDocumentDate(Date date) { set("DocumentDate", date); }
    public IInvoiceLine addLine() { return add(new InvoiceLine()); }

    public String getInvoiceNumber() { return (String) get("InvoiceNumber"); }
}
