/*
 * Stand-in for the host program's o2o document model: one element of a document (the document,
 * a line, a shipment or a party) as named fields and child elements.
 */
package ingen.oasis.o2o;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class O2OElement {
    String strKind;
    LinkedHashMap<String, Object> hField = new LinkedHashMap<String, Object>();
    ArrayList<O2OElement> alChild = new ArrayList<O2OElement>();

    O2OElement(String strKind) {
        this.strKind = strKind;
    }

    void set(String strName, Object value) {
        hField.put(strName, value);
    }

    public Object get(String strName) {
        return hField.get(strName);
    }

    <T extends O2OElement> T add(T child) {
        alChild.add(child);
        return child;
    }

    public ArrayList<O2OElement> getChildren() {
        return alChild;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(strKind);
        String strSep = " ";
        for (Map.Entry<String, Object> e : hField.entrySet()) {
            Object value = e.getValue();
            if (value instanceof Date) {
                value = new SimpleDateFormat("yyyy-MM-dd").format((Date) value);
            }
            else if (value instanceof O2OElement) {
                value = "(" + value + ")";
            }
            sb.append(strSep).append(e.getKey()).append('=').append(value);
            strSep = ", ";
        }
        return sb.toString();
    }
}
