package DalveNix;

import android.view.View;

/**
 * Forwards long clicks; they count as consumed when onItemLongClick shows a dialog.
 */
final class LibraryAdapterItemLongClickListener implements View.OnLongClickListener  {

	LibraryAdapterBinder binder;
	public LibraryAdapterItemLongClickListener(LibraryAdapterBinder binder) {
		super();
		this.binder = binder;
	}

	@Override
	public final boolean onLongClick(View paramView) {
		return binder.onItemLongClick(paramView);
	}
}
