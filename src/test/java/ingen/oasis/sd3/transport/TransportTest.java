/*
 * Checks that a pricing update for manufacturer ACME fetches price files from FTP and SFTP servers
 * started on loopback. acme() writes a pricing config and two CSV files into the temp directory,
 * which each server exposes as its root, so the URL path /acme/ reaches them. run() boots the host
 * from JSON naming that URL and calls updatePricing. assertDownloaded() then reads the parsed
 * prices from HostData and checks that the CSV files were removed from the server.
 */
package ingen.oasis.sd3.transport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import ingen.oasis.sd3.HostFixture;

import ixraren.chs.HostData;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.chs.supervisor.CHSC_MANUFACTURER_PARTS_LIST;

import java.awt.Dialog;
import java.awt.Window;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.util.Arrays;
import java.util.List;

import javax.swing.Timer;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Price files listed by pattern and deleted on download, over ftp and sftp servers on loopback. */
class TransportTest {
    /**
     * JUnit gives each test a fresh directory; the FTP user's home and the SFTP virtual file
     * system both point here.
     */
    @TempDir
    Path dir;

    Path acme() throws Exception {
        Path acme = Files.createDirectories(dir.resolve("acme"));
        // Every .csv file is read with a header row and then deleted; column Part gives the part
        // number, and column Net gives the price of level "Net", which the parts list keeps under
        // the key "Price Net".
        Files.writeString(acme.resolve("oasis.xml"), """
            <oasis><pricing active="Y"><file pattern="*.csv" hasheaders="Y" DeleteOnDownload="Y"><map>
              <partnumber field="Part"/><level name="Net"><price field="Net"/></level>
            </map></file></pricing></oasis>""");
        // BigDecimal.equals compares scale too, so the expected values keep the text's scale:
        // 12.50 has scale 2 and 64 has scale 0.
        Files.writeString(acme.resolve("east.csv"), "Part,Net\nLX-100,12.50\n");
        Files.writeString(acme.resolve("west.csv"), "Part,Net\nWX-500,64\n");
        return acme;
    }

    static void run(String strJSON) throws Exception {
        HostFixture.boot(strJSON).getFeature(ingen.oasis.interapp.plu.Specialization.class)
            .updatePricing(null, HostFixture.context(), new CHSC_MANUFACTURERS("ACME", "Acme Lighting"));
    }

    static void assertDownloaded(Path acme) throws Exception {
        // get(0) throws if nothing was downloaded, so an empty result fails the test here.
        CHSC_MANUFACTURER_PARTS_LIST list = HostData.getInstance().alList.get(0);
        assertEquals(new BigDecimal("12.50"), list.getParts().get("LX-100").get("Price Net"));
        assertEquals(new BigDecimal("64"), list.getParts().get("WX-500").get("Price Net"));
        // Files.list holds a directory handle, so it is closed by try-with-resources.
        try (var files = Files.list(acme)) {
            // Only the config file may remain, since both CSV files matched the pattern and
            // DeleteOnDownload removes them.
            assertEquals(List.of(acme.resolve("oasis.xml")), files.toList());
        }
    }

    /**
     * A port of 0 lets the system choose a free port; the chosen port is read back from the
     * "default" listener.
     */
    FtpServer ftp(int nPort, String strPassword) throws Exception {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(nPort);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("acmeuser");
        user.setPassword(strPassword);
        user.setHomeDirectory(dir.toString());
        // FTP deletes need write permission, and DeleteOnDownload depends on them.
        user.setAuthorities(List.of(new WritePermission()));
        factory.getUserManager().save(user);
        FtpServer server = factory.createServer();
        server.start();
        return server;
    }

    /** Where there is a display, a failed download is reported in a message box: close it. */
    static Timer closeDialogs() {
        // The Swing timer fires every 100 ms on the event thread and disposes of any open dialog;
        // the caller must stop it.
        Timer timer = new Timer(100, e -> Arrays.stream(Window.getWindows()).filter(w -> w instanceof Dialog).forEach(Window::dispose));
        timer.start();
        return timer;
    }

    @Test
    void ftpOnPort21() throws Exception {
        Path acme = acme();
        FtpServer server = ftp(21, "acmepass");
        try {
            // The URL has no port, so the client uses the default FTP port 21, which is why the
            // server listens there.
            run(HostFixture.json("ftp://127.0.0.1/acme/"));
        }
        finally {
            // Stopping in finally frees the port even when run throws; the assertions only read
            // local state.
            server.stop();
        }
        assertDownloaded(acme);
    }

    @Test
    void anFtpFileOfAnHttpConnectionLogsInWithThePasswordAsTyped() throws Exception {
        acme();
        // The password holds @, / and #, which carry meaning inside a URL, so the login must use
        // it exactly as typed.
        FtpServer server = ftp(0, "p@ss/1#");
        Path http = Files.createDirectories(dir.resolve("http"));
        // Only east.csv is named, without DeleteOnDownload, so only LX-100 is checked afterwards.
        Files.writeString(http.resolve("oasis.xml"), """
            <oasis><pricing active="Y"><file name="ftp://127.0.0.1:%d/acme/east.csv" hasheaders="Y"><map>
              <partnumber field="Part"/><level name="Net"><price field="Net"/></level>
            </map></file></pricing></oasis>""".formatted(((org.apache.ftpserver.impl.DefaultFtpServer) server).getListener("default").getPort()));
        HttpServer web = HostFixture.serve(http);
        Timer timer = closeDialogs();
        try {
            // The fixture's JSON carries the password acmepass, which is swapped here for the new
            // one.
            run(HostFixture.json(HostFixture.url(web)).replace("acmepass", "p@ss/1#"));
        }
        finally {
            timer.stop();
            web.stop(0);
            server.stop();
        }
        CHSC_MANUFACTURER_PARTS_LIST list = HostData.getInstance().alList.get(0);
        assertEquals(new BigDecimal("12.50"), list.getParts().get("LX-100").get("Price Net"));
    }

    @Test
    void sftpChecksTheHostKeyInKnownHosts() throws Exception {
        Path acme = acme();
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        // The host key is generated in memory when the server starts.
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator((strUser, strPassword, session) -> strUser.equals("acmeuser") && strPassword.equals("acmepass"));
        sshd.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(dir));
        sshd.start();
        String strHome = System.getProperty("user.home");
        Timer timer = closeDialogs();
        try {
            Path known = Files.createDirectories(dir.resolve("home/.ssh")).resolve("known_hosts");
            Files.writeString(known, "");
            // The home directory is redirected so that .ssh/known_hosts resolves to the file
            // written above; the old value is restored in finally.
            System.setProperty("user.home", dir.resolve("home").toString());
            String strURL = "sftp://127.0.0.1:" + sshd.getPort() + "/acme/";

            run(HostFixture.json(strURL));
            // With an empty known_hosts the host key is unknown, so the first run stores no list
            // and leaves east.csv in place.
            assertTrue(HostData.getInstance().alList.isEmpty());
            assertTrue(Files.exists(acme.resolve("east.csv")));

            KeyPair kp = sshd.getKeyPairProvider().loadKeys(null).iterator().next();
            // A host on a port other than 22 is written as [host]:port, followed by the public key
            // in OpenSSH form.
            Files.writeString(known, "[127.0.0.1]:" + sshd.getPort() + " " + PublicKeyEntry.toString(kp.getPublic()) + "\n");
            run(HostFixture.json(strURL));
        }
        finally {
            System.setProperty("user.home", strHome);
            timer.stop();
            sshd.stop(true);
        }
        // The first run added no list, so index 0 holds the second run's result.
        assertDownloaded(acme);
    }
}
