/*
 * Holds the state of one window: its native handle, renderer, front document, sheet and overlay
 * links, title, drag-hilite flags and keyboard focus. Views reach this object through fFromWindow
 * and draw with fWindowRender when they have no renderer of their own. Most query and action
 * methods here are defaults that return null, 0 or "not found". Subclasses override them for real
 * windows.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.Point;
import zenroVio.Rect;

public class TAccordWindow extends TObject {

    public Object fCurrCursor;
    public Object fOverlayWindowGroup;
    public Rect fOriginalRectToDrag = new Rect();
    public int flVerticalDragAdjustment;
    public Object fModalParentHWND;
    public Object fParentWindow;
    public int fiDispXLP;
    public int fiDispYLP;
    public short fWindowResID;
    public TRender fWindowRender;
    public TAccordModel fTheDocument;
    public TAccordWindow fSheetParentWindow;
    public TAccordWindow fDragOverlayWindow;
    public boolean fInDrawMode;
    public boolean fIsDialog;
    public String fSaveParentWindowTitle;
    public String fWindowTitle;
    public boolean fIsBehindSheet;
    public boolean fIsSystemAlertSheet;
    public boolean fDragHiliteDrawn;
    public boolean fMarkerHiliteDrawn;
    public boolean fIsAllGrayBkgr;
    public boolean fIsSizable;
    public int fExtStyle;
    public Object fTheWindow;
    public Object fDropTarget;
    public Rect fWindowBounds = new Rect();
    public boolean fIsVisible;
    public boolean fIsModified;
    public TAccordView fKeyboardFocus;

    public TAccordWindow() {
        super();
        fOriginalRectToDrag = new Rect();
        fWindowResID = 0;
        // fTheWindow and fOverlayWindowGroup hold a boxed integer 0, not null, until a real handle
        // is stored; fields not set here keep Java defaults.
        fTheWindow = 0;
        fOverlayWindowGroup = 0;
        fWindowRender = null;
        fTheDocument = null;
        fSheetParentWindow = null;
        fDragOverlayWindow = null;
        fInDrawMode = false;
        fIsDialog = false;
        fSaveParentWindowTitle = "";
        fWindowTitle = "";
        fIsBehindSheet = false;
        fIsSystemAlertSheet = false;
        fDragHiliteDrawn = false;
        fMarkerHiliteDrawn = false;
        fIsAllGrayBkgr = false;
        fIsSizable = false;
        fExtStyle = 0;
    }


    public TAccordView GetAccordView() {
        return null;
    }


    public TRender GetWindowRender() {
        return (TRender) fWindowRender;
    }


    public TAccordModel GetFrontDocument() {
        return (TAccordModel) fTheDocument;
    }


    public TAccordModel GetFrontDocumentForAction() {
        // Routes through GetFrontDocument so a subclass that overrides that method also changes
        // the document used for actions.
        return (TAccordModel) GetFrontDocument();
    }


    public TAccordModel GetDocument(int mode) {
        return null;
    }


    public void SelectNewDocument(TAccordModel whichDoc, boolean activateNewDocument, boolean showNewDocumentControls)
    {
    }


    public int SetOverlayWindowGroup(Object anOverlayWindow) {
        return 0;
    }


    public void GetContentSubViewFromPoint( Point thePoint, VarParameter<TAccordModel> theSubAccordModel, @ValueTypeParameter VarParameter<Boolean> found)
    {
        // Always sets both outputs, so callers can read found without setting it beforehand.
        theSubAccordModel.Value = null;
        found.Value = false;
    }


    public void MoveSizeMainframe( Rect theSizeRect, boolean isMove, boolean isSize)
    {
    }


    public void DrawOverlayWindowBackground(boolean doDrawing)
    {
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return TAccordWindow.MetaClass.Instance;
    }


    public static class MetaClass extends TObject.MetaClass {
        public static final TAccordWindow.MetaClass Instance = new TAccordWindow.MetaClass();

        protected MetaClass() {}

        @Override
        public Object new__2() {
            return new TAccordWindow();
        }

        @Override
        public Class ActualType() {
            return TAccordWindow.class;
        }
    }

}
