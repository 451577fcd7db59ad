/*
 * Passes a dialog's key events to the fragment's handleKey; the returned value tells the dialog
 * whether the key was consumed.
 */
package DalveNix;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class LibraryFragmentKeyListener implements DialogInterface.OnKeyListener {

	LibraryFragment fragment;
	public LibraryFragmentKeyListener(LibraryFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
		return fragment.handleKey(paramDialogInterface, paramInt, paramKeyEvent);
	}

}
