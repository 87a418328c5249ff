/*
 * Stand-in for the host program's global preferences of one manufacturer (or of none).
 */
package ixraren.chs;

import java.util.Map;

public class GlobalPreferences {
    Map<String, String> h;

    GlobalPreferences(Map<String, String> h) {
        this.h = h;
    }

    public String get(String strKey, String strDefault) {
        String strValue = h.get(strKey);
        return strValue == null ? strDefault : strValue;
    }

    public void set(String strKey, String strValue) {
        h.put(strKey, strValue);
    }
}
