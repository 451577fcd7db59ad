package valraRa;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

public class __Global {

    static void AddNewHilite(int startSelect, int endSelect, int wdNum, int fromWdNum, boolean isAdditionalWord, TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite )
    {
        // Increment before storing, so hilites sit at 1-based indices and numHilite ends as their
        // count; from 0, the first hilite goes to index 1.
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
        fromIndex.Value = 0;
        index.Value = 0;
        // 32767 is the short maximum and marks that no match is held yet.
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
                // Pairs compared in an earlier round are skipped: a from-word seen before is tried
                // only against to-words added since, from saveNumCache + 1 on. A new first
                // from-word starts at 2, so the pair (1, 1) is never tried.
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
                        // Words are compared as text; a null on either side never matches.
                        found.Value = (testWd != null && aWdRec.theWd != null && testWd.equals(aWdRec.theWd.toString()));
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
                                // A zero delta means iFrom equals iTo, so a same-position pair is
                                // taken only while nothing is held; once any match is held, such a
                                // pair never replaces it.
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
        // The result depends only on whether a pair was recorded; the value left by the last
        // comparison is discarded.
        found.Value = fromIndex.Value > 0;

    }

    static void FindWordMatch(TWdCacheArray theWdCache, @ValueTypeParameter VarParameter<Integer> numCache, TCharArray theChars, TCharArray fromChars, int nChars, int fromNChars, int iChar, int offset, @ValueTypeParameter VarParameter<Short> fromIndex, @ValueTypeParameter VarParameter<Short> index, short language, boolean uniCharIsWord) {

        numCache.Value = 0;
        boolean found;
        boolean done;
        do {
            // Each round FillWdCache may add words; saveNumCache lets WordMatchFound skip pairs
            // already compared in earlier rounds.
            int saveNumCache = numCache.Value;
            FillWdCache(theWdCache, numCache, theChars, fromChars, nChars, fromNChars, iChar, offset, language, uniCharIsWord);
            found = false;
            TWdCacheRec rec = theWdCache.GetObject(1);
            // This compares references, not text: one object for both words ends the search with
            // no match.
            done = rec.theWd == rec.fromWd;
            if (!done) {
                // Copies carry the values in and out; each result is written back below.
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
                done = rec1.fromWd == zenroVio.__Global.StrToStrXX(" ", 63) && rec1.theWd == zenroVio.__Global.StrToStrXX(" ", 63);
                if (done) {
                    VarParameter<Short> recFromIndex = new VarParameter<Short>(fromIndex.Value.shortValue());
                    VarParameter<Short> recIndex = new VarParameter<Short>(index.Value.shortValue());
                    VarParameter<Boolean> recFound = new VarParameter<Boolean>(found);
                    // Starting at 0 rechecks every pair, and punctuation entries may now match.
                    WordMatchFound(theWdCache, 0, numCache.Value, true, recFromIndex, recIndex, recFound);
                    fromIndex.Value = (short) recFromIndex.Value;
                    index.Value = (short) recIndex.Value;
                    found = recFound.Value;
                }
            }
        } while (!done);

        // Callers treat index 0 as no match, so a partial pair is not kept.
        if (!found)  // no match found
            fromIndex.Value = index.Value = 0;
    }

    //	true when a cached word before the match point is a real word rather than punctuation
    static boolean PunctuationNotFound(short index, short fromIndex, TWdCacheArray theWdCache, short language) {


        boolean isPunctuation = true;
        int i = 0;
        TCharArray theCharArray = new TCharArray(0);
        // Only words before the match point on each side are checked, stopping at the first whose
        // first char is a word char. With index and fromIndex both 1 nothing is checked and the
        // result is false.
        while (i < index - 1 && isPunctuation) {
            i++;
            String testWd = zenroVio.__Global.StrXXTypeToString(theWdCache.GetObject(i).theWd, 63);
            // The one char array is reused for every word.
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
                // Example: "ab" here against "ba" in the other text at iOffsetChar gives equal
                // crosswise pairs, clearing checkMatch.
                checkMatch.Value = theChars.CharAtIndex(iChar.Value) != fromChars.CharAtIndex(iOffsetChar+ 1);
                if (!checkMatch.Value) {
                    checkMatch.Value = theChars.CharAtIndex(iChar.Value + 1) != fromChars.CharAtIndex(iOffsetChar);
                }
            }
        }

        // A swapped pair spans two chars; this skips the first and the caller's own step skips the
        // second.
        if (!checkMatch.Value)
            iChar.Value += 1;
    }

    //	maps equivalent overstrike and diacritic codes to one common code
    static void GetCommonOverstrike(char theChar, @ValueTypeParameter VarParameter<Character> theCommon) {
        // Unlisted codes map to themselves, and every common code is itself unlisted, so a char
        // already holding the common code also matches its listed sources.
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
            // As elsewhere, true means the chars still differ; only two diacritics with the same
            // common code count as a match.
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
                // iChar indexes theChars from 0, and iChar + offset is the aligned place in
                // fromChars; the loop ends only when both texts are used up.
                done2 = iChar >= nChars && iChar + offset >= fromNChars;
                if (!done2) {
                    // Reaching the end of either text counts as a mismatch, so the rest of the
                    // longer text goes through the word search.
                    done = (iChar >= nChars || iChar + offset >= fromNChars);
                    if (!done)
                        done = theChars.CharAtIndex(iChar) != fromChars.CharAtIndex(iChar + offset);
                    // For language 2, a swapped or equivalent diacritic pair clears the mismatch.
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
                                // With no match and both texts read to the end, the first and last
                                // cached entries stand in as the match.
                                fromIndex = 1;
                                index = (short) numCache;
                                if (theWdCache.GetObject(1).fromWd == theWdCache.GetObject(1).theWd)
                                    doEndSelection = true;
                            }
                        }
                        if (index > 0) {

                            // With the setting on, a hilite is added only when a real word
                            // precedes the match point, so runs of pure punctuation are not
                            // marked.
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
                                    // A last word starting past the text gives an empty hilite at
                                    // its end, and fromIndex 2 makes it not an addition.
                                    if (cStart >= nChars) {
                                        cStart = nChars;
                                        cEnd = nChars;
                                        fromIndex = 2;
                                    }
                                    cStart += 1; // hilite positions are 1-based
                                    cEnd += 1;
                                    VarParameter<Integer> recNumHilite = new VarParameter<Integer>(numHilite.Value);
                                    // isAddition is set only when fromIndex is 1, that is, when no
                                    // from-words were skipped before the match.
                                    AddNewHilite(cStart, cEnd, 0, 0, fromIndex == 1, theHilites, recNumHilite);
                                    numHilite.Value = recNumHilite.Value;
                                } else {
                                    TWdCacheRec aWdRec = theWdCache.GetObject(1);
                                    int cStart = aWdRec.theWdPos;
                                    int cEnd;
                                    // index 1 means nothing was skipped on this side, giving an
                                    // empty range at the first word.
                                    if (index == 1)
                                        cEnd = cStart;
                                    else {
                                        aWdRec = theWdCache.GetObject(index - 1);
                                        cEnd = aWdRec.theWdPos + aWdRec.theWdLength;
                                    }
                                    // Clamp to the last char; with nChars 10 and cEnd 12 this
                                    // gives 9, then 10 after the shift below.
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
                            // With no match, both sides resume past their first cached word.
                            index = 1;
                            fromIndex = 1;
                        }
                        TWdCacheRec aWdRec = theWdCache.GetObject(index);
                        // Both texts resume just past the matched words; e.g. a to-word at 4 of
                        // length 3 and a from-word at 5 of length 3 give iChar 7 and offset 1.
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
}
