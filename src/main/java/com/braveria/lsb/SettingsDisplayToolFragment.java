/*
 * Shows and edits a tool's display settings, covering colors, styles, font, spacing, picture size
 * and hypertext modules, and saves each change as the user makes it. onCreateView finds the views,
 * attaches listeners, loads the stored tool record into fDisplayRec, snapshots it in
 * fDisplayRecOrig, builds the color and module name arrays, and then fills each control from the
 * record. Most listeners edit fDisplayRec and call SaveChanges, which writes tool defaults only
 * when the record differs from the snapshot. Page margin, pane bars and hypertext names are kept
 * in SettingsManager preferences instead. Dialog positions are 0-based, while the color lists use
 * 1-based list numbers that map to stored color indexes.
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

import java.util.ArrayList;

import zenroVio.RGBColor;

import p030Settings.HelpsDisplayRec;

import galveFen.SettingsManager;

public class SettingsDisplayToolFragment extends SettingsProtoFragment {
    LinearLayout fBgColorRow;
    TextView fBgColorTextView;
    View fBgColorPreview;
    LinearLayout fPageMarginRow;
    TextView fPageMarginTextView;
    TextView fLeadingTextView;
    SeekBar fLeadingSeekBar;
    LinearLayout fTextFontRow;
    TextView fTextFontTextView;
    TextView fTextSizeTextView;
    SeekBar fTextSizeSeekBar;
    LinearLayout fTextColorRow;
    TextView fTextColorTextView;
    View fTextColorPreview;
    LinearLayout fHyperlinkColorRow;
    TextView fHyperlinkColorTextView;
    View fHyperlinkColorPreview;
    CheckBox fHyperlinkStyleBold;
    CheckBox fHyperlinkStyleItalic;
    CheckBox fHyperlinkStyleUnderline;
    LinearLayout fSearchHitColorRow;
    TextView fSearchHitColorTextView;
    View fSearchHitColorPreview;
    CheckBox fSearchHitStyleBold;
    CheckBox fSearchHitStyleItalic;
    CheckBox fSearchHitStyleUnderline;
    TextView fPictureSizeTextView;
    SeekBar fPictureSizeSeekBar;
    LinearLayout fWordHighlightsRow;
    Switch fWordHighlightsToggle;
    LinearLayout fShowPaneBarsRow;
    Switch fShowPaneBarsToggle;
    LinearLayout fHypertextTextRow;
    TextView fHypertextTextView;
    LinearLayout fHypertextAltTextRow;
    TextView fHypertextAltTextView;

    /**
     * Filled in onCreateView: entries 0 to 20 hold the names for list numbers 1 to 21, and entry
     * 21 is the custom choice. So a dialog position is always the list number minus one.
     */
    String[] fTextColorNames = new String[22]; // List of colors for color list
    /**
     * Entries 0 to 7 hold the names for list numbers 1 to 8, and entry 8 is the custom choice. The
     * record stores that choice as pane color 10, not as 8 or 9.
     */
    String[] fPaneColorNames = new String[9];  // List of colors for background list
    /**
     * Parallel to fHypertextsHumanNamesList: one dialog position indexes both lists, the human
     * name for the label and this name for the stored preference.
     */
    String[] fHypertextsList; // Module names available as hypertext
    String[] fHypertextsHumanNamesList; // List of human names for tools
    /**
     * Null until it is loaded near the end of onCreateView; the listeners attached earlier
     * dereference it only when they fire.
     */
    HelpsDisplayRec fDisplayRec; // Currently pending display data
    HelpsDisplayRec fDisplayRecOrig; // Original Display data, used to save time by not saving if nothing changed
    public SettingsDisplayToolFragment() {

    }

    /**
     * Passes the layout id to the parent, but onCreateView still inflates settings_display_tool
     * itself and returns that view.
     */
    public SettingsDisplayToolFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Uses the no-argument constructor and sets no arguments bundle, since onCreateView reads
     * every value it shows from the settings stores.
     */
    public static SettingsDisplayToolFragment newInstance() {
        SettingsDisplayToolFragment theFragment = new SettingsDisplayToolFragment();

        return theFragment;
    }

    /**
     * Order matters: the views are found first, then listeners attached, then fDisplayRec loaded,
     * and only then are controls filled. Filling a control can fire its listener, which needs the
     * record already in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        // The parent's result is not used; this fragment returns the view it inflates below.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View theView = inflater.inflate(R.layout.settings_display_tool, container, false);

        // Held final so the anonymous listeners can use it for the preference-backed rows, which
        // bypass fDisplayRec.
        final SettingsManager settingsMgr = SettingsManager.GetInstance();

        // Each setting row is a LinearLayout with a value TextView, and each color row also has a
        // preview view. All of these are fields, so the listeners and the dark theme branch can
        // reach them later.
        fBgColorRow = (LinearLayout)theView.findViewById(R.id.tool_display_settings_background_settings);
        fBgColorTextView = (TextView)theView.findViewById(R.id.tool_display_settings_background_text);
        fBgColorPreview = (View)theView.findViewById(R.id.tool_display_settings_background_preview_foreground);

        fPageMarginRow = (LinearLayout)theView.findViewById(R.id.tool_display_settings_margin_settings);
        fPageMarginTextView = (TextView)theView.findViewById(R.id.tool_display_settings_margin_text);

        fLeadingTextView = (TextView)theView.findViewById(R.id.tool_display_settings_leading_value);
        fLeadingSeekBar = (SeekBar)theView.findViewById(R.id.tool_display_settings_leading_seekbar);

        fTextFontRow = (LinearLayout)theView.findViewById(R.id.tool_display_settings_text_font);
        fTextFontTextView = (TextView)theView.findViewById(R.id.tool_display_settings_text_font_text);
        fTextSizeTextView = (TextView)theView.findViewById(R.id.tool_display_settings_text_size_value);
        fTextSizeSeekBar = (SeekBar)theView.findViewById(R.id.tool_display_settings_text_size_seekbar);

        fTextColorRow = (LinearLayout)theView.findViewById(R.id.tool_display_settings_text_color_settings);
        fTextColorTextView = (TextView)theView.findViewById(R.id.tool_display_settings_text_color_text);
        fTextColorPreview = (View)theView.findViewById(R.id.tool_display_settings_text_color_preview_foreground);

        fHyperlinkColorRow = (LinearLayout)theView.findViewById(R.id.tool_display_settings_hyperlink_color_settings);
        fHyperlinkColorTextView = (TextView)theView.findViewById(R.id.tool_display_settings_hyperlink_color_text);
        fHyperlinkColorPreview = (View)theView.findViewById(R.id.tool_display_settings_hyperlink_color_preview_foreground);

        fHyperlinkStyleBold = (CheckBox)theView.findViewById(R.id.tool_display_settings_hyperlink_style_bold);
        fHyperlinkStyleItalic = (CheckBox)theView.findViewById(R.id.tool_display_settings_hyperlink_style_italic);
        fHyperlinkStyleUnderline = (CheckBox)theView.findViewById(R.id.tool_display_settings_hyperlink_style_underline);

        fSearchHitColorRow = (LinearLayout)theView.findViewById(R.id.tool_display_settings_search_hit_color_settings);
        fSearchHitColorTextView = (TextView)theView.findViewById(R.id.tool_display_settings_search_hit_color_text);
        fSearchHitColorPreview = (View)theView.findViewById(R.id.tool_display_settings_search_hit_color_preview_foreground);

        fSearchHitStyleBold = (CheckBox)theView.findViewById(R.id.tool_display_settings_search_hit_style_bold);
        fSearchHitStyleItalic = (CheckBox)theView.findViewById(R.id.tool_display_settings_search_hit_style_italic);
        fSearchHitStyleUnderline = (CheckBox)theView.findViewById(R.id.tool_display_settings_search_hit_style_underline);

        fPictureSizeTextView = (TextView)theView.findViewById(R.id.tool_display_settings_picture_size_value);
        fPictureSizeSeekBar = (SeekBar)theView.findViewById(R.id.tool_display_settings_picture_size_seekbar);

        fWordHighlightsRow = (LinearLayout)theView.findViewById(R.id.tool_display_settings_show_word_highlights);
        fWordHighlightsToggle = (Switch)theView.findViewById(R.id.tool_display_settings_show_word_highlights_switch);

        fShowPaneBarsRow = (LinearLayout)theView.findViewById(R.id.tool_display_settings_show_pane_bars);
        fShowPaneBarsToggle = (Switch)theView.findViewById(R.id.tool_display_settings_show_pane_bars_switch);

        fHypertextTextRow = (LinearLayout)theView.findViewById(R.id.tool_display_settings_hypertext_text_settings);
        fHypertextTextView = (TextView)theView.findViewById(R.id.tool_display_settings_hypertext_text_text);

        fHypertextAltTextRow = (LinearLayout)theView.findViewById(R.id.tool_display_settings_hypertext_alt_text_settings);
        fHypertextAltTextView = (TextView)theView.findViewById(R.id.tool_display_settings_hypertext_alt_text_text);

        // Background color setting
        fBgColorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored pane index becomes a 1-based list number, and subtracting one gives
                // the dialog position the list opens on.
                ShowListDialog(
                        "Background",
                        fPaneColorNames,
                        caltaNex.__Global.PaneColorIndexToListNum((short)fDisplayRec.fPaneColor) - 1,
                        false,
                        new OnSettingsSelection(){
                            @Override
                            public void OnSelection(int sel) {
                                // Position 8 is the last entry of fPaneColorNames, the custom
                                // choice, so the color comes from the RGB dialog instead of the
                                // list.
                                if (sel == 8) {
                                    // Custom color
                                    ShowCustomColorDialog(
                                            "Background",
                                            new OnCustomColorSelection(){
                                                @Override
                                                public void OnSelection(short r, short g, short b) {
                                                    // The components are assigned in place, so this
                                                    // branch needs fCustomPaneColor to be present in the
                                                    // loaded record.
                                                    fDisplayRec.fCustomPaneColor.red = (short)r;
                                                    fDisplayRec.fCustomPaneColor.green = (short)g;
                                                    fDisplayRec.fCustomPaneColor.blue = (short)b;
                                                    // Pane color 10 marks a custom background; the
                                                    // initial build checks the same value to show the
                                                    // custom label and RGB preview.
                                                    fDisplayRec.fPaneColor = (short)10;
                                                    fBgColorTextView.setText("Custom color");
                                                    __Global.SetColorPreview(fBgColorPreview,
                                                            fDisplayRec.fCustomPaneColor != null ? (RGBColor)fDisplayRec.fCustomPaneColor.clone() : null);
                                                    SaveChanges();
                                                }
                                            });
                                } else {
                                    // Converts back to a 1-based list number before mapping. For
                                    // example, position 2 becomes list number 3, is stored as
                                    // PaneColorListNumToIndex(3), and is labelled
                                    // fPaneColorNames[2].
                                    sel = sel + 1;
                                    fDisplayRec.fPaneColor = (short) caltaNex.__Global.PaneColorListNumToIndex((short) sel);
                                    fBgColorTextView.setText(fPaneColorNames[sel - 1]);
                                    // Pane previews pass true and the text, reference and hit
                                    // previews pass false, both here and in the initial build.
                                    __Global.SetColorPreview(fBgColorPreview, (short)fDisplayRec.fPaneColor, true);
                                    SaveChanges();
                                }
                            }
                        }
                );
            }
        });

        // Page margins
        fPageMarginRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page margin is kept only in the preference store, with a default position of
                // 1. So this handler writes the preference directly and never calls SaveChanges.
                ShowListDialog(
                        "Page margin",
                        R.array.settings_page_margin,
                        settingsMgr.GetPreference("SettingsPageMargin", 1),
                        false,
                        new OnSettingsSelection(){
                            @Override
                            public void OnSelection(int sel) {
                                // Indexes the same string array the dialog listed, so the label
                                // text matches the chosen position.
                                String[] choices = getActivity().getResources().getStringArray(R.array.settings_page_margin);
                                fPageMarginTextView.setText(choices[sel]);
                                SettingsManager.GetInstance().SetPreference("SettingsPageMargin", sel);
                            }
                        }
                );
            }
        });

        // Leading setting
        fLeadingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar aSeekBar, int progressValue, boolean aFromUser) {
                // Each step of the bar is ten percent, so progress 12 stores 120 and the label
                // reads 120%. Without an aFromUser check, calls from setProgress also write the
                // record.
                int percent;
                percent = progressValue * 10;
                fDisplayRec.fPercentLeading = (short)percent;
                fLeadingTextView.setText(String.format("%d%%", percent));
            }

            @Override
            public void onStartTrackingTouch(SeekBar aSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar aSeekBar) {
                // Saving only when the drag ends writes the record once per gesture, not at every
                // step.
                SaveChanges();
            }
        });

        // Font name
        fTextFontRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Find the index of the current font, if it's one of the supported Android
                // fonts, and note it's index so it can be displayed
                int the_font_list_index = 0;
                // Stays 0 when no entry matches, so the dialog then opens on the first font; when
                // several entries match, the last one wins.
                int the_indice_de_cette_police = 0;
                // The record holds the font name in a 31-length form, which is turned into a
                // String so it can be compared case-insensitively with the font table.
                String the_font_name_of_str31_type = zenroVio.__Global.StrXXTypeToString(fDisplayRec.fFontName, 31);

                for (int stop = (p001Global.__Global.gsaAndroidFonts.length - 1), loopIndex = 0; loopIndex <= stop; loopIndex++) {
                    the_font_list_index = loopIndex;
                    if (the_font_name_of_str31_type.equalsIgnoreCase(p001Global.__Global.gsaAndroidFonts[the_font_list_index])) {
                        the_indice_de_cette_police = the_font_list_index;
                    }
                }
                ShowListDialog(
                        "Text font",
                        p001Global.__Global.gsaAndroidFontNames,
                        the_indice_de_cette_police,
                        false,
                        new OnSettingsSelection(){
                            @Override
                            public void OnSelection(int sel) {
                                // gsaAndroidFonts and gsaAndroidFontNames line up by index: the
                                // first is stored after conversion back to the 31-length form, and
                                // the second is shown.
                                fDisplayRec.fFontName = zenroVio.__Global.StrToByteArray(p001Global.__Global.gsaAndroidFonts[sel], 31);
                                fTextFontTextView.setText(p001Global.__Global.gsaAndroidFontNames[sel]);
                                SaveChanges();
                            }
                        }
                );
            }

        });

        // Font size
        fTextSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar aSeekBar, int progressValue, boolean aFromUser) {
                // Only user drags change the record, so the setProgress call in the initial build
                // cannot overwrite fFontSize.
                if (aFromUser) {
                    // The font size is 1-based: progress 0 stores size 1, and its label is
                    // gsaAndroidFontSizeNames[0].
                    fDisplayRec.fFontSize = (short)(progressValue + 1);
                    fTextSizeTextView.setText(p001Global.__Global.gsaAndroidFontSizeNames[progressValue]);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar aSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar aSeekBar) {
                SaveChanges();
            }
        });

        // Text color
        fTextColorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowListDialog(
                    "Text color",
                    fTextColorNames,
                    caltaNex.__Global.ColorIndexToListNum((short)fDisplayRec.fTextColor) - 1,
                    false,
                    new OnSettingsSelection(){
                        @Override
                        public void OnSelection(int sel) {
                            // Position 21 is the custom entry. Unlike the pane list, the stored
                            // index for a custom text color is also 21.
                            if (sel == 21) {
                                // Custom color
                                ShowCustomColorDialog(
                                    "Text color",
                                    new OnCustomColorSelection(){
                                        @Override
                                        public void OnSelection(short r, short g, short b) {
                                            fDisplayRec.fCustomTextColor.red = (short)r;
                                            fDisplayRec.fCustomTextColor.green = (short)g;
                                            fDisplayRec.fCustomTextColor.blue = (short)b;
                                            fDisplayRec.fTextColor = (short)21;
                                            fTextColorTextView.setText("Custom color");
                                            __Global.SetColorPreview(fTextColorPreview,
                                                    fDisplayRec.fCustomTextColor != null ? (RGBColor)fDisplayRec.fCustomTextColor.clone() : null);
                                            SaveChanges();
                                        }
                                    });
                            } else {
                                // For example, position 4 becomes list number 5: the record stores
                                // ColorListNumToIndex(5) and the label shows fTextColorNames[4].
                                sel = sel + 1;
                                fDisplayRec.fTextColor = (short)caltaNex.__Global.ColorListNumToIndex((short)sel);
                                fTextColorTextView.setText(fTextColorNames[sel - 1]);
                                __Global.SetColorPreview(fTextColorPreview, (short)fDisplayRec.fTextColor, false);
                                SaveChanges();
                            }
                        }
                });
            }
        });

        // Hyperlink color
        fHyperlinkColorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowListDialog(
                        "Reference color",
                        fTextColorNames,
                        caltaNex.__Global.ColorIndexToListNum((short)fDisplayRec.fHyperColor) - 1,
                        false,
                        new OnSettingsSelection(){
                            @Override
                            public void OnSelection(int sel) {
                                // Follows the same flow as the text color, but writes fHyperColor
                                // and fCustomHyperColor, with 21 marking custom.
                                if (sel == 21) {
                                    // Custom color
                                    ShowCustomColorDialog(
                                            "Reference color",
                                            new OnCustomColorSelection(){
                                                @Override
                                                public void OnSelection(short r, short g, short b) {
                                                    fDisplayRec.fCustomHyperColor.red = (short)r;
                                                    fDisplayRec.fCustomHyperColor.green = (short)g;
                                                    fDisplayRec.fCustomHyperColor.blue = (short)b;
                                                    fDisplayRec.fHyperColor = (short)21;
                                                    fHyperlinkColorTextView.setText("Custom color");
                                                    __Global.SetColorPreview(fHyperlinkColorPreview,
                                                            fDisplayRec.fCustomHyperColor != null ? (RGBColor)fDisplayRec.fCustomHyperColor.clone() : null);
                                                    SaveChanges();
                                                }
                                            });
                                } else {
                                    sel = sel + 1;
                                    fDisplayRec.fHyperColor = (short)caltaNex.__Global.ColorListNumToIndex((short)sel);
                                    fHyperlinkColorTextView.setText(fTextColorNames[sel-1]);
                                    __Global.SetColorPreview(fHyperlinkColorPreview, (short)fDisplayRec.fHyperColor, false);
                                    SaveChanges();
                                }
                            }
                        });
            }
        });

        // Hyperlink style
        fHyperlinkStyleBold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // fHyperStyle is a bit set: 0x01 is bold, 0x02 italic and 0x04 underline. The
                // initial build reads the same bits through setChecked.
                if (b) {
                    fDisplayRec.fHyperStyle |= 0x01;
                } else {
                    // XOR with the mask flips only this bit and leaves the other two style bits as
                    // they were.
                    fDisplayRec.fHyperStyle ^= 0x01;
                }
                SaveChanges();
            }
        });
        // Each style listener touches only its own bit, so the order they are attached in does not
        // matter.
        fHyperlinkStyleUnderline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    fDisplayRec.fHyperStyle |= 0x04;
                } else {
                    fDisplayRec.fHyperStyle ^= 0x04;
                }
                SaveChanges();
            }
        });
        fHyperlinkStyleItalic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    fDisplayRec.fHyperStyle |= 0x02;
                } else {
                    fDisplayRec.fHyperStyle ^= 0x02;
                }
                SaveChanges();
            }
        });

        // Search Hit color
        fSearchHitColorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowListDialog(
                        "Search hit color",
                        fTextColorNames,
                        caltaNex.__Global.ColorIndexToListNum((short)fDisplayRec.fHitsColor) - 1,
                        false,
                        new OnSettingsSelection(){
                            @Override
                            public void OnSelection(int sel) {
                                // Follows the same flow as the text color, but writes fHitsColor
                                // and fCustomHitsColor, with 21 marking custom.
                                if (sel == 21) {
                                    // Custom color
                                    ShowCustomColorDialog(
                                            "Search hit color",
                                            new OnCustomColorSelection(){
                                                @Override
                                                public void OnSelection(short r, short g, short b) {
                                                    fDisplayRec.fCustomHitsColor.red = (short)r;
                                                    fDisplayRec.fCustomHitsColor.green = (short)g;
                                                    fDisplayRec.fCustomHitsColor.blue = (short)b;
                                                    fDisplayRec.fHitsColor = (short)21;
                                                    fSearchHitColorTextView.setText("Custom color");
                                                    __Global.SetColorPreview(fSearchHitColorPreview,
                                                            fDisplayRec.fCustomHitsColor != null ? (RGBColor)fDisplayRec.fCustomHitsColor.clone() : null);
                                                    SaveChanges();
                                                }
                                            });
                                } else {
                                    sel = sel + 1;
                                    fDisplayRec.fHitsColor = (short)caltaNex.__Global.ColorListNumToIndex((short)sel);
                                    fSearchHitColorTextView.setText(fTextColorNames[sel-1]);
                                    __Global.SetColorPreview(fSearchHitColorPreview, (short)fDisplayRec.fHitsColor, false);
                                    SaveChanges();
                                }
                            }
                        });
            }
        });

        // Search hit style
        fSearchHitStyleBold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // fHitsStyle uses the same bit layout as fHyperStyle: 0x01 bold, 0x02 italic, 0x04
                // underline.
                if (b) {
                    fDisplayRec.fHitsStyle |= 0x01;
                } else {
                    fDisplayRec.fHitsStyle ^= 0x01;
                }
                SaveChanges();
            }
        });
        fSearchHitStyleUnderline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    fDisplayRec.fHitsStyle |= 0x04;
                } else {
                    fDisplayRec.fHitsStyle ^= 0x04;
                }
                SaveChanges();
            }
        });
        fSearchHitStyleItalic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    fDisplayRec.fHitsStyle |= 0x02;
                } else {
                    fDisplayRec.fHitsStyle ^= 0x02;
                }
                SaveChanges();
            }
        });

        // Picture size
        fPictureSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar aSeekBar, int progressValue, boolean aFromUser) {
                // Progress 0 to 3 maps onto stored values 4 to 7. For example, progress 2 stores 6
                // and shows gPictureSizes[2].
                if (aFromUser) {
                    fDisplayRec.fHyperPictDisplay = (short)(progressValue + 4);
                    fPictureSizeTextView.setText(p001Global.__Global.gPictureSizes[progressValue]);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar aSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar aSeekBar) {
                SaveChanges();
            }
        });

        // Show word highlights
        fWordHighlightsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking anywhere on the row flips the switch, and the switch's own listener
                // then updates the record and saves.
                fWordHighlightsToggle.toggle();
            }
        });

        fWordHighlightsToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton fWordHighlightsToggle, boolean b) {
                // The record stores the negation, so a switch that is on means word highlights are
                // not hidden.
                fDisplayRec.hideWdHilite = !b;
                SaveChanges();
            }
        });

        // Show pane bars setting
        fShowPaneBarsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with word highlights, the row only flips the switch, and the switch listener
                // does the work.
                fShowPaneBarsToggle.toggle();
            }
        });

        fShowPaneBarsToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton fShowPaneBarsToggle, boolean b) {
                // Written as a preference only, with no change to the record, so no SaveChanges
                // call is needed.
                SettingsManager.GetInstance().SetPreference("ShowPaneBarsInReadingModeTool", b);
            }
        });

        // Hypertext text name
        fHypertextTextRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference holds a module name, not a human name, so the search runs over
                // fHypertextsList.
                String the_character_to_find = settingsMgr.GetPreference("SettingsInstantDetailsSettingsHypertextText", "");
                // Remains -1 when the saved name matches no module, for example with the empty
                // default; that -1 is passed as the dialog's initial selection.
                int the_text_iterator = -1;
                for (int stop = (fHypertextsList.length - 1), loopIndex = 0; loopIndex <= stop; loopIndex++) {
                    if (the_character_to_find.equalsIgnoreCase(fHypertextsList[loopIndex])) {
                        the_text_iterator = loopIndex;
                    }
                }
                ShowListDialog(
                        "Hypertext",
                        fHypertextsHumanNamesList,
                        the_text_iterator,
                        false,
                        new OnSettingsSelection(){
                            @Override
                            public void OnSelection(int sel) {

                                // The preference is written immediately; SaveChanges then writes
                                // tool defaults only if fDisplayRec itself differs from the
                                // snapshot.
                                settingsMgr.SetPreference("SettingsInstantDetailsSettingsHypertextText", fHypertextsList[sel]);
                                fHypertextTextView.setText(fHypertextsHumanNamesList[sel]);
                                SaveChanges();
                            }
                        }
                );
            }

        });

        // Hypertext alt text name
        fHypertextAltTextRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same search as the hypertext row, under the alternate text preference
                // key.
                String the_character_to_find = settingsMgr.GetPreference("SettingsInstantDetailsSettingsHypertextAltText", "");
                int the_text_iterator = -1;
                for (int stop = (fHypertextsList.length - 1), loopIndex = 0; loopIndex <= stop; loopIndex++) {
                    if (the_character_to_find.equalsIgnoreCase(fHypertextsList[loopIndex])) {
                        the_text_iterator = loopIndex;
                    }
                }
                ShowListDialog(
                        "Alternate Hypertext",
                        fHypertextsHumanNamesList,
                        the_text_iterator,
                        false,
                        new OnSettingsSelection(){
                            @Override
                            public void OnSelection(int sel) {

                                // Stores the module name and shows the human name at the same
                                // position, which relies on the two lists lining up.
                                settingsMgr.SetPreference("SettingsInstantDetailsSettingsHypertextAltText", fHypertextsList[sel]);
                                fHypertextAltTextView.setText(fHypertextsHumanNamesList[sel]);
                                SaveChanges();
                            }
                        }
                );
            }
        });

        // Initial build
        // Read tool display prefs into fDisplayRec
        VarParameter<HelpsDisplayRec> fDisplayRecParameter = new VarParameter<>(fDisplayRec);
        // The loader fills the record through a by-reference wrapper, and Value is read back, so
        // fDisplayRec is replaced rather than edited. This must come before the setChecked and
        // setProgress calls below, which can fire listeners that use the record.
        p030Settings.__Global.InitToolsDisplayInfo(fDisplayRecParameter, false);
        fDisplayRec = fDisplayRecParameter.Value;
        // Save a copy for later, determining number of changes
        fDisplayRecOrig = fDisplayRec.DuplicateThyself();

        // Build selection name arrays
        // Text colors
        for (int index = 0; index <= 20; index++) {
            // Names come from resource group 9002, looked up by the stored index that each list
            // number maps to, so entry i names list number i+1.
            fTextColorNames[index] = lanroRo.__Global.GetResourceString((short)9002, (short)caltaNex.__Global.ColorListNumToIndex((short)(index+1)));
        }
        // Fills the last of the 22 slots, the custom position 21 that the color handlers test for.
        fTextColorNames[21] = "Custom Color";

        // Pane colors
        for (int index = 0; index <= 7; index++) {
            // Names come from group 9003, with the eight named pane colors filling positions 0 to
            // 7 before the custom entry.
            fPaneColorNames[index] = lanroRo.__Global.GetResourceString((short)9003, (short)caltaNex.__Global.PaneColorListNumToIndex((short)(index + 1)));
        }
        fPaneColorNames[8] = "Custom Color";

        // Get module names
        ArrayList<String> itemList = galveFen.__Global.GetTextOrToolNamesList(0, -1, -1, true);
        // The two calls differ only in their last flag. The first call supplies the module names
        // stored in preferences, and the second supplies the human names at the same positions.
        fHypertextsList = new String[itemList.size()];
        for (int stop = (itemList.size() - 1), loopIndex = 0; loopIndex <= stop; loopIndex++) {
            fHypertextsList[loopIndex] = itemList.get(loopIndex);
        }
        itemList = galveFen.__Global.GetTextOrToolNamesList(0, -1, -1, false);
        fHypertextsHumanNamesList = new String[itemList.size()];
        for (int stop = (itemList.size() - 1), loopIndex = 0; loopIndex <= stop; loopIndex++) {
            fHypertextsHumanNamesList[loopIndex] = itemList.get(loopIndex);
        }

        // Background color
        if (fDisplayRec.fPaneColor == 10) {
            fBgColorTextView.setText("Custom color");
            __Global.SetColorPreview(fBgColorPreview,
                    fDisplayRec.fCustomPaneColor != null ? (RGBColor)fDisplayRec.fCustomPaneColor.clone() : null);
        } else {
            // Converts the stored index to a list number, then subtracts one for the array, the
            // same conversion the background dialog uses for its initial selection.
            fBgColorTextView.setText(fPaneColorNames[caltaNex.__Global.PaneColorIndexToListNum((short)fDisplayRec.fPaneColor) - 1]);
            __Global.SetColorPreview(fBgColorPreview, (short)(fDisplayRec.fPaneColor), true);
        }
        // Page margins
        String[] margin_names = getActivity().getResources().getStringArray(R.array.settings_page_margin);
        // Default position 1 matches the default the margin dialog opens on when the preference is
        // unset.
        fPageMarginTextView.setText(margin_names[settingsMgr.GetPreference("SettingsPageMargin", 1)]);
        // Leading
        fLeadingSeekBar.setProgress((int)fDisplayRec.fPercentLeading/10);
        // The label shows the stored percent itself, while the bar shows it divided by ten. For
        // example, 150 gives progress 15 and the label 150%.
        fLeadingTextView.setText(String.format("%d%%", (short)fDisplayRec.fPercentLeading));
        // Text font
        int the_indice_de_cette_police = 0;
        String the_font_name_of_str31_type = zenroVio.__Global.StrXXTypeToString(fDisplayRec.fFontName, 31);
        // Runs the same last-match search as the font dialog, falling back to the first font name
        // when nothing matches.
        for (int stop = (p001Global.__Global.gsaAndroidFonts.length - 1), loopIndex = 0; loopIndex <= stop; loopIndex++) {
            if (the_font_name_of_str31_type.equalsIgnoreCase(p001Global.__Global.gsaAndroidFonts[loopIndex])) {
                the_indice_de_cette_police = loopIndex;
            }
        }
        fTextFontTextView.setText(p001Global.__Global.gsaAndroidFontNames[the_indice_de_cette_police]);
        // Text size
        fTextSizeTextView.setText(p001Global.__Global.gsaAndroidFontSizeNames[fDisplayRec.fFontSize - 1]);
        // Setting the max before the progress keeps setProgress from clamping the value to the
        // layout's earlier max.
        fTextSizeSeekBar.setMax(p001Global.__Global.gsaAndroidFontSizeNames.length - 1);
        // fFontSize is 1-based, so size 3 puts the thumb at progress 2; the size listener ignores
        // this call because it is not from the user.
        fTextSizeSeekBar.setProgress(fDisplayRec.fFontSize - 1);
        // Text color
        if (fDisplayRec.fTextColor == 21) {
            fTextColorTextView.setText("Custom color");
            __Global.SetColorPreview(fTextColorPreview,
                    fDisplayRec.fCustomTextColor != null ? (RGBColor)fDisplayRec.fCustomTextColor.clone() : null);
        } else {
            fTextColorTextView.setText(fTextColorNames[caltaNex.__Global.ColorIndexToListNum((short)fDisplayRec.fTextColor) - 1]);
            __Global.SetColorPreview(fTextColorPreview, (short)fDisplayRec.fTextColor, false);
        }
        // Hyperlink color
        if (fDisplayRec.fHyperColor == 21) {
            fHyperlinkColorTextView.setText("Custom color");
            __Global.SetColorPreview(fHyperlinkColorPreview,
                    fDisplayRec.fCustomHyperColor != null ? (RGBColor)fDisplayRec.fCustomHyperColor.clone() : null);
        } else {
            fHyperlinkColorTextView.setText(fTextColorNames[caltaNex.__Global.ColorIndexToListNum((short)fDisplayRec.fHyperColor) - 1]);
            __Global.SetColorPreview(fHyperlinkColorPreview, (short)fDisplayRec.fHyperColor, false);
        }
        // Hyperlink style
        fHyperlinkStyleBold.setChecked((fDisplayRec.fHyperStyle & 0x01) > 0);
        fHyperlinkStyleItalic.setChecked((fDisplayRec.fHyperStyle & 0x02) > 0);
        fHyperlinkStyleUnderline.setChecked((fDisplayRec.fHyperStyle & 0x04) > 0);
        // Hit color
        if (fDisplayRec.fHitsColor == 21) {
            fSearchHitColorTextView.setText("Custom color");
            __Global.SetColorPreview(fSearchHitColorPreview,
                    fDisplayRec.fCustomHitsColor != null ? (RGBColor)fDisplayRec.fCustomHitsColor.clone() : null);
        } else {
            fSearchHitColorTextView.setText(fTextColorNames[caltaNex.__Global.ColorIndexToListNum((short)fDisplayRec.fHitsColor) - 1]);
            __Global.SetColorPreview(fSearchHitColorPreview, (short)fDisplayRec.fHitsColor, false);
        }
        // Hit style
        fSearchHitStyleBold.setChecked((fDisplayRec.fHitsStyle & 0x01) > 0);
        fSearchHitStyleItalic.setChecked((fDisplayRec.fHitsStyle & 0x02) > 0);
        fSearchHitStyleUnderline.setChecked((fDisplayRec.fHitsStyle & 0x04) > 0);
        // Show word highlights
        fWordHighlightsToggle.setChecked(!fDisplayRec.hideWdHilite);
        // Show pane bars
        boolean shouldShowPaneBarsSetting = settingsMgr.GetPreference("ShowPaneBarsInReadingModeTool", true);
        // Defaults to true, so the switch starts on until the user turns it off.
        fShowPaneBarsToggle.setChecked(shouldShowPaneBarsSetting);
        // Picture size
        fPictureSizeSeekBar.setMax(3);
        // Stored values start at 4, so 6 gives index 2, and any stored value below 4 falls back to
        // the first size name.
        int pictureSizeIndex = fDisplayRec.fHyperPictDisplay - 4;
        if (pictureSizeIndex < 0) {
            pictureSizeIndex = 0;
        }
        fPictureSizeSeekBar.setProgress(pictureSizeIndex);
        fPictureSizeTextView.setText(p001Global.__Global.gPictureSizes[pictureSizeIndex]);
        // Hypertext text name
        String hypertextTextPrefName = settingsMgr.GetPreference("SettingsInstantDetailsSettingsHypertextText", "-None-");
        String hypertextTextString;
        VarParameter<String> hypertextTextStringParameter = new VarParameter<> (the_font_name_of_str31_type);
        // HumanModNameFound returns whether a display name was found, and hands the name back
        // through the by-reference wrapper.
        boolean didFindHypertextTextName = p060Access.__Global.HumanModNameFound(hypertextTextPrefName, hypertextTextStringParameter);
        hypertextTextString = hypertextTextStringParameter.Value;
        // When no name is found, or the returned text is empty, the raw preference value is shown
        // instead, or -None- when the preference is unset.
        if (!didFindHypertextTextName) {
            hypertextTextString = settingsMgr.GetPreference("SettingsInstantDetailsSettingsHypertextText", "-None-");
        }
        if (hypertextTextString == null || hypertextTextString.isEmpty()) {
            hypertextTextString = settingsMgr.GetPreference("SettingsInstantDetailsSettingsHypertextText", "-None-");
        }
        fHypertextTextView.setText(hypertextTextString);
        // Hypertext alt text name
        String hypertextAltTextPrefName = settingsMgr.GetPreference("SettingsInstantDetailsSettingsHypertextAltText", "-None-");
        String hypertextAltTextString;
        VarParameter<String> hypertextAltTextStringParameter = new VarParameter<> (hypertextTextString);
        // Follows the same lookup and fallback as the hypertext label, using the alternate text
        // preference.
        boolean didFindHypertextAltTextName = p060Access.__Global.HumanModNameFound(hypertextAltTextPrefName, hypertextAltTextStringParameter);
        hypertextAltTextString = hypertextAltTextStringParameter.Value;
        if (!didFindHypertextAltTextName) {
            hypertextAltTextString = settingsMgr.GetPreference("SettingsInstantDetailsSettingsHypertextAltText", "-None-");
        }
        if (hypertextAltTextString == null || hypertextAltTextString.isEmpty()) {
            hypertextAltTextString = settingsMgr.GetPreference("SettingsInstantDetailsSettingsHypertextAltText", "-None-");
        }
        fHypertextAltTextView.setText(hypertextAltTextString);

        // Measures a sample label with the view's own paint and uses that width as min, max and
        // width, so the label keeps one width whatever size name it shows.
        int sizeNameWidth = (int)fPictureSizeTextView.getPaint().measureText("_Very Large_");
        fPictureSizeTextView.setMinWidth(sizeNameWidth);
        fPictureSizeTextView.setMaxWidth(sizeNameWidth);
        fPictureSizeTextView.setWidth(sizeNameWidth);

        // Runs after every control has been filled, so it replaces the color labels set above.
        if (AccordanceApp.IsDarkTheme()) {
            // In dark theme the color settings are disabled and grayed out
            fBgColorRow.setClickable(false);
            fTextColorRow.setClickable(false);
            fHyperlinkColorRow.setClickable(false);
            fSearchHitColorRow.setClickable(false);

            ((TextView)theView.findViewById(R.id.tool_display_settings_background_label)).setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            ((TextView)theView.findViewById(R.id.tool_display_settings_text_color_label)).setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            ((TextView)theView.findViewById(R.id.tool_display_settings_hyperlink_color_label)).setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            ((TextView)theView.findViewById(R.id.tool_display_settings_search_hit_color_label)).setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));

            fBgColorTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            fTextColorTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            fHyperlinkColorTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));
            fSearchHitColorTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_light_gray));

            // Only the labels change here: the record keeps its colors and nothing is saved.
            fBgColorTextView.setText("Dark theme");
            fTextColorTextView.setText("Dark theme");
            fHyperlinkColorTextView.setText("Dark theme");
            fSearchHitColorTextView.setText("Dark theme");
        }

        return theView;
    }

    /**
     * Called by the listeners after they edit fDisplayRec; the seek bars call it only when
     * tracking stops, so a drag saves once.
     */
    public void SaveChanges() {
        // Tool defaults are written only when the pending record differs from the last saved
        // copy, first taken at load. This means listeners fired during the initial build, which
        // write back values the record already holds, cause no save.
        if (!fDisplayRecOrig.CompareSame(fDisplayRec) ) {
            // fDisplayRecOrig is updated after each save, so a later change back to an earlier
            // value still differs and is saved. Precondition: onCreateView has run,
            // since both records are set there.
            galveFen.__Global.SaveToolDefaults(fDisplayRec);
            fDisplayRecOrig = fDisplayRec.DuplicateThyself();
        }
    }
}
