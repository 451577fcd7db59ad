/*
 * Implements a pane kind, reported as type 2002, that shows helps content for a TProtoVersion
 * inside a TProtoPaneDoc. The constructor sets up the base pane and its text state, then positions
 * the indices at the document's current index. Display settings come from the owning THelpsPaneDoc
 * when restored from file, and otherwise from the THelpsVersion default. Font zoom changes the
 * tools font size in fPaneDefaultDisplay, rebuilds font info and scrolls back to the document's
 * current index. Most other overrides hand the pane to shared global helpers, and the nested
 * MetaClass lets the framework build instances through new__6.
 */
package brariLix;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.Point;

import lanroRo.TDictionary;
import lanroRo.TStr31Array;

import p030Settings.HelpsDisplayRec;

import p100Text.ClickInfo;

import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;

import p205Version.TDisplayList;

import jalviVik.THelpsVersion;

import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;
import elleNo.UserNoteDisplayInfo;

public class THelpsPane extends TProtoPane
{

	/**
	 * Passes widthFrac and a fixed 0 to the base constructor and keeps sumFrac separately in
	 * fSumFrac. Text setup runs on the built base pane, then the indices start at the document's
	 * current index with all three flags true.
	 */
	public THelpsPane(TProtoPaneDoc inDoc, double sumFrac, double widthFrac, TProtoVersion theVersion, boolean fromFile)
	{
		super(inDoc,theVersion,widthFrac,0,fromFile,false);
		
		fSumFrac = sumFrac;
		
		oblaRex.__Global.InitPaneTextStuff(this);  //p310 doc stuff
		
		// inDoc not necessarily THelpsPaneDoc
	   InitPaneIndices(true,true,true,inDoc.GetCurrentIndex(),0, 0);

	}
	
	
	/**
	 * Fixed type code that this pane reports to callers of PaneType.
	 */
	public short PaneType()
	{
		return 2002;
	}
	
	
	/**
	 * Chooses where the HelpsDisplayRec comes from. With fromFile it takes the document's
	 * fNewHelpsPaneDisplay, otherwise the version's fHelpsDefaultDisplay, and then copies that
	 * record into the pane's display settings.
	 */
	public void InitDefaultDisplay(boolean fromFile)  // virt
	{
		HelpsDisplayRec aHelpsDisplayRec;
		
		THelpsPaneDoc tempHelpsDoc = null;
		THelpsVersion tempHelpsVersion = null;
		
		if (fromFile) {
			aHelpsDisplayRec = ( fInDoc instanceof THelpsPaneDoc ? (THelpsPaneDoc)fInDoc : tempHelpsDoc ).fNewHelpsPaneDisplay;
		}else {
			aHelpsDisplayRec = ( fTheVersion instanceof THelpsVersion ? (THelpsVersion)fTheVersion : tempHelpsVersion ).fHelpsDefaultDisplay;
		}
				
		elleNo.__Global.SetPaneDisplayFromHelpsDisplayRec(this,aHelpsDisplayRec);
	}
	
	

	
	/**
	 * Returns the version's display list through aDisplay. The notes info goes through a fresh
	 * VarParameter so the global initializer can replace it, and the result is copied back to the
	 * caller.
	 */
	public void GetDisplayInfo(VarParameter <TDisplayList> aDisplay, @ValueTypeParameter VarParameter <UserNoteDisplayInfo> notesDisplayInfo)  //virt
	{
		TDisplayList tempDisplayList;
		
		tempDisplayList = ( fTheVersion instanceof THelpsVersion ? (THelpsVersion)fTheVersion : null).fTheDisplay;
		aDisplay.setValue(tempDisplayList);
		
		VarParameter <UserNoteDisplayInfo> tempNotesDisplay;
		tempNotesDisplay = new VarParameter <UserNoteDisplayInfo> (notesDisplayInfo.getValue());
		elleNo.__Global.InitPaneNotesDisplayInfo(tempNotesDisplay);
		notesDisplayInfo.setValue(tempNotesDisplay.getValue());
	}
	
	
	/**
	 * Reads the pane's current HelpsDisplayRec first, then lets GetHelpsPaneFontNames fill
	 * theFonts from that record and the pane's THelpsVersion. theFonts is the only output.
	 */
	public void GetFontNames(TStr31Array theFonts)
	{
		HelpsDisplayRec displayRec  = null;
		THelpsVersion theBooksHelps;
		VarParameter <HelpsDisplayRec> tempDisplayRec;
		VarParameter <HelpsDisplayRec> tempDisplayRec2;
 		
		tempDisplayRec = new VarParameter <HelpsDisplayRec> (displayRec);
		elleNo.__Global.GetHelpsDisplayRecFromPane(this,tempDisplayRec);
		displayRec = tempDisplayRec.getValue();
		theBooksHelps = (fTheVersion instanceof THelpsVersion ? (THelpsVersion)fTheVersion : null);
		tempDisplayRec2 = new VarParameter <HelpsDisplayRec> (displayRec);
		
		elleNo.__Global.GetHelpsPaneFontNames(theBooksHelps, tempDisplayRec2, theFonts);
		HelpsDisplayRec temp = tempDisplayRec2.getValue();
	}
	
	
	
	/**
	 * A positive style number indexes the global style table and is replaced by that style's
	 * absStyleNum, while zero or a negative number passes through unchanged. For example 3 becomes
	 * the absolute number of style 3 and -1 stays -1. The method always reports success.
	 */
	public boolean AddNewHiliteOK(short theStyleNum)   //virt
	{
		boolean resultAddHiliteStyle;
		
		//hilite the selection and add it if its not already there
		short newStyleAbsNum = theStyleNum > 0 ? (short)zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject(theStyleNum).absStyleNum : theStyleNum;
		
		oblaRex.__Global.AddNewToolHilite(newStyleAbsNum, this);
		resultAddHiliteStyle = true;
		
		return resultAddHiliteStyle;
	}
	
	
	
	
	/**
	 * Steps the tools font size by one while keeping it within 1 to 19. Shrinking needs a current
	 * size above 1 and growing needs one below 19. For example 12 with makeSmaller false becomes
	 * 13, while 19 with makeSmaller false leaves everything unchanged.
	 */
	public void DoPaneZoomSizing(boolean makeSmaller)
	{
		int toIndex;
		int begSel = 0, endSel = 0;
		boolean inBounds;
		ClickInfo  saveClick = new ClickInfo();
		
		int fFontSize = fPaneDefaultDisplay.toolsDisplay.fFontSize;
	
    	inBounds = false;
	    if (makeSmaller)
	    {
	        if (fFontSize > 1)
	            inBounds = true;
	          fFontSize = fFontSize - 1;
	    }
	    else
	    {
	        if (fFontSize < 19)
	            inBounds = true;
	        fFontSize = fFontSize + 1;
	    }

	    // Only an in-range step is stored and followed by relayout; otherwise the computed size is
	    // discarded.
	    if (inBounds)
	    {
	       fPaneDefaultDisplay.toolsDisplay.fFontSize  = (short)fFontSize;
	
	        // Captured before the fonts are rebuilt so the scroll below can return to the same
	        // entry.
	        toIndex = fInDoc.GetCurrentIndex();
	
	        {
	            if (fText != null)
	            {
	                fText.GetSelect(new VarParameter <Integer> (begSel), new VarParameter <Integer> (endSel));
	            }
	       }
	       
	       // keep the current click so it can be restored after the font change
	       ClickInfo fClick = null;
	       if (fText != null)
	       {
	           fClick = fText.fClick;
	           // A clone rather than the reference is kept, so later changes to fText.fClick do
	           // not alter the saved copy.
	           if (fClick != null) saveClick = (ClickInfo)fClick.clone();
	           else saveClick = fClick;
	       }
	       
	       // Font info is rebuilt first, then the text scrolls to toIndex and the interlinear
	       // rects are invalidated so they redraw at the new size.
	       elleNo.__Global.UpdatePaneFontInfo(this);
	
	       p100Text.__Global.UserTextScrollToIndex(fText, toIndex, false, true, false, false);
	       p100Text.__Global.InvalidateInterlinearRects(fText);
	
	       if (fText != null)
	       {
	            if (saveClick != null) fText.fClick = (ClickInfo)saveClick.clone();
	          	else fText.fClick = saveClick;
	
	            //restore the selection from the saved click
	            fText.InitTextSelection();
	        }
	    }
	}
	

	
	/**
	 * Delegates to the shared tools helper, which receives iCorpus and theHiliteIndex as var
	 * parameters and may set them for the caller.
	 */
	public boolean InitPrintHiliteStuffOK(int vsIndex, @ValueTypeParameter VarParameter<Integer> iCorpus, @ValueTypeParameter VarParameter<Integer> theHiliteIndex) //virt
	{
		boolean returnValue = false;
		
	   returnValue = oblaRex.__Global.InitToolsPrintHiliteStuffOK(vsIndex, this, iCorpus, theHiliteIndex);
	   return returnValue;
	}
	
	
	
	public void GetInstantDetails(Point atLocalPt, TDictionary optionsDict,
			TSingleVerse theDetailsVerse, TDictionary theDetailsDict)
	{	 //virtual
        boolean forceUpdate;

        forceUpdate = false;

        // The force flag stays false unless optionsDict is present and the lookup sets it.
        if (optionsDict != null)
        {
            VarParameter <Boolean> tempVar = new VarParameter <Boolean>(forceUpdate);
        	lanroRo.__Global.GetDictionaryBooleanOK(optionsDict, "instantDetails.forceUpdate BOOLEAN", tempVar);
            forceUpdate = tempVar.getValue();
        }

        Point dragInfoLastMouseLoc = atLocalPt != null ? (Point)atLocalPt.clone() : atLocalPt;	//pass a copy of the point
        __Global.GetToolsInstantDetails(dragInfoLastMouseLoc, this, forceUpdate, theDetailsVerse, theDetailsDict);

    }
	
	
	
	 
	 
	 //*************** MetaClass ******************
		@Override
		public TObject.MetaClass GetMetaClass() {
			// Every THelpsPane shares the single MetaClass instance.
			return THelpsPane.MetaClass.Instance;
		}
		
		public static class MetaClass extends TProtoPane.MetaClass
		{
			protected MetaClass() {}
			
			public static final THelpsPane.MetaClass Instance = new THelpsPane.MetaClass();  
			
			@Override
			public Class ActualType() { return THelpsPane.class; }
			

			/**
			 * Factory taking the same arguments as the constructor, so panes can be built through
			 * the metaclass.
			 */
			public Object new__6(TProtoPaneDoc inDoc, double sumFrac, double widthFrac, TProtoVersion theVersion, boolean fromFile) {
				return new THelpsPane(inDoc,sumFrac,widthFrac,theVersion,fromFile);
			}
		}
		
}
