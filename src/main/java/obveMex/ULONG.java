/*
 * Holds one private long value; only the class itself can construct it.
 */
package obveMex;

final class ULONG
{
	private long value;

	private ULONG() {}
}
