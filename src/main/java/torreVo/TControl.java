/*
 * Control view built on TAccordView. It keeps its own show, overlap and dim state and passes
 * changes to a native view through lanroRo.__Global helpers while HasValidViewReference(this)
 * holds. Without a native view, queries fall back to the stored frame, fShouldHide and
 * fIsOverlapped, or to zero, false or null results. The list, text, undo and action hooks here are
 * empty or zero their outputs. An optional fTheCustomFrame control is also told to redraw, resize,
 * show or hide whenever this control is. Several setters hide a visible native view while they
 * change it in a non-composited window, then show it again.
 */
package torreVo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.Point;
import zenroVio.Rect;

import p001Global.AccordEvent;

import lanroRo.TAccordView;
import lanroRo.TAccordWindow;
import lanroRo.TDictionary;
import lanroRo.TPath;

import sybeVik.TPropertyIDGroup;

import torteRix.TAccordPic;

public class TControl extends TAccordView  {

public boolean fIsHorizontal;

/**
 * Returned by GetViewItemNumber.
 */
public int fItemNumber;

public int fControlID;

/**
 * True while the control is meant to be hidden. ShowHideTheAccordView sets it to the negation of
 * its doShow argument, and IsInvisible, CanDoControlAction and SetTheOverlap all read it.
 */
public boolean fShouldHide;

/**
 * Companion control, null by default. It receives the same ViewNeedsDisplay, SizeTheControl and
 * ShowHideTheAccordView calls as this one.
 */
public TControl fTheCustomFrame;

public  int fSaveControlValue;

/**
 * Front document of the superview's window, captured once at construction.
 */
public TDocument fFromDoc;

/**
 * Set by SetTheOverlap. While true, ShowHideTheAccordView leaves native visibility alone, and
 * IsInvisible (without a native view) and CanDoControlAction treat the control as hidden.
 */
public boolean fIsOverlapped;
public boolean fWasHidden;
public boolean fUseSmallThemeFont;
public boolean fIsActive;
/**
 * When true, SizeTheControl hides a visible control in a non-composited window around the move and
 * resize.
 */
public boolean fNeedsSpecialSizing;


/**
 * Holds 25 picture slots, each filled with a new TAccordPic by the constructor.
 */
public TAccordPic[] fTheIconPictures;


public TControl(TAccordView inSuperView,int itemNum,short controlID, Rect frameBounds, short initialValue, short minimumValue, 
                short maximumValue) {
	// frameBounds is cloned before it reaches the superclass, so later changes to the caller's
	// Rect do not move this view.
	super(inSuperView,(Rect)((frameBounds != null) ? frameBounds.clone() : frameBounds), inSuperView.fTheModel);
	int iIndex;
	fTheIconPictures = new TAccordPic[25];
	fFromDoc = __Global.GetWindowFrontDocument(inSuperView.fFromWindow);;
	fItemNumber = itemNum;
	fControlID = controlID;
	fTheCustomFrame = null;
	fSaveControlValue = 0;
	fIsOverlapped = false;
	fWasHidden = false;
	fUseSmallThemeFont = false;
	fIsActive = true;
	fNeedsSpecialSizing = false;
	iIndex = 0;
	// The do-while runs for iIndex 0 through 24 and stops at 25, which matches the array length,
	// so no slot is left null.
	do {
		fTheIconPictures[iIndex] = new TAccordPic();
		iIndex++;
	} while (iIndex != 25);
}

@Override
public int GetViewItemNumber() {
	return fItemNumber;
}

@Override
public void ViewNeedsDisplay() {
	super.ViewNeedsDisplay();
	if (fTheCustomFrame != null) {
		fTheCustomFrame.ViewNeedsDisplay();
	}
}

/**
 * Disposes the native view only if one exists, hiding it first. Without a native view the call
 * does nothing.
 */
public void DisposeTheControl() {
	if (lanroRo.__Global.HasValidViewReference(this)) {
		SetAccordViewVisibility(false);
		lanroRo.__Global.DisposeAccordView(this);
	}
}

public void MoveTheControl(Point upperLeft) {
	
}

/**
 * Does nothing when the new rect equals the current frame. Otherwise the native view is moved to
 * (left, top) and sized to right-left by bottom-top; for example, left 10, top 20, right 110,
 * bottom 50 gives a move to (10,20) and a size of 100 by 30.
 */
public void SizeTheControl(Rect newRect) {
	Rect currentRect;
	boolean controlIsVisible = false;
	Rect rect = (newRect != null) ? (Rect)newRect.clone() : newRect;
	currentRect = GetViewFrame();
	if (!lanroRo.__Global.OTEqualRect(rect,(currentRect != null) ?
	    (Rect)currentRect.clone() : currentRect)) 
        {
		if (lanroRo.__Global.HasValidViewReference(this)) 
                    {
                        if (fNeedsSpecialSizing) 
                            {
                                controlIsVisible = !IsInvisible();
                                if ((controlIsVisible && !lanroRo.__Global.IsAccordWindowComposited(fFromWindow))) 
                                    {
                                        SetAccordViewVisibility(false);
                                    }
                            }
                        lanroRo.__Global.MoveAccordView(this,(short)newRect.getLeft(),(short)
                            newRect.getTop());
                        lanroRo.__Global.SizeAccordView(this,(short)(newRect.getRight() - 
                            newRect.getLeft()),(short)(newRect.getBottom() - newRect.getTop
                            ()));
				
                        if (fNeedsSpecialSizing) 
                            {
                                SetAccordViewVisibility(controlIsVisible);
                            }
                    }
		// The stored frame is updated even without a native view, so the fallback path of
		// GetControlRect sees the new rect.
		SetViewFrame((newRect != null) ? (Rect)newRect.clone() : newRect);
		if (fTheCustomFrame != null) 
                    {
                        fTheCustomFrame.SizeTheControl((newRect != null) ? (Rect)newRect.clone() : 
                            newRect);
                    }
	}
}

/**
 * Reports that no localization resize is needed and sets both extra sizes to 0; forceResize is not
 * read.
 */
public boolean NeedsResizeForLocalization( boolean forceResize,@ValueTypeParameter VarParameter<Integer> additionalWidth,
                               @ValueTypeParameter VarParameter<Integer> additionalHeight) {
	boolean result;
	additionalHeight.Value = 0;
	additionalWidth.Value = 0;
	result = false;
	return result;
}

/**
 * Starts from the current rect given by GetControlRect. Height grows only when additionalHeight is
 * positive. Width grows according to anchorType, and SizeTheControl runs only inside the three
 * cases, so any other anchorType changes nothing, even an added height.
 */
public void ReSizeTheControlForLocalization(int anchorType, int additionalWidth, int additionalHeight) {
	Rect boundsRect = new Rect();
        VarParameter boundsParameter = new VarParameter(boundsRect);
	GetControlRect(boundsParameter);
        boundsRect = (Rect)boundsParameter.Value;
	if (additionalHeight > 0) {
		boundsRect.setBottom(boundsRect.getBottom() + additionalHeight);
	}
	switch (anchorType) {
		case 1: {
			// grow equally on both sides
			int halfAdditionalWidth = additionalWidth / 2;
			boundsRect.setLeft(boundsRect.getLeft() - halfAdditionalWidth);
			boundsRect.setRight(boundsRect.getRight() + halfAdditionalWidth);
			SizeTheControl((boundsRect != null) ? (Rect)boundsRect.clone() : boundsRect);
			break;
		}
		case 2: {
			// grow to the right
			boundsRect.setRight(boundsRect.getRight() + additionalWidth);
			SizeTheControl((boundsRect != null) ? (Rect)boundsRect.clone() : boundsRect);
			break;
		}
		case 3: {
			// grow to the left
			boundsRect.setLeft(boundsRect.getLeft() - additionalWidth);
			SizeTheControl((boundsRect != null) ? (Rect)boundsRect.clone() : boundsRect);
			break;
		}
	}
}

/**
 * With a native view, the result is the negation of the native visibility. Without one, the
 * conditional is equivalent to fShouldHide || fIsOverlapped.
 */
public boolean IsInvisible() {
	boolean result;
	if (lanroRo.__Global.HasValidViewReference(this)) 
            {
                result = !lanroRo.__Global.IsAccordViewVisible(this);
            }
	else 
            {
                result = (!fShouldHide) ? fIsOverlapped :true;
            }
	return result;
}

public boolean IsDimmed() {
	boolean result;
	if (lanroRo.__Global.HasValidViewReference(this)) 
            {
                // DimTheControl sets hilite 255 to dim and 0 to undim. The mask keeps the low 16
                // bits before the comparison.
                result = (lanroRo.__Global.GetAccordViewHilite(this) & 0xFFFF) == 255;
            }
	else 
            {
                result = false;
            }
	return result;
}

public boolean IsOverlapped() {
	boolean result;
	result = fIsOverlapped;
	return result;
}

public boolean CanDoControlAction() {
	boolean result;
	// The nested conditionals reduce to !(IsDimmed() || IsInvisible() || fShouldHide ||
	// fIsOverlapped).
	result = !(((((IsDimmed())) ? true : IsInvisible()) ? true : fShouldHide) ? true : fIsOverlapped);
	return result;
}

public boolean CanHaveKeyboardFocus() {
	boolean result;
	result = false;
	return result;
}

public boolean HandleControlActions() {
	boolean result;
	result = true;
	return result;
}

public void ShowTheControl() {
	ShowHideTheAccordView(true);
}

public void HideTheControl() {
	ShowHideTheAccordView(false);
}

@Override
public void ShowHideTheAccordView(boolean doShow) {
	// doShow == fShouldHide holds only when the request differs from the current logical state.
	// Example: fShouldHide true and doShow true sets the native view visible and redraws; a second
	// call with true skips this block.
	if (doShow == fShouldHide) {
		if (((lanroRo.__Global.HasValidViewReference(this)) && !fIsOverlapped)) {
			SetAccordViewVisibility(doShow);
		}
		ViewNeedsDisplay();
	}
	// fShouldHide is updated, and the request is passed on to the other view controls and to the
	// custom frame, even when the state did not change.
	fShouldHide = !doShow;
	__Global.ShowHideAllViewControls(this,doShow,false);
	if (fTheCustomFrame != null) {
		fTheCustomFrame.ShowHideTheAccordView(doShow);
	}
}

/**
 * Native visibility changes only when the overlap state actually flips and the control is not
 * logically hidden. With fShouldHide false, a change from false to true gives showNow false and
 * hides; a change back from true to false shows.
 */
public void SetTheOverlap(boolean isCoveredUp) {
	boolean saveWasOverlapped;
	boolean showNow;
	saveWasOverlapped = fIsOverlapped;
	fIsOverlapped = isCoveredUp;
	showNow = !(((isCoveredUp) ? true : fShouldHide));
	if (saveWasOverlapped != isCoveredUp) {
		if (!fShouldHide) {
			SetAccordViewVisibility(showNow);
		}
	}
}

/**
 * Sets the native hilite to 255 to dim or 0 to undim. In a non-composited window a visible control
 * is hidden during the change. Any control that was visible is shown and redrawn afterwards, in
 * composited windows too.
 */
public void DimTheControl(boolean doDim) {
	boolean isVisible;
	if (lanroRo.__Global.HasValidViewReference(this)) {
		isVisible = lanroRo.__Global.IsAccordViewVisible(this);
		if (((isVisible) && !lanroRo.__Global.IsAccordWindowComposited(fFromWindow))) {
			SetAccordViewVisibility(false);
		}
		if (doDim) {
			lanroRo.__Global.HiliteAccordView(this,(short)255);
		} else {
			lanroRo.__Global.HiliteAccordView(this,(short)0);
		}
		if (isVisible) {
			SetAccordViewVisibility(true);
			ViewNeedsDisplay();
		}
	}
}

public void BlinkControl() {
	if (lanroRo.__Global.HasValidViewReference(this)) {
		// A dimmed control is not blinked.
		if (!IsDimmed()) {
			lanroRo.__Global.BlinkAccordView(this);
		}
	}
}

/**
 * When controlIsFocus is true, focus moves to this control with part -1 only if the window reports
 * a focus and either another control holds it or a focus window was returned. When it is false,
 * SetAccordWindowKeyboardFocus is called with part 0. The result is true when no error was
 * returned, including when no focus call was made, and false without a native view.
 */
public boolean SetTheControlFocusOK( short textSelectType,boolean controlIsFocus) {
	boolean result;
	TAccordView theFocusControl;
	TAccordWindow theFocusWindow;
	boolean isFocus;
	short theErr;
	theFocusControl = null;
	theFocusWindow = null;
	isFocus = false;
	theErr = 0;
	if (lanroRo.__Global.HasValidViewReference(this)) {
		if (controlIsFocus) {
			TAccordWindow fFromWindow = this.fFromWindow;
                        VarParameter focusControlParameter = new VarParameter(theFocusControl);
                        VarParameter focusWindowParameter = new VarParameter(theFocusWindow);
			isFocus = lanroRo.__Global.GetAccordWindowKeyboardFocusOK(fFromWindow,
                                                                          focusControlParameter,focusWindowParameter);
                        theFocusControl = (TAccordView)focusControlParameter.Value;
                        theFocusWindow = (TAccordWindow)focusWindowParameter.Value;
			if (isFocus && (theFocusControl != this || theFocusWindow != null)) {
				theErr = lanroRo.__Global.SetAccordWindowKeyboardFocus(this.fFromWindow,this,(int)-1);
			}
		} else {
			theErr = lanroRo.__Global.SetAccordWindowKeyboardFocus(this.fFromWindow,this,0);
		}
		result = theErr == 0;
	} else {
		result = false;
	}
	return result;
}

public void DrawPseudoControlStuff() {
	
}

public void DrawThisControl(AccordDrawRec drawInfo,boolean beforeCallNextHandler,
                     @ValueTypeParameter VarParameter<Boolean> handled) {
	// The render state is saved before the control font is set and restored afterwards, so the
	// font change does not carry over into later drawing. The handled flag and
	// beforeCallNextHandler are not touched.
	GetViewRender().SaveRenderState();
	GetViewRender().SetFontForControls();
	if (lanroRo.__Global.HasValidViewReference(this)) {
		lanroRo.__Global.Draw1AccordView(this);
	} else {
		DrawPseudoControlStuff();
	}
	GetViewRender().RestoreRenderState();
}

/**
 * Reads the native frame when a native view exists; otherwise returns a clone of the stored frame,
 * so callers can edit the result without changing the view.
 */
public void GetControlRect(@ValueTypeParameter VarParameter<Rect> theRect) {
	if (lanroRo.__Global.HasValidViewReference(this)) 
            {
                // How to convert var-parameters of value-type to reference type
                // T-Value ->   var param VarParameter(T-Value);
                VarParameter parameter = new VarParameter((Rect)theRect.Value);
                lanroRo.__Global.GetAccordViewFrame(this, parameter);
                theRect.Value = (Rect)parameter.Value;
            }
	else 
            {
                Rect rect = GetViewFrame();
                theRect.Value = (rect != null) ? (Rect)rect.clone() : rect;
            }
}

/**
 * Always yields the all-zero rect.
 */
public void GetExtraRect(@ValueTypeParameter VarParameter<Rect> theRect) {
	VarParameter parameter = new VarParameter((Rect)theRect.Value);
	lanroRo.__Global.OTSetRect(parameter, (short)0,
                           (short)0, (short)0, (short)0);
	theRect.Value = (Rect)parameter.Value;
}

public Object GetControlMenuRef() {
	Object result;
	result = null;
	return result;
}

public int GetTheControlValFromName( VarParameter<String> theName) {
	int result;
	result = 0;
	return result;
}

public int GetTheOldControlVal() {
	int result;
	result = 0;
	return result;
}

/**
 * Width of the current view bounds; for example, left 0 and right 80 give 80.
 */
public int GetTheControlWidthForCurrentTitle() {
	int result;
	Rect boundsRect;
	result = 0;
        boundsRect = new Rect();
	boundsRect = GetViewBounds();
	result = boundsRect.getRight() - boundsRect.getLeft();
	return result;
}

/**
 * Value from the native view, or 0 without one; GetTheControlMax works the same way.
 */
public int GetTheControlValue() {
	int result;
	if (lanroRo.__Global.HasValidViewReference(this)) {
		result = lanroRo.__Global.GetAccordViewValue(this);
	} else {
		result = 0;
	}
	return result;
}

public int GetTheControlMax() {
	int result;
	if (lanroRo.__Global.HasValidViewReference(this)) {
		result = lanroRo.__Global.GetAccordViewMaximum(this);
	} else {
		result = 0;
	}
	return result;
}

/**
 * theEditTextInfo.Value must be non-null because its fields are written directly. Every field is
 * reset to zero, false or null.
 */
public void GetControlEditTextInfo(VarParameter<EditTextInfoRec> theEditTextInfo) {
	VarParameter parameter = new VarParameter((Rect)theEditTextInfo.Value.viewRect);
	lanroRo.__Global.OTSetRect(parameter,
                           (short)0, (short)0,(short)0,
                           (short)0);
	theEditTextInfo.Value.viewRect = (Rect)parameter.Value;
	theEditTextInfo.Value.selectStart = (short)0;
	theEditTextInfo.Value.selectEnd = (short)0;
	theEditTextInfo.Value.lineHeight = (short)0;
	theEditTextInfo.Value.textLength = 0;
	theEditTextInfo.Value.numStyles = (short)0;
	theEditTextInfo.Value.isRightJustified = false;
	theEditTextInfo.Value.textHandle = null;
	theEditTextInfo.Value.textRunHandle = null;
	theEditTextInfo.Value.textStyleArrayHandle = null;
}

/**
 * Title read from the native view; the starting value passed in is null.
 */
public String GetControlItemText() {
	String result;
	result = null;
	VarParameter parameter = new VarParameter((String)result);
	lanroRo.__Global.GetAccordViewTitle(this,parameter);
        result = (String)parameter.Value;
	return result;
}

public void GetTheControlItemTextAsCharsHandle( @ValueTypeParameter VarParameter<Integer> nChars, String charsHandle) {
	nChars.Value = 0;
}

public void GetTheControlItemTextAsUnicode( VarParameter<String> theUnicode) {
	theUnicode.Value = "";
}

/**
 * IsTextEdit and IsList report false here, and the list, text, drag and undo methods that follow
 * either do nothing or zero their outputs and report failure.
 */
public boolean IsTextEdit() {
	boolean result;
	result = false;
	return result;
}

public boolean IsList() {
	boolean result;
	result = false;
	return result;
}

public void SelectTheListRowNum(short rowNum) {
	
}

public boolean GetTheListSelectedRowNumOK(@ValueTypeParameter VarParameter<Integer> selectedRow, 
                                    @ValueTypeParameter VarParameter<Integer> numRows) {
	boolean result;
	numRows.Value = 0;
	selectedRow.Value = 0;
	result = false;
	return result;
}

public void GetTheListDataHInfo( VarParameter<TPropertyIDGroup> theListData) {
	theListData.Value = null;
}

public void UpdateTheListDataH(boolean doUpdateSelection) {
	
}

public boolean DuplicateListItemFound( String sItem,int exceptNum,
                                @ValueTypeParameter VarParameter<Integer> iName) {
	boolean result;
	iName.Value = 0;
	result = false;
	return result;
}

public boolean AddItemToTheListOK(String sItem,boolean forceNewItemAtSelection,
                           @ValueTypeParameter VarParameter<Integer> nItems,
                           @ValueTypeParameter VarParameter<Integer> theItem) {
	boolean result;
	nItems.Value = 0;
	theItem.Value = 0;
	result = false;
	return result;
}

public void ChangeTheListItem(String sItem, int theItem) {
	
}

public void ChangeTheListItemColumn(Object theItemPtr, int theItem, int theColumn) {
	
}

public boolean DeleteTheListSelectedItemsOK(@ValueTypeParameter VarParameter<Integer> nDelete,
                                      @ValueTypeParameter VarParameter<Integer> nItems) {
	boolean result;
	nItems.Value = 0;
	nDelete.Value = 0;
	result = false;
	return result;
}

public boolean MoveTheListSelectedItemsOK(boolean isUp, 
                                    @ValueTypeParameter VarParameter<Integer> nMove, 
                                    @ValueTypeParameter VarParameter<Integer> nItems) {
	boolean result;
	nItems.Value = 0;
	nMove.Value = 0;
	result = false;
	return result;
}

public void MoveTheListSelection(boolean isUp) {
	
}

public void DoClear() {
	
}

public void DoSelectAll() {
	
}

public void TypeKey( short chCode, String unicodeChar,boolean isSmartQuotes, boolean fromCharPalette) {
	
}

public void ArrowIn(short chCode, boolean isShift, boolean isOption) {
	
}

public void DoIdle() {
	
}

public void DoTextSelect(Point thePoint,boolean doExtend, boolean doClearUndo, 
                  boolean isFromDragHandler) {
	
}

public void SaveUndoTextFromControl() {
	
}

public  void RestoreUndoTextToWindow(Object tempText, Object tempStyle) {
	
}

/**
 * Only acts with a native view, and redraws after the value changes.
 */
public void SetTheControlValue(int theValue) {
	if (lanroRo.__Global.HasValidViewReference(this)) 
            {
                lanroRo.__Global.SetAccordViewValue(this,theValue);
                ViewNeedsDisplay();
            }
}

/**
 * Skipped when there is no native view or the maximum is unchanged, so no hide and show happens
 * for a no-op.
 */
public void SetTheControlMax(int maxValue) {
	boolean isVisible;
	if (((lanroRo.__Global.HasValidViewReference(this)) && 
             (maxValue != GetTheControlMax()))) 
            {
                isVisible = !IsInvisible();
                // In a non-composited window the control is hidden while the limit changes. Hiding
                // changes only the native visibility and leaves fShouldHide as it was.
                if (((isVisible && !lanroRo.__Global.IsAccordWindowComposited(fFromWindow)))) 
                    {
                        SetAccordViewVisibility(false);
                    }
                lanroRo.__Global.SetAccordViewMaximum(this,maxValue);
                if (((isVisible && !lanroRo.__Global.IsAccordWindowComposited(fFromWindow)))) 
                    {
                        SetAccordViewVisibility(true);
                    }
            }
}

/**
 * Unlike SetTheControlMax, this does not compare against the current minimum, so a visible control
 * in a non-composited window is hidden and shown on every call.
 */
public void SetTheControlMin(int minValue) {
	boolean isVisible;
	if (lanroRo.__Global.HasValidViewReference(this)) 
            {
                isVisible = !IsInvisible();
                if (((isVisible && !lanroRo.__Global.IsAccordWindowComposited(fFromWindow)))) 
                    {
                        SetAccordViewVisibility(false);
                    }
                lanroRo.__Global.SetAccordViewMinimum(this,minValue);
                if (((isVisible && !lanroRo.__Global.IsAccordWindowComposited(fFromWindow)))) 
                    {
                        SetAccordViewVisibility(true);
                    }
            }
}

public void UpdatePopupMenu() {
	
}

public void SetTheControlByName( String theName) {
	// Writes theName as the native view title.
	lanroRo.__Global.SetAccordViewTitle(this,theName);
}

public void SetTheControlByStringResource(int strListID, int iIndex) {
	
}

public void SetTheControlItemTextByCharsHandle(int nChars, String charsHandle) {
	
}

public void SetTheControlItemTextByUnicode( String theUnicode) {
	
}

public void SetTheControlTextStyle(String fontName, short fontSize, boolean isRTL) {
	
}

public void SetTheControlAppearanceStyle(byte theStyle) {
	
}

public void RestoreOldControlValue() {
	
}

public void SetTheControlResourceObject( TObject resourceObject) {
	
}

public void UpdateScrollThumbSize() {
	
}

public void DoControlAction(Point thePoint, AccordEvent accEvent) {
	
}

public void DoControlActionSubView(int subViewItemNumber) {
	
}

public void SetControlDetailsBeforeUpdate() {
	
}

public boolean HandleScrollWheelActionOK(AccordEvent accEvent, int wheelDeltaH, int wheelDeltaV) {
	boolean result;
	result = false;
	return result;
}

public void GetSelectedTextPath(TPath dragPath) {
	// dragPath must be non-null; it is only reset by InitThePath.
	dragPath.InitThePath();
}

public boolean PointOnTextSelection( Point thePoint) {
	boolean result;
	result = false;
	return result;
}

/**
 * Always returns the zero point and character number 0.
 */
public void GetTextPointCharacter( boolean doPointToChar, 
                            @ValueTypeParameter VarParameter<Point> thePoint,
                            @ValueTypeParameter VarParameter<Integer> theCharNum) {
	VarParameter parameter = new VarParameter((Point)thePoint.Value);
	lanroRo.__Global.OTSetPt(parameter, (short)0,
                         (short)0);
	thePoint.Value = (Point)parameter.Value;
	theCharNum.Value = 0;
}

public void InsertDragText(Object theDataPtr, boolean moveText, 
                    boolean theDragInsideSenderWindow, boolean isUnicode,
                    ByteBuffer styleScrap, int dataSize, Point mouse) {
	
}

public void HandleActionResponse( short iInfoType, TDictionary inInfo, 
                          VarParameter<TDictionary> outInfo) {
	// No response information is produced; outInfo is set to null.
	outInfo.Value = null;
}

@Override
public TObject.MetaClass GetMetaClass(){ return MetaClass.Instance; } 
public static class MetaClass extends TAccordView.MetaClass {
        public static final MetaClass Instance = new MetaClass();
	protected MetaClass() {};
        
        @Override
        public java.lang.Class ActualType() { return TControl.class; }

	/**
	 * Builds a TControl from the same arguments as the constructor, passing a clone of
	 * frameBounds.
	 */
	public Object new__4(TAccordView inSuperView, int itemNum, 
                short controlID, Rect frameBounds, short initialValue, short minimumValue,
                short maximumValue)
	{
		TControl Result;
		Result = new TControl(inSuperView,itemNum,(short)controlID,frameBounds != null ? (Rect)frameBounds.clone() : frameBounds,
                              (short)initialValue,(short)minimumValue,(short)maximumValue);
		return Result;
	}

} 
} // class TControl
