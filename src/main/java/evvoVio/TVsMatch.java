/*
 * Maps verse numbers between a text's own book and verse layout and a standard book and verse
 * numbering, so a verse from one version can be found in another version of the same corpus. The
 * constructor reads from a TFile either a newer format with per-book match and inverse arrays
 * (fillInverseTable, fillMatchInfo) or an older format of per-book exception records, and reports
 * read failures through hasError. For the older format, InitBookExceptionPtrs must run afterwards:
 * it turns chapter/verse exceptions into book-relative numbers, may insert missing records, and
 * then InitMatchArrays builds the per-book arrays. FixVsNum, BkVsNumToStdBkVsNum and
 * StdBkVsNumToBkVsNum then use fTxtToStdBk, fStdToTxtBk and each book's fMatch/fInvMatch to
 * translate numbers.
 */
package evvoVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TIntArray;

import zalviVan.TFile;

public class TVsMatch extends TObject {

	/**
	 * Version and table whose numbering this object translates from; FixVsNum compares
	 * fFromVersion with the target version by identity and by fTheCorpus.
	 */
	public TProtoVersion fFromVersion;
	public TVsTable fFromTable;
	/**
	 * Number of books in the source, taken from fromTable when one is given, otherwise from
	 * fromVersion; every per-book loop and the size of fMatchInfo depend on it.
	 */
	public short fNBooks;
	public TBookMatchObjArray fMatchInfo;
	/**
	 * 1-based arrays: fTxtToStdBk maps a text book index to a standard book number and fStdToTxtBk
	 * does the reverse, where 0 means no text book; fNumInvBooks is the highest valid index of
	 * fStdToTxtBk.
	 */
	public TIntArray fTxtToStdBk;
	public short fNumInvBooks;
	public TIntArray fStdToTxtBk;
	public short fNumMissing;
	/**
	 * Missing-verse records and their per-book pointers; only the older format with a negative
	 * exception count fills them, and InitBookExceptionPtrs drops them once it is done.
	 */
	public TIntArray fMissingPtrs;
	public TXVsMatchArray fMissing;
	/**
	 * fBookXPtrs(book) is 0 for a book without exceptions, otherwise the index in fBookX of a
	 * header entry whose NXinBk count n is followed by the book's n records; fNumXRec counts all
	 * entries, and fUsesTable is set when the stored count was negative.
	 */
	public TIntArray fBookXPtrs;
	public boolean fUsesTable;
	public short fNumXRec;
	public TXVsMatchArray fBookX;

	public TVsMatch(TFile aFile, TProtoVersion fromVersion, TVsTable fromTable, boolean useNewTable, @ValueTypeParameter VarParameter<Boolean> hasError ) {
		int nBooks;
		int nXRec;
		int iBook;

		fFromVersion = fromVersion;
		fFromTable = fromTable;
		// InitBookExceptionPtrs, InsertMissingNumbers and IsVerseZero read fFromTable, so they
		// require that a non-null fromTable was passed here.
		if (fromTable == null)
			fNBooks = (short) fromVersion.fNBks;
		else
			fNBooks = (short) fromTable.fNBks;
		
		nBooks = fNBooks;
		fMatchInfo = new TBookMatchObjArray();
		// One match record per book, 1-based; fillMatchInfo and the InitMatchArrays helpers later
		// fill them by book index.
		for (iBook = 1; iBook <= nBooks; iBook++) {
			TBookMatchRec tempBookMatch = new TBookMatchRec();
			tempBookMatch.ITBookMatchRec();
			fMatchInfo.AddObject(tempBookMatch);
		}

		hasError.Value = false;

		//Get Text versus Standard Book Numbers
		fTxtToStdBk = new TIntArray();
		// Each read gets a fresh VarParameter seeded with the current error state, and the result
		// is copied back, so hasError ends up holding whatever the last reader call set.
		VarParameter<Boolean> errorRef = new VarParameter<>( hasError.Value );
		zalviVan.__Global.FillIntArrayFromFile(aFile, fTxtToStdBk, -1, 1, nBooks, errorRef);
		hasError.Value = errorRef.Value;

		// Newer format: the reverse book table is computed from fTxtToStdBk instead of read; the
		// older format stores a fixed 100-entry reverse table in the file right after the forward
		// one.
		if (useNewTable) {
			VarParameter<Boolean> inverseErrorRef = new VarParameter<>( hasError.Value );
			fillInverseTable(inverseErrorRef);
			hasError.Value = inverseErrorRef.Value;
		} else {
			fNumInvBooks = (short) 100;
			fStdToTxtBk = new TIntArray();
			VarParameter<Boolean> stdErrorRef = new VarParameter<>( hasError.Value );
			zalviVan.__Global.FillIntArrayFromFile(aFile, fStdToTxtBk, -1, 1, 100, stdErrorRef);
			hasError.Value = stdErrorRef.Value;
		}
		fNumMissing = 0;
		fMissingPtrs = null;
		fMissing = null;

		// File order after the book tables: the newer format has the per-book match data next; the
		// older format has exception pointers, a signed count, the exception records, and
		// optionally the missing-verse section.
		if (useNewTable) {
			VarParameter<Boolean> matchErrorRef = new VarParameter<>( hasError.Value );
			fillMatchInfo(aFile, matchErrorRef);
			hasError.Value = matchErrorRef.Value;
		} else {
			//get exception pointers
			fBookXPtrs = new TIntArray();
			VarParameter<Boolean> ptrsErrorRef = new VarParameter<>( hasError.Value );
			zalviVan.__Global.FillIntArrayFromFile(aFile, fBookXPtrs, -1, 1, nBooks, ptrsErrorRef);
			hasError.Value = ptrsErrorRef.Value;

			//get number of exceptions
			VarParameter<Boolean> countErrorRef = new VarParameter<>( hasError.Value );
			nXRec = zalviVan.__Global.ReadLongInt(aFile, countErrorRef);
			hasError.Value = countErrorRef.Value;
			// A negative stored count flags that the missing-verse section follows, and its
			// magnitude is the record count; for example -12 gives fUsesTable true and 12 records.
			fUsesTable = nXRec < 0;
			fNumXRec = (short) zenroVio.__Global.ABS(nXRec);

			//read in the exceptions
			fBookX = new TXVsMatchArray(fNumXRec  );
			VarParameter<Boolean> xRecErrorRef = new VarParameter<>( hasError.Value );
			// Each exception record is read as 3 ints, so fNumXRec*3 values fill the array.
			zalviVan.__Global.FillIntArrayFromFile(aFile, fBookX, -1, 1, fNumXRec  * 3, xRecErrorRef);
			hasError.Value = xRecErrorRef.Value;
			if (fUsesTable) {
				//read missing verse exception pointers
				fMissingPtrs = new TIntArray();
				VarParameter<Boolean> missingPtrsErrorRef = new VarParameter<>( hasError.Value );
				zalviVan.__Global.FillIntArrayFromFile(aFile, fMissingPtrs, -1, 1, nBooks, missingPtrsErrorRef);
				hasError.Value = missingPtrsErrorRef.Value;

				//read missing verse count
				VarParameter<Boolean> missingCountErrorRef = new VarParameter<>( hasError.Value );
				// Only the magnitude of the missing-verse count is used.
				nXRec = zalviVan.__Global.ReadLongInt(aFile, missingCountErrorRef);
				hasError.Value = missingCountErrorRef.Value;
				fNumMissing = (short) zenroVio.__Global.ABS(nXRec);

				//read the missing verses
				fMissing = new TXVsMatchArray(fNumMissing );
				VarParameter<Boolean> missingValuesErrorRef = new VarParameter<>( hasError.Value );
				zalviVan.__Global.FillIntArrayFromFile(aFile, fMissing, -1, 1, fNumMissing *3, missingValuesErrorRef);
				hasError.Value = missingValuesErrorRef.Value;
			}
		}
	}

	/**
	 * Builds fStdToTxtBk as the inverse of fTxtToStdBk. Entries below 1 become 1 and entries above
	 * 4096 become fNBooks, written back into fTxtToStdBk, before the largest value sets the
	 * inverse size. Example: fTxtToStdBk = 1, 2, 40 gives fNumInvBooks 40 and fStdToTxtBk(40) = 3,
	 * with unused slots 0. If two text books map to the same standard book, the later one wins.
	 * When hasError is already true, no clamping happens and the size stays 0.
	 */
	void fillInverseTable(@ValueTypeParameter VarParameter<Boolean> hasError) {
		short maxValue = 0;
		short theValue;
		int iBook;

		if (!hasError.Value)
			for (iBook = 1; iBook <= fNBooks; iBook++) {//sometimes the source file has bad data that needs to be fixed
				theValue = (short) fTxtToStdBk.IntAtIndex(iBook);
				if (theValue < 1) {
					theValue = 1;
					fTxtToStdBk.SetIntAtIndex((short) 1, iBook);
				}
				if (theValue > 4096) {
					theValue = (short) fNBooks;
					fTxtToStdBk.SetIntAtIndex((short) fNBooks, iBook);
				}
				if (theValue > maxValue )
					maxValue = (short) theValue;
			}
		fNumInvBooks = (short) maxValue;
		fStdToTxtBk = new TIntArray(maxValue);
		// Zero-filled first so a standard book with no text book reads as 0, which FixVsNum treats
		// as not in the text.
		for (iBook = 1; iBook <= maxValue; iBook++)
			fStdToTxtBk.AddInt((short) 0);
		// SetIntAtIndex takes the value first and the index second, so text book iBook is stored
		// at the slot of its standard book.
		for (iBook = 1; iBook <= fNBooks; iBook++)
			fStdToTxtBk.SetIntAtIndex((short) iBook, fTxtToStdBk.IntAtIndex(iBook));
	}

	 /**
	  * Reads the newer format's match data. A header of 4 long ints per book comes first, of which
	  * the count, the inverse count and a nonzero-means-data flag are used; then, in book order,
	  * each flagged book's fNumMatch match ints followed by its fNumInvMatch inverse ints. The
	  * exception-record fields are reset because this format has none. The loop stops at the first
	  * read that reports an error.
	  */
	 void fillMatchInfo(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		TBookMatchRec tempBookMatch;
		TBookMatchReadArray readArray;
		int iBook;

		fBookXPtrs = null;
		fBookX = null;
		fUsesTable = false;
		fNumXRec = 0;

		readArray = null;
		// With no books nothing is read and readArray stays null; the loop below then does not
		// run.
		if (fNBooks > 0 ) {
			readArray = new TBookMatchReadArray(fNBooks );
			VarParameter<Boolean> readErrorRef = new VarParameter<>( hasError.Value );
			zalviVan.__Global.FillLongIntArrayFromFile(aFile, readArray, -1, 1, fNBooks  * 4, readErrorRef);
			hasError.Value = readErrorRef.Value;
		}
		for (iBook = 0; iBook < fNBooks && !hasError.Value; iBook++) {
			tempBookMatch = fMatchInfo.GetObject(iBook + 1);
			tempBookMatch.fNumMatch = readArray.NumMatchAtIndex(iBook + 1);
			tempBookMatch.fNumInvMatch = readArray.NumInvMatchAtIndex(iBook + 1);
			boolean haveData;
			// A zero flag means the book has no arrays in the file, so nothing is consumed for it
			// and the next flagged book's data follows directly.
			haveData = readArray.MatchAtIndex(iBook + 1) != 0;
			if (haveData) {
				tempBookMatch.fMatch = new TIntArray(tempBookMatch.fNumMatch );
				VarParameter<Boolean> matchErrorRef = new VarParameter<>( hasError.Value );
				zalviVan.__Global.FillIntArrayFromFile(aFile, tempBookMatch.fMatch, -1, 1, tempBookMatch.fNumMatch , matchErrorRef);
				hasError.Value = matchErrorRef.Value;
				if ( !hasError.Value) {
					tempBookMatch.fInvMatch = new TIntArray(tempBookMatch.fNumInvMatch );
					VarParameter<Boolean> invErrorRef = new VarParameter<>( hasError.Value );
					zalviVan.__Global.FillIntArrayFromFile(aFile, tempBookMatch.fInvMatch, -1, 1, tempBookMatch.fNumInvMatch , invErrorRef);
					hasError.Value = invErrorRef.Value;
				}
			}
		}
		if (readArray != null)
			readArray.Clear();
	}

	static void doXVsMatchRecEndianSwap(VarParameter<XVsMatchRec> aXVsMatch) {
	}

	/**
	 * Clears every owned array and nulls its field, then hands on to the TObject Free.
	 */
	@Override  public void Free() {
		int iBook;

		if (fTxtToStdBk != null) {
			fTxtToStdBk.Clear();
			fTxtToStdBk = null;
		}
		if (fStdToTxtBk != null) {
			fStdToTxtBk.Clear();
			fStdToTxtBk = null;
		}

		if (fBookXPtrs != null) {
			fBookXPtrs.Clear();
			fBookXPtrs = null;
		}
		if (fBookX != null) {
			fBookX.Clear();
			fBookX = null;
		}
		if (fMissingPtrs != null) {
			fMissingPtrs.Clear();
			fMissingPtrs = null;
		}
		if (fMissing != null) {
			fMissing.Clear();
			fMissing = null;
		}

		if (fMatchInfo != null) {
			for (iBook = 1; iBook <= fNBooks; iBook++)
				try {
					fMatchInfo.GetObject(iBook).fMatch.Clear();
					fMatchInfo.GetObject(iBook).fMatch = null;
					fMatchInfo.GetObject(iBook).fInvMatch.Clear();
					fMatchInfo.GetObject(iBook).fInvMatch = null;
				} catch (Throwable E) {
				}
			fMatchInfo.Clear();
			fMatchInfo = null;
		}
		super.Free();
	}

	/**
	 * Older-format second stage, called after the constructor with useNewTable false and a
	 * non-null fromTable. For each book it rewrites the exception records' chapter/verse pairs as
	 * book-relative verse numbers and turns the per-record deltas into a running total, does the
	 * same relative conversion for missing-verse records when fUsesTable is set, then fills gaps
	 * with InsertMissingNumbers only when fUsesTable is false and builds the match arrays.
	 */
	public void InitBookExceptionPtrs() {
		int iBook;
		int delCntr;
		short chapNum;
		short vsNum;
		short delta;
		short lastVss = 0;
		int thePtr;
		int ptrCntr;
		int iChap;
		int mPtr;
		int mCntr;
		int nMiss;
		boolean ignoreMissingVerse = false;

		//convert the chapter/verse references of the book X table into relative verse numbers
		for (iBook = 1; iBook <= fFromTable.fNBks; iBook++) {
			//if there are excepted chapters in the book
			thePtr = fBookXPtrs.IntAtIndex(iBook);
			if (thePtr > 0) {
				// Records for the book sit at thePtr+1 through thePtr+NXinBk(thePtr); the entry at
				// thePtr only holds the count.
				ptrCntr = thePtr + fBookX.NXinBkAtIndex(thePtr);
				delCntr = 0;
				for (iChap = thePtr + 1; iChap <= ptrCntr; iChap++) {
					//convert chapNum and vsNum into relative verse num
					chapNum = (short) fBookX.ChNumAtIndex(iChap);
					vsNum = (short) fBookX.VsNumAtIndex(iChap);
					delta = (short) fBookX.DelAtIndex(iChap);
					VarParameter<Short> absVsRef = new VarParameter<>( lastVss );
					VarParameter<Boolean> ignoreRef = new VarParameter<>( ignoreMissingVerse );
					// Chapter numbers may be stored negative, so the magnitude is passed here
					// while chapNum keeps its sign for later use.
					fFromTable.RefToAbsVs((short) iBook, (short) zenroVio.__Global.ABS(chapNum), (short) vsNum, absVsRef, ignoreRef);
					lastVss = absVsRef.Value;
					ignoreMissingVerse = ignoreRef.Value;
					// Book-relative number: book 1 adds 32767 because its absolute numbers start
					// that far below zero, and later books subtract the verse count up to the
					// previous book.
					if (iBook == 1)
						lastVss += 32767;//(no 0 zero verse)
					else
						lastVss -= fFromTable.fBkVss.IntAtIndex(iBook - 1);//values 0..n (not absolute)
					// delCntr accumulates the negated deltas, so each record stores the total up
					// to itself; for example deltas 1 then 2 store -1 then -3.
					delCntr -= delta;
					fBookX.SetDelAtIndex((short) delCntr, iChap);
					fBookX.SetRelVsNumAtIndex((short) lastVss, iChap);
					// With fUsesTable the record keeps its own negated delta instead of the
					// running total, and its chapter sign flips.
					if (fUsesTable) {
						fBookX.SetChNumAtIndex((short) -chapNum, iChap);
						fBookX.SetDelAtIndex((short) -delta, iChap);
					}
				}
			}
			//if using the table then the missing verses get relative verse numbers too
			if (fUsesTable) {
				//if there are missing verses in the book
				mPtr = fMissingPtrs.IntAtIndex(iBook);
				if (mPtr > 0) {
					nMiss = mPtr + fMissing.NXinBkAtIndex(mPtr);
					for (mCntr = mPtr + 1; mCntr <= nMiss; mCntr++) {
						//each Reclen is 3 words
						chapNum = (short) zenroVio.__Global.ABS(fMissing.ChNumAtIndex(mCntr));
						vsNum = (short) fMissing.VsNumAtIndex(mCntr);

						//find relative vs and convert vs to correct ties
						VarParameter<Short> absVsRef = new VarParameter<>( lastVss );
						VarParameter<Boolean> ignoreRef = new VarParameter<>( ignoreMissingVerse );
						fFromTable.RefToAbsVs((short) iBook, (short) chapNum, (short) vsNum, absVsRef, ignoreRef);
						lastVss = absVsRef.Value;
						ignoreMissingVerse = ignoreRef.Value;
						if (iBook == 1)
							lastVss += 32767;//(no 0 zero verse)
						else
							lastVss -= fFromTable.fBkVss.IntAtIndex(iBook - 1);//values 0..n (not absolute)
						fMissing.SetRelVsNumAtIndex((short) lastVss, mCntr);
					}
				}
			}
		}

		//get match info
		if ( !fUsesTable)
			InsertMissingNumbers();
		InitMatchArrays();
		fMissingPtrs = null;
		fMissing = null;
	}

	/**
	 * Builds per-book match arrays from the relative exception records. For a book with records,
	 * initFillHandle sets fNumMatch from the version's verse table, fillArray fills fMatch and
	 * reports its largest value, initInvFillHandle allocates fInvMatch of that size, and
	 * fillInverseArray fills it. Books without records only get verse counts from initNumVerses,
	 * and their fMatch/fInvMatch are not touched.
	 */
	public void InitMatchArrays ()
	{
		boolean isOK;
		short numMatches = 0;
		int lastBookNum;
		int firstX;
		int lastX;
		int iBook;

		//initialize match and invmatch arrays
		//for each book in list
		isOK = true;
		for (iBook = 0; iBook < fNBooks && isOK; iBook++) {
			//if there are exceptions in the book
			lastBookNum = fBookXPtrs.IntAtIndex(iBook + 1);
			if (lastBookNum > 0) {
				firstX = lastBookNum + 1;
				lastX = lastBookNum + fBookX.NXinBkAtIndex(lastBookNum);
				VarParameter<Boolean> fillOkRef = new VarParameter<>( isOK );
				initFillHandle((short) (iBook + 1), fillOkRef);
				isOK = fillOkRef.Value;
				if (isOK) {
					VarParameter<Short> maxRef = new VarParameter<>( numMatches );
					fillArray((short) (iBook + 1), (short) firstX, (short) lastX, maxRef);
					numMatches = maxRef.Value;
					VarParameter<Boolean> invOkRef = new VarParameter<>( isOK );
					initInvFillHandle((short) (iBook + 1), (short) numMatches, invOkRef);
					isOK = invOkRef.Value;
				}
				if (isOK)
					fillInverseArray((short) (iBook + 1));
			} else
				//no exceptions: only the verse counts are set
				initNumVerses((short) (iBook + 1));
		}
	}

	/**
	 * Creates an empty fMatch for the book and sets fNumMatch to the book's verse count, read from
	 * fFromVersion.fVsTable rather than from fFromTable.
	 */
	void initFillHandle (short iBook, @ValueTypeParameter VarParameter<Boolean> isOK)
	{
		short numVerses = 0;
		boolean hasError = false;
		TVsTable fVsTable;

		fVsTable = fFromVersion.fVsTable;
		VarParameter<Short> versesRef = new VarParameter<>( numVerses );
		fVsTable.NumVersesInBook((short) iBook, versesRef);
		numVerses = versesRef.Value;
		fMatchInfo.GetObject(iBook).fMatch = new TIntArray();
		fMatchInfo.GetObject(iBook).fNumMatch = numVerses;

		isOK.Value = ! hasError;
	}

	/**
	 * Allocates fInvMatch with capacity maxValue, the largest value fillArray wrote, and records
	 * that as fNumInvMatch.
	 */
	void initInvFillHandle (short iBook, short maxValue, @ValueTypeParameter VarParameter<Boolean> isOK)
	{
		boolean hasError = false;
		fMatchInfo.GetObject(iBook).fInvMatch = new TIntArray(maxValue );
		fMatchInfo.GetObject(iBook).fNumInvMatch = maxValue;

		isOK.Value = ! hasError;
	}

	/* Local Functions - */
	static void getNumKJVVerses (short iBook, @ValueTypeParameter VarParameter<Short> numVerses)
	{
		// Returns a fixed verse count for book numbers 1 through 66 and 0 for any other number;
		// fillArray uses it as the starting value when numbering skipped verses.
		switch( iBook ) {
		case 1: numVerses.Value = (short) 1533; break;
		case 2: numVerses.Value = (short) 1213; break;
		case 3: numVerses.Value = (short) 859; break;
		case 4: numVerses.Value = (short) 1288; break;
		case 5: numVerses.Value = (short) 959; break;
		case 6: numVerses.Value = (short) 658; break;
		case 7: numVerses.Value = (short) 618; break;
		case 8: numVerses.Value = (short) 85; break;
		case 9: numVerses.Value = (short) 810; break;
		case 10: numVerses.Value = (short) 695; break;
		case 11: numVerses.Value = (short) 816; break;
		case 12: numVerses.Value = (short) 719; break;
		case 13: numVerses.Value = (short) 942; break;
		case 14: numVerses.Value = (short) 822; break;
		case 15: numVerses.Value = (short) 280; break;
		case 16: numVerses.Value = (short) 406; break;
		case 17: numVerses.Value = (short) 167; break;
		case 18: numVerses.Value = (short) 1070; break;
		case 19: numVerses.Value = (short) 2577; break;
		case 20: numVerses.Value = (short) 915; break;
		case 21: numVerses.Value = (short) 222; break;
		case 22: numVerses.Value = (short) 117; break;
		case 23: numVerses.Value = (short) 1292; break;
		case 24: numVerses.Value = (short) 1364; break;
		case 25: numVerses.Value = (short) 154; break;
		case 26: numVerses.Value = (short) 1273; break;
		case 27: numVerses.Value = (short) 357; break;
		case 28: numVerses.Value = (short) 197; break;
		case 29: numVerses.Value = (short) 73; break;
		case 30: numVerses.Value = (short) 146; break;
		case 31: numVerses.Value = (short) 21; break;
		case 32: numVerses.Value = (short) 48; break;
		case 33: numVerses.Value = (short) 105; break;
		case 34: numVerses.Value = (short) 47; break;
		case 35: numVerses.Value = (short) 56; break;
		case 36: numVerses.Value = (short) 53; break;
		case 37: numVerses.Value = (short) 38; break;
		case 38: numVerses.Value = (short) 211; break;
		case 39: numVerses.Value = (short) 55; break;
		case 40: numVerses.Value = (short) 1071; break;
		case 41: numVerses.Value = (short) 678; break;
		case 42: numVerses.Value = (short) 1151; break;
		case 43: numVerses.Value = (short) 879; break;
		case 44: numVerses.Value = (short) 1007; break;
		case 45: numVerses.Value = (short) 433; break;
		case 46: numVerses.Value = (short) 437; break;
		case 47: numVerses.Value = (short) 257; break;
		case 48: numVerses.Value = (short) 149; break;
		case 49: numVerses.Value = (short) 155; break;
		case 50: numVerses.Value = (short) 104; break;
		case 51: numVerses.Value = (short) 95; break;
		case 52: numVerses.Value = (short) 89; break;
		case 53: numVerses.Value = (short) 47; break;
		case 54: numVerses.Value = (short) 113; break;
		case 55: numVerses.Value = (short) 83; break;
		case 56: numVerses.Value = (short) 46; break;
		case 57: numVerses.Value = (short) 25; break;
		case 58: numVerses.Value = (short) 108; break;
		case 59: numVerses.Value = (short) 303; break;
		case 60: numVerses.Value = (short) 105; break;
		case 61: numVerses.Value = (short) 61; break;
		case 62: numVerses.Value = (short) 105; break;
		case 63: numVerses.Value = (short) 13; break;
		case 64: numVerses.Value = (short) 14; break;
		case 65: numVerses.Value = (short) 25; break;
		case 66: numVerses.Value = (short) 404; break;
		default: numVerses.Value = (short) 0;
		}
	}

	/**
	 * Fills fMatch for one book by walking records rFirst..rLast in order. Between records each
	 * index iKJV gets the next text number iTxt. A record with a positive chapter number (skipped
	 * verses) gives further indexes values counting up from the book's getNumKJVVerses count; a
	 * record with a nonpositive chapter number (added verses) advances iTxt by its delta step.
	 * Remaining indexes up to fNumMatch continue the iTxt sequence, and maxValue returns the
	 * largest value written.
	 */
	void fillArray (short iBook, short rFirst, short rLast, @ValueTypeParameter VarParameter<Short> maxValue)
	{
		short numExtraVerses = 0;
		int theDel;
		short prevDel;
		short theChapNum;
		short absBkNum;
		int bkNumKJV;
		int iRelVs;
		short theRelVs;
		int iKJV;
		int iTxt;
		TIntArray theMatchA;

		//get kjv book num
		absBkNum = (short) fTxtToStdBk.IntAtIndex(iBook);
		// The fixed count is looked up by the standard book number, not by the text index.
		VarParameter<Short> kjvRef = new VarParameter<>( numExtraVerses );
		getNumKJVVerses((short) absBkNum, kjvRef);
		bkNumKJV = kjvRef.Value;

		//number of verses in this book
		numExtraVerses = (short) fMatchInfo.GetObject(iBook).fNumMatch;
		prevDel = 0;
		iKJV = 0;
		iTxt = 0;
		theMatchA = fMatchInfo.GetObject(iBook).fMatch;
		maxValue.Value = (short) 0;
		for (iRelVs = rFirst; iRelVs <= rLast  ; iRelVs++) {
			theRelVs = (short) fBookX.RelVsNumAtIndex(iRelVs);
			theDel = (short) fBookX.DelAtIndex(iRelVs);
			theChapNum = (short) fBookX.ChNumAtIndex(iRelVs);
			// Example: one record with relVs 4, chapter -1, del 2, prevDel 0 and fNumMatch 6:
			// indexes 1-3 get 1-3, iTxt then jumps to 5, and indexes 4-6 get 6-8, so maxValue is
			// 8.
			while (iKJV < theRelVs - 1 ) {
				iKJV++;
				iTxt++;
				theMatchA.SetIntAtIndex((short) iTxt, iKJV);
				if (iTxt > maxValue.Value)
					maxValue.Value = (short) iTxt;
			}
			if (theChapNum > 0 ) {//skipped verses
				// Stored deltas are running totals, so theDel - prevDel is this record's own step;
				// with relVs 4, del -2 and a fixed count N, indexes 4 and 5 get N+1 and N+2.
				while (iKJV < theRelVs - 1 - (theDel - prevDel)) {
					iKJV++;
					bkNumKJV++;
					theMatchA.SetIntAtIndex((short) bkNumKJV, iKJV);
					if (bkNumKJV > maxValue.Value)
						maxValue.Value = (short) bkNumKJV;
				}
			} else//added verses
				iTxt += theDel - prevDel;
			prevDel = (short) theDel;
		}

		//now ADD missing chapter verses in order to match full KJV verse list
		while (iKJV < numExtraVerses ) {
			iKJV++;
			iTxt++;
			theMatchA.SetIntAtIndex((short) iTxt, iKJV);
			if (iTxt > maxValue.Value)
				maxValue.Value = (short) iTxt;
		}
	}

	/**
	 * Clears fInvMatch over its fNumInvMatch slots, then for each index i of fMatch stores i at
	 * slot fMatch(i); slots that no index maps to stay 0. With fMatch 1,2,3,6,7,8 this gives
	 * 1,2,3,0,0,4,5,6.
	 */
	void fillInverseArray (short iBook)
	{
		short maxValue;
		int iMatch;
		int iTxt;

		TBookMatchRec tempBookMatch;
		TIntArray theInvMatchA;
		TIntArray theMatchA;

		tempBookMatch = fMatchInfo.GetObject(iBook);
		maxValue = (short) tempBookMatch.fNumInvMatch;
		theInvMatchA = tempBookMatch.fInvMatch;
		theMatchA = tempBookMatch.fMatch;
		for (iTxt = 1; iTxt <= maxValue; iTxt++)
			theInvMatchA.SetIntAtIndex((short) 0, iTxt);
		maxValue = (short) fMatchInfo.GetObject(iBook).fNumMatch ;
		for (iMatch = 1; iMatch <= maxValue; iMatch++)
			theInvMatchA.SetIntAtIndex((short) iMatch, theMatchA.IntAtIndex(iMatch));
	}

	/**
	 * A book without exceptions needs no arrays: both counts equal the version table's verse
	 * count.
	 */
	void initNumVerses (short iBook)
	{
		short numVerses = 0;

		TVsTable fVsTable;

		fVsTable = fFromVersion.fVsTable;
		VarParameter<Short> versesRef = new VarParameter<>( numVerses );
		fVsTable.NumVersesInBook((short) iBook, versesRef);
		numVerses = versesRef.Value;
		fMatchInfo.GetObject(iBook).fNumMatch = numVerses;
		fMatchInfo.GetObject(iBook).fNumInvMatch  = numVerses;
	}

	/**
	 * For each chapter of fFromTable that has chapter exceptions, builds one XVsMatchRec per
	 * exception and inserts it into the owning book's records. A chapter is skipped when its book
	 * already has records whose first relative verse is 1. Chapters are visited in ascending
	 * order, so theBook only moves forward.
	 */
	public void InsertMissingNumbers()
	{
		int fPtr;
		int theBook;
		XVsMatchRec aMatch;
		int cPtr;
		int iChap;
		TExceptionArray chapX;
		TIntArray chapXPtrs;
		short nChapters;
		int lChap;
		int theRefVerse;
		short refVs = 0;
		short diff = 0;
		short xChapPtrNum;

		//for each chapter that's in the exceptions
		chapXPtrs = fFromTable.fChapXPtrs;
		chapX = fFromTable.fChapX;
		nChapters = (short) fFromTable.fNChaps;
		theBook = 1;
		for (iChap = 1; iChap <= nChapters; iChap++) {
			xChapPtrNum = (short) chapXPtrs.IntAtIndex(iChap);
			if (xChapPtrNum > 0 ) {
				//find the book holding this chapter
				while (fFromTable.fBkChaps.IntAtIndex(theBook) < iChap && theBook < fFromTable.fNBks)
					theBook++;

				fPtr = fBookXPtrs.IntAtIndex(theBook);
				if (fPtr == 0 || fBookX.RelVsNumAtIndex( fPtr+1) != 1) {
					lChap = chapX.GetNXInChapAtIndex(xChapPtrNum) + xChapPtrNum;
					for (cPtr = xChapPtrNum + 1; cPtr <= lChap  ; cPtr++) {
						VarParameter<Short> refVsRef = new VarParameter<>( refVs );
						VarParameter<Short> diffRef = new VarParameter<>( diff );
						chapX.GetExceptionAtIndex(cPtr, refVsRef, diffRef);
						refVs = refVsRef.Value;
						diff = diffRef.Value;
						aMatch = new XVsMatchRec();
						aMatch.setdel(diff);
						// Subtracting the previous exception's diff leaves the step between
						// consecutive diffs; the first exception in the chapter keeps its diff.
						if (cPtr > xChapPtrNum + 1)
							aMatch.setdel((short) (aMatch.getdel() - chapX.GetDiffAtIndex(cPtr - 1)));
						theRefVerse = refVs;
						//recover reference val if was set by reptls
						if ((theRefVerse  < -256 ))
							theRefVerse = theRefVerse + 32767 + 32767 + 2; //prep for mod
						if (theRefVerse < 0)
							theRefVerse = zenroVio.__Global.ABS(theRefVerse);
						if ((theRefVerse  >= 256 ))
							theRefVerse = theRefVerse % 256; //recovers val from reptl mod encoding
						aMatch.setrelVsNum((short) theRefVerse);
						// Adds the chapter's start to get an absolute number (chapter 1 starts
						// 32767 below zero), checks it for verse zero, then makes it book-relative
						// as InitBookExceptionPtrs does.
						if (iChap == 1)
							aMatch.setrelVsNum((short) (aMatch.getrelVsNum() - 32767));
						else
							aMatch.setrelVsNum((short) (aMatch.getrelVsNum() + fFromTable.fChapVss.IntAtIndex(iChap - 1)));
						//skip verse zero
						if ( !IsVerseZero((short) aMatch.getrelVsNum())) {
							if (theBook == 1)
								aMatch.setrelVsNum((short) (aMatch.getrelVsNum() + 32767));
							else
								aMatch.setrelVsNum((short) (aMatch.getrelVsNum() - fFromTable.fBkVss.IntAtIndex(theBook - 1)));
							// A chapter number of -1 sends the record down fillArray's
							// added-verses branch.
							aMatch.setchNum((short) -1);
							VarParameter<XVsMatchRec> matchRef = new VarParameter<>( aMatch );
							InsertNewMatchRec((short) theBook, matchRef);
							aMatch = matchRef.Value;
						}
					}
				}
			}
		}
	}

	/**
	 * Inserts one record into a book's part of fBookX, ordered by relative verse. A book without
	 * records also needs a header entry, so nInsert becomes 2. fixRStart picks the position and
	 * adjusts deltas, offsetPtrs shifts entries when the position lies within the existing
	 * fNumXRec entries, then the header count and fNumXRec grow and fixFollowingPtrs moves later
	 * books' pointers by nInsert.
	 */
	public void InsertNewMatchRec (short bkNum, VarParameter<XVsMatchRec> aMatch)
	{
		//this routine inserts a missing record into the XVsMatchRec array
		//bkNum is the book to insert to missing value into
		//aMatch is the match rec to be inserted
		short rStart;
		int nInsert;
		int saveRStart;
		boolean isNewBook;
		XVsMatchRec myXVsMatchRec;

		rStart = (short) fBookXPtrs.IntAtIndex(bkNum);
		nInsert = 1;
		saveRStart = rStart;
		isNewBook = rStart == 0;
		if (isNewBook) {
			nInsert++;
			myXVsMatchRec = new XVsMatchRec();
			fBookX.AddXVsMatchRec(myXVsMatchRec);
		}
		myXVsMatchRec = new XVsMatchRec();
		fBookX.AddXVsMatchRec(myXVsMatchRec);
		VarParameter<Short> rStartRef = new VarParameter<>( rStart );
		VarParameter<XVsMatchRec> aMatchRef = new VarParameter<>( aMatch.Value );
		fixRStart((short) bkNum, rStartRef, aMatchRef);
		rStart = rStartRef.Value;
		aMatch.Value = aMatchRef.Value;
		if (fNumXRec  > rStart - 1 )
			offsetPtrs((short) rStart, (short) nInsert);
		// For a new book the header goes at rStart with count 1 and the record right after it;
		// otherwise the existing header at saveRStart is incremented.
		if (isNewBook) {
			fBookXPtrs.SetIntAtIndex((short) rStart , bkNum);
			fBookX.SetnXinBkAtIndex((short) 1 , rStart );
			rStart++;
		} else
			fBookX.SetnXinBkAtIndex((short) (fBookX.NXinBkAtIndex(saveRStart) + 1) , saveRStart );
		fBookX.SetXVsMatchRecAtIndex(aMatch.Value, rStart );
		fNumXRec += nInsert;
		fixFollowingPtrs((short) bkNum, (short) nInsert);
	}

	/**
	 * Finds where the record goes. With no records for the book it takes the pointer of the next
	 * later book that has records, or the end position fNumXRec+1. Otherwise it scans the book's
	 * records for the first with a larger relative verse; that record and those after it in the
	 * book get the new delta added, since deltas are running totals. If none is larger, the
	 * position is just past the book's last record.
	 */
	void fixRStart (short bkNum, @ValueTypeParameter VarParameter<Short> rStart, VarParameter<XVsMatchRec> aMatch)
	{
		int rEnd;
		int theRec;
		int i;
		boolean found;

		if (rStart.Value == 0 ) {
			i = bkNum;
			while (i < fNBooks && rStart.Value == 0 ) {
				i++;
				rStart.Value = (short) fBookXPtrs.IntAtIndex(i);
			}
			if (rStart.Value == 0)
				rStart.Value = (short) (fNumXRec + 1);
		} else {
			found = false;
			theRec = rStart.Value + 1;
			rEnd = rStart.Value + fBookX.NXinBkAtIndex(rStart.Value);
			// Example: header at 10 with records 11-13 holding relative verses 5, 9, 20 and a new
			// verse 10: the scan stops at 13, record 13 gets the new delta, and the new record
			// adds the delta of record 12.
			while ((rStart.Value < rEnd && !found)) {
				rStart.Value = (short) (rStart.Value + 1);
				found = fBookX.RelVsNumAtIndex(rStart.Value) > aMatch.Value.getrelVsNum();
			}
			if (found) {
				for (i = rStart.Value; i <= rEnd; i++)
					fBookX.SetDelAtIndex((short) (fBookX.DelAtIndex(i) + aMatch.Value.getdel()) , i );
			} else
				rStart.Value = (short) (rStart.Value + 1);
			if (rStart.Value > theRec)//if the rec ins is inside existing recs
				//grab delta of previous verse
				aMatch.Value.setdel((short) (aMatch.Value.getdel() + fBookX.DelAtIndex(rStart.Value - 1)));
		}
	}

	/**
	 * Inserts nInsert blank entries at rStart, moving later entries up.
	 */
	void offsetPtrs (short rStart, short nInsert)
	{
		int iCntr;
		XVsMatchRec myXVsMatchRec;

		for (iCntr = 0; iCntr <= nInsert - 1  ; iCntr++) {
				myXVsMatchRec = new XVsMatchRec();
				fBookX.InsertXVsMatchRecAtIndex(myXVsMatchRec , rStart );
		}
	}

	/**
	 * Books after bkNum that have records get their header pointer raised by nInsert because their
	 * entries moved; pointers of 0 stay 0.
	 */
	void fixFollowingPtrs (short bkNum, short nInsert)
	{
		//fixes pointers to BookX table
		int iBook;
		int ptrVal;

		for (iBook = bkNum + 1; iBook <= fNBooks  ; iBook++) {
			ptrVal = fBookXPtrs.IntAtIndex(iBook);
			if (ptrVal > 0 )
				fBookXPtrs.SetIntAtIndex((short) (ptrVal + nInsert)  , iBook);
		}
	}

	/**
	 * Translates an absolute verse number of this version into the absolute verse number of
	 * newVersion, setting isInText and leaving 0 when the verse has no place there. The same
	 * version returns it unchanged, and a different corpus gives 0. Otherwise the verse's book
	 * goes to a standard book and then to newVersion's text book; the book-relative verse is
	 * mapped through this book's fMatch, then the new book's fInvMatch, and finally made absolute
	 * with newTable's offsets.
	 */
	public void FixVsNum (@ValueTypeParameter VarParameter<Integer> aVsNum, TProtoVersion newVersion, TVsTable newTable, TVsMatch newVsMatch, @ValueTypeParameter VarParameter<Boolean> isInText)
	{
		short absBkNum = 0;
		short newBkNum;
		short bkNum = 0;
		boolean isFillerVerse;
		TBookMatchRec aBookMatch;
		short numVerses = 0;

		isInText.Value = false;

		if (newVersion == fFromVersion)
			isInText.Value = true;
		else if (newVersion.fTheCorpus == fFromVersion.fTheCorpus) {
			//see if any reused filler spaces in source which have encoded book num
			isFillerVerse = aVsNum.Value >= 0x7fff;
			if (isFillerVerse) {
				VarParameter<Integer> aVsRef = new VarParameter<>( aVsNum.Value );
				VarParameter<Short> bkRef = new VarParameter<>( bkNum );
				VarParameter<Short> absBkRef = new VarParameter<>( absBkNum );
				fixFillerVerse(newVsMatch, aVsRef, bkRef, absBkRef);
				aVsNum.Value = aVsRef.Value;
				bkNum = bkRef.Value;
				absBkNum = absBkRef.Value;
			} else {
				VarParameter<Short> bkRef = new VarParameter<>( bkNum );
				fFromTable.AbsVsToBk((short) aVsNum.Value.intValue(), bkRef);
				bkNum = bkRef.Value;
				absBkNum = (short) fTxtToStdBk.IntAtIndex(bkNum);
			}
			//book not in the standard book list of the new version
			if (absBkNum > newVsMatch.fNumInvBooks)
				newBkNum = 0;
			else
				newBkNum = (short) newVsMatch.fStdToTxtBk.IntAtIndex(absBkNum);
			isInText.Value = newBkNum <= newTable.fNBks && newBkNum > 0;
			if (isInText.Value) {
				//a filler verse already holds the relative verse number
				if ( !isFillerVerse) {
					if (bkNum == 1)
						aVsNum.Value = aVsNum.Value + 0x7fff;
					else
						aVsNum.Value = aVsNum.Value - fFromTable.fBkVss.IntAtIndex(bkNum - 1);
					// fMatch is applied only when present and the verse is within fNumMatch;
					// otherwise the relative number passes on unchanged.
					if (aVsNum.Value > 0) {
						aBookMatch = fMatchInfo.GetObject(bkNum);
						if (aVsNum.Value <= aBookMatch.fNumMatch && aBookMatch.fMatch != null )
							aVsNum.Value = (int) aBookMatch.fMatch.IntAtIndex(aVsNum.Value);
					}
				}
				aBookMatch = newVsMatch.fMatchInfo.GetObject(newBkNum);
				//verse beyond the new book: keep verse 1 of a one-verse Helps book, otherwise drop it
				if (aVsNum.Value > aBookMatch.fNumInvMatch ) {
					VarParameter<Short> versesRef = new VarParameter<>( numVerses );
					newTable.NumVersesInBook((short) newBkNum, versesRef);
					numVerses = versesRef.Value;
					if (numVerses == 1 && newVersion.fIsHelps)
						aVsNum.Value = 1;
					else
						aVsNum.Value = 0;
				} else if (aBookMatch.fInvMatch != null && (aVsNum.Value > 0) && (aVsNum.Value <= aBookMatch.fNumInvMatch ))
					aVsNum.Value = (int) aBookMatch.fInvMatch.IntAtIndex(aVsNum.Value);
				isInText.Value = aVsNum.Value > 0;
				if (isInText.Value) {
					// Back to absolute: subtracting 0x7fff for book 1 mirrors the addition made
					// for the source book.
					if (newBkNum == 1)
						aVsNum.Value = aVsNum.Value - 0x7fff;
					else
						aVsNum.Value = aVsNum.Value + newTable.fBkVss.IntAtIndex(newBkNum - 1);
				}
			}
		}
		if ( !isInText.Value)
			aVsNum.Value = 0;
	}

	/**
	 * Splits an encoded number into standard book and verse: for example 98306 = 3*32767 + 5 gives
	 * standard book 3, text book fStdToTxtBk(3) and verse 5.
	 */
	void fixFillerVerse (TVsMatch newVsMatch, @ValueTypeParameter VarParameter<Integer> aVsNum, @ValueTypeParameter VarParameter<Short> bkNum, @ValueTypeParameter VarParameter<Short> absBkNum)
	{
		absBkNum.Value = (short) (aVsNum.Value /  0x7fff);
		bkNum.Value = (short) fStdToTxtBk.IntAtIndex(absBkNum.Value);
		aVsNum.Value = aVsNum.Value % 0x7fff;
	}

	/**
	 * The verse is mapped first because fMatchInfo is indexed by text book; only then does the
	 * book become its standard number.
	 */
	public void BkVsNumToStdBkVsNum (@ValueTypeParameter VarParameter<Short> bkNum, @ValueTypeParameter VarParameter<Short> aVsNum)
	{
		if (aVsNum.Value <= fMatchInfo.GetObject(bkNum.Value).fNumMatch && fMatchInfo.GetObject(bkNum.Value).fMatch != null )
			aVsNum.Value = (short) fMatchInfo.GetObject(bkNum.Value).fMatch .IntAtIndex(aVsNum.Value );
		bkNum.Value = (short) fTxtToStdBk.IntAtIndex(bkNum.Value);
	}

	/**
	 * Reverse of BkVsNumToStdBkVsNum, so the book is converted first to find the text book whose
	 * fInvMatch applies.
	 */
	public void StdBkVsNumToBkVsNum (@ValueTypeParameter VarParameter<Short> bkNum, @ValueTypeParameter VarParameter<Short> aVsNum)
	{
		bkNum.Value = (short) fStdToTxtBk.IntAtIndex(bkNum.Value);
		if (aVsNum.Value <= fMatchInfo.GetObject(bkNum.Value).fNumInvMatch && fMatchInfo.GetObject(bkNum.Value).fInvMatch != null )
			aVsNum.Value = (short) fMatchInfo.GetObject(bkNum.Value).fInvMatch .IntAtIndex(aVsNum.Value );
	}

	/**
	 * Resolves the absolute number through fFromTable.AbsVsToRef and reports whether the verse
	 * part is 0; book, chapter and chapter string are discarded.
	 */
	public boolean IsVerseZero (short absVsNum)
	{
		boolean result = false;
		short bkNum = 0;
		short chNum = 0;
		short vsNum = 0;
		String sChap = null;

		VarParameter<Short> bkRef = new VarParameter<>( bkNum );
		VarParameter<Short> chRef = new VarParameter<>( chNum );
		VarParameter<Short> vsRef = new VarParameter<>( vsNum );
		VarParameter<String> sChapRef = new VarParameter<>( sChap );
		fFromTable.AbsVsToRef((short) absVsNum, bkRef, chRef, vsRef, sChapRef, true);
		bkNum = bkRef.Value;
		chNum = chRef.Value;
		vsNum = vsRef.Value;
		sChap = sChapRef.Value;

		result = vsNum == 0;
		return result;
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends TObject.MetaClass {

		/**
		 * Forwards to the constructor and copies the error flag back into the caller's parameter.
		 */
		public Object new_(TFile aFile, TProtoVersion fromVersion, TVsTable fromTable, boolean useNewTable, @ValueTypeParameter VarParameter<Boolean> hasError ){
			Boolean hasError_local = hasError.Value;
			VarParameter<Boolean> hasError_localRef = new VarParameter<>( hasError_local );
			Object result = new TVsMatch(aFile, fromVersion, fromTable, useNewTable, hasError_localRef);
			hasError.Value = hasError_localRef.Value;
			return result;
		}
		/**
		 * Shared instance returned by GetMetaClass.
		 */
		public static final MetaClass Instance = new MetaClass();
		protected MetaClass() {
		}

		@Override public Class ActualType() {
			return TVsMatch.class;
		}
	}
}
