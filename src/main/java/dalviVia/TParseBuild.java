/*
 * Parses a search entry held in a character buffer into a word sequence. GetTagItems walks one
 * group of items: it uses SkipBlanks, GetNestLevel and GetOpNum to find each item's operator, then
 * reads the item with GetWordString, GetTagString or one of the bracketed-function readers. It
 * turns word text into TWdGroup objects through StringToWdGroup and the version's word lists, and
 * stores them in the sequence's terms with AddNewWdGroup. Every reader shares one cursor, cPos,
 * which is passed by reference as a VarParameter and advanced in place, so each call starts where
 * the previous one stopped and the call order inside GetTagItems matters. Errors come back in
 * errorNum, where 0 means success, and are mostly also recorded with a highlight range through the
 * entry document's error message when that document is present.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import lanroRo.TLongIntArray;

import torreVo.TDocument;

import evvoVio.TExactWordList;
import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;
import evvoVio.TWdGroup;
import evvoVio.TWordList;

import p205Version.TIndexList;
import p205Version.TRefList;
import p205Version.TRoot;
import p205Version.TVersion;

import jalviVik.THelpsVersion;
import jalviVik.TParallelVersion;
import jalviVik.TScriptureList;

import elvoMex.TTagParse;

import drateVex.TEntryDoc;

import fenleLin.TGoToDoc;

import quadaTec.TMainDoc;

/**
 * Holds the state for parsing one entry buffer: the buffer, its length, the version searched, the
 * source document and the literal-mode flag. Every position passed between its methods is an index
 * into fParseH, and each scan stops before fParseLen.
 */
public class TParseBuild extends TObject
{
    /**
     * Buffer being parsed; read with CharAtIndex at the cursor positions handed between methods,
     * and also handed whole to TTagParse and GetTheOp.
     */
    public TCharArray fParseH;
    /**
     * Number of usable characters in fParseH; scans stop when the cursor reaches it, and
     * SkipBlanks reports the end of input there.
     */
    public short fParseLen;
    /**
     * For helps and parallel versions, the word-group number used as the item type in GetOpNum
     * and, less one, as the index into the version's fWdGroups in CheckRepeatEnding.
     */
    public short fHelpsRefNumber;
    /**
     * Version whose word lists, language code and feature flags decide item types and lookups;
     * methods cast it to TVersion, THelpsVersion or TParallelVersion on the paths chosen by
     * fIsHelps and fIsParallel.
     */
    public TProtoVersion fTheVersion;
    /**
     * Document the entry came from; errors go to its fErrorMessage, and most report sites skip
     * reporting when it is null.
     */
    public TEntryDoc fFromDoc;
    public int fErrorWdPos;
    /**
     * Flipped each time a quote character is consumed, in GetWordString, GetOpNum and
     * CheckRepeatEnding; in a tagged version GetOpNum reads it to choose type -1 over -2 for a
     * plain word.
     */
    public boolean fInLiteralMode;
    /**
     * When true, and the version is neither tagged nor helps nor parallel, GetOpNum makes plain
     * words key-number items of type 17.
     */
    public boolean fIsKeyNumber;


    /**
     * Stores the parse context as given; fIsKeyNumber always starts false and must be set
     * afterwards to make plain words key numbers.
     */
    public TParseBuild(TCharArray parseH, short parseLen, short helpsRefNum, TProtoVersion theVersion, TEntryDoc fromDoc, boolean inLiteralMode)
    {
        fParseH = parseH;
        fParseLen = parseLen;
        fHelpsRefNumber = helpsRefNum;
        fTheVersion = theVersion;
        fFromDoc = fromDoc;
        fInLiteralMode = inLiteralMode;
        fIsKeyNumber = false;
    }

    /**
     * Reads a tag word at cPos by handing the buffer to a TTagParse, which returns the word, an
     * error number and error text. On error it records the span from the tag parser's word start
     * to its end position. In every case it moves cPos one past the tag parser's final position
     * and then frees the tag parser.
     */
    public void GetTagString(
            @ValueTypeParameter VarParameter<Short> cPos,
            VarParameter<String> sWord,
            @ValueTypeParameter VarParameter<Short> errorNum)
    {
        // Receives the tag parser's error text, which becomes the parameter of the recorded error.
        String sError = null;
        final TTagParse aTagParse;
        boolean isGreek, isUgaritic;

        // Language codes 1 and 2 switch on the Greek rules of the tag parser and code 4 the
        // Ugaritic rules; any other code leaves both off.
        if ((fTheVersion.fLanguage == 2) || (fTheVersion.fLanguage == 1))
            isGreek = true;
        else
            isGreek = false;

        if (fTheVersion.fLanguage == 4)
            isUgaritic = true;
        else
            isUgaritic = false;
        // The tag parser reads the same buffer from the current cursor and stops at fParseLen, so
        // its fCPos is a position in fParseH.
        aTagParse = new TTagParse(fParseH, cPos.Value, (short) fParseLen,
                isGreek, isUgaritic, fTheVersion);
        // The wrappers carry the caller's values into GetTagWord, and the results are copied back
        // afterwards, so sWord and errorNum end up holding the tag parser's output.
        VarParameter<String> vsWord = new VarParameter<>(sWord.Value);
        VarParameter<String> vsError = new VarParameter<>(sError);
        VarParameter<Short> verrorNum = new VarParameter<>(errorNum.Value);
        aTagParse.GetTagWord(vsWord, vsError, verrorNum);
        sWord.Value = vsWord.Value;
        sError = vsError.Value;
        errorNum.Value = verrorNum.Value;
        // Only a nonzero error with a known source document is recorded; errorNum is returned to
        // the caller either way.
        if (errorNum.Value != 0 && fFromDoc != null)
            {
                fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) aTagParse.fWdStart, (short) aTagParse.fCPos, 0, sError);
            }

        // Example: if the tag parser stops at position 12, the next read starts at 13, even after
        // an error.
        cPos.Value = (short)( aTagParse.fCPos + 1);
        aTagParse.Free();
    }

    /**
     * Scans one word starting at cPos, taking the first character unconditionally and stopping at
     * a terminator, a rule error or fParseLen. It returns the text, the scanned length and an
     * error number, and records errors. It steps over a closing quote and, for key-number items,
     * trims and normalises the text. cPos is left on the terminator, or one past a closing quote.
     */
    public void GetWordString(
            short wordType,
            @ValueTypeParameter VarParameter<Short> cPos,
            @ValueTypeParameter VarParameter<Short> wordLength,
            VarParameter<String> sWord,
            @ValueTypeParameter VarParameter<Short> errorNum)
    {
        boolean inWdParenth, hasQuote, done, isHelpsScripture;
        short firstChar;
        int wordLen;
        byte testC;
        int errorPos;

        // For helps and parallel versions wordType is a 1-based group number here, so group
        // wordType - 1 says whether spaces may occur inside the word.
        isHelpsScripture = false;
        if (fTheVersion.fIsHelps || fTheVersion.fIsParallel)
            if (fTheVersion.fIsParallel)
                isHelpsScripture = ((TParallelVersion) fTheVersion).fWdGroups.get(wordType - 1).wdGroupIsScripture;
            else
                isHelpsScripture = ((THelpsVersion) fTheVersion).fWdGroups.get(wordType - 1).wdGroupIsScripture;
        // errorNum is reset here, so a caller's earlier error does not stop the scan.
        errorNum.Value = (short) 0;
        // firstChar keeps the word's start so that the length and text can be taken after the
        // loop.
        firstChar = cPos.Value;
        inWdParenth = false;
        hasQuote = false;
        done = false;

        // Starting one character in means the first character never ends the word, even when it is
        // a terminator such as a quote or '<'.
        cPos.Value = (short)( cPos.Value + 1);
        while ( cPos.Value < fParseLen && errorNum.Value == 0 && !done)
            {
                // A quote both marks the word as quoted and, in the terminator test below, ends
                // it.
                byte c = fParseH.CharAtIndex(cPos.Value);
                if (c == '\''|| c == '\"'
                        )
                    hasQuote = true;

                // An opening parenthesis is only accepted directly after '?', the form
                // FixHebrewSinShin produces. A second one before closing gives 15, and one
                // anywhere else gives 16.
                if (c == '(')
                    if (inWdParenth)
                        errorNum.Value = (short) 15;
                    else if (fParseH.CharAtIndex(cPos.Value - 1) == '?')
                        inWdParenth = true;
                    else
                        errorNum.Value = (short) 16;

                // A closing parenthesis ends an open in-word group; without one it belongs to the
                // outer nesting and ends the word without being consumed.
                if (c == ')')
                    if (inWdParenth)
                        inWdParenth = false;
                    else
                        done = true;

                if (!done)
                    if (c == ',')
                        {
                            // a comma only continues the word when it sits between two digits
                            done = cPos.Value <= 0 || cPos.Value >= (fParseLen - 1);
                            if (!done)
                                {
                                    testC = fParseH.CharAtIndex(cPos.Value - 1);
                                    done = (testC < '0') || (testC > '9');
                                    if (!done)
                                        {
                                            testC = fParseH.CharAtIndex(cPos.Value + 1);
                                            done = (testC < '0') || (testC > '9');
                                        }
                                }
                        }
                    else
                        {
                            // These characters start another item, a connector or a quote, so they
                            // end the word and are left at the cursor for the next reader.
                            done = (c == '<') || (c == '[') || (c == '@')
                                    || (c == '\'') || (c == '\"')
                                    ;
                            // A space ends the word unless the group holds scripture references or
                            // the item is a key number (type 17); in those cases spaces can be
                            // part of the text.
                            if (!done && !isHelpsScripture && wordType != 17)
                                done =c == ' ';
                        }

                // The cursor only moves past characters that belong to the word, so on exit it
                // points at the terminator.
                if (!done)
                    cPos.Value = (short)( cPos.Value + 1);
            }

        // Example: a word starting at 4 whose terminator is at 9 has length 5.
        wordLen = cPos.Value - firstChar;
        // A length over 255 gives 132; this check comes before the unclosed-parenthesis check, so
        // only the first failing rule is reported.
        if (errorNum.Value == 0 && wordLen > 255)
            errorNum.Value = (short) 132;

        if (errorNum.Value == 0)
            if (inWdParenth)
                errorNum.Value = (short) 18;

        // On any error the text is cleared, so callers never receive a partial word.
        if (errorNum.Value == 0)
            sWord.Value = fParseH.CharArrayToString( firstChar, wordLen);
        else
            sWord.Value = "";

        if (errorNum.Value != 0)
            {
                // Error 18 highlights from the stop position to itself; other errors reach one
                // character further.
                if (errorNum.Value == 18)
                    errorPos = cPos.Value;
                else
                    errorPos = cPos.Value + 1;
                if (fFromDoc != null)
                    fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) cPos.Value, (short) errorPos, 0, "");
            }

        // The word was closed by a quote, so literal mode flips and the cursor steps past the
        // quote; the returned text excludes it.
        if (hasQuote && errorNum.Value == 0)
            {
                fInLiteralMode = !fInLiteralMode;
                cPos.Value = (short)( cPos.Value + 1);
            }

        // This is the scanned length; the key-number branch below may shorten it.
        wordLength.Value = (short)( wordLen);

        if (wordType == 17)
            {
                // Key numbers stop at ']' when the scanned text contains one: for G25]x, POS
                // returns 4 and the copy keeps the first three characters, G25.
                short thePos = (short) zenroVio.__Global.POS(']', sWord.Value);
                if (thePos > 0)
                    {
                        sWord.Value = zenroVio.__Global.COPY(sWord.Value, 1, thePos - 1);
                        wordLength.Value = (short)( sWord.Value.length());
                    }
                boolean isNIVHebrew;
                // The Hebrew flag needs the text to start with H or h and the first three
                // characters of the version abbreviation to equal the literal compared below;
                // FixKeyNumWord then rewrites the text using that flag.
                char c = lanroRo.__Global.StrChar(sWord.Value, 1);
                isNIVHebrew = c == 'H' || c == 'h';
                if (isNIVHebrew)
                    isNIVHebrew = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(fTheVersion.fVersionAbbr, 1, 3), "NIV");
                VarParameter<String> vsWord = new VarParameter<>(sWord.Value);
                __Global.FixKeyNumWord(vsWord, isNIVHebrew);
                sWord.Value = vsWord.Value;
            }
    }

    /**
     * Turns one word of text into a new TWdGroup for the given item type by looking it up through
     * the parallel, helps or plain-version finder. On success wdGroup holds the group and errorNum
     * is 0. Otherwise wdGroup is null and errorNum holds a code, negated when a nearby word
     * position is known. Errors are recorded with the highlight range already stored in the
     * document's error message.
     */
    public void StringToWdGroup(
            VarParameter<String> sWord,
            short wordType,
            VarParameter<TWdGroup> wdGroup,
            TEntryDoc fromDoc,
            short errorOffset,
            @ValueTypeParameter VarParameter<Short> errorNum)
    {
        boolean OK = false;
        int wdPos = 0;
        String aTextName;

        // Both outputs start cleared, so the early rejections below return a null group.
        wdGroup.Value = null;
        errorNum.Value = (short) 0;
        // A double asterisk is rejected before any lookup.
        if (zenroVio.__Global.POS("**", sWord.Value) != 0)
            errorNum.Value = (short) 27;

        // A word ending in '-' is rejected with 63, and the highlight is narrowed to the last
        // character of the current range.
        if ((errorNum.Value == 0) && (sWord.Value.charAt(sWord.Value.length() - 1) == '-'))
            {
                errorNum.Value = (short) 63;
                if (fFromDoc != null)
                    fFromDoc.fErrorMessage.fErrBeg = (short)( (fFromDoc.fErrorMessage.fErrEnd - 1));
            }

        // The version abbreviation becomes the text parameter of any error recorded at the end.
        aTextName = fTheVersion.fVersionAbbr;
        if (errorNum.Value == 0)
            {
                boolean wasRoot = false;
                // Words marked exact with a leading '=' skip the sin/shin rewrite, so they are
                // looked up as typed.
                if ((sWord.Value.length() > 0) && sWord.Value.charAt(0) != '=')
                    StringToWdGroup$FixHebrewSinShin(sWord, (short) wordType);

                // The group is created before the lookup because the finders add word positions
                // into it; it is freed again below if the lookup fails.
                wdGroup.Value = new TWdGroup();

                VarParameter<Integer> vWdPos = new VarParameter<>(wdPos);
                VarParameter<Boolean> vOK = new VarParameter<>(OK);
                VarParameter<Boolean> vBadHyphen = new VarParameter<>(false);
                // The parallel and helps finders set their own error numbers; only plain-version
                // failures are classified by the switch below.
                if (fTheVersion.fIsParallel)
                    StringToWdGroup$FindParallelWdGroup(sWord, (short) wordType, wdGroup, vWdPos, fromDoc, (short) errorOffset, errorNum, vOK, vBadHyphen);
                else if (fTheVersion.fIsHelps)
                    StringToWdGroup$FindHelpsWdGroup(sWord, (short) wordType, wdGroup, vWdPos, fromDoc, (short) errorOffset, errorNum, vOK, vBadHyphen);
                else
                    {
                        VarParameter<Boolean> vWasRoot = new VarParameter<>(wasRoot);
                        StringToWdGroup$FindWdGroup(sWord, (short) wordType, wdGroup, vWdPos, errorNum, vWasRoot, vOK, vBadHyphen);
                        wasRoot = vWasRoot.Value;

                        // After a failed plain lookup, a root search keeps any error it set or
                        // gets 150, a bad hyphen gets 183, and otherwise the code depends on the
                        // word type.
                        if (!vOK.Value)
                            if (wasRoot)
                                {
                                    if (errorNum.Value == 0)
                                        errorNum.Value = (short) 150;
                                }
                            else if (vBadHyphen.Value)
                                errorNum.Value = (short) 183;
                            else
                                switch (wordType)
                                    {
                                        case -1:
                                            errorNum.Value = (short) 24;
                                            break;
                                        case -2:
                                            {
                                                boolean keepNoFlex;

                                                // With flex searching and keep-no-flex both set on
                                                // the source document, the word is looked up again
                                                // in the plain word list only to get a position for
                                                // the error; otherwise lemma words get 59. This path
                                                // casts the source document to TGoToDoc.
                                                keepNoFlex = ((TGoToDoc) fFromDoc).fIsFlexSearch && ((TGoToDoc) fFromDoc).fKeepNoFlex;
                                                if (keepNoFlex)
                                                    {
                                                        errorNum.Value = (short) 24;
                                                        ((TVersion) fTheVersion).fWordList.WordFound(sWord, vWdPos);
                                                    }
                                                else
                                                    errorNum.Value = (short) 59;
                                                break;
                                            }
                                        // Tag items (21 and 22) get 58 and key numbers (17) get
                                        // 123.
                                        case 22:
                                        case 21:
                                            errorNum.Value = (short) 58;
                                            break;
                                        case 17:
                                            errorNum.Value = (short) 123;
                                            break;
                                        default:
                                            errorNum.Value = (short) 24;
                                            break;
                                    }
                    }
                wdPos = vWdPos.Value;
                OK = vOK.Value;

                // A failed lookup never leaves a group behind: it is freed and wdGroup is set to
                // null.
                if (!OK)
                    {
                        wdGroup.Value.Free();
                        wdGroup.Value = null;
                        // The sign is flipped when the finder left a word position, for every type
                        // except tags, and for tags only after root failure 150. Example: type -1
                        // with error 24 and wdPos 37 gives -24, and 37 is passed as the word
                        // position to SetErrorInfo below.
                        if (wdPos != 0 && (!(wordType == 22 || wordType == 21) || (wasRoot && errorNum.Value == 150)))
                            errorNum.Value = (short)( -errorNum.Value);
                    }
            }

        // A failure with no error code, such as a word list that failed to load, becomes -10000
        // and is not recorded here.
        if (errorNum.Value == 0)
            {
                if (!OK)
                    errorNum.Value = (short) -10000;
            }
        else if (fFromDoc != null)
            fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) fFromDoc.fErrorMessage.fErrBeg, (short) fFromDoc.fErrorMessage.fErrEnd, wdPos, aTextName);
    }

    /**
     * For Hebrew words, replaces every 'C' with '?' followed by the literal (cvC), the form
     * GetWordString accepts as a '?' with a parenthesized group; other words are left unchanged.
     * Hebrew means a helps group whose language is 3, or a plain or lemma word (types -1 and -2)
     * in a version whose language is 3; parallel versions are never changed.
     */
    void StringToWdGroup$FixHebrewSinShin(VarParameter<String> sWord, short wordType)
    {
        boolean isHebrew;
        byte[] myCharByteArray;
        int charIndex;

        isHebrew = false;
        if (!fTheVersion.fIsParallel)
            if (fTheVersion.fIsHelps)
                isHebrew = ((THelpsVersion) fTheVersion).fWdGroups.get(wordType - 1).wdGroupLanguage == 3;
            else
                {
                    if ((wordType == -1) || (wordType == -2))
                        isHebrew = true;
                    if (isHebrew)
                        isHebrew = fTheVersion.fLanguage == 3;
                }

        if (isHebrew)
            {
                // The do-while reads index charIndex - 1 before its test, so it relies on
                // StringToWdGroup calling it only for non-empty words.
                myCharByteArray = zenroVio.__Global.StrToPureByteArray(sWord.Value, sWord.Value.length());
                charIndex = (short)(  myCharByteArray.length);
                // Walking from the end means each insertion only shifts bytes already visited.
                // Example: abC becomes ab?(cvC), with the insert placed right after the new '?'.
                do {
                        if ((myCharByteArray[charIndex - 1] & 0xFF) ==  'C')
                        {
                                myCharByteArray[charIndex - 1] = '?';
                                VarParameter<byte[]> vCharByteArray = new VarParameter<>(myCharByteArray);
                                zenroVio.__Global.INSERT_CharByteArray("(cvC)", vCharByteArray, (short)( charIndex + 1));
                                myCharByteArray = vCharByteArray.Value;
                            }
                        --charIndex;
                    } while (charIndex > 0);
                // The rebuilt bytes replace the caller's word, so the lookup that follows uses the
                // rewritten text.
                sWord.Value = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray);
            }
    }

    /**
     * Finds a word in a parallel version's group number wordType. The group's list is loaded
     * first; scripture groups then parse the text as verse references into wdGroup, and other
     * groups use WdGroupFound, which also sets wdPos and the bad-hyphen flag. A load failure
     * leaves OK false and errorNum untouched, which StringToWdGroup turns into -10000.
     */
    void StringToWdGroup$FindParallelWdGroup
            (VarParameter<String> sWord,
                    short wordType, VarParameter<TWdGroup> wdGroup,
                    @ValueTypeParameter VarParameter<Integer> wdPos,
                    TEntryDoc fromDoc,
                    short errorOffset,
                    @ValueTypeParameter VarParameter<Short> errorNum,
                    @ValueTypeParameter VarParameter<Boolean> OK,
                    @ValueTypeParameter VarParameter<Boolean> isBadHyphen)
    {
        TParallelVersion fromVersion;
        boolean hasLoadError;
        TProtoWordList wdGroupList;
        TScriptureList fixWG;
        boolean hasError, hasNoItems;

        hasError = false;
        hasNoItems = false;
        hasLoadError = false;

        fromVersion = (TParallelVersion) fTheVersion;
        // Groups are numbered from 1, so group n sits at index n - 1.
        wdGroupList = fromVersion.fWdGroups.get(wordType - 1).wdGroupList;
        VarParameter<Boolean> vLoadError = new VarParameter<>(hasLoadError);
        wdGroupList.LoadWords(vLoadError);
        hasLoadError = vLoadError.Value;
        OK.Value = !hasLoadError;
        if (OK.Value)
            if (fromVersion.fWdGroups.get(wordType - 1).wdGroupList.fIsScriptureList)
                {
                    // The error message is reset to the entry text before verse parsing, so errors
                    // found inside the references can be recorded against it, offset by
                    // errorOffset for highlighting.
                    fromDoc.fErrorMessage.InitErrorMessage(fromDoc.fEntryText, !fromDoc.fSearchingAllTexts);
                    fromDoc.fErrorMessage.fHiliteOffset = (short) errorOffset;
                    fixWG = (TScriptureList) fromVersion.fWdGroups.get(wordType - 1).wdGroupList;
                    VarParameter<Boolean> vHasError = new VarParameter<>(hasError);
                    VarParameter<Boolean> vHasNoItems = new VarParameter<>(hasNoItems);
                    fixWG.VssToWordGroup(sWord, fromDoc.fErrorMessage, wdGroup.Value, false, vHasError, vHasNoItems);
                    hasError = vHasError.Value;
                    hasNoItems = vHasNoItems.Value;

                    // A verse group has no single word position, so wdPos is 0 and any failure
                    // keeps a positive code in StringToWdGroup.
                    wdPos.Value = 0;
                    // A reference that parses but yields no verses fails just like one that does
                    // not parse.
                    OK.Value = !(hasError || hasNoItems);
                }
            else
                {
                    String fixedWd = sWord.Value;

                    // The word goes in a fresh wrapper, so any change the list makes to the text
                    // is not kept.
                    fromVersion.fWdGroups.get(wordType - 1).wdGroupList.WdGroupFound(false, false, new VarParameter<>(fixedWd), wdGroup.Value, wdPos, OK, isBadHyphen);
                }
        // Scripture failures give 10000 when parsing reported an error and 105 when nothing
        // matched; word failures give 183 for a bad hyphen and 24 otherwise.
        if (!OK.Value && !hasLoadError)
            if (fromVersion.fWdGroups.get(wordType - 1).wdGroupList.fIsScriptureList)
                if (hasError)
                    errorNum.Value = (short) 10000;
                else
                    errorNum.Value = (short) 105;
            else if (isBadHyphen.Value)
                errorNum.Value = (short) 183;
            else
                errorNum.Value = (short) 24;
    }

    /**
     * Finds a word in a helps version's group number wordType. For the group that has an
     * exceptions list, and a word without '*' or '?', it first tries the exceptions and builds the
     * group from a match. Otherwise it falls back to verse parsing for scripture groups or
     * WdGroupFound for word groups. It sets errorNum the same way as the parallel finder.
     */
    void StringToWdGroup$FindHelpsWdGroup
            (VarParameter<String> sWord,
                    short wordType,
                    VarParameter<TWdGroup> wdGroup,
                    @ValueTypeParameter VarParameter<Integer> wdPos,
                    TEntryDoc fromDoc,
                    short errorOffset,
                    @ValueTypeParameter VarParameter<Short> errorNum,
                    @ValueTypeParameter VarParameter<Boolean> OK,
                    @ValueTypeParameter VarParameter<Boolean> isBadHyphen)
    {
        THelpsVersion fromVersion;
        TProtoWordList aWdList;
        boolean hasError, hasNoItems;
        boolean hasLoadError;
        boolean isWild;
        String fixedWd5;
        int saveWdPos;
        TScriptureList fixWG;
        boolean getNearestVs;

        hasError = false;
        hasNoItems = false;
        hasLoadError = false;

        // A word with a wildcard never uses the exceptions list.
        isWild = zenroVio.__Global.POS('*', sWord.Value) != 0 || zenroVio.__Global.POS('?', sWord.Value) != 0;

        fromVersion = (THelpsVersion) fTheVersion;
        aWdList = fromVersion.fWdGroups.get(wordType - 1).wdGroupList;
        VarParameter<Boolean> vLoadError = new VarParameter<>(hasLoadError);
        aWdList.LoadWords(vLoadError);
        hasLoadError = vLoadError.Value;
        // A load failure stops every lookup below and leaves errorNum unchanged.
        OK.Value = !hasLoadError;

        // Only the group numbered fExceptionIndex has exceptions; for any other group OK turns
        // false here and the normal path below runs.
        if (OK.Value)
            OK.Value = (wordType == fromVersion.fExceptionIndex) && !isWild;

        if (OK.Value)
            {
                fixedWd5 = sWord.Value;
                VarParameter<String> vFixedWd = new VarParameter<>(fixedWd5);
                // The exceptions list normalises the word before looking it up, and the normalised
                // text is kept for the second lookup.
                fromVersion.fTheExceptions.FixWord(vFixedWd, false);
                OK.Value = fromVersion.fTheExceptions.WordFound(vFixedWd, wdPos);
                fixedWd5 = vFixedWd.Value;
                if (OK.Value)
                    {
                        // The exceptions entry at wdPos gives a stored word position that becomes
                        // the group's first word.
                        wdGroup.Value.AddNewWord(fromVersion.fExceptionPtrs.LongIntAtIndex(wdPos.Value));

                        // If the same word is also in the group's own list, its position is added
                        // as well; this lookup overwrites wdPos with that list's position.
                        if (aWdList.WordFound(new VarParameter<>(fixedWd5), wdPos))
                            {
                                if (((TWordList) aWdList).HasWordIndex())
                                    ((TWordList) aWdList).FixWordIndex(wdPos);
                                // The two positions are kept ascending. Example: with 50 stored
                                // from the exceptions and 20 found in the list, slot 1 becomes 20
                                // and 50 is appended second.
                                saveWdPos = wdGroup.Value.fWords.LongIntAtIndex(1);
                                if (wdPos.Value < saveWdPos)
                                    {
                                        wdGroup.Value.fWords.SetLongIntAtIndex((int) wdPos.Value, 1);
                                        wdPos.Value = saveWdPos;
                                    }
                                wdGroup.Value.AddNewWord((int) wdPos.Value);
                            }
                    }
            }

        // Reached when this group has no exceptions, the word has a wildcard, or the exceptions
        // lookup failed.
        if (!OK.Value && !hasLoadError)
            {
                if (aWdList.fIsScriptureList)
                    {
                        // Verse parsing asks for the nearest verse only for helps type 3 in group
                        // 1.
                        getNearestVs = (fromVersion.fHelpsType == 3) && (wordType == 1);

                        fromDoc.fErrorMessage.InitErrorMessage(fromDoc.fEntryText, !fromDoc.fSearchingAllTexts);
                        fromDoc.fErrorMessage.fHiliteOffset = (short) errorOffset;
                        fixWG = (TScriptureList) aWdList;
                        VarParameter<Boolean> vHasError = new VarParameter<>(hasError);
                        VarParameter<Boolean> vHasNoItems = new VarParameter<>(hasNoItems);
                        fixWG.VssToWordGroup(sWord, fromDoc.fErrorMessage, wdGroup.Value, getNearestVs, vHasError, vHasNoItems);
                        hasError = vHasError.Value;
                        hasNoItems = vHasNoItems.Value;

                        wdPos.Value = 0;
                        OK.Value = !(hasError || hasNoItems);
                    }
                else
                    {
                        fixedWd5 = sWord.Value;
                        aWdList.WdGroupFound(false, false, new VarParameter<>(fixedWd5), wdGroup.Value, wdPos, OK, isBadHyphen);
                    }
            }

        // Same error mapping as the parallel finder; a load failure leaves errorNum as it was.
        if (!OK.Value && !hasLoadError)
            if (aWdList.fIsScriptureList)
                if (hasError)
                    errorNum.Value = (short) 10000;
                else
                    errorNum.Value = (short) 105;
            else
                if (isBadHyphen.Value)
                    errorNum.Value = (short) 183;
                else
                    errorNum.Value = (short) 24;
    }

    /**
     * Looks a word up exactly. A word with only an initial capital is lowered, the exact-word list
     * is tried first when there is one, and failing that the word is lowered fully and tried in
     * the main list. A word whose second character is a capital counts as all capitals and only
     * succeeds through the exact list.
     */
    static void StringToWdGroup$DoExactWordSearch(
            TProtoWordList aWdList,
            TExactWordList exactWdList,
            VarParameter<String> fixedWord,
            TWdGroup wdGroup,
            @ValueTypeParameter VarParameter<Integer> wdPos,
            @ValueTypeParameter VarParameter<Boolean> OK,
            @ValueTypeParameter VarParameter<Boolean> isBadHyphen)
    {
            byte char1, char2;
            boolean isAllCaps;
            byte[] aByteArray;

            // A one-letter word has char2 set to a space, so it never counts as all capitals.
            // Example: A is looked up as a.
            char1 = (byte) lanroRo.__Global.StrChar(fixedWord.Value, 1);
            char2 = ' ';
            if (fixedWord.Value.length() > 1)
                    char2 = (byte) fixedWord.Value.charAt(1);
            isAllCaps = (char2 >= 'A') && (char2 <= 'Z');
            // an initial capital alone is looked up in lower case
            if (!isAllCaps && (char1 >= 'A') && (char1 <= 'Z'))
                {
                    aByteArray = zenroVio.__Global.StrToPureByteArray(fixedWord.Value, fixedWord.Value.length());
                    // Adding 32 turns an ASCII capital into its lower-case letter, so Abc becomes
                    // abc.
                    aByteArray[0] = (byte) ((char1 & 0xFF) + 32);
                    fixedWord.Value = zenroVio.__Global.SetStringFromCharByteArray(aByteArray);
                }
            OK.Value = false;
            // A null exact list goes straight to the main-list search.
            if (exactWdList != null)
                {
                    exactWdList.WdGroupFound(true, false, fixedWord, wdGroup, wdPos, OK, isBadHyphen);
                }
            // The main-list search runs even for an all-capitals word, filling wdGroup and wdPos,
            // but OK is then forced false.
            if (!OK.Value)
                {
                    caltaNex.__Global.SetToLowerCase(fixedWord);
                    aWdList.WdGroupFound(true, false, fixedWord, wdGroup, wdPos, OK, isBadHyphen);
                    if (isAllCaps)
                        OK.Value = false;
                }
    }

    /**
     * Expands a root word, written with a leading '+', into the lemma positions that belong to
     * that root. It needs a lemma list (else 148) and a Hebrew or Greek root table (else 149). It
     * finds the root's entries in the table's root list and, for each entry, adds the matching
     * lemma positions from fLexList into wdGroup, keeping the group sorted.
     */
    void StringToWdGroup$GetAllRootWords
            (VarParameter<String> sWord,
                    TWdGroup wdGroup,
                    @ValueTypeParameter VarParameter<Short> errorNum,
                    @ValueTypeParameter VarParameter<Integer> wdPos,
                    @ValueTypeParameter VarParameter<Boolean> isOK,
                    @ValueTypeParameter VarParameter<Boolean> isBadHyphen)
    {
        TRoot theRoot;
        TWdGroup tempWdGroup;
        int iRoot, iLemma, iIndex, numWords, saveWd;
        int iRootEnd, iLemmaEnd;
        String sLemma;
        String fixedWord;

        int lemmaPos = 0;
        theRoot = null;
        sLemma = null;
        boolean ident = false;

        isOK.Value = ((TVersion) fTheVersion).fLexList != null;
        if (!isOK.Value)
            errorNum.Value = (short) 148;
        else
            {
                // Language 3 uses the global Hebrew root table and language 2 the Greek one; any
                // other language has none.
                switch (fTheVersion.fLanguage)
                    {
                        case 3:
                            theRoot = p205Version.__Global.gHebrewRoot;
                            break;
                        case 2:
                            theRoot = p205Version.__Global.gGreekRoot;
                            break;
                        default:
                            theRoot = null;
                            break;
                    }
                isOK.Value = theRoot != null;
                if (!isOK.Value)
                    errorNum.Value = (short) 149;
            }

        if (isOK.Value)
            {
                // Removes the leading '+' before the lookup; the change reaches the caller's word.
                zenroVio.__Global.DELETE(sWord, 1, 1);
                fixedWord = sWord.Value;
                // The root lookup fills a temporary group that is freed at the end; only its
                // positions are copied across.
                tempWdGroup = new TWdGroup();
                VarParameter<String> vFixedWord = new VarParameter<>(fixedWord);
                theRoot.fRootList.WdGroupFound(false, false, vFixedWord, tempWdGroup, wdPos, isOK, isBadHyphen);
                fixedWord = vFixedWord.Value;
                if (isOK.Value)
                    {
                        // A root lookup that matched everything marks the target group the same
                        // way instead of copying positions.
                        if (tempWdGroup.fHasAll)
                            wdGroup.fHasAll = true;
                        else
                            {
                                // saveWd is the group size before the current root's lemmas are
                                // added, so entries after it are the new ones to sort in.
                                saveWd = wdGroup.getfNWords();
                                iRootEnd = tempWdGroup.getfNWords();
                                for (iRoot = 1; iRoot <= iRootEnd; iRoot++)
                                {
                                        wdPos.Value = tempWdGroup.fWords.LongIntAtIndex(iRoot);
                                        VarParameter<String> vLemma = new VarParameter<>(sLemma);
                                        VarParameter<Integer> vLemmaPos = new VarParameter<>(lemmaPos);
                                        VarParameter<Boolean> vIdent = new VarParameter<>(ident);
                                        // The lemma text for the root entry is looked up in the
                                        // lemma list, first with the true flag and, when that
                                        // reports no identical match, again with false; both calls
                                        // add positions to wdGroup.
                                        theRoot.fRootLemmas.GetBasicWord(wdPos.Value, vLemma);
                                        ((TVersion) fTheVersion).fLexList.GetSimpleWordGroup(true, vLemma, wdGroup, vLemmaPos, vIdent);
                                        if (!vIdent.Value)
                                            ((TVersion) fTheVersion).fLexList.GetSimpleWordGroup(false, vLemma, wdGroup, vLemmaPos, vIdent);
                                        sLemma = vLemma.Value;
                                        lemmaPos = vLemmaPos.Value;
                                        ident = vIdent.Value;
                                        numWords = wdGroup.getfNWords();
                                        // keep the newly added lemma positions sorted
                                        if (numWords > saveWd)
                                            {
                                                iLemmaEnd = numWords;
                                                // Example: with [3, 8] already sorted and 5
                                                // appended, 5 is swapped down past 8 to give [3, 5,
                                                // 8].
                                                for (iLemma = (saveWd + 1); iLemma <= iLemmaEnd; iLemma++)
                                                {
                                                        lemmaPos = wdGroup.fWords.LongIntAtIndex(iLemma);
                                                        for (iIndex = iLemma - 1; iIndex >= 1; iIndex--)
                                                            {
                                                                    if (wdGroup.fWords.LongIntAtIndex(iIndex) > lemmaPos)
                                                                    {
                                                                            wdGroup.fWords.SetLongIntAtIndex((int) wdGroup.fWords.LongIntAtIndex(iIndex), iIndex + 1);
                                                                            wdGroup.fWords.SetLongIntAtIndex((int) lemmaPos, iIndex);
                                                                    }
                                                                }
                                                    }
                                            }
                                        // The next root's new lemmas are counted from here.
                                        saveWd = numWords;
                                    }
                                // Scans from the end and removes the later of two equal neighbours
                                // whenever it is not the group's last entry.
                                for (iLemma = (wdGroup.getfNWords() - 1); iLemma >= 1; iLemma--)
                                    if ((wdGroup.fWords.LongIntAtIndex(iLemma + 1) == wdGroup.fWords.LongIntAtIndex(iLemma) && iLemma + 1 < wdGroup.getfNWords()))
                                        wdGroup.fWords.RemoveLongIntAtIndex(iLemma + 1);
                            }
                    }
                else
                    {
                        // When the root list has no match the word is tried in fTheRoots instead;
                        // only isOK, wdPos and the bad-hyphen flag come out of it, since the
                        // temporary group is freed.
                        theRoot.fTheRoots.WdGroupFound(false, false, new VarParameter<>(fixedWord), tempWdGroup, wdPos, isOK, isBadHyphen);
                    }
                tempWdGroup.Free();
            }
    }

    /**
     * Removes Hebrew cantillation marks, as IsHebrewCantillation judges them, and a fixed set of
     * other characters from the word in place.
     */
    static void StringToWdGroup$DeleteHebrewAccents(VarParameter<String> sWord)
    {
       int charIndex;
       byte theChar;
       boolean doDelete;

        // Scanning from the end means a deletion never shifts a character still to be checked; an
        // empty word skips the loop.
        charIndex = (short)( sWord.Value.length());
        if ((charIndex >= 1))
                do {
                    theChar = (byte)  sWord.Value.charAt(charIndex-1);
                    doDelete = evviVel.__Global.IsHebrewCantillation(theChar);
                    if (!doDelete)
                        switch ((char) theChar)
                        {
                            case  '^':
                            case  '\\':
                            case  '\u00c8':
                            case  '|':
                            case  '\u00c7':
                            case  '\u00af':
                            case  '\u00c0':
                            case  '\u00f8':
                            case  '\u00f9':
                            doDelete = true;
                        }
                    if (doDelete)
                        zenroVio.__Global.DELETE(sWord, charIndex, 1);
                    --charIndex;
                } while (!(charIndex == 0));
    }

    /**
     * Maps a transliterated word to a key-number word group. It scans the transliteration list
     * fKeyList[3] for an entry that equals the word once lowered, takes the key number at the same
     * index in fKeyList[0], looks it up in the tag list and adds that position to wdGroup. If
     * nothing equals the word, it searches for the longest prefix shared with an entry.
     */
    void StringToWdGroup$GetTransliteratedWord
            (TVersion theVersion,
                    TWdGroup wdGroup,
                    String fixedWord,
                    @ValueTypeParameter VarParameter<Integer> wdPos,
                    @ValueTypeParameter VarParameter<Boolean> isOK)
    {
            String sTest;
            int numWords, iIndex;
            TWordList keyNumWdList, fromWdList, transliterateWdList;
            int prefixLen;
            String shortWord;
            boolean found;

            sTest = null;
            found = true;

            // a key number such as H1234 or G5678 is not a transliteration
            if ((fixedWord.charAt(0) == 'G' || fixedWord.charAt(0) == 'H' || fixedWord.charAt(0) == 'g' || fixedWord.charAt(0) == 'h')
            && fixedWord.length() > 1)
                if (fixedWord.charAt(1) >= '0' && fixedWord.charAt(1) <= '9')
                    found = false;

            // For a word that looks like a key number, found is false here and the method returns
            // with wdPos and isOK untouched.
            if (found)
                {
                    fromWdList = ((TVersion) fTheVersion).fTagList;
                    keyNumWdList = ((TVersion) fTheVersion).fKeyList[0];
                    transliterateWdList = ((TVersion) fTheVersion).fKeyList[3];

                    numWords = transliterateWdList.getfNWords();
                    found = false;
                    iIndex = 0;
                    VarParameter<String> vTest = new VarParameter<>(sTest);
                    // The scan stops at the first match, so iIndex is that entry's 1-based index
                    // in both lists.
                    while (iIndex < numWords && !found)
                    {
                        ++iIndex;
                        transliterateWdList.GetBasicWord(iIndex, vTest);
                        caltaNex.__Global.SetToLowerCase(vTest);
                        found = Remobjects.Elements.System.__Global.op_Equality(vTest.Value, fixedWord);
                    }
                    wdPos.Value = 0;
                    isOK.Value = found;
                    if (found)
                        {
                            // The same index in the key-number list gives the key number whose
                            // tag-list position becomes the group's word.
                            keyNumWdList.GetBasicWord(iIndex, vTest);
                            isOK.Value = fromWdList.WordFound(vTest, wdPos);
                            if (isOK.Value)
                                wdGroup.AddNewWord(wdPos.Value);
                        }

                    if (!found)
                        {
                            // fall back to the longest matching prefix
                            prefixLen = (short)( fixedWord.length());
                            shortWord = fixedWord;
                            // Example: for abcd the prefixes tried are abcd, abc, ab and a; for
                            // each, entries shorter than the prefix are skipped and the first
                            // entry whose lowered start matches wins.
                            do {
                                shortWord = zenroVio.__Global.COPY(shortWord, 1, prefixLen);
                                wdPos.Value = 0;
                                while (wdPos.Value < numWords && !found)
                                {
                                    wdPos.Value = wdPos.Value + 1;
                                    transliterateWdList.GetBasicWord(wdPos.Value, vTest);
                                    if (vTest.Value.length() >= prefixLen)
                                    {
                                            caltaNex.__Global.SetToLowerCase(vTest);
                                            found = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(vTest.Value, 1, prefixLen), shortWord);
                                        }
                                }
                                    --prefixLen;
                            } while (!(found || prefixLen <= 0));
                            // The prefix fallback only sets wdPos from the tag-list lookup of the
                            // matching key number; isOK stays false from above and nothing is
                            // added to the group.
                            if (!found)
                                wdPos.Value = 0;
                            else
                                {
                                    keyNumWdList.GetBasicWord(wdPos.Value, vTest);
                                    fromWdList.WordFound(vTest, wdPos);
                                }
                        }
                }
    }

    /**
     * Looks a word up in a plain version's lists chosen by type: words (-1) use the word list and
     * its exact list, lemmas (-2) the lemma list and its exact list, and tags and key numbers (21,
     * 22, 17) the tag list with no exact list. A leading '+' goes to root expansion, and a leading
     * '=' asks for an exact search. Failed searches fall back to transliteration for key numbers
     * and then to the exact list.
     */
    void StringToWdGroup$FindWdGroup
            (VarParameter<String> sWord,
                    short wordType,
                    VarParameter<TWdGroup> wdGroup,
                    @ValueTypeParameter VarParameter<Integer> wdPos,
                    @ValueTypeParameter VarParameter<Short> errorNum,
                    @ValueTypeParameter VarParameter<Boolean> wasRoot,
                    @ValueTypeParameter VarParameter<Boolean> OK,
                    @ValueTypeParameter VarParameter<Boolean> isBadHyphen)
    {
        TProtoWordList aWdList;
        TExactWordList exactWdList;
        boolean isExact, forceExact;
        int charIndex, charIndexEnd;
        String fixedWord;
        byte[] aByteArray;
        int errorWdPos;
        int charValue;
        boolean includePointed;
        boolean doCheckTransliterate;

        aWdList = null;
        exactWdList = null;
        // Any other type has no list: errorNum becomes -10000 and, unless the word is a root, the
        // method returns with OK false before any lookup.
        if (wordType != -1)
            if (wordType != -2)
                if ((wordType == 22) || (wordType == 21) || (wordType == 17))
                    {
                        aWdList = ((TVersion) fTheVersion).fTagList;
                        exactWdList = null;
                    }
                else
                    errorNum.Value = (short) -10000;
            else
                {
                    aWdList = ((TVersion) fTheVersion).fLexList;
                    exactWdList = ((TVersion) fTheVersion).fExactLexList;
                }
        else
            {
                aWdList = ((TVersion) fTheVersion).fWordList;
                exactWdList = ((TVersion) fTheVersion).fExactWdList;
            }

        // The root test runs before the list null test, so a root word of an unknown type still
        // goes to GetAllRootWords.
        wasRoot.Value = sWord.Value.charAt(0) == '+';
        if (wasRoot.Value)
            StringToWdGroup$GetAllRootWords(sWord, wdGroup.Value, errorNum, wdPos, OK, isBadHyphen);
        else
            {
                isExact = false;
                forceExact = false;
                // Tag words are lowered byte by byte, changing only A to Z, and are always
                // searched with pointed forms included.
                if ((wordType == 22) || (wordType == 21))
                    {
                        aByteArray = zenroVio.__Global.StrToPureByteArray(sWord.Value, sWord.Value.length());
                        charIndexEnd = (short) aByteArray.length;
                        for (charIndex = 1; charIndex <= charIndexEnd; charIndex++)
                        {
                                charValue = aByteArray[charIndex - 1] & 0xFF;
                                if (charValue >= 'A' && charValue <= 'Z')
                                    aByteArray[charIndex - 1] = (byte) (charValue + 32);
                            }
                        sWord.Value = zenroVio.__Global.SetStringFromCharByteArray(aByteArray);
                        forceExact = true;
                    }
                else
                    {
                        // For other types a leading '=' marks an exact search; it is removed, and
                        // Hebrew accents are removed too when the version language is 3.
                        isExact = sWord.Value.charAt(0) == '=';
                        if (isExact)
                            {
                                zenroVio.__Global.DELETE(sWord, 1, 1);
                                if ((fTheVersion.fLanguage == 3))
                                    StringToWdGroup$DeleteHebrewAccents(sWord);
                            }
                    }

                if (aWdList == null)
                    {
                        OK.Value = false;
                        return;
                    }

                fixedWord = sWord.Value;
                // An exact search uses DoExactWordSearch unless the list stores pointed lemmas, in
                // which case it uses the pointed-form search below; the wrapper keeps its changes
                // to the text local.
                if (isExact && !aWdList.fUsesPointedLemmas)
                    {
                        StringToWdGroup$DoExactWordSearch(aWdList, exactWdList, new VarParameter<>(fixedWord),
                                wdGroup.Value, wdPos, OK, isBadHyphen);
                    }
                else
                    {
                        includePointed = isExact || forceExact;
                        VarParameter<String> vFixedWord = new VarParameter<>(fixedWord);
                        // The second flag is true only for key numbers.
                        aWdList.WdGroupFound(includePointed,
                                wordType == 17, vFixedWord,
                                wdGroup.Value, wdPos, OK, isBadHyphen);
                        fixedWord = vFixedWord.Value;

                        // Transliteration is only tried for a key number that was not found, and
                        // only when the key-number list exists and has entries.
                        doCheckTransliterate = (wordType == 17) && (!OK.Value);
                        if (doCheckTransliterate)
                            {
                                doCheckTransliterate = false;
                                if (((TVersion) fTheVersion).fKeyList[0] != null)
                                    doCheckTransliterate = ((TVersion) fTheVersion).fKeyList[0].getfNWords() > 0;
                            }
                        if (doCheckTransliterate)
                            elvoMex.__Global.GetTransliteratedKeyWord(
                                    (TVersion) fTheVersion, wdGroup.Value, fixedWord, wdPos, OK);

                        // The exact list is the last resort: a hit maps its position through
                        // fExactPtrs into the main list, and a miss restores the position from the
                        // earlier search for error reporting.
                        if ((exactWdList != null && !OK.Value))
                            {
                                errorWdPos = wdPos.Value;
                                exactWdList.WdGroupFound(isExact, false, new VarParameter<>(fixedWord),
                                        wdGroup.Value, wdPos, OK, isBadHyphen);
                                if (OK.Value)
                                    wdPos.Value = exactWdList.fExactPtrs.LongIntAtIndex(wdPos.Value);
                                else
                                    wdPos.Value = errorWdPos;
                            }
                    }
                // A successful exact search marks the group to be matched exactly, except when the
                // list stores pointed lemmas.
                if ((isExact && OK.Value) && !aWdList.fUsesPointedLemmas)
                    wdGroup.Value.fForceExact = true;
            }
    }

    /**
     * Stores a word group in the sequence. The first item of a group starts a new term with one
     * tag, up to 15 terms. Later items go into the last term: a comma connection (code 1) merges
     * the group into the term's last tag, and any other code adds a new tag, marked not connected
     * for code 3. Errors are recorded from one character before the current error range.
     */
    public void AddNewWdGroup(
            TWdGroup wdGroup,
            TWdSequence wdSequence,
            short wordType,
            short connectCode,
            boolean isFirstItem,
            @ValueTypeParameter VarParameter<Short> errorNum)
    {
        TTagSet tagSet;
        String sNum;
        boolean noConnect;

        sNum =null;
        noConnect = false;
        if (isFirstItem)
            {
                tagSet = new TTagSet();
                tagSet.AddNewTag(wordType, wdGroup, false, errorNum);
                // The term limit is checked after the tag set is built; at 15 terms the set is not
                // added and 84 is returned.
                if (errorNum.Value == 0)
                    if (wdSequence.getfNTerms() >= 15)
                        errorNum.Value = (short) 84;
                    else
                        wdSequence.AddNewTerm(tagSet);
            }
        else
            {
                tagSet = wdSequence.fTerms.get(wdSequence.getfNTerms() - 1);
                // Comma-joined items become alternatives inside one tag, so no tag is created and
                // errorNum is left as it was.
                if (connectCode == 1)
                    tagSet.fTheTag_0Base[tagSet.fNGroups - 1].fWdGroup.MergeWdGroup(wdGroup);
                else
                    {
                        noConnect = connectCode == 3;
                        tagSet.AddNewTag((short) wordType, wdGroup, noConnect, errorNum);
                    }
            }

        if (errorNum.Value != 0)
        {
                // Only error 84 carries a number, the limit 15 turned into text; other errors
                // carry empty text.
                if (errorNum.Value == 84)
                    {
                        VarParameter<String> vNum = new VarParameter<>(sNum);
                        lanroRo.__Global.OTNumToString(15, vNum);
                        sNum = vNum.Value;
                    }
                else
                    sNum = "";

                if (fFromDoc != null)
                    fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) (fFromDoc.fErrorMessage.fErrBeg - 1), (short) fFromDoc.fErrorMessage.fErrEnd, 0, sNum);
            }
    }

    /**
     * Moves cPos past space characters only and sets atParseEnd once cPos has reached fParseLen.
     * Example: with fParseLen 10 and spaces at 7 to 9, starting at 7 stops at 10 with atParseEnd
     * true.
     */
    public void SkipBlanks(
            @ValueTypeParameter VarParameter<Short> cPos,
            @ValueTypeParameter VarParameter<Boolean> atParseEnd)
    {
        boolean done;

        done = false;
        do {
                // The end test comes first, so no character at or beyond fParseLen is read.
                atParseEnd.Value = cPos.Value >= fParseLen;
                if (!atParseEnd.Value)
                    {
                        done = fParseH.CharAtIndex(cPos.Value) !=' ';
                        if (!done)
                            cPos.Value = (short)( cPos.Value + 1);
                    }

                if (!done)
                    done =atParseEnd.Value;
            } while (!(done));
    }

    /**
     * Consumes opening parentheses at cPos, each followed by spaces, adding one to nestLevel per
     * parenthesis and storing the last one's position in saveCPos. Only one level is allowed: once
     * nestLevel reaches 2, error 11 is recorded on the last parenthesis, and any other nonzero
     * errorNum present on exit is recorded there too.
     */
    public void GetNestLevel(
            @ValueTypeParameter VarParameter<Short> cPos,
            @ValueTypeParameter VarParameter<Short> saveCPos,
            @ValueTypeParameter VarParameter<Short> nestLevel,
            @ValueTypeParameter VarParameter<Short> errorNum,
            @ValueTypeParameter VarParameter<Boolean> atParseEnd)
    {
        // nestLevel is added to rather than reset, so a parenthesis left open by an earlier item
        // counts; CheckRepeatEnding lowers it at each ')'.
        while ((fParseH.CharAtIndex(cPos.Value) ==  '(' && !atParseEnd.Value))
        {
                saveCPos.Value = (short)( cPos.Value);
                nestLevel.Value = (short)( nestLevel.Value + 1);
                cPos.Value = (short)( cPos.Value + 1);
                SkipBlanks(cPos, atParseEnd);
            }

        if (nestLevel.Value >= 2)
            errorNum.Value = (short) 11;
        if (errorNum.Value != 0)
            if (fFromDoc != null)
                fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) saveCPos.Value, (short) (saveCPos.Value + 1), 0, "");
    }

    /**
     * Decides the type of the item at cPos from its first character and returns it in opNum: 0 for
     * an empty item at ')', -1 after toggling literal mode at a quote, GetFunction's result for
     * '<', '.' or '[', and otherwise a default type taken from the version. A connector here is an
     * error, some functions are refused as item operators, and inside parentheses a comma-joined
     * item must keep the previous item's type.
     */
    public void GetOpNum(
            @ValueTypeParameter VarParameter<Short> cPos,
            @ValueTypeParameter VarParameter<Short> opNum,
            short nestLevel,
            short connectCode,
            @ValueTypeParameter VarParameter<Short> errorNum)
    {
        short saveCPos, saveOpNum;
        boolean errorSet, atParseEnd, hasTags, checkNoPhrase;
        byte theChar;

        atParseEnd = false;
        hasTags = fTheVersion.fHasTags;
        errorSet = false;
        // saveOpNum is the previous item's type, which GetTagItems keeps in opNum between items;
        // the check near the end compares against it.
        saveCPos = cPos.Value;
        saveOpNum = opNum.Value;
        theChar = fParseH.CharAtIndex(cPos.Value);
        errorNum.Value = (short) 0;
        switch ((char) theChar)
        {
            // A comma, hyphen or '@' here means a connector with no item before it.
            case ',':
                errorNum.Value = (short) 43;
                break;
            case '-':
                errorNum.Value = (short) 45;
                break;
            case '@':
                errorNum.Value = (short) 44;
                break;
            case '\'':
            case '\"':
                fInLiteralMode = !fInLiteralMode;
                cPos.Value = (short)( cPos.Value + 1);
                opNum.Value = (short) -1;
                break;
            case ')':
                opNum.Value = (short) 0;
                break;
            case '<':
            case '.':
            case '[':
                GetFunction( (byte)theChar, cPos, opNum, errorNum);
                // Punctuation items (-10) are refused with 159 in a main document whose context is
                // not 1.
                if (errorNum.Value == 0 && opNum.Value == -10 && fFromDoc.DocumentType() == 1)
                    if (((TMainDoc) fFromDoc).fTheContext != 1)
                        errorNum.Value = (short) 159;

                // these operators are not allowed within a phrase
                checkNoPhrase = errorNum.Value == 0;
                if (checkNoPhrase)
                    checkNoPhrase = opNum.Value == 20 || opNum.Value == 9 || opNum.Value == 10
                            || opNum.Value == 14 || opNum.Value == 19 || opNum.Value == 15;
                if (checkNoPhrase)
                    {
                        // After an '@' connection any of these operators gives 137; otherwise each
                        // has its own code. The cursor is set just before the operator's start for
                        // the error highlight.
                        if (connectCode == 2)
                            errorNum.Value = (short) 137;
                        else
                            switch (opNum.Value) {
                                case 20:
                                    errorNum.Value = (short) 88;
                                    break;
                                case 9:
                                    errorNum.Value = (short) 80;
                                    break;
                                case 10:
                                    errorNum.Value = (short) 101;
                                    break;
                                case 14:
                                    errorNum.Value = (short) 125;
                                    break;
                                case 19:
                                    errorNum.Value = (short) 40;
                                    break;
                                case 15:
                                    errorNum.Value = (short) 138;
                                    break;
                            }
                        cPos.Value = (short)( saveCPos - 1);
                    }
                else
                    errorSet = errorNum.Value != 0;
                break;
            default:
                // Plain text in a tagged version is a word (-1) in literal mode and a lemma (-2)
                // otherwise; helps and parallel versions use the configured group number, and
                // other versions use key numbers when fIsKeyNumber is set, else words.
                if (hasTags)
                    if (fInLiteralMode)
                        opNum.Value = (short) -1;
                    else
                        opNum.Value = (short) -2;
                else
                    if (fTheVersion.fIsHelps || fTheVersion.fIsParallel)
                        opNum.Value = fHelpsRefNumber;
                    else if (fIsKeyNumber)
                        opNum.Value = (short) 17;
                    else
                        opNum.Value = (short) -1;
                break;
        }

        // Blanks after the operator are skipped only on success, so on error cPos stays where the
        // error was found.
        if (errorNum.Value == 0)
            {
                VarParameter<Boolean> vatParseEnd = new VarParameter<>(atParseEnd);
                SkipBlanks( cPos, vatParseEnd);
                atParseEnd = vatParseEnd.Value;
            }

        // Inside parentheses a comma-joined item must keep the previous type. When it differs and
        // the next character is ')', the item is empty: for (a,) the ')' yields type 0, so 43 is
        // placed on the comma just before it. A real change of type gives 37.
        if (nestLevel > 0 && connectCode == 1 && errorNum.Value == 0)
            if (saveOpNum != opNum.Value)
                if (fParseH.CharAtIndex(cPos.Value) ==  ')')
                    {
                        errorNum.Value = (short) 43;
                        cPos.Value = (short)( (saveCPos - 1));
                    }
                else
                    errorNum.Value = (short) 37;

        // Errors 37, 80 and 88 highlight from the item start to the cursor; the others highlight
        // the single character at the cursor.
        if (errorNum.Value != 0 && !errorSet && fFromDoc != null)
            {
                switch (errorNum.Value) {
                    case 37:
                    case 80:
                    case 88:
                        fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) saveCPos, (short) cPos.Value, 0, "");
                        break;
                    default:
                        fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) cPos.Value, (short) (cPos.Value + 1), 0, "");
                        break;
                }
            }
    }

    /**
     * Parses one group of items. After an optional leading connector, each pass reads a nest
     * level, an operator from GetOpNum, and the item body according to that operator. It then
     * builds word groups from the text and calls CheckRepeatEnding to find the connector to the
     * next item. The loop ends when no connector follows, the input ends or an error occurs; a
     * connector with nothing after it at the end of input is an error.
     */
    public void GetTagItems(
            @ValueTypeParameter VarParameter<Short> cPos,
            @ValueTypeParameter VarParameter<Short> errorNum,
            TEntryDoc fromDoc,
            TWdSequence wdSequence,
            boolean isFirstItem,
            @ValueTypeParameter VarParameter<Boolean> atParseEnd)
    {
        short wdLen, nestLevel, saveCPos, lastCPos, defaultConnect, saveWdPos, opNum;
        String sWord;
        String theTitle;
        boolean groupDone, isSearchWindow;

        errorNum.Value = (short) 0;
        nestLevel = 0;
        opNum = 0;
        saveCPos = 0;
        lastCPos = 0;
        wdLen = 0;
        groupDone = false;
        defaultConnect = 0;

        // Leading blanks are skipped first so that the connector and nest tests see the item's
        // first character.
        SkipBlanks(cPos, atParseEnd);

        // Only a later item, with at least two characters left, may start with a connector: '-'
        // gives code 3 and ',' gives code 1. If both appear, as in -, the comma wins.
        if (!isFirstItem && (fParseLen > (cPos.Value + 1)))
            {
                if (fParseH.CharAtIndex(cPos.Value) ==  '-')
                    {
                        defaultConnect = 3;
                        cPos.Value = (short)( cPos.Value + 1);
                    }
                if (fParseH.CharAtIndex(cPos.Value) == ',')
                {
                        defaultConnect = 1;
                        cPos.Value = (short)( cPos.Value + 1);
                    }
            }

        do {
                VarParameter<Short> vNestLevel = new VarParameter<>(nestLevel);
                // the nesting position reported back here is not kept
                GetNestLevel(cPos, new VarParameter<>(saveCPos), vNestLevel, errorNum, atParseEnd);
                nestLevel = vNestLevel.Value;
                // saveWdPos marks the item start, used for error highlights and for the range
                // recorded below.
                saveWdPos = cPos.Value;
                if (errorNum.Value == 0 && !atParseEnd.Value)
                    {
                        VarParameter<Short> vOpNum = new VarParameter<>(opNum);
                        GetOpNum(cPos, vOpNum, nestLevel, defaultConnect, errorNum);
                        opNum = vOpNum.Value;
                    }
                // An operator of 0, as for an item that begins at ')', reads no body and adds
                // nothing.
                if (errorNum.Value == 0 && opNum != 0)
                    {
                        SkipBlanks(cPos, atParseEnd);

                        sWord = "";
                        if (!atParseEnd.Value)
                            {
                                // Tag, hits, group, fuzzy, count and syntax items are only read in
                                // search windows, that is in versions that are neither helps nor
                                // parallel; elsewhere those operators fall through to the plain
                                // word reader.
                                isSearchWindow = !(fTheVersion.fIsHelps || fTheVersion.fIsParallel);
                                if ((opNum == 22 || opNum == 21) && isSearchWindow)
                                    {
                                            VarParameter<String> vsWord = new VarParameter<>(sWord);
                                            GetTagString(cPos, vsWord, errorNum);
                                            sWord = vsWord.Value;
                                            lastCPos = cPos.Value;
                                        }
                                else if (opNum == 11 && isSearchWindow)
                                    {
                                        saveWdPos = cPos.Value;
                                        // These readers add their own groups to the sequence and
                                        // leave sWord empty, so the word-group step below is
                                        // skipped for them.
                                        GetHitsWdGroup(wdSequence, defaultConnect, isFirstItem, cPos, errorNum);
                                        lastCPos = cPos.Value;
                                        if (errorNum.Value != 0)
                                            {
                                                if (fFromDoc != null)
                                                    {
                                                        theTitle = jalreTor.__Global.UStrToStr(fFromDoc.fAccordModelTitle);
                                                        fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) saveWdPos, (short) (cPos.Value - 1), 0, theTitle);
                                                    }
                                            }
                                    }
                                else if (opNum == 12 && isSearchWindow)
                                    {
                                        // Group and fuzzy items cannot follow an '@' connection
                                        // (codes 2 and 3) and get 176.
                                        if (defaultConnect == 2 || defaultConnect == 3)
                                            errorNum.Value = (short) 176;
                                        else
                                            {
                                                    saveWdPos = cPos.Value;
                                                    __Global.GetGroupWdSequence(this, wdSequence, isFirstItem, cPos, errorNum);
                                                    lastCPos = cPos.Value;
                                                }
                                        if (errorNum.Value != 0)
                                            {
                                                if (fFromDoc != null)
                                                    {
                                                        theTitle = jalreTor.__Global.UStrToStr(fFromDoc.fAccordModelTitle);
                                                        fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) saveWdPos, (short) (cPos.Value - 1), 0, theTitle);
                                                    }
                                            }
                                    }
                                else if (opNum == 13 && isSearchWindow)
                                    {
                                        if (defaultConnect == 2 || defaultConnect == 3)
                                            errorNum.Value = (short) 176;
                                        else
                                            {
                                                saveWdPos = cPos.Value;
                                                __Global.GetFuzzyWdSequence(this, wdSequence, isFirstItem, cPos, errorNum);
                                                lastCPos = cPos.Value;
                                            }
                                        if (errorNum.Value != 0)
                                            {
                                                if (fFromDoc != null)
                                                    {
                                                        theTitle = jalreTor.__Global.UStrToStr(fFromDoc.fAccordModelTitle);
                                                        fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) saveWdPos, (short) (cPos.Value - 1), 0, theTitle);
                                                    }
                                            }
                                    }
                                else if (opNum == 16 && isSearchWindow)
                                    {
                                        saveWdPos = cPos.Value;
                                        GetCountWdGroup(wdSequence, defaultConnect, isFirstItem, cPos, errorNum);
                                        lastCPos = cPos.Value;
                                        if (errorNum.Value != 0)
                                            {
                                                if (fFromDoc != null)
                                                    {
                                                        theTitle = jalreTor.__Global.UStrToStr(fFromDoc.fAccordModelTitle);
                                                        fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) saveWdPos, (short) (cPos.Value - 1), 0, theTitle);
                                                    }
                                            }
                                    }
                                else if ((opNum == -10) && !fTheVersion.fIsParallel)
                                    {
                                        // Punctuation and syntax readers also add their own
                                        // groups, returning the item's end through lastCPos.
                                        VarParameter<Short> vLastCPos = new VarParameter<>(lastCPos);
                                        GetTagItems$GetPunctuationItems( defaultConnect,  saveWdPos,  wdSequence, cPos, errorNum, vLastCPos,  isFirstItem);
                                        lastCPos = vLastCPos.Value;
                                    }
                                else if ((opNum <= -100) && isSearchWindow)
                                    {
                                        VarParameter<Short> vLastCPos = new VarParameter<>(lastCPos);
                                        GetTagItems$GetSyntaxItems( opNum,  defaultConnect,  saveWdPos,  wdSequence, cPos, errorNum, vLastCPos,  isFirstItem);
                                        lastCPos = vLastCPos.Value;
                                        }
                                else
                                    {
                                        // Any other operator reads a plain word, and lastCPos is
                                        // its start plus the scanned length.
                                        saveWdPos = cPos.Value;
                                        VarParameter<Short> vWdLen = new VarParameter<>(wdLen);
                                        VarParameter<String> vsWord = new VarParameter<>(sWord);
                                        GetWordString((short) opNum, cPos, vWdLen, vsWord, errorNum);
                                        wdLen = vWdLen.Value;
                                        sWord = vsWord.Value;
                                        lastCPos = (short)( saveWdPos + wdLen);
                                    }
                            }

                        if (errorNum.Value == 0)
                            {
                                // The error message keeps its current number and parameters but
                                // takes this item's span, so StringToWdGroup and AddNewWdGroup
                                // record later errors against this item.
                                if (fFromDoc != null)
                                    fFromDoc.fErrorMessage.SetErrorInfo((short) 7000,
                                     (short) fFromDoc.fErrorMessage.fErrorNum, (short) saveWdPos, (short) lastCPos,
                                     fFromDoc.fErrorMessage.fErrorWordPos, fFromDoc.fErrorMessage.fErrorParam1);
                                // An empty text gives 82 only while the sequence still has no
                                // terms and the item is not a group (12) or fuzzy (13) item.
                                if (Remobjects.Elements.System.__Global.op_Equality(sWord, ""))
                                    {
                                        if ((opNum != 12 && opNum != 13) && wdSequence.getfNTerms() == 0)
                                            errorNum.Value = (short) 82;
                                    }
                                else
                                    {
                                        VarParameter<Short> vSaveWdPos = new VarParameter<>(saveWdPos);
                                        // Text becomes one or more word groups; a parenthesized
                                        // list adds one per term.
                                        GetTagItems$AddWordGroupsFromString((short) opNum, (short) defaultConnect, wdSequence, new VarParameter<>(sWord), fromDoc, vSaveWdPos, errorNum,  isFirstItem);
                                        saveWdPos = vSaveWdPos.Value;
                                    }
                            }
                        // Items after the first are joined to the current term.
                        isFirstItem = false;
                    }
                if (errorNum.Value == 0)
                    {
                        SkipBlanks(cPos, atParseEnd);

                        groupDone = atParseEnd.Value;
                        // nextCPos is where a connector would begin; it becomes saveCPos so that
                        // an error about a trailing connector points at it.
                        short nextCPos = cPos.Value;
                        if (!groupDone)
                            {
                                VarParameter<Short> vNestLevel1 = new VarParameter<>(nestLevel);
                                VarParameter<Short> vConnect = new VarParameter<>(defaultConnect);
                                // CheckRepeatEnding closes parentheses and returns the connector
                                // code; code 0 ends the group.
                                CheckRepeatEnding((short) opNum, cPos, errorNum, vNestLevel1, vConnect, atParseEnd);
                                nestLevel = vNestLevel1.Value;
                                defaultConnect = vConnect.Value;
                                groupDone = (defaultConnect == 0);
                            }
                        saveCPos = nextCPos;
                    }
                else
                    saveCPos = saveWdPos;
            } while (!((groupDone || atParseEnd.Value ||  errorNum.Value != 0))) ;

        // Trailing blanks are skipped so that the caller's cursor sits on the next content.
        if (errorNum.Value == 0)
            {
                SkipBlanks(cPos, atParseEnd);
            }

        // Input ended right after a connector: a comma gives 43, '@' gives 44, and any other code
        // gives 45 with the highlight one character right of the connector's start.
        if (errorNum.Value == 0 && atParseEnd.Value && !groupDone)
        {
                if (defaultConnect == 1)
                    errorNum.Value = (short) 43;
                else if (defaultConnect == 2)
                    errorNum.Value = (short) 44;
                else
                    {
                        errorNum.Value = (short) 45;
                        saveCPos++;
                    }
                if (fFromDoc != null)
                    {
                        theTitle = jalreTor.__Global.UStrToStr(fFromDoc.fAccordModelTitle);
                        fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) saveCPos, (short) (saveCPos + 1), 0, theTitle);
                    }
            }
    }

    /**
     * Builds a punctuation item from the character after the '.' at cPos. In helps versions, and
     * in languages without a helper, the mark is that character alone; languages 3 and 8 expand it
     * through the Hebrew diacritics helper, 2 through the Greek one, 7 the Arabic and 6 the
     * Syriac. The marks start a group, are appended to the last tag's marks on a comma connection,
     * or form a new tag, and the cursor moves past the dot and the mark.
     */
    void GetTagItems$GetPunctuationItems(
            short connectCode,
            short saveCPos,
            TWdSequence wdSequence,
            @ValueTypeParameter VarParameter<Short> cPos,
            @ValueTypeParameter VarParameter<Short> errorNum,
            @ValueTypeParameter VarParameter<Short> lastCPos,
            boolean isFirstItem)
    {
        TWdGroup wdGroup;
        String theChars;
        boolean hasError;
        int i, iTag;
        byte nextChar;

        i = 0;
        wdGroup = null;
        theChars=null;

        // A dot at the end of input, or followed by a space, has no mark and gives 156.
        hasError = cPos.Value >= (fParseLen - 1);
        if (!hasError)
            hasError =fParseH.CharAtIndex(cPos.Value + 1) == ' ';
        if (hasError)
            errorNum.Value = (short) 156;
        else
            {
                nextChar = fParseH.CharAtIndex(cPos.Value + 1);
                VarParameter<String> vChars = new VarParameter<>(theChars);
                if (fTheVersion.fIsHelps)
                    theChars = Character.toString(( char )nextChar);
                else
                    switch (fTheVersion.fLanguage)
                    {
                        case 3:
                        case 8:
                            evviVel.__Global.GetAllHebrewDiacritics(nextChar, vChars);
                            theChars = vChars.Value;
                            break;
                        case 2:
                            evviVel.__Global.GetAllGreekDiacritics(nextChar, vChars);
                            theChars = vChars.Value;
                            break;
                        case 7:
                            evviVel.__Global.GetAllArabicDiacritics(nextChar, vChars);
                            theChars = vChars.Value;
                            break;
                        case 6:
                            evviVel.__Global.GetAllSyriacDiacritics(nextChar, vChars);
                            theChars = vChars.Value;
                            break;
                        default:
                            theChars = Character.toString(( char )nextChar);
                            break;
                    }

                // A comma-joined punctuation item adds to the existing group, so no group is
                // created for it.
                if (isFirstItem || connectCode != 1)
                    {
                        wdGroup = new TWdGroup();
                        wdGroup.fPunct = theChars;
                    }
                if (isFirstItem)
                    AddNewWdGroup(wdGroup, wdSequence, (short) -10, (short) connectCode, isFirstItem, errorNum);
                else if (connectCode == 1)
                    {
                        // The joined marks are capped at 255 characters; at the cap 153 is
                        // returned and nothing is appended.
                        if (wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fTheTag_0Base[wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fNGroups - 1].fWdGroup.fPunct.length() >= 255)
                            errorNum.Value = (short) 153;
                        else
                            wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fTheTag_0Base[wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fNGroups - 1].fWdGroup.fPunct = zenroVio.__Global.CONCAT(new String[]{wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fTheTag_0Base[wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fNGroups - 1].fWdGroup.fPunct, theChars});
                    }
                else
                    {
                        // only one punctuation group is allowed per term
                        i = 0;
                        // Counts the term's tags of type -10; any existing one makes this item
                        // fail with 154.
                        for (iTag = 1; iTag <= wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fNGroups; iTag++)
                            if (wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fTheTag_0Base[iTag - 1].fTagType == -10)
                                ++i;

                        if (i > 0)
                            errorNum.Value = (short) 154;
                        else
                            wdSequence.fTerms.get(wdSequence.getfNTerms() - 1)
                                    .AddNewTag((short) -10, wdGroup, connectCode == 3, errorNum);
                    }

                // Example: with the dot at 6, the mark is at 7 and parsing resumes at 8.
                lastCPos.Value = (short)( cPos.Value + 2);
                cPos.Value = (short)( lastCPos.Value);
            }
        if (errorNum.Value != 0)
            if (fFromDoc != null)
                fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) saveCPos, (short) cPos.Value, 0, "");
    }

    /**
     * Builds a syntax item for opCode, which is -100 or lower. A new group holds it as its single
     * syntax entry; a comma connection appends it to the last tag's syntax list, up to 16 entries
     * (else 153); other connections add a new tag of type -100. On success the cursor moves one
     * position on from cPos.
     */
    void GetTagItems$GetSyntaxItems
            (short opCode,
                    short connectCode,
                    short saveCPos,
                    TWdSequence wdSequence,
                    @ValueTypeParameter VarParameter<Short> cPos,
                    @ValueTypeParameter VarParameter<Short> errorNum,
                    @ValueTypeParameter VarParameter<Short> lastCPos,
                    boolean isFirstItem
            )
    {
        TWdGroup wdGroup;

        wdGroup = null;
        if (isFirstItem || connectCode != 1)
            {
                wdGroup = new TWdGroup();
                wdGroup.fNumSyntax = (short) 1;
                wdGroup.fSyntaxInfo_0Base[0] = opCode;
            }
        if (isFirstItem)
            AddNewWdGroup(wdGroup,  wdSequence, (short) -100, (short) connectCode,
                    isFirstItem, errorNum);
        else if (connectCode == 1)
            if (wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fTheTag_0Base[wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fNGroups - 1].fWdGroup.fNumSyntax >= 16)
                errorNum.Value = (short) 153;
            else
                {
                    // The count is raised first, so the code goes in the slot at the old count.
                    // Example: with 2 codes stored the count becomes 3 and the code lands at index
                    // 2.
                    wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fTheTag_0Base[wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fNGroups - 1].fWdGroup.fNumSyntax++;
                    wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fTheTag_0Base[wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fNGroups - 1].fWdGroup.fSyntaxInfo_0Base[wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fTheTag_0Base[wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fNGroups - 1].fWdGroup.fNumSyntax - 1] = opCode;
                }
        else
            wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).AddNewTag((short) -100, wdGroup, connectCode == 3, errorNum);
        if (errorNum.Value == 0)
            {
                lastCPos.Value = (short)( cPos.Value + 1);
                cPos.Value = (short)( lastCPos.Value);
        }
            else if (fFromDoc != null)
                fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) saveCPos, (short) cPos.Value, 0, "");
    }

    /**
     * Turns item text into word groups and adds them to the sequence. Plain text is one term. Text
     * starting with '(' loses its first and last characters and is split at commas; each term is
     * looked up with StringToWdGroup and added, the first with the item's connection and the rest
     * merged into the same tag with code 1.
     */
    void GetTagItems$AddWordGroupsFromString
            (short opNum,
                    short connectCode,
                    TWdSequence wdSequence,
                    VarParameter<String> sWord,
                    TEntryDoc fromDoc,
                    @ValueTypeParameter VarParameter<Short> saveCPos,
                    @ValueTypeParameter VarParameter<Short> errorNum,
                    boolean isFirstItem
            )
    {
           TWdGroup wdGroup;
            short commaPos;
            boolean isMulti, done;
            String sTerm;

            wdGroup = null;
            sTerm=null;
            // a parenthesized, comma separated list holds several terms
            isMulti = sWord.Value.charAt(0) == '(';
            if (isMulti)
                {
                    // Removes the first and the last character: (a,b) becomes a,b.
                    zenroVio.__Global.DELETE(sWord, 1, 1);
                    zenroVio.__Global.DELETE(sWord, sWord.Value.length(), 1);
                }

            commaPos = 0;
            done = false;
            do {
                    if (isMulti)
                        {
                            // Example: for a, b the first term is a; the comma and everything
                            // before it are deleted and blanks stripped, leaving b for the next
                            // pass, which finds no comma and ends the list.
                            commaPos = (short) zenroVio.__Global.POS(',', sWord.Value);
                            if (commaPos == 0)
                                sTerm = sWord.Value;
                            else
                                {
                                    sTerm = zenroVio.__Global.COPY( sWord.Value, 1, commaPos - 1);
                                    zenroVio.__Global.DELETE(sWord, 1, commaPos);
                                    caltaNex.__Global.StripBlanks(sWord);
                                }
                        }
                    else
                        sTerm = sWord.Value;
                    VarParameter<TWdGroup> vWdGroup = new VarParameter<>(wdGroup);
                    // saveCPos is passed as the error offset, so verse-parsing errors are
                    // highlighted relative to the item start.
                    StringToWdGroup(new VarParameter<>(sTerm), (short) opNum, vWdGroup, fromDoc, (short) saveCPos.Value, errorNum);
                    wdGroup = vWdGroup.Value;
                    if (errorNum.Value == 0 && wdGroup != null)
                        {
                            AddNewWdGroup(wdGroup, wdSequence, (short) opNum, (short) connectCode, isFirstItem, errorNum);
                            // Later terms of the list join the tag just added, as alternatives.
                            connectCode = 1;
                            isFirstItem = false;
                        }
                    // In a list each term's error is cleared before the next term, so a failed
                    // term is skipped and the method ends with errorNum 0; a single term keeps its
                    // error.
                    done = !isMulti;
                    if (!done)
                        {
                            errorNum.Value = (short) 0;
                            done = commaPos == 0;
                        }
                } while (!(done));
    }

    /**
     * Builds a word group from the hits of another search document named inside the brackets. The
     * name may start with '=' and a type word. The document is found by name and must be a
     * different main document in word mode, with the same language and the needed tag or
     * key-number support. A dirty document is searched again, then its hits are merged into a new
     * group that is added to the sequence.
     */
    public void GetHitsWdGroup(
            TWdSequence wdSequence,
            short connectCode,
            boolean isFirstItem,
            @ValueTypeParameter VarParameter<Short> cPos,
            @ValueTypeParameter VarParameter<Short> errorNum)
    {
        short wordType;
        TWdGroup wdGroup;
        TDocument aDoc;
        String sName, sType;
        boolean done;
        short thePos;
        int i;
        boolean windowTypeOK;

        wordType = 0;
        aDoc = null;
        wdGroup = null;
        sName = "";
        done = false;
        // Collects characters up to ']' and consumes the ']' as well.
        while ((cPos.Value < fParseLen && !done))
            {
                byte theChar = fParseH.CharAtIndex(cPos.Value);
                done = theChar ==  ']';
                if (!done)
                    sName = zenroVio.__Global.CONCAT(new String[]{sName, Character.toString( (char)theChar)});
                cPos.Value = (short)( (cPos.Value + 1));
            }

        // After '=' comes a type word ending at the first space; its first letter is compared with
        // the first letter of each of the three strings in resource 10801, giving 22, -1 or 17 in
        // that order, and no match gives 42. The name is whatever follows the space, with blanks
        // stripped.
        if (sName.charAt(0) == '=')
            {
                thePos = (short) zenroVio.__Global.POS(' ', sName);
                sType = zenroVio.__Global.COPY( sName, 2, thePos - 2);
                VarParameter<String> vName = new VarParameter<>(sName);
                zenroVio.__Global.DELETE(vName, 1, thePos);
                caltaNex.__Global.StripBlanks(vName);
                sName = vName.Value;
                done = false;
                i = 0;

                while (i < 3 && !done)
                {
                        i++;
                        String aValue = lanroRo.__Global.GetResourceString((short) 10801, (short) i);
                        done = lanroRo.__Global.EqualStrings(Character.toString(sType.charAt(0)), Character.toString(aValue.charAt(0)));
                        if (done)
                            {
                                switch (i) {
                                    case 1:
                                        wordType = 22;
                                        break;
                                    case 2:
                                        wordType = -1;
                                        break;
                                    case 3:
                                        wordType = 17;
                                        break;
                                    default:
                                        break;
                                }
                            }
                    }
                if (!done)
                    errorNum.Value = (short) 42;
            }
        else if (fTheVersion.fHasTags)
            wordType = -2;
        else
            wordType = -1;

        if (errorNum.Value == 0)
            {
                sType = jalreTor.__Global.StrToUStr(sName);
                // The document lookup is tried with the flag true and then with it false.
                aDoc = torreVo.__Global.gTheProtoProgram.FindDocumentByName(sType, fFromDoc, true);
                if (aDoc == null)
                    aDoc = torreVo.__Global.gTheProtoProgram.FindDocumentByName(sType, fFromDoc, false);
                if (aDoc == null)
                    errorNum.Value = (short) 74;
            }

        // A document cannot take its own hits and gets 77.
        if (errorNum.Value == 0)
            if (aDoc == fFromDoc)
                errorNum.Value = (short) 77;

        if (errorNum.Value == 0)
            {
                // Both documents must be main documents whose search windows are in word mode;
                // otherwise 133.
                windowTypeOK = fFromDoc.DocumentType() == 1;
                if (windowTypeOK)
                    windowTypeOK = aDoc.DocumentType() == 1;
                if (windowTypeOK)
                    windowTypeOK = ((TMainDoc) aDoc).SearchWindowModeIsWords();
                if (windowTypeOK)
                    windowTypeOK = ((TMainDoc) fFromDoc).SearchWindowModeIsWords();
                if (!windowTypeOK)
                    errorNum.Value = (short) 133;
            }

        if (errorNum.Value == 0)
            if (((TMainDoc) aDoc).fTheVersion.fLanguage != fTheVersion.fLanguage)
                errorNum.Value = (short) 78;

        if (errorNum.Value == 0)
            if (!((TMainDoc) aDoc).SearchWindowModeIsWords())
                errorNum.Value = (short) 133;

        // Tag and lemma hits need both versions tagged (else 134); key-number hits need both to
        // use key numbers (else 135).
        if (errorNum.Value == 0)
            if (wordType == 22 || wordType == 21 || wordType == -2)
                {
                    if (!((TMainDoc) aDoc).fTheVersion.fHasTags || !fTheVersion.fHasTags)
                        errorNum.Value = (short) 134;
                }
            else if (wordType == 17)
                {
                    if (!((TMainDoc) aDoc).fTheVersion.fUseKeyNumber || !fTheVersion.fUseKeyNumber)
                        errorNum.Value = (short) 135;
                }

        // A dirty document is searched again first, and a failed search gives -1.
        if (errorNum.Value == 0)
            if (aDoc.fIsDirty)
                if (!((TMainDoc) aDoc).PerformSearchOK(false))
                    errorNum.Value = (short) -1;

        if (errorNum.Value == 0)
            {
                VarParameter<TWdGroup> vWdGroup = new VarParameter<>(wdGroup);
                // Each cast turns into null when the object is not of that type.
                __Global.MergeHitsFromDoc(fTheVersion instanceof TVersion ? (TVersion) fTheVersion : null,
                        aDoc instanceof TMainDoc ? (TMainDoc) aDoc : null,
                        vWdGroup, (short) wordType, errorNum);
                wdGroup = vWdGroup.Value;
            }

        if (errorNum.Value == 0)
            AddNewWdGroup(wdGroup, wdSequence, (short) wordType,  connectCode,  isFirstItem, errorNum);
    }

    /**
     * Builds a count item from the bracket's argument. It reads a number range and an optional '='
     * type, checks the type against the version's tag and key-number support, fills a group with
     * every word whose occurrence count in the searched verses falls in the range, and adds that
     * group to the sequence.
     */
    public void GetCountWdGroup(
            TWdSequence  wdSequence,
            short connectCode,
            boolean isFirstItem,
            @ValueTypeParameter VarParameter<Short>  cPos,
            @ValueTypeParameter VarParameter<Short>  errorNum)
    {
        String sName;
        short wordType;
        int lowerLimit, upperLimit;
        TWdGroup  wdGroup;

        wordType = 0;
        lowerLimit = 0;
        upperLimit = 0;
        wdGroup = null;
        sName =null;
        VarParameter<String> vName = new VarParameter<>(sName);
        GetCountWdGroup$GetArgumentString(cPos, vName);
        VarParameter<Integer> vLower = new VarParameter<>(lowerLimit);
        VarParameter<Integer> vUpper = new VarParameter<>(upperLimit);
        GetCountWdGroup$ExtractNumberRange(vName, vLower, vUpper, errorNum);
        lowerLimit = vLower.Value;
        upperLimit = vUpper.Value;
        if (errorNum.Value == 0)
            {
                VarParameter<Short> vWordType = new VarParameter<>(wordType);
                GetCountWdGroup$ExtractWordType(vName, vWordType, errorNum);
                wordType = vWordType.Value;
            }

        // Tag and lemma counts need a tagged version (else 143); key-number counts need key
        // numbers (else 144).
        if (errorNum.Value == 0)
            if (wordType == 22 || wordType == 21 || wordType == -2)
                {
                    if (!fTheVersion.fHasTags)
                        errorNum.Value = (short) 143;
                }
            else if (wordType == 17)
                {
                    if (!fTheVersion.fUseKeyNumber)
                        errorNum.Value = (short) 144;
                }

        if(errorNum.Value == 0)
            {
                VarParameter<TWdGroup> vWdGroup = new VarParameter<>(wdGroup);
                GetCountWdGroup$GetCountWordGroup((short) wordType, lowerLimit, upperLimit, vWdGroup, errorNum);
                wdGroup = vWdGroup.Value;
            }

        if (errorNum.Value == 0)
            AddNewWdGroup(wdGroup,  wdSequence, (short) wordType,  connectCode, isFirstItem, errorNum);
    }

    /**
     * Reads the bracket argument as GetHitsWdGroup does, leaving the cursor one past ']' or at
     * fParseLen, then strips blanks from it.
     */
    void GetCountWdGroup$GetArgumentString
            (@ValueTypeParameter VarParameter<Short> cPos,
                    VarParameter<String> sName)
    {
        boolean done;

        sName.Value = "";
        done = false;
        while ((cPos.Value < fParseLen && !done))
            {
                byte theChar = fParseH.CharAtIndex(cPos.Value);
                done = theChar == ']';
                if (!done)
                    sName.Value = zenroVio.__Global.CONCAT(new String[]{sName.Value, Character.toString( (char)theChar)});
                cPos.Value = (short)( cPos.Value + 1);
            }
        caltaNex.__Global.StripBlanks(sName);
    }

    /**
     * Collects the leading digits of sName into sNum and leaves iIndex at the number of digits
     * read. Example: for 12x, iIndex reaches 3 at 'x' and is stepped back to 2; for 12 the loop
     * ends at 2 without stepping back; with no leading digit sNum is empty and iIndex is 0.
     */
    static void GetCountWdGroup$GetNumberSubstring
            (VarParameter<String> sName,
                    VarParameter<String> sNum,
                    @ValueTypeParameter VarParameter<Short> iIndex)
    {
        boolean done;
        char c;

        iIndex.Value = (short) 0;
        sNum.Value = "";
        done = false;
        while ((iIndex.Value < sName.Value.length() && !done))
            {
                iIndex.Value = (short)( iIndex.Value + 1);
                c = ( sName.Value.charAt(iIndex.Value-1));
                done = !(c >= '0' && c <= '9');
                if (!done)
                    sNum.Value = zenroVio.__Global.CONCAT(new String[]{sNum.Value, Character.toString(c)});
            }

        if (done)
            iIndex.Value = (short)( (iIndex.Value - 1));
    }

    /**
     * Parses a count range from the front of sName into lowerLimit and upperLimit and leaves the
     * part from '=' on in sName for ExtractWordType. Accepted forms are N (exactly N), +N and N+
     * (N up to 100000), -N and N- (1 up to N), and N-M. Errors are 139 for bad syntax, 140 when
     * the lower limit is 0 and 141 when the upper limit is below the lower.
     */
    void GetCountWdGroup$ExtractNumberRange
            (VarParameter<String> sName,
                    @ValueTypeParameter VarParameter<Integer> lowerLimit,
                    @ValueTypeParameter VarParameter<Integer> upperLimit,
                    @ValueTypeParameter VarParameter<Short> errorNum)
    {
        String sNum, sParam;
        short iIndex;
        int nLong;
        byte theChar;
        boolean hasError, rangeFound;

        iIndex = 0;
        nLong = 0;

        sNum =null;
        sParam=null;

        lowerLimit.Value = 0;
        upperLimit.Value = 0;
        rangeFound = false;
        // a leading + or - gives an open range
        theChar = (byte) lanroRo.__Global.StrChar(sName.Value, 1);
        // '+' sets the upper bound to 100000 and '-' sets the lower bound to 1, so the number that
        // follows fills the other bound.
        if (theChar == '+' || theChar == '-')
            {
                if (theChar == '+')
                    upperLimit.Value = 100000;
                else
                    lowerLimit.Value = 1;
                zenroVio.__Global.DELETE(sName, 1, 1);
                caltaNex.__Global.StripBlanks(sName);
                rangeFound = true;
            }

        VarParameter<String> vNum = new VarParameter<>(sNum);
        VarParameter<Short> vIndex = new VarParameter<>(iIndex);
        GetCountWdGroup$GetNumberSubstring(sName, vNum, vIndex);
        sNum = vNum.Value;
        iIndex = vIndex.Value;
        // Without digits the range is malformed and gives 139 below.
        hasError = sNum.length() == 0;
        if (!hasError)
            {
                VarParameter<Integer> vLong = new VarParameter<>(nLong);
                lanroRo.__Global.OTStringToNum(sNum, vLong);
                nLong = vLong.Value;
                // The number fills the lower bound unless a leading '-' already set it. Example:
                // -7 gives 1 to 7, and +7 gives 7 to 100000.
                if (lowerLimit.Value == 0)
                    lowerLimit.Value = nLong;
                else
                    upperLimit.Value = nLong;
                zenroVio.__Global.DELETE(sName, 1, iIndex);
                caltaNex.__Global.StripBlanks(sName);
            }

        if (!Remobjects.Elements.System.__Global.op_Equality(sName.Value, "") && !hasError)
                {
                    // The text before '=' is the suffix, such as +, - or -M; the '=' and what
                    // follows stay in sName. With no '=' the whole rest is the suffix and sName is
                    // emptied.
                    iIndex = (short) zenroVio.__Global.POS('=', sName.Value);
                        if (iIndex > 0)
                            {
                                    sParam = zenroVio.__Global.COPY(sName.Value, 1, iIndex - 1);
                                    VarParameter<String> vParam = new VarParameter<>(sParam);
                                    caltaNex.__Global.StripBlanks(vParam);
                                    sParam = vParam.Value;
                                    zenroVio.__Global.DELETE(sName, 1, iIndex - 1);
                                    caltaNex.__Global.StripBlanks(sName);
                                }
                        else
                            {
                                sParam =sName.Value;
                                sName.Value="";
                            }
                    if (!Remobjects.Elements.System.__Global.op_Equality(sParam, ""))
                        switch (lanroRo.__Global.StrChar( sParam, 1))
                        {
                            // A trailing '+' opens the top of the range unless the upper bound is
                            // already set: 5+ gives 5 to 100000, while +5+ and -5+ are errors.
                            case '+':
                                if (upperLimit.Value == 0)
                                    upperLimit.Value = 100000;
                                else
                                    hasError = true;
                            break;

                            // A trailing '-' is refused after a leading sign; -M sets the upper
                            // bound, so 3-7 gives 3 to 7, and a lone '-' turns 4- into 1 to 4.
                            case '-':
                                if (rangeFound)
                                    hasError = true;
                               else if (sParam.length() > 1)
                                   {
                                        VarParameter<String> vParam = new VarParameter<>(sParam);
                                        zenroVio.__Global.DELETE(vParam, 1, 1);
                                        caltaNex.__Global.StripBlanks(vParam);
                                        GetCountWdGroup$GetNumberSubstring(vParam, vNum, new VarParameter<>(iIndex));
                                        sNum = vNum.Value;
                                        hasError = sNum.length() == 0;
                                        if (!hasError)
                                            lanroRo.__Global.OTStringToNum(sNum, upperLimit);
                                       }
                                else
                                    {
                                    upperLimit.Value = lowerLimit.Value;
                                    lowerLimit.Value = 1;
                                        }
                            break;

                            // Any other suffix character is a syntax error.
                            default:
                                hasError = true;
                            break;
                        }
                }

        if (hasError)
            errorNum.Value = (short) 139;
        else if (lowerLimit.Value == 0)
            errorNum.Value = (short) 140;
        else
            {
                // A single number gives an exact count: 4 becomes 4 to 4.
                if (upperLimit.Value == 0)
                    upperLimit.Value = lowerLimit.Value;
                if (upperLimit.Value < lowerLimit.Value)
                    errorNum.Value = (short) 141;
            }
    }

    /**
     * Reads the item type from what ExtractNumberRange left. Nothing means the default type, -2 in
     * tagged versions and -1 otherwise. '=' followed by text whose first letter matches the first
     * letter of one of the three strings in resource 10801 gives 22, -1 or 17, and no match gives
     * 142. Anything else gives 139.
     */
    void GetCountWdGroup$ExtractWordType
            (VarParameter<String> sName,
                    @ValueTypeParameter VarParameter<Short> wordType,
                    @ValueTypeParameter VarParameter<Short> errorNum)
    {
        String aValue;
        boolean done;
        int i;

        if (Remobjects.Elements.System.__Global.op_Equality(sName.Value, ""))
            if (fTheVersion.fHasTags)
                wordType.Value = (short) -2;
            else
                wordType.Value = (short) -1;
        else if (sName.Value.charAt(0) ==  '=')
            {
                zenroVio.__Global.DELETE(sName, 1, 1);
                caltaNex.__Global.StripBlanks(sName);
                done = false;
                i = 0;
                while (i < 3 && !done)
                    {
                        i++;
                        aValue = lanroRo.__Global.GetResourceString((short) 10801, (short) i);
                        done =  lanroRo.__Global.EqualStrings(Character.toString(aValue.charAt(0)), Character.toString(sName.Value.charAt(0)));
                        if (done)
                            {
                                switch (i) {
                                    case 1:
                                        wordType.Value = (short) 22;
                                        break;
                                    case 2:
                                        wordType.Value = (short) -1;
                                        break;
                                    case 3:
                                        wordType.Value = (short) 17;
                                        break;
                                    default:
                                        break;
                                }
                            }
                    }
                if (!done)
                    errorNum.Value = (short) 142;
            }
        else
            errorNum.Value = (short) 139;
    }

    /**
     * Fills wdGroup with each word index of theWdList whose number of occurrences in the searched
     * verses lies between the limits. For each index it takes the verses containing the word from
     * the index list, clips them to the source document's verse range, and counts the word in each
     * verse's text unit. Any read failure gives -10000 and stops the loop.
     */
    void GetCountWdGroup$DoFillWdGroup
            (short tagCode,
                    TWordList theWdList,
                    TIndexList theIndexList,
                    TWdGroup wdGroup,
                    int lowerLimit,
                    int upperLimit,
                    @ValueTypeParameter VarParameter<Short> errorNum)
    {
        TRefList tempList;
        int numVerses, numWords, iVerse, iIndex, testWd, lastWdVariantNum, iWord;
        int numHitWords, maxWords;
        short vsNum;
        boolean isVariant, isPunct, isOK, hasError, done;
        TLongIntArray theWords;

        numHitWords = 0;
        numVerses = 0;
        isPunct = false;
        isVariant = false;
        // maxWords, the list size, is passed to GetActualWdNum with each stored word value.
        maxWords = theWdList.getfNWords();

        tempList = null;
        if (errorNum.Value == 0)
            tempList = new TRefList();
        tempList.ITRefList(fTheVersion instanceof TVersion ? (TVersion) fTheVersion : null);
        hasError = false;
        theWords = new TLongIntArray();
        if (hasError)
            errorNum.Value = (short) -10000;


        iIndex = 0;
        // Word indexes run from 1 to the list size, and the loop stops at the first error.
        while ( (iIndex <  theWdList.getfNWords()) && (errorNum.Value == 0))
        {
                iIndex++;
                isOK = theIndexList.GetSingleIndexListOK(iIndex, tempList, true);
                // A list flagged with fHasACommon is expanded to all verses before clipping.
                if (isOK)
                    if (tempList.fHasACommon)
                        p205Version.__Global.FillAllVersesInList(tempList);

                if (!isOK)
                    errorNum.Value = (short) -10000;

                if (isOK)
                    {
                        // Searching by verse clips to fVerseGroup, otherwise to fSaveVsGroup; an
                        // empty range leaves the list whole. This path casts the source document
                        // to TMainDoc.
                        if (((TMainDoc) fFromDoc).fSearchByVerse)
                            {
                                if (((TMainDoc) fFromDoc).fVerseGroup.size() > 0)
                                    tempList.ClipToRange((short)( ((TMainDoc) fFromDoc).fVerseGroup.size()),
                                            ((TMainDoc) fFromDoc).fVerseGroup);
                            }
                        else if (((TMainDoc) fFromDoc).fSaveVsGroup.size() > 0)
                            tempList.ClipToRange((short)( ((TMainDoc) fFromDoc).fSaveVsGroup.size()), ((TMainDoc) fFromDoc).fSaveVsGroup);

                        numVerses = tempList.GetNumRefs();
                        // Each listed verse holds at least one occurrence, so more verses than the
                        // upper limit means too many occurrences, and the word is skipped without
                        // counting.
                        isOK = numVerses > 0 && numVerses <= upperLimit;
                    }

                if (isOK)
                    {
                        numHitWords = 0;
                        hasError = false;
                        done = false;
                        iVerse = 0;
                        while (iVerse < numVerses && !(hasError || done))
                        {
                                iVerse++;
                                // Each verse's text unit is read with the list's tag code, so the
                                // stored values refer to the same list as iIndex.
                                vsNum = (short) tempList.GetVsNumber(iVerse);
                                numWords = 0;

                                VarParameter<Integer> vNumWords = new VarParameter<>(numWords);
                                VarParameter<Boolean> vHasError = new VarParameter<>(hasError);
                                ((TVersion) fTheVersion).fTextList.GetTextUnit( vsNum, true, (short) tagCode, theWords, vNumWords, vHasError);
                                numWords = vNumWords.Value;
                                hasError = vHasError.Value;
                                if (!hasError)
                                    {
                                        lastWdVariantNum = 0;
                                        for (iWord = 1; iWord <= numWords; iWord++)
                                        {
                                                VarParameter<Boolean> vPunct = new VarParameter<>(isPunct);
                                                VarParameter<Boolean> vVariant = new VarParameter<>(isVariant);
                                                testWd = p205Version.__Global.GetActualWdNum(maxWords, (short) theWords.LongIntAtIndex(iWord), vPunct, vVariant);
                                                isPunct = vPunct.Value;
                                                isVariant = vVariant.Value;
                                                // After a variant marker the next match counts once
                                                // and records its index, so repeats right after it
                                                // are not counted until punctuation or a different
                                                // word resets the state. Example: marker, w, w
                                                // counts 1, while w, w without a marker counts 2.
                                                if (isVariant)
                                                    lastWdVariantNum = -1;
                                                else if (isPunct)
                                                    lastWdVariantNum = 0;
                                                else if (testWd == iIndex)
                                                    {
                                                        if (lastWdVariantNum <= 0)
                                                            {
                                                                numHitWords++;
                                                                if (lastWdVariantNum == -1)
                                                                    lastWdVariantNum = testWd;
                                                            }
                                                    }
                                                else
                                                    lastWdVariantNum = 0;
                                            }
                                        // Counting stops early once the total passes the upper
                                        // limit, because the word is rejected at that point
                                        // whatever follows.
                                        done = numHitWords > upperLimit;
                                    }
                            }
                        if (hasError)
                            errorNum.Value = (short) -10000;
                        isOK = !hasError;
                    }

                if (isOK)
                    isOK = numHitWords >= lowerLimit && numHitWords <= upperLimit;

                // Words are added in index order, so the group's positions ascend.
                if (isOK)
                    wdGroup.AddNewWord(iIndex);
            }
        theWords.Clear();
        if (tempList != null)
            tempList.Free();
    }

    /**
     * Chooses the list, index list and text-unit code for the type: words use code 0, lemmas 2,
     * and tags and key numbers 1; other types set -10000. A new group is always created and passed
     * to DoFillWdGroup, whose loop only runs while errorNum is 0.
     */
    void GetCountWdGroup$GetCountWordGroup
            (short wordType,
                    int lowerLimit,
                    int upperLimit,
                    VarParameter<TWdGroup> wdGroup,
                    @ValueTypeParameter VarParameter<Short> errorNum)
    {
        TProtoWordList theWdList;
        TIndexList theIndexList;
        short tagCode;

        tagCode = 0;
        theWdList = null;
        theIndexList = null;
        switch (wordType)
        {
            case -1:
                theWdList = ((TVersion) fTheVersion).fWordList;
                theIndexList = ((TVersion) fTheVersion).fWdIndexList;
                tagCode = 0;
                break;

            case -2:
                theWdList = ((TVersion) fTheVersion).fLexList;
                theIndexList = ((TVersion) fTheVersion).fLexIndexList;
                tagCode = 2;
                break;

            case 22:
            case 21:
            case 17:
                theWdList = ((TVersion) fTheVersion).fTagList;
                theIndexList = ((TVersion) fTheVersion).fTagIndexList;
                tagCode = 1;
                break;
            default:
                errorNum.Value = (short) -10000;
                break;
        }
        wdGroup.Value = new TWdGroup();
        GetCountWdGroup$DoFillWdGroup((short) tagCode, theWdList instanceof TWordList ? (TWordList) theWdList : null, theIndexList, wdGroup.Value, lowerLimit, upperLimit, errorNum);
    }

    /**
     * Runs after an item: closes open parentheses, handles a quote, and reads the connector to the
     * next item into connectCode, where 0 is none, 1 a comma, 2 '@' and 3 '@-'. It enforces where
     * each connector may appear, and on a connector it steps the cursor past it and its blanks.
     */
    public void CheckRepeatEnding(
            short opNum,
            @ValueTypeParameter VarParameter<Short> cPos,
            @ValueTypeParameter VarParameter<Short> errorNum,
            @ValueTypeParameter VarParameter<Short> nestLevel,
            @ValueTypeParameter VarParameter<Short> connectCode,
            @ValueTypeParameter VarParameter<Boolean> atParseEnd)
    {
        short saveCPos, ignoreOp;
        int errBegin, errEnd;
        boolean errorSet, isHelpsScripture, hasQuotes, checkChar, hasConnect;
        byte theChar, priorChar;

        ignoreOp = 0;
        isHelpsScripture = false;
        // Helps and parallel versions check whether their group holds scripture, which allows a
        // comma outside parentheses.
        if (fTheVersion.fIsHelps || fTheVersion.fIsParallel)
            if (fTheVersion.fIsParallel)
                isHelpsScripture = ((TParallelVersion) fTheVersion).fWdGroups.get(fHelpsRefNumber - 1).wdGroupIsScripture;
            else
                isHelpsScripture = ((THelpsVersion) fTheVersion).fWdGroups.get(fHelpsRefNumber - 1).wdGroupIsScripture;

        hasQuotes = false;
        errorSet = false;
        // Each ')' closes one open level; a ')' beyond the open levels is left for the checks
        // below.
        while (nestLevel.Value > 0 && fParseH.CharAtIndex(cPos.Value) == ')')
        {
                nestLevel.Value =(short)( nestLevel.Value- 1);
                cPos.Value = (short)( cPos.Value + 1);
                SkipBlanks(cPos, atParseEnd);
            }

        checkChar = !atParseEnd.Value;

        if (checkChar)
            switch ((char) fParseH.CharAtIndex(cPos.Value))
        {
                // A quote right after the item flips literal mode and is consumed; if it was the
                // last character, no connector is read.
                case '\'':
                case '\"':
                    hasQuotes = true;
                    fInLiteralMode = !fInLiteralMode;
                    cPos.Value = (short)( cPos.Value + 1);
                    atParseEnd.Value = cPos.Value >= fParseLen;
                    checkChar = !atParseEnd.Value;
                break;
            }
        if (!checkChar)
            connectCode.Value = (short) 0;
        else
            {
                theChar = fParseH.CharAtIndex(cPos.Value);
                switch ((char) theChar)
                {
                    // Inside parentheses a '[' or '<' is parsed as a function whose operator is
                    // discarded, and connectCode keeps its previous value; outside parentheses it
                    // ends the group.
                    case  '[':
                    case  '<':
                        if (nestLevel.Value > 0)
                            {
                            GetFunction( theChar, cPos, new VarParameter<>(ignoreOp), errorNum);
                            if (errorNum.Value != 0)
                                errorSet = true;
                            else
                                errorSet = false;
                            }
                        else
                            connectCode.Value=(short) 0;
                    break;

                    case '@':
                        // '@' followed, after blanks, by '-' gives code 3 with the cursor on the
                        // '-'; otherwise code 2 with the cursor back on the '@'. Group and fuzzy
                        // items (12 and 13) cannot be followed by '@' and get 176.
                        saveCPos = cPos.Value;
                        cPos.Value = (short)( cPos.Value + 1);
                        SkipBlanks(cPos, atParseEnd);
                        if (fParseH.CharAtIndex(cPos.Value) == '-')
                            connectCode.Value = (short) 3;
                        else
                            {
                                connectCode.Value = (short) 2;
                                cPos.Value = (short)( saveCPos);
                            }
                        if ((opNum == 12 || opNum == 13))
                            errorNum.Value = (short) 176;
                    break;

                    case ',':
                        connectCode.Value = (short) 1;
                    break;

                    default:
                        connectCode.Value = (short) 0;
                    break;
                }

                if (errorNum.Value == 0 && connectCode.Value == 0)
                    {
                        // Without a connector the item must be separated from what follows: either
                        // the character before the cursor (skipping a consumed quote) or the one
                        // at it must be a space, ')' or '<', otherwise 72.
                        if (hasQuotes)
                            priorChar = fParseH.CharAtIndex(cPos.Value - 2);
                        else
                            priorChar = fParseH.CharAtIndex(cPos.Value - 1);

                        if (!(priorChar ==  ' ' || priorChar ==  ')' || priorChar ==  '<'))
                            {
                                if (!(theChar ==  ' ' || theChar ==  ')' || theChar ==  '<'))
                                    errorNum.Value = (short) 72;
                            }
                    }

                // Ending a group while parentheses are still open gives 25; a comma outside
                // parentheses gives 35 unless the group holds scripture; '@' or '@-' inside
                // parentheses give 44 or 45.
                if (errorNum.Value == 0 && connectCode.Value == 0 && nestLevel.Value != 0)
                    errorNum.Value= (short) 25;

                if (errorNum.Value == 0 && connectCode.Value == 1 && nestLevel.Value == 0 && !isHelpsScripture)
                    errorNum.Value = (short) 35;

                hasConnect = connectCode.Value == 2 || connectCode.Value == 3;
                if (errorNum.Value == 0 && nestLevel.Value > 0 && hasConnect)
                    if (connectCode.Value == 2)
                        errorNum.Value = (short) 44;
                    else
                        errorNum.Value= (short) 45;

                // A quote right after the connector flips literal mode and is skipped together
                // with the connector.
                if (errorNum.Value == 0 && connectCode.Value != 0 && cPos.Value < fParseLen - 1)
                    {
                        char nextChar = (char) fParseH.CharAtIndex(cPos.Value + 1);
                        if (nextChar ==  '\''|| nextChar == '\"')
                            {
                                fInLiteralMode = !fInLiteralMode;
                                cPos.Value = (short)( cPos.Value + 1);
                            }
                    }
                if (errorNum.Value == 0 && connectCode.Value != 0)
                    {
                        cPos.Value = (short)( cPos.Value + 1);
                        SkipBlanks(cPos, atParseEnd);
                    }
            }

        // Error 25 highlights from the character before the cursor and other errors from the
        // cursor; 25 and 72 end at the cursor, the others one past it. Errors GetFunction already
        // recorded are not recorded again.
        if (errorNum.Value != 0 && !errorSet)
            {
                if (errorNum.Value != 25)
                    errBegin = cPos.Value;
                else
                    errBegin = cPos.Value - 1;

                if (errorNum.Value == 72 || errorNum.Value == 25)
                    errEnd = cPos.Value;
                else
                    errEnd = cPos.Value + 1;
                String aTextName = fTheVersion.fVersionAbbr;
                if (fFromDoc != null)
                    fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) errBegin, (short) errEnd, 0, aTextName);
            }
    }

    /**
     * Reads a bracketed or dotted operator at cPos through GetBasicOpNum. On success it moves cPos
     * to where that reader stopped and checks the opening character with CheckFunctionChar. A
     * connect function (opNum 1 to 7) that passes that check is still rejected, with 36 for opNum
     * 2 and 13 otherwise. Errors found here are recorded from the operator start, with the
     * operator's name.
     */
    public void GetFunction(byte theChar,
        @ValueTypeParameter VarParameter<Short> cPos,
        @ValueTypeParameter VarParameter<Short> opNum,
        @ValueTypeParameter VarParameter<Short> errorNum)
    {
        boolean isConnectFunction;
        short opBegin, charNum;

        isConnectFunction = false;
        opBegin = cPos.Value;
        charNum = cPos.Value;

        VarParameter<Short> vcharNum = new VarParameter<>(charNum);
        VarParameter<Boolean> visConnectFunction = new VarParameter<>(isConnectFunction);
        GetBasicOpNum(vcharNum, opNum, errorNum, visConnectFunction);
        charNum = vcharNum.Value;
        isConnectFunction = visConnectFunction.Value;

        if (errorNum.Value == 0)
            {
                cPos.Value = (short)( charNum);
                CheckFunctionChar(theChar, errorNum, isConnectFunction);
                if (errorNum.Value == 0 && isConnectFunction)
                    if ( opNum.Value == 2)
                        errorNum.Value = (short) 36;
                    else
                        errorNum.Value = (short) 13;

                if (errorNum.Value != 0)
                    if (fFromDoc != null)
                        fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) opBegin, (short) (cPos.Value + 1), 0, p001Global.__Global.gOpNames.StringAtIndex(opNum.Value));
            }
    }

    /**
     * Connect functions must open with '<' (else 69), and all others with '[' or '.' (else 70).
     */
    public void CheckFunctionChar(byte theChar, @ValueTypeParameter VarParameter<Short> errorNum, boolean isConnectFunction)
    {
        boolean OK;

        OK = false;
        if (isConnectFunction)
            OK = theChar ==  '<';
        else
            OK = theChar ==  '[' || theChar ==  '.';

        if (!OK)
            if (isConnectFunction)
                errorNum.Value = (short) 69;
            else
                errorNum.Value = (short) 70;
    }

    /**
     * Identifies the operator at charNum. A '.' is punctuation (-10); otherwise the operator text
     * is read and matched against operator names, then tag names, then syntax names. The result is
     * checked against the version's tag, key-number, helps and parallel limits. It sets
     * isConnectFunction for opNum 1 to 7, moves charNum as the operator needs, and records any
     * error over nextCharNum to charNum.
     */
    public void GetBasicOpNum(@ValueTypeParameter VarParameter<Short> charNum, @ValueTypeParameter VarParameter<Short> opNum, @ValueTypeParameter VarParameter<Short> errorNum,
        @ValueTypeParameter VarParameter<Boolean> isConnectFunction )
    {
        boolean hasTags;
        int nextCharNum;
        short tagOpNum, syntaxOpNum;
        String theOp;
        String errorText;
        boolean isGreek, omitTagWord;

        tagOpNum = 0;
        syntaxOpNum = 0;
        errorNum.Value = (short) 0;
        omitTagWord = false;
        // nextCharNum is the position just after the opening character; it is the error start and
        // the resume point for tag names.
        nextCharNum = charNum.Value + 1;
        opNum.Value = (short) 0;
        theOp = "";
        // A dot leaves charNum unchanged, so the cursor stays on it for GetPunctuationItems.
        if (fParseH.CharAtIndex(charNum.Value) == '.')
            opNum.Value = (short) -10;
        hasTags = fTheVersion.fHasTags;

        if (opNum.Value == 0)
            {
                VarParameter<String> vtheOp = new VarParameter<>(theOp);
                // GetTheOp reads the operator text from the buffer and advances charNum past it.
                __Global.GetTheOp( charNum, fParseH, (short) fParseLen, vtheOp);
                sybeVik.__Global.StripOpBrackets(vtheOp);
                theOp = vtheOp.Value;

                sybeVik.__Global.FindOpNum(theOp, opNum, (short) -1);

                // An unknown name, or one giving 21, is tried as a tag name; the tag result only
                // replaces opNum when it was 0, but omitTagWord is set in both cases.
                if (opNum.Value == 0 || opNum.Value == 21)
                    {
                        VarParameter<String> vtagOp = new VarParameter<>(theOp);
                        VarParameter<Short> vtagOpNum = new VarParameter<>(tagOpNum);
                        GetBasicOpNum$FindTag(vtagOp, vtagOpNum);
                        theOp = vtagOp.Value;
                        tagOpNum = vtagOpNum.Value;
                        omitTagWord = true;
                    }

                if (opNum.Value == 0)
                    {
                        // Syntax names are looked up with the default syntax for Greek (language
                        // 2) or for other languages.
                        isGreek = (fTheVersion.fLanguage == 2);
                        VarParameter<Short> vsyntaxOpNum = new VarParameter<>(syntaxOpNum);
                        sybeVik.__Global.FindOpNum(theOp, vsyntaxOpNum, (short) p030Settings.__Global.GetDefaultSyntax(isGreek));
                        syntaxOpNum = vsyntaxOpNum.Value;
                        // A name that is both a tag and a syntax operator is ambiguous and gives
                        // 48.
                        if (tagOpNum != 0 && syntaxOpNum != 0)
                            errorNum.Value = (short) 48;
                        else if (tagOpNum != 0)
                            opNum.Value = tagOpNum;
                        else
                            opNum.Value = syntaxOpNum;
                    }
            }

        if (errorNum.Value == 0)
            switch (opNum.Value)
            {
                case 0:
                    errorNum.Value = (short) 9;
                break;

                case 22:
                case 21:
                    if (!hasTags)
                        errorNum.Value = (short) 38;
                    // When a tag name was the operator itself, charNum goes back to just after the
                    // opening character, so GetTagString rereads the tag name as the item's text.
                    if (errorNum.Value == 0 && omitTagWord)
                        charNum.Value = (short)( nextCharNum);
                break;

                case 17:
                    if (!fTheVersion.fUseKeyNumber)
                        if (fTheVersion.fIsHelps || fTheVersion.fIsParallel)
                            errorNum.Value = (short) 131;
                        else
                            errorNum.Value = (short) 122;
                    // Key-number operators move the cursor one position further, even when an
                    // error was set.
                    charNum.Value = (short)( (charNum.Value + 1));
                break;

                case -10:
                    if (fTheVersion.fIsParallel)
                        errorNum.Value = (short) 157;
                break;

                default:
                    // Operators from -5130 to -4000 also need a tagged version.
                    if (-5130 <= opNum.Value && opNum.Value <= -4000)
                        if (!hasTags)
                            errorNum.Value = (short) 38;
                break;
            }
        // Set whether or not an error was found; GetFunction only acts on it after success.
        isConnectFunction.Value = opNum.Value >= 1 && opNum.Value <= 7;
        // Helps versions refuse 11, 12, 13, 15 and 16, and refuse 19 for user modules; parallel
        // versions refuse any opNum from 5 up except 9; other versions refuse 14. None of these
        // apply once an earlier error is set.
        if (errorNum.Value == 0)
            if (fTheVersion.fIsHelps)
                switch (opNum.Value)
                {
                    case 11:
                    case 12:
                    case 13:
                    case 15:
                    case 16:
                        errorNum.Value = (short) 106;
                break;

                case 19:
                    if (((THelpsVersion) fTheVersion).IsUserModule())
                        errorNum.Value = (short) 106;
                break;
            }
        else if (fTheVersion.fIsParallel)
            {
                if (opNum.Value >= 5 && opNum.Value != 9)
                    errorNum.Value = (short) 113;
            }
        else if (opNum.Value == 14)
            errorNum.Value = (short) 106;

        // Name-related errors (9, 106, 113 and 48) show the operator text; others show the version
        // abbreviation.
        if (errorNum.Value != 0)
            {
                switch (errorNum.Value) {
                    case 9:
                    case 106:
                    case 113:
                    case 48:
                        errorText = theOp;
                        break;
                    default:
                        errorText = fTheVersion.fVersionAbbr;
                        break;
                }

                if (fFromDoc != null)
                    fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) nextCharNum, (short) charNum.Value, 0, errorText);
            }
    }

    /**
     * Matches the operator text as a prefix of the tag names in resource 5000 (languages 1 and 2)
     * or 6000 (other languages): any match gives 22; otherwise a prefix of the ANY tag label gives
     * 21, and anything else 0.
     */
    void GetBasicOpNum$FindTag
            (VarParameter<String> theOp,
                    @ValueTypeParameter VarParameter<Short> opNum)
    {
        short nItems, len, resID;
        String sName;
        boolean found;

        nItems = 0;
        opNum.Value = (short) 0;
        if (fTheVersion.fLanguage == 1 || fTheVersion.fLanguage == 2)
            resID = 5000;
        else
            resID = 6000;
        VarParameter<Short> vItems = new VarParameter<>(nItems);
        lanroRo.__Global.GetNumStringItems((short) resID, vItems);
        nItems = vItems.Value;
        len = (short)(  theOp.Value.length());
        opNum.Value = (short) 0;
        found = false;
        while (opNum.Value < nItems && !found)
            {
                opNum.Value = (short)( opNum.Value + 1);
                sName = lanroRo.__Global.GetResourceString((short) resID, (short) opNum.Value);
                // Only the first len characters of each name are compared, so an abbreviation
                // matches the first name it begins.
                found = lanroRo.__Global.EqualStrings(theOp.Value, zenroVio.__Global.COPY(sName, 1, len));
            }
        if (found)
            opNum.Value = (short) 22;
        else
            {
                sName = sybeVik.__Global.GetANYTagLabel();
                if (lanroRo.__Global.EqualStrings(theOp.Value, zenroVio.__Global.COPY(sName, 1, len)))
                    opNum.Value = (short) 21;
                else
                    opNum.Value = (short) 0;
            }
    }

    /**
     * Returns the shared metaclass instance for this type.
     */
    @Override
    public TObject.MetaClass GetMetaClass()
    {
        return TParseBuild.MetaClass.Instance;
    }

    /**
     * Singleton metaclass: reports TParseBuild as its type and builds instances from the
     * constructor's arguments.
     */
    public static class MetaClass extends TObject.MetaClass
    {
        public static final TParseBuild.MetaClass Instance = new TParseBuild.MetaClass();

        protected MetaClass() {}

        @Override
        public Class ActualType()
        {
            return TParseBuild.class;
        }

        /**
         * Passes its arguments to the constructor in the same order.
         */
        public Object new_(TCharArray array, short parseLen, short helpsRefNum, TProtoVersion version, TEntryDoc doc, boolean inLiteralMode)
        {
            return new TParseBuild(array, parseLen, helpsRefNum, version, doc, inLiteralMode);
        }
    }
}
