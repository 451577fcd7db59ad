/*
 * Horizontal pane that shows a THelpsVersion module. Its display settings come from the document's
 * saved HelpsDisplayRec or from the version's default record. A reference index from the
 * document's reference list is turned into a display index in two steps: AbsVerseToToolArticle
 * gives an article number, and the version's fParagraphPtrs give that article's first display
 * index. LoadNewVersion swaps in another module and restores the previous version, display and
 * position if the new one can't scroll to the current reference.
 */
package elriVex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p001Global.AccordEvent;

import lanroRo.TStr31Array;

import p030Settings.HelpsDisplayRec;

import evvoVio.TProtoVersion;

import p205Version.TDisplayList;

import jalviVik.THelpsVersion;

import elleNo.TProtoPaneDoc;
import elleNo.UserNoteDisplayInfo;

import brariLix.THelpsPaneDoc;

public class THorizHelpsPane extends THorizPane {
	
	public THorizHelpsPane(
			TProtoPaneDoc inDoc, 
			double sumFrac, 
			double fracWidth, 
			double hFracWidth, 
			TProtoVersion theVersion, 
			boolean fromFile, 
			boolean isHorizontal) {
		// THorizPane's constructor calls InitPaneIndices, and Java dispatches that call to this
		// class's override, so the override runs before the rest of this constructor body.
		super(inDoc, sumFrac, fracWidth, hFracWidth, theVersion, fromFile, isHorizontal);
		// The abbreviation is added to the recents list under module kind 2, the same kind
		// LoadNewVersion passes to SelectModule; the abbreviation is converted with a length
		// argument of 31.
		if (theVersion != null) {
			p060Access.__Global.AddModuleToRecents(
					(short)2, 
					zenroVio.__Global.StrToByteArray(theVersion.fVersionAbbr, 31));		
		}
	}

	@Override
	public short PaneType()  {
		return 2003;
	}
	
	@Override
	public void DoPaneZoomSizing(boolean makeSmaller) {
		int newSize;
		// Steps the tools font size by one and keeps it within 1..19. Shrinking needs a size above
		// 1 and growing needs a size below 19, so at 19 a grow request leaves the size unchanged,
		// and at 2 a shrink gives 1.
		newSize = fPaneDefaultDisplay.toolsDisplay.fFontSize;
		boolean ok=false;
		if (makeSmaller) {
			ok=newSize > 1;
		}
		else {
			ok=newSize < 19;
		}
		if (ok) {
			if (makeSmaller) {
				newSize--;
			}
			else {
				newSize++;		
			}
			fPaneDefaultDisplay.toolsDisplay.fFontSize= (short)newSize;
			// The new size is written into the pane's default display record, and the layout is
			// invalidated so it is recomputed with that size.
			InvalPaneLayout();
		}
	}

	@Override
	public  void InitDefaultDisplay (boolean fromFile)  {
		HelpsDisplayRec aHelpsDisplayRec = null;
		// When restoring from a file, the record comes from the document, which must be a
		// THelpsPaneDoc; otherwise it comes from the version's own default, which requires a
		// THelpsVersion.
		if (fromFile) {
			aHelpsDisplayRec = 
					(fInDoc instanceof THelpsPaneDoc ? (THelpsPaneDoc)fInDoc : null).fNewHelpsPaneDisplay;
		}
		else {
			aHelpsDisplayRec =
					(fTheVersion instanceof THelpsVersion ? (THelpsVersion)fTheVersion : null).fHelpsDefaultDisplay;
		}
		elleNo.__Global.SetPaneDisplayFromHelpsDisplayRec(this, aHelpsDisplayRec);
	}
	
	@Override
	public  void InitPaneIndices (boolean initMaxIndex, boolean scrollThePane, boolean mapThePaneIndex, int fromIndex, int numIndices, int currentPaneIndex)  {
		int toIndex = 0;
		int toLastIndex = 0;
		if (initMaxIndex) {
			// Refreshes the total index count from the current version, which is needed after the
			// version changes.
			fText.fTotalIndices = fTheVersion.GetNumDisplayIndices();
			
		}
		// Remapping happens only when the reference moves or a scroll is forced, so a repeated
		// call with the same reference leaves the pane index alone.
		if(fromIndex != fCurrentRefIndex || scrollThePane) {
			fCurrentRefIndex = fromIndex;
			if (mapThePaneIndex) {
				{
					VarParameter tempVar = new VarParameter(toIndex);
					VarParameter tempVar2 = new VarParameter(
							toLastIndex);
					MapPaneIndex(fromIndex, tempVar, tempVar2, false);
					toIndex=(int)tempVar.Value;
					toLastIndex=(int)tempVar2.Value;
					

					// A toIndex of 0 is the value MapPaneIndex leaves when it can't map the
					// reference.
					if (toIndex > 0) {
						fCurrentPaneIndex = toIndex;
					}
					else {
						fCurrentPaneIndex = toIndex;
					}
				}
			}
		}
		// When no mapping is asked for, the caller's currentPaneIndex is adopted directly.
		if (currentPaneIndex != fCurrentPaneIndex && !mapThePaneIndex) {
			fCurrentPaneIndex = currentPaneIndex;
		}
	}

	@Override
	public void MapPaneIndex(int fromIndex,
			 @ValueTypeParameter VarParameter<Integer> toIndex, 
			 @ValueTypeParameter VarParameter<Integer> toLastIndex, boolean getExactIndices) {
		int theArticleNum = 0;
		boolean ident = false;
		// Both outputs start at 0, so 0 is what callers get back when fromIndex is not positive or
		// the document has no verse panes.
		toIndex.Value = 0;
		toLastIndex.Value =0;
		if (fromIndex > 0 && fInDoc.HasVersePanes()) {
			short vsNumber;
			evvoVio.TProtoVersion fromVersion;
			TPaneDoc fromDoc = fInDoc instanceof TPaneDoc ? (TPaneDoc)fInDoc : null;
			// The verse number and its source version come from the document's reference list,
			// which requires fInDoc to be a TPaneDoc.
			vsNumber = (short)(fromDoc.fRefList.GetVsNumber(fromIndex));
			fromVersion = fromDoc.fRefList.fFromVersion;
			VarParameter tempVar = new VarParameter(theArticleNum);
			VarParameter tempVar2 = new VarParameter(ident);
			// Converts the verse into an article number of this version; ident reports whether the
			// verse is matched to that article.
			jalviVik.__Global.AbsVerseToToolArticle(
					vsNumber,
					fromVersion,
					(fTheVersion instanceof THelpsVersion ? (THelpsVersion)fTheVersion : null),
					tempVar,
					tempVar2);
			theArticleNum=(int)tempVar.Value;
			ident=(boolean)tempVar2.Value;
			// The article's first display index comes from fParagraphPtrs.
			toIndex.Value = (fTheVersion instanceof THelpsVersion ? (THelpsVersion)fTheVersion : null).fParagraphPtrs.
			LongIntAtIndex(theArticleNum);
			if (getExactIndices) {
				// An article's last index is one before the next article's start: if entry n is 40
				// and entry n+1 is 55, the output is 40..54. For the final article (n >=
				// fNumArticles), the range runs to GetNumDisplayIndices.
				if (ident) {
					if (theArticleNum >= (fTheVersion instanceof THelpsVersion ? (THelpsVersion)fTheVersion : null).fNumArticles) {
						toLastIndex.Value = fTheVersion.GetNumDisplayIndices();
					}
					else {
						toLastIndex.Value = (fTheVersion instanceof THelpsVersion ? (THelpsVersion)fTheVersion : null).fParagraphPtrs.
						LongIntAtIndex(theArticleNum + 1) - 1;
					}
				}
				else {
					toLastIndex.Value =0;
				}
			}
		}
	}

	@Override
	public  void GetDisplayInfo (
			 VarParameter<TDisplayList> aDisplay, 
			 @ValueTypeParameter VarParameter<UserNoteDisplayInfo> notesDisplayInfo)  {
			// The display list is the version's fTheDisplay. The notes info goes through a
			// temporary wrapper, is initialised by InitPaneNotesDisplayInfo and is copied back.
			aDisplay.Value=(fTheVersion instanceof THelpsVersion ? (THelpsVersion)fTheVersion : null).fTheDisplay;
			VarParameter notesDisplayInfo2=new VarParameter(notesDisplayInfo.Value);
			elleNo.__Global.InitPaneNotesDisplayInfo(notesDisplayInfo2);
			notesDisplayInfo.Value=(UserNoteDisplayInfo)notesDisplayInfo2.Value;
	}

	@Override
	public void GetFontNames (TStr31Array theFonts)  {
		{
			VarParameter tempVar = new VarParameter(null);
			// Reads the pane's current display record, then GetHelpsPaneFontNames fills theFonts
			// using it and the version.
			elleNo.__Global.GetHelpsDisplayRecFromPane(this, tempVar);
			HelpsDisplayRec aDefaultHelpsPaneDisplay=(HelpsDisplayRec)tempVar.Value;
			VarParameter tempVar2 = new VarParameter(aDefaultHelpsPaneDisplay);
			elleNo.__Global.GetHelpsPaneFontNames(
					(fTheVersion instanceof THelpsVersion ? (THelpsVersion)fTheVersion : null),tempVar2,
					theFonts);
			aDefaultHelpsPaneDisplay=(HelpsDisplayRec)tempVar2.Value;
		}
	}

	@Override
	public void LoadNewVersion (String docAbr, AccordEvent accEvent)  {
		boolean cancel = false;
		HelpsDisplayRec saveDisplay = null;
		THelpsVersion saveVersion = null;
		VarParameter tempVar = new VarParameter(cancel);
		// Asks for a module of kind 2 named by docAbr; the cancel flag comes back through tempVar.
		TObject helpsObj = caldeLin.__Global.SelectModule(
				(short)2, 
				docAbr, false, tempVar,
				false);
		
		cancel= (boolean)tempVar.Value;
		THelpsVersion theVersion;
		// A result that is not a THelpsVersion becomes null.
		if (helpsObj instanceof THelpsVersion) {
			theVersion=(THelpsVersion)helpsObj;
		}
		else {
			theVersion = null;
		}
		if (cancel) {
			// A cancelled selection leaves the pane unchanged.
			return;
		}
		else {
			int toVerseNumber;
			// The reference index, the previous version, the pane index and the display record are
			// all captured before switching, so the else branch below can undo the switch.
			toVerseNumber = fCurrentRefIndex;
			if (fTheVersion instanceof THelpsVersion) {
				saveVersion=(THelpsVersion) fTheVersion;
			}
			fTheVersion = theVersion;
			
			int saveCurrentIndex = fCurrentPaneIndex;

			VarParameter tempVar2 = new VarParameter(saveDisplay);
			elleNo.__Global.GetHelpsDisplayRecFromPane(
					this, 
					tempVar2);
			saveDisplay=(HelpsDisplayRec)tempVar2.Value;
			
			// Applies the new version's default display, then UpdatePaneFontInfo brings the pane's
			// font data in line with it.
			elleNo.__Global.SetPaneDisplayFromHelpsDisplayRec(
		   this,theVersion. fHelpsDefaultDisplay);

			elleNo.__Global.UpdatePaneFontInfo(this);
			
			// Recomputes the total index count and remaps the pane index for the new version at
			// the same reference.
			InitPaneIndices( 
					true, true, true, fCurrentRefIndex, 0, 0);
			
			fInDoc.FixScrollBarRange(true);
			// On success the text scrolls to the saved reference, the blink moves to the top of
			// the view, and the view is redrawn.
			if (ScrollPaneToIndexOK(
					toVerseNumber, 
					true, 
					true, 
					false, 
					false)) {
				fText.MoveBlinkToTopOfView();
				 GetAccordView().ViewNeedsDisplay();
			}
			else {
				// the new version can't show the reference: restore the previous version and display
				fTheVersion = saveVersion;
				elleNo.__Global.SetPaneDisplayFromHelpsDisplayRec(this, saveDisplay);
				elleNo.__Global.UpdatePaneFontInfo(this);
				fCurrentPaneIndex = saveCurrentIndex;
				  // The index count is reset from the restored version before scrolling back to
				  // the saved pane index.
				  SetNumberOfIndices(fTheVersion.GetNumDisplayIndices());
				p100Text.__Global.UserTextScrollToIndex(
						fText, saveCurrentIndex, 
						false, 
						true, false, false
					);
			}			
		}
	}

	@Override
	public boolean AddNewHiliteOK (short theStyleNum) {
		boolean aResult;
		// This pane rejects every request to add a hilite style.
		aResult = false;
		return aResult;
	}

	@Override
	public int GetRefIndex()  {
		// Override  <==  THorizPane.GetRefIndex
		int aResult;
		// Gives the user reference index, not the displayed text index.
		aResult = fCurrentRefIndex;
		return aResult;
	}

	@Override
	public TObject.MetaClass GetMetaClass()      {return MetaClass.Instance;}

	/**
	 * Singleton factory whose new__7 builds a THorizHelpsPane from the same seven constructor
	 * arguments.
	 */
	public static class MetaClass extends THorizPane.MetaClass {

		public static final MetaClass Instance = new MetaClass();

		protected MetaClass()      {}

		@Override
		public Class ActualType()      {return THorizHelpsPane.class;}

		@Override
		public Object new__7 (
			TProtoPaneDoc inDoc, 
			double sumFrac, 
			double fracWidth, 
			double hFracWidth, 
			TProtoVersion theVersion, 
			boolean fromFile, 
			boolean isHorizontal) {
			return new THorizHelpsPane(inDoc, sumFrac, fracWidth, hFracWidth, theVersion, fromFile, isHorizontal);
		}
	}

}
