/* Stand-in for the host utility library norian: small JSON object wrapper over org.json. */
package norian.json;

import org.json.JSONObject;

public class JObject
{
    private final JSONObject json;

    public JObject()
    {
        json = new JSONObject();
    }

    public JObject(String strJSON)
    {
        json = new JSONObject(strJSON);
    }

    public void set(String strKey, String strValue)
    {
        json.put(strKey, strValue);
    }

    public String getStringForKey(String strKey)
    {
        Object value = json.opt(strKey);
        return (value == null || value == JSONObject.NULL) ? null : value.toString();
    }

    @Override
    public String toString()
    {
        return json.toString();
    }
}
