package p001Global;

/**
 * Holds only int constants, grouped by name prefix (rin, riu, rlf, rio, rit, rm). Numbers restart
 * in many groups and repeat across and within prefixes, so a bare number has no meaning alone;
 * comparisons should go through the constant of the intended group. Most ...Min/...Max pairs name
 * two adjacent values, such as rinAnalysisSortMin 13 and rinAnalysisSortMax 14. All of these are
 * compile-time constants, so Java copies the values into the classes that use them. Changing a
 * value here only takes effect in those classes once they are recompiled.
 */
public class __Global {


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
}
