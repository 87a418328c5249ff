/*
 * Stand-in for the host program's o2o party (bill-to, ship-to, sold-to or sender).
 */
package ingen.oasis.o2o;

public interface IParty {
    public void setAccount(String strAccount);

    public void setName(String strName);
}
