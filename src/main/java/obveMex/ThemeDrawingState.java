/*
 * Holds one private int value; only the class itself can construct it.
 */
package obveMex;

final class ThemeDrawingState
{
	private int value;

	private ThemeDrawingState() {}
}
