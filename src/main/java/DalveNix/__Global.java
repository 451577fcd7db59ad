/*
 * Shared constants and helpers for this package's screens: grid column sizing, navigation bar
 * height, theme colour lookup, a list dialog wrapper and error text on input fields. Both grid
 * routines fit whole columns into a GridView's measured width and spread the leftover pixels as
 * equal horizontal and vertical gaps. Neither changes the grid before it has a width.
 * ShowListDialog sends the dialog's clicks to an OnSettingsSelection callback through a
 * ListDialogState that it shares with the click listener.
 */
package DalveNix;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.braveria.lsb.OnSettingsSelection;
import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.ConcurrentHashMap;

public class __Global {

    public static final int TEXTS = 0;
    public static final int TOOLS = 1;

    public static final String kAlertDialogTag = "alert_dialog_tag";
    /**
     * Result codes for alert dialogs: negative -1, neutral 0, positive 1.
     */
    public static final int kAlertDialogResultNegative = -1;
    public static final int kAlertDialogResultNeutral = 0;
    public static final int kAlertDialogResultPositive = 1;

    public static final String kDefaultChannelId = "default";
    public static final String kMediaSessionTag = "AccordAudioService";



    public static ConcurrentHashMap<String,Bitmap> gCoverArtBitmapCache;

    /**
     * The negative values -2 to -5 name special content groups, while the category values 0 to 5
     * and the highlight values 1 and 2 are separate number sets that overlap each other.
     */
    public static final int kAllContentTypes = -2;
    public static final int kBookmarksType = -5;
    public static final int kCategoryBookmarks = 5;
    public static final int kCategoryFolders = 0;
    public static final int kCategoryRecents = 2;
    public static final int kCategorySearch = 1;
    public static final int kCategoryTexts = 3;
    public static final int kCategoryTools = 4;
    public static final int kHighlightCategoryStyles = 1;
    public static final int kHighlightCategorySymbols = 2;
    public static final int kRecentlyOpened = -3;
    public static final int kTextContentType = -4;

    /**
     * Fits as many columns of the given pixel width as the grid holds, then shares the leftover
     * width equally as gaps. Example: a width of 1000 with columns of 300 gives 3 columns, 100
     * pixels over and gaps of 100 / 2 = 50. targetColumnWidthPx must be positive, since the width
     * is divided by it.
     */
    public static void SetupGridViewFromColumnWidth(GridView theGridView, int targetColumnWidthPx) {
        int targetViewWidth = theGridView.getWidth();
        if (targetViewWidth > 0) {
            // Based on the target column width, determine number of columns and
            // on-screen space between columns.
            int targetColumns = targetViewWidth / targetColumnWidthPx;
            int targetSpaceWidth = targetViewWidth - (targetColumns * targetColumnWidthPx);
            // Math.max keeps the divisor at least 1, so with zero or one column the whole
            // remainder becomes the gap and nothing is divided by zero.
            int targetSpaceBetweenColumns = targetSpaceWidth / Math.max(1, targetColumns - 1);

            // If the spacing is too small, decrease the number of columns and recalculate the spacing.
            int minSpacingWidthPx = lanroRo.__Global.DpToPx(6);
            // Only one column is dropped, so the new gap is not checked again. Example: with a
            // width of 1000 and columns of 330, 3 columns leave 10 pixels and gaps of 5; if 5 is
            // under the 6dp minimum, 2 columns leave 340 as the gap.
            if (targetColumns > 1 && targetSpaceBetweenColumns < minSpacingWidthPx) {
                targetColumns = targetColumns - 1;
                targetSpaceWidth = targetViewWidth - (targetColumns * targetColumnWidthPx);
                targetSpaceBetweenColumns = targetSpaceWidth / Math.max(1, targetColumns - 1);
            }

            // Assign the calculated values to their destinations.
            theGridView.setNumColumns(targetColumns);
            theGridView.setHorizontalSpacing(targetSpaceBetweenColumns);
            theGridView.setVerticalSpacing(targetSpaceBetweenColumns);
        }
    // else - we can't determine which values we need to set because the view
    // has not yet been laid out.
    }

    /**
     * Tries each column width from 60dp to 75dp, converted to pixels, and keeps the one whose
     * leftover space best matches targetX pixels between each pair of columns. It then applies
     * that width to the grid and returns it, or returns 0 while the grid has no width.
     */
    public static int SetupGridViewFromColumnSpacing(GridView theGridView, int targetX) {
        int columnWidthPx = 0;
        int horizontalSpacingPx = 0;
        int tv = theGridView.getWidth();
        if (tv > 0) {
            int minErrorFound = tv;
            int testColumnWidth;
            int minColumnWidth = lanroRo.__Global.DpToPx(60);
            int maxColumnWidth = lanroRo.__Global.DpToPx(75);

            for (testColumnWidth = minColumnWidth; testColumnWidth <= maxColumnWidth; testColumnWidth++) {
                int testColumns = tv / testColumnWidth;
                int calculatedWidth = (testColumns * testColumnWidth);
                int testX = tv - calculatedWidth;
                // Compare the total leftover space with the total desired spacing between columns.
                int error = Math.abs(testX - (testColumns - 1) * targetX);
                if (error < minErrorFound) {
                    columnWidthPx = testColumnWidth;
                    minErrorFound = error;
                }
                // An error under the column count means less than a pixel of mismatch per column,
                // so the search stops early. Example: an error of 3 with 5 columns ends the loop.
                if (error < testColumns) {
                    // A good enough answer has been found so don't bother looking for a better one.
                    break;
                }
            }
            // Now we have the best column width for the actual view width.
            int targetColumns = tv / columnWidthPx;
            int targetSpaceWidth = tv - (targetColumns * columnWidthPx);
            horizontalSpacingPx = targetSpaceWidth / Math.max(1, targetColumns - 1);

            // Assign the calculated values to their destinations.
            theGridView.setNumColumns(targetColumns);
            theGridView.setColumnWidth(columnWidthPx);
            theGridView.setHorizontalSpacing(horizontalSpacingPx);
            theGridView.setVerticalSpacing(horizontalSpacingPx);
        }
        // else - we can't determine which values we need to set because the view
        // has not yet been laid out.
        return columnWidthPx;
    }


    /**
     * Looks up the platform's navigation bar dimension by name for the current orientation;
     * getIdentifier gives 0 when no such resource exists, and then the height stays 0.
     */
    public static int GetNavigationBarHeight(Context context) {
        int height = 0;
        Resources resources = context.getResources();
        int orientation = resources.getConfiguration().orientation;
        String lookName = (orientation == Configuration.ORIENTATION_PORTRAIT) ? "navigation_bar_height" : "navigation_bar_height_landscape";
        int resourceId = resources.getIdentifier(lookName, "dimen", "android");
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public static int GetThemeAttrColor(Context context, int attributeColor) {
        TypedValue aTypedValue = new TypedValue();
        // With resolveRefs set to true, references are followed to their final value, so data
        // holds the colour itself rather than a resource id.
        context.getTheme().resolveAttribute(attributeColor, aTypedValue, true);
        return aTypedValue.data;
    }





    // Template Dialog List maker
    public static AlertDialog ShowListDialog(AppCompatActivity theActivity, String title, int arrayId, int selection, boolean doConfirmChoice, final OnSettingsSelection callback) {
        String[] items = theActivity.getResources().getStringArray(arrayId);
        return ShowListDialog(theActivity, title, items, selection, doConfirmChoice, callback);
    }

    /**
     * With doConfirmChoice set, the callback fires only when the positive button is pressed with
     * an item selected. Without it, every click passes which straight through as the selection.
     */
    public static AlertDialog ShowListDialog(AppCompatActivity theActivity, String title, String[] items, int selection, boolean doConfirmChoice, final OnSettingsSelection callback) {

        // The holder is final so that the anonymous listener can reach the dialog, which is
        // assigned only after newInstance returns.
        final ListDialogState state = new ListDialogState();
        state.doConfirmChoice = doConfirmChoice;
        state.callback = callback;

        state.aDialog = AccordListDialog.newInstance(theActivity, title, items, selection, state.doConfirmChoice, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (state.doConfirmChoice) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Only report a selection if an item has actually been chosen.
                        int aSelection = state.aDialog.GetSelectedPosition();
                        state.selection = aSelection;
                        // A position of -1 or lower means no item is chosen, so the callback is
                        // skipped.
                        if (aSelection > -1) {
                            state.callback.OnSelection(aSelection);
                        }
                    }
                }
                else {
                    int aSelection = which;
                    state.callback.OnSelection(aSelection);
                }
            }
        });
        // show commits a fragment transaction that runs later, and getDialog returns null until
        // the fragment has built its dialog.
        state.aDialog.show(theActivity.getSupportFragmentManager(), "search_options_list_dialog");
        return (AlertDialog) state.aDialog.getDialog();
    }






    /**
     * A null layout is ignored. Otherwise error mode is enabled before the style and message are
     * set.
     */
    public static void SetErrorOnTextInput(TextInputLayout tInput, String msg) {
        if (tInput != null) {
            tInput.setErrorEnabled(true);
        }
        if (tInput != null) {
            tInput.setErrorTextAppearance(com.braveria.lsb.R.style.ErrorTextStyle);
        }
        if (tInput != null) {
            tInput.setError(msg);
        }
    }

    /**
     * A null layout is ignored. The message is cleared first, then error mode is switched off.
     */
    public static void ClearErrorOnTextInput(TextInputLayout tInput) {
        if (tInput != null) {
            tInput.setError("");
        }
        if (tInput != null) {
            tInput.setErrorEnabled(false);
        }
    }
}
