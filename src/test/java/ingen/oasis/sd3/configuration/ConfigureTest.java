/*
 * Drives the configuration dialog the way the host opens it, against a loopback server whose acme
 * folder holds a minimal oasis.xml. Each test boots the plug-in with that folder as WG1's ACME
 * connection, then opens the dialog through the supervisor's configure and waits for it to show.
 * The tests check three things: credentials typed into the workgroup table are tested against the
 * server and saved on Ok, Cancel keeps the stored setup, and the global address and auto-download
 * preferences are read and written through WorkgroupSetup.
 */
package ingen.oasis.sd3.configuration;

import static ingen.oasis.sd3.configuration.Swing.*;
import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import ingen.oasis.sd3.HostFixture;

import ixraren.chs.UserContext;
import ixraren.chs.orders.CHSC_PO;
import ixraren.chs.quotes.CHSC_QUOTE_C;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import ixraren.chs.supervisor.Specialization;
import ixraren.swing.LabeledField;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigureTest {
    @TempDir
    Path dir;
    HttpServer server;
    String strURL;
    Specialization sup;
    /**
     * A new host frame for each test, used only as the dialog's parent and disposed after each
     * test.
     */
    JFrame frame = new JFrame("Host");

    @BeforeEach
    void boot() throws Exception {
        // The URL ends in acme/, so a Test against it finds oasis.xml, while the none/ folder used
        // later does not exist.
        Files.createDirectories(dir.resolve("acme"));
        Files.writeString(dir.resolve("acme/oasis.xml"), "<oasis><pricing active=\"N\"/></oasis>");
        server = HostFixture.serve(dir);
        strURL = HostFixture.url(server) + "acme/";
        // Booting after the server starts lets its real port go into the host data.
        sup = HostFixture.boot(HostFixture.json(strURL));
    }

    @AfterEach
    void stop() {
        // Releases the server and the frame even when the test fails.
        server.stop(0);
        frame.dispose();
    }

    CHSC_MANUFACTURERS acme() {
        return CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(HostFixture.context(), "ACME");
    }

    /** Opens the dialog as the host does, from its main window. */
    Configure open() throws Exception {
        CHSC_MANUFACTURERS mfg = acme();
        // invokeLater lets the test thread go on to poll with await while configure runs on the
        // event thread.
        javax.swing.SwingUtilities.invokeLater(() -> sup.configure(frame, mfg));
        return (Configure) await(w -> w instanceof Configure);
    }

    WorkgroupSetup setup(String strTerritoryID) throws Exception {
        // Reads the stored setup of one workgroup through the factory, which shows whether the
        // dialog saved or discarded its changes.
        return WorkgroupSetup_factory.getFactory().getSetup(HostFixture.context(), acme(), strTerritoryID);
    }

    @Test
    void typedSetupIsTestedAgainstTheServerAndSavedOnOk() throws Exception {
        Configure cfg = open();
        JTable table = find(cfg, JTable.class, t -> true);
        // There is one row per fixture territory, WG1 then WG2, and only WG1 has a stored
        // connection.
        assertEquals(2, table.getRowCount());
        assertEquals("WG2", table.getValueAt(1, 0));
        assertEquals(strURL, find(cfg, LabeledField.class, f -> true).getValue());

        // Edits go through edt, so they are done on the event thread and finished before Test is
        // clicked.
        edt(() -> {
            table.setValueAt("wg2user", 1, ConfigurationWorkgroup_model.COL_User);
            table.setValueAt("wg2pass", 1, ConfigurationWorkgroup_model.COL_Password);
        });
        // WG1 keeps its stored acmeuser and acmepass and WG2 now has typed credentials, so both
        // pass against the served oasis.xml.
        assertEquals("Workgroup WG1 setup complete\nWorkgroup WG2 setup complete\n", message(() -> button(cfg, "Test").doClick()));

        // a password still in its cell editor when Ok is clicked is saved too
        edt(() -> {
            table.editCellAt(1, ConfigurationWorkgroup_model.COL_Password);
            ((JTextField) table.getEditorComponent()).setText("newpass");
        });
        // nCommits counts host data commits, so Ok must commit exactly once.
        int nCommits = HostFixture.context().getHostData().nCommits;
        close(cfg, "Ok");
        assertEquals(nCommits + 1, HostFixture.context().getHostData().nCommits);

        WorkgroupSetup ws = setup("WG2");
        assertTrue(ws.isConfigured());
        assertEquals(strURL, ws.getURL());
        assertEquals("wg2user", ws.getUser());
        assertEquals("newpass", ws.getPassword());
        // WG1's row was not touched, so it keeps its stored user.
        assertEquals("acmeuser", setup("WG1").getUser());
    }

    @Test
    void testReportsErrorsAndNothingSetupAndCancelSavesNothing() throws Exception {
        Configure cfg = open();
        JTable table = find(cfg, JTable.class, t -> true);
        // Points the address at a folder the server does not have, so the server answers 404 and
        // Java's URL connection reports that as FileNotFoundException.
        edt(() -> find(cfg, LabeledField.class, f -> true).setValue(HostFixture.url(server) + "none/"));
        String strReport = message(() -> button(cfg, "Test").doClick());
        assertTrue(strReport.startsWith("Workgroup WG1 error: java.io.FileNotFoundException"), strReport);

        // Clearing WG1's password leaves no row with both a user and a password, since WG2 never
        // got any in this test.
        edt(() -> table.setValueAt("", 0, ConfigurationWorkgroup_model.COL_Password));
        assertEquals("Nothing setup. Must have user and password set for at least one workgroup", message(() -> button(cfg, "Test").doClick()));

        close(cfg, "Cancel");
        // Cancel discards both the changed address and the cleared password, so WG1 keeps the
        // fixture's values.
        assertEquals(strURL, setup("WG1").getURL());
        assertEquals("acmepass", setup("WG1").getPassword());
    }

    @Test
    void addressAndAutoDownloadAreGlobalPreferencesAndDocumentsKeyTheirWorkgroup() throws Exception {
        UserContext context = HostFixture.context();
        assertTrue(WorkgroupSetup.isAutoDownload(context));
        WorkgroupSetup.setAutoDownload(context, false);
        WorkgroupSetup.setAddress(context, strURL);
        // Both values live in the global preferences obtained with null: auto-download is stored
        // as "N" under OPSPEC30_AUTOPRICE_GO and the address under OPSPEC30.
        assertEquals("N", context.getGlobalPreferences(null).get("OPSPEC30_AUTOPRICE_GO", null));
        assertEquals(strURL, context.getGlobalPreferences(null).get("OPSPEC30", null));
        assertFalse(WorkgroupSetup.isAutoDownload(context));
        // Setting OPSPEC30 directly shows that getAddress reads the preference on each call.
        context.getGlobalPreferences(null).set("OPSPEC30", "http://127.0.0.1:2/");
        assertEquals("http://127.0.0.1:2/", WorkgroupSetup.getAddress(context));

        // the user is in WG1, which alone is configured
        assertFalse(WorkgroupSetup_factory.getFactory().getSetup(context, acme(), new CHSC_PO("ACME", "PO9", "WG2")).isConfigured());
        // A PO or a quote is matched to the setup of the workgroup it carries, so documents in WG2
        // find no configured setup.
        assertFalse(WorkgroupSetup_factory.getFactory().getSetup(context, acme(), new CHSC_QUOTE_C("WG2")).isConfigured());
        assertTrue(WorkgroupSetup_factory.getFactory().getSetup(context, acme(), new CHSC_QUOTE_C("WG1")).isConfigured());
    }
}
