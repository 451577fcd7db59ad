package DalveNix;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag callback for library rows. Long-press drag and swipe are both off, so a drag only starts
 * when code asks for one, and every accepted move is passed to fListener.
 */
public class LibraryItemTouchHelper extends ItemTouchHelper.Callback {

    ItemTouchListener fListener;

    public LibraryItemTouchHelper(ItemTouchListener pListener) {
        fListener = pListener;
    }

    // Dragging is not started by a long press on a RecyclerView item
    public boolean isLongPressDragEnabled() {
        return false;
    }

    // Swiping a RecyclerView item is disabled
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    // Set the directions that will initiate drag/drop and swipe actions
    @Override
    public int getMovementFlags(RecyclerView theRecyclerView, RecyclerView.ViewHolder holder) {
        // Swipe directions are declared, but isItemViewSwipeEnabled returns false and onSwiped
        // does nothing, so users can only drag vertically.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView rv, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        // Auto-scroll speed is a fixed 10 px per call in the direction the item is out of bounds,
        // however far or long. For example, -37 gives -10 and 0 gives no scroll.
        return ((int)(Math.signum(viewSizeOutOfBounds) * 10));
    }

    // Called when drag moves
    @Override
    public boolean onMove(RecyclerView theRecyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows can only swap with rows of the same view type. Returning false leaves the list
        // unchanged.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Positions are passed as (from, to). Returning true tells ItemTouchHelper the move
        // happened, so the listener has to move the data and notify the adapter.
        fListener.OnItemMove(source.getAdapterPosition(), target.getAdapterPosition());

        return true;
    }

    // Called when an item is swiped
    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
    }

    // Handle actions to take during the animation
    @Override
    public void onChildDraw(Canvas c, RecyclerView theRecyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, theRecyclerView, holder, dX, dY, actionState, isCurrentlyActive);
    }

    // Called when an item starts being  dragged or swiped
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        super.onSelectedChanged(holder, actionState);
    }

    // Called when an item is released or moved to restore its original state
    @Override
    public void clearView (RecyclerView theRecyclerView, RecyclerView.ViewHolder holder) {
        super.clearView(theRecyclerView, holder);
    }
}
