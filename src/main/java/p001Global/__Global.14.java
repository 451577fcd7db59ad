package p001Global;

/**
 * Holds one shared state object, display-name tables and resource ID constants. The int values are
 * not unique across the class: rstLibrary and rstPerson are both 1, and rstTimeline, rstText,
 * rtEventsItems and rtIronAge1 are all 11. A value alone cannot tell which constant produced it.
 * Java also rejects two case labels with the same value in one switch.
 */
public class __Global
{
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
