package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import zalviVan.TFile;
import p205Version.TRefListInfoArray;

public class __Global {
	/**
	 * Rewrites aDocFile from scratch: truncates it, turns off endian swapping, then writes one
	 * NewNotesFileHeaderRec. hasError is both input and output; a truncation failure skips the
	 * write.
	 */
	public static void WriteNewUserNotesFileHeader(TFile aDocFile, TNewUserNotes allNotes, int newNumCorpus, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int newNumTools;
		NewNotesFileHeaderRec theFileHeader;
		int i;
		ByteBuffer userNotesFileHeaderBytes;
		int recSize;

		TFile fileToClear = aDocFile;
		VarParameter clearErr = new VarParameter(hasError.Value);
		zalviVan.__Global.SetFileSize(fileToClear, 0, false, clearErr);
		hasError.Value = (Boolean) clearErr.Value;
		TFile fileToSwap = aDocFile;
		zalviVan.__Global.SetDoEndianSwap(fileToSwap, false);
		newNumTools = 0;
		// When allNotes is given, its own counts replace the newNumCorpus argument. With a null
		// allNotes the caller's value is used and the tool count stays 0.
		if (allNotes != null) {
			newNumCorpus = allNotes.getfNumCorpus();
			newNumTools = allNotes.getfNumTools();
		}
		theFileHeader = new NewNotesFileHeaderRec();
		theFileHeader.endianFlag = 1;
		theFileHeader.revNumber = 0;
		theFileHeader.numCorpus = newNumCorpus;
		theFileHeader.numTools = newNumTools;
		// The 32 filler bytes are zeroed so every header written has the same fixed content.
		for (i = 1; i <= 32; i++) {
			theFileHeader.filler_0Base[i - 1] = 0;
		}
		if (!hasError.Value) {
			userNotesFileHeaderBytes = GetByteBufferFromNewNotesFileHeaderRec(theFileHeader);
			recSize = GetRecordSize(theFileHeader);
			TFile fileToWrite = aDocFile;
			VarParameter writeErr = new VarParameter(hasError.Value);
			fileToWrite.PosWriteFile(userNotesFileHeaderBytes, -1, recSize, true, writeErr);
			hasError.Value = (Boolean) writeErr.Value;
		}
	}

	/**
	 * Linear search over the 1-based corpus list. theNotes ends as the matching entry, or null
	 * when no corpus matches, including when there are no corpora.
	 */
	public static void GetTheNotesFromCorpus(TNewUserNotes allNotes, int theCorpus, VarParameter<TNewUserNoteInfo> theNotes) {
		boolean searching;
		int iCorpus;

		searching = false;
		iCorpus = 0;
		while ((!searching && (iCorpus < allNotes.getfNumCorpus()) ? 1 : 0) != 0) {
			iCorpus++;
			theNotes.Value = allNotes.fTextNotes.get(iCorpus - 1);
			searching = theNotes.Value.fTheCorpus == theCorpus;
		}
		if (!searching) theNotes.Value = null;
	}

	/**
	 * Sets theCorpusIndex to the 1-based position of theCorpus in allNotes.fTextNotes, or 0 when
	 * it is absent. Callers treat 0 as "not found".
	 */
	static void CorpusToNotesIndex(int theCorpus, TNewUserNotes allNotes, @ValueTypeParameter VarParameter<Integer> theCorpusIndex) {
		boolean searching;

		searching = false;
		theCorpusIndex.Value = 0;
		while ((!searching && (theCorpusIndex.Value < allNotes.getfNumCorpus()) ? 1 : 0) != 0) {
			theCorpusIndex.Value += 1;
			searching = theCorpus == allNotes.fTextNotes.get(theCorpusIndex.Value - 1).fTheCorpus;
		}
		if (!searching) theCorpusIndex.Value = 0;
	}

	/**
	 * On success the new file is flushed and swapped in for oldFile. On error the new file is
	 * closed if open, deleted and disposed, leaving oldFile as it was.
	 */
	static void CloseNotesFiles(TFile oldFile, TFile newFile, boolean hasError) {
		if (!hasError) {
			TFile fileToFlush = newFile;
			zalviVan.__Global.FlushTFile(fileToFlush);
			VarParameter swapParam = new VarParameter(newFile);
			TFile fileToSwap = oldFile;
			p030Settings.__Global.CompleteFileSwap(fileToSwap, swapParam);
			newFile = (TFile) swapParam.Value;
		} else if (newFile != null) {
			if (zalviVan.__Global.FileIsOpen(newFile)) {
				TFile fileToClose = newFile;
				zalviVan.__Global.CloseTFile(fileToClose, false);
			}
			TFile fileToDelete = newFile;
			VarParameter deleteErr = new VarParameter(hasError);
			zalviVan.__Global.DeleteTFile(fileToDelete, true, deleteErr);
			hasError = (Boolean) deleteErr.Value;
			VarParameter disposeParam = new VarParameter(newFile);
			zalviVan.__Global.DoDisposeTFile(disposeParam);
			newFile = (TFile) disposeParam.Value;
		}
	}

	/**
	 * Writes the first numNotes headers of theNotes in order and stops at the first failed write.
	 */
	static void WriteNoteHeaders(TFile newFile, int numNotes, AcArrayList<NewNoteHeaderRec> theNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int i;
		ByteBuffer noteHeaderBytes;
		NewNoteHeaderRec myNewNoteHeaderRec = null;

		for (i = 1; i <= numNotes; i++) {
			if (hasError.Value) break;
			noteHeaderBytes = GetByteBufferFromNewNotesFileHeaderRec(theNotes.get(i - 1));
			// The null variable only selects the GetRecordSize overload by its declared type.
			int recSize = GetRecordSize(myNewNoteHeaderRec);
			VarParameter writeErr = new VarParameter(hasError.Value);
			TFile fileToWrite = newFile;
			fileToWrite.PosWriteFile(noteHeaderBytes, -1, recSize, true, writeErr);
			hasError.Value = (Boolean) writeErr.Value;
		}
	}

	/**
	 * Byte size of corpus iCorpus (1-based) as laid out in the notes file: 12 fixed bytes, then
	 * each section as count times record size.
	 */
	static int GetTotalCorpusSize(int iCorpus, TNewUserNotes allNotes) {
		int numBytes;
		NewNoteHeaderRec myNewNoteHeaderRec = null;
		NewNoteStyleRec myNewNoteStyleRec = null;
		NewNoteHyperRec myNewNoteHyperRec = null;
		NewNoteFormatRec myNewNoteFormatRec = null;

		numBytes = 4 + 8;
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numNotes * p205Version.__Global.sizeOfRefListInfo();
		numBytes += GetRecordSize(allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo);
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numNotes * GetRecordSize(myNewNoteHeaderRec);
		// URL and picture items take 4 bytes each; e.g. 2 URLs and 1 picture add 12 bytes.
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numURLItems * 4;
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numPictItems * 4;
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numChars;
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numStyles * GetRecordSize(myNewNoteStyleRec);
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numHyper * GetRecordSize(myNewNoteHyperRec);
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numFormat * GetRecordSize(myNewNoteFormatRec);
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numURLChars;
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numPictBytes;
		return numBytes;
	}

	static void InsertNewTextInfo(int insertPos, int theCorpus, VarParameter<TextInfoRec> textInfo, TNewUserNotes allNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
		//------------------------------------------------------------------------------
		//*1 update the note headers of the corpus
		//*2 allocate a new empty file
		//*3 write out the file header record
		//*4 write the changed corpus and copy all other corpora
		//------------------------------------------------------------------------------
		int theCorpusIndex;

		TNewUserNoteInfo notesInfo;
		OldRecord oldValues;
		TFile newFile;
		NewNotesFileHeaderRec myNewNotesFileHeaderRec;
		int oldFilePos;
		int iCorpus;
		TNewUserNoteInfo corpusNotes;

		theCorpusIndex = 0;
		newFile = null;
		myNewNotesFileHeaderRec = null;

		VarParameter indexParam = new VarParameter(theCorpusIndex);
		CorpusToNotesIndex(theCorpus, allNotes, indexParam);
		theCorpusIndex = (Integer) indexParam.Value;
		// Index 0 means the corpus has no notes entry. Returning here happens before any header or
		// file is touched.
		hasError.Value = theCorpusIndex == 0;
		if (hasError.Value) return;

		notesInfo = allNotes.fTextNotes.get(theCorpusIndex - 1);

		//*set up the old values
		oldValues = new OldRecord();

		// Old sizes and offsets must be captured before the header edits below, since delete and
		// update read them afterwards.
		VarParameter initParam = new VarParameter(oldValues);
		InsertNewTextInfo$InitOldValues(notesInfo, insertPos, (textInfo.Value.isInsert), initParam);
		oldValues = (OldRecord) initParam.Value;

		//*1 update note headers and the totals
		if (textInfo.Value.isInsert) {
			VarParameter textInfoParam = new VarParameter(textInfo.Value);
			VarParameter errParam = new VarParameter(hasError.Value);
			InsertNewTextInfo$InsertNewNoteHeader(insertPos, notesInfo, textInfoParam, errParam);
			textInfo.Value = (TextInfoRec) textInfoParam.Value;
			hasError.Value = (Boolean) errParam.Value;
		} else if (textInfo.Value.isDelete) {
			VarParameter oldValuesParam = new VarParameter(oldValues);
			VarParameter errParam = new VarParameter(hasError.Value);
			InsertNewTextInfo$DeleteNewNoteHeader(insertPos, notesInfo, oldValuesParam, errParam);
			oldValues = (OldRecord) oldValuesParam.Value;
			hasError.Value = (Boolean) errParam.Value;
		} else {
			VarParameter textInfoParam = new VarParameter(textInfo.Value);
			VarParameter oldValuesParam = new VarParameter(oldValues);
			VarParameter errParam = new VarParameter(hasError.Value);
			InsertNewTextInfo$UpdateNewNoteHeader(insertPos, notesInfo, textInfoParam, oldValuesParam, errParam);
			textInfo.Value = (TextInfoRec) textInfoParam.Value;
			oldValues = (OldRecord) oldValuesParam.Value;
			hasError.Value = (Boolean) errParam.Value;
		}

		if (!hasError.Value) {
			TNewUserNotes notes = allNotes;
			TFile oldFile = notes.fTheFile;
			VarParameter newFileParam = new VarParameter(newFile);
			VarParameter errParam = new VarParameter(hasError.Value);
			p030Settings.__Global.CreateNewTempFile(oldFile, newFileParam, errParam);
			newFile = (TFile) newFileParam.Value;
			hasError.Value = (Boolean) errParam.Value;
		}

		if (!hasError.Value) {
			VarParameter errParam = new VarParameter(hasError.Value);
			// The 0 is replaced by allNotes' own corpus count, because allNotes is non-null here.
			WriteNewUserNotesFileHeader(newFile, allNotes, 0, errParam);
			hasError.Value = (Boolean) errParam.Value;
		}

		//*copy all the notes that are not associated with theCorpusIndex,
		//*save the changed notes of that corpus
		oldFilePos = GetRecordSize(myNewNotesFileHeaderRec);
		// Reading in the old file starts just past its file header. Each copy or save step
		// advances oldFilePos over the corpus it consumed.
		iCorpus = 0;
		// Stops at the first error. CloseNotesFiles then discards the partial temp file.
		while (((iCorpus < allNotes.getfNumCorpus()) && !hasError.Value ? 1 : 0) != 0) {
			iCorpus++;
			corpusNotes = allNotes.fTextNotes.get(iCorpus - 1);

			if (iCorpus == theCorpusIndex) {
				TNewUserNotes notes = allNotes;
				TFile oldFile = notes.fTheFile;
				VarParameter textInfoParam = new VarParameter(textInfo.Value);
				VarParameter oldValuesParam = new VarParameter(oldValues);
				VarParameter filePosParam = new VarParameter(oldFilePos);
				VarParameter errParam = new VarParameter(hasError.Value);
				InsertNewTextInfo$SaveNewNotes(oldFile, newFile, insertPos, corpusNotes, textInfoParam, oldValuesParam, filePosParam, errParam);
				textInfo.Value = (TextInfoRec) textInfoParam.Value;
				oldValues = (OldRecord) oldValuesParam.Value;
				oldFilePos = (Integer) filePosParam.Value;
				hasError.Value = (Boolean) errParam.Value;
			} else {
				TNewUserNotes notes = allNotes;
				TFile oldFile = notes.fTheFile;

				VarParameter filePosParam = new VarParameter(oldFilePos);
				VarParameter errParam = new VarParameter(hasError.Value);
				InsertNewTextInfo$CopyTheNotes(oldFile, newFile, corpusNotes, filePosParam, errParam);
				oldFilePos = (Integer) filePosParam.Value;
				hasError.Value = (Boolean) errParam.Value;
			}

		}
		// Called on error too, so a created temp file is always either swapped in or removed.
		CloseNotesFiles(allNotes.fTheFile, newFile, hasError.Value);

	}

	/**
	 * Records the corpus totals and splits its data into bytes before insertPos ("pre") and after
	 * the affected note ("post"). The data of the edited or deleted note itself is left out.
	 */
	static void InsertNewTextInfo$InitOldValues(TNewUserNoteInfo notesInfo, int insertPos, boolean isInsert, VarParameter<OldRecord> oldValues) {
		NewNoteHeaderRec noteHeader;
		int numNotes;
		int charPos;
		int stylePos;
		int hyperPos;
		NewNoteStyleRec myNewNoteStyleRec = null;
		NewNoteHyperRec myNewNoteHyperRec = null;

		numNotes = notesInfo.fNotesInfo.numNotes;
		// A position past the last note means appending; a blank header stands in.
		if (insertPos <= numNotes) {
			noteHeader = notesInfo.fTheNotes.get(insertPos - 1);
		} else {
			{
				noteHeader = new NewNoteHeaderRec();
			}
		}

		oldValues.Value.oldNumNotes = numNotes;
		oldValues.Value.oldNumFormat = notesInfo.fNotesInfo.numFormat;
		oldValues.Value.oldNumURL = notesInfo.fNotesInfo.numURLItems;
		oldValues.Value.oldNumPicture = notesInfo.fNotesInfo.numPictItems;
		oldValues.Value.oldURLSize = notesInfo.fNotesInfo.numURLChars;
		oldValues.Value.oldPictSize = notesInfo.fNotesInfo.numPictBytes;
		if (!isInsert) {
			oldValues.Value.oldNumChars = noteHeader.nChars;
			oldValues.Value.oldNumStyles = noteHeader.nStyles;
			oldValues.Value.oldNumHyper = noteHeader.nHyper;
		}

		//*pre
		if (insertPos > numNotes) {
			// Appending: all existing data precedes the new note, and no post sizes are set.
			oldValues.Value.numPreChars = notesInfo.fNotesInfo.numChars;
			oldValues.Value.numPreStyleBytes = notesInfo.fNotesInfo.numStyles * GetRecordSize(myNewNoteStyleRec);
			oldValues.Value.numPreHyperBytes = notesInfo.fNotesInfo.numHyper * GetRecordSize(myNewNoteHyperRec);
		} else if (insertPos > 1) {
			// charStart is a 0-based char offset, while styleStart and hyperStart are 1-based
			// record indices, hence the -1. E.g. styleStart 4 means 3 style records precede. At
			// insertPos 1 nothing precedes, and the pre fields are not set here.
			oldValues.Value.numPreChars = noteHeader.charStart;
			oldValues.Value.numPreStyleBytes = (noteHeader.styleStart - 1) * GetRecordSize(myNewNoteStyleRec);

			oldValues.Value.numPreHyperBytes = (noteHeader.hyperStart - 1) * GetRecordSize(myNewNoteHyperRec);
		}
		//*post
		if (insertPos <= numNotes) {
			// Example: numChars 100, charStart 40, nChars 10 gives 50 post chars when replacing or
			// deleting, and 60 when inserting.
			charPos = noteHeader.charStart;
			stylePos = (noteHeader.styleStart - 1) * GetRecordSize(myNewNoteStyleRec);
			hyperPos = (noteHeader.hyperStart - 1) * GetRecordSize(myNewNoteHyperRec);
			if (!isInsert) {
				charPos += noteHeader.nChars;
				stylePos += noteHeader.nStyles * GetRecordSize(myNewNoteStyleRec);
				hyperPos += noteHeader.nHyper * GetRecordSize(myNewNoteHyperRec);
			}
			oldValues.Value.numPostCharBytes = notesInfo.fNotesInfo.numChars - charPos;
			oldValues.Value.numPostStyleBytes = notesInfo.fNotesInfo.numStyles * GetRecordSize(myNewNoteStyleRec) - stylePos;
			oldValues.Value.numPostHyperBytes = notesInfo.fNotesInfo.numHyper * GetRecordSize(myNewNoteHyperRec) - hyperPos;
		}
	}

	/**
	 * Builds a header for new text at insertPos and adds it. Its book and verse come from the ref
	 * list. Totals and the start positions of later notes are adjusted.
	 */
	static void InsertNewTextInfo$InsertNewNoteHeader(int insertPos, TNewUserNoteInfo notesInfo, VarParameter<TextInfoRec> textInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
		short theBkNum;
		short theVsNum;
		int iIndex;
		TextInfoRec info;
		NewNoteHeaderRec headerRec;
		TextInfoRec myTextInfo;

		if (hasError.Value) return;

		theBkNum = 0;
		theVsNum = 0;
		//*shift the notes references at and below
		for (iIndex = notesInfo.getfNumNotes(); iIndex >= insertPos; iIndex--) {
			notesInfo.fTheNotes.set(iIndex + 1 - 1, notesInfo.fTheNotes.get(iIndex - 1));
		}

		headerRec = new NewNoteHeaderRec();

		info = textInfo.Value;

		TRefListInfoArray fRefList = notesInfo.fNotesRefList.fRefList;
		VarParameter bkParam = new VarParameter(theBkNum);
		VarParameter vsParam = new VarParameter(theVsNum);
		fRefList.GetBkVsAtIndex(insertPos, bkParam, vsParam);
		theBkNum = (Short) bkParam.Value;
		theVsNum = (Short) vsParam.Value;
		headerRec.bkNum = theBkNum;
		headerRec.vsNum = theVsNum;
		// Appended text starts right after all existing chars, styles and hyperlinks.
		if (insertPos >= notesInfo.getfNumNotes() + 1) {
			NewNotesInfoRec fNotesInfo = notesInfo.fNotesInfo;
			headerRec.charStart = fNotesInfo.numChars;
			headerRec.styleStart = fNotesInfo.numStyles + 1;
			headerRec.hyperStart = fNotesInfo.numHyper + 1;
		} else {
			headerRec.charStart = notesInfo.fTheNotes.get(insertPos + 1 - 1).charStart;
			headerRec.styleStart = notesInfo.fTheNotes.get(insertPos + 1 - 1).styleStart;
			headerRec.hyperStart = notesInfo.fTheNotes.get(insertPos + 1 - 1).hyperStart;
		}

		myTextInfo = textInfo.Value;
		headerRec.nChars = myTextInfo.getnTextChars();
		headerRec.nStyles = myTextInfo.getnTextStyles();
		headerRec.nHyper = myTextInfo.getnTextHyper();
		headerRec.timeStamp = lanroRo.__Global.GetCurrentTimeAsDouble();
		notesInfo.fTheNotes.add(insertPos - 1, headerRec);

		info = textInfo.Value;
		// Read after the add, so the count includes the new header.
		notesInfo.fNotesInfo.numNotes = notesInfo.getfNumNotes();
		notesInfo.fNotesInfo.numChars += info.getnTextChars();
		notesInfo.fNotesInfo.numStyles += info.getnTextStyles();
		notesInfo.fNotesInfo.numHyper += info.getnTextHyper();
		// Later notes shift by the inserted counts. Starts are counts and indices, not bytes.
		for (iIndex = insertPos + 1; iIndex <= notesInfo.getfNumNotes(); iIndex++) {
			NewNoteHeaderRec noteHeader = notesInfo.fTheNotes.get(iIndex - 1);
			noteHeader.charStart += info.getnTextChars();
			noteHeader.styleStart += info.getnTextStyles();
			noteHeader.hyperStart += info.getnTextHyper();
		}
	}

	/**
	 * Removes the header at insertPos and takes that note's old sizes back out of the totals and
	 * later starts.
	 */
	static void InsertNewTextInfo$DeleteNewNoteHeader(int insertPos, TNewUserNoteInfo notesInfo, VarParameter<OldRecord> oldValues, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int iIndex;
		NewNoteHeaderRec headerRec;
		OldRecord old;

		headerRec = notesInfo.fTheNotes.remove(insertPos - 1);

		old = oldValues.Value;

		NewNotesInfoRec totals = notesInfo.fNotesInfo;
		totals.numNotes = notesInfo.getfNumNotes();
		// These counts were taken by InitOldValues before the header was removed.
		totals.numChars -= old.oldNumChars;
		totals.numStyles -= old.oldNumStyles;
		totals.numHyper -= old.oldNumHyper;
		// Starts at insertPos because the removal moved every following note down one slot.
		for (iIndex = insertPos; iIndex <= notesInfo.getfNumNotes(); iIndex++) {
			NewNoteHeaderRec noteHeader = notesInfo.fTheNotes.get(iIndex - 1);
			noteHeader.charStart -= old.oldNumChars;
			noteHeader.styleStart -= old.oldNumStyles;
			noteHeader.hyperStart -= old.oldNumHyper;
		}

	}

	/**
	 * Replaces the text of the note at insertPos. oldValues must still hold that note's previous
	 * sizes.
	 */
	static void InsertNewTextInfo$UpdateNewNoteHeader(int insertPos, TNewUserNoteInfo notesInfo, VarParameter<TextInfoRec> textInfo, VarParameter<OldRecord> oldValues, @ValueTypeParameter VarParameter<Boolean> hasError) {
		//* this asumes that oldValues hold the old size of the TextInfo
		//*add all the differences to the total sizes  and the start positions
		//*of all subsequent notes
		int byteDiffChars;
		int byteDiffStyles;
		int byteDiffHyper;
		TextInfoRec info;
		OldRecord old;
		int iIndex;
		TextInfoRec myTextInfo;

		info = textInfo.Value;
		old = oldValues.Value;
		// Differences may be negative. E.g. 30 old chars and 45 new give +15 to the total and to
		// each later charStart.
		byteDiffChars = info.getnTextChars() - old.oldNumChars;
		byteDiffStyles = info.getnTextStyles() - old.oldNumStyles;
		byteDiffHyper = info.getnTextHyper() - old.oldNumHyper;

		NewNotesInfoRec totals = notesInfo.fNotesInfo;
		totals.numChars += byteDiffChars;
		totals.numStyles += byteDiffStyles;
		totals.numHyper += byteDiffHyper;

		NewNoteHeaderRec noteHeader = notesInfo.fTheNotes.get(insertPos - 1);
		myTextInfo = textInfo.Value;
		noteHeader.nChars = myTextInfo.getnTextChars();
		noteHeader.nStyles = myTextInfo.getnTextStyles();
		noteHeader.nHyper = myTextInfo.getnTextHyper();
		noteHeader.timeStamp = lanroRo.__Global.GetCurrentTimeAsDouble();
		// The edited note keeps its own start; only notes after it move.
		for (iIndex = insertPos + 1; iIndex <= notesInfo.getfNumNotes(); iIndex++) {
			NewNoteHeaderRec nextHeader = notesInfo.fTheNotes.get(iIndex - 1);
			nextHeader.charStart += byteDiffChars;
			nextHeader.styleStart += byteDiffStyles;
			nextHeader.hyperStart += byteDiffHyper;
		}

	}


}
