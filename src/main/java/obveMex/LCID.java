/*
 * Holds one private int value; only the class itself can construct it.
 */
package obveMex;

final class LCID
{
	private int value;

	private LCID() {}
}
