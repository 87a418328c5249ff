/*
 * Stand-in for the host program's quote row contract.
 */
package ingen.oasis.interapp.quotes;

public interface IQuoteTransactionSetRow {
    public IQuoteTransactionSet getTransactionSet();

    public String getManufacturerID();

    public String getPartNumber();
}
