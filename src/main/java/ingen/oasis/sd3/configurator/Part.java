/*
 * Holds one configured line item read from an O2O-Item XML element and exposes it through the
 * interapp Part interface. The constructor records the manufacturer ID and calls parse, which
 * walks the element tree and fills text and price fields, choosing the price column from the
 * enclosing element's name. Getters map the Low column to base, AAL and per-level values, and the
 * Overageable column to book and overageable values. Most other interface members return null,
 * false or zero, and the level setters and getMultiplier throw UnsupportedOperationException.
 */
package ingen.oasis.sd3.configurator;

import ixraren.chs.UserContext;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import norian.math.BDMath;
import norian.util.NString;
import norian.xml.doc.IXMLNode;

public class Part implements ingen.oasis.interapp.plu.Part
   { String strBrand=null;
     String strFixtureType=null;
     String strPartNumber=null;
     String strDescription=null;
     /**
      * Level hint. No method here changes it from 0, so getLevelHint, getOPriceLevel and
      * getQPriceLevel all return 0.
      */
     int nColHint=0;

     /**
      * Parsed decimals; each stays null when its element is absent from the item.
      */
     BigDecimal bdQuantity;
     BigDecimal bdLow;
     BigDecimal bdLowComm;
     BigDecimal bdOverageable;
     BigDecimal bdOverageableComm;
     BigDecimal bdOverageSplit;

     /**
      * parse runs with a null column, so the item node itself falls to the container branch, and
      * its children are read with the item's own name as column.
      */
     public Part(String strManufacturerID, IXMLNode node)
        throws Exception
        { strBrand=strManufacturerID;
          parse(null,node);
        }

     /**
      * strColumn is the name of the node's direct parent, and it decides where Price, Commission
      * and OverageSplit go. For example,
      * <Low><Price>12.50</Price><Commission>1.25</Commission></Low> sets bdLow to 12.50 and
      * bdLowComm to 1.25, while the same values under <Overageable> fill bdOverageable and
      * bdOverageableComm.
      */
     void parse(String strColumn,IXMLNode node)
        throws Exception
        { String strNodeName=node.getNodeName();

          // Recognised names are leaves: their children are never visited, and a later duplicate
          // element overwrites the earlier value.
          if(NString.compare(node.getNodeName(),"CatalogNumber")==0)
             strPartNumber=NString.trim(node.getNodeValue());
          else if(NString.compare(node.getNodeName(),"Description")==0)
             strDescription=NString.trim(node.getNodeValue());
          else if(NString.compare(node.getNodeName(),"FixtureType")==0)
             strFixtureType=NString.trim(node.getNodeValue());
          else if(NString.compare(node.getNodeName(),"Quantity")==0)
             bdQuantity=BDMath.convert(node.getNodeValue());
          else if(NString.compare(node.getNodeName(),"Price")==0) 
             { if(NString.compare(strColumn,"Low")==0)
                   bdLow=BDMath.convert(node.getNodeValue());
               else if(NString.compare(strColumn,"Overageable")==0)
                  bdOverageable=BDMath.convert(node.getNodeValue());
             }
          else if(NString.compare(node.getNodeName(),"Commission")==0) 
             { if(NString.compare(strColumn,"Low")==0)
                  bdLowComm=BDMath.convert(node.getNodeValue());
               else if(NString.compare(strColumn,"Overageable")==0)
                  bdOverageableComm=BDMath.convert(node.getNodeValue());
             }
          else if(NString.compare(node.getNodeName(),"OverageSplit")==0) 
             { if(NString.compare(strColumn,"Overageable")==0)
                  bdOverageSplit=BDMath.convert(node.getNodeValue());
             }
          else if(node.getChildren()!=null)
             { for(IXMLNode nc : node.getChildren())
                  parse(strNodeName,nc);
             }
        }

    @Override
    public boolean canInfer()
       { return false;
       }

    /**
     * AAL, base and per-level commission all come from the Commission in the Low column.
     */
    @Override
    public BigDecimal getAALCommission() throws SQLException
       { return bdLowComm;
       }

    @Override
    public BigDecimal getAALPrice() throws SQLException
       { return bdLow;
       }

    @Override
    public BigDecimal getBaseCommission() throws SQLException
       { return bdLowComm;
       }

    /**
     * parse reads no cost element, so every cost getter returns null.
     */
    @Override
    public BigDecimal getBaseCost()
       { return null;
       }

    @Override
    public BigDecimal getBasePrice()
       { return bdLow;
       }

    @Override
    public String getBaseQuote()
       { return null;
       }

    /**
     * Book values reuse the Overageable column, the same fields returned by getOverageablePrice
     * and getOverageableCommission.
     */
    @Override
    public BigDecimal getBookComm()
       { return bdOverageableComm;
       }

    @Override
    public BigDecimal getBookPrice()
       { return bdOverageable;
       }

    /**
     * Quantity-based lookups return null rather than scaling the parsed values.
     */
    @Override
    public BigDecimal getCommission(BigDecimal bdQty) throws SQLException
       { return null;
       }

    /**
     * The level argument is ignored; every level gives the Low commission.
     */
    @Override
    public BigDecimal getCommissionAtLevel(int nLevel) throws SQLException
       { return bdLowComm;
       }

    @Override
    public BigDecimal getCost()
       { return null;
       }

    @Override
    public BigDecimal getCostAtLevel(int nLevel)
       { return null;
       }

    @Override
    public BigDecimal getCountOnHand(UserContext context) throws SQLException
       { return null;
       }

    /**
     * Description, fixture type and part number are the trimmed text of their elements.
     */
    @Override
    public String getDescription()
       { return strDescription;
       }

    @Override
    public String getLeadTime()
       { return null;
       }

    @Override
    public String getStock()
       { return null;
       }

    @Override
    public String getSKU()
       { return null;
       }

    @Override
    public Date getEffectiveEnd()
       { return null;
       }

    @Override
    public Date getItemEffectiveEnd()
       { return null;
       }

    @Override
    public Date getRequeryGrayDate()
       { return null;
       }

    @Override
    public Date getExceptionRequeryGrayDate()
       { return null;
       }

    @Override
    public BigDecimal getExceptionCommission()
       { return null;
       }

    @Override
    public BigDecimal getExceptionCost()
       { return null;
       }

    @Override
    public Date getExceptionEffectiveEnd()
       { return null;
       }

    @Override
    public BigDecimal getExceptionPrice()
       { return null;
       }

    @Override
    public BigDecimal getFinalOverageSplit() throws SQLException
       { return null;
       }

    @Override
    public int getLevelHint()
       { return nColHint;
       }

    @Override
    public int getOPriceLevel()
       { return nColHint;
       }

    @Override
    public int getQPriceLevel()
       { return nColHint;
       }

    @Override
    public String getMFGClassID()
       { return null;
       }

    @Override
    public BigDecimal getMFGCountOnHand(Connection cnctn) throws SQLException
       { return null;
       }

    @Override
    public String getMFGPart()
       { return null;
       }

    @Override
    public String getMFGQuote()
       { return null; 
       }

    @Override
    public String getMFGBrand()
       { return null;
       }

    @Override
    public String getMFGWarehouse()
       { return null;
       }

    /**
     * Returns the ID given to the constructor, not a value from the XML.
     */
    @Override
    public String getManufacturerID()
       { return strBrand;
       }

    @Override
    public BigDecimal getOCommission() throws SQLException
       { return null;
       }

    @Override
    public BigDecimal getOPrice()
       { return null;
       }

    @Override
    public BigDecimal getOPriceCost()
       { return null;
       }

    @Override
    public String getOPricingNotes()
       { return null;
       }

    @Override
    public String getOQuote()
       { return null;
       }

    @Override
    public BigDecimal getOverage(BigDecimal bdQuantity) throws SQLException
       { return null;
       }

    /**
     * Set only from an OverageSplit inside an Overageable element.
     */
    @Override
    public BigDecimal getOverageSplit()
       { return bdOverageSplit;
       }

    @Override
    public BigDecimal getOverageableCommission() throws SQLException
       { return bdOverageableComm;
       }

    @Override
    public BigDecimal getOverageablePrice()
       { return bdOverageable;
       }

    @Override
    public String getPartNumber()
       { return strPartNumber;
       }

    @Override
    public String getPartQuantity()
       { return null;
       }

    @Override
    public BigDecimal getPrice(BigDecimal bdQuantity) throws SQLException
       { return null;
       }

    /**
     * Ignores nLevel and returns the Low price for every level.
     */
    @Override
    public BigDecimal getPriceAtLevel(int nLevel)
       { return bdLow;
       }

    @Override
    public String getProgram()
       { return null;
       }

    @Override
    public BigDecimal getQCommission() throws SQLException
       { return null;
       }

    @Override
    public BigDecimal getQCost()
       { return null;
       }

    @Override
    public BigDecimal getQPrice()
       { return null;
       }

    @Override
    public String getQPricingNotes()
       { return null;
       }

    @Override
    public String getQQuote()
       { return null;
       }

    @Override
    public String getQuoteAtLevel(int nLevel)
       { return null;
       }

    @Override
    public BigDecimal getStandardCarton()
       { return null;
       }

    @Override
    public String getSubstitutionNotes()
       { return null;
       }

    @Override
    public String getType()
       { return strFixtureType;
       }

    @Override
    public String getUPC()
       { return null;
       }

    @Override
    public String getUnitQuantity()
       { return null;
       }

    @Override
    public BigDecimal getUnitWeight()
       { return null;
       }

    @Override
    public BigDecimal getWorkHourEstimate()
       { return null;
       }

    @Override
    public void hintQuoteLookup()
       { 
       }

    /**
     * Always false, so callers treat the parsed values as current.
     */
    @Override
    public boolean isOutOfDate(Connection conn)
       { return false;
       }

    /**
     * Discards the level, which keeps nColHint at 0.
     */
    @Override
    public void setLevelHint(int nLevel)
       { 
       }

    public String getAdderCodes()
       { return null;
       }

    public String getBuildAttributes()
       { return null;
       }

    public BigDecimal getBaseOverageSplit() throws SQLException 
       { return null;
       }

    @Override
    public BigDecimal getOverageSplitAtLevel(int i)
           throws SQLException
       { return null;
       }

    /**
     * All four level setters throw, so this part cannot be repriced in place; callers may only
     * read its values.
     */
    @Override
    public void setPriceAtLevel(int i, BigDecimal bd)
       { throw new UnsupportedOperationException("Not supported yet.");
       }

    @Override
    public void setCostAtLevel(int i, BigDecimal bd)
       { throw new UnsupportedOperationException("Not supported yet.");
       }

    @Override
    public void setCommissionAtLevel(int i, BigDecimal bd)
       { throw new UnsupportedOperationException("Not supported yet.");
       }

    @Override
    public void setOverageSplitAtLevel(int i, BigDecimal bd)
       { throw new UnsupportedOperationException("Not supported yet.");
       }

    /**
     * Also throws, so callers must not ask this part for a multiplier.
     */
    public BigDecimal getMultiplier()
       { throw new UnsupportedOperationException("Not supported yet.");
       }
   }
