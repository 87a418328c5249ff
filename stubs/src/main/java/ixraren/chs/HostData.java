/*
 * Stand-in for the host program's database: the host data that the connector reads and writes,
 * kept in memory. It is loaded from one JSON data file, by default stubs/host-data.json, or the
 * file that the system property host.data names.
 */
package ixraren.chs;

import ixraren.chs.orders.CHSC_PO;
import ixraren.chs.payments.CHSC_INVOICE;
import ixraren.chs.supervisor.CHSC_MANUFACTURER_PARTS_LIST;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HostData {
    static HostData one;

    public String strUserID;
    public String strTerritoryID;
    public ArrayList<String> alTerritory = new ArrayList<String>();
    public LinkedHashMap<String, String> hManufacturer = new LinkedHashMap<String, String>();
    public LinkedHashMap<String, String> hDistributor = new LinkedHashMap<String, String>();
    /** distributor ID by manufacturer ID + ":" + account number */
    public LinkedHashMap<String, String> hAccount = new LinkedHashMap<String, String>();
    /** SCAC by carrier name */
    public LinkedHashMap<String, String> hCarrier = new LinkedHashMap<String, String>();
    public ArrayList<CHSC_PO> alPO = new ArrayList<CHSC_PO>();
    public ArrayList<CHSC_INVOICE> alInvoice = new ArrayList<CHSC_INVOICE>();
    public ArrayList<CHSC_MANUFACTURER_PARTS_LIST> alList = new ArrayList<CHSC_MANUFACTURER_PARTS_LIST>();
    /** global preferences by manufacturer ID, "" for the ones of no manufacturer */
    public LinkedHashMap<String, LinkedHashMap<String, String>> hPreferences = new LinkedHashMap<String, LinkedHashMap<String, String>>();
    /** territory attachments by territory ID + ":" + file name */
    public LinkedHashMap<String, byte[]> hAttachment = new LinkedHashMap<String, byte[]>();
    /** what the config data loader read, per manufacturer */
    public LinkedHashMap<String, ArrayList<String>> hConfigData = new LinkedHashMap<String, ArrayList<String>>();
    public int nCommits = 0;

    public static HostData getInstance() {
        if (one == null) {
            try {
                one = load(new File(System.getProperty("host.data", "stubs/host-data.json")));
            }
            catch (Exception ex) {
                throw new IllegalStateException("Cannot load the host data", ex);
            }
        }
        return one;
    }

    public static void setInstance(HostData data) {
        one = data;
    }

    public static HostData load(File file) throws Exception {
        JSONObject jo = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        HostData data = new HostData();

        data.strUserID = jo.getString("user");
        data.strTerritoryID = jo.getString("territory");
        for (Object o : jo.getJSONArray("territories")) {
            data.alTerritory.add(o.toString());
        }
        copy(jo.optJSONObject("manufacturers"), data.hManufacturer);
        copy(jo.optJSONObject("distributors"), data.hDistributor);
        copy(jo.optJSONObject("carriers"), data.hCarrier);

        JSONArray ja = jo.optJSONArray("accounts");
        for (int nIndex = 0; ja != null && nIndex < ja.length(); nIndex++) {
            JSONObject joAccount = ja.getJSONObject(nIndex);
            data.hAccount.put(joAccount.getString("manufacturer") + ":" + joAccount.getString("number"), joAccount.getString("distributor"));
        }

        ja = jo.optJSONArray("pos");
        for (int nIndex = 0; ja != null && nIndex < ja.length(); nIndex++) {
            JSONObject joPO = ja.getJSONObject(nIndex);
            data.alPO.add(new CHSC_PO(joPO.getString("manufacturer"), joPO.getString("number"), joPO.getString("territory")));
        }

        JSONObject joPrefs = jo.optJSONObject("preferences");
        if (joPrefs != null) {
            for (String strMFG : joPrefs.keySet()) {
                LinkedHashMap<String, String> h = new LinkedHashMap<String, String>();
                copy(joPrefs.getJSONObject(strMFG), h);
                data.hPreferences.put(strMFG, h);
            }
        }

        // each territory's connection per manufacturer, stored as the configure dialog saves it
        JSONObject joConnections = jo.optJSONObject("connections");
        if (joConnections != null) {
            for (String strTerritoryID : joConnections.keySet()) {
                JSONObject joTerritory = joConnections.getJSONObject(strTerritoryID);
                for (String strMFG : joTerritory.keySet()) {
                    JSONObject joSetup = joTerritory.getJSONObject(strMFG);
                    ixraren.util.PreferencesXML xml = new ixraren.util.PreferencesXML();
                    for (String strKey : joSetup.keySet()) {
                        xml.set(strKey, joSetup.getString(strKey));
                    }
                    data.hAttachment.put(strTerritoryID + ":OPSPEC30.txt_" + strMFG + ".xml", xml.getXML().getBytes());
                }
            }
        }
        return data;
    }

    static void copy(JSONObject jo, LinkedHashMap<String, String> h) {
        if (jo != null) {
            for (String strKey : jo.keySet()) {
                h.put(strKey, jo.getString(strKey));
            }
        }
    }
}
