/*
 * Holds one private char value; only the class itself can construct it.
 */
package obveMex;

final class WCHAR
{
	private char value;

	private WCHAR() {}
}
