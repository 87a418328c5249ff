/* Stand-in for the host utility library norian: parsing of a few standard date layouts. */
package norian.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil
{
    private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "MM/dd/yyyy", "yyyyMMdd" };

    private DateUtil()
    {
    }

    public static Date parseStandard(String s) throws Exception
    {
        if (NString.blank(s))
        {
            return null;
        }
        String strDate = s.trim();
        for (String strPattern : PATTERNS)
        {
            SimpleDateFormat fmt = new SimpleDateFormat(strPattern);
            fmt.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date date = fmt.parse(strDate, pos);
            if (date != null && pos.getIndex() == strDate.length())
            {
                return date;
            }
        }
        throw new ParseException("Unrecognized date: " + s, 0);
    }
}
