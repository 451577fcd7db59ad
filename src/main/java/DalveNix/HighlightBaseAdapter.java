/*
 * Gives every highlight grid adapter one LayoutInflater, built in the constructor from
 * AppContext_2.GetUIContext, for subclasses to inflate their item views with.
 */
package DalveNix;

import AppContext.AppContext_2;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * Base of the highlight chooser's grid adapters. The inflater comes from the UI activity, so the
 * grid items it inflates pick up the activity's theme; the adapters may be built off the UI
 * thread, where no view is at hand to ask.
 */
public abstract class HighlightBaseAdapter extends BaseAdapter {
	LayoutInflater fInflater;

	public HighlightBaseAdapter() {
		fInflater = LayoutInflater.from(AppContext_2.GetUIContext());
	}
}
