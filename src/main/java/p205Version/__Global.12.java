package p205Version;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;
import lanroRo.TSInt64Array;

import p030Settings.ByteBufferReaderWriter;
import p030Settings.OldTabTable;
import p030Settings.RecordSizes;
import evvoVio.TVsTable;
import evvoVio.VerseGroup;

/**
 * Helpers for version records: reading and writing the old tab table, filling reference lists,
 * adding context verses and formatting reference numbers.
 */
public class __Global {

    /**
     * Reads a long-int tab count, then a fixed array of 10 ints. The array is stored only when
     * that read succeeds; otherwise oldTheTabs_0Base keeps what the constructor gave it.
     */
    public static OldTabTable GetFromByteBufferOldTabTable(ByteBuffer myRecordByteBuffer, int baseOffset) {
        {
            short[] tempArrayOfInt = null;
            int offset = baseOffset;
            OldTabTable myRec = new OldTabTable();
            VarParameter<Integer> offsetParam = new VarParameter<>(offset);
            VarParameter<Integer> numTabsParam = new VarParameter<>(myRec.oldNumTabs);
            ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetParam, numTabsParam);
            offset = offsetParam.Value;
            myRec.oldNumTabs = numTabsParam.Value;
            VarParameter<Integer> arrayOffsetParam = new VarParameter<>(offset);
            VarParameter<short[]> tabsParam = new VarParameter<>(tempArrayOfInt);
            boolean ok = ByteBufferReaderWriter.GetArrayOfIntValue(myRecordByteBuffer, arrayOffsetParam, 10, tabsParam);
            offset = arrayOffsetParam.Value;
            tempArrayOfInt = tabsParam.Value;
            if (ok) {
                myRec.oldTheTabs_0Base = tempArrayOfInt;
            }
            // The first call records the size of the record
            if (RecordSizes.OldTabTable == 0) {
                // The size is the offset advance, so it does not depend on the buffer contents; it
                // is computed once and then kept in RecordSizes.
                RecordSizes.OldTabTable = offset - baseOffset;
            }
            return myRec;
        }
    }

    public static ByteBuffer GetByteBufferFromOldTabTable(OldTabTable myRec) {
        {
            // GetRecordSize may run a measuring read first, so the buffer always gets the recorded
            // size.
            ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
            int offset = 0;
            VarParameter<Integer> offsetParam = new VarParameter<>(offset);
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetParam, (short) myRec.oldNumTabs);
            offset = offsetParam.Value;
            VarParameter<Integer> arrayOffsetParam = new VarParameter<>(offset);
            ByteBufferReaderWriter.SetArrayOfIntValue(myRecordByteBuffer, arrayOffsetParam, 10, myRec.oldTheTabs_0Base);
            return myRecordByteBuffer;
        }
    }

    public static int GetRecordSize(OldTabTable myRec) {
        // A read without a buffer only measures the record
        if (RecordSizes.OldTabTable == 0) {
            GetFromByteBufferOldTabTable(null, 0);
        }
        return RecordSizes.OldTabTable;
    }

    public static int sizeOfRefListInfo() {
        return 4;
    }

    public static int sizeOfSyntaxBookGroup() {
        return 4;
    }

    /**
     * myIntArray holds two entries per record, last verse first: for offset 3, index 6 gives
     * lastVs and index 7 gives firstVs. Null entries give 0, and values are truncated to short.
     */
    public static SntcToVsRec GetSntcToVsRec(AcArrayList<Integer> myIntArray, int myLongIntOffset) {
        {
            SntcToVsRec mySntcToVsRec = new SntcToVsRec();
            Integer firstValue = myIntArray.get(myLongIntOffset * 2 + 1);
            mySntcToVsRec.firstVs = (short) (firstValue != null ? firstValue.intValue() : 0);
            Integer lastValue = myIntArray.get(myLongIntOffset * 2);
            mySntcToVsRec.lastVs = (short) (lastValue != null ? lastValue.intValue() : 0);
            return mySntcToVsRec;
        }
    }

    public static int RefListInfoToLongInt(RefListInfo myRefListInfo) {
        // Both fields are truncated to short before packing.
        return jalreTor.__Global.MakeLong((short) myRefListInfo.fBkNum, (short) myRefListInfo.fBkVerse);
    }

    /**
     * Clears the list and marks it as a paragraph list. An existing paragraph array is reused;
     * only a missing one is created.
     */
    public static void InitRefParagraphList(TProtoRefList theRefList) {
        theRefList.ClearRefList(false);
        theRefList.fIsParagraphList = true;
        if (theRefList.fTheParagraphs == null) {
            theRefList.fTheParagraphs = new TSInt64Array(100);
        }
    }

    public static void FillAllVersesInList(TRefList inList) {
        inList.fHasACommon = false;
        inList.fHasAllRefs = false;
        TVersion fv = inList.FromVersion();
        // The verse count comes from fTextList when present, otherwise from the display.
        if (fv.fTextList == null) {
            inList.fNumRefs = fv.fTheDisplay.fNVerses;
        } else {
            inList.fNumRefs = fv.fTextList.fNVerses;
        }
        for (int i = 1, count = inList.fNumRefs; i <= count; i++) {
            {
                // Stores verse i as i - 32767, so verse 1 becomes -32766; the clamps in
                // UpdateContextInfo rely on that base.
                inList.fTheRefs.SetLongIntAtIndex(i - 32767, i);
            }
        }
    }

    public static void LoadVerseGroup(TRefList inList, TVersion fromVersion, short nVGroup, AcArrayList<VerseGroup> theVGroup) {
        inList.fFromVersion = fromVersion;
        inList.ClearRefList(false);
        for (int i = 1, count = nVGroup; i <= count; i++) {
            {
                // Groups are counted from 1, but theVGroup is indexed from 0.
                VerseGroup group = theVGroup.get(i - 1);
                // Writes firstVs through lastVs after the refs already present. For example,
                // firstVs 10 and lastVs 12 append 10, 11, 12.
                int firstBefore = group.firstVs - 1;
                int nInGroup = group.lastVs + 1;
                nInGroup = nInGroup - group.firstVs;
                // A group whose lastVs is below firstVs adds nothing.
                if (nInGroup < 0) {
                    nInGroup = 0;
                }
                {
                    int saveNumIndices = inList.fNumRefs;
                    inList.fNumRefs = inList.fNumRefs + nInGroup;
                    for (int v = 1, count2 = nInGroup; v <= count2; v++) {
                        {
                            inList.fTheRefs.SetLongIntAtIndex(firstBefore + v, saveNumIndices + v);
                        }
                    }
                }
            }
        }
    }

    /**
     * Expands each reference into a run of up to numContext verses after it and before it. With
     * numContext 2, a lone verse v becomes v-2, v-1, v, v+1, v+2. Nothing happens on an empty list
     * or when fHasAllRefs is set.
     */
    public static void UpdateContextInfo(TRefList inList, short numContext) {
        short bkNum = 0;
        boolean doTheUpdate = inList.fNumRefs > 0 && !inList.fHasAllRefs;
        if (doTheUpdate) {
            int priorVerse;
            if (inList.fNumRefs > 1) {
                priorVerse = inList.fTheRefs.LongIntAtIndex(inList.fNumRefs - 1);
            } else {
                // -32767 sits one below the first stored verse, so it never limits preceding
                // context.
                priorVerse = -32767;
            }
            int theVerse = inList.fTheRefs.LongIntAtIndex(inList.fNumRefs);
            TVsTable theVsTable = inList.FromVersion().fVsTable;
            // One past the last verse of the last book, so the final reference can take following
            // context up to the end of the text.
            int nextVerse = theVsTable.fBkVss.IntAtIndex(theVsTable.fNBks) + 1;
            // Walks from the last reference down, so the entries below index i are still unshifted
            // when priorVerse is read from them.
            for (int i = inList.fNumRefs, downto = 1; i >= downto; i--) {
                {
                    VarParameter<Short> bkNumParam = new VarParameter<>(bkNum);
                    theVsTable.AbsVsToBk((short) theVerse, bkNumParam);
                    bkNum = bkNumParam.Value;
                    int numExtra = numContext;
                    // Following context stops before nextVerse, the earliest verse already written
                    // for the reference after this one, so runs never overlap.
                    if (numExtra > nextVerse - theVerse - 1 && nextVerse - theVerse - 1 >= 0) {
                        numExtra = nextVerse - theVerse - 1;
                    }
                    // fBkVss holds the last absolute verse of each book, so following context
                    // never crosses into the next book.
                    if (numExtra > 0 && numExtra > theVsTable.fBkVss.IntAtIndex(bkNum) - theVerse) {
                        numExtra = theVsTable.fBkVss.IntAtIndex(bkNum) - theVerse;
                    }
                    if (numExtra > 0) {
                        for (int j = inList.fNumRefs, downto2 = i + 1; j >= downto2; j--) {
                            {
                                inList.fTheRefs.SetLongIntAtIndex(inList.fTheRefs.LongIntAtIndex(j), j + numExtra);
                            }
                        }
                        for (int j = 1, count3 = numExtra; j <= count3; j++) {
                            {
                                inList.fTheRefs.SetLongIntAtIndex(theVerse + j, i + j);
                            }
                        }
                        inList.fNumRefs = inList.fNumRefs + numExtra;
                    }
                    numExtra = numContext;
                    // Preceding context stops after priorVerse, the reference below this one.
                    if (numExtra > theVerse - priorVerse - 1 && theVerse - priorVerse - 1 >= 0) {
                        numExtra = theVerse - priorVerse - 1;
                    }
                    if (numExtra > 0) {
                        if (bkNum == 1) {
                            // In book 1 the first verse is stored as -32766, so theVerse + 32766
                            // verses lie before it. For example, theVerse -32763 allows at most 3.
                            if (numExtra > theVerse + 32766) {
                                numExtra = theVerse + 32766;
                            }
                        } else if (numExtra > theVerse - (theVsTable.fBkVss.IntAtIndex(bkNum - 1) + 1)) {
                            numExtra = theVerse - (theVsTable.fBkVss.IntAtIndex(bkNum - 1) + 1);
                        }
                    }
                    if (numExtra > 0) {
                        // Shifting starts at i so the current reference moves too and lands at i +
                        // numExtra, after its preceding verses.
                        for (int j = inList.fNumRefs, downto3 = i; j >= downto3; j--) {
                            {
                                inList.fTheRefs.SetLongIntAtIndex(inList.fTheRefs.LongIntAtIndex(j), j + numExtra);
                            }
                        }
                        for (int j = 1, count4 = numExtra; j <= count4; j++) {
                            {
                                inList.fTheRefs.SetLongIntAtIndex(theVerse - j, i - j + numExtra);
                            }
                        }
                        inList.fNumRefs = inList.fNumRefs + numExtra;
                    }
                    // Records where this run now starts, so the prior reference's following
                    // context ends before it.
                    nextVerse = theVerse - numExtra;
                    theVerse = priorVerse;
                    if (i > 2) {
                        // i - 2 is the reference before the one handled next, still at its
                        // original index.
                        priorVerse = inList.fTheRefs.LongIntAtIndex(i - 2);
                    } else {
                        priorVerse = -32767;
                    }
                }
            }
            // Trims storage to the final count.
            inList.fTheRefs.ReduceNumLongIntsTo(inList.fNumRefs);
        }
    }

    /**
     * Reverses the string held in the parameter, using 1-based positions. Null or empty leaves it
     * unchanged, and an odd length keeps its middle character in place.
     */
    static void ReverseDigits(VarParameter<String> sRefNum) {
        {
            char saveChar;
            short sLen = (short) (sRefNum.Value != null ? sRefNum.Value.length() : 0);
            for (int i = 1, count = (short) (sLen / 2); i <= count; i++) {
                {
                    saveChar = sRefNum.Value.charAt(i - 1);
                    int mirror = sLen - i + 1;
                    char[] sRefNumChars = sRefNum.Value.toCharArray();
                    sRefNumChars[i - 1] = sRefNumChars[mirror - 1];
                    sRefNumChars[mirror - 1] = saveChar;
                    sRefNum.Value = new String(sRefNumChars);
                }
            }
        }
    }

    /**
     * Looks for a separator in the same order as FixRefNumToHebrew. Without one the whole string
     * is reversed; otherwise the text before it and the text after it are reversed separately.
     */
    public static void ReverseArabicRefNum(VarParameter<String> sRefNum) {
        short thePos;
        String sFirst;
        char cToggle;
        thePos = (short) zenroVio.__Global.POS(':', sRefNum.Value);
        if (thePos == 0) {
            thePos = (short) zenroVio.__Global.POS('.', sRefNum.Value);
        }
        if (thePos == 0) {
            thePos = (short) zenroVio.__Global.POS(',', sRefNum.Value);
        }
        if (thePos == 0) {
            {
                VarParameter<String> wholeParam = new VarParameter(sRefNum.Value);
                ReverseDigits(wholeParam);
                sRefNum.Value = wholeParam.Value;
            }
        } else {
            sFirst = zenroVio.__Global.COPY(sRefNum.Value, 1, thePos - 1);
            {
                VarParameter<String> firstParam = new VarParameter(sFirst);
                ReverseDigits(firstParam);
                sFirst = firstParam.Value;
            }
            cToggle = sRefNum.Value.charAt(thePos);
            {
                VarParameter<String> deleteParam = new VarParameter(sRefNum.Value);
                zenroVio.__Global.DELETE(deleteParam, 1, thePos);
                sRefNum.Value = deleteParam.Value;
            }
            {
                VarParameter<String> secondParam = new VarParameter(sRefNum.Value);
                ReverseDigits(secondParam);
                sRefNum.Value = secondParam.Value;
            }
            sRefNum.Value = zenroVio.__Global.CONCAT(new String[]{sFirst, Character.toString(cToggle), sRefNum.Value});
        }
    }

    public static String GetHebrewLetterForNumber(short iNumber) {
        String Result;
        String sRefNum;
        boolean changeLetters = false;
        short sLength = 0;
        sRefNum = "";
        // Any value of 100 or more gets a single "q", and only the remainder below 100 is spelled
        // out, so 100 and 200 both give "q". Zero and negative values give an empty string.
        if (iNumber >= 100) {
            sRefNum = "q";
            iNumber = (short) (iNumber % 100);
        }
        if (iNumber >= 10) {
            switch (iNumber / 10) {
                case 1: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "y"});
                    break;
                }
                case 2: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "k"});
                    break;
                }
                case 3: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "l"});
                    break;
                }
                case 4: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "m"});
                    break;
                }
                case 5: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "n"});
                    break;
                }
                case 6: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "s"});
                    break;
                }
                case 7: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "o"});
                    break;
                }
                case 8: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "p"});
                    break;
                }
                case 9: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "x"});
                    break;
                }
            }
            iNumber = (short) (iNumber % 10);
        }
        switch (iNumber) {
            case 1: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "a"});
                break;
            }
            case 2: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "b"});
                break;
            }
            case 3: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "g"});
                break;
            }
            case 4: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "d"});
                break;
            }
            case 5: {
                // 15 is written as 9 + 6 instead of 10 + 5
                sLength = (short) (sRefNum != null ? sRefNum.length() : 0);
                changeLetters = sLength > 0;
                if (changeLetters) {
                    changeLetters = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sRefNum.charAt(sLength - 1)), 'y');
                }
                if (changeLetters) {
                    {
                        VarParameter<String> deleteParam = new VarParameter(sRefNum);
                        // Drops the trailing "y" so the pair replaces it: 15 becomes "fw" and 115
                        // becomes "qfw". A tens letter other than "y" is kept, so 25 gives "kh".
                        zenroVio.__Global.DELETE(deleteParam, sRefNum != null ? sRefNum.length() : 0, 1);
                        sRefNum = deleteParam.Value;
                    }
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "fw"});
                } else {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "h"});
                }
                break;
            }
            case 6: {
                // 16 is written as 9 + 7 instead of 10 + 6
                sLength = (short) (sRefNum != null ? sRefNum.length() : 0);
                changeLetters = sLength > 0;
                if (changeLetters) {
                    changeLetters = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sRefNum.charAt(sLength - 1)), 'y');
                }
                if (changeLetters) {
                    {
                        VarParameter<String> deleteParam = new VarParameter(sRefNum);
                        zenroVio.__Global.DELETE(deleteParam, sRefNum != null ? sRefNum.length() : 0, 1);
                        sRefNum = deleteParam.Value;
                    }
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "fz"});
                } else {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "w"});
                }
                break;
            }
            case 7: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "z"});
                break;
            }
            case 8: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "j"});
                break;
            }
            case 9: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "f"});
                break;
            }
        }
        Result = sRefNum;
        return Result;
    }

    /**
     * Without a separator only the digits are reversed. Otherwise the chapter becomes letters, a
     * "." follows when useDecimalDivider is set and European notation is off, and then come the
     * verse digits. For "12:34" that is the letters for 12, the optional ".", then "43".
     */
    public static void FixRefNumToHebrew(VarParameter<String> sRefNum, boolean useDecimalDivider) {
        String theVerse;
        String theChapter;
        short thePos;
        int theChapNum = 0;
        // ':' is looked for before '.', and '.' before ','. POS gives a 1-based position, or 0
        // when absent.
        thePos = (short) zenroVio.__Global.POS(':', sRefNum.Value);
        if (thePos == 0) {
            thePos = (short) zenroVio.__Global.POS('.', sRefNum.Value);
        }
        if (thePos == 0) {
            thePos = (short) zenroVio.__Global.POS(',', sRefNum.Value);
        }
        if (thePos == 0) {
            {
                VarParameter<String> wholeParam = new VarParameter(sRefNum.Value);
                ReverseDigits(wholeParam);
                sRefNum.Value = wholeParam.Value;
            }
        } else {
            theVerse = zenroVio.__Global.COPY(sRefNum.Value, thePos + 1, (sRefNum.Value != null ? sRefNum.Value.length() : 0) - thePos);
            theChapter = zenroVio.__Global.COPY(sRefNum.Value, 1, thePos - 1);
            {
                VarParameter<Integer> chapNumParam = new VarParameter(theChapNum);
                lanroRo.__Global.OTStringToNum(theChapter, chapNumParam);
                theChapNum = chapNumParam.Value;
            }
            // The chapter number is truncated to short before conversion.
            sRefNum.Value = GetHebrewLetterForNumber((short) theChapNum);
            if (!p030Settings.__Global.gDefault.useEuropeanVerseNotation && useDecimalDivider) {
                sRefNum.Value = zenroVio.__Global.CONCAT(new String[]{sRefNum.Value, "."});
            }
            // The verse digits are appended in reverse order
            for (int i = 1, count5 = (short) (theVerse != null ? theVerse.length() : 0); i <= count5; i++) {
                {
                    sRefNum.Value = zenroVio.__Global.CONCAT(new String[]{sRefNum.Value,
                            Character.toString(theVerse.charAt((theVerse != null ? theVerse.length() : 0) - i))});
                }
            }
        }
    }
}
