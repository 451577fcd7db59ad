/*
 * Click listener that forwards each click, together with the clicked view, to
 * ActiveHighlightPreChooserBuilder.onPreChooserStyleClick so the builder can read that button's
 * style.
 */
package com.braveria.lsb;

import android.view.View;

final class ActiveHighlightPreChooserClickListener implements View.OnClickListener {
    final ActiveHighlightPreChooserBuilder builder;

    public ActiveHighlightPreChooserClickListener(ActiveHighlightPreChooserBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.onPreChooserStyleClick(v);
    }
}
