package SearchUtils;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

import lanroRo.TDictionary;

import torreVo.TApplication;
import torreVo.TDocument;
import p100Text.TMultiText;
import p100Text.TTextChars;
import p100Text.TUserTextGrp;
import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;
import p205Version.TVersion;
import elleNo.TProtoPaneDoc;

import oblaRex.THelpsPaneTextElem;

public class __Global {
    public static final int kMaxSelectStringLength = 200;

    public static String LanguageStrToUStr(String sText, int iLanguage) {
        // languages other than the default one are converted to Unicode through a single verse
        String theUStr = sText;
        // Only language codes above 1 are converted. For example, 0, -1 and 1 all return sText
        // unchanged.
        boolean needsConversion = !(iLanguage <= 0 || iLanguage == 1);

        if (needsConversion) {
            TSingleVerse uniVerse = new TSingleVerse(null);
            TTextChars uniText = new TTextChars();

            uniText.ITTextChars(false, false);
            uniText.AddNewString(sText);

            // If the text cannot be added to the verse, the original sText is returned
            // unconverted.
            if (ixmeMex.__Global.AddTextCharsToSingleVerseOK(uniVerse, uniText, (short) iLanguage)) {
                uniVerse.ConvertTextToUnicode(true);

                StringBuilder builder = new StringBuilder(); // theString

                // UInt16AtIndex is 1-based, so the loop runs from 1 to NumUInt16s inclusive. Each
                // 16-bit unit becomes one Java char, so a surrogate pair arrives as two units and
                // stays intact.
                for (int iCntr = 1, i = uniVerse.fTheUnicode.NumUInt16s(); iCntr <= i; iCntr++) {
                    builder.append((char) uniVerse.fTheUnicode.UInt16AtIndex(iCntr));
                }

                theUStr = builder.toString();
            }
        }

        return theUStr;
    }

    public static void DoNewBibleHyperWindow(TDocument fromDoc, String initTextName, boolean doShowError, @ValueTypeParameter VarParameter<Boolean> newDocOK, @ValueTypeParameter VarParameter<Boolean> doAbort, boolean isOptionKey, boolean isShiftKey, boolean isTagSearch, boolean isFlexSearch) {
        short theLanguage = 0x0000;
        int nLanguage = 0;
        TVersion theVersion = null;
        TDictionary outDict = null;
        TProtoPaneDoc protoPaneDoc = null;
        String tempUnicode = null;
        String newUTF8Content = null;
        String sSelect = null;
        boolean cancel = false;
        boolean isHebrew = false;
        boolean isSimpleRoot = false;
        boolean isEntryByVerse = false;
        boolean isMixed = false;
        TProtoVersion fromVersion = null;
        String textName = initTextName;

        // A null name is normalised to "" so the module selection and the error messages below
        // always receive a string.
        if (Remobjects.Elements.System.__Global.op_Equality(initTextName, null)) {
            textName = "";
        }

        if (fromDoc.HasPanes()) {
            // The cast yields null for a document that has panes but is not a TProtoPaneDoc, which
            // leaves the non-pane branches to run.
            protoPaneDoc = (!(fromDoc instanceof TProtoPaneDoc) ? (TProtoPaneDoc) null : (TProtoPaneDoc) fromDoc);
            sSelect = "";
        }

        newDocOK.Value = true;

        // A pane document with no search results aborts at once.
        if (protoPaneDoc != null) {
            doAbort.Value = !elleNo.__Global.PaneDocHasSearchResults(protoPaneDoc);
        } else {
            doAbort.Value = Remobjects.Elements.System.__Global.op_Equality(sSelect, "");
        }

        boolean noReferenceText = false;
        boolean errorShown = false;

        if (!doAbort.Value) {
            if (protoPaneDoc != null) {
                fromVersion = elleNo.__Global.GetPaneVersionOK(protoPaneDoc.fThePane);

                if (fromVersion != null) {
                    VarParameter mixedHolder = new VarParameter<>(isMixed);
                    isEntryByVerse = DoHypertextByReference(protoPaneDoc, fromVersion, mixedHolder);
                    isMixed = (Boolean) mixedHolder.Value;
                }
            }

            // A click that covers reference text and plain text together is rejected with error 42
            // and aborts.
            if (isMixed) {
                newDocOK.Value = false;
                p060Access.__Global.ShowError((short) 7003, (short) 42, "");
                doAbort.Value = true;
            }

            if (newDocOK.Value) {
                VarParameter cancelHolder = new VarParameter<>(cancel);
                // A cancelled selection clears newDocOK, and doAbort follows the version list
                // error flag. A selection that is not a TVersion leaves theVersion null.
                TObject selected = caldeLin.__Global.SelectModule((short) 1, textName, false, cancelHolder, false);
                cancel = (Boolean) cancelHolder.Value;
                theVersion = !(selected instanceof TVersion) ? (TVersion) null : (TVersion) selected;
                newDocOK.Value = !cancel;
                doAbort.Value = jalviVik.__Global.gVersionList.fHasError;

                // A Unicode text without Unicode indexing cannot take this search, so the document
                // is flagged with an alert error.
                if (newDocOK.Value && theVersion.fIsUnicodeText && !theVersion.fUseUnicodeIndexing) {
                    newDocOK.Value = false;
                    fromDoc.fHasAlertError = true;
                    doAbort.Value = true;
                }
            }

            boolean isToolReference = false;

            if (newDocOK.Value && !isEntryByVerse) {
                VarParameter cancelHolder = new VarParameter<>(cancel);
                TObject selected = caldeLin.__Global.SelectModule((short) 1, textName, false, cancelHolder, false);
                cancel = (Boolean) cancelHolder.Value;
                theVersion = !(selected instanceof TVersion) ? (TVersion) null : (TVersion) selected;
                newDocOK.Value = !cancel;
                doAbort.Value = jalviVik.__Global.gVersionList.fHasError;

                if ((protoPaneDoc != null) && (fromVersion != null) && newDocOK.Value) {
                    // Option-click on a text with key numbers starts a key-number search instead
                    // of a word search.
                    if (isOptionKey && fromVersion.fUseKeyNumber) {
                        VarParameter hebrewHolder = new VarParameter<>(isHebrew);
                        VarParameter simpleRootHolder = new VarParameter<>(isSimpleRoot);
                        boolean keyOK = GetDocKeyNumberOK(protoPaneDoc, hebrewHolder, simpleRootHolder);
                        boolean keyIsHebrew = (Boolean) hebrewHolder.Value;
                        isSimpleRoot = (Boolean) simpleRootHolder.Value;
                        newDocOK.Value = keyOK;

                        short keyLanguage;
                        // Maps the key to a language code: simple root gives 1, Hebrew gives 3,
                        // and anything else gives 2.
                        if (isSimpleRoot) {
                            keyLanguage = 1;
                        } else {
                            if (keyIsHebrew) {
                                keyLanguage = 3;
                            } else {
                                keyLanguage = 2;
                            }
                        }

                        // A target without key numbers is accepted only when its language equals
                        // the key's language.
                        if (newDocOK.Value && !theVersion.fUseKeyNumber) {
                            newDocOK.Value = keyLanguage == theVersion.fLanguage;
                        }
                    } else {
                        VarParameter hyperNameHolder = new VarParameter<>(textName);
                        VarParameter toolReferenceHolder = new VarParameter<>(isToolReference);
                        boolean keyOK = BibleHypertextLanguagesOK(protoPaneDoc, hyperNameHolder, toolReferenceHolder);
                        textName = (String) hyperNameHolder.Value;
                        isToolReference = (Boolean) toolReferenceHolder.Value;
                        newDocOK.Value = keyOK;

                        // A tool reference is only accepted when the source pane is a helps text.
                        if (newDocOK.Value && isToolReference) {
                            newDocOK.Value = fromVersion.fIsHelps;
                        }
                    }
                } else {
                    if (!Remobjects.Elements.System.__Global.op_Equality(sSelect, "")) {
                        if (theLanguage == 1) {
                            VarParameter hasErrorHolder = new VarParameter<>(doAbort.Value);
                            isEntryByVerse = VerseRefInVersion(theVersion, sSelect, hasErrorHolder);
                            doAbort.Value = ((Boolean) hasErrorHolder.Value).booleanValue();
                        }

                        if (!isEntryByVerse && !doAbort.Value) {
                            if (theLanguage != 1) {
                                newDocOK.Value = theLanguage == theVersion.fLanguage;
                            }
                        }
                    } else {
                        newDocOK.Value = false;
                    }
                }

                // Every rejection in this block sets the alert flag and aborts.
                if (!newDocOK.Value) {
                    fromDoc.fHasAlertError = true;
                    doAbort.Value = true;
                }
            }

            if (newDocOK.Value) {
                VarParameter cancelHolder = new VarParameter<>(cancel);
                TObject selected = caldeLin.__Global.SelectModule((short) 1, textName, false, cancelHolder, false);
                cancel = (Boolean) cancelHolder.Value;
                theVersion = !(selected instanceof TVersion) ? (TVersion) null : (TVersion) selected;
                newDocOK.Value = !cancel;
                doAbort.Value = jalviVik.__Global.gVersionList.fHasError;
            }

            if (newDocOK.Value) {
                TTextChars initChars = new TTextChars();
                initChars.ITTextChars(true, false);

                if (isEntryByVerse) {
                    if (fromVersion != null) {
                        if (fromVersion.fIsHelps) {
                            newDocOK.Value = false;
                            p060Access.__Global.ShowError((short) 7003, (short) 40, "");
                        } else {
                            newDocOK.Value = GetToolsVersesOK(protoPaneDoc, theVersion, initChars, true);
                        }
                    } else {
                        if (!Remobjects.Elements.System.__Global.op_Equality(sSelect, "")) {
                            initChars.AddNewString(sSelect);
                        }
                    }
                } else {
                    if ((protoPaneDoc != null) && (fromVersion != null)) {
                        newDocOK.Value = GetBibleHyperTextOK(protoPaneDoc, theVersion, initChars, isOptionKey, isShiftKey, isToolReference, false, isTagSearch);

                        if (newDocOK.Value) {
                            // Text moving from a Unicode source to a non-Unicode target is
                            // converted and then sent through application action 7. That action
                            // returns the replacement string and its language.
                            if (fromVersion.fIsUnicodeText && !theVersion.fIsUnicodeText) {
                                String convertedText = initChars.fTheChars.CharArrayToUTF8String();

                                VarParameter textHolder = new VarParameter<String>(convertedText);
                                boolean converted = lanroRo.__Global.OTConvertTextEncodingOK(textHolder, 65001, 1200);
                                convertedText = (String) textHolder.Value;

                                if (converted) {
                                    VarParameter dictHolder = new VarParameter<>(null);
                                    lanroRo.__Global.CreateDictionary(dictHolder);
                                    TDictionary inDict = (TDictionary) dictHolder.Value;

                                    lanroRo.__Global.SetDictionaryData(inDict, "utf.data DataPtr", convertedText);
                                    // The byte count is taken from the converted string's length.
                                    lanroRo.__Global.SetDictionaryNumber(inDict, "utf.numBytes LONGINT", convertedText.length());

                                    TApplication gTheProtoProgram = torreVo.__Global.gTheProtoProgram;
                                    VarParameter outDictHolder = new VarParameter<>(outDict);
                                    gTheProtoProgram.HandleActionResponse((short) 7, inDict, outDictHolder);
                                    outDict = (TDictionary) outDictHolder.Value;

                                    VarParameter utf8Holder = new VarParameter<>(newUTF8Content);
                                    lanroRo.__Global.GetDictionaryStringOK(outDict, "utf.string Str", utf8Holder);
                                    String utf8Text = (String) utf8Holder.Value;

                                    VarParameter languageHolder = new VarParameter<>(nLanguage);
                                    lanroRo.__Global.GetDictionaryNumberOK(outDict, "utf.language LONGINT", languageHolder);
                                    nLanguage = (Integer) languageHolder.Value;

                                    // Both dictionaries are disposed only after their results have
                                    // been read into locals.
                                    VarParameter inDictHolder = new VarParameter<>(inDict);
                                    lanroRo.__Global.DoDisposeDictionary(inDictHolder);
                                    TDictionary disposedInDict = (TDictionary) inDictHolder.Value;

                                    VarParameter outDictHolder2 = new VarParameter<>(outDict);
                                    lanroRo.__Global.DoDisposeDictionary(outDictHolder2);
                                    TDictionary disposedOutDict = (TDictionary) outDictHolder2.Value;

                                    // Setting fNChars to 0 makes AddNewString replace the text
                                    // rather than append to it.
                                    initChars.fNChars = 0;
                                    initChars.AddNewString(utf8Text);
                                }
                            } else if (theVersion.fIsUnicodeText && !fromVersion.fIsUnicodeText) {
                                String utf8Text = "";
                                // GetUTF8FromChars may move utf8CharNum forward through its
                                // holder. The loop's increment then steps past everything that
                                // call consumed.
                                for (int utf8CharNum = 0; utf8CharNum < initChars.fNChars; ++utf8CharNum) {
                                    short s = (short) fromVersion.fLanguage; // language
                                    TCharArray fTheChars = initChars.fTheChars;
                                    int fNChars = initChars.fNChars;
                                    VarParameter charNumHolder = new VarParameter<Integer>(utf8CharNum);
                                    VarParameter tempHolder = new VarParameter<String>(tempUnicode);
                                    p100Text.__Global.GetUTF8FromChars(s, fTheChars, fNChars, charNumHolder, tempHolder);
                                    utf8CharNum = (Integer) charNumHolder.Value;
                                    tempUnicode = (String) tempHolder.Value;
                                    utf8Text = zenroVio.__Global.CONCAT(new String[]{utf8Text, tempUnicode});
                                }

                                initChars.fNChars = 0;
                                initChars.AddNewString(utf8Text);
                            }
                        }
                    } else {
                        if (!Remobjects.Elements.System.__Global.op_Equality(sSelect, "")) {
                            initChars.InitializeText();
                            initChars.AddNewString(sSelect);
                        } else {
                            newDocOK.Value = false;
                        }
                    }
                }

                if (newDocOK.Value) {
                    // Empty text ends the search. For a by-verse entry, error 31 is shown only
                    // when doShowError is set, and noReferenceText keeps the caller from aborting.
                    // Otherwise error 5 is always shown.
                    newDocOK.Value = initChars.fNChars > 0;

                    if (!newDocOK.Value) {
                        if (isEntryByVerse) {
                            if (doShowError) {
                                p060Access.__Global.ShowError((short) 7003, (short) 31, textName);
                            }

                            noReferenceText = true;
                        } else {
                            p060Access.__Global.ShowError((short) 7003, (short) 5, textName);
                        }

                        errorShown = true;
                    }
                }

                if (newDocOK.Value) {
                    VarParameter cancelHolder = new VarParameter<>(cancel);
                    TObject selected = caldeLin.__Global.SelectModule((short) 1, textName, false, cancelHolder, true);
                    boolean cancel1 = (Boolean) cancelHolder.Value;
                    theVersion = !(selected instanceof TVersion) ? (TVersion) null : (TVersion) selected;
                    newDocOK.Value = !cancel1;
                    doAbort.Value = jalviVik.__Global.gVersionList.fHasError;
                }

                if (!doAbort.Value) {
                    // Aborts unless the document succeeded or the failure was only missing
                    // reference text. For example, newDocOK false with noReferenceText true leaves
                    // doAbort false.
                    doAbort.Value = !(newDocOK.Value || noReferenceText);
                }

                if (newDocOK.Value) {
                    // Verse entries and tool references open with context 8, and everything else
                    // opens with context 1.
                    short defaultContext;
                    if (isEntryByVerse) {
                        defaultContext = 8;
                    } else if (isToolReference) {
                        defaultContext = 8;
                    } else {
                        defaultContext = 1;
                    }

                    short s = (short) defaultContext;

                    VarParameter okHolder = new VarParameter<Boolean>(newDocOK.Value);
                    DoSearchSelectionWindow(fromDoc, initChars, theVersion, s, okHolder, false, lanroRo.__Global.OptionKeyIsPressed(), isFlexSearch);
                    newDocOK.Value = (Boolean) okHolder.Value;

                    // CharAtIndex is 0-based here, unlike UInt16AtIndex above. A root search
                    // starts with '+', or with '(' or ')' followed by '+', as in "(+".
                    TCharArray theChars = initChars.fTheChars;
                    boolean isRoot = false;
                    char c = (char) theChars.CharAtIndex(0);
                    if (c == '+') {
                        isRoot = true;
                    } else if (c == '(' || c == ')') {
                        // This guard keeps index 1 within the text.
                        if (initChars.fNChars > 1) {
                            isRoot = Remobjects.Elements.System.__Global.op_Equality(Character.toString((char) theChars.CharAtIndex(1)), '+');
                        }
                    }

                    if (!isRoot && !isFlexSearch) {
                        // nothing found in a tagged text: search again as a quoted phrase
                        if ((Remobjects.Elements.System.__Global.op_Inequality(Character.toString((char) theChars.CharAtIndex(0)), '"') && theVersion.fHasTags) && !(newDocOK.Value || isEntryByVerse || isToolReference)) {
                            newDocOK.Value = true;

                            // Language 3 is retried as a flex search with context 0 instead of
                            // being quoted.
                            if (theVersion.fLanguage == 3) {
                                VarParameter okHolder1 = new VarParameter<>(newDocOK.Value);
                                DoSearchSelectionWindow(fromDoc, initChars, theVersion, (short) 0, okHolder1, false, lanroRo.__Global.OptionKeyIsPressed(), true);
                                newDocOK.Value = (Boolean) okHolder1.Value;
                            } else {
                                // The quote is inserted before the text and then appended after
                                // it, so abc becomes "abc" before the second search.
                                String quote = "\"";
                                VarParameter quoteHolder = new VarParameter<>(quote);
                                initChars.InsertNewString(quoteHolder);
                                String quotedText = (String) quoteHolder.Value;

                                initChars.AddNewString(quotedText);

                                VarParameter okHolder2 = new VarParameter<>(newDocOK.Value);
                                DoSearchSelectionWindow(fromDoc, initChars, theVersion, (short) 0, okHolder2, false, lanroRo.__Global.OptionKeyIsPressed(), false);
                                newDocOK.Value = (Boolean) okHolder2.Value;
                            }
                        }
                    }
                }

                // initChars is freed on every path once it has been created.
                initChars.Free();
            }
        }

        // Once an error message has been shown, success is reported so the caller does not report
        // the failure again.
        if (doShowError) {
            if (errorShown) {
                newDocOK.Value = true;
            }
        }
    }

    /**
     * Returns whether the clicked selection lies on a reference. isMixed is set when the pane has
     * no text, or when the selection's start and end disagree on being a reference.
     */
    public static boolean DoHypertextByReference(TProtoPaneDoc fromDoc, TProtoVersion fromVersion, @ValueTypeParameter VarParameter<Boolean> isMixed) {
        TUserTextGrp aText = null;
        boolean hasError = false;
        boolean mixedFallback = false;

        isMixed.Value = false;

        boolean isReference = false;
        TSingleVerse aSingleVerse = null;

        VarParameter textHolder = new VarParameter<>(aText);
        fromDoc.GetDocPaneText(textHolder);
        aText = (TUserTextGrp) textHolder.Value;

        if (aText == null) {
            isMixed.Value = true;
        } else {
            int theIndex = aText.fClick.fStartIndex.nIndex;
            int theStartPos = aText.fClick.fStartIndex.nChar;
            int theCharPos = aText.fClick.fEndIndex.nChar;
            // A reference needs the selection to start and end in the same index, and that index
            // must be above 0.
            isReference = (theIndex == aText.fClick.fEndIndex.nIndex) && (theIndex > 0);

            if (isReference) {
                if (fromVersion.fIsHelps) {
                    isReference = DoHypertextByReference$ToolsRefFound(theIndex, aText, theCharPos, theStartPos, aSingleVerse);
                } else {
                    // The file handle is refreshed before the pane text is copied into a single
                    // verse.
                    fromVersion.RefreshFileHandle();

                    VarParameter verseHolder = new VarParameter<>(aSingleVerse);
                    VarParameter hasErrorHolder = new VarParameter<>(hasError);
                    ixmeMex.__Global.CopyTextToObject(fromDoc, aText, verseHolder, false, hasErrorHolder);
                    aSingleVerse = (TSingleVerse) verseHolder.Value;
                    // A copy error means the selection is not treated as a reference.
                    isReference = !(Boolean) hasErrorHolder.Value;

                    if (isReference) {
                        isReference = aSingleVerse.RefFound(theCharPos, theStartPos);
                        boolean startIsReference = aSingleVerse.RefFound(theStartPos, theStartPos);
                        // The end position and the start position are tested separately. Mixed
                        // means exactly one of them is on a reference.
                        isMixed.Value = isReference != startIsReference ? true : mixedFallback;
                    }
                }

                // The verse built by CopyTextToObject is freed here on the reference path.
                if (aSingleVerse != null) {
                    aSingleVerse.Free();
                }
            }
        }

        return isReference;
    }

    /**
     * Tests a click in a helps text. It finds the text element that holds theIndex, asks that
     * element for the hypertext group at the click, and accepts only certain groups.
     */
    static boolean DoHypertextByReference$ToolsRefFound(int theIndex, TUserTextGrp aText, int theCharPos, int theStartPos, TSingleVerse aSingleVerse) {
        int i, startChar = 0, stopChar = 0, numRange = 0;
        short theGroup = 0;
        TMultiText aMultiText = null;
        int theHyperIndex = 0;
        boolean found = false;

        i = 0;
        // The counter is incremented before get(i - 1), so the list is read 0-based while i counts
        // from 1. The scan stops at the first element whose index range holds theIndex.
        while ((i < aText.getfNumText()) && !found) {
            i = i + 1;
            aMultiText = aText.fTheTexts.get(i - 1);
            // The range is half-open. For example, fIndexBegin 5 with fNumIndices 3 covers indices
            // 5, 6 and 7.
            found = (theIndex >= aMultiText.fIndexBegin) && (theIndex < (aMultiText.fIndexBegin + aMultiText.fNumIndices));
        }

        if (found) {
            // Converts the click to a character position inside the element. For example, theIndex
            // 6 with fIndexBegin 5 reads NCharAtIndex(2) and adds theCharPos - 1.
            int theCharPos1 = (theCharPos - 1) + aMultiText.fIndexInfo.NCharAtIndex((theIndex - aMultiText.fIndexBegin) + 1);

            THelpsPaneTextElem elem = (!(aMultiText instanceof THelpsPaneTextElem) ? (THelpsPaneTextElem) null : (THelpsPaneTextElem) aMultiText);
            VarParameter groupHolder = new VarParameter<>(Short.valueOf(theGroup));
            VarParameter numRangeHolder = new VarParameter<>(numRange);
            VarParameter hyperIndexHolder = new VarParameter<>(theHyperIndex);
            VarParameter startCharHolder = new VarParameter<Integer>(startChar);
            VarParameter stopCharHolder = new VarParameter<Integer>(stopChar);

            found = elem.GetHyperTextInfoOK(theCharPos1, groupHolder, numRangeHolder, hyperIndexHolder, startCharHolder, stopCharHolder);
            theGroup = (Short) groupHolder.Value;
            numRange = (Integer) numRangeHolder.Value;
            theHyperIndex = (Integer) hyperIndexHolder.Value;
            startChar = (Integer) startCharHolder.Value;
            stopChar = (Integer) stopCharHolder.Value;
        }

        if (found) {
            // Only positive groups count, and group 1000 is excluded.
            found = (theGroup > 0) && (zenroVio.__Global.ABS(theGroup) != 1000);

            if (found) {
                // Groups 2000 through 2020 inclusive are also excluded.
                found = !((zenroVio.__Global.ABS(theGroup) >= 2000) && (zenroVio.__Global.ABS(theGroup) <= 2020));
            }
        }

        return found;
    }
}
