/*
 * Holds one private ACTypeface value; only the class itself can construct it.
 */
package obveMex;

final class AcFont
{
	private ACTypeface value;

	private AcFont() {}
}
