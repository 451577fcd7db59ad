/*
 * Holds one private Object value; only the class itself can construct it.
 */
package obveMex;

final class HKL
{
	private Object value;

	private HKL() {}
}
