package ingen.oasis.sd3.table;

import ingen.oasis.sd3.ITable;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;

import norian.io.Delimited;

/**
 * Table backed by a delimited text file; the reader stays open until the end of the file is read,
 * and rows are read forward only.
 */
public class CSV extends ITable
{
	File file;
	FileReader fr;
	Delimited del;

	/**
	 * CSV()
	 * 
	 * @param file
	 * @throws IOException
	 */
	public CSV(File file) throws IOException
	{
		super();

		this.file = file;

		fr = new FileReader(file);
		del = new Delimited(fr);
	}

	/**
	 * setHasHeaders()
	 * 
	 * @param bHeaders
	 * @throws Exception
	 */
	public void setHasHeaders(boolean bHeaders) throws Exception
	{
		// Must be called before the first next(), since readHeaders() consumes the first line of
		// the file as column names.
		if (bHeaders)
		{
			del.readHeaders();
		}
	}

	/**
	 * next()
	 * 
	 * @return boolean
	 */
	public boolean next() throws Exception
	{
		// Advances one line; false once the reader returns null at end of file, which closes it.
		boolean bRead = (del.readLine() != null);
		if (!bRead)
		{
			fr.close();
		}
		return bRead;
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
		return del.get(strCol);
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
		return del.getBigDecimal(strCol);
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
		return del.get(nCol);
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
		return del.getBigDecimal(nCol);
	}
}
