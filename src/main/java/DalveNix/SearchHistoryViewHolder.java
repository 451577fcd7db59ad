/*
 * Holds the four views of one search history row. They are looked up by id once, when the holder
 * is created, so the adapter can bind them without searching again.
 */
package DalveNix;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braveria.lsb.R;

public class SearchHistoryViewHolder extends RecyclerView.ViewHolder
{
	///////////////////////////////////////////////////
	// Public
	public ConstraintLayout fContainer;
	public TextView fSearchView;
	public TextView fOptionsView;
	public ConstraintLayout fDeleteBtn;

	///////////////////////////////////////////////////
	// Constructor

	public SearchHistoryViewHolder(View theView)
	{
		super(theView);
		// A lookup yields null when the id is absent or the view has another type, because
		// instanceof is false for null. Code using these fields must allow for null.
		fContainer = (theView.findViewById(R.id.search_history_item_row) instanceof ConstraintLayout) ? (ConstraintLayout)(theView.findViewById(R.id.search_history_item_row)) : null;
		fSearchView = (theView.findViewById(R.id.search_history_item_search) instanceof TextView) ? (TextView)(theView.findViewById(R.id.search_history_item_search)) : null;
		fOptionsView = (theView.findViewById(R.id.search_history_item_options) instanceof TextView) ? (TextView)(theView.findViewById(R.id.search_history_item_options)) : null;
		fDeleteBtn = (theView.findViewById(R.id.search_history_item_delete) instanceof ConstraintLayout) ? (ConstraintLayout)(theView.findViewById(R.id.search_history_item_delete)) : null;
	}
}
