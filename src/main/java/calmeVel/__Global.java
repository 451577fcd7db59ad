/*
 * Rewrites a run of words in a TCharArray into a quoted list of alternative phrases joined by "
 * <OR> ", where each word is replaced by the forms that a word list accepts. FixFlexWords reads
 * the words from the end of the text backwards. BuildArgFromWords fills a FlexWdArrayRec with the
 * accepted forms of each word, both as written and with one or two leading letters split off.
 * DoBuildCharacters then recursively combines one form per word into every phrase. State moves
 * through VarParameter wrappers whose values callers copy back after each call, and the caller's
 * text is replaced only when at least one phrase came out.
 */
package calmeVel;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import evvoVio.TProtoWordList;

public class __Global {
    /**
     * Emits every phrase formed by choosing one non-empty form for word wdNum, then recursing to
     * wdNum-1, down to word 1, where the finished phrase is written at the front of parseH.
     * Because the words were collected from the end of the text, counting down from numWords puts
     * them back in text order. Example: if word 2 has forms X and Y and word 1 has form Z, the
     * phrases "X Z" and "Y Z" are produced. Nothing drops repeats, so a form found in two slot
     * arrays is emitted twice.
     */
    public static void DoBuildCharacters(short wdNum, short numWds, VarParameter<FlexWdArrayRec> theWdArrays, String priorTerm, @ValueTypeParameter VarParameter<Boolean> isFirstTerm, TCharArray parseH) {
        byte[][] buffer;
        byte[][] testWds;
        String theWord;
        VarParameter tempVar;
        VarParameter tempVar2;
        short i;
        buffer = new byte[(15 - 1 + 1)][];
        for (i = 1; i <= 15; i++)
        buffer[(i - 1)] = new byte[32];
        // priorTerm is restored to this value after each form, so sibling forms at the same level
        // start from the same prefix rather than from the previous form's phrase.
        String savePriorTerm = priorTerm;
        // Sixteen passes, one per slot array; an i of 0 falls through to the default and reads
        // wholeWds.
        for (i = 0; i<= 15; i++) {
            switch (i) {
                case 1:
                testWds = theWdArrays.Value.vavPrefixPartWds;
                break;
                case 2:
                testWds = theWdArrays.Value.vavPrefixPartWds1;
                break;
                case 3:
                testWds = theWdArrays.Value.vavPrefixPartWds2;
                break;
                case 4:
                testWds = theWdArrays.Value.vavPrefixWholeWds;
                break;
                case 5:
                testWds = theWdArrays.Value.vavPartWds;
                break;
                case 6:
                testWds = theWdArrays.Value.vavPartWds1;
                break;
                case 7:
                testWds = theWdArrays.Value.vavPartWds2;
                break;
                case 8:
                testWds = theWdArrays.Value.prefixpartWds;
                break;
                case 9:
                testWds = theWdArrays.Value.prefixpartWds1;
                break;
                case 10:
                testWds = theWdArrays.Value.prefixpartWds2;
                break;
                case 11:
                testWds = theWdArrays.Value.prefixWholeWds;
                break;
                case 12:
                testWds = theWdArrays.Value.vavWholeWds;
                break;
                case 13:
                testWds = theWdArrays.Value.partWds;
                break;
                case 14:
                testWds = theWdArrays.Value.partWds1;
                break;
                case 15:
                testWds = theWdArrays.Value.partWds2;
                break;
                case 16:
                testWds = theWdArrays.Value.wholeWds;
                break;
                default:
                testWds = theWdArrays.Value.wholeWds;
            }
            // Only word numbers 1 to 15 are looked up. Any other number gives an empty word, so no
            // alternative for it adds any text.
            if ((wdNum > 0) && (wdNum <= 15))
            theWord = zenroVio.__Global.StrXXTypeToString(testWds[(wdNum - 1)], 31); else
            theWord = "";
            // Empty slots are skipped, so if a word has no accepted form at all, no phrase is
            // produced, since every combination passes through it.
            if (!Remobjects.Elements.System.__Global.op_Equality(theWord ,"")) {
                if (Remobjects.Elements.System.__Global.op_Equality(priorTerm, ""))
                priorTerm = theWord; else
                priorTerm = zenroVio.__Global.CONCAT(new String[] { priorTerm, " ", theWord });
                // At word 1 the phrase is complete. Inserting " <OR> " and then the phrase, both
                // at index 0, puts the new phrase before all earlier ones: after "A" and then "B",
                // the buffer reads "B <OR> A".
                if (wdNum <= 1) {
                    if (!isFirstTerm.Value)
                    parseH.InsertStringAtIndex(" <OR> ", 0, false);
                    parseH.InsertStringAtIndex(priorTerm, 0, false);
                    isFirstTerm.Value = false;
                }else{
                    // The record and the first-term flag go into fresh wrappers and are copied
                    // back after the call, so a phrase written deep in the recursion clears
                    // isFirstTerm for later siblings at this level.
                    tempVar = new VarParameter<FlexWdArrayRec>(theWdArrays.Value);
                    tempVar2 = new VarParameter<Boolean>(isFirstTerm.Value);
                    DoBuildCharacters((short)(wdNum-1), numWds, tempVar, priorTerm, tempVar2, parseH);
                    theWdArrays.Value = (FlexWdArrayRec)tempVar.Value;
                    isFirstTerm.Value = (Boolean)tempVar2.Value;
                }
                priorTerm = savePriorTerm;
            }
        }
    }

    /**
     * Splits parseH into at most 15 words, each stripped by theWordList, builds the alternatives
     * text into a new array, and copies it over parseH only if isOK is still true at the end. If
     * isOK is false on entry, nothing is scanned and parseH is left as it is.
     */
    public static void FixFlexWords(TCharArray parseH, TProtoWordList theWordList, @ValueTypeParameter VarParameter<Boolean> isOK) {
        VarParameter tempVar;
        VarParameter tempVar2;
        byte theChar;
        String theWord;
        String tempString;
        TCharArray newParseH;
        int charPos;
        boolean stop;
        int wordCount = 0;
        byte[][] theWords = new byte[(15 - 1 + 1)][];
        for (int i = 1; i <= 15; i++)
        theWords[(i - 1)] = new byte[32];
        // scan the text backwards, collecting words separated by spaces or underscores
        charPos = (short)parseH.NumChars();
        // Testing isOK here ends the scan as soon as a sixteenth word is found.
        while (charPos > 0 && isOK.Value) {
            charPos += -1;
            theChar = (byte)parseH.CharAtIndex(charPos);
            // Trace for "ab c": from index 3 the word "c" is read until the space at index 2 stops
            // it. charPos is moved back up to 3, so the outer step lands on that space and skips
            // it. "ab" is then built by prepending 'a' to 'b', and the scan ends at index 0 with
            // no stop. The stored order is "c", "ab".
            if (!(theChar == 32 || theChar == 95)) {
                theWord = Character.toString((char)theChar);
                stop = false;
                while (charPos > 0 && !stop) {
                    charPos += -1;
                    theChar = (byte)parseH.CharAtIndex(charPos);
                    stop = (((theChar == 32) || (theChar == 95)) ? true : false);
                    if (!stop)
                    theWord = zenroVio.__Global.CONCAT(new String[] { Character.toString((char)theChar), theWord });
                }
                if (stop)
                charPos++;
                tempVar = new VarParameter<String>(theWord);
                // StripWord may empty a word; an emptied word takes no slot and does not count
                // toward the limit.
                theWordList.StripWord(tempVar, false, false);
                theWord = (String)tempVar.Value;
                if (theWord.length() > 0) {
                    // Slots are fixed 32-byte arrays, written with a length argument of 31.
                    if (wordCount < 15) {
                        wordCount++;
                        tempString = theWord;
                        theWords[(wordCount - 1)] = zenroVio.__Global.StrToByteArray(tempString, 31);
                    }else
                    isOK.Value = false;
                }
            }
        }
        // With no words at all, the built text is just two quotes, so BuildArgFromWords reports
        // failure and parseH stays unchanged.
        if (isOK.Value) {
            boolean tempBool = false;
            newParseH = new TCharArray(0);
            if (!tempBool) {
                tempVar = new VarParameter<byte[][]>(theWords);
                tempVar2 = new VarParameter<Boolean>(isOK.Value);
                BuildArgFromWords((short)wordCount, tempVar, newParseH, theWordList, tempVar2);
                theWords = (byte[][])tempVar.Value;
                isOK.Value = (Boolean)tempVar2.Value;
                if (isOK.Value) {
                    // This is the only point where the caller's text is replaced; on failure the
                    // original words stay in place.
                    parseH.CopyFrom(newParseH);
                }
            }
        }
    }

    /**
     * For each word, fills slot wordNum-1 of a new FlexWdArrayRec with the forms accepted by the
     * Hebrew checks, then lets DoBuildCharacters combine them between two quotes. A form found
     * after splitting off leading letters is stored as those letters and the core form separated
     * by spaces, such as "w b core", so the letters become separate words in the phrase. isOK
     * reports whether any phrase was written.
     */
    public static void BuildArgFromWords(short numWords, VarParameter<byte[][]> theWords, TCharArray parseH, TProtoWordList theWordList, @ValueTypeParameter VarParameter<Boolean> isOK) {
        VarParameter tempVar;
        VarParameter tempVar2;
        VarParameter tempVar3;
        VarParameter tempVar5;
        VarParameter tempVar6;
        short len;
        char prefix;
        char prefix2;
        boolean wholeOK;
        boolean partOK;
        boolean isFirstTerm;
        String baseWd;
        String testWd;
        String fixedWd1;
        String fixedWd2;
        String fixedWd3;
        byte quoteChar;
        FlexWdArrayRec theWdArrays;
        int wordLimit;
        int wordNum;
        FlexWdArrayRec updatedArrays;
        baseWd = null;
        testWd = null;
        fixedWd1 = null;
        fixedWd2 = null;
        fixedWd3 = null;
        theWdArrays = new FlexWdArrayRec();
        wordNum = 1;
        // The do-while covers words 1 to numWords. This guard skips it entirely when numWords is
        // zero, which the do-while alone would not do.
        if (wordNum <= numWords) {
            wordLimit = (numWords + 1);
            do {
                // Slot wordNum-1 holds the wordNum-th word counted from the end of the text.
                baseWd = zenroVio.__Global.StrXXTypeToString(theWords.Value[wordNum - 1], 31);
                tempVar = new VarParameter<String>(fixedWd1);
                // The whole-word check returns its accepted form in fixedWd1. The suffix check
                // below may return up to three forms, which go to partWds, partWds1 and partWds2.
                wholeOK = quadaTec.__Global.HebrewCoreWdOK(theWordList, baseWd, tempVar);
                fixedWd1 = (String)tempVar.Value;
                if (wholeOK) {
                    theWdArrays.wholeWds[wordNum - 1] = zenroVio.__Global.StrToByteArray(fixedWd1, 31);
                }
                testWd = baseWd;
                tempVar = new VarParameter<String>(fixedWd1);
                tempVar2 = new VarParameter<String>(fixedWd2);
                tempVar3 = new VarParameter<String>(fixedWd3);
                // Unlike in the prefixed cases below, these three forms are stored without testing
                // for empty strings.
                partOK = quadaTec.__Global.HebrewTestAllWdSuffixOK(theWordList, testWd, tempVar, tempVar2, tempVar3);
                fixedWd1 = (String)tempVar.Value;
                fixedWd2 = (String)tempVar2.Value;
                fixedWd3 = (String)tempVar3.Value;
                if (partOK) {
                    theWdArrays.partWds[wordNum - 1] = zenroVio.__Global.StrToByteArray(fixedWd1, 31);
                    theWdArrays.partWds1[wordNum - 1] = zenroVio.__Global.StrToByteArray(fixedWd2, 31);
                    theWdArrays.partWds2[wordNum - 1] = zenroVio.__Global.StrToByteArray(fixedWd3, 31);
                }
                // charAt(0) needs a non-empty word; words from FixFlexWords are non-empty after
                // stripping.
                len = (short)baseWd.length();
                prefix = baseWd.charAt(0);
                // Only words of three or more letters are split, so at least two letters remain. A
                // leading w or h is kept as its own word, and the one-shorter COPY of the word is
                // checked both whole and with suffixes.
                if ((baseWd.length() > 2 && (prefix == 'w' || prefix == 'h'))) {
                    testWd = zenroVio.__Global.COPY(baseWd, 1, len-1);
                    tempVar = new VarParameter<String>(fixedWd1);
                    wholeOK = quadaTec.__Global.HebrewCoreWdOK(theWordList, testWd, tempVar);
                    fixedWd1 = (String)tempVar.Value;
                    if (wholeOK) {
                        theWdArrays.vavWholeWds[wordNum - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] { Character.toString((char)prefix), " ", fixedWd1 }), 31);
                    }
                    tempVar = new VarParameter<String>(fixedWd1);
                    tempVar2 = new VarParameter<String>(fixedWd2);
                    tempVar3 = new VarParameter<String>(fixedWd3);
                    partOK = quadaTec.__Global.HebrewTestAllWdSuffixOK(theWordList, testWd, tempVar, tempVar2, tempVar3);
                    fixedWd1 = (String)tempVar.Value;
                    fixedWd2 = (String)tempVar2.Value;
                    fixedWd3 = (String)tempVar3.Value;
                    if (partOK) {
                        if (!Remobjects.Elements.System.__Global.op_Equality(fixedWd1 ,"")) {
                            theWdArrays.vavPartWds[wordNum - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] { Character.toString((char)prefix), " ", fixedWd1 }), 31);
                        }
                        if (!Remobjects.Elements.System.__Global.op_Equality(fixedWd2 ,"")) {
                            theWdArrays.vavPartWds1[wordNum - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] { Character.toString((char)prefix), " ", fixedWd2 }), 31);
                        }
                        if (!Remobjects.Elements.System.__Global.op_Equality(fixedWd3 ,"")) {
                            theWdArrays.vavPartWds2[wordNum - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] { Character.toString((char)prefix), " ", fixedWd3 }), 31);
                        }
                    }
                    // A second leading letter from b, c, h, k, l, m or w may follow the first.
                    // Both letters are kept in the stored form, so the slot string reads prefix,
                    // space, prefix2, space, core.
                    prefix2 = (testWd).charAt(0);
                    if (((testWd).length() > 2) && (prefix2 == 'b' || (prefix2 == 'c') || (prefix2 == 'h') || (prefix2 == 'k') || (prefix2 == 'l') || (prefix2 == 'm') || (prefix2 == 'w'))) {
                        testWd = zenroVio.__Global.COPY(testWd, 1, (testWd).length() - 1);
                        tempVar = new VarParameter<String>(fixedWd1);
                        wholeOK = quadaTec.__Global.HebrewCoreWdOK(theWordList, testWd, tempVar);
                        fixedWd1 = (String)tempVar.Value;
                        if (wholeOK) {
                            theWdArrays.vavPrefixWholeWds[wordNum - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] { Character.toString((char)prefix), " ", Character.toString((char)prefix2), " ", fixedWd1 }), 31);
                        }
                        tempVar = new VarParameter<String>(fixedWd1);
                        tempVar2 = new VarParameter<String>(fixedWd2);
                        tempVar3 = new VarParameter<String>(fixedWd3);
                        partOK = quadaTec.__Global.HebrewTestAllWdSuffixOK(theWordList, testWd, tempVar, tempVar2, tempVar3);
                        fixedWd1 = (String)tempVar.Value;
                        fixedWd2 = (String)tempVar2.Value;
                        fixedWd3 = (String)tempVar3.Value;
                        if (partOK) {
                            if (!Remobjects.Elements.System.__Global.op_Equality(fixedWd1 ,"")) {
                                theWdArrays.vavPrefixPartWds[wordNum - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] { Character.toString((char)prefix), " ", Character.toString((char)prefix2), " ", fixedWd1 }), 31);
                            }
                            if (!Remobjects.Elements.System.__Global.op_Equality(fixedWd2 ,"")) {
                                theWdArrays.vavPrefixPartWds1[wordNum - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] { Character.toString((char)prefix), " ", Character.toString((char)prefix2), " ", fixedWd2 }), 31);
                            }
                            if (!Remobjects.Elements.System.__Global.op_Equality(fixedWd3 ,"")) {
                                theWdArrays.vavPrefixPartWds2[wordNum - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] { Character.toString((char)prefix), " ", Character.toString((char)prefix2), " ", fixedWd3 }), 31);
                            }
                        }
                    }
                }
                // A word starting with b, c, k, l or m is also tried with that one letter split
                // off. A word starting with h or w never enters this branch; its single-letter
                // split is handled only by the branch above.
                if ((baseWd.length() > 2) && (prefix == 'b' || (prefix == 'c') || (prefix == 'k') || (prefix == 'l') || (prefix == 'm'))) {
                    testWd = zenroVio.__Global.COPY(baseWd, 1, (baseWd).length() - 1);
                    tempVar = new VarParameter<String>(fixedWd1);
                    wholeOK = quadaTec.__Global.HebrewCoreWdOK(theWordList, testWd, tempVar);
                    fixedWd1 = (String)tempVar.Value;
                    if (wholeOK) {
                        theWdArrays.prefixWholeWds[wordNum - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] { Character.toString((char)prefix), " ", fixedWd1 }), 31);
                    }
                    tempVar = new VarParameter<String>(fixedWd1);
                    tempVar2 = new VarParameter<String>(fixedWd2);
                    tempVar3 = new VarParameter<String>(fixedWd3);
                    partOK = quadaTec.__Global.HebrewTestAllWdSuffixOK(theWordList, testWd, tempVar, tempVar2, tempVar3);
                    fixedWd1 = (String)tempVar.Value;
                    fixedWd2 = (String)tempVar2.Value;
                    fixedWd3 = (String)tempVar3.Value;
                    if (partOK) {
                        if (!Remobjects.Elements.System.__Global.op_Equality(fixedWd1 ,"")) {
                            theWdArrays.prefixpartWds[wordNum - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] { Character.toString((char)prefix), " ", fixedWd1 }), 31);
                        }
                        if (!Remobjects.Elements.System.__Global.op_Equality(fixedWd2 ,"")) {
                            theWdArrays.prefixpartWds1[wordNum - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] { Character.toString((char)prefix), " ", fixedWd2 }), 31);
                        }
                        if (!Remobjects.Elements.System.__Global.op_Equality(fixedWd3 ,"")) {
                            theWdArrays.prefixpartWds2[wordNum - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] { Character.toString((char)prefix), " ", fixedWd3 }), 31);
                        }
                    }
                }
                
            }  while (!((wordNum += 1) == wordLimit));
            
        }
        // The first quote goes in before any phrase. Because every phrase is inserted at index 0
        // ahead of it, it ends up closing the text, and the second quote, inserted after the
        // build, opens it, giving "P2 <OR> P1".
        isFirstTerm = true;
        quoteChar = (byte)'\"';
        parseH.InsertACharAtIndex(quoteChar, 0, false);
        tempVar6 = new VarParameter<FlexWdArrayRec>(theWdArrays);
        tempVar5 = new VarParameter<Boolean>(isFirstTerm);
        DoBuildCharacters((short)numWords, (short)numWords, tempVar6, "", tempVar5, parseH);
        updatedArrays = (FlexWdArrayRec)tempVar6.Value;
        isFirstTerm = (Boolean)tempVar5.Value;
        parseH.InsertACharAtIndex(quoteChar, 0, false);
        // Two characters are the quotes alone, so anything longer means at least one phrase was
        // inserted.
        isOK.Value = parseH.NumChars() > 2;
    }
}
