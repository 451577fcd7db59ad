package elleNo;

import AndroidLogger.AndroidLogger_2;

import ObjIntf.TObject;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;
import lanroRo.TDictionary;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import ixmeMex.TSingleVerse;

import p205Version.TGloss;
import p205Version.THelpStyleArray;
import p205Version.TVersion;

///  This class holds and manages the information needed to display parsing
///  information about the selected verse.

public class TTagParseManager extends TObject {

    public int fNumInflect;           ///  Number of rows/items in the inflect and parse tag/lex databases.
    public int fNumInflectChars;           ///  Number of rows/items in the inflect character array databases.
    public int fNumStyles;           ///  Number of rows/items in the style array.

    public TLongIntArray fTagH;                    ///  Tag and lex encoding database.
    /**
     * Lemma encoding per token, read by token number.
     */
    public TLongIntArray fLexH;
    public TIntArray fInflectInfo;                 ///  Word index and inflection databases.
    public TCharArray fInflectChars;                 ///  Inflection character array database.
    public THelpStyleArray fStyleInfo;  ///  Style info array database.

    public TProtoPane fLastPane;               ///  The pane that is requesting the current parse display update.

    ///-----------------------------------------------------------------------------
    ///  UpdateParsePaneOK
    ///-----------------------------------------------------------------------------
    ///
    /// \brief      Update the tag and parse display for the word whose token number is given in wordNum.
    ///
    /// \param      wordNum Integer token number of the word needing a display/parse update.
    /// \param      theDetailsVerse The details verse to which the displayed data will be output.
    /// \param      theDetailsDict Dictionary holding the item meta-data for the display that is created (IDDetailsType).
    ///
    /// \return     Always true.
    ///
    /// \details    Update the detailed text and formatting for the display of the tag and parse
    ///     data for the word whose token number is given in wordNum.  The text generated is
    ///     passed to UpdateParseText together with the details verse and the details dictionary.
    ///     
    ///-----------------------------------------------------------------------------


    public boolean UpdateParsePaneOK (short wordNum, TSingleVerse theDetailsVerse, TDictionary theDetailsDict) {

        String sInflect;
        String sLex;
        String sTag;
        String sGloss;
        String sEnglishInflect;
        String sEnglishLex;
        String sSyntax;
        String sLexVariant;
        String sTagVariant;
        TGloss theGloss;
        String saveSLex;
        boolean hasEndChars;                //  Used to pass info from GetInflectedWord to GkHebWordToEnglish.

        boolean isHebrew;
        boolean isArabic;
        boolean isSyriac;
        boolean showParse;
        boolean useInflectFontStyle;
        boolean isVariant;                      //  Used to get lex and gloss info for 2 part variants.
        boolean forceExact;

        String fixedWord;
        short theFont;

        short theLanguage;				    //  Display language taken directly from the version.
        short lexLanguage;				    //  Language used to transliterate the lemma.
        int tempShowFlg;

        TVersion theVersion;

        theGloss = null;
        saveSLex = null;
        sTag = null;
        sLex = null;
        hasEndChars = false;						//  Used to pass info from GetInflectedWord to GkHebWordToEnglish.

        isHebrew = false;
        isArabic = false;
        isSyriac = false;
        showParse = false;
        useInflectFontStyle = false;
        isVariant = false;						    //  Used to get lex and gloss info for 2 part variants.
        forceExact = false;

        fixedWord = null;
        theFont = 0;

        theLanguage = 0;
        lexLanguage = 0;
        tempShowFlg = 0;

        sInflect = "";
        sEnglishInflect = "";
        sLexVariant = "";
        sTagVariant = "";

        if (theDetailsDict != null) {
            // Marks the target dictionary as parsing style information before anything is written.
            lanroRo.__Global.SetDictionaryNumber (theDetailsDict, "com.oaktree.iAccord.IDDetailsType", 3);		//  Setup target dictionary as parsing style information.
        }

        theVersion = !(fLastPane.fTheVersion instanceof TVersion) ? null : (TVersion)fLastPane.fTheVersion;
        isHebrew = theVersion.fLanguage == 3 || theVersion.fLanguage == 8;
        isSyriac = theVersion.fLanguage == 6;
        isArabic = theVersion.fLanguage == 7;

        // A display language of 10 replaces the version's own language for display.
        if (theVersion.fDisplayLanguage == 10)
        {
            theLanguage = 10;
        } else {
            theLanguage = theVersion.fLanguage;
        }

        if (p030Settings.__Global.gExtraDefault.fShowInstantInflect) {
            // VarParameter emulates out parameters. The values must be copied back into the locals
            // after each call, or the results are lost.
            VarParameter<Boolean> __hasEndChars = new VarParameter<Boolean>(hasEndChars);
            VarParameter<String> __sInflect = new VarParameter<String>(sInflect);
            __Global.GetInflectedWord(wordNum, fNumInflectChars, fNumStyles, fTagH, fInflectInfo, fInflectChars, fStyleInfo,	(isHebrew || isSyriac || isArabic),	(boolean)theVersion.fIsUnicodeText, (boolean)theVersion.fUseUnicodeCharForWd, (short)theVersion.fLanguage, __hasEndChars, __sInflect);
            hasEndChars = __hasEndChars.Value;
            sInflect = __sInflect.Value;

            //  Font style of the inflected word, used only when it is a valid custom font code.
            if (isHebrew && (fStyleInfo != null) && (fNumStyles > 0)) {
                theFont = UpdateParsePaneOK$GetFontStyleForWord (wordNum, ((short)theVersion.fLanguage), fInflectInfo);
                // Only font codes 1 to 8 are used. Any other value leaves theFont at 0, the
                // default style.
                useInflectFontStyle = (theFont > 0 && theFont <= 8);
                if (!useInflectFontStyle) {
                    theFont = 0;
                }
            }

            if (p030Settings.__Global.gExtraDefault.fShowInstantTransliterate) {
                // Languages 1 and 4 get no transliteration.
                if (theVersion.fLanguage == 1 || theVersion.fLanguage == 4) {
                } else {
                    sEnglishInflect = sInflect;
                    VarParameter<String> __sEnglishInflect2 = new VarParameter<String>(sEnglishInflect);
                    p205Version.__Global.GkHebWordToEnglish(__sEnglishInflect2, ((short)theLanguage), hasEndChars);
                    sEnglishInflect = __sEnglishInflect2.Value;

                    sEnglishInflect = zenroVio.__Global.CONCAT(new String[]{sEnglishInflect, "  "});
                }

                if (isHebrew || isSyriac || isArabic) {
                    sInflect = zenroVio.__Global.CONCAT(new String[]{" ", sInflect});
                }
            } else {
                if (isHebrew || isSyriac || isArabic) {
                    // With transliteration off, right-to-left languages still get a single space
                    // rather than an empty string.
                    sEnglishInflect = " ";
                }
            }

            // Right-to-left words already got a leading space above; other words get a trailing
            // one here.
            if (isHebrew || isSyriac || isArabic) {
            } else {
                sInflect = zenroVio.__Global.CONCAT(new String[]{sInflect, " "});
            }
        }

        isVariant = false;
        sLex = "";
        sEnglishLex = "";

        if (p030Settings.__Global.gExtraDefault.fShowInstantLemma || p030Settings.__Global.gExtraDefault.fShowInstantGloss || p030Settings.__Global.gExtraDefault.fShowInstantTransliterate) {
            // A lex code of exactly 32767 marks a two-part variant. The lemma and tag then come
            // from the following token, and the variant parts from the one after that, since
            // wordNum has already been advanced.
            isVariant = (fLexH.LongIntAtIndex(wordNum) == 32767);

            if (isVariant) {
                wordNum = (short)(wordNum + 1);
            }

            VarParameter<String> __sLex = new VarParameter<String>(sLex);
            p205Version.__Global.GetParseWord(theVersion, fLexH, (short)2, (short)0, wordNum, false, p030Settings.__Global.gExtraDefault.fSuppressInstantRoot, false, __sLex);
            sLex = __sLex.Value;
            AndroidLogger_2.LogBreadcrumb(Remobjects.Elements.System.__Global.op_Addition("Got parsing for ", sLex));
            if (!Remobjects.Elements.System.__Global.op_Equality(sLex, "")) {
                if (isVariant) {
                    VarParameter<String> __sLexVariant = new VarParameter<String>(sLexVariant);
                    p205Version.__Global.GetParseWord(theVersion, fLexH, (short)2, (short)0, wordNum + 1, false, p030Settings.__Global.gExtraDefault.fSuppressInstantRoot, false, __sLexVariant);
                    sLexVariant = __sLexVariant.Value;
                }

                if (p030Settings.__Global.gExtraDefault.fShowInstantTransliterate) {
                    if (theVersion.fLanguage == 1 || theVersion.fLanguage == 4) {
                    } else {
                        lexLanguage = theLanguage;
                        // Display language 10 is transliterated as language 2.
                        if (lexLanguage == 10) {
                            lexLanguage = 2;
                        }
                        sEnglishLex = sLex;
                        VarParameter<String> __sEnglishLex = new VarParameter<String>(sEnglishLex);
                        p205Version.__Global.GkHebWordToEnglish(__sEnglishLex, ((short)lexLanguage), true);
                        sEnglishLex = __sEnglishLex.Value;
                        sEnglishLex = zenroVio.__Global.CONCAT(new String[]{sEnglishLex, "  "}); // 2 extra spaces
                    }
                }
            }

            // Keeps the lemma before padding and before it may be cleared below, because the gloss
            // lookup needs the bare lemma.
            saveSLex = sLex;

            // A non-empty lemma alone is enough for the pane to be shown.
            if (!showParse) {
                if (!Remobjects.Elements.System.__Global.op_Equality(sLex, "")) {
                    showParse = true;
                }
            }

            // Languages 3, 8, 6 and 7 get a leading space, all others a trailing one. One more
            // trailing space is added below for everyone, and a third when transliteration is off.
            // Example: Greek lemma "x" with lemma shown and transliteration off becomes "x"
            // followed by three spaces.
            if (isHebrew || isSyriac || isArabic) {
                sLex = zenroVio.__Global.CONCAT(new String[]{" ", sLex});
                if (!Remobjects.Elements.System.__Global.op_Equality(sLexVariant, "")) {
                    sLexVariant = zenroVio.__Global.CONCAT(new String[]{" ", sLexVariant});
                }
            } else {
                sLex = zenroVio.__Global.CONCAT(new String[]{sLex, " "});
                if (!Remobjects.Elements.System.__Global.op_Equality(sLexVariant, "")) {
                    sLexVariant = zenroVio.__Global.CONCAT(new String[]{sLexVariant, " "});
                }
            }

            sLex = zenroVio.__Global.CONCAT(new String[]{sLex, " "});
            if (!Remobjects.Elements.System.__Global.op_Equality(sLexVariant, "")) {
                sLexVariant = zenroVio.__Global.CONCAT(new String[]{sLexVariant, " "});
            }

            // With transliteration on and the lemma option off, only the transliterated lemma is
            // shown.
            if (p030Settings.__Global.gExtraDefault.fShowInstantTransliterate) {
                if (!p030Settings.__Global.gExtraDefault.fShowInstantLemma) {
                    sLex = "";
                    sLexVariant = "";
                }
            } else {
                sLex = zenroVio.__Global.CONCAT(new String[]{sLex, " "});
                if (!Remobjects.Elements.System.__Global.op_Equality(sLexVariant, "")) {
                    sLexVariant = zenroVio.__Global.CONCAT(new String[]{sLexVariant, " "});
                }
            }
        }

        // The tag is also fetched when nothing has been found yet, so a word with a tag but no
        // lemma still shows.
        if (p030Settings.__Global.gExtraDefault.fShowInstantParse || showParse == false) {
            if (p030Settings.__Global.gExtraDefault.fShowInstantFullWords) {
                // Flag 1 asks for full words, and flag 2 otherwise.
                tempShowFlg = 1;
            } else {
                tempShowFlg = 2;
            }

            VarParameter<String> __sTag = new VarParameter<String>(sTag);
            p205Version.__Global.GetParseWord(theVersion, fTagH, (short)1, (short)tempShowFlg, wordNum, (isHebrew || isSyriac || isArabic), false, false, __sTag);
            sTag = __sTag.Value;

            if (!showParse) {
                if (!Remobjects.Elements.System.__Global.op_Equality(sTag, "")) {
                    showParse = true;
                }
            }

            // The variant tag is read only once something is known to be shown.
            if (showParse && isVariant) {
                VarParameter<String> __sTagVariant = new VarParameter<String>(sTagVariant);
                p205Version.__Global.GetParseWord(theVersion, fTagH, (short)1, ((short)tempShowFlg), (wordNum + 1), (isHebrew || isSyriac || isArabic), false, false, __sTagVariant);
                sTagVariant = __sTagVariant.Value;
            }

            sTag = zenroVio.__Global.CONCAT(new String[]{sTag, "  "});
            if (!Remobjects.Elements.System.__Global.op_Equality(sTagVariant, "")) {
                sTagVariant = zenroVio.__Global.CONCAT(new String[]{sTagVariant, "  "});
            }
        } else {
            sTag = "";
        }

        sGloss = "";

        if (p030Settings.__Global.gExtraDefault.fShowInstantGloss) {
            if (showParse) {
                VarParameter<TGloss> __theGloss = new VarParameter<TGloss>(theGloss);
                p205Version.__Global.GetGlossFile(theVersion, __theGloss);
                theGloss = __theGloss.Value;

                if (theGloss != null) {
                    fixedWord = saveSLex;
                    // The gloss lookup needs a tag. If tag display was off, the tag is fetched
                    // here with show flag 2. That tag is then also passed on to UpdateParseText.
                    if (Remobjects.Elements.System.__Global.op_Equality(sTag, "")) {
                        VarParameter<String> __sTag2 = new VarParameter<String>(sTag);
                        p205Version.__Global.GetParseWord(theVersion, fTagH, (short)1, (short)2, wordNum, (isHebrew || isSyriac || isArabic), false, false, __sTag2);
                        sTag = __sTag2.Value;
                    }
                    // Corpus 6 and 7 require an exact gloss match.
                    if (theVersion.fTheCorpus == 6 || theVersion.fTheCorpus == 7) {
                        forceExact = true;
                    } else {
                        forceExact = false;
                    }

                    VarParameter<String> __sGloss = new VarParameter<String>(sGloss);
                    elvoMex.__Global.GetGlossString(theGloss, fixedWord, sTag, __sGloss, ((short)theVersion.fLanguage), theVersion.fHasNoPointing, false, forceExact);
                    sGloss = __sGloss.Value;
                }
            }
        }

        sSyntax = "";
        // Nothing is output unless a lemma or tag was found.
        if (showParse) {
            VarParameter<String> __sInflect3 = new VarParameter<String>(sInflect);
            VarParameter<String> __sLex2 = new VarParameter<String>(sLex);
            VarParameter<String> __sTag3 = new VarParameter<String>(sTag);
            VarParameter<String> __sGloss2 = new VarParameter<String>(sGloss);
            VarParameter<String> __sEnglishInflect = new VarParameter<String>(sEnglishInflect);
            VarParameter<String> __sEnglishLex = new VarParameter<String>(sEnglishLex);
            VarParameter<String> __sSyntax = new VarParameter<String>(sSyntax);
            VarParameter<String> __sLexVariant = new VarParameter<String>(sLexVariant);
            VarParameter<String> __sTagVariant = new VarParameter<String>(sTagVariant);

            UpdateParseText((short)wordNum, ((short)theLanguage), theFont, __sInflect3, __sLex2, __sTag3, __sGloss2, __sEnglishInflect, __sEnglishLex, __sSyntax, __sLexVariant, __sTagVariant, theDetailsVerse, theDetailsDict);

            sInflect = __sInflect3.Value;
            sLex = __sLex2.Value;
            sTag = __sTag3.Value;
            sGloss = __sGloss2.Value;
            sEnglishInflect = __sEnglishInflect.Value;
            sEnglishLex = __sEnglishLex.Value;
            sSyntax = __sSyntax.Value;
            sLexVariant = __sLexVariant.Value;
            sTagVariant = __sTagVariant.Value;

            // Only non-variant tokens with a following token (wordNum below fNumInflect) are
            // checked, so wordNum + 1 stays in range. When two tokens share the same inflection
            // pointer, the next one is shown after a line break by calling this method again. The
            // recursion ends at the first token whose pointer differs or whose lex code exceeds
            // 32500, which includes the 32767 variant marker.
            if ((wordNum > 0) && (wordNum < fNumInflect) && !isVariant) {
                if (fInflectInfo.IntAtIndex(wordNum) == fInflectInfo.IntAtIndex(wordNum + 1)) {			//  The word pointers match -- so next word is a morphological continuation.
                    if (fLexH.LongIntAtIndex(wordNum + 1) > 32500) {
                    } else {
                        __Global.AddDetailsDefaultLinebreak(theDetailsVerse, true);
                        UpdateParsePaneOK((short)(wordNum + 1), theDetailsVerse, theDetailsDict);
                    }
                }
            }
        }

        return true;
    }


    /**
     * Returns the font code of the style run holding the word's first character. Style indices are
     * 1-based. Example: runs start at 0, 10 and 25 and the word starts at 12; the loop stops at
     * run 3 (25 > 12) and returns run 2's code. It returns 0 if run 1 already starts past the
     * word, and the last run's code if no run does.
     */
    short UpdateParsePaneOK$GetFontStyleForWord(short wordNum, short theLanguage, TIntArray inflectInfo) {
        //  set theFont to be equal to the style for the word inflection
        //  (based on location of this in the full text of the verse).

        short result;                           //  Result
        int i;                                  //  Loop counting variable.
        int inflectCharPos;                     //  Position of matching char (= total num chars before word)
        boolean done;                                 //  Loop control.

        // Tokens 0 and 1 have no previous pointer, so they start at character 0.
        if (wordNum <= 1) {
            inflectCharPos = 0;
        } else {
            // The previous token's inflection pointer equals the number of characters before this
            // word. For languages 3, 8 and 4 one is taken off.
            inflectCharPos = (inflectInfo.IntAtIndex(wordNum - 1));
            if ((theLanguage == 3) || (theLanguage == 8) || (theLanguage == 4))
            {
                inflectCharPos--;
            }
        }
        done = false;
        i = 0;
        while ((i < (fNumStyles)) && !done) {
            i = i + 1;
            if ((fStyleInfo.StartCharAtIndex(i)) > inflectCharPos) {
                done = true;
            }
        }

        if (done) {
            if (i > 1) {
                result = ((short)(fStyleInfo.FontCodeAtIndex(i - 1)));
            } else {
                result = 0;
            }
        } else {
            result = ((short)(fStyleInfo.FontCodeAtIndex((fNumStyles))));
        }

        return result;
    }

}
