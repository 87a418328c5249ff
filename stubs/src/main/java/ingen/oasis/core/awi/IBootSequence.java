/*
 * Stand-in for the host program's boot sequence, handed to each plug-in's boot hook.
 */
package ingen.oasis.core.awi;

public interface IBootSequence {
}
