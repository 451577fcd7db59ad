/*
 * Shows a DialogFragment as a page of its own: onCreate picks the untitled style before the dialog
 * is built, onStart sizes the now existing window to the screen and copies the theme's window
 * background onto it, and dismiss copes with calls that come after the state was saved.
 */
package DalveNix;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment that covers the whole screen: no title bar, the window stretched to the screen
 * in both directions and painted with the activity's window background, so it reads as a screen
 * of its own. Subclasses inflate their content in onCreateView.
 */
public class FullscreenDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the activity's theme, so the app's colour attributes resolve in the
        // dialog too.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    /**
     * The window only exists once the dialog is shown, so the size is set here, after
     * super.onStart.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and a dialog may have no
        // window, so both are checked before sizing.
        Window window = (dialog == null) ? null : dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            TypedValue aTypedValue = new TypedValue();
            // With resolveRefs true the attribute is followed to its final value: a drawable or
            // colour resource gives a resourceId, while a plain colour literal has resourceId 0
            // and its ARGB value in data. If the theme lacks the attribute, the window keeps its
            // default background.
            if (requireActivity().getTheme().resolveAttribute(android.R.attr.windowBackground, aTypedValue, true)) {
                if (aTypedValue.resourceId != 0) {
                    window.setBackgroundDrawableResource(aTypedValue.resourceId);
                } else {
                    window.setBackgroundDrawable(new ColorDrawable(aTypedValue.data));
                }
            }
        }
    }

    /**
     * Subclasses close themselves from posted and network callbacks, which can arrive after the
     * activity has saved its state. A normal dismiss would then be refused, so the dialog is
     * dropped without keeping that state.
     */
    @Override
    public void dismiss() {
        if (isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }
}
