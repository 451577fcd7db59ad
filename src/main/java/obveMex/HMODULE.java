/*
 * Holds one private Object value; only the class itself can construct it.
 */
package obveMex;

final class HMODULE
{
	private Object value;

	private HMODULE() {}
}
