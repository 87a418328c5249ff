/* Stand-in for the host utility library norian: forward-only CSV reader over commons-csv. */
package norian.io;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

import norian.math.BDMath;

public class Delimited
{
    private final Iterator<CSVRecord> iterRecords;
    private final Map<String, Integer> mapHeaders = new HashMap<>();
    private String[] astrCurrent;

    public Delimited(Reader r) throws IOException
    {
        CSVParser parser = CSVFormat.DEFAULT.builder().setTrim(true).get().parse(r);
        iterRecords = parser.iterator();
    }

    private String[] next() throws IOException
    {
        try
        {
            if (!iterRecords.hasNext())
            {
                return null;
            }
            return iterRecords.next().values();
        }
        catch (UncheckedIOException ex)
        {
            throw ex.getCause();
        }
    }

    public void readHeaders() throws IOException
    {
        mapHeaders.clear();
        String[] astrNames = next();
        if (astrNames != null)
        {
            for (int nCol = 0; nCol < astrNames.length; nCol++)
            {
                mapHeaders.putIfAbsent(astrNames[nCol], nCol);
            }
        }
    }

    public String[] readLine() throws IOException
    {
        astrCurrent = next();
        return astrCurrent;
    }

    public String get(String strColumn)
    {
        Integer nCol = mapHeaders.get(strColumn);
        return nCol == null ? null : get(nCol.intValue());
    }

    public String get(int nColumn)
    {
        if (astrCurrent == null || nColumn < 0 || nColumn >= astrCurrent.length)
        {
            return null;
        }
        return astrCurrent[nColumn];
    }

    public BigDecimal getBigDecimal(String strColumn)
    {
        return BDMath.convert(get(strColumn));
    }

    public BigDecimal getBigDecimal(int nColumn)
    {
        return BDMath.convert(get(nColumn));
    }
}
