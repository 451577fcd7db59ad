// Stand-in for the RemObjects Elements RTL (not served by any registry): a JSON object.
package RemObjects.Elements.RTL;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** Keys keep the order they were added or read in. */
public class JsonObject extends JsonNode {
    private final LinkedHashMap<String, JsonNode> fItems = new LinkedHashMap<String, JsonNode>();

    public JsonObject() {
    }

    /** Reads text holding one JSON object; any other text throws. */
    public static JsonObject Load(String text) {
        try {
            return fromOrgJson(new JSONObject(text));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** Adds the value under key, replacing one already there. */
    public void Add(String key, JsonNode value) {
        fItems.put(key, value);
    }

    public Iterable<String> getKeys() {
        return fItems.keySet();
    }

    public JsonNode getItem(String key) {
        return fItems.get(key);
    }

    @Override
    Object toOrgJson() throws JSONException {
        JSONObject result = new JSONObject();
        for (String key : fItems.keySet()) {
            JsonNode item = fItems.get(key);
            result.put(key, item == null ? JSONObject.NULL : item.toOrgJson());
        }
        return result;
    }

    static JsonObject fromOrgJson(JSONObject value) throws JSONException {
        JsonObject result = new JsonObject();
        Iterator<String> keys = value.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.Add(key, JsonNode.fromOrgJson(value.get(key)));
        }
        return result;
    }
}
