/*
 * Stand-in for the host program's o2o document contract.
 */
package ingen.oasis.o2o;

public interface IDocument {
}
