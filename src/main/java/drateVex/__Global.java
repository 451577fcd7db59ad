/*
 * Static helpers for the entry and search documents: layout constants, a minimum entry-box height
 * per entry language, a loop that gives a document a bind ID no other entry document holds, search
 * history actions on a THistory's owning document, and byte-buffer converters for two fixed-layout
 * records. The converters share state in RecordSizes: the first read of a record stores its byte
 * length there, and GetRecordSize calls the reader at offset 0 with a null buffer while that
 * length is still zero. Each writer allocates a buffer of that size and writes the fields in the
 * order its reader consumes them, so each reader/writer pair must change together. SetWordsVersesP
 * derives a control value from the document's version language, its tag flag and the search kind.
 */
package drateVex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import p030Settings.ByteBufferReaderWriter;
import p030Settings.RecordSizes;

import torreVo.TDocument;
import torreVo.TDocumentList;

import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;

import quadaTec.TMainDoc;

public class __Global {

	public static final int kInitEntryHeight = 21;			// initial height of entry box in pixels
	public static final int kDividerWidth = 5;
	public static final int kHistoryPopupWidth = 24;	// width of history popup area
	public static final int kHistoryPopupHeight = 16;	// height of history popup area
	public static final int kMaxHistory = 50;			// maximum past history
	public static final int kNumExtraHistoryItems = 3;
	public static final char kMarkerChar = '\t';
	public static final int kSearchForWords = 1;
	public static final int kSearchForVerses = 2;
	public static final int kUnicodeEntryFontSize = 14; // size of unicode keyboard font
	public static final int kEntryTextLeftPopupMargin = 105;  // left margin for entryText
	public static final int kTopPopupEntryMargin = 3;	// top margin for entryText
	public static final int kTopConstructEntryMargin = 8;	// top constructs margin for entryText
	public static final int kEntryTextRightMargin = 29;	// right margin for entryText
	public static final int kGoToHeight = 28;			// GoTo height
	public static final int kTopSearchAllEntryMargin = 30; // Search All top margin
	public static final int kShowNoParseError = 10000;	// error code for no construct parse

	public static void UpdateBindIconVisibility(TEntryDoc theDoc) {
		
	};
	
	/**
	 * Starts from kInitEntryHeight and adds a per-language amount, e.g. language 7 gives 21 + 19 =
	 * 40, languages 3, 6 and 8 give 27, 10 gives 25, 2 gives 23, and any other value keeps 21.
	 */
	static short GetMinEntryHeight(short theLanguage) {
		short theMinHeight;

		theMinHeight = kInitEntryHeight;

		// some entry languages need a taller entry box
		switch (theLanguage) {
		case 3:
		case 6:
		case 8:
			theMinHeight += 6;
			break;
		case 7:
			theMinHeight += 19;
			break;
		case 10:
			theMinHeight += 4;
			break;
		case 2:
			theMinHeight += 2;
			break;
		}
		return theMinHeight;
	}

	/**
	 * Rescans every document after each change, because a new ID can clash with a document the
	 * previous pass already checked; the method returns only after a full pass finds no other
	 * entry document with the same fBindID.
	 */
	public static void ConfirmUniqueBindID(TEntryDoc aTiedDoc) {
		TDocumentList theDocs = null;
		TDocument theDocument;
		boolean isOK;

		VarParameter<TDocumentList> docsRef = new VarParameter<>(theDocs);
		torreVo.__Global.GetAllDocuments(docsRef);
		theDocs = docsRef.Value;
		
		isOK = false;

		do {
			int varIndex = 0;
			theDocument = null;
			isOK = true;
			// Document indexes run from 1 to NumDocs, since varIndex is incremented before
			// GetDocument; the scan stops at the first clash.
			while ((varIndex < theDocs.NumDocs()) && isOK) {
				varIndex++;
				theDocument = theDocs.GetDocument(varIndex);
				if ((theDocument != aTiedDoc) && (theDocument.IsEntryDocument())) {
					// Only other entry documents are compared; isOK turns false on an equal bind
					// ID, which also ends the inner loop.
					isOK = aTiedDoc.fBindID != (!(theDocument instanceof TEntryDoc) ? null : (TEntryDoc) theDocument).fBindID;
				}
			}
			if (!isOK) {
				// if this new intID is not unique choose a new ID (do not use 0)
				if (aTiedDoc.fBindID < 2147483646) {
					aTiedDoc.fBindID++;
				} else {
					// The increment stops at 2147483646, so the ID never overflows; the next step
					// from there restarts at 1, and 0 is never chosen.
					aTiedDoc.fBindID = 1;
				}
			}

		} while (!isOK);

		// The list is released only after the last pass, since every retry reads it again.
		theDocs.Free();
	}

	static void UpdateHistoryPosition(THistory inHistory) {
		torreVo.__Global.MoveControlToDefault(100, inHistory.fFromDoc.GetAccordView());
	}

	/**
	 * Nothing is recorded when the document has no entry text; the second argument is true only
	 * when the entry language is 6.
	 */
	static void SaveLastEntry(THistory inHistory) {
		if (inHistory.fFromDoc.fEntryText != null) {
			inHistory.AddHistory(inHistory.fFromDoc.fEntryText.fAText, inHistory.fFromDoc.fEntryLanguage == 6);
		}
	}

	static void ClearHistory(THistory inHistory) {
		inHistory.fSearchTextHistory.ClearAllObjects();
	}

	/**
	 * Changes the fields of the record already held in the VarParameter, so the caller sees them
	 * without Value being replaced; every count, group and filler becomes zero, every flag false,
	 * and the entry language 1 rather than 0.
	 */
	static void InitSearchHistInfoRec(@ValueTypeParameter VarParameter<SearchHistoryInfoRec> aSearchHistoryInfoRec) {
		aSearchHistoryInfoRec.Value.numSearchTextChars = 0;
		aSearchHistoryInfoRec.Value.numSearchTextStyles = 0;
		aSearchHistoryInfoRec.Value.entryLanguage = (short) 1;
		aSearchHistoryInfoRec.Value.theWDGroup = 0;
		aSearchHistoryInfoRec.Value.iFiller1 = 0;
		aSearchHistoryInfoRec.Value.iFiller2 = 0;
		aSearchHistoryInfoRec.Value.iFiller3 = 0;
		aSearchHistoryInfoRec.Value.iFiller4 = 0;
		aSearchHistoryInfoRec.Value.isWordSearch = false;
		aSearchHistoryInfoRec.Value.wdGroupIsScripture = false;
		aSearchHistoryInfoRec.Value.hasUnicodeChars = false;
		aSearchHistoryInfoRec.Value.bFiller3 = false;

	};

	/**
	 * Builds the verse for the owning document's render view; hasError reports whether that object
	 * is null, and Unicode is switched on only when it is not.
	 */
	static void GetNewSearchTextHistoryItem(THistory theHistory, VarParameter<TSingleVerse> aSingleVerse,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		aSingleVerse.Value = new TSingleVerse(theHistory.fFromDoc.GetRenderFromView());

		hasError.Value = aSingleVerse.Value == null;
		if (!hasError.Value) {
			aSingleVerse.Value.fUseUnicode = true;
		}
	}

	/**
	 * One offsetRef is passed to every reader call, so each field is read where the previous one
	 * ended: two long ints, two ints, four long-int fillers, then four booleans.
	 */
	public static SearchHistoryInfoRec GetFromByteBufferSearchHistoryInfoRec (
			ByteBuffer myRecordByteBuffer, int baseOffset) {

		SearchHistoryInfoRec myRec = new SearchHistoryInfoRec();
		int offset = baseOffset;
		VarParameter<Integer> offsetRef = new VarParameter<>(offset);

		VarParameter<Integer> intRef = new VarParameter<>(myRec.numSearchTextChars);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, intRef);
		myRec.numSearchTextChars = intRef.Value;

		intRef = new VarParameter<>(myRec.numSearchTextStyles);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, intRef);
		myRec.numSearchTextStyles = intRef.Value;

		VarParameter<Short> shortRef = new VarParameter<>(myRec.entryLanguage);
		ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, shortRef);
		myRec.entryLanguage = shortRef.Value;

		shortRef = new VarParameter<>(myRec.theWDGroup);
		ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, shortRef);
		myRec.theWDGroup = shortRef.Value;

		intRef = new VarParameter<>(myRec.iFiller1);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, intRef);
		myRec.iFiller1 = intRef.Value;

		intRef = new VarParameter<>(myRec.iFiller2);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, intRef);
		myRec.iFiller2 = intRef.Value;

		intRef = new VarParameter<>(myRec.iFiller3);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, intRef);
		myRec.iFiller3 = intRef.Value;

		intRef = new VarParameter<>(myRec.iFiller4);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, intRef);
		myRec.iFiller4 = intRef.Value;

		VarParameter<Boolean> boolRef = new VarParameter<>(myRec.isWordSearch);
		ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, offsetRef, boolRef);
		myRec.isWordSearch = boolRef.Value;

		boolRef = new VarParameter<>(myRec.wdGroupIsScripture);
		ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, offsetRef, boolRef);
		myRec.wdGroupIsScripture = boolRef.Value;

		boolRef = new VarParameter<>(myRec.hasUnicodeChars);
		ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, offsetRef, boolRef);
		myRec.hasUnicodeChars = boolRef.Value;

		boolRef = new VarParameter<>(myRec.bFiller3);
		ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, offsetRef, boolRef);
		myRec.bFiller3 = boolRef.Value;

		offset = offsetRef.Value;

		// The size is stored only on the first read, as the final offset minus baseOffset, so a
		// read at any base offset records the same length.
		if (RecordSizes.SearchHistoryInfoRec == 0) {
			RecordSizes.SearchHistoryInfoRec = offset - baseOffset;
		}

		return myRec;
	}


	/**
	 * GetRecordSize does not read its argument, so the clone only selects the overload; the fields
	 * are written from offset 0 in the reader's exact order and widths.
	 */
	public static ByteBuffer GetByteBufferFromSearchHistoryInfoRec (SearchHistoryInfoRec myRec) {

		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec != null
				? (SearchHistoryInfoRec) myRec.clone() : myRec));
		int offset = 0;
		VarParameter<Integer> offsetRef = new VarParameter<>(offset);

		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, myRec.numSearchTextChars);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, myRec.numSearchTextStyles);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) myRec.entryLanguage);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) myRec.theWDGroup);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, myRec.iFiller1);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, myRec.iFiller2);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, myRec.iFiller3);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, myRec.iFiller4);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offsetRef, myRec.isWordSearch);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offsetRef, myRec.wdGroupIsScripture);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offsetRef, myRec.hasUnicodeChars);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offsetRef, myRec.bFiller3);

		return myRecordByteBuffer;
	}

	/**
	 * Calls the reader at offset 0 with a null buffer while no size is known, then returns the
	 * length cached in RecordSizes.
	 */
	public static int GetRecordSize (SearchHistoryInfoRec myRec) {
		if (RecordSizes.SearchHistoryInfoRec == 0) {
			GetFromByteBufferSearchHistoryInfoRec(null, 0);
		}
		return RecordSizes.SearchHistoryInfoRec;
	}

	/**
	 * Three ints and two booleans, read in sequence through the shared offsetRef, with the record
	 * length cached after the first read.
	 */
	public static SaveTextHistoryStyleInfoRec GetFromByteBufferSaveTextHistoryStyleInfoRec (
			ByteBuffer myRecordByteBuffer, int baseOffset) {

		SaveTextHistoryStyleInfoRec myRec = new SaveTextHistoryStyleInfoRec();
		int offset = baseOffset;
		VarParameter<Integer> offsetRef = new VarParameter<>(offset);

		VarParameter<Short> shortRef = new VarParameter<>(myRec.styleStartChar);
		ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, shortRef);
		myRec.styleStartChar = shortRef.Value;

		shortRef = new VarParameter<>(myRec.sTextFont);
		ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, shortRef);
		myRec.sTextFont = shortRef.Value;

		shortRef = new VarParameter<>(myRec.sTextSize);
		ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, shortRef);
		myRec.sTextSize = shortRef.Value;

		VarParameter<Boolean> boolRef = new VarParameter<>(myRec.isRev);
		ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, offsetRef, boolRef);
		myRec.isRev = boolRef.Value;

		boolRef = new VarParameter<>(myRec.bFiller);
		ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, offsetRef, boolRef);
		myRec.bFiller = boolRef.Value;

		offset = offsetRef.Value;

		// As with the other record, the length is stored only once, whatever base offset the first
		// read used.
		if (RecordSizes.SaveTextHistoryStyleInfoRec == 0) {
			RecordSizes.SaveTextHistoryStyleInfoRec = offset - baseOffset;
		}

		return myRec;
	}


	/**
	 * Writes in the same order and widths as the matching reader, into a buffer sized by the
	 * cached record length.
	 */
	public static ByteBuffer GetByteBufferFromSaveTextHistoryStyleInfoRec (SaveTextHistoryStyleInfoRec myRec) {

		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec != null
				? (SaveTextHistoryStyleInfoRec) myRec.clone() : myRec));
		int offset = 0;
		VarParameter<Integer> offsetRef = new VarParameter<>(offset);

		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) myRec.styleStartChar);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) myRec.sTextFont);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) myRec.sTextSize);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offsetRef, myRec.isRev);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offsetRef, myRec.bFiller);

		return myRecordByteBuffer;
	}

	/**
	 * Measures the record through a read at offset 0 with a null buffer when its length is still
	 * unknown.
	 */
	public static int GetRecordSize (SaveTextHistoryStyleInfoRec myRec) {
		if (RecordSizes.SaveTextHistoryStyleInfoRec == 0) {
			GetFromByteBufferSaveTextHistoryStyleInfoRec(null, 0);
		}
		return RecordSizes.SaveTextHistoryStyleInfoRec;
	}

	/**
	 * The result is the negation of the main document's fIsReferenceSearch flag.
	 */
	public static boolean GetWordsVersesPIsVerses(TEntryDoc aDoc) {
		boolean func_Result;

		func_Result = !(!(aDoc instanceof TMainDoc) ? null : (TMainDoc)aDoc).fIsReferenceSearch;

		return func_Result;
	};

	/**
	 * Does nothing when the document version is not a TProtoVersion; otherwise the control value
	 * depends on language, tags and the flex flag.
	 */
	public static void SetWordsVersesP(boolean isWords, TEntryDoc aDoc) {
		TObject extVal;
		TProtoVersion theVersion;
		int tagAdjust;

		extVal = aDoc.GetDocVersion();
		theVersion = !(extVal instanceof TProtoVersion) ? null : (TProtoVersion)extVal;
		if (theVersion != null) {
			tagAdjust = 0;
			// Language 3 with tags, or language 1 without tags, starts the value at 1; every other
			// case starts it at 0.
			switch (theVersion.fLanguage) {
			case 3:
				if (theVersion.fHasTags) {
					tagAdjust = tagAdjust + 1;
				}
				break;

			case 1:
				if (!theVersion.fHasTags) {
					tagAdjust = tagAdjust + 1;
				}
				break;
			}

			if (isWords) {
				// tagged flex searches keep their index, other word searches move up by one
				if (!(aDoc.fIsFlexSearch && (tagAdjust > 0))) {
					tagAdjust = tagAdjust + 1;
				}
			} else {
				// For example, language 1 untagged gives 1 + 2 = 3, while language 5 gives 0 + 2 =
				// 2.
				tagAdjust = tagAdjust + 2; // verse searches have index 2 or 3
			}
			// Control 6 of the document's view receives the result, which is always 1, 2 or 3.
			torreVo.__Global.SetViewControlVal(aDoc.GetAccordView(), 6, tagAdjust);
		}
	}

}
