/*
 * Answers stock status requests from the availability files. Each manufacturer named in the
 * requests gets one AvailabilityFile, built on first use and reused for later requests in the same
 * call. Any part with a positive quantity gets a warehouse count added to its request.
 */
package ingen.oasis.sd3.availability;

import ingen.oasis.interapp.inventory.MFGStockStatusContext;
import ingen.oasis.interapp.inventory.MFGStockStatusContext_Request;
import ingen.oasis.interapp.inventory.Specialization;

import ixraren.chs.UserContext;

import java.util.HashMap;

public class Specialization_StockStatus extends Specialization {
    /**
     * Reports support for every manufacturer without checking its configuration.
     */
    public boolean hasStockStatus(UserContext context, String strManufacturerID) throws Exception {
        return true;
    }

    public boolean processRequest(MFGStockStatusContext mssc) throws Exception {
        boolean bFound = false;
        
        UserContext context = mssc.getContext();
        
        // This cache lasts only for one call, so every processRequest downloads the files again.
        HashMap<String, AvailabilityFile> hAF = new HashMap<String, AvailabilityFile>();
        
        for (MFGStockStatusContext_Request r : mssc.getRequests()) { 
            AvailabilityFile af = hAF.get(r.getManufacturerID());
            if (af == null) {
                af = new AvailabilityFile(context, r.getManufacturerID());
                hAF.put(r.getManufacturerID(), af);
            }

            // Counts go under the fixed name "Warehouse"; the result is true if at least one
            // request received a count.
            int nAvailable = af.getAvailability(r.getPartNumber());
            if (nAvailable > 0) {
                r.addWarehouseCount("Warehouse", true, nAvailable);
                bFound = true;
            }
        }
        
        return(bFound);
    }
}
