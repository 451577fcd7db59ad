package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import lanroRo.TLongIntArray;

import dalneTo.TProgressDlg;
import evvoVio.TProtoWordList;
import evvoVio.TWordList;
import p205Version.TTextList;
import p205Version.TVersion;

import elriVex.TPaneDoc;

public class __Global {

    static void RemapWdGroupData(TVersion sourceVersion, TVersion fromVersion, short wordType,
                                 short missingLimit, TWdSequence wdSequence, @ValueTypeParameter VarParameter<Boolean> hasError) {
        TWordList fromWdList;
        TWordList toWdList;
        int theWord;
        int numVocab;
        int newWord = 0;
        int thePos = 0;
        int missingCount;
        boolean modified;
        boolean ident = false;
        int iWord;
        int numWords;
        // -2 selects the lex lists and 17 the tag lists. Any other type uses the plain word lists,
        // or null when a version's word list is not a TWordList.
        switch (wordType) {
            case -2:
                fromWdList = fromVersion.fLexList;
                toWdList = sourceVersion.fLexList;
                break;
            case 17:
                fromWdList = fromVersion.fTagList;
                toWdList = sourceVersion.fTagList;
                break;
            default:
                if (!(fromVersion.fWordList instanceof TWordList)) {
                    fromWdList = null;
                } else {
                    fromWdList = (TWordList) fromVersion.fWordList;
                }
                if (!(sourceVersion.fWordList instanceof TWordList)) {
                    toWdList = null;
                } else {
                    toWdList = (TWordList) sourceVersion.fWordList;
                }
                break;
        }
        AcArrayList<Integer> origWords = new AcArrayList<>();
        AcArrayList<Integer> newWords = new AcArrayList<>();
        numVocab = 0;
        iWord = 0;
        // fGroups holds NGroup groups of fNumInGroup words each, addressed 1-based through iWord -
        // 1.
        numWords = wdSequence.fNumInGroup * wdSequence.getfNGroup();
        missingCount = 0;
        modified = false;
        // Scanning stops as soon as hasError is set, leaving later entries unmapped.
        while (((iWord < numWords) && !hasError.Value)) {
            ++iWord;
            {
                Integer wordObj = wdSequence.fGroups.get(iWord - 1);
                // A null entry reads as word 0.
                theWord = (wordObj != null) ? wordObj.intValue() : 0;
            }
            {
                VarParameter<Integer> thePosRef = new VarParameter<Integer>(thePos);
                VarParameter<Boolean> identRef = new VarParameter<Boolean>(ident);
                GetWordPos(theWord, numVocab, origWords, thePosRef, identRef);
                thePos = thePosRef.Value;
                ident = identRef.Value;

            }
            // ident means GetWordPos found the word already mapped, so the cached target number is
            // reused instead of being looked up again.
            if (ident) {
                {
                    Integer wordAtPos = newWords.get(thePos - 1);
                    newWord = (wordAtPos != null) ? wordAtPos.intValue() : 0;
                }
            } else if (!hasError.Value) {
                if (thePos < ++numVocab) {
                    int hNum = (numVocab - thePos);
                    origWords.removeRange(thePos - 1, thePos - 1 + hNum);
                    newWords.removeRange(thePos - 1, thePos - 1 + hNum);
                }
                origWords.add(theWord);
                {
                    VarParameter<Integer> newWordRef = new VarParameter<Integer>(newWord);
                    GetNewWordNum(theWord, fromWdList, toWdList, newWordRef);
                    newWord = newWordRef.Value;
                }
                newWords.add(newWord);
            }
            if (!hasError.Value) {
                // A word with no counterpart in the target list is stored as -1 and counted toward
                // the group's missing total.
                if (newWord == 0) {
                    missingCount++;
                    newWord = -1;
                }
                Integer oldValue = wdSequence.fGroups.set(iWord - 1, newWord);
                // missingCount is per group. It resets at every group boundary, whether or not the
                // group was marked.
                if ((iWord % wdSequence.fNumInGroup) == 0) {
                    // A group is dropped only when its missing count exceeds missingLimit; a group
                    // with exactly missingLimit missing words is kept.
                    if (missingCount > missingLimit) {
                        // At the end of a group, thePos is rewound to the group's first 1-based
                        // position. With fNumInGroup 3 and iWord 6, thePos = (5 div 3) * 3 + 1 =
                        // 4.
                        thePos = ((iWord - 1) / wdSequence.fNumInGroup) * wdSequence.fNumInGroup + 1;
                        // A zero in the group's first slot marks the whole phrase for
                        // EliminateMarkedPhrases below, which runs only when modified is set.
                        Integer clearedObj = wdSequence.fGroups.set(thePos - 1, 0);
                        // This leaves iWord at the group's last position, here 4 + 3 - 1 = 6, so
                        // the scan resumes with the next group.
                        iWord = thePos + wdSequence.fNumInGroup - 1;
                        missingCount = 0;
                        modified = true;
                    } else {
                        missingCount = 0;
                    }
                }
            }
        }
        origWords.clear();
        newWords.clear();
        if (modified && !hasError.Value) {
            VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
            EliminateMarkedPhrases(wdSequence, hasErrorRef);
            hasError.Value = hasErrorRef.Value;
        }
    }

    /**
     * Fills commonWords with list positions of frequent words for the version's language.
     * commonWords.Value must hold at least 32 entries, and numCommon never exceeds 32.
     */
    static void GetCommonWords(short wordType, TVersion fromVersion, @ValueTypeParameter VarParameter<Short> numCommon,
                               VarParameter<int[]> commonWords) {
        String testWord;
        short nTest;
        int wdPos;
        TProtoWordList theWords;
        int i;
        String theWd;

        testWord = null;
        numCommon.Value = (short) 0;
        nTest = (short) 0;
        wdPos = 0;
        theWords = null;
        // All 32 slots are cleared first, so unused slots read as 0.
        for (i = 1; i <= 32; i++)
            commonWords.Value[i - 1] = 0;
        // English tag lists get a single fixed entry and no search, because nTest stays 0.
        if ((fromVersion.fLanguage == 1) && (wordType == 17)) {
            numCommon.Value = 1;
            commonWords.Value[0] = 32766;
            /*0x7FFE - not quite ffff*/
        } else switch (fromVersion.fLanguage - 1) {
            // Only languages 1 to 3 are handled. Any other language, or a word type not accepted
            // below, leaves nTest at 0 and theWords null, so the search loop never runs.
            case 0:
            case 1:
            case 2:
                if (fromVersion.fLanguage == 1) {/* English*/
                    if (!fromVersion.fHasTags) {
                        nTest = (short) 4;
                        theWords = fromVersion.fWordList;
                    }
                } else if (fromVersion.fLanguage == 2) {/* Greek*/
                    if (wordType == -2) {
                        nTest = (short) 2;
                        theWords = fromVersion.fLexList;
                    }
                } else if (fromVersion.fLanguage == 3) {/* Hebrew*/
                    if (wordType == -2) {
                        nTest = (short) 5;
                        theWords = fromVersion.fLexList;
                    }
                }
                break;
        }
        for (i = 1; i <= nTest; i++) {
            theWd = "";
            switch (fromVersion.fLanguage - 1) {
                case 0:
                    switch (i - 1) {
                        case 0:
                            theWd = "the";
                            break;
                        case 1:
                            theWd = "of";
                            break;
                        case 2:
                            theWd = "and";
                            break;
                        case 3:
                            theWd = "to";
                            break;
                    }
                    break;
                case 1:
                    switch (i - 1) {
                        case 0:
                            theWd = "o";
                            break;
                        case 1:
                            theWd = "kai";
                            break;
                    }
                    break;
                case 2:
                    switch (i - 1) {
                        case 0:
                            theWd = "w";
                            break;
                        case 1:
                            theWd = "h";
                            break;
                        case 2:
                            theWd = "l";
                            break;
                        case 3:
                            theWd = "b";
                            break;
                        case 4:
                            theWd = "mN";
                            break;
                    }
                    break;
            }
            {
                VarParameter<String> theWdRef = new VarParameter<String>(theWd);
                VarParameter<Integer> wdPosRef = new VarParameter<Integer>(wdPos);
                boolean wdFound = theWords.WordFound(theWdRef, wdPosRef);
                theWd = theWdRef.Value;
                wdPos = wdPosRef.Value;
                if (wdFound) {
                    // Stepping back one lets the scan loop start at the position WordFound
                    // reported.
                    wdPos--;
                    {
                        String fixedWd = theWd;
                        {
                            VarParameter<String> fixedWdRef = new VarParameter<String>(fixedWd);
                            theWords.FixWord(fixedWdRef, false);
                            fixedWd = fixedWdRef.Value;
                        }
                        {
                            boolean done;

                            done = false;
                            // Every consecutive entry whose FixWord form equals the test word's is
                            // collected, so several entries with the same normalized spelling each
                            // take a slot. The scan stops at the first mismatch or at the end of
                            // the list.
                            while ((wdPos < theWords.getfNWords()) && !(done)) {
                                wdPos++;
                                {
                                    VarParameter<String> testWordRef = new VarParameter<String>(testWord);
                                    theWords.GetBasicWord(wdPos, testWordRef);
                                    testWord = testWordRef.Value;
                                }
                                {
                                    VarParameter<String> testWordRef = new VarParameter<String>(testWord);
                                    theWords.FixWord(testWordRef, false);
                                    testWord = testWordRef.Value;
                                }
                                if (Remobjects.Elements.System.__Global.op_Equality(fixedWd, testWord)) {
                                    if (numCommon.Value < 32) {
                                        numCommon.Value++;
                                        commonWords.Value[numCommon.Value - 1] = (int) wdPos;
                                    }
                                } else
                                    done = true;
                            }
                        }
                    }
                } else if (numCommon.Value < 32) {
                    // A test word absent from the list still takes a slot, recorded as 0.
                    numCommon.Value++;
                    commonWords.Value[numCommon.Value - 1] = 0;
                }
            }
        }
    }

    /**
     * Collects the positions of the consecutive entries matching one marker word: a backslash for
     * lex lists, the empty string otherwise.
     */
    static void GetHebrewLacunae(short wordType, TVersion fromVersion, @ValueTypeParameter VarParameter<Short> numLacunae,
                                 VarParameter<int[]> lacunaeWds) {
        String testWord;
        int wdPos;
        short nTest;
        int i;
        boolean done;

        testWord = null;
        numLacunae.Value = (short) 0;
        wdPos = 0;
        // Slots are cleared first, so unused entries read as 0.
        for (i = 1; i <= 32; i++)
            lacunaeWds.Value[i - 1] = 0;
        nTest = 1;
        TWordList theWords = (wordType == -2) ? fromVersion.fLexList
                : ((fromVersion.fWordList instanceof TWordList) ? (TWordList) fromVersion.fWordList : null);
        for (i = 1; i <= nTest; i++) {
            {
                String theWd;
                if (wordType == -2) {
                    theWd = "\\";
                } else {
                    theWd = "";
                }
                VarParameter<String> theWdRef = new VarParameter<String>(theWd);
                VarParameter<Integer> wdPosRef = new VarParameter<Integer>(wdPos);
                boolean wdFound = theWords.WordFound(theWdRef, wdPosRef);
                theWd = theWdRef.Value;
                wdPos = wdPosRef.Value;
                if (wdFound) {
                    wdPos--;
                    {
                        String fixedWd = theWd;
                        {
                            VarParameter<String> fixedWdRef = new VarParameter<String>(fixedWd);
                            theWords.FixWord(fixedWdRef, false);
                            fixedWd = fixedWdRef.Value;
                        }
                        done = false;
                        while ((wdPos < theWords.getfNWords()) && !(done)) {
                            wdPos++;
                            {
                                VarParameter<String> testWordRef = new VarParameter<String>(testWord);
                                theWords.GetBasicWord(wdPos, testWordRef);
                                testWord = testWordRef.Value;
                            }
                            {
                                VarParameter<String> testWordRef = new VarParameter<String>(testWord);
                                theWords.FixWord(testWordRef, false);
                                testWord = testWordRef.Value;
                            }
                            if (Remobjects.Elements.System.__Global.op_Equality(fixedWd, testWord)) {
                                // For non-lex lists the first match skips slot 0, leaving it 0.
                                // Word number 0 is then also excluded in MergePhrasesFromDoc.
                                if ((numLacunae.Value == 0) && (wordType != -2))
                                    numLacunae.Value++;
                                numLacunae.Value++;
                                lacunaeWds.Value[numLacunae.Value - 1] = (int) wdPos;
                            } else
                                done = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds wdSequence phrases from the words of each verse in fromDoc's reference list, then
     * remaps them to sourceVersion's numbering if the versions differ. Any failure, or cancelling
     * the progress dialog, sets errorNum to -10000.
     */
    static void MergePhrasesFromDoc(TVersion sourceVersion, TPaneDoc fromDoc, TWdSequence wdSequence, short wordType,
                                    @ValueTypeParameter VarParameter<Short> errorNum) {
        short nPhrase;
        short tagCode;
        short missingLimit;
        short numCommon;
        short numLacunae;
        int[] cache;
        int[] commonWds;
        int[] lacunaeWds;
        boolean hasError;
        boolean isPunct;
        boolean isVariant;
        int iVerse;
        int numVerses;
        int unitWords;
        TLongIntArray verseWordList;
        int iWord;
        short nCache;
        int theWord;
        short verseWord;
        TTextList fTextList;
        boolean addOK;
        short i;
        int refTime;
        TProgressDlg progressDialog;
        int vsNum;
        int maxWords;
        short shortWordType;

        numCommon = 0;
        numLacunae = 0;
        cache = new int[15];
        commonWds = new int[32];
        lacunaeWds = new int[32];
        hasError = false;
        isPunct = false;
        isVariant = false;
        verseWordList = new TLongIntArray();
        progressDialog = null;
        nPhrase = wdSequence.fNumInGroup;
        missingLimit = wdSequence.fNumGroupSkipped;
        // tagCode is passed to GetTextUnit: 2 for lex (-2), 1 for tags (17), 0 otherwise.
        switch (wordType) {
            case -2:
                tagCode = 2;
                break;
            case 17:
                tagCode = 1;
                break;
            default:
                tagCode = 0;
                break;
        }
        switch (wordType) {
            case -2:
                maxWords = fromDoc.fTheVersion.fLexList.getfNWords();
                break;
            case 17:
                maxWords = fromDoc.fTheVersion.fTagList.getfNWords();
                break;
            default:
                maxWords = fromDoc.fTheVersion.fWordList.getfNWords();
                break;
        }
        shortWordType = (short) wordType;
        {
            VarParameter<Short> numCommonRef = new VarParameter<Short>(numCommon);
            VarParameter<int[]> commonWdsRef = new VarParameter<int[]>(commonWds);
            GetCommonWords(shortWordType, fromDoc.fTheVersion, numCommonRef, commonWdsRef);
            numCommon = (short) numCommonRef.Value;
            commonWds = commonWdsRef.Value;
        }
        if (fromDoc.fTheVersion.fLanguage == 3) {
            /* we'll ignore the lacunae only for Hebrew */
            {
                VarParameter<Short> numLacunaeRef = new VarParameter<Short>(numLacunae);
                VarParameter<int[]> lacunaeWdsRef = new VarParameter<int[]>(lacunaeWds);
                GetHebrewLacunae(((short) (wordType)), fromDoc.fTheVersion, numLacunaeRef, lacunaeWdsRef);
                numLacunae = (short) numLacunaeRef.Value;
                lacunaeWds = lacunaeWdsRef.Value;
            }
        }
        // An empty saved reference list falls back to the full reference list. The field then
        // refers to that same list object.
        if (fromDoc.fSaveRefList.GetNumRefs() == 0) {
            fromDoc.fSaveRefList = fromDoc.fRefList;
        }
        iVerse = 0;
        numVerses = fromDoc.fSaveRefList.GetNumRefs();
        refTime = lanroRo.__Global.OTTickCount();
        while (((iVerse < numVerses) && !(hasError))) {
            iVerse++;
            vsNum = ((int) fromDoc.fSaveRefList.GetVsNumber(iVerse));
            unitWords = 0;
            fTextList = fromDoc.fTheVersion.fTextList;
            {
                VarParameter<Integer> unitWordsRef = new VarParameter<Integer>(unitWords);
                VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError);
                fTextList.GetTextUnit(vsNum, true, ((short) (tagCode)), verseWordList, unitWordsRef, hasErrorRef);
                unitWords = unitWordsRef.Value;
                hasError = hasErrorRef.Value;
            }
            if (!(hasError)) {
                iWord = 0;
                // Resetting nCache at each verse keeps cached words from one verse out of the
                // next.
                nCache = 0;
                while (((iWord < unitWords) && !(hasError))) {
                    iWord++;
                    verseWord = ((short) (short) verseWordList.LongIntAtIndex(iWord));
                    {
                        VarParameter<Boolean> isPunctRef = new VarParameter<Boolean>(isPunct);
                        VarParameter<Boolean> isVariantRef = new VarParameter<Boolean>(isVariant);
                        theWord = p205Version.__Global.GetActualWdNum(maxWords, verseWord, isPunctRef, isVariantRef);
                        isPunct = isPunctRef.Value;
                        isVariant = isVariantRef.Value;

                    }
                    // For tags, only nonzero word numbers are used. Other types skip punctuation
                    // and variant entries.
                    if (wordType == 17) {
                        addOK = (theWord != 0);
                    } else {
                        addOK = !(isPunct || isVariant);
                    }
                    // A word equal to any lacuna entry is skipped.
                    if ((addOK) && (numLacunae > 0)) {
                        i = 0;
                        while (((i < numLacunae) & addOK)) {
                            i++;
                            addOK = (theWord != lacunaeWds[i - 1]);
                        }
                    }
                    if (addOK) {
                        VarParameter<int[]> commonWdsRef2 = new VarParameter<int[]>(commonWds);
                        VarParameter<int[]> cacheRef = new VarParameter<int[]>(cache);
                        VarParameter<Short> nCacheRef = new VarParameter<Short>(nCache);
                        {
                            int _diff1 = nPhrase;
                            int _diff2 = numCommon;
                            int _diff3 = missingLimit;
                            addOK = (boolean) UpdateCacheOK(theWord, ((short) (_diff1)), ((short) (_diff2)), ((short) (_diff3)), commonWdsRef2, cacheRef, nCacheRef);
                        }
                        commonWds = commonWdsRef2.Value;
                        cache = cacheRef.Value;
                        nCache = nCacheRef.Value;
                    }
                    if (addOK) {
                        VarParameter<int[]> cacheRef2 = new VarParameter<int[]>(cache);
                        VarParameter<Short> nCacheRef2 = new VarParameter<Short>(nCache);
                        VarParameter<Boolean> hasErrorRef2 = new VarParameter<Boolean>(hasError);
                        {
                            int _diff4 = nPhrase;
                            AddToWdSequence(((short) (_diff4)), wdSequence, cacheRef2, nCacheRef2, hasErrorRef2);
                        }
                        cache = cacheRef2.Value;
                        nCache = nCacheRef2.Value;
                        hasError = hasErrorRef2.Value;
                    }
                }
            }
            if (!(hasError)) {
                // The progress dialog appears only once 90 ticks have passed since the start, so
                // short merges show none. Once shown, it is updated every 50 verses.
                if (progressDialog == null) {
                    if (lanroRo.__Global.OTTickCount() > refTime + 90) {
                        progressDialog = new TProgressDlg((short) 0, false);
                        progressDialog.UpdatePromptText((short) 401, (short) 1, fromDoc.fTheVersion.fVersionAbbr, true);
                        // Percent complete: verse 25 of 200 gives 12.5, rounded to a long.
                        // Cancelling the dialog makes LoopUpdateOK false and ends the merge as an
                        // error.
                        hasError = !((boolean) progressDialog.LoopUpdateOK(caltaNex.__Global.RoundToL((iVerse / (double) numVerses) * 100),
                                100, true));
                    }
                } else if (iVerse % 50 == 0) {
                    hasError = !((boolean) progressDialog.LoopUpdateOK(caltaNex.__Global.RoundToL((iVerse / (double) numVerses) * 100), 100,
                            false));
                }
            }
        }
        // Remapping is needed only when the phrases were built from a different version than the
        // target.
        if ((sourceVersion != fromDoc.fTheVersion) && !(hasError)) {
            {
                VarParameter<Boolean> hasErrorRef3 = new VarParameter<Boolean>(hasError);
                RemapWdGroupData(sourceVersion, fromDoc.fTheVersion, ((short) (wordType)), missingLimit, wdSequence,
                        hasErrorRef3);
                hasError = hasErrorRef3.Value;
            }
        }
        // Common words are stored on the sequence only when every step succeeded.
        if (!(hasError)) {
            wdSequence.fNumCommonWds = (short) numCommon;
            wdSequence.fTheCommonWds_0Base = commonWds;
        }
        // The dialog is closed whether or not an error occurred.
        if (progressDialog != null)
            progressDialog.DoClose();
        if (hasError)
            errorNum.Value = (short) -10000;

        verseWordList.Clear();
    }

    /**
     * Reads characters from cPos up to the closing ']' or fParseLen. The bracket is consumed but
     * not included, so cPos ends just past it; without one, cPos stops at fParseLen. sName is ""
     * when the first character read is ']'.
     */
    static void GetParameterString(VarParameter<String> sName, @ValueTypeParameter VarParameter<Short> cPos,
                                   TParseBuild inParseBuild) {
        sName.Value = "";
        {
            boolean endFound = false;
            while (((cPos.Value < inParseBuild.fParseLen) && !(endFound))) {
                byte theChar = inParseBuild.fParseH.CharAtIndex(cPos.Value);
                endFound = (theChar == ']');
                if (!(endFound))
                    sName.Value = zenroVio.__Global.CONCAT(new String[]{sName.Value, Character.toString((char) theChar)});
                cPos.Value++;
            }
        }
    }

}
