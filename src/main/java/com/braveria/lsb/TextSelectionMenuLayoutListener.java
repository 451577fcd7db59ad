/*
 * Global-layout listener that asks the positioner to place the text-selection menu. The positioner
 * guards itself with hasDoneLayout, so layout passes after the first do nothing.
 */
package com.braveria.lsb;

import android.view.ViewTreeObserver;

final class TextSelectionMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TextSelectionMenuPositioner positioner;

    public TextSelectionMenuLayoutListener(TextSelectionMenuPositioner positioner) {
        this.positioner = positioner;
    }

    @Override
    public void onGlobalLayout() {
        positioner.positionTextSelectionMenu();
    }
}
