/*
 * Holds a second, larger set of program defaults as public fields: search and library options,
 * Instant Details display, interlinear and tool names, diagram and diff colors, font sizes,
 * colors, styles, palette positions and window rectangles. Names and paths sit in fixed byte
 * buffers of 32 or 256 bytes. Positions and rectangles are zenroVio Point and Rect objects created
 * with the record, so they are not null on construction. The type has no methods; its instance
 * initializer only gives each of the 10 rows of reserved_0Base a fresh 30-int array.
 */
package p030Settings;

import zenroVio.Point;
import zenroVio.RGBColor;
import zenroVio.Rect;

public class ExtraDefaultRec
{
  /**
   * Short names such as this one use 32-byte buffers; the folder path, export font, speech name
   * and registration info use 256 bytes.
   */
  public byte[] fDefaultSearchText = new byte[32];
  public boolean fUseEditDefaultFontMenu;
  // 1=Next edit does Font settings menu instead of Displayed settings menu
  public boolean fSuppressInstantSyntax;
  public boolean fSuppressInstantRoot;
  public byte fSyntaxDefaultStyle;
  public short fSyntaxDefaultSize;
  public short fSyntaxDefaultColor;
  public short fHebrewSyntaxDatabase;
  public boolean fResolveSyncConflictsAutomatically;
  public boolean fForceATSUIRendering;  // true = force ATSUI (even for NOT Hebrew)
  public boolean fLibraryAsPopover;
  // true = display Library as popover window;  false = display as palette
  public boolean fAmplifyShowLanguage;
  public short fLibrarySearchMode;
  // 1 = search by topic, 2 = search by selection
  public short iFiller2;

  public short fToolbarSearchAllField;
  public short fToolbarSearchAllLanguage;
  public boolean fAmplifyShowMyStuff;
  /**
   * Three more Amplify flags share one declaration; the array below adds 16 hide flags, indexed
   * from 0.
   */
  public boolean fAmplifyShowTexts, fAmplifyShowBackgrounds, fAmplifyShowTools;
  public boolean[] fHideInAmplify_0Base = new boolean[16];
  public boolean fAssistantWasOpen;
  public boolean fAllowMultipleEditWindows;
  public boolean fInstantOrientationIsVertical;
  public boolean fInstantDetailsIsFloating;
  public Point fInstantSize = new Point();
  public Point fNewDlgPos = new Point();   // last used -- store here for later
  public boolean fDoInstantDetailsFade;
  public boolean fAddInstantDetailsToNewWorkspace;
  public boolean fAddLibraryToNewWorkspace;
  public boolean fHasNonDefaultAccFilesFolderPath;
  public byte[] fAccordanceUserFilesFolderPathName = new byte[256];  // the full path to the current user files folder
  public boolean fHideTabAreaForSingleTab;
  public boolean fHideInstantEnglishWord;
  public boolean fHideInstantKeyWord;
  public boolean fHideInstantKeyLemma;
  public boolean fHideInstantKeyTransliterate;
  public boolean fHideInstantKeyParsing;
  public boolean fForceLastNotesFileDialog;   // prompt for open file name for last notes file w/ 0-0-0 range, even if autoload on
  public boolean fAllowSearchPaneToNotDisplay;
  // control whether the search dialog is always in a pane, or can be just a floating window
  public byte[] fUnicodeExportDefaultFont = new byte[256];

  public boolean fUseReadingDefaultTextSettings;   // if true, use fReadingDefault* settings instead of etl pane settings
  public short fReadingDefaultTextSize;
  public boolean fUseReadingDefaultTextSize;   // if true, use fUserFontSize; if false and above is true, use fReadingDefaultTextSize
  public byte[] fSpeechDefaultName = new byte[256];
  public int fSpeechDefaultRate;
  public int fHighestProgramVersion;
  public boolean bFiller;
  public boolean deprecatedBFiller;
  public boolean deprecatedBFiller1;
  public byte[] fMapToolDefaultName = new byte[32];
  public byte[] fParallelDefaultName = new byte[32];
  public boolean fShowAnalysisGraph;
  public boolean fShowAnalysisPieGraph;
  public boolean fShowAnalysisBarGraph;
  public boolean fShowBookBarGraph;
  public boolean fShowHitsGraph;
  public boolean fShowSearchTable;
  public boolean fShowSearchGraph;
  public boolean fShowSearchConcord;
  public boolean fShowSearchAnalysis;
  public boolean fShowInstantLemma;
  public boolean fShowInstantFullWords;
  public boolean fShowInstantGloss;
  public boolean fShowInstantTransliterate;
  public boolean fShowInstantParse;
  public boolean fShowInstantInflect;
  public int fEULARevNum;
  public boolean fShowMoreSearchOptions;  // show/hide controls for layout options
  public boolean fHideTimelineInAmplify;
  public boolean fHideAddNotePencil;
  public short fInstantClickHoldDelay;
  public boolean fSuppressInstantKeyInfo;
  public boolean fSuppressInstantClickAndHold;
  public boolean fHideInstalledItems;

  public short fNumGlobalSearch;

  public boolean fUseNotesPlainQuotes;
  public short fSyncRegularity;  // 0=rare, 1=regular, 2=often
  public boolean fOfferedSyncing;

  /**
   * Pane text width as a short units code plus a float value in inches.
   */
  public short fPaneTextWidthUnits;
  public float fPaneTextWidthInches;

  /**
   * Interlinear source names for the OT, NT and Key sources, 32 bytes each.
   */
  public byte[] fOTInterlinearSource = new byte[32];
  public byte[] fNTInterlinearSource = new byte[32];
  public byte[] fKeyInterlinearSource = new byte[32];

  public short fDiagramTextSize;
  public short fDiagramVGridSpacing;
  public short fDiagramHGridSpacing;
  public short fDiagramHPages;
  public short fDiagramVPages;
  public boolean fViewDiagramBlack;
  public boolean fPrintDiagramBlack;
  /**
   * Twelve short color codes each for Greek and Hebrew diagrams.
   */
  public short[] fGreekDiagramColor = new short[12];
  public short[] fHebrewDiagramColor = new short[12];

  public short fTimeReportFontSize;

  /**
   * The zone title color is kept twice, as a full RGBColor and as a short code.
   */
  public RGBColor fZoneTitleCustomColor = new RGBColor();
  public short fZoneTitleColor;

  public short iFiller;
  public int[] fGroupCodes = new int[30];
  public byte[] fSyntaxDefaultFont = new byte[32];

  public Point fTextPalettePos = new Point();

  /**
   * These highlight palette fields repeat names found in DefaultRec, but they use different types.
   * Here the item offset is a short and the current file is a 32-byte buffer, where DefaultRec
   * uses an int and a String. This class's initializer leaves these fields at their Java defaults.
   */
  public Point fHilitePalettePos = new Point();  // palette position, relative to selection owner's window (could be on desktop if no window up)

  public Point fHilitePaletteSize = new Point();  // how big is the palette?

  public short fHiliteWatermarkItemOffset;
  public boolean fHasFloatingHilite;
  public boolean fHideHiliteWatermarkIcons;
  public byte[] fCurrentHiliteFile = new byte[32];

  public Point fSlideShowPalettePos = new Point();
  public Point fKeyCharPalettePos = new Point();
  /**
   * Eleven short check-box states for the key character palette.
   */
  public short[] fKeyCharCheckBoxOff = new short[11];
  public short fLastKeyCharFont;

  public boolean fHideNewWindowToolbar;
  public boolean fHideDiagramColorKey;
  /**
   * These are the same diff options as in DefaultRec, with the colors, display type and word type
   * narrowed to short.
   */
  public boolean fIgnoreDiffHebrewCant;
  public boolean fIgnoreDiffHebrewDiacr;
  public boolean fIgnoreDiffGreekDiacr;
  public boolean fIgnoreDiffPunctuation;
  public boolean fIgnoreDiffMinorHebrewTags;
  public boolean fIgnoreDiffUpperCase;
  public boolean fSuppressSourceHiliting;
  public boolean fSuppressCrossHiliting;
  public short fDiffDeleteColor;
  public short fDiffReplaceColor;
  public short fDiffInsertColor;
  public short fDiffDisplayType;
  public short fDiffWordType;

  public boolean fUseMaxPaneTextWidth;
  public short fPrintColumnsMode;

  public boolean fSearchReplacePartialWord;
  public boolean fSearchReplaceCaseSensitive;

  /**
   * Like the Point fields, this Rect is created with the record and starts non-null.
   */
  public Rect fInstantFloatingSize = new Rect();

  public boolean fLimitNewWorkspaceSize;

  /**
   * One 32-byte default tool name each for English, Greek, Hebrew, Latin, reference, and the Greek
   * key and Hebrew key tools.
   */
  public byte[] fDefaultEnglishTool = new byte[32];
  public byte[] fDefaultGreekTool = new byte[32];
  public byte[] fDefaultHebrewTool = new byte[32];
  public byte[] fDefaultLatinTool = new byte[32];
  public byte[] fDefaultReferenceTool = new byte[32];
  public byte[] fDefaultGreekKeyTool = new byte[32];
  public byte[] fDefaultHebrewKeyTool = new byte[32];

  public short fSearchAllDisplay;
  public short fSearchAllLanguage;
  public short fSearchAllGroup;
  public short fSearchAllTextSizeIndex;
  public short fSearchAllSort;

  // font sizes
  public short fUserFontSize;
  public short fUserRefFontSize;
  public short fInstantFontSize;

  // colors
  public short fUserHyperColor;
  public short fUserHitsColor;
  public short fUserRefColor;
  public short fUserNotesPopupColor;
  public short fParallelsPopupColor;
  public short fBibleTextPopupColor;
  public short fToolPopupColor;
  public short fKeyNumHilitingColor;

  // styles
  public byte fUserHyperStyle;
  public byte fUserHitsStyle;
  public byte fUserRefStyle;

  public short fToolsDefaultDisplay;
  public short fToolsDefaultDomain;
  public short fFileCodeWarningCount;
  public boolean fHasMapsInstalled;
  public boolean fHasTimesInstalled;
  public boolean fSuppressParallelOnEditNote;
  /**
   * Revision numbers: bundled content as a short, fonts as an int.
   */
  public short fInstalledBundledContentRevNum;
  public int fInstalledFontRevNum;

  public byte[] fDefaultUserNotes = new byte[32];
  public byte[] fDefaultUserNotesText = new byte[32];
  public byte[] fUserNotesFont = new byte[32];
  public byte[] fUserRefFont = new byte[32];
  public Rect fLibraryWindowRect = new Rect();
  public byte[] fUserRegistrationInfo = new byte[256];
  public Rect fUserToolsEditRect = new Rect();
  public Rect fUserNotesEditRect = new Rect();
  /**
   * Sixteen open flags for library My Stuff entries; the Greek and Hebrew tag orders below hold 20
   * shorts each.
   */
  public boolean[] fLibraryMyStuffOpenStatus = new boolean[16];
  public short[] fGkTagOrder = new short[20];
  public short[] fHebTagOrder = new short[20];
  public int[] shortReserved3_0Base = new int[6];

  /**
   * Ten rows of 30 ints; the initializer gives every row a fresh zeroed array, so all 300 reserved
   * ints start at zero.
   */
  public int[][] reserved_0Base = new int[10][30];

  {
    int i;
    i = 0;
    // i starts at 0, so the guard always holds; the loop writes rows 0 through 9 and stops when i
    // reaches 10.
    if ((i <= 9))
    {
      do
      {
        this.reserved_0Base[i] = new int[30];
        ++i;
      } while (i != 10);
    }

  }

}
