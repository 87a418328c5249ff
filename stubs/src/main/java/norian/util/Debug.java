/* Stand-in for the host utility library norian: minimal debug logger. */
package norian.util;

public class Debug
{
    private static final Debug INSTANCE = new Debug();

    public static Debug getInstance()
    {
        return INSTANCE;
    }

    public void log(Throwable t)
    {
        if (t != null)
        {
            t.printStackTrace(System.err);
        }
    }
}
