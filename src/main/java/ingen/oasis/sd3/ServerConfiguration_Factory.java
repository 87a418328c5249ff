/*
 * Resolves a manufacturer and territory to a ServerConfiguration. The overload taking a
 * manufacturer ID looks up the manufacturer record and passes it to the second overload. That
 * overload reads the territory's workgroup setup, opens a transport from its URL and login,
 * fetches "oasis.xml" through it and builds the configuration from that file. One lazily created
 * instance is shared through getInstance.
 */
package ingen.oasis.sd3;

import ingen.oasis.core.exceptions.HardStop;
import ingen.oasis.sd3.configuration.WorkgroupSetup;
import ingen.oasis.sd3.configuration.WorkgroupSetup_factory;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.io.File;

import norian.io.RWFile;
import norian.util.NString;

public class ServerConfiguration_Factory {
    static ServerConfiguration_Factory one;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static ServerConfiguration_Factory getInstance() {
        if (one == null) {
            one = new ServerConfiguration_Factory();
        }
        return one;
    }

    /**
     * Returns null when no manufacturer matches the ID, so callers must check for null instead of
     * expecting an exception.
     */
    public ServerConfiguration getServerConfiguration(UserContext context, String strTerritoryID, String strManufacturerID) throws Exception {
        ServerConfiguration sc = null;

        CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strManufacturerID);
        if (mfg != null) {
            sc = getServerConfiguration(context, strTerritoryID, mfg);
        }

        return sc;
    }

    public ServerConfiguration getServerConfiguration(UserContext context, String strTerritoryID, CHSC_MANUFACTURERS mfg) throws Exception {
        ServerConfiguration sc = null;

        WorkgroupSetup ws = WorkgroupSetup_factory.getFactory().getSetup(context, mfg, strTerritoryID);
        // URL, user and password must all be non-blank; if any is missing, HardStop is thrown
        // before a connection is tried.
        if (NString.blank(ws.getURL()) || NString.blank(ws.getUser()) || NString.blank(ws.getPassword())) {
            throw new HardStop("Workgroup " + strTerritoryID + " not setup (URL, user or password not set for workgroup)");
        }
        // A null transport means the URL's scheme matched none that TransportFactory builds.
        ITransport transport = TransportFactory.getInstance().getTransport(ws.getURL(), ws.getUser(), ws.getPassword());
        if (transport == null) {
            throw new HardStop("Could not find configuration at " + ws.getURL());
        }

        // If the file is not found the result stays null rather than raising an error.
        File file = transport.getFile("oasis.xml");
        if (file != null) {
            System.out.println("CFG: " + RWFile.readString(file));
            sc = new ServerConfiguration(context, transport, file);
        }

        // The commit runs whether or not a configuration was built.
        context.commit();
        return sc;
    }
}
