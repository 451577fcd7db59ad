/*
 * Private holder for one JsonIntegerValue reference, not constructible from outside.
 */
package zalviVan;

import RemObjects.Elements.RTL.JsonIntegerValue;

final class TJsonIntegerValue {
    private JsonIntegerValue value;

    private TJsonIntegerValue() {}
}
