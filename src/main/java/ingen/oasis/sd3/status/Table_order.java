package ingen.oasis.sd3.status;

import ingen.oasis.o2o.IOrderStatus;
import ingen.oasis.o2o.IOrderStatusLine;
import ingen.oasis.o2o.IOrderStatusShipment;
import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.IPartyFactory;
import ingen.oasis.o2o.Routines;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_DISTRIBUTORACCOUNTS;
import ixraren.chs.supervisor.CHSC_DISTRIBUTORS;
import ixraren.chs.supervisor.CHSC_DISTRIBUTORS_Factory;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;

import java.math.BigDecimal;
import java.util.HashMap;

import norian.util.NString;

/**
 * Holds one customer PO built from the table rows, with its lines keyed by fixture type, brand and
 * part number.
 */
public class Table_order {
	String								strPONumber;			// The customer PO number
	String								strCustomer;
	String								strCustomerAccount;
	HashMap<String, Table_order_line>	hLine					= new HashMap<String, Table_order_line>();
	
	public Table_order(String strPONumber, String strCustomer, String strCustomerAccount) {
		this.strPONumber = strPONumber;
		this.strCustomer = strCustomer;
		this.strCustomerAccount = strCustomerAccount;
	}
	
	/**
	 * Find a line in the order for this fixture type/brand/partnumber combo, or create it if it does not already exist
	 * @param strFixtureType fixture type
	 * @param strBrand brand
	 * @param strPartNumber part number
	 * @return the existing line, or a new one if one is not found
	 */
	public Table_order_line getLine(String strFixtureType, String strBrand, String strPartNumber) {
		// Because of the separator, a fixture type "A", an empty brand and part "P1" give the key
		// "A::P1".
		String strKey = strFixtureType + ":" + strBrand + ":" + strPartNumber;
		Table_order_line line = hLine.get(strKey);
		if(line == null) {
			line = new Table_order_line(strFixtureType, strBrand, strPartNumber);
			hLine.put(strKey, line);
		}
		return line;
	}
	
	/**
	 * Creates an o2o order status document from this object
	 */
	public IOrderStatus getO2O(UserContext context, CHSC_MANUFACTURERS mfg) throws Exception {
		IPartyFactory		pf = Routines.getPartyFactory();
		// 7 is passed to the document factory, and the result is cast to an order status.
		IOrderStatus		os = (IOrderStatus) Routines.getDocumentFactory().newDocument(7);

		os.setFrom(pf.getManufacturer(context, mfg.getManufacturerID()));
		// The sender database id is "SD_" followed by the manufacturer id, so id 42 gives "SD_42".
		os.setFromDBID("SD_" + mfg.getManufacturerID());

		// We use the customer acct# to locate the distributor so we can build the o2o.  If we don't get a dist, we build a party from the customer name and account.

		CHSC_DISTRIBUTORACCOUNTS	acct = CHSC_DISTRIBUTORACCOUNTS.getAccountByMFGIDAndNumber(context, mfg.getManufacturerID(), strCustomerAccount);
		CHSC_DISTRIBUTORS			dist = null;
		if(acct != null) {
			dist = CHSC_DISTRIBUTORS_Factory.getInstance().getDistributor(context, acct.getDistributorID());
		}
		if(dist != null) {
			os.setBillTo(pf.getPartyBillTo(dist));
			os.setShipTo(pf.getPartyShipTo(dist));
			os.setSoldTo(pf.getPartySoldTo(dist));
		} else {
			IParty party = pf.getParty();
			party.setAccount(strCustomerAccount);
			party.setName(strCustomer);
			os.setBillTo(party);
			os.setSoldTo(party);
			os.setShipTo(party);
		}
		
		os.setPONumber(strPONumber);
		os.setDocumentDate(context.getDBTime());
		
		// Lines are written in hash map order, so line order in the document can change from run
		// to run.
		for(String strKey : hLine.keySet()) {
			Table_order_line			line	= hLine.get(strKey);
			IOrderStatusLine			oLine	= os.addLine();
			
			// With shipments of 3 and 5, the line quantity is 8.
			oLine.setQuantity(new BigDecimal(line.getTotalQuantity()));				// total quantity of all shipments of this line
			oLine.setFixtureType(line.getFixtureType());
			oLine.setMyManufacturerID(line.getBrand());
			oLine.setCatalogNumber(line.getPartNumber());
			
			for(Table_order_line_status ship : line.getStatus()) {
				IOrderStatusShipment	oShip = oLine.addShipment();
				oShip.setQuantity(new BigDecimal(ship.getQuantity()));
				oShip.setMFGSalesOrder(ship.getSONumber());
				oShip.setFixtureType(line.getFixtureType());							// the line's fixture type is sent on the shipment as well
				// A shipment with no date gets date type 0, and its warehouse, PRO and SCAC are
				// not sent.
				if (ship.getDate() == null) {
					oShip.setDateType(new BigDecimal(0));				// 0 is no date
				} else {
					oShip.setDate(ship.getDate());
					oShip.setMFGWarehouseID(ship.getWarehouseID());
					// Both branches set date type 2; PRO and SCAC are sent only when both are
					// present.
					if(NString.blank(ship.getPRO()) || NString.blank(ship.getSCAC())) {
						oShip.setDateType(new BigDecimal(2));  // use mfg estimated for now
					} else {
						oShip.setPRONumber(ship.getPRO());
						oShip.setSCAC(ship.getSCAC());
						oShip.setDateType(new BigDecimal(2));
					}
				}
			}
		}
		return os;
	}
}
