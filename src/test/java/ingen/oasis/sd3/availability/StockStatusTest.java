/*
 * Checks that the inventory feature answers stock requests from a mapped CSV served over loopback.
 * request writes an availability section that is either active or inactive, then asks for three
 * ACME parts. It returns processRequest's boolean followed by each request's warehouse counts, in
 * the order the parts were asked for.
 */
package ingen.oasis.sd3.availability;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import ingen.oasis.interapp.inventory.MFGStockStatusContext;
import ingen.oasis.interapp.inventory.MFGStockStatusContext_Request;
import ingen.oasis.sd3.HostFixture;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StockStatusTest {
    @TempDir
    Path dir;

    /** Asks for P1 (7 in stock), P2 (0) and P3 (not in the file); gives processRequest's result and each part's counts. */
    List<Object> request(String strActive) throws Exception {
        Files.writeString(dir.resolve("oasis.xml"), "<oasis><availability active=\"" + strActive + "\"><file name=\"stock.csv\" hasheaders=\"Y\">"
            + "<map><partnumber field=\"Part\"/><available field=\"OnHand\"/></map></file></availability></oasis>");
        // P1 has 7 on hand, P2 has 0 and P3 is absent, which separates a counted part from a
        // listed but empty part and from an unknown part.
        Files.writeString(dir.resolve("stock.csv"), "Part,OnHand\nP1,7\nP2,0\n");
        HttpServer server = HostFixture.serve(dir);
        try {
            ingen.oasis.interapp.inventory.Specialization feature = HostFixture.boot(HostFixture.json(HostFixture.url(server)))
                .getFeature(ingen.oasis.interapp.inventory.Specialization.class);
            MFGStockStatusContext mssc = new MFGStockStatusContext(HostFixture.context());
            for (String strPart : new String[] {"P1", "P2", "P3"}) {
                mssc.getRequests().add(new MFGStockStatusContext_Request("ACME", strPart));
            }
            // The counts are read only after processRequest because processRequest fills them into
            // the request objects.
            List<Object> al = new ArrayList<Object>(List.of(feature.processRequest(mssc)));
            mssc.getRequests().forEach(r -> al.add(r.getWarehouseCounts()));
            return al;
        }
        finally {
            server.stop(0);
        }
    }

    @Test
    void onlyPartsWithStockInTheAvailabilityFileGetAWarehouseCount() throws Exception {
        // Only P1 gets a count, "Warehouse available 7"; P2's zero gives an empty list, the same
        // as the missing P3.
        assertEquals(List.of(true, List.of("Warehouse available 7"), List.of(), List.of()), request("Y"));
    }

    @Test
    void anInactiveAvailabilitySectionGivesNoCounts() throws Exception {
        // With the section inactive, processRequest returns false and no request is filled, not
        // even P1.
        assertEquals(List.of(false, List.of(), List.of(), List.of()), request("N"));
    }
}
