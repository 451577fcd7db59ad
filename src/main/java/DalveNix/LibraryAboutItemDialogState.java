/*
 * Holds the data that the about dialog's listeners share: the owning fragment, the displayed name
 * and the two buttons. Once the dialog is shown, it restyles the buttons and installs its own
 * click listeners. A negative click flips the owner between info mode (Delete and OK) and confirm
 * mode (Back and Delete). A positive click in confirm mode deletes the module and reports it; in
 * info mode it only closes the dialog.
 */
package DalveNix;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import com.braveria.lsb.R;
import androidx.core.content.ContextCompat;

final class LibraryAboutItemDialogState {
	public LibraryAboutItemDialog owner;
	/**
	 * Set by onCreateDialog and used in both the confirmation text and the deleted message.
	 */
	public String versionName;
	public Button negativeButton;
	public Button positiveButton;
	
	public void onDialogShown(DialogInterface theDialog) {
		negativeButton = ((AlertDialog)theDialog).getButton(DialogInterface.BUTTON_NEGATIVE);
		positiveButton = ((AlertDialog)theDialog).getButton(DialogInterface.BUTTON_POSITIVE);
		// The Delete color reflects fCanDeleteModule at show time: red when allowed, grey when
		// blocked.
		if (owner.fCanDeleteModule) {
			negativeButton.setTextColor(ContextCompat.getColor(owner.fTheLibraryFragment.getActivity(), R.color.color_red));
		} else {
			negativeButton.setTextColor(Color.GRAY);
		}
		positiveButton.setTextColor(Color.BLACK);
		//clear the default highlightable look of these buttons
		negativeButton.setBackground(null);
		positiveButton.setBackground(null);
		
		//turn on our listener
		negativeButton.setOnClickListener(new AboutNegativeClickListener(this));
		positiveButton.setOnClickListener(new AboutPositiveClickListener(this));
	}
	
	/**
	 * The negative button toggles between modes. From info mode it shows the confirmation text,
	 * relabels the buttons to Back and Delete, and sets fIsConfirmDeletePrompt. From confirm mode
	 * it reloads the module text and restores Delete and OK. When deletion is blocked, it only
	 * shows the stored message.
	 */
	public void onNegativeClicked(View v) {
		if (owner.fCanDeleteModule) {
			if (owner.fIsConfirmDeletePrompt) {
				owner.fIsConfirmDeletePrompt = false;
				AlertDialog dialog = (AlertDialog)owner.getDialog();
				dialog.setMessage(owner.getModuleInfo());
				Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				button.setText("Delete");
				button.setTextColor(ContextCompat.getColor(owner.fTheLibraryFragment.getActivity(), R.color.color_red));
				button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				button.setText("OK");
				button.setTextColor(Color.BLACK);
			} else {
				AlertDialog dialog = (AlertDialog)owner.getDialog();
				dialog.setMessage(String.format("Are you sure you want to delete %s?", versionName));
				Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				button.setText("Back");
				button.setTextColor(Color.BLACK);
				button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				button.setText("Delete");
				button.setTextColor(ContextCompat.getColor(owner.fTheLibraryFragment.getActivity(), R.color.color_red));
				owner.fIsConfirmDeletePrompt = true;
			}
		} else {
			AlertHandler.ShowMessage(negativeButton.getRootView(), owner.fDeleteNotAllowedMsg, false);
		}
	}
	
	/**
	 * The module is deleted only while the confirmation is showing. The dialog is dismissed before
	 * the result message is shown on the library container view.
	 */
	public void onPositiveClicked(View v) {
		if (owner.fIsConfirmDeletePrompt) {
			owner.fTheLibraryFragment.DoDeleteModule();
			owner.dismiss();
			// The message's anchor view falls back to null when the fragment or its view is gone.
			AlertHandler.ShowMessage(owner.fTheLibraryFragment != null ? (owner.fTheLibraryFragment.getView() != null ? owner.fTheLibraryFragment.getView().findViewById(R.id.library_container) : null) : null, String.format("Deleted %s", versionName), false);
		} else {
			owner.dismiss();
		}
	}
}
