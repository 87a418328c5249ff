/*
 * Stand-in for the host program's quote transaction set contract.
 */
package ingen.oasis.interapp.quotes;

import ixraren.chs.data._CHSC_QUOTE;

public interface IQuoteTransactionSet {
    public _CHSC_QUOTE getQuote();
}
