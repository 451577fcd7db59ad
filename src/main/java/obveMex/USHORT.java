/*
 * Holds one private short value; only the class itself can construct it.
 */
package obveMex;

final class USHORT
{
	private short value;

	private USHORT() {}
}
