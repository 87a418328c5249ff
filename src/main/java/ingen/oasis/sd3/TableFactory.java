/*
 * Chooses a table reader for a downloaded file. The type comes from the file node's "type"
 * attribute or, failing that, from the file's extension, and is mapped case-insensitively to a CSV
 * or XLS reader. setFactory lets another instance replace the shared one returned by getInstance.
 */
package ingen.oasis.sd3;

import ingen.oasis.sd3.table.CSV;
import ingen.oasis.sd3.table.XLS;

import java.io.File;

import norian.io.FileName;
import norian.xml.doc.IXMLNode;

public class TableFactory
{
    static TableFactory one;
    
        
    public static void setFactory(TableFactory factory) {
        one = factory;
    }
    
    public static TableFactory getInstance() {
        if (one == null) {
            one = new TableFactory();
        }
        return one;
    }
    
    /**
     * Returns null when file is null or its type is not recognised; sc is not read here.
     */
    public ITable getTable(ServerConfiguration sc, IXMLNode nodeFile, File file) throws Exception {
        ITable table = null;
        
        if (file != null) { 
            String strType = nodeFile.getAttributeValue("type");
            if (strType == null) {
                // Without a type attribute, the extension of the file path decides the reader.
                strType = FileName.getExtension(file.getAbsolutePath());
            }

            // Dispatches through getInstance(), so a factory installed with setFactory does the
            // type lookup even when this method runs on another instance.
            table = getInstance().getTableByType(strType, file);
        }
        
        return table;
    }
    
    public ITable getTableByType(String strType, File file) throws Exception {
        ITable table = null;
        
        if (strType != null) {
            // Lowercasing lets "CSV" or "Xlsx" match; both "xls" and "xlsx" get the XLS reader.
            strType = strType.toLowerCase();
            if (strType.equals("csv")) {
                table = new CSV(file);
            }
            if (strType.equals("xls") || strType.equals("xlsx")) {
                table = new XLS(file);
            }
        }
        
        return table;
    }
}
