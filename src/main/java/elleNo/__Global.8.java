package elleNo;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.Point;
import zenroVio.Rect;
import zenroVio.TCharArray;

import lanroRo.TAccordModel;
import lanroRo.TLongIntArray;
import p030Settings.VerseDisplayRec;
import p100Text.IndexRecord;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TUserTextGrp;

import evvoVio.TProtoVersion;
import p205Version.HelpStyle;
import p205Version.THelpStyleArray;
import p205Version.TRefList;
import p205Version.TTextList;
import p205Version.TVersion;
import jalviVik.THelpsVersion;

public class __Global {

  /**
   * Looks for a run of superscript or symbol-font styles in a paragraph and tests whether its
   * text, with spaces and tabs removed, equals theFilter. Returns false on any lookup error or
   * when the paragraph has no styles.
   */
  public static boolean ParagraphHasSuperscriptMarker(String theFilter,
                                                      THelpsVersion fromVersion,
                                                      int paragraphIndex,
                                                      boolean usePreviousStyle) {
    HelpStyle theStyle = null;
    HelpStyle theStyle2 = null;
    short aPos = 0;
    boolean hasMarker = false;
    boolean hasError = false;
    int nChars = 0;
    int nStyles = 0;
    String theStyleContents;
    THelpStyleArray theStyles = null;
    TCharArray textH = new TCharArray(0);
    if (!hasError) {
      VarParameter<Integer> charCount = new VarParameter<>(nChars);
      VarParameter<Boolean> errorFlag = new VarParameter<>(hasError);
      fromVersion.fTheDisplay.GetSingleVerse(paragraphIndex, textH, charCount, errorFlag);
      nChars = charCount.Value;
      hasError = errorFlag.Value;
    }
    if (!hasError) {
      hasError = (fromVersion.fTheDisplay.fNStyles == 0);
    }
    if (!hasError) {
      theStyles = new THelpStyleArray();
    }
    if (!hasError) {
      VarParameter<Integer> styleCount = new VarParameter<>(nStyles);
      VarParameter<Boolean> errorFlag = new VarParameter<>(hasError);
      fromVersion.fTheDisplay.GetStyleInfo(theStyles, paragraphIndex, styleCount, usePreviousStyle, errorFlag);
      nStyles = styleCount.Value;
      hasError = errorFlag.Value;
    }
    short checkStyle = 0;
    if (!hasError) {
      boolean found = false;
      int i = checkStyle;
      // Style indices are 1-based, so i is incremented before each lookup.
      while ((i < nStyles) && (!found)) {
        i = i + 1;
        VarParameter<HelpStyle> styleParam = new VarParameter<>(theStyle);
        theStyles.GetStyleAtIndex(i, styleParam);
        theStyle = styleParam.Value;
        //  Is subscript, superscript, or symbol font???
        found = ((theStyle.stHSuperScript > 0) || (theStyle.stHFontCode == 4));
        // Only checked when a following style exists; its start char is needed later as the end of
        // the marker text.
        if (found && (nStyles > i)) {
          VarParameter<HelpStyle> nextStyleParam = new VarParameter<>(theStyle2);
          theStyles.GetStyleAtIndex(i + 1, nextStyleParam);
          theStyle2 = nextStyleParam.Value;
          found = ((theStyle2.stHSuperScript <= 0) || (theStyle2.stHFontCode != 4));
        }
      }
      hasMarker = found;
      if (hasMarker) {
        // A marker in the last style has no following start char to bound it, so it is rejected.
        hasMarker = (nStyles > i);
      }
      if (hasMarker) {
        short startChar = (short) theStyle.stHStartChar;
        short endChar = (short) theStyles.StartCharAtIndex(i + 1);
        boolean found1 = false;
        // Walks backward while earlier styles are also superscript or symbol, moving the start to
        // the first style of the run. Stops at index 1 or at the first plain style.
        while ((i > 1) && (!found1)) {
          i = i - 1;
          VarParameter<HelpStyle> styleParam = new VarParameter<>(theStyle);
          theStyles.GetStyleAtIndex(i, styleParam);
          theStyle = styleParam.Value;
          //  Ignore if subscript, superscript, or symbol font
          found1 = (((theStyle.stHSuperScript > 0) || (theStyle.stHFontCode == 4)) == false);
          if (!found1) {
            startChar = (short) theStyle.stHStartChar;
          }
        }
        theStyleContents = textH.CharArrayToString(startChar, endChar - startChar);

        //  Strip all spaces and tabs
        do {
          // POS is 1-based and returns 0 when absent, so the loop ends once no space or tab
          // remains. For example " 12\t" becomes "12".
          aPos = (short) zenroVio.__Global.POS(' ', theStyleContents);
          if (aPos == 0) {
            aPos = (short) zenroVio.__Global.POS('\t', theStyleContents);
          }
          if (aPos > 0) {
            VarParameter<String> contentsParam = new VarParameter<>(theStyleContents);
            zenroVio.__Global.DELETE(contentsParam, aPos, 1);
            theStyleContents = contentsParam.Value;
          }
        }

        while (!(aPos == 0));
        hasMarker = Remobjects.Elements.System.__Global.op_Equality(theFilter, theStyleContents);
      }
    }
    // Runs whether or not an error occurred.
    textH.Clear();
    if (theStyles != null) {
      theStyles.Clear();
    }
    return hasMarker;
    //  ParagraphHasSuperscriptMarker
  }

  static void GetPaneRefLength(TProtoPane thePane, int index,
                               TRefList theRef,
                               short absVsNum,
                               short corrVsNum,
                               @ValueTypeParameter
                               VarParameter<Short> refLength,
                               @ValueTypeParameter
                               VarParameter<Boolean> hasError) {
    short ignore = 0;
    TLongIntArray textH;
    int nWds = 0;
    String sRef = null;
    __Global$4 locals = new __Global$4();
    locals.thePane = thePane;

    TProtoVersion theVersion = locals.thePane.fTheVersion;
    TVersion localVersion = (theVersion instanceof TVersion) ? (TVersion) theVersion : null;
    boolean hasDisplay = (localVersion.fTheDisplay != null);
    boolean hasParagraphs = (localVersion.fSntcTable != null);
    // A verse display setting of 2 or less counts as continuous text.
    boolean isContinuous = (locals.thePane.fPaneDefaultDisplay.verseDisplay.fVerseDisplay <= 2);
    TTextList aTextList = localVersion.fTextList;
    hasError.Value = false;
    // The text unit is only needed by the new-paragraph check, and only in continuous mode.
    if (isContinuous && (hasParagraphs || !hasDisplay)) {
      textH = new TLongIntArray();
      nWds = 0;
      VarParameter<Integer> wordCount = new VarParameter<>(nWds);
      VarParameter<Boolean> errorFlag = new VarParameter<>(hasError.Value);
      aTextList.GetTextUnit(corrVsNum, true, (short) 0, textH, wordCount, errorFlag);
      nWds = wordCount.Value;
      hasError.Value = errorFlag.Value;
    } else {
      textH = null;
    }
    boolean fullReference;
    // Outside continuous mode every verse gets the full reference. Inside it, the full reference
    // is used only after a verse sequence break or at a new paragraph.
    if (isContinuous) {
      fullReference = GetPaneRefLength$IsVerseSequenceBreak((short) absVsNum, index, theRef);
      if (!fullReference) {
        VarParameter<Boolean> fullRefParam = new VarParameter<>(fullReference);
        locals.GetPaneRefLength$CheckNewParagraph(corrVsNum, textH, nWds, hasParagraphs, fullRefParam);
        fullReference = fullRefParam.Value;
      }
    } else {
      fullReference = true;
    }
    boolean doInterlinear = false;
    VarParameter<VerseDisplayRec> displayParam = new VarParameter<>(locals.thePane.fPaneDefaultDisplay.verseDisplay);
    VarParameter<Short> ignoreParam = new VarParameter<>(ignore);
    VarParameter<String> refParam = new VarParameter<>(sRef);
    localVersion.GetVerseReference((short) corrVsNum, fullReference, doInterlinear, displayParam, ignoreParam, refParam);
    locals.thePane.fPaneDefaultDisplay.verseDisplay = displayParam.Value;
    ignore = ignoreParam.Value;
    sRef = refParam.Value;
    // The length is the length of the formatted reference string, narrowed to short.
    refLength.Value = (short) sRef.length();
    if (textH != null) {
      textH.Clear();
    }
    //  GetPaneRefLength
  }

  static boolean GetPaneRefLength$IsVerseSequenceBreak(short absVsNum,
                                                       int index, TRefList theRef) {
    short priorAbsVsNum;
    if (index <= 1) {
      // For the first entry the prior number is far below any normal verse number, so the first
      // entry counts as a break.
      priorAbsVsNum = -32767;
    } else {
      priorAbsVsNum = (short) theRef.GetVsNumber(index - 1);
    }
    if (absVsNum < priorAbsVsNum) {
      return true;
    }
    // A break is any step that is not exactly +1. For example, after 10, verse 11 continues, while
    // 9 or 12 is a break.
    return (absVsNum > (priorAbsVsNum + 1));
    //  IsVerseSequenceBreak
  }

  public static void GetReferenceLength(TProtoPane thePane, TRefList theRef,
                                        int lastIndex,
                                        int verseNum,
                                        int corrVsNum,
                                        @ValueTypeParameter
                                        VarParameter<Short> refLength,
                                        @ValueTypeParameter
                                        VarParameter<Boolean> isInText) {
    boolean hasError = false;
    // Reference display values of 2 or less, or 6 or more, show a reference. Other values give
    // length 0 and count as in text.
    boolean hasReference = (thePane.fPaneDefaultDisplay.verseDisplay.fRefDisplay <= 2) ||
        (thePane.fPaneDefaultDisplay.verseDisplay.fRefDisplay >= 6);
    if (hasReference) {
      VarParameter<Short> lengthParam = new VarParameter<>(refLength.Value);
      VarParameter<Boolean> errorFlag = new VarParameter<>(hasError);
      GetPaneRefLength(thePane, lastIndex, theRef, (short) verseNum, (short) corrVsNum,
          lengthParam, errorFlag);
      refLength.Value = lengthParam.Value;
      hasError = errorFlag.Value;
    } else {
      refLength.Value = (short) 0;
    }
    // isInText is false only when the reference lookup failed.
    isInText.Value = !hasError;
    //  GetReferenceLength
  }

  public static boolean PaneFoundInDocument(Point thePoint,
                                            TProtoPaneDoc thePaneDoc,
                                            boolean includeGutter,
                                            VarParameter<TProtoPane> aPane,
                                            VarParameter<TUserTextGrp> aText,
                                            @ValueTypeParameter
                                            VarParameter<Point> thePaneViewPoint) {
    Rect aRect = new Rect();
    TAccordModel model;
    int numPanes = thePaneDoc.fSubModels.GetNumModels();
    int iPane = 0;
    boolean found = false;
    thePaneViewPoint.Value = (thePoint != null) ? (Point) thePoint.clone() : null;

    // Panes are 1-based. The loop stops at the first pane that contains the point.
    while ((iPane < numPanes) && (!found)) {
      iPane = iPane + 1;
      model = thePaneDoc.fSubModels.GetAccordModel(iPane);
      aPane.Value = (model instanceof TProtoPane) ? (TProtoPane) model : null;
      VarParameter<Rect> rectParam = new VarParameter<>(aRect);
      aPane.Value.GetPaneViewRect(rectParam);
      aRect = rectParam.Value;
      if (includeGutter) {
        // Widens the hit area 15 units to the right to include the gutter.
        aRect.setRight(aRect.getRight() + 15);
      }

      // Copies are passed, so thePoint and aRect themselves are not changed by the call.
      found = lanroRo.__Global.OTPtInRect((thePoint != null) ? (Point) thePoint.clone() : null,
          (aRect != null) ? (Rect) aRect.clone() : null);
      if (found) {
        aText.Value = aPane.Value.fText;
      }
    }
    if (found && (aText.Value != null)) {
      // A hit pane with no texts counts as not found. aPane keeps the last pane examined either
      // way.
      found = (aText.Value.getfNumText() > 0);
    }
    return found;
  }

  public static boolean GetLocalTextOK(TUserTextGrp aText, int inIndex,
                                       VarParameter<TText> localText,
                                       VarParameter<IndexRecord> indexInfo) {
    TMultiText aTextSeg = null;
    int i = 0;
    boolean found = false;
    while ((i < aText.getfNumText()) && (!found)) {
      i = i + 1;
      aTextSeg = aText.fTheTexts.get(i - 1);
      // A segment covers the half-open range from fIndexBegin up to fIndexBegin plus fNumIndices.
      found = (inIndex >= aTextSeg.fIndexBegin) && (inIndex < (aTextSeg.fIndexBegin + aTextSeg.fNumIndices));
    }
    if (found) {
      localText.Value = aTextSeg.fTheHText[0];
      // Index records are 1-based within the segment. For example, begin 100 and inIndex 120 give
      // record 21.
      indexInfo.Value = aTextSeg.fIndexInfo.IndexRecordAtIndex(inIndex - aTextSeg.fIndexBegin +
          1);
    }
    return found;
    //  GetLocalTextOK
  }
}
