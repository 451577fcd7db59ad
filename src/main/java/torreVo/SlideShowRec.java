/*
 * Pairs a TWindow with a Rect, and the constructor allocates the Rect empty.
 */
package torreVo;

import zenroVio.Rect;

public class SlideShowRec {
    public TWindow origWindow;
    public Rect origRect;

    public SlideShowRec() {
        origRect = new Rect();
    }
}
