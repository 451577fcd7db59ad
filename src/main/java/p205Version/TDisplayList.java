/*
 * Locates the sections of a version's display data in an open file and reads verse text, word end
 * positions, paragraph justification, the tab table and style runs from them on demand. The
 * constructor reads its first values from the file's current position and walks the sections in
 * file order: verse word pointers, word indices, character pointers and characters, then, with
 * text styling, justification pointers, a tab count and table, style pointers and style records.
 * It stores each section's count and start position in fields. The read methods then seek to
 * positions derived from those fields. Most lookups read two adjacent cumulative counts and take
 * their difference as the size of one unit.
 */
package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import zalviVan.TFile;

import p100Text.TTabTableArray;

import evvoVio.TProtoVersion;

//TDisplayList holds the counts and file positions needed to read the display data of a version:
//verse text, word indices, justification, tabs and styles.
public class TDisplayList extends TObject {

	/**
	 * File that every read method seeks in; the positions below are offsets into it.
	 */
	public TFile fTheFile;
	public boolean fIsGreek, fNoCharOffset;
	public AcArrayList<Boolean> fHasUnicodeVerses;
	/**
	 * Upper bound for verse and paragraph indices; the verse readers clamp larger indices to
	 * fNVerses - 1.
	 */
	public int fNVerses, fWdIndxPtrsFPos;
	/**
	 * In-memory copy of the cumulative word counts, present only when the constructor was asked to
	 * fill it; file entry i sits at index i + 1, so GetNumWords and GetWdInfo can skip a file
	 * read.
	 */
	public TLongIntArray fWdIndexPtrs;
	public int fNWdIndices, fWdIndxFPos, fCharPtrsFPos, fNChars, fCharsFPos;
	/**
	 * Justification is one two-byte value per paragraph; both fields stay zero or null without
	 * text styling.
	 */
	public int fJustifyPtrsFPos, fNumTabs;
	public TTabTableArray fTheTabs; /* list of user defined tab positions */
	/**
	 * Style records are 12 bytes each, so record n of the style area starts at fStyleFPos + n *
	 * 12.
	 */
	public int fStylePtrsFPos, fNStyles, fStyleFPos;

	public TDisplayList() {
	}
	
	/**
	 * Sets hasError as an output; an error does not stop the later section reads, because each
	 * call gets the current flag and its result is copied back.
	 */
	public TDisplayList(TFile aFile, TProtoVersion fromVersion, boolean fillIndexArray,
			boolean isGreek, boolean noCharOffset, boolean useTextStyling,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		
		int nItems, fPosition; /* item count and file position passed along by DoTFileLoadAdvance */
		int nTabs;
		VarParameter<Integer> nItemsVP, fPositionVP;
		VarParameter<Boolean> errorVP;

		this.fTheFile = aFile;
		this.fIsGreek = isGreek;
		this.fNoCharOffset = noCharOffset;
		this.fHasUnicodeVerses = null;
		hasError.Value = false;

		// With the index array, the verse count is read directly and the whole word-pointer table
		// is loaded now; otherwise the section is only skipped and its position noted.
		if (fillIndexArray) {
			zalviVan.__Global.GetFilePos(aFile);
			errorVP = new VarParameter<>(hasError.Value);
			nItems = zalviVan.__Global.ReadLongInt(aFile, errorVP);
			hasError.Value = errorVP.Value;
			this.fNVerses = nItems;
			errorVP = new VarParameter<>(hasError.Value);
			fPosition = zalviVan.__Global.GetFilePosition(aFile, errorVP);
			hasError.Value = errorVP.Value;
			this.fWdIndxPtrsFPos = fPosition;
			this.fWdIndexPtrs = new TLongIntArray(this.fNVerses);
			errorVP = new VarParameter<>(hasError.Value);
			zalviVan.__Global.FillLongIntArrayFromFile(aFile, this.fWdIndexPtrs, -1, 1,
					this.fNVerses, errorVP);
			hasError.Value = errorVP.Value;
		} else {
			this.fWdIndexPtrs = null;
			nItemsVP = new VarParameter<>(0);
			fPositionVP = new VarParameter<>(0);
			errorVP = new VarParameter<>(hasError.Value);
			// The width argument for each section (4 here, then 2, 4, 1 and, with styling, 2, 4,
			// 12) matches the stride that the readers below use for that section's elements.
			zalviVan.__Global.DoTFileLoadAdvance(aFile, (short) 4,
					nItemsVP, fPositionVP, errorVP);
			nItems = nItemsVP.Value;
			fPosition = fPositionVP.Value;
			hasError.Value = errorVP.Value;
			this.fNVerses = nItems;
			this.fWdIndxPtrsFPos = fPosition;
		}

		/* word indices */
		nItemsVP = new VarParameter<>(nItems);
		fPositionVP = new VarParameter<>(fPosition);
		errorVP = new VarParameter<>(hasError.Value);
		// Each advance is handed the previous section's count and position and returns the count
		// and start position of the next section, so the calls must stay in file order.
		zalviVan.__Global.DoTFileLoadAdvance(aFile, (short) 2,
				nItemsVP, fPositionVP, errorVP);
		nItems = nItemsVP.Value;
		fPosition = fPositionVP.Value;
		hasError.Value = errorVP.Value;
		this.fNWdIndices = nItems;
		this.fWdIndxFPos = fPosition;

		/* character pointers */
		nItemsVP = new VarParameter<>(nItems);
		fPositionVP = new VarParameter<>(fPosition);
		errorVP = new VarParameter<>(hasError.Value);
		zalviVan.__Global.DoTFileLoadAdvance(aFile, (short) 4,
				nItemsVP, fPositionVP, errorVP);
		nItems = nItemsVP.Value;
		fPosition = fPositionVP.Value;
		hasError.Value = errorVP.Value;
		// Only the position of the character pointers is kept; readers index it by verse, four
		// bytes per entry.
		this.fCharPtrsFPos = fPosition;

		/* characters */
		nItemsVP = new VarParameter<>(nItems);
		fPositionVP = new VarParameter<>(fPosition);
		errorVP = new VarParameter<>(hasError.Value);
		zalviVan.__Global.DoTFileLoadAdvance(aFile, (short) 1,
				nItemsVP, fPositionVP, errorVP);
		nItems = nItemsVP.Value;
		fPosition = fPositionVP.Value;
		hasError.Value = errorVP.Value;
		this.fNChars = nItems;
		this.fCharsFPos = fPosition;

		if (useTextStyling) {
			/* justification pointers */
			nItemsVP = new VarParameter<>(nItems);
			fPositionVP = new VarParameter<>(fPosition);
			errorVP = new VarParameter<>(hasError.Value);
			zalviVan.__Global.DoTFileLoadAdvance(aFile, (short) 2,
					nItemsVP, fPositionVP, errorVP);
			nItems = nItemsVP.Value;
			fPosition = fPositionVP.Value;
			hasError.Value = errorVP.Value;
			this.fJustifyPtrsFPos = fPosition;

			errorVP = new VarParameter<>(hasError.Value);
			// The tab count is read at the current file position, so it must come right after the
			// justification pointers and before the style pointers are advanced.
			nTabs = zalviVan.__Global.ReadLongInt(aFile, errorVP);
			hasError.Value = errorVP.Value;
			this.fNumTabs = nTabs;
			this.fTheTabs = new TTabTableArray(nTabs);
			// A zero count leaves an empty table and reads nothing more.
			if (nTabs > 0) {
				if (fromVersion.fHasLargeTabTable) /* large tab table format */
					this.fTheTabs.FillArrayFromFile(aFile, nTabs, zalviVan.__Global
							.DoEndianSwap(aFile));
				else
					/* original (rev 0) tab table format */
					this.fTheTabs.FillArrayFromRev0File(aFile, nTabs, zalviVan.__Global
							.DoEndianSwap(aFile));
			}

			/* style pointers */
			nItemsVP = new VarParameter<>(nItems);
			fPositionVP = new VarParameter<>(fPosition);
			errorVP = new VarParameter<>(hasError.Value);
			zalviVan.__Global.DoTFileLoadAdvance(aFile, (short) 4,
					nItemsVP, fPositionVP, errorVP);
			nItems = nItemsVP.Value;
			fPosition = fPositionVP.Value;
			hasError.Value = errorVP.Value;
			this.fStylePtrsFPos = fPosition;

			/* styles */
			nItemsVP = new VarParameter<>(nItems);
			fPositionVP = new VarParameter<>(fPosition);
			errorVP = new VarParameter<>(hasError.Value);
			zalviVan.__Global.DoTFileLoadAdvance(aFile, (short) 12,
					nItemsVP, fPositionVP, errorVP);
			nItems = nItemsVP.Value;
			fPosition = fPositionVP.Value;
			hasError.Value = errorVP.Value;
			this.fNStyles = nItems;
			this.fStyleFPos = fPosition;
		} else {
			// Zero style counts make GetStyleInfo return no styles without touching the file.
			this.fJustifyPtrsFPos = 0;
			this.fNumTabs = 0;
			this.fTheTabs = null;
			this.fStylePtrsFPos = 0;
			this.fNStyles = 0;
			this.fStyleFPos = 0;
		}
	}

	@Override
	public void Free() {
		// fTheTabs is the same object that GetJustifyInfo hands to callers, so clearing it here
		// also clears what they hold.
		if (this.fWdIndexPtrs != null) {
			this.fWdIndexPtrs.Clear();
			this.fWdIndexPtrs = null;
		}
		if (this.fTheTabs != null) {
			this.fTheTabs.Clear();
			this.fTheTabs = null;
		}
		super.Free();
	}

	// Reads the text of one verse into theChars, appending after the nChars
	// characters already there.
	public void GetSingleVerse(int absVsNum,
			TCharArray theChars,
			@ValueTypeParameter VarParameter<Integer> nChars,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		int vsNum, nLongs, startChars;
		int chIndx, thePosInChars;
		int[] nLongPair = new int[2];
		boolean aError;
		VarParameter<Boolean> errorVP;

		aError = hasError.Value;
		// New text is appended after the startChars characters already in theChars.
		startChars = nChars.Value;
		vsNum = absVsNum + 32767 - 1; /* offset verse number to index */
		if (vsNum >= this.fNVerses)
			vsNum = this.fNVerses - 1;
		zalviVan.__Global.SetPositionMode(this.fTheFile, (short) -1);

		// Index 0 or below means the first verse: its length is the first cumulative count and its
		// text starts at fCharsFPos.
		if (vsNum <= 0) {
			VarParameter<Integer> nLongsVP = new VarParameter<>(0);
			boolean swap = zalviVan.__Global.DoEndianSwap(this.fTheFile);
			errorVP = new VarParameter<>(aError);
			this.fTheFile.PosReadLongInt(nLongsVP,
					this.fCharPtrsFPos,
					true,
					swap,
					errorVP);
			nLongs = nLongsVP.Value;
			aError = errorVP.Value;
			nChars.Value = nLongs;
			thePosInChars = this.fCharsFPos;
		} else {
			// Entry k holds the characters up to the end of verse k, so verse vsNum reads entries
			// vsNum-1 and vsNum; with counts 10, 25, 40, verse 2 starts 25 characters in and has
			// 15.
			chIndx = this.fCharPtrsFPos + ((vsNum - 1) * 4); // previous and
																// current
																// cumulative
																// char counts
			VarParameter<int[]> nLongPairVP = new VarParameter<>(nLongPair);
			errorVP = new VarParameter<>(aError);
			this.fTheFile.PosReadLongPair(nLongPairVP, chIndx,
					true, errorVP);
			nLongPair = nLongPairVP.Value;
			aError = errorVP.Value;
			thePosInChars = this.fCharsFPos + nLongPair[0];
			nChars.Value = nLongPair[1] - nLongPair[0];
		}
		// For Greek text, the first character of each verse is skipped.
		if (this.fIsGreek) {
			thePosInChars = thePosInChars + 1;
			nChars.Value = nChars.Value - 1;
		}

		// On error theChars is left untouched and nChars keeps only the verse's own length, not
		// the total.
		if (aError == false) {
			theChars.ResizeArray(nChars.Value + startChars);
			errorVP = new VarParameter<>(aError);
			zalviVan.__Global.FillCharArrayFromFile(this.fTheFile, theChars,
					thePosInChars, startChars, nChars.Value,
					errorVP);
			aError = errorVP.Value;
			// A total is returned: 5 characters already present plus a 15-character verse give an
			// array of 20 and an nChars of 20.
			nChars.Value = nChars.Value + startChars;
		}

		hasError.Value = aError;
	}

	// Returns the number of characters in one verse.
	public void GetNumCharactersInUnit(int absVsNum,
			@ValueTypeParameter VarParameter<Integer> nChars,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		int vsNum, chIndx;
		int[] nLongPair = new int[2];
		boolean aError;
		VarParameter<Boolean> errorVP;

		aError = hasError.Value;
		// Same index conversion and clamp as GetSingleVerse, so both report the same verse for a
		// given absVsNum.
		vsNum = absVsNum + 32767 - 1; /* offset verse number to index */
		if (vsNum >= this.fNVerses)
			vsNum = this.fNVerses - 1;
		zalviVan.__Global.SetPositionMode(this.fTheFile, (short) -1);
		// First verse: its count is the first cumulative entry itself.
		if (vsNum <= 0) {
			errorVP = new VarParameter<>(aError);
			nChars.Value = this.fTheFile.PosReadFileLongInt(this.fCharPtrsFPos,
					true, errorVP);
			aError = errorVP.Value;
		} else {
			chIndx = this.fCharPtrsFPos + ((vsNum - 1) * 4); // previous and
																// current
																// cumulative
																// char counts
			errorVP = new VarParameter<>(aError);
			nLongPair = this.fTheFile.PosReadFileArrayOfLongInt(chIndx, 2,
					true, errorVP);
			aError = errorVP.Value;
			// Unlike GetSingleVerse, which drops a character from every Greek verse, this drops
			// one only for the last verse.
			nChars.Value = nLongPair[1] - nLongPair[0];
			/*
			 * substract ending empty string or tab from char count
			 */
			if (this.fIsGreek && (vsNum >= (this.fNVerses - 1)))
				nChars.Value = nChars.Value - 1;
		}

		hasError.Value = aError;
	}

	// Returns the number of words in one verse.
	public void GetNumWords(int vsNumIndex,
			@ValueTypeParameter VarParameter<Integer> nWords,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		int wdInfoIndx;
		int[] nLongPair = new int[2];
		boolean aError;
		VarParameter<Boolean> errorVP;

		aError = hasError.Value;
		zalviVan.__Global.SetPositionMode(this.fTheFile, (short) -1);
		// vsNumIndex is already an index, so no offset is added here, unlike the verse-number
		// methods.
		if (this.fWdIndexPtrs == null) {
			if (vsNumIndex <= 0) {
				errorVP = new VarParameter<>(aError);
				nWords.Value = this.fTheFile.PosReadFileLongInt(
						this.fWdIndxPtrsFPos, true, errorVP);
				aError = errorVP.Value;
			} else {
				wdInfoIndx = this.fWdIndxPtrsFPos + ((vsNumIndex - 1) * 4); // each
																			// unit
																			// ends
																			// with
																			// the
																			// total
																			// words
																			// so
																			// far
				errorVP = new VarParameter<>(aError);
				nLongPair = this.fTheFile.PosReadFileArrayOfLongInt(
						wdInfoIndx, 2, true, errorVP);
				aError = errorVP.Value;
				nWords.Value = nLongPair[1] - nLongPair[0];
			}
		} else {
			// Same difference of cumulative counts, taken from the in-memory copy whose index is
			// one higher than the file entry.
			if (vsNumIndex <= 0)
				nWords.Value = this.fWdIndexPtrs.LongIntAtIndex(1);
			else
				nWords.Value = this.fWdIndexPtrs.LongIntAtIndex(vsNumIndex + 1)
						- this.fWdIndexPtrs.LongIntAtIndex(vsNumIndex);
		}

		hasError.Value = aError;
	}

	// Reads the word end positions of one verse into wdInfo, allocating it if
	// needed.
	public void GetWdInfo(VarParameter<TIntArray> wdInfo,
			int vsNumIndex,
			@ValueTypeParameter VarParameter<Integer> nWords,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		int wdInfoIndx, wdFPos, iWord;
		int[] nLongPair = new int[2];
		boolean aError;
		VarParameter<Boolean> errorVP;

		// An index above fNVerses returns no array, zero words and an error, without reading the
		// file.
		if (vsNumIndex > this.fNVerses) {
			wdInfo.Value = null;
			nWords.Value = 0;
			hasError.Value = true;
		} else {
			aError = hasError.Value;
			zalviVan.__Global.SetPositionMode(this.fTheFile, (short) -1);
			// wdFPos starts at the first word index and is advanced by the verse's starting word
			// count, two bytes per word.
			wdFPos = this.fWdIndxFPos;
			if (this.fWdIndexPtrs == null) {
				if (vsNumIndex <= 0) {
					VarParameter<Integer> nWordsVP = new VarParameter<>(nWords.Value);
					errorVP = new VarParameter<>(aError);
					this.fTheFile.PosReadLongInt(nWordsVP,
							this.fWdIndxPtrsFPos, true, errorVP);
					nWords.Value = nWordsVP.Value;
					aError = errorVP.Value;
				} else {
					wdInfoIndx = this.fWdIndxPtrsFPos + ((vsNumIndex - 1) * 4); // each
																				// unit
																				// ends
																				// with
																				// the
																				// total
																				// words
																				// so
																				// far
					VarParameter<int[]> nLongPairVP = new VarParameter<>(nLongPair);
					errorVP = new VarParameter<>(aError);
					this.fTheFile.PosReadLongPair(nLongPairVP, wdInfoIndx, true, errorVP);
					nLongPair = nLongPairVP.Value;
					aError = errorVP.Value;
					nWords.Value = nLongPair[1] - nLongPair[0];
					// With cumulative counts 7 and 12, the verse has 5 words starting at
					// fWdIndxFPos + 14.
					wdFPos = wdFPos + nLongPair[0] * 2;
				}
			} else {
				if (vsNumIndex <= 0)
					nWords.Value = this.fWdIndexPtrs.LongIntAtIndex(1);
				else {
					nWords.Value = this.fWdIndexPtrs
							.LongIntAtIndex(vsNumIndex + 1)
							- this.fWdIndexPtrs.LongIntAtIndex(vsNumIndex);
					wdFPos = wdFPos + this.fWdIndexPtrs.LongIntAtIndex(vsNumIndex) * 2;
				}
			}
			
			// After an error the array is set to null, which also skips the fill and the offset
			// loop below.
			if (!aError) {
				if (wdInfo.Value == null)
					wdInfo.Value = new TIntArray(nWords.Value);
				else
					wdInfo.Value.Clear();
			} else
				wdInfo.Value = null;

			if (wdInfo.Value != null) {
				errorVP = new VarParameter<>(aError);
				zalviVan.__Global.FillIntArrayFromFile(this.fTheFile, wdInfo.Value,
						wdFPos, 1, nWords.Value, errorVP);
				aError = errorVP.Value;
			}

			// Unless the text is Greek or fNoCharOffset is set, each stored end position is raised
			// by one; for example, 4 becomes 5.
			if (!this.fIsGreek && !this.fNoCharOffset && !aError) {
				for (iWord = 1; iWord <= nWords.Value; ++iWord)
					wdInfo.Value.SetIntAtIndex(
							(short) (wdInfo.Value.IntAtIndex(iWord) + 1), iWord);
			}

			hasError.Value = aError;
		}
	}

	// Finds the word of a verse that contains charPos. When wdInfo is given,
	// wordNum passes in its number of words.
	public void GetWordNumInVerse(int vsNum,
			short charPos,
			short priorWdNum,
			TIntArray wdInfo,
			@ValueTypeParameter VarParameter<Short> wordNum,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		int vNumIndx, nWords;
		boolean useWdInfo;

		hasError.Value = false;
		nWords = 0;
		// Converts the verse number the same way as GetSingleVerse before passing it to GetWdInfo.
		vNumIndx = vsNum + 32767 - 1; /* offset verse number to index */
		if (vNumIndx >= this.fNVerses)
			vNumIndx = this.fNVerses - 1;

		// A caller-supplied array is used as is, with wordNum supplying its word count on input;
		// it is not freed here.
		useWdInfo = (wdInfo != null);

		if (!useWdInfo) {
			VarParameter<TIntArray> wdInfoVP = new VarParameter<>(wdInfo);
			VarParameter<Integer> nWordsVP = new VarParameter<>(nWords);
			VarParameter<Boolean> errorVP = new VarParameter<>(hasError.Value);
			// With wdInfo null, GetWdInfo allocates a temporary array for this call.
			GetWdInfo(wdInfoVP, vNumIndx, nWordsVP, errorVP);
			wdInfo = wdInfoVP.Value;
			nWords = nWordsVP.Value;
			hasError.Value = errorVP.Value;
		} else
			nWords = wordNum.Value;

		if (!hasError.Value) {
			VarParameter<Short> wordNumVP = new VarParameter<>(wordNum.Value);
			findWordNum(wdInfo, charPos, priorWdNum, nWords, wordNumVP);
			wordNum.Value = wordNumVP.Value;
		}

		// Only the temporary array from GetWdInfo is freed.
		if (!useWdInfo && wdInfo != null)
			wdInfo.Free();
	}

	/**
	 * Scans word end positions from word 1 for the first one past charPos; if none is, the result
	 * is nWords, and with zero words it is 0.
	 */
	static void findWordNum(TIntArray wdInfo, short charPos, short priorWdNum,
			int nWords, @ValueTypeParameter VarParameter<Short> wordNum) {
		int prevEndPos;
		boolean foundWord;

		foundWord = false;
		wordNum.Value = (short)0;
		while ((wordNum.Value < nWords) && (!foundWord)) {
			wordNum.Value = (short) (wordNum.Value + 1);
			if (wdInfo.IntAtIndex(wordNum.Value) > charPos)
				foundWord = true;
		}
		/*
		 * When past the prior word, step back one word if charPos lies within
		 * the prior word's width of its end and at least 2 before the end of
		 * the found word.
		 */
		if ((wordNum.Value > priorWdNum) && (priorWdNum > 0)) {
			if (priorWdNum == 1)
				prevEndPos = 0;
			else
				prevEndPos = wdInfo.IntAtIndex(priorWdNum - 1);
			// Example: ends 5, 12, 20, charPos 13 and priorWdNum 2 find word 3; 13-12 = 1 is
			// within 12-5 = 7 and 20-13 = 7 is at least 2, so word 2 is returned. priorWdNum is
			// below wordNum here, so every index read is within nWords.
			if ((charPos - wdInfo.IntAtIndex(priorWdNum)) <= (wdInfo
					.IntAtIndex(priorWdNum) - prevEndPos)) {
				if ((wdInfo.IntAtIndex(wordNum.Value) - charPos) >= 2)
					wordNum.Value = (short) (wordNum.Value - 1);
			}
		}
	}

	// Returns the justification of a paragraph and the tab table.
	public void GetJustifyInfo(int paragraphIndex,
			@ValueTypeParameter VarParameter<Integer> theJustify,
			@ValueTypeParameter VarParameter<Integer> numTabs,
			VarParameter<TTabTableArray> theTabs,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		int paragraphNum;
		int nInt, justifyIndx;
		boolean aError;

		aError = hasError.Value;
		// Paragraph numbers use the same offset as verse numbers.
		paragraphNum = paragraphIndex + 32767 - 1; /* offset paragraph number to index */

		/* get justification */
		if (paragraphNum >= this.fNVerses) {
			nInt = 0; /* left justification */
			// A paragraph past the last one gets left justification and clears any error passed
			// in.
			aError = false;
		} else {
			// One two-byte justification value per paragraph.
			justifyIndx = this.fJustifyPtrsFPos + (paragraphNum * 2);
			zalviVan.__Global.SetPositionMode(this.fTheFile, (short) -1);
			VarParameter<Boolean> errorVP = new VarParameter<>(aError);
			nInt = this.fTheFile.PosReadFileINT(justifyIndx, true,
					errorVP);
			aError = errorVP.Value;
		}

		theJustify.Value = nInt;

		numTabs.Value = this.fNumTabs;
		// The tab table is returned by reference; it is the list's own and is cleared by Free.
		theTabs.Value = this.fTheTabs;

		hasError.Value = aError;
	}

	// Reads the style runs of a paragraph into styleInfo.
	public void GetStyleInfo(THelpStyleArray styleInfo,
			int paragraphIndex, @ValueTypeParameter VarParameter<Integer> nStyles,
			boolean canUsePrevStyle, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int stylesFPos;
		boolean insertedOne;
		VarParameter<Integer> nStylesVP, stylesFPosVP;
		VarParameter<Boolean> errorVP;
		stylesFPos = 0;
		insertedOne = false;

		// With no styles in the file, styleInfo and hasError are left unchanged.
		if (0 == this.fNStyles)
			nStyles.Value = 0;
		else {
			zalviVan.__Global.SetPositionMode(this.fTheFile, (short) -1);
			nStylesVP = new VarParameter<>(nStyles.Value);
			stylesFPosVP = new VarParameter<>(stylesFPos);
			errorVP = new VarParameter<>(hasError.Value);
			getStylesPointer(paragraphIndex, nStylesVP, stylesFPosVP, errorVP);
			nStyles.Value = nStylesVP.Value;
			stylesFPos = stylesFPosVP.Value;
			hasError.Value = errorVP.Value;

			if (canUsePrevStyle) {
				// When the paragraph has no styles of its own, the single record just before its
				// position is borrowed; at the start of the style area the clamp reads the first
				// record instead.
				insertedOne = (nStyles.Value == 0);
				if (insertedOne) {
					nStyles.Value = 1;
					stylesFPos = stylesFPos - 12;
					if (stylesFPos < this.fStyleFPos)
						stylesFPos = this.fStyleFPos;
				}
			}

			if (!hasError.Value) {
				errorVP = new VarParameter<>(hasError.Value);
				styleInfo.ReadStylesFromFile(this.fTheFile, nStyles.Value,
						stylesFPos, errorVP);
				hasError.Value = errorVP.Value;
			}

			// Applies only when at least two styles were read without error.
			if (((nStyles.Value > 1) && !hasError.Value)
					&& styleInfo.StartCharAtIndex(nStyles.Value) <= styleInfo
							.StartCharAtIndex(nStyles.Value - 1))
				/* drop a last style that does not start after the one before it */
				nStyles.Value = nStyles.Value - 1;

			// Out-of-range face values are replaced before the styles are used.
			if (!hasError.Value)
				checkBadStyles(nStyles.Value, styleInfo);

			// A borrowed style is made to start at character 0; otherwise, if the first style
			// starts later and a record precedes it, that record is prepended to cover the opening
			// characters.
			if ((canUsePrevStyle && !hasError.Value)) {
				if (insertedOne)
					/* the borrowed previous style applies from the start */
					styleInfo.SetStartCharAtIndex(0, 1);
				else if ((styleInfo.StartCharAtIndex(1) > 0)
						&& (stylesFPos > this.fStyleFPos)) {
					nStylesVP = new VarParameter<>(nStyles.Value);
					stylesFPosVP = new VarParameter<>(stylesFPos);
					errorVP = new VarParameter<>(hasError.Value);
					insertPreviousStyle(nStylesVP, stylesFPosVP, styleInfo, errorVP);
					nStyles.Value = nStylesVP.Value;
					hasError.Value = errorVP.Value;
				}
			}
		}
	}

	/**
	 * Finds how many style records a paragraph has and where they start; unlike the character and
	 * word tables, entry k here is where paragraph k's styles begin.
	 */
	void getStylesPointer(int paragraphIndex,
			@ValueTypeParameter VarParameter<Integer> nStyles,
			@ValueTypeParameter VarParameter<Integer> stylesFPos,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		int paragraphNum, pointerFPos;
		int[] nLongs = new int[2];
		int nStylesReallyBack;
		VarParameter<Boolean> errorVP;

		nStylesReallyBack = 0;
		paragraphNum = paragraphIndex + 32767 - 1; /* offset paragraph number to index */
		// Example: entries 0, 2, 5 give paragraph 1 the pair 2 and 5, which is 3 records starting
		// at fStyleFPos + 24.
		pointerFPos = this.fStylePtrsFPos + paragraphNum * 4;
		if (paragraphNum >= this.fNVerses) {
			// Past the last paragraph, every record from entry fNVerses to the end of the style
			// area is returned.
			pointerFPos = this.fStylePtrsFPos + this.fNVerses * 4;
			VarParameter<Integer> nStylesReallyBackVP = new VarParameter<>(nStylesReallyBack);
			errorVP = new VarParameter<>(hasError.Value);
			this.fTheFile.PosReadLongInt(nStylesReallyBackVP,
					pointerFPos, true, errorVP);
			nStylesReallyBack = nStylesReallyBackVP.Value;
			hasError.Value = errorVP.Value;

			nStyles.Value = this.fNStyles - nStylesReallyBack;
			stylesFPos.Value = this.fStyleFPos + nStylesReallyBack * 12;
		} else {
			/* crack second longint to get number of style specs. */
			VarParameter<int[]> nLongsVP = new VarParameter<>(nLongs);
			errorVP = new VarParameter<>(hasError.Value);
			this.fTheFile.PosReadLongPair(nLongsVP,
					pointerFPos, true, errorVP);
			nLongs = nLongsVP.Value;
			hasError.Value = errorVP.Value;
			if (!hasError.Value) {
				nStyles.Value = nLongs[1] - nLongs[0];
				// A count larger than all styles in the file is treated as a read error, and the
				// position is then left unset.
				hasError.Value = (nStyles.Value > this.fNStyles);
			}

			if (!hasError.Value)
				stylesFPos.Value = this.fStyleFPos + nLongs[0] * 12;
		}
		// A negative difference is clamped to zero styles.
		if (nStyles.Value < 0)
			nStyles.Value = 0;
	}

	/**
	 * Faces 0 to 31 are kept; any other value is set to 3.
	 */
	static void checkBadStyles(int nStyles, THelpStyleArray styleInfo) {

		boolean fixIt;
		int iStyle;
		short face;

		for (iStyle = 1; iStyle <= nStyles; ++iStyle) {
			face = (short) styleInfo.FaceAtIndex(iStyle);
			fixIt = (face < 0) || (face > 31); /*
												 * 0-31 ok; else bogus
												 */
			if (fixIt)
				styleInfo.SetFaceAtIndex(3, iStyle);
		}
	}

	/**
	 * Reads the record 12 bytes before stylesFPos into the front of styleInfo, adds one to the
	 * count and makes it start at character 0; the caller checks that such a record exists.
	 */
	void insertPreviousStyle(@ValueTypeParameter VarParameter<Integer> nStyles,
			@ValueTypeParameter VarParameter<Integer> stylesFPos, THelpStyleArray styleInfo,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		nStyles.Value = nStyles.Value + 1;
		stylesFPos.Value = stylesFPos.Value - 12;
		VarParameter<Boolean> errorVP = new VarParameter<>(hasError.Value);
		styleInfo.PrependStyleFromFile(this.fTheFile, stylesFPos.Value,
				errorVP);
		hasError.Value = errorVP.Value;
		styleInfo.SetStartCharAtIndex(0, 1);
	}

	// =============================================================================
	// =============================================================================

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}
	
	/**
	 * Lets the object framework create TDisplayList instances without naming the class.
	 */
	public static class MetaClass extends TObject.MetaClass {
		
		/**
		 * Single shared instance returned by GetMetaClass.
		 */
		public static final MetaClass Instance = new MetaClass();
		
		protected MetaClass() {
		}

		@Override
		public Class ActualType() {
			return TDisplayList.class;
		}
		
		@Override
		public Object new__2() {
			return new TDisplayList();
		}
		
		/**
		 * Forwards to the full constructor and copies its error flag back to the caller.
		 */
		public Object new_(TFile aFile, TProtoVersion fromVersion, boolean fillIndexArray,
				boolean isGreek, boolean noCharOffset, boolean useTextStyling,
				@ValueTypeParameter VarParameter<Boolean> hasError) {
			final Object result;
			
			final VarParameter<Boolean> hasErrorVP = new VarParameter<>(hasError.Value);
			result = new TDisplayList(aFile, fromVersion, fillIndexArray,
					isGreek, noCharOffset, useTextStyling, hasErrorVP);
			hasError.Value = hasErrorVP.Value; // update the output [VarParameter]
			
			return result;
		}
		
	}

}
