/*
 * Handles mouse hit-tests in a text pane. It decides whether a click in the mark area lands on a
 * user note or should dispatch an edit-note action, finds the text segment and character under a
 * point, and tests whether a point lies on a verse reference, mirroring that reference's rectangle
 * for right-to-left text. Results come back through VarParameter out-arguments.
 * PointInVerseReference relies on GetLocalTextOK to map a virtual index to its segment and index
 * record, and on PaneTextIsRTL to decide whether to mirror.
 */
package elriVex;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.Point;
import zenroVio.Rect;

import lanroRo.TDictionary;

import p100Text.IndexRecord;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TUserTextGrp;

import evvoVio.TProtoVersion;

import p205Version.TVersion;

import elleNo.TProtoPane;

/**
 * Only static members; all state arrives through the pane, document and out-parameters, except
 * that CheckOpenUserNote writes the pane's fEditNotesAtIndex.
 */
public class __Global {

  public static final int kHelpsTextPLength = 130;
  public static final int kHorizBevelBtnSize = 16;
  public static final int kItemOffset = 4;
  public static final int kPaneOwnRevType = 2;
  public static final int kPanePopupEdge = 4;
  public static final int kPaneRev0Type = 0;
  public static final int kPaneRev1Type = 1;
  public static final int kPaneShadeBuffer = 8;
  public static final int kTextCompareModeWidth = 18;
  public static final int kUpDownIconHBuffer = 1;
  
  /**
   * found ends true only when the point is inside the pane's mark rectangle and PointOnUserNote
   * reports a note there. A miss inside the mark area does not set found; instead it records the
   * virtual index under the point and dispatches action 35. doTextSelect is only ever set to true,
   * so callers must initialise it.
   */
  static void CheckOpenUserNote(Point thePoint, TPaneDoc inDoc, 
        boolean doOpenAll, 
        @ValueTypeParameter VarParameter<Boolean> doTextSelect, 
        @ValueTypeParameter VarParameter<Boolean> found) {
    boolean openAll;
    TVersion fromVersion;
    int absVsNum;
    Rect theRect;
    TDictionary theInfo;

    absVsNum = 0;
    fromVersion = null;
    theRect = new Rect();
    theInfo=null;
    openAll = doOpenAll;
    // GetMarkRect fills the rectangle through a VarParameter, so it is wrapped here and unwrapped
    // on the next line.
    VarParameter rectRef = new VarParameter(theRect);
    inDoc.fThePane.GetMarkRect(rectRef);
    theRect = (Rect) rectRef.Value;
    // Points and rects are cloned before each call so a callee that changes its argument cannot
    // alter this method's copies.
    found.Value = lanroRo.__Global.OTPtInRect(thePoint != null ? (Point) thePoint.clone() : thePoint,
        theRect != null ? (Rect) theRect.clone() : theRect);
    if (found.Value) 
      //located in mark area
    {
      found.Value = inDoc.fThePane.PointOnUserNote(thePoint != null ? (Point) thePoint.clone() : thePoint,
          theRect != null ? (Rect) theRect.clone() : theRect, openAll, new VarParameter(fromVersion),
          new VarParameter(absVsNum));
      if (!found.Value) 
        //not a note - check item area for document's editnotes
      {
        // Without pane text there is no index to compute, so nothing is dispatched and found stays
        // false.
        if (inDoc.fThePane.fText != null) {
          OTPoint otPoint = lanroRo.__Global.PointToOTPoint(thePoint != null ? (Point) thePoint.clone()
              : thePoint);
          // The index is stored on the pane before HandleAction runs, so it is current when action
          // 35 executes.
          inDoc.fThePane.fEditNotesAtIndex = inDoc.fThePane.fText.PointToVIndex(otPoint != null
              ? (OTPoint) otPoint.clone() : otPoint);
          VarParameter infoRef = new VarParameter(theInfo);
          // The dictionary carries the document under a single key. It is created before the
          // action and disposed right after HandleAction returns, so it lives only for that call.
          lanroRo.__Global.CreateDictionary(infoRef);
          theInfo = (TDictionary) infoRef.Value;
          lanroRo.__Global.SetDictionaryObject(theInfo, "generic.document TDocument", inDoc);
          torreVo.__Global.gTheProtoProgram.HandleAction((short) 35, theInfo);
          lanroRo.__Global.DoDisposeDictionary(new VarParameter(theInfo));
        }
      }
    }
    if (found.Value) 
    {
      doTextSelect.Value = true;
    }
  }
  
  /**
   * Linear scan over the group's segments; each covers virtual indices from fIndexBegin up to
   * fIndexBegin+fNumIndices, exclusive. Example: segments starting at 0 with 10 indices and at 10
   * with 5; lastIndex 12 matches the second, and the record fetched is 12-10+1 = 3, since
   * IndexRecordAtIndex is 1-based. An empty group or a miss returns false and leaves both
   * out-parameters untouched.
   */
  static boolean GetLocalTextOK(TUserTextGrp aText, int lastIndex, 
        VarParameter<TText> localText, VarParameter<IndexRecord> indexInfo) {
    boolean getLocalTextOK;
    int i;
    TMultiText aTextSeg;

    getLocalTextOK = false;
    i = 0;
    aTextSeg = null;
    // i counts from 1, hence get(i-1); the loop stops at the first segment that contains
    // lastIndex.
    while (i<aText.getfNumText() && !getLocalTextOK) {
      i = i+1;
      aTextSeg = aText.fTheTexts.get(i-1);
      getLocalTextOK = (aTextSeg.fIndexBegin <= lastIndex) && (lastIndex < aTextSeg.fIndexBegin+aTextSeg.fNumIndices);
    }
    if (getLocalTextOK) 
      //found the text
    {
      // Only the first text of the matching segment is returned.
      localText.Value = aTextSeg.fTheHText[0];
      indexInfo.Value = aTextSeg.fIndexInfo.IndexRecordAtIndex(lastIndex-aTextSeg.fIndexBegin+1);
    }
    return getLocalTextOK;
  }
  
  /**
   * False when the pane has no version; otherwise true only for language codes 3, 6, 7 and 8.
   */
  static boolean PaneTextIsRTL(TProtoPane aPane) {
    boolean paneIsRTL;
    TProtoVersion aVersion;

    paneIsRTL = false;
    aVersion = elleNo.__Global.GetPaneVersion(aPane);
    if (aVersion != null) {
      switch (aVersion.fLanguage) {
        case 3:
        case 6:
        case 7:
        case 8:
          paneIsRTL = true;
          break;
        default:
          break;
      }
    }
    return paneIsRTL;
  }
  
  /* convert point to virtual index, then check whether it lies on the verse reference */
  static boolean PointInVerseReference(OTPoint thePoint, TProtoPane aPane, 
        @ValueTypeParameter 
  VarParameter<Integer> vIndex, @ValueTypeParameter 
      
  VarParameter<OTRect> refRect) {
    boolean inVerseRef;
    TText localText = null;
    IndexRecord aIndexInfo;
    int refLast;
    int pIndex;
    boolean atEnd;

    inVerseRef = false;
    localText = null;
    aIndexInfo = null;
    // vIndex is written even when the point turns out not to be on a reference.
    vIndex.Value = aPane.fText.PointToVIndex(thePoint != null ? (OTPoint) thePoint.clone() : thePoint);
    VarParameter localTextRef = new VarParameter(localText);
    VarParameter indexInfoRef = new VarParameter(aIndexInfo);
    inVerseRef = GetLocalTextOK(aPane.fText, vIndex.Value, localTextRef, indexInfoRef);
    localText = (TText) localTextRef.Value;
    aIndexInfo = (IndexRecord) indexInfoRef.Value;
    if (inVerseRef) {
      atEnd = false;
      VarParameter atEndRef = new VarParameter(Boolean.valueOf(atEnd));
      // pIndex is the character position under the point within the segment's text, which is
      // compared with the record's nChar below.
      pIndex = localText.PointToBlink(thePoint != null ? (OTPoint) thePoint.clone() : thePoint, true, atEndRef);
      atEnd = (Boolean) atEndRef.Value;
      // Display mode 3 is handled like a verse with no reference characters, which leaves an empty
      // range.
      if (aPane.fPaneDefaultDisplay.verseDisplay.fRefDisplay == 3) {
        refLast = 0;
      } else {
        refLast = aIndexInfo.nRef;
      }
      if (refLast == 0) {
        // no reference characters: the range ends just before nChar
        refLast = -1;
      }
      refLast = refLast+aIndexInfo.nChar;
      // Example: nChar 40 and nRef 5 give the inclusive range 40..45, so pIndex 43 is inside. With
      // nRef 0, refLast is 39, so no position can match.
      inVerseRef = (aIndexInfo.nChar <= pIndex) && (pIndex <= refLast);
      if (inVerseRef) {
        // refRect is set only on a hit; callers must not read it when false is returned.
        refRect.Value = localText.GetSimpleRectFromChars(aIndexInfo.nChar, refLast);
        if (PaneTextIsRTL(aPane)) {
          // The rectangle is rebuilt to keep its width but end at its left edge plus the text
          // width. Example: L=10, R=40 (width 30) with text width 200 gives R=210, L=180.
          int easyWidth = lanroRo.__Global.GetOTRectW(refRect.Value != null
              ? (OTRect) refRect.Value.clone() : refRect.Value);
          int textWidth = lanroRo.__Global.GetOTRectW(localText.fDestRect != null
              ? (OTRect) localText.fDestRect.clone() : localText.fDestRect);
          lanroRo.__Global.SetOTRectR(refRect, lanroRo.__Global.GetOTRectL(refRect.Value != null
              ? (OTRect) refRect.Value.clone() : refRect.Value)+textWidth);
          lanroRo.__Global.SetOTRectL(refRect, lanroRo.__Global.GetOTRectR(refRect.Value != null
              ? (OTRect) refRect.Value.clone() : refRect.Value)-easyWidth);
          // In the example, if 180 lies past the view's right edge, offsetting by 30-200 = -170
          // brings it back to L=10, R=40.
          if (lanroRo.__Global.GetOTRectL(refRect.Value != null ? (OTRect) refRect.Value.clone()
              : refRect.Value) > lanroRo.__Global.GetOTRectR(localText.fViewRect != null
              ? (OTRect) localText.fViewRect.clone() : localText.fViewRect)) {
            // reference lies beyond the right edge of the view: shift it back
            lanroRo.__Global.OffsetOTRect(refRect, easyWidth-textWidth, 0);
          }
        }
      }
    }
    return inVerseRef;
  }
  
  /**
   * Selection is allowed outright for tagged, key-number or expanded-parse text. Otherwise it
   * depends on the language: codes 2, 3, 6, 7 and 10 always allow it, and other languages allow it
   * only when the text is not Unicode. The group must hold at least one text, since get(0) is read
   * without a check.
   */
  static boolean CharacterInTextFoundp360(Point thePoint, boolean useExpandedParse, TProtoPane aPane, TUserTextGrp aText, VarParameter<TMultiText> aTextSeg, @ValueTypeParameter VarParameter<Integer> selectPos) {
    boolean inTextFound;
    boolean selectAnywhere;
    TText localText;
    TMultiText lastTextSeg;
    boolean atEnd;

    selectAnywhere = false;
    inTextFound = aPane.fTheVersion.fHasTags || aPane.fTheVersion.fUseKeyNumber || useExpandedParse;
    if (!inTextFound) 
      //these languages can always select; others only when not unicode text
    {
      switch (aPane.fTheVersion.fLanguage) {
        case 2:
        case 3:
        case 6:
        case 7:
        case 10:
          selectAnywhere = true;
          break;
        default:
          selectAnywhere = !aPane.fTheVersion.fIsUnicodeText;
          break;
      }
      inTextFound = selectAnywhere;
    }
    if (inTextFound) 
    {
      // With several segments, the chosen one is the last whose top is not below the point.
      // Example: tops 0, 100 and 200 with point.v 150; segment 1 fails the test 150<100 and
      // becomes the candidate, then segment 2 passes 150<200 and stops the loop, so segment 1 is
      // used.
      aTextSeg.Value = aText.fTheTexts.get(0);
      if (aText.getfNumText() > 1) 
        //more than one text segment: find the one the point lies in
      {
        inTextFound = false;
        lastTextSeg = aTextSeg.Value;
        for(int i = 1; i <= (aText.getfNumText() - 1) && !(inTextFound); i++) {
          aTextSeg.Value = ((aText.fTheTexts.get(i)));
          inTextFound = (thePoint.v < aTextSeg.Value.fTheHText[0].fDestRect.topL);
          if (!inTextFound) {
            lastTextSeg = aTextSeg.Value;
          }
        }
        aTextSeg.Value = lastTextSeg;
        // Once the language check passes, a segment is always chosen: the first if the point is
        // above all later tops, the last if it is below every top.
        inTextFound = true;
      }
    }
    if (inTextFound) 
      //find the character position under the point
    {
      localText = aTextSeg.Value.fTheHText[0];
      atEnd = false;
      OTPoint otPoint = lanroRo.__Global.PointToOTPoint(thePoint != null ? (Point) thePoint.clone()
          : thePoint);
      VarParameter atEndRef = new VarParameter(Boolean.valueOf(atEnd));
      // selectPos is written even when the position is at the end of the text, but the result is
      // then false.
      selectPos.Value = localText.PointToBlink(otPoint != null ? (OTPoint) otPoint.clone() : otPoint, true, atEndRef);
      atEnd = (Boolean) atEndRef.Value;
      inTextFound = !atEnd;
    }
    return inTextFound;
  }
}
