/*
 * Loads a color highlight settings file into memory and draws highlight styles on screen.
 * Initialization runs the base settings-file setup. It then either saves defaults for a newly
 * created file, or reads a revision number and hands off to a revision-specific reader in
 * TColorHiliteLocals, which fills the corpus, tool and pen arrays through readSingleCorpus,
 * readToolHiliteInfo and readPenHiliteInfo. The file is closed and the tool-name list rebuilt
 * after every load, failed or not. Drawing runs DrawColorPattern, then setVerticalParameters to
 * place the band, then drawFramePattern or paintPatternRect to fill it with the horizontal
 * pattern.
 */
package zalraRel;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.OTRect;

import lanroRo.TByteBuffer;
import lanroRo.TObjectArray;
import lanroRo.TRender;
import lanroRo.TStrArray;

import zalviVan.TFile;

import p030Settings.TColorHiliteDataRec;
import p030Settings.TColorHiliteSettingsFile;
import p030Settings.TColorHiliteToolDataRec;
import p030Settings.THiliteInfoRec;
import p030Settings.THiliteStyle;
import p030Settings.TPenHiliteHeaderRec;

/**
 * Adds the loaded highlight data to the settings file; the styles themselves live in the inherited
 * fTheStyles list, counted by fNumStyles.
 */
public class TColorHilite extends TColorHiliteSettingsFile {

  /**
   * One record per corpus, appended in file order by the readers; Destroy frees the records along
   * with the array.
   */
  public THiliteVerseInfoArray fCorpusInfo;
  /**
   * One record per highlight tool; its order sets the order of fHiliteToolsToUpdate.
   */
  public TToolInfoArray        fToolInfo;
  /**
   * Stays null unless a file above revision 3 declares pen style modules; NumPenModules treats
   * null as zero.
   */
  public TPenHiliteInfoArray   fPenInfo;
  /**
   * Names of every loaded tool, rebuilt by loadHiliteToolsToUpdate at the end of every
   * initialization.
   */
  public TStrArray      fHiliteToolsToUpdate;
  public short    fLastDialogItem;
  /**
   * The three last-used styles default to 1, 0 and 0; a rev 2–4 header overrides each one only
   * with a non-zero value.
   */
  public short    fLastHiliteStyle1;
  public short    fLastHiliteStyle2;
  public short    fLastHiliteStyle3;
  /**
   * Set only by the rev 2–4 reader, and only for revisions above 3 that have pen modules; when
   * true, GetRevNumber reports the maximum revision.
   */
  public boolean      fHasPenHiliting;
  /**
   * Starts equal to fNumStyles after the base setup; the rev 2–4 reader replaces it with the
   * header value, and the old-style reader sets it to the style count.
   */
  public int      fMaxAbsoluteStyleNum;
  public int      fNumHiliteToolsToUpdate;
  /**
   * Must run before any other member is used, because it creates the corpus and tool arrays that
   * NumCorpus, NumTools and Destroy dereference. Errors travel through locals.fError, which each
   * stage checks before going on.
   */
  public void ITColorHilite(String fileName, TFile fromFile) {
    TColorHiliteLocals locals = new TColorHiliteLocals();
    locals.ofColorHilite = this;
    int     revNumber = 0;
    VarParameter<Boolean> errorParam;

    fLastDialogItem = 0;
    fLastHiliteStyle1 = 1;
    fLastHiliteStyle2 = 0;
    fLastHiliteStyle3 = 0;

    fPenInfo = null;
    fHasPenHiliting = false;

    fCorpusInfo = new THiliteVerseInfoArray/* .Create */();
    fToolInfo = new TToolInfoArray/* .Create */();

    errorParam = new VarParameter<Boolean>(locals.fError);
    // Opens the file through the base class; an error here skips all reading but still reaches the
    // close and tool-list rebuild below.
    this.ITColorHiliteSettingsFile(fileName, fromFile, errorParam);
    locals.fError = errorParam.Value;
    fMaxAbsoluteStyleNum = fNumStyles;
    if ( ! locals.fError)
    {
      // A file that was just created has nothing to read, so the current defaults are written out
      // instead.
      if (zalviVan.__Global.GetFileWasCreated(fTheFile))
      {
        errorParam = new VarParameter<Boolean>(locals.fError);
        __Global.SaveColorHiliteSettings(this, errorParam);
        locals.fError = errorParam.Value;
      }
      else
      {
        VarParameter<Integer> revParam = new VarParameter<Integer>(revNumber);
        errorParam = new VarParameter<Boolean>(locals.fError);
        // The revision number is read first, as a long integer with record arguments 0 and 1,
        // before any other data.
        ReadLongInt((short) 0, 1, revParam, false, errorParam);
        revNumber = revParam.Value;
        locals.fError = errorParam.Value;
        if ( ! locals.fError)
        {
          // A revision above GetMaxRevNumber (4) cannot be read here, so it is shown to the user
          // and treated as an error.
          locals.fError = (revNumber > GetMaxRevNumber());
          if (locals.fError) p060Access.__Global.ShowModalError((short) 7500, (short) 49, zalviVan.__Global.GetFileName(fTheFile));
        }

        if ( ! locals.fError)
        {
          // Example: revision 3 goes to the combined reader. Revision 1 takes the old path, which
          // reads the style table first and then the rev 1 corpus data; any value below 1 uses the
          // rev 0 layout instead.
          if ((revNumber >= 2) && (revNumber <= 4)) locals.readRev2Or3Or4HiliteInfo(revNumber);
          else
          {
            errorParam = new VarParameter<Boolean>(locals.fError);
            locals.readOldStyleInfo(errorParam);
            locals.fError = errorParam.Value;
            if ( ! locals.fError)
            {
              errorParam = new VarParameter<Boolean>(locals.fError);
              if (revNumber < 1) locals.readRev0HiliteInfo(errorParam);
              else locals.readRev1HiliteInfo(errorParam);
              locals.fError = errorParam.Value;
            }
          }
        }
      }
    }

    // Runs whether or not loading failed, so the file is always closed and fHiliteToolsToUpdate
    // always matches whatever fToolInfo holds.
    p030Settings.__Global.CloseSettingsFile(this);
    loadHiliteToolsToUpdate();
  }

  /**
   * Reads one corpus block into textHiliteInfo in file order: header and reference list (rev 1 and
   * later only), then text names, verse pointers, time stamps and verse highlights. Each read is
   * skipped once error is set, so a failure leaves the later arrays empty. For revision 0 the
   * caller must already have filled fHiliteInfo, since its counts size every array read here.
   */
  void readSingleCorpus(/* var */ THiliteVerseInfoRec textHiliteInfo, short revNum, @ValueTypeParameter VarParameter<Boolean> error) {
    /* var */ TColorHiliteDataRec hiliteInfo = null;
    /* var */ double    fileModDate = 0.0;

    if (revNum >= 1)
    {
      hiliteInfo = new TColorHiliteDataRec/* .Create */();
      hiliteInfo.ITColorHiliteDataRec();
      // The new header replaces the old one even if this read fails; the error checks below then
      // skip the remaining reads.
      ReadDataRecord((short) 552, 1, hiliteInfo, false, error);

      textHiliteInfo.fHiliteInfo.Free();
      textHiliteInfo.fHiliteInfo = hiliteInfo;

      textHiliteInfo.fAbsRefList.RecallAbsRefList(fTheFile, false, error);
    }

    // All four arrays are emptied before any fill, even after an error, so a record never keeps
    // entries from an earlier read.
    textHiliteInfo.fTheTexts.Clear();
    textHiliteInfo.fVersePtrs.Clear();
    textHiliteInfo.fVerseTimeStamps.Clear();
    textHiliteInfo.fVerseHiliteInfo.Clear();

    if ( ! error.Value)
    {
      VarParameter<TStrArray> textsParam = new VarParameter<TStrArray>(textHiliteInfo.fTheTexts);
      // Reads numTexts strings, each taking the size that SizeOfStr(31) gives.
      zalviVan.__Global.FillStrArrayFromFile(fTheFile, textsParam, -1, textHiliteInfo.fHiliteInfo.numTexts, jalreTor.__Global.SizeOfStr(31), error);
      textHiliteInfo.fTheTexts = textsParam.Value;
    }

    // numPointers sizes the pointer and time stamp arrays alike; for example, numPointers 12 reads
    // 12 long integers here and 12 doubles below.
    if ( ! error.Value) zalviVan.__Global.FillLongIntArrayFromFile(fTheFile, textHiliteInfo.fVersePtrs, -1, 1, textHiliteInfo.fHiliteInfo.numPointers, error);

    if ( ! error.Value)
    {
      if (revNum >= 2)
      {
        zalviVan.__Global.FillDoubleArrayFromFile(fTheFile, textHiliteInfo.fVerseTimeStamps, -1, 1, textHiliteInfo.fHiliteInfo.numPointers, error);
        if ( ! error.Value) textHiliteInfo.fVerseHiliteInfo.ReadVerseHilitesFromFile(fTheFile, textHiliteInfo.fHiliteInfo.numHilite, error);
      }
      else
      {
        // revisions 0 and 1 store no time stamps; use the file's modification date for every verse
        VarParameter<Double> dateParam = new VarParameter<Double>(fileModDate);
        boolean dateOK = zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN16java$lang$DoubleN33RemObjects$Elements$System$Double(fTheFile, dateParam);
        fileModDate = dateParam.Value;
        // When the date cannot be obtained, every verse gets 0.0; indices run from 1 to
        // numPointers, so with 0 pointers nothing is set.
        if ( ! dateOK) fileModDate = 0.0;
        for (int iNum = /* ItoC */ 1; iNum <= /* ItoC */ textHiliteInfo.fHiliteInfo.numPointers; iNum++) textHiliteInfo.fVerseTimeStamps.SetDoubleAtIndex(fileModDate, /* ItoC */ iNum);
        // Verse highlights in the older layout, counted by numHilite.
        textHiliteInfo.fVerseHiliteInfo.ReadRev1VerseHilitesFromFile(fTheFile, textHiliteInfo.fHiliteInfo.numHilite, error);
      }
    }
  }

  /**
   * Always allocates a fresh tool record for the caller, even when reading fails, so callers add
   * it only while error stays false. The header read here supplies numPointers, which sizes the
   * paragraph, pointer and time stamp arrays, and numHilite for the tool highlights.
   */
  void readToolHiliteInfo(VarParameter<THiliteToolInfoRec> toolInfo, @ValueTypeParameter VarParameter<Boolean> error) {
    toolInfo.Value = new THiliteToolInfoRec/* .Create */();
    toolInfo.Value.ITHiliteToolInfoRec();
    /* var */ TColorHiliteToolDataRec toolHiliteInfo =
                  new TColorHiliteToolDataRec/* .Create */();
    toolHiliteInfo.ITColorHiliteToolDataRec();
    ReadDataRecord((short) 556, 1, toolHiliteInfo, false, error);

    if ( ! error.Value)
    {
      // The header is swapped in only after a successful read; otherwise the record keeps its
      // default header.
      toolInfo.Value.fHiliteInfo.Free();
      toolInfo.Value.fHiliteInfo = toolHiliteInfo;

      zalviVan.__Global.FillLongIntArrayFromFile(fTheFile, toolInfo.Value.fParagraphs, -1, 1, toolHiliteInfo.numPointers, error);
      if ( ! error.Value) zalviVan.__Global.FillLongIntArrayFromFile(fTheFile, toolInfo.Value.fToolPtrs, -1, 1, toolHiliteInfo.numPointers, error);
      if ( ! error.Value) zalviVan.__Global.FillDoubleArrayFromFile(fTheFile, toolInfo.Value.fTimeStamps, -1, 1, toolHiliteInfo.numPointers, error);
      if ( ! error.Value) toolInfo.Value.fToolHiliteInfo.ReadToolHilitesFromFile(fTheFile, toolHiliteInfo.numHilite, error);
    }
  }

  /**
   * Leaves penInfoRec null when the pen header cannot be read; otherwise returns a record whose
   * arrays are filled using the counts in that header.
   */
  void readPenHiliteInfo(VarParameter<THilitePenInfoRec> penInfoRec, @ValueTypeParameter VarParameter<Boolean> error) {
    /* var */ TPenHiliteHeaderRec penHeader;
    /* var */ int                nBytes;

    penInfoRec.Value = null;

    penHeader = new TPenHiliteHeaderRec/* .Create */();
    penHeader.ITPenHiliteHeaderRec();
    ReadDataRecord((short) 560, 1, penHeader, false, error);
    if ( ! error.Value)
    {
      penInfoRec.Value = new THilitePenInfoRec/* .Create */();

      penInfoRec.Value.fHiliteInfo.Free();
      penInfoRec.Value.fHiliteInfo = penHeader;

      // References are read two per pointer: for example, numPointers 5 reads 10 long integers
      // here, then 5 pointers and 5 time stamps.
      zalviVan.__Global.FillLongIntArrayFromFile(fTheFile, penInfoRec.Value.fTheRefs, -1, 1, (penHeader.numPointers * 2), error);
      if ( ! error.Value) zalviVan.__Global.FillLongIntArrayFromFile(fTheFile, penInfoRec.Value.fPenPtrs, -1, 1, penHeader.numPointers, error);
      if ( ! error.Value) zalviVan.__Global.FillDoubleArrayFromFile(fTheFile, penInfoRec.Value.fTimeStamps, -1, 1, penHeader.numPointers, error);

      // The count passed for the highlight data is 34 per highlight, so 3 highlights give nBytes =
      // 102.
      nBytes = (34 * penHeader.numHilite);
      if ( ! error.Value) zalviVan.__Global.FillLongIntArrayFromFile(fTheFile, penInfoRec.Value.fPenHiliteInfo, -1, 1, nBytes, error);
    }
  }

  /**
   * Reads exactly SizeOfRec bytes with one PosReadBytes call and decodes them, swapping byte order
   * when DoEndianSwap reports that the file needs it. theInfo always receives a new record, even
   * on failure, so callers can read its fields without a null check. Returns true on success.
   */
  boolean readColorHiliteInfoRecOK(VarParameter<THiliteInfoRec> theInfo) {
    /* var */ boolean               error;
    /* var */ TByteBuffer      aByteBuffer;
    /* var */ int               startPos;
    /* var */ int               hSize;

    error = false;

    theInfo.Value = new THiliteInfoRec/* .Create */();
    theInfo.Value.ITHiliteInfoRec();
    hSize = theInfo.Value.SizeOfRec();

    aByteBuffer = new TByteBuffer/* .Create */();
    aByteBuffer.ITByteBuffer(hSize);
    VarParameter<Boolean> errorParam = new VarParameter<Boolean>(error);
    fTheFile.PosReadBytes(aByteBuffer, -1, hSize, false, errorParam);
    error = errorParam.Value;
    if ( ! error)
    {
      startPos = 0;
      // Decoding starts at offset 0 of the buffer; the advanced offset is not used afterwards.
      theInfo.Value.GetFromByteBuffer(aByteBuffer, new VarParameter<Integer>(startPos), zalviVan.__Global.DoEndianSwap(fTheFile));
    }

    return ! error;
  }

  /**
   * Rebuilds the name list from fToolInfo, one entry per tool in array order from index 1; with no
   * tools the list is created empty.
   */
  void loadHiliteToolsToUpdate() {
    /* var */ int iNum;

    fNumHiliteToolsToUpdate = NumTools();
    fHiliteToolsToUpdate = new TStrArray/* .Create */(/* ItoC */ fNumHiliteToolsToUpdate);
    for (iNum = /* ItoC */ 1; iNum <= /* ItoC */ fNumHiliteToolsToUpdate; iNum++)
    {
      fHiliteToolsToUpdate.AddString(fToolInfo.GetObject(/* ItoC */ iNum).fHiliteInfo.toolName);
    }
  }

  /**
   * Frees the corpus and tool arrays together with the records they hold, then frees the name list
   * if one was built.
   */
  @Override
  public void Destroy() {
    sybeVik.__Global.FreeGroupAndObjects(new VarParameter<TObjectArray>(fCorpusInfo));
    sybeVik.__Global.FreeGroupAndObjects(new VarParameter<TObjectArray>(fToolInfo));
    if (fHiliteToolsToUpdate != null) fHiliteToolsToUpdate.Free();

    super.Destroy();
  }

  /**
   * Highest revision the loader accepts; GetRevNumber also returns it when pen highlighting is
   * present.
   */
  public int GetMaxRevNumber() {
    return 4;
  }

  /**
   * Chooses the revision number: 4 (the maximum) when pen highlighting is present. Otherwise it
   * returns 2 if every style name fits in ASCII, and 3 as soon as one name does not; the scan
   * stops at the first non-ASCII name. On reading, revision 2 files use the rev 1 style layout,
   * while revisions 3 and 4 use the current one.
   */
  @Override
  public int GetRevNumber() {
    boolean             nonASCIIFound;
    int                 TColorHilite_GetRevNumber;
    /* var */ THiliteStyle    aStyle;

    if ( ! /* bool */ fHasPenHiliting)
    {
      nonASCIIFound = false;
      for (int iNum = 1; (iNum <= fNumStyles) && ( ! nonASCIIFound); iNum++)
      {
        aStyle = (THiliteStyle) fTheStyles.GetObject(/* ItoC */ iNum);
        if ( ! lanroRo.__Global.UStrCanBeASCII(aStyle.name))
        {
          nonASCIIFound = true;
        }
      }

      if (nonASCIIFound) TColorHilite_GetRevNumber = 3;
      else TColorHilite_GetRevNumber = 2;
    }
    else TColorHilite_GetRevNumber = GetMaxRevNumber();

    return TColorHilite_GetRevNumber;
  }

  public int NumCorpus() {
    return fCorpusInfo.NumObjects();
  }

  public int NumTools() {
    return fToolInfo.NumObjects();
  }

  public int NumPenModules() {
    return /* If */ (fPenInfo == null) ? 0 : fPenInfo.NumObjects();
  }

  /**
   * Draws one highlight style into inRect. It sets the color, lets setVerticalParameters choose
   * the band's height, offset and anchoring from vPattern, adjusts the rectangle to match, then
   * paints it with hPattern. Render state is saved first; at the end, transparency is set back to
   * 1.0 before the state is restored and the pen reset.
   */
  public void DrawColorPattern(TRender inRender, THiliteStyle theStyle, int baseLine, OTRect inRect) {
    /* var */ int            vOffset;
    /* var */ int            numPix;
    /* var */ int            height;
    /* var */ int            numStep;
    /* var */ int            nW;
    /* var */ boolean        fromBaseLine;
    /* var */ boolean        drawFromTop;

    vOffset = 0;
    height = 0;
    numStep = 0;
    fromBaseLine = false;
    drawFromTop = false;

    inRender.SetPenNormal();
    inRender.SaveRenderState();
    setTheColor(inRender, theStyle);

    VarParameter<Integer> vOffsetParam = new VarParameter<Integer>(vOffset);
    VarParameter<Integer> heightParam = new VarParameter<Integer>(height);
    VarParameter<Integer> numStepParam = new VarParameter<Integer>(numStep);
    VarParameter<Integer> baseLineParam = new VarParameter<Integer>(baseLine);
    VarParameter<Boolean> fromBaseLineParam = new VarParameter<Boolean>(fromBaseLine);
    VarParameter<Boolean> drawFromTopParam = new VarParameter<Boolean>(drawFromTop);
    // baseLine comes back raised by 4 for top-anchored patterns; it is not converted from dp
    // below.
    setVerticalParameters(inRect, theStyle, vOffsetParam, heightParam, numStepParam, baseLineParam, fromBaseLineParam, drawFromTopParam);
    vOffset = vOffsetParam.Value;
    height = heightParam.Value;
    numStep = numStepParam.Value;
    baseLine = baseLineParam.Value;
    fromBaseLine = fromBaseLineParam.Value;
    drawFromTop = drawFromTopParam.Value;

    // Values for patterns 1 to 4 are pixel sizes mostly measured from the rectangle, so they are
    // used as they stand.
    if ((theStyle.vPattern < 1) || (theStyle.vPattern > 4))
    {
      // patterns other than 1 through 4 are measured in dp
      vOffset = lanroRo.__Global.DpToPx(vOffset);
      height = lanroRo.__Global.DpToPx(height);
    }

    VarParameter<OTRect> rectParam = new VarParameter<OTRect>(inRect);
    // Patterns 10–20 hang from the baseline. Example, at one pixel per dp: baseLine 112, height 1
    // and vOffset 2 give bottom 1 + 1 + 112 + 2 = 116, clamped to the rectangle's bottom, and top
    // 115.
    if (fromBaseLine)
    {
      nW = lanroRo.__Global.GetOTRectB(inRect);
      lanroRo.__Global.SetOTRectB(rectParam, height + 1 + baseLine + vOffset);
      if (lanroRo.__Global.GetOTRectB(rectParam.Value) > nW) lanroRo.__Global.SetOTRectB(rectParam, nW);
      lanroRo.__Global.SetOTRectT(rectParam, lanroRo.__Global.GetOTRectB(rectParam.Value) - height);
    }
    else if (drawFromTop)
    {
      // highlight pattern starts at given point from top of line and goes down
      lanroRo.__Global.OffsetOTRectT(rectParam, vOffset);
      lanroRo.__Global.SetOTRectB(rectParam, lanroRo.__Global.GetOTRectT(rectParam.Value) + height);
    }
    else
    {
      // highlight pattern is close to bottom of given rectangle
      lanroRo.__Global.OffsetOTRectB(rectParam, -vOffset);
      lanroRo.__Global.SetOTRectT(rectParam, lanroRo.__Global.GetOTRectB(rectParam.Value) - height);
    }
    inRect = rectParam.Value;

    // Frame patterns 2 and 3 outline the band instead of filling it, and never get the second
    // copy.
    if ((theStyle.vPattern == 2) || (theStyle.vPattern == 3))
    {
      drawFramePattern(inRender, inRect, (short) theStyle.vPattern, (short) theStyle.hPattern);
    }
    else
    {
      paintPatternRect(inRender, inRect, (short) theStyle.hPattern);
      // Only vPattern 8 and 10 set numStep to 2 in setVerticalParameters.
      if (numStep > 1)
      {
        // paint a second copy of the pattern, offset vertically by 2 dp
        numPix = lanroRo.__Global.DpToPx(2);
        lanroRo.__Global.OffsetOTRect(rectParam, 0, /* NtoI */ numPix);
        paintPatternRect(inRender, rectParam.Value, (short) theStyle.hPattern);
      }
    }

    inRender.SetCurrentTransparency(1.0f, /* bool */ false);
    inRender.RestoreRenderState();
    inRender.SetPenNormal();
  }

  /**
   * Sets the style's color as the foreground; in night mode it also sets transparency to 0.5,
   * which DrawColorPattern sets back to 1.0 before restoring state.
   */
  static void setTheColor(TRender inRender, THiliteStyle theStyle) {
    /* var */ OTColor theColor;

    theColor = theStyle.GetTheColor();
    inRender.SetForeColor(theColor);
    if (p001Global.__Global.gIsNightMode)
    {
      // add transparency for night mode
      inRender.SetCurrentTransparency(0.5f, /* bool */ false);
    }
  }

  /**
   * Turns vPattern into a band: height, vOffset, numStep and the anchoring flags, in the units
   * DrawColorPattern converts afterwards. Patterns 10–20 anchor at the baseline, pattern 1 at the
   * rectangle bottom, and all others at the top; for top-anchored patterns baseLine is raised by 4
   * before being used. Most cases measure the span as baseLine minus the rectangle top and take
   * tenths of it with integer division.
   */
  static void setVerticalParameters(OTRect tRect, THiliteStyle theStyle, @ValueTypeParameter VarParameter<Integer> vOffset, @ValueTypeParameter VarParameter<Integer> height, @ValueTypeParameter VarParameter<Integer> numStep, @ValueTypeParameter VarParameter<Integer> baseLine, @ValueTypeParameter VarParameter<Boolean> fromBaseLine, @ValueTypeParameter VarParameter<Boolean> drawFromTop) {
    vOffset.Value = 0; // default value
    numStep.Value = 1; // default value

    fromBaseLine.Value = ((theStyle.vPattern >= 10) && (theStyle.vPattern < 21));
    drawFromTop.Value = ! (fromBaseLine.Value || (theStyle.vPattern == 1));
    if (drawFromTop.Value) baseLine.Value = baseLine.Value + 4;

    switch (theStyle.vPattern)
    {
      case 1 :
        // cover the whole rectangle
        height.Value = lanroRo.__Global.GetOTRectH(tRect);
        break;

      case 2 :
      case 3 :
        // Frame patterns span from the top of the rectangle down to the raised baseline.
        height.Value = baseLine.Value - lanroRo.__Global.GetOTRectT(tRect);
        break;

      case 4 :
        height.Value = baseLine.Value - lanroRo.__Global.GetOTRectT(tRect) - 4;
        vOffset.Value = 2;
        break;

      case 5 :
        // Example: top 100, baseLine 112, so the raised baseline is 116 and the span 16; height is
        // 5*16/10 = 8 and vOffset 2*16/10 = 3 after integer truncation.
        height.Value = 5 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        vOffset.Value = 2 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        break;

      case 6 :
        height.Value = 2;
        vOffset.Value = (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 2 - 1;
        break;

      case 7 :
        height.Value = 1;
        vOffset.Value = (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 2;
        break;

      case 8 :
        height.Value = 1;
        vOffset.Value = (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 2 - 1;
        numStep.Value = 2;
        break;

      case 9 :
        height.Value = (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 4;
        // Example: a span of 8 gives 8/4 = 2, which is raised to 3; vOffset is then 3*8/4 = 6.
        if (height.Value < 3) height.Value = 3; // minimum height
        vOffset.Value = 3 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 4;
        break;

      case 10 :
        height.Value = 1;
        numStep.Value = 2;
        vOffset.Value = 2;
        break;

      case 11 :
      case 12 :
      case 13 :
      case 14 :
      case 15 :
        height.Value = 1;
        // Because the baseline formula adds vOffset to the bottom, vOffset 3 puts the one-unit
        // line lowest and -1 highest.
        switch (theStyle.vPattern)
        {
          case 11 :
            vOffset.Value = 3;
            break;

          case 12 :
            vOffset.Value = 2;
            break;

          case 13 :
            vOffset.Value = 1;
            break;

          case 14 :
            vOffset.Value = 0;
            break;

          case 15 :
            vOffset.Value = -1;
            break;
        }
        break;

      case 16 :
      case 17 :
      case 18 :
      case 19 :
      case 20 :
        height.Value = 2;
        switch (theStyle.vPattern)
        {
          case 16 :
            vOffset.Value = 3;
            break;

          case 17 :
            vOffset.Value = 2;
            break;

          case 18 :
            vOffset.Value = 1;
            break;

          case 19 :
            vOffset.Value = 0;
            break;

          case 20 :
            vOffset.Value = -1;
            break;
        }
        break;

      case 21 :
        // Offset equals height, so the band covers roughly the lower half of the span.
        height.Value = 5 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        vOffset.Value = height.Value;
        break;

      case 22 :
        height.Value = (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) * 4 / 10;
        vOffset.Value = 4 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        break;

      case 23 :
        height.Value = 3 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        vOffset.Value = 4 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        break;

      case 24 :
        height.Value = 5 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        break;

      case 25 :
        height.Value = 4 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        vOffset.Value = 3 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        break;

      case 26 :
        height.Value = (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) * 3 / 10;
        vOffset.Value = 3 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        break;

      case 27 :
        height.Value = 2 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        vOffset.Value = 3 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        break;

      case 28 :
        height.Value = (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        vOffset.Value = 2 * (baseLine.Value - lanroRo.__Global.GetOTRectT(tRect)) / 10;
        break;

      // Unknown patterns are top-anchored and get a one-unit line at the top, with vOffset left at
      // its default 0.
      default :
        // default value
        height.Value = 1;
        break;
    }
  }

  /**
   * Fills tRect left to right with small rectangles painted on a clone, so the caller's rectangle
   * is left unchanged. Each piece is clipped at the original right edge and skipped if it has no
   * width. Pattern 1 is solid, and pattern 10 works in raw pixels. All other patterns are dashes
   * of kDashLength separated by kSpaceLength, in groups of qmax with an extra kSpaceLength2 gap
   * after each group, all converted from dp.
   */
  static void paintPatternRect(TRender inRender, OTRect tRect, short patternNum) {
    /* var */ OTRect r;
    /* var */ int    kDashLength;
    /* var */ int    kSpaceLength;
    /* var */ int    kSpaceLength2;
    /* var */ int    maxR;
    /* var */ int    qc;
    /* var */ int    qmax;
    /* var */ boolean       quitLoop;

    maxR = lanroRo.__Global.GetOTRectR(tRect);
    r = tRect != null ? (OTRect) tRect.clone() : null;
    VarParameter<OTRect> rParam = new VarParameter<OTRect>(r);

    switch (patternNum)
    {
      case 1 :
        inRender.DoPaintOTRect(r);
        break;

      case 10 :
        // pairs of a two-pixel and a one-pixel dot, 4 pixels apart
        do
        {
          qc = 0;
          do
          {
            qc++;
            if (qc == 1) lanroRo.__Global.SetOTRectR(rParam, lanroRo.__Global.GetOTRectL(rParam.Value) + 2);
            else lanroRo.__Global.SetOTRectR(rParam, lanroRo.__Global.GetOTRectL(rParam.Value) + 1);
            if (lanroRo.__Global.GetOTRectR(rParam.Value) > maxR) lanroRo.__Global.SetOTRectR(rParam, maxR);
            if (lanroRo.__Global.GetOTRectW(rParam.Value) > 0) inRender.DoPaintOTRect(rParam.Value);
            // Stops once the right edge plus 2 pixels reaches the clip edge.
            quitLoop = (lanroRo.__Global.GetOTRectR(rParam.Value) + 2 >= maxR);
            if ( ! quitLoop) lanroRo.__Global.OffsetOTRect(rParam, 4, 0);
          } while ( ! (quitLoop || (qc >= 2)));
        } while ( ! quitLoop);
        break;

      default :
        qmax = 1;
        kSpaceLength2 = 0;
        switch (patternNum)
        {
          case 2 :
            kDashLength = 6;
            kSpaceLength = 2;
            break;

          case 3 :
            kDashLength = 4;
            kSpaceLength = 4;
            break;

          case 4 :
            kDashLength = 2;
            kSpaceLength = 2;
            break;

          case 5 :
            kDashLength = 1;
            kSpaceLength = 1;
            break;

          case 6 :
            kDashLength = 1;
            kSpaceLength = 1;
            // Three 1-dp dots at 0, 2 and 4, then an extra 2 dp, so the next group starts at 8.
            qmax = 3;
            kSpaceLength2 = 2;
            break;

          case 7 :
            kDashLength = 1;
            kSpaceLength = 1;
            qmax = 2;
            kSpaceLength2 = 4;
            break;

          case 8 :
            kDashLength = 1;
            kSpaceLength = 3;
            break;

          case 9 :
            kDashLength = 2;
            kSpaceLength = 1;
            qmax = 2;
            kSpaceLength2 = 2;
            break;

          // With a space of 0 the dashes touch, forming a solid band built from 1-dp pieces.
          default :
            // default values
            kDashLength = 1;
            kSpaceLength = 0;
            break;
        }
        kDashLength = lanroRo.__Global.DpToPx(kDashLength);
        kSpaceLength = lanroRo.__Global.DpToPx(kSpaceLength);
        kSpaceLength2 = lanroRo.__Global.DpToPx(kSpaceLength2);
        lanroRo.__Global.SetOTRectR(rParam, lanroRo.__Global.GetOTRectL(rParam.Value) + kDashLength);
        do
        {
          qc = 0;
          do
          {
            qc++;
            if (lanroRo.__Global.GetOTRectR(rParam.Value) > maxR) lanroRo.__Global.SetOTRectR(rParam, maxR);
            if (lanroRo.__Global.GetOTRectW(rParam.Value) > 0) inRender.DoPaintOTRect(rParam.Value);
            // The run ends when the gap after this dash would reach the right edge, so the dash
            // just painted, already clipped, is the last one.
            quitLoop = (lanroRo.__Global.GetOTRectR(rParam.Value) + kSpaceLength >= maxR);
            if ( ! quitLoop) lanroRo.__Global.OffsetOTRect(rParam, kDashLength + kSpaceLength, 0);
          } while ( ! (quitLoop || (qc >= qmax)));
          // after each group of dashes, skip the extra gap
          if ((kSpaceLength2 > 0) && ( ! quitLoop)) lanroRo.__Global.OffsetOTRect(rParam, kSpaceLength2, 0);
        } while ( ! quitLoop);
        break;
    }
  }

  /**
   * Outlines tRect with four edge strips, each a fresh clone of tRect narrowed to the frame
   * thickness and filled with hPattern. vPattern 2 uses a 3 dp edge and any other value a 1 dp
   * edge. The strips overlap at the corners, so corners are painted more than once.
   */
  void drawFramePattern(TRender inRender, OTRect tRect, short vPattern, short hPattern) {
    /* var */ int          normalFrameSize;
    /* var */ int          heavyFrameSize;
    /* var */ VarParameter<OTRect> aRect;

    normalFrameSize = lanroRo.__Global.DpToPx(1);
    heavyFrameSize = lanroRo.__Global.DpToPx(3);

    // draw left side
    aRect = new VarParameter<OTRect>(tRect != null ? (OTRect) tRect.clone() : null);
    if (vPattern == 2) lanroRo.__Global.SetOTRectR(aRect, lanroRo.__Global.GetOTRectL(aRect.Value) + heavyFrameSize);
    else lanroRo.__Global.SetOTRectR(aRect, lanroRo.__Global.GetOTRectL(aRect.Value) + normalFrameSize);
    paintPatternRect(inRender, aRect.Value, hPattern);

    // draw top
    aRect = new VarParameter<OTRect>(tRect != null ? (OTRect) tRect.clone() : null);
    if (vPattern == 2) lanroRo.__Global.SetOTRectB(aRect, lanroRo.__Global.GetOTRectT(aRect.Value) + heavyFrameSize);
    else lanroRo.__Global.SetOTRectB(aRect, lanroRo.__Global.GetOTRectT(aRect.Value) + normalFrameSize);
    paintPatternRect(inRender, aRect.Value, hPattern);

    // draw bottom
    aRect = new VarParameter<OTRect>(tRect != null ? (OTRect) tRect.clone() : null);
    if (vPattern == 2) lanroRo.__Global.SetOTRectT(aRect, lanroRo.__Global.GetOTRectB(aRect.Value) - heavyFrameSize);
    else lanroRo.__Global.SetOTRectT(aRect, lanroRo.__Global.GetOTRectB(aRect.Value) - normalFrameSize);
    paintPatternRect(inRender, aRect.Value, hPattern);

    // draw right
    aRect = new VarParameter<OTRect>(tRect != null ? (OTRect) tRect.clone() : null);
    if (vPattern == 2) lanroRo.__Global.SetOTRectL(aRect, lanroRo.__Global.GetOTRectR(aRect.Value) - heavyFrameSize);
    else lanroRo.__Global.SetOTRectL(aRect, lanroRo.__Global.GetOTRectR(aRect.Value) - normalFrameSize);
    paintPatternRect(inRender, aRect.Value, hPattern);
  }

  /**
   * Looks up styleName, after StripBlanks, by prefix: first in the current style list, then in the
   * entries of string list 8100. An exact-length match ends the search at once; a prefix-only
   * match is used only if it is the single match. Example: with styles "Red" and "Reddish", "Re"
   * returns nothing while "Red" returns the first style. A style match returns absStyleNum in
   * theStyleIndex, a list match returns the negated entry number in theIconIndex, and both stay 0
   * otherwise.
   */
  public void GetStyleNumber(String styleName, @ValueTypeParameter VarParameter<Short> theStyleIndex, @ValueTypeParameter VarParameter<Short> theIconIndex) {
    /* var */ String  theName = null;
    /* var */ short   foundKind;
    /* var */ short   foundNumber;
    /* var */ short   nStyles = 0;
    /* var */ boolean singleExactFound;

    theStyleIndex.Value = (short) 0;
    theIconIndex.Value = (short) 0;
    VarParameter<String> nameParam = new VarParameter<String>(styleName);
    caltaNex.__Global.StripBlanks(nameParam);
    styleName = nameParam.Value;
    // a single asterisk means the whole list
    if (Remobjects.Elements.System.__Global.op_Equality(styleName, '*')) theStyleIndex.Value = (short) 32767;
    else
    {
      String testName = styleName;
      short iLength;
      iLength = (short) (testName != null ? testName.length() : 0);
      foundKind = 0;
      foundNumber = 0;
      singleExactFound = false;
      boolean multipleFound = false;
      boolean anyFound = false;
      for (int iNum = /* ItoC */ 1; ((iNum <= 3) && ( ! singleExactFound)); iNum++)
      {
        if (iNum == 1) nStyles = (short) fNumStyles; // try with current style list
        else
        {
          // try with default style list
          VarParameter<Short> countParam = new VarParameter<Short>(nStyles);
          lanroRo.__Global.GetNumStringItems((short) 8100, countParam);
          nStyles = countParam.Value;
        }
        for (int jNum = /* ItoC */ 1; ((jNum <= nStyles) && ( ! singleExactFound)); jNum++)
        {
          if (iNum == 3) theName = lanroRo.__Global.GetResourceStringU((short) 8100, (short) jNum);
          else if (iNum == 1) theName = ((THiliteStyle) fTheStyles.GetObject(/* ItoC */ jNum)).name;
          // Only the first iLength characters of each candidate are compared, so the input works
          // as a prefix.
          if ((iNum != 2) && lanroRo.__Global.EqualUStrings(zenroVio.__Global.COPY(theName, 1, iLength), testName))
          {
            singleExactFound = ((theName != null ? theName.length() : 0) == iLength);
            if (anyFound) multipleFound = true;
            // The first prefix match is kept unless a later exact match replaces it.
            if (singleExactFound || ( ! anyFound))
            {
              foundNumber = (short) jNum;
              foundKind = (short) iNum;
            }
            anyFound = true;
          }
        }
      }

      if (singleExactFound || (anyFound && ( ! multipleFound)))
      {
        // we found enough info to return something
        if (foundKind == 1) theStyleIndex.Value = (short) ((THiliteStyle) fTheStyles.GetObject(/* ItoC */ foundNumber)).absStyleNum;
        else if ((foundKind == 2) || (foundKind == 3)) theIconIndex.Value = (short) -foundNumber;
      }
    }
  }

  /**
   * Lets the metaclass system report and create TColorHilite; new__2 returns an object on which
   * ITColorHilite has not yet run.
   */
  public static class MetaClass extends TColorHiliteSettingsFile.MetaClass {
    @Override
    public Class ActualType() {
      return TColorHilite.class;
    }

    @Override
    public java.lang.Object new__2() {
      return new TColorHilite();
    }

    public final static MetaClass Instance = new MetaClass();
    protected MetaClass() {}
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return MetaClass.Instance;
  }
}
