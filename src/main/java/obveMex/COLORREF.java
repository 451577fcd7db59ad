/*
 * Holds one private int value; only the class itself can construct it.
 */
package obveMex;

final class COLORREF
{
	private int value;

	private COLORREF() {}
}
