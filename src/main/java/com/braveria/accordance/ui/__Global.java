/*
 * Static helpers for pane synchronisation and selection queries: scrolling a text or tool pane to
 * match a verse from another pane, testing whether the current selection carries a stored
 * highlight or a bookmark, loading module cover art into an ImageView through a shared bitmap
 * cache, and playing or opening a tool's attached resource. The scroll helpers clear selections
 * first, call ScrollToVIndex on the target document, invalidate the view only when the index
 * moves, and finish by refreshing the activity's pane section title and arrow buttons. Many calls
 * pass locals through VarParameter wrappers and copy each Value back afterwards, because the
 * callees return their results through them.
 */
package com.braveria.accordance.ui;

import DalveNix.WebViewFragment;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.widget.ImageView;

import com.braveria.lsb.AccordActivity;
import com.braveria.lsb.AccordanceApp;

import java.util.concurrent.ConcurrentHashMap;

import lanroRo.TDictionary;
import lanroRo.TLongIntArray;
import lanroRo.TObjectArray;

import zalviVan.TFile;

import p100Text.ClickIndex;
import p100Text.IndexRecord;
import p100Text.TMultiText;

import evvoVio.TProtoVersion;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;

import p205Version.TAbsRefList;
import p205Version.TProtoRefList;
import p205Version.TRefList;
import p205Version.TVersion;

import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;

import zalraRel.THiliteToolInfoRec;
import zalraRel.THiliteVerseInfoRec;

import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;

import fenleLin.THelpsGoToInfo;
import fenleLin.TProtoGoToInfo;

import fenveMex.THelpsMainDoc;

import quadaTec.TMainDoc;

public class __Global {

	public __Global() {
	}

	public static final int kNoSelector = 0;
	public static final int kLeftSelector = 1;
	public static final int kRightSelector = 2;
	public static final int kSelectorOffsetPx = 2;
	
	///
	// Constants
	/// 
	public static final double kRoundRectCornerRadius = 4.0;
	public static final double kMagnifyWidth = 60.0;
	public static final double kMagnifyHeight = 30.0;
	public static final double kMagnifyStroke = 1.0;
	public static final double kMagnifyOffsetFromTouch = 30.0;
	public static final double kMagnifyScale = 1.8;
	public static final double kMagnifierCornerRadius = 20.0;
	public static final double kMagnifierShadowSize = 6.0;
	
	/**
	 * Scrolls toPresenter to the verse absVsNum taken from fromPresenter; result is never changed,
	 * so the return value is always 0. In the tool branch the verse is mapped to a tool article
	 * whose paragraph sets the search direction from the current index; in the text branch the
	 * verse is renumbered for the target version and then located in the target's ref list.
	 */
	public static int GetScrollIndexAndScollToAbsoluteVerseNumber(boolean isContentType2ContentTool, short absVsNum, TPaneContentPresenter fromPresenter, TPaneContentPresenter toPresenter) {
		int result = 0;
		int theIndex = 0;
		TVsMatch fromVersionVsMatch = null;
		TVsMatch toVersionVsMatch = null;
		TLongIntArray refs = null;
		int n = 0;
		THelpsMainDoc toHelpsDoc_2 = null;
		THelpsVersion toHelpsVersion_2 = null;
		int bigIndex = 0;
		int smallIndex = 0;
		boolean isPrior = false;
		int theParagraph = 0;
		int saveIndex = 0;
		int saveParagraph = 0;
		TMainDoc fromDoc = null;
		TMainDoc toDoc = null;
		TVersion toVersion = null;
		int iVerseNumber = 0;
		TVsTable toVersionVsTable = null;
		boolean isInText = false;
		TRefList toDocRefList = null;
		int maxPos = 0;
		boolean found = false;
		boolean isGreater = false;
		int lastPos = 0;
		int iPos = 0;
		boolean bInvalidate  = false;
		
		int toolArticleNum = 0;
		boolean bIgnoreIdentify = false;
		
		fromPresenter.KillTextSelection();
		toPresenter.KillTextSelection();

		// Refreshed before either branch reads data from the target version.
		toPresenter.GetVersion().RefreshFileHandle();
		if (isContentType2ContentTool) {
			toHelpsVersion_2 = (THelpsVersion)toPresenter.GetVersion();
			toHelpsDoc_2 = (THelpsMainDoc)toPresenter.GetDoc();

			TProtoVersion version = fromPresenter.GetVersion();
			VarParameter<Integer> temp0 = new VarParameter<>(toolArticleNum);
			VarParameter<Boolean> temp1 = new VarParameter<>(bIgnoreIdentify);
			jalviVik.__Global.AbsVerseToToolArticle(
					absVsNum,
					version,
					toHelpsVersion_2,
					temp0,
					temp1
					);
			bIgnoreIdentify = temp1.Value;
			toolArticleNum = temp0.Value;
			
			// The article's starting paragraph comes from fParagraphPtrs and is compared with the
			// paragraph at the current index; a target paragraph before the current one sets
			// isPrior so the search runs backwards.
			theParagraph = (int)toHelpsVersion_2.fParagraphPtrs.LongIntAtIndex(toolArticleNum);
			saveIndex = toHelpsDoc_2.fCurrentIndex;
			saveParagraph = (int)toHelpsDoc_2.fHelpsRefList.GetRefListValue(toHelpsDoc_2.fCurrentIndex, true); 
			if (theParagraph < saveParagraph)
				isPrior = true;

			theIndex = saveIndex;
			TProtoGoToInfo fGoTo = toHelpsDoc_2.fGoTo;
			// The cast yields null when fGoTo is another kind of TProtoGoToInfo, so this branch
			// relies on the tool document's go-to info being a THelpsGoToInfo.
			THelpsGoToInfo info = ((fGoTo instanceof THelpsGoToInfo) ? ((THelpsGoToInfo) fGoTo) : ((THelpsGoToInfo) null) );
			VarParameter<Integer> temp0int = new VarParameter<>(theIndex);
			// Starts from the saved current index and writes the found index back through
			// temp0int.
			info.FindNextIndex(
					temp0int, toolArticleNum, isPrior
			);
			theIndex = temp0int.Value;
			
			// Scrolling and invalidation happen only when the search moved the index, so a verse
			// within the article already shown leaves the pane untouched.
			if (theIndex != saveIndex)
				toHelpsDoc_2.ScrollToVIndex(theIndex, true, false, true, false);
			
			if (theIndex != saveIndex)
				toPresenter.InvalidateView();			
		}
		else { // Text -> Text
			fromDoc = (TMainDoc)fromPresenter.GetDoc();  
			fromVersionVsMatch = fromDoc.fRefList.FromVersion().fVsMatch;
			
			toDoc = (TMainDoc)toPresenter.GetDoc();
			toVersion = (TVersion)toPresenter.GetVersion();
			toVersionVsTable = toVersion.fVsTable;
			toVersionVsMatch = toVersion.fVsMatch;

			iVerseNumber = absVsNum;
			VarParameter<Integer> temp0 = new VarParameter<>(iVerseNumber);
			VarParameter<Boolean> temp1 = new VarParameter<>(isInText);
			// Rewrites iVerseNumber against the target version's verse table and match data, and
			// sets isInText to say whether the target text contains it.
			fromVersionVsMatch.FixVsNum(
					temp0,
					toVersion,
					toVersionVsTable,
					toVersionVsMatch,
					temp1
					);
			isInText = temp1.Value;
			iVerseNumber = temp0.Value;

			if (isInText) {
				toDocRefList = toDoc.fRefList;
				refs = toDocRefList.fTheRefs;
				found = false;
			  
				if (!toDocRefList.fHasOutOfOrderRefs) {
					// use binary search (which is faster if there are not out-of-order refs) ...
					maxPos = refs.NumLongInts();
					// Positions run from 1 to maxPos. When the midpoint repeats, the loop makes
					// one last probe, one step to the right if the verse was larger. Example: refs
					// 10, 20, 30 and verse 30: the first probe at 2 finds 20, so smallIndex
					// becomes 2; the next midpoint is 2 again, so iPos moves to 3, done is set,
					// and 30 matches. An empty list stops after one pass with found false.
					boolean done = false;
					isGreater = true;
					iPos = 0;
					smallIndex = 1;
					bigIndex = maxPos;
					do {
						lastPos = iPos;
						iPos = (bigIndex + smallIndex) / 2;
						if (iPos == lastPos) {
							if (isGreater)
								iPos++;
							done = true;
						}
						if (iPos <= maxPos) {
							if (iVerseNumber == refs.LongIntAtIndex(iPos))
								{found = true;}
							else
								{found = false;}
							if (iVerseNumber > refs.LongIntAtIndex(iPos))
								{isGreater = true;}
							else
								{isGreater = false;}
							if (done) {
								if (isGreater && !found)
									iPos++;
							}
							else {
								if (isGreater)
									smallIndex = iPos;
								else
									bigIndex = iPos;
								done = found;
							}
						}
						else {
							found = false;
						}
					} while(!done);
				}
				// Runs when the list may be out of order or the binary search missed; it takes the
				// first position from 1 to n whose value equals the verse.
				if (!found) {
					// use exhaustive search ...
					n = refs.NumLongInts();
					iPos = 1;
					while( (iPos <= n) && (!found) ) {
						if (iVerseNumber == refs.LongIntAtIndex(iPos))
						{ found = true; }
						else
							iPos++;
					}
				}
				  
				if (found) {
					toDoc.ScrollToVIndex(iPos, true, false, false, false);	
					bInvalidate = true;
				}
			}
			else if ((fromDoc.fEditTextString.length() == 0) && (iVerseNumber > 0)) {
				// Reached when the verse is outside the target text: with an empty fEditTextString
				// on the source document and a positive number, the renumbered verse itself is
				// used as the scroll index.
				toDoc.ScrollToVIndex(iVerseNumber, true, false, false, false);
				bInvalidate = true;
			}
			  
			if (bInvalidate)
				toPresenter.InvalidateView();		
		}

		// Runs on both branches, so the section title and arrow buttons follow the target pane
		// even when nothing scrolled.
		AccordanceApp.GetAccordActivity().UpdatePaneSectionTitle(toPresenter.GetPaneNum());
		AccordanceApp.GetAccordActivity().CheckArrowButtonVisibilities();
		
		return result;
	}
	
	
	// Scrolls the text pane to the verse of the current tool paragraph.
	// Returns false if that verse is not in the text or has not changed.
	public static boolean ScrollTextToBible(THelpsMainDoc myHelpsMainDoc, TPaneContentPresenter toPresenter, short absVsNumLast, final @ValueTypeParameter VarParameter<Integer> absVsNum) {
		boolean inText = false;
		short bkNum = 0;
		short vsNum = 0;
		short newBkNum = 0;
  
		TMainDoc theDoc = null;
		TVersion theVersion_2 = null;
		THelpsVersion theHelpsVersion_2 = null;
		int paragraphNum = 0;
		int liAbsVsNum = 0;
  
		boolean bKillProposed = false;
		int oldTopIndex = 0;
		int iTopIndex = 0;

		toPresenter.KillTextSelection();
		
		// With an empty tool ref list nothing is converted: absVsNum is left unchanged, the title
		// and arrows are refreshed and false is returned.
		if (myHelpsMainDoc.fHelpsRefList.GetNumRefs() > 0) {
			theDoc = (TMainDoc)toPresenter.GetDoc();
			theVersion_2 = (TVersion)toPresenter.GetVersion();
			theHelpsVersion_2 = myHelpsMainDoc.fTheHelpsVersion;
			paragraphNum = (int)myHelpsMainDoc.fHelpsRefList.GetRefListValue(
					myHelpsMainDoc.fCurrentIndex,
					true); // paragraph is the first ref in the refList

			// Change paragraphNum to absVsNum ...
			VarParameter<Integer> temp0int = new VarParameter<>(absVsNum.Value);
			elleNo.__Global.RefToolIndexToAbsVsNum(
					paragraphNum,
					theHelpsVersion_2,
					temp0int
					);
			// absVsNum is in and out: it is overwritten here with the tool's verse and again below
			// with the text version's number, so the caller sees that value even when false is
			// returned.
			absVsNum.Value = temp0int.Value;
			
			// Change absVsNum to bkNum, vsNum ...
			short temp1short = (short)theHelpsVersion_2.fTheCorpus;
			VarParameter<Short> temp2short = new VarParameter<>(bkNum);
			VarParameter<Short> temp3short = new VarParameter<>(vsNum);
			p205Version.__Global.VersionAbsVsNumToAbsBookVerse(
					absVsNum.Value,
					theHelpsVersion_2,
					temp1short,
					temp2short,
					temp3short
					);
			vsNum = temp3short.Value;
			bkNum = temp2short.Value;
			
			// Refreshed before the text version is queried for its numbering.
			theVersion_2.RefreshFileHandle();
			
			// Get the liAbsVsNum in the main text version ...
			VarParameter<Integer> temp2int = new VarParameter<>(liAbsVsNum);
			VarParameter<Boolean> temp3boolean = new VarParameter<>(inText);
			short temp4short = (short)theHelpsVersion_2.fTheCorpus;
			// Converts the book and verse, within the helps version's corpus, to the text
			// version's absolute number; inText reports whether that version contains it.
			p205Version.__Global.AbsBookVerseToVersionAbsVsNum(
					theVersion_2,
					temp4short,
					bkNum,
					vsNum,
					temp2int,
					temp3boolean
					);
			inText = temp3boolean.Value;
			liAbsVsNum = temp2int.Value;
			absVsNum.Value = liAbsVsNum;
			
			if (inText) {
				VarParameter<Integer> temp0index = new VarParameter<>(iTopIndex);
				boolean refFound = theDoc.fRefList.RefNumFound(
						absVsNum.Value,
						temp0index);
				iTopIndex = temp0index.Value;
				if (!refFound) {
					// Not in the ref list: is the preceding entry in the same book?
					if (iTopIndex > 1)
						iTopIndex--;
					int temp5int = theDoc.fRefList.GetVsNumber(iTopIndex);
					
					short aVsNum = vsNum;
					short temp6short = 0;
					VarParameter<Short> temp7short = new VarParameter<>(newBkNum);
					VarParameter<Short> temp8short = new VarParameter<>(aVsNum);
					// Only the book number from this conversion is read; the verse result is
					// discarded.
					p205Version.__Global.VersionAbsVsNumToAbsBookVerse(
							temp5int,
							theVersion_2,
							temp6short,
							temp7short,
							temp8short
							);
					newBkNum = temp7short.Value;

					if (newBkNum == bkNum)
						inText = true;
					else
						inText = false;
				}
			}
			
			// Do the verse change if necessary ...
			if ((inText) && (absVsNum.Value != absVsNumLast))
				bKillProposed = true;
			else
				bKillProposed = false;

			// If we have a good drawstring and this is a new verse number ...
			if (bKillProposed) {
				oldTopIndex = theDoc.fCurrentIndex;
				
				VarParameter<Integer> inttemp0 = new VarParameter<>(iTopIndex);
				boolean refFound = theDoc.fRefList.RefNumFound(absVsNum.Value, inttemp0);
				iTopIndex = inttemp0.Value;
				// Scrolling needs both a match and a change of index, so a verse already at the
				// current index causes no scroll.
				if (refFound && (oldTopIndex != iTopIndex)) {
					theDoc.ScrollToVIndex(iTopIndex, true, false, false, false);
				}
				
				// now for thePane stuff ...
				if (oldTopIndex != iTopIndex)
					toPresenter.InvalidateView();
				
				AccordanceApp.GetAccordActivity().UpdatePaneSectionTitle(toPresenter.GetPaneNum());
				AccordanceApp.GetAccordActivity().CheckArrowButtonVisibilities();
				
				// True means the verse lies in the text and differs from absVsNumLast, whether or
				// not a scroll actually happened.
				return true;
			}
		}

		AccordanceApp.GetAccordActivity().UpdatePaneSectionTitle(toPresenter.GetPaneNum());
		AccordanceApp.GetAccordActivity().CheckArrowButtonVisibilities();
	
		return false;
	}
	 
	/**
	 * Returns true if any verse or paragraph covered by the pane's click selection has a stored
	 * highlight overlapping the selected characters. It first resolves a tool or corpus highlight
	 * index for the document's version, then walks the selection's indices from start to end,
	 * stopping at the first hit.
	 */
	public static boolean SelectionHasHighlight(TProtoPaneDoc forDoc) {
		boolean hasHiliteInfo = false;
		TProtoVersion theVersion = null;
		TProtoRefList theRefList = null;
		short iCorpus = 0;
		int iTool = 0;
		
		THiliteVerseInfoRec textHiliteInfo = null;
		THiliteToolInfoRec toolHiliteInfo = null;
		TAbsRefList theAbsRefList = null;
		TMultiText theMultiText = null;
		
		ClickIndex doStart = new ClickIndex();
		ClickIndex doEnd = new ClickIndex();
		int startChar = 0;
		int endChar = 0;
		int startIndex = 0;
		int endIndex = 0;
		
		boolean isTool = false;
		int vsNumIndex = 0;
		int absVsNum = 0;
		int findIndex = 0;
		boolean startIsRef = false;
		boolean endIsRef = false;
		int paragraphNum = 0;

		// Each failed precondition breaks out of this labeled block to the single return with
		// hasHiliteInfo false.
		junk:
		{
			TObject docVersion = forDoc.GetDocVersion();
			theVersion = ((docVersion instanceof TProtoVersion) ? ((TProtoVersion) docVersion) : ((TProtoVersion) null) );
			// A pane, a version and a ref list are all needed; a missing one ends the check with
			// false.
			hasHiliteInfo = ((forDoc.fThePane != null) ?  true :  false );
			if (hasHiliteInfo) {
				hasHiliteInfo  = ((theVersion != null) ?  true :  false );
			}
	
			if (!hasHiliteInfo)
				break junk;
			
			VarParameter<TProtoRefList> inttemp2 = new VarParameter<>(theRefList);
			forDoc.GetDocRefList(inttemp2);
			theRefList = inttemp2.Value;
			hasHiliteInfo  = ((theRefList != null) ?  true :  false );
			if (hasHiliteInfo) {
				isTool = theVersion.fIsHelps;
				if (isTool) {
					VarParameter<Integer> inttemp3 = new VarParameter<>(iTool);
					valraRa.__Global.VersionToToolHiliteIndex(
							((theVersion instanceof THelpsVersion) ? ((THelpsVersion) theVersion) : ((THelpsVersion) null) ),
							true,
							inttemp3
							);
					iTool = inttemp3.Value;
					// An index of 0 or below means this version has no highlight slot, so the
					// method returns false.
					hasHiliteInfo = ((iTool > 0) ?  true :  false );
				}
				else {
					VarParameter<Short> inttemp5short = new VarParameter<>(iCorpus);
					zalraRel.__Global.VersionToHiliteCorpusIndex(
							((theVersion instanceof TVersion) ? ((TVersion) theVersion) : ((TVersion) null) ),
							true,
							inttemp5short
							);
					iCorpus = inttemp5short.Value;
					hasHiliteInfo = ((iCorpus > 0) ?  true :  false );
				}
			}
				
			if (!hasHiliteInfo)
				break junk;
			
			if (isTool) {
				toolHiliteInfo = zalraRel.__Global.gHiliteInfo.fToolInfo.GetObject(iTool);
			}
			else { // corpus hilite
				textHiliteInfo = zalraRel.__Global.gHiliteInfo.fCorpusInfo.GetObject(iCorpus);
				theAbsRefList = textHiliteInfo.fAbsRefList;
			}

			// startIndex, startChar, endIndex, endChar
			doStart = forDoc.fThePane.fText.fClick.fStartIndex;
			doStart = (doStart != null) ? (ClickIndex) doStart.clone() : doStart;
			startIndex = doStart.nIndex;
			doEnd = forDoc.fThePane.fText.fClick.fEndIndex;
			doEnd = (doEnd != null) ? (ClickIndex) doEnd.clone() : doEnd;
			endIndex = doEnd.nIndex;
			
			// The loop starts one below startIndex and increments first, so it visits startIndex
			// through endIndex inclusive: for start 5 and end 7 it checks 5, 6 and 7, stopping
			// early at the first index with a highlight.
			hasHiliteInfo = false;
			int i = startIndex - 1;
			while ((i < endIndex) && !hasHiliteInfo) {
				i++;
				
				// get absVsNum
				vsNumIndex = i;

				// For tools, a verse ref list uses the index itself as the verse number, otherwise
				// the list's value at that index; for texts the list's verse number is used,
				// renumbered through FixVsNum when the pane shows a different version than the
				// list came from.
				if (isTool) {
					if (theRefList.fIsVerseRefList) {
						absVsNum = i;
					}
					else
						absVsNum = (int)((theRefList instanceof THelpsRefList) ? ((THelpsRefList) theRefList) : ((THelpsRefList) null) ).GetRefListValue(vsNumIndex, true);   
				}
				else if (forDoc.fThePane.fTheVersion != theRefList.fFromVersion) {
					absVsNum = ((theRefList instanceof TRefList) ? ((TRefList) theRefList) : ((TRefList) null) ).GetVsNumber(vsNumIndex);
					TVsMatch fromVsMatch = ((theRefList instanceof TRefList) ? ((TRefList) theRefList) : ((TRefList) null) ).fFromVersion.fVsMatch;

					VarParameter<Integer> inttemp6 = new VarParameter<>(absVsNum);
					VarParameter<Boolean> inttemp7 = new VarParameter<>(hasHiliteInfo);
					fromVsMatch.FixVsNum(
							inttemp6,
							forDoc.fThePane.fTheVersion,
							theVersion.fVsTable,
							theVersion.fVsMatch,
							inttemp7
							);
					absVsNum = inttemp6.Value;
				}
				else {
					absVsNum = ((theRefList instanceof TRefList) ? ((TRefList) theRefList) : ((TRefList) null) ).GetVsNumber(vsNumIndex);
				}

				// is the verse hilited at all?
				if (isTool) {
					VarParameter<Integer> inttemp8 = new VarParameter<>(paragraphNum);
					hasHiliteInfo = valraRa.__Global.ToolHiliteParagraphFound(
							absVsNum,
							toolHiliteInfo,
							inttemp8
							);
					paragraphNum = inttemp8.Value;
				}
				else {
					VarParameter<Integer> inttemp9 = new VarParameter<>(vsNumIndex);
					hasHiliteInfo = theAbsRefList.HasAbsVsNum(
							absVsNum,
							theVersion,
							inttemp9
							);
					vsNumIndex = inttemp9.Value;
				}
				
				if (hasHiliteInfo) {
					// startChar, endChar get each time in case we go back through loop.
					if (i == (startIndex))
						startChar = doStart.nChar;
					else
						startChar = 0;
					if (i == (endIndex))
						endChar = doEnd.nChar;
					else
						endChar = Integer.MAX_VALUE;
					
					if (!isTool) {
						if (hasHiliteInfo) {
							VarParameter<TMultiText> inttemp10 = new VarParameter<>(theMultiText); 
							VarParameter<Boolean> inttemp11 = new VarParameter<>(hasHiliteInfo);
							forDoc.fThePane.GetMultiText(
									i,
									inttemp10,
									inttemp11
									);
							theMultiText = inttemp10.Value;
							hasHiliteInfo = inttemp11.Value;
						}
							
						if (hasHiliteInfo) {
							// get startIsRef, endIsRef, reset startChar, endChar based on these condition;
							// get the index recs ...
							int ttextIndex = i - theMultiText.fIndexBegin + 1;
							
							IndexRecord theIndexRec = theMultiText.fIndexInfo.IndexRecordAtIndex(ttextIndex);
							// With fRefDisplay 3 the reference sits after the verse text, so its
							// offset is measured back from the verse end (the next index's start
							// minus one, or the text length for the last verse). Otherwise the
							// reference comes first: offsets inside nRef touch it and the selected
							// offsets are shifted back by nRef.
							if (forDoc.fThePane.fPaneDefaultDisplay.verseDisplay.fRefDisplay == 3) {
								if (i >= (theMultiText.fIndexBegin + theMultiText.fNumIndices - 1)) {
									// last vs 
									int temp12 = theMultiText.fTheHText[0].fLength - theIndexRec.nChar - (int)theIndexRec.nRef;
									startIsRef = ((startChar >= temp12 - (1)) ?  true :  false );
									if (endChar > temp12) 
										endIsRef = true;
									else
										endIsRef = false;
								}
								else { // right side ref
									int temp14 = theMultiText.fIndexInfo.NCharAtIndex(ttextIndex + 1) - (1) - theIndexRec.nChar - (int)theIndexRec.nRef;
									startIsRef = (startChar >= temp14 - 1);
									if (endChar > temp14)
										endIsRef = true;
									else
										endIsRef = false;
								}
							}
							else {
								startIsRef = (startChar < theIndexRec.nRef);
								if (endChar <= theIndexRec.nRef + 1)
									endIsRef = true;
								else
									endIsRef = false;
								if (i == startIndex)
									startChar = startChar - (int)theIndexRec.nRef; // remove this to get the startChar for the text paragraph
								if (i == endIndex)
									endChar = endChar - (int)theIndexRec.nRef;
							}
						}
					}
				}
				
				if (hasHiliteInfo) {
					if (isTool) {
						//
						// Check if paragraphNum has stored hilite
						//
						VarParameter<Integer> inttemp15 = new VarParameter<>(findIndex);
						VarParameter<Boolean> inttemp16 = new VarParameter<>(hasHiliteInfo);
						valraRa.__Global.FindToolHiliteIndex(
								toolHiliteInfo,
								paragraphNum,
								startChar,
								endChar,
								-1,
								inttemp15,
								inttemp16
								);
						findIndex = inttemp15.Value;
						hasHiliteInfo = inttemp16.Value;
					}
					else { // isCorpus
						// Reset first so the corpus result comes only from FindHiliteIndex: the
						// call with the seventh argument true runs only when the selection touches
						// the reference, and the call with false runs whenever that finds nothing.
						hasHiliteInfo = false;
						if (startIsRef || endIsRef) {
							//
							// Check if vsNumIndex has stored hilite
							//
							VarParameter<Integer> inttemp17 = new VarParameter<>(findIndex);
							VarParameter<Boolean> inttemp18 = new VarParameter<>(hasHiliteInfo);
							zalraRel.__Global.FindHiliteIndex(
							  		textHiliteInfo,
							  		((theVersion instanceof TVersion) ? ((TVersion) theVersion) : ((TVersion) null) ),
									vsNumIndex,
									startChar,
									endChar,
									-1,
									true,
									true,
									inttemp17,
									inttemp18
									);
							findIndex = inttemp17.Value;
							hasHiliteInfo = inttemp18.Value;
						}
						if (!hasHiliteInfo) {
							//
							// Check if vsNumIndex has stored hilite
							//
							VarParameter<Integer> inttemp19 = new VarParameter<>(findIndex);
							VarParameter<Boolean> inttemp20 = new VarParameter<>(hasHiliteInfo);
							zalraRel.__Global.FindHiliteIndex(
							  		textHiliteInfo,
							  		((theVersion instanceof TVersion) ? ((TVersion) theVersion) : ((TVersion) null) ),
									vsNumIndex,
									startChar,
									endChar,
									-1,
									false,
									true,
									inttemp19,
									inttemp20
									);
							findIndex = inttemp19.Value;
							hasHiliteInfo = inttemp20.Value;
						}
					}
				}
			} // end loop
		} // end junk
			
		return hasHiliteInfo; 

	}

	/**
	 * Returns true if the verse at the selection's start lies in the pane's text and equals the
	 * bookmark index stored in any bookmark dictionary of the pane's module.
	 */
	public static boolean SelectionHasBookmark(TProtoPaneDoc forDoc) {
		boolean result = false;
		String sAbbr = null;
		TObjectArray moduleBookmarks = null;
		int iDict = 0;
		int corrVsNum = 0;
		TDictionary testDict = null;
		int testVsNum = 0;
		int refIndex = 0;
		int inVsNumber = 0;
		boolean isInText = false;
		TProtoRefList theRefList = null;
		 
		refIndex = forDoc.fThePane.fText.fClick.fStartIndex.nIndex;
		
		VarParameter<TProtoRefList> inttemp0 = new VarParameter<>(theRefList);
		forDoc.GetDocRefList(inttemp0);
		theRefList = inttemp0.Value;
		inVsNumber = (int)(theRefList.GetRefListValue(refIndex, false));

		TProtoPane inPane = forDoc.fThePane;		
		
		VarParameter<String> inttemp0String = new VarParameter<>(sAbbr);
		inPane.GetTextAbbrev(inttemp0String);
		sAbbr = inttemp0String.Value;
		
		corrVsNum = inVsNumber;
		
		VarParameter<Integer> inttemp1 = new VarParameter<>(corrVsNum);
		VarParameter<Boolean> inttemp1boolean = new VarParameter<>(isInText);
		// CorrectVsNum adjusts the verse number for the pane and reports whether it is in the
		// text; when it is not, no bookmarks are read and false is returned.
		inPane.CorrectVsNum(inttemp1,inttemp1boolean);
		corrVsNum = inttemp1.Value;
		isInText = inttemp1boolean.Value;
		
		inVsNumber = corrVsNum;
		
		if (isInText) {
			moduleBookmarks = elleNo.__Global.GetBookmarksForModule(sAbbr);
			result = ((moduleBookmarks != null) ?  true :  false );
			if (result) {
				result = false;
				iDict = 0;
				// Bookmark positions are 1-based: iDict is incremented before use, covering 1 to
				// NumObjects, and the scan stops at the first match. Entries without the bookmark
				// index key are skipped.
				while( ((iDict < moduleBookmarks.NumObjects()) && !(result) ) ) {
					iDict ++;
					TObject bookmarkObject = moduleBookmarks.ObjectAtIndex(iDict);
					testDict = ((bookmarkObject instanceof TDictionary) ? ((TDictionary) bookmarkObject) : ((TDictionary) null) );
					VarParameter<Integer> inttemp2 = new VarParameter<>(testVsNum);
					boolean Ok = lanroRo.__Global.GetDictionaryNumberOK(
							testDict,
							"com.oaktree.Accordance.bookmarkIndex",
							inttemp2
							);
					testVsNum = inttemp2.Value;
					if (Ok) {
						result = ((testVsNum == inVsNumber) ?  true :  false );
					}
				}
			}
			// After the scan the bookmark array and the last dictionary read are released with
			// Free.
			if (moduleBookmarks != null)
				moduleBookmarks.Free();
			if (testDict != null)
				testDict.Free();
		}
		return result;

	}
		
	/**
	 * Sets an ImageView to a module's cover. A cached bitmap is applied at once on the calling
	 * thread; otherwise a CoverArtState is loaded on the disk I/O thread, which caches the bitmap
	 * and posts it to the view on the main thread. The cache map is created on first use.
	 */
	public static void AsyncSetItemCoverArt(String moduleName, ImageView img) {
		final CoverArtState coverArtState = new CoverArtState();
		coverArtState.moduleName = moduleName;
		coverArtState.img = img;
		// 0 is only the starting value; loadCoverArt replaces it with the module's resolved type.
		coverArtState.iContentType = 0;

		if( DalveNix.__Global.gCoverArtBitmapCache == null )
			DalveNix.__Global.gCoverArtBitmapCache = new ConcurrentHashMap<>();
		
		// First, see if the cover is in the cache
		coverArtState.coverBitmap = DalveNix.__Global.gCoverArtBitmapCache.get(coverArtState.moduleName);
		if( coverArtState.coverBitmap != null )
		{
			if( coverArtState.img != null )
				coverArtState.img.setImageBitmap(coverArtState.coverBitmap);
			if( coverArtState.img != null ) 
				coverArtState.img.clearColorFilter();
			return;
		}
			
		// Not cached: load it on the disk I/O thread
		aldaLia.__Global.RunOnDiskIOThread(
			new Runnable() {

				@Override
				public void run() {
				 	coverArtState.loadCoverArt();
				}
			}
		);
	}
	
    
	/**
	 * Finds the resource at theIndex for the tool and acts on resourceType: 1 plays audio, 2 opens
	 * the floating media bar and starts playback, 4 shows a URL in a web view dialog, and other
	 * types do nothing. A local file is tried first and a URL only when no file is found; with
	 * neither, nothing plays.
	 */
	static void PlayToolResource(int theIndex, short resourceType, TProtoPaneDoc theDoc,
			THelpsVersion theToolsVersion) {
	    	
    	int timeStamp = 0;
    	String theUrl = null;
    	boolean hasError = false;
    	
		TFile theResourceFile = null;
		VarParameter<Integer> refTimeStamp = new VarParameter<>(timeStamp);
		VarParameter<TFile> refResourceFile = new VarParameter<>(theResourceFile);
		boolean fileOk = SearchUtils.__Global.GetToolResourceFileOK(
				theIndex,
				theToolsVersion,
				refTimeStamp,
				refResourceFile);
		timeStamp = refTimeStamp.Value;
		theResourceFile = refResourceFile.Value;
		hasError = (!fileOk);

		boolean isUrl = false;
		if (hasError) {
			VarParameter<String> refTheUrl = new VarParameter<>(theUrl);
			isUrl = SearchUtils.__Global.GetToolResourceUrlOK(theIndex, theToolsVersion, refTheUrl);
			theUrl = refTheUrl.Value;
			hasError = !isUrl;
		}

		if (!hasError) {

			switch (resourceType) {
			case 1:
				if (isUrl)
					aldaLia.__Global.PlayAudioFile(theUrl);
				else
					aldaLia.__Global.PlayAudioFile(theResourceFile);
				break;
			case 2: {
				AccordanceApp.GetAccordActivity().ShowFloatMediaAppbar(true);

				String contentAbbrev = theToolsVersion.fVersionAbbr;
				String title;
				String fullPath;
				if (isUrl) {
					title = theUrl;
					fullPath = theUrl;
					// For a URL the stored time stamp is dropped; for a file it is multiplied by
					// 1000, so 12 becomes 12000, before playback starts.
					timeStamp = 0;
				}
				else {
					title = theResourceFile.fFileName;
					// The path joins the resources folder URI, with %20 turned back into spaces,
					// the path separator and the file name; fFileName is then overwritten with
					// this full path.
					fullPath = theToolsVersion.fTheResourcesFolder.fFileURI.toString().replace("%20", " ");
					fullPath = zenroVio.__Global.CONCAT(new String[]{fullPath,
							zenroVio.__Global.kPathSeparator, theResourceFile.fFileName});
					theResourceFile.fFileName = fullPath;
					timeStamp = timeStamp * 1000;
				}
				AccordanceApp.StartAudioPlayback(fullPath, contentAbbrev, title, timeStamp);
				break;
			}
			case 4: {
				// Type 4 looks up the URL again even when a file was found, and opens the web view
				// only if a URL exists.
				VarParameter<String> inttemp4 = new VarParameter<>(theUrl);
				isUrl = SearchUtils.__Global.GetToolResourceUrlOK(theIndex, theToolsVersion, inttemp4);
				theUrl = inttemp4.Value;
				if (isUrl) {
					AccordActivity theActivity = AccordanceApp.GetAccordActivity();
					WebViewFragment aWebViewFragment = new WebViewFragment(true);
					aWebViewFragment.SetUrl(theUrl);
					aWebViewFragment.show(theActivity.getSupportFragmentManager(), "WebView");
				}
				break;
			}
			}
		}

		{
			// Disposal runs on every path, including errors and unhandled resource types.
			VarParameter<TFile> inttemp5 = new VarParameter<>(theResourceFile);
			zalviVan.__Global.DoDisposeTFile(inttemp5);
			theResourceFile = inttemp5.Value;
		}

	}

}
