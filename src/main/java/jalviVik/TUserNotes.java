/*
 * Reads, edits, merges and synchronizes a file of per-verse user notes that belongs to a single
 * corpus. The constructor reads the revision number, the reference list of annotated verses and
 * the header record, and remembers where the display data begins. LoadNotesDisplay then builds the
 * display, font table and time stamps on demand, so it has to run before any method that uses
 * fTheDisplay or fTimeStamp. Edits are queued on the display as DisplayEditRec records at
 * reference-list positions. A merge writes a fresh temporary file one section at a time and swaps
 * it in. A sync walks both note sets backward and compares each note's time stamp with the prior
 * sync time.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.RGBColor;
import zenroVio.TCharArray;

import lanroRo.TBooleanArray;
import lanroRo.TDoubleArray;

import zalviVan.TFile;

import p030Settings.NotesDisplayRec;

import p100Text.StyleElem;
import p100Text.TText;
import p100Text.TUserText;

import evvoVio.TProtoVersion;

import p205Version.HelpStyle;
import p205Version.TAbsRefList;
import p205Version.THelpStyleArray;
import p205Version.TRefListInfoArray;
import p205Version.TRefListInfoRec;
import p205Version.TVersion;

/**
 * Almost every call that can fail reports through a boxed boolean. The box is seeded with the
 * current hasError value and copied back right after the call, so an error raised earlier is
 * carried forward and later steps check it before they run.
 */
public class TUserNotes extends TProtoUserNotes {
	/**
	 * True when the file is no bigger than the header record plus eight bytes. A file that small
	 * is treated as holding no notes, so nothing is recalled from it.
	 */
	public boolean fIsNewFile;
	/**
	 * The one corpus these notes belong to, taken from the header record. It stays 0 when the file
	 * is empty, new, has an error or was repaired.
	 */
	public short fTheCorpus;
	/**
	 * The sorted list of verse references that have notes. Positions in this list are the indexes
	 * used for the display, the time stamps and the sync and merge loops.
	 */
	public TAbsRefList fNotesRefList;
	/**
	 * File offset just past the reference list, where LoadNotesDisplay later seeks before it reads
	 * the display. It is 0 when the constructor hit an error.
	 */
	public int fDisplayFPos;
	/**
	 * Built lazily by LoadNotesDisplay. It stays null until then, and the edit, merge and sync
	 * methods read it without a null check.
	 */
	public TUserDisplayList fTheDisplay;
	public TUserNotesFonts fFontTable;
	public boolean fUseFontTable;
	/**
	 * One modification time per note, indexed like fNotesRefList. It is filled by getTimeStampData
	 * and compared against priorSyncTime when syncing.
	 */
	public TDoubleArray fTimeStamp;
	public boolean fHasTimeStamp;

	/**
	 * Opens an existing notes file or prepares a new one. hasError carries in any earlier error
	 * and carries out the result, and fields keep safe defaults when a step fails.
	 */
	public TUserNotes(TFile aFile, TVersion textVersion, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int iRefNum = 0;
		String pathName = null;
		UserNotesRec theUserNotesInfo = null;
		VarParameter boolBox;
		VarParameter boolBox1;
		VarParameter intBox;
		VarParameter stringBox;
		fIsNewNotesFormat = false;
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		// The file size decides two things: whether the file counts as new, and whether there is a
		// revision number to read at all.
		int bufferSize = zalviVan.__Global.GetFileSizeLONG(aFile, boolBox);
		hasError.Value = (Boolean) boolBox.Value;
		if (!hasError.Value) {
			boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
			zalviVan.__Global.SetFilePosition(aFile, 0, (short) -1, boolBox1);
			hasError.Value = (Boolean) boolBox1.Value;
		}
		// Threshold for a "new" file: the header record size plus two four-byte long ints. For
		// example, with a 40-byte record any file of 48 bytes or fewer is new.
		int aSize = __Global.GetRecordSize(theUserNotesInfo) + 4 + 4;
		fTheFile = aFile;
		fIsNewFile = bufferSize <= aSize;
		fTheCorpus = 0;
		int revisionNum;
		// An empty file has no revision number, so revision 0 is used. That also skips the header
		// and corruption checks further down.
		if (bufferSize == 0) {
			revisionNum = 0;
		} else {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			revisionNum = zalviVan.__Global.ReadLongInt(aFile, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
		fNotesRefList = null;
		if (!hasError.Value) {
			boolean fIsNewFile = this.fIsNewFile;
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			// Gives fNotesRefList an empty list and, for files that are not new, fills it from the
			// current file position.
			initAbsRefList(aFile, fIsNewFile, revisionNum, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
		if (hasError.Value) {
			fDisplayFPos = 0;
		} else {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			// After the reference list has been read, the current position is where the display
			// data starts, and LoadNotesDisplay seeks back to it.
			int markPos = zalviVan.__Global.GetFilePosition(aFile, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
			fDisplayFPos = markPos;
		}
		fTheDisplay = null;
		fFontTable = null;
		fUseFontTable = false;
		fTimeStamp = null;
		fHasTimeStamp = false;
		if (revisionNum > 0 && !hasError.Value) {
			boolean wasRepaired = false;
			// A display list is built here only to run its corruption check, and it is freed at
			// once. The real display is loaded later by LoadNotesDisplay.
			if (!fIsNewFile) {
				boolean doCheckCorruption = true;
				TUserDisplayList theDisplay = new TUserDisplayList();
				TFile fTheFile = this.fTheFile;
				boolean fIsNewFile = this.fIsNewFile;
				boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
				boolBox1 = new VarParameter<>(Boolean.valueOf(wasRepaired));
				theDisplay.ITUserDisplayList(this, fTheFile, textVersion, fIsNewFile, doCheckCorruption, boolBox,
						boolBox1);
				hasError.Value = (Boolean) boolBox.Value;
				wasRepaired = (Boolean) boolBox1.Value;
				theDisplay.Free();
			}
			// If the check repaired the file, the header record is not read. Corpus, font-table
			// and time-stamp flags then keep their 0 and false defaults.
			if (!hasError.Value && !wasRepaired) {
				ByteBuffer theBuffer = ByteBuffer.allocate(__Global.GetRecordSize(theUserNotesInfo));
				// Sets the buffer's byte order to match the file before the record bytes are
				// decoded.
				zalviVan.__Global.CheckSetEndianness(aFile, theBuffer);
				boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
				aFile.PosReadFile(theBuffer, -1, __Global.GetRecordSize(theUserNotesInfo), true, boolBox);
				hasError.Value = (Boolean) boolBox.Value;
				((Buffer) theBuffer).position(0);
				theUserNotesInfo = __Global.GetFromByteBufferUserNotesRec(theBuffer, 0);
				fTheCorpus = (short) theUserNotesInfo.theCorpus;
				fUseFontTable = theUserNotesInfo.useFontTable;
				fHasTimeStamp = theUserNotesInfo.hasTimeStamp;
			}
		}
		// Display settings default to a fresh NotesDisplayRec. They are replaced only when the
		// settings file has an entry for this notes file's name.
		NotesDisplayRec displayInfo = new NotesDisplayRec();
		if (!hasError.Value) {
			// The file name is cut to at most 31 bytes before it is used as the lookup key for the
			// module path.
			byte[] noteDisplayName = zenroVio.__Global
					.StrToByteArray(zalviVan.__Global.GetFileName(this.fTheFile), 31);
			intBox = new VarParameter<>(Integer.valueOf(iRefNum));
			stringBox = new VarParameter<>(pathName);
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			__Global.GetModulePathName((short) 5, zenroVio.__Global.StrXXTypeToString(noteDisplayName, 31),
					intBox, stringBox, boolBox);
			iRefNum = (Integer) intBox.Value;
			pathName = (String) stringBox.Value;
			hasError.Value = (Boolean) boolBox.Value;
			// A reference number of 0 means no stored display settings were found, so the defaults
			// are kept.
			if (iRefNum > 0 && !hasError.Value) {
				boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
				ByteBuffer theBuffer = p030Settings.__Global.gUserNotesSettingsFile.ReadDataType((short) 203, iRefNum,
						true, boolBox1);
				hasError.Value = (Boolean) boolBox1.Value;
				displayInfo = p030Settings.__Global.GetFromByteBufferNotesDisplayRec(theBuffer, 0);
			}
		}
		fNotesDefaultDisplay = displayInfo;
	}

	/**
	 * Always replaces fNotesRefList with a fresh empty list. Only a file that is not new has its
	 * stored references recalled into it; revision numbers of 1 or less are read with the old
	 * layout.
	 */
	void initAbsRefList(TFile aFile, boolean isNewFile, int revisionNum,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		fNotesRefList = new TAbsRefList();
		fNotesRefList.ITAbsRefList();
		if (!isNewFile) {
			boolean isOldVersion = revisionNum <= 1;
			VarParameter boolBox2 = new VarParameter<>(Boolean.valueOf(hasError.Value));
			fNotesRefList.RecallAbsRefList(aFile, isOldVersion, boolBox2);
			hasError.Value = (Boolean) boolBox2.Value;
		}
	}

	@Override
	public void Free() {
		if (fNotesRefList != null) {
			fNotesRefList.Free();
		}
		if (fTheDisplay != null) {
			fTheDisplay.Free();
		}
		if (fFontTable != null) {
			fFontTable.Free();
		}
		if (fTimeStamp != null) {
			fTimeStamp.Clear();
			fTimeStamp = null;
		}
		if (zalviVan.__Global.FileIsOpen(this.fTheFile)) {
			zalviVan.__Global.CloseTFile(this.fTheFile, false);
		}
		VarParameter fileBox = new VarParameter<>(this.fTheFile);
		zalviVan.__Global.DoDisposeTFile(fileBox);
		this.fTheFile = (TFile) fileBox.Value;
		super.Free();
	}

	@Override
	public boolean HasNotesForCorpus(int theCorpus) {
		return theCorpus == fTheCorpus;
	}

	@Override
	public boolean HasCommonCorpus(TProtoUserNotes aProtoUserNote) {
		return aProtoUserNote.HasNotesForCorpus(fTheCorpus);
	}

	@Override
	public int NumNotesForVersion(TProtoVersion inVersion) {
		int nn = 0;
		if (fNotesRefList != null) {
			nn = fNotesRefList.fNumItems;
		}
		return nn;
	}

	@Override
	public double ModDateForCorpusAtIndex(int theCorpus, int noteDisplayIndex) {
		return fTimeStamp.DoubleAtIndex(noteDisplayIndex);
	}

	@Override
	public boolean HasAbsVsNumAtCorpus(TProtoVersion inVersion, int theAbsVsNum,
			@ValueTypeParameter VarParameter<Integer> theAbsIndex) {
		VarParameter intBox;
		boolean hasRef = HasNotesForCorpus(inVersion.fTheCorpus);
		theAbsIndex.Value = 0;
		if (hasRef && fNotesRefList != null) {
			intBox = new VarParameter<>(Integer.valueOf(theAbsIndex.Value));
			hasRef = fNotesRefList.HasAbsVsNum(theAbsVsNum, inVersion, intBox);
			theAbsIndex.Value = (Integer) intBox.Value;
		}
		return hasRef;
	}

	@Override
	public void GetICorpusInfo(int iCorpus, @ValueTypeParameter VarParameter<Short> theCorpus,
			VarParameter<TAbsRefList> theNotesRefList) {
		theCorpus.Value = (short) fTheCorpus;
		theNotesRefList.Value = fNotesRefList;
	}

	@Override
	public void LoadNotesDisplay() {
		// The helper object shares the error flag with its font-table check and points back to
		// this notes object.
		TUserNotesFontCheck locals = new TUserNotesFontCheck();
		locals.owner = this;
		UserNotesRec ignoreUserNotesInfo = null;
		boolean ignoreWasRepaired = false;
		if (fTheDisplay == null) {
			locals.hasError = false;
			VarParameter boolBox2;
			VarParameter boolBox1;
			VarParameter boolBox;
			if (!zalviVan.__Global.FileIsOpen(this.fTheFile)) {
				boolBox2 = new VarParameter<>(Boolean.valueOf(locals.hasError));
				// Reopens the file if it was closed, so the display can be read after the
				// constructor's handle was released.
				zalviVan.__Global.OpenFileWithOptions(fTheFile, 4, boolBox2);
				locals.hasError = (Boolean) boolBox2.Value;
			}
			if (!locals.hasError) {
				boolBox1 = new VarParameter<>(Boolean.valueOf(locals.hasError));
				zalviVan.__Global.SetFilePosition(this.fTheFile, this.fDisplayFPos, (short) -1, boolBox1);
				locals.hasError = (Boolean) boolBox1.Value;
			}
			if (!locals.hasError) {
				TFile fTheFile = this.fTheFile;
				boolean fIsNewFile = this.fIsNewFile;
				boolBox2 = new VarParameter<>(Boolean.valueOf(locals.hasError));
				boolBox1 = new VarParameter<>(Boolean.valueOf(ignoreWasRepaired));
				fTheDisplay = new TUserDisplayList();
				// Unlike the constructor's temporary list, this display skips the corruption check
				// and gets no text version. The repair flag it returns is ignored.
				fTheDisplay.ITUserDisplayList(this, fTheFile, null, fIsNewFile, false, boolBox2, boolBox1);
				locals.hasError = (Boolean) boolBox2.Value;
				ignoreWasRepaired = (Boolean) boolBox1.Value;
			}
			// Runs only when the header says a font table or time stamps are present. The decoded
			// record is not used after this point.
			if (!locals.hasError && (fUseFontTable || fHasTimeStamp)) {
				ByteBuffer theBuffer = ByteBuffer.allocate(__Global.GetRecordSize(ignoreUserNotesInfo));
				zalviVan.__Global.CheckSetEndianness(this.fTheFile, theBuffer);
				boolBox = new VarParameter<>(Boolean.valueOf(locals.hasError));
				this.fTheFile.PosReadFile(theBuffer, -1, __Global.GetRecordSize(ignoreUserNotesInfo), true, boolBox);
				locals.hasError = (Boolean) boolBox.Value;
				((Buffer) theBuffer).position(0);
				ignoreUserNotesInfo = __Global.GetFromByteBufferUserNotesRec(theBuffer, 0);
			}
			if (!locals.hasError) {
				// The font table is checked before time stamps are loaded, and neither step runs
				// if opening or reading failed.
				locals.LoadNotesDisplay$CheckTheFontTable();
				getTimeStampData();
			}
		}
	}

	/**
	 * Gives fTimeStamp one value per note. They come either from the stored array in the file or,
	 * when none was stored, from the file's modification date.
	 */
	void getTimeStampData() {
		VarParameter boolBox;
		VarParameter longBox;
		long tFileModDate = 0;
		int numVerses = NumNotesForVersion(null);
		boolean hasError = false;
		if (fHasTimeStamp) {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError));
			// Reads numVerses doubles from the current file position into fTimeStamp.
			zalviVan.__Global.FillDoubleArrayFromFile(fTheFile, fTimeStamp, -1, 0, numVerses, boolBox);
			hasError = (Boolean) boolBox.Value;
		} else {
			longBox = new VarParameter<>(Long.valueOf(tFileModDate));
			boolean isOK = zalviVan.__Global
					.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(
							fTheFile, longBox);
			tFileModDate = (Long) longBox.Value;
			// If the modification date cannot be read, every note gets time 0, so in a later sync
			// each note counts as not changed since any prior sync time of 0 or more.
			if (!isOK)
				tFileModDate = 0;
			// For example, three notes with no stored stamps get three identical entries, each
			// equal to the file's modification date as a double.
			for (int iIndex = 1, stop = numVerses; iIndex <= stop; iIndex++) {
				fTimeStamp.AddDouble(tFileModDate);
			}
		}
	}

	@Override
	public void AddNewReference(short absVsNum, TVersion inVersion, TText theText,
			@ValueTypeParameter VarParameter<Boolean> newItemAdded, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter textInfoBox;
		VarParameter intBox1;
		VarParameter boolBox;
		int insertPos = 0;
		VarParameter refBox;
		VarParameter boolBox1;
		DisplayEditRec textInfo = new DisplayEditRec();
		TRefListInfoRec refListItem = null;
		if (fNotesRefList != null) {
			refBox = new VarParameter<>(refListItem);
			fNotesRefList.GetRefInfo(absVsNum, inVersion, refBox);
			refListItem = (TRefListInfoRec) refBox.Value;
			boolBox1 = new VarParameter<>(Boolean.valueOf(newItemAdded.Value));
			// newItemAdded reports whether the reference was new or already in the list. That flag
			// later decides whether the queued edit is an insert.
			fNotesRefList.AddNewReferenceItem(inVersion, refListItem, refListItem, boolBox1);
			newItemAdded.Value = (Boolean) boolBox1.Value;
			if (!hasError.Value) {
				refBox = new VarParameter<>(refListItem);
				intBox1 = new VarParameter<>(Integer.valueOf(insertPos));
				// Looks the reference up again so that insertPos is its index in the list now that
				// it is added; the display edit is queued at that same index.
				boolean refFound = fNotesRefList.RefListFound(refBox, intBox1);
				insertPos = (Integer) intBox1.Value;
				if (refFound) {
					boolean isNewItem = newItemAdded.Value;
					boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
					textInfoBox = new VarParameter<>(textInfo);
					initTextInfoFromText(theText, isNewItem, textInfoBox, boolBox1);
					textInfo = (DisplayEditRec) textInfoBox.Value;
					hasError.Value = (Boolean) boolBox1.Value;
					if (!hasError.Value) {
						textInfoBox = new VarParameter<>(textInfo);
						boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
						fTheDisplay.InsertTextInfo(insertPos, textInfoBox, boolBox);
						textInfo = (DisplayEditRec) textInfoBox.Value;
						hasError.Value = (Boolean) boolBox.Value;
					}
					// The edit record's buffers are released even when queuing it failed.
					textInfoBox = new VarParameter<>(textInfo);
					disposeTextInfo(textInfoBox);
					textInfo = (DisplayEditRec) textInfoBox.Value;
				}
			}
		}
	}

	/**
	 * Builds a HelpStyle for each of the text's style runs. Run i starts where run i-1 ended, and
	 * the first run starts at 0. The loop counts runs from 1 while the run list is indexed from 0.
	 */
	void fillStylesFromText(TText theText, int numStyles, THelpStyleArray theStyles) {
		HelpStyle newStyle;
		StyleElem elem;
		short colorCode = 0;
		VarParameter shortBox;
		VarParameter colorBox;
		OTColor theColor = new OTColor();
		for (int iIndex = 1, stop = numStyles; iIndex <= stop; iIndex++) {
			newStyle = new HelpStyle();
			int tempSIndex = theText.fTheRuns.get((iIndex - 1)).sIndex;
			elem = theText.fStyleTable.get((tempSIndex));
			if (iIndex == 1) {
				newStyle.stHStartChar = 0;
			} else {
				newStyle.stHStartChar = theText.fTheRuns.get(((iIndex - 1) - 1)).endCPos;
			}
			// Eight font names are mapped to fixed negative codes from -1 to -8. Any other name
			// gets its positive number from the notes font table.
			if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.StrXXTypeToString(elem.stFontName, 31), "Helena")) {
				newStyle.stHFontCode = -1;
			} else if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.StrXXTypeToString(elem.stFontName, 31), "Yehudit")) {
				newStyle.stHFontCode = -2;
			} else if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.StrXXTypeToString(elem.stFontName, 31), "Rosetta")) {
				newStyle.stHFontCode = -3;
			} else if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.StrXXTypeToString(elem.stFontName, 31), "MSS")) {
				newStyle.stHFontCode = -4;
			} else if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.StrXXTypeToString(elem.stFontName, 31), "Sylvanus")) {
				newStyle.stHFontCode = -5;
			} else if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.StrXXTypeToString(elem.stFontName, 31), "Peshitta")) {
				newStyle.stHFontCode = -6;
			} else if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.StrXXTypeToString(elem.stFontName, 31), "Salaam")) {
				newStyle.stHFontCode = -7;
			} else if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.StrXXTypeToString(elem.stFontName, 31), "Lakhish")) {
				newStyle.stHFontCode = -8;
			} else {
				newStyle.stHFontCode = __Global.GetUNFontNumber(fFontTable,
						zenroVio.__Global.StrXXTypeToString(elem.stFontName, 31));
				// A result of 0 means the font table does not have the name yet, so it is added
				// and the number it receives is used.
				if (newStyle.stHFontCode == 0) {
					int fontNum = 0;
					VarParameter intBox = new VarParameter<>(Integer.valueOf(fontNum));
					__Global.AddNewUNFont(fFontTable, intBox,
							zenroVio.__Global.StrXXTypeToString(elem.stFontName, 31));
					fontNum = (Integer) intBox.Value;
					newStyle.stHFontCode = fontNum;
				}
			}
			newStyle.stHSize = elem.stSize;
			newStyle.stHSuperScript = elem.stSuperScript;
			newStyle.stHUseSmallCaps = elem.stUseSmallCaps;
			RGBColor stColor = elem.stColor;
			if (stColor != null) {
				stColor = (RGBColor) stColor.clone();
			}
			// The run's color is cloned, converted and then reduced to a reference color code,
			// which is the only form of color the stored style keeps.
			theColor = lanroRo.__Global.RGBColorToOT(stColor);
			if (theColor != null) {
				theColor = (OTColor) theColor.clone();
			}
			colorBox = new VarParameter<>(theColor);
			shortBox = new VarParameter<>(Short.valueOf(colorCode));
			lanroRo.__Global.ColorToRefColor(colorBox, shortBox);
			theColor = (OTColor) colorBox.Value;
			colorCode = (Short) shortBox.Value;
			newStyle.stHColorCode = colorCode;
			newStyle.stHFace = (byte) elem.stFace;
		}
	}

	/**
	 * A run counts as a hyper run when its face includes style item 4 and its color converts to
	 * reference color code 5; both tests must hold. iIndex is 1-based.
	 */
	static boolean isHyperStyle(int iIndex, TText theText) {
		short colorIndex = 0;
		OTColor theColor = new OTColor();
		VarParameter shortBox;
		VarParameter colorBox;
		boolean isHyper = false;
		if (lanroRo.__Global.StyleItemInStyle((byte) 4,
				(byte) theText.fStyleTable.get(theText.fTheRuns.get((iIndex - 1)).sIndex).stFace)) {
			RGBColor stColor = theText.fStyleTable.get(theText.fTheRuns.get((iIndex - 1)).sIndex).stColor;
			if (stColor != null) {
				stColor = (RGBColor) stColor.clone();
			}
			theColor = lanroRo.__Global.RGBColorToOT(stColor);
			if (theColor != null) {
				theColor = (OTColor) theColor.clone();
			}
			colorBox = new VarParameter<>(theColor);
			shortBox = new VarParameter<>(Short.valueOf(colorIndex));
			lanroRo.__Global.ColorToRefColor(colorBox, shortBox);
			isHyper = (Short) shortBox.Value == 5;
		}
		return isHyper;
	}

	/**
	 * Counts hyper runs with the same test fillHyperFromText uses, so the count matches the number
	 * of records that method fills.
	 */
	int getNumHyperFromText(TText theText) {
		int numHyper = 0;
		int numRuns = theText.getfNumRuns();
		for (int iIndex = 1, stop = numRuns; iIndex <= stop; iIndex++) {
			if (isHyperStyle(iIndex, theText)) {
				numHyper += 1;
			}
		}
		return numHyper;
	}

	/**
	 * Fills theHyper in run order, one record per hyper run. The list must already hold that many
	 * records, since they are fetched with get and not added.
	 */
	void fillHyperFromText(TText theText, int numHyper, AcArrayList<HyperInfoRec> theHyper) {
		int iHyper = 0;
		int numRuns = theText.getfNumRuns();
		for (int iIndex = 1, stop = numRuns; iIndex <= stop; iIndex++) {
			if (isHyperStyle(iIndex, theText)) {
				iHyper += 1;
				if (iIndex == 1) {
					theHyper.get(iHyper - 1).hStartChar = 0;
				} else {
					// A hyper range runs from the previous run's end to this run's end. For
					// example, runs ending at 5, 12 and 20 with only the second one hyper give the
					// range 5 to 12.
					theHyper.get(iHyper - 1).hStartChar = (short) theText.fTheRuns.get((iIndex - 1) - 1).endCPos;
				}
				theHyper.get(iHyper - 1).hStopChar = (short) theText.fTheRuns.get(iIndex - 1).endCPos;
				// The index group, range count and index are zeroed, so ranges built from text
				// carry no link target yet.
				theHyper.get(iHyper - 1).hIndexGroup = 0;
				theHyper.get(iHyper - 1).hNumRange = 0;
				theHyper.get(iHyper - 1).hTheIndex = 0;
			}
		}
	}

	/**
	 * Copies the text's characters, plus its styles and hyper ranges, into the edit
	 * record. It is flagged as an insert only when the reference was newly added.
	 */
	void initTextInfoFromText(TText theText, boolean newItemAdded, VarParameter<DisplayEditRec> textInfo,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		hasError.Value = false;
		DisplayEditRec theInfo = textInfo.Value;
		int hSize = theText.fLength;
		// The character buffer is sized to the text length, and exactly that many characters are
		// copied from position 0.
		theInfo.theChars = new TCharArray(hSize);
		sybeVik.__Global.MoveCharArray(theText.fTextH, 0, 0, hSize, theInfo.theChars);
		theInfo.theStyles = new THelpStyleArray(theText.getfNumRuns());
		fillStylesFromText(theText, theText.getfNumRuns(), theInfo.theStyles);
		int iNumHyper = getNumHyperFromText(theText);
		theInfo.theHyper = new AcArrayList<HyperInfoRec>(iNumHyper);
		// Blank records are added first because fillHyperFromText writes into existing entries by
		// index.
		for (int iHyper = 0; iHyper < iNumHyper; iHyper++) {
			theInfo.theHyper.add(new HyperInfoRec());
		}
		fillHyperFromText(theText, iNumHyper, theInfo.theHyper);
		theInfo.isDelete = false;
		theInfo.isInsert = newItemAdded;
		theInfo.isRepair = false;
	}

	/**
	 * Releases the three buffers of an edit record. The character array goes through
	 * DoDisposeObject and the box's result is stored back; the style and hyper lists are cleared
	 * and set to null.
	 */
	static void disposeTextInfo(VarParameter<DisplayEditRec> textInfo) {
		DisplayEditRec disposeRec;
		VarParameter charsBox;
		charsBox = new VarParameter<>(textInfo.Value.theChars);
		sybeVik.__Global.DoDisposeObject(charsBox);
		disposeRec = textInfo.Value;
		disposeRec.theChars = (TCharArray) charsBox.Value;
		if (textInfo.Value.theStyles != null) {
			textInfo.Value.theStyles.Clear();
			textInfo.Value.theStyles = null;
		}
		if (textInfo.Value.theHyper != null) {
			textInfo.Value.theHyper.clear();
			textInfo.Value.theHyper = null;
		}
	}

	@Override
	public void DeleteEntireUserNote(short absVsNum, TVersion inVersion, @ValueTypeParameter VarParameter<Boolean> itemFound,
			@ValueTypeParameter VarParameter<Boolean> itemDeleted, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter intBox;
		VarParameter textInfoBox;
		VarParameter boolBox2;
		VarParameter boolBox1;
		VarParameter boolBox;
		int insertPos = 0;
		VarParameter refBox;
		DisplayEditRec textInfo = new DisplayEditRec();
		TRefListInfoRec refListItem = null;
		itemDeleted.Value = itemFound.Value = false;
		// hasError starts as true, so a call made with no reference list returns an error and
		// itemFound false.
		hasError.Value = true;
		if (fNotesRefList != null) {
			refBox = new VarParameter<>(refListItem);
			fNotesRefList.GetRefInfo(absVsNum, inVersion, refBox);
			refListItem = (TRefListInfoRec) refBox.Value;
			refBox = new VarParameter<>(refListItem);
			intBox = new VarParameter<>(Integer.valueOf(insertPos));
			boolean refFound = fNotesRefList.RefListFound(refBox, intBox);
			insertPos = (Integer) intBox.Value;
			itemFound.Value = refFound;
			if (itemFound.Value) {
				boolBox2 = new VarParameter<>(Boolean.valueOf(itemDeleted.Value));
				boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
				fNotesRefList.DeleteReference(absVsNum, inVersion, boolBox2, boolBox1);
				itemDeleted.Value = (Boolean) boolBox2.Value;
				hasError.Value = (Boolean) boolBox1.Value;
				if (!hasError.Value) {
					// A delete edit record needs no characters or styles; only the isDelete flag
					// is set before it is queued.
					textInfo.isDelete = true;
					textInfoBox = new VarParameter<>(textInfo);
					boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
					fTheDisplay.InsertTextInfo(insertPos, textInfoBox, boolBox);
					textInfo = (DisplayEditRec) textInfoBox.Value;
					hasError.Value = (Boolean) boolBox.Value;
				}
			}
		}
	}

	@Override
	public void FillUserTextFromUserNoteIndex(int theIndex, int inCorpus, TUserText aText) {
		int nStyles;
		boolean isRTL = false;
		short fontSize = 0;
		OTColor theColor = new OTColor();
		String fontName = null;
		THelpStyleArray styleInfo;
		VarParameter intBox1;
		VarParameter boolBox;
		if (aText != null) {
			boolean hasError = false;
			VarParameter boolBox1;
			if (!zalviVan.__Global.FileIsOpen(this.fTheFile)) {
				boolBox1 = new VarParameter<>(Boolean.valueOf(hasError));
				zalviVan.__Global.OpenFileWithOptions(fTheFile, 4, boolBox1);
				hasError = (Boolean) boolBox1.Value;
			}
			int nChars = 0;
			TCharArray theChars = new TCharArray(nChars);
			if (!hasError) {
				// Loading the display here means callers need not call LoadNotesDisplay first.
				LoadNotesDisplay();
				intBox1 = new VarParameter<>(Integer.valueOf(nChars));
				boolBox = new VarParameter<>(Boolean.valueOf(hasError));
				__Global.GetNotesSingleVerse(fTheDisplay, theIndex, theChars, intBox1, boolBox);
				nChars = (Integer) intBox1.Value;
				hasError = (Boolean) boolBox.Value;
			}
			if (!hasError) {
				// The last two characters of the stored verse are not put in the text. For
				// example, a verse stored as 12 characters shows 10.
				aText.fAText.SetText(theChars, 0, nChars - 2, false);
			}
			theChars.Free();
			if (!hasError) {
				styleInfo = new THelpStyleArray();
			} else {
				styleInfo = null;
			}
			nStyles = 0;
			if (!hasError) {
				intBox1 = new VarParameter<>(Integer.valueOf(nStyles));
				boolBox = new VarParameter<>(Boolean.valueOf(hasError));
				__Global.GetNotesStyleInfo(fTheDisplay, styleInfo, theIndex, intBox1, true, boolBox);
				nStyles = (Integer) intBox1.Value;
				hasError = (Boolean) boolBox.Value;
			}
			if (!hasError) {
				HelpStyle aStyle;
				// Style i covers the characters from its own start to the start of style i+1. The
				// last style runs to nChars, the full stored length.
				for (int iIndex = 1, stop = nStyles; iIndex <= stop; iIndex++) {
					aStyle = new HelpStyle();
					VarParameter styleBox = new VarParameter<>(aStyle);
					styleInfo.GetStyleAtIndex(iIndex, styleBox);
					aStyle = (HelpStyle) styleBox.Value;
					VarParameter fontNameBox = new VarParameter<>(fontName);

					VarParameter fontSizeBox = new VarParameter<>(Short.valueOf(fontSize));

					VarParameter theColorBox = new VarParameter<>(theColor);

					VarParameter isRTLBox = new VarParameter<>(Boolean.valueOf(isRTL));

					// Turns the stored font code, size and color code back into a font name, size,
					// color and right-to-left flag, using this object's font table.
					__Global.UserNoteStyleToStyleInfo(this, aStyle,
							fontNameBox,
							fontSizeBox,
							theColorBox,
							isRTLBox);
					fontName = (String) fontNameBox.Value;
					fontSize = (Short) fontSizeBox.Value;
					theColor = (OTColor) theColorBox.Value;
					isRTL = (Boolean) isRTLBox.Value;
					int sEnd;
					if (iIndex == nStyles) {
						sEnd = nChars;
					} else {
						sEnd = styleInfo.StartCharAtIndex(iIndex + 1);
					}
					TText fAText = aText.fAText;
					int startChar = styleInfo.StartCharAtIndex(iIndex);

					byte face = (byte) styleInfo.FaceAtIndex(iIndex);

					VarParameter theColorBox1 = new VarParameter<>(theColor);

					fAText.SetStyle(startChar, sEnd, fontName,
							fontSize, face,
							theColorBox1,
							(short) styleInfo.SuperScriptAtIndex(iIndex), styleInfo.UseSmallCapsAtIndex(iIndex), isRTL,
							false);
					theColor = (OTColor) theColorBox1.Value;
				}
				// Recalculates layout once after all style runs are set, not once per run.
				aText.fAText.DoFullTextCal();
			}
			if (styleInfo != null) {
				styleInfo.Clear();
			}
			aText.fAText.SetSelect(aText.fAText.fLength, aText.fAText.fLength);
			aText.SetScrollBarRange(true);
			p100Text.__Global.UserTextScrollToLine(aText, 1);
		}
	}

	/**
	 * Brings every font in the other file's table into this table by name and lists each font
	 * whose number changes. getFromStyleInfo uses that list to renumber the other file's style
	 * runs during a merge.
	 */
	void mergeFontTables(TUserNotes fromUserNotes, VarParameter<AcArrayList<FontChangeRec>> fontChanges,
			@ValueTypeParameter VarParameter<Integer> numFontChanges, @ValueTypeParameter VarParameter<Boolean> hasError) {
		TUserNotesFonts from = fromUserNotes.fFontTable;
		VarParameter intBox;
		numFontChanges.Value = 0;
		hasError.Value = false;
		fontChanges.Value = new AcArrayList<FontChangeRec>();
		for (int iIndex = 0; ((iIndex < from.getfNumFonts()) && hasError.Value == false); iIndex++) {
			Integer theInt = from.fFontNum.get(iIndex);
			int oldNum = theInt != null ? theInt
					: 0;
			String theName = zenroVio.__Global.StrXXTypeToString(from.fFontName.get(iIndex), 31);
			int iFont = __Global.GetUNFontNumber(fFontTable, theName);
			// A font added here takes the first free number, which may differ from its number there.
			if (iFont == 0) {
				intBox = new VarParameter<>(Integer.valueOf(iFont));
				__Global.AddNewUNFont(fFontTable, intBox, theName);
				iFont = (Integer) intBox.Value;
			}
			// Matching numbers are checked once more by name: if this table gives that number a
			// different name, the name at that number is added again and the number it gets is
			// used.
			if (iFont == oldNum) {
				String testName = __Global.GetUNFontName(fFontTable, (short) oldNum);
				if (!Remobjects.Elements.System.__Global.op_Equality(testName, theName)) {
					intBox = new VarParameter<>(Integer.valueOf(iFont));
					__Global.AddNewUNFont(fFontTable, intBox, testName);
					iFont = (Integer) intBox.Value;
				}
			}
			// A change is recorded only when the number really differs and is not 0. For example,
			// a font numbered 3 there and 7 here produces the change 3 to 7.
			if ((iFont != oldNum) && (iFont != 0)) {
				numFontChanges.Value++;
				FontChangeRec myFontChangeRec = new FontChangeRec();
				myFontChangeRec.oldFNum = oldNum;
				myFontChangeRec.newFNum = iFont;
				fontChanges.Value.add((numFontChanges.Value - 1), myFontChangeRec);
			}
		}
	}

	/**
	 * Builds the merged reference list: a copy of this list plus every reference from the other
	 * file that is not already in it, each inserted at the position the sorted search reports.
	 * newNumVerses counts the result.
	 */
	void getNewNumVerses(TUserNotes fromUserNotes, @ValueTypeParameter VarParameter<Integer> newNumVerses,
			VarParameter<TAbsRefList> newRefList, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int insertPos = 0;
		VarParameter refBox;
		TRefListInfoArray fRefList;
		VarParameter intBox;
		newRefList.Value = new TAbsRefList();
		newRefList.Value.ITAbsRefList();
		newRefList.Value.CopyAbsRefList(fNotesRefList);
		int fromNumVerses = fromUserNotes.fTheDisplay.fNVerses;
		newNumVerses.Value = fTheDisplay.fNVerses;
		int saveNumVerses = newNumVerses.Value;
		TRefListInfoRec theRef = null;
		// The loop stops early once hasError is set, though nothing inside the loop sets it.
		for (int iIndex = 0, stop = fromNumVerses; ((iIndex < stop) && hasError.Value == false); iIndex++) {
			fRefList = fromUserNotes.fNotesRefList.fRefList;
			refBox = new VarParameter<>(theRef);
			fRefList.FillRefListInfoAtIndex(refBox, iIndex + 1);
			theRef = (TRefListInfoRec) refBox.Value;
			refBox = new VarParameter<>(theRef);
			intBox = new VarParameter<>(Integer.valueOf(insertPos));
			boolean refFound = newRefList.Value.RefListFound(refBox, intBox);
			theRef = (TRefListInfoRec) refBox.Value;
			insertPos = (Integer) intBox.Value;
			if (!refFound) {
				newRefList.Value.InsertReference(insertPos, theRef);
				newNumVerses.Value++;
			}
		}
		// Time stamps past the old count are set to 0.0. For example, 4 notes here and 3 there
		// with one shared give 6 notes, and entries 5 and 6 are zeroed.
		if ((newNumVerses.Value > saveNumVerses) && !hasError.Value) {
			int finish = newNumVerses.Value;
			for (int iIndex = saveNumVerses + 1, stop = finish; iIndex <= stop; iIndex++) {
				fTimeStamp.SetDoubleAtIndex(0.0, iIndex);
			}
		}
		if (theRef != null) {
			theRef.Free();
		}
	}

	/**
	 * Makes three pointer lists with one zero per merged verse. They are placeholders that the
	 * merge sections later fill with 1-based start offsets.
	 */
	static void initNewHandles(int newNumVerses, VarParameter<AcArrayList<Integer>> newCharsPtrs,
			VarParameter<AcArrayList<Integer>> newStylesPtrs, VarParameter<AcArrayList<Integer>> newHyperPtrs,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		newCharsPtrs.Value = new AcArrayList<Integer>();
		newStylesPtrs.Value = new AcArrayList<Integer>();
		newHyperPtrs.Value = new AcArrayList<Integer>();
		for (int iIndex = 1, stop = newNumVerses; iIndex <= stop; iIndex++) {
			newCharsPtrs.Value.add(0);
			newStylesPtrs.Value.add(0);
			newHyperPtrs.Value.add(0);
		}
	}

	/**
	 * Writes the verse count and then three placeholder arrays of four bytes per verse. For 10
	 * verses that is a 4-byte count followed by three 40-byte arrays, in the order characters,
	 * styles, hyper.
	 */
	static void writeNewPointerArrays(TFile newFile, int newNumVerses, AcArrayList<Integer> newCharsPtrs,
			AcArrayList<Integer> newStylesPtrs, AcArrayList<Integer> newHyperPtrs,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter boolBox2;
		VarParameter boolBox1;
		VarParameter boolBox;
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		zalviVan.__Global.WriteLongInt(newFile, newNumVerses, boolBox);
		hasError.Value = (Boolean) boolBox.Value;
		if (!hasError.Value) {
			int hSize = newNumVerses * 4;
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			p030Settings.__Global.WriteHandleLongIntArrayList(newFile, newCharsPtrs, hSize, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
			boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
			p030Settings.__Global.WriteHandleLongIntArrayList(newFile, newStylesPtrs, hSize, boolBox1);
			hasError.Value = (Boolean) boolBox1.Value;
			boolBox2 = new VarParameter<>(Boolean.valueOf(hasError.Value));
			p030Settings.__Global.WriteHandleLongIntArrayList(newFile, newHyperPtrs, hSize, boolBox2);
			hasError.Value = (Boolean) boolBox2.Value;
		}
	}

	static void writeANewPointerArray(TFile newFile, int startPos, int newNumVerses, AcArrayList<Integer> thePtrs,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter boolBox;
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		__Global.WriteLongIntArrayListAtPos(newFile, thePtrs, startPos, newNumVerses, boolBox);
		hasError.Value = (Boolean) boolBox.Value;
	}

	/**
	 * Finishes one merged section. It overwrites the placeholder pointer array at startPos,
	 * patches the section's total count written at saveStartPos, and seeks to the end of the file
	 * so the next section is appended.
	 */
	void updatePtrArray(TFile newFile, int startPos, int newNumVerses, int saveStartPos, int totalNum,
			AcArrayList<Integer> thePtrs, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter boolBox1;
		VarParameter boolBox2;
		VarParameter boolBox;
		boolBox2 = new VarParameter<>(Boolean.valueOf(hasError.Value));
		writeANewPointerArray(newFile, startPos, newNumVerses, thePtrs, boolBox2);
		hasError.Value = (Boolean) boolBox2.Value;
		if (!hasError.Value) {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			zalviVan.__Global.SetFilePosition(newFile, saveStartPos, (short) -1, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
			boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
			zalviVan.__Global.WriteLongInt(newFile, totalNum, boolBox1);
			hasError.Value = (Boolean) boolBox1.Value;
		}
		if (!hasError.Value) {
			boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
			int myEOF = zalviVan.__Global.GetFileSizeLONG(newFile, boolBox1);
			hasError.Value = (Boolean) boolBox1.Value;

			boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
			zalviVan.__Global.SetFilePosition(newFile, myEOF, (short) -1, boolBox1);
			hasError.Value = (Boolean) boolBox1.Value;
		}
	}

	/**
	 * Joins one verse's characters from both files into theChars. This file's length is reduced by
	 * one, and the other file's characters are copied after it. For example, 10 here and 7 there
	 * give 9 + 7 = 16 characters, with the other file's part starting at offset 9.
	 */
	static void mergeVsCharacters(TUserDisplayList theDisplay, TUserDisplayList fromTheDisplay, int insertPos,
			int fromInsertPos, TCharArray theChars, @ValueTypeParameter VarParameter<Integer> numChars,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter intBox1;
		VarParameter intBox;
		VarParameter boolBox;
		int fromNumChars = 0;
		intBox = new VarParameter<>(Integer.valueOf(numChars.Value));
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		__Global.GetNotesSingleVerse(theDisplay, insertPos, theChars, intBox, boolBox);
		numChars.Value = (Integer) intBox.Value;
		hasError.Value = (Boolean) boolBox.Value;
		// The adjusted length is the reported count minus one; it is the offset at which the other
		// file's characters begin.
		numChars.Value = ((numChars.Value + 1) - 2);
		if (!hasError.Value) {
			TCharArray fromChars = new TCharArray(fromNumChars);
			intBox1 = new VarParameter<>(Integer.valueOf(fromNumChars));
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			__Global.GetNotesSingleVerse(fromTheDisplay, fromInsertPos, fromChars, intBox1, boolBox);
			fromNumChars = (Integer) intBox1.Value;
			hasError.Value = (Boolean) boolBox.Value;
			int saveNumChars = numChars.Value;
			numChars.Value += fromNumChars;
			theChars.ResizeArray(numChars.Value);
			sybeVik.__Global.MoveCharArray(fromChars, 0, saveNumChars, fromNumChars, theChars);
			fromChars.Free();
		}

	}

	/**
	 * Writes the character section of the merged file. For each merged reference it takes the text
	 * from this file, the other file or both, appends it and records where the next verse starts,
	 * then patches the pointer array and total count.
	 */
	void mergeCharacters(TFile newFile, int newNumVerses, int saveFilePtrsPos, TUserNotes fromUserNotes,
			TAbsRefList newRefList, AcArrayList<Integer> newCharsPtrs,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter intBox1;
		VarParameter intBox2;
		VarParameter boolBox2;
		VarParameter intBox3;
		VarParameter boolBox1;
		VarParameter boolBox;
		VarParameter refBox;
		VarParameter charsBox;
		int insertPos = 0;
		int fromInsertPos = 0;
		int numChars = 0;
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		// The current end of the file is where this section's total-count placeholder goes;
		// updatePtrArray later overwrites that placeholder with the real total.
		int save1StartPos = zalviVan.__Global.GetFileSizeLONG(newFile, boolBox);
		hasError.Value = (Boolean) boolBox.Value;
		int totalChars = 0;
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		zalviVan.__Global.WriteLongInt(newFile, totalChars, boolBox);
		hasError.Value = (Boolean) boolBox.Value;
		TCharArray theChars = new TCharArray(0);
		// Verse offsets are 1-based, so the first verse always starts at 1.
		Integer thePtr = newCharsPtrs.set(0, 1);
		TRefListInfoRec theRef = null;
		int iIndex = 0;
		while ((iIndex < newNumVerses) && !hasError.Value) {
			iIndex++;
			TRefListInfoArray thisRefList = newRefList.fRefList;
			VarParameter refBox2 = new VarParameter<>(theRef);
			thisRefList.FillRefListInfoAtIndex(refBox2, iIndex);
			TRefListInfoRec theRef2 = (TRefListInfoRec) refBox2.Value;
			TAbsRefList toRefList = fNotesRefList;
			VarParameter refBox1 = new VarParameter<>(theRef2);
			intBox1 = new VarParameter<>(Integer.valueOf(insertPos));
			// Each merged reference is looked up in both source lists; the two flags pick whether
			// the verse text comes from this file, the other file or both.
			boolean found = toRefList.RefListFound(refBox1, intBox1);
			theRef2 = (TRefListInfoRec) refBox1.Value;
			insertPos = (Integer) intBox1.Value;
			TAbsRefList fromRefList = fromUserNotes.fNotesRefList;
			refBox = new VarParameter<>(theRef2);
			intBox2 = new VarParameter<>(Integer.valueOf(fromInsertPos));
			boolean fromFound = fromRefList.RefListFound(refBox, intBox2);
			theRef = (TRefListInfoRec) refBox.Value;
			fromInsertPos = (Integer) intBox2.Value;
			if (found && fromFound) {
				TUserDisplayList toDisplay = fTheDisplay;
				TUserDisplayList fromDisplay = fromUserNotes.fTheDisplay;
				intBox3 = new VarParameter<>(Integer.valueOf(numChars));
				boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
				mergeVsCharacters(toDisplay, fromDisplay, insertPos, fromInsertPos, theChars, intBox3, boolBox1);
				numChars = (Integer) intBox3.Value;
				hasError.Value = (Boolean) boolBox1.Value;
			} else if (found) {
				TUserDisplayList toDisplay = fTheDisplay;

				intBox3 = new VarParameter<>(Integer.valueOf(numChars));
				boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
				__Global.GetNotesSingleVerse(toDisplay, insertPos, theChars, intBox3, boolBox1);
				numChars = (Integer) intBox3.Value;
				hasError.Value = (Boolean) boolBox1.Value;
				// A verse taken from one file alone drops two characters from its reported length,
				// as the display loader does.
				numChars -= 2;
			} else {
				TUserDisplayList fromDisplay = fromUserNotes.fTheDisplay;

				intBox3 = new VarParameter<>(Integer.valueOf(numChars));
				boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
				__Global.GetNotesSingleVerse(fromDisplay, fromInsertPos, theChars, intBox3, boolBox1);
				numChars = (Integer) intBox3.Value;
				hasError.Value = (Boolean) boolBox1.Value;
				numChars -= 2;
			}
			// Only verses that exist in the other file update time stamps. Their position in the
			// merged list decides the entry, and fromModified is true when the verse came from the
			// other file alone.
			if (fromFound && !hasError.Value) {
				VarParameter refBox3 = new VarParameter<>(theRef);
				intBox3 = new VarParameter<>(Integer.valueOf(insertPos));
				boolean doUpdate = newRefList.RefListFound(refBox3, intBox3);
				theRef = (TRefListInfoRec) refBox3.Value;
				insertPos = (Integer) intBox3.Value;
				if (doUpdate) {
					TDoubleArray theArray = fTimeStamp;
					boolean fromModified = fromFound && (!found);

					boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
					__Global.UpdateTimeStamp(insertPos, newNumVerses, theArray, fromModified, false, boolBox1);
					hasError.Value = (Boolean) boolBox1.Value;
				}
			}
			totalChars += numChars;
			if (iIndex < newNumVerses) {
				// The next verse starts one past the running total. For example, lengths 9 and 5
				// give offsets 1, 10 and 15.
				thePtr = newCharsPtrs.set((iIndex + 1) - 1, (totalChars + 1));
			}
			boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
			newFile.PosWriteArrayOfChar(theChars, -1, numChars, true, boolBox1);
			hasError.Value = (Boolean) boolBox1.Value;
		}
		charsBox = new VarParameter<>(theChars);
		sybeVik.__Global.DoDisposeObject(charsBox);
		theChars = (TCharArray) charsBox.Value;
		if (!hasError.Value) {
			boolBox2 = new VarParameter<>(Boolean.valueOf(hasError.Value));
			updatePtrArray(newFile, saveFilePtrsPos, newNumVerses, save1StartPos, totalChars, newCharsPtrs, boolBox2);
			hasError.Value = (Boolean) boolBox2.Value;
		}
	}

	/**
	 * Reads a verse's style runs from the other file and renumbers any font code listed in the
	 * change list, so styles point at this file's font table.
	 */
	static void getFromStyleInfo(TUserDisplayList fromTheDisplay, int fromInsertPos, THelpStyleArray fromStyles,
			@ValueTypeParameter VarParameter<Integer> fromNumStyles, AcArrayList<FontChangeRec> fontChanges,
			int numFontChanges, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter intBox;
		VarParameter boolBox;
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		intBox = new VarParameter<>(Integer.valueOf(fromNumStyles.Value));
		__Global.GetNotesStyleInfo(fromTheDisplay, fromStyles, fromInsertPos, intBox, false, boolBox);
		fromNumStyles.Value = (Integer) intBox.Value;
		hasError.Value = (Boolean) boolBox.Value;

		if ((numFontChanges > 0) && !hasError.Value) {

			for (int iStyle = 1, stop = fromNumStyles.Value; iStyle <= stop; iStyle++) {
				int fontCode = fromStyles.FontCodeAtIndex(iStyle);

				// Each style's code is compared with every change in list order, and each match
				// writes that change's new number.
				for (int iChange = 1, stop1 = numFontChanges; iChange <= stop1; iChange++) {
					FontChangeRec myFontChangeRec = fontChanges.get((iChange - 1));

					if (fontCode == myFontChangeRec.oldFNum) {
						fromStyles.SetFontCodeAtIndex(myFontChangeRec.newFNum, iStyle);
					}
				}
			}
		}
	}

	/**
	 * Joins one verse's styles: this file's runs first, then the other file's runs, renumbered and
	 * moved so they start after this file's numChars characters, all appended at saveNumStyles.
	 */
	void mergeVsStyles(TUserDisplayList theDisplay, TUserDisplayList fromTheDisplay, int insertPos, int fromInsertPos,
			THelpStyleArray theStyles, @ValueTypeParameter VarParameter<Integer> numStyles,
			AcArrayList<FontChangeRec> fontChanges, int numFontChanges,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter boolBox;
		VarParameter intBox;
		int fromNumStyles = 0;
		int numChars = __Global.GetNumChars(insertPos, theDisplay);
		intBox = new VarParameter<>(Integer.valueOf(numStyles.Value));
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		__Global.GetNotesStyleInfo(theDisplay, theStyles, insertPos, intBox, false, boolBox);
		numStyles.Value = (Integer) intBox.Value;
		hasError.Value = (Boolean) boolBox.Value;
		if (!hasError.Value) {
			THelpStyleArray fromStyles = new THelpStyleArray();
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			intBox = new VarParameter<>(Integer.valueOf(fromNumStyles));
			getFromStyleInfo(fromTheDisplay, fromInsertPos, fromStyles, intBox, fontChanges, numFontChanges, boolBox);
			fromNumStyles = (Integer) intBox.Value;
			hasError.Value = (Boolean) boolBox.Value;
			int saveNumStyles = numStyles.Value;
			numStyles.Value += fromNumStyles;
			for (int iStyle = 1, stop = fromNumStyles; iStyle <= stop; iStyle++) {
				// The first appended style starts at numChars + 1. The rest go through
				// OffsetStartCharAtIndex with the same amount, so their spacing is kept.
				if (iStyle == 1) {
					fromStyles.SetStartCharAtIndex(numChars + 1, iStyle);
				} else {
					fromStyles.OffsetStartCharAtIndex(numChars + 1, iStyle);
				}
			}
			theStyles.CopyFromStyleArray(fromStyles, 0, saveNumStyles, fromNumStyles);
			fromStyles.Free();
		}
	}

	/**
	 * Writes the style section in the same way as mergeCharacters, with the same three cases, but
	 * without touching time stamps. Its pointer array sits one array, four bytes per verse, after
	 * the character pointers.
	 */
	void mergeStyles(TFile newFile, int newNumVerses, int saveFilePtrsPos, TUserNotes fromUserNotes,
			TAbsRefList newRefList, AcArrayList<Integer> newStylesPtrs, AcArrayList<FontChangeRec> fontChanges,
			int numFontChanges, @ValueTypeParameter VarParameter<Boolean> hasError) {
		THelpStyleArray theStyles;
		VarParameter intBox;
		VarParameter refBox1;
		VarParameter intBox1;
		VarParameter intBox2;
		TRefListInfoArray fRefList;
		VarParameter refBox2;
		VarParameter refBox;
		VarParameter boolBox;
		int insertPos = 0;
		int fromInsertPos = 0;
		int numStyles = 0;
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		int save1StartPos = zalviVan.__Global.GetFileSizeLONG(newFile, boolBox);
		hasError.Value = (Boolean) boolBox.Value;
		int totalStyles = 0;
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		zalviVan.__Global.WriteLongInt(newFile, totalStyles, boolBox);
		hasError.Value = (Boolean) boolBox.Value;
		theStyles = new THelpStyleArray();
		Integer thePtr = newStylesPtrs.set(0, 1);
		TRefListInfoRec theRef = null;
		int iIndex = 0;
		while ((iIndex < newNumVerses) && !hasError.Value) {
			iIndex++;
			fRefList = newRefList.fRefList;
			refBox = new VarParameter<>(theRef);
			fRefList.FillRefListInfoAtIndex(refBox, iIndex);
			TRefListInfoRec theRef2 = (TRefListInfoRec) refBox.Value;
			TAbsRefList toRefList = fNotesRefList;
			refBox1 = new VarParameter<>(theRef2);
			intBox1 = new VarParameter<>(Integer.valueOf(insertPos));
			boolean found = toRefList.RefListFound(refBox1, intBox1);
			theRef2 = (TRefListInfoRec) refBox1.Value;
			insertPos = (Integer) intBox1.Value;
			TAbsRefList fromRefList = fromUserNotes.fNotesRefList;
			refBox2 = new VarParameter<>(theRef2);
			intBox2 = new VarParameter<>(Integer.valueOf(fromInsertPos));
			boolean fromFound = fromRefList.RefListFound(refBox2, intBox2);
			theRef = (TRefListInfoRec) refBox2.Value;
			fromInsertPos = (Integer) intBox2.Value;
			if (found && fromFound) {
				TUserDisplayList toDisplay = fTheDisplay;
				TUserDisplayList fromDisplay = fromUserNotes.fTheDisplay;
				boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
				intBox = new VarParameter<>(Integer.valueOf(numStyles));
				mergeVsStyles(toDisplay, fromDisplay, insertPos, fromInsertPos, theStyles, intBox, fontChanges, numFontChanges, boolBox);
				numStyles = (Integer) intBox.Value;
				hasError.Value = (Boolean) boolBox.Value;
			} else if (found) {
				TUserDisplayList toDisplay = fTheDisplay;
				boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
				intBox = new VarParameter<>(Integer.valueOf(numStyles));
				__Global.GetNotesStyleInfo(toDisplay, theStyles, insertPos, intBox, false, boolBox);
				numStyles = (Integer) intBox.Value;
				hasError.Value = (Boolean) boolBox.Value;
			} else {
				TUserDisplayList fromDisplay = fromUserNotes.fTheDisplay;
				boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
				intBox = new VarParameter<>(Integer.valueOf(numStyles));
				// A verse taken only from the other file still has its font codes renumbered.
				getFromStyleInfo(fromDisplay, fromInsertPos, theStyles, intBox, fontChanges, numFontChanges, boolBox);
				numStyles = (Integer) intBox.Value;
				hasError.Value = (Boolean) boolBox.Value;
			}
			// numStyles is the count for the current verse only, so the running total and the next
			// verse's 1-based offset are built from it.
			totalStyles += numStyles;
			if (iIndex < newNumVerses) {
				thePtr = newStylesPtrs.set(((iIndex + 1) - 1), (totalStyles + 1));
			}
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			theStyles.SaveStylesToFile(numStyles, -1, newFile, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
		theStyles.Clear();
		if (!hasError.Value) {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			// The style pointer array is the second of the three placeholder arrays, so it starts
			// newNumVerses * 4 bytes past the character pointers.
			updatePtrArray(newFile, (saveFilePtrsPos + (newNumVerses * 4)),
					newNumVerses, save1StartPos, totalStyles,
					newStylesPtrs,
					boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
	}

	/**
	 * Joins one verse's hyper ranges. This file's ranges are read into theHyper, then the other
	 * file's ranges are shifted by numChars + 1 and appended. For example, with 9 characters here,
	 * a range 2 to 5 there becomes 12 to 15.
	 */
	static void mergeVsHyper(TUserDisplayList theDisplay, TUserDisplayList fromTheDisplay, int insertPos,
			int fromInsertPos, AcArrayList<HyperInfoRec> theHyper, @ValueTypeParameter VarParameter<Integer> numHyper,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter boolBox;
		VarParameter intBox;
		int fromNumHyper = 0;
		int numChars = __Global.GetNumChars(insertPos, theDisplay);
		intBox = new VarParameter<>(Integer.valueOf(numHyper.Value));
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		__Global.GetNotesHyperInfo(theDisplay, theHyper, insertPos, intBox, boolBox);
		numHyper.Value = (Integer) intBox.Value;
		hasError.Value = (Boolean) boolBox.Value;
		if (!hasError.Value) {
			AcArrayList<HyperInfoRec> fromHyper = new AcArrayList<HyperInfoRec>();
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			intBox = new VarParameter<>(Integer.valueOf(fromNumHyper));
			__Global.GetNotesHyperInfo(fromTheDisplay, fromHyper, fromInsertPos, intBox, boolBox);
			fromNumHyper = (Integer) intBox.Value;
			hasError.Value = (Boolean) boolBox.Value;
			numHyper.Value += fromNumHyper;
			for (int iHyper = 1, stop = fromNumHyper; iHyper <= stop; iHyper++) {
				// The shifted positions are cast back to short, so they are stored as 16-bit
				// values.
				fromHyper.get(iHyper - 1).hStartChar = (short) (fromHyper.get(iHyper - 1).hStartChar + numChars + 1);
				fromHyper.get(iHyper - 1).hStopChar = (short) (fromHyper.get(iHyper - 1).hStopChar + numChars + 1);
			}
			theHyper.addAll(fromHyper);
			fromHyper.clear();
		}

	}

	/**
	 * Writes the hyper section like the other two. Its pointer array is the third placeholder
	 * array, two arrays of four bytes per verse past the character pointers.
	 */
	void mergeHyper(TFile newFile, int newNumVerses, int saveFilePtrsPos, TUserNotes fromUserNotes,
			TAbsRefList newRefList, AcArrayList<Integer> newHyperPtrs,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter intBox;
		VarParameter intBox3;
		VarParameter intBox2;
		VarParameter refBox1;
		VarParameter refBox;
		VarParameter boolBox;
		int insertPos = 0;
		int fromInsertPos = 0;
		int numHyper = 0;
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		int save1StartPos = zalviVan.__Global.GetFileSizeLONG(newFile, boolBox);
		hasError.Value = (Boolean) boolBox.Value;
		int totalHyper = 0;
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		zalviVan.__Global.WriteLongInt(newFile, totalHyper, boolBox);
		hasError.Value = (Boolean) boolBox.Value;
		AcArrayList<HyperInfoRec> theHyper = new AcArrayList<HyperInfoRec>();
		Integer thePtr = newHyperPtrs.set(0, 1);
		TRefListInfoRec theRef = null;
		int iIndex = 0;
		while ((iIndex < newNumVerses) && !hasError.Value) {
			iIndex++;
			VarParameter refBox2 = new VarParameter<>(theRef);
			newRefList.fRefList.FillRefListInfoAtIndex(refBox2, iIndex);
			TRefListInfoRec theRef2 = (TRefListInfoRec) refBox2.Value;
			TAbsRefList toRefList = fNotesRefList;
			refBox = new VarParameter<>(theRef2);
			intBox2 = new VarParameter<>(Integer.valueOf(insertPos));
			boolean found = toRefList.RefListFound(refBox, intBox2);
			theRef2 = (TRefListInfoRec) refBox.Value;
			insertPos = (Integer) intBox2.Value;
			TAbsRefList fromRefList = fromUserNotes.fNotesRefList;
			refBox1 = new VarParameter<>(theRef2);
			intBox3 = new VarParameter<>(Integer.valueOf(fromInsertPos));
			boolean fromFound = fromRefList.RefListFound(refBox1, intBox3);
			theRef = (TRefListInfoRec) refBox1.Value;
			fromInsertPos = (Integer) intBox3.Value;
			if (found && fromFound) {
				TUserDisplayList toDisplay = fTheDisplay;
				TUserDisplayList fromDisplay = fromUserNotes.fTheDisplay;
				intBox = new VarParameter<>(Integer.valueOf(numHyper));
				boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
				mergeVsHyper(toDisplay, fromDisplay, insertPos, fromInsertPos, theHyper, intBox, boolBox);
				numHyper = (Integer) intBox.Value;
				hasError.Value = (Boolean) boolBox.Value;
			} else if (found) {
				TUserDisplayList toDisplay = fTheDisplay;

				intBox = new VarParameter<>(Integer.valueOf(numHyper));
				boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
				__Global.GetNotesHyperInfo(toDisplay, theHyper, insertPos, intBox, boolBox);
				numHyper = (Integer) intBox.Value;
				hasError.Value = (Boolean) boolBox.Value;
			} else {
				TUserDisplayList fromDisplay = fromUserNotes.fTheDisplay;

				intBox = new VarParameter<>(Integer.valueOf(numHyper));
				boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
				__Global.GetNotesHyperInfo(fromDisplay, theHyper, fromInsertPos, intBox, boolBox);
				numHyper = (Integer) intBox.Value;
				hasError.Value = (Boolean) boolBox.Value;
			}
			// As in the other sections, the running total gives each later verse its 1-based
			// start, and the current verse's records are written right away.
			totalHyper += numHyper;
			if (iIndex < newNumVerses) {
				thePtr = newHyperPtrs.set((iIndex + 1) - 1, (totalHyper + 1));
			}
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			__Global.WriteHyperArray(numHyper, theHyper, newFile, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
		theHyper.clear();
		if (!hasError.Value) {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			updatePtrArray(newFile,
					saveFilePtrsPos + (newNumVerses * 2 * 4),
					newNumVerses, save1StartPos, totalHyper,
					newHyperPtrs,
					boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
	}

	/**
	 * Builds the merged notes in a temporary file and swaps it in only when every step worked. The
	 * font tables are merged first because the style section needs the font change list. The
	 * section order matches the layout the pointer arrays expect.
	 */
	void doMergeUserNotes(TUserNotes fromUserNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter newNumVersesBox;
		VarParameter refList;
		VarParameter fontChangesBox;
		VarParameter charsPtrsBox;
		VarParameter stylesPtrsBox;
		VarParameter hyperPtrsBox;
		VarParameter tempFileBox;
		VarParameter pBox1;
		VarParameter intBox;
		VarParameter boolBox;
		int newNumVerses = 0;
		int saveFilePtrsPos = 0;
		int newNumFontChanges = 0;
		AcArrayList<FontChangeRec> newFontChanges = null;
		TAbsRefList newRefList = null;
		AcArrayList<Integer> newCharsPtrs = null;
		AcArrayList<Integer> newStylesPtrs = null;
		AcArrayList<Integer> newHyperPtrs = null;
		fontChangesBox = new VarParameter<>(newFontChanges);
		intBox = new VarParameter<>(Integer.valueOf(newNumFontChanges));
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		mergeFontTables(fromUserNotes, fontChangesBox, intBox, boolBox);
		newFontChanges = (AcArrayList<FontChangeRec>) fontChangesBox.Value;
		newNumFontChanges = (Integer) intBox.Value;
		hasError.Value = (Boolean) boolBox.Value;
		if (!hasError.Value) {
			newNumVersesBox = new VarParameter<>(Integer.valueOf(newNumVerses));
			refList = new VarParameter<>(newRefList);
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			getNewNumVerses(fromUserNotes, newNumVersesBox, refList, boolBox);
			newNumVerses = (Integer) newNumVersesBox.Value;
			newRefList = (TAbsRefList) refList.Value;
			hasError.Value = (Boolean) boolBox.Value;
		}
		if (!hasError.Value) {
			charsPtrsBox = new VarParameter<>(newCharsPtrs);
			stylesPtrsBox = new VarParameter<>(newStylesPtrs);
			hyperPtrsBox = new VarParameter<>(newHyperPtrs);
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			initNewHandles(newNumVerses, charsPtrsBox, stylesPtrsBox, hyperPtrsBox, boolBox);
			newCharsPtrs = (AcArrayList<Integer>) charsPtrsBox.Value;
			newStylesPtrs = (AcArrayList<Integer>) stylesPtrsBox.Value;
			newHyperPtrs = (AcArrayList<Integer>) hyperPtrsBox.Value;
			hasError.Value = (Boolean) boolBox.Value;
		}
		TFile newFile = null;
		if (!hasError.Value) {
			tempFileBox = new VarParameter<>(newFile);
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			// The temporary file is created for this notes object. It replaces fTheFile only at
			// the end.
			__Global.CreateTempFile(this, tempFileBox, boolBox);
			newFile = (TFile) tempFileBox.Value;
			hasError.Value = (Boolean) boolBox.Value;
		}
		if (!hasError.Value) {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			__Global.WriteUserNotesFileHeader(newFile, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
		if (!hasError.Value) {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			newRefList.SaveAbsRefList(newFile, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
		if (!hasError.Value) {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			int fileSize = zalviVan.__Global.GetFileSizeLONG(newFile, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
			// Taken before writeNewPointerArrays. The extra 4 skips the verse count that method
			// writes first, so this is the offset of the character pointer array, and the style
			// and hyper arrays follow it.
			saveFilePtrsPos = fileSize + 4;
		}
		if (!hasError.Value) {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			writeNewPointerArrays(newFile, newNumVerses, newCharsPtrs, newStylesPtrs, newHyperPtrs, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
		if (!hasError.Value) {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			mergeCharacters(newFile, newNumVerses, saveFilePtrsPos, fromUserNotes, newRefList, newCharsPtrs, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
		if (!hasError.Value) {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			mergeStyles(newFile, newNumVerses, saveFilePtrsPos, fromUserNotes, newRefList, newStylesPtrs,
					newFontChanges, newNumFontChanges, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
		if (!hasError.Value) {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			mergeHyper(newFile, newNumVerses, saveFilePtrsPos, fromUserNotes, newRefList, newHyperPtrs, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
		if (!hasError.Value) {
			short myCorpus = (short) fTheCorpus;
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			// The header record is written with this file's corpus, so the merged file keeps the
			// destination's corpus.
			__Global.WriteUserNotesInfo(myCorpus, newFile, true, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
		if (!hasError.Value) {
			TUserNotesFonts myFontTable = fFontTable;
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			__Global.SaveUNFonts(myFontTable, newFile, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
		if (!hasError.Value) {
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			// Time stamps are written for the merged count. getNewNumVerses and mergeCharacters
			// have already adjusted them.
			__Global.SaveTimeStamp(newFile, newNumVerses, this, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
		}
		if (!hasError.Value) {
			// The new file is flushed before the swap so all written sections are on disk when it
			// replaces the old file.
			zalviVan.__Global.FlushTFile(newFile);
			TFile theFile = fTheFile;
			pBox1 = new VarParameter<>(newFile);
			p030Settings.__Global.CompleteFileSwap(theFile, pBox1);
			newFile = (TFile) pBox1.Value;
		} else if (newFile != null) {
			if (zalviVan.__Global.FileIsOpen(newFile)) {
				zalviVan.__Global.CloseTFile(newFile, false);
			}
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			zalviVan.__Global.DeleteTFile(newFile, true, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
			pBox1 = new VarParameter<>(newFile);
			zalviVan.__Global.DoDisposeTFile(pBox1);
			newFile = (TFile) pBox1.Value;
		}
		newFontChanges.clear();
		newCharsPtrs.clear();
		newStylesPtrs.clear();
		newHyperPtrs.clear();
		if (newRefList != null) {
			newRefList.Free();
		}
	}

	/**
	 * Both displays are loaded first, because the merge reads fTheDisplay and fNotesRefList of
	 * both notes objects.
	 */
	public void MergeUserNotes(TUserNotes fromUserNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter boolBox;

		LoadNotesDisplay();
		fromUserNotes.LoadNotesDisplay();
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		doMergeUserNotes(fromUserNotes, boolBox);
		hasError.Value = (Boolean) boolBox.Value;
	}

	@Override
	public void SyncUserNotes(TProtoUserNotes fromProtoNotes, double priorSyncTime, boolean useFromNotesInResume,
			@ValueTypeParameter VarParameter<Integer> iToCorpus,
			@ValueTypeParameter VarParameter<Integer> currentIndex, @ValueTypeParameter VarParameter<Integer> fromNotesIndex,
			@ValueTypeParameter VarParameter<Boolean> hasConflict, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int insertPos = 0;
		TUserNotes fromUserNotes = !(fromProtoNotes instanceof TUserNotes) ? null
				: (TUserNotes) fromProtoNotes;
		hasConflict.Value = false;
		hasError.Value = false;
		TBooleanArray noteAdded = null;

		LoadNotesDisplay();
		fromUserNotes.LoadNotesDisplay();
		TRefListInfoRec theRef = null;
		int iIndex;
		VarParameter intBox;
		VarParameter absRefBox;
		VarParameter boolBox1;
		// Fresh run: fonts are shared both ways, then the other file's notes that are missing here
		// are added here or deleted there.
		if (currentIndex.Value == 0) {
			fromNotesIndex.Value = 0;

			syncFontTables(fromUserNotes);
			// Marks the other file's notes that this pass copied in. In the second pass, a marked
			// note that shows both sides changed is not counted as a conflict.
			noteAdded = new TBooleanArray();
			if (!hasError.Value) {
				int num = fromUserNotes.NumNotesForVersion(null);
				for (int iAddIndex = 1, stop1 = num; iAddIndex <= stop1; iAddIndex++) {
					noteAdded.SetBooleanAtIndex(false, iAddIndex);
				}
			}
			int iFrom = fromUserNotes.NumNotesForVersion(null) + 1;
			// The loop walks backward, so deleting a note only shifts indexes that have already
			// been visited.
			while ((iFrom > 1) && hasError.Value == false) {
				iFrom--;
				absRefBox = new VarParameter<>(theRef);
				fromUserNotes.fNotesRefList.fRefList.FillRefListInfoAtIndex(absRefBox, iFrom);
				theRef = (TRefListInfoRec) absRefBox.Value;
				TAbsRefList ref2InRef1 = fNotesRefList;
				absRefBox = new VarParameter<>(theRef);
				intBox = new VarParameter<>(Integer.valueOf(insertPos));
				boolean aFound = ref2InRef1.RefListFound(absRefBox, intBox);
				theRef = (TRefListInfoRec) absRefBox.Value;
				insertPos = (Integer) intBox.Value;
				if (!aFound) {
					double modDate = fromUserNotes.fTimeStamp.DoubleAtIndex(iFrom);
					// A note missing here that changed after the last sync is copied here. If it
					// is older, it was removed here since then, so it is deleted from the other
					// file as well.
					if (!(modDate <= priorSyncTime)) {
						absRefBox = new VarParameter<>(theRef);
						boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
						addEntireNote(fromUserNotes, this, iFrom, insertPos, absRefBox, boolBox1);
						theRef = (TRefListInfoRec) absRefBox.Value;
						hasError.Value = (Boolean) boolBox1.Value;
						noteAdded.SetBooleanAtIndex(true, iFrom);
					} else {
						boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
						deleteEntireNote(fromUserNotes, iFrom, boolBox1);
						hasError.Value = (Boolean) boolBox1.Value;
						int nn = fromUserNotes.NumNotesForVersion(null);
						int numleft = nn - iFrom + 1;
						if (numleft > 0) {
							noteAdded.RemoveBooleansAtIndex(iFrom, nn);
						}
					}
				}
			}
			// The second pass starts from this file's note count plus one.
			iIndex = NumNotesForVersion(null) + 1;
		} else {
			// Resuming: the winning side's note replaces the other's at the conflicted pair of
			// indexes, and the walk goes on below currentIndex.
			if (useFromNotesInResume) {
				TRefListInfoArray fromRefList = fromUserNotes.fNotesRefList.fRefList;
				absRefBox = new VarParameter<>(theRef);
				fromRefList.FillRefListInfoAtIndex(absRefBox, fromNotesIndex.Value);
				TRefListInfoRec theRef2 = (TRefListInfoRec) absRefBox.Value;
				int fromIndex = fromNotesIndex.Value;
				int toIndex = currentIndex.Value;
				absRefBox = new VarParameter<>(theRef2);
				boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
				replaceNote(fromUserNotes, this, fromIndex, toIndex, absRefBox, boolBox1);
				theRef = (TRefListInfoRec) absRefBox.Value;
				hasError.Value = (Boolean) boolBox1.Value;
			} else {
				TRefListInfoArray toRefList = this.fNotesRefList.fRefList;
				absRefBox = new VarParameter<>(theRef);
				toRefList.FillRefListInfoAtIndex(absRefBox, currentIndex.Value);
				TRefListInfoRec theRef2 = (TRefListInfoRec) absRefBox.Value;
				int fromIndex = currentIndex.Value;
				int toIndex = fromNotesIndex.Value;
				absRefBox = new VarParameter<>(theRef2);
				boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
				replaceNote(this, fromUserNotes, fromIndex, toIndex, absRefBox, boolBox1);
				theRef = (TRefListInfoRec) absRefBox.Value;
				hasError.Value = (Boolean) boolBox1.Value;
			}
			iIndex = currentIndex.Value;
		}
		// Second pass, backward over this file's notes. It stops at the first conflict or error,
		// leaving iIndex and insertPos at the conflicted pair.
		while ((iIndex > 1) && hasConflict.Value == false && hasError.Value == false) {
			iIndex--;
			double toNoteTime = fTimeStamp.DoubleAtIndex(iIndex);
			TRefListInfoArray thisRefList = this.fNotesRefList.fRefList;
			absRefBox = new VarParameter<>(theRef);
			thisRefList.FillRefListInfoAtIndex(absRefBox, iIndex);
			theRef = (TRefListInfoRec) absRefBox.Value;
			TAbsRefList ref2InRef1 = fromUserNotes.fNotesRefList;
			absRefBox = new VarParameter<>(theRef);
			intBox = new VarParameter<>(Integer.valueOf(insertPos));
			boolean aFound = ref2InRef1.RefListFound(absRefBox, intBox);
			theRef = (TRefListInfoRec) absRefBox.Value;
			insertPos = (Integer) intBox.Value;
			if (aFound) {
				double fromNoteTime = fromUserNotes.fTimeStamp.DoubleAtIndex(insertPos);
				// If neither note changed since the last sync, nothing is done.
				if (!(toNoteTime <= priorSyncTime) || !(fromNoteTime <= priorSyncTime)) {
					// A conflict means both sides changed after the last sync.
					hasConflict.Value = !(toNoteTime <= priorSyncTime) && !(fromNoteTime <= priorSyncTime);
					if (hasConflict.Value) {
						if (noteAdded != null) {
							// XOR with true negates the mark, so a note copied in by the first
							// pass does not count as a conflict.
							hasConflict.Value = (noteAdded.BooleanAtIndex(insertPos)) ^ true;
						}
					} else if (!(fromNoteTime <= priorSyncTime)) {
						absRefBox = new VarParameter<>(theRef);
						boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
						replaceNote(fromUserNotes, this, insertPos, iIndex, absRefBox, boolBox1);
						theRef = (TRefListInfoRec) absRefBox.Value;
						hasError.Value = (Boolean) boolBox1.Value;
					} else if (!(toNoteTime <= priorSyncTime)) {
						absRefBox = new VarParameter<>(theRef);
						boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
						replaceNote(this, fromUserNotes, iIndex, insertPos, absRefBox, boolBox1);
						theRef = (TRefListInfoRec) absRefBox.Value;
						hasError.Value = (Boolean) boolBox1.Value;
					}
				}
			} else if (!(toNoteTime <= priorSyncTime)) {
				VarParameter absRefInRef2 = new VarParameter<>(theRef);
				VarParameter boolBox3 = new VarParameter<>(Boolean.valueOf(hasError.Value));
				addEntireNote(this, fromUserNotes, iIndex, insertPos, absRefInRef2, boolBox3);
				theRef = (TRefListInfoRec) absRefInRef2.Value;
				hasError.Value = (Boolean) boolBox3.Value;
			} else {
				VarParameter boolBox2 = new VarParameter<>(Boolean.valueOf(hasError.Value));
				deleteEntireNote(this, iIndex, boolBox2);
				hasError.Value = (Boolean) boolBox2.Value;
			}
		}
		if (noteAdded != null) {
			noteAdded.Clear();
		}

		// The conflict position is handed back only when the walk ended on a conflict; a clean
		// finish resets both indexes to 0 for the next fresh run.
		if (!hasError.Value) {
			if (hasConflict.Value) {
				currentIndex.Value = iIndex;
				fromNotesIndex.Value = insertPos;
			} else {
				currentIndex.Value = 0;
				fromNotesIndex.Value = 0;
			}
		}
	}

	/**
	 * Makes each font table hold every font name in the other. A missing name is added with its
	 * number in the source table as the number requested; the number it actually receives is not
	 * read back.
	 */
	void syncFontTables(TUserNotes fromUserNotes) {
		TUserNotesFonts fromTable = fromUserNotes.fFontTable;
		VarParameter intBox;
		for (int iFrom = 1, stop = fromTable
				.getfNumFonts(); iFrom <= stop; iFrom++) {
			Integer theInt = fromTable.fFontNum.get(iFrom - 1);
			int oldNum = theInt != null ? theInt
					: 0;
			String theName = zenroVio.__Global.StrXXTypeToString(fromTable.fFontName.get(iFrom - 1), 31);
			if (__Global.GetUNFontNumber(fFontTable, theName) == 0) {
				intBox = new VarParameter<>(Integer.valueOf(oldNum));
				__Global.AddNewUNFont(fFontTable, intBox, theName);
			}
		}
		VarParameter intBox2;
		for (int iTo = 1, stop1 = fFontTable.getfNumFonts(); iTo <= stop1; iTo++) {
			Integer theInt2 = fFontTable.fFontNum.get((iTo - 1));
			int oldNum = theInt2 != null ? theInt2
					: 0;
			String theName = zenroVio.__Global.StrXXTypeToString(fFontTable.fFontName.get((iTo - 1)), 31);
			if (__Global.GetUNFontNumber(fromTable, theName) == 0) {
				intBox2 = new VarParameter<>(Integer.valueOf(oldNum));
				__Global.AddNewUNFont(fromTable, intBox2, theName);
			}
		}
	}

	/**
	 * Removes the reference at deletePos and queues a delete edit at the same display position, so
	 * the list and the display stay aligned.
	 */
	static void deleteEntireNote(TUserNotes inNotes, int deletePos,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		DisplayEditRec textInfo = new DisplayEditRec();
		VarParameter textInfoBox;
		VarParameter boolBox;
		inNotes.fNotesRefList.DeleteItem(deletePos);
		if (!hasError.Value) {
			textInfo.isDelete = true;
			textInfoBox = new VarParameter<>(textInfo);
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			// The edit record carries only the isDelete flag; no text buffers are attached.
			inNotes.fTheDisplay.InsertTextInfo(deletePos, textInfoBox, boolBox);
			textInfo = (DisplayEditRec) textInfoBox.Value;
			hasError.Value = (Boolean) boolBox.Value;
		}
	}

	/**
	 * Copies the note at fromIndex into toNotes at toIndex. theRef holds the reference that is
	 * inserted, and the copied buffers are released either way.
	 */
	void addEntireNote(TUserNotes fromNotes, TUserNotes toNotes, int fromIndex, int toIndex,
			VarParameter<TRefListInfoRec> theRef, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter textInfoBox;
		VarParameter boolBox;
		DisplayEditRec textInfo = new DisplayEditRec();
		textInfoBox = new VarParameter<>(textInfo);
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		// The text is gathered before anything changes in toNotes, so a read error leaves the
		// destination untouched.
		initTextInfoFromNotes(fromNotes, fromIndex, textInfoBox, boolBox);
		textInfo = (DisplayEditRec) textInfoBox.Value;
		hasError.Value = (Boolean) boolBox.Value;
		if (!hasError.Value) {
			// The reference goes into the list at the same index where the display insert is
			// queued below.
			toNotes.fNotesRefList.InsertReference(toIndex, theRef.Value);
		}
		if (!hasError.Value) {
			textInfoBox = new VarParameter<>(textInfo);
			boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			toNotes.fTheDisplay.InsertTextInfo(toIndex, textInfoBox, boolBox);
			textInfo = (DisplayEditRec) textInfoBox.Value;
			hasError.Value = (Boolean) boolBox.Value;
		}
		textInfoBox = new VarParameter<>(textInfo);
		disposeSyncTextInfo(textInfoBox);
		textInfo = (DisplayEditRec) textInfoBox.Value;
	}

	/**
	 * Fills an edit record with one note's characters, styles and hyper ranges as stored in the
	 * display, and marks it as an insert. The counts the three reads return are not kept.
	 */
	static void initTextInfoFromNotes(TUserNotes fromNotes, int fromIndex,
			VarParameter<DisplayEditRec> textInfo,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		int iLegacyHack = 0;
		VarParameter intBox1;
		VarParameter intBox2;
		VarParameter intBox3;
		VarParameter boolBox;
		hasError.Value = false;
		// The buffers start empty; the three display reads below fill them.
		textInfo.Value.theChars = new TCharArray(0);
		textInfo.Value.theStyles = new THelpStyleArray();
		textInfo.Value.theHyper = new AcArrayList<HyperInfoRec>();
		intBox2 = new VarParameter<>(Integer.valueOf(iLegacyHack));
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		__Global.GetNotesSingleVerse(fromNotes.fTheDisplay, fromIndex,
				textInfo.Value.theChars, intBox2, boolBox);
		iLegacyHack = (Integer) intBox2.Value;
		hasError.Value = (Boolean) boolBox.Value;

		intBox1 = new VarParameter<>(Integer.valueOf(iLegacyHack));
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		__Global.GetNotesStyleInfo(fromNotes.fTheDisplay,
				textInfo.Value.theStyles, fromIndex,
				intBox1, false, boolBox);
		iLegacyHack = (Integer) intBox1.Value;
		hasError.Value = (Boolean) boolBox.Value;
		intBox3 = new VarParameter<>(Integer.valueOf(iLegacyHack));
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		__Global.GetNotesHyperInfo(fromNotes.fTheDisplay,
				textInfo.Value.theHyper, fromIndex,
				intBox3, boolBox);
		iLegacyHack = (Integer) intBox3.Value;
		hasError.Value = (Boolean) boolBox.Value;
		textInfo.Value.isDelete = false;
		textInfo.Value.isInsert = true;
		textInfo.Value.isRepair = false;
	}

	/**
	 * Releases the buffers made by initTextInfoFromNotes the same way disposeTextInfo does for
	 * text-built records.
	 */
	static void disposeSyncTextInfo(VarParameter<DisplayEditRec> textInfo) {
		VarParameter charsBox;
		DisplayEditRec disposeRec;

		charsBox = new VarParameter<>(textInfo.Value.theChars);
		sybeVik.__Global.DoDisposeObject(charsBox);
		disposeRec = textInfo.Value;
		disposeRec.theChars = (TCharArray) charsBox.Value;

		if (textInfo.Value.theStyles != null) {
			textInfo.Value.theStyles.Clear();
			textInfo.Value.theStyles = null;
		}

		if (textInfo.Value.theHyper != null) {
			textInfo.Value.theHyper.clear();
			textInfo.Value.theHyper = null;
		}
	}

	/**
	 * Replaces a note by deleting the destination's note at toIndex and then inserting the source
	 * note at that same index. No insert happens if the delete reports an error.
	 */
	void replaceNote(TUserNotes fromNotes, TUserNotes toNotes, int fromIndex, int toIndex,
			VarParameter<TRefListInfoRec> theRef, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter boolBox;
		VarParameter absRefBox;
		VarParameter boolBox1;
		boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
		deleteEntireNote(toNotes, toIndex, boolBox);
		hasError.Value = (Boolean) boolBox.Value;
		if (!hasError.Value) {
			absRefBox = new VarParameter<>(theRef.Value);
			boolBox1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
			addEntireNote(fromNotes, toNotes, fromIndex, toIndex, absRefBox, boolBox1);
			theRef.Value = (TRefListInfoRec) absRefBox.Value;
			hasError.Value = (Boolean) boolBox1.Value;
		}
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return TUserNotes.MetaClass.Instance;
	}

	public static class MetaClass extends TProtoUserNotes.MetaClass {
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass() {
			super();
		}

		@Override
		public Class ActualType() {
			return TUserNotes.class;
		}

		/**
		 * Factory with the constructor's arguments; it copies the boxed error flag in before the
		 * constructor runs and back out after.
		 */
		public Object new_(TFile aFile, TVersion textVersion,
				@ValueTypeParameter VarParameter<Boolean> hasError) {
			VarParameter boolBox = new VarParameter<>(Boolean.valueOf(hasError.Value));
			TUserNotes localReturnValue = new TUserNotes(aFile, textVersion, boolBox);
			hasError.Value = (Boolean) boolBox.Value;
			return localReturnValue;
		}
	}
}
