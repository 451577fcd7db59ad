/*
 * Holds one private long value; only the class itself can construct it.
 */
package obveMex;

final class LPARAM
{
	private long value;

	private LPARAM() {}
}
