package p205Version;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;
import evvoVio.TBookMatchRec;
import evvoVio.TVsMatch;

import galveFen.SettingsManager;

public class __Global {

    public static GreekTagPtrRec gGreekTagPtrs = new GreekTagPtrRec();
    public static HebrewTagPtrRec gHebrewTagPtrs = new HebrewTagPtrRec();
    public static final int kSyntaxBottomOffset = 26;
    public static final int kSyntaxWdAlternateOffset = 16;
    public static final int kNoPoetry = 0;
    public static final int kStartPoetry = 1;
    public static final int kStopPoetry = 2;
    public static final int kStartNoTabPoetry = 4;
    public static final int kModernBibleB = 1;
    public static final int kGreekTextB = 2;
    public static final int kHebrewTextB = 3;
    public static final int kLatinTextB = 4;
    public static final int kOtherTextB = 5;
    public static final int kContextB = 6;
    public static final int kKeyNumText = 3;
    public static final int kLexText = 2;

    /**
     * While a window file is being opened, this returns false without running the password check.
     */
    static boolean CheckSyntaxPasswordOK(String docName) {
        boolean isOK;
        if (torreVo.__Global.gTheProtoProgram.fNowOpeningWindowFile) {
            isOK = false;
        } else {
            isOK = lanroRo.__Global.CheckPasswordOK(docName, 0, (short) 0);
        }
        return isOK;
    }

    public static final int kNumBezierSegments = 10;

    public static final String kUBS4T = "UBS4-T";
    public static final String kUBS5T = "UBS5-T";
    public static final String kNA27T = "NA27-T";
    public static final String kNA28T = "NA28-T";
    public static final String kGNT28T = "GNT28-T";
    public static final String kGNTT = "GNT-T";

    public static final int krCase = 5203;
    public static final int krGender = 5201;
    public static final int krNumber = 5202;

    public static final int krPerson = 5205;
    public static final int krTense = 5206;
    public static final int krVoice = 5207;
    public static final int krMood = 5208;
    public static final int krParticleClass = 5209;

    public static final int krConjClass = 5210;
    public static final int krConjSubclass = 5211;
    public static final int krPronounClass = 5212;
    public static final int krPronounSubclass = 5213;
    public static final int krPrepositionCase = 5214;
    public static final int krAdjectiveType = 5215;
    public static final int krNounType = 5216;
    public static final int krAdvDegree = 5217;
    public static final int krNounStyle = 5218;
    public static final int krNounCase = 5219;
    public static final int krArticleCase = 5220;

    public static final int krAdjDegree = 5204;

    public static final int krHebGender = 6201;
    public static final int krHebNumber = 6202;
    public static final int krHebPerson = 6203;
    public static final int krHebState = 6204;
    public static final int krHebNounClass = 6205;
    public static final int krHebAspect = 6207;

    public static final int krHebVerbGender = 6214;
    public static final int krHebVerbOther = 6208;

    public static final int krHebStem = 6206;

    public static final int krHebPronounClass = 6210;

    public static final int krHebNounGender = 6209;
    public static final int krHebParticleClass = 6211;
    public static final int krHebSuffixClass = 6212;
    public static final int krHebSuffixPerson = 6213;
    public static final int krHebAdjectiveClass = 6216;
    public static final int krHebSuffixOther = 6217;

    public static final int krHebNoDualNumber = 6215;
    public static final int krHebAltAspect = 6218;
    public static final int krHebAltAspectAbbrev = 6718;

    public static final int krHebCase = 6219;

    public static final int krUgarAltStem = 6220;
    public static final int krUgariticOther = 6221;
    public static final int krHebParticleSubclass = 6222;
    public static final int krHebArabicVerbForm = 6223;

    public static final int kTagText = 1;
    public static final int kWordText = 0;

    public static final int kGreekWordGroup = 2;

    public static final int kHebrewWordGroup = 3;
    public static final int kHebrewVerbAspectPos = 3;

    public static final int kKeyWordGroup = 1;
    public static final int kTransliterateGroup = 4;

    public static final char kVerbChar = 'V';
    public static final char kNounChar = 'N';
    public static final char kAdjectiveChar = 'J';
    public static final char kAdverbChar = 'B';
    public static final char kParticleChar = 'T';
    public static final char kPronounChar = 'O';
    public static final char kArticleChar = 'A';
    public static final char kConjunctionChar = 'C';
    public static final char kPrepositionChar = 'P';
    public static final char kInterjectChar = 'I';
    public static final char kImproperPrepChar = 'M';

    public static final char kHebVerbChar = 'V';
    public static final char kHebNounChar = 'N';
    public static final char kHebAdjectiveChar = 'A';
    public static final char kHebParticleChar = 'P';
    public static final char kHebPronounChar = 'O';
    public static final char kHebSuffixChar = 'S';

    public static final char kParagraphMarker = '@';

    public static final char kHebParagraphChar = 'X';

    public static final String kParagraphChar = "@ ";

    public static final int kUserBibleParagraphCode = 2;

    /**
     * Several letters repeat across these groups ('s', 'p', 'a', 'c', 'x', 'h'). A letter's
     * meaning depends on the tag position it is read from, so compare against the constant for
     * that position.
     */
    public static final char kHebPerfect = 'p';
    public static final char kHebWawConsecutive = 'w';
    public static final char kHebImperfect = 'i';
    public static final char kHebJussive = 'j';
    public static final char kHebImperative = 'v';
    public static final char kHebInfConstruct = 'c';
    public static final char kHebInfAbsolute = 'a';
    public static final char kHebParticiple = 't';
    public static final char kHebPassivePart = 's';
    public static final char kHebCohort = 'h';
    public static final char kHebConsecutive = 's';
    public static final char kHebCopulative = 'p';
    public static final char kHebBoth = 'b';
    public static final char kHebDetermined = 'd';
    public static final char kHebCompoundPart = 'x';
    public static final char kHebJussiveBoth = 'e';
    public static final char kHebJussiveForm = 'f';
    public static final char kHebJussiveMeaning = 'g';


    public static final char kHebCohortBoth = 'x';
    public static final char kHebCohortForm = 'y';
    public static final char kHebCohortHeh = 'h';
    public static final char kHebCohortMeaning = 'z';


    public static final char kHebCPerfect = 'P';
    public static final char kHebCWawConsecutive = 'W';
    public static final char kHebCImperfect = 'I';
    public static final char kHebCImperative = 'V';
    public static final char kHebCInfConstruct = 'C';
    public static final char kHebCInfAbsolute = 'A';
    public static final char kHebCParticiple = 'T';
    public static final char kHebCPassivePart = 'S';

    public static final char kArabicJussive = 'u';
    public static final char kArabicSubjunctive = 'v';

    public static final char kHebPlural = 'p';
    public static final char kHebDual = 'd';
    public static final char kHebArticle = 'a';
    public static final char kHebAbsolute = 'a';
    public static final char kHebConstruct = 'c';
    public static final char kHebCommon = 'c';
    public static final char kHebPreposition = 'p';
    public static final char kHebQuotation = 'q';

    public static final int kPunctAddrOffset = 32500;
    public static final int kCountLabelOffset = 100;
    public static final int kLongIntPunctOffset = -100;
    public static final int kNumLongIntInHelpStyle = 7;

    /**
     * These shared gloss and root objects stay null until the first VerifyLoad call for their
     * language. After that, every version of that language uses the same instance.
     */
    public static TGloss gGreekGloss;
    public static TRoot gGreekRoot;
    public static TGloss gHebrewGloss;

    public static TRoot gHebrewRoot;

    /**
     * Adds (32767 + 1) * 2 = 65536 to the value every time, so a negative 16-bit reading becomes
     * its unsigned value, e.g. -2 becomes 65534. A value that is already non-negative ends up
     * above 65535, so only pass words that need the shift.
     */
    static void FixTheWord(@ValueTypeParameter VarParameter<Integer> theWord) {
        int fixOffset = 32767;
        int fixOffset1 = (fixOffset + 1) * 2;
        theWord.Value = theWord.Value.intValue() + fixOffset1;
    }

    //unsigned char
    public static final char kGkHebParagraphTextMarker = '¹';

    public static final int kSizeOfHelpStyle = 12;

    public static final int kMiniTag = -1;

    public static final int kTextListPtrBuffer = 20000;

    public static final int kNumIntInRefListInfo = 2;

    public static final int kNumIntInSntcToVsArray = 2;

    public static final int kChapterScope = 1;
    public static final int kBookScope = 2;
    public static final int kVerseScope = 0;

    public static final int kMaxSyntaxArray = 96;

    public static final int kMaxSyntaxBooks = 100;

    public static final int kMaxTextChars = 31000;

    public static final int kRefListBlock = 100;
    public static final int kProtoRefListBlock = 100;

    /**
     * Equals 32767. GetAbsoluteVsNum subtracts it from verse numbers in text book 1.
     */
    public static final int kVariantCode = Short.MAX_VALUE;



    /**
     * Returns true only when the verse resolves. The name hasError is misleading: after the flip
     * below it holds the success flag. A null list returns false. An index outside 1..fNumItems
     * also returns false, and theAbsVsNum stays 0 in both cases.
     */
    public static boolean GetAbsVsNumFromRefListIndexOK(int index, TAbsRefList theRefList, TVersion inVersion,
                                                        @ValueTypeParameter VarParameter<Integer> theAbsVsNum) {
        boolean hasError;
        TRefListInfoRec theRefVerse;

        hasError = false;
        theAbsVsNum.Value = 0;
        if (theRefList == null) {
            hasError = false;
        } else if (index > 0 && (index <= theRefList.fNumItems)) {
            theRefVerse = null;
            VarParameter<TRefListInfoRec> refVerseRef = new VarParameter<TRefListInfoRec>(theRefVerse);
            theRefList.fRefList.FillRefListInfoAtIndex(refVerseRef, index);
            theRefVerse = refVerseRef.Value;
            VarParameter<Integer> absVsNumRef = new VarParameter<Integer>(theAbsVsNum.Value);
            VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError);
            GetAbsoluteVsNum(inVersion, theRefVerse, absVsNumRef, hasErrorRef);
            theAbsVsNum.Value = absVsNumRef.Value;
            hasError = hasErrorRef.Value;
            // The record filled from the list is owned here and is freed once the number has been
            // read from it.
            theRefVerse.Free();
            theRefVerse = null;
            // GetAbsoluteVsNum reports an error flag. Inverting it turns it into this method's OK
            // result.
            hasError = !hasError;
        }
        boolean result = hasError;
        return result;
    }


    /**
     * Maps a standard book/verse reference to an absolute verse number in this version. hasError
     * is true when the book does not map into the version's table, the verse is 0 or lower, or the
     * match table yields 0 or lower. If the book or verse check fails, absVsNum is not reset and
     * keeps what the caller passed in.
     */
    public static void GetAbsoluteVsNum(TVersion theVersion, TRefListInfoRec theVerse,
                                        @ValueTypeParameter VarParameter<Integer> absVsNum, @ValueTypeParameter VarParameter<Boolean> hasError) {
        TBookMatchRec aBookMatch;
        short bkNum;
        TVsMatch fVsMatch;
        boolean isInText;

        fVsMatch = theVersion.fVsMatch;
        // A standard book number past the inverse-match table maps to book 0, which the range
        // check below treats as not in the text.
        if (theVerse.fBkNum > fVsMatch.fNumInvBooks) {
            bkNum = 0;
        } else {
            bkNum = (short) (fVsMatch.fStdToTxtBk.IntAtIndex(theVerse.fBkNum));
        }
        // Only text books 1..fNBks are valid. Anything else, including 0 from an unmapped book,
        // fails.
        isInText = (bkNum <= theVersion.fVsTable.fNBks) && (bkNum > 0);
        if (isInText) {
            isInText = theVerse.fBkVerse > 0;
        }
        if (isInText) {
            absVsNum.Value = (int) theVerse.fBkVerse;
            // Assumes fMatchInfo has an entry for every book in 1..fNBks.
            aBookMatch = theVersion.fVsMatch.fMatchInfo.GetObject(bkNum);
            // A verse past the book's inverse-match table gives 0, which counts as not in the
            // text. With no fInvMatch table, the book verse number is used unchanged.
            if (theVerse.fBkVerse > aBookMatch.fNumInvMatch) {
                absVsNum.Value = 0;
            } else if (aBookMatch.fInvMatch != null) {
                absVsNum.Value = (int) aBookMatch.fInvMatch.IntAtIndex(theVerse.fBkVerse);
            }
            isInText = absVsNum.Value > 0;
        }
        if (isInText) {
            // Book 1 gets no fBkVss offset. kVariantCode is subtracted instead, e.g. 40 becomes 40
            // - 32767 = -32727. Other books add the fBkVss entry at bkNum - 1.
            if (bkNum == 1) {
                absVsNum.Value = absVsNum.Value - __Global.kVariantCode;
            } else {
                absVsNum.Value = absVsNum.Value + theVersion.fVsTable.fBkVss.IntAtIndex(bkNum - 1);
            }
        }
        hasError.Value = !isInText;
    }

    /**
     * Always overwrites fVersionSyntax[database] and leaves null there on any failure, so database
     * must be a valid index into that array. Only the boolean open result is checked here; eCode
     * is not.
     */
    public static void LoadVersionSyntax(short database, String fileName, TVersion inVersion) {
        boolean hasError;
        TFile aSyntaxFile, folder;
        short eCode;
        TSyntax theSyntax;
        SettingsManager settings;
        //Check for correct drive
        eCode = 0;

        VerifyGlossFileLocation(fileName, false);

        theSyntax = null;
        aSyntaxFile = null;

        settings = SettingsManager.GetInstance();
        folder = settings.mManagedFoldersArray[12];
        VarParameter<Short> eCodeRef = new VarParameter<Short>(eCode);
        VarParameter<TFile> syntaxFileRef = new VarParameter<TFile>(aSyntaxFile);
        hasError = !(p030Settings.__Global.CreateFileInFolderAndOpenOK(fileName, folder, eCodeRef, syntaxFileRef));
        eCode = eCodeRef.Value;
        aSyntaxFile = syntaxFileRef.Value;

        if (!hasError) {
            // A file that exists but is not open is disposed, and no syntax is attached.
            if (zalviVan.__Global.FileIsOpen(aSyntaxFile)) {
                VarParameter<Boolean> hasErrorRef;
                theSyntax = new TSyntax(aSyntaxFile, inVersion, hasErrorRef = new VarParameter<Boolean>(hasError));
                hasError = hasErrorRef.Value;
                // If the constructor flags an error, the half-built object is freed so that a
                // failed load leaves null, not a partial object.
                if (hasError) {
                    theSyntax.Free();
                    theSyntax = null;
                }
            } else {
                VarParameter<TFile> disposeRef = new VarParameter<TFile>(aSyntaxFile);
                zalviVan.__Global.DoDisposeTFile(disposeRef);
                aSyntaxFile = disposeRef.Value;
            }
        }
        inVersion.fVersionSyntax[database] = theSyntax;
    }

    /**
     * The diagram file name is the version abbreviation followed by resource string 24.
     * fVersionDiagram is always overwritten and is null on failure.
     */
    public static void LoadVersionDiagram(TVersion inVersion) {
        boolean hasError;
        TFile aDiagramFile;
        short eCode;
        TDiagram theDiagram;
        SettingsManager mySettingsManager;

        //Check for correct drive
        eCode = 0;
        String fileName = lanroRo.__Global.GetResourceString((short) 10400, (short) 24);

        fileName = zenroVio.__Global.CONCAT(new String[]{inVersion.fVersionAbbr, fileName});
        VerifyGlossFileLocation(fileName, false);

        theDiagram = null;
        aDiagramFile = null;

        mySettingsManager = SettingsManager.GetInstance();
        TFile folder = mySettingsManager.mManagedFoldersArray[12];

        VarParameter<Short> eCodeRef = new VarParameter<Short>(eCode);
        VarParameter<TFile> diagramFileRef = new VarParameter<TFile>(aDiagramFile);
        hasError = !(p030Settings.__Global.CreateFileInFolderAndOpenOK(fileName, folder, eCodeRef, diagramFileRef));
        eCode = eCodeRef.Value;
        aDiagramFile = diagramFileRef.Value;

        // GNT28-T falls back to the GNT-T diagram file
        if (hasError || (eCode != 0)) {
            if (Remobjects.Elements.System.__Global.op_Equality(inVersion.fVersionAbbr, kGNT28T)) {
                fileName = lanroRo.__Global.GetResourceString((short) 10400, (short) 24);
                fileName = zenroVio.__Global.CONCAT(new String[]{kGNTT, fileName});
                VerifyGlossFileLocation(fileName, false);
                folder = mySettingsManager.mManagedFoldersArray[12];

                VarParameter<Short> eCodeRef1 = new VarParameter<Short>(eCode);
                VarParameter<TFile> diagramFileRef1 = new VarParameter<TFile>(aDiagramFile);
                hasError = !(p030Settings.__Global.CreateFileInFolderAndOpenOK(fileName, folder, eCodeRef1, diagramFileRef1));
                eCode = eCodeRef1.Value;
                aDiagramFile = diagramFileRef1.Value;
            }
        }

        if (!hasError) {
            if (zalviVan.__Global.FileIsOpen(aDiagramFile)) {
                VarParameter<Boolean> hasErrorRef;
                theDiagram = new TDiagram(aDiagramFile, inVersion, hasErrorRef = new VarParameter<Boolean>(hasError));
                hasError = hasErrorRef.Value;
                if (hasError) {
                    theDiagram.Free();
                    theDiagram = null;
                }
            } else {
                VarParameter<TFile> disposeRef = new VarParameter<TFile>(aDiagramFile);
                zalviVan.__Global.DoDisposeTFile(disposeRef);
                aDiagramFile = disposeRef.Value;
            }
        }

        inVersion.fVersionDiagram = theDiagram;
        mySettingsManager = null;
    }

    /**
     * Succeeds only when the open call succeeds and also reports eCode 0. If the file opens with a
     * nonzero code, it is disposed before returning false.
     */
    static boolean LoadVersionGloss$GetGlossFileOK(String fileName, VarParameter<TFile> aGlossFile) {
        boolean isOK;
        short eCode;
        SettingsManager settings;

        eCode = 0;
        isOK = false;
        aGlossFile.Value = null;
        //Check for correct drive
        VerifyGlossFileLocation(fileName, false);
        settings = SettingsManager.GetInstance();
        TFile folder = settings.mManagedFoldersArray[12];
        VarParameter<Short> eCodeRef = new VarParameter<Short>(eCode);
        VarParameter<TFile> glossFileRef = new VarParameter<TFile>(aGlossFile.Value);
        isOK = p030Settings.__Global.CreateFileInFolderAndOpenOK(fileName, folder, eCodeRef, glossFileRef);
        eCode = eCodeRef.Value;
        aGlossFile.Value = glossFileRef.Value;
        if (isOK) {
            isOK = (eCode == 0);
            if (!isOK) {
                VarParameter<TFile> disposeRef = new VarParameter<TFile>(aGlossFile.Value);
                zalviVan.__Global.DoDisposeTFile(disposeRef);
                aGlossFile.Value = disposeRef.Value;
            }
        }

        settings = null;

        return isOK;
    }

    /**
     * theGloss is null unless a TGloss was built without error. A file that is not open is
     * disposed.
     */
    static void LoadVersionGloss$GetTheGloss(String fileName, VarParameter<TGloss> theGloss) {
        TFile aGlossFile;
        TGloss tGloss;
        boolean hasError;

        aGlossFile = null;
        theGloss.Value = null;

        //Check for correct drive
        VarParameter<TFile> glossFileRef = new VarParameter<TFile>(aGlossFile);
        hasError = !(LoadVersionGloss$GetGlossFileOK(fileName, glossFileRef));
        aGlossFile = glossFileRef.Value;
        if (!hasError) {
            if (zalviVan.__Global.FileIsOpen(aGlossFile)) {
                VarParameter<Boolean> hasErrorRef;
                tGloss = new TGloss(aGlossFile, hasErrorRef = new VarParameter<Boolean>(hasError));
                hasError = hasErrorRef.Value;

                theGloss.Value = tGloss;

                if (hasError) {
                    theGloss.Value.Free();
                    theGloss.Value = null;
                }
            } else {
                VarParameter<TFile> disposeRef = new VarParameter<TFile>(aGlossFile);
                zalviVan.__Global.DoDisposeTFile(disposeRef);
                aGlossFile = disposeRef.Value;
            }
        }
    }

    /**
     * The name is COPY of the abbreviation, a space, then resource string 13. fVersionGloss is
     * replaced even when loading fails, which leaves it null.
     */
    static void LoadVersionGloss$LoadSpecificVersionGloss(TVersion inVersion) {
        String fileName;
        TGloss theGloss;

        theGloss = null;
        fileName = lanroRo.__Global.GetResourceString((short) 10400, (short) 13);
        fileName = zenroVio.__Global.CONCAT(new String[]{zenroVio.__Global.COPY(inVersion.fVersionAbbr, 1, 4), Remobjects.Elements.System.__Global.op_Addition(" ", fileName)});
        VarParameter<TGloss> theGlossRef = new VarParameter<TGloss>(theGloss);
        LoadVersionGloss$GetTheGloss(fileName, theGlossRef);
        theGloss = theGlossRef.Value;
        inVersion.fVersionGloss = theGloss;

    }

    /**
     * Loads the shared gloss once per language. Hebrew versions use item 8 and gHebrewGloss. Every
     * other language, not only Greek, uses item 7 and gGreekGloss. A failed load leaves the global
     * null, so the next call tries again.
     */
    static void LoadVersionGloss$VerifyLoadRegularGloss(TVersion inVersion) {
        boolean isHebrew;
        TGloss theGloss;
        short theItem;
        String fileName;

        isHebrew = (inVersion.fLanguage == kHebrewTextB);
        if (isHebrew) {
            theGloss = gHebrewGloss;
            theItem = 8;
        } else {
            theGloss = gGreekGloss;
            theItem = 7;
        }
        if (theGloss == null) {
            fileName = lanroRo.__Global.GetResourceString((short) 10400, (short) theItem);

            VarParameter<TGloss> theGlossRef = new VarParameter<TGloss>(theGloss);
            LoadVersionGloss$GetTheGloss(fileName, theGlossRef);
            theGloss = theGlossRef.Value;
            if (isHebrew) {
                gHebrewGloss = theGloss;
            } else {
                gGreekGloss = theGloss;
            }
        }
    }

    /**
     * Unlike the gloss path, there is no FileIsOpen check here. Any file handed back by a
     * successful open goes straight to TRoot.
     */
    static void LoadVersionGloss$GetTheRoot(String fileName, VarParameter<TRoot> theRoot) {
        TFile aRootFile;
        TRoot aRoot;
        boolean hasError;

        aRootFile = null;
        theRoot.Value = null;

        //Check for correct drive
        VarParameter<TFile> rootFileRef = new VarParameter<TFile>(aRootFile);
        hasError = !(LoadVersionGloss$GetGlossFileOK(fileName, rootFileRef));
        aRootFile = rootFileRef.Value;
        if (!hasError) {
            VarParameter<Boolean> hasErrorRef;
            aRoot = new TRoot(aRootFile, hasErrorRef = new VarParameter<Boolean>(hasError));
            hasError = hasErrorRef.Value;
            theRoot.Value = aRoot;
            if (hasError) {
                theRoot.Value.Free();
                theRoot.Value = null;
            }
        }
    }

    /**
     * Only Hebrew and Greek versions have a root file. For any other language theItem stays 0 and
     * nothing is loaded. As with the gloss, a failed load leaves the global null and is retried on
     * the next call.
     */
    static void LoadVersionGloss$VerifyLoadRoot(TVersion inVersion) {
        boolean isHebrew;
        TRoot theRoot;
        short theItem;
        String fileName;
        theRoot = null;


        isHebrew = (inVersion.fLanguage == kHebrewTextB);

        theItem = 0;
        if (inVersion.fLanguage == kHebrewTextB) {
            theRoot = gHebrewRoot;
            theItem = 17;
        } else if (inVersion.fLanguage == kGreekTextB) {
            theRoot = gGreekRoot;
            theItem = 16;
        }
        if ((theItem != 0) && (theRoot == null)) {
            fileName = lanroRo.__Global.GetResourceString((short) 10400, (short) theItem);
            VarParameter<TRoot> theRootRef = new VarParameter<TRoot>(theRoot);
            LoadVersionGloss$GetTheRoot(fileName, theRootRef);
            theRoot = theRootRef.Value;
            // Reaching this point means the language is Hebrew or Greek, so non-Hebrew here always
            // means Greek.
            if (isHebrew) {
                gHebrewRoot = (TRoot) theRoot;
            } else {
                gGreekRoot = (TRoot) theRoot;
            }
        }
    }
}
