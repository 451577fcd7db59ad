/*
 * Builds the text elements of a horizontal notes pane. AddMultiTextElement puts a new
 * THorizNotesTextElem at the one-based slot newTextNum, fills it from startRefIdx and lays it out
 * unless an error was reported. MapRefIndexToIndex turns a document reference index into the
 * pane's own index by way of its verse number. GetTempMultiTextElement builds an unstored element
 * of the same type.
 */
package oblaRex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.OTRect;

import lanroRo.TAccordView;

import torreVo.TDocument;

import p100Text.TMultiText;

import p205Version.TRefList;

/**
 Method Supt: no additional methods
 Nonpublic fields: no additional fields
 Public fields: no additional fields
*/

public class THorizNotesText extends TPaneText
{
  public THorizNotesText (TDocument inDoc, TAccordView inView,
                             OTRect absRect, String iName, short iOrientation,
                                         @ValueTypeParameter VarParameter<OTColor> squareColor, boolean showNotes)
    {
      super(inDoc,inView,absRect != null ? (OTRect) absRect.clone() : null,iName,iOrientation,squareColor,showNotes);
    }

  public void AddMultiTextElement (int newTextNum, int startRefIdx, 
                               boolean relativeStart, boolean relativeEnd, 
                                                    @ValueTypeParameter VarParameter<Boolean> hasError)
    {
      OTRect      myBounds;
      THorizNotesTextElem aPaneElem;

      aPaneElem = new THorizNotesTextElem(fInPane,this);    

      // Unlike the helps pane, which calls add, this calls set on slot newTextNum-1.
      fTheTexts.set(newTextNum-1,aPaneElem);
      
                                        /*set info in new text rec*/
      if (startRefIdx > 0)
        {
          aPaneElem.AddTextInfo(startRefIdx,relativeStart,relativeEnd,hasError);
        }
      myBounds = fViewRect != null ? (OTRect) fViewRect.clone() : null;

      // AddTextInfo may have set hasError; if so, the element stays stored but is not laid out.
      if (!hasError.Value)
        aPaneElem.CalculateText(myBounds,0);
    }



  public void MapRefIndexToIndex(@ValueTypeParameter VarParameter<Integer> refNum)
  {                               /*map refStart to effective start*/
    TRefList    docRefs = null;
    int         curVsNum;
    TRefList    paneRefs = null;
    boolean        refFound;

    VarParameter<TRefList> docRefsParam = new VarParameter<>(docRefs);
    fInPane.fInDoc.GetRefVerseList(docRefsParam);
    docRefs = docRefsParam.Value;
    
    // The document's ref list converts the incoming index to a verse number, which is then looked
    // up in the pane's ref list.
    curVsNum = docRefs.GetVsNumber(refNum.Value);

    VarParameter<TRefList> paneRefsParam = new VarParameter<>(paneRefs);
    fInPane.GetPaneRefList$BN20p205Version$TRefList(paneRefsParam);
    paneRefs = paneRefsParam.Value;
    
    // RefNumFound receives refNum as a var parameter and may rewrite its value.
    refFound = paneRefs.RefNumFound(curVsNum,refNum);
 
    // When the verse is not found, refNum steps back by one but never below 1: 5 becomes 4, while
    // 1 stays 1.
    if (!refFound) 
      if (refNum.Value > 1)
        refNum.Value = refNum.Value - 1;
    
  }


  public TMultiText GetTempMultiTextElement()
  {

    return new THorizNotesTextElem(fInPane,this);
  }

  public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }

  public static class MetaClass
    extends TPaneText.MetaClass
  {

    protected MetaClass() { super(); }

    public static final MetaClass Instance = new MetaClass();

     public Class ActualType() { return THorizNotesText.class; }

      public Object new_(TDocument inDoc, TAccordView inView,
                             OTRect absRect, String iName, short iOrientation,
                                         @ValueTypeParameter VarParameter<OTColor> squareColor, boolean showNotes)
    {
      return new THorizNotesText(inDoc,inView,absRect,iName,iOrientation,squareColor,showNotes);
    }

  }
}
