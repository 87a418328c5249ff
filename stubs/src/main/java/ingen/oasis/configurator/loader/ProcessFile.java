/*
 * Stand-in for the host program's configurator data loader: reads the file it is handed and
 * records for the manufacturer what it loaded.
 */
package ingen.oasis.configurator.loader;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

public class ProcessFile {
    UserContext context;
    CHSC_MANUFACTURERS mfg;

    public ProcessFile(Component frame, UserContext context, CHSC_MANUFACTURERS mfg) {
        this.context = context;
        this.mfg = mfg;
    }

    public void process(File file) throws Exception {
        int nLines = Files.readAllLines(file.toPath()).size();
        ArrayList<String> al = context.getHostData().hConfigData.computeIfAbsent(mfg.getManufacturerID(), k -> new ArrayList<String>());
        al.add(file.getName() + ": " + nLines + " lines, " + file.length() + " bytes");
    }
}
