/*
 * Stand-in for the host program's configurator feature registry and the feature's contract.
 */
package ingen.oasis.configurator.interapp;

import ingen.oasis.interapp.plu.IConfiguratorTransaction;
import ingen.oasis.interapp.plu.Part;
import ingen.oasis.interapp.quotes.IQuoteTransactionSetRow;

import ixraren.chs.UserContext;
import ixraren.sql.DBObject;

import java.awt.Component;

public abstract class Specialization {
    public static void add(ixraren.chs.supervisor.Specialization supervisor, Specialization feature) {
        supervisor.addFeature(feature);
    }

    public abstract boolean hasConfigurator(UserContext context, String strManufacturerID) throws Exception;

    public abstract Part[] configure(Component cmp, UserContext context, DBObject dbo, int nQuantity,
        String strManufacturerID, String strCatalogNumber, boolean bResellOnly) throws Exception;

    /** A configurator without transactions has none to give. */
    public IConfiguratorTransaction getNewConfiguratorTransaction(UserContext context, IQuoteTransactionSetRow row, String strRedirectURL) throws Exception {
        return null;
    }

    public IConfiguratorTransaction getConfiguratorTransaction(UserContext context, String strManufacturerID, String strState, String strURL) throws Exception {
        return null;
    }
}
