package p001Global;

/**
 * Every constant here is a static final int with a literal value, so Java inlines it into each
 * class that uses it; after changing a value, recompile every user or stale numbers remain. No
 * constant is zero or negative, so 0 matches no name here. Values repeat across groups and within
 * some groups, so a number alone does not identify a constant.
 */
public class __Global
{
	///////////////////
	// Numeric values

	public static final int riVerySmallSize = 1;
	/**
	 * The seven sizes run from 1 to 7 in size order, so a smaller value always means a smaller
	 * size and range checks like 1..7 cover the whole set.
	 */
	public static final int riSmallSize = 2;
	public static final int riMediumSmallSize = 3;
	public static final int riMediumSize = 4;
	public static final int riMediumLargeSize = 5;
	public static final int riLargeSize = 6;
	public static final int riVeryLargeSize = 7;

	/**
	 * Startup choices are 1 to 4, each used once.
	 */
	public static final int riStartupSearchTab = 1;
	public static final int riStartupCurrentSession = 2;
	public static final int riStartupLastSession = 3;
	public static final int riStartupDailyReading = 4;

	public static final int riSingleSpace = 1;
	public static final int riDoubleSpace = 2;
	public static final int riTripleSpace = 3;
	
	public static final int riMapTextDisplay = 10;
	public static final int riGraphTextDisplay = 5;
	public static final int riDiagramTextDisplay = 9;
	public static final int riParsingTextDisplay = 3;
	public static final int riTableTextDisplay = 6;
	public static final int riConcordanceTextDisplay = 7;
	public static final int riPaneTextDisplay = 1;
	public static final int riHelpsTextDisplay = 8;
	public static final int riNotesTextDisplay = 12;
	public static final int riTimeDisplay = 11;
	public static final int riToolsDisplayPrompt = 26;
	public static final int riCountNormal = 1;
	public static final int riCountFrequency = 2;
	public static final int riCountUniqueness = 3;
	public static final int riCountImportance = 4;
	public static final int riCountNone = 5;
	/**
	 * riYellow and riRose are both 6, and riSky and riOrange are both 7. A value test cannot tell
	 * these apart, and one switch cannot list both names as case labels, since Java rejects
	 * duplicate case labels. The rest of this colour set is spread through the file: riGray 2,
	 * riBrown 8, riOlive 9, riBurgundy 16, riNavy 17, riTeal 18, riForestGreen 19, riCustomColor
	 * 21, riSapphire 22.
	 */
	public static final int riRed = 3;
	public static final int riGreen = 4;
	public static final int riYellow = 6;
	public static final int riRose = 6;
	public static final int riSky = 7;
	public static final int riOrange = 7;
	public static final int riTurquoise = 10;
	public static final int riCyan = 11;
	public static final int riMint = 5;
	public static final int riPurple = 14;
	public static final int riMagenta = 12;
	public static final int riLavender = 15;
	public static final int riChocolate = 20;
	public static final int riWhite = 13;

	public static final int riHitWordsOnly = 2;
	public static final int riKeyWordsOnly = 3;
	/**
	 * riReferencesOnly and riNoBkChapter are both 6, and riNoReferences (5) sits between them in
	 * value but not in order.
	 */
	public static final int riReferencesOnly = 6;
	public static final int riNoReferences = 5;
	public static final int riNoBkChapter = 6;
	public static final int riNoBookName = 7;
	public static final int riCloseSingleTab = 9;
	public static final int riCloseOtherTabs = 10;
	public static final int riCloseSinglePane = 12;
	public static final int riCloseOtherPanes = 13;
	public static final int riCloseSingleZone = 14;
	public static final int riCloseOtherZones = 15;
	/**
	 * These are positions in a list, not verse counts. For example, riContext5Verses is 6 and
	 * riContext9Verses is 7, not 9.
	 */
	public static final int riContinuousVerse = 1;
	public static final int riContext1Verse = 2;
	public static final int riContext2Verses = 3;
	public static final int riContext3Verses = 4;
	public static final int riContext4Verses = 5;
	public static final int riContext5Verses = 6;
	public static final int riContext9Verses = 7;
	/**
	 * riContextNone and riContextVerse are both 1, the same as riContinuousVerse. riContextRef and
	 * riContextShowAll are both 8. Decrease, increase and toggle are 10, 11 and 13, so they do not
	 * overlap the scope values 1 to 8.
	 */
	public static final int riContextNone = 1;
	public static final int riContextVerse = 1;
	public static final int riContextChapter = 2;
	public static final int riContextClause = 3;
	public static final int riContextSntc = 4;
	public static final int riContextPara = 5;
	public static final int riContextBook = 6;
	public static final int riContextRef = 8;
	public static final int riContextShowAll = 8;
	public static final int riContextToggle = 13;
	public static final int riContextIncrease = 11;
	public static final int riContextDecrease = 10;
	public static final int riSetContextDisplay = 2;
	public static final int riConvertSitesToCustomLayer = 14;
	public static final int riDuplicateSuffix = 11;
	public static final int riSmallestPointSize = 1;
	/**
	 * riSortReference, riSortWord and riSortNormal are all 1. riSortAveHits and riSortLex are both
	 * 2. riSortTotalVerses and riSortPrtSpeech are both 5. riSortCountDown (2) is below
	 * riSortCountUp (3) even though it is declared after it.
	 */
	public static final int riSortReference = 1;
	public static final int riSortWord = 1;
	public static final int riSortNormal = 1;
	public static final int riSortLex = 2;
	public static final int riSortSyntax = 3;
	public static final int riSortTag = 4;
	public static final int riSortAveHits = 2;
	public static final int riSortTotalHits = 3;
	public static final int riSortTotalWords = 4;
	public static final int riSortTotalVerses = 5;
	public static final int riSortPrtSpeech = 5;
	public static final int riSortCountUp = 3;
	public static final int riSortCountDown = 2;
	public static final int riShowAnalysisKeyNumber = 25;
	/**
	 * Bracket conditions are 1 to 3. The search conditions reuse 1 to 3 and put
	 * riSearchConditionRemove at 5, so a bracket value and a search-condition value can be equal.
	 */
	public static final int riBracketConditionIncluded = 1;
	public static final int riBracketConditionIgnored = 2;
	public static final int riBracketConditionExclusive = 3;
	public static final int riSearchConditionRemove = 5;
	public static final int riSearchConditionRange = 1;
	public static final int riSearchConditionScope = 2;
	public static final int riSearchConditionBrackets = 3;
	public static final int riToolLogicAnd = 1;
	public static final int riToolLogicOr = 2;	
	public static final int riToolLogicNot = 3;	
	
	public static final int ricUserImportHTML = 1;
	public static final int ricUserImportText = 2;
	public static final int ricUserImportTLG = 3;
	
	public static final int riGray = 2;
	public static final int riRegionOverlayBtnText = 4;
	public static final int riRouteOverlayBtnText = 5;
	public static final int riSiteOverlayBtnText = 3;
	public static final int ricDemoMessage = 13;

	public static final int riLDNewLine = 1;
	public static final int riLDAddPoints = 2;
	public static final int riLDDeletePoints = 3;
	public static final int riLDOpen = 4;
	public static final int riLDSave = 5;
	public static final int riLDClearLines = 6;
	public static final int riIsraelCoordPrompt = 7;
	public static final int riSaveCurvesPrompt = 6;

	public static final int riUserLayerSetBtnText = 8;
	public static final int riUserLayerDoneBtn = 9;
	public static final int riUserLayerFrontBtn = 10;
	public static final int riUserLayerFillText = 13;
	public static final int riUserLayerLineText = 14;
	public static final int riEditUserLayer = 16;
	public static final int riDefineUserSets = 15;
	public static final int riClearExtraSites = 13;
	public static final int riUnlimitedZones = 9;
	
	public static final int riNoteContextAddNote = 1;
	public static final int riNoteContextRefHeader = 2;
	public static final int riNoteContextViewNote = 3;
	public static final int riNoteContextEditNote = 4;
	public static final int riNoteContextViewAll = 5;

	public static final int riLabelCopySelectionItem = 7;

	public static final int riInfoPaneDisplay = 13;

	public static final int riTopPaneColumns = 1;
	public static final int riNoPaneColumns = 3;

	public static final int riUTMCoordinatesHeader = 12;
	
	/**
	 * riPaneWhite is 1 and riPaneBlack is 8, the same value as riBrown, riSuperscript and
	 * riCopyTimeSelectionDetails.
	 */
	public static final int riPaneWhite = 1;
	public static final int riConvertToSiteSet = 18;
	public static final int riConvertToRegionSet = 19;
	public static final int riConvertToRouteSet = 20;
	public static final int riConvertToUserSet = 21;

	public static final int riPaneBlack = 8;
	public static final int riCopyTimeSelectionDetails = 8;

	/**
	 * The text and picture items cover 1 to 6 without gaps, and riTextSaveFileItem stands apart at
	 * 11.
	 */
	public static final int riTextSaveFileSelectionItem = 1;
	public static final int riPictCopyItem = 4;
	public static final int riPictCopySelectionItem = 5;
	public static final int riPictSaveFileItem = 2;
	public static final int riPictSaveFileSelectionItem = 6;
	public static final int riTextCopyItem = 3;
	public static final int riTextSaveFileItem = 11;

	public static final int riTagCode = 3;
	public static final int riSeparateVerse = 3;
	public static final int riSpacedVerse = 4;
	
	public static final int ricVersion = 1;
	public static final int ricReleaseMonth = 2;
	public static final int ricReleaseYear = 3;
	public static final int ricReleaseDateFormat = 4;
	public static final int ricReleaseDateFormatMerge = 5;
	public static final int ricCopyright = 6;
	public static final int ricCopyright2 = 7;
	public static final int ricWebsite = 8;
	public static final int ricWebsite2 = 9;
	public static final int ricRegisterTo = 10;
	public static final int ricDemoVersion = 12;
	public static final int ricSuperHebrew = 6;
	/**
	 * Two constants are declared on this one line. riQuickParse is 9, the same as ricWebsite2.
	 */
	public static final int ricNext = 13;	public static final int ricQuickParse = 9;
	public static final int ricPrior = 12;
	public static final int ricAddRangePopupItem = 7;
	public static final int ricPanesPrompt = 2;
	public static final int ricSuperGreekHebrew = 10;
	/**
	 * ricShowAllText and ricClickToContinue are both 11.
	 */
	public static final int ricShowAllText = 11;
	public static final int ricClickToContinue = 11;
	
	public static final int ricConstruct = 1;
	public static final int ricOK = 3;
	public static final int ricCancel = 4;
	/**
	 * ricUpdate and ricAddWindowToFavorites are both 5.
	 */
	public static final int ricUpdate = 5;
	public static final int ricAddWindowToFavorites = 5;
	public static final int ricCopy = 8;
	public static final int ricSave = 14;
	
	public static final int ricExistingPrompt = 107;
	public static final int ricNewUserPrompt = 108;
	
	public static final int ricSyncWithMobileItem = 42;
	public static final int ricDefaultDevotional = 43;

	public static final int ricCurrentlyTied = 47;
	public static final int ricNewTie = 48;

	public static final int ricShowDefaultAnalyticsMenuItem = 40;
	public static final int riShowUserPaletteMenuItem = 17;
	public static final int ricShowTextDifferences = 15;
	public static final int riContinuousWithSpace = 2;

	public static final int ricEasyInstallItem = 39;
	public static final int ricEasyInstallPrompt = 96;

	public static final int riToolContextArticle = 1;
	public static final int riToolContextParagraph = 2;
	public static final int riToolContextMainArticle = 3;
	public static final int riIgnoreInsideBrackets = 8;
	public static final int riIgnoreOutsideBrackets = 9;
 
	/**
	 * Each value from 1 to 26 appears exactly once. riONArrow (3) is declared after riONAngleArrow
	 * (4), so declaration order does not match value order.
	 */
	public static final int riONLine = 1;
	public static final int riONAngleLine = 2;
	public static final int riONAngleArrow = 4;
	public static final int riONArrow = 3;
	public static final int riONDashes = 5;
	public static final int riONAngleDashes = 6;
	public static final int riONBaseLine = 7;
	public static final int riONDirectObject = 8;
	public static final int riONPredicate = 9;
	public static final int riONIndirectObject = 10;
	public static final int riONSimpleModifier = 11;
	public static final int riONPartialModifier = 12;
	public static final int riONFullModifier = 13;
	public static final int riONEquals = 14;
	public static final int riONInfinitive = 15;
	public static final int riONComplement = 16;
	public static final int riONKeftBranch = 17;
	public static final int riONRightBranch = 18;
	public static final int riONUpperStandard = 19;
	public static final int riONLowerStandard = 20;
	public static final int riONLeftBracket = 21;
	public static final int riONRightBracket = 22;
	public static final int riONLeftArc = 23;
	public static final int riONRightArc = 24;
	public static final int riONBox = 25;
	public static final int riONText = 26;
	
	public static final int riNoCitation = 6;

	public static final int riNoSitesPopupItem = 1;
	public static final int riNoRegionsPopupItem = 2;
	public static final int riNoRoutesPopupItem = 3;
	public static final int riDefineSitesPopupItem = 5;
	public static final int riDefineSiteOverlaysPopupItem = 6;
	public static final int riDefineRegionsPopupItem = 7;
	public static final int riDefineRegionOverlaysPopupItem = 8;
	public static final int riDefineRoutesPopupItem = 9;
	public static final int riDefineRouteOverlaysPopupItem = 10;
	public static final int riDefineCustomPopupItem = 11;
	public static final int riDefineCustomSitesPopupItem = 12;
	public static final int riNoBackgroundPopupItem = 22;
	
	public static final int ricAllBible = 9;
	public static final int ricAllParallel = 10;
	public static final int ricAllUserModules = 11;
	public static final int ricAllUserNotes = 12;
	public static final int ricAllGreek = 13;
	public static final int ricAllHebrew = 14;
	public static final int ricAllEnglish = 15;
	public static final int ricAllReference = 16;
	public static final int ricAllGeneralTools = 17;

	public static final int riCustomPaneColor = 10;
	public static final int riCustomZoneColor = 17;
	/**
	 * The zone colours run 1 to 15 in alphabetical order without gaps. riCustomZoneColor at 17
	 * lies outside that run.
	 */
	public static final int riZoneBlue = 1;
	public static final int riZoneBrown = 2;
	public static final int riZoneDarkBlue = 3;
	public static final int riZoneDustyGreen = 4;
	public static final int riZoneGreen = 5;
	public static final int riZoneLavendar = 6;
	public static final int riZoneLightYellow = 7;
	public static final int riZoneOrange = 8;
	public static final int riZonePeach = 9;
	public static final int riZonePink = 10;
	public static final int riZonePurple = 11;
	public static final int riZoneSlate = 12;
	public static final int riZoneTan = 13;
	public static final int riZoneWhite = 14;
	public static final int riZoneYellow = 15;

	/**
	 * In each Min/Max pair here, Max is Min plus 1: panes 4 and 5, modules 1 and 2, first extra
	 * field 16 and 17.
	 */
	public static final int rinAddPanesCMin = 4;
	public static final int rinAddPanesCMax = 5;
	public static final int riPartsOfSpeech = 3;

	public static final int riSnapNone = 1;
	public static final int riSnapVerySmall = 2;
	public static final int riSnapSmall = 3;
	public static final int riSnapMedium = 4;
	public static final int riSnapLarge = 5;

	public static final int riCustomColor = 21;

	public static final int riFullTag = 1;

	/**
	 * Text styles are 1 to 6, and riSuperscript is 8, so 7 names no style in this group.
	 */
	public static final int riTextPlain = 1;
	public static final int riTextBold = 2;
	public static final int riTextItalic = 3;
	public static final int riTextUnderline = 4;
	public static final int riTextOutline = 5;
	public static final int riTextShadow = 6;
	public static final int riSuperscript = 8;
	public static final int riBrown = 8;
	public static final int riOlive = 9;
	

	public static final int riTeal = 18;
	public static final int riNavy = 17;
	public static final int riBurgundy = 16;
	
	
	public static final int riUserNotesByRef = 1;
	public static final int riUserNotesByArticle = 2;
	public static final int riUserNotesByContent = 3;

	public static final int riNoCustomPopupItem = 4;

	public static final int riForestGreen = 19;
	public static final int riSapphire = 22;


	public static final int riParchment = 3;
	public static final int riNewsprint = 4;
	
	/**
	 * rinAddParallelPane and rinAddParallelSearchPane are both 1, also equal to rinAddModuleMin.
	 */
	public static final int rinAddParallelPane = 1;
	public static final int rinAddParallelSearchPane = 1;

	public static final int rinAddModuleMin = 1;
	public static final int rinAddModuleMax = 2;
	public static final int rinAllPanesHorizontal = 8;
	public static final int rinAllPanesVertical = 9;
	public static final int rinAboutModule = 13;
	public static final int rinAddItemsB = 13;
	public static final int rinAddAllB = 14;

	public static final int rinAddTabMenu = 22;
	public static final int rinAddExtraField = 18;
	/**
	 * rinAddFirstExtraFieldMax (17) equals rinAddNextNote, and rinAddExtraField (18) equals
	 * rinAddPreviousNote.
	 */
	public static final int rinAddFirstExtraFieldMin = 16;
	public static final int rinAddFirstExtraFieldMax = 17;

	public static final int rinAddNextNote = 17;
	public static final int rinAddPreviousNote = 18;
	public static final int rinAddSearchContext = 19;

	public static final int ricNextNote = 101;
	public static final int ricAddNextNote = 102;
	
	public static final int rinActionMenu = 3;

	public static final int rinAddSearchCondition = 12;
	public static final int rinAddOtherSearchCondition = 13;

	public static final int ricEntryDocSearch = 91;
	public static final int ricEntryDocHistory = 92;

	public static final int ricHelpButton = 94;
	public static final int ricContinueSetup = 95;
	public static final int ricUpdatesPrompt = 97;
	public static final int ricAutoUpdateC = 98;
	public static final int ricFreeUpdates = 99;
	public static final int ricPaidUpdates = 100;

	public static final int ricUnbindWindow = 49;
	
	public static final int ricSmallEditUserSize = 27;
	public static final int ricMediumEditUserSize = 28;
	/**
	 * ricLargeEditUserSize and ricUserSearchMode are both 29.
	 */
	public static final int ricLargeEditUserSize = 29;
	public static final int ricUserSearchMode = 29;
	public static final int ricUserEditMode = 30;
	public static final int ricUserEditLinkScripture = 31;
	public static final int ricUserEditAutoLink = 134;
  
	public static final int ricNewUserModule = 18;
	public static final int ricUserToolImport = 19;
	public static final int ricUserToolMerge = 20;
	public static final int ricNewUserNoteSet = 21;
  
	public static final int rinAmplifyModule = 14;
	public static final int rinAmplifyFolder = 15;
	public static final int rinAmplifyCategory = 16;
	public static final int ricOpenToAmplify = 133;
  
	public static final int ricSearchWordsPrompt = 27;
	public static final int ricSearchVersesPrompt = 28;
	public static final int ricSearchAnalyics = 32;
	public static final int ricSearchCurrentResource = 46;
	public static final int ricSearchHistory = 50;
	public static final int ricSearchOptions = 51;
	public static final int ricConstructSearchBothDirections = 86;
	public static final int ricNowSearching = 135;
	public static final int ricStop = 136;
  
	public static final int rinAnalysisClassP = 19;
  
	public static final int ricMASVersion = 14;

	// Bevel buttons
	public static final int ricBevelSearch = 7;
	/**
	 * Besides ricBevelSearch (7) and this one (8), the bevel buttons run 36 to 55 without gaps.
	 * ricBevelHistory stands apart at 93.
	 */
	public static final int ricBevelSearchBack = 8;
	public static final int ricBevelEnglishBible = 36;
	public static final int ricBevelGreekBible = 37;
	public static final int ricBevelHebrewBible = 38;
	public static final int ricBevelContext = 39;
	public static final int ricBevelEnglish = 40;
	public static final int ricBevelGreek = 41;
	public static final int ricBevelHebrew = 42;
	public static final int ricBevelReference = 43;
	public static final int ricBevelGeneral = 44;
	public static final int ricBevelParallel = 45;
	public static final int ricBevelMap = 46;
	public static final int ricBevelTime = 47;
	public static final int ricBevelMyTools = 48;
	public static final int ricBevelMyNotes = 49;
	public static final int ricBevelParse = 50;
	public static final int ricBevelDiagram = 51;
	public static final int ricBevelSpeech = 52;
	public static final int ricBevelSyntax = 53;
	public static final int ricBevelSearchB = 54;
	public static final int ricBevelFavorites = 55;
	public static final int ricBevelHistory = 93;

	public static final int ricCustomColorMenuItem = 1;
	public static final int ricCustomColorChooseMenuItem = 2;

	public static final int ricKeepPlot = 16;
	public static final int ricClearPlot = 17;
	public static final int ricZoomIn = 18;
	public static final int ricZoomOut = 19;
	public static final int ricReset3D = 20;
	public static final int ricDoAnimate = 21;
	public static final int ricMapOpen3D = 58;
	public static final int ricMapDistance = 130;
	public static final int ricTimelineTimespan = 131;

	/**
	 * ricFind and ricOpenHiliteDialogItem are both 22. ricNewHiliteFileItem equals
	 * ricUseExactLemma (23), and ricShowHiliteWatermarks equals ricUseExactInflected (24).
	 */
	public static final int ricFind = 22;
	public static final int ricOpenHiliteDialogItem = 22;
	public static final int ricNewHiliteFileItem = 23;
	public static final int ricShowHiliteWatermarks = 24;
	public static final int ricHideHiliteWatermarks = 57;
	public static final int ricHiliteSampleText = 71;
	public static final int ricUseExactLemma = 23;
	public static final int ricUseExactInflected = 24;
	public static final int ricClearHistoryMenuItem = 25;
	public static final int ricCheckForUpdatesMenu = 26;

	public static final int ricGoTo = 33;
	public static final int ricLessThanSymbol = 34;
	public static final int ricGreaterThanSymbol = 35;
	public static final int ricTagEntryItem = 37;
	public static final int ricAnyTagEntryItem = 38;

	public static final int ricNewGroup = 44;
	public static final int ricClearRecents = 45;
	public static final int ricUnlinkDropbox = 52;
	public static final int ricLinkDropbox = 53;
	public static final int ricLinkedToDropbox = 54;
	public static final int ricClearAutosaves = 55;
	public static final int ricManageCombinedTexts = 56;

	public static final int ricTextStyleBold = 59;
	public static final int ricTextStyleItalic = 60;
	public static final int ricTextStyleUnderline = 61;
	public static final int ricTextStyleUp = 62;
	public static final int ricTextStyleDown = 63;
	public static final int ricTextStyleLeftJust = 64;
	public static final int ricTextStyleCenterJust = 65;
	public static final int ricTextStyleRightJust = 66;

	public static final int ricPieChartOutside = 70;
	public static final int ricPieChartBottom = 82;
	public static final int ricPieChartShowPercent = 83;
	public static final int ricSyncParallelScroll = 72;
	public static final int ricAddVertParallelText = 73;
	public static final int ricPlotBtn = 74;
	public static final int ricAnalysisBtn = 75;
	public static final int ricConcordBtn = 76;
	public static final int ricTableBtn = 77;
	public static final int ricDetailsPrompt = 78;
	public static final int ricContinueBtn = 79;
	public static final int ricGoBackBtn = 80;
	public static final int ricDoneBtn = 81;
	public static final int ricSkipBtn = 138;

	public static final int ricIgnoreMinorHebrewTagDiff = 84;
	public static final int ricHitDlgRadioLemma = 87;
	public static final int ricHitDlgRadioInflected = 88;
	public static final int ricLibraryAddNewModule = 89;
	public static final int ricLibraryActionMenu = 90;

	public static final int ricInterlinear = 103;
	public static final int ricShow = 104;
	public static final int ricGroup = 105;
	public static final int ricUngroup = 106;
	public static final int ricTableOfContents = 109;
	public static final int ricTableOfContentsHelper = 132;
	public static final int ricBasic = 110;
	public static final int ricAdvanced = 111;
	public static final int ricCustomizeTheme = 112;
	public static final int ricHideCustomization = 113;
	public static final int ricPrefCustomize = 114;
	public static final int ricPrefAdvanced = 115;
	public static final int ricMore = 116;
	public static final int ricLess = 117;
	public static final int ricLearnAtlas = 118;
	public static final int ricLearnTimeline = 119;

	public static final int ricFilterGridAll = 120;
	public static final int ricFilterGridRecentlyOpened = 121;
	public static final int ricFilterGridTexts = 122;
	public static final int ricFilterGridTools = 123;
	public static final int ricFilterGridBackground = 124;
	public static final int ricFilterGridMyStuff = 125;
	public static final int ricFilterText = 126;
	public static final int ricFilterAlertText = 127;

	public static final int ricAddParallelPane = 128;
	public static final int ricHebrewSyntaxChoice = 129;
	public static final int ricAddNotesPane = 137;
	public static final int ricCopyToB = 139;
	public static final int ricWithKeyNumbers = 140;
	public static final int ricSubstitute = 141;
	public static final int ricDisableGetVerses = 142;
	public static final int ricReportCorrection = 143;
	public static final int ricEULAHelper = 225;

	// Module info indexes
	public static final int rimTextAbbr = 1;
	/**
	 * Module info indexes run from 1 to 24 with no gaps or repeats, so a new field would take 25.
	 */
	public static final int rimFullName = 2;
	public static final int rimCopyriteInfo = 3;
	public static final int rimType = 4;
	public static final int rimCorpus = 5;
	public static final int rimLanguage = 6;
	public static final int rimMinVersionString = 7;
	public static final int rimMinVersionCode = 8;
	public static final int rimHasGramTags = 9;
	public static final int rimHasStrongs = 10;
	public static final int rimUseUnicode = 11;
	public static final int rimHumanReadableName = 12;
	public static final int rimKeysAreGK = 13;
	public static final int rimTextLanguage = 14;
	public static final int rimAmplifyOTTool = 15;
	public static final int rimAmplifyNTTool = 16;
	public static final int rimFootnoteTool = 17;
	public static final int rimCustomFootnoteMarker = 18;
	public static final int rimCustomFootnoteTool = 19;
	public static final int rimCollectionName = 20;
	public static final int rimIsCollectionSubmodule = 21;
	public static final int rimExtToolLinkReplacements = 22;
	public static final int rimTagsArray = 23;
	public static final int rimHighlightsUpgradeArray = 24;

}
