/*
 * Parses book, chapter and verse reference text into absolute verse numbers and verse groups. The
 * same class also provides wildcard word matching, OR-merging of ascending word lists, version
 * record I/O and per-language character tables. GenRefToVerseGroup normalises the text and hands
 * it to GetAllGroups, which runs GetNextVerse, CheckNextVerse, VsRefToNumbers and GetNewVGroup on
 * each item cut at '*', ',', '-' or ';', then can sort and merge the groups.
 * GenSimpleRefToAbsVerse applies the same normalisation and VsRefToNumbers to a single reference.
 * All parsing steps write into one shared TError (error list, number, highlight span), and
 * GetAllGroups and VsRefToNumbers test fErrorNum between steps, so the first error halts the
 * chain.
 */
package evvoVio;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import p001Global.AboutInfoRec;

import lanroRo.TLongIntArray;
import lanroRo.TSInt64Array;
import lanroRo.TStrArray;

import zalviVan.TFile;

import p030Settings.VersionInfoRec;

import p100Text.TError;

public class __Global {

    final public static int kMaxNumBooks = 100;

    final public static int kMaxSyntaxTerms = 16;

    /**
     * Starting value for the last-written word in both OR merges: any list value above -32767
     * counts as new, so the first item of a merge is written unless it is -32767 or lower.
     */
    final public static int kInitVerseNum = -32767;

    final public static int kDeltaVerseMod = 16384;

    final public static int kMaxTagType = 3;

    final public static int kMaxNegTags = 3;

    final public static int kMaxTags = 6;

    /**
     * Caps how many characters '?' wildcards record for later "(=n)" references.
     * SearchWildCardPart stops raising its count at this value, so once nine are held each new
     * capture overwrites slot nine, and EvaluateRepeatWildCard accepts only the digits 1 through
     * 9.
     */
    final public static int kMaxRepeatWildCard = 9;

    final public static int kIndexBlockIncr = 200;

    final public static int kChapterMod = 256;
    final public static int kWdGrpHSize = 40;

    /**
     * Four 32-bit integers per book-match record, so GetBookMatchFileReadArrayList0FromFile reads
     * and decodes 16 bytes per record.
     */
    final public static int kNumLongIntInBookMatchRead = 4;
    final public static int kNumIntInXVsMatch = 3;
    final public static int kNumIntInExceptionArray = 2;

    /**
     * Tests one trial character against a back-reference group such as "=2" or "=-2" from a "?(…)"
     * wildcard. SearchWildCardPart calls this only for groups starting with '='. A '-' as second
     * character negates the test and shifts the digit one place right. Digit n selects the n-th
     * character captured by earlier '?' wildcards. Example: with "ab" captured, subset "=2" and
     * trial 'b' give true, and "=-2" gives false.
     */
    static void EvaluateRepeatWildCard(VarParameter<String> subset, byte theChar, VarParameter<byte[]> thePriorChars, @ValueTypeParameter VarParameter<Boolean> found) {
        byte theWildChar;
        boolean isNeg;
        int pos;
        found.Value = false;
        pos = 2;
        isNeg = (Remobjects.Elements.System.__Global.op_Equality(Character.toString(subset.Value.charAt(1)),'-'));
        if (isNeg)
            pos = pos + 1;
        // When the subset ends before the digit position a blank is used instead, which fails the
        // digit test below, so a group such as "=-" never matches, negated or not.
        if (pos <= subset.Value.length())
            theWildChar = (byte) subset.Value.charAt(pos - 1);
        else
            theWildChar = 32;
        // a repeat reference is a digit 1..9 naming an earlier matched character
        found.Value = ((theWildChar >= '1') && (theWildChar <= '9'));
        if (found.Value) {
            // The digit value is (theWildChar & 0xFF) - 48, and one more is subtracted for the
            // zero-based slot, so '1' reads thePriorChars[0].
            found.Value = ((thePriorChars.Value[((theWildChar & 0xFF) - 48) - 1] & 0xFF) == theChar);
            // Negation applies only after a valid digit was found, so it cannot turn a malformed
            // group into a match.
            if (isNeg)
                found.Value = (!(found.Value));
        }
        return;
    }


    /**
     * Tests one trial character against a character class from "?(…)", such as "aeiou" or "a-fx";
     * a leading '-' inverts the result. Characters are read left to right and the scan stops at
     * the first hit. Example: subset "a-cx", trial 'b': 'a' fails, then '-' follows 'a' and is not
     * last, so it forms the range a..c and 'b' matches.
     */
    static void EvaluateWildCardParen(VarParameter<String> subset, byte theChar, @ValueTypeParameter VarParameter<Boolean> found) {
        byte theWildChar;
        byte saveWildChar;
        boolean isNeg;
        boolean isRange;
        int pos;
        found.Value = false;
        pos = 0;
        isNeg = (Remobjects.Elements.System.__Global.op_Equality(Character.toString(subset.Value.charAt(0)),'-'));
        if (isNeg)
            pos = pos + 1;
        saveWildChar = 0;
        do {
            pos = pos + 1;
            theWildChar = (byte) subset.Value.charAt(pos - 1);
            isRange = false;
            // A '-' forms a range only when a previous character exists and more text follows. A
            // '-' that is last, or first after negation (saveWildChar is still zero then), is
            // compared literally, so "-a" means "not a" and "--" means "not -".
            if (theWildChar == '-')
                isRange = ((saveWildChar != 0) && (pos < subset.Value.length()));
            if (isRange) {
                pos = pos + 1;
                theWildChar = (byte) subset.Value.charAt(pos - 1);
            }
            if (isRange)
                found.Value = ((theChar >= saveWildChar) && (theChar <= theWildChar));
            else
                found.Value = (theChar == theWildChar);
            // The range's upper end becomes the new previous character, so "a-c-e" reads as the
            // range a..c followed by the range c..e.
            saveWildChar = theWildChar;
        } while (!((found.Value) || (pos >= subset.Value.length())));
        if (isNeg)
            found.Value = (!(found.Value));
        return;
    }


    /**
     * Recursive matcher of pattern sWild against word sTrial, resuming after iWild pattern
     * characters and iChar word characters. '*' matches any run, '?' one character (optionally
     * followed by "(class)" or "(=n)"), and any other pattern character must equal the word
     * character exactly. found must be true on entry or nothing is examined; it ends true only
     * when the pattern is used up and the whole word consumed. Characters matched by '?' go into
     * thePriorChars for later "(=n)" references.
     */
    static void SearchWildCardPart(short iWild, short iChar, short numPriorChars, VarParameter<String> sWild, VarParameter<String> sTrial, VarParameter<byte[]> thePriorChars, @ValueTypeParameter VarParameter<Boolean> found) {
        short lenWild;
        short lenWord;
        int wildPos;
        int charPos;
        int priorCount;
        boolean starFound;
        boolean hasParen;
        lenWild = (short) sWild.Value.length();
        lenWord = (short) sTrial.Value.length();
        charPos = iChar;
        priorCount = numPriorChars;
        wildPos = iWild;
        // wildPos and charPos count characters already consumed, so after each increment the
        // character under test sits at index wildPos - 1 or charPos - 1 for Java's zero-based
        // charAt.
        while ((found.Value) && (wildPos < lenWild))
        {
            wildPos = wildPos + 1;
            switch (sWild.Value.charAt(wildPos - 1)) {
                case '*':
                    // A trailing '*' takes the rest of the word at once. Otherwise each start
                    // position from charPos on is tried by recursing on the pattern after the '*',
                    // moving one word character on after each failed attempt. If the word is
                    // already used up before the loop starts, the star fails.
                    starFound = wildPos >= lenWild;
                    if (starFound)
                        charPos = lenWord;
                    else {
                        while ((charPos < lenWord) && (!(starFound))) {
                            starFound = true;
                            {
                                // The recursive call receives fresh VarParameter holders whose
                                // values are copied back afterwards; the same copy-in, call,
                                // copy-back pattern serves every by-reference argument in this
                                // class. thePriorChars passes the same byte array, so captures
                                // made during a recursive attempt land in the caller's array,
                                // including those from attempts that later fail.
                                VarParameter<String> tempWs = new VarParameter(sWild.Value);
                                VarParameter<String> tempWt = new VarParameter(sTrial.Value);
                                VarParameter<byte[]> tempPC = new VarParameter(thePriorChars.Value);
                                VarParameter<Boolean> tempFound = new VarParameter(starFound);
                                evvoVio.__Global.SearchWildCardPart((short) wildPos, (short) charPos, (short) priorCount, tempWs, tempWt, tempPC, tempFound);
                                sWild.Value = tempWs.Value;
                                sTrial.Value = tempWt.Value;
                                thePriorChars.Value = tempPC.Value;
                                starFound = tempFound.Value;
                            }
                            if (!(starFound))
                                charPos = charPos + 1;
                        }
                    }
                    // After a successful recursive attempt the outer loop carries on from the same
                    // wildPos and charPos and walks the rest of the pattern again itself, so the
                    // whole-word check at the end also applies in this frame.
                    found.Value = starFound;
                    break;
                case '?':
                    // '?' needs one more word character and fails when the word is already used
                    // up.
                    charPos = charPos + 1;
                    found.Value = charPos <= lenWord;
                    if (found.Value) {
                        // A '(' straight after '?' opens a group. The text up to the next ')', or
                        // to the pattern's end if there is none, becomes subset, and wildPos is
                        // left on the ')' so the loop resumes after the group.
                        hasParen = (wildPos < lenWild);
                        if (hasParen)
                            hasParen = (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sWild.Value.charAt(wildPos + 1 - 1)),'('));
                        if (hasParen) {
                            String subset = "";
                            boolean done;
                            wildPos = wildPos + 1;
                            done = false;
                            while ((wildPos < lenWild) && (!done)) {
                                wildPos = wildPos + 1;
                                done = (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sWild.Value.charAt(wildPos - 1)),')'));
                                if (!done)
                                    subset = zenroVio.__Global.CONCAT(new String[]{subset, Character.toString(sWild.Value.charAt(wildPos - 1))});
                            }
                            // A group starting with '=' is a back-reference; for example "?(=1)"
                            // matches only the character the first '?' captured. Any other group
                            // is a character class.
                            if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(subset.charAt(0)),'=')) {
                                VarParameter<String> tempSub = new VarParameter(subset);
                                byte tempTC = (byte) sTrial.Value.charAt(charPos - 1);
                                VarParameter<byte[]> tempPC = new VarParameter(thePriorChars.Value);
                                VarParameter<Boolean> tempFound = new VarParameter(found.Value);
                                evvoVio.__Global.EvaluateRepeatWildCard(tempSub, tempTC, tempPC, tempFound);
                                subset = tempSub.Value;
                                thePriorChars.Value = tempPC.Value;
                                found.Value = tempFound.Value;
                            } else {
                                VarParameter<String> tempSub = new VarParameter(subset);
                                byte tempTC = (byte) sTrial.Value.charAt(charPos - 1);
                                VarParameter<Boolean> tempFound = new VarParameter(found.Value);
                                evvoVio.__Global.EvaluateWildCardParen(tempSub, tempTC, tempFound);
                                subset = tempSub.Value;
                                found.Value = tempFound.Value;
                            }
                        }
                    }
                    // Each successful '?' records its character. Slots fill from 1 in order; once
                    // nine are held, priorCount stays at 9 and each further capture overwrites
                    // slot 9. Example: "?(aeiou)?(=1)" on "aa" puts 'a' in slot 1, the second '?'
                    // compares against it, and then stores its own 'a' in slot 2.
                    if (found.Value) {
                        if (priorCount < evvoVio.__Global.kMaxRepeatWildCard)
                            priorCount = priorCount + 1;
                        thePriorChars.Value[priorCount - 1] = (byte) sTrial.Value.charAt(charPos - 1);
                    }
                    break;
                default:
                    // Any other pattern character is a literal and must equal the next word
                    // character exactly, case included.
                    charPos = charPos + 1;
                    found.Value = charPos <= lenWord;
                    if (found.Value)
                        found.Value = ((sWild.Value.charAt(wildPos - 1)) == (sTrial.Value.charAt(charPos - 1)));
                    break;
            }
        }
        // A match also needs the whole word consumed, so pattern "ab" rejects the word "abc".
        if (found.Value)
            found.Value = charPos >= lenWord;
        return;
    }


    public static AboutInfoRec GetVersionAboutInfo(TProtoVersion inVersion) {
        AboutInfoRec aboutInfo;
        aboutInfo = new AboutInfoRec();
        if (inVersion != null) {
            aboutInfo.infoAbbr = zenroVio.__Global.StrToByteArray(inVersion.fVersionAbbr, 31);
            aboutInfo.infoName = zenroVio.__Global.StrToByteArray(inVersion.fVersionName, 255);
            // The length is the buffer's capacity cast to short, so a buffer over 32767 bytes
            // would give a wrapped value.
            aboutInfo.infoLength = (short) inVersion.fCopyrt.capacity();
            aboutInfo.infoText = inVersion.fCopyrt;
        } else {
            aboutInfo.infoAbbr = zenroVio.__Global.StrToByteArray("NONE", 31);
            aboutInfo.infoName = zenroVio.__Global.StrToByteArray("No Version Specified", 255);
            aboutInfo.infoLength = (short) 0;
            aboutInfo.infoText = null;
        }
        return aboutInfo;
    }


    /**
     * Reads one version info record, GetRecordSize bytes long for the record passed in, and
     * replaces versionInfo with the decoded copy. Nothing happens when aFile is null or hasError
     * is already set, so a series of reads and writes can share one error flag and skip everything
     * after the first failure.
     */
    public static void ReadVersionInfoRec(TFile aFile, VarParameter<VersionInfoRec> versionInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
        ByteBuffer myBBG;
        if ((aFile != null) && (!(hasError.Value))) {
            myBBG = ByteBuffer.allocate(p030Settings.__Global.GetRecordSize(versionInfo.Value));
            // The buffer takes its byte order from the file before the read, so decoding follows
            // the file's endianness.
            zalviVan.__Global.CheckSetEndianness(aFile, myBBG);
            {
                int tempRecSize = p030Settings.__Global.GetRecordSize(versionInfo.Value);
                VarParameter<Boolean> tempHE = new VarParameter(hasError.Value);
                // Position -1 is passed here as in WriteVersionInfoRec. The record is decoded
                // below even when this read reports an error.
                aFile.PosReadFile(myBBG, -1, tempRecSize, true, tempHE);
                hasError.Value = tempHE.Value;
            }
            ((Buffer) myBBG).position(0);
            versionInfo.Value = p030Settings.__Global.GetFromByteBufferVersionInfoRec(myBBG, 0);
        }
        return;
    }


    /**
     * Encodes versionInfo into a buffer and writes GetRecordSize bytes of it, with the same
     * null-file and prior-error guards as ReadVersionInfoRec.
     */
    public static void WriteVersionInfoRec(TFile aFile, VersionInfoRec versionInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
        ByteBuffer myBBG;
        if ((aFile != null) && (!(hasError.Value))) {
            myBBG = p030Settings.__Global.GetByteBufferFromVersionInfoRec(versionInfo);
            {
                int tempRecSize = p030Settings.__Global.GetRecordSize(versionInfo);
                VarParameter<Boolean> tempHE = new VarParameter(hasError.Value);
                aFile.PosWriteFile(myBBG, -1, tempRecSize, true, tempHE);
                hasError.Value = tempHE.Value;
            }
        }
        return;
    }


    /**
     * Handles an OR merge where one side is empty. When only newArray has items, the two item
     * arrays are exchanged so baseArray holds the non-empty list. When baseArray already has
     * items, or both sides are empty, nothing changes.
     */
    static void ORArrayMerge$ExchangeLists(@ValueTypeParameter VarParameter<ArrayInfo> baseArray, @ValueTypeParameter VarParameter<ArrayInfo> newArray) {
        TLongIntArray tempH;
        if ((baseArray.Value.nItems == 0) && (newArray.Value.nItems > 0)) {
            tempH = newArray.Value.items;
            newArray.Value.items = baseArray.Value.items;
            baseArray.Value.items = tempH;
        }
        return;
    }


    /**
     * Moves words from merge2 into mergeNew while merge2's current word is no greater than
     * merge1's, or merge1 is finished. A word is written only when it exceeds the last word
     * written, which drops duplicates both between and within the lists. MergeLists calls this
     * twice per round with the roles swapped, so each call drains whichever list currently holds
     * the lower word.
     */
    static void ORArrayMerge$AddWords(@ValueTypeParameter VarParameter<MergeList> merge1, @ValueTypeParameter VarParameter<MergeList> merge2, @ValueTypeParameter VarParameter<MergeList> mergeNew) {
        short theWd;
        boolean greater;
        greater = true;
        while ((greater) && (!(merge2.Value.done))) {
            // The current word is narrowed to short here, so list values outside -32768..32767
            // would wrap before comparison.
            theWd = (short) merge2.Value.lastWd;
            greater = merge1.Value.done;
            if (!greater)
                greater = merge1.Value.lastWd >= theWd;
            if (greater) {
                if (theWd > mergeNew.Value.lastWd) {
                    mergeNew.Value.iCount = mergeNew.Value.iCount + 1;
                    {
                        int tempD = theWd;
                        int tempI = mergeNew.Value.iCount;
                        mergeNew.Value.pWds.SetLongIntAtIndex(tempD, tempI);
                    }
                    mergeNew.Value.lastWd = theWd;
                }
                // done is set only after the last item has been used: with iMax 3, the item at
                // index 3 is written before iCount >= iMax marks the list finished.
                merge2.Value.done = (merge2.Value.iCount >= merge2.Value.iMax);
                if (!(merge2.Value.done)) {
                    merge2.Value.iCount = merge2.Value.iCount + 1;
                    merge2.Value.lastWd = merge2.Value.pWds.LongIntAtIndex(merge2.Value.iCount);
                }
            }
        }
        return;
    }


    /**
     * Merges two ascending lists in place in baseArray's storage. Base items are first shifted up
     * by newArray's count n2, freeing slots 1..n2. Merged output is then written from slot 1 while
     * base items are read from slot n2+1. The write index stays below the base read index, because
     * every written word used up an item from one list and at most n2 of them come from newArray.
     */
    static void ORArrayMerge$MergeLists(@ValueTypeParameter VarParameter<ArrayInfo> baseArray, @ValueTypeParameter VarParameter<ArrayInfo> newArray) {
        MergeList merge1;
        MergeList merge2;
        MergeList mergeNew;
        TLongIntArray pWds1;
        int index;
        merge1 = new MergeList();
        merge2 = new MergeList();
        mergeNew = new MergeList();
        pWds1 = baseArray.Value.items;
        index = baseArray.Value.nItems;
        // The shift runs from the top down so no base item is overwritten before it moves: with
        // base [3,7] and three new items, 7 goes to slot 5 and then 3 to slot 4.
        if (index >= 1)
            do {
                {
                    int tempD = baseArray.Value.items.LongIntAtIndex(index);
                    int tempI = index + newArray.Value.nItems;
                    baseArray.Value.items.SetLongIntAtIndex(tempD, tempI);
                }
                index = index - 1;
            } while (!((index == 0)));
        {
            merge1.pWds = pWds1;
            // merge1 walks the shifted base items from slot n2+1 to n2+n1; an empty base starts
            // finished.
            merge1.iCount = newArray.Value.nItems + 1;
            merge1.iMax = newArray.Value.nItems + baseArray.Value.nItems;
            merge1.done = (baseArray.Value.nItems == 0);
            if (!(merge1.done))
                merge1.lastWd = merge1.pWds.LongIntAtIndex(merge1.iCount);
        }
        merge2.pWds = null;
        merge2.pWds = newArray.Value.items;
        merge2.iCount = 1;
        merge2.iMax = newArray.Value.nItems;
        merge2.done = (merge2.iMax == 0);
        // merge2's first word is read without checking its count; ORArrayMerge only reaches this
        // method when both counts are nonzero.
        merge2.lastWd = merge2.pWds.LongIntAtIndex(merge2.iCount);
        mergeNew.pWds = pWds1;
        mergeNew.iCount = 0;
        mergeNew.iMax = 0;
        mergeNew.lastWd = kInitVerseNum;
        mergeNew.done = false;
        // Worked example, base [3,7], new [5,7,9]. Round one: the first call takes nothing (5 > 3)
        // and the second takes 3 from base. Round two: 5 and 7 come from new, then base's 7 is
        // skipped as a duplicate and base finishes. Round three: new's 9 is taken. Result
        // [3,5,7,9] with count 4.
        do
        {
            {
                VarParameter<MergeList> tempM1 = new VarParameter(merge1);
                VarParameter<MergeList> tempM2 = new VarParameter(merge2);
                VarParameter<MergeList> tempNm = new VarParameter(mergeNew);
                evvoVio.__Global.ORArrayMerge$AddWords(tempM1, tempM2, tempNm);
                merge1 = tempM1.Value;
                merge2 = tempM2.Value;
                mergeNew = tempNm.Value;
            }
            {
                VarParameter<MergeList> tempM1 = new VarParameter(merge2);
                VarParameter<MergeList> tempM2 = new VarParameter(merge1);
                VarParameter<MergeList> tempNm = new VarParameter(mergeNew);
                evvoVio.__Global.ORArrayMerge$AddWords(tempM1, tempM2, tempNm);
                merge2 = tempM1.Value;
                merge1 = tempM2.Value;
                mergeNew = tempNm.Value;
            }
        } while (!((merge1.done) && (merge2.done)));
        {
            // The base count becomes the number of distinct words written, and the array is cut to
            // that length, dropping the shifted items left beyond it.
            baseArray.Value.nItems = mergeNew.iCount;
            baseArray.Value.items.ReduceNumLongIntsTo(baseArray.Value.nItems);
        }
        return;
    }


    /**
     * Replaces baseArray with the ascending union of baseArray and newArray, both expected
     * ascending with items indexed from 1. When either side is empty no merge is needed and only
     * the exchange step runs. newArray may end up holding base's old storage, so its contents
     * afterwards are not the list passed in.
     */
    public static void ORArrayMerge(@ValueTypeParameter VarParameter<ArrayInfo> baseArray, @ValueTypeParameter VarParameter<ArrayInfo> newArray) {
        if ((baseArray.Value.nItems == 0) || (newArray.Value.nItems == 0))
        {
            {
                VarParameter<ArrayInfo> tempBase = new VarParameter<ArrayInfo>(baseArray.Value);
                VarParameter<ArrayInfo> tempNew = new VarParameter<ArrayInfo>(newArray.Value);
                evvoVio.__Global.ORArrayMerge$ExchangeLists(tempBase, tempNew);
                baseArray.Value = tempBase.Value;
                newArray.Value = tempNew.Value;
            }
        } else
            {
            {
                VarParameter<ArrayInfo> tempBase = new VarParameter<ArrayInfo>(baseArray.Value);
                VarParameter<ArrayInfo> tempNew = new VarParameter<ArrayInfo>(newArray.Value);
                evvoVio.__Global.ORArrayMerge$MergeLists(tempBase, tempNew);
                baseArray.Value = tempBase.Value;
                newArray.Value = tempNew.Value;
            }
        }
        return;
    }


    /**
     * Counterpart of ORArrayMerge$ExchangeLists for lists whose words sit in either a 32-bit items
     * array or a 64-bit pItems array, chosen by isParagraph. When base is empty and new is not,
     * base takes new's count, both arrays and the flag, and new receives base's arrays and flag.
     */
    static void LongORArrayMerge$ExchangeLists(@ValueTypeParameter VarParameter<LongArrayInfo> baseArray, @ValueTypeParameter VarParameter<LongArrayInfo> newArray) {
        TLongIntArray tempH;
        TSInt64Array pTempH;
        int tempN;
        boolean tempIsParagraph;
        if ((baseArray.Value.nItems1 == 0) && (newArray.Value.nItems1 > 0)) {
            tempN = newArray.Value.nItems1;
            tempH = newArray.Value.items;
            pTempH = newArray.Value.pItems;
            tempIsParagraph = newArray.Value.isParagraph;
            newArray.Value.items = baseArray.Value.items;
            newArray.Value.pItems = baseArray.Value.pItems;
            newArray.Value.isParagraph = baseArray.Value.isParagraph;
            baseArray.Value.nItems1 = tempN;
            baseArray.Value.items = tempH;
            baseArray.Value.pItems = pTempH;
            baseArray.Value.isParagraph = tempIsParagraph;
        }
        return;
    }


    /**
     * Same draining rule as ORArrayMerge$AddWords, but words stay long, and each list reads from
     * or writes to its 64-bit or 32-bit array according to its own isPar flag. Writing into a
     * 32-bit output narrows each word with an int cast.
     */
    static void LongORArrayMerge$AddWords(@ValueTypeParameter VarParameter<MergeList> merge1, @ValueTypeParameter VarParameter<MergeList> merge2, @ValueTypeParameter VarParameter<MergeList> mergeNew) {
        long theWd;
        boolean greater;
        greater = true;
        while ((greater) && (!(merge2.Value.done))) {
            theWd = merge2.Value.lastWd;
            greater = merge1.Value.done;
            if (!greater)
                greater = merge1.Value.lastWd >= theWd;
            if (greater) {
                if (theWd > mergeNew.Value.lastWd) {
                    mergeNew.Value.iCount = mergeNew.Value.iCount + 1;
                    if (mergeNew.Value.isPar) {
                        long tempD = theWd;
                        int tempI = mergeNew.Value.iCount;
                        mergeNew.Value.parWds.SetSInt64AtIndex(tempD, tempI);
                    } else
                        {
                        int tempD = (int) theWd;
                        int tempI = mergeNew.Value.iCount;
                        mergeNew.Value.pWds.SetLongIntAtIndex(tempD, tempI);
                    }
                    mergeNew.Value.lastWd = theWd;
                }
                if ((merge2.Value.iCount >= merge2.Value.iMax))
                    merge2.Value.done = true;
                else
                    {
                    merge2.Value.iCount = merge2.Value.iCount + 1;
                    if (merge2.Value.isPar)
                        merge2.Value.lastWd = merge2.Value.parWds.SInt64AtIndex(merge2.Value.iCount);
                    else
                        merge2.Value.lastWd = merge2.Value.pWds.LongIntAtIndex(merge2.Value.iCount);
                }
            }
        }
        return;
    }


    /**
     * In-place merge as in ORArrayMerge$MergeLists. The shifted base items and the output both
     * live in whichever array baseArray's isParagraph selects, while merge2 reads newArray by
     * newArray's own flag, so the two lists may differ in width. The result takes the base's
     * width.
     */
    static void LongORArrayMerge$MergeLists(@ValueTypeParameter VarParameter<LongArrayInfo> baseArray, @ValueTypeParameter VarParameter<LongArrayInfo> newArray) {
        MergeList merge1;
        MergeList merge2;
        MergeList mergeNew;
        TLongIntArray pWds1;
        TSInt64Array parWds1;
        boolean isLong;
        int index;
        merge1 = new MergeList();
        merge2 = new MergeList();
        mergeNew = new MergeList();
        pWds1 = null;
        parWds1 = null;
        isLong = baseArray.Value.isParagraph;
        if (baseArray.Value.isParagraph) {
            parWds1 = baseArray.Value.pItems;
            index = baseArray.Value.nItems1;
            if (index >= 1)
                do {
                    {
                        long tempD = baseArray.Value.pItems.SInt64AtIndex(index);
                        int tempI = index + newArray.Value.nItems1;
                        baseArray.Value.pItems.SetSInt64AtIndex(tempD, tempI);
                    }
                    index = index - 1;
                } while (!((index == 0)));
        } else
            {
            pWds1 = baseArray.Value.items;
            index = baseArray.Value.nItems1;
            if (index >= 1)
                do {
                    {
                        int tempD = baseArray.Value.items.LongIntAtIndex(index);
                        int tempI = index + newArray.Value.nItems1;
                        baseArray.Value.items.SetLongIntAtIndex(tempD, tempI);
                    }
                    index = index - 1;
                } while (!((index == 0)));
        }
        {
            merge1.pWds = pWds1;
            merge1.parWds = parWds1;
            merge1.iCount = newArray.Value.nItems1 + 1;
            merge1.iMax = newArray.Value.nItems1 + baseArray.Value.nItems1;
            merge1.isPar = isLong;
            merge1.done = (baseArray.Value.nItems1 == 0);
            if (!(merge1.done)) {
                if (merge1.isPar)
                    merge1.lastWd = merge1.parWds.SInt64AtIndex(merge1.iCount);
                else
                    merge1.lastWd = merge1.pWds.LongIntAtIndex(merge1.iCount);
            }
        }
        merge2.pWds = null;
        merge2.parWds = null;
        merge2.isPar = newArray.Value.isParagraph;
        if (merge2.isPar)
            merge2.parWds = newArray.Value.pItems;
        else
            merge2.pWds = newArray.Value.items;
        merge2.iCount = 1;
        merge2.iMax = newArray.Value.nItems1;
        merge2.done = (merge2.iMax == 0);
        // The first word of newArray is read only when it has items, unlike the 32-bit version.
        if (!(merge2.done))
            if (merge2.isPar)
                merge2.lastWd = merge2.parWds.SInt64AtIndex(merge2.iCount);
            else
                merge2.lastWd = merge2.pWds.LongIntAtIndex(merge2.iCount);
        mergeNew.pWds = pWds1;
        mergeNew.parWds = parWds1;
        mergeNew.iCount = 0;
        mergeNew.iMax = 0;
        mergeNew.isPar = isLong;
        mergeNew.lastWd = kInitVerseNum;
        mergeNew.done = false;
        do
        {
            {
                VarParameter<MergeList> tempM1 = new VarParameter(merge1);
                VarParameter<MergeList> tempM2 = new VarParameter(merge2);
                VarParameter<MergeList> tempNm = new VarParameter(mergeNew);
                evvoVio.__Global.LongORArrayMerge$AddWords(tempM1, tempM2, tempNm);
                merge1 = tempM1.Value;
                merge2 = tempM2.Value;
                mergeNew = tempNm.Value;
            }
            {
                VarParameter<MergeList> tempM1 = new VarParameter(merge2);
                VarParameter<MergeList> tempM2 = new VarParameter(merge1);
                VarParameter<MergeList> tempNm = new VarParameter(mergeNew);
                evvoVio.__Global.LongORArrayMerge$AddWords(tempM1, tempM2, tempNm);
                merge2 = tempM1.Value;
                merge1 = tempM2.Value;
                mergeNew = tempNm.Value;
            }
        } while (!((merge1.done) && (merge2.done)));
        // Only the array matching the base's flag is trimmed to the merged count; the base's other
        // array is not touched.
        baseArray.Value.nItems1 = mergeNew.iCount;
        if (baseArray.Value.isParagraph)
            baseArray.Value.pItems.ReduceNumSInt64sTo(baseArray.Value.nItems1);
        else
            baseArray.Value.items.ReduceNumLongIntsTo(baseArray.Value.nItems1);
        return;
    }


    /**
     * Entry point for lists that may hold 64-bit words: forms the ascending union of both lists in
     * baseArray, exchanging instead of merging when either count is zero.
     */
    public static void LongORArrayMerge(@ValueTypeParameter VarParameter<LongArrayInfo> baseArray, @ValueTypeParameter VarParameter<LongArrayInfo> newArray) {
        if ((baseArray.Value.nItems1 == 0) || (newArray.Value.nItems1 == 0))
        {
            {
                VarParameter<LongArrayInfo> tempBase = new VarParameter<LongArrayInfo>(baseArray.Value);
                VarParameter<LongArrayInfo> tempNew = new VarParameter<LongArrayInfo>(newArray.Value);
                evvoVio.__Global.LongORArrayMerge$ExchangeLists(tempBase, tempNew);
                baseArray.Value = tempBase.Value;
                newArray.Value = tempNew.Value;
            }
        } else
            {
            {
                VarParameter<LongArrayInfo> tempBase = new VarParameter<LongArrayInfo>(baseArray.Value);
                VarParameter<LongArrayInfo> tempNew = new VarParameter<LongArrayInfo>(newArray.Value);
                evvoVio.__Global.LongORArrayMerge$MergeLists(tempBase, tempNew);
                baseArray.Value = tempBase.Value;
                newArray.Value = tempNew.Value;
            }
        }
        return;
    }


    /**
     * Coalesces verse groups that overlap or touch, assuming they are sorted by firstVs, as
     * GenRefToVerseGroup ensures by calling SortGroups first. Kept groups are compacted toward the
     * front in place and the list is cut to their count. Example: (1,5),(6,8),(10,12),(11,20)
     * becomes (1,8),(10,20): 6 ≤ 5+1 extends the first group, 10 > 8+1 starts a second, and 11 ≤
     * 12+1 extends that one to 20. At least one group must exist, since group 0 is read
     * unconditionally.
     */
    public static void MergeGroups(AcArrayList<VerseGroup> theVGroup, @ValueTypeParameter VarParameter<Short> nVGroup) {
        boolean doMerge;
        short newLastNum;
        short lastVsNum;
        short vsNum;
        int pos;
        int groupCount;
        lastVsNum = theVGroup.get(0).lastVs;
        groupCount = 1;
        pos = 2;
        if (pos <= nVGroup.Value)
            do {
                vsNum = theVGroup.get(pos - 1).firstVs;
                doMerge = vsNum <= lastVsNum + 1;
                if (doMerge) {
                    newLastNum = theVGroup.get(pos - 1).lastVs;
                    // A group lying inside the current one, such as (2,4) after (1,8), leaves it
                    // unchanged; the end only grows.
                    if (newLastNum > lastVsNum) {
                        lastVsNum = newLastNum;
                        // The group object in the list is changed directly. A moved group is
                        // stored by reference, so its old slot points at the same object until the
                        // tail is removed.
                        theVGroup.get(groupCount - 1).lastVs = lastVsNum;
                    }
                } else {
                    groupCount = groupCount + 1;
                    // A group is moved only when earlier merges have left a gap; otherwise it is
                    // already in place.
                    if (groupCount < pos)
                        theVGroup.set(groupCount - 1, theVGroup.get(pos - 1));
                    lastVsNum = theVGroup.get(groupCount - 1).lastVs;
                }
                pos = pos + 1;
            } while (!((pos == nVGroup.Value + 1)));
        // The entries from index groupCount on have been merged away and are removed; nVGroup is
        // updated to match.
        if (groupCount < nVGroup.Value) {
            theVGroup.removeRange(groupCount, theVGroup.size());
            nVGroup.Value = (short) (groupCount);
        }
        return;
    }


    /**
     * Decides whether the reference text at 1-based position iChar starts a book name. With exact
     * book entry, or when names equal abbreviations, the run of name characters from iChar must
     * equal one of the first fNBks book names. Otherwise a quick test is used: up to two leading
     * digits are skipped and the next character must be an uppercase letter. hasNumber reports
     * whether the scan stopped on a digit.
     */
    static boolean BeginningOfBook(TVsTable vsTable, TStrArray bookNames, boolean sameAsBkAbbrev, VarParameter<String> sVerse, short iChar, @ValueTypeParameter VarParameter<Boolean> hasNumber) {
        byte priorChar;
        byte aChar;
        short sLength;
        int charPos;
        int count;
        String sBook;
        int scanPos;
        int iBook;
        boolean done;
        boolean isBook;
        sLength = (short) sVerse.Value.length();
        charPos = iChar;
        isBook = (iChar <= sLength);
        if (isBook) {
            if ((vsTable.fNeedExactBookEntry) || (sameAsBkAbbrev)) {
                sBook = "";
                scanPos = iChar;
                do {
                    aChar = (byte) sVerse.Value.charAt(scanPos - 1);
                    // Uppercase letters, lowercase 'a', digits, '_' and '/' continue the token;
                    // CheckForBook's scan accepts the same set without the 'a'.
                    done = (!((aChar >= 'A') && (aChar <= 'Z')));
                    if (done)
                        done = (!(aChar == 'a'));
                    if (done)
                        done = (!((aChar >= '0') && (aChar <= '9')));
                    if (done)
                        done = (!((aChar == '_') || (aChar == '/')));
                    if (!done)
                        sBook = zenroVio.__Global.CONCAT(new String[]{sBook, Character.toString((char) aChar)});
                    if (!done) {
                        scanPos = scanPos + 1;
                        done = (scanPos > sVerse.Value.length());
                    }
                } while (!(done));
                done = false;
                iBook = 0;
                // The token must equal one of the first fNBks names, and isBook ends as whether
                // one did.
                while ((iBook < vsTable.fNBks) && (!done)) {
                    iBook = iBook + 1;
                    done = lanroRo.__Global.EqualStrings(bookNames.StringAtIndex(iBook), sBook);
                }
                isBook = done;
            } else {
                count = 0;
                do {
                    count = count + 1;
                    aChar = (byte) sVerse.Value.charAt(charPos - 1);
                    if (charPos > 1)
                        priorChar = (byte) sVerse.Value.charAt(charPos - 1 - 1);
                    else
                        priorChar = 32;
                    // For "2SAM", count 1 sees '2' and advances, and count 2 sees 'S' and stops,
                    // so the answer is true. For "123" the third digit ends the scan with
                    // hasNumber true and a digit under test, so the answer is false.
                    hasNumber.Value = (aChar >= '0') && (aChar <= '9');
                    done = (!(hasNumber.Value));
                    if (!done) {
                        if (count > 2)
                            done = true;
                        else
                            done = false;
                    }
                    if (!done)
                        charPos = charPos + 1;
                } while (!((done) || (charPos > sVerse.Value.length())));
                isBook = ((aChar >= 'A') && (aChar <= 'Z'));
                // A digit followed by 'F', as in "16F", is not a book start; uppercase F after a
                // number is the following-verse suffix that GetNextVerse handles.
                if ((isBook) && (aChar == 'F')) {
                    isBook = (!((priorChar >= '0') && (priorChar <= '9')));
                }
            }
        } else
            hasNumber.Value = false;
        return (isBook);
    }


    /**
     * Tests whether typed book text sBook, of length sLen, abbreviates candidate name testBk.
     * Rules in order: typed text ending in a digit must equal the whole name; otherwise a prefix
     * match; then two-letter and longer rules on the first, second and last letters; then a prefix
     * match against the name with vowels after its first letter removed; finally one with 'N'
     * removed as well. Typed text longer than the name never matches.
     */
    static boolean IsMatch(VarParameter<String> testBk, VarParameter<String> sBook, short sLen) {
        int cnt;
        char c;
        String sBookTest = null;
        short testLength;
        boolean match;
        testLength = (short) testBk.Value.length();
        if (sLen > testLength)
            match = false;
        else
        if (caltaNex.__Global.IsNumber(sBook.Value.charAt(sBook.Value.length() - 1)))
            match = (Remobjects.Elements.System.__Global.op_Equality(sBook.Value, testBk.Value));
        else {
            match = (Remobjects.Elements.System.__Global.op_Equality(sBook.Value, zenroVio.__Global.COPY(testBk.Value, 1, sLen)));
            // Two letters match when the first letters agree and the typed second letter is the
            // name's last letter: "JN" against "JOHN" passes here although "JO" differs from "JN".
            if ((sLen == 2) && (!(match))) {
                match = ((sBook.Value.charAt(0)) == (testBk.Value.charAt(0)));
                if (match)
                    match = ((sBook.Value.charAt(sLen - 1)) == (testBk.Value.charAt(testLength - 1)));
            }
            // Longer typed text needs the first two letters to agree. For three letters the name's
            // last letter must also end the typed text, so "JON" matches "JOHN"; for four or more
            // letters this rule gives no match.
            if ((sLen > 2) && (!(match))) {
                match = ((sBook.Value.charAt(0)) == (testBk.Value.charAt(0)));
                if (match)
                    match = ((sBook.Value.charAt(1)) == (testBk.Value.charAt(1)));
                if (match)
                    if (sBook.Value.length() <= 3)
                        match = ((sBook.Value.charAt(sLen - 1)) == (testBk.Value.charAt(testLength - 1)));
                    else
                    if (testBk.Value.length() <= 3)
                        match = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(sBook.Value, 1, 3), zenroVio.__Global.COPY(testBk.Value, 1, 3)));
                    else
                        match = false;
                // Even then the match is dropped when the typed text ends in 'A', 'H' or 'T', or
                // its last or third character is a digit.
                if (match) {
                    c = sBook.Value.charAt(sLen - 1);
                    match = !((c == 'A') || (c == 'H') || (c == 'T'));
                }
                if (match)
                    match = (!(caltaNex.__Global.IsNumber(sBook.Value.charAt(sLen - 1))));
                if (match)
                    match = (!(caltaNex.__Global.IsNumber(lanroRo.__Global.StrChar(sBook.Value, 3))));
            }
            // compare once more with the vowels removed
            if ((sLen > 1) && (!(match))) {
                sBookTest = testBk.Value;
                // Vowels are removed from the second letter on, keeping a leading vowel, and the
                // index stays put after each deletion so runs of vowels go too: "DEUTERONOMY"
                // becomes "DTRNMY", letting "DT" match, and "EXODUS" becomes "EXDS".
                cnt = 2;
                do {
                    c = sBookTest.charAt(cnt - 1);
                    if ((c == 'A') || (c == 'E') || (c == 'I') || (c == 'O') || (c == 'U')) {
                        {
                            VarParameter<String> tempS = new VarParameter(sBookTest);
                            zenroVio.__Global.DELETE(tempS, cnt, 1);
                            sBookTest = tempS.Value;
                        }
                    } else
                        cnt = cnt + 1;
                } while (!((cnt > sBookTest.length())));
                match = (Remobjects.Elements.System.__Global.op_Equality(sBook.Value, zenroVio.__Global.COPY(sBookTest, 1, sLen)));
            }
            // and then also without any 'N'
            if ((sLen > 1) && (!(match))) {
                // This pass works on the vowel-free text from the step before, so both removals
                // apply together: "JONAH" becomes "JNH" and then "JH".
                cnt = 2;
                do {
                    if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(sBookTest, cnt)),'N')) {
                        { VarParameter<String> tempS = new VarParameter(sBookTest);
                            zenroVio.__Global.DELETE(tempS, cnt, 1);
                            sBookTest = tempS.Value; }
                    } else
                        cnt = cnt + 1;
                } while (!((cnt > sBookTest.length())));
                match = (Remobjects.Elements.System.__Global.op_Equality(sBook.Value, zenroVio.__Global.COPY(sBookTest, 1, sLen)));
            }
        }
        return match;
    }

    /**
     * Chooses between the earlier match bookNum and a new match iBook when both accept the typed
     * text. The typed text's last letter is compared with each name's letter at the same position,
     * then with each name's last letter. Either test decides only when the two names' letters
     * differ and one equals the typed letter; bookNum moves to iBook when the new name is the one
     * that agrees. Example: "JN" matched "JONAH" then "JOHN": both second letters are 'O', but
     * last letters 'H' and 'N' pick "JOHN".
     */
    static void ResolveDuplicate(TStrArray bookNames, VarParameter<String> testBk, VarParameter<String> sBook, @ValueTypeParameter VarParameter<Short> iBook, @ValueTypeParameter VarParameter<Short> bookNum, TError errorMessage) {
        byte testChar;
        byte priorChar;
        byte refChar;
        short sLen;
        boolean isVague;
        String priorBk;
        isVague = true;
        priorBk = bookNames.StringAtIndex(bookNum.Value);
        {
            VarParameter<String> tempS = new VarParameter(priorBk);
            caltaNex.__Global.StripAccents(tempS);
            priorBk = tempS.Value;
        }
        sLen = (short) sBook.Value.length();
        refChar = (byte) sBook.Value.charAt(sLen - 1);
        // A name shorter than the typed text counts as a blank at that position.
        if (testBk.Value.length() < sLen)
            testChar = 32;
        else {
            testChar = (byte) testBk.Value.charAt(sLen - 1);
        }
        if (priorBk.length() < sLen)
            priorChar = 32;
        else
            priorChar = (byte) priorBk.charAt(sLen - 1);
        if ((testChar != priorChar) && ((testChar == refChar) || (priorChar == refChar))) {
            if (testChar == refChar)
                bookNum.Value = (short) iBook.Value;
            isVague = false;
        }
        if (isVague) {
            testChar = (byte) testBk.Value.charAt(testBk.Value.length() - 1);
            priorChar = (byte) priorBk.charAt(priorBk.length() - 1);
            if ((testChar != priorChar) && ((testChar == refChar) || (priorChar == refChar))) {
                if (testChar == refChar)
                    bookNum.Value = (short) iBook.Value;
                isVague = false;
            }
        }
        // When neither test separates the names, error 1 of list 7001 is recorded, which also ends
        // CheckPartialBookMatch's scan.
        if (isVague) {
            errorMessage.fErrorListID = (short) 7001;
            errorMessage.fErrorNum = (short) 1;
        }
        return;
    }

    /**
     * Looks theBookName up in resource string list resID, whose entries are "key,replacement"
     * lines. On a key match theBookName becomes the text after the comma with leading blanks
     * removed, and found is true only if that text also prefixes one of the book names. When that
     * second test fails theBookName is still changed, and ConvertBookName restores it. An empty
     * list leaves found and theBookName untouched.
     */
    static void FindNameOnGermanList(TStrArray bookNames, short numBooks, VarParameter<String> theBookName, short resID, @ValueTypeParameter VarParameter<Boolean> found) {
        int j;
        short nItems = 0;
        short thePos = 0;
        String sLine = null;
        String sTest;
        {
            VarParameter<Short> tempN = new VarParameter(nItems);
            lanroRo.__Global.GetNumStringItems(resID, tempN);
            nItems = tempN.Value;
        }
        if (nItems > 0) {
            found.Value = false;
            j = 0;
            while ((j < nItems) && (!(found.Value))) {
                j = j + 1;
                sLine = lanroRo.__Global.GetResourceString(resID, (short) j);
                thePos = (short) zenroVio.__Global.POS(',', sLine);
                sTest = zenroVio.__Global.COPY(sLine, 1, thePos - 1);
                found.Value = lanroRo.__Global.EqualStrings(sTest, theBookName.Value);
            }
            if (found.Value) {
                theBookName.Value = zenroVio.__Global.COPY(sLine, thePos + 1, sLine.length() - thePos);
                while ((Remobjects.Elements.System.__Global.op_Equality(Character.toString(theBookName.Value.charAt(0)),' ')) && (theBookName.Value.length() >= 1)) {
                    { VarParameter<String> tempS = new VarParameter(theBookName.Value);
                        zenroVio.__Global.DELETE(tempS, 1, 1);
                        theBookName.Value = tempS.Value; }
                }
                found.Value = false;
                // With an empty bookNames, Count() - 1 is -1, which compares as the largest
                // unsigned value, so only numBooks limits the loop.
                j = 0;
                // the index is compared unsigned against the last book
                while (((j < numBooks) && (Integer.compareUnsigned(j, bookNames.Count() - 1) < 0)) && (!(found.Value))) {
                    j = j + 1;
                    found.Value = lanroRo.__Global.EqualStrings(theBookName.Value, zenroVio.__Global.COPY(bookNames.StringAtIndex(j), 1, theBookName.Value.length()));
                }
            }
        }
        return;
    }


    /**
     * Tries the name against resource list 14200 and then 14201, restoring the original text
     * before the second attempt and again if neither produced a replacement that prefixes a known
     * book name.
     */
    static void ConvertBookName(TStrArray bookNames, short numBooks, VarParameter<String> theBookName) {
        String saveBookName;
        boolean found;
        found = false;
        saveBookName = theBookName.Value;
        {
            VarParameter<Boolean> tempF = new VarParameter(found);
            evvoVio.__Global.FindNameOnGermanList(bookNames, (short) numBooks, theBookName, (short) 14200, tempF);
            found = tempF.Value;
        }
        if (!(found)) {
            theBookName.Value = saveBookName;
            VarParameter<Boolean> tempF = new VarParameter(found);
            evvoVio.__Global.FindNameOnGermanList(bookNames, (short) numBooks, theBookName, (short) 14201, tempF);
            found = tempF.Value;
        }
        if (!(found))
            theBookName.Value = saveBookName;
        return;
    }


    /**
     * Scans book indexes 1..fNBks for a name equal to sBook after accent stripping. With doBkMatch
     * each index first goes through vsMatch.fTxtToStdBk, so lists in that numbering can be
     * searched, but iBook remains the unmapped loop index. The loop runs only while found is
     * false, and when nothing matches iBook ends at fNBks rather than 0.
     */
    static void CheckExactBookMatch(TVsTable vsTable, TVsMatch vsMatch, TStrArray bookNames, String sBook, boolean doBkMatch, @ValueTypeParameter VarParameter<Short> iBook, @ValueTypeParameter VarParameter<Boolean> found) {
        short testBkNum;
        String testBk;
        short iMax;
        iBook.Value = (short) 0;
        iMax = (short) vsTable.fNBks;
        while ((iBook.Value < iMax) && (!(found.Value))) {
            iBook.Value = (short) (iBook.Value + 1);
            if (doBkMatch)
                testBkNum = (short) vsMatch.fTxtToStdBk.IntAtIndex(iBook.Value);
            else
                testBkNum = (short) iBook.Value;
            // Numbers outside 1..Count of the list give an empty name, which is skipped.
            if ((testBkNum <= 0) || (testBkNum > bookNames.Count()))
                testBk = "";
            else
                testBk = bookNames.StringAtIndex(testBkNum);
            if (!(Remobjects.Elements.System.__Global.op_Equality(testBk, ""))) {
                {
                    VarParameter<String> tempS = new VarParameter(testBk);
                    caltaNex.__Global.StripAccents(tempS);
                    testBk = tempS.Value;
                }
                found.Value = (lanroRo.__Global.EqualStrings(testBk, sBook));
            }
        }
        return;
    }


    /**
     * Scans the books for names that IsMatch accepts as abbreviated by sBook. With more than three
     * typed letters the first match is final; shorter text keeps scanning so a second match can be
     * settled by ResolveDuplicate. bookNum receives the unmapped loop index. An error already
     * present in errorMessage, or one added by ResolveDuplicate, ends the scan after the current
     * candidate name.
     */
    static void CheckPartialBookMatch(TVsTable vsTable, TVsMatch vsMatch, TStrArray bookNames, short sLen, String sBook, boolean doBkMatch, @ValueTypeParameter VarParameter<Short> bookNum, @ValueTypeParameter VarParameter<Boolean> found, TError errorMessage) {
        int i;
        int iBookNum;
        int nBooks;
        String testBk;
        boolean notAmbiguous;
        boolean done;
        boolean match;
        notAmbiguous = (sLen > 3);
        i = 0;
        done = false;
        nBooks = bookNames.NumStrings();
        while ((i < vsTable.fNBks) && (!done)) {
            i = i + 1;
            if (doBkMatch)
                iBookNum = vsMatch.fTxtToStdBk.IntAtIndex(i);
            else
                iBookNum = i;
            if ((iBookNum <= 0) || (iBookNum > nBooks))
                testBk = "";
            else
                testBk = bookNames.StringAtIndex(iBookNum);
            if (!(Remobjects.Elements.System.__Global.op_Equality(testBk, ""))) {
                {
                    VarParameter<String> tempS = new VarParameter(testBk);
                    caltaNex.__Global.StripAccents(tempS);
                    testBk = tempS.Value;
                }
                // Only names read through the mapping are uppercased here; the typed text is
                // already uppercase from CheckForBook.
                if (doBkMatch)
                {
                    {
                        VarParameter<String> tempS = new VarParameter(testBk);
                        lanroRo.__Global.OTUpperString(tempS, false);
                        testBk = tempS.Value;
                    }
                }
                {
                    VarParameter<String> tempT = new VarParameter(testBk);
                    VarParameter<String> tempSB = new VarParameter(sBook);
                    match = evvoVio.__Global.IsMatch(tempT, tempSB, (short) sLen);
                    testBk = tempT.Value;
                    sBook = tempSB.Value;
                }
                if (match) {
                    if (!(found.Value)) {
                        found.Value = true;
                        bookNum.Value = (short) i;
                        if (notAmbiguous)
                            done = true;
                    } else
                        {
                        {
                            VarParameter<String> tempT2 = new VarParameter(testBk);
                            VarParameter<String> tempSB2 = new VarParameter(sBook);
                            VarParameter<Short> tempIB = new VarParameter((short) i);
                            VarParameter<Short> tempBN = new VarParameter(bookNum.Value);
                            evvoVio.__Global.ResolveDuplicate(bookNames, tempT2, tempSB2, tempIB, tempBN, errorMessage);
                            sBook = tempSB2.Value;
                            i = tempIB.Value;
                            bookNum.Value = (short) tempBN.Value;
                        }
                    }
                }
                if (!done)
                    done = (errorMessage.fErrorNum != 0);
            }
        }
        return;
    }


    /**
     * Converts a book name or abbreviation to a book number for vsTable, trying exact matches
     * before partial ones. The lists are tried in fixed order: bookNames; then, for corpus 0 with
     * a vsMatch, the global SBL abbreviations and alternative names through the book mapping; then
     * nativeBookNames. Partial matching is skipped when exact entry is required or names equal
     * abbreviations. On failure bookNum is 0 and the name becomes error parameter 1.
     */
    public static void StringToBkNum(TVsTable vsTable, TVsMatch vsMatch, TStrArray bookNames, TStrArray nativeBookNames, short theCorpus, boolean sameAsBkAbbrev, VarParameter<String> theBookName, @ValueTypeParameter VarParameter<Short> bookNum, TError errorMessage) {
        String sBook;
        short iBook;
        short sLen;
        short s;
        boolean needExactEntry;
        boolean found;
        iBook = 0;
        found = false;
        needExactEntry = vsTable.fNeedExactBookEntry;
        // Name conversion runs only when entries need not be exact. Its output replaces
        // theBookName, so any error text below shows the converted form.
        if (!(needExactEntry)) {
            s = (short) vsTable.fNBks;
            {
                VarParameter<String> tempS = new VarParameter(theBookName.Value);
                evvoVio.__Global.ConvertBookName(bookNames, s, tempS);
                theBookName.Value = tempS.Value;
            }
        }
        sBook = theBookName.Value;
        sLen = (short) sBook.length();
        if (sLen > 0) {
            // Loads the two global name lists before any branch below can read them.
            evvoVio.__Global.CheckLoadgSBLBookAbbrev();
            evvoVio.__Global.CheckLoadgAltBookNames();
            {
                VarParameter<Short> tempIB = new VarParameter(iBook);
                VarParameter<Boolean> tempF = new VarParameter(found);
                evvoVio.__Global.CheckExactBookMatch(vsTable, vsMatch, bookNames, sBook, false, tempIB, tempF);
                iBook = tempIB.Value;
                found = tempF.Value;
            }
            // The SBL and alternative lists are searched only for corpus 0 and only when vsMatch
            // exists, since those searches index through vsMatch.fTxtToStdBk.
            if (theCorpus == 0) {
                if ((vsMatch != null) && (!(found))) {
                    {
                        VarParameter<Short> tempIB = new VarParameter(iBook);
                        VarParameter<Boolean> tempF = new VarParameter(found);
                        TStrArray tempSL = p001Global.__Global.gSBLBookAbbrev;
                        evvoVio.__Global.CheckExactBookMatch(vsTable, vsMatch, tempSL, sBook, true, tempIB, tempF);
                        iBook = tempIB.Value;
                        found = tempF.Value;
                    }
                }
                if ((vsMatch != null) && (!(found)))
                    {
                    {
                        VarParameter<Short> tempIB = new VarParameter(iBook);
                        VarParameter<Boolean> tempF = new VarParameter(found);
                        TStrArray tempSL = p001Global.__Global.gAltBookNames;
                        evvoVio.__Global.CheckExactBookMatch(vsTable, vsMatch, tempSL, sBook, true, tempIB, tempF);
                        iBook = tempIB.Value;
                        found = tempF.Value;
                    }
                }
            }
            if ((nativeBookNames != null) && (!(found)))
                {
                {
                    VarParameter<Short> tempIB = new VarParameter(iBook);
                    VarParameter<Boolean> tempF = new VarParameter(found);
                    TStrArray tempSL = nativeBookNames;
                    evvoVio.__Global.CheckExactBookMatch(vsTable, vsMatch, tempSL, sBook, false, tempIB, tempF);
                    iBook = tempIB.Value;
                    found = tempF.Value;
                }
            }
            // On the exact-only path iBook becomes the result even when nothing matched;
            // CheckExactBookMatch then leaves it at fNBks, and the error handling below resets
            // bookNum to 0.
            if ((found) || (sameAsBkAbbrev) || (needExactEntry))
                bookNum.Value = (short) iBook;
            else
                {
                {
                    VarParameter<Short> tempBN = new VarParameter(bookNum.Value);
                    VarParameter<Boolean> tempF = new VarParameter(found);
                    evvoVio.__Global.CheckPartialBookMatch(vsTable, vsMatch, bookNames, (short) sLen, sBook, false, tempBN, tempF, errorMessage);
                    bookNum.Value = (short) tempBN.Value;
                    found = tempF.Value;
                }
                if ((vsMatch != null) && (!(found)))
                    {
                    {
                        VarParameter<Short> tempBN = new VarParameter(bookNum.Value);
                        VarParameter<Boolean> tempF = new VarParameter(found);
                        TStrArray tempSL = p001Global.__Global.gSBLBookAbbrev;
                        evvoVio.__Global.CheckPartialBookMatch(vsTable, vsMatch, tempSL, (short) sLen, sBook, true, tempBN, tempF, errorMessage);
                        bookNum.Value = (short) tempBN.Value;
                        found = tempF.Value;
                    }
                }
                if ((vsMatch != null) && (!(found)))
                    {
                    {
                        VarParameter<Short> tempBN = new VarParameter(bookNum.Value);
                        VarParameter<Boolean> tempF = new VarParameter(found);
                        TStrArray tempSL = p001Global.__Global.gAltBookNames;
                        evvoVio.__Global.CheckPartialBookMatch(vsTable, vsMatch, tempSL, (short) sLen, sBook, true, tempBN, tempF, errorMessage);
                        bookNum.Value = (short) tempBN.Value;
                        found = tempF.Value;
                    }
                }
                if ((nativeBookNames != null) && (!(found)))
                    {
                    {
                        VarParameter<Short> tempBN = new VarParameter(bookNum.Value);
                        VarParameter<Boolean> tempF = new VarParameter(found);
                        TStrArray tempSL = nativeBookNames;
                        evvoVio.__Global.CheckPartialBookMatch(vsTable, vsMatch, tempSL, (short) sLen, sBook, false, tempBN, tempF, errorMessage);
                        bookNum.Value = (short) tempBN.Value;
                        found = tempF.Value;
                    }
                }
            }
        }
        // An error recorded during partial matching, such as an unresolved duplicate, is kept;
        // error 2 is added only when no other error exists.
        if ((errorMessage.fErrorNum == 0) && (!(found))) {
            errorMessage.fErrorListID = (short) 7001;
            errorMessage.fErrorNum = (short) 2;
        }
        if (errorMessage.fErrorNum > 0) {
            bookNum.Value = (short) 0;
            // Unless names equal abbreviations, the text is passed through SetToProperName before
            // it becomes the error parameter.
            if (!(sameAsBkAbbrev)) {
                VarParameter<String> tempS = new VarParameter(theBookName.Value);
                caltaNex.__Global.SetToProperName(tempS);
                theBookName.Value = tempS.Value;
            }
            errorMessage.fErrorParam1 = theBookName.Value;
        }
        return;
    }


    /**
     * Reads an optional book name from the front of sRef and removes it together with any leading
     * blanks. sRef is uppercased first, and fErrBeg/fErrEnd follow the consumed text so errors can
     * be highlighted. When no book starts the text, the book from an earlier reference is kept,
     * and only when there is none is error 3 recorded. Example: "1JOHN 3:16" gives book text
     * "1JOHN" and leaves " 3:16".
     */
    static void CheckForBook(TVsTable vsTable, TVsMatch vsMatch, TStrArray bookNames, TStrArray nativeBookNames, short theCorpus, boolean sameAsBkAbbrev, VarParameter<String> sRef, @ValueTypeParameter VarParameter<Short> bookNum, @ValueTypeParameter VarParameter<Boolean> atVerseLevel, TError errorMessage) {
        String sBook;
        int endPos;
        short firstLetter;
        short saveBookNum;
        int startPos;
        byte aChar;
        boolean hasNumber;
        boolean done;
        short iMaxBkStrLength;
        boolean beginningOfBook;
        iMaxBkStrLength = (short) (jalreTor.__Global.SizeOfStr(31) - 1);
        firstLetter = 0;
        hasNumber = false;
        saveBookNum = bookNum.Value;
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            lanroRo.__Global.OTUpperString(tempS, false);
            sRef.Value = tempS.Value;
        }
        {
            VarParameter<Short> tempFL = new VarParameter(firstLetter);
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            errorMessage.InitFromLeadingBlanks(tempFL, tempS);
            firstLetter = tempFL.Value;
            sRef.Value = tempS.Value;
        }
        startPos = firstLetter + 1;
        endPos = startPos;
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            VarParameter<Boolean> tempHN = new VarParameter(hasNumber);
            beginningOfBook = evvoVio.__Global.BeginningOfBook(vsTable, bookNames, sameAsBkAbbrev, tempS, (short) endPos, tempHN);
            sRef.Value = tempS.Value;
            hasNumber = tempHN.Value;
        }
        if (beginningOfBook) {
            atVerseLevel.Value = false;
            if (hasNumber)
                endPos = endPos + 1;
            // the book name runs over letters, digits, '_' and '/'
            do {
                aChar = (byte) sRef.Value.charAt(endPos - 1);
                done = (!((aChar >= 'A') && (aChar <= 'Z')));
                if (done)
                    done = (!(((aChar >= '0') && (aChar <= '9')) || (aChar == '_') || (aChar == '/')));
                // A non-name character moves endPos back so it ends on the last name character;
                // reaching the end of sRef stops on that final character.
                if (done)
                    endPos = endPos - 1;
                else
                    done = (endPos == sRef.Value.length());
                if (!done)
                    endPos = endPos + 1;
            } while (!((done)));
            // The error span grows by the token length, endPos - startPos + 1, computed before
            // endPos is capped below.
            errorMessage.fErrEnd = (short) (errorMessage.fErrBeg + endPos - (startPos - 1));
            // Book text is capped at iMaxBkStrLength characters. The same cap limits what is
            // deleted from sRef, so any excess stays in the remainder.
            if (endPos > iMaxBkStrLength)
                endPos = iMaxBkStrLength;
            sBook = zenroVio.__Global.COPY(sRef.Value, startPos, endPos - (startPos - 1));
            {
                VarParameter<String> tempS = new VarParameter(sRef.Value);
                zenroVio.__Global.DELETE(tempS, 1, endPos);
                sRef.Value = tempS.Value;
            }
            {
                VarParameter<String> tempT = new VarParameter(sBook);
                caltaNex.__Global.StripAccents(tempT);
                sBook = tempT.Value;
            }
            {
                VarParameter<String> tempSB = new VarParameter(sBook);
                VarParameter<Short> tempBN = new VarParameter(bookNum.Value);
                evvoVio.__Global.StringToBkNum(vsTable, vsMatch, bookNames, nativeBookNames, theCorpus, sameAsBkAbbrev, tempSB, tempBN, errorMessage);
                sBook = tempSB.Value;
                bookNum.Value = (short) tempBN.Value;
            }
            // With names equal to abbreviations and a book already known, a failed lookup is not
            // an error: the earlier book is restored and the looked-up text becomes the whole
            // remainder of sRef for the chapter and verse steps.
            if (errorMessage.fErrorNum != 0)
                if (sameAsBkAbbrev)
                    if (saveBookNum > 0) {
                        errorMessage.fErrorListID = (short) 0;
                        errorMessage.fErrorNum = (short) 0;
                        sRef.Value = sBook;
                        bookNum.Value = (short) saveBookNum;
                    }
        } else
            if (bookNum.Value == 0) {
            errorMessage.fErrorListID = (short) 7001;
            errorMessage.fErrorNum = (short) 3;
        }
        return;
    }


    /**
     * Removes leading blanks, and unless doBlanksOnly also periods, from sRef. Each removed
     * character advances fErrEnd so the highlight stays aligned with the typed text. Example: ".
     * 3:16" with doBlanksOnly false becomes "3:16" and fErrEnd grows by 2.
     */
    static void StripAbbrev(VarParameter<String> sRef, boolean doBlanksOnly, TError errorMessage) {
        byte aChar;
        boolean done;
        do {
            aChar = (byte) lanroRo.__Global.StrChar(sRef.Value, 1);
            done = (!(aChar == ' '));
            if ((done) && (!(doBlanksOnly)))
                done = (!(aChar == '.'));
            if (!done) {
                { VarParameter<String> tempS = new VarParameter(sRef.Value);
                    zenroVio.__Global.DELETE(tempS, 1, 1);
                    sRef.Value = tempS.Value; }
                errorMessage.fErrEnd++;
            }
            if (!done)
                done = (sRef.Value.length() == 0);
        } while (!((done)));
        return;
    }


    /**
     * Reads the leading run of digits from sRef into theNumber and removes them. fErrBeg moves to
     * the old fErrEnd and fErrEnd grows by the digit count, marking the number. No leading digit
     * gives error 4, a one-character span and 0. At most four digits are taken so the value fits a
     * short: "123456" gives 1234 and leaves "56", which CheckForVerse later reports as trailing
     * text.
     */
    static void GetNextNumber(VarParameter<String> sRef, @ValueTypeParameter VarParameter<Short> theNumber, TError errorMessage) {
        int aLong;
        int numLen;
        byte aChar;
        String sNumber;
        boolean done;
        aLong = 0;
        numLen = 1;
        do {
            aChar = (byte) sRef.Value.charAt(numLen - 1);
            done = (!((aChar >= '0') && (aChar <= '9')));
            // On a non-digit numLen steps back, so it ends as the digit count: "16:" gives 2. A
            // string of only digits stops on its last character with numLen equal to its length.
            if (done)
                numLen = numLen - 1;
            else
                done = (numLen == sRef.Value.length());
            if (!done)
                numLen = numLen + 1;
        } while (!((done)));
        errorMessage.fErrBeg = (errorMessage.fErrEnd);
        errorMessage.fErrEnd += numLen;
        if (numLen == 0) {
            errorMessage.fErrEnd++;
            errorMessage.fErrorListID = (short) 7001;
            errorMessage.fErrorNum = (short) 4;
            theNumber.Value = (short) 0;
        } else {
            if (numLen > 4)
                numLen = 4;
            sNumber = zenroVio.__Global.COPY(sRef.Value, 1, numLen);
            { VarParameter<String> tempS = new VarParameter(sRef.Value);
                zenroVio.__Global.DELETE(tempS, 1, numLen);
                sRef.Value = tempS.Value; }
            {
                VarParameter<Integer> tempAL = new VarParameter(aLong);
                lanroRo.__Global.OTStringToNum(sNumber, tempAL);
                aLong = tempAL.Value;
            }
            theNumber.Value = (short) aLong;
        }
        return;
    }


    /**
     * Used when the verse table has fChapterStr entries: the chapter is matched as text. The
     * chapter text runs up to the first ':', or the first '.' if there is none, or is the whole
     * remainder. fBkChaps holds cumulative chapter counts, so book b's entries run from
     * fBkChaps[b-1]+1 to fBkChaps[b]. Example: with fBkChaps[1]=50 and fBkChaps[2]=90, a hit at
     * entry 53 for book 2 gives chapter 3. A miss records error 15 with the lowercased text as
     * parameter.
     */
    static void GetStringChapterNum(TVsTable vsTable, short bookNum, VarParameter<String> sRef, @ValueTypeParameter VarParameter<Short> theNumber, TError errorMessage) {
        String sChapter;
        int chapIndex;
        int firstChap;
        short lastChapter;
        short thePos;
        boolean found;
        thePos = (short) zenroVio.__Global.POS(':', sRef.Value);
        if (thePos == 0)
            thePos = (short) zenroVio.__Global.POS('.', sRef.Value);
        if (thePos == 0) {
            sChapter = sRef.Value;
            thePos = (short) (sChapter.length() + 1);
        } else
            sChapter = zenroVio.__Global.COPY(sRef.Value, 1, thePos - 1);
        errorMessage.fErrBeg = (errorMessage.fErrEnd);
        errorMessage.fErrEnd = (short) (thePos - 1 + errorMessage.fErrEnd);
        // Book 1 starts at entry 1 because there is no earlier cumulative count to read.
        if (bookNum == 1)
            firstChap = 1;
        else
            firstChap = vsTable.fBkChaps.IntAtIndex(bookNum - 1) + 1;
        lastChapter = vsTable.fBkChaps.IntAtIndex(bookNum);
        found = false;
        chapIndex = firstChap - 1;
        while ((chapIndex < lastChapter) && (!found)) {
            chapIndex = chapIndex + 1;
            found = lanroRo.__Global.EqualStrings(zenroVio.__Global.StrXXTypeToString(vsTable.fChapterStr.get(chapIndex - 1), 15), sChapter);
        }
        if (found) {
            theNumber.Value = (short) (chapIndex - firstChap + 1);
            { VarParameter<String> tempS = new VarParameter(sRef.Value);
                // Only the chapter text is deleted; the divider stays for CheckForVerseDivider.
                zenroVio.__Global.DELETE(tempS, 1, thePos - 1);
                sRef.Value = tempS.Value; }
        } else {
            errorMessage.fErrorListID = (short) 7001;
            errorMessage.fErrorNum = (short) 15;
            theNumber.Value = (short) 0;
            {
                VarParameter<String> tempS = new VarParameter(sChapter);
                caltaNex.__Global.SetToLowerCase(tempS);
                sChapter = tempS.Value;
            }
            errorMessage.fErrorParam1 = sChapter;
        }
        return;
    }


    /**
     * Reads the chapter as a number, or as text when fChapterStr exists, then checks it against
     * the book. Chapter 0 is replaced by the book's first chapter number, or by -1 if that is also
     * 0, keeping it apart from the 0 that GetNewVGroup treats as a whole-book reference. A number
     * above the book's last chapter is clamped to that chapter, unless it has more digits than the
     * last chapter number, which is error 15.
     */
    static void CheckForChapter(TVsTable vsTable, VarParameter<String> sRef, short bookNum, @ValueTypeParameter VarParameter<Short> chapterNum, TError errorMessage) {
        short maxChapNum;
        short maxChNum;
        maxChapNum = 0;
        if (vsTable.fChapterStr == null)
        {
            {
                VarParameter<String> tempS = new VarParameter(sRef.Value);
                VarParameter<Short> tempCN = new VarParameter(chapterNum.Value);
                evvoVio.__Global.GetNextNumber(tempS, tempCN, errorMessage);
                sRef.Value = tempS.Value;
                chapterNum.Value = (short) tempCN.Value;
            }
        } else
            {
            {
                VarParameter<String> tempS = new VarParameter(sRef.Value);
                VarParameter<Short> tempCN = new VarParameter(chapterNum.Value);
                evvoVio.__Global.GetStringChapterNum(vsTable, (short) bookNum, tempS, tempCN, errorMessage);
                sRef.Value = tempS.Value;
                chapterNum.Value = (short) tempCN.Value;
            }
        }
        if (errorMessage.fErrorNum == 0) {
            if (chapterNum.Value == 0) {
                {
                    VarParameter<Short> tempCN = new VarParameter(chapterNum.Value);
                    vsTable.GetFirstChapNum((short) bookNum, tempCN);
                    chapterNum.Value = (short) tempCN.Value;
                }
                if (chapterNum.Value == 0)
                    chapterNum.Value = (short) -1;
            } else
                {
                {
                    VarParameter<Short> tempMC = new VarParameter(maxChapNum);
                    vsTable.BkToMaxChap((short) bookNum, tempMC);
                    maxChapNum = tempMC.Value;
                }
                // the limit is the largest number with as many digits as the last chapter
                maxChNum = 9;
                // Example: a last chapter of 150 gives a limit of 999, so 200 is clamped to 150
                // while 1000 is an error.
                while (maxChNum <= maxChapNum)
                {
                    maxChNum = (short) (maxChNum * 10 + 9);
                }
                if (chapterNum.Value > maxChNum) {
                    errorMessage.fErrorListID = (short) 7001;
                    errorMessage.fErrorNum = (short) 15;
                    {
                        short tempN = chapterNum.Value;
                        VarParameter<String> tempS = new VarParameter(errorMessage.fErrorParam1);
                        lanroRo.__Global.OTNumToString(tempN, tempS);
                        errorMessage.fErrorParam1 = tempS.Value;
                    }
                    chapterNum.Value = (short) 0;
                } else
                if (maxChapNum < chapterNum.Value) {
                    {
                        VarParameter<Short> tempCN = new VarParameter(chapterNum.Value);
                        vsTable.BkToLastChap((short) bookNum, tempCN, true);
                        chapterNum.Value = (short) tempCN.Value;
                    }
                }
            }
        }
        return;
    }


    /**
     * Expects ':' or '.' at the front of sRef and removes it, moving the error span onto that one
     * character. A divider with nothing after it is error 5; any other character is error 6.
     */
    static void CheckForVerseDivider(VarParameter<String> sRef, TError errorMessage) {
        char divider;
        errorMessage.fErrBeg = (errorMessage.fErrEnd);
        errorMessage.fErrEnd++;
        divider = sRef.Value.charAt(0);
        if ((divider == ':') || (divider == '.')) {
            if (sRef.Value.length() == 1) {
                errorMessage.fErrorListID = (short) 7001;
                errorMessage.fErrorNum = (short) 5;
            } else
                { VarParameter<String> tempS = new VarParameter(sRef.Value);
                    zenroVio.__Global.DELETE(tempS, 1, 1);
                    sRef.Value = tempS.Value; }
        } else {
            errorMessage.fErrorListID = (short) 7001;
            errorMessage.fErrorNum = (short) 6;
        }
        return;
    }


    /**
     * Reads the verse number, then requires that only blanks follow; leftover text is error 7,
     * with the span covering it. Verse 0 is kept only when the absolute chapter has a verse zero
     * in the table; otherwise it becomes verse 1.
     */
    static void CheckForVerse(TVsTable vsTable, VarParameter<String> sRef, short bookNum, short chapterNum, @ValueTypeParameter VarParameter<Short> verseNum, TError errorMessage) {
        short absChNum;
        absChNum = 0;
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            VarParameter<Short> tempVN = new VarParameter(verseNum.Value);
            evvoVio.__Global.GetNextNumber(tempS, tempVN, errorMessage);
            sRef.Value = tempS.Value;
            verseNum.Value = (short) tempVN.Value;
        }
        if (errorMessage.fErrorNum == 0) {
            {
                VarParameter<String> tempS = new VarParameter(sRef.Value);
                evvoVio.__Global.StripAbbrev(tempS, true, errorMessage);
                sRef.Value = tempS.Value;
            }
            if (sRef.Value.length() > 0) {
                errorMessage.fErrBeg = (errorMessage.fErrEnd);
                errorMessage.fErrEnd = (short) (errorMessage.fErrEnd + sRef.Value.length());
                errorMessage.fErrorListID = (short) 7001;
                errorMessage.fErrorNum = (short) 7;
            }
        }
        if ((errorMessage.fErrorNum == 0) && (verseNum.Value == 0))
        {
            {
                VarParameter<Short> tempAC = new VarParameter(absChNum);
                vsTable.BkChVsToAbsChap((short) bookNum, (short) chapterNum, (short) verseNum.Value, tempAC);
                absChNum = tempAC.Value;
            }
            if (!(vsTable.HasVerseZero((short) absChNum)))
                verseNum.Value = (short) 1;
        }
        return;
    }


    /**
     * Runs CheckForBook on verseRef's book and clears chapter and verse whenever the book changed,
     * so numbers from the previous reference never carry over to a different book.
     */
    static void SetBookNum(TVsTable vsTable, TVsMatch vsMatch, TStrArray bookNames, TStrArray nativeBookNames, short theCorpus, boolean sameAsBkAbbrev, VarParameter<String> sRef, VarParameter<VsRefSet> verseRef, @ValueTypeParameter VarParameter<Boolean> atVerseLevel, TError errorMessage) {
        short saveBkNum;
        saveBkNum = verseRef.Value.bookNum;
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            VarParameter<Short> tempBN = new VarParameter(verseRef.Value.bookNum);
            VarParameter<Boolean> tempAL = new VarParameter(atVerseLevel.Value);
            evvoVio.__Global.CheckForBook(vsTable, vsMatch, bookNames, nativeBookNames, (short) theCorpus, sameAsBkAbbrev, tempS, tempBN, tempAL, errorMessage);
            sRef.Value = tempS.Value;
            verseRef.Value.bookNum = (short) tempBN.Value;
            atVerseLevel.Value = tempAL.Value;
        }
        if (saveBkNum != verseRef.Value.bookNum)
        {
            verseRef.Value.chapterNum = 0;
            verseRef.Value.verseNum = 0;
        }
        return;
    }


    /**
     * Parses one item such as "JOHN 3:16", "4" or "18" into verseRef, reusing the book and chapter
     * from the previous item when the text leaves them out. atVerseLevel is input and output: true
     * on entry means a bare number is a verse of the current chapter, and on exit it tells whether
     * this item ended at a verse.
     */
    static void VsRefToNumbers(TVsTable vsTable, TVsMatch vsMatch, TStrArray bookNames, TStrArray nativeBookNames, short theCorpus, boolean sameAsBkAbbrev, VarParameter<String> sRef, VarParameter<VsRefSet> verseRef, @ValueTypeParameter VarParameter<Boolean> atVerseLevel, TError errorMessage) {
        short saveBkNum;
        short lastChapterNum;
        boolean hasVerseSeparator;
        lastChapterNum = 0;
        saveBkNum = verseRef.Value.bookNum;
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            VarParameter<VsRefSet> tempV = new VarParameter(verseRef.Value);
            VarParameter<Boolean> tempAL = new VarParameter(atVerseLevel.Value);
            evvoVio.__Global.SetBookNum(vsTable, vsMatch, bookNames, nativeBookNames, (short) theCorpus, sameAsBkAbbrev, tempS, tempV, tempAL, errorMessage);
            sRef.Value = tempS.Value;
            verseRef.Value = tempV.Value;
            atVerseLevel.Value = tempAL.Value;
        }
        if (errorMessage.fErrorNum == 0) {
            if (saveBkNum != verseRef.Value.bookNum)
                atVerseLevel.Value = false;
            {
                VarParameter<String> tempS = new VarParameter(sRef.Value);
                evvoVio.__Global.StripAbbrev(tempS, false, errorMessage);
                sRef.Value = tempS.Value;
            }
            // A ':' or '.' anywhere in the remainder marks chapter:verse form, so the leading
            // number must be a chapter and verse level is dropped.
            hasVerseSeparator = (zenroVio.__Global.POS(':', sRef.Value) != 0);
            if (!hasVerseSeparator)
                hasVerseSeparator = (zenroVio.__Global.POS('.', sRef.Value) != 0);
            if (!hasVerseSeparator) {
                // in a book of a single chapter a bare number is a verse of chapter 1
                if ((sRef.Value.length() > 0) && (vsTable.fChapterStr == null)) {
                    {
                        VarParameter<Short> tempL = new VarParameter(lastChapterNum);
                        vsTable.BkToLastChap(verseRef.Value.bookNum, tempL, false);
                        lastChapterNum = tempL.Value;
                    }
                    // Example: in a book whose last chapter is 1, "5" becomes "1:5", chapter 1
                    // verse 5. With fChapterStr present this rewrite is skipped.
                    if ((lastChapterNum == 1)) {
                        sRef.Value = zenroVio.__Global.CONCAT(new String[]{"1:", sRef.Value});
                        atVerseLevel.Value = false;
                    }
                }
            } else
                atVerseLevel.Value = false;
            // Not at verse level, the leading number is the chapter; an empty remainder (book
            // only) sets chapter 0, which GetNewVGroup expands to the whole book.
            if (!(atVerseLevel.Value)) {
                if (sRef.Value.length() > 0) {
                    VarParameter<String> tempS2 = new VarParameter(sRef.Value);
                    VarParameter<Short> tempC = new VarParameter(verseRef.Value.chapterNum);
                    evvoVio.__Global.CheckForChapter(vsTable, tempS2, verseRef.Value.bookNum, tempC, errorMessage);
                    sRef.Value = tempS2.Value;
                    verseRef.Value.chapterNum = (short) tempC.Value;
                } else
                    verseRef.Value.chapterNum = 0;
            }
            {
                VarParameter<String> tempS = new VarParameter(sRef.Value);
                evvoVio.__Global.StripAbbrev(tempS, true, errorMessage);
                sRef.Value = tempS.Value;
            }
        }
        // verseNum is cleared on every call, so an item without a verse never inherits the
        // previous item's verse.
        verseRef.Value.verseNum = 0;
        if ((errorMessage.fErrorNum == 0) && (sRef.Value.length() > 0)) {
            // At verse level the divider step is skipped: after "3:16," the next item "18" is
            // parsed straight as verse 18 of chapter 3.
            if (!(atVerseLevel.Value)) {
                {
                    VarParameter<String> tempS = new VarParameter(sRef.Value);
                    evvoVio.__Global.CheckForVerseDivider(tempS, errorMessage);
                    sRef.Value = tempS.Value;
                }
                {
                    VarParameter<String> tempS = new VarParameter(sRef.Value);
                    evvoVio.__Global.StripAbbrev(tempS, true, errorMessage);
                    sRef.Value = tempS.Value;
                }
            }
            if (errorMessage.fErrorNum == 0) {
                // atVerseLevel turns true as soon as any text remains for the verse, before the
                // number itself is checked.
                atVerseLevel.Value = sRef.Value.length() > 0;
                {
                    VarParameter<String> tempS2 = new VarParameter(sRef.Value);
                    VarParameter<Short> tempV = new VarParameter(verseRef.Value.verseNum);
                    evvoVio.__Global.CheckForVerse(vsTable, tempS2, verseRef.Value.bookNum, verseRef.Value.chapterNum, tempV, errorMessage);
                    sRef.Value = tempS2.Value;
                    verseRef.Value.verseNum = (short) tempV.Value;
                }
            }
        }
        return;
    }


    /**
     * When the European notation setting is on, rewrites ',' as ':' and a '.' that follows a digit
     * as ','. Each byte is visited once from left to right, so a comma made from a period is not
     * turned into a colon again. Example: "JOH 3,16.18" becomes "JOH 3:16,18", while the period in
     * "GEN. 1" stays because it follows a letter.
     */
    public static void FixEuropeanNotation(VarParameter<String> sRef) {
        int pos;
        int priorChar;
        byte[] myCharByteArray;
        if (p030Settings.__Global.gDefault.useEuropeanVerseNotation) {
            myCharByteArray = zenroVio.__Global.StrToPureByteArray(sRef.Value, sRef.Value.length());
            for (pos = 1; pos <= (short) myCharByteArray.length; pos++) {
                switch ((char) (myCharByteArray[pos - 1] & 0xFF)) {
                    case ',':
                        myCharByteArray[pos - 1] = (byte) ':';
                        break;
                    case '.':
                        if (pos > 1) {
                            priorChar = myCharByteArray[pos - 1 - 1] & 0xFF;
                            if ((priorChar >= '0') && (priorChar <= '9'))
                                myCharByteArray[pos - 1] = (byte) ',';
                        }
                        break;
                }
            }
            sRef.Value = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray);
        }
        return;
    }


    /**
     * Replaces a leading "I ", "II ", "III " or "IV ", in any case, with the digit plus blanks,
     * keeping the length. The test runs on an uppercase copy but the edit is made on the original
     * bytes, so the rest keeps its case. Example: "ii kings 3" becomes "2  kings 3"; the blanks
     * after the digit are closed up later by GenSimpleRefToAbsVerse or GetNextVerse.
     */
    public static void FixRomanNumerals(VarParameter<String> sRef) {
        byte[] myCharByteArray;
        String sUpperRef;
        sUpperRef = sRef.Value;
        {
            VarParameter<String> tempS = new VarParameter(sUpperRef);
            lanroRo.__Global.OTUpperString(tempS, false);
            sUpperRef = tempS.Value;
        }
        myCharByteArray = zenroVio.__Global.StrToPureByteArray(sRef.Value, sRef.Value.length());
        if (zenroVio.__Global.POS("IV ", sUpperRef) == 1) {
            myCharByteArray[0] = (byte) '4';
            myCharByteArray[1] = (byte) ' ';
        } else
        if (zenroVio.__Global.POS("III ", sUpperRef) == 1) {
            myCharByteArray[0] = (byte) '3';
            myCharByteArray[2] = (byte) ' ';
            myCharByteArray[1] = (byte) ' ';
        } else
        if (zenroVio.__Global.POS("II ", sUpperRef) == 1) {
            myCharByteArray[0] = (byte) '2';
            myCharByteArray[1] = (byte) ' ';
        } else
        if (zenroVio.__Global.POS("I ", sUpperRef) == 1)
            myCharByteArray[0] = (byte) '1';
        sRef.Value = zenroVio.__Global.SetStringFromCharByteArraySimple(myCharByteArray);
        return;
    }


    /**
     * Converts a single reference such as "2 KINGS 3:4" to an absolute verse number through
     * vsTable.RefToAbsVs. The text is normalised in the same order as in GenRefToVerseGroup, then
     * parsed by VsRefToNumbers from an empty verseRef. A missing chapter resolves to the book's
     * first chapter and a missing verse to 0; a parse error gives 0.
     */
    public static void GenSimpleRefToAbsVerse(TProtoVersion fromVersion, TVsTable vsTable, TVsMatch vsMatch, TStrArray bookNames, TStrArray nativeBookNames, boolean sameAsBkAbbrev, VarParameter<String> sRef, @ValueTypeParameter VarParameter<Short> absVsNum, TError errorMessage) {
        boolean atVerseLevel;
        boolean ignoreMissingVerse;
        short theCorpus;
        byte firstNumChar;
        VsRefSet verseRef;
        boolean done;
        ignoreMissingVerse = false;
        verseRef = new VsRefSet();
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            caltaNex.__Global.StripBlanks(tempS);
            sRef.Value = tempS.Value;
        }
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            evvoVio.__Global.FixEuropeanNotation(tempS);
            sRef.Value = tempS.Value;
        }
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            evvoVio.__Global.FixRomanNumerals(tempS);
            sRef.Value = tempS.Value;
        }
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            errorMessage.UpdateErrorOffset(tempS);
            sRef.Value = tempS.Value;
        }
        atVerseLevel = false;
        firstNumChar = (byte) lanroRo.__Global.StrChar(sRef.Value, 1);
        // close up blanks after a leading book number
        if ((firstNumChar >= '0') && (firstNumChar <= '9')) {
            do {
                done = (sRef.Value.length() <= 1);
                if ((!(done)) && (!(Remobjects.Elements.System.__Global.op_Equality(Character.toString(sRef.Value.charAt(1)), ' '))))
                    done = true;
                if (!done) {
                    { VarParameter<String> tempS2 = new VarParameter(sRef.Value);
                        zenroVio.__Global.DELETE(tempS2, 2, 1);
                        sRef.Value = tempS2.Value; }
                    // Each removed blank raises the highlight offset so error positions still
                    // point into the typed text: "2  KINGS" becomes "2KINGS" with fHiliteOffset up
                    // by 2.
                    errorMessage.fHiliteOffset++;
                }
            } while (!((done)));
        }
        theCorpus = (short) fromVersion.fTheCorpus;
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            VarParameter<VsRefSet> tempV = new VarParameter(verseRef);
            VarParameter<Boolean> tempAL = new VarParameter(atVerseLevel);
            evvoVio.__Global.VsRefToNumbers(vsTable, vsMatch, bookNames, nativeBookNames, (short) theCorpus, sameAsBkAbbrev, tempS, tempV, tempAL, errorMessage);
            sRef.Value = tempS.Value;
            verseRef = tempV.Value;
            atVerseLevel = tempAL.Value;
        }
        if (errorMessage.fErrorNum != 0)
            absVsNum.Value = (short) 0;
        else {
            if (verseRef.chapterNum <= 0) {
                VarParameter<Short> tempCN = new VarParameter(verseRef.chapterNum);
                vsTable.GetFirstChapNum(verseRef.bookNum, tempCN);
                verseRef.chapterNum = (short) tempCN.Value;
            }
            if (!(atVerseLevel)) {
                verseRef.verseNum = 0;
            }
            {
                VarParameter<Short> tempA = new VarParameter(absVsNum.Value);
                VarParameter<Boolean> tempH = new VarParameter(ignoreMissingVerse);
                vsTable.RefToAbsVs(verseRef.bookNum, verseRef.chapterNum, verseRef.verseNum, tempA, tempH);
                absVsNum.Value = (short) tempA.Value;
            }
        }
        return;
    }


    /**
     * Cuts the next item from sRef, ending at the first '*', ',', '-' or ';', which is returned in
     * cDivider (a blank when the text simply ends). sVerse gets the item without leading blanks or
     * divider. numDeleted counts every removed character, blanks and divider included, for
     * UpdateHiliteLimits. When fChapterStr is absent, an 'f' or 'ff' after a blank or digit is
     * removed, with a '.' right after it, and reported through isFollowing and is1Following.
     */
    static void GetNextVerse(TVsTable vsTable, TStrArray bookNames, boolean sameAsBkAbbrev, VarParameter<String> sRef, VarParameter<String> sVerse, boolean isRange, @ValueTypeParameter VarParameter<UnsignedByte> cDivider, @ValueTypeParameter VarParameter<Short> numDeleted, @ValueTypeParameter VarParameter<Boolean> isFollowing, @ValueTypeParameter VarParameter<Boolean> is1Following, TError errorMessage) {
        int pos;
        byte aChar;
        byte firstNumChar;
        int numToDelete;
        short saveOffset;
        boolean done;
        saveOffset = 0;
        cDivider.Value = UnsignedByte.valueOf((byte) 32);
        isFollowing.Value = false;
        is1Following.Value = false;
        {
            VarParameter<Short> tempBHO = new VarParameter(saveOffset);
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            errorMessage.InitFromLeadingBlanks(tempBHO, tempS);
            saveOffset = tempBHO.Value;
            sRef.Value = tempS.Value;
        }
        pos = saveOffset;
        numDeleted.Value = (short) 0;
        do {
            pos = pos + 1;
            aChar = (byte) lanroRo.__Global.StrChar(sRef.Value, pos);
            // Only these four characters end an item; a '.' does not, so "3.16" stays one item.
            done = (aChar == '*') || (aChar == ',') || (aChar == '-') || (aChar == ';');
            // "f" or "ff" after a number marks the following verse or verses
            if ((vsTable.fChapterStr == null) && (!(isFollowing.Value)) && (!(done))) {
                if (pos > 1)
                    isFollowing.Value = (aChar == 'f') || (aChar == 'F');
                // The marker counts only after a blank or a digit, so an 'F' that follows a
                // letter, as inside a book name, is left alone.
                if (isFollowing.Value)
                    isFollowing.Value = (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sRef.Value.charAt(pos - 1 - 1)), ' ')) || ((sRef.Value.charAt(pos - 1 - 1) >= '0') && (sRef.Value.charAt(pos - 1 - 1) <= '9'));
                if (isFollowing.Value) {
                    is1Following.Value = true;
                    if (pos < sRef.Value.length()) {
                        if ((sRef.Value.charAt(pos + 1 - 1) == 'f') || (sRef.Value.charAt(pos + 1 - 1) == 'F'))
                            is1Following.Value = false;
                    }
                }
                // Example: "16FF, 18": the F at position 3 follows '6' and another F comes next,
                // so two characters are deleted, pos steps back to 2, and the ',' at position 3
                // then ends the item; sVerse is "16", sRef " 18", and numDeleted 5.
                if (isFollowing.Value) {
                    if (is1Following.Value) {
                        numToDelete = 1;
                        if ((pos < sRef.Value.length()) && (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sRef.Value.charAt(pos + 1 - 1)),'.')))
                            numToDelete = numToDelete + 1;
                    } else
                        {
                        numToDelete = 2;
                        if ((pos + 1 < sRef.Value.length()) && (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sRef.Value.charAt(pos + 2 - 1)),'.')))
                            numToDelete = numToDelete + 1;
                    }
                    {
                        VarParameter<String> tempS = new VarParameter(sRef.Value);
                        zenroVio.__Global.DELETE(tempS, pos, numToDelete);
                        sRef.Value = tempS.Value;
                    }
                    // pos steps back so the next round reads the character that moved into the
                    // deleted place.
                    pos = pos - 1;
                    numDeleted.Value = (short) (numDeleted.Value + numToDelete);
                }
            }
            if (done)
                cDivider.Value = UnsignedByte.valueOf(aChar);
        } while (!((done) || (pos >= sRef.Value.length())));
        // When a divider ended the scan it is left out of sVerse; pos - 1 - saveOffset is the item
        // length after the leading blanks.
        if (done)
            sVerse.Value = zenroVio.__Global.COPY(sRef.Value, saveOffset + 1, pos - 1 - saveOffset);
        else
            sVerse.Value = zenroVio.__Global.COPY(sRef.Value, saveOffset + 1, sRef.Value.length() - saveOffset);
        firstNumChar = (byte) lanroRo.__Global.StrChar(sVerse.Value, 1);
        // Blanks after a leading digit are closed up, "1 JOHN 2" becoming "1JOHN 2", so
        // BeginningOfBook sees the number joined to the name.
        if ((firstNumChar >= '0') && (firstNumChar <= '9')) {
            done = false;
            while (!(done)) {
                done = (sVerse.Value.length() <= 1);
                if (!done) {
                    done = (!(Remobjects.Elements.System.__Global.op_Equality(Character.toString(sVerse.Value.charAt(1)), ' ')));
                    if (!done) {
                        { VarParameter<String> tempS2 = new VarParameter(sVerse.Value);
                            zenroVio.__Global.DELETE(tempS2, 2, 1);
                            sVerse.Value = tempS2.Value; }
                        numDeleted.Value = (short) (numDeleted.Value + 1);
                    }
                }
            }
        }
        { VarParameter<String> tempS = new VarParameter(sRef.Value);
            // Deleting through pos removes the leading blanks, the item and its divider from sRef.
            zenroVio.__Global.DELETE(tempS, 1, pos);
            sRef.Value = tempS.Value; }
        numDeleted.Value = (short) (numDeleted.Value + pos);
        return;
    }


    /**
     * Validates the item just cut against its divider and sets isRange for the next one. Errors: a
     * divider with nothing after it, as in "3:16," (4); a second '-' after a range, as in "1-3-5"
     * (8); an empty item before a divider, as in ",," (4); a following marker before '-', as in
     * "16F-18" (17). Each error marks the position just after the item.
     */
    static void CheckNextVerse(VarParameter<String> sRef, VarParameter<String> sVerse, @ValueTypeParameter VarParameter<UnsignedByte> cDivider, @ValueTypeParameter VarParameter<Boolean> isRange, boolean isFollowing, boolean is1Following, TError errorMessage) {
        int divider;
        divider = cDivider.Value.byteValue() & 0xFF;
        if ((Remobjects.Elements.System.__Global.op_Equality(sRef.Value, "")) && (divider != ' ')) {
            errorMessage.fErrorListID = (short) 7001;
            errorMessage.fErrorNum = (short) 4;
            errorMessage.fErrBeg = (short) (errorMessage.fErrBeg + sVerse.Value.length());
            errorMessage.fErrEnd = (short) (errorMessage.fErrBeg + 1);
        }
        if (((errorMessage.fErrorNum == 0) && (isRange.Value)) && (divider == '-')) {
            errorMessage.fErrorListID = (short) 7001;
            errorMessage.fErrorNum = (short) 8;
            errorMessage.fErrBeg = (short) (errorMessage.fErrBeg + sVerse.Value.length());
            errorMessage.fErrEnd = (short) (errorMessage.fErrBeg + 1);
        }
        if (((errorMessage.fErrorNum == 0) && (Remobjects.Elements.System.__Global.op_Equality(sVerse.Value, ""))) && (divider != ' ')) {
            errorMessage.fErrorListID = (short) 7001;
            errorMessage.fErrorNum = (short) 4;
            errorMessage.fErrBeg = (short) (errorMessage.fErrBeg + sVerse.Value.length());
            errorMessage.fErrEnd = (short) (errorMessage.fErrBeg + 1);
        }
        if (((errorMessage.fErrorNum == 0) && (isFollowing)) && (divider == '-')) {
            errorMessage.fErrorListID = (short) 7001;
            errorMessage.fErrorNum = (short) 17;
            errorMessage.fErrBeg = (short) (errorMessage.fErrBeg + sVerse.Value.length());
            errorMessage.fErrEnd = (short) (errorMessage.fErrBeg + 2);
        }
        // isRange now describes the new divider: true when this item opens a range, whose start is
        // kept in fRangeBeg for error 9.
        isRange.Value = (divider == '-');
        if (isRange.Value)
            errorMessage.fRangeBeg = (errorMessage.fErrBeg);
        return;
    }


    /**
     * Turns the parsed verseRef into absolute verse numbers. vsBegin is computed unless this item
     * closes a range (wasRange), and vsEnd unless it opens one (isRange), so "3:16-18" takes the
     * begin from "3:16" and the end from "18". The end is worked out on a clone, so verseRef keeps
     * its chapter context for the next item. A range ending before its begin is error 9.
     */
    static void GetNewVGroup(TVsTable vsTable, VsRefSet verseRef, @ValueTypeParameter VarParameter<Short> vsBegin, @ValueTypeParameter VarParameter<Short> vsEnd, @ValueTypeParameter VarParameter<Short> vsLen, TError errorMessage, boolean isRange, boolean wasRange, boolean atVerseLevel, boolean isFollowing, boolean is1Following) {
        boolean isMissingVerse;
        short lastChapNum;
        short lastVsNum;
        VsRefSet saveVerseRef;
        lastChapNum = 0;
        lastVsNum = 0;
        isMissingVerse = false;
        saveVerseRef = verseRef.myClone();
        if (!(wasRange)) {
            // A chapter of 0 or -1 begins at the book's first chapter, and outside verse level the
            // verse is 0, the start of that chapter.
            if (verseRef.chapterNum <= 0) {
                VarParameter<Short> tempCN = new VarParameter(verseRef.chapterNum);
                vsTable.GetFirstChapNum(verseRef.bookNum, tempCN);
                verseRef.chapterNum = (short) tempCN.Value;
            }
            if (!(atVerseLevel)) {
                verseRef.verseNum = 0;
            }
            {
                VarParameter<Short> tempVB = new VarParameter(vsBegin.Value);
                VarParameter<Boolean> tempIMV = new VarParameter(isMissingVerse);
                vsTable.RefToAbsVs(verseRef.bookNum, verseRef.chapterNum, verseRef.verseNum, tempVB, tempIMV);
                vsBegin.Value = (short) tempVB.Value;
                isMissingVerse = tempIMV.Value;
            }
        }
        if (!(isRange)) {
            // A book alone ends at its last chapter; a book with 'f' ends at the next book's last
            // chapter, and with 'ff' (or 'f' on the last book) at the last book's. A chapter with
            // 'f' outside verse level ends at the next chapter, and with 'ff' at the book's last
            // chapter.
            if ((saveVerseRef.chapterNum == 0) || ((isFollowing) && (!(atVerseLevel)))) {
                if ((saveVerseRef.chapterNum == 0) && (isFollowing)) {
                    if ((is1Following) && (saveVerseRef.bookNum < vsTable.fNBks))
                        saveVerseRef.bookNum = (short) (saveVerseRef.bookNum + 1);
                    else
                        saveVerseRef.bookNum = (short) vsTable.fNBks;
                    {
                        VarParameter<Short> tempCN = new VarParameter(saveVerseRef.chapterNum);
                        vsTable.BkToLastChap(saveVerseRef.bookNum, tempCN, true);
                        saveVerseRef.chapterNum = (short) tempCN.Value;
                    }
                } else
                if (saveVerseRef.verseNum == 0) {
                    {
                        VarParameter<Short> tempCN = new VarParameter(lastChapNum);
                        vsTable.BkToLastChap(saveVerseRef.bookNum, tempCN, true);
                        lastChapNum = tempCN.Value;
                    }
                    if (is1Following) {
                        if (saveVerseRef.chapterNum < lastChapNum)
                            saveVerseRef.chapterNum = (short) (saveVerseRef.chapterNum + 1);
                    } else
                        saveVerseRef.chapterNum = lastChapNum;
                } else {
                    // Otherwise the verse number moves into the chapter slot and the verse is
                    // cleared.
                    saveVerseRef.chapterNum = (short) saveVerseRef.verseNum;
                    saveVerseRef.verseNum = 0;
                }
            } else
            if (saveVerseRef.chapterNum < 0) {
                saveVerseRef.chapterNum = 0;
            }
            // Then the verse is filled in: with 'f' at verse level the end is the next verse,
            // rolling to verse 1 of the next chapter at a chapter's end; in the other listed cases
            // it is the chapter's last verse. Example: if chapter 3 has 36 verses, "3:16F" ends at
            // 3:17, "3:36F" at 4:1, and "3:16FF" at 3:36.
            if ((((saveVerseRef.verseNum == 0) && (wasRange)) || (isFollowing)) || (!(atVerseLevel))) {
                {
                    VarParameter<Short> tempLV = new VarParameter(lastVsNum);
                    vsTable.BkChToLastVs(saveVerseRef.bookNum, saveVerseRef.chapterNum, tempLV);
                    lastVsNum = tempLV.Value;
                }
                if ((is1Following) && (atVerseLevel)) {
                    if (saveVerseRef.verseNum < lastVsNum)
                        saveVerseRef.verseNum = (short) (saveVerseRef.verseNum + 1);
                    else {
                        {
                            VarParameter<Short> tempCN = new VarParameter(lastChapNum);
                            vsTable.BkToLastChap(saveVerseRef.bookNum, tempCN, true);
                            lastChapNum = tempCN.Value;
                        }
                        if ((saveVerseRef.chapterNum < lastChapNum)) {
                            saveVerseRef.chapterNum = (short) (saveVerseRef.chapterNum + 1);
                            saveVerseRef.verseNum = 1;
                        }
                    }
                } else
                    saveVerseRef.verseNum = lastVsNum;
            }
            {
                VarParameter<Short> tempVE = new VarParameter(vsEnd.Value);
                VarParameter<Boolean> tempIMV = new VarParameter(isMissingVerse);
                vsTable.RefToAbsVs(saveVerseRef.bookNum, saveVerseRef.chapterNum, saveVerseRef.verseNum, tempVE, tempIMV);
                vsEnd.Value = (short) tempVE.Value;
            }
        }
        // fErrEnd is set from the current fErrBeg before fErrBeg is replaced by the range start,
        // so the span covers the whole range.
        if ((wasRange) && (vsEnd.Value < vsBegin.Value)) {
            errorMessage.fErrorListID = (short) 7001;
            errorMessage.fErrorNum = (short) 9;
            errorMessage.fErrEnd = (short) (errorMessage.fErrBeg + vsLen.Value);
            errorMessage.fErrBeg = (errorMessage.fRangeBeg);
        }
        return;
    }


    /**
     * Parses sRef item by item until it is empty or an error stops it. Each round cuts an item,
     * checks it against its divider, parses it and computes its bounds; a group is appended only
     * when the item does not open a range. verseRef, atVerseLevel, wasRange and vsBegin carry
     * between items, which is how "JOHN 3:16-18, 20" yields 3:16..3:18 and 3:20. Errors are
     * displayed per item and saved at the end.
     */
    static void GetAllGroups(TProtoVersion fromVersion, TVsTable vsTable, TVsMatch vsMatch, TStrArray bookNames, TStrArray nativeBookNames, boolean sameAsBkAbbrev, VarParameter<String> sRef, AcArrayList<VerseGroup> theVGroup, @ValueTypeParameter VarParameter<Short> nVGroup, TError errorMessage, @ValueTypeParameter VarParameter<Boolean> hasError) {
        short numDeleted;
        short vsBegin;
        short vsEnd;
        short theCorpus;
        UnsignedByte cDivider;
        boolean isRange;
        boolean atVerseLevel;
        boolean isFollowing;
        boolean is1Following;
        String sVerse;
        VsRefSet verseRef;
        short vsLen;
        boolean done;
        boolean wasRange;
        vsBegin = 0;
        vsEnd = 0;
        numDeleted = 0;
        cDivider = UnsignedByte.valueOf((byte) 0);
        sVerse = null;
        verseRef = new VsRefSet();
        if (!(hasError.Value)) {
            isRange = false;
            wasRange = false;
            atVerseLevel = false;
            isFollowing = false;
            is1Following = false;
            do {
                { VarParameter<String> tempS = new VarParameter(sRef.Value);
                    VarParameter<String> tempV = new VarParameter(sVerse);
                    VarParameter<UnsignedByte> tempCD = new VarParameter(cDivider);
                    VarParameter<Short> tempND = new VarParameter(numDeleted);
                    VarParameter<Boolean> tempIF = new VarParameter(isFollowing);
                    VarParameter<Boolean> tempF1 = new VarParameter(is1Following);
                    evvoVio.__Global.GetNextVerse(vsTable, bookNames, sameAsBkAbbrev, tempS, tempV, isRange, tempCD, tempND, tempIF, tempF1, errorMessage);
                    sRef.Value = tempS.Value;
                    sVerse = tempV.Value;
                    cDivider = tempCD.Value;
                    numDeleted = (short) tempND.Value;
                    isFollowing = tempIF.Value;
                    is1Following = tempF1.Value;
                }
                { VarParameter<String> tempS = new VarParameter(sRef.Value);
                    VarParameter<String> tempV = new VarParameter(sVerse);
                    VarParameter<UnsignedByte> tempCD = new VarParameter(cDivider);
                    VarParameter<Boolean> tempIR = new VarParameter(isRange);
                    evvoVio.__Global.CheckNextVerse(tempS, tempV, tempCD, tempIR, isFollowing, is1Following, errorMessage);
                    sRef.Value = tempS.Value;
                    sVerse = tempV.Value;
                    cDivider = tempCD.Value;
                    isRange = tempIR.Value;
                }
                // vsLen keeps the item length from before VsRefToNumbers shortens sVerse;
                // GetNewVGroup uses it for the error 9 span.
                vsLen = (short) sVerse.length();
                hasError.Value = (errorMessage.fErrorNum != 0);
                if (!(hasError.Value)) {
                    theCorpus = (short) fromVersion.fTheCorpus;
                    { VarParameter<String> tempS = new VarParameter(sVerse);
                        VarParameter<VsRefSet> tempV = new VarParameter(verseRef);
                        VarParameter<Boolean> tempAL = new VarParameter(atVerseLevel);
                        evvoVio.__Global.VsRefToNumbers(vsTable, vsMatch, bookNames, nativeBookNames, (short) theCorpus, sameAsBkAbbrev, tempS, tempV, tempAL, errorMessage);
                        sVerse = tempS.Value;
                        verseRef = tempV.Value;
                        atVerseLevel = tempAL.Value;
                    }
                    hasError.Value = (errorMessage.fErrorNum != 0);
                }
                if (!(hasError.Value)) {
                    { VarParameter<Short> tempV = new VarParameter(vsBegin);
                        VarParameter<Short> tempV2 = new VarParameter(vsEnd);
                        VarParameter<Short> tempVL = new VarParameter(vsLen);
                        evvoVio.__Global.GetNewVGroup(vsTable, verseRef, tempV, tempV2, tempVL, errorMessage, isRange, wasRange, atVerseLevel, isFollowing, is1Following);
                        vsBegin = tempV.Value;
                        vsEnd = tempV2.Value;
                        vsLen = tempVL.Value;
                    }
                    hasError.Value = (errorMessage.fErrorNum != 0);
                }
                // Groups are appended to whatever theVGroup already holds, and nVGroup follows the
                // list size.
                if ((!(hasError.Value)) && (!(isRange))) {
                    theVGroup.add(new VerseGroup((short) vsBegin, (short) vsEnd));
                    nVGroup.Value = (short) theVGroup.size();
                } else
                if (hasError.Value)
                    errorMessage.DisplayErrorMessage();
                // ';' ends verse level and ',' keeps it: after "3:16", the item "18" is verse 18
                // when joined by ',' but chapter 18 when joined by ';'.
                if (atVerseLevel)
                    atVerseLevel = (cDivider.byteValue() & 0xFF) != ';';
                wasRange = isRange;
                // With fIgnoreParseErrors the local error flag is cleared so the loop can move on
                // to the next item.
                if (hasError.Value)
                    if (errorMessage.fIgnoreParseErrors)
                        hasError.Value = false;
                errorMessage.UpdateHiliteLimits((short) numDeleted);
                done = (Remobjects.Elements.System.__Global.op_Equality(sRef.Value, ""));
                if (!(done))
                    done = hasError.Value;
            } while (!((done)));
        }
        if (hasError.Value)
            errorMessage.SaveErrorMessage();
        return;
    }


    /**
     * Bubble sort of the groups by firstVs: each pass swaps adjacent groups that are out of order,
     * and passes repeat until one makes no swap. Equal starts are never swapped, so their order is
     * kept. At least one group must exist.
     */
    static void SortGroups(AcArrayList<VerseGroup> theVGroup, @ValueTypeParameter VarParameter<Short> nVGroup) {
        short lastVsNum;
        VerseGroup saveGroup;
        short vsNum;
        boolean allSortOK;
        int pos;
        do {
            allSortOK = true;
            lastVsNum = theVGroup.get(0).firstVs;
            for (pos = 2; pos <= nVGroup.Value; pos++) {
                vsNum = theVGroup.get(pos - 1).firstVs;
                if (vsNum >= lastVsNum)
                    lastVsNum = vsNum;
                else {
                    saveGroup = theVGroup.get(pos - 1);
                    theVGroup.set(pos - 1, theVGroup.get(pos - 1 - 1));
                    theVGroup.set(pos - 1 - 1, saveGroup);
                    allSortOK = false;
                }
            }
        } while (!((allSortOK)));
        return;
    }


    /**
     * Appends one group from -32766 to the absolute number of the last verse of the last chapter
     * of the last book. The list is not cleared first and hasError is left as it is.
     */
    static void SetToAllVerses(TVsTable vsTable, AcArrayList<VerseGroup> theVGroup, @ValueTypeParameter VarParameter<Short> nVGroup, @ValueTypeParameter VarParameter<Boolean> hasError) {
        boolean ignoreMissingVerse;
        short bookNum;
        short chapterNum;
        short vsBegin;
        short vsEnd;
        short verseNum;
        ignoreMissingVerse = false;
        vsBegin = -32766;
        vsEnd = 0;
        chapterNum = 0;
        verseNum = 0;
        bookNum = (short) vsTable.fNBks;
        {
            VarParameter<Short> tempC = new VarParameter(chapterNum);
            vsTable.BkToLastChap(bookNum, tempC, true);
            chapterNum = tempC.Value;
        }
        {
            VarParameter<Short> tempV = new VarParameter(verseNum);
            vsTable.BkChToLastVs(bookNum, chapterNum, tempV);
            verseNum = tempV.Value;
        }
        {
            VarParameter<Short> tempVE = new VarParameter(vsEnd);
            VarParameter<Boolean> tempIMV = new VarParameter(ignoreMissingVerse);
            vsTable.RefToAbsVs(bookNum, chapterNum, verseNum, tempVE, tempIMV);
            vsEnd = tempVE.Value;
        }
        theVGroup.add(new VerseGroup((short) vsBegin, (short) vsEnd));
        nVGroup.Value = (short) theVGroup.size();
        return;
    }


    /**
     * Main entry for turning reference text into verse groups. The text is normalised (blanks,
     * European notation, Roman numerals, error offset, dash byte); "*" or an empty string then
     * selects all verses, and anything else is uppercased and parsed by GetAllGroups. Existing
     * groups are dropped first unless doAccumulate is set, and with sortMerge the result is sorted
     * and touching or overlapping groups are joined.
     */
    public static void GenRefToVerseGroup(TProtoVersion fromVersion, TVsTable vsTable, TVsMatch vsMatch, TStrArray bookNames, TStrArray nativeBookNames, boolean sameAsBkAbbrev, VarParameter<String> sRef, AcArrayList<VerseGroup> theVGroup, @ValueTypeParameter VarParameter<Short> nVGroup, TError errorMessage, boolean sortMerge, boolean doAccumulate, @ValueTypeParameter VarParameter<Boolean> hasError) {
        byte[] myCharByteArray;
        int pos;
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            caltaNex.__Global.StripBlanks(tempS);
            sRef.Value = tempS.Value;
        }
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            evvoVio.__Global.FixEuropeanNotation(tempS);
            sRef.Value = tempS.Value;
        }
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            evvoVio.__Global.FixRomanNumerals(tempS);
            sRef.Value = tempS.Value;
        }
        {
            VarParameter<String> tempS = new VarParameter(sRef.Value);
            errorMessage.UpdateErrorOffset(tempS);
            sRef.Value = tempS.Value;
        }
        myCharByteArray = zenroVio.__Global.StrToPureByteArray(sRef.Value, sRef.Value.length());
        // byte 0xD0 (a dash) becomes a hyphen
        for (pos = 1; pos <= (short) myCharByteArray.length; pos++) {
            if ((myCharByteArray[pos - 1] & 0xFF) == (208)) {
                myCharByteArray[pos - 1] = (byte) '-';
            }
        }
        sRef.Value = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray);
        hasError.Value = false;
        // The all-verses path appends its group without looking at doAccumulate.
        if ((Remobjects.Elements.System.__Global.op_Equality(sRef.Value,'*')) || (Remobjects.Elements.System.__Global.op_Equality(sRef.Value, "")))
        {
            {
                VarParameter<Short> tempNV = new VarParameter(nVGroup.Value);
                VarParameter<Boolean> tempHE = new VarParameter(hasError.Value);
                evvoVio.__Global.SetToAllVerses(vsTable, theVGroup, tempNV, tempHE);
                nVGroup.Value = (short) tempNV.Value;
                hasError.Value = tempHE.Value;
            }
        } else {
            {
                VarParameter<String> tempS = new VarParameter(sRef.Value);
                lanroRo.__Global.OTUpperString(tempS, false);
                sRef.Value = tempS.Value;
            }
            if ((nVGroup.Value > 0) && (!(doAccumulate)))
            {
                nVGroup.Value = (short) 0;
                theVGroup.clear();
            }
            if (!(hasError.Value)) {
                {
                    VarParameter<String> tempS = new VarParameter(sRef.Value);
                    VarParameter<Short> tempNV = new VarParameter(nVGroup.Value);
                    VarParameter<Boolean> tempHE = new VarParameter(hasError.Value);
                    evvoVio.__Global.GetAllGroups(fromVersion, vsTable, vsMatch, bookNames, nativeBookNames, sameAsBkAbbrev, tempS, theVGroup, tempNV, errorMessage, tempHE);
                    sRef.Value = tempS.Value;
                    nVGroup.Value = (short) tempNV.Value;
                    hasError.Value = tempHE.Value;
                }
            }
            // Sorting comes first because MergeGroups only joins neighbours in list order.
            if ((sortMerge) && (!(hasError.Value)))
            {
                {
                    VarParameter<Short> tempNV = new VarParameter(nVGroup.Value);
                    evvoVio.__Global.SortGroups(theVGroup, tempNV);
                    nVGroup.Value = (short) tempNV.Value;
                }
                {
                    VarParameter<Short> tempNV = new VarParameter(nVGroup.Value);
                    evvoVio.__Global.MergeGroups(theVGroup, tempNV);
                    nVGroup.Value = (short) tempNV.Value;
                }
            }
        }
        return;
    }


    /**
     * Returns the abbreviation for text book iBook. With SBL abbreviations enabled, corpus 0 and a
     * vsMatch, the index goes through fTxtToStdBk before reading the global SBL list, where an
     * abbreviation starting "LXX" redirects 77 to entry 90. Otherwise the version's own
     * abbreviation list is read at iBook.
     */
    public static String GetBkAbbreviation(short iBook, TProtoVersion inVersion) {
        short sblBook;
        boolean isSBL;
        isSBL = p030Settings.__Global.gDefault.useSBLAbbreviations;
        if (isSBL)
            isSBL = inVersion.fTheCorpus == 0;
        if ((isSBL) && (inVersion.fVsMatch != null))
        {
            evvoVio.__Global.CheckLoadgSBLBookAbbrev();
            evvoVio.__Global.CheckLoadgAltBookNames();
            sblBook = (short) inVersion.fVsMatch.fTxtToStdBk.IntAtIndex(iBook);
            if (sblBook == 77)
                if (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(inVersion.fVersionAbbr, 1, 3), "LXX"))
                    sblBook = 90;
            return p001Global.__Global.gSBLBookAbbrev.StringAtIndex(sblBook);
        } else
            return inVersion.fBookAbbr.StringAtIndex(iBook);
    }


    /**
     * Splits a packed value into a standard book number (the quotient by 32767) and a verse
     * remainder, then maps the book through fStdToTxtBk. Example: 65601 gives absBkNum 2, aVsNum
     * 67 (65601 - 65534), and bkNum read from fStdToTxtBk at index 2.
     */
    public static void FixFillerVerse(TProtoVersion inVersion, @ValueTypeParameter VarParameter<Integer> aVsNum, @ValueTypeParameter VarParameter<Short> bkNum, @ValueTypeParameter VarParameter<Short> absBkNum) {
        absBkNum.Value = (short) (aVsNum.Value / 32767);
        bkNum.Value = (short) inVersion.fVsMatch.fStdToTxtBk.IntAtIndex(absBkNum.Value);
        aVsNum.Value = aVsNum.Value % 32767;
        return;
    }


    /**
     * True only for tagged, non-helps text with language code 3 whose abbreviation starts with
     * "QUM", "DSSB", "BENS" or "JUDEA"; the prefixes are tried in that order until one fits.
     */
    public static boolean IsQumranText(String versionAbbr, boolean isHelps, boolean hasTags, short theLanguage) {
        boolean isQumran;
        isQumran = (hasTags) && (theLanguage == 3);
        if (isQumran)
            isQumran = !isHelps;
        if (isQumran) {
            isQumran = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(versionAbbr, 1, "QUM".length()), "QUM");
            if (!(isQumran))
                isQumran = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(versionAbbr, 1, "DSSB".length()), "DSSB");
            if (!(isQumran))
                isQumran = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(versionAbbr, 1, "BENS".length()), "BENS");
            if (!(isQumran))
                isQumran = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(versionAbbr, 1, "JUDEA".length()), "JUDEA");
        }
        return isQumran;
    }


    /**
     * Decides per language code whether byte c is dropped from a word; true means drop. isWild
     * keeps '-' in several branches, and isGkHomograph decides whether digits survive under code 2
     * and the default branch.
     */
    public static boolean DeleteChar(short language, TProtoWordList fromWdList, @ValueTypeParameter VarParameter<UnsignedByte> c, boolean isWild, boolean isGkHomograph) {
        boolean doDelete;
        int ch;
        doDelete = false;
        ch = c.Value.byteValue() & 0xFF;
        switch (language) {
            // Code 2: lowercase letters are kept except 'j' and 'v'; digits are kept unless
            // isGkHomograph; the listed high bytes and the set '(' to '*', ',', '-', '=', '?' are
            // kept, except '-' outside wildcard mode; all else is dropped.
            case 2:
                doDelete = (ch < 'a') || (ch > 'z');
                if ((doDelete) && (!(isGkHomograph)))
                    doDelete = (ch < '0') || (ch > '9');
                if (doDelete) {
                    if ((ch != '\u00bd') && (ch != '\u00fc') && (ch != '\u00c5') && (ch != '\u00fe') && (ch != '\u008d') && (ch != '\u0082') && (ch != '\u00f5') && (ch != '\u00b3')) {
                        doDelete = !(((ch >= '(') && (ch <= '*')) || (ch == ',') || (ch == '-') || (ch == '=') || (ch == '?'));
                        if ((!(doDelete)) && (!(isWild)))
                            doDelete = (ch == '-');
                    } else
                        doDelete = false;
                } else
                    doDelete = (ch == 'j') || (ch == 'v');
                break;
            case 3:
            case 8:
                // Codes 3 and 8: lowercase letters other than 'e', 'i' and 'u' are kept, as are
                // 'K', 'M', 'N', 'P', 'X', 'C', blank, backslash and the set '(' to '*', ',', '-',
                // '=', '?'; everything else is dropped.
                doDelete = (ch < 'a') || (ch > 'z');
                if (doDelete)
                    doDelete = !((ch == 'K') || (ch == 'M') || (ch == 'N') || (ch == 'P') || (ch == 'X'));
                if (doDelete)
                    doDelete = !((ch == ' ') || ((ch >= '(') && (ch <= '*')) || (ch == ',') || (ch == '-') || (ch == '=') || (ch == '?') || (ch == 'C') || (ch == '\\'));
                else
                    doDelete = (ch == 'e') || (ch == 'i') || (ch == 'u');
                break;
            case 4:
                // Code 4: apostrophe, comma and byte 0xD5 are dropped, and '-' outside wildcard
                // mode; bytes from 128 up are dropped unless listed below; other bytes under 128
                // are kept.
                doDelete = (ch == '\'') || (ch == '\u00d5') || (ch == ',');
                if ((!(doDelete)) && (!(isWild)))
                    doDelete = (ch == '-');
                if (!(doDelete)) {
                    doDelete = (ch >= 128);
                    if (doDelete) {
                        doDelete = !((ch == '\u00d2') || (ch == '\u00d3') || (ch == '\u00d4') || (ch == '\u00d5') || (ch == '\u00d1') || (ch == '\u00d0') || (ch == '\u00a1') || (ch == '\u00f8') || (ch == '\u00f9') || (ch == '\u00b1') || (ch == '\u00e0'));
                        if (doDelete)
                            doDelete = !((ch == '\u00c8') || (ch == '\u00f5') || (ch == '\u00c7') || (ch == '\u00f4') || (ch == '\u00d6'));
                        if (doDelete)
                            doDelete = !((ch == '\u00ef') || (ch == '\u00b8') || (ch == '\u00c6') || (ch == '\u00b9'));
                        if (doDelete)
                            doDelete = !((ch == '\u00a9') || (ch == '\u00fd') || (ch == '\u00b2') || (ch == '\u00b3') || (ch == '\u00da') || (ch == '\u00f1'));
                    }
                }
                break;
            case 5:
                // Code 5 drops only apostrophe, comma, bytes 0xD5 and 0xAD, and '-' outside
                // wildcard mode.
                doDelete = (ch == '\'') || (ch == '\u00d5') || (ch == ',') || (ch == '\u00ad');
                if ((!(doDelete)) && (!(isWild)))
                    doDelete = (ch == '-');
                break;
            case 6:
                // Codes 6 and 7 keep the consonants the evviVel tests accept, plus blank and the
                // set '(' to '*', ',', '-', '=', '?'.
                doDelete = !(evviVel.__Global.IsSyriacConsonant((byte) ch));
                if (doDelete)
                    doDelete = !((ch == ' ') || ((ch >= '(') && (ch <= '*')) || (ch == ',') || (ch == '-') || (ch == '=') || (ch == '?'));
                break;
            case 7:
                doDelete = !(evviVel.__Global.IsArabicConsonant((byte) ch));
                if (doDelete)
                    doDelete = !((ch == ' ') || ((ch >= '(') && (ch <= '*')) || (ch == ',') || (ch == '-') || (ch == '=') || (ch == '?'));
                break;
            case 10:
                // Code 10 drops exactly the bytes IsUncialDiacritic accepts.
                doDelete = evviVel.__Global.IsUncialDiacritic((byte) ch);
                break;
            default:
                // Any other code: digits go for homographs, '_' when fromWdList.fIsLexList, and
                // apostrophe, comma and bytes 212 and 213 in all cases; '-' is also tested for key
                // lists and for non-tag lists outside wildcard mode.
                if (isGkHomograph)
                    doDelete = (ch >= '0') && (ch <= '9');
                if ((fromWdList != null) && (fromWdList.fIsLexList) && (!(doDelete)))
                    doDelete = (ch == '_');
                if (!(doDelete)) {
                    doDelete = (ch == '\'') || (ch == 213) || (ch == ',') || (ch == 212);
                    if ((fromWdList != null) && ((fromWdList.fIsKeyList) || ((!(fromWdList.fIsTagList)) && (!(doDelete)) && (!(isWild)))))
                        doDelete = (ch == '-');
                }
                break;
        }
        return doDelete;
    }

    /**
     * Reverses FixCharacter's letter mapping for codes 2, 3, 6, 7 and 8; unlisted bytes and other
     * codes pass through unchanged. Example: for code 2 FixCharacter maps 'c' to 'x' and this maps
     * 'x' back to 'c'. Code 10 has a forward mapping in FixCharacter but no reverse here.
     */
    public static void InverseFixCharacter(short language, @ValueTypeParameter VarParameter<UnsignedByte> aChar) {
        char theChar;
        theChar = (char) (aChar.Value.byteValue() & 0xFF);
        switch (language) {
            case 2:
                switch (theChar) {
                    case 'c': aChar.Value = UnsignedByte.valueOf((byte) 'g'); break;
                    case 'f': aChar.Value = UnsignedByte.valueOf((byte) 'z'); break;
                    case 'g': aChar.Value = UnsignedByte.valueOf((byte) 'h'); break;
                    case 'h': aChar.Value = UnsignedByte.valueOf((byte) 'q'); break;
                    case 'o': aChar.Value = UnsignedByte.valueOf((byte) 'x'); break;
                    case 'p': aChar.Value = UnsignedByte.valueOf((byte) 'o'); break;
                    case 'q': aChar.Value = UnsignedByte.valueOf((byte) 'p'); break;
                    case 'w': aChar.Value = UnsignedByte.valueOf((byte) 'f'); break;
                    case 'x': aChar.Value = UnsignedByte.valueOf((byte) 'c'); break;
                    case 'z': aChar.Value = UnsignedByte.valueOf((byte) 'w'); break;
                }
                break;
            case 3:
            case 6:
            case 8:
                switch (theChar) {
                    case 'c': aChar.Value = UnsignedByte.valueOf((byte) 'g'); break;
                    case 'e': aChar.Value = UnsignedByte.valueOf((byte) 'h'); break;
                    case 'f': aChar.Value = UnsignedByte.valueOf((byte) 'w'); break;
                    case 'g': aChar.Value = UnsignedByte.valueOf((byte) 'z'); break;
                    case 'h': aChar.Value = UnsignedByte.valueOf((byte) 'j'); break;
                    case 'i': aChar.Value = UnsignedByte.valueOf((byte) 'f'); break;
                    case 'j': aChar.Value = UnsignedByte.valueOf((byte) 'y'); break;
                    case 'o': aChar.Value = UnsignedByte.valueOf((byte) 's'); break;
                    case 'p': aChar.Value = UnsignedByte.valueOf((byte) 'o'); break;
                    case 'q': aChar.Value = UnsignedByte.valueOf((byte) 'p'); break;
                    case 'r': aChar.Value = UnsignedByte.valueOf((byte) 'x'); break;
                    case 's': aChar.Value = UnsignedByte.valueOf((byte) 'q'); break;
                    case 't': aChar.Value = UnsignedByte.valueOf((byte) 'r'); break;
                    case 'u': aChar.Value = UnsignedByte.valueOf((byte) 'C'); break;
                    case 'v': aChar.Value = UnsignedByte.valueOf((byte) 'c'); break;
                    case 'w': aChar.Value = UnsignedByte.valueOf((byte) 'v'); break;
                    case 'x': aChar.Value = UnsignedByte.valueOf((byte) 't'); break;
                }
                break;
            case 7:
                switch (theChar) {
                    case 'a': aChar.Value = UnsignedByte.valueOf((byte) 't'); break;
                    case 'b': aChar.Value = UnsignedByte.valueOf((byte) '\u00a8'); break;
                    case 'c': aChar.Value = UnsignedByte.valueOf((byte) 'g'); break;
                    case 'd': aChar.Value = UnsignedByte.valueOf((byte) 'j'); break;
                    case 'e': aChar.Value = UnsignedByte.valueOf((byte) 'x'); break;
                    case 'f': aChar.Value = UnsignedByte.valueOf((byte) 'd'); break;
                    case 'g': aChar.Value = UnsignedByte.valueOf((byte) '\u00b6'); break;
                    case 'h': aChar.Value = UnsignedByte.valueOf((byte) 'r'); break;
                    case 'i': aChar.Value = UnsignedByte.valueOf((byte) 'z'); break;
                    case 'j': aChar.Value = UnsignedByte.valueOf((byte) 'c'); break;
                    case 'k': aChar.Value = UnsignedByte.valueOf((byte) 'v'); break;
                    case 'l': aChar.Value = UnsignedByte.valueOf((byte) 's'); break;
                    case 'm': aChar.Value = UnsignedByte.valueOf((byte) 'i'); break;
                    case 'n': aChar.Value = UnsignedByte.valueOf((byte) 'f'); break;
                    case 'o': aChar.Value = UnsignedByte.valueOf((byte) 'u'); break;
                    case 'p': aChar.Value = UnsignedByte.valueOf((byte) 'o'); break;
                    case 'q': aChar.Value = UnsignedByte.valueOf((byte) 'e'); break;
                    case 'r': aChar.Value = UnsignedByte.valueOf((byte) 'p'); break;
                    case 's': aChar.Value = UnsignedByte.valueOf((byte) 'q'); break;
                    case 't': aChar.Value = UnsignedByte.valueOf((byte) 'k'); break;
                    case 'u': aChar.Value = UnsignedByte.valueOf((byte) 'l'); break;
                    case 'v': aChar.Value = UnsignedByte.valueOf((byte) 'm'); break;
                    case 'w': aChar.Value = UnsignedByte.valueOf((byte) 'n'); break;
                    case 'x': aChar.Value = UnsignedByte.valueOf((byte) 'h'); break;
                    case 'y': aChar.Value = UnsignedByte.valueOf((byte) 'w'); break;
                    case 'z': aChar.Value = UnsignedByte.valueOf((byte) 'y'); break;
                    case '1': aChar.Value = UnsignedByte.valueOf((byte) 'a'); break;
                    case '2': aChar.Value = UnsignedByte.valueOf((byte) 'b'); break;
                }
                break;
        }
        return;
    }

    /**
     * Maps single bytes to another letter scheme per language code, leaving unlisted bytes as they
     * are; InverseFixCharacter holds the reverse tables. For codes 2 and 10 the letters form two
     * cycles, c→x→o→p→q→h→g→c and f→w→z→f, and letters such as 'a' stay unchanged.
     */
    public static void FixCharacter(short language, @ValueTypeParameter VarParameter<UnsignedByte> aChar) {
        char theChar;
        theChar = (char) (aChar.Value.byteValue() & 0xFF);
        switch (language) {
            case 2:
            case 10:
                switch (theChar) {
                    case 'c': aChar.Value = UnsignedByte.valueOf((byte) 'x'); break;
                    case 'f': aChar.Value = UnsignedByte.valueOf((byte) 'w'); break;
                    case 'g': aChar.Value = UnsignedByte.valueOf((byte) 'c'); break;
                    case 'h': aChar.Value = UnsignedByte.valueOf((byte) 'g'); break;
                    case 'o': aChar.Value = UnsignedByte.valueOf((byte) 'p'); break;
                    case 'p': aChar.Value = UnsignedByte.valueOf((byte) 'q'); break;
                    case 'q': aChar.Value = UnsignedByte.valueOf((byte) 'h'); break;
                    case 'w': aChar.Value = UnsignedByte.valueOf((byte) 'z'); break;
                    case 'x': aChar.Value = UnsignedByte.valueOf((byte) 'o'); break;
                    case 'z': aChar.Value = UnsignedByte.valueOf((byte) 'f'); break;
                }
                break;
            case 3:
            case 6:
            case 8:
                switch (theChar) {
                    case 'C': aChar.Value = UnsignedByte.valueOf((byte) 'u'); break;
                    case 'c': aChar.Value = UnsignedByte.valueOf((byte) 'v'); break;
                    case 'f': aChar.Value = UnsignedByte.valueOf((byte) 'i'); break;
                    case 'g': aChar.Value = UnsignedByte.valueOf((byte) 'c'); break;
                    case 'h': aChar.Value = UnsignedByte.valueOf((byte) 'e'); break;
                    case 'j': aChar.Value = UnsignedByte.valueOf((byte) 'h'); break;
                    case 'o': aChar.Value = UnsignedByte.valueOf((byte) 'p'); break;
                    case 'p': aChar.Value = UnsignedByte.valueOf((byte) 'q'); break;
                    case 'q': aChar.Value = UnsignedByte.valueOf((byte) 's'); break;
                    case 'r': aChar.Value = UnsignedByte.valueOf((byte) 't'); break;
                    case 's': aChar.Value = UnsignedByte.valueOf((byte) 'o'); break;
                    case 't': aChar.Value = UnsignedByte.valueOf((byte) 'x'); break;
                    case 'v': aChar.Value = UnsignedByte.valueOf((byte) 'w'); break;
                    case 'w': aChar.Value = UnsignedByte.valueOf((byte) 'f'); break;
                    case 'x': aChar.Value = UnsignedByte.valueOf((byte) 'r'); break;
                    case 'y': aChar.Value = UnsignedByte.valueOf((byte) 'j'); break;
                    case 'z': aChar.Value = UnsignedByte.valueOf((byte) 'g'); break;
                }
                break;
            case 7:
                switch (theChar) {
                    case 'a': aChar.Value = UnsignedByte.valueOf((byte) '1'); break;
                    case 'b': aChar.Value = UnsignedByte.valueOf((byte) '2'); break;
                    case 'c': aChar.Value = UnsignedByte.valueOf((byte) 'j'); break;
                    case 'd': aChar.Value = UnsignedByte.valueOf((byte) 'f'); break;
                    case 'e': aChar.Value = UnsignedByte.valueOf((byte) 'q'); break;
                    case 'f': aChar.Value = UnsignedByte.valueOf((byte) 'n'); break;
                    case 'g': aChar.Value = UnsignedByte.valueOf((byte) 'c'); break;
                    case 'h': aChar.Value = UnsignedByte.valueOf((byte) 'x'); break;
                    case 'i': aChar.Value = UnsignedByte.valueOf((byte) 'm'); break;
                    case 'j': aChar.Value = UnsignedByte.valueOf((byte) 'd'); break;
                    case 'k': aChar.Value = UnsignedByte.valueOf((byte) 't'); break;
                    case 'l': aChar.Value = UnsignedByte.valueOf((byte) 'u'); break;
                    case 'm': aChar.Value = UnsignedByte.valueOf((byte) 'v'); break;
                    case 'n': aChar.Value = UnsignedByte.valueOf((byte) 'w'); break;
                    case 'o': aChar.Value = UnsignedByte.valueOf((byte) 'p'); break;
                    case 'p': aChar.Value = UnsignedByte.valueOf((byte) 'r'); break;
                    case 'q': aChar.Value = UnsignedByte.valueOf((byte) 's'); break;
                    case 'r': aChar.Value = UnsignedByte.valueOf((byte) 'h'); break;
                    case 's': aChar.Value = UnsignedByte.valueOf((byte) 'l'); break;
                    case 't': aChar.Value = UnsignedByte.valueOf((byte) 'a'); break;
                    case 'u': aChar.Value = UnsignedByte.valueOf((byte) 'o'); break;
                    case 'v': aChar.Value = UnsignedByte.valueOf((byte) 'k'); break;
                    case 'w': aChar.Value = UnsignedByte.valueOf((byte) 'y'); break;
                    case 'x': aChar.Value = UnsignedByte.valueOf((byte) 'e'); break;
                    case 'y': aChar.Value = UnsignedByte.valueOf((byte) 'z'); break;
                    case 'z': aChar.Value = UnsignedByte.valueOf((byte) 'i'); break;
                    case '\u00a8': aChar.Value = UnsignedByte.valueOf((byte) 'b'); break;
                    case '\u00b6': aChar.Value = UnsignedByte.valueOf((byte) 'g'); break;
                }
                break;
        }
        return;
    }

    /**
     * Reads iNum consecutive book-match records of four 32-bit integers (16 bytes) each, starting
     * at file position atFPos, and appends them to the list in file order. Fields are read at
     * offsets 0, 4, 8 and 12 of each record in the file's byte order. hasError is cleared on
     * entry, and records are appended even when the read reports an error.
     */
    static void GetBookMatchFileReadArrayList0FromFile(TFile aFile, AcArrayList<BookMatchRecFileRead> myBookMatchFileReadArrayList0, int atFPos, int iNum, @ValueTypeParameter VarParameter<Boolean> hasError) {
        ByteBuffer myBBG;
        int iCntr;
        BookMatchRecFileRead myBookMatchRecFileRead;
        int iRecSize;
        int numFileChars;
        hasError.Value = false;
        iRecSize = evvoVio.__Global.kNumLongIntInBookMatchRead * 4;
        numFileChars = iNum * iRecSize;
        myBBG = ByteBuffer.allocate(numFileChars);
        zalviVan.__Global.CheckSetEndianness(aFile, myBBG);
        { VarParameter<Boolean> tempHE = new VarParameter(hasError.Value);
            aFile.PosReadFile(myBBG, atFPos, numFileChars, true, tempHE);
            hasError.Value = tempHE.Value; }
        ((Buffer) myBBG).position(0);
        for (iCntr = 0; iCntr < iNum; iCntr++) {
            myBookMatchRecFileRead = new BookMatchRecFileRead();
            myBookMatchRecFileRead.fMatch = myBBG.getInt(iCntr * iRecSize);
            myBookMatchRecFileRead.fInvMatch = myBBG.getInt(iCntr * iRecSize + 4);
            myBookMatchRecFileRead.fNumMatch = myBBG.getInt(iCntr * iRecSize + 8);
            myBookMatchRecFileRead.fNumInvMatch = myBBG.getInt(iCntr * iRecSize + 8 + 4);
            myBookMatchFileReadArrayList0.add(myBookMatchRecFileRead);
        }
        return;
    }


    /**
     * Fills the global gSBLBookAbbrev on first use with entries 1..90 of resource list 14303;
     * later calls find it set and return at once. StringToBkNum and GetBkAbbreviation call this
     * before reading the list.
     */
    public static void CheckLoadgSBLBookAbbrev() {
        int i;
        String sName;
        if (p001Global.__Global.gSBLBookAbbrev == null) {
            p001Global.__Global.gSBLBookAbbrev = new TStrArray();
            for (i = 1; i <= 90; i++) {
                sName = lanroRo.__Global.GetResourceString((short) 14303, (short) i);
                p001Global.__Global.gSBLBookAbbrev.AddString(sName);
            }
        }
        return;
    }


    /**
     * Fills the global gAltBookNames on first use with entries 1..90 of resource list 14305; later
     * calls find it set and return at once.
     */
    public static void CheckLoadgAltBookNames() {
        int i;
        String sName;
        if (p001Global.__Global.gAltBookNames == null) {
            p001Global.__Global.gAltBookNames = new TStrArray();
            for (i = 1; i <= 90; i++) {
                sName = lanroRo.__Global.GetResourceString((short) 14305, (short) i);
                p001Global.__Global.gAltBookNames.AddString(sName);
            }
        }
        return;
    }

}
