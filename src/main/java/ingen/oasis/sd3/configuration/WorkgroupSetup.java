/*
 * Holds one territory's connection settings (URL, user and password) for one manufacturer. They
 * are stored as a PreferencesXML attachment on the territory, whose name is built from the
 * manufacturer ID. The constructor taking a territory record always produces a savable setup,
 * preparing an unsaved attachment when none exists. The constructor taking a territory ID only
 * reads an existing one. Static methods read and write related global preferences.
 */
package ingen.oasis.sd3.configuration;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.chs.supervisor.CHSC_TERRITORY;
import ixraren.chs.supervisor.CHSC_TERRITORY_ATTACHMENTS;
import ixraren.util.PreferencesXML;
import ixraren.util.StringExtras;

import java.sql.Connection;
import java.sql.SQLException;

public class WorkgroupSetup {

    /**
     * Default URL used until an attachment supplies one.
     */
    static final String DEFAULT_ADDR = "http://203.0.113.10/internal";
    static final String OPSPEC30_FILE_PREFIX = "OPSPEC30.txt";
    
    /**
     * Null when the ID-based constructor finds no attachment, and save needs it to be non-null.
     */
    CHSC_TERRITORY_ATTACHMENTS att;

    CHSC_MANUFACTURERS mfg;
    String strTerritoryID;
    
    String strURL = DEFAULT_ADDR;
    String strUser = "";
    String strPassword = "";

    public WorkgroupSetup(UserContext context, CHSC_MANUFACTURERS mfg, CHSC_TERRITORY trty) throws Exception{
        this.mfg = mfg;
        strTerritoryID = trty.getTerritoryID();
        
        // If no attachment exists, a new one is prepared here but is stored only when save runs.
        att = CHSC_TERRITORY_ATTACHMENTS.getAttachment(context, trty.getTerritoryID(), getFileName());
        if (att == null) {
            att = new CHSC_TERRITORY_ATTACHMENTS(context, trty);
            att.setFileName(getFileName());
            att.setDescription(getFileName() + " - OASIS Connector configuration");
        }
        // For a new attachment, init receives its contents and ignores null or very short data, so
        // the defaults remain.
        init(att.getAttachment());
    }
    
    /**
     * For example, manufacturer ID "M1" gives "OPSPEC30.txt_M1.xml".
     */
    String getFileName() {
        return(OPSPEC30_FILE_PREFIX + "_" + mfg.getManufacturerID() + ".xml");
    }
    
    /**
     * For lookups only: if no attachment exists, att stays null and the defaults remain, so
     * isConfigured is false and this setup must not be saved.
     */
    public WorkgroupSetup(UserContext context, CHSC_MANUFACTURERS mfg, String strTerritoryID) throws Exception{
        this.mfg = mfg;
        this.strTerritoryID = strTerritoryID;

        att = CHSC_TERRITORY_ATTACHMENTS.getAttachment(context, strTerritoryID, getFileName());
        if (att != null) {  
            init(att.getAttachment());
        }
    }
    
    /**
     * True only when user, password and URL are all non-blank.
     */
    public boolean isConfigured() {
        return(!StringExtras.isBlankNULL(strUser) && !StringExtras.isBlankNULL(strPassword) && !StringExtras.isBlankNULL(strURL));
    }
    
    public String getTerritoryID() {
        return strTerritoryID;
    }
    
    void init(byte[] bytes) {
        // Contents of 10 bytes or fewer are ignored and the current values are kept.
        if (bytes != null && bytes.length > 10) {
            PreferencesXML xml = new PreferencesXML(new String(bytes));
            strURL = xml.get("URL");
            strUser = xml.get("User");
            strPassword = xml.get("Password");
        }
    }

    /**
     * Writes all three values, even blank ones, through the given connection; committing is left
     * to the caller, as Configure does after saving.
     */
    public void save(Connection conn) throws SQLException {
        PreferencesXML xml = new PreferencesXML();

        xml.set("URL", strURL);
        xml.set("User", strUser);
        xml.set("Password", strPassword);
        
        att.setAttachment(xml.getXML().getBytes());
        att.save(conn);
    }
    
    /**
     * These preferences are global, not per territory or per manufacturer; getAddress falls back
     * to the default URL.
     */
    public static void setAddress(UserContext context, String strAddress) throws Exception{
        context.getGlobalPreferences(null).set("OPSPEC30", strAddress);
    }
    
    public static String getAddress(UserContext context) throws Exception {
        return(context.getGlobalPreferences(null).get("OPSPEC30", DEFAULT_ADDR));
    }
    
    public static void setAutoDownload(UserContext context, boolean b) throws Exception{
        context.getGlobalPreferences(null).set("OPSPEC30_AUTOPRICE_GO", b ? "Y" : "N");
    }

    /**
     * Auto download is on by default; only a stored value other than "Y" turns it off.
     */
    public static boolean isAutoDownload(UserContext context) throws Exception{
        String strValue = context.getGlobalPreferences(null).get("OPSPEC30_AUTOPRICE_GO", "Y");
        return(StringExtras.isEqualNULL(strValue, "Y"));
    }

    /**
     * The URL and user pass through StringExtras.blankNULL, while getPassword returns the field as
     * stored.
     */
    public String getURL() {
        return StringExtras.blankNULL(strURL);
    }

    public void setURL(String strURL) {
        this.strURL = strURL;
    }
    
    public void setUser(String strUser) {
        this.strUser = strUser;
    }
    public String getUser() {
        return(StringExtras.blankNULL(strUser));
    }
    
    public void setPassword(String strPassword) {
        this.strPassword = strPassword;
    }
    public String getPassword() {
        return strPassword;
    }
}
