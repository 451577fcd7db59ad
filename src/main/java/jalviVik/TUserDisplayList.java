package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import zalviVan.TFile;

import p030Settings.TLogFile;

import p205Version.HelpStyle;
import p205Version.TAbsRefList;
import p205Version.THelpStyleArray;
import p205Version.TRefListInfoArray;
import p205Version.TVersion;

import galveFen.SettingsManager;

public class TUserDisplayList extends THelpsDisplayList {

	public TUserNotes fFromNotes;

	/*
	 * pointer arrays of the display list, and the data used when a damaged file is repaired
	 */

	public AcArrayList<Integer> fCharPtrs;
	public AcArrayList<Integer> fStylePtrs;
	public AcArrayList<Integer> fHyperPtrs; /* pointers to the hyperlink info for each para */
	/**
	 * Whole-file data held in memory for repair. A repair rewrite takes the characters from here
	 * instead of the old file.
	 */
	public TCharArray fRepairTheChars;
	public THelpStyleArray fRepairStyleInfo;
	public AcArrayList<HyperInfoRec> fRepairHyperInfo;

	/**
	 * Creates the repair log only once per repair. Its name comes from a resource string with the
	 * notes file name merged in at "%@". logFileCreated is set even when hasError comes back set,
	 * so creation is not retried.
	 */
	void ITUserDisplayList$CheckIfLogFileCreated(VarParameter<TLogFile> userNoteRepairLogFile,
			@ValueTypeParameter VarParameter<Boolean> logFileCreated, @ValueTypeParameter VarParameter<Boolean> hasError) {
		if (!logFileCreated.Value.booleanValue()) { /* we are not using a log file yet; create it now */
			String theLogFileName = lanroRo.__Global.GetResourceString((short) 10455, (short) 11);
			String s = zalviVan.__Global.GetFileName(fFromNotes.fTheFile); /* first copy the file name  */

			VarParameter fileNameRef = new VarParameter(theLogFileName);
			lanroRo.__Global.MergeString("%@", s, fileNameRef); /* put this in for the file name */
			theLogFileName = (String) fileNameRef.Value; // merge string

			{
				VarParameter hasErrorRef;
				TLogFile logFile = new TLogFile(SettingsManager.GetInstance().mManagedFoldersArray[10], theLogFileName,
						hasErrorRef = new VarParameter(hasError.Value));

				hasError.Value = (boolean) hasErrorRef.Value;
				userNoteRepairLogFile.Value = logFile;
				logFileCreated.Value = true;
			}
		}
	}

	void ITUserDisplayList$GetVerseStdRefString(TVersion textVersion, int iVerse, boolean useMissingVerseMsg,
			VarParameter<String> sRef) {
		short bkNum, vsNum;
		int theAbsVsNum;
		String sNum;

		bkNum = vsNum = 0;
		theAbsVsNum = 0;
		sNum = null;

		// The empty string is returned when the verse is neither in the text nor in a RefList.
		sRef.Value = ""; // this will be returned if we have a problem

		TAbsRefList fNotesRefList = fFromNotes.fNotesRefList;
		{
			VarParameter absVsNumRef = new VarParameter(theAbsVsNum);
			boolean isInText = p205Version.__Global.GetAbsVsNumFromRefListIndexOK(iVerse, fNotesRefList, textVersion,
					absVsNumRef);

			theAbsVsNum = (int) absVsNumRef.Value;

			if (isInText) {
				VarParameter stdRefRef = new VarParameter(sRef.Value);
				textVersion.GetStdRefString((short) theAbsVsNum, stdRefRef); /* get the text for this verse */

				sRef.Value = (String) stdRefRef.Value; // get text for verse
			} else if (fFromNotes.fNotesRefList != null) {
				short s = (short) 10455; /* we need this a couple times */
				String theLogFileMessage = lanroRo.__Global.GetResourceString(s, (short) 15); /* load the message about the missing verse */
				TRefListInfoArray myRefList = fFromNotes.fNotesRefList.fRefList;
				{
					VarParameter bkNumRef = new VarParameter(bkNum);
					VarParameter vsNumRef = new VarParameter(vsNum);

					myRefList.GetBkVsAtIndex(iVerse, bkNumRef, vsNumRef); /* get the book and verse number for this verse in the RefList */

					bkNum = (short) bkNumRef.Value;
					vsNum = (short) vsNumRef.Value; // get book and verse
				}
				{
					VarParameter sNumRef = new VarParameter(sNum);
					lanroRo.__Global.OTNumToString(bkNum, sNumRef); /* get its string */

					sNum = (String) sNumRef.Value; // now get book number string
				}
				{
					VarParameter messageRef = new VarParameter(theLogFileMessage);
					// Each MergeString call fills the next "%@", so the book must be merged before
					// the verse.
					lanroRo.__Global.MergeString("%@", sNum, messageRef); /* put this in for the book */

					theLogFileMessage = (String) messageRef.Value; // insert in message
				}
				{
					VarParameter vsNumStrRef = new VarParameter(sNum);
					lanroRo.__Global.OTNumToString(vsNum, vsNumStrRef); /* get its string */

					sNum = (String) vsNumStrRef.Value; // get verse number string
				}
				{
					VarParameter messageRef = new VarParameter(theLogFileMessage);
					lanroRo.__Global.MergeString("%@", sNum, messageRef); /* put this in for the verse */

					theLogFileMessage = (String) messageRef.Value; // insert
				}

				// The longer message wraps the short reference message at its "%@".
				if (useMissingVerseMsg) {
					sRef.Value = lanroRo.__Global.GetResourceString(s, (short) 16); /* the longer missing-verse message */
					{
						VarParameter refRef = new VarParameter(sRef.Value);
						lanroRo.__Global.MergeString("%@", theLogFileMessage, refRef); /* put the reference into it */

						sRef.Value = (String) refRef.Value; // insert text
					}
				} // don't use missing verse msg
				else
					sRef.Value = theLogFileMessage; // just return msg
			} // there is a refList
		}
	}

	boolean ITUserDisplayList$IsValidNumChars(int iVerse) {
		int nChars = __Global.GetNumChars(iVerse, this);
		// A verse is valid when its index is 1..fNVerses and it holds 1..fNChars characters, but
		// never more than 33000.
		boolean isOK = (iVerse > 0) && (iVerse <= this.fNVerses);
		if (isOK)
			isOK = (nChars > 0) && (nChars <= this.fNChars);
		if (isOK)
			isOK = !(nChars > 33000);

		return isOK;
	}

	/**
	 * A verse with no hyper records is valid if its index is in range. Each record must have a
	 * start of 0 or more and a stop from 1 up to the verse's char count.
	 */
	boolean ITUserDisplayList$IsValidHyperInfo(int iVerse) {
		int verseNumHyperInfo = __Global.GetNumHyper(iVerse, this); /* how many hyper records for this verse */
		boolean isOK = (iVerse > 0) && (iVerse <= this.fNVerses);
		if (isOK && (verseNumHyperInfo > 0)) {
			int iIndex = 0;
			while ((isOK) && (iIndex < verseNumHyperInfo)) {
				Integer ptr = this.fHyperPtrs.get(iVerse - 1);
				// Hyper pointers are 1-based, so ptr + iIndex - 1 is the zero-based index of this
				// verse's record number iIndex in fRepairHyperInfo.
				int hyperIndex = (ptr != null ? ptr + iIndex - 1 : 0);
				isOK = this.fRepairHyperInfo.get(hyperIndex).hStartChar >= 0;
				if (isOK)
					isOK = this.fRepairHyperInfo.get(hyperIndex).hStopChar > 0;
				if (isOK) {/* stop char must lie within this verse */
					isOK = this.fRepairHyperInfo.get(hyperIndex).hStopChar <= __Global.GetNumChars(iVerse, this);
				}
				iIndex++;
			} // while
		}

		return isOK;
	}

	void ITUserDisplayList$FixCorruptStyleData(@ValueTypeParameter VarParameter<Boolean> wasRepaired) {

		int iStyle = 0;
		boolean found = false;

		// iStyle is 1-based. It is incremented before it is tested, so it covers 1..fNStyles.
		while (((iStyle < fNStyles) && !found)) /* still have styles in list */ {
			iStyle++;
			int testSize = fRepairStyleInfo.SizeAtIndex(iStyle);
			found = (testSize <= 0) || (testSize >= 100); /* style should never be this long; set flag to repair it */
		}
		if (found) {
			HelpStyle defaultStyle = new HelpStyle(); /* written over every style from the damaged verse on */

			int iVerse = 0;
			boolean done = false;
			while (((iVerse < fNVerses) && !done)) /* find the verse holding the bad style */ {
				iVerse++;
				Integer ptr = this.fStylePtrs.get(iVerse - 1);
				// The first verse whose style pointer reaches the bad style is taken as the one
				// holding it.
				done = (ptr != null) && (ptr >= iStyle);
			}
			if (iVerse > 1)
				iVerse--; /* start with the paragraph before the one with the corrupt style */
			int stop = this.fNVerses;
			if (iVerse <= stop) {
				int afterLast = stop + 1;
				do /* for each verse in the range of bad styles */ {
					Integer ptr = this.fStylePtrs.get(iVerse - 1);
					int begin = (ptr != null ? ptr : 0); /* first style in this verse */
					int end;
					if (iVerse == fNVerses)
						end = fNStyles;
					else {
						ptr = this.fStylePtrs.get(iVerse + 1 - 1);
						end = ptr != null ? ptr - 1 : 0;
					} /* last style before the next verse */
					iStyle = begin;
					if (iStyle <= end) {
						int afterEnd = end + 1;
						do /* for each style in this verse */ {
							// Each default style starts at its offset within the verse, so the
							// overwritten styles stay in ascending order.
							defaultStyle.stHStartChar = iStyle - begin;
							{
								VarParameter styleRef = new VarParameter(defaultStyle);
								fRepairStyleInfo.SetStyleAtIndex(styleRef, iStyle);

								defaultStyle = (HelpStyle) styleRef.Value; // put in default style
							}
							iStyle++;
						} while (iStyle != afterEnd);
					} // verse has styles
					iVerse++;
				} while (iVerse != afterLast);
			}
			p060Access.__Global.ShowErrorExpl((short) 7500, (short) 103, (short) 104,
					/* Error number, Explanation, Suggestion, Object */
					zalviVan.__Global.GetFileName(fFromNotes.fTheFile));

			wasRepaired.Value = true;
		}
	}

	/**
	 * The RefList entry is removed first. The display list is then cut through InsertTextInfo's
	 * delete path, but only when hasError was not already set on entry.
	 */
	void ITUserDisplayList$DeleteEntireNote(TUserNotes inNotes, int thePos,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		inNotes.fNotesRefList.DeleteItem(thePos); /* delete this pointer from the RefList */

		if (!hasError.Value) {

			DisplayEditRec textInfo = new DisplayEditRec(); /* we need this to delete from the display list too */

			textInfo.isDelete = true;

			{
				VarParameter textInfoRef = new VarParameter(textInfo);
				VarParameter hasErrorRef = new VarParameter(hasError.Value);
				InsertTextInfo(thePos, textInfoRef, hasErrorRef);

				textInfo = (DisplayEditRec) textInfoRef.Value;
				hasError.Value = (boolean) hasErrorRef.Value;
			}
		}
	}

	/**
	 * Moves the styles of all following verses so they sit right after newNumStyles styles of
	 * verse thePos. Example: this verse's pointer 5, the next verse's pointer 9, newNumStyles 3,
	 * and fNStyles 12 give fromOffset 8, toOffset 7 and nStyles 4.
	 */
	void ITUserDisplayList$StyleBlockMove(int thePos, int newNumStyles) {

		Integer ptr = fStylePtrs.get(thePos + 1 - 1);
		int fromOffset = (ptr != null ? ptr - 1 : 0); /* styles before the following verse */
		ptr = fStylePtrs.get(thePos - 1);
		int toOffset = (ptr != null ? ptr - 1 + newNumStyles : 0); /* where the following styles go */

		ptr = fStylePtrs.get(thePos + 1 - 1);
		int nStyles = (ptr != null ? fNStyles - (ptr - 1) : 0); /* number of styles we have to move after this position */

		fRepairStyleInfo.CopyFromStyleArray(fRepairStyleInfo, fromOffset, toOffset, nStyles); /* move data in the array */

	}

	/**
	 * nHyper is counted before any pointer changes. The pointers of every later verse are then
	 * lowered by it, and so is fNHyper.
	 */
	void ITUserDisplayList$DeleteBadHyperInfo(int badIndex, @ValueTypeParameter VarParameter<Boolean> hasError) {

		int nHyper = __Global.GetNumHyper(badIndex, this); /* how many delete for this verse */

		Integer firstPtr = this.fHyperPtrs.get(badIndex - 1);
		int firstHyper = (firstPtr != null ? firstPtr - 1 : 0); /* zero-based index of this verse's first record */
		for (int k = 0; k < nHyper; k++)
			this.fRepairHyperInfo.remove(firstHyper); /* delete the bad hyper info */

		{

			int i = badIndex + 1;
			int stop = this.fNVerses;
			if (i <= stop) /* loop to move the following pointers down */ {
				int afterLast = stop + 1;
				do {
					ArrayList fHyperPtrs = this.fHyperPtrs;
					{
						Integer ptr = (Integer) fHyperPtrs.get(i - 1);

						Integer oldPtr = (Integer) fHyperPtrs.set(i - 1, ptr != null ? ptr - nHyper : null);
					}
					i++;
				} while (i != afterLast);
			}
		}
		this.fNHyper = this.fNHyper - nHyper; /* update number of hyper data */

	}

	/**
	 * Makes empty pointer lists and repair arrays. Every later step assumes these are non-null.
	 */
	void ITUserDisplayList$InitHandles(@ValueTypeParameter VarParameter<Boolean> hasError) {

		fCharPtrs = new AcArrayList<>();
		fStylePtrs = new AcArrayList<>();
		fHyperPtrs = new AcArrayList<>();

		fRepairTheChars = new TCharArray(0);
		fRepairStyleInfo = new THelpStyleArray();
		fRepairHyperInfo = new AcArrayList<>();
	}

	/*
	 * Initializes the display list; the data of an existing file is loaded unless isNewFile is set
	 */
	public void ITUserDisplayList(TUserNotes fromNotes, TFile inFile, TVersion textVersion, boolean isNewFile,
			boolean doCheckCorruption, @ValueTypeParameter VarParameter<Boolean> hasError,
			@ValueTypeParameter VarParameter<Boolean> wasRepaired) {

		TUserDisplayListRepair locals = new TUserDisplayListRepair();
		locals.owner = this;

		locals.fromNotes = fromNotes; // need to set this early

		{
			this.fTheFile = null; // nothing else referenced
			this.fWdIndexPtrs = null;
			this.fTheTabs = null;
			this.fNVerses = this.fNWdIndices = this.fNChars = this.fNStyles = this.fNumTabs = 0;
			this.fWdIndxPtrsFPos = this.fWdIndxFPos = this.fCharPtrsFPos = this.fCharsFPos = this.fJustifyPtrsFPos = this.fStylePtrsFPos = this.fStyleFPos = 0;
			this.fIsGreek = this.fNoCharOffset = false;
			this.fNHyper = 0;
			this.fNumPictures = 0;
			this.fTotalPictsSize = 0;
			this.fTotalThumbSize = 0;
			this.fHyperPtrsFPos = this.fHyperFPos = 0;
			this.fPictPtrsFPos = this.fPictFPos = this.fThumbPtrsFPos = this.fThumbFPos = 0;
			this.fNumExternalHyper = this.fExternalHyperFPos = 0;

			this.fRepairTheChars = null; // nothing else referenced
			this.fRepairStyleInfo = null;
			this.fRepairHyperInfo = null;

			this.fFromVersion = null;

			this.fFromNotes = locals.fromNotes; // and this

			// Both flags start false; the load is the only step that can set them here.
			hasError.Value = false; // fields valid if no error flagged
			wasRepaired.Value = false;

			{

				// hasError will be set if we have a problem
				ITUserDisplayList$InitHandles(hasError);
				if (!(isNewFile) && !hasError.Value) {/* need to load existing file data */

					{
						VarParameter hasErrorRef = new VarParameter(hasError.Value);
						VarParameter wasRepairedRef = new VarParameter(wasRepaired.Value);

						locals.ITUserDisplayList$LoadFileData(inFile, textVersion, doCheckCorruption, hasErrorRef,
								wasRepairedRef);

						hasError.Value = (boolean) hasErrorRef.Value;
						wasRepaired.Value = (boolean) wasRepairedRef.Value;
					}
				}
			}
		}
	}

	/**
	 * Each list is emptied before it is released, and the parent's data last.
	 */
	@Override
	public void Free() {
		// Null out Objects
		if (this.fCharPtrs != null) {
			this.fCharPtrs.clear();
			this.fCharPtrs = null;
		}
		if (this.fStylePtrs != null) {
			this.fStylePtrs.clear();
			this.fStylePtrs = null;
		}
		if (this.fHyperPtrs != null) {
			this.fHyperPtrs.clear();
			this.fHyperPtrs = null;
		}
		if (this.fRepairTheChars != null) {
			this.fRepairTheChars.Clear();
			this.fRepairTheChars = null;
		}

		if (this.fRepairStyleInfo != null) {
			this.fRepairStyleInfo.Clear();
			this.fRepairStyleInfo = null;
		}
		if (this.fRepairHyperInfo != null) {
			this.fRepairHyperInfo.clear();
			this.fRepairHyperInfo = null;
		}
		super.Free();
	}

	/**
	 * Fills oldValues with the old file positions, this verse's old counts, and the byte spans
	 * before and after it. Pointers are 1-based, so ptr - 1 is the number of items in front.
	 * Characters take 1 byte each, styles 12, and hyper records GetRecordSize. Example: replacing
	 * verse 3 of 5 with char ptrs 101 and 161 gives numPreChars 100 and postCharsStartPos 160.
	 */
	void InsertTextInfo$InitOldValues(int iThePos, boolean isInsert, boolean isDelete,
			VarParameter<OldRecord2> oldValues) {

		HyperInfoRec myHyperInfoRec = null; // only used for the record size
		oldValues.Value.oldCharFPos = this.fCharsFPos;
		oldValues.Value.oldStyleFPos = this.fStyleFPos;
		oldValues.Value.oldHyperFilePos = this.fHyperFPos;
		if (isInsert) {// don't compute unless you have to
			// An insert position holds no old verse yet, so there is nothing to drop.
			oldValues.Value.oldNumChars = oldValues.Value.oldNumStyles = oldValues.Value.oldNumHyper = 0;
		} else {
			oldValues.Value.oldNumChars = __Global.GetNumChars(iThePos, this);
			oldValues.Value.oldNumStyles = __Global.GetNumStyles(iThePos, this);
			oldValues.Value.oldNumHyper = __Global.GetNumHyper(iThePos, this);
		}
		/* get the number of bytes before and after this location */
		if (iThePos > this.fNVerses) /* this requires no computing at all */ {
			oldValues.Value.numPreChars = this.fNChars; /* position after the last and no chars after */
			oldValues.Value.numPreStyleBytes = this.fNStyles * 12;
			oldValues.Value.numPreHyperBytes = this.fNHyper * __Global.GetRecordSize(myHyperInfoRec);
		} // adding after the last item
		else if (iThePos > 1) /* now set these indices */ {
			/* do characters */
			{
				Integer ptr = this.fCharPtrs.get(iThePos - 1);
				oldValues.Value.numPreChars = (ptr != null ? ptr - 1 : 0);
			}

			/* do styles */
			{
				Integer stylePtr = this.fStylePtrs.get(iThePos - 1);
				oldValues.Value.numPreStyleBytes = (stylePtr != null ? stylePtr - 1 : 0) * 12;
			}

			/* do hyper */
			{
				Integer hyperPtr = this.fHyperPtrs.get(iThePos - 1);
				oldValues.Value.numPreHyperBytes = (hyperPtr != null ? hyperPtr - 1
						: 0) * __Global.GetRecordSize(myHyperInfoRec); /* number of bytes of preceding (not this) hyper info */
			}
		} // need to compute values of numPre items
		else {/* are setting up for the first verse */
			oldValues.Value.numPreChars = oldValues.Value.numPreStyleBytes = oldValues.Value.numPreHyperBytes = 0;
		}
		/*
		 * numPre* have been set, now do numPost* (and positions as well)
		 */

		if (iThePos <= this.fNVerses) {
			// With no old verse to skip, the following data starts right where the preceding data
			// ends.
			if (isInsert || (iThePos >= this.fNVerses)) /* no following verse to ask for */
				oldValues.Value.postCharsStartPos = oldValues.Value.numPreChars; /* following data starts right after */
			else {
				Integer ptr = this.fCharPtrs.get(iThePos + 1 - 1);
				oldValues.Value.postCharsStartPos = (ptr != null ? ptr - 1
						: 0); /* number of bytes to char in next verse (if any) */
			}
			oldValues.Value.numPostCharBytes = this.fNChars - oldValues.Value.postCharsStartPos;

			if (isInsert || (iThePos >= this.fNVerses)) {
				oldValues.Value.postStylesStartPos = oldValues.Value.numPreStyleBytes; // add only
			} else {
				Integer stylePtr = this.fStylePtrs.get(iThePos + 1 - 1);
				oldValues.Value.postStylesStartPos = (stylePtr != null ? stylePtr - 1 : 0) * 12;
			}
			oldValues.Value.numPostStyleBytes = this.fNStyles * 12 - oldValues.Value.postStylesStartPos;

			if (isInsert || (iThePos >= this.fNVerses)) {
				oldValues.Value.postHyperStartPos = oldValues.Value.numPreHyperBytes; // add only
			} else {
				Integer hyperPtr = this.fHyperPtrs.get(iThePos + 1 - 1);
				oldValues.Value.postHyperStartPos = (hyperPtr != null ? hyperPtr - 1
						: 0) * __Global.GetRecordSize(myHyperInfoRec);
			}
			oldValues.Value.numPostHyperBytes = this.fNHyper
					* __Global.GetRecordSize(myHyperInfoRec) - oldValues.Value.postHyperStartPos;
		} // verses after current position exist
		else {/* no verses after this one */
			oldValues.Value.postCharsStartPos = oldValues.Value.numPostCharBytes = oldValues.Value.postStylesStartPos = 0;
			oldValues.Value.numPostStyleBytes = oldValues.Value.postHyperStartPos = oldValues.Value.numPostHyperBytes = 0;
		}
	}

	void InsertTextInfo$IncrementPointerArrays(TFile newFile, int thePos,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		this.fNVerses++; /* update the number of verses */
		// This counts the pointer bytes after thePos once fNVerses has been incremented. Zero
		// means the new verse is the last one.
		int numVerses = (this.fNVerses - thePos) * 4; /* number of pointer bytes after this position */
		if (numVerses == 0) {/* trivial case, we are at the end */
			// The new pointers are 1-based and start right after all existing data, so they are
			// the current totals plus one.
			this.fCharPtrs.add(thePos - 1, this.fNChars + 1); /* start the count of characters for this verse */
			this.fStylePtrs.add(thePos - 1, this.fNStyles + 1); /* and the style count */
			this.fHyperPtrs.add(thePos - 1, this.fNHyper + 1); /* and the hyperlink count */
		} else {
			this.fCharPtrs.add(thePos - 1, this.fCharPtrs.get(thePos - 1)); /* new verse's chars start where the old verse's did */
			this.fStylePtrs.add(thePos - 1, this.fStylePtrs.get(thePos - 1)); /* same for its style data */
			this.fHyperPtrs.add(thePos - 1, this.fHyperPtrs.get(thePos - 1)); /* same for its hyper info */
		}

	}

	void InsertTextInfo$DecrementPointerArrays(TFile newFile, int thePos,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		this.fNVerses--; /* update the number of verses */
		int idx = (thePos <= this.fNVerses) ? thePos : thePos - 1; /* the following verse takes this verse's start */
		Integer dummy = this.fCharPtrs.remove(idx); /* character pointer */
		dummy = this.fStylePtrs.remove(idx); /* style pointer */
		dummy = this.fHyperPtrs.remove(idx); /* hyperlink pointer */

	}

	void InsertTextInfo$FixCharacters(TFile newFile, int iThePos, int newNumChars, TCharArray theChars,
			boolean isDelete, VarParameter<OldRecord2> oldValues, @ValueTypeParameter VarParameter<Boolean> hasError) {

		{
			{
				VarParameter fileSizeRef = new VarParameter(hasError.Value);
				int fileSize = zalviVan.__Global.GetFileSizeLONG(newFile, fileSizeRef); /* current length of the new file */

				hasError.Value = (boolean) fileSizeRef.Value;
				// The new character section starts at the current end of the file. The 4-byte
				// total count comes first, so the first char is 4 bytes on.
				this.fCharsFPos = fileSize + 4; /* file position of the first char, after the count */
			}
			TFile aFile = this.fFromNotes.fTheFile; /* the old file to copy the unchanged data from */

			int newCharCount = isDelete ? 0 : newNumChars; // nothing is written on deletion
			// The change in this verse's character count shifts every later char pointer. For
			// example, replacing 40 chars with 55 adds 15 to each following pointer.
			int deltaCharCount = newCharCount - oldValues.Value.oldNumChars;
			this.fNChars += deltaCharCount; /* update number of characters */

			if (!hasError.Value) {
				{
					VarParameter longRef = new VarParameter(hasError.Value);
					zalviVan.__Global.WriteLongInt(newFile, this.fNChars, longRef); // update number of total characters

					hasError.Value = (boolean) longRef.Value;
				}
				// For the first verse numPreChars is 0, so there is nothing before it to copy.
				if (iThePos > 1) {
					{
						VarParameter copyRef = new VarParameter(hasError.Value);
						p030Settings.__Global.CopyFromOldFileToNewFile(oldValues.Value.oldCharFPos,
								oldValues.Value.numPreChars, aFile, newFile, copyRef);
						hasError.Value = (boolean) copyRef.Value; // copy the preceding characters
					}
				} // copy preceding characters
				if (!isDelete) // don't add anything on deletion
				{
					VarParameter writeRef2;
					VarParameter writeRef = writeRef2 = new VarParameter(hasError.Value);
					newFile.PosWriteArrayOfChar(theChars, -1, newNumChars, true, writeRef2); /* write this verse's characters */

					hasError.Value = (boolean) writeRef.Value;
				}
				boolean copyFollow;
				// By now DecrementPointerArrays has lowered fNVerses, so a verse still at iThePos
				// means there is following data. For insert or replace, following data exists only
				// when iThePos is below the new count.
				if (isDelete)
					copyFollow = iThePos <= this.fNVerses;
				else
					copyFollow = iThePos < this.fNVerses; // not when adding after the last
				if (copyFollow) /* copy the unchanged following characters */
				{
					VarParameter copyRef = new VarParameter(hasError.Value);
					p030Settings.__Global.CopyFromOldFileToNewFile(
							oldValues.Value.oldCharFPos + oldValues.Value.postCharsStartPos,
							oldValues.Value.numPostCharBytes, aFile, newFile, copyRef);

					hasError.Value = (boolean) copyRef.Value;
				}
			}
			/*
			 * update the pointers to this data; the change in each following one is deltaCharCount
			 */
			if (deltaCharCount != 0) /* in which case we changed some record info */
				if (!hasError.Value) {
					{
						int i = iThePos + 1;
						int stop = this.fNVerses;
						if (i <= stop) {
							int afterLast = stop + 1;
							do {
								ArrayList fCharPtrs = this.fCharPtrs;
								{
									Integer ptr = (Integer) fCharPtrs.get(i - 1);

									Integer oldPtr = (Integer) fCharPtrs.set(i - 1,
											ptr != null ? ptr + deltaCharCount : null); /* update only subsequent char positions (may be none) */
									i++;
								}
							} while (i != afterLast);
						} // set by way of ptr
					}
					{
						// The three pointer arrays sit just before the character count, each
						// fNVerses four-byte entries: chars, then styles, then hyperlinks.
						// fCharsFPos is 4 bytes past the count. With fNVerses = 5, the char
						// pointers start 5*3*4 + 4 = 64 bytes before fCharsFPos.
						int theCharPosInFile = this.fCharsFPos - this.fNVerses * 3 * 4 - 4;
						{
							VarParameter listRef = new VarParameter(hasError.Value);
							__Global.WriteLongIntArrayListAtPos(newFile, this.fCharPtrs, theCharPosInFile, this.fNVerses,
									listRef);

							hasError.Value = (boolean) listRef.Value;
						}
					}
					{
						VarParameter sizeRef = new VarParameter(hasError.Value);

						// Seeking back to the end is required because the pointer rewrite moved
						// the file position. FixStyles writes its count at the current position
						// and takes the file size as the start of its data.
						int endPos = zalviVan.__Global.GetFileSizeLONG(newFile, sizeRef); /* posit at end of the file for next Write */
						hasError.Value = (boolean) sizeRef.Value;
						{
							VarParameter posRef = new VarParameter(hasError.Value);
							zalviVan.__Global.SetFilePosition(newFile, endPos, (short) -1, posRef);
							hasError.Value = (boolean) posRef.Value;
						}
					}
				}
		}
	}

	void InsertTextInfo$FixStyles(TFile newFile, int iThePos, int newNumStyles, THelpStyleArray theStyles,
			boolean isDelete, VarParameter<OldRecord2> oldValues, @ValueTypeParameter VarParameter<Boolean> hasError) {

		{
			{
				VarParameter fileSizeRef = new VarParameter(hasError.Value);
				int fileSize = zalviVan.__Global.GetFileSizeLONG(newFile, fileSizeRef); /* current length of the new file */
				hasError.Value = (boolean) fileSizeRef.Value;
				this.fStyleFPos = fileSize + 4; /* start of the style data, as an offset from start of file */
			}

			TFile aFile = this.fFromNotes.fTheFile; /* the old file to copy the unchanged data from */

			int newStyleCount = isDelete ? 0 : newNumStyles;
			int deltaStyleCount = newStyleCount - oldValues.Value.oldNumStyles;
			this.fNStyles += deltaStyleCount; /* update number of styles */

			if (!hasError.Value) {
				{
					VarParameter longRef = new VarParameter(hasError.Value);
					zalviVan.__Global.WriteLongInt(newFile, this.fNStyles, longRef); // update number of total styles

					hasError.Value = (boolean) longRef.Value;
				}
				if (iThePos > 1) {
					{
						VarParameter copyRef = new VarParameter(hasError.Value);
						p030Settings.__Global.CopyFromOldFileToNewFile(oldValues.Value.oldStyleFPos,
								oldValues.Value.numPreStyleBytes, aFile, newFile, copyRef);
						hasError.Value = (boolean) copyRef.Value; // copy the preceding styles
					}
				}
				if (!hasError.Value)
					if (!isDelete) // don't add anything on deletion
					{
						{
							VarParameter saveRef = new VarParameter(hasError.Value);
							theStyles.SaveStylesToFile(newNumStyles, -1, newFile, saveRef);
							hasError.Value = (boolean) saveRef.Value; // write this verse's styles
						}
					}
				boolean copyFollow;

				if (isDelete)
					copyFollow = iThePos <= this.fNVerses;
				else
					copyFollow = iThePos < this.fNVerses; // not when adding after the last
				if (copyFollow) /* copy the unchanged following styles */
				{
					VarParameter copyRef = new VarParameter(hasError.Value);
					p030Settings.__Global.CopyFromOldFileToNewFile(
							oldValues.Value.oldStyleFPos + oldValues.Value.postStylesStartPos,
							oldValues.Value.numPostStyleBytes, aFile, newFile, copyRef);

					hasError.Value = (boolean) copyRef.Value;
				}
			}
			if (deltaStyleCount != 0) /* in which case we changed some record info */
				if (!hasError.Value) {
					{
						int i = iThePos + 1;
						int stop = this.fNVerses;
						if (i <= stop) {
							int afterLast = stop + 1;
							do {
								ArrayList fStylePtrs = this.fStylePtrs;
								{
									Integer ptr = (Integer) fStylePtrs.get(i - 1);

									Integer oldPtr = (Integer) fStylePtrs.set(i - 1,
											ptr != null ? ptr + deltaStyleCount : null);

									i++;
								}
							} while (i != afterLast);
						} // set by way of ptr
					}
					{
						// The style pointers follow the char pointers, so this is two arrays plus
						// the count back from fCharsFPos, not from fStyleFPos. With fNVerses = 5
						// that is 5*2*4 + 4 = 44 bytes back.
						int theStylePosInFile = this.fCharsFPos - this.fNVerses * 2 * 4 - 4;
						{
							VarParameter listRef = new VarParameter(hasError.Value);
							__Global.WriteLongIntArrayListAtPos(newFile, this.fStylePtrs, theStylePosInFile, this.fNVerses,
									listRef);

							hasError.Value = (boolean) listRef.Value;
						}
					}
					{
						VarParameter sizeRef = new VarParameter(hasError.Value);

						int fileSize = zalviVan.__Global.GetFileSizeLONG(newFile, sizeRef); /* posit at end of the file for next Write */

						hasError.Value = (boolean) sizeRef.Value;
						{
							VarParameter posRef = new VarParameter(hasError.Value);
							zalviVan.__Global.SetFilePosition(newFile, fileSize, (short) -1, posRef);

							hasError.Value = (boolean) posRef.Value;
						}
					}
				}
		}
	}

	void InsertTextInfo$FixHyperLinks(TFile newFile, int iThePos, int newNumHyper, AcArrayList<HyperInfoRec> hyperInfo,
			boolean isDelete, VarParameter<OldRecord2> oldValues, @ValueTypeParameter VarParameter<Boolean> hasError) {

		{
			{
				VarParameter fileSizeRef = new VarParameter(hasError.Value);
				int fileSize = zalviVan.__Global.GetFileSizeLONG(newFile, fileSizeRef); /* current length of the new file */

				hasError.Value = (boolean) fileSizeRef.Value;
				this.fHyperFPos = fileSize + 4; /* start of the hyper data, as an offset from start of file */
			}

			TFile aFile = this.fFromNotes.fTheFile; /* the old file to copy the unchanged data from */

			int newHyperCount = isDelete ? 0 : newNumHyper;
			int deltaHyperCount = newHyperCount - oldValues.Value.oldNumHyper;
			this.fNHyper += deltaHyperCount; /* update number of hyper records */

			if (!hasError.Value) {
				{
					VarParameter longRef = new VarParameter(hasError.Value);
					zalviVan.__Global.WriteLongInt(newFile, this.fNHyper, longRef); // update number of total hyper records

					hasError.Value = (boolean) longRef.Value;
				}
				if (iThePos > 1) {
					{
						VarParameter copyRef = new VarParameter(hasError.Value);
						p030Settings.__Global.CopyFromOldFileToNewFile(oldValues.Value.oldHyperFilePos,
								oldValues.Value.numPreHyperBytes, aFile, newFile, copyRef);
						hasError.Value = (boolean) copyRef.Value; // copy the preceding hyper records
					}
				}
				if (!hasError.Value)
					if (!isDelete) // don't add anything on deletion
					{
						{
							VarParameter writeRef = new VarParameter(hasError.Value);
							__Global.WriteHyperArray(newHyperCount, hyperInfo, newFile, writeRef);

							hasError.Value = (boolean) writeRef.Value; // write this verse's hyper records
						}
					}
				boolean copyFollow;
				if (isDelete)
					copyFollow = iThePos <= this.fNVerses;
				else
					copyFollow = iThePos < this.fNVerses; // not when adding after the last
				if (copyFollow) /* copy the unchanged following hyper records */
				{
					VarParameter copyRef = new VarParameter(hasError.Value);
					p030Settings.__Global.CopyFromOldFileToNewFile(
							oldValues.Value.oldHyperFilePos + oldValues.Value.postHyperStartPos,
							oldValues.Value.numPostHyperBytes, aFile, newFile, copyRef);

					hasError.Value = (boolean) copyRef.Value;
				}
			}
			if ((deltaHyperCount != 0) && !hasError.Value) /* in which case we changed some record info */ {

				if (deltaHyperCount != 0) {
					{
						int i = iThePos + 1;
						int stop = this.fNVerses;
						if (i <= stop) {
							int afterLast = stop + 1;
							do {
								ArrayList fHyperPtrs = this.fHyperPtrs;
								{
									Integer ptr = (Integer) fHyperPtrs.get(i - 1);

									Integer oldPtr = (Integer) fHyperPtrs.set(i - 1,
											ptr != null ? ptr + deltaHyperCount : null); /* update only subsequent positions (may be none) */
									i++;
								}
							} while (i != afterLast);
						} // set by way of ptr
					}
				}
				{
					// The hyper pointers are the last array before the char count. With fNVerses =
					// 5 they start 5*4 + 4 = 24 bytes before fCharsFPos.
					int theHyperPosInFile = this.fCharsFPos - this.fNVerses * 4 - 4;
					{
						VarParameter listRef = new VarParameter(hasError.Value);
						__Global.WriteLongIntArrayListAtPos(newFile, this.fHyperPtrs, theHyperPosInFile, this.fNVerses,
								listRef);

						hasError.Value = (boolean) listRef.Value;
					}
				}
				{
					VarParameter sizeRef = new VarParameter(hasError.Value);

					int fileSize = zalviVan.__Global.GetFileSizeLONG(newFile, sizeRef); /* posit at end of the file for next Write */

					hasError.Value = (boolean) sizeRef.Value;
					{
						VarParameter posRef = new VarParameter(hasError.Value);
						zalviVan.__Global.SetFilePosition(newFile, fileSize, (short) -1, posRef);

						hasError.Value = (boolean) posRef.Value;
					}
				}
			}
		}
	}

	void InsertTextInfo$UpdateTimeStampArray(TFile newFile, int iThePos, boolean isDelete, boolean isInsert,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		int numVerses;

		numVerses = this.fFromNotes.NumNotesForVersion(null); /* number of verses with notes */

		// Each stamp from iThePos on takes the value of the next one, closing the gap left by the
		// deleted note. numVerses is read after the RefList change.
		if (isDelete) /* remove data from the timeStamp array */ {
			int i = iThePos; // note less than or equal here
			int stop = numVerses;
			if (i <= stop) /* move the following stamps down by one */ {
				int afterLast = stop + 1;
				do {
					double oneStamp = this.fFromNotes.fTimeStamp.DoubleAtIndex(i + 1); /* get the next single verse */

					this.fFromNotes.fTimeStamp.SetDoubleAtIndex(oneStamp, i); /* fill in this array entry */
					i++;
				} while (i != afterLast);
			}
		} else {
			VarParameter stampRef = new VarParameter(hasError.Value);
			__Global.UpdateTimeStamp(iThePos, numVerses, this.fFromNotes.fTimeStamp, isInsert, true, stampRef);

			hasError.Value = (boolean) stampRef.Value;
		}
	}

	void InsertTextInfo$DoInsertTextInfo(int iThePos, // where to put this
			VarParameter<DisplayEditRec> textInfo, // describing the text to enter
			@ValueTypeParameter VarParameter<Boolean> hasError) // if have a problem, report it
	{
		TFile newFile;
		OldRecord2 oldValues;

		newFile = null;
		oldValues = null;

		// is it normal write not repair?
		if (!textInfo.Value.isRepair) {/* compute these before using them to write stuff */
			oldValues = new OldRecord2();
			{
				boolean isInsert = textInfo.Value.isInsert;
				boolean isDelete = textInfo.Value.isDelete;
				VarParameter oldValuesRef = new VarParameter(oldValues);
				{
					InsertTextInfo$InitOldValues(iThePos, isInsert, isDelete, oldValuesRef);

					oldValues = (OldRecord2) oldValuesRef.Value;
				}
			}
		}
		{
			// create the temporary file
			TUserNotes fFromNotes = this.fFromNotes;
			VarParameter newFileRef = new VarParameter(newFile);

			{

				VarParameter hasErrorRef = new VarParameter(hasError.Value);
				__Global.CreateTempFile(fFromNotes, newFileRef, hasErrorRef);
				newFile = (TFile) newFileRef.Value;
				hasError.Value = (boolean) hasErrorRef.Value;
			}
		}
		if (!hasError.Value) /* write the file headers */ {
			{
				TUserNotes fFromNotes = this.fFromNotes;
				VarParameter hasErrorRef = new VarParameter(hasError.Value);
				__Global.WriteFileHeaders(fFromNotes, newFile, hasErrorRef);

				hasError.Value = (boolean) hasErrorRef.Value;
			}
		}
		if (!hasError.Value) {
			if (textInfo.Value.isInsert) /* increment the Ptrs by one */ {
				{
					VarParameter hasErrorRef = new VarParameter(hasError.Value);
					InsertTextInfo$IncrementPointerArrays(newFile, iThePos, hasErrorRef);

					hasError.Value = (boolean) hasErrorRef.Value;
				}
			} else if (textInfo.Value.isDelete) {
				{
					VarParameter hasErrorRef = new VarParameter(hasError.Value);
					InsertTextInfo$DecrementPointerArrays(newFile, iThePos, hasErrorRef);

					hasError.Value = (boolean) hasErrorRef.Value;
				}
			} else if (textInfo.Value.isRepair) {
				{
					// A repair rewrites everything from memory, so oldValues is not used. The
					// display data's start in the new file is recorded before the pointer arrays
					// are written.
					TUserNotes fFromNotes = this.fFromNotes;
					VarParameter posRef = new VarParameter(hasError.Value);
					int filePos = zalviVan.__Global.GetFilePosition(newFile, posRef);
					hasError.Value = (boolean) posRef.Value;
					fFromNotes.fDisplayFPos = filePos;
				}
			}
		}
		// The pointer arrays are written with their current values, before the data sections. The
		// Fix* steps rewrite them in place only when a count changed. Characters, styles and
		// hyperlinks must be written in this order, because each section starts at the file size
		// left by the previous one.
		if (!hasError.Value) /* create the three arrays of ptrs and position the file after them */ {
			{

				VarParameter hasErrorRef = new VarParameter(hasError.Value);
				__Global.WritePointerArrays(this, newFile, hasErrorRef);
				hasError.Value = (boolean) hasErrorRef.Value;
			}
		} // get room for char, style, and hyper data ptrs
		if (!hasError.Value) /* do the characters */ {
			if (textInfo.Value.isRepair) {
				{
					VarParameter hasErrorRef = new VarParameter(hasError.Value);
					__Global.WriteRepairedCharData(this, newFile, hasErrorRef);
					hasError.Value = (boolean) hasErrorRef.Value;
				}
			} // isRepair
			else {// not repair
				{
					int iCharCount = textInfo.Value.getnumChars();
					TCharArray theChars = textInfo.Value.theChars;

					boolean isDelete = textInfo.Value.isDelete;
					VarParameter oldValuesRef = new VarParameter(oldValues);
					{
						VarParameter hasErrorRef = new VarParameter(hasError.Value);
						InsertTextInfo$FixCharacters(newFile, iThePos, iCharCount, theChars, isDelete, oldValuesRef,
								hasErrorRef);
						oldValues = (OldRecord2) oldValuesRef.Value;
						hasError.Value = (boolean) hasErrorRef.Value;
					}
				}

				if (!hasError.Value) /* copy the styles */ {
					{
						int iStyleCount = textInfo.Value.getnumStyles();
						THelpStyleArray theStyles = textInfo.Value.theStyles;

						boolean isDelete = textInfo.Value.isDelete;
						VarParameter oldValuesRef = new VarParameter(oldValues);
						{
							VarParameter hasErrorRef = new VarParameter(hasError.Value);
							InsertTextInfo$FixStyles(newFile, iThePos, iStyleCount, theStyles, isDelete, oldValuesRef,
									hasErrorRef);
							oldValues = (OldRecord2) oldValuesRef.Value;
							hasError.Value = (boolean) hasErrorRef.Value;
						}
					}
				}
				if (!hasError.Value) /* now do the hyperlinks */ {
					{
						int iHyperCount = textInfo.Value.getnumHyper();
						AcArrayList<HyperInfoRec> theHyper = textInfo.Value.theHyper;

						boolean isDelete = textInfo.Value.isDelete;
						VarParameter oldValuesRef = new VarParameter(oldValues);
						{
							VarParameter hasErrorRef = new VarParameter(hasError.Value);
							InsertTextInfo$FixHyperLinks(newFile, iThePos, iHyperCount, theHyper, isDelete, oldValuesRef,
									hasErrorRef);
							oldValues = (OldRecord2) oldValuesRef.Value;
							hasError.Value = (boolean) hasErrorRef.Value;
						}
					}
				}
				if (!hasError.Value) /* and the time stamp data */ {
					{
						boolean isDelete = textInfo.Value.isDelete;
						boolean isInsert = textInfo.Value.isInsert;
						VarParameter hasErrorRef = new VarParameter(hasError.Value);
						InsertTextInfo$UpdateTimeStampArray(newFile, iThePos, isDelete, isInsert, hasErrorRef);
						hasError.Value = (boolean) hasErrorRef.Value;
					}
				}
			} // not isRepair
		} // add character data
		if (!hasError.Value) /* write the prefs data */ {
			{
				short n = (short) this.fFromNotes.fTheCorpus;
				boolean doLog = !textInfo.Value.isRepair;
				VarParameter hasErrorRef = new VarParameter(hasError.Value);
				__Global.WriteUserNotesInfo(n, newFile, doLog, hasErrorRef);
				hasError.Value = (boolean) hasErrorRef.Value;

			}
		}
		if (!hasError.Value && (this.fFromNotes.fFontTable != null)) /* also restore the font data */ {
			{
				TUserNotesFonts saveThisTable = this.fFromNotes.fFontTable;

				VarParameter hasErrorRef = new VarParameter(hasError.Value);
				__Global.SaveUNFonts(saveThisTable, newFile, hasErrorRef);

				hasError.Value = (boolean) hasErrorRef.Value;
			}
		}
		if (!hasError.Value && (this.fFromNotes.fTimeStamp != null)) /* also restore the time stamp data */ {
			int saveThisCount = this.fFromNotes.NumNotesForVersion(null); /* number of verses with notes */
			{
				TUserNotes fromNotes = this.fFromNotes;

				VarParameter hasErrorRef = new VarParameter(hasError.Value);
				__Global.SaveTimeStamp(newFile, saveThisCount, fromNotes, hasErrorRef);

				hasError.Value = (boolean) hasErrorRef.Value;
			}
		}
		// Only a fully written temp file replaces the notes file. On any error the branch below
		// closes, deletes and disposes of the temp file, and the old file stays as it was.
		if (!hasError.Value) {/* force the new file to disk, then let it replace the old one */
			zalviVan.__Global.FlushTFile(newFile);

			{
				TFile fIn = this.fFromNotes.fTheFile; /* what is being replaced */
				VarParameter newFileRef = new VarParameter(newFile);
				p030Settings.__Global.CompleteFileSwap(fIn, newFileRef);
				newFile = (TFile) newFileRef.Value;
			}
		} else if (newFile != null) {

			if (zalviVan.__Global.FileIsOpen(newFile)) /* close this file if still open */
				zalviVan.__Global.CloseTFile(newFile, false);
			{
				VarParameter hasErrorRef = new VarParameter(hasError.Value);
				zalviVan.__Global.DeleteTFile(newFile, true, hasErrorRef); /* no warnings if we have a problem */
				hasError.Value = (boolean) hasErrorRef.Value;
			}
			{
				VarParameter newFileRef = new VarParameter(newFile);
				zalviVan.__Global.DoDisposeTFile(newFileRef); /* dispose of it, too */
				newFile = (TFile) newFileRef.Value;
			}

		} // have file still open
	}

	/**
	 * Inserts, replaces or deletes one verse by writing a new file and swapping it in. The
	 * in-memory counts and pointers are updated along the way.
	 */
	public void InsertTextInfo(int thePos, // where to put this
			VarParameter<DisplayEditRec> textInfo, // describing the text to enter
			@ValueTypeParameter VarParameter<Boolean> hasError) // set if have a problem
	{
		VarParameter textInfoRef = new VarParameter(textInfo.Value);
		VarParameter hasErrorRef = new VarParameter(hasError.Value);

		InsertTextInfo$DoInsertTextInfo(thePos, textInfoRef, hasErrorRef);

		textInfo.Value = (DisplayEditRec) textInfoRef.Value;
		hasError.Value = (boolean) hasErrorRef.Value;
	}

	@Override
	public void GetSingleVerse(int thePos, TCharArray c, @ValueTypeParameter VarParameter<Integer> nChars,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		if (thePos <= 0) {
			nChars.Value = 0;
		} else {
			// Two extra slots hold the carriage returns written below. A 10-char verse gives an
			// array of 12, with indices 10 and 11 set to '\r'.
			nChars.Value = __Global.GetNumChars(thePos, this) + 2; /* room for two line ends at the end */

			c.ResizeArray(nChars.Value);
			if (!hasError.Value) {
				{
					Integer ptr = this.fCharPtrs.get(thePos - 1);
					// Chars are 1 byte each in the file, so a 1-based pointer gives the offset
					// fCharsFPos + ptr - 1.
					int filePos = (ptr != null ? this.fCharsFPos + ptr - 1 : 0);

					{
						TFile fTheFile = this.fFromNotes.fTheFile;
						int numChars = nChars.Value;
						VarParameter hasErrorRef = new VarParameter(hasError.Value);
						zalviVan.__Global.FillCharArrayFromFile(fTheFile, c, filePos, 0, numChars, hasErrorRef);
						hasError.Value = (boolean) hasErrorRef.Value;
					}
				}

				/* verse is now retrieved; make it end in two carriage returns */
				{
					int i = nChars.Value - 2;
					int stop = nChars.Value - 1;
					if (i <= stop) {
						int afterLast = stop + 1;
						do {
							c.SetCharAtIndex('\r', i);
							i++;
						} while (i != afterLast);
					}
				}
			}
		}
	}

	@Override
	public void GetStyleInfo(THelpStyleArray styleInfo, int thePos, @ValueTypeParameter VarParameter<Integer> nStyles,
			boolean canUsePrevStyle, @ValueTypeParameter VarParameter<Boolean> hasError) {

		if (thePos <= 0) {
			nStyles.Value = 0;
		} else
			nStyles.Value = __Global.GetNumStyles(thePos, this); /* number of style blocks for this verse */

		if (nStyles.Value > 0) /* do nothing more if none */ {
			TFile aFile;

			aFile = this.fFromNotes.fTheFile; /* shorthand */
			Integer ptr = this.fStylePtrs.get(thePos - 1);
			// Example: a pointer of 4 reads from fStyleFPos + 36.
			int fileOffset = (ptr != null ? this.fStyleFPos + (ptr - 1) * 12 : 0); /* each style takes 12 bytes */
			{
				VarParameter readStylesRef = new VarParameter(hasError.Value);
				styleInfo.ReadStylesFromFile(aFile, nStyles.Value, fileOffset, readStylesRef); // read the data
				hasError.Value = (boolean) readStylesRef.Value;
			}
		} // have style(s) at all
		else
			styleInfo.Clear();
	}

	@Override
	public void GetHyperInfo(AcArrayList<HyperInfoRec> hyperInfo, int thePos,
			@ValueTypeParameter VarParameter<Integer> nHyper, @ValueTypeParameter VarParameter<Boolean> hasError) {

		HyperInfoRec temp = null; // just want the byte size of this

		if (thePos <= 0) {
			nHyper.Value = 0; // Have nothing yet
		} else
			nHyper.Value = __Global.GetNumHyper(thePos, this); /* number of hyper records for this verse */

		// The list is emptied even when the verse has no hyper records, so callers never see the
		// previous verse's data.
		hyperInfo.clear(); // clear any left over data from last time

		if (nHyper.Value > 0) /* do nothing more if none */ {
			int hyperRec; // number of bytes in a HyperInfoRec
			int nBytesHyper; // number of bytes of all hyper data of this verse

			hyperRec = __Global.GetRecordSize(temp);
			nBytesHyper = nHyper.Value * hyperRec;
			if ((nBytesHyper > 0) && !hasError.Value) {
				// create local buffer to load all bytes and build records from those
				ByteBuffer myBBG = ByteBuffer.allocate(nBytesHyper);

				// The buffer takes the byte order of the notes file before any record is decoded
				// from it.
				zalviVan.__Global.CheckSetEndianness(this.fFromNotes.fTheFile, myBBG);

				{
					Integer ptr = this.fHyperPtrs.get(thePos - 1);
					int startFrom = (ptr != null ? this.fHyperFPos + (ptr - 1) * __Global.GetRecordSize(temp) : 0);
					TFile fTheFile = this.fFromNotes.fTheFile; /* file used for the display list record and all text info */
					{
						VarParameter readRef = new VarParameter(hasError.Value);
						fTheFile.PosReadFile(myBBG, startFrom, nBytesHyper, true, readRef);

						hasError.Value = (boolean) readRef.Value;
					}
					((Buffer) myBBG).position(0);
				}

				/* fill in the array with the data read in; byte buffer is set to 0 position */
				{
					int i = 0;
					int stop = nHyper.Value - 1;
					if (i <= stop) {
						int afterLast = stop + 1;
						do {
							// Record i starts at byte i * hyperRec of the buffer.
							hyperInfo.add(__Global.GetFromByteBufferHyperInfoRec(myBBG, i * hyperRec)); // add the hyper record
							i++;
						} while (i != afterLast);
					} // read the data
				}
			} // hyper data exists
		} // have hyper at all
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends THelpsDisplayList.MetaClass {
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass() {
		}

		@Override
		public Class ActualType() {
			return TUserDisplayList.class;
		}

		/**
		 * Returns a bare instance; its fields are set up by ITUserDisplayList.
		 */
		@Override
		public Object new__2() {
			return new TUserDisplayList();
		}
	}
}
