package elleNo;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import evvoVio.TWordList;
import p205Version.SyntaxWdRec;
import p205Version.TVersion;

public class __Global {

    /**
     * Builds one syntax label from resource strings. The resource list depends on the mode, and
     * description mode takes precedence over interlinear mode.
     */
    static void HolmstedtSyntaxCharsToString$GetHolmstedtString(char subChar, short theItem, short extraItem,
            boolean isDescription, boolean forInterlinear, VarParameter<String> sItem) {
        short listID;
        if (isDescription) {
            listID = 5509;
        } else if (forInterlinear) {
            listID = 5510;
        } else {
            listID = 5507;
        }
        sItem.Value = lanroRo.__Global.GetResourceString((short) listID, (short) theItem);
        VarParameter qsCallTemp = new VarParameter<>((String) sItem.Value);
        caltaNex.__Global.SetToProperName(qsCallTemp);
        sItem.Value = (String) qsCallTemp.Value;
        boolean ok = Remobjects.Elements.System.__Global.op_Equality(Character.toString(subChar), '+') ? isDescription : false;
        if (ok) {
            String sCallTemp = lanroRo.__Global.GetResourceString((short) 5509, (short) 19);
            short bPos = (short) zenroVio.__Global.POS('\u00d1', sItem.Value);
            if (bPos > 0) {
                VarParameter qsCallTemp2 = new VarParameter<>((String) sItem.Value);
                zenroVio.__Global.INSERT(sCallTemp, qsCallTemp2, (short) (bPos - 1));
                sItem.Value = (String) qsCallTemp2.Value;
            }
        }
        // The extra item is always read from list 5509, whatever the mode, and is appended after a
        // carriage return. Interlinear output never gets it.
        ok = extraItem > 0 ? !forInterlinear : false;
        if (ok) {
            String sCallTemp2 = lanroRo.__Global.GetResourceString((short) 5509, (short) extraItem);
            VarParameter qsCallTemp3 = new VarParameter<>(sCallTemp2);
            caltaNex.__Global.SetToProperName(qsCallTemp3);
            sCallTemp2 = (String) qsCallTemp3.Value;
            sItem.Value = zenroVio.__Global.CONCAT(new String[]{sItem.Value, "\r", sCallTemp2});
        }
    }

    /**
     * wordNum is 1-based. With syntaxType 3 no lookup is made, and sSyntax keeps the value passed
     * in, which can still be wrapped below.
     */
    public static void GetSyntaxString(short wordNum, short syntaxType, AcArrayList<SyntaxWdRec> syntaxInfo,
            boolean forInterlinear, VarParameter<String> sSyntax) {
        int syntaxList = 32;
        int wdClause = 32;
        if (syntaxType != 3) {
            SyntaxWdRec thisSyntaxWd = syntaxInfo.get(wordNum - 1);
            // The entry at index numBracket is used, and likewise numClause below. A count of zero
            // uses code 32 instead. Masking with 0xff keeps the code in 0..255 before it becomes a
            // char.
            int theRec = thisSyntaxWd.numBracket > 0 ? thisSyntaxWd.bracketType[thisSyntaxWd.numBracket] & 0xff : syntaxList;
            int syntaxClause = thisSyntaxWd.numClause > 0 ? thisSyntaxWd.clauseSyntax[thisSyntaxWd.numClause] & 0xff : wdClause;
            String syntax = Character.toString((char) theRec);
            String wdSent = Character.toString((char) syntaxClause);
            VarParameter qsCallTemp4 = new VarParameter<>((String) sSyntax.Value);
            HolmstedtSyntaxCharsToString(syntax, wdSent, (short) 0, false, forInterlinear, qsCallTemp4);
            sSyntax.Value = (String) qsCallTemp4.Value;
        }
        // Non-empty text is wrapped in parentheses outside interlinear mode, so "X" becomes "
        // (X)".
        boolean ok = Remobjects.Elements.System.__Global.op_Equality(sSyntax.Value, "");
        ok = ok ? false : !forInterlinear;
        if (ok) {
            sSyntax.Value = zenroVio.__Global.CONCAT(new String[]{" (", sSyntax.Value, ")"});
        }
    }

    /**
     * refFontSize always receives the Greek size, whatever isGreek says, while fontSize gets
     * either the Greek or the Hebrew size. englishSize is both passed in and overwritten.
     */
    public static void GetParseFontSize(short parseSize, boolean isGreek, @ValueTypeParameter VarParameter<Short> refFontSize,
            @ValueTypeParameter VarParameter<Short> englishSize, @ValueTypeParameter VarParameter<Short> fontSize) {
        short greekSize = 0;
        short hebrewSize = 0;
        short arabicSize = (short) 0;
        VarParameter qsCallTemp5 = new VarParameter<>(Short.valueOf((short) englishSize.Value.shortValue()));
        VarParameter qsCallTemp6 = new VarParameter<>(Short.valueOf((short) greekSize));
        VarParameter qsCallTemp7 = new VarParameter<>(Short.valueOf((short) hebrewSize));
        VarParameter qsCallTemp8 = new VarParameter<>(Short.valueOf((short) arabicSize));
        caltaNex.__Global.TextSizeToFontSizes((short) parseSize, qsCallTemp5, qsCallTemp6, qsCallTemp7, qsCallTemp8);
        englishSize.Value = (short) ((Short) qsCallTemp5.Value).shortValue();
        greekSize = ((Short) qsCallTemp6.Value).shortValue();
        hebrewSize = ((Short) qsCallTemp7.Value).shortValue();
        refFontSize.Value = (short) greekSize;
        if (isGreek) {
            fontSize.Value = (short) greekSize;
        } else {
            fontSize.Value = (short) hebrewSize;
        }
    }

    /**
     * Looks for the words of wordsH that match sWord and returns their positions in theWords,
     * keeping at most 256. wordsH is 1-based and has numWordsInH entries. Pass 1 compares the
     * candidate parts as split. Pass 2 compares them after FixKeyLemma or FixWord. If neither pass
     * finds anything, the first fixed part loses its last letter and is compared as a prefix, one
     * pass per length. The result is true only when numWords ends above zero.
     */
    public static boolean FindWordMatchOK(TVersion fromVersion, TVersion toVersion, String sWord, short wordOrder,
            short fixedWdOrder, int numWordsInH, int fragmentLexNum, TLongIntArray wordsH, TLongIntArray strongsH,
            TIntArray inflectInfo, boolean toKeyText, boolean isHebrew, VarParameter<int[]> theWords,
            VarParameter<int[]> mainWords, @ValueTypeParameter VarParameter<Integer> numWords,
            @ValueTypeParameter VarParameter<Integer> numMainWords) {
        short numParts = 0;
        short numTestParts = 0;
        int wdPos = 0;
        TWordList keyLemmaList = null;
        TWordList keyGroupList = null;
        short[] theWdGroup = new short[32];
        short[] theMainWdGroup = new short[32];
        String testWord = null;
        String sKeyNumber = null;
        String[] sParts = new String[4];
        String[] sTestParts = new String[4];
        boolean isPunct = false;
        boolean isVariant = false;
        TWordList lexList;
        // The list used to normalise words comes from fromVersion when toKeyText is set, otherwise
        // from toVersion.
        if (toKeyText) {
            lexList = fromVersion.fLexList;
        } else {
            lexList = toVersion.fLexList;
        }
        short minPartialWdLen;
        // Partial matching never shortens the first part below 2 letters for Hebrew or 3
        // otherwise.
        if (isHebrew) {
            minPartialWdLen = 2;
        } else {
            minPartialWdLen = 3;
        }
        int numWdOffset = 0;
        TWordList theWdList;
        // When matching into key text, the candidates come from the tag list of toVersion. Each
        // tag gives a key number, fKeyList[0] gives its position, and the lemma list at that
        // position gives the word to compare.
        if (toKeyText) {
            theWdList = toVersion.fTagList;
            keyGroupList = toVersion.fKeyList[0];
            if (isHebrew) {
                keyLemmaList = toVersion.fKeyList[2];
                // For Hebrew, the position that WordFound returns in fKeyList[0] is shifted down
                // by the word count of fKeyList[1] before the lemma is read from fKeyList[2]. With
                // 5000 words in fKeyList[1], position 5012 reads lemma 12.
                numWdOffset = toVersion.fKeyList[1].getfNWords();
            } else {
                keyLemmaList = toVersion.fKeyList[1];
            }
        } else {
            theWdList = lexList;
        }
        VarParameter qsCallTemp9 = new VarParameter<>(sWord);
        VarParameter qsCallTemp10 = new VarParameter<>(sParts);
        VarParameter qsCallTemp11 = new VarParameter<>(Short.valueOf((short) numParts));
        BreakIntoParts(qsCallTemp9, qsCallTemp10, qsCallTemp11);
        sParts = (String[]) qsCallTemp10.Value;
        numParts = (Short) qsCallTemp11.Value;
        // the fixed parts share the array of the parts
        String[] sFixedParts = sParts;
        int iCallTemp = 1;
        int iCallTemp2 = numParts + 1;
        if (iCallTemp <= numParts) {
            do {
                int i = iCallTemp;
                // Search parts are normalised the same way as candidate words later on, so that
                // equal forms compare equal. FixKeyLemma is used without a lexicon list and
                // FixWord with one.
                if (lexList == null) {
                    VarParameter qsCallTemp12 = new VarParameter<>(sFixedParts[i - 1]);
                    FixKeyLemma(isHebrew, qsCallTemp12);
                    sFixedParts[i - 1] = (String) qsCallTemp12.Value;
                } else {
                    VarParameter qsCallTemp13 = new VarParameter<>(sFixedParts[i - 1]);
                    lexList.FixWord(qsCallTemp13, false);
                    sFixedParts[i - 1] = (String) qsCallTemp13.Value;
                }
            } while (++iCallTemp != iCallTemp2);
        }
        int maxWords = theWdList.getfNWords();
        numWords.Value = 0;
        numMainWords.Value = 0;
        boolean anyFound = false;
        boolean partialMatch = false;
        while (true) {
            // exact and fixed-form passes first; after shortening the first part only one pass is made
            short maxExact;
            if (partialMatch) {
                maxExact = 1;
            } else {
                maxExact = 2;
            }
            int pass = 0;
            // A pass runs only while nothing has been found, so pass 2 runs only when pass 1 found
            // nothing. The last value of pass is handed to FixWordOrder.
            while ((pass >= maxExact || anyFound ? 0 : 1) != 0) {
                pass++;
                int iCallTemp3 = 1;
                int iCallTemp4 = numWordsInH + 1;
                if (iCallTemp3 <= numWordsInH) {
                    do {
                        int iWord = iCallTemp3;
                        short wdIndex = (short) wordsH.LongIntAtIndex(iWord);
                        VarParameter qsCallTemp14 = new VarParameter<>(Boolean.valueOf(isPunct));
                        VarParameter qsCallTemp15 = new VarParameter<>(Boolean.valueOf(isVariant));
                        // Only positive word numbers that are neither punctuation nor variants are
                        // compared.
                        int testWdNum = p205Version.__Global.GetActualWdNum(maxWords, wdIndex, qsCallTemp14, qsCallTemp15);
                        isPunct = (Boolean) qsCallTemp14.Value;
                        isVariant = (Boolean) qsCallTemp15.Value;
                        boolean ok3 = testWdNum > 0;
                        boolean ok4 = ok3 ? !isPunct : false;
                        boolean ok5 = ok4 ? !isVariant : false;
                        if (ok5) {
                            String testWord1;
                            if (toKeyText) {
                                VarParameter qsCallTemp16 = new VarParameter<>(sKeyNumber);
                                theWdList.GetWord(testWdNum, false, true, qsCallTemp16);
                                sKeyNumber = (String) qsCallTemp16.Value;
                                VarParameter qsCallTemp17 = new VarParameter<>(sKeyNumber);
                                VarParameter qsCallTemp18 = new VarParameter<>(Integer.valueOf(wdPos));
                                boolean keyFound = keyGroupList.WordFound(qsCallTemp17, qsCallTemp18);
                                sKeyNumber = (String) qsCallTemp17.Value;
                                wdPos = (Integer) qsCallTemp18.Value;
                                if (keyFound) {
                                    VarParameter qsCallTemp19 = new VarParameter<>(testWord);
                                    keyLemmaList.GetWord(wdPos - numWdOffset, false, true, qsCallTemp19);
                                    testWord1 = (String) qsCallTemp19.Value;
                                } else {
                                    testWord1 = "";
                                }
                                // drop a trailing digit from the lemma
                                boolean isNumBer = caltaNex.__Global.IsNumber(
                                        lanroRo.__Global.StrChar(testWord1, testWord1.length()));
                                if (isNumBer) {
                                    VarParameter qsCallTemp20 = new VarParameter<>(testWord1);
                                    zenroVio.__Global.DELETE(qsCallTemp20, testWord1.length(), 1);
                                    testWord1 = (String) qsCallTemp20.Value;
                                }
                            } else {
                                VarParameter qsCallTemp21 = new VarParameter<>(testWord);
                                theWdList.GetBasicWord(testWdNum, qsCallTemp21);
                                testWord1 = (String) qsCallTemp21.Value;
                                // Only the text before the first underscore is compared, so
                                // "abc_2" becomes "abc".
                                short grPos = (short) zenroVio.__Global.POS('_', testWord1);
                                boolean ok6 = grPos > 0;
                                if (ok6) {
                                    testWord1 = zenroVio.__Global.COPY(testWord1, 1, grPos - 1);
                                }
                            }
                            VarParameter qsCallTemp22 = new VarParameter<>(testWord1);
                            caltaNex.__Global.StripBlanks(qsCallTemp22);
                            testWord1 = (String) qsCallTemp22.Value;
                            boolean found;
                            if (partialMatch) {
                                if (lexList == null) {
                                    VarParameter qsCallTemp23 = new VarParameter<>(testWord1);
                                    FixKeyLemma(isHebrew, qsCallTemp23);
                                    testWord = (String) qsCallTemp23.Value;
                                } else {
                                    VarParameter qsCallTemp24 = new VarParameter<>(testWord1);
                                    lexList.FixWord(qsCallTemp24, false);
                                    testWord = (String) qsCallTemp24.Value;
                                }
                                // A partial match compares the shortened first part with the
                                // same-length start of the normalised candidate, so "ab" matches
                                // "abcd".
                                found = Remobjects.Elements.System.__Global.op_Equality(sFixedParts[0],
                                        zenroVio.__Global.COPY(testWord, 1, sFixedParts[0].length()));
                            } else {
                                VarParameter qsCallTemp25 = new VarParameter<>(testWord1);
                                VarParameter qsCallTemp26 = new VarParameter<>(sTestParts);
                                VarParameter qsCallTemp27 = new VarParameter<>(Short.valueOf((short) numTestParts));
                                BreakIntoParts(qsCallTemp25, qsCallTemp26, qsCallTemp27);
                                testWord = (String) qsCallTemp25.Value;
                                sTestParts = (String[]) qsCallTemp26.Value;
                                numTestParts = (Short) qsCallTemp27.Value;
                                found = false;
                                int iTestPart = 0;
                                // A candidate matches when any of its parts equals any search
                                // part. Both loops stop at the first hit.
                                while ((iTestPart >= numTestParts || found ? 0 : 1) != 0) {
                                    iTestPart++;
                                    testWord = sTestParts[iTestPart - 1];
                                    int iPart = 0;
                                    if (pass == 1) {
                                        while ((iPart >= numParts || found ? 0 : 1) != 0) {
                                            iPart++;
                                            found = Remobjects.Elements.System.__Global.op_Equality(testWord, sParts[iPart - 1]);
                                        }
                                    } else {
                                        if (lexList == null) {
                                            VarParameter qsCallTemp28 = new VarParameter<>(testWord);
                                            FixKeyLemma(isHebrew, qsCallTemp28);
                                            testWord = (String) qsCallTemp28.Value;
                                        } else {
                                            VarParameter qsCallTemp29 = new VarParameter<>(testWord);
                                            lexList.FixWord(qsCallTemp29, false);
                                            testWord = (String) qsCallTemp29.Value;
                                        }
                                        while ((iPart >= numParts || found ? 0 : 1) != 0) {
                                            iPart++;
                                            found = Remobjects.Elements.System.__Global.op_Equality(testWord, sFixedParts[iPart - 1]);
                                        }
                                    }
                                }
                            }
                            if (found) {
                                short numTestWords = 0;
                                short numTestMainWords = 0;
                                boolean lookupTag;
                                if (!toKeyText) {
                                    lookupTag = false;
                                } else {
                                    lookupTag = toVersion.fUseEnhancedStrongs;
                                }
                                // A word group is fetched only when matching into key text,
                                // toVersion.fUseEnhancedStrongs is set and strongsH is given.
                                // Otherwise numTestWords stays 0 and only the matched position
                                // itself is added.
                                if ((!lookupTag || strongsH == null ? 0 : 1) != 0) {
                                    numMainWords.Value = 0;
                                    VarParameter qsCallTemp30 = new VarParameter<>(Short.valueOf((short) numTestWords));
                                    VarParameter qsCallTemp31 = new VarParameter<>(Short.valueOf((short) numTestMainWords));
                                    VarParameter qsCallTemp32 = new VarParameter<>(theWdGroup);
                                    VarParameter qsCallTemp33 = new VarParameter<>(theMainWdGroup);
                                    GetWordGroup((short) iWord, (short) numWordsInH, strongsH, wordsH, inflectInfo,
                                            toVersion.fLexList, qsCallTemp30, qsCallTemp31, qsCallTemp32, qsCallTemp33);
                                    numTestWords = (Short) qsCallTemp30.Value;
                                    numTestMainWords = (Short) qsCallTemp31.Value;
                                    theWdGroup = (short[]) qsCallTemp32.Value;
                                    theMainWdGroup = (short[]) qsCallTemp33.Value;
                                }
                                if (numTestWords > 0) {
                                    int iCallTemp11 = 1;
                                    int iCallTemp12 = numTestWords + 1;
                                    if (iCallTemp11 <= numTestWords) {
                                        do {
                                            int w2 = iCallTemp11;
                                            // theWords must hold at least 256 entries. Matches
                                            // beyond that count are dropped without any error.
                                            if (numWords.Value < 256) {
                                                numWords.Value = numWords.Value + 1;
                                                theWords.Value[numWords.Value - 1] = theWdGroup[w2 - 1];
                                            }
                                        } while (++iCallTemp11 != iCallTemp12);
                                    }
                                    int iCallTemp13 = 1;
                                    int iCallTemp14 = numTestMainWords + 1;
                                    if (iCallTemp13 <= numTestMainWords) {
                                        do {
                                            int m = iCallTemp13;
                                            if (numWords.Value < 256) {
                                                numMainWords.Value = numMainWords.Value + 1;
                                                mainWords.Value[numWords.Value - 1] = theMainWdGroup[m - 1];
                                            }
                                        } while (++iCallTemp13 != iCallTemp14);
                                    }
                                } else if (numWords.Value < 256) {
                                    numWords.Value = numWords.Value + 1;
                                    theWords.Value[numWords.Value - 1] = iWord;
                                }
                                anyFound = true;
                            }
                        }
                    } while (++iCallTemp3 != iCallTemp4);
                }
            }
            // nothing matched: retry with the first part shortened by one letter
            if ((sFixedParts[0].length() < minPartialWdLen || anyFound ? 0 : 1) != 0) {
                // Shortening stops once the part is shorter than minPartialWdLen, so the shortest
                // prefix tried is exactly that long. With minPartialWdLen 2, "abc" is tried whole
                // and then as "ab". The cut to "a" ends the search without another pass. From here
                // on only the first part is compared.
                numParts = 1;
                VarParameter qsCallTemp34 = new VarParameter<>(sFixedParts[0]);
                zenroVio.__Global.DELETE(qsCallTemp34, sFixedParts[0].length(), 1);
                sFixedParts[0] = (String) qsCallTemp34.Value;
                partialMatch = true;
            }
            boolean ok;
            if (anyFound) {
                ok = true;
            } else {
                ok = sFixedParts[0].length() < minPartialWdLen ? true : false;
            }
            // The search ends once something is found or the first part is too short to shorten
            // further. numMainWords is cleared here, so only SelectWordOrderWds can leave it above
            // zero.
            if (ok) {
                numMainWords.Value = 0;
                boolean ok9 = toVersion.fUseEnhancedStrongs ? toKeyText : false;
                ok9 = ok9 ? strongsH != null : false;
                if (ok9) {
                    VarParameter qsCallTemp35 = new VarParameter<>(Integer.valueOf(numWords.Value.intValue()));
                    VarParameter qsCallTemp36 = new VarParameter<>(Integer.valueOf(numMainWords.Value.intValue()));
                    VarParameter qsCallTemp37 = new VarParameter<>((int[]) theWords.Value);
                    VarParameter qsCallTemp38 = new VarParameter<>((int[]) mainWords.Value);
                    FindWordMatchOK$SelectWordOrderWds((short) wordOrder, toVersion, strongsH, qsCallTemp35,
                            qsCallTemp36, qsCallTemp37, qsCallTemp38);
                    numWords.Value = ((Integer) qsCallTemp35.Value).intValue();
                    numMainWords.Value = ((Integer) qsCallTemp36.Value).intValue();
                    theWords.Value = (int[]) qsCallTemp37.Value;
                    mainWords.Value = (int[]) qsCallTemp38.Value;
                } else if (numWords.Value > 1) {
                    // Asking for an occurrence beyond the number found gives no match, so the
                    // method returns false.
                    if (wordOrder > numWords.Value) {
                        numWords.Value = 0;
                    } else {
                        VarParameter qsCallTemp39 = new VarParameter<>((int[]) theWords.Value);
                        VarParameter qsCallTemp40 = new VarParameter<>(Integer.valueOf(numWords.Value.intValue()));
                        FindWordMatchOK$FixWordOrder((short) wordOrder, (short) fixedWdOrder, (short) pass, wordsH,
                                partialMatch, qsCallTemp39, qsCallTemp40);
                        theWords.Value = (int[]) qsCallTemp39.Value;
                        numWords.Value = ((Integer) qsCallTemp40.Value).intValue();
                    }
                }
                if (numWords.Value > 0) {
                    if (fragmentLexNum > 0) {
                        // add the fragment lexeme when it lies two words away, behind an entry above 32500
                        int iPos3;
                        // The anchor is the first main word when there are main words, otherwise
                        // the first match.
                        if (numMainWords.Value > 0) {
                            iPos3 = mainWords.Value[0];
                        } else {
                            iPos3 = theWords.Value[0];
                        }
                        // These checks keep both neighbour reads inside wordsH. iPos3 > 2 makes
                        // iPos3 - 2 at least 1, and iPos3 < numWordsInH - 1 makes iPos3 + 2 at
                        // most numWordsInH.
                        boolean ok10 = iPos3 > 2;
                        if (ok10) {
                            ok10 = wordsH.LongIntAtIndex(iPos3 - 1) > 32500;
                        }
                        if (ok10) {
                            ok10 = wordsH.LongIntAtIndex(iPos3 - 2) == fragmentLexNum;
                        }
                        if (ok10) {
                            numWords.Value = numWords.Value + 1;
                            theWords.Value[numWords.Value - 1] = iPos3 - 2;
                        }
                        ok10 = iPos3 < numWordsInH - 1;
                        if (ok10) {
                            ok10 = wordsH.LongIntAtIndex(iPos3 + 1) > 32500;
                        }
                        if (ok10) {
                            ok10 = wordsH.LongIntAtIndex(iPos3 + 2) == fragmentLexNum;
                        }
                        if (ok10) {
                            numWords.Value = numWords.Value + 1;
                            theWords.Value[numWords.Value - 1] = iPos3 + 2;
                        }
                        // The added positions can lie before or after the others, so the list is
                        // sorted again.
                        VarParameter qsCallTemp41 = new VarParameter<>((int[]) theWords.Value);
                        FindWordMatchOK$SortWords(numWords.Value.intValue(), qsCallTemp41);
                        theWords.Value = (int[]) qsCallTemp41.Value;
                    }
                }
                return numWords.Value > 0;
            }
        }
    }

    /** Sort an array of longint values into ascending order */
    static void FindWordMatchOK$SortWords(int numWords, VarParameter<int[]> theWords) {
        // Repeats passes of adjacent swaps until a pass makes no swap. A count of 0 or 1 skips the
        // inner loop, so nothing changes. Values are compared and written back as short.
        boolean done;
        do {
            done = true;
            int jCallTemp = 1;
            int jCallTemp2 = numWords;
            if (jCallTemp <= numWords - 1) {
                do {
                    int i = jCallTemp;
                    short sNumA = (short) theWords.Value[i - 1];
                    short sNumB = (short) theWords.Value[i + 1 - 1];
                    if (sNumA > sNumB) {
                        theWords.Value[i - 1] = sNumB;
                        theWords.Value[i + 1 - 1] = sNumA;
                        done = false;
                    }
                } while (++jCallTemp != jCallTemp2);
            }
        } while (!done);
    }

}
