package ingen.oasis.sd3;

import com.sun.net.httpserver.HttpServer;

import ixraren.chs.HostData;
import ixraren.chs.UserContext;
import ixraren.chs.supervisor.Specialization;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/**
 * Test helper: host data of one user in workgroup WG1 (workgroups WG1, WG2; manufacturers ACME,
 * BRITE), booted the way the host boots the plug-in, and a folder served over http on loopback.
 */
public class HostFixture {
    public static String json(String strURL) {
        return """
            {"user": "jsmith", "territory": "WG1", "territories": ["WG1", "WG2"],
             "manufacturers": {"ACME": "Acme Lighting", "BRITE": "Brite Fixtures"},
             "distributors": {"D100": "Central Electric Supply"},
             "accounts": [{"manufacturer": "ACME", "number": "1001", "distributor": "D100"}],
             "carriers": {"UPS Ground": "UPSN"},
             "pos": [{"manufacturer": "ACME", "number": "PO100", "territory": "WG1"}],
             "preferences": {"ACME": {"CFGURL": "%1$s", "CFGUSR": "acmeuser", "CFGPWD": "acmepass"}},
             "connections": {"WG1": {"ACME": {"URL": "%1$s", "User": "acmeuser", "Password": "acmepass"}}}}
            """.formatted(strURL);
    }

    /** Makes the host data current and boots the plug-in; returns the supervisor it registered. */
    public static Specialization boot(String strJSON) throws Exception {
        File file = File.createTempFile("host", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), strJSON);
        HostData.setInstance(HostData.load(file));
        new Boot().registerFeatures(null);
        ArrayList<Specialization> al = Specialization.getRegistered();
        return al.get(al.size() - 1);
    }

    public static UserContext context() {
        return new UserContext(HostData.getInstance());
    }

    /** Serves the folder at http://127.0.0.1:port/; stop it when done. */
    public static HttpServer serve(Path dir) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            Path path = dir.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
            byte[] ab = path.startsWith(dir) && Files.isRegularFile(path) ? Files.readAllBytes(path) : null;
            ex.sendResponseHeaders(ab == null ? 404 : 200, ab == null ? -1 : ab.length);
            if (ab != null) {
                ex.getResponseBody().write(ab);
            }
            ex.close();
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
