/*
 * Draws the highlight rectangles for one line of text by walking a range of entries in a
 * verse-highlight array. The single method reads drawing state from the instance fields (the
 * multi-text, saveRefLine and hasMixedDirection), so callers set those first. It makes three
 * passes over the range: reference color styles (text index 0) first, then word color styles, then
 * watermarks, which have negative style numbers. Each entry is filtered by the hide flags, the
 * version and character overlap, turned into a pixel span and a rectangle, and painted as a color
 * pattern or a watermark icon.
 */
package zalraRel;

import Remobjects.Elements.System.VarParameter;

import zenroVio.OTRect;
import zenroVio.TCharArray;

import lanroRo.TRender;

import p030Settings.THiliteStyle;
import p030Settings.TVerseHiliteArray;

import p100Text.TMultiText;
import p100Text.TText;

//DrawTextHilite$LoopThroughIndices
final class __Global$1
{
	public void DrawTextHilite$LoopThroughIndices(TRender inRender, int firstIndex, int lastIndex, short versionIndex, short secondTextIndex,
			int firstChar, int lastChar, int theTop,
			int theBottom, int firstRefChar, int lastRefChar,
			int refLength, int bFirst, int bLast, int whichLine,
			int refChar, int baseLine, boolean wordSelectFound,
			boolean hideVerseHilite, boolean hideWordHilite,
			THiliteVerseInfoRec textHiliteInfo)
	{
		short textIndex = 0;
		short startChar = 0;
		short stopChar = 0;
		int absStyleNum = 0;
		OTRect theRect = new OTRect();
		TText inText;
		TCharArray theTextChars;
		int lastCharNum;
		// Characters, length and widths always come from the first text in theText, whatever
		// versionIndex holds.
		inText = theText.fTheHText[0];
		theTextChars = inText.fTextH;
		lastCharNum = inText.fLength;
		
		for (int _rgn = 1; _rgn <= 3; _rgn++) /*Passes 1 and 2 draw the color styles, pass 3 the watermarks!*/
		{
			// firstIndex and lastIndex are 1-based and inclusive; the loop runs 0-based and passes
			// index + 1 back to GetHiliteAtIndex.
			for (int index = firstIndex - 1; index < lastIndex; index++)
			{
				boolean doDraw;
				TVerseHiliteArray fVerseHiliteInfo = textHiliteInfo.fVerseHiliteInfo;
				// Each output is wrapped, filled by GetHiliteAtIndex and copied back, so the
				// locals start each call holding the previous entry's values.
				VarParameter<Short> textIndexRef = new VarParameter<>(textIndex);
				VarParameter<Short> startCharRef = new VarParameter<>(startChar);
				VarParameter<Short> stopCharRef = new VarParameter<>(stopChar);
				VarParameter<Integer> absStyleNumRef = new VarParameter<>(absStyleNum);
				fVerseHiliteInfo.GetHiliteAtIndex(index + 1, /*var*/ textIndexRef, /*var*/ startCharRef, /*var*/ stopCharRef, /*var*/ absStyleNumRef);
				textIndex = textIndexRef.Value;
				startChar = startCharRef.Value;
				stopChar = stopCharRef.Value;
				absStyleNum = absStyleNumRef.Value;
				if ((_rgn == 1) || (_rgn == 2))
				{
					// Positive style numbers are colors; pass 1 keeps only text index 0 and pass 2
					// only the rest, e.g. textIndex 2 on pass 1 gives false == true, so it is
					// skipped.
					doDraw = absStyleNum > 0;
					if (doDraw)
						doDraw = (textIndex == 0) == (_rgn == 1); /*Always verse first!*/
				}
				else
					doDraw = absStyleNum < 0;
				if (doDraw)
				{
					if (textIndex == 0)
						doDraw = !hideVerseHilite;
					else
						doDraw = !hideWordHilite; /*Also make sure the version is the same!*/
					if (doDraw)
					{
						if (textIndex == 0)
						{
							// A reference watermark is drawn only when saveRefLine is nonzero.
							if (absStyleNum < 0)
								doDraw = saveRefLine != 0; /*Make sure reference line shown!*/
							else
								doDraw = true;
						}
						else
						{
							doDraw = ((versionIndex == textIndex) || (secondTextIndex == textIndex));
							if (doDraw)
							{
								doDraw = (startChar >= firstChar) && (startChar < lastChar);
								if (!doDraw)
									doDraw = (stopChar > firstChar) && (stopChar <= lastChar);
								if (!doDraw)
									doDraw = (firstChar >= startChar) && (firstChar <= stopChar);
							}
						}
					}
				}
				if (doDraw)
				{
					int lastCharOnLine;
					int charPos;
					boolean doneAdvance;
					int theLeft, theRight, leftSave;

					/*Calculate the leftmost start!*/
					if (textIndex == 0)
						charPos = (short)(firstRefChar);
					else
					{
						// A word highlight begins at its own start, clamped up to firstChar; a
						// reference begins at firstRefChar.
						charPos = startChar;
						if (charPos < firstChar) charPos = (short)(firstChar);
					}

					/*No for the right most (end)!*/
					if (textIndex == 0) /*Reference, just max the reference width!*/
					{
						if (absStyleNum < 0)
						{
							// A negative saveRefLine moves the watermark start to refLength + 1
							// characters before lastChar.
							if (saveRefLine < 0) /*Forcing right*/
								charPos = (short)(lastChar - refLength - 1); /*Shift start back for real*/
							if (hasMixedDirection && (saveRefLine > 0)) /*Forcing left try anyway*/
								lastCharOnLine = firstChar;
							else
								lastCharOnLine = firstRefChar + refLength;
						}
						else
							lastCharOnLine = lastRefChar;
					}
					else
					{
						// A word highlight's end is clamped down to lastChar.
						lastCharOnLine = stopChar;
						if (lastCharOnLine > lastChar) lastCharOnLine = lastChar;
					}
					// charPos advances only over tabs, and stops at the end of the text, at the
					// first non-tab, or once charPos + 3 passes lastCharOnLine; e.g. charPos 10
					// with end 12 stops at once, since 13 > 12.
					do
					{
						doneAdvance = (charPos + refChar) >= lastCharNum;
						if (!doneAdvance)
							doneAdvance = (charPos + 3) > lastCharOnLine;
						if (!doneAdvance) /*Skip tab chars!*/
							doneAdvance = theTextChars.CharAtIndex(charPos + refChar) != '\t';
						if (!doneAdvance)
							charPos++;
					}
					while (!doneAdvance); /*Go until we are past the tab chars!*/
					// Pixel edges come from WidthFromEdge at the start and end characters offset
					// by refChar, with one extra pixel on the right edge.
					theLeft = inText.WidthFromEdge(bFirst, charPos + refChar, bLast, whichLine);
					theRight = inText.WidthFromEdge(bFirst, lastCharOnLine + refChar, bLast, whichLine) + 1;

					/*Now account for the right just text offset!*/
					if (inText.fRightJust)
					{
						// For right-justified text the span is mirrored within the view width,
						// e.g. width 200 with left 30 and right 80 gives left 120 and right 170.
						OTRect fViewRect;
						if (inText.fViewRect != null)
							fViewRect = (OTRect)inText.fViewRect.clone();
						else
							fViewRect = inText.fViewRect;
						int delView = lanroRo.__Global.GetOTRectW(fViewRect);
						leftSave = theLeft;
						theLeft = delView - theRight;
						theRight = delView - leftSave;
					}
					VarParameter<OTRect> rectRef = new VarParameter<>(theRect);
					lanroRo.__Global.SetOTRect(/*var*/ rectRef, theLeft, theTop, theRight, theBottom);
					theRect = rectRef.Value;
					/*Now move into left justified loc!*/
					OTRect fDestRect;
					if (inText.fDestRect != null)
						fDestRect = (OTRect)(inText.fDestRect.clone());
					else
						fDestRect = inText.fDestRect;
					// The rectangle is then shifted horizontally by the destination rectangle's
					// left edge, with no vertical shift.
					VarParameter<OTRect> offsetRectRef = new VarParameter<>(theRect);
					lanroRo.__Global.OffsetOTRect(/*var*/ offsetRectRef, lanroRo.__Global.GetOTRectL(fDestRect), 0);
					theRect = offsetRectRef.Value;
					if (absStyleNum > 0)
					{
						THiliteStyle theStyle;
						theStyle = __Global.GetStyleFromAbsNum(absStyleNum, __Global.gHiliteInfo.fNumStyles, __Global.gHiliteInfo.fTheStyles); //to get the fixed pattern
						__Global.gHiliteInfo.DrawColorPattern(inRender, theStyle, baseLine, theRect);
					}
					else /*Water Mark*/
					{
						// Watermarks pass the negated style number, so the icon number is
						// positive.
						__Global.DrawWatermarkIcon(inRender, -absStyleNum, baseLine, theRect);
					}
				}
			}
		}
	}
	/**
	 * Sign of saveRefLine picks the reference watermark placement traced above, and zero
	 * suppresses it; these fields must be set before drawing.
	 */
	public short saveRefLine;
	public TMultiText theText;
	public boolean hasMixedDirection;

	public __Global$1()
	{
	}
}
