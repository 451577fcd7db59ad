package p001Global;

/**
 * Every member is a public static final int initialised with a literal, so the Java compiler
 * copies each value into the classes that use it. After changing a number, recompile every class
 * that refers to it, or those classes keep the old value. Several groups below reuse the same
 * numbers. For example, 200 is mUserFilesID, rHandGrabCursor, rModelessDlgWindID, rButtonID and
 * raErrorAlert. A bare int therefore identifies nothing unless you also know which group it came
 * from.
 */
public class __Global
{
// Menu IDs
	public static final int mFileID = 129;
	public static final int mWindowsID = 135;
	public static final int mUserFilesID = 200;
	public static final int mNewGramWindowID = 201;
	public static final int mSearchForID = 205;
	public static final int mPaneCopyAsID = 206;
	public static final int mNewWindowID = 204;
	public static final int mInsertSymbolID = 203;
	public static final int mEditID = 130;
	public static final int mSearchID = 131;
	public static final int mTagsID = 133;
	public static final int mSelectionID = 150;
	public static final int mParallelDisplayID = 215;
	public static final int mSearchAllID = 217;
	public static final int mUserNotesID = 216;
	public static final int mSaveTextSubmenuID = 160;
	public static final int mUtilitiesID = 232;
	public static final int mNewParallelsID = 320;
	public static final int mSavePictureSubmenuID = 170;
	public static final int mNewLatinTextID = 313;
	public static final int mNewGreekTextID = 311;
	public static final int mNewHebrewTextID = 312;
	public static final int mNewModernBibleID = 310;
	public static final int mNewOtherTextID = 314;
	public static final int mNewMapSubmenuID = 321;
	public static final int mNewUserModulesID = 322;
	public static final int mNewUserNotesID = 323;
	public static final int mNewFavoriteWorkspaceID = 1123;
	public static final int mModernBibleID = 222;
	public static final int mGreekTextID = 220;
	public static final int mHebrewTextID = 221;
	public static final int mLatinTextID = 223;
	public static final int mOtherTextID = 224;
	public static final int mUserModulesID = 226;
	public static final int mMapSubmenuID = 227;
	public static final int mFavoritesID = 219;
	public static final int mGlobalFontID = 242;
	public static final int mRightClickSubMenuRef = 244;
	public static final int mTabsAndZonesID = 190;
	public static final int mWindowArrangeID = 192;
	public static final int mZoomTextSize = 182;
	public static final int mZoomGraphicView = 183;
	public static final int mHistoryMenu = 1101;
	public static final int mRangeMenu = 1100;
	public static final int mToolsMenu = 1120;
	public static final int mToolsDisplayModeMenu = 1122;
	public static final int mToolsWdGroupMenu = 1121;
	public static final int mRecentModulesMenu = 1113;
	public static final int mSearchForMenu = 1115;
	public static final int mSearchAllSortMenu = 1124;
	public static final int mSearchAllGearMenu = 1125;
	public static final int mSearchAllLanguageMenu = 1150;
	public static final int mSearchAllTextsMenu = 1151;
	public static final int mTimeRegionsMenu = 1300;
	public static final int mTimeGroupsMenu = 1301;
	public static final int mTimeEarlyLateMenu = 1302;
	public static final int mTimeIconLayersMenu = 1303;
	public static final int mTimeBibleHyperMenu = 1306;
	public static final int mTimeBeginTimeCodeMenu = 1310;
	public static final int mTimeEndTimeCodeMenu = 1311;
	public static final int mTimeFindClassesMenu = 1304;
	public static final int mTimeFindRegionsMenu = 1305;
	public static final int mTimeCustomListMenu = 1307;
	public static final int mTimeSubregionMenu = 1308;
	public static final int mTimeEventFromRegionMenu = 1309;
	public static final int mTimeStandardUserMenu = 1312;
	public static final int mTimeSuffixDisplayMenu = 1313;
	public static final int mDisplayID = 140;
	public static final int mTextFont = 141;
	public static final int mTextSize = 142;
	public static final int mTextStyle = 143;
	public static final int mTextColor = 144;
	public static final int mTextAlign = 145;
	public static final int mDisplayTextAs = 146;
	public static final int mWdPickListVersionMenu = 1210;
	public static final int mTableSortModeMenu = 1206;
	public static final int mStatSortModeMenu = 1204;
	public static final int mStatCountModeMenu = 1205;
	public static final int mParseKeyDisplayMenu = 1202;
	public static final int mParseTagDisplayMenu = 1203;
	public static final int mParseDisplayMenu = 1201;
	public static final int mMap3DMenu = 1200;
	public static final int mParallelModeMenu = 1141;
	public static final int mParallelDisplayMenu = 1142;
	public static final int mParallelNumPanesMenu = 1143;
	public static final int mParallelMenu = 1140;
	public static final int mHyperPictureSizeMenu = 1162;
	public static final int mNumConcordWordsMenu = 1163;
	public static final int mReferenceStylesMenu = 1161;
	public static final int mDiagramSnapMenu = 1166;
	public static final int mViewSizeMenu = 1165;
	public static final int mSimpleTextSizeMenu = 1173;
	public static final int mGreekExportMenu = 1171;
	public static final int mHebrewExportMenu = 1172;
	public static final int mPrintSpacingMenu = 1170;
	public static final int mReferenceDetailsMenu = 1176;
	public static final int mVerseDisplayMenu = 1175;
	public static final int mHebrewExportStripMenu = 1177;
	public static final int mPrintColumnsMenu = 1179;
	public static final int mStartupDefaultsMenu = 1178;
	public static final int mMapBackgroundMenu = 1180;
	public static final int mMapLabelSizeMenu = 1191;
	public static final int mMapAnimationOptionMenu = 1192;
	public static final int mMapExtraSiteGroupsMenu = 1194;
	public static final int mMapIconSiteMenu = 1195;
	public static final int mMapLineSizeMenu = 1196;
	public static final int mMapSubNameMenu = 1197;
	public static final int mMapRegionFillMenu = 1198;
	public static final int mMapRegionsMenu = 1182;
	public static final int mMapRoutesMenu = 1183;
	public static final int mMapUserLayersMenu = 1184;
	public static final int mMapSitesMenu = 1181;
	public static final int mMapDefaultLayerMenu = 1190;
	public static final int mMapSiteGroupsMenu = 1193;
	public static final int mSpeechVoicesMenu = 1174;
	public static final int mUserNotesMenu = 1130;
	public static final int mUserNotesModeMenu = 1131;
	public static final int mUserNotesVersionMenu = 1132;
	public static final int mUserNotesActionMenu = 1133;
	public static final int mUserNotesItemMenu = 1134;
	public static final int mToolsGraphTypeMenu = 2520;
	public static final int mGraphKeyCategoryMenu = 2503;
	public static final int mGraphGreekCategoryMenu = 2501;
	public static final int mGraphHebrewCategoryMenu = 2502;
	public static final int mGraphTypeMenu = 2500;
	public static final int mGraphWordCategoryMenu = 2504;
	public static final int mRightClickMenuRef = 2400;
	public static final int mShowDetailsMenu = 2510;
	public static final int mTagDlgInfoMenuRef = 1500;
	public static final int mTextStyleBevelMenuRef = 2200;
	public static final int mWatermarksMenuRef = 1650;
	public static final int mWatermarkHitsMenuRef = 1651;
	public static final int mSearchOptionsMenu = 2450;
	public static final int mPaneOptionsMenu = 2440;
	public static final int mToolPaneOptionsMenu = 2441;
	public static final int mToolSearchOptionsMenu = 2451;
	public static final int mSmoothScrollingMenu = 2600;
	public static final int mHiliteSelectionMenu = 2620;
	public static final int mHiliteGearMenu = 2621;
	public static final int mTextCompareTypeMenu = 2610;
	public static final int mTextCompareDisplayTypeMenu = 2615;
	public static final int mTextCompareOptionsMenu = 2616;
	public static final int mInterlinearOTSourcesMenu = 2655;
	public static final int mInterlinearNTSourcesMenu = 2656;
	public static final int mInterlinearKeySourcesMenu = 2657;
	public static final int mDualTextOptionsMenu = 2660;
	public static final int mDualTextGreekOptionsMenu = 2661;
	public static final int mDualTextHebrewOptionsMenu = 2662;
	public static final int mDualTextEnglishOptionsMenu = 2663;
	public static final int mDualTextAllMenu = 2664;
	public static final int mInterlinearOptionsMenu = 2650;
	public static final int mKeyCharPaletteMenu = 2630;
	public static final int mShowToolsDetailsMenu = 2521;
	public static final int mSlideShowControlMenu = 2700;
	public static final int mLibraryAddModuleMenu = 2800;
	public static final int mLibraryActionMenu = 2801;
	public static final int mLibraryAmplifyMenu = 2802;
	public static final int mLibraryFindMenu = 2803;
	public static final int mUserNotesReferenceLocationMenu = 2810;
	public static final int mTableOfContentsSearchMenu = 2805;
	public static final int mInfoPaneNumCommentariesMenu = 2920;
	public static final int mMaximumZonesMenu = 2900;
	public static final int mPrefEnglishToolsMenu = 2750;
	public static final int mPrefGreekToolsMenu = 2751;
	public static final int mPrefHebrewToolsMenu = 2752;
	public static final int mPrefLatinToolsMenu = 2753;
	public static final int mPrefReferenceToolsMenu = 2754;
	public static final int mToolbarSearchAllMenu = 2870;
	public static final int mToolbarAtlasMenu = 2871;
	public static final int mToolbarUserNotesMenu = 2872;
	public static final int mToolbarUserToolsMenu = 2873;
	public static final int mToolbarWorkspacesMenu = 2874;
	public static final int mToolbarEnglishToolsMenu = 2875;
	public static final int mToolbarGreekToolsMenu = 2876;
	public static final int mToolbarHebrewToolsMenu = 2877;
	public static final int mToolbarReferenceToolsMenu = 2878;
	public static final int mToolbarGeneralToolsMenu = 2879;
	public static final int mToolbarPopupMenu = 2880;
	public static final int mSearchConditionsMenu = 3100;
	/**
	 * No other ID in this class lies strictly between mSearchConditionsMenu (3100) and this value
	 * (3169). A new menu ID placed in 3101 through 3168 would land inside that span.
	 */
	public static final int mEndConditionsOverflowSubMenus = 3169;
	
	/**
	 * Across this block and the dialog menu IDs below, every value is distinct, from mDlgTextFont
	 * at 1001 up to mThemesMenu at 3600. Check a new ID against both lists so that it stays
	 * distinct.
	 */
	public static final int mThemesMenu = 3600;
	public static final int mToolPaneLogicMenu = 3500;
	public static final int mToolExtraFieldsMenu = 3501;
	public static final int mToolContextMenu = 3400;
	public static final int mTabLeftOverflowMenu = 3650;
	public static final int mTabRightOverflowMenu = 3651;
	public static final int mTabNameMenu = 3652;
	public static final int mTabTiesID = 3653;
	
	// Dialog Menu IDs
	public static final int mDlgTextFont = 1001;
	/**
	 * mDlgTextFontStyle through mDlgTextFontStyle5 take the consecutive values 1002 through 1006,
	 * directly after mDlgTextFont at 1001. Anything that computes one style ID from another by
	 * adding an offset depends on that run staying unbroken.
	 */
	public static final int mDlgTextFontStyle = 1002;
	public static final int mDlgTextFontStyle2 = 1003;
	public static final int mDlgTextFontStyle3 = 1004;
	public static final int mDlgTextFontStyle4 = 1005;
	public static final int mDlgTextFontStyle5 = 1006;
	public static final int mHitsStylesMenu = 1160;
	public static final int mToolCitationMenu = 1242;
	
	public static final int mInstantPopoverDelay = 1235;

	public static final int mImportModeMenu = 1230;

	public static final int mHebrewSyntaxMenu = 3551;
	public static final int mHebrewLiteralSearchMenu = 3550;

	public static final int mDropboxSyncRegularityMenu = 1243;
	public static final int mEditUserToolSizeMenu = 1240;
	public static final int mSizeAdjustmentMenu = 1238;
	
	// Alerts From Dialogs
	public static final int rABNOk = 1,
	rABNCancel = 2,
	rABNSave = 3,
	rABNUpdate = 4,
	rABNContinue = 5,
	rABNDoWordSearch = 6,
	rABNSetToAllText = 7,
	rABNDontSave = 8,
	rABNDontUpdate = 9,
	rABNOpenNow = 10,
	rABNDontOpen = 11,
	rABNAllFP = 12,
	rABNAny = 13,
	rABNApply = 14,
	rABNDontApply = 15,
	rABNDoVerseSearch = 16,
	rABNReview = 17,
	rABNClose = 18,
	rABNDontClose = 19,
	rABNSaveEllipsis = 20,
	rABNInstall = 21,
	rABNEraseAndSync = 22,
	rABNSyncUserContent = 23,
	rABNShow = 24,
	rABNDontShow = 25,
	rABNGoToWebsite = 26,
	rABNDefaultCancel = 27,
	rABNDoSearch = 28,
	rABNSetToChapter = 29,
	rABNRecover = 30,
	rABNSetupAccount = 31,
	rABNSkip = 32,
	rABNYes = 33,
	rABNNo = 34,
	rABNMoveToTrash = 35,
	rABNKeepFile = 36,
	rABNKeepFiles = 37,
	rABNRemove = 38,
	rABNMoveToRecycle = 39,
	rABNCheckForUpdates = 40,
	rABNSendEmail = 41,
	rABNDontAsk = 42,
	rABNLoadSession = 43,
	rABNIgnore = 44,
	rABNReset = 45,
	rABNQuit = 46,
	rABNOverwrite = 47,
	rABNUpgrade = 48,
	rABNUpdateAndClose = 49,
	rABNAgree = 50,
	rABNDisagree = 51;
	
	/**
	 * These values are item positions, not unique keys, and many of them repeat. rciContext,
	 * rciReferences, rciSearch and rciAddToRange are all 4, and rciCopyAs, rciTimeline,
	 * rciInterlinear and rciCategoryChart are all 7. Code that tests one of these values must
	 * already know which menu the item came from. Switching on the raw number over several menus
	 * would merge unrelated entries.
	 */
	public static final int rciColor = 28,
	rciContext = 4,
	rciCopy = 6,
	rciCut = 11,
	rciPaste = 12,
	rciEnter = 13,
	rciExpandLevels = 1,
	rciReferences = 4,
	rciSettings = 1,
	rciSize = 26,
	rciNoSuperscript = 1,
	rciLemma = 6,
	rciTransliteration = 5,
	rciLineGraph = 2,
	rciStackGraph = 2,
	rciParsing = 5,
	rciSearchWord = 1,
	rciSearchKeyNumber = 2,
	rciSearch = 4,
	rciNormalIntensity = 1,
	rciMediumIntensity = 2,
	rciLightIntensity = 3,
	rciVeryLightIntensity = 4,
	rciCitation = 2,
	rciEnterWords = 1,
	rciEnterLemmas = 2,
	rciEnterInflected = 3,
	rciEnterKeyNumbers = 4,
	rciEnterRoots = 5,
	rciFindReplace = 29,
	rciSearchIn = 3,
	rciSearchFor = 2,
	rciBibliography = 3,
	rciCommentary = 2,
	rciDictionary = 1,
	rciParallels = 3,
	rciToolsSearch = 36,
	rciToolsEnter = 37,
	rciEnterCommand = 33,
	rciEnterSymbol = 34,
	rciEnterGrammaticalTag = 35,
	rciHistory = 14,
	rciSetRangeTo = 15,
	rciClearRanges = 5,
	rciAddSelectionTo = 9,
	rciAddToRange = 4,
	rciSelectRange = 3,
	rciSearchWithin = 16,
	rciSetContextTo = 17,
	rciAddScriptureLink = 24,
	rciUserToolLink = 10,
	rciSearchLemma = 3,
	rciSearchInflected = 4,
	rciSearchRoot = 5,
	rciSearchTag = 6,
	rciSearchFlexHits = 7,
	rciSearchLiteralHits = 8,
	rciCopySelection = 30,
	rciCopyPicture = 31,
	rciCopyStyleOnly = 22,
	rciPasteStyleOnly = 23,
	rciWatermarks = 62,
	rciLinkFrom = 32,
	rciDetachTab = 19,
	rciTieTabTo = 21,
	rciDuplicateTab = 18,
	rciCloseTab = 20,
	rciPrintSelection = 39,
	rciPrintAll = 38,
	rciSearchBack = 52,
	rciSearchFavorites = 51,
	rciTableAnalytics = 12,
	rciInterlinear = 7,
	rciPieChart = 8,
	rciHiliteTextSelection = 41,
	rciListTextDifference = 43,
	rciEditUserNotes = 44,
	rciEditUserTools = 45,
	rciDoAllTextHilite = 46,
	rciClearAllTextHilite = 47,
	rciShowTextDifference = 40,
	rciToolExtraFields = 50,
	rciToolSearchScope = 49,
	rciSearchUserGroups = 57,
	rciCopyAs = 7,
	rciShowTextAs = 8,
	rciSearchAll = 5,
	rciInstantDetails = 9,
	rciMap = 6,
	rciTimeline = 7,
	rciCategoryChart = 7,
	rciAnalysisAnalytics = 6,
	rciCopyInstantDetails = 55,
	rciCopyUserToolLink = 54,
	rciCloseOtherTabs = 53,
	rciShowOnGoogleMaps = 56,
	rciRecycle = 60,
	rciRenameTab = 59,
	rciReportCorrection = 58,
	rciMarkSelection = 61,
	rciAboutThisText = 10,
	rciAreaGraph = 3,
	rciBookChart = 13,
	rciClearTextHilite = 42,
	rciConcordanceAnalytics = 9,
	rciDifferencesGraph = 15,
	rciFont = 25,
	rciSpeak = 8,
	rciSpelling = 48,
	rciStyle = 27;
	
	/**
	 * These two bevel IDs are consecutive, small at 800 and large at 801.
	 */
	public static final int rSmallSizingBevelID = 800;
	public static final int rLargeSizingBevelID = 801;
	
	/**
	 * These cursor IDs share one number range with the block below and fill its gap. Together the
	 * two blocks use 0, 1, 4, 128 through 141, and 200 through 209 with no overlap. Here 130 sits
	 * between rLeftRightArrow (129) and rHypertextCursor (131). Check both blocks before adding a
	 * cursor ID.
	 */
	static public final int rBookMarkCursor = 130,
	rHandGrabCursor = 200,
	rHandDragCursor = 201,
	rToolRangeCursor = 202,
	rToolDeleteRangeCursor = 203,
	rEditUserModuleTitleCursor = 204,
	rAddToEditModuleTitleCursor = 205,
	rSubtractEditModuleTitleCursor = 206,
	rVertDragCursor = 207,
	rHorizDragCursor = 208,
	rHandOptionDragCursor = 209;

	/**
	 * Numbering is sparse: 2 and 3 are skipped after rIBeam, and 5 through 127 are unused. The
	 * block then runs without gaps from 128 up to 141.
	 */
	static public final int rArrow = 0,
	rIBeam = 1,
	rWatch = 4,
	rVScroll = 128,
	rLeftRightArrow = 129,
	rHypertextCursor = 131,
	rMoveCursor = 132,
	rPlusCursor = 133,
	rXCursor = 134,
	rPictHyperCursor = 135,
	rAddPointCursor = 136,
	rDeletePointCursor = 137,
	rCanMoveText = 138,
	rCanCopyText = 139,
	rDraggingRegionCursor = 140,
	rPointingHandCursor = 141;

	/**
	 * rSheetWindowID is the only negative value among the window IDs. Every other window ID is 128
	 * or higher.
	 */
	static public final int rSheetWindowID = -1,
	rDocWindowID = 128,
	rNoZoomDocWindowID = 129,
	rModelessDlgWindID = 200,
	rModalDlgWindID = 201,
	rMovableWindID = 202,
	rMovableGrayWindID = 203,
	rModalColorWindID = 204,
	rFloatingWindID = 300,
	rGrayFloatingWindID = 301,
	rGrayFloatingNoCloseWindID = 302,
	rGrayFloatingLeftTitleWindID = 303,
	rFloatingLeftTitleWindID = 304,
	rNoResizeWindID = 305,
	rCompositingDocWindowID = 310,
	rDetachedDocWindowID = 315,
	rOverlayDragTrackWindID = 320,
	rHiddenDocWindowID = 325;

	/**
	 * rTextButtonID (199) sits directly below rButtonID (200). Each family of controls has its own
	 * hundreds band: check boxes at 300, radio buttons at 400, and so on. Each band has a text
	 * variant at +1 and an appearance variant at +2. Buttons break this pattern: the text button
	 * is at -1 and the appearance button at +3.
	 */
	static public final int rTextButtonID = 199,
	rButtonID = 200,
	rAppearanceButtonID = 203,
	rCheckBoxID = 300,
	rTextCheckBoxID = 301,
	rAppearanceCheckBoxID = 302,
	rRadioButtonID = 400,
	rTextRadioButtonID = 401,
	rAppearanceRadioButtonID = 402,
	rProgressBarID = 500,
	rTextBevelID = 900,
	rHelpButtonID = 910,
	rPlacardID = 950,
	rStaticTextID = 960,
	rSeparatorLineID = 980,
	rDiscloseTriangleID = 990,
	rLDEFResID = 1000;

	/**
	 * Values 154, 157, 159, 161 and 164 are not assigned here. raErrorAlert sits apart from the
	 * rest at 200.
	 */
	static public final int raVSaveCancelAlert = 150,
	raOKCancelAlert = 151,
	raContinueCancelAlert = 152,
	raRemovedModulesAlert = 153,
	raBadRangeAlertID = 155,
	raBadHyperlinkAlertID = 156,
	raPhraseToFlexSearchAlertID = 158,
	raSaveDontSaveAlert = 160,
	raSaveChangesAlert = 162,
	raApplyDontApplyAlert = 163,
	raUpdateWindowAlert = 165,
	raShowDontShowAlert = 166,
	raErrorAlert = 200;
	
	/**
	 * These values come in pairs: each alert has an odd value n, and its matching "Expl" constant
	 * is n + 1. For example, rccImportTLGLargeFileAlert is 5 and rccImportTLGLargeFileAlertExpl is
	 * 6. Keep new entries in that odd/even pattern.
	 */
	static public final int rccImportLowMemoryAlert = 1;
	static public final int rccImportLowMemoryAlertExpl = 2;
	static public final int rccImportTLGLowMemoryAlert = 3;
	static public final int rccImportTLGLowMemoryAlertExpl = 4;
	static public final int rccImportTLGLargeFileAlert = 5;
	static public final int rccImportTLGLargeFileAlertExpl = 6;
	


	/**
	 * Values repeat here too: rclAddNewModule and rclAddFolder are both 1, rclAddDivider and
	 * rclAddFavoriteWorkspace are both 2, and rclDeleteItem and rclLibraryName are both 3. Each
	 * value is only meaningful together with the list it indexes. Values 5, 8, 9 and 10 are
	 * unassigned in this group.
	 */
	public static final int rclAddNewModule = 1,
			rclAddFolder = 1,
			rclAddDivider = 2,
			rclAddFavoriteWorkspace = 2,
			rclDeleteItem = 3,
			rclLibraryName = 3,
			rclAlphabetize = 4,
			rclModuleAnyCategory = 7,
			rclAddToUserGroup = 6,
			rclEmptySearchMessage = 11;

}
