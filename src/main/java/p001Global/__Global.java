package p001Global;import zenroVio.AcArrayList;
import lanroRo.TStrArray;


//===============================================================================
//
//	__Global		
//
//===============================================================================

public class __Global {

//===============================================================================
//	Constants
//===============================================================================

	public static final int egNoSearchingUnicodeBible = 6;

//	Synchronization strings

	public static final int	asDropboxSyncTitle = 1;
	public static final int	asDropboxNumSyncTask = 2;
	public static final int	asDropboxSyncTaskNoPercent = 3;
	public static final int	asDropboxSyncTaskPercent = 4;

	/**
	 * Numbering under the as prefix starts again at 1 here. asNeverSynced through
	 * asSyncingSectionItemCount therefore share the values 1 to 4 with the asDropbox constants
	 * above. A bare as value does not say which of the two sets it belongs to.
	 */
	public static final int asNeverSynced = 1;
	public static final int asSyncingModuleNamed = 2;

	public static final int asSyncingItemOfCount = 3;
	public static final int asSyncingSectionItemCount = 4;
	public static final int asUserNoteConflictExpl = 5;
	public static final int asErrorMessage = 6;
	/**
	 * A message constant and its Expl partner sit one apart, with the Expl always the higher
	 * number, for example 7 and 8 here. Every pair in this file where both names appear keeps that
	 * step, including pairs listed Expl first, such as egTooFewOverlayItems 9 and
	 * egTooFewOverlayItemsExpl 10. A new pair matches the rest only if it does the same.
	 */
	public static final int asMobileDeviceNeedsAtLeastOneText = 7;
	public static final int asMobileDeviceNeedsAtLeastOneTextExpl = 8;
	public static final int asSycingSuccessful = 9;
	public static final int asSyncingErrorExpl = 10;
	public static final int asBrowserDidNotResolveServiceErr = 11;

	public static final int asDisconnectCurrentDeviceErr = 12;
	public static final int asDesktopDataEncodingErr = 13;
	public static final int asDeviceLibraryContentsSendErr = 14;
	public static final int asDiffUserContentErr = 15;
	public static final int asUserContentFileErr = 16;
	public static final int asSendSyncModuleInfoErr = 17;

	public static final int asContinueSendingDesktopModuleErr = 18;

	public static final int asDiffUserContentCancelWarning = 19;
	public static final int asDiffUserContentCancelWarningExpl = 20;

//===============================================================================
//	Errors
//===============================================================================

	public static final int eiBadTLGFile = 1;
	public static final int eiCannotUseThisTLGFile = 2;
	public static final int eiCannotMergeIdenticalFiles = 3;
	public static final int eiFirstTextMustBeTitle = 4;
	public static final int eiBadWorkNumber = 5;
	public static final int eiNoSuchWorkNumber = 6;
	public static final int eiCannotMergeIdenticalNotes = 7;
	public static final int eiCannotMergeDifferentCorpus = 8;

	public static final int eiAquaFirstTextMustBeTitle = 9;

	/**
	 * No ei constant here holds 10. The hyperlink entries continue from 11.
	 */
	public static final int eiBadHyperlinkChars = 11;
	public static final int eiBadHyperlinkCharsExpl = 12;
	public static final int eiTooManyHyperlinkChars = 13;
	public static final int eiBadNumToolHyperCommas = 14;
	public static final int eiBadURLBlankChars = 15;
	public static final int eiNeedBothSelections = 16;
	public static final int eiBadHyperlinkSearch = 17;
	public static final int eiBadHyperlinkSearchExpl = 18;

	/**
	 * Each el value appears once in this file, but the list is not in numeric order: 61 sits
	 * between 43 and 44, and 37 comes after 46. Finding an unused number means scanning the whole
	 * block. In the span 1 to 63, the numbers 16, 26, 27, 30, 33, 34, 38 and 49 are not assigned.
	 */
	public static final int elNeedFrontSearchWindow = 1;
	public static final int elNeedSelectionForSearchAll = 2;
	public static final int elNeedGkParseText = 3;
	public static final int elNeedToInstallMaps = 4;
	public static final int elInvalidParseSelection = 5;
	public static final int elNeedContextPane = 6;
	public static final int elNoSearchByRef = 7;
	public static final int elNoRefOnly = 8;
	public static final int elNoItemsInAnalyticsWindow = 9;
	public static final int elNoAmplifyFromSheet = 10;
	public static final int elTooManyParseVerses = 11;
	public static final int elNeedSearchSelectPane = 12;
	public static final int elSearchSelectNotSameVerse = 13;
	public static final int elSearchSelectTooLong = 14;
	public static final int elSearchSelectTooShort = 15;
	public static final int elDuplicateWindowName = 17;
	public static final int elInvalidVerseSelection = 31;
	public static final int elInvalidVerseSelectionExpl = 32;
	public static final int elNoVerseHyperFromTools = 40;
	public static final int elSearchBackOnlyForText = 39;
	public static final int elNoSearchFromVsRef = 41;
	public static final int elNoSearchFromMixedSelect = 42;
	public static final int elBadSearchBackArgument = 43;
	public static final int elNoSearchBackOnRef = 61;
	public static final int elNeedMapSelection = 44;
    public static final int elBadSearchBackLanguage = 45;
    public static final int elMixedLanguageLinkSelection = 46;
    public static final int elMixedLanguageSelection = 37;
    public static final int elNeedToUpdateSearch = 47;
    public static final int elNeedDiagramParseText = 28;
    public static final int elNeedSyntaxParseText = 29;
	public static final int elHasNoVersesToAmplify = 20;
	public static final int elNeedSpeechPane = 19;
	public static final int elNoSpeechManager = 18;
	public static final int elNeedWindowForAmplify = 21;
	public static final int elNeedWindowForSearchAmplify = 22;
	public static final int elNeedWindowForSearchAmplifyExpl = 23;
	public static final int elTooManyParagraphsForHilite = 48;
	public static final int elSearchTooManyWords = 24;
	public static final int elNoUserNotesOrRefPaneForAmplify = 25;
	public static final int elMustHaveHiliteSelection = 51;
	public static final int elMustHaveSamePaneForHitsHiliting = 52;
	public static final int elTooManyHiliteHits = 53;
	public static final int elMismatchedUserNotesCorpus = 54;
    public static final int elNoUserNotesPaneForAmplify = 55;
    public static final int elNoToolsWindowForAmplify = 56;
    public static final int elTextTooOldForAllHitsHiliting = 35;
    public static final int elTextTooOldForAllHitsHilitingExpl = 36;

    public static final int elBadFavoritesSelection = 60;
	public static final int elNoFavoritesFromSelection = 59;
    public static final int elMixedTextLanguageSelection = 58;
	public static final int elNeedTimelineSelection = 57;
	public static final int elNoHiliteFromMixedSelect = 50;
	public static final int elNoDiagramUnicode = 63;
	public static final int elNoSpeechInWindows = 62;

	/**
	 * ef starts its own run at 1, with the Expl partner at 2.
	 */
	public static final int	efFontProblem 					= 1;
	public static final int	efFontProblemExpl 				= 2;

//	Errors

	public static final int	egBadRangeForText 				= 1;
	/**
	 * Values under the eg prefix repeat. egBadTimeRange shares 2 with egDuplicateDoc, and
	 * egBadSiteImportance shares 3 with egFileAlreadyOpen and egTimeLimitTooLow. An eg number
	 * cannot be turned back into one name. A Java switch that uses two eg names with the same
	 * value as case labels will not compile.
	 */
	public static final int	egBadTimeRange 					= 2;
	public static final int	egBadSiteImportance 			= 3;
	public static final int	egBadSiteImportanceExpl 		= 4;

	/**
	 * The Main variants of this message are a separate pair at 141 and 142, not derived from 33.
	 */
	public static final int	egBadStatCountSort 				= 33;
    /**
     * egDuplicateStatSort holds 32, the same value as egNoEarlyLateNameFound and
     * egCannotHideAllRegion.
     */
    public static final int egDuplicateStatSort             = 32;

    public static final int	egBadStatCountSortMain 			= 141;

    public static final int	egBadStatCountSortMainExpl 		= 142;

    public static final int	egBadCustomSiteName 			= 42;
    public static final int	egBadSiteGroupName 				= 41;
    public static final int	egBadNameFromOverlay 			= 43;
    public static final int	egBadOverlaySiteName 			= 37;
    public static final int	egBadOverlayRegionName 			= 38;
    public static final int	egBadOverlayRouteName 			= 39;
    public static final int	egBadOverlayCustomName 			= 40;
    public static final int	egTooFewOverlayItemsExpl 		= 10;
    public static final int	egTooFewOverlayItems 			= 9;

    public static final int	egBadGroupUnlockCode 			= 84;

	/**
	 * This is the second of three eg names equal to 32.
	 */
	public static final int egNoEarlyLateNameFound 			= 32;

	public static final int egTimeBadEndLimit 				= 20;
	public static final int egTimeNoNegativeVariation 		= 19;
	public static final int egTimeBadRealNumberSyntax 		= 17;
	public static final int egTimeBadRealNumberSyntaxExpl 	= 18;
	public static final int egBadEqualNumberRange 			= 24;
	public static final int egBadRealNumber 				= 28;
	public static final int egNeedLayerName 				= 13;
	public static final int egNeedLayerNameExpl 			= 14;
	public static final int egBadNumGraphWds 				= 35;
	/**
	 * Three eg names hold 17: egTimeBadRealNumberSyntax, egFileNotIdentical and egTooManyLayers.
	 * The 18 that follows egTimeBadRealNumberSyntax as its Expl is also egBadNumberSyntax.
	 */
	public static final int egFileNotIdentical 				= 17;
	public static final int egLocateSavedNonDefaultAccFilesFolder                   = 163;
	public static final int egLocateSavedNonDefaultAccFilesFolderExplanation        = 164;
	public static final int egDuplicateDoc 					= 2;
	public static final int egFileAlreadyOpen 				= 3;
	public static final int egCanNotType 					= 4;
	/**
	 * These two share 3 and 4 with egFileAlreadyOpen and egCanNotType just above.
	 */
	public static final int egTimeLimitTooLow 				= 3;
	public static final int egTimeLimitTooHigh 				= 4;
	public static final int egNeedLayerChecked 				= 15;
	public static final int egNeedLayerCheckedExpl 			= 16;
	public static final int egNoTypingInWindow 				= 25;
	public static final int egBadNumberRange 				= 20;
	public static final int egNoAppropriateFiles 			= 21;

	public static final int egMapSelectBadLanguage 		    = 46;
	public static final int egNoUserHits                    = 52;

    public static final int egCannotChangeUserName          = 21;
	public static final int egCannotChangeSiteName 			= 22;
	public static final int egCannotChangeRegionName 		= 23;
	public static final int egCannotChangeRouteName 		= 24;
	public static final int egCannotChangeCustomName 		= 25;
	/**
	 * The Delete values overlap the Change values above. egCannotDeleteUserName shares 23 with
	 * egCannotChangeRegionName, and egCannotDeleteSiteName shares 25 with
	 * egCannotChangeCustomName. egCannotDeleteRouteName and egCannotDeleteCustomName are both 27,
	 * which is also one below egCannotDeleteCustomNameExpl at 28.
	 */
	public static final int egCannotDeleteUserName 			= 23;
	public static final int egCannotDeleteSiteName 			= 25;
	public static final int egCannotDeleteRegionName 		= 26;
	public static final int egCannotDeleteRouteName 		= 27;
	public static final int egCannotDeleteCustomName 		= 27;
    /**
     * egUserSubregionWarning and egTooFewCustomSiteItems are both 33. Only the second has an Expl
     * partner, at 34.
     */
    public static final int egUserSubregionWarning          = 33;
    public static final int egTooFewCustomSiteItems         = 33;
    public static final int egTooManyCustomSiteNames        = 35;
    public static final int egTooFewCustomSiteItemsExpl     = 34;

	public static final int egNeedOverlayName 				= 7;
	public static final int egNeedOverlayNameExpl 			= 8;
	public static final int egTooFewCustomTimeItems 		= 11;
	public static final int egTooFewCustomTimeItemsExpl 	= 12;
	/**
	 * egNeedTimeClass and its Expl reuse 7 and 8, the same pair of numbers as egNeedOverlayName
	 * and its Expl.
	 */
	public static final int egNeedTimeClass 				= 7;
	public static final int egNeedTimeClassExpl 			= 8;
	public static final int egNoDuplicateName 				= 9;
	public static final int egNoDuplicateNameExpl 			= 10;
	public static final int egTooManyCustomLists 			= 13;
	/**
	 * egNeedCustomListName and its Expl reuse 9 and 10, as egNoDuplicateName and
	 * egTooFewOverlayItems do with theirs.
	 */
	public static final int egNeedCustomListName 			= 9;
	public static final int egNeedCustomListNameExpl 		= 10;
	public static final int egNeedDeleteName 				= 11;
	public static final int egNoZeroNumber 					= 19;
	public static final int egCannotChangeCustomNameExpl 	= 26;
    public static final int egDuplicateUserBibleDoc         = 124;
    public static final int egNoSuchDocName                 = 38;
    public static final int egTooManyRanges                 = 39;

	public static final int egNeedSiteLayers 				= 18;
	public static final int egNeedRegionLayers 				= 19;
	public static final int egNeedRouteLayers 				= 20;
	public static final int egNeedRangeDef 					= 15;
	public static final int egNeedRangeDefExpl 				= 16;
	/**
	 * egNeedRangeName and egNeedLayerName both sit at 13 and 14 with their Expl partners.
	 * egNeedRangeDef at 15 and 16 likewise matches egNeedLayerChecked and egNeedUserItemName.
	 */
	public static final int egNeedRangeName 				= 13;
	public static final int egNeedRangeNameExpl 			= 14;
	public static final int egBadNumberSyntax 				= 18;
	public static final int egCannotChangeUserNameExpl		= 22;
	public static final int egBadCustomImportance 			= 36;
	public static final int egTooManyNamesForOverlay 		= 21;
	public static final int egRangeDefTooLong               = 123;
	public static final int egNeedToSelectRegion 			= 29;
	/**
	 * egCannotFindTimelineItem holds 30, the same as egNeedToSelectRegionExpl two lines below.
	 * egNoSuchTimelineLabel holds 29, the same as egNeedToSelectRegion.
	 */
	public static final int egCannotFindTimelineItem        =  30;
    public static final int egNoSuchTimelineLabel      	    = 29;
	public static final int egNeedToSelectRegionExpl 		= 30;
	public static final int egCannotHideAllSubRegions 		= 31;
	public static final int egCannotHideAllRegion           = 32;
	/**
	 * Both names on these two lines are 28, which egCannotDeleteCustomNameExpl also uses.
	 */
	public static final int egCannotHideAllSubroutes        = 28;
    public static final int egNeedToInstallQuickTime        = 28;
	public static final int egTooManyLayers 				= 17;
	public static final int egHasNoBrowser					= 72;
	public static final int egCanNotTypeInUserDoc  			= 91;
    public static final int egUserArticleTooLong            = 92;
    public static final int egUserArticleTooLongExpl        = 93;

    /**
     * egCanNotTypeRef and egNeedToSelectRoute are both 5. egNeedToSelectRouteExpl at 6 matches
     * egNoSearchingUnicodeBible and egNeedTimeRegionClassExpl.
     */
    public static final int egCanNotTypeRef 				= 5;
	public static final int egNeedToSelectRoute 			= 5;
	public static final int egNeedToSelectRouteExpl 		= 6;
	public static final int egNoSmoothMultipaneScrolling 	= 42;
	public static final int egCanNotTypeSearch 				= 22;
	public static final int egAltitudeDataTooNew 				= 56;
	public static final int egMapImageDataTooNew 			= 57;
	public static final int egCannotTile 					= 54;
	public static final int egFileWasDeinstalled 			= 55;
	public static final int egDemoFileTooLarge 				= 37;
	public static final int egCannotChangeUserLayerName 	= 48;
	public static final int egNoFoldersInFavoritesSettingsType 				= 132;
	public static final int egNoFoldersInFavoritesSettingsTypeExpl			= 133;

	public static final int egBadUserLayerSetName 			= 47;
	public static final int egCannotDeleteUserLayerName 	= 49;
	public static final int egNeedToSelectElement 			= 50;
	/**
	 * Each of the next four lines repeats a value from the line just above: 49 with
	 * egCannotDeleteUserLayerName, 50 with egNeedToSelectElement, and 51 with egNeedDuplicateName.
	 * egBracketWarning and egNeedDuplicateName are both 51.
	 */
	public static final int egBadHiliteVersionNumber 		= 49;
	public static final int egNeedDuplicateName 			= 51;
	public static final int egNoDefaultUserNotes 			= 50;
	public static final int egBracketWarning 				= 51;
    public static final int egCopyTooLarge                  = 8;

	public static final int egNeedSelectionFor3D 			= 52;

	public static final int egBadUserLayerTextEditPosition 	= 54;
	/**
	 * egBadUserLayerTextEditSize and egSpeechTooLarge are both 53. Below them,
	 * egMapSelectionTooLarge and egHasNoTextToType are both 44, and egNoSuchMapLabel and
	 * egDragDestinationTooNarrow are both 45.
	 */
	public static final int egBadUserLayerTextEditSize 		= 53;
	public static final int egSpeechTooLarge				= 53;
	public static final int egBadTextVersionNumber 			= 12;
	public static final int egNoSuchMapLabel 				= 45;
	public static final int egMapSelectionTooLarge			= 44;
	public static final int egHasNoTextToType 				= 44;
	public static final int egDragDestinationTooNarrow 		= 45;
	/**
	 * egCannotOpenParallel and egCannotOpenUserNotes reuse 47 and 48, the values of
	 * egBadUserLayerSetName and egCannotChangeUserLayerName.
	 */
	public static final int egCannotOpenParallel 			= 47;
	public static final int egCannotOpenUserNotes 			= 48;
	public static final int egCannotCloseSearchWindowDialog = 59;

	public static final int egTextTooOldForDisplay          = 41;
    public static final int egNumberTooBig                  = 34;
    public static final int egDuplicateToolSetName          = 64;
    public static final int egTooFewToolSetDefExpl          = 63;
    public static final int egTooFewToolSetDef              = 62;

	/**
	 * egTimelineReportTooLarge at 31 matches egBadMaxPrintMargins and egCannotHideAllSubRegions.
	 * egPrinterNotFound at 29 is the third eg name with that value.
	 */
	public static final int egTimelineReportTooLarge 			= 31;
	public static final int egPrinterNotFound 					= 29;

    public static final int egNeedAtLeastOneParseItem 		= 43;
	public static final int egNeedAtLeastOneAmplifyItem		= 40;
	public static final int egMixedVariationWithFixedDuration = 34;
	public static final int egNeedColorForDiagramDlg 		= 70;
	public static final int egBadTextCode                   = 60;
    public static final int egTooManyVersesToMark           = 57;
    public static final int egTooManyVersesToAdd            = 58;
	public static final int egTooManyVersesToDiagram 		= 69;
	public static final int egNeedToolSetName 				= 65;
	public static final int egNeedToolSetNameExpl 			= 66;
	public static final int egCannotUseWorldScript 			= 67;
	public static final int egNeedAtLeastOneKeyParseItem 	= 68;

	public static final int egBadPrintMargins 				= 30;
	public static final int egBadMaxPrintMargins 			= 31;
	public static final int egBadNumContext				 	= 27;
	public static final int egBadNumLinkWindows 			= 26;

	/**
	 * Values from 100 upward are each used once in this file. Every value from 100 to 210 except
	 * 100, 101, 102 and 114 is held by some eg name.
	 */
	public static final int egBadPrintPageNum = 100;

	public static final int egBadConcordThreshold = 101;
	public static final int egParallelWindowTooShort = 102;
	public static final int egNotesFileRepaired = 103;
	public static final int egNotesFileRepairedExpl = 104;
	public static final int egBadTLGCode = 99;
	public static final int egTooFewGlobalDef = 74;
	public static final int egBadCopyPane = 105;
	public static final int egBadSearchReplaceWindow = 106;
	public static final int egBadUserTitleHierarchy = 107;
	public static final int egTooManyHilites = 98;

	public static final int egBadCreatorCodeChange = 108;
	public static final int egBadCreatorCodeChangeExpl = 109;
	public static final int egBadCreatorCodeChanges = 110;
	public static final int egBadCreatorCodeChangesExpl = 111;
	public static final int egBadNumGraphVerses = 112;
	public static final int egBadHiliteFileName = 114;
	
	public static final int egNeedColorHiliteName = 96;
	public static final int egNeedColorHiliteNameExpl = 97;
	public static final int egNoToolSetsDefined = 95;
	public static final int egUserTitleTooLong = 94;
	public static final int egWrongSyntaxDoc = 83;
	public static final int egNeedGlobalName = 79;
	public static final int egNeedGlobalNameExpl = 80;
	public static final int egDuplicateGlobalName = 81;
	public static final int egTooFewGlobalDefExpl = 75;

	public static final int egTooManyVersesToSyntax = 71;
	public static final int egWindowTooNarrowForBrowser = 73;

	/**
	 * Four eg names hold 1: egBadRangeForText, this one, egBadYearNumberSyntax and
	 * egNeedBothLayersChecked.
	 */
	public static final int	egPanesTooSmall 					= 1;

    public static final int egMapNoHypertextFromRef             = 55;

    /**
     * This Expl name has no base constant one below it. 41 is egBadSiteGroupName and
     * egTextTooOldForDisplay.
     */
    public static final int egContactTechnicalSupportExpl       = 42;

    public static final int egBadYearNumberSyntax                   = 1;

    public static final int egDraggedItemMustBeInInsideUserGroup    = 151;
    public static final int egFirstLocateAccFilesFolder             = 161;
    public static final int egFirstLocateAccFilesFolderExplanation  = 162;
    public static final int egRequiredToSpecifyAccFilesFolder       = 160;

    public static final int egCannotStandardizeFromFolder           = 135;
    public static final int egCanStandardizeOnlyTextsAndTools       = 134;
    public static final int egBadDiagramNumPages                    = 136;
    public static final int egNoToolURLSupportInClassic             = 137;
    public static final int egBadURLString                          = 138;

    public static final int egNeedToUpdateLibraryWindow             = 139;
    public static final int egNeedToUpdateLibraryWindowForPrefs     = 140;

    public static final int egNoDraggedFolderInsideUserGroup        = 150;
    public static final int egNoFolderInsideUserGroupFolder         = 149;

    public static final int egUserNotesNameTooLong              = 195;
    public static final int egUserNotesNameBadCharacters        = 196;

    public static final int egEULAConfirmation                  = 246;
    public static final int egRegNameRequired                   = 169;

	public static final int egNewAccountInvalidPassword          = 175;
	public static final int egNewAccountInvalidEmail             = 176;

	/**
	 * The names from here on are listed alphabetically rather than by value. Their numbers
	 * interleave with the earlier blocks, so a value chosen from this run still has to be checked
	 * against the whole eg list.
	 */
	public static final int egAccordanceRemovedCorruptLastSession = 185;
	public static final int egBad3DSelection = 12;
	public static final int egBadExternalHyperlink = 129;
	public static final int egBadExternalHyperlinkField = 130;
	public static final int egBadFolderName = 46;
	public static final int egBadKeyNumStatCountSort = 87;
	public static final int egBadKeyNumStatCountSortMain = 143;
	public static final int egBadKeyNumStatCountSortMainExpl = 144;
	public static final int egBadSpellingWindow = 113;
	public static final int egBadStatCountImportance = 61;
	public static final int egBadTableDisplayMode = 88;
	public static final int egBadUserGroupFolderName = 153;
	public static final int egBadUserNotesModule = 201;
	public static final int egBadUserNotesName = 191;
	public static final int egBadUserNotesVersionNumber = 204;
	public static final int egBrowserTooBigToMinimize = 178;
	public static final int egBrowserTooBigToMinimizeExpl = 179;
	public static final int egCannotDeleteCustomNameExpl = 28;
	public static final int egCannotDeleteUserNameExpl = 24;
	public static final int egCannotDragTabToWrongZone = 147;
	public static final int egCannotEditColumn1 = 82;
	public static final int egCannotEditSample = 192;
	public static final int egCannotEditSampleExpl = 193;
	public static final int egCannotRotateInstantDetails = 188;
	public static final int egCannotSetupAccordanceFiles = 189;
	public static final int egCannotSetupAccordanceFilesExpl = 190;
	public static final int egDidNotSetupEasyInstallAccount = 170;
	public static final int egDidNotSetupEasyInstallAccountExpl = 171;
	public static final int egDidntValidateAccordance = 180;
	public static final int egDidntValidateAccordanceExpl = 181;
	public static final int egDuplicateNameWithFolder = 121;
	/**
	 * Its Expl partner at 173 carries the extra word Default in its name but still sits one above.
	 */
	public static final int egErrorCreatingNewEasyInstallAccount = 172;
	public static final int egErrorCreatingNewEasyInstallAccountDefaultExpl = 173;
	public static final int egFoldersNotAllowedInFavorites = 131;
	public static final int egFootnoteToolNotFound = 7;
	public static final int egMASNoPasswordDialog = 165;
	public static final int egMASNoPasswordDialogExpl = 166;
	public static final int egMapDataMixedWithOldData = 58;
	public static final int egMapDataMixedWithOldDataExpl = 59;
	public static final int egMissingModules = 205;
	/**
	 * egMissingModulesDisplay takes 207, one past the Expl at 206. The three missing-module
	 * messages occupy 205 to 207 together.
	 */
	public static final int egMissingModulesDisplay = 207;
	public static final int egMissingModulesExpl = 206;
	public static final int egModuleMissing = 186;
	public static final int egModuleMissingExpl = 187;
	public static final int egModuleNotInstalled = 197;
	public static final int egModuleNotInstalledExpl = 198;
	public static final int egModuleUpgradesPerformedDuringOpen = 199;
	public static final int egModuleUpgradesPerformedDuringOpenExpl = 200;
	public static final int egMustBeOnePaneOnTop = 128;
	public static final int egNameInUse = 158;
	public static final int egNameInUseExpl = 159;
	public static final int egNeedBothLayersChecked = 1;
	public static final int egNeedBothLayersCheckedExpl = 2;
	public static final int egNeedInterName = 23;
	public static final int egNeedTimeRegionClass = 5;
	public static final int egNeedTimeRegionClassExpl = 6;
	public static final int egNeedToDragToUserGroupFolder = 148;
	public static final int egNeedUserItemName = 15;
	public static final int egNeedUserItemNameExpl = 16;
	public static final int egNewAccountAuthorizationError = 177;
	public static final int egNewAccountUserNameAlreadyExists = 174;
	public static final int egNewTimeRegionWarning = 14;
	public static final int egNoBackspaceAtRTLBoundary = 210;
	public static final int egNoDuplicateNamesInsideUserGroup = 152;
	public static final int egNoFavoritesDefined = 116;
	public static final int egNoRootForConstruct = 122;
	public static final int egNoTextSetsDefined = 115;
	public static final int egNoUserNotesVersesToEdit = 85;
	public static final int egNoUserNotesVersesToEditExpl = 86;
	public static final int egNonAdminFirstRunWarning = 156;
	public static final int egNonAdminFirstRunWarningExpl = 157;
	public static final int egNotesFileIsCorrupt = 182;
	public static final int egNotesFileIsCorruptExpl = 183;
	public static final int egNotesFileRepairedWithLogFile = 145;
	public static final int egNotesFileRepairedWithLogFileExpl = 146;
	public static final int egOnlyWorkspaceFavorites = 77;
	public static final int egOnlyWorkspaceFavoritesExpl = 78;
	public static final int egPanesTooSmallToMinimize = 167;
	public static final int egPanesTooSmallToMinimizeExpl = 168;
	public static final int egRegNameTooShort = 36;
	public static final int egRequiredToSpecifyAccFilesFolderParent = 184;
	public static final int egSkipSetupAssistant = 202;
	public static final int egSkipSetupAssistantExpl = 203;
	public static final int egTooManyContextVerses = 56;
	public static final int egTooManyGlobalDef = 76;
	public static final int egTooManyOverlays = 11;
	public static final int egTooManyUserNotes = 89;
	public static final int egTooManyUserNotesExpl = 90;
	public static final int egTooManyZonesForSlideShow = 154;
	public static final int egTooManyZonesForSlideShowExpl = 155;
	public static final int egUnsupportedDocumentType = 117;
	public static final int egUnsupportedDocumentTypeExpl = 118;
	public static final int egUnsupportedSettingsType = 119;
	public static final int egUnsupportedSettingsTypeExpl = 120;
	public static final int egUserGroupNameTooLong = 194;
	public static final int egVerifyResetPurchasedContent = 208;
	public static final int egVerifyResetPurchasedContentExpl = 209;
	public static final int egWindowTooSmallToChangePanes = 125;
	public static final int egWindowTooSmallToChangePanesExpl = 126;
	public static final int egWindowTooSmallToMovePanes = 127;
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

// ---------------------------------------------------------------------------------------
// RESOURCE IDS
// ---------------------------------------------------------------------------------------
	
	// ---------------------------------------------------------------------------------------
	// Global
	// ---------------------------------------------------------------------------------------
	
	static public final int rclModuleName = 1;
	/**
	 * Module list indexes skip 3, 6 and 8. rclModuleName above is 1.
	 */
	static public final int rclModuleTitle = 2;
	static public final int rclModuleAuthor = 4;
	static public final int rclModulePublisher = 5;

	static public final int rclShowInLibrary = 7;
	static public final int rclRenameItem = 9;
	static public final int rclStandardizeDisplay = 10;
	
	// ---------------------------------------------------------------------------------------
	// About
	// ---------------------------------------------------------------------------------------
	
	static public final int rdAboutTextID = 300;
	/**
	 * About IDs are 300 to 302 for text and maps, then 360 and 365. 350 belongs to
	 * rdOwnerRegistrationID under Open Message, and 370 and 380 follow below.
	 */
	static public final int rdAboutMapID = 301;
	static public final int rdAboutMapVersion2ID = 302;	
	static public final int rdAboutAcCordanceID = 360;
	static public final int rdAboutDemoAcCordanceID = 365;
	
	static public final int rdSpeechMessageID = 370;
	static public final int rdTextPasswordID = 380;
	
	// ---------------------------------------------------------------------------------------
	// Open Message
	// ---------------------------------------------------------------------------------------
	
	static public final int rdOpenMessageID = 400;
	/**
	 * Sits under Open Message but is 350, inside the About range, while rdOpenMessageID is 400.
	 * Group headings don't follow the numbers.
	 */
	static public final int rdOwnerRegistrationID = 350;
	
	// ---------------------------------------------------------------------------------------
	// Preferences
	// ---------------------------------------------------------------------------------------
	
	static public final int rdGeneralDlgID = 4000;
	/**
	 * Preference dialogs run 4000 to 4016 without gaps, then 4020 to 4027 and 4030. 4017 to 4019,
	 * 4028 and 4029 are not assigned. The two Ditl IDs at 4010 and 4011 sit inside this run.
	 */
	static public final int rdAppearanceDlgID = 4001;
	static public final int rdTextDifferenceDlgID = 4002;
	static public final int rdClipboardDlgID = 4003;
	static public final int rdInstantParseDlgID = 4004;
	static public final int rdParallelDefaultsDlgID = 4005;
	static public final int rdUserNotesStyleDlgID = 4006;
	static public final int rdUserFilesDlgID = 4007;
	static public final int rdSearchDefaultsDlgID = 4008;
	static public final int rdSpeechDefaultsDlgID = 4009;
	static public final int rdTextStyleDitlID = 4010;
	static public final int rdToolsStyleDitlID = 4011;
	static public final int rdMapLayersDefaultsDlgID = 4012;
	static public final int rdMapDefaultsDlgID = 4013;
	static public final int rdTimelineLayersDefaultsID = 4014;
	static public final int rdTimelineDefaultsID = 4015;
	static public final int rdSyntaxDefaultsDlgID = 4016;
	static public final int rdCitationDefaultsDlgID = 4020;	
	static public final int rdBiblioCitationDefaultsDlgID = 4021;	
	static public final int rdDailyReadingSearchAllDefaultsDlgID = 4022;
	static public final int rdGreekHebrewDlgID = 4023;
	static public final int rdWorkspacesDlgID = 4024;
	static public final int rdSyncingDlgID = 4025;
	static public final int rdAmplifyDlgID = 4026;
	static public final int rdUnicodeDisplayDlgID = 4027;	
	static public final int rdTagArrangeDlgID = 4030;
	
	// ---------------------------------------------------------------------------------------
	// Progress
	// ---------------------------------------------------------------------------------------
	
	static public final int rdProgressID = 1000;
	/**
	 * Progress variants follow 1000 in steps of one. The search-all progress ID stands apart at
	 * 1010.
	 */
	static public final int rdProgressNoBarID = 1001;
	static public final int rdProgressTwoLinesID = 1002;	

	static public final int rdSearchAllProgressID = 1010;

	// ---------------------------------------------------------------------------------------
	// Selection
	// ---------------------------------------------------------------------------------------
	
	static public final int rdRangeSelectID = 700;
	/**
	 * The range selector above is 700, among the set and layer editors, while the other select
	 * dialogs start at 1100.
	 */
	static public final int rdLinkSelectID = 1100;
	static public final int rdVerseListSelectID = 1101;
	static public final int rdMergeSelectID = 1102;
	static public final int rdHitsSelectID = 1103;
	static public final int rdWordInferSelectID = 1104;

	static public final int rdFieldSelectID = 1110;	

	static public final int rdToolSetSelectID = 715;
	static public final int rdTextSetSelectID = 716;
	
	static public final int rdMapLayerEditID = 720;	
	static public final int rdCustomSitesEditID = 725;
	static public final int rdFindMapNameID = 735;
	static public final int rdRegionLayerEditID = 740;
	/**
	 * Declared after 740 but valued 730. The layer editors are 720, 725, 730, 735 and 740 in steps
	 * of five, then 750 to 790 in steps of ten.
	 */
	static public final int rdRoadLayerEditID = 730;
	static public final int rdArrangeSetsID = 750;
	static public final int rdUserNotesSelectID = 760;
	static public final int rdMapOverlayID = 770;
	static public final int rdMapSettingsID = 780;
	static public final int rdUserLayerEditID = 790;
	
	static public final int rdTimeSettingsID = 850;
	/**
	 * Timeline IDs cover 850 to 855. This one is 853 though declared second, and the two layer
	 * editors below take 851 and 852.
	 */
	static public final int rdFindTimelineNameID = 853;
	static public final int rdTimeRegionLayerEditID = 851;
	static public final int rdTimeLayerEditID = 852;
	static public final int rdCustomTimesEditID = 854;
	static public final int rdUserTimesEditID = 855;	
	
	static public final int rdWordPickListID = 900;
	
	// ---------------------------------------------------------------------------------------
	// Selection Information
	// ---------------------------------------------------------------------------------------

	static public final int rdWordRangeInfoID = 800;
	/**
	 * Info IDs: word range 800, characters 801, count 802, any-tag 803, then agreement and syntax
	 * 810 to 816. 801 and 802 are declared last.
	 */
	static public final int rdANYTagInfoID = 803;
	static public final int rdAgreeInfoID = 810;
	static public final int rdHebAgreeInfoID = 811;
	static public final int rdKeyNumberAgreeInfoID = 812;
	static public final int rdSyntaxPhraseInfoID = 813;
	static public final int rdSyntaxClauseInfoID = 814;
	static public final int rdSyntaxCompoundInfoID = 815;
	static public final int rdSyntaxNullInfoID = 816;

	static public final int rdCharactersInfoID = 801;
	static public final int rdCountInfoID = 802;
	
	// ---------------------------------------------------------------------------------------
	// Syntax Subtags
	// ---------------------------------------------------------------------------------------
	
	static public final int rdNDTSubtag = 1;
	/**
	 * Subtag codes pair by number with the descriptions below, so rdSUBSubtag 2 goes with
	 * rdSUBSubtagDescription 2. NDT has two descriptions, English at 1 and original at 5, so
	 * description indexes reach one past the highest subtag code.
	 */
	static public final int rdSUBSubtag = 2;
	static public final int rdOBJSubtag = 3;
	static public final int rdAITSubtag = 4;
	
	static public final int rdNDTSubtagDescriptionEnglish = 1;
	static public final int rdSUBSubtagDescription = 2;
	static public final int rdOBJSubtagDescription = 3;
	static public final int rdAITSubtagDescription = 4;
	static public final int rdNDTSubtagDescriptionOriginal = 5;
	
	// ---------------------------------------------------------------------------------------
	// Times of Day
	// ---------------------------------------------------------------------------------------
	
	static public final int rdMorning = 1;
	static public final int rdMidday = 2;
	static public final int rdEvening = 3;
	static public final int rdNight = 4;
	
	// ---------------------------------------------------------------------------------------
	// Tools
	// ---------------------------------------------------------------------------------------
	
	static public final int rdColorHiliteID = 950;
	
	static public final int rdImportUserToolID = 1200;
	static public final int rdMergeUserToolID = 1201;
	static public final int rdSelectTLGWorkNumID = 1202;
	
	// ---------------------------------------------------------------------------------------
	// Spelling and Search/Replace Dialogs
	// ---------------------------------------------------------------------------------------
	
	static public final int rdSpellingID = 1220;
	/**
	 * Search/replace is 1210 and spelling 1220, the reverse of declaration order. Tool import and
	 * merge take 1200 to 1202 just above.
	 */
	static public final int rdSearchReplaceID = 1210;
	
	// ---------------------------------------------------------------------------------------
	// Insert a Verse
	// ---------------------------------------------------------------------------------------
	
	static public final int rdInsertVerseID = 1300;
	
	// ---------------------------------------------------------------------------------------
	// Style, Name and User Notes Dialogs
	// ---------------------------------------------------------------------------------------

	static public final int rdTextStyleDlgID = 2010;
	/**
	 * Style dialogs 2010 to 2018 skip 2014. The name, notes and link dialogs continue at 2020 to
	 * 2026 and skip 2023 and 2024.
	 */
	static public final int rdHebrewParseStyleDlgID = 2011;
	static public final int rdParseStyleDlgID = 2012;
	static public final int rdStatStyleDlgID = 2013;
	static public final int rdTableStyleDlgID = 2015;
	static public final int rdKeyNumberParseStyleDlgID = 2016;	
	static public final int rdConcordDlgID = 2017;
	static public final int rdNotesStyleDlgID = 2018;

	static public final int rdWindowNameDlgID = 2020;

	static public final int rdNewUserFileNameDlgID = 2021;
	static public final int rdUserBibleCommentsDlgID = 2022;
	static public final int rdUserNoteReferenceDlgID = 2025;
	static public final int rdEditHiddenLinkDlgID = 2026;
	
	static public final int rdPrintMarginsDlgID = 2030;
	
	static public final int rdHelpsTextStyleDlgID = 2050;
	static public final int rdInfoPaneStyleDlgID = 2055;
	static public final int rdDiagramStyleDlgID = 2060;
	
	// ---------------------------------------------------------------------------------------
	// Graph Style
	// ---------------------------------------------------------------------------------------
	
	static public final int rdGraphStyleDlgID = 2100;
	static public final int rdAnalysisGraphStyleDlgID = 2105;
	static public final int rdAnalysisBarPieStyleDlgID = 2110;
	
	// ---------------------------------------------------------------------------------------
	// First Run
	// ---------------------------------------------------------------------------------------

	static public final int rdSafeModeDlgID = 2035;

	/**
	 * Setup assistant IDs are 2080 to 2086, then 2090 to 2093 and 2095 to 2098. 2094 is not
	 * assigned. The safe-mode dialog at 2035 lies next to print margins at 2030, not in this run.
	 */
	static public final int rdSetupAssistantIntroDlgID = 2080;
    static public final int rdSetupAssistantWindowDispDlgID = 2081;
    static public final int rdSetupAssistantDefaultStartupDlgID = 2082;
    static public final int rdSetupAssistantDefaultModulesDitlID = 2083;
    static public final int rdSetupAssistantTextFormatDlgID = 2084;
    static public final int rdSetupAssistantCloseDlgID = 2085;
    static public final int rdSetupAssistantEULADlgID = 2086;
    
    static public final int rdSetupAssistantMASIntroDlgID = 2090;
	static public final int rdSetupAssistantMASAccordanceFilesDlgID = 2091;
	static public final int rdSetupAssistantRegistrationOnlineAccountDlgID = 2092;
	static public final int rdSetupAssistantValidateDlgID = 2093;
    static public final int rdSetupAssistantMASBookmarkAccordanceFilesDlgID = 2095;
    
    static public final int rdSetupAssistantSyncingDlgID = 2096;
    static public final int rdSetupAssistantLibraryDlgID = 2097;
    static public final int rdSetupAssistantUserNoteConvertDlgID = 2098;
    
	// ---------------------------------------------------------------------------------------
	// Search All
	// ---------------------------------------------------------------------------------------
	
	static public final int rgGreekSearchAll = 2;
	
	/**
	 * Search-all language codes: English 1, Greek 2, Hebrew 3, Syriac 4, scripture 6 and caption
	 * 7. 5 is not assigned.
	 */
	static public final int rgHebrewSearchAll = 3;
	
	static public final int rgEnglishSearchAll = 1;
	
	static public final int rgSyriacSearchAll = 4;
	
	static public final int rgCaptionSearchAll = 7;
	
	static public final int rgScriptureSearchAll = 6;	
	
	// ---------------------------------------------------------------------------------------
	// Updates Side Dialogs
	// ---------------------------------------------------------------------------------------
	
	static public final int rdUpdateInfoSideDlgID = 1400;
	static public final int rdUpdateDownloadSideDlgID = 1401;

	// ---------------------------------------------------------------------------------------
	// Online Access, Login and Upgrade Calculator Dialogs
	// ---------------------------------------------------------------------------------------
	
	static public final int rdOnlineAccessDlgID = 1410;
	static public final int rdLoginToAccountDlgID = 1411;
	static public final int rdUpgradeCalculatorDlgID = 1412;
	
	// ---------------------------------------------------------------------------------------
	// Dropbox and Sync Dialogs
	// ---------------------------------------------------------------------------------------
	
	static public final int rdDropboxSyncNoticeDlgID = 1430;
	static public final int rdDropboxSyncProgressDlgID = 1431;
	
	/**
	 * The sync dialogs 1420 to 1422 lie below the Dropbox pair at 1430 and 1431, though they are
	 * declared after it.
	 */
	static public final int rdSyncBrowserDlgID = 1420;
	static public final int rdSyncDeviceInfoDlgID = 1421;
	static public final int rdSyncUserNoteConflictResolverDlgID = 1422;
	
	// ---------------------------------------------------------------------------------------
	// Dialog Items
	// ---------------------------------------------------------------------------------------
	
	static public final int rdiCustomizeDisplay = 1;
	/**
	 * Dialog item indexes run 1 to 48 without gaps across all blocks. Each Helper entry opens its
	 * block: display 2, count 11, sort 23, show 30, contents 41 and include 44.
	 */
	static public final int rdiDisplayHelper = 2;
	static public final int rdiDisplayBars = 3;
	static public final int rdiDisplayLines = 4;
	static public final int rdiDisplayAreas = 5;
	static public final int rdiSuperimposeHelper = 6;
	static public final int rdiSuperimposeOverlay = 7;
	static public final int rdiSuperimposeStack = 8;
	static public final int rdiShowGrid = 9;
	static public final int rdiOverBlack = 10;
	
	static public final int rdiCountHelper = 11;
	static public final int rdiCountLeft = 12;
	static public final int rdiCountRight = 13;
	static public final int rdiCountBelow = 14;
	static public final int rdiCountOutside = 15;
	static public final int rdiCountNone = 16;
	static public final int rdiCountPercentage = 17;
	static public final int rdiCountNumber = 18;
	static public final int rdiCountFrequency = 19;
	static public final int rdiCountUniqueness = 20;
	static public final int rdiCountImportance = 21;
	static public final int rdiUseIdenticalColors = 22;
	
	static public final int rdiSortHelper = 23;
	static public final int rdiSortCount = 24;
	static public final int rdiSortReference = 25;
	static public final int rdiSortAverageHits = 26;
	static public final int rdiSortTotalHits = 27;
	static public final int rdiSortTotalWords = 28;
	static public final int rdiSortTotalVerses = 29;
	
	static public final int rdiShowHelper = 30;
	static public final int rdiShowChapters = 31;
	static public final int rdiShowKeyNumbers = 32;
	static public final int rdiShowKeyNumbersParse = 33;
	static public final int rdiShowEnglishTranslit = 34;
	static public final int rdiShowDictionary = 35;
	static public final int rdiShowLexical = 36;
	static public final int rdiShowRoot = 37;
	static public final int rdiShowTags = 38;
	static public final int rdiShowGloss = 39;
	static public final int rdiShowSyntax = 40;
	
	static public final int rdiContentsHelper = 41;
	static public final int rdiContentsEntireText = 42;
	static public final int rdiContentsSearchRange = 43;
	
	static public final int rdiIncludeHelper = 44;
	static public final int rdiIncludeAllWords = 45;
	static public final int rdiIncludeHitWords = 46;
	static public final int rdiIncludeKeyNumbers = 47;
	static public final int rdiSortByKeyNumber = 48;
	
	// ---------------------------------------------------------------------------------------
	// Help
	// ---------------------------------------------------------------------------------------
	
	static public final int rhDefaultHelp = 1;
    /**
     * Help topic indexes run 1 to 128 without gaps, but declaration order jumps.
     * rhPrefMapDisplayHelp is 65 and comes ahead of 59 to 64, rhPrefUserFilesHelp is 60, and 108
     * and 109 are declared after 110 to 114.
     */
    static public final int rhSearchTabHelp = 2;
    static public final int rhToolsTabHelp = 3;
    static public final int rhReferenceListHelp = 4;
    static public final int rhSimpleConstructHelp = 5;
    static public final int rhGrammaticalConstructHelp = 6;
    static public final int rhLibraryHelp = 7;
    static public final int rhAnalysisHelp = 8;

    static public final int rhHitsGraphHelp = 9;
    static public final int rhAnalysisGraphHelp = 10;
    static public final int rhAnalysisBarHelp = 11;
    static public final int rhAnalysisPieHelp = 12;
    static public final int rhTableBarHelp = 13;
    static public final int rhTableHelp = 14;
    static public final int rhConcordanceHelp = 15;
    static public final int rhTextTabHelp = 16;
    static public final int rhParsingHelp = 17;
    static public final int rhDiagramHelp = 18;
    static public final int rhWordChartHelp = 19;   
    
    static public final int rhSearchAllHelp = 20;
    static public final int rhParallelTabHelp = 21;    

    static public final int rhUserNotesHelp = 22;
    static public final int rhEditNotesHelp = 23;
    static public final int rhUserToolsHelp = 24;
    static public final int rhEditUserToolHelp = 25;
    static public final int rhDefineHighlightsHelp = 26;
    static public final int rhDefineRangesHelp = 27;
    static public final int rhFindReplaceHelp = 28;
    static public final int rhSpellCheckHelp = 29;
    static public final int rhImportToolHelp = 30;
    static public final int rhMergeContentsHelp = 31;
    static public final int rhPrintSettingsHelp = 32;
    
    static public final int rhSelectInflectedHelp = 33;    
    static public final int rhSelectKeyNumHelp = 34;
    static public final int rhSelectLexicalHelp = 35;    
    static public final int rhSelectRootsHelp = 36;
    static public final int rhSelectWordsHelp = 37;
       
    static public final int rhSetAnalysisBarHelp = 38;
    static public final int rhSetAnalysisGraphHelp = 39;
    static public final int rhSetAnalysisNontaggedHelp = 40;
    static public final int rhSetAnalysisPieHelp = 41;
    static public final int rhSetAnalysisTaggedHelp = 42;
    static public final int rhSetConcordanceHelp = 43;
    static public final int rhSetDiagramHelp = 44;
    static public final int rhSetHitsGraphHelp = 45;
    static public final int rhSetParsingKeyedHelp = 46;    
    static public final int rhSetParsingTaggedHelp = 47;
    static public final int rhSetTableBarHelp = 48;
    static public final int rhSetTableHelp = 49;
    static public final int rhSetTextDisplayHelp = 50;
    
    static public final int rhSetToolDisplayHelp = 51;
    static public final int rhDefineClauseHelp = 52;
    static public final int rhDefinePhraseHelp = 53;   
    static public final int rhEasyInstallHelp = 54;    
    static public final int rhUpdatesHelp = 55;
    static public final int rhPrefAppearanceHelp = 56;
    static public final int rhPrefBibliographyHelp = 57;    
    static public final int rhPrefCitationHelp = 58;    
    static public final int rhPrefMapDisplayHelp = 65;

    static public final int rhPrefCompareTextsHelp = 59;   
    static public final int rhPrefGeneralHelp = 61;
    static public final int rhPrefGreekHebrewHelp = 62;
    static public final int rhPrefInstantDetailsHelp = 63;
    static public final int rhPrefMapLayersHelp = 64; 

    static public final int rhPrefUserFilesHelp = 60;
    static public final int rhPrefParallelHelp = 66;
    static public final int rhPrefSearchHelp = 67;
    static public final int rhPrefSpeechHelp = 68;
    static public final int rhPrefWordChartHelp = 69;
    static public final int rhPrefArrangeTagsHelp = 70;
    static public final int rhPrefTimelineLayersHelp = 71;
    static public final int rhPrefTimelineDisplayHelp = 72;
    static public final int rhPrefToolDisplayHelp = 73;
    static public final int rhPrefTextDisplayHelp = 74;
    static public final int rhPrefUserNotesHelp = 75;
    
    static public final int rhGreekAdjectiveHelp = 76;
    static public final int rhGreekAdverbHelp = 77;
    static public final int rhGreekArticleHelp = 78;
    static public final int rhGreekConjunctionHelp = 79;
    static public final int rhGreekImproperPrepositionHelp = 80;
    static public final int rhGreekInterjectionHelp = 81;
    static public final int rhGreekNounHelp = 82;
    static public final int rhGreekParticleHelp = 83;
    static public final int rhGreekPrepositionHelp = 84;
    static public final int rhGreekPronounHelp = 85;
    static public final int rhGreekVerbHelp = 86;
    
    static public final int rhHebrewAdjectiveHelp = 87; 
    static public final int rhHebrewNounHelp = 88;
    static public final int rhHebrewParagraphHelp = 89;
    static public final int rhHebrewParticleHelp = 90;
    static public final int rhHebrewPronounHelp = 91;
    static public final int rhHebrewSuffixHelp = 92;
    static public final int rhHebrewVerbsHelp = 93;   
    
    static public final int rh3DMapHelp = 94;
    static public final int rhEditUserLayerHelp = 95;
    static public final int rhMapTabHelp = 96;
    static public final int rhCustomLayerHelp = 97;
    static public final int rhSiteLayerHelp = 98;
    static public final int rhRegionLayerHelp = 99;
    static public final int rhRouteLayerHelp = 100;
    static public final int rhUserLayerHelp = 101;
    static public final int rhMapFindHelp = 102;   
    static public final int rhSetMapDisplayHelp = 103;
    static public final int rhRegionSetsHelp = 104;
    static public final int rhRouteSetsHelp = 105;
    static public final int rhSiteSetsHelp = 106;
    static public final int rhUserSetsHelp = 107;
    static public final int rhCustomTimeHelp = 110;
    static public final int rhItemLayerHelp = 111;
    static public final int rhTimeRegionLayerHelp = 112;
    static public final int rhUserItemHelp = 113;
    static public final int rhTimeFindHelp = 114;
    static public final int rhTimelineTabHelp = 109;
    
    static public final int rhTimeReportHelp = 108;
    static public final int rhSetTimeDisplayHelp = 115;
    static public final int rhPrefDailyReadingSearchAllHelp = 116;
    static public final int rhSyncWithMobileHelp = 117;
    static public final int rhAssistantHelp = 118;
    static public final int rhArrangeSetsHelp = 119;    
    
    static public final int rhPrefSyncingHelp = 120;
    static public final int rhDropboxSyncHelp = 121;  
    
    static public final int rhManageCombinedTextsHelps = 122;
    static public final int rhSetNotesDisplayHelp = 123;     
    static public final int rhPrefAmplifyHelp = 124;
    static public final int rhSetInfoPaneDisplayHelp = 125;
    
    static public final int rhPrefUnicodeDisplayHelp = 126;    
    static public final int rhPrefExportHelp = 127;    
    
    static public final int rhGetVersesHelp = 128;
    /**
     * This rhi constant is 1 and belongs to the rhi numbering further down, not to the rh topic
     * numbers around it.
     */
    static public final int rhiAccordanceHelp = 1;
    
    // Hit kinds
    static public final int rhHitTags = 1;
    /**
     * Hit kinds 1 to 3 share values with the first help topics. Compare them only against other
     * hit kinds.
     */
    static public final int rhHitInflected = 2;
    static public final int rhHitKeys = 3;
    
// ---------------------------------------------------------------------------------------
// HELP RESOURCE IDs
// ---------------------------------------------------------------------------------------
	
	static public final int rhiReadMesURL = 1;
	/**
	 * The rhi values form two numbering runs. Names ending in URL (or Email) go 1 to 10: read-mes
	 * 1, podcasts 2, webinars 3, interactive training 4, seminars 5, blog 6, forums 7, support 8,
	 * website 9 and correction email 10. The others go 2 to 16 and skip 3, 9 and 14. Equal values
	 * across the runs, such as rhiInteractiveTrainingURL and rhiTrainingHeader at 4, cannot be
	 * told apart as ints.
	 */
	static public final int rhiDocumentation = 2;
	
	static public final int rhiWebinarsURL = 3;
	static public final int rhiInteractiveTrainingURL = 4;
	static public final int rhiTrainingHeader = 4;
	static public final int rhiPodcastsURL = 2;
	static public final int rhiPodcasts = 5;
	
	static public final int rhiSeminarsURL = 5;
	static public final int rhiBlogURL = 6;
	static public final int rhiDiscussionForumsURL = 7;
	static public final int rhiInteractiveCourses = 7;
	static public final int rhiWebinars = 6;
	static public final int rhiSeminars = 8;	
	static public final int rhiSupportURL = 8;
	static public final int rhiAccordanceWebsiteURL = 9;
	static public final int rhiBlog = 10;
	static public final int rhiDiscussionForums = 11;
	static public final int rhiSupportLinks = 12;
	static public final int rhiAccordanceWebsite = 13;
	
	static public final int rhiSetupAssistant = 15;
	static public final int rhiReportCorrection = 16;
	static public final int rhiReportCorrectionEmail = 10;
	
// ---------------------------------------------------------------------------------------
// Graph Items
// ---------------------------------------------------------------------------------------
	
	static public final int rgiBarGraph = 1;
	/**
	 * rgiBarGraph and rgiOverlayGraph are both 1. A switch cannot carry cases for both, and a test
	 * for one also accepts the other.
	 */
	static public final int rgiOverlayGraph = 1;
	static public final int rgiHitsGraph = 2;
	static public final int rgiCategoryGraph = 3;
	
	static public final int rgiWordCategory = 1;
	static public final int rgiKeyNumberCategory = 2;
	
	/**
	 * Categories 1 to 4 keep the order of rdiSortAverageHits to rdiSortTotalVerses (26 to 29):
	 * average hits, total hits, total words, total verses. The two prompts go on at 5 and 6.
	 */
	static public final int rgiAveHitsCategory = 1;
	static public final int rgiTotalHitsCategory = 2;
	static public final int rgiTotalWordsCategory = 3;
	static public final int rgiTotalVersesCategory = 4;
	
	static public final int rgiBookChartDialogPrompt = 5;	
	
	static public final int rgiBookChartColorPrompt = 6;	
	
// ---------------------------------------------------------------------------------------
// Resource Picker values
// ---------------------------------------------------------------------------------------

// Point sizes
	
	static public final int ri9Point = 1;
	/**
	 * Point size constants are 1-based list positions, not sizes. For example, ri16Point is 7
	 * because 15 points has no entry, and 96 points is at 19.
	 */
	static public final int ri10Point = 2;
	static public final int ri11Point = 3;
	static public final int ri12Point = 4;
	static public final int ri13Point = 5;
	static public final int ri14Point = 6;
	static public final int ri16Point = 7;
	static public final int ri18Point = 8;
	static public final int ri21Point = 9;
	static public final int ri24Point = 10;
	static public final int ri27Point = 11;
	static public final int ri30Point = 12;
	static public final int ri36Point = 13;
	static public final int ri42Point = 14;
	static public final int ri48Point = 15;
	static public final int ri60Point = 16;
	static public final int ri72Point = 17;
	static public final int ri84Point = 18;
	static public final int ri96Point = 19;

// Percentages
	
	static public final int ri20Percent = 1;
	/**
	 * ri100Percent is 5, the middle of ten entries running from 20 to 250 percent.
	 */
	static public final int ri30Percent = 2;
	static public final int ri50Percent = 3;
	static public final int ri80Percent = 4;
	static public final int ri100Percent = 5;
	static public final int ri120Percent = 6;
	static public final int ri150Percent = 7;
	static public final int ri170Percent = 8;
	static public final int ri200Percent = 9;
	static public final int ri250Percent = 10;
	
	
	// Colors
	static public final int riBlack = 1;
	/**
	 * Only black at 1 and blue at 5 are named. Positions 2 to 4 have no constant here.
	 */
	static public final int riBlue = 5;
	
	// Text Type
	static public final int riAllWords = 1;
	/**
	 * Text types name 1, 2 and 4. 3 has no constant here.
	 */
	static public final int riBook = 2;
	static public final int riAnalysisTextDisplay = 4;
	
	// User Notes Columns
	static public final int riAllPaneColumns = 2;
	
	// Site Dialog Modes
	static public final int riBasicSiteDlgMode = 2;
	/**
	 * Advanced mode is 1 and basic mode is 2, the reverse of declaration order.
	 */
	static public final int riAdvancedSiteDlgMode = 1;
	
	// Size Adjustment
	static public final int riAdjustSmallest = 1;
	/**
	 * Nine steps with riAdjustNormal at 4, so there are three smaller steps and five bigger ones.
	 */
	static public final int riAdjustEvenSmaller = 2;
	static public final int riAdjustSmaller = 3;
	static public final int riAdjustNormal = 4;
	static public final int riAdjustSlightlyBigger = 5;
	static public final int riAdjustBigger = 6;
	static public final int riAdjustEvenBigger = 7;
	static public final int riAdjustMuchBigger = 8;
	static public final int riAdjustBiggest = 9;
	
	// Abbreviate Tags
	static public final int riAbbrevTag = 2;
	
	// Fonts
	static public final int riATSUICalibri = 1;
	static public final int riATSUICambria = 2;
	static public final int riATSUICandara = 3;
	static public final int riATSUIAppleChancery = 4;
	static public final int riATSUISkia = 5;
	
	// Notes Display
	static public final int riAboveNote = 1;
	static public final int riBeforeNote = 2;

	// Page Links
	static public final int riAboveVerse = 1;
	static public final int riBeforeVerse = 2;
	static public final int riAfterVerse = 3;
	
	// Citation Page Links
	static public final int riAboveCitationVerse = 1;
	/**
	 * Citation positions repeat the page-link values 1 to 3 and add below at 4.
	 */
	static public final int riBeforeCitationVerse = 2;
	static public final int riAfterCitationVerse = 3;
	static public final int riBelowCitationVerse = 4;
	
	// Which words to include in lists
	static public final int riAllWorlds = 1;
	static public final int riAllHitWords = 2;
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


  public static final int rinAnalysisSortMin = 13;
  public static final int rinAnalysisSortMax = 14;

  public static  final int rinAtlas = 13;
  public static  final int rinAnimateC = 21;

  public static  final int rinAnalyticsAnalysisB = 26;
  public static final int rinAnalyticsGraphP = 25;
  public static final int rinAnalyticsConcorB = 27;
  public static final int rinAnalyticsTableB = 28;
  public static final int rinAnalyticsHitsB = 29;
  public static final int rinAnalyticsStyleOKB = 35;
  public static final int rinAnalyticsUseAsDefaultB = 36;

  public static final int rinAutoUpdateMenuMin = 20;
  public static final int rinAutoUpdateMenuMax = 21;

  public static final int rinBiDirectionalB = 15;
  public static final int rinBookCountP = 18;
  public static final int rinBookPopupM = 11;

  public static final int rinCloseBrowser = 13;

  public static final int rinContext = 6;
  public static final int rinCopytoClip = 9;
  public static final int rinCreateAccountB = 26;
  public static final int rinCloseZone = 23;
  public static final int rinChooseFilterAlert = 20;
  public static final int rinClearRecentModules = 21;
  public static final int rinCloseFilterAlert = 19;
  public static final int rinClosePaneMin = 1;
  public static final int rinClosePaneMax = 2;

  /**
   * Up and down moves are paired: each rinUp... value is odd and the matching rinDown... is the
   * next even number (verse 1/2, chapter 3/4, book 5/6, hit 7/8, article 9/10).
   */
  public static final int rinDownArticle = 10;
  public static final int rinDownBook = 6;
  public static final int rinDownChapter = 4;
  public static final int rinDownHit = 8;
  public static final int rinDownVerse = 2;
  public static final int rinDiagram = 18;
  public static final int rinDiagramZoom = 11;
  public static final int rinDialogFontSizeP = 7;
  public static final int rinDropboxSyncTime = 45;
  public static final int rinDropboxSyncTimeSoon = 46;
  public static final int rinDownloadB = 27;
  public static final int rinDecreaseFontSize = 2;
  public static final int rinDecreasePaneFontSizeMax = 5;

  public static final int rinEasyInstallDoneB = 24;
  public static final int rinEasyInstallUpdatesSegB = 28;
  public static final int rinEnglishTextMax = 25;
  public static final int rinEnglishTool = 7;
  public static final int rinExtraP = 4;
  public static final int rinExtraLogicPMin = 5;
  public static final int rinExtraLogicPMax = 6;

  public static final int rinFavorites = 22;

  public static final int rinGeneralTool = 11;
  public static final int rinGoToB = 12;
  public static final int rinGreekText = 2;
  public static final int rinGreekTool = 8;
  public static final int rinHelpB = 12;
  public static final int rinHistoryM = 11;
  public static final int rinHebrewText = 3;
  public static final int rinHebrewTool = 9;
  public static final int rinHitVerses = 2;
  public static final int rinHits = 1;
  public static final int rinHideInstalledC = 22;
  public static final int rinHighlightActionP = 32;
  public static final int rinHighlightClearB = 4;
  public static final int rinHighlightFileEditP = 1;
  public static final int rinHighlightFilePMin = 2;
  public static final int rinHighlightFilePMax = 3;

  public static final int rinImportTypeP = 5;
  public static final int rinIncreaseFontSize = 1;
  public static final int rinIncreasePaneFontSizeMax = 3;
  public static final int rinInterlinearC = 8;
  public static final int rinInterlinearShow = 9;
  public static final int rinIsRecycledMin = 7;
  public static final int rinIsRecycledMax = 8;

  public static final int rinKeyCharFontP = 6;

  public static final int rinLibHideFilter = 12;
  public static final int rinLayerDoneB = 16;
  public static final int rinLayerFrontB = 15;
  public static final int rinLeftTabArrow = 19;
  public static final int rinLessTexts = 18;
  public static final int rinLibSearchMin = 9;
  public static final int rinLibSearchMax = 10;
  public static final int rinLibShowFilter = 11;
  public static final int rinLibNextItemMin = 5;
  public static final int rinLibNextItemMax = 6;
  public static final int rinLibPrevItemMin = 7;
  public static final int rinLibPrevItemMax = 8;
  public static final int rinLatinText = 4;
  public static final int rinLogoutB = 23;
  public static final int rinLNewRange = 1;
  public static final int rinLDeleteRange = 2;
  public static final int rinLMoveUpRange = 3;
  public static final int rinLMoveDownRange = 4;
  public static final int rinLNewTextSet = 5;
  public static final int rinLDeleteTextSet = 6;
  public static final int rinLMoveUpTextSet = 7;
  public static final int rinLMoveDownTextSet = 8;
  public static final int rinLNewToolSet = 9;
  public static final int rinLDeleteToolSet = 10;
  public static final int rinLMoveUpToolSet = 11;
  public static final int rinLMoveDownToolSet = 12;
  public static final int rinLNewGroup = 13;
  public static final int rinLDeleteGroup = 14;
  public static final int rinLMoveUpGroup = 15;
  public static final int rinLMoveDownGroup = 16;
  public static final int rinLNewHighlight = 17;
  public static final int rinLDeleteHighlight = 18;
  public static final int rinLMoveUpHighlight = 19;
  public static final int rinLMoveDownHighlight = 20;
  public static final int rinLNewSet = 21;
  public static final int rinLMoveUpSet = 23;
  public static final int rinLMoveDownSet = 24;
  public static final int rinLNewLayer = 25;
  public static final int rinLDeleteLayer = 26;
  public static final int rinLMoveUpLayer = 27;
  public static final int rinLMoveDownLayer = 28;
  public static final int rinLDuplicateLayer = 29;
  public static final int rinLNewItem = 30;
  public static final int rinLDeleteSet = 22;
  /**
   * These sums evaluate to 31, 32, 33 and 34, so the item entries continue straight after
   * rinLNewItem = 30. With rinLDeleteSet = 22 filling the place between rinLNewSet 21 and
   * rinLMoveUpSet 23, the rinL group covers 1 to 34 with no value repeated or skipped. A new entry
   * in this group would take 35.
   */
  public static final int rinLDeleteItem = 25+6;
  public static final int rinLMoveUpItem = 26+6;
  public static final int rinLMoveDownItem = 27+6;
  public static final int rinLDuplicateItem = 28+6;

  public static final int rinMoreTexts = 17;
  public static final int rinMoveVertical = 14;
  public static final int rinMultiLanguageB = 9;
  public static final int rinMapSitesP = 22;
  public static final int rinMapRegionsP = 23;
  public static final int rinMapRoutesP = 24;
  public static final int rinMapUserP = 25;
  public static final int rinMapFindP = 17;
  public static final int rinMapFindBMin = 18;
  public static final int rinMapFindBMax = 19;
  public static final int rinMapBackgroundsP = 29;
  public static final int rinMapHyperlinkP = 30;
  public static final int rinMakeHighlightFloating = 30;
  public static final int rinMakeInstantDetailsFloating = 31;

  public static final int rinNextAccessB = 15;
  public static final int rinNextB = 14;
  public static final int rinNotRecycledMin = 42;
  public static final int rinNotRecycledMax = 43;

  public static final int rinOtherText = 5;
  public static final int rinOpen3DBMin = 26;
  public static final int rinOpen3DBMax = 27;
  /**
   * This pair spans three values, 12 to 14, unlike the adjacent Min/Max pairs around it.
   */
  public static final int rinOpenBrowserMin = 12;
  public static final int rinOpenBrowserMax = 14;



  public static final int rinPagesMin = 4;
  public static final int rinPagesMax = 5;
  public static final int rinParallelPassageP = 2;
  public static final int rinParallelPMin = 6;
  public static final int rinParallelPMax = 7;
  public static final int rinParallelText = 12;
  public static final int rinParagraphs = 6;
  /**
   * Primary and secondary alternate: each primary value is even and its secondary the next odd
   * number (8/9, 10/11, 12/13).
   */
  public static final int rinParaPrimary = 8;
  public static final int rinParaSecondary = 9;
  public static final int rinParaOTPrim = 10;
  public static final int rinParaOTSeco = 11;
  public static final int rinParaNTPrim = 12;
  public static final int rinParaNTSeco = 13;
  public static final int rinParse = 17;
  public static final int rinParseAmount = 8;
  public static final int rinPrefOKB = 19;
  public static final int rinPaneActionMenu = 10;
  public static final int rinPaneTextMin = 6;
  public static final int rinPaneTextMax = 7;
  public static final int rinPaneVertical = 5;
  public static final int rinPaneHorizontal =4;
  public static final int rinPriorAccessB = 16;
  public static final int rinPaneDualTextP = 11;
  public static final int rinPaneDualTextPAttached = 12;
  public static final int rinPaneDualTextPAttachedMulti = 12;
  public static final int rinPriorB = 13;




  public static final int rinRangeMin = 20;
  public static final int rinRangeMax = 21;
  public static final int rinRangeVersionP = 10;
  public static final int rinRemoveOtherSearchCondition = 14;
  public static final int rinRemoveAllConditions = 15;
  public static final int rinRemoveExtraField = 19;
  public static final int rinRemoveAllExtraFields = 20;
  public static final int rinRemoveThisCondition = 27;
  public static final int rinResetB = 13;
  public static final int rinRightTabArrow = 20;

  /**
   * The setup values form one run from 1 to 17 across this block and the ones below. Buttons take
   * 1–4, the R options 5–8 and 10, rinSetupNewWindow 9, and the default choices 11–17.
   */
  public static final int rinSetupContinueB = 1;
  public static final int rinSetupBackB = 2;
  public static final int rinSetupDoneB = 3;
  public static final int rinSetupDefaultText = 11;
  public static final int rinSetupDefaultAltText = 12;
  public static final int rinSetupDefaultDictionary = 13;
  public static final int rinSetupDefaultGreekLex = 14;
  public static final int rinSetupDefaultHebrewLex = 15;
  public static final int rinSaveToKeychainC = 25;
  public static final int rinScriptureLinkB = 21;
  public static final int rinSearch = 21;
  public static final int rinSearchContext = 24;
  public static final int rinSearchAllLanguagesP = 22;
  public static final int rinSearchAllGroupsPMin = 23;
  public static final int rinSearchAllGroupsPMax = 24;
  public static final int rinSearchAnalyticsMin = 16;
  public static final int rinSearchAnalyticsMax = 17;
  public static final int rinSearchTextMin = 25;
  public static final int rinSearchTextMax = 26;
  public static final int rinSetupDefaultDevotional = 17;
  public static final int rinSearchOptions = 10;
  public static final int rinSetupDefaultCommentary = 16;
  public static final int rinSearchAllClausesB = 41;
  public static final int rinSearchAllSort = 44;
  public static final int rinSearchGearMenuP = 47;
  public static final int rinSearchOpenMenuB = 48;

  public static final int rinSetupParagraphsR = 8;
  public static final int rinSetupPreviousSessR = 10;
  public static final int rinSetupSeparateR = 5;
  public static final int rinSetupSeparateVersesR = 7;
  public static final int rinSetupSkipB = 4;
  public static final int rinSetupTabbedR = 6;
  public static final int rinSetupNewWindow = 9;
  public static final int rinStyleOKB = 34;
  public static final int rinSyncScrolling = 3;


  public static final int rinTabNameMenu = 21;
  public static final int rinTagNOTC = 17;
  public static final int rinTagDisplayP = 9;
  public static final int rinTagInfoPMin = 15;
  public static final int rinTagInfoPMax = 16;
  /**
   * These run 1 to 16 without gaps, in the order the names are listed.
   */
  public static final int rinTextFontBevel = 1;
  public static final int rinTextFontStyleBevel = 2;
  public static final int rinTextSizeBevel = 3;
  public static final int rinTextColorBevel = 4;
  public static final int rinTextPlainBtn = 5;
  public static final int rinTextBoldBtn = 6;
  public static final int rinTextItalicBtn = 7;
  public static final int rinTextUnderlineBtn = 8;
  public static final int rinTextOutlineBtn = 9;
  public static final int rinTextShadowBtn = 10;
  public static final int rinTextSuperBtn = 11;
  public static final int rinTextSubBtn = 12;
  public static final int rinTextInitSubBtn = 13;
  public static final int rinTextLeftJustBtn = 14;
  public static final int rinTextCenterJustBtn = 15;
  public static final int rinTextRightJustBtn = 16;
  public static final int rinTextDiffCMin = 22;
  public static final int rinTextDiffCMax = 23;
  public static final int rinTextOrderP = 30;

  /**
   * rinTieMultipleMin 33 has no matching Max here and starts one past rinTieMax 32.
   */
  public static final int rinTieMin = 31;
  public static final int rinTieMax = 32;
  public static final int rinTieMultipleMin = 33;

  public static final int rinTimeFindBMin = 33;
  public static final int rinTimeFindBMax = 34;

  public static final int rinToolAnalyticsMin = 1;
  public static final int rinToolWordGroupP = 2;
  public static final int rinToolActionP = 3;
  public static final int rinToolPMin = 7;
  public static final int rinToolPMax = 8;
  public static final int rinToolGoToB = 10;
  public static final int rinToolContext = 11;

  public static final int rinUpArticle = 9;
  public static final int rinUpBook = 5;
  public static final int rinUpChapter = 3;
  public static final int rinUpHit = 7;
  public static final int rinUpVerse = 1;
  public static final int rinUpdateLibrary = 4;
  public static final int rinUpdateNotesB = 20;
  public static final int rinUpdatesTypeSegB = 29;
  public static final int rinUseAsDefaultB = 10;

  /**
   * The user-notes values run 1 to 5 in listed order.
   */
  public static final int rinUserNotesP = 1;
  public static final int rinUserNotesShowAllC = 2;
  public static final int rinUserNotesOrderP = 3;
  public static final int rinUserNotesActionP = 4;
  public static final int rinUserNotesItemP = 5;
  public static final int rinUserTool = 15;


  public static final int rinVerses = 3;
  public static final int rinVerifyRangeMin = 11;
  public static final int rinVerifyRangeMax = 12;


  public static final int rinWordVerseModeMin = 5;
  public static final int rinWordVerseModeMax = 6;
  public static final int rinWordPickP = 18;


  public static final int rinZoomPicOutMax = 11;
  public static final int rinZoom3DInMax = 2;
  public static final int rinZoom3DOutMax = 7;





  /**
   * riu values run 1 to 15 in listed order, none repeated.
   */
  public static final int riuUndo = 1;
  public static final int riuRedo = 2;
  public static final int riuTyping = 3;
  public static final int riuCut = 4;
  public static final int riuCopy = 5;
  public static final int riuPaste = 6;
  public static final int riuClear = 7;
  public static final int riuStyle = 8;
  public static final int riuMove = 9;
  public static final int riuDelete = 10;
  public static final int riuChange = 11;
  public static final int riuDrag = 12;
  public static final int riuDragAndDrop = 13;
  public static final int riuReplace = 14;
  public static final int riuReplaceAll = 15;




  public static final int rinModernBible = 1;

  public static final int rinCloseTabMin = 2;
  public static final int rinCloseTabMax = 3;
  /**
   * Slide values interleave in one range: rinSlidePMin 1, rinSlideFirst 2, rinSlidePrev 3,
   * rinSlideStopMin 4, rinSlideNext 5, rinSlideLast 6, rinSlidePMax 7, rinSlideStopMax 8. First,
   * prev, next and last all lie between rinSlidePMin and rinSlidePMax. The stop bounds sit one
   * inside that span and one past it.
   */
  public static final int rinSlidePMin = 1;
  public static final int rinSlidePMax = 7;
  public static final int rinSlideFirst = 2;
  public static final int rinSlidePrev = 3;
  public static final int rinSlideNext = 5;
  public static final int rinSlideLast = 6;
  public static final int rinSlideStopMin = 4;
  public static final int rinSlideStopMax = 8;

  /**
   * The zoom-in span 1 to 4 and the zoom-out span 6 to 9 leave 5 between them, which
   * rinWinZoomMapInMax takes. rinWinZoomMapOutMax 10 extends the out span by one in the same way.
   */
  public static final int rinZoomMapInMin = 1;
  public static final int rinZoomMapInMax = 4;
  public static final int rinZoomMapOutMin = 6;
  public static final int rinZoomMapOutMax = 9;




  public static final int rinSpeech = 19;
  public static final int rinSyntax = 20;
  public static final int rinUserNote = 16;


  // Special Logic Folders

  public static final int rlfModuleInstalled = 8;
  public static final int rlfModuleRemoved = 9;
  public static final int rlfModuleUpgraded = 10;




  /**
   * rio values are spread over several blocks but none repeat. Together they use 1, 2, 4, 5 and 7
   * to 25.
   */
  public static final int rioInflected = 1;
  public static final int rioWordOnly = 2;
  public static final int rioRootList = 5;
  public static final int rioLexical = 7;
  public static final int rioKeyNumber = 8;




  public static final int rioPasteNoUnicode = 13;
  public static final int rioStandardPaste = 14;


  public static final int rioEditNotes = 9;
  public static final int rioEditUserModule = 10;
  public static final int rioHidePalettes = 11;
  public static final int rioShowPalettes = 12;

  public static final int rioAddFrontModule = 15;
  public static final int rioAddWorkspace = 16;
  public static final int rioFavoriteModule = 17;
  public static final int rioFavoriteWorkspace = 18;
  public static final int rioShowAnalytics = 19;
  public static final int rioShowSearch = 20;
  public static final int rioShowToolbar = 25;

  public static final int rioDefineRange = 4;

  public static final int rioDoFindReplace = 21;
  public static final int rioDoFindNameOnMap = 22;
  public static final int rioDoFindNameOnTimeline = 23;
  public static final int rioDoFind = 24;


  public static final int ritShort = 1;
  public static final int ritMedium = 2;
  public static final int ritLong = 3;
  public static final int ritLatin = 3;
  public static final int ritLutheran = 4;
  public static final int ritLXX = 5;
  public static final int ritCVeryShort = 1;
  public static final int ritCShort = 2;
  public static final int ritCMedium = 3;
  public static final int ritCLong = 4;
  public static final int ritCVeryLong = 5;

  public static final int ritAudiovisual = 1;
  public static final int ritGraphical = 2;
  public static final int ritPartSpeech = 1;
  /**
   * ritCommentary is listed among the part-of-speech values, but it also supplies 10 in the run
   * from ritBiblicalStudy 9 to ritWriting 27. No other constant in that run takes 10.
   */
  public static final int ritCommentary = 10;
  public static final int ritAdjective = 2;
  public static final int ritAdverb = 3;
  public static final int ritArticle = 4;
  public static final int ritConjuction = 5;
  public static final int ritImproperPreposition = 6;
  public static final int ritInterjection = 7;
  public static final int ritNoun = 8;
  public static final int ritParticle = 9;
  public static final int ritPreposition = 10;
  public static final int ritPronoun = 11;
  public static final int ritVerb = 12;

  public static final int ritBiblicalStudy = 9;
  public static final int ritCrossreference = 11;
  public static final int ritDevotional = 12;
  public static final int ritDictionary = 13;
  public static final int ritGrammar = 14;
  public static final int ritGreekStudies = 15;
  public static final int ritHistory = 16;
  public static final int ritJournal = 17;
  public static final int ritLexicon = 18;
  public static final int ritPractical = 19;
  public static final int ritPreaching = 20;
  public static final int ritRabbinic = 21;
  public static final int ritSemiticStudies = 22;
  public static final int ritStudyBible=23;
  public static final int ritTheological = 24;
  public static final int ritTranslatorNotes = 25;
  public static final int ritVisual = 26;

  public static final int ritWriting = 27;

  public static final int ritQumran = 6;
  public static final int ritRTL = 7;

  public static final int ritApparatus = 8;

  public static final int rinNextPictureB = 39;
  public static final int rinPriorPictureB = 40;

  public static final int rinParseSwitchToHorizontalBMin = 39;
  public static final int rinParseSwitchToVerticalBMin = 40;

  public static final int rinParseCopyBMin = 37;
  public static final int rinParseCopyBMax = 38;

  public static final int rinTimeDatesP = 38;

  public static final int rinTimeRegionsP = 36;
  public static final int rinTimeItemsP = 37;
  public static final int rinTimeFindItemsP = 31;
  public static final int rinTimeFindRegionsP = 32;


  public static final int rinSearchAllMoreText = 49;
  public static final int rinSearchAllLessText = 50;

  public static final int rinAutoScriptureLinkB = 51;


  // Magnifying
  public static final int rinMagnifyZone = 24;
  public static final int rinStopMagnifyZone = 25;

  public static final int rinGraphKeepB = 16;
  public static final int rinGraphClearB = 17;

  /**
   * The rin values 41 to 55 are each taken by exactly one constant in this class, for example 41
   * rinSearchAllClausesB and 55 rinInfoPaneLessRefs. The next free value above them is 56.
   */
  public static final int rinSearchAllBrowserMoreB = 52;
  public static final int rinInfoPaneMoreRefs = 54;
  public static final int rinInfoPaneLessRefs = 55;

  public static final int rinTimeline = 14;



  /**
   * Each rinWin...Max here is exactly one more than the rin...Max of the same name without "Win".
   * For example, rinClosePaneMax is 2 and rinWinClosePaneMax is 3, and rinTimeFindBMax is 34 and
   * rinWinTimeFindBMax is 35. Changing either value of such a pair means moving the other with it
   * to keep that gap of one.
   */
  public static final int rinWinIncreasePaneFontSizeMax = 4;
  public static final int rinWinDecreasePaneFontSizeMax = 6;
  public static final int rinWinClosePaneMax = 3;
  public static final int rinWinSlideStopMax = 9;
  public static final int rinWinOpen3DBMax = 28;
  public static final int rinWinOpenBrowserMax = 15;
  public static final int rinWinCloseTabMax = 4;
  public static final int rinWinZoomMapOutMax = 10;
  public static final int rinWinZoomMapInMax = 5;
  public static final int rinWinZoomPicOutMax = 12;
  public static final int rinWinWordVerseModeMax = 7;
  public static final int rinWinTimeFindBMax = 35;
  public static final int rinWinSearchAnalyticsMax = 18;
  public static final int rinWinMapFindBMax = 20;
  public static final int rinWinZoom3DOutMax = 8;
  public static final int rinWinZoom3DInMax = 3;




  public static final int rlfHiliteToolParagraphRepaired = 17;
  public static final int rlfHiliteToolParagraphsRepaired = 18;
  public static final int rlfHiliteToolPointersRepaired = 19;

  public static final int rlfModuleRenamed = 20;

   public static final int rmAccordanceDemoFolderName = 14;

  public static final int rinRefTool = 10;


  /**
   * Two numberings share the rlf prefix. The folder constants rlfMyModulesFolder,
   * rlfTextSetsFolder, rlfToolSetsFolder and rlfSearchAllGroupFolder count 1 to 4. The other rlf
   * constants run 1 to 20 with no gap: settings file 1–3, user file 4–7, module 8–10, repair log
   * 11–16, hilite tool 17–19 and renamed 20. So the same number appears in both, e.g. 1 for
   * rlfMyModulesFolder and rlfSettingsFileMoved, and a value only means something together with
   * its group.
   */
  public static final int rlfMyModulesFolder = 1;

    public static final int rlfSettingsFileMoved = 1;
    public static final int rlfSettingsFileCopied = 2;
    public static final int rlfSettingsFileUpgraded = 3;
    public static final int rlfTextSetsFolder = 2;
    public static final int rlfToolSetsFolder = 3;
    public static final int rlfSearchAllGroupFolder = 4;

    public static final int rlfUserFileMoved = 4;
    public static final int rlfUserFileCopied = 5;
    public static final int rlfUserFileNotFound = 6;
    public static final int rlfUserFilePermissionProblem = 7;

    public static final int rlfUserNoteRepairLogFileName = 11;
   public static final int rlfUserNoteRepairLogBadHyperLinksMessage1 = 12;
   public static final int rlfUserNoteRepairLogBadHyperLinksMessage2 = 13;
   public static final int rlfUserNoteRepairLogRemovedVersesMessage = 14;
   public static final int rlfUserNoteRepairLogNoBookName = 15;
   public static final int rlfUserNoteRepairLogNoBookNameRemovedVersesMessage = 16;

  public static final int rmAddDocPrompt = 2;

  public static final int rmAddDocExplanation = 61;

  public static final int rmAddUserNoteNavExplanation = 63;
  public static final int rmAddSingleDocPrompt = 65;
  public static final int rmAddSingleMapPrompt = 66;
  public static final int rmAddSingleDocExplanation = 67;
  public static final int rmAddSingleMapExplanation = 68;
  public static final int rmANYTagPrompt = 119;
  public static final int rmAccordanceSessions = 33;

  public static final int rmAddPanesPrompt = 87;
  public static final int rmAddPaneT = 133;
  public static final int rmAboutAtlasMenuItem = 36;
  public static final int rmAboutTextMenuItem = 35;
  public static final int rmAboutTimelineMenuItem = 58;

  public static final int rmAccordanceFolderName = 12;
  public static final int rmAccordanceFolderProbsPreventMigration = 138;
  public static final int rmAccordanceFolderProbsPreventMigrationExpl = 139;

  public static final int rmAddUserNoteExplanation = 112;
  public static final int rmAddUserModuleExplanation = 111;
  public static final int rmAddUserBibleExplanation = 113;

    public static final int rinSearchAllBreadCrumbsB = 53;
    public static final int rmAddHighlightsExplanation = 53;
    public static final int rmAllRange = 30;
    public static final int rmAllGlobalSearch = 32;
    public static final int rmAllTextGlobalSearch = 33;
    public static final int rmAllToolGlobalSearch = 34;

    // settings files & folders
    public static final int rsFilesToInstallFolderName = 1;
    /**
     * The File and Edit titles take 1 and 2, the same numbers rsFilesToInstallFolderName and other
     * entries in this block use. Equal values here do not tie the entries together.
     */
    public static final int rsFileTitle = 1;            //File
    public static final int rsEditTitle = 2;            //Edit
    /**
     * rsGL3DZoom through rsGL3DNorth run 1 to 7 without a gap.
     */
    public static final int rsGL3DZoom = 1;
    public static final int rsGL3DTurn = 2;
    public static final int rsGL3DPan = 3;
    public static final int rsGL3DMove = 4;
    public static final int rsGL3DUp = 5;
    public static final int rsGL3DDown = 6;
    public static final int rsGL3DNorth = 7;
    public static final int rsFavoritesSettingsFileName = 10;
    public static final int rsExternalModulesFolderName = 10;
    public static final int rsExternalAccordanceSupportFolderName = 11;
    public static final int rsFreeUpdateInstructions = 19;
    public static final int rsExternalTextFileName = 15;
    public static final int rsFontsFolderName = 16;
    public static final int rsFilesToSyncFolderName = 5;

    /**
     * Following the file's own labels, the four- and five-digit values are IDs of whole tables.
     * The one- and two-digit values further down are positions inside a table, so one kind cannot
     * stand in for the other.
     */
    public static final int rsGL3DPromptsID = 2050;
    public static final int rsGenErrorID = 7500;
    public static final int rsGreekTagSortID = 5800;
    public static final int rsFontRenderingErrorsID = 7014;
    /**
     * The GoToHelps entries are numbered on their own, 1 to 3. That makes rsGoToHelpsMk 2, while
     * rsGoToMk is 4.
     */
    public static final int rsGoToHelpsArt = 1;
//-------------------------------------------------------------------
//	Section for Misc resources.
//-------------------------------------------------------------------
    public static final int rsGreekExportID = 9700;
    public static final int rsEstherInsertionsID = 14401;
    public static final int rsFileMenuID = 9103;        //File
    public static final int rsGramErrID = 7002;
    public static final int rsExportPictureMenuID = 9129;
    public static final int rsFontsRequiringATSUI = 10900;
    public static final int rsGermanBookNamesID = 14200;
    public static final int rsGNTAlternateWds = 12500;
    public static final int rsFontSizeID = 10850;
    public static final int rsGoToHelpsMk = 2;
    public static final int rsGoToHelpsShiftInfo = 3;
    /**
     * With rsGoToVs declared below as 1, the GoTo positions run Vs 1, Ch 2, Bk 3, Mk 4, ShiftInfo
     * 5.
     */
    public static final int rsGoToCh = 2;
    public static final int rsGoToBk = 3;
    public static final int rsGoToMk = 4;
    public static final int rsGoToShiftInfo = 5;
    public static final int rsGoToVs = 1;
    public static final int rsGlobalSearchLanguageID = 9550;
    public static final int rsGoToHelpsNamesID = 411;

    public static final int rsGraphicsTools = 10950;
//-------------------------------------------------------------------
//	Section for the Graph Menu.
//-------------------------------------------------------------------
    public static final int rsGraphTypes = 9520;
    public static final int rsGraphStyleTypes = 9521;
	public static final int rsGraphSuperimposeTypes = 9522;
	public static final int rsGraphNontaggedCategoryTypes = 9523;
     
    public static final int rsGoToNamesID = 410;
//-------------------------------------------------------------------
//	Section for the grammars and lexicons
//-------------------------------------------------------------------
	/* Adjective index */
	public static final int rsGrkAdjGender = 1;
	public static final int rsGrkAdjNumber = 2;
	public static final int rsGrkAdjCase = 3;
	public static final int rsGrkAdjDegree = 4;
	public static final int rsGrkAdjClass = 5;
	public static final int rsGrkAdjStyle = 6;

	/* Adverb index */
	public static final int rsGrkAdvClass = 1;
	public static final int rsGrkAdvStyle = 2;

	/* Article index */
	public static final int rsGrkArtGender = 1;
	public static final int rsGrkArtNumber = 2;
	public static final int rsGrkArtCase = 3;
    
    /* Grammar Table IDs */
	public static final int rsGrkCaseAbbr = 5703;
	public static final int rsGrkCaseMini = 5903;
	/**
	 * These 52xx IDs follow their own numbering, apart from the 57xx and 59xx pairs.
	 */
	public static final int rsGrkCasePreposition = 5214;
	public static final int rsGrkCaseNoun = 5219;
	public static final int rsGrkCaseArticle = 5220;
	public static final int rsGrkClassConjunction = 5210;
	public static final int rsGrkClassPronoun = 5212;
	public static final int rsGrkClassAdjective = 5215;
	public static final int rsGrkClassNoun = 5216;
	public static final int rsGrkClassAdverb = 5217;
	public static final int rsGrkAdjectiveTags = 5010;
	public static final int rsGrkAdverbTags = 5020;
	
	/* Conjunction index */
	public static final int rsGrkConjClass = 1;
	public static final int rsGrkConjSubclass = 2;
	
	/* DegreeIndex */
	public static final int rsGrkDegreenoDeg = 1;
	public static final int rsGrkDegreeSuper = 3;
	public static final int rsGrkDegreeComparative = 2;
	public static final int rsGrkDegreeCo = 2;
	public static final int rsGrkDegreeComp = 2;
	public static final int rsGrkDegreeSu = 3;
	public static final int rsGrkDegreeMini = 5904;
	public static final int rsGrkDegreeAbbr = 5704;

	/* GenderIndex */
	public static final int rsGrkGenderMasculine = 1;
	public static final int rsGrkGenderFeminine = 2;
	public static final int rsGrkGenderNeuter = 3;
	public static final int rsGrkGenderMasc = 1;
	public static final int rsGrkGenderFem = 2;
	public static final int rsGrkGenderNu = 3;
	public static final int rsGrkGenderMini = 5901;
	public static final int rsGrkGenderAbbr = 5701;

	/* MoodIndex */
	public static final int rsGrkMoodIndicative = 1;
	public static final int rsGrkMoodSubjunctive = 2;
	public static final int rsGrkMoodOptative = 3;
	public static final int rsGrkMoodImperative = 4;
	public static final int rsGrkMoodInfinitive = 5;
	public static final int rsGrkMoodParticiple = 6;
	public static final int rsGrkMoodGe = 7;
	public static final int rsGrkMoodLGe = 8;
	public static final int rsGrkMoodSupine = 9;
	public static final int rsGrkModSu = 9;
	public static final int rsGrkModSup = 9;
	public static final int rsGrkMoodIn = 1;
	public static final int rsGrkMoodSu = 2;
	public static final int rsGrkMoodOpt = 3;
	public static final int rsGrkMoodImp = 4;
	public static final int rsGrkMoodInf = 5;
	public static final int rsGrkMoodPart = 6;
	public static final int rsGrkMoodPa = 6;
	public static final int rsGrkMoodLgerundivus = 8;
	public static final int rsGrkMoodGerund = 7;
	public static final int rsGrkMoodLGer = 8;
	public static final int rsGrkMoodGer = 7;
	public static final int rsGrkMoodIndic = 1;
	public static final int rsGrkMoodSubj = 2;
	public static final int rsGrkMoodOp = 3;
	public static final int rsGrkMoodImpera =4;
	public static final int rsGrkMoodInfin =5;
	public static final int rsGrkMoodMini = 5908;
	public static final int rsGrkMoodAbbr = 5708;

	/**
	 * Both object-case positions are 1.
	 */
	public static final int rsGrkImpObjectCase = 1;
	public static final int rsGrkPrepObjectCase = 1;
	public static final int rsGrkImproperPreposition = 5050;
	public static final int rsGrkInterjection = 5060;

	/* NounIndex */
	public static final int rsGrkNounGender = 1;
	public static final int rsGrkNounNumber = 2;
	public static final int rsGrkNounCase = 3;
	public static final int rsGrkNounClass = 4;
	public static final int rsGrkNounStyle = 5;
	public static final int rsGrkNoun = 5070;

	/* Number Index */
	public static final int rsGrkNumberSingular = 1;
	public static final int rsGrkNumberPlural = 2;
	public static final int rsGrkNumberDual = 3;
	public static final int rsGrkNumberSgMini = 1;
	public static final int rsGrkNumberSingAbbr = 1;
	public static final int rsGrkNumberPlMini = 2;
	public static final int rsGrkNumberPlurAbbr = 2;
	public static final int rsGrkNumberDuMini = 3;
	public static final int rsGrkNumberDualAbbr = 3;
	public static final int rsGrkNumberMini = 5902;
	public static final int rsGrkNumberAbbr = 5702;

	/* Person Index */
	public static final int rsGrkPerson1 = 1;
	public static final int rsGrkPerson2 = 2;
	public static final int rsGrkPerson3 = 3;
	public static final int rsGrkPerson1Mini = 1;
	public static final int rsGrkPerson2Mini = 2;
	public static final int rsGrkPerson3Mini = 3;
	public static final int rsGrkPersonFirst = 1;
	public static final int rsGrkPersonSecond = 2;
	public static final int rsGrkPersonThird = 3;
	public static final int rsGrkPersonMini = 5905;
	public static final int rsGrkPersonAbbr = 5705;

	/* Case Index */
	public static final int rsGrkCaseNominative = 1;
	public static final int rsGrkCaseGenitive = 2;
	public static final int rsGrkCaseDative = 3;
	public static final int rsGrkCaseAccusative = 4;
	public static final int rsGrkCaseVocative = 5;
	public static final int rsGrkCaseAblative = 6;
	public static final int rsGrkCaseNom = 1;
	public static final int rsGrkCaseGen = 2;
	public static final int rsGrkCaseDat = 3;
	public static final int rsGrkCaseAcc = 4;
	public static final int rsGrkCaseVoc = 5;
	public static final int rsGrkCaseAbl = 6;
	public static final int rsGrkCaseNo = 1;
	public static final int rsGrkCaseGe = 2;
	public static final int rsGrkCaseDa = 3;
	public static final int rsGrkCaseAc = 4;
	public static final int rsGrkCaseVo = 5;
	public static final int rsGrkCaseAb = 6;
	
	/* Subclass Index */
	public static final int rsGrkConjSubClassCo = 12;
	public static final int rsGrkConjSubClassCond = 12;
	public static final int rsGrkConjSubClassCor = 2;
	public static final int rsGrkConjSubClassCorr = 2;
	public static final int rsGrkConjSubClassMini = 5911;
	public static final int rsGrkConjSubClassAbbr = 5711;
	public static final int rsGrkConjSubClassIm = 9;
	public static final int rsGrkConjSubClassImper = 9;
	public static final int rsGrkConjSubClassCaus = 11;
	public static final int rsGrkConjSubClassCa  = 11;
	public static final int rsGrkConjSubClassRe = 17;
	public static final int rsGrkConjSubClassResult = 17;
	public static final int rsGrkConjSubClassCon = 1;
	public static final int rsGrkConjSubClassCont = 1;
	public static final int rsGrkConjSubClassPu = 21;
	public static final int rsGrkConjSubClassPurpos = 21;
	public static final int rsGrkConjSubClassCmpr = 16;
	public static final int rsGrkConjSubClassCompa = 16;
	public static final int rsGrkConjSubClassLo = 14;
	public static final int rsGrkConjSubClassLoc = 14;
    public static final int rsGrkConjSubClassExplan  = 7;
    public static final int rsGrkConjSubClassEx  = 7;
	public static final int rsGrkConjuction = 5040;
	public static final int rsGrkConjSubClassCop = 5;
	public static final int rsGrkConjSubClassCopMini = 5;
	public static final int rsGrkConjSubClassAd = 8;
	public static final int rsGrkConjSubClassAdvers = 8;
	public static final int rsGrkConjSubClassDi = 3;
	public static final int rsGrkConjSubClassDisj = 3;

	public static final int rsGrkConjSubClassInt2 = 13;
	public static final int rsGrkConjSubClassInt1 = 4;
	public static final int rsGrkConjSubClassInter2 = 13;
	public static final int rsGrkConjSubClassInter1 = 4;
	public static final int rsGrkConjSubClassInf = 6;
	public static final int rsGrkConjSubClassInfer = 6;
	public static final int rsGrkConjSubClassRe2 = 20;
	public static final int rsGrkConjSubClassRecit = 20;
	public static final int rsGrkConjSubClassTemp = 19;
	public static final int rsGrkConjSubClassTe = 19;
	public static final int rsGrkConjSubClassCon2 = 18;
	public static final int rsGrkConjSubClassConc = 18;
    
    
/*------------------------------grammar Part----------------------------*/
	/* Conjunction Class Index			*/
	public static final int rsGrkConjClassCoo = 1;
	public static final int rsGrkConjClassCoord = 1;
	public static final int rsGrkConjClassMini = 5910;
	public static final int rsGrkConjClassAbbr = 5710;
	public static final int rsGrkConjClassSub = 2;
	public static final int rsGrkConjClassSubord = 2;

	/**
	 * Copulative is 5, the same as rsGrkConjSubClassCop.
	 */
	public static final int rsGrkConjCopulative = 5;
	public static final int rsGrkConjCoordinating = 1;

	public static final int rsGrkConjContinuative = 1;
	public static final int rsGrkConjSubordinating = 2;
	public static final int rsGrkConjCorrelative = 2;
	public static final int rsGrkConjDisjunctive = 3;

    /* 	Degree Index */
	public static final int rsGrkDegreeNoDegree = 1;
	public static final int rsGrkDegreenoDegDash = 1;
	public static final int rsGrkDegreeSuperlative = 3;

	/* 	Gender Index */
	public static final int rsGrkGenderMa = 1;
	public static final int rsGrkGenderFe = 2;
	public static final int rsGrkGenderNeut = 3;

	
    /**
     * Common and proper are 1 and 2, the same as the rsGrkNounClass names below. The case names
     * here follow the general case index.
     */
    public static final int rsGrkNounCommon =1;
    public static final int rsGrkNounProper = 2;
    public static final int rsGrkNounNominative = 1;
    public static final int rsGrkNounVocative = 5;
    public static final int rsGrkNounAccusative = 4;
    public static final int rsGrkNounGenitive = 2;
    public static final int rsGrkNounDative =3 ;
    public static final int rsGrkNounSacrum =1;
    
   	/**
   	 * The noun case names use the general case numbers 1 to 6 and add locative as 7.
   	 */
   	public static final int rsGrkNounCaseNo = 1;
	public static final int rsGrkNounCaseNom = 1;
	public static final int rsGrkNounCaseGe = 2;
	public static final int rsGrkNounCaseGen = 2;
	public static final int rsGrkNounCaseDa = 3;
	public static final int rsGrkNounCaseDat = 3;
	public static final int rsGrkNounCaseAc  = 4;
	public static final int rsGrkNounCaseAcc = 4;
	public static final int rsGrkNounCaseVo = 5;
	public static final int rsGrkNounCaseVoc = 5;
	public static final int rsGrkNounCaseAbl = 6;
	public static final int rsGrkNounAblative = 6;
	public static final int rsGrkNounCaseAb = 6;
	public static final int rsGrkNounCaseAbbr = 5719;
	public static final int rsGrkNounCaseMini = 5919;
	public static final int rsGrkNounLocative = 7;
	public static final int rsGrkNounCaseLo = 7;
	public static final int rsGrkNounCaseLoc = 7;
	public static final int rsGrkNounStyleAbbr = 5718;
	public static final int rsGrkNounStyleSa = 1;

	/**
	 * Noun class and style entries keep the values of rsGrkNounCommon, rsGrkNounProper and
	 * rsGrkNounSacrum above.
	 */
	public static final int rsGrkNounClassPr = 2;
	public static final int rsGrkNounClassCom = 1;
	public static final int rsGrkNounClassComm = 1;
	public static final int rsGrkNounClassProper = 2;
	public static final int rsGrkNounClassMini = 5916;
	public static final int rsGrkNounClassAbbr = 5716;

	public static final int rsGrkNounStyleSacrum = 1;
	public static final int rsGrkNounStyleMini = 5918;

	/* Adjective Class Index */ 
	public static final int rsGrkAdjectivePrMini = 1;
	public static final int rsGrkAdjectiveProper = 1;
	public static final int rsGrkAdjectiveProperAbbr = 1;
	public static final int rsGrkAdjectivePossessive = 2;
	public static final int rsGrkAdjectivePoMini  = 2;
	public static final int rsGrkAdjectivePossAbbr = 2;
	public static final int rsGrkAdjectiveIntensive = 6;

	public static final int rsGrkAdjectiveIntMini = 4;
	public static final int rsGrkAdjectiveDemonstrative = 3;
	public static final int rsGrkAdjectiveDeMini = 3;
	public static final int rsGrkAdjectiveDemonstAbbr = 3;
	public static final int rsGrkAdjectiveIntensAbbr = 6;
	public static final int rsGrkAdjectiveInt2Mini = 6;
	public static final int rsGrkAdjectiveInterrogative = 4;
	public static final int rsGrkAdjectiveInterAbbr = 4;
	public static final int rsGrkAdjectiveReMini = 10;
	public static final int rsGrkAdjectiveRelative = 10;
	public static final int rsGrkAdjectiveRelAbbr = 10;
	public static final int rsGrkAdjectiveCaMini = 7;
	public static final int rsGrkAdjectiveCardinal = 7;
	public static final int rsGrkAdjectiveCardAbbr = 7;
	public static final int rsGrkAdjectiveNuMini = 9;
	public static final int rsGrkAdjectiveNumAbbr = 9;
	public static final int rsGrkAdjectiveNumeral = 9;
	public static final int rsGrkAdjectiveOrMini = 8;   
	public static final int rsGrkAdjectiveOrdAbbr = 8;
	public static final int rsGrkAdjectiveOrdinal = 8;
	public static final int rsGrkAdjectiveVeMini = 11;
	public static final int rsGrkAdjectiveVerbal = 11;
	public static final int rsGrkAdjectiveVerbalAbbr = 11;
	public static final int rsGrkAdjectiveIndMini = 5;
	public static final int rsGrkAdjectiveIndefinite = 5;
	public static final int rsGrkAdjectiveIndefAbbr = 5;
	public static final int rsGrkAdjectiveMini = 5915;
    public static final int rsGrkAdjectiveAbbr = 5715;
	
    public static final int rsGrkArticle = 5030;
    public static final int rsGrkArticleNominative = 1;
    public static final int rsGrkArticleMini = 5920;
	
	
    /*		Article Index			*/
    public static final int rsGrkArticleNom = 1;
    public static final int rsGrkArticleDative = 3;
    public static final int rsGrkArticleAccusative = 4;
    public static final int rsGrkArticleVocative = 5;
    public static final int rsGrkArticleGe = 2;
    public static final int rsGrkArticleGen = 2;
    public static final int rsGrkArticleNo = 1;
    public static final int rsGrkArticleGenitive = 2;
    public static final int rsGrkArticleAc = 4; 
    public static final int rsGrkArticleAcc = 4; 
    public static final int rsGrkArticleVo = 5;
    public static final int rsGrkArticleVoc = 5;
    public static final int rsGrkArticleDa = 3;
    public static final int rsGrkArticleDat = 3;
    public static final int rsGrkArticleAbbr = 5720;
    public static final int rsGrkConjComplement = 15;

    public static final int rsGrkConjSubClassCmpl = 15;
    public static final int rsGrkConjSubClassCompl = 15;

    /**
     * The rsGrkConj names from here down carry the same numbers as the subclass names above.
     * Complement 15 matches Cmpl and Compl; Temporal 19 matches Temp and Te.
     */
    public static final int rsGrkConjComparative = 16;

    public static final int rsGrkConjAdversative = 8;

    public static final int rsGrkConjInferential = 6;

    public static final int rsGrkConjResultive = 17;
    public static final int rsGrkConjConcessive = 18;
    public static final int rsGrkConjTemporal = 19;
    public static final int rsGrkConjRecitative = 20;
    public static final int rsGrkConjPurposive = 21;

    public static final int rsGrkConjExplanatory = 7;

    public static final int rsGrkConjInterrogative1 = 4;
    public static final int rsGrkConjInterrogative2 = 13;
    public static final int rsGrkConjLocational = 14;
    public static final int rsGrkConjImperatival = 9;
    public static final int rsGrkConjCasual = 11;

    public static final int rsGrkConjConditional = 12;
	
	/* Particle Index */
	public static final int rsGrkParticleAlternating = 1;
	public static  final int rsGrkParticleClassMini = 5909;
	public static  final int rsGrkParticleClassAbbr = 5709;
	public static final int rsGrkParticleComparative = 6;
	public static final int rsGrkParticleEmphatic = 4;
	public static final int rsGrkParticleIndefinite = 2;
	public static final int rsGrkParticleInterrogative = 3;
	public static final int rsGrkParticleContingent = 8;
	public static final int rsGrkParticleNegative = 5;
	public static final int rsGrkParticleHypothetical = 7;
	public static final int rsGrkParticleHebrew = 10;
	public static final int rsGrkParticleAramaic = 9;

	/* Particle Class Index */
	public static final int rsGrkPartClass = 1;
	public static final int rsGrkPartClassAl = 1;
	public static final int rsGrkPartClassAlter = 1;
	public static final int rsGrkPartClassInd = 2;
	public static final int rsGrkPartClassIndef = 2;
	public static final int rsGrkPartClassInt = 3;
	public static final int rsGrkPartClassInter = 3;
	public static final int rsGrkPartClassEm = 4;
	public static final int rsGrkPartClassEmphat = 4;
	public static final int rsGrkPartClassNe = 5;
	public static final int rsGrkPartClassNeg = 5;
	public static final int rsGrkPartClassCo = 6;
	public static final int rsGrkPartClassCompar = 6;
	public static final int rsGrkPartClassHy = 7;
	public static final int rsGrkPartClassHypoth = 7;
	public static final int rsGrkPartClassCon = 8;
	public static final int rsGrkPartClassCont = 8;
	public static final int rsGrkPartClassAr = 9;
	public static final int rsGrkPartClassAram = 9;
	public static final int rsGrkPartClassHe = 10;
	public static final int rsGrkPartClassHebr = 10;

	
    public static final int rsGrkParticle = 5080;

	/* Preposition Index */
	public static final int rsGrkPrepositionAc = 3;
	public static final int rsGrkPrepositionAcc = 3;
    public static final int rsGrkPrepositionAccusative = 3;
	public static final int rsGrkPrepositionAb = 5;	
	public static final int rsGrkPrepositionAbl = 5;
	public static final int rsGrkPrepositionAblative = 5;
	public static final int rsGrkPrepositionAbbr = 5714;
    public static final int rsGrkPreposition = 5090;
    
    /* Adverb Class Index */
    public static final int rsGrkAdverbNoDegree = 1;
    public static final int rsGrkAdverbNoDegMini = 1;
    public static final int rsGrkAdverbNoDegAbbr = 1;
    public static final int rsGrkAdverbComparative = 2;
    public static final int rsGrkAdverbCoMini = 2;
    public static final int rsGrkAdverbCompAbbr = 2;
    public static final int rsGrkAdverbSuperlative = 3;
    public static final int rsGrkAdverbSuMini = 3;
    public static final int rsGrkAdverbSuperAbbr = 3;
    public static final int rsGrkAdverbNegative = 4;
    public static final int rsGrkAdverbNeMini = 4;
    public static final int rsGrkAdverbNegAbbr = 4;
    public static final int rsGrkAdverbProper = 5;
    public static final int rsGrkAdverbPrMini = 5;
    public static final int rsGrkAdverbPropAbbr = 5;
    public static final int rsGrkAdverbTemporal = 6;
    public static final int rsGrkAdverbTeMini = 6;
    public static final int rsGrkAdverbTempAbbr = 6;
    public static final int rsGrkAdverbPlMini = 7;
    public static final int rsGrkAdverbPlace = 7;
    public static final int rsGrkAdverbPlaceAbbr = 7;
    public static final int rsGrkAdverbFrequency = 8;
    public static final int rsGrkAdverbFrMini = 8;
    public static final int rsGrkAdverbFreqAbbr = 8;
    public static final int rsGrkAdverbSequence = 9;
    public static final int rsGrkAdverbSeMini = 9;
    public static final int rsGrkAdverbSeqAbbr = 9;
    public static final int rsGrkAdverbDemonstrative = 10;
    public static final int rsGrkAdverbDeMini = 10;
    public static final int rsGrkAdverbDemonstrAbbr = 10;
    public static final int rsGrkAdverbIntensity = 11;
    public static final int rsGrkAdverbInMini = 11;
    public static final int rsGrkAdverbIntensAbbr = 11;
    public static final int rsGrkAdverbSimilarity = 12;
    public static final int rsGrkAdverbSiMini = 12;
    public static final int rsGrkAdverbSimilarAbbr = 12;
    public static final int rsGrkAdverbMini = 5917;
    public static final int rsGrkAdverbAbbr = 5717;

	final public static int rsModulesFolderName = 20;
	final public static int rsIconsFolderName = 22;
	final public static int rsImagesFolderName = 23;
	/**
	 * This has the same value, 9, as rsMissingItems, so the two cannot be told apart by value.
	 */
	final public static int rsManualsAndDocsFolderName = 9;
	final public static int rsHelpTitle = 8;
	final public static int rsIncomplete = 7;
	final public static int rsInstallColumn = 12;
	final public static int rsNameColumn = 13;
	/**
	 * The error IDs are 7003, 7010, 7011 and 7013. The small status and column values above them
	 * are a separate range.
	 */
	final public static int rsImportErrorsID = 7011;
	final public static int rsLinkErrID = 7003;
	final public static int rsMapErrorsID = 7010;
	final public static int rsNetworkErrorsID = 7013;
	final public static int rsInstalled = 4;
	final public static int rsInstallationStatus = 3;
	final public static int rsMissingItems = 9;
	final public static int rsHelpsSettingsFName = 4;
	final public static int rsInternalMiscStringID = 10400;
	final public static int rsNetworkError = 30;
	final public static int rsMiscStringID = 400;
	final public static int rsHypertextPictID = 9010;
	final public static int rsHelperTextID = 403;
	final public static int rsMigratedUserGroupFoldersID = 10460;

	/**
	 * WORD is 1 and KEY is 2. rsNoTagWordNamesID below is a separate, larger number.
	 */
	final public static int rsNoTagNameWORD = 1;
	final public static int rsNoTagNameKEY = 2;
	final public static int rsKeyGreekCharacters = 10661;
	final public static int rsLoadSessionIgnoreID = 166;
	final public static int rsKeepFileMoveToTrashCancelID = 165;
	final public static int rsNoTagWordNamesID = 5504;
	final public static int rsInvalidCredentials = 11;

	final public static int rsImportModeNames = 9201;

	final public static int rsKeyArabicCharacters = 10667;
	final public static int rsKeyRosettaCharacters = 10663;
	final public static int rsKeyNumberSubtags = 10420;
	final public static int rsKeyCharacterFonts = 10660;

	final public static int rsMiscAlertID = 161;
	final public static int rsKeyCharPaletteControls = 680;
	final public static int rsKeyCharPaletteMsgs = 681;
	final public static int rsNewMenuID = 9146;

	final public static int rsMiscHelpTags = 8300;
	final public static int rsInstallationLogFileName = 28;

	final public static int rsInfoPaneCategories = 412;;

	final public static int rsLegendID 			= 5300;

	final public static int rsHelpMenuActionTypes 		= 9001;
	final public static int rsHelpMenuActionURLs = 10616;

	final public static int rsMapItemsID = 1100;
	final public static int rsMap3DSizesID = 1125;
	final public static int rsMapSettingsFileName = 6;
	/**
	 * A Windows variant is always its base ID plus 100, e.g. rsKeyGreekNames3 8513 and
	 * rsKeyGreekNames3Windows 8613. Keep that offset when adding a variant. Some base IDs have no
	 * Windows counterpart.
	 */
	final public static int rsKeyGreekNames1 = 8511;
	final public static int rsKeyGreekNames2 = 8512;
	final public static int rsKeyGreekNames3 = 8513;
	final public static int rsKeyGreekNames3Windows = 8613;
	final public static int rsKeyGreekNames5 = 8515;
	final public static int rsKeyGreekNames5Windows = 8615;
	final public static int rsKeyGreekNames7 = 8517;
	final public static int rsKeyGreekNames7Windows = 8617;
	final public static int rsKeyHebrewCharacters = 10662;
	final public static int rsKeyHebrewNames1 = 8521;
	final public static int rsKeyHebrewNames3 = 8523;
	final public static int rsKeyHebrewNames5 = 8525;
	final public static int rsKeyHebrewNames5Windows = 8625;
	final public static int rsKeyHebrewNames6 = 8526;
	final public static int rsKeyHebrewNames6Windows = 8626;
	final public static int rsKeyHebrewNames8 = 8528;
	final public static int rsKeyHebrewNames8Windows = 8628;
	final public static int rsKeyMSSCharacters = 10664;
	final public static int rsKeyMSSNames1 = 8541;
	final public static int rsKeyMSSNames1Windows = 8641;
	final public static int rsKeyMSSNames3 = 8543;
	final public static int rsKeyMSSNames3Windows = 8643;
	final public static int rsKeyMSSNames4 = 8544;
	final public static int rsKeyMSSNames4Windows = 8644;
	final public static int rsKeyMSSNames6 = 8546;
	final public static int rsKeyMSSNames6Windows = 8646;
	final public static int rsKeyMSSNames7 = 8547;
	final public static int rsKeyMSSNames7Windows = 8647;
	final public static int rsKeyRosettaNames1 = 8531;
	final public static int rsKeyRosettaNames1Windows = 8631;
	final public static int rsKeyRosettaNames2 = 8532;
	final public static int rsKeyRosettaNames2Windows = 8632;
	final public static int rsKeyRosettaNames4 = 8534;
	final public static int rsKeyRosettaNames4Windows = 8634;
	final public static int rsKeyRosettaNames5 = 8535;
	final public static int rsKeyRosettaNames5Windows = 8635;
	final public static int rsKeyRosettaNames6 = 8536;
	final public static int rsKeyRosettaNames6Windows = 8636;
	final public static int rsKeySylvanusCharacters = 10665;
	final public static int rsKeySylvanusNames1 = 8551;
	final public static int rsKeySylvanusNames2 = 8552;
	final public static int rsKeySylvanusNames3 = 8553;
	final public static int rsKeySylvanusNames3Windows = 8653;
	final public static int rsKeySylvanusNames5 = 8555;
	final public static int rsKeySylvanusNames5Windows = 8655;
	final public static int rsKeySyriacCharacters = 10666;
	final public static int rsKeySyriacNames1 = 8561;
	final public static int rsKeySyriacNames1Windows = 8661;
	final public static int rsKeySyriacNames3 = 8563;
	final public static int rsKeySyriacNames3Windows = 8663;
	final public static int rsKeySyriacNames5 = 8565;
	final public static int rsKeySyriacNames5Windows = 8665;
	final public static int rsKeyArabicNames1 = 8571;
	final public static int rsKeyArabicNames1Windows = 8671;
	final public static int rsKeyArabicNames2 = 8572;
	/**
	 * This ID is 8574 and its Windows pair is 8674, so the plus-100 rule holds here even though
	 * the name ends in 3.
	 */
	final public static int rsKeyArabicNames3 = 8574;
	final public static int rsKeyArabicNames3Windows = 8674;
	final public static int rsKeyNumParseDisplayID = 9483;
	/**
	 * These IDs step by 10 from 13000 to 13050. A new entry in this series would take the next
	 * free multiple of 10.
	 */
	final public static int rsHebrewQamatsHatufHofal = 13000;
	final public static int rsHebrewQamatsHatufNoun = 13010;
	final public static int rsHebrewQamatsHatufConstruct = 13020;
	final public static int rsHebrewQamatsHatufTruncated = 13030;
	final public static int rsHebrewQamatsAinVav = 13040;
	final public static int rsHebrewQamatsQamatsNoun = 13050;
	final public static int rsHighlightsFolderName = 27;

	final public static int rsListButtonHelpTags = 8323;

	/**
	 * The map suffix values are spread through the class: River 1, Hill 2, Mountains 3, Brook 4,
	 * Valley 5. Check all five before reusing a number.
	 */
	final public static int rsMapHillSuffix= 2;

	final public static int rsLibraryHelpTags = 8311;

	final public static int rsLibraryActionTypes = 9528;
	final public static int rsLibraryAddModuleTypes = 9527;
	final public static int rsLibraryFindTypes = 9529;
	final public static int rsKeyNumberSubtagDescriptions = 1950;

	final public static int rsMobileColorHiliteSettingsFName = 32;
	final public static int rsModuleExtraInfoKeys = 11000;
	final public static int rsModuleTags = 11010;
	final public static int rsMenuTitlesID = 9100;
	/**
	 * These four values are 1 to 4 in order, one per named place.
	 */
	final public static int rsMapImportantJerusalem = 1;
	final public static int rsMapImportantDamascus  = 2;
	final public static int rsMapImportantMemphis   = 3;
	final public static int rsMapImportantBabylon   = 4;
	final public static int rsMapGroupsID        = 9640;
	final public static int rsMapGroupsExtraID   = 9641;
	final public static int rsMaximumZonesTypes = 9570;
	/**
	 * The key-character values overlap across groups. Show, Letters, Diacriticals, Special and
	 * Salaam use 1, 2, 3, 4 and 7, while the font and error values below also start at 1, so a
	 * number alone does not say which group it came from.
	 */
	final public static int rsKeyCharsShow = 1;

	final public static int rsKeyCharsLetters = 2;
	final public static int rsKeyCharsDiacriticals = 3;
	final public static int rsKeyCharsSpecial = 4;
	final public static int rsKeyCharsSalaam = 7;

	final public static int rsMapBrookSuffix = 4;

	/**
	 * Full name, Abbr and Mini forms of one stem share a single number, e.g. rsHebStemQal,
	 * rsHebStemQalAbbr and rsHebStemQaMini are all 1. Because of this, no two of these can be case
	 * labels in the same switch, since Java rejects duplicate case values. Values run from 1 to 61
	 * with gaps, so a new stem needs a number not already taken below.
	 */
	final public static int rsHebStemHishtaphAbbr = 38;
	/**
	 * This equals rsHebStemHishtaphAbbr at 38. Other pairs in this list also share a number
	 * without sharing a name prefix, e.g. rsHebStemHitpolel1 and rsHebStemHitPolelAbbr at 21.
	 */
	final public static int rsHebStemHistaphel = 38;
	final public static int rsHebStemHitPaelAbbr = 5;
	/**
	 * rsHebStemHitPolel2 is 43, matching rsHebStemHithpolAbbr. rsHebStemHitpolel1 is 21, so the
	 * two Hitpolel names map to different stems.
	 */
	final public static int rsHebStemHitPolel2 = 43;
	final public static int rsHebStemHitPolelAbbr = 21;
	final public static int rsHebStemHithPeel = 42;
	final public static int rsHebStemHithaMini = 39;
	final public static int rsHebStemHithaphAbbr = 39;
	final public static int rsHebStemHithaphel = 39;
	final public static int rsHebStemHithpaal = 40;
	final public static int rsHebStemHithpaalAbbr = 40;
	final public static int rsHebStemHithpalpAbbr = 41;
	final public static int rsHebStemHithpalpel = 41;
	final public static int rsHebStemHithpeAbbr = 42;
	final public static int rsHebStemHithpolAbbr = 43;
	final public static int rsHebStemHitpael = 5;
	final public static int rsHebStemHitpalpAbbr = 22;
	final public static int rsHebStemHitpalpel = 22;
	final public static int rsHebStemHitpoel = 27;
	final public static int rsHebStemHitpoelAbbr = 27;
	final public static int rsHebStemHitpolel1 = 21;
	final public static int rsHebStemHofAbbr = 7;
	final public static int rsHebStemHofMini = 7;
	final public static int rsHebStemHofal = 7;
	final public static int rsHebStemHophAbbr = 44;
	final public static int rsHebStemHophMini = 44;
	final public static int rsHebStemHophal = 44;
	final public static int rsHebStemHotpaal = 20;
	final public static int rsHebStemHotpaalAbbr = 20;
	final public static int rsHebStemHpaMini = 20;
	final public static int rsHebStemHpealal = 10;
	final public static int rsHebStemIshMini = 45;
	final public static int rsHebStemIshtaphAbbr = 45;
	final public static int rsHebStemIshtaphel = 45;
	final public static int rsHebStemIstaMini = 61;
	final public static int rsHebStemIstaphAbbr = 61;
	final public static int rsHebStemIstaphel = 61;
	final public static int rsHebStemIthPaalAbbr = 46;
	final public static int rsHebStemIthPeelAbbr = 47;
	final public static int rsHebStemIthPoelAbbr = 48;
	final public static int rsHebStemIthPolAbbr = 58;
	final public static int rsHebStemIthpa2Mini = 57;
	final public static int rsHebStemIthpaMini = 46;
	final public static int rsHebStemIthpaal = 46;
	final public static int rsHebStemIthpalpAbbr = 57;
	final public static int rsHebStemIthpalpel = 57;
	final public static int rsHebStemIthpeMini = 47;
	final public static int rsHebStemIthpeel = 47;
	final public static int rsHebStemIthpo2Mini = 58;
	final public static int rsHebStemIthpoMini = 48;
	final public static int rsHebStemIthpoel = 48;
	final public static int rsHebStemIthpolel = 58;
	final public static int rsHebStemIttMini = 59;
	final public static int rsHebStemIttaphAbbr = 59;
	final public static int rsHebStemIttaphal = 59;
	/**
	 * This value is 6906, far outside the 1 to 61 stem range, so it must not be mixed with the
	 * stem numbers around it.
	 */
	final public static int rsHebStemMini = 6906;
	final public static int rsHebStemNiMini = 2;
	final public static int rsHebStemNifAbbr = 2;
	final public static int rsHebStemNifal = 2;
	final public static int rsHebStemNiplMini = 24;
	final public static int rsHebStemNipoMini = 26;
	final public static int rsHebStemNipplMini = 25;
	final public static int rsHebStemNitpael = 24;
	final public static int rsHebStemNitpaelAbbr = 24;
	final public static int rsHebStemNitpalpel = 25;
	final public static int rsHebStemNitpalpelAbbr = 25;
	final public static int rsHebStemNitpoel = 26;
	final public static int rsHebStemNitpoelAbbr = 26;
	final public static int rsHebStemPa2Mini = 49;
	final public static int rsHebStemPaHMini = 34;
	final public static int rsHebStemPaMini = 9;
	final public static int rsHebStemPaPMini = 33;
	final public static int rsHebStemPaQMini = 8;
	final public static int rsHebStemPael = 49;
	final public static int rsHebStemPaelAbbr = 49;
	final public static int rsHebStemPalMini = 56;
	final public static int rsHebStemPalel = 9;
	final public static int rsHebStemPalelAbbr = 9;
	final public static int rsHebStemPalpel = 56;
	final public static int rsHebStemPalpelAbbr = 56;
	final public static int rsHebStemPassiveHifAbbr = 34;
	final public static int rsHebStemPassiveHifal = 34;
	final public static int rsHebStemPassivePiel = 33;
	final public static int rsHebStemPassivePielAbbr = 33;
	final public static int rsHebStemPassiveQal = 8;
	final public static int rsHebStemPassiveQalAbbr = 8;
	final public static int rsHebStemPeMini = 50;
	final public static int rsHebStemPeal = 50;
	final public static int rsHebStemPealAbbr = 50;
	final public static int rsHebStemPeiMini = 51;
	final public static int rsHebStemPeil = 51;
	final public static int rsHebStemPeilAbbr = 51;
	final public static int rsHebStemPiMini = 3;
	final public static int rsHebStemPiel = 3;
	final public static int rsHebStemPielAbbr = 3;
	final public static int rsHebStemPilel = 11;
	final public static int rsHebStemPilelAbbr = 11;
	final public static int rsHebStemPilpel = 12;
	final public static int rsHebStemPilpelAbbr = 12;
	final public static int rsHebStemPlMini = 11;
	final public static int rsHebStemPoMini = 16;
	final public static int rsHebStemPoaMini = 19;
	final public static int rsHebStemPoal = 19;
	final public static int rsHebStemPoalAbbr = 19;
	final public static int rsHebStemPoeMini = 14;
	final public static int rsHebStemPoel = 14;
	final public static int rsHebStemPoelAbbr = 14;
	final public static int rsHebStemPolMini = 13;
	final public static int rsHebStemPolal = 16;
	final public static int rsHebStemPolalAbbr = 16;
	final public static int rsHebStemPolel = 13;
	final public static int rsHebStemPolelAbbr = 13;
	final public static int rsHebStemPolpal = 17;
	final public static int rsHebStemPolpalAbbr = 17;
	final public static int rsHebStemPopMini = 17;
	final public static int rsHebStemPplMini = 12;
	final public static int rsHebStemPuMini = 4;
	final public static int rsHebStemPual = 4;
	final public static int rsHebStemPualAbbr = 4;
	final public static int rsHebStemPulMini = 18;
	final public static int rsHebStemPulal = 18;
	final public static int rsHebStemPulalAbbr = 18;
	final public static int rsHebStemQaMini = 1;
	final public static int rsHebStemQal = 1;
	final public static int rsHebStemQalAbbr = 1;
	final public static int rsHebStemQuMini = 60;
	final public static int rsHebStemQuadAbbr = 60;
	final public static int rsHebStemQuadriradical = 60;
	final public static int rsHebStemSaMini = 53;
	final public static int rsHebStemSaphAbbr = 53;
	final public static int rsHebStemSaphel = 53;
	final public static int rsHebStemShMini = 54;
	final public static int rsHebStemShaphAbbr = 54;
	final public static int rsHebStemShaphel = 54;
	final public static int rsHebStemTifil = 15;
	final public static int rsHebStemTifilAbbr = 15;
	final public static int rsHebStemTifilMini = 15;

	/**
	 * This numbering of the subclass fields differs from the rsHebTagSubclass set below. For
	 * example, Gender is 1 here but 5 there, so a value from one set must not be used to look up
	 * the other.
	 */
	final public static int rsHebSubclass = 6200;
	final public static int rsHebSubclassAspect = 7;
	final public static int rsHebSubclassClass = 5;
	final public static int rsHebSubclassGender = 1;
	final public static int rsHebSubclassNumber = 2;
	final public static int rsHebSubclassOther = 8;
	final public static int rsHebSubclassPerson = 3;
	final public static int rsHebSubclassState = 4;
	final public static int rsHebSubclassStem = 6;

	final public static int rsHebSuffix = 6060;
	/**
	 * Numbered suffix values also cover person: rsHebSuffixFirst, Second and Third equal 1, 2 and
	 * 3. The energic, paragogic and directional forms reuse the small numbers 1, 5, 6 and 7, so
	 * these values only mean something within one list.
	 */
	final public static int rsHebSuffix1 = 1;
	final public static int rsHebSuffix1Mini = 1;
	final public static int rsHebSuffix2 = 2;
	final public static int rsHebSuffix2Mini = 2;
	final public static int rsHebSuffix3 = 3;
	final public static int rsHebSuffix3Mini = 3;
	final public static int rsHebSuffixClass = 4;
	/**
	 * The Abbr, ID and Mini IDs of one property keep fixed offsets. Abbr = ID + 500 and Mini = ID
	 * + 700, e.g. 6216, 6716, 6916 here, and 6212, 6712, 6912 for suffix person.
	 */
	final public static int rsHebSuffixClassAbbr = 6716;
	final public static int rsHebSuffixClassID = 6216;
	final public static int rsHebSuffixClassMini = 6916;
	final public static int rsHebSuffixDi = 6;
	final public static int rsHebSuffixDirect = 6;
	final public static int rsHebSuffixDirectionalheh = 6;
	final public static int rsHebSuffixEnN = 1;
	final public static int rsHebSuffixEnergicN = 1;
	final public static int rsHebSuffixEnergicNun = 1;
	final public static int rsHebSuffixFirst = 1;
	final public static int rsHebSuffixGender = 2;
	final public static int rsHebSuffixNumber = 3;
	final public static int rsHebSuffixPaH = 5;
	final public static int rsHebSuffixPaN = 7;
	final public static int rsHebSuffixParagogicH = 5;
	final public static int rsHebSuffixParagogicHeh = 5;
	final public static int rsHebSuffixParagogicN = 7;
	final public static int rsHebSuffixParagogicNun = 7;
	final public static int rsHebSuffixPerson = 1;
	final public static int rsHebSuffixPersonAbbr = 6712;
	final public static int rsHebSuffixPersonID = 6212;
	final public static int rsHebSuffixPersonMini = 6912;
	final public static int rsHebSuffixSecond = 2;
	final public static int rsHebSuffixThird = 3;

	/**
	 * The Abbr values match the full tag values one for one, e.g. rsHebTagAbbrVerb and
	 * rsHebTagVerb are both 7, so either name selects the same entry.
	 */
	final public static int rsHebTagAbbrAdj = 1;
	final public static int rsHebTagAbbrNoun = 2;
	final public static int rsHebTagAbbrPara = 3;
	final public static int rsHebTagAbbrPart = 4;
	final public static int rsHebTagAbbrPron = 5;
	final public static int rsHebTagAbbrSuff = 6;
	final public static int rsHebTagAbbrVerb = 7;
	final public static int rsHebTagAbbrevID = 6502;
	final public static int rsHebTagAdjective = 1;
	final public static int rsHebTagNoun = 2;
	final public static int rsHebTagParagraph = 3;
	final public static int rsHebTagParticle = 4;
	final public static int rsHebTagPronoun = 5;
	final public static int rsHebTagRefID = 6000;
	/**
	 * This subclass order differs from the rsHebSubclass order above: Class 1, Stem 2, Aspect 3,
	 * Person 4, Gender 5, Number 6, State 7, Other 8.
	 */
	final public static int rsHebTagSubclassAspect = 3;
	final public static int rsHebTagSubclassClass = 1;
	final public static int rsHebTagSubclassGender = 5;
	final public static int rsHebTagSubclassNumber = 6;
	final public static int rsHebTagSubclassOther = 8;
	final public static int rsHebTagSubclassPerson = 4;
	final public static int rsHebTagSubclassState = 7;
	final public static int rsHebTagSubclassStem = 2;
	final public static int rsHebTagSuffix = 6;
	final public static int rsHebTagVerb = 7;

	/**
	 * The field numbers run Stem 1, Aspect 2, Person 3, Gender 4, Number 5, State 6, Other 7. The
	 * gender and number value names below each have short aliases with the same value, e.g.
	 * rsHebVerbMa, rsHebVerbMasc and rsHebVerbGenderMasculine are all 1.
	 */
	final public static int rsHebVerb = 6070;
	final public static int rsHebVerbAspect = 2;
	final public static int rsHebVerbCo = 3;
	final public static int rsHebVerbCom = 3;
	final public static int rsHebVerbFe = 2;
	final public static int rsHebVerbFem = 2;
	final public static int rsHebVerbGender = 4;
	/**
	 * Gender and number follow the same offsets as the suffix IDs: 6213, 6713, 6913 and 6214,
	 * 6714, 6914.
	 */
	final public static int rsHebVerbGenderAbbr = 6713;
	final public static int rsHebVerbGenderCommon = 3;
	final public static int rsHebVerbGenderFeminine = 2;
	final public static int rsHebVerbGenderID = 6213;
	final public static int rsHebVerbGenderMasculine = 1;
	final public static int rsHebVerbGenderMini = 6913;
	final public static int rsHebVerbMa = 1;
	final public static int rsHebVerbMasc = 1;
	final public static int rsHebVerbNumber = 5;
	final public static int rsHebVerbNumberAbbr = 6714;
	final public static int rsHebVerbNumberID = 6214;
	final public static int rsHebVerbNumberMini = 6914;
	final public static int rsHebVerbNumberPlural = 2;
	final public static int rsHebVerbNumberSingular = 1;
	final public static int rsHebVerbOther = 7;
	final public static int rsHebVerbPerson = 3;
	final public static int rsHebVerbPl = 2;
	final public static int rsHebVerbPlur = 2;
	final public static int rsHebVerbSg = 1;
	final public static int rsHebVerbSing = 1;
	final public static int rsHebVerbState = 6;
	final public static int rsHebVerbStem = 1;

	final public static int rsHebrewExportID = 9710;
	final public static int rsHebrewExportStripID = 9720;
	final public static int rsHebrewSwitchLiteralID = 9721;
	final public static int rsHebrewTagSortID = 6800;
	final public static int rsHitStylesID = 9440;
	final public static int rsHitTypeNamesID = 10801;
	/**
	 * This has the same value, 27, as rsHighlightsFolderName, so the two cannot be told apart by
	 * value.
	 */
	final public static int rsHumanModNamesFileName = 27;
	final public static int rsIgnoreWordsListFName = 15;
	final public static int rsInterlinearOptions = 1800;
	final public static int rsInterlinearsSettingsFName = 33;
	final public static int rsIrregularVerbsFileName = 26;

	/**
	 * Font numbers 1 to 9 and the two error numbers 1 and 2 share this block. rsKeyCharsHelena and
	 * rsKeyCharsNoWindowErr are both 1.
	 */
	final public static int rsKeyCharsCantillation = 6;
	final public static int rsKeyCharsCharEntryErr = 2;
	final public static int rsKeyCharsGothic = 8;
	final public static int rsKeyCharsGreek = 7;
	final public static int rsKeyCharsHelena = 1;
	final public static int rsKeyCharsMSS = 4;
	final public static int rsKeyCharsNoWindowErr = 1;
	final public static int rsKeyCharsPeshita = 6;
	final public static int rsKeyCharsPointing = 5;
	final public static int rsKeyCharsRare = 9;
	final public static int rsKeyCharsRosetta = 3;
	final public static int rsKeyCharsSylvanus = 5;
	final public static int rsKeyCharsYehudit = 2;

	/**
	 * Label is 1, and the four ranges follow as 2 to 5 in ascending order of the range they name.
	 */
	final public static int rsLegend1to3 = 2;
	final public static int rsLegend4to5 = 3;
	final public static int rsLegend6to8 = 4;
	final public static int rsLegend9 = 5;
	final public static int rsLegendLabel = 1;
	final public static int rsLineDlgBtnNamesID = 1110;
	final public static int rsLogFileActionsID = 10455;

	final public static int rsMapAnimationOptions = 9601;
	final public static int rsMapBackgroundNames = 11170;
	final public static int rsMapDialogsMenuID = 9131;
	final public static int rsMapLabelSizeID = 11160;
	final public static int rsMapMenuItems = 9007;
	final public static int rsMapMountainsSuffix = 3;
	final public static int rsMapRiverSuffix = 1;
	final public static int rsMapTimeHelpTags = 8315;
	final public static int rsMapValleySuffix = 5;

	final public static int rsMiscMenuStrings = 9000;
	/**
	 * The names run CHAR 1, HITS 2, COUNT 3, PLACE 4, NOT 5. They are not in alphabetical order.
	 */
	final public static int rsMiscNameCHAR = 1;
	final public static int rsMiscNameCOUNT = 3;
	final public static int rsMiscNameHITS = 2;
	final public static int rsMiscNameNOT = 5;
	final public static int rsMiscNamePLACE = 4;
	final public static int rsMiscNamesID = 5505;
	final public static int rsMyPlacesFName = 43;
	final public static int rsNavigationHelpTags = 8314;
	/**
	 * These are compile-time constants, so Java copies each value into every class that reads it.
	 * After changing a number, recompile every class that uses it or it keeps the old value.
	 * Values are not unique across the class: rsNotInstalled and rsParallelsSettingsFName are both
	 * 5, so a number alone does not tell which constant it came from.
	 */
	public static final int rsNodeCategories = 650;
	public static final int rsNonmatchingPasswords = 28;
	public static final int rsNotInstalled = 5;

	public static final int rsNoteContextListID = 9415;

	public static final int rsNotesReferenceLocationID = 9432;

	public static final int rsNumCommentariesID = 9155;
	public static final int rsObjectNamesID = 1010;
	/**
	 * Alert and prompt IDs sit between 145 and 160: rsWarningPromptID is 145, rsSaveCancelPromptID
	 * is 150 and rsSaveCancelDontSaveAlertID is 160. A new ID placed in that span can land on a
	 * number already taken.
	 */
	public static final int rsOkCancelAlertID = 151;
	public static final int rsOldToolsDetailsSettingsFileName = 20;
	public static final int rsOldUserNotesFolderName = 40;

	/**
	 * Related list IDs here are often adjacent: rsOnlineAccessStringsID 1200 and rsSyncStringsID
	 * 1201, rsUpdatingPromptsID 1700 and rsSyncingPromptsID 1701. Adding an ID beside one of these
	 * runs can collide with an existing one.
	 */
	public static final int rsOnlineAccessStringsID = 1200;
	public static final int rsOpNamesID = 10800;
	public static final int rsOtherURLs = 10617;
	/**
	 * rsPaidUpdateInstructions, rsUserNotesFolderName and rsVsTableFileName all hold 25. Find uses
	 * by name, not by value, before renumbering any of them.
	 */
	public static final int rsPaidUpdateInstructions = 25;
	public static final int rsPaneColorNamesID = 9003;
	public static final int rsPaneCopyAsMenuID = 9149;
	/**
	 * Help tag IDs sit between 8310 and 8324, from rsResourcePaletteHelpTags at 8310 to
	 * rsTextHelpTags at 8324.
	 */
	public static final int rsPaneHelpTags = 8312;

	public static final int rsParallelHelpTags = 8319;
	public static final int rsParallelsSettingsFName = 5;
	public static final int rsParseDisplayID = 9482;
	/**
	 * Error IDs sit in the 7000s: rsParseErrID 7000, rsRefErrID 7001, rsSyntaxErrID 7004,
	 * rsSpeechErrID 7007, rsSystemErrID 7008 and rsTimelineErrorsID 7012.
	 */
	public static final int rsParseErrID = 7000;
	public static final int rsPhraseToWordListAlertID = 158;
	public static final int rsPictureFileExtensions = 10405;
	public static final int rsPreVer7SettingsFileNamesID = 10450;
	public static final int rsPreferencesFileNamesID = 10451;
	public static final int rsPreferencesFolderName = 1;
	public static final int rsPreviousAccordanceFolderName = 13;
	public static final int rsPreviousSettingsFolderName = 6;
	public static final int rsPrintColumnsID = 9461;
	public static final int rsPrintSpacingID = 9460;
	public static final int rsPurchasedOn = 2;
	public static final int rsQuickEntryCategories = 413;
	public static final int rsReadMesFolderName = 4;
	public static final int rsRecentModulesFName = 35;
	public static final int rsRecoverCancelAlertID = 159;
	public static final int rsRefErrID = 7001;
	public static final int rsReferenceDisplayID = 9430;
	public static final int rsReferenceListMenuID = 9126;
	public static final int rsReferenceStylesID = 9441;
	public static final int rsRemainingDownloadSize = 8;
	public static final int rsResourcePaletteHelpTags = 8310;
	public static final int rsResourcesFolderName = 17;

	public static final int rsRootAgreeGreekPrefixID = 15522;
	public static final int rsSBLBookAbbrevID = 14303;
	public static final int rsSampleUserContentName = 20;
	public static final int rsSampleWorkspacesName = 21;
	public static final int rsSaveCancelDontSaveAlertID = 160;
	public static final int rsSaveCancelPromptID = 150;
	public static final int rsSavePasswordAlt = 32;
	public static final int rsSaveTextAsMenuID = 9127;
	public static final int rsSearchAllGearMenuID = 9026;
	public static final int rsSearchAllSettingsFName = 13;
	public static final int rsSearchAllSortOrderID = 9025;
	public static final int rsSearchConditions = 9405;
	public static final int rsSearchDocHelpTags = 8313;
	public static final int rsSearchForMenuID = 9148;
	public static final int rsSearchForModeID = 9015;
	public static final int rsSearchMenuID = 9107;
	public static final int rsSearchRangesFName = 14;
	public static final int rsSearchReplaceInval = 2;
	public static final int rsSearchReplaceModesID = 895;
	public static final int rsSearchReplaceSearching = 1;
	public static final int rsSearchTitle = 3;
	public static final int rsSelectionMenuID = 9124;
	public static final int rsSelectionTitle = 5;
	public static final int rsSetDisplayMenuID = 9210;
	public static final int rsSetToAllTextAlertID = 155;
	public static final int rsSettingsFileName = 2;
	public static final int rsSetupAssistantHelpTags = 8320;
	public static final int rsSharedHighlightsFolderName = 23;
	public static final int rsSharedUserBiblesFolderName = 29;

	public static final int rsSharedUserNotesFolderName = 21;
	public static final int rsSharedUserToolsFolderName = 22;
	public static final int rsSignedIntoAccount = 27;
	public static final int rsSirachInsertionsID = 14402;

	public static final int rsSizeColumn = 14;
	public static final int rsSlideShowHelpTags = 8321;
	public static final int rsSmoothScrollingModes = 9530;
	public static final int rsSpeechErrID = 7007;
	public static final int rsSpellCheckModesID = 896;
	/**
	 * The spell values cover 1 through 4 with no gap. They are listed alphabetically, not
	 * numerically: rsSpellQuestionable is 1 and rsSpellCorrect is 2.
	 */
	public static final int rsSpellCorrect = 2;
	public static final int rsSpellFinished = 3;
	public static final int rsSpellInval = 4;
	public static final int rsSpellQuestionable = 1;
	public static final int rsStartupModeID = 9492;
	public static final int rsStartupSessionName = 18;
	public static final int rsStatCountModeID = 9487;
	/**
	 * The stat field constants cover 1 through 6 with no gap. Their numeric order (Verses 1,
	 * Chapters 2, Clauses 3, Sentences 4, Paragraphs 5, Books 6) is not the order they are listed
	 * in.
	 */
	public static final int rsStatFieldsBooks = 6;
	public static final int rsStatFieldsChapters = 2;
	public static final int rsStatFieldsClauses = 3;
	public static final int rsStatFieldsParagraphs = 5;
	public static final int rsStatFieldsSentences = 4;
	public static final int rsStatFieldsVerses = 1;
	public static final int rsStatSortID = 9485;
	public static final int rsStatSortModeID = 9486;
	public static final int rsStatWindowFieldsID = 551;
	public static final int rsStatWindowID = 550;
	public static final int rsSymbolsMenuID = 9144;
	/**
	 * The column numbers do not form one range: the sync columns are 1 to 3, rsSizeColumn is 14,
	 * and rsUpgradeColumn and rsVersionColumn are 22 and 23.
	 */
	public static final int rsSyncColumn = 1;
	public static final int rsSyncModuleNameColumn = 2;
	public static final int rsSyncModuleSizeColumn = 3;

	public static final int rsSyncStringsID = 1201;
	public static final int rsSyncingPromptsID = 1701;
	/**
	 * The syntax list IDs form one run from 5506 to 5510 (AbbrevNames 5506, Names 5507, Clause
	 * 5508, NameDescription 5509, MiniNames 5510). The WH list IDs follow directly at 5511 to
	 * 5514, so neither run has room to grow in place.
	 */
	public static final int rsSyntaxAbbrevNamesID = 5506;
	/**
	 * For each syntax label, the plain, Abbrev and Mini constants carry the same value; Adjunct,
	 * AdjunctAbbrev and AdjunctMini are all 6. The labels run from 1 to 15 with no gap. When
	 * renumbering, change all three members of a triple together, or the three forms of a label
	 * will disagree.
	 */
	public static final int rsSyntaxAdjunct = 6;
	public static final int rsSyntaxAdjunctAbbrev = 6;
	public static final int rsSyntaxAdjunctMini = 6;
	public static final int rsSyntaxAntecedent = 13;
	public static final int rsSyntaxAntecedentAbbrev = 13;
	public static final int rsSyntaxAntecedentMini = 13;
	public static final int rsSyntaxAppositive = 8;
	public static final int rsSyntaxAppositiveAbbrev = 8;
	public static final int rsSyntaxAppositiveMini = 8;
	public static final int rsSyntaxBeginSpeech = 14;
	public static final int rsSyntaxBeginSpeechAbbrev = 14;
	public static final int rsSyntaxBeginSpeechMini = 14;
	public static final int rsSyntaxBlank = 1;
	public static final int rsSyntaxCasusPendens = 11;
	public static final int rsSyntaxCasusPendensAbbrev = 11;
	public static final int rsSyntaxCasusPendensMini = 11;
	public static final int rsSyntaxClause = 1;
	public static final int rsSyntaxClauseAbbrev = 1;
	/**
	 * The rsSyntaxClause...Syntax values run from 7 to 12 and do not match the label constants
	 * with the same names: rsSyntaxClauseAppositiveSyntax is 11 while rsSyntaxAppositive is 8. One
	 * set cannot stand in for the other.
	 */
	public static final int rsSyntaxClauseAdjunctSyntax = 9;
	public static final int rsSyntaxClauseAnySyntax = 7;
	public static final int rsSyntaxClauseAnyType = 1;
	public static final int rsSyntaxClauseAppositiveSyntax = 11;
	public static final int rsSyntaxClauseCasusPendensSyntax = 12;
	public static final int rsSyntaxClauseComplementSyntax = 8;
	public static final int rsSyntaxClauseID = 5508;
	public static final int rsSyntaxClauseIgnoreSpeech = 4;
	public static final int rsSyntaxClauseMini = 1;
	public static final int rsSyntaxClauseNoSpeech = 5;
	public static final int rsSyntaxClauseSpeechOnly = 6;
	public static final int rsSyntaxClauseSubjectSyntax = 10;
	public static final int rsSyntaxComments = 6;
	public static final int rsSyntaxComplement = 5;
	public static final int rsSyntaxComplementAbbrev = 5;
	public static final int rsSyntaxComplementMini = 5;
	public static final int rsSyntaxCompoundConnector = 20;
	public static final int rsSyntaxCompoundInsert = 19;
	public static final int rsSyntaxDependentClause = 2;

	public static final int rsSyntaxErrID = 7004;
	public static final int rsSyntaxExclamation = 10;
	public static final int rsSyntaxExclamationAbbrev = 10;
	public static final int rsSyntaxExclamationMini = 10;
	public static final int rsSyntaxFindOnlyOnce = 15;
	public static final int rsSyntaxForm = 9;
	public static final int rsSyntaxFunction = 4;
	public static final int rsSyntaxItemCompoundTerm = 14;
	public static final int rsSyntaxItemSingleTerm = 13;
	public static final int rsSyntaxKey = 8;
	public static final int rsSyntaxLemma = 2;
	public static final int rsSyntaxMiniNamesID = 5510;
	public static final int rsSyntaxMultipleKey = 11;
	public static final int rsSyntaxNameDescriptionID = 5509;
	public static final int rsSyntaxNamesID = 5507;
	public static final int rsSyntaxNull = 12;
	public static final int rsSyntaxNullAbbrev = 12;
	public static final int rsSyntaxNullMini = 12;
	public static final int rsSyntaxParenthesisClause = 3;
	public static final int rsSyntaxParenthesisDescription = 17;
	public static final int rsSyntaxParse = 3;
	public static final int rsSyntaxPhrase = 2;
	public static final int rsSyntaxPhraseAbbrev = 2;
	public static final int rsSyntaxPhraseMini = 2;
	public static final int rsSyntaxPredicate = 4;
	public static final int rsSyntaxPredicateAbbrev = 4;
	public static final int rsSyntaxPredicateMini = 4;
	public static final int rsSyntaxSentenceDescription = 16;
	public static final int rsSyntaxSettingsFileName = 31;
	public static final int rsSyntaxSpecifier = 7;
	public static final int rsSyntaxSpecifierAbbrev = 7;
	public static final int rsSyntaxSpecifierMini = 7;
	public static final int rsSyntaxSpeechDescription = 18;

	public static final int rsSyntaxSubject = 3;
	public static final int rsSyntaxSubjectAbbrev = 3;

	public static final int rsSyntaxSubjectMini = 3;
	public static final int rsSyntaxTitleID = 700;
	public static final int rsSyntaxTranslation = 5;
	public static final int rsSyntaxTransliterate = 10;
	public static final int rsSyntaxUnknown = 15;
	public static final int rsSyntaxUnknownAbbrev = 15;
	public static final int rsSyntaxUnknownMini = 15;
	public static final int rsSyntaxVariant = 7;
	public static final int rsSyntaxVocative = 9;
	public static final int rsSyntaxVocativeAbbrev = 9;
	public static final int rsSyntaxVocativeMini = 9;
	public static final int rsSystemErrID = 7008;
	public static final int rsTableSortModeID = 9488;
	public static final int rsTabsZonesMenuID = 9136;
	public static final int rsTagAbbrevID = 5502;
	public static final int rsTagDisplayID = 9480;
	public static final int rsTagNameINFLECT = 2;

	public static final int rsTagNameLEX = 1;
	public static final int rsTagNameROOT = 3;
	public static final int rsTagWordNamesID = 5503;
	public static final int rsTempSessionName = 3;
	/**
	 * The names rsTempSessionName and rsTemporarySessionName are close, but their values are 3 and
	 * 34. Using one in place of the other gives a different identifier.
	 */
	public static final int rsTemporarySessionName = 34;
	public static final int rsTextCompareDisplayTypes = 9545;
	public static final int rsTextCompareTypes = 9540;
	public static final int rsTextHelpTags = 8324;

	public static final int rsTextJustifyMenuID = 9120;
	public static final int rsTextSaveItemsID = 9209;
	public static final int rsTextSetsSettingsFileName = 11;
	public static final int rsTextSettingsFName = 3;
	public static final int rsTextSizeAdjustmentID = 9471;
	public static final int rsTextSizeID = 9470;
	public static final int rsTextStyleHelpTags = 8322;
	public static final int rsTextStyleMenuID = 9118;
	public static final int rsTextsFolderName = 2;
	public static final int rsTimeArcheaologyStringID = 1501;
	public static final int rsTimeDataFileName = 8;

	public static final int rsTimeDelayID = 9202;
	public static final int rsTimeDialogsMenuID = 9133;
	public static final int rsTimeMiscStringID = 1500;
	public static final int rsTimeSettingsFileName = 7;
	public static final int rsTimeline = 6;
	public static final int rsTimelineData = 7;
	public static final int rsTimelineErrorsID = 7012;
	public static final int rsTimelineMenuItems = 9008;
	public static final int rsTobitInsertionsID = 14400;
	public static final int rsTooManyValidations = 34;
	public static final int rsToolBrowserRightMenu = 9305;
	public static final int rsToolContextListID = 9411;
	public static final int rsToolHelpTags = 8317;
	public static final int rsToolPaneLogicID = 10812;
	public static final int rsToolSetsSettingsFileName = 12;

	public static final int rsToolbarItems = 1900;
	public static final int rsToolbarRightClickMenuID = 9160;
	public static final int rsToolsDisplayModeID = 9020;
	public static final int rsToolsFolderName = 3;
	public static final int rsTopicTypesID = 430;
	public static final int rsTopicsFileName = 30;
	public static final int rsURLHandling = 10620;
	public static final int rsUndoWordingID = 9050;
	public static final int rsUpdateCancelAlertID = 153;
	public static final int rsUpdateFrequencyID = 9152;
	public static final int rsUpdatingPromptsID = 1700;

	public static final int rsUpgradeColumn = 22;

	public static final int rsUpgradeText = 1;
	public static final int rsUserContentMenuID = 9140;
	public static final int rsUserFieldsContent = 2;
	public static final int rsUserFieldsGreek = 4;
	public static final int rsUserFieldsHebrew = 5;
	public static final int rsUserFieldsRosetta = 6;
	public static final int rsUserFieldsScripture = 3;
	public static final int rsUserFieldsTitles = 1;
	public static final int rsUserGroupsSettingsFileName = 30;
	public static final int rsUserLayerInfoFileName = 9;
	public static final int rsUserModuleFieldsID = 4302;
	public static final int rsUserModuleSettingsFileName = 17;
	public static final int rsUserNotesFolderName = 25;
	public static final int rsUserNotesHelpTags = 8316;
	public static final int rsUserNotesModeID = 9490;
	public static final int rsUserNotesSettingsFName = 16;
	public static final int rsUserTimesFileName = 8;
	public static final int rsUserToolsFolderName = 26;
	public static final int rsUserToolsMiscStringID = 401;
	public static final int rsUtilitiesMenuID = 9153;
	public static final int rsUtilitiesTitle = 9;
	public static final int rsValidatedAccordance = 31;
	public static final int rsValidatingAccordance = 26;
	public static final int rsVerseTopicsFileName = 31;
	public static final int rsVerseTopicsInvertedFileName = 32;
	public static final int rsVersionColumn = 23;
	public static final int rsViewSizeID = 10871;
	public static final int rsVsTableFileName = 25;

	public static final int rsVsTableTextResID = 128;
	/**
	 * The WH labels run from 1 to 21 with no gap, and each has matching Abbrev and Mini values.
	 * The partners are tied by value, not by a uniform name: 2ndObject pairs with Object2Abbrev
	 * (8), IndirectObject with IndirObjectMini (9), and InterjectionPhrase with InterjPhraseAbbrev
	 * and InjPhraseMini (15). These numbers overlap the other syntax labels; rsWHSyntaxSubject and
	 * rsSyntaxSubject are both 3, so a bare value does not show which scheme it belongs to.
	 */
	public static final int rsWHSyntax2ndObject = 8;
	public static final int rsWHSyntax2ndObjectMini = 8;
	public static final int rsWHSyntaxAbbrevNamesID = 5511;
	public static final int rsWHSyntaxAdjPhraseAbbrev = 12;
	public static final int rsWHSyntaxAdjPhraseMini = 12;
	public static final int rsWHSyntaxAdjectivePhrase = 12;
	public static final int rsWHSyntaxAdvPhraseAbbrev = 13;
	public static final int rsWHSyntaxAdvPhraseMini = 13;
	public static final int rsWHSyntaxAdverb = 6;
	public static final int rsWHSyntaxAdverbAbbrev = 6;
	public static final int rsWHSyntaxAdverbMini = 6;
	public static final int rsWHSyntaxAdverbPhrase = 13;
	public static final int rsWHSyntaxClause = 2;
	public static final int rsWHSyntaxClauseAbbrev = 2;
	public static final int rsWHSyntaxClauseMini = 2;
	public static final int rsWHSyntaxConjPhraseAbbrev = 14;
	public static final int rsWHSyntaxConjPhraseMini = 14;
	public static final int rsWHSyntaxConjunctionPhrase = 14;
	public static final int rsWHSyntaxIndirObjectMini = 9;
	public static final int rsWHSyntaxIndirectObject = 9;
	public static final int rsWHSyntaxIndirectObjectAbbrev = 9;
	public static final int rsWHSyntaxInjPhraseMini = 15;
	public static final int rsWHSyntaxInterjPhraseAbbrev = 15;
	public static final int rsWHSyntaxInterjectionPhrase = 15;
	public static final int rsWHSyntaxMiniNamesID = 5514;
	public static final int rsWHSyntaxNameDescriptionID = 5513;
	public static final int rsWHSyntaxNamesID = 5512;
	public static final int rsWHSyntaxNounPhrase = 16;
	public static final int rsWHSyntaxNounPhraseAbbrev = 16;
	public static final int rsWHSyntaxNounPhraseMini = 16;
	public static final int rsWHSyntaxNumberPhrase = 17;
	public static final int rsWHSyntaxNumberPhraseAbbrev = 17;
	public static final int rsWHSyntaxNumberPhraseMini = 17;
	public static final int rsWHSyntaxObjComplementAbbrev = 10;
	public static final int rsWHSyntaxObjMarkerPhraseAbbrev = 18;
	public static final int rsWHSyntaxObjMarkerPhraseMini = 18;
	public static final int rsWHSyntaxObject = 7;
	public static final int rsWHSyntaxObject2Abbrev = 8;
	public static final int rsWHSyntaxObjectAbbrev = 7;
	public static final int rsWHSyntaxObjectComplement = 10;
	public static final int rsWHSyntaxObjectComplementMini = 10;
	public static final int rsWHSyntaxObjectMarkerPhrase = 18;
	public static final int rsWHSyntaxObjectMini = 7;
	public static final int rsWHSyntaxPredicate = 5;
	public static final int rsWHSyntaxPredicateAbbrev = 5;
	public static final int rsWHSyntaxPredicateMini = 5;
	public static final int rsWHSyntaxPrepPhrase = 19;
	public static final int rsWHSyntaxPrepPhraseAbbrev = 19;
	public static final int rsWHSyntaxPrepPhraseMini = 19;
	public static final int rsWHSyntaxPrepPhrasePart = 11;
	public static final int rsWHSyntaxPrepPhrasePartAbbrev = 11;
	public static final int rsWHSyntaxPrepPhrasePartMini = 11;
	public static final int rsWHSyntaxRelativePhrase = 20;
	public static final int rsWHSyntaxRelativePhraseAbbrev = 20;
	public static final int rsWHSyntaxRelativePhraseMini = 20;
	public static final int rsWHSyntaxSentence = 1;
	public static final int rsWHSyntaxSentenceAbbrev = 1;
	public static final int rsWHSyntaxSentenceMini = 1;
	public static final int rsWHSyntaxSubject = 3;
	public static final int rsWHSyntaxSubjectAbbrev = 3;
	public static final int rsWHSyntaxSubjectMini = 3;
	public static final int rsWHSyntaxVerb = 4;
	public static final int rsWHSyntaxVerbAbbrev = 4;
	public static final int rsWHSyntaxVerbMini = 4;
	public static final int rsWHSyntaxVerbPhrase = 21;
	public static final int rsWHSyntaxVerbPhraseAbbrev = 21;
	public static final int rsWHSyntaxVerbPhraseMini = 21;
	public static final int rsWarningPromptID = 145;
	public static final int rsWaterMarksFolderName = 29;
	public static final int rsWatermarkNames = 8100;
	/**
	 * Where both a plain and a Win menu ID exist for the same name, the Win ID is exactly one
	 * higher. For example, rsSearchMenuID is 9107 and rsWinSearchMenuID is 9108, and
	 * rsTextStyleMenuID is 9118 and rsWinTextStyleMenuID is 9119. That pairing exists only in
	 * these numbers, so renumber both members together.
	 */
	public static final int rsWinAmplifyLanguageMenuID = 9151;
	public static final int rsWinAmplifyMenuID = 9110;
	public static final int rsWinArrangeWindowsMenuID = 9138;
	public static final int rsWinConstructMenuID = 9143;
	public static final int rsWinCopyAsMenuID = 9114;
	public static final int rsWinDisplayMenuID = 9116;
	public static final int rsWinDisplayTextAsMenuID = 9123;
	public static final int rsWinEditMenuID = 9106;
	public static final int rsWinExportPictureMenuID = 9130;
	public static final int rsWinFileMenuID = 9104;
	public static final int rsWinMapDialogsMenuID = 9132;
	public static final int rsWinMenuTitlesID = 9101;
	public static final int rsWinNewMenuID = 9147;
	public static final int rsWinSaveTextAsMenuID = 9128;
	public static final int rsWinSearchMenuID = 9108;
	public static final int rsWinSelectionMenuID = 9125;
	public static final int rsWinSymbolsMenuID = 9145;
	public static final int rsWinTextJustifyMenuID = 9121;
	public static final int rsWinTextStyleMenuID = 9119;
	public static final int rsWinUserContentMenuID = 9141;
	public static final int rsWinWindowMenuID = 9112;
	public static final int rsWindowGroupsID = 501;
	public static final int rsWindowHelpPathsID = 14000;
	public static final int rsWindowMenuID = 9111;
	public static final int rsWindowNameID = 500;

	public static final int rsWindowTitle = 7;
	public static final int rsZoneColorNamesID = 9004;
	public static final int rsZoomFontMenuID = 9134;
	public static final int rsZoomGraphicsMenuID = 9135;
	public static final int rsbBaruch = 73;
	public static final int rsbDaniel = 27;
	public static final int rsbEsther = 17;
	public static final int rsbOdesSubstitute = 90;
	public static final int rsbPrMan = 77;

	public static final int rsbSirach = 72;
	public static final int rsbTobit = 67;
	public static final int rscGreekStudies = 18;

	/**
	 * The rsc constants repeat values: rscCrossreferences, rscConcordDefaultsOK and rscAtlasNodes
	 * are all 8, and rscInfoPaneDefaultOK and rscFavoriteWorkspaceNodes are both 11. Their source
	 * order is not numeric either; rscInfoPaneDefaultOK (11) comes before rscDefaultStartupOK
	 * (10).
	 */
	public static final int rscGraphDefaultsOK = 4;
	public static final int rscDiagramDefaultsOK = 6;
	public static final int rscMapDefaultsOK = 7;
	public static final int rscCrossreferences = 8;
	public static final int rscConcordDefaultsOK = 8;
	public static final int rscInfoPaneDefaultOK = 11;
	public static final int rscDefaultStartupOK = 10;
	public static final int rscFavoriteWorkspaceNodes = 11;
	public static final int rscBookmarkNodes = 16;
	public static final int rscHighlightsNodes = 13;
	public static final int rscDevotionalNodes = 15;
	public static final int rscAtlasNodes = 8;

	/**
	 * The tool node and lexicon values line up: rscGreekToolNodes and rscGreekLexicons are both 3,
	 * and the Hebrew pair are both 4. Changing one member of a pair alone breaks that match.
	 */
	public static final int rscEnglishToolNodes = 2;
	public static final int rscGreekToolNodes = 3;
	public static final int rscHebrewToolNodes = 4;
	public static final int rscGeneralToolNodes = 6;
	public static final int rscGreekLexicons = 3;
	public static final int rscHebrewLexicons = 4;
	public static final int rscDictionaries = 1;
	public static final int rscGrammars = 5;
	public static final int rscCommentaries = 2;
	public static final int rscDevotionals = 7;
	public static final int rscBiblicalStudies = 15;
	public static final int rscHistory = 14;
	public static final int rscJournals = 17;
	public static final int rscApparatus = 16;
	public static final int rscOther = 22;
	/**
	 * Created once when the class is initialized. The field is not final, so readers share this
	 * one instance only until some code assigns another.
	 */
	public static MessageRec gTheMessageState = new MessageRec();

	/**
	 * Declared short, so any replacement must stay within -32768 to 32767; 10451 fits.
	 */
	public static short gPreferencesFileNamesID = 10451;

	/**
	 * This array and gsaAndroidFontNames both have six entries and are matched by position, so
	 * index 1 pairs "monospace" with "Sans serif monospace". Adding, removing or reordering an
	 * entry in one array needs the same change in the other.
	 */
	public static String[] gsaAndroidFonts = {"sans-serif", "monospace", "serif", "serif-monospace", "casual",
			"cursive"};
	public static String[] gsaAndroidFontNames = {"Sans serif", "Sans serif monospace", "Serif", "Serif Monospace",
			"Casual", "Cursive"};
	/**
	 * Holds 21 labels in steps of ten percent, so index i reads i*10%. Index 12 is "120%" and
	 * index 20 is "200%".
	 */
	public static String[] gsaAndroidLeadingNames = {"0%", "10%", "20%", "30%", "40%", "50%", "60%", "70%", "80%",
			"90%", "100%", "110%", "120%", "130%", "140%", "150%", "160%", "170%", "180%", "190%", "200%"};
	/**
	 * Holds 19 sizes with uneven gaps: 7 to 12 by one, then 14 and 16, then 19 to 28 by three, 34
	 * to 46 by six, and 58 to 94 by twelve. A size cannot be computed from its index; index 6 is
	 * "14". The entries are strings and must be parsed to be used as numbers.
	 */
	public static String[] gsaAndroidFontSizeNames = {"7", "8", "9", "10", "11", "12", "14", "16", "19", "22", "25",
			"28", "34", "40", "46", "58", "70", "82", "94"};
	/**
	 * Holds seven labels ordered from smallest to largest, at indices 0 through 6.
	 */
	public static String[] gInstantDetailsTextSizeNames = {"Very small", "Small", "Medium small", "Medium",
			"Medium large", "Large", "Very large"};
	/**
	 * Holds four labels ordered from smallest to largest, at indices 0 through 3.
	 */
	public static String[] gPictureSizes = {"Small", "Medium", "Large", "Very Large"};

	/**
	 * Keeps only the low 8 bits of iVal, and the detour through char does not change them. 321
	 * (0x0141) gives 65 (0x41). 200 gives -56 because byte is signed. -1 stays -1, since char
	 * 0xFFFF truncates to 0xFF.
	 */
	public static byte chrByte(short iVal)
	{
		return (byte)(char)iVal;
	}

	/**
	 * The totals, custom popup and tools heading values share numbers with constants in other
	 * groups, for example 26 with rstWorkspaces.
	 */
	final public static int rtTotalHeading = 1;
	final public static int rtTotalVersesDisplayed = 2;
	final public static int rtCustomPopupItemNone = 26;
	final public static int rtCustomPopupItemAllItems = 38;
	final public static int rtCustomPopupItemNoUserItems = 39;
	final public static int rtCustomPopupItemUserItemsOnly = 40;
	final public static int rtToolsTotalHeading = 9;

	/**
	 * Values 1 to 5 rise with scrolling speed, so a larger value always means faster scrolling.
	 */
	final public static int rssVerySlowSmoothScrolling = 1;
	final public static int rssSlowSmoothScrolling = 2;
	final public static int rssMediumSmoothScrolling = 3;
	final public static int rssFastSmoothScrolling = 4;
	final public static int rssVeryFastSmoothScrolling = 5;

	final public static int rstLibrary = 1;
	final public static int rstPerson = 1;
	final public static int rstDailyReading =  2;
	final public static int rstAngel = 2;
	final public static int rstDragon = 3;
	final public static int rstHighlight = 3;
	final public static int rstPeople = 4;
	final public static int rstCharPalette = 4;
	final public static int rstInstantDetails = 5;
	final public static int rstAnimal = 5;
	final public static int rstDeity = 6;
	final public static int rstConstruct = 6;
	final public static int rstGeography = 8;
	final public static int rstUpdates = 8;
	final public static int rstCalendar = 9;
	final public static int rstSync = 9;
	final public static int rstEasyInstall = 7;
	final public static int rstPlace = 7;
	final public static int rstWordChart = 32;
	final public static int rstSearchSelection = 33;
	final public static int rstSearchAll = 34;
	final public static int rstDropboxSync = 35;
	final public static int rstCompareSingleText = 1;
	final public static int rstCompareMultipleTexts = 2;
	final public static int rstCompareTags = 3;
	final public static int rstCompareWords = 1;
	final public static int rstCompareLex = 2;
	final public static int rstFavorites = 17;
	final public static int rstNew = 18;
	final public static int rstHebrewletter = 18;
	final public static int rstGreekletter = 17;
	final public static int rstReferenceTools = 22;
	final public static int rstUncertain = 22;
	final public static int rstEnglishTools = 19;
	final public static int rstGreekTools = 20;
	final public static int rstHebrewTools = 21;
	final public static int rstGeneralTools = 23;
	final public static int rstWorkspaces = 26;
	/**
	 * The period constants run 1 through 12 without gaps: rtEarlyBronze1 to 4, rtMiddleBronze1
	 * (5), rtMiddleBronze2a and 2b, rtLateBronze1, 2a and 2b, then rtIronAge1 and rtIronAge2.
	 * rtBabylonia, rtPersia, rtGreece, rtRome, rtByzantium, rtMuslim and rtModern continue the
	 * sequence from 13 to 19. Declaration order here does not follow value order.
	 */
	final public static int rtIronAge2 = 12;
	final public static int rtLateBronze2b = 10;
	final public static int rstLanguage = 28;
	final public static int rstParsing = 29;
	final public static int rstDiagram = 30;
	final public static int rstSpeech = 31;
	final public static int rstContext = 27;
	final public static int rtLateBronze2a = 9;
	final public static int rtLateBronze1 = 8;
	final public static int rtMiddleBronze2b = 7;
	final public static int rtMiddleBronze2a = 6;
	final public static int rtEarlyBronze4 = 4;
	final public static int rtEarlyBronze3 = 3;
	final public static int rtEarlyBronze2 = 2;
	final public static int rtEarlyBronze1 = 1;
	final public static int rtIronAge1 = 11;
	final public static int rstTimeline = 11;
	final public static int rtEventsItems = 11;
	final public static int rstText = 11;
	final public static int rtProphetsItems = 8;
	final public static int rtWritingsItems = 10;
	final public static int rtRulersItems = 7;
	final public static int rtPoliticalItems = 13;
	final public static int rtIndividualsItems = 9;
	final public static int rstInterjection = 19;
	final public static int rstVerb = 21;
	final public static int rstUserNotes = 24;
	final public static int rstUserTools = 25;
	final public static int rstPrint = 15;
	final public static int rstAtlas = 10;
	final public static int rstCommerce = 10;
	final public static int rstSlideShow = 14;
	final public static int rstWindowHelp = 13;
	final public static int rstPreferences = 12;
	final public static int rwGreekGramWName = 4;
	final public static int rwHebrewGramWName = 5;
	final public static int rstNoun = 20;
	final public static int rstMetal = 14;
	final public static int rstJewelry = 13;
	final public static int rstClothing = 12;
	final public static int rstWeightsMeasures = 15;
	final public static int rstAdjective = 16;
	final public static int rstAmplify = 16;
	final public static int rwSimpleGramWName = 3;

	final public static int rtEgyptTimeRegion = 5;
	final public static int rtMiddleBronze1 = 5;
	final public static int rtModern = 19;
	final public static int rtMuslim = 18;
	/**
	 * The region constants rtAllRegions through rtWorldRegion fill 14 to 23 with no repeats among
	 * themselves. They overlap the period values, so 16 is both rtIsraelPalestineRegion and
	 * rtRome. rtEgyptTimeRegion (5) lies outside this run.
	 */
	final public static int rtEgyptRegion = 15;
	final public static int rtMesopotamiaRegion = 18;
	final public static int rtIsraelPalestineRegion = 16;
	final public static int rtNeedAtLeastOneRegion = 4;
	final public static int rtConvertTimesToCustomLayer = 5;
	/**
	 * The value 4 is also used by rtNeedAtLeastOneRegion and rtNoLexicalForm, and 5 by
	 * rtConvertTimesToCustomLayer and rtLengthErrorMessage.
	 */
	final public static int rtClearExtraTimes = 4;
	final public static int rtDefineCustomTimesPopupItem = 3;
	final public static int rtDefineTimesPopupItem = 2;
	final public static int rtDefineTimeRegionsPopupItem = 1;
	final public static int rtDefineUserItemsPopupItem = 27;
	final public static int rtNoCustomPopupItem = 1;
	final public static int rtTimeYearLabel = 16;
	/**
	 * BC/AD (18, 19) and BCE/CE (20, 21) form adjacent pairs. The combined suffixes and the
	 * no-suffix choice sit separately at 30 to 32.
	 */
	final public static int rtDateSuffixBC = 18;
	final public static int rtDateSuffixAD = 19;
	final public static int rtTimeDataFileName = 3;
	final public static int rtLengthErrorMessage = 5;
	final public static int rtElementPrompt = 3;
	final public static int rtTimeScaleLabel = 2;
	/**
	 * The value 22 is also held by rstUncertain and rstReferenceTools.
	 */
	final public static int rtUncertainDatePrompt = 22;
	final public static int rtUncertainDateMid = 23;
	final public static int rtDateSuffixBCE = 20;
	final public static int rtDateSuffixCE = 21;
	final public static int rtDateSuffixBCAD = 31;
	final public static int rtDateSuffixBCECE = 32;
	final public static int rtDateSuffixNone = 30;
	final public static int rtCircaDatePrompt = 24;
	final public static int rtYearDurationSuffix = 25;
	/**
	 * rtEarlyDates and rtLateDates share 24 and 25 with rtCircaDatePrompt and
	 * rtYearDurationSuffix.
	 */
	final public static int rtEarlyDates = 24;
	final public static int rtLateDates = 25;
	final public static int rtStandardFindItem = 28;

	final public static int rtSingleImportanceWords = 6;
	final public static int rtNumberOfForms = 7;
	final public static int rtNoLexicalForm = 4;
	final public static int rtNoKeyNumberForm = 8;
	final public static int rtNoInflectedForm = 10;
	/**
	 * The time code constants occupy 33 through 37 in a row. rtCustomPopupItemAllItems and the two
	 * user-item choices follow directly at 38 to 40.
	 */
	final public static int rtTimeCodeCirca = 34;
	final public static int rtTimeCodeRange = 33;
	final public static int rtTimeCodeAlternate = 35;
	final public static int rtTimeCodeBetween = 36;
	final public static int rtTimeCodeFixedLength = 37;

	final public static int rtUserFindItem = 29;
	final public static int rtInstantTimePrompt = 15;

	final public static int rtBabylonia = 13;
	final public static int rtGreeceRegion = 21;
	final public static int rtRomeRegion = 22;
	final public static int rtWorldRegion = 23;
	final public static int rtAramRegion = 17;
	final public static int rtAsiaRegion = 20;
	final public static int rtPersiaRegion = 19;
	final public static int rtAllRegions = 14;
	final public static int rtByzantium = 17;
	final public static int rtRome = 16;
	final public static int rtPersia = 14;
	final public static int rtGreece = 15;

	final public static int rtSelectTimelabel = 14;
	final public static int rtSaveTimelineTextPrompt = 17;

	final public static int rtAllItems = 6;

	/**
	 * ruURLBase takes 1 and the URL actions follow at 2 to 5. The next group of ru constants
	 * starts again at 1, so values repeat across the two groups.
	 */
	final public static int ruURLBase = 1;

	final public static int ruURLActionSearch = 3;
	final public static int ruURLActionRead = 2;
	final public static int ruURLActionOpen = 4;
	final public static int ruURLActionCustom = 5;

	final public static int ruLearnMoreTimeline = 5;
	final public static int ruLearnMoreAtlas = 4;
	final public static int ruMailtoOrdersAtAccordance = 7;
	final public static int ruGMapsAddQuery = 2;
	final public static int ruAccordBibleCreateAccount = 3;
	final public static int ruGoToStorePid = 6;
	final public static int ruGoogleMaps = 1;

	final public static int rucUpdateUserBibleAlert = 1;
	final public static int rucUpdateUserContentCrossplatform = 2;
	final public static int rucUpdateUserContentCrossplatformExpl = 3;

	public static final int rtiFrequencyHelperT = 1;
	public static final int rtiWordCountHelperT = 5;
	public static final int rtiBookStatsHelperText = 11;

	/**
	 * Each Expl constant in this group is one more than the constant it accompanies, for example
	 * 11 and 12, or 17 and 18. rsmAccessibilityAccessExplMavericks adds a third value, 26, to the
	 * accessibility pair.
	 */
	public static final int rsmNonEqualDesktopSyncIDInfo = 11;
	public static final int rsmNonEqualDesktopSyncIDInfoExpl = 12;
	public static final int rsmNewDeviceToBeSyncedWarning = 13;
	public static final int rsmNewDeviceToBeSyncedWarningExpl = 14;
	public static final int rsmShowAssistantOnStartup = 15;
	public static final int rsmShowAssistantOnStartupExpl = 16;
	public static final int rsmNeedToInstallFontsInSharedLocation = 17;
	public static final int rsmNeedToInstallFontsInSharedLocationExpl = 18;

	public static final int rsmInstallNewStuffExpl = 19;

	public static final int rsmSortAllLibraryTools = 20;
	public static final int rsmSortAllLibraryToolsExpl = 21;
	public static final int rsmUpgradeUserNotes = 22;
	public static final int rsmUpgradeUserNotesExpl = 23;

	public static final int rsmAccessibilityAccess = 24;
	public static final int rsmAccessibilityAccessExpl = 25;
	public static final int rsmAccessibilityAccessExplMavericks = 26;

	public static final int rsmCloseTabOK = 3;
	public static final int rsmCloseTabOKExpl = 4;
	public static final int rsmCloseOtherTabsOK = 5;
	public static final int rsmCloseOtherTabsOKExpl = 6;

	/**
	 * The value 9 is shared by rscUserToolNodes, rscStudyBibles and rscTimeDefaultsOK. The value 5
	 * is shared by rscReferenceToolNodes and rscTableDefautsOK. These names cannot be told apart
	 * by value.
	 */
	public static final int rscUserToolNodes = 9;
	public static final int rscStudyBibles = 9;
	public static final int rscTimeDefaultsOK = 9;
	public static final int rscReferenceToolNodes = 5;
	public static final int rscParallelNodes = 7;
	public static final int rscVisual = 6;
	public static final int rsiGloss = 8;
	public static final int rsiSyntax = 9;
	public static final int rsiPartOfSpeech = 6;

	public static final int rscTableDefautsOK = 5;

	public static final int rscSemiticStudies = 19;

	public static final int rscPractical = 10;
	public static final int rscPreaching = 11;
	public static final int rscTheological = 12;
	public static final int rscRabbinic = 20;
	public static final int rscTranslatorNotes = 21;
	public static final int rscUserGroupNodes = 12;
	public static final int rscTextDefaultsOK = 1;
	public static final int rscRecentNodes = 14;
	public static final int rscUserNotesNodes = 10;
	public static final int rscWritings = 13;

	final public static int rsmInstallNewModules = 7;

	final public static int rsmLoadDropboxSession = 1;
	final public static int rsmLoadDropboxSessionExpl = 2;

	final public static int rsmNoModulesFromEasyInstall = 8;
	final public static int rsmNoModulesFromEasyInstallExpl = 9;
	final public static int rsmInstallNewUpgrades = 10;

	/**
	 * Together with the rsi constants below, these cover 1 through 14 once each.
	 */
	final public static int rsiLemmaTranslit = 13;
	final public static int rsiModuleAbbr = 10;
	final public static int rsiSaveNewInterlinear = 12;

	public static final int rsiWordTranslitAbbrv = 5;

	public static final int rsiKeyNumber = 1;
	public static final int rsiLemma = 2;
	public static final int rsiLemmaTranslitAbbrv = 3;
	public static final int rsiWord = 4;

	public static final int rsmUpdateContentsID = 2;
	public static final int rsmReviewUpdatesID = 1;

	public static final int rsiManageInterlinears = 11;
	public static final int rsiTag = 7;
	public static final int rsiWordTranslit = 14;

	public static final int rscParseDefaultsOK = 2;
	public static final int rscStatisticsDefaultsOK = 3;
	public static final int rscTextNodes = 1;

	/**
	 * The Apply and Save groups reuse the same small numbers. rscdApplyDefaultTextDisplaysID and
	 * rscdSaveWindowAlertID are both 1, and rscdApplyDefaultNotesDisplaysID and
	 * rscdMapEditCloseAlertID are both 4.
	 */
	public static final int rscdApplyDefaultDisplaysIDExpl = 2;
	public static final int rscdApplyDefaultNotesDisplaysID = 4;
	public static final int rscdApplyDefaultTextDisplaysID = 1;
	public static final int rscdApplyDefaultToolDisplaysID = 3;
	public static final int rscdMapEditCloseAlertID = 4;
	public static final int rscdSaveAllWindowsAlertID = 3;
	public static final int rscdSaveChangesAlertID = 2;
	public static final int rscdSaveHiliteFilesAlertID = 5;
	public static final int rscdSaveWindowAlertID = 1;

	/**
	 * These entries are listed by name, not by value. The alert entries numbered 1 to 12 reuse
	 * values held by window names. 11 is both rwSearchDefaultsWName and
	 * rwSupportFilesLocationRestart, and 1 is both rwLinkZoneWName and rwInterMessageAlert.
	 * rwSimpleGramWName (3) above also equals rwMarkerWinMessageAlert.
	 */
	public static final int rwAboutTextWName = 39;
	public static final int rwAmplifyWName = 30;
	public static final int rwAnalysisGraphDlgWName = 102;
	public static final int rwAnalysisGraphWName = 104;
	public static final int rwAppearanceOptionsWName = 29;
	public static final int rwBarChartDlgWName = 106;
	public static final int rwBarChartWName = 108;
	public static final int rwBiblioCitationsDefaultDitlName = 123;
	public static final int rwBookChartDlgWName = 111;
	public static final int rwBookChartWName = 110;
	public static final int rwBookNamesWName = 71;
	public static final int rwChooseNoteVerseWName = 134;
	public static final int rwCitationsDefaultDitlName = 75;
	public static final int rwConcordStyleWName = 86;
	public static final int rwConcordWName = 85;
	public static final int rwContextWName = 10;
	public static final int rwDailyReadingSearchAllDefaultsDitlName = 127;
	public static final int rwDefineHiliteWName = 38;
	public static final int rwDefineRangeWName = 43;
	public static final int rwDiagramStyleWName = 49;
	public static final int rwDiagramWName = 48;
	public static final int rwDifferenceGraphDlgWName = 113;
	public static final int rwDifferenceGraphWName = 112;
	public static final int rwDragMessageAlert = 5;
	public static final int rwDropboxShutdownSyncName = 136;
	public static final int rwDropboxStartupSyncName = 135;
	public static final int rwDropboxSyncStatusName = 119;
	public static final int rwEasyInstallName = 124;
	public static final int rwEditCustomSitesWName = 62;
	public static final int rwEditCustomTimesWName = 93;
	public static final int rwEditHiddenLinkName = 141;
	public static final int rwEditMapLayersWName = 46;
	public static final int rwEditRegionLayersWName = 61;
	public static final int rwEditRoadLayersWName = 47;
	public static final int rwEditTimeLayersWName = 90;
	public static final int rwEditTimeRegionLayersWName = 92;
	public static final int rwEditUserLayersWName = 67;
	public static final int rwEditUserNotes = 122;
	public static final int rwEditUserTimesWName = 94;
	public static final int rwEditUserTools = 79;
	public static final int rwEncodedFileActionName = 41;
	public static final int rwEncodedFileInstallName = 87;
	public static final int rwEnglishWdEntry = 6;
	public static final int rwEnterTLGWorkNumber = 84;
	public static final int rwExportOptionsWName = 69;
	public static final int rwFileInstallName = 31;
	public static final int rwFindMapNamesWName = 63;
	public static final int rwFindTimeNamesWName = 91;
	public static final int rwGL3DControlsWName = 45;
	public static final int rwGL3DWName = 25;
	public static final int rwGeneralOptionsWName = 28;
	public static final int rwGetVersesName = 137;
	public static final int rwGraphWName = 22;
	public static final int rwGraphicsStyleWName = 23;
	public static final int rwGreekHebrewOptionsWName = 70;
	public static final int rwHelpsTextInfoWName = 35;
	public static final int rwHelpsWdEntry = 36;
	public static final int rwHiliteMessageAlert = 6;
	public static final int rwHilitePaletteWName = 54;
	public static final int rwHiliteWinMessageAlert = 7;
	public static final int rwHitsGraphDlgWName = 101;
	public static final int rwHitsGraphWName = 103;
	public static final int rwHowToCloseSlideShow = 9;
	public static final int rwImportUserTools = 81;
	public static final int rwInfoPaneDisplayName = 138;
	public static final int rwInstantParseWName = 37;
	public static final int rwInterMessageAlert = 1;
	public static final int rwInterlinearName = 128;
	public static final int rwKeyCharPaletteWName = 74;
	public static final int rwKeyNumberWdEntry = 72;
	public static final int rwLexicalWdEntry = 8;
	public static final int rwLibraryNotesStyleWName = 133;
	public static final int rwLibraryTextStyleWName = 120;
	public static final int rwLibraryToolStyleWName = 121;
	public static final int rwLinkZoneWName = 1;
	public static final int rwLiteralWdEntry = 7;
	public static final int rwLockScrollMessageAlert = 8;
	public static final int rwLoginName = 125;
	public static final int rwManageCombinedTextsName = 131;
	public static final int rwManageInterlinearsName = 129;
	public static final int rwMapDisplayDefaultsWName = 66;
	public static final int rwMapLayerDefaultsWName = 65;
	public static final int rwMapRegionOverlayWName = 60;
	public static final int rwMapRouteOverlayWName = 59;
	public static final int rwMapSettingsDlgWName = 64;
	public static final int rwMapSiteOverlayWName = 58;
	public static final int rwMarkerMessageAlert = 2;
	public static final int rwMarkerWinMessageAlert = 3;
	public static final int rwMergeUserNotes = 83;
	public static final int rwMergeUserTools = 82;
	public static final int rwNewHiliteFileWName = 73;
	public static final int rwNewUserBibleFileWName = 116;
	public static final int rwNewUserModuleFileWName = 76;
	public static final int rwNewUserNoteFileWName = 77;
	public static final int rwNewWindowTabName = 19;
	public static final int rwNewWorkspaceName = 14;
	public static final int rwNotesSettingsDlgWName = 132;
	public static final int rwOrganizeWName = 55;
	public static final int rwParallelDefaultsWName = 40;
	public static final int rwParseLinkWName = 9;
	public static final int rwParseStyleWName = 20;
	public static final int rwPieChartDlgWName = 107;
	public static final int rwPieChartWName = 109;
	public static final int rwPlotMessageAlert = 4;
	public static final int rwPrintDlgWName = 15;
	public static final int rwQD2DWName = 24;
	public static final int rwRefListWName = 33;
	public static final int rwRootWdEntry = 34;
	public static final int rwSafeModeWName = 139;
	public static final int rwSearchAllWName = 56;
	public static final int rwSearchDefaultsWName = 11;
	public static final int rwSearchReplaceWName = 99;
	public static final int rwSetPreferences = 44;
	public static final int rwSetupAssistant = 114;
	public static final int rwSpeechWName = 32;
	public static final int rwSpellingWName = 105;
	public static final int rwStatWName = 16;
	public static final int rwStatisticsStyleWName = 21;
	public static final int rwSupportFilesLocationRestart = 11;
	public static final int rwSupportFilesWrongLocation = 12;
	public static final int rwSyncWithMobileWName = 126;
	public static final int rwSyncingWName = 118;
	public static final int rwSyntaxDisplayDefaultsWName = 51;
	public static final int rwSyntaxWName = 50;
	public static final int rwTagArrangeOptionsWName = 78;
	public static final int rwTagWName = 2;
	public static final int rwTextDifferenceDefaultsWName = 53;
	public static final int rwTextInfoWName = 12;
	public static final int rwTextStyleDitlName = 17;
	public static final int rwTextWindow = 80;
	public static final int rwTimeDisplayDefaultsWName = 96;
	public static final int rwTimeDisplayReportDeltaTimeWName = 98;
	public static final int rwTimeDisplayReportWName = 97;
	public static final int rwTimeLayerDefaultsWName = 95;
	public static final int rwTimeLineWName = 88;
	public static final int rwTimeSettingsDlgWName = 89;
	public static final int rwToolsTableWName = 52;
	public static final int rwToolsTextDitlName = 13;
	public static final int rwUnicodeDisplayDitlName = 140;
	public static final int rwUpdatesWName = 117;
	public static final int rwUpgradeCalculatorName = 130;
	public static final int rwUserBibleComments = 115;
	public static final int rwUserFilesName = 18;
	public static final int rwUserLayerSetWName = 68;
	public static final int rwUserNotesDisplayWName = 42;
	public static final int rwWdFreqLinkWName = 27;
	public static final int rwWdFreqStyleWName = 26;
	public static final int rwWinHowToCloseSlideShow = 10;
	public static final int rwWorkspaceWName = 100;
	public static final int rwWorkspacesWName = 57;

	/**
	 * These values cover 1 through 27, each used exactly once, and are listed by name rather than
	 * value. The texts occupy 1 to 4, the tools 5 to 10 and the resources 11 to 13.
	 */
	public static final int rwgAtlas = 18;
	public static final int rwgBackgrounds = 20;
	public static final int rwgConstructs = 14;
	public static final int rwgContext = 25;
	public static final int rwgEnglishResources = 11;
	public static final int rwgEnglishTexts = 1;
	public static final int rwgEnglishTools = 5;
	public static final int rwgGeneralTools = 9;
	public static final int rwgGreekResources = 12;
	public static final int rwgGreekTexts = 2;
	public static final int rwgGreekTools = 6;
	public static final int rwgHebrewResources = 13;
	public static final int rwgHebrewTexts = 3;
	public static final int rwgHebrewTools = 7;
	public static final int rwgLanguageTools = 22;
	public static final int rwgMixed = 27;
	public static final int rwgParallels = 23;
	public static final int rwgPictures = 21;
	public static final int rwgReferenceLists = 26;
	public static final int rwgReferenceTools = 8;
	public static final int rwgSearchAlls = 24;
	public static final int rwgTexts = 4;
	public static final int rwgTimelines = 19;
	public static final int rwgTools = 10;
	public static final int rwgUserFiles = 17;
	public static final int rwgUserNotes = 15;
	public static final int rwgUserTools = 16;
}
