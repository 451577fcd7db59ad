/*
 * Builds the active-highlight palette: createHighlightPaletteMenu fills
 * activity.fActiveHighlightPalette with up to five style buttons, then a clear button and a more
 * button, each sized previewHeight square. Style buttons come from the recently used style numbers
 * kept in settings, topped up with styles from gHiliteInfo when there are fewer than five recents.
 * Each style button gets its own ActiveHighlightStyleFinder, whose click handler calls
 * presenter.ModifyActiveHighlight, while the clear and more buttons call back into this builder.
 * The activity and presenter fields are never assigned here, so they must be set before the menu
 * is built or clicked.
 */
package com.braveria.lsb;

import DalveNix.ActiveHighlightButton;
import DalveNix.ActiveHighlightPaletteLayout;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.braveria.accordance.ui.TPaneContentPresenter;

import java.util.ArrayList;

import p030Settings.THiliteStyle;

import galveFen.SettingsManager;

// Builder for the Active Highlight popup menu.
final class ActiveHighlightMenuBuilder {
    public AccordActivity activity;
    public TPaneContentPresenter presenter;
    public ActiveHighlightButton aPreview;
    public THiliteStyle aStyle;
    public int j;
    public ArrayList<Integer> recentsList;
    public int numRecents;
    public int numStylesAdded;
    public int[] recents;
    public boolean found;
    public int i;
    public int numStyles;
    public int previewHeight;
    public int commandBtnPadding;
    public ImageView cancelView;
    public ImageView moreView;

    public ActiveHighlightMenuBuilder() {}

    /**
     * Creates one glow-less style button, previewHeight by previewHeight; the finder made for it
     * links back to this builder so a later click can reach presenter. createHighlightPaletteMenu
     * sets previewHeight before calling this.
     */
    public ActiveHighlightButton createActiveHighlightButton(THiliteStyle withStyle) {
        final ActiveHighlightButton activeHiliteButton;

        ActiveHighlightStyleFinder styleFinder = new ActiveHighlightStyleFinder();
        styleFinder.builder = this;
        // The finder's builder is this object, so the button is created on this builder's
        // activity.
        activeHiliteButton = new ActiveHighlightButton(styleFinder.builder.activity);
        activeHiliteButton.SetHighlightStyle(withStyle);
        activeHiliteButton.SetHasGlow(false);
        activeHiliteButton.setLayoutParams(new LinearLayout.LayoutParams(
                styleFinder.builder.previewHeight, styleFinder.builder.previewHeight));
        activeHiliteButton.setOnClickListener(new ActiveHighlightStyleClickListener(styleFinder));

        return activeHiliteButton;
    }

    public void createHighlightPaletteMenu() {
        activity.fActiveHighlightPalette = new ActiveHighlightPaletteLayout(activity);
        activity.fActiveHighlightPalette.setVisibility(View.VISIBLE);

        // previewHeight sizes every button in the palette, style and command buttons alike, and
        // commandBtnPadding pads only the two command buttons.
        previewHeight = lanroRo.__Global.DpToPx(40);
        commandBtnPadding = lanroRo.__Global.DpToPx(1);
        // Caps the style count at five, the palette's limit; for example, fNumStyles of 8 gives 5,
        // while 3 gives 3.
        numStyles = (zalraRel.__Global.gHiliteInfo.fNumStyles > 5) ? 5
                : zalraRel.__Global.gHiliteInfo.fNumStyles;
        // The array may be null. Negative entries are dropped below, so only non-negative style
        // numbers count as recents.
        recents = SettingsManager.GetInstance().GetRecentHighlights();

        recentsList = new ArrayList<>();
        if (recents != null) {
            for (int i = 0; i < recents.length; i++) {
                int recent = recents[i];
                if (recent >= 0) {
                    recentsList.add(recent);
                }
            }
        }
        numRecents = recentsList.size();
        // With five or more recents, only the first five are shown; for example, seven recents
        // show list entries 0 through 4 and no presets.
        if (numRecents >= 5) {
            // There are at least 5 recents.
            for (i = 1; i <= 5; ++i) {
                Integer absIdx = recentsList.get(i - 1);
                // Recents store absolute style numbers, so each one is turned back into a style
                // object before its button is made.
                aStyle = AccordActivity.ShowActiveHighlightMenuAtPaneLocation$GetStyleFromAbsStyleNum(
                        absIdx != null ? absIdx : 0);
                aPreview = createActiveHighlightButton(aStyle);
                activity.fActiveHighlightPalette.addView(aPreview);
            }
        } else if (numRecents == 0) {
            // If no recents have been used, list the first five styles.
            for (i = 1; i <= numStyles; ++i) {
                // Styles are fetched by a 1-based position, up to numStyles, which is at most
                // five.
                aStyle = zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject(i);
                aPreview = createActiveHighlightButton(aStyle);
                activity.fActiveHighlightPalette.addView(aPreview);
            }
        } else {
            // Include recents and extra presets, up to 5 total.
            for (i = 1; i <= numRecents; ++i) {
                Integer absIdx = recentsList.get(i - 1);
                aStyle = AccordActivity.ShowActiveHighlightMenuAtPaneLocation$GetStyleFromAbsStyleNum(
                        absIdx != null ? absIdx : 0);
                aPreview = createActiveHighlightButton(aStyle);
                activity.fActiveHighlightPalette.addView(aPreview);
            }
            // Now get the other presets as well, up to 5 of them.
            numStylesAdded = numRecents;
            i = 0;
            // Walks style positions 1 through fNumStyles, advancing the position before each
            // fetch, and stops at the end of the list or once five buttons exist. For example,
            // with recents holding absolute numbers 4 and 9, styles whose absStyleNum is 4 or 9
            // are skipped and the others are added until three more are placed.
            while ((i < zalraRel.__Global.gHiliteInfo.fNumStyles)
                    && (numStylesAdded < 5)) {
                ++i;
                found = false;
                aStyle = zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject(i);
                // Compares against every recent so that a style already shown as a recent is not
                // added a second time.
                for (j = 0; j < numRecents; ++j) {
                    Integer absIdx = recentsList.get(j);
                    if (absIdx != null && absIdx == aStyle.absStyleNum) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    aPreview = createActiveHighlightButton(aStyle);
                    activity.fActiveHighlightPalette.addView(aPreview);
                    ++numStylesAdded;
                }
            }
        }
        // The clear and more buttons always follow the style buttons. Each is tinted with
        // color_primary through SRC_ATOP, so the drawable's visible pixels take that color.
        cancelView = new ImageView(activity);
        cancelView.setLayoutParams(new LinearLayout.LayoutParams(previewHeight, previewHeight));
        cancelView.setImageResource(R.drawable.clear_highlight);
        cancelView.setPadding(commandBtnPadding, commandBtnPadding, commandBtnPadding,
                commandBtnPadding);
        cancelView.setColorFilter(
                new PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.color_primary),
                        PorterDuff.Mode.SRC_ATOP));
        // A click on this button reaches onClearHighlightClick on this builder.
        cancelView.setOnClickListener(new ClearHighlightClickListener(this));
        activity.fActiveHighlightPalette.addView(cancelView);

        moreView = new ImageView(activity);
        moreView.setLayoutParams(new LinearLayout.LayoutParams(previewHeight, previewHeight));
        moreView.setImageResource(R.drawable.more_highlights);
        moreView.setPadding(commandBtnPadding, commandBtnPadding, commandBtnPadding,
                commandBtnPadding);
        moreView.setColorFilter(
                new PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.color_primary),
                        PorterDuff.Mode.SRC_ATOP));
        moreView.setOnClickListener(new MoreHighlightsClickListener(this));
        activity.fActiveHighlightPalette.addView(moreView);
    }

    /**
     * Clears the presenter's active highlight first, then hides the palette menu.
     */
    public void onClearHighlightClick(View view) {
        presenter.ClearActiveHighlight();
        activity.HideActiveHighlightMenu();
    }

    /**
     * Marks the highlight chooser for active highlighting, then shows it through the activity's
     * support fragment manager under the tag "HighlightChooser". The palette is not hidden here.
     */
    public void onMoreHighlightsClick(View view) {
        activity.fHighlightChooser.SetIsForActiveHighlighting(true);
        activity.fHighlightChooser.show(activity.getSupportFragmentManager(), "HighlightChooser");
    }
}
