/*
 * Routes clicks on the about dialog's positive button to the shared state, which either deletes
 * the module or closes.
 */
package DalveNix;

import android.view.View;

final class AboutPositiveClickListener implements View.OnClickListener {
	final LibraryAboutItemDialogState state;
	
	public AboutPositiveClickListener(LibraryAboutItemDialogState state) {
		this.state = state;
	}
	
	@Override
	public final void onClick(View v) {
		state.onPositiveClicked(v);
	}
}
