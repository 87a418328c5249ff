package ingen.oasis.sd3;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import norian.math.BDMath;
import norian.util.DateUtil;
import norian.util.Debug;
import norian.util.NString;
import norian.xml.doc.IXMLNode;

/**
 * Abstract reader over rows of tabular data. Subclasses set header handling, advance rows with
 * next, and return values of the current row by field name or by column. The concrete helpers take
 * a configuration node, resolve it to a string from the current row, and convert that string to
 * BigDecimal, Date or int.
 */
public abstract class ITable
{
   public abstract void setHasHeaders(boolean bHasHeaders) throws Exception;
   
   public abstract boolean next() throws Exception;
   
   public abstract String getStringValue(String strField) throws Exception;

   public abstract BigDecimal getBigDecimalValue(String strField) throws Exception;

   public abstract String getStringValue(int nColumn)throws Exception;
   
   public abstract BigDecimal getBigDecimalValue(int nColumn) throws Exception;
   
   // Reads the value named by the node's "field", "column" or literal "value" attribute
   public String getStringValue(IXMLNode node) throws Exception
   {
      String strRC = null;
      
      String strField = node.getAttributeValue("field");
      // Precedence is field, then column, then the literal value. A node with none of the three
      // yields null.
      if (strField !=null)
      {
         strRC = getStringValue(strField);
      }
      else
      {
         String strColumn = node.getAttributeValue("column");
         if (strColumn !=null)
         {
            // The column attribute is parsed to an int index, and the subclass decides what base
            // that index counts from.
            strRC = getStringValue(norian.math.Integer.parse(strColumn));
         }
         else
         {
            String strValue = node.getAttributeValue("value");
            strRC = strValue;
         }
      }
      

      
      return strRC;
   }
   
   public BigDecimal getBigDecimalValue(IXMLNode node) throws Exception
   {
      String strRC = getStringValue(node);
      return BDMath.convert(strRC);
   }

   public Date getDateValue(IXMLNode node) throws Exception
   {
      Date date = null;
      String strRC = getStringValue(node);
      String strPattern = node.getAttributeValue("pattern");
      if (! NString.blank(strPattern))
      {
         SimpleDateFormat sdf = new SimpleDateFormat(strPattern);
         // Parse failures, including a null string, are logged and leave the result null instead
         // of throwing.
         try
         {
            date = sdf.parse(strRC);
         }
         catch (Exception ex)
         {
            Debug.getInstance().log(ex);
         }
      }
      else
      {
         // Without a pattern, no exception is caught here.
         date = DateUtil.parseStandard(strRC);
      }
      return date;
   }
   
   public int getIntValue(IXMLNode node) throws Exception
   {
      String strRC = getStringValue(node);
      return norian.math.Integer.parse(strRC);
   }
   
   

}
