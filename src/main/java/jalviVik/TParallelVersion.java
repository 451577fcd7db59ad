/*
 * Loads a parallel version from its file and serves its display entries. LoadRemainingFiles runs
 * in a fixed order: the format record, the book and verse tables, the word groups, then the
 * reference and text pointer tables, and finally the default texts from the parallels settings
 * file. After that, UpdateRefArrays and GetTextItem use the 1-based lists fRefPtrs and fTextPtrs.
 * Each entry ends where the next entry's pointer starts, and the last entry ends at fNumRef or
 * fNumChars. Errors are carried in a hasError flag that later steps check before they do their
 * work. Free releases the word groups, the pointer lists and the text before it calls the parent's
 * Free.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import zalviVan.TFile;

import p030Settings.ParallelDefaultRec;
import p030Settings.VersionInfoRec;

import evvoVio.TProtoVersion;

import p205Version.RefListInfo;

/**
 * A TProtoVersion whose constructor sets fIsParallel. Its data is fNumPeri display entries, and
 * each entry points to a run of verse reference records on disk and a run of characters in
 * fTheText.
 */
public class TParallelVersion extends TProtoVersion {
	/**
	 * Taken from the settings record; a value below 1 is replaced by 3.
	 */
	public short fDefaultDomain;
	/**
	 * The four default text names are read as fixed 31-character strings. An empty one is replaced
	 * by the initial text module's name when at least one version exists.
	 */
	public String fDefaultText;
	public String fNTDefaultText;
	public boolean fDoSyncScroll;
	public boolean fDoAddText;
	public String fDefault2Text;
	public String fNTDefault2Text;

	/**
	 * Starts at 1 before the format record is read, so a failed read leaves 1.
	 */
	public short fHyperTextDefault;
	/**
	 * Set from the format record; the settings record overrides it only when its numPanes is
	 * positive.
	 */
	public short fDefaultNumPanes;
	public boolean fCanMixText;
	public short fNumWdGroups;
	public AcArrayList<HelpWdListInfo> fWdGroups;
	/**
	 * Number of display entries, which is also the number of pointers read into fRefPtrs and
	 * fTextPtrs.
	 */
	public int fNumPeri;
	/**
	 * Start of each entry's run, counted in reference records from fRefsFilePtr. The next pointer
	 * minus this one gives the entry's count.
	 */
	public AcArrayList<Integer> fRefPtrs;
	/**
	 * Total reference records, used as the end of the last entry's run.
	 */
	public int fNumRef;
	/**
	 * File position of the first reference record, as returned by DoTFileLoadAdvance during
	 * loading.
	 */
	public int fRefsFilePtr;
	public int fNumChars;
	public TCharArray fTheText;
	/**
	 * Character offsets into fTheText, with fNumChars as the end of the last entry.
	 */
	public AcArrayList<Integer> fTextPtrs;

	//{ 'Reading All Verse References' }
	public void UpdateRefArrays(int theIndex, VarParameter<Integer> numVerses, AcArrayList<RefListInfo> theVerses, VarParameter<Boolean> hasError) {
		// Fills theVerses with the records of entry theIndex (1-based) and sets numVerses. With
		// fRefPtrs = [0, 3, 7] and fNumRef = 10, entry 2 gives 7 - 3 = 4 records, read as 4 *
		// iSize bytes starting at fRefsFilePtr + 3 * iSize.
		Integer nBytes = null;
		int iSize;
		int theFPos;

		hasError.Value = false;

		//{ Find the file pointer for this location & number of verses }
		theFPos = this.fRefsFilePtr;

		// Indexes are 1-based; the last entry ends at the total reference count
		Integer NextValue = null;
		// The last entry, or any index past it, ends at fNumRef. A null next pointer counts as 0.
		if (theIndex >= this.fNumPeri)
			NextValue = this.fNumRef;
		else {
			NextValue = this.fRefPtrs.get(theIndex + 1 - 1);
			NextValue = NextValue != null ? NextValue : 0;
		}

		Integer theValue = null;
		Integer myTemp = this.fRefPtrs.get(theIndex - 1);
		Integer NumValues;

		if (myTemp != null)
			NumValues = NextValue - myTemp;
		else
			NumValues = null;

		// A count of zero or less returns here, before theVerses is cleared, so the list keeps its
		// earlier contents.
		numVerses.Value = NumValues != null ? NumValues : 0;
		if (numVerses.Value <= 0)
			return;

		//{ Size of one reference record on disk }
		iSize = p205Version.__Global.sizeOfRefListInfo();

		// For entry 1 the read starts at fRefsFilePtr itself, without adding that entry's pointer.
		if (theIndex > 1) {
			myTemp = this.fRefPtrs.get(theIndex - 1);
			if (myTemp != null)
				theValue = myTemp * iSize;
			else
				theValue = null;
			// A null start pointer sets the position to 0 rather than to an offset from
			// fRefsFilePtr.
			if (theValue != null)
				theFPos = theValue + theFPos;
			else
				theFPos = 0;
		}

		//{ Number of bytes to read the records into. }
		nBytes = numVerses.Value * iSize;

		//{ Clear the list that receives the references }
		theVerses.clear();

		//{ Read the reference records from the file. }
		if (!hasError.Value) {
			zalviVan.__Global.SetPositionMode(this.fTheFile, (short) -1);

			ByteBuffer myBBG = ByteBuffer.allocate(nBytes);
			zalviVan.__Global.CheckSetEndianness(this.fTheFile, myBBG);
			VarParameter<Boolean> readError = new VarParameter<>(hasError.Value);
			// Reads exactly nBytes at the absolute position theFPos into the buffer.
			this.fTheFile.PosReadFile(myBBG, theFPos, nBytes, true, readError);
			hasError.Value = readError.Value;

			((Buffer) myBBG).position(0);
			// Fields are read by absolute index: record i's book number at byte i * iSize and its
			// verse at i * iSize + 2. This runs even if the read reported an error; only numVerses
			// is reset to 0 afterward, and the list stays filled.
			for (int iCntr = 0, iCntrHigh = numVerses.Value - 1; iCntr <= iCntrHigh; iCntr++) {
				RefListInfo myRefListInfo = new RefListInfo();
				myRefListInfo.fBkNum = (short) myBBG.getShort(iCntr * iSize);
				myRefListInfo.fBkVerse = (short) myBBG.getShort((iCntr * iSize) + 2);
				theVerses.add(myRefListInfo);
			}
		}

		//{ If there was any problem report no verses. }
		if (hasError.Value)
			numVerses.Value = 0;

		return;
	}

	/**
	 * Returns entry theIndex's slice of fTheText: it starts at that entry's pointer and its length
	 * is the next pointer (or fNumChars for the last entry) minus the start. With fTextPtrs = [0,
	 * 5, 12] and fNumChars = 20, entry 3 gives start 12 and length 8.
	 */
	public void GetTextItem(int theIndex, VarParameter<String> sWord) {
		// Indexes are 1-based; the last entry ends at the total character count
		Integer NextValue = null;
		if (theIndex >= this.fNumPeri)
			NextValue = this.fNumChars;
		else {
			NextValue = this.fTextPtrs.get(theIndex + 1 - 1);
			NextValue = NextValue != null ? NextValue : 0;
		}

		Integer myTemp = this.fTextPtrs.get(theIndex - 1);
		Integer NumValues;

		if (myTemp != null)
			NumValues = NextValue - myTemp;
		else
			NumValues = null;

		int sLen;
		int sPtrLoc;
		// A null pointer gives length 0 and start 0.
		sLen = NumValues != null ? NumValues : 0;
		sPtrLoc = this.fTextPtrs.get(theIndex - 1) != null ? this.fTextPtrs.get(theIndex - 1) : 0;
		sWord.Value = this.fTheText.CharArrayToString(sPtrLoc, sLen);
		return;
	}

	@Override
	public void UnloadAllWordLists() {
		// Asks each group's word list to unload its words; the groups themselves stay in
		// fWdGroups.
		for (int I = 1, stop = this.fNumWdGroups; I <= stop; I++) {
			this.fWdGroups.get(I - 1).wdGroupList.UnloadWords();
		}
	}

	//{ 'Helpme Status' }
	@Override
	public int GetNumDisplayIndices() {
		// Display indices are the parallel entries, 1 to fNumPeri.
		return this.fNumPeri;
	}

	@Override
	public void Free() {
		// The loop bound is 0 when fWdGroups is null, so no group is touched. A group's null list
		// or index is skipped.
		for (int I = 1, I_stop = (this.fWdGroups != null) ? this.fNumWdGroups : 0; I <= I_stop; I++) {
			if (this.fWdGroups.get(I - 1).wdGroupList != null) {
				this.fWdGroups.get(I - 1).wdGroupList.Free();
			}
			if (this.fWdGroups.get(I - 1).wdGroupIndex != null) {
				this.fWdGroups.get(I - 1).wdGroupIndex.Free();
			}
		}

		// Each collection is cleared and set to null so that a second Free finds nothing to
		// release.
		if (this.fWdGroups != null) {
			this.fWdGroups.clear();
			this.fWdGroups = null;
		}

		if (this.fRefPtrs != null) {
			this.fRefPtrs.clear();
			this.fRefPtrs = null;
		}

		if (this.fTextPtrs != null) {
			this.fTextPtrs.clear();
			this.fTextPtrs = null;
		}

		if (this.fTheText != null) {
			this.fTheText.Clear();
			this.fTheText = null;
		}

		// The parent's Free runs last, after the data this class holds is released.
		super.Free();

	}

	//{ 'MDFILE Handling' }
	public TParallelVersion(TFile aFile, short docNum, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// Passes the file, document number and error flag to the parent, then marks the version as
		// parallel.
		super(aFile, (short) docNum, hasError);
		fIsParallel = true;
		return;
	}

	@Override
	public void InitVersionFlags(VarParameter<VersionInfoRec> versionInfo, boolean hasError) {
		//{ Set the version flags from the header info - Version Abbr if any is in header }
		if (!hasError) {
			// The abbreviation comes from the header's document name, read as 31 characters. Flag
			// bit 0x1 sets fUseCDRom and bit 0x2 sets fUseGroupUnlocking, so fFlags = 3 sets both.
			this.fVersionAbbr = zenroVio.__Global.StrXXTypeToString(versionInfo.Value.fDocName, 31);
			this.fUseCDRom = (versionInfo.Value.fFlags & 0x1) != 0;
			this.fUseGroupUnlocking = (versionInfo.Value.fFlags & 0x2) != 0;
		} else {
			this.fVersionAbbr = "";
			this.fUseCDRom = false;
			this.fUseGroupUnlocking = false;
		}
		// The corpus is 0 whether or not there was an error.
		this.fTheCorpus = 0;

		//{ Parallels don't have any info to add to the window Title }
		this.fHasDisplay = false;
		return;
	}

	@Override
	public void LoadRemainingFiles(TFile aFile, VarParameter<Boolean> hasError) {

		//{ Internal GetWordListInfo for Parallels, called by LoadRemainingFiles }
		VarParameter<Boolean> infoError = new VarParameter<>(hasError.Value);
		// The format, book and verse information must be loaded first, because it sets
		// fNumWdGroups and creates fWdGroups for the loop below.
		LoadRemainingFiles$GetWordListInfo(aFile, infoError);
		hasError.Value = infoError.Value;
		//{ Create the word groups }
		for (int I = 1, stop = this.fNumWdGroups; I <= stop; I++) {
			VarParameter<Boolean> groupError = new VarParameter<>(hasError.Value);
			__Global.AddNewWordGroup((short) I, aFile, this, this.fWdGroups, false, groupError);
			hasError.Value = groupError.Value;
		}

		//{ Internal LoadTextInfo for Parallels, called by LoadRemainingFiles }
		VarParameter<Boolean> textError = new VarParameter<>(hasError.Value);
		LoadRemainingFiles$LoadTextInfo(aFile, textError);
		hasError.Value = textError.Value;
		// The default settings are read only when every earlier step succeeded.
		if (!hasError.Value) {
			//{ Load the default info }
			VarParameter<Boolean> defaultError = new VarParameter<>(hasError.Value);
			LoadRemainingFiles$LoadDefaultInfo(defaultError);
			hasError.Value = defaultError.Value;
		}
		return;

	}

	//{ Internal GetWordListInfo for Parallels, called by LoadRemainingFiles }
	void LoadRemainingFiles$GetWordListInfo(TFile aFile, VarParameter<Boolean> hasError) {
		ParallelFormatRec myParallelFormatRec = null;

		//{ Fill in the Parallels Format Record }
		this.fNumWdGroups = 0;
		// These starting values are what remains if the format record cannot be read.
		this.fHyperTextDefault = 1;
		this.fWdGroups = null;

		if (!hasError.Value) {
			ByteBuffer myBBG = ByteBuffer.allocate(__Global.GetRecordSize(myParallelFormatRec));
			zalviVan.__Global.CheckSetEndianness(aFile, myBBG);
			VarParameter<Boolean> readError = new VarParameter<>(hasError.Value);
			aFile.PosReadFile(myBBG, -1, __Global.GetRecordSize(myParallelFormatRec), true, readError);
			hasError.Value = readError.Value;
			((Buffer) myBBG).position(0);
			// The record is decoded from the start of the buffer, once its position has been reset
			// to 0.
			myParallelFormatRec = __Global.GetFromByteBufferParallelFormatRec(myBBG, 0);
		}

		if (!hasError.Value) {
			this.fHyperTextDefault = (short) myParallelFormatRec.hyperTextDefault;
			this.fDefaultNumPanes = (short) myParallelFormatRec.defaultNumPanes;
			// Any positive canMixText value means mixing is allowed.
			this.fCanMixText = (myParallelFormatRec.canMixText > 0);
			this.fNumWdGroups = (short) myParallelFormatRec.numGroups;

		}

		//{ fill in number of books and the Bk abbrev array. }
		if (!hasError.Value) {
			VarParameter<Boolean> bookError = new VarParameter<>(hasError.Value);
			// Loads the book data, then fills fBookAbbr with abbreviations, then loads the verse
			// table; each step passes its error on to the next.
			LoadBookInfo(aFile, bookError);
			hasError.Value = bookError.Value;
			VarParameter<Boolean> abbrevError = new VarParameter<>(hasError.Value);
			NewFillAbbrev(aFile, this.fBookAbbr, abbrevError);
			hasError.Value = abbrevError.Value;

			//{ Get the verseTable }
			VarParameter<Boolean> verseError = new VarParameter<>(hasError.Value);
			GetVerseTable(false, aFile, verseError);
			hasError.Value = verseError.Value;

		}

		//{ Create the fWdGroups array }
		if (!hasError.Value)
			this.fWdGroups = new AcArrayList<HelpWdListInfo>();

		return;

	}

	//{ Internal LoadTextInfo for Parallels, called by LoadRemainingFiles }
	void LoadRemainingFiles$LoadTextInfo(TFile aFile, VarParameter<Boolean> hasError) {
		// The file is read in this order: a count, that many reference pointers, the reference
		// record block, the same number of text pointers, a character count, and then the
		// characters.
		int markPos = 0;
		int nBuf = 0;

		//{ fill in number of Peri Entries, Array of Pointers and # of Ref in file }
		if (!hasError.Value) {
			VarParameter<Boolean> countError = new VarParameter<>(hasError.Value);
			nBuf = zalviVan.__Global.ReadLongInt(aFile, countError);
			hasError.Value = countError.Value;
			// This count also sets the length of the text pointer list read later.
			this.fNumPeri = nBuf;
			VarParameter<Boolean> listError = new VarParameter<>(hasError.Value);
			this.fRefPtrs = aFile.PosReadFileLongIntArrayList(-1, nBuf, true, listError);
			hasError.Value = listError.Value;
		} else
			this.fRefPtrs = null;

		if (!hasError.Value) {
			short iSize = (short) p205Version.__Global.sizeOfRefListInfo();
			nBuf = this.fNumPeri;
			VarParameter<Integer> nBufParam = new VarParameter<>(nBuf);
			VarParameter<Integer> markPosParam = new VarParameter<>(markPos);
			VarParameter<Boolean> advanceError = new VarParameter<>(hasError.Value);
			// Returns the record count and starting position of the reference block;
			// UpdateRefArrays later reads its records from that position.
			zalviVan.__Global.DoTFileLoadAdvance(aFile, iSize, nBufParam, markPosParam, advanceError);
			nBuf = nBufParam.Value;
			markPos = markPosParam.Value;
			hasError.Value = advanceError.Value;
			this.fNumRef = nBuf;
			this.fRefsFilePtr = markPos;
		}

		//{ Fill in the fTheText, fTextPtrs }
		if (!hasError.Value) {
			nBuf = this.fNumPeri;
			VarParameter<Boolean> listError = new VarParameter<>(hasError.Value);
			this.fTextPtrs = aFile.PosReadFileLongIntArrayList(-1, nBuf, true, listError);
			hasError.Value = listError.Value;
		} else
			this.fTextPtrs = null;

		if (!hasError.Value) {
			VarParameter<Boolean> countError = new VarParameter<>(hasError.Value);
			nBuf = zalviVan.__Global.ReadLongInt(aFile, countError);
			hasError.Value = countError.Value;
			this.fNumChars = nBuf;
			// The text array starts empty and is filled with nBuf characters from the file.
			this.fTheText = new TCharArray(0);
			VarParameter<Boolean> fillError = new VarParameter<>(hasError.Value);
			zalviVan.__Global.FillCharArrayFromFile(aFile, this.fTheText, -1, 0, nBuf, fillError);
			hasError.Value = fillError.Value;
		}

	}

	//{ Internal LoadDefaultInfo for Parallels, called by LoadRemainingFiles }
	void LoadRemainingFiles$LoadDefaultInfo(VarParameter<Boolean> hasError) {
		ParallelDefaultRec myParallelDefaultRec = null;

		VarParameter<Boolean> readError = new VarParameter<>(hasError.Value);
		// Reads this document's record from the parallels settings file, using the data type
		// given.
		ByteBuffer myBBD = p030Settings.__Global.gParallelsSettingsFile.ReadDataType((short) 150, this.fTheDocNum, true, readError);
		hasError.Value = readError.Value;

		// The record is decoded before the error flag is checked, and its fields are applied only
		// when there was no error.
		myParallelDefaultRec = p030Settings.__Global.GetFromByteBufferParallelDefaultRec(myBBD, 0);

		if (!hasError.Value) {
			// Empty default texts fall back to the initial text module
			this.fDefaultDomain = (short) myParallelDefaultRec.defaultDomain;
			if (this.fDefaultDomain < 1)
				this.fDefaultDomain = 3;
			this.fDefaultText = zenroVio.__Global.StrXXTypeToString(myParallelDefaultRec.defaultText, 31);
			// An empty default takes the name of the initial text module; the module number is
			// 1-based, hence the - 1.
			if (Remobjects.Elements.System.__Global.op_Equality(this.fDefaultText, "") && p030Settings.__Global.GetNumVersions() > 0)
				this.fDefaultText = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(p030Settings.__Global.GetInitialTextModuleNumber() - 1), 31);

			this.fNTDefaultText = zenroVio.__Global.StrXXTypeToString(myParallelDefaultRec.theNTDefaultText, 31);
			if (Remobjects.Elements.System.__Global.op_Equality(this.fNTDefaultText, "") && p030Settings.__Global.GetNumVersions() > 0)
				this.fNTDefaultText = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(p030Settings.__Global.GetInitialTextModuleNumber() - 1), 31);

			// A zero or negative numPanes keeps the value taken from the format record.
			if (myParallelDefaultRec.numPanes > 0)
				this.fDefaultNumPanes = (short) myParallelDefaultRec.numPanes;
			this.fDoSyncScroll = myParallelDefaultRec.syncScroll;
			this.fDoAddText = myParallelDefaultRec.addText;
			this.fDefault2Text = zenroVio.__Global.StrXXTypeToString(myParallelDefaultRec.default2Text, 31);
			if (Remobjects.Elements.System.__Global.op_Equality(this.fDefault2Text, "") && p030Settings.__Global.GetNumVersions() > 0)
				this.fDefault2Text = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(p030Settings.__Global.GetInitialTextModuleNumber() - 1), 31);
			this.fNTDefault2Text = zenroVio.__Global.StrXXTypeToString(myParallelDefaultRec.theNTDefault2Text, 31);
			if (Remobjects.Elements.System.__Global.op_Equality(this.fNTDefault2Text, "") && p030Settings.__Global.GetNumVersions() > 0)
				this.fNTDefault2Text = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(p030Settings.__Global.GetInitialTextModuleNumber() - 1), 31);
		}
		return;

	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	/**
	 * A single shared Instance acts as the factory for this class.
	 */
	public static class MetaClass extends TProtoVersion.MetaClass {

		protected MetaClass() {

		}

		public static final MetaClass Instance = new MetaClass();

		@Override
		public Class ActualType() {
			return TParallelVersion.class;
		}

		@Override
		public Object new_(TFile aFile, short docNum, @ValueTypeParameter VarParameter<Boolean> hasError) {
			VarParameter<Boolean> createError = new VarParameter<>(hasError.Value);
			TParallelVersion result = new TParallelVersion(aFile, (short) docNum, createError);
			hasError.Value = createError.Value;
			return result;
		}
	}

}
