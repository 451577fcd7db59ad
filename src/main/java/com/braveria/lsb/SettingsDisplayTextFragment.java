/*
 * Builds a settings screen for how text is drawn: background, page margin, show mode, line
 * spacing, text and reference fonts, sizes, colors and styles, search-hit look, and several show
 * or hide switches. onCreateView inflates the layout, finds each widget, attaches its listener,
 * then loads the display record through GetDefaultDisplayInfo, takes a snapshot of it, fills the
 * color name lists and sets every widget from the record. Most listeners write their change into
 * the shared fDisplayRec and then call SaveChanges, which stores the record only when it differs
 * from the snapshot; the sliders save only when the drag ends. The page margin and the pane-bar
 * switch are kept in SettingsManager preferences instead of the record. Under the dark theme the
 * four color rows stop taking clicks and show "Dark theme".
 */
package com.braveria.lsb;

import Remobjects.Elements.System.VarParameter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import zenroVio.RGBColor;

import p030Settings.VerseDisplayRec;

import galveFen.SettingsManager;

/**
 * Keeps one VerseDisplayRec under edit plus a snapshot of it; every widget is a field so that the
 * listeners created in onCreateView can reach the views and the record.
 */
public class SettingsDisplayTextFragment extends SettingsProtoFragment {

    /**
     * Labels for the text color list: 21 names from resources at positions 0 to 20, then a custom
     * entry at 21. The text, reference and search-hit color dialogs all share this list.
     */
    String[] fTextColorNames;
    /**
     * Labels for the background list: 8 named pane colors at positions 0 to 7, then a custom entry
     * at 8.
     */
    String[] fPaneColorNames;
    /**
     * Record edited in place by the listeners. It is assigned only after the listeners are
     * attached, but they read it only when they fire, by which time it has been loaded.
     */
    VerseDisplayRec fDisplayRec;
    /**
     * Snapshot that SaveChanges compares against to tell whether fDisplayRec changed since the
     * load or the last save.
     */
    VerseDisplayRec fDisplayRecOrig;

    /**
     * Each Row field is a clickable container that opens a dialog or flips its switch; the
     * matching TextView shows the current choice and the Preview view shows its color.
     */
    LinearLayout fBgColorRow;
    View fBgColorPreview;
    TextView fBgColorTextView;
    LinearLayout fPageMarginRow;
    TextView fPageMarginTextView;
    LinearLayout fShowRow;
    TextView fShowTextView;
    SeekBar fLeadingSeekBar;
    TextView fLeadingTextView;
    LinearLayout fTextFontRow;
    TextView fTextFontTextView;
    TextView fTextSizeTextView;
    SeekBar fTextSizeSeekBar;
    LinearLayout fTextColorRow;
    View fTextColorPreview;
    TextView fTextColorTextView;

    LinearLayout fRefFontRow;
    TextView fRefFontTextView;
    TextView fRefSizeTextView;
    SeekBar fRefSizeSeekBar;
    LinearLayout fRefColorRow;
    View fRefColorPreview;
    TextView fRefColorTextView;
    /**
     * The three reference style checkboxes map to bits of fRefStyle: bold is 1, italic is 2,
     * underline is 4.
     */
    CheckBox fRefStyleBold;
    CheckBox fRefStyleItalic;
    CheckBox fRefStyleUnderline;
    LinearLayout fRefSuperscriptRow;
    Switch fRefSuperscriptToggle;
    LinearLayout fRefOmitRow;
    Switch fRefOmitToggle;

    LinearLayout fSearchHitColorRow;
    View fSearchHitColorPreview;
    TextView fSearchHitColorTextView;
    /**
     * Same bit layout as the reference style, applied to fHitsStyle: bold 1, italic 2, underline
     * 4.
     */
    CheckBox fSearchHitStyleBold;
    CheckBox fSearchHitStyleItalic;
    CheckBox fSearchHitStyleUnderline;

    LinearLayout fHideSuperscriptsRow;
    Switch fHideSuperscriptsToggle;
    LinearLayout fSuppressPoetryRow;
    Switch fSuppressPoetryToggle;
    LinearLayout fHideRedLetterRow;
    Switch fHideRedLetterToggle;

    LinearLayout fVerseHighlightsRow;
    Switch fVerseHighlightsToggle;
    LinearLayout fWordHighlightsRow;
    Switch fWordHighlightsToggle;
    LinearLayout fShowPaneBarsRow;
    Switch fShowPaneBarsToggle;

    /**
     * Sizes 22 and 9 hold the named colors plus one custom entry each; the arrays are filled in
     * onCreateView.
     */
    public SettingsDisplayTextFragment() {
        super();
        fTextColorNames = new String[22];
        fPaneColorNames = new String[9];
    }

    /**
     * Passes the layout id to the base class and sizes the name arrays as the no-argument
     * constructor does.
     */
    public SettingsDisplayTextFragment(int contentLayoutId) {
        super(contentLayoutId);
        fTextColorNames = new String[22];
        fPaneColorNames = new String[9];
    }

    /**
     * Factory that uses the no-argument constructor; no argument bundle is set on the fragment.
     */
    public static SettingsDisplayTextFragment newInstance() {
        SettingsDisplayTextFragment theFragment = new SettingsDisplayTextFragment();
        return theFragment;
    }

    /**
     * Order matters here: views are looked up, listeners attached, then the record is loaded and
     * the widgets set from it, so the setChecked calls near the end already reach the listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view the base call returns is not used; the fragment returns its own inflated
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View theView = inflater.inflate(R.layout.settings_display_text, container, false);

        // Held in a local so the page margin listener can read the current margin when its row is
        // clicked.
        SettingsManager settingsMgr = SettingsManager.GetInstance();

        // Each findViewById result is cast to the type the layout is expected to give; a mismatch
        // throws ClassCastException here, before any listener is attached.
        fBgColorRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_background_settings);
        fBgColorTextView = (TextView) theView.findViewById(R.id.text_display_settings_background_text);
        fBgColorPreview = (View) theView.findViewById(R.id.text_display_settings_background_preview_foreground);
        fPageMarginRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_margin_settings);
        fPageMarginTextView = (TextView) theView.findViewById(R.id.text_display_settings_margin_text);
        fShowRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_show_settings);
        fShowTextView = (TextView) theView.findViewById(R.id.text_display_settings_show_text);
        fLeadingTextView = (TextView) theView.findViewById(R.id.text_display_settings_leading_value);
        fLeadingSeekBar = (SeekBar) theView.findViewById(R.id.text_display_settings_leading_seekbar);

        fTextFontRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_text_font);
        fTextFontTextView = (TextView) theView.findViewById(R.id.text_display_settings_text_font_text);
        fTextSizeTextView = (TextView) theView.findViewById(R.id.text_display_settings_text_size_value);
        fTextSizeSeekBar = (SeekBar) theView.findViewById(R.id.text_display_settings_text_size_seekbar);
        fTextColorRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_text_color_settings);
        fTextColorTextView = (TextView) theView.findViewById(R.id.text_display_settings_text_color_text);
        fTextColorPreview = (View) theView.findViewById(R.id.text_display_settings_text_color_preview_foreground);

        fRefFontRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_reference_font);
        fRefFontTextView = (TextView) theView.findViewById(R.id.text_display_settings_reference_font_text);
        fRefSizeTextView = (TextView) theView.findViewById(R.id.text_display_settings_reference_size_value);
        fRefSizeSeekBar = (SeekBar) theView.findViewById(R.id.text_display_settings_reference_size_seekbar);
        fRefColorRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_reference_color_settings);
        fRefColorTextView = (TextView) theView.findViewById(R.id.text_display_settings_reference_color_text);
        fRefColorPreview = (View) theView.findViewById(R.id.text_display_settings_reference_color_preview_foreground);

        fRefStyleBold = (CheckBox) theView.findViewById(R.id.text_display_settings_reference_style_bold);
        fRefStyleItalic = (CheckBox) theView.findViewById(R.id.text_display_settings_reference_style_italic);
        fRefStyleUnderline = (CheckBox) theView.findViewById(R.id.text_display_settings_reference_style_underline);
        fRefSuperscriptRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_reference_suppress_superscript);
        fRefSuperscriptToggle = (Switch) theView.findViewById(R.id.text_display_settings_reference_suppress_superscript_switch);
        fRefOmitRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_reference_omit);
        fRefOmitToggle = (Switch) theView.findViewById(R.id.text_display_settings_reference_omit_switch);

        fSearchHitColorRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_search_hit_color_settings);
        fSearchHitColorTextView = (TextView) theView.findViewById(R.id.text_display_settings_search_hit_color_text);
        fSearchHitColorPreview = (View) theView.findViewById(R.id.text_display_settings_search_hit_color_preview_foreground);
        fSearchHitStyleBold = (CheckBox) theView.findViewById(R.id.text_display_settings_search_hit_style_bold);
        fSearchHitStyleItalic = (CheckBox) theView.findViewById(R.id.text_display_settings_search_hit_style_italic);
        fSearchHitStyleUnderline = (CheckBox) theView.findViewById(R.id.text_display_settings_search_hit_style_underline);

        fHideSuperscriptsRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_hide_superscript);
        fHideSuperscriptsToggle = (Switch) theView.findViewById(R.id.text_display_settings_hide_superscript_switch);
        fSuppressPoetryRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_suppress_poetry);
        fSuppressPoetryToggle = (Switch) theView.findViewById(R.id.text_display_settings_suppress_poetry_switch);
        fHideRedLetterRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_hide_red_letter);
        fHideRedLetterToggle = (Switch) theView.findViewById(R.id.text_display_settings_hide_red_letter_switch);

        fVerseHighlightsRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_show_verse_highlights);
        fVerseHighlightsToggle = (Switch) theView.findViewById(R.id.text_display_settings_show_verse_highlights_switch);
        fWordHighlightsRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_show_word_highlights);
        fWordHighlightsToggle = (Switch) theView.findViewById(R.id.text_display_settings_show_word_highlights_switch);
        fShowPaneBarsRow = (LinearLayout) theView.findViewById(R.id.text_display_settings_show_pane_bars);
        fShowPaneBarsToggle = (Switch) theView.findViewById(R.id.text_display_settings_show_pane_bars_switch);

        // The background row uses its own 9-entry pane list and pane converters, unlike the three
        // text-style color rows, which share the 22-entry list.
        fBgColorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preselects the current background: PaneColorIndexToListNum gives a 1-based list
                // number and subtracting 1 turns it into the dialog position.
                ShowListDialog("Background", fPaneColorNames,
                               (int) caltaNex.__Global.PaneColorIndexToListNum((short) fDisplayRec.fPaneColor) - 1,
                               false, new OnSettingsSelection() {
                        @Override
                        public void OnSelection(int selection) {
                            // Position 8 is the last, custom entry of fPaneColorNames; it opens
                            // the RGB dialog instead of storing a preset index.
                            if (selection == 8) {
                                ShowCustomColorDialog("Background",
                                        new OnCustomColorSelection() {
                                    @Override
                                    public void OnSelection(short red, short green, short blue) {
                                        // The channels are written into the record's existing
                                        // RGBColor object, so fCustomPaneColor must be non-null
                                        // here or a NullPointerException follows.
                                        RGBColor customColor = fDisplayRec.fCustomPaneColor;
                                        customColor.red = (short) red;
                                        customColor.green = (short) green;
                                        customColor.blue = (short) blue;
                                        // Pane index 10 marks the custom background; the load code
                                        // tests the same value to choose between the custom
                                        // preview and a named color.
                                        fDisplayRec.fPaneColor = (short) 10;
                                        fBgColorTextView.setText("Custom color");
                                        // The custom preview takes an RGBColor, and a clone is
                                        // passed rather than the record's own object.
                                        __Global.SetColorPreview(fBgColorPreview,
                                                         (fDisplayRec.fCustomPaneColor != null ? (RGBColor) fDisplayRec.fCustomPaneColor.clone()
                                                                 : fDisplayRec.fCustomPaneColor));
                                        SaveChanges();
                                        return;
                                    }
                                });
                                return;
                            } else {
                                // Reverses the preselect mapping: dialog position 0 becomes list
                                // number 1, which PaneColorListNumToIndex turns into the stored
                                // pane index.
                                fDisplayRec.fPaneColor =
                                        (short) caltaNex.__Global.PaneColorListNumToIndex((short) (selection + 1));
                                fBgColorTextView.setText(fPaneColorNames[selection]);
                                // Named pane previews pass true as the last argument; the text,
                                // reference and search-hit previews pass false.
                                __Global.SetColorPreview(fBgColorPreview, (short) fDisplayRec.fPaneColor,
                                                true);
                                SaveChanges();
                                return;
                            }
                        }
                    });
                return;
            }
        });

        // Page margin is not part of fDisplayRec, so this row reads and writes the
        // SettingsPageMargin preference and never calls SaveChanges.
        fPageMarginRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The preference value, default 1, is used directly as the dialog position.
                ShowListDialog("Page margin", R.array.settings_page_margin,
                               settingsMgr.GetPreference("SettingsPageMargin", 1), false, new OnSettingsSelection () {
                        @Override
                        public void OnSelection(int selection) {
                            // The names are read again from resources at selection time so the
                            // label matches the chosen position.
                            String[] pageMarginNames =
                                    getActivity().getResources().getStringArray(R.array.settings_page_margin);
                            fPageMarginTextView.setText(pageMarginNames[selection]);
                            SettingsManager.GetInstance().SetPreference("SettingsPageMargin",
                                    selection);
                            return;
                        }
                });
            }
        });

        fShowRow.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                // fVerseDisplay is 1-based, so a stored value of 1 preselects position 0.
                ShowListDialog("Show", R.array.settings_text_display_show,
                               fDisplayRec.fVerseDisplay - 1, false, new OnSettingsSelection () {
                        @Override
                        public void OnSelection(int selection) {
                            String[] showNames = getActivity().getResources().getStringArray(R.array.settings_text_display_show);
                            fShowTextView.setText(showNames[selection]);
                            // Stores position plus one; picking position 2 saves 3.
                            fDisplayRec.fVerseDisplay = (short) (selection+1);
                            SaveChanges();
                            return;
                        }
                });
                return;
            }
        });

        fLeadingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each step is 10 percent: progress 12 gives 120 and the label "120%". This runs
                // for every change without a fromUser check but only writes the record; the save
                // happens on release.
                int percent = progress*10;
                fDisplayRec.fPercentLeading = (short) percent;
                fLeadingTextView.setText(String.format("%d%%", percent));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving on release gives one save per drag instead of one per step.
                SaveChanges();
            }
        });

        // The font row maps the stored internal font name back to a list position before opening
        // the dialog.
        fTextFontRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The font name is held as a fixed-length byte field; 31 is the length passed both
                // when reading it here and when writing it below.
                String currFontName = zenroVio.__Global.StrXXTypeToString(fDisplayRec.fFontName,
                        31);
                // Falls back to position 0 when nothing matches; the comparison ignores case, and
                // with several matches the last one wins.
                int currFontIndex = 0;
                for (int i = 0; i < p001Global.__Global.gsaAndroidFonts.length; i++) {
                    if (currFontName.equalsIgnoreCase(p001Global.__Global.gsaAndroidFonts[i])) {
                        currFontIndex = i;
                    }
                }
                // gsaAndroidFontNames gives the labels and gsaAndroidFonts, at the same positions,
                // the names that are stored.
                ShowListDialog("Text font", p001Global.__Global.gsaAndroidFontNames,
                               currFontIndex, false,
                               new OnSettingsSelection() {
                        @Override
                        public void OnSelection(int selection) {
                            // Stores the internal font name from gsaAndroidFonts, not the label
                            // shown in the list.
                            fDisplayRec.fFontName = zenroVio.__Global.StrToByteArray(p001Global.__Global.gsaAndroidFonts[selection], 31);
                            fTextFontTextView.setText(p001Global.__Global.gsaAndroidFontNames[selection]);
                            SaveChanges();
                            return;
                        }
                });
                return;
            }
        });

        fTextSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps the setProgress call during load from writing the
                // record; onStopTrackingTouch, and so SaveChanges, runs only after a drag.
                if (fromUser) {
                    // Size is 1-based in the record: progress 0 stores 1 and shows
                    // gsaAndroidFontSizeNames[0].
                    fDisplayRec.fFontSize = (short) (progress+1);
                    fTextSizeTextView.setText(p001Global.__Global.gsaAndroidFontSizeNames[progress]);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SaveChanges();
            }
        });

        fTextColorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same 22-entry list and lookup as the reference and search-hit rows;
                // ColorIndexToListNum gives a 1-based list number, minus 1 for the dialog
                // position.
                ShowListDialog("Text color", fTextColorNames,
                               (int) caltaNex.__Global.ColorIndexToListNum((short) fDisplayRec.fTextColor) - 1,
                               false, new OnSettingsSelection() {
                        @Override
                        public void OnSelection(int selection) {
                            // Position 21 is the custom entry at the end of the 22 names and opens
                            // the RGB dialog.
                            if (selection == 21) {
                                ShowCustomColorDialog("Text color",
                                        new OnCustomColorSelection() {
                                    @Override
                                    public void OnSelection(short red, short green, short blue) {
                                        // Channels are written into the record's existing object,
                                        // so fCustomTextColor must be non-null here.
                                        RGBColor customColor = fDisplayRec.fCustomTextColor;
                                        customColor.red = (short) red;
                                        customColor.green = (short) green;
                                        customColor.blue = (short) blue;
                                        // Text color index 21 marks the custom color, the same
                                        // value the load code tests for this row.
                                        fDisplayRec.fTextColor = (short) 21;
                                        fTextColorTextView.setText("Custom color");
                                        __Global.SetColorPreview(fTextColorPreview,
                                                         (fDisplayRec.fCustomTextColor != null ? (RGBColor) fDisplayRec.fCustomTextColor.clone()
                                                                : fDisplayRec.fCustomTextColor));
                                        SaveChanges();
                                        return;
                                    }
                                });
                                return;
                            }
                            else {
                                // Position plus one is the list number, which ColorListNumToIndex
                                // turns into the stored color index; position 0 becomes list
                                // number 1.
                                fDisplayRec.fTextColor = (short) caltaNex.__Global.ColorListNumToIndex((short) (selection+1));
                                fTextColorTextView.setText(fTextColorNames[selection]);
                                __Global.SetColorPreview(fTextColorPreview,
                                        (short) fDisplayRec.fTextColor, false);
                                SaveChanges();
                            }
                            return;
                        }
                });
                return;
            }
        });

        fRefFontRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same lookup as the text font row, applied to the reference font field.
                String currFontName = zenroVio.__Global.StrXXTypeToString(fDisplayRec.fRefFontName,
                        31);
                int currFontIndex = 0;
                for (int i = 0; i < p001Global.__Global.gsaAndroidFonts.length; i++) {
                    if (currFontName.equalsIgnoreCase(p001Global.__Global.gsaAndroidFonts[i])) {
                        currFontIndex = i;
                    }
                }
                // Same label and name arrays as the text font dialog, so both fonts pick from one
                // list.
                ShowListDialog("Reference font", p001Global.__Global.gsaAndroidFontNames,
                        currFontIndex, false,
                        new OnSettingsSelection() {
                            @Override
                            public void OnSelection(int selection) {
                                fDisplayRec.fRefFontName = zenroVio.__Global.StrToByteArray(p001Global.__Global.gsaAndroidFonts[selection], 31);
                                fRefFontTextView.setText(p001Global.__Global.gsaAndroidFontNames[selection]);
                                SaveChanges();
                                return;
                            }
                        });
                return;
            }
        });

        fRefSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Reference size is 1-based like the text size: progress 4 stores 5.
                    fDisplayRec.fRefFontSize = (short) (progress+1);
                    fRefSizeTextView.setText(p001Global.__Global.gsaAndroidFontSizeNames[progress]);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SaveChanges();
            }
        });

        fRefColorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preselects the current reference color through the same list-number mapping as
                // the text color row.
                ShowListDialog("Reference color", fTextColorNames,
                               (int) caltaNex.__Global.ColorIndexToListNum((short) fDisplayRec.fRefColor) - 1,
                               false, new OnSettingsSelection() {
                        @Override
                        public void OnSelection(int selection) {
                            // Position 21 again selects the custom entry.
                            if (selection == 21) {
                                ShowCustomColorDialog("Reference color",
                                        new OnCustomColorSelection() {
                                    @Override
                                    public void OnSelection(short red, short green, short blue) {
                                        // Writes into the record's existing fCustomRefColor
                                        // object, which must be non-null.
                                        RGBColor customColor = fDisplayRec.fCustomRefColor;
                                        customColor.red = (short) red;
                                        customColor.green = (short) green;
                                        customColor.blue = (short) blue;
                                        // Index 21 marks a custom reference color, matching the
                                        // check made at load.
                                        fDisplayRec.fRefColor = (short) 21;
                                        fRefColorTextView.setText("Custom color");
                                        __Global.SetColorPreview(fRefColorPreview,
                                                        (fDisplayRec.fCustomRefColor != null ? (RGBColor) fDisplayRec.fCustomRefColor.clone()
                                                                : fDisplayRec.fCustomRefColor));
                                        SaveChanges();
                                        return;
                                    }
                                    });
                            }
                            else {
                                // Position 3 becomes list number 4, then the stored index from
                                // ColorListNumToIndex.
                                fDisplayRec.fRefColor = (short) caltaNex.__Global.ColorListNumToIndex((short) (selection+1));
                                fRefColorTextView.setText(fTextColorNames[selection]);
                                __Global.SetColorPreview(fRefColorPreview, (short) fDisplayRec.fRefColor, false);
                                SaveChanges();
                            }
                            return;
                        }
                });
                return;
            }
        });

        fRefStyleBold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Bit 1 is bold; OR sets it and leaves italic (2) and underline (4) as they are.
                if (isChecked) {
                    fDisplayRec.fRefStyle = (byte) (fDisplayRec.fRefStyle | 1);
                }
                else {
                    // XOR flips bit 1: starting from 5 (bold and underline) the result is 4.
                    fDisplayRec.fRefStyle = (byte) (fDisplayRec.fRefStyle ^ 1);
                }
                SaveChanges();
            }
        });

        fRefStyleUnderline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Bit 4 is underline; starting from 1, OR gives 5.
                if (isChecked) {
                    fDisplayRec.fRefStyle = (byte) (fDisplayRec.fRefStyle | 4);
                }
                else {
                    // XOR flips bit 4: starting from 5 the result is 1.
                    fDisplayRec.fRefStyle = (byte) (fDisplayRec.fRefStyle ^ 4);
                }
                SaveChanges();
            }
        });

        fRefStyleItalic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Bit 2 is italic; starting from 1, OR gives 3.
                if (isChecked) {
                    fDisplayRec.fRefStyle = (byte) (fDisplayRec.fRefStyle | 2);
                }
                else {
                    // XOR flips bit 2: starting from 3 the result is 1.
                    fDisplayRec.fRefStyle = (byte) (fDisplayRec.fRefStyle ^ 2);
                }
                SaveChanges();
            }
        });

        // Clicking the row flips the switch, whose own listener stores the value, so row and
        // switch share one write path.
        fRefSuperscriptRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                fRefSuperscriptToggle.toggle();
            }
        });

        // Checked stores offset 1, unchecked 0; the load code treats any offset above 0 as
        // checked.
        fRefSuperscriptToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fDisplayRec.fRefSuperScriptOffset = (short) 1;
                }
                else {
                    fDisplayRec.fRefSuperScriptOffset = (short) 0;
                }
                SaveChanges();
            }
        });

        fRefOmitRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern: the row click goes through the switch so its listener does the
                // write.
                fRefOmitToggle.toggle();
            }
        });

        // Checked stores reference display mode 5, unchecked stores 2; the load code checks only
        // for 5, so any other stored value shows unchecked.
        fRefOmitToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fDisplayRec.fRefDisplay = (short) 5;
                }
                else {
                    fDisplayRec.fRefDisplay = (short) 2;
                }
                SaveChanges();
            }
        });

        fSearchHitColorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search-hit color uses the same 22-entry list and conversions as the text color
                // row.
                ShowListDialog("Search hit color", fTextColorNames,
                               (int) caltaNex.__Global.ColorIndexToListNum((short) fDisplayRec.fHitsColor) - 1,
                               false, new OnSettingsSelection() {
                        @Override
                        public void OnSelection(int selection) {
                            // Position 21 selects the custom entry and opens the RGB dialog.
                            if (selection == 21) {
                                ShowCustomColorDialog("Search hit color",
                                        new OnCustomColorSelection() {
                                    @Override
                                    public void OnSelection(short red, short green, short blue) {
                                        // Writes into the record's existing fCustomHitsColor
                                        // object, which must be non-null.
                                        RGBColor customColor = fDisplayRec.fCustomHitsColor;
                                        customColor.red = (short) red;
                                        customColor.green = (short) green;
                                        customColor.blue = (short) blue;
                                        // Index 21 marks a custom search-hit color, matching the
                                        // load check.
                                        fDisplayRec.fHitsColor = (short) 21;
                                        fSearchHitColorTextView.setText("Custom color");
                                        __Global.SetColorPreview(fSearchHitColorPreview,
                                                         (fDisplayRec.fCustomHitsColor != null ? (RGBColor) fDisplayRec.fCustomHitsColor.clone() : fDisplayRec.fCustomHitsColor));
                                        SaveChanges();
                                        return;
                                    }
                                });
                                return;
                            }
                            else {
                                // Position plus one is the list number, mapped to the stored color
                                // index.
                                fDisplayRec.fHitsColor =
                                        (short) caltaNex.__Global.ColorListNumToIndex((short) (selection + 1));
                                fSearchHitColorTextView.setText(fTextColorNames[selection]);
                                __Global.SetColorPreview(fSearchHitColorPreview,
                                        (short) fDisplayRec.fHitsColor, false);
                                SaveChanges();
                                return;
                            }
                        }
                    });
                return;
            }
        });

        fSearchHitStyleBold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Bold bit 1 set with OR; starting from 4, the result is 5.
                    fDisplayRec.fHitsStyle = (byte) (fDisplayRec.fHitsStyle | 1);
                }
                else {
                    // XOR flips bit 1: from 5 the result is 4.
                    fDisplayRec.fHitsStyle = (byte) (fDisplayRec.fHitsStyle ^ 1);
                }
                SaveChanges();
            }
        });

        fSearchHitStyleUnderline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Underline bit 4 set with OR; from 0 the result is 4.
                    fDisplayRec.fHitsStyle = (byte) (fDisplayRec.fHitsStyle | 4);
                }
                else {
                    // XOR flips bit 4: from 6 the result is 2.
                    fDisplayRec.fHitsStyle = (byte) (fDisplayRec.fHitsStyle ^ 4);
                }
                SaveChanges();
            }
        });

        fSearchHitStyleItalic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Italic bit 2 set with OR; from 1 the result is 3.
                    fDisplayRec.fHitsStyle = (byte) (fDisplayRec.fHitsStyle | 2);
                }
                else {
                    // XOR flips bit 2: from 7 the result is 5.
                    fDisplayRec.fHitsStyle = (byte) (fDisplayRec.fHitsStyle ^ 2);
                }
                SaveChanges();
            }
        });

        fHideSuperscriptsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row click flips the switch; the switch listener stores the flag and saves.
                fHideSuperscriptsToggle.toggle();
            }
        });

        fHideSuperscriptsToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch state is stored as is, so checked means hide superscripts.
                fDisplayRec.fSuppressSuperscripts = isChecked;
                SaveChanges();
            }
        });

        fSuppressPoetryRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fSuppressPoetryToggle.toggle();
            }
        });

        fSuppressPoetryToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means poetry is disabled; the value goes straight into the record.
                fDisplayRec.fDisablePoetry = isChecked;
                SaveChanges();
            }
        });

        fHideRedLetterRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fHideRedLetterToggle.toggle();
            }
        });

        fHideRedLetterToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means red letter is hidden; stored without inversion.
                fDisplayRec.fHideRedLetter = isChecked;
                SaveChanges();
            }
        });

        fVerseHighlightsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fVerseHighlightsToggle.toggle();
            }
        });

        fVerseHighlightsToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The record keeps a hide flag while the switch reads as show, so the value is
                // inverted: switch on stores false.
                fDisplayRec.fHideVerseHilite = !isChecked;
                SaveChanges();
            }
        });

        fWordHighlightsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fWordHighlightsToggle.toggle();
            }
        });

        fWordHighlightsToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Inverted like the verse switch: switch on stores fHideWordHilite false.
                fDisplayRec.fHideWordHilite = !isChecked;
                SaveChanges();
            }
        });

        fShowPaneBarsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fShowPaneBarsToggle.toggle();
            }
        });

        fShowPaneBarsToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The pane-bar choice is a preference, not part of fDisplayRec, so SaveChanges is
                // not called; the load reads it with default true.
                SettingsManager.GetInstance().SetPreference("ShowPaneBarsInReadingModeText", isChecked);
            }
        });

        // Load the current display settings and keep a copy to detect changes.
        VarParameter<VerseDisplayRec> p = new VarParameter<VerseDisplayRec>(fDisplayRec);
        // GetDefaultDisplayInfo fills the VarParameter, and its Value is read back as the record
        // to edit.
        p030Settings.__Global.GetDefaultDisplayInfo(p);
        fDisplayRec = p.Value;
        // The snapshot taken right after loading is what SaveChanges compares against first.
        fDisplayRecOrig = fDisplayRec.DuplicateThyself();

        // Positions 0 to 20 follow list numbers 1 to 21; each name is fetched by the color index
        // that its list number maps to.
        for (int i = 0; i < 21; i++) {
            fTextColorNames[i] = lanroRo.__Global.GetResourceString((short) 9002, (short) caltaNex.__Global.ColorListNumToIndex((short) (i+1)));
        }
        // The last slot is the custom entry whose position, 21, the color dialogs test.
        fTextColorNames[21] = "Custom Color";

        // Positions 0 to 7 follow pane list numbers 1 to 8, each named through its mapped pane
        // index.
        for (int i = 0; i < 8; i++) {
            fPaneColorNames[i] = lanroRo.__Global.GetResourceString((short)9003, (short) caltaNex.__Global.PaneColorListNumToIndex((short) (i+1)));
        }
        fPaneColorNames[8] = "Custom Color";

        // Pane index 10 is the custom background; otherwise the label is the pane list number
        // minus 1.
        if (fDisplayRec.fPaneColor == 10) {
            fBgColorTextView.setText("Custom color");
            __Global.SetColorPreview(fBgColorPreview, (RGBColor) (fDisplayRec.fCustomPaneColor != null ? fDisplayRec.fCustomPaneColor.clone() : fDisplayRec.fCustomPaneColor));
        }
        else {
            fBgColorTextView.setText(
                    fPaneColorNames[caltaNex.__Global.PaneColorIndexToListNum((short) fDisplayRec.fPaneColor) - 1]);
            __Global.SetColorPreview(fBgColorPreview, (short) fDisplayRec.fPaneColor, true);
        }

        String[] pageMarginNames =
                getActivity().getResources().getStringArray(R.array.settings_page_margin);
        // The preference value, default 1, is used directly as the array position, as in the
        // margin dialog.
        fPageMarginTextView.setText(pageMarginNames[settingsMgr.GetPreference("SettingsPageMargin", 1)]);

        String[] showNames = getActivity().getResources().getStringArray(R.array.settings_text_display_show);
        // fVerseDisplay is 1-based, so a value of 2 shows showNames[1].
        fShowTextView.setText(showNames[fDisplayRec.fVerseDisplay - 1]);

        // Leading setting.
        fLeadingSeekBar.setProgress((int) (fDisplayRec.fPercentLeading / 10));
        fLeadingTextView.setText(String.format("%d%%", fDisplayRec.fPercentLeading));

        // Text view settings.
        String currFontName = zenroVio.__Global.StrXXTypeToString(fDisplayRec.fFontName,
                31);
        // Same font lookup as the row click: position 0 when nothing matches, last match
        // otherwise.
        int currFontIndex = 0;
        for (int i = 0; i < p001Global.__Global.gsaAndroidFonts.length; i++) {
            if (currFontName.equalsIgnoreCase(p001Global.__Global.gsaAndroidFonts[i])) {
                currFontIndex = i;
            }
        }
        fTextFontTextView.setText(p001Global.__Global.gsaAndroidFontNames[currFontIndex]);

        // Stored size 3 shows gsaAndroidFontSizeNames[2].
        fTextSizeTextView.setText(p001Global.__Global.gsaAndroidFontSizeNames[fDisplayRec.fFontSize - 1]);
        // Max is the last size position, so progress 0 to length minus 1 covers every size name.
        fTextSizeSeekBar.setMax(p001Global.__Global.gsaAndroidFontSizeNames.length - 1);
        // This setProgress call does not write the record, since fromUser is false here.
        fTextSizeSeekBar.setProgress(fDisplayRec.fFontSize - 1);

        // Index 21 is the custom text color; other values are labeled by list number minus 1.
        if (fDisplayRec.fTextColor == 21) {
            fTextColorTextView.setText("Custom color");
            __Global.SetColorPreview(fTextColorPreview, (RGBColor) (fDisplayRec.fCustomTextColor != null ? fDisplayRec.fCustomTextColor.clone() : fDisplayRec.fCustomTextColor));
        }
        else {
            fTextColorTextView.setText(
                    fTextColorNames[caltaNex.__Global.ColorIndexToListNum((short) fDisplayRec.fTextColor) - 1]);
            __Global.SetColorPreview(fTextColorPreview, (short) fDisplayRec.fTextColor, false);
        }

        // Reference view settings.
        currFontName = zenroVio.__Global.StrXXTypeToString(fDisplayRec.fRefFontName,
                31);
        // The same lookup reruns for the reference font field.
        currFontIndex = 0;
        for (int i = 0; i < p001Global.__Global.gsaAndroidFonts.length; i++) {
            if (currFontName.equalsIgnoreCase(p001Global.__Global.gsaAndroidFonts[i])) {
                currFontIndex = i;
            }
        }
        fRefFontTextView.setText(p001Global.__Global.gsaAndroidFontNames[currFontIndex]);

        // Reference size is 1-based too: stored 4 shows gsaAndroidFontSizeNames[3].
        fRefSizeTextView.setText(p001Global.__Global.gsaAndroidFontSizeNames[fDisplayRec.fRefFontSize - 1]);
        fRefSizeSeekBar.setMax(p001Global.__Global.gsaAndroidFontSizeNames.length - 1);
        // As with the text size, the fromUser check keeps this call from writing the record.
        fRefSizeSeekBar.setProgress(fDisplayRec.fRefFontSize - 1);

        // Index 21 is the custom reference color.
        if (fDisplayRec.fRefColor == 21) {
            fRefColorTextView.setText("Custom color");
            __Global.SetColorPreview(fRefColorPreview, (RGBColor) (fDisplayRec.fCustomRefColor != null ? fDisplayRec.fCustomRefColor.clone() : fDisplayRec.fCustomRefColor));
        }
        else {
            fRefColorTextView.setText(
                    fTextColorNames[caltaNex.__Global.ColorIndexToListNum((short) fDisplayRec.fRefColor) - 1]);
            __Global.SetColorPreview(fRefColorPreview, (short) fDisplayRec.fRefColor, false);
        }

        // Bits 1, 2 and 4 are read back for bold, italic and underline; fRefStyle 6 checks italic
        // and underline only.
        fRefStyleBold.setChecked((fDisplayRec.fRefStyle & 1) > 0);
        fRefStyleItalic.setChecked((fDisplayRec.fRefStyle & 2) > 0);
        fRefStyleUnderline.setChecked((fDisplayRec.fRefStyle & 4) > 0);
        // Any offset above 0 shows as checked, matching the 1 the switch writes.
        fRefSuperscriptToggle.setChecked(fDisplayRec.fRefSuperScriptOffset > 0);
        // Only mode 5 shows as checked, matching the 5 the switch writes.
        fRefOmitToggle.setChecked(fDisplayRec.fRefDisplay == 5);

        // Search hit settings.
        if (fDisplayRec.fHitsColor == 21) {
            // Index 21 is the custom search-hit color, tested here as at the dialog.
            fSearchHitColorTextView.setText("Custom color");
            __Global.SetColorPreview(fSearchHitColorPreview, (RGBColor) (fDisplayRec.fCustomHitsColor != null ? fDisplayRec.fCustomHitsColor.clone() : fDisplayRec.fCustomHitsColor));
        }
        else {
            fSearchHitColorTextView.setText(
                    fTextColorNames[caltaNex.__Global.ColorIndexToListNum((short) fDisplayRec.fHitsColor) - 1]);
            __Global.SetColorPreview(fSearchHitColorPreview, (short) fDisplayRec.fHitsColor, false);
        }
        // Same bit reading as the reference style: fHitsStyle 3 checks bold and italic.
        fSearchHitStyleBold.setChecked((fDisplayRec.fHitsStyle & 1) > 0);
        fSearchHitStyleItalic.setChecked((fDisplayRec.fHitsStyle & 2) > 0);
        fSearchHitStyleUnderline.setChecked((fDisplayRec.fHitsStyle & 4) > 0);

        // Extra settings.
        fHideSuperscriptsToggle.setChecked(fDisplayRec.fSuppressSuperscripts);
        fSuppressPoetryToggle.setChecked(fDisplayRec.fDisablePoetry);
        fHideRedLetterToggle.setChecked(fDisplayRec.fHideRedLetter);

        // Inverted on load as on save: a record with fHideVerseHilite false shows the switch on.
        fVerseHighlightsToggle.setChecked(!fDisplayRec.fHideVerseHilite);
        fWordHighlightsToggle.setChecked(!fDisplayRec.fHideWordHilite);
        // Default true when the preference has never been set.
        fShowPaneBarsToggle.setChecked(SettingsManager.GetInstance().GetPreference("ShowPaneBarsInReadingModeText", true));

        // Under the dark theme the four color rows stop taking clicks, their labels and values
        // turn light gray, and the values read "Dark theme"; the stored colors in the record are
        // left unchanged.
        if (AccordanceApp.IsDarkTheme()) {
            fBgColorRow.setClickable(false);
            fTextColorRow.setClickable(false);
            fRefColorRow.setClickable(false);
            fSearchHitColorRow.setClickable(false);
            ((TextView) theView.findViewById(R.id.text_display_settings_background_label)).setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            ((TextView) theView.findViewById(R.id.text_display_settings_text_color_label)).setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            ((TextView) theView.findViewById(R.id.text_display_settings_reference_color_label)).setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            ((TextView) theView.findViewById(R.id.text_display_settings_search_hit_color_label)).setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            fBgColorTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            fTextColorTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            fRefColorTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            fSearchHitColorTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            fBgColorTextView.setText("Dark theme");
            fTextColorTextView.setText("Dark theme");
            fRefColorTextView.setText("Dark theme");
            fSearchHitColorTextView.setText("Dark theme");
        }

        return theView;
    }

    /**
     * Called after each edit to fDisplayRec; the page margin and pane-bar changes skip it because
     * they are kept in preferences.
     */
    public void SaveChanges() {
        // Saves only when CompareSame reports a difference from the snapshot, taken at load and
        // renewed after each save, so a value changed back to an earlier one is saved too. The
        // setChecked calls during load also reach here through the listeners, but those calls
        // copy values from the record, so that first pass saves only if it changes the record.
        if (!fDisplayRecOrig.CompareSame(fDisplayRec)) {
            // The live record is passed to SaveTextSettingsValues, and only then is the snapshot
            // renewed.
            galveFen.__Global.SaveTextSettingsValues(fDisplayRec);
            fDisplayRecOrig = fDisplayRec.DuplicateThyself();
        }
    }
}
