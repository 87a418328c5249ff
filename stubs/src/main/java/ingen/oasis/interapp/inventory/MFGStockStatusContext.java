/*
 * Stand-in for the host program's stock status request: the user context and the parts asked for.
 */
package ingen.oasis.interapp.inventory;

import ixraren.chs.UserContext;

import java.util.ArrayList;

public class MFGStockStatusContext {
    UserContext context;
    ArrayList<MFGStockStatusContext_Request> alRequest = new ArrayList<MFGStockStatusContext_Request>();

    public MFGStockStatusContext(UserContext context) {
        this.context = context;
    }

    public UserContext getContext() {
        return context;
    }

    public ArrayList<MFGStockStatusContext_Request> getRequests() {
        return alRequest;
    }
}
