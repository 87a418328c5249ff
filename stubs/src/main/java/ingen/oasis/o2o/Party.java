/*
 * Stand-in for the host program's o2o party.
 */
package ingen.oasis.o2o;

public class Party extends O2OElement implements IParty {
    public Party() { super("Party"); }

    public void setAccount(String strAccount) { set("Account", strAccount); }
    public void setName(String strName) { set("Name", strName); }
}
