/*
 * Click listener for the palette's more button. It forwards the click to
 * ActiveHighlightMenuBuilder.onMoreHighlightsClick, which opens the highlight chooser.
 */
package com.braveria.lsb;

import android.view.View;

final class MoreHighlightsClickListener implements View.OnClickListener {
    final ActiveHighlightMenuBuilder builder;

    public MoreHighlightsClickListener(ActiveHighlightMenuBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.onMoreHighlightsClick(v);
    }
}
