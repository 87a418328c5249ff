/*
 * Stand-in for the host program's o2o party factory.
 */
package ingen.oasis.o2o;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_DISTRIBUTORS;

public interface IPartyFactory {
    public IParty getManufacturer(UserContext context, String strManufacturerID);
    public IParty getPartyBillTo(CHSC_DISTRIBUTORS dist);
    public IParty getPartyShipTo(CHSC_DISTRIBUTORS dist);
    public IParty getPartySoldTo(CHSC_DISTRIBUTORS dist);
    public IParty getParty();
}
