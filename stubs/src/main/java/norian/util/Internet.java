/* Stand-in for the host utility library norian: URL helpers. */
package norian.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class Internet
{
    private Internet()
    {
    }

    public static String url_encode(String s)
    {
        return s == null ? null : URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
