package p001Global;

/**
 * All members are public static final compile-time constants, so javac copies their values into
 * every class that reads them. After changing a value, recompile every class that uses it, or the
 * old value stays in effect there.
 */
public class __Global {

    // constants for device install keys

    public static final String kDeviceToInstallGreekToolModDatesKey = "com.oaktree.accord.device.install.greektoolmoddates";

    /**
     * The string value, not the constant name, identifies each entry. Renaming a constant changes
     * nothing, but editing a string makes it a different key, and every string must stay unique.
     */
    public static final String kDeviceToInstallGreekToolNamesKey = "com.oaktree.accord.device.install.greektoolnames";


    public static final String kDeviceToInstallHebrewToolCreateDatesKey = "com.oaktree.accord.device.install.hebrewtoolcreatedates";

    public static final String kDeviceToInstallHebrewToolModDatesKey = "com.oaktree.accord.device.install.hebrewtoolmoddates";

    public static final String kDeviceToInstallHebrewToolNamesKey = "com.oaktree.accord.device.install.hebrewtoolnames";
    public static final String kDeviceToInstallHighlightCreateDatesKey = "com.oaktree.accord.device.install.highlightfilecreatedates";

    public static final String kDeviceToInstallHighlightModDatesKey = "com.oaktree.accord.device.install.highlightfilemoddates";
    public static final String kDeviceToInstallHighlightNamesKey = "com.oaktree.accord.device.install.highlightfilenames";
    public static final String kDeviceToInstallReferenceToolCreateDatesKey = "com.oaktree.accord.device.install.referencetoolcreatedates";

    public static final String kDeviceToInstallReferenceToolModDatesKey = "com.oaktree.accord.device.install.referencetoolmoddates";

    public static final String kDeviceToInstallReferenceToolNamesKey = "com.oaktree.accord.device.install.referencetoolnames";
    public static final String kDeviceToInstallTextCreateDatesKey = "com.oaktree.accord.device.install.textcreatedates";

    public static final String kDeviceToInstallTextModDatesKey = "com.oaktree.accord.device.install.textmoddates";

    public static final String kDeviceToInstallTextNamesKey = "com.oaktree.accord.device.install.textnames";

    public static final String kDeviceToInstallUserNoteCreateDatesKey = "com.oaktree.accord.device.install.usernotecreatedates";

    public static final String kDeviceToInstallUserNoteModDatesKey = "com.oaktree.accord.device.install.usernotemoddates";
    public static final String kDeviceToInstallUserNoteNamesKey = "com.oaktree.accord.device.install.usernotenames";
    public static final String kDeviceToInstallUserToolCreateDatesKey = "com.oaktree.accord.device.install.usertoolcreatedates";

    public static final String kDeviceToInstallUserToolModDatesKey = "com.oaktree.accord.device.install.usertoolmoddates";
    public static final String kDeviceToInstallUserToolNamesKey = "com.oaktree.accord.device.install.usertoolnames";


    // constants for different button icon suites
    public static final int kDiagramButtonIconSuite = 6;
    public static final String kDiagramDragFlavor = "DIAG";


    public static final String kDiagramDragPaletteFlavor = "DGPA";


    public static final String kDiagramFileExt = "diagram";
    /**
     * These values between 0x80 and 0xFF are cast straight to char. Java keeps the number as the
     * UTF-16 code unit with no charset conversion, so each char equals the hex value written.
     */
    public static final char kDiamondSymbol = (char) 0xD7;
    public static final int kDisabledLicense = 3;

    public static final int kDisclosureTriangle = 10024;
    public static final int kDisclosureTriangleControlDef = -7;
    public static final int kDividerThemeOption = 9;
    public static final char kDivisionSymbol = (char) 0xD6;


    public static final int kDlgUserTextFocusRingSize = 3;


    public static final int kDoNotSaveB = 3;
    public static final int kDoVerseSearchCancel = 5;
    public static final int kDoWordSearchCancel = 6;


    public static final int kDocUserTextFocusRingSize = 2;
    public static final String kDocXFileExt = "docx";
    public static final char kDotlessIChar = (char) 0xF5;


    public static final char kDoubleAcuteAccent = (char) 0xFD;
    public static final char kDoubleDaggerSymbol = (char) 0xE0;
    public static final char kDoubleLowQuote = (char) 0xE3;
    /**
     * Must match kDoubleQuoteVal (34).
     */
    public static final char kDoubleQuote = '\"';


    public static final short kDoubleQuoteVal = 34;  // decimal equivalent for double quote character


    /**
     * Drag kinds use 1 to 14, each once. kDragMarkerControl is 10082, in the 100xx range of the
     * control ids such as kFastListControl (10002).
     */
    public static final int kDragAnalysis = 11;
    public static final int kDragAnalysisPalette = 12;
    public static final int kDragConstruct = 7;
    public static final int kDragConstructPalette = 8;
    public static final int kDragDiagram = 5;
    public static final int kDragDiagramPalette = 6;
    public static final int kDragMarkerControl = 10082;
    public static final int kDragOther = 14;
    public static final int kDragPane = 4;
    public static final int kDragPicture = 3;
    public static final int kDragSyntaxGridRows = 9;
    public static final int kDragTabs = 1;
    public static final int kDragTagOrdering = 10;
    public static final int kDragText = 2;
    public static final int kDragZone = 13;
    /**
     * Two separate groups share this prefix. The action codes, from add-local 0 through
     * delete-local 5, are plain values, one per item. The Do flags are powers of two that can be
     * ORed into a mask; for example, notes | highlights = 1 | 4 = 5. The groups overlap in value
     * (kDropboxSyncDeleteRemote and kDropboxSyncDoUserHighlights are both 4), so never store both
     * kinds in one field.
     */
    public static final int kDropboxSyncAddLocal = 0;  // item will need to be added to local
    public static final int kDropboxSyncDeleteLocal = 5;    // item to delete local
    public static final int kDropboxSyncDeleteRemote = 4; // item to delete remote
    public static final int kDropboxSyncDoUserBookmarks = 8; // deltas in user bookmarks
    public static final int kDropboxSyncDoUserCurrentSession = 32; // deltas in user sessions
    public static final int kDropboxSyncDoUserHighlights = 4; // deltas in user highlights
    public static final int kDropboxSyncDoUserMyPlaces = 16;  // deltas in user places
    public static final int kDropboxSyncDoUserNotes = 1; // deltas in user notes
    public static final int kDropboxSyncDoUserTools = 2;  // deltas in user tools
    public static final int kDropboxSyncMergeLocal = 2;  // attempt to merge remotely/locally
    public static final String kDropboxSyncShouldResumeNotification = "com.oaktree.accordance.dropboxsyncResume";
    public static final int kDropboxSyncUpdateLocal = 1;   // item to download local
    public static final int kDropboxSyncUpdateRemote = 3;  // item to upload remote
    /**
     * Durations are in seconds: a minute is 60, an hour 3600 and a day 86400. The whole-unit
     * values are int, so int arithmetic on them can overflow or truncate. For example,
     * kDurationDay * 24856 exceeds Integer.MAX_VALUE, and kDurationMinute / kDurationHour is 0.
     * Mix in a double to get fractions.
     */
    public static final int kDurationDay = (60 * 60 * 24);
    /**
     * -1 and 0 are markers, not lengths. -1 means no limit and kDurationNoWait's 0 means do not
     * wait, so neither should be handled as an ordinary span.
     */
    public static final double kDurationForever = -1;
    public static final int kDurationHour = 60 * 60;
    public static final double kDurationMicrosecond = 0.000001;
    public static final double kDurationMillisecond = 0.001;


    public static final int kDurationMinute = 60;
    public static final double kDurationNanosecond = 0.000000001;
    public static final double kDurationNoWait = 0;
    public static final double kDurationSecond = 1.0;


    public static final int kETCBCSyntax = 3; // used where a constant is needed to reference the ETCBC syntax data


    // Name of ETCBC syntax database
    public static final String kETCBCSyntaxName = "ETCBC";

    /**
     * kETCBCSyntaxSet is 1 while kETCBCSyntax is 3, so the two are not interchangeable.
     */
    public static final int kETCBCSyntaxSet = 1;
    public static final String kETCBCText = "MT-ETCBC";
    public static final int kEULARevNum = 1;


    public static final int kEasyInstallUpdatesTextSuite = 3;

    /**
     * ControlDef ids are negative and unique among themselves. The same numbers recur in unrelated
     * constants (kListControlDef and kIconRefTable are both -3), so compare them only within one
     * group.
     */
    public static final int kEditSecurityTextControlDef = -2;
    public static final int kEditText = 16;
    public static final int kEditTextControlDef = -1;
    public static final int kEditUnicodeTextControlDef = -9;
    public static final int kEditUserTextControlDef = -106;


    public static final char kEllipsis = (char) 0xC9;
    public static final char kEmDashChar = (char) 0xD1;
    public static final int kEmbossedStaticTextControlDef = -115;
    public static final char kEnDashChar = (char) 0xD0;
    public static final int kEnd = 4;
    public static final int kEnglish = 1;
    public static final int kEnglishToolModuleType = 2;
    /**
     * Each tool glyph id is 3000 plus its module type: English 2 gives 3002, Greek 3 gives 3003,
     * Hebrew 4 gives 3004 and General 6 gives 3006. The language module types are one above the
     * language codes (kEnglish 1, kGreek 2, kHebrew 3). Keep both relations when adding a
     * language.
     */
    public static final int kEnglishToolPictID = 3002; // Id of the English indicator glyph
    public static final int kEnter = 3;

    /**
     * Must stay equal to kEnter (3). The same pairing holds for kEscape and kEscapeChar (27) and
     * for kLArrow and kLArrowChar (28), so change each pair together.
     */
    public static final char kEnterChar = (char) 3;


    public static final int kEntryDocButtonIconSuite = 4;
    public static final int kEraseAndSyncMode = 2;
    public static final int kEraseSyncUserContent = 17;
    /**
     * 27 is ASCII ESC, and kForwardDelete's 127 is ASCII DEL.
     */
    public static final int kEscape = 27;


    public static final char kEscapeChar = (char) 27;


    public static final char kEuroSign = (char) 0xDB;
    /**
     * kExtendStyle (64) and kItalicStyle (2) are single bits, so both together are 66.
     */
    public static final int kExtendStyle = 64;


    public static final int kExternalToolIconOffset = 3;
    public static final int kExtraLightThemeOption = 3;
    public static final int kExtraVDocOffset = 4;
    public static final char kFISymbol = (char) 0xDE;  // fi ligature

    public static final char kFLSymbol = (char) 0xDF;  // fl ligature

    /**
     * Every fake size is the point size minus 2: kFake12Point is 10 and kFake96Point is 94, so a
     * new size n takes n - 2.
     */
    public static final int kFake10Point = 8;
    public static final int kFake11Point = 9;
    public static final int kFake12Point = 10;
    public static final int kFake13Point = 11;
    public static final int kFake14Point = 12;
    public static final int kFake15Point = 13;
    public static final int kFake16Point = 14;
    public static final int kFake17Point = 15;
    public static final int kFake18Point = 16;
    public static final int kFake19Point = 17;
    public static final int kFake20Point = 18;
    public static final int kFake21Point = 19;
    public static final int kFake22Point = 20;
    public static final int kFake23Point = 21;
    public static final int kFake24Point = 22;
    public static final int kFake27Point = 25;
    public static final int kFake30Point = 28;
    public static final int kFake36Point = 34;
    public static final int kFake42Point = 40;
    public static final int kFake48Point = 46;
    public static final int kFake60Point = 58;
    public static final int kFake72Point = 70;
    public static final int kFake84Point = 82;

    public static final int kFake8Point = 6;
    public static final int kFake96Point = 94;
    public static final int kFake9Point = 7;
    public static final int kFastListControl = 10002;
    public static final int kFastListControlDef = -102;

    public static final int kFavoritesPictID = 3011; // Id of the favorites glyph
    public static final int kFeminine = 2;
    public static final String kFemininePlSuffix = "FP";

    public static final int kFemininePlural = 4;

    public static final char kFeminineSuffix = 'F';
    /**
     * These are plain selector codes 1 to 8, not bit flags: 3 is its own mode, not 1 | 2.
     */
    public static final int kFindFileByExtension = 3;
    public static final int kFindFileByFileName = 1;
    public static final int kFindFileByFileNameIgnoreExtension = 5;
    public static final int kFindFileByFileType = 2;
    public static final int kFindFileByFileTypeAndExceptSuffix = 8;
    public static final int kFindFileByFileTypeAndPrefix = 7;
    public static final int kFindFileByFileTypeAndSuffix = 6;
    public static final int kFindFileByPrefix = 4;
    public static final int kFindPunctuation = -10;
    public static final int kFlexSearchCancel = 1;
    public static final int kFolderPictID = 3000;
    public static final int kFontFileType = 16;
    public static final int kFontsFolderType = 18026;
    public static final int kFontsetRevNum = 2;

    public static final int kForwardDelete = 127;
    public static final char kFractionSlash = (char) 0xDA;


    public static final int kFromControlDragReceiveEvent = 8;
    public static final int kFromControlSetFocusNextPartEvent = 6;
    public static final int kFromControlSetFocusNoPartEvent = 5;
    public static final int kFromControlSetFocusOtherPartEvent = 7;
    public static final int kFuzzy = 13;
    public static final int kGeneralStringsTableType = 1;
    public static final int kGeneralToolModuleType = 6;

    public static final int kGeneralToolPictID = 3006; // Id of the General indicator glyph
    public static final int kGenericExternalToolIconID = 454;
    public static final String kGlossFileExt = "agloss";
    public static final int kGlossFileType = 8;
    public static final int kGoToWebsiteCancel = 20;
    public static final int kGoToWebsiteContinue = 21;
    public static final int kGraphicStepPixels = 16;

    public static final int kGraphicsLinkType = 4;
    public static final char kGraveLowerA = (char) 0x88;
    public static final char kGraveLowerE = (char) 0x8F;
    public static final char kGraveLowerI = (char) 0x93;
    public static final char kGraveLowerO = (char) 0x98;
    public static final char kGraveLowerU = (char) 0x9D;
    public static final char kGraveUpperA = (char) 0xCB;
    public static final char kGraveUpperE = (char) 0xE9;
    public static final char kGraveUpperI = (char) 0xED;
    public static final char kGraveUpperO = (char) 0xF1;
    public static final char kGraveUpperU = (char) 0xF4;
    public static final double kGrayBackgroundFactor = 4.0; // used to brighten or darken images
    public static final int kGrayTextThemeOption = 11;
    public static final char kGreaterThanEqualtoSign = (char) 0xB3;
    public static final int kGreek = 2;
    public static final String kGreekFont = "Helena";
    public static final int kGreekToolModuleType = 3;
    public static final int kGreekToolPictID = 3003; // Id of the Greek indicator glyph
    public static final int kGridButton = 10027;
    public static final int kGridButtonControlDef = -118;
    public static final int kGrkAdjective = 1;
    public static final int kGrkAdverb = 2;
    public static final String kGrkHebUnicodeDefaultFont = "TimesNewRomanPSMT"; //Times New Roman

    public static final int kGrkNoun = 7;
    public static final int kGrkVerb = 11;
    public static final int kGrowboxAdjust = 15;

    public static final int kHDiagramLineDash = 100;
    public static final int kHIInsetSegmentViewIconControlDef = -63;
    public static final int kHIInsetSegmentViewTextControlDef = -62;
    public static final int kHIMovieViewControlDef = -130;
    public static final int kHISegmentViewIconControlDef = -61;
    public static final int kHISegmentViewTextControlDef = -60;

    public static final String kHTMFileExt = "htm";
    public static final String kHTMLFileExt = "html";
    public static final int kHTMLFileOSType = 18007;
    public static final char kHardSpace = (char) 0xCA;


    public static final int kHebAdjective = 1;
    public static final int kHebNoun = 2;
    public static final int kHebParagraph = 3;
    public static final int kHebParticle = 4;
    public static final int kHebPronoun = 5;
    public static final int kHebSuffix = 6;
    public static final int kHebVerb = 7;
    public static final int kHebrew = 3;
    public static final String kHebrewFont = "Yehudit";
    public static final int kHebrewToolModuleType = 4;

    public static final int kHebrewToolPictID = 3004; // Id of the Hebrew indicator glyph
    public static final int kHelpBtnHeight = 24;
    public static final int kHelpBtnWidth = 24;
    public static final int kHelpButtonControlItem = -999;
    public static final int kHelpStringsTableType = 4;
    /**
     * Placement codes run from 0 to 23, each used once, and 0 is the default side.
     */
    public static final int kHelpTagAbsoluteCenterAligned = 23;
    public static final int kHelpTagDefaultSide = 0;
    public static final int kHelpTagInsideBottomCenterAligned = 17;
    public static final int kHelpTagInsideBottomLeftCorner = 21;
    public static final int kHelpTagInsideBottomRightCorner = 22;
    public static final int kHelpTagInsideLeftCenterAligned = 16;
    public static final int kHelpTagInsideRightCenterAligned = 15;
    public static final int kHelpTagInsideTopCenterAligned = 18;
    public static final int kHelpTagInsideTopLeftCorner = 19;
    public static final int kHelpTagInsideTopRightCorner = 20;
    public static final int kHelpTagOutsideBottomCenterAligned = 14;
    public static final int kHelpTagOutsideBottomLeftAligned = 9;
    public static final int kHelpTagOutsideBottomRightAligned = 10;
    public static final int kHelpTagOutsideBottomScriptAligned = 3;
    public static final int kHelpTagOutsideLeftBottomAligned = 8;
    public static final int kHelpTagOutsideLeftCenterAligned = 2;
    public static final int kHelpTagOutsideLeftTopAligned = 7;
    public static final int kHelpTagOutsideRightBottomAligned = 12;
    public static final int kHelpTagOutsideRightCenterAligned = 4;
    public static final int kHelpTagOutsideRightTopAligned = 11;
    public static final int kHelpTagOutsideTopCenterAligned = 13;
    public static final int kHelpTagOutsideTopLeftAligned = 5;
    public static final int kHelpTagOutsideTopRightAligned = 6;
    public static final int kHelpTagOutsideTopScriptAligned = 1;

    /**
     * Each sync-support value is a single bit (kLargeUserNoteSyncSupport 8, this one 16,
     * kLibraryFoldersSyncSupport 128), so they can be ORed into one mask without overlap. A new
     * one needs an unused power of two.
     */
    public static final int kHighASCIIPackageNamesSyncSupport = 16;
    public static final int kHighlightFileType = 14;
    public static final int kHilitePatternID = 130;
    public static final int kHilitePen = 50;
    public static final String kHilitePreferencesExt = "hlt";
    /**
     * Must equal "." + kHilitePreferencesExt. The Ext constants in this class carry no leading
     * dot.
     */
    public static final String kHilitePreferencesSuffix = ".hlt";
    public static final int kHiliteStyle = 19;

    public static final int kHits = 11;
    public static final int kHolmSyntax = 0; // used where a constant is needed to specify Holmstedt syntax data
    public static final int kHome = 1;
    public static final char kHookF = (char) 0xC4;


    public static final int kHorizontalControl = 1;
    public static final int kHorizontalScrollBar = 2048;

    public static final int kHyperPictureIconID = 450;

    public static final int kICNSIconControlDef = -11;
    public static final int kICNSIconPopupControlDef = -13;
    public static final int kICNSIconTransparentBackgroundDef = -12;
    // Dictionary Details keys
    public static final String kIDDetailsTypeKey = "com.oaktree.iAccord.IDDetailsType";
    public static final String kIDEnglishLemmaKey = "com.oaktree.iAccord.IDEnglishLemma";
    public static final String kIDGlossKey = "com.oaktree.iAccord.IDGloss";
    public static final String kIDInflectedKey = "com.oaktree.iAccord.IDInflected";
    public static final String kIDKeyNumberKey = "com.oaktree.iAccord.IDKeyNumber";
    public static final String kIDLanguage2Key = "com.oaktree.iAccord.IDSecondaryLanguage";
    public static final String kIDLanguageKey = "com.oaktree.iAccord.IDMainLanguage";
    public static final String kIDLemmaKey = "com.oaktree.iAccord.IDLemma";
    public static final String kIDModuleAbsIndexKey = "com.oaktree.iAccord.IDModuleAbsIndex";
    public static final String kIDModuleIndexKey = "com.oaktree.iAccord.IDModuleIndex";
    public static final String kIDModuleNameKey = "com.oaktree.iAccord.IDModuleName";
    public static final String kIDRootKey = "com.oaktree.iAccord.IDRoot";
    public static final String kIDScriptureKey = "com.oaktree.iAccord.IDScripture";
    public static final String kIDSingleVerseKey = "com.oaktree.iAccord.IDSingleVerse";
    public static final String kIDSyntaxKey = "com.oaktree.iAccord.IDSyntax";
    public static final String kIDTagKey = "com.oaktree.iAccord.IDGrammaticalTag";
    public static final String kIDTextKey = "com.oaktree.iAccord.IDText";
    public static final String kIDTransliterateKey = "com.oaktree.iAccord.IDTransliterate";
    public static final String kIDVerseRefKey = "com.oaktree.iAccord.IDVerseReference";
    /**
     * kINT and kLONGINT are type codes, not widths. kLONGINT is 2, but its values take
     * kLONGINTNumBytes (4) bytes, so use the NumBytes constants for any offset or buffer size.
     */
    public static final int kINT = 1;                        /* Two byte signed word */
    public static final int kINTEGERNumBytes = 2;

    public static final int kIconBevelPopupControlDef = -53;
    public static final int kIconControl = 10006;
    public static final int kIconPopup = 10020;

    public static final int kIconPopupControlDef = -50;
    public static final int kIconRefTable = -3;
    public static final int kIconRefTableLookup = -4;
    public static final int kIconSeparation = 4;
    public static final int kIgnoreType = 0;
    public static final int kImportantControlThemeOption = 10;

    public static final int kImproperPreposition = 5;

    /**
     * At 72 pixels per inch, 8.5 inches is 612 pixels and one pixel is 1/72 inch.
     */
    public static final double kInchToPixels = 72.0;
    public static final int kIndeterminateProgressBar = 10026;
    public static final int kIndeterminateProgressBarDef = -37;
    public static final char kInfinitySymbol = (char) 0xB0;
    public static final int kInfoPaneThemeOption = 6;
    public static final int kInstallCancel = 16;
    public static final int kInstallFileFilter = 2;
    public static final char kIntegralSymbol = (char) 0xBA;
    public static final int kInterjection = 6;
    public static final String kInterlinearFileExt = "ainter";
    public static final int kInterlinearFileType = 18;
    public static final int kInternalStringsTableType = 0;
    public static final char kInvertedExclamationPoint = (char) 0xC1;
    public static final char kInvertedQuestionMark = (char) 0xC0;
    public static final int kIsActiveColumn = 5;
    /**
     * 255 is the largest unsigned byte value. Stored in a Java byte it reads back as -1, so mask
     * with 0xFF before comparing.
     */
    public static final int kIsHilited = 255;
    public static final int kItalicStyle = 2;
    public static final int kItemIDLevels = -1;

    public static final String kJPEGFileExt = "jpeg";
    public static final int kJPEGFileOSType = 18004;
    public static final String kJPGFileExt = "jpg";


    /**
     * These values rise with each later name: 4128 < 4176 < 4178 < 4208 < 4240. In hex they are
     * 0x1020, 0x1050, 0x1052, 0x1070 and 0x1090.
     */
    public static final int kJaguarOSX = 4128;
    public static final int kJapanese = -12;
    public static final int kJoystickSliderControl = 10008;

    public static final int kKeyNumber = 17;
    public static final int kKeyNumberDetailsType = 2;
    public static final int kKorean = -13;
    public static final int kLArrow = 28;
    public static final char kLArrowChar = (char) 28;
    public static final int kLONGINT = 2;                    /* 4 byte signed long */
    public static final int kLONGINTNumBytes = 4;
    public static final int kLabelDelay = 150;
    public static final int kLabelResetDelay = 30;
    public static final int kLargeUserNoteSyncSupport = 8;
    public static final int kLastRequestSection = -1;
    public static final char kLeftBrace = '{';
    public static final char kLeftBracket = '[';
    public static final int kLeftEdgeAnchor = 2;

    public static final char kLeftParenthesis = '(';
    public static final int kLeftRightPopoverArrow = 10000;
    public static final int kLeopardDot2OSX = 4178;
    public static final int kLeopardOSX = 4176;
    public static final char kLessThanEqualtoSign = (char) 0xB2;
    public static final int kLex = -2;
    public static final int kLibraryButtonIconSuite = 3;
    public static final int kLibraryFoldersSyncSupport = 128;
    public static final int kLightThemeOption = 4;
    /**
     * Alpha runs from 0 (clear) to 1 (opaque), and 0.2 is 51 on a 0 to 255 scale.
     */
    public static final double kLightTranspAlpha = 0.2; // alpha value to use when painting colors "Light Transparent"
    public static final char kLineFeedChar = '\n';
    public static final int kLink = 9;
    public static final int kLionOSX = 4208;

    public static final int kListBoxControlDef = -73;
    public static final int kListControl = 10003;
    public static final int kListControlDef = -3;
    public static final int kLoadSessionIgnore = 32;
    public static final int kLostModuleFileFilter = 8;

    public static final char kMacronSymbol = (char) 0xF8;
    public static final int kManuscript = 5;
    public static final String kManuscriptFont = "MSS";
    public static final String kMapDataModuleFileExt = "adata";
    public static final int kMapDataModuleFileOSType = 18014;
    public static final int kMapLineArrowsIconsID = 161;
    public static final String kMapModuleFileExt = "amap";
    public static final int kMapModuleFileOSType = 18013;
    public static final int kMapPaletteIconsID = 160;
    public static final int kMapPatternID = 129;
    public static final int kMapPictID = 3010;
    public static final String kMascPlSuffix = "MP";
    public static final char kMascSuffix = 'M';
    /**
     * Plural codes are the singular plus 2 (masculine 1 gives 3, feminine 2 gives 4). Each plural
     * suffix is the singular letter followed by P.
     */
    public static final int kMasculine = 1;
    public static final int kMasculinePlural = 3;
    public static final int kMavericksOSX = 4240;
    public static final int kMaxCharsLargeIndex = 10000000;
    /**
     * 65535 is the top of a 16-bit unsigned channel and does not fit a Java short (max 32767), so
     * keep it in an int. Dividing by 257 maps it onto 0 to 255; for example, 65535 / 257 = 255.
     */
    public static final int kMaxColorValue = 65535;
    public static final int kMaxColumns = 15;
    public static final int kMaxContexts = 6;
    public static final int kMaxDocuments = 50;
    public static final int kMaxIndex = 33000;
    public static final int kMaxLargeIndex = 5000000;
    public static final int kMaxNumColors = 22;
    public static final int kMaxNumPaneColors = 10;
    public static final int kMaxNumZoneColors = 17;
    public static final int kMaxOpNames = 22;
    public static final int kMaxOpenDocuments = 40;
    public static final int kMaxParallelDocs = 20;
    public static final int kMaxPhraseWords = 15;
    public static final int kMaxRanges = 150;
    public static final int kMaxSBLBooks = 90;
    public static final int kMaxSearchAllTexts = 50;
    public static final int kMaxSearchConditions = 3;

    public static final int kMaxSmallIndex = 1000;
    public static final int kMaxSortLevel = 12;

    // constants for string lengths
    public static final int kMaxStrLength = 255;
    public static final int kMaxSubmenus = 4999;
    public static final int kMaxSyntaxDatabaseNum = 1; // used where a constant is needed to specify the highest database/character set number
    public static final int kMaxTELength = 256000;

    public static final int kMaxTypingBeeps = 2;

    public static final int kMaxUserDocs = 100;

    public static final int kMaxWithinDigits = 5;
    public static final int kMaximumNumColumns = 10;
    public static final int kMeasurementLineControl = 10081;
    public static final int kMediumThemeOption = 5;

}
