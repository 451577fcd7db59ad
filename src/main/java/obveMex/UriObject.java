/*
 * Holds one private URI value; only the class itself can construct it.
 */
package obveMex;

import java.net.URI;

final class UriObject
{
	private URI value;

	private UriObject() {}
}
