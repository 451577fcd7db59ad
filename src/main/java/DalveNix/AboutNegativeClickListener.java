/*
 * Routes clicks on the about dialog's negative button to the shared state, which switches modes or
 * refuses deletion.
 */
package DalveNix;

import android.view.View;

final class AboutNegativeClickListener implements View.OnClickListener {
	final LibraryAboutItemDialogState state;
	
	public AboutNegativeClickListener(LibraryAboutItemDialogState state) {
		this.state = state;
	}
	
	@Override
	public final void onClick(View v) {
		state.onNegativeClicked(v);
	}
}
