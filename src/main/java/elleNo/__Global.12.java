package elleNo;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import lanroRo.TIntArray;
import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;
import p205Version.HelpStyle;
import p205Version.TDisplayList;
import p205Version.THelpStyleArray;
import p205Version.TRefList;
import p205Version.TTextList;
import p205Version.TVersion;

public class __Global {

    /**
     * Applies nStyles style runs to aSingleVerse, each covering the characters from its start char
     * up to the next run's start. Stops after the first error reported by SetAStyle; if hasError
     * is already true on entry, no style is applied.
     */
    public static void FillVerseStyle(TSingleVerse aSingleVerse, THelpStyleArray theStyles, int nStyles, int nChars,
            String defaultFontName, short defaultSize, short englishSize, boolean forceBlack,
            @ValueTypeParameter VarParameter<Boolean> hasError) {
        HelpStyle theStyle = null;
        String fontName = null;
        OTColor theColor = new OTColor();
        short theFontSize;
        OTColor theColor1;
        short stopChar;
        boolean isRTL;

        int index = 0;
        while (index < nStyles && !hasError.Value) {
            // Styles are indexed from 1; incrementing first gives indices 1 to nStyles.
            index++;
            VarParameter styleHolder = new VarParameter(theStyle);
            theStyles.GetStyleAtIndex(index, styleHolder);
            theStyle = (HelpStyle) styleHolder.Value;

            // the style runs up to the start of the next style, the last one to the end of the verse
            if (index == nStyles) {
                // Narrowed to short, so a count above 32767 wraps to a negative value.
                stopChar = (short) nChars;
            } else {
                stopChar = (short) theStyles.StartCharAtIndex(index + 1);
            }

            int fontCode = theStyle.stHFontCode;

            // Font codes 1 to 8 map to the named fonts.
            switch (fontCode - 1) {
                case 0:
                    fontName = "Helena";
                    break;

                case 1:
                    fontName = "Yehudit";
                    break;

                case 2:
                    fontName = "Rosetta";
                    break;

                case 3:
                    fontName = "MSS";
                    break;

                case 4:
                    fontName = "Sylvanus";
                    break;

                case 5:
                    fontName = "Peshitta";
                    break;

                case 6:
                    fontName = "Salaam";
                    break;

                case 7:
                    fontName = "Lakhish";
                    break;

                default:
                    switch (fontCode) {
                        case 1:
                            fontName = "Helena";
                            break;

                        case 2:
                            fontName = "Yehudit";
                            break;

                        case 3:
                            fontName = "Rosetta";
                            break;

                        case 4:
                            fontName = "MSS";
                            break;

                        case 5:
                            fontName = "Sylvanus";
                            break;

                        case 6:
                            fontName = "Peshitta";
                            break;

                        case 7:
                            fontName = "Salaam";
                            break;

                        case 8:
                            fontName = "Lakhish";
                            break;

                        default:
                            switch (fontCode) {
                                // Code -1 uses the system default font and, below, englishSize as
                                // its base size; any other unlisted code uses defaultFontName.
                                case -1:

                                    VarParameter fontHolder = new VarParameter(fontName);
                                    lanroRo.__Global.GetSystemDefaultFont(fontHolder);
                                    fontName = (String) fontHolder.Value;

                                    break;
                                default:
                                    fontName = defaultFontName;

                                    break;
                            }
                            break;
                    }

            }

            isRTL = sybeVik.__Global.IsRTLFont(fontName);
            // A size of 0 keeps the base size; otherwise the size is relative to 12, so stHSize 18
            // on a base of 14 gives RoundToL(21.0) = 21.
            if (theStyle.stHFontCode == -1) {
                if (theStyle.stHSize == 0) {
                    theFontSize = englishSize;

                } else {
                    theFontSize = (short) caltaNex.__Global
                            .RoundToL(englishSize * ((double) theStyle.stHSize / 12));

                }

            } else if (theStyle.stHSize == 0) {
                theFontSize = defaultSize;

            } else {
                theFontSize = (short) caltaNex.__Global
                        .RoundToL(defaultSize * ((double) theStyle.stHSize / 12));

            }

            // Sizes are snapped after rounding, so the final size may differ from the computed
            // one.
            VarParameter sizeHolder = new VarParameter(theFontSize);
            caltaNex.__Global.SnapFontSize(sizeHolder);
            theFontSize = (Short) sizeHolder.Value;

            // forceBlack ignores the style's colour code and always uses colour ref 1.
            if (forceBlack) {
                VarParameter blackHolder = new VarParameter(theColor);
                lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 1,
                        blackHolder);
                theColor1 = (OTColor) blackHolder.Value;
            } else {
                short colorCode = (short) theStyle.stHColorCode;
                VarParameter colorRefHolder = new VarParameter(theColor);
                lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(colorCode,
                        colorRefHolder);
                theColor1 = (OTColor) colorRefHolder.Value;

            }
            int stHStartChar = theStyle.stHStartChar;
            byte b = (byte) theStyle.stHFace;
            VarParameter colorHolder = new VarParameter(theColor1);
            short superScript = (short) theStyle.stHSuperScript;
            boolean stHUseSmallCaps = theStyle.stHUseSmallCaps;

            VarParameter theErrorHolder = new VarParameter(hasError.Value.booleanValue());

            aSingleVerse.SetAStyle(stHStartChar, stopChar, fontName, (short) theFontSize, b, isRTL, false,
                    colorHolder, superScript, stHUseSmallCaps, theErrorHolder);
            // The colour returned by SetAStyle seeds the holder for the next run's colour
            // conversion.
            theColor = (OTColor) colorHolder.Value;
            // SetAStyle works on its own holder, so writing the result back is what ends the loop
            // on error.
            hasError.Value = ((Boolean) theErrorHolder.Value).booleanValue();

        }

    }

    /**
     * Returns true when the document, pane, version or index differs from those recorded by the
     * last DoUpdateHandles call. Document type 7 always forces a reload, so the cache is never
     * used for it.
     */
    public static boolean UpdateHandlesNeeded(TTagParseManager inParse, TProtoPane thePane, int theIndex) {
        boolean return_value = true;

        // Return true if we do not have valid handles for the current verse...
        return_value = (   (thePane.fInDoc != inParse.fLastDocument)
                                || (thePane != inParse.fLastPane)
                                || (thePane.fTheVersion != inParse.fLastVersion)
                                || (theIndex != inParse.fLastIndex)
                                || (thePane.fInDoc.DocumentType() == 7));

        return return_value;
    }

    /**
     * Loads text, tag, inflection, style and syntax data for the verse at theIndex into inParse's
     * handles and records the keys UpdateHandlesNeeded compares. isInText comes back false when
     * the verse is outside the text or any load fails.
     */
    public static void DoUpdateHandles(TTagParseManager inParse, TProtoPane thePane,
               @ValueTypeParameter VarParameter<Integer> theIndex, @ValueTypeParameter VarParameter<Boolean> isInText) {
        short refLength = 0;
        int numSyntaxWds = 0;
        TRefList theRef = null;
        boolean hasSyntax = false;
        VarParameter vsNumHolder;
        VarParameter inTextHolder;
        boolean theErr;
        TTextList aTextList;
        TDisplayList theDisplay;
        boolean hiliteWithStrongs;
        int wordCount;

        isInText.Value = false;
        inParse.fLastDocument = thePane.fInDoc;
        inParse.fLastPane = thePane;

        TVersion lastVersion = null;
        TProtoVersion lastPaneVersion = inParse.fLastPane.fTheVersion;
        if (lastPaneVersion instanceof TVersion) {
            // A pane version that is not a TVersion is cached as null, so UpdateHandlesNeeded
            // keeps returning true for that pane.
            lastVersion = (TVersion) lastPaneVersion;
        }

        inParse.fLastVersion = lastVersion;
        // The cache keys are stored before anything is loaded, so UpdateHandlesNeeded treats these
        // handles as current even if a load below fails; only fLastIndex is undone afterwards.
        inParse.fLastIndex = theIndex.Value.intValue();

        {
            VarParameter refHolder = new VarParameter(theRef);
            thePane.GetPaneRefList$BN20p205Version$TRefList(refHolder);
            theRef = (TRefList) refHolder.Value;
            int verseNum = theRef.GetVsNumber(inParse.fLastIndex);
            inParse.fLastVsNum = verseNum;
            vsNumHolder = new VarParameter(verseNum);
            inTextHolder = new VarParameter(isInText.Value.booleanValue());
            thePane.CorrectVsNum(vsNumHolder, inTextHolder);
            int corrVsNum = (Integer) vsNumHolder.Value;
            isInText.Value = ((Boolean) inTextHolder.Value).booleanValue();
            thePane.fTheVersion.RefreshFileHandle();
            // The reference length is only computed when CorrectVsNum places the verse in the
            // text, and GetReferenceLength may itself clear isInText.
            if (isInText.Value) {
                VarParameter refLengthHolder = new VarParameter(refLength);
                VarParameter inTextHolder2 = new VarParameter(isInText.Value.booleanValue());
                GetReferenceLength(thePane, theRef, inParse.fLastIndex, verseNum, corrVsNum,
                        refLengthHolder, inTextHolder2);
                refLength = (Short) refLengthHolder.Value;
                isInText.Value = ((Boolean) inTextHolder2.Value).booleanValue();
                inParse.fRefLength = refLength;

            }

            if (isInText.Value) {

                TProtoVersion paneVersion = thePane.fTheVersion;
                TVersion theVersion = paneVersion instanceof TVersion ? (TVersion) paneVersion : null;

                aTextList = theVersion.fTextList;
                theDisplay = theVersion.fTheDisplay;
                boolean tagVersion = theVersion.fHasTags;
                boolean keyNumberVersion = theVersion.fUseKeyNumber;
                hiliteWithStrongs = theVersion.fUseEnhancedStrongs;

                theErr = theDisplay == null || aTextList == null;
                if (!theErr && !aTextList.fVsPtrsLoaded) {
                    // Verse pointers take 4 bytes each plus a fixed 20000-byte margin, so 1000
                    // verses need 24000 bytes. The check is made only while the pointers are not
                    // yet loaded.
                    int numBytes = aTextList.fNVerses * 4 + 20000;
                    theErr = !aldaLia.__Global.gTheProgram.MemoryIsOK(aTextList.fFromVersion, numBytes);
                }

                if (!theErr) {

                    wordCount = 0;
                    VarParameter tagWordCount = new VarParameter(wordCount);
                    VarParameter tagError = new VarParameter(theErr);
                    // Each load below runs only if every earlier one succeeded, so the first error
                    // skips the rest.
                    aTextList.GetTextUnit(corrVsNum, true, (short) 1, inParse.fTagH, tagWordCount, tagError);
                    wordCount = (Integer) tagWordCount.Value;
                    theErr = (Boolean) tagError.Value;
                    if (keyNumberVersion && !theErr) {
                        wordCount = 0;
                        VarParameter lexWordCount = new VarParameter(wordCount);
                        VarParameter lexError = new VarParameter(theErr);
                        aTextList.GetTextUnit(corrVsNum, true, (short) 0, inParse.fLexH,
                                lexWordCount, lexError);
                        wordCount = (Integer) lexWordCount.Value;
                        theErr = (Boolean) lexError.Value;
                    }

                    if (hiliteWithStrongs && !theErr) {
                        wordCount = 0;
                        VarParameter strongsWordCount = new VarParameter(wordCount);
                        VarParameter strongsError = new VarParameter(theErr);
                        aTextList.GetTextUnit(corrVsNum, true, (short) 2, inParse.fStrongsH,
                                strongsWordCount, strongsError);
                        wordCount = (Integer) strongsWordCount.Value;
                        theErr = (Boolean) strongsError.Value;

                    }

                    if (tagVersion) {
                        if (!theErr) {
                            wordCount = 0;
                            VarParameter morphWordCount = new VarParameter(wordCount);
                            VarParameter morphError = new VarParameter(theErr);
                            aTextList.GetTextUnit(corrVsNum, true, (short) 2, inParse.fLexH,
                                    morphWordCount, morphError);
                            wordCount = (Integer) morphWordCount.Value;
                            theErr = (Boolean) morphError.Value;

                        }

                        if (!theErr) {
                            int wordTextCount = 0;
                            VarParameter wordTextWordCount = new VarParameter(wordTextCount);
                            VarParameter wordTextError = new VarParameter(theErr);
                            aTextList.GetTextUnit(corrVsNum, true, (short) 0, inParse.fWordsH,
                                    wordTextWordCount, wordTextError);
                            wordCount = (Integer) wordTextWordCount.Value;
                            theErr = (Boolean) wordTextError.Value;

                        }

                    }

                    // Stored even when a load failed; the count then comes from the last
                    // GetTextUnit call that ran, since wordCount is reset to 0 before each call.
                    inParse.fNumWords = wordCount;
                    if (!theErr) {
                        int numInflect = 0;
                        // the word info of the display list is indexed with an offset of 32767 - 1
                        int vsNumIndex = corrVsNum + 32767 - 1;
                        VarParameter inflectHolder = new VarParameter(inParse.fInflectInfo);
                        VarParameter inflectCountHolder = new VarParameter(numInflect);
                        VarParameter inflectErrHolder = new VarParameter(theErr);
                        theDisplay.GetWdInfo(inflectHolder, vsNumIndex, inflectCountHolder, inflectErrHolder);
                        inParse.fInflectInfo = (TIntArray) inflectHolder.Value;
                        numInflect = (Integer) inflectCountHolder.Value;
                        theErr = (Boolean) inflectErrHolder.Value;
                        inParse.fNumInflect = numInflect;

                    }

                    if (!theErr) {
                        int numInflectChars = 0;
                        VarParameter inflectCharsHolder = new VarParameter(numInflectChars);
                        VarParameter inflectCharsErrHolder = new VarParameter(theErr);
                        theDisplay.GetSingleVerse(corrVsNum, inParse.fInflectChars, inflectCharsHolder,
                                inflectCharsErrHolder);
                        numInflectChars = (Integer) inflectCharsHolder.Value;
                        theErr = (Boolean) inflectCharsErrHolder.Value;
                        inParse.fNumInflectChars = numInflectChars;

                    }

                    if (!theErr) {
                        int nStyles = 0;
                        VarParameter stylesHolder = new VarParameter(nStyles);
                        VarParameter stylesOutHolder = new VarParameter(theErr);
                        theDisplay.GetStyleInfo(inParse.fStyleInfo, corrVsNum, stylesHolder, false, stylesOutHolder);
                        nStyles = (Integer) stylesHolder.Value;
                        theErr = (Boolean) stylesOutHolder.Value;
                        inParse.fNumStyles = nStyles;

                    }

                    if (!theErr) {
                        int numVerses = 1;
                        inParse.fLastVersion.RefreshFileHandle();
                        // The flag passed is whether the version's language code differs from 3.
                        short syntaxType = (short) p030Settings.__Global.GetDefaultSyntaxForVersion(
                                inParse.fLastVersion.fLanguage != 3);
                        VarParameter versesHolder = new VarParameter(numVerses);
                        VarParameter syntaxWdsHolder = new VarParameter(numSyntaxWds);
                        VarParameter hasSyntaxHolder = new VarParameter(hasSyntax);
                        p205Version.__Global.GetSyntaxInfo(inParse.fLastVersion, syntaxType, corrVsNum, 2,
                                versesHolder, inParse.fSyntaxTagInfo, true, syntaxWdsHolder, hasSyntaxHolder);
                        numSyntaxWds = (Integer) syntaxWdsHolder.Value;
                        hasSyntax = (Boolean) hasSyntaxHolder.Value;
                        inParse.fHasSyntaxData = hasSyntax;
                        inParse.fNumSyntaxWds = numSyntaxWds;

                    }

                }

                // Any load error makes the caller treat the verse as outside the text.
                isInText.Value = !theErr;

            }

            // Resetting fLastIndex on failure makes the next UpdateHandlesNeeded call for any
            // nonzero index return true, so the load is retried rather than served from
            // half-filled handles.
            if (!isInText.Value) {
                inParse.fLastIndex = 0;
            }

            // Word-number state is cleared on every reload, whether or not it succeeded.
            inParse.fLastDlgWordNum = 0;
            inParse.fLastHiliteWdNum = 0;
        }
    }

    /**
     * Sets sItem to the label for the syntax code in sWord and its sub-code in sExtraWd; sItem
     * stays empty when no item number is found.
     */
    public static void HolmstedtSyntaxCharsToString(String sWord, String sExtraWd, short speechNum,
            boolean isDescription, boolean forInterlinear, VarParameter<String> sItem) {
        short theItem;
        short extraItem;

        theItem = 0;
        extraItem = 0;

        sItem.Value = "";
        {
            VarParameter itemHolder = new VarParameter(theItem);
            VarParameter extraHolder = new VarParameter(extraItem);
            HolmstedtSyntaxCharsToString$GetHolmstedtItemNums(sWord, sExtraWd, speechNum, itemHolder, extraHolder);
            theItem = (Short) itemHolder.Value;
            extraItem = (Short) extraHolder.Value;

            if (theItem > 0) {

                char subChar = lanroRo.__Global.StrChar(sExtraWd, 1);
                VarParameter passHolder = new VarParameter(sItem.Value);

                HolmstedtSyntaxCharsToString$GetHolmstedtString(subChar, theItem,
                        extraItem, isDescription,
                        forInterlinear,
                        passHolder);
                sItem.Value = (String) passHolder.Value;

            }
        }
    }

    /**
     * The item number comes from the first character of sWord, or from its second when sWord is
     * longer than one character and starts with '('. extraItem is set only for N and L codes, from
     * the first character of sExtraWd. Unlisted characters leave both at 0.
     */
    static void HolmstedtSyntaxCharsToString$GetHolmstedtItemNums(String sWord, String sExtraWd, short speechNum,
            @ValueTypeParameter VarParameter<Short> theItem, @ValueTypeParameter VarParameter<Short> extraItem) {
        char theChar, subChar;

        // returns indexes to labels for a subset of Holmstedt Syntactical codes

        theChar = (sWord != null ? sWord.length() : 0) > 1
                && Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global
                        .StrChar(sWord, 1)), '(')
                ? lanroRo.__Global.StrChar(sWord, 2)
                : lanroRo.__Global.StrChar(sWord, 1);
        subChar = lanroRo.__Global.StrChar(sExtraWd, 1);

        theItem.Value = (short) 0;
        extraItem.Value = (short) 0;

        // C, D, E and F map to 5, 11, 10 and 7.
        switch (theChar - 'C') {
            case 0:
                theItem.Value = (short) 5;
                return;

            case 1:
                theItem.Value = (short) 11;
                return;

            case 2:
                theItem.Value = (short) 10;
                return;

            case 3:
                theItem.Value = (short) 7;
                return;

            default:
                break;
        }

        // S, T, U, V and X map to 3, 17, 15, 9 and 8; W (offset 4) is not matched here.
        switch (theChar - 'S') {
            case 0:
                theItem.Value = (short) 3;
                return;

            case 1:
                theItem.Value = (short) 17;
                return;

            case 2:
                theItem.Value = (short) 15;
                return;

            case 3:
                theItem.Value = (short) 9;
                return;

            case 5:
                theItem.Value = (short) 8;
                return;

            default:
                break;
        }

        if (theChar == 'N' || theChar == 'L') {

            // A positive speechNum takes precedence over the N or L distinction.
            if (speechNum > 0) {
                theItem.Value = (short) 18;
            } else if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(theChar), 'N')) {
                theItem.Value = (short) 16;
            } else {
                theItem.Value = (short) 1;
            }

            // Each sub-code takes the same number as the matching main code; any other character
            // leaves extraItem at 0.
            switch (subChar) {
                case 'C':
                    extraItem.Value = (short) 5;
                    return;

                case 'A':
                    extraItem.Value = (short) 6;
                    return;

                case 'S':
                    extraItem.Value = (short) 3;
                    return;

                case 'X':
                    extraItem.Value = (short) 8;
                    return;

                case 'D':
                    extraItem.Value = (short) 11;
                    return;

                case 'T':
                    extraItem.Value = (short) 17;
                    return;

                default:
                    return;
            }

        }

        if (theChar == 'T') {
            theItem.Value = (short) 17;
            return;
        }
        if (theChar == 'S') {
            theItem.Value = (short) 3;
            return;
        }
        // P gives 4, A gives 6 and & gives 20 only through these checks.
        if (theChar == 'P') {
            theItem.Value = (short) 4;
            return;
        }
        if (theChar == 'C') {
            theItem.Value = (short) 5;
            return;
        }
        if (theChar == 'A') {
            theItem.Value = (short) 6;
            return;
        }
        if (theChar == 'F') {
            theItem.Value = (short) 7;
            return;
        }
        if (theChar == 'X') {
            theItem.Value = (short) 8;
            return;
        }
        if (theChar == 'V') {
            theItem.Value = (short) 9;
            return;
        }
        if (theChar == 'E') {
            theItem.Value = (short) 10;
            return;
        }
        if (theChar == 'D') {
            theItem.Value = (short) 11;
            return;
        }
        if (theChar == 'U') {
            theItem.Value = (short) 15;
            return;
        }
        if (theChar == '&') {
            theItem.Value = (short) 20;
            return;
        }

    }

}
