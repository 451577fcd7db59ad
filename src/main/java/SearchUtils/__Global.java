/*
 * Builds search arguments from the selection in a text pane and starts Bible or tool searches by
 * sending a tab-separated command string through RunIntentStart. The entry points
 * DoNewBibleHyperWindow, DoSearchSelectionWindow, DoNewHelpsWindow and DoAmplify pick a target
 * module with SelectModule and decide whether the selection is a verse reference or words. They
 * fill a TTextChars buffer through FillCharsOK, GetToolsVersesOK or GetToolsEntryOK, and
 * OpenTheTool with AllWordsFound or AllVersesFound checks the argument against the tool's word
 * groups before BuildIntentStart formats the command. Out values travel in VarParameter holders
 * whose Value the caller copies back after the call, and an Outer$Inner method is a helper of the
 * method named before the dollar sign. State shared between calls is read from global lists and
 * flags such as gVersionList.fHasError, gOpNames and the key-number lexeme search language.
 */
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
import zenroVio.AcArrayList;
import lanroRo.TStrArray;
import p100Text.TError;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;
import evvoVio.VerseGroup;
import p205Version.TProtoRefList;
import p205Version.TRefList;
import jalviVik.THelpsVersion;
import drateVex.TEntryDoc;
import elleNo.BoundsRec;
import elleNo.TProtoPane;
import lanroRo.TIntArray;
import p205Version.TDisplayList;
import p205Version.TRoot;
import lanroRo.TLongIntArray;
import p100Text.TText;
import p205Version.TTextList;
import elleNo.UserNoteDisplayInfo;
import p100Text.ClickInfo;
import ixmeMex.TMultiFillText;
import jalviVik.HelpWdListInfo;
import evvoVio.TProtoWordList;
import evvoVio.TWordList;
import jalviVik.TParallelVersion;
import jalviVik.TScriptureList;
import zalviVan.TFile;
import jalviVik.THelpsDisplayList;


/**
 * Only static members; since Java has no by-reference parameters, every out argument is a
 * VarParameter whose Value the caller reads back after the call.
 */
public class __Global {
    /**
     * Limit of 200 characters for a selected string; GetStringOK applies the same 200, written
     * there as a literal, and reports it through OTNumToString when a selection reaches it.
     */
    public static final int kMaxSelectStringLength = 200;

    /**
     * Returns sText unchanged when iLanguage is 0 or below or equals 1. Any other language loads
     * the text into a temporary TSingleVerse, converts it with ConvertTextToUnicode and rebuilds a
     * Java string one 16-bit unit at a time; if AddTextCharsToSingleVerseOK refuses the text, the
     * original string comes back unconverted.
     */
    public static String LanguageStrToUStr(String sText, int iLanguage) {
        // languages other than the default one are converted to Unicode through a single verse
        String theUStr = sText;
        boolean needsConversion = !(iLanguage <= 0 || iLanguage == 1);

        if (needsConversion) {
            TSingleVerse uniVerse = new TSingleVerse(null);
            TTextChars uniText = new TTextChars();

            uniText.ITTextChars(false, false);
            uniText.AddNewString(sText);

            // The verse converts only when it accepts the text for this language; on false the
            // rebuild below is skipped and theUStr keeps sText.
            if (ixmeMex.__Global.AddTextCharsToSingleVerseOK(uniVerse, uniText, (short) iLanguage)) {
                uniVerse.ConvertTextToUnicode(true);

                StringBuilder builder = new StringBuilder(); // theString

                // UInt16AtIndex is 1-based: a verse holding 3 units is read at indices 1, 2 and 3,
                // and a verse with no units yields the empty string.
                for (int iCntr = 1, i = uniVerse.fTheUnicode.NumUInt16s(); iCntr <= i; iCntr++) {
                    builder.append((char) uniVerse.fTheUnicode.UInt16AtIndex(iCntr));
                }

                theUStr = builder.toString();
            }
        }

        return theUStr;
    }

    /**
     * Starts a Bible search from fromDoc's selection. After checking that the pane has search
     * results, it decides whether the selection is a verse reference or words, has the user choose
     * a target version through repeated SelectModule calls, fills initChars with the argument,
     * converts it when source and target differ in Unicode use, and asks DoSearchSelectionWindow
     * for the search. newDocOK reports success and doAbort tells the caller to stop.
     */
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

        // A null name is treated as empty so the SelectModule calls and error messages below
        // always receive a string.
        if (Remobjects.Elements.System.__Global.op_Equality(initTextName, null)) {
            textName = "";
        }

        // Only pane documents are searched by their selection; protoPaneDoc stays null when
        // fromDoc has panes but is not a TProtoPaneDoc, and sSelect is then the empty string.
        if (fromDoc.HasPanes()) {
            protoPaneDoc = (!(fromDoc instanceof TProtoPaneDoc) ? (TProtoPaneDoc) null : (TProtoPaneDoc) fromDoc);
            sSelect = "";
        }

        // Starts optimistic; every later stage runs only while newDocOK is still true, and most
        // failures also set doAbort.
        newDocOK.Value = true;

        // A pane document must already hold search results; otherwise doAbort is set and
        // everything below is skipped, leaving newDocOK true.
        if (protoPaneDoc != null) {
            doAbort.Value = !elleNo.__Global.PaneDocHasSearchResults(protoPaneDoc);
        } else {
            doAbort.Value = Remobjects.Elements.System.__Global.op_Equality(sSelect, "");
        }

        boolean noReferenceText = false;
        boolean errorShown = false;

        if (!doAbort.Value) {
            if (protoPaneDoc != null) {
                // A null pane version skips the reference test, so isEntryByVerse and isMixed stay
                // false and later stages take the branches meant for no source version.
                fromVersion = elleNo.__Global.GetPaneVersionOK(protoPaneDoc.fThePane);

                if (fromVersion != null) {
                    // DoHypertextByReference returns whether the selection is a verse reference
                    // and reports through the holder a selection that is partly reference and
                    // partly text, or a pane with no text at all.
                    VarParameter mixedHolder = new VarParameter<>(isMixed);
                    isEntryByVerse = DoHypertextByReference(protoPaneDoc, fromVersion, mixedHolder);
                    isMixed = (Boolean) mixedHolder.Value;
                }
            }

            // A mixed selection can be searched neither as words nor as references: item 42 of
            // error group 7003 is shown and the method aborts.
            if (isMixed) {
                newDocOK.Value = false;
                p060Access.__Global.ShowError((short) 7003, (short) 42, "");
                doAbort.Value = true;
            }

            if (newDocOK.Value) {
                VarParameter cancelHolder = new VarParameter<>(cancel);
                // SelectModule with kind 1 returns the chosen module, cast to TVersion or null for
                // any other type; doAbort mirrors the version list's error flag, so a list error
                // aborts even when the user did not cancel.
                TObject selected = caldeLin.__Global.SelectModule((short) 1, textName, false, cancelHolder, false);
                cancel = (Boolean) cancelHolder.Value;
                theVersion = !(selected instanceof TVersion) ? (TVersion) null : (TVersion) selected;
                newDocOK.Value = !cancel;
                doAbort.Value = jalviVik.__Global.gVersionList.fHasError;

                // A Unicode text that is not indexed in Unicode cannot be searched; the refusal is
                // flagged on fromDoc as an alert instead of being shown here.
                if (newDocOK.Value && theVersion.fIsUnicodeText && !theVersion.fUseUnicodeIndexing) {
                    newDocOK.Value = false;
                    fromDoc.fHasAlertError = true;
                    doAbort.Value = true;
                }
            }

            boolean isToolReference = false;

            // Word path: the selection is not a reference, so the target's language or key numbers
            // must suit the selected text before the search goes on.
            if (newDocOK.Value && !isEntryByVerse) {
                VarParameter cancelHolder = new VarParameter<>(cancel);
                TObject selected = caldeLin.__Global.SelectModule((short) 1, textName, false, cancelHolder, false);
                cancel = (Boolean) cancelHolder.Value;
                theVersion = !(selected instanceof TVersion) ? (TVersion) null : (TVersion) selected;
                newDocOK.Value = !cancel;
                doAbort.Value = jalviVik.__Global.gVersionList.fHasError;

                if ((protoPaneDoc != null) && (fromVersion != null) && newDocOK.Value) {
                    // With the option key held on a key-number source the selection is searched as
                    // key numbers, so the test is on the key number's language rather than on the
                    // font of the selected text.
                    if (isOptionKey && fromVersion.fUseKeyNumber) {
                        VarParameter hebrewHolder = new VarParameter<>(isHebrew);
                        VarParameter simpleRootHolder = new VarParameter<>(isSimpleRoot);
                        boolean keyOK = GetDocKeyNumberOK(protoPaneDoc, hebrewHolder, simpleRootHolder);
                        boolean keyIsHebrew = (Boolean) hebrewHolder.Value;
                        isSimpleRoot = (Boolean) simpleRootHolder.Value;
                        newDocOK.Value = keyOK;

                        // keyLanguage is 1 for a simple root, 3 when the key number is flagged
                        // Hebrew and 2 otherwise; it is compared only when the target does not use
                        // key numbers itself. Example: a Hebrew-flagged key number with a target
                        // whose fLanguage is 2 gives 3 != 2 and the search is refused.
                        short keyLanguage;
                        if (isSimpleRoot) {
                            keyLanguage = 1;
                        } else {
                            if (keyIsHebrew) {
                                keyLanguage = 3;
                            } else {
                                keyLanguage = 2;
                            }
                        }

                        if (newDocOK.Value && !theVersion.fUseKeyNumber) {
                            newDocOK.Value = keyLanguage == theVersion.fLanguage;
                        }
                    } else {
                        // BibleHypertextLanguagesOK reads the selection's language and checks it
                        // against the version named textName, possibly updating the name; its
                        // third out value, set when a language-1 selection fails that check, is
                        // kept here as isToolReference.
                        VarParameter hyperNameHolder = new VarParameter<>(textName);
                        VarParameter toolReferenceHolder = new VarParameter<>(isToolReference);
                        boolean keyOK = BibleHypertextLanguagesOK(protoPaneDoc, hyperNameHolder, toolReferenceHolder);
                        textName = (String) hyperNameHolder.Value;
                        isToolReference = (Boolean) toolReferenceHolder.Value;
                        newDocOK.Value = keyOK;

                        // That fallback is accepted only from a helps source; from a Bible pane
                        // the search is refused.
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

                // Any refusal on the word path is reported through the document's alert flag
                // instead of a message, and the method aborts.
                if (!newDocOK.Value) {
                    fromDoc.fHasAlertError = true;
                    doAbort.Value = true;
                }
            }

            if (newDocOK.Value) {
                VarParameter cancelHolder = new VarParameter<>(cancel);
                // The module is selected again before the text is filled, so theVersion used below
                // is the latest choice and a cancel here stops the search.
                TObject selected = caldeLin.__Global.SelectModule((short) 1, textName, false, cancelHolder, false);
                cancel = (Boolean) cancelHolder.Value;
                theVersion = !(selected instanceof TVersion) ? (TVersion) null : (TVersion) selected;
                newDocOK.Value = !cancel;
                doAbort.Value = jalviVik.__Global.gVersionList.fHasError;
            }

            if (newDocOK.Value) {
                // initChars collects the search argument on every path below and is freed once the
                // search has been requested.
                TTextChars initChars = new TTextChars();
                initChars.ITTextChars(true, false);

                // A reference selection in a helps pane cannot be expanded into verses (error item
                // 40); in a Bible pane GetToolsVersesOK writes the selected verses as a reference
                // list such as 'Bk 3:16,17' into initChars.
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
                        // GetBibleHyperTextOK fills initChars from the selection for the chosen
                        // target, with isSearchAll false so the option and shift flags drive the
                        // key-number and quoting choices.
                        newDocOK.Value = GetBibleHyperTextOK(protoPaneDoc, theVersion, initChars, isOptionKey, isShiftKey, isToolReference, false, isTagSearch);

                        if (newDocOK.Value) {
                            // When only the source is Unicode, the text is turned into UTF-8,
                            // re-encoded from 65001 to 1200 as given, and sent to the application
                            // through a dictionary request; the reply's string replaces the
                            // argument and both dictionaries are disposed.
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
                                    lanroRo.__Global.SetDictionaryNumber(inDict, "utf.numBytes LONGINT", convertedText.length());

                                    // HandleActionResponse with action 7 fills the reply
                                    // dictionary, from which the new text and a language number
                                    // are read back.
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

                                    VarParameter inDictHolder = new VarParameter<>(inDict);
                                    lanroRo.__Global.DoDisposeDictionary(inDictHolder);
                                    TDictionary disposedInDict = (TDictionary) inDictHolder.Value;

                                    VarParameter outDictHolder2 = new VarParameter<>(outDict);
                                    lanroRo.__Global.DoDisposeDictionary(outDictHolder2);
                                    TDictionary disposedOutDict = (TDictionary) outDictHolder2.Value;

                                    // Setting fNChars to 0 empties the buffer, so AddNewString
                                    // replaces the text instead of appending to it.
                                    initChars.fNChars = 0;
                                    initChars.AddNewString(utf8Text);
                                }
                            } else if (theVersion.fIsUnicodeText && !fromVersion.fIsUnicodeText) {
                                String utf8Text = "";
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
                        // Without a pane document the argument comes from sSelect; an empty
                        // selection cannot be searched.
                        if (!Remobjects.Elements.System.__Global.op_Equality(sSelect, "")) {
                            initChars.InitializeText();
                            initChars.AddNewString(sSelect);
                        } else {
                            newDocOK.Value = false;
                        }
                    }
                }

                if (newDocOK.Value) {
                    // An empty argument fails: a reference search reports item 31 only when
                    // doShowError is set and marks noReferenceText, which keeps doAbort false
                    // below; a word search always reports item 5 with the version name.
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
                    // A last SelectModule call, this time with its final flag true; its cancel
                    // result is kept apart from the earlier cancel variable.
                    TObject selected = caldeLin.__Global.SelectModule((short) 1, textName, false, cancelHolder, true);
                    boolean cancel1 = (Boolean) cancelHolder.Value;
                    theVersion = !(selected instanceof TVersion) ? (TVersion) null : (TVersion) selected;
                    newDocOK.Value = !cancel1;
                    doAbort.Value = jalviVik.__Global.gVersionList.fHasError;
                }

                // doAbort is raised here only when not already set, and a missing reference text
                // on its own does not abort.
                if (!doAbort.Value) {
                    doAbort.Value = !(newDocOK.Value || noReferenceText);
                }

                if (newDocOK.Value) {
                    // Context 8 is used for reference and tool-reference searches and 1 otherwise;
                    // DoSearchSelectionWindow adds a fuzzy-search argument only for contexts of 1
                    // or less.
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

                    // A root search starts with '+', or with a parenthesis followed by '+', the
                    // same test DoSearchSelectionWindow applies to its own text; root and flex
                    // searches are never retried.
                    TCharArray theChars = initChars.fTheChars;
                    boolean isRoot = false;
                    char c = (char) theChars.CharAtIndex(0);
                    if (c == '+') {
                        isRoot = true;
                    } else if (c == '(' || c == ')') {
                        if (initChars.fNChars > 1) {
                            isRoot = Remobjects.Elements.System.__Global.op_Equality(Character.toString((char) theChars.CharAtIndex(1)), '+');
                        }
                    }

                    if (!isRoot && !isFlexSearch) {
                        // nothing found in a tagged text: search again as a quoted phrase
                        if ((Remobjects.Elements.System.__Global.op_Inequality(Character.toString((char) theChars.CharAtIndex(0)), '"') && theVersion.fHasTags) && !(newDocOK.Value || isEntryByVerse || isToolReference)) {
                            newDocOK.Value = true;

                            // A target of language 3 is retried as a flex search with context 0
                            // instead of being quoted.
                            if (theVersion.fLanguage == 3) {
                                VarParameter okHolder1 = new VarParameter<>(newDocOK.Value);
                                DoSearchSelectionWindow(fromDoc, initChars, theVersion, (short) 0, okHolder1, false, lanroRo.__Global.OptionKeyIsPressed(), true);
                                newDocOK.Value = (Boolean) okHolder1.Value;
                            } else {
                                String quote = "\"";
                                VarParameter quoteHolder = new VarParameter<>(quote);
                                // InsertNewString puts the quote at the front and AddNewString
                                // appends the returned string at the end, so 'grace' becomes
                                // '"grace"' before the retry.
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

                // Freed on every path that created it; paths that stop earlier never allocate it.
                initChars.Free();
            }
        }

        // With doShowError set, once the method has shown its own error it reports newDocOK true;
        // doAbort keeps whatever value was reached.
        if (doShowError) {
            if (errorShown) {
                newDocOK.Value = true;
            }
        }
    }

    /**
     * Tells whether fromDoc's selection is a verse reference. isMixed is set when the pane has no
     * text or when the selection starts and ends on different sides of a reference; the verse copy
     * made for Bible texts is freed before returning.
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

        // A pane without text counts as mixed and not as a reference, so callers refuse the
        // search.
        if (aText == null) {
            isMixed.Value = true;
        } else {
            int theIndex = aText.fClick.fStartIndex.nIndex;
            int theStartPos = aText.fClick.fStartIndex.nChar;
            int theCharPos = aText.fClick.fEndIndex.nChar;
            // Only a selection starting and ending in the same positive text index can be a
            // reference; the char positions are offsets inside that index.
            isReference = (theIndex == aText.fClick.fEndIndex.nIndex) && (theIndex > 0);

            if (isReference) {
                // Helps panes decide from the hypertext group at the selection end; Bible panes
                // copy the indexed text into a TSingleVerse and ask it.
                if (fromVersion.fIsHelps) {
                    isReference = DoHypertextByReference$ToolsRefFound(theIndex, aText, theCharPos, theStartPos, aSingleVerse);
                } else {
                    // The version's file is refreshed before CopyTextToObject reads from it; a
                    // copy error means no reference.
                    fromVersion.RefreshFileHandle();

                    VarParameter verseHolder = new VarParameter<>(aSingleVerse);
                    VarParameter hasErrorHolder = new VarParameter<>(hasError);
                    ixmeMex.__Global.CopyTextToObject(fromDoc, aText, verseHolder, false, hasErrorHolder);
                    aSingleVerse = (TSingleVerse) verseHolder.Value;
                    isReference = !(Boolean) hasErrorHolder.Value;

                    if (isReference) {
                        // RefFound is asked twice, for the range start..end and for the start
                        // alone; if the answers differ the selection straddles a reference
                        // boundary and isMixed is set, e.g. a selection that begins in a reference
                        // and ends in verse text.
                        isReference = aSingleVerse.RefFound(theCharPos, theStartPos);
                        boolean startIsReference = aSingleVerse.RefFound(theStartPos, theStartPos);
                        isMixed.Value = isReference != startIsReference ? true : mixedFallback;
                    }
                }

                // The verse copy is freed whether or not a reference was found; on the helps path
                // it stays null.
                if (aSingleVerse != null) {
                    aSingleVerse.Free();
                }
            }
        }

        return isReference;
    }

    /**
     * Finds the text element holding theIndex, turns the selection end into a char offset inside
     * that element and asks the helps element for the hypertext group there. Returns true only for
     * a positive group that is not 1000 and not in 2000..2020: group 7 gives true, 1000 or 2010
     * give false.
     */
    static boolean DoHypertextByReference$ToolsRefFound(int theIndex, TUserTextGrp aText, int theCharPos, int theStartPos, TSingleVerse aSingleVerse) {
        int i, startChar = 0, stopChar = 0, numRange = 0;
        short theGroup = 0;
        TMultiText aMultiText = null;
        int theHyperIndex = 0;
        boolean found = false;

        i = 0;
        // Elements are scanned in order with a 1-based counter; aMultiText is left on the element
        // that matched, or on the last one when none did.
        while ((i < aText.getfNumText()) && !found) {
            i = i + 1;
            aMultiText = aText.fTheTexts.get(i - 1);
            found = (theIndex >= aMultiText.fIndexBegin) && (theIndex < (aMultiText.fIndexBegin + aMultiText.fNumIndices));
        }

        if (found) {
            // Offsets are converted to the element's own numbering: theIndex minus fIndexBegin
            // plus 1 is the local index, whose starting char from NCharAtIndex is added to the
            // 1-based end position. Example: index 7 in an element beginning at 5 is local index
            // 3; if it starts at char 120 and the end is at 4, the offset is 123.
            int theCharPos1 = (theCharPos - 1) + aMultiText.fIndexInfo.NCharAtIndex((theIndex - aMultiText.fIndexBegin) + 1);

            // A non-helps element gives null here; this helper is only reached for helps versions.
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
            found = (theGroup > 0) && (zenroVio.__Global.ABS(theGroup) != 1000);

            if (found) {
                found = !((zenroVio.__Global.ABS(theGroup) >= 2000) && (zenroVio.__Global.ABS(theGroup) <= 2020));
            }
        }

        return found;
    }
	
	/**
	 * Reports whether the selection in a key-number pane yields key numbers, and through isHebrew
	 * and isSimpleRoot the flags that the fill left on its scratch buffer.
	 */
	public static boolean GetDocKeyNumberOK(TProtoPaneDoc fromDoc, @ValueTypeParameter VarParameter<Boolean> isHebrew, @ValueTypeParameter VarParameter<Boolean> isSimpleRoot) {
		TProtoVersion aProtoVersion = null;
		TTextChars theChars = null;
		boolean isOK = false;
		// Both flags are cleared first, so a pane without a version or without key numbers reports
		// false for each.
		isSimpleRoot.Value = isHebrew.Value = false;
		aProtoVersion = elleNo.__Global.GetPaneVersionOK(fromDoc.fThePane);
		if (aProtoVersion != null) {
			if (aProtoVersion.fUseKeyNumber) {
				theChars = new TTextChars();
				theChars.ITTextChars(false, false);
				// Only destIsTool and useKeyNumber are set, so FillCharsOK takes its tool-entry
				// path and records the key number's flags on theChars; the buffer is used just for
				// those flags and then freed.
				isOK = FillCharsOK(fromDoc, aProtoVersion, true, false, true, false, false, false, false, false, false, false, false, theChars);
				isHebrew.Value = theChars.fIsHebrewKeyNumber;
				isSimpleRoot.Value = theChars.fIsSimpleRoot;
				theChars.Free();
			}
		}
		return isOK;
	}
	
	/**
	 * Checks that the selection's language is one the version named toHyperName searches, using
	 * the same language lookup as the tool searches.
	 */
	public static boolean BibleHypertextLanguagesOK(TProtoPaneDoc fromDoc, VarParameter<String> toHyperName, @ValueTypeParameter VarParameter<Boolean> isEntryByVerse)
	{
	  short theLanguage = 0;
	  boolean isOK = false;
	  isEntryByVerse.Value = false;
	  VarParameter<Short> theLanguageRef = new VarParameter<Short>(theLanguage);
	  isOK = GetDocHyperTextLanguageOK(fromDoc, theLanguageRef);
	  theLanguage = theLanguageRef.Value;
	  if (isOK) {
	    VarParameter<String> toHyperNameRef = new VarParameter<String>(toHyperName.Value);
	    isOK = HyperBibleLanguageFound(theLanguage, toHyperNameRef);
	    toHyperName.Value = toHyperNameRef.Value;
	    // A language-1 selection that no version accepts is still allowed: the call reports
	    // success with isEntryByVerse true, which callers use to change how the search is made.
	    if (!isOK && (theLanguage == 1)) {
	      isEntryByVerse.Value = true;
	      isOK = true;
	    }
	  }
	  return isOK;
	}
	
	/**
	 * Fills initChars with the selection prepared for theVersion, or for a search with no chosen
	 * target when theVersion is null.
	 */
	public static boolean GetBibleHyperTextOK(TProtoPaneDoc fromDoc, TVersion theVersion, TTextChars initChars, boolean isOptionKey, boolean isShiftKey, boolean isToolReference, boolean isSearchAll, boolean isTagSearch)
	{
	  TProtoVersion theTextVersion = null;
	  boolean hasTags = false;
	  boolean useKeyNumber = false;
	  boolean isSimpleRoot = false;
	  boolean destHasGreek = false;
	  boolean destHasHebrew = false;
	  boolean isOK = false;
	  theTextVersion = elleNo.__Global.GetPaneVersionOK(fromDoc.fThePane);
	  // No pane version means nothing can be read, so FillCharsOK is not called and false is
	  // returned.
	  isOK = (theTextVersion != null);
	  if (isOK) {
	    // Without a target the flags come from the source text: key numbers are used only with the
	    // option key, and in search-all mode the key number's own language chooses the Greek or
	    // Hebrew flag unless it is a simple root.
	    if (theVersion == null) {
	      hasTags = theTextVersion.fHasTags;
	      if (theTextVersion.fUseKeyNumber) {
	        useKeyNumber = isOptionKey;
	        if (isOptionKey && isSearchAll && theTextVersion.fUseKeyNumber) {
	          VarParameter<Boolean> destHasHebrewRef = new VarParameter<Boolean>(destHasHebrew);
	          VarParameter<Boolean> isSimpleRootRef = new VarParameter<Boolean>(isSimpleRoot);
	          GetDocKeyNumberOK(fromDoc, destHasHebrewRef, isSimpleRootRef);
	          destHasHebrew = destHasHebrewRef.Value;
	          isSimpleRoot = isSimpleRootRef.Value;
	          if (!isSimpleRoot) {
	            destHasGreek = !destHasHebrew;
	          }
	        }
	      }
	    } else {
	      // With a target, its tags and key-number use decide; the Greek and Hebrew flags come
	      // from its fLanguage 2 or 3 only when it does not search by key number.
	      hasTags = theVersion.fHasTags;
	      useKeyNumber = theVersion.fUseKeyNumber;
	      if (!useKeyNumber) {
	        destHasGreek = (theVersion.fLanguage == 2);
	        destHasHebrew = (theVersion.fLanguage == 3);
	      }
	    }
	    theTextVersion.RefreshFileHandle();
	    // isSearchAll is passed both as destIsTool and as isSearchAll, so a search-all request is
	    // treated as a tool destination.
	    isOK = FillCharsOK(fromDoc, theTextVersion, isSearchAll, hasTags, useKeyNumber, destHasGreek, destHasHebrew, isOptionKey, isShiftKey, isToolReference, isSearchAll, false, isTagSearch, initChars);
	  }
	  return isOK;
	}
	
	/**
	 * Writes the selected verses in fromDoc's pane as a reference list into theChars, reporting
	 * false when the selection has no verses in the text or covers too many.
	 */
	public static boolean GetToolsVersesOK(TProtoPaneDoc fromDoc, TProtoVersion toolsVersion, TTextChars theChars, boolean doVerseMapping)
	{
	  BoundsRec boundsInfo = new BoundsRec();
	  String sNum = null;
	  boolean hasError = false;
	  TProtoPane fromPane = fromDoc.fThePane;
	  VarParameter<BoundsRec> boundsInfoRef = new VarParameter<BoundsRec>(boundsInfo);
	  // GetSelectLimitsOK fills boundsInfo with the first and last text indices, trimming indices
	  // outside the text, and shows its own error when none remain.
	  hasError = !GetSelectLimitsOK(fromPane, boundsInfoRef, toolsVersion);
	  boundsInfo = boundsInfoRef.Value;
	  if (!hasError) {
	    // no more than 10 references at a time
	    hasError = (boundsInfo.lastIndex > (boundsInfo.firstIndex + 10));
	    // The test admits first..first+10, eleven indices: 5 to 15 passes, 5 to 16 fails with item
	    // 30 naming 10.
	    if (hasError) {
	      VarParameter<String> sNumRef = new VarParameter<String>(sNum);
	      lanroRo.__Global.OTNumToString(10, sNumRef);
	      sNum = sNumRef.Value;
	      p060Access.__Global.ShowError((short) 7003, (short) 30, sNum);
	    }
	  }
	  if (!hasError) {
	    VarParameter<BoundsRec> boundsInfoRef2 = new VarParameter<BoundsRec>(boundsInfo);
	    // FillVerses appends the reference text; doVerseMapping asks it to map verse numbers into
	    // toolsVersion's numbering.
	    GetToolsVersesOK$FillVerses(boundsInfoRef2, fromPane, toolsVersion, theChars, doVerseMapping);
	    boundsInfo = boundsInfoRef2.Value;
	  }
	  return !hasError;
	}
	
	/**
	 * Maps an absolute verse number from aTable's numbering into stdTable's through the match data
	 * in aMatch; inText is false when the verse's book has no counterpart. The number passes
	 * through three forms: absolute in aTable, relative to its book, and absolute in stdTable.
	 */
	static void GetToolsVersesOK$VsNumToStdVsNum(TVsTable aTable, TVsMatch aMatch, TVsTable stdTable, @ValueTypeParameter VarParameter<Integer> aVsNum, @ValueTypeParameter VarParameter<Boolean> inText)
	{
	  short bkNum = 0;
	  boolean isOK = false;
	  int newVsNum = 0;
	  int firstNewVsNum = 0;
	  short absBkNum = 0;
	  VarParameter<Short> bkNumRef = new VarParameter<Short>(bkNum);
	  // The absolute verse number is narrowed to short for AbsVsToBk, which reports the book
	  // holding it in aTable.
	  aTable.AbsVsToBk((short) aVsNum.Value.intValue(), bkNumRef);
	  bkNum = bkNumRef.Value;
	  // fTxtToStdBk maps the book number into stdTable's numbering; a book beyond stdTable's count
	  // has no counterpart and the verse is reported as not in the text.
	  absBkNum = (short)aMatch.fTxtToStdBk.IntAtIndex(bkNum);
	  inText.Value = (absBkNum <= stdTable.fNBks);
	  if (!inText.Value) {
	    return;
	  }
	  // verse numbers of the first book start at -32767
	  if (bkNum == 1) {
	    // Book 1 becomes book-relative by adding 32767; later books subtract fBkVss at the
	    // previous book. Example: with -30500 stored for the previous book, -30490 becomes 10.
	    aVsNum.Value = aVsNum.Value + 32767;
	  } else {
	    aVsNum.Value = aVsNum.Value - aTable.fBkVss.IntAtIndex(bkNum - 1);
	  }
	  // Books without a match list keep their relative number unchanged.
	  if (aMatch.fMatchInfo.GetObject(bkNum).fMatch != null) {
	    // fMatch gives the mapped verse for the relative number; a value above fNumMatch does not
	    // fit, so the loop walks forward to the next verse whose mapping fits, stopping once
	    // aVsNum passes fNumMatch; if none fits, the first mapping is kept.
	    newVsNum = aMatch.fMatchInfo.GetObject(bkNum).fMatch.IntAtIndex(aVsNum.Value);
	    firstNewVsNum = newVsNum;
	    isOK = (newVsNum <= aMatch.fMatchInfo.GetObject(bkNum).fNumMatch);
	    while (!((aVsNum.Value > aMatch.fMatchInfo.GetObject(bkNum).fNumMatch) || isOK)) {
	      newVsNum = aMatch.fMatchInfo.GetObject(bkNum).fMatch.IntAtIndex(aVsNum.Value);
	      isOK = (newVsNum <= aMatch.fMatchInfo.GetObject(bkNum).fNumMatch);
	      if (!isOK) {
	        aVsNum.Value = aVsNum.Value + 1;
	      }
	    }
	    if (isOK) {
	      aVsNum.Value = newVsNum;
	    } else {
	      aVsNum.Value = firstNewVsNum;
	    }
	  }
	  // The relative number is made absolute again in stdTable: book 1 subtracts 32767 and other
	  // books add stdTable's fBkVss at the previous book, the reverse of the earlier step.
	  if (absBkNum == 1) {
	    aVsNum.Value = aVsNum.Value - 32767;
	  } else {
	    aVsNum.Value = aVsNum.Value + stdTable.fBkVss.IntAtIndex(absBkNum - 1);
	  }
	}
	
	/**
	 * Appends a reference for each verse in boundsInfo, in the target's numbering, mapping verse
	 * numbers between source and target when doVerseMapping is set.
	 */
	static void GetToolsVersesOK$FillVerses(@ValueTypeParameter VarParameter<BoundsRec> boundsInfo, TProtoPane fromPane, TProtoVersion toolsVersion, TTextChars theChars, boolean doVerseMapping)
	{
	  int verseNum = 0;
	  int theVerseNum = 0;
	  TVsTable stdTable = null;
	  TVsTable aTable = null;
	  TStrArray stdBks = null;
	  TVsMatch stdMatch = null;
	  TVsMatch aMatch = null;
	  short bkNum = 0;
	  short chNum = 0;
	  short vsNum = 0;
	  boolean inText = false;
	  TEntryDoc fromDoc = null;
	  TProtoRefList aProtoRefList = null;
	  TRefList aRefList = null;
	  TProtoVersion version = null;
	  short saveBkNum = 0;
	  short saveChNum = 0;
	  String sChapter = null;
	  String sChap = null;
	  String sVerse = null;
	  String sWord = null;
	  boolean isParallel = false;
	  // Document type 7 takes the version straight from the pane; other documents take the ref
	  // list's source version. Anything that is not a TVersion becomes null.
	  isParallel = (fromPane.fInDoc.DocumentType() == 7);
	  if (isParallel) {
	    version = fromPane.fTheVersion;
	    if (!(version instanceof TVersion)) {
	      version = null;
	    } else {
	      version = ((TVersion)version);
	    }
	  } else {
	    fromDoc = fromPane.fInDoc;
	    VarParameter<TProtoRefList> aProtoRefListRef = new VarParameter<TProtoRefList>(aProtoRefList);
	    fromDoc.GetDocRefList(aProtoRefListRef);
	    aProtoRefList = aProtoRefListRef.Value;
	    if (!(aProtoRefList instanceof TRefList)) {
	      aRefList = null;
	    } else {
	      aRefList = ((TRefList)aProtoRefList);
	    }
	    version = aRefList.fFromVersion;
	    if (!(version instanceof TVersion)) {
	      version = null;
	    } else {
	      version = ((TVersion)version);
	    }
	  }
	  // Mapping is kept only if there is a version on at least one side to map between.
	  if (doVerseMapping) {
	    doVerseMapping = ((version != null) || (toolsVersion != null));
	  }
	  // The target numbering, book abbreviations and match table come from toolsVersion when
	  // mapping or when the source version is missing: a helps version with corpus above 0 uses
	  // its non-biblical tables, any other its normal ones. Otherwise the source version's own
	  // tables are used.
	  if ((doVerseMapping || (version == null)) && (toolsVersion != null)) {
	    if ((toolsVersion.fTheCorpus > 0) && toolsVersion.fIsHelps) {
	      stdTable = toolsVersion.fNonBiblicalVsTable;
	      stdBks = new TStrArray();
	      stdBks.CopyFrom(((THelpsVersion)toolsVersion).fNonBiblicalBookAbbr, ((THelpsVersion)toolsVersion).fNonBiblicalBookAbbr.NumStrings());
	      stdMatch = toolsVersion.fNonBiblicalVsMatch;
	    } else {
	      stdTable = toolsVersion.fVsTable;
	      stdBks = new TStrArray();
	      stdBks.CopyFrom(toolsVersion.fBookAbbr, toolsVersion.fBookAbbr.NumStrings());
	      stdMatch = toolsVersion.fVsMatch;
	    }
	  } else {
	    stdTable = version.fVsTable;
	    stdBks = new TStrArray();
	    stdBks.CopyFrom(version.fBookAbbr, version.fBookAbbr.NumStrings());
	    stdMatch = version.fVsMatch;
	  }
	  saveBkNum = 0;
	  saveChNum = 0;
	  // Each index from first to last inclusive yields one verse; boundsInfo was already trimmed
	  // to indices inside the text.
	  for(int i = boundsInfo.Value.firstIndex, _test = boundsInfo.Value.lastIndex; i <= _test; i++) {
	    verseNum = boundsInfo.Value.refList.GetVsNumber(i);
	    theVerseNum = verseNum;
	    inText = true;
	    // Three mapping cases: both sides have match data, so FixVsNum maps into the tools
	    // numbering; only the source has it, so VsNumToStdVsNum maps source to target; only the
	    // target has it, so the same helper runs with the two tables swapped.
	    if (doVerseMapping) {
	      if (version != null) {
	        if ((version.fVsMatch != null) && (version.fVsTable != null)) {
	          if (stdMatch != null) {
	            VarParameter<Integer> theVerseNumRef = new VarParameter<Integer>(theVerseNum);
	            VarParameter<Boolean> inTextRef = new VarParameter<Boolean>(inText);
	            version.fVsMatch.FixVsNum(theVerseNumRef, toolsVersion, stdTable, stdMatch, inTextRef);
	            theVerseNum = theVerseNumRef.Value;
	            inText = inTextRef.Value;
	          } else {
	            aTable = version.fVsTable;
	            aMatch = version.fVsMatch;
	            VarParameter<Integer> theVerseNumRef = new VarParameter<Integer>(theVerseNum);
	            VarParameter<Boolean> inTextRef = new VarParameter<Boolean>(inText);
	            GetToolsVersesOK$VsNumToStdVsNum(aTable, aMatch, stdTable, theVerseNumRef, inTextRef);
	            theVerseNum = theVerseNumRef.Value;
	            inText = inTextRef.Value;
	          }
	        } else {
	          aTable = version.fVsTable;
	          if (stdMatch != null) {
	            VarParameter<Integer> theVerseNumRef = new VarParameter<Integer>(theVerseNum);
	            VarParameter<Boolean> inTextRef = new VarParameter<Boolean>(inText);
	            GetToolsVersesOK$VsNumToStdVsNum(stdTable, stdMatch, aTable, theVerseNumRef, inTextRef);
	            theVerseNum = theVerseNumRef.Value;
	            inText = inTextRef.Value;
	          }
	        }
	      }
	    }
	    // A verse that maps outside the target text adds nothing.
	    if (inText) {
	      VarParameter<Short> bkNumRef = new VarParameter<Short>(bkNum);
	      VarParameter<Short> chNumRef = new VarParameter<Short>(chNum);
	      VarParameter<Short> vsNumRef = new VarParameter<Short>(vsNum);
	      VarParameter<String> sChapterRef = new VarParameter<String>(sChapter);
	      // AbsVsToRef splits the absolute verse into book, chapter and verse and may return a
	      // chapter label; an empty label means the chapter number is printed instead.
	      stdTable.AbsVsToRef((short)theVerseNum, bkNumRef, chNumRef, vsNumRef, sChapterRef, true);
	      bkNum = bkNumRef.Value;
	      chNum = chNumRef.Value;
	      vsNum = vsNumRef.Value;
	      sChapter = sChapterRef.Value;
	      // Output groups verses by book and chapter. Example for 3:16, 3:17 and 4:1 of book A,
	      // then 2:5 of book B: 'A 3:16', then ',17', then '; 4:1', then '; ' and 'B 2:5', giving
	      // 'A 3:16,17; 4:1; B 2:5'.
	      if (bkNum != saveBkNum) {
	        if (theChars.fNChars > 0) {
	          sWord = "; ";
	          theChars.AddNewString(sWord);
	        }
	        if (Remobjects.Elements.System.__Global.op_Equality(sChapter, "")) {
	          VarParameter<String> sChapRef = new VarParameter<String>(sChap);
	          lanroRo.__Global.OTNumToString(chNum, sChapRef);
	          sChap = sChapRef.Value;
	        } else {
	          sChap = sChapter;
	        }
	        VarParameter<String> sVerseRef = new VarParameter<String>(sVerse);
	        lanroRo.__Global.OTNumToString(vsNum, sVerseRef);
	        sVerse = sVerseRef.Value;
	        sWord = zenroVio.__Global.CONCAT(new String[]{stdBks.StringAtIndex(bkNum), " ", sChap, ":", sVerse});
	        saveBkNum = bkNum;
	        saveChNum = chNum;
	      } else if (chNum != saveChNum) {
	        if (Remobjects.Elements.System.__Global.op_Equality(sChapter, "")) {
	          VarParameter<String> sChapRef = new VarParameter<String>(sChap);
	          lanroRo.__Global.OTNumToString(chNum, sChapRef);
	          sChap = sChapRef.Value;
	        } else {
	          sChap = sChapter;
	        }
	        VarParameter<String> sVerseRef = new VarParameter<String>(sVerse);
	        lanroRo.__Global.OTNumToString(vsNum, sVerseRef);
	        sVerse = sVerseRef.Value;
	        sWord = zenroVio.__Global.CONCAT(new String[]{"; ", sChap, ":", sVerse});
	        saveChNum = chNum;
	      } else {
	        VarParameter<String> sVerseRef = new VarParameter<String>(sVerse);
	        lanroRo.__Global.OTNumToString(vsNum, sVerseRef);
	        sVerse = sVerseRef.Value;
	        sWord = zenroVio.__Global.CONCAT(new String[]{",", sVerse});
	      }
	      theChars.AddNewString(sWord);
	    }
	  }
	}
	
	/**
	 * Puts the selection, prepared for the destination the flags describe, into initChars, and
	 * returns whether there was something to search.
	 */
	public static boolean FillCharsOK(TProtoPaneDoc fromDoc, TProtoVersion theTextVersion, boolean destIsTool, boolean destHasTags, boolean useKeyNumber, boolean destHasGreek, boolean destHasHebrew, boolean isOptionKey, boolean isShiftKey, boolean isToolReference, boolean isSearchAll, boolean isRosetta, boolean isTagSearch, TTextChars initChars)
	{
	  String adjustedSelectedText = null;
	  boolean isOK = false;
	  boolean isKeyHebrew = false;
	  // The pane's own version is refreshed, which need not be the theTextVersion passed in.
	  fromDoc.fThePane.fTheVersion.RefreshFileHandle();
	  // Tool destination from a tagged or key-number text, with neither option key nor search-all:
	  // GetToolsEntryOK turns the tagged words under the selection into dictionary entries.
	  if ((theTextVersion.fHasTags || useKeyNumber) && destIsTool && !isOptionKey && !isSearchAll) {
	    isOK = GetToolsEntryOK(fromDoc, initChars, useKeyNumber, false);
	    // For lexical entries the plain selected text is also fetched, with option true and
	    // messages suppressed, and stored as the secondary string that AllWordsFound tries after
	    // the primary one; the result is true even when that extra fetch fails.
	    if (isOK && !useKeyNumber) {
	      VarParameter<String> adjustedSelectedTextRef = new VarParameter<String>(adjustedSelectedText);
	      VarParameter<Boolean> isKeyHebrewRef = new VarParameter<Boolean>(isKeyHebrew);
	      VarParameter<Boolean> isOKRef = new VarParameter<Boolean>(isOK);
	      GetFixedSelectionText(fromDoc, theTextVersion, destIsTool, destHasTags, useKeyNumber, destHasGreek, destHasHebrew, true, false, isToolReference, isSearchAll, true, isRosetta, false, adjustedSelectedTextRef, isKeyHebrewRef, isOKRef);
	      adjustedSelectedText = adjustedSelectedTextRef.Value;
	      isOK = isOKRef.Value;
	      if (isOK) {
	        VarParameter<String> secondaryRef = new VarParameter<String>(adjustedSelectedText);
	        initChars.AddNewSecondaryString(secondaryRef);
	        adjustedSelectedText = secondaryRef.Value;
	      }
	      isOK = true;
	    }
	  } else {
	    // All other cases search the selected text itself after GetFixedSelectionText has adjusted
	    // it for the destination.
	    VarParameter<String> adjustedSelectedTextRef = new VarParameter<String>(adjustedSelectedText);
	    VarParameter<Boolean> isKeyHebrewRef = new VarParameter<Boolean>(isKeyHebrew);
	    VarParameter<Boolean> isOKRef = new VarParameter<Boolean>(isOK);
	    GetFixedSelectionText(fromDoc, theTextVersion, destIsTool, destHasTags, useKeyNumber, destHasGreek, destHasHebrew, isOptionKey, isShiftKey, isToolReference, isSearchAll, false, isRosetta, isTagSearch, adjustedSelectedTextRef, isKeyHebrewRef, isOKRef);
	    adjustedSelectedText = adjustedSelectedTextRef.Value;
	    isKeyHebrew = isKeyHebrewRef.Value;
	    isOK = isOKRef.Value;
	    if (isOK) {
	      // The text is made UTF-8 before it is stored; the key-number language and tag-search
	      // flags travel with the buffer for later stages.
	      adjustedSelectedText = caltaNex.__Global.checkFixUnicodeToUTF8(adjustedSelectedText);
	      initChars.AddNewString(adjustedSelectedText);
	      initChars.fIsHebrewKeyNumber = isKeyHebrew;
	      initChars.fIsTagSearch = isTagSearch;
	    }
	  }
	  return isOK;
	}
	
	/**
	 * Tells whether sRef parses into at least one verse group of theVersion.
	 */
	public static boolean VerseRefInVersion(TProtoVersion theVersion, String sRef, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
	  short nVGroup = 0;
	  // A null version or verse table returns false without touching hasError.
	  if (theVersion != null && theVersion.fVsTable != null) {
	    hasError.Value = false;
	    AcArrayList<VerseGroup> theVGroup = new AcArrayList<VerseGroup>();
	    if (!hasError.Value) {
	      TError errorMessage = new TError(null, 0, false);
	      // Parse errors are ignored by this TError, so only the hasError result and the group
	      // count tell whether sRef parsed.
	      errorMessage.fIgnoreParseErrors = true;
	      VarParameter<String> sRefRef = new VarParameter<String>(sRef);
	      VarParameter<Short> nVGroupRef = new VarParameter<Short>(nVGroup);
	      VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
	      theVersion.RefToVerseGroup(sRefRef, theVGroup, nVGroupRef, errorMessage, false, false, hasErrorRef);
	      sRef = sRefRef.Value;
	      nVGroup = nVGroupRef.Value;
	      hasError.Value = hasErrorRef.Value;
	      errorMessage.Free();
	    }
	    // The verse groups are only counted; the list is cleared before returning.
	    theVGroup.clear();
	  }
	  return nVGroup > 0;
	}
    /**
     * Reads the selected text and adjusts it for the destination: blanks stripped, punctuation
     * removed from plain texts, '=' marks for tagged searches and quotes by the rules below.
     * isKeyHebrew and isOK are outputs.
     */
    public static void GetFixedSelectionText(TProtoPaneDoc fromDoc, TProtoVersion theTextVersion, boolean destIsTool, boolean destHasTags, boolean useKeyNumber, boolean destHasGreek, boolean destHasHebrew, boolean isOptionKey, boolean isShiftKey, boolean isToolReference, boolean isSearchAll, boolean suppressErrorMessage, boolean isRosetta, boolean isTagSearch, VarParameter<String> sText, @ValueTypeParameter VarParameter<Boolean> isKeyHebrew, @ValueTypeParameter VarParameter<Boolean> isOK) {
        TProtoVersion theVersion; boolean isKeySearch; boolean hasBlank; boolean OK, HEquip, isHebrew; boolean isOther; boolean addQuotes; boolean isRootSearch;
        VarParameter sTextArg, versionArg, keySearchArg, isHebrewArg, hasBlankArg;
        char c; short i;
        VarParameter sTextRef, sTextRefcCONCAT;
        VarParameter sTextDELETE;

        theVersion = theTextVersion; isKeySearch = false; isHebrew = isKeyHebrew.Value; hasBlank = false;
        sTextArg = new VarParameter(sText.Value); versionArg = new VarParameter(theVersion); keySearchArg = new VarParameter(isKeySearch); isHebrewArg = new VarParameter(isHebrew); hasBlankArg = new VarParameter(hasBlank);
        // GetSearchSelectionTextOK reads the selection with useTextEntryKey set to !destIsTool and
        // may replace theVersion with the version it used, which drives the adjustments below; its
        // success goes to isOK but the text is adjusted regardless.
        OK = GetSearchSelectionTextOK(fromDoc, destHasTags, useKeyNumber, !destIsTool, destHasGreek, destHasHebrew, isOptionKey, isShiftKey, isToolReference, suppressErrorMessage, isRosetta, isTagSearch, sTextArg, versionArg, keySearchArg, isHebrewArg, hasBlankArg);
        sText.Value = (String)sTextArg.Value; theVersion = (TProtoVersion)versionArg.Value; isKeySearch = (Boolean)keySearchArg.Value; isHebrew = (Boolean)isHebrewArg.Value; hasBlank = (Boolean)hasBlankArg.Value;
        isKeyHebrew.Value = isHebrew; isOK.Value = OK;
        sTextRef = new VarParameter(sText.Value);
        // Blanks are stripped before any test on the first or last character.
        caltaNex.__Global.StripBlanks(sTextRef);
        sText.Value = (String)sTextRef.Value;
        // HEquip is true when the source is tagged, uses a morph separator, or the text came from
        // a key search; only other texts, outside tag searches, lose their punctuation.
        HEquip = theVersion.fHasTags ? true : theVersion.fUseMorphSeparator;
        HEquip = HEquip ? true : isKeySearch;
        if (!HEquip) {
            HEquip = !isTagSearch;
            if (HEquip) {
                // strip punctuation from plain text selections
                i = (short)(sText.Value.length());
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
        // From a helps source, text containing a blank is quoted for a tagged destination unless
        // it is a tool reference: 'grace of God' becomes '"grace of God"' while 'grace' stays
        // bare.
        if (theVersion.fIsHelps) {
            addQuotes = (destHasTags && !isToolReference);
            if (addQuotes) {
                addQuotes = (zenroVio.__Global.POS(' ', sText.Value) > 0);
            }

        } else {
            // For a tagged source and destination outside tools, text without inserted blanks gets
            // '=' marks from AddEqualSignToArgument unless it starts a root search, is a tag
            // search or the option key is held.
            addQuotes = ((theVersion.fHasTags && destHasTags) && (!destIsTool));
            if (addQuotes && (!hasBlank)) {
                isRootSearch = false;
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
                if (isRootSearch ? false : !isOptionKey) {
                    {
                        sTextRefcCONCAT = new VarParameter(sText.Value);
                        AddEqualSignToArgument(destHasHebrew, sTextRefcCONCAT);
                        sText.Value = (String)sTextRefcCONCAT.Value;
                    }

                }
            }
            // The quote decision is then made afresh: a tagged destination with the option key or
            // an untagged source; with option, only when the source does not use key numbers;
            // never for tag searches; with shift, only for untagged sources. Example: untagged
            // source, tagged destination, no keys gives quotes.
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
     * Reads the search text for the pane's selection, through either the root/lemma path or the
     * key-number path, and reports the version used and whether a key search, a Hebrew-flagged key
     * or inserted blanks resulted.
     */
    public static boolean GetSearchSelectionTextOK(TProtoPaneDoc paneDoc, boolean destHasTags, boolean destHasKeys, boolean useTextEntryKey, boolean destHasGreek, boolean destHasHebrew, boolean isOption, boolean isShiftKey, boolean isToolReference, boolean suppressErrorMessage, boolean isRosetta, boolean isTagSearch, VarParameter<String> sText, VarParameter<TProtoVersion> theVersion, @ValueTypeParameter VarParameter<Boolean> isKeySearch, @ValueTypeParameter VarParameter<Boolean> isKeyHebrew, @ValueTypeParameter VarParameter<Boolean> hasBlank) {
        __Global$1 locals = new __Global$1(); boolean Result = false;
        // The caller's version is only the starting value; the finally block always writes the
        // pane version back, even on an early return or an exception.
        locals.theVersion = theVersion.Value;
        TRoot theRoot = null;
        TProtoPane thePane; TProtoVersion theVersion1, theVersion3, theVersion4; boolean isTagText, isKeyText, doRootLemmaTagSearch, isOK;
        VarParameter rootArg, sTextRoot, keySearchRoot, keyHebrewRoot, blankRoot, okRoot, sTextLemma;
        VarParameter sTextArg, keySearchArg, isHebrewArg1, hasBlankArg, okArg;
        try {
            isKeySearch.Value = false; isKeyHebrew.Value = false; hasBlank.Value = false;
            // A pane without a version returns false at once.
            thePane = paneDoc.fThePane; locals.theVersion = elleNo.__Global.GetPaneVersionOK(thePane);
            locals.isOK = locals.theVersion != null;
            if (!locals.isOK) {
                return Result;
            }
            theVersion3 = locals.theVersion; rootArg = new VarParameter(theRoot);
            // CheckRootSearch yields a global root only when option and shift are both held and
            // the version's language is 2 or 3.
            GetSearchSelectionTextOK$CheckRootSearch(theVersion3, isOption, isShiftKey, rootArg);
            theRoot = (TRoot)rootArg.Value;
            // Helps and parallel versions never count as tagged or key-number texts here.
            isTagText = locals.theVersion.fHasTags && ((locals.theVersion.fIsHelps ? false : !locals.theVersion.fIsParallel));
            isKeyText = (locals.theVersion.fUseKeyNumber && (!(locals.theVersion.fIsHelps ? true : locals.theVersion.fIsParallel)));
            // Root/lemma path: with a tagged destination, any tagged source except option without
            // a root; with an untagged destination, a tagged source only when a root was chosen.
            // Example: tagged source and destination, option without shift, gives false, so the
            // key-number path runs.
            doRootLemmaTagSearch = destHasTags ? (((isTagText && (!((theRoot == null) && isOption))) ? true : false)) : (((isTagText && (!(theRoot == null))) ? true : false));
            if (doRootLemmaTagSearch) {
                {
                    theVersion4 = locals.theVersion;
                    sTextRoot = new VarParameter(sText.Value); keySearchRoot = new VarParameter(isKeySearch.Value); keyHebrewRoot = new VarParameter(isKeyHebrew.Value); blankRoot = new VarParameter(hasBlank.Value); okRoot = new VarParameter(locals.isOK);
                    // On this path CheckKeyNumberStuff runs with key text, entry-key, option,
                    // destination-key and tool-reference flags all false, and GetLemmaStringOK
                    // then rebuilds sText from lemmas; only the lemma result decides success.
                    locals.GetSearchSelectionTextOK$CheckKeyNumberStuff(paneDoc, thePane, theVersion4, sTextRoot, false, destHasGreek, destHasHebrew, false, false, false, false, suppressErrorMessage, isRosetta, keySearchRoot, keyHebrewRoot, blankRoot, okRoot);
                    sText.Value = (String)sTextRoot.Value; isKeySearch.Value = ((Boolean)keySearchRoot.Value).booleanValue(); isKeyHebrew.Value = ((Boolean)keyHebrewRoot.Value).booleanValue(); hasBlank.Value = ((Boolean)blankRoot.Value).booleanValue(); locals.isOK = (Boolean)okRoot.Value;
                    sTextLemma = new VarParameter(sText.Value);
                    isOK = GetLemmaStringOK(paneDoc, thePane, theRoot, sTextLemma, destHasTags, isTagSearch);
                    sText.Value = (String)sTextLemma.Value; locals.isOK = isOK;
                }

            } else {
                theVersion1 = locals.theVersion; sTextArg = new VarParameter(sText.Value); keySearchArg = new VarParameter(isKeySearch.Value); isHebrewArg1 = new VarParameter(isKeyHebrew.Value); hasBlankArg = new VarParameter(hasBlank.Value); okArg = new VarParameter(locals.isOK);
                // Otherwise the key-number flags are passed through and CheckKeyNumberStuff alone
                // sets the text and the success flag.
                locals.GetSearchSelectionTextOK$CheckKeyNumberStuff(paneDoc, thePane, theVersion1, sTextArg, isKeyText, destHasGreek, destHasHebrew, useTextEntryKey, isOption, destHasKeys, isToolReference, suppressErrorMessage, isRosetta, keySearchArg, isHebrewArg1, hasBlankArg, okArg);
                sText.Value = (String)sTextArg.Value; isKeySearch.Value = ((Boolean)keySearchArg.Value).booleanValue(); isKeyHebrew.Value = ((Boolean)isHebrewArg1.Value).booleanValue(); hasBlank.Value = ((Boolean)hasBlankArg.Value).booleanValue(); locals.isOK = (Boolean)okArg.Value;
            }

            return Result = locals.isOK;
        } catch (Throwable undeclared$) {
            // Any throwable is rethrown unchanged through rethrow$, so checked exceptions pass
            // without being declared.
            throw rethrow$(undeclared$);
        } finally {
            theVersion.Value = locals.theVersion;
        }
    }

    /**
     * Inserts blanks between the words of a selected verse text so each word stands apart, using
     * each word's start offset from the version's display. Language 3 and one version family get
     * extra letter handling. Returns false when the verse is not in the text or its word data
     * cannot be read.
     */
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

        verseNum = theVerseList.GetVsNumber(firstIndex.Value);
        corrVsNum = verseNum; intArg32 = new VarParameter(corrVsNum); isOKArg = new VarParameter(isOK);
        // CorrectVsNum maps the list's verse number into the pane version's numbering and reports
        // whether it is in the text; GetReferenceLength then gives the length of the displayed
        // reference that precedes the verse text.
        thePane.CorrectVsNum(intArg32, isOKArg);
        corrVsNum = (Integer)intArg32.Value; isOK = (Boolean)isOKArg.Value;
        if (isOK) {
            refLengthArg = new VarParameter(refLength);
            refOKArg = new VarParameter(isOK);
            elleNo.__Global.GetReferenceLength(thePane, theVerseList, firstIndex.Value, verseNum, corrVsNum, refLengthArg, refOKArg);
            refLength = (Short)refLengthArg.Value; isOK = (Boolean)refOKArg.Value;
        }
        if (isOK) {
            {
                // The word table is indexed from 0 by corrected verse number plus 32766, so -32760
                // gives index 6; wdInfo holds each word's starting offset and nWords their count.
                wdInfoArg = new VarParameter(wdInfo); vsNumIndex = corrVsNum + 32767 - 1; nWordsArg = new VarParameter(nWords); hasErrorArg = new VarParameter(hasError);
                fTheDisplay = theVersion.fTheDisplay;
                fTheDisplay.GetWdInfo(wdInfoArg, vsNumIndex, nWordsArg, hasErrorArg);
                wdInfo = (TIntArray)wdInfoArg.Value; nWords = (Integer)nWordsArg.Value; hasError = (Boolean)hasErrorArg.Value;
                isOK = !hasError;
            }

        }
        if (isOK) {
            // offset is the selection end measured in verse text without the reference: 30 minus 8
            // plus a 12-char selection gives 34; iWord then stops on the first word starting after
            // it, or on the last word.
            offset = (short)((firstCharPos.Value - refLength) + sText.Value.length()); iWord = 1;
            while ((wdInfo.IntAtIndex(iWord) <= offset) && (iWord < nWords)) {
                iWord = iWord + 1;
            }

            // walk the words of the selection backwards, separating them with blanks
            iWord = iWord - 1; offset = (short)(offset - sText.Value.length()); foundText = iWord <= 0;
            // offset is now the selection start, 22 in the example; the walk stops at the first
            // word starting no later than one past it, since that word is where the selection
            // begins.
            while (!foundText) {
                {
                    foundText = wdInfo.IntAtIndex(iWord) <= (offset + 1);
                    if (!foundText) {
                        {
                            // pos is the word's start as a 1-based position in sText, one further
                            // with a morph separator; it is at least 2 here, so the char before it
                            // exists.
                            pos = wdInfo.IntAtIndex(iWord) - offset;
                            if (theVersion.fUseMorphSeparator) {
                                pos = pos + 1;
                            }

                            c = sText.Value.charAt(pos - 1);
                            // A blank is only inserted between two non-blank chars, so separators
                            // already present are kept.
                            if (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(c), ' ')
                                    && Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sText.Value.charAt(pos - 1 - 1)), ' ')) {
                                {
                                    i32Arg = pos;
                                    // For language 3 the insertion point moves right past chars
                                    // that are not consonants, lowering C, K, M, N, P and X by
                                    // adding 32 and treating e, i and u as non-consonants;
                                    // reaching the end without a consonant cuts the text before
                                    // pos instead of inserting.
                                    if (language == 3) {
                                        {
                                            do {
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
                                            // INSERT puts the blank at pos, ahead of the word's
                                            // first char.
                                            zenroVio.__Global.INSERT(' ', sTextArg, (short)pos);
                                            sText.Value = (String)sTextArg.Value;
                                        }

                                    } else {
                                        {
                                            sText.Value = zenroVio.__Global.COPY(sText.Value, 1, pos - 1);
                                        }

                                    }

                                    // For versions whose abbreviation starts with one fixed
                                    // three-letter prefix, the previous word is scanned back from
                                    // pos to its last letter or capital; a lowercase k, m, n, p or
                                    // x found there is replaced by its capital, 32 less.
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
        // wdInfo is cleared on every exit; it stays null when the verse checks failed.
        if (wdInfo != null) {
            wdInfo.Clear();
        }

        return isOK;
    }

    /**
     * Removes bracket chars from sText, scanning from the end so deletions do not shift unscanned
     * positions: ( ) < > [ ] and the two superscript digits always, braces only when isRosetta is
     * false. Example: '{a}(b)' becomes 'ab', or '{a}b' with isRosetta.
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
     * True for language codes 3, 6 and 7, the same set for which GetHyperSelectInfo shifts
     * positions and GetWordNumbers starts the last-word search at the first word.
     */
    static boolean GetSearchSelectionTextOK$LanguageIsSemitic(short language) {
        boolean Result = false;
        return Result = ((((language == 3) || (language == 6)) || (language == 7)) ? true : false);
    }

    /**
     * theRoot is cleared first and set only when both option and shift are held: language 2 gets
     * the global Greek root and 3 the Hebrew one; any other language keeps null.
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

	/**
	 * Builds a lemma search string for the words under a one-index selection. The steps run in
	 * fixed order, each only if the one before succeeded: selection limits, verse reference and
	 * corrected verse number kept in the LemmaStringOK helper, the verse's lexical data, adjusted
	 * char positions, first and last word numbers, and finally the lemma string written into
	 * sText.
	 */
	public static boolean GetLemmaStringOK(TProtoPaneDoc paneDoc, TProtoPane thePane, TRoot theRoot, VarParameter<String> sText, boolean destHasTags, boolean isTagSearch)
	{
		boolean result = false;
			// holds the verse numbers shared with the nested helpers
			LemmaStringOK locals = new LemmaStringOK();
			short firstWdNum = 0, lastWdNum = 0;
			short firstCharPos = 0, lastCharPos = 0; 
			int theIndex = 0;
			int numWords = 0;
			TRefList theRef = null;
			TLongIntArray lexH = null;
			TIntArray inflectInfo = null;
			boolean isOK = false;
			result = false;
			VarParameter<Integer> theIndexRef = new VarParameter<>(Integer.valueOf(theIndex));
			VarParameter<Short> firstCharRef = new VarParameter<>(Short.valueOf((short)firstCharPos));
			VarParameter<Short> lastCharRef = new VarParameter<>(Short.valueOf((short)lastCharPos));
			VarParameter<Boolean> hyperOKRef = new VarParameter<>(Boolean.valueOf(isOK));
			// GetHyperSelectInfo fails when the selection spans more than one text index, reported
			// as error item 13.
			GetHyperSelectInfo(thePane, theIndexRef, firstCharRef, lastCharRef, hyperOKRef);
			theIndex = (Integer)theIndexRef.Value;
			firstCharPos = (short)firstCharRef.Value.shortValue();
			lastCharPos = (short)lastCharRef.Value.shortValue();
			isOK = (Boolean)hyperOKRef.Value;
			if ((!isOK)) {
				p060Access.__Global.ShowError((short)7003, (short)13, "");
			} else {
				VarParameter<TRefList> refRef = new VarParameter<>(theRef);
				VarParameter<Integer> verseNumRef = new VarParameter<>(Integer.valueOf(locals.verseNum));
				VarParameter<Integer> corrVsNumRef = new VarParameter<>(Integer.valueOf(locals.corrVsNum));
				VarParameter<Boolean> verseOKRef = new VarParameter<>(Boolean.valueOf(isOK));
				GetLemmaStringOK$GetVerseRef(paneDoc, thePane, theIndex, refRef, verseNumRef, corrVsNumRef, verseOKRef);
				theRef = (TRefList)refRef.Value;
				locals.verseNum = (int)verseNumRef.Value.intValue();
				locals.corrVsNum = (int)corrVsNumRef.Value.intValue();
				isOK = (Boolean)verseOKRef.Value;
			}
			if (isOK) {
				// The arrays are created only once the verse is known, and cleared at the end
				// whether or not later steps succeed.
				lexH = new TLongIntArray();
				inflectInfo = new TIntArray();
				isOK=true;
			}
			if (isOK) {
				int argcorrVsNum = locals.corrVsNum;
				VarParameter<Integer> numWordsRef = new VarParameter<>(Integer.valueOf(numWords));
				VarParameter<Boolean> fillOKRef = new VarParameter<>(Boolean.valueOf(isOK));
				// FillArrays fills lexH and inflectInfo for the corrected verse and gives the word
				// count that bounds the word numbers below.
				locals.GetLemmaStringOK$FillArrays(thePane, lexH, inflectInfo, argcorrVsNum, numWordsRef, fillOKRef);
				numWords = (Integer)numWordsRef.Value;
				isOK = (Boolean)fillOKRef.Value;
			}
			if (isOK) {
				
				VarParameter<Short> firstCharRef2 = new VarParameter<>(Short.valueOf((short)firstCharPos));
				VarParameter<Short> lastCharRef2 = new VarParameter<>(Short.valueOf((short)lastCharPos));
				VarParameter<Boolean> fixOKRef = new VarParameter<>(Boolean.valueOf(isOK));
				// FixCharPos may move both positions before they are turned into word numbers.
				locals.GetLemmaStringOK$FixCharPos(thePane, theIndex, theRef, firstCharRef2, lastCharRef2, fixOKRef);
				firstCharPos = (short)firstCharRef2.Value.shortValue();
				lastCharPos = (short)lastCharRef2.Value.shortValue();
				isOK = (Boolean)fixOKRef.Value;
			}
			if (isOK) {
				int argcorrVsNum2 = locals.corrVsNum;
				VarParameter<Short> firstWdRef = new VarParameter<>(Short.valueOf((short)((short)firstWdNum)));
				VarParameter<Short> lastWdRef = new VarParameter<>(Short.valueOf((short)((short)lastWdNum)));
				VarParameter<Boolean> wordNumsOKRef = new VarParameter<>(Boolean.valueOf(isOK));
				GetLemmaStringOK$GetWordNumbers(thePane, argcorrVsNum2, firstCharPos, lastCharPos, numWords, inflectInfo, firstWdRef, lastWdRef, wordNumsOKRef);
				firstWdNum = (short)firstWdRef.Value.shortValue();
				lastWdNum = (short)lastWdRef.Value.shortValue();
				isOK = (Boolean)wordNumsOKRef.Value;
			}
			if (isOK) {
				int argcorrVsNum3 = locals.corrVsNum;
				VarParameter<String> sTextRef = new VarParameter<>(sText.Value);
				VarParameter<Boolean> buildOKRef = new VarParameter<>(Boolean.valueOf(isOK));
				// BuildLemmaString receives the root, when one was chosen, and the tag flags;
				// sText changes only through this call.
				locals.GetLemmaStringOK$BuildLemmaString(thePane, (short)firstWdNum, (short)lastWdNum, argcorrVsNum3, lexH, theRoot, destHasTags, isTagSearch, sTextRef, buildOKRef);
				sText.Value = sTextRef.Value;
				isOK = (Boolean)buildOKRef.Value;
			}
			if (inflectInfo != null) {
				inflectInfo.Clear();
			}
			if (lexH != null) {
				lexH.Clear();
			}
			result = isOK;
			return result;
		}
		/**
		 * Reads the verse's text unit of tagType into lexH through the pane version's text list
		 * and gives its word count; isOK is the negation of the reported error. The pane version
		 * must be a TVersion.
		 */
		static void GetLemmaStringOK$FillTextUnit(TProtoPane thePane, short tagType, int corrVsNum, TLongIntArray lexH, @ValueTypeParameter VarParameter<Integer> numWords, @ValueTypeParameter VarParameter<Boolean>isOK)
		{
			boolean hasError = false;
			TProtoVersion fTheVersion = thePane.fTheVersion;
			TTextList aTextList = (!(fTheVersion instanceof TVersion) ? null : (TVersion) fTheVersion).fTextList;
			numWords.Value = 0;
			VarParameter<Integer> numWordsRef = new VarParameter<>(Integer.valueOf(numWords.Value.intValue()));
			VarParameter<Boolean> hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
			aTextList.GetTextUnit(corrVsNum, true, tagType, lexH, numWordsRef, hasErrorRef);
			numWords.Value = ((Integer)numWordsRef.Value).intValue();
			isOK.Value = (!(Boolean) hasErrorRef.Value);
		}
		/**
		 * Looks up the verse at theIndex in the document's ref list and corrects it into the
		 * pane's numbering, keeping the raw number in verseNum; a verse outside the text shows
		 * error item 15.
		 */
		static void GetLemmaStringOK$GetVerseRef(TProtoPaneDoc paneDoc, TProtoPane thePane, int theIndex, VarParameter<TRefList> theRef, @ValueTypeParameter VarParameter<Integer> verseNum, @ValueTypeParameter VarParameter<Integer> corrVsNum, @ValueTypeParameter VarParameter<Boolean> isOK)
		{
			boolean isInText = false;
			TProtoRefList theProtoRefList = null;
			VarParameter<TProtoRefList> protoRefListRef = new VarParameter<>(theProtoRefList);
			paneDoc.GetDocRefList(protoRefListRef);
			theProtoRefList = (TProtoRefList)protoRefListRef.Value;
			theRef.Value = (!(theProtoRefList instanceof TRefList) ? null : (TRefList) theProtoRefList);
			verseNum.Value = theRef.Value.GetVsNumber(theIndex);
			corrVsNum.Value = verseNum.Value.intValue();
			VarParameter<Integer> corrVsNumRef = new VarParameter<>(Integer.valueOf(corrVsNum.Value.intValue()));
			VarParameter<Boolean> isInTextRef = new VarParameter<>(Boolean.valueOf(isInText));
			thePane.CorrectVsNum(corrVsNumRef, isInTextRef);
			corrVsNum.Value = ((Integer)corrVsNumRef.Value).intValue();
			isOK.Value = ((Boolean)isInTextRef.Value).booleanValue();
			if ((!isOK.Value)) {
				p060Access.__Global.ShowError((short)7003, (short)15, "");
			}
		}
		/**
		 * Turns the first and last char positions into word numbers inside the corrected verse.
		 * The first word is searched from word 0; for languages 3, 6 and 7 the last is searched
		 * from the first word. Both are clamped to 1..numWords, and a span of 15 or more fails
		 * with item 24: words 3 to 17 pass, 3 to 18 fail.
		 */
		static void GetLemmaStringOK$GetWordNumbers(TProtoPane thePane, int corrVsNum, int firstCharPos, int lastCharPos, int numWords, TIntArray inflectInfo, @ValueTypeParameter VarParameter<Short> firstWdNum, @ValueTypeParameter VarParameter<Short> lastWdNum, @ValueTypeParameter VarParameter<Boolean> isOK)
		{
			String sNum = null;
			boolean hasError = false;
			TProtoVersion fTheVersion = thePane.fTheVersion;
			TDisplayList theDisplay = (!(fTheVersion instanceof TVersion) ? null : (TVersion) fTheVersion).fTheDisplay;
			// Each output starts at numWords before GetWordNumInVerse updates it.
			firstWdNum.Value = (short)((short)numWords);
			VarParameter<Short> firstWdNumRef = new VarParameter<>(Short.valueOf((short)firstWdNum.Value.shortValue()));
			VarParameter<Boolean> hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
			{
				VarParameter tempRef_firstWdNum = firstWdNumRef;
				theDisplay.GetWordNumInVerse(corrVsNum, (short)((short)firstCharPos), (short)((short)0), inflectInfo, firstWdNumRef, hasErrorRef);
				firstWdNum.Value = (short)((Short)tempRef_firstWdNum.Value).shortValue();
			}
			hasError = (Boolean)hasErrorRef.Value;
			if ((!hasError)) {
				short priorWdNum = (short)0;
				// these languages start the search for the last word at the first word
				switch( ((TProtoVersion)thePane.fTheVersion).fLanguage)
				{
					case 3:
					case 6:
					case 7:
						priorWdNum=firstWdNum.Value;
						break;
				}
				lastWdNum.Value = (short)((short)numWords);
				VarParameter<Short> lastWdNumRef = new VarParameter<>(Short.valueOf((short)lastWdNum.Value.shortValue()));
				VarParameter<Boolean> lastHasErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
				{
					VarParameter tempRef_lastWdNum = lastWdNumRef;
					theDisplay.GetWordNumInVerse(corrVsNum, (short)((short)lastCharPos), priorWdNum, inflectInfo, lastWdNumRef, lastHasErrorRef);
					lastWdNum.Value = (short)((Short)tempRef_lastWdNum.Value).shortValue();
				}
				hasError = (Boolean)lastHasErrorRef.Value;
			}
			isOK.Value = (!hasError);
			if (isOK.Value) {
				// Clamping keeps both numbers inside the verse even when a position lay past its
				// last word.
				if (firstWdNum.Value > numWords) {
					firstWdNum.Value = (short)((short)numWords);
				}
				if (firstWdNum.Value < 1) {
					firstWdNum.Value = (short)1;
				}
				if (lastWdNum.Value > numWords) {
					lastWdNum.Value = (short)((short)numWords);
				}
				if (lastWdNum.Value < 1) {
					lastWdNum.Value = (short)1;
				}
				isOK.Value = (((lastWdNum.Value - firstWdNum.Value) < 15));
				if ((!isOK.Value)) {
					VarParameter<String> sNumRef = new VarParameter<>((String)sNum);
					lanroRo.__Global.OTNumToString(15, sNumRef);
					sNum = sNumRef.Value;
					p060Access.__Global.ShowError((short)7003, (short)24, sNum);
				}
			}
		}
		/**
		 * Finds the language of the selected text. For a pane with a non-helps version its
		 * fLanguage is returned directly; otherwise the selection is located in the clicked text
		 * element and its hypertext text, and TextSelectionLanguageOK reads the language from the
		 * fonts. Mixed languages show item 37 with the version's abbreviation (58 without panes),
		 * and a missing text only beeps.
		 */
		public static boolean GetDocHyperTextLanguageOK(TProtoPaneDoc fromDoc, @ValueTypeParameter VarParameter<Short> theLanguage)
		{
			boolean result = false;
			boolean isOK, doCheckContext = false;
			int iText, startIndex = 0;
			short clickHNum = 0;
			TUserTextGrp theUserText = null;
			TMultiText theMultiText = null;
			TText theText = null;
			TProtoVersion theTextVersion = null;
			theText = null;
			doCheckContext=true;
			theTextVersion = null;
			// Context checking starts on and is switched off only for a pane whose version is not
			// a helps version.
			if (fromDoc.HasPanes()) {
				theTextVersion = elleNo.__Global.GetPaneVersionOK(fromDoc.fThePane);
				if (theTextVersion != null) {
					doCheckContext = theTextVersion.fIsHelps;
				}
			}
			if (doCheckContext) {
				theUserText = fromDoc.fThePane.fText;
				startIndex = theUserText.fClick.fStartIndex.nIndex;
				iText = 0;
				isOK = false;
				// The element containing the selection start is found by scanning the texts with a
				// 1-based counter.
				while (((iText < theUserText.getfNumText()) && (!isOK))) {
					iText += 1;
					theMultiText=theUserText.fTheTexts.get(((iText) - 1));
					isOK = ((startIndex >= theMultiText.fIndexBegin) && ((startIndex < (theMultiText.fIndexBegin + theMultiText.fNumIndices))));
				}
				theText = (isOK ? null :  null);
				if ((isOK)) {
					// fClickHNum picks the hypertext text within the element; 0 or below uses the
					// first.
					clickHNum = theUserText.fClick.fClickHNum;
					if (clickHNum <= 0) {
						clickHNum = 1;
					}
					theText = theMultiText.fTheHText[((clickHNum) - 1)];
				}
				isOK = (theText != null);
				if (isOK) {
					VarParameter<Short> languageRef = new VarParameter<>(Short.valueOf((short)theLanguage.Value.shortValue()));
					isOK = TextSelectionLanguageOK(theText, languageRef);
					theLanguage.Value = (short)((Short)languageRef.Value).shortValue();
					if ((!isOK)) {
						if (fromDoc.HasPanes()) {
							String theVersionName = (theTextVersion != null) ? theTextVersion.fVersionAbbr : "";
							p060Access.__Global.ShowError((short)7003, (short)37, theVersionName);
						} else {
							p060Access.__Global.ShowError((short)7003, (short)58, "");
						}
					}
				} else {
					lanroRo.__Global.OTBeep(0);
				}
			} else {
				theLanguage.Value = (short)theTextVersion.fLanguage;
				isOK = true;
			}
			result = isOK;
			return result;
	}
	/**
	 * Turns the word selection in one verse into dictionary entries in theChars: limits from
	 * GetSelectLimitsOK, more than one text index fails with item 27, an insertion point widens to
	 * the nearest word, GetWordLimitsOK gives word numbers and FillWords adds the words. A verse
	 * outside the text adds nothing yet still reports success.
	 */
	static boolean GetToolsEntryOK(TProtoPaneDoc fromDoc, TTextChars theChars, boolean useKeyNumber, boolean useTextEntryKey)
	{
		boolean result = false;
		BoundsRec boundsInfo = new BoundsRec();
		int theVerseNum = 0;
		boolean isInText = false;
		TProtoPane fromPane = fromDoc.fThePane;
		VarParameter<BoundsRec> boundsRef = new VarParameter<>(boundsInfo);
		// No tools version is passed, so a selection with no verse in the text reports error item
		// 5.
		boolean selectOK = GetSelectLimitsOK(fromPane, boundsRef, null);
		boundsInfo = (BoundsRec)boundsRef.Value;
		boolean hasError = (!selectOK);
		if ((!hasError)) {
			hasError = (boundsInfo.lastIndex > boundsInfo.firstIndex);
			if (hasError) {
				p060Access.__Global.ShowError((short)7003, (short)27, "");
			}
		}
		if ((!hasError)) {
			// An insertion point, same index and char, is widened to the word around it before
			// word limits are computed.
			if (((boundsInfo.firstIndex == boundsInfo.lastIndex) && ((boundsInfo.firstCharPos == boundsInfo.lastCharPos)))) {
				VarParameter<Integer> firstCharRef = new VarParameter<>(Integer.valueOf(boundsInfo.firstCharPos));
				VarParameter<Integer> lastCharRef = new VarParameter<>(Integer.valueOf(boundsInfo.lastCharPos));
				GetToolsEntryOK$SelectNearestWord(fromPane, firstCharRef, lastCharRef);
				boundsInfo.firstCharPos = (int)firstCharRef.Value.intValue();
				boundsInfo.lastCharPos = (int)lastCharRef.Value.intValue();
			}
			VarParameter<BoundsRec> wordBoundsRef = new VarParameter<>(boundsInfo);
			boolean wordOK = GetWordLimitsOK(fromPane, wordBoundsRef, true);
			boundsInfo = (BoundsRec)wordBoundsRef.Value;
			hasError = (!wordOK);
		}
		if ((!hasError)) {
			theVerseNum = boundsInfo.refList.GetVsNumber(boundsInfo.firstIndex);
			VarParameter<Integer> verseNumRef = new VarParameter<>(Integer.valueOf(theVerseNum));
			VarParameter<Boolean> isInTextRef = new VarParameter<>(Boolean.valueOf(isInText));
			fromPane.CorrectVsNum(verseNumRef, isInTextRef);
			theVerseNum = (int)verseNumRef.Value.intValue();
			isInText = (Boolean)isInTextRef.Value;
			if (isInText) {
				VarParameter<BoundsRec> boundsRef3 = new VarParameter<>(boundsInfo);
				VarParameter<Boolean> hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
				GetToolsEntryOK$FillWords((short)((short)theVerseNum), boundsRef3, fromPane, theChars, useKeyNumber, useTextEntryKey, hasErrorRef);
				boundsInfo = (BoundsRec)boundsRef3.Value;
				hasError = (Boolean)hasErrorRef.Value;
			}
		}
		result = (hasError ? false : true);
		return result;
	}
	/**
	 * Adds the entry for one lexical or key number to theChars, keeping the first word in
	 * firstSWord and joining later ones as a list or with the operator.
	 */
	static void GetToolsEntryOK$FillWordList(TVersion fromVersion, int theLexNum, VarParameter<String> firstSWord, @ValueTypeParameter VarParameter<Boolean> hasMultiWord, TTextChars theChars, boolean useKeyNumber, boolean useTextEntryKey)
	{
		String keyString;
		int i;
		String sWord = null;
		short thePos = (short)0;
		String sKeyPrompt;
		boolean testkeyNumOK = false;
		char testChar;
		// Key-number mode: the tag list gives the key word; any digit in it marks a real key
		// number, no digit a simple root, and an initial 'H' on a real key number sets the Hebrew
		// flag.
		if (useKeyNumber) {
			VarParameter<String> wordRef = new VarParameter<>((String)sWord);
			fromVersion.fTagList.GetWord(theLexNum, false, false, wordRef);
			sWord = wordRef.Value;
			if (sWord.length() > 0) {
				testkeyNumOK = false;
				i=0;
				while ((i < sWord.length () && (testkeyNumOK==false)))
				{
				      i++;
				      testChar=sWord.charAt(i-1);
					testkeyNumOK = testChar >= '0'  && testChar<='9';
				}
				theChars.fIsSimpleRoot = !testkeyNumOK;
				theChars.fIsHebrewKeyNumber = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sWord.charAt(0)), 'H') && (!theChars.fIsSimpleRoot);
			}
			// For text-entry keys the word is wrapped with entry 17 of gOpNames as '[name word]':
			// a trailing ']' is dropped from the name and a leading '[' added when the name does
			// not start with one.
			if (useTextEntryKey) {
				if ((!Remobjects.Elements.System.__Global.op_Equality(sWord, ""))) {
					sKeyPrompt = p001Global.__Global.gOpNames.StringAtIndex((short)17);
					if (( Remobjects.Elements.System.__Global.op_Equality(Character.toString(sKeyPrompt.charAt(sKeyPrompt.length() - 1)) , ']'))) {
						VarParameter<String> promptRef = new VarParameter<>((String)sKeyPrompt);
						zenroVio.__Global.DELETE(promptRef, sKeyPrompt.length(), 1);
						sKeyPrompt = promptRef.Value;
					}
					sWord = zenroVio.__Global.CONCAT(new String[] {sKeyPrompt, " ", sWord, "]"});
					if (( Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sKeyPrompt.charAt(0)),'['))) {
						sWord = zenroVio.__Global.CONCAT(new String[] {"[", sWord});
					}
				}
			} else
				if ((!theChars.fIsSimpleRoot)) {
				// Otherwise the key's leading letter and then its leading zeros are removed, so
				// 'G0026' becomes '26'.
				VarParameter<String> deleteRef = new VarParameter<>((String)sWord);
				zenroVio.__Global.DELETE(deleteRef, 1, 1);
				sWord = deleteRef.Value;
				while ((Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(sWord,(short)1)), '0'))) {
					VarParameter<String> deleteRef2 = new VarParameter<>((String)sWord);
					zenroVio.__Global.DELETE(deleteRef2, 1, 1);
					sWord = deleteRef2.Value;
				}
			}
		} else {
			// Lexical mode: a '_' suffix is cut unless the word ends in '0', so 'word_2' becomes
			// 'word' while 'word_0' is kept.
			VarParameter<String> lexWordRef = new VarParameter<>((String)sWord);
			GetLexWord(fromVersion,theLexNum,lexWordRef);
			sWord = lexWordRef.Value;
			thePos = (short)zenroVio.__Global.POS('_',sWord);
			if (((thePos > 0) && ((Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sWord.charAt(sWord.length() - 1)), '0'))))) {
				VarParameter<String> posDeleteRef = new VarParameter<>((String)sWord);
				zenroVio.__Global.DELETE(posDeleteRef,(int)thePos,(int)sWord.length() - (int)thePos + 1);
				sWord = posDeleteRef.Value;
			}
		}
		// The first word is only remembered; output starts with the second. Without key entry,
		// 'a', 'b', 'c' add '(a, b' then ', c' and FillWords closes with ')'; with key entry they
		// add 'a OP b' then ' OP c', OP being entry 1 of gOpNames.
		if ((!Remobjects.Elements.System.__Global.op_Equality(sWord, ""))) {
			if (Remobjects.Elements.System.__Global.op_Equality(firstSWord.Value, "")) {
				firstSWord.Value = sWord;
			} else {
				if ((useKeyNumber && useTextEntryKey)) {
					keyString= " " ;
					keyString=zenroVio.__Global.CONCAT(new String[] {keyString,p001Global.__Global.gOpNames.StringAtIndex((short)1)," "});
					if ((!hasMultiWord.Value)) {
						keyString=zenroVio.__Global.CONCAT(new String[] {firstSWord.Value,keyString,sWord});
						hasMultiWord.Value = true;
					} else {
					
						keyString=zenroVio.__Global.CONCAT(new String[] {keyString,sWord});
					}
				} else
					if ((!hasMultiWord.Value)) {
					keyString =  zenroVio.__Global.CONCAT(new String[] {"(",firstSWord.Value,
							", ",sWord});
					hasMultiWord.Value = true;
				} else {
					keyString= zenroVio.__Global.CONCAT(new String[] {", ",sWord});
				}
				theChars.AddNewString(keyString);
			}
		}
	}

//*****
//GetToolsEntryOK
//*****
static void GetToolsEntryOK$FillWords(short theVerseNum, @ValueTypeParameter VarParameter<BoundsRec> boundsInfo, TProtoPane fromPane, TTextChars theChars, boolean useKeyNumber, boolean useTextEntryKey, @ValueTypeParameter VarParameter<Boolean> hasError)
{
	// Fills theChars with entries for words firstWordNum..lastWordNum of the verse. The text unit
	// comes as key numbers (tag type 1) or lexical forms (2) into lexH, and each word goes through
	// FillWordList, which keeps the first word and appends the rest.
	int numWords = 0;
	int storeLexNum = 0;
	boolean isPunct = false;
	TVersion fromVersion = null;
	TLongIntArray lexH = new TLongIntArray();
	TProtoVersion tempVar = fromPane.fTheVersion;
	fromVersion = ((tempVar instanceof TVersion) ? (TVersion) tempVar : null);
	// hasError comes in from the caller; a prior error skips all work except clearing lexH.
	if (!hasError.Value)
	{
		TTextList theBH = fromVersion.fTextList;
		VarParameter<Integer> numWordsParam = new VarParameter<>(Integer.valueOf(0));
		VarParameter<Boolean> errorParam = new VarParameter<>(Boolean.valueOf(hasError.Value));
		if (useKeyNumber)
		{
			theBH.GetTextUnit(theVerseNum, true, (short)1, lexH, numWordsParam, errorParam);
		}
		else
		{
			theBH.GetTextUnit(theVerseNum, true, (short)2, lexH, numWordsParam, errorParam);
		}
		numWords = numWordsParam.Value;
		hasError.Value = errorParam.Value;
	}
	if (!hasError.Value)
	{
		boolean hasMultiWord = false;
		boolean wasVariant = true;
		String firstSWord = "";
		// wordIndex starts one before the first word because the loop increments before reading.
		int wordIndex = boundsInfo.Value.firstWordNum - 1;
		int lastWord = boundsInfo.Value.lastWordNum;
		int nWords;
		if (useKeyNumber)
		{
			nWords = fromVersion.fTagList.getfNWords();
		}
		else
		{
			nWords = fromVersion.fLexList.getfNWords();
		}
		// A variant reading keeps the scan going past the last selected word
		while ((wordIndex < lastWord || (wordIndex <= numWords && wasVariant)) && !hasError.Value)
		{
			// A variant position is skipped by one more step. In key-number mode a variant also
			// keeps the loop going past lastWord up to numWords; in lexical mode wasVariant is
			// cleared each pass, so the loop stops at lastWord.
			wordIndex++;
			boolean isVariant = fromVersion.WordPosIsVariant(wordIndex, lexH);
			wasVariant = isVariant;
			if (isVariant)
			{
				wordIndex++;
			}
			VarParameter<Boolean> punctParam = new VarParameter<>(Boolean.valueOf(isPunct));
			VarParameter<Boolean> variantParam = new VarParameter<>(Boolean.valueOf(isVariant));
			// GetActualWdNum resolves the stored value to a list word number and flags
			// punctuation; a result of 0 reuses the last nonzero number, and punctuation adds
			// nothing.
			int theLexNum = fromVersion.GetActualWdNum(nWords, lexH.LongIntAtIndex(wordIndex), punctParam, variantParam);
			isPunct = punctParam.Value;
			if (theLexNum > 0)
			{
				storeLexNum = theLexNum;
			}
			if (theLexNum == 0)
			{
				theLexNum = storeLexNum;
			}
			if (!isPunct)
			{
				VarParameter<String> wordParam = new VarParameter<>(firstSWord);
				VarParameter<Boolean> multiWordParam = new VarParameter<>(Boolean.valueOf(hasMultiWord));
				GetToolsEntryOK$FillWordList(fromVersion, theLexNum, wordParam, multiWordParam, theChars, useKeyNumber, useTextEntryKey);
				firstSWord = wordParam.Value;
				hasMultiWord = multiWordParam.Value;
			}
			if (!useKeyNumber)
			{
				wasVariant = false;
			}
		}
		// Several words get the closing ')' except in key text-entry mode, which joins with the
		// operator instead; a single word is added alone without parentheses.
		if (hasMultiWord)
		{
			if (!useKeyNumber || !useTextEntryKey)
			{
				theChars.AddNewString(")");
			}
		}
		else
		{
			theChars.AddNewString(firstSWord);
		}
	}
	// lexH is cleared on every path.
	lexH.Clear();
}

/**
 * Widens an insertion point to the word around the clicked text's selection start. Example:
 * firstCharPos 40 with fSelStart 12 inside a word at 10..15 gives 38 and 43. Without pane text
 * both become 0.
 */
static void GetToolsEntryOK$SelectNearestWord(TProtoPane thePane, @ValueTypeParameter VarParameter<Integer> firstCharPos, @ValueTypeParameter VarParameter<Integer> lastCharPos)
{
	int cPos1 = 0;
	int cPos2 = 0;
	if (thePane.fText != null)
	{
		TText text = thePane.fText.fTheTexts.get(thePane.fText.fClick.fClickTextNum - 1).fTheHText[0];
		VarParameter<Integer> cPos1Param = new VarParameter<>(Integer.valueOf(cPos1));
		VarParameter<Integer> cPos2Param = new VarParameter<>(Integer.valueOf(cPos2));
		text.GetLocalWord(text.fSelStart, cPos1Param, cPos2Param, false);
		cPos1 = cPos1Param.Value;
		cPos2 = cPos2Param.Value;
		firstCharPos.Value = firstCharPos.Value - (text.fSelStart - cPos1);
		lastCharPos.Value = firstCharPos.Value + (cPos2 - cPos1);
	}
	else
	{
		firstCharPos.Value = 0;
		lastCharPos.Value = 0;
	}
}

/**
 * Reads the language of the selected text from the fonts of its style runs and reports whether
 * every run up to the selection end has the same one.
 */
public static boolean TextSelectionLanguageOK(TText theText, @ValueTypeParameter VarParameter<Short> theLanguage)
{
	short fontCode = 0;
	boolean isOK = true;
	int i = 0;
	boolean found = false;
	// Find the style run holding the start of the selection
	while (i < theText.getfNumRuns() && !found)
	{
		i++;
		// The run holding the selection start is the first whose endCPos lies beyond fSelStart; if
		// none does, the last run is used.
		found = theText.fSelStart < theText.fTheRuns.get(i - 1).endCPos;
	}
	String theFontName = zenroVio.__Global.StrXXTypeToString(theText.fStyleTable.get(theText.fTheRuns.get(i - 1).sIndex).stFontName, 31);
	VarParameter<String> fontNameParam = new VarParameter<>(theFontName);
	VarParameter<Short> fontCodeParam = new VarParameter<>(Short.valueOf(fontCode));
	p100Text.__Global.OldFontNameToLanguage(fontNameParam, fontCodeParam);
	theFontName = fontNameParam.Value;
	fontCode = fontCodeParam.Value;
	// A code above 1 from OldFontNameToLanguage wins; otherwise fixed font names map to languages
	// 2, 3, 4, 6, 7 and 8, and any other font to 1.
	if (fontCode > 1)
	{
		theLanguage.Value = fontCode;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Helena"))
	{
		theLanguage.Value = (short)2;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Yehudit"))
	{
		theLanguage.Value = (short)3;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Rosetta"))
	{
		theLanguage.Value = (short)4;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Sylvanus"))
	{
		theLanguage.Value = (short)2;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Peshitta"))
	{
		theLanguage.Value = (short)6;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Salaam"))
	{
		theLanguage.Value = (short)7;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Lakhish"))
	{
		theLanguage.Value = (short)8;
	}
	else
	{
		theLanguage.Value = (short)1;
	}
	// found now marks reaching the run that holds the selection end.
	found = false;
	// Every further run up to the selection end must have the same language
	if (theText.fSelEnd > theText.fTheRuns.get(i - 1).endCPos)
	{
		// Further runs are checked only when the selection ends beyond the first run; the first
		// run with a different language stops the loop and the result is false.
		while (i < theText.getfNumRuns() && isOK && !found)
		{
			i++;
			found = theText.fSelEnd <= theText.fTheRuns.get(i - 1).endCPos;
			String runFontName = zenroVio.__Global.StrXXTypeToString(theText.fStyleTable.get(theText.fTheRuns.get(i - 1).sIndex).stFontName, 31);
			VarParameter<String> runFontNameParam = new VarParameter<>(runFontName);
			VarParameter<Short> runFontCodeParam = new VarParameter<>(Short.valueOf(fontCode));
			p100Text.__Global.OldFontNameToLanguage(runFontNameParam, runFontCodeParam);
			runFontName = runFontNameParam.Value;
			fontCode = runFontCodeParam.Value;
			short testLanguage;
			if (fontCode > 1)
			{
				testLanguage = fontCode;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Helena"))
			{
				testLanguage = 2;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Yehudit"))
			{
				testLanguage = 3;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Rosetta"))
			{
				testLanguage = 4;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Sylvanus"))
			{
				testLanguage = 2;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Peshitta"))
			{
				testLanguage = 6;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Salaam"))
			{
				testLanguage = 7;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Lakhish"))
			{
				testLanguage = 8;
			}
			else
			{
				testLanguage = 1;
			}
			if (testLanguage == theLanguage.Value.shortValue())
			{
				isOK = true;
			}
			else
			{
				isOK = false;
			}
		}
	}
	return isOK;
}

/**
 * Tells whether the version named toHyperName searches theLanguage: its language must match, or
 * belong to the group mapped to it, 2 and 10 to 2, 3, 6 and 7 to 3, others to 1. Example: a
 * version of language 6 accepts 3; a name not in the list gives false.
 */
public static boolean HyperBibleLanguageFound(short theLanguage, VarParameter<String> toHyperName)
{
	boolean found = false;
	int i = 0;
	// Names are compared with the global version list by position; the first match decides.
	while (i < p030Settings.__Global.GetNumVersions() && !found)
	{
		i++;
		found = Remobjects.Elements.System.__Global.op_Equality(toHyperName.Value, zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(i - 1), 31));
	}
	if (found)
	{
		found = p030Settings.__Global.gVersionInfo.get(i - 1).fVLang == theLanguage;
		if (!found)
		{
			// Fall back to the language that the version's language group maps to
			switch (p030Settings.__Global.gVersionInfo.get(i - 1).fVLang)
			{
				case 2:
				case 10:
					found = theLanguage == 2;
					break;
				case 3:
				case 6:
				case 7:
					found = theLanguage == 3;
					break;
				default:
					found = theLanguage == 1;
					break;
			}
		}
	}
	return found;
}

/**
 * Turns boundsInfo's first and last char positions into word numbers inside their verses,
 * subtracting the displayed reference before each lookup.
 */
public static boolean GetWordLimitsOK(TProtoPane fromPane, @ValueTypeParameter VarParameter<BoundsRec> boundsInfo, boolean fixLastCharOK)
{
	short refLength = 0;
	TDisplayList theDisplay = null;
	UserNoteDisplayInfo notesDisplayInfo = new UserNoteDisplayInfo();
	boolean isInText = false;
	VarParameter<TDisplayList> displayParam = new VarParameter<>(theDisplay);
	VarParameter<UserNoteDisplayInfo> notesInfoParam = new VarParameter<>(notesDisplayInfo);
	fromPane.GetDisplayInfo(displayParam, notesInfoParam);
	theDisplay = displayParam.Value;
	notesDisplayInfo = notesInfoParam.Value;
	boolean hasReference = true;
	// Reference display modes 3 and 5 put no reference before the verse text, so no prefix length
	// is subtracted.
	short refDisplay = fromPane.fPaneDefaultDisplay.verseDisplay.fRefDisplay;
	if (refDisplay == 3 || refDisplay == 5)
	{
		hasReference = false;
	}
	int theVerseNum = boundsInfo.Value.refList.GetVsNumber(boundsInfo.Value.firstIndex);
	VarParameter<Integer> corrVsNumParam = new VarParameter<>(Integer.valueOf(theVerseNum));
	VarParameter<Boolean> inTextParam = new VarParameter<>(Boolean.valueOf(isInText));
	// A first verse outside the text shows error item 5.
	fromPane.CorrectVsNum(corrVsNumParam, inTextParam);
	int corrVsNum = corrVsNumParam.Value;
	isInText = inTextParam.Value;
	boolean hasError = !isInText;
	if (hasError)
	{
		p060Access.__Global.ShowError((short)7003, (short)5, "");
	}
	else if (hasReference)
	{
		TRefList refList = boundsInfo.Value.refList;
		VarParameter<Short> refLengthParam = new VarParameter<>(Short.valueOf(refLength));
		VarParameter<Boolean> refInTextParam = new VarParameter<>(Boolean.valueOf(isInText));
		elleNo.__Global.GetReferenceLength(fromPane, refList, boundsInfo.Value.firstIndex, theVerseNum, corrVsNum, refLengthParam, refInTextParam);
		refLength = refLengthParam.Value;
		isInText = refInTextParam.Value;
		hasError = !isInText;
	}
	else
	{
		refLength = 0;
	}
	if (!hasError)
	{
		// Char positions become offsets inside the verse text; a position at or before the
		// reference gives word 1. Example: position 25 with a reference of 9 gives 16, looked up
		// as 17.
		boundsInfo.Value.firstCharPos = boundsInfo.Value.firstCharPos - refLength;
		if (boundsInfo.Value.firstCharPos <= 0)
		{
			boundsInfo.Value.firstWordNum = 1;
		}
		else
		{
			VarParameter<Short> wordNumParam = new VarParameter<>(Short.valueOf((short)boundsInfo.Value.firstWordNum));
			VarParameter<Boolean> errorParam = new VarParameter<>(Boolean.valueOf(hasError));
			theDisplay.GetWordNumInVerse(corrVsNum, (short)(boundsInfo.Value.firstCharPos + 1), (short)0, null, wordNumParam, errorParam);
			boundsInfo.Value.firstWordNum = wordNumParam.Value;
			hasError = errorParam.Value;
		}
	}
	if (!hasError)
	{
		// A selection ending in another index needs that verse's own correction and reference
		// length.
		if (boundsInfo.Value.lastIndex != boundsInfo.Value.firstIndex)
		{
			int lastVerseNum = boundsInfo.Value.refList.GetVsNumber(boundsInfo.Value.lastIndex);
			VarParameter<Integer> lastCorrVsNumParam = new VarParameter<>(Integer.valueOf(lastVerseNum));
			VarParameter<Boolean> lastInTextParam = new VarParameter<>(Boolean.valueOf(isInText));
			fromPane.CorrectVsNum(lastCorrVsNumParam, lastInTextParam);
			corrVsNum = lastCorrVsNumParam.Value;
			isInText = lastInTextParam.Value;
			hasError = !isInText;
			if (hasError)
			{
				p060Access.__Global.ShowError((short)7003, (short)5, "");
			}
			else if (hasReference)
			{
				TRefList refList = boundsInfo.Value.refList;
				VarParameter<Short> refLengthParam = new VarParameter<>(Short.valueOf(refLength));
				VarParameter<Boolean> refInTextParam = new VarParameter<>(Boolean.valueOf(isInText));
				elleNo.__Global.GetReferenceLength(fromPane, refList, boundsInfo.Value.lastIndex, lastVerseNum, corrVsNum, refLengthParam, refInTextParam);
				refLength = refLengthParam.Value;
				hasError = !refInTextParam.Value;
			}
			else
			{
				refLength = 0;
			}
		}
		boundsInfo.Value.lastCharPos = boundsInfo.Value.lastCharPos - refLength;
		// An end at or before the reference gives word 0.
		if (boundsInfo.Value.lastCharPos <= 0)
		{
			boundsInfo.Value.lastWordNum = 0;
		}
		else
		{
			// With fixLastCharOK the end is pulled back one char for language 2, and for other
			// languages except 3 when the display is missing or has fNoCharOffset.
			if (fixLastCharOK)
			{
				// Adjust the end position for the version's language and display offset
				TProtoVersion paneVersion = fromPane.fTheVersion;
				TVersion version = ((paneVersion instanceof TVersion) ? (TVersion) paneVersion : null);
				if (version.fLanguage == 2)
				{
					boundsInfo.Value.lastCharPos = boundsInfo.Value.lastCharPos - 1;
				}
				else if (version.fLanguage != 3)
				{
					if (version.fTheDisplay == null)
					{
						boundsInfo.Value.lastCharPos = boundsInfo.Value.lastCharPos - 1;
					}
					else if (version.fTheDisplay.fNoCharOffset)
					{
						boundsInfo.Value.lastCharPos = boundsInfo.Value.lastCharPos - 1;
					}
				}
			}
			VarParameter<Short> wordNumParam = new VarParameter<>(Short.valueOf((short)boundsInfo.Value.lastWordNum));
			VarParameter<Boolean> errorParam = new VarParameter<>(Boolean.valueOf(hasError));
			theDisplay.GetWordNumInVerse(corrVsNum, (short)boundsInfo.Value.lastCharPos, (short)0, null, wordNumParam, errorParam);
			boundsInfo.Value.lastWordNum = wordNumParam.Value;
			hasError = errorParam.Value;
		}
	}
	// Within one index, both positions lying before the verse text fail with item 5 shown on the
	// pane's document.
	if (boundsInfo.Value.firstIndex == boundsInfo.Value.lastIndex && !hasError)
	{
		hasError = boundsInfo.Value.firstCharPos < 0 && boundsInfo.Value.lastCharPos < 0;
		if (hasError)
		{
			p060Access.__Global.ShowErrorOnDoc((short)7003, (short)5, "", fromPane.fInDoc);
		}
	}
	return !hasError;
}
	
	/**
	 * Reads the selected string from theText, which must lie in one index and be shorter than 200
	 * chars; an empty selection takes the word at the click. firstIndex and firstCharPos report
	 * where it starts.
	 */
	static public boolean GetStringOK (TDocument inDoc, TUserTextGrp theText, boolean suppressErrorMessage,
			VarParameter<String> sText, @ValueTypeParameter VarParameter<Integer> firstIndex, @ValueTypeParameter VarParameter<Integer> firstCharPos)
			{
		int lastIndex;
		int lastCharPos;
		int charPos;
		int nBytes;
		String sNum = null;
		boolean hasError;
		boolean ignore;

		nBytes = 0;
		hasError = false;
		ignore = false;

		firstIndex.Value = theText.fClick.fStartIndex.nIndex;
		firstCharPos.Value = theText.fClick.fStartIndex.nChar;
		lastIndex = theText.fClick.fEndIndex.nIndex;
		lastCharPos = theText.fClick.fEndIndex.nChar;
		// Selections spanning indices fail with item 13 unless messages are suppressed.
		boolean isOK = (firstIndex.Value == lastIndex);
		if (!isOK)
			if (!suppressErrorMessage) p060Access.__Global.ShowError((short)7003, (short)13, "");

		if (isOK) {
			// nBytes is the selected length: 5 to 15 gives 10; 200 or more fails with item 14
			// showing 200.
			nBytes = lastCharPos - firstCharPos.Value;
			isOK = (nBytes < 200);
			if (!isOK)
				if (!suppressErrorMessage) { var sNumRef = new VarParameter<>(sNum); lanroRo.__Global.OTNumToString(200, sNumRef); sNum = sNumRef.Value;
					p060Access.__Global.ShowError((short)7003, (short)14, sNum); }
		}

		if (isOK) {
			// The indexed text is copied into a verse built for the document's render view; the
			// temp element must be a TMultiFillText.
			TSingleVerse aSingleVerse = new TSingleVerse (inDoc.GetRenderFromView());

			TMultiText text = theText.GetTempMultiTextElement();
			TMultiFillText useText;
			if (text instanceof TMultiFillText)
				useText = (TMultiFillText) text;
			else
				useText = null;

			int verseIndex = firstIndex.Value;
			{ var ignoreRef = new VarParameter<>(ignore); var errorRef = new VarParameter<>(hasError); useText.FillSingleVerse(verseIndex, aSingleVerse, false, false, false, ignoreRef, errorRef); ignore = ignoreRef.Value; hasError = errorRef.Value; };
			if (nBytes <= 0 && !hasError) {
				// empty selection: take the word at the click position
				charPos = firstCharPos.Value;
				TText theTText = useText.fTheHText[0];
				aSingleVerse.AddToText (theTText, false);
				{ var startRef = new VarParameter<>(firstCharPos.Value); var endRef = new VarParameter<>(lastCharPos); theTText.GetLocalWord(charPos, startRef, endRef, false); firstCharPos.Value = startRef.Value; lastCharPos = endRef.Value; };
				// The word around the click becomes the selection; a click outside any word fails
				// with item 15.
				nBytes = lastCharPos - firstCharPos.Value;
				hasError = (nBytes <= 0);
				if (hasError)
					if (!suppressErrorMessage) p060Access.__Global.ShowError((short)7003, (short)15, "");
			}
			useText.Free();
			// sText is set only for content type 0; otherwise it keeps the caller's value while
			// the result still reflects hasError.
			if (!hasError && inDoc.fPresenter.GetContentType() == 0) {
				sText.Value = aSingleVerse.fTheChars.CharArrayToString((int)firstCharPos.Value, nBytes);
				{ var textRef = new VarParameter<>(sText.Value); StripSuperscriptCharacters(textRef, aSingleVerse, (short)firstCharPos.Value.intValue(), (short)nBytes); sText.Value = textRef.Value; };
			}
			aSingleVerse.Free();
			isOK = !hasError;
		}
		return isOK;
	}

	/**
	 * Deletes from sText the non-blank chars of superscript style runs within
	 * firstCharPos..firstCharPos+nBytes of the verse.
	 */
	static public void StripSuperscriptCharacters(VarParameter<String> sText, TSingleVerse aSingleVerse, short firstCharPos, short nBytes) {
		short charPos;
		short charStop;
		short firstRun;
		short lastRun;
		short numChars;
		int run;
		int runStop;

		firstRun = 0;
		lastRun = 0;
		{ var firstRunRef = new VarParameter<>(firstRun); var lastRunRef = new VarParameter<>(lastRun); aSingleVerse.GetAppendStyleLimits(firstCharPos, firstCharPos + nBytes, firstRunRef, lastRunRef); firstRun = firstRunRef.Value; lastRun = lastRunRef.Value; };
		// Runs are visited from last to first so deleting chars does not shift those still to be
		// handled.
		run = lastRun;
		if (run >= firstRun) {
			runStop = firstRun - 1;
			do {
				if ((aSingleVerse.fStyleInfo.get((int)run - 1).stSuperScript != 0)) {
					// then superscript, therefore to be removed
					charPos = (short)(aSingleVerse.fStyleInfo.get((int)run - 1).stStartChar - firstCharPos + 1);
					// charPos is the run start as a 1-based position in sText; below 0 the run
					// starts ahead of the range and the scan stops.
					if (charPos < 0)
						break;
					// The run's length is the gap to the next run's start; the comparison with
					// fNumChars measures to the verse end, and the last run counts as 0 chars.
					if (run == aSingleVerse.fNumChars)
						numChars = (short)(aSingleVerse.fNumChars - aSingleVerse.fStyleInfo.get((int)run - 1).stStartChar);
					else if (run == aSingleVerse.fStyleInfo.size())
						numChars = 0;
					else
						numChars = (short)(aSingleVerse.fStyleInfo.get((int)run + 1 - 1).stStartChar - aSingleVerse.fStyleInfo.get((int)run - 1).stStartChar);
					// charPos moves to the run's last char and charStop to one before its first;
					// non-blanks are deleted from the end back. Example: first 10, run start 14,
					// next start 17 gives charPos 7, charStop 4, and chars 7, 6, 5 go.
					charPos = (short)(charPos + numChars - 1);
					charStop = (short)(charPos - numChars + 1 - 1);
					if (charPos >= charPos - numChars + 1)
						do {
							if (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sText.Value.charAt(charPos - 1)), ' ')) {
								{ var textRef = new VarParameter<>(sText.Value); zenroVio.__Global.DELETE(textRef, charPos, 1); sText.Value = textRef.Value; };
							}
						} while (!(--charPos == charStop));
				}
			} while (!(--run == runStop));
		}
	}

	/**
	 * Fills boundsInfo from the pane's click range and trims it to indices in the text, reporting
	 * false when nothing is left.
	 */
	static public boolean GetSelectLimitsOK (TProtoPane fromPane, @ValueTypeParameter VarParameter<BoundsRec> boundsInfo, TProtoVersion toolsVersion)
			{
		int theVerseNum;
		String sNum = null;
		boolean isInText;
		short theExpl;

		isInText = false;
		theExpl = 0;
		ClickInfo fClick = fromPane.fText.fClick;
		boundsInfo.Value.firstIndex = fClick.fStartIndex.nIndex;
		boundsInfo.Value.firstCharPos = fClick.fStartIndex.nChar;
		boundsInfo.Value.lastIndex = fClick.fEndIndex.nIndex;
		boundsInfo.Value.lastCharPos = fClick.fEndIndex.nChar;
		boolean  isOK;
		// A reversed selection within one index fails without a message.
		boolean hasError = (boundsInfo.Value.firstIndex == boundsInfo.Value.lastIndex);
		if (hasError)
			hasError = (boundsInfo.Value.firstCharPos > boundsInfo.Value.lastCharPos);
		if (!hasError) {
			// limit the search to 200 verses unless both command and control keys are pressed
			if (!lanroRo.__Global.CommandKeyIsPressed() || !lanroRo.__Global.ControlKeyIsPressed())
				if (boundsInfo.Value.lastIndex - boundsInfo.Value.firstIndex >= 200) {
					{ var sNumRef = new VarParameter<>(sNum); lanroRo.__Global.OTNumToString(200, sNumRef); sNum = sNumRef.Value; };
					p060Access.__Global.ShowError((short)7003, (short)11, sNum);
					// Example: indices 10 to 260 span 250, so after item 11 the range becomes 10
					// to 209, ending at char 0.
					boundsInfo.Value.lastIndex = boundsInfo.Value.firstIndex + 200 - 1;
					boundsInfo.Value.lastCharPos = 0;
				}

			var refListRef = new VarParameter<>(boundsInfo.Value.refList); fromPane.GetPaneRefList$BN20p205Version$TRefList(refListRef); boundsInfo.Value.refList = refListRef.Value;
			// Leading indices outside the text are dropped, each restarting at char 0.
			do {
				theVerseNum = boundsInfo.Value.refList.GetVsNumber(boundsInfo.Value.firstIndex);
				{ var verseRef = new VarParameter<>(theVerseNum); var inTextRef = new VarParameter<>(isInText); fromPane.CorrectVsNum(verseRef, inTextRef); theVerseNum = verseRef.Value; isInText = inTextRef.Value; };
				if (!isInText) {
					boundsInfo.Value.firstIndex++;
					boundsInfo.Value.firstCharPos = 0;
				}
			} while (!(isInText || boundsInfo.Value.firstIndex > boundsInfo.Value.lastIndex));
			hasError = (boundsInfo.Value.firstIndex > boundsInfo.Value.lastIndex);
			if (boundsInfo.Value.lastIndex > boundsInfo.Value.firstIndex && !hasError) {
				// Trailing indices outside the text are dropped, each ending at char 32767.
				do {
					theVerseNum = boundsInfo.Value.refList.GetVsNumber(boundsInfo.Value.lastIndex);
					{ var verseRef = new VarParameter<>(theVerseNum); var inTextRef = new VarParameter<>(isInText); fromPane.CorrectVsNum(verseRef, inTextRef); theVerseNum = verseRef.Value; isInText = inTextRef.Value; };
					if (!isInText) {
						boundsInfo.Value.lastIndex--;
						boundsInfo.Value.lastCharPos = 32767;
					}
				} while (!(isInText || boundsInfo.Value.lastIndex < boundsInfo.Value.firstIndex));
				hasError = (boundsInfo.Value.firstIndex > boundsInfo.Value.lastIndex);
			}
			// No index left in the text: item 5 without a tools version, otherwise item 31 with
			// explanation 32 naming the tool.
			if (hasError) {
				String docName;
				short theItem;
				if (toolsVersion == null) {
					theItem = 5; docName = "";
				} else {
					theItem = 31; theExpl = 32; docName = toolsVersion.fVersionAbbr;
				}
				p060Access.__Global.ShowErrorExpl((short)7003, theItem, theExpl, docName);
			}
		}
		isOK = !hasError;
		return isOK;
	}

	/**
	 * Returns the lexical word for wordNum, or the empty string when it resolves to 0 or below or
	 * to punctuation.
	 */
	static public void GetLexWord(TVersion theVersion, int wordNum, VarParameter<String> sWord) {
		int getfNWords;
		int  testWd;
		boolean  isPunct;
		boolean  isVariant;

		isPunct = false;
		isVariant = false;

		sWord.Value = "";
		getfNWords = theVersion.fLexList.getfNWords();
		{ var punctRef = new VarParameter<>(isPunct); var variantRef = new VarParameter<>(isVariant); testWd = theVersion.GetActualWdNum(getfNWords, wordNum, punctRef, variantRef); isPunct = punctRef.Value; isVariant = variantRef.Value; };
		if ((testWd > 0) && !isPunct) {
			{ var wordRef = new VarParameter<>(sWord.Value); theVersion.fLexList.GetWord(testWd, false, false, wordRef); sWord.Value = wordRef.Value; }
		}
	}

	/**
	 * Copies the click range into index and char positions; for languages 3, 6 and 7 both
	 * positions move up by one. isOK is true only when the range lies in one index.
	 */
	static public void GetHyperSelectInfo (TProtoPane thePane, @ValueTypeParameter VarParameter<Integer> theIndex,
			@ValueTypeParameter VarParameter<Short> firstCharPos, @ValueTypeParameter VarParameter<Short> lastCharPos, @ValueTypeParameter VarParameter<Boolean> isOK) {
		int lastIndex;

		theIndex.Value = thePane.fText.fClick.fStartIndex.nIndex;
		firstCharPos.Value = (short)thePane.fText.fClick.fStartIndex.nChar;
		lastIndex = thePane.fText.fClick.fEndIndex.nIndex;
		lastCharPos.Value = (short)thePane.fText.fClick.fEndIndex.nChar;
		if (thePane.fTheVersion.fLanguage == 3 || thePane.fTheVersion.fLanguage == 6
		|| thePane.fTheVersion.fLanguage == 7) {
			firstCharPos.Value++;
			lastCharPos.Value++;
		}
		isOK.Value = (theIndex.Value == lastIndex);
	}

	/**
	 * Cleans a search phrase: blanks stripped, '_' turned into blanks, hyphens removed,
	 * punctuation runs deleted, with '*' gap markers for tools. Returns false when nothing is
	 * left.
	 */
	static public boolean FixStringOK (VarParameter<String> sText, short theLanguage, boolean isTool) {
		boolean  isOK;
		String theChar;
		short charPos;
		short runEnd;
		boolean fixPunct;
		boolean removeMaqqef;

		{ var stripRef = new VarParameter<String>(sText.Value); caltaNex.__Global.StripBlanks(stripRef); sText.Value = stripRef.Value; }
		// The scan runs from the end so edits never move chars still ahead of it.
		charPos = (short)(int)(sText.Value.length() + 1);
		while (charPos > 1) {
			charPos--;
			theChar = Character.toString(sText.Value.charAt(charPos - 1));
			removeMaqqef = (Remobjects.Elements.System.__Global.op_Equality(theChar, '_'));
			// Outside tools, '_' before a digit is kept, so 'word_2' keeps its suffix; any other
			// '_' becomes a blank, and for tools ' * ' marks the gap: 'a_b' turns into 'a * b'.
			if (removeMaqqef && !isTool) {
				if (charPos < sText.Value.length() && (sText.Value.charAt(charPos + 1 - 1) >= '0' && sText.Value.charAt(charPos + 1 - 1) <= '9'))
					removeMaqqef = false;
			}
			if (removeMaqqef) {
				{ var textRef = new VarParameter<>(sText.Value); zenroVio.__Global.DELETE(textRef, charPos, 1); sText.Value = textRef.Value; };
				{ var spaceRef = new VarParameter<>(sText.Value); zenroVio.__Global.INSERT(' ', spaceRef, charPos); sText.Value = spaceRef.Value; };
				theChar = Character.toString(sText.Value.charAt(charPos - 1));
				if (isTool) {
					// and tools argument
					{ var starRef = new VarParameter<>(sText.Value); zenroVio.__Global.INSERT("* ", starRef, (short)(charPos + 1)); sText.Value = starRef.Value; };
				}
			}

			if (Remobjects.Elements.System.__Global.op_Equality(theChar, '-')) {
				// and hyphen/minus
				{ var textRef = new VarParameter<>(sText.Value); zenroVio.__Global.DELETE(textRef, charPos, 1); sText.Value = textRef.Value; }; // delete them
			} else {
				{ var textRef = new VarParameter<>(sText.Value); fixPunct = DoFixPunctuation(sText.Value.charAt(charPos - 1), theLanguage, textRef, charPos); sText.Value = textRef.Value; };
				if (fixPunct) {
					// delete the run of punctuation ending here; for tools mark the gap with '*'
					runEnd = charPos;
					do {
						// The run grows leftward while the previous char is also punctuation, so
						// 'word.,' loses both marks in one delete.
						fixPunct = (charPos == 1);
						if (!fixPunct) {
							fixPunct = !(fixPunct = DoFixPunctuation(sText.Value.charAt(charPos - 1 - 1), theLanguage, sText, (short)(charPos - 1)));
						}
						if (!fixPunct)
							charPos--;
					} while (!(fixPunct));
					{ var textRef = new VarParameter<>(sText.Value); zenroVio.__Global.DELETE(textRef, charPos, runEnd - charPos + 1); sText.Value = textRef.Value; };
					// For tools a removed run inside the text is marked with a blank-padded '*':
					// 'a, b' becomes 'a * b', the marker AllWordsFound skips.
					fixPunct = isTool && (charPos > 1) && (charPos <= sText.Value.length());
					if (fixPunct) {
						if (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sText.Value.charAt(charPos - 1)), ' '))
						{ var spaceRef = new VarParameter<>(sText.Value); zenroVio.__Global.INSERT(' ', spaceRef, charPos); sText.Value = spaceRef.Value; };
						{ var starRef = new VarParameter<>(sText.Value); zenroVio.__Global.INSERT('*', starRef, charPos); sText.Value = starRef.Value; };
						if (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sText.Value.charAt(charPos - 1 - 1)), ' '))
						{ var spaceRef = new VarParameter<>(sText.Value); zenroVio.__Global.INSERT(' ', spaceRef, charPos); sText.Value = spaceRef.Value; };
					}
				}
			}
		}
		// An empty result fails with item 15.
		isOK = (sText.Value.length() > 0);
		if (!isOK)
			p060Access.__Global.ShowError((short)7003, (short)15, "");
		return isOK;
	}

	/**
	 * Tells whether theChar, the char at 1-based position iChar of sText, counts as punctuation
	 * for theLanguage.
	 */
	static public boolean DoFixPunctuation(char theChar, short theLanguage, VarParameter<String> sText, short iChar) {
		boolean result;
		String thisChar;
		result = false;
		if (((theChar == '\'') || (theChar == '\u00d4') || (theChar == '\u00d5')) && (theLanguage == 1)) {
			// test if quote (ignoring accents) possibly in a word
			result = (iChar == 1) || (iChar == sText.Value.length());
			// An apostrophe at either end is punctuation; inside, it counts only when a neighbour,
			// with accents stripped and lowered, is not a letter a..z, so the mark in 'don't' is
			// kept.
			if (!result) {
				String sTemp = sText.Value;
				{ var accentRef = new VarParameter<String>(sTemp); caltaNex.__Global.StripAccents(accentRef); sTemp = accentRef.Value; }
				thisChar = Character.toString((char)caltaNex.__Global.FixCharToLower((byte)sTemp.charAt((int)iChar - 1 - 1)));
				result = (thisChar.charAt(0) < 'a') || (thisChar.charAt(0) > 'z');
				if (!result) {
					thisChar = Character.toString((char)caltaNex.__Global.FixCharToLower((byte)sTemp.charAt((int)iChar + 1 - 1)));
					result = (thisChar.charAt(0) < 'a') || (thisChar.charAt(0) > 'z');
				}
			}
		} else {
			// A fixed set is always punctuation; ';' and '|' join it except for language 3, one
			// more char except for languages 2 and 3, and ( ) * < > @ [ ] complete it.
			result =
			((theChar == '.') || (theChar == ',') || (theChar == '!') || (theChar == '?') || (theChar == ':')
			|| (theChar == '"') || (theChar == '\u00d2') || (theChar == '\u00d3')
			|| (theChar == '\'') || (theChar == '\u00d4') || (theChar == '\u00d5')
			|| (theChar == '\r') || (theChar == '\t'));
			if (theLanguage != 3 && !result) {
				result = ((theChar == ';') || (theChar == '|'));
				if (theLanguage != 2 && !result)
					result = (theChar == '\u00d1');
			}
			if (!result)
				result=(((theChar >= '(') & (theChar <= '*')) || (theChar == '<') || (theChar == '>') || (theChar == '@')
				|| (theChar == '[') || (theChar == ']'));
		}
		return result;
	}

	/**
	 * Marks words as exact with '='. Hebrew: every word after a blank or '_', unless it starts
	 * with a blank, bracket or digit, then the whole text, so 'abc def_5' becomes '=abc =def_5'.
	 * Other languages: a single word only, 'love' to '=love'.
	 */
	static public void AddEqualSignToArgument (boolean isHebrew, VarParameter<String> sText) {
		short i;
		char testChar;

		if (isHebrew) {
			// Hebrew: put '=' before each word that follows a blank or '_', unless it starts with a digit or bracket
			i = (short)sText.Value.length();
			if (i >= 1)
				do {
					if (sText.Value.charAt(i - 1) == ' ' || sText.Value.charAt(i - 1) == '_') {
						if (i < sText.Value.length()) {
							testChar = sText.Value.charAt(i + 1 - 1);
							if (testChar != ' ' && testChar != '[' && testChar != ']') {
								if (!(testChar >= '0' && testChar <= '9')) {
									{ var textRef = new VarParameter<>(sText.Value); zenroVio.__Global.INSERT('=', textRef, (short)(i + 1)); sText.Value = textRef.Value; };
								}
							}
						}
					}
				} while (!(--i == 0));
			// The whole argument gets a leading '=' as well.
			sText.Value = zenroVio.__Global.CONCAT(new String[]{"=", sText.Value});
		} else {
			// non-Hebrew: only a single word gets the '='
			if (zenroVio.__Global.POS(' ', sText.Value) == 0)
				sText.Value = zenroVio.__Global.CONCAT(new String[]{"=", sText.Value});
		}
	}
	/**
	 * Builds a search argument from the front document's selection, or takes it from initChars,
	 * and sends the search for theVersion through RunIntentStart.
	 */
	public static void DoSearchSelectionWindow(TDocument frontDoc, TTextChars initChars, TVersion fromVersion,
											   short defaultContext, @ValueTypeParameter VarParameter<Boolean> newDocOK, boolean isSearchBack,
											   boolean isOptionKey, boolean isFlexSearch) {
		TProtoVersion theVersion = null;
		String sText = null;
		boolean isMixed = false;
		boolean isKeySearch = false, isKeyHebrew = false, hasBlank = false;
		boolean isShiftKey = lanroRo.__Global.ShiftKeyIsPressed();
		boolean isSearchBackByRef = false, isAnalysis = false;
		boolean isOK, isSimplePhrase;
		short thePos;
		char c;

		if (initChars == null) {
			// Without a buffer the argument comes from the front document, which must have verse
			// panes; otherwise item 41 is shown.
			isOK = frontDoc.HasVersePanes();
			if (isOK) {
				TProtoPaneDoc fromDoc = (frontDoc instanceof TProtoPaneDoc) ? (TProtoPaneDoc) frontDoc : null;
				theVersion = elleNo.__Global.GetPaneVersionOK(fromDoc.fThePane);
				isOK = (theVersion != null);
				if (isOK) {
					VarParameter<Boolean> mixedRef = new VarParameter<>(isMixed);
					// A reference selection is refused unless isSearchBack is set, in which case
					// the search goes by the selected references.
					isOK = !DoHypertextByReference(fromDoc, theVersion, mixedRef);
					isMixed = mixedRef.Value;
					if (isMixed) {
						isOK = false;
						p060Access.__Global.ShowError((short) 7003, (short) 42, "");
					} else if (isSearchBack) {
						isSearchBackByRef = !isOK;
						isOK = true;
					}
					if (isOK) {
						if (isSearchBackByRef) {
							initChars = new TTextChars();
							initChars.ITTextChars(false, false);
							// Search back by reference fills a temporary buffer with the selected
							// verses, without mapping, and keeps only its text.
							isOK = GetToolsVersesOK(fromDoc, null, initChars, false);
							if (isOK) {
								VarParameter textRef = new VarParameter<>(sText);
								initChars.GetStringFromText(textRef);
								sText = (String) textRef.Value;
							}
							initChars.Free();
							initChars = null;
						} else {
							boolean fDocHasVerses = theVersion.fHasTags;
							boolean fDocIsUserDoc = theVersion.fUseKeyNumber;
							VarParameter textRef, versionRef, keySearchRef, hebrewRef, blankRef;
							// The pane version's tags and key numbers are passed as the
							// destination's, and the option key also serves as the text-entry key
							// flag.
							isOK = GetSearchSelectionTextOK(fromDoc, fDocHasVerses, fDocIsUserDoc, isOptionKey, false, false, isOptionKey, isShiftKey, false, false, false, false,
									textRef = new VarParameter<>(sText),
									versionRef = new VarParameter<>(theVersion),
									keySearchRef = new VarParameter<>(isKeySearch),
									hebrewRef = new VarParameter<>(isKeyHebrew),
									blankRef = new VarParameter<>(hasBlank));
							sText = (String) textRef.Value;
							theVersion = (TProtoVersion) versionRef.Value;
							isKeySearch = (boolean) keySearchRef.Value;
							isKeyHebrew = (boolean) hebrewRef.Value;
							hasBlank = (boolean) blankRef.Value;
						}
					}
				}
			} else {
				p060Access.__Global.ShowError((short) 7003, (short) 41, "");
			}
			if (isSearchBackByRef || isAnalysis) {
				// search back by reference sends no argument text
			} else {
				if (isOK) {
					// Only simple phrases, with no '[' or '(', are cleaned by FixStringOK, and
					// only for non-Unicode texts.
					isSimplePhrase = (zenroVio.__Global.POS('[', sText) == 0);
					if (isSimplePhrase)
						isSimplePhrase = (zenroVio.__Global.POS('(', sText) == 0);
					if (isSimplePhrase) {
						if (!theVersion.fIsUnicodeText) {
							VarParameter<String> fixRef = new VarParameter<>(sText);
							isOK = FixStringOK(fixRef, (short) theVersion.fLanguage, false);
							sText = fixRef.Value;
						}
						if (isOK) {
							// drop every " *" from the argument
							do {
								thePos = (short) zenroVio.__Global.POS(" *", sText);
								if (thePos > 0) {
									VarParameter deleteRef = new VarParameter<>(sText);
									zenroVio.__Global.DELETE(deleteRef, thePos, 2);
									sText = (String) deleteRef.Value;
								}
							} while (thePos != 0);
						}
					}
				}
				if (isOK) {
					// Words get '=' marks for tagged versions unless the text has inserted blanks,
					// is a root search, or the option key is held.
					if (!hasBlank) {
						boolean isRootSearch = false;
						c = lanroRo.__Global.StrChar(sText, 1);
						if (c == '+') {
							isRootSearch = true;
						} else if ((c == '(') || (c == ')')) {
							if (sText.length() > 1)
								isRootSearch = (sText.charAt(1) == '+');
						}
						if (!isRootSearch) {
							boolean argHasTags = theVersion.fHasTags;
							if (isOptionKey)
								argHasTags = false;
							if (argHasTags) {
								boolean isHebrew = (theVersion.fLanguage == 3);
								VarParameter<String> ref = new VarParameter<>(sText);
								AddEqualSignToArgument(isHebrew, ref);
								sText = ref.Value;
							}
						}
					}
					// Option without shift on a tagged version quotes the whole argument.
					if (isOptionKey && theVersion.fHasTags && !isShiftKey) {
						sText = zenroVio.__Global.CONCAT(new String[]{"\"", sText, "\""});
					}
				}
			}
		} else {
			isOK = true;
			sText = "";
			theVersion = fromVersion;
		}
		// Shift without option adds the fuzzy-search argument for contexts of 1 or less, counting
		// blanks in initChars when given.
		if (isOK && (defaultContext <= 1) && !isSearchBackByRef && (isShiftKey && !isOptionKey)) {
			VarParameter<String> fuzzyRef = new VarParameter<>(sText);
			AddFuzzySearchArgument(initChars, fuzzyRef);
			sText = fuzzyRef.Value;
		}

		// A buffer's text, when present, replaces sText as the search.
		String sSearch = sText;
		if (initChars != null) {
			VarParameter searchRef = new VarParameter<>(sSearch);
			initChars.GetStringFromText(searchRef);
			sSearch = (String) searchRef.Value;
		}
		// fromVersion is read on every path, so callers must pass a version even when initChars is
		// null.
		if (fromVersion.fDisplayLanguage != 1) {
			sSearch = LanguageStrToUStr(sSearch, fromVersion.fDisplayLanguage);
		}
		// Fields sent: the version abbreviation, the search, a blank reference, group index -1 and
		// top index 0.
		String sSend = BuildIntentStart(theVersion.fVersionAbbr, sSearch, " ", "-1", "0");
		com.braveria.lsb.__Global.RunIntentStart(frontDoc, sSend);

		if (isAnalysis && (initChars != null))
			initChars.Free();
	}

	/**
	 * Prefixes the search with a fuzzy-match operator whose level depends on the blank count, in
	 * the buffer when given, otherwise in sText.
	 */
	public static void AddFuzzySearchArgument(TTextChars searchChars, VarParameter<String> sText) {
		String sNum = null;
		int blankCount = 0;
		short numFuzzy;
		int i, strLen;

		if (searchChars == null) {
			strLen = sText.Value.length();
			for (i = 1; i <= strLen; i++)
				if (sText.Value.charAt(i - 1) == ' ')
					blankCount++;
		} else {
			strLen = searchChars.fNChars;
			for (i = 1; i <= strLen; i++)
				if ((searchChars.fTheChars.CharAtIndex(i - 1) & 0xFF) == 32)
					blankCount++;
		}
		// One blank or none adds nothing.
		if (blankCount > 1) {
			numFuzzy = 0;
			// Blank counts of 2 to 4 give 1, 5 to 7 give 2, and more than 7 reach the default
			// branch and give 3.
			switch (blankCount - 2) {
				case 0:
				case 1:
				case 2:
					numFuzzy = 1;
					break;
				case 3:
				case 4:
				case 5:
					numFuzzy = 2;
					break;
				default:
					if ((blankCount == 2) || (blankCount == 3) || (blankCount == 4))
						numFuzzy = 1;
					else if ((blankCount == 5) || (blankCount == 6) || (blankCount == 7))
						numFuzzy = 2;
					else if (blankCount > 7)
						numFuzzy = 3;
					break;
			}
			// The count is inserted into entry 13 of gOpNames ahead of its last char, with a blank
			// before it, and a trailing blank is added.
			String sName = p001Global.__Global.gOpNames.StringAtIndex(13);
			VarParameter numRef = new VarParameter<>(sNum);
			lanroRo.__Global.OTNumToString(numFuzzy, numRef);
			sNum = (String) numRef.Value;
			sNum = zenroVio.__Global.CONCAT(new String[]{" ", sNum});
			VarParameter nameRef = new VarParameter<>(sName);
			zenroVio.__Global.INSERT(sNum, nameRef, (short) sName.length());
			sName = (String) nameRef.Value;
			sName = zenroVio.__Global.CONCAT(new String[]{sName, " "});
			// The name goes in front of sText, or in front of the buffer's text when one is given.
			if (searchChars == null) {
				VarParameter textRef = new VarParameter<>(sText.Value);
				zenroVio.__Global.INSERT(sName, textRef, (short) 1);
				sText.Value = (String) textRef.Value;
			} else {
				VarParameter nameInsertRef = new VarParameter<>(sName);
				searchChars.InsertNewString(nameInsertRef);
				String insertedText = (String) nameInsertRef.Value;
			}
		}
	}

	/**
	 * Chooses the tool's word group and language for the selection in fromDoc and fills initChars
	 * with the entry to look up; defaultIndex and defaultLanguage are outputs.
	 */
	public static boolean GetAllToolsEntryOK(TProtoPaneDoc fromDoc, THelpsVersion helpsVersion,
											 VarParameter<String> defaultDoc, @ValueTypeParameter VarParameter<Short> defaultIndex,
											 @ValueTypeParameter VarParameter<Short> defaultLanguage, TTextChars initChars, boolean isOptionKey,
											 boolean isShiftKey) {
		boolean cancel = false;
		boolean hasError = false;
		TProtoPane fromPane = fromDoc.fThePane;
		TProtoVersion theTextVersion = elleNo.__Global.GetPaneVersionOK(fromPane);
		boolean isOK = (theTextVersion != null);
		boolean useKeyNumber = false, destHasGreek = false, destHasHebrew = false;

		// No pane version: index 0 and language 1, and isOK is already false.
		if (theTextVersion == null) {
			defaultIndex.Value = (short) 0;
			defaultLanguage.Value = (short) 1;
		} else {
			boolean foundDefaultIndex = false;
			if (theTextVersion.fUseKeyNumber) {
				// Key-number sources choose the group from the key numbers themselves with the
				// option key, or from a key-number word group for helps types 0 and 1.
				if (isOptionKey) {
					VarParameter<Boolean> keyNumberRef = new VarParameter<>(useKeyNumber);
					VarParameter<Boolean> greekRef = new VarParameter<>(destHasGreek);
					VarParameter<Boolean> hebrewRef = new VarParameter<>(destHasHebrew);
					GetAllToolsEntryOK$CheckGreekHebrew(fromDoc, theTextVersion, helpsVersion, initChars, defaultIndex,
							keyNumberRef, greekRef, hebrewRef);
					useKeyNumber = keyNumberRef.Value;
					destHasGreek = greekRef.Value;
					destHasHebrew = hebrewRef.Value;
				} else if (helpsVersion.fHelpsType == 0 || helpsVersion.fHelpsType == 1) {
					VarParameter<Boolean> keyNumberRef = new VarParameter<>(useKeyNumber);
					GetAllToolsEntryOK$CheckKeyNumber(theTextVersion, helpsVersion, defaultIndex, keyNumberRef);
					useKeyNumber = keyNumberRef.Value;
				}
				foundDefaultIndex = (useKeyNumber || destHasGreek || destHasHebrew);
				// While a key-number lexeme search is running, the global language is set to 2 or
				// 3 to match the chosen destination; OpenTheTool reads it.
				if (aldaLia.__Global.gIsDoingKeyNumLexemeSearch) {
					if (destHasGreek)
						aldaLia.__Global.gKeyNumLexemeSearchLang = (short) 2;
					else if (destHasHebrew)
						aldaLia.__Global.gKeyNumLexemeSearchLang = (short) 3;
				}
			}
			if (!foundDefaultIndex) {
				// Otherwise the selection's language picks the tool's default group.
				if (GetDocHyperTextLanguageOK(fromDoc, defaultLanguage))
					GetDefaultToolIndex(helpsVersion, defaultLanguage.Value, theTextVersion.fHasTags, defaultIndex);
			}
		}
		if (isOK) {
			// A group index of 0 means the tool has nothing for this text: item 34 naming
			// defaultDoc.
			isOK = (defaultIndex.Value > 0);
			if (!isOK)
				p060Access.__Global.ShowError((short) 7003, (short) 34, defaultDoc.Value);
		}
		if (isOK) {
			boolean isUserModule = helpsVersion.IsUserModule();
			String initToolsName = helpsVersion.fVersionAbbr;
			theTextVersion.RefreshFileHandle();
			// Language 4 is passed as isRosetta, which keeps braces during stripping.
			isOK = FillCharsOK(fromDoc, theTextVersion, true, false, useKeyNumber, destHasGreek, destHasHebrew, isOptionKey, isShiftKey,
					false, false, defaultLanguage.Value == 4, false, initChars);
			if (isOK && theTextVersion.fIsHelps && helpsVersion.fIsHelps)
				GetAllToolsEntryOK$FixToolKeyNumber(fromDoc, helpsVersion, initChars, defaultIndex);
			if (isOK) {
				VarParameter toolsNameRef = new VarParameter<>(initToolsName);
				VarParameter helpsRef = new VarParameter<>(helpsVersion);
				VarParameter cancelRef = new VarParameter<>(cancel);
				VarParameter errorRef = new VarParameter<>(hasError);
				// The tool is selected again by name, possibly changing helpsVersion; a cancel or
				// a list error ends the search.
				GetTheToolsVersion(isUserModule, toolsNameRef, helpsRef, cancelRef, errorRef);
				helpsVersion = (THelpsVersion) helpsRef.Value;
				cancel = (boolean) cancelRef.Value;
				hasError = (boolean) errorRef.Value;
				isOK = (!cancel && !hasError);
			}
			// FixAramaicIndex may move a language-3 search to a group whose name contains
			// 'ARAMAIC'.
			FixAramaicIndex(helpsVersion, defaultLanguage.Value, defaultIndex, initChars);
			// key number language of the text differs from the tool's: fall back to the document language
			if (isOK && useKeyNumber && !isOptionKey && (initChars.fIsHebrewKeyNumber != (helpsVersion.fHelpsType == 1))) {
				// The document language then picks fHyperTextDefault at language minus 1, and the
				// argument is rebuilt as plain text; e.g. a key number not flagged Hebrew sent to
				// a tool of helps type 1.
				isOK = GetDocHyperTextLanguageOK(fromDoc, defaultLanguage);
				defaultIndex.Value = (short) helpsVersion.fHyperTextDefault[defaultLanguage.Value - 1];
				if (isOK)
					isOK = (defaultIndex.Value > 0);
				if (!isOK)
					p060Access.__Global.ShowError((short) 7003, (short) 34, defaultDoc.Value);
				if (isOK) {
					initChars.fNChars = 0;
					isOK = FillCharsOK(fromDoc, theTextVersion, true, false, false, false, false, false, false,
							false, false, false, false, initChars);
				}
			}
		}
		return isOK;
	}

	/**
	 * Finds the first language-1 word group whose name marks key numbers and which
	 * IsTextToToolKeyNumberOK accepts for this text and tool.
	 */
	static void GetAllToolsEntryOK$CheckKeyNumber(TProtoVersion textVersion, THelpsVersion helpsVersion,
												  @ValueTypeParameter VarParameter<Short> defaultIndex,
												  @ValueTypeParameter VarParameter<Boolean> useKeyNumber) {
		String keyName, altName;
		// IsGKNumberText chooses which pair of name prefixes marks a key-number group.
		if (elleNo.__Global.IsGKNumberText(textVersion.fVersionAbbr)) {
			keyName = "G/K";
			altName = "GK ";
		} else {
			keyName = "Key";
			altName = "Strong";
		}
		// Groups are scanned from 1; if none fits, defaultIndex ends at fNumWdGroups with
		// useKeyNumber false.
		defaultIndex.Value = (short) 0;
		// first word group of language 1 whose name marks key numbers
		while (defaultIndex.Value < helpsVersion.fNumWdGroups && !useKeyNumber.Value) {
			defaultIndex.Value = (short) (defaultIndex.Value + 1);
			HelpWdListInfo wdGroup = helpsVersion.fWdGroups.get(defaultIndex.Value - 1);
			String groupName = zenroVio.__Global.StrXXTypeToString(wdGroup.wdGroupName, 31);
			short groupLanguage = wdGroup.wdGroupLanguage;
			if (groupLanguage == 1) {
				useKeyNumber.Value = (groupName.startsWith(keyName) || groupName.startsWith(altName));
				if (useKeyNumber.Value)
					useKeyNumber.Value = IsTextToToolKeyNumberOK(textVersion.fVersionAbbr, helpsVersion.fVersionAbbr, textVersion.fExtraInfo);
			}
		}
	}

	/**
	 * Decides from the selected key numbers whether the tool's Greek or Hebrew default group
	 * applies, falling back to a key-number group.
	 */
	static void GetAllToolsEntryOK$CheckGreekHebrew(TProtoPaneDoc fromDoc, TProtoVersion theTextVersion,
													THelpsVersion helpsVersion, TTextChars initChars, @ValueTypeParameter VarParameter<Short> defaultIndex,
													@ValueTypeParameter VarParameter<Boolean> useKeyNumber,
													@ValueTypeParameter VarParameter<Boolean> destHasGreek,
													@ValueTypeParameter VarParameter<Boolean> destHasHebrew) {
		defaultIndex.Value = (short) 0;
		useKeyNumber.Value = false;
		destHasGreek.Value = false;
		destHasHebrew.Value = false;
		if (GetToolsEntryOK(fromDoc, initChars, true, false)) {
			// fHyperTextDefault is 0-based: element 2 is read for a Hebrew-flagged key number and
			// element 1 otherwise; 0 there means no such group.
			if (initChars.fIsHebrewKeyNumber) {
				defaultIndex.Value = (short) helpsVersion.fHyperTextDefault[2];
				destHasHebrew.Value = (defaultIndex.Value > 0);
			} else {
				defaultIndex.Value = (short) helpsVersion.fHyperTextDefault[1];
				destHasGreek.Value = (defaultIndex.Value > 0);
			}
			// The buffer is emptied because FillCharsOK refills it later.
			initChars.fNChars = 0;
			if (!destHasGreek.Value && !destHasHebrew.Value)
				GetAllToolsEntryOK$CheckKeyNumber(theTextVersion, helpsVersion, defaultIndex, useKeyNumber);
		}
	}

   /**
    * Switches a helps-to-helps search to a key-number group when the selected entry is a key
    * number like 'G26': the language must be 1, the tool's helps type 0 for G or 1 for H, and the
    * tool needs a group named with 'Number'. defaultIndex then points at that group, preferring
    * one also naming G/K, and the buffer holds only the digits.
    */
   static void GetAllToolsEntryOK$FixToolKeyNumber(TProtoPaneDoc fromDoc,
                         THelpsVersion helpsVersion,
                         TTextChars initChars,
                         @ValueTypeParameter VarParameter<Short> defaultIndex)
    {
        short /*TWdLanguage*/ theLanguage = 0;
        int                i = 0,
                           keyGroupIndex = 0;
        char               theChar = 0;
        String                   entry = null, groupName = null;
        boolean            isKeyNumber = false,
                           isGKGroup = false;
        VarParameter<Short>  languageParam = null;
        VarParameter<String> entryParam = null;

        languageParam = new VarParameter<Short>(theLanguage);
        isKeyNumber = GetDocHyperTextLanguageOK(fromDoc, languageParam);
        theLanguage = languageParam.Value;
        if (isKeyNumber) {
           /*
           **  first the hypertext language must be 1
           */
           isKeyNumber = (theLanguage == 1);
           if (isKeyNumber)
              /*
              **  now the helps type must be 0 or 1
              */
              isKeyNumber = ((helpsVersion.fHelpsType == 0) || (helpsVersion.fHelpsType == 1));
           if (isKeyNumber) {
              /*
              **  now the first string character must be G / H or g / h
              */
              entryParam = new VarParameter<String>(entry);
              initChars.GetStringFromText(entryParam);
              entry = entryParam.Value;
              theChar = entry.charAt(0);
              isKeyNumber = ((theChar == 'G') || (theChar == 'H') || (theChar == 'g') || (theChar == 'h'));
              if (isKeyNumber) {
                 /*
                 **  now all of the characters must be numeric
                 */
                 i = 1;
                 while ((i < entry.length()) && (isKeyNumber))
                 {
                    i = i + 1;
                    theChar = entry.charAt(i-1);
                    isKeyNumber = ((theChar >= '0') && (theChar <= '9'));
                 }
              }
              if (isKeyNumber) {
                 /*
                 **  now, either starts with G / g and the helps type is 0, or starts with H / h
                 **     and the helps type is 1
                 */
                 theChar = entry.charAt(0);
                 isKeyNumber = ((theChar == 'G' || theChar == 'g'));
                 if (isKeyNumber) isKeyNumber = (helpsVersion.fHelpsType == 0);
                 else isKeyNumber = (helpsVersion.fHelpsType == 1);
              }
              if (isKeyNumber) {
                 /*
                 **  one last check - find a word group whose name contains "Number",
                 **     preferring the first one that also contains "G/K"
                 */
                 isKeyNumber = false;
                 /*
                 **  this check is only done if all else had passed
                 */
                 keyGroupIndex = 0;
                 isGKGroup = false;
                 for (i = 1; i <= helpsVersion.fNumWdGroups; i++)
                 {
                    groupName = zenroVio.__Global.StrXXTypeToString(helpsVersion.fWdGroups.get(i-1).wdGroupName, 31);
                    isKeyNumber = (zenroVio.__Global.POS("Number", groupName) > 0);
                    if (isKeyNumber) {
                       if (keyGroupIndex == 0) {
                          keyGroupIndex = i;
                       }
                       if (! isGKGroup) {
                          isGKGroup = (zenroVio.__Global.POS("G/K", groupName) > 0);
                          if (isGKGroup) keyGroupIndex = i;
                       }
                    }
                 }
                 isKeyNumber = (keyGroupIndex > 0);
              }
              if (isKeyNumber) {
                 /*
                 **  ALL conditions met - set up to do the key number search
                 **     (1) set the default index to the key number group and
                 **     (2) calc the key number and leave it as the only string in initChars
                 */
                 defaultIndex.Value = (short)keyGroupIndex;
                 entryParam = new VarParameter<String>(entry);
                 zenroVio.__Global.DELETE(entryParam, 1, 1);
                 entry = entryParam.Value;
                 // Leading zeros go but at least one char stays: 'H0430' becomes '430' and 'G0'
                 // becomes '0'.
                 while (((Remobjects.Elements.System.__Global.op_Equality(Character.toString(entry.charAt(0)), '0')) && (entry.length() > 1)))
                 {
                    entryParam = new VarParameter<String>(entry);
                    zenroVio.__Global.DELETE(entryParam, 1, 1);
                    entry = entryParam.Value;
                 }
                 initChars.fNChars = 0;
                 initChars.AddNewString(entry);
              }
           }
        }

    }/*GetAllToolsEntryOK$FixToolKeyNumber*/


   /**
    * Picks the tool's default word group for defaultLanguage, 0 when there is none. Example:
    * language 2 with an untagged source reads fHyperTextDefault element 1.
    */
   public static void GetDefaultToolIndex(THelpsVersion theToolsVersion,
                                   short defaultLanguage,
                                   boolean sourceHasTags,
                                   @ValueTypeParameter VarParameter<Short> defaultIndex)  /* out param */
    {
       boolean            foundIndexOK = false;

       if ((defaultLanguage == 1) && (sourceHasTags))
          foundIndexOK = (theToolsVersion.fHelpsType == 2);
       if (foundIndexOK)
          defaultIndex.Value = (short) 1;
       else if (defaultLanguage > 3)
          defaultIndex.Value = (short) 0;
       else
          /*
          **  word languages start at 1 but the array is indexed from 0, so
          **     the language must be decremented by 1 to get the array index
          */
          defaultIndex.Value = (short)theToolsVersion.fHyperTextDefault[defaultLanguage - 1];
       if (defaultIndex.Value != 0) {
          if (theToolsVersion.fWdGroups.get(defaultIndex.Value - 1).wdGroupList != null) {
             if (theToolsVersion.fWdGroups.get(defaultIndex.Value - 1).wdGroupList.getfNWords() == 0)
                /*
                **  the default word group is empty
                */
                defaultIndex.Value = (short) 0;
          }
       }
       /*
       **  don't change the default group index unless you have to - it might be
       **     a non-default word group
       */
       FixDefaultIndex(theToolsVersion, defaultLanguage, defaultIndex);

    }/*GetDefaultToolIndex*/


    /**
     * Keeps defaultIndex only when it is 1 to 3 and names a non-scripture group; otherwise picks
     * the first non-scripture group of wdLanguage, or 0 when there is none. Example: index 5 is
     * replaced even if valid.
     */
    public static void FixDefaultIndex(THelpsVersion helpsVersion ,
                              short wdLanguage,
                              @ValueTypeParameter VarParameter<Short> defaultIndex)
   {
       int       i = 0;
       boolean fOK = false;

       if ((defaultIndex.Value > 0) && (defaultIndex.Value <= 3)) fOK = helpsVersion.fWdGroups.get(defaultIndex.Value-1).wdGroupIsScripture;
       else fOK = true;
       if (fOK) {
          /*
          **  the default index does NOT refer to a non-scripture Word Group
          **     so, get a valid default
          */
          i = 0;
          fOK = false;
          while ((i < helpsVersion.fNumWdGroups) && (! fOK))
          {
             i++;
             fOK = (helpsVersion.fWdGroups.get(i-1).wdGroupLanguage == wdLanguage);
             if (fOK) fOK = (! helpsVersion.fWdGroups.get(i-1).wdGroupIsScripture);
          }
          if (! fOK) i = 0;
          defaultIndex.Value = (short)i;
       }

    }/*FixDefaultIndex*/


    /**
     * Asks SelectModule for a tool by name: user modules as kind 4 with the last flag true, other
     * tools as kind 2; the result is null if not a THelpsVersion, and doAbort mirrors the matching
     * list's error flag.
     */
    public static void GetTheToolsVersion(boolean isUserModule,
                                   VarParameter<String> initVersionName,
                                   VarParameter<THelpsVersion> theVersion,
                                   @ValueTypeParameter VarParameter<Boolean> cancel,
                                   @ValueTypeParameter VarParameter<Boolean> doAbort)
    {
       TObject selected = null;

       if (isUserModule) {
          selected = caldeLin.__Global.SelectModule((short) 4, initVersionName.Value, false, cancel, true);
          theVersion.Value = (selected instanceof THelpsVersion) ? (THelpsVersion)selected : null;
          doAbort.Value = caldeLin.__Global.gUserModuleList.fHasError;
       } else {
          selected = caldeLin.__Global.SelectModule((short) 2, initVersionName.Value, false, cancel, false);
          theVersion.Value = (selected instanceof THelpsVersion) ? (THelpsVersion)selected : null;
          doAbort.Value = jalviVik.__Global.gHelpsList.fHasError;
       }

    }/*GetTheToolsVersion*/


    /**
     * For a language-3 search whose text contains '_0', moves defaultIndex to the first language-3
     * group whose uppercased name contains 'ARAMAIC'; without such a group it is unchanged.
     */
    public static void FixAramaicIndex(THelpsVersion helpsVersion,
                                short defaultLanguage,
                                @ValueTypeParameter VarParameter<Short> defaultIndex,
                                TTextChars initChars)
    {
       String  word = null,
               testName = null;
       int     i = 0;
       boolean found = false;
       VarParameter<String> stringParam = null;

       if (defaultLanguage == 3) {
          stringParam = new VarParameter<String>(word);
          initChars.GetStringFromText(stringParam);
          word = stringParam.Value;
          if (zenroVio.__Global.POS("_0", word) > 0) {
             /*
             **  look for a word group of language 3 whose name contains "ARAMAIC"
             */
             found = false;
             i = 0;
             while ((i < helpsVersion.fNumWdGroups) && (! found))
             {
                i++;
                found = (helpsVersion.fWdGroups.get(i-1).wdGroupLanguage == 3);
                if (found) {
                   testName = zenroVio.__Global.StrXXTypeToString(helpsVersion.fWdGroups.get(i-1).wdGroupName, 31);
                   stringParam = new VarParameter<String>(testName);
                   lanroRo.__Global.OTUpperString(stringParam, true);
                   testName = stringParam.Value;
                   found = (zenroVio.__Global.POS("ARAMAIC", testName) > 0);
                }
             }
             if (found) defaultIndex.Value = (short)i;
          }
       }

    }/*FixAramaicIndex*/


    /**
     * Opens a tool search, from fromDoc's selection or, without a document, with the tool chosen
     * from settings. newDocOK reports success, doAbort tells the caller to stop and numDocs passes
     * through to OpenTheTool.
     */
    public static void DoNewHelpsWindow(TProtoPaneDoc fromDoc,
                                 String initToolsName,
                                 short defaultToolType,
                                 boolean doShowError,
                                 boolean allowShiftOverride,
                                 @ValueTypeParameter VarParameter<Boolean> newDocOK,     /* Function Result */
                                 @ValueTypeParameter VarParameter<Boolean> doAbort,
                                 @ValueTypeParameter VarParameter<Short> numDocs,
                                 boolean isOptionKey,
                                 boolean isShiftKey,
                                 boolean isUserModule)
    {
	   //TTextChars
	      TTextChars initChars;
	      TTextChars initRefChars;
	   //THelpsVersion
	      VarParameter<THelpsVersion> toolsVersion = new VarParameter<THelpsVersion>(null);
	   
	   //TProtoVersion
	      TProtoVersion fromVersion;
	  
	   //boolean
	      boolean isEntryByVerse;
	      boolean isMixed = false;
	      boolean toolFound;
	      VarParameter<Boolean> doCancelSearch = new VarParameter<Boolean>(false);
	    short /*TWdLanguage*/ defaultLanguage=0;
	   //short
	      short defaultIndex;
	      short numHelps;
	      short theItem;
	      int i;
	   //string[NAMESTRINGLENGTH]
	      VarParameter<String> toolsName = new VarParameter<String>(null);
	      short explCode=0;
	      VarParameter<Boolean> mixedParam;
	      VarParameter<Short> indexParam;
	      VarParameter<Short> languageParam;
	      VarParameter<TTextChars> refCharsParam;

       newDocOK.Value = true;
       // Without a document there is no selection to check; with one, the pane must have search
       // results.
       if (fromDoc == null)
          doAbort.Value = false;
       else
          doAbort.Value = ! elleNo.__Global.PaneDocHasSearchResults((fromDoc));
       initChars = null;
       initRefChars = null;
       isEntryByVerse = false;
       fromVersion = null;
       numDocs.Value = (short) 0;
       if (! doAbort.Value) {
          defaultLanguage = 1;
          defaultIndex = 0;
          if (isUserModule)
             numHelps = p030Settings.__Global.GetNumUserModule();
          else
             numHelps = p030Settings.__Global.GetNumHelps();
          // With no tools installed nothing happens and newDocOK stays true.
          if (numHelps > 0) {
             // Without a document the tool comes from settings: the initial user module, or the
             // first tool of defaultToolType that is neither a folder nor a divider, falling back
             // to the initial tool module.
             if (fromDoc == null)
                if (isUserModule)
                   toolsName.Value = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gUserModules.get(p030Settings.__Global.GetInitialUserToolModuleNumber() - 1), 31);
                else
                {
                   i = 0;
                   toolFound = false;
                   while ((i < p030Settings.__Global.GetNumHelps()) && (! toolFound))
                   {
                      i++;
                      toolFound = (p030Settings.__Global.gHelpsInfo.get(i-1).fVLang == defaultToolType);
                      if (toolFound) toolFound = ! ((p030Settings.__Global.gToolFolders.get(i-1).isFolder) || (p030Settings.__Global.gToolFolders.get(i-1).isDivider));
                   }
                   if (toolFound)
                      toolsName.Value = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gHelps.get(i-1), 31);
                   else
                      toolsName.Value = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gHelps.get(p030Settings.__Global.GetInitialToolModuleNumber() - 1), 31);
                }
             else
                toolsName.Value = initToolsName;
             // The first selection only checks for a cancel; the tool is selected again after the
             // document checks and once more before opening.
             GetTheToolsVersion(isUserModule, /*var*/toolsName, /*var*/toolsVersion, /*var*/doCancelSearch, /*var*/doAbort);
             if (! doCancelSearch.Value) {
                defaultIndex = 0;
                if (fromDoc != null) {
                   initChars = new TTextChars();
                   initChars.ITTextChars(true, false);
                   fromVersion = elleNo.__Global.GetPaneVersionOK((fromDoc.fThePane));
                   if (fromVersion != null) {
                      mixedParam = new VarParameter<Boolean>(isMixed);
                      isEntryByVerse = DoHypertextByReference(fromDoc, fromVersion, /*var*/mixedParam);
                      isMixed = mixedParam.Value;
                   } else {
                      isEntryByVerse = false;
                      isMixed = false;
                      fromVersion = null;
                   }
                   if (isMixed) {
                      newDocOK.Value = false;
                      p060Access.__Global.ShowError((short) 7003, (short) 42, "");
                      doAbort.Value = true;
                   }
                   if (newDocOK.Value) {
                      GetTheToolsVersion(isUserModule, /*var*/toolsName, /*var*/toolsVersion, /*var*/doCancelSearch, /*var*/doAbort);
                      newDocOK.Value = ! doCancelSearch.Value;
                   }
                   if (newDocOK.Value) {
                      // A reference selection needs a Bible source: the tool's scripture group for
                      // the source corpus becomes the index and the verses fill initChars.
                      if (isEntryByVerse) {
                         if (fromVersion.fIsHelps) {
                            newDocOK.Value = false;
                            p060Access.__Global.ShowError((short) 7003, (short) 40, "");
                            doAbort.Value = ! newDocOK.Value;
                         } else {
                            indexParam = new VarParameter<Short>(defaultIndex);
                            elleNo.__Global.GetDefaultScriptureIndex((short) fromVersion.fTheCorpus,
                                                                           toolsVersion.Value, indexParam);
                            defaultIndex = indexParam.Value;
                            newDocOK.Value = (defaultIndex > 0);
                            if (newDocOK.Value) newDocOK.Value = GetToolsVersesOK(fromDoc, toolsVersion.Value, initChars, true);
                         }
                      } else {
                         // Word selections go through GetAllToolsEntryOK, which picks the group
                         // and language and fills initChars; doAbort follows its result only with
                         // doShowError.
                         indexParam = new VarParameter<Short>(defaultIndex);
                         languageParam = new VarParameter<Short>(defaultLanguage);
                         newDocOK.Value = GetAllToolsEntryOK(fromDoc, toolsVersion.Value, toolsName,
                                                             indexParam, languageParam,
                                                             initChars, isOptionKey, isShiftKey);
                         defaultIndex = indexParam.Value;
                         defaultLanguage = languageParam.Value;
                         if (doShowError) doAbort.Value = ! newDocOK.Value;
                      }
                   }
                   /*
                   **  the lookup may still have left no text to search for
                   */
                   if (newDocOK.Value) {
                      newDocOK.Value = ((initChars.fNChars > 0));
                      // Item 31 for reference searches and 5 otherwise, with explanation 0.
                      if ((doShowError) && ( ! newDocOK.Value)) {
                         if (isEntryByVerse)
                            theItem = 31;
                         else
                            theItem = 5;
                         p060Access.__Global.ShowErrorExpl((short) 7003, theItem, (short) explCode, initToolsName);
                         doAbort.Value = ! newDocOK.Value;
                      }
                   }
                }
                if (newDocOK.Value) {
                   GetTheToolsVersion(isUserModule, /*var*/toolsName, /*var*/toolsVersion, /*var*/doCancelSearch, /*var*/doAbort);
                   newDocOK.Value = ! doCancelSearch.Value;
                }
                if (newDocOK.Value) {
                   if (isOptionKey) {
                      if (isEntryByVerse)
                         /*
                         **  put an '=' sign directly before the verse reference in initChars,
                         **     making it an exact equals range-specification
                         */
                         initChars.InsertNewString(new VarParameter<String>("="));
                   }
                   // Word searches from a Bible pane may carry the source verses as reference
                   // chars when the shift override is allowed.
                   if ((fromVersion != null) && ( ! fromVersion.fIsHelps) && ( ! isEntryByVerse)) {
                      refCharsParam = new VarParameter<TTextChars>(initRefChars);
                      GetRefCharsForHyperlink(fromVersion, toolsVersion.Value, fromDoc,
                                            allowShiftOverride, isShiftKey, isOptionKey,
                                            /*var*/refCharsParam);
                      initRefChars = refCharsParam.Value;
                   }
                   // With no document initChars is null and OpenTheTool sends an empty search.
                   OpenTheTool(fromDoc, toolsVersion.Value, initChars, initRefChars,
                               defaultIndex, defaultLanguage,
                               isEntryByVerse, numDocs, newDocOK, isUserModule, false);
                }
             }
          }
       }
       // Both buffers are freed here, including those OpenTheTool only read.
       if (initChars != null) initChars.Free();
       if (initRefChars != null) initRefChars.Free();


    }/*DoNewHelpsWindow*/


   /**
    * Joins the five given fields with tabs and appends '0', '0', '0', ' ' and ' ', ten fields in
    * all with no trailing tab. Example: 'AB', 'love', ' ', '-1', '0' give 'AB', 'love', ' ', '-1',
    * '0', '0', '0', '0', ' ', ' ' separated by tabs.
    */
   public static String BuildIntentStart
   (
	   String  versionAbbr,
	   String  search,
	   String  refChars,
	   String  groupIndex,
	   String  topIndex
   )
   {
	   return 
	   versionAbbr 					+	"\t"		+ 
   	   search						+	"\t"		+
       refChars						+	"\t"		+
       groupIndex					+	"\t"		+	
       topIndex						+	"\t"  	+
       "0"							+	"\t"  	+
       "0"							+	"\t"  	+	
       "0"     						+   "\t"  	+ 	
       " "   	   					+   "\t"  	+
       " ";

   }

	/**
	 * Checks that the tool has the argument in a word group and then sends the search.
	 */
	public static void OpenTheTool(TDocument fromDoc, THelpsVersion theVersion,
			TTextChars initChars, TTextChars initRefChars, short defaultIndex,
			short defaultLanguage, boolean isEntryByVerse, @ValueTypeParameter VarParameter<Short> numDocs, 
			@ValueTypeParameter VarParameter<Boolean> isOK, boolean isUserModule, boolean bIgnoreInitRefChars) {

		if (fromDoc != null) {
			boolean hasError = false;
			// Reference searches must find their verses in a scripture group; AllVersesFound may
			// move defaultIndex to the group that had them.
			if (isEntryByVerse) {
				VarParameter defaultIndexRef = new VarParameter<>(
						Short.valueOf((short) defaultIndex));
				isOK.Value = AllVersesFound(theVersion, initChars,
						false, defaultIndexRef);
				defaultIndex = ((Short) defaultIndexRef.Value).shortValue();
			} else {
				theVersion.RefreshFileHandle();

				VarParameter numDocsRef = new VarParameter<>(
						Short.valueOf((short) numDocs.Value.shortValue()));
				VarParameter isOKRef = new VarParameter<>(
						Boolean.valueOf(isOK.Value.booleanValue()));
				VarParameter hasErrorRef = new VarParameter<>(
						Boolean.valueOf(hasError));
				VarParameter numDocsRefTemp = numDocsRef;
				// Word searches try the default and second hypertext groups, then, if nothing
				// matched without an error, every remaining group of the language.
				OpenTheTool$CheckDefaultHypertext(fromDoc, theVersion, initChars,
						initRefChars, (short) defaultIndex,
						(short) defaultLanguage, numDocsRefTemp, 
						isOKRef, // isOK, hasError are IN AND OUT
						hasErrorRef, isUserModule);

				numDocs.Value = (short) ((Short) numDocsRefTemp.Value).shortValue();
				isOK.Value = ((Boolean) isOKRef.Value).booleanValue();
				hasError = ((Boolean) hasErrorRef.Value).booleanValue();
						
				if (!isOK.Value && !hasError) {
					VarParameter numDocsRef2 = new VarParameter<>(
							Short.valueOf((short) numDocs.Value.shortValue()));
					VarParameter isOKRef2 = new VarParameter<>(
							Boolean.valueOf(isOK.Value.booleanValue()));
					VarParameter hasErrorRef2 = new VarParameter<>(
							Boolean.valueOf(hasError));

					OpenTheTool$CheckRemainingHypertext(fromDoc, theVersion,
							initChars, initRefChars,
							(short) defaultIndex, (short) defaultLanguage, 
							numDocsRef2, isOKRef2, hasErrorRef2, isUserModule);

					numDocs.Value = (short) ((Short) numDocsRef2.Value)
							.shortValue();
					isOK.Value = ((Boolean) isOKRef2.Value).booleanValue();
					hasError = ((Boolean) hasErrorRef2.Value).booleanValue();
				}
			}
		}

		boolean windowOpened = false;

		// Nothing is sent unless the checks succeeded; with no document isOK keeps the caller's
		// value.
		if (!isOK.Value || windowOpened) {
		} else {
			String sRefChars = null;

			// Without reference chars a single blank is sent in that field.
			if (initRefChars != null) {
				VarParameter sRefCharsRef = new VarParameter<>(sRefChars);
				initRefChars.GetStringFromText(sRefCharsRef);
				sRefChars = (String) sRefCharsRef.Value;
			} else
				sRefChars = " ";

			String sSearch = "";

			if (initChars != null) {
				VarParameter sSearchRef = new VarParameter<>(sSearch);
				initChars.GetStringFromText(sSearchRef);
				sSearch = (String) sSearchRef.Value;
			}

			// The search is converted to Unicode for languages other than 1, or for the key-number
			// lexeme search's language while such a search runs.
			if (defaultLanguage != 1)
				sSearch = LanguageStrToUStr(sSearch, defaultLanguage);
			else if (aldaLia.__Global.gIsDoingKeyNumLexemeSearch) {
				sSearch = LanguageStrToUStr(sSearch,
						aldaLia.__Global.gKeyNumLexemeSearchLang);
			}

			String sSend = BuildIntentStart(theVersion.fVersionAbbr, sSearch, sRefChars, Short.toString(defaultIndex), "0");

			com.braveria.lsb.__Global.RunIntentStart(fromDoc, sSend);
		}
	}

	/**
	 * Checks the argument against the default group and, when suitable, a second hypertext group
	 * of the language; a hit on the second sends its own search with that index.
	 */
	static void OpenTheTool$CheckDefaultHypertext(TDocument fromDoc,
			THelpsVersion theVersion, TTextChars initChars,
			TTextChars initRefChars, short defaultIndex,
			short defaultLanguage, @ValueTypeParameter VarParameter<Short> numDocs, 
			@ValueTypeParameter VarParameter<Boolean> isOK,
			@ValueTypeParameter VarParameter<Boolean> hasError, boolean isUserModule) {
		boolean useOneIndex;
		short secondHyperIndex;
		short maxIndex;
		int i;

		// fHyperTextDefault is 0-based, so element language+2 holds the second index: language 2
		// reads element 4. Languages above 3 have none.
		if (defaultLanguage > 3)
			secondHyperIndex = 0;
		else
			secondHyperIndex = theVersion.fHyperTextDefault[(defaultLanguage + 3)
					- 1];

		// if secondHyperIndex is 0 just use one index
		useOneIndex = secondHyperIndex == 0;

		if (!useOneIndex) {
			// if the language of the hypertext is wrong for the window's
			// language then just use one index
			useOneIndex = theVersion.fWdGroups.get(secondHyperIndex - 1).wdGroupLanguage != defaultLanguage;

			// languages 1 and 4 are accepted for each other
			if (useOneIndex) {
				if (defaultLanguage == 1) {
					useOneIndex = theVersion.fWdGroups.get(
							secondHyperIndex - 1).wdGroupLanguage != 4;
				} else if (defaultLanguage == 4) {
					useOneIndex = theVersion.fWdGroups.get(
							secondHyperIndex - 1).wdGroupLanguage != 1;
				}

			}
		}

		if (useOneIndex)
			maxIndex = 1;
		else
			maxIndex = 2;

		i = 0;
		isOK.Value = false;
		hasError.Value = false;
		// Tries the default group first and the second only after a miss, stopping at the first
		// hit or error.
		while ((i < maxIndex) && (!isOK.Value && !hasError.Value)) {
			i += 1;

			short theHyperIndex;
			if (i == 1)
				theHyperIndex = defaultIndex;
			else
				theHyperIndex = secondHyperIndex;

			short hyperIndex = theHyperIndex;
			VarParameter hasErrorRef = new VarParameter<>(
					Boolean.valueOf(hasError.Value.booleanValue()));
			boolean AllWordsFoundTemp1 = AllWordsFound(theVersion, hyperIndex,
					initChars, hasErrorRef);
			hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
			isOK.Value = AllWordsFoundTemp1;

			if (isOK.Value && defaultLanguage == 3 && i == 1) {
				String charsStr = initChars.fTheChars.CharArrayToString();
				if (Remobjects.Elements.System.__Global.op_Equality(
						Character.toString(lanroRo.__Global
								.StrChar(charsStr, 1)), '(')) {
					VarParameter charsRef = new VarParameter<>(charsStr);
					zenroVio.__Global.DELETE(charsRef, 1, 1);
					String charsStrAfterDelete = (String) charsRef.Value;
					VarParameter charsRef2 = new VarParameter<>(
							charsStrAfterDelete);
					zenroVio.__Global.INSERT(')', charsRef2, (short) 1);
					charsStr = (String) charsRef2.Value;
				}
				if (Remobjects.Elements.System.__Global.op_Equality(
						Character.toString(lanroRo.__Global
								.StrChar(charsStr, charsStr.length())), ')')) {
					VarParameter charsRef = new VarParameter<>(charsStr);
					zenroVio.__Global.DELETE(charsRef, 1, charsStr.length());
					String charsStrAfterDelete = (String) charsRef.Value;
					Remobjects.Elements.System.__Global.op_Addition(
							(String) charsStrAfterDelete, "(");

				}
			}

			// found under the second hypertext index: re-issue the search
			// with that index
			if (isOK.Value && theHyperIndex != defaultIndex) {
				String sSearch = null;
				String sRefChars = null;

				if (initRefChars != null) {
					VarParameter sRefCharsRef = new VarParameter<>(sRefChars);
					initRefChars.GetStringFromText(sRefCharsRef);
					sRefChars = (String) sRefCharsRef.Value;
				} else
					sRefChars = " ";

				VarParameter sSearchRef = new VarParameter<>(sSearch);
				initChars.GetStringFromText(sSearchRef);
				sSearch = (String) sSearchRef.Value;

				if (defaultLanguage != 1)
					sSearch = LanguageStrToUStr(sSearch, defaultLanguage);

				String sSend = BuildIntentStart(
						theVersion.fVersionAbbr, sSearch, sRefChars,
						Short.toString(theHyperIndex), "0");
				com.braveria.lsb.__Global.RunIntentStart(fromDoc, sSend);

				isOK.Value = false;

			}
		}
	}

	/**
	 * Tries every other non-scripture group whose language equals defaultLanguage, with language 2
	 * also accepting 10, skipping the default and second indices; it stops at the first group
	 * where all words are found or at an error. The loop runs only while isOK is false and does
	 * not reset it; OpenTheTool calls it after a miss.
	 */
	static void OpenTheTool$CheckRemainingHypertext(TDocument fromDoc,
			THelpsVersion theVersion, TTextChars initChars,
			TTextChars initRefChars, short defaultIndex,
			short defaultLanguage, @ValueTypeParameter VarParameter<Short> numDocs, 
			@ValueTypeParameter VarParameter<Boolean> isOK,
			@ValueTypeParameter VarParameter<Boolean> hasError, boolean isUserModule) {
		short secondHyperIndex;
		int i;

		if (defaultLanguage > 3)
			secondHyperIndex = 0;
		else
			secondHyperIndex = theVersion.fHyperTextDefault[(defaultLanguage + 3)
					- 1];

		i = 0;
		hasError.Value = false;
		while ((i < theVersion.fNumWdGroups) && (!isOK.Value && !hasError.Value)) {
			i += 1;
			if (i != defaultIndex && i != secondHyperIndex) {
				if (!theVersion.fWdGroups.get(i - 1).wdGroupIsScripture) {
					short testLanguage = theVersion.fWdGroups.get(i - 1).wdGroupLanguage;
					boolean languageOK = defaultLanguage == testLanguage;
					if (!languageOK && defaultLanguage == 2)
						languageOK = testLanguage == 10;
					if (languageOK) {
						VarParameter hasErrorRef = new VarParameter<>(
								Boolean.valueOf(hasError.Value.booleanValue()));
						boolean AllWordsFoundTemp2 = AllWordsFound(
								theVersion, (short) i, initChars, hasErrorRef);
						hasError.Value = ((Boolean) hasErrorRef.Value)
								.booleanValue();
						isOK.Value = AllWordsFoundTemp2;
					}
				}
			}
		}
	}

	/**
	 * Tells whether the reference text in initChars resolves to items in the version's scripture
	 * group, trying the other scripture groups of a helps version when the default has none.
	 */
	public static boolean AllVersesFound(TProtoVersion theVersion,
			TTextChars initChars, boolean getNearestVs,
			@ValueTypeParameter VarParameter<Short> defaultIndex) {
		boolean RESULT = false;
		boolean hasError = false;
		boolean hasNoItems = false;

		TScriptureList aScriptureList = null;
		// For helps versions the default group must be a scripture group, otherwise there are no
		// items and the result is false; parallel versions use their group directly, and other
		// versions must be one of these two types.
		if (theVersion.fIsHelps) {

			hasNoItems = !(theVersion instanceof THelpsVersion ? (THelpsVersion) theVersion : null).fWdGroups.get(
					defaultIndex.Value.shortValue() - 1).wdGroupIsScripture;

			if (hasNoItems) {
				aScriptureList = null;
			} else if (theVersion instanceof THelpsVersion) {
				THelpsVersion theHelpVersion = (THelpsVersion) theVersion;
				aScriptureList = theHelpVersion.fWdGroups.get(defaultIndex.Value
						.shortValue() - 1).wdGroupList instanceof TScriptureList ? (TScriptureList) theHelpVersion.fWdGroups
						.get(defaultIndex.Value.shortValue() - 1).wdGroupList
						: null;

			}
		}
		else if (theVersion instanceof TParallelVersion) {
			TParallelVersion theParallelVersion = (TParallelVersion) theVersion;
			aScriptureList = theParallelVersion.fWdGroups.get(defaultIndex.Value
					.shortValue() - 1).wdGroupList instanceof TScriptureList ? (TScriptureList) theParallelVersion.fWdGroups
					.get(defaultIndex.Value.shortValue() - 1).wdGroupList
					: null;

		}

		if (!hasNoItems) {
			VarParameter hasErrorRef = new VarParameter<>(
					Boolean.valueOf(hasError));
			// The list's words are loaded before the reference text is resolved.
			aScriptureList.LoadWords(hasErrorRef);
			hasError = ((Boolean) hasErrorRef.Value).booleanValue();

			if (!hasError) {
				int results = 0;
				TError errorMessage = new TError(null, (short) results, true);
				String sWord = initChars.fTheChars.CharArrayToString();
				String saveSWord = sWord;

				VarParameter sWordRef = new VarParameter<>(sWord);
				VarParameter hasErrorRef2 = new VarParameter<>(
						Boolean.valueOf(hasError));
				VarParameter hasNoItemsRef = new VarParameter<>(
						Boolean.valueOf(hasNoItems));
				aScriptureList.VssToWordGroup(sWordRef, errorMessage, null,
						getNearestVs, hasErrorRef2, hasNoItemsRef);
				String sWordTemp = (String) sWordRef.Value;
				hasError = ((Boolean) hasErrorRef2.Value).booleanValue();
				hasNoItems = ((Boolean) hasNoItemsRef.Value).booleanValue();

				// nothing in the default group: try the other scripture groups
				if (theVersion.fIsHelps && hasNoItems) {
					// The next groups are searched from the original reference text.
					sWord = saveSWord;
					THelpsVersion theHelpVersion = theVersion instanceof THelpsVersion ? (THelpsVersion) theVersion
							: null;
					VarParameter sWordRefUnique = new VarParameter<>(sWord);
					VarParameter defaultIndexRef = new VarParameter<>(
							Short.valueOf((short) defaultIndex.Value
									.shortValue()));
					VarParameter hasErrorRefUnique = new VarParameter<>(
							Boolean.valueOf(hasError));
					VarParameter hasNoItemsRefUnique = new VarParameter<>(
							Boolean.valueOf(hasNoItems));
					AllVersesFound$FindSecondaryVerseRefs(theHelpVersion, sWordRefUnique,
							errorMessage, defaultIndexRef, getNearestVs,
							hasErrorRefUnique, hasNoItemsRefUnique);
					String sWordTempUnique = (String) sWordRefUnique.Value;
					defaultIndex.Value = (Short) defaultIndexRef.Value;
					hasError = ((Boolean) hasErrorRefUnique.Value)
							.booleanValue();
					hasNoItems = ((Boolean) hasNoItemsRefUnique.Value)
							.booleanValue();
				}

				errorMessage.Free();
			}
		}
		// Success needs no error and at least one item.
		RESULT = !hasError && !hasNoItems;
		return RESULT;
	}

	/**
	 * Tries each scripture group other than defaultIndex in order until one yields items or an
	 * error occurs; the first with items becomes defaultIndex. hasNoItems must arrive true for the
	 * loop to run.
	 */
	static void AllVersesFound$FindSecondaryVerseRefs(THelpsVersion theToolsVersion,
			VarParameter<String> sWord, TError errorMessage,
			@ValueTypeParameter VarParameter<Short> defaultIndex, boolean getNearestVs,
			@ValueTypeParameter VarParameter<Boolean> hasError, @ValueTypeParameter VarParameter<Boolean> hasNoItems) {

		int i = 0;
		while ((i < theToolsVersion.fNumWdGroups) && (hasNoItems.Value && !hasError.Value)) {
			i += 1;
			if (i != defaultIndex.Value
					&& theToolsVersion.fWdGroups.get(i - 1).wdGroupIsScripture) {
				TProtoWordList wdGroupList = theToolsVersion.fWdGroups
						.get(i - 1).wdGroupList;
				TScriptureList aScriptureList = wdGroupList instanceof TScriptureList ? (TScriptureList) wdGroupList
						: null;

				VarParameter hasErrorRef = new VarParameter<>(
						Boolean.valueOf(hasError.Value.booleanValue()));
				aScriptureList.LoadWords(hasErrorRef);
				hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
				if (!hasError.Value) {
					VarParameter sWordRef2 = new VarParameter<>(
							sWord.Value);
					VarParameter hasErrorRef2 = new VarParameter<>(
							Boolean.valueOf(hasError.Value.booleanValue()));
					VarParameter hasNoItemsRef = new VarParameter<>(
							Boolean.valueOf(hasNoItems.Value.booleanValue()));
					aScriptureList.VssToWordGroup(sWordRef2, errorMessage,
							null, getNearestVs, hasErrorRef2, hasNoItemsRef);
					sWord.Value = (String) sWordRef2.Value;
					hasError.Value = ((Boolean) hasErrorRef2.Value)
							.booleanValue();
					hasNoItems.Value = ((Boolean) hasNoItemsRef.Value)
							.booleanValue();
					if (!hasNoItems.Value && !hasError.Value)
						defaultIndex.Value = (short) i;
				}
			}
		}
	}

	/**
	 * Splits the text on space, parentheses and comma, skipping empty words and "*". Each word is
	 * looked up in the exception list (only when defaultIndex is fExceptionIndex) and then in the
	 * group's own list. Outside isAlroDor every word must be found; with isAlroDor one found word is
	 * enough. Text with no words gives false.
	 */
	public static boolean AllWordsFound(THelpsVersion theVersion,
			short defaultIndex, TTextChars initChars, @ValueTypeParameter VarParameter<Boolean> hasError) {

		boolean result = false, found = false;
		int iChar = 0;
		String sWord;
		int wdPos = 0;
		boolean done = false, isAlroDor = false, anyWordFlag = false, stop;
		TProtoWordList aWdList;

		// isAlroDor needs fHelpsType 0 or 1 and also fLanguage 2 or 3.
		if (theVersion.fHelpsType == 0
				|| theVersion.fHelpsType == 1)
			isAlroDor = true;

		// defaultIndex is 1-based into fWdGroups.
		aWdList = theVersion.fWdGroups.get(defaultIndex - 1).wdGroupList;

		if (isAlroDor)
			isAlroDor = (theVersion.fLanguage == 2)
					|| (theVersion.fLanguage == 3);

		hasError.Value = false;

		VarParameter hasErrorRef = new VarParameter<>(
				Boolean.valueOf(hasError.Value.booleanValue()));
		aWdList.LoadWords(hasErrorRef);
		hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
		int i = 0;
		if (!hasError.Value)
			do {
				done = false;
				found = false;
				// anyWordFlag is reset on each pass, so with isAlroDor only the last pass's hits
				// count.
				anyWordFlag = false;
				// Pass 1 reads the primary chars and pass 2 the secondary ones, run only when they
				// exist and pass 1 found nothing.
				i++;
				iChar = 0;

				TCharArray theChars = null;
				int numChars = 0;
				if (i == 1) {
					theChars = initChars.fTheChars;
					numChars = initChars.fNChars;
				} else {
					theChars = initChars.fSecondaryChars;
					numChars = initChars.fNSecondaryChars;
				}

				// Words are split on blank, parentheses and comma: '(love, joy)' yields 'love' and
				// 'joy'.
				while ((iChar < numChars) && !done) {
					// skip separators
					stop = false;
					while ((iChar < numChars) && !stop) {
						char aChar = (char) theChars.CharAtIndex(iChar);
						stop = !(aChar == ' ' || aChar == '(' || aChar == ')'
								|| aChar == ',');
						if (!stop)
							iChar += 1;
					}
					// collect the next word
					TCharArray fWord = new TCharArray(0);
					stop = false;
					while ((iChar < numChars) && !stop) {
						char aChar = (char) theChars.CharAtIndex(iChar);
						stop = aChar == ' ' || aChar == '(' || aChar == ')'
								|| aChar == ',';
						if (!stop) {
							byte toBytesTemp = (byte) theChars
									.CharAtIndex(iChar);
							// Each char is narrowed to a byte as it is appended.
							fWord.AppendChar(toBytesTemp, false);
							iChar += 1;
						}
					}
					sWord = fWord.CharArrayToString();
					// Empty words and the '*' gap marker from FixStringOK are skipped.
					if ((Remobjects.Elements.System.__Global.op_Equality(sWord, "") || Remobjects.Elements.System.__Global.op_Equality(sWord, '*')) ? false
							: true) {
						// In the exception group the exception list is tried first, and the
						// group's own list only on a miss.
						if (defaultIndex == theVersion.fExceptionIndex) {
							String fixedWd = sWord;
							// FixWord normalises the word unless the list stores pointed lemmas.
							if (!theVersion.fTheExceptions.fUsesPointedLemmas) {
								TWordList fTheExceptions = theVersion.fTheExceptions;
								VarParameter fixedWdRef = new VarParameter<>(
										fixedWd);
								fTheExceptions.FixWord(fixedWdRef, false);
								String fixedWdTemp = (String) fixedWdRef.Value;
								fixedWd = fixedWdTemp;
							}
							TWordList fTheExceptions = theVersion.fTheExceptions;
							VarParameter sWordRef = new VarParameter<>(fixedWd);
							VarParameter wdPosRef = new VarParameter<>(
									Integer.valueOf(wdPos));
							found = fTheExceptions.WordFound(sWordRef, wdPosRef);
							String sWordTemp = (String) sWordRef.Value;
							wdPos = ((Integer) wdPosRef.Value).intValue();
							if (!anyWordFlag)
								anyWordFlag = found;
						} else
							found = false;

						if (!found) {
							String fixedWd = sWord;
							if (!aWdList.fUsesPointedLemmas) {
								VarParameter fixedWdRef = new VarParameter<>(
										fixedWd);
								aWdList.FixWord(fixedWdRef, false);
								String fixedWdTemp = (String) fixedWdRef.Value;
								fixedWd = fixedWdTemp;
							}
							VarParameter sWordRef = new VarParameter<>(fixedWd);
							VarParameter wdPosRef = new VarParameter<>(
									Integer.valueOf(wdPos));
							found = aWdList.WordFound(sWordRef, wdPosRef);
							String sWordTemp = (String) sWordRef.Value;
							wdPos = ((Integer) wdPosRef.Value).intValue();
							if (!anyWordFlag)
								anyWordFlag = found;
						}
						// Outside isAlroDor the first missing word ends the pass, and found stays
						// false.
						if (!isAlroDor) {
							done = !found;
						}
					}
				}
			} while (!(i >= 2 || (initChars.fSecondaryChars == null)) && !found);

		if (isAlroDor)
			result = anyWordFlag;
		else
			result = found;

		return result;
	}

	/**
	 * Adds source references only when allowShiftOverride and shift are set and option is not;
	 * then GetSourceScripture replaces the holder's value, which is otherwise returned unchanged.
	 */
	public static void GetRefCharsForHyperlink(
			TProtoVersion fromVersion,
			THelpsVersion theVersion, TProtoPaneDoc fromDoc,
			boolean allowShiftOverride, boolean isShift, boolean isOption,
			VarParameter<TTextChars> initRefChars) {
		boolean addSourceReference = false;
		if (allowShiftOverride && isShift && !isOption)
			addSourceReference = !addSourceReference;
		
		TTextChars refChars = initRefChars.Value;
		if (addSourceReference) {
			VarParameter initRefCharsRef = new VarParameter<>(
					(TTextChars) refChars);
			GetSourceScripture(fromVersion, theVersion, fromDoc,
					initRefCharsRef);
			refChars = (TTextChars) initRefCharsRef.Value;
		}
		
		initRefChars.Value = refChars;
	}
    /**
     * Builds reference chars for the selected verses in the tool's scripture group for the source
     * corpus; with no such group initRefChars is left as it was.
     */
    public static void GetSourceScripture(TProtoVersion fromVersion, THelpsVersion theVersion, TProtoPaneDoc fromDoc, VarParameter<TTextChars> initRefChars) {
        short theIndex = 0;
        short theVersionIndex = (short) fromVersion.fTheCorpus;
        VarParameter<Short> indexParam = new VarParameter<>(Short.valueOf(theIndex));
        elleNo.__Global.GetDefaultScriptureIndex(theVersionIndex, theVersion, indexParam);
        theIndex = indexParam.Value;
        if (theIndex > 0) {
            initRefChars.Value = new TTextChars();
            initRefChars.Value.ITTextChars(true, false);
            // The verses are mapped into the tool's numbering and the group index is kept on the
            // buffer; on failure the buffer is freed and null returned.
            if (GetToolsVersesOK(fromDoc, theVersion, initRefChars.Value, true)) {
                initRefChars.Value.fSaveHyperIndex = theIndex;
            } else {
                initRefChars.Value.Free();
                initRefChars.Value = null;
            }
        }
    }

    /**
     * Tells whether key numbers in textName's text can be looked up in toolName.
     */
    public static boolean IsTextToToolKeyNumberOK(String textName, String toolName, TDictionary textInfo) {
        String fromVersionName = null;
        // The two dictionary keys are resource strings; either one naming exactly toolName passes.
        String sAmplifyOTKey = lanroRo.__Global.GetResourceString((short) 11000, (short) 15);
        String sAmplifyNTKey = lanroRo.__Global.GetResourceString((short) 11000, (short) 16);
        String sAmplifyDestination = null;
        boolean isOK = false;
        if (textInfo != null) {
            VarParameter<String> destinationParam = new VarParameter<>(sAmplifyDestination);
            boolean hasOTKey = lanroRo.__Global.GetDictionaryStringOK(textInfo, sAmplifyOTKey, destinationParam);
            sAmplifyDestination = destinationParam.Value;
            if (hasOTKey) {
                isOK = Remobjects.Elements.System.__Global.op_Equality(toolName, sAmplifyDestination);
            }
            if (!isOK) {
                destinationParam = new VarParameter<>(sAmplifyDestination);
                boolean hasNTKey = lanroRo.__Global.GetDictionaryStringOK(textInfo, sAmplifyNTKey, destinationParam);
                sAmplifyDestination = destinationParam.Value;
                if (hasNTKey) {
                    isOK = Remobjects.Elements.System.__Global.op_Equality(toolName, sAmplifyDestination);
                }
            }
        }
        // Otherwise the text name's first three chars decide, each rule tied to fixed name
        // prefixes: one family needs the tool to share that prefix, another needs a fixed word
        // anywhere in the tool name, another needs it at the start, and a wider group passes only
        // for two dictionary tools matched by name prefix.
        if (!isOK) {
            fromVersionName = zenroVio.__Global.COPY(textName, 1, 3);
            isOK = (Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "NAS") || Remobjects.Elements.System.__Global.op_Equality(textName, "NIV-G/K"));
            if (isOK) {
                isOK = Remobjects.Elements.System.__Global.op_Equality(fromVersionName, zenroVio.__Global.COPY(toolName, 1, 3));
            }
        }
        if (!isOK) {
            isOK = Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "KJV");
            if (isOK) {
                isOK = (zenroVio.__Global.POS("Strong", toolName) > 0);
            }
        }
        if (!isOK) {
            isOK = Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "RVR");
            if (isOK) {
                isOK = zenroVio.__Global.POS("Strong", toolName) == 1;
            }
        }
        if (!isOK) {
            isOK = (((Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "ESV") || Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "RSV")) || Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "NRS")) || Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "NKJ")) || Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "RVR");
            if (!isOK) {
                isOK = Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "HCS") || Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "JPS");
            }
            if (!isOK) {
                isOK = ((Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "MOU") || Remobjects.Elements.System.__Global.op_Equality(textName, "NIV11-GK")) || Remobjects.Elements.System.__Global.op_Equality(textName, "NIV11-GKE"));
            }
            if (!isOK) {
                isOK = Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "GNT");
            }
            if (isOK) {
                isOK = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(toolName, 1, "Mounce Greek Dictionary".length()), "Mounce Greek Dictionary");
                if (!isOK) {
                    isOK = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(toolName, 1, "KM Hebrew Dictionary".length()), "KM Hebrew Dictionary");
                }
            }
        }
        return isOK;
    }

    /**
     * Looks up the selection in a tool chosen by GetHypertextToolsType, repeating while a lookup
     * fails with text left and no cancel.
     */
    public static void DoAmplify(TProtoPaneDoc fromDoc, String initTextName, boolean doShowError, @ValueTypeParameter VarParameter<Boolean> newDocOK, @ValueTypeParameter VarParameter<Boolean> doAbort, boolean forceKeyNumberUseLexeme, boolean isOptionKey, boolean isShiftKey, boolean isTagSearch) {
        short initIndex = 0;
        short numDocs = 0;
        THelpsVersion theVersion = null;
        String defaultDoc = null;
        boolean theKey = false;
        boolean isEntryByVerse = false;
        boolean isSimpleRoot = false;
        boolean isNilEntry = false;
        boolean isDone;
        do {
            // Each pass re-reads the tool type for the current selection, so a retry sees any
            // change.
            fromDoc.fThePane.fTheVersion.RefreshFileHandle();
            VarParameter<String> defaultDocParam = new VarParameter<>(defaultDoc);
            VarParameter<Short> initIndexParam = new VarParameter<>(Short.valueOf(initIndex));
            VarParameter<Boolean> isEntryByVerseParam = new VarParameter<>(Boolean.valueOf(isEntryByVerse));
            VarParameter<Boolean> isSimpleRootParam = new VarParameter<>(Boolean.valueOf(isSimpleRoot));
            VarParameter<Boolean> theKeyParam = new VarParameter<>(Boolean.valueOf(theKey));
            elleNo.__Global.GetHypertextToolsType(fromDoc, null, false, forceKeyNumberUseLexeme, false, isShiftKey, false, defaultDocParam, initIndexParam, isEntryByVerseParam, isSimpleRootParam, theKeyParam);
            defaultDoc = defaultDocParam.Value;
            initIndex = initIndexParam.Value;
            isEntryByVerse = isEntryByVerseParam.Value;
            isSimpleRoot = isSimpleRootParam.Value;
            theKey = theKeyParam.Value;
            // The search is cancelled unless a positive group index and a key were found.
            boolean cancel = ((initIndex > 0 ? (true) : (false)) && (theKey ? (true) : (false))) ? false : true;
            if (!cancel) {
                VarParameter<Boolean> cancelParam = new VarParameter<>(Boolean.valueOf(cancel));
                TObject selectedModule = caldeLin.__Global.SelectModule((short) 2, defaultDoc, false, cancelParam, false);
                cancel = cancelParam.Value;
                theVersion = (selectedModule instanceof THelpsVersion) ? ((THelpsVersion) selectedModule) : null;
                theKey = !cancel;
            }
            if (theKey) {
                short theDocChoice = 1;
                short theLanguage = 1;
                TTextChars initRefChars = null;
                TTextChars initChars = new TTextChars();
                initChars.ITTextChars(true, false);
                if (isEntryByVerse) {
                    theKey = GetToolsVersesOK(fromDoc, theVersion, initChars, true);
                } else {
                    VarParameter<String> entryDocParam = new VarParameter<>(defaultDoc);
                    VarParameter<Short> theDocChoiceParam = new VarParameter<>(Short.valueOf(theDocChoice));
                    VarParameter<Short> theLanguageParam = new VarParameter<>(Short.valueOf(theLanguage));
                    // a simple root entry always behaves as if only the option key were held
                    theKey = GetAllToolsEntryOK(fromDoc, theVersion, entryDocParam, theDocChoiceParam, theLanguageParam, initChars, isSimpleRoot ? true : isOptionKey, isSimpleRoot ? false : isShiftKey);
                    defaultDoc = entryDocParam.Value;
                    theDocChoice = theDocChoiceParam.Value;
                    theLanguage = theLanguageParam.Value;
                    // A language-3 entry is cut down to its main word before the search.
                    if (theLanguage == 3) {
                        DoAmplify$SelectMainHebrewWord(initChars);
                    }
                }
                if (theKey) {
                    theKey = initChars.fNChars > 0;
                }
                if (theKey) {
                    VarParameter<Boolean> cancelParam = new VarParameter<>(Boolean.valueOf(cancel));
                    TObject selectedModule = caldeLin.__Global.SelectModule((short) 2, defaultDoc, false, cancelParam, false);
                    cancel = cancelParam.Value;
                    theVersion = (selectedModule instanceof THelpsVersion) ? ((THelpsVersion) selectedModule) : null;
                    theKey = !cancel;
                }
                if (theKey) {
                    if (!isEntryByVerse) {
                        TProtoVersion fromVersion = elleNo.__Global.GetPaneVersionOK(fromDoc.fThePane);
                        if (fromVersion != null) {
                            if (!fromVersion.fIsHelps) {
                                VarParameter<TTextChars> initRefCharsParam = new VarParameter<>(initRefChars);
                                // Arguments go in the order shift, option, false, so source
                                // references are added only when both shift and option are held.
                                GetRefCharsForHyperlink(fromVersion, theVersion, fromDoc, isShiftKey, isOptionKey, false, initRefCharsParam);
                                initRefChars = initRefCharsParam.Value;
                            }
                        }
                    }
                    VarParameter<Short> numDocsParam = new VarParameter<>(Short.valueOf(numDocs));
                    VarParameter<Boolean> newDocOKParam = new VarParameter<>(Boolean.valueOf(newDocOK.Value.booleanValue()));
                    // The group index and language chosen by GetAllToolsEntryOK are used; for
                    // reference entries they stay 1 and 1.
                    OpenTheTool(fromDoc, theVersion, initChars, initRefChars, (short) theDocChoice, (short) theLanguage, isEntryByVerse, numDocsParam, newDocOKParam, false, (isOptionKey) ? (isShiftKey) : (false));
                    numDocs = numDocsParam.Value;
                    newDocOK.Value = newDocOKParam.Value.booleanValue();
                }
                isNilEntry = initChars.fNChars == 0;
            }
            // ask again only when the lookup failed without being cancelled and an entry was given
            isDone = theKey || cancel || isNilEntry;
        } while (!isDone);
    }

    // Reduces a Hebrew entry to its main word: drops a trailing bracketed part, keeps one of the
    // blank-separated words and strips surrounding parentheses.
    static void DoAmplify$SelectMainHebrewWord(TTextChars initChars) {
        short iPos = 0;
        short i = 0;
        VarParameter<String> textParam = new VarParameter<>(null);
        initChars.GetStringFromText(textParam);
        String sText = textParam.Value;
        // Only text with a blank is changed; double blanks are first collapsed to single ones.
        if ((short) zenroVio.__Global.POS(' ', sText) > 0) {
            do {
                iPos = (short) zenroVio.__Global.POS("  ", sText);
                if (iPos > 0) {
                    textParam = new VarParameter<>(sText);
                    zenroVio.__Global.DELETE(textParam, iPos, 1);
                    sText = textParam.Value;
                }
            } while (!(iPos == 0));
            // A trailing '[' drops everything from the last blank: 'abc def [' becomes 'abc def'.
            if ((sText.charAt(sText.length() - 1)) == '[') {
                i = ((short) (sText.length()));
                while (true) {
                    if (i <= 0 ? (false) : (((sText.charAt(i - 1)) != ' ') ? (true) : (false))) {
                        i--;
                    } else {
                        break;
                    }
                }
                textParam = new VarParameter<>(sText);
                zenroVio.__Global.DELETE(textParam, i, sText.length() - i + 1);
                sText = textParam.Value;
            }
            // One of the first two words is dropped by comparing their lengths, then the text is
            // cut at the next blank, keeping the longer side. Example: 'ab cdef gh' loses 'ab '
            // and then ' gh', leaving 'cdef'.
            iPos = (short) zenroVio.__Global.POS(' ', sText);
            if (iPos > 0) {
                i = (short) (iPos + 1);
                while (true) {
                    if (i >= sText.length() ? (false) : (((sText.charAt(i - 1)) != ' ') ? (true) : (false))) {
                        i++;
                    } else {
                        break;
                    }
                }
                if (i < sText.length()) {
                    if (iPos <= i - iPos) {
                        textParam = new VarParameter<>(sText);
                        zenroVio.__Global.DELETE(textParam, 1, iPos);
                        sText = textParam.Value;
                    } else {
                        textParam = new VarParameter<>(sText);
                        zenroVio.__Global.DELETE(textParam, iPos, i - iPos);
                        sText = textParam.Value;
                    }
                    iPos = (short) zenroVio.__Global.POS(' ', sText);
                }
                if (iPos - 1 > sText.length() / 2) {
                    textParam = new VarParameter<>(sText);
                    zenroVio.__Global.DELETE(textParam, iPos, sText.length() - iPos + 1);
                    sText = textParam.Value;
                } else {
                    textParam = new VarParameter<>(sText);
                    zenroVio.__Global.DELETE(textParam, 1, iPos);
                    sText = textParam.Value;
                }
            }
            // Surrounding parentheses are removed before the buffer is refilled.
            if ((sText.charAt(0)) == '(') {
                textParam = new VarParameter<>(sText);
                zenroVio.__Global.DELETE(textParam, 1, 1);
                sText = textParam.Value;
            }
            if ((sText.charAt(sText.length() - 1)) == ')') {
                textParam = new VarParameter<>(sText);
                zenroVio.__Global.DELETE(textParam, sText.length(), 1);
                sText = textParam.Value;
            }
            initChars.InitializeText();
            initChars.AddNewString(sText);
        }
    }

    /**
     * Finds resource entry theIndex of a tool and creates its file in the tool's resources folder,
     * returning whether a file was made; timeStamp may be updated.
     */
    public static boolean GetToolResourceFileOK(int theIndex, THelpsVersion theToolsVersion, @ValueTypeParameter VarParameter<Integer> timeStamp, VarParameter<TFile> theResourceFile) {
        boolean theKey;
        int resourceFilePtr = 0;
        String testString = null;
        TCharArray theChars = new TCharArray(0);
        boolean isLink = false;
        short theErr = 0;
        theResourceFile.Value = null;
        THelpsDisplayList theDisplay = theToolsVersion.fTheDisplay;
        int maxIndex = theDisplay.fNumExternalHyper;
        if ((theToolsVersion.fHasResourcesFolder) && (theIndex <= maxIndex)) {
            // Entries are fixed-size string records of SizeOfStr(127) bytes from
            // fExternalHyperFPos; index 1 starts at that position, and the 1-based pointer is
            // turned back into a 0-based offset for the read.
            resourceFilePtr = ((int) ((theDisplay.fExternalHyperFPos + jalreTor.__Global.SizeOfStr(127) * (theIndex - 1))) + 1);
            theChars = new TCharArray(0);
            VarParameter<Boolean> isLinkParam = new VarParameter<>(Boolean.valueOf(isLink));
            zalviVan.__Global.FillCharArrayFromFile(theDisplay.fTheFile, theChars, resourceFilePtr - 1, 0, jalreTor.__Global.SizeOfStr(127), isLinkParam);
            isLink = isLinkParam.Value;
            testString = zenroVio.__Global.StrXXTypeToString(theChars, 127);
            if (testString.toLowerCase().startsWith("http://")) {
                isLink = true;
            } else if (testString.contains(String.valueOf('#'))) {
                VarParameter<String> testStringParam = new VarParameter<>(testString);
                VarParameter<Integer> timeStampParam = new VarParameter<>(Integer.valueOf(timeStamp.Value.intValue()));
                sybeVik.__Global.StripTimeFromString(testStringParam, timeStampParam);
                testString = testStringParam.Value;
                timeStamp.Value = timeStampParam.Value.intValue();
            }
            if (!isLink) {
                isLink = !theToolsVersion.fHasResourcesFolder;
                if (!isLink) {
                    VarParameter<Short> theErrParam = new VarParameter<>(Short.valueOf(theErr));
                    VarParameter<TFile> resourceFileParam = new VarParameter<>(theResourceFile.Value);
                    // The remaining name is created as a file in the resources folder; the result
                    // is whether a file came back.
                    boolean isCreated = zalviVan.__Global.CreateFileInFolderOK(testString, theToolsVersion.fTheResourcesFolder, theErrParam, resourceFileParam);
                    theErr = theErrParam.Value;
                    theResourceFile.Value = resourceFileParam.Value;
                    isLink = !isCreated;
                }
            }
        }
        theKey = theResourceFile.Value != null;
        return theKey;
    }

    public static boolean GetToolResourceUrlOK(int theIndex, THelpsVersion theToolsVersion, VarParameter<String> theUrl) {
        boolean theKey;
        int resourceFilePtr = 0;
        String testString = null;
        TCharArray theChars = new TCharArray(0);
        theUrl.Value = null;
        THelpsDisplayList theDisplay = theToolsVersion.fTheDisplay;
        int maxIndex = theDisplay.fNumExternalHyper;
        if ((theToolsVersion.fHasResourcesFolder) && (theIndex <= maxIndex)) {
            resourceFilePtr = ((int) ((theDisplay.fExternalHyperFPos + jalreTor.__Global.SizeOfStr(127) * (theIndex - 1))) + 1);
            theChars = new TCharArray(0);
            zalviVan.__Global.FillCharArrayFromFile(theDisplay.fTheFile, theChars, resourceFilePtr - 1, 0, jalreTor.__Global.SizeOfStr(127), new VarParameter<>(Boolean.FALSE));
            testString = zenroVio.__Global.StrXXTypeToString(theChars, 127);
            if (testString.toLowerCase().startsWith("http://")) {
                theUrl.Value = testString;
            }
        }
        theKey = !Remobjects.Elements.System.__Global.op_Equality(theUrl.Value, null);
        return theKey;
    }

    /**
     * The unchecked cast lets any Throwable escape as if unchecked; callers write throw
     * rethrow$(x) so the compiler sees a throw, though the method itself always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
