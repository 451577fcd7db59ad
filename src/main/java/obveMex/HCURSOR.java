/*
 * Holds one private Object value; only the class itself can construct it.
 */
package obveMex;

final class HCURSOR
{
	private Object value;

	private HCURSOR() {}
}
