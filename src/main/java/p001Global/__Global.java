package p001Global;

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

}
