package p001Global;

/**
 * Holds shared constants only, all public static final. Every int, double, char and String here is
 * a compile-time constant, so javac copies its value into each class that reads it. After changing
 * a value, recompile every class that uses it, or that class keeps the old value.
 */
public class __Global {

	public static final int kSyriac = 6;
	public static final String kSyriacFont = "Peshitta";
	/**
	 * Every ...ControlDef value in this class is negative, and no two of them are equal.
	 */
	public static final int kSystem7PopupControlDef = -40;
	public static final int kSystem7SmallFontPopupControlDef = -41;
	public static final int kSystemHelpIcon = 1;
	public static final int kSystemIconButtonIconSuite = 5;
	public static final int kTESlop = 1024;
	/**
	 * There are two TIFF extensions, "tiff" and "tif", but only one OS type, kTIFFFileOSType.
	 */
	public static final String kTIFFFileExt = "tiff";
	/**
	 * The file and folder OS type values in this class lie between 18002 and 18030, and none
	 * repeat.
	 */
	public static final int kTIFFFileOSType = 18006;
	public static final String kTIFFileExt = "tif";
	public static final String kTXTFileExt = "txt";
	public static final int kTab = 9;
	/**
	 * Active tab edges dim by 3.9 and inactive ones by 3.15. kTopGrayDimming uses the same 3.9 as
	 * the active tabs.
	 */
	public static final double kTabActiveBotGrayDim = 3.9;
	public static final double kTabActiveTopGrayDim = 3.9;
	public static final char kTabChar = '\t';
	public static final double kTabInactiveBotGrayDim = 3.15;
	public static final double kTabInactiveTopGrayDim = 3.15;
	public static final int kTabsControl = 10025;
	public static final int kTag = 22;
	public static final int kTagAbbrOffsetID = 10400;
	/**
	 * Each drag flavor in this class is four ASCII characters ("TAGO", "TEXT", "TABS", "ZONE"),
	 * and no two are equal.
	 */
	public static final String kTagOrderingDragFlavor = "TAGO";
	public static final int kTemporaryDisabledLicense = 4;
	public static final int kTemporaryFolderType = 18028;
	public static final int kTemporaryLicense = 2;
	public static final int kTerminateInterval = 10;
	public static final int kTextBevelButton = 10023;
	public static final double kTextDimming = 1.8;
	public static final int kTextFileOSType = 18002;
	public static final int kTextMargin = 2;
	public static final String kTextModuleFileExt = "acc2";
	public static final int kTextModuleFileOSType = 18010;
	public static final int kTextModulePackageFileOSType = 18016;
	public static final int kTextModulePictID = 3001;
	public static final int kTextModuleType = 1;
	public static final String kTextPackageFileExt = "atext";
	/**
	 * kUnicodeBibleSyncSupport (1), kToolPackageSyncSupport (2) and this value (4) are distinct
	 * powers of two. OR-ing any of them sets separate bits, e.g. 1 | 4 = 5, and each can be tested
	 * back out of the result.
	 */
	public static final int kTextPackageSyncSupport = 4;
	public static final int kTextSettingsTextSuite = 7;
	public static final int kTextStylePaletteIconSuite = 2;
	public static final String kTextsDragFlavor = "TEXT";
	public static final int kThemeTextControl = 10000;
	public static final int kThemeTextControlDef = -100;
	public static final int kTigerOSX = 4160;
	/**
	 * The accent and accented-letter chars below are not the Unicode code points of the characters
	 * they name; in Unicode, U+008B, for instance, is a C1 control code. Compared against Unicode
	 * text, they will not match the named letters.
	 */
	public static final char kTildeAccent = '\u00f7';
	public static final char kTildeLowerA = '\u008b';
	public static final char kTildeLowerN = '\u0096';
	public static final char kTildeLowerO = '\u009b';
	public static final char kTildeUpperA = '\u00cc';
	public static final char kTildeUpperN = '\u0084';
	public static final char kTildeUpperO = '\u00cd';
	public static final int kTimelineStringsTableType = 6;
	public static final int kTitleBarHeight = 18;
	public static final int kTokenPopupButtonControl = 10043;
	public static final int kTokenPopupButtonControlDef = -45;
	public static final int kToolExternalLinkDetailsType = 7;
	public static final int kToolHyperlinkDetailsType = 6;
	public static final int kToolModuleType = 2;
	public static final String kToolPackageFileExt = "atool";
	public static final int kToolPackageSyncSupport = 2;
	public static final int kToolScriptureDetailsType = 5;
	public static final int kToolbarSubmenuOffset = 20000;
	public static final int kToolbarSubmenus = 3;
	public static final int kTopEdgeAnchor = 4;
	public static final double kTopGrayDimming = 3.9;
	public static final int kTopic = 18;
	/**
	 * Like the accented letters, this value is not the Unicode character of the same name. U+00AA
	 * is the feminine ordinal indicator, and the Unicode trademark sign is U+2122.
	 */
	public static final char kTrademarkSymbol = '\u00aa';
	public static final int kTransliterate = 4;
	public static final int kTransparentButtonControlDef = -117;
	public static final int kTransparentCheckboxControlDef = -116;
	public static final int kTrashFolderType = 18030;
	public static final int kUArrow = 30;
	public static final char kUArrowChar = '\u001e';
	public static final int kUFileNameStringColumn = 8;
	public static final int kUInt64 = 5;
	/**
	 * 64 bits at 8 bits per byte gives 8 bytes.
	 */
	public static final int kUInt64NumBytes = 8;
	public final static int kUStringColumn = 7;
	public static final char kUmlautAccent = '\u00ac';
	public static final char kUmlautLowerA = '\u008a';
	public static final char kUmlautLowerE = '\u0091';
	public static final char kUmlautLowerI = '\u0095';
	public static final char kUmlautLowerO = '\u009a';
	public static final char kUmlautLowerU = '\u009f';
	public static final char kUmlautLowerY = '\u00d8';
	public static final char kUmlautUpperA = '\u0080';
	public static final char kUmlautUpperE = '\u00e8';
	public static final char kUmlautUpperI = '\u00ec';
	public static final char kUmlautUpperO = '\u0085';
	public static final char kUmlautUpperU = '\u0086';
	public static final char kUmlautUpperY = '\u00d9';
	public static final int kUncial = 10;
	public static final int kUnderlineStyle = 4;
	public static final int kUnicodeBibleSyncSupport = 1;
	/**
	 * The Unicode "Lower" symbols here all lie in U+0080 to U+00BF, so in UTF-8 each takes the
	 * two-byte 0xC2 form: degree U+00B0 is C2 B0 and pilcrow U+00B6 is C2 B6. The ellipsis U+2026
	 * lies outside that range and takes three bytes, E2 80 A6.
	 */
	public static final char kUnicodeDegreeLowerSymbol = '\u00b0';
	public static final char kUnicodeEllipsis = '\u2026';
	public static final char kUnicodeHardSpaceLower = '\u00a0';
	public static final char kUnicodeParagraphLowerSymbol = '\u00b6';
	/**
	 * As a byte, 0xC2 is the UTF-8 lead byte for code points U+0080 to U+00BF. Each of those
	 * characters is encoded as 0xC2 followed by its own low byte, e.g. the no-break space U+00A0
	 * becomes C2 A0.
	 */
	public static final char kUnicodeTwoByteEscape = '\u00c2';
	public static final int kUnknownFileOSType = 18025;
	public static final int kUnknownLicense = 0;
	public static final int kUntaggedTextDetailsType = 0;
	public static final int kUpdateCancel = 14;
	public static final int kUpdateDontUpdateCancel = 15;
	public static final int kUpdatesTypeTextSuite = 4;
	public final static int kUseAsDefaultB = 3;
	public static final int kUserBackgroundControlDef = -105;
	public static final int kUserNotePictID = 3009;
	public static final int kUserNotesFileType = 10;
	public static final String kUserNotesModuleFileExt = "acc4";
	public static final int kUserNotesModuleFileOSType = 18012;
	public static final int kUserPaneControlDef = -103;
	public static final int kUserTextGrpControl = 10046;
	public static final int kUserToolPictID = 3008;
	public static final String kUserToolsModuleFileExt = "acc7";
	public static final int kUserToolsModuleFileOSType = 18015;
	public static final int kUserToolsType = 11;
	public static final int kVDiagramLineDash = 101;
	public static final int kVerseList = 10;
	public static final int kVerseRefDetailsType = 1;
	public static final int kVerticalControl = 0;
	public static final int kVerticalScrollBar = 2049;
	public static final int kVideoPlayerPictureIconID = 453;
	public static final int kWHSyntax = 1;
	public static final int kWHSyntaxClass = -100;
	public static final int kWdFreqLinkType = 5;
	public static final int kWhiteThemeOption = 1;
	public static final String kWindowFileFileExt = "accord";
	public static final int kWindowFileOSType = 18011;
	public static final int kWindowOffset = 16;
	public static final int kWithin = 7;
	public static final int kWordInfer = 12;
	public static final int kWordOnly = -1;
	public static final String kWorkspaceDragFlavor = "TABS";
	public static final int kXOR = 0x0004;
	/**
	 * In Unicode, U+00B4 is the acute accent and the yen sign is U+00A5, so this value does not
	 * match a yen sign in Unicode text.
	 */
	public static final char kYenSymbol = '\u00b4';
	public static final int kZoneDividerWidth = 3;
	public static final String kZoneDragPaletteFlavor = "ZONE";
	public static final int kZoneTabsControlDef = -104;
	public static final int kZoneTitleHeight = 16;
	/**
	 * The string keys below take the form "area.name TYPE", with a type tag after the space. The
	 * tag is part of the string, so the same dotted name with a different tag is a different key.
	 */
	public static final String kaeReferenceString = "appleEvent.reference Str";
	public static final String kaeUseCitation = "appleEvent.useCitation BOOLEAN";
	public static final String kdAlternateDetails = "instantDetails.alternate BOOLEAN";
	public static final String kdDidUpdate = "instantDetails.didUpdate BOOLEAN";
	public static final String kdExpandedDetails = "instantDetails.expanded BOOLEAN";
	public static final String kdForceUpdate = "instantDetails.forceUpdate BOOLEAN";
	public static final String kdHyperAbsVsNum = "instantDetails.HyperAbsVsNum LONGINT";
	public static final String kdHyperExternalGroupIndex = "instantDetails.HyperExternalGroupIndex LONGINT";
	public static final String kdHyperExternalSearch = "instantDetails.HyperExternalSearch Str";
	public static final String kdHyperInternalNumRange = "instantDetails.HyperInternalNumRange LONGINT";
	public static final String kdHyperInternalTheGroup = "instantDetails.HyperInternalTheGroup LONGINT";
	public static final String kdHyperInternalTheIndex = "instantDetails.HyperInternalTheIndex LONGINT";
	public static final String kdHyperNumRange = "instantDetails.HyperNumRange LONGINT";
	public static final String kdHyperStartIndex = "instantDetails.HyperStartIndex LONGINT";
	public static final String kdHyperStopIndex = "instantDetails.HyperStopIndex LONGINT";
	public static final String kdHyperVerseAbbrev = "instantDetails.HyperVerseAbbrev Str";
	public static final String kdNumTabs = "instantDetails.numTabs LONGINT";
	public static final String kdNumWordsArray = "instantDetails.numWordsArray LONGINT";
	public static final String kdRightJust = "instantDetails.rightJust BOOLEAN";
	public static final String kdTheTabs = "instantDetails.theTabs TabTableArrayH";
	public static final String kdToolsType = "instantDetails.toolsType LONGINT";
	public static final String kdVerseNum = "instantDetails.verseNum LONGINT";
	public static final String kdWordNum = "instantDetails.wordNum LONGINT";
	public static final String kdWordsArray = "instantDetails.wordsArray WordArray";
	public static final String knAccountName = "accounts.api.username Str";
	public static final String knAccountNextStatus = "accounts.api.nextStatus LONGINT";
	public static final String knAccountNextStatusTime = "accounts.api.nextStatusTime DOUBLE";
	public static final String knAccountNumValidations = "accounts.api.numValidations LONGINT";
	public static final String knAccountStatus = "accounts.api.status LONGINT";
	/**
	 * Numbers in the kn integer set repeat. knDoLogin and knDropboxSyncStart are both 11, and
	 * knCheckForUserContentPathNameUpdate and knOpenEditUserNotes are both 35. A bare number
	 * therefore cannot be mapped back to a single kn name.
	 */
	public static final int knAddMapBackground = 21;
	public static final int knAddNotesFile = 22;
	public static final int knAddToFreeList = 45;
	public static final int knAddWorkspaceFileToFavorites = 26;
	public static final String knAlsoLoginAgain = "easyinstall.login.doLogin BOOLEAN";
	public static final String knAtlasCode = "atlas.code Str";
	public static final int knAtlasFilesInstalled = 2;
	public static final int knAtlasHasItemInString = 23;
	public static final String knAtlasInstallation = "atlas.installed BOOLEAN";
	public static final String knBrushHandle = "control.brush.handle UInt32";
	public static final String knBytes = "utf.data DataPtr";
	public static final String knCellCheck = "control.cell.check BOOLEAN";
	public static final String knCellCol = "control.cell.column LONGINT";
	public static final String knCellDate = "control.cell.date LONGINT";
	public static final String knCellRow = "control.cell.row LONGINT";
	public static final String knCellText = "control.cell.string Str";
	public static final String knCellType = "control.cell.column LONGINT";
	public static final int knCheckAccountStatus = 41;
	public static final int knCheckAutoUpdates = 24;
	public static final int knCheckForUserContentPathNameUpdate = 35;
	public static final int knCleanUpAfterInstall = 10;
	public static final int knCleanUpLogin = 23;
	public static final int knClearInformation = 14;
	public static final int knClearModuleFromList = 20;
	public static final int knCloseProgress = 5;
	public static final int knContinueStartup = 38;
	public static final int knContinueTerminate = 39;
	public static final int knCreateProgressBar = 1;
	public static final int knDeleteAllSubmenus = 31;
	public static final int knDoLogin = 11;
	public static final int knDoNewAccountCreation = 34;
	public static final String knDropboxContentChanged = "sync.dropbox.contentChanged BOOLEAN";
	public static final String knDropboxContentSyncTime = "sync.dropbox.contentSyncTime DOUBLE";
	public static final String knDropboxContinueSync = "sync.dropbox.continueSync BOOLEAN";
	public static final String knDropboxDeleteArray = "sync.dropbox.deleteArray TStrArray";
	public static final String knDropboxInstalledUserContentPaths = "sync.dropbox.installedUserContentPaths TStr255Array";
	public static final String knDropboxNotesToUpdate = "sync.dropbox.notesToUpdate TStr255Array";
	public static final String knDropboxPauseForMerge = "sync.dropbox.pauseForMerge BOOLEAN";
	public static final String knDropboxPendingSyncTasks = "sync.dropbox.tasksArray TArray";
	public static final String knDropboxProgressDoc = "sync.dropbox.progressDoc TDocument";
	public static final String knDropboxReloadSession = "sync.dropbox.reloadSession BOOLEAN";
	public static final int knDropboxShowAutosyncUI = 33;
	public static final String knDropboxShowUI = "sync.dropbox.showUI BOOLEAN";
	public static final int knDropboxSyncComplete = 13;
	public static final String knDropboxSyncCurrentTaskKey = "com.oaktree.DropboxSync.CurrentTask";
	public static final String knDropboxSyncCurrentTaskPercentageKey = "com.oaktree.DropboxSync.CurrentTaskPercentage";
	public static final int knDropboxSyncDeleteUserContent = 16;
	public static final int knDropboxSyncGetInstalledUserContent = 14;
	public static final int knDropboxSyncHasPendingTasks = 18;
	public static final int knDropboxSyncInstallUserContent = 15;
	public static final int knDropboxSyncMergeUserContent = 17;
	public static final String knDropboxSyncMessageKey = "com.oaktree.DropboxSync.StatusMessage";
	public static final String knDropboxSyncNumTasksKey = "com.oaktree.DropboxSync.NumTasks";
	public static final int knDropboxSyncStart = 11;
	public static final String knDropboxSyncType = "sync.dropbox.syncType LONGINT";
	public static final int knDropboxSyncUpdateStatus = 12;
	public static final String knDropboxTaskModulePathKey = "com.oaktree.DropboxSync.ModulePath";
	public static final String knDropboxTaskTypeKey = "com.oaktree.DropboxSync.TaskType";
	public static final String knDropboxToolsToUpdate = "sync.dropbox.toolsToUpdate TStr255Array";
	public static final String knDropboxUpdateBookmarks = "sync.dropbox.updateBookmarks BOOLEAN";
	public static final String knDropboxUpdateHilites = "sync.dropbox.updateHilites BOOLEAN";
	public static final int knDropboxUpdateLinkState = 32;
	public static final String knDropboxUpdateMyPlaces = "sync.dropbox.updateMyPlaces BOOLEAN";
	public static final String knDropboxUpdateSession = "sync.dropbox.updateSession BOOLEAN";
	public static final String knErrorIndex = "error.index LONGINT";
	public static final String knErrorInsertString = "error.string.insert Str";
	public static final String knErrorParentDoc = "error.parentDoc TDocument";
	public static final String knErrorSheetOptions = "error.buttonFlags LONGINT";
	public static final String knErrorString = "error.string Str";
	public static final String knErrorStringListID = "error.stringListID LONGINT";
	public static final String knExists = "generic.exists BOOLEAN";
	public static final String knExternalArgument = "externallink.arg Str";
	public static final String knExternalField = "externallink.field Str";
	public static final String knExternalMod = "externallink.module Str";
	public static final int knFinishedDownloading = 8;
	public static final int knFixPopupMenu = 28;
	public static final int knGetControlBackgroundBrush = 19;
	public static final int knGetControlCellData = 20;
	public static final int knGetExternalToolLinkModule = 10;
	public static final int knGetNewBlinkView = 21;
	public static final int knGetTextFromVersion = 4;
	public static final int knGetUTF16Value = 6;
	public static final int knHasAmplifySelection = 9;
	public static final int knHasDownloadsNotify = 7;
	public static final int knHypertextParallelWindow = 42;
	public static final int knHypertextVersesWindow = 43;
	public static final int knInstantDetailsOpen = 8;
	public static final int knIsAtlasInstalled = 1;
	public static final String knIsEnglishText = "appleEvent.isEnglish BOOLEAN";
	public static final int knIsTimelineInstalled = 3;
	public static final String knIsUnicode = "appleEvent.isUnicode BOOLEAN";
	public static final int knIsVersionEnglish = 5;
	public static final String knLanguage = "utf.language LONGINT";
	public static final int knLoadAtlas = 19;
	public static final int knLoadTimeline = 18;
	public static final String knMenuID = "menu.id LONGINT";
	public static final String knModuleName = "module.name Str";
	public static final String knModuleType = "module.type LONGINT";
	public static final String knNewProgressIndex = "progress.new.index LONGINT";
	public static final String knNewProgressInitCurrent = "progress.new.initCurrent LONGINT";
	public static final String knNewProgressInitMax = "progress.new.initMax LONGINT";
	public static final String knNewProgressIsMultiline = "progress.new.multiline BOOLEAN";
	public static final String knNewProgressStrListID = "progress.new.strListID LONGINT";
	public static final int knNewUserNotesFile = 44;
	public static final String knNumBytes = "utf.numBytes LONGINT";
	public static final int knOpenAmplifyTimeline = 29;
	public static final int knOpenEditUserNotes = 35;
	public static final int knPrepareForInstall = 9;
	public static final int knProcessAccountStatus = 40;
	public static final int knProcessAuthenticationResult = 13;
	public static final int knProcessNewAccountCreationResult = 25;
	public static final int knProcessURL = 36;
	public static final int knRefListToString = 22;
	public static final String knReturnCharsHandle = "appleEvent.theChars LongCharsHandle";
	public static final String knReturnNumChars = "appleEvent.numChars LONGINT";
	public static final int knShowAutoUpdates = 17;
	public static final int knShowError = 16;
	public static final int knShowUpgradeCalculator = 30;
	public static final int knSimpleUnicodeToText = 7;
	public static final int knSmartConstruct = 27;
	public static final int knStart = 0;
	public static final String knStr31Handle = "generic.stringhandle STR31Handle";
	public static final String knString = "utf.string Str";
	public static final String knSuccessfulLogin = "easyinstall.login.success BOOLEAN";
	public static final String knTheDocument = "generic.document TDocument";
	public static final String knTheFile = "generic.file TFile";
	public static final String knTheModule = "generic.module TProtoVersion";
	public static final String knTheObject = "generic.object TObject";
	public static final String knTheRefList = "generic.refList TRefList";
	public static final String knTheSecondFile = "generic.secondFile TFile";
	public static final String knTheSingleVerse = "generic.singleVerse TSingleVerse";
	public static final String knTheTextChars = "generic.textChars TTextChars";
	public static final String knTheView = "generic.view TAccordView";
	public static final String knTheWordGroup = "generic.wordGroup LONGINT";
	public static final int knTimelineHasItemInString = 24;
	public static final String knTimelineInstallation = "timeline.installed BOOLEAN";
	public static final String knURLActionType = "url.action Str";
	public static final String knURLModule = "url.module Str";
	public static final String knURLParameters = "url.parameters Str";
	public static final String knURLQuery = "url.query UStr";
	public static final String knURLScrollTo = "url.scrollTo Str";
	public static final String knUnicode = "utf.unicodestring UStr";
	public static final String knUnicodeValue = "utf.value LONGINT";
	public static final int knUpdateLastTime = 6;
	public static final int knUpdateList = 15;
	public static final int knUpdateLoggedInText = 12;
	public static final int knUpdateMyPlacesForDocs = 37;
	public static final int knUpdateProgress = 4;
	public static final String knUpdateProgressCurrent = "progress.update.current LONGINT";
	public static final String knUpdateProgressDoSumDownload = "progress.update.sumDownload BOOLEAN";
	public static final String knUpdateProgressDownloaded = "progress.update.downloaded LONGINT";
	public static final String knUpdateProgressIndex = "progress.update.index LONGINT";
	public static final String knUpdateProgressInsert1 = "progress.update.insertString1 Str";
	public static final String knUpdateProgressInsert2 = "progress.update.insertString2 Str";
	public static final String knUpdateProgressIsAltLine = "progress.update.altLine BOOLEAN";
	public static final String knUpdateProgressMax = "progress.update.max LONGINT";
	public static final int knUpdateProgressPrompt = 2;
	public static final int knUpdateProgressSize = 3;
	public static final String knUpdateProgressStrListID = "progress.update.strListID LONGINT";
	public static final String knUpdateProgressTotalSize = "progress.update.index LONGINT";
	public static final String knUpdateProgressUpdateText = "progress.update.updateText BOLEAN";
	public static final String knUpdatesAlertIndex = "updates.alert.index LONGINT";
	public static final String knUpdatesAlertInsert = "updates.alert.insert Str";
	public static final String knUpdatesAlertStrList = "updates.alert.strListID LONGINT";
	/**
	 * At -1, this value sits below the 0 to 45 range of every other kn integer, so it equals none
	 * of them.
	 */
	public static final int knUserCancel = -1;
	public static final String knUserContentType = "usercontent.type LONGINT";
	/**
	 * No two menu constants in this list share a value. mContextNumberMenu and
	 * mContextNumberAndOptionsMenu take the adjacent values 3000 and 3001.
	 */
	public static final int mAddMarkedToRefList = 152;
	public static final int mAddPaneMenuRef = 234;
	public static final int mAddParallelPaneMenuRef = 2250;
	public static final int mAddSelectToRefList = 151;
	public static final int mAddUserGroupSubmenu = 254;
	public static final int mAmplifyBevelMenuRef = 2100;
	public static final int mAmplifyID = 134;
	public static final int mAmplifyLanguageID = 209;
	public static final int mAppearanceCommandsID = 148;
	public static final int mAppearanceTagsID = 147;
	public static final int mAppleID = 128;
	public static final int mAutoSavedSessionsMenu = 1114;
	public static final int mAutoUpdateMenu = 2910;
	public static final int mBiblePaneTextMenu = 1111;
	public static final int mBibleTextMenu = 1110;
	public static final int mBookChartCategoryMenu = 2505;
	public static final int mBookListMenu = 1102;
	public static final int mBracketConditionsMenu = 3150;
	public static final int mChooseTabMenuRef = 2850;
	public static final int mCitationLocationMenu = 1241;
	public static final int mColorHiliteMenuRef = 1600;
	public static final int mCommandsID = 132;
	public static final int mConditionsOverflowMenu = 3160;
	public static final int mContextMenu = 3300;
	public static final int mContextNumberAndOptionsMenu = 3001;
	public static final int mContextNumberMenu = 3000;
	public static final int mCopyAsID = 138;
	public static final int mCrossReferencesMenu = 1112;
	public static final int mCustomHitColor = 156;
	public static final int mCustomHyperColor = 158;
	public static final int mCustomPaneColor = 155;
	public static final int mCustomReferenceColor = 157;
	public static final int mCustomTextColor = 139;
	public static final int mCustomZoneColor = 159;
	public static final int mDefineOverlaysID = 180;
	public static final int mDefineTimeOverlaysID = 181;
	public static final int mDetailsActionMenu = 2511;
	public static final int mDevotionalSubmenuID = 255;
	public static final int mDevotionalToolsMenu = 2550;
	public static final int mDevotionalToolsMenuHuman = 2551;

}
