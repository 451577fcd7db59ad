/*
 * Click listener that hands a palette style button's click, with the clicked view, to its
 * ActiveHighlightStyleFinder.onPresetClick.
 */
package com.braveria.lsb;

import android.view.View;

final class ActiveHighlightStyleClickListener implements View.OnClickListener {
    final ActiveHighlightStyleFinder finder;

    public ActiveHighlightStyleClickListener(ActiveHighlightStyleFinder finder) {
        this.finder = finder;
    }

    @Override
    public void onClick(View v) {
        finder.onPresetClick(v);
    }
}
