/*
 * Stand-in for the host program's configurator transaction contract: a configuration in progress
 * whose state the host saves and whose parts it asks for later.
 */
package ingen.oasis.interapp.plu;

import norian.json.JObject;

public interface IConfiguratorTransaction {
    public String getURL();

    public JObject getStateJSON();

    public Part[] getConfiguredPart();
}
