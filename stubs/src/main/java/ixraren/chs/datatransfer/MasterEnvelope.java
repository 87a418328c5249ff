/*
 * Stand-in for the host program's master envelope: the transactions queued for the user, each
 * distinct document and text once.
 */
package ixraren.chs.datatransfer;

import java.util.ArrayList;

public class MasterEnvelope {
    ArrayList<Envelope> alTransaction = new ArrayList<Envelope>();

    public void addTransactionNoDuplicate(Envelope env) {
        if (!alTransaction.contains(env)) {
            alTransaction.add(env);
        }
    }

    public ArrayList<Envelope> getTransactions() {
        return alTransaction;
    }
}
