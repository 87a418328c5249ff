/*
 * Stand-in for the host program's quote.
 */
package ixraren.chs.quotes;

import ixraren.chs.data._CHSC_QUOTE;

public class CHSC_QUOTE_C extends _CHSC_QUOTE {
    public CHSC_QUOTE_C(String strCreateTerritoryID) {
        super(strCreateTerritoryID);
    }
}
