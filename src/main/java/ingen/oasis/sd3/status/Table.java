/*
 * Reads a downloaded table file row by row through an ITable from TableFactory and groups the rows
 * into Table_order objects keyed by customer and PO number. The child elements of the file node's
 * map element decide which column feeds each field. Each row that has both a PO number and a part
 * number becomes one shipment on the order line for its fixture type, brand and part number. A
 * blank SCAC is filled from a carrier lookup by name, or from the carrier text itself. Orders come
 * back in HashMap order, not file order.
 */
package ingen.oasis.sd3.status;

import ingen.oasis.sd3.ITable;
import ingen.oasis.sd3.ServerConfiguration;
import ingen.oasis.sd3.TableFactory;

import ixraren.chs.UserContext;
import ixraren.chs.shipments.CHSC_CARRIER;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import norian.util.NString;
import norian.xml.doc.IXMLNode;

/**
 * This is specifically for files that are just tables (xls, csv, etc) that need to be converted to o2o documents or processed in some way
 */
public class Table {
	UserContext				context;
	ServerConfiguration		sc;
	
	public Table(UserContext context, ServerConfiguration sc) {
		this.context = context;
		this.sc = sc;
	}
	
	/**
	 * Processes the file for the current link/file section from the configuration XML io data.
	 * 
	 * @param nodeFile the &lt;file&gt; node
	 * @param file the file handle (already downloaded)
	 */
	public ArrayList<Table_order> processFile(IXMLNode nodeFile, File file) throws Exception {
		HashMap<String, Table_order> hOrders	= new HashMap<String, Table_order>();
		ITable			table					= TableFactory.getInstance().getTable(sc, nodeFile, file);
		if(table != null) {
			// The header flag is on only when the hasheaders attribute equals "Y"; any other
			// value, or no attribute, reads the first row as data.
			table.setHasHeaders(NString.equals(nodeFile.getAttributeValue("hasheaders"), "Y"));
			IXMLNode	nodeMap					= nodeFile.getNodeAtPath("map");

			while(table.next()) {
				// Every field is reset for each row so that a value from an earlier row never
				// carries over; PO and part number start as null so rows that lack them fail the
				// check below.
				String	strCustomer				= "";
				String	strCustomerAccount		= "";
				String	strPONumber				= null;
				int		nQuantity				= 0;
				String	strBrand				= "";
				String	strPartNumber			= null;
				String	strWarehouseID			= "";
				String	strFixtureType			= "";
				Date	date					= null;
				String	strCarrier				= null;
				String	strSCAC					= null;
				String	strPRO					= null;
				
				// Map children with unknown names are ignored, and if one name appears twice the
				// later entry overwrites the earlier value.
				for(IXMLNode node : nodeMap.getChildren()) {
					String strName = node.getNodeName();
					if(strName != null) {
						// each child of the map names the field it reads from the table
						if(strName.equalsIgnoreCase("PONumber")) {
							strPONumber = table.getStringValue(node);
						} else if(strName.equalsIgnoreCase("Customer")) {
							strCustomer = table.getStringValue(node);
						} else if(strName.equalsIgnoreCase("CustomerAccount")) {
							strCustomerAccount = table.getStringValue(node);
						} else if(strName.equalsIgnoreCase("partnumber")) {
							strPartNumber = table.getStringValue(node);
						} else if(strName.equalsIgnoreCase("fixturetype")) {
							strFixtureType = table.getStringValue(node);
						} else if(strName.equalsIgnoreCase("Quantity")) {
							nQuantity = table.getIntValue(node);
						} else if(strName.equalsIgnoreCase("Date")) {
							date = table.getDateValue(node);
						} else if(strName.equalsIgnoreCase("Carrier")) {
							strCarrier = table.getStringValue(node);
						} else if(strName.equalsIgnoreCase("WarehouseID")) {
							strWarehouseID = table.getStringValue(node);
						} else if(strName.equalsIgnoreCase("SCAC")) {
							strSCAC = table.getStringValue(node);
						} else if(strName.equalsIgnoreCase("PRO")) {
							strPRO = table.getStringValue(node);
						}
					}
				}
				// Rows missing a PO number or a part number are skipped without error.
				if(!NString.blank(strPONumber) && !NString.blank(strPartNumber)) {
					// With customer "ACME" and PO "123" the key is "ACME:123", so the same PO
					// number under two customers makes two separate orders.
					String strKey = strCustomer + ":" + strPONumber;
					Table_order ord = hOrders.get(strKey);
					if(ord == null) {
						ord = new Table_order(strPONumber, strCustomer, strCustomerAccount);
						hOrders.put(strKey, ord);
					}
					Table_order_line line = ord.getLine(strFixtureType, strBrand, strPartNumber);
					// A SCAC read from the table takes precedence; the carrier lookup runs only
					// when the SCAC is blank and a carrier name is present.
					if(NString.blank(strSCAC)) {
						if(!NString.blank(strCarrier)) {
							CHSC_CARRIER c = CHSC_CARRIER.getCarrierByName(context.getAnyConnection(), strCarrier);
							if(c != null) {
								strSCAC = c.getSCAC();
							} else {
								// When the carrier name is not found, the raw name is kept in the
								// SCAC field.
								strSCAC  = strCarrier;			// if not there, then we don't know yet
							}
						}
					}
					// The PO number is passed where addShipment expects the sales order number.
					line.addShipment(nQuantity, strPONumber, date, strWarehouseID, strSCAC, strPRO);
				}
			}
		}
		ArrayList<Table_order> al = new ArrayList<Table_order>();
		for(String strKey : hOrders.keySet()) {
			al.add(hOrders.get(strKey));
		}
		return al;
	}
}
