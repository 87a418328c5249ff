/*
 * Stand-in for the host program's territory attachment: a named file kept per territory.
 */
package ixraren.chs.supervisor;

import ixraren.chs.HostData;
import ixraren.chs.UserContext;

import java.sql.Connection;

public class CHSC_TERRITORY_ATTACHMENTS {
    HostData data;
    String strTerritoryID;
    String strFileName;
    String strDescription;
    byte[] abAttachment;

    public CHSC_TERRITORY_ATTACHMENTS(UserContext context, CHSC_TERRITORY trty) {
        data = context.getHostData();
        strTerritoryID = trty.getTerritoryID();
    }

    public static CHSC_TERRITORY_ATTACHMENTS getAttachment(UserContext context, String strTerritoryID, String strFileName) {
        byte[] ab = context.getHostData().hAttachment.get(strTerritoryID + ":" + strFileName);
        if (ab == null) {
            return null;
        }
        CHSC_TERRITORY_ATTACHMENTS att = new CHSC_TERRITORY_ATTACHMENTS(context, new CHSC_TERRITORY(strTerritoryID));
        att.strFileName = strFileName;
        att.abAttachment = ab;
        return att;
    }

    public void setFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public void setDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public byte[] getAttachment() {
        return abAttachment;
    }

    public void setAttachment(byte[] ab) {
        abAttachment = ab;
    }

    public void save(Connection conn) {
        data.hAttachment.put(strTerritoryID + ":" + strFileName, abAttachment);
    }
}
