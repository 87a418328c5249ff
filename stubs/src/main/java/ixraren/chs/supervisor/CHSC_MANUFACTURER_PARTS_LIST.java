/*
 * Stand-in for the host program's manufacturer parts (price) list: its header, price levels and
 * the parts that the list loader saves into it, kept in the host data.
 */
package ixraren.chs.supervisor;

import ixraren.chs.HostData;
import ixraren.chs.UserContext;

import java.sql.Connection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.TreeMap;

public class CHSC_MANUFACTURER_PARTS_LIST {
    HostData data;
    String strManufacturerID;
    String strListID;
    String strDescription;
    String strTerritoryID;
    Date dateEffectiveStart;
    Date dateEffectiveEnd;
    TreeMap<Integer, String> hLevelName = new TreeMap<Integer, String>();
    TreeMap<Integer, Integer> hLevelCode = new TreeMap<Integer, Integer>();
    LinkedHashMap<String, LinkedHashMap<String, Object>> hPart = new LinkedHashMap<String, LinkedHashMap<String, Object>>();

    public CHSC_MANUFACTURER_PARTS_LIST(UserContext context, CHSC_MANUFACTURERS mfg, String strListID, String strDescription) {
        data = context.getHostData();
        strManufacturerID = mfg.getManufacturerID();
        this.strListID = strListID;
        this.strDescription = strDescription;
    }

    /** The list activated as the quotes list of that manufacturer in that territory, or null. */
    public static CHSC_MANUFACTURER_PARTS_LIST getQuotesPartsList(UserContext context, CHSC_MANUFACTURERS mfg, String strTerritoryID) {
        for (CHSC_MANUFACTURER_PARTS_LIST list : context.getHostData().alList) {
            if (list.strManufacturerID.equals(mfg.getManufacturerID()) && strTerritoryID.equals(list.strTerritoryID)) {
                return list;
            }
        }
        return null;
    }

    public void activate(UserContext context) {
        strTerritoryID = context.getAssignedTerritoryID();
    }

    public void save(Connection conn) {
        if (!data.alList.contains(this)) {
            data.alList.add(this);
        }
    }

    public void setDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public void setEffectiveStart(Date date) {
        dateEffectiveStart = date;
    }

    public void setEffectiveEnd(Date date) {
        dateEffectiveEnd = date;
    }

    public void setLevelName(int nLevel, String strName) {
        hLevelName.put(nLevel, strName);
    }

    public void setLevelCode(int nLevel, int nCode) {
        hLevelCode.put(nLevel, nCode);
    }

    /** Called by the list loader: a part saved again replaces the earlier one. */
    public void savePart(LinkedHashMap<String, Object> hValues) {
        hPart.put((String) hValues.get("PartNumber"), hValues);
    }

    public String getListID() {
        return strListID;
    }

    public String getDescription() {
        return strDescription;
    }

    public String getTerritoryID() {
        return strTerritoryID;
    }

    public TreeMap<Integer, String> getLevelNames() {
        return hLevelName;
    }

    public TreeMap<Integer, Integer> getLevelCodes() {
        return hLevelCode;
    }

    public LinkedHashMap<String, LinkedHashMap<String, Object>> getParts() {
        return hPart;
    }
}
