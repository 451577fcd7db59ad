package p001Global;

/**
 * Every field here is a static final primitive or String set from a constant expression, so the
 * compiler copies its value into each class that reads it. After changing a value, recompile every
 * class that uses it, or those classes keep the old copy. The same numbers turn up across
 * unrelated groups (2, 6 and 8 each appear several times), so a constant only means something
 * alongside the call or field it is passed to.
 */
public class __Global {

	/**
	 * These strings act as keys, and lookups match on the full text. Editing a value, not just the
	 * constant's name, loses every entry keyed by the old text.
	 */
	public static final String kAccordSyncModuleRequestName = "com.oaktree.accord.syncmodulerequestname";
	public static final String kAccordSyncModuleRequestSection = "com.oaktree.accord.syncmodulerequestsection";
	public static final String kAccordSyncPlatformName = "com.oaktree.accord.syncplatformname";
	public static final String kAccordSyncPlatformSyncIDInfo = "com.oaktree.accord.syncplatformsyncidinfo";
	/**
	 * The key text ends in "udid" while the constant name says UUID. The text is what lookups
	 * match, so it must stay exactly as written. The same holds for
	 * kAccordSyncSyncedDeviceUUIDStrings.
	 */
	public static final String kAccordSyncPlatformUUIDString = "com.oaktree.accord.syncplatformudid";
	public static final String kAccordSyncResolveConflictWithDesktopVersion = "com.oaktree.accord.syncresolveconflictwithdesktop";
	public static final String kAccordSyncSyncedDeviceNames = "com.oaktree.accord.syncsynceddevicenames";
	public static final String kAccordSyncSyncedDeviceUUIDStrings = "com.oaktree.accord.syncsynceddeviceudids";
	/**
	 * Version numbers are packed as first * 1000 + second * 100 + third. So 10.3.2 is 10302 and
	 * 11.0.5 is 11005, and plain integer comparison orders them correctly. This holds only while
	 * the second and third parts each stay below 10.
	 */
	public static final int kAccordanceVersion10Major3Minor0 = 10300;
	public static final int kAccordanceVersion10Major3Minor2 = 10302;
	public static final int kAccordanceVersion10Minor0 = 10000;
	public static final int kAccordanceVersion11Major0Minor5 = 11005;
	public static final int kAccordanceVersion11Minor0 = 11000;
	/**
	 * The char constants above 0x7F are not the Unicode code points of the characters their names
	 * give. Java chars hold UTF-16 units, so these values match text only where each source byte
	 * was widened to a char unchanged. The (char) casts on some lines and not others change
	 * nothing, since every value fits in a char. This one shares 0xAB with
	 * kAngleDoubleQuoteOpen_Converted, so the two cannot both be case labels in one switch.
	 */
	public static final char kAcuteAccent = 0xAB;
	public static final char kAcuteLowerA = (char)0x87;
	public static final char kAcuteLowerE = (char)0x8E;
	public static final char kAcuteLowerI = (char)0x92;
	public static final char kAcuteLowerO = (char)0x97;
	public static final char kAcuteLowerU = (char)0x9C;
	public static final char kAcuteUpperA = 0xE7;
	public static final char kAcuteUpperE = (char)0x83;
	public static final char kAcuteUpperI = 0xEA;
	public static final char kAcuteUpperO = 0xEE;
	public static final char kAcuteUpperU = 0xF2;
	public static final int kAdditionalResourcesType = 15;
	public static final int kAfter = 6;
	public static final int kAgreeDisagree = 41;
	public static final int kAlertCautionAlert = 2;
	public static final int kAlertNoteAlert = 1;
	public static final int kAlertPlainAlert = 3;
	/**
	 * The four alert kinds take 0 to 3, each used once.
	 */
	public static final int kAlertStopAlert = 0;
	public static final int kAlignBottomEdge = 3;
	/**
	 * The five alignment values run 0 to 4 with none repeated, so each can serve as its own switch
	 * label.
	 */
	public static final int kAlignCenter = 0;
	public static final int kAlignLeftEdge = 4;
	public static final int kAlignRightEdge = 2;
	public static final int kAlignTopEdge = 1;
	/**
	 * 15 equals 1 | 2 | 4 | 8, with all four lowest bits set.
	 */
	public static final int kAllRound = 15;
	public static final int kAlmostWhiteThemeOption = 2;
	public static final int kAlternate = 999;
	/**
	 * As a suffix, it turns "name" into "name_alt".
	 */
	public static final String kAlternateSuffix = "_alt";
	public static final int kAmplifySubmenuOffset = 5000;
	public static final int kAmplifySubmenus = 1;
	public static final String kAnalysisDragFlavor = "ANAL";
	public static final String kAnalysisDragPaletteFlavor = "ANPA";
	public static final int kAndroidFontDroidSans = 0;
	public static final int kAndroidFontDroidSansMono = 1;
	public static final int kAngleDiagramLineDash = 102;
	public static final char kAngleDoubleQuoteClose = (char)0xC8;
	/**
	 * The _Converted pair are the Unicode code points for the angle quotes: U+00AB opens and
	 * U+00BB closes. The unconverted constants hold 0xC7 and 0xC8 instead.
	 */
	public static final char kAngleDoubleQuoteClose_Converted = 0xBB;
	public static final char kAngleDoubleQuoteOpen = (char)0xC7;
	public static final char kAngleDoubleQuoteOpen_Converted = 0xAB;
	public static final char kAngleSingleQuoteClose = 0xDD;
	public static final char kAngleSingleQuoteOpen = 0xDC;
	public static final char kAppleSymbol = 0xF0;
	public static final int kApplicationSupportFolderType = 18031;
	public static final int kApplicationsFolderType = 18032;
	public static final int kApplyDontApply = 2;
	public static final String kAquaDefaultEditFont = "Helvetica";
	public static final int kArabic = 7;
	public static final String kArabicFont = "Salaam";
	public static final String kArialFont = "Arial";
	public static final int kArticle = 3;
	public static final int kAtlasBackgroundsType = 13;
	public static final int kAtlasDataType = 12;
	public static final int kAtlasStringsTableType = 5;
	public static final int kAudioPlayerPictureIconID = 452;
	public static final int kAuthorizedSyncing = 0;
	public static final int kAuthorizedSyncingNonUserContent = 1;
	public static final String kBMPFileExt = "bmp";
	public static final int kBackSpace = 8;
	public static final int kBackgroundControl = 10028;
	/**
	 * Written '\\' because a single backslash starts an escape in a Java char literal; the value
	 * is one backslash, 0x5C.
	 */
	public static final char kBackslash = '\\';
	/**
	 * 0x1000 is 4096.
	 */
	public static final int kBaseOSX = 0x1000;
	public static final int kBefore = 5;
	public static final int kBevelButton = 10007;
	public static final int kBevelButtonLargeControlDef = -20;
	public static final int kBevelButtonSmallControlDef = -21;
	public static final int kBevelButtonSmallICNSControlDef = -23;
	public static final int kBevelButtonTextControlDef = -16;
	public static final int kBevelButtonToggleSmallControlDef = -22;
	public static final int kBevelNamePopup = 10022;
	public static final int kBevelPopup = 10021;
	public static final int kBevelPopupControlDef = -52;
	public static final int kBevelPopupOldMenuControlDef = -54;
	public static final String kBibliographyFileExt = "abiblio";
	public static final double kBlackDividerDimmingFactor = 4.0;
	public static final int kBlackThemeOption = 12;
	/**
	 * Style values are single bits (0x0001, 0x0020), so they can be combined with bitwise OR. For
	 * example, 0x0021 carries both.
	 */
	public static final int kBoldStyle = 0x0001;
	public static final String kBookmarkFolderIsOpenKey = "com.oaktree.Accordance.bookmarkFolderIsOpen";
	public static final String kBookmarkIndexKey = "com.oaktree.Accordance.bookmarkIndex";
	public static final int kBookmarkItemDivider = 2;
	public static final int kBookmarkItemFolder = 1;
	public static final String kBookmarkItemLevelKey = "com.oaktree.Accordance.bookmarkItemLevel";
	public static final int kBookmarkItemModule = 0;
	public static final String kBookmarkItemTypeKey = "com.oaktree.Accordance.bookmarkItemType";
	public static final String kBookmarkModuleLanguageKey = "com.oaktree.Accordance.bookmarkModuleLanguage";
	public static final String kBookmarkModuleNameKey = "com.oaktree.Accordance.bookmarkModuleName";
	public static final String kBookmarkModuleTypeKey = "com.oaktree.Accordance.bookmarkModuleType";
	public static final String kBookmarkSnippetKey = "com.oaktree.Accordance.bookmarkTextSnippet";
	public static final String kBookmarkTimestampKey = "com.oaktree.Accordance.bookmarkTimestamp";
	public static final double kBottomBarGrayBottomDim = 2.0;
	public static final double kBottomBarGrayTopDim = 3.8;
	public static final double kBottomGrayDimming = 2.8;
	public static final char kBreveSymbol = (char)0xF9;
	public static final int kBtnMargin = 6;
	public static final char kBulletSymbol = 0xA5;
	public static final int kBundledContentRevNum = 1;
	public static final int kButton = 4;
	public static final int kCIconControlDef = -10;
	/**
	 * '\r' is 0x0D, the same value as kControlM.
	 */
	public static final char kCRChar = '\r';
	/**
	 * 4, 8, 16 (kCustomThumb) and 32 (kCustomTracking) are distinct powers of two, so any mix of
	 * them ORs together without overlap. For example, 4 | 32 = 36.
	 */
	public static final int kCanAutoScroll = 4;
	public static final int kCanChangeScrollBarSync = 8;
	public static final int kCancel = 2;
	/**
	 * Same value as kCancel, so the two cannot be told apart once passed along.
	 */
	public static final int kCancelB = 2;
	public static final int kCaption = 101;
	public static final char kCaronSymbol = (char)0xFF;
	public static final char kCedillaAccent = (char)0xFC;
	public static final char kCedillaLowerC = (char)0x8D;
	public static final char kCedillaUpperC = (char)0x82;
	public static final char kCentSign = 0xA2;
	public static final int kCenterAnchor = 1;
	public static final int kChasingArrowsControl = 10044;
	public static final int kChasingArrowsDef = -38;
	public static final int kCheckBox = 5;
	public static final int kCheckForUpdatesCancel = 27;
	public static final char kCheckSymbol = (char)0xC3;
	public static final int kCheckboxColumn = 3;
	public static final int kCheckboxControlDef = -6;
	public static final int kChinese = -11;
	public static final char kCircumflexAccent = 0xF6;
	public static final char kCircumflexLowerA = (char)0x89;
	public static final char kCircumflexLowerE = (char)0x90;
	public static final char kCircumflexLowerI = (char)0x94;
	public static final char kCircumflexLowerO = (char)0x99;
	public static final char kCircumflexLowerU = (char)0x9E;
	public static final char kCircumflexUpperA = (char)0xE5;
	public static final char kCircumflexUpperE = (char)0xE6;
	public static final char kCircumflexUpperI = (char)0xEB;
	public static final char kCircumflexUpperO = (char)0xEF;
	public static final char kCircumflexUpperU = (char)0xF3;
	public static final int kClassOffsetID = 200;
	public static final String kClassicDefaultFont = "Geneva";
	public static final int kCloseDontClose = 3;
	public static final int kCloseEditWindows = 40;
	/**
	 * Exact by definition of the inch. For example, 8.5 in * 2.54 = 21.59 cm, and dividing by this
	 * value converts back.
	 */
	public static final double kCmPerInch = 2.54;
	public static final int kColorIconsSuite = 1;
	public static final int kComboBoxControl = 10045;
	public static final int kComboBoxControlDef = -46;
	public static final int kComboBoxOwnerDrawControl = 10046;
	public static final int kComboBoxOwnerDrawControlDef = -47;
	public static final int kComboPopupButtonControl = 10042;
	public static final int kComboPopupButtonControlDef = -44;
	public static final int kConcordLinkType = 6;
	public static final int kCondenseStyle = 0x0020;
	public static final int kConjunction = 4;
	public static final String kConstructDragFlavor = "CONS";
	public static final String kConstructDragPaletteFlavor = "CSPA";
	public static final int kContainerInfo = -2;
	public static final int kContextLinkType = 1;
	public static final int kContinueCancel = 4;
	/**
	 * kControlA through kControlZ equal each letter's position in the alphabet, 0x01 to 0x1A. So
	 * kControlI is the tab character 0x09 and kControlJ the line feed 0x0A.
	 */
	public static final char kControlA = 0x01;
	public static final char kControlB = 0x02;
	public static final char kControlC = 0x03;
	public static final char kControlD = 0x04;
	public static final char kControlE = 0x05;
	public static final char kControlF = 0x06;
	public static final char kControlG = 0x07;
	public static final char kControlH = 0x08;
	public static final char kControlI = 0x09;
	public static final char kControlJ = 0x0A;
	public static final char kControlK = 0x0B;
	public static final char kControlL = 0x0C;
	/**
	 * The bracket constants sit in name order, but their values, 0x1B and 0x1D, come after
	 * kControlZ (0x1A).
	 */
	public static final char kControlLeftDblBracket = 0x1B;
	public static final char kControlM = 0x0D;
	public static final char kControlN = 0x0E;
	public static final char kControlO = 0x0F;
	public static final char kControlP = 0x10;
	public static final char kControlQ = 0x11;
	public static final char kControlR = 0x12;
	public static final char kControlRightDblBracket = 0x1D;
	public static final char kControlS = 0x13;
	public static final char kControlT = 0x14;
	public static final char kControlU = 0x15;
	public static final char kControlV = 0x16;
	public static final char kControlW = 0x17;
	public static final char kControlX = 0x18;
	public static final char kControlY = 0x19;
	public static final char kControlZ = 0x1A;
	public static final int kControlsStringsTableType = 2;
	public static final String kCopyDriveAltName = "ACC INSTALL";
	public static final char kCopyrightSymbol = 0xA9;
	public static final int kCorrectionFromDlg = 100;
	public static final int kCorrectionFromOtherRightMenu = 102;
	public static final int kCorrectionFromTopicPane = 101;
	public static final int kCountWds = 16;
	public static final int kCreatorFileOSType = 18008;
	public static final int kCrossHighlightOvalSize = 6;
	public static final int kCrossRefDetailsType = 4;
	/**
	 * As an int, 6 equals kControlF (0x06) and also kAfter.
	 */
	public static final int kCtrlF = 6;
	public static final int kCustomCaretControlDef = -141;
	public static final int kCustomDrawingControlDef = -150;
	public static final int kCustomFrameControlDef = -140;
	public static final int kCustomThumb = 16;
	public static final int kCustomTracking = 32;
	/**
	 * 31 equals kDArrowChar (0x1F), held here as an int instead of a char.
	 */
	public static final int kDArrow = 31;
	public static final char kDArrowChar = 0x1F;
	public static final String kDITLHeight = "ditlHeight";
	public static final String kDITLSubViewBottom = "bottom";
	public static final String kDITLSubViewContent = "content";
	public static final String kDITLSubViewInfo = "ditlSubViewInfo";
	public static final String kDITLSubViewItemNum = "itemNum";
	public static final String kDITLSubViewItemType = "itemType";
	public static final String kDITLSubViewLeft = "left";
	public static final String kDITLSubViewRight = "right";
	public static final String kDITLSubViewTop = "top";
	public static final String kDITLWidth = "ditlWidth";
	public static final int kDOUBLE = 4;
	/**
	 * A Java double takes 8 bytes. kDOUBLE is a separate code, not a size.
	 */
	public static final int kDOUBLENumBytes = 8;
	public static final char kDaggerSymbol = 0xA0;
	public static final int kDarkThemeOption = 8;
	/**
	 * Alpha runs from 0.0 (transparent) to 1.0 (opaque), so 0.4 draws at 40% opacity.
	 */
	public static final double kDarkTranspAlpha = 0.4;
	public static final int kDataBrowserControlDef = -70;
	public static final int kDateColumn = 6;
	public static final String kDefaultCrossRefsTool = "Treasury Enhanced";
	public static final int kDefaultSyntaxSet = 0;
	public static final char kDegreeSymbol = 0xA1;
	/**
	 * '\b' is 0x08, the same value as kBackSpace and kControlH.
	 */
	public static final char kDelChar = '\b';
	public static final char kDeltaSymbol = 0xC6;
	public static final int kDesktopFolderType = 18027;
	public static final String kDeviceAccountPassKey = "com.oaktree.accord.device.EasyInstallPass";
	public static final String kDeviceAccountUserKey = "com.oaktree.accord.device.EasyInstallUser";
	public static final String kDeviceAppHighASCIIPackageNamesSyncKey = "com.oaktree.accord.device.HighASCIIPackageNamesSyncing";
	public static final String kDeviceAppHighlightSyncKey  = "com.oaktree.accord.device.HighlightSyncing";
	public static final String kDeviceAppLargeUserNoteSyncKey = "com.oaktree.accord.device.LargeUserNoteSyncing";
	public static final String kDeviceAppNewUserNotesSyncKey = "com.oaktree.accord.device.newUserNotesSyncing";
	public static final String kDeviceAppTextPackagesSyncKey = "com.oaktree.accord.device.TextPackageSyncing";
	public static final String kDeviceAppToolPackagesSyncKey = "com.oaktree.accord.device.ToolPackageSyncing";
	public static final String kDeviceAppUnicodeBibleSyncKey = "com.oaktree.accord.device.UnicodeBibleSyncing";
	public static final String kDeviceAppUserToolSyncKey = "com.oaktree.accord.device.UserToolSyncing";
	public static final String kDeviceAppVersionKey = "com.oaktree.accord.device.AppVersion";
	public static final String kDeviceFreeSpaceSizeKey = "com.oaktree.accord.device.diskfreespace";
	public static final int kDeviceInstallCompleteSection = -2;
	/**
	 * Each kind of installed item has four keys: names, versions, creation dates and modification
	 * dates. The delete keys further down carry names only. The install keys carry names and the
	 * two dates, with no versions.
	 */
	public static final String kDeviceInstalledEnglishToolCreateDatesKey = "com.oaktree.accord.installed.on.device.englishtoolcreatedates";
	public static final String kDeviceInstalledEnglishToolModDatesKey = "com.oaktree.accord.installed.on.device.englishtoolmoddates";
	public static final String kDeviceInstalledEnglishToolNamesKey = "com.oaktree.accord.installed.on.device.englishtoolnames";
	public static final String kDeviceInstalledEnglishToolVersionsKey = "com.oaktree.accord.installed.on.device.englishtoolversions";
	public static final String kDeviceInstalledGeneralToolCreateDatesKey = "com.oaktree.accord.installed.on.device.generaltoolcreatedates";
	public static final String kDeviceInstalledGeneralToolModDatesKey = "com.oaktree.accord.installed.on.device.generaltoolmoddates";
	public static final String kDeviceInstalledGeneralToolNamesKey = "com.oaktree.accord.installed.on.device.generaltoolnames";
	public static final String kDeviceInstalledGeneralToolVersionsKey = "com.oaktree.accord.installed.on.device.generaltoolversions";
	public static final String kDeviceInstalledGlossFileCreateDatesKey = "com.oaktree.accord.installed.on.device.glossfilecreatedates";
	public static final String kDeviceInstalledGlossFileModDatesKey = "com.oaktree.accord.installed.on.device.glossfilemoddates";
	public static final String kDeviceInstalledGlossFileNamesKey = "com.oaktree.accord.installed.on.device.glossfilenames";
	public static final String kDeviceInstalledGlossFileVersionsKey = "com.oaktree.accord.installed.on.device.glossfileversions";
	public static final String kDeviceInstalledGreekToolCreateDatesKey = "com.oaktree.accord.installed.on.device.greektoolcreatedates";
	public static final String kDeviceInstalledGreekToolModDatesKey = "com.oaktree.accord.installed.on.device.greektoolmoddates";
	public static final String kDeviceInstalledGreekToolNamesKey = "com.oaktree.accord.installed.on.device.greektoolnames";
	public static final String kDeviceInstalledGreekToolVersionsKey = "com.oaktree.accord.installed.on.device.greektoolversions";
	public static final String kDeviceInstalledHebrewToolCreateDatesKey = "com.oaktree.accord.installed.on.device.hebrewtoolcreatedates";
	public static final String kDeviceInstalledHebrewToolModDatesKey = "com.oaktree.accord.installed.on.device.hebrewtoolmoddates";
	public static final String kDeviceInstalledHebrewToolNamesKey = "com.oaktree.accord.installed.on.device.hebrewtoolnames";
	public static final String kDeviceInstalledHebrewToolVersionsKey = "com.oaktree.accord.installed.on.device.hebrewtoolversions";
	public static final String kDeviceInstalledHighlightCreateDatesKey = "com.oaktree.accord.installed.on.device.highlightfilecreatedates";
	public static final String kDeviceInstalledHighlightModDatesKey = "com.oaktree.accord.installed.on.device.highlightfilemoddates";
	public static final String kDeviceInstalledHighlightNamesKey = "com.oaktree.accord.installed.on.device.highlightfilenames";
	/**
	 * Unlike its siblings, this key text ends "highlightversions" without "file", and lookups need
	 * it exactly so.
	 */
	public static final String kDeviceInstalledHighlightVersionsKey = "com.oaktree.accord.installed.on.device.highlightversions";
	public static final String kDeviceInstalledReferenceToolCreateDatesKey = "com.oaktree.accord.installed.on.device.referencetoolcreatedates";
	public static final String kDeviceInstalledReferenceToolModDatesKey = "com.oaktree.accord.installed.on.device.referencetoolmoddates";
	public static final String kDeviceInstalledReferenceToolNamesKey = "com.oaktree.accord.installed.on.device.referencetoolnames";
	public static final String kDeviceInstalledReferenceToolVersionsKey = "com.oaktree.accord.installed.on.device.referencetoolversions";
	public static final String kDeviceInstalledTextCreateDatesKey = "com.oaktree.accord.installed.on.device.textcreatedates";
	public static final String kDeviceInstalledTextModDatesKey = "com.oaktree.accord.installed.on.device.textmoddates";
	public static final String kDeviceInstalledTextNamesKey = "com.oaktree.accord.installed.on.device.textnames";
	public static final String kDeviceInstalledTextVersionsKey = "com.oaktree.accord.installed.on.device.textversions";
	public static final String kDeviceInstalledUserNoteCreateDatesKey = "com.oaktree.accord.installed.on.device.usernotecreatedates";
	public static final String kDeviceInstalledUserNoteModDatesKey = "com.oaktree.accord.installed.on.device.usernotemoddates";
	public static final String kDeviceInstalledUserNoteNamesKey = "com.oaktree.accord.installed.on.device.usernotenames";
	public static final String kDeviceInstalledUserNoteVersionsKey = "com.oaktree.accord.installed.on.device.usernoteversions";
	public static final String kDeviceInstalledUserToolCreateDatesKey = "com.oaktree.accord.installed.on.device.usertoolcreatedates";
	public static final String kDeviceInstalledUserToolModDatesKey = "com.oaktree.accord.installed.on.device.usertoolmoddates";
	public static final String kDeviceInstalledUserToolNamesKey = "com.oaktree.accord.installed.on.device.usertoolnames";
	public static final String kDeviceInstalledUserToolVersionsKey = "com.oaktree.accord.installed.on.device.usertoolversions";
	public static final String kDeviceLastSyncDesktopNameKey = "com.oaktree.accord.device.lastDesktopName";
	public static final String kDeviceLastSyncDesktopUUIDStringKey = "com.oaktree.accord.device.lastDesktopUUIDString";
	public static final String kDeviceLastSyncTimeKey = "com.oaktree.accord.device.lastSyncTime";
	public static final String kDeviceLinkedToDropboxKey = "com.oaktree.accord.device.linkedToDropbox";
	public static final String kDeviceToDeleteEnglishToolNamesKey = "com.oaktree.accord.device.delete.englishtoolnames";
	public static final String kDeviceToDeleteGeneralToolNamesKey = "com.oaktree.accord.device.delete.generaltoolnames";
	public static final String kDeviceToDeleteGlossFileNamesKey = "com.oaktree.accord.device.delete.glossfilenames";
	public static final String kDeviceToDeleteGreekToolNamesKey = "com.oaktree.accord.device.delete.greektoolnames";
	public static final String kDeviceToDeleteHebrewToolNamesKey = "com.oaktree.accord.device.delete.hebrewtoolnames";
	public static final String kDeviceToDeleteHighlightNamesKey = "com.oaktree.accord.device.delete.highlightfilenames";
	public static final String kDeviceToDeleteReferenceToolNamesKey = "com.oaktree.accord.device.delete.referencetoolnames";
	public static final String kDeviceToDeleteTextNamesKey = "com.oaktree.accord.device.delete.textnames";
	public static final String kDeviceToDeleteUserNoteNamesKey = "com.oaktree.accord.device.delete.usernotenames";
	public static final String kDeviceToDeleteUserToolNamesKey = "com.oaktree.accord.device.delete.usertoolnames";
	public static final String kDeviceToInstallEnglishToolCreateDatesKey = "com.oaktree.accord.device.install.englishtoolcreatedates";
	public static final String kDeviceToInstallEnglishToolModDatesKey = "com.oaktree.accord.device.install.englishtoolmoddates";
	public static final String kDeviceToInstallEnglishToolNamesKey = "com.oaktree.accord.device.install.englishtoolnames";
	public static final String kDeviceToInstallGeneralToolCreateDatesKey = "com.oaktree.accord.device.install.generaltoolcreatedates";
	public static final String kDeviceToInstallGeneralToolModDatesKey = "com.oaktree.accord.device.install.generaltoolmoddates";
	public static final String kDeviceToInstallGeneralToolNamesKey = "com.oaktree.accord.device.install.generaltoolnames";
	public static final String kDeviceToInstallGlossFileCreateDatesKey = "com.oaktree.accord.device.install.glossfilecreatedates";
	public static final String kDeviceToInstallGlossFileModDatesKey = "com.oaktree.accord.device.install.glossfilemoddates";
	public static final String kDeviceToInstallGlossFileNamesKey = "com.oaktree.accord.device.install.glossfilenames";
	public static final String kDeviceToInstallGreekToolCreateDatesKey = "com.oaktree.accord.device.install.greektoolcreatedates";


}
