package ingen.oasis.sd3.status;

import java.util.ArrayList;
import java.util.Date;

/**
 * One order line for a fixture type, brand and part number, holding a status entry for each table
 * row that matched it.
 */
public class Table_order_line {
	String					strFixtureType;
	String					strBrand;
	String					strPartNumber;
	ArrayList<Table_order_line_status>	aStatus				= new ArrayList<Table_order_line_status>();
	
	public Table_order_line(String strFixtureType, String strBrand, String strPartNumber) {
		this.strFixtureType = strFixtureType;
		this.strBrand = strBrand;
		this.strPartNumber = strPartNumber;
	}
	
	/**
	 * Each call appends a new entry and never merges, so two identical rows are counted twice in
	 * the total.
	 */
	public void addShipment(int nQuantity, String strSONumber, Date date, String strWarehouseID, String strSCAC, String strPRO) {
		aStatus.add(new Table_order_line_status(nQuantity, strSONumber, date, strWarehouseID, strSCAC, strPRO));
	}
	
	/**
	 * This is the total quantity found in all of the shipments we have
	 * @return sum of quantity of items we have shipment information for
	 */
	public int getTotalQuantity() {
		// The sum is an int and can overflow on very large quantities; with no shipments it is 0.
		int n = 0;
		for(Table_order_line_status ls : aStatus) {
			n += ls.getQuantity();
		}
		return n;
	}
	
	public String getFixtureType() {
		return strFixtureType;
	}
	
	public String getBrand() {
		return strBrand;
	}
	
	public String getPartNumber() {
		return strPartNumber;
	}
	
	public ArrayList<Table_order_line_status> getStatus() {
		return aStatus;
	}
}
