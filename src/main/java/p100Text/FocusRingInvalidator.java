/*
 * Marks a rectangle, widened by one pixel on each side, as needing redraw. The window invalidated
 * is the one held in doEraseInWindow, not the inWindow argument, so that field must be set before
 * the call.
 */
package p100Text;

import Remobjects.Elements.System.VarParameter;

import zenroVio.OTRect;
import zenroVio.Rect;

import lanroRo.TAccordWindow;
import lanroRo.__Global;

final class FocusRingInvalidator {
    public TAccordWindow doEraseInWindow;

    // Invalidates the rect grown by one pixel on each side.
    public void DrawPaneFocusRing$InvalWithSlop(TAccordWindow inWindow, OTRect inRect) {
        VarParameter<OTRect> rectParam = new VarParameter<>(inRect);
        // Negative insets grow the rect, so (10,10,20,20) becomes (9,9,21,21).
        __Global.InsetOTRect(rectParam, -1, -1);
        inRect = rectParam.Value;
        Rect winRect = __Global.RectFromOTRect(inRect != null ? (OTRect) inRect.clone() : inRect);
        __Global.InvalidateAccordWindowRect(doEraseInWindow, winRect != null ? (Rect) winRect.clone() : winRect);
    }
}
