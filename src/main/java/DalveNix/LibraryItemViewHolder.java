/*
 * Holds typed references to the subviews of one library list row, so an adapter can fill a row
 * without searching its layout again. The constructor looks each id up once in the row's view; a
 * view that is missing or of another type leaves its field null, so code using these fields must
 * allow for null.
 */
package DalveNix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class LibraryItemViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout fContainerView;
    public ImageView fGraphicView;
    public TextView fTitleView;
    public TextView fSnippetView;
    public ImageView fDraggerView;

    public LibraryItemViewHolder(View itemView) {
        super(itemView);
        View containerView = itemView.findViewById(com.braveria.lsb.R.id.containerView);
        // The instanceof test turns a view of the wrong type into null rather than a
        // ClassCastException; each lookup below follows the same pattern.
        fContainerView = ((containerView instanceof ConstraintLayout ? ((ConstraintLayout)(containerView)) : null));
        View graphicView = itemView.findViewById(com.braveria.lsb.R.id.library_item_graphic);
        fGraphicView = ((graphicView instanceof ImageView ? ((ImageView)(graphicView)) : null));
        View titleView = itemView.findViewById(com.braveria.lsb.R.id.library_item_title);
        fTitleView = ((titleView instanceof TextView ? ((TextView)(titleView)) : null));
        View snippetView = itemView.findViewById(com.braveria.lsb.R.id.library_item_desc);
        fSnippetView = ((snippetView instanceof TextView ? ((TextView)(snippetView)) : null));
        View draggerView = itemView.findViewById(com.braveria.lsb.R.id.library_item_dragger);
        fDraggerView = ((draggerView instanceof ImageView ? ((ImageView)(draggerView)) : null));

    }
}
