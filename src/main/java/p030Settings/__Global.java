/*
 * Holds the program's shared settings state and the helpers that read and write it. Settings files
 * are addressed by data type and 1-based item number: item 0 of data type 0 holds the revision and
 * item 0 of data type 1 the item count. The registry code loads each settings file's names, type
 * records and folder records into parallel in-memory lists, and RegisterModule, SaveModuleReorder
 * and DeleteModule change file and lists together. For most record types a decoder fills a new
 * object from a buffer at a base offset, a writer puts the fields back in the same order, and the
 * size is cached in RecordSizes by the first decode. File steps report failure through a shared
 * hasError flag, and each later step runs only while that flag is still false.
 */
package p030Settings;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.UnsignedShort;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.io.File;
import java.nio.ByteBuffer;

import zenroVio.AcArrayList;
import zenroVio.Point;
import zenroVio.RGBColor;
import zenroVio.Rect;

import caltaNex.TRecord;

import lanroRo.TByteBuffer;
import lanroRo.TLongIntArray;
import lanroRo.TObjectArray;
import lanroRo.TStrArray;
import lanroRo.TUStrArray;

import zalviVan.TFile;

import elleNo.TTagParseManager;

import galveFen.SettingsManager;

/**
 * Settings globals, the module registry kept in the settings files, and the byte layouts of the
 * settings records. A record's bytes are its fields one after another with no padding, in the
 * order the settings files address them, and its size is measured once by a read pass over a
 * null buffer.
 */
public class __Global {
	/**
	 * Program-wide defaults. SaveDefaults writes this record as data type 10 of
	 * gAccordanceSettingsFile, and GetInitialTextModuleNumber reads its preferredText. It stays
	 * null until some caller assigns it; while it is null, SaveDefaults writes nothing and
	 * GetInitialTextModuleNumber goes straight to the first real module.
	 */
	public static DefaultRec gDefault;
	/**
	 * Written as data type 11 by SaveDefaults and by SaveExtraDefaultsOK. GetDefaultSyntax reads
	 * its Hebrew syntax database setting and returns 0 while this field is null, so code may run
	 * before the record is loaded.
	 */
	public static ExtraDefaultRec gExtraDefault;
	/**
	 * Built once when the class is loaded, so night mode colors exist before any settings file has
	 * been read or any defaults record has been assigned.
	 */
	public static NightModeColorsRec gNightModeColors = InitNightModeColors();
	public static TTagParseManager gTagParseManager;

	/**
	 * InitVersionInfo opens the user tools and user notes settings files in this folder the first
	 * time it runs, so the folder must be set before that first call.
	 */
	public static TFile gUserPreferencesFolder;
	public static TFile gUserFilesParentFolder;
	public static TFile gUserNotesFolder;
	public static TFile gUserToolsFolder;
	public static TFile gHighlightsFolder;

	/**
	 * The program settings file: data type 10 holds the DefaultRec and data type 11 the
	 * ExtraDefaultRec, as SaveDefaults and SaveExtraDefaultsOK write them.
	 */
	public static TAccordanceSettingsFile gAccordanceSettingsFile;
	/**
	 * Text modules. As the calls in this class use it, data type 50 holds each TextDefaultRec, 51
	 * its path, 52 its verse display, 58 its name, 59 its VersionTypeRec and 60 its
	 * VersionInfoRec, and data type 2 its folder record.
	 */
	public static TTextSettingsFile gTextSettingsFile;
	/**
	 * Tool modules. Data type 100 holds each ToolsDefaultRec, 102 its VersionInfoRec, 103 its
	 * path, 104 its tool display, 105 its name and 106 its VersionTypeRec, with data type 2 for
	 * the folder record.
	 */
	public static TToolsSettingsFile gToolsSettingsFile;
	/**
	 * User tools use the same TToolsSettingsFile class and the same data type numbers as
	 * gToolsSettingsFile, in a file of their own. InitVersionInfo creates this object the first
	 * time it finds it null.
	 */
	public static TToolsSettingsFile gUserToolsSettingsFile;
	/**
	 * Parallels. Data type 150 holds each ParallelDefaultRec, 151 its VersionInfoRec, 152 its
	 * path, 154 its name and 155 its VersionTypeRec.
	 */
	public static TParallelsSettingsFile gParallelsSettingsFile;
	/**
	 * User notes. Data type 200 holds each UserDefaultRec, 201 its name and 202 its path; no
	 * VersionTypeRec is stored for notes. InitVersionInfo creates this object when it is null.
	 */
	public static TUserNotesSettingsFile gUserNotesSettingsFile;
	/**
	 * Syntax databases. Data type 175 holds each SyntaxDefaultRec and 176 its file name;
	 * UpdateCurrentModulesList asks for data type 178 as the path.
	 */
	public static TSyntaxSettingsFile gSyntaxSettingsFile;
	public static TRecentModulesFile gRecentModulesSettingsFile;
	/**
	 * Log files that WriteModuleActionLogInfo3 and the helpers built on it append tab-separated
	 * lines to; a null log is ignored there.
	 */
	public static TLogFile gModuleLogFile;
	public static TLogFile gMainModuleLogFile;

	// One entry per installed module, in settings file order; entry i is record i + 1.
	public static AcArrayList<VersionTypeRec> gVersionInfo;
	/**
	 * Parallel to p001Global gHelps and to gToolFolders: entry i here describes tool record i + 1
	 * of gToolsSettingsFile.
	 */
	public static AcArrayList<VersionTypeRec> gHelpsInfo;
	/**
	 * Parallel to p001Global gParallel and gParallelFolders, in the same 1-based item order as the
	 * parallels settings file.
	 */
	public static AcArrayList<VersionTypeRec> gParallelInfo;
	/**
	 * Parallel to p001Global gUserModules and gUserToolFolders, filled from the user tools
	 * settings file.
	 */
	public static AcArrayList<VersionTypeRec> gUserModuleInfo;
	/**
	 * One folder record per entry of gVersions. GetInitialModuleNumber skips entries whose record
	 * marks a folder or a divider.
	 */
	public static AcArrayList<FolderRec> gVersionFolders;
	public static AcArrayList<FolderRec> gToolFolders;
	public static AcArrayList<FolderRec> gParallelFolders;
	public static AcArrayList<FolderRec> gUserToolFolders;
	public static AcArrayList<FolderRec> gUserNoteFolders;
	/**
	 * Raw name fields of the user notes files, read from data type 201; GetNumUserNotes counts
	 * this list, and RegisterModule adds to it.
	 */
	public static AcArrayList<byte[]> gUserNotes;
	/**
	 * Syntax database names rather than file names: a diagram file's entry carries the _diagram
	 * suffix that GetSyntaxDatabaseNameFromFileName adds.
	 */
	public static TStrArray gSyntaxMorphTextNames;
	public static TStrArray gMainSyntaxMorphTextNames;

	/**
	 * GetNumRanges counts this list, returning 0 while it is null.
	 */
	public static AcArrayList<byte[]> gRangeNames;
	public static AcArrayList<byte[]> gRangeDefs;
	public static AcArrayList<byte[]> gContexts;

	/**
	 * The extension that GetModuleInPackageName gives to the module file stored inside a package
	 * folder.
	 */
	static final String kModuleInPackageExtension = "acc2";

	/**
	 * Night mode shows light text on a dark pane. 21 is the custom text color and 10 the custom
	 * pane color, so the RGB values below apply.
	 */
	static NightModeColorsRec InitNightModeColors() {
		NightModeColorsRec colors = new NightModeColorsRec();
		colors.fTextColor = 21;
		colors.fRefColor = 21;
		colors.fHyperColor = 21;
		colors.fHitsColor = 21;
		colors.fPaneColor = 10;
		// Each channel is a 16-bit value, so 0xDCDC is the same share of full scale as 0xDC in
		// 8-bit color, a light gray for the text.
		SetRGB(colors.fCustomTextColor, 0xDCDC, 0xDCDC, 0xDCDC);
		SetRGB(colors.fCustomRefColor, 0x9999, 0xBBBB, 0xFFFF);
		SetRGB(colors.fCustomHyperColor, 0x9999, 0xBBBB, 0xFFFF);
		SetRGB(colors.fCustomHitsColor, 0xFFFF, 0x8888, 0x6666);
		// 0x1A1A in every channel gives a dark gray pane, so the light text above stands out
		// against it.
		SetRGB(colors.fCustomPaneColor, 0x1A1A, 0x1A1A, 0x1A1A);
		return colors;
	}

	static void SetRGB(RGBColor color, int red, int green, int blue) {
		// The casts keep all 16 bits: 0xFFFF becomes the short -1, and the byte writers later
		// store the same two bytes, so the color round-trips through the settings files.
		color.red = (short) red;
		color.green = (short) green;
		color.blue = (short) blue;
	}

	// ---- settings files ----

	/**
	 * The settings file's TFile, opened if it was closed. Position -1 reads on from the current
	 * position; a lower one is an error.
	 */
	public static TFile GetSettingsTFile(TSettingsFile settingsFile, int filePos, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// A null settings file, a null file object or a position below -1 fails without touching
		// the file, so callers can skip their read or write on hasError alone.
		hasError.Value = (settingsFile == null) || (settingsFile.fTheFile == null) || (filePos < -1);
		if (hasError.Value) {
			return null;
		}
		// The file object is returned even when OpenTFile sets hasError, so callers must check the
		// flag before using it.
		zalviVan.__Global.OpenTFile(settingsFile.fTheFile, hasError);
		return settingsFile.fTheFile;
	}

	/**
	 * Reads numBytes at filePos into theBuffer. Bytes past the end of the file stay zero, so a
	 * record never written reads as an empty one.
	 */
	public static void ReadDataPtr(TSettingsFile settingsFile, int filePos, int numBytes, ByteBuffer theBuffer, boolean closeTheSettingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// After a failed open or a bad position the caller's buffer is left as it was.
		TFile theFile = GetSettingsTFile(settingsFile, filePos, hasError);
		if (!hasError.Value && (numBytes > 0)) {
			// clear() resets position and limit so the read fills the buffer from byte 0 whatever
			// an earlier use left behind.
			theBuffer.clear();
			theFile.PosReadFile(theBuffer, filePos, numBytes, true, hasError);
			// Position 0 and a full limit let the caller read every byte, including the zeros past
			// a short read, with relative gets.
			theBuffer.position(0);
			theBuffer.limit(theBuffer.capacity());
		}
		// The file is closed only when the read worked; after an error it is left in whatever
		// state the failed call left it.
		if (!hasError.Value && closeTheSettingsFile) {
			zalviVan.__Global.CloseTFile(theFile, true);
		}
	}

	/**
	 * Writes exactly numBytes at filePos: a shorter buffer is padded with zeros and a longer one is
	 * cut.
	 */
	public static void WriteDataPtr(TSettingsFile settingsFile, int filePos, int numBytes, ByteBuffer theBuffer, boolean closeTheSettingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		TFile theFile = GetSettingsTFile(settingsFile, filePos, hasError);
		if (!hasError.Value && (numBytes > 0)) {
			// A fresh buffer of exactly numBytes carries the data, so the write never depends on
			// the caller's position or limit, and the source is always taken from array index 0.
			ByteBuffer exact = ByteBuffer.allocate(numBytes);
			// array() needs a heap buffer with an accessible array; a direct or read-only buffer
			// throws here. Example: numBytes 10 and a 6-byte buffer copy 6 bytes, and the write
			// puts 4 zeros after them.
			System.arraycopy(theBuffer.array(), 0, exact.array(), 0, Math.min(numBytes, theBuffer.capacity()));
			theFile.PosWriteFile(exact, filePos, numBytes, true, hasError);
		}
		if (!hasError.Value && closeTheSettingsFile) {
			zalviVan.__Global.CloseTFile(theFile, true);
		}
	}

	/**
	 * Reads a record object at filePos: its size comes from SizeOfRec and its fields from
	 * GetFromByteBuffer, in the file's byte order.
	 */
	public static void ReadDataTRecord(TSettingsFile settingsFile, int filePos, TRecord theRecord, boolean closeTheSettingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// The record's own size decides how many bytes are read, so a stored item shorter than the
		// record reads zeros for its tail.
		int numBytes = theRecord.SizeOfRec();
		ByteBuffer buffer = ByteBuffer.allocate(numBytes);
		ReadDataPtr(settingsFile, filePos, numBytes, buffer, closeTheSettingsFile, hasError);
		if (!hasError.Value) {
			// The record decoder takes a TByteBuffer rather than a ByteBuffer, so a new empty one
			// is made and filled byte by byte from the plain buffer.
			TByteBuffer aByteBuff = new TByteBuffer();
			aByteBuff.ITByteBuffer(0);
			for (int i = 0; i < numBytes; i++) {
				aByteBuff.PutByte(i, buffer.get(i));
			}
			// Decoding starts at offset 0 with the file's swap flag, so a file written in the
			// other byte order still decodes right. After a read error nothing is decoded and
			// theRecord keeps its old fields.
			theRecord.GetFromByteBuffer(aByteBuff, new VarParameter<>(0), zalviVan.__Global.DoEndianSwap(settingsFile.fTheFile));
		}
	}

	/**
	 * Does nothing for a null settings file, so error paths can call it without a check.
	 */
	public static void CloseSettingsFile(TSettingsFile settingsFile) {
		if (settingsFile != null) {
			zalviVan.__Global.CloseTFile(settingsFile.fTheFile, true);
		}
	}

	/**
	 * The same close for a color highlight file object, also ignoring null.
	 */
	public static void CloseSettingsFile(zalraRel.TColorHilite colorHilite) {
		if (colorHilite != null) {
			zalviVan.__Global.CloseTFile(colorHilite.fTheFile, true);
		}
	}

	/**
	 * Reads the whole file into a new buffer, in the file's byte order.
	 */
	public static void FillHandleFromEntireFile(TFile aFile, VarParameter<ByteBuffer> fileInfo, @ValueTypeParameter VarParameter<Integer> fileSize, @ValueTypeParameter VarParameter<Boolean> hasError) {
		zalviVan.__Global.OpenTFile(aFile, hasError);
		// Starts at 0, so a failed open reports a size of 0 as well as hasError.
		fileSize.Value = 0;
		if (!hasError.Value) {
			fileSize.Value = zalviVan.__Global.GetFileSizeLONG(aFile, hasError);
		}
		// On error a zero-length buffer is still made, so callers never receive null; an empty
		// file gives a zero-length buffer and no read.
		fileInfo.Value = ByteBuffer.allocate(hasError.Value ? 0 : fileSize.Value);
		if (!hasError.Value && (fileSize.Value > 0)) {
			// The byte order is set before the read, so later getInt and getShort calls on this
			// buffer decode in the file's order.
			zalviVan.__Global.CheckSetEndianness(aFile, fileInfo.Value);
			aFile.PosReadFile(fileInfo.Value, 0, fileSize.Value, true, hasError);
			// Position 0 readies the buffer for relative reads from the first byte.
			fileInfo.Value.position(0);
		}
	}

	/**
	 * Writes numItems blank items of itemSize bytes at filePos, each a zero long when itemSize is
	 * 4 or else zero bytes.
	 */
	public static void WriteBlanks(TFile aFile, short numItems, short itemSize, int filePos, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// Both counts are shorts, so their product always fits an int. Example: 3 items of 4 bytes
		// give 12 bytes; a zero or negative count writes nothing and does not open the file.
		int numBytes = numItems * itemSize;
		if (numBytes > 0) {
			zalviVan.__Global.OpenTFile(aFile, hasError);
			if (!hasError.Value) {
				// A new ByteBuffer is all zeros, which serves both the zero longs and the zero
				// bytes. The file is left open after the write.
				aFile.PosWriteFile(ByteBuffer.allocate(numBytes), filePos, numBytes, true, hasError);
			}
		}
	}

	/**
	 * Each row counts at its own length. Example: four rows of 32 bytes give 128.
	 */
	public static int GetArraySize(byte[][] theArray) {
		int size = 0;
		for (byte[] row : theArray) {
			size += row.length;
		}
		return size;
	}

	public static int GetArraySize(int[] theArray) {
		// Four bytes per long: an array of 30 entries gives 120 bytes.
		return theArray.length * 4;
	}

	/**
	 * The first iLen bytes become an empty string: a zero length byte followed by zeros.
	 */
	public static void FillBlankString(short iLen, VarParameter<byte[]> theString) {
		// A string of iLen characters needs iLen + 1 bytes because of the length byte. A missing
		// or shorter array is replaced; a longer one is reused. Example: iLen 31 needs a 32-byte
		// array.
		if ((theString.Value == null) || (theString.Value.length < iLen + 1)) {
			theString.Value = new byte[iLen + 1];
		}
		zenroVio.__Global.SetByteArrayEmpty(theString.Value, iLen + 1);
	}

	/**
	 * Writes the revision long and the item count long that every settings file starts with.
	 */
	static void WriteSettingsHeader(TSettingsFile settingsFile, int numItems, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// Item 0 of data type 0 takes the revision the settings file object reports; ReadNumItems
		// later reads the count from item 0 of data type 1.
		settingsFile.WriteDataType((short) 0, 0, jalreTor.__Global.ToByteBuffer(settingsFile.GetRevNumber()), false, hasError);
		if (!hasError.Value) {
			// The count is written only when the revision write worked, so no step runs after a
			// failure.
			settingsFile.WriteDataType((short) 1, 0, jalreTor.__Global.ToByteBuffer(numItems), false, hasError);
		}
		if (!hasError.Value) {
			// The header is flushed before callers add records, and the file stays open for them.
			zalviVan.__Global.FlushTFile(settingsFile.fTheFile);
		}
	}

	/**
	 * A new settings file made of fixed records starts with its revision and numItems records;
	 * every caller starts with none.
	 */
	public static void FillSimpleSettingsInitialFile(TSettingsFile settingsFile, boolean useVersion7Names, int numItems, @ValueTypeParameter VarParameter<Boolean> hasError) {
		WriteSettingsHeader(settingsFile, numItems, hasError);
	}

	/**
	 * A new favorites file holds no module favorites and, right after them, a workspace favorites
	 * count of zero.
	 */
	public static void FillSimpleFavoritesInitialFile(TFavoritesFile settingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		WriteSettingsHeader(settingsFile, 0, hasError);
		if (!hasError.Value) {
			// Item 0 of data type 301 is written after the header, so a new favorites file reads a
			// workspace count of 0.
			settingsFile.WriteDataType((short) 301, 0, jalreTor.__Global.ToByteBuffer(0), false, hasError);
		}
	}

	public static void FillSimpleInterlinearsInitialFile(TInterlinearsFile settingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		WriteSettingsHeader(settingsFile, 0, hasError);
	}

	public static void FillSimpleSyntaxInitialFile(TSyntaxSettingsFile settingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		WriteSettingsHeader(settingsFile, 0, hasError);
	}

	public static void FillSimpleUserGroupsInitialFile(TUserGroupsFile settingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		WriteSettingsHeader(settingsFile, 0, hasError);
	}

	public static void FillCombinedTextInitialFile(TCombinedTextSettingsFile settingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		WriteSettingsHeader(settingsFile, 0, hasError);
	}

	/**
	 * Builds the default record for a new settings file; hPrint is the print record kept with it.
	 */
	public static void FillDefaultInfo(int[] hPrint, VarParameter<DefaultRec> defaultInfo) {
		// defaultInfo.Value must already hold a record: only the fields named below are set, and
		// every other field keeps the value the record had.
		DefaultRec def = defaultInfo.Value;
		// The two 32-byte name fields are cleared to empty strings.
		zenroVio.__Global.SetByteArrayEmpty(def.preferredText, 32);
		zenroVio.__Global.SetByteArrayEmpty(def.defaultDevotionalTool, 32);
		def.printFontSize = 12;
		def.printSpacing = 1;
		def.rangeNum = 1;
		def.searchContextNumber = 0;
		def.fieldTypeNum = 1;
		def.openInitialWorkspaceWindow = true;
		def.citShowAs = 1;
		def.citTheScaledFontSize = 12;
		def.citToolTheScaledFontSize = 12;
		def.printShowPageNum = true;
		def.usePrintDefaultFontSize = true;
		// The four margins start equal at 0.75 and the space between panes at 0.25.
		def.leftMargin = 0.75f;
		def.rightMargin = 0.75f;
		def.topMargin = 0.75f;
		def.bottomMargin = 0.75f;
		def.printPaneSpacing = 0.25f;
		def.syncInfoPropertyListSize = 0;
		def.fKeyNumHilitingColor = 18;
		def.autoUpdateInterval = 7;
		def.automaticUpdate = true;
		def.userToolEditSize = 12;
		// Only as many longs as both arrays hold are copied. Example: with the 30 slots the codec
		// stores, a 40-entry print record fills all 30 and drops its last 10, and a 10-entry one
		// fills slots 0 to 9 and leaves the rest as they were.
		if (hPrint != null) {
			System.arraycopy(hPrint, 0, def.printInfo, 0, Math.min(hPrint.length, def.printInfo.length));
		}
		def.isNightMode = false;
		def.maxNumZones = 4;
		def.newStripHebrewExport = 2;
		def.exportUnicode = true;
		def.unicodeExportUseDefaultFontColor = true;
		def.smoothScrolling = 1;
		def.browserFontSize = 12;
		def.fDiffInsertColor = 5;
		def.fDiffDeleteColor = 3;
		def.fDiffReplaceColor = 11;
		def.fDiffWordType = 1;
	}

	/**
	 * Writes gDefault and gExtraDefault back to the program settings file.
	 */
	public static void SaveDefaults(boolean closeTheSettingsFile) {
		// A missing settings file or missing defaults counts as an error from the start, so
		// nothing is written.
		VarParameter<Boolean> hasError = new VarParameter<>(gAccordanceSettingsFile == null || gDefault == null);
		if (!hasError.Value) {
			// Written with the close flag false, so both records go through one open of the file.
			gAccordanceSettingsFile.WriteDataType((short) 10, 0, GetByteBufferFromDefaultRec(gDefault), false, hasError);
		}
		// The extra defaults are skipped when absent or when the first write failed.
		if (!hasError.Value && (gExtraDefault != null)) {
			gAccordanceSettingsFile.WriteDataType((short) 11, 0, GetByteBufferFromExtraDefaultRec(gExtraDefault), false, hasError);
		}
		// The close runs even after a failed write, unlike SaveExtraDefaultsOK, which hands its
		// close flag to WriteDataType.
		if (closeTheSettingsFile) {
			CloseSettingsFile(gAccordanceSettingsFile);
		}
	}

	public static boolean SaveExtraDefaultsOK(boolean closeTheSettingsFile) {
		// Returns false when the file or the record is missing or the write fails.
		VarParameter<Boolean> hasError = new VarParameter<>(gAccordanceSettingsFile == null || gExtraDefault == null);
		if (!hasError.Value) {
			gAccordanceSettingsFile.WriteDataType((short) 11, 0, GetByteBufferFromExtraDefaultRec(gExtraDefault), closeTheSettingsFile, hasError);
		}
		return !hasError.Value;
	}

	// ---- typed values in a TByteBuffer; doEndian stores the low byte first ----

	public static boolean GetIntValueOK(TByteBuffer myRecordByteBuffer, boolean doEndian, @ValueTypeParameter VarParameter<Short> value, @ValueTypeParameter VarParameter<Integer> offset) {
		// With no buffer nothing is read and value keeps its old contents, yet the offset still
		// advances, so the same code can measure a layout without data.
		if (myRecordByteBuffer != null) {
			// A value that would run past the end fails without moving the offset. Example: at
			// offset 10 in an 11-byte buffer a 2-byte value fails, since 12 > 11, and offset stays
			// 10.
			if (offset.Value + 2 > myRecordByteBuffer.Count()) {
				return false;
			}
			value.Value = myRecordByteBuffer.GetInt(offset.Value, doEndian);
		}
		offset.Value += 2;
		return true;
	}

	public static boolean GetUInt16ValueOK(TByteBuffer myRecordByteBuffer, boolean doEndian, @ValueTypeParameter VarParameter<UnsignedShort> value, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			// Same 2-byte bound as GetIntValueOK; the value comes back wrapped as an
			// UnsignedShort.
			if (offset.Value + 2 > myRecordByteBuffer.Count()) {
				return false;
			}
			value.Value = UnsignedShort.valueOf(myRecordByteBuffer.GetUInt16(offset.Value, doEndian));
		}
		offset.Value += 2;
		return true;
	}

	public static boolean GetLongIntValueOK(TByteBuffer myRecordByteBuffer, boolean doEndian, @ValueTypeParameter VarParameter<Integer> value, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			// A long needs 4 bytes. Example: at offset 8 of a 12-byte buffer it fits, since 12 is
			// not above 12; at offset 9 it fails.
			if (offset.Value + 4 > myRecordByteBuffer.Count()) {
				return false;
			}
			value.Value = myRecordByteBuffer.GetLongInt(offset.Value, doEndian);
		}
		offset.Value += 4;
		return true;
	}

	public static boolean GetDoubleValueOK(TByteBuffer myRecordByteBuffer, boolean doEndian, @ValueTypeParameter VarParameter<Double> value, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			// A double needs 8 bytes; on failure offset and value stay unchanged.
			if (offset.Value + 8 > myRecordByteBuffer.Count()) {
				return false;
			}
			value.Value = myRecordByteBuffer.GetDouble(offset.Value, doEndian);
		}
		offset.Value += 8;
		return true;
	}

	public static boolean GetBooleanValueOK(TByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Boolean> value, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			if (offset.Value + 1 > myRecordByteBuffer.Count()) {
				return false;
			}
			// Any nonzero byte reads as true, not only 1.
			value.Value = myRecordByteBuffer.GetByte(offset.Value) != 0;
		}
		offset.Value += 1;
		return true;
	}

	public static boolean GetByteValueOK(TByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<UnsignedByte> value, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			if (offset.Value + 1 > myRecordByteBuffer.Count()) {
				return false;
			}
			// The byte is wrapped as an UnsignedByte, so its 8 bits are kept without sign.
			value.Value = UnsignedByte.valueOf(myRecordByteBuffer.GetByte(offset.Value));
		}
		offset.Value += 1;
		return true;
	}

	/**
	 * Red, green and blue as three 16-bit values.
	 */
	public static boolean GetRGBColorValueOK(TByteBuffer myRecordByteBuffer, boolean doEndian, @ValueTypeParameter VarParameter<RGBColor> value, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			// All six bytes must fit before any channel is read, so a color is never half read.
			if (offset.Value + 6 > myRecordByteBuffer.Count()) {
				return false;
			}
			// A new RGBColor is built instead of filling value.Value, so a color object the caller
			// shares elsewhere is not changed.
			RGBColor color = new RGBColor();
			color.red = myRecordByteBuffer.GetUInt16(offset.Value, doEndian);
			color.green = myRecordByteBuffer.GetUInt16(offset.Value + 2, doEndian);
			color.blue = myRecordByteBuffer.GetUInt16(offset.Value + 4, doEndian);
			value.Value = color;
		}
		offset.Value += 6;
		return true;
	}

	/**
	 * A string field of fieldSize bytes: a length byte and up to fieldSize - 1 characters.
	 */
	public static boolean GetStrValueOK$SN29p010TargetUtility$TByteBufferN17java$lang$IntegerN34RemObjects$Elements$System$LongIntBN16java$lang$StringN33RemObjects$Elements$System$StringN12MacTypes$StrBN17java$lang$IntegerN34RemObjects$Elements$System$LongInt(TByteBuffer myRecordByteBuffer, int fieldSize, VarParameter<String> value, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			// The whole field must fit even when the string is shorter, because the offset always
			// moves by fieldSize.
			if (offset.Value + fieldSize > myRecordByteBuffer.Count()) {
				return false;
			}
			// GetStr takes the full field, and StrXXTypeToString keeps at most fieldSize - 1
			// characters of it.
			value.Value = zenroVio.__Global.StrXXTypeToString(myRecordByteBuffer.GetStr(offset.Value, fieldSize), fieldSize - 1);
		}
		offset.Value += fieldSize;
		return true;
	}

	/**
	 * The setters never check bounds and always advance by the field size, so they place fields
	 * exactly where the matching getters read them; with no buffer only the offset moves.
	 */
	public static void SetIntValue(TByteBuffer myRecordByteBuffer, short value, boolean doEndian, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			myRecordByteBuffer.PutInt(offset.Value, value, doEndian);
		}
		offset.Value += 2;
	}

	/**
	 * The value arrives as a short, so its 16 bits are stored as they are.
	 */
	public static void SetUInt16Value(TByteBuffer myRecordByteBuffer, short value, boolean doEndian, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			myRecordByteBuffer.PutUInt16(offset.Value, value, doEndian);
		}
		offset.Value += 2;
	}

	public static void SetLongIntValue(TByteBuffer myRecordByteBuffer, int value, boolean doEndian, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			myRecordByteBuffer.PutLongInt(offset.Value, value, doEndian);
		}
		offset.Value += 4;
	}

	public static void SetDoubleValue(TByteBuffer myRecordByteBuffer, double value, boolean doEndian, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			myRecordByteBuffer.PutDouble(offset.Value, value, doEndian);
		}
		offset.Value += 8;
	}

	/**
	 * true is stored as 1; GetBooleanValueOK accepts any nonzero byte when reading back.
	 */
	public static void SetBooleanValue(TByteBuffer myRecordByteBuffer, boolean value, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			myRecordByteBuffer.PutByte(offset.Value, (byte) (value ? 1 : 0));
		}
		offset.Value += 1;
	}

	public static void SetByteValue(TByteBuffer myRecordByteBuffer, byte value, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			myRecordByteBuffer.PutByte(offset.Value, value);
		}
		offset.Value += 1;
	}

	public static void SetRGBColorValue(TByteBuffer myRecordByteBuffer, RGBColor value, boolean doEndian, @ValueTypeParameter VarParameter<Integer> offset) {
		// A null color writes nothing but still advances six bytes, so those bytes keep whatever
		// the buffer held.
		if ((myRecordByteBuffer != null) && (value != null)) {
			myRecordByteBuffer.PutUInt16(offset.Value, value.red, doEndian);
			myRecordByteBuffer.PutUInt16(offset.Value + 2, value.green, doEndian);
			myRecordByteBuffer.PutUInt16(offset.Value + 4, value.blue, doEndian);
		}
		offset.Value += 6;
	}

	/**
	 * The whole field is written, zeros after the string, so the buffer always covers it.
	 */
	public static void SetStrValue(TByteBuffer myRecordByteBuffer, String value, int fieldSize, @ValueTypeParameter VarParameter<Integer> offset) {
		if (myRecordByteBuffer != null) {
			// The zeroing runs before PutStr, so characters of a longer earlier value cannot
			// remain after the new value ends.
			for (int i = 0; i < fieldSize; i++) {
				myRecordByteBuffer.PutByte(offset.Value + i, (byte) 0);
			}
			// null is written as an empty string; at most fieldSize - 1 characters follow the
			// length byte.
			myRecordByteBuffer.PutStr(offset.Value, fieldSize - 1, (value != null) ? value : "");
		}
		offset.Value += fieldSize;
	}

	/**
	 * A buffer holding the record as its SetToByteBuffer writes it.
	 */
	public static TByteBuffer CreateByteBufferWithRec(TRecord theRecord, boolean doEndian) {
		// ITByteBuffer(0) starts with no bytes, and SetToByteBuffer writes the record from offset
		// 0 with the given byte order flag.
		TByteBuffer aByteBuff = new TByteBuffer();
		aByteBuff.ITByteBuffer(0);
		theRecord.SetToByteBuffer(aByteBuff, new VarParameter<>(0), doEndian);
		return aByteBuff;
	}

	// ---- the module registry ----

	public static short GetNumVersions() {
		// Returns 0 until InitVersionInfo has built the list; the cast to short needs fewer than
		// 32768 entries.
		return (short) ((gVersionInfo == null) ? 0 : gVersionInfo.size());
	}

	public static short GetNumHelps() {
		// Same null rule as GetNumVersions, for the tools list.
		return (short) ((gHelpsInfo == null) ? 0 : gHelpsInfo.size());
	}

	public static short GetNumParallel() {
		return (short) ((gParallelInfo == null) ? 0 : gParallelInfo.size());
	}

	public static short GetNumUserModule() {
		return (short) ((gUserModuleInfo == null) ? 0 : gUserModuleInfo.size());
	}

	public static short GetNumUserNotes() {
		// Counts the user notes names; 0 while the list is null.
		return (short) ((gUserNotes == null) ? 0 : gUserNotes.size());
	}

	public static short GetNumRanges() {
		// Counts the range names; 0 while the list is null.
		return (short) ((gRangeNames == null) ? 0 : gRangeNames.size());
	}

	static int ReadNumItems(TSettingsFile settingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// Starts at 0 so a failed read yields 0.
		VarParameter<Integer> numItems = new VarParameter<>(0);
		// Item 0 of data type 1 holds the count; the file is not closed here, so the caller's
		// later item reads reuse the open file.
		ByteBuffer buffer = settingsFile.ReadDataType((short) 1, 0, false, hasError);
		if (!hasError.Value) {
			ByteBufferReaderWriter.GetLongIntValue(buffer, new VarParameter<>(0), numItems);
		}
		// Any error gives 0, so loops over items 1 to the count run zero times.
		return hasError.Value ? 0 : numItems.Value;
	}

	/**
	 * Fills the lists from a settings file: each record's 31-character name, its VersionTypeRec
	 * when typeDataType is not 0, and its FolderRec (data type 2).
	 */
	static void LoadModuleList(TSettingsFile settingsFile, short nameDataType, short typeDataType, AcArrayList<byte[]> theNames, AcArrayList<VersionTypeRec> theInfo, AcArrayList<FolderRec> theFolders) {
		// A null settings file is an error, so no items are read and only the close, which ignores
		// null, runs.
		VarParameter<Boolean> hasError = new VarParameter<>(settingsFile == null);
		int numItems = hasError.Value ? 0 : ReadNumItems(settingsFile, hasError);
		// Items are 1-based and the loop stops at the first error, so the lists keep the items
		// read before it.
		for (int i = 1; (i <= numItems) && !hasError.Value; i++) {
			// The raw name bytes are kept rather than a String; lookups convert them with
			// StrXXTypeToString, 31 characters at most.
			theNames.add(settingsFile.ReadDataType(nameDataType, i, false, hasError).array());
			// typeDataType 0 means no type records are stored, and theInfo may then be null.
			if ((typeDataType != 0) && !hasError.Value) {
				theInfo.add(GetFromByteBufferVersionTypeRec(settingsFile.ReadDataType(typeDataType, i, false, hasError), 0));
			}
			if (!hasError.Value) {
				// Data type 2 holds the folder record in every module settings file.
				theFolders.add(GetFromByteBufferFolderRec(settingsFile.ReadDataType((short) 2, i, false, hasError), 0));
			}
		}
		// Closed after the loop whether or not an error occurred.
		CloseSettingsFile(settingsFile);
	}

	/**
	 * Loads the installed texts, tools, parallels, user tools, user notes and syntax databases from
	 * their settings files. The user tools and user notes settings files are opened here the first
	 * time.
	 */
	public static void InitVersionInfo() {
		VarParameter<Boolean> hasError = new VarParameter<>(false);
		// The user tools and user notes files are created only once; later calls reuse the same
		// objects.
		if (gUserToolsSettingsFile == null) {
			gUserToolsSettingsFile = new TToolsSettingsFile();
			gUserToolsSettingsFile.ITToolsSettingsFile(gUserPreferencesFolder, true, true, hasError);
		}
		if (gUserNotesSettingsFile == null) {
			gUserNotesSettingsFile = new TUserNotesSettingsFile();
			gUserNotesSettingsFile.ITUserNotesSettingsFile(gUserPreferencesFolder, new VarParameter<>(false));
		}
		// Each list is replaced by a new empty one before loading, so a second call reloads from
		// the files instead of adding duplicates.
		p001Global.__Global.gVersions = new AcArrayList<>();
		gVersionInfo = new AcArrayList<>();
		gVersionFolders = new AcArrayList<>();
		// Texts: names from data type 58 and type records from 59.
		LoadModuleList(gTextSettingsFile, (short) 58, (short) 59, p001Global.__Global.gVersions, gVersionInfo, gVersionFolders);
		p001Global.__Global.gHelps = new AcArrayList<>();
		gHelpsInfo = new AcArrayList<>();
		gToolFolders = new AcArrayList<>();
		// Tools: names from 105 and type records from 106; the user tools call below uses the same
		// numbers in its own file.
		LoadModuleList(gToolsSettingsFile, (short) 105, (short) 106, p001Global.__Global.gHelps, gHelpsInfo, gToolFolders);
		p001Global.__Global.gParallel = new AcArrayList<>();
		gParallelInfo = new AcArrayList<>();
		gParallelFolders = new AcArrayList<>();
		LoadModuleList(gParallelsSettingsFile, (short) 154, (short) 155, p001Global.__Global.gParallel, gParallelInfo, gParallelFolders);
		p001Global.__Global.gUserModules = new AcArrayList<>();
		gUserModuleInfo = new AcArrayList<>();
		gUserToolFolders = new AcArrayList<>();
		LoadModuleList(gUserToolsSettingsFile, (short) 105, (short) 106, p001Global.__Global.gUserModules, gUserModuleInfo, gUserToolFolders);
		gUserNotes = new AcArrayList<>();
		gUserNoteFolders = new AcArrayList<>();
		// User notes keep no type records, so typeDataType is 0 and theInfo null.
		LoadModuleList(gUserNotesSettingsFile, (short) 201, (short) 0, gUserNotes, null, gUserNoteFolders);
		gSyntaxMorphTextNames = new TStrArray();
		if (gSyntaxSettingsFile != null) {
			// Syntax files are read directly here; each name from data type 176 is stored as a
			// database name, so a diagram file appears with _diagram.
			int numSyntax = ReadNumItems(gSyntaxSettingsFile, hasError);
			for (int i = 1; (i <= numSyntax) && !hasError.Value; i++) {
				byte[] docName = gSyntaxSettingsFile.ReadDataType((short) 176, i, false, hasError).array();
				gSyntaxMorphTextNames.AddString(GetSyntaxDatabaseNameFromFileName(zenroVio.__Global.StrXXTypeToString(docName, 31)));
			}
			// The syntax file is closed only when it exists, after the name loop.
			CloseSettingsFile(gSyntaxSettingsFile);
		}
	}

	/**
	 * The 1-based item whose name equals docName, ignoring case.
	 */
	public static boolean DocNameToItemNumOK(String docName, AcArrayList<byte[]> theNames, @ValueTypeParameter VarParameter<Integer> itemNum) {
		// Starts at 0, so a null list or no match returns false with itemNum 0.
		itemNum.Value = 0;
		if (theNames != null) {
			// The loop stops at the first match, so with duplicate names the lowest item wins.
			// Example: names Alpha and Beta and a search for beta give item 2.
			for (int i = 1; (i <= theNames.size()) && (itemNum.Value == 0); i++) {
				// Only the first 31 characters of each stored name take part, and case is ignored.
				if (zenroVio.__Global.StrXXTypeToString(theNames.get(i - 1), 31).equalsIgnoreCase(docName)) {
					itemNum.Value = i;
				}
			}
		}
		return itemNum.Value > 0;
	}

	static VersionTypeRec GetVersionTypeRec(VersionInfoRec versionInfo) {
		// Decodes the serialized VersionInfoRec as a VersionTypeRec starting just past the name
		// field, whose size GetRecordSize(byte[]) gives.
		return GetFromByteBufferVersionTypeRec(GetByteBufferFromVersionInfoRec(versionInfo), GetRecordSize((byte[]) null));
	}

	static int GetRecordSize(byte[] docName) {
		// The size of a 31-character string field; docName itself is not looked at, so null is
		// accepted.
		return jalreTor.__Global.SizeOfStr(31);
	}

	/**
	 * Adds a module record at the end of a settings file and of the lists, or, when the name is
	 * already registered, rewrites only its version info and path so the user's display settings
	 * and folder stay.
	 */
	static void RegisterModule(TSettingsFile settingsFile, short recordDataType, ByteBuffer theRecord, byte[] docName, VersionInfoRec versionInfo, short infoDataType, String pathName, short pathDataType, AcArrayList<byte[]> theNames, AcArrayList<VersionTypeRec> theInfo, AcArrayList<FolderRec> theFolders, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter<Integer> itemNum = new VarParameter<>(0);
		// Either missing object fails at once, before anything is read, written or closed.
		hasError.Value = (settingsFile == null) || (theNames == null);
		if (hasError.Value) {
			return;
		}
		// The name is looked up in the in-memory list, not in the file, so the list must already
		// be loaded; the callers run InitVersionInfo first when it is not.
		if (DocNameToItemNumOK(zenroVio.__Global.StrXXTypeToString(docName, 31), theNames, itemNum)) {
			// With no version info, as for user notes, only the path is rewritten.
			if (versionInfo != null) {
				settingsFile.WriteDataType(infoDataType, itemNum.Value, GetByteBufferFromVersionInfoRec(versionInfo), false, hasError);
				if (!hasError.Value) {
					// The in-memory type record is replaced only after the file write succeeds,
					// keeping list and file alike.
					theInfo.set(itemNum.Value - 1, GetVersionTypeRec(versionInfo));
				}
			}
			if (!hasError.Value) {
				// The path is written as a 255-character string field.
				settingsFile.WriteDataType(pathDataType, itemNum.Value, jalreTor.__Global.ToByteBuffer(zenroVio.__Global.StrToByteArray(pathName, 255)), false, hasError);
			}
		} else {
			// A new module becomes the record after the last. Example: with 7 modules listed it is
			// written as item 8 and the count becomes 8.
			int numItems = theNames.size() + 1;
			// The record goes in before the count, so after a failed record write the stored count
			// still shows the old number.
			settingsFile.WriteDataType(recordDataType, numItems, theRecord, false, hasError);
			if (!hasError.Value) {
				settingsFile.WriteDataType((short) 1, 0, jalreTor.__Global.ToByteBuffer(numItems), false, hasError);
			}
			if (!hasError.Value) {
				// The list keeps its own 32-byte copy of the name, not the caller's array.
				theNames.add(zenroVio.__Global.CopyStrXX(docName, 32));
				if (theInfo != null) {
					// theInfo is null for user notes, which keep no type records.
					theInfo.add(GetVersionTypeRec(versionInfo));
				}
				// The new entry gets the default folder record in memory: level 1 with every flag
				// false.
				theFolders.add(GetDefaultFolderInfo());
			}
		}
		// The settings file is closed on every path past the first check.
		CloseSettingsFile(settingsFile);
	}

	/**
	 * Registers a text in the text settings file with the given display and default analysis
	 * displays.
	 */
	public static void SaveSettingsForNewText(boolean checkSyncToMainSettings, VarParameter<VersionInfoRec> versionInfo, VarParameter<VerseDisplayRec> displayInfo, String pathName, @ValueTypeParameter VarParameter<Boolean> hasError) {
		TextDefaultRec textDefault = new TextDefaultRec();
		textDefault.nVersionInfo = versionInfo.Value;
		// The path is stored as a 255-character field.
		textDefault.nPathName = zenroVio.__Global.StrToByteArray(pathName, 255);
		textDefault.nTextDisplay = displayInfo.Value;
		// The parse display starts as a blank record.
		textDefault.nParseDisplay = new ParseDisplayRec();
		textDefault.nAnalysisDisplay = GetDefaultStatisticsDisplayInfo(versionInfo);
		textDefault.nGraphicsDisplay = GetDefaultGraphicsDisplayInfo();
		textDefault.nWdFreqDisplay = GetDefaultWdFreqDisplayInfo();
		textDefault.nConcordDisplay = GetDefaultConcordDisplayInfo();
		textDefault.folderInfo = GetDefaultFolderInfo();
		// The module's name is also copied into the long name field of the record.
		zenroVio.__Global.ArrayCopy(versionInfo.Value.fDocName, textDefault.longModuleName);
		// The list must exist before RegisterModule searches it; a null gVersions means
		// InitVersionInfo has not run yet.
		if (p001Global.__Global.gVersions == null) {
			InitVersionInfo();
		}
		// Data type 50 takes the whole TextDefaultRec for a new text; for a text already
		// registered, 60 gets the VersionInfoRec and 51 the path.
		RegisterModule(gTextSettingsFile, (short) 50, GetByteBufferFromTextDefaultRec(textDefault), versionInfo.Value.fDocName, versionInfo.Value, (short) 60, pathName, (short) 51, p001Global.__Global.gVersions, gVersionInfo, gVersionFolders, hasError);
	}

	/**
	 * Registers a tool in the tools settings file with the default tool display.
	 */
	public static void SaveToolsSettings(boolean checkSyncToMainSettings, VarParameter<VersionInfoRec> versionInfo, String pathName, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// The tools list is loaded first for the same reason as in SaveSettingsForNewText.
		if (p001Global.__Global.gHelps == null) {
			InitVersionInfo();
		}
		ToolsDefaultRec toolsDefault = new ToolsDefaultRec(versionInfo.Value, pathName);
		// 100, 102 and 103 are the record, version info and path data types of the tools file.
		RegisterModule(gToolsSettingsFile, (short) 100, GetByteBufferFromToolsDefaultRec(toolsDefault), versionInfo.Value.fDocName, versionInfo.Value, (short) 102, pathName, (short) 103, p001Global.__Global.gHelps, gHelpsInfo, gToolFolders, hasError);
	}

	public static void SaveParallelSettings(boolean checkSyncToMainSettings, VarParameter<VersionInfoRec> versionInfo, String pathName, @ValueTypeParameter VarParameter<Boolean> hasError) {
		if (p001Global.__Global.gParallel == null) {
			InitVersionInfo();
		}
		ParallelDefaultRec parallelDefault = new ParallelDefaultRec(versionInfo.Value, pathName);
		// The folder record is set here, after the constructor has been given the version info and
		// path.
		parallelDefault.folderInfo = GetDefaultFolderInfo();
		RegisterModule(gParallelsSettingsFile, (short) 150, GetByteBufferFromParallelDefaultRec(parallelDefault), versionInfo.Value.fDocName, versionInfo.Value, (short) 151, pathName, (short) 152, p001Global.__Global.gParallel, gParallelInfo, gParallelFolders, hasError);
	}

	/**
	 * A user notes file (amynotes or acc4) goes to the user notes settings, any other user module
	 * to the user tools settings.
	 */
	public static void SaveUserModuleSettings(String fileName, String pathName, VarParameter<VersionInfoRec> versionInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// A null gUserNotes means InitVersionInfo has not run; running it loads user tools as
		// well.
		if (gUserNotes == null) {
			InitVersionInfo();
		}
		// The name is the file name without its extension, cut to 31 characters.
		byte[] docName = zenroVio.__Global.StrToByteArray(sybeVik.__Global.RemoveAccordExtensionFromFilename(fileName), 31);
		// Files with either notes extension go to the notes file; every other user module goes to
		// the user tools file.
		if (sybeVik.__Global.StrEndsIn(fileName, "amynotes", false) || sybeVik.__Global.StrEndsIn(fileName, "acc4", false)) {
			UserDefaultRec userDefault = new UserDefaultRec();
			zenroVio.__Global.ArrayCopy(docName, userDefault.docName);
			userDefault.filePathName = zenroVio.__Global.StrToByteArray(pathName, 255);
			userDefault.folderInfo = GetDefaultFolderInfo();
			VarParameter<NotesDisplayRec> notesDisplay = new VarParameter<>(null);
			// InitNotesDisplayRecord gives a blank NotesDisplayRec.
			InitNotesDisplayRecord(notesDisplay);
			userDefault.displayInfo = notesDisplay.Value;
			// No version info and info data type 0: a notes file already registered only gets its
			// path rewritten.
			RegisterModule(gUserNotesSettingsFile, (short) 200, GetByteBufferFromUserDefaultRec(userDefault), docName, null, (short) 0, pathName, (short) 202, gUserNotes, null, gUserNoteFolders, hasError);
		} else {
			// A user tool given no version info gets a new record named after the file with doc
			// class 4, and the caller receives it through versionInfo.
			if (versionInfo.Value == null) {
				versionInfo.Value = new VersionInfoRec();
				zenroVio.__Global.ArrayCopy(docName, versionInfo.Value.fDocName);
				versionInfo.Value.fDocClass = 4;
			}
			ToolsDefaultRec toolsDefault = new ToolsDefaultRec(versionInfo.Value, pathName);
			// The lookup name is the record's fDocName, which may differ from the file name when
			// the caller supplied version info.
			RegisterModule(gUserToolsSettingsFile, (short) 100, GetByteBufferFromToolsDefaultRec(toolsDefault), versionInfo.Value.fDocName, versionInfo.Value, (short) 102, pathName, (short) 103, p001Global.__Global.gUserModules, gUserModuleInfo, gUserToolFolders, hasError);
		}
	}

	public static void SaveSettingsForNewSyntaxFile(boolean checkSyncToMainSettings, String fileName, String morphTextName, String pathName, String syntaxDescription, short minimumVersion, short hebrewDatabase, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// Fails at once when the syntax settings file object does not exist; nothing creates it
		// here.
		hasError.Value = gSyntaxSettingsFile == null;
		if (hasError.Value) {
			return;
		}
		// The name list is created if InitVersionInfo never ran, so the database name can still be
		// recorded.
		if (gSyntaxMorphTextNames == null) {
			gSyntaxMorphTextNames = new TStrArray();
		}
		String dbName = GetSyntaxDatabaseNameFromFileName(fileName);
		int numItems = ReadNumItems(gSyntaxSettingsFile, hasError);
		int itemNum = 0;
		// The file is searched directly by stored file name, data type 176, ignoring case, not
		// through gSyntaxMorphTextNames, which holds database names.
		for (int i = 1; (i <= numItems) && (itemNum == 0) && !hasError.Value; i++) {
			String docName = zenroVio.__Global.StrXXTypeToString(gSyntaxSettingsFile.ReadDataType((short) 176, i, false, hasError).array(), 31);
			if (docName.equalsIgnoreCase(fileName)) {
				itemNum = i;
			}
		}
		// Every field is rebuilt from the arguments, so registering again replaces the whole
		// record.
		SyntaxDefaultRec syntaxDefault = new SyntaxDefaultRec();
		syntaxDefault.docName = zenroVio.__Global.StrToByteArray(fileName, 31);
		syntaxDefault.morphTextName = zenroVio.__Global.StrToByteArray(morphTextName, 31);
		syntaxDefault.nPathName = zenroVio.__Global.StrToByteArray(pathName, 255);
		syntaxDefault.syntaxDescription = zenroVio.__Global.StrToByteArray(syntaxDescription, 255);
		syntaxDefault.minimumVersion = minimumVersion;
		syntaxDefault.hebrewDatabase = hebrewDatabase;
		if (!hasError.Value) {
			// A known file keeps its item number; a new one goes after the count read above.
			gSyntaxSettingsFile.WriteDataType((short) 175, (itemNum > 0) ? itemNum : numItems + 1, GetByteBufferFromSyntaxDefaultRec(syntaxDefault), false, hasError);
		}
		if (!hasError.Value && (itemNum == 0)) {
			// Only a new file raises the count. Example: a count of 3 and no match write item 4
			// and a count of 4.
			gSyntaxSettingsFile.WriteDataType((short) 1, 0, jalreTor.__Global.ToByteBuffer(numItems + 1), false, hasError);
			// The database name is added only when the list does not already hold it.
			if (!hasError.Value && !gSyntaxMorphTextNames.ContainsString(dbName, false)) {
				gSyntaxMorphTextNames.AddString(dbName);
			}
		}
		// Closed on every path past the first check.
		CloseSettingsFile(gSyntaxSettingsFile);
	}

	/**
	 * Rewrites a settings file's records in the order of the names list, taking each record by its
	 * name and its folder record from theFolders.
	 */
	static void SaveModuleReorder(TSettingsFile settingsFile, short recordDataType, short nameDataType, AcArrayList<byte[]> theNames, AcArrayList<FolderRec> theFolders) {
		VarParameter<Boolean> hasError = new VarParameter<>(settingsFile == null || theNames == null);
		int numItems = hasError.Value ? 0 : ReadNumItems(settingsFile, hasError);
		// Records are keyed by lower-cased name so the lookup below ignores case; two modules with
		// the same name would leave only the later record.
		java.util.HashMap<String, ByteBuffer> records = new java.util.HashMap<>();
		for (int i = 1; (i <= numItems) && !hasError.Value; i++) {
			// The name and the record of item i are read in the same pass, so each name keys its
			// own record.
			String docName = zenroVio.__Global.StrXXTypeToString(settingsFile.ReadDataType(nameDataType, i, false, hasError).array(), 31).toLowerCase();
			records.put(docName, settingsFile.ReadDataType(recordDataType, i, false, hasError));
		}
		for (int i = 1; (i <= theNames.size()) && !hasError.Value; i++) {
			// The position in the list decides where a record goes. Example: a module moved from
			// item 5 to position 2 of the list is written as item 2.
			ByteBuffer theRecord = records.get(zenroVio.__Global.StrXXTypeToString(theNames.get(i - 1), 31).toLowerCase());
			// A listed name with no record in the file is skipped, and that item keeps what it
			// held.
			if (theRecord != null) {
				settingsFile.WriteDataType(recordDataType, i, theRecord, false, hasError);
				if (!hasError.Value) {
					// The folder record at the same index is written with it, so data type 2
					// follows the new order; the stored count is not changed.
					settingsFile.WriteDataType((short) 2, i, GetByteBufferFromFolderRec(theFolders.get(i - 1)), false, hasError);
				}
			}
		}
		// Closed whether or not a write failed.
		CloseSettingsFile(settingsFile);
	}

	public static void SaveTextModuleReorder() {
		// Text records, data type 50, are keyed by the names of data type 58.
		SaveModuleReorder(gTextSettingsFile, (short) 50, (short) 58, p001Global.__Global.gVersions, gVersionFolders);
	}

	public static void SaveToolModuleReorder() {
		// Tool records, data type 100, are keyed by the names of data type 105.
		SaveModuleReorder(gToolsSettingsFile, (short) 100, (short) 105, p001Global.__Global.gHelps, gToolFolders);
	}

	/**
	 * Removes record docNumber by moving the later records down one, and deletes the module's
	 * file or package folder at pathName, the full path that the callers pass.
	 */
	static void DeleteModule(TSettingsFile settingsFile, short recordDataType, int docNumber, String pathName, AcArrayList<byte[]> theNames, AcArrayList<VersionTypeRec> theInfo, AcArrayList<FolderRec> theFolders) {
		// docNumber is 1-based and must lie between 1 and the list size; otherwise nothing
		// changes.
		VarParameter<Boolean> hasError = new VarParameter<>(settingsFile == null || docNumber < 1 || docNumber > theNames.size());
		if (hasError.Value) {
			return;
		}
		// The list size, not the count stored in the file, is taken as the number of records.
		int numItems = theNames.size();
		// Each later record moves down one. Example: deleting 2 of 5 copies 3 to 2, 4 to 3 and 5
		// to 4; slot 5 keeps its old bytes but lies past the new count of 4.
		for (int i = docNumber; (i < numItems) && !hasError.Value; i++) {
			settingsFile.WriteDataType(recordDataType, i, settingsFile.ReadDataType(recordDataType, i + 1, false, hasError), false, hasError);
		}
		if (!hasError.Value) {
			// The count drops only when every move worked.
			settingsFile.WriteDataType((short) 1, 0, jalreTor.__Global.ToByteBuffer(numItems - 1), false, hasError);
		}
		CloseSettingsFile(settingsFile);
		if (!hasError.Value) {
			// The lists lose the entry only after the file has changed, and the files on disk are
			// deleted last, so a failed update removes nothing.
			theNames.remove(docNumber - 1);
			theInfo.remove(docNumber - 1);
			theFolders.remove(docNumber - 1);
			// pathName must be the full path of the module file or package folder.
			zalviVan.__Global.DeleteFolderAndContent(pathName);
		}
	}

	public static void DeleteTextModule(int docNumber, String pathName) {
		DeleteModule(gTextSettingsFile, (short) 50, docNumber, pathName, p001Global.__Global.gVersions, gVersionInfo, gVersionFolders);
	}

	public static void DeleteToolModule(int docNumber, String pathName) {
		DeleteModule(gToolsSettingsFile, (short) 100, docNumber, pathName, p001Global.__Global.gHelps, gHelpsInfo, gToolFolders);
	}

	/**
	 * The first module that is neither a folder nor a divider, 1-based, or 0 when there is none.
	 */
	static int GetInitialModuleNumber(AcArrayList<FolderRec> theFolders) {
		if (theFolders != null) {
			for (int i = 1; i <= theFolders.size(); i++) {
				// The first entry that is neither a folder nor a divider wins. Example: folder,
				// divider, module gives 3; a list of only folders gives 0.
				if (!theFolders.get(i - 1).isFolder && !theFolders.get(i - 1).isDivider) {
					return i;
				}
			}
		}
		return 0;
	}

	/**
	 * The preferred text when it is installed, otherwise the first text.
	 */
	public static int GetInitialTextModuleNumber() {
		VarParameter<Integer> itemNum = new VarParameter<>(0);
		// preferredText is read as up to 31 characters and looked up ignoring case; with no match
		// or no defaults the first real module is used.
		if ((gDefault != null) && DocNameToItemNumOK(zenroVio.__Global.StrXXTypeToString(gDefault.preferredText, 31), p001Global.__Global.gVersions, itemNum)) {
			return itemNum.Value;
		}
		return GetInitialModuleNumber(gVersionFolders);
	}

	public static int GetInitialToolModuleNumber() {
		return GetInitialModuleNumber(gToolFolders);
	}

	public static int GetInitialUserToolModuleNumber() {
		return GetInitialModuleNumber(gUserToolFolders);
	}

	// ---- module files ----

	/**
	 * Reads what a module file says about itself: a syntax file's TextHeader, or a module's name
	 * and VersionInfoRec. A package is read through the module inside it. closeFile closes the file
	 * afterwards.
	 */
	public static boolean GetDocInfoOK(TFile aFile, boolean closeFile, VarParameter<VersionInfoRec> versionInfo, VarParameter<TextHeader> headerInfo, @ValueTypeParameter VarParameter<Integer> fileType, @ValueTypeParameter VarParameter<Boolean> isSyntaxFile) {
		// A null file is an error from the start, and every step below is skipped.
		VarParameter<Boolean> hasError = new VarParameter<>(aFile == null);
		TFile theFile = aFile;
		VarParameter<TFile> innerFile = new VarParameter<>(null);
		// A package is a folder, so the module file inside it is located by name and read instead.
		if (!hasError.Value && sybeVik.__Global.FileNameIsAccordPackageType(zalviVan.__Global.GetFileNameWithExt(aFile))) {
			VarParameter<Short> theErr = new VarParameter<>((short) 0);
			hasError.Value = !zalviVan.__Global.CreateFileInFolderOK(GetModuleInPackageName(zalviVan.__Global.GetFileNameWithExt(aFile)), aFile, theErr, innerFile) || (theErr.Value != 0);
			// theFile now refers to the inner module file; aFile itself is left alone.
			theFile = innerFile.Value;
		}
		String fileName = hasError.Value ? "" : zalviVan.__Global.GetFileNameWithExt(theFile);
		// Syntax files are recognized by name only: a name ending in syntax, or one ending in
		// diagram.
		isSyntaxFile.Value = !hasError.Value && (sybeVik.__Global.StrEndsIn(fileName, "syntax", false) || IsSyntaxDiagramName(fileName));
		if (!hasError.Value) {
			zalviVan.__Global.OpenTFile(theFile, hasError);
		}
		if (!hasError.Value) {
			VarParameter<Integer> theType = new VarParameter<>(0);
			// fileType changes only when the type can be read; otherwise it keeps the caller's
			// value.
			if (zalviVan.__Global.GetFileTypeOK(theFile, theType)) {
				fileType.Value = theType.Value;
			}
			if (isSyntaxFile.Value) {
				// ReadHeaderInfoRec reads on from the current position, so the position is set
				// first.
				zalviVan.__Global.SetFilePosition(theFile, 0, (short) -1, hasError);
				if (!hasError.Value) {
					ReadHeaderInfoRec(theFile, headerInfo, hasError);
				}
			} else {
				VarParameter<byte[]> fullModuleName = new VarParameter<>(null);
				// Sets the file's swap flag from the module's name before the VersionInfoRec is
				// read, so its fields decode in the file's byte order.
				zalviVan.__Global.SetEndianFlagByFullModuleName(theFile, fullModuleName, hasError);
				evvoVio.__Global.ReadVersionInfoRec(theFile, versionInfo, hasError);
			}
		}
		// An inner file is always closed, since the caller never sees it; aFile is closed only
		// when closeFile asks.
		if (closeFile || (theFile != aFile)) {
			zalviVan.__Global.CloseTFile(theFile, false);
		}
		// The inner file object is disposed as well, whether or not the read worked.
		if (innerFile.Value != null) {
			zalviVan.__Global.DoDisposeTFile(innerFile);
		}
		return !hasError.Value;
	}

	/**
	 * Reads a syntax file's TextHeader at the current position; theEndian tells whether the file
	 * was written in the other byte order.
	 */
	public static void ReadHeaderInfoRec(TFile aFile, VarParameter<TextHeader> headerInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
		if ((aFile != null) && !hasError.Value) {
			// The buffer takes the TextHeader layout size; headerInfo's current value only chooses
			// the overload.
			ByteBuffer buffer = ByteBuffer.allocate(GetRecordSize(headerInfo.Value));
			// Position -1 reads on from wherever the caller left the file.
			aFile.PosReadFile(buffer, -1, buffer.capacity(), true, hasError);
			buffer.position(0);
			// A new buffer is big-endian by default, so this reads theEndian as stored; 0x01000000
			// there sets the file's swap flag.
			if (buffer.getInt(4) == 0x01000000) {
				zalviVan.__Global.SetDoEndianSwap(aFile, true);
			}
			// The swap flag must be set before this call, so the buffer takes the order that the
			// decoder below then uses.
			zalviVan.__Global.CheckSetEndianness(aFile, buffer);
			// A new TextHeader replaces headerInfo.Value.
			headerInfo.Value = GetFromByteBufferTextHeader(buffer, 0);
		}
	}

	/**
	 * Reads the header of the installed syntax database syntaxName.
	 */
	public static boolean GetSyntaxHeaderOK(String syntaxName, VarParameter<TextHeader> headerInfo) {
		VarParameter<Boolean> isDiagram = new VarParameter<>(false);
		VarParameter<Short> theErr = new VarParameter<>((short) 0);
		VarParameter<TFile> syntaxFile = new VarParameter<>(null);
		// The file name comes from the database name and is looked for in managed folder 12; a
		// nonzero error code counts as failure.
		boolean isOK = zalviVan.__Global.CreateFileInFolderOK(GetSyntaxFileNameFromDatabaseName(syntaxName, isDiagram), SettingsManager.GetInstance().mManagedFoldersArray[12], theErr, syntaxFile) && (theErr.Value == 0);
		VarParameter<Boolean> hasError = new VarParameter<>(!isOK);
		if (isOK) {
			zalviVan.__Global.OpenTFile(syntaxFile.Value, hasError);
			if (!hasError.Value) {
				ReadHeaderInfoRec(syntaxFile.Value, headerInfo, hasError);
			}
			// Closed whether or not the header read worked.
			zalviVan.__Global.CloseTFile(syntaxFile.Value, false);
		}
		// The file object is disposed on every path.
		zalviVan.__Global.DoDisposeTFile(syntaxFile);
		return !hasError.Value;
	}

	/**
	 * "Name.atext" holds its module as "Name.acc2", and so does "Name.atool".
	 */
	public static String GetModuleInPackageName(String packageName) {
		return zenroVio.__Global.CONCAT(new String[]{sybeVik.__Global.RemoveAccordExtensionFromFilename(packageName), ".", kModuleInPackageExtension});
	}

	public static boolean ModuleFileIsInPackage(TFile aFile) {
		VarParameter<TFile> parentFolder = new VarParameter<>(null);
		VarParameter<Boolean> hasError = new VarParameter<>(false);
		// A module is in a package when the name of its parent folder has a package type.
		zalviVan.__Global.GetParentFolder(aFile, parentFolder, hasError);
		boolean inPackage = !hasError.Value && sybeVik.__Global.FileNameIsAccordPackageType(zalviVan.__Global.GetFileNameWithExt(parentFolder.Value));
		// The parent folder object is disposed on every path.
		zalviVan.__Global.DoDisposeTFile(parentFolder);
		return inPackage;
	}

	/**
	 * The last part of a path, after its last separator.
	 */
	public static String GetFileNameFromPath(String pathName) {
		// ReversePos counts from 1 and gives 0 when there is no separator, so the copy starts just
		// after the last one. Example, with kPathSeparator as a slash: a/b.txt gives b.txt, and a
		// name with no separator comes back whole.
		int aPos = caltaNex.__Global.ReversePos(zenroVio.__Global.kPathSeparator, pathName);
		return (aPos > 0) ? zenroVio.__Global.COPY(pathName, aPos + 1, pathName.length()) : pathName;
	}

	public static boolean IsSyntaxDiagramName(String fileName) {
		return sybeVik.__Global.StrEndsIn(fileName, "diagram", false);
	}

	/**
	 * Root dictionaries are glosses whose names end in "roots", such as "greek roots".
	 */
	public static boolean IsRootsFile(String fileName) {
		return sybeVik.__Global.StrEndsIn(fileName, "roots", false);
	}

	/**
	 * A syntax database is named after its file without the extension; a diagram file adds
	 * "_diagram".
	 */
	public static String GetSyntaxDatabaseNameFromFileName(String fileName) {
		// The extension is removed first; then a diagram file gets _diagram, so a syntax file and
		// a diagram file with the same base name get different database names.
		String dbName = sybeVik.__Global.RemoveAccordExtensionFromFilename(fileName);
		if (IsSyntaxDiagramName(fileName)) {
			dbName = zenroVio.__Global.CONCAT(new String[]{dbName, "_diagram"});
		}
		return dbName;
	}

	public static String GetSyntaxFileNameFromDatabaseName(String dbName, @ValueTypeParameter VarParameter<Boolean> isDiagram) {
		// The reverse of GetSyntaxDatabaseNameFromFileName; the 8 characters cut are the _diagram
		// suffix. Example: greek_diagram gives greek.diagram, and greek gives greek.syntax.
		isDiagram.Value = sybeVik.__Global.StrEndsIn(dbName, "_diagram", false);
		if (isDiagram.Value) {
			return zenroVio.__Global.CONCAT(new String[]{zenroVio.__Global.COPY(dbName, 1, dbName.length() - 8), ".diagram"});
		}
		return zenroVio.__Global.CONCAT(new String[]{dbName, ".syntax"});
	}

	public static String GetProtoSyntaxName(String fileName, TextHeader headerInfo) {
		return GetSyntaxDatabaseNameFromFileName(fileName);
	}

	/**
	 * True when firstVersion is a later version than secondVersion, comparing their numbers in turn:
	 * "13.1.2" against "13.0", or module dates such as "2024-05-01 10:00".
	 */
	public static boolean IsFirstVersionNewer(String firstVersion, String secondVersion, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// Splitting on runs of non-digits keeps only the numbers, so dots, dashes, colons and
		// spaces all separate parts alike.
		String[] first = firstVersion.trim().split("\\D+");
		String[] second = secondVersion.trim().split("\\D+");
		hasError.Value = false;
		try {
			// A part that one string lacks counts as 0, so 13 equals 13.0, and parts compare as
			// numbers, so 2.10 is newer than 2.9.
			for (int i = 0; i < Math.max(first.length, second.length); i++) {
				// A string starting with a non-digit leaves an empty first part, which also counts
				// as 0.
				int a = (i < first.length && first[i].length() > 0) ? Integer.parseInt(first[i].trim()) : 0;
				int b = (i < second.length && second[i].length() > 0) ? Integer.parseInt(second[i].trim()) : 0;
				if (a != b) {
					return a > b;
				}
			}
		} catch (NumberFormatException e) {
			hasError.Value = true;
		}
		// Equal versions are not newer.
		return false;
	}


	/**
	 * The version of a module file is the date it was last modified.
	 */
	public static void GetFileVersionNumber(TFile aFile, short fileType, VarParameter<String> theVersion, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter<Long> modDate = new VarParameter<>(0L);
		hasError.Value = (aFile == null) || !zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(aFile, modDate);
		// A fixed US locale keeps the digits and field order the same on every system, so
		// comparing two such stamps with IsFirstVersionNewer ranks later modifications higher; a
		// failed date read gives a hyphen.
		theVersion.Value = hasError.Value ? "-" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(new java.util.Date(modDate.Value));
	}

	/**
	 * The version, and from the module's VersionInfoRec its display flags and doc class.
	 */
	public static void GetFileVersionInfo(TFile aFile, short fileType, VarParameter<String> theVersion, @ValueTypeParameter VarParameter<Short> displayFlags, @ValueTypeParameter VarParameter<Short> toolDocClass, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// If the version cannot be read, the flags keep the caller's values.
		GetFileVersionNumber(aFile, fileType, theVersion, hasError);
		VarParameter<VersionInfoRec> versionInfo = new VarParameter<>(null);
		// GetDocInfoOK opens and closes the file again; its header, file type and syntax outputs
		// are not kept.
		if (!hasError.Value && GetDocInfoOK(aFile, true, versionInfo, new VarParameter<>(null), new VarParameter<>(0), new VarParameter<>(false)) && (versionInfo.Value != null)) {
			displayFlags.Value = versionInfo.Value.fFlags;
			toolDocClass.Value = versionInfo.Value.fDocClass;
		}
	}

	/**
	 * A syntax file's version is the data version in its header.
	 */
	public static void GetSyntaxFileVersionNumber(TFile aFile, VarParameter<String> theVersion, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter<TextHeader> headerInfo = new VarParameter<>(null);
		hasError.Value = aFile == null;
		if (!hasError.Value) {
			zalviVan.__Global.OpenTFile(aFile, hasError);
		}
		if (!hasError.Value) {
			zalviVan.__Global.SetFilePosition(aFile, 0, (short) -1, hasError);
		}
		if (!hasError.Value) {
			ReadHeaderInfoRec(aFile, headerInfo, hasError);
			// Closed after the header read whether or not it worked; a failed open or position
			// step leaves the close out.
			zalviVan.__Global.CloseTFile(aFile, false);
		}
		// The data version is a 31-character string field of the header; errors give a hyphen.
		theVersion.Value = hasError.Value ? "-" : zenroVio.__Global.StrXXTypeToString(headerInfo.Value.dataVersion, 31);
	}

	/**
	 * Drops the last part of a path and its separator: "Texts/ESV.atext" becomes "Texts".
	 */
	public static void UpdateCurrentModulesList$RemoveLastPathItem(VarParameter<String> pathName) {
		if (pathName.Value != null) {
			int aPos = caltaNex.__Global.ReversePos(zenroVio.__Global.kPathSeparator, pathName.Value);
			// A path with no separator becomes empty; a null path stays null.
			pathName.Value = (aPos > 0) ? zenroVio.__Global.COPY(pathName.Value, 1, aPos - 1) : "";
		}
	}

	/**
	 * Reads the item count and as many records of data type whichData as theBuffer holds.
	 */
	public static void FillNumDataAndDataTypeH(TSettingsFile settingsFile, short whichData, ByteBuffer theBuffer, boolean closeTheSettingsFile, @ValueTypeParameter VarParameter<Integer> numData, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// numData is the stored count even when theBuffer is null or fills up first.
		numData.Value = ReadNumItems(settingsFile, hasError);
		int offset = 0;
		for (int i = 1; (i <= numData.Value) && (theBuffer != null) && !hasError.Value; i++) {
			ByteBuffer item = settingsFile.ReadDataType(whichData, i, false, hasError);
			// An item that would not fit whole stops the copy. Example: a 100-byte buffer and
			// 32-byte items take 3 and stop at the fourth.
			if (offset + item.capacity() > theBuffer.capacity()) {
				break;
			}
			// array() needs a heap buffer on both sides; items are packed one after another with
			// no gaps.
			System.arraycopy(item.array(), 0, theBuffer.array(), offset, item.capacity());
			offset += item.capacity();
		}
		// Closed when asked, even after an error.
		if (closeTheSettingsFile) {
			CloseSettingsFile(settingsFile);
		}
	}

	/**
	 * Writes the records in theBuffer as items 1 to n of data type whichData and n as the item
	 * count; oldNumData is the count they replace.
	 */
	public static void UpdateFromNumDataAndDataTypeH(TSettingsFile settingsFile, short whichData, int oldNumData, ByteBuffer theBuffer, boolean closeTheSettingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter<Integer> filePos = new VarParameter<>(0);
		VarParameter<Integer> recordSize = new VarParameter<>(0);
		// The record size is taken from item 1 of this data type, and every item is taken to be
		// that size.
		settingsFile.GetDataInfo(whichData, 1, filePos, recordSize);
		// Only whole records are written. Example: 100 bytes at 32 a record give 3 items and the
		// last 4 bytes are ignored; a size of 0 writes no items and a count of 0.
		int numData = (recordSize.Value > 0) ? theBuffer.capacity() / recordSize.Value : 0;
		for (int i = 1; (i <= numData) && !hasError.Value; i++) {
			ByteBuffer item = ByteBuffer.allocate(recordSize.Value);
			System.arraycopy(theBuffer.array(), (i - 1) * recordSize.Value, item.array(), 0, recordSize.Value);
			settingsFile.WriteDataType(whichData, i, item, false, hasError);
		}
		if (!hasError.Value) {
			// The count becomes the number written, so older items beyond it fall outside the
			// count.
			settingsFile.WriteDataType((short) 1, 0, jalreTor.__Global.ToByteBuffer(numData), false, hasError);
		}
		if (closeTheSettingsFile) {
			CloseSettingsFile(settingsFile);
		}
	}


	/**
	 * Lists the installed modules, texts first, then tools, parallels, user tools, user notes and
	 * syntax databases, or only the list type specificType. The result holds the names and, as
	 * asked by the bits of listInfo, 1 the versions, 2 the stored paths and 4 the file types, at
	 * positions 1 to 4; an array not asked for is left out as an empty one.
	 */
	public static void UpdateCurrentModulesList(int listInfo, int specificType, int supportedModuleOptions, VarParameter<TObjectArray> theList, @ValueTypeParameter VarParameter<Boolean> hasError) {
		ModuleListBuilder builder = new ModuleListBuilder();
		builder.theModules = new TUStrArray();
		// An array not asked for stays null while building and is replaced by an empty one at the
		// end, so the result always has four entries.
		builder.theVersions = ((listInfo & 1) != 0) ? new TStrArray() : null;
		builder.thePaths = ((listInfo & 2) != 0) ? new TUStrArray() : null;
		builder.theFileTypes = ((listInfo & 4) != 0) ? new TLongIntArray() : null;
		builder.theSpecificType = specificType;
		hasError.Value = false;
		// The module lists are loaded on first use.
		if (gVersionInfo == null) {
			InitVersionInfo();
		}
		SettingsManager settings = SettingsManager.GetInstance();
		// Bit 0x80 of the options makes the builder list folder entries as well.
		boolean listFolders = (supportedModuleOptions & 0x80) != 0;
		VarParameter<Object> aPool = new VarParameter<>(null);
		VarParameter<TFile> aVersionFile = new VarParameter<>(null);
		for (int fileType = 1; (fileType <= 6) && !hasError.Value; fileType++) {
			// specificType 0 takes all six lists, and any value from 2 to 6 also takes the tools
			// list. Example: 3 walks tools and then parallels; 8 matches none of the six, so only
			// the folder scan below runs.
			boolean wanted = (specificType == 0) || (specificType == fileType) || ((fileType == 2) && (specificType >= 2) && (specificType <= 6));
			if (!wanted) {
				continue;
			}
			TSettingsFile settingsFile;
			AcArrayList<FolderRec> theFolders;
			short pathDataType;
			int numItems;
			// Managed folder 5 is the default for each list; user tools and user notes set their
			// own folder in the switch.
			builder.inFolder = settings.mManagedFoldersArray[5];
			switch (fileType) {
				case 1:
					settingsFile = gTextSettingsFile; theFolders = gVersionFolders; pathDataType = 51; numItems = GetNumVersions();
					break;
				case 2:
					settingsFile = gToolsSettingsFile; theFolders = gToolFolders; pathDataType = 103; numItems = GetNumHelps();
					break;
				case 3:
					settingsFile = gParallelsSettingsFile; theFolders = gParallelFolders; pathDataType = 152; numItems = GetNumParallel();
					break;
				case 4:
					settingsFile = gUserToolsSettingsFile; theFolders = gUserToolFolders; pathDataType = 103; numItems = GetNumUserModule();
					builder.inFolder = settings.mManagedFoldersArray[7];
					break;
				case 5:
					settingsFile = gUserNotesSettingsFile; theFolders = gUserNoteFolders; pathDataType = 202; numItems = GetNumUserNotes();
					builder.inFolder = settings.mManagedFoldersArray[6];
					break;
				default:
					// Syntax databases have no folder records, and their count is the size of the
					// name list built by InitVersionInfo.
					settingsFile = gSyntaxSettingsFile; theFolders = null; pathDataType = 178;
					numItems = (gSyntaxMorphTextNames == null) ? 0 : gSyntaxMorphTextNames.NumStrings();
					builder.inFolder = settings.mManagedFoldersArray[5];
					break;
			}
			// A missing settings file or an empty list is skipped; each file walked is closed
			// after its list.
			if ((settingsFile != null) && (numItems > 0)) {
				VarParameter<Integer> iCount = new VarParameter<>(0);
				// iCount starts at 0 for each list, and items 1 to numItems are walked with the
				// list's folder records and path data type.
				builder.UpdateCurrentModulesList$RecursiveAddModulesToList(supportedModuleOptions, iCount, 1, numItems, fileType, theFolders, pathDataType, settingsFile, "", "", listFolders, aPool, aVersionFile, hasError);
				CloseSettingsFile(settingsFile);
			}
		}
		// These four types list files from a folder rather than a settings file: managed folder 12
		// for type 8, folder 8 for the other three.
		if ((specificType == 8) || (specificType == 14) || (specificType == 20) || (specificType == 21)) {
			builder.UpdateCurrentModulesList$AddFolderBasedFiles(specificType, supportedModuleOptions, (specificType == 8) ? settings.mManagedFoldersArray[12] : settings.mManagedFoldersArray[8], aVersionFile);
		}
		// A pool made during the walk is released once, after every list.
		if (aPool.Value != null) {
			lanroRo.__Global.OTReleasePool(aPool);
		}
		theList.Value = new TObjectArray();
		// Callers rely on this order: names, then versions, paths and file types at positions 1 to
		// 4.
		theList.Value.AddObject(builder.theModules);
		theList.Value.AddObject((builder.theVersions != null) ? builder.theVersions : new TStrArray());
		theList.Value.AddObject((builder.thePaths != null) ? builder.thePaths : new TUStrArray());
		theList.Value.AddObject((builder.theFileTypes != null) ? builder.theFileTypes : new TLongIntArray());
	}

	// ---- files ----

	public static boolean CreateFileInFolderAndOpenOK(String theName, TFile aFolder, @ValueTypeParameter VarParameter<Short> theErr, VarParameter<TFile> aFile) {
		// A nonzero error code counts as failure even when creation reports success; only a clean
		// creation is opened.
		boolean isOK = zalviVan.__Global.CreateFileInFolderOK(theName, aFolder, theErr, aFile) && (theErr.Value == 0);
		if (isOK) {
			VarParameter<Boolean> hasError = new VarParameter<>(false);
			zalviVan.__Global.OpenTFile(aFile.Value, hasError);
			isOK = !hasError.Value;
		}
		return isOK;
	}

	public static boolean CreateUserFileInFolderAndOpenOK(String theName, TFile aFolder, @ValueTypeParameter VarParameter<Short> theErr, VarParameter<TFile> aFile) {
		// Same steps as CreateFileInFolderAndOpenOK, through the UStr form of file creation.
		boolean isOK = zalviVan.__Global.CreateFileInFolderUStrOK(theName, aFolder, theErr, aFile) && (theErr.Value == 0);
		if (isOK) {
			VarParameter<Boolean> hasError = new VarParameter<>(false);
			zalviVan.__Global.OpenTFile(aFile.Value, hasError);
			isOK = !hasError.Value;
		}
		return isOK;
	}

	/**
	 * The named folder in the Accordance folder (managed folder 1), created when missing; the one
	 * that FinishAddNewDocument installs modules under.
	 */
	public static void GetFolderInAccordanceFolder(String folderName, VarParameter<TFile> aFolder, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter<Short> theErr = new VarParameter<>((short) 0);
		// Only the boolean result sets hasError; the error code is not handed back.
		hasError.Value = !zalviVan.__Global.CreateFileFolderInFolderOK(folderName, folderName, SettingsManager.GetInstance().mManagedFoldersArray[1], theErr, aFolder);
	}

	/**
	 * The Modules folder in appFolder with its Texts and Tools folders, created when missing.
	 */
	public static void CreateAccordAppSupportModulesFolders(TFile appFolder, String modulesFolderName, VarParameter<TFile> modulesFolder, VarParameter<TFile> textsFolder, VarParameter<TFile> toolsFolder, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter<Short> theErr = new VarParameter<>((short) 0);
		// Each folder is made only when the one before worked, so after a failure textsFolder or
		// toolsFolder may stay unset.
		hasError.Value = !zalviVan.__Global.CreateFileFolderInFolderOK(modulesFolderName, modulesFolderName, appFolder, theErr, modulesFolder);
		if (!hasError.Value) {
			hasError.Value = !zalviVan.__Global.CreateFileFolderInFolderOK("Texts", "Texts", modulesFolder.Value, theErr, textsFolder);
		}
		if (!hasError.Value) {
			hasError.Value = !zalviVan.__Global.CreateFileFolderInFolderOK("Tools", "Tools", modulesFolder.Value, theErr, toolsFolder);
		}
	}

	public static void DeleteFileInFolder(String theName, TFile aFolder, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter<Short> theErr = new VarParameter<>((short) 0);
		VarParameter<TFile> aFile = new VarParameter<>(null);
		// The file object is made only to reach the file by name; a nonzero error code counts as
		// failure.
		hasError.Value = !zalviVan.__Global.CreateFileInFolderOK(theName, aFolder, theErr, aFile) || (theErr.Value != 0);
		if (!hasError.Value) {
			// The file is closed before it is deleted, so no open handle remains on it.
			zalviVan.__Global.CloseTFile(aFile.Value, false);
			zalviVan.__Global.DeleteTFile(aFile.Value, false, hasError);
		}
		// Disposed on every path, including when creation failed.
		zalviVan.__Global.DoDisposeTFile(aFile);
	}

	/**
	 * Copies the contents of sourceFile over destFile; fileType is the Accordance type the copy
	 * keeps.
	 */
	public static boolean CopyTFileWithFileTypeOK(TFile sourceFile, TFile destFile, int fileType) {
		// Both file objects are closed before the copy by absolute path, so neither holds the file
		// open while it is copied.
		zalviVan.__Global.CloseTFile(sourceFile, false);
		zalviVan.__Global.CloseTFile(destFile, true);
		boolean isOK = zalviVan.__Global.CopyFileFromTo(sourceFile.GetAbsolutePath(), destFile.GetAbsolutePath());
		if (isOK) {
			// Only the destination object's type field is updated, and only when the copy worked.
			destFile.fFileType = fileType;
		}
		return isOK;
	}

	public static boolean CopyTFileWithFileTypePreserveDatesOK(TFile sourceFile, TFile destFile, int fileType) {
		boolean isOK = CopyTFileWithFileTypeOK(sourceFile, destFile, fileType);
		VarParameter<Long> modDate = new VarParameter<>(0L);
		// A copy whose source date cannot be read still counts as success and keeps the date the
		// copy gave it.
		if (isOK && zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(sourceFile, modDate)) {
			isOK = zalviVan.__Global.SetTFileModifyDateOK(destFile, (long) modDate.Value);
		}
		return isOK;
	}

	/**
	 * Copies fileName from aFolder into its "Backup" folder, replacing an older backup. Returns 0
	 * or the file error.
	 */
	public static short BackupTFile(String fileName, TFile aFolder, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter<Short> theErr = new VarParameter<>((short) 0);
		VarParameter<TFile> sourceFile = new VarParameter<>(null);
		VarParameter<TFile> backupFolder = new VarParameter<>(null);
		VarParameter<TFile> backupFile = new VarParameter<>(null);
		hasError.Value = !zalviVan.__Global.CreateFileInFolderOK(fileName, aFolder, theErr, sourceFile) || (theErr.Value != 0);
		if (!hasError.Value) {
			// The Backup folder is made when missing.
			hasError.Value = !zalviVan.__Global.CreateFileFolderInFolderOK("Backup", "Backup", aFolder, theErr, backupFolder);
		}
		if (!hasError.Value) {
			// An existing backup of the same name becomes the target, so the copy replaces it.
			hasError.Value = !zalviVan.__Global.CreateFileInFolderOK(fileName, backupFolder.Value, theErr, backupFile);
		}
		if (!hasError.Value) {
			// theErr is reset so a failed copy, which gives no error code, is reported as -36
			// below.
			theErr.Value = (short) 0;
			hasError.Value = !CopyTFileWithFileTypePreserveDatesOK(sourceFile.Value, backupFile.Value, sourceFile.Value.fFileType);
		}
		zalviVan.__Global.DoDisposeTFile(sourceFile);
		zalviVan.__Global.DoDisposeTFile(backupFolder);
		zalviVan.__Global.DoDisposeTFile(backupFile);
		// A file error code wins; a failure without one gives -36; success gives 0.
		return (hasError.Value && theErr.Value == 0) ? (short) -36 : theErr.Value;
	}

	/**
	 * An empty temporary file beside aFile, named after it, for a rewrite that CompleteFileSwap
	 * puts in aFile's place.
	 */
	public static void CreateNewTempFile(TFile aFile, VarParameter<TFile> newFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter<TFile> parentFolder = new VarParameter<>(null);
		zalviVan.__Global.GetParentFolder(aFile, parentFolder, hasError);
		newFile.Value = null;
		if (!hasError.Value) {
			// The parent folder object takes aFile's folder name before the new file is made in
			// it.
			parentFolder.Value.fFolderName = aFile.fFolderName;
			// Example: a file named Notes.dat gets a temporary file named Notes.dat.tmp.
			String tempName = zenroVio.__Global.CONCAT(new String[]{zalviVan.__Global.GetFileNameWithExt(aFile), ".tmp"});
			// The new file keeps aFile's file type.
			hasError.Value = !zalviVan.__Global.GetNewFileFromRefFileOK(tempName, aFile.fFileType, parentFolder.Value, 0x20 | 0x200, newFile);
		}
		if (!hasError.Value) {
			// Setting the size to 0 empties a temporary file left from an earlier run, so writes
			// start on a blank file.
			zalviVan.__Global.SetFileSize(newFile.Value, 0, false, hasError);
			// The temporary file takes aFile's byte order, so data copied across reads back the
			// same.
			zalviVan.__Global.SetDoEndianSwap(newFile.Value, zalviVan.__Global.DoEndianSwap(aFile));
		}
		// The parent folder object is disposed on every path.
		zalviVan.__Global.DoDisposeTFile(parentFolder);
	}

	/**
	 * Puts newFile in oldFile's place: oldFile is deleted and newFile takes its name. newFile then
	 * refers to the file under the old name.
	 */
	public static void CompleteFileSwap(TFile oldFile, VarParameter<TFile> newFile) {
		VarParameter<Boolean> hasError = new VarParameter<>(false);
		// The old name is taken before anything is closed or deleted.
		String oldName = zalviVan.__Global.GetFileNameWithExt(oldFile);
		zalviVan.__Global.CloseTFile(oldFile, true);
		zalviVan.__Global.CloseTFile(newFile.Value, true);
		// When the delete fails nothing is renamed, and both files stay on disk.
		zalviVan.__Global.DeleteTFile(oldFile, true, hasError);
		if (!hasError.Value && zalviVan.__Global.RenameFileOK(newFile.Value, oldName)) {
			// fFileName follows the rename only when it succeeds.
			newFile.Value.fFileName = oldName;
		}
	}

	/**
	 * Copies numBytes from oldFile at filePos to the current end of newFile.
	 */
	public static void CopyFromOldFileToNewFile(int filePos, int numBytes, TFile oldFile, TFile newFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// A zero or negative count does nothing, and neither file is opened.
		if (numBytes <= 0) {
			return;
		}
		ByteBuffer buffer = ByteBuffer.allocate(numBytes);
		zalviVan.__Global.OpenTFile(oldFile, hasError);
		if (!hasError.Value) {
			// The bytes are read at filePos of oldFile.
			oldFile.PosReadFile(buffer, filePos, numBytes, true, hasError);
		}
		if (!hasError.Value) {
			zalviVan.__Global.OpenTFile(newFile, hasError);
		}
		if (!hasError.Value) {
			// Offset 0 with mode 1 moves newFile to its end, and the write at -1 carries on from
			// there.
			zalviVan.__Global.SetFilePosition(newFile, 0, (short) 1, hasError);
		}
		if (!hasError.Value) {
			newFile.PosWriteFile(buffer, -1, numBytes, true, hasError);
		}
	}

	/**
	 * Writes hSize bytes of long values at the current position of newFile.
	 */
	public static void WriteHandleLongIntArrayList(TFile newFile, AcArrayList<Integer> theList, int hSize, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// A zero or negative size writes nothing.
		if (hSize <= 0) {
			return;
		}
		ByteBuffer buffer = ByteBuffer.allocate(hSize);
		// The buffer takes newFile's byte order, so the longs land as the file expects.
		zalviVan.__Global.CheckSetEndianness(newFile, buffer);
		// Only whole 4-byte slots are filled, and null entries become 0. Example: hSize 10 and a
		// list of 5 take 2 longs, since a third would end at byte 12, and bytes 8 and 9 stay zero.
		for (int i = 0; (i < theList.size()) && ((i + 1) * 4 <= hSize); i++) {
			buffer.putInt(i * 4, (theList.get(i) != null) ? theList.get(i) : 0);
		}
		// All hSize bytes are written, so space beyond the list is zero-filled.
		newFile.PosWriteFile(buffer, -1, hSize, true, hasError);
	}

	public static void WriteThePointers(TFile newFile, int hSize, AcArrayList<Integer> thePointers, @ValueTypeParameter VarParameter<Boolean> hasError) {
		WriteHandleLongIntArrayList(newFile, thePointers, hSize, hasError);
	}

	public static void WriteThePointers(TFile newFile, int hSize, TLongIntArray thePointers, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// Writes the array at the current position, position -1, through the file helper.
		zalviVan.__Global.WriteLongIntArrayToFile(newFile, thePointers, -1, hSize, true, hasError);
	}

	// ---- logs ----

	/**
	 * Stamps the log with the date and time; the first entry of a session marks the log as
	 * updated.
	 */
	public static void WriteLogTimeInfo(TLogFile logFile, boolean isNewLog, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// Set before writing, so the log counts as updated even if the write fails.
		logFile.fLogHasBeenUpdated = true;
		// Local time to the second, with a fixed US locale.
		String stamp = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
		// The stamp line is written with the close flag true.
		logFile.WriteLogString(zenroVio.__Global.CONCAT(new String[]{isNewLog ? "Log created " : "Session ", stamp, "\n"}), true, hasError);
	}

	/**
	 * One line: the action code and the module name.
	 */
	public static void WriteModuleActionLogInfo(TLogFile logFile, short actionCode, String moduleName, boolean closeTheLogFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// Passes empty extras, so the line holds only the action code and the module name.
		WriteModuleActionLogInfo3(logFile, actionCode, moduleName, "", "", closeTheLogFile, hasError);
	}

	public static void WriteModuleActionLogInfo3(TLogFile logFile, short actionCode, String moduleName, String info2, String info3, boolean closeTheLogFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		if (logFile == null) {
			return;
		}
		StringBuilder line = new StringBuilder();
		// Example: action 9, module X and info not found give 9, tab, X, tab, not found and a
		// newline.
		line.append(actionCode).append('\t').append(moduleName);
		// Empty extras are left out, so no trailing tabs appear; info2 and info3 must not be null.
		if (info2.length() > 0) {
			line.append('\t').append(info2);
		}
		if (info3.length() > 0) {
			line.append('\t').append(info3);
		}
		line.append('\n');
		// The close flag goes on to WriteLogString.
		logFile.WriteLogString(line.toString(), closeTheLogFile, hasError);
	}

	public static void WriteFileActionLogInfo(TLogFile logFile, short actionCode, TFile sourceFile, TFile destFile, boolean closeTheLogFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// The module name comes from the source file; a null file logs an empty path.
		WriteModuleActionLogInfo3(logFile, actionCode, zalviVan.__Global.GetFileNameWithExt(sourceFile), (sourceFile != null) ? sourceFile.GetAbsolutePath() : "", (destFile != null) ? destFile.GetAbsolutePath() : "", closeTheLogFile, hasError);
	}

	public static void WriteUserFileNotFoundLogInfo(TLogFile logFile, TFile aFile, boolean closeTheLogFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// Action code 9 with the words not found.
		WriteModuleActionLogInfo3(logFile, (short) 9, zalviVan.__Global.GetFileNameWithExt(aFile), "not found", "", closeTheLogFile, hasError);
	}

	// ---- defaults ----

	public static void GetDefaultDisplayInfo(VarParameter<VerseDisplayRec> displayInfo) {
		// the text display last saved (SaveTextSettingsValues), as an English text keeps it
		galveFen.SettingsManager manager = galveFen.SettingsManager.GetInstance();
		if (manager.mVerseDisplayRec != null) {
			// A copy, so changes by the caller do not alter the saved display.
			displayInfo.Value = manager.mVerseDisplayRec.DuplicateThyself();
			return;
		}
		// Without a saved display, a blank record is returned when no text qualifies.
		displayInfo.Value = new VerseDisplayRec();
		// Needs gVersionInfo loaded, since the loop runs over GetNumVersions entries.
		for (int i = 0; (gTextSettingsFile != null) && (i < GetNumVersions()); i++) {
			VersionTypeRec info = gVersionInfo.get(i);
			// A text qualifies unless its display is 10 or its language is 2, 3, 4, 6, 7 or 8; the
			// first text that qualifies is used.
			if ((info.fVDisplay != 10) && (info.fVLang != 2) && (info.fVLang != 3) && (info.fVLang != 4) && (info.fVLang != 6) && (info.fVLang != 7) && (info.fVLang != 8)) {
				VarParameter<Boolean> hasError = new VarParameter<>(false);
				// Item i + 1 of data type 52 is that text's verse display; the close flag is true,
				// so the file is closed after the read.
				ByteBuffer buffer = gTextSettingsFile.ReadDataType((short) 52, i + 1, true, hasError);
				if (!hasError.Value) {
					displayInfo.Value = GetFromByteBufferVerseDisplayRec(buffer, 0);
				}
				// The loop ends at the first text that qualifies even if its read failed, leaving
				// the blank record.
				return;
			}
		}
	}

	public static void InitializeVerseDisplayRec(VarParameter<VerseDisplayRec> displayInfo) {
		GetDefaultDisplayInfo(displayInfo);
	}

	/**
	 * Tools show their hyperlinks underlined in the reference color; a record for a tool also gets
	 * the tool's default font size.
	 */
	public static void InitToolsDisplayInfo(VarParameter<HelpsDisplayRec> displayInfo, boolean isTool) {
		// A tool gets this blank record as it is.
		displayInfo.Value = new HelpsDisplayRec();
		// the tools' display last saved (SaveToolDefaults gives every tool the same one)
		if (!isTool) {
			galveFen.SettingsManager manager = galveFen.SettingsManager.GetInstance();
			if (manager.mHelpsDisplayRec != null) {
				// A copy of the saved tools display, so changes by the caller do not reach it.
				displayInfo.Value = manager.mHelpsDisplayRec.DuplicateThyself();
			} else if ((gToolsSettingsFile != null) && (GetNumHelps() > 0)) {
				VarParameter<Boolean> hasError = new VarParameter<>(false);
				// Without a saved display, the first tool's display, item 1 of data type 104, is
				// read and the file closed.
				ByteBuffer buffer = gToolsSettingsFile.ReadDataType((short) 104, 1, true, hasError);
				if (!hasError.Value) {
					displayInfo.Value = GetFromByteBufferHelpsDisplayRec(buffer, 0);
				}
			}
		}
	}

	public static void InitToolsDisplayRecord(VarParameter<HelpsDisplayRec> displayInfo) {
		// Always takes the tool case, so the record stays blank.
		InitToolsDisplayInfo(displayInfo, true);
	}

	public static void InitNotesDisplayRecord(VarParameter<NotesDisplayRec> displayInfo) {
		displayInfo.Value = new NotesDisplayRec();
	}

	/**
	 * The verse display that shows user notes: the notes' fonts, sizes and colors.
	 */
	public static void GetVerseDisplayRecFromNotesDisplayRec(NotesDisplayRec notesDisplay, VarParameter<VerseDisplayRec> displayInfo) {
		VerseDisplayRec display = new VerseDisplayRec();
		display.fFontSize = notesDisplay.fFontSize;
		display.fFontName = zenroVio.__Global.CopyStrXX(notesDisplay.fFontName, 32);
		display.fRefFontSize = notesDisplay.fRefFontSize;
		display.fRefFontName = zenroVio.__Global.CopyStrXX(notesDisplay.fRefFontName, 32);
		display.fTextColor = notesDisplay.fTextColor;
		// The colors are cloned so the two records never share an RGBColor object.
		display.fCustomTextColor = (RGBColor) notesDisplay.fCustomTextColor.clone();
		display.fHitsColor = notesDisplay.fHitsColor;
		display.fCustomHitsColor = (RGBColor) notesDisplay.fCustomHitsColor.clone();
		display.fRefColor = notesDisplay.fRefColor;
		display.fCustomRefColor = (RGBColor) notesDisplay.fCustomRefColor.clone();
		display.fPaneColor = notesDisplay.fPaneColor;
		display.fCustomPaneColor = (RGBColor) notesDisplay.fCustomPaneColor.clone();
		display.fPercentLeading = notesDisplay.fPercentLeading;
		// Notes keep styles as shorts and verse displays as bytes; the casts keep the low 8 bits.
		display.fHitsStyle = (byte) notesDisplay.fHitsStyle;
		display.fRefStyle = (byte) notesDisplay.fRefStyle;
		displayInfo.Value = display;
	}

	public static FolderRec GetDefaultFolderInfo() {
		FolderRec folderInfo = new FolderRec();
		// Level 1, with every other field left at its default.
		folderInfo.level = 1;
		return folderInfo;
	}

	/**
	 * Analysis counts by lexical form, sorted by count, one element for a text.
	 */
	public static StatisticsDisplayRec GetDefaultStatisticsDisplayInfo(VarParameter<VersionInfoRec> versionInfo) {
		StatisticsDisplayRec statistics = new StatisticsDisplayRec();
		statistics.fNumElements = 1;
		statistics.fSortMode = 1;
		statistics.fCountMode = 1;
		statistics.fTextSize = 2;
		return statistics;
	}

	public static GraphicsDisplayRec GetDefaultGraphicsDisplayInfo() {
		GraphicsDisplayRec graphics = new GraphicsDisplayRec();
		graphics.fTheType = 1;
		graphics.fTheStyle = 1;
		graphics.fTheClass = 1;
		graphics.fShowGrid = true;
		graphics.fShowTotalPlot = true;
		graphics.fAxisFontSize = 9;
		graphics.fTitleFontSize = 12;
		graphics.fNWdsDensity = 100;
		graphics.fFontName = zenroVio.__Global.StrToStrXX("Helvetica", 31);
		// Plot colors are numbered from 1. Example: slot 0 gets 1 and slot 6 gets 7 in a 7-slot
		// array.
		for (int i = 0; i < graphics.fPlotColor_0Base.length; i++) {
			graphics.fPlotColor_0Base[i] = (short) (i + 1);
		}
		return graphics;
	}

	public static WdFreqDisplayRec GetDefaultWdFreqDisplayInfo() {
		WdFreqDisplayRec wdFreq = new WdFreqDisplayRec();
		wdFreq.fFontSize = 2;
		wdFreq.fFontName = zenroVio.__Global.StrToStrXX("Helvetica", 31);
		wdFreq.fDifferenceTextSize = 2;
		wdFreq.fShowWdCount = true;
		wdFreq.fShowVerseCount = true;
		wdFreq.fTableSortMode = 1;
		wdFreq.fNWdsDensity = 50;
		return wdFreq;
	}

	public static ConcordDisplayRec GetDefaultConcordDisplayInfo() {
		ConcordDisplayRec concord = new ConcordDisplayRec();
		concord.fTextSize = 2;
		concord.fNumContextWords = 5;
		concord.fNumVerseThreshold = 100;
		concord.fNumRefThreshold = 50;
		return concord;
	}

	/**
	 * The syntax database used by default: the first for Greek, the chosen Hebrew database
	 * otherwise.
	 */
	public static short GetDefaultSyntax(boolean isGreek) {
		// Greek always gets database 0, and so does any language while no extra defaults are
		// loaded.
		if (isGreek || (gExtraDefault == null)) {
			return 0;
		}
		return gExtraDefault.fHebrewSyntaxDatabase;
	}

	public static short GetDefaultSyntaxForVersion(boolean isGreek) {
		return GetDefaultSyntax(isGreek);
	}

	/**
	 * Every layer of the default map starts shown, each as a flag byte in its row.
	 */
	public static void InitMapDefaultLayerRec(VarParameter<byte[][]> theDefaultLayer) {
		// Four layers of 32 bytes are made when none is given; a given array keeps its own shape.
		if (theDefaultLayer.Value == null) {
			theDefaultLayer.Value = new byte[4][32];
		}
		for (byte[] layer : theDefaultLayer.Value) {
			// Each row is cleared first, so byte 0 is the only byte left set.
			java.util.Arrays.fill(layer, (byte) 0);
			layer[0] = 1;
		}
	}

	public static ByteBuffer GetByteBufferFromMapDefaultLayerArray_0Base(byte[][] theLayers) {
		// Hands the rows to ToByteBuffer as they are.
		return jalreTor.__Global.ToByteBuffer(theLayers);
	}

	/**
	 * Reads numItems records of data type whichData, one after another, into theBuffer.
	 */
	public static void FillDataTypeH(TToolSetsSettingsFile settingsFile, short whichData, ByteBuffer theBuffer, boolean closeTheSettingsFile, int numItems, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// Unlike FillNumDataAndDataTypeH, an item that does not fit whole is cut to the space
		// left, and later items copy nothing.
		int offset = 0;
		for (int i = 1; (i <= numItems) && !hasError.Value; i++) {
			ByteBuffer item = settingsFile.ReadDataType(whichData, i, false, hasError);
			int numBytes = Math.min(item.capacity(), theBuffer.capacity() - offset);
			System.arraycopy(item.array(), 0, theBuffer.array(), offset, numBytes);
			offset += numBytes;
		}
		// Closed when asked, even after an error.
		if (closeTheSettingsFile) {
			CloseSettingsFile(settingsFile);
		}
	}

	// ---- dictionary arrays kept as JSON ----

	public static void GetDictionaryArrayFromJSONFile(TFile aFile, VarParameter<TObjectArray> theArray) {
		// null means no data: a missing file, an empty file or a read error.
		theArray.Value = null;
		File jsonFile = new File(aFile.GetAbsolutePath());
		if (jsonFile.exists() && (jsonFile.length() > 0)) {
			try {
				// Read as UTF-8 through java.nio, apart from the TFile object.
				String jsonText = new String(java.nio.file.Files.readAllBytes(jsonFile.toPath()), "UTF-8");
				VarParameter<String> sError = new VarParameter<>(null);
				// The parse error text is not passed on to the caller.
				zalviVan.__Global.ParseJSONDataAsArray(jsonText, theArray, sError);
			} catch (java.io.IOException e) {
				theArray.Value = null;
			}
		}
	}

	public static void SaveDictionaryArrayToJSONFile(TObjectArray theArray, TFile aFile, int outputEncoding) {
		VarParameter<String> theOutput = new VarParameter<>(null);
		zalviVan.__Global.GetJSONOutputFromArray(theArray, outputEncoding, theOutput);
		// The TFile is closed before the file is rewritten through java.io, so no open handle
		// holds the old contents.
		zalviVan.__Global.CloseTFile(aFile, true);
		// Missing output is saved as an empty JSON array.
		zalviVan.__Global.WriteStringToFileOK(theOutput.Value != null ? theOutput.Value : "[]", new File(aFile.GetAbsolutePath()));
	}

	// ---- record codecs: field helpers ----

	static short GetInt(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, short value) {
		// The current value goes in first, so a read with no buffer hands it back unchanged while
		// the offset still moves.
		VarParameter<Short> valueRef = new VarParameter<>(value);
		ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offset, valueRef);
		return valueRef.Value;
	}

	static int GetLongInt(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, int value) {
		VarParameter<Integer> valueRef = new VarParameter<>(value);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offset, valueRef);
		return valueRef.Value;
	}

	static boolean GetBoolean(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, boolean value) {
		VarParameter<Boolean> valueRef = new VarParameter<>(value);
		ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, offset, valueRef);
		return valueRef.Value;
	}

	static byte GetByte(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, byte value) {
		// The byte is wrapped as an UnsignedByte and unwrapped with byteValue, keeping its 8 bits.
		VarParameter<UnsignedByte> valueRef = new VarParameter<>(UnsignedByte.valueOf(value));
		ByteBufferReaderWriter.GetByteValue(myRecordByteBuffer, offset, valueRef);
		return valueRef.Value.byteValue();
	}

	static float GetSingle(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, float value) {
		VarParameter<Float> valueRef = new VarParameter<>(value);
		ByteBufferReaderWriter.GetSingleValue(myRecordByteBuffer, offset, valueRef);
		return valueRef.Value;
	}

	static double GetDouble(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, double value) {
		VarParameter<Double> valueRef = new VarParameter<>(value);
		ByteBufferReaderWriter.GetDoubleValue(myRecordByteBuffer, offset, valueRef);
		return valueRef.Value;
	}

	static Point GetPoint(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, Point value) {
		// A null Point is replaced with a new one so the reader always has an object to fill.
		VarParameter<Point> valueRef = new VarParameter<>((value != null) ? value : new Point());
		ByteBufferReaderWriter.GetPointValue(myRecordByteBuffer, offset, valueRef);
		return valueRef.Value;
	}

	static Rect GetRect(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, Rect value) {
		// A null Rect is replaced with a new one for the same reason.
		VarParameter<Rect> valueRef = new VarParameter<>((value != null) ? value : new Rect());
		ByteBufferReaderWriter.GetRectValue(myRecordByteBuffer, offset, valueRef);
		return valueRef.Value;
	}

	static RGBColor GetRGBColor(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, RGBColor value) {
		// A null color is replaced with a new one for the same reason.
		VarParameter<RGBColor> valueRef = new VarParameter<>((value != null) ? value : new RGBColor());
		ByteBufferReaderWriter.GetRGBColorValue(myRecordByteBuffer, offset, valueRef);
		return valueRef.Value;
	}

	/**
	 * With no buffer the array is kept, so a sizing pass leaves the record's own arrays.
	 */
	static byte[] GetBytes(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, int arrayLength, byte[] value) {
		VarParameter<byte[]> valueRef = new VarParameter<>(value);
		ByteBufferReaderWriter.GetArrayOfByteValue(myRecordByteBuffer, offset, arrayLength, valueRef);
		return valueRef.Value;
	}

	static short[] GetShorts(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, int arrayLength, short[] value) {
		VarParameter<short[]> valueRef = new VarParameter<>(value);
		// arrayLength counts shorts, not bytes.
		ByteBufferReaderWriter.GetArrayOfIntValue(myRecordByteBuffer, offset, arrayLength, valueRef);
		return valueRef.Value;
	}

	static int[] GetLongs(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, int arrayLength, int[] value) {
		VarParameter<int[]> valueRef = new VarParameter<>(value);
		// arrayLength counts longs, not bytes.
		ByteBufferReaderWriter.GetArrayOfLongIntValue(myRecordByteBuffer, offset, arrayLength, valueRef);
		return valueRef.Value;
	}

	static boolean[] GetBools(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, int arrayLength, boolean[] value) {
		VarParameter<boolean[]> valueRef = new VarParameter<>(value);
		ByteBufferReaderWriter.GetArrayOfBooleanValue(myRecordByteBuffer, offset, arrayLength, valueRef);
		return valueRef.Value;
	}

	/**
	 * A string kept as a 31-character field; an empty field leaves the current value.
	 */
	static String GetString(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, int fieldSize, String value) {
		// No array is passed in, so field is null when there is no buffer and the current value is
		// kept.
		byte[] field = GetBytes(myRecordByteBuffer, offset, fieldSize, null);
		// Example: a field whose first byte is 0 leaves value as it was, while a field with length
		// byte 3 gives its first three characters.
		return ((field != null) && (field[0] != 0)) ? zenroVio.__Global.StrXXTypeToString(field, fieldSize - 1) : value;
	}

	// The array writers always advance by the declared length and write what the array holds of
	// it, so an array of another length cannot shift the later fields.

	static void PutBytes(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, int arrayLength, byte[] value) {
		if (value != null) {
			// Copies straight into the backing array at the offset; a shorter value leaves the
			// rest of the field as the buffer had it, zeros in a new buffer.
			System.arraycopy(value, 0, myRecordByteBuffer.array(), offset.Value, Math.min(arrayLength, value.length));
		}
		offset.Value += arrayLength;
	}

	static void PutShorts(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, int arrayLength, short[] value) {
		for (int i = 0; (value != null) && (i < Math.min(arrayLength, value.length)); i++) {
			// putShort uses the buffer's byte order, which is big-endian unless it was changed.
			myRecordByteBuffer.putShort(offset.Value + i * 2, value[i]);
		}
		offset.Value += arrayLength * 2;
	}

	static void PutLongs(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, int arrayLength, int[] value) {
		for (int i = 0; (value != null) && (i < Math.min(arrayLength, value.length)); i++) {
			// putInt also follows the buffer's byte order.
			myRecordByteBuffer.putInt(offset.Value + i * 4, value[i]);
		}
		offset.Value += arrayLength * 4;
	}

	static void PutBools(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, int arrayLength, boolean[] value) {
		for (int i = 0; (value != null) && (i < Math.min(arrayLength, value.length)); i++) {
			// One byte per flag, 1 for true and 0 for false.
			myRecordByteBuffer.put(offset.Value + i, (byte) (value[i] ? 1 : 0));
		}
		offset.Value += arrayLength;
	}

	static void PutPoint(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, Point value) {
		// A null Point is written as a new, empty one so its bytes are still laid down.
		ByteBufferReaderWriter.SetPointValue(myRecordByteBuffer, offset, (value != null) ? value : new Point());
	}

	static void PutRect(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, Rect value) {
		ByteBufferReaderWriter.SetRectValue(myRecordByteBuffer, offset, (value != null) ? value : new Rect());
	}

	static void PutRGBColor(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, RGBColor value) {
		ByteBufferReaderWriter.SetRGBColorValue(myRecordByteBuffer, offset, (value != null) ? value : new RGBColor());
	}

	// ---- record codecs ----

	public static RGBColor GetFromByteBufferRGBColor(ByteBuffer myRecordByteBuffer, Integer baseOffset) {
		RGBColor myRec = new RGBColor();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		// Three 2-byte channels, which matches the 6 that GetRecordSize(RGBColor) reports.
		myRec.red = GetInt(myRecordByteBuffer, offset, myRec.red);
		myRec.green = GetInt(myRecordByteBuffer, offset, myRec.green);
		myRec.blue = GetInt(myRecordByteBuffer, offset, myRec.blue);
		return myRec;
	}

	public static ByteBuffer GetByteBufferFromRGBColor(RGBColor myRec) {
		// The buffer is exactly the 6 bytes the three channel writes fill.
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		VarParameter<Integer> offset = new VarParameter<>(0);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.red);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.green);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.blue);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(RGBColor myRec) {
		return 6;
	}

	public static int GetRecordSize(Rect myRec) {
		return 8;
	}

	public static TextHeader GetFromByteBufferTextHeader(ByteBuffer myRecordByteBuffer, int baseOffset) {
		TextHeader myRec = new TextHeader();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		// theEndian is the second long, at offset 4, where ReadHeaderInfoRec checks it before
		// decoding.
		myRec.theVersion = GetLongInt(myRecordByteBuffer, offset, myRec.theVersion);
		myRec.theEndian = GetLongInt(myRecordByteBuffer, offset, myRec.theEndian);
		myRec.morphTextName = GetBytes(myRecordByteBuffer, offset, 32, myRec.morphTextName);
		myRec.numBookGroups = GetLongInt(myRecordByteBuffer, offset, myRec.numBookGroups);
		myRec.dataVersion = GetBytes(myRecordByteBuffer, offset, 32, myRec.dataVersion);
		myRec.minimumVersion = GetInt(myRecordByteBuffer, offset, myRec.minimumVersion);
		myRec.hebrewDatabase = GetInt(myRecordByteBuffer, offset, myRec.hebrewDatabase);
		myRec.flags_0Base = GetShorts(myRecordByteBuffer, offset, 16, myRec.flags_0Base);
		myRec.lockingFlag = GetLongInt(myRecordByteBuffer, offset, myRec.lockingFlag);
		myRec.syntaxDescription = GetBytes(myRecordByteBuffer, offset, 256, myRec.syntaxDescription);
		// Stored on the first decode, with or without data. Counting 2 bytes a short and 4 a long,
		// it is 4 + 4 + 32 + 4 + 32 + 2 + 2 + 32 + 4 + 256 = 372.
		if (RecordSizes.TextHeader == 0) {
			RecordSizes.TextHeader = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(TextHeader myRec) {
		if (RecordSizes.TextHeader == 0) {
			// The first call measures the layout with a null buffer; later calls return the cached
			// number.
			GetFromByteBufferTextHeader(null, 0);
		}
		return RecordSizes.TextHeader;
	}

	public static VersionTypeRec GetFromByteBufferVersionTypeRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		VersionTypeRec myRec = new VersionTypeRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.fVCorpus = GetInt(myRecordByteBuffer, offset, myRec.fVCorpus);
		myRec.fVLang = GetInt(myRecordByteBuffer, offset, myRec.fVLang);
		myRec.fVFlags = GetLongInt(myRecordByteBuffer, offset, myRec.fVFlags);
		myRec.fVDocClass = GetInt(myRecordByteBuffer, offset, myRec.fVDocClass);
		myRec.fVDisplay = GetInt(myRecordByteBuffer, offset, myRec.fVDisplay);
		// Four shorts and one long make 12 bytes.
		if (RecordSizes.VersionTypeRec == 0) {
			RecordSizes.VersionTypeRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutVersionTypeRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, VersionTypeRec myRec) {
		if (myRec == null) {
			// A null record writes nothing but still moves past its size, so the fields after it
			// keep their places.
			offset.Value += GetRecordSize(myRec);
			return;
		}
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fVCorpus);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fVLang);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fVFlags);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fVDocClass);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fVDisplay);
	}

	public static ByteBuffer GetByteBufferFromVersionTypeRec(VersionTypeRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutVersionTypeRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(VersionTypeRec myRec) {
		if (RecordSizes.VersionTypeRec == 0) {
			GetFromByteBufferVersionTypeRec(null, 0);
		}
		return RecordSizes.VersionTypeRec;
	}

	public static VersionInfoRec GetFromByteBufferVersionInfoRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		VersionInfoRec myRec = new VersionInfoRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		// A 32-byte name then six shorts make 44 bytes.
		myRec.fDocName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fDocName);
		myRec.fCorpus = GetInt(myRecordByteBuffer, offset, myRec.fCorpus);
		myRec.fLang = GetInt(myRecordByteBuffer, offset, myRec.fLang);
		myRec.fMinVersion = GetInt(myRecordByteBuffer, offset, myRec.fMinVersion);
		myRec.fFlags = GetInt(myRecordByteBuffer, offset, myRec.fFlags);
		myRec.fDocClass = GetInt(myRecordByteBuffer, offset, myRec.fDocClass);
		myRec.fDisplay = GetInt(myRecordByteBuffer, offset, myRec.fDisplay);
		if (RecordSizes.VersionInfoRec == 0) {
			RecordSizes.VersionInfoRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutVersionInfoRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, VersionInfoRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// The name goes through PutBytes, so a shorter array leaves zeros after it.
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fDocName);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fCorpus);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fLang);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fMinVersion);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fFlags);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDocClass);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDisplay);
	}

	public static ByteBuffer GetByteBufferFromVersionInfoRec(VersionInfoRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutVersionInfoRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(VersionInfoRec myRec) {
		if (RecordSizes.VersionInfoRec == 0) {
			GetFromByteBufferVersionInfoRec(null, 0);
		}
		return RecordSizes.VersionInfoRec;
	}

	public static FolderRec GetFromByteBufferFolderRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		FolderRec myRec = new FolderRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		// Two shorts, four flag bytes and a long make 12 bytes.
		myRec.level = GetInt(myRecordByteBuffer, offset, myRec.level);
		myRec.group = GetInt(myRecordByteBuffer, offset, myRec.group);
		myRec.isFolder = GetBoolean(myRecordByteBuffer, offset, myRec.isFolder);
		myRec.isOpen = GetBoolean(myRecordByteBuffer, offset, myRec.isOpen);
		myRec.isDivider = GetBoolean(myRecordByteBuffer, offset, myRec.isDivider);
		myRec.useAbsGroupNum = GetBoolean(myRecordByteBuffer, offset, myRec.useAbsGroupNum);
		// lFiller is read and written back, so the stored bytes round-trip.
		myRec.lFiller = GetLongInt(myRecordByteBuffer, offset, myRec.lFiller);
		if (RecordSizes.FolderRec == 0) {
			RecordSizes.FolderRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutFolderRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, FolderRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.level);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.group);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.isFolder);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.isOpen);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.isDivider);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.useAbsGroupNum);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.lFiller);
	}

	public static ByteBuffer GetByteBufferFromFolderRec(FolderRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutFolderRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(FolderRec myRec) {
		if (RecordSizes.FolderRec == 0) {
			GetFromByteBufferFolderRec(null, 0);
		}
		return RecordSizes.FolderRec;
	}

	public static VerseDisplayRec GetFromByteBufferVerseDisplayRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		VerseDisplayRec myRec = new VerseDisplayRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		// The order of these calls, not the class, fixes the byte layout; PutVerseDisplayRec must
		// list the same fields in the same order.
		myRec.fFontSize = GetInt(myRecordByteBuffer, offset, myRec.fFontSize);
		myRec.fFontName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fFontName);
		myRec.fRefFontSize = GetInt(myRecordByteBuffer, offset, myRec.fRefFontSize);
		myRec.fRefFontName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fRefFontName);
		myRec.fVerseDisplay = GetInt(myRecordByteBuffer, offset, myRec.fVerseDisplay);
		myRec.fRefDisplay = GetInt(myRecordByteBuffer, offset, myRec.fRefDisplay);
		myRec.fTextColor = GetInt(myRecordByteBuffer, offset, myRec.fTextColor);
		// Each custom color takes 6 bytes right after its 2-byte color field.
		myRec.fCustomTextColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fCustomTextColor);
		myRec.fHitsColor = GetInt(myRecordByteBuffer, offset, myRec.fHitsColor);
		myRec.fCustomHitsColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fCustomHitsColor);
		myRec.fRefColor = GetInt(myRecordByteBuffer, offset, myRec.fRefColor);
		myRec.fCustomRefColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fCustomRefColor);
		myRec.fPaneColor = GetInt(myRecordByteBuffer, offset, myRec.fPaneColor);
		myRec.fCustomPaneColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fCustomPaneColor);
		myRec.fRefSuperScriptOffset = GetInt(myRecordByteBuffer, offset, myRec.fRefSuperScriptOffset);
		myRec.fUseDecimalDivider = GetBoolean(myRecordByteBuffer, offset, myRec.fUseDecimalDivider);
		myRec.fUseNativeBookName = GetBoolean(myRecordByteBuffer, offset, myRec.fUseNativeBookName);
		myRec.fPercentLeading = GetInt(myRecordByteBuffer, offset, myRec.fPercentLeading);
		myRec.fSuppressSuperscripts = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressSuperscripts);
		myRec.fRemoveGkHebSpaces = GetBoolean(myRecordByteBuffer, offset, myRec.fRemoveGkHebSpaces);
		myRec.fReserved = GetLongInt(myRecordByteBuffer, offset, myRec.fReserved);
		myRec.fHideVerseHilite = GetBoolean(myRecordByteBuffer, offset, myRec.fHideVerseHilite);
		myRec.fHideWordHilite = GetBoolean(myRecordByteBuffer, offset, myRec.fHideWordHilite);
		myRec.fHideRedLetter = GetBoolean(myRecordByteBuffer, offset, myRec.fHideRedLetter);
		myRec.fDisablePoetry = GetBoolean(myRecordByteBuffer, offset, myRec.fDisablePoetry);
		myRec.fRefStyle = GetByte(myRecordByteBuffer, offset, myRec.fRefStyle);
		myRec.fIFiller = GetInt(myRecordByteBuffer, offset, myRec.fIFiller);
		myRec.fHitsStyle = GetByte(myRecordByteBuffer, offset, myRec.fHitsStyle);
		myRec.fShowBkAbbrev = GetBoolean(myRecordByteBuffer, offset, myRec.fShowBkAbbrev);
		myRec.fShowTextInRef = GetBoolean(myRecordByteBuffer, offset, myRec.fShowTextInRef);
		// Counting 2 bytes a short, 4 a long and 1 a flag or style byte, this record takes 126
		// bytes.
		if (RecordSizes.VerseDisplayRec == 0) {
			RecordSizes.VerseDisplayRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutVerseDisplayRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, VerseDisplayRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as GetFromByteBufferVerseDisplayRec; one field out of place would move every
		// field after it.
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fFontSize);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fFontName);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fRefFontSize);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fRefFontName);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fVerseDisplay);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fRefDisplay);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTextColor);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fCustomTextColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fHitsColor);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fCustomHitsColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fRefColor);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fCustomRefColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fPaneColor);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fCustomPaneColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fRefSuperScriptOffset);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fUseDecimalDivider);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fUseNativeBookName);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fPercentLeading);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressSuperscripts);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fRemoveGkHebSpaces);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fReserved);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideVerseHilite);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideWordHilite);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideRedLetter);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fDisablePoetry);
		ByteBufferReaderWriter.SetByteValue(myRecordByteBuffer, offset, myRec.fRefStyle);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fIFiller);
		ByteBufferReaderWriter.SetByteValue(myRecordByteBuffer, offset, myRec.fHitsStyle);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowBkAbbrev);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowTextInRef);
	}

	public static ByteBuffer GetByteBufferFromVerseDisplayRec(VerseDisplayRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutVerseDisplayRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(VerseDisplayRec myRec) {
		if (RecordSizes.VerseDisplayRec == 0) {
			GetFromByteBufferVerseDisplayRec(null, 0);
		}
		return RecordSizes.VerseDisplayRec;
	}

	public static HelpsDisplayRec GetFromByteBufferHelpsDisplayRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		HelpsDisplayRec myRec = new HelpsDisplayRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		// Here the font name comes first, unlike VerseDisplayRec, which starts with the size.
		myRec.fFontName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fFontName);
		myRec.fFontSize = GetInt(myRecordByteBuffer, offset, myRec.fFontSize);
		myRec.fTextColor = GetInt(myRecordByteBuffer, offset, myRec.fTextColor);
		myRec.fHitsColor = GetInt(myRecordByteBuffer, offset, myRec.fHitsColor);
		myRec.fHyperColor = GetInt(myRecordByteBuffer, offset, myRec.fHyperColor);
		myRec.fHyperPictDisplay = GetInt(myRecordByteBuffer, offset, myRec.fHyperPictDisplay);
		// Style bytes sit between 2-byte fields, so later fields fall on odd offsets; there is no
		// padding.
		myRec.fHitsStyle = GetByte(myRecordByteBuffer, offset, myRec.fHitsStyle);
		myRec.fPaneColor = GetInt(myRecordByteBuffer, offset, myRec.fPaneColor);
		myRec.fHyperStyle = GetByte(myRecordByteBuffer, offset, myRec.fHyperStyle);
		myRec.fPercentLeading = GetInt(myRecordByteBuffer, offset, myRec.fPercentLeading);
		myRec.hideWdHilite = GetBoolean(myRecordByteBuffer, offset, myRec.hideWdHilite);
		myRec.fHidePageNumbers = GetBoolean(myRecordByteBuffer, offset, myRec.fHidePageNumbers);
		myRec.fCustomTextColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fCustomTextColor);
		myRec.fCustomHitsColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fCustomHitsColor);
		myRec.fCustomHyperColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fCustomHyperColor);
		myRec.fCustomPaneColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fCustomPaneColor);
		myRec.fDefaultHyperName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultHyperName);
		myRec.fSecondDefaultHyperName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fSecondDefaultHyperName);
		myRec.fReserved_0Base = GetLongs(myRecordByteBuffer, offset, 3, myRec.fReserved_0Base);
		// By the same counts, 150 bytes.
		if (RecordSizes.HelpsDisplayRec == 0) {
			RecordSizes.HelpsDisplayRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutHelpsDisplayRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, HelpsDisplayRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fFontName);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fFontSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTextColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fHitsColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fHyperColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fHyperPictDisplay);
		ByteBufferReaderWriter.SetByteValue(myRecordByteBuffer, offset, myRec.fHitsStyle);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fPaneColor);
		ByteBufferReaderWriter.SetByteValue(myRecordByteBuffer, offset, myRec.fHyperStyle);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fPercentLeading);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.hideWdHilite);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHidePageNumbers);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fCustomTextColor);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fCustomHitsColor);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fCustomHyperColor);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fCustomPaneColor);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultHyperName);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fSecondDefaultHyperName);
		PutLongs(myRecordByteBuffer, offset, 3, myRec.fReserved_0Base);
	}

	public static ByteBuffer GetByteBufferFromHelpsDisplayRec(HelpsDisplayRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutHelpsDisplayRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(HelpsDisplayRec myRec) {
		if (RecordSizes.HelpsDisplayRec == 0) {
			GetFromByteBufferHelpsDisplayRec(null, 0);
		}
		return RecordSizes.HelpsDisplayRec;
	}

	public static NotesDisplayRec GetFromByteBufferNotesDisplayRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		NotesDisplayRec myRec = new NotesDisplayRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		// The four 32-byte names and five colors come first, then 19 reserved longs, then the
		// 2-byte settings.
		myRec.fFontName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fFontName);
		myRec.fRefFontName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fRefFontName);
		myRec.fDefaultHyperName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultHyperName);
		myRec.fSecondDefaultHyperName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fSecondDefaultHyperName);
		myRec.fCustomTextColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fCustomTextColor);
		myRec.fCustomHitsColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fCustomHitsColor);
		myRec.fCustomRefColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fCustomRefColor);
		myRec.fCustomHyperColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fCustomHyperColor);
		myRec.fCustomPaneColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fCustomPaneColor);
		myRec.fReserved_0Base = GetLongs(myRecordByteBuffer, offset, 19, myRec.fReserved_0Base);
		myRec.fPercentLeading = GetInt(myRecordByteBuffer, offset, myRec.fPercentLeading);
		myRec.fPaneColor = GetInt(myRecordByteBuffer, offset, myRec.fPaneColor);
		myRec.fRefColor = GetInt(myRecordByteBuffer, offset, myRec.fRefColor);
		myRec.fHyperColor = GetInt(myRecordByteBuffer, offset, myRec.fHyperColor);
		myRec.fFontSize = GetInt(myRecordByteBuffer, offset, myRec.fFontSize);
		myRec.fRefFontSize = GetInt(myRecordByteBuffer, offset, myRec.fRefFontSize);
		// Styles are 2 bytes here; GetVerseDisplayRecFromNotesDisplayRec narrows them to bytes.
		myRec.fRefStyle = GetInt(myRecordByteBuffer, offset, myRec.fRefStyle);
		myRec.fRefDisplay = GetInt(myRecordByteBuffer, offset, myRec.fRefDisplay);
		myRec.fTextColor = GetInt(myRecordByteBuffer, offset, myRec.fTextColor);
		myRec.fHitsColor = GetInt(myRecordByteBuffer, offset, myRec.fHitsColor);
		myRec.fHyperPictDisplay = GetInt(myRecordByteBuffer, offset, myRec.fHyperPictDisplay);
		myRec.fHitsStyle = GetInt(myRecordByteBuffer, offset, myRec.fHitsStyle);
		myRec.fHyperStyle = GetInt(myRecordByteBuffer, offset, myRec.fHyperStyle);
		myRec.fRefSuperScriptOffset = GetInt(myRecordByteBuffer, offset, myRec.fRefSuperScriptOffset);
		myRec.fStandardizeFontsAndColors = GetBoolean(myRecordByteBuffer, offset, myRec.fStandardizeFontsAndColors);
		myRec.fBFiller = GetBoolean(myRecordByteBuffer, offset, myRec.fBFiller);
		myRec.fSizeOffset = GetInt(myRecordByteBuffer, offset, myRec.fSizeOffset);
		myRec.fIFiller = GetInt(myRecordByteBuffer, offset, myRec.fIFiller);
		// By the same counts, 268 bytes.
		if (RecordSizes.NotesDisplayRec == 0) {
			RecordSizes.NotesDisplayRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutNotesDisplayRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, NotesDisplayRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fFontName);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fRefFontName);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultHyperName);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fSecondDefaultHyperName);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fCustomTextColor);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fCustomHitsColor);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fCustomRefColor);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fCustomHyperColor);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fCustomPaneColor);
		PutLongs(myRecordByteBuffer, offset, 19, myRec.fReserved_0Base);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fPercentLeading);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fPaneColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fRefColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fHyperColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fFontSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fRefFontSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fRefStyle);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fRefDisplay);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTextColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fHitsColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fHyperPictDisplay);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fHitsStyle);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fHyperStyle);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fRefSuperScriptOffset);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fStandardizeFontsAndColors);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fBFiller);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fSizeOffset);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fIFiller);
	}

	public static int GetRecordSize(NotesDisplayRec myRec) {
		if (RecordSizes.NotesDisplayRec == 0) {
			GetFromByteBufferNotesDisplayRec(null, 0);
		}
		return RecordSizes.NotesDisplayRec;
	}

	public static ParseDisplayRec GetFromByteBufferParseDisplayRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		ParseDisplayRec myRec = new ParseDisplayRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.fTextSize = GetInt(myRecordByteBuffer, offset, myRec.fTextSize);
		myRec.fTagDisplay = GetInt(myRecordByteBuffer, offset, myRec.fTagDisplay);
		// Fourteen flags, one byte each.
		myRec.fParseItems_0Base = GetBools(myRecordByteBuffer, offset, 14, myRec.fParseItems_0Base);
		myRec.fParseAll = GetBoolean(myRecordByteBuffer, offset, myRec.fParseAll);
		myRec.fParseHitsOnly = GetBoolean(myRecordByteBuffer, offset, myRec.fParseHitsOnly);
		myRec.fSuppressRoot = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressRoot);
		myRec.fSuppressSyntax = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressSyntax);
		myRec.bFiller = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller);
		myRec.fShowTransliterate = GetBoolean(myRecordByteBuffer, offset, myRec.fShowTransliterate);
		myRec.fShowNoTags = GetBoolean(myRecordByteBuffer, offset, myRec.fShowNoTags);
		myRec.fShowNoLemma = GetBoolean(myRecordByteBuffer, offset, myRec.fShowNoLemma);
		myRec.fShowNoGloss = GetBoolean(myRecordByteBuffer, offset, myRec.fShowNoGloss);
		myRec.bFiller1 = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller1);
		myRec.fReserved_0Base = GetLongs(myRecordByteBuffer, offset, 8, myRec.fReserved_0Base);
		// By the same counts, 60 bytes.
		if (RecordSizes.ParseDisplayRec == 0) {
			RecordSizes.ParseDisplayRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutParseDisplayRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, ParseDisplayRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTextSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTagDisplay);
		PutBools(myRecordByteBuffer, offset, 14, myRec.fParseItems_0Base);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fParseAll);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fParseHitsOnly);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressRoot);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressSyntax);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.bFiller);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowTransliterate);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowNoTags);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowNoLemma);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowNoGloss);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.bFiller1);
		PutLongs(myRecordByteBuffer, offset, 8, myRec.fReserved_0Base);
	}

	public static int GetRecordSize(ParseDisplayRec myRec) {
		if (RecordSizes.ParseDisplayRec == 0) {
			GetFromByteBufferParseDisplayRec(null, 0);
		}
		return RecordSizes.ParseDisplayRec;
	}

	public static ElementSortRec GetFromByteBufferElementSortRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		ElementSortRec myRec = new ElementSortRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.fNumSortLevels = GetLongInt(myRecordByteBuffer, offset, myRec.fNumSortLevels);
		// Twelve shorts after the count make 4 + 24 = 28 bytes.
		myRec.fSortItem_0Base = GetShorts(myRecordByteBuffer, offset, 12, myRec.fSortItem_0Base);
		if (RecordSizes.ElementSortRec == 0) {
			RecordSizes.ElementSortRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutElementSortRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, ElementSortRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fNumSortLevels);
		// Writes all 12 slots; a shorter array leaves the rest as the buffer had them.
		PutShorts(myRecordByteBuffer, offset, 12, myRec.fSortItem_0Base);
	}

	public static int GetRecordSize(ElementSortRec myRec) {
		if (RecordSizes.ElementSortRec == 0) {
			GetFromByteBufferElementSortRec(null, 0);
		}
		return RecordSizes.ElementSortRec;
	}

	public static StatisticsDisplayRec GetFromByteBufferStatisticsDisplayRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		StatisticsDisplayRec myRec = new StatisticsDisplayRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.fNumElements = GetLongInt(myRecordByteBuffer, offset, myRec.fNumElements);
		// Fifteen ElementSortRec entries follow one another; each is decoded at the running
		// offset, and the offset then moves by its 28 bytes, 420 bytes in all.
		for (int i = 0; i < 15; i++) {
			// fElementSort_0Base must already hold 15 slots in the new record.
			myRec.fElementSort_0Base[i] = GetFromByteBufferElementSortRec(myRecordByteBuffer, offset.Value);
			offset.Value += GetRecordSize(myRec.fElementSort_0Base[i]);
		}
		myRec.fTagDisplay = GetInt(myRecordByteBuffer, offset, myRec.fTagDisplay);
		myRec.fSortMode = GetInt(myRecordByteBuffer, offset, myRec.fSortMode);
		myRec.fCountMode = GetInt(myRecordByteBuffer, offset, myRec.fCountMode);
		myRec.fDisplayFlags = GetInt(myRecordByteBuffer, offset, myRec.fDisplayFlags);
		myRec.fShowKeyNumber = GetInt(myRecordByteBuffer, offset, myRec.fShowKeyNumber);
		myRec.fSuppressRoot = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressRoot);
		myRec.fSuppressWNameUpdate = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressWNameUpdate);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.fReserved_0Base = GetLongs(myRecordByteBuffer, offset, 8, myRec.fReserved_0Base);
		myRec.fTextSize = GetInt(myRecordByteBuffer, offset, myRec.fTextSize);
		// By the same counts, 4 + 420 + 10 + 2 + 2 + 32 + 2 = 472 bytes.
		if (RecordSizes.StatisticsDisplayRec == 0) {
			RecordSizes.StatisticsDisplayRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutStatisticsDisplayRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, StatisticsDisplayRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fNumElements);
		// A null entry is passed over by its size in PutElementSortRec.
		for (int i = 0; i < 15; i++) {
			PutElementSortRec(myRecordByteBuffer, offset, myRec.fElementSort_0Base[i]);
		}
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTagDisplay);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fSortMode);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fCountMode);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDisplayFlags);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fShowKeyNumber);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressRoot);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressWNameUpdate);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.iFiller);
		PutLongs(myRecordByteBuffer, offset, 8, myRec.fReserved_0Base);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTextSize);
	}

	public static int GetRecordSize(StatisticsDisplayRec myRec) {
		if (RecordSizes.StatisticsDisplayRec == 0) {
			GetFromByteBufferStatisticsDisplayRec(null, 0);
		}
		return RecordSizes.StatisticsDisplayRec;
	}

	public static GraphicsDisplayRec GetFromByteBufferGraphicsDisplayRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		GraphicsDisplayRec myRec = new GraphicsDisplayRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.fTheType = GetInt(myRecordByteBuffer, offset, myRec.fTheType);
		myRec.fTheStyle = GetInt(myRecordByteBuffer, offset, myRec.fTheStyle);
		myRec.fTheClass = GetInt(myRecordByteBuffer, offset, myRec.fTheClass);
		myRec.fUseSameColor = GetBoolean(myRecordByteBuffer, offset, myRec.fUseSameColor);
		myRec.fShowGrid = GetBoolean(myRecordByteBuffer, offset, myRec.fShowGrid);
		myRec.fUseBlackBackground = GetBoolean(myRecordByteBuffer, offset, myRec.fUseBlackBackground);
		myRec.fShowTotalPlot = GetBoolean(myRecordByteBuffer, offset, myRec.fShowTotalPlot);
		myRec.fSuppressWNameUpdate = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressWNameUpdate);
		myRec.fHasSuperimposedPlots = GetBoolean(myRecordByteBuffer, offset, myRec.fHasSuperimposedPlots);
		myRec.fShowPercentage = GetBoolean(myRecordByteBuffer, offset, myRec.fShowPercentage);
		myRec.fSortByCount = GetBoolean(myRecordByteBuffer, offset, myRec.fSortByCount);
		myRec.fTheSuperimpose = GetInt(myRecordByteBuffer, offset, myRec.fTheSuperimpose);
		myRec.fAxisFontSize = GetInt(myRecordByteBuffer, offset, myRec.fAxisFontSize);
		myRec.fChartLabelPos = GetInt(myRecordByteBuffer, offset, myRec.fChartLabelPos);
		myRec.fSumPlotColor = GetInt(myRecordByteBuffer, offset, myRec.fSumPlotColor);
		myRec.fTitleFontSize = GetInt(myRecordByteBuffer, offset, myRec.fTitleFontSize);
		myRec.fNWdsDensity = GetLongInt(myRecordByteBuffer, offset, myRec.fNWdsDensity);
		myRec.fShowChapterDetail = GetBoolean(myRecordByteBuffer, offset, myRec.fShowChapterDetail);
		myRec.fHasBeenModified = GetBoolean(myRecordByteBuffer, offset, myRec.fHasBeenModified);
		myRec.fFontName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fFontName);
		myRec.fPlotColor_0Base = GetShorts(myRecordByteBuffer, offset, 7, myRec.fPlotColor_0Base);
		myRec.fReserved_0Base = GetLongs(myRecordByteBuffer, offset, 15, myRec.fReserved_0Base);
		// By the same counts, 136 bytes.
		if (RecordSizes.GraphicsDisplayRec == 0) {
			RecordSizes.GraphicsDisplayRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutGraphicsDisplayRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, GraphicsDisplayRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTheType);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTheStyle);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTheClass);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fUseSameColor);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowGrid);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fUseBlackBackground);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowTotalPlot);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressWNameUpdate);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHasSuperimposedPlots);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowPercentage);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSortByCount);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTheSuperimpose);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fAxisFontSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fChartLabelPos);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fSumPlotColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTitleFontSize);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fNWdsDensity);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowChapterDetail);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHasBeenModified);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fFontName);
		PutShorts(myRecordByteBuffer, offset, 7, myRec.fPlotColor_0Base);
		PutLongs(myRecordByteBuffer, offset, 15, myRec.fReserved_0Base);
	}

	public static int GetRecordSize(GraphicsDisplayRec myRec) {
		if (RecordSizes.GraphicsDisplayRec == 0) {
			GetFromByteBufferGraphicsDisplayRec(null, 0);
		}
		return RecordSizes.GraphicsDisplayRec;
	}

	public static WdFreqDisplayRec GetFromByteBufferWdFreqDisplayRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		WdFreqDisplayRec myRec = new WdFreqDisplayRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.fFontSize = GetInt(myRecordByteBuffer, offset, myRec.fFontSize);
		myRec.fFontName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fFontName);
		myRec.fDifferenceTextSize = GetInt(myRecordByteBuffer, offset, myRec.fDifferenceTextSize);
		myRec.fShowWdCount = GetBoolean(myRecordByteBuffer, offset, myRec.fShowWdCount);
		myRec.fShowChapters = GetBoolean(myRecordByteBuffer, offset, myRec.fShowChapters);
		myRec.fShowRatio = GetBoolean(myRecordByteBuffer, offset, myRec.fShowRatio);
		myRec.fShowVerseCount = GetBoolean(myRecordByteBuffer, offset, myRec.fShowVerseCount);
		myRec.fTableSortMode = GetInt(myRecordByteBuffer, offset, myRec.fTableSortMode);
		myRec.bFiller = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller);
		myRec.fNWdsDensity = GetLongInt(myRecordByteBuffer, offset, myRec.fNWdsDensity);
		myRec.fSuppressWNameUpdate = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressWNameUpdate);
		myRec.fReserved_0Base = GetLongs(myRecordByteBuffer, offset, 8, myRec.fReserved_0Base);
		// By the same counts, 80 bytes.
		if (RecordSizes.WdFreqDisplayRec == 0) {
			RecordSizes.WdFreqDisplayRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutWdFreqDisplayRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, WdFreqDisplayRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fFontSize);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fFontName);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDifferenceTextSize);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowWdCount);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowChapters);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowRatio);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowVerseCount);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTableSortMode);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.bFiller);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fNWdsDensity);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressWNameUpdate);
		PutLongs(myRecordByteBuffer, offset, 8, myRec.fReserved_0Base);
	}

	public static int GetRecordSize(WdFreqDisplayRec myRec) {
		if (RecordSizes.WdFreqDisplayRec == 0) {
			GetFromByteBufferWdFreqDisplayRec(null, 0);
		}
		return RecordSizes.WdFreqDisplayRec;
	}

	public static ConcordDisplayRec GetFromByteBufferConcordDisplayRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		ConcordDisplayRec myRec = new ConcordDisplayRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.fTextSize = GetInt(myRecordByteBuffer, offset, myRec.fTextSize);
		myRec.fNumContextWords = GetInt(myRecordByteBuffer, offset, myRec.fNumContextWords);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.fNumVerseThreshold = GetInt(myRecordByteBuffer, offset, myRec.fNumVerseThreshold);
		myRec.fNumRefThreshold = GetInt(myRecordByteBuffer, offset, myRec.fNumRefThreshold);
		myRec.fSuppressWNameUpdate = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressWNameUpdate);
		myRec.fLemmaOnRight = GetBoolean(myRecordByteBuffer, offset, myRec.fLemmaOnRight);
		myRec.fIgnoreBrackets = GetBoolean(myRecordByteBuffer, offset, myRec.fIgnoreBrackets);
		myRec.fConcordRangeOnly = GetBoolean(myRecordByteBuffer, offset, myRec.fConcordRangeOnly);
		myRec.fShowPartSpeech = GetBoolean(myRecordByteBuffer, offset, myRec.fShowPartSpeech);
		myRec.bFiller = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller);
		myRec.fReserved_0Base = GetLongs(myRecordByteBuffer, offset, 14, myRec.fReserved_0Base);
		// By the same counts, 72 bytes.
		if (RecordSizes.ConcordDisplayRec == 0) {
			RecordSizes.ConcordDisplayRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutConcordDisplayRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, ConcordDisplayRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTextSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fNumContextWords);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.iFiller);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fNumVerseThreshold);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fNumRefThreshold);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressWNameUpdate);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fLemmaOnRight);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fIgnoreBrackets);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fConcordRangeOnly);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowPartSpeech);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.bFiller);
		PutLongs(myRecordByteBuffer, offset, 14, myRec.fReserved_0Base);
	}

	public static int GetRecordSize(ConcordDisplayRec myRec) {
		if (RecordSizes.ConcordDisplayRec == 0) {
			GetFromByteBufferConcordDisplayRec(null, 0);
		}
		return RecordSizes.ConcordDisplayRec;
	}

	public static TextDefaultRec GetFromByteBufferTextDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		TextDefaultRec myRec = new TextDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		// Each nested record is decoded at the current offset and then skipped by its size, which
		// is cached once the nested decode has run.
		myRec.nVersionInfo = GetFromByteBufferVersionInfoRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.nVersionInfo);
		// The 256-byte path follows the version info.
		myRec.nPathName = GetBytes(myRecordByteBuffer, offset, 256, myRec.nPathName);
		myRec.nTextDisplay = GetFromByteBufferVerseDisplayRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.nTextDisplay);
		myRec.nParseDisplay = GetFromByteBufferParseDisplayRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.nParseDisplay);
		myRec.nAnalysisDisplay = GetFromByteBufferStatisticsDisplayRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.nAnalysisDisplay);
		myRec.nGraphicsDisplay = GetFromByteBufferGraphicsDisplayRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.nGraphicsDisplay);
		myRec.nWdFreqDisplay = GetFromByteBufferWdFreqDisplayRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.nWdFreqDisplay);
		myRec.nConcordDisplay = GetFromByteBufferConcordDisplayRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.nConcordDisplay);
		myRec.folderInfo = GetFromByteBufferFolderRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.folderInfo);
		myRec.longModuleName = GetBytes(myRecordByteBuffer, offset, 256, myRec.longModuleName);
		myRec.colorHighliteName = GetBytes(myRecordByteBuffer, offset, 32, myRec.colorHighliteName);
		myRec.filler_0Base = GetLongs(myRecordByteBuffer, offset, 30, myRec.filler_0Base);
		// By the sizes above, 44 + 256 + 126 + 60 + 472 + 136 + 80 + 72 + 12 + 256 + 32 + 120 =
		// 1666 bytes.
		if (RecordSizes.TextDefaultRec == 0) {
			RecordSizes.TextDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutTextDefaultRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, TextDefaultRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Each nested writer advances the shared offset, so the order of these calls is the
		// layout.
		PutVersionInfoRec(myRecordByteBuffer, offset, myRec.nVersionInfo);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.nPathName);
		PutVerseDisplayRec(myRecordByteBuffer, offset, myRec.nTextDisplay);
		PutParseDisplayRec(myRecordByteBuffer, offset, myRec.nParseDisplay);
		PutStatisticsDisplayRec(myRecordByteBuffer, offset, myRec.nAnalysisDisplay);
		PutGraphicsDisplayRec(myRecordByteBuffer, offset, myRec.nGraphicsDisplay);
		PutWdFreqDisplayRec(myRecordByteBuffer, offset, myRec.nWdFreqDisplay);
		PutConcordDisplayRec(myRecordByteBuffer, offset, myRec.nConcordDisplay);
		PutFolderRec(myRecordByteBuffer, offset, myRec.folderInfo);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.longModuleName);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.colorHighliteName);
		PutLongs(myRecordByteBuffer, offset, 30, myRec.filler_0Base);
	}

	public static ByteBuffer GetByteBufferFromTextDefaultRec(TextDefaultRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutTextDefaultRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(TextDefaultRec myRec) {
		if (RecordSizes.TextDefaultRec == 0) {
			GetFromByteBufferTextDefaultRec(null, 0);
		}
		return RecordSizes.TextDefaultRec;
	}

	public static HelpsDefaultRec GetFromByteBufferHelpsDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		HelpsDefaultRec myRec = new HelpsDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		// Version info, a 256-byte path, a HelpsDisplayRec and 10 reserved longs: 44 + 256 + 150 +
		// 40 = 490 bytes.
		myRec.docInfo = GetFromByteBufferVersionInfoRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.docInfo);
		myRec.filePathName = GetBytes(myRecordByteBuffer, offset, 256, myRec.filePathName);
		myRec.displayInfo = GetFromByteBufferHelpsDisplayRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.displayInfo);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 10, myRec.reserved_0Base);
		if (RecordSizes.HelpsDefaultRec == 0) {
			RecordSizes.HelpsDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutHelpsDefaultRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, HelpsDefaultRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		PutVersionInfoRec(myRecordByteBuffer, offset, myRec.docInfo);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.filePathName);
		PutHelpsDisplayRec(myRecordByteBuffer, offset, myRec.displayInfo);
		PutLongs(myRecordByteBuffer, offset, 10, myRec.reserved_0Base);
	}

	public static int GetRecordSize(HelpsDefaultRec myRec) {
		if (RecordSizes.HelpsDefaultRec == 0) {
			GetFromByteBufferHelpsDefaultRec(null, 0);
		}
		return RecordSizes.HelpsDefaultRec;
	}

	public static ToolDetailsDefaultRec GetFromByteBufferToolDetailsDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		ToolDetailsDefaultRec myRec = new ToolDetailsDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		// Four display records then 32 longs: 472 + 136 + 80 + 72 + 128 = 888 bytes.
		myRec.nAnalysisDisplay = GetFromByteBufferStatisticsDisplayRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.nAnalysisDisplay);
		myRec.nGraphicsDisplay = GetFromByteBufferGraphicsDisplayRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.nGraphicsDisplay);
		myRec.nWdFreqDisplay = GetFromByteBufferWdFreqDisplayRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.nWdFreqDisplay);
		myRec.nConcordDisplay = GetFromByteBufferConcordDisplayRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.nConcordDisplay);
		myRec.filler_0Base = GetLongs(myRecordByteBuffer, offset, 32, myRec.filler_0Base);
		if (RecordSizes.ToolDetailsDefaultRec == 0) {
			RecordSizes.ToolDetailsDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutToolDetailsDefaultRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, ToolDetailsDefaultRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		PutStatisticsDisplayRec(myRecordByteBuffer, offset, myRec.nAnalysisDisplay);
		PutGraphicsDisplayRec(myRecordByteBuffer, offset, myRec.nGraphicsDisplay);
		PutWdFreqDisplayRec(myRecordByteBuffer, offset, myRec.nWdFreqDisplay);
		PutConcordDisplayRec(myRecordByteBuffer, offset, myRec.nConcordDisplay);
		PutLongs(myRecordByteBuffer, offset, 32, myRec.filler_0Base);
	}

	public static int GetRecordSize(ToolDetailsDefaultRec myRec) {
		if (RecordSizes.ToolDetailsDefaultRec == 0) {
			GetFromByteBufferToolDetailsDefaultRec(null, 0);
		}
		return RecordSizes.ToolDetailsDefaultRec;
	}

	public static ToolsDefaultRec GetFromByteBufferToolsDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		// The constructor gets no version info and an empty path; the decoded fields then replace
		// what it set.
		ToolsDefaultRec myRec = new ToolsDefaultRec(null, "");
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.toolsInfo = GetFromByteBufferHelpsDefaultRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.toolsInfo);
		myRec.toolsDetails = GetFromByteBufferToolDetailsDefaultRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.toolsDetails);
		myRec.folderInfo = GetFromByteBufferFolderRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.folderInfo);
		myRec.longModuleName = GetBytes(myRecordByteBuffer, offset, 256, myRec.longModuleName);
		myRec.colorHighliteName = GetBytes(myRecordByteBuffer, offset, 32, myRec.colorHighliteName);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 30, myRec.reserved_0Base);
		// By the sizes above, 490 + 888 + 12 + 256 + 32 + 120 = 1798 bytes.
		if (RecordSizes.ToolsDefaultRec == 0) {
			RecordSizes.ToolsDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutToolsDefaultRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, ToolsDefaultRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		PutHelpsDefaultRec(myRecordByteBuffer, offset, myRec.toolsInfo);
		PutToolDetailsDefaultRec(myRecordByteBuffer, offset, myRec.toolsDetails);
		PutFolderRec(myRecordByteBuffer, offset, myRec.folderInfo);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.longModuleName);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.colorHighliteName);
		PutLongs(myRecordByteBuffer, offset, 30, myRec.reserved_0Base);
	}

	public static ByteBuffer GetByteBufferFromToolsDefaultRec(ToolsDefaultRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutToolsDefaultRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(ToolsDefaultRec myRec) {
		if (RecordSizes.ToolsDefaultRec == 0) {
			GetFromByteBufferToolsDefaultRec(null, 0);
		}
		return RecordSizes.ToolsDefaultRec;
	}

	public static SaveParallelInfoRec GetFromByteBufferSaveParallelInfoRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		SaveParallelInfoRec myRec = new SaveParallelInfoRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.addText = GetBoolean(myRecordByteBuffer, offset, myRec.addText);
		myRec.syncScroll = GetBoolean(myRecordByteBuffer, offset, myRec.syncScroll);
		myRec.defaultDomain = GetInt(myRecordByteBuffer, offset, myRec.defaultDomain);
		myRec.numPanes = GetInt(myRecordByteBuffer, offset, myRec.numPanes);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.defaultText = GetBytes(myRecordByteBuffer, offset, 32, myRec.defaultText);
		myRec.theNTDefaultText = GetBytes(myRecordByteBuffer, offset, 32, myRec.theNTDefaultText);
		// Two flags, three shorts and two 32-byte names make 72 bytes.
		if (RecordSizes.SaveParallelInfoRec == 0) {
			RecordSizes.SaveParallelInfoRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(SaveParallelInfoRec myRec) {
		if (RecordSizes.SaveParallelInfoRec == 0) {
			GetFromByteBufferSaveParallelInfoRec(null, 0);
		}
		return RecordSizes.SaveParallelInfoRec;
	}

	public static SaveParallelInfo2Rec GetFromByteBufferSaveParallelInfo2Rec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		SaveParallelInfo2Rec myRec = new SaveParallelInfo2Rec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.default2Text = GetBytes(myRecordByteBuffer, offset, 32, myRec.default2Text);
		myRec.theNTDefault2Text = GetBytes(myRecordByteBuffer, offset, 32, myRec.theNTDefault2Text);
		if (RecordSizes.SaveParallelInfo2Rec == 0) {
			// Two 32-byte names make 64 bytes.
			RecordSizes.SaveParallelInfo2Rec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(SaveParallelInfo2Rec myRec) {
		if (RecordSizes.SaveParallelInfo2Rec == 0) {
			GetFromByteBufferSaveParallelInfo2Rec(null, 0);
		}
		return RecordSizes.SaveParallelInfo2Rec;
	}

	public static ParallelDefaultRec GetFromByteBufferParallelDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		ParallelDefaultRec myRec = new ParallelDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.docInfo = GetFromByteBufferVersionInfoRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.docInfo);
		myRec.filePathName = GetBytes(myRecordByteBuffer, offset, 256, myRec.filePathName);
		// These are the fields of SaveParallelInfoRec; the folder record, the long name and the
		// two fields of SaveParallelInfo2Rec follow.
		myRec.addText = GetBoolean(myRecordByteBuffer, offset, myRec.addText);
		myRec.syncScroll = GetBoolean(myRecordByteBuffer, offset, myRec.syncScroll);
		myRec.defaultDomain = GetInt(myRecordByteBuffer, offset, myRec.defaultDomain);
		myRec.numPanes = GetInt(myRecordByteBuffer, offset, myRec.numPanes);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.defaultText = GetBytes(myRecordByteBuffer, offset, 32, myRec.defaultText);
		myRec.theNTDefaultText = GetBytes(myRecordByteBuffer, offset, 32, myRec.theNTDefaultText);
		myRec.folderInfo = GetFromByteBufferFolderRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.folderInfo);
		myRec.longModuleName = GetBytes(myRecordByteBuffer, offset, 256, myRec.longModuleName);
		myRec.default2Text = GetBytes(myRecordByteBuffer, offset, 32, myRec.default2Text);
		myRec.theNTDefault2Text = GetBytes(myRecordByteBuffer, offset, 32, myRec.theNTDefault2Text);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 14, myRec.reserved_0Base);
		// By the sizes above, 44 + 256 + 8 + 64 + 12 + 256 + 64 + 56 = 760 bytes.
		if (RecordSizes.ParallelDefaultRec == 0) {
			RecordSizes.ParallelDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutParallelDefaultRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, ParallelDefaultRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		PutVersionInfoRec(myRecordByteBuffer, offset, myRec.docInfo);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.filePathName);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.addText);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.syncScroll);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.defaultDomain);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.numPanes);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.iFiller);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.defaultText);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.theNTDefaultText);
		PutFolderRec(myRecordByteBuffer, offset, myRec.folderInfo);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.longModuleName);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.default2Text);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.theNTDefault2Text);
		PutLongs(myRecordByteBuffer, offset, 14, myRec.reserved_0Base);
	}

	public static ByteBuffer GetByteBufferFromParallelDefaultRec(ParallelDefaultRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutParallelDefaultRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(ParallelDefaultRec myRec) {
		if (RecordSizes.ParallelDefaultRec == 0) {
			GetFromByteBufferParallelDefaultRec(null, 0);
		}
		return RecordSizes.ParallelDefaultRec;
	}

	public static UserDefaultRec GetFromByteBufferUserDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		UserDefaultRec myRec = new UserDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.docName = GetBytes(myRecordByteBuffer, offset, 32, myRec.docName);
		myRec.filePathName = GetBytes(myRecordByteBuffer, offset, 256, myRec.filePathName);
		myRec.folderInfo = GetFromByteBufferFolderRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.folderInfo);
		myRec.displayInfo = GetFromByteBufferNotesDisplayRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.displayInfo);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 7, myRec.reserved_0Base);
		// By the sizes above, 32 + 256 + 12 + 268 + 28 = 596 bytes.
		if (RecordSizes.UserDefaultRec == 0) {
			RecordSizes.UserDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutUserDefaultRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, UserDefaultRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		PutBytes(myRecordByteBuffer, offset, 32, myRec.docName);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.filePathName);
		PutFolderRec(myRecordByteBuffer, offset, myRec.folderInfo);
		PutNotesDisplayRec(myRecordByteBuffer, offset, myRec.displayInfo);
		PutLongs(myRecordByteBuffer, offset, 7, myRec.reserved_0Base);
	}

	public static ByteBuffer GetByteBufferFromUserDefaultRec(UserDefaultRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutUserDefaultRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(UserDefaultRec myRec) {
		if (RecordSizes.UserDefaultRec == 0) {
			GetFromByteBufferUserDefaultRec(null, 0);
		}
		return RecordSizes.UserDefaultRec;
	}

	public static DefaultRec GetFromByteBufferDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		DefaultRec myRec = new DefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		// Ten 8-byte fields open the record.
		myRec.citMkContent1 = GetBytes(myRecordByteBuffer, offset, 8, myRec.citMkContent1);
		myRec.citMkContent2 = GetBytes(myRecordByteBuffer, offset, 8, myRec.citMkContent2);
		myRec.citMkContRef1 = GetBytes(myRecordByteBuffer, offset, 8, myRec.citMkContRef1);
		myRec.citMkContRef2 = GetBytes(myRecordByteBuffer, offset, 8, myRec.citMkContRef2);
		myRec.citMkcitationRef1 = GetBytes(myRecordByteBuffer, offset, 8, myRec.citMkcitationRef1);
		myRec.citMkcitationRef2 = GetBytes(myRecordByteBuffer, offset, 8, myRec.citMkcitationRef2);
		myRec.citMkBiblioContent1 = GetBytes(myRecordByteBuffer, offset, 8, myRec.citMkBiblioContent1);
		myRec.citMkBiblioContent2 = GetBytes(myRecordByteBuffer, offset, 8, myRec.citMkBiblioContent2);
		myRec.citMkBiblioCitation1 = GetBytes(myRecordByteBuffer, offset, 8, myRec.citMkBiblioCitation1);
		myRec.citMkBiblioCitation2 = GetBytes(myRecordByteBuffer, offset, 8, myRec.citMkBiblioCitation2);
		myRec.preferredText = GetBytes(myRecordByteBuffer, offset, 32, myRec.preferredText);
		myRec.defaultDevotionalTool = GetBytes(myRecordByteBuffer, offset, 32, myRec.defaultDevotionalTool);
		myRec.printFontSize = GetInt(myRecordByteBuffer, offset, myRec.printFontSize);
		myRec.printSpacing = GetInt(myRecordByteBuffer, offset, myRec.printSpacing);
		myRec.rangeNum = GetInt(myRecordByteBuffer, offset, myRec.rangeNum);
		myRec.searchContextNumber = GetInt(myRecordByteBuffer, offset, myRec.searchContextNumber);
		myRec.fDiffDisplayType = GetLongInt(myRecordByteBuffer, offset, myRec.fDiffDisplayType);
		myRec.fDiffWordType = GetLongInt(myRecordByteBuffer, offset, myRec.fDiffWordType);
		myRec.fDiffInsertColor = GetLongInt(myRecordByteBuffer, offset, myRec.fDiffInsertColor);
		myRec.fDiffDeleteColor = GetLongInt(myRecordByteBuffer, offset, myRec.fDiffDeleteColor);
		myRec.fDiffReplaceColor = GetLongInt(myRecordByteBuffer, offset, myRec.fDiffReplaceColor);
		myRec.fIgnoreDiffHebrewCant = GetBoolean(myRecordByteBuffer, offset, myRec.fIgnoreDiffHebrewCant);
		myRec.fIgnoreDiffHebrewDiacr = GetBoolean(myRecordByteBuffer, offset, myRec.fIgnoreDiffHebrewDiacr);
		myRec.fIgnoreDiffGreekDiacr = GetBoolean(myRecordByteBuffer, offset, myRec.fIgnoreDiffGreekDiacr);
		myRec.fIgnoreDiffPunctuation = GetBoolean(myRecordByteBuffer, offset, myRec.fIgnoreDiffPunctuation);
		myRec.fIgnoreDiffMinorHebrewTags = GetBoolean(myRecordByteBuffer, offset, myRec.fIgnoreDiffMinorHebrewTags);
		myRec.fIgnoreDiffUpperCase = GetBoolean(myRecordByteBuffer, offset, myRec.fIgnoreDiffUpperCase);
		myRec.fSuppressSourceHiliting = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressSourceHiliting);
		myRec.fSuppressCrossHiliting = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressCrossHiliting);
		myRec.fieldTypeNum = GetInt(myRecordByteBuffer, offset, myRec.fieldTypeNum);
		myRec.openInitialWorkspaceWindow = GetBoolean(myRecordByteBuffer, offset, myRec.openInitialWorkspaceWindow);
		myRec.keepSameHyperWorkspace = GetBoolean(myRecordByteBuffer, offset, myRec.keepSameHyperWorkspace);
		myRec.citUseFullTextTitle = GetBoolean(myRecordByteBuffer, offset, myRec.citUseFullTextTitle);
		myRec.citShowSingleBlock = GetBoolean(myRecordByteBuffer, offset, myRec.citShowSingleBlock);
		myRec.citContentRef = GetInt(myRecordByteBuffer, offset, myRec.citContentRef);
		myRec.citShowAs = GetInt(myRecordByteBuffer, offset, myRec.citShowAs);
		myRec.citLocation = GetInt(myRecordByteBuffer, offset, myRec.citLocation);
		myRec.citUseNewCitationStyle = GetBoolean(myRecordByteBuffer, offset, myRec.citUseNewCitationStyle);
		myRec.citAbbrevCitationBkName = GetBoolean(myRecordByteBuffer, offset, myRec.citAbbrevCitationBkName);
		myRec.citAbbrevContentBkName = GetBoolean(myRecordByteBuffer, offset, myRec.citAbbrevContentBkName);
		myRec.citHideSuperscripts = GetBoolean(myRecordByteBuffer, offset, myRec.citHideSuperscripts);
		myRec.citIgnoreRefStyling = GetBoolean(myRecordByteBuffer, offset, myRec.citIgnoreRefStyling);
		myRec.citIncludeTextAbbrev = GetBoolean(myRecordByteBuffer, offset, myRec.citIncludeTextAbbrev);
		myRec.citPutToolDetailsAsFootnote = GetBoolean(myRecordByteBuffer, offset, myRec.citPutToolDetailsAsFootnote);
		myRec.citScaleFontSize = GetBoolean(myRecordByteBuffer, offset, myRec.citScaleFontSize);
		myRec.citSuppressPoetry = GetBoolean(myRecordByteBuffer, offset, myRec.citSuppressPoetry);
		myRec.citTheScaledFontSize = GetInt(myRecordByteBuffer, offset, myRec.citTheScaledFontSize);
		myRec.citToolCitationFormat = GetInt(myRecordByteBuffer, offset, myRec.citToolCitationFormat);
		myRec.citToolHideSuperscripts = GetBoolean(myRecordByteBuffer, offset, myRec.citToolHideSuperscripts);
		myRec.citToolScaleFontSize = GetBoolean(myRecordByteBuffer, offset, myRec.citToolScaleFontSize);
		myRec.citToolTheScaledFontSize = GetInt(myRecordByteBuffer, offset, myRec.citToolTheScaledFontSize);
		myRec.printAllBlackText = GetBoolean(myRecordByteBuffer, offset, myRec.printAllBlackText);
		myRec.printScaleGraphics = GetBoolean(myRecordByteBuffer, offset, myRec.printScaleGraphics);
		myRec.printInterleave = GetBoolean(myRecordByteBuffer, offset, myRec.printInterleave);
		myRec.printAllPanes = GetBoolean(myRecordByteBuffer, offset, myRec.printAllPanes);
		myRec.printPaneName = GetBoolean(myRecordByteBuffer, offset, myRec.printPaneName);
		myRec.printSearchHeading = GetBoolean(myRecordByteBuffer, offset, myRec.printSearchHeading);
		myRec.printShowPageNum = GetBoolean(myRecordByteBuffer, offset, myRec.printShowPageNum);
		myRec.printWindowWidth = GetBoolean(myRecordByteBuffer, offset, myRec.printWindowWidth);
		myRec.usePrintDefaultFontSize = GetBoolean(myRecordByteBuffer, offset, myRec.usePrintDefaultFontSize);
		myRec.useMMPrintUnits = GetBoolean(myRecordByteBuffer, offset, myRec.useMMPrintUnits);
		// The margins are read as singles.
		myRec.leftMargin = GetSingle(myRecordByteBuffer, offset, myRec.leftMargin);
		myRec.rightMargin = GetSingle(myRecordByteBuffer, offset, myRec.rightMargin);
		myRec.topMargin = GetSingle(myRecordByteBuffer, offset, myRec.topMargin);
		myRec.bottomMargin = GetSingle(myRecordByteBuffer, offset, myRec.bottomMargin);
		myRec.printPaneSpacing = GetSingle(myRecordByteBuffer, offset, myRec.printPaneSpacing);
		myRec.syncInfoPropertyListSize = GetLongInt(myRecordByteBuffer, offset, myRec.syncInfoPropertyListSize);
		myRec.addAutoContext = GetBoolean(myRecordByteBuffer, offset, myRec.addAutoContext);
		myRec.fKeyNumHilitingColor = GetLongInt(myRecordByteBuffer, offset, myRec.fKeyNumHilitingColor);
		myRec.autoUpdateInterval = GetInt(myRecordByteBuffer, offset, myRec.autoUpdateInterval);
		// lastUpdateTime is an 8-byte double.
		myRec.lastUpdateTime = GetDouble(myRecordByteBuffer, offset, myRec.lastUpdateTime);
		myRec.automaticUpdate = GetBoolean(myRecordByteBuffer, offset, myRec.automaticUpdate);
		myRec.tlgIsUnlocked = GetBoolean(myRecordByteBuffer, offset, myRec.tlgIsUnlocked);
		myRec.mtlxxInterlinearDBIsUnlocked = GetBoolean(myRecordByteBuffer, offset, myRec.mtlxxInterlinearDBIsUnlocked);
		myRec.requireSelectionToAmplify = GetBoolean(myRecordByteBuffer, offset, myRec.requireSelectionToAmplify);
		myRec.userToolEditSize = GetInt(myRecordByteBuffer, offset, myRec.userToolEditSize);
		// printInfo is 30 longs, the slots that FillDefaultInfo copies the print record into.
		myRec.printInfo = GetLongs(myRecordByteBuffer, offset, 30, myRec.printInfo);
		myRec.isNightMode = GetBoolean(myRecordByteBuffer, offset, myRec.isNightMode);
		myRec.settingsMigratedToAppSupport = GetBoolean(myRecordByteBuffer, offset, myRec.settingsMigratedToAppSupport);
		myRec.defaultStartupMode = GetInt(myRecordByteBuffer, offset, myRec.defaultStartupMode);
		myRec.maxNumZones = GetInt(myRecordByteBuffer, offset, myRec.maxNumZones);
		myRec.amplifyPos = GetPoint(myRecordByteBuffer, offset, myRec.amplifyPos);
		myRec.parseFloatPos = GetPoint(myRecordByteBuffer, offset, myRec.parseFloatPos);
		myRec.horizAmplifyPos = GetPoint(myRecordByteBuffer, offset, myRec.horizAmplifyPos);
		myRec.superHebrewClip = GetBoolean(myRecordByteBuffer, offset, myRec.superHebrewClip);
		myRec.superGreekClip = GetBoolean(myRecordByteBuffer, offset, myRec.superGreekClip);
		myRec.reverseHebrewClip = GetBoolean(myRecordByteBuffer, offset, myRec.reverseHebrewClip);
		myRec.stripHebrewExport = GetBoolean(myRecordByteBuffer, offset, myRec.stripHebrewExport);
		myRec.stripGreekExport = GetBoolean(myRecordByteBuffer, offset, myRec.stripGreekExport);
		myRec.newStripHebrewExport = GetInt(myRecordByteBuffer, offset, myRec.newStripHebrewExport);
		myRec.hebrewExportConvert = GetInt(myRecordByteBuffer, offset, myRec.hebrewExportConvert);
		myRec.greekExportConvert = GetInt(myRecordByteBuffer, offset, myRec.greekExportConvert);
		myRec.hebrewSwitchToLiteral = GetInt(myRecordByteBuffer, offset, myRec.hebrewSwitchToLiteral);
		myRec.preserveOriginalGreekDiacriticals = GetBoolean(myRecordByteBuffer, offset, myRec.preserveOriginalGreekDiacriticals);
		myRec.exportUnicode = GetBoolean(myRecordByteBuffer, offset, myRec.exportUnicode);
		myRec.unicodeExportDefaultFontColor = GetInt(myRecordByteBuffer, offset, myRec.unicodeExportDefaultFontColor);
		myRec.unicodeExportUseDefaultFontColor = GetBoolean(myRecordByteBuffer, offset, myRec.unicodeExportUseDefaultFontColor);
		myRec.unicodeExportUseDefaultFont = GetInt(myRecordByteBuffer, offset, myRec.unicodeExportUseDefaultFont);
		myRec.useEuropeanVerseNotation = GetBoolean(myRecordByteBuffer, offset, myRec.useEuropeanVerseNotation);
		myRec.useSBLAbbreviations = GetBoolean(myRecordByteBuffer, offset, myRec.useSBLAbbreviations);
		myRec.useGreekKeyboard = GetBoolean(myRecordByteBuffer, offset, myRec.useGreekKeyboard);
		myRec.useIsraeliKeyboard = GetBoolean(myRecordByteBuffer, offset, myRec.useIsraeliKeyboard);
		myRec.turnOffTextSmoothing = GetBoolean(myRecordByteBuffer, offset, myRec.turnOffTextSmoothing);
		myRec.useHorizResourcePalette = GetBoolean(myRecordByteBuffer, offset, myRec.useHorizResourcePalette);
		myRec.useWhitePictureBackground = GetBoolean(myRecordByteBuffer, offset, myRec.useWhitePictureBackground);
		myRec.hideFontBar = GetBoolean(myRecordByteBuffer, offset, myRec.hideFontBar);
		myRec.hyperlinkToRef = GetBoolean(myRecordByteBuffer, offset, myRec.hyperlinkToRef);
		myRec.suppressWarnings = GetBoolean(myRecordByteBuffer, offset, myRec.suppressWarnings);
		myRec.suppressSaveWarning = GetBoolean(myRecordByteBuffer, offset, myRec.suppressSaveWarning);
		myRec.suppressTextInfo = GetBoolean(myRecordByteBuffer, offset, myRec.suppressTextInfo);
		myRec.suppressDragDrop = GetBoolean(myRecordByteBuffer, offset, myRec.suppressDragDrop);
		myRec.suppressAutosize = GetBoolean(myRecordByteBuffer, offset, myRec.suppressAutosize);
		myRec.suppressStickyBevelMenus = GetBoolean(myRecordByteBuffer, offset, myRec.suppressStickyBevelMenus);
		myRec.suppressSplashScreen = GetBoolean(myRecordByteBuffer, offset, myRec.suppressSplashScreen);
		myRec.useOldPaletteControl = GetBoolean(myRecordByteBuffer, offset, myRec.useOldPaletteControl);
		myRec.defaultFlexSearch = GetBoolean(myRecordByteBuffer, offset, myRec.defaultFlexSearch);
		myRec.ignoreMouseClickToAdvanceSlide = GetBoolean(myRecordByteBuffer, offset, myRec.ignoreMouseClickToAdvanceSlide);
		myRec.assistantStartupHasBeenAsked = GetBoolean(myRecordByteBuffer, offset, myRec.assistantStartupHasBeenAsked);
		myRec.assistantDoNotShowOnStartup = GetBoolean(myRecordByteBuffer, offset, myRec.assistantDoNotShowOnStartup);
		myRec.assistantFindDefault = GetInt(myRecordByteBuffer, offset, myRec.assistantFindDefault);
		myRec.assistantPos = GetPoint(myRecordByteBuffer, offset, myRec.assistantPos);
		myRec.smoothScrolling = GetInt(myRecordByteBuffer, offset, myRec.smoothScrolling);
		myRec.browserFontSize = GetInt(myRecordByteBuffer, offset, myRec.browserFontSize);
		myRec.shortReserved_0Base = GetLongs(myRecordByteBuffer, offset, 3, myRec.shortReserved_0Base);
		myRec.shortReserved2_0Base = GetLongs(myRecordByteBuffer, offset, 2, myRec.shortReserved2_0Base);
		myRec.autoGkHebAccents = GetBoolean(myRecordByteBuffer, offset, myRec.autoGkHebAccents);
		myRec.autoGkHebEnding = GetBoolean(myRecordByteBuffer, offset, myRec.autoGkHebEnding);
		myRec.bFiller = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller);
		// Eight arrays of 30 longs are read one after another; the outer array must already have 8
		// slots.
		for (int i = 0; i < 8; i++) {
			myRec.reserved_0Base[i] = GetLongs(myRecordByteBuffer, offset, 30, myRec.reserved_0Base[i]);
		}
		myRec.fHilitePalettePos = GetPoint(myRecordByteBuffer, offset, myRec.fHilitePalettePos);
		myRec.fHilitePaletteSize = GetPoint(myRecordByteBuffer, offset, myRec.fHilitePaletteSize);
		myRec.fHiliteWatermarkItemOffset = GetLongInt(myRecordByteBuffer, offset, myRec.fHiliteWatermarkItemOffset);
		// Kept as a String: an empty stored field leaves the value the new record has.
		myRec.fCurrentHiliteFile = GetString(myRecordByteBuffer, offset, 32, myRec.fCurrentHiliteFile);
		myRec.fHasFloatingHilite = GetBoolean(myRecordByteBuffer, offset, myRec.fHasFloatingHilite);
		myRec.fHideHiliteWatermarkIcons = GetBoolean(myRecordByteBuffer, offset, myRec.fHideHiliteWatermarkIcons);
		if (RecordSizes.DefaultRec == 0) {
			RecordSizes.DefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutDefaultRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, DefaultRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Must stay field for field in step with GetFromByteBufferDefaultRec; one field out of
		// order shifts every field after it.
		PutBytes(myRecordByteBuffer, offset, 8, myRec.citMkContent1);
		PutBytes(myRecordByteBuffer, offset, 8, myRec.citMkContent2);
		PutBytes(myRecordByteBuffer, offset, 8, myRec.citMkContRef1);
		PutBytes(myRecordByteBuffer, offset, 8, myRec.citMkContRef2);
		PutBytes(myRecordByteBuffer, offset, 8, myRec.citMkcitationRef1);
		PutBytes(myRecordByteBuffer, offset, 8, myRec.citMkcitationRef2);
		PutBytes(myRecordByteBuffer, offset, 8, myRec.citMkBiblioContent1);
		PutBytes(myRecordByteBuffer, offset, 8, myRec.citMkBiblioContent2);
		PutBytes(myRecordByteBuffer, offset, 8, myRec.citMkBiblioCitation1);
		PutBytes(myRecordByteBuffer, offset, 8, myRec.citMkBiblioCitation2);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.preferredText);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.defaultDevotionalTool);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.printFontSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.printSpacing);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.rangeNum);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.searchContextNumber);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fDiffDisplayType);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fDiffWordType);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fDiffInsertColor);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fDiffDeleteColor);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fDiffReplaceColor);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fIgnoreDiffHebrewCant);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fIgnoreDiffHebrewDiacr);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fIgnoreDiffGreekDiacr);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fIgnoreDiffPunctuation);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fIgnoreDiffMinorHebrewTags);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fIgnoreDiffUpperCase);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressSourceHiliting);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressCrossHiliting);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fieldTypeNum);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.openInitialWorkspaceWindow);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.keepSameHyperWorkspace);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.citUseFullTextTitle);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.citShowSingleBlock);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.citContentRef);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.citShowAs);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.citLocation);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.citUseNewCitationStyle);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.citAbbrevCitationBkName);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.citAbbrevContentBkName);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.citHideSuperscripts);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.citIgnoreRefStyling);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.citIncludeTextAbbrev);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.citPutToolDetailsAsFootnote);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.citScaleFontSize);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.citSuppressPoetry);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.citTheScaledFontSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.citToolCitationFormat);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.citToolHideSuperscripts);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.citToolScaleFontSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.citToolTheScaledFontSize);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.printAllBlackText);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.printScaleGraphics);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.printInterleave);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.printAllPanes);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.printPaneName);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.printSearchHeading);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.printShowPageNum);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.printWindowWidth);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.usePrintDefaultFontSize);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.useMMPrintUnits);
		ByteBufferReaderWriter.SetSingleValue(myRecordByteBuffer, offset, myRec.leftMargin);
		ByteBufferReaderWriter.SetSingleValue(myRecordByteBuffer, offset, myRec.rightMargin);
		ByteBufferReaderWriter.SetSingleValue(myRecordByteBuffer, offset, myRec.topMargin);
		ByteBufferReaderWriter.SetSingleValue(myRecordByteBuffer, offset, myRec.bottomMargin);
		ByteBufferReaderWriter.SetSingleValue(myRecordByteBuffer, offset, myRec.printPaneSpacing);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.syncInfoPropertyListSize);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.addAutoContext);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fKeyNumHilitingColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.autoUpdateInterval);
		ByteBufferReaderWriter.SetDoubleValue(myRecordByteBuffer, offset, myRec.lastUpdateTime);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.automaticUpdate);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.tlgIsUnlocked);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.mtlxxInterlinearDBIsUnlocked);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.requireSelectionToAmplify);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.userToolEditSize);
		PutLongs(myRecordByteBuffer, offset, 30, myRec.printInfo);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.isNightMode);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.settingsMigratedToAppSupport);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.defaultStartupMode);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.maxNumZones);
		PutPoint(myRecordByteBuffer, offset, myRec.amplifyPos);
		PutPoint(myRecordByteBuffer, offset, myRec.parseFloatPos);
		PutPoint(myRecordByteBuffer, offset, myRec.horizAmplifyPos);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.superHebrewClip);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.superGreekClip);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.reverseHebrewClip);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.stripHebrewExport);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.stripGreekExport);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.newStripHebrewExport);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.hebrewExportConvert);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.greekExportConvert);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.hebrewSwitchToLiteral);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.preserveOriginalGreekDiacriticals);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.exportUnicode);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.unicodeExportDefaultFontColor);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.unicodeExportUseDefaultFontColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.unicodeExportUseDefaultFont);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.useEuropeanVerseNotation);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.useSBLAbbreviations);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.useGreekKeyboard);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.useIsraeliKeyboard);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.turnOffTextSmoothing);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.useHorizResourcePalette);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.useWhitePictureBackground);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.hideFontBar);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.hyperlinkToRef);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.suppressWarnings);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.suppressSaveWarning);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.suppressTextInfo);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.suppressDragDrop);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.suppressAutosize);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.suppressStickyBevelMenus);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.suppressSplashScreen);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.useOldPaletteControl);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.defaultFlexSearch);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.ignoreMouseClickToAdvanceSlide);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.assistantStartupHasBeenAsked);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.assistantDoNotShowOnStartup);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.assistantFindDefault);
		PutPoint(myRecordByteBuffer, offset, myRec.assistantPos);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.smoothScrolling);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.browserFontSize);
		PutLongs(myRecordByteBuffer, offset, 3, myRec.shortReserved_0Base);
		PutLongs(myRecordByteBuffer, offset, 2, myRec.shortReserved2_0Base);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.autoGkHebAccents);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.autoGkHebEnding);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.bFiller);
		for (int i = 0; i < 8; i++) {
			PutLongs(myRecordByteBuffer, offset, 30, myRec.reserved_0Base[i]);
		}
		PutPoint(myRecordByteBuffer, offset, myRec.fHilitePalettePos);
		PutPoint(myRecordByteBuffer, offset, myRec.fHilitePaletteSize);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fHiliteWatermarkItemOffset);
		// The String becomes a 31-character field again for PutBytes, and null is written as
		// empty.
		PutBytes(myRecordByteBuffer, offset, 32, zenroVio.__Global.StrToByteArray(myRec.fCurrentHiliteFile != null ? myRec.fCurrentHiliteFile : "", 31));
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHasFloatingHilite);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideHiliteWatermarkIcons);
	}

	public static ByteBuffer GetByteBufferFromDefaultRec(DefaultRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutDefaultRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(DefaultRec myRec) {
		if (RecordSizes.DefaultRec == 0) {
			GetFromByteBufferDefaultRec(null, 0);
		}
		return RecordSizes.DefaultRec;
	}

	public static ExtraDefaultRec GetFromByteBufferExtraDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		ExtraDefaultRec myRec = new ExtraDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		// The field order here fixes the layout, as with every decoder in this class.
		myRec.fDefaultSearchText = GetBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultSearchText);
		myRec.fUseEditDefaultFontMenu = GetBoolean(myRecordByteBuffer, offset, myRec.fUseEditDefaultFontMenu);
		myRec.fSuppressInstantSyntax = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressInstantSyntax);
		myRec.fSuppressInstantRoot = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressInstantRoot);
		myRec.fSyntaxDefaultStyle = GetByte(myRecordByteBuffer, offset, myRec.fSyntaxDefaultStyle);
		myRec.fSyntaxDefaultSize = GetInt(myRecordByteBuffer, offset, myRec.fSyntaxDefaultSize);
		myRec.fSyntaxDefaultColor = GetInt(myRecordByteBuffer, offset, myRec.fSyntaxDefaultColor);
		myRec.fHebrewSyntaxDatabase = GetInt(myRecordByteBuffer, offset, myRec.fHebrewSyntaxDatabase);
		myRec.fResolveSyncConflictsAutomatically = GetBoolean(myRecordByteBuffer, offset, myRec.fResolveSyncConflictsAutomatically);
		myRec.fForceATSUIRendering = GetBoolean(myRecordByteBuffer, offset, myRec.fForceATSUIRendering);
		myRec.fLibraryAsPopover = GetBoolean(myRecordByteBuffer, offset, myRec.fLibraryAsPopover);
		myRec.fAmplifyShowLanguage = GetBoolean(myRecordByteBuffer, offset, myRec.fAmplifyShowLanguage);
		myRec.fLibrarySearchMode = GetInt(myRecordByteBuffer, offset, myRec.fLibrarySearchMode);
		myRec.iFiller2 = GetInt(myRecordByteBuffer, offset, myRec.iFiller2);
		myRec.fToolbarSearchAllField = GetInt(myRecordByteBuffer, offset, myRec.fToolbarSearchAllField);
		myRec.fToolbarSearchAllLanguage = GetInt(myRecordByteBuffer, offset, myRec.fToolbarSearchAllLanguage);
		myRec.fAmplifyShowMyStuff = GetBoolean(myRecordByteBuffer, offset, myRec.fAmplifyShowMyStuff);
		myRec.fAmplifyShowTexts = GetBoolean(myRecordByteBuffer, offset, myRec.fAmplifyShowTexts);
		myRec.fAmplifyShowBackgrounds = GetBoolean(myRecordByteBuffer, offset, myRec.fAmplifyShowBackgrounds);
		myRec.fAmplifyShowTools = GetBoolean(myRecordByteBuffer, offset, myRec.fAmplifyShowTools);
		// Sixteen flags, one byte each.
		myRec.fHideInAmplify_0Base = GetBools(myRecordByteBuffer, offset, 16, myRec.fHideInAmplify_0Base);
		myRec.fAssistantWasOpen = GetBoolean(myRecordByteBuffer, offset, myRec.fAssistantWasOpen);
		myRec.fAllowMultipleEditWindows = GetBoolean(myRecordByteBuffer, offset, myRec.fAllowMultipleEditWindows);
		myRec.fInstantOrientationIsVertical = GetBoolean(myRecordByteBuffer, offset, myRec.fInstantOrientationIsVertical);
		myRec.fInstantDetailsIsFloating = GetBoolean(myRecordByteBuffer, offset, myRec.fInstantDetailsIsFloating);
		myRec.fInstantSize = GetPoint(myRecordByteBuffer, offset, myRec.fInstantSize);
		myRec.fNewDlgPos = GetPoint(myRecordByteBuffer, offset, myRec.fNewDlgPos);
		myRec.fDoInstantDetailsFade = GetBoolean(myRecordByteBuffer, offset, myRec.fDoInstantDetailsFade);
		myRec.fAddInstantDetailsToNewWorkspace = GetBoolean(myRecordByteBuffer, offset, myRec.fAddInstantDetailsToNewWorkspace);
		myRec.fAddLibraryToNewWorkspace = GetBoolean(myRecordByteBuffer, offset, myRec.fAddLibraryToNewWorkspace);
		myRec.fHasNonDefaultAccFilesFolderPath = GetBoolean(myRecordByteBuffer, offset, myRec.fHasNonDefaultAccFilesFolderPath);
		// The user files folder path is a 256-byte field.
		myRec.fAccordanceUserFilesFolderPathName = GetBytes(myRecordByteBuffer, offset, 256, myRec.fAccordanceUserFilesFolderPathName);
		myRec.fHideTabAreaForSingleTab = GetBoolean(myRecordByteBuffer, offset, myRec.fHideTabAreaForSingleTab);
		myRec.fHideInstantEnglishWord = GetBoolean(myRecordByteBuffer, offset, myRec.fHideInstantEnglishWord);
		myRec.fHideInstantKeyWord = GetBoolean(myRecordByteBuffer, offset, myRec.fHideInstantKeyWord);
		myRec.fHideInstantKeyLemma = GetBoolean(myRecordByteBuffer, offset, myRec.fHideInstantKeyLemma);
		myRec.fHideInstantKeyTransliterate = GetBoolean(myRecordByteBuffer, offset, myRec.fHideInstantKeyTransliterate);
		myRec.fHideInstantKeyParsing = GetBoolean(myRecordByteBuffer, offset, myRec.fHideInstantKeyParsing);
		myRec.fForceLastNotesFileDialog = GetBoolean(myRecordByteBuffer, offset, myRec.fForceLastNotesFileDialog);
		myRec.fAllowSearchPaneToNotDisplay = GetBoolean(myRecordByteBuffer, offset, myRec.fAllowSearchPaneToNotDisplay);
		myRec.fUnicodeExportDefaultFont = GetBytes(myRecordByteBuffer, offset, 256, myRec.fUnicodeExportDefaultFont);
		myRec.fUseReadingDefaultTextSettings = GetBoolean(myRecordByteBuffer, offset, myRec.fUseReadingDefaultTextSettings);
		myRec.fReadingDefaultTextSize = GetInt(myRecordByteBuffer, offset, myRec.fReadingDefaultTextSize);
		myRec.fUseReadingDefaultTextSize = GetBoolean(myRecordByteBuffer, offset, myRec.fUseReadingDefaultTextSize);
		myRec.fSpeechDefaultName = GetBytes(myRecordByteBuffer, offset, 256, myRec.fSpeechDefaultName);
		myRec.fSpeechDefaultRate = GetLongInt(myRecordByteBuffer, offset, myRec.fSpeechDefaultRate);
		myRec.fHighestProgramVersion = GetLongInt(myRecordByteBuffer, offset, myRec.fHighestProgramVersion);
		myRec.bFiller = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller);
		myRec.deprecatedBFiller = GetBoolean(myRecordByteBuffer, offset, myRec.deprecatedBFiller);
		myRec.deprecatedBFiller1 = GetBoolean(myRecordByteBuffer, offset, myRec.deprecatedBFiller1);
		myRec.fMapToolDefaultName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fMapToolDefaultName);
		myRec.fParallelDefaultName = GetBytes(myRecordByteBuffer, offset, 32, myRec.fParallelDefaultName);
		myRec.fShowAnalysisGraph = GetBoolean(myRecordByteBuffer, offset, myRec.fShowAnalysisGraph);
		myRec.fShowAnalysisPieGraph = GetBoolean(myRecordByteBuffer, offset, myRec.fShowAnalysisPieGraph);
		myRec.fShowAnalysisBarGraph = GetBoolean(myRecordByteBuffer, offset, myRec.fShowAnalysisBarGraph);
		myRec.fShowBookBarGraph = GetBoolean(myRecordByteBuffer, offset, myRec.fShowBookBarGraph);
		myRec.fShowHitsGraph = GetBoolean(myRecordByteBuffer, offset, myRec.fShowHitsGraph);
		myRec.fShowSearchTable = GetBoolean(myRecordByteBuffer, offset, myRec.fShowSearchTable);
		myRec.fShowSearchGraph = GetBoolean(myRecordByteBuffer, offset, myRec.fShowSearchGraph);
		myRec.fShowSearchConcord = GetBoolean(myRecordByteBuffer, offset, myRec.fShowSearchConcord);
		myRec.fShowSearchAnalysis = GetBoolean(myRecordByteBuffer, offset, myRec.fShowSearchAnalysis);
		myRec.fShowInstantLemma = GetBoolean(myRecordByteBuffer, offset, myRec.fShowInstantLemma);
		myRec.fShowInstantFullWords = GetBoolean(myRecordByteBuffer, offset, myRec.fShowInstantFullWords);
		myRec.fShowInstantGloss = GetBoolean(myRecordByteBuffer, offset, myRec.fShowInstantGloss);
		myRec.fShowInstantTransliterate = GetBoolean(myRecordByteBuffer, offset, myRec.fShowInstantTransliterate);
		myRec.fShowInstantParse = GetBoolean(myRecordByteBuffer, offset, myRec.fShowInstantParse);
		myRec.fShowInstantInflect = GetBoolean(myRecordByteBuffer, offset, myRec.fShowInstantInflect);
		myRec.fEULARevNum = GetLongInt(myRecordByteBuffer, offset, myRec.fEULARevNum);
		myRec.fShowMoreSearchOptions = GetBoolean(myRecordByteBuffer, offset, myRec.fShowMoreSearchOptions);
		myRec.fHideTimelineInAmplify = GetBoolean(myRecordByteBuffer, offset, myRec.fHideTimelineInAmplify);
		myRec.fHideAddNotePencil = GetBoolean(myRecordByteBuffer, offset, myRec.fHideAddNotePencil);
		myRec.fInstantClickHoldDelay = GetInt(myRecordByteBuffer, offset, myRec.fInstantClickHoldDelay);
		myRec.fSuppressInstantKeyInfo = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressInstantKeyInfo);
		myRec.fSuppressInstantClickAndHold = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressInstantClickAndHold);
		myRec.fHideInstalledItems = GetBoolean(myRecordByteBuffer, offset, myRec.fHideInstalledItems);
		myRec.fNumGlobalSearch = GetInt(myRecordByteBuffer, offset, myRec.fNumGlobalSearch);
		myRec.fUseNotesPlainQuotes = GetBoolean(myRecordByteBuffer, offset, myRec.fUseNotesPlainQuotes);
		myRec.fSyncRegularity = GetInt(myRecordByteBuffer, offset, myRec.fSyncRegularity);
		myRec.fOfferedSyncing = GetBoolean(myRecordByteBuffer, offset, myRec.fOfferedSyncing);
		myRec.fPaneTextWidthUnits = GetInt(myRecordByteBuffer, offset, myRec.fPaneTextWidthUnits);
		myRec.fPaneTextWidthInches = GetSingle(myRecordByteBuffer, offset, myRec.fPaneTextWidthInches);
		myRec.fOTInterlinearSource = GetBytes(myRecordByteBuffer, offset, 32, myRec.fOTInterlinearSource);
		myRec.fNTInterlinearSource = GetBytes(myRecordByteBuffer, offset, 32, myRec.fNTInterlinearSource);
		myRec.fKeyInterlinearSource = GetBytes(myRecordByteBuffer, offset, 32, myRec.fKeyInterlinearSource);
		myRec.fDiagramTextSize = GetInt(myRecordByteBuffer, offset, myRec.fDiagramTextSize);
		myRec.fDiagramVGridSpacing = GetInt(myRecordByteBuffer, offset, myRec.fDiagramVGridSpacing);
		myRec.fDiagramHGridSpacing = GetInt(myRecordByteBuffer, offset, myRec.fDiagramHGridSpacing);
		myRec.fDiagramHPages = GetInt(myRecordByteBuffer, offset, myRec.fDiagramHPages);
		myRec.fDiagramVPages = GetInt(myRecordByteBuffer, offset, myRec.fDiagramVPages);
		myRec.fViewDiagramBlack = GetBoolean(myRecordByteBuffer, offset, myRec.fViewDiagramBlack);
		myRec.fPrintDiagramBlack = GetBoolean(myRecordByteBuffer, offset, myRec.fPrintDiagramBlack);
		// Twelve shorts each for the Greek and the Hebrew diagram colors.
		myRec.fGreekDiagramColor = GetShorts(myRecordByteBuffer, offset, 12, myRec.fGreekDiagramColor);
		myRec.fHebrewDiagramColor = GetShorts(myRecordByteBuffer, offset, 12, myRec.fHebrewDiagramColor);
		myRec.fTimeReportFontSize = GetInt(myRecordByteBuffer, offset, myRec.fTimeReportFontSize);
		myRec.fZoneTitleCustomColor = GetRGBColor(myRecordByteBuffer, offset, myRec.fZoneTitleCustomColor);
		myRec.fZoneTitleColor = GetInt(myRecordByteBuffer, offset, myRec.fZoneTitleColor);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.fGroupCodes = GetLongs(myRecordByteBuffer, offset, 30, myRec.fGroupCodes);
		myRec.fSyntaxDefaultFont = GetBytes(myRecordByteBuffer, offset, 32, myRec.fSyntaxDefaultFont);
		myRec.fTextPalettePos = GetPoint(myRecordByteBuffer, offset, myRec.fTextPalettePos);
		myRec.fHilitePalettePos = GetPoint(myRecordByteBuffer, offset, myRec.fHilitePalettePos);
		myRec.fHilitePaletteSize = GetPoint(myRecordByteBuffer, offset, myRec.fHilitePaletteSize);
		myRec.fHiliteWatermarkItemOffset = GetInt(myRecordByteBuffer, offset, myRec.fHiliteWatermarkItemOffset);
		myRec.fHasFloatingHilite = GetBoolean(myRecordByteBuffer, offset, myRec.fHasFloatingHilite);
		myRec.fHideHiliteWatermarkIcons = GetBoolean(myRecordByteBuffer, offset, myRec.fHideHiliteWatermarkIcons);
		// Kept as raw bytes here, unlike DefaultRec, which converts its field of this name to a
		// String.
		myRec.fCurrentHiliteFile = GetBytes(myRecordByteBuffer, offset, 32, myRec.fCurrentHiliteFile);
		myRec.fSlideShowPalettePos = GetPoint(myRecordByteBuffer, offset, myRec.fSlideShowPalettePos);
		myRec.fKeyCharPalettePos = GetPoint(myRecordByteBuffer, offset, myRec.fKeyCharPalettePos);
		myRec.fKeyCharCheckBoxOff = GetShorts(myRecordByteBuffer, offset, 11, myRec.fKeyCharCheckBoxOff);
		myRec.fLastKeyCharFont = GetInt(myRecordByteBuffer, offset, myRec.fLastKeyCharFont);
		myRec.fHideNewWindowToolbar = GetBoolean(myRecordByteBuffer, offset, myRec.fHideNewWindowToolbar);
		myRec.fHideDiagramColorKey = GetBoolean(myRecordByteBuffer, offset, myRec.fHideDiagramColorKey);
		myRec.fIgnoreDiffHebrewCant = GetBoolean(myRecordByteBuffer, offset, myRec.fIgnoreDiffHebrewCant);
		myRec.fIgnoreDiffHebrewDiacr = GetBoolean(myRecordByteBuffer, offset, myRec.fIgnoreDiffHebrewDiacr);
		myRec.fIgnoreDiffGreekDiacr = GetBoolean(myRecordByteBuffer, offset, myRec.fIgnoreDiffGreekDiacr);
		myRec.fIgnoreDiffPunctuation = GetBoolean(myRecordByteBuffer, offset, myRec.fIgnoreDiffPunctuation);
		myRec.fIgnoreDiffMinorHebrewTags = GetBoolean(myRecordByteBuffer, offset, myRec.fIgnoreDiffMinorHebrewTags);
		myRec.fIgnoreDiffUpperCase = GetBoolean(myRecordByteBuffer, offset, myRec.fIgnoreDiffUpperCase);
		myRec.fSuppressSourceHiliting = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressSourceHiliting);
		myRec.fSuppressCrossHiliting = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressCrossHiliting);
		myRec.fDiffDeleteColor = GetInt(myRecordByteBuffer, offset, myRec.fDiffDeleteColor);
		myRec.fDiffReplaceColor = GetInt(myRecordByteBuffer, offset, myRec.fDiffReplaceColor);
		myRec.fDiffInsertColor = GetInt(myRecordByteBuffer, offset, myRec.fDiffInsertColor);
		myRec.fDiffDisplayType = GetInt(myRecordByteBuffer, offset, myRec.fDiffDisplayType);
		myRec.fDiffWordType = GetInt(myRecordByteBuffer, offset, myRec.fDiffWordType);
		myRec.fUseMaxPaneTextWidth = GetBoolean(myRecordByteBuffer, offset, myRec.fUseMaxPaneTextWidth);
		myRec.fPrintColumnsMode = GetInt(myRecordByteBuffer, offset, myRec.fPrintColumnsMode);
		myRec.fSearchReplacePartialWord = GetBoolean(myRecordByteBuffer, offset, myRec.fSearchReplacePartialWord);
		myRec.fSearchReplaceCaseSensitive = GetBoolean(myRecordByteBuffer, offset, myRec.fSearchReplaceCaseSensitive);
		myRec.fInstantFloatingSize = GetRect(myRecordByteBuffer, offset, myRec.fInstantFloatingSize);
		myRec.fLimitNewWorkspaceSize = GetBoolean(myRecordByteBuffer, offset, myRec.fLimitNewWorkspaceSize);
		myRec.fDefaultEnglishTool = GetBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultEnglishTool);
		myRec.fDefaultGreekTool = GetBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultGreekTool);
		myRec.fDefaultHebrewTool = GetBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultHebrewTool);
		myRec.fDefaultLatinTool = GetBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultLatinTool);
		myRec.fDefaultReferenceTool = GetBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultReferenceTool);
		myRec.fDefaultGreekKeyTool = GetBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultGreekKeyTool);
		myRec.fDefaultHebrewKeyTool = GetBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultHebrewKeyTool);
		myRec.fSearchAllDisplay = GetInt(myRecordByteBuffer, offset, myRec.fSearchAllDisplay);
		myRec.fSearchAllLanguage = GetInt(myRecordByteBuffer, offset, myRec.fSearchAllLanguage);
		myRec.fSearchAllGroup = GetInt(myRecordByteBuffer, offset, myRec.fSearchAllGroup);
		myRec.fSearchAllTextSizeIndex = GetInt(myRecordByteBuffer, offset, myRec.fSearchAllTextSizeIndex);
		myRec.fSearchAllSort = GetInt(myRecordByteBuffer, offset, myRec.fSearchAllSort);
		myRec.fUserFontSize = GetInt(myRecordByteBuffer, offset, myRec.fUserFontSize);
		myRec.fUserRefFontSize = GetInt(myRecordByteBuffer, offset, myRec.fUserRefFontSize);
		myRec.fInstantFontSize = GetInt(myRecordByteBuffer, offset, myRec.fInstantFontSize);
		myRec.fUserHyperColor = GetInt(myRecordByteBuffer, offset, myRec.fUserHyperColor);
		myRec.fUserHitsColor = GetInt(myRecordByteBuffer, offset, myRec.fUserHitsColor);
		myRec.fUserRefColor = GetInt(myRecordByteBuffer, offset, myRec.fUserRefColor);
		myRec.fUserNotesPopupColor = GetInt(myRecordByteBuffer, offset, myRec.fUserNotesPopupColor);
		myRec.fParallelsPopupColor = GetInt(myRecordByteBuffer, offset, myRec.fParallelsPopupColor);
		myRec.fBibleTextPopupColor = GetInt(myRecordByteBuffer, offset, myRec.fBibleTextPopupColor);
		myRec.fToolPopupColor = GetInt(myRecordByteBuffer, offset, myRec.fToolPopupColor);
		myRec.fKeyNumHilitingColor = GetInt(myRecordByteBuffer, offset, myRec.fKeyNumHilitingColor);
		myRec.fUserHyperStyle = GetByte(myRecordByteBuffer, offset, myRec.fUserHyperStyle);
		myRec.fUserHitsStyle = GetByte(myRecordByteBuffer, offset, myRec.fUserHitsStyle);
		myRec.fUserRefStyle = GetByte(myRecordByteBuffer, offset, myRec.fUserRefStyle);
		myRec.fToolsDefaultDisplay = GetInt(myRecordByteBuffer, offset, myRec.fToolsDefaultDisplay);
		myRec.fToolsDefaultDomain = GetInt(myRecordByteBuffer, offset, myRec.fToolsDefaultDomain);
		myRec.fFileCodeWarningCount = GetInt(myRecordByteBuffer, offset, myRec.fFileCodeWarningCount);
		myRec.fHasMapsInstalled = GetBoolean(myRecordByteBuffer, offset, myRec.fHasMapsInstalled);
		myRec.fHasTimesInstalled = GetBoolean(myRecordByteBuffer, offset, myRec.fHasTimesInstalled);
		myRec.fSuppressParallelOnEditNote = GetBoolean(myRecordByteBuffer, offset, myRec.fSuppressParallelOnEditNote);
		myRec.fInstalledBundledContentRevNum = GetInt(myRecordByteBuffer, offset, myRec.fInstalledBundledContentRevNum);
		myRec.fInstalledFontRevNum = GetLongInt(myRecordByteBuffer, offset, myRec.fInstalledFontRevNum);
		myRec.fDefaultUserNotes = GetBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultUserNotes);
		myRec.fDefaultUserNotesText = GetBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultUserNotesText);
		myRec.fUserNotesFont = GetBytes(myRecordByteBuffer, offset, 32, myRec.fUserNotesFont);
		myRec.fUserRefFont = GetBytes(myRecordByteBuffer, offset, 32, myRec.fUserRefFont);
		myRec.fLibraryWindowRect = GetRect(myRecordByteBuffer, offset, myRec.fLibraryWindowRect);
		myRec.fUserRegistrationInfo = GetBytes(myRecordByteBuffer, offset, 256, myRec.fUserRegistrationInfo);
		myRec.fUserToolsEditRect = GetRect(myRecordByteBuffer, offset, myRec.fUserToolsEditRect);
		myRec.fUserNotesEditRect = GetRect(myRecordByteBuffer, offset, myRec.fUserNotesEditRect);
		myRec.fLibraryMyStuffOpenStatus = GetBools(myRecordByteBuffer, offset, 16, myRec.fLibraryMyStuffOpenStatus);
		myRec.fGkTagOrder = GetShorts(myRecordByteBuffer, offset, 20, myRec.fGkTagOrder);
		myRec.fHebTagOrder = GetShorts(myRecordByteBuffer, offset, 20, myRec.fHebTagOrder);
		myRec.shortReserved3_0Base = GetLongs(myRecordByteBuffer, offset, 6, myRec.shortReserved3_0Base);
		// Ten arrays of 30 longs close the record, 1200 bytes in all; the outer array must hold 10
		// slots.
		for (int i = 0; i < 10; i++) {
			myRec.reserved_0Base[i] = GetLongs(myRecordByteBuffer, offset, 30, myRec.reserved_0Base[i]);
		}
		if (RecordSizes.ExtraDefaultRec == 0) {
			RecordSizes.ExtraDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutExtraDefaultRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, ExtraDefaultRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as GetFromByteBufferExtraDefaultRec; a change in one must be made in the
		// other.
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultSearchText);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fUseEditDefaultFontMenu);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressInstantSyntax);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressInstantRoot);
		ByteBufferReaderWriter.SetByteValue(myRecordByteBuffer, offset, myRec.fSyntaxDefaultStyle);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fSyntaxDefaultSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fSyntaxDefaultColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fHebrewSyntaxDatabase);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fResolveSyncConflictsAutomatically);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fForceATSUIRendering);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fLibraryAsPopover);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fAmplifyShowLanguage);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fLibrarySearchMode);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.iFiller2);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fToolbarSearchAllField);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fToolbarSearchAllLanguage);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fAmplifyShowMyStuff);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fAmplifyShowTexts);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fAmplifyShowBackgrounds);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fAmplifyShowTools);
		PutBools(myRecordByteBuffer, offset, 16, myRec.fHideInAmplify_0Base);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fAssistantWasOpen);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fAllowMultipleEditWindows);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fInstantOrientationIsVertical);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fInstantDetailsIsFloating);
		PutPoint(myRecordByteBuffer, offset, myRec.fInstantSize);
		PutPoint(myRecordByteBuffer, offset, myRec.fNewDlgPos);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fDoInstantDetailsFade);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fAddInstantDetailsToNewWorkspace);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fAddLibraryToNewWorkspace);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHasNonDefaultAccFilesFolderPath);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.fAccordanceUserFilesFolderPathName);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideTabAreaForSingleTab);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideInstantEnglishWord);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideInstantKeyWord);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideInstantKeyLemma);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideInstantKeyTransliterate);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideInstantKeyParsing);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fForceLastNotesFileDialog);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fAllowSearchPaneToNotDisplay);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.fUnicodeExportDefaultFont);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fUseReadingDefaultTextSettings);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fReadingDefaultTextSize);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fUseReadingDefaultTextSize);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.fSpeechDefaultName);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fSpeechDefaultRate);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fHighestProgramVersion);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.bFiller);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.deprecatedBFiller);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.deprecatedBFiller1);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fMapToolDefaultName);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fParallelDefaultName);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowAnalysisGraph);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowAnalysisPieGraph);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowAnalysisBarGraph);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowBookBarGraph);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowHitsGraph);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowSearchTable);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowSearchGraph);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowSearchConcord);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowSearchAnalysis);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowInstantLemma);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowInstantFullWords);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowInstantGloss);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowInstantTransliterate);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowInstantParse);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowInstantInflect);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fEULARevNum);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fShowMoreSearchOptions);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideTimelineInAmplify);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideAddNotePencil);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fInstantClickHoldDelay);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressInstantKeyInfo);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressInstantClickAndHold);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideInstalledItems);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fNumGlobalSearch);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fUseNotesPlainQuotes);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fSyncRegularity);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fOfferedSyncing);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fPaneTextWidthUnits);
		ByteBufferReaderWriter.SetSingleValue(myRecordByteBuffer, offset, myRec.fPaneTextWidthInches);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fOTInterlinearSource);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fNTInterlinearSource);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fKeyInterlinearSource);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDiagramTextSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDiagramVGridSpacing);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDiagramHGridSpacing);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDiagramHPages);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDiagramVPages);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fViewDiagramBlack);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fPrintDiagramBlack);
		PutShorts(myRecordByteBuffer, offset, 12, myRec.fGreekDiagramColor);
		PutShorts(myRecordByteBuffer, offset, 12, myRec.fHebrewDiagramColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fTimeReportFontSize);
		PutRGBColor(myRecordByteBuffer, offset, myRec.fZoneTitleCustomColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fZoneTitleColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.iFiller);
		PutLongs(myRecordByteBuffer, offset, 30, myRec.fGroupCodes);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fSyntaxDefaultFont);
		PutPoint(myRecordByteBuffer, offset, myRec.fTextPalettePos);
		PutPoint(myRecordByteBuffer, offset, myRec.fHilitePalettePos);
		PutPoint(myRecordByteBuffer, offset, myRec.fHilitePaletteSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fHiliteWatermarkItemOffset);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHasFloatingHilite);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideHiliteWatermarkIcons);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fCurrentHiliteFile);
		PutPoint(myRecordByteBuffer, offset, myRec.fSlideShowPalettePos);
		PutPoint(myRecordByteBuffer, offset, myRec.fKeyCharPalettePos);
		PutShorts(myRecordByteBuffer, offset, 11, myRec.fKeyCharCheckBoxOff);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fLastKeyCharFont);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideNewWindowToolbar);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHideDiagramColorKey);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fIgnoreDiffHebrewCant);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fIgnoreDiffHebrewDiacr);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fIgnoreDiffGreekDiacr);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fIgnoreDiffPunctuation);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fIgnoreDiffMinorHebrewTags);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fIgnoreDiffUpperCase);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressSourceHiliting);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressCrossHiliting);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDiffDeleteColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDiffReplaceColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDiffInsertColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDiffDisplayType);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fDiffWordType);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fUseMaxPaneTextWidth);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fPrintColumnsMode);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSearchReplacePartialWord);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSearchReplaceCaseSensitive);
		PutRect(myRecordByteBuffer, offset, myRec.fInstantFloatingSize);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fLimitNewWorkspaceSize);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultEnglishTool);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultGreekTool);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultHebrewTool);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultLatinTool);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultReferenceTool);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultGreekKeyTool);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultHebrewKeyTool);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fSearchAllDisplay);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fSearchAllLanguage);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fSearchAllGroup);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fSearchAllTextSizeIndex);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fSearchAllSort);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fUserFontSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fUserRefFontSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fInstantFontSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fUserHyperColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fUserHitsColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fUserRefColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fUserNotesPopupColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fParallelsPopupColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fBibleTextPopupColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fToolPopupColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fKeyNumHilitingColor);
		ByteBufferReaderWriter.SetByteValue(myRecordByteBuffer, offset, myRec.fUserHyperStyle);
		ByteBufferReaderWriter.SetByteValue(myRecordByteBuffer, offset, myRec.fUserHitsStyle);
		ByteBufferReaderWriter.SetByteValue(myRecordByteBuffer, offset, myRec.fUserRefStyle);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fToolsDefaultDisplay);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fToolsDefaultDomain);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fFileCodeWarningCount);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHasMapsInstalled);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fHasTimesInstalled);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.fSuppressParallelOnEditNote);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.fInstalledBundledContentRevNum);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.fInstalledFontRevNum);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultUserNotes);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fDefaultUserNotesText);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fUserNotesFont);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fUserRefFont);
		PutRect(myRecordByteBuffer, offset, myRec.fLibraryWindowRect);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.fUserRegistrationInfo);
		PutRect(myRecordByteBuffer, offset, myRec.fUserToolsEditRect);
		PutRect(myRecordByteBuffer, offset, myRec.fUserNotesEditRect);
		PutBools(myRecordByteBuffer, offset, 16, myRec.fLibraryMyStuffOpenStatus);
		PutShorts(myRecordByteBuffer, offset, 20, myRec.fGkTagOrder);
		PutShorts(myRecordByteBuffer, offset, 20, myRec.fHebTagOrder);
		PutLongs(myRecordByteBuffer, offset, 6, myRec.shortReserved3_0Base);
		for (int i = 0; i < 10; i++) {
			PutLongs(myRecordByteBuffer, offset, 30, myRec.reserved_0Base[i]);
		}
	}

	public static ByteBuffer GetByteBufferFromExtraDefaultRec(ExtraDefaultRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutExtraDefaultRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(ExtraDefaultRec myRec) {
		if (RecordSizes.ExtraDefaultRec == 0) {
			GetFromByteBufferExtraDefaultRec(null, 0);
		}
		return RecordSizes.ExtraDefaultRec;
	}

	public static SearchRangeDefaultRec GetFromByteBufferSearchRangeDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		SearchRangeDefaultRec myRec = new SearchRangeDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.rangeName = GetBytes(myRecordByteBuffer, offset, 32, myRec.rangeName);
		myRec.rangeDefinition1 = GetBytes(myRecordByteBuffer, offset, 256, myRec.rangeDefinition1);
		myRec.rangeDefinition2 = GetBytes(myRecordByteBuffer, offset, 256, myRec.rangeDefinition2);
		myRec.folderInfo = GetFromByteBufferFolderRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.folderInfo);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 10, myRec.reserved_0Base);
		// By the sizes above, 32 + 256 + 256 + 12 + 40 = 596 bytes.
		if (RecordSizes.SearchRangeDefaultRec == 0) {
			RecordSizes.SearchRangeDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(SearchRangeDefaultRec myRec) {
		if (RecordSizes.SearchRangeDefaultRec == 0) {
			GetFromByteBufferSearchRangeDefaultRec(null, 0);
		}
		return RecordSizes.SearchRangeDefaultRec;
	}

	public static SearchAllSettingsRec GetFromByteBufferSearchAllSettingsRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		SearchAllSettingsRec myRec = new SearchAllSettingsRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.numTextNames = GetLongInt(myRecordByteBuffer, offset, myRec.numTextNames);
		myRec.groupName = GetBytes(myRecordByteBuffer, offset, 32, myRec.groupName);
		// Always 50 name slots, whatever numTextNames says, so the array needs 50 entries: 4 + 32
		// + 1600 = 1636 bytes.
		for (int i = 0; i < 50; i++) {
			myRec.textNames_0Base[i] = GetBytes(myRecordByteBuffer, offset, 32, myRec.textNames_0Base[i]);
		}
		if (RecordSizes.SearchAllSettingsRec == 0) {
			RecordSizes.SearchAllSettingsRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(SearchAllSettingsRec myRec) {
		if (RecordSizes.SearchAllSettingsRec == 0) {
			GetFromByteBufferSearchAllSettingsRec(null, 0);
		}
		return RecordSizes.SearchAllSettingsRec;
	}

	public static RecentModulesRec GetFromByteBufferRecentModulesRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		RecentModulesRec myRec = new RecentModulesRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.modName = GetBytes(myRecordByteBuffer, offset, 32, myRec.modName);
		myRec.modSearchString = GetBytes(myRecordByteBuffer, offset, 256, myRec.modSearchString);
		myRec.modType = GetInt(myRecordByteBuffer, offset, myRec.modType);
		myRec.modSearchField = GetInt(myRecordByteBuffer, offset, myRec.modSearchField);
		myRec.modDisplayIndex = GetLongInt(myRecordByteBuffer, offset, myRec.modDisplayIndex);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 100, myRec.reserved_0Base);
		// By the sizes above, 32 + 256 + 2 + 2 + 4 + 400 = 696 bytes.
		if (RecordSizes.RecentModulesRec == 0) {
			RecordSizes.RecentModulesRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutRecentModulesRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, RecentModulesRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		PutBytes(myRecordByteBuffer, offset, 32, myRec.modName);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.modSearchString);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.modType);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.modSearchField);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offset, myRec.modDisplayIndex);
		PutLongs(myRecordByteBuffer, offset, 100, myRec.reserved_0Base);
	}

	public static ByteBuffer GetByteBufferFromRecentModulesRec(RecentModulesRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutRecentModulesRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(RecentModulesRec myRec) {
		if (RecordSizes.RecentModulesRec == 0) {
			GetFromByteBufferRecentModulesRec(null, 0);
		}
		return RecordSizes.RecentModulesRec;
	}

	public static ModuleFavoritesDefaultRec GetFromByteBufferModuleFavoritesDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		ModuleFavoritesDefaultRec myRec = new ModuleFavoritesDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.docName = GetBytes(myRecordByteBuffer, offset, 32, myRec.docName);
		myRec.folderInfo = GetFromByteBufferFolderRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.folderInfo);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 10, myRec.reserved_0Base);
		// A name, a folder record and 10 longs: 32 + 12 + 40 = 84 bytes.
		if (RecordSizes.ModuleFavoritesDefaultRec == 0) {
			RecordSizes.ModuleFavoritesDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(ModuleFavoritesDefaultRec myRec) {
		if (RecordSizes.ModuleFavoritesDefaultRec == 0) {
			GetFromByteBufferModuleFavoritesDefaultRec(null, 0);
		}
		return RecordSizes.ModuleFavoritesDefaultRec;
	}

	public static WorkspaceFavoriteDefaultRec GetFromByteBufferWorkspaceFavoriteDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		WorkspaceFavoriteDefaultRec myRec = new WorkspaceFavoriteDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.workspaceName = GetBytes(myRecordByteBuffer, offset, 32, myRec.workspaceName);
		myRec.workspacePathName = GetBytes(myRecordByteBuffer, offset, 256, myRec.workspacePathName);
		myRec.folderInfo = GetFromByteBufferFolderRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.folderInfo);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 10, myRec.reserved_0Base);
		// By the sizes above, 32 + 256 + 12 + 40 = 340 bytes.
		if (RecordSizes.WorkspaceFavoriteDefaultRec == 0) {
			RecordSizes.WorkspaceFavoriteDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(WorkspaceFavoriteDefaultRec myRec) {
		if (RecordSizes.WorkspaceFavoriteDefaultRec == 0) {
			GetFromByteBufferWorkspaceFavoriteDefaultRec(null, 0);
		}
		return RecordSizes.WorkspaceFavoriteDefaultRec;
	}

	public static SyntaxDefaultRec GetFromByteBufferSyntaxDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		SyntaxDefaultRec myRec = new SyntaxDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.docName = GetBytes(myRecordByteBuffer, offset, 32, myRec.docName);
		myRec.morphTextName = GetBytes(myRecordByteBuffer, offset, 32, myRec.morphTextName);
		myRec.nPathName = GetBytes(myRecordByteBuffer, offset, 256, myRec.nPathName);
		myRec.syntaxDescription = GetBytes(myRecordByteBuffer, offset, 256, myRec.syntaxDescription);
		// nameFiller is read and written like the other fields so the fields after it keep their
		// places.
		myRec.nameFiller = GetBytes(myRecordByteBuffer, offset, 256, myRec.nameFiller);
		myRec.minimumVersion = GetInt(myRecordByteBuffer, offset, myRec.minimumVersion);
		myRec.hebrewDatabase = GetInt(myRecordByteBuffer, offset, myRec.hebrewDatabase);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 20, myRec.reserved_0Base);
		// By the sizes above, 32 + 32 + 256 + 256 + 256 + 2 + 2 + 80 = 916 bytes.
		if (RecordSizes.SyntaxDefaultRec == 0) {
			RecordSizes.SyntaxDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutSyntaxDefaultRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, SyntaxDefaultRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		PutBytes(myRecordByteBuffer, offset, 32, myRec.docName);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.morphTextName);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.nPathName);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.syntaxDescription);
		PutBytes(myRecordByteBuffer, offset, 256, myRec.nameFiller);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.minimumVersion);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.hebrewDatabase);
		PutLongs(myRecordByteBuffer, offset, 20, myRec.reserved_0Base);
	}

	public static ByteBuffer GetByteBufferFromSyntaxDefaultRec(SyntaxDefaultRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutSyntaxDefaultRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(SyntaxDefaultRec myRec) {
		if (RecordSizes.SyntaxDefaultRec == 0) {
			GetFromByteBufferSyntaxDefaultRec(null, 0);
		}
		return RecordSizes.SyntaxDefaultRec;
	}

	public static UserGroupsDefaultRec GetFromByteBufferUserGroupsDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		UserGroupsDefaultRec myRec = new UserGroupsDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.docName = GetBytes(myRecordByteBuffer, offset, 32, myRec.docName);
		myRec.folderInfo = GetFromByteBufferFolderRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.folderInfo);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 10, myRec.reserved_0Base);
		// A name, a folder record and 10 longs: 84 bytes.
		if (RecordSizes.UserGroupsDefaultRec == 0) {
			RecordSizes.UserGroupsDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(UserGroupsDefaultRec myRec) {
		if (RecordSizes.UserGroupsDefaultRec == 0) {
			GetFromByteBufferUserGroupsDefaultRec(null, 0);
		}
		return RecordSizes.UserGroupsDefaultRec;
	}

	public static InterlinearSaveRec GetFromByteBufferInterlinearSaveRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		InterlinearSaveRec myRec = new InterlinearSaveRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.interlinearExpandFlag_0Base = GetLongs(myRecordByteBuffer, offset, 9, myRec.interlinearExpandFlag_0Base);
		for (int i = 0; i < 8; i++) {
			// Always 8 text slots; the array must hold 8 entries.
			myRec.extraTexts_0Base[i] = GetBytes(myRecordByteBuffer, offset, 32, myRec.extraTexts_0Base[i]);
		}
		myRec.showWord = GetBoolean(myRecordByteBuffer, offset, myRec.showWord);
		myRec.showWordTransl = GetBoolean(myRecordByteBuffer, offset, myRec.showWordTransl);
		myRec.showLemma = GetBoolean(myRecordByteBuffer, offset, myRec.showLemma);
		myRec.showLemmaTransl = GetBoolean(myRecordByteBuffer, offset, myRec.showLemmaTransl);
		myRec.showGloss = GetBoolean(myRecordByteBuffer, offset, myRec.showGloss);
		myRec.showInterlinear = GetBoolean(myRecordByteBuffer, offset, myRec.showInterlinear);
		myRec.showTag = GetBoolean(myRecordByteBuffer, offset, myRec.showTag);
		myRec.showSyntax = GetBoolean(myRecordByteBuffer, offset, myRec.showSyntax);
		myRec.showKey = GetBoolean(myRecordByteBuffer, offset, myRec.showKey);
		myRec.showPartSpeech = GetBoolean(myRecordByteBuffer, offset, myRec.showPartSpeech);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		// By the sizes above, 36 + 256 + 10 + 2 = 304 bytes.
		if (RecordSizes.InterlinearSaveRec == 0) {
			RecordSizes.InterlinearSaveRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(InterlinearSaveRec myRec) {
		if (RecordSizes.InterlinearSaveRec == 0) {
			GetFromByteBufferInterlinearSaveRec(null, 0);
		}
		return RecordSizes.InterlinearSaveRec;
	}

	public static InterlinearRec GetFromByteBufferInterlinearRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		InterlinearRec myRec = new InterlinearRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.setName = GetBytes(myRecordByteBuffer, offset, 32, myRec.setName);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 10, myRec.reserved_0Base);
		// The save record comes last here, after the reserve: 32 + 40 + 304 = 376 bytes.
		myRec.interlinearInfo = GetFromByteBufferInterlinearSaveRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.interlinearInfo);
		if (RecordSizes.InterlinearRec == 0) {
			RecordSizes.InterlinearRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(InterlinearRec myRec) {
		if (RecordSizes.InterlinearRec == 0) {
			GetFromByteBufferInterlinearRec(null, 0);
		}
		return RecordSizes.InterlinearRec;
	}

	public static CombinedTextRec GetFromByteBufferCombinedTextRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		CombinedTextRec myRec = new CombinedTextRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.combinationName = GetBytes(myRecordByteBuffer, offset, 256, myRec.combinationName);
		myRec.firstVersion = GetBytes(myRecordByteBuffer, offset, 256, myRec.firstVersion);
		myRec.secondVersion = GetBytes(myRecordByteBuffer, offset, 256, myRec.secondVersion);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 100, myRec.reserved_0Base);
		if (RecordSizes.CombinedTextRec == 0) {
			// Three 256-byte names and 100 longs: 768 + 400 = 1168 bytes.
			RecordSizes.CombinedTextRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(CombinedTextRec myRec) {
		if (RecordSizes.CombinedTextRec == 0) {
			GetFromByteBufferCombinedTextRec(null, 0);
		}
		return RecordSizes.CombinedTextRec;
	}

	public static TimeInfoRec GetFromByteBufferTimeInfoRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		TimeInfoRec myRec = new TimeInfoRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.timeStart = GetSingle(myRecordByteBuffer, offset, myRec.timeStart);
		myRec.timeStartVar = GetSingle(myRecordByteBuffer, offset, myRec.timeStartVar);
		myRec.startCode = GetInt(myRecordByteBuffer, offset, myRec.startCode);
		myRec.timeEnd = GetSingle(myRecordByteBuffer, offset, myRec.timeEnd);
		myRec.timeEndVar = GetSingle(myRecordByteBuffer, offset, myRec.timeEndVar);
		myRec.endCode = GetInt(myRecordByteBuffer, offset, myRec.endCode);
		myRec.eventClass = GetInt(myRecordByteBuffer, offset, myRec.eventClass);
		myRec.fromRegion = GetInt(myRecordByteBuffer, offset, myRec.fromRegion);
		myRec.region = GetInt(myRecordByteBuffer, offset, myRec.region);
		myRec.subRegion = GetInt(myRecordByteBuffer, offset, myRec.subRegion);
		myRec.dating = GetInt(myRecordByteBuffer, offset, myRec.dating);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.name = GetBytes(myRecordByteBuffer, offset, 32, myRec.name);
		myRec.altNames = GetBytes(myRecordByteBuffer, offset, 32, myRec.altNames);
		myRec.scripture = GetBytes(myRecordByteBuffer, offset, 256, myRec.scripture);
		// Six 8-byte fillers close the record.
		myRec.filler1 = GetDouble(myRecordByteBuffer, offset, myRec.filler1);
		myRec.filler2 = GetDouble(myRecordByteBuffer, offset, myRec.filler2);
		myRec.filler3 = GetDouble(myRecordByteBuffer, offset, myRec.filler3);
		myRec.filler4 = GetDouble(myRecordByteBuffer, offset, myRec.filler4);
		myRec.filler5 = GetDouble(myRecordByteBuffer, offset, myRec.filler5);
		myRec.filler6 = GetDouble(myRecordByteBuffer, offset, myRec.filler6);
		if (RecordSizes.TimeInfoRec == 0) {
			RecordSizes.TimeInfoRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(TimeInfoRec myRec) {
		if (RecordSizes.TimeInfoRec == 0) {
			GetFromByteBufferTimeInfoRec(null, 0);
		}
		return RecordSizes.TimeInfoRec;
	}

	public static TimeDefaultRec GetFromByteBufferTimeDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		TimeDefaultRec myRec = new TimeDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.theFont = GetBytes(myRecordByteBuffer, offset, 32, myRec.theFont);
		myRec.theSize = GetInt(myRecordByteBuffer, offset, myRec.theSize);
		myRec.theColor = GetInt(myRecordByteBuffer, offset, myRec.theColor);
		myRec.showGrid = GetBoolean(myRecordByteBuffer, offset, myRec.showGrid);
		myRec.showArchaeology = GetBoolean(myRecordByteBuffer, offset, myRec.showArchaeology);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.theStyle = GetByte(myRecordByteBuffer, offset, myRec.theStyle);
		myRec.dateSuffix = GetInt(myRecordByteBuffer, offset, myRec.dateSuffix);
		myRec.defaultEnglishTool = GetBytes(myRecordByteBuffer, offset, 32, myRec.defaultEnglishTool);
		myRec.defaultText = GetBytes(myRecordByteBuffer, offset, 32, myRec.defaultText);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 16, myRec.reserved_0Base);
		// By the sizes above, 32 + 2 + 2 + 1 + 1 + 2 + 1 + 2 + 32 + 32 + 64 = 171 bytes.
		if (RecordSizes.TimeDefaultRec == 0) {
			RecordSizes.TimeDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutTimeDefaultRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, TimeDefaultRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		PutBytes(myRecordByteBuffer, offset, 32, myRec.theFont);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.theSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.theColor);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.showGrid);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.showArchaeology);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.iFiller);
		ByteBufferReaderWriter.SetByteValue(myRecordByteBuffer, offset, myRec.theStyle);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.dateSuffix);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.defaultEnglishTool);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.defaultText);
		PutLongs(myRecordByteBuffer, offset, 16, myRec.reserved_0Base);
	}

	public static ByteBuffer GetByteBufferFromTimeDefaultRec(TimeDefaultRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutTimeDefaultRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(TimeDefaultRec myRec) {
		if (RecordSizes.TimeDefaultRec == 0) {
			GetFromByteBufferTimeDefaultRec(null, 0);
		}
		return RecordSizes.TimeDefaultRec;
	}

	public static LayerDefaultRec GetFromByteBufferLayerDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		LayerDefaultRec myRec = new LayerDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.regionLayerName = GetBytes(myRecordByteBuffer, offset, 32, myRec.regionLayerName);
		myRec.timeLayerName = GetBytes(myRecordByteBuffer, offset, 32, myRec.timeLayerName);
		myRec.sFiller1 = GetBytes(myRecordByteBuffer, offset, 32, myRec.sFiller1);
		myRec.sFiller2 = GetBytes(myRecordByteBuffer, offset, 32, myRec.sFiller2);
		myRec.earlyLateDate = GetInt(myRecordByteBuffer, offset, myRec.earlyLateDate);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 16, myRec.reserved_0Base);
		// Four 32-byte names, two shorts and 16 longs: 128 + 4 + 64 = 196 bytes.
		if (RecordSizes.LayerDefaultRec == 0) {
			RecordSizes.LayerDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutLayerDefaultRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, LayerDefaultRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		PutBytes(myRecordByteBuffer, offset, 32, myRec.regionLayerName);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.timeLayerName);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.sFiller1);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.sFiller2);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.earlyLateDate);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.iFiller);
		PutLongs(myRecordByteBuffer, offset, 16, myRec.reserved_0Base);
	}

	public static ByteBuffer GetByteBufferFromLayerDefaultRec(LayerDefaultRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutLayerDefaultRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(LayerDefaultRec myRec) {
		if (RecordSizes.LayerDefaultRec == 0) {
			GetFromByteBufferLayerDefaultRec(null, 0);
		}
		return RecordSizes.LayerDefaultRec;
	}

	public static RegionGroupRec GetFromByteBufferRegionGroupRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		RegionGroupRec myRec = new RegionGroupRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.regionGroupName = GetBytes(myRecordByteBuffer, offset, 32, myRec.regionGroupName);
		myRec.theFont = GetBytes(myRecordByteBuffer, offset, 32, myRec.theFont);
		myRec.displayRegions = GetBools(myRecordByteBuffer, offset, 16, myRec.displayRegions);
		myRec.displayRegionColors = GetShorts(myRecordByteBuffer, offset, 16, myRec.displayRegionColors);
		myRec.theSize = GetInt(myRecordByteBuffer, offset, myRec.theSize);
		myRec.theColor = GetInt(myRecordByteBuffer, offset, myRec.theColor);
		myRec.thePoliticalColor = GetInt(myRecordByteBuffer, offset, myRec.thePoliticalColor);
		myRec.iFiller1 = GetInt(myRecordByteBuffer, offset, myRec.iFiller1);
		myRec.theStyle = GetByte(myRecordByteBuffer, offset, myRec.theStyle);
		myRec.showPolitical = GetBoolean(myRecordByteBuffer, offset, myRec.showPolitical);
		myRec.usePoliticalRegion = GetBoolean(myRecordByteBuffer, offset, myRec.usePoliticalRegion);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 16, myRec.reserved_0Base);
		// By the sizes above, 32 + 32 + 16 + 32 + 8 + 1 + 2 + 64 = 187 bytes.
		if (RecordSizes.RegionGroupRec == 0) {
			RecordSizes.RegionGroupRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutRegionGroupRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, RegionGroupRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		PutBytes(myRecordByteBuffer, offset, 32, myRec.regionGroupName);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.theFont);
		PutBools(myRecordByteBuffer, offset, 16, myRec.displayRegions);
		PutShorts(myRecordByteBuffer, offset, 16, myRec.displayRegionColors);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.theSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.theColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.thePoliticalColor);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.iFiller1);
		ByteBufferReaderWriter.SetByteValue(myRecordByteBuffer, offset, myRec.theStyle);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.showPolitical);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.usePoliticalRegion);
		PutLongs(myRecordByteBuffer, offset, 16, myRec.reserved_0Base);
	}

	public static ByteBuffer GetByteBufferFromRegionGroupRec(RegionGroupRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutRegionGroupRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(RegionGroupRec myRec) {
		if (RecordSizes.RegionGroupRec == 0) {
			GetFromByteBufferRegionGroupRec(null, 0);
		}
		return RecordSizes.RegionGroupRec;
	}

	public static TimeGroupRec GetFromByteBufferTimeGroupRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		TimeGroupRec myRec = new TimeGroupRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.timeGroupName = GetBytes(myRecordByteBuffer, offset, 32, myRec.timeGroupName);
		myRec.fromCustomList = GetBytes(myRecordByteBuffer, offset, 32, myRec.fromCustomList);
		myRec.theClasses = GetBools(myRecordByteBuffer, offset, 16, myRec.theClasses);
		myRec.theIcons = GetShorts(myRecordByteBuffer, offset, 16, myRec.theIcons);
		myRec.theLineSizes = GetShorts(myRecordByteBuffer, offset, 16, myRec.theLineSizes);
		myRec.theColors = GetShorts(myRecordByteBuffer, offset, 16, myRec.theColors);
		myRec.theShadows = GetShorts(myRecordByteBuffer, offset, 16, myRec.theShadows);
		myRec.theFont = GetBytes(myRecordByteBuffer, offset, 32, myRec.theFont);
		myRec.timeMin = GetInt(myRecordByteBuffer, offset, myRec.timeMin);
		myRec.timeMax = GetInt(myRecordByteBuffer, offset, myRec.timeMax);
		myRec.theSize = GetInt(myRecordByteBuffer, offset, myRec.theSize);
		myRec.theColor = GetInt(myRecordByteBuffer, offset, myRec.theColor);
		myRec.theStyle = GetByte(myRecordByteBuffer, offset, myRec.theStyle);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.bFiller1 = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller1);
		myRec.bFiller2 = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller2);
		myRec.iFiller1 = GetInt(myRecordByteBuffer, offset, myRec.iFiller1);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 16, myRec.reserved_0Base);
		// By the sizes above, 319 bytes.
		if (RecordSizes.TimeGroupRec == 0) {
			RecordSizes.TimeGroupRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutTimeGroupRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, TimeGroupRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		PutBytes(myRecordByteBuffer, offset, 32, myRec.timeGroupName);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.fromCustomList);
		PutBools(myRecordByteBuffer, offset, 16, myRec.theClasses);
		PutShorts(myRecordByteBuffer, offset, 16, myRec.theIcons);
		PutShorts(myRecordByteBuffer, offset, 16, myRec.theLineSizes);
		PutShorts(myRecordByteBuffer, offset, 16, myRec.theColors);
		PutShorts(myRecordByteBuffer, offset, 16, myRec.theShadows);
		PutBytes(myRecordByteBuffer, offset, 32, myRec.theFont);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.timeMin);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.timeMax);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.theSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.theColor);
		ByteBufferReaderWriter.SetByteValue(myRecordByteBuffer, offset, myRec.theStyle);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.iFiller);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.bFiller1);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.bFiller2);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.iFiller1);
		PutLongs(myRecordByteBuffer, offset, 16, myRec.reserved_0Base);
	}

	public static ByteBuffer GetByteBufferFromTimeGroupRec(TimeGroupRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutTimeGroupRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(TimeGroupRec myRec) {
		if (RecordSizes.TimeGroupRec == 0) {
			GetFromByteBufferTimeGroupRec(null, 0);
		}
		return RecordSizes.TimeGroupRec;
	}

	public static CustomTimeRec GetFromByteBufferCustomTimeRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		CustomTimeRec myRec = new CustomTimeRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.timeCustomName = GetBytes(myRecordByteBuffer, offset, 32, myRec.timeCustomName);
		myRec.numTimes = GetLongInt(myRecordByteBuffer, offset, myRec.numTimes);
		// The 4 bytes after numTimes are passed over without being decoded, and so are the 4 after
		// numUserTimes, giving 32 + 4 + 4 + 4 + 4 + 64 = 112 bytes.
		offset.Value += 4;
		myRec.numUserTimes = GetLongInt(myRecordByteBuffer, offset, myRec.numUserTimes);
		offset.Value += 4;
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 16, myRec.reserved_0Base);
		if (RecordSizes.CustomTimeRec == 0) {
			RecordSizes.CustomTimeRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(CustomTimeRec myRec) {
		if (RecordSizes.CustomTimeRec == 0) {
			GetFromByteBufferCustomTimeRec(null, 0);
		}
		return RecordSizes.CustomTimeRec;
	}

	public static LabelStyleRec GetFromByteBufferLabelStyleRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		LabelStyleRec myRec = new LabelStyleRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.theFont = GetBytes(myRecordByteBuffer, offset, 32, myRec.theFont);
		myRec.theSize = GetInt(myRecordByteBuffer, offset, myRec.theSize);
		myRec.theColor = GetInt(myRecordByteBuffer, offset, myRec.theColor);
		myRec.theStyle = GetByte(myRecordByteBuffer, offset, myRec.theStyle);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 4, myRec.reserved_0Base);
		// By the sizes above, 32 + 2 + 2 + 1 + 2 + 16 = 55 bytes.
		if (RecordSizes.LabelStyleRec == 0) {
			RecordSizes.LabelStyleRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutLabelStyleRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, LabelStyleRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// Same order as the decoder above.
		PutBytes(myRecordByteBuffer, offset, 32, myRec.theFont);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.theSize);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.theColor);
		ByteBufferReaderWriter.SetByteValue(myRecordByteBuffer, offset, myRec.theStyle);
		ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offset, myRec.iFiller);
		PutLongs(myRecordByteBuffer, offset, 4, myRec.reserved_0Base);
	}

	public static int GetRecordSize(LabelStyleRec myRec) {
		if (RecordSizes.LabelStyleRec == 0) {
			GetFromByteBufferLabelStyleRec(null, 0);
		}
		return RecordSizes.LabelStyleRec;
	}

	public static MapDefaultRec GetFromByteBufferMapDefaultRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		MapDefaultRec myRec = new MapDefaultRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		// Four label styles in a row, each skipped by its 55 bytes, then four flags and 4 longs:
		// 240 bytes.
		for (int i = 0; i < 4; i++) {
			myRec.theStyles[i] = GetFromByteBufferLabelStyleRec(myRecordByteBuffer, offset.Value);
			offset.Value += GetRecordSize(myRec.theStyles[i]);
		}
		myRec.showRivers = GetBoolean(myRecordByteBuffer, offset, myRec.showRivers);
		myRec.showContinuousAnimation = GetBoolean(myRecordByteBuffer, offset, myRec.showContinuousAnimation);
		myRec.noFadedRoutes = GetBoolean(myRecordByteBuffer, offset, myRec.noFadedRoutes);
		myRec.bFiller2 = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller2);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 4, myRec.reserved_0Base);
		if (RecordSizes.MapDefaultRec == 0) {
			RecordSizes.MapDefaultRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	static void PutMapDefaultRec(ByteBuffer myRecordByteBuffer, VarParameter<Integer> offset, MapDefaultRec myRec) {
		if (myRec == null) {
			offset.Value += GetRecordSize(myRec);
			return;
		}
		// A null style is passed over by its size in PutLabelStyleRec.
		for (int i = 0; i < 4; i++) {
			PutLabelStyleRec(myRecordByteBuffer, offset, myRec.theStyles[i]);
		}
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.showRivers);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.showContinuousAnimation);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.noFadedRoutes);
		ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offset, myRec.bFiller2);
		PutLongs(myRecordByteBuffer, offset, 4, myRec.reserved_0Base);
	}

	public static ByteBuffer GetByteBufferFromMapDefaultRec(MapDefaultRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		PutMapDefaultRec(myRecordByteBuffer, new VarParameter<>(0), myRec);
		return myRecordByteBuffer;
	}

	public static int GetRecordSize(MapDefaultRec myRec) {
		if (RecordSizes.MapDefaultRec == 0) {
			GetFromByteBufferMapDefaultRec(null, 0);
		}
		return RecordSizes.MapDefaultRec;
	}

	public static MapFileRec GetFromByteBufferMapFileRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		MapFileRec myRec = new MapFileRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.mapName = GetBytes(myRecordByteBuffer, offset, 32, myRec.mapName);
		myRec.filePathName = GetBytes(myRecordByteBuffer, offset, 256, myRec.filePathName);
		myRec.folderInfo = GetFromByteBufferFolderRec(myRecordByteBuffer, offset.Value);
		offset.Value += GetRecordSize(myRec.folderInfo);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 7, myRec.reserved_0Base);
		// By the sizes above, 32 + 256 + 12 + 28 = 328 bytes.
		if (RecordSizes.MapFileRec == 0) {
			RecordSizes.MapFileRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(MapFileRec myRec) {
		if (RecordSizes.MapFileRec == 0) {
			GetFromByteBufferMapFileRec(null, 0);
		}
		return RecordSizes.MapFileRec;
	}

	public static SiteGroupRec GetFromByteBufferSiteGroupRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		SiteGroupRec myRec = new SiteGroupRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.siteGroupName = GetBytes(myRecordByteBuffer, offset, 32, myRec.siteGroupName);
		myRec.theSize = GetInt(myRecordByteBuffer, offset, myRec.theSize);
		myRec.theShape = GetInt(myRecordByteBuffer, offset, myRec.theShape);
		myRec.theColor = GetInt(myRecordByteBuffer, offset, myRec.theColor);
		myRec.theFont = GetBytes(myRecordByteBuffer, offset, 32, myRec.theFont);
		myRec.theStyle = GetByte(myRecordByteBuffer, offset, myRec.theStyle);
		myRec.bFiller = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller);
		myRec.bFiller1 = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller1);
		myRec.bFiller2 = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller2);
		myRec.hideLabel = GetBoolean(myRecordByteBuffer, offset, myRec.hideLabel);
		myRec.useLabelBackground = GetBoolean(myRecordByteBuffer, offset, myRec.useLabelBackground);
		myRec.doAndPeriod = GetBoolean(myRecordByteBuffer, offset, myRec.doAndPeriod);
		myRec.doAndBible = GetBoolean(myRecordByteBuffer, offset, myRec.doAndBible);
		myRec.doAndBoth = GetBoolean(myRecordByteBuffer, offset, myRec.doAndBoth);
		myRec.sitePeriod = GetBools(myRecordByteBuffer, offset, 12, myRec.sitePeriod);
		myRec.siteBible = GetBools(myRecordByteBuffer, offset, 12, myRec.siteBible);
		myRec.importanceSet = GetBools(myRecordByteBuffer, offset, 6, myRec.importanceSet);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 3, myRec.reserved_0Base);
		// By the sizes above, 123 bytes.
		if (RecordSizes.SiteGroupRec == 0) {
			RecordSizes.SiteGroupRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(SiteGroupRec myRec) {
		if (RecordSizes.SiteGroupRec == 0) {
			GetFromByteBufferSiteGroupRec(null, 0);
		}
		return RecordSizes.SiteGroupRec;
	}

	public static CustomSiteRec GetFromByteBufferCustomSiteRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		CustomSiteRec myRec = new CustomSiteRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.theSize = GetInt(myRecordByteBuffer, offset, myRec.theSize);
		myRec.theStyle = GetByte(myRecordByteBuffer, offset, myRec.theStyle);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.theColor = GetInt(myRecordByteBuffer, offset, myRec.theColor);
		myRec.numSites = GetLongInt(myRecordByteBuffer, offset, myRec.numSites);
		myRec.theGroup = GetInt(myRecordByteBuffer, offset, myRec.theGroup);
		myRec.theShape = GetInt(myRecordByteBuffer, offset, myRec.theShape);
		myRec.hideLabel = GetBoolean(myRecordByteBuffer, offset, myRec.hideLabel);
		myRec.useLabelBackground = GetBoolean(myRecordByteBuffer, offset, myRec.useLabelBackground);
		myRec.siteCustomName = GetBytes(myRecordByteBuffer, offset, 32, myRec.siteCustomName);
		myRec.theFont = GetBytes(myRecordByteBuffer, offset, 32, myRec.theFont);
		myRec.importanceSet = GetBools(myRecordByteBuffer, offset, 6, myRec.importanceSet);
		myRec.theSites = GetShorts(myRecordByteBuffer, offset, 100, myRec.theSites);
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 4, myRec.reserved_0Base);
		// The 100 site numbers take 200 bytes of the record's 303.
		if (RecordSizes.CustomSiteRec == 0) {
			RecordSizes.CustomSiteRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(CustomSiteRec myRec) {
		if (RecordSizes.CustomSiteRec == 0) {
			GetFromByteBufferCustomSiteRec(null, 0);
		}
		return RecordSizes.CustomSiteRec;
	}

	public static RouteDisplayDetailRec GetFromByteBufferRouteDisplayDetailRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		RouteDisplayDetailRec myRec = new RouteDisplayDetailRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.lineStyle = GetInt(myRecordByteBuffer, offset, myRec.lineStyle);
		myRec.lineColor = GetInt(myRecordByteBuffer, offset, myRec.lineColor);
		myRec.lineSize = GetInt(myRecordByteBuffer, offset, myRec.lineSize);
		myRec.hideRoute = GetBoolean(myRecordByteBuffer, offset, myRec.hideRoute);
		myRec.bFiller1 = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller1);
		myRec.bFiller2 = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller2);
		myRec.bFiller3 = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller3);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		// Three shorts, four flags and a short: 12 bytes.
		if (RecordSizes.RouteDisplayDetailRec == 0) {
			RecordSizes.RouteDisplayDetailRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(RouteDisplayDetailRec myRec) {
		if (RecordSizes.RouteDisplayDetailRec == 0) {
			GetFromByteBufferRouteDisplayDetailRec(null, 0);
		}
		return RecordSizes.RouteDisplayDetailRec;
	}

	public static RouteDisplayRec GetFromByteBufferRouteDisplayRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		RouteDisplayRec myRec = new RouteDisplayRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.routeDisplayName = GetBytes(myRecordByteBuffer, offset, 32, myRec.routeDisplayName);
		myRec.numDetails = GetLongInt(myRecordByteBuffer, offset, myRec.numDetails);
		myRec.routeGroup = GetLongInt(myRecordByteBuffer, offset, myRec.routeGroup);
		myRec.routeItem = GetLongInt(myRecordByteBuffer, offset, myRec.routeItem);
		myRec.showArrows = GetBoolean(myRecordByteBuffer, offset, myRec.showArrows);
		myRec.showSites = GetBoolean(myRecordByteBuffer, offset, myRec.showSites);
		myRec.showAnimation = GetBoolean(myRecordByteBuffer, offset, myRec.showAnimation);
		myRec.bRtFiller = GetBoolean(myRecordByteBuffer, offset, myRec.bRtFiller);
		// Four detail records of 12 bytes each, so 48 bytes, in a record of 112.
		for (int i = 0; i < 4; i++) {
			myRec.details[i] = GetFromByteBufferRouteDisplayDetailRec(myRecordByteBuffer, offset.Value);
			offset.Value += GetRecordSize(myRec.details[i]);
		}
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 4, myRec.reserved_0Base);
		if (RecordSizes.RouteDisplayRec == 0) {
			RecordSizes.RouteDisplayRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(RouteDisplayRec myRec) {
		if (RecordSizes.RouteDisplayRec == 0) {
			GetFromByteBufferRouteDisplayRec(null, 0);
		}
		return RecordSizes.RouteDisplayRec;
	}

	public static RegionDisplayDetailRec GetFromByteBufferRegionDisplayDetailRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		RegionDisplayDetailRec myRec = new RegionDisplayDetailRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.fillStyle = GetInt(myRecordByteBuffer, offset, myRec.fillStyle);
		myRec.fillColor = GetInt(myRecordByteBuffer, offset, myRec.fillColor);
		myRec.hideRegion = GetBoolean(myRecordByteBuffer, offset, myRec.hideRegion);
		myRec.hideRegionName = GetBoolean(myRecordByteBuffer, offset, myRec.hideRegionName);
		myRec.bFiller2 = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller2);
		myRec.bFiller3 = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller3);
		myRec.iFiller1 = GetInt(myRecordByteBuffer, offset, myRec.iFiller1);
		myRec.iFiller2 = GetInt(myRecordByteBuffer, offset, myRec.iFiller2);
		if (RecordSizes.RegionDisplayDetailRec == 0) {
			RecordSizes.RegionDisplayDetailRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(RegionDisplayDetailRec myRec) {
		if (RecordSizes.RegionDisplayDetailRec == 0) {
			GetFromByteBufferRegionDisplayDetailRec(null, 0);
		}
		return RecordSizes.RegionDisplayDetailRec;
	}

	public static RegionDisplayRec GetFromByteBufferRegionDisplayRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		RegionDisplayRec myRec = new RegionDisplayRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.regionDisplayName = GetBytes(myRecordByteBuffer, offset, 32, myRec.regionDisplayName);
		myRec.numDetails = GetInt(myRecordByteBuffer, offset, myRec.numDetails);
		myRec.lineSize = GetInt(myRecordByteBuffer, offset, myRec.lineSize);
		myRec.lineColor = GetInt(myRecordByteBuffer, offset, myRec.lineColor);
		myRec.regionGroup = GetInt(myRecordByteBuffer, offset, myRec.regionGroup);
		myRec.regionItem = GetInt(myRecordByteBuffer, offset, myRec.regionItem);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.showLabels = GetBoolean(myRecordByteBuffer, offset, myRec.showLabels);
		myRec.showBorders = GetBoolean(myRecordByteBuffer, offset, myRec.showBorders);
		myRec.showFill = GetBoolean(myRecordByteBuffer, offset, myRec.showFill);
		myRec.bRgnFiller = GetBoolean(myRecordByteBuffer, offset, myRec.bRgnFiller);
		// Sixteen detail records of 12 bytes each, so 192 bytes, in a record of 256.
		for (int i = 0; i < 16; i++) {
			myRec.regionDetails[i] = GetFromByteBufferRegionDisplayDetailRec(myRecordByteBuffer, offset.Value);
			offset.Value += GetRecordSize(myRec.regionDetails[i]);
		}
		myRec.reserved_0Base = GetLongs(myRecordByteBuffer, offset, 4, myRec.reserved_0Base);
		if (RecordSizes.RegionDisplayRec == 0) {
			RecordSizes.RegionDisplayRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(RegionDisplayRec myRec) {
		if (RecordSizes.RegionDisplayRec == 0) {
			GetFromByteBufferRegionDisplayRec(null, 0);
		}
		return RecordSizes.RegionDisplayRec;
	}

	public static UserLayerHeader GetFromByteBufferUserLayerHeader(ByteBuffer myRecordByteBuffer, int baseOffset) {
		UserLayerHeader myRec = new UserLayerHeader();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.revNum = GetLongInt(myRecordByteBuffer, offset, myRec.revNum);
		myRec.numSets = GetLongInt(myRecordByteBuffer, offset, myRec.numSets);
		myRec.filler = GetLongs(myRecordByteBuffer, offset, 10, myRec.filler);
		// 100 set names and, below, 200 layer names of 32 bytes each dominate a record of 9848
		// bytes; both arrays must already have those slot counts.
		for (int i = 0; i < 100; i++) {
			myRec.userSetNames_0Base[i] = GetBytes(myRecordByteBuffer, offset, 32, myRec.userSetNames_0Base[i]);
		}
		myRec.userSetSums_0Base = GetShorts(myRecordByteBuffer, offset, 100, myRec.userSetSums_0Base);
		for (int i = 0; i < 200; i++) {
			myRec.userLayerNames_0Base[i] = GetBytes(myRecordByteBuffer, offset, 32, myRec.userLayerNames_0Base[i]);
		}
		if (RecordSizes.UserLayerHeader == 0) {
			RecordSizes.UserLayerHeader = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(UserLayerHeader myRec) {
		if (RecordSizes.UserLayerHeader == 0) {
			GetFromByteBufferUserLayerHeader(null, 0);
		}
		return RecordSizes.UserLayerHeader;
	}

	public static ToolSetRec GetFromByteBufferToolSetRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		ToolSetRec myRec = new ToolSetRec();
		VarParameter<Integer> offset = new VarParameter<>(baseOffset);
		myRec.doAutoTile = GetBoolean(myRecordByteBuffer, offset, myRec.doAutoTile);
		myRec.bFiller = GetBoolean(myRecordByteBuffer, offset, myRec.bFiller);
		myRec.iFiller = GetInt(myRecordByteBuffer, offset, myRec.iFiller);
		myRec.filler1 = GetLongInt(myRecordByteBuffer, offset, myRec.filler1);
		myRec.filler2 = GetLongInt(myRecordByteBuffer, offset, myRec.filler2);
		myRec.filler3 = GetLongInt(myRecordByteBuffer, offset, myRec.filler3);
		myRec.filler4 = GetLongInt(myRecordByteBuffer, offset, myRec.filler4);
		// By the sizes above, 1 + 1 + 2 + 16 = 20 bytes.
		if (RecordSizes.ToolSetRec == 0) {
			RecordSizes.ToolSetRec = offset.Value - baseOffset;
		}
		return myRec;
	}

	public static int GetRecordSize(ToolSetRec myRec) {
		if (RecordSizes.ToolSetRec == 0) {
			GetFromByteBufferToolSetRec(null, 0);
		}
		return RecordSizes.ToolSetRec;
	}
}
