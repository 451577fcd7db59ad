/*
 * Base view for a window's view tree: each view keeps a cloned frame rectangle, its parent view or
 * owning window, a model, and a list of child views. A child built from a parent view takes that
 * parent's window, and views without their own renderer draw through that window's renderer.
 * Showing, hiding and disposing go through __Global calls on the view and then invalidate a padded
 * frame. Free releases child views before the child list and base object. The tracking, drag,
 * hit-test and text hooks are empty defaults that return "no".
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTPoint;
import zenroVio.Point;
import zenroVio.Rect;

import p001Global.AccordEvent;

import obveMex.ACTypeface;

public class TAccordView extends TObject {

    public Rect fFrameBounds = new Rect();
    public TAccordView fSuperView;
    public TAccordWindow fFromWindow;
    public TAccordModel fTheModel;
    public Object fViewRef;
    public boolean fControlsAreHidden;
    public boolean fIsChecked;
    public TRender fViewRender;
    public String fTitle;
    public ACTypeface fTheFont;
    public short fControlFontIndex;
    public TAccordViewList fSubViews;
    public boolean fContinuousClick;
    public TClickManager fClickMgr;
    public int fMax;
    public int fMin;
    public int fValue;
    public boolean fShouldHide;
    public short fHilite;


    public TAccordView() {
        super();
        fFrameBounds = new Rect();
    }

    /**
     * Child-view constructor; theSuperView must be non-null because the window is read from it,
     * and the frame is cloned so later edits to the caller's Rect do not move this view.
     */
    public TAccordView(TAccordView theSuperView, Rect frameBounds, TAccordModel theModel) {
        super();
        fFrameBounds = new Rect();
        fSuperView = theSuperView;
        fFromWindow = theSuperView.fFromWindow;
        fFrameBounds = frameBounds  != null ? (Rect)frameBounds.clone() : frameBounds;
        fTheModel = theModel;
        // Boxes the integer 0 into the Object field, so the reference is a non-null zero rather
        // than null.
        fViewRef = 0;
        fControlsAreHidden = false;
        fIsChecked = false;
        fViewRender = null;
        fTitle = "";
        fTheFont = null;
        fSubViews = new TAccordViewList();
        fContinuousClick = false;
    }

    /**
     * Top-level constructor; fields it does not assign, such as fTitle, fTheFont and fViewRender,
     * keep the Java defaults of null or false.
     */
    public TAccordView(TAccordWindow fromWindow, Rect frameBounds, TAccordModel theModel) {
        super();
        fFrameBounds = new Rect();
        fSuperView = null;
        fFromWindow = fromWindow;
        fFrameBounds = frameBounds != null ? (Rect)frameBounds.clone() : frameBounds;
        fTheModel = theModel;
        fViewRef = 0;
        fControlsAreHidden = false;
        fSubViews = new TAccordViewList();
    }

    @Override
    public void Free() {
        int iIndex;
        // Number of children, or 0 when the list or its group is missing, which skips the loop
        // entirely.
        iIndex = (fSubViews != null && fSubViews.fTheViews != null) ? fSubViews.fTheViews.getNumObjects() : 0;
        if (iIndex >= 1) {
            // Frees children from the last index down to 1, so the loop runs once per child and
            // never asks for index 0; with three children it visits 3, 2, 1.
            do
            {
                if (fSubViews.GetAccordView(iIndex) != null) {
                    fSubViews.GetAccordView(iIndex).Free();
                }
                iIndex--;
            } while(!(iIndex == 0));
        }
        if (fSubViews != null) {
            fSubViews.Free();
        }
        if (fViewRender != null) {
            fViewRender = null;
        }
        super.Free();
    }

    public int GetViewItemNumber() {
        return 0;
    }


    /**
     * A view without its own renderer shares the window's renderer, so fFromWindow must be set
     * before drawing.
     */
    public TRender GetViewRender() {
        if (fViewRender == null) {
            return  fFromWindow.fWindowRender;
        }
        else
            return  fViewRender;
    }


    /**
     * Returns the stored Rect itself, not a copy, so changing the result moves the view;
     * SetViewFrame stores a clone instead.
     */
    public Rect GetViewFrame() {
        return (Rect) fFrameBounds;
    }


    public void SetViewFrame(Rect theRect) {
        fFrameBounds = theRect  != null ? (Rect)theRect.clone() : theRect;
    }


    public Rect GetViewBounds() {
          return fFrameBounds;
    }


    public void ViewNeedsDisplay() {
        Rect adjustedRect;
        adjustedRect = new Rect();
        // Works on a clone so the padding applied below never changes fFrameBounds.
        adjustedRect = fFrameBounds  != null ? (Rect)fFrameBounds.clone() : fFrameBounds;
        // Invalidate a slightly larger area than the frame itself
        VarParameter<Rect> adjustedRectParam = new VarParameter<Rect>(adjustedRect);
        __Global.OTInsetRect(adjustedRectParam, (short)-5, (short)-5);
        adjustedRect = (Rect) adjustedRectParam.Value;
        __Global.InvalidateAccordWindowRect(fFromWindow, adjustedRect  != null ? (Rect)adjustedRect.clone() : adjustedRect);
    }


    public Rect GetBestViewRect() {
        return (Rect) fFrameBounds;
    }


    public void SetControlItemText(String param) {
    }


    /**
     * Default reports -1 for views that add no drag flavors.
     */
    public short AddTextDragFlavors(Object theDragRef) {
        return -1;
    }


    public void DoTrackControl(Point thePoint, AccordEvent accEvent, @ValueTypeParameter VarParameter<Boolean> didTrack) {
    }

    public void InitTracking(OTPoint thePoint, AccordEvent accEvent, @ValueTypeParameter VarParameter<Short> trackType, @ValueTypeParameter VarParameter<Boolean> checkForEqualPt)
    {
    }

    public void DoTracking(short trackType, OTPoint oldPoint, @ValueTypeParameter VarParameter<OTPoint> thePoint, @ValueTypeParameter VarParameter<Boolean> doEscape)
    {
    }

    public void FinishTracking(OTPoint thePoint, short trackType)
    {
    }

    public void StartDrag(OTPoint thePoint, AccordEvent accEvent, @ValueTypeParameter VarParameter<Boolean> didDrag) {
    }

    /**
     * Default hit test matches no point; subclasses that accept clicks must override it.
     */
    public boolean PointInView( Point atLocalPt) {
        return false;
    }

    public void DisposeTheAccordView() {
        // Hides before disposing so the area is redrawn, and does nothing when the view has no
        // valid reference.
        if (__Global.HasValidViewReference(this)) {
            ShowHideTheAccordView(false);
            __Global.DisposeAccordView(this);
        }
    }


    /**
     * fShouldHide true means hidden, so the visibility call runs only when the state changes:
     * showing a hidden view or hiding a shown one. Requesting the current state only rewrites the
     * flag.
     */
    public void ShowHideTheAccordView(boolean doShow) {
        if (doShow == fShouldHide) {
            SetAccordViewVisibility(doShow);
        }
        fShouldHide = !doShow;
    }


    public void SetAccordViewVisibility(boolean doShow) {
        if (__Global.HasValidViewReference(this)) {
            __Global.MySetControlVisibility(this, doShow, false);
        }
        // Redraws even when there is no valid view reference, so the frame is invalidated either
        // way.
        ViewNeedsDisplay();
    }


    public void ConvertRectToView(TAccordView destinationView, @ValueTypeParameter VarParameter<Rect> theRect)
    {
    }


    @Override
    public TObject.MetaClass GetMetaClass() {
        return TAccordView.MetaClass.Instance;
    }

    public static class MetaClass extends TObject.MetaClass {
        public static final TAccordView.MetaClass Instance = new TAccordView.MetaClass();

        protected MetaClass() {
        }

        /**
         * Factory paths clone the frame here and the constructor clones it again, so the view
         * never shares the caller's Rect.
         */
        public Object new_(TAccordView theSuperView, Rect frameBounds, TAccordModel theModel) {
            return new TAccordView(theSuperView, frameBounds != null ? (Rect)frameBounds.clone() : frameBounds, theModel);
        }
        public Object new__3(TAccordWindow fromWindow, Rect frameBounds, TAccordModel theModel) {
            return new TAccordView(fromWindow, frameBounds != null ? (Rect)frameBounds.clone() : frameBounds, theModel);
        }

        @Override
        public Object new__2() {
            return new TAccordView();
        }

        @Override
        public Class ActualType() {
            return TAccordView.class;
        }
    };

}
