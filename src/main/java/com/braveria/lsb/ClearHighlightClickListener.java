/*
 * Click listener for the palette's clear button. It forwards the click to
 * ActiveHighlightMenuBuilder.onClearHighlightClick, which clears the active highlight and hides
 * the menu.
 */
package com.braveria.lsb;

import android.view.View;

final class ClearHighlightClickListener implements View.OnClickListener {
    final ActiveHighlightMenuBuilder builder;

    public ClearHighlightClickListener(ActiveHighlightMenuBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.onClearHighlightClick(v);
    }
}
