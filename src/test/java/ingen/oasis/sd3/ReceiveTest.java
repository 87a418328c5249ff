/*
 * Serves an oasis.xml and data files from a fresh folder over loopback http, boots the plug-in
 * pointed at it, and runs the orders feature's receive and then the invoices feature's receive for
 * ACME into one shared envelope. Mapped CSV rows end up either on the fixture's single purchase
 * order, as applied lines with shipment children, or on the host's invoice list. What cannot be
 * placed, such as an unknown PO or a repeated invoice number, comes back as a queued transaction
 * in the envelope. The applied and party helpers flatten these results into strings, so that whole
 * outcomes can be compared as sets.
 */
package ingen.oasis.sd3;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import ingen.oasis.o2o.O2OElement;

import ixraren.chs.HostData;
import ixraren.chs.UserContext;
import ixraren.chs.datatransfer.Envelope;
import ixraren.chs.datatransfer.MasterEnvelope;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import ixraren.chs.supervisor.Specialization;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Order status and invoice files received through the orders and invoices features. */
class ReceiveTest {
    /**
     * JUnit gives each test a new folder, so no test is served another test's files.
     */
    @TempDir
    Path dir;

    /**
     * Maps each O2O element to the CSV header it is read from; both order status tests use it.
     */
    static final String STATUS_MAP = "<map><PONumber field=\"PO\"/><Customer field=\"Customer\"/><CustomerAccount field=\"Account\"/>"
        + "<partnumber field=\"Part\"/><Quantity field=\"Qty\"/><Date field=\"Date\"/><WarehouseID field=\"WH\"/>"
        + "<Carrier field=\"Carrier\"/><PRO field=\"PRO\"/></map>";

    /** Serves oasis.xml with the sections given and the files (name, text, ...), runs both features' receive. */
    MasterEnvelope receive(String strSections, String... astrFile) throws Exception {
        // oasis.xml is served from the root of the same URL that boot puts into WG1's ACME
        // connection.
        Files.writeString(dir.resolve("oasis.xml"), "<oasis>" + strSections + "</oasis>");
        // astrFile alternates file name and contents, so the loop steps by two; an odd-length
        // array would throw ArrayIndexOutOfBoundsException at the last name.
        for (int nIndex = 0; nIndex < astrFile.length; nIndex += 2) {
            Files.writeString(dir.resolve(astrFile[nIndex]), astrFile[nIndex + 1]);
        }
        HttpServer server = HostFixture.serve(dir);
        try {
            // Boot comes after the server starts because the server's random port is part of the
            // host data JSON.
            Specialization sup = HostFixture.boot(HostFixture.json(HostFixture.url(server)));
            UserContext context = HostFixture.context();
            // ACME is the manufacturer that has both account 1001 at D100 and PO100 in the
            // fixture's host data.
            var mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, "ACME");
            MasterEnvelope env = new MasterEnvelope();
            // Both features write into the same envelope, so a test's transactions may come from
            // either one.
            sup.getFeature(ixraren.chs.orders.Specialization.class).receive(context, mfg, env, 0);
            sup.getFeature(ingen.oasis.invoices.Specialization.class).receive(context, mfg, env, 0);
            return env;
        }
        finally {
            // Runs even when boot or receive throws; stop(0) ends the server without waiting for
            // open exchanges.
            server.stop(0);
        }
    }

    /**
     * Renders each applied line of the fixture's only PO as its own text followed by " / " and
     * each child, so a line with two shipments becomes "Line ... / Shipment ... / Shipment ...";
     * using a set ignores the order in which lines were applied.
     */
    static Set<String> applied() {
        return HostData.getInstance().alPO.get(0).getApplied().stream()
            .map(line -> line + ((O2OElement) line).getChildren().stream().map(s -> " / " + s).collect(Collectors.joining()))
            .collect(Collectors.toSet());
    }

    /**
     * Reads the BillTo party of an O2O document as account, then name, for example "7777 Main St".
     */
    static String party(Object doc) {
        O2OElement party = (O2OElement) ((O2OElement) doc).get("BillTo");
        return party.get("Account") + " " + party.get("Name");
    }

    @Test
    void orderStatusRowsAreGroupedPerCustomerAndPOAndAppliedToThePO() throws Exception {
        // Rows 1 and 2 share customer Central and PO100, so they form one line of quantity 3 + 5 =
        // 8 with two shipments. The row for customer Other is its own line of 4, and the last
        // Central row has no part and adds nothing. Only rows that have a date get DateType=2 and
        // a carrier. "UPS Ground" becomes SCAC UPSN through the fixture's carriers table, while
        // "Local Truck", which is not in that table, passes through as it is.
        MasterEnvelope env = receive("<OrderStatus active=\"Y\"><file name=\"status.csv\" hasheaders=\"Y\">" + STATUS_MAP + "</file></OrderStatus>",
            "status.csv", """
                PO,Customer,Account,Part,Qty,Date,WH,Carrier,PRO
                PO100,Central,1001,P1,3,2026-06-01,W1,UPS Ground,PRO1
                PO100,Central,1001,P1,5,,,,
                PO100,Other,555,P1,4,2026-06-02,W2,Local Truck,PRO2
                PO100,Central,1001,,9,,,,
                """);

        assertEquals(Set.of(
            "Line Quantity=8, FixtureType=, MyManufacturerID=, CatalogNumber=P1"
                + " / Shipment Quantity=3, MFGSalesOrder=PO100, FixtureType=, Date=2026-06-01, MFGWarehouseID=W1, PRONumber=PRO1, SCAC=UPSN, DateType=2"
                + " / Shipment Quantity=5, MFGSalesOrder=PO100, FixtureType=, DateType=0",
            "Line Quantity=4, FixtureType=, MyManufacturerID=, CatalogNumber=P1"
                + " / Shipment Quantity=4, MFGSalesOrder=PO100, FixtureType=, Date=2026-06-02, MFGWarehouseID=W2, PRONumber=PRO2, SCAC=Local Truck, DateType=2"),
            applied());
        // PO100 exists in host data, so nothing is queued.
        assertEquals(List.of(), env.getTransactions());
    }

    @Test
    void anUnknownPOIsQueuedOnceWithAPartyFromTheRowsCustomer() throws Exception {
        // PO999 is not in host data, so no line is applied; instead one transaction is queued that
        // carries the document and its reason.
        MasterEnvelope env = receive("<OrderStatus active=\"Y\"><file name=\"status.csv\" hasheaders=\"Y\">" + STATUS_MAP + "</file></OrderStatus>",
            "status.csv", "PO,Customer,Account,Part,Qty\nPO999,Main St,7777,P2,1\n");

        assertEquals(1, env.getTransactions().size());
        Envelope e = env.getTransactions().get(0);
        assertEquals("PO999", ((O2OElement) e.getDocument()).get("PONumber"));
        assertEquals("7777 Main St", party(e.getDocument()));
        // Only the first line of the transaction text is compared; any further lines are left
        // free.
        assertEquals("PO PO999 of ACME not found", e.getText().split("\n")[0]);
        assertEquals(Set.of(), applied());
    }

    @Test
    void invoiceRowsAreGroupedPerCustomerAndInvoiceAndADuplicateNumberIsQueued() throws Exception {
        // Both INV1 groups share number INV1 but differ by customer, so they become two documents,
        // and the INV2 row has no part, so it yields nothing. Central's account 1001 is the
        // fixture's account at D100, so its BillTo becomes D100 Central Electric Supply, while 555
        // Other stays as it was in the row.
        MasterEnvelope env = receive("<Invoice active=\"Y\"><file name=\"inv.csv\" hasheaders=\"Y\"><map><InvoiceNumber field=\"Invoice\"/>"
            + "<PONumber field=\"PO\"/><Customer field=\"Customer\"/><CustomerAccount field=\"Account\"/>"
            + "<partnumber field=\"Part\"/><Quantity field=\"Qty\"/><Sell field=\"Sell\"/></map></file></Invoice>",
            "inv.csv", """
                Invoice,PO,Customer,Account,Part,Qty,Sell
                INV1,PO100,Central,1001,P1,8,12.50
                INV1,PO100,Central,1001,P2,2,40.00
                INV1,PO100,Other,555,P3,1,9.75
                INV2,PO100,Central,1001,,1,1.00
                """);

        // the two customers' INV1 are two documents: whichever comes second is a duplicate number
        assertEquals(1, HostData.getInstance().alInvoice.size());
        assertEquals(1, env.getTransactions().size());
        Envelope e = env.getTransactions().get(0);
        assertEquals("Invoice INV1 already recorded", e.getText().split("\n")[0]);
        // The recorded invoice and the queued one are compared as a set because either INV1
        // document may be the one that was recorded.
        Set<String> docs = Set.of(HostData.getInstance().alInvoice.get(0).getInvoice(), e.getDocument()).stream()
            .map(doc -> party(doc) + " " + ((O2OElement) doc).getChildren()).collect(Collectors.toSet());
        assertEquals(Set.of("D100 Central Electric Supply [Line Quantity=8, FixtureType=, MyManufacturerID=, CatalogNumber=P1, SellPrice=12.50,"
            + " Line Quantity=2, FixtureType=, MyManufacturerID=, CatalogNumber=P2, SellPrice=40.00]",
            "555 Other [Line Quantity=1, FixtureType=, MyManufacturerID=, CatalogNumber=P3, SellPrice=9.75]"), docs);
    }

    @Test
    void o2oFilesAreAppliedAndRecordedAsTheyAre() throws Exception {
        // The .o2o files carry no map, so their documents are applied or recorded unchanged, with
        // no grouping, account lookup or carrier mapping.
        MasterEnvelope env = receive("<OrderStatus active=\"Y\"><file name=\"s.o2o\"/></OrderStatus><Invoice active=\"Y\"><file name=\"i.o2o\"/></Invoice>",
            "s.o2o", "<OrderStatus PONumber=\"PO100\"><Line CatalogNumber=\"P9\" Quantity=\"2\"><Shipment SCAC=\"UPSN\"/></Line></OrderStatus>",
            "i.o2o", "<Invoice InvoiceNumber=\"INV9\"><BillTo Account=\"D100\"/><Line CatalogNumber=\"P9\"/></Invoice>");

        assertEquals(Set.of("Line CatalogNumber=P9, Quantity=2 / Shipment SCAC=UPSN"), applied());
        O2OElement invoice = (O2OElement) HostData.getInstance().alInvoice.get(0).getInvoice();
        // The BillTo attribute prints as a nested Party element with only Account D100, so the
        // given structure is kept and no distributor name is added.
        assertEquals("Invoice InvoiceNumber=INV9, BillTo=(Party Account=D100) [Line CatalogNumber=P9]", invoice + " " + invoice.getChildren());
        assertEquals(List.of(), env.getTransactions());
    }
}
