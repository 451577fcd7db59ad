package valraRa;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.OTRect;
import lanroRo.TLongIntArray;
import lanroRo.TRender;
import p030Settings.TColorHiliteDataRec;
import p030Settings.THiliteStyle;
import p030Settings.TToolHiliteArray;
import p100Text.TMultiText;
import p100Text.TText;

import evvoVio.TProtoVersion;
import p205Version.TAbsRefList;
import p205Version.TVersion;

import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;

import zalraRel.TColorHilite;
import zalraRel.THiliteToolInfoRec;
import zalraRel.THiliteVerseInfoRec;

public class __Global {

	public static void FillToolHiliteStyleReferences(
		TProtoVersion forVersion,
		final String styleName,
		VarParameter<THelpsRefList> theIndexList) {
		
		/*  Fills theIndexList with the paragraph numbers of those tool entries
			of forVersion whose hilites use the style (or icon) named styleName.
			The search-all style matches every entry that has a hilite.
		*/
		
		//  Local variables are:
		THiliteToolInfoRec toolInfo = null;
		boolean isSearchAll;
		short theStyleIndex = 0, theIconIndex = 0;
		int iTool = 0;
		THelpsVersion version;
		int maxPointerIndex, hiliteStartIndex, hiliteEndIndex, thePointerIndex;
		int theHiliteIndex, absStyleNum;
		boolean isMatch;
		
		theIndexList.Value = new THelpsRefList();
		theIndexList.Value.ITHelpsRefList( forVersion );
		{//with
			TColorHilite gHiliteInfo = zalraRel.__Global.gHiliteInfo;
			{//ref
				VarParameter<Short> 
					styleIndex = new VarParameter<Short>(theStyleIndex), 
					iconIndex = new VarParameter<Short>(theIconIndex);
				gHiliteInfo.GetStyleNumber(styleName, styleIndex, iconIndex);
				theStyleIndex = styleIndex.Value;
				theIconIndex = iconIndex.Value;
			}//endref
		}//endwith
		// When neither index is found, the list stays empty but initialized.
		if ((theStyleIndex != 0) || (theIconIndex != 0)) {
			// A version that is not a THelpsVersion is passed as null. Only a positive tool index
			// goes on.
			version = (!(/* as dynamic cast ref */ forVersion instanceof THelpsVersion)) ? null : (THelpsVersion) forVersion;
			VarParameter<Integer> toolRef = new VarParameter<Integer>(iTool);
			VersionToToolHiliteIndex( version, false, toolRef );  iTool = toolRef.Value;
			if (iTool > 0) {
				toolInfo = zalraRel.__Global.gHiliteInfo.fToolInfo.GetObject( iTool );
				{//with
					THiliteToolInfoRec toolInfoRect = toolInfo;  // use abbreviation
					// 32767 is the search-all style
					isSearchAll = (theStyleIndex == 32767);
					theIndexList.Value.fTheRefs.Clear();  theIndexList.Value.fNumRefs = 0;
					maxPointerIndex = toolInfoRect.fHiliteInfo.numPointers;
					hiliteStartIndex = 1;
					for (thePointerIndex=1; thePointerIndex<=maxPointerIndex; thePointerIndex++) {
						//  The hilites of this entry run from hiliteStartIndex to hiliteEndIndex:
						if (thePointerIndex == maxPointerIndex) {
							hiliteEndIndex = toolInfoRect.fHiliteInfo.numHilite;
						}
						else hiliteEndIndex = (int) toolInfoRect.fToolPtrs.LongIntAtIndex( thePointerIndex + 1 ) - 1;
						isMatch = false;
						// Scans the entry's hilites until the first match. When start exceeds end
						// the entry has no hilites and never matches, even for search-all.
						for (theHiliteIndex=hiliteStartIndex-1; (theHiliteIndex<hiliteEndIndex)  &&  !(isMatch);) {
							++theHiliteIndex;
							absStyleNum = toolInfoRect.fToolHiliteInfo.AbsStyleNumAtIndex( theHiliteIndex );
							if (isSearchAll) isMatch = true;
							else isMatch = (absStyleNum == theStyleIndex) || (absStyleNum == theIconIndex);
						}
						// The paragraph number sits at the same pointer index as the entry.
						if (isMatch) theIndexList.Value.fTheRefs.AddLongInt( toolInfoRect.fParagraphs.LongIntAtIndex( thePointerIndex ) );
						// The next entry's hilites begin right after this one's.
						hiliteStartIndex = hiliteEndIndex + 1;
					}
				}//endwith
			}
		}//endif
	}

	public static void ToolRefListParagraphsToArticles(
		final THelpsVersion theHelpsVersion, final THelpsRefList theIndexList
		) {
		// Replaces each paragraph hit in theIndexList with its article number
		// times the modulo factor plus the hit's word offset within the article.
	
		//  Local variables are:
		int numHits, hitIndex, hitEnd, theHit, theArticle, theModNum;
		TLongIntArray hitsP;
		TLongIntArray paragraphP;
		TLongIntArray wdIndexP;
		int startParagraph, refWdPos;
	
		numHits = (theIndexList.fNumRefs);
		//  Find word index of paragraph start position for each hit:
		hitsP = theIndexList.fTheRefs;
		theModNum = theHelpsVersion.fModuloFactor;
		paragraphP = theHelpsVersion.fParagraphPtrs;
		wdIndexP = theHelpsVersion.fTheDisplay.fWdIndexPtrs;
	
		// Overwrites the hits in place, so afterwards the list holds article codes, not
		// paragraphs. Zero hits leaves it unchanged.
		for (hitIndex=1, hitEnd=numHits+1; hitIndex < hitEnd; hitIndex++) {
			//  Calculate article number and word offset within the article:
			theHit = (int)hitsP.LongIntAtIndex( hitIndex );
			theArticle = theHelpsVersion.ArticleFromParagraph( theHit );
			startParagraph = (int)paragraphP.LongIntAtIndex( theArticle );
			// The first paragraph has no paragraph before it, so its base is 0.
			refWdPos = (startParagraph == 1) ? 0 : (int)wdIndexP.LongIntAtIndex( startParagraph-1 );
			// Example: article 3, modulo 1000, hit word index 57, article start word index 40
			// gives 3*1000+17 = 3017. The offset must stay below fModuloFactor for the two parts
			// to stay apart.
			theArticle = theArticle * theModNum + (int)wdIndexP.LongIntAtIndex( theHit ) - refWdPos;
			hitsP.SetLongIntAtIndex( theArticle, hitIndex );
		}
	}

	public static void ModifyVerseHiliteInfo(
		final THiliteVerseInfoRec textHiliteInfo,
		final TVersion thePaneVersion,
		final int theStyleNum,
		final int vsNumIndex,
		final int absVsNum,
		final int startChar,
		final int endChar,
		final boolean isRefOnly,
		final boolean hasSingleVerse,
		final boolean doUpdateCache,
		@ValueTypeParameter VarParameter<Boolean> doBeep) {
		
		// With theStyleNum 0, deletes the hilite items found for the selection
		// in the verse, repeating while items are found; doBeep is set when
		// nothing is found on the first pass for a single verse. Otherwise the
		// verse hilite info is updated with theStyleNum.
	
		//  Local variables are:
		int hiliteIndexSkip, theHiliteIndex, numVersPointers, verseLoop;
		boolean hiliteFound;
		int cacheCount, cacheIndex, testHiliteLoc;
		int atIndex;
	
		theHiliteIndex = 0;
		atIndex = 0;
		doBeep.Value = false;
		//  Collect search info:
		hiliteIndexSkip = -1;
		hiliteFound = false;
		{//with
			TAbsRefList theAbsRefList = textHiliteInfo.fAbsRefList;
			numVersPointers = theAbsRefList.fNumItems;
			verseLoop = 0;
			// A delete (style 0) repeats while items are found and the reference list has not
			// shrunk below its starting count. Any other style runs once.
			do {
				//  Find the hilite, if any, for the selection:
				{//ref
					VarParameter<Integer> indexRef = new VarParameter<Integer>(theHiliteIndex);
					VarParameter<Boolean> foundRef = new VarParameter<Boolean>(hiliteFound);
					zalraRel.__Global.FindHiliteIndex(
						textHiliteInfo, thePaneVersion, vsNumIndex, startChar, endChar, hiliteIndexSkip, 
						isRefOnly,
						(theStyleNum == 0), 
						indexRef, foundRef);  theHiliteIndex = indexRef.Value;  hiliteFound = foundRef.Value;
				}//endref
				// For a multi-verse reference with no hit, tries again over the whole verse (chars
				// 0 to 32767).
				if ((theStyleNum == 0) && (!(hasSingleVerse)
					&& ((isRefOnly) && (!(hiliteFound)))
				  )) {
					//  Find the whole-verse hilite, if any:
					{//ref
						VarParameter<Integer> indexRef = new VarParameter<Integer>(theHiliteIndex);
						VarParameter<Boolean> foundRef = new VarParameter<Boolean>(hiliteFound);
						zalraRel.__Global.FindHiliteIndex(
							textHiliteInfo, thePaneVersion, vsNumIndex, 0, 32767,   // whole verse
							hiliteIndexSkip, 
							false,
							true,
							indexRef, foundRef);  theHiliteIndex = indexRef.Value;  hiliteFound = foundRef.Value;
					}//endref
				}
					
				if (theStyleNum == 0) {
					if (hiliteFound) {  // delete the item found
						{//ref
							boolean doDelete = (true);
							// Deletes only when the cache entry for absVsNum points at this very
							// hilite. Otherwise the index becomes hiliteIndexSkip so the next
							// search passes over it.
							if (textHiliteInfo.fCachedHiliteVerse != null) {
								VarParameter<Integer> atIndexRef = new VarParameter<Integer>(atIndex);
								doDelete = textHiliteInfo.fCachedHiliteVerse.ContainsLongIntAtIndex( absVsNum, 0, atIndexRef );
								atIndex = atIndexRef.Value;
							}
							if (doDelete  &&  textHiliteInfo.fCachedHilitePos != null)
								doDelete = (textHiliteInfo.fCachedHilitePos.LongIntAtIndex( atIndex ) == theHiliteIndex);
							if (doDelete) {
								// After a delete the search no longer skips an index.
								hiliteIndexSkip = -1;
								// Each cached position above the deleted item moves down by one so
								// it still names the same item after the delete; deleting index 5
								// turns a cached 7 into 6.
								if (textHiliteInfo.fCachedHilitePos != null) {  // shift cached positions past the deleted item
									{//with
										cacheCount = textHiliteInfo.fCachedHilitePos.NumLongInts ();
										for (cacheIndex=1, cacheCount=cacheCount+1; cacheIndex < cacheCount; cacheIndex++) {
											testHiliteLoc = textHiliteInfo.fCachedHilitePos.LongIntAtIndex( cacheIndex );
											if (testHiliteLoc > theHiliteIndex)
												textHiliteInfo.fCachedHilitePos.SetLongIntAtIndex( testHiliteLoc - 1, cacheIndex );
										}
									}//endwith
								}
							}
							else hiliteIndexSkip = theHiliteIndex;
							if (doDelete) zalraRel.__Global.DeleteHiliteItem( textHiliteInfo, vsNumIndex, theHiliteIndex );
						}//endref
					}
					else if ((hasSingleVerse) && verseLoop == 0) doBeep.Value = true;  
				}
				else {
					zalraRel.__Global.UpdateHiliteInfo(
						textHiliteInfo, theStyleNum, thePaneVersion, vsNumIndex, absVsNum, startChar, endChar, isRefOnly, doUpdateCache);
				}
				verseLoop++;
			} while ((theStyleNum == 0)
					&& (theAbsRefList.fNumItems >= numVersPointers)
					&& hiliteFound);
		}//endwith
	}

	/**
	 * Inserts a new verse entry at atPos into the verse pointers and time stamps, then applies
	 * theStyleNum to it.
	 */
	public static void AddNewVerseHiliteInfo(final THiliteVerseInfoRec textHiliteInfo, final int theStyleNum, final TVersion fromVersion, final TVersion paneVersion, final int atPos, final int absVsNum, final int theStartChar, final int theEndChar, final boolean isRefOnly, final boolean doUpdateCache) {
		boolean newItemAdded;
		int insertEnd, shiftIndex;
		int timeInsertEnd;
	
		newItemAdded = false;
		{//with
			TColorHiliteDataRec fHiliteInfo = textHiliteInfo.fHiliteInfo;
			// The new count is the reference count before AddNewReference plus one.
			fHiliteInfo.numPointers = (textHiliteInfo.fAbsRefList.fNumItems) + 1;
			{//ref
				final TAbsRefList fAbsRefList = textHiliteInfo.fAbsRefList;
				VarParameter<Boolean> newItemAddedRef = new VarParameter<Boolean>(newItemAdded);
				fAbsRefList.AddNewReference(absVsNum, fromVersion, newItemAddedRef);
				newItemAdded = newItemAddedRef.Value;
			}//endref
			//  Shift the verse pointers up to make room at atPos:
			for (insertEnd=atPos+1, shiftIndex=fHiliteInfo.numPointers; shiftIndex>=insertEnd; shiftIndex--) {
				// Copies from the top down so each slot is read before it is overwritten. Example:
				// numPointers 5, atPos 3 moves 4 to 5 and 3 to 4. Slot 3 keeps its old value,
				// equal to the next pointer, so the new entry's range is empty.
				textHiliteInfo.fVersePtrs.SetLongIntAtIndex( textHiliteInfo.fVersePtrs.LongIntAtIndex( shiftIndex - 1 ), shiftIndex );
			}
			// At or past the end, the new entry starts just after the last hilite, with no hilites
			// yet.
			if (atPos >= fHiliteInfo.numPointers) {
				textHiliteInfo.fVersePtrs.SetLongIntAtIndex( fHiliteInfo.numHilite + 1, fHiliteInfo.numPointers );
			}
			//  Shift the time stamps the same way:
			for (timeInsertEnd=atPos+1, shiftIndex=fHiliteInfo.numPointers; shiftIndex>=timeInsertEnd; shiftIndex--) {
				textHiliteInfo.fVerseTimeStamps.SetDoubleAtIndex( textHiliteInfo.fVerseTimeStamps.DoubleAtIndex( shiftIndex - 1 ), shiftIndex );
			}
			// Only an entry added at the end gets the current time. A middle insert keeps the
			// copied stamp.
			if (atPos >= fHiliteInfo.numPointers) {
				textHiliteInfo.fVerseTimeStamps.SetDoubleAtIndex( lanroRo.__Global.GetCurrentTimeAsDouble(), fHiliteInfo.numPointers );
			}
		}//endwith
		// Runs only after the pointer and time stamp arrays have room at atPos.
		zalraRel.__Global.UpdateHiliteInfo(
			textHiliteInfo, theStyleNum, paneVersion, atPos, absVsNum, theStartChar, theEndChar, isRefOnly, doUpdateCache);
	}

	/**
	 * Draws the tool hilites of entry atPos that fall on line whichLine.
	 */
	public static void DrawToolHilite(final TRender inRender, final THiliteToolInfoRec toolInfo, final int atPos, final int theTextIndex, final int refChar, final int charOffset, final TMultiText theText, final TText theTText, final short whichLine) {
		int theTop = 0, theBottom = 0,
			firstChar = 0, lastChar = 0;
		int bFirst = 0, bLast = 0, baseLine = 0;
		int firstIndex = 0, lastIndex = 0;
	
		{//ref
			VarParameter<Integer> 
				bFirstRef = new VarParameter<Integer>(bFirst), 
				bLastRef = new VarParameter<Integer>(bLast), 
				firstCharRef = new VarParameter<Integer>(firstChar), 
				lastCharRef = new VarParameter<Integer>(lastChar), 
				topRef = new VarParameter<Integer>(theTop), 
				bottomRef = new VarParameter<Integer>(theBottom), 
				baseLineRef = new VarParameter<Integer>(baseLine);
			zalraRel.__Global.GetHiliteCharacterInfo(
				false, theText, theTText, theTextIndex, whichLine, 
				refChar, 0, 
				bFirstRef, bLastRef, firstCharRef, lastCharRef, topRef, bottomRef, baseLineRef);
			bFirst = bFirstRef.Value;  bLast = bLastRef.Value;  firstChar = firstCharRef.Value;
			lastChar = lastCharRef.Value;  theTop = topRef.Value;  theBottom = bottomRef.Value;  baseLine = baseLineRef.Value;
		}//endref
		{//ref
			VarParameter<Integer> 
				firstIndexRef = new VarParameter<Integer>(firstIndex), 
				lastIndexRef = new VarParameter<Integer>(lastIndex);
			DrawToolHilite$GetIndices( atPos, firstIndexRef, lastIndexRef, toolInfo );
			firstIndex = firstIndexRef.Value;  lastIndex = lastIndexRef.Value;
		}//endref
		DrawToolHilite$LoopThroughIndices(
			inRender, firstIndex, lastIndex, charOffset, firstChar, lastChar, theTop, theBottom, bFirst, bLast, whichLine, refChar, baseLine, theTText, toolInfo );
	}

	static void DrawToolHilite$GetIndices(
		final int atPos,
		@ValueTypeParameter VarParameter<Integer> firstIndex,
		@ValueTypeParameter VarParameter<Integer> lastIndex,
		final THiliteToolInfoRec toolInfo) {
	
		firstIndex.Value = (int) toolInfo.fToolPtrs.LongIntAtIndex( atPos );
		// The last entry runs to numHilite. Others end one before the next pointer, so pointers 4
		// and 9 give hilites 4 to 8.
		if (atPos >= toolInfo.fHiliteInfo.numPointers) {
			lastIndex.Value = toolInfo.fHiliteInfo.numHilite;
		}
		else {  // grabs all hilites up to the next pointer
			lastIndex.Value = (int) toolInfo.fToolPtrs.LongIntAtIndex( atPos + 1 ) - 1;
		}
	}

	/**
	 * Draws each hilite from firstIndex to lastIndex that overlaps the line, as a color pattern or
	 * an icon.
	 */
	static void DrawToolHilite$LoopThroughIndices(
		final TRender inRender,
		final int firstIndex,
		final int lastIndex,
		final int charOffset,
		final int firstChar,
		final int lastChar,
		final int theTop,
		final int theBottom,
		final int bFirst,
		final int bLast,
		final int whichLine,
		final int refChar,
		final int baseLine,
		final TText theTText,
		final THiliteToolInfoRec toolInfo) {
		
		int absParagraphNum = 0,
			startChar = 0, stopChar = 0,
			absStyleNum = 0, articleNum = 0, nRelParagraph = 0;
		int theChar;
		int left, right, top, bottom;
		OTRect theRect = new OTRect();
		// The line's character range is shifted into the hilite's coordinates.
		int testFirst = firstChar + charOffset;
		int testLast = lastChar + charOffset;
		boolean isInLine;
		int whichPass, scripturePos;
	
		// Draws nothing unless both indices lie in 1..numHilite. An entry with lastIndex below
		// firstIndex draws nothing.
		if (((firstIndex > 0) && (firstIndex <= toolInfo.fHiliteInfo.numHilite))
		 && ((lastIndex > 0) && (lastIndex <= toolInfo.fHiliteInfo.numHilite))) for (whichPass=1; whichPass<=2; whichPass++) {  // multiple passes
			for (scripturePos=firstIndex-1; scripturePos<lastIndex;) {
				scripturePos++;
				{//ref
					TToolHiliteArray fToolHiliteInfo = toolInfo.fToolHiliteInfo;
					VarParameter<Integer> 
						absParagraphNumRef = new VarParameter<Integer>(absParagraphNum), 
						startCharRef = new VarParameter<Integer>(startChar), 
						stopCharRef = new VarParameter<Integer>(stopChar), 
						absStyleNumRef = new VarParameter<Integer>(absStyleNum), 
						articleNumRef = new VarParameter<Integer>(articleNum), 
						nRelParagraphRef = new VarParameter<Integer>(nRelParagraph);
					fToolHiliteInfo.GetHiliteAtIndex( 
						scripturePos, 
							absParagraphNumRef, 
							startCharRef, stopCharRef, 
							absStyleNumRef, 
							articleNumRef, nRelParagraphRef);
					absParagraphNum = absParagraphNumRef.Value;  startChar = startCharRef.Value;  stopChar = stopCharRef.Value;
					absStyleNum = absStyleNumRef.Value;  articleNum = articleNumRef.Value;  nRelParagraph = nRelParagraphRef.Value;
				}//endref
				if (((whichPass == 1) && (absStyleNum > 0))
					|| ((whichPass == 2) && (absStyleNum < 0))) {  // pass 1 draws color styles, pass 2 icons
					isInLine = true;
					// A hilite is on this line if it starts inside, ends inside, or spans the line
					// start.
					if (isInLine) isInLine = ((((startChar >= testFirst) && (startChar < testLast))
						|| ((stopChar > testFirst) && (stopChar <= testLast)))
						|| ((testFirst >= startChar) && (testFirst <= stopChar)));
					if (isInLine) {
						top = theTop;  bottom = theBottom;
						{//ref
							{//with
								theChar = (startChar - charOffset);
								// Clips to the first character of the line.
								if (theChar < firstChar) theChar = firstChar;
								left = theTText.WidthFromEdge(bFirst, theChar+refChar, bLast, whichLine);
								theChar = (stopChar - charOffset);
								if (theChar > (lastChar+1)) theChar = lastChar + 1;  // clip to the end of the line
								// The extra pixel makes the right edge inclusive.
								right = theTText.WidthFromEdge(bFirst, theChar+refChar, bLast, whichLine) + 1;
							}//endwith
							if (theTText.fRightJust) {
								{//with
									{OTRect temp=theTText.fViewRect;
									 int delView = lanroRo.__Global.GetOTRectW(temp);
									 {//ref
										int	saveLeft = left;
										left =  delView - right;
										right = delView - saveLeft;
									 }//endref
									}
								}//endwith
							}
							// Keeps left no greater than right before the rectangle is built.
							if (right < left) {
								{//ref
									int saveLeft = left;
									left = right;
									right = saveLeft;
								}//endref
							}
							{//ref
								VarParameter<OTRect> theRectRef = new VarParameter<OTRect>(theRect);
								lanroRo.__Global.SetOTRect( theRectRef,  left, top, right, bottom );
								theRect = theRectRef.Value;
							}//endref
							{//ref
								VarParameter<OTRect> theRectRef = new VarParameter<OTRect>(theRect);
								// Moves the rectangle from text-relative to destination
								// coordinates.
								lanroRo.__Global.OffsetOTRect( theRectRef, lanroRo.__Global.GetOTRectL(theTText.fDestRect), 0 );
								theRect = theRectRef.Value;
							}//endref
						}//endref
						if (absStyleNum > 0) {
							{//with
								THiliteStyle theStyle = zalraRel.__Global.GetStyleFromAbsNum(
									absStyleNum, zalraRel.__Global.gHiliteInfo.fNumStyles, zalraRel.__Global.gHiliteInfo.fTheStyles);
								zalraRel.__Global.gHiliteInfo.DrawColorPattern(
									inRender, theStyle, baseLine, (theRect));
							}//endwith
						}
						else {
							// The icon number is the negated style number.
							zalraRel.__Global.DrawWatermarkIcon(  // negative style numbers are icons
								inRender, -absStyleNum, baseLine, (theRect));
						}
					}
				}//endif
			}
		}//endfor
	}

}
