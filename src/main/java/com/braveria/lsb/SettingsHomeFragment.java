/*
 * Builds the main settings screen: it inflates the settings_home layout, looks up its rows, tints
 * four row icons with the theme accent colour, and wires each row to an action before returning
 * the view. Most rows open another settings screen by number through the host SettingsActivity, or
 * show the account or EULA dialog. The highlight-file row lists the .hlt files in a user folder,
 * shows them in a confirm-button list dialog and saves the chosen one. The keep-screen-on switch
 * writes every change straight to SettingsManager and is loaded from it last.
 */
package com.braveria.lsb;

import DalveNix.AccountDialog;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

import galveFen.SettingsManager;

public class SettingsHomeFragment extends SettingsProtoFragment {

    /**
     * Creates the fragment with no arguments; everything it shows is read from global settings in
     * onCreateView.
     */
    public static SettingsHomeFragment newInstance() {
        SettingsHomeFragment theFragment = new SettingsHomeFragment();
        return theFragment;
    }

    LinearLayout fRowKeepScreenOnWhileReading;
    Switch fSwitchKeepScreenOnWhileReading;

    LinearLayout fLinkTextDisplay;
    LinearLayout fLinkToolDisplay;
    LinearLayout fInstantDetailsRow;

    LinearLayout fHighlightFileRow;
    TextView fHighlightFileTextView;

    LinearLayout fLinkAmplification;
    LinearLayout fLinkSourceTexts;

    LinearLayout fLinkCopy;
    LinearLayout fLinkSync;
    LinearLayout fLinkStorage;

    LinearLayout fLinkAccount;
    LinearLayout fLinkEULA;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view from super is replaced by the settings_home layout on the next line, and only
        // the inflated layout is returned.
        View theView = super.onCreateView(inflater, container, savedInstanceState);

        theView = inflater.inflate(R.layout.settings_home, container, false);

        fRowKeepScreenOnWhileReading = (LinearLayout)theView.findViewById(R.id.display_settings_keep_screen_on_while_reading);
        fSwitchKeepScreenOnWhileReading = (Switch)theView.findViewById(R.id.display_settings_keep_screen_on_while_reading_switch);

        fLinkTextDisplay = (LinearLayout)theView.findViewById(R.id.text_display_settings);
        fLinkToolDisplay = (LinearLayout)theView.findViewById(R.id.tool_display_settings);
        fInstantDetailsRow = (LinearLayout)theView.findViewById(R.id.instant_details_display_settings);
        fHighlightFileRow = (LinearLayout)theView.findViewById(R.id.highlight_file_settings);

        fHighlightFileTextView = (TextView)theView.findViewById(R.id.highlight_file_text);

        fLinkAmplification = (LinearLayout)theView.findViewById(R.id.amplification_settings);
        fLinkSourceTexts = (LinearLayout)theView.findViewById(R.id.source_texts_settings);

        fLinkCopy = (LinearLayout)theView.findViewById(R.id.copy_settings);
        fLinkSync = (LinearLayout)theView.findViewById(R.id.sync_settings);
        fLinkStorage = (LinearLayout)theView.findViewById(R.id.storage_settings);

        fLinkAccount = (LinearLayout)theView.findViewById(R.id.account_settings);
        fLinkEULA = (LinearLayout)theView.findViewById(R.id.eula_settings);

        // Shows the current highlight file without its extension, for example "notes.hlt" becomes
        // "notes"; replace removes every ".hlt" in the name, not only a trailing one. When the
        // stored name is null the text is cleared, and when gDefault is null the text is left as
        // the layout sets it.
        if (p030Settings.__Global.gDefault != null) {
            fHighlightFileTextView.setText(p030Settings.__Global.gDefault.fCurrentHiliteFile == null ? null : p030Settings.__Global.gDefault.fCurrentHiliteFile.replace(".hlt", ""));
        }

        //Color the imageViews
        final PorterDuffColorFilter aColorFilter = new PorterDuffColorFilter(DalveNix.__Global.GetThemeAttrColor(getActivity(), R.attr.themeAccentColor), PorterDuff.Mode.SRC_ATOP);
        // mutate() gives this drawable its own state, so the accent filter does not tint other
        // views that load the same image resource. The same null-guarded steps repeat for the
        // other three icons, and a missing icon is skipped.
        ImageView anImageView = (ImageView) theView.findViewById(R.id.text_display_icon);
        if (anImageView != null) {
            Drawable aDrawable = anImageView.getDrawable();
            if (aDrawable != null) {
                aDrawable = aDrawable.mutate();
                if (aDrawable != null) {
                    aDrawable.setColorFilter(aColorFilter);
                }
            }
        }
        anImageView = (ImageView) theView.findViewById(R.id.tool_display_icon);
        if (anImageView != null) {
            Drawable aDrawable = anImageView.getDrawable();
            if (aDrawable != null) {
                aDrawable = aDrawable.mutate();
                if (aDrawable != null) {
                    aDrawable.setColorFilter(aColorFilter);
                }
            }
        }
        anImageView = (ImageView) theView.findViewById(R.id.instant_details_display_icon);
        if (anImageView != null) {
            Drawable aDrawable = anImageView.getDrawable();
            if (aDrawable != null) {
                aDrawable = aDrawable.mutate();
                if (aDrawable != null) {
                    aDrawable.setColorFilter(aColorFilter);
                }
            }
        }
        anImageView = (ImageView) theView.findViewById(R.id.highlight_file_icon);
        if (anImageView != null) {
            Drawable aDrawable = anImageView.getDrawable();
            if (aDrawable != null) {
                aDrawable = aDrawable.mutate();
                if (aDrawable != null) {
                    aDrawable.setColorFilter(aColorFilter);
                }
            }
        }

        //Assign event listeners
        fRowKeepScreenOnWhileReading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View aView) {
                // Toggling the switch fires its checked-change listener, so tapping anywhere on
                // the row saves the preference as well.
                fSwitchKeepScreenOnWhileReading.toggle();
            }
        });

        fSwitchKeepScreenOnWhileReading.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change is saved at once; the screen has no separate save step.
                SettingsManager.GetInstance().SetPreference("SettingsKeepScreenOnWhileReading", isChecked);
            }
        });

        // Each link row passes a fixed screen number (1 to 8) to the host, which must be a
        // SettingsActivity or the cast throws ClassCastException.
        fLinkTextDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SettingsActivity)getActivity()).NavigateToScreen(1);
            }
        });

        fLinkToolDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SettingsActivity)getActivity()).NavigateToScreen(2);
            }
        });

        fInstantDetailsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SettingsActivity)getActivity()).NavigateToScreen(3);
            }
        });

        fHighlightFileRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is rebuilt on every tap, so files added since the screen opened appear.
                ArrayList<String> hiliteFilesList = zalviVan.__Global.GetFilenamesInFolder(SettingsManager.GetInstance().GetUserFolder(1), "hlt", true);
                final String[] hiliteFilesArray = new String[hiliteFilesList.size()];
                int fileindex = -1;
                // The loop runs i from 0 to size - 1; for 3 files, _loop is 2 and the loop stops
                // when i reaches 3. With no files, _loop is -1, the loop is skipped, and the
                // dialog gets an empty array with no preselected row.
                short _loop = (short) (hiliteFilesArray.length - 1);
                int j = 0;
                if (j <= _loop) {
                    int i = j;
                    do {
                        String aFilename = hiliteFilesList.get(i);
                        hiliteFilesArray[i] = aFilename == null ? null : aFilename.replace(".hlt", "");
                        // The match is made on the full name, including ".hlt", ignoring case; if
                        // several names match, the last one is preselected. With no match, or when
                        // gDefault is null, fileindex stays -1 and no row starts selected.
                        if (p030Settings.__Global.gDefault != null && hiliteFilesList.get(i).equalsIgnoreCase(p030Settings.__Global.gDefault.fCurrentHiliteFile)) {
                            fileindex = i;
                        }

                        i += 1;
                    } while (!(i == _loop + 1));
                }
                // With the confirm button on, OnSelection runs only when OK is pressed with a row
                // selected, so selection is always a valid index into hiliteFilesArray.
                ShowListDialog(getResources().getString(R.string.HighlightsFileSettings), hiliteFilesArray, fileindex, true, new OnSettingsSelection() {
                    @Override
                    public void OnSelection(int selection) {
                        // Rebuilds the stored file name from the displayed entry and ".hlt", in
                        // the same form as fCurrentHiliteFile.
                        String highlightFilename = Remobjects.Elements.System.__Global.op_Addition(hiliteFilesArray[selection], ".hlt");
                        fHighlightFileTextView.setText(hiliteFilesArray[selection]);
                        // The new file name goes into the in-memory settings, the settings file
                        // that the next start reads them from, and the saved preference before the
                        // highlight file is reinitialised.
                        p030Settings.__Global.gDefault.fCurrentHiliteFile = highlightFilename;
                        p030Settings.__Global.SaveDefaults(true);
                        SettingsManager.GetInstance().SetPreference("SettingsHiliteFile", highlightFilename);
                        zalraRel.__Global.InitColorHiliteFile(true);
                        // The reading activity may not be running; when it is, its highlight
                        // button is refreshed to match the new file.
                        AccordActivity theAccordActivity = AccordanceApp.GetAccordActivity();
                        if (theAccordActivity != null) {
                            theAccordActivity.UpdateActiveHighlightButton();
                        }
                    }
                });
            }
        });

        fLinkAmplification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SettingsActivity)getActivity()).NavigateToScreen(4);
            }
        });

        fLinkSourceTexts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SettingsActivity)getActivity()).NavigateToScreen(5);
            }
        });

        fLinkCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SettingsActivity)getActivity()).NavigateToScreen(6);
            }
        });

        fLinkSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SettingsActivity)getActivity()).NavigateToScreen(7);
            }
        });

        fLinkStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SettingsActivity)getActivity()).NavigateToScreen(8);
            }
        });

        fLinkAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AccountDialog aDialog = AccountDialog.newInstance(null);
                // Shown through the activity's fragment manager under a fixed tag, so it is not
                // tied to this fragment's child fragments.
                aDialog.show(getActivity().getSupportFragmentManager(), "FragmentAccountDialog");
            }
        });
        fLinkEULA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false is passed to newInstance; the meaning of that flag is set inside
                // EULADialog.
                final EULADialog theDialog = EULADialog.newInstance(false);
                theDialog.show(getActivity().getSupportFragmentManager(), "EULADialog");
            }
        });

        //Set initial state
        fSwitchKeepScreenOnWhileReading.setChecked(SettingsManager.GetInstance().GetPreference("SettingsKeepScreenOnWhileReading", aldaLia.__Global.IsLargeScreen(getActivity())));

        // The switch listener is attached before the initial setChecked above, so loading the
        // value also writes it back through SetPreference when it changes the switch. With nothing
        // stored, the default is whether the screen counts as large.
        return theView;
    }

    /**
     * The no-argument constructor lets the framework recreate the fragment, for example after
     * rotation.
     */
    public SettingsHomeFragment() {}

    /**
     * The int is passed on to the base fragment; this screen still inflates settings_home itself
     * in onCreateView.
     */
    public SettingsHomeFragment(int i) {
        super(i);
    }
}
