/*
 * Holds one grouped invoice with its lines and converts it into an O2O IInvoice. getO2O sets the
 * sender from the manufacturer, then looks up the customer account among that manufacturer's
 * distributor accounts to fill the bill-to, ship-to and sold-to parties. If no distributor is
 * found, it builds one party from the raw customer fields. It then copies the header fields and
 * each line.
 */
package ingen.oasis.sd3.invoices;

import ingen.oasis.o2o.IInvoice;
import ingen.oasis.o2o.IInvoiceLine;
import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.IPartyFactory;
import ingen.oasis.o2o.Routines;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_DISTRIBUTORACCOUNTS;
import ixraren.chs.supervisor.CHSC_DISTRIBUTORS;
import ixraren.chs.supervisor.CHSC_DISTRIBUTORS_Factory;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class Table_invoice {

  String strInvoiceNumber;
  Date dateInvoice;
  String strPONumber;
  String strCustomer;
  String strCustomerAccount;
  /**
   * Lines are kept in addLine order, which for Table is the file order of rows sharing this key.
   */
  ArrayList<Table_invoice_line> aLine = new ArrayList<Table_invoice_line>();

  public Table_invoice(String strInvoiceNumber, Date dateInvoice, String strPONumber, String strCustomer, String strCustomerAccount) {
    this.strInvoiceNumber = strInvoiceNumber;
    this.dateInvoice = dateInvoice;
    this.strPONumber = strPONumber;
    this.strCustomer = strCustomer;
    this.strCustomerAccount = strCustomerAccount;
  }

  /**
   * The new line is returned to the caller; Table does not use the returned value.
   */
  public Table_invoice_line addLine(BigDecimal bdQuantity, String strFixtureType, String strBrand, String strPartNumber, BigDecimal bdSell) {
    Table_invoice_line line = new Table_invoice_line(bdQuantity, strFixtureType, strBrand, strPartNumber, bdSell);
    aLine.add(line);
    return line;
  }

  public IInvoice getO2O(UserContext context, CHSC_MANUFACTURERS mfg) throws Exception {
    IPartyFactory pf = Routines.getPartyFactory();
    IInvoice invoice = (IInvoice) Routines.getDocumentFactory().newDocument(11);
    invoice.setFrom(pf.getManufacturer(context, mfg.getManufacturerID()));
    // The sender database id is "SD_" plus the manufacturer id, so "ABC" becomes "SD_ABC".
    invoice.setFromDBID("SD_" + mfg.getManufacturerID());
    // A null or unknown account number gives no account, which leaves dist null and takes the
    // fallback branch.
    CHSC_DISTRIBUTORACCOUNTS acct = CHSC_DISTRIBUTORACCOUNTS.getAccountByMFGIDAndNumber(context, mfg.getManufacturerID(), strCustomerAccount);
    CHSC_DISTRIBUTORS dist = null;
    if (acct != null) {
      dist = CHSC_DISTRIBUTORS_Factory.getInstance().getDistributor(context, acct.getDistributorID());
    }
    if (dist != null) {
      invoice.setBillTo(pf.getPartyBillTo(dist));
      invoice.setShipTo(pf.getPartyShipTo(dist));
      invoice.setSoldTo(pf.getPartySoldTo(dist));
    } else {
      // unknown account: build a party from the raw customer fields
      IParty party = pf.getParty();
      party.setAccount(strCustomerAccount);
      party.setName(strCustomer);
      // The same party object serves all three roles.
      invoice.setBillTo(party);
      invoice.setSoldTo(party);
      invoice.setShipTo(party);
    }
    invoice.setInvoiceNumber(strInvoiceNumber);
    invoice.setInvoiceDate(dateInvoice);
    invoice.setPONumber(strPONumber);
    // The document date is the database time at conversion, separate from the invoice date read
    // from the file.
    invoice.setDocumentDate(context.getDBTime());
    for (Table_invoice_line line : aLine) {
      IInvoiceLine oLine = invoice.addLine();
      // Quantity and sell price may be null when their columns were unmapped, and they are copied
      // as they are.
      oLine.setQuantity(line.getQuantity());
      oLine.setFixtureType(line.getFixtureType());
      oLine.setMyManufacturerID(line.getBrand());
      oLine.setCatalogNumber(line.getPartNumber());
      oLine.setSellPrice(line.getSell());
    }
    return invoice;
  }
}
