package torreVo;

import zenroVio.AcArrayList;
import lanroRo.TDictionary;
import lanroRo.TObjectArray;
import lanroRo.TStrArray;

import torteRix.TAccordPic;
import p030Settings.TLogFile;

/**
 * Holds the app-wide constants and the mutable static state shared across the app. Numeric ids are
 * unique only within their own group. Many values repeat across groups (kDoneBtn and
 * kEditUpdateBtn are both 1, kFindSiteBtn and kFindTimeBtn both 12), so compare an id only against
 * constants of the same kind.
 */
public class __Global
{	
	/**
	 * None of the non-final fields in this class is set here. Until code elsewhere assigns them,
	 * references are null, booleans false and numbers zero.
	 */
	public static String gfEasyInstallLoginName;
	public static boolean gIgnoreServicesCopyEvent;

	/**
	 * The module class values are distinct single bits (1, 4, 8, 0x40, 0x100, 0x200, 0x400), so
	 * several can be ORed into one mask and tested with AND. Any new class must take an unused
	 * bit.
	 */
	public final static int kBibleTextModuleClass = 0x00000001;
	public final static int kMapClass = 0x00000100;
	public final static int kPictureClass = 0x00000400;
	public final static int kParallelClass = 0x00000040;
	public final static int kLanguageItemsClass = 0x00000200;
	public final static int kConstructClass = 4;
	public final static int kDetailsClass = 8;

	/**
	 * Zero sets no class bit, so ANDing it with any class mask always gives zero. It can only be
	 * matched by equality.
	 */
	public static final int kAnyModuleClass = 0;
	public static final int kAnyLanguageClass = 0;

	/**
	 * In milliseconds this is 5 × 1000 = 5000.
	 */
	public final static int kAutoSlideShowTimeSeconds = 5;  
	public static TObjectArray gModExtraInfo;
	public static TStrArray gModExtraInfoLatin;
	
	public static int gNumSlideShowInfo;
	/**
	 * In milliseconds this is 60 × 60 × 1000 = 3,600,000, which still fits in an int.
	 */
	public static final int kMaxDemoTimeMinutes = 60;
	
	public static String gSearchAllArg, gSearchAllArgPlural, gSearchAllArgSingular;
	public static TStrArray gSearchAllConjugates;
	public static TObjectArray gMyPlaces;
	public static TObjectArray gIrregularVerbs;
	public static TApplication gTheProtoProgram;

	public static TLogFile gOptionDebugInfoLogFile;
	
	/**
	 * 250 ms gives four idle passes per second.
	 */
	public static final int kApplicationIdleTimeMilliseconds = 250;
	
	public static boolean gModalNavServicesOpen;
	public static TDocument gModalParentResponseDoc;

	public static TAccordPic gBookmark, gEditNoteIcon, gMultiNoteIcon, gSingleNoteIcon;

	public static final int k3DZoomInBtn = 10;
	public static final int k3DZoomOutBtn = 11;
	public static final int k3DResetBtn = 12;
	public static final int k3DAltitudeSlider = 13;
	public static final int k3DScanPrompt = 14;
	public static final int k3DOrbitPrompt = 15;
	public static final int k3DNorthPrompt = 16;
	public static final int k3DDownPrompt = 17;
	public static final int k3DUpPrompt = 18;
	public static final int k3DNavigationTrack = 55; 
	public static final int k3DJoystickTrack = 56;  

	/**
	 * The app timer ids (1, 2, 3, 4, 7, 8, 9) and the document timer ids (15 to 18) are all
	 * distinct. A new timer needs a number none of them uses.
	 */
	public final static int kAutoUpdateTimer =9;  // autoupdate timer
	public final static int kApplicationIdleTimer = 1;
	public final static int kDemoTimer = 2;
	public final static int kAutoSlideShowTimer = 3;
	public final static int kParseFloatFadeTimer = 4;
	public final static int kDropboxSyncTimer = 8;
	public static boolean gIsAutoSlideShow;

	/**
	 * -1 stands for every corpus. The other corpus numbers are not contiguous (1, 4, 8, 15 and 16
	 * are unused) and are not listed in numeric order, so give a new corpus a number not already
	 * taken here.
	 */
	public final static int kAllCorpus = -1; 
	public final static int kBibleCorpus = 0; 
	public final static int kApostolicCorpus = 2;
	public final static int kMishnaCorpus = 3;
	public final static int kJosephusCorpus = 5;
	public final static int kInscriptionCorpus = 6;
	public final static int kNWSemiticInscripCorpus = 7;
	public final static int kApocrGospelsCorpus = 9;
	public final static int kPhiloCorpus = 10;
	public final static int kApologistsCorpus = 12;
	public final static int kNTPapyrusCorpus = 13;
	public final static int kEusebiusCorpus = 14;
	public final static int kElephantineCorpus = 11;
	public final static int kApocrActsCorpus = 17;

	public final static int kNumLongIntInHyperResource = 2;
	public final static int kLongTextT = 550; 

	public static final int kAutoSaveTimer = 7;
	public static final int kDocumentIdleTimer = 15;
	public static final int kDocumentCloseTimer = 16;
	public static final int kDocumentAddNoteIconTimer = 17;
	public static final int kDocumentInstantClickTimer = 18;

	/**
	 * The sync modes are plain values. The change flags after them are distinct bits (1, 2, 4, 8)
	 * and can be ORed together: highlights plus notes gives 1 + 4 = 5.
	 */
	public final static int kDropboxSyncNormal = 0;
	public final static int kDropboxSyncStartup = 1;
	public final static int kDropboxSyncShutdown = 2;

	// change flags
	public final static int kDropboxHighlightChange = 1;
	public final static int kDropboxBookmarkChange = 2;
	public final static int kDropboxNotesChange = 4;
	public final static int kDropboxToolsChange = 8;

	/**
	 * kBHSPrefix is a prefix of kBHST and kBHSW4, and kMTLXX is a prefix of kMTLXXDatabaseName. A
	 * starts-with test on the shorter string therefore also matches the longer ones.
	 */
	public static final String kBHSPrefix = "BHS";
	public static final String kHMTW4 = "HMT-W4";
	public static final String kBHST = "BHS-T"; 
	public static final String kBHSW4 = "BHS-W4";
	public static final String kLXXPrefix = "LXX";
	public static final String kMTLXX = "MT-LXX";
	public static final String kMTLXXDatabaseName = "MT-LXX Interlinear";
	
	/**
	 * Command key codes are a base key plus a modifier offset. Letters count from A = 1 (F = 6, Q
	 * = 17). Digits 1 to 9 are 27 to 35 and 0 is 36. Arrows are up 37, down 38, left 39, right 40.
	 * Most modifier sets add a fixed hundreds offset: Shift 100, Control 200, Option 300,
	 * Shift+Control 400, Shift+Option 500, Control+Option 600, Shift+Control+Option 700. So
	 * kCommandShiftControlUpArrow is 400 + 37 = 437. These offsets are not sums of the single ones
	 * (Shift+Option is 500, not 100 + 300), so read a new code off this table rather than adding
	 * offsets.
	 */
	public final static int kCommand0 = 36;
	public final static int kCommand1 = 27;
	public final static int kCommand2 = 28;
	public final static int kCommand3 = 29;
	public final static int kCommand4 = 30;
	public final static int kCommand5 = 31;
	public final static int kCommand6 = 32;
	public final static int kCommand7 = 33;
	public final static int kCommand8 = 34;
	public final static int kCommand9 = 35;

	public final static int kCommandSemicolon = 52;
	public final static int kCommandComma = 51;
	public final static int kCommandSingleQuote = 54;
	public final static int kCommandPeriod = 50;
	public final static int kCommandColon = 53;
	public final static int kCommandMinus = 55;
	public final static int kCommandShiftEquals = 155;
	public final static int kCommandEquals = 56;
	public final static int kCommandDelete = 49;
	public final static int kCommandBackslash = 58;
	public final static int kCommandOptionT = 320;
	public final static int kCommandShiftBackslash = 157;

	public final static int kCommandPrime = 57;
	
	public final static int kCommandLeftArrow = 39;//leftArrow;
	public final static int kCommandUpArrow = 37;//upArrow;
	public final static int kCommandRightArrow = 40;//rightArrow;
	public final static int kCommandDownArrow = 38;//downArrow;
	public final static int kCommandShiftLeftArrow = 139;//leftArrow;
	public final static int kCommandShiftUpArrow = 137;//upArrow;
	public final static int kCommandShiftRightArrow = 140;//rightArrow;
	public final static int kCommandShiftDownArrow = 138;//downArrow;

	public final static int kCommandA = 1;
	public final static int kCommandF = 6;
	public final static int kCommandQ = 17;
	public final static int kCommandG = 7;
	public final static int kCommandL = 12;
	public final static int kCommandM = 13;
	public final static int kCommandT = 20;
	public final static int kCommandU = 21;
	public final static int kCommandY = 25;

	public final static int kCommandShiftOption1 = 527;

	public final static int kCommandReturn = 60;
	public final static int kCommandControlW = 223;  
	public final static int kCommandControlLeftArrow = 239;//leftArrow;
	public final static int kCommandControlUpArrow = 237;//upArrow;
	public final static int kCommandControlRightArrow = 240;//rightArrow;
	public final static int kCommandControlH = 208;  
	public final static int kCommandControlP = 216;
	public final static int kCommandControlR = 218;
	public final static int kCommandControlT = 220;
	public final static int kCommandControlV = 222;
	public final static int kCommandControlDownArrow = 238;//downArrow;
	public final static int kCommandControlOptionC = 603;
	public final static int kCommandControlOptionDownArrow = 638;
	public final static int kCommandControlOptionUpArrow = 637;
	public final static int kCommandControlOptionLeftArrow = 639;
	public final static int kCommandControlOptionRightArrow = 640;
	public final static int kCommandControlOptionV = 622;
	public final static int kCommandControlOptionW = 623;
	
	public final static int kCommandShiftA = 101;
	public final static int kCommandShiftB = 102;
	public final static int kCommandShiftC = 103;
	public final static int kCommandShiftD = 104;
	public final static int kCommandShiftF = 106;
	public final static int kCommandShiftG = 107;
	public final static int kCommandShiftH = 108;
	public final static int kCommandShiftI = 109;
	public final static int kCommandShiftK = 111;
	public final static int kCommandShiftL = 112;
	public final static int kCommandShiftM = 113;
	public final static int kCommandShiftN = 114;
	public final static int kCommandShiftO = 115;
	public final static int kCommandShiftP = 116;
	public final static int kCommandShiftR = 118;
	public final static int kCommandShiftS = 119;
	public final static int kCommandShiftT = 120;
	public final static int kCommandShiftU = 121;
	public final static int kCommandShiftW = 123;
	public final static int kCommandShiftX = 124;
	public final static int kCommandShiftY = 125;
	public final static int kCommandShiftZ = 126;
	public final static int kCommandShiftLeftDblBracket = 165;
	public final static int kCommandShiftRightDblBracket = 166;
	public final static int kCommandShiftControlUpArrow = 437;
	public final static int kCommandShiftControlDownArrow = 438;
	public final static int kCommandShiftControlLeftArrow = 439;
	public final static int kCommandShiftControlRightArrow = 440;
	public final static int kCommandShiftControlOptionUpArrow = 737;
	public final static int kCommandShiftControlOptionDownArrow = 738;
	public final static int kCommandShiftControlOptionLeftArrow = 739;
	public final static int kCommandShiftControlOptionRightArrow = 740;
	public final static int kCommandShiftOptionEquals = 555;
	public final static int kCommandShiftOptionForwardslash = 557;
	public final static int kCommandShiftOptionR = 518;
	public final static int kCommandShiftOptionC = 503;
	public final static int kCommandShiftOptionV = 522;
	public final static int kCommandShiftOptionUpArrow = 537;
	public final static int kCommandShiftOptionDownArrow = 538;
	public final static int kCommandShiftOptionLeftArrow = 539;
	public final static int kCommandShiftOptionRightArrow = 540;

	public final static int kParseLink = 2;
	public final static int kGraphLink = 4;
	public final static int kConcordLink = 6;
	public final static int kMapDistanceT = 14;
	public final static int kEntryTextT = 265; 

	public final static int kGoToDocHits = 302; 
	public final static int kGoToDocPageNum = 303; 
	public final static int kGoToDocVerseNum = 304;  
	public final static int kGoToBookmarkPopup = 450;
	/**
	 * The up and down buttons come in pairs 401 to 408, just above kGoToBtnRef at 400. The
	 * matching text fields follow at 415 to 419.
	 */
	public final static int kGoToVsUpBtn = 401;
	public final static int kGoToVsDownBtn = 402;  
	public final static int kGoToChapUpBtn = 403; 
	public final static int kGoToChapDownBtn = 404; 
	public final static int kGoToBkUpBtn = 405; 
	public final static int kGoToBkDownBtn = 406;  
	public final static int kGoToHitUpBtn = 407; 
	public final static int kGoToHitDownBtn = 408;  
	public final static int kGoToBtnRef = 400; 
	public final static int kGoToTextRef = 415; 
	public final static int kGoToTextVs = 416; 
	public final static int kGoToTextChap = 417; 
	public final static int kGoToTextBk = 418; 
	public final static int kGoToTextHit = 419;  
	public final static int kGoToVerseTextT = 425; 

	public final static int kPriorHyperBtn = 460;
	public final static int kNextHyperBtn = 465;

	public final static int kMeasurementTrack = 5;
	public final static int kImageSelectionTrack = 3;
	public final static int kImageMoveWithHandTrack = 4;

	public final static int kMaxNumControlPics = 25;

	public final static int kFindSiteBtn = 12;
	public final static int kOrganizeFindT = 5;
	public final static int kHistoryBevelPopup = 100;
	public final static int kCharacterPaletteLabel = 361;
	public final static int kCharacterMakeFloatBtn = 362;
	public final static int kFindTimeBtn = 12;
	/**
	 * The event codes here and below (-1001 to -1005) and the drag and measurement markers (-1501,
	 * -1502) are negative, so none can equal the positive ids declared in this class.
	 */
	public final static int kNewUserNotesEvent = -1004;
	public final static int kMovieHeader = 390;
	public final static int kMovieView = 391;
	public final static int kMovieTitle = 392;

	public final static int kNavSaveWindowWithClose = 1;
	public final static int kNavSavePicture = 3;
	public final static int kNavSaveFavoritesWindow = 4;

	public final static int kDiagramGrowTrack = 40;

	public final static int kDragMarker = -1502;
	public final static int kMaxDocCategories=50;

	public final static int kOpen3DBevel = 20;	

	public final static int kImportUserToolEvent = -1003;
	public final static int kNewUserToolEvent = -1002;
	public final static int kImportUserBibleEvent = -1001;
	public final static int kNavSaveWindow = 0;

	public final static int kLeftTabArrow = 5001;

	/**
	 * These are upper bounds. They step by 100 (5199, 5299, 5399, 5499) but are declared out of
	 * numeric order, so the tie and close bounds sit between the item and menu bounds.
	 */
	public final static int kMaxTabItemNum = 5199; 
	public final static int kMaxTabTieItemNum = 5399; 
	public final static int kMaxTabCloseItemNum = 5299; 
	public final static int kMaxTabMenuItemNum = 5499;

	/**
	 * Each start ref pairs with an end ref 9 higher (choice 20 to 29, left popup 30 to 39, text 40
	 * to 49, close 50 to 59), so each pair spans ten ids.
	 */
	public final static int kExtraConditionLeftPopupRef = 30;
	public final static int kExtraConditionTextRef = 40;
	public final static int kExtraOverflowP = 60;
	public final static int kExtraEndConditionChoicePopupRef = 29;
	public final static int kExtraEndConditionLeftPopupRef = 39;
	public final static int kExtraEndConditionTextRef = 49;
	public final static int kExtraEndConditionCloseRef = 59;
	public final static int kExtraParallelBtn = 10;

	public final static int kIdleLinkScriptureBtn = 2;

	public static final int kExtraConditionCloseRef = 50;

	public final static int kEndExtraEntryTextRef = 299;
	public final static int kEntrySearchOptionsMenu = 1;
	public final static int kLinkLeftSizingButton = 10;

	public final static int kLinkRightSizingButton = 11; 
	
	public final static int kLinkActionMenu = 12;
	public final static int kLinkScriptureBtn = 2;
	public final static int kAutolinkRefsBtn = 3;
	public final static int kFillText = 3;
	public final static int kLineText = 4; 

	public final static int kMainDividerTrack = 22;
	public final static int kClauseDividerTrack = 21;
	public final static int kBrowserDividerTrack = 25;
	
	public static final int kExtraConditionChoicePopupRef = 20;

	public static final int kNavSaveFrontTabOnly = 5;

	public static final int kMeasurementLine = -1501;

	public final static int kCommandControlC = 203; 
	public final static int kCommandControlF = 206; 
	public final static int kNavSaveText = 2;
	public final static int kOrganizeAddModulesMenu = 1;
	/**
	 * Every other scroll id here is above 1000. This one is -1, which keeps it apart from them.
	 */
	public final static int kHorizScrollNum = 1001;
	public final static int kBrowserVertScrollNum = 1004;
	public final static int kBrowserHorizScrollNum = 1005;
	public final static int kFastListVertScrollNum = 1006;
	public final static int kFastListHorizScrollNum = 1007;
	public final static int kAndroidVerticalScrollNum = -1;

	public final static int kNumLongIntInRun = 2;

	public final static int kInvalSlop = -5;

	public final static int kDoneBtn = 1; 
	public final static int kEditUpdateBtn = 1;
	public final static int kDoneFadeMode = 3;

	public final static int kOrganizeMyStuffToolsSubCategory = 1;
	public final static int kOrganizeBackgroundTimelineSubCategory = 2;
	
	public final static int kParallelDataPopup = 2;
	public final static int kParallelModePopup = 3;
	public final static int kEnglishLanguageClass = 1;
	public final static int kGreekLanguageClass = 2;

	public final static int kOrganizeRecentCategory = 1;
	public final static int kOrganizeTextsCategory = 2;
	public final static int kOrganizeToolsCategory = 3;
	public final static int kOrganizeBackgroundCategory  = 4;

	public final static int kOrganizeSearchClearBtn = 30;
	public final static int kOrganizeBuyAtlasT = 12;
	public final static int kOrganizeBuyTimelineT = 13;
	public final static int kGraphKeepBtn = 1;
	public final static int kGraphClearBtn = 2;
	public final static int kGraphAnalysisClassPopup = 3;
	public final static int kGraphDensitySlider = 4;
	public final static int kOrganizeAmplifyButton = 7;
	public final static int kOrganizeAmplifyButtonMenu = 8;
	public final static int kOrganizeClearRecentsText = 18;
	public final static int kOrganizeInfoButton = 9;
	public final static int kOrganizeMoreLessButton = 10;
	public final static int kOrganizeMoreLessText = 11;
	public final static int kOrganizeToggleFilter = 3;
	public final static int kOrganizeFilterText = 14;
	public final static int kOrganizeFilterAlertClose = 15;
	public final static int kOrganizeFilterAlertChoice = 16;
	public final static int kOrganizeFilterAlertText = 17;
	public final static int kOrganizeBackgroundAtlasSubCategory = 1;

	public final static int kOrganizeMyStuffNotesSubCategory = 2;
	public final static int kOrganizeMyStuffWorkspacesSubCategory = 3;
	public final static int kOrganizeMyStuffGroupsSubCategory = 4;
	public final static int kOrganizeMyStuffBookmarksSubCategory = 5;
	/**
	 * This equals kOrganizeMyStuffBookmarksSubCategory (both 5). Categories and subcategories
	 * share numbers, so keep the two kinds apart when comparing.
	 */
	public final static int kOrganizeMyStuffCategory = 5;

	/**
	 * Each filter id is 20 more than the matching organize category (Recents 21 to category 1,
	 * MyStuff 25 to category 5). All is 20, which maps to 0, and no category has that value.
	 */
	public final static int kOrganizeFilterAll = 20;
	public final static int kOrganizeFilterRecents = 21;
	public final static int kOrganizeFilterTexts = 22;
	public final static int kOrganizeFilterTools = 23;
	public final static int kOrganizeFilterBackgrounds = 24;
	public final static int kOrganizeFilterMyStuff = 25;
	
	public final static int kOrganizeToolsParallelsSubCategory = 999;
	public final static int kOrganizeSearchField = 6;

	public final static int kOrganizeNodeNameText = -1;
	public final static int kGroupFastList = 11;
	public final static int kGraphActionMenu = 5;
	
	public final static int kOrganizeActionMenu = 2;
	
	public final static int kIdleSearchDetailsBtn = 9;
	public final static int kIdleToolsDetailsBtn = 12;
	public final static int kIdleFindSiteBtn = 12;
	public final static int kIdleFindTimeBtn = 12;
	/**
	 * The pen id is the point size plus one, with the half point at 1, so kPen3Point is 3 + 1 = 4.
	 */
	public final static int kPen1Point = 2;
	public final static int kPen2Point = 3;
	public final static int kPen3Point = 4;
	public final static int kPen4Point = 5;
	public final static int kPen5Point = 6;
	public final static int kPen6Point = 7;
	public final static int kPen7Point = 8;
	public final static int kPen8Point = 9;
	public final static int kPenHalfPoint = 1;

	/**
	 * Same start and end pattern as the extra condition refs: add 270 to 279, extra entry text 290
	 * to 299, each span ten ids wide.
	 */
	public final static int kEndAddConditionRef = 279; 
	public final static int kAddConditionRef = 270; 
	public final static int kEndRemoveConditionRef = 289;
	public final static int kExtraEntryTextRef = 290;

	public final static int kBlinkView = 6000;

	public final static int kCharacterPaletteShowPrompt = 360;

	public final static int kLinkZonePopup = 5051;

	public static final int kPaneDividerTrack = 15;
	public static final int kPaneRow2DividerTrack = 16;

	public final static int kDisclosureTriangleHAdjust = -3;
	
	public static final int
			kFullAlphaFadeDest = 3;
	
	public static final int kDividerTrack = 10;
	
	public static final int kDownArrowResID = 1004;
	public static final int kGroupListDividerTrack = 30;
	public static final int kHilitePopup = 1;
	public static final int kHiliteGearPopup = 2;
	public static final int kHiliteMakeFloatBtn = 3;
	public static final int kHiliteClearBtn = 4;
	public static final int kHiliteShiftText = 5;
	public static final int kFrontBtn = 2;
	public static final int kDetachPicB = 3;
	public static final int kPriorPictureB = 4;
	public static final int kNextPictureB = 5;
	
	public static final int kGramHandleTrack = 20;
	public static final int kChooseBookPopup = 480;

	public static final int kIndexUpBtn = 4;
	public static final int kIndexDownBtn = 5;
	public static final int kAnimateC = 13;
	
	public static final int kOrganizeFindBevelMenu = 4; 

	public static final int kAddNoteUpBtn = 6;
	public static final int kAddNoteDownBtn = 7; 
	public static final int kNextNoteT = 8;
	public static final int kAddNextNoteT = 9; 
	public static final int kAddVertTextC = 9;
	public static final int kAddParallelP = 10;

	public static final int kImportTLGToolEvent = -1005; 
	public static final int kPaneInterlinearOptionsP = 505;
	public static final int kPaneDualTextP = 504;
	public static final int kPaneCloseBtn = 503;
	public static final int kPaneRightSizingBtn = 502;
	public static final int kPaneLeftSizingBtn = 501;
	public static final int kPanePopup  = 500; 
	public static final int kPaneActionMenu = 506; 
	public static final int kPaneTextT = 520; 

	public static final int kNotesActionBtn = 6;
	public static final int kNotesModePopup = 3;
	public static final int kNotesVersionPopup = 4;
	
	public static final int kNotesLeftSizingButton = 7;
	public static final int kNotesRightSizingButton = 8;
	public static final int kNotesNameLabel = 9;
	public static final int kNotesPopup = 2;
	
	public static final int kDoAllHorizontalBtn = 95;

	public static final int kMultiLanguageBtn = 250;

	public static final int kNTParallelTextPopup = 5;
	public static final int kParallelTextPopup = 4;

	public static final int kParallelNTTextPrompt = 344;
	public static final int kHebrewLanguageClass = 4;

	public static final int kConstructBiDirectionCheck = 10;
	public static final int kConstructPaletteConnectingTitle = 11;
	public static final int kConstructPalettePartsOfSpeechTitle = 12;
	public static final int kConstructPaletteNegatingItemTitle = 13;
	public static final int kConstructPaletteSyntaxTitle = 14;
	public static final int kConstructSearchB = 15;
	public static final int kConstructHebrewSyntaxP = 16;
	public static final int kConstructHebrewSyntaxT = 17;

	// scroll bar part codes
	public static final int inNoPart = -1;
	public static final int inUpButton = 0;
	public static final int inDownButton = 1;
	public static final int inPageUp = 2;
	public static final int inPageDown = 3;
	public static final int inThumb = 5;
	public static final int inScrollWheelControl = 100;

	public static final int kCommandOptionN = 314;
	public static final int kCommandOptionL = 312;
	public static final int kCommandOptionM = 313;
	public static final int kCommandOptionH = 308;
	public static final int kCommandOptionC = 303; 
	public static final int kCommandOptionF = 306;
	public static final int kCommandOptionG = 307;
	public static final int kCommandOptionP = 316;
	public static final int kCommandOptionR = 318;
	public static final int kCommandOptionS = 319;
	public static final int kCommandOptionV = 322;
	public static final int kCommandOptionW = 323;
	public static final int kCommandOptionX = 324;
	public static final int kCommandOptionY = 325;
	public static final int kCommandOptionZ = 341;
	public static final int kCommandOptionUpArrow = 337;
	public static final int kCommandOptionDownArrow = 338;
	public static final int kCommandOptionLeftArrow = 339;
	public static final int kCommandOptionRightArrow = 340;
	public static final int kCommandOptionSemicolon = 352;
	public static final int kCommandOptionMinus = 354;
	public static final int kCommandOptionEquals = 355;
	public static final int kCommandOptionForwardslash = 357;
	public static final int kCommandOptionOpenAngleBracket = 358;
	public static final int kCommandOptionCloseAngleBracket = 359;

	public static final int kCommandOption2 = 328; 
	public static final int kCommandOption3 = 329;
	public static final int kCommandOption0 = 336;
	public static final int kCommandOption1 = 327;
	public static final int kCommandOption4 = 330;
	public static final int kCommandOption5 = 331;
	public static final int kCommandOption6 = 332;
	public static final int kCommandOption7 = 333;
	public static final int kCommandOption8 = 334;
	public static final int kCommandOption9 = 335;

	public static TDictionary gExtraBiblioInfo;
	public static AcArrayList<String> gExtraBookCovers;
	/**
	 * Both arrays start as null and must be created before use.
	 */
	public static TObjectArray
			gDocsToSaveLocation,
			gThreadManagers;

	/**
	 * A short holds at most 32767 file types.
	 */
	public static short
			gTheNumFileTypes;

	public static Object gThreadManagerLock;

	public static String gTheExcludedFileName;

	/**
	 * gNumSlideShowInfo is a separate counter. Nothing here ties it to this list's size.
	 */
	public static AcArrayList<SlideShowRec> gSlideShowInfo;
   	public static AutoSlideShowRec gAutoSlideShowInfo;
	public static boolean gIsSlideShowMode;

	public static TObjectArray gBookmarks;
}
