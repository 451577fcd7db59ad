/*
 * Builds and draws the text of a pane: it creates the pane-specific text element for each
 * referenced passage, repaints or invalidates the pane's outside marks, and overlays colour
 * highlighting, word-difference highlighting and pen markings on the visible lines.
 * DrawColorHiliting is the drawing entry point and picks one of two paths by pane type. The text
 * path narrows the drawing rect to a character range and then an index range, and walks the lines
 * of each index. The tool path does the same for each horizontal text column. Pen items are drawn
 * through a holder whose static helpers either draw a shape or, given a TPenIntersectInfo, only
 * test whether a point hits it.
 */
package oblaRex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.OTRect;
import zenroVio.Rect;

import lanroRo.TAccordView;
import lanroRo.TRender;

import zalviVan.TFile;

import p030Settings.VerseDisplayRec;

import torreVo.TDocument;

import p100Text.TLinePosRec;
import p100Text.TMultiText;
import p100Text.TTabTableArray;
import p100Text.TText;
import p100Text.TUserTextGrp;
import p100Text.TabTable;

import evvoVio.TProtoVersion;
import evvoVio.TVsMatch;

import p205Version.TAbsRefList;
import p205Version.TDisplayList;
import p205Version.TProtoRefList;
import p205Version.TRefList;
import p205Version.TVersion;

import jalviVik.THelpsVersion;

import zalraRel.THilitePenInfoRec;
import zalraRel.THiliteToolInfoRec;
import zalraRel.TPenRefArray;

import valraRa.TDiffHiliteArray;
import valraRa.TPenIntersectInfo;

import elleNo.TPaneProtoTextElem;
import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;
import elleNo.UserNoteDisplayInfo;

/**
 * Text group owned by one pane; fInPane must be set through InitPaneText before any of the drawing
 * or element-building methods run, since nearly all of them dereference it without a null check.
 */
public class TPaneText extends TUserTextGrp
{
  /**
   * Pane that owns this text; supplies the version, display settings, ref list, document and view
   * used throughout.
   */
  public TProtoPane fInPane;
  /**
   * Window type passed to InitPaneText; types 6, 9 and 17 choose THelpsPaneTextElem as the element
   * class, and type 6 alone also gets tab splitting in AddMultiTextElement.
   */
  public short fWindowType;



  /**
   * Records the owning pane and window type and, when the pane has a version, copies that
   * version's Unicode flags into the inherited text settings. A null pane or version leaves those
   * flags as they were.
   */
  public void InitPaneText(TProtoPane inPane, short documentType)
  {
    fInPane = inPane;
    fWindowType = (short)documentType;
    // Both nulls are tolerated here, but later methods assume fInPane is set.
    if (inPane != null)
      if (inPane.fTheVersion != null)
      {
        fTextIsUnicode = inPane.fTheVersion.fIsUnicodeText;
        fUseUnicodeCharForWd = inPane.fTheVersion.fUseUnicodeCharForWd;
      }
  }


  /**
   * Creates the element for text number newTextNum, stores it at list position newTextNum-1
   * (numbers are 1-based), fills it from startIndex and lays it out in the view rect. hasError is
   * both read and written: the value passed in is handed to AddTextInfo, and layout is skipped if
   * the flag ends up true.
   */
  @Override
  public void AddMultiTextElement(int newTextNum, int startIndex, boolean isFirstRef, boolean isLastRef, @ValueTypeParameter VarParameter<Boolean> hasError)
  {
    TDisplayList theDisplay = null;
    UserNoteDisplayInfo notesDisplayInfo = new UserNoteDisplayInfo();
    OTRect theRect = new OTRect();
    TabTable theTabTable = new TabTable();

    TPaneProtoTextElem aPaneElem;

    boolean useJustify = __Global.PaneUseJustify(fInPane);
    // Same element-class choice as GetTempMultiTextElement; keep the two in step so temporary and
    // stored elements match.
    if ((( fWindowType == 6 ) || ( fWindowType == 9 ) ) || ( fWindowType == 17 ))
    {
      aPaneElem = new THelpsPaneTextElem(fInPane,null,this,useJustify);
    }
    else
    {
      aPaneElem = new TPaneTextElem(fInPane,this,useJustify);
    }
    fTheTexts.add(newTextNum-1, aPaneElem);
    // A startIndex of 0 or less adds an empty element with no text info, but it is still laid out
    // when hasError is false.
    if (startIndex > 0)
    {
      // The error flag travels through a VarParameter holder and is copied back so the caller sees
      // what AddTextInfo set.
      VarParameter<Boolean> __dereferenced5 = new VarParameter(hasError.Value);
      aPaneElem.AddTextInfo(startIndex, isFirstRef, isLastRef, __dereferenced5);
      hasError.Value =  __dereferenced5.Value;
      if (fWindowType == 6)
      {
        if (aPaneElem.fNumJustify > 0)
        {
          // Only the first justify entry is checked for a tab table marker.
          int theJustify = aPaneElem.fJustifyInfo.LongIntAtIndex(1);
          // justify values at or below -30000 carry a tab table number
          if (theJustify <= -30000)
          {
            VarParameter<TDisplayList> __dereferenced6 = new VarParameter(theDisplay);
            VarParameter<UserNoteDisplayInfo> __dereferenced7 = new VarParameter(notesDisplayInfo);
            // The display list is looked up only here, because only a tab-marked element needs its
            // tab tables.
            fInPane.GetDisplayInfo(__dereferenced6, __dereferenced7);
            theDisplay =  __dereferenced6.Value;
            notesDisplayInfo =  __dereferenced7.Value;
            if (theDisplay != null)
            {
              boolean tabOK;
              // Java's remainder keeps the dividend's sign, so -30003 % -30000 gives -3 and ABS
              // gives table 3; exactly -30000 gives 0, which fails the range test below.
              int tabNum = zenroVio.__Global.ABS(theJustify % -30000);
              // Tab tables are numbered from 1 to fNumTabs; an out-of-range number leaves the text
              // unsplit.
              tabOK = (( tabNum > 0 ) && ( tabNum <= theDisplay.fNumTabs ));
              if (tabOK)
              {
                {
                  TTabTableArray theTabs = theDisplay.fTheTabs;
                  VarParameter<TabTable> __dereferenced8 = new VarParameter(theTabTable);
                  theTabs.GetTabTableAtIndex(tabNum, __dereferenced8);
                  theTabTable = __dereferenced8.Value;
                }
                VarParameter<TabTable> __dereferenced9 = new VarParameter(theTabTable);
                aPaneElem.SplitTabbedText(__dereferenced9);
                TabTable aTabTable = __dereferenced9.Value;
              }
            }
          }
        }
      }
    }
    // Layout works on a copy of the view rect so the element cannot alter fViewRect; a null rect
    // is passed through as null.
    theRect = (fViewRect !=null)?((OTRect)fViewRect.clone()):(OTRect)(fViewRect);
    if (!hasError.Value)
    {
      aPaneElem.CalculateText(theRect!=null?((OTRect)theRect.clone()):(OTRect)(theRect),0);
    }
  }


  /**
   * Returns a fresh element of the same class AddMultiTextElement would create, without adding it
   * to fTheTexts or filling it.
   */
  @Override
  public TMultiText GetTempMultiTextElement()
  {


    TPaneProtoTextElem aPaneElem;

    boolean useJustify = __Global.PaneUseJustify(fInPane);
    if ((( fWindowType == 6 ) || ( fWindowType == 9 ) ) || ( fWindowType == 17 ))
    {
      aPaneElem = new THelpsPaneTextElem(fInPane,null,this,useJustify);
    }
    else
    {
      aPaneElem = new TPaneTextElem(fInPane,this,useJustify);
    }
    return aPaneElem;
  }


  /**
   * Requests a full redisplay of the pane's accord view instead of invalidating only the mark
   * area.
   */
  @Override
  public void InvalOutsideMarks()
  {
    fInPane.GetAccordView().ViewNeedsDisplay();
  }


  /**
   * Updates the mark area beside the pane only when this pane is its document's main pane, the
   * document is visible, and there is something to mark: hit marks, user notes (verse-pane
   * documents only) or bookmarks. With doUpdate true the marks are drawn at once; otherwise the
   * mark rect is invalidated for a later redraw.
   */
  @Override
  public void UpdateOutsideMarks(boolean doUpdate)
  {
    TRender inRender;
    OTRect theRect = new OTRect();
    Rect frameRect;

    boolean doMarkUpdate = false;
    TProtoPaneDoc inDoc = fInPane.fInDoc;
    doMarkUpdate = false;
    if (fInPane == inDoc.fThePane)
      doMarkUpdate = torreVo.__Global.IsDocumentVisibleInSuperView(inDoc);
    if (doMarkUpdate)
    {
      // Each later source is consulted only when the earlier ones found nothing, so the cheapest
      // positive test wins.
      doMarkUpdate = ( inDoc.fHitMarkList.NumSInt64s() > 0 );
      if (inDoc.HasVersePanes() && !doMarkUpdate)
      {
        doMarkUpdate = __Global.HasAnyUserNotes();
      }
      if (!((doMarkUpdate)))
      {
        doMarkUpdate = elleNo.__Global.PaneDocHasBookmarks(fInPane.fInDoc);
      }
    }
    if (doMarkUpdate)
    {
      OTRect markRect = fInPane.GetMarkOTRect();
      theRect=markRect!=null?((OTRect)markRect.clone()):(OTRect)(markRect);
      if (doUpdate)
      {
        inRender=inDoc.GetRenderFromView();
        // Render state is saved and restored around DrawPaneMarks so mark drawing cannot leak pen
        // or clip changes into later drawing.
        inRender.SaveRenderState();
        fInPane.DrawPaneMarks(false);
        inRender.RestoreRenderState();
      }
      else
      {
        frameRect = lanroRo.__Global.RectFromOTRect(theRect!=null?((OTRect)theRect.clone()):(OTRect)(theRect));
        inDoc.InvalDocRect(frameRect!=null?((Rect)frameRect.clone()):(Rect)(frameRect));
      }
    }
  }


  /**
   * Draws one index's highlighting line by line, from the first display line of the index until
   * its last line or until a line's bottom passes the bottom of inRect. With theHilites null it
   * draws the stored colour highlight for theHiliteIndex; otherwise it draws word differences from
   * theHilites. The do-while draws the first line even if it already lies below the rect.
   */
  void LoopThroughPaneLines(TRender inRender, TMultiText theText, TVersion thePaneVersion, int index, int theHiliteIndex, OTRect inRect, TDiffHiliteArray theHilites, int numHilite, short iCorpus)
  {
    int refChar, saveRefLine, refLength, firstLine, lastLine;
    boolean hasMixedDirection;
    TText aText;
    int whichLine;
    int theBottom;
    boolean done;
    OTRect theRect;
    int theRefLine;
    
    refChar=0;
    saveRefLine=0;
    refLength=0;
    firstLine=0;
    lastLine=0;
    hasMixedDirection= false;
    {
      VarParameter<Integer> __dereferenced10 = new VarParameter(refChar);
      VarParameter<Integer> __dereferenced11 = new VarParameter(saveRefLine);
      VarParameter<Integer> __dereferenced12 = new VarParameter(refLength);
      VarParameter<Integer> __dereferenced13 = new VarParameter(firstLine);
      VarParameter<Integer> __dereferenced14 = new VarParameter(lastLine);
      VarParameter<Boolean> __dereferenced15 = new VarParameter(hasMixedDirection);
      // Fetches the character and line span of this index plus the reference line; all six outputs
      // come back through holders and are copied into locals.
      __Global.GetTextDisplayLineInfo(fInPane, theText, index, inRect!=null?((OTRect)inRect.clone()):(OTRect)(inRect), __dereferenced10, __dereferenced11, __dereferenced12, __dereferenced13, __dereferenced14, __dereferenced15);
      refChar=__dereferenced10.Value;
      saveRefLine=__dereferenced11.Value;
      refLength=__dereferenced12.Value;
      firstLine=__dereferenced13.Value;
      lastLine=__dereferenced14.Value;
      hasMixedDirection=__dereferenced15.Value;
    }
    // Line positions come from the first horizontal text only.
    aText = theText.fTheHText[0];
    done = false;
    whichLine = firstLine;
    do
    {
      if (whichLine == zenroVio.__Global.ABS(saveRefLine))
        theRefLine = saveRefLine;
      else
        theRefLine = 0;
      if (theHilites == null)
      {
        VerseDisplayRec verseDisplayPtr = fInPane.fPaneDefaultDisplay.verseDisplay;
        zalraRel.__Global.DrawTextHilite(inRender, thePaneVersion, theHiliteIndex, index, theText, (short)iCorpus, (short)whichLine, (short)refChar, (short)refLength, (short)theRefLine, hasMixedDirection, verseDisplayPtr.fHideVerseHilite, verseDisplayPtr.fHideWordHilite);
      }
      else
        valraRa.__Global.DrawDifferenceHilite(inRender, thePaneVersion, theText, theHilites, numHilite, 0, index, whichLine, refChar, refLength, theRefLine, hasMixedDirection);
      done = ( whichLine >= lastLine );
      if (!(done))
      {
        TLinePosRec aLinePos = aText.fLinesH.GetObject(whichLine);
        theRect=aText.fDestRect!=null?((OTRect)aText.fDestRect.clone()):(OTRect)(aText.fDestRect);
        // A line's bottom is the destination rect's top plus that line's total from fLinesH.
        theBottom = lanroRo.__Global.GetOTRectT(theRect!=null?((OTRect)theRect.clone()):(OTRect)(theRect)) + aLinePos.total;
        done = ( theBottom > lanroRo.__Global.GetOTRectB(inRect!=null?((OTRect)inRect.clone()):(OTRect)(inRect)) );
      }
      whichLine ++;
    }
    while (!(done));
  }


  /**
   * Draws pen markings for each index from firstIndex to lastIndex, unless the pane's display
   * hides word highlighting. Each index's verse number is turned into a pair of values by
   * PenAbsRefToBkVs and looked up in the pen refs; penIndex is carried from one lookup into the
   * next.
   */
  void CheckPenHiliting(TRender inRender, TVersion thePaneVersion, TRefList aRefList, THilitePenInfoRec penInfoRec, int firstIndex, int lastIndex, int iMultiText, short iHText, boolean isParallel)
  {
    int index;
    int theVersenum;
    int b1 = 0, b2 = 0;
    boolean hasPenRefs= false;
    int penIndex= 0;
    boolean goodVs= false;
    
    if (!(fInPane.fPaneDefaultDisplay.verseDisplay.fHideWordHilite))
      for (index=firstIndex; ( index <= lastIndex ); index ++)
      {
        theVersenum = aRefList.GetVsNumber(index);
        // In parallel documents the verse number is corrected for this pane and may be rejected;
        // other documents accept every verse number as is.
        if (isParallel)
        {
          VarParameter<Integer> __dereferenced21 = new VarParameter(theVersenum);
          VarParameter<Boolean> __dereferenced22 = new VarParameter(goodVs);
          fInPane.CorrectVsNum(__dereferenced21, __dereferenced22);
          theVersenum =  __dereferenced21.Value;
          goodVs =  __dereferenced22.Value;
        }
        else
        {
          goodVs = true;
        }
        if (goodVs)
        {
          {
            VarParameter<Integer> __dereferenced16 = new VarParameter(b1);
            VarParameter<Integer> __dereferenced17 = new VarParameter(b2);
            valraRa.__Global.PenAbsRefToBkVs(thePaneVersion, theVersenum, __dereferenced16, __dereferenced17);
            b1=__dereferenced16.Value;
            b2=__dereferenced17.Value;
          }
          {
            TPenRefArray theRefs = penInfoRec.fTheRefs;
            VarParameter<Integer> __dereferenced18 = new VarParameter(penIndex);
            hasPenRefs = __Global.HasPenRefs(theRefs, b1, b2, __dereferenced18);
            penIndex = __dereferenced18.Value;
          }
          // Null intersectInfo puts the pen helpers in drawing mode.
          if (hasPenRefs)
            DrawPenItemsAtIndex(inRender, penIndex, index, thePaneVersion, penInfoRec, iMultiText, iHText, null);
        }
      }
  }


  /**
   * Draws colour highlighting and then pen markings for the indices firstIndex..lastIndex. Colour
   * highlights need a corpus index greater than 0 for the pane document's version and an abs ref
   * list for that corpus. Pen markings need global pen info and pen info for this pane's version
   * abbreviation.
   */
  void LoopThroughPaneIndices(TRender inRender, TMultiText theText, TVersion thePaneVersion, OTRect inRect, int firstIndex, int lastIndex, int iMultiText, short iHText)
  {
    TRefList aRefList = null;
    boolean isParallel;
    short dType, countType;
    TProtoVersion theVersion;
    int index;
    int theVersenum;
    int theHiliteIndex;
    THilitePenInfoRec penInfoRec;
    TAbsRefList theAbsRefList;
    boolean hasVersenum;
    String versAbbr;
    boolean hasPenInfo;
    boolean goodVs;
    
    theHiliteIndex =  0;
    penInfoRec = null;
    hasVersenum =  false;
    goodVs=false;
    theVersion = null;
    countType = 0;
    {
      VarParameter<TRefList> __dereferenced19 = new VarParameter(aRefList);
      fInPane.GetPaneRefList$BN20p205Version$TRefList(__dereferenced19);
      aRefList = __dereferenced19.Value;
    }
    // Document type 7 is treated as parallel, which switches on verse-number correction below.
    isParallel = ( fInPane.fInDoc.DocumentType() == 7 );
    
    dType = (short)fInPane.fInDoc.DocumentType();
    {
      VarParameter<TProtoVersion> __dereferenced20 = new VarParameter(theVersion);
      elleNo.__Global.GetPaneDocVersion((short)dType, fInPane, aRefList, __dereferenced20);
      theVersion = __dereferenced20.Value;
    }
    {
      VarParameter<Short> __dereferencedCorpus = new VarParameter(countType);
      // The corpus index is looked up from the document-level version; if that is not a TVersion,
      // null is passed.
      zalraRel.__Global.VersionToHiliteCorpusIndex((TVersion)(theVersion instanceof TVersion?theVersion:null),false,__dereferencedCorpus);
      countType = __dereferencedCorpus.Value;
    }
    if (countType > 0)
    {
      theAbsRefList = zalraRel.__Global.gHiliteInfo.fCorpusInfo.GetObject(countType).fAbsRefList;
      if (theAbsRefList != null)
      {
        for (index=firstIndex; ( index <= lastIndex ); index ++)
        {
          theVersenum = aRefList.GetVsNumber(index);
          if (isParallel)
          {
            
            {
              VarParameter<Integer> __dereferenced21 = new VarParameter(theVersenum);
              VarParameter<Boolean> __dereferenced22 = new VarParameter(goodVs);
              fInPane.CorrectVsNum(__dereferenced21, __dereferenced22);
              theVersenum =  __dereferenced21.Value;
              goodVs =  __dereferenced22.Value;
            }
          }
          else
          {
            goodVs = true;
          }
          if (goodVs)
          {
            {
              VarParameter<Integer> __dereferenced23 = new VarParameter(theHiliteIndex);
              // HasAbsVsNum also returns the highlight index used for drawing; theHiliteIndex
              // keeps its last value from one index to the next.
              hasVersenum = theAbsRefList.HasAbsVsNum(theVersenum, theVersion, __dereferenced23);
              theHiliteIndex = __dereferenced23.Value;
            }
            // Passing null hilites and the corpus index selects the stored-highlight path in
            // LoopThroughPaneLines.
            if (hasVersenum)
              LoopThroughPaneLines(inRender, theText, thePaneVersion, index, theHiliteIndex, inRect!=null?((OTRect)inRect.clone()):(OTRect)(inRect), null, 0, (short)countType);
          }
        }
      }
    }
    if (zalraRel.__Global.gHiliteInfo.fPenInfo != null)
    {
      // Pen info is found by the drawing version's abbreviation, not by the document-level version
      // used for colour highlights.
      versAbbr = thePaneVersion.fVersionAbbr;
      {
        VarParameter<THilitePenInfoRec> __dereferenced24 = new VarParameter(penInfoRec);
        hasPenInfo = valraRa.__Global.HasPenInfoVersion(versAbbr, __dereferenced24);
        penInfoRec =  __dereferenced24.Value;
      }
      if (hasPenInfo)
        CheckPenHiliting(inRender, thePaneVersion, aRefList, penInfoRec, firstIndex, lastIndex, iMultiText, (short)iHText, isParallel);
    }
  }


  /**
   * Highlights words that differ between this pane and fromPane, one index at a time. Each verse
   * number is mapped through the ref list's from-version matcher into this pane's version and,
   * separately, into the compared pane's version. Both mappings must succeed before
   * GetWordDifferentList fills theHilites.
   */
  void LoopThroughDifferenceIndices(TRender inRender, TMultiText theText, TProtoPane fromPane, OTRect inRect, int firstIndex, int lastIndex)
  {
    TRefList aRefList = null;
    int index;
    int theVersenum;
    int fromNum;
    TProtoVersion refVersion;
    TProtoVersion theVersion;
    TVsMatch vsMatcher;
    boolean goodVs;
    TDiffHiliteArray theHilites;
    int numHilite;
    boolean b_result;
    
    
    
    refVersion = null;
    goodVs = false;
    // One difference array is reused for every index and cleared once at the end.
    theHilites = new TDiffHiliteArray();
    {
      VarParameter<TRefList> __dereferenced25 = new VarParameter(aRefList);
      fInPane.GetPaneRefList$BN20p205Version$TRefList(__dereferenced25);
      aRefList = __dereferenced25.Value;
    }
    // Both verse mappings use the matcher of the version the ref list was built from.
    vsMatcher = aRefList.fFromVersion.fVsMatch;
    {
      VarParameter<TProtoVersion> __dereferenced26 = new VarParameter(refVersion);
      b_result = elleNo.__Global.GetPaneVersionOK(fromPane, __dereferenced26);
      refVersion =  __dereferenced26.Value;
    }
    if (b_result)
    {
      for (index=firstIndex; ( index <= lastIndex ); index ++)
      {
        // The hilite count is reset for each index, so an index with no differences draws nothing.
        numHilite = 0;
        theVersenum = aRefList.GetVsNumber(index);
        // fromNum starts as the same raw verse number and is mapped separately, into the compared
        // pane's version.
        fromNum = theVersenum;
        theVersion = fInPane.fTheVersion;
        {
          VarParameter<Integer> __dereferenced27 = new VarParameter(theVersenum);
          VarParameter<Boolean> __dereferenced27Found = new VarParameter(goodVs);
          vsMatcher.FixVsNum(__dereferenced27, theVersion, theVersion.fVsTable, theVersion.fVsMatch, __dereferenced27Found);
          theVersenum =  __dereferenced27.Value;
          goodVs = __dereferenced27Found.Value;
        }
        // The second mapping runs only if the first succeeded, so goodVs below means both did.
        if (goodVs)
        {
          {
            VarParameter<Integer> __dereferenced28 = new VarParameter(fromNum);
            VarParameter<Boolean> __dereferenced28Found = new VarParameter(goodVs);
            vsMatcher.FixVsNum(__dereferenced28, refVersion, refVersion.fVsTable, refVersion.fVsMatch, __dereferenced28Found);
            fromNum =  __dereferenced28.Value;
            goodVs = __dereferenced28Found.Value;
          }
        }
        if (goodVs)
        {
          {
            VarParameter<Integer> __dereferenced29 = new VarParameter(numHilite);
            valraRa.__Global.GetWordDifferentList(theVersenum, fromNum, (TVersion)(theVersion instanceof TVersion?theVersion:null), (TVersion)(refVersion instanceof TVersion?refVersion:null), theHilites, __dereferenced29);
            numHilite = __dereferenced29.Value;
          }
          if (numHilite > 0)
            LoopThroughPaneLines(inRender, theText, (TVersion)(theVersion instanceof TVersion?theVersion:null), index, 0, inRect!=null?((OTRect)inRect.clone()):(OTRect)(inRect), theHilites, numHilite, (short)0);
        }
      }
    }
    theHilites.Clear();
  }


  /**
   * Colour and difference highlighting for verse-text panes. It checks whether either kind
   * applies, clips inRect to the render rect, and turns the clipped rect into a character range of
   * the first horizontal text, then into an index range. That range is handed to the two loops.
   */
  void DrawTextColorHiliting(TMultiText theText, TRender inRender, OTRect inRect, int iMultiText, short iHText)
  {
    TText aText;
    boolean showHiliting;
    boolean canHiliteDifferences;
    TProtoPane fromPane;
    TProtoVersion thePaneVersion;
    int firstIndex;
    int lastIndex;
    int firstChar;
    int lastChar;
    OTRect sectRect;
    boolean b_result;
    
    firstIndex=0;
    lastIndex=0;
    firstChar = 0;
    lastChar = 0;
    fromPane = null;
    thePaneVersion = null;
    // Difference highlighting is considered only when the document has verse panes;
    // CheckCanHiliteDifferences then gives the final answer and the pane to compare against.
    canHiliteDifferences = fInPane.fInDoc.HasVersePanes();
    if (canHiliteDifferences)
    {
      {
        VarParameter<TProtoPane> __dereferenced30 = new VarParameter(fromPane);
        VarParameter<Boolean> __dereferenced31 = new VarParameter(canHiliteDifferences);
        elleNo.__Global.CheckCanHiliteDifferences(fInPane, __dereferenced30, __dereferenced31);
        fromPane =  __dereferenced30.Value;
        canHiliteDifferences =  __dereferenced31.Value;
      }
    }
    {
      VarParameter<TProtoVersion> __dereferenced32 = new VarParameter(thePaneVersion);
      showHiliting = elleNo.__Global.GetPaneVersionOK(fInPane, __dereferenced32);
      thePaneVersion =  __dereferenced32.Value;
    }
    if (showHiliting || canHiliteDifferences)
    {
      // Save is paired with the restore at the end of this block, and both happen only when some
      // highlighting applies.
      inRender.SaveRenderState();
      {
        OTRect renderRect = inRender.GetRenderOTRect();
        VarParameter<OTRect> __dereferenced33 = new VarParameter(inRect);
        // inRect is replaced by its intersection with the render rect; a false result means they
        // do not overlap and nothing is drawn.
        b_result = lanroRo.__Global.SectOTRect(renderRect!=null?((OTRect)renderRect.clone()):(OTRect)(renderRect), inRect!=null?((OTRect)inRect.clone()):(OTRect)(inRect), __dereferenced33);
        inRect =  __dereferenced33.Value;
        sectRect = inRect;
      }
      if (b_result)
      {
        aText=theText.fTheHText[0];
        {
          VarParameter<Integer> __dereferenced34 = new VarParameter(firstChar);
          VarParameter<Integer> __dereferenced35 = new VarParameter(lastChar);
          valraRa.__Global.GetCharacterRangeOK(aText, __dereferenced34, __dereferenced35, sectRect!=null?((OTRect)sectRect.clone()):(OTRect)(sectRect));
          firstChar=__dereferenced34.Value;
          lastChar=__dereferenced35.Value;
        }
        {
          VarParameter<Integer> __dereferenced36 = new VarParameter(firstIndex);
          VarParameter<Integer> __dereferenced37 = new VarParameter(lastIndex);
          valraRa.__Global.GetIndexRange(theText, firstChar, lastChar, __dereferenced36, __dereferenced37);
          firstIndex=__dereferenced36.Value;
          lastIndex=__dereferenced37.Value;
        }
        // A lastIndex of 0 means no index lies in the visible character range.
        if (lastIndex > 0)
        {
          if (showHiliting)
            LoopThroughPaneIndices(inRender, theText, (TVersion)(thePaneVersion instanceof TVersion?thePaneVersion:null), sectRect!=null?((OTRect)sectRect.clone()):(OTRect)(sectRect), firstIndex, lastIndex, iMultiText, (short)iHText);
          if (canHiliteDifferences)
            LoopThroughDifferenceIndices(inRender, theText, fromPane, sectRect!=null?((OTRect)sectRect.clone()):(OTRect)(sectRect), firstIndex, lastIndex);
        }
      }
      inRender.RestoreRenderState();
    }
  }


  /**
   * Only pane types 2001, 2005 and 2006 (text path) and 2002 and 2003 (tool path) draw
   * highlighting; any other pane type draws none. Each path gets its own copy of inRect.
   */
  @Override
  public void DrawColorHiliting(TMultiText theText, TRender inRender, OTRect inRect, int iMultiText, short iHText)
  {
    switch (fInPane.PaneType()) {
      case 2001:
      case 2005:
      case 2006:
        
        DrawTextColorHiliting(theText, inRender, inRect!=null?((OTRect)inRect.clone()):(OTRect)(inRect),iMultiText,(short)iHText);
        break;
      case 2002:
      case 2003:
        
        DrawToolColorHiliting(theText, inRender, inRect!=null?((OTRect)inRect.clone()):(OTRect)(inRect),iMultiText,(short)iHText);
        break;
    }
  }


  /**
   * Draws tool highlighting when the pane's version is usable and word highlighting is not hidden
   * for the pane. The version is passed on as a THelpsVersion, or null if it is not one.
   */
  public void DrawToolColorHiliting(TMultiText theText, TRender inRender, OTRect inRect, int iMultiText, short iHText)
  {
    THelpsVersion toolVersion;
    TProtoVersion theVersion;
    boolean showHiliting;
    
    theVersion = null;
    {
      VarParameter<TProtoVersion> __dereferenced38 = new VarParameter(theVersion);
      showHiliting = elleNo.__Global.GetPaneVersionOK(fInPane, __dereferenced38);
      theVersion =  __dereferenced38.Value;
    }
    toolVersion = (THelpsVersion)(theVersion instanceof THelpsVersion?theVersion:null);
    if (showHiliting)
      showHiliting = !(elleNo.__Global.GetPaneHideWordHilite(fInPane));
    if (showHiliting)
      ShowToolHiliting(inRender, theText, toolVersion, inRect!=null?((OTRect)inRect.clone()):(OTRect)(inRect),iMultiText,(short)iHText);
  }


  /**
   * Searches the 1-based list of tool names waiting for update for toolVersion's abbreviation,
   * comparing with the library's string equality. On a match it updates the tool's paragraphs,
   * passing the matched position. Because i is incremented before each compare, a match on the
   * third entry leaves i = 3; an empty list runs no compare.
   */
  static void CheckToolHiliteUpdate(THelpsVersion toolVersion, int iTool)
  {
    int i;
    String toolName;
    boolean foundIt;
    
    toolName=toolVersion.fVersionAbbr;
    i=0;
    foundIt= false;
    {
      while (( i < zalraRel.__Global.gHiliteInfo.fNumHiliteToolsToUpdate ) && ((!(foundIt))))
      {
        i ++;
        foundIt = Remobjects.Elements.System.__Global.op_Equality(toolName, zalraRel.__Global.gHiliteInfo.fHiliteToolsToUpdate.StringAtIndex(i));
      }
    }
    if (foundIt)
      valraRa.__Global.UpdateHiliteToolParagraphs(zalraRel.__Global.gHiliteInfo, toolVersion, iTool, i);
  }


  /**
   * Draws one tool paragraph's highlight line by line inside inRect. fIndexInfo is 1-based
   * relative to fIndexBegin: with fIndexBegin 10, index 12 reads entry 3. The paragraph's last
   * line is the first line of the next index, or the text's line count for the last index.
   */
  static void LoopThroughToolLines(TRender inRender, THiliteToolInfoRec toolInfo, TMultiText theText, TText theTText, int index, int atPos, int charOffset, OTRect inRect)
  {
    short lastLine;
    int refChar;
    int theTop, theBottom;
    boolean done;
    int whichLine;
    
    
    
    refChar = theText.fIndexInfo.NCharAtIndex(index - theText.fIndexBegin + 1);
    whichLine = (short)theText.fIndexInfo.NLineAtIndex(index - theText.fIndexBegin + 1);
    // With fIndexBegin 10 and fNumIndices 5 the last index is 14, so index 14 uses the line count
    // instead of reading past the table.
    if (index >= theText.fNumIndices + theText.fIndexBegin - 1)
    {
      lastLine = (short)theTText.getfNumLines();
    }
    else
    {
      lastLine = (short)theText.fIndexInfo.NLineAtIndex(index+1+1-theText.fIndexBegin);
    }
    done = false;
    // skip the lines lying above the drawing rect
    do
    {
      TLinePosRec aLinePos = theTText.fLinesH.GetObject(whichLine);
      theTop=(short)(lanroRo.__Global.GetOTRectT(theTText.fDestRect!=null?((OTRect)theTText.fDestRect.clone()):(OTRect)(theTText.fDestRect)) + aLinePos.total);
      done = ( whichLine >= lastLine );
      if (!(done))
        done = ( theTop >= lanroRo.__Global.GetOTRectT(inRect!=null?((OTRect)inRect.clone()):(OTRect)(inRect)) );
      if (!(done))
        whichLine ++;
    }
    while (!(done));
    // The do-while draws at least one line, starting at the first line reached above, even if that
    // line is already below the rect.
    do
    {
      valraRa.__Global.DrawToolHilite(inRender, toolInfo, atPos, index, refChar, charOffset, theText, theTText, (short)whichLine);
      done = ( whichLine >= lastLine );
      if (!(done))
      {
        TLinePosRec aLinePos = theTText.fLinesH.GetObject(whichLine);
        theBottom=(short)(lanroRo.__Global.GetOTRectT(theTText.fDestRect!=null?((OTRect)theTText.fDestRect.clone()):(OTRect)(theTText.fDestRect)) + aLinePos.total);
        // Stops after the line whose bottom passes the rect's bottom, or after lastLine.
        done = ( theBottom > lanroRo.__Global.GetOTRectB(inRect!=null?((OTRect)inRect.clone()):(OTRect)(inRect)));
      }
      whichLine ++;
    }
    while (!(done));
  }


  /**
   * For each index from firstIndex to lastIndex, asks whether the tool's highlight info has a
   * paragraph there and draws its lines if so. atPos is fed back into each lookup and receives the
   * found paragraph's position for drawing.
   */
  void LoopThroughToolIndices(TRender inRender, int iTool, TProtoRefList aRefList, TMultiText theText, TText theTText, OTRect inRect, int firstIndex, int lastIndex, int charOffset)
  {
    THiliteToolInfoRec toolInfo;
    int  index, atPos;
    boolean found;
    
    atPos=0;
    toolInfo=zalraRel.__Global.gHiliteInfo.fToolInfo.GetObject(iTool);
    for (index=firstIndex; ( index <= lastIndex ); index ++)
    {
      {
        VarParameter<Integer> __dereferenced39 = new VarParameter(atPos);
        boolean b_result;
        b_result = valraRa.__Global.ToolHiliteParagraphFound(index, toolInfo, __dereferenced39);
        atPos =  __dereferenced39.Value;
        found = b_result;
      }
      if (found)
        LoopThroughToolLines(inRender, toolInfo, theText, theTText, index, atPos, charOffset, inRect!=null?((OTRect)inRect.clone()):(OTRect)(inRect));
    }
  }


  /**
   * Pen-marking counterpart for tool panes: each index is mapped directly by PenAbsRefToArtParag,
   * with no verse correction and no hide-word check. Matches are drawn through DrawPenItemsAtIndex
   * in drawing mode. penIndex starts at 0 and carries over between lookups.
   */
  void CheckToolPenHiliting(TRender inRender, THelpsVersion thePaneVersion, TProtoRefList aRefList, THilitePenInfoRec penInfoRec, int firstIndex, int lastIndex, int iMultiText, short iHText)
  {
    int index;
    int b1 = 0, b2 = 0;
    boolean hasPenRefs;
    int penIndex;
    
    {
      penIndex = 0;
      for (index=firstIndex; ( index <= lastIndex ); index ++)
      {
        
        {
          VarParameter<Integer> __dereferenced40 = new VarParameter(b1);
          VarParameter<Integer> __dereferenced41 = new VarParameter(b2);
          valraRa.__Global.PenAbsRefToArtParag(thePaneVersion, index, __dereferenced40, __dereferenced41);
          b1=__dereferenced40.Value;
          b2=__dereferenced41.Value;
        }
        {
          TPenRefArray theRefs = penInfoRec.fTheRefs;
          VarParameter<Integer> __dereferenced42 = new VarParameter(penIndex);
          hasPenRefs = __Global.HasPenRefs(theRefs, b1, b2, __dereferenced42);
          penIndex = __dereferenced42.Value;
        }
        if (hasPenRefs)
          DrawPenItemsAtIndex(inRender, penIndex, index, thePaneVersion, penInfoRec, iMultiText, iHText, null);
      }
    }
  }


  /**
   * Clips inRect to the render clip rect, then visits every horizontal text column in order. For
   * each column whose character range meets the clipped rect it gets the index range and draws
   * tool highlights and pen markings. charOffset gives each column's starting character within the
   * whole row.
   */
  void DrawAllToolIndices(TRender inRender, THelpsVersion thePaneVersion, int iTool, TMultiText theText, OTRect inRect, boolean showHiliting, THilitePenInfoRec penInfoRec, int iMultiText, short iHText)
  {
    TText aText;
    int firstIndex, lastIndex, firstChar, lastChar, charOffset, hIndex;
    OTRect sectRect;
    TRefList aRefList = null;
    boolean b_result;
    boolean b2;
    
    firstIndex = 0;
    lastIndex = 0;
    firstChar = 0;
    lastChar = 0;
    {
      VarParameter<TRefList> __dereferenced43 = new VarParameter(aRefList);
      fInPane.GetPaneRefList$BN20p205Version$TRefList(__dereferenced43);
      aRefList = __dereferenced43.Value;
    }
    // State is saved before the clip test and restored after, so the pair stays balanced even when
    // nothing overlaps.
    inRender.SaveRenderState();
    {
      OTRect clipRect = inRender.GetClippingOTRect();
      VarParameter<OTRect> __dereferenced44 = new VarParameter(inRect);
      b_result = lanroRo.__Global.SectOTRect(clipRect!=null?((OTRect)clipRect.clone()):(OTRect)(clipRect), inRect!=null?((OTRect)inRect.clone()):(OTRect)(inRect), __dereferenced44);
      inRect =  __dereferenced44.Value;
      sectRect = inRect;
    }
    if (b_result)
    {
      charOffset = 0;
      // Columns are 1-based here and fTheHText is 0-based, hence hIndex-1.
      for (hIndex=1; ( hIndex <= theText.fNumHText ); hIndex ++)
      {
        aText=theText.fTheHText[hIndex-1];
        {
          VarParameter<Integer> __dereferenced45 = new VarParameter(firstChar);
          VarParameter<Integer> __dereferenced46 = new VarParameter(lastChar);
          b2 = valraRa.__Global.GetCharacterRangeOK(aText, __dereferenced45, __dereferenced46, sectRect!=null?((OTRect)sectRect.clone()):(OTRect)(sectRect));
          firstChar=__dereferenced45.Value;
          lastChar=__dereferenced46.Value;
        }
        if (b2)
        {
          {
            VarParameter<Integer> __dereferenced47 = new VarParameter(firstIndex);
            VarParameter<Integer> __dereferenced48 = new VarParameter(lastIndex);
            valraRa.__Global.GetIndexRange(theText, firstChar, lastChar, __dereferenced47, __dereferenced48);
            firstIndex=__dereferenced47.Value;
            lastIndex=__dereferenced48.Value;
          }
          if (lastIndex > 0)
          {
            if (showHiliting)
              LoopThroughToolIndices(inRender, iTool, aRefList, theText, aText, sectRect!=null?((OTRect)sectRect.clone()):(OTRect)(sectRect), firstIndex, lastIndex, charOffset);
            if (penInfoRec != null)
              CheckToolPenHiliting(inRender, thePaneVersion, aRefList, penInfoRec, firstIndex, lastIndex, iMultiText, (short)iHText);
          }
        }
        // Each column adds its length plus one separator character. Example: columns of 40 and 25
        // characters start at offsets 0, 41 and 67.
        charOffset += aText.fLength + 1;
      }
    }
    inRender.RestoreRenderState();
  }


  /**
   * Decides which tool overlays apply, colour (a tool hilite index above 0) and/or pen (pen info
   * for the version's abbreviation), and draws them together in one pass. Pending tool paragraph
   * updates are applied before drawing, so the highlights drawn reflect them.
   */
  void ShowToolHiliting(TRender inRender, TMultiText theText, THelpsVersion toolVersion, OTRect inRect,int iMultiText,short iHText)
  {
    int iTool;
    boolean showHiliting;
    boolean showPenHiliting;
    THilitePenInfoRec penInfoRec;
    
    iTool = 0;
    {
      VarParameter<Integer> __dereferenced49 = new VarParameter(iTool);
      valraRa.__Global.VersionToToolHiliteIndex(toolVersion, false, __dereferenced49);
      iTool = __dereferenced49.Value;
    }
    showHiliting = ( iTool > 0 );
    if (showHiliting)
      CheckToolHiliteUpdate(toolVersion, iTool);
    showPenHiliting = false;
    penInfoRec = null;
    // penInfoRec stays null without global pen info, which DrawAllToolIndices reads as no pen
    // drawing.
    if (zalraRel.__Global.gHiliteInfo.fPenInfo != null)
    {
      {
        VarParameter<THilitePenInfoRec> __dereferenced50 = new VarParameter(penInfoRec);
        String versAbbr = toolVersion.fVersionAbbr;showPenHiliting = valraRa.__Global.HasPenInfoVersion(versAbbr, __dereferenced50);
        penInfoRec =  __dereferenced50.Value;
      }
    }
    if (showHiliting || showPenHiliting)
      DrawAllToolIndices(inRender, toolVersion, iTool, theText, inRect!=null?((OTRect)inRect.clone()):(OTRect)(inRect), showHiliting, penInfoRec,iMultiText,(short)iHText);
  }


  /**
   * Adds nothing to the inherited interlinear drawing.
   */
  @Override
  public void DrawInterlinear(TRender inRender, TFile outputDoc, boolean loadSelectionIndices)
  {
    super.DrawInterlinear(inRender, outputDoc, loadSelectionIndices);
  }

  /**
   * Expands the selection in the clicked column to the whole sentence around it, for pane type
   * 2002 only; other panes use the inherited behaviour. A sentence ends at '.', '?' or '!' whose
   * position is not inside hypertext, and only the low byte of each character is compared.
   * Afterwards the click's start and end char positions are rebased by subtracting the characters
   * of indices fIndexBegin..fStartIndex.nIndex.
   */
  @Override
  public void SelectSentence()
  {
    TText aText;
    TMultiText aMultiText;
    short theColumnNum;
    boolean stopIt;
    int startChar, stopChar, hOffset, column;
    int nIndex, index, numChars;
    
    
    if (fInPane.PaneType() != 2002)
      super.SelectSentence();
    else
    {
      // Clicks outside the 1..getfNumText range leave the selection unchanged.
      if ((( fClick.fClickTextNum > 0 ) && ( fClick.fClickTextNum <= getfNumText() ) ))
    {
      aMultiText = fTheTexts.get(fClick.fClickTextNum-1);
      theColumnNum = fClick.fClickHNum;
      if (theColumnNum < 1)
        theColumnNum = 1;
      hOffset = 0;
      // hOffset converts a column-relative position into the row-wide position that
      // CharPosInHyperText expects, using the same length-plus-one spacing as DrawAllToolIndices.
      for (column=1; ( column <= theColumnNum-1 ); column ++)
      {
        hOffset += aMultiText.fTheHText[column-1].fLength + 1;
      }
      aText = aMultiText.fTheHText[theColumnNum-1];
      numChars = aText.fLength;
      startChar=aText.fSelStart;
      stopChar=aText.fSelStart;
      {
        // look back for the end of the previous sentence
        stopIt = ( (aText.fTextH.CharAtIndex(startChar)&0xFF)=='.' ) || ( (aText.fTextH.CharAtIndex(startChar)&0xFF)=='?' ) || ( (aText.fTextH.CharAtIndex(startChar)&0xFF)=='!' );
        if (stopIt)
          stopIt = !(((TPaneProtoTextElem)(aMultiText instanceof TPaneProtoTextElem?aMultiText:null)).CharPosInHyperText(hOffset + startChar));
        // Walks back one character at a time; on reaching position 0 the terminator test is not
        // repeated, so the loop ends with stopIt false and the start stays at 0.
        while ((( startChar > 0 ) && ((!(stopIt)))))
        {
          startChar -= 1;
          if (startChar > 0)
          {
            stopIt = ( (aText.fTextH.CharAtIndex(startChar)&0xFF)=='.' ) || ( (aText.fTextH.CharAtIndex(startChar)&0xFF)=='?' ) || ( (aText.fTextH.CharAtIndex(startChar)&0xFF)=='!' );
            if (stopIt)
              stopIt = !(((TPaneProtoTextElem)(aMultiText instanceof TPaneProtoTextElem?aMultiText:null)).CharPosInHyperText(hOffset + startChar));
          }
        }
        // A terminator was found: start just after it and skip following spaces, tabs and carriage
        // returns.
        if (stopIt)
        {
          startChar += 1;
          while (( (aText.fTextH.CharAtIndex(startChar)&0xFF)==' ' ) || ( (aText.fTextH.CharAtIndex(startChar)&0xFF)=='\t' ) || ( (aText.fTextH.CharAtIndex(startChar)&0xFF)=='\r' ))
            startChar += 1;
        }
        else
        {
          // No terminator before the click: step over whitespace that follows the current start
          // position.
          while (( (aText.fTextH.CharAtIndex(startChar+1)&0xFF)==' ' ) || ( (aText.fTextH.CharAtIndex(startChar+1)&0xFF)=='\t' ) || ( (aText.fTextH.CharAtIndex(startChar+1)&0xFF)=='\r' ))
            startChar += 1;
        }
        // look ahead for the end of this sentence
        stopIt = ( (aText.fTextH.CharAtIndex(stopChar)&0xFF)=='.' ) || ( (aText.fTextH.CharAtIndex(stopChar)&0xFF)=='?' ) || ( (aText.fTextH.CharAtIndex(stopChar)&0xFF)=='!' );
        if (stopIt)
          stopIt = !(((TPaneProtoTextElem)(aMultiText instanceof TPaneProtoTextElem?aMultiText:null)).CharPosInHyperText(hOffset + stopChar));
        // Walks forward up to numChars; a terminator found before that is included in the
        // selection by the step below.
        while ((( stopChar < numChars ) && ((!(stopIt)))))
        {
          stopChar += 1;
          if (stopChar < numChars)
          {
            stopIt = ( (aText.fTextH.CharAtIndex(stopChar)&0xFF)=='.' ) || ( (aText.fTextH.CharAtIndex(stopChar)&0xFF)=='?' ) || ( (aText.fTextH.CharAtIndex(stopChar)&0xFF)=='!' );
            if (stopIt)
              stopIt = !(((TPaneProtoTextElem)(aMultiText instanceof TPaneProtoTextElem?aMultiText:null)).CharPosInHyperText(hOffset + stopChar));
          }
        }
        if (stopIt)
          stopChar += 1;
      }
      aText.SetSelect(startChar, stopChar);
      // Click indices are rebased only for a non-empty selection.
      if (aText.fSelStart < aText.fSelEnd)
      {
        hOffset = 0;
        nIndex = fClick.fStartIndex.nIndex;
        for (index=aMultiText.fIndexBegin; ( index <= nIndex ); index ++)
          hOffset += aMultiText.fIndexInfo.NCharAtIndex(index - aMultiText.fIndexBegin + 1);
        fClick.fStartIndex.nChar = aText.fSelStart - hOffset;
        fClick.fEndIndex.nChar = aText.fSelEnd - hOffset;
      }
    }
    }
  }


  /**
   * Converts an angle in degrees to radians and returns the point newLength away from (fromH,
   * fromV). The vertical part is subtracted, so the angle is measured with v decreasing. Example:
   * angle 90, length 10 from (0, 0) gives about (0, -10).
   */
  static void DrawPenItemsAtIndex$GetArrowLinePos(double angle, double newLength, double fromH, double fromV, @ValueTypeParameter VarParameter<Double> toH, @ValueTypeParameter VarParameter<Double> toV)
  {
    double theRadian;
    
    theRadian = 3.1415926535898 * angle / 180.0;
    toH.Value = fromH + newLength * jalreTor.__Global.COS(theRadian);
    toV.Value = fromV - newLength * jalreTor.__Global.SIN(theRadian);
  }


  /**
   * Frames an ellipse or rectangle spanning h1..h2, centred vertically on v1, with half-height
   * xRadius*normalRatio; v2 is not used. With a non-null intersectInfo nothing is drawn and only
   * fFound is set. Example: h1 10, h2 30, ratio 0.5 and v1 50 give a rect from 10 to 30 across and
   * 45 to 55 down.
   */
  static void DrawPenItemsAtIndex$DrawClosedItem(TRender inRender, float h1, float v1, float h2, float v2, float normalRatio, boolean isEllipse, TPenIntersectInfo intersectInfo)
  {
    Rect theRect = new Rect();
    float testH, testV;
    float xRadius, yRadius;
    double theAngle;
    boolean isTopOrBottom;
    float stretchRatio;
    float distance, lineThickness;
    
    theRect.setLeft(caltaNex.__Global.RoundToL(h1));
    theRect.setRight(caltaNex.__Global.RoundToL(h2));
    xRadius = (float)((h2-h1) * 0.5);
    yRadius = xRadius * normalRatio;
    theRect.setTop(caltaNex.__Global.RoundToL(v1-yRadius));
    theRect.setBottom(caltaNex.__Global.RoundToL(v1+yRadius));
    if (intersectInfo != null)
    {
      if (isEllipse)
      {
        testH = (float)((theRect.getLeft() + theRect.getRight()) / 2.0);
        testV = (float)((theRect.getTop() + theRect.getBottom()) / 2.0);
        testH = intersectInfo.fPointH - testH;
        testV = intersectInfo.fPointV - testV;
        // The absolute angle from the centre to the test point lies between 0 and pi; the band
        // from pi/4 to 3pi/4 counts as the top or bottom side.
        theAngle = zenroVio.__Global.ABS(jalreTor.__Global.ARCTAN2(testV,testH));
        isTopOrBottom = ( theAngle >= 0.78539816339745 && (theAngle <= 2.35619449019235) );
        // For a shape taller than it is wide (ratio below 1) the sides swap, so the opposite band
        // is used.
        if (!(normalRatio >= 1))
          isTopOrBottom = !(isTopOrBottom);
        if (isTopOrBottom)
        {
          // The point's offset is scaled by the ratio so its distance can be compared with the
          // matching radius, and a hit needs that difference to be at most the pen width.
          stretchRatio = (float)jalreTor.__Global.SQRT(
              jalreTor.__Global.SQR(testH) * jalreTor.__Global.SQR(normalRatio) + jalreTor.__Global.SQR(testV));
          distance = (float)zenroVio.__Global.ABS(stretchRatio - yRadius);
        }
        else
        {
          stretchRatio = (float)jalreTor.__Global.SQRT(
              jalreTor.__Global.SQR(testH) + jalreTor.__Global.SQR(testV) / jalreTor.__Global.SQR(normalRatio));
          distance = (float)zenroVio.__Global.ABS(stretchRatio - xRadius);
        }
        intersectInfo.fFound = !(distance > intersectInfo.fPenWidth);
      }
      else
      {
        // The point must first lie inside the rect grown by the pen width on every side.
        intersectInfo.fFound = !(intersectInfo.fPointH < theRect.getLeft() - intersectInfo.fPenWidth) && !(intersectInfo.fPointH > theRect.getRight() + intersectInfo.fPenWidth);
        if (intersectInfo.fFound)
        {
          intersectInfo.fFound = !(intersectInfo.fPointV < theRect.getTop() - intersectInfo.fPenWidth) && !(intersectInfo.fPointV > theRect.getBottom() + intersectInfo.fPenWidth);
        }
        if (intersectInfo.fFound)
        {
          // only a point close to one of the frame's edges hits it
          lineThickness = (float)((double)(intersectInfo.fPenWidth) / 2);
          // A hit here means within half the pen width of the left or right edge, or failing that
          // of the top or bottom edge; points deep inside the rect miss.
          intersectInfo.fFound = !(zenroVio.__Global.ABS(intersectInfo.fPointH - theRect.getLeft()) >= lineThickness) || !(zenroVio.__Global.ABS(intersectInfo.fPointH - theRect.getRight()) >= lineThickness);
          if ( !(intersectInfo.fFound))
          {
            intersectInfo.fFound = !((zenroVio.__Global.ABS(intersectInfo.fPointV - theRect.getTop()) >= lineThickness) && (zenroVio.__Global.ABS(intersectInfo.fPointV - theRect.getBottom()) >= lineThickness));
          }
        }
      }
    }
    else
    if (isEllipse)
      inRender.DoFrameOval((Rect)theRect.clone());
    else
      inRender.DoFrameRect((Rect)theRect.clone());
  }


  /**
   * Strokes the segment from (h1, v1) to (h2, v2) or, in test mode, reports a hit when the point
   * lies less than half the pen width from the segment.
   */
  static void DrawPenItemsAtIndex$DrawAngledLine(TRender inRender, float h1, float v1, float h2, float v2, TPenIntersectInfo intersectInfo)
  {
    double distance;
    
    if (intersectInfo != null)
    {
      distance = caltaNex.__Global.DistanceFromSegment(intersectInfo.fPointH,intersectInfo.fPointV, h1,v1, h2,v2);
      intersectInfo.fFound = !(distance >= (double)intersectInfo.fPenWidth / 2);
    }
    else
    {
      inRender.DoMoveTo(h1,v1);
      inRender.DoLineTo(h2,v2);
      inRender.DoStrokePath();
    }
  }


  /**
   * Horizontal line at v1 from h1 to h2. The hit test needs the point's h between h1 and h2 and
   * its vertical distance under half the pen width, so it expects h1 not greater than h2.
   */
  static void DrawPenItemsAtIndex$DrawSimpleFlatLine(TRender inRender, float h1, float v1, float h2, TPenIntersectInfo intersectInfo)
  {
    double distance;
    
    if (intersectInfo != null)
    {
      intersectInfo.fFound = !(intersectInfo.fPointH < h1) && !(intersectInfo.fPointH > h2);
      if (intersectInfo.fFound)
      {
        distance = zenroVio.__Global.ABS(intersectInfo.fPointV - v1);
        intersectInfo.fFound = !(distance >= (double)intersectInfo.fPenWidth / 2);
      }
    }
    else
    {
      inRender.DoMoveTo(h1,v1);
      inRender.DoLineTo(h2,v1);
      inRender.DoStrokePath();
    }
  }


  /**
   * Pen dot of radius 4 around (hPos, vPos): a hit is any point closer than 4. Drawing paints the
   * 8-by-8 oval, e.g. centre (100, 50) fills the rect 96, 46, 104, 54.
   */
  static void DrawPenItemsAtIndex$DoDrawPenDotAtIndex(TRender inRender, int hPos, int vPos, TPenIntersectInfo intersectInfo)
  {
    float distance;
    Rect aRect = new Rect();
    
    
    if (intersectInfo != null)
    {
      distance = (float)jalreTor.__Global.SQRT(jalreTor.__Global.SQR(hPos-intersectInfo.fPointH) + jalreTor.__Global.SQR(vPos-intersectInfo.fPointV));
      intersectInfo.fFound = !(distance >= 4);
    }
    else
    {
      {
        VarParameter<Rect> __dereferenced51 = new VarParameter(aRect);
        lanroRo.__Global.OTSetRect(__dereferenced51, (short)(hPos-4), (short)(vPos-4), (short)(hPos+4), (short)(vPos+4));
        aRect =  __dereferenced51.Value;
      }
      inRender.DoPaintOval(aRect!=null?((Rect)aRect.clone()):(Rect)(aRect));
    }
  }


  /**
   * Stores this pane text and intersectInfo in a TPaneText$2 holder and runs its
   * DoDrawPenItemsAtIndex for the pen entry penIndex at vsIndex. A null intersectInfo, as every
   * caller in this class passes, means draw. The shape helpers above only set fFound when they
   * receive a non-null one.
   */
  public void DrawPenItemsAtIndex(TRender inRender, int penIndex, int vsIndex, TProtoVersion theVersion, THilitePenInfoRec penInfoRec, int iMultiText, short iHText, TPenIntersectInfo intersectInfo)
  {
    TPaneText$2 locals = new TPaneText$2();
    locals.$self = this;
    locals.intersectInfo = intersectInfo;
        locals.DrawPenItemsAtIndex$DoDrawPenItemsAtIndex(inRender, penIndex, vsIndex, theVersion, penInfoRec,iMultiText,(short)iHText);
  }






  /**
   * Hands all construction to the inherited text group using a copy of paneRect; pane and window
   * type stay unset until InitPaneText.
   */
  public TPaneText(TDocument document, TAccordView superView, OTRect paneRect, String text, short textVersion, @ValueTypeParameter VarParameter<OTColor> paneColor, boolean archiving)
  {
    super(document, superView, paneRect!=null?((OTRect)paneRect.clone()):(OTRect)(paneRect), text, (short)textVersion, paneColor, archiving);
  }

  /**
   * Metaclass that lets code holding only a metaclass create TPaneText instances and learn their
   * Java class.
   */
  public static class MetaClass extends TUserTextGrp.MetaClass
  {
    protected MetaClass() {} //hide c-tor
  
    /**
     * Shared instance returned by GetMetaClass; the protected constructor keeps other code from
     * making more.
     */
    public final static MetaClass Instance = new MetaClass(); // single instance of metaclass
  
    @Override
    public Class ActualType()
    {
      return TPaneText.class;
    }

    /**
     * Builds a TPaneText with the same arguments as the constructor, giving it its own copy of
     * paneRect.
     */
    @Override
    public Object new_(TDocument document, TAccordView superView, OTRect paneRect, String text, short textVersion, @ValueTypeParameter VarParameter<OTColor> paneColor, boolean archiving)
    {
      return new TPaneText(document, superView, paneRect!=null?((OTRect)paneRect.clone()):(OTRect)(paneRect), text, (short)textVersion, paneColor, archiving);
    }
  }

  /**
   * Returns the shared metaclass so code that creates objects through it builds TPaneText rather
   * than the parent type.
   */
  @Override
  public TObject.MetaClass GetMetaClass() { return MetaClass.Instance;}

}
