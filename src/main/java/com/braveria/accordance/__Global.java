/*
 * Helpers for the instant details pane. AsyncGetExpandedDetails packs its arguments into an
 * ExpandedDetailsState and hands a ParseTask to the disk I/O thread; that task later posts a
 * ResultTask to the main thread. ScrollPixelsStopAtBottom clamps a vertical scroll step against
 * the text and view extents and moves the text's destination rectangle.
 */
package com.braveria.accordance;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTRect;

import lanroRo.TDictionary;

import p100Text.TLinePosRec;
import p100Text.TText;

import ixmeMex.TSingleVerse;

import elleNo.TTagParseManager;

public class __Global {
	
	
	/**
	 * The search and amplify level groups reuse the same small values, so a level means something
	 * only together with its group.
	 */
	final public static int kNoResponse = 0;
	final public static int kSearch = 1;
	final public static int kAmplify = 2;

	final public static int klevelZeroSearch = 0;
	final public static int klevelZeroAmplify = 1;
	final public static int klevelZeroGo = 2;
	
	//  Search levels
	final public static int klevelSearchKeyNumberDetailsWord = 0,
	klevelSearchKeyNumberDetailsKeyNumber = 1, klevelSearchParsingDetailsLexeme = 0, klevelSearchParsingDetailsInflected = 1,
	klevelSearchParsingDetailsRoot = 2, klevelSearchParsingDetailsTag = 3;
			
	//  Amplify levels
	final public static int klevelAmplifyKeyNumberDetailsWord = 0, klevelAmplifyKeyNumberDetailsKeyNumber = 1,
	klevelAmplifyKeyNumberDetailsLexeme = 2, klevelAmplifyParsingDetailsLexeme = 0, klevelAmplifyParsingDetailsInflected = 1,
	klevelAmplifyParsingDetailsRoot = 2;
	
	final public static String kDetailsFragTag = "InstantDetails";
	
	public static void AsyncGetExpandedDetails(TTagParseManager tagParseManager, short wordNum, int verseIndex, boolean isKeyText, boolean isReference,
		boolean useAlternateTool, TSingleVerse theDetailsVerse, TDictionary detailsDict, @ValueTypeParameter VarParameter<Boolean> isInText)
	{
		ExpandedDetailsState state = new ExpandedDetailsState();
		state.isInText = isInText.Value;
		state.tagParseManager = tagParseManager;
		state.wordNum = (short)wordNum;
		state.verseIndex = verseIndex;
		state.isKeyText = isKeyText;
		state.isReference = isReference;
		state.useAlternateTool = useAlternateTool;
		state.theDetailsVerse = theDetailsVerse;
		state.detailsDict = detailsDict;

		Throwable fault = null;
		try
		{
			aldaLia.__Global.RunOnDiskIOThread(new ParseTask(state));
		}
		catch (Throwable exc)
		{
			fault = exc;
		}
		// isInText is written back from the state after RunOnDiskIOThread returns and before any
		// caught throwable is rethrown, so the caller gets it even when that call throws.
		isInText.Value = state.isInText;
		if (fault != null)
			throw rethrow(fault);
	}

	/**
	 * A positive delta is checked against the end of the text and a negative one against the
	 * view's top; a zero delta leaves the text untouched.
	 */
	static void ScrollPixelsStopAtBottom(TText aText, @ValueTypeParameter VarParameter<Integer> deltaScroll)
	{
		//scroll amount should allow viewing of complete text, if possible
		if (deltaScroll.Value != 0)
		{
			boolean ok;
			if (deltaScroll.Value > 0)
			{
				TLinePosRec tempRec = aText.fLinesH.GetObject(aText.getfNumLines() - 1);
				int totalPixels;
				// With several lines the last line record's total plus height gives the full text
				// height; a single line uses its height alone.
				if (aText.getfNumLines() > 1)
					totalPixels = tempRec.total + tempRec.height;
				else
					totalPixels = tempRec.height;

				OTRect fViewRect = aText.fViewRect;
				int viewHeight = lanroRo.__Global.GetOTRectB((fViewRect != null) ? (OTRect) fViewRect.clone() : null) - lanroRo.__Global.GetOTRectT((fViewRect != null) ? (OTRect) fViewRect.clone() : null);
				
				OTRect fDestRect = aText.fDestRect;
				// Example: totalPixels 1000, destination GetOTRectT -300, viewHeight 600 and delta
				// 200 give 500, not above 600, so delta shrinks to 1000 - 300 - 600 = 100; text no
				// taller than the view gets 0.
				ok = totalPixels + lanroRo.__Global.GetOTRectT((fDestRect != null) ? (OTRect) fDestRect.clone() : null) - deltaScroll.Value > viewHeight;
				if (!ok)
				{
					if (totalPixels > viewHeight)
					{
						OTRect fDestRect2 = aText.fDestRect;
						deltaScroll.Value = totalPixels + lanroRo.__Global.GetOTRectT((fDestRect2 != null) ? (OTRect) fDestRect2.clone() : null) - viewHeight;
					}
					else
						deltaScroll.Value = 0;
				}
			}
			else
			{				
				OTRect fDestRect = aText.fDestRect;
				// Example: destination GetOTRectT -50, view GetOTRectT 0 and delta -80 give 30,
				// above 0, so delta becomes -50 and the two values end up equal.
				ok = lanroRo.__Global.GetOTRectT((fDestRect != null) ? (OTRect) fDestRect.clone() : null) - deltaScroll.Value <= lanroRo.__Global.GetOTRectT((aText.fViewRect != null) ? (OTRect) aText.fViewRect.clone() : null);
				if (!ok)
				{					
					OTRect fDestRect2 = aText.fDestRect;
					int tTop = lanroRo.__Global.GetOTRectT((fDestRect2 != null) ? (OTRect) fDestRect2.clone() : null);
					deltaScroll.Value = tTop - lanroRo.__Global.GetOTRectT((aText.fViewRect != null) ? (OTRect) aText.fViewRect.clone() : null);
				}
			}						
			VarParameter<OTRect> pDestRect = new VarParameter<OTRect>(aText.fDestRect);
			// The clamped delta stays in deltaScroll for the caller, and the rectangle is offset
			// by its negation.
			lanroRo.__Global.OffsetOTRectT(pDestRect, -deltaScroll.Value);
			aText.fDestRect = pDestRect.Value;
		}
	}

	//rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is erased, so the original throwable propagates unwrapped.
		throw (T) thrown;
	}
}
