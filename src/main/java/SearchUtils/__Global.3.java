package SearchUtils;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TIntArray;

import evvoVio.TProtoVersion;

import p205Version.TDisplayList;
import p205Version.TProtoRefList;
import p205Version.TRefList;
import p205Version.TRoot;
import p205Version.TVersion;
import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;

public class __Global {
    /**
     * Builds the search text for a selection sent to a destination. It gets the raw text, strips
     * blanks, removes punctuation from plain texts, and adds an equal sign or quotes depending on
     * tags and modifier keys. The steps after the first call run whatever isOK reports.
     */
    public static void GetFixedSelectionText(TProtoPaneDoc fromDoc, TProtoVersion theTextVersion, boolean destIsTool, boolean destHasTags, boolean useKeyNumber, boolean destHasGreek, boolean destHasHebrew, boolean isOptionKey, boolean isShiftKey, boolean isToolReference, boolean isSearchAll, boolean suppressErrorMessage, boolean isRosetta, boolean isTagSearch, VarParameter<String> sText, @ValueTypeParameter VarParameter<Boolean> isKeyHebrew, @ValueTypeParameter VarParameter<Boolean> isOK) {
        TProtoVersion theVersion; boolean isKeySearch; boolean hasBlank; boolean OK, HEquip, isHebrew; boolean isOther; boolean addQuotes; boolean isRootSearch;
        VarParameter sTextArg, versionArg, keySearchArg, isHebrewArg, hasBlankArg;
        char c; short i;
        VarParameter sTextRef, sTextRefcCONCAT;
        VarParameter sTextDELETE;

        theVersion = theTextVersion; isKeySearch = false; isHebrew = isKeyHebrew.Value; hasBlank = false;
        sTextArg = new VarParameter(sText.Value); versionArg = new VarParameter(theVersion); keySearchArg = new VarParameter(isKeySearch); isHebrewArg = new VarParameter(isHebrew); hasBlankArg = new VarParameter(hasBlank);
        // destIsTool is passed negated as useTextEntryKey, and useKeyNumber is passed as
        // destHasKeys.
        OK = GetSearchSelectionTextOK(fromDoc, destHasTags, useKeyNumber, !destIsTool, destHasGreek, destHasHebrew, isOptionKey, isShiftKey, isToolReference, suppressErrorMessage, isRosetta, isTagSearch, sTextArg, versionArg, keySearchArg, isHebrewArg, hasBlankArg);
        sText.Value = (String)sTextArg.Value; theVersion = (TProtoVersion)versionArg.Value; isKeySearch = (Boolean)keySearchArg.Value; isHebrew = (Boolean)isHebrewArg.Value; hasBlank = (Boolean)hasBlankArg.Value;
        isKeyHebrew.Value = isHebrew; isOK.Value = OK;
        sTextRef = new VarParameter(sText.Value);
        caltaNex.__Global.StripBlanks(sTextRef);
        sText.Value = (String)sTextRef.Value;
        HEquip = theVersion.fHasTags ? true : theVersion.fUseMorphSeparator;
        HEquip = HEquip ? true : isKeySearch;
        // Punctuation is stripped only from untagged texts without a morph separator, outside key
        // and tag searches.
        if (!HEquip) {
            HEquip = !isTagSearch;
            if (HEquip) {
                // strip punctuation from plain text selections
                i = (short)(sText.Value.length());
                // The guard keeps an empty string out of the loop, which would otherwise read
                // index -1. The loop walks from the end so each deletion leaves the positions not
                // yet visited unchanged. DELETE is 1-based and removes these characters anywhere,
                // so "(a,b)." becomes "ab".
                if (i >= 1) {
                    {
                        do {
                            c = sText.Value.charAt(((int)i) - 1);
                            isOther = ((((((((c == '(') || (c == ')')) || (c == ',')) || (c == '.')) || (c == ';')) || (c == '[')) || (c == ']')) ? true : false);
                            if (isOther) {
                                sTextDELETE = new VarParameter(sText.Value);
                                zenroVio.__Global.DELETE(sTextDELETE, i, 1);
                                sText.Value = (String)sTextDELETE.Value;
                            }

                        }
                        while ((--i) != 0);
                    }
                }

            }

        }
        // Helps text is quoted only for a tagged destination outside tool references, and only
        // when it contains a blank.
        if (theVersion.fIsHelps) {
            addQuotes = (destHasTags && !isToolReference);
            if (addQuotes) {
                addQuotes = (zenroVio.__Global.POS(' ', sText.Value) > 0);
            }

        } else {
            addQuotes = ((theVersion.fHasTags && destHasTags) && (!destIsTool));
            if (addQuotes && (!hasBlank)) {
                isRootSearch = false;
                // sText must not be empty here. Its first character decides whether this is a root
                // search: "+", or "(" or ")" followed by "+".
                c = sText.Value.charAt(0);
                switch (c) {
                    case '(':
                    case ')':
                        isRootSearch = (sText.Value.length() > 1 ? Remobjects.Elements.System.__Global.op_Equality(Character.toString(sText.Value.charAt(1)), '+') : false);
                        break;

                    case '+':
                        isRootSearch = true;
                        break;

                }
                isRootSearch = isRootSearch ? true : isTagSearch;
                // The equal sign is added only outside root and tag searches and when the option
                // key is not held.
                if (isRootSearch ? false : !isOptionKey) {
                    {
                        sTextRefcCONCAT = new VarParameter(sText.Value);
                        AddEqualSignToArgument(destHasHebrew, sTextRefcCONCAT);
                        sText.Value = (String)sTextRefcCONCAT.Value;
                    }

                }
            }
            // addQuotes is recomputed here; the earlier value only decided whether the equal sign
            // is added.
            addQuotes = destHasTags && (isOptionKey || !theVersion.fHasTags);
            if (addQuotes) {
                addQuotes = isOptionKey ? !theVersion.fUseKeyNumber : true;
            }
            addQuotes = isTagSearch ? false : addQuotes;
            if (addQuotes && isShiftKey) {
                addQuotes = !theVersion.fHasTags;
            }
        }
        if (addQuotes) {
            sText.Value = zenroVio.__Global.CONCAT(new String[]{"\"", sText.Value, "\""});
        }
    }

    /**
     * Resolves the pane's version and fills sText and the flags for a search. Returns false when
     * the pane has no version.
     */
    public static boolean GetSearchSelectionTextOK(TProtoPaneDoc paneDoc, boolean destHasTags, boolean destHasKeys, boolean useTextEntryKey, boolean destHasGreek, boolean destHasHebrew, boolean isOption, boolean isShiftKey, boolean isToolReference, boolean suppressErrorMessage, boolean isRosetta, boolean isTagSearch, VarParameter<String> sText, VarParameter<TProtoVersion> theVersion, @ValueTypeParameter VarParameter<Boolean> isKeySearch, @ValueTypeParameter VarParameter<Boolean> isKeyHebrew, @ValueTypeParameter VarParameter<Boolean> hasBlank) {
        __Global$1 locals = new __Global$1(); boolean Result = false;
        locals.theVersion = theVersion.Value;
        TRoot theRoot = null;
        TProtoPane thePane; TProtoVersion theVersion1, theVersion3, theVersion4; boolean isTagText, isKeyText, doRootLemmaTagSearch, isOK;
        VarParameter rootArg, sTextRoot, keySearchRoot, keyHebrewRoot, blankRoot, okRoot, sTextLemma;
        VarParameter sTextArg, keySearchArg, isHebrewArg1, hasBlankArg, okArg;
        try {
            // Reset first, so the early return leaves all out flags false.
            isKeySearch.Value = false; isKeyHebrew.Value = false; hasBlank.Value = false;
            thePane = paneDoc.fThePane; locals.theVersion = elleNo.__Global.GetPaneVersionOK(thePane);
            locals.isOK = locals.theVersion != null;
            if (!locals.isOK) {
                return Result;
            }
            theVersion3 = locals.theVersion; rootArg = new VarParameter(theRoot);
            // A root is set only when option and shift are both held.
            GetSearchSelectionTextOK$CheckRootSearch(theVersion3, isOption, isShiftKey, rootArg);
            theRoot = (TRoot)rootArg.Value;
            isTagText = locals.theVersion.fHasTags && ((locals.theVersion.fIsHelps ? false : !locals.theVersion.fIsParallel));
            isKeyText = (locals.theVersion.fUseKeyNumber && (!(locals.theVersion.fIsHelps ? true : locals.theVersion.fIsParallel)));
            // With a tagged destination, tagged text takes the root/lemma path unless option is
            // held and no root was chosen. With an untagged destination, it takes that path only
            // when a root was chosen.
            doRootLemmaTagSearch = destHasTags ? (((isTagText && (!((theRoot == null) && isOption))) ? true : false)) : (((isTagText && (!(theRoot == null))) ? true : false));
            if (doRootLemmaTagSearch) {
                {
                    theVersion4 = locals.theVersion;
                    sTextRoot = new VarParameter(sText.Value); keySearchRoot = new VarParameter(isKeySearch.Value); keyHebrewRoot = new VarParameter(isKeyHebrew.Value); blankRoot = new VarParameter(hasBlank.Value); okRoot = new VarParameter(locals.isOK);
                    // Key-number handling runs with its key flags forced off. Its ok flag is
                    // replaced by the result of GetLemmaStringOK below.
                    locals.GetSearchSelectionTextOK$CheckKeyNumberStuff(paneDoc, thePane, theVersion4, sTextRoot, false, destHasGreek, destHasHebrew, false, false, false, false, suppressErrorMessage, isRosetta, keySearchRoot, keyHebrewRoot, blankRoot, okRoot);
                    sText.Value = (String)sTextRoot.Value; isKeySearch.Value = ((Boolean)keySearchRoot.Value).booleanValue(); isKeyHebrew.Value = ((Boolean)keyHebrewRoot.Value).booleanValue(); hasBlank.Value = ((Boolean)blankRoot.Value).booleanValue(); locals.isOK = (Boolean)okRoot.Value;
                    sTextLemma = new VarParameter(sText.Value);
                    isOK = GetLemmaStringOK(paneDoc, thePane, theRoot, sTextLemma, destHasTags, isTagSearch);
                    sText.Value = (String)sTextLemma.Value; locals.isOK = isOK;
                }

            } else {
                theVersion1 = locals.theVersion; sTextArg = new VarParameter(sText.Value); keySearchArg = new VarParameter(isKeySearch.Value); isHebrewArg1 = new VarParameter(isKeyHebrew.Value); hasBlankArg = new VarParameter(hasBlank.Value); okArg = new VarParameter(locals.isOK);
                locals.GetSearchSelectionTextOK$CheckKeyNumberStuff(paneDoc, thePane, theVersion1, sTextArg, isKeyText, destHasGreek, destHasHebrew, useTextEntryKey, isOption, destHasKeys, isToolReference, suppressErrorMessage, isRosetta, keySearchArg, isHebrewArg1, hasBlankArg, okArg);
                sText.Value = (String)sTextArg.Value; isKeySearch.Value = ((Boolean)keySearchArg.Value).booleanValue(); isKeyHebrew.Value = ((Boolean)isHebrewArg1.Value).booleanValue(); hasBlank.Value = ((Boolean)hasBlankArg.Value).booleanValue(); locals.isOK = (Boolean)okArg.Value;
            }

            return Result = locals.isOK;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        } finally {
            // theVersion receives the pane's version on every exit, including the early return,
            // where it is null.
            theVersion.Value = locals.theVersion;
        }
    }

    static boolean GetSearchSelectionTextOK$AddBlankSeparatorsOK(TProtoPaneDoc paneDoc, TProtoPane thePane, TVersion theVersion, short language, @ValueTypeParameter VarParameter<Integer> firstIndex, @ValueTypeParameter VarParameter<Integer> firstCharPos, VarParameter<String> sText) {
        int iWord, pos, len, i32Arg; short offset, refLength = 0; boolean isOK, foundText, hasError, found, isConsonant;
        TProtoRefList theProtoRefList; TRefList theVerseList; int verseNum, corrVsNum, vsNumIndex, nWords = 0; char c, c1;
        TIntArray wdInfo = null; TDisplayList fTheDisplay;
        VarParameter refListArg, intArg32, isOKArg, refLengthArg, refOKArg, wdInfoArg, nWordsArg, hasErrorArg, sTextArg, sTextArg1;
        isOK = false; hasError = false; found = false; theProtoRefList = null;
        refListArg = new VarParameter(theProtoRefList);
        paneDoc.GetDocRefList(refListArg);
        theProtoRefList = (TProtoRefList)refListArg.Value;
        if (!(theProtoRefList instanceof TRefList)) {
            theVerseList = null;
        } else {
            theVerseList = (TRefList)theProtoRefList;
        }

        // firstIndex selects the verse in the document's reference list; the list must be a
        // TRefList for this call.
        verseNum = theVerseList.GetVsNumber(firstIndex.Value);
        corrVsNum = verseNum; intArg32 = new VarParameter(corrVsNum); isOKArg = new VarParameter(isOK);
        thePane.CorrectVsNum(intArg32, isOKArg);
        corrVsNum = (Integer)intArg32.Value; isOK = (Boolean)isOKArg.Value;
        if (isOK) {
            refLengthArg = new VarParameter(refLength);
            refOKArg = new VarParameter(isOK);
            // The reference length is subtracted from firstCharPos below, so positions become
            // relative to the verse text.
            elleNo.__Global.GetReferenceLength(thePane, theVerseList, firstIndex.Value, verseNum, corrVsNum, refLengthArg, refOKArg);
            refLength = (Short)refLengthArg.Value; isOK = (Boolean)refOKArg.Value;
        }
        if (isOK) {
            {
                wdInfoArg = new VarParameter(wdInfo); vsNumIndex = corrVsNum + 32767 - 1; nWordsArg = new VarParameter(nWords); hasErrorArg = new VarParameter(hasError);
                fTheDisplay = theVersion.fTheDisplay;
                // wdInfo holds the word start positions of the verse, read 1-based through
                // IntAtIndex; nWords bounds the search below.
                fTheDisplay.GetWdInfo(wdInfoArg, vsNumIndex, nWordsArg, hasErrorArg);
                wdInfo = (TIntArray)wdInfoArg.Value; nWords = (Integer)nWordsArg.Value; hasError = (Boolean)hasErrorArg.Value;
                isOK = !hasError;
            }

        }
        if (isOK) {
            // offset is where the selection ends within the verse text, without the reference
            // prefix. For example, firstCharPos 20, refLength 8 and a 5-character selection give
            // 17. The loop then finds the first word starting past that end, stopping at nWords.
            offset = (short)((firstCharPos.Value - refLength) + sText.Value.length()); iWord = 1;
            while ((wdInfo.IntAtIndex(iWord) <= offset) && (iWord < nWords)) {
                iWord = iWord + 1;
            }

            // walk the words of the selection backwards, separating them with blanks
            iWord = iWord - 1; offset = (short)(offset - sText.Value.length()); foundText = iWord <= 0;
            while (!foundText) {
                {
                    foundText = wdInfo.IntAtIndex(iWord) <= (offset + 1);
                    if (!foundText) {
                        {
                            // pos is the word's 1-based start inside sText; with a morph separator
                            // the word starts one character later.
                            pos = wdInfo.IntAtIndex(iWord) - offset;
                            if (theVersion.fUseMorphSeparator) {
                                pos = pos + 1;
                            }

                            c = sText.Value.charAt(pos - 1);
                            // A blank goes in only if neither the word's first character nor the
                            // one before it is already a blank. The loop only gets here for a word
                            // starting after offset + 1, so pos is at least 2 and the character
                            // before it always exists.
                            if (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(c), ' ')
                                    && Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sText.Value.charAt(pos - 1 - 1)), ' ')) {
                                {
                                    i32Arg = pos;
                                    if (language == 3) {
                                        {
                                            do {
                                                // Scan forward from the word start for its first
                                                // consonant. Uppercase C, K, M, N, P and X are
                                                // lowered only for this test; sText keeps them as
                                                // they are. Anything outside a to z, and e, i and u,
                                                // is skipped. The scan ends at the first consonant
                                                // or past the end of sText.
                                                isConsonant = ((((((((c == 'C') || (c == 'K')) || (c == 'M')) || (c == 'N')) || (c == 'P')) || (c == 'X')) ? true : false)) ? true : false; if (isConsonant) {
                                                    c = (char)(((short)c) + 32);
                                                }

                                                isConsonant = (((c >= 'a') && (c <= 'z'))) ? true : false; isConsonant = isConsonant ? !(((c == 'e') || (c == 'i')) || (c == 'u')) : isConsonant;
                                                if (!isConsonant) {
                                                    {
                                                        i32Arg = i32Arg + 1;
                                                        found = i32Arg > sText.Value.length();
                                                        if (!found) {
                                                            c = sText.Value.charAt(i32Arg - 1);
                                                        }

                                                    }

                                                }

                                            }
                                            while (!(isConsonant || found));
                                        }

                                    } else {
                                        isConsonant = true;
                                    }

                                    if (isConsonant) {
                                        {
                                            sTextArg = new VarParameter(sText.Value);
                                            zenroVio.__Global.INSERT(' ', sTextArg, (short)pos);
                                            sText.Value = (String)sTextArg.Value;
                                        }

                                    } else {
                                        {
                                            // No consonant up to the end of sText: the text is cut
                                            // to its first pos - 1 characters and no blank is
                                            // added.
                                            sText.Value = zenroVio.__Global.COPY(sText.Value, 1, pos - 1);
                                        }

                                    }

                                    // For versions whose abbreviation starts with "BHS", only the
                                    // nearest letter before the new blank is examined, without
                                    // going back past the previous word's start. Non-letters are
                                    // skipped. A lowercase k, m, n, p or x there becomes
                                    // uppercase, so "am y" turns into "aM y".
                                    if (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(theVersion.fVersionAbbr, 1, (short)3), "BHS")) {
                                        found = false; len = iWord > 1 ? wdInfo.IntAtIndex(iWord - 1) - offset : 1;
                                        while ((pos > len) && (!found)) {
                                            {
                                                pos = pos - 1; c1 = sText.Value.charAt(pos - 1); found = ((c1 >= 'a') && (c1 <= 'z')) ? true : false; if (!found) {
                                                    found = ((((c1 == 'K') || (c1 == 'M')) || (c1 == 'N')) || (c1 == 'P')) || (c1 == 'X');
                                                }

                                                if (((((c1 == 'k') || (c1 == 'm')) || (c1 == 'n')) || (c1 == 'p')) || (c1 == 'x')) {
                                                    {
                                                        sTextArg1 = new VarParameter(sText.Value);
                                                        zenroVio.__Global.DELETE(sTextArg1, pos, 1);
                                                        sText.Value = (String)sTextArg1.Value;
                                                        sTextArg1 = new VarParameter(sText.Value);
                                                        zenroVio.__Global.INSERT((char)(((short)c1) - 32), sTextArg1, (short)pos);
                                                        sText.Value = (String)sTextArg1.Value;
                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                            iWord = iWord - 1; foundText = iWord <= 0;
                        }

                    }

                }

            }

        }
        // wdInfo is emptied on every path that filled it, including when an error follows.
        if (wdInfo != null) {
            wdInfo.Clear();
        }

        return isOK;
    }

    /**
     * Removes ( ) < > [ ] ² ³ anywhere in sText, and { } too unless isRosetta. Walks backward so
     * deletions don't shift positions not yet visited; an empty text is left as it is.
     */
    static void GetSearchSelectionTextOK$StripBrackets(VarParameter<String> sText, boolean isRosetta) {
        int i; boolean isOK; VarParameter sTextArg;

        i = (short)(sText.Value.length());
        if (i >= 1) {
            {
                do {
                    isOK = ((((((sText.Value.charAt(((int)i) - 1) == '(') || (sText.Value.charAt(((int)i) - 1) == ')')) || (sText.Value.charAt(((int)i) - 1) == '<')) || (sText.Value.charAt(((int)i) - 1) == '>')) || (sText.Value.charAt(((int)i) - 1) == '[')) || (sText.Value.charAt(((int)i) - 1) == ']')); isOK = isOK ? true : (sText.Value.charAt(((int)i) - 1) == '²'); isOK = isOK ? true : (sText.Value.charAt(((int)i) - 1) == '³');
                    if (isOK ? false : !isRosetta) {
                        {
                            isOK = sText.Value.charAt(((int)i) - 1) == '{';
                            isOK = isOK ? true : (sText.Value.charAt(((int)i) - 1) == '}');
                        }

                    }

                    if (isOK) {
                        sTextArg = new VarParameter(sText.Value);
                        zenroVio.__Global.DELETE(sTextArg, i, 1);
                        sText.Value = (String)sTextArg.Value;
                    }

                }
                while ((--i) != 0);
            }

        }

    }

    /**
     * True only for language codes 3, 6 and 7.
     */
    static boolean GetSearchSelectionTextOK$LanguageIsSemitic(short language) {
        boolean Result = false;
        return Result = ((((language == 3) || (language == 6)) || (language == 7)) ? true : false);
    }

    /**
     * Leaves theRoot null unless option and shift are both held. Then language 2 gives gGreekRoot,
     * 3 gives gHebrewRoot and any other language leaves it null.
     */
    static void GetSearchSelectionTextOK$CheckRootSearch(TProtoVersion theVersion, boolean isOption, boolean isShiftKey, VarParameter<TRoot> theRoot) {
        boolean isOK;
        theRoot.Value = null; isOK = isOption;
        if (isOK) {
            isOK = isShiftKey;
        }

        if (isOK) {
            {
                switch ((int) theVersion.fLanguage) {
                    case 2:
                        theRoot.Value = p205Version.__Global.gGreekRoot;
                        break;

                    case 3:
                        theRoot.Value = p205Version.__Global.gHebrewRoot;
                        break;

                }
            }

        }

    }

}
