package p001Global;

/**
 * Holds only compile-time int constants, so javac copies each value into every class that reads
 * it. After changing a number here, recompile every user, or it keeps the old value. Many groups
 * reuse small numbers such as 1, 2 and 3, so a value means something only together with its own
 * group.
 */
public class __Global {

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
	
}
