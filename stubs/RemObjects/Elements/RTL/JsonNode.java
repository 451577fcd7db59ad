// Stand-in for the RemObjects Elements RTL (not served by any registry): a JSON value, parsed and written through org.json.
package RemObjects.Elements.RTL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One JSON value. Each kind answers only its own accessor; the others throw. */
public abstract class JsonNode {
    public long getIntegerValue() {
        throw new IllegalStateException(getClass().getSimpleName() + " holds no integer");
    }

    public double getFloatValue() {
        throw new IllegalStateException(getClass().getSimpleName() + " holds no float");
    }

    public String getStringValue() {
        throw new IllegalStateException(getClass().getSimpleName() + " holds no string");
    }

    /** This value as org.json writes it. */
    abstract Object toOrgJson() throws JSONException;

    /** The node for a value org.json has read; true, false and null have no node here and come back null. */
    static JsonNode fromOrgJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return JsonObject.fromOrgJson((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return JsonArray.fromOrgJson((JSONArray) value);
        }
        if (value instanceof String) {
            return new JsonStringValue((String) value);
        }
        if (value instanceof Integer || value instanceof Long) {
            return new JsonIntegerValue(((Number) value).longValue());
        }
        if (value instanceof Number) {
            return new JsonFloatValue(((Number) value).doubleValue());
        }
        // Booleans and JSON null come back as null in this stub, unlike the Elements RTL, which
        // has its own boolean and null node classes for them.
        return null;
    }
}
