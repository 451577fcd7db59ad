/*
 * Holds the revision-specific readers, which ITColorHilite calls on a helper object that points
 * back at the TColorHilite being loaded. The rev 2–4 reader reads a header, then the style table,
 * then the corpus, tool and pen sections through the owner's read methods. Older files go through
 * readOldStyleInfo for the styles and then readRev0HiliteInfo or readRev1HiliteInfo. Every reader
 * adds a record to the owner's arrays only after that record was read without error.
 */
package zalraRel;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TByteBuffer;

import p030Settings.THiliteInfoRec;
import p030Settings.THiliteStyle;
import p030Settings.TRev1HiliteToolInfoRec;

// State shared by the readers used while loading a color highlight file
final class TColorHiliteLocals {
/**
 * Back reference set by ITColorHilite before any reader runs; all file access goes through its
 * fTheFile.
 */
TColorHilite ofColorHilite;
/**
 * Used directly by readHiliteStylesOK and readRev2Or3Or4HiliteInfo; the other readers take an
 * error parameter, which ITColorHilite copies back into this field.
 */
boolean  fError;
/**
 * Reads the single corpus of a revision 0 file: the reference list, then the header in its rev 0
 * layout, then the corpus arrays via readSingleCorpus with revision 0, which depends on the header
 * filled here. The corpus number is forced to 0 for this only corpus.
 */
void readRev0HiliteInfo(@ValueTypeParameter VarParameter<Boolean> error) {
  /* var */ THiliteVerseInfoRec       textHiliteInfo;
  /* var */ int                hSize;
  /* var */ int                startPos;
  /* var */ TByteBuffer           aByteBuffer;

  textHiliteInfo = new THiliteVerseInfoRec/* .Create */();
  textHiliteInfo.ITHiliteVerseInfoRec();

  textHiliteInfo.fAbsRefList.RecallAbsRefList(ofColorHilite.fTheFile, true, error);

  hSize = textHiliteInfo.fHiliteInfo.SizeOfRev0Rec();
  aByteBuffer = new TByteBuffer/* .Create */();
  aByteBuffer.ITByteBuffer(hSize);
  ofColorHilite.fTheFile.PosReadBytes(aByteBuffer, -1, hSize, false, error);
  if ( ! error.Value)
  {
    startPos = 0;
    textHiliteInfo.fHiliteInfo.GetFromRev0ByteBuffer(aByteBuffer, new VarParameter<Integer>(startPos), zalviVan.__Global.DoEndianSwap(ofColorHilite.fTheFile));
    textHiliteInfo.fHiliteInfo.corpusNum = 0;
  }

  ofColorHilite.readSingleCorpus(textHiliteInfo, (short) 0, error);

  if ( ! error.Value) ofColorHilite.fCorpusInfo.AddObject(textHiliteInfo);
}
/**
 * Reads a corpus count and that many rev 1 corpora, then a tool count and that many rev 1 tool
 * records. Each tool is converted into the current THiliteToolInfoRec by copying its name and
 * counts. After an error the loops keep counting but skip their bodies.
 */
void readRev1HiliteInfo(@ValueTypeParameter VarParameter<Boolean> error) {
  /* var */ int             iCorpus;
  /* var */ int             iTool;
  /* var */ int             nCorpus;
  /* var */ int             nTool;
  /* var */ THiliteToolInfoRec   toolInfo = null;
  /* var */ double   hiliteFileModDate;
  /* var */ THiliteVerseInfoRec  textHiliteInfo = null;
  /* var */ TRev1HiliteToolInfoRec  oldToolInfo = null;

  hiliteFileModDate = 0.0;

  VarParameter<Integer> countParam = new VarParameter<Integer>(0);
  ofColorHilite.ReadLongInt((short) 564, 1, countParam, false, error);
  nCorpus = countParam.Value;

  VarParameter<Double> dateParam = new VarParameter<Double>(hiliteFileModDate);
  // The file's modification date, or 0.0 if it cannot be obtained, becomes every tool time stamp
  // below.
  boolean dateOK = zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN16java$lang$DoubleN33RemObjects$Elements$System$Double(ofColorHilite.fTheFile, dateParam);
  hiliteFileModDate = dateParam.Value;
  if ( ! dateOK) hiliteFileModDate = 0.0;

  for (iCorpus = /* ItoC */ 1; iCorpus <= /* ItoC */ nCorpus; iCorpus++) if ( ! error.Value)
  {
    textHiliteInfo = new THiliteVerseInfoRec/* .Create */();
    textHiliteInfo.ITHiliteVerseInfoRec();

    ofColorHilite.readSingleCorpus(textHiliteInfo, (short) 1, error);

    if ( ! error.Value)
    {
      ofColorHilite.fCorpusInfo.AddObject(textHiliteInfo);
    }
  }

  countParam = new VarParameter<Integer>(0);
  ofColorHilite.ReadLongInt((short) 566, 1, countParam, false, error);
  nTool = countParam.Value;
  if ( ! error.Value && (nTool > 0)) for (iTool = /* ItoC */ 1; iTool <= /* ItoC */ nTool; iTool++) if ( ! error.Value)
  {
    oldToolInfo = new TRev1HiliteToolInfoRec/* .Create */();
    oldToolInfo.ITRev1HiliteToolInfoRec();

    ofColorHilite.ReadDataRecord((short) 567, 1, oldToolInfo, false, error);

    if ( ! error.Value)
    {
      toolInfo = new THiliteToolInfoRec/* .Create */();
      toolInfo.ITHiliteToolInfoRec();

      toolInfo.fHiliteInfo.toolName = oldToolInfo.toolName;
      toolInfo.fHiliteInfo.numPointers = oldToolInfo.numPointers;
      toolInfo.fHiliteInfo.numHilite = oldToolInfo.numHilite;

      zalviVan.__Global.FillLongIntArrayFromFile(ofColorHilite.fTheFile, toolInfo.fParagraphs, -1, 1, oldToolInfo.numPointers, error);
      if ( ! error.Value) zalviVan.__Global.FillLongIntArrayFromFile(ofColorHilite.fTheFile, toolInfo.fToolPtrs, -1, 1, oldToolInfo.numPointers, error);

      // revision 1 stores no time stamps; use the file's modification date for every entry
      for (int iNum = /* ItoC */ 1; iNum <= /* ItoC */ oldToolInfo.numPointers; iNum++) toolInfo.fTimeStamps.SetDoubleAtIndex(hiliteFileModDate, /* ItoC */ iNum);
      if ( ! error.Value) toolInfo.fToolHiliteInfo.ReadRev1ToolHilitesFromFile(ofColorHilite.fTheFile, oldToolInfo.numHilite, error);

      // Only the converted record is kept; the rev 1 record is freed once its fields are copied.
      oldToolInfo.Free();
    }

    if ( ! error.Value) ofColorHilite.fToolInfo.AddObject(toolInfo);
  }
}
/**
 * Reads the whole style table in one block of fNumStyles records; for example, 6 styles read six
 * rev 1 or six current-size records at once. Existing styles are cleared only after the read
 * succeeds, so a failed read leaves the old list in place. The shared startPos advances through
 * the buffer as each style is decoded.
 */
boolean readHiliteStylesOK(boolean isRev1Style) {
  /* var */ int                 iNum;
  /* var */ VarParameter<Integer> startPos;
  /* var */ int               hSize;
  /* var */ THiliteStyle      aStyle;
  /* var */ TByteBuffer           aByteBuffer;
  /* var */ boolean               doSwap;

  aStyle = new THiliteStyle/* .Create */();
  aStyle.ITHiliteStyle();
  if (isRev1Style) hSize = ofColorHilite.fNumStyles * aStyle.SizeOfRev1Rec();
  else hSize = ofColorHilite.fNumStyles * aStyle.SizeOfRec();
  aStyle.Free();

  aByteBuffer = new TByteBuffer/* .Create */();
  aByteBuffer.ITByteBuffer(hSize);
  VarParameter<Boolean> errorParam = new VarParameter<Boolean>(fError);
  ofColorHilite.fTheFile.PosReadBytes(aByteBuffer, -1, hSize, false, errorParam);
  fError = errorParam.Value;
  if ( ! fError)
  {
    sybeVik.__Global.ClearGroupAndFreeObjects(ofColorHilite.fTheStyles);

    startPos = new VarParameter<Integer>(0);
    doSwap = zalviVan.__Global.DoEndianSwap(ofColorHilite.fTheFile);
    for (iNum = /* ItoC */ 1; iNum <= /* ItoC */ ofColorHilite.fNumStyles; iNum++)
    {
      aStyle = new THiliteStyle/* .Create */();
      aStyle.ITHiliteStyle();

      if (isRev1Style) aStyle.GetFromRev1ByteBuffer(aByteBuffer, startPos, doSwap);
      else aStyle.GetFromByteBuffer(aByteBuffer, startPos, doSwap);
      ofColorHilite.fTheStyles.AddObject(aStyle);
    }
  }

  aByteBuffer.Free();
  return ! fError;
}
/**
 * The header's counts drive everything that follows: the revision chooses the style layout, while
 * numCorpus, numTools and nPenStyleModules set how many records are read.
 */
void readRev2Or3Or4HiliteInfo(int  revNum) {
  /* var */ THiliteInfoRec        theInfo;
  /* var */ THiliteToolInfoRec    toolInfo;
  /* var */ THilitePenInfoRec     penInfoRec;
  /* var */ int               iNum;
  /* var */ VarParameter<Boolean> errorParam;

  theInfo = null;
  toolInfo = null;
  penInfoRec = null;

  VarParameter<THiliteInfoRec> infoParam = new VarParameter<THiliteInfoRec>(theInfo);
  fError = ! ofColorHilite.readColorHiliteInfoRecOK(infoParam);
  theInfo = infoParam.Value;

  // Header values are copied even if the header read failed, because theInfo is always a new
  // record.
  ofColorHilite.fNumStyles = theInfo.numStyles;
  ofColorHilite.fMaxAbsoluteStyleNum = theInfo.maxAbsoluteStyleNum;
  ofColorHilite.fHasPenHiliting = ((theInfo.nPenStyleModules > 0) && (revNum > 3));
  if (theInfo.lastHiliteStyle1 != 0) ofColorHilite.fLastHiliteStyle1 = (short) theInfo.lastHiliteStyle1;
  if (theInfo.lastHiliteStyle2 != 0) ofColorHilite.fLastHiliteStyle2 = (short) theInfo.lastHiliteStyle2;
  if (theInfo.lastHiliteStyle3 != 0) ofColorHilite.fLastHiliteStyle3 = (short) theInfo.lastHiliteStyle3;

  // Revision 2 files store styles in the rev 1 layout; revisions 3 and 4 use the current one.
  if ( ! fError) fError = ! readHiliteStylesOK(revNum <= 2);

  for (iNum = /* ItoC */ 1; iNum <= /* ItoC */ theInfo.numCorpus; iNum++) if ( ! fError)
  {
    THiliteVerseInfoRec textHiliteInfo = new THiliteVerseInfoRec/* .Create */();
    textHiliteInfo.ITHiliteVerseInfoRec();

    errorParam = new VarParameter<Boolean>(fError);
    // Revisions 2 to 4 share the corpus layout read with revision 2.
    ofColorHilite.readSingleCorpus(textHiliteInfo, (short) 2, errorParam);
    fError = errorParam.Value;

    if ( ! fError) ofColorHilite.fCorpusInfo.AddObject(textHiliteInfo);
  }

  for (iNum = /* ItoC */ 1; iNum <= /* ItoC */ theInfo.numTools; iNum++) if ( ! fError)
  {
    VarParameter<THiliteToolInfoRec> toolParam = new VarParameter<THiliteToolInfoRec>(toolInfo);
    errorParam = new VarParameter<Boolean>(fError);
    ofColorHilite.readToolHiliteInfo(toolParam, errorParam);
    toolInfo = toolParam.Value;
    fError = errorParam.Value;
    if ( ! fError) ofColorHilite.fToolInfo.AddObject(toolInfo);
  }

  // Pen modules are read only for revision 4; fPenInfo is created here even if the first module
  // then fails to read.
  if ((revNum > 3) && ofColorHilite.fHasPenHiliting)
  {
    ofColorHilite.fPenInfo = new TPenHiliteInfoArray/* .Create */();
    for (iNum = /* ItoC */ 1; iNum <= /* ItoC */ theInfo.nPenStyleModules; iNum++) if ( ! fError)
    {
      VarParameter<THilitePenInfoRec> penParam = new VarParameter<THilitePenInfoRec>(penInfoRec);
      errorParam = new VarParameter<Boolean>(fError);
      ofColorHilite.readPenHiliteInfo(penParam, errorParam);
      penInfoRec = penParam.Value;
      fError = errorParam.Value;
      if ( ! fError) ofColorHilite.fPenInfo.AddObject(penInfoRec);
    }
  }

  theInfo.Free();
}
/**
 * Reads the style count with position argument 0, then the styles in the rev 1 layout. It then
 * numbers the styles 1 to fNumStyles as absolute style numbers and stamps each with the file's
 * modification date, or 0.0 if the date cannot be obtained. For example, 4 styles get absStyleNum
 * 1 to 4 and fMaxAbsoluteStyleNum 4.
 */
void readOldStyleInfo(@ValueTypeParameter VarParameter<Boolean> error) {
  /* var */ int           iNum;
  /* var */ THiliteStyle  aStyle;
  /* var */ double hiliteFileModDate;

  hiliteFileModDate = 0.0;

  VarParameter<Integer> countParam = new VarParameter<Integer>(ofColorHilite.fNumStyles);
  ofColorHilite.fTheFile.PosReadLongInt(countParam, 0, true, error);
  ofColorHilite.fNumStyles = countParam.Value;

  if ( ! error.Value) error.Value = ! readHiliteStylesOK(true);

  if ( ! error.Value)
  {
    // old files store no modification times; use the file's date for every style
    VarParameter<Double> dateParam = new VarParameter<Double>(hiliteFileModDate);
    boolean dateOK = zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN16java$lang$DoubleN33RemObjects$Elements$System$Double(ofColorHilite.fTheFile, dateParam);
    hiliteFileModDate = dateParam.Value;
    if ( ! dateOK) hiliteFileModDate = 0.0;
    for (iNum = /* ItoC */ 1; iNum <= /* ItoC */ ofColorHilite.fNumStyles; iNum++)
    {
      aStyle = (THiliteStyle) ofColorHilite.fTheStyles.GetObject(/* ItoC */ iNum);
      aStyle.absStyleNum = /* ItoC */ iNum;
      aStyle.lastModTime = hiliteFileModDate;
    }

    ofColorHilite.fMaxAbsoluteStyleNum = ofColorHilite.fNumStyles;
  }
}
}
