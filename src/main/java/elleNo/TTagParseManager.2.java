package elleNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import evvoVio.TProtoVersion;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;
import p205Version.TRefList;
import p205Version.TVersion;

import jalviVik.THelpsVersion;

/**
 * Holds the tag, lex, word and Strong's handles plus inflection info for one verse, and the pane
 * they were read from; the parse helpers below read fLastPane for its version and reference list.
 */
public class TTagParseManager extends TObject {
    
    public int fNumWords;
    
    public int fNumInflect;
    
    public TLongIntArray fTagH;
    
    public TLongIntArray fLexH;
    
    public TLongIntArray fWordsH;
    
    public TLongIntArray fStrongsH;
    
    public TIntArray fInflectInfo;
    
    public TProtoPane fLastPane;
    
    /**
     * Sets sWord to the text to look up for a word number. Reference panes yield a standard
     * reference string, key text yields a key number or its Greek/Hebrew word, and tagged versions
     * yield the lex form. sAlternateWord is cleared first and is set again only for a locked word
     * pair. isOK is changed only on the reference path and when the dictionary is switched to
     * Hebrew.
     */
    void UpdatePaneWithToolOK$GetParseWordFromWdNum(
        @ValueTypeParameter VarParameter<Short> wordNum, 
        int verseIndex, 
        boolean isKeyText, 
        boolean isReference, 
        boolean isAltTool, 
        boolean isOptionKeyLookup, 
        VarParameter<THelpsVersion> toolVersion, 
        VarParameter<String> defaultDoc, 
        VarParameter<String> sWord, 
        VarParameter<String> sAlternateWord, 
        @ValueTypeParameter VarParameter<Boolean> isHebrew, 
        @ValueTypeParameter VarParameter<Boolean> isOK) {
        short wordOrder = 0;
        int wordIndex = 0;
        TObject theModule;
        TRefList theVerseList = null;
        boolean isVariant = false, isLocked, cancel = false;
        sAlternateWord.Value = "";
        TProtoVersion fTheVersion = fLastPane.fTheVersion;
        TVersion fromVersion = ((fTheVersion instanceof TVersion) ? ((TVersion)fTheVersion) : ((null)));
        short posResult;
        if (isReference) {
            VarParameter<TRefList> listParam = new VarParameter<>(theVerseList);
            fLastPane.GetPaneRefList$BN20p205Version$TRefList(listParam);
            theVerseList = listParam.Value;
            int absVsNum = theVerseList.GetVsNumber(verseIndex);
            VarParameter<Integer> vsParam = new VarParameter<>(absVsNum);
            // Seeded with the caller's isOK, so CorrectVsNum can clear it; the reference string is
            // built only while it stays true.
            VarParameter<Boolean> okParam = new VarParameter<>(isOK.Value);
            fLastPane.CorrectVsNum(vsParam, okParam);
            absVsNum = vsParam.Value;
            isOK.Value = okParam.Value;
            if (isOK.Value) {
                VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                fLastPane.fTheVersion.GetStdRefString((short)(absVsNum), wordParam);
                sWord.Value = wordParam.Value;
                // Holds only when the first fBkVss entry is -32766 or lower. The reference is then
                // cut at its first space, e.g. "Gen 1:1" (space at 4, length 7) deletes 4 chars,
                // leaving "Gen".
                if ((toolVersion.Value.fNonBiblicalVsTable != null) && (toolVersion.Value.fNonBiblicalVsTable.fBkVss.IntAtIndex(1) + 32767) <= 1) {
                    posResult = (short)zenroVio.__Global.POS(' ', sWord.Value);
                    if (posResult > 0) {
                        wordParam = new VarParameter<>(sWord.Value);
                        zenroVio.__Global.DELETE(wordParam, posResult, sWord.Value.length() - posResult + 1);
                        sWord.Value = wordParam.Value;
                    }
                }
            }
        }
        else {
            if (isKeyText) {
                if (isAltTool) {
                    VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                    p205Version.__Global.GetParseWord(fromVersion, fLexH, (short)(0), (short)(0), wordNum.Value.shortValue(), false, true, false, wordParam);
                    sWord.Value = wordParam.Value;
                }
                else if (isOptionKeyLookup) {
                    VarParameter<Short> numParam = new VarParameter<>(wordNum.Value);
                    VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                    // wordIndex, isVariant and wordOrder are wrapped in fresh parameters that are
                    // not kept, so anything written back is dropped and the locals keep their
                    // initial values.
                    __Global.GetKeyNumber(numParam, fNumWords, fromVersion, fTagH, fStrongsH, fInflectInfo, new VarParameter<>(wordIndex), wordParam, new VarParameter<>(isVariant), false, new VarParameter<>(wordOrder));
                    wordNum.Value = numParam.Value;
                    sWord.Value = wordParam.Value;
                    // The key starts with 'h'/'H' for Hebrew
                    isHebrew.Value = ((lanroRo.__Global.StrChar(sWord.Value, 1) == 'h') || (lanroRo.__Global.StrChar(sWord.Value, 1) == 'H'));
                    // Drops the one-character language prefix before the key is looked up. An
                    // empty remainder skips the lookup and leaves sWord empty.
                    wordParam = new VarParameter<>(sWord.Value);
                    zenroVio.__Global.DELETE(wordParam, 1, 1);
                    sWord.Value = wordParam.Value;
                    if (!Remobjects.Elements.System.__Global.op_Equality(sWord.Value, "")) {
                        wordParam = new VarParameter<>(sWord.Value);
                        __Global.GetGreekHebrewWordFromKey(fromVersion, true, isHebrew.Value, wordParam);
                        sWord.Value = wordParam.Value;
                    }
                }
                else {
                    VarParameter<Short> numParam = new VarParameter<>(wordNum.Value);
                    VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                    __Global.GetKeyNumber(numParam, fNumWords, fromVersion, fTagH, fStrongsH, fInflectInfo, new VarParameter<>(wordIndex), wordParam, new VarParameter<>(isVariant), false, new VarParameter<>(wordOrder));
                    wordNum.Value = numParam.Value;
                    sWord.Value = wordParam.Value;
                    isHebrew.Value = ((lanroRo.__Global.StrChar(sWord.Value, 1) == 'h') || (lanroRo.__Global.StrChar(sWord.Value, 1) == 'H'));
                    if (isHebrew.Value) {
                        // Switch the default Greek dictionary to its Hebrew counterpart
                        if (Remobjects.Elements.System.__Global.op_Equality(defaultDoc.Value, "Mounce Greek Dictionary")) {
                            // defaultDoc is renamed before SelectModule, so the caller sees the
                            // Hebrew name even if selection is cancelled.
                            defaultDoc.Value = "KM Hebrew Dictionary";
                            VarParameter<Boolean> cancelParam = new VarParameter<>(cancel);
                            theModule = caldeLin.__Global.SelectModule((short)(2), defaultDoc.Value, true, cancelParam, true);
                            cancel = cancelParam.Value;
                            // toolVersion becomes null when the selected module is not a
                            // THelpsVersion; isOK reflects only the cancel flag.
                            toolVersion.Value = ((theModule instanceof THelpsVersion) ? ((THelpsVersion)theModule) : null);
                            isOK.Value = ( !cancel);
                        }
                        else {
                            // Only the first "Greek" is replaced, at the same 1-based position,
                            // e.g. "ABC Greek Lexicon" becomes "ABC Hebrew Lexicon".
                            posResult = (short)zenroVio.__Global.POS("Greek", defaultDoc.Value);
                            if (posResult > 0) {
                                VarParameter<String> docParam = new VarParameter<>(defaultDoc.Value);
                                zenroVio.__Global.DELETE(docParam, posResult, "Greek".length());
                                defaultDoc.Value = docParam.Value;
                                docParam = new VarParameter<>(defaultDoc.Value);
                                zenroVio.__Global.INSERT("Hebrew", docParam, (short)(posResult));
                                defaultDoc.Value = docParam.Value;
                                VarParameter<Boolean> cancelParam = new VarParameter<>(cancel);
                                theModule = caldeLin.__Global.SelectModule((short)(2), defaultDoc.Value, true, cancelParam, true);
                                cancel = cancelParam.Value;
                                toolVersion.Value = ((theModule instanceof THelpsVersion) ? ((THelpsVersion)theModule) : null);
                                isOK.Value = ( !cancel);
                            }
                        }
                    }
                    // Removes the language prefix whether or not the dictionary was switched, e.g.
                    // "H0123" becomes "0123" and then "123"; "H0" ends as "0".
                    wordParam = new VarParameter<>(sWord.Value);
                    zenroVio.__Global.DELETE(wordParam, 1, 1);
                    sWord.Value = wordParam.Value;
                    // Strip leading zeros, keeping at least one character
                    while (((lanroRo.__Global.StrChar(sWord.Value, 1) == '0') && (sWord.Value.length() > 1))) {
                        wordParam = new VarParameter<>(sWord.Value);
                        zenroVio.__Global.DELETE(wordParam, 1, 1);
                        sWord.Value = wordParam.Value;
                    }
                }
            }
            else if (fromVersion.fHasTags) {
                // A lex entry of 32767 marks a variant; the real word follows it
                isVariant = (fLexH.LongIntAtIndex(wordNum.Value.shortValue()) == 32767);
                // The advanced word number is written back to the caller.
                if (isVariant)
                wordNum.Value = ((short)(wordNum.Value.shortValue() + 1));
                // A word sharing its inflection entry with the next word is parsed as a pair
                isLocked = ( !isVariant);
                if (isLocked)
                isLocked = wordNum.Value.shortValue() < fNumInflect;
                if (isLocked)
                isLocked = (fInflectInfo.IntAtIndex(wordNum.Value.shortValue()) == fInflectInfo.IntAtIndex(wordNum.Value.shortValue() + 1));
                if (isLocked)
                isLocked = (fLexH.LongIntAtIndex(wordNum.Value.shortValue() + 1) <= 32500);
                if (isLocked) {
                    VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                    // The pair takes its main word from fWordsH with mode 0 and the next word's
                    // lex form with mode 2 as the alternate.
                    p205Version.__Global.GetParseWord(fromVersion, fWordsH, (short)(0), (short)(0), wordNum.Value.shortValue(), false, true, false, wordParam);
                    sWord.Value = wordParam.Value;
                    VarParameter<String> altParam = new VarParameter<>(sAlternateWord.Value);
                    p205Version.__Global.GetParseWord(fromVersion, fLexH, (short)(2), (short)(0), wordNum.Value.shortValue() + 1, false, true, false, altParam);
                    sAlternateWord.Value = altParam.Value;
                }
                else {
                    VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                    p205Version.__Global.GetParseWord(fromVersion, fLexH, (short)(2), (short)(0), wordNum.Value.shortValue(), false, true, false, wordParam);
                    sWord.Value = wordParam.Value;
                }
                // Cuts sWord from its first '_' unless it ends in '0', e.g. "abc_3" becomes "abc"
                // while "abc_10" is kept. sAlternateWord is not trimmed.
                posResult = (short)zenroVio.__Global.POS('_', sWord.Value);
                if ((posResult > 0) && (sWord.Value.charAt(sWord.Value.length()-1) != '0')) {
                    VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                    zenroVio.__Global.DELETE(wordParam, posResult, sWord.Value.length() - posResult + 1);
                    sWord.Value = wordParam.Value;
                }
            }
            else {
                VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                p205Version.__Global.GetParseWord(fromVersion, fTagH, (short)(0), (short)(0), wordNum.Value.shortValue(), false, true, false, wordParam);
                sWord.Value = wordParam.Value;
            }
        }
    }
    
    /**
     * Picks the 1-based word group in toolVersion for the lookup. isOK is written only on the
     * key-text, non-option path; every other path leaves it untouched.
     */
    void UpdatePaneWithToolOK$GetWordGroupNum(THelpsVersion toolVersion, String defaultDoc, boolean isKeyText, boolean isAltTool, boolean isOptionKeyLookup, @ValueTypeParameter VarParameter<Short> iGroup, @ValueTypeParameter VarParameter<Boolean> isOK) {
        boolean isAtEnd = false;
        String theName;
        String numName, altName;
        
        if (isKeyText && ( !isAltTool)) {
            if (isOptionKeyLookup) {
                if (toolVersion.fHelpsType == 0)
                iGroup.Value = ((short)(toolVersion.fHyperTextDefault[2]));
                else if (toolVersion.fHelpsType == 1)
                iGroup.Value = ((short)(toolVersion.fHyperTextDefault[3]));
                else
                iGroup.Value = ((short)(1));
            }
            else {
                if (__Global.IsGKNumberText(fLastPane.fTheVersion.fVersionAbbr)) {
                    numName = "G/K";
                    // The trailing space is part of the match, so "GK Number" matches but "GKS"
                    // does not.
                    altName = "GK ";
                }
                else {
                    numName = "Key";
                    altName = "Strong";
                }
                iGroup.Value = ((short)(0));
                // Find the first word group whose name starts with the key or alternate name
                while ( !((iGroup.Value.shortValue() >= toolVersion.fNumWdGroups) || isAtEnd)) {
                    iGroup.Value = ((short)(iGroup.Value.shortValue() + 1));
                    theName = zenroVio.__Global.StrXXTypeToString(toolVersion.fWdGroups.get(iGroup.Value.shortValue() - 1).wdGroupName, 31);
                    if (theName.length() >= numName.length())
                    isAtEnd = Remobjects.Elements.System.__Global.op_Equality(numName, zenroVio.__Global.COPY(theName, 1, numName.length()));
                    if (!isAtEnd && !Remobjects.Elements.System.__Global.op_Equality(altName, "") && (theName.length() >= altName.length()))
                    isAtEnd = Remobjects.Elements.System.__Global.op_Equality(altName, zenroVio.__Global.COPY(theName, 1, altName.length()));
                }
                isOK.Value = isAtEnd;
            }
        }
        else
        iGroup.Value = ((short)(1));
    }
    
    /**
     * Converts vsNum into the verse numbering of toVersion. Helps versions with a corpus above 0
     * use their non-biblical tables instead of the regular ones.
     */
    static void UpdatePaneWithToolOK$FixVsNumForTool(@ValueTypeParameter VarParameter<Integer> vsNum, TProtoVersion fromVersion, TProtoVersion toVersion, @ValueTypeParameter VarParameter<Boolean> inText) {
        TVsTable stdTable = null;
        TVsMatch stdMatch = null;
        boolean fixIt;
        if ((toVersion.fTheCorpus > 0) ? toVersion.fIsHelps : false) {
            stdTable = ((toVersion instanceof THelpsVersion) ? ((THelpsVersion)toVersion) : ((null))).fNonBiblicalVsTable;
            stdMatch = ((toVersion instanceof THelpsVersion) ? ((THelpsVersion)toVersion) : ((null))).fNonBiblicalVsMatch;
        }
        else {
            stdTable = toVersion.fVsTable;
            stdMatch = toVersion.fVsMatch;
        }
        // Without both a match and a table on fromVersion, vsNum and inText are returned
        // unchanged.
        fixIt = ((fromVersion.fVsMatch != null) && (fromVersion.fVsTable != null));
        if (fixIt) {
            VarParameter<Integer> vsParam = new VarParameter<>(vsNum.Value);
            VarParameter<Boolean> inTextParam = new VarParameter<>(inText.Value);
            // With a target match table the match object does the mapping; otherwise the number
            // goes through the standard verse numbering.
            if (stdMatch != null)
            fromVersion.fVsMatch.FixVsNum(vsParam, toVersion, stdTable, stdMatch, inTextParam);
            else
            p205Version.__Global.VsNumToStdVsNum(fromVersion.fVsTable, fromVersion.fVsMatch, stdTable, vsParam, inTextParam);
            vsNum.Value = vsParam.Value;
            inText.Value = inTextParam.Value;
        }
    }
}
