/*
 * Runs a parsed search over a range of text units (verses or sentences), recording which units
 * match and where each hit lies. LoopThruUnits drives the search: FixScanInfo prepares reusable
 * ScanDataRec buffers, GetUnitLimits gives the unit range, and for each unit SetUnitNum sets
 * fSaveVerseNum, GetScanInfo loads the unit's words, tags, lex, syntax and display text, and
 * CheckHits asks the root parse unit for matches and records them via AddNewUnit and
 * AddHitPositions into fHitList. CheckFinalVersesOK is the entry point that runs the loop and
 * replaces the verse list's references with the entries of fNewVerses. fSaveVerseNum is shared by
 * most methods, so they must run after SetUnitNum; out values travel in VarParameter wrappers
 * copied back after each call.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import p205Version.TRefList;
import p205Version.TTextList;
import p205Version.TVersion;

import talreTec.WdStatInfo;

import quadaTec.THitList;
import quadaTec.TMainDoc;
import quadaTec.TStatWords;

//=========================================================================
//------------------------- TFinalParse Methods --------------------------
//=========================================================================

public class TFinalParse extends TObject
{
	/**
	 * Root of the parsed query; its fFromDoc supplies the version, search mode and search limits,
	 * and its StructInText tests each unit.
	 */
	public TParseUnit fRootParse;
	public TVersion fTheVersion;
	/**
	 * Chooses between verse and sentence counts in GetUnitLimits and is passed on when fetching
	 * text units and pointers.
	 */
	public boolean fSearchByVerse;
	/**
	 * When set, CheckHits splits each unit into clauses at clause punctuation and searches each
	 * clause separately.
	 */
	public boolean fIsClause;
	/**
	 * May be null; then GetUnitLimits gives an empty range and CheckFinalVersesOK searches
	 * nothing.
	 */
	public TRefList fVerseList;
	public TTextList fTextList;
	public int fNewBlock;
	/**
	 * Subtracted from every word position in AddAllHitPositions when computing a position relative
	 * to the searched text; the constructor sets it to 0.
	 */
	public int fHitWdOffset;
	/**
	 * Collects the units found; read by NumNewVerses and copied into the verse list by
	 * CheckFinalVersesOK.
	 */
	public TIntArray fNewVerses;
	/**
	 * Receives absolute hit positions; LoopThruUnits reinitialises it before the unit loop.
	 */
	public THitList fHitList;
	/**
	 * Number of the current unit, set by SetUnitNum. In the all-common case it is iUnit - 32767,
	 * so unit 1 gives -32766.
	 */
	public int fSaveVerseNum;
	/**
	 * Counts calls to AddHitPositions; CheckFinalVersesOK resets it before each run.
	 */
	public int fNumHitUnits;

  //--------- TFinalParse init ----------------------------------------------

    public TFinalParse(TParseUnit rootParse, TRefList vList, TTextList aTextList, 
                       @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        fRootParse = rootParse;
        // The version, search mode and context all come from the root parse's document, which must
        // be a TMainDoc here.
        fTheVersion = ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc)(fRootParse.fFromDoc) : null).fTheVersion;
        fSearchByVerse = ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc)(fRootParse.fFromDoc) : null).fSearchByVerse;
        // Clause mode is chosen when the document context equals 3.
        fIsClause = ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc)(fRootParse.fFromDoc) : null).fTheContext == 3;
        fVerseList = vList;
        fTextList = aTextList;
        fNewBlock = 200;
        fHitWdOffset = 0;
        // No step in the constructor can fail, so hasError is always returned false.
        hasError.Value = false;
        fNewVerses = new TIntArray(); 
        // The hit list is built against the version and its display, the same pair InitHitList
        // later receives.
        fHitList = new THitList(fTheVersion, fTheVersion.fTheDisplay);
        fSaveVerseNum = -32767;
        fNumHitUnits = 0;
    }
  //--------- TFinalParse dispose -------------------------------------------

    @Override
    public void Free()
    {
        // After Free, fNewVerses is null, so NumNewVerses and CheckFinalVersesOK's copy step can
        // no longer be called.
        if (fNewVerses != null)
            {fNewVerses.Clear(); fNewVerses = null;}
        if (fHitList != null)
            fHitList.Free();
        super.Free();
    }
  //--------- TFinalParse number of new verses found ------------------------

    public int NumNewVerses()
    {
        // The count of units recorded so far.
        return fNewVerses.NumInts();
    }
  //--------- TFinalParse set unit to search --------------------------------

    public void SetUnitNum(int iUnit)
    {
        // Three ways to number the unit. In the all-common case the unit index is offset by -32767
        // (unit 7 gives -32760). With no verse list it is 0. Otherwise the list is asked for the
        // verse number at that position.
        if (fRootParse.fHasAllCommon)
            fSaveVerseNum = iUnit - 32767;
        else if (fVerseList == null)
            fSaveVerseNum = 0;
        else
            fSaveVerseNum = fVerseList.GetVsNumber(iUnit);
    }
  //--------- TFinalParse check unit number is in limits --------------------

    public boolean UnitNumInLimits()
    {
        // Only the all-common case is range-checked, against the document's search range; units
        // taken from a verse list always pass.
        if (fRootParse.fHasAllCommon)
            return ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc)(fRootParse.fFromDoc) : null).VerseInSearch(fSaveVerseNum);
        else
            return true;
    }
  //--------- TFinalParse fill verse index table (virtual) ------------------

    public void FillVerseIndex(@ValueTypeParameter VarParameter<Boolean> hasError)
    {
        // do nothing at this level
    }
  //--------- TFinalParse get ref number about current unit (virtual) -------

    public void GetRefVerse(@ValueTypeParameter VarParameter<Integer> refVerse)
    {
        // One less than the unit number. CheckSyntaxDataOK adds 1 back; AddHitPositions adds 32768
        // to turn it into a text-pointer index.
        refVerse.Value = fSaveVerseNum - 1;
    }
  //--------- TFinalParse get number and limits of verses -------------------

    public void GetVerseLimits(int iUnit, 
                               @ValueTypeParameter VarParameter<Integer> refVerse,
                               @ValueTypeParameter VarParameter<Integer> verseNum, 
                               @ValueTypeParameter VarParameter<Integer> lastVerse,
                               @ValueTypeParameter VarParameter<Boolean> isBookUnit)
    {
        // At this level a unit is a single verse: refVerse and verseNum both equal fSaveVerseNum -
        // 1, and lastVerse is one more. GetSyntaxInfo's loop therefore ends at the current verse.
        refVerse.Value = fSaveVerseNum - 1;
        verseNum.Value = refVerse.Value;
        lastVerse.Value = verseNum.Value + 1;
        // False skips the first-verse-of-book test in GetSyntaxInfo.
        isBookUnit.Value = false;
    }
  //--------- TFinalParse get words of verse or range -----------------------

    public void GetTextWords(int iUnit, TLongIntArray theWords, 
                             @ValueTypeParameter VarParameter<Integer> numWords, 
                             short textType, 
                             @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        // numWords is cleared first, so a caller sees 0 unless GetTextUnit reports a count.
        // GetScanInfo passes textType 0 for theWds, 1 for theTags and 2 for theLex.
        numWords.Value = 0;
        VarParameter<Integer> numWordsParam = new VarParameter<Integer>(numWords.Value);
        VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError.Value);
        fTextList.GetTextUnit(fSaveVerseNum, fSearchByVerse, (short)textType, theWords, numWordsParam, hasErrorParam);
        numWords.Value = numWordsParam.Value;
        hasError.Value = hasErrorParam.Value;
    }
  //--------- TFinalParse add new verse ref to list -------------------------
    public void AddNewUnit(TWordHit theHits, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        // Records the current unit by handing this object to __Global.AddNewVerseRef; CheckHits
        // calls it at most once per unit.
        __Global.AddNewVerseRef(this);
    }
  //--------- TFinalParse add position offsets of import struct ------------

    public void AddHitPositions(TWordHit theHits, int iUnit, int clauseOffset, VarParameter<ScanDataRec> scanInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        // Incremented on every call, including the all-hits case.
        fNumHitUnits++;
				short refIndex = 0;
				// Collects (position, length) pairs already seen during this call, so IsNewHitPos
				// can skip repeats across nested sub-hits; it is freed after both branches.
				TLongIntArray hitRecord = new TLongIntArray(0);

        // When the hits cover everything, the hit list is reset instead of having positions added.
        if (theHits.fHasAll)
            fHitList.InitHitList(fTheVersion, fTheVersion.fTheDisplay);
        else
        {
            int refVerseNum = 0;
            VarParameter<Integer> refVerseParam = new VarParameter<Integer>(refVerseNum);
            GetRefVerse(refVerseParam);
            refVerseNum = refVerseParam.Value;
						// Turns the reference verse back into a 1-based pointer index. Example:
						// fSaveVerseNum -32762 gives refVerseNum -32763 and iv2 = -32763 + 32767 +
						// 1 = 5.
						int iv2 = refVerseNum + 32767 + 1;
						TLongIntArray thePtrs = null;
						int maxUnits = 0;
            VarParameter<TLongIntArray> thePtrsParam = new VarParameter<TLongIntArray>(thePtrs);
            VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError.Value);
            // maxUnits goes in a throwaway wrapper, so its output is not kept.
            fTextList.GetTextPointers(fSearchByVerse, thePtrsParam, new VarParameter<Integer>(maxUnits), hasErrorParam);
            thePtrs = thePtrsParam.Value;
            hasError.Value = hasErrorParam.Value;
            // offset of the current unit from the first text pointer
						int firstHandle = thePtrs.LongIntAtIndex(iv2) - thePtrs.LongIntAtIndex(1);
						// The clause offset moves clause-relative hits to their place in the whole
						// unit. Example: pointers 1 and 5 holding 0 and 120, with clauseOffset 3,
						// give 123. That value becomes the base added to every word hit.
						firstHandle += clauseOffset;
            VarParameter<Boolean> allErrorParam = new VarParameter<Boolean>(hasError.Value);
        		// refIndex starts at 0 in a throwaway wrapper. isSubHit false means each top-level
        		// hit counts toward its sequence's fTotalHits.
        		AddAllHitPositions(theHits, hitRecord, iUnit, clauseOffset, firstHandle, new VarParameter<Short>(refIndex), false, scanInfo, allErrorParam);
            hasError.Value = allErrorParam.Value;
        }
				hitRecord.Free();

        // Temporary word sequences are merged only when they exist and no step has failed.
        if (scanInfo.Value.tempWdsequences == null || hasError.Value)
            return;

        VarParameter<Boolean> mergeErrorParam = new VarParameter<Boolean>(hasError.Value);
        __Global.MergeTempWdSequences(scanInfo, mergeErrorParam);
        hasError.Value = mergeErrorParam.Value;
    }

    /**
     * hitRecord is read as 1-based pairs at indexes (2k-1, 2k). Example with record [10,3,15,2]:
     * position 15 with length 2 matches the pair at 3–4 and returns false. Position 15 with length
     * 4 does not match, is appended, and returns true. The same position with a different length
     * therefore counts as new.
     */
    static boolean IsNewHitPos(int theHitPos, int theHitLength, TLongIntArray hitRecord)
    {
			// positions that are not positive are never new
			boolean result = theHitPos > 0;
        if (theHitPos > 0)
        {
            int numItems = hitRecord.NumLongInts();
            boolean found = false;
						int iCount = 0;
            while ((iCount < numItems) && !found)
            {
                // The index steps by two before reading, so the position sits at iCount-1 and its
                // length at iCount.
                iCount += 2;
                if (hitRecord.LongIntAtIndex(iCount-1) == theHitPos)
                    found = hitRecord.LongIntAtIndex(iCount) == theHitLength;
            } // while
            // save pos and length
            if (!found)
            {
                hitRecord.AddLongInt(theHitPos);
                hitRecord.AddLongInt(theHitLength);
            }
            // A new pair has just been appended, so a second call with the same pair returns
            // false.
            result = !found;
        } // theHitPos > 0
        return result;
    }
  //--------- TFinalParse add position offsets of all sub-structs -----------

    void AddAllHitPositions(TWordHit theHits, TLongIntArray hitRecord, int iUnit, int clauseOffset, 
                            int hitRefNum, @ValueTypeParameter VarParameter<Short> refIndex, 
                            boolean isSubHit, VarParameter<ScanDataRec> scanInfo, 
                            @ValueTypeParameter VarParameter<Boolean> hasError)
    {
			// Every top-level hit restarts from the caller's refIndex. Sub-hits advance it, so the
			// term numbers used for statistics continue past nested terms.
			short saveRefIndex = refIndex.Value;
				int numHits = theHits.getfNHits();
				// The counter is raised at the top of the loop, so iHit runs from 1 to numHits
				// against a 0-based list. The loop stops as soon as hasError is set.
				for (int iHit = 0; (iHit < numHits) && !hasError.Value; ) {
					iHit++;
					refIndex.Value = saveRefIndex;
					short nextRefDel = 0;
					HitIndex theHit = theHits.fHits.get(iHit - 1);
					if ((theHit.fromWdSequence.fTotalHits % 500) == 0)
						hasError.Value = false;
					
					// Only top-level calls count toward fTotalHits, so words reached through
					// sub-hits are not counted twice.
					if (!isSubHit)
						theHit.fromWdSequence.fTotalHits++;
						// Walks each word of the hit; the per-word arrays are 0-based, hence
						// iWdHit - 1.
						for (int iWdHit = 0; (iWdHit < theHit.numWdHits) && !hasError.Value; ) {
							iWdHit++;
							int theWdHits = theHit.wdHits_0Base[iWdHit - 1];
							// make the base position absolute
							int theAbsHitPos = zenroVio.__Global.ABS(theWdHits) + hitRefNum;
							if (theHit.nullCPos_0Base[iWdHit - 1] < 0)
								// if trailing, start is AFTER null char pos
								theAbsHitPos++;
							// The null type is masked to an unsigned 0..255 value before it is
							// passed on as a byte.
							int syntaxLength = theHit.nSyntaxWds_0Base[iWdHit - 1];
							int hitType = theHit.nullTypes_0Base[iWdHit - 1] & 0xFF;
							// Only the first word of each hit starts a phrase entry, at its
							// absolute position.
							if (iWdHit <= 1)
							{
								// add first/only word of root term starting at this position
								VarParameter<Boolean> phraseErrorParam = new VarParameter<Boolean>(hasError.Value);
								fHitList.AddNewPhraseHit(theAbsHitPos, phraseErrorParam);
								hasError.Value = phraseErrorParam.Value;
							}
							// position relative to the searched text
							int theHitPos = zenroVio.__Global.ABS(theWdHits) + clauseOffset - fHitWdOffset;
							// Applies the same one-step shift for a trailing null as the absolute
							// position, so both positions refer to the same word.
							if (theHit.nullCPos_0Base[iWdHit - 1] < 0)
								theHitPos++;
							if (!hasError.Value) {
								// A word that carries its own local hits is handled by recursion;
								// a plain word is registered at most once per position and length.
								if (theHit.localHits_0Base[iWdHit - 1] != null) {
									// sub-hit
									if (((iWdHit > 1) && (nextRefDel == 0)))
										nextRefDel = (short)iWdHit;
									refIndex.Value = (short)(refIndex.Value + nextRefDel);
									VarParameter<Short> subRefIndexParam = new VarParameter<Short>(refIndex.Value);
									VarParameter<Boolean> subErrorParam = new VarParameter<Boolean>(hasError.Value);
									AddAllHitPositions(theHit.localHits_0Base[iWdHit - 1], hitRecord, iUnit,
										clauseOffset, hitRefNum, subRefIndexParam, true, scanInfo, subErrorParam);
									refIndex.Value = subRefIndexParam.Value;
									hasError.Value = subErrorParam.Value;
									// Reads the first entry of the sub-hit list, so that list
									// needs at least one hit.
									nextRefDel = (short)theHit.localHits_0Base[iWdHit - 1].fHits.get(0).numWdHits;
								} else if (IsNewHitPos(theHitPos, syntaxLength, hitRecord)) {
									VarParameter<Boolean> statErrorParam = new VarParameter<Boolean>(hasError.Value);
									// The 1-based term number iWdHit + refIndex selects the
									// statistics term. The same number minus one indexes
									// fStatTerms below.
									theHit.fromWdSequence.AddStatInfo(iUnit, iWdHit + refIndex.Value, theHitPos, scanInfo, (short)fTheVersion.fLanguage,
																					syntaxLength, (byte)hitType, statErrorParam);
									hasError.Value = statErrorParam.Value;
									// A failed statistics update stops the whole call, skipping
									// the remaining words and hits.
									if (hasError.Value)
										return;
									// get the last inserted statistics record for this term
									TStatWords tpt = theHit.fromWdSequence.fStatTerms.get(iWdHit + refIndex.Value - 1);
									// fLastInsertPos is a 1-based position, so the record just
									// added by AddStatInfo is at fLastInsertPos - 1 in the list.
									WdStatInfo lsr = tpt.fStatInfo.get(tpt.fLastInsertPos - 1);
									VarParameter<Boolean> hitErrorParam = new VarParameter<Boolean>(hasError.Value);
									// Links the absolute position to that statistics record in the
									// hit list.
									fHitList.AddNewHit(theAbsHitPos, lsr, hitErrorParam);
									hasError.Value = hitErrorParam.Value;
								} // else not new hit
							} // if no error
						} // for all word hits
				} // for all hits
    } // AddAllHitPositions 
  //--------- TFinalParse get number of verses ------------------------------

    public void GetNumVerses(@ValueTypeParameter VarParameter<Integer> numVerses)
    {
        // In the all-common case the document's count is used, and 0 falls back to the text list's
        // verse count. Otherwise the count is 0 without a verse list, or the list's number of
        // references.
        if (fRootParse.fHasAllCommon)
        {
            TMainDoc doc = (fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc)fRootParse.fFromDoc : null;
            VarParameter<Integer> numVersesParam = new VarParameter<Integer>(numVerses.Value);
            doc.GetAbsNumSearch(numVersesParam);
            numVerses.Value = numVersesParam.Value;
            if (numVerses.Value == 0)
                numVerses.Value = fTextList.fNVerses;
        }
        else if (fVerseList == null)
            numVerses.Value = 0;
        else
            numVerses.Value = fVerseList.fNumRefs;
    }
  //--------- TFinalParse get unit limits -----------------------------------

    public void GetUnitLimits(@ValueTypeParameter VarParameter<Integer> refUnit, @ValueTypeParameter VarParameter<Integer> lastUnit)
    {
				// The range is exclusive at the bottom, because LoopThruUnits raises iUnit before
				// use. Example: document limits -32760..-32750 give refUnit 6 and lastUnit 17. The
				// units visited are 7..17, and SetUnitNum maps 7 back to -32760 and 17 to -32750.
				int vStart = 0;
				int vEnd = 0;
        if (fRootParse.fHasAllCommon)
        {
            TMainDoc doc = (fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc)fRootParse.fFromDoc : null;
            VarParameter<Integer> vStartParam = new VarParameter<Integer>(vStart);
            VarParameter<Integer> vEndParam = new VarParameter<Integer>(vEnd);
            doc.GetSearchLimits(vStartParam, vEndParam);
            vStart = vStartParam.Value;
            vEnd = vEndParam.Value;
            // A start limit of 0 means the whole text: all verses or all sentences, depending on
            // the search mode.
            if (vStart == 0)
                {refUnit.Value = 0; lastUnit.Value = fSearchByVerse ? fTextList.fNVerses : fTextList.fNSntcs;}
            else
                {refUnit.Value = (vStart + 32767) - 1; lastUnit.Value = (vEnd + 32767);}
        }
        else if (fVerseList == null)
            {refUnit.Value = 0; lastUnit.Value = 0;}
        else
            {refUnit.Value = 0; lastUnit.Value = fVerseList.fNumRefs;}
    }
  //--------- TFinalParse initialize scanInfo. However, not all syntax fields
//											 are set. scanInfo.refHandle is set later -------------

    public void GetScanInfo(int iUnit, VarParameter<ScanDataRec> scanInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        // The locals bundle lets CheckSyntaxDataOK and the punctuation update replace the record.
        // The finally block then hands locals.scanInfo back to the caller.
        ScanInfoLocals locals = new ScanInfoLocals();
        locals.parse = this;
        locals.iUnit = iUnit;
        locals.scanInfo = scanInfo.Value;
				TIntArray tempWdinfoH = null;

        try
        {
            // Per-unit state is reset to the same defaults FixScanInfo sets once, so nothing
            // carries over from the previous unit.
            scanInfo.Value.needWdUpdate = false;
            scanInfo.Value.needTagUpdate = false;
            scanInfo.Value.needLexUpdate = false;
            scanInfo.Value.saveUnitNum = iUnit;
            scanInfo.Value.nWds = 0;
            scanInfo.Value.fromClauseType = (byte)(' ');
            scanInfo.Value.fromClauseSyntaxType = (byte)(' ');
            scanInfo.Value.fromClauseSpeechType = (byte)(' ');
            scanInfo.Value.fromPhraseBracketType = (byte)(' ');
            scanInfo.Value.fromPhraseBracketLevel = 0;
            scanInfo.Value.fromClauseLevel = 0;
            scanInfo.Value.fromClauseNum = 0;
            scanInfo.Value.theNullCharPos = 0;
            scanInfo.Value.savePhraseIBracket = 0;
            scanInfo.Value.savePhraseBracketNum = 0;
            scanInfo.Value.isSubLevel = false;
            scanInfo.Value.isSyntaxPhrase = false;
            scanInfo.Value.wasNullTerm = false;
            scanInfo.Value.wasEndTextNull = false;
            scanInfo.Value.theNullTerm = (byte)(' ');
            // Words are fetched when words, key numbers or syntax are needed; otherwise
            // needWdUpdate marks them as not loaded.
            if (scanInfo.Value.hasWds || scanInfo.Value.hasKeyNumber || scanInfo.Value.hasSyntax)
            {
                VarParameter<Integer> nWdsParam = new VarParameter<Integer>(scanInfo.Value.nWds);
                VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError.Value);
                // Each of the three fetches overwrites nWds, so the words, tags and lex arrays
                // share the count from the last fetch made.
                GetTextWords(iUnit, scanInfo.Value.theWds, nWdsParam, (short)((short)0), hasErrorParam);
                scanInfo.Value.nWds = nWdsParam.Value;
                hasError.Value = hasErrorParam.Value;
            }
            else
                scanInfo.Value.needWdUpdate = true;
            // Tags and lex are skipped after an earlier error; their need flag is then set just as
            // if they were not wanted.
            if ((scanInfo.Value.hasTags || scanInfo.Value.hasKeyNumber || scanInfo.Value.hasSyntax) && !hasError.Value)
            {
                VarParameter<Integer> nWdsParam = new VarParameter<Integer>(scanInfo.Value.nWds);
                VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError.Value);
                GetTextWords(iUnit, scanInfo.Value.theTags, nWdsParam, (short)((short)1), hasErrorParam);
                scanInfo.Value.nWds = nWdsParam.Value;
                hasError.Value = hasErrorParam.Value;
            }
            else
                scanInfo.Value.needTagUpdate = true;
            if ((scanInfo.Value.hasLex || scanInfo.Value.hasSyntax) && !hasError.Value)
            {
                VarParameter<Integer> nWdsParam = new VarParameter<Integer>(scanInfo.Value.nWds);
                VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError.Value);
                GetTextWords(iUnit, scanInfo.Value.theLex, nWdsParam, (short)((short)2), hasErrorParam);
                scanInfo.Value.nWds = nWdsParam.Value;
                hasError.Value = hasErrorParam.Value;
            }
            else
                scanInfo.Value.needLexUpdate = true;
            // nMaxWds records the word count of this unit.
            scanInfo.Value.nMaxWds = scanInfo.Value.nWds;
            // Temporary hit lists in the parse tree are cleared before syntax is loaded.
            // hasSyntaxVerseData records whether that load succeeded.
            if (scanInfo.Value.hasSyntax && !hasError.Value)
            {
                locals.InitWdSequence(fRootParse);
                VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError.Value);
                locals.CheckSyntaxDataOK(hasErrorParam);
                hasError.Value = hasErrorParam.Value;
                scanInfo.Value.hasSyntaxVerseData = !hasError.Value;
            }
            else
                scanInfo.Value.needSyntaxUpdate = true;
            // theCharsH exists only when FixScanInfo set up a bracket or punctuation search, so
            // display text is loaded only for those.
            if (scanInfo.Value.theCharsH != null && !hasError.Value)
            {
								int vsNumIndex = fSaveVerseNum + 32767;
            		scanInfo.Value.numChars = 0;
                VarParameter<Integer> numCharsParam = new VarParameter<Integer>(scanInfo.Value.numChars);
                VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError.Value);
                fTheVersion.fTheDisplay.GetSingleVerse(fSaveVerseNum,  scanInfo.Value.theCharsH, numCharsParam, hasErrorParam);
                scanInfo.Value.numChars = numCharsParam.Value;
                hasError.Value = hasErrorParam.Value;
             		// Index passed to GetWdInfo is fSaveVerseNum + 32766; for example -32762 gives
             		// 4.
             		int vsNumIndex1 = vsNumIndex - 1;
								scanInfo.Value.numDisplayWords = 0;
                if (!hasError.Value)
                {
                    VarParameter<TIntArray> wdInfoParam = new VarParameter<TIntArray>(tempWdinfoH);
                    VarParameter<Integer> numDisplayWordsParam = new VarParameter<Integer>(scanInfo.Value.numDisplayWords);
                    VarParameter<Boolean> wdInfoErrorParam = new VarParameter<Boolean>(hasError.Value);
                    fTheVersion.fTheDisplay.GetWdInfo(wdInfoParam, vsNumIndex1, numDisplayWordsParam, wdInfoErrorParam);
                    tempWdinfoH = wdInfoParam.Value;
                    scanInfo.Value.numDisplayWords = numDisplayWordsParam.Value;
                    hasError.Value = wdInfoErrorParam.Value;
										// The fetched word info is copied into wdinfoH starting at
										// position 0.
										scanInfo.Value.wdinfoH.CopyFromTIntArray(0, tempWdinfoH);
                }
            }
            if (scanInfo.Value.hasPunctuation)
            {
                // When no text words were loaded, the display word count stands in as nWds for the
                // punctuation step.
                if (scanInfo.Value.nWds == 0)
                    scanInfo.Value.nWds = scanInfo.Value.numDisplayWords;
                VarParameter<ScanDataRec> punctParam = new VarParameter<ScanDataRec>(locals.scanInfo);
                __Global.UpdatePunctuationArrays(fRootParse, fTheVersion, punctParam);
                locals.scanInfo = punctParam.Value;
            }
        }
        finally
        {
            // Runs even when a step throws, so any replacement record from the helpers still
            // reaches the caller.
            scanInfo.Value = locals.scanInfo;
        }
    }
    
  //--------- TFinalParse get syntax info -----------------------------------

    void GetSyntaxInfo(short bkIndex, short theDefaultSyntax, int iUnit, 
                         VarParameter<ScanDataRec> scanInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
				// Collects syntax words and characters for the current verse plus up to two
				// preceding verses in the same syntax book, parses them, then trims off the
				// leading material that belongs to the earlier verses.
				int refVerse = 0;
				int verseNum = 0;
				int lastVerse = 0;
				int numData = 0;
				int theCount = 0;
				boolean isBookUnit = false;
				
        VarParameter<Integer> verseNumParam = new VarParameter<Integer>(verseNum);
        VarParameter<Integer> lastVerseParam = new VarParameter<Integer>(lastVerse);
        VarParameter<Boolean> isBookUnitParam = new VarParameter<Boolean>(isBookUnit);
        // refVerse goes in a throwaway wrapper; only verseNum, lastVerse and isBookUnit are used.
        GetVerseLimits(iUnit, new VarParameter<Integer>(refVerse), verseNumParam, 
                       lastVerseParam, isBookUnitParam);
        verseNum = verseNumParam.Value;
        lastVerse = lastVerseParam.Value;
        isBookUnit = isBookUnitParam.Value;
        
        //compute number of verses before unit
        int offset = fTheVersion.fVersionSyntax[theDefaultSyntax].fBkOffsets[bkIndex];
				TLongIntArray theData = new TLongIntArray();
				TCharArray theDataTCharArray = new TCharArray(0);

        // The counters restart at 0 because the loop below appends at numSyntaxWds and numSyntax.
        scanInfo.Value.numSyntaxWds = 0;
        scanInfo.Value.numSyntax = 0;
        scanInfo.Value.resetToWdNum = 0;
				int saveInitNumWds = 0;
				int numPriorVerse = 0;
        
        boolean addPriorVerses = true;
        if (isBookUnit)
        {
            // For a book unit, prior verses are added only when verseNum is above -32767 and the
            // current verse is not the first of its book.
            addPriorVerses = verseNum > -32767;
            if (addPriorVerses)
                addPriorVerses = !fTheVersion.fVsTable.IsFirstBkVerse((short) ((short)(verseNum + 1)));
        }
        if (addPriorVerses)
        {
            // The switch value is the current verse's 1-based position in the syntax book.
            // Position 1 gives no prior verse, 2 gives one, and anything above 2 gives two.
            // Example: verseNum -32760 with offset 3 gives -32759 + 32767 - 3 = 5, so two. Values
            // below 1 also give none.
            switch ((verseNum + 1) - (-32767) - offset)
            {
                case 1:
                    break;
                case 2:
                    numPriorVerse = 1;
                    break;
                default:
                    if ((verseNum + 1) - (-32767) - offset > 2)
                        numPriorVerse = 2;
                    break;
            } // switch
        } // if addPriorVerses
        boolean doRefCount = true;

					// iVerse is raised before use, so it runs from verseNum - numPriorVerse + 1 up
					// to lastVerse. With two prior verses it visits verseNum - 1, verseNum and
					// then the current verse.
					for (int iVerse = verseNum - numPriorVerse; (iVerse < lastVerse) && !hasError.Value; ) {
						iVerse++;
						// Converts the verse number to a 1-based index within the syntax book.
						// Example: -32759 with offset 3 gives 5.
						int syntaxIndex = iVerse + 32767 - offset;

            VarParameter<Integer> numDataParam = new VarParameter<Integer>(numData);
            VarParameter<Integer> theCountParam = new VarParameter<Integer>(theCount);
            VarParameter<Boolean> unitErrorParam = new VarParameter<Boolean>(hasError.Value);
            fTheVersion.fVersionSyntax[theDefaultSyntax].fTextList.GetSyntaxTextUnit(syntaxIndex, doRefCount, theData, numDataParam, theCountParam, unitErrorParam);
            numData = numDataParam.Value;
            theCount = theCountParam.Value;
            hasError.Value = unitErrorParam.Value;
            // Only the first and earliest verse is fetched with reference counting; its count
            // becomes syntaxWdRef, and later fetches skip it.
            if (doRefCount)
                {scanInfo.Value.syntaxWdRef = theCount; doRefCount = false;}
            if (!hasError.Value)
            {
                scanInfo.Value.numSyntaxWds += numData;
                scanInfo.Value.syntaxWdInfo.CopyFrom(theData, theData.NumLongInts());
                VarParameter<Integer> syntaxNumParam = new VarParameter<Integer>(numData);
                VarParameter<Boolean> syntaxErrorParam = new VarParameter<Boolean>(hasError.Value);
								fTheVersion.fVersionSyntax[theDefaultSyntax].SyntaxFromWdPtrs(syntaxIndex, true, theDataTCharArray, syntaxNumParam, syntaxErrorParam);
                numData = syntaxNumParam.Value;
                hasError.Value = syntaxErrorParam.Value;
            }
            if (!hasError.Value)
            {
                // append to syntax char array
                sybeVik.__Global.MoveCharArray(theDataTCharArray, 0, scanInfo.Value.numSyntax, numData, scanInfo.Value.theSyntaxH);
                scanInfo.Value.numSyntax += numData;
            }
            // After the last prior verse is appended, a trial parse measures how many syntax words
            // the prior verses take (saveInitNumWds). The unparsed count is then restored so
            // appending continues.
            if (iVerse == verseNum)
            {
                int saveNumSyntaxWds = scanInfo.Value.numSyntaxWds;
								int instantDivider = 0;
                VarParameter<Integer> numSyntaxWdsParam = new VarParameter<Integer>(scanInfo.Value.numSyntaxWds);
                VarParameter<Boolean> parseErrorParam = new VarParameter<Boolean>(hasError.Value);
                p205Version.__Global.ParseSyntaxInfo(scanInfo.Value.syntaxWdRef, scanInfo.Value.nWds, scanInfo.Value.syntaxWdInfo, scanInfo.Value.theSyntaxH, scanInfo.Value.syntaxStructInfo, numSyntaxWdsParam, new VarParameter<Integer>(instantDivider), true, parseErrorParam);
                scanInfo.Value.numSyntaxWds = numSyntaxWdsParam.Value;
                hasError.Value = parseErrorParam.Value;
                saveInitNumWds = scanInfo.Value.numSyntaxWds;
                scanInfo.Value.numSyntaxWds = saveNumSyntaxWds;
            }
					}
        
        // Scratch arrays are emptied after the loop, whether or not an error occurred.
        theData.Clear();
				theDataTCharArray.Clear();
        if (!hasError.Value)
        {
            int instantDivider = 0;
            VarParameter<Integer> numSyntaxWdsParam = new VarParameter<Integer>(scanInfo.Value.numSyntaxWds);
            VarParameter<Boolean> parseErrorParam = new VarParameter<Boolean>(hasError.Value);
            // Final parse over all appended verses; the last argument is true only when prior
            // verses were included.
            p205Version.__Global.ParseSyntaxInfo(scanInfo.Value.syntaxWdRef, scanInfo.Value.nWds, scanInfo.Value.syntaxWdInfo, 
                                        scanInfo.Value.theSyntaxH, scanInfo.Value.syntaxStructInfo, numSyntaxWdsParam, new VarParameter<Integer>(instantDivider),
                                        (numPriorVerse > 0), parseErrorParam);
            scanInfo.Value.numSyntaxWds = numSyntaxWdsParam.Value;
            hasError.Value = parseErrorParam.Value;
        }

// trim initial sub-sentence (or entire initial sentence if a new sentence)

        if (numPriorVerse > 0 && !hasError.Value)
        {
            // If the last prior word starts a new sentence it is kept, so the current text keeps
            // its sentence start. Example: saveInitNumWds 8 with word 8 starting a sentence
            // removes only 7 entries.
            if (scanInfo.Value.syntaxStructInfo.get(saveInitNumWds - 1).isNewSentence)
                saveInitNumWds--;
            scanInfo.Value.numSyntaxWds -= saveInitNumWds;
						// Shifts the remaining syntax words to the front, and removes the same
						// number of entries from syntaxStructInfo to keep both lists aligned.
						sybeVik.__Global.MoveLongIntArray(scanInfo.Value.syntaxWdInfo, saveInitNumWds, 0, scanInfo.Value.numSyntaxWds, scanInfo.Value.syntaxWdInfo);
						scanInfo.Value.syntaxStructInfo.removeRange(0, saveInitNumWds);
        }
    } // GetSyntaxInfo
  //---------TFinalParse set clause data -----------------------------------

    public void SetClauseInfo(VarParameter<ScanDataRec> scanInfo, VarParameter<ScanDataRec> clauseInfo, 
                            int iEnd, int iBegin)
    {
        // clauseInfo keeps the largest full-unit word count seen in nMaxWds.
        if (clauseInfo.Value.nMaxWds < scanInfo.Value.nWds)
            clauseInfo.Value.nMaxWds = scanInfo.Value.nWds;
        // iBegin is 1-based and iEnd exclusive. Example: iBegin 1 and iEnd 5 give 4 words copied
        // from offset 0 and a clauseFieldOffset of 0.
        clauseInfo.Value.clauseFieldOffset = iBegin - 1;
        clauseInfo.Value.nWds = iEnd - iBegin;
        int offset = iBegin - 1;
        // Only arrays that clauseInfo allocated are filled.
        if (clauseInfo.Value.theWds != null)
            sybeVik.__Global.MoveLongIntArray(scanInfo.Value.theWds, offset, 0, clauseInfo.Value.nWds, clauseInfo.Value.theWds);
        if (clauseInfo.Value.theTags != null)
            sybeVik.__Global.MoveLongIntArray(scanInfo.Value.theTags, offset, 0, clauseInfo.Value.nWds, clauseInfo.Value.theTags);
        if (clauseInfo.Value.theLex != null)
            sybeVik.__Global.MoveLongIntArray(scanInfo.Value.theLex, offset, 0, clauseInfo.Value.nWds, clauseInfo.Value.theLex);
    }
  //--------- TFinalParse check for hits in unit ----------------------------

    public void CheckHits(int iUnit, VarParameter<ScanDataRec> scanInfo, 
                            VarParameter<ScanDataRec> clauseInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        // Clause mode walks theWds from word 1 and cuts a clause after each clause-punctuation
        // word.
        if (fIsClause)
        {
						boolean hadClauseHit = false;

						int iBegin = 1;
						int iEnd = 0;
            do
            {
                iEnd = iBegin;
								boolean stop = false;
                do
                {
                    // Only codes from 32501 to 32765 are tested as punctuation, after subtracting
                    // 32500; any other word continues the clause.
                    int testWd = scanInfo.Value.theWds.LongIntAtIndex(iEnd);
                    if (testWd > 32500 && testWd < 32766)
                        stop = fTheVersion.IsClausePunct(testWd - 32500);
                    else
                        stop = false;
                    // iEnd moves past the stop word, so the punctuation belongs to the clause and
                    // iEnd is the exclusive end. Example: punctuation at word 4 leaves iEnd 5, a
                    // 4-word clause, and the next clause starts at word 5.
                    iEnd += 1;
                } while (!stop && !(iEnd > scanInfo.Value.nWds));
                
                // fill in clause data here
                SetClauseInfo(scanInfo, clauseInfo, iEnd, iBegin);
                // Clauses of a single word are not searched.
                if (iEnd > iBegin + 1 && !hasError.Value)
                {
                    VarParameter<Boolean> structErrorParam = new VarParameter<Boolean>(hasError.Value);
                    boolean hasHits = fRootParse.StructInText(clauseInfo, this, null, structErrorParam);
                    hasError.Value = structErrorParam.Value;
                    if (hasHits && !hasError.Value)
                    {
                        VarParameter<Boolean> addErrorParam = new VarParameter<Boolean>(hasError.Value);
                        // Hit positions are shifted by the clause's offset in the unit, and the
                        // full unit record is passed on, not the clause record.
                        AddHitPositions(fRootParse.fScanHits.fTheHits, iUnit, iBegin - 1, scanInfo, addErrorParam);
                        hasError.Value = addErrorParam.Value;
                        hadClauseHit = true;
                    }
                }
                
                iBegin = iEnd;
            } while (!(iEnd > scanInfo.Value.nWds) && !hasError.Value);
            
            // A unit is recorded once, after all its clauses, if any clause matched; no hit list
            // is passed along.
            if (hadClauseHit)
            {
                VarParameter<Boolean> unitErrorParam = new VarParameter<Boolean>(hasError.Value);
                AddNewUnit(null, unitErrorParam);
                hasError.Value = unitErrorParam.Value;
            }
        }
        else // search text in normal manner
        {
            VarParameter<Boolean> structErrorParam = new VarParameter<Boolean>(hasError.Value);
            // In normal mode the unit is recorded before its hit positions are added, and only if
            // both steps leave no error.
            boolean hadTheHit = fRootParse.StructInText(scanInfo, this, null, structErrorParam);
            hasError.Value = structErrorParam.Value;
            if (hadTheHit && !hasError.Value)
            {
                VarParameter<Boolean> unitErrorParam = new VarParameter<Boolean>(hasError.Value);
                AddNewUnit(fRootParse.fScanHits.fTheHits, unitErrorParam);
                hasError.Value = unitErrorParam.Value;
                if (!hasError.Value)
                {
                    VarParameter<Boolean> addErrorParam = new VarParameter<Boolean>(hasError.Value);
                    AddHitPositions(fRootParse.fScanHits.fTheHits, iUnit, 0, scanInfo, addErrorParam);
                    hasError.Value = addErrorParam.Value;
                }
            }
        }
    }
    
    //--------- TFinalParse run through all search units ----------------------

    public void LoopThruUnits(@ValueTypeParameter VarParameter<Boolean> hasError)
    {
				int refUnit = 0;
				int lastUnit = 0;
        
        // The order matters: the verse index, scan records, unit limits and a fresh hit list must
        // all be ready before the first unit is scanned.
        VarParameter<Boolean> fillErrorParam = new VarParameter<Boolean>(hasError.Value);
        FillVerseIndex(fillErrorParam);
        hasError.Value = fillErrorParam.Value;
        ScanDataRec scanInfo = new ScanDataRec();
        ScanDataRec clauseInfo = new ScanDataRec();
        VarParameter<ScanDataRec> scanInfoParam = new VarParameter<ScanDataRec>(scanInfo);
        VarParameter<Boolean> fixErrorParam = new VarParameter<Boolean>(hasError.Value);
        // In clause mode the unit record is built with isClauseInfo true, forcing words to load,
        // because CheckHits scans theWds for clause punctuation.
        FixScanInfo(scanInfoParam, fIsClause, fixErrorParam);
        scanInfo = scanInfoParam.Value;
        hasError.Value = fixErrorParam.Value;
        if (fIsClause)
        {
            VarParameter<ScanDataRec> clauseInfoParam = new VarParameter<ScanDataRec>(clauseInfo);
            VarParameter<Boolean> clauseErrorParam = new VarParameter<Boolean>(hasError.Value);
            FixScanInfo(clauseInfoParam, false, clauseErrorParam);
            clauseInfo = clauseInfoParam.Value;
            hasError.Value = clauseErrorParam.Value;
        }
        VarParameter<Integer> refUnitParam = new VarParameter<Integer>(refUnit);
        VarParameter<Integer> lastUnitParam = new VarParameter<Integer>(lastUnit);
        GetUnitLimits(refUnitParam, lastUnitParam);
        refUnit = refUnitParam.Value;
        lastUnit = lastUnitParam.Value;
        fHitList.InitHitList(fTheVersion, fTheVersion.fTheDisplay);
        
        // set up progress info
				int iUnit;
				// Progress is kept on the record that StructInText receives: the clause record in
				// clause mode, otherwise the unit record.
				if (fIsClause)
        {
            VarParameter<ProgressInfoRec> progressParam = new VarParameter<ProgressInfoRec>(clauseInfo.progressInfo);
            dalviVia.__Global.InitProgressInfo(this, refUnit, lastUnit, progressParam);
            clauseInfo.progressInfo = progressParam.Value;
        }
        else
        {
            VarParameter<ProgressInfoRec> progressParam = new VarParameter<ProgressInfoRec>(scanInfo.progressInfo);
            dalviVia.__Global.InitProgressInfo(this, refUnit, lastUnit, progressParam);
            scanInfo.progressInfo = progressParam.Value;
        }
        // loop thru all units and add hits to the list
				for (iUnit = refUnit; (iUnit < lastUnit) && !hasError.Value; ) {
					iUnit++;
        	SetUnitNum(iUnit);

          // Units outside the document's search range are skipped without loading.
          if (UnitNumInLimits())
            {
                VarParameter<ScanDataRec> unitScanParam = new VarParameter<ScanDataRec>(scanInfo);
                VarParameter<Boolean> scanErrorParam = new VarParameter<Boolean>(hasError.Value);
                GetScanInfo(iUnit, unitScanParam, scanErrorParam);
                scanInfo = unitScanParam.Value;
                hasError.Value = scanErrorParam.Value;
                // After an error, continue ends the loop, because the loop condition checks
                // hasError.
                if (hasError.Value)
                    continue;
                
                // search for all hits in this unit
                VarParameter<ScanDataRec> hitsScanParam = new VarParameter<ScanDataRec>(scanInfo);
                VarParameter<ScanDataRec> hitsClauseParam = new VarParameter<ScanDataRec>(clauseInfo);
                VarParameter<Boolean> hitsErrorParam = new VarParameter<Boolean>(hasError.Value);
                CheckHits(iUnit, hitsScanParam, hitsClauseParam, hitsErrorParam);
                scanInfo = hitsScanParam.Value;
                clauseInfo = hitsClauseParam.Value;
                hasError.Value = hitsErrorParam.Value;
            }
          } // for all units
				
        // Buffers are released whether or not the loop failed.
        VarParameter<ScanDataRec> disposeScanParam = new VarParameter<ScanDataRec>(scanInfo);
        DisposeScanInfo(disposeScanParam);
        scanInfo = disposeScanParam.Value;
        if (fIsClause)
        {
            VarParameter<ScanDataRec> disposeClauseParam = new VarParameter<ScanDataRec>(clauseInfo);
            DisposeScanInfo(disposeClauseParam);
            clauseInfo = disposeClauseParam.Value;
        }
        // close the progress dialog
        if (fIsClause)
        {
            if (clauseInfo.progressInfo.aDialog != null)
                {(clauseInfo.progressInfo.aDialog).DoClose(); }
        }
        else
        {
            if (scanInfo.progressInfo.aDialog != null)
                {(scanInfo.progressInfo.aDialog).DoClose(); }
        }
        // When the global search-watch flag is set, the current cursor is set with code 4.
        if (p001Global.__Global.gSearchWatchShown)
                {lanroRo.__Global.SetCurrentCursor((short)4);}
        // The root's word-sequence groups are cleared only after a successful run.
        if (!hasError.Value && fRootParse.fWdSequence.fGroups != null)
            fRootParse.fWdSequence.fGroups.clear();
    }
    
    //------------ TFinalParse fix scanInfo and clauseInfo fields ---------------

    public void FixScanInfo(VarParameter<ScanDataRec> scanInfo, boolean isClauseInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        // Progress fields start empty, and the record is tied to this parse through
        // saveFinalParse.
        scanInfo.Value.progressInfo.aDialog = null;
        scanInfo.Value.progressInfo.inParse = null;
        scanInfo.Value.progressInfo.initRefTime = 0;
        scanInfo.Value.progressInfo.saveRefUnit = 0;
        scanInfo.Value.progressInfo.currentProgressVal = 0;
        scanInfo.Value.progressInfo.progressRange = 0;
        scanInfo.Value.progressInfo.majorProgressSample = 0;
        scanInfo.Value.progressInfo.didStop = false;
        scanInfo.Value.saveFinalParse = this;
        scanInfo.Value.theScanHit = null;
        scanInfo.Value.hasTagData = ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc)(fRootParse.fFromDoc) : null).fTheVersion.fHasTags;
        scanInfo.Value.hasKeyData = ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc)(fRootParse.fFromDoc) : null).fTheVersion.fUseKeyNumber;
        scanInfo.Value.hasWds = false;
        scanInfo.Value.hasTags = false;
        scanInfo.Value.hasLex = false;
        scanInfo.Value.hasKeyNumber = false;
        scanInfo.Value.hasSyntax = false;
        scanInfo.Value.hasSyntaxData = false;
        VarParameter<Boolean> hasWdsParam = new VarParameter<Boolean>(scanInfo.Value.hasWds);
        VarParameter<Boolean> hasTagsParam = new VarParameter<Boolean>(scanInfo.Value.hasTags);
        VarParameter<Boolean> hasLexParam = new VarParameter<Boolean>(scanInfo.Value.hasLex);
        VarParameter<Boolean> hasKeyNumberParam = new VarParameter<Boolean>(scanInfo.Value.hasKeyNumber);
        VarParameter<Boolean> hasSyntaxParam = new VarParameter<Boolean>(scanInfo.Value.hasSyntax);
        // The root parse reports which kinds of text the query uses; these flags decide what
        // GetScanInfo fetches for each unit.
        fRootParse.CheckTagPresence(hasWdsParam, hasTagsParam, hasLexParam, hasKeyNumberParam, hasSyntaxParam);
        scanInfo.Value.hasWds = hasWdsParam.Value;
        scanInfo.Value.hasTags = hasTagsParam.Value;
        scanInfo.Value.hasLex = hasLexParam.Value;
        scanInfo.Value.hasKeyNumber = hasKeyNumberParam.Value;
        scanInfo.Value.hasSyntax = hasSyntaxParam.Value;
        boolean isGreek = (fTheVersion.fLanguage == 2);
        short theDefaultSyntax = p030Settings.__Global.GetDefaultSyntax(isGreek);
        scanInfo.Value.hasSyntaxData = fTheVersion.fVersionSyntax[theDefaultSyntax] != null;
        scanInfo.Value.needWdUpdate = true;
        // Tags need updating when the version has tag or key data; lex only when it has tag data.
        scanInfo.Value.needTagUpdate = scanInfo.Value.hasTagData ? true : scanInfo.Value.hasKeyData;
        scanInfo.Value.needLexUpdate = scanInfo.Value.hasTagData;
        scanInfo.Value.needSyntaxUpdate = false;
        if (isClauseInfo)
            scanInfo.Value.hasWds = true;
        scanInfo.Value.nWds = 0;
        scanInfo.Value.nMaxWds = 0;
        scanInfo.Value.saveUnitNum = 1;
        // theWds is always allocated. With key data only theTags is added, and with tag data but
        // no key data both theTags and theLex are added. Key data takes precedence, so theLex
        // stays null when both exist.
        scanInfo.Value.theWds = new TLongIntArray();
   			scanInfo.Value.theTags = null;
				scanInfo.Value.theLex = null;
        if (scanInfo.Value.hasKeyData)
					scanInfo.Value.theTags = new TLongIntArray();
        else if (scanInfo.Value.hasTagData)
					{ scanInfo.Value.theTags = new TLongIntArray(); scanInfo.Value.theLex = new TLongIntArray(); }
        
        // set reference handle to first available text (makes it easier to test for all text handles at once)
        if (scanInfo.Value.hasWds || scanInfo.Value.hasKeyNumber)
            scanInfo.Value.refHandle = scanInfo.Value.theWds;
        else if (scanInfo.Value.hasTags)
            scanInfo.Value.refHandle = scanInfo.Value.theTags;
        else
            scanInfo.Value.refHandle = scanInfo.Value.theLex;
        
        scanInfo.Value.numSyntaxWds = 0;
        scanInfo.Value.syntaxWdRef = 0;
				scanInfo.Value.numSyntax = 0;
        scanInfo.Value.resetToWdNum = 0;
				scanInfo.Value.syntaxWdInfo = null;
				scanInfo.Value.theSyntaxH = null;
				scanInfo.Value.syntaxStructInfo = null;
        
        // Syntax buffers exist only when the version has the default syntax loaded; GetSyntaxInfo
        // writes into them.
        if (scanInfo.Value.hasSyntaxData)
        {
            scanInfo.Value.syntaxWdInfo = new TLongIntArray();
            scanInfo.Value.theSyntaxH = new TCharArray(0);
            scanInfo.Value.syntaxStructInfo = new AcArrayList<>();
        }

        // init text display fields
        scanInfo.Value.numChars = 0;
        scanInfo.Value.numDisplayWords = 0;
        scanInfo.Value.clauseFieldOffset = 0;
        scanInfo.Value.theCharsH = null;
        scanInfo.Value.wdinfoH = null;
        
        // init temp wd sequence
        scanInfo.Value.tempWdsequences = null;
        scanInfo.Value.refTempWdSequences = null;
        scanInfo.Value.saveTempWdSequences = false;
        // Temporary sequences are set up only after their fields have been cleared.
        dalviVia.__Global.InitTempWdSequence(scanInfo, fRootParse);

        // get punctuation search options
        scanInfo.Value.ignoreInsideBrackets = false;
        scanInfo.Value.doBracketSearch = false;
        scanInfo.Value.hasPunctuation = dalviVia.__Global.HasPunctuationSearch(fRootParse);
        scanInfo.Value.fromClauseType = (byte)(' ');
        scanInfo.Value.fromClauseSyntaxType = (byte)(' ');
        scanInfo.Value.fromClauseSpeechType = (byte)(' ');
        scanInfo.Value.fromPhraseBracketType = (byte)(' ');
        scanInfo.Value.fromPhraseBracketLevel = 0;
        scanInfo.Value.fromClauseLevel = 0;
        scanInfo.Value.fromClauseNum = 0;
        scanInfo.Value.theNullCharPos = 0;
        scanInfo.Value.savePhraseIBracket = 0;
        scanInfo.Value.savePhraseBracketNum = 0;
        scanInfo.Value.isSubLevel = false;
        scanInfo.Value.isSyntaxPhrase = false;
        scanInfo.Value.wasNullTerm = false;
        scanInfo.Value.wasEndTextNull = false;
        scanInfo.Value.theNullTerm = (byte)(' ');
        // A bracket search needs a bracket mode above 1 and a document context of 1.
        scanInfo.Value.doBracketSearch = ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc)(fRootParse.fFromDoc) : null).fBracketSearchMode > 1;
        if (scanInfo.Value.doBracketSearch)
            scanInfo.Value.doBracketSearch = ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc)(fRootParse.fFromDoc) : null).fTheContext == 1;
        if (scanInfo.Value.doBracketSearch)
        {
            // Both bracket and punctuation searches need the version's display, and each reports
            // its own error when it is missing.
            hasError.Value = fTheVersion.fTheDisplay == null;
            if (hasError.Value)
                p060Access.__Global.ShowErrorExpl((short)7000, (short)145, (short)146, fTheVersion.fVersionAbbr);
        }
        if (scanInfo.Value.hasPunctuation)
        {
            hasError.Value = fTheVersion.fTheDisplay == null;
            if (hasError.Value)
                p060Access.__Global.ShowErrorExpl((short)7000, (short)151, (short)152, fTheVersion.fVersionAbbr);
        }
        // The display buffers are allocated only for a bracket or punctuation search with no
        // error. Their absence is what makes GetScanInfo skip loading display text.
        if (!((scanInfo.Value.doBracketSearch || scanInfo.Value.hasPunctuation)) || hasError.Value)
            return;

        // allocate CharArray and wdinfo arrays
        scanInfo.Value.theCharsH = new TCharArray(0);
        scanInfo.Value.wdinfoH = new TLongIntArray();
        // set ignoreInsideBrackets flag
        scanInfo.Value.ignoreInsideBrackets = ((fRootParse.fFromDoc instanceof TMainDoc) ? (TMainDoc)(fRootParse.fFromDoc) : null).fBracketSearchMode == 2;
    }
    
  //------------ TFinalParse dispose scanInfo fields --------------------------

    public void DisposeScanInfo(VarParameter<ScanDataRec> scanInfo)
    {
			// Each buffer is cleared and dropped only if present, so records where FixScanInfo
			// left some buffers null are handled too.
			if (scanInfo.Value.theWds != null)
			{scanInfo.Value.theWds.Clear();  scanInfo.Value.theWds = null;}
			if (scanInfo.Value.theTags != null)
			{scanInfo.Value.theTags.Clear();  scanInfo.Value.theTags = null;}
			if (scanInfo.Value.theLex != null)
			{scanInfo.Value.theLex.Clear(); scanInfo.Value.theLex = null;}
			if (scanInfo.Value.syntaxWdInfo != null)
			{scanInfo.Value.syntaxWdInfo.Clear();  scanInfo.Value.syntaxWdInfo = null;}
			if (scanInfo.Value.theSyntaxH != null)
			{scanInfo.Value.theSyntaxH.Clear();  scanInfo.Value.theSyntaxH = null;}
			if (scanInfo.Value.syntaxStructInfo != null)
			{scanInfo.Value.syntaxStructInfo.clear();  scanInfo.Value.syntaxStructInfo = null;}
			if (scanInfo.Value.theCharsH != null)
			{scanInfo.Value.theCharsH.Clear();  scanInfo.Value.theCharsH = null;}
			if (scanInfo.Value.wdinfoH != null)
			{scanInfo.Value.wdinfoH.Clear(); scanInfo.Value.wdinfoH = null;}
			if (scanInfo.Value.tempWdsequences != null)
			{
				// Items are emptied unless saveTempWdSequences asks to keep them; the container is
				// freed either way.
				if (!scanInfo.Value.saveTempWdSequences)
						scanInfo.Value.tempWdsequences.fItems.clear();
				scanInfo.Value.tempWdsequences.Free();
    	}
			if (scanInfo.Value.refTempWdSequences != null)
				scanInfo.Value.refTempWdSequences.Free(); 
   }
  //--------- TFinalParse check that searches in verses are OK --------------

    public boolean CheckFinalVersesOK()
    {
        // Returns true on success. With a null verse list, or an empty one outside the all-common
        // case, nothing is searched and the list is left as it was.
        fNumHitUnits = 0;
        boolean hasError = false;
        // nothing to check unless verse list has contents
        if (fVerseList != null)
        {
					int numVerses = fVerseList.GetNumRefs();
          if (fRootParse.fHasAllCommon || numVerses > 0)
          {
                // in case fHasAllRefs, fill in all verse refs (if any)
                if (fVerseList.fHasAllRefs)
                    p205Version.__Global.FillAllVersesInList(fVerseList);
                VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
                LoopThruUnits(hasErrorParam);
                hasError = hasErrorParam.Value;
                if (!hasError)
                {
                    // On success, the old references are replaced by the units recorded in
                    // fNewVerses, read from index 1.
                    fVerseList.fTheRefs.Clear();
                    fVerseList.fNumRefs = NumNewVerses();
                    for (int iv = 1, fin_iv = NumNewVerses(); iv <= fin_iv; iv++)
                    	fVerseList.fTheRefs.AddLongInt(fNewVerses.IntAtIndex(iv));
                }
            }            
       } // have verse list
       return !hasError;
    }
  //--------- TFinalParse check that list of verses has this unit -----------

    public boolean RefListInUnit(TRefList fromRefList)
    {
			// Tests whether the current unit number appears in another reference list; the
			// insertion position it reports is discarded.
			int insertPos = 0;
			long l = fSaveVerseNum;
        return fromRefList.RefNumFound(l, new VarParameter<Integer>(insertPos));
    }
    
  //=====================================================================
  //------------------- TFinalParse Class Methods -----------------------
  //=====================================================================

       public static class MetaClass extends TObject.MetaClass
    {
		    @Override
		    public Class ActualType() {
			    return TFinalParse.class;
		    }

		    /**
		     * Factory that mirrors the constructor and copies its hasError result back to the
		     * caller.
		     */
		    public Object new_(TParseUnit rootParse, TRefList vList, TTextList aTextList, 
            @ValueTypeParameter VarParameter<Boolean> hasError) {
			    TFinalParse result;
			    VarParameter<Boolean> hasErrorTempVarParameter = new VarParameter<Boolean>(hasError.Value);
			    result = new TFinalParse(rootParse, vList, aTextList, hasErrorTempVarParameter);
			    hasError.Value = hasErrorTempVarParameter.Value;
			    return result;
		    }

		    protected MetaClass() {}

		    /**
		     * Single shared instance, returned by GetMetaClass.
		     */
		    public static final MetaClass Instance = new MetaClass();
	
	    }
    @Override
    public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }
}
