// Stand-in for the RemObjects Elements RTL (not served by any registry): a JSON string.
package RemObjects.Elements.RTL;

public class JsonStringValue extends JsonNode {
    private final String fValue;

    public JsonStringValue(String value) {
        fValue = value;
    }

    @Override
    public String getStringValue() {
        return fValue;
    }

    @Override
    Object toOrgJson() {
        return fValue == null ? org.json.JSONObject.NULL : fValue;
    }
}
