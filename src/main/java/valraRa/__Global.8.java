package valraRa;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TIntArray;
import lanroRo.TStrArray;

public class __Global {

    // Truncates a Hebrew tag to the length that is significant for its first letter.
    static void StripMinorTags(VarParameter<String> theWord, boolean isHebrew) {
        if (isHebrew) {
            char theChar = lanroRo.__Global.StrChar(theWord.Value, 1);
            switch (theChar) {
                // Tags starting with a keep four characters when the character at index 4 is c,
                // otherwise three. Tags starting with n and longer than four keep four unless
                // index 5 is c. Tags starting with s keep four, and tags starting with v keep six.
                // Other letters and non-Hebrew words are left unchanged.
                case 'a':
                case 'A': {
                    if ((theWord.Value != null ? theWord.Value.length() : 0) > 3) {
                        char subChar = theWord.Value.charAt(4);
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
                        char subChar = theWord.Value.charAt(5);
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

    /**
     * Sets the normalization flags for the comparison mode. Every flag starts false, so
     * compareType values other than 2 and 3 compare lemmas exactly.
     */
    static void InitLemmaFlags(short compareType, boolean isGreek, boolean isHebrew, @ValueTypeParameter VarParameter<Boolean> isTag, @ValueTypeParameter VarParameter<Boolean> fixDiacritic, @ValueTypeParameter VarParameter<Boolean> fixMinorTags, @ValueTypeParameter VarParameter<Boolean> fixGkDiacritic, @ValueTypeParameter VarParameter<Boolean> fixUpperCase) {
        isTag.Value = false;
        fixDiacritic.Value = false;
        fixMinorTags.Value = (false);
        fixGkDiacritic.Value = (false);
        fixUpperCase.Value = false;
        switch (compareType) {
            case 2:
                if (isGreek) {
                    // fixDiacritic gates all normalization in FindLemmaMatch, so for Greek it is
                    // set when either the case setting or the diacritic setting asks for it.
                    fixDiacritic.Value = p030Settings.__Global.gDefault.fIgnoreDiffUpperCase ? true : p030Settings.__Global.gDefault.fIgnoreDiffGreekDiacr;
                    fixGkDiacritic.Value = p030Settings.__Global.gDefault.fIgnoreDiffGreekDiacr;
                    fixUpperCase.Value = p030Settings.__Global.gDefault.fIgnoreDiffUpperCase;
                } else {
                    fixDiacritic.Value = p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr;
                }
                break;
            case 3:
                // Mode 3 compares tags. Minor-tag stripping applies only to Hebrew and only when
                // the setting is on, and here fixMinorTags always equals fixDiacritic.
                fixDiacritic.Value = p030Settings.__Global.gDefault.fIgnoreDiffMinorHebrewTags ? isHebrew : false;
                fixMinorTags.Value = fixDiacritic.Value;
                isTag.Value = true;
                break;
        }

    }

    /**
     * Normalizes one word for comparison. Minor-tag stripping excludes the other two steps;
     * otherwise diacritics are stripped before upper-casing.
     */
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
            // Clamps the forward window to the words left; once clamped, this side is exhausted.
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
                    // Lemma lists are indexed from 1, and positions before the start read as
                    // empty.
                    if (iWord.Value + theIndex < 1) {
                        theLemma = "";
                    } else {
                        theLemma = theLemmas.StringAtIndex(iWord.Value + theIndex);
                    }
                    String theFixedWord = "";
                    // Pairs tested in an earlier, narrower round are skipped. Rows below lastMax
                    // try only the new columns from lastMax on. The pair (0,0), the current
                    // position itself, is never tested.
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
                                // Two empty lemmas never count as a match.
                                testFound = !Remobjects.Elements.System.__Global.op_Equality(theLemma, "");
                            } else {
                                testFound = false;
                                if (fixDiacritic) {
                                    // theFixedWord caches the normalized theLemma for this row,
                                    // and the empty string marks it as not yet computed. So each
                                    // row is normalized once however many columns are tried.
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
                                // A match whose normalized form is two characters or fewer for
                                // tags, or one or fewer for words, is discarded.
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
                                // This is the distance from the diagonal. Because minDelta starts
                                // at 32767, any first candidate is nearer.
                                testv = (short) zenroVio.__Global.ABS(theIndex - testWord);
                                if (Remobjects.Elements.System.__Global.op_Equality(theFixedWord, "")) {
                                    theFixedWord = theLemma;
                                    VarParameter iRef10 = new VarParameter<String>(theFixedWord);
                                    DoFixDiacritic(iRef10, fixMinorTags, fixGkDiacritic, fixUpperCase, isGreek, isHebrew);
                                    theFixedWord = (String) iRef10.Value;
                                }
                                // The first candidate is always kept. A later one replaces it if
                                // both fixed words are longer than one character and it lies
                                // nearer the diagonal, or if only the new fixed word is longer
                                // than one character.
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
            // With no match, the old width is kept so the next round tests only new pairs, and
            // both sides widen by one.
            if (!found) {
                lastMax = maxForward;
                maxForward++;
                maxBk++;
            }
        } while (!((doneForward && doneBk) || (found)));
        if (found) {
            iWord.Value = (int) iWord.Value + i;
            // The match lands on fromLemmas index old iWord + old offset + iEnd. For example,
            // iWord 10, offset 2, i 1 and iEnd 3 give iWord 11 and offset 4, and 11 + 4 = 15 = 10
            // + 2 + 3.
            offset.Value = (int) offset.Value + iEnd - i;
            // Steps both positions back together while the preceding words agree after
            // normalization, so equal words just before the match join it. Offset stays fixed,
            // iEnd follows the shift, and the walk stops at index 1 on either side.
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
            // When nothing matched, both positions move past the whole window.
            iWord.Value = (int) iWord.Value + maxForward;
            offset.Value = (int) offset.Value + maxBk - maxForward;
        }
        // With a match, this is true when iEnd, after stepping back, is zero or less and a list is
        // not exhausted. With no match both lists are exhausted, so it is false.
        isAdditionalWord.Value = iEnd <= 0 && (!doneForward || !doneBk);
    }

    /**
     * Decides highlighting for the last word only once both positions are past their list ends.
     * Otherwise it returns and leaves doHilite as it was.
     */
    static void CheckFinalWordHilite(TStrArray theLemmas, TStrArray fromLemmas, int iWord, int offset, int nWords, int fromNWords, boolean fixDiacritic, boolean fixMinorTags, boolean isGreek, boolean isHebrew, boolean isMultiText, @ValueTypeParameter VarParameter<Boolean> doHilite) {
        int iTest1;
        int iTest2;
        boolean done;
        String sTest1;
        String sTest2;
        if (iWord <= nWords || iWord + offset <= fromNWords)
            return;
        iTest1 = iWord - 1;
        // Both indexes are clamped to 1 because the lists are indexed from 1.
        if (iTest1 < 1) iTest1 = 1;
        iTest2 = iWord - 1 + offset;
        if (iTest2 < 1) iTest2 = 1;
        // For multi-text, the last words are highlighted whenever both are non-empty, without
        // comparing them.
        if (isMultiText) {
            doHilite.Value = !Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(iTest1), "") && !Remobjects.Elements.System.__Global.op_Equality(fromLemmas.StringAtIndex(iTest2), "");
            return;
        } else {
            // Walks back to the last non-empty lemma on each side, stopping at index 1.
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
        // Highlights when the final words still differ after normalization. Upper-casing is not
        // applied here.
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
        // Walks back over empty lemmas on each side, never below index 2.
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
        // Looks three entries back, or two once theIndex has reached nWords.
        step = 3;
        if (theIndex >= nWords)
            step--;
        // Indexes of 3 or less use a single space, which is non-empty, so that side never counts
        // as missing.
        if (theIndex > 3) theWord = theLemmas.StringAtIndex(theIndex - step);
        else theWord = " ";
        if (fromIndex > 3) fromWord = fromLemmas.StringAtIndex(fromIndex - step);
        else fromWord = " ";
        // The range changes only when the word at that distance is empty on one side, and only
        // then is isAdditionalWord cleared.
        if (Remobjects.Elements.System.__Global.op_Equality(theWord, "") ? true : Remobjects.Elements.System.__Global.op_Equality(fromWord, "")) {
            cEnd.Value--;
            if (Remobjects.Elements.System.__Global.op_Equality(theWord, "")) {
                if (theIndex >= nWords)
                    cEnd.Value++;
                if (theIndex - 1 > step) {
                    // wdInfo gives a character position per word index. The positions are cast to
                    // short, so they must stay within 32767.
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
                    // Too close to the start, so highlighting begins at position 0.
                    cStart.Value = 0;
                }
            } else {
                if (Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(theIndex), ""))
                    if (theIndex > 1)
                        cEnd.Value = (short) (wdInfo.IntAtIndex(theIndex - 1) - 1);
                if (theIndex > 2) {
                    cStart.Value = (short) wdInfo.IntAtIndex(theIndex - (step - 1));
                } else cStart.Value = 0;
            }
            isAdditionalWord.Value = false;
        }
    }

}
