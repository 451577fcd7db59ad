/*
 * A base model whose hooks mostly default to doing nothing, returning neutral values, or allowing
 * the action, for subclasses to override. The real logic covers scrolling, keyboard focus and
 * sub-view bounds. For scrolling, GetDeltaScrollSteps turns a part code into a step, and
 * GetScrollControlNewValueOK clamps and applies it. GetScrollThumbSize derives the thumb from
 * pixel extents divided by the stepping hooks. Focus moves through SetNewText, which checks the
 * target, and DoChangeTextControl, which moves focus and keeps fKeyboardFocusItemNum current. The
 * MetaClass singleton builds instances through the three constructors.
 */
package torreVo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.Point;
import zenroVio.Rect;

import p001Global.AccordEvent;
import p001Global.ControlItemInfoRec;

import lanroRo.TAccordModel;
import lanroRo.TAccordView;
import lanroRo.TAccordWindow;

import sybeVik.TPropertyIDGroup;

public class TAccordHybrid extends TAccordModel {

    /**
     * Item number of the control that DoChangeTextControl last gave focus. That method clears
     * focus on this item before moving focus elsewhere, so it must match the focused control.
     */
    public short fKeyboardFocusItemNum;

    /**
     * These four class values are reset to zero by UpdateModuleClassInfo and are not computed
     * anywhere else in this class.
     */
    public int fModuleClass;
    public int fLanguageClass;
    public int fSubModelsModuleClass;
    public int fSubModelsLanguageClass;

    public TAccordHybrid() {
    }

    public TAccordHybrid(TAccordWindow fromWindow) {
        super(fromWindow);
    }

    public TAccordHybrid(TAccordModel theSuperAccordModel) {
        super(theSuperAccordModel);
    }

    public short AccordHybridType() {
        return 0;
    }

    public boolean DoCloseOK() {
        return true;
    }

    public void DoContent(AccordEvent accEvent) {
    }

    public void SetControlDetailsBeforeUpdate() {}

    public void DrawView() {
    }

    public void DrawViewPseudoControls(boolean isBeforeUpdateWindowControls) {
    }

    public void ActivateView() {
    }

    public void DeactivateView() {
    }

    @Override
    public void UpdateAfterViewAction(int theViewItemNumber, AccordEvent accEvent) {
    }

    public void UpdateAfterScrollAction(int theViewItemNumber, AccordEvent accEvent) {
    }

    public void DoPopupMenuNoAction(int theViewItemNumber) {
    }

    public void DoButtonRepeatAction(int theViewItemNumber) {
    }

    public boolean HandleMouseMovedEventOK(Point atLocalPt, AccordEvent theAccordEvent) {
        return false;
    }

    public boolean HandleMouseWheelMovedEventOK(AccordEvent theAccordEvent, int wheelDeltaH, int wheelDeltaV) {
        return false;
    }

    public boolean HandleMouseDraggedEventOK(Point mouseDelta, AccordEvent theAccordEvent) {
        return false;
    }

    public void ClearMouseMovedEventInfo() {
    }

    /**
     * The result only says whether SubModelFound locates subView among this model's sub-models.
     * The index it writes back is never read.
     */
    public boolean IsFrontVisibleSubView(TAccordHybrid subView) {
        int iIndex = 0;
        VarParameter<Integer> theIndex = new VarParameter(iIndex);
        boolean fsFound = __Global.SubModelFound(this, subView, theIndex);
        return fsFound;
    }

    /**
     * Sub-models are addressed with 1-based indices from 1 to GetNumSubModels. Each one gets its
     * own clone of superViewBounds, and a null rect is passed through as null.
     */
    public void SetAllSubViewBounds(Rect superViewBounds) {
        int theIndex;

        int iMax = 0;
        iMax = __Global.GetNumSubModels(this);
        int loopEnd = iMax;

        // set all of the subviews the same as super boundary by default
        if (1 <= loopEnd) {
            {
                theIndex = 1;
                // The bound is raised by one so the loop's != test includes the last index. For
                // example, 3 sub-models make loopEnd 4, so the loop visits indices 1, 2 and 3.
                loopEnd++;
                do {
                    __Global.SetViewFrameBounds(__Global.GetAccordSubModel(this, theIndex), superViewBounds != null ? (Rect) superViewBounds.clone() : superViewBounds);
                    theIndex++;
                }
                while (theIndex != loopEnd);
            }
        }
    }

    public void FixPopupMenu(int theViewItemNumber, Object theMenu) {
    }

    public void GetControlItemInfo(short itemNum, VarParameter<ControlItemInfoRec> controlInfo) {
    }

    /**
     * The default ignores the item number and always returns this model's own title.
     */
    public String GetSubModelTitle(int subViewItemNumber) {
        return this.fAccordModelTitle;
    }

    /**
     * Adds the step to the current value and clamps the result to the view minimum and the control
     * maximum. The max test runs last, so it wins if min exceeds max. The step is then rewritten
     * to the delta actually applied, and the method returns whether it is non-zero. Example: old
     * 95, step 10, max 100 gives newValue 100, step 5, true. Starting from 100 instead gives step
     * 0, false.
     */
    public boolean GetScrollControlNewValueOK(TControl theScroll, @ValueTypeParameter VarParameter<Integer> scrollDeltaStep, @ValueTypeParameter VarParameter<Integer> newValue) {
        int oldValue = theScroll.GetTheControlValue();
        newValue.Value = oldValue + scrollDeltaStep.Value;
        int minVal = lanroRo.__Global.GetAccordViewMinimum(theScroll);
        int maxVal = theScroll.GetTheControlMax();
        if (newValue.Value < minVal) {
            newValue.Value = minVal;
        }
        if (newValue.Value > maxVal) {
            newValue.Value = maxVal;
        }

        scrollDeltaStep.Value = newValue.Value - oldValue;
        return scrollDeltaStep.Value != 0;
    }

    public void SetSubViewBounds(TAccordModel theSubAccordModel) {
        // The sub-model receives a clone of this model's frame bounds rather than the same Rect
        // object.
        Rect viewRect = __Global.GetViewFrameBounds(this);
        __Global.SetViewFrameBounds(theSubAccordModel, viewRect != null ? (Rect) viewRect.clone() : viewRect);
    }

    public void DoResizeAfterGrow() {
    }

    public void SetNewTextView(TAccordView theNewTextView, short textSelectType) {
        // The view's item number is narrowed to short before it is forwarded.
        SetNewText((short) theNewTextView.GetViewItemNumber(), (short) textSelectType);
    }

    public void SetNewText(short whichItem, short textSelectType) {
        boolean canAssign = true;

        TControl theControl = null;
        // Item numbers of zero or below are forwarded without any control lookup. A positive item
        // is forwarded only if a control exists for it and that control accepts keyboard focus.
        if (whichItem <= 0) {
            canAssign = true;
        } else {
            TAccordView theView = GetAccordView();

            VarParameter<TControl> theControl_ref = new VarParameter<TControl>(theControl);
            __Global.GetViewControl(theView, whichItem, theControl_ref);
            theControl = theControl_ref.Value;
            if (theControl != null) {
                canAssign = theControl.CanHaveKeyboardFocus();
            } else {
                canAssign = false;
            }
        }

        if (canAssign) {
            DoChangeTextControl(whichItem, textSelectType);
        }
    }

    /**
     * Does nothing unless the item resolves to a control that accepts focus. A different control
     * takes focus with textSelectType after the old focus item is cleared. That clearing is
     * skipped when textSelectType is 5 or more, so the old item keeps its focus state. If the
     * control already holds focus, focus is reapplied with select type 4.
     */
    public void DoChangeTextControl(short whichItem, short textSelectType) {
        TControl theFocusRingControl = null;

        TAccordView theAccordView = GetAccordView();
        VarParameter<TControl> theFocusRingControl_ref = new VarParameter<TControl>(theFocusRingControl);
        __Global.GetViewControl(theAccordView, whichItem, theFocusRingControl_ref);
        theFocusRingControl = theFocusRingControl_ref.Value;
        if ((theFocusRingControl != null) && theFocusRingControl.CanHaveKeyboardFocus()) {
            if (theFocusRingControl.GetViewItemNumber() != fKeyboardFocusItemNum) {
                if (textSelectType < 5) {
                    __Global.SetViewControlFocus(GetAccordView(), fKeyboardFocusItemNum, (short) 0, false);
                }

                // The field must be updated before the focus call below, because that call
                // addresses the control by this item number.
                fKeyboardFocusItemNum = (short) theFocusRingControl.GetViewItemNumber();
                __Global.SetViewControlFocus(GetAccordView(), fKeyboardFocusItemNum, (short) textSelectType, true);
            } else {
                __Global.SetViewControlFocus(GetAccordView(), fKeyboardFocusItemNum, (short) 4, true);
            }
        }
    }

    /**
     * Both stepping hooks divide pixel extents in GetScrollThumbSize and GetDeltaScrollSteps.
     * Returning 1 leaves those results in pixels, and overrides must not return 0.
     */
    public int GetHorizontalStepping() {
        return 1;
    }

    public int GetHorizScrollMargin() {
        return 0;
    }

    public short GetHorizViewMargin() {
        return 0;
    }

    ;

    /**
     * The default finds no scroll control under the point. The wheel deltas are left untouched.
     */
    public void GetScrollWheelControlFromPoint(Point localPtInDoc, boolean isHorizontal, @ValueTypeParameter VarParameter<Integer> wheelDeltaH, @ValueTypeParameter VarParameter<Integer> wheelDeltaV, VarParameter<TControl> theScrollControl) {
        theScrollControl.Value = null;
        return;
    }

    public void UpdateAfterThread() {
        return;
    }

    public int GetVerticalStepping(int itemNumber) {
        return 1;
    }

    public int GetVerticalScrollMargin() {
        return 0;
    }

    public int GetVertViewMargin() {
        return 0;
    } // other margins

    // this is default behavior...
    public int GetScrollThumbSize(TControl theScroll, boolean isHorizontal) {
        // Horizontal size is this model's frame width minus 16 and the horizontal margin, divided
        // by the horizontal stepping. A 400-wide frame with margin 0 gives 384. Vertical size is
        // the scroll control's own height minus 32, divided by the stepping for that control's
        // item. A height of 232 gives 200.
        int thumbSize = 0;
        if (isHorizontal) {
            Rect horizWindowContentRect = __Global.GetViewFrameBounds(this);
            thumbSize = ((horizWindowContentRect.getRight() - horizWindowContentRect.getLeft()) - 16 - this.GetHorizViewMargin()) / this.GetHorizontalStepping();
        } else {
            Rect theRect = new Rect();
            VarParameter<Rect> theRect_ref = new VarParameter<Rect>(theRect);
            theScroll.GetControlRect(theRect_ref);
            theRect = theRect_ref.Value;
            thumbSize = ((theRect.getBottom() - theRect.getTop()) - 32) / this.GetVerticalStepping(theScroll.GetViewItemNumber());
        }
        return thumbSize;
    }

    public void EnableModifiedScrolling(int optionFlags) {
        return;
    }

    public void DisableModifiedScrolling() {
        return;
    }

    ;

    public boolean DoSmoothScrollingOK(boolean goDown) {
        return false;
    }

    ;

    public void DoFixBeforeScroll() {
        return;
    }

    ;

    /**
     * Parts 0 and 1 give a single step of -1 and +1. Parts 2 and 3 give a page step of the
     * control's extent minus 1, over the stepping. For example, a vertical rect 101 high with
     * stepping 1 gives 100, which part 2 negates to -100. Part 5 returns the change already made
     * to the control, and any other part gives 0.
     */
    public int GetDeltaScrollSteps(TControl theScroll, short part, boolean isHorizontal) {
        int deltaStep = 0;
        Rect theRect = new Rect();

        switch (part) {
            case 0:
                deltaStep = -1;
                break;
            case 1:
                deltaStep = +1;
                break;
            case 2:
            case 3:
                VarParameter<Rect> theRect_ref = new VarParameter<Rect>(theRect);
                theScroll.GetControlRect(theRect_ref);
                theRect = theRect_ref.Value;
                if (isHorizontal) {
                    deltaStep = (theRect.getRight() - theRect.getLeft() - 1) / this.GetHorizontalStepping();
                } else {
                    deltaStep = (theRect.getBottom() - theRect.getTop() - 1) / this.GetVerticalStepping(theScroll.GetViewItemNumber());
                }
                if (part == 2) {
                    deltaStep = (-deltaStep);
                }
                break;
            case 5:
                // new value minus old value
                deltaStep = theScroll.GetTheControlValue() - theScroll.fSaveControlValue;
                break;

            default:
                deltaStep = 0;
                break;
        }
        return deltaStep;
    }

    /*
     * ----------------------------------------------------------------------------------------------------------------------------------------------
     * -- end of scrolling support
     * ----------------------------------------------------------------------------------------------------------------------------------------------
     */

    public void RespondToModalSheetDialog(short strListID, short mainIdx, short alertResponse, TAccordModel sheetOriginator, TObject theErrorInfo) {
    }

    public void LoadListItems(int theListItem, TPropertyIDGroup theData) {
    }

    public void DeleteOtherNonListItems(int fromListItem, int nItems, int nDelete, int numToDelete) {
    }

    /**
     * The default accepts every change of the selected list item.
     */
    public boolean ChangeSelectedListItemOK(int fromListItem) {
        return true;
    }

    /**
     * The four class values are zeroed before the optional call that asks the super model to
     * update its sub-models' class info.
     */
    public void UpdateModuleClassInfo(boolean updateSuperAccordModel) {
        this.fModuleClass = 0;
        this.fLanguageClass = 0;
        this.fSubModelsModuleClass = 0;
        this.fSubModelsLanguageClass = 0;

        if (updateSuperAccordModel) {
            __Global.UpdateSuperAccordModelSubModelsClassInfo(this);
        }
    }

    /* *************************************************************************************************************************************
     * *************************************************************************************************************************************
     * start of TAccordHybrid meta class
     */

    @Override
    public TObject.MetaClass GetMetaClass() {
        // Every instance returns the same static MetaClass.Instance.
        return MetaClass.Instance;
    }

    /**
     * The factory for this class. new__2, new__3 and new__4 map one-to-one onto the no-argument,
     * model and window constructors.
     */
    static public class MetaClass extends TAccordModel.MetaClass {
        protected MetaClass() {
            super();
        }

        /*Variables to access, all static so we don't have to create a MetaClass object*/
        public static final MetaClass Instance = new MetaClass();

        /*Methods to create a new instance of the controlled class*/
        @Override
        public Object new__4(TAccordWindow window) {
            return new TAccordHybrid(window);
        }

        @Override
        public Object new__3(TAccordModel model) {
            return new TAccordHybrid(model);
        }

        @Override
        public Object new__2() {
            return new TAccordHybrid();
        }

        @Override
        public Class ActualType() {
            // Reports the concrete class that this metaclass's factory methods create.
            return TAccordHybrid.class;
        }
    }
}
