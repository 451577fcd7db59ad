/*
 * Builds the search string for a selection in a pane document, choosing between a key-number
 * search and a plain word search. CheckKeyNumberStuff is the entry point: it clears the text and
 * routes to GetKeyStringOK or GetWordStringOK, which start from the selection read by
 * GetTextSelection or by GetStringOK. GetKeyStringOK turns comma-separated numbers into G- or
 * H-prefixed, zero-padded keys and may swap each one for its original-language word from the
 * version's key lists. The theVersion field must be set before a word search, because
 * GetWordStringOK reads the field while the key path takes the version as a parameter.
 */
package SearchUtils;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p100Text.TTextChars;
import p100Text.TUserTextGrp;

import evvoVio.TProtoVersion;
import evvoVio.TWordList;

import p205Version.TVersion;

import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;

final class __Global$1
{
    /**
     * Written by GetTextSelection with the result of GetToolsEntryOK; GetWordStringOK declares its
     * own local of the same name, so that result never reaches it.
     */
    public boolean isOK;
    /**
     * Version read by GetWordStringOK; the caller must assign it before a word search. The key
     * methods take a version parameter that hides this field.
     */
    public TProtoVersion theVersion;
    
    /**
     * Reads the current tools entry into a temporary character buffer, copies its first fNChars
     * characters into sText and its Hebrew key flag into isHebrew, then frees the buffer. Success
     * goes only into the isOK field, and sText is assigned whether or not the read succeeded.
     */
    public void GetSearchSelectionTextOK$GetTextSelection(TProtoPaneDoc paneDoc, boolean useTextEntryKey, VarParameter<String> sText, @ValueTypeParameter VarParameter<Boolean> isHebrew)
    {
        TTextChars theChars;
      
        theChars = new TTextChars();
        theChars.ITTextChars(false, false);
        // The outcome is kept in the field rather than returned, so callers of this method judge
        // success by whether sText came back empty.
        isOK = __Global.GetToolsEntryOK(paneDoc, theChars, true, useTextEntryKey);
        
        { int H_Size = theChars.fNChars; sText.Value = theChars.fTheChars.CharArrayToString(0, H_Size); }
        isHebrew.Value = theChars.fIsHebrewKeyNumber;
        
        // Freed only after both the text and the flag have been copied out, since both are read
        // from this buffer.
        theChars.Free();
    }
    
    //__________________________________________________________________
    public boolean GetSearchSelectionTextOK$GetKeyStringOK(TProtoPaneDoc paneDoc, TProtoVersion theVersion, boolean useDestOriginalLanguage, boolean useTextEntryKey, boolean isTool, @ValueTypeParameter VarParameter<Boolean> isHebrew, VarParameter<String> sText)
    {
        // Returns true when sText ends up non-empty. An empty sText is first filled from the
        // selection. Formatting happens only when useDestOriginalLanguage is set or
        // useTextEntryKey is clear; otherwise the text is returned as it was read.
        short theCommaPos;
        String sKey = "";
        short i = 0;
        int WordPos = 0;
        boolean Again = false;
        String saveSText = "";
        
        /* Get Text from selection. */
        if (Remobjects.Elements.System.__Global.op_Equality(sText.Value, ""))
        {
            { VarParameter<String> textParam = sText;
                VarParameter<Boolean> hebrewParam = isHebrew;
                // Reached only when the caller passed no text, so a non-empty sText is used as
                // given and isHebrew keeps the caller's value.
                GetSearchSelectionTextOK$GetTextSelection(paneDoc, useTextEntryKey, textParam, hebrewParam);
                sText.Value = textParam.Value;
                isHebrew.Value = hebrewParam.Value; }
        }
        
        /* Now we have the text. Procede if we have some. */
        if (!(Remobjects.Elements.System.__Global.op_Equality(sText.Value, "")))
        {
            /* Originalsprache verwenden, wenn entweder Ziel hat OriginalSprache
               bzw nicht Stongsnumme im text verwendet */
            if ((useDestOriginalLanguage) || !(useTextEntryKey))
            {
                // Keys have four digits, or five for Hebrew when the version abbreviation contains
                // NIV; POS is one-based, so any result above zero means found.
                int Width = 4;
                if ((isHebrew.Value) && (zenroVio.__Global.POS("NIV", theVersion.fVersionAbbr) > 0))
                {
                    Width++;
                }
                
                /* den Suchstrin an die Form der Vers.W¶rterB. anpassen. */
                if (useDestOriginalLanguage)
                {
                    // A '(' anywhere in the text triggers removal of the first and last character,
                    // so the whole text is treated as wrapped; e.g. "(12, 34)" becomes "12, 34".
                    if (zenroVio.__Global.POS('(', sText.Value) > 0)
                    {
                        /* drop the enclosing first and last character */
                        { VarParameter<String> textParam = sText;
                            zenroVio.__Global.DELETE(textParam, 1, 1);
                            sText.Value = textParam.Value; }
                        { VarParameter<String> textParam = sText;
                            zenroVio.__Global.DELETE(textParam, sText.Value.length(), 1);
                            sText.Value = textParam.Value; }
                    }
                    // saveSText collects the converted parts, and Again stays true while commas
                    // remain.
                    saveSText = "";
                    Again = true;
                    while (Again)
                    {
                        // Each pass cuts the text off up to the first comma; e.g. "12, 34a" yields
                        // the key "12" and leaves "34a" once the blank is removed, and the next
                        // pass takes "34a" as the last part.
                        theCommaPos = (short) zenroVio.__Global.POS(',', sText.Value);
                        if (theCommaPos == 0)
                        {
                            /* no Comma any longer indicates that this is the last part */
                            Again = false;
                            sKey = sText.Value;
                        }
                        else
                        {
                            sKey = zenroVio.__Global.COPY(sText.Value, 1, theCommaPos - 1);
                            
                            /* read another part */
                            { VarParameter<String> textParam = sText;
                                zenroVio.__Global.DELETE(textParam, 1, theCommaPos);
                                sText.Value = textParam.Value; }
                            
                            /* leading blanks have to be deleted */
                            while ((sText.Value.length() > 0) && (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sText.Value.charAt(0)),' ')))
                            {
                                { VarParameter<String> textParam = sText;
                                    zenroVio.__Global.DELETE(textParam, 1, 1);
                                    sText.Value = textParam.Value; }
                            }
                        }
                        /* an empty part adds no key */
                        if (sKey.length() == 0)
                        {
                            // When this was the last part, Again is already false, so continue
                            // ends the loop without adding a separator.
                            continue;
                        }
                        /* check for the last character, G01764A is letter */
                        int KeyWidth = Width;
                        // A trailing letter widens the key by one, so the digits keep their width.
                        // With Width 4, "12" becomes "0012" and then "G0012", while "12a" becomes
                        // "0012a" and then "G0012a". Empty parts are skipped above, since the
                        // last character is read here.
                        if ((sKey.charAt(sKey.length() - 1) >= 'a') && (sKey.charAt(sKey.length() - 1) <= 'z'))
                        {
                            KeyWidth++;
                        }
                        if ((sKey.charAt(sKey.length() - 1) >= 'A') && (sKey.charAt(sKey.length() - 1) <= 'Z'))
                        {
                            KeyWidth++;
                        }
                        // A key already as long as KeyWidth or longer gives zero or a negative
                        // count, so the loop adds nothing and the key is kept whole.
                        int N_Replicate = (short) (KeyWidth - sKey.length());
                        for (int n = 1; n <= N_Replicate; n++)
                        {
                            sKey = zenroVio.__Global.CONCAT(new String[]{"0", sKey});
                        }
                        
                        /* the string to search for has to be build with the format as it is used
                           in the B¶rterbuchfiles, G or H first, then 4 or 5 digits. */
                        if (isHebrew.Value)
                        {
                            sKey = zenroVio.__Global.CONCAT(new String[]{"H", sKey});
                        }
                        else
                        {
                            sKey = zenroVio.__Global.CONCAT(new String[]{"G", sKey});
                        }
                        /* look the key up in the first key list; when found, the matching
                           original language word is taken from the second or third list */
                        TVersion version = (!(theVersion instanceof TVersion) ? null : (TVersion) theVersion);
                        // The key is looked up in list 0. WordFound can update both the key string
                        // and WordPos, and the values it leaves are kept even without a match, so
                        // an unmatched part stays as the padded key.
                        TWordList keyList = version.fKeyList[0];
                        VarParameter<String> keyParam = new VarParameter<String>(sKey);
                        VarParameter<Integer> posParam = new VarParameter<Integer>(WordPos);
                        boolean keyFound = keyList.WordFound(keyParam, posParam);
                        sKey = keyParam.Value;
                        WordPos = posParam.Value;
                        if (keyFound)
                        {
                            /* found, so we have a text with key and origlang. In this case, we
                               have to show the origining string */
                            if (isHebrew.Value)
                            {
                                // For Hebrew the position found in list 0 is reduced by the word
                                // count of list 1 before list 2 is indexed; e.g. with 5000 words
                                // in list 1, position 5012 reads word 12 of list 2.
                                WordPos -= version.fKeyList[1].getfNWords();
                                { VarParameter<String> wordParam = new VarParameter<String>(sKey);
                                    version.fKeyList[2].GetWord(WordPos, false, true, wordParam);
                                    sKey = wordParam.Value; }
                                // A word holding a comma is wrapped so it stays one item once the
                                // parts are joined; Hebrew puts the brackets in reversed order,
                                // ")" first.
                                if (zenroVio.__Global.POS(',', sKey) > 0)
                                {
                                    sKey = zenroVio.__Global.CONCAT(new String[]{")", sKey, "("});
                                }
                            }
                            else
                            {
                                { VarParameter<String> wordParam = new VarParameter<String>(sKey);
                                    version.fKeyList[1].GetWord(WordPos, false, true, wordParam);
                                    sKey = wordParam.Value; }
                                if (zenroVio.__Global.POS(',', sKey) > 0)
                                {
                                    sKey = zenroVio.__Global.CONCAT(new String[]{"(", sKey, ")"});
                                }
                            }
                        }
                        // The separator goes in only between parts: ", " for tools and " <AND> "
                        // otherwise.
                        if (!(Remobjects.Elements.System.__Global.op_Equality(saveSText, "")))
                        {
                            if (isTool)
                            {
                                saveSText = zenroVio.__Global.CONCAT(new String[]{saveSText, ", "});
                            }
                            else
                            {
                                saveSText = zenroVio.__Global.CONCAT(new String[]{saveSText, " <AND> "});
                            }
                        }
                        saveSText = zenroVio.__Global.CONCAT(new String[]{saveSText, sKey});
                    }
                    sText.Value = saveSText;
                    
                    // Each tool adjustment below acts on the first occurrence only.
                    if (isTool)
                    {
                        if (isHebrew.Value)
                        {
                            /* for Hebrew, convert Wort-Silben-Trenner _ to * */
                            i = (short) zenroVio.__Global.POS('_', sText.Value);
                            if (i > 0)
                            {
                                { VarParameter<String> textParam = sText;
                                    zenroVio.__Global.DELETE(textParam, i, 1);
                                    sText.Value = textParam.Value; }
                                { VarParameter<String> textParam = sText;
                                    zenroVio.__Global.INSERT(" * ", textParam, (short) i);
                                    sText.Value = textParam.Value; }
                            }
                        }
                        
                        /* Parenthesis per Tool ¢ndern */
                        i = (short) zenroVio.__Global.POS('(', sText.Value);
                        if ((i > 1) && (i < sText.Value.length()))
                        {
                            if (isHebrew.Value)
                            {
                                /* for Hebrew, delete it */
                                { VarParameter<String> textParam = sText;
                                    zenroVio.__Global.DELETE(textParam, i, 1);
                                    sText.Value = textParam.Value; }
                            }
                            else
                            {
                                { VarParameter<String> textParam = sText;
                                    zenroVio.__Global.DELETE(textParam, i, 1);
                                    sText.Value = textParam.Value; }
                                { VarParameter<String> textParam = sText;
                                    zenroVio.__Global.INSERT(',', textParam, (short) i);
                                    sText.Value = textParam.Value; }
                            }
                        }
                        
                        i = (short) zenroVio.__Global.POS(')', sText.Value);
                        if ((i > 1) && (i < sText.Value.length()))
                        {
                            if (isHebrew.Value)
                            {
                                { VarParameter<String> textParam = sText;
                                    zenroVio.__Global.DELETE(textParam, i, 1);
                                    sText.Value = textParam.Value; }
                                { VarParameter<String> textParam = sText;
                                    zenroVio.__Global.INSERT(',', textParam, (short) i);
                                    sText.Value = textParam.Value; }
                            }
                            else
                            {
                                { VarParameter<String> textParam = sText;
                                    zenroVio.__Global.DELETE(textParam, i, 1);
                                    sText.Value = textParam.Value; }
                            }
                        }
                        // Text that has a comma but is not already bracketed gets enclosing
                        // brackets; e.g. for Greek with a tool, unmatched keys "12, 34" give
                        // "G0012, G0034", then "(G0012, G0034" and finally "(G0012, G0034)".
                        // Hebrew puts ")" before and "(" after.
                        if ((zenroVio.__Global.POS(',', sText.Value) > 0) && (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sText.Value.charAt(0)),'(')) && (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sText.Value.charAt(0)),')')))
                        {
                            if (isHebrew.Value)
                            {
                                sText.Value = zenroVio.__Global.CONCAT(new String[]{")", sText.Value});
                            }
                            else
                            {
                                sText.Value = zenroVio.__Global.CONCAT(new String[]{"(", sText.Value});
                            }
                        }
                        if ((zenroVio.__Global.POS(',', sText.Value) > 0) && (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sText.Value.charAt(sText.Value.length() - 1)),'(')) && (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sText.Value.charAt(sText.Value.length() - 1)),')')))
                        {
                            if (isHebrew.Value)
                            {
                                sText.Value = zenroVio.__Global.CONCAT(new String[]{sText.Value, "("});
                            }
                            else
                            {
                                sText.Value = zenroVio.__Global.CONCAT(new String[]{sText.Value, ")"});
                            }
                        }
                    }
                }
                else
                {
                    /* pad with leading zeros and prefix with H or G */
                    short N_Replicate = (short) (Width - sText.Value.length());
                    // Without a destination original language the whole text is one key, with no
                    // comma splitting and no widening for a trailing letter; e.g. "7" becomes
                    // "0007" and then "G0007", or "H00007" for Hebrew in an NIV version.
                    for (int n = 1; n <= N_Replicate; n++)
                    {
                        sText.Value = zenroVio.__Global.CONCAT(new String[]{"0", sText.Value});
                    }
                    if (isHebrew.Value)
                    {
                        sText.Value = zenroVio.__Global.CONCAT(new String[]{"H", sText.Value});
                    }
                    else
                    {
                        sText.Value = zenroVio.__Global.CONCAT(new String[]{"G", sText.Value});
                    }
                }
            }
        }
        // An empty result, whether from no selection or from every part being empty, reports
        // failure.
        return !(Remobjects.Elements.System.__Global.op_Equality(sText.Value, ""));
    }
    
    //__________________________________________________________________
    public boolean GetSearchSelectionTextOK$GetWordStringOK(TProtoPaneDoc paneDoc, TProtoPane thePane, boolean isTool, boolean isToolReference, boolean suppressErrorMessage, boolean isRosetta, @ValueTypeParameter VarParameter<Boolean> hasBlank, VarParameter<String> sText)
    {
        // Reads the selected word through GetStringOK, which also returns the word index and
        // character position that AddBlankSeparatorsOK needs later. Returns the last success flag
        // computed; this local hides the field of the same name.
        boolean isOK;
        int Ch = 0;
        short theLanguage = 0;
        int WordIndex = 0;
        // Reset first, so hasBlank is false whenever the semitic branch below is skipped.
        hasBlank.Value = false;
        
        /* Get Text from selection. */
        { TUserTextGrp textGrp = thePane.fText;
            VarParameter<String> textParam = sText;
            VarParameter<Integer> indexParam = new VarParameter<Integer>(WordIndex);
            VarParameter<Integer> charParam = new VarParameter<Integer>(Ch);
            isOK = __Global.GetStringOK(paneDoc, textGrp, suppressErrorMessage, textParam, indexParam, charParam);
            sText.Value = textParam.Value;
            WordIndex = indexParam.Value;
            Ch = charParam.Value; }
        // Blank separators are added only after a successful read, and only for a semitic-language
        // version that is neither helps nor parallel and has tags or a morphology separator.
        if ((isOK) && !((theVersion.fIsHelps) || (theVersion.fIsParallel)) && ((theVersion.fHasTags) || (theVersion.fUseMorphSeparator)) && (__Global.GetSearchSelectionTextOK$LanguageIsSemitic((short) theVersion.fLanguage)))
        {
            /* look for a blank or an underscore in the selected text */
            int CharIndex = 0;
            // hasBlank records whether the selection as read holds a blank or an underscore,
            // checked before AddBlankSeparatorsOK changes the text; the scan stops at the first
            // hit.
            while ((CharIndex < sText.Value.length()) && !(hasBlank.Value))
            {
                CharIndex++;
                char theChar = sText.Value.charAt(CharIndex - 1);
                hasBlank.Value = (theChar == ' ') || (theChar == '_');
            }
            TProtoVersion protoVersion = theVersion;
            TVersion version = (!(protoVersion instanceof TVersion) ? null : (TVersion) protoVersion);
            short language = (short) theVersion.fLanguage;
            { VarParameter<Integer> indexParam = new VarParameter<Integer>(WordIndex);
                VarParameter<Integer> charParam = new VarParameter<Integer>(Ch);
                VarParameter<String> textParam = sText;
                // This result replaces isOK, so a failure here also stops the bracket stripping
                // and language fixing below.
                isOK = __Global.GetSearchSelectionTextOK$AddBlankSeparatorsOK(paneDoc, thePane, version, language, indexParam, charParam, textParam);
                WordIndex = indexParam.Value;
                Ch = charParam.Value;
                sText.Value = textParam.Value; }
        }
        
        /* only non-unicode text is stripped of brackets and adapted
           to the language of the document */
        if (!(theVersion.fIsUnicodeText))
        {
            // Unicode versions skip both steps and keep the text as read.
            if (isOK)
            {
                { VarParameter<String> textParam = sText;
                    __Global.GetSearchSelectionTextOK$StripBrackets(textParam, isRosetta);
                    sText.Value = textParam.Value; }
            }
            // Tool references keep the text after bracket stripping. Other text is fixed for the
            // document's hypertext language, whose success flag is not checked, so theLanguage
            // stays zero if that call leaves it unchanged.
            if ((isOK) && !(isToolReference))
            {
                { VarParameter<Short> languageParam = new VarParameter<Short>(theLanguage);
                    __Global.GetDocHyperTextLanguageOK(paneDoc, languageParam);
                    theLanguage = languageParam.Value; }
                { VarParameter<String> textParam = sText;
                    isOK = __Global.FixStringOK(textParam, theLanguage, isTool);
                    sText.Value = textParam.Value; }
            }
        }
        return isOK;
    }
    
    //__________________________________________________________________
    public void GetSearchSelectionTextOK$CheckKeyNumberStuff(TProtoPaneDoc paneDoc, TProtoPane thePane, TProtoVersion theVersion, VarParameter<String> sText, boolean isKeyText, boolean destHasGreek, boolean destHasHebrew, boolean useTextEntryKey, boolean isOption, boolean destHasKeys, boolean isToolReference, boolean suppressErrorMessage, boolean isRosetta, @ValueTypeParameter VarParameter<Boolean> isKeySearch, @ValueTypeParameter VarParameter<Boolean> isKeyHebrew, @ValueTypeParameter VarParameter<Boolean> hasBlank, @ValueTypeParameter VarParameter<Boolean> isOK)
    {
        // Clearing sText makes each key path read a fresh selection, because GetKeyStringOK reads
        // the selection only when sText is empty. isKeySearch is only ever set to true here and
        // hasBlank only in the word path, so the caller must initialise both.
        sText.Value = "";
        isKeyHebrew.Value = false;
        if ((isKeyText) && ((destHasGreek) || (destHasHebrew)))
        {
            /* key text with an original language destination */
            { VarParameter<Boolean> hebrewParam = isKeyHebrew;
                VarParameter<String> textParam = sText;
                // Key text aimed at a Greek or Hebrew destination: the parts are split, padded and
                // looked up with useTextEntryKey forced false, and tool formatting applies when
                // the text entry key is not in use.
                boolean keyOK = GetSearchSelectionTextOK$GetKeyStringOK(paneDoc, theVersion, true, false, !(useTextEntryKey), hebrewParam, textParam);
                isKeyHebrew.Value = hebrewParam.Value;
                sText.Value = textParam.Value;
                isOK.Value = keyOK; }
            isKeySearch.Value = true;
        }
        else
        {
            // A lemma search needs option key text without the text entry key, going to a
            // destination that lacks keys.
            boolean doGermanLemma = (isOption) && (isKeyText) && !(useTextEntryKey) && !(destHasKeys);
            if (doGermanLemma)
            {
                { VarParameter<String> textParam = sText;
                    VarParameter<Boolean> hebrewParam = isKeyHebrew;
                    GetSearchSelectionTextOK$GetTextSelection(paneDoc, useTextEntryKey, textParam, hebrewParam);
                    sText.Value = textParam.Value;
                    isKeyHebrew.Value = hebrewParam.Value; }
                /* a lemma search is only done when the selection holds no digit */
                boolean digitFound = false;
                int CharIndex = 0;
                // Any digit from 0 to 9 marks the selection as a key number and drops the lemma
                // search; e.g. "Liebe" keeps it, while "G26" does not.
                while ((CharIndex < sText.Value.length()) && !(digitFound))
                {
                    CharIndex++;
                    char theChar = sText.Value.charAt(CharIndex - 1);
                    digitFound = (theChar >= '0') && (theChar <= '9');
                }
                doGermanLemma = !digitFound;
            }
            // When the lemma search stands, sText keeps the raw selection, and isOK and
            // isKeySearch are left as the caller set them.
            if (!(doGermanLemma))
            {
                // Reached only with destHasKeys true, so the lemma branch was skipped and sText is
                // still empty; GetKeyStringOK then reads the selection itself and, with
                // useDestOriginalLanguage false, pads and prefixes the whole text only when the
                // text entry key is off.
                if ((isKeyText) && (isOption) && (destHasKeys))
                {
                    /* key search in a destination with keys */
                    { VarParameter<Boolean> hebrewParam = isKeyHebrew;
                        VarParameter<String> textParam = sText;
                        boolean keyOK = GetSearchSelectionTextOK$GetKeyStringOK(paneDoc, theVersion, false, useTextEntryKey, !(useTextEntryKey), hebrewParam, textParam);
                        isKeyHebrew.Value = hebrewParam.Value;
                        sText.Value = textParam.Value;
                        isOK.Value = keyOK; }
                    isKeySearch.Value = true;
                }
                else
                {
                    /* plain word search */
                    { VarParameter<Boolean> blankParam = hasBlank;
                        VarParameter<String> textParam = sText;
                        // Every remaining case is a word search; isTool is again the inverse of
                        // useTextEntryKey, as in both key paths.
                        boolean wordOK = GetSearchSelectionTextOK$GetWordStringOK(paneDoc, thePane, !(useTextEntryKey), isToolReference, suppressErrorMessage, isRosetta, blankParam, textParam);
                        hasBlank.Value = blankParam.Value;
                        sText.Value = textParam.Value;
                        isOK.Value = wordOK; }
                }
            }
        }
    }
    
    /**
     * Fields start as false and null, so theVersion must be assigned before any word search.
     */
    public __Global$1() {}
}
