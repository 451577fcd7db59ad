/*
 * Gives byte positions and lengths of the parts of a settings file that holds one text default
 * record per text. ITTextSettingsFile opens the file through the base class, with flags chosen by
 * useVersion7Names. It then stores the byte offset of each sub-block within a record by summing
 * record sizes, fills a newly created file or checks the revision of an existing one, and closes
 * the file on every path. GetDataInfo turns a data-type code and a 1-based record index into a
 * position and length, using those stored offsets for most codes. Codes it does not know go to the
 * base class.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zalviVan.TFile;

public class TTextSettingsFile extends TSettingsFile
{
	/**
	 * Byte offsets from the start of one text default record, not from the start of the file. They
	 * stay zero until ITTextSettingsFile has run.
	 */
	public int fVerseDisplayRecPos;
	public int fParseDisplayRecPos;
	public int fStatisticsDisplayRecPos;
	public int fGraphicsDisplayRecPos;
	public int fPathNamePos;
	public int fFolderRecPos;
	public int fWdFreqDisplayRecPos;
	public int fConcordDisplayRecPos;

public void ITTextSettingsFile(TFile destFolder, TAccordanceSettingsFile rev1SettingsFile,
                               boolean useVersion7Names, @ValueTypeParameter VarParameter<Boolean> hasError)
{
	VersionInfoRec myVersionInfoRec = null;
	VerseDisplayRec myVerseDisplayRec = null;
	ParseDisplayRec myParseDisplayRec = null;
	StatisticsDisplayRec myStatisticsDisplayRec = null;
	GraphicsDisplayRec myGraphicsDisplayRec = null;
	WdFreqDisplayRec myWdFreqDisplayRec = null;
	ConcordDisplayRec myConcordDisplayRec = null;
	int openSettingsFileFlags;
	// The flag value is passed unchanged to the base-class open call.
	if (useVersion7Names) {
		openSettingsFileFlags = 0;
	} else {
		openSettingsFileFlags = 2;
	}
	
	// The base class reports errors through its own holder, and the result is copied back into the
	// caller's hasError.
	VarParameter<Boolean> tempRef_hasError = new VarParameter<>(hasError.Value);
	ITSettingsFile((short) 3, destFolder, openSettingsFileFlags, tempRef_hasError);
	hasError.Value = tempRef_hasError.Value;
	
	// Each block follows the previous one inside a text default record
	fPathNamePos = __Global.GetRecordSize(myVersionInfoRec);
	// The layout is version info, then a 255-length string, then the verse, parse, statistics,
	// graphics, word-frequency and concordance blocks, then the folder record. The null locals are
	// passed only to GetRecordSize.
	fVerseDisplayRecPos = fPathNamePos + jalreTor.__Global.SizeOfStr(255);
	fParseDisplayRecPos = fVerseDisplayRecPos + __Global.GetRecordSize(myVerseDisplayRec);
	fStatisticsDisplayRecPos = fParseDisplayRecPos + __Global.GetRecordSize(myParseDisplayRec);
	fGraphicsDisplayRecPos = fStatisticsDisplayRecPos + __Global.GetRecordSize(myStatisticsDisplayRec);
	fWdFreqDisplayRecPos = fGraphicsDisplayRecPos + __Global.GetRecordSize(myGraphicsDisplayRec);
	fConcordDisplayRecPos = fWdFreqDisplayRecPos + __Global.GetRecordSize(myWdFreqDisplayRec);
	fFolderRecPos = fConcordDisplayRecPos + __Global.GetRecordSize(myConcordDisplayRec);
	
	// Setup is skipped when opening failed, but the offsets above are still set.
	if (!hasError.Value) {
		// A newly created file is filled with initial records. An existing file is checked for its
		// revision only when useVersion7Names is true.
		if (zalviVan.__Global.GetFileWasCreated(fTheFile)) {
			tempRef_hasError = new VarParameter<>(hasError.Value);
			__Global.FillSimpleSettingsInitialFile(this, useVersion7Names, 0, tempRef_hasError);
			hasError.Value = tempRef_hasError.Value;
		} else if (useVersion7Names) {
			checkVersionNumber();
		}
	}
	
	// Runs whether or not an error occurred, so the file is left closed after initialization.
	zalviVan.__Global.CloseTFile(fTheFile, true);
}

/**
 * Reads data type 0 and takes its leading long integer as the stored revision. If that revision is
 * 1 or less and the read succeeded, it reads the whole file into a buffer, releases the buffer and
 * flushes the file.
 */
void checkVersionNumber()
{
	int revNumber = 0;
	int fileSize = 0;
	ByteBuffer fileInfo = null;
	boolean hasError = false;
	int offset = 0;
	
	VarParameter<Boolean> tempRef_hasError = new VarParameter<>(hasError);
	ByteBuffer buffer = ReadDataType((short) 0, 0, false, tempRef_hasError);
	hasError = tempRef_hasError.Value;
	VarParameter<Integer> tempRef_offset = new VarParameter<>(offset);
	VarParameter<Integer> tempRef_revNumber = new VarParameter<>(revNumber);
	ByteBufferReaderWriter.GetLongIntValue(buffer, tempRef_offset, tempRef_revNumber);
	revNumber = tempRef_revNumber.Value;
	
	if ((revNumber <= 1) && !hasError) {
		VarParameter<ByteBuffer> tempRef_fileInfo = new VarParameter<>(fileInfo);
		VarParameter<Integer> tempRef_fileSize = new VarParameter<>(fileSize);
		tempRef_hasError = new VarParameter<>(hasError);
		__Global.FillHandleFromEntireFile(fTheFile, tempRef_fileInfo, tempRef_fileSize, tempRef_hasError);
		fileInfo = tempRef_fileInfo.Value;
		hasError = tempRef_hasError.Value;
		lanroRo.__Global.OTCloseByteBuffer(fileInfo, "CheckVersionNumber-2");
		if (!hasError) {
			zalviVan.__Global.FlushTFile(fTheFile);
		}
	}
	
}

/**
 * Reports revision 2, which is above the threshold of 1 that makes checkVersionNumber read and
 * flush an existing file.
 */
public @Override
int GetRevNumber()
{
	return 2;
}

public @Override
void GetDataInfo(short dataType, int iData, @ValueTypeParameter VarParameter<Integer> filePos,
                 @ValueTypeParameter VarParameter<Integer> numBytes)
{
	TextDefaultRec myTextDefaultRec = null;
	VerseDisplayRec myVerseDisplayRec = null;
	ParseDisplayRec myParseDisplayRec = null;
	StatisticsDisplayRec myStatisticsDisplayRec = null;
	GraphicsDisplayRec myGraphicsDisplayRec = null;
	WdFreqDisplayRec myWdFreqDisplayRec = null;
	ConcordDisplayRec myConcordDisplayRec = null;
	VersionTypeRec myVersionTypeRec = null;
	VersionInfoRec myVersionInfoRec = null;
	FolderRec myFolderRec = null;
	// The first record begins after 8 bytes. Record iData starts at 8 + (iData - 1) * record size.
	// For example, iData 3 with code 52 gives 8 + 2 * size + fVerseDisplayRecPos.
	filePos.Value = 8;
	switch(dataType)	{
		case 50: 
			filePos.Value = filePos.Value + (iData - 1) * __Global.GetRecordSize(myTextDefaultRec);
			numBytes.Value = __Global.GetRecordSize(myTextDefaultRec);
			break;
		case 51: 
			filePos.Value = filePos.Value + (iData - 1) * __Global.GetRecordSize(myTextDefaultRec) + fPathNamePos;
			numBytes.Value = jalreTor.__Global.SizeOfStr(255);
			break;
		case 52: 
			filePos.Value = filePos.Value + (iData - 1) * __Global.GetRecordSize(myTextDefaultRec) + fVerseDisplayRecPos;
			numBytes.Value = __Global.GetRecordSize(myVerseDisplayRec);
			break;
		case 53: 
			filePos.Value = filePos.Value + (iData - 1) * __Global.GetRecordSize(myTextDefaultRec) + fParseDisplayRecPos;
			numBytes.Value = __Global.GetRecordSize(myParseDisplayRec);
			break;
		case 54: 
			filePos.Value = filePos.Value + (iData - 1) * __Global.GetRecordSize(myTextDefaultRec) + fStatisticsDisplayRecPos;
			numBytes.Value = __Global.GetRecordSize(myStatisticsDisplayRec);
			break;
		case 55: 
			filePos.Value = filePos.Value + (iData - 1) * __Global.GetRecordSize(myTextDefaultRec) + fGraphicsDisplayRecPos;
			numBytes.Value = __Global.GetRecordSize(myGraphicsDisplayRec);
			break;
		case 56: 
			filePos.Value = filePos.Value + (iData - 1) * __Global.GetRecordSize(myTextDefaultRec) + fWdFreqDisplayRecPos;
			numBytes.Value = __Global.GetRecordSize(myWdFreqDisplayRec);
			break;
		case 57: 
			filePos.Value = filePos.Value + (iData - 1) * __Global.GetRecordSize(myTextDefaultRec) + fConcordDisplayRecPos;
			numBytes.Value = __Global.GetRecordSize(myConcordDisplayRec);
			break;
		// Codes 58 and 60 both start at the beginning of the record, so they overlap. Code 59
		// starts directly after the 31-length string that code 58 covers.
		case 58: 
			filePos.Value = filePos.Value + (iData - 1) * __Global.GetRecordSize(myTextDefaultRec);
			numBytes.Value = jalreTor.__Global.SizeOfStr(31);
			break;
		case 59: 
			filePos.Value = filePos.Value + (iData - 1) * __Global.GetRecordSize(myTextDefaultRec) + jalreTor.__Global.SizeOfStr(31);
			numBytes.Value = __Global.GetRecordSize(myVersionTypeRec);
			break;
		case 60: 
			filePos.Value = filePos.Value + (iData - 1) * __Global.GetRecordSize(myTextDefaultRec);
			numBytes.Value = __Global.GetRecordSize(myVersionInfoRec);
			break;
		case 2: 
			// fConcordDisplayRecPos plus the concordance size equals fFolderRecPos, so this is the
			// folder block at the end of the record.
			filePos.Value = filePos.Value + (iData - 1) * __Global.GetRecordSize(myTextDefaultRec) + fConcordDisplayRecPos + __Global.GetRecordSize(myConcordDisplayRec);
			numBytes.Value = __Global.GetRecordSize(myFolderRec);
			break;
		default: 
			super.GetDataInfo(dataType, iData, filePos, numBytes);
	}
}

public @Override
TObject.MetaClass GetMetaClass() { return TTextSettingsFile.MetaClass.Instance; }

/**
 * Lets the framework create instances by type. new__2 returns an object whose offset fields are
 * zero until ITTextSettingsFile is called.
 */
public static class MetaClass extends TSettingsFile.MetaClass
{
	public static final MetaClass Instance = new MetaClass();
	protected MetaClass() { }
	@Override
	public Class ActualType() { return TTextSettingsFile.class; }
	@Override
	public Object new__2() { return new TTextSettingsFile(); }
}

}
