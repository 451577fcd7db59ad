/*
 * Passes clicks on its view to the fragment's handleThirdClick.
 */
package DalveNix;

import android.view.View;

final class LibraryFragmentThirdClickListener implements View.OnClickListener {

	LibraryFragment fragment;
	public LibraryFragmentThirdClickListener(LibraryFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View paramView) {
		fragment.handleThirdClick(paramView);
	}
}
