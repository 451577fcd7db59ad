/*
 * Keeps a pane document's search-hit and position labels current, and links the pane to a go-to
 * helper. PostConstructor runs the base setup. It then fills the labels, asks the overridable
 * GetGoTo hook for the helper, and chooses the starting flex-search flag. UpdateHitsAndVerses
 * selects string resources by document type, hits text, version language, tags and the flex flag,
 * and merges them into view controls 302, 303 and 304. ScrollToVIndex and GoToVerse lead back into
 * that refresh after each move, so the labels follow the current index.
 */
package fenleLin;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.Rect;

import lanroRo.TAccordView;

import torreVo.TControl;

import evvoVio.TProtoVersion;

import jalviVik.THelpsVersion;

import elleNo.TProtoPaneDoc;

public class TGoToDoc extends TProtoPaneDoc
{
  public String fEditTextString = new String();
  public TProtoGoToInfo fGoTo;
  public String fHitsInfo;
  public boolean fFlexCycleDone;
  public boolean fKeepNoFlex;
  public String fCharsRefString = new String();

  public TGoToDoc()
  {
  }

  /**
   * docNum is in/out: its value is copied into a fresh holder for the base call, and whatever the
   * base writes there is copied back.
   */
  public void PostConstructor(TProtoVersion fromVersion, @ValueTypeParameter VarParameter<Integer> docNum)
  {
    VarParameter<Integer> docNumRef;
    String fVersionName = fromVersion == null ? null : fromVersion.fVersionName;
    docNumRef = new VarParameter<Integer>(Integer.valueOf(docNum.Value));
    super.PostConstructor(fVersionName, docNumRef);
    docNum.Value = docNumRef.Value;
    // Labels are built and invalidated before fGoTo and fHitsInfo are assigned below.
    UpdateHitsAndVerses();
    InvalHitsAndVerseDetails(false);
    VarParameter<TProtoGoToInfo> goToRef;
    this.fGoTo = null;
    // GetGoTo here only yields null; an overriding class can return a helper through the holder.
    goToRef = new VarParameter<TProtoGoToInfo>(fGoTo);
    GetGoTo(fromVersion, goToRef);
    this.fGoTo = goToRef.Value;
    this.fHitsInfo = "";
    PostConstructor$SetInitVisibilities();
    // The global default applies unless a version is given whose language is not 1. For example, a
    // default of true with a language-3 version gives false, and with no version it stays true.
    boolean isFlex = p030Settings.__Global.gDefault.defaultFlexSearch;
    if (isFlex)
      if (fromVersion != null)
        isFlex = fromVersion.fLanguage == 1;
    this.fIsFlexSearch = isFlex;
    this.fKeepNoFlex = false;
  }

  /**
   * Acts only for document type 6 whose version is a THelpsVersion, passing it to
   * ToolHasPageNumbers; every other case does nothing.
   */
  void PostConstructor$SetInitVisibilities()
  {
    if (DocumentType() == 6)
    {
      TObject object;
      THelpsVersion helpsVersion;
      boolean showPages;
      object = GetDocVersion();
      helpsVersion = !(object instanceof THelpsVersion) ? null : (THelpsVersion)object;
      showPages = helpsVersion != null;
      if (showPages)
        elleNo.__Global.ToolHasPageNumbers(helpsVersion);
    }
  }

  public void GetGoTo(TProtoVersion fromVersion, VarParameter<TProtoGoToInfo> theGoTo)
  {
    theGoTo.Value = null;
  }

  public void ShowPaneHiliting()
  {
  }

  public void UpdateGotoRef(int vNumIndex, boolean fromScrollBar)
  {
  }

  public void ForceShowAllText()
  {
  }

  /**
   * Scrolls the pane, flagged as neither from binding nor from text.
   */
  public void GoToVerse(int vNumIndex, boolean initMaxIndex)
  {
    ScrollToVIndex(vNumIndex, true, initMaxIndex, false, false);
  }

  /**
   * Acts only when fGoTo exists and its fVsText is set and is a different object from fTheText.
   * ShowVerseRef's result then decides whether the entry-text flag is cleared and SetNewText(425,
   * 1) runs. If any check fails, doSetToEntryText is left as the caller set it.
   */
  public void SetToReferenceEntryText(boolean endOnly, @ValueTypeParameter VarParameter<Boolean> doSetToEntryText)
  {
    Rect theRect = new Rect();
    boolean changeRectSize = false;
    boolean doChange = this.fGoTo != null;
    if (doChange)
      doChange = this.fGoTo.fVsText != null;
    // Compares references, not contents.
    if (doChange)
      doChange = this.fGoTo.fVsText != fTheText;
    if (doChange)
    {
      VarParameter<Rect> rectRef;
      VarParameter<Rect> theRectRef;
      VarParameter<Boolean> changeRectSizeRef;
      rectRef = new VarParameter<Rect>(theRect);
      // The helper's text rectangle is fetched first and then handed to ShowVerseRef.
      this.fGoTo.GetTextRect(rectRef);
      theRect = rectRef.Value;
      theRectRef = new VarParameter<Rect>(theRect);
      changeRectSizeRef = new VarParameter<Boolean>(Boolean.valueOf(changeRectSize));
      doChange = this.fGoTo.ShowVerseRef(theRectRef, changeRectSizeRef);
      theRect = theRectRef.Value;
      changeRectSize = changeRectSizeRef.Value;
    }
    if (doChange)
    {
      doSetToEntryText.Value = false;
      SetNewText((short)425, (short)1);
    }
  }

  public boolean InASelectableObject(OTPoint thePoint, VarParameter<AcArrayList<OTRect>> selectRects)
  {
    return false;
  }

  /**
   * Needs a non-null fGoTo. The hyper index and count reset to zero only for helpers that are not
   * user tools.
   */
  public void UpdateGoToVersion()
  {
    if (!this.fGoTo.fIsUserTool)
    {
      this.fGoTo.fHyperIndex = (short)0;
      this.fGoTo.fNumHyper = (short)0;
    }
  }

  /**
   * Each call passes a copy of a default Rect. With versesOnly false, the same invalidation runs a
   * second time.
   */
  public void InvalHitsAndVerseDetails(boolean versesOnly)
  {
    Rect aRect = new Rect();
    InvalDocRect((Rect)aRect.clone());
    if (!versesOnly)
      InvalDocRect((Rect)aRect.clone());
  }

  public void UpdateHitsAndVerses()
  {
    TControl aTextControl;
    short resID;
    VarParameter<TControl> controlRef;
    boolean isHitsOne;
    TObject object;
    TProtoVersion theVersion;
    boolean isHebrewSearch;
    boolean showFlexSearchResults;
    short fLanguage;
    TAccordView view;
    String sTotal;
    String sPage;
    THelpsVersion helpsVersion;
    int i;
    VarParameter<Short> wdGroupRef;
    VarParameter<Integer> pageWdIndexRef;
    boolean noFlex;
    short theWdGroup;
    String sVerses;
    int numIndices = 0;
    int pageWdIndex = 0;
    theWdGroup = 0;
    aTextControl = null;
    sVerses = null;
    sTotal = null;
    // The hits label is touched only when GoToDocHasHitsInfo reports this document has one.
    if (__Global.GoToDocHasHitsInfo(this))
    {
      // Pick the string resource describing the kind of hits shown
      control:
      {
        // Document type 5 always uses 126, whatever the hits text or language.
        if (DocumentType() == 5)
        {
          resID = 126;
          break control;
        }
        // A hits text of "1" takes the single-hit branch.
        isHitsOne = Remobjects.Elements.System.__Global.op_Equality(this.fHitsInfo, '1');
        noFlex = false;
        if (isHitsOne)
        {
          object = GetDocVersion();
          theVersion = !(object instanceof TProtoVersion) ? null : (TProtoVersion)object;
          // The flag named isHebrewSearch needs a type other than 6 and version language 3, then
          // follows fIsFlexSearch if the version has tags, else false, since noFlex stays false.
          // theVersion is read without a null check, so GetDocVersion must yield a TProtoVersion
          // here. Example: tagged language-3 version with flex on gives 170; anything else gives
          // 121.
          isHebrewSearch = DocumentType() != 6;
          if (isHebrewSearch)
            isHebrewSearch = theVersion.fLanguage == 3;
          if (isHebrewSearch)
            isHebrewSearch = theVersion.fHasTags
                             ? this.fIsFlexSearch
                             : noFlex;
          if (isHebrewSearch)
          {
            resID = 170;
            break control;
          }
          else
          {
            resID = 121;
            break control;
          }
        }
        else
        {
          object = GetDocVersion();
          theVersion = !(object instanceof TProtoVersion) ? null : (TProtoVersion)object;
          // Type 6 and language 1 show flex results outright. Language 3 shows them only if tagged
          // and flex is on, and marks the Hebrew flag. Other languages fall to 165.
          showFlexSearchResults = DocumentType() == 6;
          isHebrewSearch = false;
          if (!showFlexSearchResults)
          {
            fLanguage = theVersion.fLanguage;
            if (fLanguage != 1)
            {
              if (fLanguage == 3)
              {
                showFlexSearchResults = theVersion.fHasTags
                                        ? this.fIsFlexSearch
                                        : noFlex;
                isHebrewSearch = true;
              }
            }
            else
              showFlexSearchResults = true;
          }
          // Example: language 1 with flex on gives 115, with flex off 85; tagged language 3 with
          // flex on gives 169; untagged language 3 gives 165.
          if (showFlexSearchResults)
          {
            if (this.fIsFlexSearch)
            {
              if (isHebrewSearch)
              {
                resID = 169;
                break control;
              }
              else
              {
                resID = 115;
                break control;
              }
            }
            else
            {
              resID = 85;
              break control;
            }
          }
          else
          {
            resID = 165;
            break control;
          }
        }
      }
      view = GetAccordView();
      controlRef = new VarParameter<TControl>(aTextControl);
      // Text is merged only if control 302 exists, but the resize call below runs either way.
      torreVo.__Global.GetViewControl(view, 302, controlRef);
      aTextControl = controlRef.Value;
      if (aTextControl != null)
        aldaLia.__Global.MergeControlTextByStringResource(aTextControl,
                                                                     2,
                                                                     400,
                                                                     resID,
                                                                     this.fHitsInfo,
                                                                     "");
      torreVo.__Global.ForceReSizeControlForLocalization(GetAccordView(), 302, 2);
    }
    // sPage stays empty unless this is type 6 and the document reports page numbers.
    control:
    {
      sPage = "";
      if (DocumentType() == 6)
      {
        object = GetDocVersion();
        helpsVersion = !(object instanceof THelpsVersion) ? null : (THelpsVersion)object;
        if (elleNo.__Global.DocHasPageNumbers(this))
        {
          // helpsVersion may be null here if the version is not a THelpsVersion; it is passed on
          // as is.
          i = GetCurrentIndex();
          wdGroupRef = new VarParameter<Short>(Short.valueOf(theWdGroup));
          pageWdIndexRef = new VarParameter<Integer>(Integer.valueOf(pageWdIndex));
          sPage = elleNo.__Global.GetToolPageNumber(helpsVersion, i, wdGroupRef, pageWdIndexRef);
          theWdGroup = wdGroupRef.Value;
          pageWdIndex = pageWdIndexRef.Value;
        }
      }
    }
    // With an empty page string, control 303 keeps whatever text it had.
    if (!Remobjects.Elements.System.__Global.op_Equality(sPage, ""))
    {
      view = GetAccordView();
      controlRef = new VarParameter<TControl>(aTextControl);
      torreVo.__Global.GetViewControl(view, 303, controlRef);
      aTextControl = controlRef.Value;
      if (aTextControl != null)
        aldaLia.__Global.MergeControlTextByStringResource(aTextControl,
                                                                     2,
                                                                     400,
                                                                     43,
                                                                     sPage,
                                                                     "");
      torreVo.__Global.ForceReSizeControlForLocalization(GetAccordView(), 303, 2);
    }
    // The current index and the total from GetNumRefs are turned into strings for the two slots of
    // control 304.
    i = GetCurrentIndex();
    VarParameter<String> sVersesRef;
    sVersesRef = new VarParameter<String>(sVerses);
    lanroRo.__Global.OTNumToString(i, sVersesRef);
    sVerses = sVersesRef.Value;
    VarParameter<Integer> numIndicesRef;
    numIndicesRef = new VarParameter<Integer>(Integer.valueOf(numIndices));
    GetNumRefs(numIndicesRef);
    numIndices = numIndicesRef.Value;
    VarParameter<String> sTotalRef;
    sTotalRef = new VarParameter<String>(sTotal);
    lanroRo.__Global.OTNumToString(numIndices, sTotalRef);
    sTotal = sTotalRef.Value;
    view = GetAccordView();
    controlRef = new VarParameter<TControl>(aTextControl);
    torreVo.__Global.GetViewControl(view, 304, controlRef);
    aTextControl = controlRef.Value;
    // Types 6 and 17 use resource 88; all others use 86.
    switch (DocumentType())
    {
      case 6:
      case 17:
        resID = 88;
        break;
      default:
        resID = 86;
        break;
    }
    if (aTextControl != null)
      aldaLia.__Global.MergeControlTextByStringResource(aTextControl,
                                                                   2,
                                                                   400,
                                                                   resID,
                                                                   sVerses,
                                                                   sTotal);
    torreVo.__Global.ForceReSizeControlForLocalization(GetAccordView(),
                                                             304,
                                                             2);
  }

  /**
   * The base scroll runs first. The pane then syncs either its user-text scroller to vIndex or,
   * when there is none, the pane's scroll bar. Labels refresh last, invalidating with versesOnly
   * true.
   */
  public void ScrollToVIndex(int vIndex,
                             boolean scrollThePane,
                             boolean initMaxIndex,
                             boolean fromBind,
                             boolean fromText)
  {
    super.ScrollToVIndex(vIndex, scrollThePane, initMaxIndex, fromBind, fromText);
    if (scrollThePane)
    {
      if (this.fScrollUserText == null)
      {
        // Without a pane there is no scroll bar to update.
        if (fThePane != null)
          fThePane.SetScrollBarRangeAndValue(true);
      }
      else
        this.fScrollUserText.UpdateScrollValue(vIndex);
    }
    UpdateHitsAndVerses();
    InvalHitsAndVerseDetails(true);
  }

  public TObject.MetaClass GetMetaClass()
  {
    return TGoToDoc.MetaClass.Instance;
  }

  /**
   * A single shared instance reports TGoToDoc as its type and makes bare instances through new__2.
   * Those instances have not had PostConstructor run.
   */
  public static class MetaClass extends TProtoPaneDoc.MetaClass
  {
    public static final TGoToDoc.MetaClass Instance;

    static
    {
      Instance = new TGoToDoc.MetaClass();
    }

    protected MetaClass()
    {
    }

    public Class ActualType()
    {
      return TGoToDoc.class;
    }

    public Object new__2()
    {
      return new TGoToDoc();
    }
  }
}
