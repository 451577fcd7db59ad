package elleNo;

import ObjIntf.TObject;
import Remobjects.Elements.System.VarParameter;
import zenroVio.OTRect;
import zenroVio.Rect;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import lanroRo.TRender;
import p100Text.IndexRecord;
import p100Text.InterlinearColumn;
import p100Text.InterlinearInfo;
import p100Text.TText;

import evvoVio.TProtoVersion;
import p205Version.TVersion;

/**
 * Keeps the state of the last parsed verse (pane, version, verse number, text index, tag, Strong's
 * and inflection arrays, and the test words used for matching) so the matching words can be
 * hilited in other panes.
 */
public class TTagParseManager extends TObject {

    public int fLastVsNum;
    public int fNumWords;
    public int fLastIndex;   // corresponds to vsNum
    public int fNumTestWords;
    public TLongIntArray fTagH, fStrongsH;
    public TIntArray fInflectInfo;
    public TLongIntArray fTestWords,                  // for searching
                         fTestStrongs;
    public TIntArray fTestInflectInfo;
    public TIntArray fDisplayWdInfo;
    public TProtoPane fLastPane;
    public TVersion fLastVersion;
    
    /**
     * Hilites the given word numbers of verse corrVsNum in toPane. Word numbers are relative to
     * that verse: a negative one points into earlier verses, and one past the verse's word count
     * points into the next verse. The words are expected in ascending order.
     */
    void DoCrossWordHiliting$MarkTheWord(TProtoPane toPane, int corrVsNum, VarParameter<int[]> theWords, VarParameter<int[]> mainWords, int numWords, int numMainWords) {
        int startChar = 0,
            stopChar = 0,
            nWords = 0;
        boolean hasError = false;
        TText localText = null;
        TRender lastRender = null,
                inRender = null;
        InterlinearColumn checkColumn = null;
        IndexRecord indexInfo = null;
        Rect theRect,
            viewRect = new Rect();
        int vsNumIndex, textIndex,
            index, saveWordNum,
            theWordNum, preVariantWdNum,
            wdNumOffset,
            iIdx;
        TIntArray wdInfo;
        OTRect otRect;
        short height;
        int rowHeight;
        boolean doFrame, found;
        int extraHeight;
        VarParameter<TIntArray> wdInfoParam;
        VarParameter<Integer> nWordsParam;
        VarParameter<Boolean> errorParam;
        VarParameter<TText> textParam;
        VarParameter<IndexRecord> indexParam;
        VarParameter<Rect> rectParam;

        TProtoVersion fTheVersion = toPane.fTheVersion;
        TVersion toVersion = !(fTheVersion instanceof TVersion) ? null : (TVersion)fTheVersion;

        rectParam = new VarParameter<>(viewRect);
        toPane.GetPaneViewRect(rectParam);
        viewRect = rectParam.Value;

        wdNumOffset = 0;         // total # words for skipped verses

        // Worked example: corrVsNum 1 gives display index 32767.
        vsNumIndex = corrVsNum + 32767 - 1;         // +MAX - 1 for index

        textIndex = fLastIndex;
        saveWordNum = 0;        // keep track of overwriting
        wdInfo = fDisplayWdInfo;
        // Steps back one verse at a time until the first word becomes positive. Each earlier verse
        // adds its word count to the offset. Example: a first word of -3 with a previous verse of
        // 10 words gives offset 10, so it becomes word 7 of that verse. Stops at text index 1,
        // where there is no earlier text.
        while ((wdNumOffset+theWords.Value[0]<0) && (textIndex>1) && !hasError) {
            vsNumIndex = vsNumIndex - 1;

                    wdInfoParam = new VarParameter<>(wdInfo);
                    nWordsParam = new VarParameter<>(nWords);
                    errorParam = new VarParameter<>(hasError);
                    toVersion.fTheDisplay.GetWdInfo(wdInfoParam, vsNumIndex, nWordsParam, errorParam);
                    wdInfo = wdInfoParam.Value;
                    nWords = nWordsParam.Value;
                    hasError = errorParam.Value;
                    wdNumOffset = wdNumOffset + nWords;
                    if (!hasError) {
                        textIndex = textIndex - 1;
                        textParam = new VarParameter<>(localText);
                        indexParam = new VarParameter<>(indexInfo);
                        hasError = !__Global.GetLocalTextOK(toPane.fText, textIndex, textParam, indexParam);
                        localText = textParam.Value;
                        indexInfo = indexParam.Value;
                    }
        }

        // No stepping back was needed, so load the words and text of the corresponding verse
        // itself.
        if ((wdNumOffset==0) && !hasError) {
                wdInfoParam = new VarParameter<>(wdInfo);
                nWordsParam = new VarParameter<>(nWords);
                errorParam = new VarParameter<>(hasError);
                toVersion.fTheDisplay.GetWdInfo(wdInfoParam, vsNumIndex, nWordsParam, errorParam);
                wdInfo = wdInfoParam.Value;
                nWords = nWordsParam.Value;
                hasError = errorParam.Value;
            if (!hasError) {
                textParam = new VarParameter<>(localText);
                indexParam = new VarParameter<>(indexInfo);
                hasError = !__Global.GetLocalTextOK(toPane.fText, fLastIndex, textParam, indexParam);
                localText = textParam.Value;
                indexInfo = indexParam.Value;
            }
        }

        // Nothing is drawn if loading the starting verse failed.
        index = 0;
        if (!hasError) {
            VarParameter<TRender> lastRenderParam = new VarParameter<>(lastRender);
            VarParameter<TRender> inRenderParam = new VarParameter<>(inRender);
            DoCrossWordHiliting$InitOverlay(lastRenderParam, inRenderParam);
            lastRender = lastRenderParam.Value;
            inRender = inRenderParam.Value;
            // The render state is saved here and restored once after the loop, so the hilites do
            // not change the render's settings.
            inRender.SaveRenderState();
            while (((index<numWords))&&(!hasError)) {
                index = index+1;
                theWordNum = theWords.Value[index-1] + wdNumOffset;

                // do we need to load another verse?
                if ((theWordNum>nWords)&&(vsNumIndex<toVersion.fTheDisplay.fNVerses)) {

                    // Moves on to the next verse, at most one verse per word. Example: offset 10
                    // and a verse of 10 words; word 15 becomes word 5 of the next verse with
                    // offset 0.
                    wdNumOffset = wdNumOffset - nWords;
                    vsNumIndex = vsNumIndex + 1;

                                wdInfoParam = new VarParameter<>(wdInfo);
                                nWordsParam = new VarParameter<>(nWords);
                                errorParam = new VarParameter<>(hasError);
                                toVersion.fTheDisplay.GetWdInfo(wdInfoParam, vsNumIndex, nWordsParam, errorParam);
                                wdInfo = wdInfoParam.Value;
                                nWords = nWordsParam.Value;
                                hasError = errorParam.Value;
                    theWordNum = theWords.Value[index-1] + wdNumOffset;
                    if (!hasError) {
                        textIndex = textIndex + 1;
                        textParam = new VarParameter<>(localText);
                        indexParam = new VarParameter<>(indexInfo);
                        hasError = !__Global.GetLocalTextOK(toPane.fText, textIndex, textParam, indexParam);
                        localText = textParam.Value;
                        indexInfo = indexParam.Value;
                    }

                    // Word numbers start over in the new verse, so the overwrite guard starts over
                    // too.
                    saveWordNum = 0;
                }

                // do we know this word?
                if ((theWordNum>0)&&(!hasError)) {
                    // GetWordBoundaries may change the word number, for example to take in a
                    // variant. The number as passed in is kept for the order check and the
                    // main-word lookup.
                    preVariantWdNum = theWordNum;
                    VarParameter<Integer> wordNumParam = new VarParameter<>(theWordNum);
                    VarParameter<Integer> startParam = new VarParameter<>(startChar);
                    VarParameter<Integer> stopParam = new VarParameter<>(stopChar);
                    __Global.GetWordBoundaries((short)toPane.fPaneDefaultDisplay.verseDisplay.fRefDisplay, indexInfo, toVersion, wdInfo, localText, wordNumParam, startParam, stopParam);
                    theWordNum = wordNumParam.Value;
                    startChar = startParam.Value;
                    stopChar = stopParam.Value;
                    // saveWordNum holds the word number returned by the last hilite. Words at or
                    // below it were already covered by that span and are skipped.
                    if (preVariantWdNum>saveWordNum) {        // don't overwrite previously hilited vn
                        boolean hasCGContext = localText.fRender.HasCGContext();
                        // A context is created only when none exists, and the same flag releases
                        // only the one created here.
                        if (!hasCGContext) {
                            localText.fRender.CreateBitmapContextInCurrentView(true);         // need context for getting rect
                        }
                        otRect = localText.GetSimpleRectFromChars(startChar, stopChar);
                        theRect = lanroRo.__Global.RectFromOTRect(otRect);
                        theRect.setTop(theRect.getTop() + 1);
                        // With extra rows shown, the word's rect spans them all, so only the top
                        // (verse) row is kept. Example: height 60 with 2 extra rows gives a row
                        // height of 20, so the bottom becomes top + 20.
                        if (localText.fShowExtraRows && (localText.fNumExtraRows>0))
                        {
                                height = (short)(theRect.getBottom()-theRect.getTop());
                                rowHeight = height / (localText.fNumExtraRows + 1);         // include vn row

                                theRect.setBottom(theRect.getTop() + rowHeight);
                        }
                        if (!hasCGContext) {
                            localText.fRender.ReleaseBitmapContext();
                        }
                        rectParam = new VarParameter<>(theRect);
                        lanroRo.__Global.OTInsetRect(rectParam, (short)0, (short)-1);
                        theRect = rectParam.Value;
                        // Framing marks words outside the main-word list, and only applies when
                        // such a list exists.
                        doFrame = (numMainWords>0) && !__Global.WordNumInWordArray(preVariantWdNum, numMainWords, mainWords);
                        DoCrossWordHiliting$AddHiliteRect(theRect != null ? (Rect)theRect.clone() : theRect, viewRect != null ? (Rect)viewRect.clone() : viewRect, toPane, doFrame, lastRender, inRender);
                        saveWordNum = theWordNum;
                    }
                }

                // Looks for an interlinear column of the current index whose word number matches
                // the word as returned by GetWordBoundaries.
                found = false;
                iIdx = 0;

                while ((iIdx<toPane.fText.getfNumInterlinearInfo()) && !found) {
                    iIdx++;
                    InterlinearInfo checkInfo = toPane.fText.fInterlinearInfo.get(iIdx-1);
                    if ((checkInfo.vsIndex==fLastIndex) && (checkInfo.theColumns!=null)) {
            int iColumn = 0;
                        while ((iColumn<checkInfo.numColumns)&&(!found)) { // first check if cell belongs to this word
                iColumn++;
                checkColumn = checkInfo.theColumns.get(iColumn-1);
                            found = checkColumn.wordNum == theWordNum;
                        }
                    }
                }
                if (found) {
                    otRect = checkColumn.columnRect;
                    theRect = lanroRo.__Global.RectFromOTRect(otRect);

                    // The column's lower part, the extra rows without the verse row, is hilited
                    // and always framed. Example: height 60 with 2 extra rows gives rowHeight 20
                    // and extraHeight 40, so top = bottom - 40.
                    height = (short)(theRect.getBottom()-theRect.getTop());
                    rowHeight = height / (localText.fNumExtraRows + 1);
                    extraHeight = localText.fNumExtraRows * rowHeight;
                    theRect.setTop(theRect.getBottom() - extraHeight);
                    rectParam = new VarParameter<>(theRect);
                    lanroRo.__Global.OTInsetRect(rectParam, (short)-1, (short)-1);
                    theRect = rectParam.Value;
                    DoCrossWordHiliting$AddHiliteRect(theRect != null ? (Rect)theRect.clone() : theRect, viewRect != null ? (Rect)viewRect.clone() : viewRect, toPane, true, lastRender, inRender);
                }
            }
            // Restores the state before the overlay is disposed, then asks the view to redraw so
            // the new hilites show.
            inRender.RestoreRenderState();
            lastRenderParam = new VarParameter<>(lastRender);
            inRenderParam = new VarParameter<>(inRender);
            DoCrossWordHiliting$DisposeOverlay(lastRenderParam, inRenderParam);
            torreVo.__Global.ViewControlNeedsDisplay(toPane.GetAccordView(), 520);
        } // !hasError
    }

    /**
     * Maps the source word onto toPane's version and hilites the matches. Nothing is drawn when
     * the verse is not in that pane, its verse info fails to load, or no word matches.
     */
    void DoCrossWordHiliting$SelectPaneWord(TProtoPane toPane, short sourceWordNum, String sWord, short wordOrder, short fixedWdOrder, boolean toKeyText, boolean isHebrew) {
        // Fixed capacity of 256 entries for the match results.
        int[] theWords = new int[256],
        mainWords = new int[256];
        int fChar,
        numWords = 0,
        numMainWords = 0;

        TProtoVersion fTheVersion = toPane.fTheVersion;
        TVersion toVersion = !(fTheVersion instanceof TVersion) ? null : (TVersion)fTheVersion;

        int corrVsNum = fLastVsNum;
        boolean isInText = false;
        VarParameter<Integer> vsNumParam = new VarParameter<>(corrVsNum);
        VarParameter<Boolean> inTextParam = new VarParameter<>(isInText);
            // Converts the last verse number into toPane's numbering and reports whether that
            // verse is in the pane.
            toPane.CorrectVsNum(vsNumParam, inTextParam);
        corrVsNum = vsNumParam.Value;
        isInText = inTextParam.Value;
        if(isInText)
            isInText = DoCrossWordHiliting$LoadVerseInfoOK(corrVsNum, toVersion, toKeyText);

        if(isInText) {
            fChar = 0;
            String fragmentOut = "c";
            if (toVersion.fLexList != null) {
                VarParameter<String> fragmentParam = new VarParameter<>(fragmentOut);
                VarParameter<Integer> fCharParam = new VarParameter<>(fChar);
                boolean found = toVersion.fLexList.WordFound(fragmentParam, fCharParam);
                fChar = fCharParam.Value;
                // fChar stays 0 when the fragment is not in the lexicon list.
                if (!found) {
                    fChar = 0;
                }
            }

            VarParameter<int[]> theWordsParam = new VarParameter<>(theWords);
            VarParameter<int[]> mainWordsParam = new VarParameter<>(mainWords);
            VarParameter<Integer> numWordsParam = new VarParameter<>(numWords);
            VarParameter<Integer> numMainWordsParam = new VarParameter<>(numMainWords);
            isInText = __Global.FindWordMatchOK(fLastVersion, toVersion, sWord,
                (short)wordOrder, (short)fixedWdOrder,
                fNumTestWords,
                fChar,
                fTestWords,
                fTestStrongs,
                fTestInflectInfo,
                toKeyText,
                isHebrew,
                theWordsParam, mainWordsParam,
                numWordsParam,
                numMainWordsParam);
            theWords = theWordsParam.Value;
            mainWords = mainWordsParam.Value;
            numWords = numWordsParam.Value;
            numMainWords = numMainWordsParam.Value;
        }

        if(isInText) {

            DoCrossWordHiliting$MarkTheWord(toPane, corrVsNum, new VarParameter<>(theWords), new VarParameter<>(mainWords), numWords, numMainWords);
        }
    }

    /**
     * Re-hilites word wordNum in the source pane itself. With enhanced Strong's, the word is
     * widened to its whole word group.
     */
    void DoCrossWordHiliting$DoHiliteSourcePane(short wordNum, boolean updateRectOnly) {
        int corrVsNum;
        short numWords = 0, newNumWords = 0,
              numMainWords = 0;
        int[] theWords = new int[256],
            mainWords = new int[256];
        short[] theWdGroup = new short[32],
            mainWordsGroup = new short[32];
        short limit;
        boolean isInText = false;

                corrVsNum = fLastVsNum;
        VarParameter<Integer> vsNumParam = new VarParameter<>(corrVsNum);
        VarParameter<Boolean> inTextParam = new VarParameter<>(isInText);
            fLastPane.CorrectVsNum(vsNumParam, inTextParam);
        corrVsNum = vsNumParam.Value;
        isInText = inTextParam.Value;

        // When only the rects are being updated, the old cross-hilite lists of the pane and its
        // text are emptied first, so stale rects are not drawn again.
        if(updateRectOnly && (fLastPane != null)) {
        if (fLastPane.fText != null) {
                fLastPane.fText.fTheCrossHilitePrimaryList.Clear();
                fLastPane.fText.fTheCrossHiliteRectList.Clear();
            }
            fLastPane.fTheCrossHilitePrimaryList.Clear();
            fLastPane.fTheCrossHiliteRectList.Clear();
        }

        if(isInText) {
            // By default just the one word is marked, with no main words.
            numWords = 1;

            theWords[numWords-1] = wordNum;
            if(fLastVersion.fUseEnhancedStrongs) {
                newNumWords = 0;
                // fNumWords is narrowed to short for the word-group limit.
                limit = (short)fNumWords;
                        {
                    VarParameter<Short> newNumWordsParam = new VarParameter<>(newNumWords);
                    VarParameter<Short> numMainWordsParam = new VarParameter<>(numMainWords);
                    VarParameter<short[]> theWdGroupParam = new VarParameter<>(theWdGroup);
                    VarParameter<short[]> mainWordsGroupParam = new VarParameter<>(mainWordsGroup);
                    __Global.GetWordGroup(wordNum, limit, fStrongsH, fTagH, fInflectInfo, fLastVersion.fLexList, newNumWordsParam, numMainWordsParam, theWdGroupParam, mainWordsGroupParam); // for GRAPHIC hebrew version
                    newNumWords = newNumWordsParam.Value;
                    numMainWords = numMainWordsParam.Value;
                    theWdGroup = theWdGroupParam.Value;
                    mainWordsGroup = mainWordsGroupParam.Value;
                }
                // An empty group keeps the single word set above. The group arrays hold at most 32
                // entries.
                if(newNumWords > 0) {
                    for (int xVar = 1; xVar <= newNumWords; xVar++) {
                        theWords[xVar-1] = theWdGroup[xVar-1];
                    }
                    numWords = newNumWords;
                }
                if(numMainWords > 0) {
                    for (int xVar2 = 1; xVar2 <= numMainWords; xVar2++) {
                        mainWords[xVar2-1] = mainWordsGroup[xVar2-1];
                    }
                }
            }
            DoCrossWordHiliting$MarkTheWord(fLastPane, corrVsNum, new VarParameter<>(theWords), new VarParameter<>(mainWords), numWords, numMainWords);
        }
    }

    void DoCrossWordHiliting$SelectGraphicWord(TProtoPane toPane, String sInflect, short wordNum, short inflectWdOrder) {
        Rect wordRect = new Rect(),
        viewRect = new Rect();
        TRender lastRender = null, inRender = null;
        int corrVsNum;
        boolean  isInText;

        TProtoVersion fTheVersion = toPane.fTheVersion;
        TVersion toVersion = !(fTheVersion instanceof TVersion) ? null : (TVersion)fTheVersion;

        // Diagram panes match any tagged version of the same corpus and language. Other panes must
        // show the very same version.
        if(__Global.PaneIsDiagram(toPane)) {
            isInText = toVersion.fHasTags && fLastVersion.fHasTags &&
                (toVersion.fTheCorpus== fLastVersion.fTheCorpus) &&
                (toVersion.fLanguage == fLastVersion.fLanguage);
        } else {
            isInText =  toVersion == fLastVersion;
        }

        if(isInText) {
            corrVsNum = fLastVsNum;
            VarParameter<Integer> vsNumParam = new VarParameter<>(corrVsNum);
            VarParameter<Boolean> inTextParam = new VarParameter<>(isInText);
            toPane.CorrectVsNum(vsNumParam, inTextParam); // we are trying to find the corresponding verseNum
            isInText = inTextParam.Value;
            if (isInText) {
                isInText = false;
            }

        if(isInText) {
            VarParameter<Rect> viewRectParam = new VarParameter<>(viewRect);
            toPane.GetPaneViewRect(viewRectParam);
            viewRect = viewRectParam.Value;

            VarParameter<TRender> lastRenderParam = new VarParameter<>(lastRender);
            VarParameter<TRender> inRenderParam = new VarParameter<>(inRender);
            DoCrossWordHiliting$InitOverlay(lastRenderParam, inRenderParam);
            lastRender = lastRenderParam.Value;
            inRender = inRenderParam.Value;

            DoCrossWordHiliting$AddHiliteRect((Rect)wordRect.clone(), viewRect != null ? (Rect)viewRect.clone() : viewRect, toPane, false, lastRender, inRender); // no framing for graphic word
            lastRenderParam = new VarParameter<>(lastRender);
            inRenderParam = new VarParameter<>(inRender);
            DoCrossWordHiliting$DisposeOverlay(lastRenderParam, inRenderParam);
            (toPane.GetAccordView()).ViewNeedsDisplay();
        }
        }
    }

    static boolean DoCrossWordHiliting$HasDiagramPane() {
        return false;
    }

}
