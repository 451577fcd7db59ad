/*
 * Holds, lays out, draws and edits one styled block of text. Edits change fTextH and fLength, keep
 * fTheRuns in step through SplitRunAt, DeleteRange and ConsolidateRuns, and then call CalText to
 * rebuild fLinesH; when layout is put off, fNeedsTextCal makes TUpdate do it before drawing. Every
 * position query (PosToX, GetRectsFromChars, BlinkToPoint, WidthToBlink) goes through GetLineSegs,
 * which measures a line's pieces again with the shared renderer on each call, so fLinesH must
 * match the text before they are used. The selection, insert style and caret change through
 * SetSelect, FixBlink, Activate and DeActivate, and redraws are asked of fInDocument.
 */
package p100Text;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.TCharArray;

import lanroRo.TLongIntArray;
import lanroRo.TPath;
import lanroRo.TRender;

import torreVo.THyperPictArray;
import torreVo.THyperPictRec;
import torreVo.THyperResourceArray;

import java.util.ArrayList;

/**
 * One styled block of text laid out in fDestRect and seen through fViewRect. The characters are
 * bytes in fTextH (UTF-8 when fTextIsUnicode), fTheRuns splits them into style runs whose
 * endCPos is the end of each run, and fLinesH holds one TLinePosRec per line, 1-based, with the
 * line's end position and its bottom measured from the top of fDestRect.
 */
public class TText extends TObject
{
  /**
   * One piece of a laid out line: a run of characters with one style, or a single tab. left and
   * width are in pixels from the left of fDestRect; rev pieces run right to left.
   */
  static final class LineSeg
  {
    /**
     * start and stop are byte positions in fTextH, stop exclusive; run is the 0-based index in
     * fTheRuns of the piece's style run.
     */
    int start, stop, run;
    float left, width;
    boolean rev, isTab;
  }

  public TCharArray fTextH;
  /**
   * Bytes in use in fTextH; after every edit here the last run's endCPos is set to it.
   */
  public int fLength;
  /**
   * Table of distinct styles that SRun.sIndex points into. Entries are only appended, through
   * StyleIndexOf, except when InitTextStyle or Free clear it, so an sIndex stays valid between
   * those calls.
   */
  public AcArrayList<StyleElem> fStyleTable;
  /**
   * Runs in text order, each ending at endCPos (exclusive) and starting at the previous run's end;
   * apart from Free, every method here keeps at least one run.
   */
  public AcArrayList<SRun> fTheRuns;
  /**
   * Style given to inserted text; it is a separate object and enters fStyleTable only when
   * DoTextInsert uses it.
   */
  public StyleElem fInsertStyle;
  /**
   * total is cumulative, so a line's top is total minus height, and the last line's total is the
   * height of the whole text.
   */
  public TLineInfoArray fLinesH;
  public TLongIntArray fParagraphInfo;
  public int fNumParagraphs;
  public TTabTableArray fTabTables;
  public int fNumTabTables;
  public OTRect fDestRect;
  public OTRect fViewRect;
  public TRender fRender;
  /**
   * SetSelect keeps 0 <= fSelStart <= fSelEnd <= fLength; equal values mean a caret.
   */
  public int fSelStart, fSelEnd;
  /**
   * Caret height for ShowBlink: the font size at first, then the height of the caret's line, set
   * by FixBlink.
   */
  public int fSelHeight;
  /**
   * fHasBlink says the caret should show (active text, empty selection); fBlinkOn is the blink
   * phase that ToggleBlink flips.
   */
  public boolean fHasBlink, fBlinkOn, fIsActive;
  public boolean fTextIsUnicode, fUseUnicodeCharForWd;
  public boolean fRightJust;
  public short fLeadingPerCent;
  public short fNumExtraRows;
  public boolean fShowExtraRows;
  public int fNumColumns;
  /**
   * Multiplies every tab position and tab interval in TabWidth.
   */
  public double fTabScaleFactor;
  public boolean fForceCenterJust;
  public TUserText fFromUserText;
  public TUserDocument fInDocument;
  /**
   * Set when an edit skipped layout; TUpdate then calls CalText before drawing.
   */
  public boolean fNeedsTextCal;
  public short fTableDrawCode;
  public THyperPictArray fHyperPictInfo;
  public THyperResourceArray fHyperResourceInfo;

  public TText(TUserText fromUserText, TRender inRender, OTRect view, String fontName, short initSize, OTColor initColor, boolean rightJust)
  {
    super();
    fFromUserText = fromUserText;
    fInDocument = (fromUserText != null) ? fromUserText.fInDocument : null;
    fRender = inRender;
    // fDestRect starts equal to the view, so the text starts unscrolled; the scroll distance is
    // always fViewRect.topL minus fDestRect.topL.
    fViewRect = (view != null) ? (OTRect) view.clone() : new OTRect();
    fDestRect = (OTRect) fViewRect.clone();
    fTextH = new TCharArray(500);
    fLength = 0;
    fRightJust = rightJust;
    fStyleTable = new AcArrayList<StyleElem>();
    // The first style carries rightJust as stRev, so the starting direction and justification
    // agree.
    fStyleTable.add(MakeStyle(fontName, initSize, (byte) 0, initColor, (short) 0, false, rightJust));
    fTheRuns = new AcArrayList<SRun>();
    SRun firstRun = new SRun();
    firstRun.endCPos = 0;
    firstRun.sIndex = 0;
    // One run ending at 0 covers the empty text with style 0.
    fTheRuns.add(firstRun);
    fInsertStyle = CopyStyle(fStyleTable.get(0));
    fLinesH = new TLineInfoArray();
    fParagraphInfo = null;
    fNumParagraphs = 0;
    fTabTables = null;
    fNumTabTables = 0;
    fSelStart = 0;
    fSelEnd = 0;
    fSelHeight = initSize;
    fHasBlink = false;
    fBlinkOn = false;
    fIsActive = false;
    fTextIsUnicode = false;
    fUseUnicodeCharForWd = false;
    fLeadingPerCent = 0;
    fNumExtraRows = 0;
    fShowExtraRows = false;
    fNumColumns = 1;
    fTabScaleFactor = 1.0;
    fForceCenterJust = false;
    fNeedsTextCal = false;
    fTableDrawCode = 0;
    fHyperPictInfo = new THyperPictArray();
    fHyperResourceInfo = new THyperResourceArray();
    // Lays out at once so fLinesH has its lines before any position query.
    CalText();
  }

  @Override
  public void Free()
  {
    // A showing caret is hidden before the arrays are emptied; afterwards fTheRuns is empty while
    // most methods here read a run, so nothing else may be called.
    if (fHasBlink && (fRender != null))
      fRender.HideBlink();
    fTheRuns.clear();
    fStyleTable.clear();
    fLinesH.Clear();
    fTextH.Clear();
    super.Free();
  }

  public int getfNumLines()
  {
    return fLinesH.NumObjects();
  }

  public int getfNumRuns()
  {
    return fTheRuns.size();
  }

  public int getfNumParagraphs()
  {
    return fNumParagraphs;
  }

  /*------------------------------------------------------------------------------------*\
	  Styles and runs
  \*------------------------------------------------------------------------------------*/

  static StyleElem MakeStyle(String fontName, short size, byte face, OTColor color, short superScript, boolean smallCaps, boolean isRev)
  {
    StyleElem style = new StyleElem();
    // A null font name becomes the empty string, and the result of StrToStrXX is copied up to the
    // size of stFontName. stAscent and stHeight are left as StyleElem starts them, and a null
    // colour leaves stColor untouched.
    byte[] nameBytes = zenroVio.__Global.StrToStrXX((fontName != null) ? fontName : "", 31);
    System.arraycopy(nameBytes, 0, style.stFontName, 0, Math.min(nameBytes.length, style.stFontName.length));
    style.stSize = size;
    style.stFace = face;
    if (color != null)
    {
      style.stColor.red = color.red;
      style.stColor.green = color.green;
      style.stColor.blue = color.blue;
    }
    style.stSuperScript = superScript;
    style.stUseSmallCaps = smallCaps;
    style.stRev = isRev;
    return style;
  }

  static StyleElem CopyStyle(StyleElem from)
  {
    StyleElem style = new StyleElem();
    style.stAscent = from.stAscent;
    style.stHeight = from.stHeight;
    style.stSize = from.stSize;
    System.arraycopy(from.stFontName, 0, style.stFontName, 0, style.stFontName.length);
    // stColor is replaced by its clone rather than shared, because StyleChange code such as
    // AppendFontColor sets its fields in place on the copy.
    style.stColor = (zenroVio.RGBColor) from.stColor.clone();
    style.stFace = from.stFace;
    style.stSuperScript = from.stSuperScript;
    style.stRev = from.stRev;
    style.stUseSmallCaps = from.stUseSmallCaps;
    return style;
  }

  static boolean SameStyle(StyleElem a, StyleElem b)
  {
    // stAscent and stHeight are not compared, so styles differing only there count as the same;
    // font names compare over the whole byte array.
    return java.util.Arrays.equals(a.stFontName, b.stFontName) && (a.stSize == b.stSize) && (a.stFace == b.stFace)
            && (a.stColor.red == b.stColor.red) && (a.stColor.green == b.stColor.green) && (a.stColor.blue == b.stColor.blue)
            && (a.stSuperScript == b.stSuperScript) && (a.stRev == b.stRev) && (a.stUseSmallCaps == b.stUseSmallCaps);
  }

  /**
   * Index in fStyleTable of a style equal to theStyle, adding it when the table has none.
   */
  int StyleIndexOf(StyleElem theStyle)
  {
    // Linear search; a new style is stored as the object given, so callers pass a fresh copy that
    // they do not change afterwards.
    for (int i = 0; i < fStyleTable.size(); i++)
      if (SameStyle(fStyleTable.get(i), theStyle))
        return i;
    fStyleTable.add(theStyle);
    return fStyleTable.size() - 1;
  }

  /**
   * 0-based index of the run holding the character at pos; a position at the end of a run
   * belongs to the next one, and the end of the text to the last run.
   */
  int RunIndexAt(int pos)
  {
    int i = 0;
    // Example: runs ending at 5 and 12 give run 0 for pos 4, run 1 for pos 5 and run 1 for pos 12,
    // since the loop never moves past the last run.
    while ((i < fTheRuns.size() - 1) && (fTheRuns.get(i).endCPos <= pos))
      i++;
    return i;
  }

  int RunStart(int runIndex)
  {
    // A run starts where the one before it ends.
    return (runIndex == 0) ? 0 : fTheRuns.get(runIndex - 1).endCPos;
  }

  public void FindRunNum(int charPos, @ValueTypeParameter VarParameter<Integer> runNum)
  {
    // Callers outside this class count runs from 1.
    runNum.Value = RunIndexAt(charPos) + 1;
  }

  /**
   * Splits the run holding pos so that a run ends exactly at pos.
   */
  void SplitRunAt(int pos)
  {
    // 0 and fLength are already run boundaries, so there is nothing to split.
    if ((pos <= 0) || (pos >= fLength))
      return;
    int i = RunIndexAt(pos);
    // pos already begins a run.
    if (RunStart(i) == pos)
      return;
    // The copy from GetCopy is inserted after the run to carry the rest, while the run itself now
    // ends at pos. Example: one run 0..10 split at 4 becomes runs ending at 4 and 10 with the same
    // style.
    SRun second = fTheRuns.get(i).GetCopy();
    fTheRuns.get(i).endCPos = pos;
    fTheRuns.add(i + 1, second);
  }

  /**
   * Merges neighbouring runs of the same style and drops empty runs from firstRun to lastRun
   * (1-based), keeping at least one run.
   */
  public void ConsolidateRuns(int firstRun, int lastRun)
  {
    // i is the 1-based number of the second run of the pair compared, so the pair is runs i-1 and
    // i in 0-based terms.
    int i = Math.max(firstRun, 1);
    int last = Math.min(lastRun, fTheRuns.size());
    while ((i < last) && (i < fTheRuns.size()))
    {
      SRun run = fTheRuns.get(i - 1);
      SRun next = fTheRuns.get(i);
      // RunStart(i - 1) reads the run before, so a run is empty when its end has not passed its
      // start.
      boolean isEmpty = run.endCPos <= RunStart(i - 1);
      // A pair merges when the first is empty or both have equal styles. Example: runs
      // (3,A)(5,A)(8,B) over 1..3 drop the first and keep (5,A)(8,B); since runs store only their
      // ends, the next run now starts where the removed one did.
      if (isEmpty || (run.sIndex == next.sIndex) || SameStyle(fStyleTable.get(run.sIndex), fStyleTable.get(next.sIndex)))
      {
        // The survivor takes the removed run's style unless that run was empty; the two styles are
        // equal in that case anyway.
        if (!isEmpty)
          next.sIndex = run.sIndex;
        fTheRuns.remove(i - 1);
        // last follows the removal so the range keeps covering the same runs.
        last--;
      }
      else
        i++;
    }
    // Keeps the last run on fLength, whatever was removed.
    fTheRuns.get(fTheRuns.size() - 1).endCPos = fLength;
  }

  /**
   * Applies change to the style of every run from startPos to stopPos, splitting runs at both
   * ends first. A collapsed range changes the insert style only.
   */
  interface StyleChange
  {
    /**
     * Edits the style passed in place: fInsertStyle itself, or a fresh copy of a run's style.
     */
    void Apply(StyleElem style);
  }

  void ChangeStyleRange(int startPos, int stopPos, StyleChange change)
  {
    // Bounds may come in either order and outside the text. Example: 12..15 in a text of 10 bytes
    // clips to 12..10, which counts as collapsed, so only the insert style changes.
    if (startPos > stopPos)
    {
      int hold = startPos;
      startPos = stopPos;
      stopPos = hold;
    }
    if (startPos < 0)
      startPos = 0;
    if (stopPos > fLength)
      stopPos = fLength;
    if (startPos >= stopPos)
    {
      change.Apply(fInsertStyle);
      return;
    }
    // After both splits every run lies wholly inside or wholly outside the range. Example: one run
    // (10,A) with range 3..6 becomes (3,A)(6,A')(10,A).
    SplitRunAt(startPos);
    SplitRunAt(stopPos);
    for (int i = 0; i < fTheRuns.size(); i++)
    {
      SRun run = fTheRuns.get(i);
      // Picks exactly the runs inside the range; each gets a changed copy of its style, and
      // StyleIndexOf reuses an equal table entry where one exists.
      if ((RunStart(i) >= startPos) && (run.endCPos <= stopPos))
      {
        StyleElem newStyle = CopyStyle(fStyleTable.get(run.sIndex));
        change.Apply(newStyle);
        run.sIndex = StyleIndexOf(newStyle);
      }
    }
    // Pieces whose new style equals a neighbour's are merged back.
    ConsolidateRuns(1, fTheRuns.size());
  }

  public void SetStyle(int startPos, int stopPos, String fontName, short fontSize, byte fontFace,
                       @ValueTypeParameter VarParameter<OTColor> theColor, short superScript, boolean useSmallCaps,
                       boolean isRev, boolean doRecalc)
  {
    // newStyle only carries the values; each run gets them on its own copy.
    final StyleElem newStyle = MakeStyle(fontName, fontSize, fontFace, theColor.Value, superScript, useSmallCaps, isRev);
    ChangeStyleRange(startPos, stopPos, new StyleChange() {
      public void Apply(StyleElem style)
      {
        // Every field but stAscent and stHeight is overwritten, so those keep the run's old
        // values.
        System.arraycopy(newStyle.stFontName, 0, style.stFontName, 0, style.stFontName.length);
        style.stSize = newStyle.stSize;
        style.stFace = newStyle.stFace;
        style.stColor = (zenroVio.RGBColor) newStyle.stColor.clone();
        style.stSuperScript = newStyle.stSuperScript;
        style.stUseSmallCaps = newStyle.stUseSmallCaps;
        style.stRev = newStyle.stRev;
      }
    });
    // Without doRecalc, fLinesH is left as it was and fNeedsTextCal is not set, so the caller must
    // lay out.
    if (doRecalc)
      CalText();
  }

  /**
   * Sets one style for the whole text and for typing. isRev also right-justifies the text.
   */
  public void InitTextStyle(String fontName, short fontSize, byte fontFace, @ValueTypeParameter VarParameter<OTColor> theColor,
                            boolean isRev, boolean setInsertStyle, boolean doRecalc)
  {
    StyleElem newStyle = MakeStyle(fontName, fontSize, fontFace, theColor.Value, (short) 0, false, isRev);
    // Every old sIndex becomes invalid here, so the runs are rebuilt at once as one run over the
    // whole text pointing to index 0.
    fStyleTable.clear();
    fStyleTable.add(newStyle);
    fTheRuns.clear();
    SRun run = new SRun();
    run.endCPos = fLength;
    run.sIndex = 0;
    fTheRuns.add(run);
    fRightJust = isRev;
    // Without setInsertStyle, typing keeps the old insert style although the text's style changed.
    if (setInsertStyle)
      fInsertStyle = CopyStyle(newStyle);
    if (doRecalc)
      CalText();
  }

  /**
   * Sets the face of the selection, or adds it to the faces already there when doAdd is set.
   */
  public void SetFontStyle(final byte theFace, final boolean doAdd)
  {
    ChangeStyleRange(fSelStart, fSelEnd, new StyleChange() {
      public void Apply(StyleElem style)
      {
        // doAdd ORs the bits in: face 1 with theFace 2 gives 3; without doAdd the face becomes
        // theFace alone.
        style.stFace = doAdd ? (byte) (style.stFace | theFace) : theFace;
      }
    });
    // Unlike AppendFontStyle and AppendFontColor, this lays out the text at once.
    CalText();
  }

  public void AppendFontStyle(final byte theFace, int startPos, int stopPos)
  {
    // No layout here; the caller calls CalText after its changes.
    ChangeStyleRange(startPos, stopPos, new StyleChange() {
      public void Apply(StyleElem style)
      {
        style.stFace = (byte) (style.stFace | theFace);
      }
    });
  }

  public void AppendFontColor(final OTColor theColor, int startPos, int stopPos)
  {
    if (theColor == null)
      return;
    ChangeStyleRange(startPos, stopPos, new StyleChange() {
      public void Apply(StyleElem style)
      {
        style.stColor.red = theColor.red;
        style.stColor.green = theColor.green;
        style.stColor.blue = theColor.blue;
      }
    });
  }

  /**
   * Typing takes the style of the character before the caret, or of the first character.
   */
  public void SetTextInsertStyle()
  {
    // At the start of the text, or in empty text, the first run's style is taken; RunIndexAt gives
    // run 0 when the text is empty.
    int pos = (fSelStart > 0) ? fSelStart - 1 : 0;
    fInsertStyle = CopyStyle(fStyleTable.get(fTheRuns.get(RunIndexAt(pos)).sIndex));
  }

  public void GetSelCharFont(VarParameter<String> fontName)
  {
    int pos = (fSelStart > 0) ? fSelStart - 1 : 0;
    // Empty text has no character to read, so the insert style names the font.
    StyleElem style = (fLength == 0) ? fInsertStyle : fStyleTable.get(fTheRuns.get(RunIndexAt(pos)).sIndex);
    fontName.Value = zenroVio.__Global.StrXXTypeToString(style.stFontName, 31);
  }

  /**
   * Each paragraph (text up to a character 13) takes its type from paragraphInfo, 1-based; the
   * tab tables are what the negative types select.
   */
  public void UpdateParagraphInfo(TLongIntArray paragraphInfo, int numParagraphs, int numTabs, TTabTableArray theTabs)
  {
    // No table or no paragraphs means every paragraph gets type 0.
    if ((paragraphInfo == null) || (numParagraphs <= 0))
    {
      fParagraphInfo = null;
      fNumParagraphs = 0;
    }
    else
    {
      // The types are taken into this text's own array through CopyFrom.
      fParagraphInfo = new TLongIntArray();
      fParagraphInfo.CopyFrom(paragraphInfo, numParagraphs);
      fNumParagraphs = numParagraphs;
    }
    // The tab tables are kept as given, not copied, so later changes by the caller show here;
    // numTabs counts only when there are tables.
    fTabTables = theTabs;
    fNumTabTables = (theTabs != null) ? numTabs : 0;
  }

  public boolean GetTabTableOK(int tableNum, VarParameter<TabTable> theTabTable)
  {
    // tableNum is 1-based and must be within the count given to UpdateParagraphInfo.
    if ((fTabTables == null) || (tableNum < 1) || (tableNum > fNumTabTables))
      return false;
    if (theTabTable.Value == null)
      theTabTable.Value = new TabTable();
    fTabTables.GetTabTableAtIndex(tableNum, theTabTable);
    // A table without stops counts as not found.
    return theTabTable.Value.numTabs > 0;
  }

  /*------------------------------------------------------------------------------------*\
	  Layout
  \*------------------------------------------------------------------------------------*/

  public static boolean CalText$IsEndOfLine(short theChar)
  {
    return theChar == 13;
  }

  /**
   * A tab table indents the lines after the first of a paragraph, and a first line that has
   * reached a tab, to its first stop; types below -20000 indent the first line too.
   */
  public static void CalText$FixLeftOffset(VarParameter<TabTable> theTabTable, boolean isNewParagraph, boolean hasTabChar,
                                           int theParagraphType, @ValueTypeParameter VarParameter<Integer> leftOffset)
  {
    TabTable table = theTabTable.Value;
    // No table, or a table without stops, leaves leftOffset unchanged.
    if ((table == null) || (table.numTabs <= 0))
      return;
    // The indent is the first stop's size modulo 10000, with no fTabScaleFactor: a stop of 144 or
    // of -10144 both give 144.
    if (!isNewParagraph || hasTabChar || (theParagraphType < -20000))
      leftOffset.Value = Math.abs(table.theTabs_0Base[0]) % 10000;
  }

  /**
   * After a character 13 the next paragraph starts and takes its type from fParagraphInfo;
   * paragraphs beyond the table are left-justified. tabSpace selects the tab table of a
   * negative type.
   */
  public void CalText$GetParagraphType(byte lastChar, int nChar, @ValueTypeParameter VarParameter<Integer> numParagraphs,
                                       @ValueTypeParameter VarParameter<Integer> theParagraphType, @ValueTypeParameter VarParameter<Integer> tabSpace)
  {
    // Only a character 13 starts a paragraph, so numParagraphs then becomes the 1-based number of
    // the paragraph beginning after it.
    if (lastChar != 13)
      return;
    numParagraphs.Value = numParagraphs.Value + 1;
    // Paragraphs beyond the table, or with no table, get type 0 and so tabSpace 0.
    if ((fParagraphInfo != null) && (numParagraphs.Value <= fNumParagraphs))
      theParagraphType.Value = fParagraphInfo.LongIntAtIndex(numParagraphs.Value);
    else
      theParagraphType.Value = 0;
    int type = theParagraphType.Value;
    // Types map to tabSpace thus: -20003 gives -3, -10002 gives -2, -5 gives -4, and -1 or more
    // give 0; a negative tabSpace names tab table -tabSpace for TabWidth.
    if (type < -20000)
      tabSpace.Value = -(-20000 - type);
    else if (type < -10000)
      tabSpace.Value = -(-10000 - type);
    else if (type < -1)
      tabSpace.Value = type + 1;
    else
      tabSpace.Value = 0;
  }

  /**
   * Width from pixelWidth to the next tab stop: the stops of the selected tab table, then every
   * 36 pixels. A negative stop draws a vertical line.
   */
  public float TabWidth(int tabSpace, int numTabs, float pixelWidth, @ValueTypeParameter VarParameter<Boolean> ignoreDrawVerticalLine)
  {
    // A tab with no tab table, or past its table's last stop, never asks for a vertical line.
    ignoreDrawVerticalLine.Value = true;
    float stop = -1;
    if (tabSpace < 0)
    {
      VarParameter<TabTable> tableParam = new VarParameter<TabTable>(new TabTable());
      if (GetTabTableOK(-tabSpace, tableParam))
      {
        TabTable table = tableParam.Value;
        // The first stop beyond pixelWidth is taken, so stops must rise for the nearest one to be
        // found. Example: stops 100 and 200 at scale 1 with pixelWidth 150 give stop 200 and a
        // width of 50.
        for (int i = 0; (i < table.numTabs) && (stop < 0); i++)
        {
          float tabPos = (float) ((Math.abs(table.theTabs_0Base[i]) % 10000) * fTabScaleFactor);
          // The +1 sends a tab standing within a pixel of a stop on to the next one, so no tab
          // gets a width of one pixel or less.
          if (tabPos > pixelWidth + 1)
          {
            stop = tabPos;
            ignoreDrawVerticalLine.Value = table.theTabs_0Base[i] >= 0;
          }
        }
      }
    }
    if (stop < 0)
    {
      // Without a stop, tabs fall on multiples of the interval: tabSpace when positive, else 36.
      // Example: pixelWidth 40 at scale 1 gives (41/36)+1 = 2 intervals, stop 72 and a width of
      // 32.
      float interval = (float) (((tabSpace > 0) ? tabSpace : 36) * fTabScaleFactor);
      stop = ((int) ((pixelWidth + 1) / interval) + 1) * interval;
    }
    return stop - pixelWidth;
  }

  /**
   * Width of len bytes from start in the current font. Small caps draw lower case letters as
   * capitals at 4/5 of the size.
   */
  public float SpecialTextWidth(TCharArray theText, int start, int len, boolean useSmallCaps, boolean charWidth)
  {
    // No renderer, or nothing to measure, gives 0.
    if ((fRender == null) || (len <= 0))
      return 0;
    // The renderer is shared, so its Unicode flag is set on each call.
    fRender.fTextIsUnicode = fTextIsUnicode;
    if (!useSmallCaps)
      return fRender.GetTextWidthReal(theText, start, len, false);
    float width = 0;
    short saveSize = fRender.GetTextSize();
    int i = start;
    // The bytes are split into pieces of lower case a to z and pieces of anything else. Example:
    // "aBc" measures "A" small, "B" at full size and "C" small. Bytes of 0x80 and up are never
    // lower case, so a UTF-8 sequence stays whole in one piece.
    while (i < start + len)
    {
      int c = theText.CharAtIndex(i) & 0xff;
      boolean isLower = (c >= 'a') && (c <= 'z');
      int j = i;
      TCharArray piece = new TCharArray(len);
      while ((j < start + len) && ((((theText.CharAtIndex(j) & 0xff) >= 'a') && ((theText.CharAtIndex(j) & 0xff) <= 'z')) == isLower))
      {
        int b = theText.CharAtIndex(j) & 0xff;
        // Subtracting 32 turns a to z into A to Z.
        piece.AppendChar((byte) (isLower ? b - 32 : b), true);
        j++;
      }
      if (isLower)
        fRender.SetTextSize((short) Math.max(1, saveSize * 4 / 5));
      width += fRender.GetTextWidthReal(piece, 0, piece.NumChars(), false);
      // The size is restored after each piece, so the next piece and the caller see the run's own
      // size.
      if (isLower)
        fRender.SetTextSize(saveSize);
      i = j;
    }
    return width;
  }

  /**
   * A hyperlinked picture stands at its character position; its width from the document is
   * added to the line, which breaks before the picture when it does not fit.
   */
  public void CalText$CheckHyperPict(int nChar, int maxWidth, boolean alreadyWrapped, VarParameter<LineInfoRec> theLineInfo,
                                     @ValueTypeParameter VarParameter<Integer> pictWidth, @ValueTypeParameter VarParameter<Boolean> doBreak)
  {
    pictWidth.Value = 0;
    if ((fInDocument == null) || (fHyperPictInfo == null))
      return;
    // Only the first picture at nChar counts; the loop returns after it.
    for (int i = 1; i <= fHyperPictInfo.NumObjects(); i++)
    {
      THyperPictRec pict = fHyperPictInfo.GetObject(i);
      if ((pict != null) && (pict.theCharPos == nChar))
      {
        VarParameter<Short> modeParam = new VarParameter<Short>((short) 0);
        VarParameter<Short> heightParam = new VarParameter<Short>((short) 0);
        VarParameter<Short> widthParam = new VarParameter<Short>((short) 0);
        VarParameter<Boolean> boxParam = new VarParameter<Boolean>(false);
        VarParameter<Boolean> offsetParam = new VarParameter<Boolean>(false);
        fInDocument.GetHyperPictWidth(fFromUserText, this, pict, modeParam, heightParam, widthParam, boxParam, offsetParam);
        pictWidth.Value = (int) widthParam.Value;
        LineInfoRec rec = theLineInfo.Value;
        // A taller picture raises the line and adds the difference to the ascent, so it grows
        // above the baseline. Example: height 14 and ascent 11 with a picture 30 high give height
        // 30 and ascent 27.
        if (heightParam.Value > rec.maxHeight)
        {
          rec.maxAscent += heightParam.Value - rec.maxHeight;
          rec.maxHeight = heightParam.Value;
        }
        // A line with no width yet takes the picture however wide it is, so layout always moves
        // on; with alreadyWrapped the width is added without a break.
        if (!alreadyWrapped && (rec.pixelWidth + pictWidth.Value >= maxWidth) && (rec.pixelWidth > 0))
          doBreak.Value = true;
        else
          rec.pixelWidth += pictWidth.Value;
        return;
      }
    }
  }

  /**
   * Spreads the lines over fNumColumns columns of equal height: each column starts again at the
   * top and is moved right by one column width plus an 8 pixel gutter.
   */
  public void CalText$FixColumnBreaks()
  {
    int numLines = getfNumLines();
    // One column, or no lines, leaves the layout alone.
    if ((fNumColumns <= 1) || (numLines == 0))
      return;
    int totalHeight = fLinesH.GetObject(numLines).total;
    // Rounded up: a total of 301 over 2 columns gives 151 per column.
    int columnHeight = (totalHeight + fNumColumns - 1) / fNumColumns;
    int columnWidth = (fDestRect.rightL - fDestRect.leftL) / fNumColumns;
    int column = 0;
    int columnTop = 0;
    for (int n = 1; n <= numLines; n++)
    {
      TLinePosRec rec = fLinesH.GetObject(n);
      // A line moves to the next column when it would end below the column's height, is not
      // already the column's first line, and a column remains; the last column takes everything
      // left.
      if ((rec.total - columnTop > columnHeight) && (rec.total - rec.height > columnTop) && (column < fNumColumns - 1))
      {
        column++;
        // The new column starts at this line's top, so the line lands at the top of it.
        columnTop = rec.total - rec.height;
      }
      // total is now measured from its column's top, so totals restart in each column and the last
      // line's total is the height of the last column.
      rec.total -= columnTop;
      rec.leftOffset += column * columnWidth;
    }
  }

  /**
   * Breaks the text into lines at word ends within the width of fDestRect and measures each line.
   */
  public void CalText()
  {
    // Cleared first: the layout below is the one TUpdate waits for.
    fNeedsTextCal = false;
    // Edits may have changed fLength, so the last run is set to end on it before measuring.
    if (fTheRuns.size() > 0)
      fTheRuns.get(fTheRuns.size() - 1).endCPos = fLength;
    // Without a renderer nothing can be measured, so the plain one-line-per-paragraph layout is
    // used.
    if (fRender == null)
    {
      CalText$FixUnmeasuredLines();
      return;
    }
    // The renderer's Unicode flag and drawing state are saved and restored at the end, so
    // measuring leaves the caller's state as it was.
    boolean saveUnicode = fRender.fTextIsUnicode;
    fRender.SaveRenderState();
    fRender.fTextIsUnicode = fTextIsUnicode;
    // The line breaking runs in a TText$2 whose $self is this text.
    TText$2 locals = new TText$2();
    locals.$self = this;
    if (fLength == 0)
      locals.CalText$FixSimpleLineBreaks();
    else
      locals.CalText$FixLineBreaks();
    // Each line's width is measured again through GetLineSegs, the same pieces used for drawing
    // and hit testing, and rounded with RoundToL.
    for (int n = 1; n <= getfNumLines(); n++)
      fLinesH.GetObject(n).lineWidth = caltaNex.__Global.RoundToL(MeasureLine(n));
    fRender.fTextIsUnicode = saveUnicode;
    fRender.RestoreRenderState();
    if (fSelHeight <= 0)
      fSelHeight = fLinesH.GetObject(1).height;
  }

  /**
   * Without a renderer nothing can be measured: each paragraph becomes one line as high as its
   * first style's size.
   */
  void CalText$FixUnmeasuredLines()
  {
    fLinesH.Clear();
    int total = 0;
    int pos = 0;
    // A do-while, so even empty text gets one line.
    do
    {
      int end = pos;
      while ((end < fLength) && (fTextH.CharAtIndex(end) != 13))
        end++;
      // The closing character 13 belongs to its line; LineVisibleEnd hides it again.
      if (end < fLength)
        end++;
      TLinePosRec rec = new TLinePosRec();
      rec.ITLinePosRec();
      rec.cEndPos = end;
      // The line height is the size of the style at the line's start; later styles on the line are
      // not looked at.
      rec.height = fStyleTable.get(fTheRuns.get(RunIndexAt(pos)).sIndex).stSize;
      // Ascent is 4/5 of the height by integer division, 12 giving 9. Example: "ab", 13, "cd" at
      // size 12 gives lines ending at 3 and 5 with totals 12 and 24.
      rec.theAscent = rec.height * 4 / 5;
      total += rec.height;
      rec.total = total;
      rec.underlineOffset = -1;
      fLinesH.AddObject(rec);
      pos = end;
    } while (pos < fLength);
  }

  public void DoFullTextCal()
  {
    CalText();
    if (fInDocument != null)
      fInDocument.InvalRectAfterFullTextCal();
  }

  /**
   * A new view keeps the scroll position; the text is laid out again when the width changed.
   */
  public void AdjustToNewView(OTRect newView)
  {
    if (newView == null)
      return;
    // Example: view top 100 and text top 40 mean 60 pixels scrolled; a new view with top 200 then
    // puts the text top at 140.
    int scrolled = fViewRect.topL - fDestRect.topL;
    // Line breaks depend on the width only, so a change of height or place does not lay out again.
    boolean widthChanged = (newView.rightL - newView.leftL) != (fDestRect.rightL - fDestRect.leftL);
    fViewRect = (OTRect) newView.clone();
    fDestRect = (OTRect) newView.clone();
    fDestRect.topL = newView.topL - scrolled;
    fDestRect.bottomL = fDestRect.topL + (newView.bottomL - newView.topL);
    if (widthChanged)
      CalText();
    if (fIsActive && fHasBlink)
      FixBlink(fSelStart);
  }

  /*------------------------------------------------------------------------------------*\
	  Lines and positions
  \*------------------------------------------------------------------------------------*/

  int LineStart(int lineNum)
  {
    // A line starts where the line before it ends.
    return (lineNum <= 1) ? 0 : fLinesH.GetObject(lineNum - 1).cEndPos;
  }

  /**
   * The end of what is shown on a line: a closing character 13 is not shown.
   */
  int LineVisibleEnd(int lineNum)
  {
    int end = fLinesH.GetObject(lineNum).cEndPos;
    // end > start keeps an empty line from reading before its own start.
    if ((end > LineStart(lineNum)) && (fTextH.CharAtIndex(end - 1) == 13))
      end--;
    return end;
  }

  int NextCharPos(int pos)
  {
    if (pos >= fLength)
      return fLength;
    if (!fTextIsUnicode)
      return pos + 1;
    // The byte count of the sequence comes from its lead byte through GetUnicodeByteSize, capped
    // at fLength so a cut sequence at the end cannot pass it.
    return Math.min(fLength, pos + caltaNex.__Global.GetUnicodeByteSize((char) (fTextH.CharAtIndex(pos) & 0xff)));
  }

  int PrevCharPos(int pos)
  {
    if (pos <= 0)
      return 0;
    pos--;
    // Bytes of the form 10xxxxxx continue a UTF-8 sequence, so the step goes back to the lead
    // byte. Example: a two-byte character at 3 and 4, with pos 5, lands on 3.
    if (fTextIsUnicode)
      while ((pos > 0) && ((fTextH.CharAtIndex(pos) & 0xc0) == 0x80))
        pos--;
    return pos;
  }

  /**
   * Sets the renderer to the font of a run and says whether it uses small caps.
   */
  boolean SetRunFont(int runIndex)
  {
    StyleElem style = fStyleTable.get(fTheRuns.get(runIndex).sIndex);
    short theSize = style.stSize;
    // The document may correct the size for display before the font is set.
    if (fInDocument != null)
    {
      VarParameter<Short> sizeParam = new VarParameter<Short>(theSize);
      fInDocument.CorrectDisplayTextSize(fFromUserText, sizeParam);
      theSize = sizeParam.Value;
    }
    // This sets the shared renderer's font, so width calls after it measure in this run's font.
    fRender.SetAllTextFontInfo(zenroVio.__Global.StrXXTypeToString(style.stFontName, 31), theSize, style.stFace);
    fRender.fTextIsUnicode = fTextIsUnicode;
    return style.stUseSmallCaps;
  }

  /**
   * The pieces of a line in text order, each with its place from the left of fDestRect. A
   * right-justified text mirrors the whole line, so its pieces run from the right.
   */
  ArrayList<LineSeg> GetLineSegs(int lineNum)
  {
    ArrayList<LineSeg> segs = new ArrayList<LineSeg>();
    // An unknown line or no renderer gives no pieces.
    if ((fRender == null) || (lineNum < 1) || (lineNum > getfNumLines()))
      return segs;
    TLinePosRec rec = fLinesH.GetObject(lineNum);
    int start = LineStart(lineNum);
    int stop = LineVisibleEnd(lineNum);
    float x = 0;
    int numTabs = 0;
    int pos = start;
    // Pieces end at run ends and at tabs; each tab is a piece of its own whose width depends on
    // the width x reached so far.
    while (pos < stop)
    {
      int run = RunIndexAt(pos);
      int runEnd = Math.min(stop, fTheRuns.get(run).endCPos);
      LineSeg seg = new LineSeg();
      seg.start = pos;
      seg.run = run;
      seg.rev = fStyleTable.get(fTheRuns.get(run).sIndex).stRev;
      seg.left = x;
      if (fTextH.CharAtIndex(pos) == 9)
      {
        numTabs++;
        seg.isTab = true;
        seg.stop = pos + 1;
        seg.width = TabWidth(rec.tabSpace, numTabs, x, new VarParameter<Boolean>(true));
      }
      else
      {
        int end = pos;
        while ((end < runEnd) && (fTextH.CharAtIndex(end) != 9))
          end++;
        seg.stop = end;
        boolean smallCaps = SetRunFont(run);
        seg.width = SpecialTextWidth(fTextH, pos, end - pos, smallCaps, true);
      }
      x += seg.width;
      segs.add(seg);
      pos = seg.stop;
    }
    // The pieces were placed from 0 in text order; now they move to the line's left edge, or are
    // mirrored.
    float lineLeft = LineLeft(lineNum, x);
    for (LineSeg seg : segs)
      if (fRightJust)
        seg.left = lineLeft + (x - seg.left - seg.width);
      else
        seg.left = lineLeft + seg.left;
    return segs;
  }

  float MeasureLine(int lineNum)
  {
    // Tabs count too, as their pieces carry the tab's width.
    float width = 0;
    for (LineSeg seg : GetLineSegs(lineNum))
      width += seg.width;
    return width;
  }

  /**
   * Left edge of a line of the given width: the line's offset from the left, or from the right
   * for right-justified text.
   */
  float LineLeft(int lineNum, float lineWidth)
  {
    int leftOffset = fLinesH.GetObject(lineNum).leftOffset;
    if (fRightJust)
      return Math.max(0, (fDestRect.rightL - fDestRect.leftL) - lineWidth - leftOffset);
    return leftOffset;
  }

  /**
   * Horizontal place of the boundary before pos on its line, from the left of fDestRect.
   */
  float PosToX(int lineNum, int pos, ArrayList<LineSeg> segs)
  {
    // An empty line puts every position at its edge.
    if (segs.isEmpty())
      return LineLeft(lineNum, 0);
    // Inside a piece, the text from its start to pos is measured, and a right-to-left piece counts
    // that width back from its right edge. Example: a rev piece at 100 and 40 wide with 10 pixels
    // before pos gives 130. A tab piece holds only its own start, so w stays 0.
    for (LineSeg seg : segs)
      if ((pos >= seg.start) && (pos < seg.stop))
      {
        float w = 0;
        if (pos > seg.start)
        {
          boolean smallCaps = SetRunFont(seg.run);
          w = SpecialTextWidth(fTextH, seg.start, pos - seg.start, smallCaps, true);
        }
        return seg.rev ? seg.left + seg.width - w : seg.left + w;
      }
    // the end of the line: after the last piece in text order
    LineSeg last = segs.get(segs.size() - 1);
    // Before the first piece: its leading edge, which is the right one for a rev piece.
    if (pos <= segs.get(0).start)
    {
      LineSeg first = segs.get(0);
      return first.rev ? first.left + first.width : first.left;
    }
    // Otherwise pos is at or past the end: the trailing edge of the last piece.
    return last.rev ? last.left : last.left + last.width;
  }

  public void BlinkToLNum(int blinkPos, @ValueTypeParameter VarParameter<Integer> lineNum)
  {
    int numLines = getfNumLines();
    int n = 1;
    while ((n < numLines) && (fLinesH.GetObject(n).cEndPos <= blinkPos))
      n++;
    lineNum.Value = n;
  }

  public int VPixelToLNum(int vPixel)
  {
    int numLines = getfNumLines();
    int n = 1;
    // The same search on line bottoms: a pixel on a line's bottom belongs to the next line, and
    // anything below falls on the last line.
    while ((n < numLines) && (fLinesH.GetObject(n).total <= vPixel))
      n++;
    return n;
  }

  public int WidthFromEdge(int bFirst, int charPos, int bLast, int whichLine)
  {
    // charPos is clamped to bFirst..bLast before it is placed.
    if (charPos < bFirst)
      charPos = bFirst;
    if (charPos > bLast)
      charPos = bLast;
    return caltaNex.__Global.RoundToL(PosToX(whichLine, charPos, GetLineSegs(whichLine)));
  }

  /**
   * The position on lineNum whose boundary lies nearest to refWidth pixels from the left.
   */
  public void WidthToBlink(int refWidth, int lineNum, boolean atLineEnd, @ValueTypeParameter VarParameter<Integer> blinkPos)
  {
    int numLines = getfNumLines();
    // lineNum is clamped to the lines there are.
    if (lineNum < 1)
      lineNum = 1;
    if (lineNum > numLines)
      lineNum = numLines;
    ArrayList<LineSeg> segs = GetLineSegs(lineNum);
    int start = LineStart(lineNum);
    int stop = LineVisibleEnd(lineNum);
    if (atLineEnd)
    {
      blinkPos.Value = stop;
      return;
    }
    int best = start;
    float bestDist = Float.MAX_VALUE;
    int pos = start;
    // Every boundary from the line's start to its visible end, stop included, is measured and the
    // nearest wins; a tie keeps the earlier one. Each measure starts again from its piece's start.
    while (true)
    {
      float dist = Math.abs(PosToX(lineNum, pos, segs) - refWidth);
      if (dist < bestDist)
      {
        bestDist = dist;
        best = pos;
      }
      if (pos >= stop)
        break;
      pos = NextCharPos(pos);
    }
    blinkPos.Value = best;
  }

  /**
   * The position nearest to thePoint, given in the coordinates of fDestRect's owner. atEnd says
   * the point lies past the end of its line.
   */
  public int PointToBlink(OTPoint thePoint, boolean clipToLine, @ValueTypeParameter VarParameter<Boolean> atEnd)
  {
    atEnd.Value = false;
    if ((thePoint == null) || (getfNumLines() == 0))
      return 0;
    // Turns the point into coordinates from the top left of fDestRect.
    int v = thePoint.vL - fDestRect.topL;
    int h = thePoint.hL - fDestRect.leftL;
    // Above the text: the start.
    if (v < 0)
      return 0;
    int lineNum = VPixelToLNum(v);
    // On or below the bottom of the last line: the end of the text, past its line.
    if (v >= fLinesH.GetObject(getfNumLines()).total)
    {
      atEnd.Value = true;
      return fLength;
    }
    VarParameter<Integer> posParam = new VarParameter<Integer>(0);
    WidthToBlink(h, lineNum, false, posParam);
    int stop = LineVisibleEnd(lineNum);
    // atEnd is set when the nearest boundary is the line's visible end.
    atEnd.Value = posParam.Value == stop;
    return posParam.Value;
  }

  /**
   * The place of the boundary before blinkPos: h from the left and v at the baseline, both from
   * the top left of fDestRect. At a line break atEnd keeps the point at the end of the first line.
   */
  public void BlinkToPoint(int blinkPos, boolean atEnd, @ValueTypeParameter VarParameter<OTPoint> thePoint)
  {
    if (blinkPos < 0)
      blinkPos = 0;
    if (blinkPos > fLength)
      blinkPos = fLength;
    VarParameter<Integer> lineParam = new VarParameter<Integer>(1);
    BlinkToLNum(blinkPos, lineParam);
    int lineNum = lineParam.Value;
    if (atEnd && (lineNum > 1) && (LineStart(lineNum) == blinkPos))
      lineNum--;
    TLinePosRec rec = fLinesH.GetObject(lineNum);
    OTPoint pt = new OTPoint();
    // Clamped to the visible end, so a position after a closing 13 is placed where the 13 would
    // show.
    pt.hL = caltaNex.__Global.RoundToL(PosToX(lineNum, Math.min(blinkPos, LineVisibleEnd(lineNum)), GetLineSegs(lineNum)));
    // v is the baseline: the line's top plus its ascent.
    pt.vL = rec.total - rec.height + rec.theAscent;
    thePoint.Value = pt;
  }

  /*------------------------------------------------------------------------------------*\
	  Rectangles of characters
  \*------------------------------------------------------------------------------------*/

  /**
   * One rectangle per line for the characters from startPos to stopPos, in the coordinates of
   * fDestRect's owner.
   */
  public AcArrayList<OTRect> GetRectsFromChars(int startPos, int stopPos)
  {
    AcArrayList<OTRect> rects = new AcArrayList<OTRect>();
    if (startPos > stopPos)
    {
      int hold = startPos;
      startPos = stopPos;
      stopPos = hold;
    }
    // An empty range gives no rectangles.
    if ((getfNumLines() == 0) || (startPos == stopPos))
      return rects;
    VarParameter<Integer> lineParam = new VarParameter<Integer>(1);
    BlinkToLNum(startPos, lineParam);
    int firstLine = lineParam.Value;
    BlinkToLNum(stopPos, lineParam);
    int lastLine = lineParam.Value;
    // A range ending where a line starts stops on the line before, so no empty rectangle is made
    // for that line.
    if ((lastLine > firstLine) && (LineStart(lastLine) == stopPos))
      lastLine--;
    for (int n = firstLine; n <= lastLine; n++)
    {
      TLinePosRec rec = fLinesH.GetObject(n);
      ArrayList<LineSeg> segs = GetLineSegs(n);
      // The part of the range on this line, leaving out a closing 13.
      int from = Math.max(startPos, LineStart(n));
      int to = Math.min(stopPos, LineVisibleEnd(n));
      float left = Float.MAX_VALUE, right = -Float.MAX_VALUE;
      // The rectangle spans every piece the range meets, so with mixed directions it runs from the
      // leftmost to the rightmost of them.
      for (LineSeg seg : segs)
      {
        int a = Math.max(from, seg.start);
        int b = Math.min(to, seg.stop);
        if (a < b)
        {
          float x1 = PosToX(n, a, segs);
          // At a piece's end its trailing edge is used without measuring.
          float x2 = (b == seg.stop) ? (seg.rev ? seg.left : seg.left + seg.width) : PosToX(n, b, segs);
          left = Math.min(left, Math.min(x1, x2));
          right = Math.max(right, Math.max(x1, x2));
        }
      }
      // Nothing on this line met the range, as on a line holding only a 13, so a rectangle one
      // pixel wide is made at its start.
      if (left > right)
      {
        left = PosToX(n, from, segs);
        right = left + 1;
      }
      // a selection running on past the line takes in the rest of the line
      if ((stopPos > LineVisibleEnd(n)) && (n < lastLine || stopPos >= rec.cEndPos))
      {
        // Reached when the range passes the visible end, by going on to a later line or by taking
        // in this line's closing 13; the rectangle then reaches the text's edge, the left one when
        // right-justified.
        if (fRightJust)
          left = 0;
        else
          right = fDestRect.rightL - fDestRect.leftL;
      }
      // Rectangles are in the coordinates of fDestRect's owner and one line high.
      OTRect r = new OTRect();
      r.leftL = fDestRect.leftL + caltaNex.__Global.RoundToL(left);
      r.rightL = fDestRect.leftL + caltaNex.__Global.RoundToL(right);
      r.topL = fDestRect.topL + rec.total - rec.height;
      r.bottomL = fDestRect.topL + rec.total;
      rects.add(r);
    }
    return rects;
  }

  public OTRect GetSimpleRectFromChars(int startPos, int stopPos)
  {
    OTRect result = new OTRect();
    AcArrayList<OTRect> rects = GetRectsFromChars(startPos, stopPos);
    // An empty range gives a caret rectangle at startPos, one pixel wide and one line high.
    if (rects.isEmpty())
    {
      VarParameter<OTPoint> ptParam = new VarParameter<OTPoint>(new OTPoint());
      BlinkToPoint(startPos, false, ptParam);
      VarParameter<Integer> lineParam = new VarParameter<Integer>(1);
      BlinkToLNum(startPos, lineParam);
      TLinePosRec rec = fLinesH.GetObject(lineParam.Value);
      result.leftL = fDestRect.leftL + ptParam.Value.hL;
      result.rightL = result.leftL + 1;
      result.topL = fDestRect.topL + rec.total - rec.height;
      result.bottomL = fDestRect.topL + rec.total;
      return result;
    }
    // Otherwise the box around all the line rectangles.
    result = (OTRect) rects.get(0).clone();
    for (OTRect r : rects)
    {
      result.leftL = Math.min(result.leftL, r.leftL);
      result.topL = Math.min(result.topL, r.topL);
      result.rightL = Math.max(result.rightL, r.rightL);
      result.bottomL = Math.max(result.bottomL, r.bottomL);
    }
    return result;
  }

  public void GetPathOutlineFromSelection(TPath toPath)
  {
    // The first rectangle sets the path and the rest are joined to it; an empty selection leaves
    // toPath as it was.
    boolean isFirst = true;
    for (OTRect r : GetRectsFromChars(fSelStart, fSelEnd))
    {
      if (isFirst)
        toPath.SetPathToRect(r);
      else
      {
        TPath rectPath = new TPath();
        rectPath.SetPathToRect(r);
        toPath.DoUnionPath(rectPath);
        // Each temporary path is freed after the union.
        rectPath.Free();
      }
      isFirst = false;
    }
  }

  public boolean PointOnSelectedText(OTPoint thePoint)
  {
    if ((thePoint == null) || (fSelStart == fSelEnd))
      return false;
    // Rectangles include their left and top edges and exclude their right and bottom.
    for (OTRect r : GetRectsFromChars(fSelStart, fSelEnd))
      if ((thePoint.hL >= r.leftL) && (thePoint.hL < r.rightL) && (thePoint.vL >= r.topL) && (thePoint.vL < r.bottomL))
        return true;
    return false;
  }

  /*------------------------------------------------------------------------------------*\
	  Words
  \*------------------------------------------------------------------------------------*/

  boolean IsWordCharAt(int pos, boolean isEntryText)
  {
    // IsWordChar gets -1 for Unicode text and 0 for byte text.
    return __Global.IsWordChar(this, fTextH.CharAtIndex(pos), pos, (short) (fTextIsUnicode ? -1 : 0), fTextH, fLength, isEntryText);
  }

  /**
   * The word around charPos, from its first character to the end of its last one. A position on
   * a non-word character gives that character alone.
   */
  public void GetLocalWord(int charPos, @ValueTypeParameter VarParameter<Integer> wordStart, @ValueTypeParameter VarParameter<Integer> wordEnd, boolean isEntryText)
  {
    if (charPos < 0)
      charPos = 0;
    // At or past the end, the word ending there is taken if there is one; otherwise the result is
    // the empty range at fLength.
    if (charPos >= fLength)
    {
      wordStart.Value = fLength;
      wordEnd.Value = fLength;
      if ((fLength > 0) && IsWordCharAt(PrevCharPos(fLength), isEntryText))
        charPos = PrevCharPos(fLength);
      else
        return;
    }
    // A non-word character is taken alone, all its bytes included.
    if (!IsWordCharAt(charPos, isEntryText))
    {
      wordStart.Value = charPos;
      wordEnd.Value = NextCharPos(charPos);
      return;
    }
    int start = charPos;
    // With fUseUnicodeCharForWd in Unicode text neither loop runs, so the word is one character.
    // Example: in "cat dog", charPos 5 gives 4 to 7.
    while ((start > 0) && IsWordCharAt(PrevCharPos(start), isEntryText) && !(fUseUnicodeCharForWd && fTextIsUnicode))
      start = PrevCharPos(start);
    int end = NextCharPos(charPos);
    while ((end < fLength) && IsWordCharAt(end, isEntryText) && !(fUseUnicodeCharForWd && fTextIsUnicode))
      end = NextCharPos(end);
    wordStart.Value = start;
    wordEnd.Value = end;
  }

  /*------------------------------------------------------------------------------------*\
	  Right to left
  \*------------------------------------------------------------------------------------*/

  /**
   * Whether the character at charPos is in a right-to-left run, and which run (1-based).
   */
  public boolean InsertInRTL(int charPos, @ValueTypeParameter VarParameter<Integer> runNum)
  {
    if (charPos < 0)
      charPos = 0;
    // Positions before 0 count as 0, and a position at the end belongs to the last run.
    int run = RunIndexAt(charPos);
    runNum.Value = run + 1;
    return fStyleTable.get(fTheRuns.get(run).sIndex).stRev;
  }

  /**
   * Arrow keys move on screen: in a run that goes the other way from the text, left and right
   * swap. checkOnly reports the swap for the caret at blinkPos; otherwise blinkPos is kept
   * inside the text.
   */
  public void FixRTLArrows(boolean checkOnly, boolean isRight, @ValueTypeParameter VarParameter<Boolean> doReverseArrow,
                           @ValueTypeParameter VarParameter<Integer> blinkPos)
  {
    if (checkOnly)
    {
      int pos = blinkPos.Value;
      // Moving back in text order the caret crosses the character before it, so that one is
      // checked: left in left-justified text, right in right-justified text.
      if (!isRight ^ fRightJust)
        pos = (pos > 0) ? PrevCharPos(pos) : pos;
      VarParameter<Integer> runParam = new VarParameter<Integer>(0);
      // Clamped to the last character; empty text counts as not reversed.
      boolean isRev = (fLength > 0) && InsertInRTL(Math.min(pos, Math.max(0, fLength - 1)), runParam);
      // Together these two steps leave doReverseArrow equal to the run's stRev, whatever
      // fRightJust is.
      doReverseArrow.Value = isRev != fRightJust;
      if (fRightJust)
        doReverseArrow.Value = !doReverseArrow.Value;
    }
    else
    {
      // Without checkOnly, blinkPos is only clamped to 0..fLength.
      if (blinkPos.Value < 0)
        blinkPos.Value = 0;
      if (blinkPos.Value > fLength)
        blinkPos.Value = fLength;
    }
  }

  /**
   * A word move in a run that reads the other way from the text lands on the far end of the
   * word: moving back goes to its start and forward to its end, in text order.
   */
  public void FixLocalWordRTL(boolean isBack, @ValueTypeParameter VarParameter<Integer> wordStart, @ValueTypeParameter VarParameter<Integer> wordEnd,
                              @ValueTypeParameter VarParameter<Integer> blinkPos)
  {
    VarParameter<Integer> runParam = new VarParameter<Integer>(0);
    // The run is found from the word's start, clamped to the last character; empty text counts as
    // not reversed.
    boolean isRev = (fLength > 0) && InsertInRTL(Math.min(wordStart.Value, fLength - 1), runParam);
    // The expression comes down to isBack XOR isRev: in a stRev run, moving back lands on wordEnd
    // and moving forward on wordStart.
    boolean goBack = isBack ^ (isRev != fRightJust) ^ fRightJust;
    blinkPos.Value = goBack ? wordStart.Value : wordEnd.Value;
  }

  /*------------------------------------------------------------------------------------*\
	  Selection and caret
  \*------------------------------------------------------------------------------------*/

  public void SetSelect(int selStart, int selEnd)
  {
    // Ordered first, then clipped. Example: 12..15 in a text of 10 bytes clips to 12..10, and the
    // last check makes it 10..10.
    if (selStart > selEnd)
    {
      int hold = selStart;
      selStart = selEnd;
      selEnd = hold;
    }
    if (selStart < 0)
      selStart = 0;
    if (selEnd > fLength)
      selEnd = fLength;
    if (selStart > selEnd)
      selStart = selEnd;
    // Only a real change resets the insert style and asks for a redraw; the caret is placed either
    // way.
    boolean changed = (selStart != fSelStart) || (selEnd != fSelEnd);
    fSelStart = selStart;
    fSelEnd = selEnd;
    if (changed)
    {
      SetTextInsertStyle();
      InvalView();
    }
    if (fIsActive && fHasBlink && (fRender != null))
      FixBlink(fSelStart);
  }

  /**
   * Asks the document to redraw the visible part of the text.
   */
  void InvalView()
  {
    // The whole view is invalidated, whatever part changed.
    if ((fInDocument != null) && (fViewRect != null))
      fInDocument.InvalDocRect(lanroRo.__Global.RectFromOTRect((OTRect) fViewRect.clone()));
  }

  /**
   * Places the caret at blinkPos: it shows only while the selection is empty and the text is
   * active, clipped to fViewRect.
   */
  public void FixBlink(int blinkPos)
  {
    if (fRender == null)
      return;
    // fHasBlink is worked out again here; a selection or an inactive text hides the caret.
    fHasBlink = fIsActive && (fSelStart == fSelEnd);
    if (!fHasBlink)
    {
      fRender.HideBlink();
      fBlinkOn = false;
      return;
    }
    VarParameter<Integer> lineParam = new VarParameter<Integer>(1);
    // The caret is one pixel wide and as high as its line, in the owner's coordinates, and
    // fSelHeight follows that line's height.
    BlinkToLNum(blinkPos, lineParam);
    TLinePosRec rec = fLinesH.GetObject(lineParam.Value);
    VarParameter<OTPoint> ptParam = new VarParameter<OTPoint>(new OTPoint());
    BlinkToPoint(blinkPos, false, ptParam);
    OTRect blinkRect = new OTRect();
    blinkRect.leftL = fDestRect.leftL + ptParam.Value.hL;
    blinkRect.rightL = blinkRect.leftL + 1;
    blinkRect.topL = fDestRect.topL + rec.total - rec.height;
    blinkRect.bottomL = fDestRect.topL + rec.total;
    fSelHeight = rec.height;
    fRender.FixBlink(blinkRect, (OTRect) fViewRect.clone());
    fBlinkOn = true;
  }

  public void ToggleBlink()
  {
    if (fRender == null)
      return;
    // Flips the phase; the caret is drawn only while fHasBlink holds.
    fBlinkOn = !fBlinkOn;
    if (fBlinkOn && fHasBlink)
      fRender.ShowBlink(fSelHeight);
    else
      fRender.HideBlink();
  }

  /**
   * Keeps the caret of an active text with an empty selection blinking.
   */
  public void Idle()
  {
    // SetSelect places the caret only while fHasBlink is set, so after a selection collapses the
    // caret comes back here.
    if (fIsActive && (fSelStart == fSelEnd) && !fHasBlink && (fRender != null))
      FixBlink(fSelStart);
  }

  /**
   * Draws a caret line at caratPos, as where a drag would drop; doErase takes it away.
   */
  public void DrawCarat(int caratPos, boolean doErase)
  {
    if ((fRender == null) || (caratPos < 0))
      return;
    // The caret spot is the one-pixel rectangle of an empty range.
    OTRect r = GetSimpleRectFromChars(caratPos, caratPos);
    fRender.SaveRenderState();
    // Erasing asks for the whole view to be redrawn rather than drawing over the line.
    if (doErase)
      InvalView();
    else
    {
      fRender.SetClippingFromOTRect((OTRect) fViewRect.clone());
      fRender.DoMoveTo(r.leftL, r.topL);
      fRender.DoLineTo(r.leftL, r.bottomL);
    }
    fRender.RestoreRenderState();
  }

  public void Activate()
  {
    fIsActive = true;
    // fHasBlink is set before FixBlink, which works it out again.
    fHasBlink = fSelStart == fSelEnd;
    if (fHasBlink && (fRender != null))
      FixBlink(fSelStart);
    // A selection is redrawn so it shows in the active colour.
    if (fSelStart != fSelEnd)
      InvalView();
  }

  public void DeActivate(boolean showInactiveSelection)
  {
    fIsActive = false;
    if (fHasBlink && (fRender != null))
      fRender.HideBlink();
    fHasBlink = false;
    fBlinkOn = false;
    // A selection is redrawn in its inactive look.
    if (fSelStart != fSelEnd)
      InvalView();
  }

  /*------------------------------------------------------------------------------------*\
	  Drawing
  \*------------------------------------------------------------------------------------*/

  /**
   * Paints the selection from selStart to selEnd with the highlight colour (grey when inactive).
   */
  public void InvertSelection(int refPos, int selStart, int selEnd, boolean doErase, boolean fromTracking, boolean doInactive, boolean doClip)
  {
    if ((fRender == null) || (selStart == selEnd))
      return;
    OTColor hilite = new OTColor();
    // Channels are 16-bit values; the inactive colour has three equal channels.
    hilite.red = (short) (doInactive ? 0xD8D8 : 0xB4B4);
    hilite.green = (short) (doInactive ? 0xD8D8 : 0xD5D5);
    hilite.blue = (short) (doInactive ? 0xD8D8 : 0xFEFE);
    fRender.SaveRenderState();
    // With doClip the painting stays inside fViewRect.
    if (doClip)
      fRender.SetClippingFromOTRect((OTRect) fViewRect.clone());
    fRender.SetForeColor(hilite);
    // Each line rectangle is painted, or erased when doErase is set.
    for (OTRect r : GetRectsFromChars(selStart, selEnd))
      if (doErase)
        fRender.DoEraseOTRect(r);
      else
        fRender.DoPaintOTRect(r);
    fRender.RestoreRenderState();
  }

  /**
   * Draws the lines that meet updateRect, each run in its own font, colour and direction.
   */
  public void TUpdate(OTRect updateRect, boolean doErase, boolean doClear, boolean doInactive)
  {
    if (fRender == null)
      return;
    // A put-off layout is done before drawing.
    if (fNeedsTextCal)
      CalText();
    // Without updateRect the whole view is drawn.
    OTRect area = (updateRect != null) ? (OTRect) updateRect.clone() : (OTRect) fViewRect.clone();
    fRender.SaveRenderState();
    fRender.SetClippingFromOTRect((OTRect) fViewRect.clone());
    if (doErase)
      fRender.DoEraseOTRect(area);
    // The selection is painted before the text so the text lies on top; doClear leaves it out, and
    // an inactive selection shows only with doInactive.
    if (!doClear && (fSelStart != fSelEnd) && (fIsActive || doInactive))
      InvertSelection(fSelStart, fSelStart, fSelEnd, false, false, !fIsActive, true);
    boolean saveUnicode = fRender.fTextIsUnicode;
    fRender.SetCGCoordMode(true);
    for (int n = 1; n <= getfNumLines(); n++)
    {
      TLinePosRec rec = fLinesH.GetObject(n);
      int lineTop = fDestRect.topL + rec.total - rec.height;
      int lineBottom = fDestRect.topL + rec.total;
      // Lines wholly above or below the area are skipped; a line touching it is drawn.
      if ((lineBottom < area.topL) || (lineTop > area.bottomL))
        continue;
      for (LineSeg seg : GetLineSegs(n))
      {
        // Tabs only move the pieces after them.
        if (seg.isTab)
          continue;
        StyleElem style = fStyleTable.get(fTheRuns.get(seg.run).sIndex);
        SetRunFont(seg.run);
        fRender.SetForeColor(lanroRo.__Global.RGBColorToOT((zenroVio.RGBColor) style.stColor.clone()));
        int baseline = lineTop + rec.theAscent;
        // A superscript of 1 to 7 raises the baseline by that many thirds of the style's stAscent:
        // 1 with an ascent of 9 gives 3 pixels.
        if ((style.stSuperScript > 0) && (style.stSuperScript < 8))
          baseline -= style.stSuperScript * style.stAscent / 3;
        OTPoint at = new OTPoint();
        at.hL = fDestRect.leftL + caltaNex.__Global.RoundToL(seg.left);
        at.vL = baseline;
        DrawSeg(seg, at);
      }
    }
    fRender.SetCGCoordMode(false);
    fRender.fTextIsUnicode = saveUnicode;
    fRender.RestoreRenderState();
  }

  /**
   * Draws one piece. A right-to-left piece of byte text is drawn with its characters reversed;
   * Unicode text is drawn in text order and the renderer places right-to-left letters itself.
   */
  void DrawSeg(LineSeg seg, OTPoint at)
  {
    // The raw bytes of the piece go to the renderer along with the string.
    int len = seg.stop - seg.start;
    byte[] bytes = new byte[len];
    for (int i = 0; i < len; i++)
      bytes[i] = fTextH.CharAtIndex(seg.start + i);
    String text;
    if (fTextIsUnicode)
      text = fTextH.CharArrayToUTF8String(seg.start, len);
    else
    {
      // Example: a rev piece "abc" is drawn as "cba".
      if (seg.rev)
        for (int i = 0; i < len / 2; i++)
        {
          byte hold = bytes[i];
          bytes[i] = bytes[len - 1 - i];
          bytes[len - 1 - i] = hold;
        }
      TCharArray piece = new TCharArray(len);
      for (int i = 0; i < len; i++)
        piece.AppendChar(bytes[i], true);
      text = piece.CharArrayToString(0, len);
    }
    // The length passed is the byte count for Unicode text and the string length otherwise.
    fRender.DrawTextAtOTPoint(text, bytes, 0, fTextIsUnicode ? len : text.length(), 0, at, 0.0, false);
  }

  /*------------------------------------------------------------------------------------*\
	  Scrolling
  \*------------------------------------------------------------------------------------*/

  /**
   * Scrolls so that lineNum is the top line of the view.
   */
  public void ScrollToLine(int lineNum)
  {
    int numLines = getfNumLines();
    if (lineNum > numLines)
      lineNum = numLines;
    int topPixel = (lineNum <= 1) ? 0 : fLinesH.GetObject(lineNum - 1).total;
    VarParameter<Integer> delta = new VarParameter<Integer>(topPixel - (fViewRect.topL - fDestRect.topL));
    ScrollPixels(delta);
  }

  /**
   * Moves the text up by deltaScroll pixels (down when negative), no further than its ends;
   * deltaScroll returns the distance moved.
   */
  public void ScrollPixels(@ValueTypeParameter VarParameter<Integer> deltaScroll)
  {
    int scrolled = fViewRect.topL - fDestRect.topL;
    int textHeight = (getfNumLines() > 0) ? fLinesH.GetObject(getfNumLines()).total : 0;
    // Example: text 500 high in a view 200 high can scroll 300; with 250 scrolled, a request of
    // 100 stops at 300 and returns 50.
    int maxScroll = Math.max(0, textHeight - (fViewRect.bottomL - fViewRect.topL));
    int newScroll = scrolled + deltaScroll.Value;
    if (newScroll > maxScroll)
      newScroll = maxScroll;
    if (newScroll < 0)
      newScroll = 0;
    deltaScroll.Value = newScroll - scrolled;
    if (deltaScroll.Value != 0)
    {
      // Moving fDestRect up scrolls the text while fViewRect stays.
      fDestRect.topL -= deltaScroll.Value;
      fDestRect.bottomL -= deltaScroll.Value;
      InvalView();
      if (fIsActive && fHasBlink)
        FixBlink(fSelStart);
    }
  }

  /*------------------------------------------------------------------------------------*\
	  Mouse
  \*------------------------------------------------------------------------------------*/

  /**
   * A click sets the caret at refBlink, extends the selection from its far end, or selects the
   * word when selectWd is set.
   */
  public void Click(VarParameter<ClickSelectRec> clickInfo, boolean inEntryBox)
  {
    ClickSelectRec info = clickInfo.Value;
    int pos = info.refBlink;
    if (info.selectWd)
    {
      VarParameter<Integer> startParam = new VarParameter<Integer>(0);
      VarParameter<Integer> endParam = new VarParameter<Integer>(0);
      GetLocalWord(pos, startParam, endParam, inEntryBox);
      // Extending by words takes the union of the selection and the word.
      if (info.extend)
        SetSelect(Math.min(fSelStart, startParam.Value), Math.max(fSelEnd, endParam.Value));
      else
        SetSelect(startParam.Value, endParam.Value);
    }
    else if (info.extend)
    {
      // the end further from the click stays put
      int anchor = (Math.abs(pos - fSelStart) > Math.abs(pos - fSelEnd)) ? fSelStart : fSelEnd;
      SetSelect(Math.min(anchor, pos), Math.max(anchor, pos));
      // bStart is the fixed end that tracking extends from.
      info.bStart = anchor;
    }
    else
    {
      SetSelect(pos, pos);
      info.bStart = pos;
    }
    // lastSelect lets DoTracking skip points that give the same position.
    info.lastSelect = pos;
  }

  public void InitTracking(VarParameter<ClickSelectRec> clickInfo)
  {
    ClickSelectRec info = clickInfo.Value;
    if (info.extend)
    {
      // The same anchor rule as Click: the end further from the click stays.
      info.bStart = (Math.abs(info.refBlink - fSelStart) > Math.abs(info.refBlink - fSelEnd)) ? fSelStart : fSelEnd;
      SetSelect(Math.min(info.bStart, info.refBlink), Math.max(info.bStart, info.refBlink));
    }
    else
    {
      info.bStart = info.refBlink;
      SetSelect(info.refBlink, info.refBlink);
    }
    info.lastSelect = info.refBlink;
    info.isContinue = true;
  }

  /**
   * Extends the selection from bStart to the character under newPt, by words when selectWd is
   * set. Leaving the view with escapeOK set asks the caller to escape.
   */
  public void DoTracking(@ValueTypeParameter VarParameter<OTPoint> newPt, VarParameter<ClickSelectRec> clickInfo, @ValueTypeParameter VarParameter<Boolean> doEscape)
  {
    ClickSelectRec info = clickInfo.Value;
    OTPoint pt = newPt.Value;
    doEscape.Value = false;
    // Only leaving above or below the view can escape, and the selection then stays as it was.
    if (info.escapeOK && (pt != null) && ((pt.vL < fViewRect.topL) || (pt.vL > fViewRect.bottomL)))
    {
      doEscape.Value = true;
      info.escapedBefore = true;
      return;
    }
    // clipToLine is passed as false and atEnd is not used.
    int pos = PointToBlink(pt, false, new VarParameter<Boolean>(false));
    if (pos == info.lastSelect)
      return;
    int selStart = Math.min(info.bStart, pos);
    int selEnd = Math.max(info.bStart, pos);
    // Both ends grow to whole words; the end is looked up on the character before selEnd, so a
    // boundary right after a word does not take in the next word. Example: "cat dog" dragged from
    // 0 to 5 selects 0 to 7.
    if (info.selectWd)
    {
      VarParameter<Integer> startParam = new VarParameter<Integer>(0);
      VarParameter<Integer> endParam = new VarParameter<Integer>(0);
      GetLocalWord(selStart, startParam, endParam, info.inEntryBox);
      selStart = startParam.Value;
      GetLocalWord((selEnd > 0) ? selEnd - 1 : 0, startParam, endParam, info.inEntryBox);
      selEnd = Math.max(selEnd, endParam.Value);
    }
    SetSelect(selStart, selEnd);
    info.lastSelect = pos;
  }

  public void FinishTracking(VarParameter<ClickSelectRec> clickInfo)
  {
    // The caret is placed once tracking ends, at the selection's start.
    clickInfo.Value.isContinue = false;
    if (fIsActive && (fRender != null))
      FixBlink(fSelStart);
  }

  /*------------------------------------------------------------------------------------*\
	  Editing
  \*------------------------------------------------------------------------------------*/

  public void GetStringFromText(VarParameter<String> sText)
  {
    if (fTextIsUnicode)
      sText.Value = fTextH.CharArrayToUTF8String(0, fLength);
    else
      sText.Value = fTextH.CharArrayToString(0, fLength);
  }

  /**
   * Replaces all the characters with len of theChars from offset, in the style of the first run.
   * With no theChars, the fLength characters that the caller built in fTextH are taken as they are.
   */
  public void SetText(TCharArray theChars, int offset, int len, boolean doRecalc)
  {
    // With no theChars, fTextH and fLength are kept as the caller left them.
    if (theChars != null)
    {
      fTextH.Clear();
      if (len < 0)
        len = 0;
      if (len > 0)
        fTextH.InsertCharsAtIndex(theChars, offset, len, 0, true);
      fLength = len;
    }
    // All runs but the first are dropped, and the whole text takes run 0's style.
    int firstStyle = fTheRuns.get(0).sIndex;
    fTheRuns.clear();
    SRun run = new SRun();
    run.endCPos = fLength;
    run.sIndex = firstStyle;
    fTheRuns.add(run);
    // The selection becomes a caret at 0.
    fSelStart = 0;
    fSelEnd = 0;
    fInsertStyle = CopyStyle(fStyleTable.get(firstStyle));
    if (doRecalc)
      CalText();
    else
      fNeedsTextCal = true;
    InvalView();
  }

  public void SetText(TCharArray theChars, int len, boolean doRecalc)
  {
    SetText(theChars, 0, len, doRecalc);
  }

  public int LengthAfterInsert(int nInsert)
  {
    // Example: 100 bytes with 10..15 selected and 3 to insert gives 98.
    return fLength - (fSelEnd - fSelStart) + nInsert;
  }

  /**
   * Takes the characters from startPos to stopPos out of the text and its runs.
   */
  void DeleteRange(int startPos, int stopPos)
  {
    int len = stopPos - startPos;
    if (len <= 0)
      return;
    fTextH.RemoveCharsAtIndex(startPos, len, true);
    fLength -= len;
    // Runs ending after the range move back by len, and runs ending inside it end at startPos.
    // Example: runs ending at 5, 10 and 20 with 3..12 deleted end at 3, 3 and 11.
    for (SRun run : fTheRuns)
      if (run.endCPos >= stopPos)
        run.endCPos -= len;
      else if (run.endCPos > startPos)
        run.endCPos = startPos;
    // drop the runs left empty, keeping one
    int prevEnd = 0;
    int i = 0;
    // Runs that no longer pass the end of the run before are empty and removed: the example keeps
    // runs ending at 3 and 11.
    while (i < fTheRuns.size())
      if ((fTheRuns.size() > 1) && (fTheRuns.get(i).endCPos <= prevEnd))
        fTheRuns.remove(i);
      else
        prevEnd = fTheRuns.get(i++).endCPos;
    // Keeps the last run on the new fLength.
    fTheRuns.get(fTheRuns.size() - 1).endCPos = fLength;
  }

  /**
   * Puts len characters in place of the selection, in the insert style, and leaves the caret
   * after them.
   */
  public void DoTextInsert(TCharArray theChars, int len, boolean doRecalc)
  {
    // The selection goes first, so pos is where it began.
    DeleteRange(fSelStart, fSelEnd);
    int pos = fSelStart;
    if ((theChars != null) && (len > 0))
    {
      fTextH.InsertCharsAtIndex(theChars, 0, len, pos, true);
      fLength += len;
      // The insert style gets a table index, reusing an equal style if there is one.
      int styleIndex = StyleIndexOf(CopyStyle(fInsertStyle));
      // The inserted bytes join the run holding the character before pos, or run 0 at the start.
      int run = (pos == 0) ? 0 : RunIndexAt(pos - 1);
      // Text that was empty has one run, which simply takes the insert style.
      boolean isEmptyText = fLength == len;
      if (isEmptyText)
        fTheRuns.get(0).sIndex = styleIndex;
      // That run and every run after it grow by len.
      for (int i = run; i < fTheRuns.size(); i++)
        fTheRuns.get(i).endCPos += len;
      fTheRuns.get(fTheRuns.size() - 1).endCPos = fLength;
      // When that run's style differs, the inserted bytes are split off, restyled and merged with
      // any equal neighbour. Example: inserting 2 bytes at 4 into one run of 10 in style A gives
      // runs ending at 4, 6 and 12, the middle one in the insert style.
      if (!isEmptyText && (fTheRuns.get(run).sIndex != styleIndex))
      {
        SplitRunAt(pos);
        SplitRunAt(pos + len);
        fTheRuns.get(RunIndexAt(pos)).sIndex = styleIndex;
        ConsolidateRuns(1, fTheRuns.size());
      }
    }
    else
      len = 0;
    // The caret goes after the inserted bytes, or stays at pos when nothing was inserted.
    fSelStart = pos + len;
    fSelEnd = fSelStart;
    if (doRecalc)
    {
      CalText();
      InvalView();
      if (fIsActive && fHasBlink)
        FixBlink(fSelStart);
    }
    else
      fNeedsTextCal = true;
  }

  public void InsertText(TCharArray addText, int len, String fontName, short fontSize, byte fontFace, boolean isRTL,
                         @ValueTypeParameter VarParameter<OTColor> theColor)
  {
    // The given style replaces the insert style for this and later typing, with no superscript or
    // small caps.
    fInsertStyle = MakeStyle(fontName, fontSize, fontFace, theColor.Value, (short) 0, false, isRTL);
    DoTextInsert(addText, len, true);
  }

  public void TextDelete()
  {
    if (fSelStart == fSelEnd)
      return;
    // The insert style is read before the bytes go, so the next typing continues in the style
    // before the selection.
    SetTextInsertStyle();
    DeleteRange(fSelStart, fSelEnd);
    fSelEnd = fSelStart;
    CalText();
    InvalView();
    if (fIsActive && fHasBlink)
      FixBlink(fSelStart);
  }

  /**
   * Puts the selected text on the clipboard given, or hands it to the document's copy.
   */
  public void TextCopy(Object theCopyToScrap)
  {
    if (fSelStart == fSelEnd)
      return;
    // Only a ClipboardManager gets the text directly, as plain text labelled "text".
    if (theCopyToScrap instanceof android.content.ClipboardManager)
    {
      String sText = fTextIsUnicode ? fTextH.CharArrayToUTF8String(fSelStart, fSelEnd - fSelStart)
              : fTextH.CharArrayToString(fSelStart, fSelEnd - fSelStart);
      ((android.content.ClipboardManager) theCopyToScrap).setPrimaryClip(android.content.ClipData.newPlainText("text", sText));
    }
    else if (fInDocument != null)
      fInDocument.CopySimpleText(this, theCopyToScrap);
  }

  /**
   * Inserts the clipboard's text in place of the selection; doPasteAndMatchStyle keeps the style
   * at the caret (pasted text is plain, so it always does). Character 10 becomes 13.
   */
  public void Paste(Object clipboard, boolean doPasteAndMatchStyle, @ValueTypeParameter VarParameter<Integer> lenPasted)
  {
    lenPasted.Value = 0;
    CharSequence pasted = null;
    if (clipboard instanceof android.content.ClipboardManager)
    {
      android.content.ClipData clip = ((android.content.ClipboardManager) clipboard).getPrimaryClip();
      if ((clip != null) && (clip.getItemCount() > 0))
        pasted = clip.getItemAt(0).getText();
    }
    else if (clipboard instanceof CharSequence)
      pasted = (CharSequence) clipboard;
    if ((pasted == null) || (pasted.length() == 0))
      return;
    // CRLF pairs become one 13 first, then any remaining LF becomes 13.
    String sText = pasted.toString().replace("\r\n", "\r").replace('\n', '\r');
    TCharArray chars = new TCharArray(sText.length());
    if (fTextIsUnicode)
      chars.UTF8StringToCharArray(sText);
    else
      chars.StringToCharArray(sText);
    // The document may refuse the new length; then nothing changes and lenPasted stays 0.
    if ((fInDocument != null) && !fInDocument.LongTextEntryOK(LengthAfterInsert(chars.NumChars()), (short) 1))
      return;
    // The pasted text takes the style of the character before the selection.
    SetTextInsertStyle();
    DoTextInsert(chars, chars.NumChars(), true);
    lenPasted.Value = chars.NumChars();
  }

  /**
   * A typed key: backspace (8) and forward delete (127) remove the selection or one character,
   * the arrows (28 to 31) move, and anything else is inserted (its UTF-8 bytes in Unicode text).
   * Greek and Hebrew keyboards correct the key and its neighbours first.
   */
  public void KeyIn(byte key, String unicodeChar)
  {
    int theKey = key & 0xff;
    if ((theKey >= 28) && (theKey <= 31))
    {
      // Typed arrows move without shift or option.
      ArrowIn((short) theKey, false, false);
      return;
    }
    // The correction applies only to byte text and only when this text is its owner's fAText.
    if ((fFromUserText != null) && !fTextIsUnicode && (fFromUserText.fAText == this))
    {
      VarParameter<UnsignedByte> keyParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(key));
      __Global.CorrectGreekHebrewChar(fFromUserText, keyParam);
      theKey = keyParam.Value.byteValue() & 0xff;
    }
    if ((theKey == 8) || (theKey == 127))
    {
      // With a caret, the selection is first widened by one whole character, back for 8 and
      // forward for 127; at the start or the end there is nothing to delete.
      if (fSelStart == fSelEnd)
      {
        if (theKey == 8)
        {
          if (fSelStart == 0)
            return;
          fSelStart = PrevCharPos(fSelStart);
        }
        else
        {
          if (fSelEnd >= fLength)
            return;
          fSelEnd = NextCharPos(fSelEnd);
        }
      }
      TextDelete();
      return;
    }
    TCharArray chars = new TCharArray(4);
    if (fTextIsUnicode && (unicodeChar != null) && (unicodeChar.length() > 0))
      chars.UTF8StringToCharArray(unicodeChar);
    else
      chars.AppendChar((byte) theKey, true);
    // The document may refuse the new length, and then the key is dropped.
    if ((fInDocument != null) && !fInDocument.LongTextEntryOK(LengthAfterInsert(chars.NumChars()), (short) 1))
      return;
    // Over a selection the typed text takes the style before it; at a caret the insert style stays
    // as it is, including any style set since the caret was placed.
    if (fSelStart != fSelEnd)
      SetTextInsertStyle();
    DoTextInsert(chars, chars.NumChars(), true);
  }

  /**
   * Arrow keys 28 left, 29 right, 30 up, 31 down. Option moves by words; shift extends the
   * selection. Left and right go the way the text is shown.
   */
  public void ArrowIn(short chCode, boolean isShift, boolean isOption)
  {
    boolean isRight = chCode == 29;
    boolean isLeft = chCode == 28;
    boolean isUp = chCode == 30;
    boolean isDown = chCode == 31;
    // Right and down start from the selection's end, left and up from its start.
    int pos = (isRight || isDown) ? fSelEnd : fSelStart;
    // Without shift, left or right on a selection only collapses it to the end on that side.
    if (!isShift && (fSelStart != fSelEnd) && (isLeft || isRight))
    {
      VarParameter<Boolean> reverse = new VarParameter<Boolean>(false);
      FixRTLArrows(true, isRight, reverse, new VarParameter<Integer>(pos));
      pos = (isRight ^ reverse.Value) ? fSelEnd : fSelStart;
      SetSelect(pos, pos);
      return;
    }
    if (isLeft || isRight)
    {
      VarParameter<Boolean> reverse = new VarParameter<Boolean>(false);
      VarParameter<Integer> posParam = new VarParameter<Integer>(pos);
      FixRTLArrows(true, isRight, reverse, posParam);
      // forward is isRight XOR the run's stRev.
      boolean forward = isRight ^ reverse.Value;
      if (isOption)
      {
        VarParameter<Integer> startParam = new VarParameter<Integer>(0);
        VarParameter<Integer> endParam = new VarParameter<Integer>(0);
        // A word move first passes the non-word characters in its way, then jumps to the far end
        // of the word it reaches. Example: "cat  dog" with the caret at 3 moving forward lands at
        // 8.
        int from = forward ? pos : PrevCharPos(pos);
        while (forward ? ((from < fLength) && !IsWordCharAt(from, false)) : ((from > 0) && !IsWordCharAt(from, false)))
          from = forward ? NextCharPos(from) : PrevCharPos(from);
        GetLocalWord(from, startParam, endParam, false);
        pos = forward ? endParam.Value : startParam.Value;
      }
      else
        pos = forward ? NextCharPos(pos) : PrevCharPos(pos);
    }
    else
    {
      // Up and down keep the caret's horizontal place on the new line; past the first or last line
      // they go to the start or end of the text.
      VarParameter<Integer> lineParam = new VarParameter<Integer>(1);
      BlinkToLNum(pos, lineParam);
      int lineNum = lineParam.Value + (isDown ? 1 : -1);
      if (lineNum < 1)
        pos = 0;
      else if (lineNum > getfNumLines())
        pos = fLength;
      else
      {
        int refWidth = WidthFromEdge(LineStart(lineParam.Value), pos, LineVisibleEnd(lineParam.Value), lineParam.Value);
        VarParameter<Integer> posParam = new VarParameter<Integer>(pos);
        WidthToBlink(refWidth, lineNum, false, posParam);
        pos = posParam.Value;
      }
    }
    if (isShift)
    {
      // Shift keeps the end opposite the move as the anchor.
      int anchor = (isRight || isDown) ? fSelStart : fSelEnd;
      SetSelect(Math.min(anchor, pos), Math.max(anchor, pos));
    }
    else
      SetSelect(pos, pos);
  }
}
