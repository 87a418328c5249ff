/*
 * Stand-in for the host program's message list that the order routines fill.
 */
package ingen.oasis.o2o;

import java.util.ArrayList;

public class Messages {
    ArrayList<String> alError = new ArrayList<String>();

    public boolean hasErrors() {
        return !alError.isEmpty();
    }

    public void addErrorMessage(String strMessage) {
        alError.add(strMessage);
    }

    public String toString() {
        return String.join("\n", alError);
    }
}
