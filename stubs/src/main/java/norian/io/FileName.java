/* Stand-in for the host utility library norian: file name helpers. */
package norian.io;

public final class FileName
{
    private FileName()
    {
    }

    public static String getExtension(String strPath)
    {
        if (strPath == null)
        {
            return null;
        }
        String strName = strPath.substring(Math.max(strPath.lastIndexOf('/'), strPath.lastIndexOf('\\')) + 1);
        int nDot = strName.lastIndexOf('.');
        return nDot < 0 ? null : strName.substring(nDot + 1);
    }

    public static String zapBadCharacters(String strName)
    {
        if (strName == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(strName.length());
        for (char c : strName.toCharArray())
        {
            sb.append(c < 0x20 || c == 0x7f || "/\\:*?\"<>|".indexOf(c) >= 0 ? '_' : c);
        }
        return sb.toString();
    }
}
