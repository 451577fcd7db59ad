/*
 * Passes clicks on its view to the fragment's handleFirstClick.
 */
package DalveNix;

import android.view.View;

final class LibraryFragmentFirstClickListener implements View.OnClickListener {

	LibraryFragment fragment;
	public LibraryFragmentFirstClickListener(LibraryFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View paramView) {
		fragment.handleFirstClick(paramView);
	}
}
