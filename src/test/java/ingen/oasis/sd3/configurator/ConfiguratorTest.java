/*
 * Runs the configurator feature against a loopback site that answers every request with the same
 * finished document DOC; the site's address is passed in the configurator.url system property.
 * Each workgroup's connection is a file: URL to a folder whose oasis.xml turns the configurator on
 * in a given browser mode. The tests check that only EXTERNAL mode returns parts, that a
 * transaction's saved state restores its session, and that a quote's own workgroup decides which
 * setup is used. A last test checks that the custom specialization finds its configurator through
 * the CFG preferences. assertItem reduces the returned parts to one string, so that every field's
 * mapping from DOC is checked at once.
 */
package ingen.oasis.sd3.configurator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import ingen.oasis.core.exceptions.HardStop;
import ingen.oasis.interapp.plu.IConfiguratorTransaction;
import ingen.oasis.interapp.plu.Part;
import ingen.oasis.interapp.quotes.IQuoteTransactionSetRow;
import ingen.oasis.sd3.HostFixture;

import ixraren.chs.UserContext;
import ixraren.chs.quotes.CHSC_QUOTE_C;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfiguratorTest {
    /** A finished configuration: one item, with a note and a Price outside Low/Overageable that must not count. */
    static final String DOC = "<Envelope><Body><o2o><Note>n</Note><O2O-Item><CatalogNumber> P1-4FT </CatalogNumber>"
        + "<Description>Linear LED</Description><FixtureType>A1</FixtureType><Quantity>12</Quantity>"
        + "<Low><Price>101.50</Price><Commission>8.25</Commission></Low><Overageable><Price>120</Price>"
        + "<Commission>10</Commission><OverageSplit>50</OverageSplit></Overageable><Price>1</Price></O2O-Item></o2o></Body></Envelope>";

    @TempDir
    Path dir;
    HttpServer site;
    UserContext context;

    /** The configurator site on loopback: every session it is asked about has finished with DOC. */
    @BeforeEach
    void start() throws Exception {
        // Port 0 picks a free port, which is read back through HostFixture.url.
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", ex -> {
            // The length header uses DOC.length(), which equals the number of bytes written only
            // while DOC stays ASCII.
            ex.sendResponseHeaders(200, DOC.length());
            ex.getResponseBody().write(DOC.getBytes());
            ex.close();
        });
        site.start();
        // Set before any test boots; theSavedState test later points it at the temp folder
        // instead.
        System.setProperty("configurator.url", HostFixture.url(site));
    }

    @AfterEach
    void stop() {
        site.stop(0);
        // Cleared so that the property does not carry over into other tests in the same JVM.
        System.clearProperty("configurator.url");
    }

    /** A workgroup's folder whose oasis.xml has an active configurator in this browser mode; gives its URL. */
    String folder(String strName, String strBrowser) throws Exception {
        Path path = Files.createDirectories(dir.resolve(strName));
        // Reusing a folder name overwrites this file, which is how a test switches the browser
        // mode.
        Files.writeString(path.resolve("oasis.xml"), "<oasis><configurator active=\"Y\" browser=\"" + strBrowser + "\" brand=\"AB\"/></oasis>");
        // A file: URL, so the connection is read from disk without a server.
        return path.toUri().toString();
    }

    ingen.oasis.configurator.interapp.Specialization boot(String strJSON) throws Exception {
        // context is fetched after boot because boot makes new host data current.
        ingen.oasis.configurator.interapp.Specialization conf = HostFixture.boot(strJSON).getFeature(ingen.oasis.configurator.interapp.Specialization.class);
        context = HostFixture.context();
        return conf;
    }

    /**
     * A minimal quote row for ACME part P1 whose transaction set yields a quote in the given
     * workgroup.
     */
    static IQuoteTransactionSetRow row(String strTerritoryID) {
        return new IQuoteTransactionSetRow() {
            public ingen.oasis.interapp.quotes.IQuoteTransactionSet getTransactionSet() {
                return () -> new CHSC_QUOTE_C(strTerritoryID);
            }
            public String getManufacturerID() {
                return "ACME";
            }
            public String getPartNumber() {
                return "P1";
            }
        };
    }

    static void assertItem(Part[] parts) throws Exception {
        assertEquals(1, parts.length);
        Part p = parts[0];
        // Trace of DOC: the catalog number is trimmed to P1-4FT and the type comes from
        // FixtureType. Base price and commission come from Low, while the overageable price,
        // commission and split come from Overageable. The outer Price 1 and the Note appear
        // nowhere in the result.
        assertEquals("ACME P1-4FT Linear LED A1 101.50 8.25 120 10 50", p.getManufacturerID() + " " + p.getPartNumber() + " " + p.getDescription()
            + " " + p.getType() + " " + p.getBasePrice() + " " + p.getBaseCommission() + " " + p.getOverageablePrice()
            + " " + p.getOverageableCommission() + " " + p.getOverageSplit());
    }

    @Test
    void configureGivesTheItemsOfTheFinishedDocumentOnlyForTheExternalBrowser() throws Exception {
        ingen.oasis.configurator.interapp.Specialization conf = boot(HostFixture.json(folder("acme", "EXTERNAL")));

        assertTrue(conf.hasConfigurator(context, "ACME"));
        // In EXTERNAL mode, configure fetches DOC from the site and returns its one item.
        assertItem(conf.configure(null, context, null, 1, "ACME", "P1", false));

        // Rewriting the same folder as INTERNAL makes configure return null, so the mode is read
        // from oasis.xml again on this call.
        folder("acme", "INTERNAL");
        assertNull(conf.configure(null, context, null, 1, "ACME", "P1", false));
    }

    @Test
    void theSavedStateOfATransactionGivesItsSessionsParts() throws Exception {
        ingen.oasis.configurator.interapp.Specialization conf = boot(HostFixture.json(folder("acme", "EXTERNAL")));
        // The site address now points at the temp folder, so a session's document is the file
        // named after its SessionID with .xml there.
        System.setProperty("configurator.url", dir.toUri().toString());
        IConfiguratorTransaction t = conf.getNewConfiguratorTransaction(context, row("WG1"), null);
        // The state is turned into JSON text and restored through a separate call.
        String strState = t.getStateJSON().toString();
        IConfiguratorTransaction tRestored = conf.getConfiguratorTransaction(context, "ACME", strState, null);

        // Until the session file exists, the restored transaction has no configured part.
        assertNull(tRestored.getConfiguredPart());
        // Writing DOC under the session ID makes the same restored transaction return the item.
        Files.writeString(dir.resolve(t.getStateJSON().getStringForKey("SessionID") + ".xml"), DOC);
        assertItem(tRestored.getConfiguredPart());
    }

    @Test
    void aQuoteOfAnotherWorkgroupLoadsThatWorkgroupsSetup() throws Exception {
        // the caller's WG1 has no external configurator, the quote's WG2 has; WG3 has no setup
        ingen.oasis.configurator.interapp.Specialization conf = boot(HostFixture.json(folder("wg1", "INTERNAL"))
            .replace("}}}}", "}}, \"WG2\": {\"ACME\": {\"URL\": \"" + folder("wg2", "EXTERNAL") + "\", \"User\": \"u2\", \"Password\": \"p2\"}}}}"));

        // WG2's connection was spliced into the fixture JSON by replacing its closing "}}}}", so a
        // quote in WG2 finds an EXTERNAL configurator even though the caller's WG1 folder is
        // INTERNAL.
        assertNotNull(conf.getNewConfiguratorTransaction(context, row("WG2"), null));
        // WG3 has no connection at all, so a HardStop is thrown rather than a transaction
        // returned.
        HardStop hs = assertThrows(HardStop.class, () -> conf.getNewConfiguratorTransaction(context, row("WG3"), null));
        assertTrue(hs.getMessage().startsWith("Workgroup WG3 not setup"), hs.getMessage());
    }

    @Test
    void customConfiguratorConnectsFromTheCFGPreferences() throws Exception {
        // the workgroup's own connection has no external configurator: only CFGURL leads to one
        boot(HostFixture.json(folder("wg1", "INTERNAL")).replaceFirst("\"CFGURL\": \"[^\"]*", "\"CFGURL\": \"" + folder("cfg", "EXTERNAL")));
        // Built directly rather than taken from the supervisor; it works on the host data booted
        // above.
        ingen.oasis.sd3.configurator.custom.Specialization custom = new ingen.oasis.sd3.configurator.custom.Specialization();

        // The regex replaced the CFGURL value with the EXTERNAL cfg folder and kept its closing
        // quote, so only that preference leads to a configurator.
        assertTrue(custom.hasConfigurator(context, "ACME"));
        assertItem(custom.configure(null, context, null, 1, "ACME", "P1", false));
    }
}
