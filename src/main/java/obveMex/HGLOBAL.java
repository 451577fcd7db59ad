/*
 * Holds one private Object value; only the class itself can construct it.
 */
package obveMex;

final class HGLOBAL
{
	private Object value;

	private HGLOBAL() {}
}
