/*
 * Holds one private Object value; only the class itself can construct it.
 */
package obveMex;

final class HandleWin
{
	private Object value;

	private HandleWin() {}
}
