package quadaTec;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import lanroRo.TStrArray;

import torreVo.TDocument;

import p100Text.TError;
import p100Text.TText;

import evvoVio.TProtoWordList;

import drateVex.TEntryDoc;

import talreTec.WdStatInfo;

public class __Global
{

    public static final int kHitBlockSize = 8192;
    public static final int kStatWdBlock = 10;

    /**
     * Two phrases match only when their lengths are equal and every word id matches position by
     * position, so two empty phrases count as identical. The loop stops at the first mismatch.
     * Neither wrapped array is written here, so callers can store the Value fields straight back.
     */
    public static boolean PhrasesAreIdent(int numPhrase1, int numPhrase2, VarParameter<int[]> phrase1, VarParameter<int[]> phrase2)
    {
        boolean PhrasesAreIdent = false;
        int iw;

        PhrasesAreIdent = (numPhrase1 == numPhrase2);
        if (PhrasesAreIdent)
        {
            int limit = numPhrase1;
            for (iw = 0; iw < limit && PhrasesAreIdent; iw++)
                PhrasesAreIdent = phrase1.Value[iw] == phrase2.Value[iw];
        }
        return PhrasesAreIdent;
    }

    /**
     * Orders two phrases, or a phrase against a single word when one side has no phrase words.
     * With both phrases present it compares the shared prefix word by word: if the prefix matches,
     * the longer phrase is greater, otherwise the first differing word decides. With only phrase2
     * present, word1 is compared with its first word, and with only phrase1 present, its first
     * word is compared with word2. In both tie cases the side holding phrase words counts as
     * greater, so a lone word sorts before a phrase that starts with it.
     */
    public static boolean Phrase1IsGreater(int numPhrase1, int numPhrase2, int word1, int word2, VarParameter<int[]> phrase1,
            VarParameter<int[]> phrase2)
    {
        boolean Phrase1IsGreater = false;
        boolean found;
        int iw;

        if ((numPhrase1 > 0) && (numPhrase2 > 0))
        {
            iw = 0;
            found = true;
            // iw is advanced after each comparison, so after a mismatch it sits one past the
            // differing position, which is why iw - 1 is read below. Example: [3,5,7] against
            // [3,4] matches at 0 and fails at 1, leaving iw = 2, so 5 > 4 makes phrase1 greater.
            while ((iw < numPhrase2) && (iw < numPhrase1) && found)
            {
                found = phrase1.Value[iw] == phrase2.Value[iw];
                iw++;
            }
            if (found)
            {
                // Equal prefixes: [3,5] against [3,5,7] gives false, and so do two identical
                // phrases of the same length.
                Phrase1IsGreater = (numPhrase1 > numPhrase2);
            }
            else
            {
                Phrase1IsGreater = (phrase1.Value[iw - 1] > phrase2.Value[iw - 1]);
            }
        }
        else
        {
            // Reached when at least one count is zero. Variant1IsGreater calls this only when one
            // record has phrase words, so the branch that reads phrase1.Value[0] is entered with
            // phrase1 holding words and phrase2 empty.
            if (numPhrase2 > 0)
            {
                if (word1 == phrase2.Value[0])
                    Phrase1IsGreater = false;
                else
                    Phrase1IsGreater = (word1 > phrase2.Value[0]);
            }
            else
            {
                if (phrase1.Value[0] == word2)
                    Phrase1IsGreater = true;
                else
                    Phrase1IsGreater = (phrase1.Value[0] > word2);
            }
        }
        return Phrase1IsGreater;
    }

    /**
     * Two records are identical when they have the same variant count and variant values and then
     * the same headword. The headword is the phrase words when either record has any, otherwise
     * the single fWord. A record with phrase words does not equal one with none, because
     * PhrasesAreIdent first requires equal counts.
     */
    public static boolean VariantsAreIdent(WdStatInfo rec1, WdStatInfo rec2)
    {
        int index;

        boolean VariantsAreIdent = (rec1.fNumVariants == rec2.fNumVariants);
        if (VariantsAreIdent)
        {
            int limit = rec1.fNumVariants;
            for (index = 0; index < limit && VariantsAreIdent; index++)
                VariantsAreIdent = rec1.fVariants[index] == rec2.fVariants[index];
        }
        // Early exit: the headword is compared only once the variant lists agree.
        if (!VariantsAreIdent)
        {
            return VariantsAreIdent;
        }
        if ((rec1.fNumPhraseWds > 0) || (rec2.fNumPhraseWds > 0))
        {
            // The arrays go through VarParameter wrappers because PhrasesAreIdent takes
            // by-reference parameters, and the Values are stored back into the records afterwards.
            VarParameter phraseWords1 = new VarParameter(rec1.fPhraseWords);
            VarParameter phraseWords2 = new VarParameter(rec2.fPhraseWords);
            VariantsAreIdent = PhrasesAreIdent(rec1.fNumPhraseWds, rec2.fNumPhraseWds, phraseWords1, phraseWords2);
            rec1.fPhraseWords = (int[])phraseWords1.Value;
            rec2.fPhraseWords = (int[])phraseWords2.Value;
        }
        else
        {
            VariantsAreIdent = (rec1.fWord == rec2.fWord);
        }
        return VariantsAreIdent;
    }

    /**
     * Orders records first by variant count, where the larger count is greater. With equal counts,
     * records with the same headword (phrase or single word) are ordered by their first differing
     * variant. Records with different headwords are ordered by Phrase1IsGreater, or by comparing
     * fWord when neither has phrase words.
     */
    public static boolean Variant1IsGreater(WdStatInfo rec1, WdStatInfo rec2)
    {
        boolean Variant1IsGreater = false;
        int index;
        boolean found, phrasesFound;

        // Example: a record with 3 variants is greater than one with 2, whatever their words.
        if (rec1.fNumVariants != rec2.fNumVariants)
        {
            Variant1IsGreater = (rec1.fNumVariants > rec2.fNumVariants);
        }
        else
        {
            phrasesFound = (rec1.fNumPhraseWds > 0) || (rec2.fNumPhraseWds > 0);
            if (phrasesFound)
            {
                VarParameter phraseWords1 = new VarParameter(rec1.fPhraseWords);
                VarParameter phraseWords2 = new VarParameter(rec2.fPhraseWords);
                found = PhrasesAreIdent(rec1.fNumPhraseWds, rec2.fNumPhraseWds, phraseWords1, phraseWords2);
                rec1.fPhraseWords = (int[])phraseWords1.Value;
                rec2.fPhraseWords = (int[])phraseWords2.Value;
            }
            else
                found = rec1.fWord == rec2.fWord;

            if (found)
            {
                // skip the leading variants both records share, then compare the first differing one
                index = 0;
                found = true;
                // Example: variants [2,5] against [2,3] match at index 0 and differ at 1, leaving
                // index 2, so 5 > 3 answers true. When every variant matches, the last pair is
                // compared equal and the result is false.
                while ((index < rec1.fNumVariants) && found)
                {
                    found = (rec1.fVariants[index] == rec2.fVariants[index]);
                    index++;
                }
                Variant1IsGreater = (rec1.fVariants[index - 1] > rec2.fVariants[index - 1]);
            }
            else
            {
                // The headwords differ here. When either record has phrase words, Phrase1IsGreater
                // also covers the mixed phrase-against-word case, using fWord for the side without
                // a phrase.
                if (phrasesFound)
                {
                    VarParameter phraseWords1 = new VarParameter(rec1.fPhraseWords);
                    VarParameter phraseWords2 = new VarParameter(rec2.fPhraseWords);
                    Variant1IsGreater = Phrase1IsGreater(rec1.fNumPhraseWds, rec2.fNumPhraseWds, rec1.fWord, rec2.fWord, phraseWords1, phraseWords2);
                    rec1.fPhraseWords = (int[])phraseWords1.Value;
                    rec2.fPhraseWords = (int[])phraseWords2.Value;
                }
                else
                {
                    Variant1IsGreater = rec1.fWord > rec2.fWord;
                }
            }
        }
        return Variant1IsGreater;
    }

    /**
     * Validates the bracket structure of an entry of hLength characters, filling anError at the
     * first problem and returning false. When isHebrew is set, a pre-pass first rewrites some
     * character-95 bytes to blanks in place, so the buffer is changed even when the check later
     * fails. The main pass then tracks parenthesis depth, quote state and the < > and [ ] regions.
     * Neither kind of region may open inside itself or inside the other.
     */
    public static boolean EntryParenthesesOK(TCharArray parseH, short hLength, boolean isHebrew, boolean punctuationOK, TText fromText,
            TError anError)
    {
        boolean EntryParenthesesOK = false;
        int iChar;
        int parenthNest;
        byte currentChar;
        boolean OK, eLit, eInOp, eInModifier;
        short eNum, eExplNum;
        int iC, iClast;
        boolean doFixMaqqef, putBlank, done;

        // In this pre-pass eInOp only marks being between [ and ], and a character 95 inside that
        // region is left alone.
        if (isHebrew)
        {
            eInOp = false;
            iC = hLength - 1;
            iChar = 0;
            if (0 <= iC)
            {
                for (iChar = 0; iChar <= iC; iChar++)
                {
                    currentChar = parseH.CharAtIndex(iChar);
                    switch (currentChar)
                    {
                        case 91: // [
                            eInOp = true;
                            break;
                        case 93: // ]
                            eInOp = false;
                            break;
                        default:
                            break;
                    }
                    doFixMaqqef = currentChar == 95 && !eInOp;
                    // A character 95 directly after a period is also kept.
                    if (doFixMaqqef && (iChar > 0))
                    {
                        doFixMaqqef = parseH.CharAtIndex(iChar - 1) != 46; // .
                    }
                    if (doFixMaqqef)
                    {
                        // What follows decides whether to blank it. A 95 at the very end is
                        // blanked. A following ? or * or ASCII digit (codes 48 to 57) keeps it.
                        // Any other follower starts a forward scan that keeps the byte if code 48
                        // appears before the next space, and blanks it if the space comes first or
                        // the entry ends. Example: with following bytes c, d, space the scan stops
                        // at the space and the byte is blanked; with c, 48 it stops at 48 and the
                        // byte stays.
                        putBlank = true;
                        if (iChar < hLength - 1)
                        {
                            currentChar = parseH.CharAtIndex(iChar + 1);
                            switch (currentChar)
                            {
                                case 63: // ?
                                case 42: // *
                                    putBlank = false;
                                    break;
                                default:
                                    putBlank = (currentChar < 48) || (currentChar > 57);
                                    if (putBlank)
                                    {
                                        done = false;
                                        iClast = iChar;
                                        while (iClast < hLength - 1 && !done)
                                        {
                                            iClast = iClast + 1;
                                            currentChar = parseH.CharAtIndex(iClast);
                                            switch (currentChar)
                                            {
                                                case 32:
                                                    done = true;
                                                    break;
                                                case 48:
                                                    done = true;
                                                    putBlank = false;
                                                    break;
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                        if (putBlank)
                            parseH.SetCharAtIndex((byte)32, iChar);
                    }
                }
            }
        }

        // Main pass: the flags carry state from left to right. OK turns false at the first
        // offending character and the increment below is skipped, so iChar stays on that character
        // for the error range.
        OK = true;
        eNum = 0;
        eExplNum = 0;
        eLit = false;
        eInOp = false;
        eInModifier = false;
        parenthNest = 0;
        iChar = 0;
        while ((iChar < hLength) && OK)
        {
            currentChar = parseH.CharAtIndex(iChar);
            switch (currentChar)
            {
                case 40: // (
                    parenthNest = parenthNest + 1;
                    break;
                // A closing parenthesis at depth 0 is an error reported at once, while unclosed
                // openings are caught only after the scan. Example: in (a)) the fourth character
                // fails, giving fErrBeg 3 and fErrEnd 4.
                case 41: // )
                    OK = (parenthNest > 0);
                    if (OK)
                    {
                        parenthNest = parenthNest - 1;
                    }
                    else
                    {
                        eNum = 1;
                        eExplNum = 2;
                    }
                    break;
                // Both quote characters toggle the same flag, so an entry opened with one and
                // closed with the other counts as balanced. Brackets inside quotes are still
                // checked.
                case 34: // "
                case 39: // '
                    eLit = !eLit;
                    break;
                // The < > and [ ] regions exclude each other. Opening either one while inside
                // either fails, and closing one requires being inside it and not inside the other.
                // The error number stored depends on whether the clash involved the other kind of
                // region.
                case 60: // <
                    OK = !eInModifier && !eInOp;
                    if (OK)
                        eInOp = true;
                    else
                    {
                        if (eInModifier)
                            eNum = 71;
                        else
                            eNum = 5;
                    }
                    break;
                case 62: // >
                    OK = eInOp && !eInModifier;
                    if (OK)
                        eInOp = false;
                    else
                    {
                        if (eInModifier)
                            eNum = 71;
                        else
                            eNum = 6;
                    }
                    break;
                case 91: // [
                    OK = !eInModifier && !eInOp;
                    if (OK)
                        eInModifier = true;
                    else
                    {
                        if (eInOp)
                            eNum = 71;
                        else
                            eNum = 66;
                    }
                    break;
                case 93: // ]
                    OK = eInModifier && !eInOp;
                    if (OK)
                        eInModifier = false;
                    else
                    {
                        if (eInOp)
                            eNum = 71;
                        else
                            eNum = 67;
                    }
                    break;
                case 46: // .
                    // punctuation skips the character that follows it
                    if (punctuationOK && !eInModifier)
                        iChar += 1;
                    break;
            }

            if (OK)
                iChar += 1;
        }
        // The error range covers the single character where scanning stopped. fErrorExplanationNum
        // is written only when the case supplied one; otherwise it keeps whatever the caller left
        // in it.
        if (!OK)
        {
            anError.fErrorListID = 7000;
            anError.fErrorNum = eNum;
            if (eExplNum > 0)
                anError.fErrorExplanationNum = eExplNum;
            anError.fErrBeg = (short)iChar;
            anError.fErrEnd = (short)(iChar + 1);
        }
        else
        {
            // With no error at a specific character, the range is set to the end of the entry. The
            // leftover states are then tested in a fixed order (open parenthesis, open < region,
            // open [ region, open quote), so only the first one found is reported.
            anError.fErrBeg = hLength;
            anError.fErrEnd = hLength;
            OK = parenthNest == 0;
            if (!OK)
            {
                anError.fErrorListID = 7000;
                anError.fErrorNum = 3;
                anError.fErrorExplanationNum = 4;
            }
            if (OK)
            {
                OK = !eInOp;
                if (!OK)
                {
                    anError.fErrorListID = 7000;
                    anError.fErrorNum = 8;
                }
            }
            if (OK)
            {
                OK = !eInModifier;
                if (!OK)
                {
                    anError.fErrorListID = 7000;
                    anError.fErrorNum = 68;
                }
            }
            if (OK)
            {
                OK = !eLit;
                if (!OK)
                {
                    anError.fErrorListID = 7000;
                    anError.fErrorNum = 86;
                }
            }
        }
        EntryParenthesesOK = OK;
        return EntryParenthesesOK;
    }

    /**
     * Separates apostrophes that open or close a quoted string from those inside words, replacing
     * the latter in place with byte 213. beg records whether the next quoting apostrophe would
     * open. An opening one must stand at index 0 or after a space, <, >, [ or ]. A closing one
     * must be the last character or sit before one of those. Only apostrophes kept as quotes flip
     * beg. Example: for the six characters 'it's' the first apostrophe opens, the one before s is
     * followed by a letter and is replaced, and the last one closes.
     */
    public static void FixApostrophe(TCharArray parseH)
    {
        short maxInd;
        byte ch, currentChar;
        boolean fixIt, beg;
        short iChar;
        int iC;

        beg = true;
        maxInd = (short)parseH.NumChars();
        iC = maxInd - 1;
        iChar = 0;
        if (0 <= iC)
        {
            for (iChar = 0; iChar <= iC; iChar++)
            {
                ch = (byte)(parseH.CharAtIndex(iChar) & 0xFF);
                if (ch == 39) // '
                {
                    fixIt = false;
                    if (beg)
                    {
                        fixIt = iChar > 0;
                        if (fixIt)
                        {
                            currentChar = parseH.CharAtIndex(iChar - 1);
                            switch (currentChar)
                            {
                                case 32: // space
                                case 60: // <
                                case 62: // >
                                case 91: // [
                                case 93: // ]
                                    fixIt = false;
                                    break;
                            }
                        }
                    }
                    else
                    {
                        fixIt = iChar < maxInd - 1;
                        if (fixIt)
                        {
                            currentChar = parseH.CharAtIndex(iChar + 1);
                            switch (currentChar)
                            {
                                case 32: // space
                                case 60: // <
                                case 62: // >
                                case 91: // [
                                case 93: // ]
                                    fixIt = false;
                                    break;
                            }
                        }
                    }
                    if (fixIt)
                        parseH.SetCharAtIndex((byte)213, iChar);
                    else
                    {
                        beg = !beg;
                    }
                }
            }
        }
    }

    /**
     * Replaces a leading link of the form [L name] or [l name] in sText with the entry text of the
     * named document, and repeats while the result again starts with such a link. The name lies
     * between the first space and the first ]. The target must be found, must differ from fromDoc,
     * must have DocumentType() 1 and must not be in words search-window mode. Any failed check
     * ends the loop, leaving the remaining text as it is apart from the blank stripping at the top
     * of the loop.
     */
    public static void LinkCommandToVsRef(TDocument fromDoc, VarParameter<String> sText)
    {
        short thePos, theBracketPos;
        TDocument aDoc;
        String sEntry;
        boolean hasLink;

        thePos = 0;
        theBracketPos = 0;
        aDoc = null;
        sEntry = null;
        do
        {
            caltaNex.__Global.StripBlanks(sText);
            hasLink = sText.Value.length() > 1;
            if (hasLink)
                hasLink = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sText.Value.charAt(0)), '[');
            if (hasLink)
            {
                char charAt = sText.Value.charAt(1);
                hasLink = charAt == 'L' || charAt == 'l';
            }
            if (hasLink)
            {
                // POS positions are 1-based, so thePos > 0 means a space exists, and the ] must
                // come after it.
                thePos = (short)zenroVio.__Global.POS(' ', sText.Value);
                hasLink = thePos > 0;
            }
            if (hasLink)
            {
                theBracketPos = (short)zenroVio.__Global.POS(']', sText.Value);
                hasLink = theBracketPos > thePos;
            }
            if (hasLink)
            {
                String sName;
                // Example: for [L Main] x the space is at 3 and ] at 8, so COPY takes 4 characters
                // from position 4, giving Main.
                sName = jalreTor.__Global.StrToUStr(zenroVio.__Global.COPY(sText.Value, thePos + 1, theBracketPos - thePos - 1));
                VarParameter sNameRef = new VarParameter(sName);
                caltaNex.__Global.StripUBlanks(sNameRef);
                sName = (String)sNameRef.Value;
                // The lookup is tried first with the flag true and falls back to false; which
                // documents each flag covers is decided by FindDocumentByName.
                aDoc = aldaLia.__Global.gTheProgram.FindDocumentByName(sName, fromDoc, true);
                if (aDoc == null)
                    aDoc = aldaLia.__Global.gTheProgram.FindDocumentByName(sName, fromDoc, false);
                // Excluding fromDoc stops a document from expanding a link to itself.
                hasLink = aDoc != null && aDoc != fromDoc;
            }
            if (hasLink)
            {
                hasLink = aDoc.DocumentType() == 1;
            }
            if (hasLink)
            {
                hasLink = !aDoc.SearchWindowModeIsWords();
            }
            if (hasLink)
            {
                VarParameter sEntryRef = new VarParameter(sEntry);
                ((TEntryDoc)aDoc).fEntryText.GetStringFromText(sEntryRef);
                sEntry = (String)sEntryRef.Value;
                // If ] is the last character, the whole text becomes the entry. Otherwise DELETE
                // removes positions 1 through the ], so [L Main] x becomes the entry text followed
                // by a blank and x.
                if (theBracketPos == sText.Value.length())
                    sText.Value = sEntry;
                else
                {
                    zenroVio.__Global.DELETE(sText, 1, theBracketPos);
                    sText.Value = zenroVio.__Global.CONCAT(new String[]{sEntry, sText.Value});
                }
            }
        } while (hasLink);

    }

    /**
     * Maps a context index to the value stored for it. Indexes 2 to 6 become one less (for example
     * 4 gives 3), while 7 and every other index, including 0, 1 and negatives, give 9.
     */
    public static void ContextIndexToContextValue(int theContextNum,
            @ValueTypeParameter
            VarParameter<Integer> numContext)
    {
        switch (theContextNum)
        {
            case 2:
                numContext.Value = 1;
                break;
            case 3:
                numContext.Value = 2;
                break;
            case 4:
                numContext.Value = 3;
                break;
            case 5:
                numContext.Value = 4;
                break;
            case 6:
                numContext.Value = 5;
                break;
            case 7:
                numContext.Value = 9;
                break;
            default:
                numContext.Value = 9;
                break;
        }
    }

    /**
     * Scans the entry from its last character toward the first and stops at the first character in
     * the set: < > [ ], the double quote, the ASCII range from the apostrophe through the period
     * (which includes parentheses, *, +, comma and hyphen), =, ? or @. An empty array gives false.
     */
    public static boolean HasEntryCommandCharacter(TCharArray ioHebrew)
    {
        boolean HasEntryCommandCharacter = false;

        int iChar;
        iChar = (short)ioHebrew.NumChars();
        while ((iChar > 0) && !HasEntryCommandCharacter)
        {
            iChar = iChar - 1;
            char currentChar = (char)ioHebrew.CharAtIndex(iChar);
            HasEntryCommandCharacter = (currentChar == '<' || currentChar == '>' || currentChar == '[' || currentChar == ']');
            if (!HasEntryCommandCharacter)
                HasEntryCommandCharacter = currentChar == '"' || (currentChar >= '\'' & currentChar <= '.') || currentChar == '=' || currentChar == '?' || currentChar == '@';
        }
        return HasEntryCommandCharacter;
    }

    /**
     * Rewrites a search entry in place for a flexible search. Walking from the end, each plain
     * word is replaced by the parenthesised list of its forms found in theWordList, and " <AND>"
     * is inserted between neighbouring words unless command characters, a comma list or a wildcard
     * rule it out. Quoted runs and < > or [ ] commands are stepped over as units. The caller must
     * pass isOK true, because the loop runs only while it is. A word missing from the list sets
     * errorWdPos, clears isOK and selects that word through selectBegin and selectEnd.
     */
    public static void FixEntryForFlexSearch(TCharArray theEntry,
            TProtoWordList theWordList,
            @ValueTypeParameter
            VarParameter<Integer> errorWdPos,
            @ValueTypeParameter
            VarParameter<Short> selectBegin,
            @ValueTypeParameter
            VarParameter<Short> selectEnd,
            @ValueTypeParameter
            VarParameter<Boolean> isOK)
    {
        int iChar;
        short insertPos;
        short wordStart;
        byte theChar;
        boolean addThisWord, hasComma, hasCommand, origAsWdWasWC;
        String baseWd;

        baseWd = null;
        errorWdPos.Value = 0;
        selectBegin.Value = (short) 0;
        selectEnd.Value = (short) 0;
        // hasCommand is computed once for the whole entry, so any < > [ or ] anywhere suppresses
        // every automatic <AND>.
        hasCommand = CommandCharFound(new VarParameter<Short>((short)theEntry.NumChars()), theEntry);
        origAsWdWasWC = false;
        hasComma = false;

        iChar = (short)theEntry.NumChars();
        // Walking backward means that text inserted at or after the current word never shifts the
        // positions still to be visited.
        while ((iChar > 0) && isOK.Value)
        {
            iChar = iChar - 1;
            theChar = theEntry.CharAtIndex(iChar);
            switch (theChar)
            {
                // Blanks and commas between words are passed over. Codes 45 and 64 and the opening
                // parenthesis clear hasComma.
                case 32:
                case 44:
                    break;
                case 45:
                case 64:
                case 40:
                    hasComma = false;
                    break;
                // At a ), CheckHasComma looks back to see whether the bracketed group ends in a
                // comma list. Words inside such a list get neither parentheses nor <AND>.
                case 41:
                {
                    VarParameter<Boolean> hasCommaRef = new VarParameter<Boolean>(hasComma);
                    CheckHasComma(theEntry, iChar, hasCommaRef);
                    hasComma = hasCommaRef.Value;
                    break;
                }
                default:
                {
                    // A command character moves iChar back to the previous command character, so a
                    // run such as <AND> is stepped over whole. If no earlier command character
                    // exists, the scan leaves iChar at 0 and the character there is handled as a
                    // word.
                    VarParameter<Short> iCharRef = new VarParameter<Short>((short)iChar);
                    boolean isBegin = IsBeginCommand(iCharRef, theEntry);
                    iChar = iCharRef.Value;
                    if (isBegin)
                    {
                        hasComma = false;
                    }
                    else
                    {
                        baseWd = "";

                        // For a closing quote, IsRegularSearchFound moves wordStart to the opening
                        // quote and the quoted run is kept verbatim, with insertPos set so that
                        // insertPos - 1 falls just after the closing quote. For anything else
                        // wordStart stays on the word's last character.
                        VarParameter<Short> wordStartRef = new VarParameter<Short>((short)iChar);
                        addThisWord = IsRegularSearchFound(wordStartRef, theEntry);
                        wordStart = wordStartRef.Value;
                        if (addThisWord)
                            insertPos = (short)(iChar + 2);
                        else
                        {
                            // insertPos starts one past the word's last character and comes back
                            // so that insertPos - 1 is just after the rewritten text; wordEndRef
                            // comes back holding the word's first position. Example: for a word at
                            // 4 to 6, insertPos is 7 and the first position is 4. If the lookups
                            // give an 11-character list, insertPos returns as 16, and " <AND>"
                            // goes in at 15, right after the list.
                            VarParameter<Short> insertPosRef = new VarParameter<Short>((short)(wordStart + 1));
                            VarParameter<Short> wordEndRef = new VarParameter<Short>(wordStart);
                            VarParameter<String> baseWdRef = new VarParameter<String>(baseWd);
                            InsertWordsForFlexSearch(theEntry, theWordList, hasComma, insertPosRef, wordEndRef, errorWdPos, baseWdRef);
                            insertPos = insertPosRef.Value;
                            wordStart = wordEndRef.Value;
                            baseWd = baseWdRef.Value;
                            isOK.Value = errorWdPos.Value == 0;
                        }
                        // A wildcard word (exactly * or containing ?) gets no <AND> after it.
                        // origAsWdWasWC carries that to the next word on the left, so no <AND>
                        // goes between the two either.
                        addThisWord = Remobjects.Elements.System.__Global.op_Equality(baseWd, '*') || zenroVio.__Global.POS('?', baseWd) > 0;
                        // insertPos < NumChars keeps <AND> from being added after the last word of
                        // the entry, and insertPos > 0 keeps it from being added before the start.
                        if (!hasCommand && !hasComma && !addThisWord && !origAsWdWasWC && (insertPos < theEntry.NumChars()) && (insertPos > 0))
                        {
                            theEntry.InsertStringAtIndex(" <AND>", insertPos - 1, false);
                        }
                        origAsWdWasWC = addThisWord;
                        iChar = wordStart;
                    }
                    break;
                }
            }
        }
        // On failure the loop has already set iChar to the rejected word's start. Starts of 0 or 1
        // are moved to 0, and the selection spans the length of baseWd as returned from
        // InsertWordsForFlexSearch.
        if (!isOK.Value)
        {
            selectBegin.Value = (short)iChar;
            if (selectBegin.Value <= 1)
                selectBegin.Value = (short) 0;
            selectEnd.Value = (short)(selectBegin.Value + baseWd.length());
        }
    }

    /**
     * Scans backward from the position before iChar down to 0 for < > [ or ]. iChar is left on the
     * match, or on 0 when none is found. Passing NumChars as the start scans the whole entry.
     */
    public static boolean CommandCharFound(@ValueTypeParameter VarParameter<Short> iChar,
            TCharArray theEntry)
    {
        boolean CommandCharFound = false;

        while ((iChar.Value > 0) && !CommandCharFound)
        {
            iChar.Value = (short)(iChar.Value - 1);
            CommandCharFound = IsCommandChar(iChar.Value, theEntry);
        }

        return CommandCharFound;
    }

    /**
     * True only when the character at iChar is a command character and another one lies before it;
     * iChar is then moved to that earlier one. When the first test fails iChar is untouched, and
     * when only the second fails iChar ends at 0.
     */
    public static boolean IsBeginCommand(@ValueTypeParameter VarParameter<Short> iChar,
            TCharArray theEntry)
    {
        boolean IsBeginCommand = false;

        IsBeginCommand = IsCommandChar(iChar.Value, theEntry);
        if (IsBeginCommand)
        {
            IsBeginCommand = CommandCharFound(iChar, theEntry);
        }
        return IsBeginCommand;
    }

    /**
     * Looks left from iChar for a comma and gives up at the first other non-blank character that
     * follows a blank. Example: scanning (a, b) from its ) passes b, then the blank, then meets
     * the comma and answers true. For (a b) it passes b and the blank, then stops at a with false.
     */
    public static void CheckHasComma(TCharArray theEntry, int iChar,
            @ValueTypeParameter VarParameter<Boolean> hasComma)
    {
        boolean hasBlank, inBrackets;
        byte theChar;

        hasComma.Value = false;
        hasBlank = false;
        inBrackets = false;
        while ((iChar > 0) && !inBrackets && !hasComma.Value)
        {
            iChar = iChar - 1;
            theChar = theEntry.CharAtIndex(iChar);
            switch (theChar)
            {
                case 32:
                    hasBlank = true;
                    break;
                case 44:
                    hasComma.Value = true;
                    break;
                default:
                    inBrackets = hasBlank;
                    break;
            }
        }
    }

    /**
     * Reads the word that ends at insertPos - 1 and returns its first position in iChar. Unless
     * the word holds *, ?, . or =, it is replaced in theEntry by the comma-separated list of its
     * forms that pass WordInWordList: the base word, then plural, singular and verb conjugates,
     * with duplicates dropped through WordsAreIdentical. A list containing a comma is wrapped in
     * parentheses unless hasComma says the word already sits in a comma list.
     */
    public static void InsertWordsForFlexSearch(TCharArray theEntry,
            TProtoWordList theWordList,
            boolean hasComma,
            @ValueTypeParameter
            VarParameter<Short> insertPos,
            @ValueTypeParameter
            VarParameter<Short> iChar,
            @ValueTypeParameter
            VarParameter<Integer> errorWdPos,
            VarParameter<String> baseWd)
    {
        boolean canAddWord, isSearchAll, endFound;
        int iw, countAlts, wdPos;
        short firstPos;
        String theAltWd;
        byte theChar;
        String origBaseWd, newArg;
        TStrArray theConjugates;

        wdPos = 0;
        theConjugates = null;
        errorWdPos.Value = 0;
        baseWd.Value = "";
        iChar.Value = (short)insertPos.Value;
        do
        {
            iChar.Value = (short)(iChar.Value - 1);
            theChar = theEntry.CharAtIndex(iChar.Value);
            // The word ends at codes 45 and 64, parentheses, < > [ ] and space; commas are not
            // among these.
            switch (theChar)
            {
                case 45:
                case 64:
                case 40:
                case 41:
                case 60:
                case 62:
                case 91:
                case 93:
                case 32:
                    endFound = true;
                    break;
                default:
                    endFound = false;
                    break;
            }

            if (!endFound)
            {
                baseWd.Value = zenroVio.__Global.CONCAT(new String[]{Character.toString((char)theChar), baseWd.Value});
            }
        } while ((iChar.Value > 0) && !endFound);
        // A delimiter leaves iChar on itself, so this steps forward to the word's first character.
        // If the scan ran to index 0 without meeting one, index 0 already belongs to the word.
        if (endFound)
        {
            iChar.Value = (short)(iChar.Value + 1);
        }
        firstPos = iChar.Value;
        // Words containing *, ?, . or = are not expanded. The final else then only moves insertPos
        // on by one, so that insertPos - 1 is just after the word.
        if (zenroVio.__Global.POS('*', baseWd.Value) != 0)
            canAddWord = false;
        else
            canAddWord = zenroVio.__Global.POS('?', baseWd.Value) == 0;
        if (canAddWord)
            canAddWord = zenroVio.__Global.POS('.', baseWd.Value) == 0;
        if (canAddWord)
            canAddWord = zenroVio.__Global.POS('=', baseWd.Value) == 0;
        if (canAddWord)
        {
            newArg = "";
            // origBaseWd keeps the spelling actually in the entry, since FixWord may rewrite
            // baseWd and the removal below must cover the original length.
            origBaseWd = baseWd.Value;
            if (theWordList != null)
            {
                theWordList.FixWord(baseWd, false);
            }
            // reuse the alternates cached by a running search-all when the word is unchanged
            isSearchAll = p001Global.__Global.gIsDoingSearchAll;
            // When the word differs from the cached one, the cache key is replaced and the old
            // conjugate array is freed and dropped, so the lookups below refill the cache for this
            // word.
            if (isSearchAll)
            {
                isSearchAll = Remobjects.Elements.System.__Global.op_Equality(baseWd.Value, torreVo.__Global.gSearchAllArg);
                if (!isSearchAll)
                {
                    torreVo.__Global.gSearchAllArg = baseWd.Value;
                    if (torreVo.__Global.gSearchAllConjugates != null)
                    {
                        torreVo.__Global.gSearchAllConjugates.Free();
                    }
                    torreVo.__Global.gSearchAllConjugates = null;
                }
            }
            // With no word list, WordInWordList accepts everything, so every distinct form is
            // added.
            endFound = WordInWordList(baseWd.Value, theWordList);
            if (endFound)
            {
                VarParameter baseWdRef = new VarParameter(baseWd.Value);
                VarParameter newArgRef = new VarParameter(newArg);
                AddNewWordToArg(baseWdRef, newArgRef);

                baseWd.Value = (String)baseWdRef.Value;
                newArg = (String)newArgRef.Value;
            }

            if (isSearchAll)
            {
                theAltWd = torreVo.__Global.gSearchAllArgPlural;
            }
            else
            {
                theAltWd = caltaNex.__Global.GetPluralOf(baseWd.Value);
                if (p001Global.__Global.gIsDoingSearchAll)
                    torreVo.__Global.gSearchAllArgPlural = theAltWd;
            }
            // Forms equal to the base word are skipped before the list lookup, and AddNewWordToArg
            // itself ignores forms already present.
            endFound = WordsAreIdentical(theAltWd, baseWd.Value);
            if (!endFound)
            {
                endFound = WordInWordList(theAltWd, theWordList);
                if (endFound)
                {
                    VarParameter theAltWdRef = new VarParameter(theAltWd);
                    VarParameter newArgRef = new VarParameter(newArg);
                    AddNewWordToArg(theAltWdRef, newArgRef);

                    theAltWd = (String)theAltWdRef.Value;
                    newArg = (String)newArgRef.Value;
                }
            }
            if (isSearchAll)
            {
                theAltWd = torreVo.__Global.gSearchAllArgSingular;
            }
            else
            {
                theAltWd = caltaNex.__Global.GetSingularOf(baseWd.Value);
                if (p001Global.__Global.gIsDoingSearchAll)
                    torreVo.__Global.gSearchAllArgSingular = theAltWd;
            }
            endFound = WordsAreIdentical(theAltWd, baseWd.Value);
            if (!endFound)
            {
                endFound = WordInWordList(theAltWd, theWordList);
                if (endFound)
                {

                    VarParameter theAltWdRef = new VarParameter(theAltWd);
                    VarParameter newArgRef = new VarParameter(newArg);
                    AddNewWordToArg(theAltWdRef, newArgRef);

                    theAltWd = (String)theAltWdRef.Value;
                    newArg = (String)newArgRef.Value;

                }
            }
            if (isSearchAll)
            {
                theConjugates = torreVo.__Global.gSearchAllConjugates;
            }
            else
            {
                VarParameter theConjugatesRef = new VarParameter(theConjugates);

                p060Access.__Global.GetVerbConjugates(baseWd.Value, theConjugatesRef);
                theConjugates = (TStrArray)theConjugatesRef.Value;

                if (p001Global.__Global.gIsDoingSearchAll)
                {
                    torreVo.__Global.gSearchAllConjugates = theConjugates;
                }
            }
            // The conjugate list is read 1-based, from 1 through NumStrings.
            countAlts = theConjugates.NumStrings();
            for (iw = 1; iw <= countAlts; iw++)
            {
                theAltWd = theConjugates.StringAtIndex(iw);
                endFound = WordsAreIdentical(theAltWd, baseWd.Value);
                if (!endFound)
                {
                    endFound = WordInWordList(theAltWd, theWordList);
                    if (endFound)
                    {
                        VarParameter theAltWdRef = new VarParameter(theAltWd);
                        VarParameter newArgRef = new VarParameter(newArg);
                        AddNewWordToArg(theAltWdRef, newArgRef);

                        theAltWd = (String)theAltWdRef.Value;
                        newArg = (String)newArgRef.Value;
                    }
                }
            }
            // During search-all the conjugate array belongs to the global cache and must survive
            // for the next call, so it is freed only outside search-all.
            if (!p001Global.__Global.gIsDoingSearchAll)
            {
                theConjugates.Free();
            }
            // newArg stays empty only when a word list is present and no form, not even the base
            // word, was found in it.
            if (!Remobjects.Elements.System.__Global.op_Equality(newArg, ""))
            {
                if ((zenroVio.__Global.POS(',', newArg) > 0) && !hasComma)
                    newArg = zenroVio.__Global.CONCAT(new String[]{"(", newArg, ")"});

                // The original word is removed, insertPos is moved back onto its first position
                // and the list is written there. The extra + 1 matches the caller's insertion at
                // insertPos - 1.
                theEntry.RemoveCharsAtIndex(firstPos, origBaseWd.length(), false);
                insertPos.Value = (short)(insertPos.Value - origBaseWd.length());
                theEntry.InsertStringAtIndex(newArg, insertPos.Value, false);
                insertPos.Value = (short)(insertPos.Value + (newArg.length() + 1));
            }
            else
            {
                if (theWordList != null)
                {
                    // The original spelling is looked up again only to obtain a position for
                    // errorWdPos. If it is found after all, errorWdPos stays 0 and the caller
                    // keeps going.
                    VarParameter origBaseWdRef = new VarParameter(origBaseWd);
                    VarParameter wdPosRef = new VarParameter(Integer.valueOf(wdPos));
                    endFound = theWordList.WordFound(origBaseWdRef, wdPosRef);

                    if (!endFound)
                        errorWdPos.Value = (Integer)wdPosRef.Value;
                }
            }
        }
        else
            insertPos.Value = (short)(insertPos.Value + 1);
    }

    /**
     * When iChar sits on a double quote or apostrophe, moves iChar back to the previous such
     * character and reports whether one was found; iChar ends at 0 if none is found. Otherwise
     * iChar is untouched and the result is false. Either quote character ends the run, so the two
     * kinds are not paired.
     */
    public static boolean IsRegularSearchFound(@ValueTypeParameter VarParameter<Short> iChar, TCharArray theEntry)
    {
        boolean IsRegularSearchFound = false;
        IsRegularSearchFound = IsRegularSearch(iChar.Value, theEntry);
        if (IsRegularSearchFound)
        {
            IsRegularSearchFound = false;
            while ((iChar.Value > 0) && !IsRegularSearchFound)
            {
                iChar.Value = (short)(iChar.Value - 1);
                IsRegularSearchFound = IsRegularSearch(iChar.Value, theEntry);
            }
        }
        return IsRegularSearchFound;
    }

    /**
     * Stores theNumber as the document's search range index, writing only when it differs.
     */
    public static void SetCurrentSearchRangeNumber(TMainDoc inDoc, short theNumber)
    {

        short oldPos;

        oldPos = inDoc.fSearchRangeIndex;
        if (theNumber != oldPos)
            inDoc.fSearchRangeIndex = theNumber;
    }

    /**
     * Looks testWd up in theWordList. On failure it retries with every C changed to v, and then
     * with every C in the first lookup's output changed to c. fixedWd returns the spelling that
     * matched: testWd itself on a first-try hit, otherwise what the retry lookup left in it, or an
     * empty string when all tries fail. A retry is skipped when the word holds no C. theWordList
     * is dereferenced, so it must not be null.
     */
    public static boolean HebrewCoreWdOK(TProtoWordList theWordList, String testWd, VarParameter<String> fixedWd)
    {
        boolean HebrewCoreWdOK = false;
        boolean found;
        short thePos;
        int wdPos;
        String wordOut;

        wdPos = 0;
        fixedWd.Value = testWd;

        VarParameter wordOutRef = new VarParameter(testWd);
        VarParameter wdPosRef = new VarParameter(Integer.valueOf(wdPos));
        HebrewCoreWdOK = theWordList.WordFound(wordOutRef, wdPosRef);

        wordOut = (String)wordOutRef.Value;
        wdPos = (Integer)wdPosRef.Value;

        if (!HebrewCoreWdOK)
        {
            found = false;
            do
            {
                // POS is 1-based, so substring(0, thePos - 1) is everything before the C and
                // substring(thePos) is everything after it. Example: aCbC becomes avbC on the
                // first round and avbv on the second, after which POS returns 0 and the loop ends.
                thePos = (short)zenroVio.__Global.POS('C', fixedWd.Value);
                if (thePos > 0)
                {
                    found = true;
                    fixedWd.Value = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(fixedWd.Value.substring(0,
                            thePos - 1), "v"), fixedWd.Value.substring(thePos));
                }
            } while (thePos != 0);
            if (found)
            {
                VarParameter fixedWdRef = new VarParameter(fixedWd.Value);
                wdPosRef = new VarParameter(Integer.valueOf(wdPos));
                HebrewCoreWdOK = theWordList.WordFound(fixedWdRef, wdPosRef);

                fixedWd.Value = (String)fixedWdRef.Value;
                wdPos = (Integer)wdPosRef.Value;
            }
        }

        if (!HebrewCoreWdOK)
        {
            // This pass starts from wordOut and not from fixedWd, which already holds the v
            // replacements.
            fixedWd.Value = wordOut;
            found = false;
            do
            {
                thePos = (short)zenroVio.__Global.POS('C', fixedWd.Value);
                if (thePos > 0)
                {
                    found = true;
                    fixedWd.Value = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(fixedWd.Value.substring(0,
                            thePos - 1), "c"), fixedWd.Value.substring(thePos));
                }
            } while (thePos != 0);
            if (found)
            {
                VarParameter fixedWdRef = new VarParameter(fixedWd.Value);
                wdPosRef = new VarParameter(Integer.valueOf(wdPos));
                HebrewCoreWdOK = theWordList.WordFound(fixedWdRef, wdPosRef);

                fixedWd.Value = (String)fixedWdRef.Value;
            }
        }

        if (!HebrewCoreWdOK)
            fixedWd.Value = "";
        return HebrewCoreWdOK;
    }

    /**
     * Checks the stem noSuffixWd through HebrewCoreWdOK. On success it builds fixedWd as the
     * matched stem, a blank and the suffix, adding @[SUFFIX] when forceAsSuffix is set. On failure
     * HebrewCoreWdOK has already left fixedWd empty.
     */
    public static void HebrewTestWdSuffixOK(TProtoWordList theWordList,
            VarParameter<String> noSuffixWd,
            VarParameter<String> suffix,
            VarParameter<String> testWd,
            VarParameter<String> fixedWd,
            boolean forceAsSuffix,
            @ValueTypeParameter
            VarParameter<Boolean> isOK)
    {
        VarParameter fixedWdRef = new VarParameter(fixedWd.Value);
        isOK.Value = HebrewCoreWdOK(theWordList, noSuffixWd.Value, fixedWdRef);
        fixedWd.Value = (String)fixedWdRef.Value;

        if (isOK.Value)
        {
            // Example: a stem matched as abc with suffix hm gives "abc hm", or "abc hm@[SUFFIX]"
            // when forced.
            fixedWd.Value = zenroVio.__Global.CONCAT(new String[]{fixedWd.Value, " ", suffix.Value});
            if (forceAsSuffix)
            {
                fixedWd.Value = zenroVio.__Global.CONCAT(new String[]{fixedWd.Value, "@[SUFFIX]"});
            }
        }
    }

    /**
     * Tries three independent splits of testWd into stem and ending: two letters when the word is
     * longer than 3, one letter when longer than 1, and three letters when longer than 4. Each
     * successful result goes to fixedWd1, fixedWd2 or fixedWd3. isOK is reset between the groups,
     * so a hit in one group does not stop the next and several outputs may be filled. Returns true
     * when any output is non-empty.
     */
    public static boolean HebrewTestAllWdSuffixOK(TProtoWordList theWordList,
            String testWd,
            VarParameter<String> fixedWd1,
            VarParameter<String> fixedWd2,
            VarParameter<String> fixedWd3)
    {
        boolean HebrewTestAllWdSuffixOK = false;
        short len;
        String noSuffixWd, suffix;
        boolean isOK;

        len = (short)testWd.length();
        isOK = false;

        fixedWd1.Value = "";
        fixedWd2.Value = "";
        fixedWd3.Value = "";
        // two-letter suffixes
        if (len > 3)
        {
            // COPY positions are 1-based: for a 6-letter word, suffix is letters 5 and 6 and
            // noSuffixWd is letters 1 to 4.
            suffix = zenroVio.__Global.COPY(testWd, len - 1, 2);
            noSuffixWd = zenroVio.__Global.COPY(testWd, 1, len - 2);
            // suffix holds one fixed value, so at most one equality test in this chain can match
            // and at most one stem lookup is made.
            if (Remobjects.Elements.System.__Global.op_Equality(suffix, "hm"))
            {

                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "km")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "nw")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "hw")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "ny")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "nh")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "hn")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "mw")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "hy")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "kh")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "kn")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "ky")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "na")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "ha")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "di")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd1Ref = new VarParameter(fixedWd1.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd1Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd1.Value = (String)fixedWd1Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
        }

        isOK = false;

        // one-letter suffixes
        if (len > 1 && !isOK)
        {
            // Endings a, h, k, m, n, w and y are tried. For h, k, m and w the same isOK value is
            // also passed as forceAsSuffix, so their result carries @[SUFFIX]. Example: a 4-letter
            // word ending in n tests letters 1 to 3 without the marker.
            suffix = Character.toString(testWd.charAt(len - 1));
            char chW = testWd.charAt(len - 1);
            isOK = (chW == 'a') || (chW == 'h') || (chW == 'k') || (chW == 'm') || (chW == 'n') || (chW == 'w') || (chW == 'y');
            if (isOK)
            {
                noSuffixWd = zenroVio.__Global.COPY(testWd, 1, len - 1);
                isOK = (chW == 'h') || (chW == 'k') || (chW == 'm') || (chW == 'w');
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd2Ref = new VarParameter(fixedWd2.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd2Ref, isOK, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd2.Value = (String)fixedWd2Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
        }
        isOK = false;
        // three-letter suffixes
        if (len > 4 && !isOK)
        {
            // For a 6-letter word the suffix is letters 4 to 6 and the stem is letters 1 to 3.
            suffix = zenroVio.__Global.COPY(testWd, len - 2, 3);
            noSuffixWd = zenroVio.__Global.COPY(testWd, 1, len - 3);
            if (Remobjects.Elements.System.__Global.op_Equality(suffix, "hwn"))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd3Ref = new VarParameter(fixedWd3.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd3Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd3.Value = (String)fixedWd3Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "hyn")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd3Ref = new VarParameter(fixedWd3.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd3Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd3.Value = (String)fixedWd3Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "kwn")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd3Ref = new VarParameter(fixedWd3.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd3Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd3.Value = (String)fixedWd3Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "nhw")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd3Ref = new VarParameter(fixedWd3.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd3Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd3.Value = (String)fixedWd3Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "hnh")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd3Ref = new VarParameter(fixedWd3.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd3Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd3.Value = (String)fixedWd3Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "knh")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd3Ref = new VarParameter(fixedWd3.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd3Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd3.Value = (String)fixedWd3Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
            if (!isOK && (Remobjects.Elements.System.__Global.op_Equality(suffix, "hwm")))
            {
                VarParameter noSuffixWdRef = new VarParameter(noSuffixWd);
                VarParameter suffixRef = new VarParameter(suffix);
                VarParameter testWdRef = new VarParameter(testWd);
                VarParameter fixedWd3Ref = new VarParameter(fixedWd3.Value);
                VarParameter isOKRef = new VarParameter(isOK);
                HebrewTestWdSuffixOK(theWordList, noSuffixWdRef, suffixRef, testWdRef, fixedWd3Ref, false, isOKRef);
                noSuffixWd = (String)noSuffixWdRef.Value;
                suffix = (String)suffixRef.Value;
                testWd = (String)testWdRef.Value;
                fixedWd3.Value = (String)fixedWd3Ref.Value;
                isOK = (Boolean)isOKRef.Value;
            }
        }
        // True when any of the three splits produced a spelling.
        HebrewTestAllWdSuffixOK = (!Remobjects.Elements.System.__Global.op_Equality(fixedWd1.Value, "") || !Remobjects.Elements.System.__Global.op_Equality(fixedWd2.Value, "")) || (!Remobjects.Elements.System.__Global.op_Equality(fixedWd3.Value, ""));
        return HebrewTestAllWdSuffixOK;
    }

    /**
     * Compares the byte at iChar with the four command characters < > [ and ].
     */
    public static boolean IsCommandChar(short iChar, TCharArray theEntry)
    {
        boolean IsCommandChar = false;
        byte theChar;

        theChar = theEntry.CharAtIndex(iChar);
        IsCommandChar = (theChar == '<' || theChar == '>' || theChar == '[' || theChar == ']');
        return IsCommandChar;
    }

    // a missing word list accepts every word
    public static boolean WordInWordList(String theWd, TProtoWordList theWordList)
    {
        // Only the boolean is returned; the word and position that WordFound writes into its
        // wrappers stay local.
        boolean WordInWordList = false;
        int wdPos;

        wdPos = 0;
        WordInWordList = (theWordList == null);
        if (!WordInWordList)
        {
            VarParameter theWdRef = new VarParameter(theWd);
            VarParameter wdPosRef = new VarParameter(Integer.valueOf(wdPos));
            WordInWordList = theWordList.WordFound(theWdRef, wdPosRef);

            theWd = (String)theWdRef.Value;
            wdPos = (Integer)wdPosRef.Value;
        }
        return WordInWordList;
    }

    /**
     * Uppercases both words through OTUpperString and compares the results, so differences of
     * case, as that routine treats them, do not count. The caller's strings are not replaced,
     * because only the local parameters receive the uppercased values.
     */
    public static boolean WordsAreIdentical(String wd1, String wd2)
    {
        VarParameter wd1Ref = new VarParameter(wd1);
        VarParameter wd2Ref = new VarParameter(wd2);
        lanroRo.__Global.OTUpperString(wd1Ref, false);
        lanroRo.__Global.OTUpperString(wd2Ref, false);
        wd1 = (String)wd1Ref.Value;
        String temp1 = wd1;
        wd2 = (String)wd2Ref.Value;
        String temp2 = wd2;
        return Remobjects.Elements.System.__Global.op_Equality(temp1, temp2);
    }

    // appends theAltWd to the comma-separated newArg unless it is already listed
    public static void AddNewWordToArg(VarParameter<String> theAltWd,
            VarParameter<String> newArg)
    {
        // With no comma in newArg, the whole string is compared as one word. Otherwise it is split
        // at commas with blanks dropped, and each piece, including the final one, is compared.
        // Example: for newArg "dog, dogs" and theAltWd dogs, the pieces dog and then dogs are
        // compared, the second matches, and nothing is appended. Because blanks are dropped, a
        // piece written "a b" compares as ab.
        int iChar;
        char theChar;
        boolean found;
        String testWd;

        if (Remobjects.Elements.System.__Global.op_Equality(newArg.Value, ""))
            newArg.Value = theAltWd.Value;
        else
        {
            if (zenroVio.__Global.POS(',', newArg.Value) == 0)
                found = WordsAreIdentical(theAltWd.Value, newArg.Value);
            else
            {
                testWd = "";
                found = false;
                iChar = 0;
                while ((iChar < newArg.Value.length()) && !found)
                {
                    iChar = iChar + 1;
                    theChar = newArg.Value.charAt(iChar - 1);
                    switch (theChar)
                    {
                        case ' ':
                            break;
                        case ',':
                            found = WordsAreIdentical(theAltWd.Value, testWd);
                            testWd = "";
                            break;
                        default:
                            testWd = zenroVio.__Global.CONCAT(new String[]{testWd, Character.toString(theChar)});
                            break;
                    }
                }
                if (!found)
                    found = WordsAreIdentical(theAltWd.Value, testWd);
            }
            if (!found)
            {
                newArg.Value = zenroVio.__Global.CONCAT(new String[]{newArg.Value, ", ", theAltWd.Value});
            }
        }
    }

    /**
     * True when the byte at iChar is a double quote or apostrophe, the characters that bound the
     * runs FixEntryForFlexSearch keeps unexpanded.
     */
    public static boolean IsRegularSearch(short iChar, TCharArray theEntry)
    {
        boolean IsRegularSearch = false;
        byte theChar;

        theChar = theEntry.CharAtIndex(iChar);
        IsRegularSearch = (theChar == 34 || theChar == 39); // " '
        return IsRegularSearch;
    }

}
