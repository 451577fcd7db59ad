/*
 * Passes clicks on its view to the fragment's handleSecondClick.
 */
package DalveNix;

import android.view.View;

final class LibraryFragmentSecondClickListener implements View.OnClickListener {

	LibraryFragment fragment;
	public LibraryFragmentSecondClickListener(LibraryFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View paramView) {
		fragment.handleSecondClick(paramView);
	}
}
