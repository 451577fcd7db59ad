package SearchUtils;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

import lanroRo.TDictionary;

import zalviVan.TFile;
import p100Text.TTextChars;

import evvoVio.TProtoVersion;
import jalviVik.THelpsDisplayList;
import jalviVik.THelpsVersion;
import elleNo.TProtoPaneDoc;

public class __Global {
    public static void GetSourceScripture(TProtoVersion fromVersion, THelpsVersion theVersion, TProtoPaneDoc fromDoc, VarParameter<TTextChars> initRefChars) {
        short theIndex = 0;
        short theVersionIndex = (short) fromVersion.fTheCorpus;
        VarParameter<Short> indexParam = new VarParameter<>(Short.valueOf(theIndex));
        elleNo.__Global.GetDefaultScriptureIndex(theVersionIndex, theVersion, indexParam);
        theIndex = indexParam.Value;
        // With an index of 0 or less, initRefChars is left as the caller passed it.
        if (theIndex > 0) {
            initRefChars.Value = new TTextChars();
            initRefChars.Value.ITTextChars(true, false);
            if (GetToolsVersesOK(fromDoc, theVersion, initRefChars.Value, true)) {
                // The chars are kept only when verses were found. On failure they are freed and
                // the caller gets null.
                initRefChars.Value.fSaveHyperIndex = theIndex;
            } else {
                initRefChars.Value.Free();
                initRefChars.Value = null;
            }
        }
    }

    public static boolean IsTextToToolKeyNumberOK(String textName, String toolName, TDictionary textInfo) {
        String fromVersionName = null;
        String sAmplifyOTKey = lanroRo.__Global.GetResourceString((short) 11000, (short) 15);
        String sAmplifyNTKey = lanroRo.__Global.GetResourceString((short) 11000, (short) 16);
        String sAmplifyDestination = null;
        boolean isOK = false;
        if (textInfo != null) {
            VarParameter<String> destinationParam = new VarParameter<>(sAmplifyDestination);
            // A tool named under either key of the text's dictionary wins outright. A null
            // dictionary skips straight to the name rules.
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
        if (!isOK) {
            // Holds the first three characters, counted from 1. It is set only here and every
            // later test reads it, so this block must stay ahead of them.
            fromVersionName = zenroVio.__Global.COPY(textName, 1, 3);
            // "NAS" texts and "NIV-G/K" match only a tool whose name begins with the same three
            // characters.
            isOK = (Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "NAS") || Remobjects.Elements.System.__Global.op_Equality(textName, "NIV-G/K"));
            if (isOK) {
                isOK = Remobjects.Elements.System.__Global.op_Equality(fromVersionName, zenroVio.__Global.COPY(toolName, 1, 3));
            }
        }
        if (!isOK) {
            isOK = Remobjects.Elements.System.__Global.op_Equality(fromVersionName, "KJV");
            if (isOK) {
                // KJV accepts "Strong" anywhere in the tool name, while RVR below accepts it only
                // at the start.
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
            // RVR also appears here, so an RVR text can still match the Mounce or KM dictionaries
            // after the Strong test fails.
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
                // This is a prefix test: the tool name must begin with one of these two titles,
                // and extra text after the title is allowed.
                isOK = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(toolName, 1, "Mounce Greek Dictionary".length()), "Mounce Greek Dictionary");
                if (!isOK) {
                    isOK = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(toolName, 1, "KM Hebrew Dictionary".length()), "KM Hebrew Dictionary");
                }
            }
        }
        return isOK;
    }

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
            // The module is chosen here only when a tool index was found and the key came back
            // set.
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
                    // Only language 3 entries are reduced to a single main word before the lookup.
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
                        // Reference text is added only for entries not keyed by verse, and only
                        // from a pane version that is not a tools version.
                        if (fromVersion != null) {
                            if (!fromVersion.fIsHelps) {
                                VarParameter<TTextChars> initRefCharsParam = new VarParameter<>(initRefChars);
                                GetRefCharsForHyperlink(fromVersion, theVersion, fromDoc, isShiftKey, isOptionKey, false, initRefCharsParam);
                                initRefChars = initRefCharsParam.Value;
                            }
                        }
                    }
                    VarParameter<Short> numDocsParam = new VarParameter<>(Short.valueOf(numDocs));
                    // newDocOK is read and written back only when a tool is opened. Otherwise the
                    // caller's value stays.
                    VarParameter<Boolean> newDocOKParam = new VarParameter<>(Boolean.valueOf(newDocOK.Value.booleanValue()));
                    // The last flag is set only when both the option and shift keys are held.
                    OpenTheTool(fromDoc, theVersion, initChars, initRefChars, (short) theDocChoice, (short) theLanguage, isEntryByVerse, numDocsParam, newDocOKParam, false, (isOptionKey) ? (isShiftKey) : (false));
                    numDocs = numDocsParam.Value;
                    newDocOK.Value = newDocOKParam.Value.booleanValue();
                }
                // An empty entry ends the loop below.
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
        // Text without any blank is left exactly as it was, and the entry is not rebuilt.
        if ((short) zenroVio.__Global.POS(' ', sText) > 0) {
            // Collapses each run of blanks to a single blank, so the word positions found below
            // are one blank apart.
            do {
                iPos = (short) zenroVio.__Global.POS("  ", sText);
                if (iPos > 0) {
                    textParam = new VarParameter<>(sText);
                    zenroVio.__Global.DELETE(textParam, iPos, 1);
                    sText = textParam.Value;
                }
            } while (!(iPos == 0));
            if ((sText.charAt(sText.length() - 1)) == '[') {
                i = ((short) (sText.length()));
                while (true) {
                    // Walks back to the 1-based position of the last blank. The text holds a blank
                    // here, so i ends at 1 or more. Example: "abc def[" stops at 4, and the delete
                    // leaves "abc".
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
            iPos = (short) zenroVio.__Global.POS(' ', sText);
            if (iPos > 0) {
                i = (short) (iPos + 1);
                while (true) {
                    // Stops at the 1-based position of the second blank, or at the text length
                    // when there is none. An i below the length therefore means at least three
                    // words.
                    if (i >= sText.length() ? (false) : (((sText.charAt(i - 1)) != ' ') ? (true) : (false))) {
                        i++;
                    } else {
                        break;
                    }
                }
                if (i < sText.length()) {
                    // Drops the shorter of the first two words together with one blank, or the
                    // first word on a tie. Example: "ab cdef gh" gives iPos 3 and i 8, so 3 <= 5
                    // and "ab " goes, leaving "cdef gh".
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
                // Picks which remaining part is removed by comparing the first word's length with
                // half the text length, using integer division.
                if (iPos - 1 > sText.length() / 2) {
                    textParam = new VarParameter<>(sText);
                    zenroVio.__Global.DELETE(textParam, iPos - 1, sText.length() - iPos + 2);
                    sText = textParam.Value;
                } else {
                    textParam = new VarParameter<>(sText);
                    zenroVio.__Global.DELETE(textParam, 1, iPos);
                    sText = textParam.Value;
                }
            }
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
            // The entry is rebuilt only on this path, so it always receives the reduced text.
            initChars.InitializeText();
            initChars.AddNewString(sText);
        }
    }

    public static boolean GetToolResourceFileOK(int theIndex, THelpsVersion theToolsVersion, @ValueTypeParameter VarParameter<Integer> timeStamp, VarParameter<TFile> theResourceFile) {
        boolean theKey;
        int resourceFilePtr = 0;
        String testString = null;
        TCharArray theChars = new TCharArray(0);
        boolean isLink = false;
        short theErr = 0;
        // Cleared first so that every failure path returns false with a null file.
        theResourceFile.Value = null;
        THelpsDisplayList theDisplay = theToolsVersion.fTheDisplay;
        int maxIndex = theDisplay.fNumExternalHyper;
        // Only the upper bound of the index is checked, against fNumExternalHyper.
        if ((theToolsVersion.fHasResourcesFolder) && (theIndex <= maxIndex)) {
            // Records are SizeOfStr(127) bytes each and numbered from 1. The +1 here and the -1 in
            // the read cancel, so index 3 reads from two record lengths past fExternalHyperFPos.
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
                    boolean isCreated = zalviVan.__Global.CreateFileInFolderOK(testString, theToolsVersion.fTheResourcesFolder, theErrParam, resourceFileParam);
                    theErr = theErrParam.Value;
                    theResourceFile.Value = resourceFileParam.Value;
                    isLink = !isCreated;
                }
            }
        }
        // Success means only that a file object was obtained for the name in the resources folder.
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
}
