/*
 * Checks the PLU feature's price list update for ACME. Pricing sections in oasis.xml map CSV, XLS
 * and XLSX columns, by header name or by zero-based column number, into one quotes list for the
 * user's workgroup. run boots the plug-in with the given connection URL and calls updatePricing,
 * and list then asserts that host data holds exactly one list and returns it. A last case shows
 * that when pricing is inactive, a configdata file goes to host data instead.
 */
package ingen.oasis.sd3.pricing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import ingen.oasis.interapp.plu.PriceListContext;
import ingen.oasis.interapp.plu.Specialization;
import ingen.oasis.sd3.HostFixture;

import ixraren.chs.HostData;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.chs.supervisor.CHSC_MANUFACTURER_PARTS_LIST;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PricingTest {
    @TempDir
    Path dir;

    /** Boots the plug-in with WG1's ACME connection at strURL and runs the registered PLU feature. */
    static Specialization run(String strURL) throws Exception {
        // updatePricing receives null as its first argument and a new ACME manufacturer object
        // rather than the one held in host data.
        Specialization plu = HostFixture.boot(HostFixture.json(strURL)).getFeature(Specialization.class);
        plu.updatePricing(null, HostFixture.context(), new CHSC_MANUFACTURERS("ACME", "Acme Lighting"));
        return plu;
    }

    static CHSC_MANUFACTURER_PARTS_LIST list() {
        // Fails unless exactly one list exists, so a second file must go into the first list
        // instead of adding another.
        assertEquals(1, HostData.getInstance().alList.size());
        return HostData.getInstance().alList.get(0);
    }

    @Test
    void csvPriceListBuildsTheWorkgroupsQuotesList() throws Exception {
        // Column numbers count from zero: column 1 is Description, 3 is Comm and 4 is List, while
        // Net is found by its header name.
        Files.writeString(dir.resolve("oasis.xml"), """
            <oasis><pricing active="Y"><file name="prices.csv" hasheaders="Y"><map>
              <partnumber field="Part"/><description column="1"/>
              <level name="Net" overageable="Y"><price field="Net"/><commission column="3"/></level>
              <level name="List" basecalc="Y"><price column="4"/></level>
              <program value="Spring"/>
            </map></file></pricing></oasis>""");
        // The quoted "1,234.50" is one field with a comma inside it, and it must come out as
        // 1234.50 with the thousands separator dropped.
        Files.writeString(dir.resolve("prices.csv"), """
            Part,Description,Net,Comm,List
            LX-100,Linear LED,"1,234.50",10,1500
            LX-200,Downlight,89.95,8.5,120
            """);
        HttpServer server = HostFixture.serve(dir);
        Specialization plu;
        try {
            // plu is kept so that isSynchronized can be checked after the server has stopped.
            plu = run(HostFixture.url(server));
        }
        finally {
            server.stop(0);
        }

        CHSC_MANUFACTURER_PARTS_LIST list = list();
        assertEquals("Auto Created", list.getDescription());
        assertEquals("WG1", list.getTerritoryID());
        // Levels are numbered from 1 in the order they appear in the map.
        assertEquals(Map.of(1, "Net", 2, "List"), list.getLevelNames());
        assertEquals(Map.of(1, 1, 2, 4), list.getLevelCodes());
        assertEquals(2, list.getParts().size());
        // Each part's values are keyed "Price <level>" and "Commission <level>", and the constant
        // program value is copied into every part.
        LinkedHashMap<String, Object> h = list.getParts().get("LX-100");
        assertEquals("Linear LED", h.get("Description"));
        assertEquals(new BigDecimal("1234.50"), h.get("Price Net"));
        assertEquals(new BigDecimal("10"), h.get("Commission Net"));
        assertEquals(new BigDecimal("1500"), h.get("Price List"));
        assertEquals("Spring", h.get("Program"));
        assertEquals(new BigDecimal("89.95"), list.getParts().get("LX-200").get("Price Net"));

        // After this run, isSynchronized is true for a context with no customer and false for
        // customer CUST1.
        assertFalse(plu.isSynchronized(new PriceListContext("CUST1")));
        assertTrue(plu.isSynchronized(new PriceListContext(null)));
    }

    /**
     * Writes a header row and one data row, XL-300, 215.5 and the end date, with the date cell
     * given a date format so that a reader sees a date rather than a plain number.
     */
    static void sheet(Workbook wb, Path path, Date date) throws Exception {
        Sheet sheet = wb.createSheet();
        CellStyle style = wb.createCellStyle();
        style.setDataFormat(wb.getCreationHelper().createDataFormat().getFormat("yyyy-mm-dd"));
        Row row = sheet.createRow(0);
        row.createCell(0).setCellValue("Part");
        row.createCell(1).setCellValue("Net");
        row.createCell(2).setCellValue("End");
        row = sheet.createRow(1);
        row.createCell(0).setCellValue("XL-300");
        row.createCell(1).setCellValue(215.5);
        row.createCell(2).setCellValue(date);
        row.getCell(2).setCellStyle(style);
        // Listing wb in the try closes the workbook as well as the stream once it is written.
        try (wb; FileOutputStream os = new FileOutputStream(path.toFile())) {
            wb.write(os);
        }
    }

    /** The second file reuses the list the first one created: it only stamps the description. */
    @Test
    void xlsAndXlsxByHeaderAndColumnIntoTheSameList() throws Exception {
        // Midnight in the system zone, so the date read back from the cell compares equal to this
        // Date.
        Date dateEnd = Date.from(LocalDate.of(2027, 3, 31).atStartOfDay(ZoneId.systemDefault()).toInstant());
        sheet(new HSSFWorkbook(), dir.resolve("a.xls"), dateEnd);
        // The XLSX file has a .bin name, so its format has to come from type="XLSX" in oasis.xml.
        sheet(new XSSFWorkbook(), dir.resolve("b.bin"), dateEnd);
        HttpServer server = HostFixture.serve(dir);
        try {
            String strURL = HostFixture.url(server);
            // The first file maps the price by column 1 and the end date by header; the second
            // maps the part by column 0, the price by the Net header into a level named Dealer,
            // and the end date by column 2.
            Files.writeString(dir.resolve("oasis.xml"), """
                <oasis><pricing active="Y">
                <file url="%1$sa.xls" hasheaders="Y"><map><partnumber field="Part"/>
                  <level name="Net" overageable="Y"><price column="1"/></level><effectiveend field="End"/></map></file>
                <file url="%1$sb.bin" type="XLSX" hasheaders="Y"><map><partnumber column="0"/>
                  <level name="Dealer"><price field="Net"/></level><effectiveend column="2"/></map></file>
                </pricing></oasis>""".formatted(strURL));
            run(strURL);
        }
        finally {
            server.stop(0);
        }

        CHSC_MANUFACTURER_PARTS_LIST list = list();
        assertTrue(list.getDescription().startsWith("Updated: "), list.getDescription());
        // The level names stay as the first file set them, yet the part holds only the second
        // file's Dealer price, so the second file's row replaced the part's entry.
        assertEquals(Map.of(1, "Net"), list.getLevelNames());
        assertEquals(1, list.getParts().size());
        LinkedHashMap<String, Object> h = list.getParts().get("XL-300");
        assertEquals(new BigDecimal("215.5"), h.get("Price Dealer"));
        assertEquals(dateEnd, h.get("EffectiveEnd"));
        assertFalse(h.containsKey("Price Net"));
    }

    @Test
    void configDataGoesToTheHostLoaderWhenPricingIsInactive() throws Exception {
        // The same options.cfg is listed under both sections, and only configdata is active.
        Files.writeString(dir.resolve("oasis.xml"), """
            <oasis><pricing active="N"><file name="options.cfg"/></pricing>
            <configdata active="Y"><file name="options.cfg"/></configdata></oasis>""");
        Files.writeString(dir.resolve("options.cfg"), "OPTION LX-100 DIM\nOPTION LX-100 CCT\n");

        // A file: URL, so no server is needed.
        run(dir.toUri().toString());

        assertTrue(HostData.getInstance().alList.isEmpty());
        assertEquals(1, HostData.getInstance().hConfigData.get("ACME").size());
        // The host keeps one entry for ACME whose text names the file and its line count, 2 here.
        assertTrue(HostData.getInstance().hConfigData.get("ACME").get(0).contains("options.cfg: 2 lines"));
    }
}
