package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;
import evvoVio.TWdGroup;
import evvoVio.TWordList;
import p205Version.TVersion;

import quadaTec.TMainDoc;
import quadaTec.TStatWords;

/**
 * Static helpers for normalizing key-number words and building word groups and sorted phrase
 * sequences from document statistics.
 */
public class __Global {

    static void FillInZeros(@ValueTypeParameter VarParameter<Short> charPos, VarParameter<String> sWord,
                            boolean isNIVHebrew) {
        int numDigits, numDigitChars, zerosToAdd, zeroIndex, zeroEnd;
        byte myCharByteArray[];
        byte theChar;
        boolean isNumber;
        numDigits = 4;
        if (isNIVHebrew)
            numDigits++;
        numDigitChars = 0;
        // charPos starts just past a digit run and walks left; it ends on the first non-digit
        // before the run (possibly 0), so the zeros go in at charPos + 1, right in front of the
        // digits.
        do {
            charPos.Value = (short)(charPos.Value - 1);
            isNumber = IsKeyNumber((byte) lanroRo.__Global.StrChar(sWord.Value, charPos.Value));
            if (isNumber) numDigitChars++;
        } while (isNumber);
        // Pads to 4 digits, or 5 when isNIVHebrew is set. With "G12" and charPos 4, two digits are
        // counted, charPos ends at 1 and the word becomes "G0012". Runs already that long get
        // nothing, because zerosToAdd <= 0 fails the guard below.
        zerosToAdd = numDigits - numDigitChars;
        zeroIndex = 1;
        if (zeroIndex <= (zerosToAdd) ) {
            zeroEnd = zerosToAdd + 1;
            do {
                {
                    VarParameter tempRef_sWord = new VarParameter(sWord.Value);
                    zenroVio.__Global.INSERT('0', tempRef_sWord, (short) (charPos.Value + 1));
                    sWord.Value = (String) tempRef_sWord.Value;
                }
            } while (!(++zeroIndex == zeroEnd));
        }
        if (charPos.Value > (0)) {
            theChar = (byte) lanroRo.__Global.StrChar(sWord.Value, charPos.Value);
            // lowercase ASCII letter before the number: make it uppercase
            if (theChar - 128 >= -31 && theChar - 128 <= -6) {
                myCharByteArray = zenroVio.__Global.StrToPureByteArray(sWord.Value, sWord.Value.length());
                // charPos is 1-based, so the byte index is charPos - 1.
                myCharByteArray[(charPos.Value - 1)] = (byte) (byte)(char) (((int) theChar & 0xFF) - 32);
                sWord.Value = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray);
            }
        }
    }

    public static void FixKeyNumWord(VarParameter<String> sWord, boolean isNIVHebrew) {
        short thePos;
        short charPos;

        // Everything from the first ']' on is dropped; COPY keeps the thePos - 1 characters before
        // it.
        thePos = (short) zenroVio.__Global.POS(']', sWord.Value);
        if (thePos > (0)) {
            sWord.Value = zenroVio.__Global.COPY(sWord.Value, 1, thePos - 1);
        }
        // Words holding '*' or '?' are only case-fixed and never zero-padded.
        if (zenroVio.__Global.POS('*', sWord.Value) > 0) {
            VarParameter tempRef_sWord1 = new VarParameter(sWord.Value);
            FixKeyNumCase(tempRef_sWord1);
            sWord.Value = (String) tempRef_sWord1.Value;
        } else {
            if (zenroVio.__Global.POS('?', sWord.Value) > 0) {
                VarParameter tempRef_sWord2 = new VarParameter(sWord.Value);
                FixKeyNumCase(tempRef_sWord2);
                sWord.Value = (String) tempRef_sWord2.Value;
            } else {
                // Numbers are handled from the end of the word toward the start. Zeros inserted in
                // front of one number only shift text to its right, so positions still to be
                // scanned stay valid.
                charPos = (short) (sWord.Value.length() + 1);
                {
                    VarParameter tempRef_charPos = new VarParameter(charPos);
                    VarParameter tempRef_sWord3 = new VarParameter(sWord.Value);
                    FindNextNumber(tempRef_charPos, tempRef_sWord3);
                    charPos = (short) tempRef_charPos.Value;
                    sWord.Value = (String) tempRef_sWord3.Value;
                }
                // Each pass pads one number and leaves charPos at or before its first digit. The
                // loop ends once charPos is 1 or less.
                if (charPos > 1) {
                    do {
                        VarParameter tempRef_charPos2 = new VarParameter(charPos);
                        VarParameter tempRef_sWord4 = new VarParameter(sWord.Value);
                        FillInZeros(tempRef_charPos2, tempRef_sWord4, isNIVHebrew);
                        charPos = (short) tempRef_charPos2.Value;
                        sWord.Value = (String) tempRef_sWord4.Value;
                        VarParameter tempRef_charPos3 = new VarParameter(charPos);
                        VarParameter tempRef_sWord5 = new VarParameter(sWord.Value);
                        FindNextNumber(tempRef_charPos3, tempRef_sWord5);
                        charPos = (short) tempRef_charPos3.Value;
                        sWord.Value = (String) tempRef_sWord5.Value;
                    } while (!(charPos <= 1));
                }
            }
        }
    }

    public static void GetTheOp(@ValueTypeParameter VarParameter<Short> charPos, TCharArray parseText,
                                short maxLength, VarParameter<String> theOp) {
        short initChar;
        boolean done;
        byte theChar;

        initChar = charPos.Value;
        boolean blankOK = true;

        do {
            theChar = parseText.CharAtIndex(charPos.Value);

            // A delimiter on the first character also ends the scan, leaving theOp empty and
            // charPos unmoved. A delimiter is never part of theOp, and charPos is left on it.
            done = theChar == '+' || theChar == '.' || theChar == '='
                    || theChar == '>' || theChar == ']';

            // Blanks right after the first character are kept. After the first non-blank, the next
            // blank ends the operand. Starting at "A  BC D" gives "A  BC".
            if (charPos.Value > initChar && !done) {
                if (blankOK) blankOK = (theChar == 32);

                done = (theChar == 32) && !blankOK;
            }

            if (!done) {
                charPos.Value = (short) (charPos.Value + 1);
                // The character at maxLength is never examined.
                done = (charPos.Value >= maxLength);
            }
        } while (!done);

        theOp.Value = parseText.CharArrayToString(initChar, charPos.Value - initChar);
    }

    /**
     * Builds a new word group in sourceVersion's numbering from the words, tags or lexical entries
     * counted in fromDoc. wordType -1 uses the word list, 17, 21 and 22 use the tag list, and -2
     * uses the lexical list.
     */
    public static void MergeHitsFromDoc(TVersion sourceVersion, TMainDoc fromDoc,
                                        VarParameter<TWdGroup> wdGroup, short wordType,
                                        @ValueTypeParameter VarParameter<Short> errorNum) {
        short i;
        int theWord;
        short numWordSequence, numStatInfo;
        int wdPos, numInGroup, lastWord;
        TWordList toWdList, fromWdList;
        String sWord = null;
        boolean ident = false;
        boolean found;

        numWordSequence = 0;
        numStatInfo = 0;
        wdPos = 0;
        TStatWords theStat = null;

        switch (wordType) {
            case -1:
                if (sourceVersion.fWordList instanceof TWordList) {
                    toWdList = (TWordList) sourceVersion.fWordList;
                } else {
                    toWdList = null;
                }
                break;
            case 22:
            case 21:
            case 17:
                toWdList = sourceVersion.fTagList;
                break;
            case -2:
                toWdList = sourceVersion.fLexList;
                break;
            default:
                toWdList = null;
                break;
        }

        switch (wordType) {
            case -1:
                if (fromDoc.fTheVersion.fWordList instanceof TWordList) {
                    fromWdList = (TWordList) fromDoc.fTheVersion.fWordList;
                } else {
                    fromWdList = null;
                }
                break;
            case 22:
            case 21:
            case 17:
                fromWdList = fromDoc.fTheVersion.fTagList;
                break;
            case -2:
                fromWdList = fromDoc.fTheVersion.fLexList;
                break;
            default:
                fromWdList = null;
                errorNum.Value = (short) (-10000);
                break;
        }

        wdGroup.Value = new TWdGroup();

        lastWord = 0;

        {
            VarParameter tempRef_numWordSequence = new VarParameter(numWordSequence);
            fromDoc.GetNumStatWordSequence(tempRef_numWordSequence);
            numWordSequence = (short) tempRef_numWordSequence.Value;
        }
        // Every loop also requires errorNum to be 0, so the caller must pass 0 in. An unknown
        // wordType sets -10000 and skips the merge, but wdGroup still becomes a new empty group.
        for (i = 1; (i <= numWordSequence && errorNum.Value == 0); i++) {
            {
                VarParameter tempRef_numStatInfo = new VarParameter(numStatInfo);
                fromDoc.GetNumStatInfo(i, tempRef_numStatInfo);
                numStatInfo = (short) tempRef_numStatInfo.Value;
            }
            for (short j = 1; (j <= numStatInfo && errorNum.Value == 0); j++) {
                {
                    VarParameter tempRef_theStat = new VarParameter(theStat);
                    fromDoc.GetStatInfo(i, j, tempRef_theStat);
                    theStat = (TStatWords) tempRef_theStat.Value;
                }
                numInGroup = theStat.fNWords;
                for (short k = 1; (k <= numInGroup && errorNum.Value == 0); k++) {
                    switch (wordType) {
                        case -1:
                            theWord = theStat.fStatInfo.get(k - 1).fWord;
                            break;
                        case 22:
                        case 21:
                        case 17:
                            theWord = theStat.fStatInfo.get(k - 1).fTag;
                            break;
                        case -2:
                            theWord = theStat.fStatInfo.get(k - 1).fLex;
                            break;
                        default:
                            theWord = theStat.fStatInfo.get(k - 1).fWord;
                            break;
                    }
                    // A number beyond the source list is error 158. Only wordType 17 tolerates the
                    // value 0x7FFE there.
                    if (theWord > fromWdList.getfNWords()) {
                        if (wordType == 17) {
                            if (theWord != 0x7FFE) {
                                errorNum.Value = (short) 158;
                            }
                        } else {
                            errorNum.Value = (short) 158;
                        }
                    } else { // not error with this word
                        // Zero entries are skipped, and so is a number equal to the one just
                        // handled. lastWord holds the source-list number, taken before any
                        // translation below.
                        if (theWord != lastWord && theWord > 0) {
                            lastWord = theWord;
                            if (wordType == -1) {
                                {
                                    VarParameter tempRef_sWord = new VarParameter(sWord);
                                    fromWdList.GetWord(theWord, false, false, tempRef_sWord);
                                    sWord = (String) tempRef_sWord.Value;
                                }
                                {
                                    VarParameter tempRef_sWord1 = new VarParameter(sWord);
                                    VarParameter tempRef_theWord = new VarParameter(theWord);
                                    // Lookup is by text in the target list: an exact match first,
                                    // then WordFound as a fallback. On success theWord becomes the
                                    // target list's number.
                                    boolean temp = toWdList.ExactWordFound(tempRef_sWord1, tempRef_theWord);
                                    sWord = (String) tempRef_sWord1.Value;
                                    theWord = (int) tempRef_theWord.Value;
                                    found = temp;
                                }
                                if (!found) {
                                    VarParameter tempRef_sWord2 = new VarParameter(sWord);
                                    VarParameter tempRef_theWord2 = new VarParameter(theWord);
                                    boolean temp = toWdList.WordFound(tempRef_sWord2, tempRef_theWord2);
                                    sWord = (String) tempRef_sWord2.Value;
                                    theWord = (int) tempRef_theWord2.Value;
                                    found = temp;
                                }
                                if (found) {
                                    found = !wdGroup.Value.HasWord(theWord);
                                }
                                if (found) {
                                    {
                                        VarParameter tempRef_sWord3 = new VarParameter(sWord);
                                        TWdGroup tempRef_wdGroup = wdGroup.Value;
                                        VarParameter tempRef_wdPos = new VarParameter(wdPos);
                                        VarParameter tempRef_ident = new VarParameter(ident);
                                        toWdList.GetCapsSimpleWordGroup(tempRef_sWord3, tempRef_wdGroup, tempRef_wdPos,
                                                tempRef_ident);
                                        sWord = (String) tempRef_sWord3.Value;
                                        wdPos = (int) tempRef_wdPos.Value;
                                        ident = (boolean) tempRef_ident.Value;
                                    }
                                }
                            } else {
                                // With the same version both lists share numbering, so the number
                                // is used as is.
                                if (sourceVersion == fromDoc.fTheVersion) {
                                    if (!wdGroup.Value.HasWord(theWord))
                                        wdGroup.Value.AddNewWord(theWord);
                                } else { // need to translate word numbers
                                    {
                                        VarParameter tempRef_sWord4 = new VarParameter(sWord);
                                        fromWdList.GetWord(theWord, false, false, tempRef_sWord4);
                                        sWord = (String) tempRef_sWord4.Value;
                                    }
                                    {
                                        VarParameter tempRef_sWord5 = new VarParameter(sWord);
                                        VarParameter tempRef_theWord3 = new VarParameter(theWord);
                                        boolean temp = toWdList.ExactWordFound(tempRef_sWord5, tempRef_theWord3);
                                        sWord = (String) tempRef_sWord5.Value;
                                        theWord = (int) tempRef_theWord3.Value;
                                        found = temp;
                                    }
                                    if (!found) {
                                        VarParameter tempRef_sWord6 = new VarParameter(sWord);
                                        VarParameter tempRef_theWord4 = new VarParameter(theWord);
                                        boolean temp = toWdList.WordFound(tempRef_sWord6, tempRef_theWord4);
                                        sWord = (String) tempRef_sWord6.Value;
                                        theWord = (int) tempRef_theWord4.Value;
                                        found = temp;
                                        if (found) {
                                            found = !wdGroup.Value.HasWord(theWord);
                                        }
                                    }
                                    if (found) {
                                        wdGroup.Value.AddNewWord(theWord);
                                    }
                                }
                            }
                        }
                    }
                } // k
            } // j
        } // i
    }

    /**
     * Binary search over groups kept in ascending order. Each group is nPhrase ints stored flat,
     * compared element by element. thePos is 1-based; on a miss it is the insertion point,
     * 1..nGroup+1. With no groups the result is thePos 1, ident false.
     */
    static void GetPhrasePos(short nPhrase, VarParameter<int[]> theCache,
                             TWdSequence wdSequence, @ValueTypeParameter VarParameter<Integer> thePos,
                             @ValueTypeParameter VarParameter<Boolean> ident) {
        boolean done, greater;
        int iGroupRef;
        int n1, n2;
        int last, nGroup;

        Boolean notFound = ident.Value = false;
        done = false;
        nGroup = wdSequence.getfNGroup();
        n1 = 1;
        n2 = nGroup;
        greater = true;
        thePos.Value = 0;

        do {
            last = thePos.Value;
            thePos.Value = (n2 + n1) / 2;
            // The midpoint repeating means the range has closed. The search stops there, stepping
            // one past when the key was greater.
            if (thePos.Value == last) {
                if (greater)
                    thePos.Value = thePos.Value + 1;
                done = true;
            }

            if (thePos.Value <= nGroup) {
                iGroupRef = (thePos.Value - 1) * nPhrase;
                ident.Value = true;
                greater = true;
                for (short i = 1; (i <= nPhrase && ident.Value == true); i++) {
                    ident.Value = (wdSequence.fGroups.get(iGroupRef + i - 1) == theCache.Value[(i - 1)]);
                    if (!ident.Value) {
                        // greater is decided by the first differing element, as in a dictionary
                        // ordering.
                        greater = (theCache.Value[(i - 1)] > wdSequence.fGroups.get(iGroupRef + i - 1));
                    }
                }
                if (done) {
                    if (greater && !ident.Value) {
                        thePos.Value = thePos.Value + 1;
                    }
                } else {
                    if (greater) {
                        n1 = thePos.Value;
                    } else {
                        n2 = thePos.Value;
                    }
                    done = ident.Value;
                }
            } else {
                ident.Value = notFound;
            }

        } while (!done);
    }

    /**
     * Same search over a sorted 1-based list. In [10, 20, 30], 25 gives thePos 3, ident false, and
     * 40 gives thePos 4.
     */
    static void GetWordPos(int theWord, int numWords, AcArrayList<Integer> theWords
            , @ValueTypeParameter VarParameter<Integer> thePos,
                           @ValueTypeParameter VarParameter<Boolean> ident) {
        boolean done, greater;
        int n1, n2, last;
        Boolean notFound = ident.Value = false;
        done = false;

        n1 = 1;
        n2 = numWords;
        greater = true;
        thePos.Value = 0;

        do {
            last = thePos.Value;
            thePos.Value = (n2 + n1) / 2;

            if (thePos.Value == last) {
                if (greater)
                    thePos.Value = thePos.Value + 1;
                done = true;
            }

            if (thePos.Value <= numWords) {
                ident.Value = (theWords.get(thePos.Value - 1) == theWord);
                if (!ident.Value) {
                    greater = (theWord > theWords.get(thePos.Value - 1));
                }

                if (done) {
                    if (greater && !ident.Value) {
                        thePos.Value = thePos.Value + 1;
                    }
                } else {
                    if (greater) {
                        n1 = thePos.Value;
                    } else {
                        n2 = thePos.Value;
                    }
                    done = ident.Value;
                }
            } else {
                ident.Value = notFound;
            }

        } while (!done);
    }

    /**
     * Keeps the last nPhrase words as a sliding window. The result stays false until the window is
     * full, and after that it depends on the common-word test.
     */
    static boolean UpdateCacheOK(int theWord, short nPhrase, short numCommon, short missingLimit,
                                 VarParameter<int[]> commonWords,
                                 VarParameter<int[]> theCache,
                                 @ValueTypeParameter VarParameter<Short> cacheCount) {
        boolean isOK;
        boolean found;
        short cntr, idx, nFound;

        // A full window drops its oldest word by shifting left one place. With nPhrase 3, [a, b,
        // c] plus d gives [b, c, d].
        if (cacheCount.Value >= nPhrase) {
            cntr = (short) (cacheCount.Value - 1);
            idx = 1;
            if (idx <= cntr) {
                cntr++;
                do {
                    theCache.Value[(idx - 1)] = theCache.Value[(idx + 1 - 1)];
                    idx++;
                } while (!(idx == cntr));
            }
        } else {
            cacheCount.Value = (short) (cacheCount.Value + 1);
        }

        theCache.Value[(cacheCount.Value - 1)] = theWord;
        isOK = cacheCount.Value >= nPhrase;

        if (isOK && numCommon > 0) {
            nFound = 0;
            idx = 1;
            if (idx <= nPhrase) {
                cntr = (short) (nPhrase + 1);
                do {
                    theWord = theCache.Value[(idx - 1)];
                    found = false;
                    for (short iCommon = 0; iCommon < numCommon && !found; iCommon++) {
                        found = (theWord == commonWords.Value[iCommon]);
                    }

                    if (found)
                        nFound = (short) (nFound + 1);
                    idx++;
                } while (!(idx == cntr));
            }

            // reject the phrase when more than half of its words are common words
            isOK = !(nFound / 1.0 / nPhrase > 0.50001);

        }

        return isOK;
    }

    static void AddToWdSequence(short nPhrase, TWdSequence wdSequence,
                                VarParameter<int[]> theCache,
                                @ValueTypeParameter VarParameter<Short> cacheCount,
                                @ValueTypeParameter VarParameter<Boolean> hasError) {

        boolean ident;
        int thePos;
        short cntr;

        thePos = 0;
        ident = false;
        {
            VarParameter tempRef_theCache = new VarParameter(theCache.Value);
            VarParameter tempRef_thePos = new VarParameter(thePos);
            VarParameter tempRef_ident = new VarParameter(ident);
            GetPhrasePos((short) nPhrase, tempRef_theCache, wdSequence, tempRef_thePos, tempRef_ident);
            theCache.Value = (int[]) tempRef_theCache.Value;
            thePos = (int) tempRef_thePos.Value;
            ident = (boolean) tempRef_ident.Value;
        }

        // A phrase already present is not added again, so the groups stay unique and sorted.
        if (!ident) {

            if (wdSequence.fGroups == null) {
                wdSequence.fGroups = new AcArrayList<Integer>();
            }

            cntr = 0;
            if (cntr <= nPhrase - 1) {
                do {
                    // groups are stored flat, nPhrase words per group
                    wdSequence.fGroups.add((thePos - 1) * nPhrase + cntr, theCache.Value[cntr]);
                    cntr++;
                } while (!(cntr == nPhrase));
            }
        }
    }

    /**
     * Maps a word number between lists through the word's text: an exact match first, then
     * WordFound. The result is 0 when neither finds it.
     */
    static void GetNewWordNum(int theWord, TWordList fromWdList, TWordList toWdList,
                              @ValueTypeParameter VarParameter<Integer> newWord) {
        String sWord = null;
        boolean found;

        {
            VarParameter tempRef_sWord = new VarParameter(sWord);
            fromWdList.GetWord(theWord, false, false, tempRef_sWord);
            sWord = (String) tempRef_sWord.Value;
        }
        {
            VarParameter tempRef_sWord1 = new VarParameter(sWord);
            VarParameter tempRef_newWord = new VarParameter(newWord.Value);
            boolean temp = toWdList.ExactWordFound(tempRef_sWord1, tempRef_newWord);
            sWord = (String) tempRef_sWord1.Value;
            newWord.Value = (int) tempRef_newWord.Value;
            found = temp;
        }
        if (!found) {
            {
                VarParameter tempRef_sWord2 = new VarParameter(sWord);
                VarParameter tempRef_newWord2 = new VarParameter(newWord.Value);
                boolean temp = toWdList.WordFound(tempRef_sWord2, tempRef_newWord2);
                sWord = (String) tempRef_sWord2.Value;
                newWord.Value = (int) tempRef_newWord2.Value;
                found = temp;
            }
        }
        if (!found) {
            newWord.Value = 0;
        }
    }

    /**
     * A group whose first word is 0 counts as marked.
     */
    static void EliminateMarkedPhrases(TWdSequence wdSequence,
                                       @ValueTypeParameter VarParameter<Boolean> hasError) {
        int iPhrase, iIndex, hNum;

        iPhrase = wdSequence.getfNGroup();
        // 1-based flat index of the last group's first word. With 3 words per group and 4 groups
        // it is 10.
        iIndex = (wdSequence.getfNGroup() - 1) * wdSequence.fNumInGroup + 1;
        // Walking from the last group back keeps the indices of groups not yet visited valid after
        // a removal.
        while (iPhrase > 0) {
            if (wdSequence.fGroups.get(iIndex - 1) == 0) {
                hNum = (wdSequence.getfNGroup() - iPhrase) * wdSequence.fNumInGroup * 4;
                if (hNum > 0)
                    wdSequence.fGroups.removeRange(iIndex - 1, iIndex + hNum - 1);
            }
            iPhrase = iPhrase - 1;
            iIndex = iIndex - wdSequence.fNumInGroup;
        }
    }
}
