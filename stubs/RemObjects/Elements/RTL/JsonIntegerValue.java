// Stand-in for the RemObjects Elements RTL (not served by any registry): a JSON whole number.
package RemObjects.Elements.RTL;

public class JsonIntegerValue extends JsonNode {
    private final long fValue;

    public JsonIntegerValue(long value) {
        fValue = value;
    }

    /** The conversion Elements applies where a number stands for a JSON value. */
    public static JsonIntegerValue op_Implicit(long value) {
        return new JsonIntegerValue(value);
    }

    @Override
    public long getIntegerValue() {
        return fValue;
    }

    @Override
    Object toOrgJson() {
        return fValue;
    }
}
