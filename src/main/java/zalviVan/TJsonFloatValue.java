/*
 * Private holder for one JsonFloatValue reference, not constructible from outside.
 */
package zalviVan;

import RemObjects.Elements.RTL.JsonFloatValue;

final class TJsonFloatValue {
    private JsonFloatValue value;

    private TJsonFloatValue() {}
}
