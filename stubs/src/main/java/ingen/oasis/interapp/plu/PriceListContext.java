/*
 * Stand-in for the host program's price list context: which customer, if any, a list is for.
 */
package ingen.oasis.interapp.plu;

public class PriceListContext {
    String strCustomerID;

    public PriceListContext(String strCustomerID) {
        this.strCustomerID = strCustomerID;
    }

    public String getCustomerID() {
        return strCustomerID;
    }
}
