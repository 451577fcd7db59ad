/*
 * Holds one private int value; only the class itself can construct it.
 */
package obveMex;

final class ControlFocusPart
{
	private int value;

	private ControlFocusPart() {}
}
