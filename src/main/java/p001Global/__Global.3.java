package p001Global;

import zenroVio.AcArrayList;

/**
 * Holds the program's shared mutable flags and lists alongside its menu item ids and key
 * constants. The mutable fields are plain statics with no volatile or synchronization.
 */
public class __Global {
	/**
	 * These three strings start out null and have no initializer here, so read them only after
	 * something has assigned them.
	 */
	public static String gValF1;
	public static String gValCode1;
	public static String gValCode2;
	/**
	 * Starts false. It becomes true only when some caller assigns it.
	 */
	public static boolean gValidatedExternally = false;

	/**
	 * Defaults to non-administrator until set.
	 */
	public static boolean gUserIsAdministrator = false;

	/**
	 * Null until a list is assigned, so callers must test for null before iterating. Each element
	 * is a raw byte array.
	 */
	public static AcArrayList<byte []> gUserModules = null;
	
	public static boolean gWindowClosedFromCloseBox = false;
	
	/**
	 * Like gUserModules, this stays null until assigned.
	 */
	public static AcArrayList<byte []> gUserGroups = null;   //  (byte [])

	/**
	 * Format switches that default to off. Each one changes behaviour only after code sets it to
	 * true.
	 */
	public static boolean gUseExactTaggedDlgForm = false;
	public static boolean gUseNewUserNotesFormat = false;
	public static boolean gUseHICommandFromMenu = false;

	/**
	 * Both lists start null and need the same null check as gUserModules.
	 */
	public static AcArrayList<byte []> gVersions = null;
	public static AcArrayList<byte []> gWorkspaceFavorites = null;

	// Menu Ids
	
	public static final int iNewWorkspace = 2;
	/**
	 * A menu id is a number within its own menu, not a global code. Many values repeat across
	 * groups, such as 9 and 5 below, so an id is meaningful only together with the menu it came
	 * from.
	 */
	public static final int iAutoLink = 12;
	
	// Import/Export file menu
	public static final int iImportUserTool = 2;
	public static final int iMergeUserTool = 3;
	
	public static final int iMergeUserNotes = 6;

	// File --> Save submenu
	public static final int iSavePlainText = 1;
	public static final int iSaveTaggedData = 3;
	
	// Edit - cutcopypaste menu
	public static final int iCut = 3;
	public static final int iCopy = 4;
	public static final int iPaste = 5;
	public static final int iClear = 7;
	public static final int iSelectAll = 8;
	public static final int iEditUserNote = 10;

	// Export
	public static final int iCopyNoSuperscript = 1;
	public static final int iCopyCitation = 2;
	public static final int iCopyReferences = 4;
	
	// Window Menu
	public static final int iTileWindows = 1;
	public static final int iHideWindow = 10;
	public static final int iCloseAllWindows = 14;
	public static final int iArrangeWindows = 12;
	public static final int iClose = 11;
	
	/**
	 * Three items share the value 9, and a second pair shares 10. A single switch over these
	 * constants cannot give them separate case labels.
	 */
	public static final int iParallelDisplay = 9;
	public static final int iShowAllWindows = 9;
	public static final int iSelectNextZone = 9;
	public static final int iSelectPrevZone = 10;
	
	public static final int iMagnifyFrontZone = 13;

	//	// Window/View --> Magnification
	public static final int iZoomDecreaseSize = 2;
	public static final int iZoomIncreaseSize = 1;
	public static final int iZoomIncreaseSizeAllPanes = 4;
	public static final int iZoomDecreaseSizeAllPanes = 5;
	/**
	 * iZoom and iZoomDecreaseSizeAllPanes are both 5.
	 */
	public static final int iZoom = 5;
	
	//	// Window/View --> Details panel
	public static final int iShowDetailsBox = 3;
	public static final int iShowHilitePalatte = 4;
	public static final int iShowKeyCharPalatte = 5;
	public static final int iShowAnalytics = 18;
	public static final int iShowFontBar = 19;
	
	//	// Help
	public static final int iWindowHelp = 17;
	
	public static final int iLinkFunction = 9;
	
	public static final int iSyncWithMobile = 7;
	public static final int iSyncWithDropbox = 9;
	
	public static final int imSyncManually = 1;
	public static final int imSyncAutomatically = 2;

	public static final int imsFlexSearch = 1;
	public static final int imsExactSearch = 2;
	public static final int imsLiteralSearch = 3;
	public static final int imsGrammaticalSearch = 4;
	public static final int imsAnalysisLiteralHeader = 5;

	public static final int iParseDetails = 1;
	public static final int iSpeechDetails = 3;
	
	public static final int iImportUserBible = 8;
	
	public static final int iOpenSettingsDlg = 1;
	public static final int iUpdateAppSparkle = 4;
	public static final int iUpdateMods = 5;
	public static final int iEasyInstall = 6;
	
	public static final int iUserFiles = 4;

	// update menu
	public static final int iuCheckForAppUpdate = 1;
	public static final int iuCheckForContentUpdates = 2;
	public static final int iuEasyInstall = 3;
	public static final int iuSyncWithMobile = 5;
	public static final int iuDropboxSync = 6;

	// font menu
	public static final int iTextPlain = 1;
	public static final int iTextBold = 2;
	public static final int iTextItalic = 3;
	public static final int iTextUnderline = 4;
	public static final int iTextOutline = 5;
	public static final int iTextSubscript = 10;
	/**
	 * The values here are not in listing order. Superscript is 8, Shadow is 6, and Subscript is
	 * 10.
	 */
	public static final int iTextSuperScript = 8;
	public static final int iTextShadow = 6;
	public static final int iTextStyle = 16;
	
	// recent submenu
	public static final int iRecentModules = 1;
	
	
	// library
	public static final int iLibrary = 1;
	public static final int iModernBible = 3;
	
	
	public static final int iContentsFunction = 10;
	public static final int iHitsFunction = 11;
	public static final int iFuzzyFunction = 13;
	
	// text style
	public static final int iGreekText = 4;
	public static final int iHebrewText = 5;
	public static final int iLatinText = 6;
	public static final int iOtherText = 7;
	public static final int iExactFormSymbol = 9;
	public static final int iFSymbol = 15;
	public static final int iFFSymbol = 16;
	
	// search bar menu
	public static final int iWithinFunction = 7;
	public static final int iAndFunction = 1;
	
	public static final int iAsteriskSymbol = 3;
	
	// special function menu
	public static final int iTopicFunction = 18;
	public static final int iInferFunction = 12;
	
	// special symbll menu
	public static final int iRootFormSymbol = 10;
	
	public static final int iMergeFunction = 14;
	
	public static final int iAddToFavorites = 19;
	public static final int iToggleToolbar = 20;
	public static final int iCustomizeToolbar= 21;
	
	public static final int iPageSetUp= 22;
	
	public static final int iOpenWorkspace = 9;
	
	public static final int iPrint = 24;
	public static final int iPrintSelection = 25;
	
	public static final int iQuit = 27;
	
	// specials
	public static final int iFavorites = 16;
	
	// new Win/Mac Style menu
	public static final int iStackWindows = 2;
	public static final int iWindowsDivider = 19;
	
	public static final int iAddSelectionTo = 6;
	public static final int iAddMarkedTo = 7;
	
	public static final int iCopyTransliteration = 5;
	public static final int iCopyLemmas = 6;	
	public static final int iCopyInterlinear = 7;
	
	public static final int iCopyUserToolLink = 9;
	/**
	 * Equal to iCopyUserToolLink (9), so the two cannot be told apart by value.
	 */
	public static final int iCopyAsSubmenu = 9;
	
	public static final int iNew = 1;
	public static final int iOpen = 7;
	public static final int iOpenAutosaved = 8;
	public static final int iSave = 16;
	public static final int iSaveAs = 17;
	public static final int iSaveFrontTab = 18;
	public static final int iSaveAll = 19;
	public static final int iSaveText = 20;
	public static final int iCommaSymbol = 5;
	public static final int iQuestionSymbol = 4;	

	public static final int iSaveJPEG = 1;
	public static final int iSavePNG = 2;
	
	public static final int iCopyStyle = 11;
	public static final int iPasteStyle = 12;

	
	
	// Document menu
	public static final int iTextNone = 9;
	
	// Tabs and Tiles menu
	public static final int iTabsAndZones = 11;
	public static final int iDetachFrontTab = 3;
	public static final int iDetachFrontZone = 11;
	public static final int iCloseTabOrZone = 12;
	public static final int iClosePane = 13;
	public static final int iSelectPrevTab = 2;
	public static final int iSelectNextTab = 1;	
	public static final int iDuplicateTab = 6;
	/**
	 * iFrontTabName shares 6 with iDuplicateTab.
	 */
	public static final int iFrontTabName = 6;
	public static final int iTabTies = 7;
	public static final int iSetFrontWorkspaceName = 13;
	
	public static final int iSetColorStyles = 10;
	public static final int iSetPreferences = 11;
	
	public static final int iPrintPreferences = 23;
	
	
	public static final int iAmplifyLanguage = 14;
	public static final int iAmplifyMap = 10;
	public static final int iAmplifySearchAll = 15;
	public static final int iAmplifyTimeLine = 11;
	public static final int iCountWdsFunction = 16;
	
	// Symbol fonts
	public static final int iOrFunction = 2;
	public static final int iNotFunction = 3;
	public static final int iXOrFunction = 4;
	public static final int iOpenParenSymbol = 1;
	public static final int iCloseParenSymbol = 2;
	public static final int iRangeSymbol = 6;
	public static final int iQuoteSymbol = 7;
	public static final int iCharacterSymbol = 11;
	public static final int iSemicolonSymbol = 13;
	public static final int iColonSymbol = 14;
	
	public static final int iSeparatorFunction = 8;
	public static final int iKeyNumberFunction = 17;
	public static final int iRangeFunction = 15;
	
	public static final int iGetVerses = 14;
	
	// search menu
	public static final int iSearchFor = 8;
	public static final int iSearchForWords = 2;
	public static final int iSearchForVerses = 3;
	
	public static final int iSearchSelection = 1;	
	public static final int iSearchBackSelection = 2;	
	public static final int iDiagramSelection = 2;
	public static final int iSyntaxSelection = 4;	
	
	// toolbar display menu
	public static final int iTextAlign = 18;
	public static final int iTextColor = 17;
	
	public static final int iLeftAlign = 1;
	public static final int iCenterAlign = 2;
	public static final int iRightAlign = 3;
	public static final int iToolbarIconsAndText = 1;
	public static final int iToolbarIconsOnly = 2;	
	public static final int iToolbarTextOnly = 3;
	
	public static final int iTextFont = 14;
	public static final int iTextSize = 15;
	
	// Go menu
	public static final int iToggleSearchMode = 1;
	public static final int iDoTopic = 3;
	public static final int iDoWordList = 2;	
	public static final int iDoLexList = 1;	
	public static final int iDoSymbol = 5;
	public static final int iDoTags = 6;
	public static final int iDoCommand = 4;
	
	public static final int iDefineRange = 10;
	
	public static final int iNewSimpleGram = 1;
	public static final int iNewGreekGram = 2;
	public static final int iNewGreekText = 3;
	/**
	 * iNewHebrewGram and iNewGreekText are both 3, and iNewUserNotes below shares 5 with
	 * iNewLatinText.
	 */
	public static final int iNewHebrewGram = 3;
	public static final int iNewHebrewText = 4;
	
	// new menu item
	public static final int iNewModernBible = 2;
	public static final int iNewConstruct = 3;
	public static final int iNewLatinText = 5;
	public static final int iNewOtherText = 6;
	public static final int iNewUserNotes = 5;
	public static final int iNewParallelWindow = 7;
	
	public static final int iFollowedByFunction = 5;
	public static final int iPrecededByFunction = 6;
	public static final int iFieldFunction = 20;
	
	public static final int iCopyBibliography = 3;

	public static final int iStyleFunction = 19;
	
	public static final int iNewUserToolsWindow = 10;
	public static final int iNewUserNotesWindow = 11;
	
	//	// DIF display menu
	public static final int iDisplayTextAs = 2;
	public static final int imShowAllText = 1;	
	public static final int imShowArticles = 2;
	public static final int imShowSearchAllExcerpt = 1;	
	public static final int imShowSearchAllArticle = 2;	
	public static final int imShowParagraphs = 3;
	public static final int imShowTitles = 4;
	
	public static final int iFindReplace = 12;
	
	// list commands
	public static final int iShowTextDifferences = 8;
	public static final int iMarkSelection = 1;
	public static final int iRemoveMarks = 2;
	public static final int iDeleteSelectedVs = 8;
	
	
	public static final int iRecycleWindow = 5;
	public static final int iShowBookNames = 7;
	public static final int iExpandContext = 8;
	public static final int iAdjustContext = 3;
	public static final int iAboutText = 2;
	public static final int iAbout = 1;
	public static final int iUndo = 1;
	public static final int iDuplicate = 5;
	public static final int iMakeLink = 11;
	public static final int iSlideShow = 15;
	
	public static final int iHideTextReference = 4;
	
	public static final int iUngroupItems = 15;
	public static final int iGroupItems = 14;
	
	public static final int iSpelling = 13;
	
	public static final int iClearHighlight = 4;
	public static final int iRepeatHighlight = 3;
	
	public static final int iDailyReading = 7;
	public static final int iDailyInterval = 1;
	public static final int iWeeklyInterval = 2;
	public static final int iMonthlyInterval = 3;
	public static final int iDefaultDevotional = 1;
	public static final int iDevotionalSeparator = 2;
	public static final int iRegionOverlayEdit = 8;
	public static final int iRoadOverlayEdit = 9;
	public static final int iSiteOverlayEdit = 7;
	public static final int iRegionLayerEdit = 3;
	public static final int iRoadAndRouteEdit = 4;
	public static final int iSiteGroupEdit = 1;
	public static final int iCustomSiteEdit = 2;
	public static final int iMapOverlayDefine = 11;
	public static final int iUserDefinedLayerEdit = 12;
	public static final int imnAutoScroll = 1;
	public static final int imnSetNotesDisplay = 3;
	
	public static final int imdAttachAlternateHelper = 1;
	public static final int imdAttachGreek = 2;
	public static final int imdAttachHebrew = 3;
	public static final int imdAttachEnglish = 4;
	public static final int imdDetachCurrentAlternate = 6;
	public static final int imdSaveCombinedText = 7;
	public static final int imdLoadCombinedText = 9;
	public static final int imdManageCombinedResources = 10;
	public static final int imdAttachAdditionalHelper = 11;
	public static final int imdDetachAllAlternateTools = 12;
	public static final int imdSaveCombinedTool = 13;
	public static final int imdLoadCombinedTool = 14;
	
	// Mac new menu
	public static final int iNewUserTool = 1;
	public static final int iNewRefListWindow = 12;
	public static final int iNewSearchAllWindow = 13;
	public static final int iNewTimeLineWindow = 9;
	public static final int iNewMapWindow = 8;
	
	public static final int iConnectTagsSymbol = 8;
	public static final int iUserLayerEdit = 5;
	public static final int iUserLayerSetEdit = 10;
	public static final int imlRouteSite = 1;
	public static final int imlRegionName = 2;
	public static final int imlExtraSiteName = 3;
	public static final int imlExtraRegionName = 4;
	
	public static final int iTimeRegionOverlayEdit = 1;
	public static final int iTimeItemOverlayEdit = 2;
	
	public static final int iTimeCustomListEdit = 3;
	public static final int iTimeUserItemEdit = 4;
	public static final int iTimeOverlayDefine = 12;
	
	public static final int iPasteAndMatchStyle = 6;

	public static final int iPaneCopyInstantDetails = 9;
	public static final int iUserModuleDisplay = 12;
	public static final int iUserNotesDisplay = 13;
	
	// pane menu
	public static final int impSearchMenu = -1;
	/**
	 * Pane ids start at 1 here. impSearchMenu above is -1, the only negative id in this group.
	 * Several pane ids pair up on the same value, such as 5, 8, 10 and 11.
	 */
	public static final int impMoveDown = 1;
	public static final int impShowInterlinear = 2;
	public static final int impAddRecentHelper = 3;
	public static final int impEnterReading = 4;
	public static final int impAutoScroll = 5;
	public static final int impAddText = 5;
	public static final int impAddCombinedText = 6;
	public static final int impSetPaneTextDisplay = 7;
	public static final int impAboutThisText = 8;
	public static final int impAddRefTool = 8;
	public static final int impAddUserNotes = 9;
	public static final int impMoveUp = 10;
	public static final int impAddSyntax = 10;
	public static final int impAddDiagram = 11;
	public static final int impHideInterlinear = 11;
	public static final int impLeaveReading = 12;
	
	// tool menu
	public static final int imtShowTextAs = 1;
	public static final int imtEnterReading = 3;
	public static final int imtAutoScroll = 4;
	public static final int imtSetToolDisplay = 6;
	public static final int imtAboutThisText = 7;
	public static final int imtLeaveReading = 9;
	
	public static final int imNormalDraw = 1;
	public static final int imContinuousDraw = 2;
	public static final int imNoFadedRoute = 3;
	public static final int imContinuousNoFadedRoute = 4;
	
	// book list groups
	public static final int imAllGroups = 1;
	public static final int imPatriarchsGroup = 2;
	public static final int imTheLawGroup = 3;
	public static final int imTheLandGroup = 4;
	public static final int imHistoryGroup = 5;
	public static final int imExileGroup = 6;
	public static final int imPoetryGroup = 7;
	public static final int imProphetsGroup = 8;
	public static final int imApocryhpaGroup = 9;
	public static final int imNTGospelsGroup = 10;
	public static final int imNTWritingsGroup = 11;
	public static final int imNonBiblicalGroup = 12;
	public static final int imModernGroup = 13;
	/**
	 * This divider takes a value (14) inside the run of groups. The book list groups use every
	 * number from 1 through 26 with no gaps.
	 */
	public static final int imArcheologicalDivider = 14;
	public static final int imPrehistoricGroup = 15;
	public static final int imPrecanaaniteGroup = 16;
	public static final int imCanaaniteGroup = 17;
	public static final int imConquestGroup = 18;
	public static final int imJudgesGroup = 19;
	public static final int imMonarchyGroup = 20;
	public static final int imDividedKingdomAGroup = 21;
	public static final int imDividedKingdomBGroup = 22;
	public static final int imPersianGroup = 23;
	public static final int imHellenisticGroup = 24;
	public static final int imHerodianGroup = 25;
	public static final int imRomanAndByzantineGroup = 26;
	
	// book list ordering
	public static final int imImportance = 1;
	public static final int imLibraryOrder = 2;
	public static final int imAlphabetical = 3;
	/**
	 * The sort variants are the plain orderings shifted by 3. For example, imSortByAlphabetical
	 * (6) = imAlphabetical (3) + 3.
	 */
	public static final int imSortByImportance = 4;
	public static final int imSortByLibraryOrder = 5;
	public static final int imSortByAlphabetical = 6;
	
	// colors
	public static final int imBeige = 1;
	public static final int imBrowns = 2;
	public static final int imColors = 3;
	public static final int imGrays = 4;
	public static final int imGreen = 5;
	public static final int imInfrared = 6;
	public static final int imNightVision = 9;
	public static final int imSatellite = 10;
	public static final int imVividColors = 11;
	public static final int imWhite = 12;
	
	// people names styles
	public static final int imLargePicture = 5;
	/**
	 * imNoPicture, defined further down as 1, completes this run as 1..7. The styles go from no
	 * picture up to the very large picture, even though they are listed out of order here.
	 */
	public static final int imSmallIcon = 2;
	public static final int imSmallPicture = 3;
	public static final int imMediumPicture  = 4;
	public static final int imLargerPicture = 6;
	public static final int imVeryLargePicture = 7;
	
	// factors
	public static final int imSize200 = 1;
	/**
	 * The number in each name is not the value. The values are positions 1..9 going from the
	 * largest size to the smallest, so imSize200 above is 1 and imSize120 is 4.
	 */
	public static final int imSize170 = 2;
	public static final int imSize140 = 3;
	public static final int imSize120 = 4;
	public static final int imSize100 = 5;
	public static final int imSize90 = 6;
	public static final int imSize80 = 7;
	public static final int imSize60 = 8;
	public static final int imSize50 = 9;
	
	/**
	 * These two fill the 7 and 8 left open in the colours list above, which makes that list run
	 * 1..12.
	 */
	public static final int imLightBrowns = 7;
	public static final int imLightColors = 8;
	
	// people names styles
	public static final int imNoPicture = 1;
	public static final int impInfoPane = 1;
	
	public static final int imMap3DHeader = 1;
	public static final int imMap3DX16 = 6;
	
	public static final int imSearchForWords = 1;
	public static final int imSearchForVerses = 2;
	
	/**
	 * The strip choices run 1..5, from stripping nothing to adding spaces.
	 */
	public static final int imHebrewStripNone = 1;
	public static final int imHebrewStripCantillation = 2;
	public static final int imHebrewStripVowels = 3;
	public static final int imHebrewStripAll = 4;
	public static final int imHebrewStripAddSpaces = 5;
	
	/**
	 * The three switch choices are 1..3.
	 */
	public static final int imHebrewSwitchNever = 1;
	public static final int imHebrewSwitchAsk = 2;
	public static final int imHebrewSwitchAlways = 3;
	
	// Greek export fonts
	public static final int imGreekHelenaExport = 1;
	public static final int imGreekSBLGreekExport = 2;
	public static final int imGreekTekniaGreekExport = 3;
	public static final int imGreekSuperGreekExport = 4;
	/**
	 * Value 5 is unused in the Greek export fonts.
	 */
	public static final int imGreekTransliterateExport = 6;
	public static final int imGreekEnglishExport = 7;
	
	// Hebrew export fonts
	public static final int imHebrewYehuditExport = 1;
	public static final int imHebrewSBLHebrewExport = 2;
	public static final int imHebrewHebraicaExport = 3;
	public static final int imHebrewSuperHebrewExport = 4;
	/**
	 * The Hebrew list uses the same numbers as the Greek list for matching choices. It also leaves
	 * 5 unused and puts transliteration at 6 and English at 7.
	 */
	public static final int imHebrewTransliterateExport = 6;
	public static final int imHebrewEnglishExport = 7;
	
	public static final int kAND = 1;
	public static final int kANYTag = 21;
	public static final String kACommandIgnore = "Aign";
	/**
	 * Command codes are four-character strings, like kACommandIgnore above.
	 */
	public static final String kACommandNewWindow = "ANew";
	
	/**
	 * These are char constants given as hex code units. The upper and lower forms differ by 0x10.
	 */
	public static final char kAESymbolUpper = 0x00ae;
	public static final char kAESymbolLower = 0x00be;

	/**
	 * This is a single char, not a String.
	 */
	public static final char kAbbreviationSuffix = 'T';

	/**
	 * This is a plain int, not a four-character code.
	 */
	public static final int kAPPLFileOSType = 18001;
	
	// 3D compass and joystick PICT ids
	public static final int k3DJoystickPictID = 2000;
	/**
	 * The PICT ids are not in listing order. The compass (2001) sits between the joystick (2000)
	 * and its knob (2002).
	 */
	public static final int k3DJoystickKnobPictID = 2002;
	public static final int k3DCompassPictID = 2001;
	
	/**
	 * This is the only int constant in this class that is zero.
	 */
	public static final int kAbsolute = 0;
	
	public static final String kAccordSyncMobileDataTypeKey = "com.oaktree.accord.encodedDataType";
	/**
	 * The encode and decode ids together form one run from 1 to 8, with Decode and Encode entries
	 * interleaved. Encode ids include 3, 5, 7 and 8, and decode ids include 1, 2, 4 and 6.
	 */
	public static final int kAccordSyncDecodeLastSyncInfo = 1;
	public static final int kAccordSyncDecodeDeviceLibraryContents = 2;
	/**
	 * This is a separate set, 1..3, that reuses the numbers of the encode and decode run. A value
	 * means nothing without knowing which set it belongs to.
	 */
	public static final int kAccordSyncAccountInfo = 1;
	public static final int kAccordSyncMobileLibrary = 2;
	public static final int kAccordSyncModuleInfo = 3;
	public static final int kAccordSyncEncodeDeviceContentRequest = 3;
	public static final int kAccordSyncDecodeDeviceContentFile = 4;
	public static final int kAccordSyncEncodeSyncModuleInfo = 5;
	public static final int kAccordSyncDecodeDesktopModuleRequest = 6;
	
	/**
	 * The start and continue steps of a desktop module file are consecutive (7, 8).
	 */
	public static final int kAccordSyncEncodeStartDesktopModuleFile = 7;
	public static final int kAccordSyncEncodeContinueDesktopModuleFile = 8;

	// defaults constants
	public static final String kAccordSyncConnectedToDeviceUUIDString = "com.oaktree.accord.syncconnecteddeviceudid";
	public static final String kAccordSyncConnectedToDeviceName = "com.oaktree.accord.syncdevicename";
	public static final String kAccordSyncConnectedToDeviceFreeSpaceKBytes = "com.oaktree.accord.syncconnecteddevicefreespace";
	
	public static final String kAccordSyncConnectedToDeviceLinkedToDropbox = "com.oaktree.accord.syncconnecteddevicelinkedtodropbox";
	public static final String kAccordSyncConnectedToDeviceLastSyncDesktopName = "com.oaktree.accord.syncconnecteddevicelastdesktopname";
	/**
	 * The key strings do not always spell out the constant's name: UUIDString becomes "udid" and
	 * FreeSpaceKBytes becomes "freespace". Match on the string, not the name.
	 */
	public static final String kAccordSyncConnectedToDeviceLastSyncDesktopUUIDString = "com.oaktree.accord.syncconnecteddevicelastdesktopudid";
	public static final String kAccordSyncConnectedToDeviceLastSyncTime = "com.oaktree.accord.syncconnecteddevicelastsynctime";
	
	public static final String kAccordSyncConnectedToDeviceNeverSyncedWarning = "com.oaktree.accord.syncconnecteddeviceneversyncwarn";
	public static final String kAccordSyncConnectedToDeviceNonEqualLastDesktopIDs = "com.oaktree.accord.syncconnecteddevicenonequaludid";
	
	public static final String kAccordSyncConnectedToDeviceAccountUser = "com.oaktree.accord.syncconnecteddeviceaccountuser";	
	/**
	 * The key ends in "pass", not "password".
	 */
	public static final String kAccordSyncConnectedToDeviceAccountPassword = "com.oaktree.accord.syncconnecteddeviceaccountpass";
	
	public static final String kAccordSyncModuleFileData = "com.oaktree.accord.syncmodulefiledata";
	public static final String kAccordSyncModuleDeviceModDate = "com.oaktree.accord.syncmoduledevicemoddate";
	public static final String kAccordSyncModuleDeviceCreateDate = "com.oaktree.accord.syncmoduledevicecreatedate";
	public static final String kAccordSyncModuleDesktopTFileObject = "com.oaktree.accord.syncmoduledesktoptfile";
	public static final String kAccordSyncModuleDeviceTFileObject = "com.oaktree.accord.syncmoduledevicetfile";
	/**
	 * Unlike its neighbours, this key has no "module" in it.
	 */
	public static final String kAccordSyncDoDeviceContentDiffMerge = "com.oaktree.accord.syncdevicediffmerge";
	public static final String kAccordSyncModuleInstallTFileObject = "com.oaktree.accord.syncmoduleinstalltfile";
	
	
	/**
	 * These stream and section keys share the "syncdesktopmodule" prefix. Only the final word
	 * tells them apart.
	 */
	public static final String kAccordSyncDesktopModuleWriteStreamSize = "com.oaktree.accord.syncdesktopmodulewritestreamsize";
	public static final String kAccordSyncDesktopModuleWriteIndex = "com.oaktree.accord.syncdesktopmodulewriteindex";
	
	public static final String kAccordSyncDesktopModuleSectionCount = "com.oaktree.accord.syncdesktopmodulesectioncount";
	public static final String kAccordSyncDesktopModuleSectionName = "com.oaktree.accord.syncdesktopmodulesectionname";
	public static final String kAccordSyncDesktopModuleSectionIndex = "com.oaktree.accord.syncdesktopmodulesectionindex";
	
}
