/*
 * Private holder for one JsonArray reference, not constructible from outside.
 */
package zalviVan;

import RemObjects.Elements.RTL.JsonArray;

final class TJsonArray {
    private JsonArray value;

    private TJsonArray() {}
}
