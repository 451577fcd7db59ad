/*
 * Keeps the go-to panel state for a TGoToDoc: layout of its controls, an editable reference text
 * in fVsText, and a ten-slot history of visited positions. The constructor fills the history with
 * ten zeros and picks 4 or 2 button sets, then MoveItemLocations resets control positions and
 * sizes control 425 from GetTextRect. UpdateGotoInfoAfterControlAction sends control numbers to
 * button actions, history stepping, or reference insertion. GoToNextMark walks the document's mark
 * list and calls UpdateHyperRecord, which records positions and relies on checkHyperOverflow to
 * keep the list at ten entries.
 */
package fenleLin;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.Rect;
import zenroVio.TCharArray;

import p001Global.AccordEvent;

import p100Text.TUserText;

import p205Version.TProtoRefList;
import p205Version.TRefListGroup;

import jalviVik.THelpsRefList;

import drateVex.TEntryDoc;

public class TProtoGoToInfo extends TObject
{

/**
 * Read by GetTextRect to place the text rect relative to the frame's right edge; nothing in this
 * class assigns them, so they stay 0 unless set from outside.
 */
public short fTextLabelWidth, fTextLabelX;
public TGoToDoc fFromSearchDoc;
/**
 * When true, UpdateHyperRecord records nothing and MoveItemLocations leaves controls 465 and 460
 * where they are.
 */
public boolean fIsUserTool;
/**
 * 1-based slot of the current history position in fHyperPos0Base; 0 means nothing recorded yet.
 */
public short fHyperIndex;
/**
 * Count of history slots in use, capped at 10 by checkHyperOverflow.
 */
public short fNumHyper;
/**
 * Kept at exactly ten entries: slots are replaced with set, and overflow removes the first entry
 * and appends a 0.
 */
public AcArrayList<Integer> fHyperPos0Base;
/**
 * Go-to button controls run from 401 to 400 + 2 * fMaxGoToBtns, so 401..408 for 4 sets and
 * 401..404 for 2.
 */
public short fMaxGoToBtns;
public TUserText fVsText;
/**
 * DoTerminate calls GoToVerseEntry only while this is set.
 */
public boolean fTextDirty;


public TProtoGoToInfo(TGoToDoc fromSearchDoc, short labelRsrcID)
{
  fFromSearchDoc = fromSearchDoc;
  fIsUserTool = (fromSearchDoc.DocumentType() == 17);
  fNumHyper = fHyperIndex = 0;
  fHyperPos0Base = new AcArrayList<Integer>();
  // Loop runs for counter 0 through 9, so the history holds ten zeros and UpdateHyperRecord can
  // set any slot by index.
  int counter = 0;
  if (counter <= 9) do {
    fHyperPos0Base.add(0);
  } while (++counter != 10);
  if (labelRsrcID == 410)
    fMaxGoToBtns = 4;
  else
    fMaxGoToBtns = 2;
  fVsText = new TUserText();
  // Set to true and then cleared by UnmarkText, so the object starts with fTextDirty false.
  fTextDirty = true;
  UnmarkText();
}

@Override
public void Free()
{
  fVsText.Free();
  super.Free();
}

public void GetEntryLanguage(int theIndexNum, @ValueTypeParameter VarParameter<Short> language) /* virtual */
{
  // Every entry reports language 1 here, whatever theIndexNum is.
  language.Value = (short) 1;
}

public void GetTextFontInfo(short language, VarParameter<String> fontName, @ValueTypeParameter VarParameter<Short> fontSize, @ValueTypeParameter VarParameter<Boolean> isRTL) /* virtual */
{
  byte theStyle;

  theStyle = 0;
  // Copies go into untyped holders for GetDefaultFontInfo; the style it returns is read back into
  // theStyle but is not passed to the caller.
  VarParameter fontNameRef = new VarParameter<>(fontName.Value);

  VarParameter fontSizeRef = new VarParameter<>(fontSize.Value);
  VarParameter styleRef = new VarParameter<>(theStyle);

  VarParameter isRtlRef = new VarParameter<>(isRTL.Value);
  sybeVik.__Global.GetDefaultFontInfo(language, fontNameRef, fontSizeRef, styleRef, isRtlRef, true, false);
  fontName.Value = (String) fontNameRef.Value;

  fontSize.Value = (short) fontSizeRef.Value;
  theStyle = (byte) styleRef.Value;
  isRTL.Value = (boolean) isRtlRef.Value;
}

public void GetTextSizeInfo(@ValueTypeParameter VarParameter<Short> theWidth, @ValueTypeParameter VarParameter<Short> theXPos) /* virtual */
{
  Rect aRect = new Rect();
  // Only the width of control 480 is used: a width of 60 gives theXPos = -150 - 60 = -210, an
  // offset that GetTextRect-style callers add to the frame's right edge.
  aRect = torreVo.__Global.GetViewControlRect(fFromSearchDoc.GetAccordView(), 480);

  theWidth.Value = (short) 110;
  theXPos.Value = (short) (-150 - (aRect.getRight() - aRect.getLeft()));
}

public void GetTextRect(@ValueTypeParameter VarParameter<Rect> rText)
{
  Rect aRect = new Rect();
  aRect = torreVo.__Global.GetViewFrameBounds(fFromSearchDoc);
  // The rect is 16 high and sits 23 above the frame bottom; for a bottom of 100 that is top 77 and
  // bottom 93.
  rText.Value.setTop(aRect.getBottom() - 23);
  rText.Value.setBottom(rText.Value.getTop() + 16);
  rText.Value.setLeft(aRect.getRight() + fTextLabelX);
  rText.Value.setRight(rText.Value.getLeft() + fTextLabelWidth);
}

public void ShowHideVerseRef(Rect textRect, boolean drawVerseRef, boolean changeRectSize, boolean doFixText)
{

  // With the view's controls hidden, only the was-hidden state of 425 is recorded instead of
  // showing or hiding it.
  if (fFromSearchDoc.GetAccordView().fControlsAreHidden)
    torreVo.__Global.SetViewControlWasHidden(fFromSearchDoc.GetAccordView(), 425, !drawVerseRef);
  else
    torreVo.__Global.ShowHideViewControl(fFromSearchDoc.GetAccordView(), 425, drawVerseRef);
  // The document text is switched with SetNewText(265, 1) only when the reference is not drawn,
  // the document is showing fVsText, and an entry text exists.
  if (drawVerseRef || (fFromSearchDoc.fTheText != fVsText) || (fFromSearchDoc.fEntryText == null))
    return;
  fFromSearchDoc.SetNewText((short) 265, (short) 1);
}

public void MoveItemLocations()
{
  Rect textRect = new Rect();
  boolean drawVerseRef, changeRectSize;

  changeRectSize = false;
  // For each button set n, moves controls 2n+399, n+415 and 2n+400; with two sets that is 401,
  // 416, 402, then 403, 417, 404.
  int counter = 1;
  int limit = fMaxGoToBtns;
  if (counter <= limit) {
    limit += 1;
    do  {
      torreVo.__Global.MoveControlToDefault(counter * 2 - 1 + 400, fFromSearchDoc.GetAccordView());
      torreVo.__Global.MoveControlToDefault(counter + 415, fFromSearchDoc.GetAccordView());
      torreVo.__Global.MoveControlToDefault(counter * 2 + 400, fFromSearchDoc.GetAccordView());
    } while(++counter != limit);
  }
  torreVo.__Global.MoveControlToDefault(450, fFromSearchDoc.GetAccordView());

  if (fFromSearchDoc.HasVersePanes())
    torreVo.__Global.MoveControlToDefault(480, fFromSearchDoc.GetAccordView());

  if (!fIsUserTool) {
    torreVo.__Global.MoveControlToDefault(465, fFromSearchDoc.GetAccordView());
    torreVo.__Global.MoveControlToDefault(460, fFromSearchDoc.GetAccordView());
  }
  VarParameter textRectRef = new VarParameter<>(textRect);
  GetTextRect(textRectRef);
  textRect = (Rect) textRectRef.Value;

  VarParameter textRectParam = new VarParameter<>(textRect);
  VarParameter changeRectSizeRef = new VarParameter<>(changeRectSize);
  // ShowVerseRef does not write changeRectSize, so it is still false when checked below.
  drawVerseRef = ShowVerseRef(textRectParam,changeRectSizeRef);
  textRect = (Rect) textRectParam.Value;
  changeRectSize = (boolean) changeRectSizeRef.Value;
  if (changeRectSize) {
    changeRectSize = !lanroRo.__Global.OTEqualRect((Rect) textRect.clone(), torreVo.__Global.GetViewControlRect(fFromSearchDoc.GetAccordView(), 425));
  }
  // Control 425 takes the computed rect whether or not it is shown, and 480 is marked as
  // overlapping when the reference is not drawn.
  torreVo.__Global.SizeViewControl(fFromSearchDoc.GetAccordView(), 425, (Rect) textRect.clone());
  torreVo.__Global.SetViewOverlap(fFromSearchDoc.GetAccordView(), 480, !drawVerseRef);
  ShowHideVerseRef((Rect) textRect.clone(), drawVerseRef, changeRectSize, false);
}

public short GetNumVisibleBtnSets()
{
  short result;
  int ctrlNo;

  ctrlNo = fMaxGoToBtns;
  // The mark button is the last go-to control (408 with four sets); when it is invisible, one
  // fewer set is counted.
  if (torreVo.__Global.ViewControlIsInvisible(fFromSearchDoc.GetAccordView(), GetMarkBtnControlNum(false)))
    result = (short) (ctrlNo - 1);
  else
    result = (short) ctrlNo;
  return result;
}

public short GetMarkBtnControlNum(boolean isUp)
{
  short result;
  // With two sets this gives 404, or 403 when isUp.
  result = (short) (fMaxGoToBtns * 2 + 400);
  if (isUp)
    result -= 1;
  return result;
}

public boolean ShowVerseRef(@ValueTypeParameter VarParameter<Rect> textRect, @ValueTypeParameter VarParameter<Boolean> changeRectSize)
{
  boolean result;
  short aLeftLimit;

  aLeftLimit = (short) torreVo.__Global.GetViewControlRect(fFromSearchDoc.GetAccordView(), 465).getRight();
  // A right edge of 200 for control 465 and a text left of 203 gives true; a left of 202 gives
  // false.
  result = ((aLeftLimit < textRect.Value.getLeft() - 2));/*more than 2 white space between*/
  return result;
}

public void DoTerminate()
{
  if (fTextDirty) GoToVerseEntry();
}

public void UnmarkText()
{
  if (fTextDirty) {
    fTextDirty = false;
  }
}

public void MarkText()
{
  // SearchDocOK always returns true in this class, so only an already dirty flag stops marking
  // here.
  if (!SearchDocOK()) return;
  if (fTextDirty) return;
  fTextDirty = true;
}

public void UpdateGotoInfoAfterControlAction(int itemNumber, AccordEvent accEvent)
{
  // Item numbers 401 through 408 all go to DoGoToButtonAction with history updating on.
  switch (itemNumber - 401) {
    case 0:
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
      DoGoToButtonAction((short) itemNumber, false, true);
      break;
    default:
    {
      if ((itemNumber != 460) && (itemNumber != 465)) {
        if (itemNumber != 480) {
          break;
        }
        // Control 480's text is put into fVsText, the document is switched to reference entry
        // text, and MarkText sets the flag so DoTerminate runs GoToVerseEntry.
        String theName = torreVo.__Global.GetViewControlItemText(fFromSearchDoc.GetAccordView(), itemNumber);
        VarParameter theRefParam = new VarParameter<>(theName);
        InsertRef(0, false /*doUnMark*/, false /*doCondense*/, (VarParameter<String>) theRefParam);
        theName = (String) theRefParam.Value;
        boolean doSetToEntryText = false;
        VarParameter entryTextParam = new VarParameter<>(doSetToEntryText);
        this.fFromSearchDoc.SetToReferenceEntryText(true, entryTextParam);
        doSetToEntryText = (boolean) entryTextParam.Value;
        MarkText();
        DoTerminate();
        break;
      }
      // step back or forward through the hyper history
      this.fFromSearchDoc.ForceShowAllText();
      // 460 steps back and 465 steps forward; the bound is the list size of 10, not fNumHyper, and
      // an out-of-range index is clamped without navigating.
      if (itemNumber == 460) {
        fHyperIndex--;
      }
      else {
        fHyperIndex++;
      }
      if ((fHyperIndex > 0) && (fHyperIndex <= fHyperPos0Base.size())) {
        Integer pos = fHyperPos0Base.get(fHyperIndex - 1);
        this.fFromSearchDoc.GoToVerse(pos != null ? pos : 0, true);
      }
      else {
        if (fHyperIndex < 1)
          fHyperIndex = 1;
        else
          fHyperIndex = (short) fHyperPos0Base.size();
      }
      break;
    }
  }
}

public void DoGoToButtonAction(short btnNum, boolean isShift, boolean updateHyper) /* virtual */
{
}

public void GoToNextMark(boolean isPrior, boolean isShift, boolean updateHyper)
{
  boolean doBeep;/* not moved */
  int saveIndex;
  TRefListGroup markList;

  int index;
  saveIndex = 0;
  int vNumIndex;

  vNumIndex = fFromSearchDoc.GetCurrentIndex();
  markList = fFromSearchDoc.GetDocumentHitMarkList();
  // An empty mark list only beeps.
  doBeep = (markList.NumSInt64s() == 0);
  if (!doBeep) {
    index = 0;

    VarParameter indexParam = new VarParameter<>(index);
    markList.GetNextIndex(vNumIndex, indexParam);
    index = (int) indexParam.Value;

    // Example with three marks: index 0 becomes 3; going forward gives 4, which is clamped back to
    // 3 and beeps, while going prior gives 4 - 1 = 3 and moves to the last mark.
    if (index == 0) {/* past end of group */
      index = markList.NumSInt64s();
      if (isPrior) index += 1;
    }
    else {/* if exact */
      boolean isExactMark = (markList.SInt64AtIndex(index) == vNumIndex);
      if (isExactMark || isPrior) {
        // nothing
      }
      else
        index -= 1;
    }
    saveIndex = index;
    int delta;
    // Shift moves ten marks at a time.
    if (isShift)
      delta = 10;
    else
      delta = 1;
    if (isPrior)
      index -= delta;
    else
      index += delta;
    if (index < 1) index = 1;
    if (index > markList.NumSInt64s()) index = markList.NumSInt64s();
    // When clamping leaves the index unchanged there is nowhere to go, so it beeps instead.
    if (index != saveIndex) {
      vNumIndex = (int) markList.SInt64AtIndex(index);
      if (updateHyper) {
        UpdateHyperRecord(vNumIndex, 0, false);
      }
      fFromSearchDoc.GoToVerse(vNumIndex, false);
    }
    else
      doBeep = true;
  }
  if (doBeep)
    lanroRo.__Global.OTBeep(1);
}

public void UpdateHyperRecord(int nextIndex, int priorIndex, boolean usePriorIndex)
{
  TProtoRefList aRefList = null;
  if (fIsUserTool) return;
  // The first record seeds slot 1 with a start position: priorIndex if requested, the current
  // index for verse panes, a helps list value for document type 6, otherwise 0.
  if (fNumHyper == 0) {
    fNumHyper = 1;
    fHyperIndex = 1;
    if (usePriorIndex)
    {
      Integer oldPos = fHyperPos0Base.set(fNumHyper - 1, priorIndex);
    }
    else if (fFromSearchDoc.DocumentType() != 6) {
      if (fFromSearchDoc.HasVersePanes())
      {
        Integer oldPos = fHyperPos0Base.set(fNumHyper - 1, fFromSearchDoc.GetCurrentIndex());
      }
      else
      {
        Integer oldPos = fHyperPos0Base.set(fNumHyper - 1, 0);
      }
    }
    else {// help/entry list
      VarParameter aRefListParam = new VarParameter<>(aRefList);
      ((TEntryDoc) fFromSearchDoc).GetDocRefList(aRefListParam);
      aRefList = (TProtoRefList) aRefListParam.Value;
      if (aRefList != null) {
        Integer oldPos = fHyperPos0Base.set(fNumHyper - 1, (int) ((THelpsRefList) aRefList).GetRefListValue(fFromSearchDoc.GetCurrentIndex(), true));
      }
      else
      {
        Integer oldPos = fHyperPos0Base.set(fNumHyper - 1, 0);
      }
    }
  }
  else if (usePriorIndex) {
    // If priorIndex differs from the current slot, it is stored in the next slot, cutting off any
    // forward history.
    if ((fHyperPos0Base.get(fHyperIndex - 1) == null) || (priorIndex != fHyperPos0Base.get(fHyperIndex - 1))) /*need to up number of items */
    {
      fNumHyper = (short) (fHyperIndex + 1);
      fHyperIndex = (short) (fHyperIndex + 1);
      checkHyperOverflow();
      Integer oldPos = fHyperPos0Base.set(fNumHyper - 1, priorIndex);
    }
  }
  // nextIndex always goes right after the current slot and becomes current; from empty, a non-pane
  // document with nextIndex 50 ends with slots 0 and 50 and fHyperIndex 2.
  fNumHyper = (short) (fHyperIndex + 1);
  checkHyperOverflow();
  Integer oldPos = fHyperPos0Base.set(fNumHyper - 1, nextIndex);
  fHyperIndex = (short) fNumHyper;
}

void checkHyperOverflow()
{
  // Once fNumHyper reaches 10, the oldest slot is dropped and a 0 appended, so each entry shifts
  // down one and the list stays ten long.
  if (fNumHyper >= 10) {
    fNumHyper = 10;
    Integer oldPos = fHyperPos0Base.remove(0);
    fHyperPos0Base.add(0);
  }

  if (fHyperIndex >= 10)
    fHyperIndex = 10;
}

public void GoToVerseEntry() /* virtual */
{
}

public void GoToVerseEntry(String sRef) /* virtual */
{
}

public boolean SearchDocOK()
{
  return true;
}

public void InsertRef(int theIndexNum, boolean doUnMark, boolean doCondense, VarParameter<String> theRef) /* virtual */
{
  TCharArray theChars;

  // Render state is saved before editing the text and restored at the end.
  fFromSearchDoc.GetRenderFromView().SaveRenderState();
  // The text is replaced only when fVsText has a text object; a null reference sets length 0.
  if (fVsText.fAText != null) {
    theChars = caltaNex.__Global.GetStrCharArray(theRef.Value);
    fVsText.SetText(theChars, (theRef.Value != null ? theRef.Value.length() : 0));
    theChars.Free();
    if (doCondense) {
      fVsText.fAText.SetSelect(0, fVsText.fAText.fLength);
      fVsText.fAText.SetFontStyle((byte) 32, false);
    }
    // The selection collapses to the end of the text, leaving the caret after the reference.
    fVsText.fAText.SetSelect(fVsText.fAText.fLength, fVsText.fAText.fLength);
  }
  // Control 425 is redrawn even when no text was replaced.
  torreVo.__Global.ViewControlNeedsDisplay(fFromSearchDoc.GetAccordView(), 425);
  if (doUnMark) {
    UnmarkText();
  }
  fFromSearchDoc.GetRenderFromView().RestoreRenderState();
}

@Override
public TObject.MetaClass GetMetaClass()
{
  return MetaClass.Instance;
}

public static class MetaClass extends TObject.MetaClass
{
  /**
   * Shared instance whose new_ builds a TProtoGoToInfo from a document and label resource ID.
   */
  public static final TProtoGoToInfo.MetaClass Instance = new TProtoGoToInfo.MetaClass();

  protected MetaClass()
  {
  }

  @Override
  public Class ActualType()
  {
    return TProtoGoToInfo.class;
  }

  public Object new_(TGoToDoc doc, short labelRsrcID)
  {
    return new TProtoGoToInfo(doc, labelRsrcID);
  }
}

}
