/*
 * Forwards the about dialog's show event to its shared state, so the state can reach the dialog's
 * buttons once they exist.
 */
package DalveNix;

import android.content.DialogInterface;

final class AboutDialogShowListener implements android.content.DialogInterface.OnShowListener {
	final LibraryAboutItemDialogState state;
	
	public AboutDialogShowListener(LibraryAboutItemDialogState state) {
		this.state = state;
	}
	
	@Override
	public final void onShow(DialogInterface theDialog) {
		state.onDialogShown(theDialog);
	}
}
