/*
 * Holds one private Object value; only the class itself can construct it.
 */
package obveMex;

final class HKEY
{
	private Object value;

	private HKEY() {}
}
