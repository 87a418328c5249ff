/* Stand-in for the host utility library norian: null-safe string helpers. */
package norian.util;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class NString
{
    private NString()
    {
    }

    public static boolean equals(String a, String b)
    {
        return (a == null) ? (b == null) : a.equals(b);
    }

    public static boolean blank(String s)
    {
        return s == null || s.isBlank();
    }

    public static String replace(String strText, String strFrom, String strTo)
    {
        if (strText == null || strFrom == null || strFrom.isEmpty())
        {
            return strText;
        }
        return strText.replace(strFrom, strTo == null ? "" : strTo);
    }

    public static String[] tokenize(String s, String strDelims)
    {
        if (s == null)
        {
            return new String[0];
        }
        StringTokenizer st = new StringTokenizer(s, strDelims == null ? "" : strDelims);
        ArrayList<String> listTokens = new ArrayList<>();
        while (st.hasMoreTokens())
        {
            listTokens.add(st.nextToken());
        }
        return listTokens.toArray(new String[0]);
    }

    public static String trim(String s)
    {
        return s == null ? "" : s.trim();
    }

    public static int compare(String a, String b)
    {
        if (a == null || b == null)
        {
            return (a == null ? 0 : 1) - (b == null ? 0 : 1);
        }
        return a.compareTo(b);
    }
}
