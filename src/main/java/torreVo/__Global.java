/*
 * Gathers the program-wide constants and shared globals together with static helpers that work on
 * the model, view and window tree. Sub-models are reached by 1-based index through fSubModels, and
 * module and language class bits are or-ed upward from each hybrid to its super models. Most
 * control helpers first find a control by item number with the depth-first
 * GetAccordSubControlByItemNumber, while the list and style helpers go through GetViewControl;
 * most of them skip their work when no control comes back. Several window helpers size, center,
 * cascade and clamp windows against screen rects taken from gTheProtoProgram, which must be
 * assigned before they run. The optional debug log is opened by TurnOnOptionalDebugInfo and
 * written by the ShowOptDebug methods only while gShowOptionDebugInfo is set.
 */
package torreVo;

import zenroVio.AcArrayList;
import lanroRo.TDictionary;
import lanroRo.TObjectArray;
import lanroRo.TStrArray;
import torteRix.TAccordPic;
import p030Settings.TLogFile;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.Point;
import zenroVio.Rect;
import p001Global.AccordEvent;
import lanroRo.TAccordModel;
import lanroRo.TAccordView;
import lanroRo.TAccordWindow;
import p001Global.ControlItemInfoRec;
import sybeVik.TPropertyIDGroup;
import lanroRo.TRender;
import p030Settings.HelpsDisplayRec;
import p030Settings.NotesDisplayRec;
import p030Settings.ReadingModeSaveRec;
import p030Settings.VerseDisplayRec;
import ObjIntf.TObject;
import lanroRo.TIntArray;
import lanroRo.TStr255Array;
import galveFen.SettingsManager;


public class __Global
{	
	public static String gfEasyInstallLoginName;
	public static boolean gIgnoreServicesCopyEvent;

	/**
	 * Module class values are single bits (1, 4, 8, 0x40, 0x100, 0x200, 0x400), so a set of
	 * classes is held as their bitwise or. UpdateAccordModelSubModelsClassInfo builds such sets,
	 * e.g. a Bible text sub-model (0x1) beside a map sub-model (0x100) gives 0x101.
	 */
	public final static int kBibleTextModuleClass = 0x00000001;
	public final static int kMapClass = 0x00000100;
	public final static int kPictureClass = 0x00000400;
	public final static int kParallelClass = 0x00000040;
	public final static int kLanguageItemsClass = 0x00000200;
	public final static int kConstructClass = 4;
	public final static int kDetailsClass = 8;

	/**
	 * Zero carries no class bits; it is the starting value that sub-model class flags are or-ed
	 * into, so a hybrid with no hybrid sub-models ends with 0.
	 */
	public static final int kAnyModuleClass = 0;
	public static final int kAnyLanguageClass = 0;

	public final static int kAutoSlideShowTimeSeconds = 5;  
	public static TObjectArray gModExtraInfo;
	public static TStrArray gModExtraInfoLatin;
	
	public static int gNumSlideShowInfo;
	public static final int kMaxDemoTimeMinutes = 60;
	
	public static String gSearchAllArg, gSearchAllArgPlural, gSearchAllArgSingular;
	public static TStrArray gSearchAllConjugates;
	public static TObjectArray gMyPlaces;
	public static TObjectArray gIrregularVerbs;
	/**
	 * The application object, starting null. Window lists, the floating window list, the overlay
	 * window, screen sizes and the window resize flag are all read through it, so it must be
	 * assigned before any of the window or document helpers here are called.
	 */
	public static TApplication gTheProtoProgram = null;

	/**
	 * Debug log created by TurnOnOptionalDebugInfo and written by the ShowOptDebug methods, which
	 * write to it without a null check whenever gShowOptionDebugInfo is set.
	 */
	public static TLogFile gOptionDebugInfoLogFile;
	
	public static final int kApplicationIdleTimeMilliseconds = 250;
	
	/**
	 * Read by CheckCloseOverlayWindow: while it is true the current overlay window is never queued
	 * for closing.
	 */
	public static boolean gModalNavServicesOpen;
	/**
	 * Also read by CheckCloseOverlayWindow: an overlay window whose document is this one is kept
	 * open.
	 */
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
	 * Timer ids; across this class the values 1, 2, 3, 4, 7, 8, 9 and 15 to 18 are each used once,
	 * so one number names one timer.
	 */
	public final static int kAutoUpdateTimer =9;  // autoupdate timer
	public final static int kApplicationIdleTimer = 1;
	public final static int kDemoTimer = 2;
	public final static int kAutoSlideShowTimer = 3;
	public final static int kParseFloatFadeTimer = 4;
	public final static int kDropboxSyncTimer = 8;
	public static boolean gIsAutoSlideShow;

	/**
	 * Corpus ids are non-negative and not contiguous; kAllCorpus alone is -1, outside the range of
	 * the others.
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
	 * Sync modes are plain values 0, 1 and 2, chosen one at a time, unlike the change flags that
	 * follow.
	 */
	public final static int kDropboxSyncNormal = 0;
	public final static int kDropboxSyncStartup = 1;
	public final static int kDropboxSyncShutdown = 2;

	// change flags
	public final static int kDropboxHighlightChange = 1;
	/**
	 * Together with kDropboxHighlightChange these are single bits 1, 2, 4 and 8, so several
	 * changes combine by or, e.g. highlight plus notes changes give 5.
	 */
	public final static int kDropboxBookmarkChange = 2;
	public final static int kDropboxNotesChange = 4;
	public final static int kDropboxToolsChange = 8;

	public static final String kBHSPrefix = "BHS";
	public static final String kHMTW4 = "HMT-W4";
	public static final String kBHST = "BHS-T"; 
	public static final String kBHSW4 = "BHS-W4";
	public static final String kLXXPrefix = "LXX";
	public static final String kMTLXX = "MT-LXX";
	public static final String kMTLXXDatabaseName = "MT-LXX Interlinear";
	
	/**
	 * Most command key codes share one scheme: the base key gives the low two digits (letters A to
	 * Z as 1 to 26, digits 1 to 9 as 27 to 35 and 0 as 36, arrows up, down, left, right as 37 to
	 * 40) and the hundreds digit names the modifiers held with Command: none 0, Shift 1, Control
	 * 2, Option 3, Shift-Control 4, Shift-Option 5, Control-Option 6, Shift-Control-Option 7.
	 * Example: Command-Shift-Option-R is 500 + 18 = 518.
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

	/**
	 * Punctuation and editing keys take base values 49 to 58 and the same hundreds digits, e.g.
	 * Option with semicolon is 300 + 52 = 352 and Option with minus is 300 + 55 = 355.
	 */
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
	
	/**
	 * Arrow codes follow the same scheme, e.g. Shift with left arrow is 100 + 39 = 139 and Control
	 * with up arrow is 200 + 37 = 237.
	 */
	public final static int kCommandLeftArrow = 39;//leftArrow;
	public final static int kCommandUpArrow = 37;//upArrow;
	public final static int kCommandRightArrow = 40;//rightArrow;
	public final static int kCommandDownArrow = 38;//downArrow;
	public final static int kCommandShiftLeftArrow = 139;//leftArrow;
	public final static int kCommandShiftUpArrow = 137;//upArrow;
	public final static int kCommandShiftRightArrow = 140;//rightArrow;
	public final static int kCommandShiftDownArrow = 138;//downArrow;

	/**
	 * Letter codes are the letter's position in the alphabet: A 1, F 6, G 7, Q 17, Y 25.
	 */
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
	 * Upper ends of item-number blocks above kLeftTabArrow (5001): 5199, 5299, 5399 and 5499, one
	 * hundred apart.
	 */
	public final static int kMaxTabItemNum = 5199; 
	public final static int kMaxTabTieItemNum = 5399; 
	public final static int kMaxTabCloseItemNum = 5299; 
	public final static int kMaxTabMenuItemNum = 5499;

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

	/**
	 * Category numbers run 1 to 4 here, with kOrganizeMyStuffCategory as 5 further down;
	 * sub-category numbers restart at 1 inside each category, so a sub-category number is only
	 * unique together with its category.
	 */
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
	public final static int kOrganizeMyStuffCategory = 5;

	/**
	 * Each filter value is its category number plus 20, e.g. recents 1 + 20 = 21 and my stuff 5 +
	 * 20 = 25, with kOrganizeFilterAll taking 20 itself.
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
	 * Each kPenNPoint value is N + 1, with the half point at 1, e.g. kPen4Point is 5.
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
	/**
	 * DoControlScrolling compares the part number with 5, the value of inThumb, to decide whether
	 * content follows the control's value.
	 */
	public static final int inUpButton = 0;
	public static final int inDownButton = 1;
	public static final int inPageUp = 2;
	public static final int inPageDown = 3;
	public static final int inThumb = 5;
	public static final int inScrollWheelControl = 100;

	/**
	 * Option codes carry the hundreds digit 3 over the base key, e.g. Option-0 is 300 + 36 = 336
	 * and Option with the up arrow is 300 + 37 = 337.
	 */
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
	public static TObjectArray
			gDocsToSaveLocation,
			gThreadManagers;

	public static short
			gTheNumFileTypes;

	public static Object gThreadManagerLock;

	public static String gTheExcludedFileName;

	public static AcArrayList<SlideShowRec> gSlideShowInfo;
   	public static AutoSlideShowRec gAutoSlideShowInfo;
	public static boolean gIsSlideShowMode;

	public static TObjectArray gBookmarks;

	/**
	 * Does nothing when the model has no view; otherwise the view is given theRect.clone() rather
	 * than the caller's object, and a null rect is passed on as null.
	 */
	public static void SetViewFrameBounds(TAccordModel theAccordModel, Rect theRect) {
		if (theAccordModel.fTheView != null)
			theAccordModel.fTheView.SetViewFrame(theRect != null ? (Rect) theRect.clone() : theRect);
	}

	/**
	 * A copy of the model's view frame; a model without a view gives an empty rect.
	 */
	public static Rect GetViewFrameBounds(TAccordModel theAccordModel) {
		if (theAccordModel.fTheView == null)
			return new Rect();
		Rect frame = theAccordModel.fTheView.GetViewFrame();
		// A null frame from the view also yields a new empty Rect, so this never returns null.
		return frame != null ? (Rect) frame.clone() : new Rect();
	}

	/**
	 * Counts only the model's direct sub-models in fSubModels; deeper levels are reached by asking
	 * each sub-model in turn, as WindowHasLibrary does.
	 */
	public static int GetNumSubModels(TAccordModel theAccordModel) {
		return theAccordModel.fSubModels.GetNumModels();
	}

	/**
	 * Sub-models are numbered from 1. A sub-model that is not a TAccordHybrid gives null.
	 */
	public static TAccordHybrid GetAccordSubModel(TAccordModel theAccordModel, int theIndex) {
		TAccordModel theSubModel = theAccordModel.fSubModels.GetAccordModel(theIndex);
		return theSubModel instanceof TAccordHybrid ? (TAccordHybrid) theSubModel : null;
	}

	public static void SetAccordSubModel(TAccordModel theAccordModel, int theIndex, TAccordModel theSubModel) {
		theAccordModel.fSubModels.SetAccordModel(theIndex, theSubModel);
	}

	/**
	 * Appends theSubModel after the last sub-model.
	 */
	public static void AddAccordSubModel(TAccordModel theAccordModel, TAccordModel theSubModel) {
		// The insert index is one past the current count, e.g. with 3 sub-models the new one goes
		// in at 4.
		theAccordModel.AddSubAccordModelAtIndex(GetNumSubModels(theAccordModel) + 1, theSubModel);
	}

	/**
	 * Does nothing when theSubModel is not a direct sub-model of theAccordModel.
	 */
	public static void RemoveAccordSubModel(TAccordModel theAccordModel, TAccordModel theSubModel) {
		// An index of 0 means theSubModel was not found, so only a positive index removes
		// anything.
		int theIndex = theAccordModel.fSubModels.GetAccordModelIndex(theSubModel);
		if (theIndex > 0)
			theAccordModel.RemoveSubAccordModelAtIndex(theIndex);
	}

	/**
	 * theIndex gets the 1-based position of theSubModel among the direct sub-models, or 0.
	 */
	public static boolean SubModelFound(TAccordModel theAccordModel, TAccordModel theSubModel, VarParameter<Integer> theIndex) {
		theIndex.Value = theAccordModel.fSubModels.GetAccordModelIndex(theSubModel);
		return theIndex.Value > 0;
	}

	/**
	 * The sub-models' class flags are or-ed together, each sub-model giving its own classes and
	 * those of its sub-models. The change is passed on up to the super model.
	 */
	public static void UpdateAccordModelSubModelsClassInfo(TAccordHybrid theAccordHybrid) {
		int moduleClass = kAnyModuleClass;
		int languageClass = kAnyLanguageClass;
		// Sub-models that are not TAccordHybrid come back null from GetAccordSubModel and add no
		// bits. Each hybrid sub-model gives both its own classes and the totals of its own
		// sub-models, so bits from any depth reach this level. Example: one sub-model with
		// fModuleClass 0x1 and another with fSubModelsModuleClass 0x100 leave this hybrid with
		// 0x101.
		for (int theIndex = 1; theIndex <= GetNumSubModels(theAccordHybrid); theIndex++) {
			TAccordHybrid theSubModel = GetAccordSubModel(theAccordHybrid, theIndex);
			if (theSubModel != null) {
				moduleClass |= theSubModel.fModuleClass | theSubModel.fSubModelsModuleClass;
				languageClass |= theSubModel.fLanguageClass | theSubModel.fSubModelsLanguageClass;
			}
		}
		theAccordHybrid.fSubModelsModuleClass = moduleClass;
		theAccordHybrid.fSubModelsLanguageClass = languageClass;
		// The parent is recomputed only after this level's totals are stored, so the change
		// travels up level by level until a super model is null or not a TAccordHybrid.
		UpdateSuperAccordModelSubModelsClassInfo(theAccordHybrid);
	}

	/**
	 * Mutual recursion with UpdateAccordModelSubModelsClassInfo; a null or non-hybrid super model
	 * ends the chain because the instanceof test fails.
	 */
	public static void UpdateSuperAccordModelSubModelsClassInfo(TAccordModel theAccordModel) {
		if (theAccordModel.fSuperAccordModel instanceof TAccordHybrid)
			UpdateAccordModelSubModelsClassInfo((TAccordHybrid) theAccordModel.fSuperAccordModel);
	}

	/**
	 * A window counts while it is shown and not being freed.
	 */
	public static boolean WindowIsOK(TWindow theWindow, TWindowList theWindowList) {
		return theWindow != null && !theWindow.fIsBeingFreed && theWindow.WindowIsVisible();
	}

	/**
	 * Puts the control with item number theItem back where its model's item info places it:
	 * the info's rect, offset by the anchor control's frame when it names one.
	 */
	public static void MoveControlToDefault(int theItem, TAccordView theAccordView) {
		VarParameter<TControl> theControl = new VarParameter<TControl>(null);
		GetViewControl(theAccordView, theItem, theControl);
		// Both the control and a hybrid model are required; without either the control stays where
		// it is.
		TAccordHybrid theModel = theAccordView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theAccordView.fTheModel : null;
		if (theControl.Value == null || theModel == null)
			return;
		VarParameter<ControlItemInfoRec> controlInfo = new VarParameter<ControlItemInfoRec>(new ControlItemInfoRec());
		theModel.GetControlItemInfo((short) theItem, controlInfo);
		// Works on a clone of the align rect rather than the record's own rect. Example: an align
		// rect of left 10, top 5, right 90, bottom 25 with an anchor frame at left 200, top 40
		// becomes 210, 45, 290, 65. An anchorControlID of 0, or an anchor that is not found, keeps
		// the rect as stored.
		Rect theRect = (Rect) controlInfo.Value.locationInfo.alignRect.clone();
		if (controlInfo.Value.locationInfo.anchorControlID != 0) {
			VarParameter<TControl> anchorControl = new VarParameter<TControl>(null);
			GetViewControl(theAccordView, controlInfo.Value.locationInfo.anchorControlID, anchorControl);
			if (anchorControl.Value != null) {
				Rect anchorRect = anchorControl.Value.GetViewFrame();
				theRect.setLeft(theRect.getLeft() + anchorRect.getLeft());
				theRect.setRight(theRect.getRight() + anchorRect.getLeft());
				theRect.setTop(theRect.getTop() + anchorRect.getTop());
				theRect.setBottom(theRect.getBottom() + anchorRect.getTop());
			}
		}
		theControl.Value.SizeTheControl(theRect);
	}

	/**
	 * Tries sub-models from 1 upward and stops at the first whose view frame holds thePoint. The
	 * assignment inside the call stores each candidate in theSubAccordHybrid before it is tested,
	 * so on a hit it holds the match. With no sub-models it stays null and found stays false; when
	 * none holds the point it keeps the last sub-model tried, so callers must check found.
	 */
	public static void GetSubViewFromPoint(TAccordHybrid theAccordHybrid, Point thePoint,
			VarParameter<TAccordHybrid> theSubAccordHybrid, @ValueTypeParameter VarParameter<Boolean> found) {
		Rect r = new Rect();

		theSubAccordHybrid.Value = null;
		found.Value = false;
		int pos = 0;

		while (pos < GetNumSubModels(theAccordHybrid) && !found.Value)
			found.Value = lanroRo.__Global.OTPtInRect(thePoint,
					GetViewFrameBounds(theSubAccordHybrid.Value = GetAccordSubModel(theAccordHybrid, ++pos)));
	}

	/**
	 * Like the delegating helpers below, this needs the view's model to be a TAccordHybrid: any
	 * other model gives null from the cast and the call then throws NullPointerException.
	 */
	public static String GetAccordSubModelTitle(TAccordView theView, int accordViewItemNumber) {
		return (theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.GetSubModelTitle(accordViewItemNumber);
	}

	/**
	 * The view's own item number is passed with the menu so the model can tell which of its items
	 * the call is for.
	 */
	public static void FixViewPopupMenu(TAccordView theView, Object theMenu) {
		(theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.FixPopupMenu(theView.GetViewItemNumber(), theMenu);
	}

	public static void DoViewPopupMenuNoAction(TAccordView theView) {
		(theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.DoPopupMenuNoAction(theView.GetViewItemNumber());
	}

	public static void DoViewButtonRepeatAction(TAccordView theView) {
		(theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.DoButtonRepeatAction(theView.GetViewItemNumber());
	}

	/**
	 * theData's item count is set to 0 before the model loads into it, so the model starts from an
	 * empty group.
	 */
	public static void LoadListItemsFromView(TAccordView theView, TPropertyIDGroup theData) {
		theData.SetNumItems(0);
		(theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.LoadListItems(theView.GetViewItemNumber(), theData);
	}

	public static void DeleteOtherNonListItemsInView(TAccordView theView, int nItems, int nDelete, int numToDelete) {
		(theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.DeleteOtherNonListItems(theView.GetViewItemNumber(), nItems, nDelete, numToDelete);
	}

	public static boolean ChangeSelectedListItemInViewOK(TAccordView theView) {
		return (theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.ChangeSelectedListItemOK(theView.GetViewItemNumber());
	}

	/**
	 * The model's document is selected in the view's window first, and only then is the model told
	 * of the action, with the view's item number and a clone of accEvent (a null event is passed
	 * as null).
	 */
	public static void UpdateModelAfterViewAction(TAccordView theView, AccordEvent accEvent) {
		TAccordModel theModel = (theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null);

		theView.fFromWindow.SelectNewDocument(theModel, true, false);
		theModel.UpdateAfterViewAction(theView.GetViewItemNumber(),
				accEvent != null ? (AccordEvent) accEvent.clone() : accEvent);
	}

	/**
	 * Same hand-off as UpdateModelAfterViewAction for scroll actions, but without selecting the
	 * document first.
	 */
	public static void UpdateModelAfterScrollAction(TAccordView theView, AccordEvent accEvent) {
		(theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.UpdateAfterScrollAction(theView.GetViewItemNumber(),
						accEvent != null ? (AccordEvent) accEvent.clone() : accEvent);
	}

	/**
	 * A zone is special when its first sub-model is the library (type 70) or the instant details
	 * document (type 71); either test is enough, and a null zone is never special.
	 */
	public static boolean IsSpecialDocZone(TAccordHybrid theZone) {
		boolean isSpecialDoc = ZoneHasLibrary(theZone);

		if (!isSpecialDoc)
			isSpecialDoc = ZoneHasInstant(theZone);

		return isSpecialDoc;
	}

	// The zone's first document has document type 70 (library)
	public static boolean ZoneHasLibrary(TAccordHybrid theZone) {
		// A null zone, an empty zone, or a first sub-model that is not a TDocument all give false.
		boolean hasLibrary = (theZone != null);

		if (hasLibrary) {
			TAccordHybrid theDoc = GetAccordSubModel(theZone, 1);
			TDocument theZoneDoc = (theDoc instanceof TDocument ? (TDocument) theDoc : null);

			hasLibrary = (theZoneDoc != null);

			if (hasLibrary)
				hasLibrary = theZoneDoc.DocumentType() == 70;
		}
		return hasLibrary;
	}

	// The zone's first document has document type 71 (instant details)
	public static boolean ZoneHasInstant(TAccordHybrid theZone) {
		// Same checks as ZoneHasLibrary, with document type 71 in place of 70.
		boolean hasInstant = (theZone != null);

		if (hasInstant) {
			TAccordHybrid theDoc = GetAccordSubModel(theZone, 1);
			TDocument theZoneDoc = (theDoc instanceof TDocument ? (TDocument) theDoc : null);

			hasInstant = (theZoneDoc != null);

			if (hasInstant)
				hasInstant = theZoneDoc.DocumentType() == 71;
		}
		return hasInstant;
	}

	public static void DoActivateZone(TWindow inWindow, TAccordHybrid zoneFound, VarParameter<TDocument> theZoneDoc,
			@ValueTypeParameter VarParameter<Boolean> isSpecialZone) {
		TDocument libraryDoc = null;

		// Special zones never become the current zone; they only move the focus handled below.
		isSpecialZone.Value = IsSpecialDocZone(zoneFound);

		// On a real change the old zone's view is deactivated before fCurrentDocumentZone moves,
		// and the old zone is kept in fLastZone. The window must already have a current zone,
		// since DeactivateView is called on it.
		if (zoneFound != inWindow.fCurrentDocumentZone && !isSpecialZone.Value) {
			inWindow.fCurrentDocumentZone.DeactivateView();

			inWindow.fLastZone = inWindow.fCurrentDocumentZone;
			inWindow.fCurrentDocumentZone = zoneFound;

			inWindow.fCurrentDocumentZone.ActivateView();
		}

		{
			VarParameter<TDocument> tempref_libraryDoc = new VarParameter<TDocument>(libraryDoc);
			WindowHasLibrary(inWindow, tempref_libraryDoc);
			libraryDoc = tempref_libraryDoc.Value;
		}

		// theZoneDoc is the zone's first sub-model when that is a document, else null. When the
		// window has no library and the zone has no document, both values are null and the library
		// branch below is taken.
		TAccordHybrid theDoc = GetAccordSubModel(zoneFound, 1);
		theZoneDoc.Value = (theDoc instanceof TDocument ? (TDocument) theDoc : null);

		// Focus moves to the library; the current zone's view is deactivated only when the focus
		// was not already on the library, so activating the library again does not deactivate the
		// zone a second time.
		if (theZoneDoc.Value == libraryDoc) {
			boolean oldFocusToLibrary = inWindow.fFocusToLibrary;
			inWindow.fFocusToLibrary = true;

			if (!oldFocusToLibrary)
				inWindow.fCurrentDocumentZone.DeactivateView();
		} else {
			// Focus leaves the library; only when it had been on the library is the library view
			// deactivated and the current zone's view activated again.
			boolean oldFocusToLibrary = inWindow.fFocusToLibrary;
			inWindow.fFocusToLibrary = false;

			if (libraryDoc != null && oldFocusToLibrary) {
				libraryDoc.DeactivateView();
				inWindow.fCurrentDocumentZone.ActivateView();
			}
		}
	}

	/**
	 * A missing front model, or one that is not a TDocument, gives null.
	 */
	public static TDocument GetWindowFrontDocument(TAccordWindow theAccordWindow) {
		if (theAccordWindow.GetFrontDocument() != null) {
			TAccordModel theModel = theAccordWindow.GetFrontDocument();
			return (theModel instanceof TDocument ? (TDocument) theModel : null);
		}
		return null;
	}

	/**
	 * zoneOrdinal is handed to GetDocument unchanged; a model that is not a TDocument gives null.
	 * GetAllDocumentsFromList calls this with ordinals 1 to NumDocuments.
	 */
	public static TDocument GetWindowFrontZoneDocument(TAccordWindow theAccordWindow, int zoneOrdinal) {
		TAccordModel theModel = theAccordWindow.GetDocument(zoneOrdinal);
		return (theModel instanceof TDocument ? (TDocument) theModel : null);
	}

	public static void SelectNewDocumentInWindow(TWindow theTWindow, TAccordHybrid whichDoc) {
		theTWindow.SelectNewDocument(whichDoc, true, true);
	}

	/**
	 * The modified marker is shown only when the window needs saving and fShowWindowModified is
	 * set; passing false always clears it. Example: windowNeedsToSave true with
	 * fShowWindowModified false leaves the marker off.
	 */
	public static void SetWindowNeedToSave(TWindow theTWindow, boolean windowNeedsToSave) {
		theTWindow.fNeedToSave = windowNeedsToSave;

		lanroRo.__Global.SetAccordWindowModified(theTWindow,
				windowNeedsToSave ? theTWindow.fShowWindowModified : false);
	}

	public static boolean GetWindowNeedToSave(TWindow theTWindow) {
		return theTWindow.fNeedToSave;
	}

	/**
	 * SetWindowNeedToSave reads this flag to decide whether a window that needs saving shows the
	 * modified marker.
	 */
	public static void ForceShowWindowModified(TWindow theTWindow) {
		theTWindow.fShowWindowModified = true;
	}

	/**
	 * Looks only in workspace windows that are not being freed: walks each zone of fTheContent and
	 * each sub-model of the zone, skipping non-documents, and stops at the first document of type
	 * 70. libraryDoc is null unless one is found.
	 */
	public static boolean WindowHasLibrary(TWindow inWindow, VarParameter<TDocument> libraryDoc) {
		TDocument theZoneDoc = null;

		libraryDoc.Value = null;

		boolean libraryFound = false;

		if (inWindow != null)
			if (!inWindow.fIsBeingFreed)
				if (inWindow.IsWorkspace()) {
					int pos = 0;

					while (pos < GetNumSubModels(inWindow.fTheContent) && !libraryFound) {
						++pos;
						TAccordHybrid theZone = GetAccordSubModel(inWindow.fTheContent, pos);
						int docPos = 0;

						while (docPos < GetNumSubModels(theZone) && !libraryFound) {
							++docPos;
							TAccordHybrid theDoc = GetAccordSubModel(theZone, docPos);
							theZoneDoc = (theDoc instanceof TDocument ? (TDocument) theDoc : null);

							if (theZoneDoc != null)
								libraryFound = (theZoneDoc.DocumentType() == 70);
						}
					}

					if (libraryFound)
						libraryDoc.Value = theZoneDoc;
				}
		return libraryFound;
	}

	/**
	 * Same walk as WindowHasLibrary for document type 71. The outer loop resets pos and runs the
	 * full zone scan; when that scan ends without a hit pos equals the zone count, so the outer
	 * test fails and the zones are scanned once.
	 */
	public static boolean WindowHasInstantDetails(TWindow inWindow, VarParameter<TDocument> instantDetailsDoc) {
		TDocument theZoneDoc = null;

		instantDetailsDoc.Value = null;

		boolean instantFound = false;

		if (inWindow != null)
			if (!inWindow.fIsBeingFreed)
				if (inWindow.IsWorkspace()) {
					int pos = 0;
					TAccordHybrid theZone;

					while (pos < GetNumSubModels(inWindow.fTheContent) && !instantFound) {
						pos = 0;

						while (pos < GetNumSubModels(inWindow.fTheContent) && !instantFound) {
							++pos;
							theZone = GetAccordSubModel(inWindow.fTheContent, pos);
							int docPos = 0;

							while (docPos < GetNumSubModels(theZone) && !instantFound) {
								++docPos;
								TAccordHybrid theDoc = GetAccordSubModel(theZone, docPos);
								theZoneDoc = (theDoc instanceof TDocument ? (TDocument) theDoc : null);

								if (theZoneDoc != null)
									instantFound = (theZoneDoc.DocumentType() == 71);
							}
						}
					}

					if (instantFound)
						instantDetailsDoc.Value = theZoneDoc;
				}
		return instantFound;
	}

	/**
	 * Scans gTheProtoProgram's floating windows in list order, skipping windows being freed, and
	 * stops at the first whose document has type 71. inDoc is overwritten for each window
	 * examined, so after a miss it may hold a document of another type or null; only the return
	 * value tells whether one was found.
	 */
	public static boolean HasFloatingInstantDetails(VarParameter<TDocument> inDoc) {
		TWindowList theWindowList = gTheProtoProgram.fFloatingWindowList;
		TWindow testWindow;
		boolean found = false;

		int pos = 0;

		while (pos < theWindowList.fTheWindows.size() && !found) {
			testWindow = theWindowList.fTheWindows.get(pos++);

			if (!testWindow.fIsBeingFreed)
				if ((inDoc.Value = (testWindow.fTheDocument instanceof TDocument ? (TDocument) testWindow.fTheDocument
						: null)) != null)
					found = (inDoc.Value.DocumentType() == 71);
		}
		return found;
	}

	// Looks for a floating window whose document has document type 103
	public static boolean HasFloatingHighlight(VarParameter<TDocument> inDoc) {
		TWindowList theWindowList = gTheProtoProgram.fFloatingWindowList;

		boolean found = false;

		int pos = 0;

		while (pos < theWindowList.fTheWindows.size() && !found) {
			TWindow testWindow = theWindowList.fTheWindows.get(pos++);
			if ((inDoc.Value = testWindow.fTheDocument instanceof TDocument ? (TDocument) testWindow.fTheDocument
					: null) != null)
				found = (inDoc.Value.DocumentType() == 103);
		}
		return found;
	}

	/**
	 * A recalled version above the window's current one is refused and a caution alert names the
	 * file; equal or lower versions pass. Example: current 5 and recalled 6 gives false with the
	 * alert, recalled 5 gives true.
	 */
	public static boolean RecalledWindowVersionNumberOK(TWindow theWindow, int recalledWinVersionNumber,
			String fileName) {
		int currentRevNumber = theWindow.GetWindowVersionNumber();

		boolean recalledWinVersionNumberOK = recalledWinVersionNumber <= currentRevNumber;

		if (!recalledWinVersionNumberOK)
			sybeVik.__Global.ShowCautionAlertExpl((short) 7500, (short) 117, (short) 118, fileName);

		return recalledWinVersionNumberOK;
	}

	/**
	 * The window is sized first and its sub-views are then laid out for the same width and height.
	 */
	public static void SizeTheWindow(TWindow theWindow, short newWidth, short newHeight, boolean fixAllZoneFractions,
			boolean windowDidGrow) {
		lanroRo.__Global.SizeAccordWindow(theWindow, (short) newWidth, (short) newHeight, fixAllZoneFractions);
		theWindow.SizeTheSubViews((short) newWidth, (short) newHeight, windowDidGrow);
	}

	/**
	 * Adds a 20-pixel margin on every side. Example: theWidth 300 and theHeight 200 give a 340 by
	 * 240 window, a content frame of (0,0)-(340,240) and a document frame of (20,20)-(320,220).
	 */
	public static void SizeOverlayWindow(TDocument theDoc, short theWidth, short theHeight) {
		Rect theFrame = new Rect();
		short minWidth = (short) (theWidth + 40);
		short minHeight = (short) (theHeight + 40);

		theFrame.setLeft(0);
		theFrame.setRight(minWidth);
		theFrame.setTop(0);
		theFrame.setBottom(minHeight);

		lanroRo.__Global.SizeAccordWindow(theDoc.fInWindow, (short) minWidth, (short) minHeight, false);

		SetViewFrameBounds(theDoc.fInWindow.fTheContent, (Rect) theFrame.clone());

		theFrame.setLeft(20);
		theFrame.setRight(minWidth - 20);
		theFrame.setTop(20);
		theFrame.setBottom(minHeight - 20);

		SetViewFrameBounds(theDoc, (Rect) theFrame.clone());
	}

	/**
	 * Sizes the window's structure, then reads the content bounds back; the sub-views get the
	 * width and height measured from those bounds, not newWidth and newHeight as passed.
	 */
	public static void SizeTheWindowFrame(TWindow theWindow, short newWidth, short newHeight, boolean windowDidGrow) {
		Rect wRect = new Rect();

		lanroRo.__Global.SizeAccordWindowStructure(theWindow, (short) newWidth, (short) newHeight);
		{
			VarParameter<Rect> tempref_wRect = new VarParameter<Rect>(wRect);
			lanroRo.__Global.OTGetWindowContentBounds(theWindow, tempref_wRect);
			wRect = tempref_wRect.Value;
		}

		newWidth = (short) (wRect.getRight() - wRect.getLeft());
		newHeight = (short) (wRect.getBottom() - wRect.getTop());

		theWindow.SizeTheSubViews((short) newWidth, (short) newHeight, windowDidGrow);
	}

	/**
	 * Chooses a window size from the screen bounds and the caller's minimums, then resizes when
	 * there is no document, when the document asks for it, or when its frame is smaller than the
	 * minimums. Note that minHeight comes before minWidth in the parameter list.
	 */
	public static void DoWindowFrameSizing(TWindow theWindow, TDocument fromDoc, short minHeight, short minWidth,
			boolean windowDidGrow) {
		short newMinWidth;
		short newMaxWidth;
		short newMinHeight;
		boolean winWidthOK;

		Rect bounds = new Rect();
		Rect zoneRect = new Rect();
		boolean resizeWin;
		// winWidthOK records that the caller gave no width (0); only then may the width be capped
		// by newMaxWidth below.
		winWidthOK = minWidth == 0;

		bounds = lanroRo.__Global.GetQDScrBitsBounds();

		// Screen-derived sizes: four fifths of the screen, at least 500 wide and 400 high, and a
		// width cap of the screen width less 75 but no more than 1024. Example: a 1440 by 900
		// screen gives 1152 wide, a cap of 1024, and 720 high.
		newMinWidth = (short) ((bounds.getRight() - bounds.getLeft()) * 4 / 5);

		// Caller minimums below 400 are raised to 400, so from here on both minWidth and minHeight
		// are positive.
		if (minWidth < 400)
			minWidth = 400;

		if (newMinWidth < 500)
			newMinWidth = 500;

		newMaxWidth = (short) (bounds.getRight() - bounds.getLeft() - 75);

		if (newMaxWidth > 1024)
			newMaxWidth = 1024;

		newMinHeight = (short) ((bounds.getBottom() - bounds.getTop()) * 4 / 5);

		if (minHeight < 400)
			minHeight = 400;

		if (newMinHeight < 400)
			newMinHeight = 400;

		// The height limit also loses the menu bar height, e.g. 720 less the menu bar.
		int newMaxHeight = newMinHeight - p001Global.__Global.gMenuBarHeight;

		// With minWidth now at least 400 this test holds and the caller's minimum becomes the
		// width; minHeight becomes the height the same way below. Example: minWidth 0 and
		// minHeight 0 give a 400 by 400 target.
		if (minWidth > 0 || newMinWidth < minWidth)
			newMinWidth = minWidth;

		// Only a width the caller left at 0 is capped: on a screen 400 wide newMaxWidth is 325, so
		// the 400 target shrinks to 325, while an explicit minWidth is kept as given.
		if (winWidthOK && newMinWidth > newMaxWidth)
			newMinWidth = newMaxWidth;

		if (minHeight > 0 || newMaxHeight < minHeight)
			newMaxHeight = minHeight;

		resizeWin = (fromDoc == null ? true : fromDoc.NeedToResize());

		// Otherwise resize only when the document's frame is smaller than the minimum size
		if (!resizeWin) {
			// When the document's frame is narrower than minWidth the window is resized, and a
			// frame taller than minHeight keeps its bottom as the height; the mirror rule keeps a
			// wider frame's right edge as the width when the frame is too short. Example: minimums
			// 400 by 400 and a frame with right 300, bottom 500 give 400 wide and 500 high.
			zoneRect = GetViewFrameBounds(fromDoc);
			zoneRect = (zoneRect != null ? (Rect) zoneRect.clone() : zoneRect);

			if (minWidth > zoneRect.getRight()) {
				if (zoneRect.getBottom() > minHeight)
					newMaxHeight = (short) zoneRect.getBottom();
				resizeWin = true;
			}

			if (minHeight > zoneRect.getBottom()) {
				if (zoneRect.getRight() > minWidth)
					newMinWidth = (short) zoneRect.getRight();
				resizeWin = true;
			}
		}

		// windowDidGrow picks SizeTheWindow; otherwise only the frame is sized and the sub-views
		// follow the measured content. The document's whole frame is then invalidated so it
		// redraws at the new size.
		if (resizeWin) {
			if (windowDidGrow)
				SizeTheWindow(theWindow, (short) newMinWidth, (short) newMaxHeight, false, false);
			else
				SizeTheWindowFrame(theWindow, (short) newMinWidth, (short) newMaxHeight, false);

			if (fromDoc != null) {
				zoneRect = GetViewFrameBounds(fromDoc);
				fromDoc.InvalDocRect(zoneRect != null ? (Rect) zoneRect.clone() : zoneRect);
			}
		}

		// The application's resize flag is cleared on every call, whether or not a resize
		// happened.
		gTheProtoProgram.fDoWindowResizeOK = false;
	}

	/**
	 * Places inWindow on a screen area: chooses the area, optionally sizes the window to that area
	 * less 32 pixels, centers it on either axis, optionally cascades it by the number of open
	 * windows, and finally moves it either by content or by structure, as sizeContentFrame says.
	 */
	public static void CenterWindowFrame(TWindow inWindow, boolean vertCenter, boolean horCenter, boolean doOffset, boolean doResize, boolean isModal, boolean sizeContentFrame)
	{
		short		realTop, realLeft, realHeight, realWidth;
		short		newTop = 0, newLeft = 0, newHeight = 0, newWidth = 0;
		Rect mainScreenRect, secondScreenRect, wRect;
		boolean		hasSecondScreen;

		mainScreenRect = new Rect();
		secondScreenRect = new Rect();
		wRect = new Rect();
		TWindow aWorkspace = null;
		hasSecondScreen = false;
		// Modal windows use the main or second screen rect, chosen by a window's top-left corner;
		// other windows take the area from GetScreenSize.
		if (isModal) {
			// -- for modal windows, use the screen that holds the window's top left
			VarParameter<zenroVio.Rect> mainScreenParam = new VarParameter<zenroVio.Rect>(mainScreenRect);
			VarParameter<zenroVio.Rect> secondScreenParam = new VarParameter<zenroVio.Rect>(secondScreenRect);
			VarParameter<Boolean> hasSecondScreenParam = new VarParameter<Boolean>(hasSecondScreen);
			gTheProtoProgram.GetBasicScreenSize(mainScreenParam, secondScreenParam, hasSecondScreenParam);
			mainScreenRect = mainScreenParam.Value;
			secondScreenRect = secondScreenParam.Value;
			hasSecondScreen = hasSecondScreenParam.Value;

			// -- don't use workspace if multiple workspaces
			int nWorkspaces = 0;
			for (int index = 1,  _stop = (int)gTheProtoProgram.fWindowList.NumWindows();index <= _stop;index++)
			{
				TWindow aWindow = gTheProtoProgram.fWindowList.GetWindow(index);
				if (aWindow.IsWorkspace()) {
					nWorkspaces++;
					aWorkspace = aWindow;
				}
			}
			// With exactly one workspace its bounds decide the screen; with none or several,
			// inWindow's own bounds do.
			if (nWorkspaces == 1) {
				VarParameter<Rect> boundsParam = new VarParameter<Rect>(wRect);
				lanroRo.__Global.OTGetWindowBoundsWithTitleBar(aWorkspace, boundsParam);
				wRect = boundsParam.Value;
			} else {
				VarParameter<Rect> boundsParam = new VarParameter<Rect>(wRect);
				lanroRo.__Global.OTGetWindowBoundsWithTitleBar(inWindow, boundsParam);
				wRect = boundsParam.Value;
			}

			// -- check to determine if window top left in main screen or second screen
			if (!hasSecondScreen) {
				hasSecondScreen = false;
			} else {
				// The second screen is used only when one exists and the chosen top-left lies
				// inside it; otherwise the main screen is used.
				hasSecondScreen = lanroRo.__Global.OTPtInRect(wRect.topLeft, secondScreenRect);
			}
			if (hasSecondScreen) {
				newTop = realTop = (short)secondScreenRect.getTop();
				newLeft = realLeft = (short)secondScreenRect.getLeft();
				newHeight = realHeight = (short)(secondScreenRect.getBottom() - secondScreenRect.getTop());
				newWidth = realWidth = (short)(secondScreenRect.getRight() - secondScreenRect.getLeft());
			} else {
				newTop = realTop = (short)mainScreenRect.getTop();
				newLeft = realLeft = (short)mainScreenRect.getLeft();
				newHeight = realHeight = (short)(mainScreenRect.getBottom() - mainScreenRect.getTop());
				newWidth = realWidth = (short)(mainScreenRect.getRight() - mainScreenRect.getLeft());
			}

			} else {
			VarParameter<Short> topParam = new VarParameter<Short>((short)newTop);
			VarParameter<Short> leftParam = new VarParameter<Short>((short)newLeft);
			VarParameter<Short> heightParam = new VarParameter<Short>((short)newHeight);
			VarParameter<Short> widthParam = new VarParameter<Short>((short)newWidth);
			gTheProtoProgram.GetScreenSize(topParam, leftParam, heightParam, widthParam, false);
			newTop = topParam.Value;
			newLeft = leftParam.Value;
			newHeight = heightParam.Value;
			newWidth = widthParam.Value;
			realTop = newTop;
			realLeft = newLeft;
			realHeight = newHeight;
			realWidth = newWidth;
		}

		// doResize sets the window to the area less 32 pixels each way, e.g. 1440 by 900 becomes
		// 1408 by 868; otherwise the current bounds with title bar give the size to center.
		if (doResize) {
			newWidth = (short)(newWidth - 32);
			newHeight = (short)(newHeight - 32);
			if (sizeContentFrame) {
				SizeTheWindow(inWindow, newWidth, newHeight, false, false);
			} else {
				SizeTheWindowFrame(inWindow, newWidth, newHeight, false);
			}
			} else {
			VarParameter<Rect> boundsParam = new VarParameter<Rect>(wRect);
			lanroRo.__Global.OTGetWindowBoundsWithTitleBar(inWindow, boundsParam);
			wRect = boundsParam.Value;
			newWidth = (short)(wRect.getRight() - wRect.getLeft());
			newHeight = (short)(wRect.getBottom() - wRect.getTop());
		}
		short newX;
		// Centering splits the spare space evenly: a 1440-wide area at left 0 and an 800-wide
		// window give x = (1440 - 800) / 2 = 320.
		if (horCenter) {
			newX = (short)((realWidth - newWidth) / 2 + realLeft);
		} else {
			newX = realLeft;
		}
		short newY;
		if (vertCenter) {
			// Example: area top 0 and height 900 with a window 600 high gives 150; since 900 > 600
			// + 250 it then moves up by 62 to 88.
			newY = (short)((realHeight - newHeight) / 2 + realTop);
			// -- center vertical position, move up a little when there is room
			if (realTop + realHeight > newHeight + 250) {
				newY = (short)(newY - 62);
			}
			} else {
			newY = realTop;
		}
		// Cascade: with n regular windows (open ones less those waiting to be freed), wOff = (n -
		// 1) mod 8 steps of 16 pixels right and down, and each full group of 8 adds 50 pixels to
		// the right. Example: n = 10 gives wOff 1 and hOff 1, so x grows by 66 and y by 16.
		if (doOffset) {
			short nRegWindows = (short)(gTheProtoProgram.fWindowList.fTheWindows.size() - gTheProtoProgram.fWindowsToFree.fTheWindows.size());
			short wOff = (short)((nRegWindows - 1) % 8);
			short hOff = (short)((nRegWindows - 1) / 8);
			newX = (short)(newX + hOff * 50 + wOff * 16);
			newY = (short)(newY + wOff * 16);
			// Any overhang past the right or bottom edge of the area is cut from the size, e.g. x
			// 700 with width 800 in a 1440-wide area overhangs by 700 + 800 + 1 - 1440 = 61,
			// leaving width 739. The window is resized only when a cut happened.
			short excessWidth = (short)(newX + newWidth + 1 - (realLeft + realWidth));
			boolean doChangeWidth = false;
			if (excessWidth > 0) {
				newWidth = (short)(newWidth - excessWidth);
				doChangeWidth = true;
			}
			short excessHeight = (short)(newY + newHeight + 1 - (realTop + realHeight));
			boolean doChangeHeight = false;
			if (excessHeight > 0) {
				newHeight = (short)(newHeight - excessHeight);
				doChangeHeight = true;
			}
			if ((doChangeWidth || doChangeHeight)) {
				if (sizeContentFrame) {
					SizeTheWindow(inWindow, newWidth, newHeight, false, false);
				} else {
					SizeTheWindowFrame(inWindow, newWidth, newHeight, false);
				}
			}
		}
		// The move uses the same content-or-structure choice as the sizing above.
		if (sizeContentFrame) {
			lanroRo.__Global.MoveAccordWindow(inWindow, newX, newY, false);
					} else {
			lanroRo.__Global.MoveAccordWindowStructure(inWindow, newX, newY, false);
		}
	}

	/**
	 * Lays out the sub-views for the current content rect, passing fixZoneFraction on as
	 * SizeTheSubViews' third argument.
	 */
	public static void ResizeSubViewsAfterSizeUpdate(TWindow theWindow, boolean fixZoneFraction)
	{
		Rect contentRect;

		contentRect = new Rect();
		contentRect = theWindow.GetWindowContentRect();

		theWindow.SizeTheSubViews((short)(contentRect.getRight() - contentRect.getLeft()), (short)(contentRect.getBottom() - contentRect.getTop()), fixZoneFraction);
	}

	/**
	 * Clamps the window, title bar included, to the first screen rect that GetBasicScreenSize
	 * reports: the left and top are pulled onto the screen first, then the width and height are
	 * cut so the right and bottom fit. Example: on a screen spanning 0 to 1440, a window at left
	 * 1000 and 800 wide ends 440 wide, while one at left -100 moves to 0 and keeps 800. The window
	 * is moved before it is sized.
	 */
	public static void FixWindowIfOffscreen(TWindow theWindow)
	{
		Rect aRect, screenRect, rect;
		short newLeft, newTop, newWidth, newHeight;
		boolean hasSecondScreen;

		aRect = new Rect();
		screenRect = new Rect();
		rect = new Rect();
		hasSecondScreen = false;
		VarParameter<zenroVio.Rect> screenParam = new VarParameter<zenroVio.Rect>(screenRect);
		gTheProtoProgram.GetBasicScreenSize(screenParam, new VarParameter<zenroVio.Rect>(rect), new VarParameter<Boolean>(hasSecondScreen));
		screenRect = screenParam.Value;
		VarParameter<Rect> boundsParam = new VarParameter<Rect>(aRect);
		lanroRo.__Global.OTGetWindowBoundsWithTitleBar(theWindow, boundsParam);
		aRect = boundsParam.Value;
		newLeft = (short)aRect.getLeft();
		newTop = (short)aRect.getTop();
		newHeight = (short)(aRect.getBottom() - aRect.getTop());
		newWidth = (short)(aRect.getRight() - aRect.getLeft());
		if (newLeft < screenRect.getLeft()) {
			newLeft = (short)screenRect.getLeft();
		}
		if (newTop < screenRect.getTop()) {
			newTop = (short)screenRect.getTop();
		}
		if (newLeft + newWidth > screenRect.getRight()) {
			newWidth = (short)(screenRect.getRight() - newLeft);
		}
		if (newTop + newHeight > screenRect.getBottom()) {
			newHeight = (short)(screenRect.getBottom() - newTop);
		}
		lanroRo.__Global.MoveAccordWindowStructure(theWindow, newLeft, newTop, false);
		lanroRo.__Global.SizeAccordWindowStructure(theWindow, newWidth, newHeight);
	}

	/**
	 * Replaces the window's reading mode record with a new one: font size 0, no pane, a rect set
	 * to all zeros and newly created display records.
	 */
	@SuppressWarnings("unchecked")
	public static void InitReadingModeRec(TWindow inWindow)
	{
		inWindow.fReadingModeInfo = new ReadingModeSaveRec();
		inWindow.fReadingModeInfo.originalFontSize = 0;
		inWindow.fReadingModeInfo.thePane = null;
		VarParameter<zenroVio.Rect> rectParam = new VarParameter<zenroVio.Rect>(inWindow.fReadingModeInfo.originalWindowRect);
		lanroRo.__Global.OTSetRect(rectParam, (short)0, (short)0, (short)0, (short)0);
		inWindow.fReadingModeInfo.originalWindowRect = rectParam.Value;
		inWindow.fReadingModeInfo.originalVerseDisplayRec = new VerseDisplayRec();
		inWindow.fReadingModeInfo.originalHelpsDisplayRec = new HelpsDisplayRec();
		inWindow.fReadingModeInfo.originalNotesDisplayRec = new NotesDisplayRec();
	}

	public static TAccordWindow GetDocumentAccordWindow(TDocument theDocument)
	{
		return theDocument.fInWindow;
	}

	public static boolean IsDocumentVisibleInSuperView(TDocument theDocument)
	{
		return true;
	}

	/**
	 * Saves the render state before switching to the small or large default font and a white
	 * background; nothing happens when the render has no CG context. RestoreDialogEditStyles
	 * brings the saved state back under the same check.
	 */
	public static void SetDialogEditStyles(TDocument inDoc, boolean isSmallFont)
	{
		TRender inRender;

		inRender = inDoc.GetRenderFromView();
		if (inRender.HasCGContext()) {
			inRender.SaveRenderState();
			if (isSmallFont) {
				inRender.SetSmallDefaultFont();
			} else {
				inRender.SetLargeDefaultFont();
			}
			inDoc.SetWhiteBackground();
		}
	}

	/**
	 * Undoes SetDialogEditStyles: the gray background is set, then the render state saved there is
	 * restored.
	 */
	public static void RestoreDialogEditStyles(TDocument inDoc)
	{
		if (inDoc.GetRenderFromView().HasCGContext()) {
			inDoc.SetGrayBackground();
			inDoc.GetRenderFromView().RestoreRenderState();
		}
	}

	/**
	 * Same rule as RecalledVersionNumberOK, with the document's own version as the current number.
	 */
	public static boolean RecalledDocumentVersionNumberOK(TDocument theDocument, int recalledDocVersionNumber, String fileName)
	{

		return RecalledVersionNumberOK(theDocument.GetDocVersionNumber(), recalledDocVersionNumber, fileName);
	}

	public static boolean RecalledVersionNumberOK(int currentRevNumber, int recalledDocVersionNumber, String fileName)
	{
		// a recalled version newer than the current one is not OK; warn the user
		boolean recalledDocVersionNumberOK = recalledDocVersionNumber <= currentRevNumber;
		if (!recalledDocVersionNumberOK) {
			sybeVik.__Global.ShowCautionAlertExpl((short)7500, (short)117, (short)118, fileName);
		}


		return recalledDocVersionNumberOK;
	}

	/**
	 * Fills a new TDocumentList, replacing whatever docList held, with the documents of every
	 * window in aWindowList that is not being freed. Sub-models that are not TDocuments are left
	 * out.
	 */
	public static void GetAllDocumentsFromList(TWindowList aWindowList, VarParameter<torreVo.TDocumentList> docList)
	{
		TAccordHybrid aZone;
		TDocument theDocument;
		int numSubModels;
		int zoneSubModels;
		int iDoc;

		docList.Value = new TDocumentList();

		for (int index = 1,  _stop = (int)aWindowList.fTheWindows.size();index <= _stop;index++)
		{
			if(!aWindowList.fTheWindows.get(index - 1).fIsBeingFreed) {
				// When the current zone differs from fTheContent, the content is walked zone by
				// zone and document by document; otherwise the window's documents are read through
				// GetWindowFrontZoneDocument for ordinals 1 to NumDocuments.
				if(aWindowList.fTheWindows.get(index - 1).fCurrentDocumentZone != aWindowList.fTheWindows.get(index - 1).fTheContent) {
					numSubModels = GetNumSubModels(aWindowList.fTheWindows.get(index - 1).fTheContent);
					for (int iZone = 1,  _stop1 = (int)numSubModels;iZone <= _stop1;iZone++)
					{
						aZone = GetAccordSubModel(aWindowList.fTheWindows.get(index - 1).fTheContent, iZone);
						zoneSubModels = GetNumSubModels(aZone);
						for (iDoc = 1; iDoc <= zoneSubModels; iDoc++)
						{
							TAccordHybrid hybrid = GetAccordSubModel(aZone, iDoc);
							theDocument = !(hybrid instanceof TDocument) ? null : (TDocument) hybrid;
							if (theDocument != null) {
								docList.Value.AddNewDoc(theDocument);
							}
						}
					}
					} else {
					numSubModels = aWindowList.fTheWindows.get(index - 1).NumDocuments();
					for (iDoc = 1; iDoc <= numSubModels; iDoc++)
					{
						theDocument = GetWindowFrontZoneDocument(aWindowList.fTheWindows.get(index - 1), iDoc);
						if (theDocument != null) {
							docList.Value.AddNewDoc(theDocument);
						}
					}
				}
			}
		}
	}

	/**
	 * Collects from gTheProtoProgram's main window list; docList always ends up holding the new
	 * list built by GetAllDocumentsFromList.
	 */
	public static void GetAllDocuments(VarParameter<torreVo.TDocumentList> docList)
	{
		VarParameter<torreVo.TDocumentList> listParam = new VarParameter<torreVo.TDocumentList>((TDocumentList)docList.Value);
		GetAllDocumentsFromList(gTheProtoProgram.fWindowList, listParam);
		docList.Value = listParam.Value;
	}

	/**
	 * Marks the content rect of every non-null window in the main list for redraw.
	 */
	public static void InvalAllWindows()
	{
		for (int index = 1,  _stop = (int)gTheProtoProgram.fWindowList.fTheWindows.size();index <= _stop;index++)
		{
			if (gTheProtoProgram.fWindowList.fTheWindows.get(index - 1) != null) {
				lanroRo.__Global.InvalidateAccordWindowRect(gTheProtoProgram.fWindowList.fTheWindows.get(index - 1), gTheProtoProgram.fWindowList.fTheWindows.get(index - 1).GetWindowContentRect());
			}
		}
	}

	public static void ForceTagParseMgrUpdate()
	{
	}

	/**
	 * Resets every field of the event: a zero click point, no keys or modifiers, one click, part
	 * and additional numbers of -1, zero data, content updated from the scroll control value, a
	 * space as the key and empty Unicode text.
	 */
	public static void InitAccEventRec(@ValueTypeParameter VarParameter<AccordEvent> theAccordEvent)
	{
		VarParameter<Point> pointParam;

		pointParam = new VarParameter<Point>(theAccordEvent.Value.clickPt);
		lanroRo.__Global.OTSetPt(pointParam, (short)0, (short)0);
		theAccordEvent.Value.clickPt = pointParam.Value;

		theAccordEvent.Value.clickTime = 0;
		theAccordEvent.Value.scrollDeltaStep = 0;
		theAccordEvent.Value.eventModifiers = 0;
		theAccordEvent.Value.isCommandKey = false;
		theAccordEvent.Value.isControlKey = false;
		theAccordEvent.Value.isShiftKey = false;
		theAccordEvent.Value.isOptionKey = false;
		theAccordEvent.Value.isRightClick = false;
		theAccordEvent.Value.useScrollControlValueToUpdateContent = true;
		theAccordEvent.Value.isUnicodeChar = false;
		theAccordEvent.Value.numClicks = 1;
		theAccordEvent.Value.controlPartNum = -1;
		theAccordEvent.Value.controlAdditional = -1;
		theAccordEvent.Value.eventData = 0;
		theAccordEvent.Value.key = (byte)' ';
		theAccordEvent.Value.unicodeChars = "";
	}

	/**
	 * The reset must come first because it clears the four modifier flags that are then read from
	 * the live keyboard state.
	 */
	public static void InitAccEventRecGetKeyModifierInfo(@ValueTypeParameter VarParameter<AccordEvent> theAccordEvent)
	{
		VarParameter<AccordEvent> eventParam = new VarParameter<AccordEvent>((AccordEvent)theAccordEvent.Value);
		InitAccEventRec(eventParam);
		theAccordEvent.Value = eventParam.Value;
		theAccordEvent.Value.isCommandKey = lanroRo.__Global.CommandKeyIsPressed();
		theAccordEvent.Value.isControlKey = lanroRo.__Global.ControlKeyIsPressed();
		theAccordEvent.Value.isShiftKey = lanroRo.__Global.ShiftKeyIsPressed();
		theAccordEvent.Value.isOptionKey = lanroRo.__Global.OptionKeyIsPressed();
	}

	/**
	 * Builds on InitAccEventRecGetKeyModifierInfo so the event also carries the current modifier
	 * keys, then stores the scroll step and whether content follows the control value;
	 * DoScrollControlUpdate reads both fields.
	 */
	public static void InitAccEventRecForScrollAction(int scrollDeltaStep, boolean useScrollControlValueToUpdateContent, @ValueTypeParameter VarParameter<AccordEvent> theAccordEvent)
	{
		VarParameter<AccordEvent> eventParam = new VarParameter<AccordEvent>((AccordEvent)theAccordEvent.Value);
		InitAccEventRecGetKeyModifierInfo(eventParam);
		theAccordEvent.Value = eventParam.Value;
		theAccordEvent.Value.scrollDeltaStep = scrollDeltaStep;
		theAccordEvent.Value.useScrollControlValueToUpdateContent = useScrollControlValueToUpdateContent;
	}

	/**
	 * Queues the current overlay on fWindowsToFree rather than freeing it here. It is queued only
	 * when there is an overlay, the caller forces it or gives a new window, the new window is not
	 * the overlay itself, the overlay does not show gModalParentResponseDoc, and no modal
	 * navigation dialog is open. Example: passing the overlay itself as newWindow keeps it open.
	 */
	public static void CheckCloseOverlayWindow(TWindow newWindow, boolean forceCloseOverlay, @ValueTypeParameter VarParameter<Boolean> didCloseOverlay)
	{
		boolean doTheClose;

		didCloseOverlay.Value = false;
		if (gTheProtoProgram.fCurrentOverlayWindow != null) {
			doTheClose = (forceCloseOverlay || (newWindow != null));
			if (doTheClose) {
				doTheClose = (gTheProtoProgram.fCurrentOverlayWindow != newWindow);
			}
			// keep the overlay if it holds the modal parent response document
			if (doTheClose) {
				if (gModalParentResponseDoc != null) {
					doTheClose = (gModalParentResponseDoc != gTheProtoProgram.fCurrentOverlayWindow.fTheDocument);
				}
			}
			// keep the overlay while a modal navigation dialog is open
			if (doTheClose) {
				doTheClose = !gModalNavServicesOpen;
			}
			if (doTheClose) {
				gTheProtoProgram.fWindowsToFree.AddNewWindow(gTheProtoProgram.fCurrentOverlayWindow);
				didCloseOverlay.Value = true;
			}
		}
	}

	/**
	 * A null control counts as item number 1.
	 */
	public static int GetControlItemNumber(TControl theControl)
	{
		int controlItemNum;

		if (theControl != null) {
			controlItemNum = theControl.GetViewItemNumber();
		} else {
			controlItemNum = 1;
		}
		return controlItemNum;
	}

	/**
	 * Treats the value of item 5000 in the super model's view as the 1-based index of the front
	 * document among the super model's sub-models. The control counts as in the front tab unless a
	 * front document is found and differs from the control's own document; no super model, a value
	 * of 0 or a non-document sub-model all give true.
	 */
	public static boolean ControlInFrontTab(TControl aControl)
	{
		boolean controlInFrontTab;
		TDocument aFrontDoc;
		int iFrontDoc;

		controlInFrontTab = true;
		iFrontDoc = 0;
		aFrontDoc = null;
		if (aControl.fFromDoc.fSuperAccordModel != null) {
			iFrontDoc = GetViewControlVal(aControl.fFromDoc.fSuperAccordModel.GetAccordView(), 5000);
		}
		if (iFrontDoc != 0) {
			TAccordHybrid hybrid = GetAccordSubModel(aControl.fFromDoc.fSuperAccordModel, iFrontDoc);
			aFrontDoc = !(hybrid instanceof TDocument) ? null : (TDocument) hybrid;
		}
		if (aFrontDoc != null) {
			controlInFrontTab = (aControl.fFromDoc == aFrontDoc);
		}
		return controlInFrontTab;
	}

	/**
	 * Counts every sub-view, whether or not it is a control.
	 */
	public static int GetNumSubViews(TAccordView theAccordView)
	{
		return theAccordView.fSubViews.fTheViews.getNumObjects();
	}

	// returns null when the sub view at theIndex is not a control
	public static TControl GetAccordSubControl(TAccordView theAccordView, int theIndex)
	{
		TAccordView subView;

		subView = theAccordView.fSubViews.GetAccordView(theIndex);
		return !(subView instanceof TControl) ? null : (TControl) subView;
	}

	/**
	 * Depth-first search: each direct sub-view is checked for theItemNumber and, when it does not
	 * match, its own sub-views are searched before moving on. So a nested match inside an earlier
	 * sub-view wins over a direct match in a later one. theControl ends null when nothing matches.
	 * Each direct sub-view examined must be a TControl, since its item number is read without a
	 * null check.
	 */
	public static void GetAccordSubControlByItemNumber(TAccordView theAccordView, int theItemNumber, VarParameter<TControl> theControl)
	{
		int iIndex;
		boolean found;
		TControl theSubControl;

		found = false;
		theSubControl = null;
		theControl.Value = null;
		iIndex = 0;
		while (iIndex < GetNumSubViews(theAccordView) && !found) {
			iIndex += 1;
			theControl.Value = GetAccordSubControl(theAccordView, iIndex);
			found = theControl.Value.GetViewItemNumber() == theItemNumber;
			if ((!found && (GetNumSubViews(theAccordView) > 0))) {
				VarParameter<TControl> subControlParam = new VarParameter<TControl>(theSubControl);
				GetAccordSubControlByItemNumber(theControl.Value, theItemNumber, subControlParam);
				theSubControl = subControlParam.Value;
				if (theSubControl != null) {
					theControl.Value = theSubControl;
					found = true;
				}
			}

		}
		if (!found) {
			theControl.Value = null;
		}
	}

	/**
	 * Disposes the controls from the last sub-view back to the first; the sub-views themselves
	 * stay in fSubViews.
	 */
	public static void DisposeAllViewControls(TAccordView theAccordView)
	{
		int iIndex;

		for (iIndex = GetNumSubViews(theAccordView); iIndex >= 1; iIndex--)
		{
			GetAccordSubControl(theAccordView, iIndex).DisposeTheControl();
		}
	}

	/**
	 * Appends after the last sub-view whatever its item number; AddNewViewControlbyItemNum keeps
	 * them in order instead.
	 */
	public static void AddNewViewControl(TAccordView theAccordView, TControl theControl)
	{
		int theIndex;

		theIndex = GetNumSubViews(theAccordView) + 1;
		theAccordView.fSubViews.AddAccordViewAtIndex(theIndex, theControl);
	}

	/**
	 * Keeps sub-views sorted by item number: scans from the end for the last control with a
	 * smaller number and inserts right after it, or at 1 when none is smaller. Example: items 2,
	 * 5, 9 and a new 6 stop at 5 and insert at index 3, giving 2, 5, 6, 9; a new 5 would go before
	 * the existing 5.
	 */
	public static void AddNewViewControlbyItemNum(TAccordView theAccordView, TControl theControl)
	{
		int theControlItemNum, controlListIndex;
		boolean found;

		theControlItemNum = theControl.GetViewItemNumber();
		found = false;
		controlListIndex = GetNumSubViews(theAccordView) + 1;
		while ((controlListIndex > 1) && !found) {
			controlListIndex -= 1;
			found = GetAccordSubControl(theAccordView, controlListIndex).GetViewItemNumber() < theControlItemNum;
		}
		if (found) {
			controlListIndex = controlListIndex + 1;
		} else {
			controlListIndex = 1;
		}
		theAccordView.fSubViews.AddAccordViewAtIndex(controlListIndex, theControl);
	}

    /**
     * Finds the first direct sub-view with item number theItem, disposes and frees it, then
     * removes it from fSubViews at the index where it was found; with no match nothing changes.
     * Unlike the lookups below, nested controls are not searched.
     */
    public static void RemoveSingleViewControl(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        boolean found = false;
        int iIndex = 0;
        while ((iIndex < GetNumSubViews(theAccordView)) && !found) {
            iIndex++;
            theControl = GetAccordSubControl(theAccordView, iIndex);
            found = theControl.GetViewItemNumber() == theItem;
        }
        if (found) {
            theControl.DisposeTheControl();
            theControl.Free();
            theAccordView.fSubViews.RemoveAccordViewAtIndex(iIndex);
        }
    }

    public static void GetViewControl(TAccordView theAccordView, int theItem, VarParameter<TControl> theControl) {
        theControl.Value = null;
    }

    public static boolean HasViewControl(TAccordView theAccordView, TControl theControl) {
        return theAccordView.fSubViews.fTheViews.ObjectInGroup(theControl);
    }

    /**
     * Uses the shared depth-first search, so a control nested inside another control also counts.
     */
    public static boolean HasViewControlItem(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        return theControl != null;
    }

    /**
     * Sets fIsActive directly; an item that is not found is ignored.
     */
    public static void SetViewControlActInact(TAccordView theAccordView, int theItem, boolean makeActive) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.fIsActive = makeActive;
        }
    }

    /**
     * A missing control reads as 0, the same as a control whose value is 0, so use
     * HasViewControlItem when the difference matters.
     */
    public static int GetViewControlVal(TAccordView theAccordView, int theItem) {
        int Result;
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl == null)
            Result = 0;
        else
            Result = theControl.GetTheControlValue();
        return Result;
    }

    public static int GetViewControlMax(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl == null)
            return 0;
        else
            return theControl.GetTheControlMax();
    }

    public static String GetViewControlItemText(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl == null)
            return "";
        else
            return theControl.GetControlItemText();
    }

    public static String GetViewControlItemTextAsUnicode(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        String outUnicode = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl == null)
            outUnicode = "";
        else {
            VarParameter textRef = new VarParameter<>(outUnicode);
            theControl.GetTheControlItemTextAsUnicode(textRef);
            outUnicode = (String) textRef.Value;
        }
        return outUnicode;
    }

    /**
     * nChars is 0 when the item is not found; otherwise the control sets the count through the
     * holder and it is copied back.
     */
    public static void GetViewControlItemTextAsCharsHandle(TAccordView theAccordView, int theItem, @ValueTypeParameter VarParameter<Integer> nChars, String charsHandle) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl == null)
            nChars.Value = 0;
        else {
            VarParameter charCountRef = new VarParameter<>((nChars.Value));
            theControl.GetTheControlItemTextAsCharsHandle(charCountRef, charsHandle);
            nChars.Value = ((Integer) charCountRef.Value).intValue();
        }
    }

    /**
     * A missing control gives a rect with all four sides set to 0 by OTSetRect; the other rect
     * getters below follow the same rule.
     */
    public static Rect GetViewControlRect(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        Rect theRect = new Rect();
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            VarParameter rectRef = new VarParameter<>(theRect);
            theControl.GetControlRect(rectRef);
            theRect = (Rect) rectRef.Value;
        } else {
            VarParameter rectRef2 = new VarParameter<>(theRect);
            short zero = 0;
            lanroRo.__Global.OTSetRect(rectRef2, zero, zero, zero, zero);
            theRect = (Rect) rectRef2.Value;
        }
        return theRect;
    }

    /**
     * Returns the control's rect shifted into the view's own coordinates by subtracting the view
     * frame's top-left. Example: a control rect at left 120, top 80 in a view whose frame starts
     * at 100, 50 becomes left 20, top 30.
     */
    public static Rect GetViewControlSubViewFrameBounds(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        Rect theControlFrameBounds = new Rect();
        Rect earlierView = new Rect();
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            VarParameter rectRef = new VarParameter<>(theControlFrameBounds);
            theControl.GetControlRect(rectRef);
            theControlFrameBounds = (Rect) rectRef.Value;
            Rect rect1 = theAccordView.GetViewFrame();
            if (rect1 != null) {
                earlierView = (Rect) rect1.clone();
            } else {
                earlierView = rect1;
            }
            VarParameter offsetRef = new VarParameter<>(theControlFrameBounds);
            lanroRo.__Global.OTOffsetRect(offsetRef, (short) -earlierView.getLeft(), (short) -earlierView.getTop());
            theControlFrameBounds = (Rect) offsetRef.Value;
        } else {
            VarParameter rectRef2 = new VarParameter<>(theControlFrameBounds);
            short zero = 0;
            lanroRo.__Global.OTSetRect(rectRef2, zero, zero, zero, zero);
            theControlFrameBounds = (Rect) rectRef2.Value;
        }
        return theControlFrameBounds;
    }

    public static Rect GetViewBestControlRect(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        Rect theRect = new Rect();
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Rect rect1 = theControl.GetBestViewRect();
            if (rect1 != null) {
                theRect = (Rect) rect1.clone();
            } else {
                theRect = rect1;
            }
        } else {
            VarParameter rectRef2 = new VarParameter<>(theRect);
            short zero = 0;
            lanroRo.__Global.OTSetRect(rectRef2, zero, zero, zero, zero);
            theRect = (Rect) rectRef2.Value;
        }
        return theRect;
    }

    public static Rect GetViewControlExtraRect(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        Rect theRect = new Rect();
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            VarParameter rectRef = new VarParameter<>(theRect);
            theControl.GetExtraRect(rectRef);
            theRect = (Rect) rectRef.Value;
        } else {
            VarParameter rectRef2 = new VarParameter<>(theRect);
            short zero = 0;
            lanroRo.__Global.OTSetRect(rectRef2, zero, zero, zero, zero);
            theRect = (Rect) rectRef2.Value;
        }
        return theRect;
    }

    /**
     * A missing control gives a null menu, which RestoreViewPopupMenuStyles treats as nothing to
     * do.
     */
    public static Object GetViewControlMenu(TAccordView theAccordView, int theItem) {
        Object theMenu;
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null)
            theMenu = theControl.GetControlMenuRef();
        else
            theMenu = null;
        return theMenu;
    }

    public static int GetViewControlValFromName(TAccordView theAccordView, int theItem, String theName) {
        int theValue;
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            VarParameter nameRef = new VarParameter<>(theName);
            theValue = theControl.GetTheControlValFromName(nameRef);
            theName = (String) nameRef.Value;
        } else
            theValue = 0;
        return theValue;
    }

    public static int GetOldViewControlVal(TAccordView theAccordView, int theItem) {
        int theValue;
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null)
            theValue = theControl.GetTheOldControlVal();
        else
            theValue = 0;
        return theValue;
    }

    /**
     * This setter and those after it find the control with the shared depth-first search and do
     * nothing when the item number is not present, so a wrong number shows only as a change that
     * never happens.
     */
    public static void SetViewControlVal(TAccordView theAccordView, int theItem, int theValue) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlValue(theValue);
        }

    }

    public static void SetViewControlMax(TAccordView theAccordView, int theItem, int maxValue) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlMax(maxValue);
        }

    }

    public static void SetViewControlMin(TAccordView theAccordView, int theItem, int minValue) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlMin(minValue);
        }

    }

    public static void SetViewControlByName(TAccordView theAccordView, int theItem, String theName) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlByName(theName);
        }

    }

    public static void RestoreViewControlOldValue(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.RestoreOldControlValue();
        }

    }

    public static void SetViewControlByStringResource(TAccordView theAccordView, int theItem, int strListID, int iIndex) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlByStringResource(strListID, iIndex);
        }

    }

    public static void SetViewControlByUnicode(TAccordView theAccordView, int theItem, String sUnicode) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlItemTextByUnicode(sUnicode);
        }

    }

    public static void SetViewControlItemTextByCharsHandle(TAccordView theAccordView, int theItem, int nChars, String charsHandle) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlItemTextByCharsHandle(nChars, charsHandle);
        }

    }

    /**
     * Lowers the minimum to 0 before setting the value to 0, then resets every menu item's style
     * and invalidates the control.
     */
    public static void SetPopupViewControlToZero(TAccordView theAccordView, int theItem) {
        SetViewControlMin(theAccordView, theItem, 0);
        SetViewControlVal(theAccordView, theItem, 0);
        RestoreViewPopupMenuStyles(theAccordView, theItem);
    }

    /**
     * Sets each menu item from 1 to the item count to GetStyleParameter(0), then invalidates the
     * control's rect grown by one pixel on each side, e.g. (10,10)-(50,30) becomes (9,9)-(51,31).
     * A menu with no items skips the style loop; a null menu skips everything.
     */
    public static void RestoreViewPopupMenuStyles(TAccordView theAccordView, int theItem) {
        Rect theRect = new Rect();
        TControl theControl = null;
        {
            Object theMenu = GetViewControlMenu(theAccordView, theItem);
            if (theMenu != null) {
                short maxI = lanroRo.__Global.OTCountMenuItems(theMenu);
                {
                    int step = 1;
                    int i = 1;
                    int stop = maxI;
                    if (step > 0 && i <= stop || step < 0 && i >= stop)
                        for (; ; i += step) {
                            lanroRo.__Global.OTSetItemStyle(theMenu, (short) i, lanroRo.__Global.GetStyleParameter(0));
                            if (i == stop)
                                break;

                        }
                }
                VarParameter controlRef = new VarParameter<>(theControl);
                GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
                theControl = (TControl) controlRef.Value;
                if (theControl != null) {
                    VarParameter rectRef = new VarParameter<>(theRect);
                    theControl.GetControlRect(rectRef);
                    theRect = (Rect) rectRef.Value;
                    VarParameter insetRef = new VarParameter<>(theRect);
                    short inset = (short) -1;
                    lanroRo.__Global.OTInsetRect(insetRef, inset, inset);
                    theRect = (Rect) insetRef.Value;
                    Rect rect2 = null;
                    if (theRect != null)
                        rect2 = (Rect) theRect.clone();
                    else {
                        rect2 = theRect;
                    }
                    lanroRo.__Global.InvalidateAccordWindowRect(theControl.fFromWindow, rect2);
                }
            }
        }
    }

    /**
     * The control itself is passed as the view to FixViewPopupMenu, so the control's own model,
     * which must be a TAccordHybrid, works on its item number. A setToMenuItem of 0 or less keeps
     * the current value.
     */
    public static void InitViewPopupMenuValues(TAccordView theAccordView, int theItem, short setToMenuItem) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Object theMenu = theControl.GetControlMenuRef();
            if (theMenu != null) {
                FixViewPopupMenu(theControl, theMenu);
                if (setToMenuItem > 0) {
                    theControl.SetTheControlValue(setToMenuItem);
                }
            }
        }
    }

    /**
     * Calls UpdateScrollThumbSize on each sub-view in order; the guard before the loop skips it
     * when there are no sub-views. Each sub-view must be a control, since a non-control gives
     * null.
     */
    public static void UpdateViewScrollThumbSizes(TAccordView theAccordView) {
        {
            int step = 1;
            int iIndex = 1;
            int stop = GetNumSubViews(theAccordView);
            if (step > 0 && iIndex <= stop || step < 0 && iIndex >= stop)
                for (; ; iIndex += step) {
                    GetAccordSubControl(theAccordView, iIndex).UpdateScrollThumbSize();
                    if (iIndex == stop)
                        break;

                }
        }
    }

    public static void MoveViewControl(TAccordView theAccordView, int theItem, Point upperLeft) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Point pt;
            if (upperLeft != null)
                pt = (Point) upperLeft.clone();
            else
                pt = upperLeft;
            theControl.MoveTheControl(pt);
        }
    }

    public static void MoveViewControlAndShow(TAccordView theAccordView, int theItem, Point upperLeft) {
        Point pt;
        if (upperLeft != null)
            pt = (Point) upperLeft.clone();
        else
            pt = upperLeft;
        MoveViewControl(theAccordView, theItem, pt);
        ShowHideViewControl(theAccordView, theItem, true);
    }

    public static void SizeViewControl(TAccordView theAccordView, int theItem, Rect newRect) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Rect rect;
            if (newRect != null)
                rect = (Rect) newRect.clone();
            else
                rect = newRect;
            theControl.SizeTheControl(rect);
        }

    }

    /**
     * Both outputs are zeroed first, so a missing control answers false with 0 by 0; otherwise the
     * control decides and reports the extra width and height through its holders.
     */
    public static boolean ViewControlNeedsResizeForLocalization(TAccordView theAccordView, int theItem, boolean forceResize, @ValueTypeParameter VarParameter<Integer> additionalWidth, @ValueTypeParameter VarParameter<Integer> additionalHeight) {
        TControl theControl = null;
        additionalHeight.Value = 0;
        additionalWidth.Value = 0;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            VarParameter widthRef = new VarParameter<>((additionalWidth.Value));
            VarParameter heightRef = new VarParameter<>((additionalHeight.Value));
            boolean z = theControl.NeedsResizeForLocalization(forceResize, widthRef, heightRef);
            additionalWidth.Value = ((Integer) widthRef.Value).intValue();
            additionalHeight.Value = ((Integer) heightRef.Value).intValue();
            return z;
        }
        return false;
    }

    public static void ReSizeViewControlForLocalization(TAccordView theAccordView, int theItem, int anchorType, int additionalWidth, int additionalHeight) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.ReSizeTheControlForLocalization(anchorType, additionalWidth, additionalHeight);
        }
    }

    /**
     * Keeps the left edge and sets the right to the left plus the width the current title needs,
     * e.g. left 40 with a title needing 120 gives right 160, then asks for a redraw.
     */
    public static void ReSizeViewControlForTitle(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        Rect frameBounds = new Rect();
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Rect rect1 = theControl.GetViewFrame();
            if (rect1 != null)
                frameBounds = (Rect) rect1.clone();
            else {
                frameBounds = rect1;
            }
            frameBounds.setRight(frameBounds.getLeft() + theControl.GetTheControlWidthForCurrentTitle());
            theControl.SizeTheControl(frameBounds);
            theControl.ViewNeedsDisplay();
        }

    }

    /**
     * Counts as invisible when the control reports it, should hide, or is overlapped; a missing
     * control is not invisible.
     */
    public static boolean ViewControlIsInvisible(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        boolean Result;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Result = (theControl.IsInvisible() || theControl.fShouldHide || theControl.fIsOverlapped);
        } else {
            Result = false;
        }
        return Result;
    }

    public static boolean ViewControlIsDimmed(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        boolean Result;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Result = theControl.IsDimmed();
        } else
            Result = false;
        return Result;
    }

    public static boolean ViewControlIsOverlapped(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        boolean Result;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Result = theControl.IsOverlapped();
        } else
            Result = false;
        return Result;
    }

    /**
     * Acts only when doShow flips the view's state, that is, showing while fControlsAreHidden is
     * true or hiding while it is false. Hiding stores each control's fShouldHide in fWasHidden
     * unless noFlag is set; showing skips controls whose fWasHidden is true, so they stay hidden.
     * fControlsAreHidden is set to !doShow on every call.
     */
    public static void ShowHideAllViewControls(TAccordView theAccordView, boolean doShow, boolean noFlag) {
        if (doShow == theAccordView.fControlsAreHidden) {
            {
                int step = 1;
                int iIndex = 1;
                int stop = (short) GetNumSubViews(theAccordView);
                if (step > 0 && iIndex <= stop || step < 0 && iIndex >= stop)
                    for (; ; iIndex += step) {
                        TControl theControl = GetAccordSubControl(theAccordView, iIndex);
                        if (theControl != null) {
                            if (doShow) {
                                if (!theControl.fWasHidden)
                                    theControl.ShowTheControl();
                            } else {
                                if (!noFlag)
                                    theControl.fWasHidden = theControl.fShouldHide;
                                theControl.HideTheControl();
                            }
                        }
                        if (iIndex == stop)
                            break;

                    }
            }
        }
        theAccordView.fControlsAreHidden = !doShow;
    }

    /**
     * Acts on one control and leaves the view's fControlsAreHidden unchanged;
     * ShowHideControlRespectParent is the variant that defers to a hidden parent.
     */
    public static void ShowHideViewControl(TAccordView theAccordView, int theItem, boolean doShow) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.ShowHideTheAccordView(doShow);
        }
    }

    /**
     * Covers startItem to endItem inclusive, one item at a time; nothing happens when startItem is
     * greater than endItem, and items not found are skipped.
     */
    public static void ShowHideViewControls(TAccordView theAccordView, int startItem, int endItem, boolean doShow) {
        {
            int step = 1;
            int i = startItem;
            int stop = endItem;
            if (step > 0 && i <= stop || step < 0 && i >= stop)
                for (; ; i += step) {
                    ShowHideViewControl(theAccordView, i, doShow);
                    if (i == stop)
                        break;

                }
        }
    }

    public static void SetViewControlWasHidden(TAccordView theAccordView, int theItem, boolean wasHidden) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.fWasHidden = wasHidden;
        }
    }

    /**
     * While the parent hides all its controls only the wish is recorded in fWasHidden, so the next
     * ShowHideAllViewControls with doShow true shows the control or leaves it hidden accordingly;
     * otherwise the control is shown or hidden at once.
     */
    public static void ShowHideControlRespectParent(TAccordView parentView, int theItem, boolean doShow) {
        if (parentView.fControlsAreHidden) {
            SetViewControlWasHidden(parentView, theItem, !doShow);
        } else
            ShowHideViewControl(parentView, theItem, doShow);
    }

    public static void SetViewOverlap(TAccordView theAccordView, int theItem, boolean isCoveredUp) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheOverlap(isCoveredUp);
        }

    }

	public static void DimViewControl(TAccordView inAccordView, int theItem, boolean doDim) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.DimTheControl(doDim);
		}
	}

	public static void BlinkViewControl(TAccordView inAccordView, int theItem) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.BlinkControl();
		}
	}

	/**
	 * A value of 1 becomes 0 and any other value becomes 1, e.g. 2 becomes 1.
	 */
	public static void ToggleViewControl(TAccordView inAccordView, int theItem) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			if (theControl.GetTheControlValue() == 1) {
				theControl.SetTheControlValue(0);
			} else {
				theControl.SetTheControlValue(1);
			}
		}
	}

	public static void SetViewCheckBoxTo(TAccordView inAccordView, int theItem, boolean toOn) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			if (toOn) {
				theControl.SetTheControlValue(1);
			} else {
				theControl.SetTheControlValue(0);
			}
		}
	}

	/**
	 * Down means a value of exactly 1; a missing control reads as not down.
	 */
	public static boolean ViewDisclosureTriangleIsDown(TAccordView inAccordView, int theItem) {
		TControl theControl = null;
		boolean result = false;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			result = theControl.GetTheControlValue() == 1;
		}

		return result;
	}

	/**
	 * Focus is set only for a control that exists and can take keyboard focus; otherwise the call
	 * has no effect.
	 */
	public static void SetViewControlFocus(TAccordView inAccordView, int theItem, short textSelectType,
			boolean controlIsFocus) {
		TControl theControl = null;
		boolean isOK = false;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;

		isOK = theControl != null;
		if (isOK) {
			isOK = theControl.CanHaveKeyboardFocus();
		}

		if (isOK) {
			theControl.SetTheControlFocusOK(textSelectType, controlIsFocus);
		}
	}

	/**
	 * Draws the pseudo parts of every sub-view, and only when the window is not composited.
	 */
	public static void DrawPseudoViewControls(TAccordView inAccordView) {
		int i = 0;
		int iIndex = 0;

		if (!lanroRo.__Global.IsAccordWindowComposited(inAccordView.fFromWindow)) {
			i = __Global.GetNumSubViews(inAccordView);
			for (iIndex = 1; iIndex <= i; iIndex++) {
				__Global.GetAccordSubControl(inAccordView, iIndex).DrawPseudoControlStuff();
			}
		}
	}

	public static void DrawAViewControl(TAccordView inAccordView, int theItem) {
		TControl theControl = null;
		boolean ignore = false;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			AccordDrawRec drawInfo = new AccordDrawRec(theControl);
			theControl.DrawThisControl(drawInfo, false, new VarParameter<Boolean>(ignore));
		}
	}

	public static void ViewControlNeedsDisplay(TAccordView inAccordView, int theItem) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.ViewNeedsDisplay();
		}
	}

	public static void ForceViewControlRedraw(TAccordView inAccordView, int theItem) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.ViewNeedsDisplay();
		}
	}

	/**
	 * Returns true for the first control, in sub-view order, whose rect holds thePoint and which
	 * can act. A control under the point that cannot act does not end the search, so a later one
	 * may still match.
	 */
	public static boolean ViewControlFoundAtPoint(TAccordView inAccordView, Point thePoint) {
		Rect theRect = new Rect();
		boolean found = false;

		int iIndex = 0;

		while (iIndex < __Global.GetNumSubViews(inAccordView) && !found) {
			iIndex++;

			TControl theControl = __Global.GetAccordSubControl(inAccordView, iIndex);
			VarParameter<Rect> rectParameter = new VarParameter<>(theRect);
			theControl.GetControlRect(rectParameter);
			theRect = rectParameter.Value;
			found = lanroRo.__Global.OTPtInRect(thePoint, theRect);
			if (found) {
				found = theControl.CanDoControlAction();
			}
		}

		return found;
	}

	/**
	 * Same search as ViewControlFoundAtPoint, also returning the control. When nothing matches
	 * theControl is left at the last sub-view examined, so callers must check found first.
	 */
	public static void GetViewControlFromPoint(TAccordView inAccordView, Point thePoint,
			VarParameter<TControl> theControl, @ValueTypeParameter VarParameter<Boolean> found) {
		Rect theRect = new Rect();

		theControl.Value = null;
		found.Value = false;

		int iIndex = 0;

		while (iIndex < __Global.GetNumSubViews(inAccordView) && !found.Value) {
			iIndex++;

			theControl.Value = __Global.GetAccordSubControl(inAccordView, iIndex);
			VarParameter<Rect> rectParameter = new VarParameter<>(theRect);
			theControl.Value.GetControlRect(rectParameter);
			theRect = rectParameter.Value;
			found.Value = lanroRo.__Global.OTPtInRect(thePoint, theRect);
			if (found.Value) {
				found.Value = theControl.Value.CanDoControlAction();
			}
		}
	}

	/**
	 * Matches the first visible control under the point rather than the first one that can act.
	 */
	public static void GetAnyViewControlFromPoint(TAccordView inAccordView, Point thePoint,
			VarParameter<TControl> theControl, @ValueTypeParameter VarParameter<Boolean> found) {
		Rect theRect = new Rect();

		theControl.Value = null;
		found.Value = false;

		int iIndex = 0;

		while (iIndex < __Global.GetNumSubViews(inAccordView) && !found.Value) {
			iIndex++;

			theControl.Value = __Global.GetAccordSubControl(inAccordView, iIndex);
			VarParameter<Rect> rectParameter = new VarParameter<>(theRect);
			theControl.Value.GetControlRect(rectParameter);
			theRect = rectParameter.Value;
			found.Value = lanroRo.__Global.OTPtInRect(thePoint, theRect);
			if (found.Value) {
				found.Value = !theControl.Value.IsInvisible();
			}
		}
	}

	/**
	 * itemNum is the matched control's item number, or 0 when no control under the point can act.
	 */
	public static void GetViewControlNumFromPoint(TAccordView inAccordView, Point thePoint,
			@ValueTypeParameter VarParameter<Integer> itemNum, @ValueTypeParameter VarParameter<Boolean> found) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControlFromPoint(inAccordView, thePoint, controlParameter, found);
		theControl = controlParameter.Value;

		if (found.Value) {
			itemNum.Value = theControl.GetViewItemNumber();
		} else {
			itemNum.Value = 0;
		}
	}

	/**
	 * Runs the action of the first control under localPoint that can act and reports whether one
	 * was run.
	 */
	public static boolean DoPointViewControlActionFound(TAccordView inAccordView, Point localPoint,
			AccordEvent accEvent) {
		TControl theControl = null;
		boolean found = false;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		VarParameter<Boolean> foundParameter = new VarParameter<>(found);
		__Global.GetViewControlFromPoint(inAccordView, localPoint, controlParameter, foundParameter);
		theControl = controlParameter.Value;
		found = foundParameter.Value;

		if (found) {
			found = theControl.CanDoControlAction();
			if (found) {
				theControl.DoControlAction(localPoint, accEvent);
			}
		}

		return found;
	}

	/**
	 * Needs a hybrid model and a non-zero step. The model first runs DoFixBeforeScroll. When
	 * content does not follow the control value, the model may change the step and supply a new
	 * value, which is written to the control only when accepted. The model is then told of the
	 * scroll unless the step has become 0.
	 */
	public static void DoScrollControlUpdate(TControl aScrollControl, AccordEvent accEvent) {
		int newValue = 0;
		int deltaStep = accEvent.scrollDeltaStep;
		TAccordHybrid theAccordHybrid = aScrollControl.fTheModel instanceof TAccordHybrid
				? (TAccordHybrid) aScrollControl.fTheModel
				: null;

		if ((theAccordHybrid != null && deltaStep != 0)) {
			theAccordHybrid.DoFixBeforeScroll();

			if (!accEvent.useScrollControlValueToUpdateContent) {
				VarParameter<Integer> deltaParameter = new VarParameter<>(deltaStep);
				VarParameter<Integer> valueParameter = new VarParameter<>(newValue);
				boolean valueOK = theAccordHybrid.GetScrollControlNewValueOK(aScrollControl, deltaParameter,
						valueParameter);
				deltaStep = deltaParameter.Value;
				newValue = valueParameter.Value;
				if (valueOK) {
					lanroRo.__Global.SetAccordViewValue(aScrollControl, newValue);
				}
			}

			if (deltaStep != 0) {
				__Global.UpdateModelAfterScrollAction(aScrollControl, accEvent);
			}
		}
	}

	/**
	 * Builds the scroll event for one part of the control: the model turns the part into a step
	 * along the control's direction, and part 5, the value of inThumb, marks the event as
	 * following the control value. The control's value after the update is kept in
	 * fSaveControlValue. Part 0 or a non-hybrid model does nothing.
	 */
	public static void DoControlScrolling(TControl aScrollControl, short part) {
		AccordEvent accEvent = new AccordEvent();

		TAccordHybrid theAccordHybrid = aScrollControl.fTheModel instanceof TAccordHybrid
				? (TAccordHybrid) aScrollControl.fTheModel
				: null;

		if ((part != 0 && theAccordHybrid != null)) {
			accEvent.scrollDeltaStep = theAccordHybrid.GetDeltaScrollSteps(aScrollControl, (short) part,
					aScrollControl.fIsHorizontal);
			accEvent.controlPartNum = (short) part;
			accEvent.useScrollControlValueToUpdateContent = (part == 5);

			__Global.DoScrollControlUpdate(aScrollControl, accEvent);

			aScrollControl.fSaveControlValue = aScrollControl.GetTheControlValue();
		}
	}

	public static void SetViewControlDetailsBeforeUpdate(TAccordView inAccordView) {
		int i = 0;
		int iIndex = 0;

		i = __Global.GetNumSubViews(inAccordView);
		for (iIndex = 1; iIndex <= i; iIndex++) {
			__Global.GetAccordSubControl(inAccordView, iIndex).SetControlDetailsBeforeUpdate();
		}
	}

	/**
	 * Blinks the item, and when GetViewControl gives no control for it also blinks a second item:
	 * 501 when theItem is 502, otherwise item 5.
	 */
	public static void BlinkControlListItem(TAccordView inAccordView, short theItem) {
		TControl theControl = null;

		__Global.BlinkViewControl(inAccordView, theItem);

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl == null) {
			if (theItem == 502) {
				__Global.BlinkViewControl(inAccordView, 501);
			} else {
				__Global.BlinkViewControl(inAccordView, 5);
			}
		}
	}

	public static void SetControlAppearanceStyle(TAccordView inAccordView, short theItem, byte theStyle) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.SetTheControlAppearanceStyle(theStyle);
		}
	}

	/**
	 * The boolean array, indexed from 0, is packed into one style byte by InitStyleFromArray
	 * first, so the result matches SetControlAppearanceStyle with that byte.
	 */
	public static void SetControlAppearanceStyleArray(TAccordView inAccordView, short theItem,
			boolean[] theStyles_0Base) {
		TControl theControl = null;
		byte theStyle = 0;

		VarParameter<Byte> styleParameter = new VarParameter<>(theStyle);
		lanroRo.__Global.InitStyleFromArray(theStyles_0Base, styleParameter);
		theStyle = styleParameter.Value;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.SetTheControlAppearanceStyle(theStyle);
		}
	}

	public static void SetControlTextStyle(TAccordView inAccordView, short theItem, String fontName, short fontSize,
			boolean isRTL) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.SetTheControlTextStyle(fontName, fontSize, isRTL);
		}
	}

	public static void SetControlResourceObject(TAccordView inAccordView, short theItem, TObject resourceObject) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.SetTheControlResourceObject(resourceObject);
		}
	}

	/**
	 * Moves the view so its top-left lands on origin while keeping its size: the frame is offset
	 * by origin minus its current top-left. Example: a frame of (10,20)-(110,70) and origin (0,0)
	 * give an offset of (-10,-20) and a frame of (0,0)-(100,50).
	 */
	public static void SetControlFrameBoundsOrigin(TAccordView inAccordView, Point origin) {
		Rect rect = inAccordView.GetViewFrame();
		Rect newRect = rect != null ? (Rect) rect.clone() : rect;

		VarParameter<Rect> rectParameter = new VarParameter<>(newRect);
		lanroRo.__Global.OTOffsetRect(rectParameter, (short) (origin.h - newRect.getLeft()),
				(short) (origin.v - newRect.getTop()));
		newRect = rectParameter.Value;
		inAccordView.SetViewFrame(newRect);
	}

	public static void InvalView(TAccordView inAccordView, short theItem) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			lanroRo.__Global.InvalAccordView(theControl);
		}
	}

	/**
	 * Asks without forcing; the control is resized by the reported extra width and height only
	 * when it says it needs to.
	 */
	public static void ReSizeControlForLocalizationIfNeeded(TAccordView fromAccordView, int theItem, int anchorType) {
		TControl theControl = null;
		int additionalWidth = 0;
		int additionalHeight = 0;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(fromAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;

		if (theControl != null) {
			VarParameter<Integer> widthParameter = new VarParameter<>(additionalWidth);
			VarParameter<Integer> heightParameter = new VarParameter<>(additionalHeight);
			boolean needResize = theControl.NeedsResizeForLocalization(false, widthParameter, heightParameter);
			additionalWidth = widthParameter.Value;
			additionalHeight = heightParameter.Value;
			if (needResize) {
				theControl.ReSizeTheControlForLocalization(anchorType, additionalWidth, additionalHeight);
			}
		}
	}

	/**
	 * Forces the measurement, caps the reported width at maxWidth when maxWidth is positive, and
	 * rebuilds the control's rect around the chosen anchor.
	 */
	public static void ForceReSizeControlForLocalizationWithMaxWidth(TAccordView fromAccordView, int theItem,
			int anchorType, int maxWidth) {
		boolean needResize = false;
		int newWidth = 0;
		int newHeight = 0;
		Rect rect = __Global.GetViewControlRect(fromAccordView, theItem);
		Rect aRect = rect != null ? (Rect) rect.clone() : rect;

		VarParameter<Integer> widthParameter = new VarParameter<>(newWidth);
		VarParameter<Integer> heightParameter = new VarParameter<>(newHeight);
		needResize = __Global.ViewControlNeedsResizeForLocalization(fromAccordView, theItem, true,
				widthParameter, heightParameter);
		newWidth = widthParameter.Value;
		if (needResize) {
			if (maxWidth > 0 && newWidth > maxWidth) {
				newWidth = maxWidth;
			}

			// anchor 1 keeps the centre, 2 grows toward the right, 3 grows toward the left
			int middle;
			// Example with a rect from left 100 to right 200 and width 140: anchor 1 centres on
			// 150 giving 80 to 220, anchor 2 keeps the left giving 100 to 240, and anchor 3 keeps
			// the right giving 60 to 200. Any other anchor leaves the rect unchanged.
			switch (anchorType - 1) {
			case 0:
				middle = (aRect.getLeft() + aRect.getRight()) / 2;
				aRect.setLeft(middle - newWidth / 2);
				aRect.setRight(newWidth / 2 + middle);
				break;

			case 1:
				aRect.setRight(aRect.getLeft() + newWidth);
				break;

			case 2:
				aRect.setLeft(aRect.getRight() - newWidth);
				break;

			default:
				if (anchorType == 1) {
					middle = (aRect.getLeft() + aRect.getRight()) / 2;
					aRect.setLeft(middle - newWidth / 2);
					aRect.setRight(newWidth / 2 + middle);
				} else if (anchorType == 2) {
					aRect.setRight(aRect.getLeft() + newWidth);
				} else if (anchorType == 3) {
					aRect.setLeft(aRect.getRight() - newWidth);
				}
				break;
			}

			__Global.SizeViewControl(fromAccordView, theItem, aRect);
		}
	}

	public static void ForceReSizeControlForLocalization(TAccordView fromAccordView, int theItem, int anchorType) {
	}

	/**
	 * Measures sizeItem once and, when it needs more room, resizes it and up to five more items by
	 * the same extra width and height with the same anchor; an item number of 0 marks an empty
	 * slot.
	 */
	public static void ReSizeListItemsBatchIfNeeded(TAccordView fromAccordView, int sizeItem, int item1, int item2,
			int item3, int item4, int item5, int anchorType) {
		int additionalWidth = 0;
		int additionalHeight = 0;

		VarParameter<Integer> widthParameter = new VarParameter<>(additionalWidth);
		VarParameter<Integer> heightParameter = new VarParameter<>(additionalHeight);
		boolean needResize = __Global.ViewControlNeedsResizeForLocalization(fromAccordView, sizeItem, false,
				widthParameter, heightParameter);
		additionalWidth = widthParameter.Value;
		additionalHeight = heightParameter.Value;

		if (needResize) {
			__Global.ReSizeViewControlForLocalization(fromAccordView, sizeItem, anchorType, additionalWidth,
					additionalHeight);
			if (item1 != 0) {
				__Global.ReSizeViewControlForLocalization(fromAccordView, item1, anchorType, additionalWidth,
						additionalHeight);
			}

			if (item2 != 0) {
				__Global.ReSizeViewControlForLocalization(fromAccordView, item2, anchorType, additionalWidth,
						additionalHeight);
			}

			if (item3 != 0) {
				__Global.ReSizeViewControlForLocalization(fromAccordView, item3, anchorType, additionalWidth,
						additionalHeight);
			}

			if (item4 != 0) {
				__Global.ReSizeViewControlForLocalization(fromAccordView, item4, anchorType, additionalWidth,
						additionalHeight);
			}

			if (item5 != 0) {
				__Global.ReSizeViewControlForLocalization(fromAccordView, item5, anchorType, additionalWidth,
						additionalHeight);
			}
		}
	}

	/**
	 * Both outputs start empty; numRows comes from the list data's item count only when the
	 * control has list data.
	 */
	public static void GetListDataHInfo(TAccordView inAccordView, int fromListItem,
			VarParameter<TPropertyIDGroup> theListData, @ValueTypeParameter VarParameter<Integer> numRows) {
		TControl theControl = null;

		theListData.Value = null;
		numRows.Value = 0;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, fromListItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.GetTheListDataHInfo(theListData);
			if (theListData.Value != null) {
				numRows.Value = theListData.Value.NumItems();
			}
		}
	}

	public static void GetListDataNumRows(TAccordView inAccordView, int fromListItem,
			@ValueTypeParameter VarParameter<Integer> numRows) {
		TPropertyIDGroup theListData = null;

		__Global.GetListDataHInfo(inAccordView, fromListItem, new VarParameter<>(theListData), numRows);
	}

	/**
	 * Rows are numbered from 1 and must lie within 1 to numRows. For group type 2010 the name
	 * comes from the first string column, for 2000 from column 1; the raw bytes are copied into a
	 * 256-byte buffer and turned into a string of at most 255 characters.
	 */
	public static void GetListRowName(TAccordView inAccordView, int fromListItem, int rowNum,
			VarParameter<String> rowName) {
		TPropertyIDGroup theListData = null;
		int numRows = 0;
		byte[] aRowName = new byte[256];

		rowName.Value = "";

		VarParameter<TPropertyIDGroup> listDataParameter = new VarParameter<>(theListData);
		VarParameter<Integer> numRowsParameter = new VarParameter<>(numRows);
		__Global.GetListDataHInfo(inAccordView, fromListItem, listDataParameter, numRowsParameter);
		theListData = listDataParameter.Value;
		numRows = numRowsParameter.Value;

		if ((theListData != null && rowNum > 0 && rowNum <= numRows)) {
			Object rName;
			switch (theListData.fPropertyIDGroupType) {
			case 2010:
				int stringCol = theListData.GetFirstStringColumn();
				rName = theListData.GetItem(stringCol, rowNum);
				zenroVio.__Global.ArrayCopy(rName instanceof byte[] ? (byte[]) rName : null, aRowName);

				break;

			case 2000:
				rName = theListData.GetItem(1, rowNum);
				zenroVio.__Global.ArrayCopy(rName instanceof byte[] ? (byte[]) rName : null, aRowName);
				break;

			default:
				break;
			}

			rowName.Value = zenroVio.__Global.StrXXTypeToString(aRowName, 255);
		}
	}

/**
 * This and the list helpers after it reach the control through GetViewControl and do nothing when
 * that gives null.
 */
public static void UpdateListDataH(TAccordView theAccordView, int fromListItem, boolean doUpdateSelection)
{
	TControl theControl = null;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null) {
		theControl.UpdateTheListDataH(doUpdateSelection);
	}
}

public static void ClearListDataH(TAccordView theAccordView, int fromListItem)
{
	TControl theControl = null;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null) {
		theControl.DoClear();
	}
}

public static void SelectListRowNum(TAccordView theAccordView, int fromListItem, short rowNum)
{
	TControl theControl = null;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null) {
		theControl.SelectTheListRowNum((short) rowNum);
	}
}

/**
 * Looks the name up with the control's duplicate search, excluding no row (0), and selects the row
 * found.
 */
public static void SelectListRowName(TAccordView theAccordView, int fromListItem, String rowName)
{
	TControl theControl = null;
	int rowNum = 0;
	boolean found = false;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempOut_rowNum = new VarParameter<Integer>(rowNum);
		found = theControl.DuplicateListItemFound(rowName, 0, tempOut_rowNum);
		rowNum = tempOut_rowNum.Value;

		if (found) {
			theControl.SelectTheListRowNum((short) rowNum);
		}
	}
}

/**
 * Starts the search from row 0 so the first selected row is reported; GetListNextSelectedRowNumOK
 * continues from whatever row the caller passes.
 */
public static boolean GetListFirstSelectedRowNumOK(TAccordView theAccordView, int fromListItem, @ValueTypeParameter VarParameter<Integer> selectedRow, @ValueTypeParameter VarParameter<Integer> numRows)
{
	boolean isOK = false;

	selectedRow.Value = 0;

	VarParameter<Integer> tempVar = new VarParameter<Integer>(selectedRow.Value);
	VarParameter<Integer> tempVar2 = new VarParameter<Integer>(numRows.Value);
	isOK = GetListNextSelectedRowNumOK(theAccordView, fromListItem, tempVar, tempVar2);
	selectedRow.Value = tempVar.Value;
	numRows.Value = tempVar2.Value;

	return isOK;
}

/**
 * numRows is reset to 0 first, so it stays 0 when the item has no control.
 */
public static boolean GetListNextSelectedRowNumOK(TAccordView theAccordView, int fromListItem, @ValueTypeParameter VarParameter<Integer> selectedRow, @ValueTypeParameter VarParameter<Integer> numRows)
{
	TControl theControl = null;
	boolean isOK = false;

	numRows.Value = 0;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(selectedRow.Value);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(numRows.Value);
		isOK = theControl.GetTheListSelectedRowNumOK(tempVar,tempVar2);
		selectedRow.Value = tempVar.Value;
		numRows.Value = tempVar2.Value;
	}

	return isOK;
}

/**
 * Same start-from-0 rule as GetListFirstSelectedRowNumOK, returning the row's name as well.
 */
public static boolean GetListFirstSelectedNameOK(TAccordView theAccordView, int fromListItem, @ValueTypeParameter VarParameter<Integer> selectedRow, VarParameter<String> selectedName)
{
	boolean isOK = false;

	selectedRow.Value = 0;

	VarParameter<Integer> tempVar = new VarParameter<Integer>(selectedRow.Value);
	VarParameter<String> tempOut_selectedName = new VarParameter<String>(selectedName.Value);
	isOK = GetListNextSelectedNameOK(theAccordView, fromListItem, tempVar, tempOut_selectedName);
	selectedName.Value = tempOut_selectedName.Value;
	selectedRow.Value = tempVar.Value;

	return isOK;
}

/**
 * Finds a selected row starting from selectedRow and, when found, reads its name with the same
 * column rule as GetListRowName: column 1 for group type 2000, the first string column for 2010.
 * selectedName stays "" when no row is found.
 */
public static boolean GetListNextSelectedNameOK(TAccordView theAccordView, int fromListItem, @ValueTypeParameter VarParameter<Integer> selectedRow, VarParameter<String> selectedName)
{
	TControl theControl = null;
	boolean isOK = false;
	TPropertyIDGroup theListData = null;
	int numRows = 0;
	byte[] aSelectedName = new byte[256];

	selectedName.Value = "";

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(selectedRow.Value);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(numRows);
		isOK = theControl.GetTheListSelectedRowNumOK(tempVar, tempVar2);
		selectedRow.Value = tempVar.Value;
		numRows = tempVar2.Value;

		if (isOK)
		{
			theListData = null;
			VarParameter<TPropertyIDGroup> tempOut_theListData = new VarParameter<TPropertyIDGroup>(theListData);
			theControl.GetTheListDataHInfo(tempOut_theListData);
			theListData = tempOut_theListData.Value;
			if (theListData != null)
			{
				Object theItem;

				// The group type decides which column holds the item's name
				switch (theListData.fPropertyIDGroupType)
				{

					case 2000 :
						theItem = theListData.GetItem(1, selectedRow.Value);
						zenroVio.__Global.ArrayCopy(theItem instanceof byte[] ? (byte[]) theItem : null, aSelectedName);
						break;

					case 2010 :
						theItem = theListData.GetItem(theListData.GetFirstStringColumn(), selectedRow.Value);
						zenroVio.__Global.ArrayCopy(theItem instanceof byte[] ? (byte[]) theItem : null, aSelectedName);
						break;

				}

				selectedName.Value = zenroVio.__Global.StrXXTypeToString(aSelectedName, 255);
			}
		}
	}

	return isOK;
}

/**
 * Passes each selected row to SelectListRowNum in turn, resuming the search one row after it,
 * until no further selected row is found; then selects nextSelectedRow when it is not above the
 * row count last reported. Example: with rows 2 and 4 selected, rows 2 and 4 are passed in turn,
 * then nextSelectedRow.
 */
public static void AdvanceListSelection(TAccordView theAccordView, int fromListItem, int nextSelectedRow)
{
	int numRows = 0;

	VarParameter<Integer> tempOut_numRows = new VarParameter<Integer>(numRows);
	GetListDataNumRows(theAccordView, fromListItem, tempOut_numRows);
	numRows = tempOut_numRows.Value;

	int selectedRow = 0;

	while (true)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(selectedRow);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(numRows);
		boolean found = GetListNextSelectedRowNumOK(theAccordView, fromListItem, tempVar, tempVar2);
		selectedRow = tempVar.Value;
		numRows = tempVar2.Value;

		if (!found) {
			break;
		}

		SelectListRowNum(theAccordView, fromListItem, (short) selectedRow);
		selectedRow++;
	}

	if (nextSelectedRow <= numRows) {
		SelectListRowNum(theAccordView, fromListItem, (short) nextSelectedRow);
	}
}

/**
 * exceptNum is handed to the control's duplicate search; the row number it finds is dropped and
 * only the yes or no answer is returned.
 */
public static boolean DuplicateListItemFound(TAccordView theAccordView, int fromListItem, String sItem, int exceptNum)
{
	TControl theControl = null;
	boolean isOK = false;
	int iName = 0;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		isOK = theControl.DuplicateListItemFound(sItem, exceptNum, new VarParameter<Integer>(iName));
	}

	return isOK;
}

/**
 * Both outputs are zeroed first; the control adds sItem and reports back through nItems and
 * theItem.
 */
public static boolean AddItemToListOK(TAccordView theAccordView, int fromListItem, String sItem, boolean forceNewItemAtSelection, @ValueTypeParameter VarParameter<Integer> nItems, @ValueTypeParameter VarParameter<Integer> theItem)
{
	TControl theControl = null;
	boolean isOK = false;

	theItem.Value = nItems.Value = 0;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(nItems.Value);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(theItem.Value);
		isOK = theControl.AddItemToTheListOK(sItem, forceNewItemAtSelection, tempVar, tempVar2);
		nItems.Value = tempVar.Value;
		theItem.Value = tempVar2.Value;
	}

	return isOK;
}

/**
 * Calls the same AddItemToTheListOK as AddItemToListOK; it differs only in passing theItem's
 * incoming value to the control instead of zeroing it.
 */
public static boolean InsertItemInListOK(TAccordView theAccordView, int fromListItem, String sItem, boolean forceNewItemAtSelection, @ValueTypeParameter VarParameter<Integer> nItems, @ValueTypeParameter VarParameter<Integer> theItem)
{
	TControl theControl = null;
	boolean isOK = false;

	nItems.Value = 0;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(nItems.Value);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(theItem.Value);
		isOK = theControl.AddItemToTheListOK(sItem, forceNewItemAtSelection, tempVar, tempVar2);
		nItems.Value = tempVar.Value;
		theItem.Value = tempVar2.Value;
	}

	return isOK;
}

public static void ChangeListItem(TAccordView theAccordView, int fromListItem, String sItem, int theItem)
{
	TControl theControl = null;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null) {
		theControl.ChangeTheListItem(sItem, theItem);
	}
}

public static void ChangeListItemColumn(TAccordView theAccordView, int fromListItem, Object theItemPtr, int theItem, int theColumn)
{
	TControl theControl = null;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null) {
		theControl.ChangeTheListItemColumn(theItemPtr, theItem, theColumn);
	}
}

public static boolean DeleteListSelectedItemsOK(TAccordView theAccordView, int fromListItem, @ValueTypeParameter VarParameter<Integer> nDelete, @ValueTypeParameter VarParameter<Integer> nItems)
{
	TControl theControl = null;
	boolean isOK = false;

	nItems.Value = nDelete.Value = 0;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(nDelete.Value);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(nItems.Value);
		isOK = theControl.DeleteTheListSelectedItemsOK(tempVar, tempVar2);
		nDelete.Value = tempVar.Value;
		nItems.Value = tempVar2.Value;
	}

	return isOK;
}

public static boolean MoveListSelectedItemsOK(TAccordView theAccordView, int fromListItem, boolean isUp, @ValueTypeParameter VarParameter<Integer> nMove, @ValueTypeParameter VarParameter<Integer> nItems)
{
	TControl theControl = null;
	boolean isOK = false;

	nItems.Value = nMove.Value = 0;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(nMove.Value);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(nItems.Value);
		isOK = theControl.MoveTheListSelectedItemsOK(isUp, tempVar, tempVar2);
		nMove.Value = tempVar.Value;
		nItems.Value = tempVar2.Value;
	}

	return isOK;
}

public static void MoveListSelection(TAccordView theAccordView, int fromListItem, boolean isUp)
{
	TControl theControl = null;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null) {
		theControl.MoveTheListSelection(isUp);
	}
}

/**
 * Turns the flag on, opens the log named "Debug Information" in mManagedFoldersArray[10] if none
 * exists yet, then keeps the flag on only when a log exists and its creation reported no error. A
 * log object kept from earlier is reused, and hasError stays false for it.
 */
public static void TurnOnOptionalDebugInfo()
{
	boolean hasError = false;

	p001Global.__Global.gShowOptionDebugInfo = true;

	if (gOptionDebugInfoLogFile == null)
	{
		String theLogFileName = "Debug Information";

		VarParameter<Boolean> tempOut_hasError = new VarParameter<Boolean>(hasError);
		gOptionDebugInfoLogFile = new TLogFile(SettingsManager.GetInstance().mManagedFoldersArray[10], theLogFileName, tempOut_hasError);
		hasError = tempOut_hasError.Value;
	}

	p001Global.__Global.gShowOptionDebugInfo = (gOptionDebugInfoLogFile == null) || hasError ? false : true;
}

/**
 * Clears only the log's updated marker; the log object and the debug flag are left as they are.
 */
public static void ResetOptionalDebugInfo()
{
	if (gOptionDebugInfoLogFile != null) {
		gOptionDebugInfoLogFile.fLogHasBeenUpdated = false;
	}
}

/**
 * Clears the flag and closes the log's file, but gOptionDebugInfoLogFile keeps its object, so a
 * later TurnOnOptionalDebugInfo reuses it instead of creating a new one.
 */
public static void TurnOffOptionalDebugInfo()
{
	p001Global.__Global.gShowOptionDebugInfo = false;

	if (gOptionDebugInfoLogFile != null)
	{
		zalviVan.__Global.CloseTFile(gOptionDebugInfoLogFile.fTheFile, true);
	}
}

/**
 * Writes nothing unless the flag is on; each message is framed by carriage returns.
 */
public static void ShowOptDebugStr(String debuggerMsg)
{
	boolean hasError = false;

	if (p001Global.__Global.gShowOptionDebugInfo)
	{
		String tempWriteBoolean = zenroVio.__Global.CONCAT(new String[]{"\r", debuggerMsg, "\r"});
		gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean, true, new VarParameter<Boolean>(hasError));
	}
}

/**
 * Same framing, written as raw data with a length of two bytes per character, e.g. a 3-character
 * message framed to 5 characters is written as 10 bytes.
 */
public static void ShowOptDebugUStr(String debuggerMsg)
{
	boolean hasError = false;

	if (p001Global.__Global.gShowOptionDebugInfo)
	{
		String  tempWriteBoolean = zenroVio.__Global.CONCAT(new String[]{"\r", debuggerMsg, "\r"});
		gOptionDebugInfoLogFile.WriteLogData(tempWriteBoolean, tempWriteBoolean.length() * 2,true, new VarParameter<Boolean>(hasError));
	}
}

/**
 * The written line joins the message and the number string with three spaces between them, framed
 * by carriage returns.
 */
public static void ShowOptDebugStrInt(String debuggerMsg, long itemNumber)
{
	String sNum = null;
	boolean hasError = false;
	
	if (Remobjects.Elements.System.__Global.op_Equality(debuggerMsg, ""))
	{
		sNum = debuggerMsg;
	}
	else
	{
		VarParameter<String> tempOut_sNum = new VarParameter<String>(sNum);
		jalreTor.__Global.LargeNumToString(itemNumber, tempOut_sNum);
		sNum = tempOut_sNum.Value;
	}
	
	if (p001Global.__Global.gShowOptionDebugInfo)
	{
		String tempWriteBoolean = zenroVio.__Global.CONCAT(new String[]{"\r", debuggerMsg, "   ", sNum, "\r"});
		gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean, true, new VarParameter<Boolean>(hasError));
	}
}

/**
 * Writes the heading, then one line per item from 1 to numItems with the 1-based item number and
 * the item's text cut to 31 characters, read from itemH at index item - 1, then two carriage
 * returns. Nothing is written when itemH is null or the flag is off.
 */
public static void ShowOptDebugStrSHandle31(String debuggerMsg, AcArrayList<byte[]> itemH, int numItems)
{
	String sNum = null;
	boolean hasError = false;
	
	if (itemH != null)
	{
		if (p001Global.__Global.gShowOptionDebugInfo)
		{
			String tempWriteBoolean = zenroVio.__Global.CONCAT(new String[]{"\r", debuggerMsg, "\r"});
			VarParameter<Boolean> tempOut_hasError = new VarParameter<Boolean>(hasError);
			gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean, true, tempOut_hasError);
			hasError = tempOut_hasError.Value;
	
			for (int iItem = 1; iItem <= numItems; iItem += 1)
			{
				long tempVar = iItem;
				VarParameter<String> tempOut_sNum = new VarParameter<String>(sNum);
				jalreTor.__Global.LargeNumToString(tempVar, tempOut_sNum);
				sNum = tempOut_sNum.Value;
				
				String tempWriteBoolean2 = zenroVio.__Global.CONCAT(new String[]{"\r", "     ", sNum, "  ", zenroVio.__Global.StrXXTypeToString(itemH.get(iItem - 1), 31), "\r"});
				
				VarParameter<Boolean> tempOut_hasError2 = new VarParameter<Boolean>(hasError);
				gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean2, true, tempOut_hasError2);
				hasError = tempOut_hasError2.Value;
			}
	
			String tempWriteBoolean3 = zenroVio.__Global.CONCAT(new String[]{"\r", "\r"});
			gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean3, true, new VarParameter<Boolean>(hasError));
		}
	}
}

/**
 * Same layout as ShowOptDebugStrSHandle31 for every string in the array, numbered from 1, each cut
 * to 255 characters.
 */
public static void ShowOptDebugStrTStr255Array(String debuggerMsg, TStr255Array aStringArray)
{
	String sNum = null;
	boolean hasError = false;
	
	if (aStringArray != null)
	{
		if (p001Global.__Global.gShowOptionDebugInfo)
		{
			String tempWriteBoolean = zenroVio.__Global.CONCAT(new String[]{"\r", debuggerMsg, "\r"});
			VarParameter<Boolean> tempOut_hasError = new VarParameter<Boolean>(hasError);
			gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean, true, tempOut_hasError);
			hasError = tempOut_hasError.Value;
	
			for (int iItem = 1, stop = aStringArray.NumStrings(); iItem <= stop; iItem += 1)
			{
				long tempVar = iItem;
				VarParameter<String> tempOut_sNum = new VarParameter<String>(sNum);
				jalreTor.__Global.LargeNumToString(tempVar, tempOut_sNum);
				sNum = tempOut_sNum.Value;
				
				String tempWriteBoolean2 = zenroVio.__Global.CONCAT(new String[]{"\r", "     ", sNum, "  ", zenroVio.__Global.StrXXTypeToString(aStringArray.StringAtIndex(iItem), 255), "\r"});
				
				VarParameter<Boolean> tempOut_hasError2 = new VarParameter<Boolean>(hasError);
				gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean2, true, tempOut_hasError2);
				hasError = tempOut_hasError2.Value;
			}
	
			String tempWriteBoolean3 = zenroVio.__Global.CONCAT(new String[]{"\r", "\r"});
			gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean3, true, new VarParameter<Boolean>(hasError));
		}
	}
}

/**
 * Resets the toolbox globals: a new TIntArray created with 0 for the tool window group menus, and
 * no pasteboard reference or dialog dictionary.
 */
static void InitToolboxStuff()
{
	lanroRo.__Global.gToolWdGroupMenus = new TIntArray(0);

	lanroRo.__Global.gThePasteBoardRef = null;
	lanroRo.__Global.gDITLsDictionary = null;
}
}
