/*
 * Wraps one TText editing object (fAText) as a user text field. It adds side margins, a background
 * color, helper text shown while the field is empty, and scroll-bar bookkeeping against control
 * 1002 of the owning document's view. Most editing, selection, clipboard and tracking calls pass
 * straight to fAText. Calls that measure or hit-test text (clicks, arrows, keys, word selection)
 * run between CreateBitmapContextInCurrentView and ReleaseBitmapContext on the text's renderer.
 * Scrolling works in line numbers taken from fAText's line table and is scaled into the control's
 * value range by fScrollFactor and fMaxScrollValue.
 */
package p100Text;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.Rect;
import zenroVio.TCharArray;

import lanroRo.TAccordView;
import lanroRo.TPath;
import lanroRo.TRender;

import torreVo.TControl;
import torreVo.TDocument;

/**
 * The instance owns fAText and frees it in Free. Most methods dereference fAText without a null
 * check, so they need the full constructor rather than the no-argument one, which leaves fAText
 * null.
 */
public class TUserText extends TObject
{
	/**
	 * Factory object returned by GetMetaClass, so callers can create TUserText instances by class
	 * rather than by calling a constructor directly.
	 */
	public static class MetaClass extends TObject.MetaClass
	{
		protected MetaClass()
		{
		}

		public static final TUserText.MetaClass Instance = new TUserText.MetaClass();

		@Override
		public Class ActualType()
		{
			return TUserText.class;
		}

		@Override
		public Object new__2()
		{
			return new TUserText();
		}

		/**
		 * Passes a fresh VarParameter seeded from initColor to the constructor, then copies
		 * whatever color it holds afterwards back into the caller's initColor. The view rectangle
		 * is cloned, so the new text never shares the caller's OTRect.
		 */
		public Object new_(TDocument inDocument, TAccordView inView, OTRect view, String fontName, short initSize, @ValueTypeParameter VarParameter<OTColor> initColor, boolean rightJust)
		{
			VarParameter<OTColor> color = new VarParameter<OTColor>(initColor.Value);
			TUserText text = new TUserText( inDocument,  inView,  ((view  != null ) ? ((OTRect)view.clone()) : view),  fontName,  initSize,  color,  rightJust);
			initColor.Value = color.Value;
			return text;
		}

	}

	/**
	 * Sets the same defaults as the full constructor but attaches no document, view or TText, so
	 * only the null-tolerant methods (IsRightJustify, GetTextHeight, GetTopLineNum, Free and the
	 * like) are usable on such an instance.
	 */
	public TUserText()
	{
		super();
		fBackColor = new OTColor();
		fLastArrowClick = new ClickIndex();
		this.fFocusRingLineWidth = (short) 0;
		this.fLeftMargin = (short) 0;
		this.fRightMargin = (short) 0;
		this.fHelperText = "";
		// The background color is filled in by converting color reference 13 through a
		// VarParameter, then read back into fBackColor.
		VarParameter<OTColor> backColor = new VarParameter<OTColor>(this.fBackColor);
		lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 13, backColor);
		this.fBackColor = backColor.Value;
		this.fMaxScrollValue = (short) 0;
		this.fScrollFactor = 1;
		this.fInDocument = null;
		this.fInView = null;
		this.fLastArrowClick.nIndex = 0;
		this.fLastArrowClick.nChar = 0;
		this.fSelectByWord = false;
		this.fDidPageScroll = false;
		this.fTextIsUnicode = false;
		this.fUseUnicodeCharForWd = false;
		this.ResetDragCaretInfo();
		this.fAText = null;
	}

	public TUserText( TDocument inDocument, TAccordView inView, OTRect theBounds, String fontName,  short initSize, @ValueTypeParameter VarParameter<OTColor> initColor, boolean rightJust)
	{
		super();
		fBackColor = new OTColor();
		fLastArrowClick = new ClickIndex();
		this.fFocusRingLineWidth = (short) 0;
		this.fLeftMargin = (short) 0;
		this.fRightMargin = (short) 0;
		this.fHelperText = "";
		VarParameter<OTColor> backColor = new VarParameter<OTColor>(this.fBackColor);
		lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 13, backColor);
		this.fBackColor = backColor.Value;
		this.fMaxScrollValue = (short) 0;
		this.fScrollFactor = 1;
		// The document is kept only when it is a TUserDocument; any other document type leaves
		// fInDocument null. GetCurrentViewRender and the scroll-bar methods call into fInDocument,
		// so they need a TUserDocument owner.
		this.fInDocument =  (( inDocument instanceof TUserDocument )  ? ( TUserDocument )inDocument : null) ;
		this.fInView = inView;
		this.fLastArrowClick.nIndex = 0;
		this.fLastArrowClick.nChar = 0;
		this.fSelectByWord = false;
		this.fDidPageScroll = false;
		this.fTextIsUnicode = false;
		this.fUseUnicodeCharForWd = false;
		this.fInPageMode = false;
		this.ResetDragCaretInfo();
		// The renderer comes from the view when there is one; with a null view the TText is built
		// with a null renderer.
		TRender aRenderer = null;
		if (this.fInView  != null ) {
			aRenderer = this.fInView.GetViewRender();
		}
		// Bounds and color are cloned so the TText never shares OTRect or OTColor objects with the
		// caller.
		this.fAText = (TText) new TText( this,  aRenderer,  ((theBounds  != null ) ? ((OTRect)theBounds.clone()) : theBounds),  fontName,  initSize,  ((initColor.Value  != null ) ? ((OTColor)initColor.Value.clone()) : initColor.Value),  rightJust);
	}

	@Override
	public void Free()
	{
		if ((this.fAText  != null ) && this.fAText.fHasBlink && (this.fAText.fRender  != null ))  {
			this.fAText.fRender.HideBlink();
		}
		if (this.fAText  != null ) {
			this.fAText.Free();
		}
		super.Free();
	}

	public TRender GetCurrentViewRender()
	{
		return this.fInDocument.GetRenderFromView();
	}

	/**
	 * Resets caret-drag state: offset -1 with fLastOffset equal to it, caret time 0 and the caret
	 * shown. Both constructors call this.
	 */
	public void ResetDragCaretInfo()
	{
		this.fCaretTime = 0;
		this.fCaretOffset = (short) -1;
		this.fLastOffset = this.fCaretOffset;
		this.fShowCaret = true;
	}

	/**
	 * Returns a copy of the text's view rectangle widened by the margins, the reverse of
	 * AdjustToNewView. For example, a left of 20 with fLeftMargin 8 yields 12. Margins of 0 or
	 * less leave that side as it is.
	 */
	public void GetViewRect(@ValueTypeParameter VarParameter<OTRect> viewRect)
	{
		viewRect.Value = ((this.fAText.fViewRect  != null ) ? ((OTRect)this.fAText.fViewRect.clone()) : this.fAText.fViewRect);
		if (this.fLeftMargin > 0) {
			lanroRo.__Global.SetOTRectL( viewRect,  lanroRo.__Global.GetOTRectL( ((viewRect.Value  != null ) ? ((OTRect)viewRect.Value.clone()) : viewRect.Value)) - this.fLeftMargin);
		}
		if (this.fRightMargin > 0) {
			lanroRo.__Global.SetOTRectR( viewRect,  lanroRo.__Global.GetOTRectR( ((viewRect.Value  != null ) ? ((OTRect)viewRect.Value.clone()) : viewRect.Value)) + this.fRightMargin);
		}
	}

	public boolean IsRightJustify()
	{
		if (this.fAText  == null ) {
			return false;
		}
		else {
			return this.fAText.fRightJust;
		}
	}

	/**
	 * Uses the total of the last line entry as the height of the whole text, and 0 when there is
	 * no text.
	 */
	public void GetTextHeight(@ValueTypeParameter VarParameter<Integer> textHeight)
	{
		if (this.fAText  == null ) {
			textHeight.Value = 0;
		}
		else {
			textHeight.Value = this.fAText.fLinesH.GetObject( this.fAText.getfNumLines()).total;
		}
	}

	public boolean IsActiveText()
	{
		return this.fAText.fIsActive;
	}

	public boolean CanSelectAll()
	{
		return this.fAText.fLength > 0;
	}

	/**
	 * With endOnly the selection collapses to a caret after the last character; otherwise it spans
	 * 0 to fLength.
	 */
	public void SelectAll(boolean endOnly)
	{
		if (endOnly) {
			this.fAText.SetSelect( this.fAText.fLength,  this.fAText.fLength);
		}
		else {
			this.fAText.SetSelect( 0,  this.fAText.fLength);
		}
	}

	public void SelectParagraph()
	{
		if (this.fAText  != null ) {
			__Global.SelectTextParagraph( this.fAText);
		}
	}

	public void SelectSentence()
	{
		if (this.fAText  != null ) {
			__Global.SelectTextSentence( this.fAText);
		}
	}

	public void GetSelect(@ValueTypeParameter VarParameter<Integer> sStart, @ValueTypeParameter VarParameter<Integer> sEnd)
	{
		sStart.Value = this.fAText.fSelStart;
		sEnd.Value = this.fAText.fSelEnd;
	}

	public void SetSelect(int sStart, int sEnd)
	{
		this.fAText.SetSelect( sStart,  sEnd);
	}

	/**
	 * Turns the point into a caret position, selects the word around it via GetLocalWord, and sets
	 * fSelectByWord so the next Click or InitTracking extends by words. Click and FinishTracking
	 * clear the flag.
	 */
	public void SelectNearestWord(OTPoint thePoint, boolean isEntryText)
	{
		int refBlink = 0;
		int cPos1 = 0;
		int cPos2 = 0;
		boolean atEnd = false;
		this.fAText.fRender.CreateBitmapContextInCurrentView( true);
		this.fSelectByWord = true;
		refBlink = this.fAText.PointToBlink( ((thePoint  != null ) ? ((OTPoint)thePoint.clone()) : thePoint),  false, new VarParameter<Boolean>(atEnd));
		this.fAText.SetSelect( refBlink,  refBlink);
		VarParameter<Integer> wordStart = new VarParameter<Integer>(cPos1);
		VarParameter<Integer> wordEnd = new VarParameter<Integer>(cPos2);
		this.fAText.GetLocalWord( this.fAText.fSelStart, wordStart, wordEnd,  isEntryText);
		cPos1 = wordStart.Value;
		cPos2 = wordEnd.Value;
		this.SetSelect( cPos1,  cPos2);
		this.fAText.fRender.ReleaseBitmapContext();
	}

	public int GetLocalTextLength()
	{
		return this.fAText.fLength;
	}

	/**
	 * Positions outside 0 to fLength - 1 return 32 instead of reading the buffer.
	 */
	public byte GetCharacter(int localPos)
	{
		if ((localPos >= 0) && (localPos < this.fAText.fLength)) {
			return (byte) this.fAText.fTextH.CharAtIndex( localPos);
		}
		else {
			return (byte) 32;
		}
	}

	/**
	 * Unlike GetCharacter, this also accepts localPos equal to fLength; other out-of-range
	 * positions are ignored.
	 */
	public void SetCharacter(int localPos, byte c)
	{
		if ((localPos >= 0) && (localPos <= this.fAText.fLength)) {
			this.fAText.fTextH.SetCharAtIndex( (byte) c,  localPos);
		}
	}

	/**
	 * The scrolled distance is the view top minus the destination top, and VPixelToLNum turns it
	 * into a line number. For example, a view top of 100 and a dest top of -60 give 160 pixels.
	 * Without a TText the top line is 1.
	 */
	public int GetTopLineNum()
	{
		int vPixel = 0;
		if (this.fAText  != null ) {
			vPixel = lanroRo.__Global.GetOTRectT( ((this.fAText.fViewRect  != null ) ? ((OTRect)this.fAText.fViewRect.clone()) : this.fAText.fViewRect)) - lanroRo.__Global.GetOTRectT( ((this.fAText.fDestRect  != null ) ? ((OTRect)this.fAText.fDestRect.clone()) : this.fAText.fDestRect));
			return this.fAText.VPixelToLNum( vPixel);
		}
		else {
			return 1;
		}
	}

	public int GetTopIndex()
	{
		return 0;
	}

	public void Idle()
	{
		this.fAText.Idle();
	}

	/**
	 * When the field is empty and has helper text, its document rectangle is invalidated. TUpdate
	 * draws the helper text only while the text is empty and inactive, so activation must force a
	 * redraw. The blink is then shown and positioned at the selection start inside a bitmap
	 * context.
	 */
	public void Activate()
	{
		OTRect aLongRect = new OTRect();
		if (this.fUseActiveFocusRing) {
			__Global.DrawKeyboardFocusRing(null, this,  false,  false);
		}
		this.fAText.Activate();
		if ((this.fAText.fLength == 0) && (! Remobjects.Elements.System.__Global.op_Equality( this.fHelperText, "") )&& (this.fAText.fInDocument  != null ) ) {
			VarParameter<OTRect> rectInDoc = new VarParameter<OTRect>(aLongRect);
			__Global.GetUserTextViewRectInDoc( this,  rectInDoc);
			aLongRect = rectInDoc.Value;
			this.fAText.fInDocument.InvalDocRect( lanroRo.__Global.RectFromOTRect( ((aLongRect  != null ) ? ((OTRect)aLongRect.clone()) : aLongRect)));
		}
		if (this.fAText.fHasBlink) {
			this.fAText.fRender.ShowBlink( this.fAText.fSelHeight);
			this.fAText.fRender.CreateBitmapContextInCurrentView( true);
			this.fAText.FixBlink( this.fAText.fSelStart);
			this.fAText.fRender.ReleaseBitmapContext();
		}
	}

	/**
	 * Focus ring: with an inactive selection shown it is drawn with a null window, otherwise with
	 * the view's window. As in Activate, an empty field with helper text is invalidated so the
	 * helper text reappears now that the text is inactive.
	 */
	public void DeActivate(boolean removeSelection, boolean showInactiveSelection)
	{
		OTRect aLongRect = new OTRect();
		this.fAText.DeActivate( showInactiveSelection);
		if (removeSelection) {
			this.fAText.SetSelect( 0,  0);
		}
		if (this.fUseActiveFocusRing) {
			if (showInactiveSelection) {
				__Global.DrawKeyboardFocusRing(null, this,  showInactiveSelection,  false);
			}
			else {
				__Global.DrawKeyboardFocusRing( this.fInView.fFromWindow, this,  showInactiveSelection,  false);
			}
		}
		if ((this.fAText.fLength == 0) && (! Remobjects.Elements.System.__Global.op_Equality( this.fHelperText, "") )&& (this.fAText.fInDocument  != null ) ) {
			VarParameter<OTRect> rectInDoc = new VarParameter<OTRect>(aLongRect);
			__Global.GetUserTextViewRectInDoc( this,  rectInDoc);
			aLongRect = rectInDoc.Value;
			this.fAText.fInDocument.InvalDocRect( lanroRo.__Global.RectFromOTRect( ((aLongRect  != null ) ? ((OTRect)aLongRect.clone()) : aLongRect)));
		}
		if (this.fAText.fHasBlink) {
			this.fAText.fRender.HideBlink();
		}
	}

	public void SetText(TCharArray aText, int len)
	{
		// Replaces the text with the first len characters of aText, starting at offset 0.
		this.fAText.SetText( aText, 0, len,  true);
	}

	public int LengthAfterInsert(int nInsert)
	{
		return this.fAText.LengthAfterInsert( nInsert);
	}

	/**
	 * After the arrow moves the selection, ScrollToSelection runs inside the same bitmap context
	 * so the caret stays visible.
	 */
	public void ArrowIn(short chCode, boolean isShift, boolean isOption)
	{
		if (this.fAText  != null ) {
			this.fAText.fRender.CreateBitmapContextInCurrentView( true);
			this.fAText.ArrowIn((short)  chCode,  isShift,  isOption);
			this.ScrollToSelection();
			this.fAText.fRender.ReleaseBitmapContext();
		}
	}

	public void KeyIn(byte key, String unicodeChar)
	{
		this.fAText.fRender.CreateBitmapContextInCurrentView( true);
		this.fAText.KeyIn( (byte) key,  unicodeChar);
		this.fAText.fRender.ReleaseBitmapContext();
	}

	/**
	 * True only when the selection covers at least one character; a caret (start equal to end)
	 * gives false.
	 */
	public boolean CopyOK()
	{
		int sStart = 0;
		int sEnd = 0;
		VarParameter<Integer> selStart = new VarParameter<Integer>(sStart);
		VarParameter<Integer> selEnd = new VarParameter<Integer>(sEnd);
		this.GetSelect(selStart, selEnd);
		sStart = selStart.Value;
		sEnd = selEnd.Value;
		return sEnd > sStart;
	}

	public void TextCopy(Object theCopyToScrap)
	{
		this.fAText.TextCopy( theCopyToScrap);
	}

	public void TextDelete()
	{
		this.fAText.TextDelete();
	}

	public void Paste(Object clipboard, boolean doPasteAndMatchStyle, @ValueTypeParameter VarParameter<Integer> lenPasted)
	{
		this.fAText.Paste(clipboard, doPasteAndMatchStyle, lenPasted);
	}

	public void InsertText(TCharArray addText, int len, String fontName, short fontSize, byte fontStyle, boolean isRTL, @ValueTypeParameter VarParameter<OTColor> theColor)
	{
		this.fAText.InsertText(addText, len, fontName, (short) fontSize,  (byte) fontStyle,  isRTL, theColor);
	}

	public void GetStringFromText(VarParameter<String> sText)
	{
		this.fAText.GetStringFromText(sText);
	}

	/**
	 * Builds a fresh ClickSelectRec from the point's caret position and the pending word-selection
	 * flag, then hands it to the TText. The flag is cleared afterwards so it applies to one click
	 * only.
	 */
	public void Click(OTPoint thePoint, boolean clickExtend, boolean inEntryBox, boolean isFromDragHandler)
	{
		boolean atEnd = false;
		ClickSelectRec clickInfo = new ClickSelectRec();
		this.fAText.fRender.CreateBitmapContextInCurrentView( true);
		clickInfo.refBlink = this.fAText.PointToBlink( ((thePoint  != null ) ? ((OTPoint)thePoint.clone()) : thePoint),  false, new VarParameter<Boolean>(atEnd));
		this.fAText.fRender.ReleaseBitmapContext();
		clickInfo.lastSelect = 0;
		clickInfo.extend = clickExtend;
		clickInfo.escapeOK = false;
		clickInfo.isContinue = false;
		clickInfo.escapedBefore = false;
		clickInfo.selectWd = this.fSelectByWord;
		clickInfo.isFromDrag = isFromDragHandler;
		this.fAText.Click(new VarParameter<ClickSelectRec>(clickInfo), inEntryBox);
		this.fSelectByWord = false;
	}

	/**
	 * Fills the caller's ClickSelectRec, then branches on the click count. Counts other than 1, 2
	 * or 3 only fill the record.
	 */
	public void InitTracking(OTPoint thePoint, int numberOfClicks, boolean clickExtend, boolean inAEntryBox, boolean isFromDragHandler, boolean hasTripleClickAction, VarParameter<ClickSelectRec> clickInfo)
	{
		boolean atEnd = false;
		this.fAText.fRender.CreateBitmapContextInCurrentView( true);
		clickInfo.Value.refBlink = this.fAText.PointToBlink( ((thePoint  != null ) ? ((OTPoint)thePoint.clone()) : thePoint),  false, new VarParameter<Boolean>(atEnd));
		this.fAText.fRender.ReleaseBitmapContext();
		clickInfo.Value.bStart = 0;
		clickInfo.Value.lastSelect = 0;
		clickInfo.Value.numClicks = numberOfClicks;
		clickInfo.Value.extend = clickExtend;
		clickInfo.Value.escapeOK = false;
		clickInfo.Value.isContinue = false;
		clickInfo.Value.escapedBefore = false;
		clickInfo.Value.selectWd = this.fSelectByWord;
		clickInfo.Value.isFromDrag = isFromDragHandler;
		clickInfo.Value.inEntryBox = inAEntryBox;
		// Single click tracks the selection, double click selects a word,
		// triple click selects the paragraph (or a word when a triple-click action exists).
		switch (clickInfo.Value.numClicks) {
		case 1 :
			this.fAText.InitTracking(clickInfo);
			break;
		case 2 :
			this.SelectNearestWord( ((thePoint  != null ) ? ((OTPoint)thePoint.clone()) : thePoint),  false);
			// Marks word mode and anchors it at the new selection start so that DoTracking can
			// extend by words from there.
			clickInfo.Value.selectWd = true;
			clickInfo.Value.bStart = this.fAText.fSelStart;
			break;
		case 3 :
			if (hasTripleClickAction) {
				this.SelectNearestWord( ((thePoint  != null ) ? ((OTPoint)thePoint.clone()) : thePoint),  false);
			}
			else {
				this.SelectParagraph();
			}
			break;
		default:
			break;
		}
	}

	public void DoTracking(@ValueTypeParameter VarParameter<OTPoint> newPt, VarParameter<ClickSelectRec> clickInfo, @ValueTypeParameter VarParameter<Boolean> doEscape)
	{
		this.fAText.DoTracking(newPt, clickInfo, doEscape);
	}

	public void FinishTracking(VarParameter<ClickSelectRec> clickInfo)
	{
		this.fAText.FinishTracking(clickInfo);
		this.fSelectByWord = false;
	}

	/**
	 * Always erases inRect with fBackColor first, saving and restoring renderer state around it so
	 * the background color does not leak into later drawing. Text that is non-empty or active is
	 * drawn by the TText; otherwise helper text, if any, is drawn in its place.
	 */
	public void TUpdate(OTRect inRect, boolean doClear, boolean doInactive, boolean fromRedraw)
	{
		OTPoint atPoint = new OTPoint();
		OTColor theColor = new OTColor();
		OTRect aRect = new OTRect();
		TRender inRender = this.fAText.fRender;
		// Erase the whole area with the background color first.
		inRender.SaveRenderState();
		inRender.SetBackColor( ((this.fBackColor  != null ) ? ((OTColor)this.fBackColor.clone()) : this.fBackColor));
		inRender.DoEraseOTRect( ((inRect  != null ) ? ((OTRect)inRect.clone()) : inRect));
		inRender.RestoreRenderState();
		if ((this.fAText.fLength > 0) || this.fAText.fIsActive) {
			// The selection is inverted only when there is no blink and doClear is false, and only
			// if the view rectangle meets inRect, clipped to the render rectangle.
			if ((! (this.fAText.fHasBlink) ) ? ! doClear : false ) {
				if (lanroRo.__Global.SectOTRect( ((this.fAText.fViewRect  != null ) ? ((OTRect)this.fAText.fViewRect.clone()) : this.fAText.fViewRect),  ((inRect  != null ) ? ((OTRect)inRect.clone()) : inRect), new VarParameter<OTRect>(aRect))) {
					inRender.SaveRenderState();
					OTRect renderRect = inRender.GetRenderOTRect();
					inRender.SetClippingFromOTRect( ((renderRect  != null ) ? ((OTRect)renderRect.clone()) : renderRect));
					this.fAText.InvertSelection( this.fAText.fSelStart,  this.fAText.fSelStart,  this.fAText.fSelEnd,  false,  false,  doInactive,  true);
					inRender.RestoreRenderState();
				}
			}
			// Composited views recalculate the text layout before drawing.
			if (__Global.TTextViewIsComposited( this.fAText)) {
				this.fAText.CalText();
			}
			this.fAText.TUpdate( ((inRect  != null ) ? ((OTRect)inRect.clone()) : inRect),  false,  doClear,  doInactive);
		}
		else if (! Remobjects.Elements.System.__Global.op_Equality( this.fHelperText, "") ) {
			// Empty text: draw the helper text instead.
			inRender.SaveRenderState();
			// Helper text is drawn only when the view rectangle overlaps inRect; the renderer
			// state is restored either way.
			if (lanroRo.__Global.SectOTRect( ((this.fAText.fViewRect  != null ) ? ((OTRect)this.fAText.fViewRect.clone()) : this.fAText.fViewRect),  ((inRect  != null ) ? ((OTRect)inRect.clone()) : inRect), new VarParameter<OTRect>(aRect))) {
				OTRect renderRect = inRender.GetRenderOTRect();
				inRender.SetClippingFromOTRect( ((renderRect  != null ) ? ((OTRect)renderRect.clone()) : renderRect));
				VarParameter<OTColor> helperColor = new VarParameter<OTColor>(theColor);
				// The helper color comes from color reference 2; the rectangle is then moved by 2
				// at the top and inset by 1 horizontally.
				lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 2, helperColor);
				theColor = helperColor.Value;
				inRender.SetForeColor( ((theColor  != null ) ? ((OTColor)theColor.clone()) : theColor));
				aRect = ((this.fAText.fViewRect  != null ) ? ((OTRect)this.fAText.fViewRect.clone()) : this.fAText.fViewRect);
				VarParameter<OTRect> helperRect = new VarParameter<OTRect>(aRect);
				lanroRo.__Global.OffsetOTRectT( helperRect,  2);
				aRect = helperRect.Value;
				helperRect = new VarParameter<OTRect>(aRect);
				lanroRo.__Global.InsetOTRect( helperRect,  1,  0);
				aRect = helperRect.Value;
				// The first style's size picks the font size: 12 or less uses the small default or
				// small localized string, larger sizes use the large one.
				boolean isSmallFontSize = this.fAText.fStyleTable.get(0).stSize <= 12;
				if (__Global.TTextViewIsComposited( this.fAText)) {
					if (isSmallFontSize) {
						inRender.SetSmallDefaultFont();
					}
					else {
						inRender.SetLargeDefaultFont();
					}
					VarParameter<OTPoint> helperPoint = new VarParameter<OTPoint>(atPoint);
					// On composited views the string is placed at the rectangle's left, with the
					// top lowered by the renderer's text size, and CG coordinate mode is on only
					// for this draw.
					lanroRo.__Global.SetOTPoint( helperPoint,  lanroRo.__Global.GetOTRectL( ((aRect  != null ) ? ((OTRect)aRect.clone()) : aRect)),  lanroRo.__Global.GetOTRectT( ((aRect  != null ) ? ((OTRect)aRect.clone()) : aRect)) + inRender.GetTextSize());
					atPoint = helperPoint.Value;
					inRender.SetCGCoordMode( true);
					inRender.DrawStringAtOTPoint( this.fHelperText,  ((atPoint  != null ) ? ((OTPoint)atPoint.clone()) : atPoint),  0.0);
					inRender.SetCGCoordMode( false);
				}
				else if (isSmallFontSize) {
					lanroRo.__Global.DrawLocalizedSmallString( this.fHelperText,  false,  this.fAText.fRightJust, lanroRo.__Global.RectFromOTRect( ((aRect  != null ) ? ((OTRect)aRect.clone()) : aRect)),  inRender, (short)  2);
				}
				else {
					lanroRo.__Global.DrawLocalizedLargeString( this.fHelperText,  false,  this.fAText.fRightJust, lanroRo.__Global.RectFromOTRect( ((aRect  != null ) ? ((OTRect)aRect.clone()) : aRect)),  inRender, (short)  2);
				}
			}
			inRender.RestoreRenderState();
		}
	}

	/**
	 * Shrinks the incoming rectangle by the margins before passing it to the TText. For example, r
	 * spanning 0 to 300 with margins 8 and 10 becomes 8 to 290. GetViewRect reverses this.
	 */
	public void AdjustToNewView(OTRect r)
	{
		OTRect textViewRect = new OTRect();
		textViewRect = ((r  != null ) ? ((OTRect)r.clone()) : r);
		if (this.fLeftMargin > 0) {
			VarParameter<OTRect> marginRect = new VarParameter<OTRect>(textViewRect);
			lanroRo.__Global.SetOTRectL( marginRect,  lanroRo.__Global.GetOTRectL( ((textViewRect  != null ) ? ((OTRect)textViewRect.clone()) : textViewRect)) + this.fLeftMargin);
			textViewRect = marginRect.Value;
		}
		if (this.fRightMargin > 0) {
			VarParameter<OTRect> marginRect = new VarParameter<OTRect>(textViewRect);
			lanroRo.__Global.SetOTRectR( marginRect,  lanroRo.__Global.GetOTRectR( ((textViewRect  != null ) ? ((OTRect)textViewRect.clone()) : textViewRect)) - this.fRightMargin);
			textViewRect = marginRect.Value;
		}
		this.fAText.AdjustToNewView( ((textViewRect  != null ) ? ((OTRect)textViewRect.clone()) : textViewRect));
	}

	/**
	 * Moves the view rectangle so its top-left is newTopLeft, then moves the dest rectangle so its
	 * top-left is newTopLeft too. For example, a view at (10,20), a dest at (10,-40) and a new
	 * point (15,20) give view (15,20) and dest (15,20). Nothing changes when the view already
	 * starts at newTopLeft.
	 */
	public void OffsetTextTo(OTPoint newTopLeft)
	{
		OTRect aRect = new OTRect();
		OTRect aLongRect = new OTRect();
		OTPoint delPoint = new OTPoint();
		aRect = ((this.fAText.fViewRect  != null ) ? ((OTRect)this.fAText.fViewRect.clone()) : this.fAText.fViewRect);
		delPoint = ((newTopLeft  != null ) ? ((OTPoint)newTopLeft.clone()) : newTopLeft);
		VarParameter<OTPoint> deltaParam = new VarParameter<OTPoint>(delPoint);
		lanroRo.__Global.SetOTPoint( deltaParam,  (lanroRo.__Global.GetOTPointH( ((delPoint  != null ) ? ((OTPoint)delPoint.clone()) : delPoint)) - lanroRo.__Global.GetOTRectL( ((aRect  != null ) ? ((OTRect)aRect.clone()) : aRect))),  (lanroRo.__Global.GetOTPointV( ((delPoint  != null ) ? ((OTPoint)delPoint.clone()) : delPoint)) - lanroRo.__Global.GetOTRectT( ((aRect  != null ) ? ((OTRect)aRect.clone()) : aRect))));
		delPoint = deltaParam.Value;
		boolean doOffset = (lanroRo.__Global.GetOTPointH( ((delPoint  != null ) ? ((OTPoint)delPoint.clone()) : delPoint)) != 0) || (lanroRo.__Global.GetOTPointV( ((delPoint  != null ) ? ((OTPoint)delPoint.clone()) : delPoint)) != 0);
		if (doOffset) {
			VarParameter<OTRect> rectParam = new VarParameter<OTRect>(aRect);
			lanroRo.__Global.OffsetOTRect( rectParam,  lanroRo.__Global.GetOTPointH( ((delPoint  != null ) ? ((OTPoint)delPoint.clone()) : delPoint)),  lanroRo.__Global.GetOTPointV( ((delPoint  != null ) ? ((OTPoint)delPoint.clone()) : delPoint)));
			aRect = rectParam.Value;
			this.fAText.fViewRect = ((aRect  != null ) ? ((OTRect)aRect.clone()) : aRect);
			aLongRect = ((this.fAText.fDestRect  != null ) ? ((OTRect)this.fAText.fDestRect.clone()) : this.fAText.fDestRect);
			delPoint = ((newTopLeft  != null ) ? ((OTPoint)newTopLeft.clone()) : newTopLeft);
			deltaParam = new VarParameter<OTPoint>(delPoint);
			lanroRo.__Global.SetOTPoint( deltaParam,  (lanroRo.__Global.GetOTPointH( ((delPoint  != null ) ? ((OTPoint)delPoint.clone()) : delPoint)) - lanroRo.__Global.GetOTRectL( ((aLongRect  != null ) ? ((OTRect)aLongRect.clone()) : aLongRect))),  (lanroRo.__Global.GetOTPointV( ((delPoint  != null ) ? ((OTPoint)delPoint.clone()) : delPoint)) - lanroRo.__Global.GetOTRectT( ((aLongRect  != null ) ? ((OTRect)aLongRect.clone()) : aLongRect))));
			delPoint = deltaParam.Value;
			rectParam = new VarParameter<OTRect>(aLongRect);
			lanroRo.__Global.OffsetOTRect( rectParam,  lanroRo.__Global.GetOTPointH( ((delPoint  != null ) ? ((OTPoint)delPoint.clone()) : delPoint)),  lanroRo.__Global.GetOTPointV( ((delPoint  != null ) ? ((OTPoint)delPoint.clone()) : delPoint)));
			aLongRect = rectParam.Value;
			this.fAText.fDestRect = ((aLongRect  != null ) ? ((OTRect)aLongRect.clone()) : aLongRect);
		}
	}

	/**
	 * The view left is set to 0 before the margin is stored, so AdjustToNewView then puts the left
	 * edge exactly at the new margin. For example, margin 8 gives left 8, and margin 0 leaves it
	 * at 0.
	 */
	public void SetNewLeftMargin(short newLeftMargin)
	{
		if (newLeftMargin != this.fLeftMargin) {
			VarParameter<OTRect> viewParam = new VarParameter<OTRect>(this.fAText.fViewRect);
			lanroRo.__Global.SetOTRectL( viewParam,  0);
			this.fAText.fViewRect = viewParam.Value;
			this.fLeftMargin = (short) newLeftMargin;
			this.AdjustToNewView( ((this.fAText.fViewRect  != null ) ? ((OTRect)this.fAText.fViewRect.clone()) : this.fAText.fViewRect));
		}
	}

	/**
	 * Only positive index numbers scroll, by treating the index as a line number; otherwise the
	 * result is false. The mapping, text and update flags are not consulted.
	 */
	public boolean ScrollToIndexOK(int indexNum, boolean doIndexMapping, boolean getNewText, boolean doUpdate, boolean doUpdateDoc)
	{
		boolean result = false;
		if (indexNum > 0) {
			result = this.ScrollToLineOK( indexNum);
		}
		return result;
	}

	public int GetNewTopIndex(int scrollDeltaStep)
	{
		return (this.GetTopLineNum() + scrollDeltaStep);
	}

	public boolean ScrollToLineOK(int lineNum)
	{
		this.fAText.ScrollToLine( lineNum);
		return true;
	}

	public void ScrollPixels(@ValueTypeParameter VarParameter<Integer> deltaScroll, boolean isAfterTextCal)
	{
		this.fAText.ScrollPixels(deltaScroll);
	}

	/**
	 * Takes the line range and divides it by a scale factor so the scroll control's maximum fits
	 * the short range. For example, 70000 lines gives factor 70000 / 32000 + 1 = 3 and a maximum
	 * of 70000 / 3 - 1 = 23332. Any non-empty text gets a maximum of at least 1. The control is
	 * updated only when the document scrolls this text.
	 */
	public void SetScrollBarRange(boolean drawScroll)
	{
		int controlReducedValue = 0;
		int totalScrollTravel = 0;
		int maxLines = 0;
		OTRect controlOTRect = new OTRect();
		OTRect scrollRect = new OTRect();
		Rect controlRect = new Rect();
		int visibleHeight = 0;
		int SCROLLBAR_HEIGHT_TRACK = 64;
		controlRect = torreVo.__Global.GetViewControlRect( this.fInDocument.GetAccordView(), 1002);
		controlOTRect = lanroRo.__Global.OTRectFromRect( ((controlRect  != null ) ? ((Rect)controlRect.clone()) : controlRect));
		scrollRect = ((controlOTRect  != null ) ? ((OTRect)controlOTRect.clone()) : controlOTRect);
		visibleHeight = lanroRo.__Global.GetOTRectB( ((scrollRect  != null ) ? ((OTRect)scrollRect.clone()) : scrollRect)) - lanroRo.__Global.GetOTRectT( ((scrollRect  != null ) ? ((OTRect)scrollRect.clone()) : scrollRect)) - SCROLLBAR_HEIGHT_TRACK;
		maxLines = this.GetScrollingRange();
		// Scale the range down so the control value stays within 32000.
		totalScrollTravel = (int) (maxLines / 0x7D00);
		this.fScrollFactor = totalScrollTravel + 1;
		controlReducedValue = (int) (maxLines / this.fScrollFactor - 1);
		if (controlReducedValue < 0) {
			controlReducedValue = 0;
		}
		if ((maxLines > 0) && (controlReducedValue == 0)) {
			controlReducedValue = 1;
		}
		this.fMaxScrollValue = (short)  controlReducedValue;
		if (__Global.IsUserDocumentScrollUserText( this.fInDocument, this)) {
			torreVo.__Global.SetViewControlMax( this.fInDocument.GetAccordView(), 1002,  controlReducedValue);
		}
	}

	public void UpdateScrollValue(int toIndex)
	{
		int newScrollValue = 0;
		short maxCValue = 0;
		TControl theScroll = null;
		if (__Global.IsUserDocumentScrollUserText( this.fInDocument, this)) {
			VarParameter<TControl> scrollParam = new VarParameter<TControl>(theScroll);
			torreVo.__Global.GetViewControl( this.fInDocument.GetAccordView(), 1002, scrollParam);
			theScroll = scrollParam.Value;
			if (theScroll  != null ) {
				newScrollValue = (int) (this.GetScrollingValue( toIndex) / this.fScrollFactor - 1);
				if (newScrollValue < 0) {
					newScrollValue = 0;
				}
				if (newScrollValue > this.fMaxScrollValue) {
					newScrollValue = this.fMaxScrollValue;
				}
				maxCValue = (short) theScroll.GetTheControlMax();
				if (this.fMaxScrollValue > 0) {
					newScrollValue = (int) (caltaNex.__Global.RoundToL(newScrollValue  * ((double)maxCValue / this.fMaxScrollValue)));
				}
				theScroll.SetTheControlValue( newScrollValue);
			}
		}
	}

	/**
	 * Scrolling is skipped only when the document scrolls this text and the control's maximum is
	 * 0. Each line's total is compared against view offsets measured from the dest top; a
	 * selection starting at or above the view top scrolls its first line to the top, and one
	 * ending below the view bottom scrolls just far enough to show its last line.
	 */
	public void ScrollToSelection()
	{
		int line1 = 0;
		int line2 = 0;
		int refPix = 0;
		boolean doScroll = false;
		boolean selectAbove = false;
		boolean selectBelow = false;
		if (__Global.IsUserDocumentScrollUserText( this.fInDocument, this)) {
			doScroll = torreVo.__Global.GetViewControlMax( this.fInDocument.GetAccordView(), 1002) != 0;
		}
		else {
			doScroll = true;
		}
		if (doScroll) {
			VarParameter<Integer> lineParam = new VarParameter<Integer>(line1);
			this.fAText.BlinkToLNum( this.fAText.fSelStart, lineParam);
			line1 = lineParam.Value;
			lineParam = new VarParameter<Integer>(line2);
			this.fAText.BlinkToLNum( this.fAText.fSelEnd, lineParam);
			line2 = lineParam.Value;
			selectAbove = this.fAText.fLinesH.GetObject( line1).total <= (lanroRo.__Global.GetOTRectT( ((this.fAText.fViewRect  != null ) ? ((OTRect)this.fAText.fViewRect.clone()) : this.fAText.fViewRect)) - lanroRo.__Global.GetOTRectT( ((this.fAText.fDestRect  != null ) ? ((OTRect)this.fAText.fDestRect.clone()) : this.fAText.fDestRect)));
			selectBelow = this.fAText.fLinesH.GetObject( line2).total > (lanroRo.__Global.GetOTRectB( ((this.fAText.fViewRect  != null ) ? ((OTRect)this.fAText.fViewRect.clone()) : this.fAText.fViewRect)) - lanroRo.__Global.GetOTRectT( ((this.fAText.fDestRect  != null ) ? ((OTRect)this.fAText.fDestRect.clone()) : this.fAText.fDestRect)));
			if (selectAbove) {
				__Global.UserTextScrollToLine( this, line1);
			}
			else if (selectBelow) {
				refPix = this.fAText.fLinesH.GetObject( line2).total - lanroRo.__Global.GetOTRectH( ((this.fAText.fViewRect  != null ) ? ((OTRect)this.fAText.fViewRect.clone()) : this.fAText.fViewRect));
				while ((line2 > 1) && (this.fAText.fLinesH.GetObject( line2 - 1).total >= refPix)) {
					--line2;
				}
				if (line2 < this.fAText.getfNumLines()) {
					++line2;
				}
				__Global.UserTextScrollToLine( this, line2);
			}
		}
	}

	/**
	 * Yields (0,0) unless the selection is a caret. In that case the caret point is computed and
	 * then shifted by the dest rectangle's top-left.
	 */
	public void SelectionBlinkToPoint(@ValueTypeParameter VarParameter<OTPoint> thePoint)
	{
		lanroRo.__Global.SetOTPoint( thePoint,  0,  0);
		if ((this.fAText  != null ) && (this.fAText.fSelStart == this.fAText.fSelEnd)) {
			this.fAText.fRender.CreateBitmapContextInCurrentView( true);
			this.fAText.BlinkToPoint( this.fAText.fSelEnd,  false, thePoint);
			this.fAText.fRender.ReleaseBitmapContext();
			lanroRo.__Global.OffsetOTPoint( thePoint,  lanroRo.__Global.GetOTRectL( ((this.fAText.fDestRect  != null ) ? ((OTRect)this.fAText.fDestRect.clone()) : this.fAText.fDestRect)),  lanroRo.__Global.GetOTRectT( ((this.fAText.fDestRect  != null ) ? ((OTRect)this.fAText.fDestRect.clone()) : this.fAText.fDestRect)));
		}
	}

	public boolean PointOnSelectedText(OTPoint thePoint)
	{
		boolean found = this.fAText  != null ;
		if (found) {
			found = this.fAText.PointOnSelectedText( ((thePoint  != null ) ? ((OTPoint)thePoint.clone()) : thePoint));
		}
		return found;
	}

	public void GetPathOutlineFromSelection(TPath toPath)
	{
		if (this.fAText  != null ) {
			this.fAText.GetPathOutlineFromSelection( toPath);
		}
	}

	public void DrawCarat(int caratPos)
	{
		if (this.fAText  != null ) {
			this.fAText.DrawCarat( caratPos,  false);
		}
	}

	public int GetScrollUnitsPerPage()
	{
		return this.GetNumLinesToPage( this.GetTopLineNum(),  false);
	}

	/**
	 * For example, 5 lines whose text ends in character 13 count as 4.
	 */
	public int GetLocalTextLines(TText aText)
	{
		int maxLines = aText.getfNumLines();
		// A trailing carriage return does not count as a line.
		if ((aText.fLength > 0) && (aText.fTextH.CharAtIndex( aText.fLength - 1) == 13)) {
			--maxLines;
		}
		return maxLines;
	}

	/**
	 * When the document scrolls this text, the last line is the control maximum plus 1; otherwise
	 * the line count comes from the text.
	 */
	public int GetLastLineNum()
	{
		int maxLines = 0;
		if (__Global.IsUserDocumentScrollUserText( this.fInDocument, this)) {
			maxLines = torreVo.__Global.GetViewControlMax( this.fInDocument.GetAccordView(), 1002);
			return maxLines + 1;
		}
		else {
			return this.GetLocalTextLines( this.fAText);
		}
	}

	/**
	 * Division happens before subtracting 1: a 200-pixel view with 16-pixel lines at topLineNum
	 * gives 12 - 1 = 11 lines, negated when goUp is true.
	 */
	public int GetNumLinesToPage(int topLineNum, boolean goUp)
	{
		int delPix = lanroRo.__Global.GetOTRectH( ((this.fAText.fViewRect  != null ) ? ((OTRect)this.fAText.fViewRect.clone()) : this.fAText.fViewRect));
		int numLines = (int) delPix / this.fAText.fLinesH.GetObject( topLineNum).height -(short) 1;
		if (goUp) {
			numLines = -numLines;
		}
		return numLines;
	}

	public int GetScrollingRange()
	{
		return this.GetLocalTextLines( this.fAText);
	}

	/**
	 * The top line number is returned regardless of toIndex.
	 */
	public int GetScrollingValue(int toIndex)
	{
		return this.GetTopLineNum();
	}

	/**
	 * In page mode the delta reaches the top of the line one page below the top line (its total
	 * minus its height), measured from the view top. Otherwise it is the view height, and part
	 * number 2 turns it into minus 75 percent rounded; for example, 200 becomes -150.
	 */
	public int GetPixelsForPageScroll(short controlPartNum)
	{
		int deltaScroll = 0;
		int topLine = 0;
		int newPixel = 0;
		int nLines = 0;
		TLinePosRec rec = null;
		OTRect theViewRect = new OTRect();
		VarParameter<OTRect> viewParam = new VarParameter<OTRect>(theViewRect);
		this.GetViewRect(viewParam);
		theViewRect = viewParam.Value;
		if (this.fInPageMode) {
			topLine = this.GetTopLineNum();
			nLines = this.GetNumLinesToPage( topLine,  false);
			rec = this.fAText.fLinesH.GetObject( topLine + nLines);
			newPixel = rec.total - rec.height;
			deltaScroll = newPixel - lanroRo.__Global.GetOTRectT( ((theViewRect  != null ) ? ((OTRect)theViewRect.clone()) : theViewRect));
		}
		else {
			deltaScroll = lanroRo.__Global.GetOTRectH( ((theViewRect  != null ) ? ((OTRect)theViewRect.clone()) : theViewRect));
			if (controlPartNum == 2) {
				deltaScroll = -caltaNex.__Global.RoundToL(deltaScroll  * 0.75);
			}
		}
		return deltaScroll;
	}

	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return TUserText.MetaClass.Instance;
	}

	public boolean fUseActiveFocusRing = false;
	public boolean fNeedToUpdateFocusRing = false;
	/**
	 * Margins are in pixels, added or removed by AdjustToNewView and GetViewRect; only values
	 * above 0 have an effect.
	 */
	public short fFocusRingLineWidth;
	public short fLeftMargin;
	public short fRightMargin;
	/**
	 * Drawn by TUpdate when the text is empty and inactive; an empty string turns it off.
	 */
	public String fHelperText;
	/**
	 * Maximum scroll control value computed by SetScrollBarRange and used by UpdateScrollValue to
	 * clamp and rescale.
	 */
	public short fMaxScrollValue;
	/**
	 * Lines per scroll control unit, at least 1 after SetScrollBarRange, so the control value
	 * stays within its range.
	 */
	public int fScrollFactor;
	/**
	 * Null unless the constructor was given a TUserDocument.
	 */
	public TUserDocument fInDocument;
	public TAccordView fInView;
	public TText fAText;
	public boolean fInPageMode;
	public ClickIndex fLastArrowClick;
	public OTColor fBackColor;
	/**
	 * One-shot flag set by SelectNearestWord and cleared by Click and FinishTracking.
	 */
	public boolean fSelectByWord;
	public boolean fDidPageScroll;
	public boolean fTextIsUnicode;
	public boolean fUseUnicodeCharForWd;
	public int fCaretTime;
	/**
	 * -1 after ResetDragCaretInfo; fLastOffset starts equal to it.
	 */
	public short fCaretOffset;
	public boolean fShowCaret;
	public short fLastOffset;
}
