/*
 * Holds one shipment record for an order line, set once in the constructor and only read back
 * through getters. The constructor takes the date before the warehouse ID, which is not the order
 * in which the fields are declared.
 */
package ingen.oasis.sd3.status;

import java.util.Date;

public class Table_order_line_status {
	int				nQuantity;
	String			strSONumber;
	String			strWarehouseID;
	Date			date;
	String			strSCAC;
	String			strPRO;

	public Table_order_line_status(int nQuantity, String strSONumber, Date date, String strWarehouseID, String strSCAC, String strPRO) {
		this.nQuantity = nQuantity;
		this.strSONumber = strSONumber;
		this.strWarehouseID = strWarehouseID;
		this.date = date;
		this.strSCAC = strSCAC;
		this.strPRO = strPRO;
	}
	public int getQuantity() {
		return nQuantity;
	}
	public String getSONumber() {
		return strSONumber;
	}
	public String getWarehouseID() {
		return strWarehouseID;
	}
	public Date getDate() {
		return date;
	}
	public String getSCAC() {
		return strSCAC;
	}
	public String getPRO() {
		return strPRO;
	}
	
	
}
