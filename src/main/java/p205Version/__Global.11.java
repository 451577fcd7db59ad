package p205Version;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;
import lanroRo.TLongIntArray;

public class __Global {

    /**
     * Splits theSyntaxH into one SyntaxWdRec per item, folding "[N" items (and, unless
     * ignoreLastEndText, the last item) into the end text of their predecessor, then fills the
     * clause and bracket arrays.
     */
    public static void ParseSyntaxInfo(int syntaxWdRef, int nWds, TLongIntArray syntaxWdInfo, TCharArray theSyntaxH, AcArrayList<SyntaxWdRec> syntaxStructInfo, @ValueTypeParameter VarParameter<Integer> numSyntaxWds, @ValueTypeParameter VarParameter<Integer> instantDivider, boolean ignoreLastEndText, @ValueTypeParameter VarParameter<Boolean> hasError) {
        syntaxStructInfo.clear();
        // With hasError set on entry, the list is left empty and numSyntaxWds and instantDivider
        // are unchanged.
        if (!hasError.Value) {
            int priorCharNum = 0;
            int wdCount = 0;
            for (int iWd = 1; iWd <= numSyntaxWds.Value; iWd++) {
                int firstCharNum = priorCharNum;
                // syntaxWdInfo holds each item's end offset, taken relative to syntaxWdRef, and an
                // item runs from the previous end up to its own. For example, ref 100 with ends
                // 104 and 109 gives items of 4 chars (0..3) and 5 chars (4..8).
                int currCharNum = syntaxWdInfo.LongIntAtIndex(iWd) - syntaxWdRef;
                priorCharNum = currCharNum;
                // The short cast wraps lengths above 32767.
                short numStringChars = (short)(currCharNum - firstCharNum);  // number of chars of this item
                String sItem = theSyntaxH.CharArrayToString(firstCharNum, numStringChars);
                // A "[N" item after at least two counted items is not counted. The last counted
                // item's text becomes the end text of the one before it, yet the new record is
                // still appended below, so the list can hold more records than wdCount.
                if ((zenroVio.__Global.POS("[N",sItem) > 0) && (wdCount > 1)) {
                    // store the text of the last counted item as end text of the one before it
                    syntaxStructInfo.get(wdCount - 1 - 1).sEndText = syntaxStructInfo.get(wdCount - 1).sText;
                } else { // add
                    wdCount++;
                 }
                // init record for this syntax word
                SyntaxWdRec mySyntaxWdRec = new SyntaxWdRec();
                mySyntaxWdRec.numClause = mySyntaxWdRec.numBracket = (short)0;
                // All 96 slots are reset; FillSyntaxRecArrays uses the same 96-slot arrays, so
                // nesting deeper than 96 does not fit.
                for (int i = 1; i <= 96; i++) {
                    mySyntaxWdRec.clauseType[i - 1] = (byte) 32; // ' '
                    mySyntaxWdRec.clauseSpeech[i - 1] = (byte) 32;
                    mySyntaxWdRec.clauseSyntax[i - 1] = (byte) 32;
                    mySyntaxWdRec.clauseLevel[i - 1] = 0;
                    mySyntaxWdRec.clauseCount[i - 1] = 0;
                    mySyntaxWdRec.bracketType[i - 1] = (byte) 32;
                    mySyntaxWdRec.bracketCount[i - 1] = 0;
                }
                mySyntaxWdRec.sText = zenroVio.__Global.StrToByteArray(sItem, 255);
                zenroVio.__Global.SetByteArrayEmpty(mySyntaxWdRec.sEndText, 255);
                mySyntaxWdRec.isNewSentence = false;
                mySyntaxWdRec.isCompoundTag = false;
                syntaxStructInfo.add(mySyntaxWdRec);
                // instantDivider comes in as a raw item index and is rewritten once, on the item
                // after it, as the number of counted items before that item. For example, divider
                // 3 with one earlier merge gives 2.
                if (iWd == (instantDivider.Value + 1)) instantDivider.Value = wdCount - 1;
            }
            // unless ignored: fold the last item into the end text of the one before it and adjust the count
            if ((wdCount > nWds) && (nWds > 0) && !ignoreLastEndText) {
                syntaxStructInfo.get(wdCount - 1 - 1).sEndText = syntaxStructInfo.get(wdCount - 1).sText;
                wdCount--;
            }
            // numSyntaxWds is the raw item count on entry and the counted item count on exit.
            numSyntaxWds.Value = (int)wdCount;
            FillSyntaxRecArrays(numSyntaxWds.Value, syntaxStructInfo);
        }
    }

    /**
     * Walks each counted item's text char by char, tracking nested brackets '[' ']' and clauses
     * 'L', 'T', 'N', and stores the current nesting state into each record; slot i-1 holds depth
     * i.
     */
    static void FillSyntaxRecArrays(int numSyntaxWds, AcArrayList<SyntaxWdRec> syntaxStructInfo) {
        // array fragments, init at each sentence end ...
        short labelCount = 0;
        // init arrays
        byte[] cType = new byte[96];
        byte[] cSpeech = new byte[96];
        byte[] cSyntax = new byte[96];
        byte[] bType = new byte[96];
        short[] cLevel = new short[96];
        short[] cCount = new short[96];
        short[] cLabelCount = new short[96];
        short[] bCount = new short[96];
        boolean[] isCompound = new boolean[96];
        VarParameter<short[]> cLevelRef = new VarParameter<>(cLevel);
        VarParameter<short[]> cCountRef = new VarParameter<>(cCount);
        VarParameter<short[]> cLabelCountRef = new VarParameter<>(cLabelCount);
        VarParameter<short[]> bCountRef = new VarParameter<>(bCount);
        VarParameter<byte[]> cTypeRef = new VarParameter<>(cType);
        VarParameter<byte[]> cSpeechRef = new VarParameter<>(cSpeech);
        VarParameter<byte[]> cSyntaxRef = new VarParameter<>(cSyntax);
        VarParameter<byte[]> bTypeRef = new VarParameter<>(bType);
        VarParameter<boolean[]> isCompoundRef = new VarParameter<>(isCompound);
        InitArrays(cLevelRef, cCountRef, cLabelCountRef, bCountRef, cTypeRef, cSpeechRef,
                cSyntaxRef, bTypeRef, isCompoundRef);
        cLevel = cLevelRef.Value;
        cCount = cCountRef.Value;
        cLabelCount = cLabelCountRef.Value;
        bCount = bCountRef.Value;
        cType = cTypeRef.Value;
        cSpeech = cSpeechRef.Value;
        cSyntax = cSyntaxRef.Value;
        bType = bTypeRef.Value;
        isCompound = isCompoundRef.Value;
        int nClause = 0;
        // Each clause pre-increments this, so the first 'L' or 'T' clause before any 'N' gets 2.
        int absClauseCount = 1;
        int nBracket = 0;
        int bracketCount = 0;
        int priorNClause = 0;
        int priorNBracket = 0;
        String theText = "";
        byte testChar = 0;
        // ===================== fill arrays for struct with clause count
        for (int iWd = 1; iWd <= numSyntaxWds; iWd++) {
            priorNClause = nClause;
            priorNBracket = nBracket;
            boolean wasClause = false;
            boolean wasBracket = false;
            boolean beginSentence = false;
            // convert current item to string of chars to check for tags
            theText = zenroVio.__Global.StrXXTypeToString(syntaxStructInfo.get(iWd - 1).sText, 255);
            // process all chars of current item
            int charPos = 0;
            while (charPos < theText.length()) {
                charPos++;
                // Chars above 255 lose their high byte in this cast, and codes above 127 become
                // negative.
                testChar = (byte) theText.charAt(charPos - 1);
                switch ((char) testChar) {
                case '[':
                    nBracket++;
                    bracketCount++;
                    wasBracket = true;
                    bCount[nBracket - 1] = (short)bracketCount;
                    break;
                case ']':
                    // Close tag: calculate next bracket value from previous value
                    if (nBracket < 1) {
                        bCount[1 - 1] = 0;
                    } else {
                        bCount[nBracket - 1] = 0;
                        nBracket--;
                    }
                    // Closing a bracket below the level where the innermost clause opened also
                    // ends that clause and clears its label.
                    if ((nClause > 0) && (nBracket < cLevel[nClause - 1])) {
                        cLabelCount[nClause - 1] = 0;
                        nClause--;
                    }
                    break;
                case ' ':
                    if (wasBracket) {
                        VarParameter<Short> nBracketRef = new VarParameter<>((short) nBracket);
                        VarParameter<Short> nClauseRef = new VarParameter<>((short) nClause);
                        VarParameter<Short> absClauseCountRef = new VarParameter<>((short) absClauseCount);
                        VarParameter<Boolean> wasBracketRef = new VarParameter<>(wasBracket);
                        // After an 'N' reset the locals may hold different arrays than the refs,
                        // so the refs are refreshed before the call and read back after it.
                        bTypeRef.Value = bType;
                        cTypeRef.Value = cType;
                        cSyntaxRef.Value = cSyntax;
                        cSpeechRef.Value = cSpeech;
                        cLevelRef.Value = cLevel;
                        cCountRef.Value = cCount;
                        isCompoundRef.Value = isCompound;
                        FixImpliedTag(nBracketRef, nClauseRef, absClauseCountRef, bTypeRef,
                                cTypeRef, cSyntaxRef, cSpeechRef, cLevelRef, cCountRef, isCompoundRef, wasBracketRef);
                        nBracket = nBracketRef.Value;
                        nClause = nClauseRef.Value;
                        absClauseCount = absClauseCountRef.Value;
                        bType = bTypeRef.Value;
                        cType = cTypeRef.Value;
                        cSyntax = cSyntaxRef.Value;
                        cSpeech = cSpeechRef.Value;
                        cLevel = cLevelRef.Value;
                        cCount = cCountRef.Value;
                        isCompound = isCompoundRef.Value;
                        wasBracket = wasBracketRef.Value;
                    }
                    if (wasClause) {
                        wasClause = false;
                    }
                    break;
                case 'L':
                case 'T':
                {
                    nClause++;
                    absClauseCount++;
                    cCount[nClause - 1] = (short)absClauseCount;
                    wasClause = true;
                    cSpeech[nClause - 1] = 32; // ' '
                    cType[nClause - 1] = testChar;
                    if (nBracket > 1) { // syntax category of the enclosing bracket
                        // At depth 1 or less, cSyntax keeps its previous value.
                        cSyntax[nClause - 1] = (byte)(bType[nBracket - 1 - 1] & 0xff);
                    }
                    // This needs an open bracket: with nBracket at 0 the index is -1 and the
                    // access throws.
                    bType[nBracket - 1] = testChar; // overwrite with the clause category
                    cLevel[nClause - 1] = (short)nBracket;
                    wasBracket = false;
                    break;
                }
                case 'N':
                {
                    // new sentence: reset all arrays
                    cLevelRef.Value = cLevel;
                    cCountRef.Value = cCount;
                    cLabelCountRef.Value = cLabelCount;
                    bCountRef.Value = bCount;
                    cTypeRef.Value = cType;
                    cSpeechRef.Value = cSpeech;
                    cSyntaxRef.Value = cSyntax;
                    bTypeRef.Value = bType;
                    isCompoundRef.Value = isCompound;
                    InitArrays(cLevelRef, cCountRef, cLabelCountRef, bCountRef, cTypeRef, cSpeechRef,
                            cSyntaxRef, bTypeRef, isCompoundRef);
                    cLevel = cLevelRef.Value;
                    cCount = cCountRef.Value;
                    cLabelCount = cLabelCountRef.Value;
                    bCount = bCountRef.Value;
                    cType = cTypeRef.Value;
                    cSpeech = cSpeechRef.Value;
                    cSyntax = cSyntaxRef.Value;
                    bType = bTypeRef.Value;
                    isCompound = isCompoundRef.Value;
                    // A sentence restarts at depth 1 with one 'N' clause and one 'N' bracket, both
                    // numbered 1, so the next clause gets count 2.
                    nBracket = nClause = 1;
                    absClauseCount = 1;
                    bracketCount = nBracket;
                    beginSentence = true;
                    wasClause = true;
                    cCount[nClause - 1] = (short)absClauseCount;
                    cType[nClause - 1] = (byte) 'N';
                    cLevel[nClause - 1] = (short)nBracket;
                    bCount[nBracket - 1] = (short)bracketCount;
                    bType[nBracket - 1] = (byte) 'N';
                    wasBracket = false;
                    break;
                }
                default:
                {
                    if ((testChar >= '0') && (testChar <= '9')) {
                        // label num. (index value from syntax Analyzer)
                        if (wasBracket) {
                            VarParameter<Short> nBracketRef = new VarParameter<>((short) nBracket);
                            VarParameter<Short> nClauseRef = new VarParameter<>((short) nClause);
                            VarParameter<Short> absClauseCountRef = new VarParameter<>((short) absClauseCount);
                            VarParameter<Boolean> wasBracketRef = new VarParameter<>(wasBracket);
                            bTypeRef.Value = bType;
                            cTypeRef.Value = cType;
                            cSyntaxRef.Value = cSyntax;
                            cSpeechRef.Value = cSpeech;
                            cLevelRef.Value = cLevel;
                            cCountRef.Value = cCount;
                            isCompoundRef.Value = isCompound;
                            FixImpliedTag(nBracketRef, nClauseRef, absClauseCountRef, bTypeRef,
                                    cTypeRef, cSyntaxRef, cSpeechRef, cLevelRef, cCountRef, isCompoundRef, wasBracketRef);
                            nBracket = nBracketRef.Value;
                            nClause = nClauseRef.Value;
                            absClauseCount = absClauseCountRef.Value;
                            bType = bTypeRef.Value;
                            cType = cTypeRef.Value;
                            cSyntax = cSyntaxRef.Value;
                            cSpeech = cSpeechRef.Value;
                            cLevel = cLevelRef.Value;
                            cCount = cCountRef.Value;
                            isCompound = isCompoundRef.Value;
                            wasBracket = wasBracketRef.Value;
                        }
                        // retrieve numeric label value
                        VarParameter<Short> charPosRef = new VarParameter<>((short) charPos);
                        VarParameter<Short> labelCountRef = new VarParameter<>(labelCount);
                        boolean labelOK = GetLabelValueOK(charPosRef, theText, labelCountRef);
                        charPos = charPosRef.Value;
                        labelCount = labelCountRef.Value;
                        if (labelOK) {
                            if (nBracket > 0) {
                                bCount[nBracket - 1] = labelCount;
                            }
                            if (nClause > 0) {
                                cLabelCount[nClause - 1] = labelCount;
                            }
                        }
                    } else {
                        // not a tag character
                        if (wasClause) {
                            // upper-case letter: one-letter discriminator
                            if (((testChar - 128 >= -63) && (testChar - 128 <= -38))) {
                                cSpeech[nClause - 1] = testChar;
                            } else {
                                VarParameter<Short> charPosRef = new VarParameter<>((short) charPos);
                                VarParameter<Short> labelCountRef = new VarParameter<>(labelCount);
                                boolean labelOK = GetLabelValueOK(charPosRef, theText, labelCountRef);
                                charPos = charPosRef.Value;
                                labelCount = labelCountRef.Value;
                                if (labelOK) {
                                    bCount[nBracket - 1] = labelCount;
                                    cLabelCount[nClause - 1] = labelCount;
                                }
                            }
                            // charPos is the 1-based position of the last consumed char, so
                            // charAt(charPos) is the next one. A non-space there is taken as the
                            // speech char and consumed.
                            if ((charPos < theText.length()) && (theText.charAt(
                                    charPos + 1 - 1) != ' '))
                            {
                                cSpeech[nClause - 1] = (byte) theText.charAt(
                                        charPos + 1 - 1);
                                charPos++;
                            }
                            wasClause = false;
                        }
                        if (wasBracket) {
                            bType[nBracket - 1] = testChar;
                            if (charPos < theText.length()) {
                                // --- continue checks for closing label num.
                                byte nextChar = (byte) theText.charAt(charPos + 1 - 1);
                                if (nextChar != 32) {
                                    if ((((nextChar - 128 >= -63) && (nextChar - 128 <= -38))))
                                    {
                                        // possible speech character
                                        cSpeech[nClause - 1] = nextChar;
                                    } else {
                                        // Step onto nextChar so that label parsing starts at it.
                                        charPos++;
                                        VarParameter<Short> charPosRef = new VarParameter<>((short) charPos);
                                        VarParameter<Short> labelCountRef = new VarParameter<>(labelCount);
                                        boolean labelOK = GetLabelValueOK(charPosRef, theText, labelCountRef);
                                        charPos = charPosRef.Value;
                                        labelCount = labelCountRef.Value;
                                        if (labelOK) {
                                            bCount[nBracket - 1] = labelCount;
                                        }
                                    }
                                }
                            }
                            wasBracket = false;
                        }
                    }
                    break;
                }
                }
            }
            // Clauses closed during this word (slots nClause+1..priorNClause) are blanked; cCount
            // and cSyntax in those slots keep their values.
            if ((nClause + 1) <= priorNClause) {
                for (int i = (nClause + 1); i <= priorNClause; i++) {
                    // -- set to blank if needed:
                    cType[i - 1] = 32; // ' '
                    cSpeech[i - 1] = 32; // ' '
                    cLevel[i - 1] = 0;
                    cLabelCount[i - 1] = 0;
                }
            }
            // Brackets closed during this word are blanked in the same way, including their
            // compound flag.
            if ((nBracket + 1) <= priorNBracket) { // set to blank if needed:
                for (int i = (nBracket + 1); i <= priorNBracket; i++) {
                    bType[i - 1] = 32;
                    bCount[i - 1] = 0;
                    isCompound[i - 1] = false;
                }
            }
            // ====== transfer to struct and continue ==== //
            SyntaxWdRec wdRec = syntaxStructInfo.get(iWd - 1);
            wdRec.numClause = (short)nClause;
            wdRec.numBracket = (short)nBracket;
            // The record keeps a reference to the working array, not a copy. Every later change to
            // cCount, including the label overwrite below, shows through each record holding the
            // same array, and the array fields assigned below are shared the same way.
            wdRec.clauseCount = cCount;
            if (wdRec.numClause > 0) {
                for (int i = 1; i <= wdRec.numClause; i++) {
                    // Since clauseCount is cCount itself, a non-zero label replaces the serial
                    // count in the working array as well, and later words see the label value.
                    if (cLabelCount[i - 1] != 0) wdRec.clauseCount[i - 1] = cLabelCount[i - 1];
                }
            }
            wdRec.clauseType = cType;
            wdRec.clauseSpeech = cSpeech;
            wdRec.clauseSyntax = cSyntax;
            // clause nested level within bracket nesting
            wdRec.clauseLevel = cLevel;
            wdRec.bracketType = bType;
            // bracket serial number
            wdRec.bracketCount = bCount;
            // set new sentence flag for this syntax word
            wdRec.isNewSentence = beginSentence;
            // The flag follows the innermost open bracket.
            if (nBracket > 0) wdRec.isCompoundTag = isCompound[nBracket - 1];
            else wdRec.isCompoundTag = false;
        }
    }

    /**
     * Treats a bracket opened without its own type letter as implied: it takes the enclosing
     * bracket's type, is marked compound, and may get a clause copied from the innermost one. This
     * requires nBracket >= 1.
     */
    static void FixImpliedTag(@ValueTypeParameter VarParameter<Short> nBracket, @ValueTypeParameter VarParameter<Short> nClause, @ValueTypeParameter VarParameter<Short> absClauseCount, VarParameter<byte[]> bType, VarParameter<byte[]> cType, VarParameter<byte[]> cSyntax, VarParameter<byte[]> cSpeech, VarParameter<short[]> cLevel, VarParameter<short[]> cCount, VarParameter<boolean[]> isCompound, @ValueTypeParameter VarParameter<Boolean> wasBracket) {
        if (nBracket.Value > 1) {
            // At depth 1 there is no enclosing bracket, so the type stays as it is.
            bType.Value[nBracket.Value - 1] = (byte)(bType.Value[nBracket.Value - 1 - 1] & 0xff);
        }
        {
            wasBracket.Value = false;
            isCompound.Value[nBracket.Value - 1] = true;
        }
        // add an implied clause one bracket level below the last clause
        if ((nClause.Value > 0) && (cLevel.Value[nClause.Value - 1] == nBracket.Value - 1)) {
            nClause.Value = (short)(nClause.Value + 1);
            absClauseCount.Value = (short)(absClauseCount.Value + 1);
            cCount.Value[nClause.Value - 1] = absClauseCount.Value;
            cType.Value[nClause.Value - 1] = (byte)(cType.Value[nClause.Value - 1 - 1] & 0xff);
            cSyntax.Value[nClause.Value - 1] = (byte)(cSyntax.Value[nClause.Value - 1 - 1] & 0xff);
            cSpeech.Value[nClause.Value - 1] = (byte)(cSpeech.Value[nClause.Value - 1 - 1] & 0xff);
            cLevel.Value[nClause.Value - 1] = nBracket.Value;
        }
    }

}
