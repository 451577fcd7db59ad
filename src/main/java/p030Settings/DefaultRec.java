/*
 * Holds program-wide default settings as public fields: citation markers in fixed byte buffers,
 * plus print, diff, citation, clipboard and export, keyboard and palette options. Other code reads
 * and writes the fields directly; the type has no methods. The instance initializer gives each of
 * the 8 rows of reserved_0Base a fresh 30-int array. It zeroes the highlight palette position and
 * size through lanroRo.__Global.OTSetPt and takes the current highlight file name from the
 * SettingsManager preference store.
 */
package p030Settings;

import Remobjects.Elements.System.VarParameter;

import zenroVio.Point;

import galveFen.SettingsManager;

public class DefaultRec
{  // strings and program entity names
  /**
   * Ten 8-byte citation marker buffers in pairs numbered 1 and 2; the two names below use 32 bytes
   * each.
   */
  public byte[] citMkContent1 = new byte[8];
  public byte[] citMkContent2 = new byte[8];
  public byte[] citMkContRef1 = new byte[8];
  public byte[] citMkContRef2 = new byte[8];
  public byte[] citMkcitationRef1 = new byte[8];
  public byte[] citMkcitationRef2 = new byte[8];
  public byte[] citMkBiblioContent1 = new byte[8];
  public byte[] citMkBiblioContent2 = new byte[8];
  public byte[] citMkBiblioCitation1 = new byte[8];
  public byte[] citMkBiblioCitation2 = new byte[8];
  public byte[] preferredText = new byte[32];   // preferred text-property
  public byte[] defaultDevotionalTool = new byte[32];

  public short printFontSize;

  // document display defaults
  public short printSpacing;
  public short rangeNum;   // numeric code for current parse range
  public short searchContextNumber;
  // number of verse/paragraph contexts for search

  public int fDiffDisplayType;
  public int fDiffWordType;
  public int fDiffInsertColor;
  public int fDiffDeleteColor;
  public int fDiffReplaceColor;
  public boolean fIgnoreDiffHebrewCant;
  public boolean fIgnoreDiffHebrewDiacr;
  public boolean fIgnoreDiffGreekDiacr;
  public boolean fIgnoreDiffPunctuation;
  public boolean fIgnoreDiffMinorHebrewTags;
  public boolean fIgnoreDiffUpperCase;
  public boolean fSuppressSourceHiliting;
  public boolean fSuppressCrossHiliting;
  //
  public short fieldTypeNum;
  // field type for current search field
  public boolean openInitialWorkspaceWindow;
  // when starting with no previous workspace
  public boolean keepSameHyperWorkspace;   // when refs link in same workspace
  public boolean citUseFullTextTitle;
  public boolean citShowSingleBlock;
  public short citContentRef;
  // display of ref for content transform
  public short citShowAs;
  // text units to display in citation
  public short citLocation;
  // where to put citation in new doc window
  public boolean citUseNewCitationStyle;
  public boolean citAbbrevCitationBkName;
  public boolean citAbbrevContentBkName;
  public boolean citHideSuperscripts;
  public boolean citIgnoreRefStyling;
  public boolean citIncludeTextAbbrev;
  public boolean citPutToolDetailsAsFootnote;
  public boolean citScaleFontSize;
  public boolean citSuppressPoetry;
  public short citTheScaledFontSize;
  public short citToolCitationFormat;
  public boolean citToolHideSuperscripts;
  public boolean citToolScaleFontSize;
  public short citToolTheScaledFontSize;

  // print
  public boolean printAllBlackText;
  public boolean printScaleGraphics;
  public boolean printInterleave;
  public boolean printAllPanes;
  public boolean printPaneName;
  public boolean printSearchHeading;
  public boolean printShowPageNum;
  public boolean printWindowWidth;
  public boolean usePrintDefaultFontSize;
  public boolean useMMPrintUnits;
  /**
   * leftMargin and rightMargin share one declaration; all five margin and spacing values are
   * floats.
   */
  public float leftMargin, rightMargin;
  public float topMargin;
  public float bottomMargin;
  public float printPaneSpacing;
  public int syncInfoPropertyListSize;
  public boolean addAutoContext;
  public int fKeyNumHilitingColor;

  public short autoUpdateInterval;
  public double lastUpdateTime;
  public boolean automaticUpdate;
  public boolean tlgIsUnlocked;
  public boolean mtlxxInterlinearDBIsUnlocked;
  public boolean requireSelectionToAmplify;
  public short userToolEditSize;
  // in points
  public int[] printInfo = new int[30];
  public boolean isNightMode;
  public boolean settingsMigratedToAppSupport;
  public short defaultStartupMode;
  public short maxNumZones;

  /**
   * Each Point field is created with the record, so none is null until code assigns null.
   */
  public Point amplifyPos = new Point();
  public Point parseFloatPos = new Point();
  public Point horizAmplifyPos = new Point();
  public boolean superHebrewClip;   // put out superscript characters in hebrew/greek clipboard
  public boolean superGreekClip;
  public boolean reverseHebrewClip;
  public boolean stripHebrewExport;
  // strip vowels/cantillations from OT/KeyNT export
  public boolean stripGreekExport;
  public short newStripHebrewExport;
  // strip options (0=>Yes All, 1=>Just disks, 2=>No)
  public short hebrewExportConvert;
  public short greekExportConvert;
  public short hebrewSwitchToLiteral;
  public boolean preserveOriginalGreekDiacriticals;
  public boolean exportUnicode;
  public short unicodeExportDefaultFontColor;
  public boolean unicodeExportUseDefaultFontColor;
  public short unicodeExportUseDefaultFont;
  public boolean useEuropeanVerseNotation;
  public boolean useSBLAbbreviations;
  public boolean useGreekKeyboard;   // do we read keystrokes from the Greek keyboard or English?
  public boolean useIsraeliKeyboard;
  public boolean turnOffTextSmoothing;
  public boolean useHorizResourcePalette;
  // do we show the resource palette in horizontal or vertical orientation?
  public boolean useWhitePictureBackground;
  public boolean hideFontBar;
  public boolean hyperlinkToRef;
  public boolean suppressWarnings;
  public boolean suppressSaveWarning;
  public boolean suppressTextInfo;
  public boolean suppressDragDrop;
  public boolean suppressAutosize;
  public boolean suppressStickyBevelMenus;
  public boolean suppressSplashScreen;
  public boolean useOldPaletteControl;
  public boolean defaultFlexSearch;
  public boolean ignoreMouseClickToAdvanceSlide;
  public boolean assistantStartupHasBeenAsked;
  public boolean assistantDoNotShowOnStartup;
  public short assistantFindDefault;
  public Point assistantPos = new Point();
  public short smoothScrolling;
  public short browserFontSize;
  /**
   * Three and two reserved int slots, zeroed on construction.
   */
  public int[] shortReserved_0Base = new int[3];
  public int[] shortReserved2_0Base = new int[2];
  public boolean autoGkHebAccents;
  public boolean autoGkHebEnding;
  public boolean bFiller;
  /**
   * Eight rows of 30 ints; the initializer replaces every row with a fresh zeroed array, so all
   * 240 reserved ints start at zero.
   */
  public int[][] reserved_0Base = new int[8][30];
  public Point fHilitePalettePos = new Point();   // palette position, relative to selection owner's window (could be on desktop if no window up)
  public Point fHilitePaletteSize = new Point();
  public int fHiliteWatermarkItemOffset;
  /**
   * A String here, unlike the byte-buffer names above. The initializer fills it from the
   * preference store each time a record is built.
   */
  public String fCurrentHiliteFile;
  public boolean fHasFloatingHilite;
  public boolean fHideHiliteWatermarkIcons;

  {
    int i;
    i = 0;
    // i starts at 0, so this guard always holds; the do-while visits rows 0 to 7 and exits when i
    // becomes 8.
    if ((i <= 7))
    {
      do
      {
        this.reserved_0Base[i] = new int[30];
        ++i;
      } while (i != 8);
    }

    this.fHiliteWatermarkItemOffset = 0;
    // OTSetPt takes the point through a VarParameter wrapper. The field is wrapped, set to (0, 0)
    // and then read back from Value, so the field holds whatever Point the wrapper has after the
    // call.
    VarParameter<Point> palettePos = new VarParameter<Point>(this.fHilitePalettePos);
    lanroRo.__Global.OTSetPt(palettePos, (short) 0, (short) 0);
    this.fHilitePalettePos = palettePos.Value;
    // Same wrap, set and read-back sequence for the palette size.
    VarParameter<Point> paletteSize = new VarParameter<Point>(this.fHilitePaletteSize);
    lanroRo.__Global.OTSetPt(paletteSize, (short) 0, (short) 0);
    this.fHilitePaletteSize = paletteSize.Value;
    // Reads the SettingsHiliteFile preference through the shared SettingsManager instance and
    // passes a default file name. The lookup happens only at construction, so later preference
    // changes do not reach existing records.
    this.fCurrentHiliteFile = SettingsManager.GetInstance().GetPreference("SettingsHiliteFile", "My Mobile Highlights.hlt");
    // Booleans start false in Java anyway, so these two lines only restate the starting state.
    this.fHasFloatingHilite = false;
    this.fHideHiliteWatermarkIcons = false;
  }

}
