/* Stand-in for the host utility library norian: cell-level reader for xls/xlsx sheets over Apache POI. */
package norian.xls;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Date;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class XLSTableReader
{
    private final Workbook workbook;
    private final DataFormatter formatter = new DataFormatter();
    private Sheet sheet;

    public XLSTableReader(File f) throws Exception
    {
        // Loading from a stream reads the whole workbook into memory, so the file can be closed at once.
        try (InputStream in = new FileInputStream(f))
        {
            workbook = WorkbookFactory.create(in);
        }
        formatter.setUseCachedValuesForFormulaCells(true);
        setSheetIndex(0);
    }

    public void setSheetIndex(int n)
    {
        sheet = workbook.getSheetAt(n);
    }

    public int getRowCount()
    {
        return sheet.getPhysicalNumberOfRows() == 0 ? 0 : sheet.getLastRowNum() + 1;
    }

    public int getColumnCount()
    {
        int nMax = 0;
        for (Row row : sheet)
        {
            nMax = Math.max(nMax, row.getLastCellNum());
        }
        return nMax;
    }

    private Cell getCell(int nRow, int nCol)
    {
        Row row = sheet.getRow(nRow);
        return row == null ? null : row.getCell(nCol);
    }

    public String getStringValue(int nRow, int nCol)
    {
        Cell cell = getCell(nRow, nCol);
        return cell == null ? null : formatter.formatCellValue(cell);
    }

    public Date getDateValue(int nRow, int nCol)
    {
        Cell cell = getCell(nRow, nCol);
        if (cell == null)
        {
            return null;
        }
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        if (type == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell))
        {
            return cell.getDateCellValue();
        }
        return null;
    }
}
