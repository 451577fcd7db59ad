/*
 * Builds style buttons for the active-highlight pre-chooser and handles clicks on them. A click
 * finds the clicked style's 1-based position among gHiliteInfo's styles, stores it as
 * fLastHiliteStyle1, refreshes the activity's active-highlight button and hides the pre-chooser.
 * activity and previewHeight must be set before any button is created.
 */
package com.braveria.lsb;

import DalveNix.ActiveHighlightButton;

import android.view.View;
import android.widget.LinearLayout;

import p030Settings.THiliteStyle;

final class ActiveHighlightPreChooserBuilder {
    public AccordActivity activity;
    public int previewHeight;
    public int j;

    public ActiveHighlightPreChooserBuilder() {}

    public ActiveHighlightButton createActiveHighlightButton(THiliteStyle withStyle) {
        final ActiveHighlightButton activeHiliteButton;

        activeHiliteButton = new ActiveHighlightButton(activity);
        activeHiliteButton.SetHighlightStyle(withStyle);
        activeHiliteButton.SetHasGlow(false);
        activeHiliteButton.setLayoutParams(new LinearLayout.LayoutParams(previewHeight, previewHeight));
        activeHiliteButton.setOnClickListener(new ActiveHighlightPreChooserClickListener(this));

        return activeHiliteButton;
    }

    /**
     * Matches styles by absStyleNum. For example, clicking a button whose style has absStyleNum
     * 12, stored at position 3, saves 3. If no style matches, the stored style is left unchanged
     * but the pre-chooser still closes.
     */
    public void onPreChooserStyleClick(View v) {
        // Get styleIndex
        for (j = 1; j <= zalraRel.__Global.gHiliteInfo.fNumStyles; ++j) {
            if (zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject(j).absStyleNum
                    == ((v instanceof ActiveHighlightButton) ? (ActiveHighlightButton) v : null)
                            .GetHighlightStyle().absStyleNum) {
                zalraRel.__Global.gHiliteInfo.fLastHiliteStyle1 = (short) j;
                activity.UpdateActiveHighlightButton();
                break;
            }
        }
        activity.HideActiveHighlightPreChooser();
    }
}
