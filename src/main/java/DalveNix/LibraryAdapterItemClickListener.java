/*
 * Forwards a row's click to its LibraryAdapterBinder's onItemClick.
 */
package DalveNix;

import android.view.View;

final class LibraryAdapterItemClickListener implements View.OnClickListener {

	LibraryAdapterBinder binder;
	public LibraryAdapterItemClickListener(LibraryAdapterBinder binder) {
		super();
		this.binder = binder;
	}
	@Override
	public final void onClick(View paramView) {
		binder.onItemClick(paramView);
	}


}
