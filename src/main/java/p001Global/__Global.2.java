package p001Global;

import zenroVio.AcArrayList;

import lanroRo.TStrArray;

/**
 * Holds process-wide state as plain static fields, plus the numeric codes for messages. No field
 * is volatile or guarded by a lock. Under the Java memory model, a value written on one thread is
 * not guaranteed to be seen on another without outside synchronization. Until assigned, fields
 * keep Java defaults: null for the lists, arrays, strings and objects, false for flags, and 0 for
 * numbers.
 */
public class __Global {
    // ── Global Variable Block ─────────────────────────────

    public static AcArrayList<byte[]> gHelps;
    public static AcArrayList<byte[]> gMainHelps;
    public static boolean gHasAppearanceMgr;
    public static boolean gApplicationIsFront;
    public static boolean gHasDragMgr;
    public static boolean gHasSpeechVoice;
    /**
     * A short holds at most 32767, so larger values need a wider type.
     */
    public static short gMenuBarHeight;
    public static boolean gUseATSUI;
    public static boolean gForceATSUIRendering;
    public static boolean gHadAutoScrollStopClick;
    public static boolean gDidFirstResumeEvent;
    public static int gUniqueSpellDocumentTag;
    public static String gGetVersesRefString;
    public static String gGetVersesTextName;
    public static boolean gEnableTaggedDataItem;
    public static boolean gForceIntoCloseList;
    public static TStrArray gOpNames;
    public static TStrArray gAltBookNames;
    public static TStrArray gSBLBookAbbrev;
    public static boolean gSearchWatchShown;
    public static boolean gUseExactDlgForm;
    public static boolean gShowOptionDebugInfo;
    public static Object gFontMenu;
    public static boolean gSlideShowCloseMessageShown;
    public static boolean gClearHiliteHitsMessageShown;
    public static boolean gHiliteHitsMessageShown;
    public static String gAccountShSec1;
    public static boolean gCanUseCocoaSpellChecker;
    public static boolean gSyncMainSettingsToUserChanges;
    public static boolean gIsBigEndian;
    public static boolean gCreatorTypeErrorShown;
    /**
     * A single signed Java byte, so only a one-byte character code fits here. A multi-byte UTF-8
     * sequence needs a String, as gUTF8Ellipsis uses. Codes above 127 read back negative, for
     * example 200 is stored as -56, so mask with 0xFF before comparing against unsigned values.
     */
    public static byte gLocalizedSmartDoubleQuoteOpen;
    /**
     * Same one-byte, signed limits as the open quote above.
     */
    public static byte gLocalizedSmartDoubleQuoteClose;
    public static int gSystemVersion;
    public static boolean gHasAquaInterface;
    public static boolean gIsDoingSearchAll;
    public static boolean gIsSearchingAll;
    public static boolean gIsAutoScroll;
    public static boolean gHasAppleGuide;
    public static boolean gIsSiteLicense;
    public static boolean gIsMacAppStoreTarget;
    public static boolean gIsDemoVersion;
    public static boolean gIsMultiUserInstallation;
    public static short gPreferencesItemNum;
    public static String gUTF8Ellipsis;
    public static TStrArray gFontsRequiringATSUI;
    public static boolean gHasQuickTime;
    public static boolean gHasQuickTime4OrLater;

    public static boolean gIsNightMode;
    public static int gMainThreadID;
    public static AcArrayList<byte[]> gParallel;
    public static AcArrayList<byte[]> gMainParallel;
    public static AcArrayList<byte[]> gMainVersions;
    public static AcArrayList<byte[]> gModuleFavorites;

    // ── Constants ─────────────────────────────────────────

    // Error Number Blocks
    public static final int erCrashRecovery = 1;

    /**
     * The values are only positions inside a block, not unique ids. This one equals
     * erCrashRecovery above and erWrongHyperlinkLanguage below. Two such constants cannot both be
     * case labels in one switch, because duplicate case values do not compile. Compare by name,
     * not by reverse-mapping a number.
     */
    public static final int erAmbiguousBk = 1;

    public static final int erBkNotFound = 2;

    public static final int erNeedBkEntry = 3;

    public static final int erUnexpectedChar = 4;

    public static final int erNoColonAtEnd = 5;

    public static final int erNeedColonSeparator = 6;

    public static final int erExtraCharsAtEnd = 7;

    public static final int erRepeatedRange = 8;

    public static final int erNoReverseRange = 9;

    public static final int erRefEntryTooLong = 10;

    public static final int erRangeBkNotFound = 11;

    public static final int erRangeBkNotFoundExpl = 12;

    public static final int erNeedRangeBkEntry = 13;

    public static final int erNeedRangeBkEntryExpl = 14;

    public static final int erBadRefEntry = 15;

    public static final int erEntryToFlexSearch = 16;

    public static final int erNoMixedRangeFollowing = 17;

    public static final int erNoMixedReferences = 18;

    public static final int erNoMixedReferencesExpl = 19;

    public static final int erBadUserNoteReference = 20;

    public static final int erBadUserNoteReferenceExpl = 21;

    public static final int erExtraCharsOrRangeAtEnd = 22;

    public static final int erBadVerseNumber = 23;

    public static final int erBadBookNumber = 24;

    public static final int erBadBookNumberExpl = 25;

    public static final int erBadRefSequence = 26;

    public static final int erBadRefSequenceExpl = 27;

    public static final int erBadImportWord = 28;

    public static final int erBadImportWordExpl = 29;

    public static final int erBadChapterSequence = 30;

    public static final int erNeedInitialBkName = 31;

    public static final int erHTMLUnbalancedTags = 32;

    public static final int erHTMLNegUnbalancedTags = 33;

    public static final int erHTMLBadTag = 34;

    public static final int erHTMLBadColorTag = 35;

    public static final int erHTMLTagExpectedAtEnd = 36;

    public static final int erTooManyVssInChap = 37;

    public static final int erTooManyVssInChapExpl = 38;

    public static final int erTooManyParagraphsinText = 39;

    public static final int erNoUTF16CharactersinText = 40;

    public static final int erNoUTF16CharactersinTextExpl = 41;

    public static final int erTooManyChapsInBook = 43;

    public static final int erTooManyChapsInBookExpl = 44;

    public static final int erEntryToLiteralSearch = 45;

    public static final int erEntryToLiteralSearchExpl = 46;

    public static final int erInvalidRefGeneric = 47;

    public static final int erInvalidParagraph = 48;

    public static final int erBadVerseNumberExpl = 49;

    /**
     * Declared last but fills the gap between 41 and 43. Together with the codes from
     * erAmbiguousBk to erBadVerseNumberExpl, this one makes a run from 1 through 49 with no holes.
     * A new code in this run would take 50.
     */
    public static final int erExtraCRinText = 42;

    /**
     * Has value 1, the same as erAmbiguousBk and erCrashRecovery, so a bare number cannot tell
     * these apart.
     */
    public static final int erWrongHyperlinkLanguage = 1;

    /**
     * The em codes run from 1 through 46, and no em constant takes 35.
     */
    public static final int emAmbiguousAgree = 1;

    public static final int emNoSuchAgree = 2;

    public static final int emNeedAgreeArg = 3;

    public static final int emDuplicateAgree = 4;

    public static final int emNeedGramEntry = 5;

    public static final int emSkippedColumns = 6;

    public static final int emFirstInterItemIsNeg = 7;

    public static final int emNeedPositiveItem = 8;

    public static final int emFirstItemIsPlace = 9;

    public static final int emBadConnectPos = 10;

    public static final int emBadConnectTypeToNeg = 11;

    public static final int emDuplicateWordItem = 12;

    public static final int emDuplicatePlaceItem = 13;

    public static final int emDuplicateTag = 14;

    public static final int emInconsistentMultTag = 15;

    public static final int emWithinRangeTooSmall = 16;

    public static final int emNotWithinTooLarge = 17;

    public static final int emNoConnectItemWithClause = 18;

    public static final int emBadWithinToNeg = 19;

    public static final int emNoMultipleWithinToNeg = 20;

    public static final int emNeedSourceWindow = 21;

    public static final int emUnbalancedParentheses = 22;

    public static final int emTooManyColumns = 23;

    public static final int emNeedItemsInInter = 24;

    public static final int emNoNegPrePostPlace = 25;

    public static final int emBadDragConstructType = 26;

    public static final int emNoDoubleNegativeItem = 27;

    public static final int emNoKeyNumberAgree = 28;

    public static final int emNoKeyNumberWord = 29;

    public static final int emNoSpaceForNegColumn = 30;

    public static final int emNoDoubleRefToNegColumn = 31;

    public static final int emNeedAdjacentLinkToNegColumn = 32;

    public static final int emNoNegWithinToNegColumn = 33;

    public static final int emNoDoubleWithinToNegColumn = 34;

    /**
     * Jumps from 34 to 36, leaving 35 unused in the em block.
     */
    public static final int emBadIndependentClause = 36;

    public static final int emSyntaxNullMustBeFirst = 37;

    public static final int emNoComplementOrAdjuctInClause = 38;

    public static final int emNoComplementOrAdjuctPhraseInClause = 39;

    public static final int emNoClauseSearchInVerseField = 40;

    public static final int emNoClauseSearchInVerseFieldExpl = 41;

    public static final int emNoConsecutiveNulls = 42;

    public static final int emNoConsecutiveNullsExpl = 43;

    public static final int emMismatchedPhraseTerms = 44;

    public static final int emMismatchedPhraseTermsExpl = 45;

    public static final int emSkippedColumnsHebrew = 46;

    /**
     * The ep codes are declared in no numeric order, and values reach 187 with epNoTopicsFound.
     * Before picking a value for a new one, check the whole block, not only the neighbouring
     * lines.
     */
    public static final int epWrongParen = 1;

    public static final int epWrongParenExpl = 2;

    public static final int epMissingParen = 3;

    public static final int epMissingParenExpl = 4;

    public static final int epWrongOpenOp = 5;

    public static final int epWrongCloseOp = 6;

    public static final int epMissingCloseOp = 8;

    public static final int epBadMinusPos = 45;

    public static final int epNoEntryInPhrase = 80;

    public static final int epNoSuchWord = 24;

    public static final int epNoCharacterSearchSupported = 157;

    public static final int epOpWithOp = 19;

    public static final int epNoRepeatOp = 20;

    public static final int epNoMultipleNesting = 11;

    public static final int epNoWordNesting = 15;

    public static final int epWithinTooLarge = 32;

    public static final int epNoHits = 26;

    public static final int epNoSearchAllScriptureHits = 117;

    public static final int epNoSearchAllScriptureHitsExpl = 118;

    public static final int epBadSearchAllLink = 119;

    public static final int epBadSearchAllLinkExpl = 120;

    public static final int epNoSearchAllAsterisk = 121;

    public static final int epNoKeyNumbersExist = 122;

    public static final int epNoSuchKeyNumber = 123;

    public static final int epNoSuchRoot = 150;

    public static final int epEndAfterOp = 14;

    public static final int epBadSubentryChars = 74;

    public static final int epBadSubentryCharsExpl = 75;

    public static final int epRecursionTooDeep = 73;

    public static final int epAmbiguousTag = 48;

    public static final int epTagNotFound = 49;

    public static final int epMissingCloseModifier = 68;

    public static final int epWrongCloseModifier = 67;

    public static final int epRootSearchOnlyWithTags = 148;

    public static final int epExpectTermsAfterFuzzy = 173;

    public static final int epBadWdGroupSkippedNumWordsExpl = 175;

    public static final int epBadWdGroupSkippedNumWords = 174;

    public static final int epBadWdGroupNumWithin = 163;

    public static final int epBadWdGroupNumWordsExpl = 162;

    public static final int epBadWdGroupNumWords = 161;

    public static final int epBadWdGroupType = 160;

    public static final int epNoSyntaxDataForVerse = 17;

    public static final int epTextHasNoTags = 93;

    public static final int epHNeedVarTag = 96;

    public static final int epHNoNegVarTag = 95;

    public static final int epHNeedPersonTag = 97;

    public static final int epHNeedGenderNumberTag = 98;

    public static final int epHNeedStateTag = 99;

    public static final int epHNeedOtherTag = 100;

    public static final int epMixedConstructLanguage = 94;

    public static final int epBadWithinParam = 34;

    public static final int epNeedWithinParam = 33;

    public static final int epCannotUseBlankCHAR = 35;

    public static final int epNoCommaInPhrase = 35;

    public static final int epNoOrInPhrase = 36;

    public static final int epListItemsNotSame = 37;

    public static final int epBadWithinRange = 83;

    public static final int epNeedSntcWithin = 29;

    public static final int epNeedVerseWithin = 30;

    public static final int epWithinNumToBig = 92;

    public static final int epBadWithinNum = 28;

    public static final int epBadFieldParam = 90;

    public static final int epNeedFuzzyNumWords = 168;

    public static final int epBadFuzzyNumWords = 169;

    public static final int epFuzzyValueTooLargeForPhrase = 170;

    public static final int epFuzzyValueTooLargeForPhraseExpl = 171;

    public static final int epNoFuzzyWithInfer = 172;

    public static final int epNoFuzzyInGroup = 176;

    public static final int epNoWdGroupinPhrase = 167;

    public static final int epWrongWdGroupWindowType = 164;

    public static final int epBothWindowsNeedTagsForWdGroup = 165;

    public static final int epBothWindowsNeedKeysForWdGroup = 166;

    public static final int epBothWindowsNeedTagsForHits = 134;

    public static final int epBothWindowsNeedKeysForHits = 135;

    public static final int epCountNeedsTaggedText = 143;

    public static final int epWrongHitsWindowType = 133;

    public static final int epWrongLinkWindowType = 81;

    public static final int epWrongToolsLinkWindowType = 111;

    public static final int epWrongParallelLinkWindowType = 110;

    public static final int epWrongVerseListWindowType = 102;

    public static final int epVerseListOnlyForVerseField = 103;

    public static final int epNoVerseListInPhrase = 101;

    public static final int epNoParallelHits = 109;

    public static final int epNoSuchVerses = 105;

    public static final int epCommandNotSupported = 106;

    public static final int epNoToolsHitsWithRangeExpl = 108;

    public static final int epNoToolsHitsWithRange = 107;

    public static final int epNoToolsHits = 39;

    public static final int epNoSuchTag = 58;

    public static final int epNotUniqueTag = 54;

    public static final int epNeedCommaInTagList = 52;

    public static final int epNeedPartOfSpeech = 46;

    public static final int epNoNegTagInList = 56;

    public static final int epBadParticiple = 55;

    public static final int epNoPtcplListTags = 62;

    public static final int epNoParticipleTags = 60;

    public static final int epNoMinusAtEnd = 63;

    public static final int epNoMinusAtEndExpl = 64;

    public static final int epBadInfinitive = 61;

    public static final int epNoSuchLex = 59;

    public static final int epBadMergeLanguage = 128;

    public static final int epNoNegPartOfSpeech = 57;

    public static final int epTooManyAtSigns = 41;

    public static final int epBadAtSignPos = 44;

    public static final int epBadCommaPos = 43;

    public static final int epAmbiguousMixedNum = 65;

    public static final int epWrongOpenModifier = 66;

    public static final int epWrongCommandB = 69;

    public static final int epWrongCommandG = 70;

    public static final int epNoMixedBrackets = 71;

    public static final int epAmbiguousPhrase = 72;

    public static final int epNoAmplifyToolsHitsExpl = 7;

    public static final int epNoAmplifyToolsHits = 6;

    public static final int epNoTagsExist = 38;

    public static final int epBadHitsType = 42;

    public static final int epNoParallelHyperExpl = 5;

    public static final int epNoParallelHyper = 4;

    public static final int epNoContent = 23;

    public static final int epNoBibleTextHyper = 2;

    public static final int epNoBibleTextHyperExpl = 3;

    public static final int epWrongToolsLinkLanguage = 124;

    public static final int epNoWordCloseParen = 18;

    public static final int epNoBeforeWithAfter = 87;

    public static final int epFieldNeedsWithin = 91;

    public static final int epCannotDoPunctuationSearch = 151;

    public static final int epCannotDoPunctuationSearchExpl = 152;

    public static final int epTooManyPunctuationTerms = 154;

    public static final int epNoCommandInAtSign = 137;

    public static final int epNoBlankPunctuation = 156;

    public static final int epNoLinkToVerseReference = 185;

    public static final int epBadHyphenWildCardExpl = 184;

    public static final int epBadHyphenWildCard = 183;

    public static final int epTooManyPunctuationTermsExpl = 155;

    public static final int epPunctuationOnlyInVerseField = 159;

    public static final int epTooManyPhaseTerms = 84;

    public static final int epNoPunctuationInHITS = 158;

    public static final int epBadCountNumberRange = 139;

    public static final int epTooLongRangeNameInSearch = 181;

    public static final int epTooLongRangeNameInSearchExpl = 182;

    public static final int epBadInferNumber = 177;

    public static final int epBadInferNumberExpl = 178;

    public static final int epNoSyntaxWithSentence = 31;

    public static final int epTagNotInClass = 50;

    public static final int epBadHiliteStyleName = 136;

    public static final int epNoTopicsFound = 187;

    public static final int epBadRangeCountLimits = 141;

    public static final int epNoZeroCountNumber = 140;

    public static final int epBadCountModifierType = 142;

    public static final int epNoHiliteStyleInPhrase = 40;

    public static final int epBadMergeContext = 129;

    public static final int epNoMergeinSearchWindow = 130;

    public static final int epRefEntryTooLong = 132;

    public static final int epCannotHaveKeyNumber = 131;

    public static final int epAmbiguousTopic = 186;

    public static final int epBadRangeNameInSearch = 180;

    public static final int epCannotDoBracketSearch = 145;

    public static final int epCannotDoBracketSearchExpl = 146;

    public static final int epNoMergeInPhrase = 125;

    public static final int epNoPhraseInPhrase = 25;

    public static final int epNoInferInSearchAll = 7;

    public static final int epExternalRefContext = 79;

    public static final int epNoOpInPhrase = 13;

    public static final int epWrongExtLanguage = 78;

    public static final int epNoDoubleStar = 27;

    public static final int epNoOpGiven = 22;

    public static final int epNeedWordEntry = 82;

    public static final int epOpIsFirst = 10;

    public static final int epWrongToolsMergeWindowType = 127;

    public static final int epCannotUseBlankANY = 179;

    public static final int epCountNeedskeyedText = 144;

    public static final int epParallelCommandNotSupported = 113;

    public static final int epBadEntryWindow = 76;

    public static final int epBadOpName = 9;

    public static final int epBadQuotePos = 85;

    public static final int epCannotFindRoots = 149;

    public static final int epCircularWindowRef = 77;

    public static final int epFieldNeedsWord = 147;

    public static final int epNeedCloseQuote = 86;

    public static final int epNoCommaInTag = 51;

    public static final int epNoFieldInPhrase = 88;

    public static final int epNoFieldParam = 89;

    public static final int epNoORWithNOT = 21;

    public static final int epNoParenInTag = 53;

    public static final int epNoPhraseInParallel = 114;

    public static final int epNoRangeInPhrase = 138;

    public static final int epNoSearchAllHits = 116;

    public static final int epNoTagNesting = 47;

    public static final int epNoWildWithParen = 16;

    public static final int epTooManyPunctuationChars = 153;

    public static final int epTooManySyntaxTerms = 12;

    public static final int epWrongExtParallel = 115;

    public static final int epWrongExtToolsLanguage = 112;

    public static final int epWrongToolsVerseListWindowType = 126;

    /**
     * The el codes are sparse, taking only 16, 26, 27, 30, 33, 34, 38 and 49. A missing number in
     * between does not mean an unused message slot is free.
     */
    public static final int elToolsSelectionTooLarge = 27;

    public static final int elToolVersesSelectionTooLarge = 30;

    public static final int elTooManyWindowsOpen = 16;

    public static final int elTooManyTools = 26;

    public static final int elWrongToolCorpus = 33;

    public static final int elWrongToolLanguage = 34;

    public static final int elTooManyVersesForHilite = 49;

    public static final int elWrongTextLanguage = 38;

    /**
     * Several es groups restart at 1: esBadSpeechChannel, esCannotAddClause and esWrongMachine all
     * equal 1. A value alone therefore does not name one message here.
     */
    public static final int esAGNeedGuideFile = 26;

    public static final int esAGNoGuideFile = 25;

    public static final int esAppleEventError = 24;

    /**
     * The speech codes run 1 through 4, with esGenericSpeechError ending the run at 4.
     */
    public static final int esBadSpeechChannel = 1;

    public static final int esBadSpeechVoice = 2;

    public static final int esBadSpeechVoiceLion = 3;

    /**
     * The clause codes run 1 through 7, from esCannotAddClause to esCannotMoveItemToClauseColumn,
     * and are not in declaration order.
     */
    public static final int esCannotAddClause = 1;

    public static final int esCannotAddClauseToINTER = 3;

    public static final int esCannotMoveClause = 2;

    public static final int esCannotMoveClauseIntoItself = 5;

    public static final int esCannotMoveClauseToINTER = 4;

    public static final int esCannotMoveItemToClauseColumn = 7;

    public static final int esCannotMoveMoreThanOneClause = 6;

    public static final int esCannotPrint = 23;

    public static final int esCarbonEventError = 34;

    public static final int esChangeFileNameOrDeleteExistingExpl = 40;

    public static final int esChooseADifferentFileTypeExpl = 43;

    public static final int esDiskFull = 16;

    public static final int esDiskLocked = 18;

    public static final int esDuplicateFileName = 38;

    public static final int esEndOfFile = 39;

    public static final int esExceedChar = 9;

    public static final int esExceedInsert = 13;

    public static final int esExceedPaste = 6;

    public static final int esExistingFileWithWrongFileType = 41;

    public static final int esFileInUse = 19;

    public static final int esFileLocked = 17;

    public static final int esFileNotFound = 37;

    public static final int esFileNotOpen = 30;

    public static final int esGenericGWorldError = 45;

    public static final int esGenericIOError = 44;

    public static final int esGenericPrinterError = 46;

    public static final int esGenericSpeechError = 4;

    public static final int esMustUseSystem75 = 31;

    public static final int esNeedToInstallQD3D = 27;

    public static final int esNoCopy = 5;

    public static final int esNoCut = 4;

    public static final int esNoMemory = 2;

    public static final int esNoPaste = 11;

    public static final int esNoSpaceCut = 3;

    public static final int esNoSpaceInsert = 14;

    public static final int esNoSpacePaste = 7;

    public static final int esNoUndo = 12;

    public static final int esNoWindow = 8;

    public static final int esNotEnoughMemory = 15;

    public static final int esNotEnoughSystemMemory = 29;

    public static final int esNotEnoughTLGMemory = 33;

    public static final int esScrapError = 21;

    public static final int esScrapErrorHuman = 20;

    public static final int esTooManyFilesOpen = 32;

    public static final int esUnsupportedFileType = 22;

    public static final int esWritePermissionError = 35;

    public static final int esWritePermissionErrorExpl = 36;

    public static final int esWritePermissionErrorExplWin = 47;

    public static final int esWrongMachine = 1;

    /**
     * Values recur inside the eu prefix as well. For example, 7 is both euInstallBoth and
     * euInstallError, and 4 is both euCheckingText and euNoDownloadsSelected. Match these by
     * constant name, not by number.
     */
    public static final int euCantDropboxLink = 10;

    public static final int euCantDropboxLinkExpl = 11;

    public static final int euCheckingText = 4;

    public static final int euCopyFile = 15;

    public static final int euDisabledLicense = 19;

    public static final int euDownloadError = 9;

    public static final int euDownloadFile = 5;

    public static final int euDownloadInitError = 3;

    public static final int euDownloadItemCount = 11;

    public static final int euInactiveError = 14;

    public static final int euInstallAfterError = 12;

    public static final int euInstallBoth = 7;

    public static final int euInstallError = 7;

    public static final int euInstallMods = 1;

    public static final int euInstallPartial = 8;

    public static final int euInstallPartialSingular = 9;

    public static final int euInstallRunUpdater = 6;

    public static final int euInstallingText = 2;

    public static final int euLicenseExpireExpl = 23;

    public static final int euLicenseExpireSoon = 21;

    public static final int euLicenseExpireTomorrow = 22;

    public static final int euLoadingPurchasesText = 12;

    public static final int euLoadingUpgradesText = 13;

    public static final int euNoDownloadsSelected = 4;

    public static final int euNoOtherUpdates = 6;

    public static final int euNoUpdatesNecessary = 3;

    public static final int euNotAdministrator = 5;

    public static final int euNotAdministratorWin = 13;

    public static final int euOtherSideInstructions = 10;

    public static final int euParsingError = 8;

    public static final int euProgramWillTerminate = 20;

    public static final int euRequiresHigherAccText = 14;

    public static final int euStreamError = 1;

    public static final int euTemporaryLicenseExpired = 18;

    public static final int euTemporaryLicenseWarning = 16;

    public static final int euTemporaryLicenseWarningExpl = 17;

    public static final int euTimeoutError = 2;

    public static final int euTooManyValidationsError = 15;
}
