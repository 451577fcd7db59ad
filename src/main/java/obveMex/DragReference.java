/*
 * Holds one private Object value; only the class itself can construct it.
 */
package obveMex;

final class DragReference
{
	private Object value;

	private DragReference() {}
}
