// Stand-in for the RemObjects Elements RTL (not served by any registry): a JSON array.
package RemObjects.Elements.RTL;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Items are counted from 0. */
public class JsonArray extends JsonNode {
    private final ArrayList<JsonNode> fItems = new ArrayList<JsonNode>();

    public JsonArray() {
    }

    /** Reads text holding one JSON array; any other text throws. */
    public static JsonArray Load(String text) {
        try {
            return fromOrgJson(new JSONArray(text));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public void Add(JsonNode value) {
        fItems.add(value);
    }

    /** A plain string goes in as a string value. */
    public void Add(String value) {
        fItems.add(new JsonStringValue(value));
    }

    public int getCount() {
        return fItems.size();
    }

    public JsonNode getItem(int index) {
        return fItems.get(index);
    }

    public String ToJson() {
        try {
            return toOrgJson().toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    @Override
    Object toOrgJson() throws JSONException {
        JSONArray result = new JSONArray();
        for (JsonNode item : fItems) {
            result.put(item == null ? JSONObject.NULL : item.toOrgJson());
        }
        return result;
    }

    static JsonArray fromOrgJson(JSONArray value) throws JSONException {
        JsonArray result = new JsonArray();
        for (int i = 0; i < value.length(); i++) {
            result.Add(JsonNode.fromOrgJson(value.get(i)));
        }
        return result;
    }
}
