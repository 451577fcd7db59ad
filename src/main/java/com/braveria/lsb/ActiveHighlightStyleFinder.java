/*
 * Turns a click on a palette style button into an active-highlight change. It searches
 * gHiliteInfo's styles 1 through fNumStyles for the one whose absStyleNum equals the clicked
 * button's style, then passes that 1-based position to the builder's presenter. builder must be
 * set before any click arrives.
 */
package com.braveria.lsb;

import DalveNix.ActiveHighlightButton;

import android.view.View;

final class ActiveHighlightStyleFinder {
    public ActiveHighlightMenuBuilder builder;
    public int styleNum;

    public ActiveHighlightStyleFinder() {}

    /**
     * The first match wins and the search stops there; if no style matches, nothing is changed.
     */
    public void onPresetClick(View v) {
        for (styleNum = 1; styleNum <= zalraRel.__Global.gHiliteInfo.fNumStyles; ++styleNum) {
            if (zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject(styleNum).absStyleNum
                    == ((v instanceof ActiveHighlightButton) ? (ActiveHighlightButton) v : null)
                            .GetHighlightStyle().absStyleNum) {
                builder.presenter.ModifyActiveHighlight(styleNum);
                break;
            }
        }
    }
}
