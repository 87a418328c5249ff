/*
 * Stand-in for the host program's generic specialization hook.
 */
package ixraren.chs.specialization;

public abstract class Specialization {
    public abstract void register();
}
