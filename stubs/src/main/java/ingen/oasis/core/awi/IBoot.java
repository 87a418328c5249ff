/*
 * Stand-in for the host program's plug-in boot hook.
 */
package ingen.oasis.core.awi;

public interface IBoot {
    public void registerFeatures(IBootSequence bs);
}
