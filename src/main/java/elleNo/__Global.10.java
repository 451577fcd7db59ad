package elleNo;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import lanroRo.TStr31Array;

import p030Settings.HelpsDisplayRec;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TUserTextGrp;
import evvoVio.TWordList;
import p205Version.TVersion;
import jalviVik.THelpsVersion;

import oblaRex.THelpsPaneTextElem;

public class __Global {

    public static void GetHelpsPaneFontNames(THelpsVersion theHelpsVersion, VarParameter<HelpsDisplayRec> helpsDefaultDisplay, TStr31Array theFonts) {
        // The default display font always comes first, limited to 31 characters, followed by the
        // two fonts every version lists.
        theFonts.AddString(zenroVio.__Global.StrXXTypeToString(helpsDefaultDisplay.Value.fFontName, 31));
        theFonts.AddString("Rosetta");
        theFonts.AddString("MSS");
        // The remaining fonts are listed only when the version has the font with that number.
        if (theHelpsVersion.VersionHasFont((short)2)) {
            theFonts.AddString("Helena");
        }
        if (theHelpsVersion.VersionHasFont((short)3)) {
            theFonts.AddString("Yehudit");
        }
        if (theHelpsVersion.VersionHasFont((short)10)) {
            theFonts.AddString("Sylvanus");
        }
        if (theHelpsVersion.VersionHasFont((short)6)) {
            theFonts.AddString("Peshitta");
        }
        if (theHelpsVersion.VersionHasFont((short)7)) {
            theFonts.AddString("Salaam");
        }
        if (theHelpsVersion.VersionHasFont((short)8)) {
            theFonts.AddString("Lakhish");
        }
    }



    /**
     * A null document has no page numbers. Type 1 always has them, and type 6 only while it
     * displays all text.
     */
    public static boolean DocHasPageNumbers(TProtoPaneDoc inDoc) {
        boolean hasPageNums = false;
        if (inDoc != null) {
            switch (inDoc.DocumentType()) {
                case 6:
                    hasPageNums = inDoc.ShouldDisplayAllText();
                    break;
                case 1:
                    hasPageNums = true;
                    break;
                default:
                    hasPageNums = false;
                    break;
            }
        }
        return hasPageNums;
    }



    public static boolean TextHasHyperText(final OTPoint thePoint, TUserTextGrp theText, boolean isNewUserNotesDoc, @ValueTypeParameter VarParameter<Short> theGroup, @ValueTypeParameter VarParameter<Integer> numRange, @ValueTypeParameter VarParameter<Integer> theIndex) {
        int hStart = 0;
        int hStop = 0;
        int localSelectPos = 0;
        int whichLine = 0;
        OTPoint testPoint = new OTPoint();
        TMultiText aText = null;
        TText localText = null;
        boolean atEnd = false;
        boolean hasCGContext = false;
        boolean isPicture = false;
        int pixV = lanroRo.__Global.GetOTPointV(thePoint != null ? (OTPoint)thePoint.clone() : thePoint);
        boolean found = false;
        // find the text block whose bottom lies below the point
        for (int textIndx = 0; (textIndx < theText.getfNumText()) && (!(found)); ) {

            aText = theText.fTheTexts.get(textIndx++);
            // Each block's top comes from its first piece's destination rectangle. The first block
            // whose top plus depth lies below the point wins, so blocks are taken to run top to
            // bottom.
            int pixLo = lanroRo.__Global.GetOTRectT(aText.fTheHText[0].fDestRect != null ? (OTRect)aText.fTheHText[0].fDestRect.clone() : aText.fTheHText[0].fDestRect);
            int pixHi = pixLo + aText.fTextDepth;
            found = (pixV < pixHi);

        }
        if (found) {
            // A block with no hypertext indices never hits.
            found = (aText.fNumIndices > 0);
        }

        int indx = 0;
        if (found) {
            found = false;
            for (; (indx < aText.fNumHText) && (!(found)); ) {

                OTRect viewRect = aText.fTheHText[indx++].fViewRect;
                found = lanroRo.__Global.OTPointInOTRect(thePoint != null ? (OTPoint)thePoint.clone() : thePoint, viewRect != null ? (OTRect)viewRect.clone() : viewRect);

            }
        }

        boolean textfound = found;
        if (found) {
            // The search loop leaves indx one past the piece that holds the point. So the piece is
            // indx - 1 here, and the offset loop and the indx > 1 test below rely on that.
            localText = aText.fTheHText[indx - 1];
            hasCGContext = localText.fRender.HasCGContext();
            if (!(hasCGContext)) {
                localText.fRender.CreateBitmapContextInCurrentView(true);
            }
            {
                {
                    {
                        int selectPos = localText.PointToBlink(thePoint != null ? (OTPoint)thePoint.clone() : thePoint, true, new VarParameter<Boolean>(atEnd));
                        localSelectPos = selectPos;
                        // the hypertext lookup needs the position within the whole text block
                        {
                            // Each earlier piece adds its length plus one separator position. With
                            // earlier pieces of 10 and 5 characters, position 3 in the third piece
                            // becomes 3 + 11 + 6 = 20.
                            for (int indx2 = 1; indx2 <= (indx - 1); ++indx2) {
                                selectPos += aText.fTheHText[indx2 - 1].fLength + 1;
                            }
                        }
                        // For new user notes documents no hypertext lookup runs. found stays true
                        // from the piece hit, and theGroup keeps the caller's value into the
                        // picture test below.
                        if (!(isNewUserNotesDoc)) {
                            {
                                THelpsPaneTextElem thetextElem = ((!(aText instanceof oblaRex.THelpsPaneTextElem)) ? null : (oblaRex.THelpsPaneTextElem)aText);
                                // The outputs go through local holders and are copied back
                                // whatever the lookup returns.
                                VarParameter<Short> groupLocal = new VarParameter<Short>(theGroup.Value);
                                VarParameter<Integer> rangeLocal = new VarParameter<Integer>(numRange.Value);
                                VarParameter<Integer> indexLocal = new VarParameter<Integer>(theIndex.Value);
                                found = thetextElem.GetHyperTextInfoOK(selectPos, groupLocal, rangeLocal, indexLocal, new VarParameter<Integer>(hStart), new VarParameter<Integer>(hStop));
                                theGroup.Value = groupLocal.Value;
                                numRange.Value = rangeLocal.Value;
                                theIndex.Value = indexLocal.Value;
                            }

                        }
                    }

                }

            }

        }
        if (found) {
            // groups 2000 to 2020 mark pictures
            if (((zenroVio.__Global.ABS(theGroup.Value.shortValue())) < 2000) || ((zenroVio.__Global.ABS(theGroup.Value.shortValue())) > 2020)) {
                isPicture = false;
            }
            else {
                isPicture = true;
            }
            VarParameter<Integer> whichLineLocal = new VarParameter<Integer>(whichLine);
            found = LineNumberIsOK(localText, thePoint != null ? (OTPoint)thePoint.clone() : thePoint, localSelectPos, isPicture, whichLineLocal);
            whichLine = whichLineLocal.Value;
        }

        if (found) {
            if (isPicture) {
                VarParameter<OTPoint> testPointLocal = new VarParameter<OTPoint>(testPoint);
                localText.BlinkToPoint(localSelectPos, true, testPointLocal);
                testPoint = testPointLocal.Value;
                VarParameter<OTPoint> offsetLocal = new VarParameter<OTPoint>(testPoint);
                // The blink point is relative to the piece. Adding the text's left edge, plus for
                // later pieces the gap to the piece's own left edge, puts it in the same
                // coordinates as thePoint.
                lanroRo.__Global.OffsetOTPoint(offsetLocal, lanroRo.__Global.GetOTRectL(theText.fViewRect != null ? (OTRect)theText.fViewRect.clone() : theText.fViewRect), 0);
                testPoint = offsetLocal.Value;
                if (indx > 1) {
                    VarParameter<OTPoint> offsetLocal2 = new VarParameter<OTPoint>(testPoint);
                    lanroRo.__Global.OffsetOTPoint(offsetLocal2, (lanroRo.__Global.GetOTRectL(localText.fViewRect != null ? (OTRect)localText.fViewRect.clone() : localText.fViewRect)) - (lanroRo.__Global.GetOTRectL(theText.fViewRect != null ? (OTRect)theText.fViewRect.clone() : theText.fViewRect)), 0);
                    testPoint = offsetLocal2.Value;
                }

                // A picture hit counts only when the click is not to the right of the blink
                // position at the picture.
                found = lanroRo.__Global.GetOTPointH(thePoint != null ? (OTPoint)thePoint.clone() : thePoint) <= lanroRo.__Global.GetOTPointH(testPoint != null ? (OTPoint)testPoint.clone() : testPoint);
            }
            else {
                // When the position sits at or past the end of its line, the click may lie in
                // empty space right of the text. It counts only if the point is not beyond where
                // the text ends.
                if ((localText.fLinesH.GetObject(whichLine).cEndPos) <= localSelectPos) {
                    VarParameter<OTPoint> testPointLocal = new VarParameter<OTPoint>(testPoint);
                    localText.BlinkToPoint(localSelectPos, false, testPointLocal);
                    testPoint = testPointLocal.Value;
                    found = ((lanroRo.__Global.GetOTPointH(testPoint != null ? (OTPoint)testPoint.clone() : testPoint) + lanroRo.__Global.GetOTRectL(localText.fViewRect != null ? (OTRect)localText.fViewRect.clone() : localText.fViewRect)) >= lanroRo.__Global.GetOTPointH(thePoint != null ? (OTPoint)thePoint.clone() : thePoint));
                }

            }
        }

        // The bitmap context is released only when this call created it, and a context the
        // renderer already had is left alone. textfound ties this to localText having been set,
        // since found changes after it is set.
        if ((textfound && !hasCGContext)) {
            localText.fRender.ReleaseBitmapContext();
        }

        return found;
    }


    /**
     * Returns false when localSelectPos equals the end of the preceding line and the point's
     * vertical line matches: the found line for pictures, the line before it for text. The first
     * and last lines are never rejected. whichLine always receives the line of localSelectPos.
     */
    public static boolean LineNumberIsOK(TText localText, final OTPoint thePoint, int localSelectPos, boolean forPicture, @ValueTypeParameter VarParameter<Integer> whichLine) {
        {
            boolean result = true;
            VarParameter<Integer> whichLineLocal = new VarParameter<Integer>(whichLine.Value);
            localText.BlinkToLNum(localSelectPos, whichLineLocal);
            whichLine.Value = whichLineLocal.Value;
            if ((whichLine.Value > 1) && (whichLine.Value < localText.getfNumLines())) {
                boolean doLineTest = false;
                // The vertical position is made relative to the text's destination top before it
                // is mapped to a line.
                int pixV = lanroRo.__Global.GetOTPointV(thePoint != null ? (OTPoint)thePoint.clone() : thePoint) - lanroRo.__Global.GetOTRectT(localText.fDestRect != null ? (OTRect)localText.fDestRect.clone() : localText.fDestRect);
                int testLine = localText.VPixelToLNum(pixV);
                if (forPicture) {
                    doLineTest = (testLine == whichLine.Value);
                }
                else {
                    doLineTest = (testLine == (whichLine.Value - 1));
                }

                if (doLineTest) {
                    if (((localText.fLinesH.GetObject(whichLine.Value - 1).cEndPos) == localSelectPos)) {
                        result = false;
                    }

                }

            }

            boolean boolResult = result;
            return boolResult;
        }

    }



    /**
     * Builds the key string for wordNum. When getWordOrder is set and a key was found, wordOrder
     * counts how many words from 1 through wordNum carry the same key; otherwise wordOrder stays
     * 0.
     */
    public static void GetKeyNumber(@ValueTypeParameter VarParameter<Short> wordNum, int numTags, TVersion theVersion, TLongIntArray tagH, TLongIntArray strongsH, TIntArray inflectInfo, @ValueTypeParameter VarParameter<Integer> testWd, VarParameter<String> sKeyNumber, @ValueTypeParameter VarParameter<Boolean> wasVariant, boolean getWordOrder, @ValueTypeParameter VarParameter<Short> wordOrder) {
        // The holder lets the nested CheckPhraseTagging read the version and arrays.
        final __Global$1 _globals = new __Global$1();
        _globals.numTags = numTags;
        _globals.strongsH = strongsH;
        _globals.tagH = tagH;
        _globals.inflectInfo = inflectInfo;
        _globals.theVersion = theVersion;
        {
            final TWordList theWdList = _globals.theVersion.fTagList;
            String testWord = null;
            boolean isPunct = false;
            boolean isVariant = false;
            wordOrder.Value = (short)0;
            VarParameter<Short> wordNumLocal = new VarParameter<Short>(wordNum.Value);
            VarParameter<Integer> testWdLocal = new VarParameter<Integer>(testWd.Value);
            VarParameter<String> sKeyNumberLocal = new VarParameter<String>(sKeyNumber.Value);
            VarParameter<Boolean> wasVariantLocal = new VarParameter<Boolean>(wasVariant.Value);
            GetKeyNumberString(wordNumLocal, _globals.theVersion, _globals.tagH, getWordOrder, testWdLocal, sKeyNumberLocal, wasVariantLocal);
            wordNum.Value = wordNumLocal.Value;
            testWd.Value = testWdLocal.Value;
            sKeyNumber.Value = sKeyNumberLocal.Value;
            wasVariant.Value = wasVariantLocal.Value;
            if (getWordOrder && !(Remobjects.Elements.System.__Global.op_Equality(sKeyNumber.Value, ""))) {
                // GetKeyNumberString may have moved wordNum forward past variant words, so target
                // is the tag of the word it ended on.
                final int target = _globals.tagH.LongIntAtIndex(wordNum.Value.shortValue());
                boolean matchfound = false;
                if (wasVariant.Value) {
                    boolean done = false;
                    String sRemainder = sKeyNumber.Value;
                    // try each comma separated key until one occurs more than once
                    do {

                        // The count restarts for each key. The loop stops once a key occurs more
                        // than once or the last key has been tried, so wordOrder holds the count
                        // of the last key tried.
                        wordOrder.Value = (short)0;
                        // POS and COPY are 1-based. For "ab,cd" the comma is at 3, so sWord
                        // becomes "ab" and the remainder "cd".
                        short tempPos_2Byte = (short)zenroVio.__Global.POS(',', sRemainder);
                        String sWord = "";
                        if (tempPos_2Byte > 0) {
                            sWord = zenroVio.__Global.COPY(sRemainder, 1, tempPos_2Byte - 1);
                            VarParameter<String> sRemainderLocal = new VarParameter<String>(sRemainder);
                            zenroVio.__Global.DELETE(sRemainderLocal, 1, tempPos_2Byte);
                            sRemainder = sRemainderLocal.Value;
                        }
                        else {
                            sWord = sRemainder;
                            done = true;
                        }

                        // Tags are 1-based, so indices 1 through wordNum are counted, the word
                        // itself included.
                        for (int indx = 0; indx < wordNum.Value; ++indx) {
                            int numWordsInList = theWdList.getfNWords();
                            short tagNum = (short)_globals.tagH.LongIntAtIndex(indx + 1);
                            VarParameter<Boolean> punctLocal = new VarParameter<Boolean>(isPunct);
                            VarParameter<Boolean> variantLocal = new VarParameter<Boolean>(isVariant);
                            int actualWordNum = p205Version.__Global.GetActualWdNum(numWordsInList, tagNum, punctLocal, variantLocal);
                            isPunct = punctLocal.Value;
                            isVariant = variantLocal.Value;
                            // Punctuation and variant words never count.
                            matchfound = (!isPunct);
                            if (matchfound) {
                                matchfound = (!isVariant);
                            }

                            if (matchfound) {
                                if (_globals.theVersion.fUseEnhancedStrongs && (_globals.strongsH != null)) {
                                    VarParameter<Short> wordOrderLocal = new VarParameter<Short>(wordOrder.Value);
                                    VarParameter<Boolean> matchLocal = new VarParameter<Boolean>(matchfound);
                                    _globals.GetKeyNumber$CheckPhraseTagging(indx + 1, target, wordOrderLocal, matchLocal);
                                    wordOrder.Value = wordOrderLocal.Value;
                                    matchfound = matchLocal.Value;
                                }

                            }

                            if (matchfound) {
                                VarParameter<String> testWordLocal = new VarParameter<String>(testWord);
                                theWdList.GetBasicWord(actualWordNum, testWordLocal);
                                testWord = testWordLocal.Value;
                                matchfound = (Remobjects.Elements.System.__Global.op_Equality(sWord, testWord));
                            }

                            if (matchfound) {
                                wordOrder.Value = (short)(wordOrder.Value + 1);
                            }

                        }

                    }
                    while (!((done || (wordOrder.Value > 1))));
                }
                else {
                    // Without variants the raw tag is compared with target instead of the word
                    // text.
                    for (int indx = 0; indx < wordNum.Value; ++indx) {
                        matchfound = true;
                        if (_globals.theVersion.fUseEnhancedStrongs && (_globals.strongsH != null)) {
                            VarParameter<Short> wordOrderLocal = new VarParameter<Short>(wordOrder.Value);
                            VarParameter<Boolean> matchLocal = new VarParameter<Boolean>(matchfound);
                            _globals.GetKeyNumber$CheckPhraseTagging(indx + 1, target, wordOrderLocal, matchLocal);
                            wordOrder.Value = wordOrderLocal.Value;
                            matchfound = matchLocal.Value;
                        }

                        if (matchfound) {
                            int testTag = _globals.tagH.LongIntAtIndex(indx + 1);
                            matchfound = (target == testTag);
                        }

                        if (matchfound) {
                            wordOrder.Value = (short)(wordOrder.Value + 1);
                        }

                    }

                }

            }

        }

    }



    /**
     * wordNum is 1-based, and zero or less gives an empty key. A variant word is passed over for
     * the word after it. With addVariant the word after that is also appended, and the loop
     * repeats while the last word read is a variant. Keys are joined with commas and no spaces,
     * and wordNum is left on the last word read.
     */
    public static void GetKeyNumberString(@ValueTypeParameter VarParameter<Short> wordNum, TVersion theVersion, TLongIntArray tagH, boolean addVariant, @ValueTypeParameter VarParameter<Integer> testWd, VarParameter<String> sKeyNumber, @ValueTypeParameter VarParameter<Boolean> wasVariant) {
        final TWordList theWdList = theVersion.fTagList;
        String keyWord = null;
        boolean isPunct = false;
        boolean isVariant = false;
        sKeyNumber.Value = "";
        if (wordNum.Value > 0) {
            do {

                int numWordsInList = theWdList.getfNWords();
                short tagNum = (short)tagH.LongIntAtIndex(wordNum.Value.shortValue());
                VarParameter<Boolean> punctLocal = new VarParameter<Boolean>(isPunct);
                VarParameter<Boolean> variantLocal = new VarParameter<Boolean>(isVariant);
                testWd.Value = p205Version.__Global.GetActualWdNum(numWordsInList, tagNum, punctLocal, variantLocal);
                isPunct = punctLocal.Value;
                isVariant = variantLocal.Value;
                // wasVariant reports whether the first word of this pass was a variant, not the
                // word read after it.
                wasVariant.Value = isVariant;
                if (isVariant) {
                    wordNum.Value = (short)(wordNum.Value + 1);
                    numWordsInList = theWdList.getfNWords();
                    tagNum = (short)tagH.LongIntAtIndex(wordNum.Value.shortValue());
                    punctLocal = new VarParameter<Boolean>(isPunct);
                    variantLocal = new VarParameter<Boolean>(isVariant);
                    testWd.Value = p205Version.__Global.GetActualWdNum(numWordsInList, tagNum, punctLocal, variantLocal);
                    isPunct = punctLocal.Value;
                    isVariant = variantLocal.Value;
                }

                boolean continueVariantLoop = false;
                if (((testWd.Value != 0) && (!(isPunct))) && (!(isVariant))) {
                    VarParameter<String> keyWordLocal = new VarParameter<String>(keyWord);
                    theWdList.GetWord(testWd.Value, false, true, keyWordLocal);
                    keyWord = keyWordLocal.Value;
                    if (Remobjects.Elements.System.__Global.op_Equality(sKeyNumber.Value, "")) {
                        sKeyNumber.Value = keyWord;
                    }
                    else {
                        sKeyNumber.Value = zenroVio.__Global.CONCAT(new String[]{sKeyNumber.Value, ",", keyWord});
                    }

                }

                if (wasVariant.Value && addVariant) {
                    wordNum.Value = (short)(wordNum.Value + 1);
                    numWordsInList = theWdList.getfNWords();
                    tagNum = (short)tagH.LongIntAtIndex(wordNum.Value.shortValue());
                    punctLocal = new VarParameter<Boolean>(isPunct);
                    variantLocal = new VarParameter<Boolean>(isVariant);
                    int variantWd = p205Version.__Global.GetActualWdNum(numWordsInList, tagNum, punctLocal, variantLocal);
                    isPunct = punctLocal.Value;
                    isVariant = variantLocal.Value;
                    if (((testWd.Value != 0) && (!(isPunct))) && (!(isVariant))) {
                        VarParameter<String> keyWordLocal = new VarParameter<String>(keyWord);
                        theWdList.GetWord(variantWd, false, true, keyWordLocal);
                        keyWord = keyWordLocal.Value;
                        if (!(Remobjects.Elements.System.__Global.op_Equality(keyWord, ""))) {
                            sKeyNumber.Value = zenroVio.__Global.CONCAT(new String[]{sKeyNumber.Value, ",", keyWord});
                        }

                    }

                }

                // Without addVariant only one pass is made.
                if (isVariant) {
                    continueVariantLoop = addVariant;
                }

                if (!continueVariantLoop) {
                    break;
                }

            }
            while (true);
        }

    }



    /**
     * This is a linear search of the first numWordsInGroup entries, and a count of zero or less
     * returns false.
     */
    public static boolean WordNumInWdGroup(short wordNum, short numWordsInGroup, VarParameter<short[]> theWdGroup) {
        boolean found = false;
        for (int indx = 0; (indx < numWordsInGroup) && (!(found)); ) {

            found = (theWdGroup.Value[indx++] == wordNum);

        }

        return found;
    }


}
