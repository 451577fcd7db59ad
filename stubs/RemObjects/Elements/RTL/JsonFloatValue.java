// Stand-in for the RemObjects Elements RTL (not served by any registry): a JSON fractional number.
package RemObjects.Elements.RTL;

public class JsonFloatValue extends JsonNode {
    private final double fValue;

    public JsonFloatValue(double value) {
        fValue = value;
    }

    @Override
    public double getFloatValue() {
        return fValue;
    }

    @Override
    Object toOrgJson() {
        return fValue;
    }
}
