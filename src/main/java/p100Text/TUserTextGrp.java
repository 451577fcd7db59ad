/*
 * Keeps a vertical stack of TMultiText blocks, each holding one or more side-by-side TText
 * columns, and maps a range of indices from 1 to fTotalIndices onto whichever blocks are loaded.
 * The selection lives in fClick as a start and an end ClickIndex (index number plus character
 * offset). Mouse tracking, arrow keys and word, sentence or paragraph selection update fClick
 * first, and InitTextSelection then applies it to each column's selection flag and TText range.
 * Scrolling works in pixels against fViewRect: blocks are appended or prepended through
 * AddNextTextOK and AddPriorTextOK, placed by the top of their fDestRect, and trimmed by
 * PurgeExtraTexts, after which fTopIndex is recomputed. Block and column numbers count from 1 and
 * are reduced by one when reading fTheTexts or fTheHText.
 */
package p100Text;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.Point;
import zenroVio.Rect;
import zenroVio.TCharArray;

import lanroRo.TAccordView;
import lanroRo.TLongIntArray;
import lanroRo.TOTRectArray;
import lanroRo.TPath;
import lanroRo.TRender;

import zalviVan.TFile;

import torreVo.TDocument;

public class TUserTextGrp extends p100Text.TUserText
{
	/**
	 * Visible area in view coordinates. Column dest-rect tops are compared with its top and bottom
	 * to decide what is on screen, what to load and what to purge.
	 */
	public OTRect fViewRect = new OTRect();
	
	/**
	 * Selection record: start, end and reference ClickIndex values, plus the 1-based block
	 * (fClickTextNum) and column (fClickHNum) that own the caret. fHasClick says whether the rest
	 * is meaningful.
	 */
	public ClickInfo fClick = new ClickInfo();

	/**
	 * Set from the constructor arguments; the colour is kept as a clone rather than as the
	 * caller's object, or null when none was given.
	 */
	public OTColor fInitColor = new OTColor();

	public String fInitFontName;

	public short fInitSize;

	/**
	 * Horizontal pixel target for repeated up and down arrow moves. A value of -1 means no target
	 * is set; a click or a horizontal arrow resets it so the next vertical move measures afresh.
	 */
	public short fLastRefArrowWidth;

	public boolean fRightJust;

	/**
	 * Set by Activate, cleared by DeActivate and reported by IsActiveText.
	 */
	public boolean fIsActive;

	/**
	 * Cleared while a mouse drag is tracked, so scrolling during the drag does not call
	 * PurgeExtraTexts; set again when tracking ends.
	 */
	public boolean fAllowPurge;
	
	/**
	 * 1-based index at the top of the view, written through UpdateNewIndex. Click and ArrowIn
	 * compare it with a saved copy to decide whether the document must scroll too.
	 */
	public int fTopIndex;
    
	/**
	 * Size of the whole index range. ScrollToIndexOK clamps to it, and while it is zero
	 * CanAddNewText refuses new blocks once any block exists.
	 */
	public int fTotalIndices;
    
    /**
     * Loaded blocks in display order, top first. New blocks are requested at the index just before
     * the first block or just after the last block's range, so consecutive blocks cover
     * consecutive indices.
     */
    public AcArrayList<TMultiText> fTheTexts;

    /**
     * Interlinear data; Free invalidates it through the global helper before clearing and dropping
     * the list.
     */
    public AcArrayList<InterlinearInfo> fInterlinearInfo;

    /**
     * Rectangles in fTheCrossHiliteRectList are drawn by TUpdate as translucent rounded rects; the
     * one whose 1-based position equals this number is drawn at 0.4 opacity and the others at 0.2.
     */
    public short fTheCrossHilitePrimaryNum;

    public TLongIntArray fTheCrossHilitePrimaryList;

    public TOTRectArray fTheCrossHiliteRectList;
	
	/**
	 * Reads fTheTexts directly, so it is valid only until Free sets the list to null.
	 */
	public int getfNumText() {return fTheTexts.size();}

	/**
	 * Narrowed to short to match the other column and text counters.
	 */
	public short getfNumInterlinearInfo() {return (short)fInterlinearInfo.size();}

	/**
	 * Starts with one empty TMultiText, an empty index range (fTotalIndices 0), top index 1 and no
	 * selection. The super call gets its own clone of the rect, and fViewRect gets another clone
	 * of it.
	 */
	public TUserTextGrp(TDocument inDocument, TAccordView inView, OTRect anOTRect, String initFontName, short initSize, @ValueTypeParameter VarParameter<OTColor> inOrColor, boolean isRightJust)
	{
        super(inDocument, inView, anOTRect == null ? null : (OTRect)anOTRect.clone(), initFontName, initSize, inOrColor, isRightJust);

		OTRect thePtr;
		
		thePtr = anOTRect;

		// The document is kept only when it is a TUserDocument; any other kind leaves fInDocument
		// null.
		if (!(inDocument instanceof TUserDocument))
			fInDocument = null;
		else
			fInDocument = (TUserDocument)inDocument;
		
		fInView = inView;
		
		fMaxScrollValue = 0;
		
		fScrollFactor = 1;
		
		fAText = null;
		
		if (thePtr==null)
			fViewRect = null;
		else
			fViewRect = (OTRect)thePtr.clone();
		
		fInitFontName = initFontName;
		
		fInitSize = initSize;
		
		fLastRefArrowWidth = -1;
		
		// inOrColor itself must be non-null; only its Value may be null, and then fInitColor is
		// null.
		if (inOrColor.Value==null)
			fInitColor = null;
		else
			fInitColor = (OTColor)inOrColor.Value.clone();
		
		fRightJust = isRightJust;
		
		fIsActive = false;
		
		fUseActiveFocusRing = false;
		
		fFocusRingLineWidth = 0;
		
		fTextIsUnicode = false;
		
		fUseUnicodeCharForWd = false;

		fAllowPurge = true;
	
		fTopIndex = 1;
		
		fTotalIndices = 0;

		fClick.fHasClick = false;
		
		fTheTexts = new AcArrayList<TMultiText>();
		
		// This block lets the group hold a block before any index range has been loaded.
		TMultiText aText = new TMultiText(this);
		
		fTheTexts.add(aText);
		
		fInterlinearInfo = new AcArrayList<InterlinearInfo>();
		
		fTheCrossHilitePrimaryNum = 0;
		
		fTheCrossHilitePrimaryList = new TLongIntArray();
		
		fTheCrossHiliteRectList = new TOTRectArray();
	}
	
	/**
	 * Hides the caret of the first column that owns it, frees every block, then drops the text
	 * list, interlinear data and cross-highlight rectangles before the base class releases its own
	 * state. Methods that read fTheTexts cannot be used afterwards.
	 */
	public void Free()
	{
		TMultiText aText;
		TText aSimpleText;
		int iText;
		int iHText;
		boolean didBlink;
		
		aSimpleText = null;
		didBlink = false;
		iText = 0;
		
		// Stops at the first column with fHasBlink. aSimpleText keeps that column so its caret can
		// be hidden before the columns are freed.
		while (iText < this.getfNumText() && !didBlink)
		{
			iText++;
			iHText = 0;
			while (iHText < fTheTexts.get(iText-1).fNumHText && !didBlink)
			{
				iHText++;
				aSimpleText = fTheTexts.get(iText-1).fTheHText[iHText-1];
				didBlink = aSimpleText.fHasBlink;
			}
		}
		if (didBlink)
			aSimpleText.fRender.HideBlink();

		// Every block is freed before the list is cleared, so nothing here reads a column after
		// this loop.
		for (iText = 1; iText <= this.getfNumText(); iText++)
		{
			aText = fTheTexts.get(iText-1);
			aText.Free();
		}
		
		if (this.fTheTexts != null)
		{
			this.fTheTexts.clear();
			this.fTheTexts = null;
		}
		
		// Runs while fInterlinearInfo still exists, because the list is cleared and set to null
		// right after.
		__Global.InvalidateInterlinearInfo(this);

		if (this.fInterlinearInfo != null)
		{
			this.fInterlinearInfo.clear();
			this.fInterlinearInfo = null;
		}
		
		if (this.fTheCrossHiliteRectList != null)
			this.fTheCrossHiliteRectList.Clear();
		
		super.Free(); // TUserText
	}
	
	/**
	 * Moves or extends the selection for an arrow key. It fills an ArrowRec from the key code, the
	 * first column's justification and the current selection (GetSelectInfo), then moves one end
	 * vertically or horizontally. Next it snaps to a word end when option is held, collapses the
	 * selection unless shift is held, and writes the result to fClick. InitTextSelection applies
	 * it to the columns, ScrollToSelection brings it into view, and if fTopIndex changed the
	 * document scrolls to match.
	 */
	public void ArrowIn(short chCode, boolean shiftDown, boolean optionDown)
	{
		int saveTopIndex;
		VarParameter<ArrowRec> arrowInfoRef;
		
		saveTopIndex = fTopIndex;
		
		ArrowRec arrowInfo = new ArrowRec();
		
		// A clone of the anchor survives InitTextSelection, which zeroes fLastArrowClick; it is
		// written back at the end.
		arrowInfo.saveArrowClick = (ClickIndex)fLastArrowClick.clone();
	
		// Arrow key codes: 30 up, 31 down, 28 left, 29 right
		arrowInfo.isUp = (chCode == 30);
		arrowInfo.isDown = (chCode == 31);
		arrowInfo.isLeft = (chCode == 28);
		arrowInfo.isRight = (chCode == 29);
		
		arrowInfo.isVert = (arrowInfo.isDown || arrowInfo.isUp);
		// toBottom says which end moves forward in text order. In right-justified text left and
		// down move toward the bottom; otherwise right and down do. isRightArrow is true for the
		// right key in right-justified text, and for every key except right otherwise.
		if (fTheTexts.get(0).fTheHText[0].fRightJust)
		{
			arrowInfo.toBottom = (arrowInfo.isDown || arrowInfo.isLeft);
			arrowInfo.isRightArrow = arrowInfo.isRight;
		}
		else
		{
			arrowInfo.toBottom = (arrowInfo.isDown || arrowInfo.isRight);
			arrowInfo.isRightArrow = !arrowInfo.isRight;
		}
		
		arrowInfoRef = new VarParameter<>(arrowInfo);
		__Global.GetSelectInfo(this, arrowInfoRef);

		// Vertical is a bit harder -- get current selected lines from
		// starting and stoping points, then get corresponding positions
		// in linewdths
		if (arrowInfoRef.Value.isVert)
			ArrowIn$GoVertical(arrowInfoRef);
		else
			ArrowIn$GoHoriz(arrowInfoRef);
		
		if (optionDown)
			ArrowIn$FixToWordEnd(arrowInfoRef);
		
		// Without shift both ends collapse onto one point, so the arrow moves a caret instead of
		// growing the selection.
		if (!shiftDown)
			ArrowIn$InitSelection(arrowInfoRef);

		ArrowIn$UpdateSelection(arrowInfoRef);
		
		arrowInfo = arrowInfoRef.Value;
		
		InitTextSelection();

		ScrollToSelection();

		// Puts back the anchor that InitTextSelection zeroed, so a following shifted arrow extends
		// from the same place.
		fLastArrowClick = (ClickIndex)arrowInfo.saveArrowClick.clone();
		
		// ScrollToSelection may have changed fTopIndex; the document is only told when it did.
		if (fTopIndex != saveTopIndex)
			fInDocument.ScrollToVIndex(fTopIndex, false, false, false, true);
	}
	
	/**
	 * Collapses the selection to one point for an unshifted arrow. Moving toward the bottom copies
	 * the end's block, column and offset onto the start; otherwise the start is copied onto the
	 * end. The saved anchor is zeroed so the next shifted arrow takes a new one.
	 */
	static void ArrowIn$InitSelection(VarParameter<ArrowRec> arrowInfoRef)
	{
		ArrowRec arrowInfo;
		
		arrowInfo = arrowInfoRef.Value;
		
		if (arrowInfo.toBottom)
		{
			arrowInfo.iStartText = arrowInfo.iEndText;
			arrowInfo.iStartIndex = (short)arrowInfo.iEndIndex;
			arrowInfo.iStartSel = arrowInfo.iEndSel;
		}
		else
		{
			arrowInfo.iEndText = arrowInfo.iStartText;
			arrowInfo.iEndIndex = (short)arrowInfo.iStartIndex;
			arrowInfo.iEndSel = arrowInfo.iStartSel;
		}
		arrowInfo.saveArrowClick.nIndex = 0;
		arrowInfo.saveArrowClick.nChar = 0;
	}
	
	// Make sure both start and end values represent a selection //
	void ArrowIn$GetSetToEnd(VarParameter<ArrowRec> arrowInfoRef)
	{
		ArrowRec arrowInfo;
		
		arrowInfo = arrowInfoRef.Value;
		
		// Decides which end the arrow moves (setToEnd). With no anchor yet (nIndex 0), the anchor
		// becomes the end opposite the direction of travel, and the moving end follows toBottom.
		// With an anchor, the end that lies away from it moves: a start before the anchor's index
		// moves the start, an end after it moves the end, and within one index the character
		// offsets decide the same way. If no branch applies, setToEnd keeps its value. Example:
		// anchor 5:10, selection 5:10 to 5:14 gives setToEnd true.
		if (arrowInfo.saveArrowClick.nIndex == 0)
		{
			if (arrowInfo.toBottom)
			{
				arrowInfo.saveArrowClick.nIndex = fClick.fStartIndex.nIndex;
				arrowInfo.saveArrowClick.nChar = fClick.fStartIndex.nChar;
			}
			else
			{
				arrowInfo.saveArrowClick.nIndex = fClick.fEndIndex.nIndex;
				arrowInfo.saveArrowClick.nChar = fClick.fEndIndex.nChar;
			}
			
			arrowInfo.setToEnd = arrowInfo.toBottom;
		}
		else
		{
			if (fClick.fStartIndex.nIndex < arrowInfo.saveArrowClick.nIndex)
				arrowInfo.setToEnd = false;
			else if (fClick.fEndIndex.nIndex > arrowInfo.saveArrowClick.nIndex)
				arrowInfo.setToEnd = true;
			else if (fClick.fStartIndex.nChar > fClick.fEndIndex.nChar)
			{
				if (fClick.fStartIndex.nChar > arrowInfo.saveArrowClick.nChar)
					arrowInfo.setToEnd = true;
				else if (fClick.fEndIndex.nChar < arrowInfo.saveArrowClick.nChar)
					arrowInfo.setToEnd = false;
			}
			else if (fClick.fStartIndex.nChar < arrowInfo.saveArrowClick.nChar)
				arrowInfo.setToEnd = false;
			else if (fClick.fEndIndex.nChar > arrowInfo.saveArrowClick.nChar)
				arrowInfo.setToEnd = true;
		}
	}
	
	void ArrowIn$GoHoriz(VarParameter<ArrowRec> arrowInfoRef)
	{
		boolean doReverseArrow;
		int bPos;
		TText aText;
		ArrowRec arrowInfo;
		VarParameter<Boolean> doReverseArrowRef;
		VarParameter<Integer> bPosRef;
		VarParameter<Integer> iTextRef;
		VarParameter<Short> iIndexRef;
		
		// A horizontal move drops the remembered column width, so the next vertical move measures
		// from the new position.
		fLastRefArrowWidth = -1;
		
		ArrowIn$GetSetToEnd(arrowInfoRef);
		arrowInfo = arrowInfoRef.Value;

		if (arrowInfo.setToEnd)
		{
			aText = fTheTexts.get(arrowInfo.iEndText-1).fTheHText[arrowInfo.iEndIndex-1];
			bPos = aText.fSelEnd;
		}
		else
		{
			aText = fTheTexts.get(arrowInfo.iStartText-1).fTheHText[arrowInfo.iStartIndex-1];
			bPos = aText.fSelStart;
		}

		// if there is text before/after selection, then available arrows depend on RTL
		doReverseArrow = false;
		doReverseArrowRef = new VarParameter<>(doReverseArrow);
		bPosRef = new VarParameter<>(bPos);
		// Inside right-to-left runs FixRTLArrows may ask for the arrow's meaning to be reversed
		// and may adjust the position; when it does, isLeft and isRight are swapped before the
		// move.
		aText.FixRTLArrows(true, arrowInfo.isRight, doReverseArrowRef, bPosRef);
		doReverseArrow = doReverseArrowRef.Value;
		bPos = bPosRef.Value;
		if (doReverseArrow)
		{
			arrowInfo.isLeft = !arrowInfo.isLeft;
			arrowInfo.isRight = !arrowInfo.isRight;
		}

		// Only the end chosen by ArrowIn$GetSetToEnd moves. Its block, column and offset go
		// through wrappers and are copied back into the ArrowRec afterwards.
		if (arrowInfo.setToEnd)
		{
			iTextRef = new VarParameter<>(arrowInfo.iEndText);
			bPosRef = new VarParameter<>(bPos);
			iIndexRef = new VarParameter<>(Short.valueOf((short)arrowInfo.iEndIndex));
			ArrowIn$FixHorizSelection(arrowInfoRef, iTextRef, bPosRef, iIndexRef, doReverseArrow);
			arrowInfo.iEndText = iTextRef.Value;
			bPos = bPosRef.Value;
			arrowInfo.iEndIndex = iIndexRef.Value;
			arrowInfo.iEndSel = bPos;
		}
		else
		{
			iTextRef = new VarParameter<>(arrowInfo.iStartText);
			bPosRef = new VarParameter<>(bPos);
			iIndexRef = new VarParameter<>(Short.valueOf((short)arrowInfo.iStartIndex));
			ArrowIn$FixHorizSelection(arrowInfoRef, iTextRef, bPosRef, iIndexRef, doReverseArrow);
			arrowInfo.iStartText = iTextRef.Value;
			bPos = bPosRef.Value;
			arrowInfo.iStartIndex = iIndexRef.Value;
			arrowInfo.iStartSel = bPos;
		}
	}

	void ArrowIn$FixHorizSelection(VarParameter<ArrowRec> arrowInfoRef, @ValueTypeParameter VarParameter<Integer> iTextRef, @ValueTypeParameter VarParameter<Integer> iSelectRef, @ValueTypeParameter VarParameter<Short> iIndexRef, boolean doReverseArrow)
	{
		boolean hasError;
		boolean toRight, toLeft;
		TText aText;
		VarParameter<Integer> iSelectParam;

		// Moves the caret one step within a column, or across column and block edges. Stepping
		// right past offset fLength-1 moves to the next column or the next block, and one more
		// block is loaded when the caret is in the very last column. Stepping left at offset 0
		// moves back the same way, loading a prior block when the caret is at the very first
		// column.
		aText = fTheTexts.get(iTextRef.Value-1).fTheHText[iIndexRef.Value-1];
		
		toRight = arrowInfoRef.Value.isRight;
		toLeft = arrowInfoRef.Value.isLeft;
		
		hasError = false;
		
		if (iSelectRef.Value == aText.fLength-1 && toRight)
		{
			if (iTextRef.Value == this.getfNumText() && iIndexRef.Value >= fTheTexts.get(iTextRef.Value-1).fNumHText)
			{
				// When no further block can be loaded, the caret goes after the last character and
				// stays in this column, because the block count did not grow.
				if (!AddNextTextOK(1, new VarParameter<>(hasError)))
					iSelectRef.Value = aText.fLength;
			}

			if (iTextRef.Value < this.getfNumText() || iIndexRef.Value < fTheTexts.get(iTextRef.Value-1).fNumHText)
			{
				// Goes to the next column of the same block if there is one, else to column 1 of
				// the next block, starting at offset 0.
				if (iIndexRef.Value < fTheTexts.get(iTextRef.Value-1).fNumHText)
					iIndexRef.Value++;
				else
				{
					iTextRef.Value++;
					iIndexRef.Value = (short) 1;
				}

				aText = fTheTexts.get(iTextRef.Value-1).fTheHText[iIndexRef.Value-1];
				iSelectRef.Value = 0;
			}
		}
		else if (iSelectRef.Value==0 && toLeft)
		{
			// A prior block is inserted at position 1, which pushes the current block to position
			// 2 before the step left below.
			if (iTextRef.Value==1 && iIndexRef.Value==1)
			{
				if (AddPriorTextOK(new VarParameter<>(hasError)))
					iTextRef.Value = 2;
				else
					iSelectRef.Value = 0;
			}

			if (iTextRef.Value>1 || iIndexRef.Value>1)
			{
				// Goes to the previous column, or to the last column of the previous block,
				// landing at offset fLength-1.
				if (iIndexRef.Value>1)
					iIndexRef.Value--;
				else
				{
					iTextRef.Value--;
					iIndexRef.Value = fTheTexts.get(iTextRef.Value-1).fNumHText;
				}
				aText = fTheTexts.get(iTextRef.Value-1).fTheHText[iIndexRef.Value-1];
				iSelectRef.Value = aText.fLength-1;
			}
		}
		else
		{
			// In Unicode text the step is left to GetConsecutiveUnicodeByte with the direction
			// given; single-byte text moves one byte per step.
			if (fTextIsUnicode)
			{
				iSelectParam = new VarParameter<>(iSelectRef.Value);
				__Global.GetConsecutiveUnicodeByte(iSelectParam, aText.fLength, aText.fTextH, arrowInfoRef.Value.isLeft);
				iSelectRef.Value = iSelectParam.Value;
			}
			else if (arrowInfoRef.Value.isRight)
				iSelectRef.Value++;
			else
				iSelectRef.Value--;
		}
		// The new offset gets one more right-to-left adjustment, this time with the first flag
		// false.
		iSelectParam = new VarParameter<>(iSelectRef.Value);
		aText.FixRTLArrows(false, toRight, new VarParameter<>(doReverseArrow), iSelectParam);
		iSelectRef.Value = iSelectParam.Value;
	}
	
	void ArrowIn$GoVertical(VarParameter<ArrowRec> arrowInfoRef)
	{
		ArrowRec arrowInfo;
		VarParameter<Short> iIndexRef;
		VarParameter<Integer> iTextRef;
		VarParameter<Integer> iSelectRef;
		
		// Uses the same end choice as horizontal moves, then lets ArrowIn$FixVertSelection move
		// that end's block, column and offset, copying the results back from their wrappers.
		ArrowIn$GetSetToEnd(arrowInfoRef);
		arrowInfo = arrowInfoRef.Value;

		if (arrowInfo.setToEnd)
		{
			iIndexRef = new VarParameter<>(Short.valueOf((short)arrowInfo.iEndIndex));
			iTextRef = new VarParameter<>(arrowInfo.iEndText);
			iSelectRef = new VarParameter<>(arrowInfo.iEndSel);
			ArrowIn$FixVertSelection(arrowInfoRef, iIndexRef, iTextRef, iSelectRef);
			arrowInfo.iEndIndex = iIndexRef.Value;
			arrowInfo.iEndText = iTextRef.Value;
			arrowInfo.iEndSel = iSelectRef.Value;
		}
		else
		{
			iIndexRef = new VarParameter<>(Short.valueOf((short)arrowInfo.iStartIndex));
			iTextRef = new VarParameter<>(arrowInfo.iStartText);
			iSelectRef = new VarParameter<>(arrowInfo.iStartSel);
			ArrowIn$FixVertSelection(arrowInfoRef, iIndexRef, iTextRef, iSelectRef);
			arrowInfo.iStartIndex = iIndexRef.Value;
			arrowInfo.iStartText = iTextRef.Value;
			arrowInfo.iStartSel = iSelectRef.Value;
		}
	}
	
	void ArrowIn$FixVertSelection(VarParameter<ArrowRec> arrowInfoRef, @ValueTypeParameter VarParameter<Short> iIndexRef, @ValueTypeParameter VarParameter<Integer> iTextRef, @ValueTypeParameter VarParameter<Integer> iSelectRef)
	{
		int bFirst, bLast;
		int whichLine;
		int refWidth;
		int lineNum;
		boolean doNextText;
		boolean hasError;				
		TText aText;
		TMultiText newText;
		ArrowRec arrowInfo;
		VarParameter<Integer> whichLineRef;
		VarParameter<Integer> iSelectParam;

		arrowInfo = arrowInfoRef.Value;
		
		// Finds the caret's line and its horizontal distance from the line's edge, then moves to
		// the same distance on the next or previous line, crossing into an adjacent block at the
		// bottom or top. The first distance measured is stored in fLastRefArrowWidth, and later
		// moves use the larger of it and the current distance. Example: a first move from width
		// 120 stores 120; on a short line the caret lands at 60; the next move measures 60 but
		// aims at 120 again.
		aText = fTheTexts.get(iTextRef.Value-1).fTheHText[iIndexRef.Value-1];
		whichLineRef = new VarParameter<>(0);
		aText.BlinkToLNum(iSelectRef.Value, whichLineRef);
		whichLine = whichLineRef.Value;

		if (whichLine == 1)
			bFirst = 0;
		else
			bFirst = aText.fLinesH.GetObject(whichLine-1).cEndPos;
		bLast = aText.fLinesH.GetObject(whichLine).cEndPos;
		
		refWidth = aText.WidthFromEdge(bFirst, iSelectRef.Value, bLast, whichLine);
		
		// A negative value means no target is set yet, so this move's width becomes the target.
		if (fLastRefArrowWidth < 0)
		{
			fLastRefArrowWidth = (short)refWidth;
		}

		if (refWidth < fLastRefArrowWidth)
			refWidth = fLastRefArrowWidth;
		
		// On the last line a down move must leave the block. On other lines it tries the next line
		// and still leaves when the result lands at fLength, the end of the text.
		doNextText = (whichLine==aText.getfNumLines() ? arrowInfo.isDown : false);
		
		if (arrowInfo.isDown && !doNextText)
		{
			iSelectParam = new VarParameter<>(iSelectRef.Value);
			aText.WidthToBlink(refWidth, whichLine+1, false, iSelectParam);
			iSelectRef.Value = iSelectParam.Value;
			doNextText = (iSelectRef.Value == aText.fLength);
		}
		
		hasError = false;
		if (doNextText)
		{
			if (iTextRef.Value == this.getfNumText())
			{
				if (!AddNextTextOK(1, new VarParameter<>(hasError)))
					iSelectRef.Value = aText.fLength;
			}

			if (iTextRef.Value < this.getfNumText())
			{
				iTextRef.Value++;
				newText = fTheTexts.get(iTextRef.Value-1);
				
				// The adjacent block may have fewer columns, so the column number is clamped to
				// its count.
				if (iIndexRef.Value > newText.fNumHText)
					iIndexRef.Value = newText.fNumHText;
				
				aText = fTheTexts.get(iTextRef.Value-1).fTheHText[iIndexRef.Value-1];

				iSelectParam = new VarParameter<>(iSelectRef.Value);
				aText.WidthToBlink(refWidth, 1, false, iSelectParam);
				iSelectRef.Value = iSelectParam.Value;
				// A result at or past fLength is pulled back by one, keeping the caret before the
				// block's end.
				if (iSelectRef.Value >= aText.fLength)
					iSelectRef.Value--;
			}
		}
		else if (whichLine==1 && arrowInfo.isUp)
		{
			if (iTextRef.Value==1)
			{
				if (AddPriorTextOK(new VarParameter<>(hasError)))
					iTextRef.Value = 2;
				else
					iSelectRef.Value = 0;
			}

			if (iTextRef.Value > 1)
			{
				iTextRef.Value--;
				newText = fTheTexts.get(iTextRef.Value-1);
				
				if (iIndexRef.Value > newText.fNumHText)
					iIndexRef.Value = newText.fNumHText;
				
				aText = fTheTexts.get(iTextRef.Value-1).fTheHText[iIndexRef.Value-1];
				
				// An up move lands on the last line of the previous block; a block reporting no
				// lines is treated as having one.
				lineNum = aText.getfNumLines();
				if (lineNum < 1)
					lineNum = 1;
				
				iSelectParam = new VarParameter<>(iSelectRef.Value);
				aText.WidthToBlink(refWidth, lineNum, false, iSelectParam);
				iSelectRef.Value = iSelectParam.Value;
			}
		}
		else
		{
			if (arrowInfo.isDown)
				lineNum = whichLine+1;
			else
				lineNum = whichLine-1;
			
			iSelectParam = new VarParameter<>(iSelectRef.Value);
			aText.WidthToBlink(refWidth, lineNum, false, iSelectParam);
			iSelectRef.Value = iSelectParam.Value;
			if (iSelectRef.Value >= aText.fLength)
			{
				iSelectRef.Value--;
			}
		}
	}

	void ArrowIn$UpdateSelection(VarParameter<ArrowRec> arrowInfoRef)
	{
		ClickIndex startIndex, endIndex;
		ArrowRec arrowInfo;
		VarParameter<ClickIndex> indexRef;
		
		// Turns the ArrowRec's block and offset pairs into ClickIndex values through
		// ClickToIndexInfo and stores them as fClick's start and end; the start also becomes the
		// reference. fClickHNum is set first because ClickToIndexInfo reads it for blocks with
		// several columns.
		startIndex = new ClickIndex();
		
		endIndex = new ClickIndex();
		
		arrowInfo = arrowInfoRef.Value;
		
		if (arrowInfo.toBottom)
			fClick.fClickHNum = (short)arrowInfo.iEndIndex;
		else
			fClick.fClickHNum = (short)arrowInfo.iStartIndex;
		
		indexRef = new VarParameter<>(startIndex);
		ClickToIndexInfo(fTheTexts.get(arrowInfo.iStartText-1), arrowInfo.iStartSel, indexRef);
		startIndex = indexRef.Value;
		indexRef = new VarParameter<>(endIndex);
		ClickToIndexInfo(fTheTexts.get(arrowInfo.iEndText-1), arrowInfo.iEndSel, indexRef);
		endIndex = indexRef.Value;

		fClick.fStartIndex = (ClickIndex)startIndex.clone();
		fClick.fRefIndex = (ClickIndex)startIndex.clone();
		fClick.fEndIndex = (ClickIndex)endIndex.clone();
		
		if (arrowInfo.toBottom)
			fClick.fClickTextNum = arrowInfo.iEndText;
		else
			fClick.fClickTextNum = arrowInfo.iStartText;
		
		fClick.fHasClick = true;
	}
	
	void ArrowIn$FixToWordEnd(VarParameter<ArrowRec> arrowInfoRef)
	{
		boolean isDecreasing;
		boolean records;
		int cPos1, cPos2;
		int iSelect;
		int iText;
		int rNum;
		TText aText;
		ArrowRec arrowInfo;
		VarParameter<Integer> rNumRef;
		VarParameter<Integer> cPos1Ref;
		VarParameter<Integer> cPos2Ref;
		VarParameter<Integer> iSelectRef;

		// For option-arrows, moves the chosen end to a word boundary that GetLocalWord finds in
		// the first column of its block. A backward move steps back one offset first, so the word
		// before the caret is found. Horizontal moves let FixLocalWordRTL pick the boundary.
		// Vertical moves take the word's end when heading toward the bottom and its start
		// otherwise, each kept below fLength.
		cPos1 = 0;
		cPos2 = 0;
		rNum = 0;
		
		arrowInfo = arrowInfoRef.Value;
		
		if (arrowInfo.setToEnd)
		{
			iText = arrowInfo.iEndText;
			iSelect = arrowInfo.iEndSel;
		}
		else
		{
			iText = arrowInfo.iStartText;
			iSelect = arrowInfo.iStartSel;
		}

		aText = fTheTexts.get(iText-1).fTheHText[0];

		// records temporarily holds "moving backward": up for vertical moves, left for horizontal
		// ones.
		if (arrowInfo.isUp || arrowInfo.isDown)
			records = arrowInfo.isUp;
		else
			records = arrowInfo.isLeft;

		isDecreasing = records;
		// When the arrow is not isRightArrow and the run at iSelect-1 has a direction different
		// from the column's justification, the step back is taken only if iSelect is not at that
		// run's endCPos.
		if (isDecreasing && !arrowInfo.isRightArrow)
		{
			rNumRef = new VarParameter<>(rNum);
			records = aText.InsertInRTL(iSelect-1, rNumRef);
			rNum = rNumRef.Value;
			if (records != aText.fRightJust)
				isDecreasing = (iSelect != aText.fTheRuns.get(rNum-1).endCPos);
		}

		if (iSelect > 0 && isDecreasing)
			iSelect--;
		cPos1Ref = new VarParameter<>(cPos1);
		cPos2Ref = new VarParameter<>(cPos2);
		aText.GetLocalWord(iSelect, cPos1Ref, cPos2Ref, false);
		cPos1 = cPos1Ref.Value;
		cPos2 = cPos2Ref.Value;

		if (arrowInfo.isLeft || arrowInfo.isRight)
		{
			records = arrowInfo.isLeft;
			iSelectRef = new VarParameter<>(iSelect);
			aText.FixLocalWordRTL(records, new VarParameter<>(cPos1), new VarParameter<>(cPos2), iSelectRef);
			iSelect = iSelectRef.Value;
			if (iSelect >= aText.fLength)
				iSelect--;
		}
		else
		{
			if (cPos1 >= aText.fLength)
				cPos1--;

			if (cPos2 >= aText.fLength)
				cPos2--;
			
			if (arrowInfo.toBottom)
				iSelect = cPos2;
			else
				iSelect = cPos1;
		}

		// The moved end is shifted by one: an end that moved toward the top goes one left, and a
		// start that moved toward the bottom goes one right.
		if (arrowInfo.setToEnd)
		{
			arrowInfo.iEndSel = iSelect;
			if (!arrowInfo.toBottom)
				arrowInfo.iEndSel--;
		}
		else
		{
			arrowInfo.iStartSel = iSelect;
			if (arrowInfo.toBottom)
				arrowInfo.iStartSel++;
		}
	}

	/**
	 * Keystrokes are ignored here, and TextDelete, Paste and InsertText below also have empty
	 * bodies, so none of these calls changes the text.
	 */
	public void KeyIn(byte chCode, String unicode)
	{
	}

	/**
	 * Allows copying only when GetSelect reports a non-empty span and the selection spans at most
	 * 500 indices. When the limit is exceeded, the limit is formatted as text, an error is shown
	 * through ShowError, and the method returns false.
	 */
	public boolean CopyOK()
	{
		int sStart, sEnd;
		String sNum;
		boolean isOK;
		VarParameter<Integer> sStartRef;
		VarParameter<Integer> sEndRef;
		VarParameter<String> sNumRef;
		
		sStart = 0;
		sEnd = 0;
		sNum = null;
		
		sStartRef = new VarParameter<>(sStart);
		sEndRef = new VarParameter<>(sEnd);
		GetSelect(sStartRef, sEndRef);
		sStart = sStartRef.Value;
		sEnd = sEndRef.Value;
		
		// GetSelect reports end as start+1 whenever the ends lie in different indices, so any
		// selection that spans indices passes this test. Example: start index 10 and end index 511
		// gives 501 and fails the next check; end index 510 passes.
		isOK = (sEnd > sStart);
		if (isOK)
		{
			// No more than 500 indices can be copied at once
			isOK = (fClick.fEndIndex.nIndex - fClick.fStartIndex.nIndex <= 500);
			if (!isOK)
			{
				sNumRef = new VarParameter<>(sNum);
				lanroRo.__Global.OTNumToString(500, sNumRef);
				sNum = sNumRef.Value;
				p060Access.__Global.ShowError((short)7500, (short)8, sNum);
			}
		}
		
		return isOK;
	}

	/**
	 * The document does the copying, given this group and the destination.
	 */
	public void TextCopy(Object theCopyToScrap)
	{
		fInDocument.CopyComplexText(this, theCopyToScrap);
	}	

	public void TextDelete()
	{
	}
	
	public void Paste(Object clipboard, boolean doPasteAndMatchStyle, @ValueTypeParameter VarParameter<Integer> charPastedRef)
	{
	}
	
	public void InsertText(TCharArray aText, int addLen, String fontName, short fontSize, byte fontFace, boolean isRTL, @ValueTypeParameter VarParameter<OTColor> orColorRef)
	{
	}

	/**
	 * Sets fClick to the whole range, from index 1 offset 0 to fTotalIndices with nChar 32767,
	 * which FixAddClick reads as the end of a block. With toEnd both ends go to that end point and
	 * every loaded column is cleared and deactivated. If the last loaded block reaches
	 * fTotalIndices, its last column is activated with the caret at its length. Without toEnd
	 * every loaded column is selected from 0 to its length and activated.
	 */
	public void SelectAll(boolean toEnd)
	{
		int iText, iIndex;
		int sPos1;
		int iEnd;
		
		fClick.fHasClick = true;
		
		fClick.fEndIndex.nIndex = fTotalIndices;
		fClick.fEndIndex.nChar = 32767; //MaxInt

		if (toEnd)
			fClick.fStartIndex = (ClickIndex)fClick.fEndIndex.clone();
		else
		{
			fClick.fStartIndex.nIndex = 1;
			fClick.fStartIndex.nChar = 0;
		}

		if (toEnd)
		{
			iEnd = this.getfNumText();
			
			// When the last block holds the final index, the clearing loop leaves it out and it is
			// handled separately below.
			if (fTheTexts.get(this.getfNumText()-1).fIndexBegin + fTheTexts.get(this.getfNumText()-1).fNumIndices - 1 == fTotalIndices)
				iEnd--;
			
			for (iText = 1; iText <= iEnd; iText++)
			{
				for (iIndex = 1; iIndex <= fTheTexts.get(iText-1).fNumHText; iIndex++)
				{
					fTheTexts.get(iText-1).fHasSelection_0Base[iIndex-1] = false;
					fTheTexts.get(iText-1).fTheHText[iIndex-1].SetSelect(0, 0);
					fTheTexts.get(iText-1).fTheHText[iIndex-1].DeActivate(false);
				}
			}
			
			if (iEnd < this.getfNumText())
			{
				sPos1 = fTheTexts.get(this.getfNumText()-1).fNumHText-1;
				for (iIndex = 1; iIndex <= sPos1; iIndex++)
				{
					fTheTexts.get(this.getfNumText()-1).fHasSelection_0Base[iIndex-1] = false;
					fTheTexts.get(this.getfNumText()-1).fTheHText[iIndex-1].SetSelect(0, 0);
					fTheTexts.get(this.getfNumText()-1).fTheHText[iIndex-1].DeActivate(false);
				}
				fTheTexts.get(this.getfNumText()-1).fHasSelection_0Base[fTheTexts.get(this.getfNumText()-1).fNumHText-1] = true;
				fTheTexts.get(this.getfNumText()-1).fTheHText[fTheTexts.get(this.getfNumText()-1).fNumHText-1].SetSelect(fTheTexts.get(this.getfNumText()-1).fTheHText[fTheTexts.get(this.getfNumText()-1).fNumHText-1].fLength, fTheTexts.get(this.getfNumText()-1).fTheHText[fTheTexts.get(this.getfNumText()-1).fNumHText-1].fLength);
				fTheTexts.get(this.getfNumText()-1).fTheHText[fTheTexts.get(this.getfNumText()-1).fNumHText-1].Activate();
			}
		}
		else
		{
			for (iText = 1; iText <= this.getfNumText(); iText++)
			{
				for (iIndex = 1; iIndex <= fTheTexts.get(iText-1).fNumHText; iIndex++)
				{
					fTheTexts.get(iText-1).fHasSelection_0Base[iIndex-1] = true;
					fTheTexts.get(iText-1).fTheHText[iIndex-1].SetSelect(0, fTheTexts.get(iText-1).fTheHText[iIndex-1].fLength);
					fTheTexts.get(iText-1).fTheHText[iIndex-1].Activate();
				}
			}
		}
	}
	
	/**
	 * Lets SelectTextParagraph pick the paragraph around the caret in the clicked column, then
	 * stores its bounds as offsets from the start of the selection's start index. Only the nChar
	 * values change. An out-of-range fClickTextNum leaves everything as it was, and a column
	 * number below 1 is treated as 1.
	 */
	public void SelectParagraph()
	{
		TMultiText aText;
		boolean isValid;
		int sStart, sEnd;
		short oldHNum;
		int index;
		
		isValid = ((this.fClick.fClickTextNum > 0) && (this.fClick.fClickTextNum <= this.getfNumText()));
		
		if (isValid)
		{
			aText = fTheTexts.get(fClick.fClickTextNum-1);
			
			oldHNum = fClick.fClickHNum;
			if (oldHNum < 1)
				oldHNum = 1;
			
			__Global.SelectTextParagraph(aText.fTheHText[oldHNum-1]);
			
			sStart = aText.fTheHText[oldHNum-1].fSelStart;
			sEnd = aText.fTheHText[oldHNum-1].fSelEnd;
			
			if (sStart < sEnd)
			{
				// The index's position within the block is its number minus fIndexBegin plus one.
				// Example: the block begins at index 40, the start index is 42, NCharAtIndex(3) is
				// 200 and the paragraph spans 210 to 260, giving nChar 10 and 60.
				index = aText.fIndexInfo.NCharAtIndex(fClick.fStartIndex.nIndex-aText.fIndexBegin+1);
				
				fClick.fStartIndex.nChar = sStart - index;
				fClick.fEndIndex.nChar = sEnd - index;
			}
		}
	}
	
	/**
	 * Like SelectParagraph, but the column offsets of the sentence are copied to nChar unchanged,
	 * with no subtraction of an index's start offset.
	 */
	public void SelectSentence()
	{
		boolean isValid;
		int sStart, sEnd;
		short oldHNum;
		
		isValid = ((this.fClick.fClickTextNum > 0) && (this.fClick.fClickTextNum <= this.getfNumText()));
		
		if (isValid)
		{
			oldHNum = fClick.fClickHNum;
			if (oldHNum < 1)
				oldHNum = 1;
			
			__Global.SelectTextSentence(fTheTexts.get(fClick.fClickTextNum-1).fTheHText[oldHNum-1]);
			
			sStart = fTheTexts.get(fClick.fClickTextNum-1).fTheHText[oldHNum-1].fSelStart;
			sEnd = fTheTexts.get(fClick.fClickTextNum-1).fTheHText[oldHNum-1].fSelEnd;

			if (sStart < sEnd)
			{
				fClick.fStartIndex.nChar = sStart;
				fClick.fEndIndex.nChar = sEnd;
			}
		}
	}
	
	public void ClickToIndexInfo(TMultiText aText, int selectPos, @ValueTypeParameter VarParameter<ClickIndex> theIndexRef)
	{
		int iIndex;
		short maxIndex;
		boolean indexFound;
		
		// Converts an offset in a block into a ClickIndex. With several columns the index is the
		// block's first one, and nChar is the offset plus the lengths of the columns before
		// fClickHNum, each plus one, with fClickHNum capped at the column count. Example: columns
		// of 30 and 45 characters with the caret in column 3 at offset 5 give 31+46+5 = 82.
		if (aText.fNumHText > 1)
		{
			theIndexRef.Value.nIndex = aText.fIndexBegin;
			theIndexRef.Value.nChar = 0;
			iIndex = 0;
			
			if (fClick.fClickHNum >= aText.fNumHText)
				maxIndex = aText.fNumHText;
			else
				maxIndex = fClick.fClickHNum;
			
			while (iIndex < maxIndex-1)
			{
				iIndex++;
				theIndexRef.Value.nChar += aText.fTheHText[iIndex-1].fLength+1;
			}
			theIndexRef.Value.nChar += selectPos;
		}
		else
		{
			// With one column, the start offsets of the indices are scanned for the last index
			// that starts at or before the offset. Example: starts 0, 50 and 120, offset 60: the
			// scan stops at the third index (60 < 120), steps back to the second, and gives nIndex
			// fIndexBegin+1 with nChar 10.
			iIndex = 1;
			indexFound = false;
			while (iIndex < aText.fNumIndices && !indexFound)
			{
				iIndex++;
				indexFound = (selectPos < aText.fIndexInfo.NCharAtIndex(iIndex));
			}
			
			if (indexFound)
				iIndex--;
			else
				iIndex = aText.fNumIndices;
			
			// Zero only when the block has no indices; then the result is the block's first index
			// at offset 0.
			if (iIndex > 0)
			{
				theIndexRef.Value.nChar = selectPos - aText.fIndexInfo.NCharAtIndex(iIndex);
				theIndexRef.Value.nIndex = aText.fIndexBegin + (iIndex-1);
			}
			else
			{
				theIndexRef.Value.nChar = 0;
				theIndexRef.Value.nIndex = aText.fIndexBegin;
			}
		}
	}
	
	/**
	 * If no block contains the point, PointToTextInfo falls back to column 1 of the last block, so
	 * a column is still returned whenever any block is loaded.
	 */
	public TText GetTTextAtPoint(OTPoint inPoint)
	{
		short iIndex;
		VarParameter<Short> iIndexRef;
		VarParameter<TMultiText> aTextRef;
		
		iIndex = 0;
		iIndexRef = new VarParameter<>(iIndex);
		aTextRef = new VarParameter<>(null);
		PointToTextInfo(inPoint, new VarParameter<>(0), iIndexRef, aTextRef);
		iIndex = iIndexRef.Value;
		
		return aTextRef.Value.fTheHText[iIndex-1];
	}
	
	/**
	 * Applies fClick to the loaded blocks. For each block whose index range overlaps the
	 * selection, the ends become offsets in the block (NCharAtIndex plus nChar, or 0 or the full
	 * length when the selection runs past that side), shifted by the lengths, plus one each, of
	 * the columns before fClickHNum. Every column is cleared and deactivated, and only column
	 * fClickHNum of an overlapping block is activated with the range. fLastArrowClick is zeroed at
	 * the end.
	 */
	public void InitTextSelection()
	{
		TMultiText aText;
		int iText, iHText;
		int sStart, sEnd;
		int eIndex, sIndex;
		int i, index;
		boolean selected;
		
		sStart = 0;
		sEnd = 0;
		
		for (iText = 1; iText <= this.getfNumText(); iText++)
		{
			aText = fTheTexts.get(iText-1);
			
			sIndex = aText.fIndexBegin;
			eIndex = aText.fIndexBegin+aText.fNumIndices-1;

			// A block overlaps when the selection starts at or before its last index and ends at
			// or after its first; with no clicked column (fClickHNum 0) nothing is selected.
			selected = (fClick.fStartIndex.nIndex <= eIndex && fClick.fEndIndex.nIndex >= sIndex);
			if (selected)
				selected = (fClick.fClickHNum > 0);
			
			if (selected)
			{
				if (fClick.fStartIndex.nIndex < sIndex)
					sStart = 0;
				else
				{
					sIndex = fClick.fStartIndex.nIndex-aText.fIndexBegin+1;
					sStart = aText.fIndexInfo.NCharAtIndex(sIndex)+fClick.fStartIndex.nChar;
				}
				
				if (fClick.fEndIndex.nIndex > eIndex)
					sEnd = aText.fTheHText[0].fLength;
				else
				{
					eIndex = fClick.fEndIndex.nIndex-aText.fIndexBegin+1;
					sEnd = aText.fIndexInfo.NCharAtIndex(eIndex)+fClick.fEndIndex.nChar;
				}
				
				if (fClick.fClickHNum > aText.fNumHText)
					fClick.fClickHNum = aText.fNumHText;
				index = 0;
				for (i = 1; i <= fClick.fClickHNum-1; i++)
					index += aText.fTheHText[i-1].fLength+1;
								
				sStart = sStart - index;
				sEnd = sEnd - index;
				
				if ((fClick.fStartIndex.nIndex==eIndex || fClick.fEndIndex.nIndex==sIndex) && (fClick.fStartIndex.nIndex < fTotalIndices))
				{
					if (eIndex == fClick.fStartIndex.nIndex)
						selected = (sStart <= aText.fTheHText[fClick.fClickHNum-1].fLength);
					else
						selected = (sEnd > 0);
				}
			}
			
			// All columns are cleared before the selected one is set, so a column selected earlier
			// never keeps a stale range.
			for (iHText = 1; iHText <= aText.fNumHText; iHText++)
			{
				aText.fHasSelection_0Base[iHText-1] = false;
				aText.fTheHText[iHText-1].DeActivate(false);
				aText.fTheHText[iHText-1].SetSelect(0, 0);
				aText.fTheHText[iHText-1].fHasBlink = false;
			}

			if (selected)
			{
				if (fClick.fClickHNum > aText.fNumHText)
					fClick.fClickHNum = aText.fNumHText;
				aText.fHasSelection_0Base[fClick.fClickHNum-1] = true;
				aText.fTheHText[fClick.fClickHNum-1].Activate();
				// SetSelect is called only when the range differs from the column's current one.
				if (sStart != aText.fTheHText[fClick.fClickHNum-1].fSelStart || sEnd != aText.fTheHText[fClick.fClickHNum-1].fSelEnd)
				{
					aText.fTheHText[fClick.fClickHNum-1].SetSelect(sStart, sEnd);
				}
			}
		}
		
		fLastArrowClick.nIndex = 0;
		fLastArrowClick.nChar = 0;
	}
	
	/**
	 * Resolves a point to a block, column and offset, stores the block and column in fClick, and
	 * returns the offset through selectPosRef. A plain click collapses start, end and reference to
	 * the clicked ClickIndex. When no block is found, fHasClick is cleared and nothing else
	 * changes.
	 */
	public void InitClickInfo(OTPoint clickPoint, boolean refExtend, @ValueTypeParameter VarParameter<Integer> selectPosRef)
	{
		boolean isEnd;
		boolean isAfter;
		int selectPos;
		int iText;
		short iIndex;
		TMultiText aText;
		TText atTText;
		ClickIndex theIndex;
		VarParameter<Integer> iTextRef;
		VarParameter<Short> iIndexRef;
		VarParameter<TMultiText> aTextRef;
		VarParameter<ClickIndex> theIndexRef;

		theIndex = new ClickIndex();
		
		aText = null;
		iText = 0;
		iIndex = 0;
		
		iTextRef = new VarParameter<>(iText);
		iIndexRef = new VarParameter<>(iIndex);
		aTextRef = new VarParameter<>(aText);
		PointToTextInfo(clickPoint, iTextRef, iIndexRef, aTextRef);
		iText = iTextRef.Value;
		iIndex = iIndexRef.Value;
		aText = aTextRef.Value;

		if (aText == null)
		{
			fClick.fHasClick = false;
			return;
		}

		fClick.fClickTextNum = iText;
		fClick.fClickHNum = iIndex;

		atTText = aText.fTheHText[iIndex-1];

		isEnd = false;
		
		selectPos = atTText.PointToBlink(clickPoint, false, new VarParameter<>(isEnd));
		
		selectPosRef.Value = selectPos;
		
		theIndexRef = new VarParameter<>(theIndex);
		ClickToIndexInfo(aText, selectPosRef.Value, theIndexRef);
		theIndex = theIndexRef.Value;
		
		// An extending click moves the end when the point is after the current start (same index:
		// larger nChar; otherwise larger nIndex), else it moves the start. The end that stays
		// becomes the reference.
		if (refExtend)
		{
			if (theIndex.nIndex == fClick.fStartIndex.nIndex)
				isAfter = (theIndex.nChar > fClick.fStartIndex.nChar);
			else
				isAfter = (theIndex.nIndex > fClick.fStartIndex.nIndex);
			
			if (isAfter)
			{
				fClick.fEndIndex = (ClickIndex)theIndex.clone();
				fClick.fRefIndex = (ClickIndex)fClick.fStartIndex.clone();
			}
			else
			{
				fClick.fStartIndex = (ClickIndex)theIndex.clone();
				fClick.fRefIndex = (ClickIndex)fClick.fEndIndex.clone();
			}
		}
		else
		{
			fClick.fStartIndex = (ClickIndex)theIndex.clone();
			fClick.fEndIndex = (ClickIndex)theIndex.clone();
			fClick.fRefIndex = (ClickIndex)theIndex.clone();
		}
		
		fClick.fHasClick = true;
		
		// A click drops the remembered vertical-arrow width.
		fLastRefArrowWidth = -1;
	}

	/**
	 * Walks the blocks top to bottom and takes the first whose bottom (its first column's dest top
	 * plus fTextDepth) is below the point. A single-column block matches at once. With several
	 * columns one must also contain the point between its left and right edges; if none does, the
	 * search moves on to later blocks.
	 */
	public void PointToTextInfo(OTPoint thePoint, @ValueTypeParameter VarParameter<Integer> iTextRef, @ValueTypeParameter VarParameter<Short> iIndexRef, VarParameter<TMultiText> aTextRef)
	{
		boolean contains;
		int hPixel, vPixel;
		
		hPixel = lanroRo.__Global.GetOTPointH(thePoint);
		vPixel = lanroRo.__Global.GetOTPointV(thePoint);
		
		contains = false;
		
		iTextRef.Value = 0;
		
		while ((iTextRef.Value < this.getfNumText()) && !contains)
		{
			iTextRef.Value++;
			aTextRef.Value = fTheTexts.get(iTextRef.Value-1);
			
			// Only the block's bottom is tested, so a point above the first block still matches
			// the first block.
			contains = (vPixel < lanroRo.__Global.GetOTRectT(aTextRef.Value.fTheHText[0].fDestRect) + aTextRef.Value.fTextDepth);
			if (contains)
			{	
				if (aTextRef.Value.fNumHText <= 1)
					iIndexRef.Value = (short) 1;
				else
				{
					contains = false;
					iIndexRef.Value = (short) 0;
					while ((iIndexRef.Value < aTextRef.Value.fNumHText) && !contains)
					{
						iIndexRef.Value++;
						contains = (hPixel >= lanroRo.__Global.GetOTRectL(aTextRef.Value.fTheHText[iIndexRef.Value-1].fDestRect) && hPixel <= lanroRo.__Global.GetOTRectR(aTextRef.Value.fTheHText[iIndexRef.Value-1].fDestRect));
						if (contains)
							break;
					}
				}
			}
		}
		
		// With no match, the result is column 1 of the last block; with no blocks loaded, iText
		// becomes 0 and aTextRef keeps the null the caller passed.
		if (!contains)
		{
			iTextRef.Value = this.getfNumText();
			iIndexRef.Value = (short) 1;
		}
	}
	
	/**
	 * Index number under a point: the point becomes an offset through PointToBlink, and that
	 * offset becomes a ClickIndex through ClickToIndexInfo.
	 */
	public int PointToVIndex(OTPoint thePoint)
	{
		short iIndex;
		int selectPos;
		boolean isEnd;
		TMultiText aText;
		ClickIndex theIndex;
		VarParameter<Short> iIndexRef;
		VarParameter<TMultiText> aTextRef;
		VarParameter<ClickIndex> theIndexRef;
		
		iIndex = 0;
		theIndex = new ClickIndex();
		aText = null;
		isEnd = false;
		
		iIndexRef = new VarParameter<>(iIndex);
		aTextRef = new VarParameter<>(aText);
		PointToTextInfo(thePoint, new VarParameter<>(0), iIndexRef, aTextRef);
		iIndex = iIndexRef.Value;
		aText = aTextRef.Value;
		
		selectPos = aText.fTheHText[iIndex-1].PointToBlink(thePoint, false, new VarParameter<>(isEnd));
		
		theIndexRef = new VarParameter<>(theIndex);
		ClickToIndexInfo(aText, selectPos, theIndexRef);
		
		return theIndexRef.Value.nIndex;
	}
	
	/**
	 * True as soon as any column reports the point on its selection; later columns are not asked.
	 */
	public boolean PointOnSelectedText(OTPoint thePoint)
	{
		TMultiText aText;
		int iText, iHText;
		boolean isOver;
		
		iText = 0;
		
		isOver = false;
		
		while ((iText < getfNumText() && !isOver))
		{
			iText++;
			aText = fTheTexts.get(iText-1);
			
			iHText = 0;
			while (iHText < aText.fNumHText && !isOver)
			{
				iHText++;
				isOver = aText.fTheHText[iHText-1].PointOnSelectedText(thePoint);
			}
		}
		
		return isOver;
	}
	
	/**
	 * Rectangle of the selected characters in the column fClick names, after ArrowIn-independent
	 * GetSimpleSelectionRect$FixTheClick points fClick at the first column with a non-empty
	 * selection. An out-of-range fClickTextNum gives an all-zero rect.
	 */
	public OTRect GetSimpleSelectionRect()
	{
		boolean hasSelect;
		int cPos1, cPos2;
		TText atTText;
		OTRect selectRect;
		VarParameter<OTRect> selectRectRef;
		
		selectRect = new OTRect();
		
		selectRectRef = new VarParameter<>(selectRect);
		lanroRo.__Global.SetOTRect(selectRectRef, 0, 0, 0, 0);
		selectRect = selectRectRef.Value;
		
		GetSimpleSelectionRect$FixTheClick();
		
		hasSelect = (fClick.fClickTextNum > 0) && (fClick.fClickTextNum <= this.getfNumText());

		if (!hasSelect)
			return selectRect;
		
		atTText = fTheTexts.get(fClick.fClickTextNum-1).fTheHText[fClick.fClickHNum-1];
			
		cPos1 = atTText.fSelStart;
		cPos2 = atTText.fSelEnd;
		
		selectRect = atTText.GetSimpleRectFromChars(cPos1, cPos2);
		
		return selectRect;
	}

	/**
	 * Scans columns in order for the first with fSelEnd > fSelStart and points fClickTextNum and
	 * fClickHNum at it; when none is found, fClick keeps its values.
	 */
	void GetSimpleSelectionRect$FixTheClick()
	{
		boolean hasSelect, isDown;
		int iText, iHText;
		TMultiText aText;
		
		hasSelect = false;
		iText=0;
		iHText = 0;
		while (iText < this.getfNumText() && !hasSelect)
		{
			iText++;
			aText = fTheTexts.get(iText-1);
			
			iHText = 0;
			while (iHText < aText.fNumHText && !hasSelect)
			{
				iHText++;
				isDown = (aText.fTheHText[iHText-1].fSelEnd > aText.fTheHText[iHText-1].fSelStart);
				if (isDown)
					hasSelect = true;
			}
		}
		
		if (hasSelect)
		{
			fClick.fClickTextNum = iText;
			fClick.fClickHNum = (short)iHText;
		}
	}
	
	/**
	 * Rectangle of the word or character nearest a point. fClick is saved first and restored when
	 * savefClick is false; fSelectByWord is set true either way.
	 */
	public OTRect GetNearestWordSelectionRect(OTPoint thePoint, boolean isEntryText, boolean savefClick)
	{
		int selectPos;
		int endPos;
		TText atTText;
		OTRect selectRect;
		ClickInfo saveInfo;
		VarParameter<Integer> selectPosRef;
		
		selectPos = 0;
		
		fSelectByWord = true;
		
		saveInfo = (ClickInfo)fClick.clone();
		
		if (fUseUnicodeCharForWd)
		{
			selectPosRef = new VarParameter<>(selectPos);
			InitClickInfo(thePoint, false, selectPosRef);
			selectPos = selectPosRef.Value;
		
			atTText = fTheTexts.get(0).fTheHText[0];
			
			if (selectPos >= atTText.fTextH.NumChars())
				selectPos = atTText.fTextH.NumChars()-1;
		
			// With fUseUnicodeCharForWd only one character of the first block's first column is
			// measured. The click offset is clamped to the last character, and the span is the
			// byte size GetUnicodeByteSize gives for the byte there.
			endPos = selectPos + __Global.GetUnicodeByteSize(UnsignedByte.valueOf((byte)atTText.fTextH.CharAtIndex(selectPos)));

			selectRect = atTText.GetSimpleRectFromChars(selectPos, endPos);
		}
		else
		{
			SelectNearestWord(thePoint, isEntryText);
			
			selectRect = GetSimpleSelectionRect();
		}
		
		// Both branches changed fClick through InitClickInfo, so restoring the saved copy undoes
		// that.
		if (savefClick == false)
			fClick = (ClickInfo)saveInfo.clone();
			
		return selectRect;	
	}
	
	/**
	 * Places a click at the point, applies it to the columns, then widens the clicked column's
	 * selection to the word around its start, passing isEntryText to GetLocalWord. The word's two
	 * ends are converted back into fClick's start, reference and end.
	 */
	public void SelectNearestWord(OTPoint thePoint, boolean isEntryText)
	{
		int cPos1, cPos2;
		int selectPos;
		TText atTText;
		TMultiText aText;
		ClickIndex theIndex;
		VarParameter<Integer> cPos1Ref;
		VarParameter<Integer> cPos2Ref;
		VarParameter<ClickIndex> theIndexRef;
		
		theIndex = new ClickIndex();
		
		selectPos = 0;
		
		cPos1 = 0; cPos2 = 0;
		
		fSelectByWord = true;
		
		InitClickInfo(thePoint, false, new VarParameter<>(selectPos));
		
		InitTextSelection();

		aText = fTheTexts.get(fClick.fClickTextNum-1);
		atTText = aText.fTheHText[fClick.fClickHNum-1];
		selectPos = atTText.fSelStart;
		
		cPos1Ref = new VarParameter<>(cPos1);
		cPos2Ref = new VarParameter<>(cPos2);
		atTText.GetLocalWord(selectPos, cPos1Ref, cPos2Ref, isEntryText);
		cPos1 = cPos1Ref.Value;
		cPos2 = cPos2Ref.Value;
		
		atTText.SetSelect(cPos1, cPos2);
		
		theIndexRef = new VarParameter<>(theIndex);
		ClickToIndexInfo(aText, cPos1, theIndexRef);
		theIndex = theIndexRef.Value;
		
		fClick.fStartIndex = (ClickIndex)theIndex.clone();
		fClick.fRefIndex = (ClickIndex)theIndex.clone();
		
		theIndexRef = new VarParameter<>(theIndex);
		ClickToIndexInfo(aText, cPos2, theIndexRef);
		theIndex = theIndexRef.Value;
		
		fClick.fEndIndex = (ClickIndex)theIndex.clone();
	}
	
	/**
	 * Puts the caret at the top corner where lines begin, top-right for right-justified text and
	 * top-left otherwise, through Click, which also polls the mouse.
	 */
	public void MoveBlinkToTopOfView()
	{
		OTPoint aPoint;
		VarParameter<OTPoint> aPointRef;
		
		aPoint = new OTPoint();
		
		if (fRightJust)
		{
			aPointRef = new VarParameter<>(aPoint);
			lanroRo.__Global.SetOTPoint(aPointRef, lanroRo.__Global.GetOTRectR(fViewRect), lanroRo.__Global.GetOTRectT(fViewRect));
			aPoint = aPointRef.Value;
		}
		else
			aPoint = lanroRo.__Global.GetOTRectTL(fViewRect);
		
		Click(aPoint, false, false, false);
	}
	
	/**
	 * Sums the lengths of all loaded columns, with nothing added between columns.
	 */
	public int GetLocalTextLength()
	{
		int refCount;
		int iText, iHText;
		TMultiText aText;
		
		refCount = 0;
		
		for (iText = 1; iText <= this.getfNumText(); iText++)
		{
			aText = fTheTexts.get(iText-1);
			for (iHText = 1; iHText <= aText.fNumHText; iHText++)
				refCount += aText.fTheHText[iHText-1].fLength;
		}
		
		return refCount;
	}
	
	/**
	 * Byte at a position counted across all loaded columns in order, with no gaps between columns.
	 * The loop finds the column where the position falls and subtracts the lengths before it.
	 * Example: columns of 10 and 20 and position 15 give the second column at offset 5.
	 */
	public byte GetCharacter(int localPos)
	{
		int iText, iHText;
		int refCount;
		boolean found;
		TMultiText aText;
		TText hText;
		
		iHText = 0;
		refCount = 0;
		iText = 0;
		found = false;
		
		while (iText < this.getfNumText() && !found)
		{
			iText++;
			aText = fTheTexts.get(iText-1);
			iHText = 0;
			while (iHText < aText.fNumHText && !found)
			{
				iHText++;
				hText = aText.fTheHText[iHText-1];
				found = (localPos < hText.fLength + refCount);
				if (!found)
					refCount += hText.fLength;
			}
		}
		
		return (byte)fTheTexts.get(iText-1).fTheHText[iHText-1].fTextH.CharAtIndex(localPos - refCount);
	}
	
	/**
	 * The distance from the first column's dest top to its view top is the scrolled pixel amount,
	 * which VPixelToLineNum turns into a line number.
	 */
	public int GetTopLineNum()
	{
		int nPixels;
		TText text;
		
		if (this.getfNumText() == 0)
			return 0;
		
		text = fTheTexts.get(0).fTheHText[0];
		nPixels = lanroRo.__Global.GetOTRectT(text.fViewRect) - lanroRo.__Global.GetOTRectT(text.fDestRect);
		
		return VPixelToLineNum(nPixels);
	}
	
	public int GetTopIndex()
	{
		return fTopIndex;
	}
	
	/**
	 * The bottom-right corner of the view is used as the point for PointToVIndex.
	 */
	public int GetBottomIndex()
	{
		OTPoint thePoint;
		
		thePoint = lanroRo.__Global.GetOTRectBR(fViewRect);
		
		return PointToVIndex(thePoint);
	}
	
	/**
	 * Defaults to 1 with no blocks loaded, while GetLastLoadedIndex below gives 0, so an empty
	 * group reports an empty range.
	 */
	public int GetFirstLoadedIndex()
	{
		int firstIndex;
		
		firstIndex = 1;
		if (this.getfNumText() > 0)
			firstIndex = fTheTexts.get(0).fIndexBegin;
		
		return firstIndex;
	}
	
	public int GetLastLoadedIndex()
	{
		int lastIndex;
		
		lastIndex = 0;
		if (this.getfNumText() > 0)
			lastIndex = fTheTexts.get(this.getfNumText()-1).fIndexBegin + fTheTexts.get(this.getfNumText()-1).fNumIndices - 1;
		
		return lastIndex;
	}
	
	/**
	 * Redraws an area. It erases the area with the pane background colour, or a fixed colour
	 * reference when the document has none. Each column is then drawn within a rect taken from its
	 * view rect, with its top and bottom set from the column's dest top and the block's depth, and
	 * the last block stretched to the view bottom. Interlinear rows follow when any drawn column
	 * shows extra rows, and the cross-highlight rectangles come last.
	 */
	public void TUpdate(OTRect area, boolean doClear, boolean doInactive, boolean fromRedraw)
	{
		boolean updateInterlinear;
		boolean hasBackColor;
		int iText;
		float theTransparency;
		short colorIndex;
		int theBottom;
		int theTop;
		int theIndex;
		short iHText;
		short numHText;
		float transparencyValue;
		OTRect drawRect;
		OTRect theRect;
		OTRect gRectPtr;
		TMultiText theMultitext;
		TRender inRender;
		TText localText;
		OTColor theColor;
		Rect theRectQD;
		VarParameter<OTColor> theColorRef;
		VarParameter<OTRect> rectRef;
		
		theColor = new OTColor();
		
		updateInterlinear = false;

		inRender = GetCurrentViewRender();
		// SaveRenderState and RestoreRenderState bracket the erase, so the background colour set
		// here is undone before the columns draw.
		inRender.SaveRenderState();
		
		theColorRef = new VarParameter<>(theColor);
		hasBackColor = fInDocument.HasPaneBackgroundColor(this, null, theColorRef);
		theColor = theColorRef.Value;
		if (!hasBackColor)
		{
			theColorRef = new VarParameter<>(theColor);
			lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)13, theColorRef);
			theColor = theColorRef.Value;
		}
		
		inRender.SetBackColor(theColor);
		inRender.DoEraseOTRect(area);

		inRender.RestoreRenderState();
		
		for (iText = 1; iText <= this.getfNumText(); iText++)
		{
			theMultitext = fTheTexts.get(iText-1);
			numHText = theMultitext.fNumHText;

			for (iHText = 1; iHText <= numHText; iHText++)
			{
				localText = theMultitext.fTheHText[iHText-1];
				
				gRectPtr = (localText.fViewRect == null ? null : (OTRect)localText.fViewRect.clone());
				
				theTop = lanroRo.__Global.GetOTRectT(localText.fDestRect);
				theBottom = theTop+theMultitext.fTextDepth;

				rectRef = new VarParameter<>(gRectPtr);
				lanroRo.__Global.SetOTRectT(rectRef, theTop);
				lanroRo.__Global.SetOTRectB(rectRef, theBottom);
				gRectPtr = rectRef.Value;

				// The last text is stretched to the bottom of the view
				if (iText == this.getfNumText() && theBottom < lanroRo.__Global.GetOTRectB(this.fViewRect))
				{
					rectRef = new VarParameter<>(gRectPtr);
					lanroRo.__Global.SetOTRectB(rectRef, lanroRo.__Global.GetOTRectB(this.fViewRect));
					gRectPtr = rectRef.Value;
				}
				
				drawRect = (gRectPtr == null ? null : (OTRect)gRectPtr.clone());

				// Table lines are drawn twice with the same arguments except the final flag, true
				// and then false.
				if (localText.fTableDrawCode > 0)
					__Global.DrawTableLines(localText, localText.fRender, iHText, numHText, (short)localText.fTableDrawCode, drawRect, area, true);
				if (localText.fTableDrawCode > 0)
					__Global.DrawTableLines(localText, localText.fRender, iHText, numHText, (short)localText.fTableDrawCode, drawRect, area, false);
				
				rectRef = new VarParameter<>(gRectPtr);
				// Columns whose rect does not meet the area are skipped; for the others gRectPtr
				// becomes the intersection, and drawing uses it.
				if (lanroRo.__Global.SectOTRect(drawRect, area, rectRef))
				{
					gRectPtr = rectRef.Value;
					
					DrawColorHiliting(theMultitext, localText.fRender, gRectPtr, iText, iHText);
				
					localText.TUpdate(gRectPtr, false, doClear, doInactive);

					if (localText.fShowExtraRows && localText.fNumExtraRows > 0)
						updateInterlinear = true;
				}
			}
		}
		
		if (updateInterlinear)
			DrawInterlinear(inRender, null, false);
		
		// The colour comes from the settings' hiliting colour index, with a fixed index used when
		// the setting is below 1.
		if (fTheCrossHiliteRectList.NumRects() > 0)
		{
			colorIndex = p030Settings.__Global.gExtraDefault.fKeyNumHilitingColor;
			if (colorIndex < 1)
				colorIndex = 18;
			
			theTransparency = .4F;
			
			theColorRef = new VarParameter<>(theColor);
			lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(colorIndex, theColorRef);
			theColor = theColorRef.Value;
			
			inRender.SaveRenderState();
			
			inRender.SetForeColor(theColor);
			inRender.SetCurrentTransparency(theTransparency, false);
			
			for (theIndex = 1; theIndex <= fTheCrossHiliteRectList.NumRects(); theIndex++)
			{
				// Transparency is set only when it changes. Example: with three rects and primary
				// 2, the opacity goes 0.2, 0.4, 0.2, starting from 0.4, so there are three
				// changes.
				transparencyValue = (theIndex==fTheCrossHilitePrimaryNum ? .4F : .2F);
				if (theTransparency != transparencyValue)
				{
					theTransparency = transparencyValue;
					inRender.SetCurrentTransparency(theTransparency, false);
				}
				
				theRect = fTheCrossHiliteRectList.RectAtIndex(theIndex);
				theRectQD = lanroRo.__Global.RectFromOTRect(theRect);
				inRender.DoRoundRect(theRectQD, (short)6, (short)6, (short)15, true);
			}

			// Opacity returns to 1.0 before the render state is restored.
			inRender.SetCurrentTransparency(1.0F, false);
			inRender.RestoreRenderState();
		}
	}
	
	/**
	 * Colour highlighting, interlinear drawing and outside marks have empty bodies here, so
	 * TUpdate draws neither through them.
	 */
	public void DrawColorHiliting(TMultiText theText, TRender theRenderer, OTRect boundsRect, int iTextNum, short iHText)
	{
	}
	
	public void DrawInterlinear(TRender theRenderer, TFile outputDoc, boolean loadSelectionIndices)
	{
	}
	
	public void UpdateOutsideMarks(boolean showExactIndex)
	{
	}

	/**
	 * Scrolls so an index sits at the top. The index may first go through MapRefIndexToIndex,
	 * which leaves it unchanged here, and is clamped to the loaded range's limits. If it lies in a
	 * loaded block and IndexToLineNumOK finds its line, the view scrolls by lines. Otherwise, or
	 * when getNewText asks for it, all blocks are replaced by LoadNewTextsOK. Interlinear rects
	 * are invalidated in every case, and the document is told to scroll only on success when
	 * doUpdateDoc is set.
	 */
	public boolean ScrollToIndexOK(int indexNum, boolean doIndexMapping, boolean getNewText, boolean doUpdate, boolean doUpdateDoc)
	{
		int lineNum;
		boolean isOK;
		boolean inCurrentText;
		VarParameter<Integer> indexNumRef;
		VarParameter<Integer> lineNumRef;

		lineNum = 0;
		
		if (doIndexMapping)
		{
			indexNumRef = new VarParameter<>(indexNum);
			MapRefIndexToIndex(indexNumRef);
			indexNum = indexNumRef.Value;
		}
		
		if (indexNum < 1)
			indexNum = 1;
		
		// The lower clamp runs first, so with fTotalIndices 0 the index ends up 0.
		if (indexNum > fTotalIndices)
			indexNum = fTotalIndices;
		
		inCurrentText = false;
		
		// Requesting new text also moves the selection to index 1 offset 0, and the loaded blocks
		// are not searched.
		if (getNewText)
		{
			fClick.fStartIndex.nIndex = 1;
			fClick.fStartIndex.nChar = 0;
			fClick.fEndIndex = (ClickIndex)fClick.fStartIndex.clone();
		}
		else
			inCurrentText = (this.getfNumText() != 0);
		
		if (inCurrentText)
			inCurrentText = (indexNum >= fTheTexts.get(0).fIndexBegin);
		
		if (inCurrentText)
		{
			lineNumRef = new VarParameter<>(lineNum);
			inCurrentText = IndexToLineNumOK(indexNum, lineNumRef);
			lineNum = lineNumRef.Value;
		}
		
		if (inCurrentText)
			isOK = ScrollToLineOK(lineNum);
		else
		{
			isOK = LoadNewTextsOK(indexNum);
			if (isOK)
				__Global.SetTUserTextGrpViewNeedsDisplay(this);
		}
		
		__Global.InvalidateInterlinearRects(this);
		
		if (isOK && doUpdateDoc)
			fInDocument.ScrollToVIndex(indexNum, false, false, false, true);
		
		return isOK;
	}
	
	/**
	 * Finds the index whose lines contain the top line after moving scrollDeltaStep lines. The top
	 * block and line come from GetTopTextLine. When the line falls outside the current block, the
	 * search moves into the next block (subtracting this block's lines) or the previous one
	 * (adding that block's lines) until it succeeds or runs out of blocks.
	 */
	public int GetNewTopIndex(int scrollDeltaStep)
	{
		TMultiText topText;
		int topLine;
		int iText;
		int iIndex;
		boolean goToNextText;
		boolean found;
		boolean done;
		VarParameter<TMultiText> topTextRef;
		VarParameter<Integer> topLineRef;
		
		topTextRef = new VarParameter<>(null);
		topLineRef = new VarParameter<>(0);
		GetTopTextLine(topTextRef, topLineRef, new VarParameter<>(0));
		topText = topTextRef.Value;
		topLine = topLineRef.Value;
		
		if (topText == null || fTheTexts == null)
			return 1;
		
		topLine += scrollDeltaStep;
		goToNextText = (scrollDeltaStep >= 0);
		
		// A line past the last one is pulled back by a single line. GetLastLineNum returns 32767
		// while indices remain unloaded, so this applies only at the true end.
		if (topLine > GetLastLineNum())
			topLine--;
		if (topLine < 1)
			topLine = 1;
		
		iText = 0;
		found = false;
		while (iText < this.getfNumText() && !found)
		{
			iText++;
			found = (topText == fTheTexts.get(iText-1));
		}
		
		done = false;
		do
		{
			if (!goToNextText)
			{
				found = false;
				while (iText > 0 && !found)
				{
					found = (topLine >= fTheTexts.get(iText-1).fIndexBegin);
					if (!found)
						iText--;
				}
				if (found && topText != fTheTexts.get(iText-1))
				{
					topText = fTheTexts.get(iText-1);
					goToNextText = true;
				}
			}
			
			found = false;
			iIndex = 0;
			while (iIndex < topText.fNumIndices && !found)
			{
				found = (topLine < topText.fIndexInfo.NLineAtIndex(iIndex+1));
				if (!found)
					iIndex++;
			}
			
			if (!found)
			{
				if (goToNextText && iText < this.getfNumText())
				{
					topLine -= topText.fTheHText[0].getfNumLines();
					iText++;
					topText = fTheTexts.get(iText-1);
				}
				else if (!goToNextText && iText > 1)
				{
					iText--;
					topText = fTheTexts.get(iText-1);
					topLine += topText.fTheHText[0].getfNumLines();
				}
				else
					done = true;
			}
		}
		while (!found && !done);
		
		// The index is the block's first index plus iIndex-1, the last index starting at or before
		// the line.
		return topText.fIndexBegin + (iIndex-1);
	}

	/**
	 * Scrolls so a line, counted from 1 across the loaded blocks, is at the top. It loads prior
	 * blocks while the line is below 1, later blocks until the line exists, and more later blocks
	 * until a full view lies below it. The line then becomes a pixel offset, and the text is
	 * scrolled by the difference from the current offset. Any load error returns false and stops
	 * the later steps.
	 */
	public boolean ScrollToLineOK(int lineNum)
	{
		int numScrollPixels;
		int oldPixels;
		int totalPixels;
		int totalLines;
		boolean hasError;
		VarParameter<Integer> lineNumRef;
		VarParameter<Integer> totalPixelsRef;
		VarParameter<Integer> totalLinesRef;
		VarParameter<Boolean> hasErrorRef;
		
		totalPixels = 0;
		totalLines = 0;
		numScrollPixels = 0;
		hasError = false;

		lineNumRef = new VarParameter<>(lineNum);
		hasErrorRef = new VarParameter<>(hasError);
		ScrollToLineOK$FixNegativeLineNum(lineNumRef, hasErrorRef);
		lineNum = lineNumRef.Value;
		hasError = hasErrorRef.Value;
		
		if (!hasError)
		{
			totalPixelsRef = new VarParameter<>(totalPixels);
			totalLinesRef = new VarParameter<>(totalLines);
			ScrollToLineOK$GetTotals(totalPixelsRef, totalLinesRef);
			
			lineNumRef = new VarParameter<>(lineNum);
			hasErrorRef = new VarParameter<>(hasError);
			ScrollToLineOK$AddSufficientLines(lineNumRef, totalPixelsRef, totalLinesRef, hasErrorRef);
			lineNum = lineNumRef.Value;
			totalPixels = totalPixelsRef.Value;
			hasError = hasErrorRef.Value;
		}
		
		if (!hasError)
		{
			numScrollPixels = LineNumToVPixel(lineNum);
			hasErrorRef = new VarParameter<>(hasError);
			ScrollToLineOK$AddLinesToBottom(numScrollPixels, totalPixels, hasErrorRef);
			hasError = hasErrorRef.Value;
		}
		
		if (!hasError)
		{
			// The current scroll amount is the distance from the first column's dest top to its
			// view top, and the scroll delta is old minus new.
			oldPixels = lanroRo.__Global.GetOTRectT(fTheTexts.get(0).fTheHText[0].fViewRect)-lanroRo.__Global.GetOTRectT(fTheTexts.get(0).fTheHText[0].fDestRect);
			
			if (numScrollPixels != oldPixels)
				ScrollToLineOK$DoActualScrolling(oldPixels-numScrollPixels);
		}
		
		return !hasError;
	}

	/**
	 * Each prior block pushes the existing lines down by its line count, so the requested line
	 * grows by that much. Loading stops when the line is positive, no prior block can be added, or
	 * an error occurs, and the line is then raised to at least 1. Example: line -3 with a 10-line
	 * prior block becomes 7.
	 */
	void ScrollToLineOK$FixNegativeLineNum(@ValueTypeParameter VarParameter<Integer> lineNumRef, @ValueTypeParameter VarParameter<Boolean> hasErrorRef)
	{
		boolean addNewText;
		VarParameter<Boolean> errorRef;

		do
		{
			addNewText = (lineNumRef.Value < 1);
			if (addNewText)
			{
				errorRef = new VarParameter<>(hasErrorRef.Value);
				addNewText = AddPriorTextOK(errorRef);
				hasErrorRef.Value = errorRef.Value;
			}
			if (addNewText)
				lineNumRef.Value += fTheTexts.get(0).fTheHText[0].getfNumLines();
		}
		while (!hasErrorRef.Value && addNewText);
		if (lineNumRef.Value < 1)
			lineNumRef.Value = 1;
	}

	/**
	 * Sums the depths and the first-column line counts of all loaded blocks.
	 */
	void ScrollToLineOK$GetTotals(@ValueTypeParameter VarParameter<Integer> totalPixelsRef, @ValueTypeParameter VarParameter<Integer> totalLinesRef)
	{
		TMultiText theMultitext;
		int iText;

		totalLinesRef.Value = totalPixelsRef.Value = 0;
		for (iText = 1; iText <= this.getfNumText(); iText++)
		{
			theMultitext = fTheTexts.get(iText-1);
			totalPixelsRef.Value += theMultitext.fTextDepth;
			totalLinesRef.Value += theMultitext.fTheHText[0].getfNumLines();
		}
	}

	/**
	 * Appends blocks until the line exists or none can be added, adding each new block's depth and
	 * lines to the totals; a line still beyond the total is clamped to the last line.
	 */
	void ScrollToLineOK$AddSufficientLines(@ValueTypeParameter VarParameter<Integer> lineNumRef, @ValueTypeParameter VarParameter<Integer> totalPixelsRef, @ValueTypeParameter VarParameter<Integer> totalLinesRef, @ValueTypeParameter VarParameter<Boolean> hasErrorRef)
	{
		boolean addNewText;
		TMultiText theMultitext;
		VarParameter<Boolean> errorRef;

		do
		{
			addNewText = (lineNumRef.Value > totalLinesRef.Value);
			if (addNewText)
			{
				errorRef = new VarParameter<>(hasErrorRef.Value);
				addNewText = AddNextTextOK(1, errorRef);
				hasErrorRef.Value = errorRef.Value;
			}
			if (addNewText)
			{
				theMultitext = fTheTexts.get(this.getfNumText()-1);
				totalPixelsRef.Value += theMultitext.fTextDepth;
				totalLinesRef.Value += theMultitext.fTheHText[0].getfNumLines();
			}
		}
		while (!hasErrorRef.Value && addNewText);
		if (lineNumRef.Value > totalLinesRef.Value)
			lineNumRef.Value = totalLinesRef.Value;
	}

	/**
	 * Keeps appending while the target offset plus the view height runs past the loaded pixels, so
	 * a full view of text lies below the new top. Example: target 900, view 400 and 1200 loaded:
	 * 1300 > 1200, so one more block is added.
	 */
	void ScrollToLineOK$AddLinesToBottom(int numScrollPixels, int totalPixels, @ValueTypeParameter VarParameter<Boolean> hasErrorRef)
	{
		boolean addNewText;
		int viewPixels;
		VarParameter<Boolean> errorRef;

		viewPixels = lanroRo.__Global.GetOTRectH(this.fViewRect);
		do
		{
			addNewText = (numScrollPixels + viewPixels > totalPixels);
			if (addNewText)
			{
				errorRef = new VarParameter<>(hasErrorRef.Value);
				addNewText = AddNextTextOK(1, errorRef);
				hasErrorRef.Value = errorRef.Value;
			}
			
			if (addNewText)
				totalPixels += fTheTexts.get(this.getfNumText()-1).fTextDepth;
		}
		while (!hasErrorRef.Value && addNewText);
	}

	/**
	 * Hides the caret, shifts all text by deltaV pixels, marks the view for redraw, purges far
	 * blocks when allowed, recomputes fTopIndex, and puts the caret back at the selection start of
	 * the selected column if that column owns it.
	 */
	void ScrollToLineOK$DoActualScrolling(int deltaV)
	{
		short theHIndex;
		TMultiText aText;
		TText theText;
		TRender inRender;
		VarParameter<Short> theHIndexRef;
		
		theHIndex = 0;
		
		inRender = GetCurrentViewRender();
		theHIndexRef = new VarParameter<>(theHIndex);
		aText = GetSelectText(false, theHIndexRef);
		theHIndex = theHIndexRef.Value;
		if (aText!=null)
		{
			theText = aText.fTheHText[theHIndex-1];
			if (theText.fBlinkOn)
				theText.ToggleBlink();
		}
		inRender.RemoveBlink();
		
		__Global.UserTextScrollToPixel(this, deltaV);
		
		__Global.SetTUserTextGrpViewNeedsDisplay(this);
		
		// Purging can remove blocks above the view, which is why the top index and the selected
		// column are looked up again afterwards.
		if (fAllowPurge)
		{
			PurgeExtraTexts();
		}
		
		UpdateNewIndex(GetNewTopIndex(0));
		
		theHIndexRef = new VarParameter<>(theHIndex);
		aText = GetSelectText(false, theHIndexRef);
		theHIndex = theHIndexRef.Value;
		if (aText!=null)
		{
			theText = aText.fTheHText[theHIndex-1];
			if (theText.fHasBlink)
			{
				aText.fTheHText[theHIndex-1].FixBlink(theText.fSelStart);
			}
		}
	}

	/**
	 * Scrolls by deltaScroll pixels; a positive delta moves the text up to show later text. A
	 * positive delta goes through FillTextsInView, which may change it. A negative delta loads
	 * prior blocks until the first block's top, moved by the delta, stays at or above the view
	 * top. After the scroll the view is redrawn, blocks are purged when allowed, fTopIndex is
	 * recomputed and the caret restored.
	 */
	public void ScrollPixels(@ValueTypeParameter VarParameter<Integer> deltaScrollRef, boolean isFromTextCal)
	{
		short theHIndex;
		int theDeltaV;
		int topPixel;
		boolean hasError;
		boolean hasTopText;
		TMultiText aText;
		TText theText;
		TRender inRender;
		VarParameter<Short> theHIndexRef;
		VarParameter<Integer> deltaRef;
		VarParameter<Boolean> hasErrorRef;

		theHIndex = 0;
		hasError = false;
		
		if (deltaScrollRef.Value != 0)
		{
			inRender = GetCurrentViewRender();
			
			theHIndexRef = new VarParameter<>(theHIndex);
			aText = GetSelectText(false, theHIndexRef);
			theHIndex = theHIndexRef.Value;
			// A column number of 0 is raised to 1, and the length check that follows keeps the
			// array read in range.
			if (aText!=null && theHIndex==0)
				theHIndex++;
			if (aText!=null && aText.fTheHText!=null && aText.fTheHText.length >= theHIndex)
			{
				theText = aText.fTheHText[theHIndex-1];
				if (theText.fBlinkOn)
					theText.ToggleBlink();
			}
			inRender.RemoveBlink();
			
			if (deltaScrollRef.Value > 0)
			{
				deltaRef = new VarParameter<>(deltaScrollRef.Value);
				__Global.FillTextsInView(this, deltaRef, this.fViewRect);
				deltaScrollRef.Value = deltaRef.Value;
			}
			else
			{
				// Without a first column there is no top to measure, and the negative delta is
				// applied unchanged.
				hasTopText = (fTheTexts.size() > 0) && (fTheTexts.get(0).fTheHText.length > 0);
				
				if (hasTopText)
				{
					do
					{
						topPixel = fTheTexts.get(0).fIndexBegin;
						
						theDeltaV = lanroRo.__Global.GetOTRectT(fTheTexts.get(0).fTheHText[0].fDestRect) - deltaScrollRef.Value;

						hasTopText = theDeltaV <= lanroRo.__Global.GetOTRectT(this.fViewRect);
						if (!hasTopText)
						{
							// topPixel holds the first block's fIndexBegin. At index 1 no earlier
							// text exists, so the delta is cut to exactly what aligns the first
							// block's top with the view top.
							if (topPixel <= 1)
							{
								deltaScrollRef.Value = lanroRo.__Global.GetOTRectT(fTheTexts.get(0).fTheHText[0].fDestRect)-lanroRo.__Global.GetOTRectT(this.fViewRect);
								
								hasTopText = true;
							}
							else
							{
								hasErrorRef = new VarParameter<>(hasError);
								AddPriorTextOK(hasErrorRef);
								hasError = hasErrorRef.Value;
							}
						}
					}
					while (!hasTopText && !hasError);
				}
			}
			
			if (deltaScrollRef.Value != 0)
			{
				__Global.UserTextScrollToPixel(this, -deltaScrollRef.Value);
				
				if (torreVo.__Global.IsDocumentVisibleInSuperView(fInDocument)) 
				{
					if (p001Global.__Global.gIsAutoScroll)
					{
						__Global.SetTUserTextGrpViewNeedsDisplay(this);
						lanroRo.__Global.UpdateWindowAnimation(fInDocument.fInWindow);
					}
					else
						__Global.SetTUserTextGrpViewNeedsDisplay(this);
				}
				
				if (fAllowPurge)
				{
					PurgeExtraTexts();
				}
				
				UpdateNewIndex(GetNewTopIndex(0));
				
				theHIndexRef = new VarParameter<>(theHIndex);
				aText = GetSelectText(false, theHIndexRef);
				theHIndex = theHIndexRef.Value;
				if (aText!=null && theHIndex==0)
					theHIndex++;
				if (aText!=null && aText.fTheHText!=null && aText.fTheHText.length >= theHIndex)
				{
					theText = aText.fTheHText[theHIndex-1];
					if (theText.fHasBlink)
					{
						aText.fTheHText[theHIndex-1].FixBlink(theText.fSelStart);
					}
				}
			}
		}
		
		// After text calculation interlinear rects are rebuilt; a plain scroll just moves them by
		// the same amount.
		if (isFromTextCal)
			__Global.InvalidateInterlinearRects(this);
		else if (deltaScrollRef.Value != 0)
			__Global.OffsetInterlinearRects(this, 0, -deltaScrollRef.Value);
	}
	
	public void UpdateNewIndex(int indexNum)
	{
		fTopIndex = indexNum;
	}
	
	/**
	 * Computes the ClickIndex at the top and bottom of the view. It finds the block holding the
	 * view top and takes the index at the edge where lines begin, then searches onward for the row
	 * at view top plus view height and takes the index at the opposite edge. In right-justified
	 * text the start uses the right edge and the end the left.
	 */
	public void GetWindowLimits(@ValueTypeParameter VarParameter<ClickIndex> wStartRef, @ValueTypeParameter VarParameter<ClickIndex> wEndRef)
	{
		boolean isRTL;
		int iText;
		int vPixel;
		int pOffset;
		int totalPixels;
		TMultiText topText, bottomText;
		VarParameter<TMultiText> textRef;
		VarParameter<Integer> vPixelRef;
		VarParameter<Integer> iTextRef;
		VarParameter<Integer> totalPixelsRef;

		topText = null;
		
		pOffset = lanroRo.__Global.GetOTRectT(fTheTexts.get(0).fTheHText[0].fDestRect);
		
		vPixel = lanroRo.__Global.GetOTRectT(this.fViewRect) - pOffset;
		
		totalPixels = 0;
		
		iText = 0;
		
		textRef = new VarParameter<>(topText);
		vPixelRef = new VarParameter<>(vPixel);
		iTextRef = new VarParameter<>(iText);
		totalPixelsRef = new VarParameter<>(totalPixels);
		GetWindowLimits$SearchText(textRef, vPixelRef, iTextRef, totalPixelsRef);
		topText = textRef.Value;
		vPixel = vPixelRef.Value;
		iText = iTextRef.Value;
		totalPixels = totalPixelsRef.Value;

		isRTL = topText.fTheHText[0].fRightJust;
		
		GetWindowLimits$TextToIndex(topText, vPixel+pOffset, isRTL, wStartRef);

		bottomText = topText;
		
		vPixel += lanroRo.__Global.GetOTRectH(this.fViewRect);
		
		// The second search starts again at the same block, and totalPixels carries over, so the
		// sums continue from the top block.
		iText -= 1;
		
		textRef = new VarParameter<>(bottomText);
		vPixelRef = new VarParameter<>(vPixel);
		iTextRef = new VarParameter<>(iText);
		totalPixelsRef = new VarParameter<>(totalPixels);
		GetWindowLimits$SearchText(textRef, vPixelRef, iTextRef, totalPixelsRef);
		bottomText = textRef.Value;
		vPixel = vPixelRef.Value;

		GetWindowLimits$TextToIndex(bottomText, vPixel+pOffset, !isRTL, wEndRef);
	}

	/**
	 * Turns a view edge at a pixel row into a ClickIndex through PointToBlink in the block's first
	 * column. In right-justified text, when the run at that offset is not marked stRev, the offset
	 * moves to the start of that run: just after the previous run's endCPos, or 0 for the first
	 * run.
	 */
	void GetWindowLimits$TextToIndex(TMultiText aText, int atPixel, boolean onRight, @ValueTypeParameter VarParameter<ClickIndex> theIndexRef)
	{
		int rNum;
		TText text;
		OTPoint thePt;
		boolean isEnd;
		int bNum;
		VarParameter<OTPoint> thePtRef;
		VarParameter<Integer> rNumRef;

		thePt = new OTPoint();
		
		rNum = 0;
		
		isEnd = false;
		
		thePtRef = new VarParameter<>(thePt);
		if (onRight)
			lanroRo.__Global.SetOTPoint(thePtRef, lanroRo.__Global.GetOTRectR(this.fViewRect), atPixel);
		else
			lanroRo.__Global.SetOTPoint(thePtRef, lanroRo.__Global.GetOTRectL(this.fViewRect), atPixel);
		thePt = thePtRef.Value;

		text = aText.fTheHText[0];

		bNum = text.PointToBlink(thePt, false, new VarParameter<>(isEnd));

		if (aText.fTheHText[0].fRightJust)
		{
			rNumRef = new VarParameter<>(rNum);
			aText.fTheHText[0].FindRunNum(bNum, rNumRef);
			rNum = rNumRef.Value;
			if (!aText.fTheHText[0].fStyleTable.get(aText.fTheHText[0].fTheRuns.get(rNum-1).sIndex).stRev)
			{
				if (rNum > 1)
					bNum = aText.fTheHText[0].fTheRuns.get(rNum-1-1).endCPos + 1;
				else
					bNum = 0;
			}
		}

		ClickToIndexInfo(aText, bNum, theIndexRef);
	}

	/**
	 * Advances to the block whose running depth passes vPixel. totalPixels accumulates the depths
	 * of the blocks passed, so it ends at the top of the block found.
	 */
	void GetWindowLimits$SearchText(VarParameter<TMultiText> textRef, @ValueTypeParameter VarParameter<Integer> vPixelRef, @ValueTypeParameter VarParameter<Integer> iTextRef, @ValueTypeParameter VarParameter<Integer> totalPixelsRef)
	{
		boolean found;

		found = false;
		while (iTextRef.Value < this.getfNumText() && !found)
		{
			iTextRef.Value++;
			
			textRef.Value = fTheTexts.get(iTextRef.Value-1);
			
			found = (vPixelRef.Value < totalPixelsRef.Value + textRef.Value.fTextDepth);
			
			if (!found)
				totalPixelsRef.Value += textRef.Value.fTextDepth;
		}
	}
	
	/**
	 * Scrolls the document so the selection is visible, making at most three attempts. No
	 * scrolling happens when this text is the document's scroll text and that view control's
	 * maximum is 0. The first attempt jumps to the selection's end index when it lies above, or to
	 * its start index minus the window's index span when it lies below. Later attempts step one
	 * index further in the same direction.
	 */
	public void ScrollToSelection()
	{
		boolean doScroll;
		boolean onBottom;
		int lastNewIndex;
		int newIndex;
		int numLoop;
		ClickIndex wStart, wEnd;
		ClickIndex iStart, iEnd;
		VarParameter<ClickIndex> wStartRef;
		VarParameter<ClickIndex> wEndRef;
		
		wStart = new ClickIndex();
		wEnd = new ClickIndex();
		
		// When this is not the document's scroll text, scrolling is always attempted.
		if (__Global.IsUserDocumentScrollUserText(fInDocument, this))
			doScroll = (torreVo.__Global.GetViewControlMax(fInDocument.GetAccordView(), 1002) != 0);
		else
			doScroll = true;
		
		lastNewIndex = 0;
		numLoop = 0;
		
		if (doScroll)
		{
			do
			{
				wStartRef = new VarParameter<>(wStart);
				wEndRef = new VarParameter<>(wEnd);
				GetWindowLimits(wStartRef, wEndRef);
				wStart = wStartRef.Value;
				wEnd = wEndRef.Value;
				
				iStart = (ClickIndex)fClick.fStartIndex.clone();
				iEnd = (ClickIndex)fClick.fEndIndex.clone();
				
				onBottom = false;
				
				// Selection above the window?
				doScroll = ScrollToSelection$ClickIsGreater(new VarParameter<>(wStart), new VarParameter<>(iEnd));
				if (!doScroll)
				{
					// Selection below the window?
					doScroll = ScrollToSelection$ClickIsGreater(new VarParameter<>(iStart), new VarParameter<>(wEnd));
					onBottom = doScroll;
				}
				
				if (doScroll)
				{
					// lastNewIndex is 0 only on the first pass, which is when the larger jump is
					// taken.
					if (lastNewIndex > 0)
					{
						if (onBottom)
							newIndex = lastNewIndex + 1;
						else
							newIndex = lastNewIndex - 1;
					}
					else if (onBottom)
						newIndex = iStart.nIndex - (wEnd.nIndex - wStart.nIndex);
					else
						newIndex = iEnd.nIndex;
					
					fInDocument.ScrollToVIndex(newIndex, true, false, false, true);
					lastNewIndex = newIndex;
				}
			}
			while (++numLoop < 3 && doScroll);
		}
	}
	
	/**
	 * Orders two ClickIndex values by index and then by offset; equal values give false. Example:
	 * 7:3 against 7:3 is false, and 8:0 against 7:99 is true.
	 */
	static boolean ScrollToSelection$ClickIsGreater(@ValueTypeParameter VarParameter<ClickIndex> theClickRef, @ValueTypeParameter VarParameter<ClickIndex> refClickRef)
	{
		if (theClickRef.Value.nIndex == refClickRef.Value.nIndex)
			return theClickRef.Value.nChar > refClickRef.Value.nChar;
		
		return theClickRef.Value.nIndex > refClickRef.Value.nIndex;
	}
	
	/**
	 * Returns the start nChar, and the end nChar when both ends share an index. Across indices the
	 * end is reported as start+1, so callers learn only that the selection is not empty.
	 */
	public void GetSelect(@ValueTypeParameter VarParameter<Integer> sStartRef, @ValueTypeParameter VarParameter<Integer> sEndRef)
	{
		ClickInfo theClick;
		
		theClick = fClick;
		
		sStartRef.Value = theClick.fStartIndex.nChar;
		
		if (theClick.fEndIndex.nIndex == theClick.fStartIndex.nIndex)
			sEndRef.Value = theClick.fEndIndex.nChar;
		else
			sEndRef.Value = sStartRef.Value+1;
	}
	
	/**
	 * Caret point for the first block whose first column has a selection, only when that selection
	 * is empty, meaning a bare caret. BlinkToPoint measures inside a bitmap context; the point is
	 * then moved by the column's dest-top offset from the view top and by the view's top-left.
	 * Otherwise the point stays (0,0).
	 */
	public void SelectionBlinkToPoint(@ValueTypeParameter VarParameter<OTPoint> aPointRef)
	{
		boolean found;
		int iText;
		int iPos;
		
		lanroRo.__Global.SetOTPoint(aPointRef, 0, 0);
		
		found = false;
		
		iText = 0;

		// just 1st selected text
		while ((iText < this.getfNumText() && !found))
		{
			iText++;
			found = fTheTexts.get(iText-1).fHasSelection_0Base[0];
		}
		
		if (found && (fTheTexts.get(iText-1).fTheHText[0].fSelStart== fTheTexts.get(iText-1).fTheHText[0].fSelEnd))
		{
			fTheTexts.get(iText-1).fTheHText[0].fRender.CreateBitmapContextInCurrentView(true);
			iPos = fTheTexts.get(iText-1).fTheHText[0].fSelEnd;		
			fTheTexts.get(iText-1).fTheHText[0].BlinkToPoint(iPos, false, aPointRef);
			
			fTheTexts.get(iText-1).fTheHText[0].fRender.ReleaseBitmapContext();
					
			lanroRo.__Global.OffsetOTPoint(aPointRef, 0, lanroRo.__Global.GetOTRectT(fTheTexts.get(iText-1).fTheHText[0].fDestRect) - lanroRo.__Global.GetOTRectT(fViewRect));
			
			lanroRo.__Global.OffsetOTPoint(aPointRef, lanroRo.__Global.GetOTRectL(fViewRect), lanroRo.__Global.GetOTRectT(fViewRect));
		}	
	}

	/**
	 * Same search and conversion as above, but it reports the selection's start or end point
	 * whether or not the selection is empty.
	 */
	public void SelectionBlinkToPoint(boolean bStart, @ValueTypeParameter VarParameter<OTPoint> aPointRef)
	{
		boolean found;
		int iText, iPos;
		
		lanroRo.__Global.SetOTPoint(aPointRef, 0, 0);
		
		found = false;
		
		iText = 0;
		while (iText < this.getfNumText() && !found)
		{
			iText++;
			found = fTheTexts.get(iText-1).fHasSelection_0Base[0];
		}
		
		if (found)
		{
			if (bStart)
			{
				iPos = fTheTexts.get(iText-1).fTheHText[0].fSelStart;
			}
			else
			{
				iPos = fTheTexts.get(iText-1).fTheHText[0].fSelEnd;
			}
			
			fTheTexts.get(iText-1).fTheHText[0].BlinkToPoint(iPos, false, aPointRef);
		
			fTheTexts.get(iText-1).fTheHText[0].fRender.ReleaseBitmapContext();
		
			lanroRo.__Global.OffsetOTPoint(aPointRef, 0, lanroRo.__Global.GetOTRectT(fTheTexts.get(iText-1).fTheHText[0].fDestRect) - lanroRo.__Global.GetOTRectT(fViewRect));
			
			lanroRo.__Global.OffsetOTPoint(aPointRef, lanroRo.__Global.GetOTRectL(fViewRect), lanroRo.__Global.GetOTRectT(fViewRect));
		}
	}
	
	/**
	 * Builds in toPath the union of the selection outlines of the selected blocks that meet the
	 * view, from the first block whose first column has a selection to the last such block.
	 */
	public void GetPathOutlineFromSelection(TPath toPath)
	{
		int iText;
		int startTextIndex, stopTextIndex;
		TMultiText aText;
		TPath tempPath;
		OTRect destRect;
		OTRect tempRect;
		VarParameter<OTRect> destRectRef;
		
		destRect = new OTRect();
		
		toPath.InitThePath();
		
		startTextIndex = 0;
		stopTextIndex = 0;
		
		for (iText = 1; iText <= this.getfNumText(); iText++)
		{
			aText = fTheTexts.get(iText-1);
			if (startTextIndex == 0 && aText.fHasSelection_0Base[0])
				startTextIndex = iText;
			if (aText.fHasSelection_0Base[0])
				stopTextIndex = iText;
		}
		
		if (startTextIndex > 0)
		{
			tempPath = new TPath();
			
			for (iText = startTextIndex; iText <= stopTextIndex; iText++)
			{
				destRectRef = new VarParameter<>(destRect);
				if (lanroRo.__Global.SectOTRect(this.fViewRect, fTheTexts.get(iText-1).fTheHText[0].fDestRect, destRectRef))
				{
					destRect = destRectRef.Value;
					
					fTheTexts.get(iText-1).fTheHText[0].GetPathOutlineFromSelection(tempPath);
					
					// Texts fully inside the selection are covered by their bounds
					if (iText > startTextIndex && iText < stopTextIndex)
					{
						tempRect = tempPath.GetPathBounds();
						tempPath.SetPathToRect(tempRect);
					}
					
					toPath.DoUnionPath(tempPath);
				}
				else
					destRect = destRectRef.Value;
			}
			
			// One temporary path is reused for every block and freed once after the loop.
			tempPath.Free();
		}
	}
	
	/**
	 * Returns 0 here, so no page size in scroll units is reported.
	 */
	public int GetScrollUnitsPerPage()
	{
		return 0;
	}
	
	public boolean IndexToLineNumOK(int indexNum, @ValueTypeParameter VarParameter<Integer> lineNumRef)
	{
		TMultiText aMultiText;
		int iText;
		boolean textFound;
		
		aMultiText = null;
		iText = 0;
		lineNumRef.Value = 0;
		textFound = false;
		
		while (iText < this.getfNumText() && !textFound)
		{
			iText++;
			aMultiText = fTheTexts.get(iText-1);
			textFound = (indexNum < aMultiText.fIndexBegin + aMultiText.fNumIndices);
			if (!textFound)
				lineNumRef.Value += aMultiText.fTheHText[0].getfNumLines();
		}
		
		if (textFound)
		{
			if (indexNum >= aMultiText.fIndexBegin)
				lineNumRef.Value += aMultiText.fIndexInfo.NLineAtIndex(indexNum - aMultiText.fIndexBegin + 1);
			else
				textFound = false;
		}
		
		return textFound;
	}
	
	/**
	 * Finds the first column whose selection flag is set and returns its block, with the 1-based
	 * column through theHIndexRef. If no flag is set, the result is the last loaded block with its
	 * last column number; null comes back only when no blocks are loaded.
	 */
	public TMultiText GetSelectText(boolean atEnd, @ValueTypeParameter VarParameter<Short> theHIndexRef)
	{
		TMultiText aText;
		TMultiText lastText;
		int iText;
		boolean found;
		
		theHIndexRef.Value = (short) 1;
		aText = null;
		iText = 0;
		found = false;
		
		while (iText < this.getfNumText() && !found)
		{
			iText++;
			aText = fTheTexts.get(iText-1);
			theHIndexRef.Value = (short) 0;
			while (theHIndexRef.Value < aText.fNumHText && !found)
			{
				theHIndexRef.Value++;
				found = aText.fHasSelection_0Base[theHIndexRef.Value-1];
			}
		}
		
		// With atEnd the search carries on into following blocks while their flags stay set, and
		// returns the last block reached that way.
		if (atEnd)
		{
			lastText = aText;
			while (iText < this.getfNumText() && found)
			{
				iText++;
				aText = fTheTexts.get(iText-1);
				while (theHIndexRef.Value < aText.fNumHText && found)
				{
					theHIndexRef.Value++;
					found = aText.fHasSelection_0Base[theHIndexRef.Value-1];
				}
				if (found)
				{
					lastText = aText;
					theHIndexRef.Value = (short) 0;
				}
			}
			aText = lastText;
		}
		
		return aText;
	}
	
	public int LineNumToVPixel(int lineNum)
	{
		int lineCount;
		int totalPixels;
		int iText;
		boolean found;
		TMultiText aText;
		TLinePosRec lineRec;
		
		lineCount = 0;
		totalPixels = 0;
		iText = 0;
		found = false;
		
		while (iText < this.getfNumText() && !found)
		{
			iText++;
			aText = fTheTexts.get(iText-1);
			found = (lineNum <= aText.fTheHText[0].getfNumLines() + lineCount);
			if (!found)
			{
				lineCount += aText.fTheHText[0].getfNumLines();
				totalPixels += aText.fTextDepth;
			}
		}
		
		lineRec = fTheTexts.get(iText-1).fTheHText[0].fLinesH.GetObject(lineNum - lineCount);
		
		return totalPixels + (lineRec.total - lineRec.height);
	}
	
	/**
	 * Inverse of LineNumToVPixel: the line counts of the blocks passed are added to the line the
	 * containing block finds for the remaining pixels.
	 */
	public int VPixelToLineNum(int vPixel)
	{
		int lineCount;
		int totalPixels;
		int iText;
		boolean found;
		TMultiText aText;
		
		lineCount = 0;
		totalPixels = 0;
		iText = 0;
		found = false;
		
		while (iText < this.getfNumText() && !found)
		{
			iText++;
			aText = fTheTexts.get(iText-1);
			found = (vPixel < aText.fTextDepth + totalPixels);
			if (!found)
			{
				lineCount += aText.fTheHText[0].getfNumLines();
				totalPixels += aText.fTextDepth;
			}
		}
		
		return fTheTexts.get(iText-1).fTheHText[0].VPixelToLNum(vPixel - totalPixels) + lineCount;
	}
	
	/**
	 * Block and line at the view top; totalPixelsRef returns the offset of that block's top. With
	 * no blocks, the block is null and both numbers are 0.
	 */
	public void GetTopTextLine(VarParameter<TMultiText> topTextRef, @ValueTypeParameter VarParameter<Integer> topLineRef, @ValueTypeParameter VarParameter<Integer> totalPixelsRef)
	{
		int vPixel;
		int iText;
		boolean found;
		TText text;
		
		topTextRef.Value = null;
		totalPixelsRef.Value = topLineRef.Value = 0;
		
		if (this.getfNumText() > 0)
		{
			text = fTheTexts.get(0).fTheHText[0];
			vPixel = lanroRo.__Global.GetOTRectT(text.fViewRect) - lanroRo.__Global.GetOTRectT(text.fDestRect);
			
			iText = 0;
			found = false;
			while (iText < this.getfNumText() && !found)
			{
				iText++;
				topTextRef.Value = fTheTexts.get(iText-1);
				found = (vPixel < totalPixelsRef.Value + topTextRef.Value.fTextDepth);
				if (!found)
					totalPixelsRef.Value += topTextRef.Value.fTextDepth;
			}
			
			topLineRef.Value = topTextRef.Value.fTheHText[0].VPixelToLNum(vPixel - totalPixelsRef.Value);
		}
	}
	
	/**
	 * Total line count once the last loaded block reaches fTotalIndices. Otherwise it returns
	 * 32767, meaning more lines may follow. The last block's lines come from GetLocalTextLines and
	 * the others from their first column's line count.
	 */
	public int GetLastLineNum()
	{
		int lastIndex;
		int refLine;
		int iText;
		
		if (fTheTexts.size() < 1)
			return 0;
		
		lastIndex = fTheTexts.get(this.getfNumText()-1).fIndexBegin + (fTheTexts.get(this.getfNumText()-1).fNumIndices - 1);
		
		if (lastIndex >= fTotalIndices)
		{
			refLine = 0;
			for (iText = 1; iText <= this.getfNumText()-1; iText++)
				refLine += fTheTexts.get(iText-1).fTheHText[0].getfNumLines();
			
			return GetLocalTextLines(fTheTexts.get(this.getfNumText()-1).fTheHText[0]) + refLine;
		}
		
		return 32767;
	}
	
	/**
	 * Lines in one page. It counts lines between the rows at the view top and view bottom, adding
	 * the full line counts of blocks crossed. For goUp it also counts from one view above the top,
	 * keeps the larger count and negates it.
	 */
	public int GetNumLinesToPage(int topLineNum, boolean goUp)
	{
		int iLineStart, iLineStop, iLineBack;
		int iTextStart, iTextStop, iTextBack;
		int saveITextStart, saveITextBack;
		int vPixel;
		int nLines;
		int nBackLines;
		int deltaPixel;
		VarParameter<Integer> iTextRef;
		VarParameter<Integer> whichLineRef;
		
		iLineStart = 0;
		iLineStop = 0;
		iLineBack = 0;
		
		if (this.getfNumText() == 0)
			nLines = 0;
		else
		{
			vPixel = lanroRo.__Global.GetOTRectT(this.fViewRect) - lanroRo.__Global.GetOTRectT(fTheTexts.get(0).fTheHText[0].fDestRect);
			
			iTextStart = 0;
			iTextRef = new VarParameter<>(iTextStart);
			whichLineRef = new VarParameter<>(iLineStart);
			GetNumLinesToPage$GetTextLineNumber(vPixel, iTextRef, whichLineRef);
			iTextStart = iTextRef.Value;
			iLineStart = whichLineRef.Value;
			
			saveITextStart = iTextStart;
			
			iTextStop = 0;
			vPixel = lanroRo.__Global.GetOTRectH(this.fViewRect) + vPixel;
			iTextRef = new VarParameter<>(iTextStop);
			whichLineRef = new VarParameter<>(iLineStop);
			GetNumLinesToPage$GetTextLineNumber(vPixel, iTextRef, whichLineRef);
			iTextStop = iTextRef.Value;
			iLineStop = whichLineRef.Value;
			
			nLines = iLineStop - iLineStart;
			for (; iTextStop > iTextStart; iTextStart++)
				nLines += fTheTexts.get(iTextStart-1).fTheHText[0].getfNumLines();
			
			if (goUp)
			{
				iTextBack = 0;
				// vPixel is at the view bottom here, so going back two view heights lands one view
				// above the top.
				vPixel -= 2 * lanroRo.__Global.GetOTRectH(this.fViewRect);
				iTextRef = new VarParameter<>(iTextBack);
				whichLineRef = new VarParameter<>(iLineBack);
				GetNumLinesToPage$GetTextLineNumber(vPixel, iTextRef, whichLineRef);
				iTextBack = iTextRef.Value;
				iLineBack = whichLineRef.Value;
				
				saveITextBack = iTextBack;
				
				nBackLines = iLineStart - iLineBack - 1;
				for (; iTextBack < saveITextStart; iTextBack++)
					nBackLines += fTheTexts.get(iTextBack-1).fTheHText[0].getfNumLines();
				
				if (saveITextBack == 1 && iLineBack == 1)
				{
					deltaPixel = lanroRo.__Global.GetOTRectT(this.fViewRect) - lanroRo.__Global.GetOTRectT(fTheTexts.get(0).fTheHText[0].fDestRect);
					if (deltaPixel > 0)
						nBackLines = caltaNex.__Global.RoundToL((double)(lanroRo.__Global.GetOTRectH(this.fViewRect) * nBackLines) / deltaPixel);
				}
				
				if (nBackLines > nLines)
					nLines = nBackLines;
				
				nLines = -nLines;
			}
		}
		
		return nLines;
	}
	
	/**
	 * totalPixels always starts at 0 while iTextRef starts at the caller's value, so callers pass
	 * 0 to search from the first block.
	 */
	void GetNumLinesToPage$GetTextLineNumber(int vPixel, @ValueTypeParameter VarParameter<Integer> iTextRef, @ValueTypeParameter VarParameter<Integer> whichLineRef)
	{
		int totalPixels;
		boolean found;
		TMultiText aText;
		
		totalPixels = 0;
		found = false;
		
		while (iTextRef.Value < this.getfNumText() && !found)
		{
			iTextRef.Value++;
			aText = fTheTexts.get(iTextRef.Value-1);
			found = (vPixel < aText.fTextDepth + totalPixels);
			if (!found)
				totalPixels += aText.fTextDepth;
		}
		
		whichLineRef.Value = fTheTexts.get(iTextRef.Value-1).fTheHText[0].VPixelToLNum(vPixel - totalPixels);
	}
	
	/**
	 * The range is the index count, and GetScrollingValue maps an index to itself.
	 */
	public int GetScrollingRange()
	{
		return fTotalIndices;
	}
	
	public int GetScrollingValue(int toIndex)
	{
		return toIndex;
	}
	
	/**
	 * Replaces all blocks with ones starting at indexNum. It deletes every block, then appends
	 * until an error occurs, no block can be added, or the blocks after the first fill the view
	 * height. It then shifts every column up by the pixels above indexNum's line, so that line
	 * sits at the view top. fTopIndex becomes indexNum on success.
	 */
	public boolean LoadNewTextsOK(int indexNum)
	{
		boolean hasError;
		boolean newTextOK;
		boolean done;
		int totalPixels;
		int iText, iHText;
		int maxIndex;
		int whichLine;
		TMultiText aMultiText;
		VarParameter<Boolean> hasErrorRef;
		VarParameter<OTRect> rectRef;
		
		hasError = false;
		
		DeleteTexts(this.getfNumText(), true);
		
		totalPixels = 0;
		do
		{
			hasErrorRef = new VarParameter<>(hasError);
			newTextOK = AddNextTextOK(indexNum, hasErrorRef);
			hasError = hasErrorRef.Value;
			// The first block's depth is not counted, so at least one more block is always
			// attempted after it.
			if (newTextOK && this.getfNumText() > 1)
			{
				totalPixels += fTheTexts.get(this.getfNumText()-1).fTextDepth;
				newTextOK = (totalPixels < lanroRo.__Global.GetOTRectH(this.fViewRect));
			}
		}
		while (!hasError && newTextOK);
		
		totalPixels = 0;
		if (this.getfNumText() > 0)
		{
			iText = 1;
			done = false;
			do
			{
				aMultiText = fTheTexts.get(iText-1);
				if (aMultiText.fNumIndices > 0 && indexNum >= aMultiText.fIndexBegin)
				{
					maxIndex = aMultiText.fIndexBegin + aMultiText.fNumIndices - 1;
					if (indexNum > maxIndex)
					{
						if (aMultiText.fNumIndices > 0)
							totalPixels += LoadNewTextsOK$GetTotalPixelsFromText(aMultiText, 0, true);
					}
					else
					{
						whichLine = aMultiText.fIndexInfo.NLineAtIndex(indexNum - aMultiText.fIndexBegin + 1);
						totalPixels += LoadNewTextsOK$GetTotalPixelsFromText(aMultiText, whichLine, false);
						done = true;
					}
				}
				iText++;
				if (!done)
					done = (iText > this.getfNumText());
			}
			while (!done);
		}
		
		// Blocks ending before indexNum count with their full height, and the block holding it
		// counts up to the top of its line.
		if (totalPixels != 0)
		{
			for (iText = 1; iText <= this.getfNumText(); iText++)
			{
				aMultiText = fTheTexts.get(iText-1);
				for (iHText = 1; iHText <= aMultiText.fNumHText; iHText++)
				{
					rectRef = new VarParameter<>(aMultiText.fTheHText[iHText-1].fDestRect);
					lanroRo.__Global.OffsetOTRectT(rectRef, -totalPixels);
					aMultiText.fTheHText[iHText-1].fDestRect = rectRef.Value;
				}
			}
		}
		
		if (!hasError)
			UpdateNewIndex(indexNum);
		
		return !hasError;
	}
	
	/**
	 * Returns the tallest value among the columns: the running total through the last line with
	 * useLastLine, or else the top of lineNum (total minus that line's height). It is zero for
	 * lineNum 0 without useLastLine.
	 */
	static int LoadNewTextsOK$GetTotalPixelsFromText(TMultiText aMultiText, int lineNum, boolean useLastLine)
	{
		int totalHeight;
		int numPixels;
		int iHText;
		TText text;
		TLinePosRec lineRec;
		
		totalHeight = 0;
		
		if (lineNum > 0 || useLastLine)
		{
			for (iHText = 1; iHText <= aMultiText.fNumHText; iHText++)
			{
				text = aMultiText.fTheHText[iHText-1];
				if (useLastLine)
					numPixels = text.fLinesH.GetObject(text.getfNumLines()).total;
				else
				{
					lineRec = text.fLinesH.GetObject(lineNum);
					numPixels = lineRec.total - lineRec.height;
				}
				if (numPixels > totalHeight)
					totalHeight = numPixels;
			}
		}
		
		return totalHeight;
	}
	
	/**
	 * Returns whether a prior block could be attempted (CanAddNewText); the load result goes to
	 * hasErrorRef. The block is requested at the index just before the first block's fIndexBegin,
	 * or at 1 when none are loaded.
	 */
	public boolean AddPriorTextOK(@ValueTypeParameter VarParameter<Boolean> hasErrorRef)
	{
		boolean isOK;
		int atIndex;
		
		hasErrorRef.Value = false;
		
		isOK = CanAddNewText(false);
		if (isOK)
		{
			if (this.getfNumText() == 0)
				atIndex = 1;
			else
				atIndex = fTheTexts.get(0).fIndexBegin - 1;
			
			hasErrorRef.Value = !AddNewTextOK(atIndex, false);
		}
		
		return isOK;
	}
	
	/**
	 * Same as AddPriorTextOK for the end: the block is requested just after the last block's
	 * range, and defaultIndex is used only when no blocks are loaded.
	 */
	public boolean AddNextTextOK(int defaultIndex, @ValueTypeParameter VarParameter<Boolean> hasErrorRef)
	{
		boolean isOK;
		int toIndex;
		TMultiText lastText;
		
		hasErrorRef.Value = false;
		
		isOK = CanAddNewText(true);
		if (isOK)
		{
			if (this.getfNumText() == 0)
				toIndex = defaultIndex;
			else
			{
				lastText = fTheTexts.get(this.getfNumText()-1);
				toIndex = lastText.fIndexBegin + lastText.fNumIndices;
			}
			
			hasErrorRef.Value = !AddNewTextOK(toIndex, true);
		}
		
		return isOK;
	}
	
	/**
	 * Trims blocks far from the view. Above, it keeps three blocks before the first one whose top
	 * is below the view top. Below, it keeps the first block whose top is below the view bottom
	 * and one more after it.
	 */
	public void PurgeExtraTexts()
	{
		boolean stop;
		int iText;
		int refPixel;

		refPixel = lanroRo.__Global.GetOTRectT(this.fViewRect);
		stop = false;
		iText = 0;

		while ((iText < this.getfNumText() && !stop))
		{
			iText++;

			stop = (lanroRo.__Global.GetOTRectT(fTheTexts.get(iText-1).fTheHText[0].fDestRect) > refPixel);
		}

		// Example: when block 7 is the first below the top, 3 blocks are removed from the front
		// and blocks 4 to 6 stay above it.
		if (iText > 4)
			DeleteTexts(iText-4, false);

		refPixel = lanroRo.__Global.GetOTRectB(this.fViewRect);
		stop = false;
		iText = 0;

		while ((iText < this.getfNumText() && !stop))
		{
			iText++;

			stop = (lanroRo.__Global.GetOTRectT(fTheTexts.get(iText-1).fTheHText[0].fDestRect) > refPixel);
		}

		// Example: with 10 blocks and block 6 the first below the bottom, 3 are removed from the
		// end, leaving blocks 6 and 7 past the bottom.
		if (this.getfNumText()-iText > 1)
			DeleteTexts(this.getfNumText()-iText-1, true);
	}
	
	/**
	 * Adding is always allowed for an empty group. Otherwise fTotalIndices must be positive,
	 * CheckMemoryOK must pass, and there must be room after the last block (its next index at most
	 * fTotalIndices) or before the first block (fIndexBegin above 1).
	 */
	public boolean CanAddNewText(boolean atEnd)
	{
		boolean isOK;
		TMultiText lastText;
		
		isOK = false;
		
		if (fTotalIndices > 0 || this.getfNumText() == 0)
		{
			if (this.getfNumText() == 0)
				isOK = true;
			else
			{
				isOK = lanroRo.__Global.CheckMemoryOK(20000, true);
				if (isOK)
				{
					if (atEnd)
					{
						lastText = fTheTexts.get(this.getfNumText()-1);
						isOK = (lastText.fIndexBegin + lastText.fNumIndices <= fTotalIndices);
					}
					else
						isOK = (fTheTexts.get(0).fIndexBegin > 1);
				}
			}
		}
		
		return isOK;
	}
	
	/**
	 * Adds one block above or below the loaded ones through AddMultiTextElement and sets the tops
	 * of its columns. Below, the top is the last block's reference top plus its depth, or the view
	 * top when nothing is loaded. Above, it is the first block's reference top minus the new
	 * block's depth. FixAddClick then carries the selection onto the new block.
	 */
	public boolean AddNewTextOK(int refIndex, boolean atEnd)
	{
		int newTextNum;
		int refVOffset;
		int iHText;
		boolean hasError;
		boolean isFirstRef;
		boolean isLastRef;
		TMultiText aText;
		VarParameter<Boolean> hasErrorRef;
		VarParameter<OTRect> rectRef;
		VarParameter<TText[]> hTextRef;
		
		newTextNum = 0;
		refVOffset = 0;
		hasError = false;
		
		if (!hasError)
		{
			if (atEnd)
			{
				isFirstRef = (this.getfNumText() > 0);
				isLastRef = false;
				if (this.getfNumText() == 0)
					refVOffset = lanroRo.__Global.GetOTRectT(this.fViewRect);
				else
					refVOffset = AddNewTextOK$GetRefVOffset(this.getfNumText()) + fTheTexts.get(this.getfNumText()-1).fTextDepth;
				newTextNum = this.getfNumText() + 1;
			}
			else
			{
				isFirstRef = false;
				isLastRef = true;
				if (this.getfNumText() == 0)
					refVOffset = lanroRo.__Global.GetOTRectT(this.fViewRect);
				else
					refVOffset = AddNewTextOK$GetRefVOffset(1);
				newTextNum = 1;
			}
			
			hasErrorRef = new VarParameter<>(hasError);
			AddMultiTextElement(newTextNum, refIndex, isFirstRef, isLastRef, hasErrorRef);
			hasError = hasErrorRef.Value;
		}
		
		if (!hasError)
		{
			aText = fTheTexts.get(newTextNum-1);
			// For a block added above, its depth is known only after it has been built, so the
			// offset is taken off here.
			if (!atEnd)
				refVOffset -= aText.fTextDepth;
			
			for (iHText = 1; iHText <= aText.fNumHText; iHText++)
			{
				rectRef = new VarParameter<>(aText.fTheHText[iHText-1].fDestRect);
				lanroRo.__Global.SetOTRectT(rectRef, refVOffset);
				aText.fTheHText[iHText-1].fDestRect = rectRef.Value;
			}
			
			// With more than one column, FixVertTextOffset adjusts the column tops after they have
			// all been set to the same value.
			if (fTheTexts.get(newTextNum-1).fNumHText > 1)
			{
				aText = fTheTexts.get(newTextNum-1);
				hTextRef = new VarParameter<>(aText.fTheHText);
				__Global.FixVertTextOffset(aText.fNumHText, hTextRef);
				aText.fTheHText = hTextRef.Value;
			}
			
			FixAddClick(fTheTexts.get(newTextNum-1), atEnd);
		}
		
		return !hasError;
	}
	
	// Top of the column whose first line has the smallest ascent
	int AddNewTextOK$GetRefVOffset(int theTextIndex)
	{
		// Ties keep the earlier column, since only a strictly smaller ascent replaces the choice.
		short minHeight;
		int minHText;
		int iHText;
		TMultiText aText;
		TLinePosRec lineRec;
		
		minHeight = 32767;
		minHText = 1;
		
		aText = fTheTexts.get(theTextIndex-1);
		for (iHText = 1; iHText <= aText.fNumHText; iHText++)
		{
			lineRec = aText.fTheHText[iHText-1].fLinesH.GetObject(1);
			if (lineRec.theAscent < minHeight)
			{
				minHeight = (short)lineRec.theAscent;
				minHText = iHText;
			}
		}
		
		return lanroRo.__Global.GetOTRectT(aText.fTheHText[minHText-1].fDestRect);
	}
	
	/**
	 * Reports success without adding anything here, while AddNewTextOK then reads the block at
	 * newTextNum.
	 */
	public void AddMultiTextElement(int newTextNum, int startIndex, boolean isFirstRef, boolean isLastRef, @ValueTypeParameter VarParameter<Boolean> hasErrorRef)
	{
		hasErrorRef.Value = false;
	}
	
	/**
	 * Returns null here.
	 */
	public TMultiText GetTempMultiTextElement()
	{
		return null;
	}
	
	/**
	 * Removes nTexts blocks from the end or from the start, updating fClick first. At the end,
	 * removal repeats at position count-(n-1) because the list closes up after each removal.
	 * Example: 8 blocks and 3 to remove at the end means position 6 is removed three times.
	 */
	public void DeleteTexts(int nTexts, boolean atEnd)
	{
		int iRemoveAt;
		int iText;
		
		if (nTexts > 0)
		{
			FixDeleteClick(nTexts, atEnd);
			
			if (atEnd)
				iRemoveAt = this.getfNumText() - (nTexts-1);
			else
				iRemoveAt = 1;
			
			// An end removal asking for more blocks than exist removes nothing.
			if (iRemoveAt >= 1)
			{
				for (iText = 1; iText <= nTexts; iText++)
					fTheTexts.remove(iRemoveAt-1);
			}
		}
	}

	/**
	 * Handles a new view rect. A size change with blocks loaded reflows the text: every block is
	 * recalculated for the new rect and stacked by depth, the view is filled, and the text is
	 * scrolled so the line now holding a remembered character is at the top with the same partial
	 * offset. A move without a size change shifts every column's view and dest rects by the change
	 * in top-left, refills the view and moves the interlinear rects.
	 */
	public void AdjustToNewView(OTRect newViewRect)
	{
		boolean addPriorTexts;
		boolean needToUpdate;
		int iText, iHText, iIndex;
		int topLine, totalPixels;
		int delPixels;
		int deltaScroll;
		int topChar;
		int linePixels;
		int numPriorTexts;
		int delH, delV;
		int vOffset;
		TText text;
		TMultiText topMultiText;
		OTPoint thePt0, thePt1;
		VarParameter<TMultiText> topTextRef;
		VarParameter<Integer> topLineRef;
		VarParameter<Integer> deltaScrollRef;
		VarParameter<OTRect> rectRef;

		topLine = 0;
		totalPixels = 0;
		topMultiText = null;
		
		needToUpdate = (this.getfNumText() > 0);
		if (needToUpdate)
		{
			needToUpdate = (lanroRo.__Global.GetOTRectW(newViewRect) != lanroRo.__Global.GetOTRectW(this.fViewRect));
		
			if (!needToUpdate)
				needToUpdate = (lanroRo.__Global.GetOTRectH(newViewRect) != lanroRo.__Global.GetOTRectH(this.fViewRect));
		}
			
		if (needToUpdate)
		{
			topTextRef = new VarParameter<>(topMultiText);
			topLineRef = new VarParameter<>(topLine);
			GetTopTextLine(topTextRef, topLineRef, new VarParameter<>(totalPixels));
			topMultiText = topTextRef.Value;
			topLine = topLineRef.Value;
			
			text = topMultiText.fTheHText[0];

			if (topLine <= 1)
			{
				topChar = 0;
				linePixels = 0;
			}
			else
			{
				// The midpoint of the top line's bounds stays inside that line even after reflow.
				// Example: line ends 120 and 180 give 150, which BlinkToLNum later maps to its new
				// line.
				topChar = (text.fLinesH.GetObject(topLine-1).cEndPos+text.fLinesH.GetObject(topLine).cEndPos)/2;
				linePixels = text.fLinesH.GetObject((topLine-1)).total;
			}

			// delPixels is how far the view was scrolled into the top line, kept so the same
			// partial offset is restored.
			delPixels = lanroRo.__Global.GetOTRectT(text.fViewRect)-lanroRo.__Global.GetOTRectT(text.fDestRect)-linePixels;

			this.fViewRect = (newViewRect == null ? null : (OTRect)newViewRect.clone());

			addPriorTexts = true;
			
			numPriorTexts = 0;
			vOffset = 0;
			
			for (iText = 1; iText <= this.getfNumText(); iText++)
			{
				fTheTexts.get(iText-1).CalculateText(newViewRect, vOffset);
				
				vOffset += fTheTexts.get(iText-1).fTextDepth;

				// numPriorTexts counts the blocks above the remembered top block, whose full
				// heights are summed after the reflow.
				if (addPriorTexts)
					addPriorTexts = (fTheTexts.get(iText-1) != topMultiText);
				
				if (addPriorTexts)
					numPriorTexts++;
			}

			deltaScroll = 0;
			
			__Global.FillTextsInView(this, new VarParameter<>(deltaScroll), newViewRect);

			totalPixels = 0;
			
			for (iText = 1; iText <= numPriorTexts; iText++)
			{
				text = fTheTexts.get(iText-1).fTheHText[0];
				totalPixels += text.fLinesH.GetObject(text.getfNumLines()).total;
			}
			
			text = topMultiText.fTheHText[0];
			topLineRef = new VarParameter<>(topLine);
			text.BlinkToLNum(topChar, topLineRef);
			topLine = topLineRef.Value;

			if (topLine > 1)
				totalPixels += text.fLinesH.GetObject(topLine-1).total;
			
			// The scroll equals the heights of the blocks above, plus the lines above the
			// character's line in the top block, plus the partial offset; passing true makes
			// ScrollPixels rebuild interlinear rects.
			deltaScroll = totalPixels+delPixels;
			deltaScrollRef = new VarParameter<>(deltaScroll);
			ScrollPixels(deltaScrollRef, true);
			
			for (iText = 1; iText <= this.getfNumText(); iText++)
			{
				topMultiText = fTheTexts.get(iText-1);
				for (iIndex = 1; iIndex <= topMultiText.fNumHText; iIndex++)
				{
					if (__Global.CanSetTTextViewNeedsDisplay(topMultiText.fTheHText[iIndex-1]))
						topMultiText.fTheHText[iIndex-1].fNeedsTextCal = true;
				}	
			}
		}
		else
		{
			// Same size: only the position may have changed, and nothing happens when the top-left
			// is unchanged.
			thePt0 = lanroRo.__Global.GetOTRectTL(newViewRect);
			thePt1 = lanroRo.__Global.GetOTRectTL(this.fViewRect);
			
			if (!lanroRo.__Global.EqualOTPoint(thePt0, thePt1))
			{
				delH = lanroRo.__Global.GetOTRectL(newViewRect)-lanroRo.__Global.GetOTRectL(this.fViewRect);
				delV = lanroRo.__Global.GetOTRectT(newViewRect)-lanroRo.__Global.GetOTRectT(this.fViewRect);

				this.fViewRect = (newViewRect == null ? null : (OTRect)newViewRect.clone());

				for (iText = 1; iText <= this.getfNumText(); iText++)
				{
					topMultiText = fTheTexts.get(iText-1);
					for (iHText = 1; iHText <= topMultiText.fNumHText; iHText++)
					{
						text = topMultiText.fTheHText[iHText-1];

						rectRef = new VarParameter<>(text.fViewRect);
						lanroRo.__Global.OffsetOTRect(rectRef, delH, delV);
						text.fViewRect = rectRef.Value;
						
						rectRef = new VarParameter<>(text.fDestRect);
						lanroRo.__Global.OffsetOTRect(rectRef, delH, delV);
						text.fDestRect = rectRef.Value;
					}
				}

				deltaScroll = 0;
				
				__Global.FillTextsInView(this, new VarParameter<>(deltaScroll), newViewRect);

				__Global.OffsetInterlinearRects(this, delH, delV);
			}
		}
	}
	
	/**
	 * The base class method works on fAText, so fAText points to each block's first column in turn
	 * and is cleared afterwards.
	 */
	public void OffsetTextTo(OTPoint newTopLeft)
	{
		int iText;
		
		for (iText = 1; iText <= this.getfNumText(); iText++)
		{
			fAText = fTheTexts.get(iText-1).fTheHText[0];
			super.OffsetTextTo(newTopLeft);
		}
		
		fAText = null;
	}
	
	public void GetViewRect(@ValueTypeParameter VarParameter<OTRect> anOTRectRef)
	{
		anOTRectRef.Value = (fViewRect == null ? null : (OTRect)fViewRect.clone());
	}
	
	public boolean IsRightJustify()
	{
		return fRightJust;
	}
	
	/**
	 * True when the first block has any column with text; other blocks are not checked.
	 */
	public boolean CanSelectAll()
	{
		boolean hasSelectAll;
		short iIndex;
		TMultiText aText;
		
		if (this.getfNumText() == 0)
			return false;
		
		aText = fTheTexts.get(0);
		
		iIndex = 0;
		hasSelectAll = false;
		
		while ((iIndex < aText.fNumHText) && !hasSelectAll)
		{
			iIndex++;
			hasSelectAll = (aText.fTheHText[iIndex-1].fLength > 0);
		}
		
		return hasSelectAll;
	}
	
	public boolean IsActiveText()
	{
		return fIsActive;
	}
	
	/**
	 * Idle time goes only to the selected column found by GetSelectText.
	 */
	public void Idle()
	{
		short theHIndex;
		TMultiText aText;
		VarParameter<Short> theHIndexRef;
		
		theHIndex = 0;
		theHIndexRef = new VarParameter<>(theHIndex);
		aText = GetSelectText(false, theHIndexRef);
		theHIndex = theHIndexRef.Value;
		if (aText!=null)
			aText.fTheHText[theHIndex-1].Idle();
	}
	
	/**
	 * Activates every column; for each column that owns the caret, the caret is shown at the
	 * selection height and placed at the selection start.
	 */
	public void Activate()
	{
		TText theText;
		TMultiText aText;
		short j;
		short k;
		
		fIsActive = true;	
		
		for (j = 1; j <= this.getfNumText(); j++)
		{
			aText = fTheTexts.get(j-1);
			
			for (k = 1; k <= aText.fNumHText; k++)
			{
				theText = aText.fTheHText[k-1];
				
				theText.Activate();
				
				if (theText.fHasBlink)
				{
					theText.fRender.ShowBlink(theText.fSelHeight);
					
					aText.fTheHText[k-1].FixBlink(theText.fSelStart);
				}
			}
		}
	}
	
	/**
	 * Hides every caret and deactivates every column; with deSelect the column selections, caret
	 * ownership and fClick.fHasClick are cleared too.
	 */
	public void DeActivate(boolean deSelect, boolean showInactiveSelect)
	{
		short iText, iHText;
		TMultiText aText;
		
		for (iText = 1; iText <= this.getfNumText(); iText++)
		{
			aText = fTheTexts.get(iText-1);

			for (iHText = 1; iHText <= aText.fNumHText; iHText++)
			{
				if (aText.fTheHText[iHText-1].fHasBlink)
					aText.fTheHText[iHText-1].fRender.HideBlink();
					
				if (deSelect)
				{
					aText.fTheHText[iHText-1].SetSelect(0, 0);
					aText.fTheHText[iHText-1].fHasBlink = false;
				}
				aText.fTheHText[iHText-1].DeActivate(showInactiveSelect);
			}
		}

		if (deSelect)
			fClick.fHasClick = false;
		
		fIsActive = false;
	}

	/**
	 * LengthAfterInsert returns 0, SetText does nothing, GetStringFromText returns an empty string
	 * and MapRefIndexToIndex leaves the index unchanged.
	 */
	public int LengthAfterInsert(int aLen)
	{
		return 0;
	}
	
	public void SetText(TCharArray theText, int aLen)
	{
	}
	
	public void GetStringFromText(VarParameter<String> theStringRef)
	{
		theStringRef.Value = "";
	}

	public void MapRefIndexToIndex(@ValueTypeParameter VarParameter<Integer> indexNumRef)
	{
	}

	/**
	 * Keeps fClickTextNum on the same block when blocks are removed from the front: it drops by
	 * the number removed, or becomes 1 when the clicked block itself went, and the column resets
	 * to 1. Example: a click in block 5 with 3 blocks deleted gives 2. End removals, or no click,
	 * leave fClick alone.
	 */
	public void FixDeleteClick(int nDeleted, boolean toEnd)
	{
		if (toEnd || !fClick.fHasClick)
			return;

		if (fClick.fClickTextNum <= nDeleted)
		{
			fClick.fClickTextNum = 1;
		}
		else
			fClick.fClickTextNum -= nDeleted;

		fClick.fClickHNum = 1;
	}

	/**
	 * Selects the part of a newly added block that falls inside fClick, in its first column only,
	 * and marks that column active and selected. An nChar of 32767 means the end of the block.
	 */
	public void FixAddClick(TMultiText aText, boolean toEnd)
	{
		int sStart, sEnd;
		int firstIndex, lastIndex;
		int i;
		boolean selected;

		if (!fClick.fHasClick)
			return;

		firstIndex = aText.fIndexBegin;
		lastIndex = aText.fIndexBegin+(aText.fNumIndices-1);

		selected = (fClick.fStartIndex.nIndex <= lastIndex && fClick.fEndIndex.nIndex >= firstIndex);

		if (selected)
		{
			if (fClick.fStartIndex.nIndex < firstIndex)
				sStart = 0;
			else
			{
				i = fClick.fStartIndex.nIndex - firstIndex + 1;
				// Offsets inside the block are the index's start offset from NCharAtIndex plus
				// nChar.
				if (fClick.fStartIndex.nChar == 32767)
					sStart = aText.fTheHText[0].fLength;
				else
					sStart = aText.fIndexInfo.NCharAtIndex(i)+fClick.fStartIndex.nChar;
			}

			if (fClick.fEndIndex.nIndex > lastIndex)
				sEnd = aText.fTheHText[0].fLength;
			else
			{
				i = fClick.fEndIndex.nIndex - firstIndex + 1;
				if (fClick.fEndIndex.nChar == 32767)
					sEnd = aText.fTheHText[0].fLength;
				else
					sEnd = aText.fIndexInfo.NCharAtIndex(i)+fClick.fEndIndex.nChar;
			}

			aText.fTheHText[0].SetSelect(sStart, sEnd);

			aText.fTheHText[0].fIsActive = true;

			aText.fHasSelection_0Base[0] = true;
		}

		// A block added at the front pushes the clicked block down by one position, and the column
		// resets to 1.
		if (!toEnd && fClick.fHasClick)
		{
			fClick.fClickTextNum++;
			fClick.fClickHNum = 1;
		}
	}

	/**
	 * Handles a mouse press. Unless a word selection is already set up, the click is placed with
	 * InitClickInfo and InitTextSelection. While the mouse stays down, the clicked column tracks
	 * the selection, fClick is refreshed, and GetTextBefore or GetTextAfter, chosen by
	 * escapedBefore, may switch the tracking column. Purging is off during the loop, the document
	 * scrolls if fTopIndex changed, and fSelectByWord is cleared so the next click is plain.
	 */
	public void Click(OTPoint clickPoint, boolean extendKeyDown, boolean inEntryBox, boolean isDragStart)
	{
		boolean mouseDown;
		ClickSelectRec clkSelectInfo;
		int selectPos;
		int saveTopIndex;
		TText theTText;
		Point localPt;
		OTPoint globalPt;
		VarParameter<Integer> selectPosRef;
		VarParameter<Point> localPtRef;
		VarParameter<ClickSelectRec> clkSelectInfoRef;
		VarParameter<TText> theTTextRef;
		VarParameter<Integer> refBlinkRef;
		VarParameter<Integer> lastSelectRef;
		
		selectPos = 0;
		
		saveTopIndex = fTopIndex;
		
		if (!fSelectByWord)
		{
			selectPosRef = new VarParameter<>(selectPos);
			InitClickInfo(clickPoint, extendKeyDown, selectPosRef);
			selectPos = selectPosRef.Value;
			InitTextSelection();
		}
		
		// The column comes from fClick, which InitClickInfo or an earlier word selection has set.
		theTText = fTheTexts.get(fClick.fClickTextNum-1).fTheHText[fClick.fClickHNum-1];
		
		clkSelectInfo = new ClickSelectRec();
	
		// The anchor is the word selection's start when selecting by word, else the clicked
		// offset.
		if (fSelectByWord)
			clkSelectInfo.refBlink = theTText.fSelStart;
		else
			clkSelectInfo.refBlink = selectPos;
			
		clkSelectInfo.lastSelect = 0;
		clkSelectInfo.extend = extendKeyDown;
		clkSelectInfo.escapeOK = true;
		clkSelectInfo.isContinue = false;
		clkSelectInfo.escapedBefore = false;
		clkSelectInfo.selectWd = fSelectByWord;
		clkSelectInfo.isFromDrag = isDragStart;
		
		// Kept off until the loop ends, so a scroll during the drag keeps every loaded block.
		fAllowPurge = false;	
		
		localPt = lanroRo.__Global.OTPointToPoint(clickPoint);
		
		while (true)
		{
			localPtRef = new VarParameter<>(localPt);
			mouseDown = lanroRo.__Global.MouseStillDownWithTimeout(fInDocument.GetAccordView(), localPtRef, 0.0);
			localPt = localPtRef.Value;
			if (!mouseDown)
				break;
			
			globalPt = lanroRo.__Global.PointToOTPoint(localPt);

			clkSelectInfoRef = new VarParameter<>(clkSelectInfo);
			theTText.Click(clkSelectInfoRef, inEntryBox);
			clkSelectInfo = clkSelectInfoRef.Value;
			
			__Global.UpdateClickInfo(this);
			
			clkSelectInfo.isContinue = true;
			
			localPt = lanroRo.__Global.OTPointToPoint(globalPt);
			
			localPtRef = new VarParameter<>(localPt);
			mouseDown = lanroRo.__Global.MouseStillDownWithTimeout(fInDocument.GetAccordView(), localPtRef, 0.0);
			localPt = localPtRef.Value;
			
			if (mouseDown)
			{
				globalPt = lanroRo.__Global.PointToOTPoint(localPt);
				
				theTTextRef = new VarParameter<>(theTText);
				refBlinkRef = new VarParameter<>(clkSelectInfo.refBlink);
				lastSelectRef = new VarParameter<>(clkSelectInfo.lastSelect);
				
				// The column may hand tracking to a neighbour; the returned column, anchor and
				// last offset replace the current ones.
				if (clkSelectInfo.escapedBefore)
					__Global.GetTextBefore(this, theTTextRef, refBlinkRef, lastSelectRef, globalPt);
				else
					__Global.GetTextAfter(this, theTTextRef, refBlinkRef, lastSelectRef, globalPt);
				
				theTText = theTTextRef.Value;
				clkSelectInfo.refBlink = refBlinkRef.Value;
				clkSelectInfo.lastSelect = lastSelectRef.Value;
			}
		}
		
		fAllowPurge = true;	

		if (fTopIndex != saveTopIndex)
			fInDocument.ScrollToVIndex(fTopIndex, false, false, false, true);

		fSelectByWord = false;
	}

	/**
	 * Ends event-driven tracking: refreshes fClick, turns purging back on, scrolls the document
	 * when fTopIndex moved since InitTracking saved it, and clears word selection mode.
	 */
	public void FinishTracking(VarParameter<ClickSelectRec> theClkSelectInfo)
	{
		__Global.UpdateClickInfo(this);
		
		fAllowPurge = true;
		
		if (fTopIndex != __Global.gTrackingSaveTopIndex)
			fInDocument.ScrollToVIndex(fTopIndex, false, false, false, true);
		
		fSelectByWord = false;
	}

	/**
	 * Forwards one tracking step to the global tracking column. When doReturn is set, fClick is
	 * refreshed, GetTextBefore or GetTextAfter picks the next tracking column, and tracking
	 * restarts on it with the same record.
	 */
	public void DoTracking(@ValueTypeParameter VarParameter<OTPoint> globalPtRef, VarParameter<ClickSelectRec> tClkSelectInfo, @ValueTypeParameter VarParameter<Boolean> doReturn)
	{
		ClickSelectRec clkSelectInfo;
		VarParameter<TText> trackingTextRef;
		VarParameter<Integer> refBlinkRef;
		VarParameter<Integer> lastSelectRef;
		
		__Global.gTrackingTText.DoTracking(globalPtRef, tClkSelectInfo, doReturn);
		
		if (doReturn.Value)
		{
			__Global.UpdateClickInfo(this);
			
			// clkSelectInfo is the same object as the record the caller holds, so the anchor and
			// last offset written below reach the caller.
			clkSelectInfo = tClkSelectInfo.Value;
			
			clkSelectInfo.isContinue = true;

			trackingTextRef = new VarParameter<>(__Global.gTrackingTText);
			refBlinkRef = new VarParameter<>(clkSelectInfo.refBlink);
			lastSelectRef = new VarParameter<>(clkSelectInfo.lastSelect);
			
			if (clkSelectInfo.escapedBefore)
				__Global.GetTextBefore(this, trackingTextRef, refBlinkRef, lastSelectRef, globalPtRef.Value);
			else
				__Global.GetTextAfter(this, trackingTextRef, refBlinkRef, lastSelectRef, globalPtRef.Value);
			
			__Global.gTrackingTText = trackingTextRef.Value;
			clkSelectInfo.refBlink = refBlinkRef.Value;
			clkSelectInfo.lastSelect = lastSelectRef.Value;
			
			__Global.gTrackingTText.InitTracking(tClkSelectInfo);
		}
	}

	public void InvalOutsideMarks()
	{
	}
	
	// Track Mouse Routines
	public void InitTracking(OTPoint theMouse, int numClicks, boolean extendKeyDown, boolean inAEntryBox, boolean isDragStart, boolean hasTripleClickAction, VarParameter<ClickSelectRec> theClkSelectInfo)
	{
		// Starts event-driven tracking. It saves fTopIndex for FinishTracking, places the click
		// inside a bitmap context unless a word selection is active, stores the clicked column in
		// gTrackingTText and fills the select record.
		int selectPos;
		VarParameter<Integer> selectPosRef;
		
		selectPos = 0;
		
		__Global.gTrackingSaveTopIndex = fTopIndex;
		
		if (!fSelectByWord)
		{
			GetCurrentViewRender().CreateBitmapContextInCurrentView(true);
			
			selectPosRef = new VarParameter<>(selectPos);
			InitClickInfo(theMouse, extendKeyDown, selectPosRef);
			selectPos = selectPosRef.Value;
			InitTextSelection();
			
			GetCurrentViewRender().ReleaseBitmapContext();
		}
		
		__Global.gTrackingTText = fTheTexts.get(fClick.fClickTextNum-1).fTheHText[fClick.fClickHNum-1];

		if (fSelectByWord)
			theClkSelectInfo.Value.refBlink = __Global.gTrackingTText.fSelStart;
		else
			theClkSelectInfo.Value.refBlink = selectPos;
		
		theClkSelectInfo.Value.bStart = 0;
		theClkSelectInfo.Value.lastSelect = 0;
		theClkSelectInfo.Value.numClicks = numClicks;
		theClkSelectInfo.Value.extend = extendKeyDown;
		theClkSelectInfo.Value.escapeOK = true;
		theClkSelectInfo.Value.isContinue = false;
		theClkSelectInfo.Value.escapedBefore = false;
		theClkSelectInfo.Value.selectWd = fSelectByWord;
		theClkSelectInfo.Value.isFromDrag = isDragStart;
		theClkSelectInfo.Value.inEntryBox = false;
		
		fAllowPurge = false;
		
		// A single click starts column tracking; a double click selects the nearest word and
		// anchors at its start; any other click count only fills in the record.
		if (theClkSelectInfo.Value.numClicks != 1)
		{
			// Double click selects the nearest word
			if (theClkSelectInfo.Value.numClicks == 2)
			{
				SelectNearestWord(theMouse, false);
				
				theClkSelectInfo.Value.selectWd = true;
				theClkSelectInfo.Value.bStart = __Global.gTrackingTText.fSelStart;
			}
		}
		else
			__Global.gTrackingTText.InitTracking(theClkSelectInfo);
	}

	/**
	 * Returns the shared class-level object for this type.
	 */
	public TObject.MetaClass GetMetaClass()
	{
		return TUserTextGrp.MetaClass.Instance;
	}

	/**
	 * Class-level factory: Instance is the single shared object, and new_ builds a TUserTextGrp
	 * from the same arguments as the constructor.
	 */
	public static class MetaClass extends TUserText.MetaClass
	{
		public static final TUserTextGrp.MetaClass Instance = new TUserTextGrp.MetaClass();

		protected MetaClass()
		{
		}

		public Class ActualType()
		{
			return TUserTextGrp.class;
		}

		public Object new_(TDocument inDocument, TAccordView inView, OTRect anOTRect, String initFontName, short initSize, @ValueTypeParameter VarParameter<OTColor> inOrColor, boolean isRightJust)
		{
			return new TUserTextGrp(inDocument, inView, anOTRect, initFontName, initSize, inOrColor, isRightJust);
		}
	}
}
