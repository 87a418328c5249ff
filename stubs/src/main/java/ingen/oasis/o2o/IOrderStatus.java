/*
 * Stand-in for the host program's o2o order status document.
 */
package ingen.oasis.o2o;

import java.util.Date;

public interface IOrderStatus extends IDocument {
    public void setFrom(IParty party);
    public void setFromDBID(String strDBID);
    public void setBillTo(IParty party);
    public void setShipTo(IParty party);
    public void setSoldTo(IParty party);
    public void setPONumber(String strPONumber);
    public void setDocumentDate(Date date);
    public IOrderStatusLine addLine();

    public String getPONumber();
}
