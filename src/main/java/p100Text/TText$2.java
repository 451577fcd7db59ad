/*
 * Lays out the enclosing TText's styled text into lines, appending one TLinePosRec per line to
 * $self.fLinesH. FixLineBreaks walks the style runs in order and loads each run's font metrics
 * through FixTheStyleInfo. It measures the text in groups of up to 20 characters and re-measures
 * char by char once a group reaches the width limit. Each finished line goes through SetLineInfo,
 * and FixMaxWidth then sets the width for the next line. FixSimpleLineBreaks breaks only at char
 * 13, and both passes carry one LineInfoRec through the loop, seeding its paragraph type first and
 * closing the trailing line after it.
 */
package p100Text;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

final class TText$2 {
    /**
     * The TText instance whose fields every method here reads and writes.
     */
    public TText $self;

    /**
     * Scratch ascent written only by FixTheStyleInfo for superscript runs; it keeps its value
     * between calls.
     */
    public short theAscent;

  /*------------------------------------------------------------------------------------*\

	  Local |  CalText$SetLineInfo
	  ==================================
	  FixLineBreaks [2]
	  FixSimpleLineBreaks

	  Store the info for the line this part of text falls on.
	  The line info has the position of the last real char.

\*------------------------------------------------------------------------------------*/
  public void CalText$SetLineInfo(byte lastChar, VarParameter<LineInfoRec> theLineInfo)
  {
    // Works out the line's left offset from the paragraph type, appends the line record, and
    // primes the record for the next line.
    TabTable theTabTable = new TabTable();
    boolean hasTabTable;
    int theLeftOffset;

    hasTabTable = false;

    // rec is the caller's LineInfoRec itself, so every change below is visible to the caller.
    LineInfoRec rec = theLineInfo.Value;

    //
    //  Calc the left offset
    //
    if ($self.fForceCenterJust)
      theLeftOffset = (lanroRo.__Global.GetOTRectW($self.fDestRect) - rec.savePixelWidth) / 2;
    else
      if ($self.fParagraphInfo == null)
        theLeftOffset = 0;
      else
      {
        // Paragraph type codes: 0 is left, -1 is right with a 2 pixel margin, and 1 is centred
        // (clamped at 0). Larger positive values indent every line but a paragraph's first. Values
        // below -1 select a tab table. After the switch, any indent or tab type whose offset
        // exceeds 80% of the dest width falls back to 0 (500 in 600 is 0.83, so 0).
        switch (rec.theParagraphType)
        {
          case 0:
            theLeftOffset = 0;
            break;

          case -1:
            theLeftOffset = lanroRo.__Global.GetOTRectW($self.fDestRect) - rec.savePixelWidth - 2;
            break;

          case 1:
            theLeftOffset = (lanroRo.__Global.GetOTRectW($self.fDestRect) - rec.savePixelWidth) / 2;
            if (theLeftOffset < 0)
              theLeftOffset = 0;
            break;

          default:
            // A positive type is a hanging indent: type 24 gives 0 on the paragraph's first line
            // and 24 on the lines after it.
            if (rec.theParagraphType > 0)
              theLeftOffset = rec.isNewParagraph ? 0 : rec.theParagraphType;
            else
            {
              theLeftOffset = 0;
              if ($self.fFromUserText != null)
              {
                // this is a left indent
                if (rec.theParagraphType < -10000)
                {
                  // this is a tab table
                  VarParameter<TabTable> tabTableParam = new VarParameter<TabTable>(theTabTable);
                  // Table index from the type: -20003 gives 3 and -10005 gives 5. Only these
                  // ranges run FixLeftOffset to produce an offset.
                  if (rec.theParagraphType < -20000)
                    hasTabTable = $self.GetTabTableOK(-20000 - rec.theParagraphType, tabTableParam);
                  else
                    hasTabTable = $self.GetTabTableOK(-10000 - rec.theParagraphType, tabTableParam);
                  theTabTable = tabTableParam.Value;
                  if (hasTabTable)
                  {
                    VarParameter<TabTable> fixTableParam = new VarParameter<TabTable>(theTabTable);
                    VarParameter<Integer> leftOffsetParam = new VarParameter<Integer>(theLeftOffset);
                    TText.CalText$FixLeftOffset(fixTableParam, rec.isNewParagraph, rec.hasTabChar, rec.theParagraphType, leftOffsetParam);
                    theTabTable = fixTableParam.Value;
                    theLeftOffset = leftOffsetParam.Value;
                  }
                }
                else
                {
                  VarParameter<TabTable> tabTableParam = new VarParameter<TabTable>(theTabTable);
                  // Types from -2 down to -10000 map to table -(type+1), so -4 gives 3. The offset
                  // stays 0, but hasTabTable still drives the underline logic below.
                  hasTabTable = $self.GetTabTableOK(-(rec.theParagraphType + 1), tabTableParam);
                  theTabTable = tabTableParam.Value;
                }
              }
            }
            if (hasTabTable)
            {
              // Scaling applies only when a table was found: offset 30 at factor 1.5 rounds to 45.
              if ($self.fTabScaleFactor != 1.0)
                theLeftOffset = caltaNex.__Global.RoundToL(theLeftOffset * $self.fTabScaleFactor);
            }
        }

        // if request left or center only if space for it
        if ((rec.theParagraphType > 1) || (rec.theParagraphType < -1))
          if (!((double) theLeftOffset / lanroRo.__Global.GetOTRectW($self.fDestRect) <= 0.8))
            theLeftOffset = 0;
      }
    //
    //  Put it into LinePos
    //

    rec.pixelWidth = 0;
    // Per-line accumulators start over so the next line measures from zero and does not break at
    // once.
    rec.doBreak = false;
    rec.lastBlank = 0;

    // put it into the linePos array
    TLinePosRec myLinePosRec = new TLinePosRec();

    // only set last char
    myLinePosRec.cEndPos = rec.nChar;
    // The line height is the tallest run seen on it. total is the running bottom edge: heights 12
    // and 14 give totals 12 and 26.
    myLinePosRec.height = rec.maxHeight;
    myLinePosRec.theAscent = rec.maxAscent;
    rec.totalHeight += myLinePosRec.height;
    myLinePosRec.total = rec.totalHeight;
    myLinePosRec.leftOffset = theLeftOffset;
    // tab info
    myLinePosRec.tabSpace = rec.theTabSpace;
    // -1 means no underline offset. Only a negative tab stop in the table sets one.
    myLinePosRec.underlineOffset = -1;
    if (hasTabTable)
      if (theTabTable.theTabs_0Base[0] < 0)
      {
        // If the first stop is negative the offset is 0. If the second is negative too (types
        // above -10000 only), it is the first stop's magnitude mod 10000: -10025 gives 25.
        myLinePosRec.underlineOffset = 0;
        if (rec.theParagraphType > -10000)
          if (theTabTable.numTabs > 1)
            if (theTabTable.theTabs_0Base[1] < 0)
              myLinePosRec.underlineOffset = zenroVio.__Global.ABS(theTabTable.theTabs_0Base[0]) % 10000;
      }
      else
      {
        // Otherwise the table is searched for the first negative stop, starting at element 2 for
        // types below -10000 and element 1 otherwise.
        boolean negFound = false;
        int tabIndex;
        //
        //  must start depending on the paragraph type
        //
        if (rec.theParagraphType < -10000)
          tabIndex = 2;
        else
          tabIndex = 1;

        // tabIndex is incremented before the test, so with start 1 and numTabs 4 elements 1, 2 and
        // 3 are checked.
        while (!((tabIndex >= theTabTable.numTabs) || negFound))
        {
          tabIndex++;
          negFound = theTabTable.theTabs_0Base[tabIndex - 1] < 0;
        }
        if (negFound)
          myLinePosRec.underlineOffset = zenroVio.__Global.ABS(theTabTable.theTabs_0Base[tabIndex - 1]) % 10000;
      }
    $self.fLinesH.AddObject(myLinePosRec);

    // The next line starts from the current run's metrics, not the old line's maxima, since the
    // run may continue past the break.
    rec.maxAscent = rec.lastAscent;
    rec.maxHeight = rec.lastHeight;

    // The paragraph for the next line is looked up from the char that ended this one and the break
    // position, so the next line's offset follows the paragraph it starts in.
    VarParameter<Integer> numParagraphsParam = new VarParameter<Integer>(rec.numParagraphs);
    VarParameter<Integer> paragraphTypeParam = new VarParameter<Integer>(rec.theParagraphType);
    VarParameter<Integer> tabSpaceParam = new VarParameter<Integer>(rec.theTabSpace);
    $self.CalText$GetParagraphType(lastChar, theLineInfo.Value.nChar, numParagraphsParam, paragraphTypeParam, tabSpaceParam);
    rec.numParagraphs = numParagraphsParam.Value;
    rec.theParagraphType = paragraphTypeParam.Value;
    rec.theTabSpace = tabSpaceParam.Value;
    // Only a line ending in char 13 starts a new paragraph, which zeroes a hanging indent.
    rec.isNewParagraph = lastChar == 13;
  }


  /*------------------------------------------------------------------------------------*\

	  Local |  CalText$FixTheStyleInfo
	  ==================================
	  FixLineBreaks
	  FixSimpleLineBreaks
\*------------------------------------------------------------------------------------*/
  public void CalText$FixTheStyleInfo(int nStyle, @ValueTypeParameter VarParameter<Integer> styleEnd,
                              @ValueTypeParameter VarParameter<Boolean> useSmallCaps, VarParameter<LineInfoRec> theLineInfo)
  {
    // Loads the font metrics of run nStyle, stores its height and ascent into the style table, and
    // raises the line's maxima.
    short theSize;
    short ascent, descent, leading;

    ascent = 0;
    descent = 0;
    leading = 0;

    LineInfoRec rec = theLineInfo.Value;
    // Runs are numbered from 1, hence the -1. The run supplies the style index and the position
    // where it ends.
    StyleElem saveStyle = $self.fStyleTable.get($self.fTheRuns.get(nStyle - 1).sIndex);
    // styleEnd is the exclusive end of this run, the bound of the caller's char loop.
    styleEnd.Value = $self.fTheRuns.get(nStyle - 1).endCPos;

    theSize = saveStyle.stSize;
    if ($self.fInDocument != null)
    {
      VarParameter<Short> sizeParam = new VarParameter<Short>(theSize);
      // The document may change the displayed size before measuring.
      $self.fInDocument.CorrectDisplayTextSize($self.fFromUserText, sizeParam);
      theSize = sizeParam.Value;
    }

    // The render's font is set to the run's font first. The measurement call then fills ascent,
    // descent and leading.
    $self.fRender.SetAllTextFontInfo(zenroVio.__Global.StrXXTypeToString(saveStyle.stFontName, 31), (short) theSize, (byte) saveStyle.stFace);
    VarParameter<Short> ascentParam = new VarParameter<Short>(ascent);
    VarParameter<Short> descentParam = new VarParameter<Short>(descent);
    VarParameter<Short> leadingParam = new VarParameter<Short>(leading);
    lanroRo.__Global.GetFontMeasurementsFromFont($self.fRender, zenroVio.__Global.StrXXTypeToString(saveStyle.stFontName, 31), (short) theSize, (byte) saveStyle.stFace, ascentParam, descentParam, leadingParam);
    ascent = ascentParam.Value;
    descent = descentParam.Value;
    leading = leadingParam.Value;
    // Height is ascent+descent+leading. A leading percent adds to it: 20 at 50% becomes 30.
    saveStyle.stHeight = (short) (ascent + descent + leading);
    saveStyle.stAscent = (short) ascent;
    if ($self.fLeadingPerCent > 0)
      saveStyle.stHeight += caltaNex.__Global.RoundToL($self.fLeadingPerCent * (saveStyle.stHeight / 100.0));
    if ($self.fShowExtraRows)
      if ($self.fNumExtraRows > 0)
        saveStyle.stHeight = (short) caltaNex.__Global.RoundToL(saveStyle.stHeight * ($self.fNumExtraRows + 1) * 1.05);

    // lastAscent and lastHeight describe the current run. SetLineInfo copies them into the next
    // line.
    rec.lastAscent = saveStyle.stAscent;
    rec.lastHeight = saveStyle.stHeight;
    // Superscript levels 1 to 7 raise the run by level*ascent/3, using the larger of the run's and
    // the line's ascent: level 2 with ascent 12 adds 8.
    if ((saveStyle.stSuperScript > 0) && (saveStyle.stSuperScript < 8))
    {
      if (saveStyle.stAscent > rec.maxAscent)
        theAscent = (short) saveStyle.stAscent;
      else
        theAscent = (short) rec.maxAscent;
      // if is superscript, just add a bit
      rec.lastAscent += saveStyle.stSuperScript * theAscent / 3;
      rec.lastHeight += saveStyle.stSuperScript * theAscent / 3;
    }
    useSmallCaps.Value = saveStyle.stUseSmallCaps;
    // Writes the computed height and ascent back under the same style index.
    $self.fStyleTable.set($self.fTheRuns.get(nStyle - 1).sIndex, saveStyle);
    // keep maxes
    if (rec.lastAscent > rec.maxAscent)
      rec.maxAscent = rec.lastAscent;
    if (rec.lastHeight > rec.maxHeight)
      rec.maxHeight = rec.lastHeight;
  }


  /*------------------------------------------------------------------------------------*\

	  Local |  CalText$FixMaxWidth
	  ==================================
	  FixLineBreaks

\*------------------------------------------------------------------------------------*/
  public void CalText$FixMaxWidth(int maxDestWidth, int theParagraphType, boolean isNewParagraph, boolean hasTabChar,
                                 @ValueTypeParameter VarParameter<Integer> maxWidth)
  {
    // Computes the usable width of the next line: the dest width minus its indent or tab offset,
    // floored at 40.
    TabTable theTabTable = new TabTable();
    boolean hasLeftJustTabTable;
    int delta;

    hasLeftJustTabTable = false;
    maxWidth.Value = maxDestWidth;
    delta = 0;
    // A hanging indent narrows only continuation lines, the same rule SetLineInfo uses for the
    // offset.
    if ((theParagraphType > 1) && !isNewParagraph)
      delta = theParagraphType;
    if (theParagraphType < -1)
    {
      if ($self.fFromUserText != null)
      {
        // this is a tab table
        VarParameter<TabTable> tabTableParam = new VarParameter<TabTable>(theTabTable);
        // The table index is taken from the -20000 or -10000 range of the type, as in SetLineInfo.
        if (theParagraphType < -20000)
          hasLeftJustTabTable = $self.GetTabTableOK(-20000 - theParagraphType, tabTableParam);
        else
          hasLeftJustTabTable = $self.GetTabTableOK(-10000 - theParagraphType, tabTableParam);
        theTabTable = tabTableParam.Value;
        if (hasLeftJustTabTable)
        {
          VarParameter<Integer> deltaParam = new VarParameter<Integer>(delta);
          // The table parameter is not read back; only the computed delta is kept.
          TText.CalText$FixLeftOffset(new VarParameter<TabTable>(theTabTable), isNewParagraph, hasTabChar, theParagraphType, deltaParam);
          delta = deltaParam.Value;
        }
      }
    }
    // Tab offsets are scaled like in SetLineInfo. Plain indents are not.
    if (delta != 0)
    {
      if (theParagraphType < -1)
        if ($self.fTabScaleFactor != 1.0)
          delta = caltaNex.__Global.RoundToL(delta * $self.fTabScaleFactor);
      maxWidth.Value = maxWidth.Value - delta;
      // If less than 20% of the dest width would remain, the full dest width is used instead:
      // delta 500 in 600 leaves 0.17, so 600.
      if (!((double) maxWidth.Value / lanroRo.__Global.GetOTRectW($self.fDestRect) >= 1 - 0.8))
        maxWidth.Value = lanroRo.__Global.GetOTRectW($self.fDestRect);
    }
    // Never narrower than 40 pixels.
    if (maxWidth.Value < 40)
      maxWidth.Value = 40;
  }


  /*------------------------------------------------------------------------------------*\

	  Local |  CalText$FixLineBreaks
	  ==================================

	  Used for the line breaking.  Figure out the line length
	  and height.

\*------------------------------------------------------------------------------------*/
  public void CalText$FixLineBreaks()
  {
    // Main line breaker: measures each run's text and writes one line record per break.
    short charSize;
    int maxWidth;
    boolean ignoreDrawVerticalLine, useSmallCaps;
    int maxDestWidth;
    int pictWidth;
    float oldPixelWidth, lastPixelWidth;
    UnsignedByte ordChar;
    int numTabs;
    LineInfoRec theLineInfo = new LineInfoRec();

    numTabs = 0;
    useSmallCaps = false;
    ordChar = UnsignedByte.valueOf((byte) 0);
    ignoreDrawVerticalLine = false;
    pictWidth = 0;
    oldPixelWidth = 0;
    lastPixelWidth = 0;
    charSize = 0;
    // With columns, each column's width is the dest width split evenly, less 8 pixels per
    // separator: 600 over 3 columns gives 200-16=184.
    maxDestWidth = lanroRo.__Global.GetOTRectW($self.fDestRect);

    //
    //  Take out room for column separators
    //
    if ($self.fNumColumns > 1)
      maxDestWidth = maxDestWidth / $self.fNumColumns - caltaNex.__Global.RoundToL(($self.fNumColumns - 1) * 8);

    maxWidth = maxDestWidth;
    int nStyle = 0;
    int lastBlankStyle = 0;
    int styleEnd = 0;
    int firstChar = 0;

    // The render is put into CG coordinate mode for measuring and switched back at the end.
    $self.fRender.SetCGCoordMode(true);
    $self.fRender.UpdateCGContext(true);

    VarParameter<Integer> numParagraphsParam = new VarParameter<Integer>(theLineInfo.numParagraphs);
    VarParameter<Integer> paragraphTypeParam = new VarParameter<Integer>(theLineInfo.theParagraphType);
    VarParameter<Integer> tabSpaceParam = new VarParameter<Integer>(theLineInfo.theTabSpace);
    // The first line's paragraph is seeded as if a return preceded position 0.
    $self.CalText$GetParagraphType((byte) 13, 0, numParagraphsParam, paragraphTypeParam, tabSpaceParam);
    theLineInfo.numParagraphs = numParagraphsParam.Value;
    theLineInfo.theParagraphType = paragraphTypeParam.Value;
    theLineInfo.theTabSpace = tabSpaceParam.Value;
    VarParameter<Integer> maxWidthParam = new VarParameter<Integer>(maxWidth);
    CalText$FixMaxWidth(maxDestWidth, theLineInfo.theParagraphType, theLineInfo.isNewParagraph, theLineInfo.hasTabChar, maxWidthParam);
    maxWidth = maxWidthParam.Value;

    // Old lines are cleared because SetLineInfo only appends.
    if ($self.fLinesH != null)
      $self.fLinesH.Clear();

    //
    //  Must REALLY look at the style info since the character positions change!!
    //
    while (nStyle < $self.getfNumRuns())
    {
      // Each run's metrics are loaded before its chars are measured. styleEnd bounds the group
      // loop.
      nStyle++;
      VarParameter<Integer> styleEndParam = new VarParameter<Integer>(styleEnd);
      VarParameter<Boolean> smallCapsParam = new VarParameter<Boolean>(useSmallCaps);
      VarParameter<LineInfoRec> styleLineInfoParam = new VarParameter<LineInfoRec>(theLineInfo);
      CalText$FixTheStyleInfo(nStyle, styleEndParam, smallCapsParam, styleLineInfoParam);
      styleEnd = styleEndParam.Value;
      useSmallCaps = smallCapsParam.Value;
      theLineInfo = styleLineInfoParam.Value;
      int pictureWrapCount = 0;
      while (theLineInfo.nChar < styleEnd)
      {
        // Snapshot taken before the group, so a break inside it can rewind to this point.
        firstChar = theLineInfo.nChar;
        int nCharInGroup = 0;
        int oldLastBlank = theLineInfo.lastBlank;
        int oldBlankStyle = lastBlankStyle;
        float oldLastPixelWidth = lastPixelWidth;
        oldPixelWidth = theLineInfo.pixelWidth;
        boolean isPictureBreak = false;
        boolean charIsEndOfLine = false;
        boolean isTab = false;
        boolean isIdeogram;

        //
        //  Go through and measure the text width.
        //
        do
        {
          // In Unicode mode nChar is a byte index. The lead byte's sequence size moves it past the
          // whole char.
          ordChar = UnsignedByte.valueOf((byte) $self.fTextH.CharAtIndex(theLineInfo.nChar));
          isIdeogram = false;

          if ($self.fTextIsUnicode)
          {
            charSize = caltaNex.__Global.GetUnicodeByteSize((char) (ordChar.byteValue() & 0xff));
            theLineInfo.nChar += charSize;
          }
          else
            theLineInfo.nChar++;

          nCharInGroup++;
          // Codes up to 32 are checked here. A space or tab records lastBlank as the position
          // after it, and any code from 1 to 32 ends the group.
          if ((ordChar.byteValue() & 0xff) <= 32)
          {
            isTab = (ordChar.byteValue() & 0xff) == 9;

            boolean charIsSpace = (ordChar.byteValue() & 0xff) == 32;
            if (charIsSpace || isTab)
            {
              theLineInfo.lastBlank = theLineInfo.nChar;
            }

            // a control character which can end a line
            charIsEndOfLine = (ordChar.byteValue() & 0xff) > 0;
          }
          else
            if ($self.fTextIsUnicode && ((ordChar.byteValue() & 0xff) >= 226) && !$self.fUseUnicodeCharForWd)
            {
              // an ideograph may end a line
              isIdeogram = caltaNex.__Global.IsUTF8Ideograph($self.fTextH, theLineInfo.nChar - charSize, charSize);
              // nChar already points past the char, so the ideograph test starts at
              // nChar-charSize.
              charIsEndOfLine = isIdeogram;
            }
          // In per-char word mode every char ends a group, so breaks may fall anywhere.
          charIsEndOfLine |= $self.fUseUnicodeCharForWd;
        } while (!((charIsEndOfLine || (nCharInGroup >= 20)) || (theLineInfo.nChar >= styleEnd) || isTab));

        // the tab itself is measured separately
        if (isTab)
        {
          // The tab char is left out of the measured text. Its width comes from TabWidth later and
          // nChar is re-advanced there.
          theLineInfo.nChar--;
          theLineInfo.hasTabChar = true;
        }
        int saveNChar = theLineInfo.nChar;
        // Width of the group just scanned, added to the line total.
        float saveTextWidth = $self.SpecialTextWidth($self.fTextH, firstChar, theLineInfo.nChar - firstChar, useSmallCaps,
                true /* character width */);
        theLineInfo.pixelWidth += saveTextWidth;

        if (charIsEndOfLine)
        {
          // The width and run at the last possible break point, used when a blank-break reaches
          // back to an earlier run.
          lastPixelWidth = theLineInfo.pixelWidth;
          lastBlankStyle = nStyle;
        }
        // A break is needed once the width reaches maxWidth, not just when it exceeds it.
        boolean checkBreak = !(theLineInfo.pixelWidth < maxWidth);
        //
        //  check the last char if hyperpict
        //
        if (!checkBreak && (theLineInfo.nChar == styleEnd))
        {
          // At a run's end, a hyperpict may set checkBreak when the picture would overflow.
          VarParameter<LineInfoRec> hyperLineInfoParam = new VarParameter<LineInfoRec>(theLineInfo);
          VarParameter<Integer> pictWidthParam = new VarParameter<Integer>(pictWidth);
          VarParameter<Boolean> checkBreakParam = new VarParameter<Boolean>(checkBreak);
          $self.CalText$CheckHyperPict(theLineInfo.nChar, maxWidth, false, hyperLineInfoParam, pictWidthParam, checkBreakParam);
          theLineInfo = hyperLineInfoParam.Value;
          pictWidth = pictWidthParam.Value;
          checkBreak = checkBreakParam.Value;
        }
        if (checkBreak)
        {
          //
          //  Measure again char by char to find the break
          //
          theLineInfo.pixelWidth = oldPixelWidth;
          theLineInfo.nChar = firstChar;
          theLineInfo.lastBlank = oldLastBlank;
          do
          {
            ordChar = UnsignedByte.valueOf((byte) $self.fTextH.CharAtIndex(theLineInfo.nChar));
            if ($self.fTextIsUnicode)
              charSize = caltaNex.__Global.GetUnicodeByteSize((char) (ordChar.byteValue() & 0xff));
            else
              charSize = 1;
            theLineInfo.pixelWidth += $self.SpecialTextWidth($self.fTextH, theLineInfo.nChar, charSize, useSmallCaps,
                    true /* character width */);
            theLineInfo.nChar += charSize;

            boolean charBreak;
            if (!(theLineInfo.pixelWidth < maxWidth))
              charBreak = true;
            else
              charBreak = false;
            //
            //  check the last char if hyperpict
            //
            if (!charBreak && (theLineInfo.nChar == styleEnd))
            {
              VarParameter<LineInfoRec> hyperLineInfoParam = new VarParameter<LineInfoRec>(theLineInfo);
              VarParameter<Integer> pictWidthParam = new VarParameter<Integer>(pictWidth);
              VarParameter<Boolean> pictureBreakParam = new VarParameter<Boolean>(isPictureBreak);
              // pictureWrapCount makes the first overflow at a picture break before it. The next
              // pass resets the count, so the picture stays on the new line and the loop cannot
              // repeat forever.
              $self.CalText$CheckHyperPict(theLineInfo.nChar, maxWidth, pictureWrapCount > 0, hyperLineInfoParam,
                      pictWidthParam, pictureBreakParam);
              theLineInfo = hyperLineInfoParam.Value;
              pictWidth = pictWidthParam.Value;
              isPictureBreak = pictureBreakParam.Value;
              if (isPictureBreak)
              {
                // break before the picture only once
                if (pictureWrapCount <= 0)
                {
                  pictureWrapCount = 1;
                  charBreak = true;
                }
                else
                  pictureWrapCount = 0;
                // The picture's width counts toward the width before the group.
                oldPixelWidth += pictWidth;
              }
            }
            if (charBreak)
            {
              theLineInfo.doBreak = true;
              // The break goes after the last blank unless wrapping is per char or at an
              // ideograph. lastBlank is past the blank, so the next line begins after it.
              if ((theLineInfo.lastBlank > 0) && !$self.fUseUnicodeCharForWd && !isIdeogram)
              {
                // break at the last blank
                theLineInfo.nChar = theLineInfo.lastBlank;
                // When the blank lies before this group in an earlier run, the width and style go
                // back to that run so measuring resumes with its font.
                if ((firstChar > theLineInfo.lastBlank) && (oldBlankStyle > 0))
                {
                  // the blank lies before this group, so go back to its style
                  oldPixelWidth = oldLastPixelWidth;
                  nStyle = oldBlankStyle;
                  VarParameter<Integer> blankStyleEndParam = new VarParameter<Integer>(styleEnd);
                  VarParameter<Boolean> blankSmallCapsParam = new VarParameter<Boolean>(useSmallCaps);
                  VarParameter<LineInfoRec> blankLineInfoParam = new VarParameter<LineInfoRec>(theLineInfo);
                  CalText$FixTheStyleInfo(nStyle, blankStyleEndParam, blankSmallCapsParam, blankLineInfoParam);
                  styleEnd = blankStyleEndParam.Value;
                  useSmallCaps = blankSmallCapsParam.Value;
                  theLineInfo = blankLineInfoParam.Value;
                  firstChar = theLineInfo.nChar;
                }
                // skip the blanks after the break
                boolean done;
                // Spaces after the break are skipped, up to fLength, so the next line does not
                // start with them.
                do
                {
                  done = theLineInfo.nChar >= $self.fLength;
                  if (!done)
                    done = $self.fTextH.CharAtIndex(theLineInfo.nChar) != 32;
                  if (!done)
                    theLineInfo.nChar++;
                } while (!done);
              }
              else
              {
                // With no blank to use, the overflowing char moves to the next line. A lone char
                // stays (firstChar 10, nChar 11, size 1: 11 is not > 11), so each line makes
                // progress.
                boolean doAdjustChar;
                if ($self.fUseUnicodeCharForWd || isPictureBreak)
                  doAdjustChar = true;
                else
                  doAdjustChar = isIdeogram;
                if (!doAdjustChar)
                  doAdjustChar = theLineInfo.nChar > firstChar + charSize;
                // leave the last char for the next line
                if (doAdjustChar)
                {
                  if ($self.fTextIsUnicode)
                  {
                    VarParameter<Integer> nCharParam = new VarParameter<Integer>(theLineInfo.nChar);
                    // In Unicode mode nChar steps back to the start of the previous multi-byte
                    // char rather than one byte.
                    __Global.GetConsecutiveUnicodeByte(nCharParam, 0, $self.fTextH, true);
                    theLineInfo.nChar = nCharParam.Value;
                  }
                  else
                    theLineInfo.nChar--;
                }
              }
            }
            else
            {
              // Chars that still fit: a space updates the break point, and an end-of-line char
              // ends the line here.
              if ((ordChar.byteValue() & 0xff) == 32)
                theLineInfo.lastBlank = theLineInfo.nChar;
              if (TText.CalText$IsEndOfLine((short) (ordChar.byteValue() & 0xff)))
                theLineInfo.doBreak = true;
            }
          } while (!theLineInfo.doBreak && !isPictureBreak);

          // The line's width is the rounded width before the group plus the text from firstChar to
          // the break.
          theLineInfo.savePixelWidth = caltaNex.__Global.RoundToL($self.SpecialTextWidth($self.fTextH, firstChar,
                  theLineInfo.nChar - firstChar, useSmallCaps, true /* character width */) + oldPixelWidth);
          if (isPictureBreak)
            theLineInfo.doBreak = true;
        }
        else
        {
          // No overflow: a hyperpict break still ends the line, and the tab step is skipped.
          if (isPictureBreak)
          {
            theLineInfo.doBreak = true;	// for Hyperpict
            isTab = false;
          }
          else
            theLineInfo.doBreak = false;
          if (isTab)
          {
            // numTabs counts tabs on the current line. TabWidth uses it and the width so far to
            // find the tab's width, and the tab itself may push the line over.
            numTabs++;
            VarParameter<Boolean> verticalLineParam = new VarParameter<Boolean>(ignoreDrawVerticalLine);
            float tabWidth = $self.TabWidth(theLineInfo.theTabSpace, numTabs, theLineInfo.pixelWidth, verticalLineParam);
            ignoreDrawVerticalLine = verticalLineParam.Value;
            theLineInfo.pixelWidth = theLineInfo.pixelWidth + tabWidth;
            theLineInfo.doBreak = !(theLineInfo.pixelWidth < maxWidth);
            theLineInfo.nChar++;
          }
          if (!theLineInfo.doBreak)
          {
            // An end-of-line char breaks, except after a tab. The group's width is reused when
            // nChar did not move after it.
            theLineInfo.doBreak = TText.CalText$IsEndOfLine((short) (ordChar.byteValue() & 0xff)) && !isTab;
            if (theLineInfo.nChar == saveNChar)
              theLineInfo.savePixelWidth = caltaNex.__Global.RoundToL(oldPixelWidth + saveTextWidth);
            else
              theLineInfo.savePixelWidth = caltaNex.__Global.RoundToL(oldPixelWidth + $self.SpecialTextWidth($self.fTextH,
                      firstChar, theLineInfo.nChar - firstChar, useSmallCaps, true /* character width */));
          }
        }
        if (theLineInfo.doBreak)
        {
          // The tab count restarts per line. The next line's width depends on the paragraph
          // SetLineInfo just looked up.
          numTabs = 0;
          VarParameter<LineInfoRec> lineParam = new VarParameter<LineInfoRec>(theLineInfo);
          CalText$SetLineInfo((byte) (ordChar.byteValue() & 0xff), lineParam);
          theLineInfo = lineParam.Value;
          VarParameter<Integer> nextMaxWidthParam = new VarParameter<Integer>(maxWidth);
          CalText$FixMaxWidth(maxDestWidth, theLineInfo.theParagraphType, theLineInfo.isNewParagraph, theLineInfo.hasTabChar, nextMaxWidthParam);
          maxWidth = nextMaxWidthParam.Value;
          if (TText.CalText$IsEndOfLine((short) (ordChar.byteValue() & 0xff)))
            theLineInfo.hasTabChar = false;	// special case to handle beginning from tab
        }
      }
    }

    // The trailing text after the last break is always recorded as a final line.
    theLineInfo.savePixelWidth =
            caltaNex.__Global.RoundToL($self.SpecialTextWidth($self.fTextH, firstChar, theLineInfo.nChar - firstChar,
                    useSmallCaps, true /* character width */) + oldPixelWidth);
    CalText$SetLineInfo((byte) (ordChar.byteValue() & 0xff), new VarParameter<LineInfoRec>(theLineInfo));

    // Column breaks run only after all lines exist.
    if ($self.fNumColumns > 1)
      $self.CalText$FixColumnBreaks();

    $self.fRender.SetCGCoordMode(false);
    $self.fRender.UpdateCGContext(false);
  }

  /*------------------------------------------------------------------------------------*\

	  Local |  CalText$FixSimpleLineBreaks
	  ==========================================

	  Used for the line breaking of more simple text.  Really just
	  pass down the pretty lines.

\*------------------------------------------------------------------------------------*/
  public void CalText$FixSimpleLineBreaks()
  {
    // Simple breaker: one line per char 13, with heights from the run metrics and no width
    // measurement. savePixelWidth is never set here, so SetLineInfo offsets use whatever value the
    // record holds.
    int styleEnd;
    boolean useSmallCaps;
    LineInfoRec theLineInfo = new LineInfoRec();

    useSmallCaps = false;
    styleEnd = 0;

    VarParameter<Integer> numParagraphsParam = new VarParameter<Integer>(theLineInfo.numParagraphs);
    VarParameter<Integer> paragraphTypeParam = new VarParameter<Integer>(theLineInfo.theParagraphType);
    VarParameter<Integer> tabSpaceParam = new VarParameter<Integer>(theLineInfo.theTabSpace);
    $self.CalText$GetParagraphType((byte) 13, 0, numParagraphsParam, paragraphTypeParam, tabSpaceParam);
    theLineInfo.numParagraphs = numParagraphsParam.Value;
    theLineInfo.theParagraphType = paragraphTypeParam.Value;
    theLineInfo.theTabSpace = tabSpaceParam.Value;
    // The first line starts a paragraph, so a hanging indent does not apply to it.
    theLineInfo.isNewParagraph = true;
    if ($self.fLinesH != null)
      $self.fLinesH.Clear();

    //
    //  Must REALLY look at the style info since the character positions change!!
    //
    int nStyle = 0;
    while (nStyle < $self.getfNumRuns())
    {
      nStyle++;
      VarParameter<Integer> styleEndParam = new VarParameter<Integer>(styleEnd);
      VarParameter<Boolean> smallCapsParam = new VarParameter<Boolean>(useSmallCaps);
      VarParameter<LineInfoRec> styleLineInfoParam = new VarParameter<LineInfoRec>(theLineInfo);
      CalText$FixTheStyleInfo(nStyle, styleEndParam, smallCapsParam, styleLineInfoParam);
      styleEnd = styleEndParam.Value;
      useSmallCaps = smallCapsParam.Value;
      theLineInfo = styleLineInfoParam.Value;
      while (theLineInfo.nChar < styleEnd)
      {
        byte theChar;
        do
        {
          // Scans to a return or to the run's end. Only a return closes a line.
          theChar = $self.fTextH.CharAtIndex(theLineInfo.nChar);
          theLineInfo.nChar++;
        } while (!((theChar == 13) || (theLineInfo.nChar >= styleEnd)));
        if (theChar == 13)
        {
          VarParameter<LineInfoRec> lineParam = new VarParameter<LineInfoRec>(theLineInfo);
          CalText$SetLineInfo(theChar, lineParam);
          theLineInfo = lineParam.Value;
        }
      }
    }
    // A final line is always added: text ending in 13 gains an empty last line, and text with no
    // runs yields one line.
    CalText$SetLineInfo((byte) 13, new VarParameter<LineInfoRec>(theLineInfo));
  }

  public TText$2() {}
}
