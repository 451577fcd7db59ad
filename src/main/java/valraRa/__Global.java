/*
 * Static helpers that maintain, move, compare and draw highlight records. Tool highlights live in
 * parallel 1-based arrays on a THiliteToolInfoRec: fParagraphs holds one paragraph number per
 * entry and is searched as an ascending list, fToolPtrs holds the first hilite index of each
 * entry, and fToolHiliteInfo holds the records, so entry i owns hilites fToolPtrs[i] through
 * fToolPtrs[i+1]-1 and the last entry runs to numHilite; the add, modify, find, merge and draw
 * routines all rely on that layout and on the shared gHiliteInfo. A second group compares one
 * verse of two versions, either character by character with a growing cache of word pairs or lemma
 * by lemma, and appends TDiffHiliteRec ranges that the drawing routines paint as replaced, added
 * or deleted text. The rest converts pen-hilite references between absolute and paired forms and
 * supplies Bezier, angle and pen-drawing helpers.
 */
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
import lanroRo.TRender;
import p030Settings.TColorHiliteDataRec;
import p030Settings.THiliteStyle;
import p030Settings.TToolHiliteArray;
import evvoVio.TProtoVersion;
import p205Version.TAbsRefList;
import p205Version.TVersion;
import jalviVik.THelpsRefList;
import zalraRel.TColorHilite;
import zalraRel.THiliteVerseInfoRec;
import zalviVan.TFile;
import p100Text.ClickInfo;
import p100Text.TUserTextGrp;
import zenroVio.TCharArray;
import p100Text.IndexRecord;
import p100Text.TError;
import p100Text.TTextChars;
import evvoVio.TProtoWordList;
import evvoVio.TWordList;
import p205Version.HelpStyle;
import p205Version.THelpStyleArray;
import jalviVik.TParallelVersion;
import jalviVik.TScriptureList;
import Remobjects.Elements.System.UnsignedByte;
import lanroRo.TIntArray;
import p205Version.TDisplayList;
import zenroVio.OTColor;
import zenroVio.Rect;
import zenroVio.OTPoint;
import zenroVio.Point;
import p030Settings.PenHiliteRec;
import p030Settings.TPenHiliteArray;
import p030Settings.TPenHiliteHeaderRec;
import p100Text.TLinePosRec;
import evvoVio.TVsTable;
import zalraRel.THilitePenInfoRec;
import zalraRel.TPenHiliteInfoArray;


public class __Global {

    public static final int kCornerPixelsSquared = 100;
    public static final double kMaxCornerAngle = 120.0;
    public static final double kBezierHandleFactor = 0.2;
    public static final int kCacheBlockSize = 10;

    /**
     * Looks through the global module extra-info list for a dictionary whose upgrade list names
     * oldModule. Each dictionary needs an abbreviation string and a string array, both read under
     * keys taken from resource 11000. The first match stops the search, returns true and puts that
     * dictionary's abbreviation in newModule. When the global list is null or no list matches, the
     * result is false and newModule is left untouched.
     */
    public static boolean HighlightUpgradeFound(String oldModule, VarParameter<String> newModule, TStrArray foundItems) {
        String abbr = null;
        boolean okFound = false;
        // With no extra-info list the function falls straight through to returning false.
        if (torreVo.__Global.gModExtraInfo != null) {
            short resID = (short)11000;
            // Both dictionary keys come from the same resource group: item 24 names the upgrade
            // list and item 1 the abbreviation.
            String upgradeStr = lanroRo.__Global.GetResourceString(resID, (short)24);
            String abbrStr = lanroRo.__Global.GetResourceString(resID, (short)1);
            int curMod = 0;
            // The counter is raised before use, so objects are read at 1 through NumObjects; the
            // loop also ends as soon as okFound turns true.
            while ((curMod < torreVo.__Global.gModExtraInfo.NumObjects()) && !(okFound)) {
                curMod++;
                TObject anObj = torreVo.__Global.gModExtraInfo.ObjectAtIndex(curMod);
                // Objects that are not dictionaries are passed over without counting as a match.
                TDictionary aDict = (anObj instanceof TDictionary) ? (TDictionary)anObj : null;
                if (aDict != null) {
                    // The abbreviation is read through a by-reference holder and copied back; an
                    // entry lacking it is skipped, so its upgrade list is never read.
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
                            // Reset for each dictionary so one list's scan cannot carry a stale
                            // result into the outer loop test.
                            okFound = false;
                            // Walks the 1-based upgrade list until a string compares equal to
                            // oldModule under StringsAreEqual with both flags false; curUpgrade is
                            // left on the matching position.
                            while ((curUpgrade < theUpgrades.NumStrings()) && !(okFound)) {
                                curUpgrade++;
                                okFound = lanroRo.__Global.StringsAreEqual(theUpgrades.StringAtIndex(curUpgrade), oldModule, false, false);
                            }
                            if (okFound) {
                                newModule.Value = abbr;
                                // foundItems is optional; when given it is emptied and then
                                // refilled only with entries that directly follow the match.
                                if (foundItems != null) {
                                    foundItems.Clear();
                                    boolean isOK = true;
                                    // Continues from the match position and copies following
                                    // entries while they pass NumberRangeOK; the first entry that
                                    // fails ends the copy and is not added. Example: list [A, B,
                                    // 1-5, 7, X, 9] with oldModule B sets newModule and leaves
                                    // foundItems as [1-5, 7].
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
                        // The array is freed on every path that obtained one, whether or not it
                        // held a match.
                        if (theUpgrades != null) {
                            theUpgrades.Free();
                        }
                    }
                }
            }
        }
        return okFound;
    }

    /**
     * Accepts text made only of the digits 0-9, the hyphen, the space and the two character codes
     * 208 and 209; scanning stops at the first other character. A null or empty string passes,
     * because the loop bound is then zero. Example: 12-30 passes, 12a fails at the a.
     */
    static boolean HighlightUpgradeFound$NumberRangeOK(String testString) {
        boolean isOK = true;
        int curIndex = 0;
        while (isOK && (curIndex < (testString != null ? testString.length() : 0))) {
            curIndex++;
            char theChar = testString.charAt(curIndex - 1);
            isOK = ((theChar >= (char)'0') & (theChar <= (char)'9')) || (theChar == '-') || (theChar == (char)209) || (theChar == (char)208) || (theChar == ' ');
        }
        return isOK;
    }

    /**
     * Linear search of the tool's paragraph list for absVsNum, treating
     * fParagraphs[1..numPointers] as ascending. iParagraph ends on the first entry not below
     * absVsNum, which is where a new entry for absVsNum belongs, and the result is true only when
     * that entry equals absVsNum. Example with paragraphs [5, 9, 14]: 9 gives position 2 and true,
     * 10 gives 3 and false, 20 gives 4 and false.
     */
    public static boolean ToolHiliteParagraphFound(int absVsNum, THiliteToolInfoRec toolInfo, @ValueTypeParameter VarParameter<Integer> iParagraph) {
        int testParagraph = 0;
        boolean isFound = false;
        iParagraph.Value = 0;
        // Pre-incrementing loop: each pass moves to the next entry and tests it, stopping on the
        // first paragraph greater than or equal to absVsNum.
        while (!((iParagraph.Value >= toolInfo.fHiliteInfo.numPointers) || isFound)) {
            iParagraph.Value++;
            testParagraph = toolInfo.fParagraphs.LongIntAtIndex(iParagraph.Value);
            isFound = absVsNum <= testParagraph;
        }
        // No entry reached absVsNum, so the position is pushed one past the last entry, the append
        // position the add routines use.
        if (!isFound) {
            iParagraph.Value++;
        }
        // Turns the not-below hit into an exact-match result; with no entries testParagraph was
        // never read, the result stays false and iParagraph is 1.
        if (toolInfo.fHiliteInfo.numPointers > 0) {
            isFound = absVsNum == testParagraph;
        }
        return isFound;
    }

    /**
     * Finds the 1-based index of the tool highlight record whose toolName equals the version's
     * abbreviation, scanning the global tool list in order. When none matches, iTool is 0 unless
     * forceNewTool is set; then a fresh record named after the version is initialised, appended,
     * and its index returned.
     */
    public static void VersionToToolHiliteIndex(THelpsVersion theVersion, boolean forceNewTool, @ValueTypeParameter VarParameter<Integer> iTool) {
        THiliteToolInfoRec aHiliteToolRec;
        String theToolName = theVersion.fVersionAbbr;
        boolean isFound = false;
        iTool.Value = 0;
        // Stops on the first equal name, so with duplicate names the lowest index wins.
        while (!((iTool.Value >= zalraRel.__Global.gHiliteInfo.NumTools()) || isFound)) {
            iTool.Value++;
            isFound = Remobjects.Elements.System.__Global.op_Equality(zalraRel.__Global.gHiliteInfo.fToolInfo.GetObject(iTool.Value).fHiliteInfo.toolName, theToolName);
        }
        if (!isFound) {
            iTool.Value = 0;
            if (forceNewTool) {
                // The new record is initialised through ITHiliteToolInfoRec before its name is set
                // and before it joins the global list.
                aHiliteToolRec = new THiliteToolInfoRec();
                aHiliteToolRec.ITHiliteToolInfoRec();
                aHiliteToolRec.fHiliteInfo.toolName = theToolName;
                zalraRel.__Global.gHiliteInfo.fToolInfo.AddObject(aHiliteToolRec);
                // Appending puts the record last, so its index equals the tool count after the
                // add.
                iTool.Value = zalraRel.__Global.gHiliteInfo.NumTools();
            }
        }
    }

    /**
     * Widens the character bounds of one item inside a multi-item selection spanning startIndex to
     * endIndex. Every item after the first starts at character 0 and every item before the last
     * ends at 2 x 32767 = 65534, so middle items are covered whole while the first keeps its start
     * and the last keeps its end. Example: index 3 of 2..5 gets 0 and 65534; index 2 keeps
     * startChar and gets 65534.
     */
    static void FixCharsInMultiSelect(int index, int startIndex, int endIndex, @ValueTypeParameter VarParameter<Integer> startChar, @ValueTypeParameter VarParameter<Integer> endChar) {
        if (index > startIndex) {
            startChar.Value = 0;
        }
        if (index < endIndex) {
            // Short.MAX_VALUE doubled gives 65534, which still fits easily in an int.
            endChar.Value = (int) Short.MAX_VALUE;
            endChar.Value = endChar.Value * 2;
        }
    }

    /**
     * Searches the hilites owned by paragraph entry atPos for the first whose [start, stop)
     * character range overlaps the selection. The block runs from fToolPtrs[atPos] to
     * fToolPtrs[atPos+1]-1, or to numHilite for the last entry. On return theHiliteIndex is the
     * overlapping hilite, or lastIndex with hiliteFound false when nothing overlaps.
     */
    public static void FindToolHiliteIndex(THiliteToolInfoRec toolInfo, int atPos, int selStart, int selEnd, int hiliteIndexSkip,
                                           @ValueTypeParameter VarParameter<Integer> theHiliteIndex, @ValueTypeParameter VarParameter<Boolean> hiliteFound){
        int startChar,
            stopChar,
            lastIndex;

        // A positive skip resumes after an index already examined; because the loop
        // pre-increments, the first index tested is hiliteIndexSkip+1.
        if (hiliteIndexSkip > 0) {
            theHiliteIndex.Value = hiliteIndexSkip;
        } else {
            // One less than the block's first hilite, again because the loop increments before
            // reading.
            theHiliteIndex.Value = toolInfo.fToolPtrs.LongIntAtIndex(atPos) - 1;
        }
        // The last entry has no following pointer, so its block ends at the total hilite count.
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
            // Three overlap tests: the selection start lies inside the hilite, the selection end
            // lies inside it with the end inclusive, or the hilite starts inside the selection.
            // Example with hilite 10..20: selections 15..18, 5..12 and 5..25 each pass one test;
            // 20..25 passes none, as ranges that only touch do not overlap.
            hiliteFound.Value = (selStart >= startChar) && (selStart < stopChar);
            if (!(hiliteFound.Value)) {
                hiliteFound.Value = (selEnd > startChar) && (selEnd <= stopChar);
            }
            if (!(hiliteFound.Value)) {
                hiliteFound.Value = (startChar >= selStart) && (startChar < selEnd);
            }
        }
    }

    /**
     * Writes one hilite for absVsNum into the block of entry atPos, either overwriting the
     * existing record or inserting a new one at the end of the block. The cached verse list
     * decides: when it already contains absVsNum the call modifies in place, otherwise it inserts,
     * shifts every later entry's start pointer up by one, stamps atPos with the current time and
     * optionally refreshes the cache. The article number and the paragraph offset within that
     * article are stored with the record.
     */
    static void UpdateToolHiliteInfo(THiliteToolInfoRec toolInfo, THelpsVersion theHelpsVersion,
        int theStyleNum, int atPos, int absVsNum, int theStartChar, int theEndChar, boolean doUpdateCache){
        boolean doModify;
        int theHilitePos;
        int nRelParagraph;
        int articleNum;
        // Local alias of the same header object, so the numHilite increment below updates toolInfo
        // directly.
        TColorHiliteToolDataRec fHiliteInfo = toolInfo.fHiliteInfo;
        doModify = false;
        // Without a cache nothing is known to exist yet, so the call takes the insert path.
        if (toolInfo.fCachedHiliteVerse != null) {
            doModify = toolInfo.fCachedHiliteVerse.ContainsLongInt(absVsNum);
        }
        if (!doModify) {
            // The count grows before the position is chosen so that an insert into the last entry
            // lands on the new final slot.
            fHiliteInfo.numHilite++;
        }
        // For the last entry the target is the final slot; for any other entry it is the first
        // index of the following block, which is one past this block's end. On the modify path one
        // is taken off, giving the block's last record.
        if (atPos == fHiliteInfo.numPointers) {
            theHilitePos = fHiliteInfo.numHilite;
        } else {
            theHilitePos = toolInfo.fToolPtrs.LongIntAtIndex(atPos + 1);
            if (doModify) {
                theHilitePos--;
            }
        }
        if (!doModify) {
            // Walks from the top entry down to atPos+1, raising each start pointer by one because
            // every later block moves one slot up behind the inserted record.
            for (int i = fHiliteInfo.numPointers; i >= atPos + 1; --i) {
                toolInfo.fToolPtrs.SetLongIntAtIndex(toolInfo.fToolPtrs.LongIntAtIndex(i) + 1, i);
            }
            // Only inserts refresh the entry's time stamp; in-place modifications leave it as it
            // was.
            double curTime = lanroRo.__Global.GetCurrentTimeAsDouble();
            toolInfo.fTimeStamps.SetDoubleAtIndex(curTime, atPos);
            if (doUpdateCache) {
                // UpdateCachedHiliteInfo receives the three cache fields by reference and may
                // replace them, so all three are written back to toolInfo afterwards.
                VarParameter<Integer> tmpParam = new VarParameter<>(toolInfo.fCachedInitVerse);
                VarParameter<TLongIntArray> tmpParam2 = new VarParameter<>(toolInfo.fCachedHilitePos);
                VarParameter<TLongIntArray> tmpParam3 = new VarParameter<>(toolInfo.fCachedHiliteVerse);
                zalraRel.__Global.UpdateCachedHiliteInfo(theHilitePos, absVsNum, tmpParam, tmpParam2, tmpParam3);
                toolInfo.fCachedInitVerse = tmpParam.Value;
                toolInfo.fCachedHilitePos = tmpParam2.Value;
                toolInfo.fCachedHiliteVerse = tmpParam3.Value;
            }
        }
        // nRelParagraph is absVsNum's distance from its article's first paragraph. Example: an
        // article starting at paragraph 40 with absVsNum 43 gives 3. Storing article plus offset
        // lets UpdateHiliteToolParagraphs recompute the paragraph later.
        articleNum = theHelpsVersion.ArticleFromParagraph(absVsNum);
        nRelParagraph = absVsNum - theHelpsVersion.fParagraphPtrs.LongIntAtIndex(articleNum);
        // Both paths write the same fields; only Set versus Insert differs, matching the doModify
        // choice above.
        if (doModify) {
            toolInfo.fToolHiliteInfo.SetHiliteAtIndex(absVsNum, theStartChar, theEndChar, theStyleNum, articleNum, nRelParagraph, theHilitePos);
        } else {
            toolInfo.fToolHiliteInfo.InsertHiliteAtIndex(absVsNum, theStartChar, theEndChar, theStyleNum, articleNum, nRelParagraph, theHilitePos);
        }
    }

    /**
     * Applies a style to the selection in paragraph entry atPos, or deletes overlapping hilites
     * when theStyleNum is 0. A non-zero style makes one pass and hands off to
     * UpdateToolHiliteInfo. Deletion repeats the overlap search, deleting one hilite per pass,
     * until no overlap is left or the entry count drops below its starting value. With a cache
     * present a hilite is deleted only when the cache holds absVsNum and its cached position
     * equals the found index; otherwise the search resumes after it.
     */
    public static void ModifyToolHiliteInfo(THiliteToolInfoRec toolInfo, THelpsVersion theHelpsVersion,
        int theStyleNum, int atPos, int absVsNum, int startChar, int endChar,
        int index, int startIndex, int endIndex, boolean beepOK, boolean doUpdateCache) {
        int theHiliteIndex = 0;
        int atIndex = 0;
        boolean hiliteFound = false;
        short j = 0;
        int hiliteIndexSkip = -1;  // > 0 to resume the search after a kept item
        // Entry count at the start; a drop below it in the loop test means a delete removed the
        // whole entry, which ends the loop.
        int numToolPointers = toolInfo.fHiliteInfo.numPointers;
        // Middle items of a multi-item selection are widened to whole items before searching.
        if (endIndex > startIndex) {                      // if multiple items selected...
            VarParameter<Integer> tmpParam = new VarParameter<Integer>(startChar);
            VarParameter<Integer> tmpParam2 = new VarParameter<Integer>(endChar);
            __Global.FixCharsInMultiSelect(index, startIndex, endIndex, tmpParam, tmpParam2);
            startChar = tmpParam.Value;
            endChar = tmpParam2.Value;
        }
        // Loop exit: any non-zero style (one pass), an entry count that fell below
        // numToolPointers, or a search that found nothing. j counts passes so the beep below is
        // limited to the first one.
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
                    if (toolInfo.fCachedHiliteVerse != null) {// shortcut thru cache if we can
                        TLongIntArray fCachedHiliteVerse = toolInfo.fCachedHiliteVerse;
                        VarParameter<Integer> tmpParam5 = new VarParameter<Integer>(atIndex);
                        // Looks up absVsNum in the cached verse list; atIndex receives its
                        // position, used just below to read the cached hilite position.
                        doDelete = fCachedHiliteVerse.ContainsLongIntAtIndex(absVsNum, 0, tmpParam5);
                        atIndex = tmpParam5.Value;
                    }
                    if ((doDelete) && (toolInfo.fCachedHilitePos != null)) {
                        // The cached position must name exactly the hilite just found; a mismatch
                        // keeps the hilite and marks it to be skipped.
                        doDelete = toolInfo.fCachedHilitePos.LongIntAtIndex(atIndex) == theHiliteIndex;
                    }
                    if (!doDelete) {
                        // Remembering this index makes the next FindToolHiliteIndex call start
                        // after it, so the loop cannot find the same kept hilite again.
                        hiliteIndexSkip = theHiliteIndex;
                    } else {
                        hiliteIndexSkip = -1;     // skipping is no longer necessary
                        // Every cached position above the deleted index slides down by one so the
                        // cache keeps pointing at the same records after removal.
                        if (toolInfo.fCachedHilitePos != null)
                            for (int i = 1, stop = toolInfo.fCachedHilitePos.NumLongInts(); i <= stop; ++i) {
                                int testHiliteLoc = toolInfo.fCachedHilitePos.LongIntAtIndex(i);
                                if (testHiliteLoc > theHiliteIndex) {
                                    toolInfo.fCachedHilitePos.SetLongIntAtIndex(testHiliteLoc - 1, i);
                                }
                            }
                    }
                    if (doDelete) {
                        // DeleteHiliteToolItem is given the entry and index; the loop test then
                        // rereads numPointers to see whether the entry survived.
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

    /**
     * Creates a new paragraph entry at atPos and puts its first hilite in it. The paragraph number
     * and a time stamp are inserted at atPos, later start pointers are copied one slot up, and
     * UpdateToolHiliteInfo then inserts the record and raises those pointers by one. Example with
     * pointers [1, 3] and 4 hilites, adding at 2: pointers become [1, 3, 3], then the insert at
     * slot 3 gives [1, 3, 4] with 5 hilites, so the new entry owns hilite 3.
     */
    public static void AddToolHiliteInfo(THiliteToolInfoRec toolInfo, THelpsVersion theHelpsVersion,
        int theStyleNum, int atPos, int absVsNum, int startChar, int endChar,
        int index, int startIndex, int endIndex, boolean doUpdateCache){
        TColorHiliteToolDataRec fHiliteInfo;
        // Multi-item selections have their bounds widened the same way as in ModifyToolHiliteInfo.
        if (endIndex > startIndex) {
            VarParameter<Integer> tmpParam = new VarParameter<Integer>(startChar);
            VarParameter<Integer> tmpParam2 = new VarParameter<Integer>(endChar);
            FixCharsInMultiSelect(index, startIndex, endIndex, tmpParam, tmpParam2);
            startChar = tmpParam.Value;
            endChar = tmpParam2.Value;
        }
        fHiliteInfo = toolInfo.fHiliteInfo;
        // The count grows first so the shift loop and the append test below see the new last
        // entry.
        fHiliteInfo.numPointers++;
        toolInfo.fParagraphs.InsertLongIntAtIndex(absVsNum, atPos);
        toolInfo.fTimeStamps.InsertDoubleAtIndex(lanroRo.__Global.GetCurrentTimeAsDouble(), atPos);
        // Copies pointers upward from the new top entry down to atPos+1; slot atPos keeps its old
        // value, so the new entry starts where the displaced one did until the insert below shifts
        // the later ones.
        for (int i = fHiliteInfo.numPointers, stop = atPos + 1; i >= stop; --i) {
            toolInfo.fToolPtrs.SetLongIntAtIndex(toolInfo.fToolPtrs.LongIntAtIndex(i - 1), i);
        }
        // Appending past the old last entry: its block starts one past the current final hilite,
        // where UpdateToolHiliteInfo will put the record.
        if (atPos >= fHiliteInfo.numPointers) {
            toolInfo.fToolPtrs.SetLongIntAtIndex(fHiliteInfo.numHilite + 1, fHiliteInfo.numPointers);
        }
        // The entry now exists with no hilites, so this call takes the insert path and completes
        // the pointer layout.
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
        // SectOTRect receives clones of both rectangles and writes the intersection into the
        // holder, which becomes clippedRect.
        VarParameter<OTRect> tmpParam = new VarParameter<OTRect>(inRect);
        isOK = lanroRo.__Global.SectOTRect(viewRect != null ? (OTRect) viewRect.clone() : viewRect,
                inRect != null ? (OTRect) inRect.clone() : inRect, tmpParam);
        clippedRect = tmpParam.Value;
        if (isOK) {
            firstLine = 1;
            // Offsets are measured from the destination rectangle's top so they can be compared
            // with the line totals. Example: clipped top 115 with destination top 100 gives 15.
            topCheckPos = lanroRo.__Global.GetOTRectT(clippedRect != null ? (OTRect) clippedRect.clone() : clippedRect);
            OTRect destRect = aText.fDestRect;
            topCheckPos = topCheckPos - lanroRo.__Global.GetOTRectT(destRect != null ? (OTRect) destRect.clone() : destRect);
            while (!((firstLine >= aText.getfNumLines()) || (aText.fLinesH.GetObject(firstLine).total >= topCheckPos))) {
                firstLine = firstLine + 1;
            }
            lastLine = firstLine;
            bottomCheckPos = lanroRo.__Global.GetOTRectB(clippedRect != null ? (OTRect) clippedRect.clone() : clippedRect);
            bottomCheckPos = bottomCheckPos + topCheckPos - lanroRo.__Global.GetOTRectT(clippedRect != null ? (OTRect) clippedRect.clone() : clippedRect);
            // The last-line search starts from firstLine, never before it.
            while (!((lastLine >= aText.getfNumLines()) || (aText.fLinesH.GetObject(lastLine).total >= bottomCheckPos))) {
                lastLine = lastLine + 1;
            }
            if (firstLine == 1) {
                firstChar.Value = 0;
            } else {
                firstChar.Value = aText.fLinesH.GetObject(firstLine - 1).cEndPos;
            }
            lastChar.Value = aText.fLinesH.GetObject(lastLine).cEndPos;
        }
        return isOK;
    }

    /**
     * Turns character positions inside a multi-text into absolute index numbers. NCharAtIndex(i)
     * is read as the first character of index i, so a character below it belongs to index i-1,
     * made absolute by adding fIndexBegin-1. A position at or past every start maps to the text's
     * last index. The second scan continues from where the first stopped instead of restarting.
     */
    public static void GetIndexRange(TMultiText theText, int firstChar, int lastChar, @ValueTypeParameter VarParameter<Integer> firstIndex, @ValueTypeParameter VarParameter<Integer> lastIndex) {
        boolean isFound;
        int iIndex;
        iIndex = 1;
        isFound = false;
        // Testing starts at index 2, since index 1 holds every character below the second start.
        // Example: fIndexBegin 100, starts [0, 40, 90], firstChar 50: fails at 2, succeeds at 3,
        // giving 101.
        while (!((iIndex >= theText.fNumIndices) || isFound)) {
            iIndex++;
            isFound = firstChar < (int)theText.fIndexInfo.NCharAtIndex(iIndex);
        }
        if (isFound) {
            firstIndex.Value = (int)theText.fIndexBegin + iIndex - 2;
        } else {
            // Not below any later start: the character lies in the last index, fIndexBegin +
            // fNumIndices - 1, which is 102 in the example.
            firstIndex.Value = (int)theText.fIndexBegin + (int)theText.fNumIndices - 1;
        }
        isFound = false;
        // Resumes from the first scan's stopping point; in the example iIndex is already 3, so
        // lastChar takes the last-index value 102.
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

	public static void FillToolHiliteStyleReferences(
		TProtoVersion forVersion,
		final String styleName,
		VarParameter<THelpsRefList> theIndexList) {
		
		/*  Fills theIndexList with the paragraph numbers of those tool entries
			of forVersion whose hilites use the style (or icon) named styleName.
			The search-all style matches every entry that has a hilite.
		*/
		
		//  Local variables are:
		THiliteToolInfoRec toolInfo = null;
		boolean isSearchAll;
		short theStyleIndex = 0, theIconIndex = 0;
		int iTool = 0;
		THelpsVersion version;
		int maxPointerIndex, hiliteStartIndex, hiliteEndIndex, thePointerIndex;
		int theHiliteIndex, absStyleNum;
		boolean isMatch;
		
		// A new list is created and initialised for forVersion on every call, even when no style
		// matches, so the caller receives an object it owns.
		theIndexList.Value = new THelpsRefList();
		theIndexList.Value.ITHelpsRefList( forVersion );
		{//with
			TColorHilite gHiliteInfo = zalraRel.__Global.gHiliteInfo;
			{//ref
				VarParameter<Short> 
					styleIndex = new VarParameter<Short>(theStyleIndex), 
					iconIndex = new VarParameter<Short>(theIconIndex);
				// GetStyleNumber fills both a style index and an icon index for the name; a hilite
				// matches when its stored style equals either one.
				gHiliteInfo.GetStyleNumber(styleName, styleIndex, iconIndex);
				theStyleIndex = styleIndex.Value;
				theIconIndex = iconIndex.Value;
			}//endref
		}//endwith
		// An unknown name leaves both indexes 0, and the list stays empty.
		if ((theStyleIndex != 0) || (theIconIndex != 0)) {
			version = (!(/* as dynamic cast ref */ forVersion instanceof THelpsVersion)) ? null : (THelpsVersion) forVersion;
			VarParameter<Integer> toolRef = new VarParameter<Integer>(iTool);
			// Looks up the version's tool record without creating one; a version with no
			// highlights gives iTool 0 and an empty list.
			VersionToToolHiliteIndex( version, false, toolRef );  iTool = toolRef.Value;
			if (iTool > 0) {
				toolInfo = zalraRel.__Global.gHiliteInfo.fToolInfo.GetObject( iTool );
				{//with
					THiliteToolInfoRec toolInfoRect = toolInfo;  // use abbreviation
					// 32767 is the search-all style
					isSearchAll = (theStyleIndex == 32767);
					// The list is emptied and its count reset before collection.
					theIndexList.Value.fTheRefs.Clear();  theIndexList.Value.fNumRefs = 0;
					// One pass per paragraph entry; hiliteStartIndex carries each block's end plus
					// one into the next pass, so blocks are visited back to back from hilite 1.
					maxPointerIndex = toolInfoRect.fHiliteInfo.numPointers;
					hiliteStartIndex = 1;
					for (thePointerIndex=1; thePointerIndex<=maxPointerIndex; thePointerIndex++) {
						//  The hilites of this entry run from hiliteStartIndex to hiliteEndIndex:
						if (thePointerIndex == maxPointerIndex) {
							hiliteEndIndex = toolInfoRect.fHiliteInfo.numHilite;
						}
						else hiliteEndIndex = (int) toolInfoRect.fToolPtrs.LongIntAtIndex( thePointerIndex + 1 ) - 1;
						// The inner loop stops at the first matching hilite, so a paragraph is
						// added at most once however many of its hilites match. In search-all mode
						// any hilite in the block counts; a block with no hilites adds nothing.
						isMatch = false;
						for (theHiliteIndex=hiliteStartIndex-1; (theHiliteIndex<hiliteEndIndex)  &&  !(isMatch);) {
							++theHiliteIndex;
							absStyleNum = toolInfoRect.fToolHiliteInfo.AbsStyleNumAtIndex( theHiliteIndex );
							if (isSearchAll) isMatch = true;
							else isMatch = (absStyleNum == theStyleIndex) || (absStyleNum == theIconIndex);
						}
						// The reference stored is the entry's paragraph number, not a hilite
						// index.
						if (isMatch) theIndexList.Value.fTheRefs.AddLongInt( toolInfoRect.fParagraphs.LongIntAtIndex( thePointerIndex ) );
						hiliteStartIndex = hiliteEndIndex + 1;
					}
				}//endwith
			}
		}//endif
	}

	public static void ToolRefListParagraphsToArticles(
		final THelpsVersion theHelpsVersion, final THelpsRefList theIndexList
		) {
		// Replaces each paragraph hit in theIndexList with its article number
		// times the modulo factor plus the hit's word offset within the article.
	
		//  Local variables are:
		int numHits, hitIndex, hitEnd, theHit, theArticle, theModNum;
		TLongIntArray hitsP;
		TLongIntArray paragraphP;
		TLongIntArray wdIndexP;
		int startParagraph, refWdPos;
	
		// Only the first fNumRefs entries are converted, each overwritten in place.
		numHits = (theIndexList.fNumRefs);
		//  Find word index of paragraph start position for each hit:
		hitsP = theIndexList.fTheRefs;
		// theModNum spaces article numbers apart so that an article and a word offset pack into
		// one integer.
		theModNum = theHelpsVersion.fModuloFactor;
		paragraphP = theHelpsVersion.fParagraphPtrs;
		wdIndexP = theHelpsVersion.fTheDisplay.fWdIndexPtrs;
	
		for (hitIndex=1, hitEnd=numHits+1; hitIndex < hitEnd; hitIndex++) {
			//  Calculate article number and word offset within the article:
			theHit = (int)hitsP.LongIntAtIndex( hitIndex );
			theArticle = theHelpsVersion.ArticleFromParagraph( theHit );
			startParagraph = (int)paragraphP.LongIntAtIndex( theArticle );
			// Word index at the end of the paragraph before the article starts, used as the
			// article's word origin; an article starting at paragraph 1 has origin 0.
			refWdPos = (startParagraph == 1) ? 0 : (int)wdIndexP.LongIntAtIndex( startParagraph-1 );
			// Example: factor 10000, hit paragraph 12 in article 3, article starting at paragraph
			// 10, word index 500 at paragraph 9 and 620 at paragraph 12: 3*10000 + 620 - 500 =
			// 30120.
			theArticle = theArticle * theModNum + (int)wdIndexP.LongIntAtIndex( theHit ) - refWdPos;
			hitsP.SetLongIntAtIndex( theArticle, hitIndex );
		}
	}

	public static void ModifyVerseHiliteInfo(
		final THiliteVerseInfoRec textHiliteInfo,
		final TVersion thePaneVersion,
		final int theStyleNum,
		final int vsNumIndex,
		final int absVsNum,
		final int startChar,
		final int endChar,
		final boolean isRefOnly,
		final boolean hasSingleVerse,
		final boolean doUpdateCache,
		@ValueTypeParameter VarParameter<Boolean> doBeep) {
		
		// With theStyleNum 0, deletes the hilite items found for the selection
		// in the verse, repeating while items are found; doBeep is set when
		// nothing is found on the first pass for a single verse. Otherwise the
		// verse hilite info is updated with theStyleNum.
	
		//  Local variables are:
		int hiliteIndexSkip, theHiliteIndex, numVersPointers, verseLoop;
		boolean hiliteFound;
		int cacheCount, cacheIndex, testHiliteLoc;
		int atIndex;
	
		theHiliteIndex = 0;
		atIndex = 0;
		doBeep.Value = false;
		//  Collect search info:
		hiliteIndexSkip = -1;
		// hiliteIndexSkip of -1 makes the first search start at the verse's first hilite; it
		// changes only when the cache keeps a found hilite.
		hiliteFound = false;
		{//with
			TAbsRefList theAbsRefList = textHiliteInfo.fAbsRefList;
			// Verse entry count before any deletion; the loop test stops once a delete has removed
			// an entry.
			numVersPointers = theAbsRefList.fNumItems;
			verseLoop = 0;
			// Repeats only for deletes, and only while the last search found a hilite and the
			// entry count has not dropped below numVersPointers.
			do {
				//  Find the hilite, if any, for the selection:
				{//ref
					VarParameter<Integer> indexRef = new VarParameter<Integer>(theHiliteIndex);
					VarParameter<Boolean> foundRef = new VarParameter<Boolean>(hiliteFound);
					// The delete flag theStyleNum == 0 is passed so the search knows whether it
					// serves a delete.
					zalraRel.__Global.FindHiliteIndex(
						textHiliteInfo, thePaneVersion, vsNumIndex, startChar, endChar, hiliteIndexSkip, 
						isRefOnly,
						(theStyleNum == 0), 
						indexRef, foundRef);  theHiliteIndex = indexRef.Value;  hiliteFound = foundRef.Value;
				}//endref
				// When deleting across several verses in reference-only mode and the reference
				// search found nothing, a second search covers the whole verse, characters 0 to
				// 32767, without the reference-only restriction.
				if ((theStyleNum == 0) && (!(hasSingleVerse)
					&& ((isRefOnly) && (!(hiliteFound)))
				  )) {
					//  Find the whole-verse hilite, if any:
					{//ref
						VarParameter<Integer> indexRef = new VarParameter<Integer>(theHiliteIndex);
						VarParameter<Boolean> foundRef = new VarParameter<Boolean>(hiliteFound);
						zalraRel.__Global.FindHiliteIndex(
							textHiliteInfo, thePaneVersion, vsNumIndex, 0, 32767,   // whole verse
							hiliteIndexSkip, 
							false,
							true,
							indexRef, foundRef);  theHiliteIndex = indexRef.Value;  hiliteFound = foundRef.Value;
					}//endref
				}
					
				if (theStyleNum == 0) {
					if (hiliteFound) {  // delete the item found
						{//ref
							boolean doDelete = (true);
							// Same cache guard as the tool version: absVsNum must be in the cached
							// verse list and its cached hilite position must equal the index
							// found; otherwise the hilite is kept and skipped on the next pass.
							if (textHiliteInfo.fCachedHiliteVerse != null) {
								VarParameter<Integer> atIndexRef = new VarParameter<Integer>(atIndex);
								doDelete = textHiliteInfo.fCachedHiliteVerse.ContainsLongIntAtIndex( absVsNum, 0, atIndexRef );
								atIndex = atIndexRef.Value;
							}
							if (doDelete  &&  textHiliteInfo.fCachedHilitePos != null)
								doDelete = (textHiliteInfo.fCachedHilitePos.LongIntAtIndex( atIndex ) == theHiliteIndex);
							if (doDelete) {
								hiliteIndexSkip = -1;
								// Cached positions above the deleted index move down one so they
								// still name the same records.
								if (textHiliteInfo.fCachedHilitePos != null) {  // shift cached positions past the deleted item
									{//with
										cacheCount = textHiliteInfo.fCachedHilitePos.NumLongInts ();
										for (cacheIndex=1, cacheCount=cacheCount+1; cacheIndex < cacheCount; cacheIndex++) {
											testHiliteLoc = textHiliteInfo.fCachedHilitePos.LongIntAtIndex( cacheIndex );
											if (testHiliteLoc > theHiliteIndex)
												textHiliteInfo.fCachedHilitePos.SetLongIntAtIndex( testHiliteLoc - 1, cacheIndex );
										}
									}//endwith
								}
							}
							else hiliteIndexSkip = theHiliteIndex;
							// The deletion uses the index found in this pass, after the cache
							// positions were adjusted.
							if (doDelete) zalraRel.__Global.DeleteHiliteItem( textHiliteInfo, vsNumIndex, theHiliteIndex );
						}//endref
					}
					else if ((hasSingleVerse) && verseLoop == 0) doBeep.Value = true;  
				}
				else {
					// Any non-zero style takes one pass: UpdateHiliteInfo adds or changes the
					// hilite for this verse.
					zalraRel.__Global.UpdateHiliteInfo(
						textHiliteInfo, theStyleNum, thePaneVersion, vsNumIndex, absVsNum, startChar, endChar, isRefOnly, doUpdateCache);
				}
				// verseLoop counts passes; doBeep is set only when the first pass of a
				// single-verse delete finds nothing.
				verseLoop++;
			} while ((theStyleNum == 0)
					&& (theAbsRefList.fNumItems >= numVersPointers)
					&& hiliteFound);
		}//endwith
	}

	/**
	 * Adds a verse entry at atPos for absVsNum and then stores its hilite. numPointers is set to
	 * the reference count plus one before AddNewReference runs, then the verse pointers and time
	 * stamps above atPos are copied one slot up. For an append at the end the new slot gets
	 * numHilite+1 as its start and the current time; an insert in the middle keeps the copied-up
	 * values in slot atPos. UpdateHiliteInfo then writes the record.
	 */
	public static void AddNewVerseHiliteInfo(final THiliteVerseInfoRec textHiliteInfo, final int theStyleNum, final TVersion fromVersion, final TVersion paneVersion, final int atPos, final int absVsNum, final int theStartChar, final int theEndChar, final boolean isRefOnly, final boolean doUpdateCache) {
		boolean newItemAdded;
		int insertEnd, shiftIndex;
		int timeInsertEnd;
	
		newItemAdded = false;
		{//with
			TColorHiliteDataRec fHiliteInfo = textHiliteInfo.fHiliteInfo;
			// The count is taken from the reference list before the reference is added, giving the
			// size the list has after a one-item add.
			fHiliteInfo.numPointers = (textHiliteInfo.fAbsRefList.fNumItems) + 1;
			{//ref
				final TAbsRefList fAbsRefList = textHiliteInfo.fAbsRefList;
				VarParameter<Boolean> newItemAddedRef = new VarParameter<Boolean>(newItemAdded);
				// AddNewReference reports through newItemAdded whether it added an item; the
				// pointer and time-stamp shifts below run either way.
				fAbsRefList.AddNewReference(absVsNum, fromVersion, newItemAddedRef);
				newItemAdded = newItemAddedRef.Value;
			}//endref
			//  Shift the verse pointers up to make room at atPos:
			for (insertEnd=atPos+1, shiftIndex=fHiliteInfo.numPointers; shiftIndex>=insertEnd; shiftIndex--) {
				// Copies from the top down so no value is overwritten before it has moved.
				textHiliteInfo.fVersePtrs.SetLongIntAtIndex( textHiliteInfo.fVersePtrs.LongIntAtIndex( shiftIndex - 1 ), shiftIndex );
			}
			// Appending: the new entry's block starts just past the last existing hilite.
			if (atPos >= fHiliteInfo.numPointers) {
				textHiliteInfo.fVersePtrs.SetLongIntAtIndex( fHiliteInfo.numHilite + 1, fHiliteInfo.numPointers );
			}
			//  Shift the time stamps the same way:
			for (timeInsertEnd=atPos+1, shiftIndex=fHiliteInfo.numPointers; shiftIndex>=timeInsertEnd; shiftIndex--) {
				textHiliteInfo.fVerseTimeStamps.SetDoubleAtIndex( textHiliteInfo.fVerseTimeStamps.DoubleAtIndex( shiftIndex - 1 ), shiftIndex );
			}
			// Only an appended entry gets a fresh time; an entry inserted in the middle keeps the
			// stamp copied into its slot.
			if (atPos >= fHiliteInfo.numPointers) {
				textHiliteInfo.fVerseTimeStamps.SetDoubleAtIndex( lanroRo.__Global.GetCurrentTimeAsDouble(), fHiliteInfo.numPointers );
			}
		}//endwith
		// atPos is passed on as the entry index for the new record.
		zalraRel.__Global.UpdateHiliteInfo(
			textHiliteInfo, theStyleNum, paneVersion, atPos, absVsNum, theStartChar, theEndChar, isRefOnly, doUpdateCache);
	}

	/**
	 * Draws the tool hilites of paragraph entry atPos that fall on one text line.
	 * GetHiliteCharacterInfo supplies the line's character range, edge positions, top, bottom and
	 * baseline; the entry's hilite block is then looked up, and LoopThroughIndices draws each
	 * hilite that overlaps the line.
	 */
	public static void DrawToolHilite(final TRender inRender, final THiliteToolInfoRec toolInfo, final int atPos, final int theTextIndex, final int refChar, final int charOffset, final TMultiText theText, final TText theTText, final short whichLine) {
		int theTop = 0, theBottom = 0,
			firstChar = 0, lastChar = 0;
		int bFirst = 0, bLast = 0, baseLine = 0;
		int firstIndex = 0, lastIndex = 0;
	
		{//ref
			VarParameter<Integer> 
				bFirstRef = new VarParameter<Integer>(bFirst), 
				bLastRef = new VarParameter<Integer>(bLast), 
				firstCharRef = new VarParameter<Integer>(firstChar), 
				lastCharRef = new VarParameter<Integer>(lastChar), 
				topRef = new VarParameter<Integer>(theTop), 
				bottomRef = new VarParameter<Integer>(theBottom), 
				baseLineRef = new VarParameter<Integer>(baseLine);
			// The tool path passes false as the first argument and 0 as the reference line;
			// DrawDifferenceHilite passes its own Hebrew flag and reference line in those places.
			zalraRel.__Global.GetHiliteCharacterInfo(
				false, theText, theTText, theTextIndex, whichLine, 
				refChar, 0, 
				bFirstRef, bLastRef, firstCharRef, lastCharRef, topRef, bottomRef, baseLineRef);
			bFirst = bFirstRef.Value;  bLast = bLastRef.Value;  firstChar = firstCharRef.Value;
			lastChar = lastCharRef.Value;  theTop = topRef.Value;  theBottom = bottomRef.Value;  baseLine = baseLineRef.Value;
		}//endref
		{//ref
			VarParameter<Integer> 
				firstIndexRef = new VarParameter<Integer>(firstIndex), 
				lastIndexRef = new VarParameter<Integer>(lastIndex);
			DrawToolHilite$GetIndices( atPos, firstIndexRef, lastIndexRef, toolInfo );
			firstIndex = firstIndexRef.Value;  lastIndex = lastIndexRef.Value;
		}//endref
		DrawToolHilite$LoopThroughIndices(
			inRender, firstIndex, lastIndex, charOffset, firstChar, lastChar, theTop, theBottom, bFirst, bLast, whichLine, refChar, baseLine, theTText, toolInfo );
	}

	/**
	 * Returns the first and last hilite index of entry atPos: from its start pointer to one before
	 * the next entry's start, or to numHilite for the last entry. Unlike FindToolHiliteIndex
	 * nothing is subtracted from the start, because the caller loops inclusively.
	 */
	static void DrawToolHilite$GetIndices(
		final int atPos,
		@ValueTypeParameter VarParameter<Integer> firstIndex,
		@ValueTypeParameter VarParameter<Integer> lastIndex,
		final THiliteToolInfoRec toolInfo) {
	
		firstIndex.Value = (int) toolInfo.fToolPtrs.LongIntAtIndex( atPos );
		if (atPos >= toolInfo.fHiliteInfo.numPointers) {
			lastIndex.Value = toolInfo.fHiliteInfo.numHilite;
		}
		else {  // grabs all hilites up to the next pointer
			lastIndex.Value = (int) toolInfo.fToolPtrs.LongIntAtIndex( atPos + 1 ) - 1;
		}
	}

	static void DrawToolHilite$LoopThroughIndices(
		final TRender inRender,
		final int firstIndex,
		final int lastIndex,
		final int charOffset,
		final int firstChar,
		final int lastChar,
		final int theTop,
		final int theBottom,
		final int bFirst,
		final int bLast,
		final int whichLine,
		final int refChar,
		final int baseLine,
		final TText theTText,
		final THiliteToolInfoRec toolInfo) {
		
		int absParagraphNum = 0,
			startChar = 0, stopChar = 0,
			absStyleNum = 0, articleNum = 0, nRelParagraph = 0;
		int theChar;
		int left, right, top, bottom;
		OTRect theRect = new OTRect();
		int testFirst = firstChar + charOffset;
		int testLast = lastChar + charOffset;
		boolean isInLine;
		int whichPass, scripturePos;
	
		if (((firstIndex > 0) && (firstIndex <= toolInfo.fHiliteInfo.numHilite))
		 && ((lastIndex > 0) && (lastIndex <= toolInfo.fHiliteInfo.numHilite))) for (whichPass=1; whichPass<=2; whichPass++) {  // multiple passes
			for (scripturePos=firstIndex-1; scripturePos<lastIndex;) {
				scripturePos++;
				{//ref
					TToolHiliteArray fToolHiliteInfo = toolInfo.fToolHiliteInfo;
					VarParameter<Integer> 
						absParagraphNumRef = new VarParameter<Integer>(absParagraphNum), 
						startCharRef = new VarParameter<Integer>(startChar), 
						stopCharRef = new VarParameter<Integer>(stopChar), 
						absStyleNumRef = new VarParameter<Integer>(absStyleNum), 
						articleNumRef = new VarParameter<Integer>(articleNum), 
						nRelParagraphRef = new VarParameter<Integer>(nRelParagraph);
					fToolHiliteInfo.GetHiliteAtIndex( 
						scripturePos, 
							absParagraphNumRef, 
							startCharRef, stopCharRef, 
							absStyleNumRef, 
							articleNumRef, nRelParagraphRef);
					absParagraphNum = absParagraphNumRef.Value;  startChar = startCharRef.Value;  stopChar = stopCharRef.Value;
					absStyleNum = absStyleNumRef.Value;  articleNum = articleNumRef.Value;  nRelParagraph = nRelParagraphRef.Value;
				}//endref
				if (((whichPass == 1) && (absStyleNum > 0))
					|| ((whichPass == 2) && (absStyleNum < 0))) {  // pass 1 draws color styles, pass 2 icons
					isInLine = true;
					if (isInLine) isInLine = ((((startChar >= testFirst) && (startChar < testLast))
						|| ((stopChar > testFirst) && (stopChar <= testLast)))
						|| ((testFirst >= startChar) && (testFirst <= stopChar)));
					if (isInLine) {
						top = theTop;  bottom = theBottom;
						{//ref
							{//with
								theChar = (startChar - charOffset);
								if (theChar < firstChar) theChar = firstChar;
								left = theTText.WidthFromEdge(bFirst, theChar+refChar, bLast, whichLine);
								theChar = (stopChar - charOffset);
								if (theChar > (lastChar+1)) theChar = lastChar + 1;  // clip to the end of the line
								right = theTText.WidthFromEdge(bFirst, theChar+refChar, bLast, whichLine) + 1;
							}//endwith
							if (theTText.fRightJust) {
								{//with
									{OTRect temp=theTText.fViewRect;
									 int delView = lanroRo.__Global.GetOTRectW(temp);
									 {//ref
										int	saveLeft = left;
										left =  delView - right;
										right = delView - saveLeft;
									 }//endref
									}
								}//endwith
							}
							if (right < left) {
								{//ref
									int saveLeft = left;
									left = right;
									right = saveLeft;
								}//endref
							}
							{//ref
								VarParameter<OTRect> theRectRef = new VarParameter<OTRect>(theRect);
								lanroRo.__Global.SetOTRect( theRectRef,  left, top, right, bottom );
								theRect = theRectRef.Value;
							}//endref
							{//ref
								VarParameter<OTRect> theRectRef = new VarParameter<OTRect>(theRect);
								lanroRo.__Global.OffsetOTRect( theRectRef, lanroRo.__Global.GetOTRectL(theTText.fDestRect), 0 );
								theRect = theRectRef.Value;
							}//endref
						}//endref
						if (absStyleNum > 0) {
							{//with
								THiliteStyle theStyle = zalraRel.__Global.GetStyleFromAbsNum(
									absStyleNum, zalraRel.__Global.gHiliteInfo.fNumStyles, zalraRel.__Global.gHiliteInfo.fTheStyles);
								zalraRel.__Global.gHiliteInfo.DrawColorPattern(
									inRender, theStyle, baseLine, (theRect));
							}//endwith
						}
						else {
							zalraRel.__Global.DrawWatermarkIcon(  // negative style numbers are icons
								inRender, -absStyleNum, baseLine, (theRect));
						}
					}
				}//endif
			}
		}//endfor
	}

	public static void UpdateHiliteToolParagraphs (TColorHilite theHilite, THelpsVersion theHelpsVersion, int iTool, int numTool) {
		THiliteToolInfoRec toolInfo = null;
		int iHilite;
		int first;
		int last;
		int paragraphNum;
		boolean needToSave;
		boolean noError;
		
		noError = theHilite != null;
		if (noError) {
			toolInfo = theHilite.fToolInfo.GetObject(iTool);
			noError = toolInfo.fToolPtrs != null && toolInfo.fParagraphs != null;
		}
		if (noError) {
			noError = toolInfo.fToolHiliteInfo != null;
		}
		
		needToSave = false;
		if (noError) {
			first = 1;
			last = toolInfo.fHiliteInfo.numPointers;
			for (int index = first; index <= last; index += 1) {
				int startHilite = toolInfo.fToolPtrs.LongIntAtIndex(index);
				int endHilite;
				if (index >= last) {
					endHilite = toolInfo.fHiliteInfo.numHilite;
				}
				else {
					endHilite = toolInfo.fToolPtrs.LongIntAtIndex(index+1) - 1;
				}
				paragraphNum = toolInfo.fParagraphs.LongIntAtIndex(index);
				for (iHilite = startHilite; iHilite <= endHilite; iHilite += 1) {
					if ((iHilite > 0) && (iHilite <= toolInfo.fHiliteInfo.numHilite)) {
						toolInfo.fToolHiliteInfo.ArticleNumAtIndex(iHilite);
						toolInfo.fToolHiliteInfo.ArticleNumAtIndex(iHilite);
						int articleNum = toolInfo.fToolHiliteInfo.ArticleNumAtIndex(iHilite);
						if (articleNum == 0) {
							/* no article stored: work out the relative paragraph from the absolute one */
							int absParagraphNum = toolInfo.fToolHiliteInfo.AbsParagraphNumAtIndex(iHilite);
							articleNum = theHelpsVersion.ArticleFromParagraph(absParagraphNum);
							int nRelParagraph = absParagraphNum - theHelpsVersion.fParagraphPtrs.LongIntAtIndex(articleNum);
							toolInfo.fToolHiliteInfo.SetNRelParagraphAtIndex(nRelParagraph, iHilite);
							needToSave = true;
						}
						else if (zalraRel.__Global.IsGoodHiliteNumber(articleNum)) {
							int nRelParagraph = toolInfo.fToolHiliteInfo.NRelParagraphAtIndex(iHilite);
							int testParagraphNum = theHelpsVersion.fParagraphPtrs.LongIntAtIndex(articleNum) + nRelParagraph;
							if (testParagraphNum != paragraphNum) {
								toolInfo.fParagraphs.SetLongIntAtIndex(testParagraphNum, index);
								needToSave = true;
							}
						}
					}
				}
			}
		}
		
		if (noError) {
			theHilite.fHiliteToolsToUpdate.RemoveStringAtIndex(numTool);
			theHilite.fNumHiliteToolsToUpdate = theHilite.fHiliteToolsToUpdate.NumStrings();
		}
		
		// we only need to save the Tools Settings if there has been a real change
		// and no error occurred.
		if (needToSave && noError) {
			VarParameter<Boolean> wasError = new VarParameter<>(false);
			zalraRel.__Global.SaveColorHiliteSettings(theHilite, wasError);
		}
	}
	
	public static void BackupHighlightFile (TColorHilite inHilite) {
		short theErr = 0;
		String theBackupFileName = null;
		String newUserFileName = null;
		TFile backupsFile = null;
		TFile highlightsFile = inHilite.fTheFile;
		TFile theParentFolder = null;
		TFile backupsFolder = null;
		boolean hasError = false;
		
		VarParameter<TFile> theParentFolderRef = new VarParameter<>(theParentFolder);
		VarParameter<Boolean> hasErrorRef = new VarParameter<>(hasError);
		zalviVan.__Global.GetParentFolder(p030Settings.__Global.gHighlightsFolder, theParentFolderRef, hasErrorRef);
		theParentFolder = theParentFolderRef.Value;
		hasError = hasErrorRef.Value;
		if (!hasError) {
			// does the backups folder exist? If not create it.
	        theBackupFileName = lanroRo.__Global.GetResourceString ((short) p001Global.__Global.gPreferencesFileNamesID, (short) 41);
			VarParameter<Short> theErrRef = new VarParameter<>(theErr);
			VarParameter<TFile> backupsFolderRef = new VarParameter<>(backupsFolder);
			boolean folderOK = zalviVan.__Global.CreateFileFolderInFolderOK (theBackupFileName, theBackupFileName, theParentFolder, theErrRef, backupsFolderRef);
			theErr = theErrRef.Value;
			backupsFolder = backupsFolderRef.Value;
	        if (folderOK) {
	            theBackupFileName = zalviVan.__Global.GetFileNameWithExt (highlightsFile);
				theErrRef = new VarParameter<>(theErr);
				VarParameter<TFile> backupsFileRef = new VarParameter<>(backupsFile);
				boolean hasBackup = zalviVan.__Global.CreateFileInFolderOK (theBackupFileName, backupsFolder, theErrRef, backupsFileRef);
				theErr = theErrRef.Value;
				backupsFile = backupsFileRef.Value;
	            if (hasBackup && (theErr == 0)) {
					TFile tempFile = null;
					theErrRef = new VarParameter<>(theErr);
					VarParameter<TFile> tempFileRef = new VarParameter<>(tempFile);
					boolean hasTemp = zalviVan.__Global.CreateFileInFolderOK (theBackupFileName, backupsFolder, theErrRef, tempFileRef);
					tempFile = tempFileRef.Value;
                    if (hasTemp) {
						tempFileRef = new VarParameter<>(tempFile);
						VarParameter<String> newUserFileNameRef = new VarParameter<>(newUserFileName);
                        theErr = zalviVan.__Global.GetUniqueFileInDestFolder(theBackupFileName, backupsFolder, tempFileRef, newUserFileNameRef);
						tempFile = tempFileRef.Value;
						newUserFileName = newUserFileNameRef.Value;
						if (theErr != 0) {
                            zalviVan.__Global.RenameFileOK (backupsFile, newUserFileName);
                        }
                    }
                    if (tempFile != null) {
						{tempFile.Free(); tempFile = null;}
					}
				}
				zalviVan.__Global.RecursiveCopyTFileOK (highlightsFile, backupsFolder);
                if (backupsFile != null) {
					{backupsFile.Free(); backupsFile = null;}
				}
			}
		}
		if (theParentFolder != null) {
			{theParentFolder.Free(); theParentFolder = null;}
		}
		if (backupsFolder != null) {
			{backupsFolder.Free(); backupsFolder = null;}
		}		
	}
	
	public static void TransferHighlights (TColorHilite inHilite, String oldModule, String newModule, TStrArray diffInfo, boolean isText) {
		int iCorpus;
		int iTool;
		boolean found;
		boolean existingFound;
		boolean needToSave;
		boolean hasError;
		
		/* state shared with the nested ApplyToolDiffInfo routine */
		__Global$1 locals = new __Global$1();
		locals.newModule = newModule;
		needToSave = false;
		hasError = false;
		if (isText) {
			// text highlights
			iCorpus = 0;
			found = false;
			
			while ((!(iCorpus >= inHilite.NumCorpus())) && !found) {
				iCorpus += 1;
				THiliteVerseInfoRec aCorpus = inHilite.fCorpusInfo.GetObject(iCorpus);
				int iText = 0;
				while ((!(iText >= aCorpus.fHiliteInfo.numTexts)) && !found) {
					iText += 1;
					found = lanroRo.__Global.EqualStrings(aCorpus.fTheTexts.StringAtIndex(iText), oldModule);
				}

				if (found) {
					int iDestModule = 0; /* see if a Hilite for this module already exists */
					existingFound = false;
					while ((!(iDestModule >= aCorpus.fHiliteInfo.numTexts)) && !existingFound) {
						iDestModule += 1;
						existingFound = lanroRo.__Global.EqualStrings(aCorpus.fTheTexts.StringAtIndex(iDestModule), newModule);
					}
					if (existingFound) {
						TransferHighlights$MergeTextHighlights(aCorpus, iText, iDestModule);
					}
					else { /* no destination hilite needs to be merged */
						aCorpus.fTheTexts.SetStringAtIndex(newModule, iText);
					}
					needToSave = true;
				}
			}
		}
		else {
			// tool highlights
			iTool = 0;
			found = false;
			while ((!(iTool >= inHilite.NumTools())) && !found) {
				THiliteToolInfoRec toolInfo;
				
				iTool += 1;
				found = lanroRo.__Global.EqualStrings(inHilite.fToolInfo.GetObject(iTool).fHiliteInfo.toolName, oldModule);
				if (found) {
					int iDestModule;
					
					toolInfo = inHilite.fToolInfo.GetObject(iTool);
					locals.TransferHighlights$ApplyToolDiffInfo(diffInfo, toolInfo);
					
					/* rename the tool to the new module */
					toolInfo.fHiliteInfo.toolName = locals.newModule;
					iDestModule = 0; /* see if another Hilite for this module already exists */
					existingFound = false;
					while ((!(iDestModule >= inHilite.NumTools())) && !existingFound) {
						iDestModule += 1;
						existingFound = (iDestModule != iTool) && lanroRo.__Global.EqualStrings(inHilite.fToolInfo.GetObject(iDestModule).fHiliteInfo.toolName, locals.newModule);
						if (existingFound) {
							/* merge into the existing tool hilite */
							TransferHighlights$MergeToolHighlights(inHilite, toolInfo, iTool, iDestModule);
						}
					}
					needToSave = true;
				}
			}
		}
		if (needToSave) {
			BackupHighlightFile (inHilite);
			VarParameter<Boolean> wasError = new VarParameter<>(hasError);
			zalraRel.__Global.SaveColorHiliteSettings(inHilite, wasError);
			torreVo.__Global.gTheProtoProgram.InvalHilitePanes (0, null);
		}
	}
	
	static void TransferHighlights$GetRangeFromString (String inString, @ValueTypeParameter VarParameter<Integer> start, @ValueTypeParameter VarParameter<Integer> stop) {
		short rangeMarker;
		String subString;
		
		/* a leading range marker is dropped */
		char c = lanroRo.__Global.StrChar(inString, 1);
		if ((c == '-') || (c == '\u00d0') || (c == '\u00d1')) {
            VarParameter<String> inStringRef = new VarParameter<>(inString);
			zenroVio.__Global.DELETE(inStringRef, 1, 1);
			inString = inStringRef.Value;
        }
		rangeMarker = (short) zenroVio.__Global.POS ('-', inString);
		if (rangeMarker == 0) {
			rangeMarker = (short) zenroVio.__Global.POS ('\u00d0', inString);
        }
		if (rangeMarker == 0) {
			rangeMarker = (short) zenroVio.__Global.POS ('\u00d1', inString);
        }
		if (rangeMarker > 0) {
			subString = zenroVio.__Global.COPY (inString, 1, rangeMarker - 1);
			VarParameter<String> inStringRef = new VarParameter<>(inString);
			zenroVio.__Global.DELETE (inStringRef, 1, rangeMarker);
			inString = inStringRef.Value;
			VarParameter<Integer> startRef = new VarParameter<>(start.Value);
			lanroRo.__Global.OTStringToNum (subString, startRef);
			start.Value = startRef.Value;
			VarParameter<Integer> stopRef = new VarParameter<>(stop.Value);
			lanroRo.__Global.OTStringToNum (inString, stopRef);
			stop.Value = stopRef.Value;
		}
		else {
			VarParameter<Integer> startRef = new VarParameter<>(start.Value);
			lanroRo.__Global.OTStringToNum (inString, startRef);
			start.Value = startRef.Value;
			stop.Value = start.Value;
		}
	}
	
	static void TransferHighlights$MergeTextHighlights (THiliteVerseInfoRec inCorpus, int fromTextNum, int toTextNum) {
		int nHilite;
		int numHilite;
		int n;
		
		inCorpus.fTheTexts.RemoveStringAtIndex(fromTextNum);
		inCorpus.fHiliteInfo.numTexts -= 1;
		numHilite = inCorpus.fHiliteInfo.numHilite;
		
		/* point the hilites at the destination text and close the gap left by the removed one */
		for (nHilite = 1; nHilite <= numHilite; nHilite += 1) {
			boolean changed = false;
			
			n = inCorpus.fVerseHiliteInfo.TextIndexAtIndex(nHilite);
			if (n == fromTextNum) {
				n = (short) toTextNum;
				changed = true;
			}
			if (n >= fromTextNum) {
				n -= 1;
				changed = true;
			}
			
			if (changed) {
				inCorpus.fVerseHiliteInfo.SetTextIndexAtIndex((short)n, nHilite);
			}
		}
	}
	
	static void TransferHighlights$MergeToolHighlights (TColorHilite inHilite, THiliteToolInfoRec sourceHilites, int fromToolNum, int toToolNum) {
		int atPos = 0;
		int absParagraphNum = 0;
		int startChar = 0;
		int stopChar = 0;
		int absStyleNum = 0;
		int articleNum = 0;
		int nRelParagraph = 0;
		TObject theHelpsVersionObj = null;
		THelpsVersion theHelpsVersion;
		boolean hasError = false;
		THiliteToolInfoRec destHilites;
		
		destHilites = inHilite.fToolInfo.GetObject(toToolNum);
		VarParameter<TObject> theHelpsVersionRef = new VarParameter<>(theHelpsVersionObj);
		VarParameter<Boolean> hasErrorRef = new VarParameter<>(hasError);
		caldeLin.__Global.SelectModule((short) 2, destHilites.fHiliteInfo.toolName, false, theHelpsVersionRef, hasErrorRef, false);
		theHelpsVersionObj = theHelpsVersionRef.Value;
		hasError = hasErrorRef.Value;
		theHelpsVersion = (theHelpsVersionObj instanceof THelpsVersion) ? (THelpsVersion) theHelpsVersionObj : null;
		if (!hasError) {
			/* move each hilite of the source tool into the destination tool, then drop the source */
			int numPointers = sourceHilites.fHiliteInfo.numPointers;
			for (int iPtr = 1; iPtr <= numPointers; iPtr += 1) {
				int paragraphNum = sourceHilites.fParagraphs.LongIntAtIndex(iPtr);
				VarParameter<Integer> atPosRef = new VarParameter<>(atPos);
				boolean isModify = ToolHiliteParagraphFound(paragraphNum, destHilites, atPosRef);
				atPos = atPosRef.Value;
				int startPtr = sourceHilites.fToolPtrs.LongIntAtIndex(iPtr);
				int endPtr;
				if (iPtr < numPointers) {
					endPtr = sourceHilites.fToolPtrs.LongIntAtIndex(iPtr+1) - 1;
				}
				else {
					endPtr = sourceHilites.fHiliteInfo.numHilite;
				}
				for (int iHilite = startPtr; iHilite <= endPtr; iHilite += 1) {
					VarParameter<Integer> absParagraphNumRef = new VarParameter<>(absParagraphNum);
					VarParameter<Integer> startCharRef = new VarParameter<>(startChar);
					VarParameter<Integer> stopCharRef = new VarParameter<>(stopChar);
					VarParameter<Integer> absStyleNumRef = new VarParameter<>(absStyleNum);
					VarParameter<Integer> articleNumRef = new VarParameter<>(articleNum);
					VarParameter<Integer> nRelParagraphRef = new VarParameter<>(nRelParagraph);
					sourceHilites.fToolHiliteInfo.GetHiliteAtIndex(iHilite, absParagraphNumRef, startCharRef, stopCharRef, absStyleNumRef, articleNumRef, nRelParagraphRef);
					absParagraphNum = absParagraphNumRef.Value;
					startChar = startCharRef.Value;
					stopChar = stopCharRef.Value;
					absStyleNum = absStyleNumRef.Value;
					articleNum = articleNumRef.Value;
					nRelParagraph = nRelParagraphRef.Value;
					if (isModify) {
						ModifyToolHiliteInfo(destHilites, theHelpsVersion, absStyleNum, atPos, paragraphNum, startChar, stopChar, 0, 0, 0, true, false);
					}
					else {
						AddToolHiliteInfo(destHilites, theHelpsVersion, absStyleNum, atPos, paragraphNum, startChar, stopChar, 0, 0, 0, false);
						isModify = true;
					}
				}
			}
			inHilite.fToolInfo.GetObject(fromToolNum).Free();
			inHilite.fToolInfo.RemoveObjectAtIndex(fromToolNum);
		}
	}
	
	public static void GetToolHiliteTextLimits (short theStyleNum, TUserTextGrp inText, @ValueTypeParameter VarParameter<Integer> startIndex, @ValueTypeParameter VarParameter<Integer> endIndex, @ValueTypeParameter VarParameter<Integer> startChar, @ValueTypeParameter VarParameter<Integer> endChar, @ValueTypeParameter VarParameter<Boolean> isOK) {
		String sNum = null;
		
		ClickInfo fClick = inText.fClick;
		startIndex.Value = fClick.fStartIndex.nIndex;
		startChar.Value = fClick.fStartIndex.nChar;
		endIndex.Value = fClick.fEndIndex.nIndex;
		endChar.Value = fClick.fEndIndex.nChar;
		isOK.Value = (endIndex.Value - startIndex.Value) < 1000;
		
		if (!isOK.Value) {
            VarParameter<String> sNumRef = new VarParameter<>(sNum);
			lanroRo.__Global.OTNumToString (1000, sNumRef);
			sNum = sNumRef.Value;
			p060Access.__Global.ShowError ((short) 7003, (short) 48, sNum);
        }
		if (isOK.Value && (theStyleNum > 0)) {
			if (endIndex.Value.intValue() == startIndex.Value.intValue()) {
				isOK.Value = endChar.Value > startChar.Value;
				if (!isOK.Value)
                    p060Access.__Global.ShowError ((short) 7003, (short) 51, sNum);
			}
        }
	}
        
	static void FixLongIconSelection (TUserTextGrp inText, @ValueTypeParameter VarParameter<Integer> startChar, @ValueTypeParameter VarParameter<Integer> endChar) {
		int firstChar;
		int lastChar;
		TText aHText;
		int nIndex;
		int offset;
		int charPos;
		ClickInfo fClick;
		
		firstChar = 0;
		lastChar = 0;
		if ((endChar.Value - startChar.Value) > 8) {
			fClick = inText.fClick;
			TMultiText aMultiText = inText.fTheTexts.get(fClick.fClickTextNum-1);
			aHText = aMultiText.fTheHText[inText.fClick.fClickHNum-1];
			nIndex = inText.fClick.fStartIndex.nIndex - aMultiText.fIndexBegin + 1;
			offset = aMultiText.fIndexInfo.NCharAtIndex(nIndex);
			charPos = startChar.Value + offset;
            VarParameter<Integer> firstCharRef = new VarParameter<>(firstChar);
			VarParameter<Integer> lastCharRef = new VarParameter<>(lastChar);
            aHText.GetLocalWord(charPos, firstCharRef, lastCharRef, false);
			firstChar = firstCharRef.Value;
			lastChar = lastCharRef.Value;
			/* if the word at the start ends before the selection does, keep just that word */
			if ((lastChar - offset) < (endChar.Value)) {
				startChar.Value = firstChar - offset;
				endChar.Value = lastChar - offset;
			}
        }
	}

public static void GetTextHiliteTextLimits( /*input*/ short theStyleNum, TUserTextGrp inText, boolean /*input*/ refAfterVerse, boolean /*input*/ isActiveHighlighting, @ValueTypeParameter VarParameter<Integer> /*VAR*/ startIndex, @ValueTypeParameter VarParameter<Integer> /*VAR*/ endIndex, @ValueTypeParameter VarParameter<Integer> /*VAR*/ startChar, @ValueTypeParameter VarParameter<Integer> /*VAR*/ endChar, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ isRefOnly, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ isOK )
{
	int theIndex;
	IndexRecord theIndexRec;
	TMultiText theMultiText = null;
	int refPos;
	int refOffset = 0;
	boolean startInRef;
	boolean endInRef;
	String sNum = null;

	ClickInfo fClick = inText.fClick;
	startIndex.Value = fClick.fStartIndex.nIndex;
	startChar.Value = fClick.fStartIndex.nChar;
	endIndex.Value = fClick.fEndIndex.nIndex;
	endChar.Value = fClick.fEndIndex.nChar;
	isOK.Value = (endIndex.Value - startIndex.Value) < 1000;
	//  Limit highlighting to 1000 verses.
	if ( !isOK.Value )
	{ 
		VarParameter<String> sNumParam = new VarParameter<>( sNum );
		lanroRo.__Global.OTNumToString( 1000, sNumParam );
		sNum = sNumParam.Value;
		p060Access.__Global.ShowError( (short) 7003, (short) 49, sNum );
	} 
	if ( isOK.Value )
	{ //  Check if highlight is to "number only" position.
		refOffset = 0;
		isRefOnly.Value = endIndex.Value > startIndex.Value;
	} 
	if ( isOK.Value && !isRefOnly.Value )
	{ //  We have a text (non-reference) symbol.
		VarParameter<TMultiText> theMultiTextParam = new VarParameter<>( theMultiText );
		GetMultiText( startIndex.Value, inText, theMultiTextParam, isOK );
		theMultiText = theMultiTextParam.Value;
		theIndex = startIndex.Value - theMultiText.fIndexBegin + 1;
		theIndexRec = theMultiText.fIndexInfo.IndexRecordAtIndex( theIndex );
		//  Find character position where reference begins.
		{ //  Check if highlight is to reference position.
			if ( refAfterVerse )
			{ //  Reference follows the verse text.
				if ( startIndex.Value >= theMultiText.fIndexBegin + theMultiText.fNumIndices - 1 )
				{ //  Last index of this text: bound taken from the text length.
					refPos = theMultiText.fTheHText[ 0 ].fLength - theIndexRec.nChar - theIndexRec.nRef;
				} 
				else
				{ 
					refPos = theMultiText.fIndexInfo.NCharAtIndex( theIndex + 1 ) - 1 - theIndexRec.nChar - theIndexRec.nRef;
				} 
				startInRef = startChar.Value >= ( refPos - 1 );
				endInRef = endChar.Value > refPos;
				refOffset = -1;
			} 
			else
			{ //  Reference precedes the verse text.
				refPos = theIndexRec.nRef;
				startInRef = startChar.Value < refPos;
				endInRef = endChar.Value <= ( refPos + 1 );
				refOffset = refPos;
			} 
			isRefOnly.Value = ( startInRef && endInRef );
			//  isRefOnly = All in reference.
			isOK.Value = startInRef == endInRef;
			//  Must not run through number.
			if ( !isOK.Value )
			{ 
				p060Access.__Global.ShowError( (short) 7003, (short) 50, "" );
			} 
		} 
	} //  if text.
	if ( isOK.Value && theStyleNum != 0 && !isRefOnly.Value && endIndex.Value.intValue() == startIndex.Value.intValue() )
	{ //  Highlight must cover at least one character.
		isOK.Value = endChar.Value > startChar.Value;
		if ( !isOK.Value )
		{ 
			p060Access.__Global.ShowError( (short) 7003, (short) 51, sNum );
		} 
	} 
	//  Check for styles that require symbols to be totally highlighted.
	if ( isOK.Value && theStyleNum < 0 && !isRefOnly.Value )
	{ //  Don't do this for verse reference ...
		FixLongIconSelection( inText, startChar, endChar );
	} 
	if ( isOK.Value && !isRefOnly.Value )
	{ //  Shift character positions by the reference offset.
		startChar.Value -= refOffset;
		endChar.Value -= refOffset;
	} //  if text.
}
public static void GetMultiText( /*input*/ int theAbsIndex, TUserTextGrp inText, VarParameter<TMultiText> /*VAR: POINTER*/ theMultiText, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ found )
{ // GetMultiText
	//  Get MultiText containing theAbsIndex.
	int i = 0;
	found.Value = false;
	if ( inText != null )
	{ 
		while( i < inText.getfNumText() && !found.Value )
		{ 
			i++;
			theMultiText.Value = (TMultiText) inText.fTheTexts.get( i - 1 );
			found.Value = ( theAbsIndex >= theMultiText.Value.fIndexBegin && theAbsIndex < theMultiText.Value.fIndexBegin + theMultiText.Value.fNumIndices );
		} //  for
	} 
} // /GetMultiText
public static boolean AllVersesFound( TProtoVersion theVersion, TTextChars initChars, boolean /*input*/ getNearestVs, @ValueTypeParameter VarParameter<Short> defaultIndex )
{ // AllVersesFound
	//  Returns True if the verses of initChars are found in the default word group list.
	//  For helps versions the other scripture word groups are tried too, with defaultIndex
	//  updated to the word group where the verses were found.
	TScriptureList aScriptureList;
	TParallelVersion theParallVersion;
	THelpsVersion theToolsVersion;
	TProtoWordList aWdList;
	boolean hasError;
	boolean hasNoItems;
	String sWord;
	String saveSWord;
	TError errorMessage;
	VarParameter<String> sWord0;
	VarParameter<Boolean> hasError0;
	VarParameter<Boolean> hasNoItems0;
	boolean aResult;

	hasError = false;
	hasNoItems = false;
	if ( theVersion.fIsHelps )
	{ 
		theToolsVersion = ( theVersion instanceof THelpsVersion ) ? (THelpsVersion) theVersion : null;
		hasNoItems = !( theToolsVersion.fWdGroups.get( defaultIndex.Value - 1 ).wdGroupIsScripture );
		if ( hasNoItems )
		{ 
			aScriptureList = null;
		} 
		else
		{ 
			aWdList = theToolsVersion.fWdGroups.get( defaultIndex.Value - 1 ).wdGroupList;
			aScriptureList = ( aWdList instanceof TScriptureList ) ? (TScriptureList) aWdList : null;
		} 
	} 
	else
	{ 
		theParallVersion = ( theVersion instanceof TParallelVersion ) ? (TParallelVersion) theVersion : null;
		aWdList = theParallVersion.fWdGroups.get( defaultIndex.Value - 1 ).wdGroupList;
		aScriptureList = ( aWdList instanceof TScriptureList ) ? (TScriptureList) aWdList : null;
	} 
	if ( !hasNoItems )
	{ 
		hasError0 = new VarParameter<>( hasError );
		aScriptureList.LoadWords( hasError0 );
		hasError = hasError0.Value;
		if ( !hasError )
		{ 
			errorMessage = new TError( null, 0, true );
			sWord = initChars.fTheChars.CharArrayToString( 0, (short) initChars.fNChars );
			saveSWord = sWord;
			sWord0 = new VarParameter<>( sWord );
			hasError0 = new VarParameter<>( hasError );
			hasNoItems0 = new VarParameter<>( hasNoItems );
			aScriptureList.VssToWordGroup( sWord0, errorMessage, null, getNearestVs, hasError0, hasNoItems0 );
			hasError = hasError0.Value;
			hasNoItems = hasNoItems0.Value;
			if ( !theVersion.fIsHelps ? false : hasNoItems )
			{ //  See if references `{...}' valid.
				sWord = saveSWord;
				if ( theVersion instanceof THelpsVersion )
				{ 
					theToolsVersion = (THelpsVersion) theVersion;
				} //  then
				else
				{ 
					theToolsVersion = null;
				} //  else
				sWord0 = new VarParameter<>( sWord );
				hasError0 = new VarParameter<>( hasError );
				hasNoItems0 = new VarParameter<>( hasNoItems );
				AllVersesFound$FindSecondaryVerseRefs( theToolsVersion, sWord0, errorMessage, defaultIndex, getNearestVs, hasError0, hasNoItems0 );
				hasError = hasError0.Value;
				hasNoItems = hasNoItems0.Value;
			} 
			errorMessage.Free();
		} 
	} 
	if ( hasError || hasNoItems )
	{ 
		aResult = false;
	} 
	else
	{ 
		aResult = true;
	} 
	return aResult;
} // /AllVersesFound
static void AllVersesFound$FindSecondaryVerseRefs( THelpsVersion theToolsVersion, VarParameter<String> /*VAR*/ sWord, TError errorMessage, @ValueTypeParameter VarParameter<Short> defaultIndex, boolean /*input*/ getNearestVs, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ hasError, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ hasNoItems )
{ // AllVersesFound$FindSecondaryVerseRefs
	//  See if references `{...}' valid in the other scripture word groups.
	TProtoWordList aWdList;
	TScriptureList aScriptureList;
	int refWd;

	refWd = 0;
	while ( refWd < theToolsVersion.fNumWdGroups && hasNoItems.Value && !hasError.Value ) // ForLoopWds
	{ 
		refWd++;
		if ( refWd != defaultIndex.Value && theToolsVersion.fWdGroups.get( refWd - 1 ).wdGroupIsScripture )
		{ 
			aWdList = theToolsVersion.fWdGroups.get( refWd - 1 ).wdGroupList;
			aScriptureList = ( aWdList instanceof TScriptureList ) ? (TScriptureList) aWdList : null;
			aScriptureList.LoadWords( hasError );
			if ( !hasError.Value )
			{ 
				aScriptureList.VssToWordGroup( sWord, errorMessage, null, getNearestVs, hasError, hasNoItems );
				if ( !hasNoItems.Value && !hasError.Value )
				{ 
					defaultIndex.Value = (short) refWd;
				} 
			} 
		} 
	} // ForLoopWds
} // /AllVersesFound$FindSecondaryVerseRefs
public static boolean AllWordsFound( THelpsVersion theVersion, short /*input*/ defaultIndex, TTextChars initChars, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ hasError )
{ // AllWordsFound
	//  Returns True if the words of initChars are found in the default word list:
	//  all of them, or for Greek and Hebrew word lists at least one of them.
	//  The exception list is tried first when defaultIndex is the exception index.
	TCharArray theChars;
	String sWord;
	boolean found;
	boolean allMultiWords;
	boolean isHelpsHebr;
	TProtoWordList aWdList;
	TWordList theExceptions;
	int wdPos;
	boolean stop;
	boolean done;
	int nChars;
	int i;
	int charArrayNum;
	String fixedWd;
	VarParameter<String> fixedWdParam;
	VarParameter<Integer> wdPosParam;
	byte ch;
	char theChar;
	boolean aResult;

	wdPos = 0;
	found = false;
	allMultiWords = false;
	isHelpsHebr = theVersion.fHelpsType == 0 || theVersion.fHelpsType == 1;
	aWdList = theVersion.fWdGroups.get( defaultIndex - 1 ).wdGroupList;
	if ( isHelpsHebr )
	{ 
		isHelpsHebr = aWdList.fLanguage == 2 || aWdList.fLanguage == 3;
	} 
	hasError.Value = false;
	aWdList.LoadWords( hasError );
	charArrayNum = 0;
	if ( !hasError.Value )
	{ //  , ForLoopCharArrays
		do 
		{ //  First the main characters, then the secondary characters.
			done = false;
			found = false;
			allMultiWords = false;
			charArrayNum++;
			i = 0;
			if ( charArrayNum == 1 )
			{ 
				theChars = initChars.fTheChars;
				nChars = initChars.fNChars;
			} 
			else
			{ 
				theChars = initChars.fSecondaryChars;
				nChars = initChars.fNSecondaryChars;
			} 
			while ( i < nChars && !done ) //  , NextWord
			{ 
				//  Skip separators before the word.
				stop = false;
				while ( i < nChars && !stop )
				{ 
					ch = theChars.CharAtIndex( i );
					stop = !( ch == 32 || ch == 40 || ch == 41 || ch == 44 );
					if ( !stop )
					{ 
						i++;
					} 
				} 
				//  Get the word up to the next separator.
				sWord = "";
				stop = false;
				while ( i < nChars && !stop )
				{ 
					theChar = (char) theChars.CharAtIndex( i );
					stop = theChar == ' ' || theChar == '(' || theChar == ')' || theChar == ',';
					if ( !stop )
					{ 
						sWord = zenroVio.__Global.CONCAT( new String[]{ sWord, Character.toString( theChar ) } );
						i++;
					} 
				} 
				if ( !( Remobjects.Elements.System.__Global.op_Equality( sWord, "" ) || Remobjects.Elements.System.__Global.op_Equality( sWord, '*' ) ) )
				{ 
					if ( defaultIndex == theVersion.fExceptionIndex )
					{ 
						fixedWd = sWord;
						theExceptions = theVersion.fTheExceptions;
						if ( !theExceptions.fUsesPointedLemmas )
						{ //  Get fixed up search string.
							fixedWdParam = new VarParameter<>( fixedWd );
							theExceptions.FixWord( fixedWdParam, false );
							fixedWd = fixedWdParam.Value;
						} 
						theExceptions = theVersion.fTheExceptions;
						fixedWdParam = new VarParameter<>( fixedWd );
						wdPosParam = new VarParameter<>( wdPos );
						found = theExceptions.WordFound( fixedWdParam, wdPosParam );
						wdPos = wdPosParam.Value;
						if ( !allMultiWords )
						{ 
							allMultiWords = found;
						} 
					} 
					else
					{ 
						found = false;
					} 
					if ( !found )
					{ //  Not in the exception list, so look in the word list.
						fixedWd = sWord;
						if ( !aWdList.fUsesPointedLemmas )
						{ //  Get fixed up search string.
							fixedWdParam = new VarParameter<>( fixedWd );
							aWdList.FixWord( fixedWdParam, false );
							fixedWd = fixedWdParam.Value;
						} 
						fixedWdParam = new VarParameter<>( fixedWd );
						wdPosParam = new VarParameter<>( wdPos );
						found = aWdList.WordFound( fixedWdParam, wdPosParam );
						wdPos = wdPosParam.Value;
						if ( !allMultiWords )
						{ 
							allMultiWords = found;
						} 
					} 
					if ( !isHelpsHebr )
					{ //  Stop at the first word not found.
						done = !found;
					} 
				} 
			} // NextWord
		} //  , ForLoopCharArrays
		while ( !( charArrayNum >= 2 || initChars.fSecondaryChars == null ) && !found );
	} 
	if ( isHelpsHebr )
	{ 
		aResult = allMultiWords;
	} 
	else
	{ 
		aResult = found;
	} 
	return aResult;
} // /AllWordsFound
public static void StripSuperscripts( /*input*/ int corrVsNum, TVersion theVersion, TCharArray theChars, /*input*/ int nChars, VarParameter<THelpStyleArray> /*VAR: POINTER*/ styleInfo, @ValueTypeParameter VarParameter<Integer> /*VAR*/ nStyles, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ hasError )
{ // StripSuperscripts
	//  Make all superscript text spaces, and for Greek and Hebrew versions also text in other fonts.
	HelpStyle aHelpsStyle;
	int stopChar;
	int j;
	int k;
	boolean doBlankChar;
	int theStyle;
	VarParameter<HelpStyle> aHelpsStyleParam;

	aHelpsStyle = null;
	styleInfo.Value = null;
	nStyles.Value = 0;
	if ( theVersion.fTheDisplay.fNStyles > 0 )
	{ 
		styleInfo.Value = new THelpStyleArray();
		if ( !hasError.Value )
		{ 
			nStyles.Value = 0;
			theVersion.fTheDisplay.GetStyleInfo( styleInfo.Value, corrVsNum, nStyles, false, hasError );
		} 
		if ( !hasError.Value )
		{ // Scan each style for a superscript style or a style in another font:
			int ForLimit = nStyles.Value;
			for ( theStyle = 1 ; theStyle <= ForLimit ; theStyle++ )
			{ 
				aHelpsStyleParam = new VarParameter<>( aHelpsStyle );
				styleInfo.Value.GetStyleAtIndex( theStyle, aHelpsStyleParam );
				aHelpsStyle = aHelpsStyleParam.Value;
				doBlankChar = aHelpsStyle.stHSuperScript != 0;
				if ( !doBlankChar && aHelpsStyle.stHFontCode != 0 )
				{ 
					if ( theVersion.fLanguage == 2 )
					{ 
						doBlankChar = aHelpsStyle.stHFontCode != 1;
					} 
					else if ( theVersion.fLanguage == 3 )
					{ 
						doBlankChar = aHelpsStyle.stHFontCode != 2;
					} 
				} 
				if ( doBlankChar )
				{ 
					if ( theStyle == nStyles.Value )
					{ 
						j = nChars;
					} 
					else
					{ 
						j = styleInfo.Value.StartCharAtIndex( theStyle + 1 );
					} 
					k = j - 1; //  Last char before the next style.
					for ( stopChar = aHelpsStyle.stHStartChar ; stopChar <= k ; stopChar++ )
					{ 
						theChars.SetCharAtIndex( (byte) 32, stopChar - 1 );
					} 
				} 
			} //  each style check.
		} 
	} 
} // /StripSuperscripts
static boolean IsGkWdPunctuation( char c )
{ // IsGkWdPunctuation
	boolean aResult;

	aResult = ( c == '[' ) 
	    ||  ( c == ']' ) 
	    ||  ( c == '^' ) 
	    ||  ( c == '{' ) 
	    ||  ( c == '}' ) 
	    ||  ( c == '\u00a9' ) 
	    ||  ( c == '\u00b3' ) 
	    ||  ( c == '\u00b6' ) 
	    ||  ( c == '\u00c4' ) 
	    ||  ( c == '\u00eb' ) 
	    ||  ( c == '\u00ec' ) 
	    ||  ( c == '\u00fd' ) 
	    ;
	return aResult;
} // /IsGkWdPunctuation
static boolean IsHebWdPunctuation( char c )
{ // IsHebWdPunctuation
	boolean aResult;

	aResult = ( c == '[' ) 
	    ||  ( c == ']' ) 
	    ||  ( c == '^' ) 
	    ||  ( c == '{' ) 
	    ||  ( c == '|' ) 
	    ||  ( c == '}' ) 
	    ||  ( c == '\u00af' ) 
	    ||  ( c == '\u00c0' ) 
	    ||  ( c == '\u00c7' ) 
	    ||  ( c == '\u00c8' ) 
	    ||  ( c == '\u00f8' ) 
	    ||  ( c == '\u00f9' ) 
	    ;
	return aResult;
} // /IsHebWdPunctuation
static boolean IsSyriacWdPunctuation( char c )
{ // IsSyriacWdPunctuation
	boolean aResult;

	aResult = ( c == '[' ) 
	    ||  ( c == ']' ) 
	    ||  ( c == '{' ) 
	    ||  ( c == '}' ) 
	    ||  ( c == ':' ) 
	    ||  ( c == '\u00b3' ) 
	    ||  ( c == '\u00b2' ) 
	    ;
	return aResult;
} // /IsSyriacWdPunctuation
static boolean IsArabicWdPunctuation( char c )
{ // IsArabicWdPunctuation
	boolean aResult;

	aResult = ( c == '[' ) 
	    ||  ( c == ']' ) 
	    ||  ( c == '{' ) 
	    ||  ( c == '}' ) 
	    ||  ( c == '\u00c7' ) 
	    ||  ( c == '\u00c8' ) 
	    ;
	return aResult;
} // /IsArabicWdPunctuation

	static void GetNearestWord(int nChars, 
														 TCharArray theChars, 
														 short language, 
														 boolean uniCharIsWord, 
														 @ValueTypeParameter VarParameter<Integer> refCharPos, 
														 VarParameter<String> theWd, 
														 @ValueTypeParameter VarParameter<Short> wdLength, 
														 @ValueTypeParameter VarParameter<Boolean> isWord) {
		boolean ignorePunctuation;
		boolean isOK;
		boolean isOK1;
		boolean doDelete;
		int cPos1;
		int cPos2;
		byte c;
		boolean foundChar;
		boolean foundLastChar;
		int theLength;
		short i, byteSize;
		String uniChar;
		String punctUniOut, uniCharOut;
		
		ignorePunctuation = false;
		if (refCharPos.Value < nChars) {
			ignorePunctuation = p030Settings.__Global.gDefault.fIgnoreDiffPunctuation;
			cPos1 = refCharPos.Value;
			cPos2 = refCharPos.Value;
			byteSize = 1;
				foundChar = false;
				do {
					c = theChars.CharAtIndex(cPos1);
					isOK = p100Text.__Global.IsWordChar(null, c, cPos1, language, theChars, nChars, false);
					if (language == -1){
						byteSize = p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf(c));
					} 
					if (ignorePunctuation && !isOK) {
						switch (language) {
						case 6:
							//syriac
							isOK = IsSyriacWdPunctuation((char)c);
							break;
							
						case 7:
							//Arabic
							isOK = IsArabicWdPunctuation((char)c);
							break;
							
						case 3:
						case 8:
							//hebrew
							isOK = IsHebWdPunctuation((char)c);
							break;
							
						case 2:
							//greek
							isOK = IsGkWdPunctuation((char)c);
							break;
							
						case -1:
							//unicode
							uniChar = theChars.CharArrayToUTF8String(cPos1, byteSize);
							VarParameter<String> uniCharRef = new VarParameter(uniChar);
							isOK = caltaNex.__Global.IsUTF8Punctuation(uniCharRef);
							uniCharOut = uniCharRef.Value;
							// Nothing to do with the out variable
							
						default:
							//no other punctuation is identified
						} //switch
					} //if
					if (!foundChar)
						foundChar = isOK;
					if (isOK) {
						if (language < 0 && cPos1 > 0) 
						// step back to the start of the previous unicode character
						 {
							VarParameter<Integer> posRef = new VarParameter(Integer.valueOf(cPos1));
							p100Text.__Global.GetConsecutiveUnicodeByte(posRef, nChars, theChars, true);
							cPos1 = posRef.Value;
						} else 
							cPos1--;
						isOK = !uniCharIsWord;
					} //if
				} while (!((cPos1 < 0) || !isOK));
				if (cPos1 < 0) 
					cPos1 = 0;
					else if (foundChar && !isOK) {
						if (language < 0) {
							cPos1 += p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf(theChars.CharAtIndex(cPos1)));
						} else 
							cPos1++;
				} //if
				refCharPos.Value = cPos1;

				//now to find end of word
				foundLastChar = false;
				do {
					c = theChars.CharAtIndex(cPos2);
					isOK1 = p100Text.__Global.IsWordChar(null, c, cPos1, language, theChars, nChars, false);
					if (language == -1){
						byteSize = p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf(c));
					} 
					if (ignorePunctuation && !isOK1) {
						switch (language) {
						case 6:
							//syriac
							isOK1 = IsSyriacWdPunctuation((char)c);
							break;
							
						case 7:
							//Arabic
							isOK1 = IsArabicWdPunctuation((char)c);
							break;
							
						case 3:
						case 8:
							//hebrew
							isOK1 = IsHebWdPunctuation((char)c);
							break;
							
						case 2:
							//greek
							isOK1 = IsGkWdPunctuation((char)c);
							break;
							
						case -1:
							//unicode
							uniChar = theChars.CharArrayToUTF8String(cPos1, byteSize);
							VarParameter<String> uniCharRef = new VarParameter(uniChar);
							isOK1 = caltaNex.__Global.IsUTF8Punctuation(uniCharRef);
							uniCharOut = uniCharRef.Value;
							// Nothing to do with the out variable
							
						default:
							//no other punctuation is identified
						} //switch
					} //if
					if (!foundLastChar)
						foundLastChar = isOK1;
					if (isOK1) {
						cPos2+=byteSize;
						isOK1 = !uniCharIsWord;
					} //if
				} while (!((cPos2 >= nChars) || !isOK1));
				if (foundLastChar && !isOK1) 
					cPos2-=byteSize;

				if (cPos2 >= nChars)
					theLength = cPos2 - cPos1;
				else
					theLength = cPos2 - cPos1 + byteSize;
				theWd.Value = theChars.CharArrayToString(cPos1, theLength);
				isWord.Value = foundChar ? foundLastChar : false;
		} else {
			theWd.Value = " ";
			isWord.Value = false;
		}

		{ String temp = theWd.Value; wdLength.Value = (short) (temp != null ? temp.length() : 0); }
		if (isWord.Value) {/* normalize the word for comparison */
			switch (language) {
			case 3:
			case 8:
				// must delete cantillation code and diacritics
				if (p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr
				|| p030Settings.__Global.gDefault.fIgnoreDiffHebrewCant
				|| p030Settings.__Global.gDefault.fIgnoreDiffPunctuation) {
					for (i = wdLength.Value; i >= 1; i--) {
						c = (byte) theWd.Value.charAt(i - 1);
						doDelete = (c & 0x000000FF) == 0xca;
						if (!doDelete)
							doDelete = evviVel.__Global.IsHebrewCantillation(c);
							if (p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr && !doDelete)
								if (evviVel.__Global.IsHebrewDiacritic(c)) 
									doDelete = true;
								else if (c == 'c' || c == 'v') 
									lanroRo.__Global.SetStrChar(theWd, i, 'C');
							if (ignorePunctuation && !doDelete)
								doDelete = IsHebWdPunctuation((char)c);
							if (doDelete)
								zenroVio.__Global.DELETE(theWd, i, 1);

					} // for
				} // if
				break;
				
			case 7:
				if (p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr
				|| p030Settings.__Global.gDefault.fIgnoreDiffPunctuation) {
					for (i = wdLength.Value; i >= 1; i--) {
						c = (byte) theWd.Value.charAt(i - 1);
						doDelete = (c & 0x000000FF) == 0xca;
						if (p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr && !doDelete)
							if (evviVel.__Global.IsArabicDiacritic(c)) 
								doDelete = true;
							else if (c == 'c' || c == 'v') 
								lanroRo.__Global.SetStrChar(theWd, i, 'C');
						if (ignorePunctuation && !doDelete)
							doDelete = IsArabicWdPunctuation((char)c);
						if (doDelete)
							zenroVio.__Global.DELETE(theWd, i, 1);
					} // for
				} // if
				break;
				
			case 6:
				if (p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr
				|| p030Settings.__Global.gDefault.fIgnoreDiffPunctuation) {
					for (i = wdLength.Value; i >= 1; i--){
						c = (byte) theWd.Value.charAt(i - 1);
						doDelete = ((c & 0x000000FF) == 0xca);
						if (p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr && !doDelete) 
							if (evviVel.__Global.IsSyriacDiacritic(c)) 
								doDelete = true;
							else if (c == 'c' || c == 'v') 
								lanroRo.__Global.SetStrChar(theWd, i, 'C');
						if (ignorePunctuation && !doDelete)
							doDelete = IsSyriacWdPunctuation((char)c);
						if (doDelete)
							zenroVio.__Global.DELETE(theWd, i, 1);
					} // for
				} // if
				break;
				
			case 2:
				if (p030Settings.__Global.gDefault.fIgnoreDiffUpperCase
				|| p030Settings.__Global.gDefault.fIgnoreDiffGreekDiacr
				|| p030Settings.__Global.gDefault.fIgnoreDiffPunctuation)
					for (i = wdLength.Value; i >= 1; i--){
						c = (byte) theWd.Value.charAt(i - 1);
						if (p030Settings.__Global.gDefault.fIgnoreDiffUpperCase) {
							switch ((char)c) {
								case 130:
									lanroRo.__Global.SetStrChar(theWd, i, (char)141);
									break;
									
								case 167:
									lanroRo.__Global.SetStrChar(theWd, i, 's');
									break;
									
								case 'V':
								case 'J':
									break;
									
								default:
									if ((c & 0x000000FF) >= 'A' && (c & 0x000000FF) <= 'Z')
										lanroRo.__Global.SetStrChar(theWd, i, (char)((c & 0x000000FF) + ('a' - 'A')));
							} //switch
						} //if p030Settings.__Global.gDefault.fIgnoreDiffUpperCase is true
						
						doDelete = false;
						if (p030Settings.__Global.gDefault.fIgnoreDiffGreekDiacr)
							doDelete = evviVel.__Global.IsGreekDiacritic(c);
						if (ignorePunctuation && !doDelete)
							doDelete = IsGkWdPunctuation((char)c);
						if (doDelete)
							zenroVio.__Global.DELETE(theWd, i, 1);
					} // for
				break;
				
			case -1:
				//unicode-turn into lowercase before punctuation checking
				if (p030Settings.__Global.gDefault.fIgnoreDiffUpperCase || p030Settings.__Global.gDefault.fIgnoreDiffPunctuation) {
					i = 1;
					do {
						c = lanroRo.__Global.StrCharByte(theWd.Value, i);
						byteSize = p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf(c));
						if (p030Settings.__Global.gDefault.fIgnoreDiffUpperCase && byteSize == 1 && (char)c >= 'A' && (char)c<='Z') {
							lanroRo.__Global.SetStrChar(theWd, i, (char)((c & 0x000000FF)+('a'-'A')));
						} //if (convert any uppercase to lower case)
						
						doDelete = false;
						if (ignorePunctuation) {
							uniChar = zenroVio.__Global.COPY(theWd.Value, i, byteSize);
							VarParameter<String> uniCharRef = new VarParameter(uniChar);
							doDelete = caltaNex.__Global.IsUTF8Punctuation(uniCharRef);
							punctUniOut = uniCharRef.Value;
										// Nothing to do with the out variable
						} //if
						if (doDelete) {
							zenroVio.__Global.DELETE(theWd, i, byteSize);
							//revert i back to beginning and byteSize to 1 to allow for complete 3 bytes of punctuation
							//since deleting a punctuation from middle could change adjacent letter punctuation such as x
							i = 0;
							byteSize = 1;
						} //if
						i+=byteSize;
					} while (i <= theWd.Value.length());
				} //if
				break;
				
			default:
				// normalize case before returning
				if (p030Settings.__Global.gDefault.fIgnoreDiffUpperCase) {
					VarParameter<String> wdRef = new VarParameter(theWd.Value);
					lanroRo.__Global.OTUpperString(wdRef, false);
					theWd.Value = wdRef.Value;
				}
			} //case
		} //if

	} //GetNearestWord

	/***********************************************************
	 *
	 * FillWdCache
	 *
	 * Fill the theWdCache array with records pairing the next
	 * words of theChars and fromChars, until a pair matches.
	 *
	 ***********************************************************/

	static void FillWdCache(TWdCacheArray theWdCache, 
													@ValueTypeParameter VarParameter<Integer> numCache, 
													TCharArray theChars, 
													TCharArray fromChars, 
													int nChars, 
													int fromNChars, 
													int iChar, 
													int offset, 
													short language, 
													boolean uniCharIsWord) {
		int index;														// index to currently computed cache item
		short wdLength;													// length of the word found
		String testWd;													// word found by GetNearestWord
		boolean isWord, saveIsWord;								// isWord flag
		int testCPos1, testCPos2;									// index of next character to test
		short saveWdLength;											// length of word saved in cache item
		int saveWdStart;												// pos of word (abs value) saved in cache
		TWdCacheRec aWdRec;
		boolean hasError, saveIsWord1;
		int saveWdStart1;
		short savewdLength1;

		wdLength = 0;
		testWd = null;
		isWord = false;

		index = numCache.Value + 1;									// save current size
		hasError = false;
		if (numCache.Value == 0) {
			numCache.Value = 2;
		} else {
			// continue after the last cached word pair
			aWdRec = theWdCache.GetObject(numCache.Value);
			iChar = aWdRec.theWdPos + aWdRec.theWdLength;
			offset = (aWdRec.fromWdPos + aWdRec.fromWdLength) - iChar;
			numCache.Value++;
		} /* else */

		if (!hasError) {
			testCPos1 = iChar;
			testCPos2 = testCPos1 + offset;
			if (index == 1) {
				// if only one starting position is on a word char, step the other one back
				if (testCPos1 < nChars && testCPos2 < fromNChars) {
					boolean isChar1 = p100Text.__Global.IsWordChar(null, (byte) theChars.CharAtIndex(testCPos1), testCPos1, (short) language, theChars, nChars, false);
					boolean isChar2 = p100Text.__Global.IsWordChar(null, (byte) fromChars.CharAtIndex(testCPos2), testCPos2, (short) language, fromChars, fromNChars, false);
					if (isChar1 != isChar2) {
						if (testCPos1 > 0 && !isChar1)
							testCPos1--;
							if (testCPos2 > 0 && !isChar2)
								testCPos2--;
					}
				}
			} /* if zero based offset */
			
			boolean stop = false;
			index--;
			while (index < numCache.Value && stop == false) {
				index++;
				// Get the next corresponding words
				do {
					short lang = (short) (language);
					VarParameter posRef = new VarParameter(testCPos1);
					VarParameter wdRef = new VarParameter(testWd);
					VarParameter wdLengthRef = new VarParameter(wdLength);
					VarParameter isWordRef = new VarParameter(isWord);
					GetNearestWord(nChars, theChars, lang, uniCharIsWord, 
												 posRef, wdRef, wdLengthRef, isWordRef);
					int wordPos = (int) posRef.Value;
					testWd = (String) wdRef.Value;
					wdLength = (short) wdLengthRef.Value;
					isWord = (boolean) isWordRef.Value;
					saveIsWord = isWord;
					saveWdLength = wdLength;
					saveWdStart = wordPos;
					testCPos1 = wordPos + wdLength;
					
					if (!isWord) {					// could be short word " ", which is still valid
						isWord = (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(lanroRo.__Global.StrChar(testWd, 1)), ' '));
					}
				} while (isWord == false && testCPos1 < nChars);
				
				aWdRec = new TWdCacheRec();
				aWdRec.ITWdCacheRec();
				aWdRec.theWdPos = (short) saveWdStart;
				aWdRec.theWdLength = saveWdLength;
				if (isWord) {
					aWdRec.theWd = zenroVio.__Global.StrToStrXX(testWd, 63);
				} else {
					aWdRec.theWd = zenroVio.__Global.StrToStrXX(" ", 63);				// we want to return the starting word even if nonword
				}
				aWdRec.isWd = saveIsWord;
				
				do {
					short lang = (short) (language);
					VarParameter posRef = new VarParameter(testCPos2);
					VarParameter wdRef = new VarParameter(testWd);
					VarParameter wdLengthRef = new VarParameter(wdLength);
					VarParameter isWordRef = new VarParameter(isWord);
					GetNearestWord(fromNChars, fromChars, lang, uniCharIsWord, 
												 posRef, wdRef, wdLengthRef, isWordRef);
					testCPos2 = (int) posRef.Value;
					testWd = (String) wdRef.Value;
					wdLength = (short) wdLengthRef.Value;
					isWord = (boolean) isWordRef.Value;
					saveIsWord1 = isWord;
					savewdLength1 = wdLength;
					saveWdStart1 = testCPos2;
					testCPos2 += wdLength;							// move to start of next word
					if (!isWord) {											// could be short word " ", which is still valid
							isWord = (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(lanroRo.__Global.StrChar(testWd, 1)), ' '));
					}
				} while (isWord == false && testCPos2 < fromNChars);
				
				aWdRec.fromWdPos = (short) (saveWdStart1);
				aWdRec.fromWdLength = (short) savewdLength1;
				if (isWord) {
					aWdRec.fromWd = zenroVio.__Global.StrToStrXX(testWd, 63);
				} else {
					aWdRec.fromWd = zenroVio.__Global.StrToStrXX(" ", 63);			// we want to return the starting word even if nonword
				}
				aWdRec.fromIsWd = saveIsWord1;
				if (index < numCache.Value) {
					stop = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(aWdRec.theWd, 63), zenroVio.__Global.StrXXTypeToString(aWdRec.fromWd, 63));
					if (stop) {
						numCache.Value = index;							// shrink the cache to this index
					}
				}
				theWdCache.SetObjectAtIndex(aWdRec, index);
			}
		} /* not hasError */
	}

    static void AddNewHilite(int startSelect, int endSelect, int wdNum, int fromWdNum, boolean isAdditionalWord, TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite )
    {
        numHilite.Value += 1;
        TDiffHiliteRec aHiliteRec = new TDiffHiliteRec();
        aHiliteRec.ITDiffHiliteRec();
        aHiliteRec.startChar = startSelect;
        aHiliteRec.stopChar = endSelect;
        aHiliteRec.wordNum = wdNum;
        aHiliteRec.fromWordNum = fromWdNum;
        aHiliteRec.isAddition = isAdditionalWord;
        theHilites.SetObjectAtIndex(aHiliteRec, numHilite.Value);
    }
    static void WordMatchFound(TWdCacheArray theWdCache, int saveNumCache, int numCache, boolean comparePunct, @ValueTypeParameter VarParameter<Short> fromIndex, @ValueTypeParameter VarParameter<Short> index, @ValueTypeParameter VarParameter<Boolean> found) {
        fromIndex.Value = (short) 0;
        index.Value = (short) 0;
        short minDelta = 32767;
        short minLength = 0;
        //	look up each cached from-word among the cached words; from-words already checked start past saveNumCache
        int iFrom = 1;
        int finishFrom = numCache;
        if (iFrom <= finishFrom) {
            int finishFrom_Plus1 = finishFrom + 1;
            do {
                String testWd = zenroVio.__Global.StrXXTypeToString(theWdCache.GetObject(iFrom).fromWd, 63);
                int startTo;
                if (iFrom > saveNumCache)
                    if (iFrom == 1) startTo = 2;
                    else startTo = 1;
                else startTo = saveNumCache + 1;
                int iTo = startTo;
                int finishTo = numCache;
                if (iTo <= finishTo) {
                    int finishTo_Plus1 = finishTo + 1;
                    do {
                        TWdCacheRec aWdRec = theWdCache.GetObject(iTo);
                        found.Value = (testWd != null && aWdRec.theWd != null && testWd.equals(zenroVio.__Global.StrXXTypeToString(aWdRec.theWd, 63)));
                        if (found.Value && !comparePunct) // should this be an option?
                            found.Value = aWdRec.isWd;
                        if (found.Value) {
                        //	prefer the closest match; on a tie prefer the longer word
                            short delta = (short) zenroVio.__Global.ABS(iFrom - iTo);
                            boolean doUpdateDelta = false;
                            if (delta == minDelta) {
                                int length = testWd == null ? 0 : testWd.length();

                                if (length > minLength)
                                    doUpdateDelta = true;
                            } else if (delta < minDelta) {
                                doUpdateDelta = true;
                                if (minDelta < 32767 && delta == 0)
                                    doUpdateDelta = iFrom != iTo;
                            }
                            if (doUpdateDelta) {
                                fromIndex.Value = (short) iFrom;
                                index.Value = (short) iTo;
                                minDelta = delta;
                                minLength = (short) (testWd == null ? 0 : testWd.length());
                            }
                        }
                    } while (++iTo != finishTo_Plus1);
                }
            } while (++iFrom != finishFrom_Plus1);
        }
        found.Value = fromIndex.Value > 0;

    }

    static void FindWordMatch(TWdCacheArray theWdCache, @ValueTypeParameter VarParameter<Integer> numCache, TCharArray theChars, TCharArray fromChars, int nChars, int fromNChars, int iChar, int offset, @ValueTypeParameter VarParameter<Short> fromIndex, @ValueTypeParameter VarParameter<Short> index, short language, boolean uniCharIsWord) {

        numCache.Value = 0;
        boolean found;
        boolean done;
        do {
            int saveNumCache = numCache.Value;
            FillWdCache(theWdCache, numCache, theChars, fromChars, nChars, fromNChars, iChar, offset, language, uniCharIsWord);
            found = false;
            TWdCacheRec rec = theWdCache.GetObject(1);
            // Equal first words end the search with no match.
            done = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(rec.theWd, 63), zenroVio.__Global.StrXXTypeToString(rec.fromWd, 63));
            if (!done) {
                VarParameter<Short> recFromIndex = new VarParameter<Short>(fromIndex.Value.shortValue());
                VarParameter<Short> recIndex = new VarParameter<Short>(index.Value.shortValue());
                VarParameter<Boolean> recFound = new VarParameter<Boolean>(found);
                WordMatchFound(theWdCache, saveNumCache, numCache.Value, false, recFromIndex, recIndex, recFound);
                fromIndex.Value = (short) recFromIndex.Value;
                index.Value = (short) recIndex.Value;
                found = recFound.Value;
                done = found;
            }
            if (!done) {

                //	both sides end in a space: search the whole cache once more, comparing punctuation too
                TWdCacheRec rec1 = theWdCache.GetObject(numCache.Value);
                done = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(rec1.fromWd, 63), " ") && Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(rec1.theWd, 63), " ");
                if (done) {
                    VarParameter<Short> recFromIndex = new VarParameter<Short>(fromIndex.Value.shortValue());
                    VarParameter<Short> recIndex = new VarParameter<Short>(index.Value.shortValue());
                    VarParameter<Boolean> recFound = new VarParameter<Boolean>(found);
                    WordMatchFound(theWdCache, 0, numCache.Value, true, recFromIndex, recIndex, recFound);
                    fromIndex.Value = (short) recFromIndex.Value;
                    index.Value = (short) recIndex.Value;
                    found = recFound.Value;
                }
            }
        } while (!done);

        if (!found)  // no match found
            fromIndex.Value = index.Value = (short) 0;
    }

    //	true when a cached word before the match point is a real word rather than punctuation
    static boolean PunctuationNotFound(short index, short fromIndex, TWdCacheArray theWdCache, short language) {


        boolean isPunctuation = true;
        int i = 0;
        TCharArray theCharArray = new TCharArray(0);
        while (i < index - 1 && isPunctuation) {
            i++;
            String testWd = zenroVio.__Global.StrXXTypeToString(theWdCache.GetObject(i).theWd, 63);
            theCharArray.StringToCharArray(testWd);
            short iLen = (short) theCharArray.NumChars();
            isPunctuation = !p100Text.__Global.IsWordChar(null, (byte) lanroRo.__Global.StrCharByte(testWd, 1), 1, language, theCharArray, iLen, false);
        }

        i = 0;
        while (i < fromIndex - 1 && isPunctuation) {
            i++;
            String testWd = zenroVio.__Global.StrXXTypeToString(theWdCache.GetObject(i).fromWd, 63);
            theCharArray.StringToCharArray(testWd);
            short iLen = (short) theCharArray.NumChars();
            isPunctuation = !p100Text.__Global.IsWordChar(null, (byte) lanroRo.__Global.StrCharByte(testWd, 1), 1, language, theCharArray, iLen, false);

        }
        boolean Result = !isPunctuation;
        return Result;
    }
    static void CheckReverseGreekDiacritics(TCharArray theChars, TCharArray fromChars, int nChars, int fromNChars, int offset, @ValueTypeParameter VarParameter<Integer> iChar, @ValueTypeParameter VarParameter<Boolean> checkMatch) {

        //	two diacritics swapped between the texts count as a match; iChar then skips past the pair
        checkMatch.Value = !evviVel.__Global.IsGreekDiacritic((byte)theChars.CharAtIndex(iChar.Value));
        if (!checkMatch.Value && iChar.Value < nChars)
            checkMatch.Value = !evviVel.__Global.IsGreekDiacritic((byte)theChars.CharAtIndex(iChar.Value+1));
        if (!checkMatch.Value) {
            //	compare the pair crosswise against the other text
            int iOffsetChar = iChar.Value + offset;
            if (iOffsetChar < fromNChars) {
                checkMatch.Value = theChars.CharAtIndex(iChar.Value) != fromChars.CharAtIndex(iOffsetChar+ 1);
                if (!checkMatch.Value) {
                    checkMatch.Value = theChars.CharAtIndex(iChar.Value + 1) != fromChars.CharAtIndex(iOffsetChar);
                }
            }
        }

        if (!checkMatch.Value)
            iChar.Value += 1;
    }

    //	maps equivalent overstrike and diacritic codes to one common code
    static void GetCommonOverstrike(char theChar, @ValueTypeParameter VarParameter<Character> theCommon) {
        switch (theChar) {
            case 0xAC: theCommon.Value = (char) 0xCF; break;
            case 0x2F: case 0xC0: theCommon.Value = (char) 0xD6; break;
            case 0x5C: case 0xC8: theCommon.Value = (char) 0xC7; break;
            case 0x76: case 0xD7: theCommon.Value = (char) 0xC3; break;
            case 0x6A: case 0xEE: theCommon.Value = (char) 0xFA; break;
            case 0x4A: case 0xF0: theCommon.Value = (char) 0xFB; break;
            case 0xC1: case 0xE0: theCommon.Value = (char) 0xA6; break;
            case 0xA2: case 0xE2: theCommon.Value = (char) 0xBC; break;
            case 0xA3: case 0xE1: theCommon.Value = (char) 0xBB; break;
            case 0xA4: case 0xB1: theCommon.Value = (char) 0xAD; break;
            case 0xAA: case 0xA1: theCommon.Value = (char) 0xA5; break;
            case 0xB0: case 0xD1: theCommon.Value = (char) 0xD0; break;
            case 0xFF: case 0xE7: theCommon.Value = (char) 0xE4; break;
            case 0xAF: case 0xF6: theCommon.Value = (char) 0xBF; break;
            case 0xA0: case 0xB4: theCommon.Value = (char) 0xA8; break;

            default:
                theCommon.Value = theChar;
                break;
        }
    }
    static void CheckOverstrikeGreekDiacritics(TCharArray theChars, TCharArray fromChars, int nChars, int fromNChars, int offset, int iChar, @ValueTypeParameter VarParameter<Boolean> checkMatch) {
        //	two diacritics match when they map to the same common overstrike code

        char theChar = (char) theChars.CharAtIndex(iChar);
        checkMatch.Value = !evviVel.__Global.IsGreekDiacritic((byte) theChar);
        char fromChar = 0;

        if (!checkMatch.Value) {
            int iOffsetChar = iChar + offset;
            fromChar = (char) fromChars.CharAtIndex(iOffsetChar);
            checkMatch.Value = !evviVel.__Global.IsGreekDiacritic((byte) fromChar);
        }
        if (!checkMatch.Value) {
            char theCommon = 0;
            char fromCommon = 0;
            VarParameter<Character> theCommonRecPtr = new VarParameter<Character>(theCommon);
            GetCommonOverstrike(theChar, theCommonRecPtr);
            theCommon = theCommonRecPtr.Value;
            VarParameter<Character> fromCommonRecPtr = new VarParameter<Character>(fromCommon);
            GetCommonOverstrike(fromChar, fromCommonRecPtr);
            fromCommon = fromCommonRecPtr.Value;
            checkMatch.Value = (theCommon != fromCommon);

        }
    }
    static void FillDifferencesArray(int nChars, int fromNChars, TCharArray theChars, TCharArray fromChars, short language, TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite, @ValueTypeParameter VarParameter<Boolean> hasError) {

        short fromIndex = 0, index = 0;
        TWdCacheArray theWdCache = new TWdCacheArray(10);

        boolean ignorePunctuation = p030Settings.__Global.gDefault.fIgnoreDiffPunctuation;

        int iChar = 0, offset = 0;
        int numCache = 0;
        if (!hasError.Value) {

            boolean done2;
            do {
                boolean done;
                done2 = iChar >= nChars && iChar + offset >= fromNChars;
                if (!done2) {
                    done = (iChar >= nChars || iChar + offset >= fromNChars);
                    if (!done)
                        done = theChars.CharAtIndex(iChar) != fromChars.CharAtIndex(iChar + offset);
                    if (done && language == 2)
                    {
                        VarParameter<Integer> recIChar = new VarParameter<Integer>(iChar);
                        VarParameter<Boolean> recCheckMatch = new VarParameter<Boolean>(done);
                        CheckReverseGreekDiacritics(theChars, fromChars, nChars, fromNChars, offset, recIChar, recCheckMatch);
                        iChar = recIChar.Value;
                        done = recCheckMatch.Value;
                        if (done) {
                            VarParameter<Boolean> recCheckMatch1 = new VarParameter<Boolean>(done);
                            CheckOverstrikeGreekDiacritics(theChars, fromChars, nChars, fromNChars, offset, iChar, recCheckMatch1);
                            done = recCheckMatch1.Value;
                        }
                    }
                    if (done) // no match
                    {
                        boolean doEndSelection = false;
                        VarParameter<Integer> recNumCache = new VarParameter<Integer>(numCache);
                        VarParameter<Short> recFromIndex = new VarParameter<Short>(fromIndex);
                        VarParameter<Short> recIndex = new VarParameter<Short>(index);
                        FindWordMatch(theWdCache, recNumCache, theChars, fromChars, nChars, fromNChars, iChar, offset, recFromIndex, recIndex, language, false);
                        numCache = recNumCache.Value;
                        fromIndex = recFromIndex.Value;
                        index = recIndex.Value;
                        if (index == 0) {
                            TWdCacheRec aWdRec = theWdCache.GetObject(numCache);
                            //	both texts have been read to their end
                            if (aWdRec.theWdPos + aWdRec.theWdLength >= nChars && aWdRec.fromWdPos + aWdRec.fromWdLength >= fromNChars) {
                                fromIndex = 1;
                                index = (short) numCache;
                                if (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(theWdCache.GetObject(1).fromWd, 63), zenroVio.__Global.StrXXTypeToString(theWdCache.GetObject(1).theWd, 63)))
                                    doEndSelection = true;
                            }
                        }
                        if (index > 0) {

                            if (ignorePunctuation)
                                done = PunctuationNotFound(index, fromIndex, theWdCache, language);
                            else
                                done = true;

                            if (done)
                            {
                                //	add a hilite over the unmatched chars
                                if (doEndSelection) {
                                    TWdCacheRec aWdRec = theWdCache.GetObject(numCache);

                                    int cStart = aWdRec.theWdPos;
                                    int cEnd = aWdRec.theWdPos + aWdRec.theWdLength;
                                    if (cStart >= nChars) {
                                        cStart = nChars;
                                        cEnd = nChars;
                                        fromIndex = 2;
                                    }
                                    cStart += 1; // hilite positions are 1-based
                                    cEnd += 1;
                                    VarParameter<Integer> recNumHilite = new VarParameter<Integer>(numHilite.Value);
                                    AddNewHilite(cStart, cEnd, 0, 0, fromIndex == 1, theHilites, recNumHilite);
                                    numHilite.Value = recNumHilite.Value;
                                } else {
                                    TWdCacheRec aWdRec = theWdCache.GetObject(1);
                                    int cStart = aWdRec.theWdPos;
                                    int cEnd;
                                    if (index == 1)
                                        cEnd = cStart;
                                    else {
                                        aWdRec = theWdCache.GetObject(index - 1);
                                        cEnd = aWdRec.theWdPos + aWdRec.theWdLength;
                                    }
                                    if (cEnd >= nChars) {
                                        cEnd = nChars - 1;
                                    }
                                    cStart += 1; // hilite positions are 1-based
                                    cEnd += 1;
                                    VarParameter<Integer> recNumHilite = new VarParameter<Integer>(numHilite.Value);
                                    AddNewHilite(cStart, cEnd, 0, 0, fromIndex == 1, theHilites, recNumHilite);
                                    numHilite.Value = recNumHilite.Value;
                                }

                            }
                        } else {
                            index = 1;
                            fromIndex = 1;
                        }
                        TWdCacheRec aWdRec = theWdCache.GetObject(index);
                        iChar = aWdRec.theWdPos + aWdRec.theWdLength;
                        if (fromIndex <= numCache) {
                            aWdRec = theWdCache.GetObject(fromIndex);
                            offset = aWdRec.fromWdPos + aWdRec.fromWdLength - iChar;
                        }
                    } else
                        iChar += 1;  // next
                }

            } while (!done2);
        }
    }

	static void FillUnicodeDifferencesArray(int nChars, int fromNChars, TCharArray theChars, TCharArray fromChars, short language, boolean extraCodes,
			TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int offset;
		short j, i, byteSize, fromByteSize;
		boolean doEndSelection, doFromEnd, doAddHilite, same, atEnd, isFinalChar;
		int lowNSelect = 0, iChar = 0, numCache = 0;
		TWdCacheArray theWdCache = new TWdCacheArray(10);
		boolean ignorePunctuation = p030Settings.__Global.gDefault.fIgnoreDiffPunctuation;

		offset = 0;
		i = 0;
		j = 0;
		byteSize = 0;
		fromByteSize = 0;
		if (!hasError.Value) {
			while (true) {
				atEnd = (iChar >= nChars) && (iChar + offset >= fromNChars);
				if (!atEnd) {
					same = (iChar >= nChars) || (iChar + offset >= fromNChars);
					if (!same) {
						byteSize = p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf((byte) theChars.CharAtIndex(iChar)));
						fromByteSize = p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf((byte) fromChars.CharAtIndex(iChar + offset)));
						same = byteSize != fromByteSize;
					}
					if (!same) {
						String uniChar = theChars.CharArrayToString(iChar, byteSize);
						String fromUniChar = fromChars.CharArrayToString(iChar + offset, fromByteSize);
						same = !Remobjects.Elements.System.__Global.op_Equality(uniChar, fromUniChar);
					}
					if (same) {
						isFinalChar = (iChar >= nChars - 1) || (iChar + offset >= fromNChars - 1);
						if (isFinalChar) {
							same = ((theChars.CharAtIndex(nChars - 1) & 0xff) != 32) && ((fromChars.CharAtIndex(fromNChars - 1) & 0xff) != 32);
						}
					}
					if (same) {
						doEndSelection = false;
						VarParameter cacheRef = new VarParameter<Integer>(numCache);
						VarParameter fromIndexRef = new VarParameter<Short>((short) j);
						VarParameter indexRef = new VarParameter<Short>((short) i);
						FindWordMatch(theWdCache, cacheRef,
								theChars, fromChars, nChars, fromNChars, iChar, offset, fromIndexRef, indexRef, (short) language, extraCodes);
						numCache = (Integer) cacheRef.Value;
						j = (Short) fromIndexRef.Value;
						i = (Short) indexRef.Value;
						if (i == 0) {
							TWdCacheRec p = theWdCache.GetObject(numCache);
							doFromEnd = ((p.theWdPos + p.theWdLength >= nChars) && (p.fromWdPos + p.fromWdLength >= fromNChars));
							if (doFromEnd) {
								j = 1;
								i = (short) numCache;
								if (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(theWdCache.GetObject(1).fromWd, 63), zenroVio.__Global.StrXXTypeToString(theWdCache.GetObject(1).theWd, 63)))
									doEndSelection = true;
							}
						}
						doAddHilite = true;
						if (i > 0) {
							if (ignorePunctuation)
								doAddHilite = PunctuationNotFound((short) i, (short) j, theWdCache, (short) language);
							if (doAddHilite) {
								if (doEndSelection) {
									TWdCacheRec p = theWdCache.GetObject(numCache);
									lowNSelect = p.theWdPos;
									int highNSelect = p.theWdPos + p.theWdLength;
									if (lowNSelect >= nChars) {
										lowNSelect = nChars;
										highNSelect = nChars;
										j = 2;
									}
									int cNewStart = lowNSelect + 1;
									int cEndOffset = highNSelect + 1;
									boolean isAnoMod = j == 1;
									VarParameter hiliteRef = new VarParameter<Integer>(numHilite.Value.intValue());
									AddNewHilite(cNewStart, cEndOffset, 0, 0, isAnoMod, theHilites, hiliteRef);
									numHilite.Value = (Integer) hiliteRef.Value;
								} else {
									lowNSelect = theWdCache.GetObject(1).theWdPos;
									int highNSelect;
									if (i == 1)
										highNSelect = lowNSelect;
									else {
										TWdCacheRec p = theWdCache.GetObject(i - 1);
										highNSelect = p.theWdPos + p.theWdLength;
									}
									if (highNSelect >= nChars) {
										if (language < 0) {
											VarParameter endRef = new VarParameter<Integer>(highNSelect);
											p100Text.__Global.GetConsecutiveUnicodeByte(endRef, nChars, theChars, true);
											highNSelect = (Integer) endRef.Value;
										} else
											highNSelect = nChars - 1;
									}
									int cNewStart = lowNSelect + 1;
									int cEndOffset = highNSelect + 1;
									boolean isAnoMod = j == 1;
									VarParameter hiliteRef = new VarParameter<Integer>(numHilite.Value.intValue());
									AddNewHilite(cNewStart, cEndOffset, 0, 0, isAnoMod, theHilites, hiliteRef);
									numHilite.Value = (Integer) hiliteRef.Value;
								}
							}
						} /* there is a word difference */
						else {
							j = 1;
							i = 1;
						}
						TWdCacheRec p = theWdCache.GetObject(i);
						iChar = p.theWdPos + p.theWdLength;
						if (j <= numCache) {
							p = theWdCache.GetObject(j);
							offset = (p.fromWdPos + p.fromWdLength) - iChar;
						}
					} /* (*theStr != *fromStr) */
					else
						iChar += byteSize;
				} /* atEnd */
				if (atEnd)
					return;
			}
		}
	} /* FillUnicodeDifferencesArray */

	static void StripEndCharacters(TCharArray theChars, @ValueTypeParameter VarParameter<Integer> nChars) {
		boolean atEnd, isLimitChar;

		do {
			atEnd = (nChars.Value <= 0);
			if (!atEnd) {
				byte ch = theChars.CharAtIndex(nChars.Value - 1);
				// tab, return or space
				isLimitChar = (ch == 9) || (ch == 13) || (ch == 32);
				atEnd = !isLimitChar;
			}
			if (!atEnd)
				nChars.Value = nChars.Value - 1;
		} while (!atEnd);
	} /* StripEndCharacters */

	static void FixMultipleQumranCharacters(
			THelpStyleArray theStyles, THelpStyleArray fromStyles, TCharArray theChars, TCharArray fromChars,
			VarParameter<TCharArray> saveChars, @ValueTypeParameter VarParameter<Integer> nChars,
			@ValueTypeParameter VarParameter<Integer> fromNChars, @ValueTypeParameter VarParameter<Integer> nStyles,
			@ValueTypeParameter VarParameter<Integer> fromNStyles, @ValueTypeParameter VarParameter<Integer> nSaveChars,
			@ValueTypeParameter VarParameter<Integer> iDivider, @ValueTypeParameter VarParameter<Integer> hiliteReference, @ValueTypeParameter VarParameter<Boolean> atEnd,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		int j;
		boolean doOne, atStyleEnd;
		int iStart = 0;
		int saveIDivider = 0;
		int lowNSelect;

		j = 1;
		atStyleEnd = false;
		while ((j < fromNStyles.Value) && ((!atStyleEnd))) {
			j = j + 1;
			atStyleEnd = (fromStyles.FontCodeAtIndex(j) == -1) && (fromStyles.SuperScriptAtIndex(j) == 0);
		}
		doOne = atStyleEnd;
		if (doOne) {
			iStart = 0;
			atStyleEnd = false;
			while ((iStart < fromNChars.Value) && ((!atStyleEnd))) {
				iStart = iStart + 1;
				atStyleEnd = fromChars.CharAtIndex(iStart) == 13;
			}
			if (atStyleEnd)
				fromNChars.Value = iStart;
			lowNSelect = fromStyles.StartCharAtIndex(j);
			if (fromNChars.Value < lowNSelect)
				fromNChars.Value = lowNSelect;
			if ((j > 0) && (lowNSelect == 0)) /* split style record */
			{
				int nToEnd = fromStyles.StartCharAtIndex((j + 1));
				fromNChars.Value = fromNChars.Value - nToEnd;
				fromChars.RemoveCharsAtIndex(0, nToEnd, true);
			}
			VarParameter charsRef = new VarParameter<Integer>(fromNChars.Value);
			StripEndCharacters(fromChars, charsRef);
			fromNChars.Value = (Integer) charsRef.Value;
		} /* atStyleEnd */
		else {
			j = 1;
			atStyleEnd = false;
			while ((j < nStyles.Value) && ((!atStyleEnd))) {
				j = j + 1;
				atStyleEnd = (theStyles.FontCodeAtIndex(j) == -1) && (theStyles.SuperScriptAtIndex(j) == 0);
			}
			if (atStyleEnd) {
				if (saveChars.Value == null) {
					saveChars.Value = new TCharArray(nChars.Value);
					if (!hasError.Value) {
						sybeVik.__Global.MoveCharArray(theChars, 0, 0, nChars.Value, (TCharArray) saveChars.Value);
						nSaveChars.Value = nChars.Value;
					}
				}
				if (!hasError.Value) {
					j = 1;
					atStyleEnd = false;
					while ((j < nStyles.Value) && ((!atStyleEnd))) {
						j = j + 1;
						iStart = theStyles.StartCharAtIndex(j);
						if (iStart > iDivider.Value) {
							atStyleEnd = (theStyles.FontCodeAtIndex(j) == -1) && (theStyles.SuperScriptAtIndex(j) == 0);
						}
					}
					if (atStyleEnd) {
						saveIDivider = iStart;
					} else {
						saveIDivider = nSaveChars.Value;
						atEnd.Value = true;
					}
					if (atEnd.Value)
						iStart = saveIDivider;
					else {
						iStart = iDivider.Value;
						atStyleEnd = false;
						while ((iStart < nSaveChars.Value) && ((!atStyleEnd))) {
							iStart = iStart + 1;
							atStyleEnd = saveChars.Value.CharAtIndex(iStart) == 13;
						}
						atEnd.Value = !atStyleEnd;
						/* the following looks for a later end of quote */
						if ((atStyleEnd) && (iStart < saveIDivider))
							iStart = saveIDivider;
					} /* look for end of quote */

					if (atStyleEnd) {
						if (iStart < saveIDivider)
							iStart = saveIDivider;
					}
					/* now move amount corresponding to find to main text */
					if (atEnd.Value)
						nChars.Value = nSaveChars.Value - iDivider.Value;
					else
						nChars.Value = iStart - iDivider.Value;
					sybeVik.__Global.MoveCharArray(saveChars.Value, iDivider.Value, 0, nChars.Value, theChars);
					VarParameter charsRef = new VarParameter<Integer>(nChars.Value);
					StripEndCharacters(theChars, charsRef);
					nChars.Value = (Integer) charsRef.Value;
					hiliteReference.Value = iDivider.Value;
					iDivider.Value = iStart + 1;
				} /* no hasError */
			} /* (atStyleEnd) purported multiple words */
		}
	} /* FixMultipleQumranCharacters */

	static void FixMultipleQumranLemmas(
			TStrArray theLemmas, TStrArray fromLemmas, VarParameter<TStrArray> saveLemmas,
			TIntArray wdInfo, TCharArray theChars, THelpStyleArray styleInfo,
			@ValueTypeParameter VarParameter<Integer> nLemmas, @ValueTypeParameter VarParameter<Integer> nFromLemmas, @ValueTypeParameter VarParameter<Integer> nChars,
			@ValueTypeParameter VarParameter<Integer> nWdInfoWds, @ValueTypeParameter VarParameter<Integer> saveNLemmas, @ValueTypeParameter VarParameter<Integer> iDivider,
			@ValueTypeParameter VarParameter<Integer> hiliteReference, @ValueTypeParameter VarParameter<Integer> nStyles, boolean isMainText, boolean isSecondText,
			@ValueTypeParameter VarParameter<Boolean> atEnd, @ValueTypeParameter VarParameter<Boolean> hasError) {
		
		boolean atStyleEnd;
		boolean found = false;
		int wordPos;
		int iWord = 0;
		int iStart = 0;
		int styleChar;
		int maxWords;
		int j;

		if (isMainText && saveLemmas.Value == null) {
			saveLemmas.Value = new TStrArray(nLemmas.Value);
			saveLemmas.Value.CopyFrom(theLemmas, nLemmas.Value);
			saveNLemmas.Value = nLemmas.Value;
		}
		if (!hasError.Value) {
			if (isSecondText || isMainText) {
				j = 1;
				atStyleEnd = false;
				while ((j < nStyles.Value) && ((!atStyleEnd))) {
					j = j + 1;
					atStyleEnd = (styleInfo.FontCodeAtIndex(j) == -1) && (styleInfo.SuperScriptAtIndex(j) == 0);
					if (atStyleEnd) {
						iStart = styleInfo.StartCharAtIndex(j);
						atStyleEnd = iStart > iDivider.Value;
					}
				}
				if (atStyleEnd)
					styleChar = iStart;
				else
					styleChar = nChars.Value;

				if (isMainText) {
					iStart = iDivider.Value;
					maxWords = saveNLemmas.Value;
				} else {
					iStart = 0;
					maxWords = nWdInfoWds.Value;
				}

				found = false;
				while ((iStart < nChars.Value) && ((!found))) {
					iStart = iStart + 1;
					found = theChars.CharAtIndex(iStart) == 13;
				}
				if ((found) && (styleChar > 0) && (iStart < styleChar))
					iStart = styleChar;

				iWord = 0;
				atStyleEnd = false;
				while ((iWord < maxWords) && ((!atStyleEnd))) {
					iWord = iWord + 1;
					wordPos = wdInfo.IntAtIndex(iWord);
					atStyleEnd = wordPos >= iStart;
				}
			}

			if (isSecondText) {
				nFromLemmas.Value = iWord;
				atEnd.Value = true;
				if (nFromLemmas.Value > 0) /* remove return if only item, also */
				{
					while ((Remobjects.Elements.System.__Global.op_Equality(fromLemmas.StringAtIndex(nFromLemmas.Value), "") && (nFromLemmas.Value > 1)))
						nFromLemmas.Value = nFromLemmas.Value - 1;
				}
			}
			if (isMainText) {
				atEnd.Value = !found;
				iDivider.Value = iStart;
				/* now move amount for relevant quote to main text */
				if (atEnd.Value)
					nLemmas.Value = saveNLemmas.Value - hiliteReference.Value;
				else
					nLemmas.Value = iWord - hiliteReference.Value;
				sybeVik.__Global.MoveStrArray(saveLemmas.Value, hiliteReference.Value, 0, nLemmas.Value, theLemmas);
				if (found)
					hiliteReference.Value = iWord + 1;
				if (nLemmas.Value > 0) /* remove return if only item, also */
				{
					while ((Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(nLemmas.Value), "") && (nLemmas.Value > 1))) {
						nLemmas.Value = nLemmas.Value - 1;
					}
				}
			}
		} /* no hasError */
	} /* FixMultipleQumranLemmas */

	static void FillLemmaText(short tagCode, TVersion theVersion, @ValueTypeParameter VarParameter<Integer> nWords, TLongIntArray theWords, TStrArray theLemmas) {
		int wordPos, i;
		short nLen;
		TProtoWordList theWdList;
		String sWord = null;
		boolean isTag = tagCode == 1;

		if (isTag) 	theWdList = theVersion.fTagList;
		else 		theWdList = theVersion.fLexList;

		int maxWords = theWdList.getfNWords();
		for (i = 1; i <= nWords.Value; i++) {
			wordPos = theWords.LongIntAtIndex(i);
			if ((wordPos < 1) || (wordPos > maxWords))
				sWord = "";
			else {
				VarParameter wordRef = new VarParameter<String>(sWord);
				theWdList.GetBasicWord(wordPos, wordRef);
				sWord = (String) wordRef.Value;
				if (isTag) {
					nLen = (short) ((sWord != null) ? sWord.length() : 0);
					if (nLen > 0) {
						if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sWord.charAt(0)), '0')) // tags starting with '0' are left blank
							sWord = "";
					}
				}
			}
			theLemmas.SetStringAtIndex(sWord, i); 
		}
		while ((Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(nWords.Value), "") && (nWords.Value > 1)))
			nWords.Value = nWords.Value - 1;
	} /* FillLemmaText */

	static void FillTheLemmas(short tagCode, TVersion theVersion, TVersion fromVersion, @ValueTypeParameter VarParameter<Integer> nWords,
			@ValueTypeParameter VarParameter<Integer> fromNWords, TLongIntArray theWords, TLongIntArray fromWords, VarParameter<TStrArray> theLemmas,
			VarParameter<TStrArray> fromLemmas, @ValueTypeParameter VarParameter<Boolean> hasError) {

		theLemmas.Value = new TStrArray(nWords.Value);
		fromLemmas.Value = new TStrArray(fromNWords.Value);
		if (!hasError.Value) {
			VarParameter wordsRef = new VarParameter<Integer>(nWords.Value); 
			FillLemmaText((short) tagCode, theVersion, wordsRef, theWords, theLemmas.Value);
			nWords.Value = (Integer) wordsRef.Value;
			VarParameter fromWordsRef = new VarParameter<Integer>(fromNWords.Value); 
			FillLemmaText((short) tagCode, fromVersion, fromWordsRef, fromWords, fromLemmas.Value);
			fromNWords.Value = (Integer) fromWordsRef.Value;
		} /* no hasError */
	} /* FillTheLemmas */

	static void StripWordDiacritics(VarParameter<String> theWord, boolean isGreek, boolean isHebrew) {
		short j = (short) ((theWord.Value != null) ? theWord.Value.length() : 0);
		for ( ; j >= 1; j--) {
			// j is a 1-based position
			byte ch = (byte) theWord.Value.charAt(j - 1);
			boolean found = false;
			if (isGreek)
				found = evviVel.__Global.IsGreekDiacritic((byte) ch);
			if (isHebrew) {
				found = (ch & 0xff) == 202;
				if (!found)
					found = evviVel.__Global.IsHebrewDiacritic((byte) ch);
				if ((!found) && ((ch == 'c') || (ch == 'v'))) {
					VarParameter wordRef = new VarParameter<String>(theWord.Value); 
					lanroRo.__Global.SetStrChar(wordRef, j, (char) 'C');
					theWord.Value = (String) wordRef.Value;
				}
			}
			if (found) {
				VarParameter wordRef = new VarParameter<String>(theWord.Value); 
				zenroVio.__Global.DELETE(wordRef, j, 1);
				theWord.Value = (String) wordRef.Value;
			}
		} /* for loop */
	} /* StripWordDiacritics */

	static void MakeLemmaUpperCase(VarParameter<String> theWord) {
		short j = (short) ((theWord.Value != null) ? theWord.Value.length() : 0);
		for ( ; j >= 1; j--) {
			// j is a 1-based position
			char ch = theWord.Value.charAt(j - 1);
			switch (ch) {
			case '\u0082':
			{
				VarParameter wordRef = new VarParameter<String>(theWord.Value);
				lanroRo.__Global.SetStrChar(wordRef, j, (char) '\u008d'); 
				theWord.Value = (String) wordRef.Value;
			}
				break;
			case '\u00a7':
			{
				VarParameter wordRef = new VarParameter<String>(theWord.Value);
				lanroRo.__Global.SetStrChar(wordRef, j, (char) 's'); 
				theWord.Value = (String) wordRef.Value;
			}
				break;

			default:
				// letters A-Z other than V and J are shifted to lower case
				if ((ch != 'V') && (ch != 'J') && ((ch >= 'A') && (ch <= 'Z'))) {
					VarParameter wordRef = new VarParameter<String>(theWord.Value);
					lanroRo.__Global.SetStrChar(wordRef, j, (char) (((short) ch) + 32));
					theWord.Value = (String) wordRef.Value;					
				}
				break;
			} /* switch ch */
		} /* for loop */
	} /* MakeLemmaUpperCase */


    // Truncates a Hebrew tag to the length that is significant for its first letter.
    static void StripMinorTags(VarParameter<String> theWord, boolean isHebrew) {
        if (isHebrew) {
            char theChar = lanroRo.__Global.StrChar(theWord.Value, 1);
            switch (theChar) {
                case 'a':
                case 'A': {
                    if ((theWord.Value != null ? theWord.Value.length() : 0) > 3) {
                        char subChar = theWord.Value.charAt(3);
                        if ((subChar == 'c') || (subChar == 'C')) {
                            theWord.Value = zenroVio.__Global.COPY(theWord.Value, 1, 4);
                        } else {
                            theWord.Value = zenroVio.__Global.COPY(theWord.Value, 1, 3);
                        }
                    }
                }
                break;
                case 'n':
                case 'N': {
                    if ((theWord.Value != null ? theWord.Value.length() : 0) > 4) {
                        char subChar = theWord.Value.charAt(4);
                        if ((subChar != 'c') && (subChar != 'C')) {
                            theWord.Value = zenroVio.__Global.COPY(theWord.Value, 1, 4);
                        }
                    }
                }
                break;
                case 's':
                case 'S': {
                    if ((theWord.Value != null ? theWord.Value.length() : 0) > 4) {
                        theWord.Value = zenroVio.__Global.COPY(theWord.Value, 1, 4);
                    }
                }
                break;
                case 'v':
                case 'V': {
                    if ((theWord.Value != null ? theWord.Value.length() : 0) > 6) {
                        theWord.Value = zenroVio.__Global.COPY(theWord.Value, 1, 6);
                    }
                }
                break;
            }
        }
    }

    static void InitLemmaFlags(short compareType, boolean isGreek, boolean isHebrew, @ValueTypeParameter VarParameter<Boolean> isTag, @ValueTypeParameter VarParameter<Boolean> fixDiacritic, @ValueTypeParameter VarParameter<Boolean> fixMinorTags, @ValueTypeParameter VarParameter<Boolean> fixGkDiacritic, @ValueTypeParameter VarParameter<Boolean> fixUpperCase) {
        isTag.Value = false;
        fixDiacritic.Value = false;
        fixMinorTags.Value = (false);
        fixGkDiacritic.Value = (false);
        fixUpperCase.Value = false;
        switch (compareType) {
            case 2:
                if (isGreek) {
                    fixDiacritic.Value = p030Settings.__Global.gDefault.fIgnoreDiffUpperCase ? true : p030Settings.__Global.gDefault.fIgnoreDiffGreekDiacr;
                    fixGkDiacritic.Value = p030Settings.__Global.gDefault.fIgnoreDiffGreekDiacr;
                    fixUpperCase.Value = p030Settings.__Global.gDefault.fIgnoreDiffUpperCase;
                } else {
                    fixDiacritic.Value = p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr;
                }
                break;
            case 3:
                fixDiacritic.Value = p030Settings.__Global.gDefault.fIgnoreDiffMinorHebrewTags ? isHebrew : false;
                fixMinorTags.Value = fixDiacritic.Value;
                isTag.Value = true;
                break;
        }

    }

    static void DoFixDiacritic(VarParameter<String> theWord, boolean fixMinorTags, boolean fixGkDiacritic, boolean fixUpperCase, boolean isGreek, boolean isHebrew) {
        if (fixMinorTags) {
            VarParameter iRef0 = new VarParameter<String>(theWord.Value);
            StripMinorTags(iRef0, isHebrew);
            theWord.Value = (String) iRef0.Value;
        } else {
            if (fixGkDiacritic) {
                VarParameter iRef1 = new VarParameter<String>(theWord.Value);
                StripWordDiacritics(iRef1, isGreek, isHebrew);
                theWord.Value = (String) iRef1.Value;
            }
            if (fixUpperCase) {
                VarParameter iRef1a = new VarParameter<String>(theWord.Value);
                MakeLemmaUpperCase(iRef1a);
                theWord.Value = (String) iRef1a.Value;
            }
        }
    }

    // Widens the search window in both lemma lists until the closest matching pair is found
    // or both lists are exhausted, then moves iWord and offset to that pair.
    static void FindLemmaMatch(int nWords, int fromNWords, TStrArray theLemmas, TStrArray fromLemmas, @ValueTypeParameter VarParameter<Integer> iWord, @ValueTypeParameter VarParameter<Integer> offset, boolean isGreek, boolean isHebrew, @ValueTypeParameter VarParameter<Boolean> isAdditionalWord) {
        boolean doneForward;
        boolean doneBk;
        boolean found;
        boolean testFound;
        int theIndex;
        int testWord;
        int maxForward;
        int maxBk;
        int i = 0;
        int iEnd = 0;
        int lastMax = 0;
        short minDelta = 0;
        int minv = 0;
        short testv = 0;

        boolean isTag = false;
        boolean fixDiacritic = false;
        boolean fixMinorTags = (false);
        boolean fixGkDiacritic = (false);
        boolean fixUpperCase = false;

        short compareType = (short) p030Settings.__Global.gDefault.fDiffWordType;
        VarParameter iRef2 = new VarParameter<Boolean>(isTag);
        VarParameter iRef3 = new VarParameter<Boolean>(fixDiacritic);
        VarParameter iRef4 = new VarParameter<Boolean>(fixMinorTags);
        VarParameter iRef5 = new VarParameter<Boolean>(fixGkDiacritic);
        VarParameter iRef6 = new VarParameter<Boolean>(fixUpperCase);
        InitLemmaFlags(compareType, isGreek, isHebrew, iRef2, iRef3, iRef4, iRef5, iRef6);
        isTag = (boolean) iRef2.Value;
        fixDiacritic = (boolean) iRef3.Value;
        fixMinorTags = (boolean) iRef4.Value;
        fixGkDiacritic = (boolean) iRef5.Value;
        fixUpperCase = (boolean) iRef6.Value;

        i = 0;
        iEnd = 0;
        maxForward = 1;
        maxBk = 1;
        lastMax = 0;
        doneForward = false;
        doneBk = false;
        found = false;
        isAdditionalWord.Value = false;
        do {
            if (maxForward > nWords - iWord.Value) {
                maxForward = nWords - iWord.Value;
                doneForward = true;
            }
            minDelta = 32767;
            found = false;
            String deltaWord = "";
            theIndex = 0;
            {
                int _end = maxForward;
                if (theIndex <= _end) do {
                    String theLemma;
                    if (iWord.Value + theIndex < 1) {
                        theLemma = "";
                    } else {
                        theLemma = theLemmas.StringAtIndex(iWord.Value + theIndex);
                    }
                    String theFixedWord = "";
                    if (theIndex < lastMax) {
                        minv = lastMax;
                    } else {
                        if (theIndex > 0) {
                            minv = 0;
                        } else {
                            minv = 1;
                        }
                    }
                    if (maxBk > fromNWords - iWord.Value - offset.Value) {
                        maxBk = fromNWords - iWord.Value - offset.Value;
                        doneBk = true;
                    }
                    testWord = minv;
                    {
                        int _end1 = maxBk;
                        if (testWord <= _end1) do {
                            String fromLemma;
                            if (iWord.Value + offset.Value + testWord < 1) {
                                fromLemma = "";
                            } else {
                                fromLemma = fromLemmas.StringAtIndex(iWord.Value + offset.Value + testWord);
                            }
                            if (Remobjects.Elements.System.__Global.op_Equality(theLemma, fromLemma)) {
                                testFound = !Remobjects.Elements.System.__Global.op_Equality(theLemma, "");
                            } else {
                                testFound = false;
                                if (fixDiacritic) {
                                    if (Remobjects.Elements.System.__Global.op_Equality(theFixedWord, "")) {
                                        theFixedWord = theLemma;
                                        VarParameter iRef7 = new VarParameter<String>(theFixedWord);
                                        DoFixDiacritic(iRef7, fixMinorTags, fixGkDiacritic, fixUpperCase, isGreek, isHebrew);
                                        theFixedWord = (String) iRef7.Value;
                                    }
                                    VarParameter iRef8 = new VarParameter<String>(fromLemma);
                                    DoFixDiacritic(iRef8, fixMinorTags, fixGkDiacritic, fixUpperCase, isGreek, isHebrew);
                                    fromLemma = (String) iRef8.Value;
                                    testFound = (Remobjects.Elements.System.__Global.op_Equality(theFixedWord, fromLemma));
                                }
                            }
                            if (testFound) {
                                VarParameter iRef9 = new VarParameter<String>(theLemma);
                                DoFixDiacritic(iRef9, fixMinorTags, fixGkDiacritic, fixUpperCase, isGreek, isHebrew);
                                theLemma = (String) iRef9.Value;
                                if (isTag) {
                                    if ((theLemma != null ? theLemma.length() : 0) > 2)
                                        testFound = true;
                                    else testFound = false;
                                } else {
                                    if ((theLemma != null ? theLemma.length() : 0) > 1)
                                        testFound = true;
                                    else testFound = false;
                                }
                            }
                            if (testFound) {
                                testv = (short) zenroVio.__Global.ABS(theIndex - testWord);
                                if (Remobjects.Elements.System.__Global.op_Equality(theFixedWord, "")) {
                                    theFixedWord = theLemma;
                                    VarParameter iRef10 = new VarParameter<String>(theFixedWord);
                                    DoFixDiacritic(iRef10, fixMinorTags, fixGkDiacritic, fixUpperCase, isGreek, isHebrew);
                                    theFixedWord = (String) iRef10.Value;
                                }
                                testFound = !found;
                                if (!testFound) {
                                    if ((theFixedWord != null ? theFixedWord.length() : 0) > 1 && (deltaWord != null ? deltaWord.length() : 0) > 1)
                                        testFound = true;
                                    else testFound = false;
                                    if (testFound) {
                                        testFound = testv < minDelta;
                                    } else {
                                        if ((theFixedWord != null ? theFixedWord.length() : 0) > 1)
                                            testFound = true;
                                    }
                                }
                                if (testFound) {
                                    i = theIndex;
                                    iEnd = testWord;
                                    minDelta = testv;
                                    found = true;
                                    deltaWord = theFixedWord;
                                }
                            }
                        } while (testWord++ != _end1);
                    }
                } while (theIndex++ != _end);
            }
            if (!found) {
                lastMax = maxForward;
                maxForward++;
                maxBk++;
            }
        } while (!((doneForward && doneBk) || (found)));
        if (found) {
            iWord.Value = (int) iWord.Value + i;
            offset.Value = (int) offset.Value + iEnd - i;
            do {
                testFound = iWord.Value > 1 && iWord.Value + offset.Value > 1;
                if (testFound) {
                    String theWord = theLemmas.StringAtIndex(iWord.Value - 1);
                    if (fixDiacritic) {
                        VarParameter iRef11 = new VarParameter<String>(theWord);
                        DoFixDiacritic(iRef11, fixMinorTags, fixGkDiacritic, fixUpperCase, isGreek, isHebrew);
                        theWord = (String) iRef11.Value;
                    }
                    String fromWord = fromLemmas.StringAtIndex(iWord.Value + offset.Value - 1);
                    if (fixDiacritic) {
                        VarParameter iRef12 = new VarParameter<String>(fromWord);
                        DoFixDiacritic(iRef12, fixMinorTags, fixGkDiacritic, fixUpperCase, isGreek, isHebrew);
                        fromWord = (String) iRef12.Value;
                    }
                    testFound = Remobjects.Elements.System.__Global.op_Equality(theWord, fromWord);
                    if (testFound) {
                        iWord.Value--;
                        iEnd--;
                    }
                }
            } while (!(!found ? true : !testFound));
        } else {
            iWord.Value = (int) iWord.Value + maxForward;
            offset.Value = (int) offset.Value + maxBk - maxForward;
        }
        isAdditionalWord.Value = iEnd <= 0 && (!doneForward || !doneBk);
    }

    static void CheckFinalWordHilite(TStrArray theLemmas, TStrArray fromLemmas, int iWord, int offset, int nWords, int fromNWords, boolean fixDiacritic, boolean fixMinorTags, boolean isGreek, boolean isHebrew, boolean isMultiText, @ValueTypeParameter VarParameter<Boolean> doHilite) {
        int iTest1;
        int iTest2;
        boolean done;
        String sTest1;
        String sTest2;
        if (iWord <= nWords || iWord + offset <= fromNWords)
            return;
        iTest1 = iWord - 1;
        if (iTest1 < 1) iTest1 = 1;
        iTest2 = iWord - 1 + offset;
        if (iTest2 < 1) iTest2 = 1;
        if (isMultiText) {
            doHilite.Value = !Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(iTest1), "") && !Remobjects.Elements.System.__Global.op_Equality(fromLemmas.StringAtIndex(iTest2), "");
            return;
        } else {
            do {
                if (!Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(iTest1), "") || iTest1 <= 1) done = true;
                else done = false;
                if (!done)
                    iTest1--;
            } while (!done);

            do {
                if (!Remobjects.Elements.System.__Global.op_Equality(fromLemmas.StringAtIndex(iTest2), "") || iTest2 <= 1) done = true;
                else done = false;
                if (!done)
                    iTest2--;
            } while (!done);

        }
        sTest1 = theLemmas.StringAtIndex(iTest1);
        sTest2 = fromLemmas.StringAtIndex(iTest2);
        if (fixDiacritic) {
            if (fixMinorTags) {
                VarParameter iRef13 = new VarParameter<String>(sTest1);
                StripMinorTags(iRef13, isHebrew);
                sTest1 = (String) iRef13.Value;
                VarParameter iRef14 = new VarParameter<String>(sTest2);
                StripMinorTags(iRef14, isHebrew);
                sTest2 = (String) iRef14.Value;
            } else {
                VarParameter iRef15 = new VarParameter<String>(sTest1);
                StripWordDiacritics(iRef15, isGreek, isHebrew);
                sTest1 = (String) iRef15.Value;
                VarParameter iRef16 = new VarParameter<String>(sTest2);
                StripWordDiacritics(iRef16, isGreek, isHebrew);
                sTest2 = (String) iRef16.Value;
            }
        }
        doHilite.Value = (!Remobjects.Elements.System.__Global.op_Equality(sTest1, sTest2));
    }

    // Adjusts the highlighted character range when a word is missing in one of the two versions.
    static void CheckVariantOverstrike(TStrArray theLemmas, TStrArray fromLemmas, int iWord, int offset, int nWords, int fromNWords, TIntArray wdInfo, @ValueTypeParameter VarParameter<Short> cStart, @ValueTypeParameter VarParameter<Short> cEnd, @ValueTypeParameter VarParameter<Boolean> isAdditionalWord) {
        short theIndex;
        short fromIndex;
        String theWord;
        boolean done;
        String fromWord;
        int step;
        theIndex = (short) iWord;
        fromIndex = (short) (iWord + offset);
        do {
            if (theIndex <= 2) done = true;
            else done = false;
            if (!done) done = !Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(theIndex - 1), "");
            if (!done)
                theIndex--;
        } while (!done);
        do {
            if (fromIndex <= 2) done = true;
            else done = false;
            if (!done) done = !Remobjects.Elements.System.__Global.op_Equality(fromLemmas.StringAtIndex(fromIndex - 1), "");
            if (!done)
                fromIndex--;
        } while (!done);
        step = 3;
        if (theIndex >= nWords)
            step--;
        if (theIndex > 3) theWord = theLemmas.StringAtIndex(theIndex - step);
        else theWord = " ";
        if (fromIndex > 3) fromWord = fromLemmas.StringAtIndex(fromIndex - step);
        else fromWord = " ";
        if (Remobjects.Elements.System.__Global.op_Equality(theWord, "") ? true : Remobjects.Elements.System.__Global.op_Equality(fromWord, "")) {
            cEnd.Value--;
            if (Remobjects.Elements.System.__Global.op_Equality(theWord, "")) {
                if (theIndex >= nWords)
                    cEnd.Value++;
                if (theIndex - 1 > step) {
                    if (wdInfo.IntAtIndex(theIndex - 1) == wdInfo.IntAtIndex(theIndex - 2)) {
                        int prevIndex = theIndex - step - 1;
                        cStart.Value = (short) wdInfo.IntAtIndex(prevIndex);
                        if (prevIndex > 1) {
                            if (Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(prevIndex), ""))
                                cStart.Value--;
                        }
                    } else {
                        if (Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(theIndex), ""))
                            theIndex--;
                        cStart.Value = (short) wdInfo.IntAtIndex(theIndex - 1);
                        if (theIndex <= nWords) {
                            if (cEnd.Value > wdInfo.IntAtIndex(theIndex)) {
                                cEnd.Value = (short) (wdInfo.IntAtIndex(theIndex) - 1);
                            } else {
                                if (Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(theIndex), ""))
                                    cEnd.Value = (short) (wdInfo.IntAtIndex(theIndex - 1) - 1);
                                else cEnd.Value--;
                            }
                        }
                    }
                } else {
                    cStart.Value = (short) 0;
                }
            } else {
                if (Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(theIndex), ""))
                    if (theIndex > 1)
                        cEnd.Value = (short) (wdInfo.IntAtIndex(theIndex - 1) - 1);
                if (theIndex > 2) {
                    cStart.Value = (short) wdInfo.IntAtIndex(theIndex - (step - 1));
                } else cStart.Value = (short) 0;
            }
            isAdditionalWord.Value = false;
        }
    }

  // -------------------------------------------------------------------------------

  static void CheckLemmaMatching (TVersion theVersion, short compareType, int corrVsNum, int nWords, int fromNWords,
                                  int wdOffset, TStrArray theLemmas,
                                  TStrArray fromLemmas, TDiffHiliteArray theHilites, @ValueTypeParameter
                                  VarParameter<Integer> numHilite, boolean isGreek, boolean isHebrew,
                                  boolean isMultiText, @ValueTypeParameter
                                  VarParameter<Boolean> hasError)
  {
    boolean fixDiacritic = false;
    boolean fixMinorTags = false;
    boolean isAdditionalWord = false;
    boolean isTag = false;
    boolean fixGkDiacritic = false;
    boolean fixUpperCase = false;

    {
      VarParameter tagRef = new VarParameter<Boolean>(isTag);
      VarParameter fixDiacriticRef = new VarParameter<Boolean>(fixDiacritic);
      VarParameter fixMinorTagsRef = new VarParameter<Boolean>(fixMinorTags);
      VarParameter fixGkDiacriticRef = new VarParameter<Boolean>(fixGkDiacritic);
      VarParameter fixUpperCaseRef = new VarParameter<Boolean>(fixUpperCase);
      InitLemmaFlags((short) compareType, isGreek, isHebrew, tagRef,
                                                             fixDiacriticRef, fixMinorTagsRef,
                                                             fixGkDiacriticRef, fixUpperCaseRef);
 
      isTag = (Boolean) tagRef.Value;
      fixDiacritic = (Boolean) fixDiacriticRef.Value;
      fixMinorTags = (Boolean) fixMinorTagsRef.Value;
      fixGkDiacritic = (Boolean) fixGkDiacriticRef.Value;
      fixUpperCase = (Boolean) fixUpperCaseRef.Value;
    }

    int iWord = 1;
    int offset = 0;

    int nWdInfoWords = 0;
    TIntArray wdInfo = null;
    boolean done;
    do
    {
      done = ((iWord > nWords) && (iWord + offset > fromNWords));
      if (!done)
      {
        boolean isBlankLemma;
        boolean checkMatch;
        do
        {
          isBlankLemma = false;
          if ((iWord > nWords) || (iWord + offset > fromNWords))
            checkMatch = true;
          else
            checkMatch = false;
          if (!checkMatch)
          {
            String theWord = theLemmas.StringAtIndex(iWord);
            String fromWord = fromLemmas.StringAtIndex(iWord + offset);
            checkMatch = !(Remobjects.Elements.System.__Global.op_Equality(theWord, fromWord));
            if (checkMatch && fixDiacritic)
            {
              {
                VarParameter<String> theWordRef = new VarParameter<String>(theWord);
                DoFixDiacritic (theWordRef, fixMinorTags, fixGkDiacritic, fixUpperCase,
                                    isGreek, isHebrew);
 
                theWord = theWordRef.Value;
              }
              {
                VarParameter<String> fromWordRef = new VarParameter<String>(fromWord);
                DoFixDiacritic (fromWordRef, fixMinorTags, fixGkDiacritic, fixUpperCase,
                                    isGreek, isHebrew);
 
                fromWord = fromWordRef.Value;
              }
              checkMatch = !(Remobjects.Elements.System.__Global.op_Equality(theWord, fromWord));
            }
            if (checkMatch)
            {
              if (Remobjects.Elements.System.__Global.op_Equality(theWord, ""))
              {
                iWord = iWord + 1;
                offset = offset - 1;
                if (iWord < nWords)
                {
                  if (Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(iWord), theLemmas.StringAtIndex(iWord + 1)))
                  {
                    iWord = iWord + 1;
                    offset = offset - 1;
                  }
                }
                isBlankLemma = true;
              }
              else
              {
                if (Remobjects.Elements.System.__Global.op_Equality(fromWord, ""))
                {
                  offset = offset + 1;
                  if (iWord + offset < fromNWords)
                  {
                    if (Remobjects.Elements.System.__Global.op_Equality(fromLemmas.StringAtIndex(iWord + offset),
                                             fromLemmas.StringAtIndex(iWord + offset + 1)))
                      offset = offset + 1;
                  }
                  isBlankLemma = true;
                }
                else
                  isBlankLemma = false;
              }
            }
          }
        } 
        while (!!isBlankLemma);

        if (checkMatch)
        {
          int saveIWord = iWord;
          if (iWord > nWords)
          {
            iWord = nWords;
          }
          int saveOffset = offset;

          {
            VarParameter iWordRef = new VarParameter<Integer>(iWord);
            VarParameter offsetRef = new VarParameter<Integer>(offset);
            VarParameter isAdditionalRef = new VarParameter<Boolean>(isAdditionalWord);
            FindLemmaMatch (nWords, fromNWords, theLemmas, fromLemmas,
                                        iWordRef, offsetRef, isGreek, isHebrew,
                                        isAdditionalRef);
 
            iWord = (Integer) iWordRef.Value;
            offset = (Integer) offsetRef.Value;
            isAdditionalWord = (Boolean) isAdditionalRef.Value;
          }

          boolean doHilite = true;

          {
            VarParameter doHiliteRef = new VarParameter<Boolean>(doHilite);
            CheckFinalWordHilite (theLemmas, fromLemmas, iWord, offset, nWords,
                                      fromNWords, fixDiacritic, fixMinorTags, isGreek, isHebrew, isMultiText,
                                      doHiliteRef);
 
            doHilite = (Boolean) doHiliteRef.Value;
          }
          if (!doHilite)
          {
            doHilite = (saveIWord + saveOffset < iWord + offset);
          }
          if (!doHilite)
          {
            if (((iWord > 1) && (iWord <= nWords)) &&
                 ((iWord + offset > 1) && (iWord + offset <= fromNWords)))
            {
              doHilite = (!(Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(iWord - 1), "")) &&
                                        !(Remobjects.Elements.System.__Global.op_Equality(fromLemmas.StringAtIndex(iWord + offset - 1), "")));
              if (!doHilite)
                doHilite = (!(Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(iWord), "")) &&
                                        !(Remobjects.Elements.System.__Global.op_Equality(fromLemmas.StringAtIndex(iWord + offset), "")));
            }
          }
          if (!doHilite)
          {
            {
              VarParameter doHiliteRef = new VarParameter<Boolean>(doHilite);
              CheckFinalWordHilite (theLemmas, fromLemmas, iWord, offset, nWords,
                                        fromNWords, fixDiacritic, fixMinorTags, isGreek, isHebrew, false,
                                        doHiliteRef);
 
              doHilite = (Boolean) doHiliteRef.Value;
            }
          }
          if (doHilite && !isAdditionalWord)
          {
            isAdditionalWord = saveIWord + saveOffset - fromNWords > 0;
          }
          if (doHilite)
          {
            if (wdInfo == null)
            {
              wdInfo = new TIntArray();
              TDisplayList fTheDisplay = theVersion.fTheDisplay;
              {
                VarParameter wdInfoRef = new VarParameter<TIntArray>(wdInfo);
                VarParameter nWdInfoWordsRef = new VarParameter<Integer>(nWdInfoWords);
                VarParameter hasErrorRef = new VarParameter<Boolean>(hasError.Value.booleanValue());
                fTheDisplay.GetWdInfo (wdInfoRef, corrVsNum + 32767 - 1, nWdInfoWordsRef,
                                                hasErrorRef);
 
                wdInfo = (TIntArray) wdInfoRef.Value;
                nWdInfoWords = (Integer) nWdInfoWordsRef.Value;
                hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
              }
            }
            if (!hasError.Value.booleanValue())
            {
              int startSelect;
              int endSelect;

              if ((saveIWord >= iWord) && (saveIWord >= nWords) && !isAdditionalWord)
              {
                startSelect = wdInfo.IntAtIndex(nWdInfoWords) - 1;
                endSelect = startSelect;
              }
              else
              {
                if (saveIWord + wdOffset <= 1)
                  startSelect = 1;
                else
                {
                  startSelect = wdInfo.IntAtIndex(saveIWord - 1 + wdOffset);
                }
                if (iWord + wdOffset <= 1)
                  endSelect = 1;
                else
                  if (iWord + wdOffset > nWdInfoWords)
                    endSelect = wdInfo.IntAtIndex(nWdInfoWords);
                  else
                  {
                    endSelect = wdInfo.IntAtIndex(iWord - 1 + wdOffset);
                  }
              }
              if (iWord > saveIWord)
              {
                if (!isHebrew)
                {
                  if (saveIWord + wdOffset > 1)
                  {
                    if (Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(saveIWord - 1 + wdOffset), ""))
                      startSelect = startSelect - 1;
                    if (Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(iWord - 1 + wdOffset), ""))
                      endSelect = wdInfo.IntAtIndex(iWord - 2 + wdOffset);
                  }
                  endSelect = endSelect - 1;
                }
              }
              else
                if (iWord - 1 + wdOffset > 0)
                  if (Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(iWord - 1 + wdOffset), ""))
                  {
                    startSelect = startSelect - 1;
                    endSelect = endSelect - 1;
                  }
              if (endSelect < startSelect)
                endSelect = startSelect;
              if (startSelect == endSelect)
              {
                {
                  VarParameter shortStartRef = new VarParameter<Short>((short) startSelect);
                  VarParameter shortEndRef = new VarParameter<Short>((short) endSelect);
                  VarParameter additionalRef = new VarParameter<Boolean>(isAdditionalWord);
                  CheckVariantOverstrike (theLemmas, fromLemmas, iWord, offset, nWords,
                                              fromNWords, wdInfo, shortStartRef, shortEndRef, additionalRef);
 
                  startSelect = ((Short) shortStartRef.Value).shortValue();
                  endSelect = ((Short) shortEndRef.Value).shortValue();
                  isAdditionalWord = (Boolean) additionalRef.Value;
                }
              }
              if ((startSelect <= 0) || !isHebrew)
                startSelect = startSelect + 1;
              if ((endSelect <= 0) || !isHebrew)
                endSelect = endSelect + 1;
              int wdNum = iWord - 1 + wdOffset;
              int fromWdNum = iWord - 1 + wdOffset + offset;
              {
                VarParameter numHiliteRef = new VarParameter<Integer>(numHilite.Value.intValue());
                AddNewHilite (startSelect, endSelect, wdNum, fromWdNum, isAdditionalWord,
                                            theHilites, numHiliteRef);
 
                numHilite.Value = ((Integer) numHiliteRef.Value).intValue();
              }
            }
          }
        }
        else
          iWord = iWord + 1;
      }
    } 
    while (!(done || hasError.Value.booleanValue()));
    if (wdInfo != null)
      wdInfo.Free();
  }

  // -------------------------------------------------------------------------------

  static boolean HasMultipleLemmas(THelpStyleArray styleInfo, int nStyles)
  {
    boolean result;
    boolean gotLemma = false;
    int index = 0;
    while ((index < nStyles) && !(gotLemma)) {
      index = index + 1;
      gotLemma = (styleInfo.FontCodeAtIndex(index) == -1);
    }
    result = gotLemma;
    return result;
  }

  // -------------------------------------------------------------------------------

  static void DisposeAllHandles(TLongIntArray theWords, TLongIntArray fromWords,
                                TStrArray theLemmas, TStrArray fromLemmas,
                                TStrArray saveLemmas, THelpStyleArray styleInfo)
  {
    if (theWords != null)
      theWords.Free();
    if (fromWords != null)
      fromWords.Free();
    if (styleInfo != null)
      styleInfo.Free();
  }

public static void FillLemmaHiliteArray(TVersion theVersion, TVersion fromVersion, short compareType, int corrVsNum,
		 int fromCorrVsNum, TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite){
	TLongIntArray theWords;
	TLongIntArray fromWords;
	short tagCode;
	boolean hasError;
	int nWords, nLast;
	TStrArray theLemmas;
	TStrArray fromLemmas;
	TStrArray saveLemmas;
	int saveNLemmas;
	int nChars;
	int nStyles;
	TCharArray theChars;
	THelpStyleArray styleInfo;
	int nWdInfoWds;
	TIntArray wdInfo;
	boolean isMainText, isSecondText, isMultiText;
	int iDivider, hiliteReference, saveReference;
	boolean isGreek, isHebrew, atEnd;
	VarParameter<Integer> nWordsVar, nLastVar, nStylesVar, nCharsVar, nWdInfoWdsVar, saveNLemmasVar, iDividerVar,
		hiliteReferenceVar, numHiliteVar;
	VarParameter<Boolean> hasErrorVar, atEndVar;
	VarParameter<TStrArray> theLemmasVar, fromLemmasVar, saveLemmasVar;
	VarParameter<TIntArray> wdInfoVar;

	if (compareType == 2)
		tagCode = 2;
	else
		tagCode = 1;
	hasError = false;
	nWords = 0;
	nLast = 0;
	theWords = new TLongIntArray();
	fromWords = new TLongIntArray();
	nWordsVar = new VarParameter<>(nWords);
	hasErrorVar = new VarParameter<>(hasError);
	theVersion.fTextList.GetTextUnit(corrVsNum, true, (short) tagCode, theWords, nWordsVar, hasErrorVar);
	nWords = nWordsVar.Value;
	hasError = hasErrorVar.Value;
	if (!hasError)
	{
		nLastVar = new VarParameter<>(nLast);
		hasErrorVar = new VarParameter<>(hasError);
		fromVersion.fTextList.GetTextUnit(fromCorrVsNum, true, (short) tagCode, fromWords, nLastVar, hasErrorVar);
		nLast = nLastVar.Value;
		hasError = hasErrorVar.Value;
	}
	theLemmas = null;
	fromLemmas = null;
	saveLemmas = null;
	saveNLemmas = 0;
	if (!hasError)
	{
		nWordsVar = new VarParameter<>(nWords);
		nLastVar = new VarParameter<>(nLast);
		theLemmasVar = new VarParameter<>(theLemmas);
		fromLemmasVar = new VarParameter<>(fromLemmas);
		hasErrorVar = new VarParameter<>(hasError);
		FillTheLemmas((short) tagCode, theVersion, fromVersion, nWordsVar, nLastVar, theWords, fromWords,
			theLemmasVar, fromLemmasVar, hasErrorVar);
		nWords = nWordsVar.Value;
		nLast = nLastVar.Value;
		theLemmas = theLemmasVar.Value;
		fromLemmas = fromLemmasVar.Value;
		hasError = hasErrorVar.Value;
	}
	nStyles = 0;
	styleInfo = null;
	nChars = 0;
	nWdInfoWds = 0;
	theChars = null;
	wdInfo = null;
	isMainText = false;
	isSecondText = false;
	isMultiText = false;

	if ((theVersion.fTheDisplay.fNStyles > 0) && (!hasError))
	{
		styleInfo = new THelpStyleArray();
		nStylesVar = new VarParameter<>(nStyles);
		hasErrorVar = new VarParameter<>(hasError);
		theVersion.fTheDisplay.GetStyleInfo(styleInfo, corrVsNum, nStylesVar, false, hasErrorVar);
		nStyles = nStylesVar.Value;
		hasError = hasErrorVar.Value;
		if (HasMultipleLemmas(styleInfo, nStyles) && !hasError){
			isMultiText = true;
			theChars = new TCharArray(0);
			wdInfo = new TIntArray();
			nCharsVar = new VarParameter<>(nChars);
			hasErrorVar = new VarParameter<>(hasError);
			theVersion.fTheDisplay.GetSingleVerse(corrVsNum, theChars, nCharsVar, hasErrorVar);
			nChars = nCharsVar.Value;
			hasError = hasErrorVar.Value;
				if (!hasError)
				{
					wdInfoVar = new VarParameter<>(wdInfo);
					nWdInfoWdsVar = new VarParameter<>(nWdInfoWds);
					hasErrorVar = new VarParameter<>(hasError);
					theVersion.fTheDisplay.GetWdInfo(wdInfoVar, corrVsNum + 32767 - 1, nWdInfoWdsVar, hasErrorVar);
					wdInfo = wdInfoVar.Value;
					nWdInfoWds = nWdInfoWdsVar.Value;
					hasError = hasErrorVar.Value;
				}
		isMainText = !hasError;
		}
	}
	if ((!isMainText) && (fromVersion.fTheDisplay.fNStyles > 0) && (!hasError))
	{
		if (styleInfo == null)
			styleInfo = new THelpStyleArray();
		else
			styleInfo.Clear();
		nStylesVar = new VarParameter<>(nStyles);
		hasErrorVar = new VarParameter<>(hasError);
		fromVersion.fTheDisplay.GetStyleInfo(styleInfo, fromCorrVsNum, nStylesVar, false, hasErrorVar);
		nStyles = nStylesVar.Value;
		hasError = hasErrorVar.Value;
		if (HasMultipleLemmas(styleInfo, nStyles) && !hasError)
		{
			isMultiText = true;
			if (theChars == null)
				theChars = new TCharArray(0);
			if (wdInfo == null)
				wdInfo = new TIntArray();
			nCharsVar = new VarParameter<>(nChars);
			hasErrorVar = new VarParameter<>(hasError);
			fromVersion.fTheDisplay.GetSingleVerse(fromCorrVsNum, theChars, nCharsVar, hasErrorVar);
			nChars = nCharsVar.Value;
			hasError = hasErrorVar.Value;

			if (!hasError)
			{
				wdInfoVar = new VarParameter<>(wdInfo);
				nWdInfoWdsVar = new VarParameter<>(nWdInfoWds);
				hasErrorVar = new VarParameter<>(hasError);
				fromVersion.fTheDisplay.GetWdInfo(wdInfoVar, fromCorrVsNum + 32767 - 1, nWdInfoWdsVar, hasErrorVar);
				wdInfo = wdInfoVar.Value;
				nWdInfoWds = nWdInfoWdsVar.Value;
				hasError = hasErrorVar.Value;
			}
			isSecondText = !hasError;
		}
	}
	iDivider = 0;
	hiliteReference = 0;
	saveReference = 0;
	atEnd = false;
	isGreek = theVersion.fLanguage == 2;
	isHebrew = theVersion.fLanguage == 3;
	if (!hasError)
	{
		while (true){
			saveLemmasVar = new VarParameter<>(saveLemmas);
			nWordsVar = new VarParameter<>(nWords);
			nLastVar = new VarParameter<>(nLast);
			nCharsVar = new VarParameter<>(nChars);
			nWdInfoWdsVar = new VarParameter<>(nWdInfoWds);
			saveNLemmasVar = new VarParameter<>(saveNLemmas);
			iDividerVar = new VarParameter<>(iDivider);
			hiliteReferenceVar = new VarParameter<>(hiliteReference);
			nStylesVar = new VarParameter<>(nStyles);
			atEndVar = new VarParameter<>(atEnd);
			hasErrorVar = new VarParameter<>(hasError);
			FixMultipleQumranLemmas(theLemmas,fromLemmas,saveLemmasVar,wdInfo,theChars,styleInfo,
		 nWordsVar,nLastVar,nCharsVar,nWdInfoWdsVar,saveNLemmasVar,iDividerVar,hiliteReferenceVar,
		 nStylesVar, isMainText, isSecondText,atEndVar,hasErrorVar);
			saveLemmas = saveLemmasVar.Value;
			nWords = nWordsVar.Value;
			nLast = nLastVar.Value;
			nChars = nCharsVar.Value;
			nWdInfoWds = nWdInfoWdsVar.Value;
			saveNLemmas = saveNLemmasVar.Value;
			iDivider = iDividerVar.Value;
			hiliteReference = hiliteReferenceVar.Value;
			nStyles = nStylesVar.Value;
			atEnd = atEndVar.Value;
			hasError = hasErrorVar.Value;
			numHiliteVar = new VarParameter<>(numHilite.Value);
			hasErrorVar = new VarParameter<>(hasError);
			CheckLemmaMatching(theVersion, (short) compareType, corrVsNum, nWords, nLast, saveReference,
		theLemmas, fromLemmas, theHilites,numHiliteVar, isGreek, isHebrew,
		isMultiText,hasErrorVar);
			numHilite.Value = numHiliteVar.Value;
			hasError = hasErrorVar.Value;
			saveReference = hiliteReference;
			if ((hasError) || (iDivider <= 0))
				break;
			if (atEnd)
				break;
		}
	}

	DisposeAllHandles(theWords, fromWords, theLemmas, fromLemmas, saveLemmas, styleInfo);
}

// Skips the blanks from iChar on and returns the word that follows; iChar is left on the blank after it
static String GetNextWord(VarParameter<String> sTest, @ValueTypeParameter VarParameter<Short> iChar){
	String result; boolean stop; short len; short saveIChar, wdLen;

	len = (short) (sTest.Value != null ? sTest.Value.length() : 0);
	while (true){
      stop = Remobjects.Elements.System.__Global.op_Inequality((Character.toString(lanroRo.__Global.StrChar(sTest.Value, (int) iChar.Value.shortValue()))), ' ');
		if (!stop)
			stop = iChar.Value >= len;
		if (stop)
			break;
		iChar.Value++;
	}

	saveIChar = iChar.Value;
	while (true){
      stop = Remobjects.Elements.System.__Global.op_Equality((Character.toString(lanroRo.__Global.StrChar(sTest.Value, (int) iChar.Value.shortValue()))), ' ');
		if (!stop)
			stop = iChar.Value >= len;
		if (stop)
			break;
		iChar.Value++;
	}
	wdLen = iChar.Value;
	wdLen = (short) (wdLen - saveIChar);

	result = zenroVio.__Global.COPY(sTest.Value, (int) saveIChar, (int) wdLen);
	return result;
}

static short GetWdPosAfterChar(VarParameter<String> arg, VarParameter<String> sText, short startChar){
	short result; String sPart; short i;
	VarParameter<String> sPartVar;

	if (Remobjects.Elements.System.__Global.op_Equality(arg.Value, ""))
		return 0;

	if (startChar == 0)
		result = (short) zenroVio.__Global.POS(arg.Value, sText.Value);
	else
	{
		sPart = sText.Value;
		sPartVar = new VarParameter<>(sPart);
		zenroVio.__Global.DELETE(sPartVar, 1, (int) startChar);
		sPart = sPartVar.Value;
		i = (short) zenroVio.__Global.POS(arg.Value, sPart);
		if (i > 0)
			i = (short) (i + startChar);
		result = i;
	}
	return result;
}

// Compares the characters 1..len of sPart with those following thePos in fromStr
static boolean WdMatchOK(@ValueTypeParameter VarParameter<Short> thePos, VarParameter<String> sPart, VarParameter<String> fromStr){
	boolean result; short i, len;
	char c1, c2;

	len = (short) (sPart.Value != null ? sPart.Value.length() : 0);
	for(result = true, i = 0; i < len; )
	{
		if (!result)
			break;
		i++;
		c1 = lanroRo.__Global.StrChar(sPart.Value, (int) i);
		c2 = lanroRo.__Global.StrChar(fromStr.Value, (int) (thePos.Value + i));
		result = c1 == c2;
	}
	return result;
}

static void DeleteHiliteRec(TDiffHiliteRec aHiliteRec, TDiffHiliteArray theHilites, int iHilite, @ValueTypeParameter VarParameter<Integer> numHilite){
	aHiliteRec.Free();
	theHilites.RemoveObjectAtIndex(iHilite);
	numHilite.Value--;
}

static void DoFixTheHilites(TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite, @ValueTypeParameter VarParameter<Integer> iHilite, short iChar, short saveIChar){
	TDiffHiliteRec aHiliteRec;  int iLocalHilite; boolean done;
	VarParameter<Integer> numHiliteVar;

	aHiliteRec = theHilites.GetObject(iHilite.Value);
	if (saveIChar == aHiliteRec.startChar)
	{
		numHiliteVar = new VarParameter<>(numHilite.Value);
		DeleteHiliteRec(aHiliteRec,theHilites,iHilite.Value,numHiliteVar);
		numHilite.Value = numHiliteVar.Value;
		iHilite.Value--;
	}
	else
	{
		if (aHiliteRec.stopChar > saveIChar)
			aHiliteRec.stopChar = saveIChar;
	}
	done = false;
	iLocalHilite = iHilite.Value;
	while (true){
      if(!((iLocalHilite < numHilite.Value) && (!done)))
		  break;
		iLocalHilite++;
		aHiliteRec = theHilites.GetObject(iLocalHilite);
		if (aHiliteRec.startChar > iChar)
			done = true;
		if (!done)
		{
			if (iChar >= aHiliteRec.stopChar)
			{
				numHiliteVar = new VarParameter<>(numHilite.Value);
				DeleteHiliteRec(aHiliteRec,theHilites,iLocalHilite,numHiliteVar);
				numHilite.Value = numHiliteVar.Value;
			}
			else
			{
				aHiliteRec.startChar = iChar;
				done = true;
			}
		}
	}
}

// Counts how many words after sPart1 in str1 also follow it in str2; three or more fix the hilites
static void CheckPhraseMatch(TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite, @ValueTypeParameter VarParameter<Integer> iHilite, short saveCp1, short saveCp2, VarParameter<String> sPart1, VarParameter<String> str1, VarParameter<String> str2){
	boolean hasPush, isMatch;   short cP1, pos2, lastCp1, initCp1, nWds;
	String sTest;
	boolean stop;
	VarParameter<String> str1Var, sTestVar, str2Var;
	VarParameter<Short> cP1Var, pos2Var;
	VarParameter<Integer> numHiliteVar, iHiliteVar;

	cP1 = saveCp1;
	nWds = 1;
	initCp1 = (short) (cP1 - (sPart1.Value != null ? sPart1.Value.length() : 0));
	pos2 = (short) (saveCp2 + (sPart1.Value != null ? sPart1.Value.length() : 0));
	while (true)
	{
		isMatch = false;
		lastCp1 = cP1;
		str1Var = new VarParameter<>(str1.Value);
		cP1Var = new VarParameter<>(cP1);
		sTest = GetNextWord(str1Var, cP1Var);
		str1.Value = str1Var.Value;
		cP1 = cP1Var.Value;
		if (!Remobjects.Elements.System.__Global.op_Equality(sTest, ""))
		{
			pos2Var = new VarParameter<>(pos2);
			sTestVar = new VarParameter<>(sTest);
			str2Var = new VarParameter<>(str2.Value);
			isMatch = WdMatchOK(pos2Var, sTestVar, str2Var);
			pos2 = pos2Var.Value;
			sTest = sTestVar.Value;
			str2.Value = str2Var.Value;
			if (isMatch)
				nWds++;
		}
		pos2 = (short) (pos2 + (sTest != null ? sTest.length() : 0));
		do{
			hasPush = ((Remobjects.Elements.System.__Global.op_Equality((Character.toString(lanroRo.__Global.StrChar(str2.Value, (int) (pos2 + 1)))), ' ')) && (pos2 < (str2.Value != null ? str2.Value.length() : 0)));
			if (hasPush)
				pos2++;
		} while(!(!hasPush));
		stop = (Remobjects.Elements.System.__Global.op_Equality(sTest, ""));
		if (!stop)
			stop = !isMatch;
		if (stop)
			break;
	}
	if (nWds >= 3)
	{
		numHiliteVar = new VarParameter<>(numHilite.Value);
		iHiliteVar = new VarParameter<>(iHilite.Value);
		DoFixTheHilites(theHilites,numHiliteVar,iHiliteVar,(short) lastCp1,(short) initCp1);
		numHilite.Value = numHiliteVar.Value;
		iHilite.Value = iHiliteVar.Value;
	}
}

static void CheckHiliteRec(TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite, @ValueTypeParameter VarParameter<Integer> iHilite, int startChar, int stopChar, VarParameter<String> str1, VarParameter<String> str2){
	short start2;      String sPart1;
	short saveCp1, saveCp2, cP1;
	VarParameter<String> str1Var, str2Var, sPart1Var;
	VarParameter<Short> cP1Var;
	VarParameter<Integer> numHiliteVar, iHiliteVar;

	cP1 = (short) startChar;
	while (true){
		str1Var = new VarParameter<>(str1.Value);
		cP1Var = new VarParameter<>(cP1);
		sPart1 = GetNextWord(str1Var, cP1Var);
		str1.Value = str1Var.Value;
		cP1 = cP1Var.Value;
		start2 = 0;
		saveCp1 = cP1;
		if ((sPart1 != null ? sPart1.length() : 0) > 1)
		{
			do{
				sPart1Var = new VarParameter<>(sPart1);
				str2Var = new VarParameter<>(str2.Value);
				saveCp2 = GetWdPosAfterChar(sPart1Var, str2Var, (short) start2);
				sPart1 = sPart1Var.Value;
				str2.Value = str2Var.Value;
				start2 = (short) (saveCp2 + (sPart1 != null ? sPart1.length() : 0));
				if (saveCp2 > 0){
					numHiliteVar = new VarParameter<>(numHilite.Value);
					iHiliteVar = new VarParameter<>(iHilite.Value);
					sPart1Var = new VarParameter<>(sPart1);
					str1Var = new VarParameter<>(str1.Value);
					str2Var = new VarParameter<>(str2.Value);
					CheckPhraseMatch(theHilites,numHiliteVar,iHiliteVar,(short) saveCp1, (short) saveCp2,sPart1Var,str1Var,str2Var);
					numHilite.Value = numHiliteVar.Value;
					iHilite.Value = iHiliteVar.Value;
					sPart1 = sPart1Var.Value;
					str1.Value = str1Var.Value;
					str2.Value = str2Var.Value;
				}
			} while(!((saveCp2 == 0) || (iHilite.Value <= 0)));
		}
		if ((Remobjects.Elements.System.__Global.op_Equality(sPart1, "")) || (cP1 >= stopChar) || (iHilite.Value <= 0)){
			break;
		}
	}
}

    static void CheckForDuplicatePhrases(TDiffHiliteArray theHilites, TCharArray theChars, TCharArray fromChars, @ValueTypeParameter VarParameter<Integer> numHilite) {
        TDiffHiliteRec aHiliteRec;
        int startChar;
        int stopChar;
        String theStr;
        String fromStr;
        int iHilite;

        theStr = theChars.CharArrayToString();
        fromStr = fromChars.CharArrayToString();

        for (iHilite = numHilite.Value + 1; iHilite-- > 1; ) {
            aHiliteRec = theHilites.GetObject(iHilite);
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
            if (!hasError) {

                /* drop trailing spaces */
                while ((((nChars > 0) && (((theChars.CharAtIndex(nChars - 1) & 0xff) == 32))) ? 1 : 0) != 0) {
                    nChars--;
                }

                while ((((fromNChars > 0) && (((fromChars.CharAtIndex(fromNChars - 1) & 0xff) == 32))) ? 1 : 0) != 0) {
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
            if (!hasError) {
                VarParameter<Integer> ref$numHilite7 = new VarParameter<Integer>(numHilite.Value);
                CheckForDuplicatePhrases(theHilites, theChars, fromChars, ref$numHilite7);
                numHilite.Value = ref$numHilite7.Value;
            }
        }
        if (theStyles != null) {
            theStyles.Free();
        }
        if (fromStyles != null) {
            fromStyles.Free();
        }
    }

    public static void GetDiffHiliteParameters(int theTop, int theBottom, int baseLine, @ValueTypeParameter VarParameter<OTColor> theColor, @ValueTypeParameter VarParameter<OTColor> theAdditionColor, @ValueTypeParameter VarParameter<OTColor> theDeleteColor, @ValueTypeParameter VarParameter<Integer> deleteWidth, @ValueTypeParameter VarParameter<Integer> replaceTop, @ValueTypeParameter VarParameter<Integer> replaceBottom, @ValueTypeParameter VarParameter<Integer> addTop, @ValueTypeParameter VarParameter<Integer> addBottom) {
        short diff;
        short mid;
        short replaceColor;
        short additionColor;
        short deleteColor;

        deleteWidth.Value = caltaNex.__Global.RoundToL((theBottom - theTop) * 0.1);
        baseLine += caltaNex.__Global.RoundToL((baseLine - theTop) * 0.2);

        diff = (short) caltaNex.__Global.RoundToL((baseLine - theTop) * 0.12);
        mid = (short) (((int) theTop + (int) baseLine) / 2);
        replaceTop.Value = ((int) mid - (int) diff);
        replaceBottom.Value = ((int) mid + (int) diff);

        diff = (short) caltaNex.__Global.RoundToL((baseLine - theTop) * 0.15);
        addBottom.Value = (int) baseLine;
        addTop.Value = (addBottom.Value - diff);

        replaceColor = (short) p030Settings.__Global.gDefault.fDiffReplaceColor;
        if (replaceColor < 1) {
            replaceColor = 11;
        }
        {
            VarParameter<OTColor> ref$theColor = new VarParameter<OTColor>(theColor.Value);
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
            zalraRel.__Global.GetHiliteTextCharacterInfo(null, 0, 0, s, s, refLength, firstChar, lastChar, saveRefLine, ref$firstRefChar, ref$lastRefChar, hasMixedDirection, false, ref$wordSelectFound);
            firstRefChar = ref$firstRefChar.Value;
            lastRefChar = ref$lastRefChar.Value;
            wordSelectFound = ref$wordSelectFound.Value;
        }

        DrawDifferenceHilite$LoopThroughIndices(inRender, theText, theHilites, numHilite, hiliteOffset, firstChar, lastChar, theTop, theBottom, firstRefChar, lastRefChar, bFirst, bLast, whichLine, refChar, baseLine);
    }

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
	
	inRender.SaveRenderState();
	inText = theText.fTheHText[0];
	theTextChars = inText.fTextH;
	for (iHilite = 1; iHilite <= numHilite; iHilite++)
		{
		TDiffHiliteRec aHiliteRec = theHilites.GetObject(iHilite);
		int h1 = aHiliteRec.startChar - hiliteOffset;
		int h2 = aHiliteRec.stopChar - hiliteOffset;
		boolean isAddedWd = aHiliteRec.isAddition;
		
		if ((h2 > h1) &&
			(((theTextChars.CharAtIndex((h2 + refChar - 1) - 1)) & 0xff) == 32)) h2--;
		
		isInLine = false;
		if ((h1 >= firstChar) && (h1 < lastChar)) isInLine = true;
		if (!isInLine) isInLine = ((h2 > firstChar) && (h2 < lastChar));
		if (!isInLine) isInLine = ((firstChar >= h1) && (firstChar <= h2));
		if (isInLine)
			{
			theRect.setTop( theTop);
			theRect.setBottom( theBottom);
			
			short theCharNum = (short)h1;
			if (theCharNum < firstChar) theCharNum = (short)firstChar;
			theRect.setLeft( inText.WidthFromEdge(bFirst, theCharNum + refChar, bLast, whichLine));

			theCharNum = (short)h2;
			if (theCharNum > lastChar) theCharNum = (short)lastChar;
			if (isAddedWd)
				{
				theRect.setTop( addTop);
				theRect.setBottom(addBottom);
				}
			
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
				lanroRo.__Global.OTOffsetRect(ref$theRect2, (short)lanroRo.__Global.GetOTRectL((fDestRect = inText.fDestRect) != null ? (OTRect)fDestRect.clone() : fDestRect), (short)0);
				theRect = ref$theRect2.Value;
				}
			inRender.DoPaintRect(theRect != null ? (Rect)theRect.clone() : theRect);
			}
		}
	inRender.RestoreRenderState();
}
    // Converts an absolute verse reference to book and verse
  public static void PenAbsRefToBkVs
  (TVersion theVersion, int absRef, @ValueTypeParameter VarParameter<Integer> ref1, @ValueTypeParameter VarParameter<Integer> ref2) 
  {
    short bkNum = 0;
    {
       short absBkNum = 0;
       // filler verse
       if (absRef >= 0x8000-1) {  
         {
         VarParameter<Integer> absRef_1 = new VarParameter<Integer>(Integer.valueOf(absRef));
         VarParameter<Short> bkNum_1 = new VarParameter<Short>(Short.valueOf(((short)bkNum)));
         VarParameter<Short> absBkNum_1 = new VarParameter<Short>(Short.valueOf(((short)absBkNum)));
         evvoVio.__Global.FixFillerVerse((TProtoVersion)theVersion, absRef_1, bkNum_1, absBkNum_1);
         absRef = absRef_1.Value;
         bkNum = bkNum_1.Value;
         absBkNum = absBkNum_1.Value;
         }
         ref1.Value = ((int)bkNum);
         ref2.Value = absRef;
       } 
       else {
         VarParameter<Short> bkNum_1 = new VarParameter<Short>(Short.valueOf(((short)bkNum)));
         theVersion.fVsTable.AbsVsToBk((short)absRef, bkNum_1);
         bkNum = bkNum_1.Value;
         ref1.Value = ((int)bkNum);
         if (bkNum == 1) ref2.Value = 0x8000-1 + absRef;
         else ref2.Value = absRef - theVersion.fVsTable.fBkVss.IntAtIndex(bkNum-1);
       }
    }
  }

  // Converts an absolute paragraph number to article and paragraph
  public static void PenAbsRefToArtParag
  (THelpsVersion theVersion, int absParagNum, @ValueTypeParameter VarParameter<Integer> ref1, @ValueTypeParameter VarParameter<Integer> ref2) 
  {
    ref1.Value = theVersion.ArticleFromParagraph(absParagNum);
    ref2.Value = 1 + absParagNum - theVersion.fParagraphPtrs.LongIntAtIndex(ref1.Value);  // starts at 1
  }

  // Universal procedure, gets the ref pair from AbsRef by calling the routine for the specific version
  public static void PenAbsRefToRef(
    TProtoVersion theVersion, int absRef, boolean isRefToolPane, 
    @ValueTypeParameter VarParameter<Integer> ref1, @ValueTypeParameter VarParameter<Integer> ref2
  ) 
  {
    {
    if (theVersion.fIsHelps) {
      // tool pane references are offset by 0x8000-1
      if (isRefToolPane) {
        absRef += 0x8000-1;
      }
      THelpsVersion inVersion = (theVersion instanceof THelpsVersion ? (THelpsVersion)theVersion : (THelpsVersion)null);
      {
      VarParameter<Integer> ref1_1 = new VarParameter<Integer>(Integer.valueOf(ref1.Value));
      VarParameter<Integer> ref2_1 = new VarParameter<Integer>(Integer.valueOf(ref2.Value));
      PenAbsRefToArtParag(inVersion, absRef, ref1_1, ref2_1);
      ref1.Value = ref1_1.Value;
      ref2.Value = ref2_1.Value;
      }
    }
    else 
    {
      TVersion inVersion = (theVersion instanceof TVersion ? (TVersion)theVersion : (TVersion)null);
      {
      VarParameter<Integer> ref1_1 = new VarParameter<Integer>(Integer.valueOf(ref1.Value));
      VarParameter<Integer> ref2_1 = new VarParameter<Integer>(Integer.valueOf(ref2.Value));
      PenAbsRefToBkVs(inVersion, absRef, ref1_1, ref2_1);
      ref1.Value = ref1_1.Value;
      ref2.Value = ref2_1.Value;
      }
    }
    }
  }

  // Converts a ref pair to an absolute reference
  public static void RefsToAbsRef(
    TProtoVersion inVersion, boolean usePositiveAbsRef, int ref1, int ref2, @ValueTypeParameter VarParameter<Integer> absRef
  ) 
  {
    {
    if (inVersion.fIsHelps) {
      THelpsVersion helpVersion = (inVersion instanceof THelpsVersion ? (THelpsVersion)inVersion : (THelpsVersion)null);
      absRef.Value = helpVersion.fParagraphPtrs.LongIntAtIndex(ref1) - 1 + ref2;
    }
    else {
      TVsTable theVsTable = (inVersion instanceof TVersion ? (TVersion)inVersion : (TVersion)null).fVsTable;
      if (ref1 == 1) absRef.Value = ref2;
      else absRef.Value = theVsTable.fBkVss.IntAtIndex(ref1-1) + ref2 + 0x8000-1;
      if (!usePositiveAbsRef) absRef.Value = absRef.Value - (0x8000-1);
    }
    }
  }
   //--------------------------------- utils ---------------------------------

    // Bezier calculations

  public static void InitBezierTerms(VarParameter<double[][]> bWeight) {
     int i = 1;
     do {
       {
         double t = ((double)i) / 11;
         double s = 1.0 - t;
         double t2 = jalreTor.__Global.SQR(t);
         double s2 = jalreTor.__Global.SQR(s);
         bWeight.Value[i-1][0] = s * s2;
         bWeight.Value[i-1][1] = s2 * 3.0 * t;
         bWeight.Value[i-1][2] = s * 3.0 * t2;
         bWeight.Value[i-1][3] = t * t2;
       }
       (i)++;
     } while (!(i == 11));
   }

    // Return double precision point along the Bezier curve
    //   for a segment [1..10]
    //   t is hidden inside the table
  public static void GetExactBezierPoint
  (short iSegment, VarParameter<double[][]> bWeight, VarParameter<double[]> xPoints, VarParameter<double[]> yPoints, @ValueTypeParameter VarParameter<Double> xPos, @ValueTypeParameter VarParameter<Double> yPos) {
     xPos.Value = 0.0; yPos.Value = 0.0;
     int iCtrl = 1;
     do {
       {
         double theWeight = bWeight.Value[iSegment-1][iCtrl-1];
         xPos.Value = xPos.Value + theWeight * xPoints.Value[iCtrl-1];
         yPos.Value = yPos.Value + theWeight * yPoints.Value[iCtrl-1];
       }
       (iCtrl)++;
     } while (!(iCtrl == 5));
   }

    // Return point along the Bezier curve from integer control points
    //  for a segment [1..10]
  public static void GetBezierPoint
  (short iSegment, VarParameter<double[][]> bWeight, VarParameter<Point[]> thePoints, @ValueTypeParameter VarParameter<Float> xPos, @ValueTypeParameter VarParameter<Float> yPos) {
     double xTemp = 0.0; double yTemp = 0.0;
     {
       int i_0 = 1;
       do {
         {
           double theWeight = bWeight.Value[iSegment - 1][i_0 - 1];
           xTemp = xTemp + theWeight * thePoints.Value[i_0-1].h;
           yTemp = yTemp + theWeight * thePoints.Value[i_0-1].v;
         }
         (i_0)++;
       } while (!(i_0 == 5));
     }
     xPos.Value = (float)xTemp;
     yPos.Value = (float)yTemp;
   }

    // Approximate angle from two ctrl points in degrees
    //  Assume top left of screen is 0,0
  public static double CoordToAngle
  (double x1, double y1, double x2, double y2) {
     double __Result = 0;
     {
      if (x1 == x2)
       if (y1 <= y2)
         __Result = -90.0;
       else
         __Result = 90.0;
       else {
        double a = (x2 - x1);
        if (!(a <= 0))
            __Result = 180.0 * jalreTor.__Global.ARCTAN((y1 - y2) / a) / 3.1415926535898;
        else if (y1 <= y2)
         __Result = (180.0 * (jalreTor.__Global.ARCTAN((y1 - y2) / a) - 3.1415926535898)) / 3.1415926535898;
        else
         __Result = (180.0 * (3.1415926535898 - jalreTor.__Global.ARCTAN((y2 - y1) / a))) / 3.1415926535898;
      }
    }
     return __Result;
   }

  public static float PointsToAngle
  (Point pt1,Point pt2) {
     float __Result = 0;
     {
      if (pt1.h == pt2.h)
       if (pt1.v > pt2.v)
         __Result = 90.0f;
       else
         __Result = -90.0f;
       else {
        if ((pt2.h - pt1.h) < 0)
         if (pt1.v > pt2.v)
           __Result = (float)(3.1415926535898 - jalreTor.__Global.ARCTAN((pt1.v - pt2.v) / (double)(pt1.h - pt2.h)));
         else
           __Result = (float)(jalreTor.__Global.ARCTAN((pt2.v - pt1.v) / (double)(pt1.h - pt2.h)) - 3.1415926535898);
         else
          __Result = (float)jalreTor.__Global.ARCTAN((pt1.v - pt2.v) / (double)(pt2.h - pt1.h));
          __Result = (float)((180.0 * __Result) / 3.1415926535898);
      }
     }
   	return __Result;
   }

  // Finds the pen info record for the named version
  public static boolean HasPenInfoVersion
  (String versionName, VarParameter<THilitePenInfoRec> penInfoRec) {
     boolean __Result = false;
     {
       boolean found = false;
       int iVersion = 0;
       int numVersion = zalraRel.__Global.gHiliteInfo.fPenInfo.NumObjects();
      while (!(found || (iVersion >= numVersion))) {
        iVersion++;
        penInfoRec.Value = zalraRel.__Global.gHiliteInfo.fPenInfo.GetObject(iVersion);
        found = Remobjects.Elements.System.__Global.op_Equality(penInfoRec.Value.fHiliteInfo.moduleName, versionName);
      }
      __Result = found;
    }
     return __Result;
   }

    // Finds the pen info record for the version name and module kind
  public static boolean GetHilitePenInfoRecOK
  (String sVersion, boolean isHelps, VarParameter<THilitePenInfoRec> penInfoRec) {
     boolean __Result = false;
     {
       boolean found = false;
       if (zalraRel.__Global.gHiliteInfo.fHasPenHiliting) {
         TPenHiliteInfoArray penInfo = zalraRel.__Global.gHiliteInfo.fPenInfo;
         found = false;
         int iText = 0;
         int numText = penInfo.NumObjects();
        while (!(found || (iText >= numText))) {
          iText++;
          penInfoRec.Value = penInfo.GetObject(iText);
          TPenHiliteHeaderRec hi = penInfoRec.Value.fHiliteInfo;
          String curName = hi.moduleName;
          found = Remobjects.Elements.System.__Global.op_Equality(sVersion, curName);
          if (found) found = (isHelps == (hi.moduleType == 1));
        }
      }
      __Result = found;
    }
     return __Result;
   }


    // Collects the pen hilites that apply to absRef
    // Return True if any were found
    // Exit: refsFound and hilitesFound contain indexes to the ref and penHilite arrays
  public static boolean GetHiliteRangeOK
  (int absRef, TProtoVersion theVersion, boolean isRefToolPane, TLongIntArray refsFound, TLongIntArray hilitesFound, 
  		VarParameter<THilitePenInfoRec> penInfoRec, VarParameter<TPenHiliteArray> penHiliteInfo, 
  		@ValueTypeParameter VarParameter<Integer> ref1, @ValueTypeParameter VarParameter<Integer> ref2) {
     boolean __Result = false;
     {
       int testRef1 = 0;
       int testRef2 = 0;
       int testAbsRef = 0;
       int newRef1 = 0;
       int newRef2 = 0;
       boolean found = false;
       PenHiliteRec hiliteInfo = new PenHiliteRec();
       ref2.Value = 0;
       refsFound.Clear();
       hilitesFound.Clear();
       {
       VarParameter<Integer> ref1_1 = new VarParameter<Integer>(Integer.valueOf(ref1.Value));
       VarParameter<Integer> ref2_1 = new VarParameter<Integer>(Integer.valueOf(ref2.Value));
       PenAbsRefToRef(theVersion, absRef, isRefToolPane, ref1_1, ref2_1);
       ref1.Value = ref1_1.Value;
       ref2.Value = ref2_1.Value;
       }
       penHiliteInfo.Value = penInfoRec.Value.fPenHiliteInfo;
       int iRef = 0;
       int numHilites = penInfoRec.Value.fHiliteInfo.numPointers;
      while (!(found || (iRef >= numHilites))) {
        iRef++;
        {
        VarParameter<Integer> testRef1_1 = new VarParameter<Integer>(Integer.valueOf(testRef1));
        VarParameter<Integer> testRef2_1 = new VarParameter<Integer>(Integer.valueOf(testRef2));
        penInfoRec.Value.fTheRefs.GetRefsAtIndex(iRef, testRef1_1, testRef2_1);
        testRef1 = testRef1_1.Value;
        testRef2 = testRef2_1.Value;
        }
         found = (testRef1 == ref1.Value);
         if (found) found = (testRef2 == ref2.Value);
         int firstHilite = penInfoRec.Value.fPenPtrs.LongIntAtIndex(iRef);  // starts at 1
         int lastHilite = 0;
         if (iRef == numHilites) lastHilite = penInfoRec.Value.fHiliteInfo.numHilite;
         else lastHilite = penInfoRec.Value.fPenPtrs.LongIntAtIndex(iRef+1)-1;
         int iHilite = firstHilite;
         if (iHilite <= lastHilite)
         do {
           {
             if (found) {
               refsFound.AddLongInt(iRef);
               hilitesFound.AddLongInt(iHilite);
             }
             else
            	 {
            	 VarParameter<PenHiliteRec> hiliteInfo_1 = new VarParameter<PenHiliteRec>(hiliteInfo);
	             penInfoRec.Value.fPenHiliteInfo.GetHiliteAtIndex(iHilite, hiliteInfo_1);
	             hiliteInfo = hiliteInfo_1.Value;
	             if (hiliteInfo.deltaRef > 0)  // Delta from this ref
		         {
	               {
	               VarParameter<Integer> testAbsRef_1 = new VarParameter<Integer>(Integer.valueOf(testAbsRef));
	               RefsToAbsRef(theVersion, false /* use negative abs verses */, testRef1, testRef2, testAbsRef_1);
	               testAbsRef = testAbsRef_1.Value;
	               }
	               int tmpAbsRef = testAbsRef + hiliteInfo.deltaRef;
	               {
	               VarParameter<Integer> ref1_1 = new VarParameter<Integer>(Integer.valueOf(newRef1));
	               VarParameter<Integer> ref2_1 = new VarParameter<Integer>(Integer.valueOf(newRef2));
	               PenAbsRefToRef(theVersion, tmpAbsRef, isRefToolPane, ref1_1, ref2_1);
	               newRef1 = ref1_1.Value;
	               newRef2 = ref2_1.Value;
	               }
	               boolean delFound = (newRef1 == ref1.Value);
	               if (delFound) delFound = (newRef2 == ref2.Value);
	               if (delFound) {
	             	  refsFound.AddLongInt(iRef);
	               	  hilitesFound.AddLongInt(iHilite);
	                  }
	               }
		         }
             }
           (iHilite)++;
         } while (!(iHilite == (lastHilite + 1)));
      }
      __Result = (hilitesFound.NumLongInts() > 0);
    }
     return __Result;
   }
   //---------- Penhilite parameters ----------

  public static void GetPenHiliteParam
  (TText aText, @ValueTypeParameter VarParameter<PaneDisplayRec> defaultDisplay, boolean isTool, @ValueTypeParameter VarParameter<Float> scaleFactor, @ValueTypeParameter VarParameter<Integer> vOffset) {
     {
       int fontSize = 0;
       if (isTool) {
         {
         VarParameter<Short> fontSize_1 = new VarParameter<Short>(Short.valueOf(((short)fontSize)));
         caltaNex.__Global.FontRefToFontSize((short)defaultDisplay.Value.toolsDisplay.fFontSize, fontSize_1);
         fontSize = ((int)fontSize_1.Value);
         }
       }
       else {
         {
         VarParameter<Short> fontSize_1 = new VarParameter<Short>(Short.valueOf(((short)fontSize)));
         caltaNex.__Global.FontRefToFontSize((short)defaultDisplay.Value.verseDisplay.fFontSize, fontSize_1);
         fontSize = ((int)fontSize_1.Value);
         }
       }
       scaleFactor.Value = (float)((double)fontSize / 12);
       vOffset.Value = lanroRo.__Global.GetOTRectT(aText.fDestRect);  /* offset from top */
     }
   }

  public static short GetHiliteRefLength
  (int vsIndex, TUserTextGrp inText, boolean isTool, @ValueTypeParameter VarParameter<PaneDisplayRec> defaultDisplay) {
     short __Result = 0;
     {
       short refLength = 0;
       if (!isTool) {
          TMultiText theText = null;
          boolean found = false;
          if (defaultDisplay.Value.verseDisplay.fRefDisplay != 3) {
           {
           VarParameter<TMultiText> theText_1 = new VarParameter<TMultiText>(theText);
           VarParameter<Boolean> found_1 = new VarParameter<Boolean>(Boolean.valueOf(found));
           GetMultiText(vsIndex, inText, theText_1, found_1);
           theText = theText_1.Value;
           found = ((boolean)found_1.Value);
           }
           if (found) {
             int tTextIndex = 1 + (vsIndex - theText.fIndexBegin);
             IndexRecord theIndexRec = theText.fIndexInfo.IndexRecordAtIndex(tTextIndex);
             refLength = (short)theIndexRec.nRef;  /* number of chars in ref */
           }
          }
       }
       __Result = refLength;
     }
     return __Result;
   }

  public static void GetPenHilitePos
  (TRender inRender, TText aText, short refLength, int vRefOffset, int theChar, float hOffset, float vOffset, 
  	float scaleFactor, @ValueTypeParameter VarParameter<OTPoint> cPt, @ValueTypeParameter VarParameter<Float> hPos, @ValueTypeParameter VarParameter<Float> vPos) {
     TLinePosRec lineInfo = null;
     {
      int lineNum = 0;
      if (inRender == null) {
         aText.fRender.CreateBitmapContextInCurrentView(true);
      }
       {
      	  VarParameter<OTPoint> cPt_1 = new VarParameter<OTPoint>(cPt.Value);
       aText.BlinkToPoint(theChar + refLength, false, cPt_1);
       cPt.Value = cPt_1.Value;
       }
       if (inRender == null) {
         aText.fRender.ReleaseBitmapContext();
       }
       {
       VarParameter<Integer> lineNum_1 = new VarParameter<Integer>(Integer.valueOf(lineNum));
       aText.BlinkToLNum(theChar + refLength, lineNum_1);
       lineNum = lineNum_1.Value;
       }
       lineInfo = aText.fLinesH.GetObject(lineNum);
       hPos.Value = lanroRo.__Global.GetOTPointH(cPt.Value) + (hOffset * scaleFactor);  /* Line H Offset for Font Size */
       vPos.Value = lanroRo.__Global.GetOTPointV(cPt.Value) + vRefOffset + (vOffset * scaleFactor);
       vPos.Value = (float)(vPos.Value - lineInfo.height + lineInfo.theAscent);
       if (aText.fRightJust) {
         hPos.Value = (float)(lanroRo.__Global.GetOTRectR(aText.fDestRect) - hPos.Value);  /* move to left */
       }
    }
   }

  public static void SetPenHiliteRender
  (TRender inRender, short penSizeIndex, short penColorIndex, OTColor penCustomColor, TPenIntersectInfo intersectInfo) {
     OTColor theColor = new OTColor();
     // color index 21 selects the custom color
     if (penColorIndex != 21) {
       {
       VarParameter<OTColor> theColor_1 = new VarParameter<OTColor>(theColor);
       lanroRo.__Global.ColorRefToColor((short)penColorIndex, theColor_1);
       theColor = theColor_1.Value;
       }
       inRender.SetForeColor(theColor);
     }
     else
       inRender.SetForeColor(penCustomColor);
     if (intersectInfo != null) {
       intersectInfo.fPenWidth = ((short)(penSizeIndex - 1));
       if (intersectInfo.fPenWidth < 1) intersectInfo.fPenWidth = 1;
     }
     else
       if (penSizeIndex != 1)
         inRender.SetPenSize((short)(penSizeIndex - 1), (short)(penSizeIndex - 1));
       else
         inRender.SetPenHalfPixel();
   }
}
