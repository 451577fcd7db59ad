/*
 * Runs the last stage of a search in which each result unit is a chapter. It maps verse references
 * onto chapters, gathers the word text of one chapter's verses, and turns word hits back into
 * verse references. Chapters are numbered directly when the root parse has all commons; otherwise
 * they come from an index built by FillVerseIndex, so that call must come before SetUnitNum,
 * GetVerseLimits or GetUnitLimits. SetUnitNum stores the current chapter, GetTextWords saves the
 * verse range it read, and AddNewUnit reads both saved values. Verse numbers start at -32767, and
 * the chapter table holds each chapter's last verse.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import lanroRo.TLongIntArray;

import evvoVio.TVsTable;
import evvoVio.VerseIndex;

import p205Version.TRefList;
import p205Version.TTextList;

import quadaTec.TMainDoc;

public class TFinalChapParse extends TFinalParse
{
    /**
     * One entry per indexed chapter, read with a 1-based unit number (iUnit - 1); each entry holds
     * the chapter number and the position of its first reference in the verse list.
     */
    public AcArrayList<VerseIndex> fVerseIndex;
    public int fNVsIndex;
    public TVsTable fVsTable;
    /**
     * When true, a chapter's verses are taken from the search limits instead of from the verse
     * list's own references.
     */
    public boolean fDoEntireUnit;
    /**
     * Current chapter, set by SetUnitNum and read by every verse-limit calculation below.
     */
    public int fSaveChapNum;
    /**
     * Inclusive range of verses whose text GetTextWords gathered; AddNewUnit and AddVerseFromHit
     * keep hit verses inside it.
     */
    public int fSaveFirstVerse, fSaveLastVerse;
    public boolean fIsBookUnit;

    public TFinalChapParse(TParseUnit rootParse, TRefList vList, TTextList aTextList,
        @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        // fVerseIndex and fNVsIndex start out as null and 0
        super(rootParse, vList, aTextList, hasError);
        // The chapter verse table comes from the main document's reference table.
        fVsTable = ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc) fRootParse.fFromDoc : null).fRefTable;
        fDoEntireUnit = fVerseList.fHasACommon;
        // Any one of three conditions is enough to switch to whole-chapter mode: a common in the
        // verse list, a vague negation, or a field position anywhere in the parse tree.
        if (!fDoEntireUnit)
            fDoEntireUnit = fRootParse.fNegIsVague;
        if (!fDoEntireUnit && HasFieldEnd(fRootParse))
            fDoEntireUnit = true;

        fSaveChapNum = 0;
        fSaveFirstVerse = 0;
        fSaveLastVerse = 0;
        fIsBookUnit = false;
    }

    public void Free()
    {
        if (fVerseIndex != null)
        {
            fVerseIndex.clear();
            fVerseIndex = null;
        }
        super.Free();
    }

    /**
     * Walks the parse tree depth first; a node without a function is a leaf, and a leaf counts
     * when its field position is nonzero. The second subtree is skipped once the first one finds
     * an end.
     */
    public boolean HasFieldEnd(TProtoParseUnit fromParse)
    {
        boolean endFound;
        if (fromParse.fFunction == null)
            endFound = (fromParse.fFieldPosition != 0);
        else{
            endFound = HasFieldEnd(fromParse.fSubParse1);
            if (!endFound)
                endFound = HasFieldEnd(fromParse.fSubParse2);
        }
        return endFound;
    }

    /**
     * With all commons the unit number is the chapter number itself; otherwise it picks the
     * chapter from the index entry.
     */
    public void SetUnitNum(int iUnit)
    {
        if (fRootParse.fHasAllCommon)
            fSaveChapNum = iUnit;
        else
            fSaveChapNum = fVerseIndex.get(iUnit - 1).unitNum;
    }

    /**
     * Only chapter-numbered units are checked against the document's search limits; indexed units
     * always pass because the index was built from the verse list.
     */
    public boolean UnitNumInLimits()
    {
        boolean inLimits;
        if (fRootParse.fHasAllCommon){
            int firstVs;
            // Chapter 1 has no previous table entry, so it starts at the verse just above the
            // lowest number.
            if (fSaveChapNum == 1)
                firstVs = -32766;
            else
                firstVs = fVsTable.fChapVss.IntAtIndex(fSaveChapNum - 1) + 1;
            int lastVs = fVsTable.fChapVss.IntAtIndex(fSaveChapNum);
            inLimits = ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc) fRootParse.fFromDoc : null).VerseLimitsInSearch(firstVs, lastVs);
	    }
        else
            inLimits = true;
        return inLimits;
    }

    /**
     * Rebuilds the index from scratch on each call. If an error is already set, the list stays
     * empty and the count becomes 0.
     */
    public void FillVerseIndex(@ValueTypeParameter VarParameter<Boolean> hasError)
    {
        int nVsIndex = 0;
        fVerseIndex = new AcArrayList<VerseIndex>();
        if (!hasError.Value)
        {
            VarParameter nVsIndexArg, hasErrorArg;
            fVsTable.VsListToIndexList(fIsBookUnit, fVerseList.fTheRefs, fVerseList.fNumRefs, fVerseIndex, nVsIndexArg = new VarParameter<Integer>(nVsIndex), hasErrorArg = new VarParameter<Boolean>(hasError.Value));
            nVsIndex = (int) nVsIndexArg.Value; hasError.Value = (boolean) hasErrorArg.Value;
        }
        fNVsIndex = nVsIndex;
    }

    /**
     * The reference verse is the verse just before the chapter's first verse: the previous
     * chapter's last verse, or -32767 for chapter 1. For example, if chapter 2 ends at table value
     * 50, chapter 3's reference verse is 50 and its first verse is 51.
     */
    public void GetRefVerse(@ValueTypeParameter VarParameter<Integer> refVerse)
    {
        if (fSaveChapNum == 1)
            refVerse.Value = -32767;
        else
            refVerse.Value = (int) fVsTable.fChapVss.IntAtIndex(fSaveChapNum - 1);
    }

    public void GetLastUnitVerse(@ValueTypeParameter VarParameter<Integer> lastVerse)
    {
        lastVerse.Value = (int) fVsTable.fChapVss.IntAtIndex(fSaveChapNum);
    }

    /**
     * Returns an exclusive start (verseNum is one below the first verse to read) and an inclusive
     * end (lastVerse).
     */
    public void GetVerseLimits(int iUnit, @ValueTypeParameter VarParameter<Integer> refVerse, 
			@ValueTypeParameter VarParameter<Integer> verseNum, @ValueTypeParameter VarParameter<Integer> lastVerse, @ValueTypeParameter VarParameter<Boolean> isBookUnit)
    {
        TMainDoc aDoc = ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc) fRootParse.fFromDoc : null);
        VarParameter refVerseArg;
        GetRefVerse(refVerseArg = new VarParameter<Integer>(refVerse.Value)); 
refVerse.Value = (int) refVerseArg.Value;
        if (fDoEntireUnit){
            verseNum.Value = refVerse.Value + 1;
            // Steps forward to the first verse inside the search, then backs off one so verseNum
            // stays exclusive. The loop assumes at least one verse of the chapter is in the
            // search.
            while (!aDoc.VerseInSearch(verseNum.Value))
                verseNum.Value += 1;
            verseNum.Value -= 1;
            VarParameter lastVerseArg;
            GetLastUnitVerse(lastVerseArg = new VarParameter<Integer>(lastVerse.Value)); 
lastVerse.Value = (int) lastVerseArg.Value;
            // Trims the end back to the last verse inside the search.
            while (!aDoc.VerseInSearch(lastVerse.Value))
                lastVerse.Value -= 1;
        }
        else{
            // Uses the unit's own reference span in the verse list: from its first reference up to
            // the one before the next unit's first reference, or up to the last reference for the
            // final unit.
            int theIndex = fVerseIndex.get(iUnit - 1).firstVsIndex;
            verseNum.Value = fVerseList.fTheRefs.LongIntAtIndex(theIndex) - 1;
            if (iUnit == fNVsIndex)
                theIndex = fVerseList.fNumRefs;
            else
                theIndex = fVerseIndex.get(iUnit + 1 - 1).firstVsIndex - 1;
            lastVerse.Value = fVerseList.fTheRefs.LongIntAtIndex(theIndex);
        }
        isBookUnit.Value = fIsBookUnit;
    }

    /**
     * Appends the text of verses verseNum+1 through lastVerse to theWords, counting in numWords,
     * which is reset to 0 first.
     */
    public void GetTextWords(int iUnit, TLongIntArray theWords, @ValueTypeParameter VarParameter<Integer> numWords, short textType, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        int maxUnits = 0;
        int refVerse = 0, verseNum = 0, lastVerse = 0;
        TLongIntArray thePtrs = null;
        boolean isBookUnit = false;
        VarParameter refVerseArg, verseNumArg, lastVerseArg, isBookUnitArg;
        GetVerseLimits(iUnit, refVerseArg = new VarParameter<Integer>(refVerse), verseNumArg = new VarParameter<Integer>(verseNum), lastVerseArg = new VarParameter<Integer>(lastVerse), isBookUnitArg = new VarParameter<Boolean>(isBookUnit));
       refVerse = (int) refVerseArg.Value; 
verseNum = (int) verseNumArg.Value;
       lastVerse = (int) lastVerseArg.Value; 
isBookUnit = (boolean) isBookUnitArg.Value;
        // These saved bounds are what AddNewUnit later uses to map hits to verses.
        fSaveFirstVerse = verseNum + 1;
        fSaveLastVerse = lastVerse;
        VarParameter thePtrsArg, maxUnitsArg, hasErrorArg;
        fTextList.GetTextPointers(fSearchByVerse, thePtrsArg = new VarParameter<TLongIntArray>(thePtrs), maxUnitsArg = new VarParameter<Integer>(maxUnits), hasErrorArg = new VarParameter<Boolean>(hasError.Value)); 
thePtrs = (TLongIntArray) thePtrsArg.Value; 
maxUnits = (int) maxUnitsArg.Value; 
hasError.Value = (boolean) hasErrorArg.Value;
        // verse numbers start at -32767, so the offset turns them into pointer indexes
        int firstPtrIndex = refVerse + 32767 + 1,
            lastPtrIndex = verseNum + 32767 + 1;
        // Pointer entry v+32768 is the word position just after verse v, so this is the word count
        // between the chapter's start and the first verse read. For example, a chapter starting at
        // word 1000 with the first searched verse starting at word 1040 gives an offset of 40.
        fHitWdOffset = thePtrs.LongIntAtIndex(lastPtrIndex) - thePtrs.LongIntAtIndex(firstPtrIndex);
        numWords.Value = 0;
        while ((verseNum < lastVerse) && !hasError.Value){
            verseNum += 1;
            VarParameter numWordsArg, loopHasErrorArg;
            fTextList.GetTextUnit(verseNum, fSearchByVerse, (short) textType, theWords, numWordsArg = new VarParameter<Integer>(numWords.Value), loopHasErrorArg = new VarParameter<Boolean>(hasError.Value)); 
numWords.Value = (int) numWordsArg.Value; 
hasError.Value = (boolean) loopHasErrorArg.Value;
        }
    }

    /**
     * Reports verses for the current chapter in one of three ways: every searched verse when all
     * words hit, every listed verse when there are no hits, or only the verses that contain hits.
     */
    public void AddNewUnit(TWordHit theHits, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        int refVerseIndex = 0;
        TMainDoc aDoc = ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc) fRootParse.fFromDoc : null);
        int iVerse;
        if (theHits.fHasAll){
            iVerse = fSaveFirstVerse - 1;
            while (iVerse < fSaveLastVerse && !hasError.Value){
                iVerse += 1;
                fSaveVerseNum = iVerse;
                if (aDoc.VerseInSearch(iVerse))
                { VarParameter hasErrorArg;
                    super.AddNewUnit(null,  hasErrorArg = new VarParameter<Boolean>(hasError.Value)); 
hasError.Value = (boolean) hasErrorArg.Value; 
}
            }
        }
        else if (theHits.getfNHits() == 0)
        { VarParameter hasErrorArg;
            AddAllVersesInChapter( hasErrorArg = new VarParameter<Boolean>(hasError.Value)); 
hasError.Value = (boolean) hasErrorArg.Value; 
}
        else{
            // Starts at the first gathered verse with its word bounds nWds1..nWds2; past the last
            // pointer entry, the end bound is the total word count of the text list.
            iVerse = fSaveFirstVerse;
            VerseInfoRec verseInfo = new VerseInfoRec();
            VarParameter thePtrsArg, maxUnitsArg, hasErrorArg;
            fTextList.GetTextPointers(fSearchByVerse, thePtrsArg = new VarParameter<TLongIntArray>(verseInfo.thePtrs), maxUnitsArg = new VarParameter<Integer>(verseInfo.maxUnits), hasErrorArg = new VarParameter<Boolean>(hasError.Value)); 
verseInfo.thePtrs = (TLongIntArray) thePtrsArg.Value; 
verseInfo.maxUnits = (int) maxUnitsArg.Value; 
hasError.Value = (boolean) hasErrorArg.Value;
            int vsIndex = iVerse + 32767;
            verseInfo.nWds1 = verseInfo.thePtrs.LongIntAtIndex(vsIndex);
            if (vsIndex >= verseInfo.maxUnits)
                verseInfo.nWds2 = fTextList.fNTxList;
            else
                verseInfo.nWds2 = verseInfo.thePtrs.LongIntAtIndex(vsIndex + 1);
            VarParameter refVerseArg;
            GetRefVerse( refVerseArg = new VarParameter<Integer>(refVerseIndex)); 
refVerseIndex = (int) refVerseArg.Value;
            int refVerseIndex2 = refVerseIndex + 32767 + 1;
            // Word position where the chapter begins; adding it to a hit's offset gives an
            // absolute word position.
            int refNumWords = verseInfo.thePtrs.LongIntAtIndex(refVerseIndex2);
            // Below any real verse number, so the first hit's verse is never treated as a repeat.
            int lastVerseNum = -2 * 32767;
            int iHit = 0;
            while (iHit < theHits.getfNHits() && !hasError.Value){
                iHit += 1;
                for (int iHitWord = 0; iHitWord < theHits.fHits.get(iHit - 1).numWdHits && !hasError.Value; ) 
{
                    iHitWord += 1;
                    // The absolute value is used, so the sign of a stored hit does not affect its
                    // position.
                    int theHitPos = zenroVio.__Global.ABS(theHits.fHits.get(iHit - 1).wdHits_0Base[iHitWord - 1]) + refNumWords;
                    VarParameter verseInfoArg, iVerseArg;
                    AddVerseFromHit(theHitPos, verseInfoArg = new VarParameter<VerseInfoRec>(verseInfo), iVerseArg = new VarParameter<Integer>(iVerse)); 
verseInfo = (VerseInfoRec) verseInfoArg.Value; 
iVerse = (int) iVerseArg.Value;
                    // Consecutive hits in the same verse add that verse only once.
                    boolean addVerse = (iVerse != lastVerseNum);
                    if (addVerse)
                        addVerse = aDoc.VerseInSearch(iVerse);
                    if (addVerse){
                        fSaveVerseNum = iVerse;
                        { VarParameter addHasErrorArg;
                            super.AddNewUnit(null, addHasErrorArg = new VarParameter<Boolean>(hasError.Value)); 
hasError.Value = (boolean) addHasErrorArg.Value; 
}
                        lastVerseNum = iVerse;
                    }
                }
            }
        }
    }

    /**
     * Moves iVerse forward or back until theHitPos lies within nWds1..nWds2, staying inside
     * fSaveFirstVerse..fSaveLastVerse, and keeps both bounds in step with the verse. For example,
     * with bounds 100..130 and a hit at 135, it steps to the next verse and its bounds become
     * 130..160.
     */
    void AddVerseFromHit(int theHitPos, VarParameter<VerseInfoRec> verseInfo, @ValueTypeParameter VarParameter<Integer> iVerse)
    {
        int vsIndex = 0;
        boolean needUpdate = false;
        // A position equal to nWds2 stays in the current verse; only a larger one moves forward.
        while (theHitPos > verseInfo.Value.nWds2 && iVerse.Value < fSaveLastVerse)
        {
            iVerse.Value += 1;
            vsIndex = iVerse.Value + 32767;
            if (vsIndex >= verseInfo.Value.maxUnits)
                verseInfo.Value.nWds2 = fTextList.fNTxList;
            else
                verseInfo.Value.nWds2 = verseInfo.Value.thePtrs.LongIntAtIndex(vsIndex + 1);
            needUpdate = true;
	    }
        // The start bound is read only after moving forward, using the final vsIndex.
        if (needUpdate)
            verseInfo.Value.nWds1 = verseInfo.Value.thePtrs.LongIntAtIndex(vsIndex);
        needUpdate = false;
        // Moves backward for hits that come before the current verse's start, then refreshes the
        // end bound.
        while (theHitPos < verseInfo.Value.nWds1 && iVerse.Value > fSaveFirstVerse)
        {
            iVerse.Value -= 1;
            vsIndex = iVerse.Value + 32767;
            verseInfo.Value.nWds1 = verseInfo.Value.thePtrs.LongIntAtIndex(vsIndex);
            needUpdate = true;
	    }
        if (needUpdate){
            if (vsIndex >= verseInfo.Value.maxUnits)
                verseInfo.Value.nWds2 = fTextList.fNTxList;
            else
                verseInfo.Value.nWds2 = verseInfo.Value.thePtrs.LongIntAtIndex(vsIndex + 1);
	    }
    }

    /**
     * When the verse list holds all references, adds every verse of the chapter; otherwise it adds
     * only the listed references that fall inside the chapter.
     */
    void AddAllVersesInChapter(@ValueTypeParameter VarParameter<Boolean> hasError)
    {
        int firstVs, lastVs;
        if (fSaveChapNum <= 1)
            firstVs = -32767;
        else
            firstVs = fVsTable.fChapVss.IntAtIndex(fSaveChapNum - 1) + 1;
        lastVs = fVsTable.fChapVss.IntAtIndex(fSaveChapNum);
        if (fVerseList.fHasAllRefs){
            int iIndex = firstVs - 1;
            while (iIndex < lastVs && !hasError.Value)
            {
                iIndex += 1;
                fSaveVerseNum = iIndex;
                __Global.AddNewVerseRef(this);
            }
        }
        else{
            int iIndex = 0;
            int maxIndex = fVerseList.GetNumRefs();
            while (iIndex < maxIndex && !hasError.Value)
            { int theVs;
                iIndex += 1;
                theVs = fVerseList.fTheRefs.LongIntAtIndex(iIndex);
                if (theVs >= firstVs && theVs <= lastVs)
                {   fSaveVerseNum = theVs;
                    __Global.AddNewVerseRef(this);
                }
            }
        }
    }

    /**
     * Gives an exclusive lower unit and an inclusive upper unit. With all commons and no search
     * start (vStart 0), the range covers every chapter; otherwise the start and end verses are
     * converted to chapters, and the lower bound is one below the first chapter.
     */
    public void GetUnitLimits(@ValueTypeParameter VarParameter<Integer> refUnit, @ValueTypeParameter VarParameter<Integer> lastUnit)
    {
        short refChap = 0, lastChap = 0;
        int vStart = 0, vEnd = 0;
        if (fRootParse.fHasAllCommon){
            TMainDoc doc = ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc) fRootParse.fFromDoc : null);
            VarParameter vStartArg, vEndArg;
            doc.GetSearchLimits( vStartArg = new VarParameter<Integer>(vStart),  vEndArg = new VarParameter<Integer>(vEnd)); 
vStart = (int) vStartArg.Value; 
vEnd = (int) vEndArg.Value;
            if (vStart == 0){
                refUnit.Value = 0;
                lastUnit.Value = fVsTable.fNChaps;
            }
            else{
                VarParameter refChapArg;
                fVsTable.AbsVsToAbsChap((short) vStart, refChapArg = new VarParameter<Short>((short) refChap)); 
refChap = (short) refChapArg.Value;
                refUnit.Value = refChap - 1;
                VarParameter lastChapArg;
                fVsTable.AbsVsToAbsChap((short) vEnd, lastChapArg = new VarParameter<Short>((short) lastChap)); 
lastChap = (short) lastChapArg.Value;
                lastUnit.Value = (int) lastChap;
            }
        }
        else{
            refUnit.Value = 0;
            lastUnit.Value = fNVsIndex;
        }
    }

    /**
     * True when the list holds all references or has at least one reference inside the current
     * chapter; the scan stops at the first match.
     */
    public boolean RefListInUnit(TRefList fromRefList)
    {
	boolean found = fromRefList.fHasAllRefs;
    	if (!found)
    	{
            int firstVs, lastVs;
            if (fSaveChapNum <= 1)
                firstVs = -32767;
            else
                firstVs = fVsTable.fChapVss.IntAtIndex(fSaveChapNum - 1) + 1;
            lastVs = fVsTable.fChapVss.IntAtIndex(fSaveChapNum);
            int iIndex = 0;
            int maxIndex = fromRefList.GetNumRefs();
            while (iIndex < maxIndex && !found)
            {
                iIndex += 1;
                int theVs = fromRefList.fTheRefs.LongIntAtIndex(iIndex);
                found = (theVs >= firstVs && theVs <= lastVs);
            }
        }
    	return found;
    }

    public TObject.MetaClass GetMetaClass()
    {	return MetaClass.Instance;
    }

    /**
     * Factory singleton that lets the parse framework build this class through its metaclass.
     */
    public static class MetaClass extends TFinalParse.MetaClass
    {
        public static final MetaClass Instance = new MetaClass();

        protected MetaClass()
        {	super();
        }

        public java.lang.Class ActualType()
        {	return TFinalChapParse.class;
        }

        /**
         * Builds the parse and copies the constructor's error flag back to the caller.
         */
        public Object new_(TParseUnit unit, TRefList list, TTextList fromTextList, 
			@ValueTypeParameter VarParameter<Boolean> hasError)
        {   VarParameter hasErrorArg;
            TFinalChapParse parse = new TFinalChapParse(unit, list, fromTextList,
            hasErrorArg = new VarParameter<Boolean>(hasError.Value));
            hasError.Value = (boolean) hasErrorArg.Value;
            return parse;
        }
    }
}
