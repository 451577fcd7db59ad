/*
 * Base for settings stored as fixed-layout binary files, where each piece of data is addressed by
 * a data type number and, for repeated records, a 1-based index. ITSettingsFile picks the file
 * name from a resource string list and opens or creates the file into fTheFile. For an existing
 * file it also checks the stored revision number. Reads and writes locate their data through
 * GetDataInfo, or through GetDataRecordPos for whole records, and hand the position and length to
 * helpers in __Global. Subclasses override GetDataInfo to describe their own layout, and Free
 * closes and disposes fTheFile.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import caltaNex.TRecord;

import zalviVan.TFile;

public class TSettingsFile extends TObject {
  /**
   * Handle of the settings file; set by ITSettingsFile and released by Free.
   */
  public TFile fTheFile;

  /**
   * hasError becomes true when the file cannot be opened, or when an existing file stores a
   * revision above GetRevNumber.
   */
  public void ITSettingsFile(short rsFileNameItem, TFile destFolder, int openSettingsFileFlags, @ValueTypeParameter VarParameter<Boolean> hasError) {
    int revNumber = 0;
    String theName;
    if ((openSettingsFileFlags & 2) != 0) {
      theName = lanroRo.__Global.GetResourceString((short) 10450, rsFileNameItem);
    } else {
      theName = lanroRo.__Global.GetResourceString((short) p001Global.__Global.gPreferencesFileNamesID, rsFileNameItem);
    }
    caltaNex.__Global.WinLogException("## ITSettingsFile", "theName", theName, rsFileNameItem);
    int openFileFlags = 224;
    // Example: flags 1 give open flags 225; flags 2 keep 224 but take the name from list 10450.
    if ((openSettingsFileFlags & 1) != 0) {
      openFileFlags++;
    }
    VarParameter<TFile> fileRef = new VarParameter<>(this.fTheFile);
    boolean fileOK = zalviVan.__Global.GetNewFileFromRefFileOK(theName, 18009, destFolder, openFileFlags, fileRef);
    this.fTheFile = fileRef.Value;
    hasError.Value = !fileOK;
    // Only an existing file has a revision to check; a subclass fills a freshly created one after
    // this returns.
    if (!hasError.Value.booleanValue() && !zalviVan.__Global.GetFileWasCreated(this.fTheFile)) {
      int offset = 0;
      VarParameter<Boolean> bufferError = new VarParameter<>(hasError.Value.booleanValue());
      // In the base layout, type 0 is the 4 bytes at position 0, read here as the revision number;
      // false keeps the file open.
      ByteBuffer buffer = ReadDataType((short) 0, 0, false, bufferError);
      hasError.Value = bufferError.Value;
      VarParameter<Integer> offsetRef = new VarParameter<>(offset);
      VarParameter<Integer> revRef = new VarParameter<>(revNumber);
      ByteBufferReaderWriter.GetLongIntValue(buffer, offsetRef, revRef);
      offset = offsetRef.Value;
      revNumber = revRef.Value;
      if (hasError.Value.booleanValue()) {
        hasError.Value = false;
      } else {
        // a file written by a newer revision counts as an error
        hasError.Value = revNumber > GetRevNumber();
      }
    }
    caltaNex.__Global.WinLogException("## ITSettingsFile", "at END", "hasError", (short) (hasError.Value.booleanValue() ? 1 : 0));
  }

  /**
   * Closes fTheFile, then disposes it and keeps the handle DoDisposeTFile hands back, before the
   * base Free runs.
   */
  @Override
  public void Free() {
    zalviVan.__Global.CloseTFile(this.fTheFile, true);
    VarParameter<TFile> fileRef = new VarParameter<>(this.fTheFile);
    zalviVan.__Global.DoDisposeTFile(fileRef);
    this.fTheFile = fileRef.Value;
    super.Free();
  }

  /**
   * Highest stored revision ITSettingsFile accepts. Neither TSearchRangesFile nor
   * TSyntaxSettingsFile overrides it, so for them any revision above 0 is reported as an error.
   */
  public int GetRevNumber() {
    return 0;
  }

  /**
   * Base layout: type 0 is the 4 bytes at 0 and type 1 the 4 bytes at 4, which is why the
   * subclasses start their records at 8. Unknown types give position -1 and length 0, and both
   * subclasses use this method as their fallback.
   */
  public void GetDataInfo(short whichData, int iData, @ValueTypeParameter VarParameter<Integer> filePos, @ValueTypeParameter VarParameter<Integer> numBytes) {
    Integer integer = 0;
    Integer integer1 = 4;
    switch (whichData) {
      case 0: {
        filePos.Value = integer;
        numBytes.Value = integer1;
        break;
      }

      case 1: {
        filePos.Value = integer1;
        numBytes.Value = integer1;
        break;
      }

      default: {
        filePos.Value = -1;
        numBytes.Value = integer;
        break;
      }
    }
  }

  public void SetDataInfo(short whichData, Object myObject, ByteBuffer myBBG) {
  }

  /**
   * Base has no record layout, so it reports -1; ReadDataRecord takes its position from here
   * rather than from GetDataInfo.
   */
  public void GetDataRecordPos(short whichData, int iData, @ValueTypeParameter VarParameter<Integer> filePos) {
    filePos.Value = -1;
  }

  /**
   * Allocates and initialises a plain TRecord and hands it back through the VarParameter.
   */
  public void AllocDataRecordObject(short whichData, VarParameter<TRecord> theRecord) {
    theRecord.Value = new TRecord();
    theRecord.Value.ITRecord();
  }

  /**
   * Reads the record at the GetDataRecordPos position via ReadDataTRecord, whose error flag
   * becomes hasError.
   */
  public void ReadDataRecord(short whichData, int iData, TRecord theRecord, boolean closeTheSettingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
    int filePos = 0;
    VarParameter<Integer> posRef = new VarParameter<>(filePos);
    GetDataRecordPos(whichData, iData, posRef);
    filePos = posRef.Value;
    hasError.Value = false;
    VarParameter<Boolean> readError = new VarParameter<>(hasError.Value.booleanValue());
    __Global.ReadDataTRecord(this, filePos, theRecord, closeTheSettingsFile, readError);
    hasError.Value = readError.Value;
  }

  /**
   * GetDataInfo supplies the position, GetSettingsTFile the file for it, and PosReadLongInt reads
   * the integer there.
   */
  public void ReadLongInt(short whichData, int iData, @ValueTypeParameter VarParameter<Integer> theItem, boolean closeTheSettingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
    int filePos = 0;
    int numBytes = 0;
    caltaNex.__Global.WinLogException("## TSettingsFile.ReadLongInt", "BEGIN", "iData", iData);
    hasError.Value = false;
    VarParameter<Integer> filePosRef = new VarParameter<>(filePos);
    VarParameter<Integer> numBytesRef = new VarParameter<>(numBytes);
    GetDataInfo(whichData, iData, filePosRef, numBytesRef);
    filePos = filePosRef.Value;
    numBytes = numBytesRef.Value;
    VarParameter<Boolean> fileError = new VarParameter<>(hasError.Value.booleanValue());
    TFile theFile = __Global.GetSettingsTFile(this, filePos, fileError);
    hasError.Value = fileError.Value;
    if (!hasError.Value.booleanValue()) {
      VarParameter<Integer> itemRef = new VarParameter<>(theItem.Value);
      VarParameter<Boolean> readError = new VarParameter<>(hasError.Value.booleanValue());
      theFile.PosReadLongInt(itemRef, filePos, true, readError);
      theItem.Value = itemRef.Value;
      hasError.Value = readError.Value;
    }
    // The file is closed only on success and when the caller asked; after an error it is left as
    // is.
    if (!hasError.Value.booleanValue() && closeTheSettingsFile) {
      zalviVan.__Global.CloseTFile(theFile, true);
    }
    caltaNex.__Global.WinLogException("## TSettingsFile.ReadLongInt", "END", "iData", iData);
  }

  /**
   * Allocates a buffer of exactly the length GetDataInfo reports and reads that many bytes from
   * the reported position. The buffer is returned even when the read failed, so callers check
   * hasError. Example: type 0 yields a 4-byte buffer read from position 0.
   */
  public ByteBuffer ReadDataType(short whichData, int iData, boolean closeTheSettingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
    int filePos = 0;
    int numBytes = 0;
    hasError.Value = false;
    VarParameter<Integer> filePosRef = new VarParameter<>(filePos);
    VarParameter<Integer> numBytesRef = new VarParameter<>(numBytes);
    GetDataInfo(whichData, iData, filePosRef, numBytesRef);
    int filePos1 = filePosRef.Value;
    int numBytes1 = numBytesRef.Value;
    // An unknown type reports length 0, which gives an empty buffer.
    ByteBuffer myBBG = ByteBuffer.allocate(numBytes1);
    // The buffer's byte order is set from fTheFile before any data goes in.
    zalviVan.__Global.CheckSetEndianness(this.fTheFile, myBBG);
    ByteBuffer swappedDataPtr = myBBG;
    if (!hasError.Value.booleanValue()) {
      VarParameter<Boolean> readError = new VarParameter<>(hasError.Value.booleanValue());
      __Global.ReadDataPtr(this, filePos1, numBytes1, swappedDataPtr, closeTheSettingsFile, readError);
      hasError.Value = readError.Value;
    }
    if (swappedDataPtr != myBBG) {
      swappedDataPtr.reset();
    }
    return myBBG;
  }

  /**
   * Writes the number of bytes the layout gives for whichData and iData, taken from theAddress, at
   * the layout's position; the length comes from GetDataInfo, not from the buffer.
   */
  public void WriteDataType(short whichData, int iData, ByteBuffer theAddress, boolean closeTheSettingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
    int filePos = 0;
    int numBytes = 0;
    caltaNex.__Global.WinLogException("## WriteDataType", "at BEGIN", "dataType", whichData);
    hasError.Value = false;
    VarParameter<Integer> filePosRef = new VarParameter<>(filePos);
    VarParameter<Integer> numBytesRef = new VarParameter<>(numBytes);
    GetDataInfo(whichData, iData, filePosRef, numBytesRef);
    filePos = filePosRef.Value;
    numBytes = numBytesRef.Value;
    ByteBuffer swappedDataPtr = theAddress;
    if (!hasError.Value.booleanValue()) {
      VarParameter<Boolean> writeError = new VarParameter<>(hasError.Value.booleanValue());
      __Global.WriteDataPtr(this, filePos, numBytes, swappedDataPtr, closeTheSettingsFile, writeError);
      hasError.Value = writeError.Value;
    }
    caltaNex.__Global.WinLogException("## WriteDataType", "at End", "numBytes", numBytes);
    if (swappedDataPtr != theAddress) {
      swappedDataPtr.reset();
    }
  }

  /**
   * Returns the whole backing array of the buffer, so its length is the layout's byte count for
   * the type, e.g. SizeOfStr(31) for TSearchRangesFile type 251.
   */
  public void ReadStr(short whichData, int iData, VarParameter<byte[]> theItem, boolean closeTheSettingsFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
    VarParameter<Boolean> readError = new VarParameter<>(hasError.Value.booleanValue());
    ByteBuffer bbg = ReadDataType(whichData, iData, closeTheSettingsFile, readError);
    hasError.Value = readError.Value;
    theItem.Value = bbg.array();
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return TSettingsFile.MetaClass.Instance;
  }

  /**
   * Instance reports TSettingsFile as the actual type, and new__2 creates an object on which
   * ITSettingsFile has not yet run.
   */
  public static class MetaClass extends TObject.MetaClass {
    public static final TSettingsFile.MetaClass Instance = new TSettingsFile.MetaClass();

    @Override
    public Class ActualType() {
      return TSettingsFile.class;
    }

    @Override
    public Object new__2() {
      return new TSettingsFile();
    }

    protected MetaClass() {
    }
  }
}
