/*
 * Holds one private Object value; only the class itself can construct it.
 */
package obveMex;

final class HINSTANCE
{
	private Object value;

	private HINSTANCE() {}
}
