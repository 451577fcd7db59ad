/*
 * Turns a word list of page labels and the tool index into a table that maps paragraphs to pages,
 * then answers which label covers a paragraph. BuildPageIndices fetches the label pointer and
 * reference arrays, and SortPages maps each reference of each accepted label to a paragraph.
 * InsertParagraph keeps three arrays aligned by index: the owner's sorted fParagraphToPagePtrs,
 * the owner's fPages of label word indices, and a local lastWordPos. GetPageNumber reads the
 * owner's table through FindParagraphPos, so the table must be built first.
 */
package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TLongIntArray;

import evvoVio.TProtoWordList;

final class PageIndexBuilder {
	final THelpsIndexList owner;
	TProtoWordList theWdList;

	/**
	 * A label is a page if it starts with a digit and parses to 1..2999, or if it starts with a
	 * listed roman-numeral letter, is shorter than 8 characters and has at most 100 references.
	 * Its references run from thePointers[iWord] to one before the next label's pointer.
	 */
	void SortPages(TLongIntArray thePointers,
			TLongIntArray theIndices, TProtoWordList theWdList,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		// first letters of roman page numbers
		final class CapLetters {
			CapLetters() {
			}

			public static final int C = 67;
			public static final int I = 73;
			public static final int L = 76;
			public static final int V = 86;
			public static final int X = 88;
			public static final int c = 99;
			public static final int i = 105;
			public static final int l = 108;
			public static final int v = 118;
			public static final int x = 120;
		}
		;

		int theRef;
		boolean isNumber;
		boolean doAddPageNum;
		int articleNum = 0;
		int theVerse = 0;
		int startParagraph = 0;
		int endParagraph = 0;
		int theParagraph;
		int refVerseStart;
		char theChar;
		int articleStart = 0;
		int articleStop = 0;
		boolean done;

		final class SubSort {
			/**
			 * A reference packs article and word position as article*theModula + position: with
			 * theModula 1000, 12034 gives article 12, position 34. An article's paragraphs end one
			 * before the next article's first, or at the last paragraph for the final article.
			 */
			void GetVerseInfo(int theRef,
					@ValueTypeParameter VarParameter<Integer> articleNum,
					@ValueTypeParameter VarParameter<Integer> theVerse,
					@ValueTypeParameter VarParameter<Integer> startParagraph,
					@ValueTypeParameter VarParameter<Integer> endParagraph) {
				articleNum.Value = theRef / this.theModula;
				theVerse.Value = theRef % this.theModula;
				startParagraph.Value = this.theVersion.fParagraphPtrs
						.LongIntAtIndex(articleNum.Value.intValue());
				if (articleNum.Value.intValue() < this.numArticles)
					endParagraph.Value = this.theVersion.fParagraphPtrs
							.LongIntAtIndex(articleNum.Value.intValue() + 1) - 1;
				else
					endParagraph.Value = this.numParagraphs;
			}

			final THelpsVersion theVersion;
			final int theModula;
			final int numArticles;
			final int numParagraphs;

			SubSort() {
				// fFromVersion must be a THelpsVersion; otherwise the null cast result fails as
				// soon as its fields are read.
				THelpsVersion theVersion1 = owner.fFromVersion instanceof THelpsVersion ? (THelpsVersion) owner.fFromVersion
						: null;

				this.theVersion = theVersion1;
				this.theModula = theVersion.fModuloFactor;
				this.numArticles = theVersion.fNumArticles;
				this.numParagraphs = theVersion.fTheDisplay.fNVerses;
			}
		}
		;

		SubSort theSub;
		TLongIntArray lastWordPos;

		String sPage = null;

		int theNum = 0;
		lanroRo.__Global.SetCurrentCursor((short) 4);
		theSub = new SubSort();
		owner.fParagraphToPagePtrs = new TLongIntArray();
		owner.fPages = new TLongIntArray();
		owner.fNumPages = 0;
		lastWordPos = new TLongIntArray();

		int blockSize = owner.fNWords;
		if (!hasError.Value) {
			int iWord = 0;
			while ((iWord >= owner.fNWords || hasError.Value) ? false : true) {
				iWord++;
				VarParameter sPageRef = new VarParameter<String>(
						sPage);
				theWdList.GetBasicWord(iWord, sPageRef);
				sPage = (String) sPageRef.Value;
				theChar = lanroRo.__Global.StrChar(sPage, 1);
				isNumber = (theChar >= 48) && (theChar <= 57);
				if (isNumber) {
					VarParameter theNumRef = new VarParameter<Integer>(
							theNum);
					lanroRo.__Global.OTStringToNum(sPage, theNumRef);
					theNum = ((Integer) theNumRef.Value).intValue();
					doAddPageNum = (theNum > 0) && (theNum < 3000);
				} else {
					switch (theChar) {
					case CapLetters.C:
					case CapLetters.I:
					case CapLetters.L:
					case CapLetters.V:
					case CapLetters.X:
					case CapLetters.c:
					case CapLetters.i:
					case CapLetters.l:
					case CapLetters.v:
					case CapLetters.x:
						doAddPageNum = true;
						doAddPageNum = sPage.length() < 8;
						break;
					default:
						doAddPageNum = false;
					}
				}
				if (doAddPageNum) {
					articleStart = thePointers.LongIntAtIndex(iWord);
					// The last label has no following pointer, so its range runs to the end of the
					// index.
					if (iWord < owner.fNWords)
						articleStop = thePointers.LongIntAtIndex(iWord + 1) - 1;
					else
						articleStop = owner.fNVsIndices;
					// Stop minus start under 100 means at most 100 references, so a range of 1 to
					// 100 passes.
					if (!isNumber)
						doAddPageNum = articleStop - articleStart < 100;
				}
				if (doAddPageNum) {
					// Starting one below lets the pre-increment cover articleStart through
					// articleStop inclusive.
					int iPtr = articleStart - 1;
					while ((iPtr >= articleStop) ? false : !hasError.Value) {
						iPtr++;
						theRef = theIndices.LongIntAtIndex(iPtr);
						VarParameter articleNumRef = new VarParameter<Integer>(
								articleNum);
						VarParameter verseRef = new VarParameter<Integer>(
								theVerse);
						VarParameter startRef = new VarParameter<Integer>(
								startParagraph);
						VarParameter endRef = new VarParameter<Integer>(
								endParagraph);
						theSub.GetVerseInfo(theRef, articleNumRef, verseRef,
								startRef, endRef);
						articleNum = ((Integer) articleNumRef.Value)
								.intValue();
						theVerse = ((Integer) verseRef.Value).intValue();
						startParagraph = ((Integer) startRef.Value)
								.intValue();
						endParagraph = ((Integer) endRef.Value).intValue();
						theParagraph = startParagraph;
						// fWdIndexPtrs is read as running end positions, so subtracting the entry
						// before the article's first paragraph gives offsets within the article.
						// With first paragraph 5 and entries 200, 230, 260 at 4, 5, 6, position 40
						// fails 40 <= 30 and stops at paragraph 6, since 40 <= 60.
						if (endParagraph > startParagraph) {
							if (startParagraph == 1)
								refVerseStart = 0;
							else
								refVerseStart = theSub.theVersion.fTheDisplay.fWdIndexPtrs
										.LongIntAtIndex(startParagraph - 1);
							// advance to the paragraph holding the word position
							do {
								if (theParagraph >= endParagraph)
									done = true;
								else
									done = false;
								if (!done)
									done = theVerse <= theSub.theVersion.fTheDisplay.fWdIndexPtrs
											.LongIntAtIndex(theParagraph)
											- refVerseStart;
								if (!done)
									theParagraph++;
							} while (!done);
						}
						// Paragraph 1 is never entered in the table.
						if (theParagraph > 1) {
							VarParameter blockSizeRef = new VarParameter<Integer>(
									blockSize);
							VarParameter aParagraphRef = new VarParameter<Boolean>(
									hasError.Value);
							InsertParagraph(iWord, theParagraph, theVerse,
									lastWordPos, blockSizeRef, aParagraphRef);
							blockSize = ((Integer) blockSizeRef.Value).intValue();
							hasError.Value = ((Boolean) aParagraphRef.Value)
									.booleanValue();
						}
					}
				}
			}
		}

		lastWordPos.Clear();
		lanroRo.__Global.OTInitCursor();
	}

	/**
	 * Inserting at the position FindParagraphPos returns, in all three arrays at once, keeps them
	 * aligned and keeps fParagraphToPagePtrs sorted. numWords is the label's word index, which
	 * fPages stores.
	 */
	void InsertParagraph(int numWords, int theParagraph, int theWdPos,
			TLongIntArray lastWordPos,
			@ValueTypeParameter VarParameter<Integer> blockSize,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		boolean updateLastWdPos;

		int thePos = 0;
		boolean ident = false;
		THelpsIndexList currentLbl = owner;
		VarParameter posRef = new VarParameter<Integer>(thePos);
		VarParameter identRef = new VarParameter<Boolean>(ident);
		currentLbl.FindParagraphPos(theParagraph, posRef, identRef);
		thePos = ((Integer) posRef.Value).intValue();
		ident = ((Boolean) identRef.Value).booleanValue();

		// For a paragraph already listed, a later word position replaces the label, except that
		// positions exactly 2 apart prefer the earlier one. With 10 stored, 12 keeps it, 8
		// replaces it, 15 replaces it and 5 keeps it.
		if (ident) {
			updateLastWdPos = false;
			if (zenroVio.__Global.ABS(lastWordPos.LongIntAtIndex(thePos)
					- theWdPos) == 2) {
				if (theWdPos < lastWordPos.LongIntAtIndex(thePos))
					updateLastWdPos = true;
			} else if (theWdPos > lastWordPos.LongIntAtIndex(thePos)) {
				updateLastWdPos = true;
			}
			if (updateLastWdPos) {
				owner.fPages.SetLongIntAtIndex(numWords, thePos);
				lastWordPos.SetLongIntAtIndex(theWdPos, thePos);
			}
		} else {
			// fNumPages tracks the arrays' length, which FindParagraphPos uses as its search
			// bound.
			owner.fNumPages++;
			owner.fParagraphToPagePtrs.InsertLongIntAtIndex(theParagraph,
					thePos);
			owner.fPages.InsertLongIntAtIndex(numWords, thePos);
			lastWordPos.InsertLongIntAtIndex(theWdPos, thePos);
		}
	}

	/**
	 * Both fetched arrays are cleared afterwards, whether or not building succeeded.
	 */
	void BuildPageIndices(@ValueTypeParameter VarParameter<Boolean> hasError) {
		TLongIntArray thePointers;
		TLongIntArray theIndices;

		thePointers = null;
		theIndices = null;
		VarParameter pointersRef = new VarParameter<TLongIntArray>(
				thePointers);
		VarParameter indicesRef = new VarParameter<TLongIntArray>(
				theIndices);
		__Global.GetArraysFromToolIndex(owner, pointersRef, indicesRef,
				hasError);
		thePointers = (TLongIntArray) pointersRef.Value;
		theIndices = (TLongIntArray) indicesRef.Value;
		if (!hasError.Value) {
			VarParameter hasErrorRef = new VarParameter<Boolean>(
					hasError.Value);
			SortPages(thePointers, theIndices, theWdList, hasErrorRef);
			hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
		}
		if (thePointers != null)
			thePointers.Clear();
		if (theIndices != null)
			theIndices.Clear();
	}

	void GetPageNumber(int paragraphNum, VarParameter<String> sPage,
			@ValueTypeParameter VarParameter<Integer> pageWdIndex) {
		int thePos = 0;
		boolean ident = false;
		THelpsIndexList currentLbl = owner;
		VarParameter posRef = new VarParameter<Integer>(thePos);
		VarParameter identRef = new VarParameter<Boolean>(ident);
		currentLbl.FindParagraphPos(paragraphNum, posRef, identRef);
		thePos = ((Integer) posRef.Value).intValue();
		ident = ((Boolean) identRef.Value).booleanValue();
		// An inexact match yields the insertion position, so stepping back picks the page that
		// starts at the nearest lower paragraph. With pages at paragraphs 5, 20 and 40, paragraph
		// 25 lands at 3 and steps back to 2. Position 1 stays, so paragraph 3 reports the page at
		// 5.
		if ((thePos > 1) && (!ident))
			thePos--;
		// Without an entry, pageWdIndex keeps its incoming value, and that value is still used to
		// fetch the label.
		if ((owner.fPages != null) && (owner.fPages.NumLongInts() >= thePos))
			pageWdIndex.Value = owner.fPages.LongIntAtIndex(thePos);
		TProtoWordList currentLbl2 = this.theWdList;
		int intValue = pageWdIndex.Value.intValue();
		VarParameter sPageRef = new VarParameter<String>(
				sPage.Value);
		currentLbl2.GetBasicWord(intValue, sPageRef);
		sPage.Value = (String) sPageRef.Value;
	}

	PageIndexBuilder(THelpsIndexList owner1, TProtoWordList wdList) {
		this.owner = owner1;
		this.theWdList = wdList;
	}
}
