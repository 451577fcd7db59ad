/*
 * Holds one private int value; only the class itself can construct it.
 */
package obveMex;

final class WPARAM
{
	private int value;

	private WPARAM() {}
}
