/*
 * Stand-in for the host program's supervisor registry: register runs the supervisor's register,
 * where it adds its features, and keeps it for the host to ask.
 */
package ixraren.chs.supervisor;

import java.awt.Component;
import java.util.ArrayList;

public abstract class Specialization {
    static ArrayList<Specialization> alRegistered = new ArrayList<Specialization>();

    ArrayList<Object> alFeature = new ArrayList<Object>();

    public static void register(Specialization spec) {
        alRegistered.add(spec);
        spec.register();
    }

    public static ArrayList<Specialization> getRegistered() {
        return alRegistered;
    }

    public abstract void register();

    public abstract String getName();

    public abstract String getReleaseTag();

    public abstract void configure(Component cmp, CHSC_MANUFACTURERS mfg);

    /** Called by the feature registries' add. */
    public void addFeature(Object feature) {
        alFeature.add(feature);
    }

    public ArrayList<Object> getFeatures() {
        return alFeature;
    }

    public <T> T getFeature(Class<T> type) {
        for (Object feature : alFeature) {
            if (type.isInstance(feature)) {
                return type.cast(feature);
            }
        }
        return null;
    }
}
