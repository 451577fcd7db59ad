/*
 * Callback contract for starting a drag on a library row.
 */
package DalveNix;

public interface OnStartDragListener {
    void OnStartDrag(LibraryItemViewHolder holder);
}
