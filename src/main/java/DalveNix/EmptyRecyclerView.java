package DalveNix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// RecyclerView that hides itself and reveals an "empty" view (typically a TextView w/ a description) when its adapter has no items
public class EmptyRecyclerView extends RecyclerView {
    View fEmptyView;

    public EmptyRecyclerView(Context theContext) {
        super(theContext);
    } // end constructor


    public EmptyRecyclerView(Context theContext, AttributeSet attrs) {
        super(theContext, attrs);
    } // end constructor


    public EmptyRecyclerView(Context theContext, AttributeSet theAttrSet, int theDefStyleAttr) {
        super(theContext, theAttrSet, theDefStyleAttr);
    } // end constructor

    // Add the observer:
    AdapterDataObserver fEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Item range inserts and removals are routed here as well, so they also toggle
            // visibility.
            Adapter<?> theAdapter = EmptyRecyclerView.this.getAdapter();
            // Without both an adapter and an empty view, visibility is left unchanged.
            if ((theAdapter != null) &&
                (fEmptyView != null)) {
                if (theAdapter.getItemCount() == 0) {
                    fEmptyView.setVisibility(View.VISIBLE);
                    EmptyRecyclerView.this.setVisibility(View.GONE);
                } else {
                    fEmptyView.setVisibility(View.GONE);
                    EmptyRecyclerView.this.setVisibility(View.VISIBLE);
                } // end if..else this recycler has no data at all to show
            } // end if there is an adapter and an empty view (thus we can make the appropriate adaptation)
        } // end onChanged

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        } // end onItemRangeInserted

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        } // end onItemRangeRemoved
    }; // end fEmptyObserver


    @Override
    public void setAdapter(Adapter theAdapter) {
        Adapter<?> theOldAdapter = getAdapter();
        if (theOldAdapter != null)
            theOldAdapter.unregisterAdapterDataObserver(fEmptyObserver);
        super.setAdapter(theAdapter);
        if (theAdapter != null)
            theAdapter.registerAdapterDataObserver(fEmptyObserver);
        // Runs once on attach so the right view shows before any data change. For a null adapter
        // it does nothing.
        fEmptyObserver.onChanged(); // always update state!
    } // end setAdapter


    /**
     * The empty view is consulted only inside onChanged, so set it before setAdapter or before the
     * next full change notification.
     */
    public void SetEmptyView(View theEmptyView) { fEmptyView = theEmptyView; }

} // end class
