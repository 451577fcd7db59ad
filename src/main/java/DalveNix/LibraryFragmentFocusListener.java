/*
 * Passes every focus gain or loss, with the view and the new state, to the fragment's
 * handleFocusChange.
 */
package DalveNix;

import android.view.View;

final class LibraryFragmentFocusListener implements View.OnFocusChangeListener {

	LibraryFragment fragment;
	public LibraryFragmentFocusListener(LibraryFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public final void onFocusChange(View paramView, boolean paramBoolean) {
		fragment.handleFocusChange(paramView,paramBoolean);
	}
}
