/* Stand-in for the host utility library norian: whole-file reading. */
package norian.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class RWFile
{
    private RWFile()
    {
    }

    public static String readString(File f) throws IOException
    {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
