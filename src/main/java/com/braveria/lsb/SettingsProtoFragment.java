/*
 * Provides shared dialog and message helpers for settings screens. ShowListDialog shows a
 * single-choice list and returns the chosen index through OnSettingsSelection, either on each tap
 * or only after confirmation. ShowCustomColorDialog shows a colour picker and returns the red,
 * green and blue channels, each converted by AndroidColorToOTColor. ShowMessage shows a
 * theme-coloured snackbar that stays up until it is dismissed.
 */
package com.braveria.lsb;

import DalveNix.AccordListDialog;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public class SettingsProtoFragment extends Fragment {

    public void ShowListDialog(String title, int listResId, int selection, boolean usingConfirmButton, final OnSettingsSelection callback) {
        //Build the itemsList
        final String[] itemsList = getActivity().getResources().getStringArray(listResId);

        ShowListDialog(title, itemsList, selection, usingConfirmButton, callback);
    }

    public void ShowListDialog(String title, final String[] itemsList, int selection, final boolean usingConfirmButton, final OnSettingsSelection callback) {
        //Store dialog so we can access in the listener
        final AccordListDialog[] aDialog = new AccordListDialog[1];
        final int[] selection2 = new int[1];
        aDialog[0] = AccordListDialog.newInstance(getActivity(), title, itemsList, selection, usingConfirmButton,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface adialog, int which) {
                        // In confirm mode, only the positive button with a selected position above
                        // -1 calls back, so other buttons and an empty selection do nothing.
                        // Otherwise, which is passed straight to the callback.
                        if (usingConfirmButton) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                selection2[0] = aDialog[0].GetSelectedPosition();
                                if (selection2[0] > -1) {
                                    callback.OnSelection(selection2[0]);
                                }
                            }
                        }
                        else {
                            callback.OnSelection(which);
                        }
                    }
                });
        // Shown through the activity's fragment manager under a fixed tag.
        aDialog[0].show(getActivity().getSupportFragmentManager(), "proto_display_settings_dialog");
    }

    public void ShowCustomColorDialog(String title, final OnCustomColorSelection callback) {
        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(getActivity())
            .setTitle(title)
            .attachAlphaSlideBar(false)
            .attachBrightnessSlideBar(true)
            .setPositiveButton("OK", new ColorEnvelopeListener() {
                @Override
                public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                    // getArgb() returns alpha, red, green and blue in that order, so indexes 1 to
                    // 3 are the colour channels. Alpha is ignored, which matches the alpha bar
                    // being turned off.
                    short redIndex = __Global.AndroidColorToOTColor(envelope.getArgb()[1]);
                    short greenIndex = __Global.AndroidColorToOTColor(envelope.getArgb()[2]);
                    short blueIndex = __Global.AndroidColorToOTColor(envelope.getArgb()[3]);
                    callback.OnSelection((short)redIndex, (short)greenIndex, (short)blueIndex);
                }
            })
            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        builder.show();
    }

    public void ShowMessage(View parentView, String message) {
        // Held in an array so the DISMISS action can close the same snackbar it belongs to.
        // LENGTH_INDEFINITE keeps it on screen until it is dismissed.
        final Snackbar[] errorSnackbar = new Snackbar[1];
        errorSnackbar[0] = Snackbar
                .make(parentView, message, Snackbar.LENGTH_INDEFINITE)
                .setAction("DISMISS", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        errorSnackbar[0].dismiss();
                    }
                });
        // A single TypedValue is reused, and each resolveAttribute overwrites it, so each colour
        // is copied out before the next lookup.
        TypedValue aTypedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.appBarColor, aTypedValue, true);
        int appBarColor = aTypedValue.data;

        getActivity().getTheme().resolveAttribute(R.attr.contentTextColor, aTypedValue, true);
        int contentTextColor = aTypedValue.data;

        getActivity().getTheme().resolveAttribute(R.attr.themeAccentTextColor, aTypedValue, true);
        int themeAccentTextColor = aTypedValue.data;

        //Change the text color
        View theView = errorSnackbar[0].getView();
        // The text and background are recoloured only when the snackbar view and its text view
        // exist.
        if (theView != null) {
            TextView theSnackBarView = (TextView) theView.findViewById(R.id.snackbar_text);
            if (theSnackBarView != null) {
                theSnackBarView.setTextColor(contentTextColor);
            }
        }
        if (theView != null) {
            theView.setBackgroundColor(appBarColor);
        }
        errorSnackbar[0].setActionTextColor(themeAccentTextColor);
        // All colours are set before show(), so the snackbar never appears with the default theme.
        errorSnackbar[0].show();
    }

    /**
     * The no-argument constructor lets the framework recreate the fragment.
     */
    public SettingsProtoFragment() {}

    /**
     * The int is passed on to the AndroidX Fragment constructor, which takes a content layout id.
     */
    public SettingsProtoFragment(int i) {
        super(i);
    }
}
