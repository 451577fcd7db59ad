/*
 * Uninstantiable type that only holds a DOM Document field as an alias.
 */
package jalreTor;

import org.w3c.dom.Document;

final class TXMLDocument {

	private Document $Alias;

	private TXMLDocument() {
	}
}
