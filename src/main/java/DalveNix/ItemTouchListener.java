/*
 * Callback for moving an item from one position to another, returning a boolean.
 */
package DalveNix;

public interface ItemTouchListener {
	boolean OnItemMove(int fromPosition, int toPosition);
}
