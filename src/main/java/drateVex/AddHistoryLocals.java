/*
 * Moves an existing search-history entry to the front of both parallel lists of its owning
 * THistory, refreshing its stored settings along the way. AddHistory sets owner and clears
 * hasError before it calls bringItemToTop, and reads hasError afterwards, so the flag is state
 * shared between the two.
 */
package drateVex;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import torreVo.TControl;

import p100Text.TText;

import ixmeMex.TSingleVerse;

final class AddHistoryLocals {
	public THistory owner;
	/**
	 * Error flag passed by reference to the text-fill routine. It is only written when the text is
	 * refilled; otherwise it keeps the value AddHistory left in it.
	 */
	public boolean hasError;

	  /**
	   * iHistory is 1-based: menu item n in fSearchTextHistory pairs with info entry n-1. For item
	   * 3, the verse moves to the front of the group, and info entry 2 is removed and later
	   * reinserted at index 0. Item 1 is not moved in the group, but its info entry is still
	   * refreshed.
	   */
	  public void bringItemToTop(int iHistory, TText theTText, boolean forceTransliteration)
	  {
	    // Local Declarations
	    SearchHistoryInfoRec aSearchHistoryInfoRec = new SearchHistoryInfoRec();
	    TSingleVerse aSingleVerse;
	    TControl theControl = null;
	    // End Local Declarations

	      // Get the search text history item
	      TObject ItemKey = owner.fSearchTextHistory.GetObject(iHistory);
	      aSingleVerse = ItemKey instanceof TSingleVerse ? (TSingleVerse)ItemKey : (TSingleVerse)null;
	      if (iHistory > 1)
	      {
	        //  MOVE THIS ITEM TO THE TOP OF THE MENU
	        owner.fSearchTextHistory.RemoveObject(aSingleVerse);
	        owner.fSearchTextHistory.AddObjectAtIndex(aSingleVerse, 0);
	      }

	      if (iHistory >= 1)
	      {
	        aSearchHistoryInfoRec = (SearchHistoryInfoRec) owner.fSearchHistoryInfo.get(iHistory - 1).clone();

	        owner.fSearchHistoryInfo.remove(iHistory - 1);
	      }
	      //  See if you need to call FillUnicodeMenuTextFromSearchText for this case
	      if ((aSearchHistoryInfoRec).numSearchTextStyles == 0 || forceTransliteration)
	      {
	        // This branch runs for a record with no styles, such as the fresh record used when
	        // iHistory is below 1, or when transliteration is forced. It rebuilds the menu text
	        // and takes the char and style counts from the verse.
	        VarParameter<Boolean> refhasError = new VarParameter<Boolean>(hasError);
	        ixmeMex.__Global.FillUnicodeMenuTextFromSearchText(theTText, aSingleVerse,forceTransliteration, refhasError);
	        hasError = refhasError.Value;
	        aSearchHistoryInfoRec.numSearchTextChars = aSingleVerse.fNumChars;
	        aSearchHistoryInfoRec.numSearchTextStyles = aSingleVerse.fNumStyles;
	      }

	      // Make sure the settings are current.
	      VarParameter<Short> refSearchHistoryInfo0 = new VarParameter<Short>(Short.valueOf((short) aSearchHistoryInfoRec.entryLanguage));
	      VarParameter<Short> refSearchHistoryInfo1 = new VarParameter<Short>(Short.valueOf((short) aSearchHistoryInfoRec.theWDGroup));
	      VarParameter<Boolean> refSearchHistoryInfo2 = new VarParameter<Boolean>(Boolean.valueOf(aSearchHistoryInfoRec.wdGroupIsScripture));
	      // Settings are re-read from the document so the promoted entry reflects the current
	      // language and group rather than the ones saved with it.
	      owner.fFromDoc.GetSearchHistorySettings(refSearchHistoryInfo0, refSearchHistoryInfo1, refSearchHistoryInfo2);
	      aSearchHistoryInfoRec.entryLanguage = refSearchHistoryInfo0.Value.shortValue();
	      aSearchHistoryInfoRec.theWDGroup = refSearchHistoryInfo1.Value.shortValue();
	      aSearchHistoryInfoRec.wdGroupIsScripture = refSearchHistoryInfo2.Value.booleanValue();
	      owner.fSearchHistoryInfo.add(0, aSearchHistoryInfoRec != null ? (SearchHistoryInfoRec) aSearchHistoryInfoRec.clone() : aSearchHistoryInfoRec);
	      VarParameter<TControl> reftheControl = new VarParameter<TControl>(theControl);
	      torreVo.__Global.GetViewControl(owner.fFromDoc.GetAccordView(), 100, reftheControl);
	      theControl = reftheControl.Value;
	      // The control is absent for document types that never created it, hence the null check.
	      if (theControl != null) theControl.UpdatePopupMenu();
	    }

	  AddHistoryLocals() {
		  
	  }
}
