/*
 * Uninstantiable type that only holds a DOM Node field as an alias.
 */
package jalreTor;

import org.w3c.dom.Node;

final class TDOMNode {

	private Node $Alias;

	private TDOMNode() {
	}
}
