package valraRa;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.OTRect;
import zenroVio.Rect;
import zenroVio.TCharArray;
import lanroRo.TRender;
import p100Text.TMultiText;
import p100Text.TText;
import p205Version.THelpStyleArray;
import p205Version.TVersion;

public class __Global {

    /**
     * Checks every non-empty hilite against the full text of both verses. The count may change and
     * is returned through numHilite.
     */
    static void CheckForDuplicatePhrases(TDiffHiliteArray theHilites, TCharArray theChars, TCharArray fromChars, @ValueTypeParameter VarParameter<Integer> numHilite) {
        TDiffHiliteRec aHiliteRec;
        int startChar;
        int stopChar;
        String theStr;
        String fromStr;
        int iHilite;

        theStr = theChars.CharArrayToString();
        fromStr = fromChars.CharArrayToString();

        // The loop visits records numHilite down to 1, and none when numHilite is 0 or less.
        // CheckHiliteRec receives both the loop index and the count by reference and writes them
        // back, so it can move the loop position and change the count.
        for (iHilite = numHilite.Value + 1; iHilite-- > 1; ) {
            aHiliteRec = theHilites.GetObject(iHilite);
            // Only records that cover at least one character are checked. Zero-width records
            // (start equal to stop) are skipped.
            if (aHiliteRec.stopChar > aHiliteRec.startChar) {
                startChar = aHiliteRec.startChar;
                stopChar = aHiliteRec.stopChar;

                {
                    VarParameter<Integer> ref$numHilite = new VarParameter<Integer>(numHilite.Value);
                    VarParameter<Integer> ref$iHilite = new VarParameter<Integer>(iHilite);
                    VarParameter<String> ref$theStr = new VarParameter<String>(theStr);
                    VarParameter<String> ref$fromStr = new VarParameter<String>(fromStr);
                    CheckHiliteRec(theHilites, ref$numHilite, ref$iHilite, startChar, stopChar, ref$theStr, ref$fromStr);
                    numHilite.Value = ref$numHilite.Value;
                    iHilite = ref$iHilite.Value;
                    theStr = ref$theStr.Value;
                    fromStr = ref$fromStr.Value;
                }
            }
        }
    }

    /**
     * Builds the word-level differences between one verse in theVersion and the matching verse in
     * fromVersion. Results are appended to theHilites after numHilite, and numHilite is updated.
     */
    public static void GetWordDifferentList(int corrVsNum, int fromCorrVsNum, TVersion theVersion, TVersion fromVersion, TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite) {
        short diffWordType;
        boolean doLemmaCompare;
        int nChars = 0;
        int fromNChars = 0;
        TCharArray theChars = new TCharArray(0);
        TCharArray fromChars = new TCharArray(0);
        boolean hasError = false;
        THelpStyleArray theStyles = null;
        THelpStyleArray fromStyles = null;
        int nStyles = 0;
        int fromNStyles = 0;
        boolean fUseUnicodeCharForWd;
        int nSaveChars = 0;
        int iDivider = 0;
        int hiliteReference = 0;
        TCharArray saveChars = null;
        boolean atEnd = false;
        int saveNumHilite;
        short language;

        // A lemma comparison needs a diff word type above 1 and tags in both versions. Otherwise
        // the plain text of the two verses is compared.
        doLemmaCompare = (p030Settings.__Global.gDefault.fDiffWordType > 1);

        if (doLemmaCompare) {
            doLemmaCompare = theVersion.fHasTags && fromVersion.fHasTags;
        }

        if (doLemmaCompare) { /* do lemma compare */
            if (theVersion.fHasTags && fromVersion.fHasTags) {
                diffWordType = (short) p030Settings.__Global.gDefault.fDiffWordType;

                {
                    VarParameter<Integer> ref$numHilite = new VarParameter<Integer>(numHilite.Value);
                    FillLemmaHiliteArray(theVersion, fromVersion, diffWordType, corrVsNum, fromCorrVsNum, theHilites, ref$numHilite);
                    numHilite.Value = ref$numHilite.Value;
                }
            }
        } else {
            {
                VarParameter<Integer> ref$nChars = new VarParameter<Integer>(nChars);
                VarParameter<Boolean> ref$hasError = new VarParameter<Boolean>(hasError);
                theVersion.fTheDisplay.GetSingleVerse(corrVsNum, theChars, ref$nChars, ref$hasError);
                nChars = ref$nChars.Value;
                hasError = ref$hasError.Value;
            }
            if (!hasError) {

                {
                    VarParameter<Integer> ref$fromNChars = new VarParameter<Integer>(fromNChars);
                    VarParameter<Boolean> ref$hasError2 = new VarParameter<Boolean>(hasError);
                    fromVersion.fTheDisplay.GetSingleVerse(fromCorrVsNum, fromChars, ref$fromNChars, ref$hasError2);
                    fromNChars = ref$fromNChars.Value;
                    hasError = ref$hasError2.Value;
                }
            }
            // Trailing spaces are removed from both verses before styles are stripped and the
            // verses are compared, so the counts exclude them.
            if (!hasError) {

                /* drop trailing spaces */
                while ((((((theChars.CharAtIndex(nChars - 1) & 0xff) == 32)) && (nChars > 0)) ? 1 : 0) != 0) {
                    nChars--;
                }

                while ((((((fromChars.CharAtIndex(fromNChars - 1) & 0xff) == 32)) && (fromNChars > 0)) ? 1 : 0) != 0) {
                    fromNChars--;
                }

                {
                    VarParameter<THelpStyleArray> ref$theStyles = new VarParameter<THelpStyleArray>(theStyles);
                    VarParameter<Integer> ref$nStyles = new VarParameter<Integer>(nStyles);
                    VarParameter<Boolean> ref$hasError3 = new VarParameter<Boolean>(hasError);
                    StripSuperscripts(corrVsNum, theVersion, theChars, nChars, ref$theStyles, ref$nStyles, ref$hasError3);
                    theStyles = ref$theStyles.Value;
                    nStyles = ref$nStyles.Value;
                    hasError = ref$hasError3.Value;
                }
                if (!hasError) {

                    {
                        VarParameter<THelpStyleArray> ref$fromStyles = new VarParameter<THelpStyleArray>(fromStyles);
                        VarParameter<Integer> ref$fromNStyles = new VarParameter<Integer>(fromNStyles);
                        VarParameter<Boolean> ref$hasError4 = new VarParameter<Boolean>(hasError);
                        StripSuperscripts(fromCorrVsNum, fromVersion, fromChars, fromNChars, ref$fromStyles, ref$fromNStyles, ref$hasError4);
                        fromStyles = ref$fromStyles.Value;
                        fromNStyles = ref$fromNStyles.Value;
                        hasError = ref$hasError4.Value;
                    }
                }
            }
            if (!hasError) {
                do {
                    // The count before this section is kept so that only the hilites added by this
                    // pass are shifted.
                    saveNumHilite = numHilite.Value;

                    {
                        VarParameter<TCharArray> ref$saveChars = new VarParameter<TCharArray>(saveChars);
                        VarParameter<Integer> ref$nChars2 = new VarParameter<Integer>(nChars);
                        VarParameter<Integer> ref$fromNChars2 = new VarParameter<Integer>(fromNChars);
                        VarParameter<Integer> ref$nStyles2 = new VarParameter<Integer>(nStyles);
                        VarParameter<Integer> ref$fromNStyles2 = new VarParameter<Integer>(fromNStyles);
                        VarParameter<Integer> ref$nSaveChars = new VarParameter<Integer>(nSaveChars);
                        VarParameter<Integer> ref$iDivider = new VarParameter<Integer>(iDivider);
                        VarParameter<Integer> ref$hiliteReference = new VarParameter<Integer>(hiliteReference);
                        VarParameter<Boolean> ref$atEnd = new VarParameter<Boolean>(atEnd);
                        VarParameter<Boolean> ref$hasError5 = new VarParameter<Boolean>(hasError);
                                            FixMultipleQumranCharacters(theStyles, fromStyles, theChars, fromChars, ref$saveChars, ref$nChars2, ref$fromNChars2, ref$nStyles2, ref$fromNStyles2, ref$nSaveChars, ref$iDivider, ref$hiliteReference, ref$atEnd, ref$hasError5);
                                            saveChars = ref$saveChars.Value;
                                            nChars = ref$nChars2.Value;
                                            fromNChars = ref$fromNChars2.Value;
                                            nStyles = ref$nStyles2.Value;
                                            fromNStyles = ref$fromNStyles2.Value;
                                            nSaveChars = ref$nSaveChars.Value;
                                            iDivider = ref$iDivider.Value;
                                            hiliteReference = ref$hiliteReference.Value;
                                            atEnd = ref$atEnd.Value;
                                            hasError = ref$hasError5.Value;
                                        }
                    if (nChars > 0) {
                        if (theVersion.fIsUnicodeText) {
                            fUseUnicodeCharForWd = theVersion.fUseUnicodeCharForWd;

                            {
                                VarParameter<Integer> ref$numHilite2 = new VarParameter<Integer>(numHilite.Value);
                                VarParameter<Boolean> ref$hasError6 = new VarParameter<Boolean>(hasError);
                                // Unicode text is compared without a language code (-1). The other
                                // path passes the version's language.
                                FillUnicodeDifferencesArray(nChars, fromNChars, theChars, fromChars, (short) -1, fUseUnicodeCharForWd, theHilites, ref$numHilite2, ref$hasError6);
                                numHilite.Value = ref$numHilite2.Value;
                                hasError = ref$hasError6.Value;
                            }
                        } else {
                            language = (short) theVersion.fLanguage;

                            {
                                VarParameter<Integer> ref$numHilite3 = new VarParameter<Integer>(numHilite.Value);
                                VarParameter<Boolean> ref$hasError7 = new VarParameter<Boolean>(hasError);
                                FillDifferencesArray(nChars, fromNChars, theChars, fromChars, language, theHilites, ref$numHilite3, ref$hasError7);
                                numHilite.Value = ref$numHilite3.Value;
                                hasError = ref$hasError7.Value;
                            }
                        }
                        /* shift the hilites of this section by its reference offset */
                        if (iDivider > 0) {
                            for (int __forvar0 = numHilite.Value, iHilite = (saveNumHilite + 1); iHilite <= __forvar0; iHilite++) {

                                TDiffHiliteRec aHiliteRec = theHilites.GetObject(iHilite);
                                aHiliteRec.startChar = aHiliteRec.startChar + hiliteReference;
                                aHiliteRec.stopChar = aHiliteRec.stopChar + hiliteReference;
                            }
                        }
                    }
                } while (!(hasError || atEnd || (iDivider == 0)));
            }
            // The duplicate-phrase check only runs when every earlier step succeeded.
            if (!hasError) {
                VarParameter<Integer> ref$numHilite7 = new VarParameter<Integer>(numHilite.Value);
                CheckForDuplicatePhrases(theHilites, theChars, fromChars, ref$numHilite7);
                numHilite.Value = ref$numHilite7.Value;
            }
        }
        // The style arrays are freed on every path, including after an error. They are still null
        // when the lemma path was taken.
        if (theStyles != null) {
            theStyles.Free();
        }
        if (fromStyles != null) {
            fromStyles.Free();
        }
    }

    /**
     * Derives the vertical bands and colours for difference hilites from the line's top, bottom
     * and baseline. Deletion width is 10% of the line height.
     */
    public static void GetDiffHiliteParameters(int theTop, int theBottom, int baseLine, @ValueTypeParameter VarParameter<OTColor> theColor, @ValueTypeParameter VarParameter<OTColor> theAdditionColor, @ValueTypeParameter VarParameter<OTColor> theDeleteColor, @ValueTypeParameter VarParameter<Integer> deleteWidth, @ValueTypeParameter VarParameter<Integer> replaceTop, @ValueTypeParameter VarParameter<Integer> replaceBottom, @ValueTypeParameter VarParameter<Integer> addTop, @ValueTypeParameter VarParameter<Integer> addBottom) {
        short diff;
        short mid;
        short replaceColor;
        short additionColor;
        short deleteColor;

        // Worked example: top 0, bottom 20, baseline 15 gives a delete width of 2. The baseline is
        // raised by 3 to 18, giving a replace half-height of 2 around a midpoint of 9, so the
        // replace band is 7 to 11. The addition band is 15 to 18.
        deleteWidth.Value = caltaNex.__Global.RoundToL((theBottom - theTop) * 0.1);
        // The adjusted baseline is only a local copy. The caller's baseline is unchanged.
        baseLine += caltaNex.__Global.RoundToL((baseLine - theTop) * 0.2);

        diff = (short) caltaNex.__Global.RoundToL((baseLine - theTop) * 0.12);
        mid = (short) (((int) theTop + (int) baseLine) / 2);
        replaceTop.Value = ((int) mid - (int) diff);
        replaceBottom.Value = ((int) mid + (int) diff);

        diff = (short) caltaNex.__Global.RoundToL((baseLine - theTop) * 0.15);
        addBottom.Value = (int) baseLine;
        addTop.Value = (addBottom.Value - diff);

        replaceColor = (short) p030Settings.__Global.gDefault.fDiffReplaceColor;
        // A setting below 1 means no colour was chosen, and a default colour index is used.
        if (replaceColor < 1) {
            replaceColor = 11;
        }
        {
            VarParameter<OTColor> ref$theColor = new VarParameter<OTColor>(theColor.Value);
            // The replace colour is dimmed with a factor of 2.0. The addition and deletion colours
            // are used without dimming.
            lanroRo.__Global.ColorRefToDimColor(replaceColor, (float) (2.0F), ref$theColor);
            theColor.Value = ref$theColor.Value;
        }

        additionColor = (short) p030Settings.__Global.gDefault.fDiffInsertColor;
        if (additionColor < 1) {
            additionColor = 5;
        }

        {
            VarParameter<OTColor> ref$theAdditionColor = new VarParameter<OTColor>(theAdditionColor.Value);
            lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(additionColor, ref$theAdditionColor);
            theAdditionColor.Value = ref$theAdditionColor.Value;
        }

        deleteColor = (short) p030Settings.__Global.gDefault.fDiffDeleteColor;
        if (deleteColor < 1) {
            deleteColor = 3;
        }

        {
            VarParameter<OTColor> ref$theDeleteColor = new VarParameter<OTColor>(theDeleteColor.Value);
            lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(deleteColor, ref$theDeleteColor);
            theDeleteColor.Value = ref$theDeleteColor.Value;
        }
    }

    public static void DrawDifferenceHilite(TRender inRender, TVersion theVersion, TMultiText theText, TDiffHiliteArray theHilites, int numHilite, int hiliteOffset, int theTextIndex, int whichLine, int refChar, int refLength, int saveRefLine, boolean hasMixedDirection) {
        int theTop = 0;
        int theBottom = 0;
        int firstChar = 0;
        int lastChar = 0;
        boolean isHebrew;
        TText text;
        int bFirst = 0;
        int bLast = 0;
        short s;
        int baseLine = 0;
        int firstRefChar = 0;
        int lastRefChar = 0;
        boolean wordSelectFound;

        wordSelectFound = false;
        // Language code 3 is treated as Hebrew when the character positions of the line are looked
        // up.
        isHebrew = (theVersion.fLanguage == 3);
        text = theText.fTheHText[0];

        {
            VarParameter<Integer> ref$bFirst4 = new VarParameter<Integer>(bFirst);
            VarParameter<Integer> ref$bLast4 = new VarParameter<Integer>(bLast);
            VarParameter<Integer> ref$firstChar4 = new VarParameter<Integer>(firstChar);
            VarParameter<Integer> ref$lastChar4 = new VarParameter<Integer>(lastChar);
            VarParameter<Integer> ref$theTop4 = new VarParameter<Integer>(theTop);
            VarParameter<Integer> ref$theBottom4 = new VarParameter<Integer>(theBottom);
            VarParameter<Integer> ref$baseLine = new VarParameter<Integer>(baseLine);
            zalraRel.__Global.GetHiliteCharacterInfo(isHebrew, theText, text, theTextIndex, whichLine, refChar, saveRefLine, ref$bFirst4, ref$bLast4, ref$firstChar4, ref$lastChar4, ref$theTop4, ref$theBottom4, ref$baseLine);
            bFirst = ref$bFirst4.Value;
            bLast = ref$bLast4.Value;
            firstChar = ref$firstChar4.Value;
            lastChar = ref$lastChar4.Value;
            theTop = ref$theTop4.Value;
            theBottom = ref$theBottom4.Value;
            baseLine = ref$baseLine.Value;
        }
        s = 0;

        {
            VarParameter<Integer> ref$firstRefChar = new VarParameter<Integer>(firstRefChar);
            VarParameter<Integer> ref$lastRefChar = new VarParameter<Integer>(lastRefChar);
            VarParameter<Boolean> ref$wordSelectFound = new VarParameter<Boolean>(wordSelectFound);
            // No word selection is passed, so only the reference character range of the line is
            // computed here.
            zalraRel.__Global.GetHiliteTextCharacterInfo(null, 0, 0, s, s, refLength, firstChar, lastChar, saveRefLine, ref$firstRefChar, ref$lastRefChar, hasMixedDirection, false, ref$wordSelectFound);
            firstRefChar = ref$firstRefChar.Value;
            lastRefChar = ref$lastRefChar.Value;
            wordSelectFound = ref$wordSelectFound.Value;
        }

        DrawDifferenceHilite$LoopThroughIndices(inRender, theText, theHilites, numHilite, hiliteOffset, firstChar, lastChar, theTop, theBottom, firstRefChar, lastRefChar, bFirst, bLast, whichLine, refChar, baseLine);
    }

/**
 * Paints every hilite that overlaps the given line. Replacements use a middle band, additions use
 * a band ending at the baseline, and deletions use the full line height.
 */
static void DrawDifferenceHilite$LoopThroughIndices(TRender inRender, TMultiText theText, TDiffHiliteArray theHilites, int numHilite, int hiliteOffset, int firstChar, int lastChar, int theTop, int theBottom, int firstRefChar, int lastRefChar, int bFirst, int bLast, int whichLine, int refChar, int baseLine)
{
	OTRect fViewRect, fDestRect;
	Rect theRect = new Rect();
	int iHilite;
	short saveTop, saveBottom;
	boolean isInLine, isDeletion;
	TCharArray theTextChars;
	TText inText;
	OTColor theColor = new OTColor();
	OTColor theDeleteColor = new OTColor();
	OTColor theAdditionColor = new OTColor();
	int deleteWidth = 0;
	int addTop = 0;
	int addBottom = 0;

		{
		VarParameter<OTColor> ref$theColor = new VarParameter<OTColor>(theColor);
		VarParameter<OTColor> ref$theAdditionColor = new VarParameter<OTColor>(theAdditionColor);
		VarParameter<OTColor> ref$theDeleteColor = new VarParameter<OTColor>(theDeleteColor);
		VarParameter<Integer> ref$deleteWidth = new VarParameter<Integer>(deleteWidth);
		VarParameter<Integer> ref$theTop = new VarParameter<Integer>(theTop);
		VarParameter<Integer> ref$theBottom = new VarParameter<Integer>(theBottom);
		VarParameter<Integer> ref$addTop = new VarParameter<Integer>(addTop);
		VarParameter<Integer> ref$addBottom = new VarParameter<Integer>(addBottom);
		// saveTop and saveBottom keep the full line band before theTop and theBottom are replaced
		// by the narrower replace band. Deletions are drawn with the full band again.
		GetDiffHiliteParameters(saveTop = (short)theTop, saveBottom = (short)theBottom, baseLine, ref$theColor, ref$theAdditionColor, ref$theDeleteColor, ref$deleteWidth, ref$theTop, ref$theBottom, ref$addTop, ref$addBottom);
		theColor = ref$theColor.Value;
		theAdditionColor = ref$theAdditionColor.Value;
		theDeleteColor = ref$theDeleteColor.Value;
		deleteWidth = ref$deleteWidth.Value;
		theTop = ref$theTop.Value;
		theBottom = ref$theBottom.Value;
		addTop = ref$addTop.Value;
		addBottom = ref$addBottom.Value;
		}
	
	// Foreground colours change for each hilite, so the render state is saved here and restored
	// after the loop.
	inRender.SaveRenderState();
	inText = theText.fTheHText[0];
	theTextChars = inText.fTextH;
	for (iHilite = 1; iHilite <= numHilite; iHilite++)
		{
		TDiffHiliteRec aHiliteRec = theHilites.GetObject(iHilite);
		// Stored positions are relative to the verse, and hiliteOffset maps them onto this text.
		int h1 = aHiliteRec.startChar - hiliteOffset;
		int h2 = aHiliteRec.stopChar - hiliteOffset;
		boolean isAddedWd = aHiliteRec.isAddition;
		
		// If the range ends on a space (code 32), that space is dropped, so the bar does not run
		// into the gap after the word.
		if ((h2 > h1) &&
			(((theTextChars.CharAtIndex((h2 + refChar - 1) - 1)) & 0xff) == 32)) h2--;
		
		isInLine = false;
		// The hilite is drawn when it overlaps the line's range firstChar to lastChar, or when it
		// starts before the line and runs through firstChar.
		if ((h1 >= firstChar) && (h1 < lastChar)) isInLine = true;
		if (!isInLine) isInLine = ((h2 > firstChar) && (h2 < lastChar));
		if (!isInLine) isInLine = ((firstChar >= h1) && (firstChar <= h2));
		if (isInLine)
			{
			theRect.setTop( theTop);
			theRect.setBottom( theBottom);
			
			short theCharNum = (short)h1;
			// The start is clamped to the line's first character, so a range carried over from an
			// earlier line starts at this line's edge.
			if (theCharNum < firstChar) theCharNum = (short)firstChar;
			theRect.setLeft( inText.WidthFromEdge(bFirst, theCharNum + refChar, bLast, whichLine));

			theCharNum = (short)h2;
			if (theCharNum > lastChar) theCharNum = (short)lastChar;
			if (isAddedWd)
				{
				theRect.setTop( addTop);
				theRect.setBottom(addBottom);
				}
			
			// A zero-width range marks a deletion. It is drawn as a thin bar of deleteWidth that
			// ends at the left edge of the position. At the end of a right-justified line it
			// extends to the right instead. It is always at least 1 pixel wide.
			isDeletion = (h1 == h2) ? true : false;
			if (isDeletion)
				{
				theRect.setTop( saveTop);
				theRect.setBottom( saveBottom);
				theRect.setRight( theRect.getLeft());
				short theWidth = (short)deleteWidth;
				if ((theCharNum == lastChar) && (inText.fRightJust))
					{
					theRect.setRight( theRect.getRight() + (short)theWidth);
					}
				theRect.setLeft( theRect.getRight() - theWidth);
				if (theRect.getRight() == theRect.getLeft()) theRect.setLeft( theRect.getRight() - 1);
				}
			else
				{
				theRect.setRight( inText.WidthFromEdge(bFirst, theCharNum + refChar, bLast, whichLine) + 1);
				}

			if (isAddedWd) inRender.SetForeColor( theAdditionColor != null ? (OTColor)theAdditionColor.clone() : theAdditionColor);
			else if (isDeletion) inRender.SetForeColor( theDeleteColor != null ? (OTColor)theDeleteColor.clone() : theDeleteColor);
			else inRender.SetForeColor( theColor != null ? (OTColor)theColor.clone() : theColor);

			// In right-justified text the rect is mirrored inside the view width. For example,
			// with a width of 300, a rect from 10 to 40 becomes 260 to 290. If the mirrored right
			// edge passes the view, the rect is shifted so its right edge sits at width minus 1.
			if (inText.fRightJust)
				{
				fViewRect = inText.fViewRect;
				short delView = (short)lanroRo.__Global.GetOTRectW(fViewRect != null ? (OTRect)fViewRect.clone() : fViewRect);
				short saveLeft = (short)theRect.getLeft();
				theRect.setLeft( delView - theRect.getRight());
				theRect.setRight( delView - saveLeft);
				if (theRect.getRight() > delView)
					{
					VarParameter<Rect> ref$theRect = new VarParameter<Rect>(theRect);
					lanroRo.__Global.OTOffsetRect(ref$theRect, (short)(delView - theRect.getRight() - 1), (short)0);
					theRect = ref$theRect.Value;
					}
				}

				{
				VarParameter<Rect> ref$theRect2 = new VarParameter<Rect>(theRect);
				// Rects are measured from the text's own edge, so they are moved by the
				// destination rect's left before painting.
				lanroRo.__Global.OTOffsetRect(ref$theRect2, (short)lanroRo.__Global.GetOTRectL((fDestRect = inText.fDestRect) != null ? (OTRect)fDestRect.clone() : fDestRect), (short)0);
				theRect = ref$theRect2.Value;
				}
			inRender.DoPaintRect(theRect != null ? (Rect)theRect.clone() : theRect);
			}
		}
	inRender.RestoreRenderState();
}
}
