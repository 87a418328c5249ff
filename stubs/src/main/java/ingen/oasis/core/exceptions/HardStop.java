/*
 * Stand-in for the host program's exception for a condition the user must fix.
 */
package ingen.oasis.core.exceptions;

public class HardStop extends Exception {
    public HardStop(String strMessage) {
        super(strMessage);
    }
}
