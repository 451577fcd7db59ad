/*
 * Snapshot of a view's drawing state. The no-argument constructor leaves every flag false and
 * gives viewText from an empty string. The TAccordView constructor copies the view's value, range,
 * title, reference validity, visibility, activity and front-window state through the lanroRo
 * global accessors. Neither constructor sets itemID, nItemState, hwndItem, itemData, nItemAction,
 * isFocus or contextRef, so these keep Java defaults until the caller assigns them.
 */
package torreVo;

import Remobjects.Elements.System.VarParameter;

import zenroVio.Rect;

import lanroRo.TAccordView;
import lanroRo.TAccordWindow;

public class AccordDrawRec {
    public short itemID;
    public short nItemState;
    public int hwndItem;
    public Rect itemRect;
    public int itemData;
    public short nItemAction;
    public short viewValue;
    public short viewMin;
    public short viewMax;
    public byte[] viewText;          //  String255
    public boolean hasValidViewRef;
    public boolean isFrontWindow;
    public boolean isActive;
    public boolean isVisible;

    public boolean isFocus;
    public int contextRef;

    public AccordDrawRec() {
        itemRect = new Rect();
        viewText = new byte[256];
        viewText = zenroVio.__Global.StrToByteArray("", 255);
        hasValidViewRef = false;
        isFrontWindow = false;
        isActive = false;
        isVisible = false;
    }

    public AccordDrawRec(TAccordView fromView) {
        itemRect = new Rect();
        viewText = new byte[256];
        VarParameter<String> sText = new VarParameter<String>(null);
        // The int results are cast to short, so any value outside the short range wraps instead of
        // being clamped.
        viewValue = (short)lanroRo.__Global.GetAccordViewValue(fromView);
        viewMin = (short)lanroRo.__Global.GetAccordViewMinimum(fromView);
        viewMax = (short)lanroRo.__Global.GetAccordViewMaximum(fromView);
        // The title is returned through sText, and StrToByteArray converts it with a 255 limit.
        // That result replaces the 256-byte array allocated above.
        lanroRo.__Global.GetAccordViewTitle(fromView, sText);
        viewText = zenroVio.__Global.StrToByteArray(sText.Value, 255);
        hasValidViewRef = lanroRo.__Global.HasValidViewReference(fromView);
        isVisible = lanroRo.__Global.IsAccordViewVisible(fromView);

        TAccordWindow fromWindow = fromView.fFromWindow;
        // The front-window flag is read from the owning window through its TWindow type, not from
        // the view itself.
        isFrontWindow = (fromWindow instanceof TWindow ? (TWindow) fromWindow : null).IsFrontWindow();
        isActive = lanroRo.__Global.IsAccordViewActive(fromView);
    }
}
