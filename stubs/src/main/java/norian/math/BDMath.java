/* Stand-in for the host utility library norian: BigDecimal conversion. */
package norian.math;

import java.math.BigDecimal;

public final class BDMath
{
    private BDMath()
    {
    }

    public static BigDecimal convert(String s)
    {
        if (s == null || s.isBlank())
        {
            return null;
        }
        String strClean = s.replaceAll("[\\s,$]", "");
        try
        {
            return new BigDecimal(strClean);
        }
        catch (NumberFormatException ex)
        {
            return null;
        }
    }
}
