package p001Global;

// Constant fields used as resource and string identifiers.
public class __Global {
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

}
