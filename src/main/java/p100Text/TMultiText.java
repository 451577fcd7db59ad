/*
 * Holds the text panes built from one TUserTextGrp, records the tallest pane's depth, and maps
 * index entries to line numbers. The group constructor creates one pane, and SplitTabbedText may
 * then swap in a new pane array and count. CalculateText lays out the first fNumHText panes
 * through __Global.UpdateHTextSize, recomputes fTextDepth from each pane's last line record, and
 * then calls UpdateIndexInfo, which reads the laid-out lines of pane 0. Free releases the same
 * panes that the layout loop visits and clears the index array.
 */
package p100Text;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import com.braveria.lsb.AccordanceApp;

import zenroVio.OTColor;
import zenroVio.OTRect;

import lanroRo.TRender;

public class TMultiText extends TObject
{  
  // if fNumHText is > 1, then fHasSelection_0Base tells if that pane
  // has a selection.
  public short fNumHText;
  /**
   * Only slots 0 to fNumHText-1 hold live panes; Free and CalculateText index them 1-based as i-1.
   */
  public TText[] fTheHText = new TText[16];
  public boolean[] fHasSelection_0Base = new boolean[16];
  public int fTextDepth;   // max depth of fTheHText
  /**
   * Each entry pairs a character position, read with NCharAtIndex, with a line number, written
   * with SetNLine; both are addressed 1-based.
   */
  public TIndexArray fIndexInfo;
  /**
   * fNumIndices is how many index entries UpdateIndexInfo maps; the group constructor starts it at
   * 0, so no entry is mapped until something raises it.
   */
  public int fNumIndices, fIndexBegin;
  public int fIndexBlockSize;
  public
  boolean fTextIsUnicode;
  public boolean fUseUnicodeCharForWd;
  
  /**
   * Used by MetaClass.new__2; it creates only the index array and leaves fNumHText at 0 with no
   * panes.
   */
  public TMultiText()
  {
    fIndexInfo = new TIndexArray();
  }

  public TMultiText(TUserTextGrp fromTextGroup)
  {
    OTColor initColor = new OTColor();
    fNumHText = 1;

    fTextIsUnicode = fromTextGroup.fTextIsUnicode;
    fUseUnicodeCharForWd = fromTextGroup.fUseUnicodeCharForWd;
    // the second pane draws with its own render
    TRender aRender;
    // A primary presenter draws with the main render and any other presenter with the second-pane
    // render.
    if (fromTextGroup.fInDocument.fPresenter.IsPrimary()) {
      aRender = AccordanceApp.GetRender();
    } else {
      aRender = AccordanceApp.GetRender2ndPane();
    }
    // A null color or view rect in the group reaches the pane as null instead of a clone.
    initColor = fromTextGroup.fInitColor != null
      ? (OTColor)fromTextGroup.fInitColor.clone() : null;

    fTheHText[0] = new TText(fromTextGroup,
      aRender,
      fromTextGroup.fViewRect != null ? (OTRect)fromTextGroup.fViewRect.clone() : null,
      fromTextGroup.fInitFontName, (short)fromTextGroup.fInitSize,
      initColor != null ? (OTColor)initColor.clone() : null, fromTextGroup.fRightJust);

    // The TText constructor takes no Unicode flags, so they are copied onto the pane after it is
    // built.
    fTheHText[0].fTextIsUnicode = fTextIsUnicode;
    fTheHText[0].fUseUnicodeCharForWd = fUseUnicodeCharForWd;
    // The line record at index getfNumLines is the last line, and its total serves as the pane's
    // full depth.
    fTextDepth = fTheHText[0].fLinesH.GetObject(
      fTheHText[0].getfNumLines()).total;
    fIndexBlockSize = 10;  // allocation chunk size
    fIndexBegin = 0;
    fNumIndices = 0;  // num entries in index
    fIndexInfo = new TIndexArray(10);
    fHasSelection_0Base[0] = false;
  }

  @Override
  public void Free()
  {
    // The loop frees only the first fNumHText panes; slots beyond that count are left alone.
    for (int i = 1, stop = fNumHText; i <= stop; i++) {
      fTheHText[i-1].Free();
    }
    if (fIndexInfo != null) {
      fIndexInfo.Clear();
    }
    super.Free();
  }

  public void GetTopTabTable(@ValueTypeParameter VarParameter<TabTable> theTabTable)
  {
    // Only the count is cleared, so CalculateText lays out with a tab table that has no tabs.
    theTabTable.Value.numTabs = 0;
  }

  public void CalculateText(OTRect viewRect, int destVOffset)
  {
    TabTable theTabTable = new TabTable();

    // VarParameter stands in for by-reference arguments, and each value is read back after the
    // call.
    VarParameter tabTableRef = new VarParameter<TabTable>(theTabTable);
    GetTopTabTable(tabTableRef);
    theTabTable = (TabTable)tabTableRef.Value;

    VarParameter textsRef = new VarParameter<TText[]>(fTheHText);
      OTRect clonedViewRect;
    // A null viewRect is passed on as null; otherwise the callee gets a clone instead of the
    // caller's rect.
    if (viewRect != null) {
      clonedViewRect = (OTRect)viewRect.clone();
    } else {
      clonedViewRect = viewRect;
    }

    VarParameter tabsRef = new VarParameter<TabTable>(theTabTable);
    __Global.UpdateHTextSize((short)fNumHText, textsRef,
      clonedViewRect, destVOffset, tabsRef);
    // UpdateHTextSize may hand back another array, so the field is reassigned from the wrapper.
    fTheHText = (TText[])textsRef.Value;
    theTabTable = (TabTable)tabsRef.Value;

    // set fTextDepth : the max over all panes.
    fTextDepth = fTheHText[0].fLinesH.GetObject(
      fTheHText[0].getfNumLines()).total;
    // Pane 1 already seeded fTextDepth, so the loop starts at pane 2; for example, totals 120, 340
    // and 200 give 340.
    for (int i = 2, stop = fNumHText; i <= stop; i++) {
      TLinePosRec lp = fTheHText[i-1].fLinesH.GetObject(
        fTheHText[i-1].getfNumLines());
      if (lp.total > fTextDepth) fTextDepth = lp.total;  // depth to this point
    }
    // This runs last because BlinkToLNum needs the lines that were just laid out.
    UpdateIndexInfo();
  }

  public void UpdateIndexInfo( )
  {
    int wholeLine;
    if (fNumHText > 1) {  // if not alone, can't have indices
      fIndexInfo.SetNLine(1, 1);
    }
        else
        {  // add index offsets to lines specified by search
      wholeLine = 0;
      final int isStop = fNumIndices;
      int offset;
      for (int is = 1; is <= isStop; is++) {
        TText hTextPtr = fTheHText[0];
        offset = fIndexInfo.NCharAtIndex(is) + 1;
        VarParameter wholeLineRef = new VarParameter<Integer>(wholeLine);
        // The line found for the previous entry is passed in, and the call writes the new line
        // back into wholeLineRef.
        hTextPtr.BlinkToLNum(offset, wholeLineRef);
        wholeLine = (int)wholeLineRef.Value;
        fIndexInfo.SetNLine(wholeLine, is);
      }
    }
  }

  public void SplitTabbedText(
    @ValueTypeParameter VarParameter<TabTable> theTabTable)
  {
    short numHText = (short)fNumHText;
    TText[] theHTextArray = fTheHText;

    VarParameter textsRef = new VarParameter<TText[]>(theHTextArray);
    VarParameter numRef = new VarParameter<Short>(numHText);
    VarParameter tabsRef = new VarParameter<TabTable>(theTabTable.Value);
    __Global.SplitTabbedHText(textsRef, numRef, tabsRef,
      fTextIsUnicode, fUseUnicodeCharForWd);
    theHTextArray = (TText[])textsRef.Value;
    numHText = (short)numRef.Value;
    theTabTable.Value = (TabTable)tabsRef.Value;

    // Both fields are written only after SplitTabbedHText returns, so the count and the array
    // change together.
    fNumHText = numHText;
    fTheHText = theHTextArray;
  }

  /** {@inheritDoc} */
  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TObject.MetaClass
  {
    public static final MetaClass Instance;

    static {
      Instance = new MetaClass();
    }

    protected MetaClass()
    {
      super();
    }

    /** {@inheritDoc} */
    @Override
    public Class ActualType()
    {
      return TMultiText.class;
    }

    @Override
    public Object new__2()
    {
      return new TMultiText();
    }

    public Object new_(TUserTextGrp grp)
    {
      return new TMultiText(grp);
    }
  }
}
