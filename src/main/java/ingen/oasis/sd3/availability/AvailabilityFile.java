/*
 * Loads part availability for one manufacturer into memory. The constructor resolves the server
 * configuration for the user's assigned territory. If availability is active, it downloads each
 * "file" entry under the availability node, reads its rows as a table and records each part number
 * with its quantity. getAvailability then answers lookups from that map.
 */
package ingen.oasis.sd3.availability;

import ingen.oasis.sd3.FileDownloader;
import ingen.oasis.sd3.ITable;
import ingen.oasis.sd3.PairedFile;
import ingen.oasis.sd3.ServerConfiguration;
import ingen.oasis.sd3.ServerConfiguration_Factory;
import ingen.oasis.sd3.TableFactory;

import ixraren.chs.UserContext;

import java.io.File;
import java.util.HashMap;

import norian.util.NString;
import norian.xml.doc.IXMLNode;

public class AvailabilityFile {
    /**
     * Null when the manufacturer is unknown or no configuration file was found; in that case the
     * map stays empty.
     */
    ServerConfiguration sc;
    
    /**
     * Maps part number to available quantity and holds only positive quantities.
     */
    HashMap<String, Integer> hItems;
    
    public AvailabilityFile(UserContext context, String strManufacturerID) throws Exception {
        hItems = new HashMap<String, Integer>();
        
        sc = ServerConfiguration_Factory.getInstance().getServerConfiguration(context, context.getAssignedTerritoryID(), strManufacturerID);
        if (sc != null && sc.isAvailabilityActive()) {
            for (IXMLNode node : sc.getAvailability().getChildren()) {
                if (NString.equals(node.getNodeName(), "file")) {
                    FileDownloader fd = new FileDownloader(sc);
                    
                    for (PairedFile pf : fd.getFiles(node)) {
                        File file = pf.getFile();

                        if (file != null) {
                            processFile(node, file);
                            // Cleanup runs only after processFile has read the file.
                            pf.cleanup();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Each row's values are read through the children of the file node's "map" element, matched by
     * name ignoring case; "hasheaders" must be exactly "Y" to mark a header row.
     */
    void processFile(IXMLNode nodeFile, File file) throws Exception {
        ITable table = TableFactory.getInstance().getTable(sc, nodeFile, file);
        if (table != null) {
            table.setHasHeaders(NString.equals(nodeFile.getAttributeValue("hasheaders"), "Y"));
            
            IXMLNode nodeMap = nodeFile.getNodeAtPath("map");
             
            while (table.next()) {
                String strPartNumber = null;
                int nAvailable = 0;
                
                // If the map lists the same name twice, the later child's value wins.
                for (IXMLNode node : nodeMap.getChildren()) {
                    String strName = node.getNodeName();
                    if (strName != null) {
                        if (strName.equalsIgnoreCase("partnumber")) {
                            strPartNumber = table.getStringValue(node);
                        }
                        else if (strName.equalsIgnoreCase("available")) {
                            nAvailable = table.getIntValue(node);
                        }
                    }
                }
                
                // Rows with no part number or a quantity of zero or less are dropped. A later row
                // for the same part overwrites an earlier one: rows (A,5) then (A,3) leave 3, but
                // (A,5) then (A,0) keep 5.
                if (strPartNumber != null && nAvailable > 0) {
                    hItems.put(strPartNumber, nAvailable);
                }
            }
        }
    }
    
    /**
     * Parts missing from the map report 0, the same as parts with no stock.
     */
    public int getAvailability(String strPartNumber) {
        Integer nAvailable = hItems.get(strPartNumber);
        if (nAvailable == null) {
            return 0;
        }
        
        return(nAvailable);
    }
}
