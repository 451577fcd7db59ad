/*
 * Reads a reference index stored in a file: a table of 4-byte start pointers, one per word, into a
 * flat array of 4-byte references. The constructor records the counts and file positions of both
 * tables, and GetSingleIndexListOK reads one word's references. WdGroupToRefList combines several
 * words' lists, optionally removing the exact words' references and clipping to tool ranges. The
 * paragraph-to-page arrays start null, are built once on demand by ParagraphToPage through
 * PageIndexBuilder and FindParagraphPos, and are released by Free.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TLongIntArray;

import zalviVan.TFile;

import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;
import evvoVio.TWdGroup;

public class THelpsIndexList extends TObject {
	public TProtoVersion fFromVersion;
	public TFile fTheFile;
	public int fNWords;
	/**
	 * File offset of the per-word pointer table; the entry for word n is at this offset plus
	 * (n-1)*4.
	 */
	public int fVsIndxPtrsFPos;
	public int fNVsIndices;
	/**
	 * File offset of the reference array; pointers into it are 1-based.
	 */
	public int fVsIndexFPos;
	/**
	 * Sorted paragraph numbers where pages begin, parallel to fPages; both stay null until built,
	 * and fNumPages holds their length.
	 */
	public TLongIntArray fParagraphToPagePtrs;
	public TLongIntArray fPages;
	public int fNumPages;

	public static class MetaClass extends TObject.MetaClass {
		public static final MetaClass Instance = new MetaClass();
		protected MetaClass() {
			super();
		}
		public Class ActualType() {
			return THelpsIndexList.class;
		}

		/**
		 * Factory form of the constructor that copies the error flag back to the caller.
		 */
		public Object new_(TFile aFile, TProtoVersion fromVersion,
				@ValueTypeParameter VarParameter<Boolean> hasError) {
			VarParameter errorRef;
			THelpsIndexList list = new THelpsIndexList(aFile, fromVersion,
					errorRef = new VarParameter<Boolean>(
							hasError.Value.booleanValue()));
			hasError.Value = ((Boolean) errorRef.Value).booleanValue();
			return list;
		}
	}

	public THelpsIndexList(TFile aFile, TProtoVersion fromVersion,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		int nItems = 0;
		int markPos = 0;

		this.fFromVersion = fromVersion;
		this.fTheFile = aFile;
		hasError.Value = false;
		// An unopened file leaves an index of zero words and zero references.
		if (zalviVan.__Global.FileIsOpen(aFile)) {
			short recordSize = (short) 4;
			VarParameter nItemsRef = new VarParameter<Integer>(
					nItems);
			VarParameter markPosRef = new VarParameter<Integer>(
					markPos);
			VarParameter errorRef = new VarParameter<Boolean>(
					hasError.Value.booleanValue());
			// The order of the two loads fixes the meaning: the first supplies the word pointer
			// table's count and position, the second the reference array's.
			zalviVan.__Global.DoTFileLoadAdvance(aFile, recordSize,
					nItemsRef, markPosRef, errorRef);
			nItems = ((Integer) nItemsRef.Value).intValue();
			markPos = ((Integer) markPosRef.Value).intValue();
			hasError.Value = ((Boolean) errorRef.Value).booleanValue();
			this.fNWords = nItems;
			this.fVsIndxPtrsFPos = markPos;

			VarParameter nItemsRef2 = new VarParameter<Integer>(
					nItems);
			VarParameter markPosRef2 = new VarParameter<Integer>(
					markPos);
			VarParameter errorRef2 = new VarParameter<Boolean>(
					hasError.Value.booleanValue());
			zalviVan.__Global.DoTFileLoadAdvance(aFile, recordSize,
					nItemsRef2, markPosRef2, errorRef2);
			nItems = ((Integer) nItemsRef2.Value).intValue();
			markPos = ((Integer) markPosRef2.Value).intValue();
			hasError.Value = ((Boolean) errorRef2.Value).booleanValue();
			this.fNVsIndices = nItems;
			this.fVsIndexFPos = markPos;
		} else {
			this.fNWords = 0;
			this.fNVsIndices = 0;
			this.fVsIndxPtrsFPos = 0;
			this.fVsIndexFPos = 0;
		}
		this.fParagraphToPagePtrs = null;
		this.fPages = null;
		this.fNumPages = 0;
	}

	public void Free() {
		if (this.fParagraphToPagePtrs != null) {
			this.fParagraphToPagePtrs.Clear();
			this.fParagraphToPagePtrs = null;
		}
		if (this.fPages != null) {
			this.fPages.Clear();
			this.fPages = null;
		}
		super.Free();
	}

	public boolean GetSingleIndexListOK(int wdNum, THelpsRefList aList) {
		int listFPos = 0;
		TLongIntArray listH = null;

		boolean hasError = false;

		Boolean errorBox = hasError;

		int indexFPos = this.fVsIndexFPos;
		int maxIndex = this.fNVsIndices;
		// Pointers are 4-byte records counted from word 1, so word 3's pointer is 8 bytes past
		// fVsIndxPtrsFPos.
		int ptrFPos = this.fVsIndxPtrsFPos + ((wdNum - 1) * 4);

		zalviVan.__Global.SetPositionMode(this.fTheFile, (short) -1);

		int nLong;
		int nItems;
		if (wdNum >= this.fNWords) {
			// last word: its list runs to the end of the index
			TFile fTheFile = this.fTheFile;
			VarParameter errorRef = new VarParameter<Boolean>(errorBox);
			nLong = fTheFile.PosReadFileLongInt(ptrFPos, false, errorRef);
			hasError = ((Boolean) errorRef.Value).booleanValue();
			// A pointer of 0 means the word has no references. Otherwise the list runs to the end:
			// with 500 references and a start of 495, that gives 6 items.
			if (nLong == 0)
				nItems = 0;
			else {
				listFPos = indexFPos + ((nLong - 1) * 4);
				nItems = maxIndex - nLong + 1;
			}
		} else {
			TFile fTheFile = this.fTheFile;
			VarParameter errorRef = new VarParameter<Boolean>(errorBox);
			// Reads this word's start and the next word's start, and the difference is the count:
			// 95 and 101 give 6. Next pointers of 0 are skipped; if none follow, the list runs to the end.
			int[] nLongPair = fTheFile.PosReadFileArrayOfLongInt(ptrFPos, 2,
					false, errorRef);
			hasError = ((Boolean) errorRef.Value).booleanValue();
			if (nLongPair[0] == 0)
				nItems = 0;
			else {
				listFPos = indexFPos + ((nLongPair[0] - 1) * 4);
				nLong = nLongPair[1];
				int nextWd = wdNum + 1;
				while ((nLong == 0) && (nextWd < this.fNWords) && !hasError) {
					nextWd++;
					VarParameter nextErrorRef = new VarParameter<Boolean>(hasError);
					nLong = fTheFile.PosReadFileLongInt(this.fVsIndxPtrsFPos
							+ ((nextWd - 1) * 4), false, nextErrorRef);
					hasError = ((Boolean) nextErrorRef.Value).booleanValue();
				}
				if (nLong == 0)
					nItems = maxIndex - nLongPair[0] + 1;
				else
					nItems = nLong - nLongPair[0];
			}
		}

		// The caller's list is cleared only after the pointer reads succeed, so a failed read
		// leaves its previous references in place.
		if (!hasError) {
			listH = aList.fTheRefs;
			listH.Clear();
		}
		if (!hasError) {
			aList.fNumRefs = nItems;
			TFile fTheFile = this.fTheFile;
			VarParameter errorRef = new VarParameter<Boolean>(hasError);
			zalviVan.__Global.FillLongIntArrayFromFile(fTheFile, listH,
					listFPos, 1, nItems, errorRef);
			hasError = ((Boolean) errorRef.Value).booleanValue();
		}
		return !hasError;
	}

	/**
	 * Loads the first word's references straight into aList and each later word's into one reused
	 * scratch list, which is then merged into aList with AddRefList. Each list has the exact
	 * words' references subtracted when fForceExact is set, and is clipped when a tools range
	 * holding ranges is given. isOK is copied back in the finally block, even if an exception
	 * escapes.
	 */
	public void WdGroupToRefList(TWdGroup theWords, THelpsRefList aList,
			TToolsRange theToolsRange,
			@ValueTypeParameter final VarParameter<Boolean> isOK,
			@ValueTypeParameter VarParameter<Boolean> didStop) {
		final ExactListBuilder locals = new ExactListBuilder(this, isOK.Value
				.booleanValue());
		boolean justOneWordGroup;
		int iWord;
		THelpsRefList theList;
		THelpsRefList newList;
		THelpsRefList exactList;
		int theWord;

		theList = null;
		exactList = null;
		try {
			// The exact list is built before the loop because every word's list is filtered
			// against it.
			if (theWords.fForceExact) {
				VarParameter exactListRef = new VarParameter<THelpsRefList>(
						exactList);
				locals.GetExactList(theWords, exactListRef);
				exactList = (THelpsRefList) exactListRef.Value;
			}
			didStop.Value = false;
			aList.ClearRefList(false);
			newList = null;
			iWord = 0;
			locals.isOK = true;
			justOneWordGroup = true;
			while ((iWord >= theWords.fWords.NumLongInts()) ? false
					: locals.isOK) {
				// the first word fills aList directly, later words go through newList
				if (justOneWordGroup) {
					theList = aList;
				}
				else if (newList == null) {
					newList = new THelpsRefList();
					newList.ITHelpsRefList(this.fFromVersion);
					theList = newList;
				}
				iWord++;
				theWord = theWords.fWords.LongIntAtIndex(iWord);
				locals.isOK = GetSingleIndexListOK(theWord, theList);
				if (locals.isOK) {
					if (theWords.fForceExact)
						__Global.SubtractRefList(theList, exactList);
					if ((theToolsRange != null)
							&& (theToolsRange.getfNumRanges() > 0))
						__Global.ClipToToolsRange(theList, theToolsRange);
					if (justOneWordGroup)
						justOneWordGroup = false;
					else {
						aList.AddRefList(theList);
					}
				}
			}
			if (newList != null)
				newList.Free();
			if (exactList != null)
				exactList.Free();
			if (p001Global.__Global.gSearchWatchShown)
				lanroRo.__Global.SetCurrentCursor((short) 4);
		} finally {
			isOK.Value = locals.isOK;
		}
	}

	public void ParagraphToPage(TProtoWordList theWdList,
			int paragraphNum, VarParameter<String> sPage,
			@ValueTypeParameter VarParameter<Integer> pageWdIndex) {
		// The page table is built only when fParagraphToPagePtrs is null, so later calls reuse it.
		// On any error, sPage stays empty and pageWdIndex stays 0.
		PageIndexBuilder locals = new PageIndexBuilder(this, theWdList);
		pageWdIndex.Value = 0;
		boolean hasError = false;
		sPage.Value = "";
		TProtoWordList currentLbl = locals.theWdList;
		VarParameter hasErrorRef = new VarParameter<Boolean>(
				hasError);
		currentLbl.LoadWords(hasErrorRef);
		hasError = ((Boolean) hasErrorRef.Value).booleanValue();
		if ((this.fParagraphToPagePtrs == null) && (!hasError)) {
			VarParameter hasErrorRef2 = new VarParameter<Boolean>(
					hasError);
			locals.BuildPageIndices(hasErrorRef2);
			hasError = ((Boolean) hasErrorRef2.Value).booleanValue();
		}
		if (!hasError) {
			VarParameter sPageRef = new VarParameter<String>(
					sPage.Value);
			VarParameter pageWdIndexRef = new VarParameter<Integer>(
					pageWdIndex.Value.intValue());
			locals.GetPageNumber(paragraphNum, sPageRef, pageWdIndexRef);
			sPage.Value = (String) sPageRef.Value;
			pageWdIndex.Value = ((Integer) pageWdIndexRef.Value).intValue();
		}
	}

	// binary search of fParagraphToPagePtrs for theParagraph; thePos is the
	// match or the insertion position
	void FindParagraphPos(int theParagraph,
			@ValueTypeParameter VarParameter<Integer> thePos,
			@ValueTypeParameter VarParameter<Boolean> ident) {
		boolean done;
		int n1, n2, last;
		boolean greater;

		done = false;
		ident.Value = false;
		greater = true;
		thePos.Value = 0;
		n1 = 1;
		// Searches entries 1..fNumPages. With paragraphs 5, 20, 40, paragraph 20 gives 2 with
		// ident true, 25 gives 3, 3 gives 1 and 50 gives 4, one past the end; with no entries the
		// result is 1.
		n2 = this.fNumPages;
		do {
			last = thePos.Value.intValue();
			thePos.Value = (n2 + n1) / 2;
			// When the midpoint stops moving, the search has converged; stepping forward after a
			// smaller probe moves past it to the insertion point.
			if (thePos.Value.intValue() == last) {
				if (greater)
					thePos.Value++;
				done = true;
			}
			// A position past the end has no entry to compare, so it stands as the append
			// position.
			if (thePos.Value.intValue() <= this.fNumPages) {
				int w = this.fParagraphToPagePtrs.LongIntAtIndex(thePos.Value
						.intValue());
				ident.Value = theParagraph == w;
				greater = theParagraph > w;
				if (done) {
					if ((greater) && (!ident.Value))
						thePos.Value++;
				} else {
					if (greater)
						n1 = thePos.Value.intValue();
					else
						n2 = thePos.Value.intValue();
					done = ident.Value;
				}
			} else
				ident.Value = false;
		} while (!done);
	}

	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}
}
