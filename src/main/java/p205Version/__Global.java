/*
 * Converts between a version's absolute verse numbers and standard book/verse pairs, loads the
 * syntax, diagram, gloss and root files of a version, turns Greek and Hebrew morphology tag codes
 * into display text, builds per-word syntax records from bracketed syntax text, and edits
 * reference lists and verse labels. Absolute numbers put book 1 verse v at v minus 32767, and each
 * later book follows the previous book's last number in the verse table. TagCodeToName drives the
 * part-of-speech and per-position mappers, whose 1-based item numbers pick resource strings, in a
 * field order taken from tag pointer tables that UpdateAllTagPtrs rebuilds. Shared glosses and
 * roots load once into static fields.
 */
package p205Version;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zalviVan.TFile;
import evvoVio.TBookMatchRec;
import evvoVio.TVsMatch;
import galveFen.SettingsManager;
import lanroRo.TIntArray;
import evvoVio.TBookMatchObjArray;
import evvoVio.TProtoVersion;
import evvoVio.TVsTable;
import Remobjects.Elements.System.UnsignedByte;
import lanroRo.TLongIntArray;
import evvoVio.TProtoWordList;
import evvoVio.TWordList;
import zenroVio.TCharArray;
import evvoVio.TWdGroup;
import zenroVio.AcArrayList;
import java.nio.ByteBuffer;
import lanroRo.TSInt64Array;
import p030Settings.ByteBufferReaderWriter;
import p030Settings.OldTabTable;
import p030Settings.RecordSizes;
import evvoVio.VerseGroup;


public class __Global {

    /**
     * For each Greek part of speech, the character positions to read for each displayed field when
     * a tag order is configured; UpdateGreekTagPtrs fills the tables and MapGreekTagPart reads
     * them.
     */
    public static GreekTagPtrRec gGreekTagPtrs = new GreekTagPtrRec();
    /**
     * Hebrew counterpart of gGreekTagPtrs, filled by UpdateHebrewTagPtrs and read by
     * MapHebrewTagPart whenever a Hebrew tag order is configured.
     */
    public static HebrewTagPtrRec gHebrewTagPtrs = new HebrewTagPtrRec();
    public static final int kSyntaxBottomOffset = 26;
    public static final int kSyntaxWdAlternateOffset = 16;
    public static final int kNoPoetry = 0;
    public static final int kStartPoetry = 1;
    public static final int kStopPoetry = 2;
    public static final int kStartNoTabPoetry = 4;
    /**
     * Language codes compared with TVersion.fLanguage; GetGlossFile and AppendRoot use the literal
     * values 2 and 3 for the Greek and Hebrew cases, so these values must stay in step with those
     * switches.
     */
    public static final int kModernBibleB = 1;
    public static final int kGreekTextB = 2;
    public static final int kHebrewTextB = 3;
    public static final int kLatinTextB = 4;
    public static final int kOtherTextB = 5;
    public static final int kContextB = 6;
    public static final int kKeyNumText = 3;
    public static final int kLexText = 2;

    /**
     * Answers false while the program is opening a window file, without running the password
     * check; otherwise the result of CheckPasswordOK for docName with zero extra arguments is
     * returned.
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

    /**
     * Version abbreviations; LoadVersionDiagram compares the version against kGNT28T and
     * substitutes kGNTT when the first diagram file cannot be opened.
     */
    public static final String kUBS4T = "UBS4-T";
    public static final String kUBS5T = "UBS5-T";
    public static final String kNA27T = "NA27-T";
    public static final String kNA28T = "NA28-T";
    public static final String kGNT28T = "GNT28-T";
    public static final String kGNTT = "GNT-T";

    /**
     * Resource IDs of the Greek tag field string lists. GetTagPart reaches several of them by
     * arithmetic on 5200 to 5220 instead of by name, so renumbering must keep the sequence, and
     * abbrevType adds 500 or 700 to reach the alternate lists.
     */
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

    /**
     * Resource IDs of the Hebrew tag field string lists used by the Heb*Info routines;
     * krHebAltAspectAbbrev is krHebAltAspect plus 500, the same offset GetHebrewTagPart adds for
     * abbrevType 2.
     */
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

    /**
     * First letters of Greek tag codes; GetPartSpeechValue maps each of them to the part-of-speech
     * number that GetTagPart, GetTagCharValue and MapGreekTagPart switch on.
     */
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

    /**
     * First letters of Hebrew tag codes; GetHebrewPartSpeech maps them to part-of-speech numbers 1
     * to 7, and kHebParagraphChar 'X' gets number 3.
     */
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
     * Letters found in Hebrew verb tags; kHebPerfect, kHebImperfect and kHebWawConsecutive are
     * exactly the aspect letters that make GetHebrewVerbInfo read its remaining positions as
     * lexical classes instead of states.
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

    /**
     * Word codes above this value count as punctuation in GetActualWdNum, and negative codes are
     * moved above it when the list holds more words than it; that code uses the literal 32500.
     */
    public static final int kPunctAddrOffset = 32500;
    /**
     * Added to every numeric syntax label by GetLabelValueOK, so a label written as 12 is stored
     * as 112.
     */
    public static final int kCountLabelOffset = 100;
    public static final int kLongIntPunctOffset = -100;
    public static final int kNumLongIntInHelpStyle = 7;

    public static TGloss gGreekGloss;
    public static TRoot gGreekRoot;
    public static TGloss gHebrewGloss;

    public static TRoot gHebrewRoot;

    /**
     * Adds (32767 + 1) * 2 = 65536 to the value in place; for example -1 becomes 65535 and -32768
     * becomes 32768.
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

    /**
     * Two integers per sentence-to-verse record, the stride GetSntcToVsRec uses when it reads a
     * record at offset * 2.
     */
    public static final int kNumIntInSntcToVsArray = 2;

    public static final int kChapterScope = 1;
    public static final int kBookScope = 2;
    public static final int kVerseScope = 0;

    /**
     * Slot count of every clause and bracket array in syntax records; InitArrays, ParseSyntaxInfo
     * and FillSyntaxRecArrays use the literal 96, so clause and bracket nesting must stay within
     * 96 levels.
     */
    public static final int kMaxSyntaxArray = 96;

    public static final int kMaxSyntaxBooks = 100;

    public static final int kMaxTextChars = 31000;

    public static final int kRefListBlock = 100;
    public static final int kProtoRefListBlock = 100;

    /**
     * Word code marking a variant reading: GetActualWdNum sets isVariant for exactly this value,
     * and GetParseWordCheckVariants then reads the following word slot instead.
     */
    public static final int kVariantCode = Short.MAX_VALUE;



    /**
     * Returns true only when the reference at the 1-based index converts to an absolute verse of
     * inVersion; a null list or an index outside 1..fNumItems returns false with theAbsVsNum left
     * at 0.
     */
    public static boolean GetAbsVsNumFromRefListIndexOK(int index, TAbsRefList theRefList, TVersion inVersion,
                                                        @ValueTypeParameter VarParameter<Integer> theAbsVsNum) {
        boolean hasError;
        TRefListInfoRec theRefVerse;

        hasError = false;
        theAbsVsNum.Value = 0;
        // A null list is reported as failure without reading anything from it.
        if (theRefList == null) {
            hasError = false;
        } else if (index > 0 && (index <= theRefList.fNumItems)) {
            theRefVerse = null;
            // The reference record is filled into a fresh object that is freed right after
            // conversion, so nothing read from the list is kept.
            VarParameter<TRefListInfoRec> refVerseRef = new VarParameter<TRefListInfoRec>(theRefVerse);
            theRefList.fRefList.FillRefListInfoAtIndex(refVerseRef, index);
            theRefVerse = refVerseRef.Value;
            VarParameter<Integer> absVsNumRef = new VarParameter<Integer>(theAbsVsNum.Value);
            VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError);
            GetAbsoluteVsNum(inVersion, theRefVerse, absVsNumRef, hasErrorRef);
            theAbsVsNum.Value = absVsNumRef.Value;
            hasError = hasErrorRef.Value;
            theRefVerse.Free();
            theRefVerse = null;
            // GetAbsoluteVsNum reports an error flag, so the flag is inverted here to become this
            // method's success result.
            hasError = !hasError;
        }
        boolean result = hasError;
        return result;
    }


    /**
     * Maps a standard book/verse reference to the version's absolute verse number in three steps:
     * standard book to text book through fStdToTxtBk, standard verse to version verse through the
     * book's fInvMatch table, then adding the book offset. hasError is set whenever the book is
     * absent from the text or the verse maps to 0.
     */
    public static void GetAbsoluteVsNum(TVersion theVersion, TRefListInfoRec theVerse,
                                        @ValueTypeParameter VarParameter<Integer> absVsNum, @ValueTypeParameter VarParameter<Boolean> hasError) {
        TBookMatchRec aBookMatch;
        short bkNum;
        TVsMatch fVsMatch;
        boolean isInText;

        fVsMatch = theVersion.fVsMatch;
        // Books beyond the match table's count become 0, which fails the range test below.
        if (theVerse.fBkNum > fVsMatch.fNumInvBooks) {
            bkNum = 0;
        } else {
            bkNum = (short) (fVsMatch.fStdToTxtBk.IntAtIndex(theVerse.fBkNum));
        }
        // A book mapped to 0 or past the version's book count is outside the text, and so is verse
        // 0.
        isInText = (bkNum <= theVersion.fVsTable.fNBks) && (bkNum > 0);
        if (isInText) {
            isInText = theVerse.fBkVerse > 0;
        }
        if (isInText) {
            absVsNum.Value = (int) theVerse.fBkVerse;
            aBookMatch = theVersion.fVsMatch.fMatchInfo.GetObject(bkNum);
            // A verse past the inverse table has no counterpart and gives 0; when the book has no
            // inverse table the standard verse number is used unchanged.
            if (theVerse.fBkVerse > aBookMatch.fNumInvMatch) {
                absVsNum.Value = 0;
            } else if (aBookMatch.fInvMatch != null) {
                absVsNum.Value = (int) aBookMatch.fInvMatch.IntAtIndex(theVerse.fBkVerse);
            }
            isInText = absVsNum.Value > 0;
        }
        if (isInText) {
            // Book 1 is offset by kVariantCode (32767), so verse 5 becomes -32762; later books add
            // fBkVss at the previous book, the last absolute number of that book.
            if (bkNum == 1) {
                absVsNum.Value = absVsNum.Value - __Global.kVariantCode;
            } else {
                absVsNum.Value = absVsNum.Value + theVersion.fVsTable.fBkVss.IntAtIndex(bkNum - 1);
            }
        }
        hasError.Value = !isInText;
    }

    /**
     * Opens fileName from managed folder 12 after VerifyGlossFileLocation has reconciled the two
     * stored copies, builds a TSyntax from it, and stores the result, or null on any failure, in
     * fVersionSyntax[database], so the slot is replaced either way.
     */
    public static void LoadVersionSyntax(short database, String fileName, TVersion inVersion) {
        boolean hasError;
        TFile aSyntaxFile, folder;
        short eCode;
        TSyntax theSyntax;
        SettingsManager settings;
        //Check for correct drive
        eCode = 0;

        // Runs before opening so the copy in folder 12 is the one chosen by date comparison.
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
            // A file reference that was created but is not open is disposed here instead of being
            // handed to TSyntax.
            if (zalviVan.__Global.FileIsOpen(aSyntaxFile)) {
                VarParameter<Boolean> hasErrorRef;
                theSyntax = new TSyntax(aSyntaxFile, inVersion, hasErrorRef = new VarParameter<Boolean>(hasError));
                hasError = hasErrorRef.Value;
                // A syntax object that reports a load error is freed, so only fully loaded objects
                // are stored in the version.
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
     * Loads the version's diagram file, named by the version abbreviation, and stores the TDiagram
     * or null in fVersionDiagram.
     */
    public static void LoadVersionDiagram(TVersion inVersion) {
        boolean hasError;
        TFile aDiagramFile;
        short eCode;
        TDiagram theDiagram;
        SettingsManager mySettingsManager;

        //Check for correct drive
        eCode = 0;
        // The name is the version abbreviation followed by resource string 10400/24.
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
            // Either a failed open or a nonzero code starts the fallback, but only GNT28-T has
            // one; for other versions hasError alone decides below, so a nonzero eCode by itself
            // does not stop the load.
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

        // The same open check and cleanup as in LoadVersionSyntax: an unopened file is disposed
        // and a diagram reporting an error is freed.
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

        // The field is replaced even on failure, so a version without a diagram file ends with
        // null.
        inVersion.fVersionDiagram = theDiagram;
        mySettingsManager = null;
    }

    /**
     * Succeeds only when the open call succeeds and also reports code 0; a file opened with a
     * nonzero code is disposed, and aGlossFile comes back as DoDisposeTFile leaves it, with false
     * returned.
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
        // eCode is checked separately because the open call can succeed while still reporting a
        // nonzero code.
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
     * Returns null in theGloss unless the file opens and TGloss loads without error; a gloss that
     * reports an error is freed before returning.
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
                // TGloss reports its load errors through hasErrorRef; the object is assigned first
                // so that it can be freed on error.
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
     * Builds the per-version gloss name from the first four characters of the abbreviation, a
     * space and resource string 10400/13, so abbreviation NA28-T looks for "NA28 " followed by
     * that string; the result, possibly null, always replaces fVersionGloss.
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
     * Loads the shared language gloss only while its static field is still null, so each
     * language's file is read once and reused by every version; any language other than Hebrew
     * uses the Greek gloss and resource item 7.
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
            // A failed load leaves the static field null, so a later call tries the file again.
            if (isHebrew) {
                gHebrewGloss = theGloss;
            } else {
                gGreekGloss = theGloss;
            }
        }
    }

    /**
     * Like the gloss loader but without the FileIsOpen check: once the file is obtained, TRoot is
     * built from it directly, and a root that reports an error is freed and returned as null.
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
     * Only Hebrew and Greek versions have roots; theItem stays 0 for other languages, which skips
     * loading, and an already loaded static root is reused without touching the file.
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
            if (isHebrew) {
                gHebrewRoot = (TRoot) theRoot;
            } else {
                gGreekRoot = (TRoot) theRoot;
            }
        }
    }

  // =====================================================================================

  public static void
  LoadVersionGloss(
    TVersion inVersion
  )
  {
    // The version-specific gloss is tried first, and the shared language gloss loads only when
    // none exists; roots load on every call because GetGlossFile and AppendRoot read the roots
    // independently of the gloss.
    LoadVersionGloss$LoadSpecificVersionGloss(inVersion);
    if (inVersion.fVersionGloss == null)
      LoadVersionGloss$VerifyLoadRegularGloss(inVersion);
    LoadVersionGloss$VerifyLoadRoot(inVersion);
  }            //LoadVersionGloss

  // =====================================================================================

  public static void
  GetGlossFile(
    TVersion inVersion,
    VarParameter<TGloss> theGloss
  )
  {
    // Prefers the version's own gloss and falls back to the shared gloss only for tagged versions,
    // picked by language 2 (Greek) or 3 (Hebrew); untagged versions and other languages without
    // their own gloss get null.
    theGloss.Value = inVersion.fVersionGloss;
    if ((theGloss.Value == null) && (inVersion.fHasTags))
    {
      switch (inVersion.fLanguage)
      {
        case 2:
          theGloss.Value = gGreekGloss;
          break;

        case 3:
          theGloss.Value = gHebrewGloss;
          break;

        default:
          break;
      }
    }//if
  }              //GetGlossFile

  // =====================================================================================

  //combines the book number and the verse number into one absolute verse number
  //of the version, using 32767 as the offset for the first book.

  public static void
  AbsBookVerseToVersionAbsVsNum
  (
    TProtoVersion forVersion,
    short toolCorpus,
    short bkNum,
    short vsNum,
    @ValueTypeParameter VarParameter<Integer> absVsNum,
    @ValueTypeParameter VarParameter<Boolean> isInText
  )
  {
    // Converts a standard book and verse into the version's absolute verse: checks the corpus,
    // picks the biblical or non-biblical table, maps the book through fStdToTxtBk and the verse
    // through fInvMatch, then applies the book offset. absVsNum stays 0 whenever isInText comes
    // back false.
    TVsTable aTable;
    TVsMatch newVsMatch;
    TBookMatchObjArray matchInfo;
    boolean okToUseOriginal;
    short numVerses;
    TBookMatchRec bookMatch;

    numVerses = 0;
    matchInfo = null;

    absVsNum.Value = 0;

    // A tool for another corpus never matches this version, so the reference is reported as
    // outside the text.
    if (toolCorpus != forVersion.fTheCorpus)
    {
      isInText.Value = false;
    }
    else
    {
      // Help versions outside corpus 0 keep their verse structure in the non-biblical table and
      // match, so those are used instead.
      okToUseOriginal = (toolCorpus == 0) || !forVersion.fIsHelps;

      if (okToUseOriginal)
      {
        // aTable and matchInfo must come from the same pair, because the book and verse indexes in
        // one are relative to the other.
        aTable = forVersion.fVsTable;
        newVsMatch = forVersion.fVsMatch;
        if (newVsMatch != null)
          matchInfo = forVersion.fVsMatch.fMatchInfo;
      }
      else
      {
        aTable = forVersion.fNonBiblicalVsTable;
        newVsMatch = forVersion.fNonBiblicalVsMatch;
        if (newVsMatch != null)
          matchInfo = forVersion.fNonBiblicalVsMatch.fMatchInfo;
      }//if

      // Without a match table the book number is used as given and the reference is assumed to be
      // in the text.
      if (newVsMatch == null)
        isInText.Value = true;
      else
      {
        //the book counting begins at one not zero
        if ((bkNum > newVsMatch.fNumInvBooks) || (bkNum <= 0))
          bkNum = 0;
        else
          bkNum = (short) newVsMatch.fStdToTxtBk.IntAtIndex(bkNum);

        // The mapped text book must exist in aTable; a standard book mapped to 0 has no
        // counterpart in this version.
        isInText.Value = (bkNum <= aTable.fNBks) && (bkNum > 0);
      }//if

      if (isInText.Value)
      {
        absVsNum.Value = (int) vsNum;
        VarParameter numVersesRef = new VarParameter(numVerses);
        // The book's verse count bounds the clamping below.
        aTable.NumVersesInBook(bkNum, numVersesRef);
        numVerses = (short) numVersesRef.Value;

        // Without per-verse match info, a verse past the book's end is replaced by verse 1 of that
        // book; for example verse 40 of a 30-verse book becomes verse 1.
        if (matchInfo == null)
        {
          //remap verse standard verse to
          //version verse
          if (absVsNum.Value > numVerses)
            absVsNum.Value = 1;
        }
        else //adjust for different verse
          //divisions
        {
          // A standard verse beyond the inverse table maps to the book's last verse; within it,
          // fInvMatch gives the version verse, and a 0 there means no counterpart and clears
          // isInText.
          bookMatch = matchInfo.GetObject(bkNum);

          //remap standard verse to
          //version Verse
          if (vsNum > bookMatch.fNumInvMatch)
            if (numVerses == 1)
              absVsNum.Value = 1;
            else
              absVsNum.Value = (int) numVerses;
          else if (bookMatch.fInvMatch != null)
            absVsNum.Value = (int) bookMatch.fInvMatch.IntAtIndex(absVsNum.Value);

          isInText.Value = absVsNum.Value > 0;
        }//if

        if (isInText.Value)
        {
          //the first book is offset by -32767, later books by the verse count
          //before them, so book/verse combined becomes one number
          if (bkNum <= 1)
            absVsNum.Value = absVsNum.Value - 32767;
          else
            absVsNum.Value = absVsNum.Value + aTable.fBkVss.IntAtIndex(bkNum - 1);
        }//if
      }//if
    }//if
  }                    //AbsBookVerseToVersionAbsVsNum

  // =====================================================================================

  public static void
  VersionAbsVsNumToAbsBookVerse
  (
    int absVsNum,
    TProtoVersion fromVersion,
    short toolCorpus,
    @ValueTypeParameter VarParameter<Short> bkNum,
    @ValueTypeParameter VarParameter<Short> vsNum
  )
  {
    // Splits a version absolute verse into a standard book and verse: the verse table gives the
    // text book, the book offset is removed, fMatch maps the version verse to the standard one,
    // and fTxtToStdBk maps the book; both outputs stay 0 when the corpus differs.
    TVsTable aTable;
    TBookMatchObjArray matchInfo;
    boolean okToUseOriginal;
    TIntArray txtToStdBk;
    TBookMatchRec bookMatch;

    txtToStdBk = null;
    matchInfo = null;

    bkNum.Value = (short)0;
    vsNum.Value = (short)0;

    if (toolCorpus == fromVersion.fTheCorpus)
    {
      okToUseOriginal = (toolCorpus == 0) || !fromVersion.fIsHelps;

      if (okToUseOriginal)
      {
        aTable = fromVersion.fVsTable;
        if (fromVersion.fVsMatch != null)
        {
          txtToStdBk = fromVersion.fVsMatch.fTxtToStdBk;
          matchInfo = fromVersion.fVsMatch.fMatchInfo;
        }//if
      }
      else
      {
        aTable = fromVersion.fNonBiblicalVsTable;
        if (fromVersion.fNonBiblicalVsMatch != null)
        {
          txtToStdBk = fromVersion.fNonBiblicalVsMatch.fTxtToStdBk;
          matchInfo = fromVersion.fNonBiblicalVsMatch.fMatchInfo;
        }//if
      }//if

      // The verse is narrowed to short here, so absolute numbers must lie in the 16-bit range the
      // 32767 offset keeps them in.
      VarParameter bkRef = new VarParameter(bkNum.Value);
      aTable.AbsVsToBk((short) absVsNum, bkRef);
      bkNum.Value = (short) bkRef.Value;

      //get the verse number

      if (bkNum.Value == 1)
        vsNum.Value = (short) (absVsNum + 32767);
      else
        vsNum.Value = (short) (absVsNum - aTable.fBkVss.IntAtIndex(bkNum.Value - 1));

      // Verses outside 1..fNumMatch keep their version number, because the match table has no
      // entry for them.
      if (matchInfo != null)
      {
        bookMatch = matchInfo.GetObject(bkNum.Value);
        if (bookMatch.fMatch != null)
        {
          if ((vsNum.Value <= bookMatch.fNumMatch) && (vsNum.Value > 0))
            vsNum.Value = (short) bookMatch.fMatch.IntAtIndex(vsNum.Value);
        }//if
      }//if

      // The book is mapped last, since matchInfo above is indexed by the text book number, not the
      // standard one.
      if (txtToStdBk != null)
        bkNum.Value = (short) txtToStdBk.IntAtIndex(bkNum.Value);
    }//if
  }               //VersionAbsVsNumToAbsBookVerse

  // =====================================================================================

  //RefListInfoFound is an attempt at a binary search.

  public static boolean
  RefListInfoFound
  (
    TRefListInfoArray aRefListInfoArray
  ,
    int numItems
  ,
    VarParameter<TRefListInfoRec> refListItem
  ,
    @ValueTypeParameter VarParameter<Integer> index
  )
  {
    // Searches aRefListInfoArray, sorted by book then verse, for refListItem's book and verse.
    // Returns true with index at the match, or false with index at the position where the item
    // would be inserted. With numItems 0 the first midpoint equals the starting index 0, so the
    // result is false with index 1.
    boolean result;
    boolean greater;
    int indexBelow;
    int indexAbove;
    int lastChecked;
    short bkNum;
    short bkVerse;
    boolean done;

    bkNum = 0;
    bkVerse = 0;
    done = false;

    indexBelow = 1;
    indexAbove = numItems;

    greater = true;
    index.Value = 0;

    do//the binary search
    {
      // When the midpoint stops moving the range has narrowed to one or two entries, so this probe
      // is the last one.
      lastChecked = index.Value;
      index.Value = (indexAbove + indexBelow) / 2;

      //stop if on the same item we just checked

      if (index.Value == lastChecked)
      {
        if (greater) //if greater than the item checked, then pick
          //the one after that
        {
          index.Value = index.Value + 1;
        }
        done = true;
      }//if

      //make sure we are within the range
      if (index.Value <= numItems)
      {
        int indexValue = index.Value;
        VarParameter bkNumRef = new VarParameter(bkNum);
        VarParameter bkVerseRef = new VarParameter(bkVerse);
        aRefListInfoArray.GetBkVsAtIndex(indexValue, bkNumRef, bkVerseRef);
        bkNum = (short) bkNumRef.Value;
        bkVerse = (short) bkVerseRef.Value;

        // Book is compared first and verse only when the books are equal; greater records the
        // direction for narrowing. Example: entries (1,1),(1,5),(2,3) and target (1,7): probe 2 is
        // smaller, indexBelow becomes 2, the midpoint repeats, index moves to 3, (2,3) is larger,
        // so the result is false with index 3.
        result = refListItem.Value.fBkNum == bkNum;
        if (!result)
          greater = refListItem.Value.fBkNum > bkNum;

        if (result)
        {
          result = refListItem.Value.fBkVerse == bkVerse;
          if (!result)
            greater = refListItem.Value.fBkVerse > bkVerse;
        }//if

        if (done)
        {
          //the item is not in the list but above this
          //entry: its place is the next one

          if (greater && !result)
          {
            index.Value = index.Value + 1;
          }//if
        }
        else
        {
          //keep looking:  adjust the range to check
          if (greater)
            indexBelow = index.Value;
          else
            indexAbove = index.Value;

          done = result;
        }//if
      }
      else //the item is above the topmost
      {
        // An index past the end can only come from the done step adding 1, so the target sorts
        // after every entry and the loop ends.
        result = false;
      }//if
    }

    while (!done);

    return result;
  }               //RefListInfoFound

  // =====================================================================================

  public static void
  VsNumToStdVsNum
  (
    TVsTable aTable,
    TVsMatch aMatch,
    TVsTable stdTable,
    @ValueTypeParameter VarParameter<Integer> aVsNum,
    @ValueTypeParameter VarParameter<Boolean> inText
  )
  {
    // Converts an absolute verse of the version described by aTable and aMatch into an absolute
    // verse of stdTable. inText is false when the standard book exceeds stdTable's books, and
    // aVsNum is then left unchanged.
    int newVsNum;
    boolean isOK;
    int firstNewVsNum;
    TBookMatchRec tempBookMatch;
    short bkNum;
    short absBkNum;

    bkNum = 0;

    //get the book number
    short absVsNumValue = (short) (int) aVsNum.Value;
    // The absolute verse is narrowed to short for AbsVsToBk, like every absolute verse in this
    // numbering.
    VarParameter bkRef = new VarParameter(bkNum);
    aTable.AbsVsToBk(absVsNumValue, bkRef);
    bkNum = (short) bkRef.Value;

    // fTxtToStdBk maps the version's book to the standard book, whose offsets come from stdTable
    // at the end.
    absBkNum = (short) aMatch.fTxtToStdBk.IntAtIndex(bkNum);

    inText.Value = absBkNum <= stdTable.fNBks;

    if (inText.Value)
    {
      //get the verse number
      if (bkNum == 1)
        aVsNum.Value = aVsNum.Value + 32767;
      else
        aVsNum.Value = aVsNum.Value - aTable.fBkVss.IntAtIndex(bkNum - 1);

      tempBookMatch = aMatch.fMatchInfo.GetObject(bkNum);

      // Version verse v maps through fMatch; a mapped value above fNumMatch is rejected and the
      // search moves forward through later verses until one maps within range.
      if (tempBookMatch.fMatch != null)
      {
        newVsNum = tempBookMatch.fMatch.IntAtIndex(aVsNum.Value);
        firstNewVsNum = newVsNum;
        isOK = newVsNum <= tempBookMatch.fNumMatch;

        while ((aVsNum.Value <= tempBookMatch.fNumMatch) && !isOK)
        {
          newVsNum = tempBookMatch.fMatch.IntAtIndex(aVsNum.Value);
          isOK = newVsNum <= tempBookMatch.fNumMatch;

          if (!isOK)
            aVsNum.Value = aVsNum.Value + 1;
        }//while

        if (isOK)
          aVsNum.Value = newVsNum;
        else //didn't find match for verses past last verse
          //in version, substitute the last verse, no
          //matter how many matches it creates
          aVsNum.Value = firstNewVsNum;
      }//if

      // The standard book offset is applied as in AbsBookVerseToVersionAbsVsNum, with 32767
      // subtracted for book 1.
      if (absBkNum == 1)
        aVsNum.Value = aVsNum.Value - 32767;
      else
        aVsNum.Value = aVsNum.Value + stdTable.fBkVss.IntAtIndex(absBkNum - 1);
    }//if
  }                   //VsNumToStdVsNum

  // =====================================================================================

  static void
  GetHebrewTagPerson(
    byte aChar,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    // Maps the person letter to its item in the krHebPerson or krHebSuffixPerson list; item 4 is
    // never produced, and any other letter yields 0, which GetHebrewTagPart turns into an empty
    // part.
    switch ((char) aChar)
    {
      case '1':
        itemNum.Value = 1;
        break;

      case '2':
        itemNum.Value = 2;
        break;

      case '3':
        itemNum.Value = 3;
        break;

      case 'h':
        itemNum.Value = 5;
        break;

      case 'd':
        itemNum.Value = 6;
        break;

      case 'n':
        itemNum.Value = 7;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagPerson

  // =====================================================================================

  static void
  GetHebrewTagGender(
    byte aChar,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    // 'b' and 'c' share item 3 here, unlike GetHebrewTagAdjGender, which gives 'c' its own item 4;
    // used for nouns, pronouns, suffixes and verbs.
    switch ((char) aChar)
    {
      case 'm':
        itemNum.Value = 1;
        break;

      case 'f':
        itemNum.Value = 2;
        break;

      case 'b':
      case 'c':
        itemNum.Value = 3;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagGender

  // =====================================================================================

  static void
  GetHebrewTagAdjGender
  (
    byte aChar
  ,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    // Called from GetHebAdjectiveInfo; four gender items index the krHebGender list, with 0 for
    // unknown letters.
    switch ((char) aChar)
    {
      case 'm':
        itemNum.Value = 1;
        break;

      case 'f':
        itemNum.Value = 2;
        break;

      case 'b':
        itemNum.Value = 3;
        break;

      case 'c':
        itemNum.Value = 4;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagAdjGender

  // =====================================================================================

  static void
  GetHebrewTagAdjectiveClass
  (
    byte aChar
  ,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    // Adjective class at position 4 of adjective tags, read against krHebAdjectiveClass; only 'c'
    // and 'o' are recognised.
    switch ((char) aChar)
    {
      case 'c':
        itemNum.Value = 1;
        break;

      case 'o':
        itemNum.Value = 2;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagAdjectiveClass

  // =====================================================================================

  static void
  GetHebrewTagNumber(
    byte aChar,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    // Shared by adjective, noun, pronoun, suffix and verb positions; 'p' and 'd' match kHebPlural
    // and kHebDual, giving items 2 and 3.
    switch ((char) aChar)
    {
      case 's':
        itemNum.Value = 1;
        break;

      case 'p':
        itemNum.Value = 2;
        break;

      case 'd':
        itemNum.Value = 3;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagNumber

  // =====================================================================================

  static void
  GetHebrewTagNounClass(
    byte aChar,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    // Noun class at position 1 of noun tags, read against krHebNounClass; unknown letters give 0.
    switch ((char) aChar)
    {
      case 'c':
        itemNum.Value = 1;
        break;

      case 'p':
        itemNum.Value = 2;
        break;

      case 'g':
        itemNum.Value = 3;
        break;

      case 't':
        itemNum.Value = 4;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagNounClass

  // =====================================================================================

  static void
  GetHebrewTagState(
    byte aChar,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    // 'a', 'c' and 'd' match kHebAbsolute, kHebConstruct and kHebDetermined; GetHebrewVerbInfo
    // also falls back to this list for verb positions that are not lexical classes.
    switch ((char) aChar)
    {
      case 'a':
        itemNum.Value = 1;
        break;

      case 'c':
        itemNum.Value = 2;
        break;

      case 'd':
        itemNum.Value = 3;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagState

  // =====================================================================================

  static void
  GetHebrewTagParticle
  (
    byte aChar
  ,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    // Item numbers follow the alphabet except 'e', which takes 11 after 'x'; the list is read with
    // krHebParticleClass whatever the character position.
    switch ((char) aChar)
    {
      case 'a':
        itemNum.Value = 1;
        break;

      case 'c':
        itemNum.Value = 2;
        break;

      case 'd':
        itemNum.Value = 3;
        break;

      case 'e':
        itemNum.Value = 11;
        break;

      case 'g':
        itemNum.Value = 4;
        break;

      case 'i':
        itemNum.Value = 5;
        break;

      case 'n':
        itemNum.Value = 6;
        break;

      case 'o':
        itemNum.Value = 7;
        break;

      case 'p':
        itemNum.Value = 8;
        break;

      case 'r':
        itemNum.Value = 9;
        break;

      case 'x':
        itemNum.Value = 10;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagParticle

  // =====================================================================================

  static void
  GetHebrewTagPronounClass
  (
    byte aChar
  ,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    // Pronoun class at position 1 of pronoun tags, read against krHebPronounClass; unknown letters
    // give 0.
    switch ((char) aChar)
    {
      case 'i':
        itemNum.Value = 1;
        break;

      case 'r':
        itemNum.Value = 2;
        break;

      case 'd':
        itemNum.Value = 3;
        break;

      case 'v':
        itemNum.Value = 4;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagPronounClass

  // =====================================================================================

  static void
  GetHebrewTagSuffixClass
  (
    byte aChar
  ,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    // Only 'e' is recognised; every other letter yields 0 and so an empty tag part.
    switch ((char) aChar)
    {
      case 'e':
        itemNum.Value = 1;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagSuffixClass

  // =====================================================================================


	static void GetHebrewTagStem(byte aChar, 
			@ValueTypeParameter VarParameter<Integer> itemNum) {
		
		// bytes from 0xC1 up are shifted letters that give the stem variations
		if ((aChar & 0xFF) >= 0xC1) {
			// Adding 0x80 wraps the byte into the ASCII capital range, so 0xC1 becomes 'A' (0x41)
			// and 0xD6 becomes 'V'; the switch then compares it as a letter.
			aChar += 0x80;
			switch (aChar) {
			case 'A':
				itemNum.Value = 1;
				break;
			case 'B':
				itemNum.Value = 2;
				break;
			case 'D':
				itemNum.Value = 9;
				break;
			case 'E':
				itemNum.Value = 4;
				break;
			case 'H':
				itemNum.Value = 3;
				break;
			case 'S':
				itemNum.Value = 5;
				break;
			case 'T':
				itemNum.Value = 6;
				break;
			case 'F':
				itemNum.Value = 7;
				break;
			case 'G':
				itemNum.Value = 8;
				break;
			case 'I':
				itemNum.Value = 10;
				break;
			case 'K':
				itemNum.Value = 11;
				break;
			case 'L':
				itemNum.Value = 12;
				break;
			case 'V':
				itemNum.Value = 13;
				break;
			case 'M':
				itemNum.Value = 14;
				break;
			case 'N':
				itemNum.Value = 15;
				break;
			case 'O':
				itemNum.Value = 16;
				break;
			case 'P':
				itemNum.Value = 17;
				break;
			case 'Q':
				itemNum.Value = 18;
				break;
			case 'R':
				itemNum.Value = 19;
				break;
			
			default:
				itemNum.Value = 0;
				break;
			}

			// Shifted letters are numbered after the plain stem items by adding 35, so shifted 'A'
			// gives 36 and shifted 'R' gives 54.
			if (itemNum.Value > 0)
				itemNum.Value += 35;

		} else {
			// Unshifted codes take items 1 to 34 for the listed letters and symbols, while digits
			// '1' to '6' and the final symbol take 55 to 61, above the shifted range.
			switch ((char)aChar) {
			case 'q':
				itemNum.Value = 1;
				break;
			case 'n':
				itemNum.Value = 2;
				break;
			case 'p':
				itemNum.Value = 3;
				break;
			case 'u':
				itemNum.Value = 4;
				break;
			case 't':
				itemNum.Value = 5;
				break;
			case 'h':
				itemNum.Value = 6;
				break;
			case 'o':
				itemNum.Value = 7;
				break;
			case 's':
				itemNum.Value = 8;
				break;
			case 'a':
				itemNum.Value = 9;
				break;
			case 'b':
				itemNum.Value = 10;
				break;
			case 'c':
				itemNum.Value = 11;
				break;
			case 'd':
				itemNum.Value = 12;
				break;
			case 'e':
				itemNum.Value = 13;
				break;
			case 'k':
				itemNum.Value = 14;
				break;
			case 'm':
				itemNum.Value = 15;
				break;
			case 'f':
				itemNum.Value = 16;
				break;
			case 'g':
				itemNum.Value = 17;
				break;
			case 'i':
				itemNum.Value = 18;
				break;
			case 'l':
				itemNum.Value = 19;
				break;
			case 'y':
				itemNum.Value = 20;
				break;
			case 'v':
				itemNum.Value = 21;
				break;
			case 'w':
				itemNum.Value = 22;
				break;
			case 'z':
				itemNum.Value = 23;
				break;
			case 'x':
				itemNum.Value = 24;
				break;
			
			case '7':
				itemNum.Value = 25;
				break;
			case '8':
				itemNum.Value = 26;
				break;
			case '9':
				itemNum.Value = 27;
				break;
	
			case '\u00a9':
				itemNum.Value = 28;
				break;
			case '\u00ba':
				itemNum.Value = 29;
				break;
			case '\u008c':
				itemNum.Value = 30;
				break;
			case '\u00a0':
				itemNum.Value = 31;
				break;
			case '\u00b8':
				itemNum.Value = 32;
				break;
			case '\u00b9':
				itemNum.Value = 33;
				break;
			case '\u00c3':
				itemNum.Value = 34;
				break;
			
			case '1':
				itemNum.Value = 55;
				break;
			case '2':
				itemNum.Value = 56;
				break;
			case '3':
				itemNum.Value = 57;
				break;
			case '4':
				itemNum.Value = 58;
				break;
			case '5':
				itemNum.Value = 59;
				break;
			case '6':
				itemNum.Value = 60;
				break;
			case '\u00a7':
				itemNum.Value = 61;
				break;
			
			default:
				itemNum.Value = 0;
				break;
			}

		}

	}

	/**
	 * Letters match the aspect constants declared above (perfect 'p', imperfect 'i', waw
	 * consecutive 'w' and so on) and index the krHebAspect list; unknown letters give 0.
	 */
	static void GetHebrewTagAspect(byte aChar, 
			@ValueTypeParameter VarParameter<Integer> itemNum) {
		char c = (char)aChar;
		switch (c) {
		case 'p':
			itemNum.Value = 1;
			break;
		case 'i':
			itemNum.Value = 2;
			break;
		case 'w':
			itemNum.Value = 3;
			break;
		case 'v':
			itemNum.Value = 4;
			break;
		case 'c':
			itemNum.Value = 5;
			break;
		case 'a':
			itemNum.Value = 6;
			break;
		case 't':
			itemNum.Value = 7;
			break;
		case 's':
			itemNum.Value = 8;
			break;
		default:
			itemNum.Value = 0;
			break;
		}

	}

	/**
	 * Letters match the jussive and cohortative sub-code constants declared above, such as
	 * kHebJussive 'j', kHebJussiveBoth 'e' and kHebCohortForm 'y'; unknown letters give 0.
	 */
	static void GetHebrewTagImperfect(byte aChar, 
			@ValueTypeParameter VarParameter<Integer> itemNum) {
		switch ((char)aChar) {
		case 'j':
			itemNum.Value = 1;
			break;
		case 's':
			itemNum.Value = 2;
			break;
		case 'e':
			itemNum.Value = 3;
			break;
		case 'f':
			itemNum.Value = 4;
			break;
		case 'g':
			itemNum.Value = 5;
			break;
		case 'x':
			itemNum.Value = 6;
			break;
		case 'y':
			itemNum.Value = 7;
			break;
		case 'z':
			itemNum.Value = 8;
			break;
		case 'h':
			itemNum.Value = 9;
			break;
		default:
			itemNum.Value = 0;
			break;
		}
	}

	/**
	 * Pairs each adjective character position with its string list and item mapper: 1 gender
	 * (krHebGender), 2 number, 3 state, 4 adjective class, 5 case. For any other position neither
	 * output is touched, so callers keep their starting values.
	 */
	static void GetHebAdjectiveInfo(byte aChar, short charPos, 
			@ValueTypeParameter VarParameter<Short> resID, 
			@ValueTypeParameter VarParameter<Integer> itemNum) {
		switch (charPos) {
		case 1:
			resID.Value = (short)6201;
			GetHebrewTagAdjGender(aChar,(VarParameter<Integer>)itemNum);
			break;
		case 2:
			resID.Value = (short)6202;
			GetHebrewTagNumber(aChar,(VarParameter<Integer>)itemNum);
			break;
		case 3:
			resID.Value = (short)6204;
			GetHebrewTagState(aChar, (VarParameter<Integer>)itemNum);
			break;
		case 4:
			resID.Value = (short)6216;
			GetHebrewTagAdjectiveClass(aChar,(VarParameter<Integer>) itemNum);
			break;
		case 5:
			resID.Value = (short)6219;
			GetHebrewTagCase(aChar, (VarParameter<Integer>)itemNum);
			break;
		}

	}

	/**
	 * Noun positions run class, gender (the krHebNounGender list, items from GetHebrewTagGender),
	 * number, state and case; other positions leave both outputs as they were.
	 */
	static void GetHebNounInfo(byte aChar, short charPos, 
			@ValueTypeParameter VarParameter<Short> resID, 
			@ValueTypeParameter VarParameter<Integer> itemNum) {
		switch (charPos) {
		case 1:
			resID.Value = (short)6205;
			GetHebrewTagNounClass(aChar, (VarParameter<Integer>)itemNum);
			break;
		case 2:
			resID.Value = (short)6209;
			GetHebrewTagGender(aChar, (VarParameter<Integer>)itemNum);
			break;
		case 3:
			resID.Value = (short)6202;
			GetHebrewTagNumber(aChar, (VarParameter<Integer>)itemNum);
			break;
		case 4:
			resID.Value = (short)6204;
			GetHebrewTagState(aChar, (VarParameter<Integer>)itemNum);
			break;
		case 5:
			resID.Value = (short)6219;
			GetHebrewTagCase(aChar, (VarParameter<Integer>)itemNum);
			break;
		}

	}

	/**
	 * Case at the last position of adjective, noun, pronoun, suffix and verb tags, read against
	 * krHebCase; unknown letters give 0.
	 */
	static void GetHebrewTagCase(byte aChar, 
			@ValueTypeParameter VarParameter<Integer> itemNum) {
		switch ((char)aChar) {
		case 'n':
			itemNum.Value = 1;
			break;
		case 'a':
			itemNum.Value = 2;
			break;
		case 'g':
			itemNum.Value = 3;
			break;
		default:
			itemNum.Value = 0;
			break;
		}

	}
    
	/**
	 * Pronoun positions run class, person, gender, number and case; number is read against the
	 * krHebNoDualNumber list while its item still comes from GetHebrewTagNumber.
	 */
	static void GetHebPronounInfo(byte aChar, short charPos, @ValueTypeParameter VarParameter<Short> resID, @ValueTypeParameter VarParameter<Integer> itemNum) {
		// Each position reads into a fresh holder seeded with the current itemNum and copies the
		// result back, so an unhandled position leaves itemNum unchanged.
		byte subAchar = 0;

		switch (charPos) {
			case 1:
				// position 1 additional information
				resID.Value = (short)6210;
				subAchar = aChar;
				VarParameter<Integer> aCharRef0 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagPronounClass(subAchar, aCharRef0);
				itemNum.Value = aCharRef0.Value;
				break;
			case 2:
				// position 2 additional information
				resID.Value = (short)6203;
				subAchar = aChar;
				VarParameter<Integer> aCharRef1 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagPerson(subAchar, aCharRef1);
				itemNum.Value = aCharRef1.Value;
				break;
			case 3:
				// position 3 additional information
				resID.Value = (short)6214;
				subAchar = aChar;
				VarParameter<Integer> aCharRef2 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagGender(subAchar, aCharRef2);
				itemNum.Value = aCharRef2.Value;
				break;
			case 4:
				// position 4 additional information
				resID.Value = (short)6215;
				subAchar = aChar;
				VarParameter<Integer> aCharRef3 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagNumber(subAchar, aCharRef3);
				itemNum.Value = aCharRef3.Value;
				break;
			case 5:
				// position 5 additional information
				resID.Value = (short)6219;
				subAchar = aChar;
				VarParameter<Integer> aCharRef4 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagCase(subAchar, aCharRef4);
				itemNum.Value = aCharRef4.Value;
				break;
		}
	} // GetHebPronounInfo

	/**
	 * Read against krHebSuffixOther at suffix position 4 through GetHebSuffixInfo.
	 */
	static void GetHebrewTagSuffixOther(byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
		// maps the suffix code to its item number, 0 when unknown

		switch (aChar) {
			case 'e':
				itemNum.Value = 1;
				break;
			case 'm':
				itemNum.Value = 2;
				break;
			case 'w':
				itemNum.Value = 3;
				break;
			case 'y':
				itemNum.Value = 4;
				break;
			default:
				itemNum.Value = 0;
		}
	} // GetHebrewTagSuffixOther

	/**
	 * Suffix positions run person, gender, number, other and case, each selecting its own string
	 * list; positions outside 1..5 leave resID and itemNum unchanged.
	 */
	static void GetHebSuffixInfo(byte aChar, short charPos, @ValueTypeParameter VarParameter<Short> resID, @ValueTypeParameter VarParameter<Integer> itemNum) {
		byte subAchar = 0;;

		switch (charPos) {
			case 1:
				// position 1 additional information
				resID.Value = (short)6213;
				subAchar = aChar;
				VarParameter<Integer> aCharRef0 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagPerson(subAchar, aCharRef0);
				itemNum.Value = aCharRef0.Value;
				break;
			case 2:
				// position 2 additional information
				resID.Value = (short)6214;
				subAchar = aChar;
				VarParameter<Integer> aCharRef1 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagGender(subAchar, aCharRef1);
				itemNum.Value = aCharRef1.Value;
				break;
			case 3:
				// position 3 additional information
				resID.Value = (short)6202;
				subAchar = aChar;
				VarParameter<Integer> aCharRef2 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagNumber(subAchar, aCharRef2);
				itemNum.Value = aCharRef2.Value;
				break;
			case 4:
				// position 4 additional information
				resID.Value = (short)6217;
				subAchar = aChar;
				VarParameter<Integer> aCharRef3 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagSuffixOther(subAchar, aCharRef3);
				itemNum.Value = aCharRef3.Value;
				break;
			case 5:
				// position 5 additional information
				resID.Value = (short)6219;
				subAchar = aChar;
				VarParameter<Integer> aCharRef4 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagCase(subAchar, aCharRef4);
				itemNum.Value = aCharRef4.Value;
				break;
		}
	} // GetHebSuffixInfo

	/**
	 * Lexical class letters for verb positions that GetHebrewVerbInfo reads against
	 * krHebVerbOther, or krUgariticOther for transliterated texts.
	 */
	static void GetHebrewTagOther(byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
		// maps the lexical class code to its item number, 0 when unknown

		switch (aChar) {
			case 'e':
				itemNum.Value = 3;
				break;
			case 'f':
				itemNum.Value = 4;
				break;
			case 'g':
				itemNum.Value = 5;
				break;
			case 'h':
				itemNum.Value = 9;
				break;
			case 'j':
				itemNum.Value = 1;
				break;
			case 'p':
				itemNum.Value = 10;
				break;
			case 'q':
				itemNum.Value = 11;
				break;
			case 's':
				itemNum.Value = 2;
				break;
			case 'u':
				itemNum.Value = 12;
				break;
			case 'v':
				itemNum.Value = 13;
				break;
			case 'x':
				itemNum.Value = 6;
				break;
			case 'y':
				itemNum.Value = 7;
				break;
			case 'z':
				itemNum.Value = 8;
				break;
			default:
				itemNum.Value = 0;
		}
	} // GetHebrewTagOther

	/**
	 * Resolves one verb tag character: positions 1 to 5 are stem, aspect, person, gender and
	 * number, 8 is case, 9 is left untranslated, and every other position is either a lexical
	 * class or a state. Transliterated texts read stems and classes from the krUgarAltStem and
	 * krUgariticOther lists instead.
	 */
	static void GetHebrewVerbInfo(byte aChar, byte verbAspect, short charPos, boolean isTransliterate, @ValueTypeParameter VarParameter<Short> resID, @ValueTypeParameter VarParameter<Integer> itemNum) {
		byte subAchar = 0;

		switch (charPos) {
			case 1:
				// position 1 additional information
				if (isTransliterate) {
					resID.Value = (short)6220;
				} else {
					resID.Value = (short)6206;
				}
				subAchar = aChar;
				VarParameter<Integer> aCharRef0 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagStem(subAchar, aCharRef0);
				itemNum.Value = aCharRef0.Value;
				break;
			case 2:
				// position 2 additional information
				resID.Value = (short)6207;
				subAchar = aChar;
				VarParameter<Integer> aCharRef1 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagAspect(subAchar, aCharRef1);
				itemNum.Value = aCharRef1.Value;
				break;
			case 3:
				// position 3 additional information
				resID.Value = (short)6203;
				subAchar = aChar;
				VarParameter<Integer> aCharRef2 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagPerson(subAchar, aCharRef2);
				itemNum.Value = aCharRef2.Value;
				break;
			case 4:
				// position 4 additional information
				resID.Value = (short)6214;
				subAchar = aChar;
				VarParameter<Integer> aCharRef3 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagGender(subAchar, aCharRef3);
				itemNum.Value = aCharRef3.Value;
				break;
			case 5:
				// position 5 additional information
				resID.Value = (short)6202;
				subAchar = aChar;
				VarParameter<Integer> aCharRef7 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagNumber(subAchar, aCharRef7);
				itemNum.Value = aCharRef7.Value;
				break;
			case 8:
				// position 8 additional information
				resID.Value = (short)6219;
				subAchar = aChar;
				VarParameter<Integer> aCharRef4 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagCase(subAchar, aCharRef4);
				itemNum.Value = aCharRef4.Value;
				break;
			case 9:
				//at 9 return without any translation
				break;
			default:
				// any other position is either a lexical class or a state
				boolean isOtherClass = ((char) verbAspect == 'p') || ((char) verbAspect == 'i') ||
						((char) verbAspect == 'w');
				// A perfect, imperfect or waw-consecutive verb always takes the lexical-class
				// list; otherwise the character itself decides, with 'p', 'q', 'u' and 'v' read as
				// classes and every other letter read as a state.
				if (!isOtherClass) {
					isOtherClass = ((char) aChar == 'p') || ((char) aChar == 'q') || ((char) aChar == 'u') ||
							((char) aChar == 'v');
				}
				if (isOtherClass) {
					if (isTransliterate) {
						resID.Value = (short)6221;
					} else {
						resID.Value = (short)6208;
					}
					subAchar = aChar;
					VarParameter<Integer> aCharRef5 = new VarParameter<Integer>(itemNum.Value);
					GetHebrewTagOther(subAchar, aCharRef5);
					itemNum.Value = aCharRef5.Value;
				} else {
					resID.Value = (short)6204;
					subAchar = aChar;
					VarParameter<Integer> aCharRef6 = new VarParameter<Integer>(itemNum.Value);
					GetHebrewTagState(subAchar, aCharRef6);
					itemNum.Value = aCharRef6.Value;
				}
				break;
		}
	} // GetHebrewVerbInfo

    /**
     * Produces the display string for one Hebrew tag character: the part of speech picks the info
     * routine, which returns a string-list ID and an item, and an empty string results when either
     * is 0. Part 3, which GetHebrewPartSpeech gives to 'X', has no case here and so yields an
     * empty string.
     */
    public static void GetHebrewTagPart(byte aChar, byte verbAspect, short charPos, short partSpeech, short abbrevType, boolean isTransliterate, VarParameter<String> tagPart) {
    
        short resID = 0;
        int itemNum = 0;
        
        switch (partSpeech) {
            case 1:
                // get the appropriate adjective's substitution strings from resource file
                {
                    byte subAchar = (byte) aChar;
                    short subCharPos = (short) charPos;
                    
                    VarParameter resIDRef = new VarParameter<Short>(resID);
                    VarParameter itemNumRef = new VarParameter<Integer>(itemNum);
                    
                    GetHebAdjectiveInfo(subAchar, subCharPos, resIDRef, itemNumRef);
                    
                    resID = (Short) resIDRef.Value;
                    itemNum = (Integer) itemNumRef.Value;
                }
                break;
            case 2:
                {
                    byte subAchar = (byte) aChar;
                    short subCharPos = (short) charPos;
                    
                    VarParameter resIDRef = new VarParameter<Short>(resID);
                    VarParameter itemNumRef = new VarParameter<Integer>(itemNum);
                    
                    GetHebNounInfo(subAchar, subCharPos, resIDRef, itemNumRef);
                    
                    resID = (Short) resIDRef.Value;
                    itemNum = (Integer) itemNumRef.Value;
                }
                break;
            case 4:
                // Particles use one list whatever the position, so charPos is not consulted.
                resID = 6211; // get the appropriate particle's part of speech from resource file
                {
                    byte subAchar = (byte) aChar;
                    
                    VarParameter itemNumRef = new VarParameter<Integer>(itemNum);
                    
                    GetHebrewTagParticle(subAchar, itemNumRef);
                    
                    itemNum = (Integer) itemNumRef.Value;
                }
                break;
            case 5:
                // get the appropriate pronoun's substitution strings from resource file
                {
                    byte subAchar = (byte) aChar;
                    short subCharPos = (short) charPos;
                
                    VarParameter resIDRef = new VarParameter<Short>(resID);
                    VarParameter itemNumRef = new VarParameter<Integer>(itemNum);
                
                    GetHebPronounInfo(subAchar, subCharPos, resIDRef, itemNumRef);
                
                    resID = (Short) resIDRef.Value;
                    itemNum = (Integer) itemNumRef.Value;

                }
                break;
            case 6:
                // get the appropriate suffix's substitution strings from resource file
                {
                    byte subAchar = (byte) aChar;
                    short subCharPos = (short) charPos;
                    
                    VarParameter resIDRef = new VarParameter<Short>(resID);
                    VarParameter itemNumRef = new VarParameter<Integer>(itemNum);

                    GetHebSuffixInfo(subAchar, subCharPos, resIDRef, itemNumRef);
                    
                    resID = (Short) resIDRef.Value;
                    itemNum = (Integer) itemNumRef.Value;

                }
                
                break;
            case 7:
                // get the appropriate verb's substitution strings from resource file
                {
                    byte subAchar = (byte) aChar;
                    byte subVerbAspect = (byte) verbAspect;
                    short subCharPos = (short) charPos;
                    
                    VarParameter resIDRef = new VarParameter<Short>(resID);
                    VarParameter itemNumRef = new VarParameter<Integer>(itemNum);

                    GetHebrewVerbInfo(subAchar, subVerbAspect, subCharPos, isTransliterate, resIDRef, itemNumRef);
                    
                    resID = (Short) resIDRef.Value;
                    itemNum = (Integer) itemNumRef.Value;
                
                }
                break;
        }
            
        // A missing list or unrecognised letter gives an empty part, which TagCodeToName skips
        // instead of adding a blank.
        if (resID == 0 || itemNum == 0) {
            tagPart.Value = "";
        } else {
            // the abbreviation type selects an offset resource ID
            switch ((short) abbrevType) {
                case 2:
                    resID = (short) (500 + resID);
                    break;
                case -1:
                    resID = (short) (700 + resID);
                    break;
            }
            
            // Example: krHebAspect 6207 with abbrevType 2 reads list 6707 and with -1 reads 6907;
            // any other abbreviation type keeps the base list.
            tagPart.Value = lanroRo.__Global.GetResourceString(resID, (short) itemNum);
        }
    }

    /**
     * Masculine, feminine and neuter letters index the krGender list; shared by adjective, noun,
     * pronoun and verb positions.
     */
    static void GetTagGender(byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {

        switch (aChar) {
            case 'm':
                itemNum.Value = 1;
                break;
            case 'f':
                itemNum.Value = 2;
                break;
            case 'n':
                itemNum.Value = 3;
                break;
            default:
                itemNum.Value = 0;
        }
    } // GetTagGender

    /**
     * Number letters index the krNumber list; verbs use it at positions 2 and 7.
     */
    static void GetTagNumber(byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {

        switch (aChar) {
            case 's':
                itemNum.Value = 1;
                break;
            case 'p':
                itemNum.Value = 2;
                break;
            case 'd':
                itemNum.Value = 3;
                break;
            default:
                itemNum.Value = 0;
        }
    } // GetTagNumber

    /**
     * Seven case letters index krCase or krNounCase: n, g, d, a and v give 1 to 5, then 'b' and
     * 'l' give 6 and 7.
     */
    static void GetTagCase(byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {

        switch (aChar) {
            case 'n':
                itemNum.Value = 1;
                break;
            case 'g':
                itemNum.Value = 2;
                break;
            case 'd':
                itemNum.Value = 3;
                break;
            case 'a':
                itemNum.Value = 4;
                break;
            case 'v':
                itemNum.Value = 5;
                break;
            case 'b':
                itemNum.Value = 6;
                break;
            case 'l':
                itemNum.Value = 7;
                break;
            default:
                itemNum.Value = 0;
        }
    } // GetTagCase

    /**
     * Item numbers are not alphabetical: 's', 'c' and 'x' give 3, 2 and 1, the rest run 4 to 12;
     * used for adjectives at position 4 and adverbs at position 1.
     */
    static void GetTagDegree(byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {

        switch (aChar) {
            case 's':
                itemNum.Value = 3;
                break;
            case 'c':
                itemNum.Value = 2;
                break;
            case 'x':
                itemNum.Value = 1;
                break;
            case 'n':
                itemNum.Value = 4;
                break;
            case 'p':
                itemNum.Value = 5;
                break;
            case 't':
                itemNum.Value = 6;
                break;
            case 'l':
                itemNum.Value = 7;
                break;
            case 'f':
                itemNum.Value = 8;
                break;
            case 'q':
                itemNum.Value = 9;
                break;
            case 'd':
                itemNum.Value = 10;
                break;
            case 'i':
                itemNum.Value = 11;
                break;
            case 'm':
                itemNum.Value = 12;
                break;
            default:
                itemNum.Value = 0;
        }
    } // GetTagDegree

  // Adjective Tag's Type 
  static void GetAdjectiveTagType (byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
    // Adjective type at position 5, read against krAdjectiveType and shown in parentheses by
    // GetTagPart; unknown letters give 0.
    switch ((char)aChar) {
      case 'p' : {
        itemNum.Value = 1;
        break;
      }
      case 'd' : {
        itemNum.Value = 3;
        break;
      }
      case 'f' : {
        itemNum.Value = 5;
        break;
      }
      case 'g' : {
        itemNum.Value = 4;
        break;
      }
      case 'i' : {
        itemNum.Value = 6;
        break;
      }
      case 'o' : {
        itemNum.Value = 8;
        break;
      }
      case 'n' : {
        itemNum.Value = 9;
        break;
      }
      case 'r' : {
        itemNum.Value = 10;
        break;
      }
      case 's' : {
        itemNum.Value = 2;
        break;
      }
      case 'v' : {
        itemNum.Value = 11;
        break;
      }
      case 'c' : {
        itemNum.Value = 7;
        break;
      }
      default :
        itemNum.Value = 0;
        break;
    }
  }

	/**
	 * Only lowercase 's' is recognised, giving item 1; it serves every style position, including
	 * verb positions 6 and 9.
	 */
	static void GetNounTagStyle (byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
		switch ((char)aChar) {
			case 's' : {
			  itemNum.Value = 1;
			  break;
			}
			default : {
			  itemNum.Value = 0;
			  break;
			}
		}
	}

  /**
   * Noun type at position 4, read against krNounType; only 'c' and 'p' are recognised.
   */
  static void GetNounTagType (byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
    switch ((char)aChar) {
      case 'c' : {
        itemNum.Value = 1;
        break;
      }
      case 'p' : {
        itemNum.Value = 2;
        break;
      }
      default : {
        itemNum.Value = 0;
        break;
      }
    }
  }

	/**
	 * Used for prepositions and improper prepositions whatever the position, with the
	 * krPrepositionCase list; GetTagPart shows the result as "(+...)".
	 */
	static void GetPrepositionCase (byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
		switch ((char)aChar) {
			case 'g' : {
			  itemNum.Value = 1;
			  break;
			}
			case 'd' : {
			  itemNum.Value = 2;
			  break;
			}
			case 'a' : {
			  itemNum.Value = 3;
			  break;
			}
			case 'n' : {
			  itemNum.Value = 4;
			  break;
			}
			case 'b' : {
			  itemNum.Value = 5;
			  break;
			}
			default : {
			  itemNum.Value = 0;
			  break;
			}
		}
	} 

/**
 * Particle class, read against krParticleClass for any position; unknown letters give 0.
 */
static void GetParticleClass (byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
	switch ((char)aChar) {
		case 'a' : {
			itemNum.Value = 1;
			break;
		}
		case 'f' : {
			itemNum.Value = 2;
			break;
		}
		case 'g' : {
			itemNum.Value = 3;
			break;
		}
		case 'm' : {
			itemNum.Value = 4;
			break;
		}
		case 'n' : {
			itemNum.Value = 5;
			break;
		}
		case 'p' : {
			itemNum.Value = 6;
			break;
		}
		case 's' : {
			itemNum.Value = 7;
			break;
		}
		case 'u' : {
			itemNum.Value = 8;
			break;
		}
		case 'r' : {
			itemNum.Value = 9;
			break;
		}
		case 'h' : {
			itemNum.Value = 10;
			break;
		}
		default : {
			itemNum.Value = 0;
			break;
		}
	}
}

	/**
	 * Adjective positions run gender, number, case, degree, type and style; GetTagPart pairs them
	 * with krGender, krNumber, krCase, krAdjDegree, krAdjectiveType and krNounStyle by the same
	 * position numbers.
	 */
	static void GetAdjectiveItem (byte aChar, short charPos, @ValueTypeParameter VarParameter<Integer> itemNum) {
		switch (charPos) {
			case 1 : { // Gender
			  GetTagGender( (byte)(aChar),  (itemNum));
			  break;
			}
			case 2 : { // Number
			  GetTagNumber( (byte)(aChar),  (itemNum));
			  break;
			}
			case 3 : { // Case
			  GetTagCase( (byte)(aChar),  (itemNum));
			  break;
			}
			case 4 : { // Degree
			  GetTagDegree( (byte)(aChar),  (itemNum));
			  break;
			}
			case 5 : { // Type
			  GetAdjectiveTagType( (byte)(aChar),  (itemNum));
			  break;
			}
      case 6 : { // Style
        GetNounTagStyle( (byte)(aChar),  (itemNum));
        break;
      }
			default : {
			  itemNum.Value = 0;
			  break;
			}
		}
	}
	
	/**
	 * Adverbs have only degree at position 1 and style at position 2; other positions give 0.
	 */
	static void GetAdverbItem (byte aChar, short charPos, @ValueTypeParameter VarParameter<Integer> itemNum) {
		switch (charPos) {
			case 1 : { // Degree
			  GetTagDegree( (byte)(aChar), itemNum);
			  break;
			}
			case 2 : { // Style
			  GetNounTagStyle( (byte)(aChar), itemNum);
			  break;
			}
			default : {
			  itemNum.Value = 0;
			  break;
			}
		}
	}

	/**
	 * Position 4 is noun type and 5 style, matching krNounType and krNounStyle in GetTagPart,
	 * while position 3 uses the krNounCase list.
	 */
	static void GetNounItem (byte aChar, short charPos, @ValueTypeParameter VarParameter<Integer> itemNum) {
		switch (charPos) {
			case 1 : { // Gender
			  GetTagGender( (byte)(aChar),  (itemNum));
			  break;
			}
			case 2 : { // Number
			  GetTagNumber( (byte)(aChar),  (itemNum));
			  break;
			}
			case 3 : { // Case
			  GetTagCase( (byte)(aChar),  (itemNum));
			  break;
			}
			case 4 : { // Type
			  GetNounTagType( (byte)(aChar),  (itemNum));
			  break;
			}
			case 5 : { // Style
			  GetNounTagStyle( (byte)(aChar),  (itemNum));
			  break;
			}
			default : {
			  itemNum.Value = 0;
			  break;
			}
		}
	}

  /**
   * Position 1 is the class and position 2 the subclass; subclass items run 1 to 21 but skip 10
   * and 13, and other positions give 0.
   */
  static void GetConjunctionItem (byte aChar, short charPos, @ValueTypeParameter VarParameter<Integer> itemNum) {
    switch (charPos) {
      case 1 : {
        switch ((char)aChar) {
          case 'c' : 
            itemNum.Value = 1;
            break;
          case 's' :
            itemNum.Value = 2;
            break;
          default : {
            itemNum.Value = 0;
            break;
          }
        }
        break;
      }
      case 2 : 
        switch ((char)aChar) {
          case 'b' :
            itemNum.Value = 1;
            break;
          case 'c' :
            itemNum.Value = 2;
            break;
          case 'd' :
            itemNum.Value = 3;
            break;
          case 'g' :
            itemNum.Value = 4;
            break;
          case 'k' :
            itemNum.Value = 5;
            break;
          case 'q' :
            itemNum.Value = 6;
            break;
          case 'x' :
            itemNum.Value = 7;
            break;
          case 'v' :
            itemNum.Value = 8;
            break;
          case 'i' :
            itemNum.Value = 9;
            break;
          case 'a' :
            itemNum.Value = 11;
            break;
          case 'e' :
            itemNum.Value = 12;
            break;
          case 'l' :
            itemNum.Value = 14;
            break;
          case 'n' :
            itemNum.Value = 15;
            break;
          case 'p' :
            itemNum.Value = 16;
            break;
          case 'r' :
            itemNum.Value = 17;
            break;
          case 's' :
            itemNum.Value = 18;
            break;
          case 't' :
            itemNum.Value = 19;
            break;
          case 'j' :
            itemNum.Value = 20;
            break;
          case 'u' :
            itemNum.Value = 21;
            break;
          default : {
            itemNum.Value = 0;
            break;
          }
        }
        break;
      default : {
        itemNum.Value = 0;
        break;
      }
    }
  }

	/**
	 * Position 1 is class, 2 subclass (item 4 is skipped), then gender, number and case through
	 * the shared mappers.
	 */
	static void GetPronounItem (byte aChar, short charPos, @ValueTypeParameter VarParameter<Integer> itemNum) {
		switch (charPos) {
			case 1 : {
				switch ((char)aChar) {
					case 'c' : {
					  itemNum.Value = 1;
					  break;
					}
					case 'd' : {
					  itemNum.Value = 2;
					  break;
					}
					case 'f' : {
					  itemNum.Value = 3;
					  break;
					}
					case 'g' : {
					  itemNum.Value = 4;
					  break;
					}
					case 'p' : {
					  itemNum.Value = 5;
					  break;
					}
					case 's' : {
					  itemNum.Value = 6;
					  break;
					}
					case 'l' : {
					  itemNum.Value = 7;
					  break;
					}
					case 'x' : {
					  itemNum.Value = 8;
					  break;
					}
					case 'r' : {
					  itemNum.Value = 9;
					  break;
					}
					default : {
					  itemNum.Value = 0;
					  break;
					}
				}
				break;
			}
			case 2 : {
        switch ((char)aChar) {
          case '1' : {
            itemNum.Value = 1;
            break;
          }
          case '2' : {
            itemNum.Value = 2;
            break;
          }
          case '3' : {
            itemNum.Value = 3;
            break;
          }
          case 'a' : {
            itemNum.Value = 5;
            break;
          }
          case 's' : {
            itemNum.Value = 6;
            break;
          }
          case 'd' : {
            itemNum.Value = 7;
            break;
          }
          case 'f' : {
            itemNum.Value = 8;
            break;
          }
          case 'i' : {
            itemNum.Value = 9;
            break;
          }
          default : {
            itemNum.Value = 0;
            break;
          }
        }
        break;      
			}
			case 3 : { // Gender
			  GetTagGender( (byte)(aChar),  (itemNum));
			  break;
			}
			case 4 : { // Number
			  GetTagNumber( (byte)(aChar),  (itemNum));
			  break;
			}
			case 5 : { // Case
			  GetTagCase( (byte)(aChar),  (itemNum));
			  break;
			}
			default : {
			  itemNum.Value = 0;
			  break;
			}
		}
	}

    /**
     * isStyle overrides the position and reads the style letter; otherwise positions are person,
     * number, tense, voice, mood, gender, number again at 7, and case at 8.
     */
    static void GetVerbItem(byte aChar, short charPos, boolean isStyle,
                            @ValueTypeParameter VarParameter<Integer> itemNum) {

        if (isStyle == true)
        {
            GetNounTagStyle((byte)aChar, itemNum);
        }
        else
        {
            // map the tag letter at this position to its item number
            switch (charPos)
            {
                case 1:
                {
                    switch ((char) aChar)
                    {
                        case '1':
                            itemNum.Value = 1;
                            break;
                        case '2':
                            itemNum.Value = 2;
                            break;
                        case '3':
                            itemNum.Value = 3;
                            break;
                        default:
                            itemNum.Value = 0;
                    }
                }

                break;
            case 2:
            case 7:
                // fallthrough
                {
                    GetTagNumber((byte) aChar, itemNum);
                }

                break;
            case 3:
                {
                    switch ((char) aChar)
                    {
                        case 'p':
                            itemNum.Value = 1;
                            break;
                        case 'i':
                            itemNum.Value = 2;
                            break;
                        case 'f':
                            itemNum.Value = 3;
                            break;
                        case 'a':
                            itemNum.Value = 4;
                            break;
                        case '2':
                            itemNum.Value = 5;
                            break;
                        case 'r':
                            itemNum.Value = 6;
                            break;
                        case '3':
                            itemNum.Value = 7;
                            break;
                        case 'l':
                            itemNum.Value = 8;
                            break;
                        case '4':
                            itemNum.Value = 9;
                            break;
                        case 'z':
                            itemNum.Value = 10;
                            break;
                        default:
                            itemNum.Value = 0;
                    }
                }

                break;
            case 4:
                {
                    switch ((char) aChar)
                    {
                        case 'a':
                            itemNum.Value = 1;
                            break;
                        case 'm':
                            itemNum.Value = 2;
                            break;
                        case 'p':
                            itemNum.Value = 3;
                            break;
                        case 'd':
                            itemNum.Value = 4;
                            break;
                        default:
                            itemNum.Value = 0;
                    }
                }

                break;
            case 5:
                {
                    switch ((char) aChar)
                    {
                        case 'i':
                            itemNum.Value = 1;
                            break;
                        case 's':
                            itemNum.Value = 2;
                            break;
                        case 'o':
                            itemNum.Value = 3;
                            break;
                        case 'm':
                            itemNum.Value = 4;
                            break;
                        case 'n':
                            itemNum.Value = 5;
                            break;
                        case 'p':
                            itemNum.Value = 6;
                            break;
                        case 'g':
                            itemNum.Value = 7;
                            break;
                        case 'd':
                            itemNum.Value = 8;
                            break;
                        case 'u':
                            itemNum.Value = 9;
                            break;
                        default:
                            itemNum.Value = 0;
                    }
                }

                break;
            case 6:
                {
                    GetTagGender((byte) aChar, itemNum);
                }

                break;
            case 8:
                {
                    GetTagCase((byte) aChar, itemNum);
                }

                break;
            default:
                itemNum.Value = 0;
                break;
            }
        }
    }

    /**
     * Builds the display text for one Greek tag character. The part of speech and position choose
     * the resource list, the item mappers choose the entry, abbrevType 2 or -1 shifts to the lists
     * 500 or 700 above, and certain fields are wrapped in parentheses afterwards.
     */
    public static void GetTagPart(byte aChar, short charPos, short partSpeech, short abbrevType, VarParameter<String> tagPart)
    {

        VarParameter<Integer> itemNum;
        short resID;
        boolean isStyle;

        resID = 0;
        // itemNum starts at 0, so parts and positions that no mapper handles produce an empty
        // tagPart.
        itemNum = new VarParameter<>(0);
        isStyle = false;
        switch (partSpeech)
        {
            case 11:
            {
                // verb
                switch (charPos)
                {
                    case 1:
                        {
                            resID = (short) (5205);
                        }
                        break;
                    case 2:
                        // fallthrough
                    case 7:
                        {
                            resID = (short) (5202);
                        }
                        break;
                    case 3:
                        // fallthrough
                    case 4:
                        // fallthrough
                    case 5:
                        {
                            // Positions 3, 4 and 5 give 5206, 5207 and 5208, the krTense, krVoice
                            // and krMood lists.
                            resID = (short) (5206 + charPos - 3);
                        }
                        break;
                    case 6:
                        {
                            // Position 6 carries either a style mark or a gender; 'S' or 's'
                            // selects krNounStyle and makes GetVerbItem read the style.
                            isStyle = ((char) aChar == 'S') || ((char) aChar == 's');
                            if (isStyle == true) {resID = (short) (5218); }
                            else {resID = (short) (5201); }
                        }
                        break;
                    case 9:
                        {
                            isStyle = true;
                            resID = (short) (5214 + 4);
                        }
                        break;
                    default:
                        {
                            // Remaining positions use 5201 + charPos - 6, so position 8 gets 5203,
                            // the krCase list.
                            resID = (short) (5201 + charPos - 6);
                        }
                }

                GetVerbItem((byte) aChar, (short) charPos, isStyle, itemNum);
            }

            break;
            case 1:
                // fallthrough
            case 3:
                {
                // adjective
                if (charPos == 5) {
                    // Articles share the adjective layout: position 5 uses krAdjectiveType, 6
                    // krNounStyle, and 1 to 4 give 5201 to 5204 (gender, number, case, degree).
                    resID = (short) (5200 + 15);
                }
                else if (charPos == 6) {
                    resID = (short) (5218);
                }
                else {
                    resID = (short) (5200 + charPos);
                }

                GetAdjectiveItem((byte) aChar, (short) charPos, itemNum);
            }

            break;
            case 2:
                {
                if (charPos == 2) {
                    resID = (short) (5218);
                }
                else {
                    resID = (short) (5217);
                }

                GetAdverbItem((byte) aChar, (short) charPos, itemNum);
            }

            break;
            case 7:
                {
                // noun
                if (charPos == 3) {
                    // Nouns: position 3 uses krNounCase, 4 krNounType, 5 krNounStyle, and 1 and 2
                    // fall through to krGender and krNumber.
                    resID = (short) (5219);
                }
                else if (charPos == 4) {
                    resID = (short) (5216);
                }
                else if ((charPos == 5)) {
                    resID = (short) (5218);
                }
                else {
                    resID = (short) (5200 + charPos);
                }
                GetNounItem((byte) aChar, (short) charPos, itemNum);
            }

            break;
            case 5:
                // fallthrough
            case 9:
                {
                resID = (short) (5200 + 14);
                GetPrepositionCase((byte) aChar, itemNum);
            }

            break;
            case 8:
                {
                resID = (short) (5200 + 9);
                GetParticleClass((byte) aChar, itemNum);
            }

            break;
            case 10:
                {
                if (charPos <= 2) {
                    // Pronoun positions 1 and 2 give 5212 and 5213 (class and subclass); 3 to 5
                    // give 5201 to 5203 by subtracting 2.
                    resID = (short) (5202 + 9 + charPos);
                }
                else {
                    resID = (short) (5200 + charPos - 2);
                }

                GetPronounItem((byte) aChar, (short) charPos, itemNum);
            }

            break;
            case 4:
                {
                // Conjunction positions 1 and 2 give krConjClass 5210 and krConjSubclass 5211.
                resID = (short) (5200 + 9 + charPos);
                GetConjunctionItem((byte) aChar, (short) charPos, itemNum);
            }

            break;
        default:
            {resID = 0; }
        }

        // Either a missing list or an unrecognised character gives an empty string, which
        // TagCodeToName leaves out.
        if ((resID == 0) || (itemNum.Value == 0)) {
            {tagPart.Value = ""; }
        }
        else {
            {
                switch (abbrevType)
                {
                    case -1:
                        {resID += 700; }

                        break;
                    case 2:
                        {resID += 500; }

                        break;
                    default:
                }
                tagPart.Value = lanroRo.__Global.GetResourceString((short) (resID), (short) itemNum.Value.intValue());
                // Parentheses mark secondary fields: adjective type, the first adverb and particle
                // field, conjunction subclass, noun type and pronoun class; preposition cases are
                // always shown as "(+...)".
                switch (partSpeech)
                {
                    case 1:
                    {
                        if (charPos == 5) {
                            tagPart.Value = zenroVio.__Global.CONCAT(new String[]{"(", tagPart.Value, ")"});
                        }
                    }

                    break;
                    case 2:
                        // fallthrough
                    case 8:
                    {
                        if (charPos == 1) {
                            {tagPart.Value = zenroVio.__Global.CONCAT(new String[]{"(", tagPart.Value, ")"}); }
                        }
                    }

                    break;
                    case 4:
                    {
                        if (charPos == 2) {
                            {tagPart.Value = zenroVio.__Global.CONCAT(new String[]{"(", tagPart.Value, ")"}); }
                        }
                    }

                    break;
                    case 7:
                    {
                        if (charPos == 4) {
                            {tagPart.Value = zenroVio.__Global.CONCAT(new String[]{"(", tagPart.Value, ")"}); }
                        }
                    }

                    break;
                    case 5:
                        // fallthrough
                    case 9:
                    {
                        tagPart.Value = zenroVio.__Global.CONCAT(new String[]{"(+", tagPart.Value, ")"});
                    }

                    break;
                    case 10:
                    {
                        if (charPos <= 1) {
                            tagPart.Value = zenroVio.__Global.CONCAT(new String[]{"(", tagPart.Value, ")"});
                        }
                    }

                    break;
                    default:
                        ;
                }
            }
        }

    }

    /**
     * Turns the first letter of a Hebrew tag into the part-of-speech number GetHebrewTagPart
     * switches on: adjective 1, noun 2, 'X' 3, particle 4, pronoun 5, suffix 6, verb 7; anything
     * else is 0 and produces no tag text.
     */
    public static void GetHebrewPartSpeech(byte part, @ValueTypeParameter VarParameter<Integer> partSpeech)
    {
        switch ((char)part)
        {
            case 'N':
                partSpeech.Value = 2;
                break;
            case 'A':
                partSpeech.Value = 1;
                break;
            case 'X':
                partSpeech.Value = 3;
                break;
            case 'P':
                partSpeech.Value = 4;
                break;
            case 'S':
                partSpeech.Value = 6;
                break;
            case 'V':
                partSpeech.Value = 7;
                break;
            case 'O':
                partSpeech.Value = 5;
                break;
            default:
                partSpeech.Value = 0;
        }
    }

    /**
     * Greek equivalent: adjective 1, adverb 2, article 3, conjunction 4, improper preposition 5,
     * interjection 6, noun 7, particle 8, preposition 9, pronoun 10, verb 11; the numbers are also
     * item indexes in the part-of-speech resource list used by TagCodeToName.
     */
    public static void GetPartSpeechValue(byte part, @ValueTypeParameter VarParameter<Integer> partSpeech)
    {
        switch ((char) part)
        {
            case 'P':
                partSpeech.Value = 9;
                break;
            case 'V':
                partSpeech.Value = 11;
                break;
            case 'C':
                partSpeech.Value = 4;
                break;
            case 'T':
                partSpeech.Value = 8;
                break;
            case 'J':
                partSpeech.Value = 1;
                break;
            case 'M':
                partSpeech.Value = 5;
                break;
            case 'I':
                partSpeech.Value = 6;
                break;
            case 'B':
                partSpeech.Value = 2;
                break;
            case 'O':
                partSpeech.Value = 10;
                break;
            case 'A':
                partSpeech.Value = 3;
                break;
            case 'N':
                partSpeech.Value = 7;
                break;
            default:
                partSpeech.Value = 0;
        }
    }

    /**
     * With no configured order (first entry 0 or less) the position is returned unchanged.
     * Otherwise it is the oldPos-th entry of the part's pointer table, so oldPos must be 1 to 20;
     * parts without a table (adverb, improper preposition, interjection, particle, preposition)
     * keep their natural order, and an entry past those the table filled yields 0.
     */
    static void MapGreekTagPart(short oldPos, int partSpeech, @ValueTypeParameter VarParameter<Short> newPos)
    {
        newPos.Value = oldPos;
        if (p030Settings.__Global.gExtraDefault.fGkTagOrder[0] > 0)
        {
            switch (partSpeech)
            {
                case 1:
                    newPos.Value = (short)(gGreekTagPtrs.adject[oldPos - 1]);
                    break;
                case 3:
                    newPos.Value = (short)(gGreekTagPtrs.article[oldPos - 1]);
                    break;
                case 4:
                    newPos.Value = (short)(gGreekTagPtrs.conj[oldPos - 1]);
                    break;
                case 7:
                    newPos.Value = (short)(gGreekTagPtrs.noun[oldPos - 1]);
                    break;
                case 10:
                    newPos.Value = (short)(gGreekTagPtrs.pronoun[oldPos - 1]);
                    break;
                case 11:
                    newPos.Value = (short)(gGreekTagPtrs.verb[oldPos - 1]);
                    break;
            }
        }
    }

    /**
     * Same mapping for Hebrew: pronoun, suffix, verb, adjective and noun have tables, while 'X'
     * and particles keep their natural positions.
     */
    static void MapHebrewTagPart(short oldPos, int partSpeech, @ValueTypeParameter VarParameter<Short> newPos)
    {
        newPos.Value = oldPos;
        if (p030Settings.__Global.gExtraDefault.fHebTagOrder[0] > 0)
        {
            switch (partSpeech)
            {
                case 5:
                    newPos.Value = (short)(gHebrewTagPtrs.pronoun[oldPos - 1]);
                    break;
                case 6:
                    newPos.Value = (short)(gHebrewTagPtrs.suffix[oldPos - 1]);
                    break;
                case 7:
                    newPos.Value = (short)(gHebrewTagPtrs.verb[oldPos - 1]);
                    break;
                case 1:
                    newPos.Value = (short)(gHebrewTagPtrs.adject[oldPos - 1]);
                    break;
                case 2:
                    newPos.Value = (short)(gHebrewTagPtrs.noun[oldPos - 1]);
                    break;
            }
        }
    }

    /**
     * Replaces sWord, a tag code made of a part-of-speech letter followed by field letters, with
     * its readable name: the part-of-speech string followed by one space-separated string per
     * recognised field. Hebrew tables apply to Hebrew or transliterated texts, fields are visited
     * through the tag-order maps, and an unrecognised first letter gives an empty result.
     */
    public static void TagCodeToName(VarParameter<String> sWord, short abbrevType, boolean isHebrew, boolean isTransliterate) {
        short charIndex = 0, aResID = 0;
        var sTag = "";
        var partSpeech = 0;
        Integer partSpeechBoxed = partSpeech;
        // Transliterated texts use the Hebrew tag tables even when isHebrew is false.
        var useHebrewTags = isHebrew ? true : isTransliterate;
        byte firstChar = 0;
        if (((useHebrewTags))) {
            firstChar = (byte)(lanroRo.__Global.StrChar(sWord.Value, (short)1));
            VarParameter partSpeechRef = new VarParameter<Integer>( (Integer)partSpeechBoxed);
            GetHebrewPartSpeech( firstChar,  partSpeechRef);
                partSpeech = (Integer)(partSpeechRef.Value);
            if (abbrevType == -1)
                aResID = 6502;
            else
                aResID = 6000;
        }
        else {
            firstChar = (byte)(lanroRo.__Global.StrChar(sWord.Value, (short)1));
            VarParameter partSpeechRef = new VarParameter<Integer>( (Integer)partSpeechBoxed);
            GetPartSpeechValue( firstChar,  partSpeechRef);
                partSpeech = (Integer)(partSpeechRef.Value);
            if (abbrevType == -1)
                aResID = 5502;
            else
                aResID = 5000;
        }
        if (partSpeech == 0)
            sTag = "";
        else {
            // Lists 5000 and 6000 hold the part-of-speech names and 5502 and 6502 the forms used
            // when abbrevType is -1; partSpeech is the item index.
            sTag = lanroRo.__Global.GetResourceString((short)aResID, (short)partSpeech);
            byte verbAspect = 32;
            if (((useHebrewTags))) {
                // Hebrew verbs carry their aspect in the third character, which GetHebrewVerbInfo
                // needs to decide how later positions are read; other parts keep a space.
                if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(sWord.Value, (short)1)),'V'))
                        verbAspect = (byte) sWord.Value.charAt(2);
            }
            else {
                short len = 0;
                // Greek adjectives, nouns and pronouns are padded with '0' to 6 characters and
                // conjunctions to 3, so every field position exists; a 4-character noun code gains
                // two zeros. A '0' maps to item 0 and adds no text.
                switch (partSpeech) {
                    case 1:
                    case 7:
                    case 10: {
                        len = 5;
                      break;
                    }
                    case 4: {
                        len = 2;
                      break;
                    }
                    
                }
                short initLen = (short)(sWord.Value.length());
                int lenIdx = initLen;
                int limit = len + 1;
                if (lenIdx <= len) {
                    do {
                        sWord.Value = zenroVio.__Global.CONCAT(new String[]{sWord.Value, "0"});
                    } while(++lenIdx != limit);
                }
            }
            // pos reaches 2 on the first pass, so field position 1, the character after the
            // part-of-speech letter, is mapped first. Without a configured order the mapped index
            // is never 0, so the loop runs until pos reaches 20, skipping indexes past the
            // string's end; with an order, a 0 from the tables once pos reaches the string length
            // also ends it.
            var pos = 1;
            boolean done = false;
            do {
                pos = pos + 1;
                var tagPart = "";
                if (((useHebrewTags))) {
                    VarParameter indexRef = new VarParameter<Short>( (short)charIndex);
                    MapHebrewTagPart((short)(pos - 1), partSpeech,  indexRef);
                        charIndex = (short)(Short)(indexRef.Value);
                    // charIndex is a 0-based string index and also the 1-based field position,
                    // since index 0 holds the part-of-speech letter.
                    if (charIndex < sWord.Value.length()) {
                        byte charByte = (byte)(sWord.Value.charAt(charIndex + 1 - 1));
                        VarParameter tagPartRef = new VarParameter<String>( tagPart);
                        GetHebrewTagPart( charByte,  (byte)verbAspect, (short)charIndex, (short)partSpeech, (short)abbrevType, 
                                isTransliterate,  tagPartRef);
                            tagPart = (String)(tagPartRef.Value);
                    }
                }
                else {
                    VarParameter indexRef = new VarParameter<Short>( (short)charIndex);
                    MapGreekTagPart((short)(pos - 1), partSpeech,  indexRef);
                        charIndex = (short)(Short)(indexRef.Value);
                    if (charIndex < sWord.Value.length()) {
                        byte charByte = (byte)(sWord.Value.charAt(charIndex + 1 - 1));
                        VarParameter tagPartRef = new VarParameter<String>( tagPart);
                        GetTagPart( charByte, (short)charIndex, (short)partSpeech, (short)abbrevType,  tagPartRef);
                            tagPart = (String)(tagPartRef.Value);
                    }
                }
                if (!Remobjects.Elements.System.__Global.op_Equality(tagPart,""))
                    sTag = zenroVio.__Global.CONCAT(new String[]{sTag, " ", tagPart});
                done = (((((charIndex == 0)) && ((pos >= sWord.Value.length())))) || ((pos >= 20)));
            } while(!done);
        }
        sWord.Value = sTag;
    }
    /**
     * Returns only the item number for one Hebrew tag character, through the same info routines
     * GetHebrewTagPart uses, without fetching strings; 'X' and unknown parts give 0, and a
     * position the info routine does not handle leaves tagValue at its incoming value.
     */
    public static void GetHebrewTagCharValue(byte part, byte tagChar, byte verbAspect, short charPos, boolean isTransliterate,  @ValueTypeParameter VarParameter<Integer> tagValue) {
        short aResID = 0;
        var partSpeech = 0;
        VarParameter partSpeechRef = new VarParameter<Integer>( (Integer)partSpeech);
        GetHebrewPartSpeech( (byte)part,  partSpeechRef);
            partSpeech = (Integer)(partSpeechRef.Value);
        switch (partSpeech) {
            case 1: {
                byte charByte1 = (byte)tagChar;
                short posShort1 = (short)charPos;
                VarParameter resIdRef1 = new VarParameter<Short>( (Short)aResID);
                VarParameter valueRef1 = new VarParameter<Integer>( tagValue.Value);
                GetHebAdjectiveInfo( charByte1,  posShort1,  resIdRef1,  valueRef1);
                    aResID = (short)(Short)(resIdRef1.Value);
                    tagValue.Value = (int)(Integer)(valueRef1.Value);
              break;
            }
            case 2: {
                byte charByte2 = (byte)tagChar;
                short posShort2 = (short)charPos;
                VarParameter resIdRef2 = new VarParameter<Short>( (Short)aResID);
                VarParameter valueRef2 = new VarParameter<Integer>( tagValue.Value);
                GetHebNounInfo( charByte2,  posShort2,  resIdRef2,  valueRef2);
                    aResID = (short)(Short)(resIdRef2.Value);
                    tagValue.Value = (int)(Integer)(valueRef2.Value);
              break;
            }
            case 3: {
                tagValue.Value = 0;
              break;
            }
            case 4: {
                byte charByte3 = (byte)tagChar;
                VarParameter valueRef3 = new VarParameter<Integer>( tagValue.Value);
                GetHebrewTagParticle( charByte3,  valueRef3);
                    tagValue.Value = (int)(Integer)(valueRef3.Value);
              break;
            }
            case 5: {
                byte charByte4 = (byte)tagChar;
                short posShort4 = (short)charPos;
                VarParameter resIdRef4 = new VarParameter<Short>( (Short)aResID);
                VarParameter valueRef4 = new VarParameter<Integer>( tagValue.Value);
                GetHebPronounInfo( charByte4,  posShort4,  resIdRef4,  valueRef4);
                    aResID = (short)(Short)(resIdRef4.Value);
                    tagValue.Value = (int)(Integer)(valueRef4.Value);
              break;
            }
            case 6: {
                byte charByte5 = (byte)tagChar;
                short posShort5 = (short)charPos;
                VarParameter resIdRef5 = new VarParameter<Short>( (Short)aResID);
                VarParameter valueRef5 = new VarParameter<Integer>( tagValue.Value);
                GetHebSuffixInfo( charByte5,  posShort5,  resIdRef5,  valueRef5);
                    aResID = (short)(Short)(resIdRef5.Value);
                    tagValue.Value = (int)(Integer)(valueRef5.Value);
              break;
            }
            case 7: {
                byte charByte6 = (byte)tagChar;
                byte aspectByte6 = (byte)verbAspect;
                short posShort6 = (short)charPos;
                VarParameter resIdRef6 = new VarParameter<Short>( (Short)aResID);
                VarParameter valueRef6 = new VarParameter<Integer>( tagValue.Value);
                GetHebrewVerbInfo( charByte6,  aspectByte6,  posShort6, isTransliterate,  resIdRef6,  valueRef6);
                    aResID = (short)(Short)(resIdRef6.Value);
                    tagValue.Value = (int)(Integer)(valueRef6.Value);
              break;
            }
            default: {
                tagValue.Value = 0;
              break;
            }
        }
    }
    /**
     * Greek counterpart returning the item number only; here articles (part 3) are read with the
     * noun mapper, and unknown parts give 0.
     */
    public static void GetTagCharValue(byte part, byte tagChar, short charPos,  @ValueTypeParameter VarParameter<Integer> tagValue) {
        var partSpeech = 0;
        var isStyle = false;
        VarParameter partSpeechRef = new VarParameter<Integer>( (Integer)partSpeech);
        GetPartSpeechValue( (byte)part,  partSpeechRef);
            partSpeech = (Integer)(partSpeechRef.Value);
        switch (partSpeech) {
            case 1: {
                byte charByte1 = (byte)tagChar;
                short posShort1 = (short)charPos;
                VarParameter valueRef1 = new VarParameter<Integer>( tagValue.Value);
                GetAdjectiveItem( charByte1,  posShort1,  valueRef1);
                    tagValue.Value = (int)(Integer)(valueRef1.Value);
              break;
            }
            case 2: {
                byte charByte2 = (byte)tagChar;
                short posShort2 = (short)charPos;
                VarParameter valueRef2 = new VarParameter<Integer>( tagValue.Value);
                GetAdverbItem( charByte2,  posShort2,  valueRef2);
                    tagValue.Value = (int)(Integer)(valueRef2.Value);
              break;
            }
            case 3:
            case 7: {
                byte charByte3 = (byte)tagChar;
                short posShort3 = (short)charPos;
                VarParameter valueRef3 = new VarParameter<Integer>( tagValue.Value);
                GetNounItem( charByte3,  posShort3,  valueRef3);
                    tagValue.Value = (int)(Integer)(valueRef3.Value);
              break;
            }
            case 4: {
                byte charByte4 = (byte)tagChar;
                short posShort4 = (short)charPos;
                VarParameter valueRef4 = new VarParameter<Integer>( tagValue.Value);
                GetConjunctionItem( charByte4,  posShort4,  valueRef4);
                    tagValue.Value = (int)(Integer)(valueRef4.Value);
              break;
            }
            case 5:
            case 9: {
                byte charByte5 = (byte)tagChar;
                VarParameter valueRef5 = new VarParameter<Integer>( tagValue.Value);
                GetPrepositionCase( charByte5,  valueRef5);
                    tagValue.Value = (int)(Integer)(valueRef5.Value);
              break;
            }
            case 8: {
                byte charByte6 = (byte)tagChar;
                VarParameter valueRef6 = new VarParameter<Integer>( tagValue.Value);
                GetParticleClass( charByte6,  valueRef6);
                    tagValue.Value = (int)(Integer)(valueRef6.Value);
              break;
            }
            case 10: {
                byte charByte7 = (byte)tagChar;
                short posShort7 = (short)charPos;
                VarParameter valueRef7 = new VarParameter<Integer>( tagValue.Value);
                GetPronounItem( charByte7,  posShort7,  valueRef7);
                    tagValue.Value = (int)(Integer)(valueRef7.Value);
              break;
            }
            case 11: {
                // Style detection matches GetTagPart: position 6 is a style only for 'S' or 's',
                // and position 9 always is.
                if (charPos == 6) {
                    isStyle = (((tagChar == 'S')) || ((tagChar == 's')));
                }
                else {
                    if (charPos == 9) {
                        isStyle = true;
                    }
                }
                byte charByte8 = (byte)tagChar;
                short posShort8 = (short)charPos;
                VarParameter valueRef8 = new VarParameter<Integer>( tagValue.Value);
                GetVerbItem( charByte8,  posShort8,  isStyle,  valueRef8);
                    tagValue.Value = (int)(Integer)(valueRef8.Value);
              break;
            }
            default: {
                tagValue.Value = 0;
              break;
            }
        }
    }
    public static void FixUpperTag(VarParameter<String> sTag) {
        byte[] myCharByteArray = zenroVio.__Global.StrToPureByteArray(sTag.Value, sTag.Value.length());
        short nChars = (short)myCharByteArray.length;
        int idx = 0;
        int limit = nChars;
        if (idx < nChars) {
            do {
                {
                    // Lowercase ASCII letters ('a'..'z') become uppercase
                    var charCode = myCharByteArray[idx] & 0xFF;
                    var offset = 128;
                    // charCode - 128 between -31 and -6 means charCode 97 to 122, and adding -32
                    // gives 65 to 90; bytes outside that range, including high-bit characters, are
                    // left alone.
                    if ((((charCode - offset >= -31)) && ((charCode - offset <= -6)))) {
                        var caseShift = -32;
                        myCharByteArray[idx] = (byte)(charCode + caseShift);
                    }
                }
            } while(++idx != limit);
        }
        sTag.Value = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray);
    }
    /**
     * Removes every '0' in the string, not only trailing ones, scanning from the end so each
     * deletion only shifts characters already checked; "ab0c0" becomes "abc".
     */
    public static void StripTagZeros(VarParameter<String> sTag) {
        var idx = (short)(sTag.Value.length());
        if (idx >= 1) {
            do {
                if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sTag.Value.charAt(idx - 1)),'0')) {
                    VarParameter parameter1 = new VarParameter<String>( sTag.Value);
                    zenroVio.__Global.DELETE( parameter1, idx, (short)1);
                        sTag.Value = (String)(parameter1.Value);
                }
            } while(--idx != 0);
        }
    }
    /**
     * Reads the word code at wordNum in wordsH and returns its text from the word, tag or lexeme
     * list chosen by tagType 0, 1 or 2, then formats it: tags become uppercase codes or names,
     * lexemes may get their root appended, and single-letter Hebrew words get a letter adjustment.
     */
    public static void GetParseWord(TVersion theVersion, TLongIntArray wordsH, short tagType, short tagDisplay, int wordNum,
         boolean isHebrew, boolean suppressRoot, boolean isParseWindow,  VarParameter<String> sWord) {
        var isPunct = false;
        var isVariant = false;
        TWordList theExactList = null;
        sWord.Value = "";
        TProtoWordList theWdList = null;
        // Lexemes look up in fLexList and fExactLexList; tags and plain words share fExactWdList
        // as their exact list.
        if (tagType == 2) {
            theWdList = theVersion.fLexList;
            theExactList = theVersion.fExactLexList;
        }
        else {
            if (tagType == 1) {
                theWdList = theVersion.fTagList;
                theExactList = theVersion.fExactWdList;
            }
            else {
                theWdList = theVersion.fWordList;
                theExactList = theVersion.fExactWdList;
            }
        }
        var wordCount = theWdList.getfNWords();
        // The stored long int is narrowed to 16 bits before GetActualWdNum decodes it.
        short wordCode = (short)wordsH.LongIntAtIndex( wordNum);
        VarParameter punctRef = new VarParameter<Boolean>( isPunct);
        VarParameter variantRef = new VarParameter<Boolean>( isVariant);
        var testWd = GetActualWdNum( wordCount, (short)wordCode,  punctRef,  variantRef);
            isPunct = (boolean)(Boolean)(punctRef.Value);
            isVariant = (boolean)(Boolean)(variantRef.Value);
        // Punctuation codes and code 0 leave sWord empty, and no formatting runs.
        if (((!isPunct)) && ((testWd != 0))) {
            // Word numbers past the end of the list refer to the exact list
            if (testWd > theWdList.getfNWords()) {
                // A number beyond the main list is looked up in the exact list as 32500 minus that
                // number; nothing is read when the version has no exact list.
                testWd = 32500 - testWd;
                if (theExactList!= null) {
                    VarParameter wordRef = new VarParameter<String>( sWord.Value);
                    theExactList.GetWord( testWd, false, false,  wordRef);
                        sWord.Value = (String)(wordRef.Value);
                }
            }
            else {
                VarParameter wordRef = new VarParameter<String>( sWord.Value);
                theWdList.GetWord((int)(testWd), false, false,  wordRef);
                    sWord.Value = (String)(wordRef.Value);
            }
            switch (tagType) {
                case 1: {
                    // Display mode 3 keeps the raw code, uppercased, and Hebrew codes also lose
                    // their '0' padding; other modes expand the code into names, passing language
                    // 4 (kLatinTextB) as the transliterate flag.
                    if (tagDisplay == 3) {
                        VarParameter wordRef = new VarParameter<String>( sWord.Value);
                        FixUpperTag( wordRef);
                            sWord.Value = (String)(wordRef.Value);
                        if (isHebrew) {
                            VarParameter stripRef = new VarParameter<String>( sWord.Value);
                            StripTagZeros( stripRef);
                                sWord.Value = (String)(stripRef.Value);
                        }
                    }
                    else {
                        VarParameter wordRef = new VarParameter<String>( sWord.Value);
                        TagCodeToName(wordRef, (short)tagDisplay, isHebrew,  theVersion.fLanguage == 4);
                            sWord.Value = (String)(wordRef.Value);
                    }
                  break;
                }
                case 2: {
                    if (!suppressRoot) {
                        short languageCode = (short)theVersion.fLanguage;
                        VarParameter wordRef = new VarParameter<String>( sWord.Value);
                        AppendRoot( languageCode,  wordRef, isParseWindow);
                            sWord.Value = (String)(wordRef.Value);
                    }
                  break;
                }
                case 0: {
                    // Only Hebrew words (language 3) are examined; the adjustment below also needs
                    // corpus 0 and a first character that is not a diacritic.
                    if (theVersion.fLanguage == 3) {
                        var index = 0;
                        var numLets = 0;
                        var letNum = 0;
                        // Count the letters (non-diacritics) until more than one is found
                        while (((((index < sWord.Value.length()))) && ((numLets <= 1)))) {
                            index = index + 1;
                            if (!evviVel.__Global.IsHebrewDiacritic( (byte)(sWord.Value.charAt(index - 1)))) {
                                numLets = numLets + 1;
                                letNum = index;
                            }
                        }
                        // Single-letter word: 'M' becomes 'm', 'K' becomes 'k' with its vowel adjusted
                        if (((numLets == 1)) && ((((theVersion.fTheCorpus == 0)) && ((!evviVel.__Global.IsHebrewDiacritic( (byte)(sWord.Value.charAt(0)))))))) {
                            // The counting loop stops once a second letter is seen, so numLets 1
                            // means the word has exactly one non-diacritic character, at the
                            // 1-based position letNum.
                            byte[] myCharByteArray = zenroVio.__Global.StrToByteArray(sWord.Value, sWord.Value.length());
                            switch (myCharByteArray[letNum - 1] & 0xFF) {
                                case 77 : {
                                    myCharByteArray[letNum - 1] = (byte)109;
                                  break;
                                }
                                case 75 : {
                                    if (letNum < myCharByteArray.length) {
                                        var c = myCharByteArray[letNum + 1 - 1] & 0xFF;
                                        if (c != 239) {
                                            byte finVowel = (byte)107;
                                            myCharByteArray[letNum - 1] = (byte)finVowel;
                                            VarParameter vowelRef = new VarParameter<UnsignedByte>( UnsignedByte.valueOf((byte) c));
                                            evviVel.__Global.FindCorrectMediumHebrewVowel( finVowel,  vowelRef);
                                                myCharByteArray[letNum + 1 - 1] = (byte)(((UnsignedByte)(vowelRef.Value)).byteValue() & 0xFF);
                                        }
                                    }
                                    break;
                                }
                                
                            }
                            sWord.Value = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray);
                        }
                    }
                  break;
                }
                
            }
        }
    }

    /**
     * Same as GetParseWord except that a word code equal to the variant marker 32767 makes it read
     * the following slot, wordNum + 1, instead.
     */
    public static void GetParseWordCheckVariants(TVersion theVersion, TLongIntArray wordsH, short tagType, short tagDisplay, int wordNum, boolean isHebrew, boolean suppressRoot, boolean isParseWindow, VarParameter<String> sWord)
    {
        boolean         isPunct,
                        isVariant;
        TProtoWordList  theWdList;
        int             nWords;
        short           wdCode;

        isPunct = false;
        isVariant = false;

        sWord.Value = "";

        switch (tagType)
        {
            case 1:
                theWdList = (TProtoWordList) theVersion.fTagList;
                break;
            case 2:
                theWdList = (TProtoWordList) theVersion.fLexList;
                break;
            default:
                theWdList = (TProtoWordList) theVersion.fWordList;
                break;
        }

        nWords = theWdList.getfNWords();

        wdCode = (short) wordsH.LongIntAtIndex(wordNum);

        VarParameter<Boolean> tempPunct = new VarParameter<Boolean>(isPunct);
        VarParameter<Boolean> tempVariant = new VarParameter<Boolean>(isVariant);
        GetActualWdNum( nWords, wdCode, tempPunct, tempVariant );	// get potentially variant tag data
        isVariant = tempVariant.Value;
        if (isVariant)
            wordNum = wordNum + 1;							// always use string from the variant, not the base form

        VarParameter<String> tempVar = new VarParameter<String>(sWord.Value);
        GetParseWord( theVersion, wordsH, (short) tagType, (short) tagDisplay, wordNum, isHebrew, suppressRoot, isParseWindow, tempVar);
        sWord.Value = tempVar.Value;
    }


    /**
     * Looks sLex up in the language's shared root index and, when the root differs from the
     * lexeme, adds it in parentheses: "lex (root)" for Greek, "lex )root(" in the parse window and
     * ")root( lex" elsewhere for Hebrew. Languages other than 2 and 3, or a root index not yet
     * loaded, leave sLex unchanged.
     */
    public static void AppendRoot(short theLanguage, VarParameter<String> sLex, boolean isParseWindow)
    {
        final String kNotFoundLabel = "";

        TRoot           lexIndexRoot;
        TWdGroup        tempWdGroup;
        String          testLemma,
                        sRoot;
        TProtoWordList  fLemmaList;
        boolean         ident;
        int             theWord,
                        wdPos;
        byte            spacerChar;

        ident = false;

        wdPos = 0;

        sRoot = null;

        // The separator between lexeme and root is a space in the parse window and a tab (9)
        // everywhere else.
        if (isParseWindow)
            spacerChar = ' ';
        else
            spacerChar = 9;		// tab

        lexIndexRoot = null;
        switch (theLanguage)
        {
            case 2:		// Greek
                lexIndexRoot = gGreekRoot;
                break;

            case 3:		// Hebrew
                lexIndexRoot = gHebrewRoot;
                break;
        }
        if (lexIndexRoot != null)
        {
            tempWdGroup = new TWdGroup();
            testLemma = sLex.Value;

            fLemmaList = (TProtoWordList) lexIndexRoot.fLemmaList;
            VarParameter<String> tempLemma = new VarParameter<String>(testLemma);
            VarParameter<Integer> tempPos = new VarParameter<Integer>(wdPos);
            VarParameter<Boolean> tempIdent = new VarParameter<Boolean>(ident);
            fLemmaList.GetSimpleWordGroup(true, tempLemma, tempWdGroup, tempPos, tempIdent);	// see if Lit always works
            testLemma = tempLemma.Value;
            wdPos = tempPos.Value;
            ident = tempIdent.Value;
            if (!ident)
                fLemmaList.GetSimpleWordGroup(false, new VarParameter<String>(testLemma), tempWdGroup, new VarParameter<Integer>(wdPos), new VarParameter<Boolean>(ident));	// try Lit on failure

            // Only the first word of the matched group is used; the group is freed at the end
            // whether or not a match was found.
            if (tempWdGroup.getfNWords() > 0)
            {
                theWord = tempWdGroup.fWords.LongIntAtIndex(1);		// take the first lemma word
                lexIndexRoot.fLemmaRoots.fDontConvertFromMacRoman = true;	// roots are not converted from MacRoman
                VarParameter<String> tempVar = new VarParameter<String>(sRoot);
                lexIndexRoot.fLemmaRoots.GetBasicWord(theWord, tempVar);
                sRoot = tempVar.Value;
                if (!Remobjects.Elements.System.__Global.op_Equality(sRoot, sLex.Value))	// are the strings different?
                {
                    if (!Remobjects.Elements.System.__Global.op_Equality(sRoot, kNotFoundLabel))
                    {
                        // A trailing tab stored with the root is removed before the root is
                        // embedded.
                        if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sRoot.charAt(sRoot.length() - 1)), '\t'))
                        {					// remove tab
                            VarParameter<String> tempVar2 = new VarParameter<String>(sRoot);
                            zenroVio.__Global.DELETE(tempVar2, sRoot.length(), 1);
                            sRoot = tempVar2.Value;
                        }
                    }

                    if (theLanguage == 2)	// Greek
                        sLex.Value = zenroVio.__Global.CONCAT(new String[]{sLex.Value, Character.toString((char)spacerChar), "(", sRoot, ")"});
                    else				// Hebrew
                    {
                        if (isParseWindow)
                            sLex.Value = zenroVio.__Global.CONCAT(new String[]{sLex.Value, Character.toString((char)spacerChar), ")", sRoot, "("});
                        else				// Hebrew root
                            sLex.Value = zenroVio.__Global.CONCAT(new String[]{")", sRoot, "(", Character.toString((char)spacerChar), sLex.Value});
                    }
                }
            }
            tempWdGroup.Free();
        }
    }


    /**
     * Decodes a stored 16-bit word code. Non-negative codes are returned as is, flagged as
     * punctuation above 32500 and as a variant at exactly 32767. Negative codes clear both flags
     * and become positive: 32500 minus the code when the list holds more than 32500 words (-5
     * becomes 32505), otherwise the absolute value (-5 becomes 5).
     */
    public static int GetActualWdNum(int maxWords, short wdNum, @ValueTypeParameter VarParameter<Boolean> isPunct, @ValueTypeParameter VarParameter<Boolean> isVariant)
    {
        int nLong;

        nLong = wdNum;
        if (wdNum < 0)	// is negative?
        {
            isPunct.Value = false;
            isVariant.Value = false;

            if (maxWords > 32500)			// are we looking for implied spaces after?
                nLong = 32500 - nLong;		// then make them positive, above 32500
            else
                nLong = zenroVio.__Global.ABS(nLong);
        }
        else
        {
            isPunct.Value = (wdNum > 32500);
            isVariant.Value = (wdNum == 32767);
        }

        return nLong;
    }


    /**
     * Moves the 'h' at 1-based startChar leftwards past every letter before it, one swap per step;
     * passing an uppercase letter lowercases it and makes the 'h' an 'H'. Example: "Aih" from
     * position 3 becomes "Ahi", then "Hai". startChar must be at least 2; the move stops at the
     * first non-letter or the word start.
     */
    static void MoveRoughBreathing(VarParameter<TCharArray> newWord, int startChar)
    {
        byte tempChar;
        int iChar;
        boolean done;
        boolean wasUpperCase;

        wasUpperCase = false;
        iChar = startChar;
        done = false;
        do
        {
            tempChar = newWord.Value.CharAtIndex(iChar - 1 - 1);			// save prior char
            if (wasUpperCase)
                newWord.Value.SetCharAtIndex((byte) 'H', iChar - 1 - 1);		// take on "H" or "h"
            else
                newWord.Value.SetCharAtIndex((byte) 'h', iChar - 1 - 1);
            newWord.Value.SetCharAtIndex((byte) tempChar, iChar - 1);	// set new char
            iChar = iChar - 1;							// backup
            if (iChar < 2)
                tempChar = ' ';
            else
                tempChar = newWord.Value.CharAtIndex(iChar - 1 - 1);
            if (tempChar >= 'A' && tempChar <= 'Z')
            {
                done = false;
                newWord.Value.SetCharAtIndex((byte) (newWord.Value.CharAtIndex(iChar - 1 - 1) + 32), iChar - 1 - 1);		// move up to lowercase
                wasUpperCase = true;
            }
            else
            {
                if (!(tempChar >= 'a' && tempChar <= 'z'))
                    done = true;
            }
        }
        while (!done);
    }


    /**
     * Transliterates a word into Latin letters one character at a time, with neighbouring source
     * characters as context. Language 1 returns at once, 3 and 8 take the Hebrew path, 6, 7 and 10
     * their own converters, and every other value the Greek one. Hebrew words first lose
     * cantillation, unless StripYhwhVowelsString reports a name, and have each vowel moved after a
     * following dagesh.
     */
    public static void GkHebWordToEnglish(VarParameter<String> sEnglishInflect, short language, boolean isEndOfWord)
    {
        byte prior3Char,
             priorPriorChar,
             priorChar,
             saveChar,
             priorConsonant,
             nextChar,
             nextNextChar,
             theChar;
        boolean wasQamatsHatuf,
                isHebrew,
                nameFound,
                isVowelPointed,
                hasFinalHeh;
        TCharArray theChars;
        int sLen,
            pos,
            endPos,
            theRel,
            extraChar,
            firstChar;
        short len,
              lastIndex;

        hasFinalHeh = false;

        if (language == 1)	// English: not needed in this case
            return;

        nameFound = false;
        // Languages 3 and 8 both take the Hebrew path, including the name check and the
        // final-patah handling below.
        if (language == 3 || language == 8)
            isHebrew = true;
        else
            isHebrew = false;

        if (isHebrew)	// extra step for Hebrew roots with YHWH
        {
            VarParameter<String> tempName = new VarParameter<String>(sEnglishInflect.Value);
            VarParameter<Boolean> tempFound = new VarParameter<Boolean>(nameFound);
            evviVel.__Global.StripYhwhVowelsString(tempName, tempFound);
            sEnglishInflect.Value = tempName.Value;
            nameFound = tempFound.Value;

            if (!nameFound)
            {
                len = (short) sEnglishInflect.Value.length();
                if (len >= 1) // anything to remove?
                {
                    do // delete all accents & taamim, scanning from the end
                    {
                        theChar = (byte) sEnglishInflect.Value.charAt(len - 1);
                        if (evviVel.__Global.IsHebrewCantillation(theChar))
                        {
                            VarParameter<String> tempVar = new VarParameter<String>(sEnglishInflect.Value);
                            zenroVio.__Global.DELETE(tempVar, len, 1);
                            sEnglishInflect.Value = tempVar.Value;
                        }
                    }
                    while (--len != 0);
                }
            }
            // The dagesh pass works on a char array so the two characters can be swapped in place.
            theChars = new TCharArray(sEnglishInflect.Value.length());
            theChars.StringToCharArray(sEnglishInflect.Value);

            // Reverse any vowel that comes just before a dagesh.

            lastIndex = (short) (theChars.NumChars() - 1);
            for (pos = 0, endPos = lastIndex + 1; pos != endPos; pos++)
            {
                theChar = theChars.CharAtIndex(pos);
                if (evviVel.__Global.CharIsDagesh(theChar))
                {
                    // After the swap the dagesh comes before the vowel, so the converter meets
                    // consonant, dagesh, vowel in that order.
                    if (pos > 0 && evviVel.__Global.IsHebrewVowel((byte) theChars.CharAtIndex(pos - 1)))	// reverse any vowels
                    {
                        theChars.SetCharAtIndex((byte) theChars.CharAtIndex(pos - 1), pos);
                        theChars.SetCharAtIndex((byte) theChar, pos - 1);
                    }
                }
            }

            sEnglishInflect.Value = theChars.CharArrayToString();
        }

        // When StripYhwhVowelsString found a name, the string it returned is the final result and
        // no transliteration runs.
        if (!nameFound)
        {
            priorChar = ' ';         // intialize for scanning word
            priorPriorChar = ' ';         //
            prior3Char = ' ';         //
            priorConsonant = ' ';         //

            theChars = new TCharArray(0);
            wasQamatsHatuf = false;
            // theChars is rebuilt from scratch as the output; each source character can add zero,
            // one or two output characters.
            sLen = (short) sEnglishInflect.Value.length();

            for (pos = 1, endPos = sLen + 1; pos != endPos; pos++)
            {
                theChar = (byte) sEnglishInflect.Value.charAt(pos - 1);
                extraChar = 0;
                saveChar = theChar;
                if (pos < sLen)
                    nextChar = (byte) sEnglishInflect.Value.charAt(pos + 1 - 1);
                else
                    nextChar = ' ';
                // nextNextChar is read three positions past the current character and only while
                // such a character exists; otherwise it is a space.
                if (pos < sLen - 2)
                    nextNextChar = (byte) sEnglishInflect.Value.charAt(pos + 3 - 1);
                else
                    nextNextChar = ' ';
                if (isHebrew)
                {
                    // Qamats is resolved against the whole string, which the helper may also
                    // rewrite; once any qamats comes out as 'o', wasQamatsHatuf stays true for the
                    // rest of the word.
                    if (evviVel.__Global.IsHebrewQamats(theChar))
                    {
                        VarParameter<UnsignedByte> tempVar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                        VarParameter<String> tempVar2 = new VarParameter<String>(sEnglishInflect.Value);
                        VarParameter<Boolean> tempVar3 = new VarParameter<Boolean>(hasFinalHeh);
                        evviVel.__Global.HebrewToTranslitQamatsString(tempVar, tempVar2, pos, tempVar3);
                        theChar = tempVar.Value.byteValue();
                        sEnglishInflect.Value = tempVar2.Value;
                        hasFinalHeh = tempVar3.Value;
                        firstChar = theChar & 0xFF;
                        if (!wasQamatsHatuf)
                            wasQamatsHatuf = (firstChar == 'o');
                    }
                    else
                    {
                        VarParameter<UnsignedByte> tempVar4 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                        VarParameter<UnsignedByte> tempVar5 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) extraChar));
                        evviVel.__Global.HebrewToTransliterateChar(tempVar4, tempVar5, (byte) prior3Char, (byte) priorPriorChar, (byte) priorChar, (byte) nextChar, (byte) nextNextChar, true, isEndOfWord, wasQamatsHatuf, true);
                        theChar = tempVar4.Value.byteValue();
                        extraChar = tempVar5.Value.byteValue();
                        firstChar = theChar & 0xFF;
                        extraChar = extraChar & 0xFF;
                    }
                }
                else if (language == 6)		// Syriac
                {
                    VarParameter<UnsignedByte> tempVar8 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                    VarParameter<UnsignedByte> tempVar9 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) extraChar));
                    evviVel.__Global.SyriacToTransliterateChar(tempVar8, tempVar9, (byte) nextChar, true);
                    theChar = tempVar8.Value.byteValue();
                    extraChar = tempVar9.Value.byteValue();
                    firstChar = theChar & 0xFF;
                    extraChar = extraChar & 0xFF;
                }
                else if (language == 7)		// Arabic
                {
                    VarParameter<UnsignedByte> tempVar10 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                    VarParameter<UnsignedByte> tempVar11 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) extraChar));
                    evviVel.__Global.ArabicToTransliterateChar(tempVar10, tempVar11, (byte) nextChar, true);
                    theChar = tempVar10.Value.byteValue();
                    extraChar = tempVar11.Value.byteValue();
                    firstChar = theChar & 0xFF;
                    extraChar = extraChar & 0xFF;
                }
                else if (language == 10)		// Sylvanus Greek
                {
                    VarParameter<UnsignedByte> tempVar12 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                    VarParameter<UnsignedByte> tempVar13 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) extraChar));
                    evviVel.__Global.SylvanusToTransliterateChar(tempVar12, tempVar13, (byte) priorChar, (byte) nextChar, true);
                    theChar = tempVar12.Value.byteValue();
                    extraChar = tempVar13.Value.byteValue();
                    firstChar = theChar & 0xFF;
                    extraChar = extraChar & 0xFF;
                }
                else		// all other languages are treated as Greek
                {
                    VarParameter<UnsignedByte> tempVar6 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                    VarParameter<UnsignedByte> tempVar7 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) extraChar));
                    evviVel.__Global.GreekToTransliterateChar(tempVar6, tempVar7, (byte) priorChar, (byte) nextChar, true, true);
                    theChar = tempVar6.Value.byteValue();
                    extraChar = tempVar7.Value.byteValue();
                    firstChar = theChar & 0xFF;
                    extraChar = extraChar & 0xFF;		// can have two letters for some Greek characters
                }

                if (firstChar != 0) theChars.AppendChar((byte) firstChar, false);		// append
                if (extraChar != 0) theChars.AppendChar((byte) extraChar, false);		//

                if (isHebrew)
                {
                    // Final patah after a guttural: when the prior consonant is an ending
                    // guttural, this patah is the last character before a word boundary, the
                    // character before that consonant is not a boundary, and no extra character
                    // was produced, the consonant is transliterated again and the last output
                    // characters are rewritten with 'a' before it.
                    if (evviVel.__Global.IsHebrewEndingGutteral(priorConsonant) && (nextChar == ' ' || nextChar == '_' || nextChar == '\r' || nextChar == '[') && !(priorPriorChar == ' ' || priorPriorChar == '_' || priorPriorChar == '\r' || priorPriorChar == ']') && evviVel.__Global.CharIsPatah(saveChar) && extraChar == 0) // gutteral at the end of word
                    {							//
                        len = (short) theChars.NumChars();			// move last bunch of chars back a char
                        theChar = priorConsonant;
                        VarParameter<UnsignedByte> tempVar14 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                        VarParameter<UnsignedByte> tempVar15 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) extraChar));
                        evviVel.__Global.HebrewToTransliterateChar(tempVar14, tempVar15, (byte) prior3Char, (byte) priorPriorChar, (byte) priorConsonant, (byte) nextChar, (byte) nextNextChar, true, isEndOfWord, wasQamatsHatuf, true);
                        theChar = tempVar14.Value.byteValue();
                        extraChar = tempVar15.Value.byteValue();
                        firstChar = theChar & 0xFF;
                        theRel = extraChar & 0xFF;
                        if (theRel == 0)
                        {
                            theChars.SetCharAtIndex((byte) 'a', len - 1 - 1);
                            theChars.SetCharAtIndex((byte) firstChar, len - 1);
                        }
                        else
                        {
                            theChars.SetCharAtIndex((byte) 'a', len - 2 - 1);
                            theChars.SetCharAtIndex((byte) firstChar, len - 1 - 1);
                            theChars.SetCharAtIndex((byte) theRel, len - 1);
                        }
                    }
                }
                else if (language == 2) // Greek - Hebrew handled above
                {
                    // firstChar - 128 between -63 and -38 means 'A' to 'Z'; an uppercase result
                    // turns an 'h' at the end of the output into 'H'.
                    isVowelPointed = (firstChar - 128 >= -63 && firstChar - 128 <= -38);

                    if (isVowelPointed)					// is vowel-pointed?
                    {
                        if (theChars.CharAtIndex((short) (theChars.NumChars() - 1)) == 'h')		// char before rough breathing?
                            theChars.SetCharAtIndex((byte) 'H', (short) (theChars.NumChars() - 1));			// then it takes on the uppercase "H"
                    }
                    if (firstChar == 'h')					// a rough breathing?
                    {
                        // A rough breathing after a lowercase letter (97 to 122) is moved to the
                        // front of the letter run; the start index points at the 'h', which is one
                        // before the end when an extra character was appended after it.
                        isVowelPointed = (priorChar - 128 >= -31 && priorChar - 128 <= -6);		// previous char is a vowel?
                        if (isVowelPointed)
                        {
                            if (extraChar != 0)		// is rough breathing doubled up on existing char?
                            {						// then move it first
                                VarParameter<TCharArray> tempVar16 = new VarParameter<TCharArray>(theChars);
                                MoveRoughBreathing(tempVar16, (short) (theChars.NumChars() - 1));
                                theChars = tempVar16.Value;
                            }
                            else
                            {
                                VarParameter<TCharArray> tempVar17 = new VarParameter<TCharArray>(theChars);
                                MoveRoughBreathing(tempVar17, (short) theChars.NumChars());
                                theChars = tempVar17.Value;
                            }
                        }
                    }
                }

                // Remember, prior chars are the originals, not the translits
                prior3Char = priorPriorChar;
                if (!evviVel.__Global.CharIsDagesh(saveChar))
                    priorPriorChar = priorChar;		// a dagesh keeps the earlier prior char
                priorChar = saveChar;
                if (firstChar != 0)
                    priorConsonant = saveChar;
            }

            sEnglishInflect.Value = theChars.CharArrayToString();
        }
    }

// Keeps only the newer of the two copies of a gloss file and makes sure it ends up in the gloss folder.
public static void VerifyGlossFileLocation(String fileName, boolean checkCreationDate) {
	// Opens file references for fileName in managed folders 12 and 1. When both report code 0,
	// their dates are compared, creation dates if checkCreationDate and modification dates
	// otherwise; a newer folder-1 copy replaces the folder-12 copy, after a backup when that copy
	// was modified since creation, and otherwise the folder-1 copy is deleted. Both references are
	// disposed at the end.
	short eCode;
	short oldECode;
	TFile glossFile;
	TFile accordGlossFile;
	long dateAcc;
	long dateGloss;
	long tempDate;
	SettingsManager mySettings;
	boolean glossFileHasError;
	boolean newGlossIsSlower;
	boolean isDummyFile;
	eCode = 0;
	oldECode = 0;
	glossFile = null;
	accordGlossFile = null;
	dateAcc = 0;
	dateGloss = 0;
	tempDate = 0;
	mySettings = SettingsManager.GetInstance();
	// Nothing at all happens when folder 12 is not configured.
	if (mySettings.mManagedFoldersArray[12] != null) {
		VarParameter eCodeParam = new VarParameter<>(Short.valueOf(eCode));
		VarParameter glossFileParam = new VarParameter<>(glossFile);
		glossFileHasError = !zalviVan.__Global.CreateFileInFolderOK(fileName, mySettings.mManagedFoldersArray[12], eCodeParam, glossFileParam);
		eCode = (Short) eCodeParam.Value;
		glossFile = (TFile) glossFileParam.Value;
		if (!glossFileHasError) {
			VarParameter oldECodeParam = new VarParameter<>(Short.valueOf(oldECode));
			VarParameter accordGlossFileParam = new VarParameter<>(accordGlossFile);
			glossFileHasError = !zalviVan.__Global.CreateFileInFolderOK(fileName, SettingsManager.GetInstance().mManagedFoldersArray[1], oldECodeParam, accordGlossFileParam);
			oldECode = (Short) oldECodeParam.Value;
			accordGlossFile = (TFile) accordGlossFileParam.Value;
		}
		if (!glossFileHasError) {
			// A nonzero code from either lookup marks the pair as isDummyFile, and no dates are
			// compared.
			isDummyFile = (eCode != 0) || (oldECode != 0);
			if (!isDummyFile) {
				if (checkCreationDate) {
					VarParameter accDateParam = new VarParameter<>(Long.valueOf(dateAcc));
					glossFileHasError = !zalviVan.__Global.GetTFileCreationDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(accordGlossFile, accDateParam);
					dateAcc = (Long) accDateParam.Value;
					if (!glossFileHasError) {
						VarParameter glossDateParam = new VarParameter<>(Long.valueOf(dateGloss));
						glossFileHasError = !zalviVan.__Global.GetTFileCreationDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(glossFile, glossDateParam);
						dateGloss = (Long) glossDateParam.Value;
					}
					newGlossIsSlower = (dateAcc > dateGloss);
				}else {
					VarParameter accDateParam = new VarParameter<>(Long.valueOf(dateAcc));
					glossFileHasError = !zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(accordGlossFile, accDateParam);
					dateAcc = (Long) accDateParam.Value;
					if (!glossFileHasError) {
						VarParameter glossDateParam = new VarParameter<>(Long.valueOf(dateGloss));
						glossFileHasError = !zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(glossFile, glossDateParam);
						dateGloss = (Long) glossDateParam.Value;
					}
					newGlossIsSlower = (dateAcc > dateGloss);
				}
				if (!glossFileHasError) {
					// In creation-date mode the folder-12 copy is backed up first when its
					// modification date differs from its creation date; the backup's returned code
					// then decides whether that copy may be deleted.
					if (newGlossIsSlower && checkCreationDate) {
						VarParameter tempDateParam = new VarParameter<>(Long.valueOf(tempDate));
						glossFileHasError = !zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(glossFile, tempDateParam);
						tempDate = (Long) tempDateParam.Value;
						if (!glossFileHasError && (tempDate != dateGloss)) {
							VarParameter backupErrorParam = new VarParameter<>(Boolean.valueOf(glossFileHasError));
							eCode = p030Settings.__Global.BackupTFile(fileName, mySettings.mManagedFoldersArray[12], backupErrorParam);
							glossFileHasError = (Boolean) backupErrorParam.Value;
						}
					}
					if (newGlossIsSlower) {
						// The folder-12 copy is deleted only when eCode is 0, and the folder-1
						// copy is moved in only if no error has occurred so far.
						if (eCode == 0) {
							VarParameter deleteErrorParam = new VarParameter<>(Boolean.valueOf(glossFileHasError));
							zalviVan.__Global.DeleteTFile(glossFile, true, deleteErrorParam);
							glossFileHasError = (Boolean) deleteErrorParam.Value;
						}
						if (!glossFileHasError) {
							glossFileHasError = !zalviVan.__Global.MoveFileToFolderOK(accordGlossFile, mySettings.mManagedFoldersArray[12]);
						}
					}else {
						// When the folder-12 copy is at least as new, the folder-1 copy is deleted
						// and the outcome of the delete is not checked.
						zalviVan.__Global.DeleteTFile(accordGlossFile, true, new VarParameter<>(Boolean.valueOf(glossFileHasError)));
					}
				}
			}else {
				// When the folder-12 lookup returned code -43 and the folder-1 lookup returned 0,
				// the folder-1 copy is moved into folder 12.
				if ((eCode == (-43)) && (oldECode == 0)) {
					glossFileHasError = !zalviVan.__Global.MoveFileToFolderOK(accordGlossFile, mySettings.mManagedFoldersArray[12]);
				}
			}
		}
		zalviVan.__Global.DoDisposeTFile(new VarParameter<>(glossFile));
		zalviVan.__Global.DoDisposeTFile(new VarParameter<>(accordGlossFile));
	}
}

// Rebuilds the per-category Greek tag pointers from the configured tag order.
static void UpdateGreekTagPtrs() {
	// Each of the six Greek tables is reset to 20 zeros, then filled by scanning the first 15
	// order entries and appending, in order, the tag position each entry means for that part of
	// speech. Example: an order starting 5, 4, 6 gives noun pointers 2, 1, 3, so number is shown
	// before gender and case. With no configured order the tables stay zero.
	short[] defTagOrder = new short[20];
	short[] tagOrder;
	int i;
	int j;
	int k;
	for (i = 1; i <= 20; i++) {
		defTagOrder[i - 1] = 0;
	}
	tagOrder = p030Settings.__Global.gExtraDefault.fGkTagOrder;
	gGreekTagPtrs.adject = defTagOrder.clone();
	gGreekTagPtrs.article = defTagOrder.clone();
	gGreekTagPtrs.conj = defTagOrder.clone();
	gGreekTagPtrs.noun = defTagOrder.clone();
	gGreekTagPtrs.pronoun = defTagOrder.clone();
	gGreekTagPtrs.verb = defTagOrder.clone();
	if (tagOrder[0] > 0) {
		for (i = 1; i <= 6; i++) {
			j = 0;
			for (k = 1; k <= 15; k++) {
				switch (i) {
					case 1: {
						switch (tagOrder[k - 1]) {
							// Adjective: entries 4 to 8 become positions 1 to 5, and 12 becomes
							// the style position 6.
							case 12: {
								j = j + 1;
								gGreekTagPtrs.adject[j - 1] = 6;
								break;
							}
							default: {
								if ((tagOrder[k - 1] >= 4) && (tagOrder[k - 1] <= 8)) {
									j = j + 1;
									gGreekTagPtrs.adject[j - 1] = (short) (tagOrder[k - 1] - 3);
								}
								break;
							}
						}
						break;
					}
					case 2: {
						// Article: entries 4 to 6 become positions 1 to 3.
						if ((tagOrder[k - 1] >= 4) && (tagOrder[k - 1] <= 6)) {
							j = j + 1;
							gGreekTagPtrs.article[j - 1] = (short) (tagOrder[k - 1] - 3);
						}
						break;
					}
					case 3: {
						// Conjunction: every entry of 2 or less is copied as its own value, zero
						// included.
						if (tagOrder[k - 1] <= 2) {
							j = j + 1;
							gGreekTagPtrs.conj[j - 1] = tagOrder[k - 1];
						}
						break;
					}
					case 4: {
						// Noun: entries 4 to 6 become positions 1 to 3, 8 becomes the type
						// position 4, and 12 the style position 5.
						switch (tagOrder[k - 1]) {
							case 4:;
							case 5:;
							case 6: {
								j = j + 1;
								gGreekTagPtrs.noun[j - 1] = (short) (tagOrder[k - 1] - 3);
								break;
							}
							case 8: {
								j = j + 1;
								gGreekTagPtrs.noun[j - 1] = 4;
								break;
							}
							case 12: {
								j = j + 1;
								gGreekTagPtrs.noun[j - 1] = 5;
								break;
							}
						}
						break;
					}
					case 5: {
						// Pronoun: entries 1 and 2 keep their value, and 4 to 6 become positions 3
						// to 5.
						switch (tagOrder[k - 1]) {
							case 1:;
							case 2: {
								j = j + 1;
								gGreekTagPtrs.pronoun[j - 1] = tagOrder[k - 1];
								break;
							}
							case 4:;
							case 5:;
							case 6: {
								j = j + 1;
								gGreekTagPtrs.pronoun[j - 1] = (short) (tagOrder[k - 1] - 1);
								break;
							}
						}
						break;
					}
					case 6: {
						// Verb: entry 3 becomes person position 1, 5 number position 2, 9 to 11
						// positions 3 to 5, 13 to 15 positions 6 to 8, and 12 the style position
						// 9.
						switch (tagOrder[k - 1]) {
							case 3: {
								j = j + 1;
								gGreekTagPtrs.verb[j - 1] = 1;
								break;
							}
							case 5: {
								j = j + 1;
								gGreekTagPtrs.verb[j - 1] = 2;
								break;
							}
							case 9:;
							case 10:;
							case 11: {
								j = j + 1;
								gGreekTagPtrs.verb[j - 1] = (short) (tagOrder[k - 1] - 6);
								break;
							}
							case 12: {
								j = j + 1;
								gGreekTagPtrs.verb[j - 1] = 9;
								break;
							}
							case 13:;
							case 14:;
							case 15: {
								j = j + 1;
								gGreekTagPtrs.verb[j - 1] = (short) (tagOrder[k - 1] - 7);
								break;
							}
						}
						break;
					}
				}
			}
		}
	}
}

// Rebuilds the per-category Hebrew tag pointers from the configured tag order.
static void UpdateHebrewTagPtrs() {
	// Same scheme for the five Hebrew tables, reading only the first 8 order entries; for example
	// verb entries 2 to 8 become positions 1 to 7 by subtracting 1.
	short[] defTagOrder = new short[20];
	short[] tagOrder;
	int i;
	int j;
	int k;
	for (i = 1; i <= 20; i++) {
		defTagOrder[i - 1] = 0;
	}
	tagOrder = p030Settings.__Global.gExtraDefault.fHebTagOrder;
	gHebrewTagPtrs.adject = defTagOrder.clone();
	gHebrewTagPtrs.noun = defTagOrder.clone();
	gHebrewTagPtrs.pronoun = defTagOrder.clone();
	gHebrewTagPtrs.suffix = defTagOrder.clone();
	gHebrewTagPtrs.verb = defTagOrder.clone();
	if (tagOrder[0] > 0) {
		for (i = 1; i <= 5; i++) {
			j = 0;
			for (k = 1; k <= 8; k++) {
				switch (i) {
					case 1: {
						// Adjective entries 5 to 7 become positions 1 to 3; noun takes 1 as is and
						// 5 to 7 as 2 to 4; pronoun takes 1 as is and 4 to 6 as 2 to 4; suffix
						// takes 4 to 7 as 1 to 4.
						switch (tagOrder[k - 1]) {
							case 5:;
							case 6:;
							case 7: {
								j = j + 1;
								gHebrewTagPtrs.adject[j - 1] = (short) (tagOrder[k - 1] - 4);
								break;
							}
						}
						break;
					}
					case 2: {
						switch (tagOrder[k - 1]) {
							case 1: {
								j = j + 1;
								gHebrewTagPtrs.noun[j - 1] = tagOrder[k - 1];
								break;
							}
							case 5:;
							case 6:;
							case 7: {
								j = j + 1;
								gHebrewTagPtrs.noun[j - 1] = (short) (tagOrder[k - 1] - 3);
								break;
							}
						}
						break;
					}
					case 3: {
						switch (tagOrder[k - 1]) {
							case 1: {
								j = j + 1;
								gHebrewTagPtrs.pronoun[j - 1] = tagOrder[k - 1];
								break;
							}
							case 4:;
							case 5:;
							case 6: {
								j = j + 1;
								gHebrewTagPtrs.pronoun[j - 1] = (short) (tagOrder[k - 1] - 2);
								break;
							}
						}
						break;
					}
					case 4: {
						if ((tagOrder[k - 1] >= 4) && (tagOrder[k - 1] <= 7)) {
							j = j + 1;
							gHebrewTagPtrs.suffix[j - 1] = (short) (tagOrder[k - 1] - 3);
						}
						break;
					}
					case 5: {
						if ((tagOrder[k - 1] >= 2) && (tagOrder[k - 1] <= 8)) {
							j = j + 1;
							gHebrewTagPtrs.verb[j - 1] = (short) (tagOrder[k - 1] - 1);
						}
						break;
					}
				}
			}
		}
	}
}

/**
 * Must run after the tag order settings change, since MapGreekTagPart and MapHebrewTagPart read
 * these tables whenever an order is configured.
 */
public static void UpdateAllTagPtrs() {
	UpdateGreekTagPtrs();
	UpdateHebrewTagPtrs();
}

public static String GetGlossFileName(TGloss aGloss) {
    return zalviVan.__Global.GetFileNameWithExt(aGloss.fTheGlossFile);
}

// Removes a trailing "S" or "-G/K" from the key name.
public static void StripKeySuffix(VarParameter<String> sName) {
	// Expects a non-empty name. A final 'S' is removed; otherwise "-G/K" is removed only when the
	// name is longer than it, so "X-G/K" becomes "X" while "-G/K" alone stays.
	if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sName.Value.charAt(sName.Value.length() - 1)), 'S')) {
		VarParameter nameParam = new VarParameter<>(sName.Value);
		zenroVio.__Global.DELETE(nameParam, sName.Value.length(), 1);
		sName.Value = (String) nameParam.Value;
	}else {
		if ((sName.Value.length() > "-G/K".length()) && (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(sName.Value, sName.Value.length() - "-G/K".length() + 1, "-G/K".length()), "-G/K"))) {
			VarParameter nameParam = new VarParameter<>(sName.Value);
			zenroVio.__Global.DELETE(nameParam, sName.Value.length() - "-G/K".length() + 1, "-G/K".length());
			sName.Value = (String) nameParam.Value;
		}
	}
}

/**
 * Language 1 versions whose abbreviation ends in "-LEM" are not supported. With checkFullSupport,
 * language 1 also excludes the "VULG" prefix, language 2 is supported only for the GNT, NA2, UBS4
 * and LXX prefixes, and languages 3, 6, 7 and 8 only for BHS, DSS, SAMAR, HMT and DHNTS; other
 * languages stay supported.
 */
public static boolean SupportsInterlinear(short iLanguage, String sAbbr, boolean checkFullSupport) {
	boolean Result;
	boolean isVulg;
	Result = true;
	if ((iLanguage == 1)) {
		if ((sybeVik.__Global.StrEndsIn(sAbbr, "-LEM", false))) {
			Result = false;
		}
	}
	if (checkFullSupport) {
		switch (iLanguage) {
			case 1: {
				if ((sybeVik.__Global.StrEndsIn(sAbbr, "-LEM", false))) {
					Result = false;
				}
				isVulg = lanroRo.__Global.EqualStrings("VULG", zenroVio.__Global.COPY(sAbbr, 1, 4));
				if ((isVulg)) {
					Result = false;
				}
				break;
			}
			case 2: {
				Result = lanroRo.__Global.EqualStrings("GNT", zenroVio.__Global.COPY(sAbbr, 1, 3));
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("NA2", zenroVio.__Global.COPY(sAbbr, 1, 3));
				}
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("UBS4", zenroVio.__Global.COPY(sAbbr, 1, 4));
				}
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("LXX", zenroVio.__Global.COPY(sAbbr, 1, 3));
				}
				break;
			}
			case 6:;
			case 7:;
			case 3:;
			case 8: {
				Result = lanroRo.__Global.EqualStrings("BHS", zenroVio.__Global.COPY(sAbbr, 1, 3));
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("DSS", zenroVio.__Global.COPY(sAbbr, 1, 3));
				}
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("SAMAR", zenroVio.__Global.COPY(sAbbr, 1, 5));
				}
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("HMT", zenroVio.__Global.COPY(sAbbr, 1, 3));
				}
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("DHNTS", zenroVio.__Global.COPY(sAbbr, 1, "DHNTS".length()));
				}
				break;
			}
		}
	}
	return Result;
}

  
  /**
   * Decides whether a row in rowLanguage fits under the base version. Base language 1 accepts any
   * row not starting "LXX". A non-LXX language 2 base accepts non-LXX rows of language 1 or 2, or
   * language 3 rows with flag 0x400; an LXX base accepts only LXX rows. Bases of language 3, 6, 7
   * or 8 accept language 1 or their own language, plus non-LXX language 2 rows when they use key
   * numbers; other bases give false.
   */
  public static boolean InterlinearMakesSense(TProtoVersion baseVersion, short rowLanguage, int rowFlags,
                                              String rowAbbr)  
  {
    boolean result;
    
    boolean iLMS;
    
    result = false;
    iLMS = false;
    {
      int index1 = baseVersion.fLanguage - 1;
      if (index1 == 0)
      {
        result = !Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(rowAbbr, 1, 3), "LXX");
      }
      else if (index1 == 1)
      {
        
        if (!Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(baseVersion.fVersionAbbr, 1, 3), "LXX"))
        {
          iLMS = ((rowLanguage == 1) || (rowLanguage == 2)); 
          if (iLMS)
            iLMS = !Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(rowAbbr, 1, 3), "LXX");
          if (!iLMS)
            iLMS = ((rowLanguage == 3) && ((rowFlags & 0x400) != 0)); 
          result = iLMS;
        }
        else
        {
          result = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(rowAbbr, 1, 3), "LXX");
        }
      }
      else
      {
        if ((baseVersion.fLanguage != 3) && (baseVersion.fLanguage != 7) && (baseVersion.fLanguage != 6) && (baseVersion.fLanguage != 8))
        {
          return result;
        }
        
        iLMS = (rowLanguage == 1) || (rowLanguage == baseVersion.fLanguage);
        if ((!iLMS) && baseVersion.fUseKeyNumber)
          if (rowLanguage != 2)
            iLMS = false;
          else
            iLMS = !Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(rowAbbr, 1, 3), "LXX");
        result = iLMS;
      }
    }
    return result;
  }
  
  /**
   * True for abbreviations starting "LXX" or "BHS" and for exactly "HMT-W4".
   */
  public static boolean MTLXXInterlinearMakesSense(String versAbbr)  
  {
    return (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(versAbbr, 1, 3), "LXX")) || (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(versAbbr, 1, 3), "BHS")) || (Remobjects.Elements.System.__Global.op_Equality(versAbbr, "HMT-W4"));
  }
  
  /**
   * A null file returns false with outVersion null. Otherwise the TVersion is stored in outVersion
   * and ITVersion is called on it even when its constructor reported an error, so the caller
   * receives the object in both cases and must check the result.
   */
  public static boolean CreateTVersionFromFileOK(TFile inFile, short inDocNum,
                                                 VarParameter<TVersion> outVersion)  
  {
    boolean result;
    
    boolean hasError;
    TVersion tempVersion;
    
    outVersion.Value = null;
    hasError = (inFile == null);
    if (!hasError)
    {
      VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
      tempVersion = new TVersion(inFile, inDocNum, hasErrorParam);
      hasError = hasErrorParam.Value;
      outVersion.Value = tempVersion;
      outVersion.Value.ITVersion();
    }
    result = !hasError;
    return result;
  }
  
  
  /**
   * Finds the 1-based syntax book group holding the verse's book: group g holds books bookOffset +
   * 1 through bookOffset + numBooks. Example: groups (0, 5) and (5, 3) put book 6 in group 2.
   * bkIndex is 0 when the database has no syntax or no group holds the book.
   */
  public static void GetSyntaxBkIndexFromVsNum(TVersion theVersion, short databaseNum,
                                               int corrVsNum, @ValueTypeParameter VarParameter<Short> bkIndex)  
  {
    short bkNum;
    boolean found;
    TSyntax dbSyntax;
    SyntaxBookGroup bookGroup;
    
    bkIndex.Value = (short)0;
    found = false;
    bkNum = 0;
    VarParameter<Short> bkNumParam = new VarParameter<Short>(bkNum);
    theVersion.fVsTable.AbsVsToBk((short)corrVsNum, bkNumParam);
    bkNum = bkNumParam.Value;
    if (theVersion.fVersionSyntax[databaseNum] != null)
    {
      dbSyntax = theVersion.fVersionSyntax[databaseNum];
      while (((bkIndex.Value < dbSyntax.fNumSyntaxBookGroups) && (!found)))
      {
        bkIndex.Value++;
        bookGroup = dbSyntax.fSyntaxBookGroups[bkIndex.Value - 1];
        found = ((bkNum > bookGroup.bookOffset) && (bkNum <= bookGroup.bookOffset + bookGroup.numBooks));
      }
    }
    if (!found)
      bkIndex.Value = (short)0;
  }
  
  /**
   * Returns the group's fBkOffsets entry, which is subtracted from the verse number to index that
   * group's syntax verses; false with offset 0 when no group holds the book.
   */
  static boolean GetSyntaxVsOffsetOK(TVersion theVersion, short databaseNum, int corrVsNum,
                                     @ValueTypeParameter VarParameter<Integer> offset)  
  {
    boolean result;
    
    short bkIndex;
    
    result = false;
    bkIndex = 0;
    VarParameter<Short> bkIndexParam = new VarParameter<Short>(bkIndex);
    GetSyntaxBkIndexFromVsNum(theVersion, (short)databaseNum, corrVsNum, bkIndexParam);
    bkIndex = bkIndexParam.Value;
    result = (bkIndex > 0);
    if (result)
      offset.Value = theVersion.fVersionSyntax[databaseNum].fBkOffsets[bkIndex - 1];
    else
      offset.Value = 0;
    return result;
  }
  
  
  /**
   * Counts how many verses to step, forward or backward from corrVsNum, to reach one whose syntax
   * text contains the sentence marker "[N"; the starting verse counts only when its text begins
   * with it. A missing database falls back to database 0, and stepping ends with the count reached
   * so far once the index leaves 1..maxSyntaxVerses.
   */
  public static void GetSyntaxSentenceVsOffset(TVersion theVersion, short databaseNum,
                                               int corrVsNum, @ValueTypeParameter VarParameter<Integer> vsOffset,
                                               boolean isForward)  
  {
    int syntaxIndex;
    
    TLongIntArray thePtrs;
    int maxSyntaxVerses;
    
    int offset;
    int numChars;
    TCharArray theChars;
    boolean foundEnd;
    boolean hasError;
    int iChar;
    
    thePtrs = null;
    maxSyntaxVerses = 0;
    offset = 0;
    numChars = 0;
    vsOffset.Value = 0;
    hasError = (theVersion.fVersionSyntax[databaseNum] == null);
    if ((hasError) && (theVersion.fVersionSyntax[0] != null))
    {
      hasError = false;
      databaseNum = 0;
    }
    if (!hasError)
    {
      VarParameter<TLongIntArray> thePtrsParam = new VarParameter<TLongIntArray>(thePtrs);
      VarParameter<Integer> maxSyntaxVersesParam = new VarParameter<Integer>(maxSyntaxVerses);
      VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
      theVersion.fVersionSyntax[databaseNum].fTextList.GetTextPointers(true, thePtrsParam, maxSyntaxVersesParam, hasErrorParam);
      thePtrs = thePtrsParam.Value;
      maxSyntaxVerses = maxSyntaxVersesParam.Value;
      hasError = hasErrorParam.Value;
    }
    if (!hasError)
    {
      VarParameter<Integer> offsetParam = new VarParameter<Integer>(offset);
      hasError = !GetSyntaxVsOffsetOK(theVersion, (short)databaseNum, corrVsNum, offsetParam);
      offset = offsetParam.Value;
    }
    theChars = new TCharArray(0);
    foundEnd = false;
    while (((!foundEnd) && (!hasError)))
    {
      // The syntax index is the verse's 1-based position counted from book 1 verse 1, less the
      // group offset; corrVsNum -32760 with offset 0 gives 7.
      syntaxIndex = corrVsNum + 32767 - offset;
      hasError = ((syntaxIndex <= 0) || (syntaxIndex > maxSyntaxVerses));
      if (!hasError)
      {
        VarParameter<Integer> numCharsParam = new VarParameter<Integer>(numChars);
        VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
        theVersion.fVersionSyntax[0].SyntaxFromWdPtrs(syntaxIndex, true, theChars, numCharsParam, hasErrorParam);
        numChars = numCharsParam.Value;
        hasError = hasErrorParam.Value;
        foundEnd = (numChars > 0);
        if (foundEnd)
        {
          // scan the syntax text for a "[N" marker
          foundEnd = false;
          iChar = 0;
          do
          {
            if (theChars.CharAtIndex(iChar) == '[')
            {
              iChar = iChar + 1;
              foundEnd = (theChars.CharAtIndex(iChar) == 'N');
            }
            if (!foundEnd)
              iChar = iChar + 1;
          } while (!((foundEnd) || (iChar >= numChars)));
          // On the starting verse iChar ends at 1 only when '[' is the first character, so a
          // marker later in that verse does not count.
          if (vsOffset.Value == 0)
            foundEnd = (iChar <= 1);
          else
            foundEnd = foundEnd;
        }
        
        if (!foundEnd)
        {
          vsOffset.Value++;
          if (isForward)
            corrVsNum++;
          else
            corrVsNum--;
        }
      }
    }
  }
  
  
  /**
   * Collects the inflected word codes of consecutive verses, starting vsOffset verses before
   * corrVsNum, into theInflect and records each verse's cumulative word count in newVerse. The
   * first pass reads until more than numBranches words lie in displayed verses or maxVsNum is
   * reached; the second reads the extra verses GetSyntaxSentenceVsOffset counts forward from the
   * last verse read.
   */
  public static void FillInflectedWords(TVersion theVersion, TLongIntArray theInflect,
                                        TLongIntArray newVerse, short databaseNum, int corrVsNum,
                                        int vsOffset, int numBranches, int maxVsNum,
                                        @ValueTypeParameter VarParameter<Integer> numVerses,
                                        @ValueTypeParameter VarParameter<Integer> totalWords)  
  {
    int numExtraVs;
    int totalDisplayWds;
    int numInflect;
    
    TLongIntArray tempInflect;
    boolean hasError;
    boolean displayFilled;
    boolean foundEnd;
    int iCount;
    int i;
    int iVerse;
    
    totalWords.Value = 0;
    numVerses.Value = 0;
    hasError = false;
    tempInflect = new TLongIntArray();
    displayFilled = false;
    foundEnd = false;
    // iVerse starts one below the first verse because the loop increments before reading.
    iVerse = corrVsNum - 1 - vsOffset;
    iCount = 0;
    totalDisplayWds = 0;
    i = 0;
    numExtraVs = 0;
    do
    {
      i = i + 1;
      while (((!foundEnd) && (!hasError)))
      {
        iVerse++;
        iCount++;
        numInflect = 0;
        VarParameter<Integer> numInflectParam = new VarParameter<Integer>(numInflect);
        VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
        theVersion.fTextList.GetTextUnit(iVerse, true, (short)0, tempInflect, numInflectParam, hasErrorParam);
        numInflect = numInflectParam.Value;
        hasError = hasErrorParam.Value;
        if (!hasError)
        {
          sybeVik.__Global.MoveLongIntArray(tempInflect, 0, totalWords.Value, numInflect, theInflect);
          totalWords.Value += numInflect;
          newVerse.SetLongIntAtIndex(totalWords.Value, iCount);
        }
        // The stop test reads displayFilled before this verse is counted, so reading continues for
        // one verse after the total first exceeds numBranches: with numBranches 10 and three
        // 6-word verses, all three are read.
        if (i == 1)
        {
          if (displayFilled)
            foundEnd = true;
        }
        else
        {
          numExtraVs--;
          if (numExtraVs <= 0)
            foundEnd = true;
        }
        // Only verses past the first vsOffset context verses count toward the display total and
        // numVerses.
        if ((!hasError) && (iCount > vsOffset))
        {
          totalDisplayWds += numInflect;
          displayFilled = (totalDisplayWds > numBranches);
          numVerses.Value++;
        }
        if (!foundEnd)
          foundEnd = (iVerse >= maxVsNum);
      }
      foundEnd = false;
      if ((i == 1) && (!hasError))
      {
        VarParameter<Integer> numExtraVsParam = new VarParameter<Integer>(numExtraVs);
        // The extra verse count is taken from the last verse read; a count of 0 or less ends the
        // outer loop after the first pass.
        GetSyntaxSentenceVsOffset(theVersion, (short)databaseNum, iVerse, numExtraVsParam, true);
        numExtraVs = numExtraVsParam.Value;
      }
    } while ((!((i >= 2) || (numExtraVs <= 0)) && (!hasError)));
    tempInflect.Clear();
  }
  
  /**
   * Builds syntaxInfo records for numVerses verses starting at corrVsNum, plus vsOffset verses of
   * leading context; the word pointers and syntax text of each verse are concatenated and passed
   * to ParseSyntaxInfo. hasSyntax reports success, and for instant parse over more than one verse
   * the records through the verse before corrVsNum are removed.
   */
  public static void GetSyntaxInfo(TVersion theVersion, short databaseNum, int corrVsNum,
                                   int vsOffset, @ValueTypeParameter VarParameter<Integer> numVerses,
                                   AcArrayList<SyntaxWdRec> syntaxInfo,
                                   boolean fromInstantParse,
                                   @ValueTypeParameter VarParameter<Integer> numSyntaxWds,
                                   @ValueTypeParameter VarParameter<Boolean> hasSyntax)  
  {
    int offset;
    int maxCount;
    int syntaxIndex;
    int saveSyntaxIndex;
    int saveInitNum;
    
    int theCount;
    int syntaxWdRef;
    int numData;
    int numChars;
    
    boolean doRefCount;
    boolean hasError;
    TLongIntArray thePtrs;
    int maxSyntaxVerses;
    TCharArray theChars;
    TLongIntArray theData;
    TLongIntArray syntaxWdInfo;
    TCharArray theSyntaxH;
    short iCount;
    
    offset = 0;
    maxSyntaxVerses = 0;
    syntaxIndex = 0;
    theCount = 0;
    syntaxWdRef = 0;
    numData = 0;
    thePtrs = null;
    numSyntaxWds.Value = 0;
    if (theVersion.fVersionSyntax[databaseNum] == null)
      hasError = true;
    else
      hasError = false;
    if ((hasError) && (theVersion.fVersionSyntax[0] != null))
    {
      hasError = false;
      databaseNum = 0;
    }
    if (!hasError)
    {
      VarParameter<TLongIntArray> thePtrsParam = new VarParameter<TLongIntArray>(thePtrs);
      VarParameter<Integer> maxSyntaxVersesParam = new VarParameter<Integer>(maxSyntaxVerses);
      VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
      theVersion.fVersionSyntax[databaseNum].fTextList.GetTextPointers(true, thePtrsParam, maxSyntaxVersesParam, hasErrorParam);
      thePtrs = thePtrsParam.Value;
      maxSyntaxVerses = maxSyntaxVersesParam.Value;
      hasError = hasErrorParam.Value;
    }
    if (!hasError)
    {
      VarParameter<Integer> offsetParam = new VarParameter<Integer>(offset);
      hasError = !GetSyntaxVsOffsetOK(theVersion, (short)databaseNum, corrVsNum, offsetParam);
      offset = offsetParam.Value;
    }
    if (!hasError)
    {
      syntaxIndex = corrVsNum + 32767 - offset;
      hasError = ((syntaxIndex <= 0) || (syntaxIndex > maxSyntaxVerses));
    }
    // numVerses is clamped so the range ends at the last syntax verse; 5 verses from index 98 of
    // 100 become 3.
    if ((!hasError) && (numVerses.Value - 1 + syntaxIndex > maxSyntaxVerses))
      numVerses.Value = maxSyntaxVerses - syntaxIndex + 1;
    if (!hasError)
    {
      theChars = new TCharArray(0);
      theData = new TLongIntArray();
      syntaxWdInfo = new TLongIntArray();
      theSyntaxH = new TCharArray(0);
      // maxCount is the number of verses to read, context included.
      maxCount = (short)(numVerses.Value + vsOffset);
      saveSyntaxIndex = syntaxIndex - 1;
      // Context verses are read before the requested one; when fewer than vsOffset exist, reading
      // starts at index 1 and maxCount shrinks to match.
      if (vsOffset > 0)
      {
        if (syntaxIndex > vsOffset)
          syntaxIndex -= vsOffset;
        else
        {
          maxCount = (short)(numVerses.Value + syntaxIndex - 1);
          syntaxIndex = 1;
        }
      }
      numSyntaxWds.Value = 0;
      numChars = 0;
      doRefCount = true;
      iCount = 0;
      saveInitNum = 0;
      
      while ((iCount < maxCount) && (!hasError))
      {
        iCount++;
        VarParameter<Integer> numDataParam = new VarParameter<Integer>(numData);
        VarParameter<Integer> theCountParam = new VarParameter<Integer>(theCount);
        VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
        theVersion.fVersionSyntax[databaseNum].fTextList.GetSyntaxTextUnit(syntaxIndex, doRefCount, theData, numDataParam, theCountParam, hasErrorParam);
        numData = numDataParam.Value;
        theCount = theCountParam.Value;
        hasError = hasErrorParam.Value;
        // The count returned with the first verse is the base for every word pointer, which
        // ParseSyntaxInfo subtracts to get offsets into the concatenated text.
        if (doRefCount)
        {
          syntaxWdRef = theCount;
          doRefCount = false;
        }
        if (!hasError)
        {
          sybeVik.__Global.MoveLongIntArray(theData, 0, numSyntaxWds.Value, numData, syntaxWdInfo);
          numSyntaxWds.Value += numData;
          VarParameter<Integer> charsDataParam = new VarParameter<Integer>(numData);
          VarParameter<Boolean> charsErrorParam = new VarParameter<Boolean>(hasError);
          theVersion.fVersionSyntax[databaseNum].SyntaxFromWdPtrs(syntaxIndex, true, theChars, charsDataParam, charsErrorParam);
          numData = charsDataParam.Value;
          hasError = charsErrorParam.Value;
        }
        if (!hasError)
        {
          sybeVik.__Global.MoveCharArray(theChars, 0, numChars, numData, theSyntaxH);
          numChars += numData;
        }
        // saveInitNum records the word count through the verse before the requested one, the split
        // point for the trim below.
        if ((syntaxIndex == saveSyntaxIndex) && (!hasError))
        {
          saveInitNum = numSyntaxWds.Value;
        }
        syntaxIndex++;
      }
      if (!hasError)
      {
        VarParameter<Integer> numSyntaxWdsParam = new VarParameter<Integer>(numSyntaxWds.Value);
        VarParameter<Integer> saveInitNumParam = new VarParameter<Integer>(saveInitNum);
        VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
        ParseSyntaxInfo(syntaxWdRef, 0, syntaxWdInfo, theSyntaxH, syntaxInfo, numSyntaxWdsParam, saveInitNumParam, false, hasErrorParam);
        numSyntaxWds.Value = numSyntaxWdsParam.Value;
        saveInitNum = saveInitNumParam.Value;
        hasError = hasErrorParam.Value;
      }
      // removeRange drops exactly the records ParseSyntaxInfo counted before the divider, after it
      // turned the word index into a record count.
      if ((maxCount > 1) && (fromInstantParse) && (!hasError))
      {
        numSyntaxWds.Value -= saveInitNum;
        syntaxInfo.removeRange(0, saveInitNum);
      }
      theData.Clear();
      syntaxWdInfo.Clear();
      hasSyntax.Value = !hasError;
    }
    else
      hasSyntax.Value = false;
  }
  
  /**
   * Resets all 96 slots: levels and counts to 0, type, speech and syntax bytes to space (32),
   * compound flags to false; the arrays are changed in place, not replaced.
   */
  static void InitArrays(VarParameter<short[]> cLevel,
                         VarParameter<short[]> cCount,
                         VarParameter<short[]> cLabelCount,
                         VarParameter<short[]> bCount,
                         VarParameter<byte[]> cType,
                         VarParameter<byte[]> cSpeech,
                         VarParameter<byte[]> cSyntax,
                         VarParameter<byte[]> bType,
                         VarParameter<boolean[]> isCompound)  
  {
    for (int i = 1; i <= 96; i++)
    {
      cLevel.Value[i - 1] = 0;
      cCount.Value[i - 1] = 0;
      cLabelCount.Value[i - 1] = 0;
      bCount.Value[i - 1] = 0;
      cType.Value[i - 1] = 32;
      cSpeech.Value[i - 1] = 32;
      cSyntax.Value[i - 1] = 32; 
      bType.Value[i - 1] = 32;
      isCompound.Value[i - 1] = false;
    }
  }
  
  /**
   * Reads the digit run starting at the 1-based iChar and returns it plus 100 in labelCount,
   * leaving iChar on the last digit. Each digit before the last sets labelCount to ten times that
   * digit, so "12" gives 10 + 2 + 100 = 112. The label is accepted only when a non-space character
   * precedes it; otherwise the result is false with 0.
   */
  static boolean GetLabelValueOK(@ValueTypeParameter VarParameter<Short> iChar, String theText,
                                 @ValueTypeParameter VarParameter<Short> labelCount)  
  {
    boolean result;
    boolean foundEnd;
    boolean isOK;
    
    byte testChar;
    byte priorChar;
    int intVal;
    
    labelCount.Value = (short)0;
    if (iChar.Value > 1)
      priorChar = (byte)theText.charAt(iChar.Value - 1 - 1);
    else
      priorChar = 32;
    isOK = (priorChar != 32);
    foundEnd = false;
    testChar = (byte)theText.charAt(iChar.Value - 1);
    do
    {
      intVal = (testChar & 0xFF) - 48;
      foundEnd = (iChar.Value >= theText.length());
      if (!foundEnd)
      {
        iChar.Value++;
        testChar = (byte)theText.charAt(iChar.Value - 1);
        // testChar - 128 between -80 and -71 means '0' to '9'; at the first non-digit iChar steps
        // back so it ends on the last digit.
        foundEnd = ((testChar - 128 < -80) || (testChar - 128 > -71));
        if (foundEnd)
          iChar.Value--;
      }
      if (!foundEnd)
        labelCount.Value = (short)(intVal * 10);
    } while ((!foundEnd));
    if (isOK)
      labelCount.Value = (short)(labelCount.Value + intVal + 100);
    else
      labelCount.Value = (short)0;
    result = isOK;
    return result;
  }

    /**
     * Splits theSyntaxH into one SyntaxWdRec per word, item i spanning from pointer i-1 to pointer
     * i, each minus syntaxWdRef. Once at least two words are counted, an item containing "[N"
     * copies the current record's text into the previous record's end text and does not advance
     * the count. numSyntaxWds returns the final count, instantDivider becomes a record count, and
     * FillSyntaxRecArrays fills the structure fields.
     */
    public static void ParseSyntaxInfo(int syntaxWdRef, int nWds, TLongIntArray syntaxWdInfo, TCharArray theSyntaxH, AcArrayList<SyntaxWdRec> syntaxStructInfo, @ValueTypeParameter VarParameter<Integer> numSyntaxWds, @ValueTypeParameter VarParameter<Integer> instantDivider, boolean ignoreLastEndText, @ValueTypeParameter VarParameter<Boolean> hasError) {
        // The output list is cleared first, so it is empty when hasError arrives set.
        syntaxStructInfo.clear();
        if (!hasError.Value) {
            int priorCharNum = 0;
            int wdCount = 0;
            for (int iWd = 1; iWd <= numSyntaxWds.Value; iWd++) {
                int firstCharNum = priorCharNum;
                // Word pointers are absolute; subtracting syntaxWdRef gives the character offset
                // of the item's end in the concatenated text.
                int currCharNum = syntaxWdInfo.LongIntAtIndex(iWd) - syntaxWdRef;
                priorCharNum = currCharNum;
                short numStringChars = (short)(currCharNum - firstCharNum);  // number of chars of this item
                String sItem = theSyntaxH.CharArrayToString(firstCharNum, numStringChars);
                if ((zenroVio.__Global.POS("[N",sItem) > 0) && (wdCount > 1)) {
                    // store the text of the last counted item as end text of the one before it
                    syntaxStructInfo.get(wdCount - 1 - 1).sEndText = syntaxStructInfo.get(wdCount - 1).sText;
                } else { // add
                    wdCount++;
                 }
                // init record for this syntax word
                SyntaxWdRec mySyntaxWdRec = new SyntaxWdRec();
                mySyntaxWdRec.numClause = mySyntaxWdRec.numBracket = (short)0;
                for (int i = 1; i <= 96; i++) {
                    mySyntaxWdRec.clauseType[i - 1] = (byte) 32; // ' '
                    mySyntaxWdRec.clauseSpeech[i - 1] = (byte) 32;
                    mySyntaxWdRec.clauseSyntax[i - 1] = (byte) 32;
                    mySyntaxWdRec.clauseLevel[i - 1] = 0;
                    mySyntaxWdRec.clauseCount[i - 1] = 0;
                    mySyntaxWdRec.bracketType[i - 1] = (byte) 32;
                    mySyntaxWdRec.bracketCount[i - 1] = 0;
                }
                mySyntaxWdRec.sText = zenroVio.__Global.StrToByteArray(sItem, 255);
                zenroVio.__Global.SetByteArrayEmpty(mySyntaxWdRec.sEndText, 255);
                mySyntaxWdRec.isNewSentence = false;
                mySyntaxWdRec.isCompoundTag = false;
                syntaxStructInfo.add(mySyntaxWdRec);
                // When the item right after the divider is reached, the divider becomes the number
                // of records counted before that item.
                if (iWd == (instantDivider.Value + 1)) instantDivider.Value = wdCount - 1;
            }
            // unless ignored: fold the last item into the end text of the one before it and adjust the count
            if ((wdCount > nWds) && (nWds > 0) && !ignoreLastEndText) {
                syntaxStructInfo.get(wdCount - 1 - 1).sEndText = syntaxStructInfo.get(wdCount - 1).sText;
                wdCount--;
            }
            numSyntaxWds.Value = (int)wdCount;
            FillSyntaxRecArrays(numSyntaxWds.Value, syntaxStructInfo);
        }
    }

    /**
     * Walks each word's text one character at a time, tracking open brackets and clauses in the
     * working arrays: '[' opens a bracket, ']' closes one and the clause it ends, 'L' and 'T' open
     * a clause at the current depth, 'N' starts a sentence, digits are labels, and other letters
     * set bracket types and speech codes. After each word the state is stored into that word's
     * record.
     */
    static void FillSyntaxRecArrays(int numSyntaxWds, AcArrayList<SyntaxWdRec> syntaxStructInfo) {
        // array fragments, init at each sentence end ...
        short labelCount = 0;
        // init arrays
        byte[] cType = new byte[96];
        byte[] cSpeech = new byte[96];
        byte[] cSyntax = new byte[96];
        byte[] bType = new byte[96];
        short[] cLevel = new short[96];
        short[] cCount = new short[96];
        short[] cLabelCount = new short[96];
        short[] bCount = new short[96];
        boolean[] isCompound = new boolean[96];
        VarParameter<short[]> cLevelRef = new VarParameter<>(cLevel);
        VarParameter<short[]> cCountRef = new VarParameter<>(cCount);
        VarParameter<short[]> cLabelCountRef = new VarParameter<>(cLabelCount);
        VarParameter<short[]> bCountRef = new VarParameter<>(bCount);
        VarParameter<byte[]> cTypeRef = new VarParameter<>(cType);
        VarParameter<byte[]> cSpeechRef = new VarParameter<>(cSpeech);
        VarParameter<byte[]> cSyntaxRef = new VarParameter<>(cSyntax);
        VarParameter<byte[]> bTypeRef = new VarParameter<>(bType);
        VarParameter<boolean[]> isCompoundRef = new VarParameter<>(isCompound);
        InitArrays(cLevelRef, cCountRef, cLabelCountRef, bCountRef, cTypeRef, cSpeechRef,
                cSyntaxRef, bTypeRef, isCompoundRef);
        cLevel = cLevelRef.Value;
        cCount = cCountRef.Value;
        cLabelCount = cLabelCountRef.Value;
        bCount = bCountRef.Value;
        cType = cTypeRef.Value;
        cSpeech = cSpeechRef.Value;
        cSyntax = cSyntaxRef.Value;
        bType = bTypeRef.Value;
        isCompound = isCompoundRef.Value;
        int nClause = 0;
        int absClauseCount = 1;
        int nBracket = 0;
        int bracketCount = 0;
        int priorNClause = 0;
        int priorNBracket = 0;
        String theText = "";
        byte testChar = 0;
        // ===================== fill arrays for struct with clause count
        for (int iWd = 1; iWd <= numSyntaxWds; iWd++) {
            priorNClause = nClause;
            priorNBracket = nBracket;
            boolean wasClause = false;
            boolean wasBracket = false;
            boolean beginSentence = false;
            // convert current item to string of chars to check for tags
            theText = zenroVio.__Global.StrXXTypeToString(syntaxStructInfo.get(iWd - 1).sText, 255);
            // process all chars of current item
            int charPos = 0;
            while (charPos < theText.length()) {
                charPos++;
                testChar = (byte) theText.charAt(charPos - 1);
                switch ((char) testChar) {
                case '[':
                    nBracket++;
                    bracketCount++;
                    wasBracket = true;
                    bCount[nBracket - 1] = (short)bracketCount;
                    break;
                case ']':
                    // Close tag: calculate next bracket value from previous value
                    if (nBracket < 1) {
                        bCount[1 - 1] = 0;
                    } else {
                        bCount[nBracket - 1] = 0;
                        nBracket--;
                    }
                    // A clause ends when the bracket depth falls below the level it was opened at,
                    // and its label is cleared with it.
                    if ((nClause > 0) && (nBracket < cLevel[nClause - 1])) {
                        cLabelCount[nClause - 1] = 0;
                        nClause--;
                    }
                    break;
                case ' ':
                    // A space right after '[' means the bracket had no type letter, so
                    // FixImpliedTag supplies one from the enclosing bracket.
                    if (wasBracket) {
                        VarParameter<Short> nBracketRef = new VarParameter<>((short) nBracket);
                        VarParameter<Short> nClauseRef = new VarParameter<>((short) nClause);
                        VarParameter<Short> absClauseCountRef = new VarParameter<>((short) absClauseCount);
                        VarParameter<Boolean> wasBracketRef = new VarParameter<>(wasBracket);
                        bTypeRef.Value = bType;
                        cTypeRef.Value = cType;
                        cSyntaxRef.Value = cSyntax;
                        cSpeechRef.Value = cSpeech;
                        cLevelRef.Value = cLevel;
                        cCountRef.Value = cCount;
                        isCompoundRef.Value = isCompound;
                        FixImpliedTag(nBracketRef, nClauseRef, absClauseCountRef, bTypeRef,
                                cTypeRef, cSyntaxRef, cSpeechRef, cLevelRef, cCountRef, isCompoundRef, wasBracketRef);
                        nBracket = nBracketRef.Value;
                        nClause = nClauseRef.Value;
                        absClauseCount = absClauseCountRef.Value;
                        bType = bTypeRef.Value;
                        cType = cTypeRef.Value;
                        cSyntax = cSyntaxRef.Value;
                        cSpeech = cSpeechRef.Value;
                        cLevel = cLevelRef.Value;
                        cCount = cCountRef.Value;
                        isCompound = isCompoundRef.Value;
                        wasBracket = wasBracketRef.Value;
                    }
                    if (wasClause) {
                        wasClause = false;
                    }
                    break;
                case 'L':
                case 'T':
                {
                    // Every clause gets the next absolute count, which a label can later replace
                    // in the record.
                    nClause++;
                    absClauseCount++;
                    cCount[nClause - 1] = (short)absClauseCount;
                    wasClause = true;
                    cSpeech[nClause - 1] = 32; // ' '
                    cType[nClause - 1] = testChar;
                    if (nBracket > 1) { // syntax category of the enclosing bracket
                        cSyntax[nClause - 1] = (byte)(bType[nBracket - 1 - 1] & 0xff);
                    }
                    bType[nBracket - 1] = testChar; // overwrite with the clause category
                    cLevel[nClause - 1] = (short)nBracket;
                    wasBracket = false;
                    break;
                }
                case 'N':
                {
                    // new sentence: reset all arrays
                    cLevelRef.Value = cLevel;
                    cCountRef.Value = cCount;
                    cLabelCountRef.Value = cLabelCount;
                    bCountRef.Value = bCount;
                    cTypeRef.Value = cType;
                    cSpeechRef.Value = cSpeech;
                    cSyntaxRef.Value = cSyntax;
                    bTypeRef.Value = bType;
                    isCompoundRef.Value = isCompound;
                    InitArrays(cLevelRef, cCountRef, cLabelCountRef, bCountRef, cTypeRef, cSpeechRef,
                            cSyntaxRef, bTypeRef, isCompoundRef);
                    cLevel = cLevelRef.Value;
                    cCount = cCountRef.Value;
                    cLabelCount = cLabelCountRef.Value;
                    bCount = bCountRef.Value;
                    cType = cTypeRef.Value;
                    cSpeech = cSpeechRef.Value;
                    cSyntax = cSyntaxRef.Value;
                    bType = bTypeRef.Value;
                    isCompound = isCompoundRef.Value;
                    // After the reset the sentence itself is clause 1 in bracket 1, both typed
                    // 'N'.
                    nBracket = nClause = 1;
                    absClauseCount = 1;
                    bracketCount = nBracket;
                    beginSentence = true;
                    wasClause = true;
                    cCount[nClause - 1] = (short)absClauseCount;
                    cType[nClause - 1] = (byte) 'N';
                    cLevel[nClause - 1] = (short)nBracket;
                    bCount[nBracket - 1] = (short)bracketCount;
                    bType[nBracket - 1] = (byte) 'N';
                    wasBracket = false;
                    break;
                }
                default:
                {
                    if ((testChar >= '0') && (testChar <= '9')) {
                        // label num. (index value from syntax Analyzer)
                        if (wasBracket) {
                            VarParameter<Short> nBracketRef = new VarParameter<>((short) nBracket);
                            VarParameter<Short> nClauseRef = new VarParameter<>((short) nClause);
                            VarParameter<Short> absClauseCountRef = new VarParameter<>((short) absClauseCount);
                            VarParameter<Boolean> wasBracketRef = new VarParameter<>(wasBracket);
                            bTypeRef.Value = bType;
                            cTypeRef.Value = cType;
                            cSyntaxRef.Value = cSyntax;
                            cSpeechRef.Value = cSpeech;
                            cLevelRef.Value = cLevel;
                            cCountRef.Value = cCount;
                            isCompoundRef.Value = isCompound;
                            FixImpliedTag(nBracketRef, nClauseRef, absClauseCountRef, bTypeRef,
                                    cTypeRef, cSyntaxRef, cSpeechRef, cLevelRef, cCountRef, isCompoundRef, wasBracketRef);
                            nBracket = nBracketRef.Value;
                            nClause = nClauseRef.Value;
                            absClauseCount = absClauseCountRef.Value;
                            bType = bTypeRef.Value;
                            cType = cTypeRef.Value;
                            cSyntax = cSyntaxRef.Value;
                            cSpeech = cSpeechRef.Value;
                            cLevel = cLevelRef.Value;
                            cCount = cCountRef.Value;
                            isCompound = isCompoundRef.Value;
                            wasBracket = wasBracketRef.Value;
                        }
                        // retrieve numeric label value
                        VarParameter<Short> charPosRef = new VarParameter<>((short) charPos);
                        VarParameter<Short> labelCountRef = new VarParameter<>(labelCount);
                        // A valid label is stored for the innermost bracket and clause, and
                        // replaces the clause's serial count in the record.
                        boolean labelOK = GetLabelValueOK(charPosRef, theText, labelCountRef);
                        charPos = charPosRef.Value;
                        labelCount = labelCountRef.Value;
                        if (labelOK) {
                            if (nBracket > 0) {
                                bCount[nBracket - 1] = labelCount;
                            }
                            if (nClause > 0) {
                                cLabelCount[nClause - 1] = labelCount;
                            }
                        }
                    } else {
                        // not a tag character
                        if (wasClause) {
                            // upper-case letter: one-letter discriminator
                            if (((testChar - 128 >= -63) && (testChar - 128 <= -38))) {
                                cSpeech[nClause - 1] = testChar;
                            } else {
                                VarParameter<Short> charPosRef = new VarParameter<>((short) charPos);
                                VarParameter<Short> labelCountRef = new VarParameter<>(labelCount);
                                boolean labelOK = GetLabelValueOK(charPosRef, theText, labelCountRef);
                                charPos = charPosRef.Value;
                                labelCount = labelCountRef.Value;
                                if (labelOK) {
                                    bCount[nBracket - 1] = labelCount;
                                    cLabelCount[nClause - 1] = labelCount;
                                }
                            }
                            // A non-space character right after the clause letter or label is
                            // taken as the speech code and skipped.
                            if ((charPos < theText.length()) && (theText.charAt(
                                    charPos + 1 - 1) != ' '))
                            {
                                cSpeech[nClause - 1] = (byte) theText.charAt(
                                        charPos + 1 - 1);
                                charPos++;
                            }
                            wasClause = false;
                        }
                        // The first letter after '[' types the bracket; an uppercase letter after
                        // it is a speech code, and any other non-space starts a label number.
                        if (wasBracket) {
                            bType[nBracket - 1] = testChar;
                            if (charPos < theText.length()) {
                                // --- continue checks for closing label num.
                                byte nextChar = (byte) theText.charAt(charPos + 1 - 1);
                                if (nextChar != 32) {
                                    if ((((nextChar - 128 >= -63) && (nextChar - 128 <= -38))))
                                    {
                                        // possible speech character
                                        cSpeech[nClause - 1] = nextChar;
                                    } else {
                                        charPos++;
                                        VarParameter<Short> charPosRef = new VarParameter<>((short) charPos);
                                        VarParameter<Short> labelCountRef = new VarParameter<>(labelCount);
                                        boolean labelOK = GetLabelValueOK(charPosRef, theText, labelCountRef);
                                        charPos = charPosRef.Value;
                                        labelCount = labelCountRef.Value;
                                        if (labelOK) {
                                            bCount[nBracket - 1] = labelCount;
                                        }
                                    }
                                }
                            }
                            wasBracket = false;
                        }
                    }
                    break;
                }
                }
            }
            // Slots the previous word used beyond the current depth are blanked, so the record
            // shows only clauses and brackets still open.
            if ((nClause + 1) <= priorNClause) {
                for (int i = (nClause + 1); i <= priorNClause; i++) {
                    // -- set to blank if needed:
                    cType[i - 1] = 32; // ' '
                    cSpeech[i - 1] = 32; // ' '
                    cLevel[i - 1] = 0;
                    cLabelCount[i - 1] = 0;
                }
            }
            if ((nBracket + 1) <= priorNBracket) { // set to blank if needed:
                for (int i = (nBracket + 1); i <= priorNBracket; i++) {
                    bType[i - 1] = 32;
                    bCount[i - 1] = 0;
                    isCompound[i - 1] = false;
                }
            }
            // ====== transfer to struct and continue ==== //
            SyntaxWdRec wdRec = syntaxStructInfo.get(iWd - 1);
            wdRec.numClause = (short)nClause;
            wdRec.numBracket = (short)nBracket;
            wdRec.clauseCount = cCount;
            // Clauses that carry a label show the label value instead of their serial count.
            if (wdRec.numClause > 0) {
                for (int i = 1; i <= wdRec.numClause; i++) {
                    if (cLabelCount[i - 1] != 0) wdRec.clauseCount[i - 1] = cLabelCount[i - 1];
                }
            }
            wdRec.clauseType = cType;
            wdRec.clauseSpeech = cSpeech;
            wdRec.clauseSyntax = cSyntax;
            // clause nested level within bracket nesting
            wdRec.clauseLevel = cLevel;
            wdRec.bracketType = bType;
            // bracket serial number
            wdRec.bracketCount = bCount;
            // set new sentence flag for this syntax word
            wdRec.isNewSentence = beginSentence;
            // The compound flag comes from the innermost open bracket only.
            if (nBracket > 0) wdRec.isCompoundTag = isCompound[nBracket - 1];
            else wdRec.isCompoundTag = false;
        }
    }

    /**
     * Called for a bracket with no type letter: it inherits the enclosing bracket's type and is
     * marked compound. If the innermost clause was opened one bracket level up, an implied clause
     * is added at the current level, copying that clause's type, syntax and speech codes with the
     * next clause count. nBracket must be at least 1.
     */
    static void FixImpliedTag(@ValueTypeParameter VarParameter<Short> nBracket, @ValueTypeParameter VarParameter<Short> nClause, @ValueTypeParameter VarParameter<Short> absClauseCount, VarParameter<byte[]> bType, VarParameter<byte[]> cType, VarParameter<byte[]> cSyntax, VarParameter<byte[]> cSpeech, VarParameter<short[]> cLevel, VarParameter<short[]> cCount, VarParameter<boolean[]> isCompound, @ValueTypeParameter VarParameter<Boolean> wasBracket) {
        if (nBracket.Value > 1) {
            bType.Value[nBracket.Value - 1] = (byte)(bType.Value[nBracket.Value - 1 - 1] & 0xff);
        }
        {
            wasBracket.Value = false;
            isCompound.Value[nBracket.Value - 1] = true;
        }
        // add an implied clause one bracket level below the last clause
        if ((nClause.Value > 0) && (cLevel.Value[nClause.Value - 1] == nBracket.Value - 1)) {
            nClause.Value = (short)(nClause.Value + 1);
            absClauseCount.Value = (short)(absClauseCount.Value + 1);
            cCount.Value[nClause.Value - 1] = absClauseCount.Value;
            cType.Value[nClause.Value - 1] = (byte)(cType.Value[nClause.Value - 1 - 1] & 0xff);
            cSyntax.Value[nClause.Value - 1] = (byte)(cSyntax.Value[nClause.Value - 1 - 1] & 0xff);
            cSpeech.Value[nClause.Value - 1] = (byte)(cSpeech.Value[nClause.Value - 1 - 1] & 0xff);
            cLevel.Value[nClause.Value - 1] = nBracket.Value;
        }
    }

    /**
     * Reads an old tab table at baseOffset: a long-int tab count followed by 10 int tab positions,
     * and the tab array is assigned only if that read succeeds. The first read caches the record's
     * byte length in RecordSizes.OldTabTable, which GetRecordSize returns.
     */
    public static OldTabTable GetFromByteBufferOldTabTable(ByteBuffer myRecordByteBuffer, int baseOffset) {
        {
            short[] tempArrayOfInt = null;
            int offset = baseOffset;
            OldTabTable myRec = new OldTabTable();
            VarParameter<Integer> offsetParam = new VarParameter<>(offset);
            VarParameter<Integer> numTabsParam = new VarParameter<>(myRec.oldNumTabs);
            ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetParam, numTabsParam);
            offset = offsetParam.Value;
            myRec.oldNumTabs = numTabsParam.Value;
            VarParameter<Integer> arrayOffsetParam = new VarParameter<>(offset);
            VarParameter<short[]> tabsParam = new VarParameter<>(tempArrayOfInt);
            boolean ok = ByteBufferReaderWriter.GetArrayOfIntValue(myRecordByteBuffer, arrayOffsetParam, 10, tabsParam);
            offset = arrayOffsetParam.Value;
            tempArrayOfInt = tabsParam.Value;
            if (ok) {
                myRec.oldTheTabs_0Base = tempArrayOfInt;
            }
            // The first call records the size of the record
            if (RecordSizes.OldTabTable == 0) {
                RecordSizes.OldTabTable = offset - baseOffset;
            }
            return myRec;
        }
    }

    /**
     * Allocates exactly GetRecordSize bytes and writes, from offset 0, the count cast to short
     * followed by the 10 tab values.
     */
    public static ByteBuffer GetByteBufferFromOldTabTable(OldTabTable myRec) {
        {
            ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
            int offset = 0;
            VarParameter<Integer> offsetParam = new VarParameter<>(offset);
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetParam, (short) myRec.oldNumTabs);
            offset = offsetParam.Value;
            VarParameter<Integer> arrayOffsetParam = new VarParameter<>(offset);
            ByteBufferReaderWriter.SetArrayOfIntValue(myRecordByteBuffer, arrayOffsetParam, 10, myRec.oldTheTabs_0Base);
            return myRecordByteBuffer;
        }
    }

    public static int GetRecordSize(OldTabTable myRec) {
        // A read without a buffer only measures the record
        if (RecordSizes.OldTabTable == 0) {
            GetFromByteBufferOldTabTable(null, 0);
        }
        return RecordSizes.OldTabTable;
    }

    public static int sizeOfRefListInfo() {
        return 4;
    }

    public static int sizeOfSyntaxBookGroup() {
        return 4;
    }

    /**
     * Each record occupies two integers: index 2 * offset holds lastVs and the next index firstVs,
     * so offset 3 reads lastVs from 6 and firstVs from 7. A null entry reads as 0.
     */
    public static SntcToVsRec GetSntcToVsRec(AcArrayList<Integer> myIntArray, int myLongIntOffset) {
        {
            SntcToVsRec mySntcToVsRec = new SntcToVsRec();
            Integer firstValue = myIntArray.get(myLongIntOffset * 2 + 1);
            mySntcToVsRec.firstVs = (short) (firstValue != null ? firstValue.intValue() : 0);
            Integer lastValue = myIntArray.get(myLongIntOffset * 2);
            mySntcToVsRec.lastVs = (short) (lastValue != null ? lastValue.intValue() : 0);
            return mySntcToVsRec;
        }
    }

    /**
     * Packs book and verse into one long int through MakeLong.
     */
    public static int RefListInfoToLongInt(RefListInfo myRefListInfo) {
        return jalreTor.__Global.MakeLong((short) myRefListInfo.fBkNum, (short) myRefListInfo.fBkVerse);
    }

    /**
     * Clears the list and marks it as a paragraph list; the 100-entry paragraph array is created
     * only if none exists, so an existing one is reused.
     */
    public static void InitRefParagraphList(TProtoRefList theRefList) {
        theRefList.ClearRefList(false);
        theRefList.fIsParagraphList = true;
        if (theRefList.fTheParagraphs == null) {
            theRefList.fTheParagraphs = new TSInt64Array(100);
        }
    }

    /**
     * Fills the list with every verse of its source version in order, counting from the text list
     * or, without one, the display. Entry i holds the absolute verse i - 32767, so entry 1 is
     * -32766.
     */
    public static void FillAllVersesInList(TRefList inList) {
        inList.fHasACommon = false;
        inList.fHasAllRefs = false;
        TVersion fv = inList.FromVersion();
        if (fv.fTextList == null) {
            inList.fNumRefs = fv.fTheDisplay.fNVerses;
        } else {
            inList.fNumRefs = fv.fTextList.fNVerses;
        }
        for (int i = 1, count = inList.fNumRefs; i <= count; i++) {
            {
                inList.fTheRefs.SetLongIntAtIndex(i - 32767, i);
            }
        }
    }

    /**
     * Replaces the list contents with every verse from firstVs through lastVs of each of the first
     * nVGroup groups, in group order; a group 10..12 adds 10, 11 and 12, and a group whose lastVs
     * is below firstVs adds nothing.
     */
    public static void LoadVerseGroup(TRefList inList, TVersion fromVersion, short nVGroup, AcArrayList<VerseGroup> theVGroup) {
        inList.fFromVersion = fromVersion;
        inList.ClearRefList(false);
        for (int i = 1, count = nVGroup; i <= count; i++) {
            {
                VerseGroup group = theVGroup.get(i - 1);
                // firstBefore + v runs from firstVs up to lastVs as v goes from 1 to nInGroup.
                int firstBefore = group.firstVs - 1;
                int nInGroup = group.lastVs + 1;
                nInGroup = nInGroup - group.firstVs;
                if (nInGroup < 0) {
                    nInGroup = 0;
                }
                {
                    int saveNumIndices = inList.fNumRefs;
                    inList.fNumRefs = inList.fNumRefs + nInGroup;
                    for (int v = 1, count2 = nInGroup; v <= count2; v++) {
                        {
                            inList.fTheRefs.SetLongIntAtIndex(firstBefore + v, saveNumIndices + v);
                        }
                    }
                }
            }
        }
    }

    /**
     * Expands each listed verse with up to numContext verses after and before it, working from the
     * last entry backwards so that insertions only shift entries already handled. Context stops at
     * book boundaries and at the neighbouring listed verse or its context. Empty lists and lists
     * flagged fHasAllRefs are left alone.
     */
    public static void UpdateContextInfo(TRefList inList, short numContext) {
        short bkNum = 0;
        boolean doTheUpdate = inList.fNumRefs > 0 && !inList.fHasAllRefs;
        if (doTheUpdate) {
            int priorVerse;
            if (inList.fNumRefs > 1) {
                priorVerse = inList.fTheRefs.LongIntAtIndex(inList.fNumRefs - 1);
            } else {
                priorVerse = -32767;
            }
            int theVerse = inList.fTheRefs.LongIntAtIndex(inList.fNumRefs);
            TVsTable theVsTable = inList.FromVersion().fVsTable;
            // The first bound for following context is one past the last verse of the last book.
            int nextVerse = theVsTable.fBkVss.IntAtIndex(theVsTable.fNBks) + 1;
            for (int i = inList.fNumRefs, downto = 1; i >= downto; i--) {
                {
                    VarParameter<Short> bkNumParam = new VarParameter<>(bkNum);
                    theVsTable.AbsVsToBk((short) theVerse, bkNumParam);
                    bkNum = bkNumParam.Value;
                    int numExtra = numContext;
                    // Following context is cut to the gap before the next listed verse; a negative
                    // gap leaves numContext unclamped here.
                    if (numExtra > nextVerse - theVerse - 1 && nextVerse - theVerse - 1 >= 0) {
                        numExtra = nextVerse - theVerse - 1;
                    }
                    // fBkVss at bkNum is the last verse of the current book, so following context
                    // stops at the book end.
                    if (numExtra > 0 && numExtra > theVsTable.fBkVss.IntAtIndex(bkNum) - theVerse) {
                        numExtra = theVsTable.fBkVss.IntAtIndex(bkNum) - theVerse;
                    }
                    if (numExtra > 0) {
                        // Later entries move up by numExtra before the context verses are written
                        // right after index i.
                        for (int j = inList.fNumRefs, downto2 = i + 1; j >= downto2; j--) {
                            {
                                inList.fTheRefs.SetLongIntAtIndex(inList.fTheRefs.LongIntAtIndex(j), j + numExtra);
                            }
                        }
                        for (int j = 1, count3 = numExtra; j <= count3; j++) {
                            {
                                inList.fTheRefs.SetLongIntAtIndex(theVerse + j, i + j);
                            }
                        }
                        inList.fNumRefs = inList.fNumRefs + numExtra;
                    }
                    numExtra = numContext;
                    if (numExtra > theVerse - priorVerse - 1 && theVerse - priorVerse - 1 >= 0) {
                        numExtra = theVerse - priorVerse - 1;
                    }
                    if (numExtra > 0) {
                        if (bkNum == 1) {
                            // In book 1 verse v is v - 32767, so theVerse + 32766 is v - 1, the
                            // count of verses before it; verse 4 allows 3.
                            if (numExtra > theVerse + 32766) {
                                numExtra = theVerse + 32766;
                            }
                        } else if (numExtra > theVerse - (theVsTable.fBkVss.IntAtIndex(bkNum - 1) + 1)) {
                            numExtra = theVerse - (theVsTable.fBkVss.IntAtIndex(bkNum - 1) + 1);
                        }
                    }
                    // Leading context is inserted by moving entries from index i upwards, so
                    // entries 1 to i-1 stay in place and priorVerse can still be read from index
                    // i-2.
                    if (numExtra > 0) {
                        for (int j = inList.fNumRefs, downto3 = i; j >= downto3; j--) {
                            {
                                inList.fTheRefs.SetLongIntAtIndex(inList.fTheRefs.LongIntAtIndex(j), j + numExtra);
                            }
                        }
                        for (int j = 1, count4 = numExtra; j <= count4; j++) {
                            {
                                inList.fTheRefs.SetLongIntAtIndex(theVerse - j, i - j + numExtra);
                            }
                        }
                        inList.fNumRefs = inList.fNumRefs + numExtra;
                    }
                    // The earlier entry's following context must stop before the first verse just
                    // added, so nextVerse becomes theVerse - numExtra.
                    nextVerse = theVerse - numExtra;
                    theVerse = priorVerse;
                    if (i > 2) {
                        priorVerse = inList.fTheRefs.LongIntAtIndex(i - 2);
                    } else {
                        priorVerse = -32767;
                    }
                }
            }
            // Trims the storage to the final count after all insertions.
            inList.fTheRefs.ReduceNumLongIntsTo(inList.fNumRefs);
        }
    }

    /**
     * Reverses the string by swapping mirrored pairs, so "123" becomes "321"; a null value
     * reverses nothing.
     */
    static void ReverseDigits(VarParameter<String> sRefNum) {
        {
            char saveChar;
            short sLen = (short) (sRefNum.Value != null ? sRefNum.Value.length() : 0);
            for (int i = 1, count = (short) (sLen / 2); i <= count; i++) {
                {
                    saveChar = sRefNum.Value.charAt(i - 1);
                    int mirror = sLen - i + 1;
                    char[] sRefNumChars = sRefNum.Value.toCharArray();
                    sRefNumChars[i - 1] = sRefNumChars[mirror - 1];
                    sRefNumChars[mirror - 1] = saveChar;
                    sRefNum.Value = new String(sRefNumChars);
                }
            }
        }
    }

    /**
     * Splits at the first ':', else '.', else ','; the parts before and after it are reversed
     * separately and rejoined around cToggle. Without any separator the whole string is reversed.
     */
    public static void ReverseArabicRefNum(VarParameter<String> sRefNum) {
        short thePos;
        String sFirst;
        char cToggle;
        thePos = (short) zenroVio.__Global.POS(':', sRefNum.Value);
        if (thePos == 0) {
            thePos = (short) zenroVio.__Global.POS('.', sRefNum.Value);
        }
        if (thePos == 0) {
            thePos = (short) zenroVio.__Global.POS(',', sRefNum.Value);
        }
        if (thePos == 0) {
            {
                VarParameter<String> wholeParam = new VarParameter(sRefNum.Value);
                ReverseDigits(wholeParam);
                sRefNum.Value = wholeParam.Value;
            }
        } else {
            sFirst = zenroVio.__Global.COPY(sRefNum.Value, 1, thePos - 1);
            {
                VarParameter<String> firstParam = new VarParameter(sFirst);
                ReverseDigits(firstParam);
                sFirst = firstParam.Value;
            }
            cToggle = sRefNum.Value.charAt(thePos);
            {
                VarParameter<String> deleteParam = new VarParameter(sRefNum.Value);
                zenroVio.__Global.DELETE(deleteParam, 1, thePos);
                sRefNum.Value = deleteParam.Value;
            }
            {
                VarParameter<String> secondParam = new VarParameter(sRefNum.Value);
                ReverseDigits(secondParam);
                sRefNum.Value = secondParam.Value;
            }
            sRefNum.Value = zenroVio.__Global.CONCAT(new String[]{sFirst, Character.toString(cToggle), sRefNum.Value});
        }
    }

    /**
     * Writes a number as letters: a value of 100 or more adds one leading 'q' and keeps the
     * remainder after dividing by 100, then a tens letter and a units letter follow. Example: 115
     * gives "q", tens 1 adds 'y', and units 5 finds that 'y' and replaces it, ending as "qfw".
     * Zero digits add nothing.
     */
    public static String GetHebrewLetterForNumber(short iNumber) {
        String Result;
        String sRefNum;
        boolean changeLetters = false;
        short sLength = 0;
        sRefNum = "";
        // Only one 'q' is written, whatever the hundreds digit.
        if (iNumber >= 100) {
            sRefNum = "q";
            iNumber = (short) (iNumber % 100);
        }
        if (iNumber >= 10) {
            switch (iNumber / 10) {
                case 1: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "y"});
                    break;
                }
                case 2: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "k"});
                    break;
                }
                case 3: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "l"});
                    break;
                }
                case 4: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "m"});
                    break;
                }
                case 5: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "n"});
                    break;
                }
                case 6: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "s"});
                    break;
                }
                case 7: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "o"});
                    break;
                }
                case 8: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "p"});
                    break;
                }
                case 9: {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "x"});
                    break;
                }
            }
            iNumber = (short) (iNumber % 10);
        }
        switch (iNumber) {
            case 1: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "a"});
                break;
            }
            case 2: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "b"});
                break;
            }
            case 3: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "g"});
                break;
            }
            case 4: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "d"});
                break;
            }
            case 5: {
                // 15 is written as 9 + 6 instead of 10 + 5
                sLength = (short) (sRefNum != null ? sRefNum.length() : 0);
                changeLetters = sLength > 0;
                if (changeLetters) {
                    changeLetters = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sRefNum.charAt(sLength - 1)), 'y');
                }
                if (changeLetters) {
                    {
                        VarParameter<String> deleteParam = new VarParameter(sRefNum);
                        zenroVio.__Global.DELETE(deleteParam, sRefNum != null ? sRefNum.length() : 0, 1);
                        sRefNum = deleteParam.Value;
                    }
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "fw"});
                } else {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "h"});
                }
                break;
            }
            case 6: {
                // 16 is written as 9 + 7 instead of 10 + 6
                sLength = (short) (sRefNum != null ? sRefNum.length() : 0);
                changeLetters = sLength > 0;
                if (changeLetters) {
                    changeLetters = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sRefNum.charAt(sLength - 1)), 'y');
                }
                if (changeLetters) {
                    {
                        VarParameter<String> deleteParam = new VarParameter(sRefNum);
                        zenroVio.__Global.DELETE(deleteParam, sRefNum != null ? sRefNum.length() : 0, 1);
                        sRefNum = deleteParam.Value;
                    }
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "fz"});
                } else {
                    sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "w"});
                }
                break;
            }
            case 7: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "z"});
                break;
            }
            case 8: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "j"});
                break;
            }
            case 9: {
                sRefNum = zenroVio.__Global.CONCAT(new String[]{sRefNum, "f"});
                break;
            }
        }
        Result = sRefNum;
        return Result;
    }

    /**
     * Converts a chapter:verse reference: the chapter becomes letters through
     * GetHebrewLetterForNumber, a '.' follows when European notation is off and useDecimalDivider
     * is set, and the verse digits are appended reversed, so "12:34" becomes "yb.43" with the
     * divider. A reference without a separator only has its digits reversed.
     */
    public static void FixRefNumToHebrew(VarParameter<String> sRefNum, boolean useDecimalDivider) {
        String theVerse;
        String theChapter;
        short thePos;
        int theChapNum = 0;
        thePos = (short) zenroVio.__Global.POS(':', sRefNum.Value);
        if (thePos == 0) {
            thePos = (short) zenroVio.__Global.POS('.', sRefNum.Value);
        }
        if (thePos == 0) {
            thePos = (short) zenroVio.__Global.POS(',', sRefNum.Value);
        }
        if (thePos == 0) {
            {
                VarParameter<String> wholeParam = new VarParameter(sRefNum.Value);
                ReverseDigits(wholeParam);
                sRefNum.Value = wholeParam.Value;
            }
        } else {
            theVerse = zenroVio.__Global.COPY(sRefNum.Value, thePos + 1, (sRefNum.Value != null ? sRefNum.Value.length() : 0) - thePos);
            theChapter = zenroVio.__Global.COPY(sRefNum.Value, 1, thePos - 1);
            {
                VarParameter<Integer> chapNumParam = new VarParameter(theChapNum);
                lanroRo.__Global.OTStringToNum(theChapter, chapNumParam);
                theChapNum = chapNumParam.Value;
            }
            // The chapter text is parsed by OTStringToNum, and the letters replace the whole
            // reference before the verse is appended.
            sRefNum.Value = GetHebrewLetterForNumber((short) theChapNum);
            if (!p030Settings.__Global.gDefault.useEuropeanVerseNotation && useDecimalDivider) {
                sRefNum.Value = zenroVio.__Global.CONCAT(new String[]{sRefNum.Value, "."});
            }
            // The verse digits are appended in reverse order
            for (int i = 1, count5 = (short) (theVerse != null ? theVerse.length() : 0); i <= count5; i++) {
                {
                    sRefNum.Value = zenroVio.__Global.CONCAT(new String[]{sRefNum.Value,
                            Character.toString(theVerse.charAt((theVerse != null ? theVerse.length() : 0) - i))});
                }
            }
        }
    }
}
