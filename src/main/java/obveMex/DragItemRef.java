/*
 * Holds one private Object value; only the class itself can construct it.
 */
package obveMex;

final class DragItemRef
{
	private Object value;

	private DragItemRef() {}
}
