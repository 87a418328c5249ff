/*
 * Reads the first sheet of a spreadsheet file as a forward-only table, with nRow as a cursor that
 * next() moves and every cell read uses. When setHasHeaders(true) is called, it consumes the first
 * row and maps each header text to its column index, so the name-based getters turn a name into an
 * index and return null for an unknown name. Numbers are parsed from cell text.
 * getDateValue(IXMLNode) picks a cell by a "field" or "column" attribute and falls back to the
 * base table when that yields null.
 */
package ingen.oasis.sd3.table;

import ingen.oasis.sd3.ITable;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

import norian.math.BDMath;
import norian.xls.XLSTableReader;
import norian.xml.doc.IXMLNode;

public class XLS extends ITable
{
	File file;
	/**
	 * Starts at -1 so the first next() lands on row 0; a cell read before any next() passes row -1
	 * to the reader.
	 */
	int nRow = -1;
	HashMap<String, Integer> headerIndex = new HashMap<String, Integer>();

	XLSTableReader xls;

	/**
	 * XLS()
	 * 
	 * @param file
	 * @throws Exception
	 */
	public XLS(File file) throws Exception
	{
		super();

		this.file = file;

		xls = new XLSTableReader(file);
		xls.setSheetIndex(0);
	}

	/**
	 * setHasHeaders()
	 * 
	 * @param bHeaders
	 * @throws Exception
	 */
	public void setHasHeaders(boolean bHeaders) throws Exception
	{
		if (bHeaders)
		{
			// The header row is taken through next(), so call this once before the data loop;
			// afterwards nRow is 0 and the first data next() moves to row 1.
			if (next())
			{
				for (int nCol = 0; nCol < xls.getColumnCount(); nCol++)
				{
					String strHeader = xls.getStringValue(nRow, nCol);

					// Repeated header text keeps the later column, e.g. two "Total" headers at
					// columns 2 and 5 map to 5.
					headerIndex.put(strHeader, Integer.valueOf(nCol));
				}
			}
		}
	}

	/**
	 * next()
	 * 
	 * @return boolean
	 */
	public boolean next() throws Exception
	{
		nRow++;
		// With getRowCount() of 3, calls return true at rows 0, 1 and 2 and false at 3; nRow keeps
		// growing on further calls.
		return (nRow < xls.getRowCount());
	}

	/**
	 * getStringValue()
	 * 
	 * @param strCol
	 * @return String
	 * @throws Exception
	 */
	public String getStringValue(String strCol) throws Exception
	{
		if (headerIndex.get(strCol) != null)
		{
			return getStringValue(headerIndex.get(strCol).intValue());
		}
		else
		{
			return null;
		}
	}

	/**
	 * getBigDecimalValue()
	 * 
	 * @param strCol
	 * @return BigDecimal
	 * @throws Exception
	 */
	public BigDecimal getBigDecimalValue(String strCol) throws Exception
	{
		if (headerIndex.get(strCol) != null)
		{
			return getBigDecimalValue(headerIndex.get(strCol).intValue());
		}
		else
		{
			return null;
		}
	}

	/**
	 * getStringValue()
	 * 
	 * @param nCol
	 * @return String
	 * @throws Exception
	 */
	public String getStringValue(int nCol) throws Exception
	{
		return xls.getStringValue(nRow, nCol);
	}
	
	public Date getDateValue(String strField) throws Exception
	{
		if (headerIndex.get(strField) == null)
		{
			return null;
		}

		return getDateValue(headerIndex.get(strField).intValue());
	}

	public Date getDateValue(int nCol) throws Exception
	{
		return xls.getDateValue(nRow, nCol);
	}

	/**
	 * getBigDecimalValue()
	 * 
	 * @param nCol
	 * @return BigDecimal
	 * @throws Exception
	 */
	public BigDecimal getBigDecimalValue(int nCol) throws Exception
	{
		String strValue = getStringValue(nCol);
		// The number comes from the cell's text form, not from a stored numeric value.
		return BDMath.convert(strValue);
	}

	/**
	 * getDateValue()
	 * 
	 * @param node
	 * @return Date
	 * @throws Exception
	 */
	public Date getDateValue(IXMLNode node) throws Exception
	{
		Date dateRC = null;

		String strField = node.getAttributeValue("field");
		if (strField != null)
		{
			dateRC = getDateValue(strField);
		}
		else
		{
			String strColumn = node.getAttributeValue("column");
			if (strColumn != null)
			{
				// The attribute is read as a zero-based column index, bypassing the header map.
				dateRC = getDateValue(norian.math.Integer.parse(strColumn));
			}
		}

		if (dateRC == null)
		{
			dateRC = super.getDateValue(node);
		}

		return dateRC;
	}
}
