/* Stand-in for the host utility library norian: temp files that keep the original name and extension. */
package norian.io;

import java.io.File;
import java.io.IOException;

public final class TempFile
{
    private TempFile()
    {
    }

    public static File createTempFile(String strName) throws IOException
    {
        String strBase = strName == null ? "" : strName;
        strBase = strBase.substring(Math.max(strBase.lastIndexOf('/'), strBase.lastIndexOf('\\')) + 1);
        strBase = FileName.zapBadCharacters(strBase);
        File file = File.createTempFile("oasis", strBase.isEmpty() ? ".tmp" : strBase);
        file.deleteOnExit();
        return file;
    }
}
