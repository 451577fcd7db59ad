package valraRa;

import ObjIntf.TObject;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.OTRect;

import lanroRo.TDictionary;
import lanroRo.TLongIntArray;
import lanroRo.TStrArray;
import p030Settings.TColorHiliteToolDataRec;
import p100Text.TMultiText;
import p100Text.TText;
import jalviVik.THelpsVersion;
import zalraRel.THiliteToolInfoRec;

public class __Global {

    public static final int kCornerPixelsSquared = 100;
    public static final double kMaxCornerAngle = 120.0;
    public static final double kBezierHandleFactor = 0.2;
    public static final int kCacheBlockSize = 10;

    public static boolean HighlightUpgradeFound(String oldModule, VarParameter<String> newModule, TStrArray foundItems) {
        String abbr = null;
        boolean okFound = false;
        if (torreVo.__Global.gModExtraInfo != null) {
            short resID = (short)11000;
            String upgradeStr = lanroRo.__Global.GetResourceString(resID, (short)24);
            String abbrStr = lanroRo.__Global.GetResourceString(resID, (short)1);
            int curMod = 0;
            while ((curMod < torreVo.__Global.gModExtraInfo.NumObjects()) && !(okFound)) {
                curMod++;
                TObject anObj = torreVo.__Global.gModExtraInfo.ObjectAtIndex(curMod);
                TDictionary aDict = (anObj instanceof TDictionary) ? (TDictionary)anObj : null;
                if (aDict != null) {
                    VarParameter<String> tmpParam = new VarParameter<String>(abbr);
                    boolean tmpParam1 = lanroRo.__Global.GetDictionaryStringOK(aDict, abbrStr, tmpParam);
                    abbr = tmpParam.Value;
                    if (tmpParam1) {
                        TStrArray theUpgrades = null;
                        VarParameter<TStrArray> tmpParam2 = new VarParameter<TStrArray>(theUpgrades);
                        boolean tmpParam3 = lanroRo.__Global.CopyDictionaryStrArrayOK(aDict, upgradeStr, tmpParam2);
                        theUpgrades = tmpParam2.Value;
                        if (tmpParam3) {
                            int curUpgrade = 0;
                            okFound = false;
                            // The strings are 1-based. Matching ignores the flags given and stops
                            // at the first match, leaving curUpgrade on it.
                            while ((curUpgrade < theUpgrades.NumStrings()) && !(okFound)) {
                                curUpgrade++;
                                okFound = lanroRo.__Global.StringsAreEqual(theUpgrades.StringAtIndex(curUpgrade), oldModule, false, false);
                            }
                            if (okFound) {
                                newModule.Value = abbr;
                                if (foundItems != null) {
                                    foundItems.Clear();
                                    boolean isOK = true;
                                    // The strings after the match are collected until the first
                                    // one that fails the character check. That string is not
                                    // added.
                                    while (isOK && (curUpgrade < theUpgrades.NumStrings())) {
                                        curUpgrade++;
                                        String testStr = theUpgrades.StringAtIndex(curUpgrade);
                                        isOK = __Global.HighlightUpgradeFound$NumberRangeOK(testStr);
                                        if (isOK) {
                                            foundItems.AddString(testStr);
                                        }
                                    }
                                }
                            }
                        }
                        // The array is freed for every module that has an abbreviation, whether or
                        // not it matched.
                        if (theUpgrades != null) {
                            theUpgrades.Free();
                        }
                    }
                }
            }
        }
        return okFound;
    }

    static boolean HighlightUpgradeFound$NumberRangeOK(String testString) {
        boolean isOK = true;
        int curIndex = 0;
        while (isOK && (curIndex < (testString != null ? testString.length() : 0))) {
            curIndex++;
            char theChar = testString.charAt(curIndex - 1);
            // Only digits, '-', space and the two further character codes 208 and 209 are
            // accepted. A null or empty string passes.
            isOK = ((theChar >= (char)'0') & (theChar <= (char)'9')) || (theChar == '-') || (theChar == (char)209) || (theChar == (char)208) || (theChar == ' ');
        }
        return isOK;
    }

    public static boolean ToolHiliteParagraphFound(int absVsNum, THiliteToolInfoRec toolInfo, @ValueTypeParameter VarParameter<Integer> iParagraph) {
        int testParagraph = 0;
        boolean isFound = false;
        iParagraph.Value = 0;
        // This is a 1-based scan for the first stored paragraph at or beyond absVsNum, giving the
        // insertion position. With paragraphs 3, 7, 12: absVsNum 8 gives position 3 and false, and
        // 20 gives 4 and false. With no paragraphs it gives position 1 and false.
        while (!((iParagraph.Value >= toolInfo.fHiliteInfo.numPointers) || isFound)) {
            iParagraph.Value++;
            testParagraph = toolInfo.fParagraphs.LongIntAtIndex(iParagraph.Value);
            isFound = absVsNum <= testParagraph;
        }
        if (!isFound) {
            iParagraph.Value++;
        }
        if (toolInfo.fHiliteInfo.numPointers > 0) {
            isFound = absVsNum == testParagraph;
        }
        return isFound;
    }

    public static void VersionToToolHiliteIndex(THelpsVersion theVersion, boolean forceNewTool, @ValueTypeParameter VarParameter<Integer> iTool) {
        THiliteToolInfoRec aHiliteToolRec;
        String theToolName = theVersion.fVersionAbbr;
        boolean isFound = false;
        iTool.Value = 0;
        // Tool indices are 1-based, and 0 means not found. A forced new tool is appended, so its
        // index is the new count.
        while (!((iTool.Value >= zalraRel.__Global.gHiliteInfo.NumTools()) || isFound)) {
            iTool.Value++;
            isFound = Remobjects.Elements.System.__Global.op_Equality(zalraRel.__Global.gHiliteInfo.fToolInfo.GetObject(iTool.Value).fHiliteInfo.toolName, theToolName);
        }
        if (!isFound) {
            iTool.Value = 0;
            if (forceNewTool) {
                aHiliteToolRec = new THiliteToolInfoRec();
                aHiliteToolRec.ITHiliteToolInfoRec();
                aHiliteToolRec.fHiliteInfo.toolName = theToolName;
                zalraRel.__Global.gHiliteInfo.fToolInfo.AddObject(aHiliteToolRec);
                iTool.Value = zalraRel.__Global.gHiliteInfo.NumTools();
            }
        }
    }

    /**
     * For a multi-item selection, items strictly after the first start at 0 and items strictly
     * before the last end at 65534, so middle items are taken whole.
     */
    static void FixCharsInMultiSelect(int index, int startIndex, int endIndex, @ValueTypeParameter VarParameter<Integer> startChar, @ValueTypeParameter VarParameter<Integer> endChar) {
        if (index > startIndex) {
            startChar.Value = 0;
        }
        if (index < endIndex) {
            endChar.Value = (int) Short.MAX_VALUE;
            endChar.Value = endChar.Value * 2;
        }
    }

    public static void FindToolHiliteIndex(THiliteToolInfoRec toolInfo, int atPos, int selStart, int selEnd, int hiliteIndexSkip,
                                           @ValueTypeParameter VarParameter<Integer> theHiliteIndex, @ValueTypeParameter VarParameter<Boolean> hiliteFound){
        int startChar,
            stopChar,
            lastIndex;

        if (hiliteIndexSkip > 0) {
            theHiliteIndex.Value = hiliteIndexSkip;
        } else {
            // fToolPtrs holds the 1-based first hilite index of each paragraph. One is taken off
            // because the loop increments before reading. A positive hiliteIndexSkip resumes just
            // after that item.
            theHiliteIndex.Value = toolInfo.fToolPtrs.LongIntAtIndex(atPos) - 1;
        }
        if (atPos >= toolInfo.fHiliteInfo.numPointers) {
            lastIndex = toolInfo.fHiliteInfo.numHilite;
        } else {
            lastIndex = toolInfo.fToolPtrs.LongIntAtIndex(atPos + 1) - 1;
        }
        hiliteFound.Value = false;
        while (!((theHiliteIndex.Value >= lastIndex) || hiliteFound.Value)) {
            theHiliteIndex.Value++;
            startChar = toolInfo.fToolHiliteInfo.StartCharAtIndex(theHiliteIndex.Value);
            stopChar = toolInfo.fToolHiliteInfo.StopCharAtIndex(theHiliteIndex.Value);
            // These are the three overlap cases: the selection starts inside the hilite, ends
            // inside it, or the hilite starts inside the selection. For example, hilite 5..10 with
            // selection 8..12 matches the first, and selection 2..20 matches the third.
            hiliteFound.Value = (selStart >= startChar) && (selStart < stopChar);
            if (!(hiliteFound.Value)) {
                hiliteFound.Value = (selEnd > startChar) && (selEnd <= stopChar);
            }
            if (!(hiliteFound.Value)) {
                hiliteFound.Value = (startChar >= selStart) && (startChar < selEnd);
            }
        }
    }

    static void UpdateToolHiliteInfo(THiliteToolInfoRec toolInfo, THelpsVersion theHelpsVersion,
        int theStyleNum, int atPos, int absVsNum, int theStartChar, int theEndChar, boolean doUpdateCache){
        boolean doModify;
        int theHilitePos;
        int nRelParagraph;
        int articleNum;
        // If the cache already lists this verse, its existing hilite is overwritten in place:
        // numHilite, the later paragraph pointers and the timestamp stay unchanged.
        TColorHiliteToolDataRec fHiliteInfo = toolInfo.fHiliteInfo;
        doModify = false;
        if (toolInfo.fCachedHiliteVerse != null) {
            doModify = toolInfo.fCachedHiliteVerse.ContainsLongInt(absVsNum);
        }
        if (!doModify) {
            fHiliteInfo.numHilite++;
        }
        if (atPos == fHiliteInfo.numPointers) {
            theHilitePos = fHiliteInfo.numHilite;
        } else {
            // This must be read before the pointer shift below. The new item goes at the old start
            // of the next paragraph's range. When modifying, one less gives the last item of this
            // paragraph.
            theHilitePos = toolInfo.fToolPtrs.LongIntAtIndex(atPos + 1);
            if (doModify) {
                theHilitePos--;
            }
        }
        if (!doModify) {
            for (int i = fHiliteInfo.numPointers; i >= atPos + 1; --i) {
                toolInfo.fToolPtrs.SetLongIntAtIndex(toolInfo.fToolPtrs.LongIntAtIndex(i) + 1, i);
            }
            double curTime = lanroRo.__Global.GetCurrentTimeAsDouble();
            toolInfo.fTimeStamps.SetDoubleAtIndex(curTime, atPos);
            if (doUpdateCache) {
                // The cache arrays are passed by reference and written back because
                // UpdateCachedHiliteInfo may replace them.
                VarParameter<Integer> tmpParam = new VarParameter<>(toolInfo.fCachedInitVerse);
                VarParameter<TLongIntArray> tmpParam2 = new VarParameter<>(toolInfo.fCachedHilitePos);
                VarParameter<TLongIntArray> tmpParam3 = new VarParameter<>(toolInfo.fCachedHiliteVerse);
                zalraRel.__Global.UpdateCachedHiliteInfo(theHilitePos, absVsNum, tmpParam, tmpParam2, tmpParam3);
                toolInfo.fCachedInitVerse = tmpParam.Value;
                toolInfo.fCachedHilitePos = tmpParam2.Value;
                toolInfo.fCachedHiliteVerse = tmpParam3.Value;
            }
        }
        articleNum = theHelpsVersion.ArticleFromParagraph(absVsNum);
        // This is the paragraph's offset within its article, e.g. an article starting at 40 and
        // absVsNum 43 give 3.
        nRelParagraph = absVsNum - theHelpsVersion.fParagraphPtrs.LongIntAtIndex(articleNum);
        if (doModify) {
            toolInfo.fToolHiliteInfo.SetHiliteAtIndex(absVsNum, theStartChar, theEndChar, theStyleNum, articleNum, nRelParagraph, theHilitePos);
        } else {
            toolInfo.fToolHiliteInfo.InsertHiliteAtIndex(absVsNum, theStartChar, theEndChar, theStyleNum, articleNum, nRelParagraph, theHilitePos);
        }
    }

    public static void ModifyToolHiliteInfo(THiliteToolInfoRec toolInfo, THelpsVersion theHelpsVersion,
        int theStyleNum, int atPos, int absVsNum, int startChar, int endChar,
        int index, int startIndex, int endIndex, boolean beepOK, boolean doUpdateCache) {
        int theHiliteIndex = 0;
        int atIndex = 0;
        boolean hiliteFound = false;
        short j = 0;
        int hiliteIndexSkip = -1;  // > 0 to resume the search after a kept item
        int numToolPointers = toolInfo.fHiliteInfo.numPointers;
        if (endIndex > startIndex) {                      // if multiple items selected...
            VarParameter<Integer> tmpParam = new VarParameter<Integer>(startChar);
            VarParameter<Integer> tmpParam2 = new VarParameter<Integer>(endChar);
            __Global.FixCharsInMultiSelect(index, startIndex, endIndex, tmpParam, tmpParam2);
            startChar = tmpParam.Value;
            endChar = tmpParam2.Value;
        }
        do{
            j += 1;                                 // loop thru selected items
            VarParameter<Integer> tmpParam3 = new VarParameter<Integer>(theHiliteIndex);
            VarParameter<Boolean> tmpParam4 = new VarParameter<Boolean>(hiliteFound);
            __Global.FindToolHiliteIndex(toolInfo, atPos, startChar, endChar, hiliteIndexSkip, tmpParam3, tmpParam4);
            theHiliteIndex = tmpParam3.Value;
            hiliteFound = tmpParam4.Value;
            if (theStyleNum == 0) {                     // delete hilite item(s)
                if (hiliteFound) {
                    boolean doDelete = true;            // assume we always go thru
                    // When a cache exists, a found hilite is deleted only if the cache lists this
                    // verse and its cached position equals this index. Otherwise the search
                    // resumes after it.
                    if (toolInfo.fCachedHiliteVerse != null) {// shortcut thru cache if we can
                        TLongIntArray fCachedHiliteVerse = toolInfo.fCachedHiliteVerse;
                        VarParameter<Integer> tmpParam5 = new VarParameter<Integer>(atIndex);
                        doDelete = fCachedHiliteVerse.ContainsLongIntAtIndex(absVsNum, 0, tmpParam5);
                        atIndex = tmpParam5.Value;
                    }
                    if ((doDelete) && (toolInfo.fCachedHilitePos != null)) {
                        doDelete = toolInfo.fCachedHilitePos.LongIntAtIndex(atIndex) == theHiliteIndex;
                    }
                    if (!doDelete) {
                        hiliteIndexSkip = theHiliteIndex;
                    } else {
                        hiliteIndexSkip = -1;     // skipping is no longer necessary
                        // Cached positions above the deleted item move down one so they stay
                        // aligned with fToolHiliteInfo.
                        if (toolInfo.fCachedHilitePos != null)
                            for (int i = 1, stop = toolInfo.fCachedHilitePos.NumLongInts(); i <= stop; ++i) {
                                int testHiliteLoc = toolInfo.fCachedHilitePos.LongIntAtIndex(i);
                                if (testHiliteLoc > theHiliteIndex) {
                                    toolInfo.fCachedHilitePos.SetLongIntAtIndex(testHiliteLoc - 1, i);
                                }
                            }
                    }
                    if (doDelete) {
                        zalraRel.__Global.DeleteHiliteToolItem(toolInfo, atPos, theHiliteIndex);
                    }
                } else if ((startIndex == endIndex) && (j == 1)) {
                    if (beepOK) {
                        lanroRo.__Global.OTBeep(0);
                    }
                }
            } else {                                    // add or modify hilite item
                __Global.UpdateToolHiliteInfo(toolInfo, theHelpsVersion, theStyleNum, atPos,
                        absVsNum, startChar, endChar, doUpdateCache);
            }
        } while(!((theStyleNum != 0) || (toolInfo.fHiliteInfo.numPointers < numToolPointers) || (!hiliteFound)));
    }

    public static void AddToolHiliteInfo(THiliteToolInfoRec toolInfo, THelpsVersion theHelpsVersion,
        int theStyleNum, int atPos, int absVsNum, int startChar, int endChar,
        int index, int startIndex, int endIndex, boolean doUpdateCache){
        TColorHiliteToolDataRec fHiliteInfo;
        if (endIndex > startIndex) {
            VarParameter<Integer> tmpParam = new VarParameter<Integer>(startChar);
            VarParameter<Integer> tmpParam2 = new VarParameter<Integer>(endChar);
            FixCharsInMultiSelect(index, startIndex, endIndex, tmpParam, tmpParam2);
            startChar = tmpParam.Value;
            endChar = tmpParam2.Value;
        }
        fHiliteInfo = toolInfo.fHiliteInfo;
        fHiliteInfo.numPointers++;
        toolInfo.fParagraphs.InsertLongIntAtIndex(absVsNum, atPos);
        toolInfo.fTimeStamps.InsertDoubleAtIndex(lanroRo.__Global.GetCurrentTimeAsDouble(), atPos);
        // Counting down copies each pointer one slot up before it is overwritten. numPointers is
        // raised first so the new last slot is included.
        for (int i = fHiliteInfo.numPointers, stop = atPos + 1; i >= stop; --i) {
            toolInfo.fToolPtrs.SetLongIntAtIndex(toolInfo.fToolPtrs.LongIntAtIndex(i - 1), i);
        }
        // When appending, the new paragraph's range starts right after the current last hilite.
        // Otherwise the slot keeps the pointer of the paragraph it displaced, and
        // UpdateToolHiliteInfo then bumps the later ones.
        if (atPos >= fHiliteInfo.numPointers) {
            toolInfo.fToolPtrs.SetLongIntAtIndex(fHiliteInfo.numHilite + 1, fHiliteInfo.numPointers);
        }
        __Global.UpdateToolHiliteInfo(toolInfo, theHelpsVersion, theStyleNum, atPos, absVsNum, startChar, endChar, doUpdateCache);
    }

    public static boolean GetCharacterRangeOK(TText aText, @ValueTypeParameter VarParameter<Integer> firstChar, @ValueTypeParameter VarParameter<Integer> lastChar, OTRect inRect) {
        boolean isOK;
        OTRect clippedRect;
        int topCheckPos;
        int bottomCheckPos;
        int firstLine;
        int lastLine;
        firstChar.Value = 0;
        lastChar.Value = 0;
        OTRect viewRect = aText.fViewRect;
        VarParameter<OTRect> tmpParam = new VarParameter<OTRect>(inRect);
        // If the view and inRect do not overlap, the result is false and both chars stay 0.
        isOK = lanroRo.__Global.SectOTRect(viewRect != null ? (OTRect) viewRect.clone() : viewRect,
                inRect != null ? (OTRect) inRect.clone() : inRect, tmpParam);
        clippedRect = tmpParam.Value;
        if (isOK) {
            firstLine = 1;
            topCheckPos = lanroRo.__Global.GetOTRectT(clippedRect != null ? (OTRect) clippedRect.clone() : clippedRect);
            OTRect destRect = aText.fDestRect;
            // The top is converted to text coordinates. For example, a clipped top of 100 with a
            // dest top of 40 gives 60.
            topCheckPos = topCheckPos - lanroRo.__Global.GetOTRectT(destRect != null ? (OTRect) destRect.clone() : destRect);
            // Lines are 1-based. This finds the first line whose total reaches the position, or
            // stops on the last line.
            while (!((firstLine >= aText.getfNumLines()) || (aText.fLinesH.GetObject(firstLine).total >= topCheckPos))) {
                firstLine = firstLine + 1;
            }
            lastLine = firstLine;
            bottomCheckPos = lanroRo.__Global.GetOTRectB(clippedRect != null ? (OTRect) clippedRect.clone() : clippedRect);
            // The bottom moves by the same offset, so a bottom of 300 becomes 260.
            bottomCheckPos = bottomCheckPos + topCheckPos - lanroRo.__Global.GetOTRectT(clippedRect != null ? (OTRect) clippedRect.clone() : clippedRect);
            while (!((lastLine >= aText.getfNumLines()) || (aText.fLinesH.GetObject(lastLine).total >= bottomCheckPos))) {
                lastLine = lastLine + 1;
            }
            if (firstLine == 1) {
                firstChar.Value = 0;
            } else {
                // The first char is where the previous line ends.
                firstChar.Value = aText.fLinesH.GetObject(firstLine - 1).cEndPos;
            }
            lastChar.Value = aText.fLinesH.GetObject(lastLine).cEndPos;
        }
        return isOK;
    }

    public static void GetIndexRange(TMultiText theText, int firstChar, int lastChar, @ValueTypeParameter VarParameter<Integer> firstIndex, @ValueTypeParameter VarParameter<Integer> lastIndex) {
        boolean isFound;
        int iIndex;
        iIndex = 1;
        isFound = false;
        // Scanning starts at index 2 and picks the one before the first entry beyond firstChar.
        // For example, fIndexBegin 10 and NChar values 0, 50, 120 with firstChar 60 give 11. With
        // no match it gives the last index.
        while (!((iIndex >= theText.fNumIndices) || isFound)) {
            iIndex++;
            isFound = firstChar < (int)theText.fIndexInfo.NCharAtIndex(iIndex);
        }
        if (isFound) {
            firstIndex.Value = (int)theText.fIndexBegin + iIndex - 2;
        } else {
            firstIndex.Value = (int)theText.fIndexBegin + (int)theText.fNumIndices - 1;
        }
        isFound = false;
        // iIndex is not reset, so this scan resumes after where the first one stopped.
        while (!((iIndex >= theText.fNumIndices) || isFound)) {
            iIndex++;
            isFound = lastChar < (int)theText.fIndexInfo.NCharAtIndex(iIndex);
        }
        if (isFound) {
            lastIndex.Value = (int)theText.fIndexBegin + iIndex - 2;
        } else {
            lastIndex.Value = (int)theText.fIndexBegin + (int)theText.fNumIndices - 1;
        }
    }
}
