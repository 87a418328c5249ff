/*
 * Stand-in for the host program's price list loader: collects one row's values through its
 * setters, and save stores them as a part of the list and starts the next row.
 */
package ixraren.chs.plu.loader;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_MANUFACTURER_PARTS_LIST;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;

public class ListManager {
    CHSC_MANUFACTURER_PARTS_LIST list;
    LinkedHashMap<String, Object> hRow = new LinkedHashMap<String, Object>();

    public ListManager(UserContext context, CHSC_MANUFACTURER_PARTS_LIST list) {
        this.list = list;
    }

    public void save() {
        list.savePart(hRow);
        hRow = new LinkedHashMap<String, Object>();
    }

    public void setPartNumber(String s) { hRow.put("PartNumber", s); }
    public void setDescription(String s) { hRow.put("Description", s); }
    public void setEffectiveEnd(Date date) { hRow.put("EffectiveEnd", date); }
    public void setFinish(String s) { hRow.put("Finish", s); }
    public void setMFGPartNumber(String s) { hRow.put("MFGPartNumber", s); }
    public void setMFGBrand(String s) { hRow.put("MFGBrand", s); }
    public void setMFGQuote(String s) { hRow.put("MFGQuote", s); }
    public void setOverageSplit(BigDecimal bd) { hRow.put("OverageSplit", bd); }
    public void setProgram(String s) { hRow.put("Program", s); }
    public void setSKU(String s) { hRow.put("SKU", s); }
    public void setStock(String s) { hRow.put("Stock", s); }
    public void setSubstitutionNotes(String s) { hRow.put("SubstitutionNotes", s); }
    public void setUPC(String s) { hRow.put("UPC", s); }
    public void setVoltage(String s) { hRow.put("Voltage", s); }
    public void setWLamp(String s) { hRow.put("WLamp", s); }
    public void setBookPrice(BigDecimal bd) { hRow.put("BookPrice", bd); }
    public void setBookCommission(BigDecimal bd) { hRow.put("BookCommission", bd); }

    public void setPrice(String strLevelName, BigDecimal bdPrice, BigDecimal bdCommission) {
        hRow.put("Price " + strLevelName, bdPrice);
        hRow.put("Commission " + strLevelName, bdCommission);
    }
}
