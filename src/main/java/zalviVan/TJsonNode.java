/*
 * Private holder for one JsonNode reference, not constructible from outside.
 */
package zalviVan;

import RemObjects.Elements.RTL.JsonNode;

final class TJsonNode {
    private JsonNode value;

    private TJsonNode() {}
}
