/*
 * Stand-in for the host program's o2o invoice document.
 */
package ingen.oasis.o2o;

import java.util.Date;

public interface IInvoice extends IDocument {
    public void setFrom(IParty party);
    public void setFromDBID(String strDBID);
    public void setBillTo(IParty party);
    public void setShipTo(IParty party);
    public void setSoldTo(IParty party);
    public void setInvoiceNumber(String strInvoiceNumber);
    public void setInvoiceDate(Date date);
    public void setPONumber(String strPONumber);
    public void setDocumentDate(Date date);
    public IInvoiceLine addLine();

    public String getInvoiceNumber();
}
