/* Stand-in for the host utility library norian: lenient int parsing. */
package norian.math;

import java.math.BigDecimal;

public final class Integer
{
    private Integer()
    {
    }

    public static int parse(String s)
    {
        BigDecimal bd = BDMath.convert(s);
        return bd == null ? 0 : bd.intValue();
    }
}
