/*
 * A mutable record of help-tag tracking state. The constructor allocates only fLastHelpTagRect, so
 * the control reference starts null, the counters start at zero and the flags start false.
 */
package torreVo;

import ObjIntf.TObject;

import zenroVio.Rect;

public class HelpTagTimerLabelRec {
    public TObject fLastControlWithHelpTag;
    public Rect fLastHelpTagRect;
    public int fTimeInControl;
    public int fTimeInWindow;
    public boolean fShowingLibraryTag;
    public boolean fWasCommandKeyDown;

    public HelpTagTimerLabelRec() {
        fLastHelpTagRect = new Rect();
    }
}
