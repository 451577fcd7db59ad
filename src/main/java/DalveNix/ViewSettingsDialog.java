/*
 * Shows a small settings popup that edits either the text display record or the tool display
 * record, and writes each change straight back to storage. newInstance packs the starting screen
 * and whether the screen toggle is shown into the arguments, and onCreate reads them back.
 * onCreateView finds the widgets, wires every control and caches the color name lists, then calls
 * SetupScreen, which reloads the chosen record from stored settings and fills in the row labels.
 * Each control handler edits fDisplayRec or fHelpsDisplayRec according to fScreen and then calls
 * SaveChanges, which writes only when the record differs from its snapshot and asks the main
 * activity to refresh its panes. Choices made in lists and the color picker come back through the
 * callbacks passed to ShowListDialog and ShowCustomColorDialog.
 */
package DalveNix;

import Remobjects.Elements.System.VarParameter;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.braveria.accordance.ui.AccordDrawableCompat;
import com.braveria.lsb.AccordActivity;
import com.braveria.lsb.AccordanceApp;
import com.braveria.lsb.OnCustomColorSelection;
import com.braveria.lsb.OnSettingsSelection;
import com.braveria.lsb.SettingsActivity;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import p030Settings.HelpsDisplayRec;
import p030Settings.VerseDisplayRec;

import galveFen.SettingsManager;

/**
 * A dialog fragment placed at the top right just below the app bar. Its state lives in the fields
 * at the end of the class, and that state is only valid once onCreateView has run SetupScreen.
 */
public class ViewSettingsDialog extends DialogFragment {
    /**
     * Builds the fragment with its arguments. The flag is stored as an int, 1 for true and 0 for
     * false, and onCreate turns it back into a boolean by comparing it with 1.
     */
    public static ViewSettingsDialog newInstance(int screen, boolean allowTextToolToggle)
    {
        ViewSettingsDialog frag = new ViewSettingsDialog();
        Bundle args = new Bundle();
        args.putInt("screen", screen);
        args.putInt("allowTextToolToggle", (allowTextToolToggle) ? 1:0);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int style = DialogFragment.STYLE_NORMAL;
        int theme = com.braveria.lsb.R.style.ViewSettingsDialogStyle;
        setStyle(style, theme);

        // Any screen value other than 0 becomes 1, so an argument of 5 opens the tool screen. A
        // missing argument defaults to 0, the text screen.
        fScreen = (getArguments().getInt("screen", 0) == 0) ? 0:1;
        fAllowTextToolToggle = (getArguments().getInt("allowTextToolToggle", 0) == 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inflate the dialog layout
        final View theView = inflater.inflate(com.braveria.lsb.R.layout.view_settings_dialog, null);

        // This listener stays attached, so the window follows the measured height on every layout
        // pass. The width is always 65% of the measured height, so a height of 1000 px gives a
        // width of 650 px.
        theView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // These flags belong to this listener instance. The first layout pass only sizes the
            // window, and the second pass schedules the reveal exactly once.
            boolean hasDoneInitialLayout = false;
            boolean hasPostedLayoutVisible = false;
            public void onGlobalLayout() {
                fHeight = theView.getMeasuredHeight();
                fWidth = (int)(fHeight * 0.65);
                WindowManager.LayoutParams theParams;
                Window win = getDialog().getWindow();
                theParams = win.getAttributes();
                // setAttributes lays the window out again, so it is called only for a new size
                if (theParams.width != fWidth || theParams.height != fHeight) {
                    theParams.width = fWidth;
                    theParams.height = fHeight;
                    win.setAttributes(theParams);
                }

                // If we previously did the initial layout, and haven't posted one
                // to make the whole alert visible, do so after a short delay.
                if (hasDoneInitialLayout && !hasPostedLayoutVisible) {
                    hasPostedLayoutVisible = true;
                    theView.postDelayed(new Runnable() {
                        public void run() {
                            // Makes the window frame visible 200 ms after the second layout pass,
                            // by which time the window has taken its new size.
                            LinearLayout theWindowFrame = theView.findViewById(com.braveria.lsb.R.id.view_settings_window_frame);
                            theWindowFrame.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }

                hasDoneInitialLayout = true;
            }
        });

        // The arrow's background is mutated before tinting, so the color filter changes this
        // view's drawable alone and not a drawable state shared with other users of the same
        // resource.
        View theArrow = theView.findViewById(com.braveria.lsb.R.id.view_settings_arrow);
        Drawable arrowDrawable = (theArrow != null) ? theArrow.getBackground() : null;
        if (arrowDrawable != null) {
            arrowDrawable = arrowDrawable.mutate();
        }
        int dialogBgColorID = __Global.GetThemeAttrColor(getActivity(), com.braveria.lsb.R.attr.dialogBgColor);
        AccordDrawableCompat.setColorFilter(arrowDrawable, dialogBgColorID);

        // These casts assume the layout holds these exact widget types; a different type would
        // throw ClassCastException here.
        fScreenToggle = (DualButton)theView.findViewById(com.braveria.lsb.R.id.view_settings_type_toggle);
        fScreenTitle = (TextView)theView.findViewById(com.braveria.lsb.R.id.view_settings_type_title);
        fTextSizeDecrease = (TextView)theView.findViewById(com.braveria.lsb.R.id.view_settings_text_size_decrease);
        fTextSizeIncrease = (TextView)theView.findViewById(com.braveria.lsb.R.id.view_settings_text_size_increase);
        fThemeRow = (RelativeLayout)theView.findViewById(com.braveria.lsb.R.id.view_settings_dark_theme_row);
        fThemeValue = (TextView)theView.findViewById(com.braveria.lsb.R.id.view_settings_dark_theme_value);
        fFontRow = (RelativeLayout)theView.findViewById(com.braveria.lsb.R.id.view_settings_font_row);
        fFontValue = (TextView)theView.findViewById(com.braveria.lsb.R.id.view_settings_font_value);
        fTextColorRow = (RelativeLayout)theView.findViewById(com.braveria.lsb.R.id.view_settings_text_color_row);
        fTextColorValue = (TextView)theView.findViewById(com.braveria.lsb.R.id.view_settings_text_color_value);
        fBgColorRow = (RelativeLayout)theView.findViewById(com.braveria.lsb.R.id.view_settings_bg_color_row);
        fBgColorValue = (TextView)theView.findViewById(com.braveria.lsb.R.id.view_settings_bg_color_value);
        fShowRow = (RelativeLayout)theView.findViewById(com.braveria.lsb.R.id.view_settings_show_row);
        fShowValue = (TextView)theView.findViewById(com.braveria.lsb.R.id.view_settings_show_value);
        fPictureSizeRow = (RelativeLayout)theView.findViewById(com.braveria.lsb.R.id.view_settings_picture_size_row);
        fPictureSizeSeekbar = (SeekBar)theView.findViewById(com.braveria.lsb.R.id.view_settings_picture_size_seekbar);
        fLeadingSeekbar = (SeekBar)theView.findViewById(com.braveria.lsb.R.id.view_settings_leading_seekbar);
        fAllSettingsBtn = (TextView)theView.findViewById(com.braveria.lsb.R.id.view_settings_all_settings_button);

        // Switching screens sets fScreen first, because SetupScreen and every handler below branch
        // on it.
        fScreenToggle.SetListener(new DualButtonSelectionListener() {
            @Override
            public void OnItemSelected(int which) {
                fScreen = (which == 0) ? 0:1;
                SetupScreen(fScreen);
            }
        });

        // Text size is a position from 1 up to the number of entries in gsaAndroidFontSizeNames.
        // On the text screen both fFontSize and fRefFontSize move, each clamped on its own, so
        // sizes 1 and 3 become 1 and 2 after a decrease.
        fTextSizeDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fScreen == 0) {
                    if (fDisplayRec.fFontSize > 1)
                        fDisplayRec.fFontSize--;

                    if (fDisplayRec.fRefFontSize > 1)
                        fDisplayRec.fRefFontSize--;
                } else {
                    if (fHelpsDisplayRec.fFontSize > 1)
                        fHelpsDisplayRec.fFontSize--;
                }
                SaveChanges();
            }
        });

        // Increasing stops at the length of gsaAndroidFontSizeNames: with 7 names, a size of 7
        // stays 7 while a size of 6 becomes 7.
        fTextSizeIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fScreen == 0) {
                    if (fDisplayRec.fFontSize < p001Global.__Global.gsaAndroidFontSizeNames.length)
                        fDisplayRec.fFontSize++;

                    if (fDisplayRec.fRefFontSize < p001Global.__Global.gsaAndroidFontSizeNames.length)
                        fDisplayRec.fRefFontSize++;
                } else {
                    if (fHelpsDisplayRec.fFontSize < p001Global.__Global.gsaAndroidFontSizeNames.length)
                        fHelpsDisplayRec.fFontSize++;
                }
                SaveChanges();
            }
        });

        fThemeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes -1 as the selected position instead of the current theme. The choice is
                // stored in the SettingsAppTheme preference as its list position, which
                // SetupScreen reads back as 0, 1 or another value.
                ShowListDialog("Theme", com.braveria.lsb.R.array.settings_themes, -1, new OnSettingsSelection() {
                    @Override
                    public void OnSelection(int index) {
                        Resources res = getActivity().getResources();
                        String[] themeNames = res.getStringArray(com.braveria.lsb.R.array.settings_themes);
                        fThemeValue.setText(themeNames[index]);

                        SettingsManager.GetInstance().SetPreference("SettingsAppTheme", index);

                        // If the list dialog is still showing, dismiss it too.
                        Fragment theDialog = getActivity().getSupportFragmentManager().findFragmentByTag("view_settings_dialog");
                        // Only a fragment under the list dialog's tag that is a DialogFragment
                        // gets dismissed; any other fragment is left alone.
                        if (theDialog != null) {
                            if (theDialog instanceof DialogFragment) {
                                theDialog = (theDialog instanceof DialogFragment) ? (DialogFragment) theDialog : null;
                                ((DialogFragment) theDialog).dismiss();
                            }
                        }

                        // This popup dismisses itself before CheckRefreshTheme runs.
                        dismiss();

                        AccordanceApp.CheckRefreshTheme();
                    }
                });
            }
        });

        fFontRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current font name is matched against gsaAndroidFonts without regard to case.
                // The last match wins, and if nothing matches, position 0 (the first font) is
                // used.
                int fontIndex = 0;
                String currFontName;
                if (fScreen == 0)
                    currFontName = zenroVio.__Global.StrXXTypeToString(fDisplayRec.fFontName, 31);
                else
                    currFontName = zenroVio.__Global.StrXXTypeToString(fHelpsDisplayRec.fFontName, 31);

                for (int i = 0; i <= p001Global.__Global.gsaAndroidFonts.length - 1; i++) {
                    if (currFontName.equalsIgnoreCase(p001Global.__Global.gsaAndroidFonts[i]))
                        fontIndex = i;
                }
                // The list shows gsaAndroidFontNames but stores the entry of gsaAndroidFonts at
                // the same position, converted with StrToByteArray. The two arrays are read at the
                // same position, so they must stay in the same order.
                ShowListDialog("Text font", p001Global.__Global.gsaAndroidFontNames, fontIndex, new OnSettingsSelection() {
                    @Override
                    public void OnSelection(int index) {
                        if (fScreen == 0)
                            fDisplayRec.fFontName = zenroVio.__Global.StrToByteArray(p001Global.__Global.gsaAndroidFonts[index], 31);
                        else
                            fHelpsDisplayRec.fFontName = zenroVio.__Global.StrToByteArray(p001Global.__Global.gsaAndroidFonts[index], 31);
                        fFontValue.setText(p001Global.__Global.gsaAndroidFontNames[index]);
                        SaveChanges();
                    }
                });
            }
        });

        fTextColorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored color is turned into a 1-based list number and reduced by 1 to get a
                // position in fTextColorNames. A stored color whose list number is 3 preselects
                // position 2.
                int colorIndex = 0;
                if (fScreen == 0)
                    colorIndex = caltaNex.__Global.ColorIndexToListNum((short)fDisplayRec.fTextColor) - 1;
                else
                    colorIndex = caltaNex.__Global.ColorIndexToListNum((short)fHelpsDisplayRec.fTextColor) - 1;

                ShowListDialog("Text color", fTextColorNames, colorIndex, new OnSettingsSelection() {
                    @Override
                    public void OnSelection(int index) {
                        if (fScreen == 0) {
                            // Position 21 is the custom entry added in onCreateView. It opens the
                            // color picker, and the record is saved only when the picker's OK
                            // fires, with 21 stored as the text color. Any other position p is
                            // stored as ColorListNumToIndex(p + 1), so position 0 uses list number
                            // 1.
                            if (index == 21) {
                                ShowCustomColorDialog("Text color", new OnCustomColorSelection() {
                                    @Override
                                    public void OnSelection(short red, short green, short blue) {
                                        fDisplayRec.fCustomTextColor.red = (short)red;
                                        fDisplayRec.fCustomTextColor.green = (short)green;
                                        fDisplayRec.fCustomTextColor.blue = (short)blue;
                                        fDisplayRec.fTextColor = (short)21;
                                        fTextColorValue.setText("Custom color");
                                        SaveChanges();
                                    }
                                });
                            } else {
                                fDisplayRec.fTextColor = (short)caltaNex.__Global.ColorListNumToIndex((short)(index + 1));
                                fTextColorValue.setText(fTextColorNames[index]);
                                SaveChanges();
                            }
                        } else {
                            if (index == 21) {
                                ShowCustomColorDialog("Text color", new OnCustomColorSelection() {
                                    @Override
                                    public void OnSelection(short red, short green, short blue) {
                                        fHelpsDisplayRec.fCustomTextColor.red = (short)red;
                                        fHelpsDisplayRec.fCustomTextColor.green = (short)green;
                                        fHelpsDisplayRec.fCustomTextColor.blue = (short)blue;
                                        fHelpsDisplayRec.fTextColor = (short)21;
                                        fTextColorValue.setText("Custom color");
                                        SaveChanges();
                                    }
                                });
                            } else {
                                fHelpsDisplayRec.fTextColor = (short)caltaNex.__Global.ColorListNumToIndex((short)(index + 1));
                                fTextColorValue.setText(fTextColorNames[index]);
                                SaveChanges();
                            }
                        }
                    }
                });
            }
        });

        fBgColorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same lookup as the text color, but with the pane color conversions: the
                // list number minus 1 gives the position in fPaneColorNames.
                int colorIndex = 0;
                if (fScreen == 0)
                    colorIndex = caltaNex.__Global.PaneColorIndexToListNum((short)fDisplayRec.fPaneColor) - 1;
                else
                    colorIndex = caltaNex.__Global.PaneColorIndexToListNum((short)fHelpsDisplayRec.fPaneColor) - 1;

                ShowListDialog("Background", fPaneColorNames, colorIndex, new OnSettingsSelection() {
                    @Override
                    public void OnSelection(int index) {
                        if (fScreen == 0) {
                            // Position 8 is the custom entry of fPaneColorNames, but the value
                            // stored is 10, which is the value SetupScreen checks before it shows
                            // Custom color. Other positions go through PaneColorListNumToIndex
                            // with 1 added, the reverse of the lookup above.
                            if (index == 8) {
                                ShowCustomColorDialog("Background", new OnCustomColorSelection() {
                                    @Override
                                    public void OnSelection(short red, short green, short blue) {
                                        fDisplayRec.fCustomPaneColor.red = (short)red;
                                        fDisplayRec.fCustomPaneColor.green = (short)green;
                                        fDisplayRec.fCustomPaneColor.blue = (short)blue;
                                        fDisplayRec.fPaneColor = (short)10;
                                        fBgColorValue.setText("Custom color");
                                        SaveChanges();
                                    }
                                });
                            } else {
                                fDisplayRec.fPaneColor = (short)caltaNex.__Global.PaneColorListNumToIndex((short)(index + 1));
                                fBgColorValue.setText(fPaneColorNames[index]);
                                SaveChanges();
                            }
                        } else {
                            if (index == 8) {
                                ShowCustomColorDialog("Background", new OnCustomColorSelection() {
                                    @Override
                                    public void OnSelection(short red, short green, short blue) {
                                        fHelpsDisplayRec.fCustomPaneColor.red = (short)red;
                                        fHelpsDisplayRec.fCustomPaneColor.green = (short)green;
                                        fHelpsDisplayRec.fCustomPaneColor.blue = (short)blue;
                                        fHelpsDisplayRec.fPaneColor = (short)10;
                                        fBgColorValue.setText("Custom color");
                                        SaveChanges();
                                    }
                                });
                            } else {
                                fHelpsDisplayRec.fPaneColor = (short)caltaNex.__Global.PaneColorListNumToIndex((short)(index + 1));
                                fBgColorValue.setText(fPaneColorNames[index]);
                                SaveChanges();
                            }
                        }
                    }
                });
            }
        });

        fShowRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fVerseDisplay is 1-based, so a stored 2 preselects position 1 and choosing
                // position 0 stores 1. This row is visible only on the text screen, so it always
                // edits fDisplayRec.
                ShowListDialog("Show", com.braveria.lsb.R.array.settings_text_display_show, fDisplayRec.fVerseDisplay - 1, new OnSettingsSelection() {
                    @Override
                    public void OnSelection(int index) {
                        Resources res = getActivity().getResources();
                        String[] showString = res.getStringArray(com.braveria.lsb.R.array.settings_text_display_show);
                        fShowValue.setText(showString[index]);
                        fDisplayRec.fVerseDisplay = (short)(index + 1);
                        SaveChanges();
                    }
                });
            }
        });

        // Picture size is stored as the progress plus 4, so progress 0 stores 4 and progress 6
        // stores 10. Only moves made by the user are saved, so the setProgress call in SetupScreen
        // writes nothing through this handler.
        fPictureSizeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    fHelpsDisplayRec.fHyperPictDisplay = (short)(progress + 4);
                    SaveChanges();
                }
            }
            public void onStartTrackingTouch(SeekBar seekBar) {}
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        fLeadingSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Leading is stored in steps of 10, so progress 12 stores 120. There is no
                // fromUser check here, so when SetupScreen's setProgress call changes the bar's
                // position, it also runs this handler and SaveChanges.
                int leading = progress * 10;
                if (fScreen == 0)
                    fDisplayRec.fPercentLeading = (short)leading;
                else
                    fHelpsDisplayRec.fPercentLeading = (short)leading;
                SaveChanges();
            }
            public void onStartTrackingTouch(SeekBar seekBar) {}
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        fAllSettingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra tells SettingsActivity which section to open: text display for screen
                // 0, tool display otherwise.
                Intent theIntent = new Intent(getActivity(), SettingsActivity.class);
                if (fScreen == 0)
                    theIntent.putExtra("OpenTextDisplaySettings", true);
                else
                    theIntent.putExtra("OpenToolDisplaySettings", true);
                getActivity().startActivity(theIntent);
            }
        });

        // When toggling is allowed, the toggle takes the place of the fixed title; otherwise the
        // screen passed in cannot be changed from here.
        if (fAllowTextToolToggle) {
            fScreenTitle.setVisibility(View.GONE);
            fScreenToggle.setVisibility(View.VISIBLE);
        } else {
            fScreenToggle.setVisibility(View.GONE);
            fScreenTitle.setVisibility(View.VISIBLE);
        }

        // Cache the color names for the list dialogs.
        for (int i = 0; i <= 20; i++) {
            fTextColorNames[i] = lanroRo.__Global.GetResourceString((short) 9002, (short) caltaNex.__Global.ColorListNumToIndex((short) (i + 1)));
        }
        // The custom entry comes after the named colors: position 21 for text colors and position
        // 8 for pane colors, matching the checks in the row handlers.
        fTextColorNames[21] = "Custom Color";
        for (int i = 0; i <= 7; i++) {
            fPaneColorNames[i] = lanroRo.__Global.GetResourceString((short) 9003, (short) caltaNex.__Global.PaneColorListNumToIndex((short) (i + 1)));
        }
        fPaneColorNames[8] = "Custom Color";

        // The toggle is set to match fScreen before SetupScreen loads the matching record.
        if (fScreen == 0)
            fScreenToggle.SetSelected(0);
        else
            fScreenToggle.SetSelected(1);
        SetupScreen(fScreen);

        // In the dark theme, the two color rows stop taking clicks and show grey "Dark theme"
        // labels. SetupScreen writes the same labels again on every screen switch.
        if (AccordanceApp.IsDarkTheme()) {
            fTextColorRow.setClickable(false);
            fBgColorRow.setClickable(false);
            TextView theLabel = (TextView)theView.findViewById(com.braveria.lsb.R.id.view_settings_text_color_label);
            theLabel.setTextColor(ContextCompat.getColor(getActivity(), com.braveria.lsb.R.color.color_light_gray));
            theLabel = (TextView)theView.findViewById(com.braveria.lsb.R.id.view_settings_bg_color_label);
            theLabel.setTextColor(ContextCompat.getColor(getActivity(), com.braveria.lsb.R.color.color_light_gray));
            fTextColorValue.setTextColor(ContextCompat.getColor(getActivity(), com.braveria.lsb.R.color.color_light_gray));
            fBgColorValue.setTextColor(ContextCompat.getColor(getActivity(), com.braveria.lsb.R.color.color_light_gray));
            fTextColorValue.setText("Dark theme");
            fBgColorValue.setText("Dark theme");
        }

        return theView;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Use the app bar height as the top offset and 8 for the right.
        setCancelable(true);
        Window win = getDialog().getWindow();
        // With TOP and RIGHT gravity, x is measured in from the right edge and y down from the
        // top. The popup therefore sits 8 dp from the right edge with its top at the app bar
        // height. Window animations are turned off.
        win.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams theParams = win.getAttributes();
        Resources theRes = this.getActivity().getResources();
        theParams.y = (int)(theRes.getDimension(com.braveria.lsb.R.dimen.appbar_height));
        theParams.x = lanroRo.__Global.DpToPx(8);
        win.setAttributes(theParams);
        win.setWindowAnimations(com.braveria.lsb.R.style.NoAnimation);
    }

    /**
     * Turns a string-array resource into its entries and hands them to the overload below.
     */
    public void ShowListDialog(String title, int id, int selected, OnSettingsSelection callback)
    {
        Resources theRes = getActivity().getResources();
        String[] options = theRes.getStringArray(id);

        ShowListDialog(title, options, selected, callback);
    }

    /**
     * Shows the list as a separate dialog under the tag view_settings_dialog, the same tag the
     * theme handler looks up in order to close it. The callback receives the position the user
     * picked in options.
     */
    public void ShowListDialog(String title, String[] options, int selected, final OnSettingsSelection callback)
    {
        AccordListDialog aDialog = AccordListDialog.newInstance(getActivity(), title, options, selected, false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedIndex) {
                callback.OnSelection(selectedIndex);
            }
        });

        aDialog.show(getActivity().getSupportFragmentManager(), "view_settings_dialog");
    }

    public void ShowCustomColorDialog(String title, OnCustomColorSelection callback)
    {
        // The alpha slider is off and the brightness slider is on. getArgb returns alpha, red,
        // green and blue in that order, so positions 1 to 3 are the color channels; each one is
        // converted with AndroidColorToOTColor before it reaches the callback. Cancel only closes
        // the picker, so the record stays unchanged.
        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.attachAlphaSlideBar(false);
        builder.attachBrightnessSlideBar(true);
        builder.setPositiveButton("OK", new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                short aRed = com.braveria.lsb.__Global.AndroidColorToOTColor(envelope.getArgb()[1]);
                short aGreen = com.braveria.lsb.__Global.AndroidColorToOTColor(envelope.getArgb()[2]);
                short aBlue = com.braveria.lsb.__Global.AndroidColorToOTColor(envelope.getArgb()[3]);
                callback.OnSelection((short)aRed, (short)aGreen, (short)aBlue);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Loads the record for the given screen from stored settings, discarding any edits held in
     * memory. It then takes a copy as the baseline for SaveChanges and fills in the row labels and
     * seek bars. A screen value other than 0 or 1 loads no record but still updates the theme
     * label.
     */
    public void SetupScreen(int screen)
    {
        if (screen == 0) {
            fPictureSizeRow.setVisibility(View.GONE);
            fShowRow.setVisibility(View.VISIBLE);
            {
                // The VarParameter wrapper lets GetDefaultDisplayInfo replace the record. The
                // result is read back from Value, so fDisplayRec may become a new object.
                VarParameter<VerseDisplayRec> withTempVar0 = new VarParameter<VerseDisplayRec>(fDisplayRec);
                p030Settings.__Global.GetDefaultDisplayInfo(withTempVar0);
                fDisplayRec = withTempVar0.Value;
            }

            // The snapshot is taken right after loading, so SaveChanges writes only after a later
            // edit.
            fDisplayRecOrig = fDisplayRec.DuplicateThyself();
            String fontName = zenroVio.__Global.StrXXTypeToString(fDisplayRec.fFontName, 31);
            int fontIndex = 0;
            for (int i = 0; i <= p001Global.__Global.gsaAndroidFonts.length - 1; i++) {
                if (fontName.equalsIgnoreCase(p001Global.__Global.gsaAndroidFonts[i]))
                    fontIndex = i;
            }
            fFontValue.setText(p001Global.__Global.gsaAndroidFontNames[fontIndex]);

            // 21 marks a custom text color and 10 a custom pane color. Any other value is
            // converted to a list number and reduced by 1 to index the cached names.
            if (fDisplayRec.fTextColor == 21)
                fTextColorValue.setText("Custom color");
            else {
                fTextColorValue.setText(fTextColorNames[caltaNex.__Global.ColorIndexToListNum((short)fDisplayRec.fTextColor) - 1]);
            }
            if (fDisplayRec.fPaneColor == 10)
                fBgColorValue.setText("Custom color");
            else
                fBgColorValue.setText(fPaneColorNames[caltaNex.__Global.PaneColorIndexToListNum((short)fDisplayRec.fPaneColor) - 1]);

            // Leading is shown in steps of 10 using integer division, so a stored 125 shows as
            // progress 12.
            fLeadingSeekbar.setProgress(fDisplayRec.fPercentLeading / 10);

            Resources res = getActivity().getResources();
            String[] showString = res.getStringArray(com.braveria.lsb.R.array.settings_text_display_show);
            fShowValue.setText(showString[fDisplayRec.fVerseDisplay - 1]);

            fAllSettingsBtn.setText("All Text Display Settings");
        } else if (screen == 1) {
            fShowRow.setVisibility(View.GONE);
            fPictureSizeRow.setVisibility(View.VISIBLE);
            {
                VarParameter<HelpsDisplayRec> withTempVar0 = new VarParameter<HelpsDisplayRec>(fHelpsDisplayRec);
                p030Settings.__Global.InitToolsDisplayInfo(withTempVar0, false);
                fHelpsDisplayRec = withTempVar0.Value;
            }
            // The tool record goes through the same steps: InitToolsDisplayInfo, called with
            // false, reloads fHelpsDisplayRec before its snapshot is taken.
            fHelpsDisplayRecOrig = fHelpsDisplayRec.DuplicateThyself();
            String fontName = zenroVio.__Global.StrXXTypeToString(fHelpsDisplayRec.fFontName, 31);
            int fontIndex = 0;
            for (int i = 0; i <= p001Global.__Global.gsaAndroidFonts.length - 1; i++) {
                if (fontName.equalsIgnoreCase(p001Global.__Global.gsaAndroidFonts[i]))
                    fontIndex = i;
            }
            fFontValue.setText(p001Global.__Global.gsaAndroidFontNames[fontIndex]);

            if (fHelpsDisplayRec.fTextColor == 21)
                fTextColorValue.setText("Custom color");
            else {
                fTextColorValue.setText(fTextColorNames[caltaNex.__Global.ColorIndexToListNum((short)fHelpsDisplayRec.fTextColor) - 1]);
            }
            if (fHelpsDisplayRec.fPaneColor == 10)
                fBgColorValue.setText("Custom color");
            else
                fBgColorValue.setText(fPaneColorNames[caltaNex.__Global.PaneColorIndexToListNum((short)fHelpsDisplayRec.fPaneColor) - 1]);

            fLeadingSeekbar.setProgress(fHelpsDisplayRec.fPercentLeading / 10);
            // The picture-size bar shows the stored value minus 4, clamped at 0, so 9 shows as 5
            // and 3 shows as 0.
            int minHG = fHelpsDisplayRec.fHyperPictDisplay - 4;
            minHG = (minHG < 0) ? 0:minHG;
            fPictureSizeSeekbar.setProgress(minHG);

            fAllSettingsBtn.setText("All Tool Display Settings");
        }

        // The dark theme labels replace the color names set just above.
        if (AccordanceApp.IsDarkTheme()) {
            fTextColorValue.setText("Dark theme");
            fBgColorValue.setText("Dark theme");
        }

        int appTheme = SettingsManager.GetInstance().GetPreference("SettingsAppTheme", 2); // 0=light, 1=dark, 2=default
        switch(appTheme) {
            case 0:
                fThemeValue.setText("Light");
                break;
            case 1:
                fThemeValue.setText("Dark");
                break;
            default:
                // Any preference value other than 0 or 1 gets the default label, which depends on
                // the Android version: from API 29 on it reads System Default.
                if (Build.VERSION.SDK_INT >= 29)
                    fThemeValue.setText("System Default");
                else
                    fThemeValue.setText("Set by Battery Saver");
                break;
        }
    }

    /**
     * Writes the current screen's record only when CompareSame reports that it differs from the
     * snapshot, then renews the snapshot, so repeated calls with no edits save nothing. The pane
     * refresh runs on every call, whether or not anything was written.
     */
    public void SaveChanges()
    {
        if (fScreen == 0) {
            if (!fDisplayRecOrig.CompareSame(fDisplayRec)) {
                galveFen.__Global.SaveTextSettingsValues(fDisplayRec);
                fDisplayRecOrig = fDisplayRec.DuplicateThyself();
            }
        } else if (fScreen == 1) {
            if (!fHelpsDisplayRecOrig.CompareSame(fHelpsDisplayRec)) {
                galveFen.__Global.SaveToolDefaults(fHelpsDisplayRec);
                fHelpsDisplayRecOrig = fHelpsDisplayRec.DuplicateThyself();
            }
        }

        // Any Throwable from finding or refreshing the activity is caught and ignored, so a failed
        // refresh never reaches the control handler that called this method.
        try {
            // Have the AccordActivity refresh its panes so the changes show.
            AccordActivity anActivity = AccordanceApp.GetAccordActivity();
            if (anActivity != null)
                anActivity.DoPanesRefresh();
        } catch (Throwable ex) {}
    }

    /**
     * 0 means the text display record is being edited and 1 the tool display record. The handlers
     * read this on every event.
     */
    int fScreen;
    /**
     * Snapshots taken in SetupScreen and SaveChanges. Comparing the working record against its
     * snapshot decides whether a write is needed.
     */
    VerseDisplayRec fDisplayRecOrig;
    VerseDisplayRec fDisplayRec;
    HelpsDisplayRec fHelpsDisplayRecOrig;
    HelpsDisplayRec fHelpsDisplayRec;
    DualButton fScreenToggle;
    /**
     * The last measured height, and the width the layout listener derives from it.
     */
    int fHeight, fWidth;
    boolean fAllowTextToolToggle;
    /**
     * 22 entries: 21 named text colors at positions 0 to 20 and the custom entry at 21. The pane
     * list holds 8 named colors and the custom entry at position 8.
     */
    public String[] fTextColorNames = new String[22];
    public String[] fPaneColorNames = new String[9];

    TextView fScreenTitle;
    TextView fTextSizeDecrease;
    TextView fTextSizeIncrease;
    RelativeLayout fThemeRow;
    TextView fThemeValue;
    RelativeLayout fFontRow;
    TextView fFontValue;
    RelativeLayout fTextColorRow;
    TextView fTextColorValue;
    RelativeLayout fBgColorRow;
    TextView fBgColorValue;
    RelativeLayout fShowRow;
    TextView fShowValue;
    RelativeLayout fPictureSizeRow;
    SeekBar fPictureSizeSeekbar;
    SeekBar fLeadingSeekbar;
    TextView fAllSettingsBtn;
}
