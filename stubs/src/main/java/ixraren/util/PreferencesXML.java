/*
 * Stand-in for the host program's preferences-as-XML helper, over the XML form of
 * java.util.Properties.
 */
package ixraren.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;

public class PreferencesXML {
    Properties props = new Properties();

    public PreferencesXML() {
    }

    public PreferencesXML(String strXML) {
        try {
            props.loadFromXML(new ByteArrayInputStream(strXML.getBytes("UTF-8")));
        }
        catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public String get(String strKey) {
        return props.getProperty(strKey);
    }

    public void set(String strKey, String strValue) {
        if (strValue == null) {
            props.remove(strKey);
        }
        else {
            props.setProperty(strKey, strValue);
        }
    }

    public String getXML() {
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            props.storeToXML(os, null, "UTF-8");
            return os.toString("UTF-8");
        }
        catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
