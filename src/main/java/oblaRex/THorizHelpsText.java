/*
 * Builds and manages the text elements of a horizontal helps pane. AddMultiTextElement creates a
 * THorizHelpsTextElem, stores it at the one-based slot newTextNum in fTheTexts and fills it from
 * startRefIdx. When the element's first justify entry encodes a tab reference, its text is split
 * against that tab table from the pane's display list before it is laid out in the view rectangle.
 * GetTempMultiTextElement builds the same kind of element without storing it, and
 * MapRefIndexToIndex shifts a reference number by the pane's position.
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
import p100Text.TabTable;

import p205Version.TDisplayList;

import elleNo.UserNoteDisplayInfo;

/**
 Method Supt: no additional methods
 Nonpublic fields: no additional fields
 Public fields: no additional fields
*/

public class THorizHelpsText extends TPaneText
{
  public THorizHelpsText (TDocument inDoc, TAccordView inView,
                             OTRect absRect, String iName, short iOrientation,
                                         @ValueTypeParameter VarParameter<OTColor> squareColor, boolean showNotes)
    {
      super(inDoc,inView,absRect != null ? (OTRect) absRect.clone() : null,iName,iOrientation,squareColor,showNotes);
    }

  /**
   * hasError is in/out: AddTextInfo may set it, and CalculateText lays the element out only when
   * it ends false. With startRefIdx of zero or less, the element is stored without text info but
   * is still laid out.
   */
  public void AddMultiTextElement (int newTextNum, int startRefIdx, 
                               boolean  relativeStart, boolean relativeEnd, 
                                                    @ValueTypeParameter VarParameter<Boolean> hasError)
    {
      OTRect      myBounds;
      TDisplayList theDisplay = null;
      UserNoteDisplayInfo notesDisplayInfo = new UserNoteDisplayInfo();
      THorizHelpsTextElem aPaneElem;
      boolean       useJustify;
      int          theJustifyRef;
      int          tabIndex;
      TabTable      tmpTable = null;
      TabTable      theTabTable = new TabTable();

      // GetTempMultiTextElement reads the same pane-derived flag, so stored and temporary elements
      // are built alike.
      useJustify = __Global.PaneUseJustify(fInPane);

      aPaneElem = new THorizHelpsTextElem(fInPane,this, useJustify);    

      fTheTexts.add(newTextNum-1,aPaneElem);
                                        /*set info in new text rec*/
      if (startRefIdx > 0)
        {
          aPaneElem.AddTextInfo(startRefIdx,relativeStart,relativeEnd,hasError);
          if (aPaneElem.fNumJustify > 0)
            {
              theJustifyRef = aPaneElem.fJustifyInfo.LongIntAtIndex(1);
              // Only justify references at or below -30000 select a tab table; any other value
              // leaves the text unsplit.
              if (theJustifyRef <= -30000)
                { 
                  VarParameter<TDisplayList> displayParam = new VarParameter<>(theDisplay);
                  VarParameter<UserNoteDisplayInfo> notesParam = new VarParameter<>(notesDisplayInfo);
                  // Display and note info come back through var parameters; only the display list
                  // is used here, and a null one skips the split.
                  fInPane.GetDisplayInfo(displayParam, notesParam);
                  theDisplay = displayParam.Value;
                  notesDisplayInfo = notesParam.Value;

                  if (theDisplay != null)
                    { 
                      // The remainder by -30000 keeps the sign of theJustifyRef, so ABS is needed:
                      // -30002 gives -2 and then tab index 2. Exactly -30000 gives 0, which the
                      // range check below rejects, as it does any index past fNumTabs.
                      tabIndex = (zenroVio.__Global.ABS(theJustifyRef % -30000));
                      if ((tabIndex > 0) && (tabIndex <=theDisplay.fNumTabs))
                        {
                          VarParameter<TabTable> tabParam = new VarParameter<>(theTabTable);
                          theDisplay.fTheTabs.GetTabTableAtIndex(tabIndex, tabParam);
                          theTabTable = tabParam.Value;
                          VarParameter<TabTable> splitParam = new VarParameter<>(theTabTable);
                          aPaneElem.SplitTabbedText(splitParam);
                          tmpTable = splitParam.Value;
                        }
                    }
                }
            }
        } 
      // Layout is given a clone of fViewRect rather than the field itself, or null when fViewRect
      // is null.
      myBounds = fViewRect != null ? (OTRect) fViewRect.clone() : null;

      if (!hasError.Value)
        aPaneElem.CalculateText(myBounds,0);
    }

  public void MapRefIndexToIndex(@ValueTypeParameter VarParameter<Integer> refNum)
  {                             /*map refStart to effective start*/
    int         paneIdx;
    int         startIdx;

    paneIdx = fInPane.GetPaneIndex();
    startIdx = fInPane.GetRefIndex();

    // Example: pane index 2 and ref index 10 turn refNum 5 into 17.
    refNum.Value += paneIdx + startIdx;
  }

  public TMultiText GetTempMultiTextElement()
  {
    boolean useJustify;

    useJustify = __Global.PaneUseJustify(fInPane);

    return new THorizHelpsTextElem(fInPane,this, useJustify);
  }

  /**
   * Returns the shared singleton, so every instance reports the same metaclass.
   */
  public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }

  public static class MetaClass
    extends TPaneText.MetaClass
  {

    protected MetaClass() { super(); }

    public static final MetaClass Instance = new MetaClass();

     public Class ActualType() { return THorizHelpsText.class; }

      public Object new_(TDocument inDoc, TAccordView inView,
                             OTRect absRect, String iName, short iOrientation,
                                         @ValueTypeParameter VarParameter<OTColor> squareColor, boolean showNotes)
    {
      return new THorizHelpsText(inDoc,inView,absRect,iName,iOrientation,squareColor,showNotes);
    }

  }

}
