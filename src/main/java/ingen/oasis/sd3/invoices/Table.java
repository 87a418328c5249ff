/*
 * Reads a tabular invoice file row by row and groups the rows into Table_invoice objects. The
 * children of the file node's "map" element give the column layout: each child's name picks the
 * field, and the child itself is handed to the table to read the value. Rows are grouped by
 * customer and invoice number, and each row adds one line to its group.
 */
package ingen.oasis.sd3.invoices;

import ingen.oasis.sd3.ITable;
import ingen.oasis.sd3.ServerConfiguration;
import ingen.oasis.sd3.TableFactory;

import ixraren.chs.UserContext;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import norian.util.NString;
import norian.xml.doc.IXMLNode;

public class Table {

  UserContext context;
  ServerConfiguration sc;

  public Table(UserContext context, ServerConfiguration sc) {
    this.context = context;
    this.sc = sc;
  }

  public ArrayList<Table_invoice> processFile(IXMLNode nodeFile, File file) throws Exception {
    HashMap<String, Table_invoice> hInvoices = new HashMap<String, Table_invoice>();
    ITable table = TableFactory.getInstance().getTable(sc, nodeFile, file);
    if (table != null) {
      // Header mode is on only when the attribute is exactly "Y"; a missing attribute or any other
      // value means no headers.
      table.setHasHeaders(NString.equals(nodeFile.getAttributeValue("hasheaders"), "Y"));
      // The map node is required whenever a table is found, because its children are walked for
      // every row.
      IXMLNode nodeMap = nodeFile.getNodeAtPath("map");
      while (table.next()) {
        // Fields reset on each row. Unmapped customer, account and fixture type stay "", while the
        // others stay null. No map name sets strBrand, so every line carries an empty brand.
        String strCustomer = "";
        String strCustomerAccount = "";
        String strInvoiceNumber = null;
        String strPONumber = null;
        BigDecimal bdQuantity = null;
        String strBrand = "";
        String strPartNumber = null;
        String strFixtureType = "";
        Date dateInvoice = null;
        BigDecimal bdSell = null;
        for (IXMLNode node : nodeMap.getChildren()) {
          String strName = node.getNodeName();
          if (strName != null) {
            // Names match case-insensitively and unknown names are ignored; if a name appears
            // twice, the later entry's value wins.
            if (strName.equalsIgnoreCase("PONumber")) {
              strPONumber = table.getStringValue(node);
            } else if (strName.equalsIgnoreCase("InvoiceNumber")) {
              strInvoiceNumber = table.getStringValue(node);
            } else if (strName.equalsIgnoreCase("Customer")) {
              strCustomer = table.getStringValue(node);
            } else if (strName.equalsIgnoreCase("CustomerAccount")) {
              strCustomerAccount = table.getStringValue(node);
            } else if (strName.equalsIgnoreCase("partnumber")) {
              strPartNumber = table.getStringValue(node);
            } else if (strName.equalsIgnoreCase("fixturetype")) {
              strFixtureType = table.getStringValue(node);
            } else if (strName.equalsIgnoreCase("Quantity")) {
              bdQuantity = table.getBigDecimalValue(node);
            } else if (strName.equalsIgnoreCase("InvoiceDate")) {
              dateInvoice = table.getDateValue(node);
            } else if (strName.equalsIgnoreCase("Sell")) {
              bdSell = table.getBigDecimalValue(node);
            }
          }
        }
        // Rows with a blank invoice number or part number are skipped entirely.
        if (!NString.blank(strInvoiceNumber) && !NString.blank(strPartNumber)) {
          // rows are grouped into one invoice per customer and invoice number
          String strKey = strCustomer + ":" + strInvoiceNumber;
          Table_invoice invoice = hInvoices.get(strKey);
          if (invoice == null) {
            // Header values come from the first row of each key. Rows (ACME, 1001, PO-A) and then
            // (ACME, 1001, PO-B) give one invoice with PO-A and two lines.
            invoice = new Table_invoice(strInvoiceNumber, dateInvoice, strPONumber, strCustomer, strCustomerAccount);
            hInvoices.put(strKey, invoice);
          }
          invoice.addLine(bdQuantity, strFixtureType, strBrand, strPartNumber, bdSell);
        }
      }
    }
    // The order follows HashMap iteration, not file order; if no table is found, the list is
    // empty.
    ArrayList<Table_invoice> al = new ArrayList<Table_invoice>();
    for (String strKey : hInvoices.keySet()) {
      al.add(hInvoices.get(strKey));
    }
    return al;
  }
}
