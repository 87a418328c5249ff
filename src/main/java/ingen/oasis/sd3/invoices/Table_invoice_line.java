/*
 * Value holder for one invoice row: quantity, fixture type, brand, part number and sell price. The
 * constructor sets these values and no setters exist; Table_invoice reads them through the getters
 * when it builds O2O lines.
 */
package ingen.oasis.sd3.invoices;

import java.math.BigDecimal;

public class Table_invoice_line {
  
BigDecimal bdQuantity;
String strFixtureType;
String strBrand;
String strPartNumber;
BigDecimal bdSell;

/**
 * Null arguments are stored as given; Table passes null quantity or sell when those columns are
 * not mapped.
 */
public Table_invoice_line(
  BigDecimal bdQuantity,
  String strFixtureType,
  String strBrand,
  String strPartNumber,
  BigDecimal bdSell) {
  this.bdQuantity=bdQuantity;
  this.strFixtureType=strFixtureType;
  this.strBrand=strBrand;
  this.strPartNumber=strPartNumber;
  this.bdSell=bdSell;
}

public BigDecimal getQuantity() {
  return bdQuantity;
}
public String getFixtureType() {
  return strFixtureType;
}
public String getBrand() {
  return strBrand;
}
public String getPartNumber() {
  return strPartNumber;
}
public BigDecimal getSell() {
  return bdSell;
}

}
