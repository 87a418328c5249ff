/*
 * Stand-in for the host program's data transfer envelope: a document and the text queued with it.
 */
package ixraren.chs.datatransfer;

import ingen.oasis.o2o.IDocument;

import java.util.Objects;

public abstract class Envelope {
    IDocument doc;
    String strText;

    Envelope(IDocument doc, String strText) {
        this.doc = doc;
        this.strText = strText;
    }

    public IDocument getDocument() {
        return doc;
    }

    public String getText() {
        return strText;
    }

    public boolean equals(Object o) {
        return o instanceof Envelope && ((Envelope) o).doc == doc && Objects.equals(((Envelope) o).strText, strText);
    }

    public int hashCode() {
        return System.identityHashCode(doc);
    }
}
