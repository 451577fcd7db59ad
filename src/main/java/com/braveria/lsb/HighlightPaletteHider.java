/*
 * Hides the activity's highlight pre-chooser palette when a touch lands outside it; callers set
 * owner and event before running the check, which does nothing if the palette is null or not
 * visible.
 */
package com.braveria.lsb;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Checks hiding the active highlight palette on touch outside.
 */
final class HighlightPaletteHider {

    public AccordActivity owner;
    public MotionEvent event;

    public void checkHideActiveHighlightPalette() {
        if (owner.fActiveHighlightPreChooserPalette != null) {
            if (owner.fActiveHighlightPreChooserPalette.getVisibility() == View.VISIBLE) {
                Rect srect = new Rect();

                owner.fActiveHighlightPreChooserPalette.getGlobalVisibleRect(srect);
                // Raw event coordinates are screen-based, matching the global visible rectangle.
                if (!srect.contains(caltaNex.__Global.RoundToL(event.getRawX()),
                        caltaNex.__Global.RoundToL(event.getRawY()))) {
                    owner.HideActiveHighlightPreChooser();
                }
            }
        }
    }
}
