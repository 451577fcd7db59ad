/*
 * Private holder for one JsonObject reference, not constructible from outside.
 */
package zalviVan;

import RemObjects.Elements.RTL.JsonObject;

final class TJsonObject {
    private JsonObject value;

    private TJsonObject() {}
}
