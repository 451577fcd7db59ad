/*
 * Uninstantiable type that only holds a DOM NodeList field as an alias.
 */
package jalreTor;

import org.w3c.dom.NodeList;

final class TDOMNodeList {

	private NodeList $Alias;

	private TDOMNodeList() {
	}
}
