package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import lanroRo.TLongIntArray;

import p205Version.SyntaxWdRec;
import p205Version.TVersion;

/**
 * Hit checks for syntax search terms. Word indexes and phrase terms are 1-based and reach the
 * 0-based lists through "- 1".
 */
public class __Global {

    /*
     * '====================================================================
     * ' CLASS METHOD: IsClauseNumberMatch
     *
     * ' ACCEPTS:
     * '   theSyntax - data for the current term
     * '   theClauseCount - clause count of the current term
     * '   theRefClauseCount - reference clause count
     * ' RETURN VALUE
     * ' TRUE/FALSE result indicating that the match was successful or not
     * '====================================================================
     */
    static boolean IsClauseNumberMatch(SyntaxWdRec theSyntax, short theClauseCount, short theRefClauseCount) {
        /* Note: overlapped clauses */
        boolean isHit = theClauseCount == theRefClauseCount;
        // When the counts differ, a term whose last two clauses share a clause type counts as
        // overlapping, so the count of the second-to-last clause is also accepted. At least two
        // clauses are needed so that both indexes stay in range.
        if (!isHit && theSyntax.numClause >= 2)
            if ((theSyntax.clauseType[theSyntax.numClause - 1] & 0xFF) == (theSyntax.clauseType[theSyntax.numClause - 1 - 1] & 0xFF))
                isHit = theSyntax.clauseCount[theSyntax.numClause - 1 - 1] == theRefClauseCount;
        return isHit;
    }

    /*'++++++++++++++++++++++++++++++++++++++++++++++++++
     '               CheckHitValidity                   ++
     '++++++++++++++++++++++++++++++++++++++++++++++++++*/

    static void CheckHitValidity
    (
            int iWdIndex, //1-based
            int iPhraseTerm, //1-based
            VarParameter<ScanDataRec> scanInfo,
            TVersion theVersion,
            TTagSet tagSet,
            TWdSequence inWdSequence, //unit sequence info
            VarParameter<NullCharRec> wasNullInfo,
            boolean isPhraseClause, boolean isClauseTerm, boolean isSimpleSyntaxTerm, @ValueTypeParameter VarParameter<Boolean> isHit
    )
    //++
    //Checks that a hit agrees with the sentence, clause and bracket structure
    //of the word and with the first term of the sequence
    {
        int numClause = 0; //1-based
        int hasNullTerm = 0; //bool
        int hitBracketLevel = 0;
        int hitBracketType = 0;
        short theClausePos = 0;
        short nullPos = 0;
        short refHitClauseCount = 0;
        boolean firstTermCheck = false;
        byte refBracketType = 0;

        // For every term after the first, a word that starts a new sentence ends the sequence,
        // unless the phrase starts with a null term. In that case the incoming hit value is kept.
        if (iPhraseTerm > 1) {
            if (HasNullInPhraseStart(inWdSequence) == false)
                isHit.Value = !scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).isNewSentence;
        }

        if (isHit.Value) {
            // Space (32) means "no null char" in all byte fields here. A null term exists when the
            // null char is anything else, or when the scan has already recorded one.
            hasNullTerm = ((wasNullInfo.Value.wasNullChar & 0xFF) != 32) ? 1 : (scanInfo.Value.wasNullTerm == true ? 1 : 0);
            //detect bracket type
            refBracketType = (byte) 32;
            if (hasNullTerm > 0) {
                if (wasNullInfo.Value.nullCharPos > 0) {
                    short nullCharPos = (short) wasNullInfo.Value.nullCharPos;
                    VarParameter textParam = new VarParameter<>(scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).sText);
                    // GetBracketTypeFromNull may replace the text, so sText is written back after
                    // the call.
                    refBracketType = GetBracketTypeFromNull(nullCharPos, textParam);
                    scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).sText = (byte[])textParam.Value;
                }
                hitBracketType = refBracketType;
            } else if (scanInfo.Value.fromPhraseBracketLevel > 0)
                hitBracketType = scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).bracketType[(int) scanInfo.Value.fromPhraseBracketLevel - 1] & 0xFF;
            else
                hitBracketType = refBracketType;
            //first check clause number
            numClause = scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numClause;

            // Only with several clauses: when the "[L" clause marker follows the null position,
            // the word still belongs to the previous clause. For example, marker at 12 and null at
            // 5 turn numClause 3 into 2.
            if (numClause > 1) {
                short clausePos = (short) zenroVio.__Global.POS("[L", scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).sText);
                theClausePos = (short) clausePos;
                if (hasNullTerm > 0) {
                    nullPos = (short) wasNullInfo.Value.nullCharPos; 
                    if ((theClausePos > 0) && (nullPos > 0))
                        firstTermCheck = true;
                    else
                        firstTermCheck = false;
                    if ((firstTermCheck == true) && (theClausePos > nullPos))
                        numClause = (short) (numClause - 1); 
                } else {
                    // Without a null term, a phrase clause that is also a clause term always steps
                    // back one clause.
                    if (theClausePos > 0) {
                        if ((isPhraseClause == false) || (isClauseTerm == false)) {
                            // The check is true only when neither flag is set. It then steps back
                            // only if the saved phrase bracket number is positive and lies before
                            // the clause marker.
                            firstTermCheck = (isPhraseClause == true ? true : isClauseTerm);
                            if (firstTermCheck == false)
                                firstTermCheck = true;
                            else
                                firstTermCheck = false;
                            if (firstTermCheck == true) {
                                if (scanInfo.Value.savePhraseBracketNum <= 0) {
                                    firstTermCheck = false;
                                } else
                                    firstTermCheck = (scanInfo.Value.savePhraseBracketNum < theClausePos);
                            }
                        } else
                            firstTermCheck = true;
                        if (firstTermCheck == true)
                            numClause = (short) (numClause - 1); 
                    }
                }
            }

            // Phrase scans need the word at least as deep in brackets as the phrase. When the
            // bracket type is known (not space), it must also match the phrase's bracket type.
            if (scanInfo.Value.isSyntaxPhrase == true) {
                isHit.Value = (scanInfo.Value.fromPhraseBracketLevel == 0) ? true : (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numBracket >= scanInfo.Value.fromPhraseBracketLevel);
                if (isHit.Value && (scanInfo.Value.fromPhraseBracketLevel > 0) && (hitBracketType != 32))
                    isHit.Value = ((scanInfo.Value.fromPhraseBracketType & 0xFF) == hitBracketType);
            } else {
                // Speech type '2' needs a speech marker on the clause and '1' needs none. Other
                // values leave the hit unchanged. Both cases index with numClause - 1, so they
                // expect at least one clause.
                switch (scanInfo.Value.fromClauseSpeechType & 0xFF) {
                    case '2':
                        isHit.Value = ((scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).clauseSpeech[(int) numClause - 1] & 0xFF) != 32);
                        break;
                    case '1':
                        isHit.Value = ((scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).clauseSpeech[(int) numClause - 1] & 0xFF) == (byte) 32);
                        break;
                }
            }
        }

        if (isHit.Value) {
            if (numClause > 0)
                refHitClauseCount = (short) scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).clauseCount[(int) numClause - 1];
            else
                refHitClauseCount = 0;

            // The first hit of a term fixes its clause count. Later hits keep the stored value.
            firstTermCheck = inWdSequence.fTerms.get(iPhraseTerm - 1).fHitClauseCount == 0;
            if (firstTermCheck == true) {
                inWdSequence.fTerms.get(iPhraseTerm - 1).fHitClauseCount = refHitClauseCount;
            }
            // The first term is compared with fromClauseNum when both are positive. Later terms
            // are compared with the first term's count.
            if (iPhraseTerm <= 1) {
                if ((inWdSequence.fTerms.get(0).fHitClauseCount > 0) && (scanInfo.Value.fromClauseNum > 0))
                    isHit.Value = (inWdSequence.fTerms.get(0).fHitClauseCount == scanInfo.Value.fromClauseNum);
            } else
                isHit.Value = IsClauseNumberMatch(scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1), (short) (short) inWdSequence.fTerms.get((int) iPhraseTerm - 1).fHitClauseCount, (short) (short) inWdSequence.fTerms.get(0).fHitClauseCount);

        }

        // iAdd is the number of bracket levels a sub-level phrase hit may lie above
        // fromPhraseBracketLevel.
        if ((isHit.Value) && (scanInfo.Value.isSubLevel)) {
            if (scanInfo.Value.isSyntaxPhrase == true) {
                int iAdd = (isPhraseClause == true ? 1 : 0);
                if (iAdd == 0)
                    iAdd = (isSimpleSyntaxTerm == true ? 1 : 0);
                if (GetSyntaxDataBase(theVersion) > 0)
                    iAdd = (short) (iAdd + 2);
                    //check allowed bracket level in structural unit
                else if (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).isNewSentence) {
                    if (isClauseTerm)
                        iAdd = (int) (iAdd + 1);
                } else if (iWdIndex > 1)
                    if (isClauseTerm)
                        if (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numClause < scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numClause)
                            iAdd = (int) (iAdd + scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numBracket - scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numBracket);

                // A level of 0 means "not yet computed". The level is cached per term, so a true
                // level of 0 is recomputed on every call.
                hitBracketLevel = (short) inWdSequence.fTerms.get((int) iPhraseTerm - 1).fHitBracketLevel;
                if (hitBracketLevel == 0) {
                    VarParameter<ScanDataRec> scanParam = new VarParameter<>(scanInfo.Value);
                    hitBracketLevel = ActualNumBracket(scanParam, scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1), wasNullInfo, (int) iWdIndex, (hasNullTerm > 0 ? true : false));
                    scanInfo.Value = scanParam.Value;
                    inWdSequence.fTerms.get((int) iPhraseTerm - 1).fHitBracketLevel = hitBracketLevel;
                }

                if (inWdSequence.fTerms.get((int) iPhraseTerm - 1).fSubParseUnit != null)
                    iAdd = (int) (iAdd + 1);

                // For example, fromPhraseBracketLevel 2 and iAdd 1 accept hit levels up to 2.
                isHit.Value = ((int) scanInfo.Value.fromPhraseBracketLevel + iAdd > hitBracketLevel);
                //check more inner bracket level (only for '[[')
                if ((scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).isCompoundTag == true) && (isHit.Value == false))
                    if (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numBracket >= ((int) scanInfo.Value.fromPhraseBracketLevel + 2))
                        if ((scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).bracketType[(int) scanInfo.Value.fromPhraseBracketLevel + 1 - 1] & 0xFF) == (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).bracketType[(int) scanInfo.Value.fromPhraseBracketLevel + 2 - 1] & 0xFF))
                            isHit.Value = ((int) scanInfo.Value.fromPhraseBracketLevel + (iAdd + 1) >= hitBracketLevel);

                // The first term stores its bracket level and its bracket count at that level. A
                // later term at the same positive level must lie in the same bracket occurrence.
                // Terms at other levels are not compared.
                if (isHit.Value)
                    if (iPhraseTerm == 1) {
                        inWdSequence.fTerms.get(0).fSaveBracketLevel = (short) (short) hitBracketLevel;
                        if (hitBracketLevel > 0)
                            inWdSequence.fTerms.get(0).fSaveBracketCount = (short) (short) (short) scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).bracketCount[(int) hitBracketLevel - 1];
                    } else if ((inWdSequence.fTerms.get(0).fSaveBracketLevel == hitBracketLevel) && (hitBracketLevel > 0))
                        isHit.Value = (inWdSequence.fTerms.get(0).fSaveBracketCount == scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).bracketCount[(int) hitBracketLevel - 1]);
            } else {
                // Clause scans take the last clause's level minus one. Phrase scans, and words
                // without clauses, take the bracket depth.
                if (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numClause > 0)
                    if (scanInfo.Value.isSyntaxPhrase == false)
                        hitBracketLevel = (int) scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).clauseLevel[(int) scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numClause - 1] - 1;
                    else
                        hitBracketLevel = scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numBracket;
                else
                    hitBracketLevel = scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numBracket;
                inWdSequence.fTerms.get((int) iPhraseTerm - 1).fHitBracketLevel = hitBracketLevel;
                //allow a small bracket level difference to the first term
                if (iPhraseTerm > 1) {
                    // Later terms may differ from the first term by one bracket level, or by two
                    // for compound tags. For example, levels 3 and 5 fail unless the tag is
                    // compound.
                    int iAdd = 1;
                    if (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).isCompoundTag == true)
                        iAdd = (int) (iAdd + 1);
                    isHit.Value = (zenroVio.__Global.ABS((int) inWdSequence.fTerms.get((int) iPhraseTerm - 1).fHitBracketLevel - inWdSequence.fTerms.get(0).fHitBracketLevel) <= iAdd);
                }
            }
        }
    }

    /**
     * The outputs are 0 and null when there is no sequence or no temporary hits. Only the first
     * fNumTempHits entries are taken, and the list holds the same HitRec objects as fTempHits.
     */
    static void DoSaveTempHits
    (
            TWdSequence inWdSequence, //unit sequence info; may be null
            @ValueTypeParameter VarParameter<Integer> saveNumTempHits,
            VarParameter<AcArrayList<HitRec>> saveTempHits
    )
    /*'--------------------------------------------------------------------
      '               DoSaveTempHits
      '
      '   Copies the temporary hits of the sequence so that
      '   they can be restored later
      '
      '--------------------------------------------------------------------*/ {
        saveNumTempHits.Value = 0;
        saveTempHits.Value = null;
        if (inWdSequence != null)
            if (inWdSequence.getfNumTempHits() > 0) {
                saveTempHits.Value = new AcArrayList<HitRec>();
                saveNumTempHits.Value = (int) inWdSequence.getfNumTempHits();
                for (int iTerm = 1, stop = (int) inWdSequence.getfNumTempHits(); iTerm <= stop; ++iTerm)
                        saveTempHits.Value.add(inWdSequence.fTempHits.get(iTerm - 1));
            }
    }

    /**
     * Replaces fTempHits with the saved list. The count argument is not read.
     */
    static void DoRestoreTempHits(TWdSequence inWdSequence, int saveNumTempHits, AcArrayList<HitRec> saveTempHits)
    {
        inWdSequence.fTempHits.clear();
        inWdSequence.fTempHits.addAll(saveTempHits);
    }

    /**
     * Reads only the first syntax value of the first tag group of the last term, so it expects at
     * least one term. A group without syntax gives 0, which does not count as null.
     */
    static boolean LastSearchTermIsNull(TWdSequence inWdSequence) {
        boolean isNull = false;
        short syntax = 0;
        if (inWdSequence.fTerms.get((int) inWdSequence.getfNTerms() - 1).fTheTag_0Base[0].fWdGroup.fNumSyntax > 0)
            syntax = (short) inWdSequence.fTerms.get((int) inWdSequence.getfNTerms() - 1).fTheTag_0Base[0].fWdGroup.fSyntaxInfo_0Base[0];
        isNull = ((syntax == (short) -5120) || (syntax == (short) -5130) || (syntax == (short) -5140));
        return isNull;
    }

    /**
     * The loop stops at the first group that fails. Groups with a word list are matched against
     * that list. Groups of tag type -100 need the word within numSyntaxWds. Any other group leaves
     * the hit unchanged.
     */
    static void CheckTagHit
    (
            TTagSet tagSet, //complex search term
            int iWdIndex,
            int iPhraseTerm, //1-based
            TVersion theVersion,
            TWdSequence inWdSequence, //unit sequence info; may be null
            VarParameter<ScanDataRec> scanInfo,
            @ValueTypeParameter VarParameter<Boolean> isHit
    )
    /*'++++++++++++++++++++++++++++++++++++++++++++++
    '              CheckTagHit                     ++
    '++++++++++++++++++++++++++++++++++++++++++++++
    'checks the groups of a complex search term
    'against the current structural info*/ {
        int n = 0;
        int maxWords = 0;
        TLongIntArray theWords = null;
        TLongIntArray exactPtrs = null;
        AcArrayList<HitRec> saveTempHits = null;
        int saveNumTempHits = 0;
        boolean isPhraseClause = false;
        boolean isClauseTerm = false;
        boolean isSimpleSyntaxTerm = false;
        NullCharRec wasNullInfo = new NullCharRec();
        boolean forceExact = false;

        short iTagGroup = 0;
        isHit.Value = true;
        wasNullInfo.wasNullChar = (byte) 32;
        wasNullInfo.wasNullNum = (byte) 32;
        wasNullInfo.nullCharPos = (short) 0;
        wasNullInfo.onEndText = false;
        n = iTagGroup;
        isPhraseClause = false;
        isClauseTerm = false;
        isSimpleSyntaxTerm = false;

        //reset the stored bracket level
        scanInfo.Value.savePhraseIBracket = (short) 0;
        VarParameter<Integer> numTempHitsParam = new VarParameter<>(saveNumTempHits);
        VarParameter<AcArrayList<HitRec>> tempHitsParam = new VarParameter<>(saveTempHits);
        // Snapshot taken before any group runs, so that a failed check can put fTempHits back as
        // it was.
        DoSaveTempHits(inWdSequence, numTempHitsParam, tempHitsParam);
        saveTempHits = tempHitsParam.Value;
        saveNumTempHits = numTempHitsParam.Value;

        while ((n < tagSet.fNGroups) && isHit.Value) {
            n = n + 1;
            VarParameter<ScanDataRec> scanParam = new VarParameter<>(scanInfo.Value);
            VarParameter<TagRec> tagParam = new VarParameter<>(tagSet.fTheTag_0Base[n - 1]);
            VarParameter<TLongIntArray> wordsParam = new VarParameter<>(theWords);
            VarParameter<TLongIntArray> exactParam = new VarParameter<>(exactPtrs);
            VarParameter<Integer> maxWordsParam = new VarParameter<>(maxWords);
            VarParameter<Boolean> forceExactParam = new VarParameter<>(forceExact);
            GetWordIndexInfo(theVersion, scanParam, tagParam, wordsParam, exactParam, maxWordsParam, forceExactParam);
            scanInfo.Value = scanParam.Value;
            tagSet.fTheTag_0Base[n - 1] = tagParam.Value;
            theWords = wordsParam.Value;
            exactPtrs = exactParam.Value;
            maxWords = maxWordsParam.Value;
            forceExact = forceExactParam.Value;
            if (theWords != null) {
                VarParameter<TagRec> wdTagParam = new VarParameter<>(tagSet.fTheTag_0Base[n - 1]);
                VarParameter<Boolean> wdHitParam = new VarParameter<>(isHit.Value);
                CheckHitsInWdList(wdTagParam, theWords, exactPtrs, iWdIndex, maxWords, forceExact, wdHitParam);
                tagSet.fTheTag_0Base[n - 1] = wdTagParam.Value;
                isHit.Value = wdHitParam.Value;
                isSimpleSyntaxTerm = true;
            } else if (tagSet.fTheTag_0Base[n - 1].fTagType == -100) {
                if (iWdIndex <= scanInfo.Value.numSyntaxWds) {
                    VarParameter<ScanDataRec> syntaxScanParam = new VarParameter<>(scanInfo.Value);
                    VarParameter<TagRec> syntaxTagParam = new VarParameter<>(tagSet.fTheTag_0Base[n - 1]);
                    VarParameter<NullCharRec> nullInfoParam = new VarParameter<>(wasNullInfo);
                    VarParameter<Boolean> phraseClauseParam = new VarParameter<>(isPhraseClause);
                    VarParameter<Boolean> clauseTermParam = new VarParameter<>(isClauseTerm);
                    VarParameter<Boolean> simpleTermParam = new VarParameter<>(isSimpleSyntaxTerm);
                    VarParameter<Boolean> syntaxHitParam = new VarParameter<>(isHit.Value);
                    CheckSyntaxHits(syntaxScanParam, theVersion, syntaxTagParam, iWdIndex, iPhraseTerm, nullInfoParam,
                            tagSet.fSubParseUnit, inWdSequence, phraseClauseParam, clauseTermParam, simpleTermParam, syntaxHitParam);
                    scanInfo.Value = syntaxScanParam.Value;
                    tagSet.fTheTag_0Base[n - 1] = syntaxTagParam.Value;
                    wasNullInfo = nullInfoParam.Value;
                    isPhraseClause = phraseClauseParam.Value;
                    isClauseTerm = clauseTermParam.Value;
                    isSimpleSyntaxTerm = simpleTermParam.Value;
                    isHit.Value = syntaxHitParam.Value;
                } else
                    isHit.Value = false;
            }
        }

        if (isHit.Value && (scanInfo.Value.syntaxStructInfo != null)) {
            // Without a sequence, a set phrase level must lie within one of the saved bracket
            // level. Otherwise the saved level becomes the phrase level for later words.
            if (inWdSequence == null) {
                if (scanInfo.Value.fromPhraseBracketLevel > 0)
                    isHit.Value = (zenroVio.__Global.ABS((int) scanInfo.Value.fromPhraseBracketLevel - (int) scanInfo.Value.savePhraseIBracket) <= 1);
                else
                    scanInfo.Value.fromPhraseBracketLevel = (short) scanInfo.Value.savePhraseIBracket;
            } else {
                if (scanInfo.Value.isSubLevel) {
                    VarParameter<ScanDataRec> validScanParam = new VarParameter<>(scanInfo.Value);
                    VarParameter<NullCharRec> validNullParam = new VarParameter<>(wasNullInfo);
                    VarParameter<Boolean> validHitParam = new VarParameter<>(isHit.Value);
                    CheckHitValidity(iWdIndex, iPhraseTerm, validScanParam, theVersion, tagSet, inWdSequence, validNullParam,
                            isPhraseClause, isClauseTerm, isSimpleSyntaxTerm, validHitParam);
                    scanInfo.Value = validScanParam.Value;
                    wasNullInfo = validNullParam.Value;
                    isHit.Value = validHitParam.Value;
                }
                //restore the temporary hits saved before the check
                if (!isHit.Value)
                    DoRestoreTempHits(inWdSequence, saveNumTempHits, saveTempHits);
            }
        }
        if (saveTempHits != null)
            saveTempHits.clear();

        // Null-term state is cleared on every call. It survives only for a hit that has a sequence
        // and syntax words.
        scanInfo.Value.theNullCharPos = (short) 0;
        scanInfo.Value.wasNullTerm = false;
        scanInfo.Value.theNullTerm = (byte) 32;
        scanInfo.Value.wasEndTextNull = false;
        if (isHit.Value && (inWdSequence != null) && (scanInfo.Value.numSyntaxWds > 0)) {
            if (scanInfo.Value.hasSyntax)
                if (!scanInfo.Value.wasNullTerm) {
                    scanInfo.Value.theNullCharPos = (short) wasNullInfo.nullCharPos;
                    scanInfo.Value.wasNullTerm = ((wasNullInfo.wasNullChar & 0xFF) != 32);
                    scanInfo.Value.theNullTerm = (byte) (wasNullInfo.wasNullChar & 0xFF);
                    scanInfo.Value.wasEndTextNull = wasNullInfo.onEndText;
                    // On the second-to-last term with end text present, null-ness is taken from
                    // the last search term. With 4 terms this is term 3.
                    if ((scanInfo.Value.wasNullTerm == false) && (iPhraseTerm == (int) inWdSequence.getfNTerms() - 1)) {
                        if ((scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).sEndText[0] & 0xFF & 0xFF) > 0) {
                            scanInfo.Value.wasNullTerm = LastSearchTermIsNull(inWdSequence);
                        }
                    }
                }
        }
    }

    /**
     * toHit is reinitialised first, and each hit is added through duplicate() rather than by
     * reference. hasError is always set to false.
     */
    public static void SetHits(TWordHit fromHit, TWordHit toHit, @ValueTypeParameter VarParameter<Boolean> hasError) {

        toHit.InitWordHit();

        for (int iCntr = 0, stop = (int) fromHit.fHits.size() - 1; iCntr <= stop; ++iCntr) {
            toHit.fHits.add(fromHit.fHits.get(iCntr).duplicate());
        }
        hasError.Value = false;
    }
}
