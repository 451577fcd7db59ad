/*
 * Private holder for one JsonStringValue reference, not constructible from outside.
 */
package zalviVan;

import RemObjects.Elements.RTL.JsonStringValue;

final class TJsonStringValue {
    private JsonStringValue value;

    private TJsonStringValue() {}
}
