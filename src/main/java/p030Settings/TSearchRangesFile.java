/*
 * Maps each data type number of a search-range settings file to a byte position and length, with
 * the records laid after an 8-byte header. ITSearchRangesFile opens or creates the file through
 * the base class and works out where each field sits inside one record. It fills a newly created
 * file with initial contents and then closes the file. The base read and write methods call the
 * GetDataInfo override here to locate types 250 to 253 and type 2. They fall back to the base
 * layout for every other type.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

public class TSearchRangesFile extends TSettingsFile {
  /**
   * Byte offset of the first range definition inside one record, just past the SizeOfStr(31) field
   * at the record's start.
   */
  public int fRangeDefinition1Pos;
  public int fRangeDefinition2Pos;
  /**
   * Offset of the folder info record inside one record, after the SizeOfStr(31) field and both
   * SizeOfStr(255) definitions.
   */
  public int fFolderInfoRecPos;

  /**
   * The fill runs only when the file was just created and opening succeeded, and its error flag
   * then replaces the open result; the file is closed at the end on every path.
   */
  public void ITSearchRangesFile(TFile destFolder, @ValueTypeParameter VarParameter<Boolean> hasError) {
    VarParameter<Boolean> settingsFileError = new VarParameter<>(hasError.Value.booleanValue());
    ITSettingsFile((short) 14, destFolder, 0, settingsFileError);
    hasError.Value = settingsFileError.Value;
    // These offsets are per instance and are read by GetDataInfo for types 252, 253 and 2.
    fRangeDefinition1Pos = jalreTor.__Global.SizeOfStr(31);
    fRangeDefinition2Pos = this.fRangeDefinition1Pos + jalreTor.__Global.SizeOfStr(255);
    fFolderInfoRecPos = this.fRangeDefinition2Pos + jalreTor.__Global.SizeOfStr(255);
    boolean wasCreated = zalviVan.__Global.GetFileWasCreated(this.fTheFile) && !hasError.Value.booleanValue();
    if (wasCreated) {
      VarParameter<Boolean> fillError = new VarParameter<>(hasError.Value.booleanValue());
      __Global.FillSimpleSettingsInitialFile(this, true, 0, fillError);
      hasError.Value = fillError.Value;
    }
    zalviVan.__Global.CloseTFile(this.fTheFile, true);
  }

  @Override
  public void GetDataInfo(short whichData, int iData, @ValueTypeParameter VarParameter<Integer> filePos, @ValueTypeParameter VarParameter<Integer> numBytes) {
    SearchRangeDefaultRec mySearchRangeDefaultRec = null;
    FolderRec myFolderRec = null;
    filePos.Value = 8;
    // Subtracting 250 turns types 250 to 253 into cases 0 to 3; type 2 lands on case -248.
    switch (whichData - 250) {
      case 0: {
        filePos.Value += (iData - 1) * __Global.GetRecordSize(mySearchRangeDefaultRec);
        numBytes.Value = __Global.GetRecordSize(mySearchRangeDefaultRec);
        break;
      }

      // Type 251 sits at the very start of the record, so only its length differs from type 250.
      case 1: {
        filePos.Value += (iData - 1) * __Global.GetRecordSize(mySearchRangeDefaultRec);
        numBytes.Value = jalreTor.__Global.SizeOfStr(31);
        break;
      }

      case 2: {
        filePos.Value += (iData - 1) * __Global.GetRecordSize(mySearchRangeDefaultRec) + fRangeDefinition1Pos;
        numBytes.Value = jalreTor.__Global.SizeOfStr(255);
        break;
      }

      case 3: {
        filePos.Value += (iData - 1) * __Global.GetRecordSize(mySearchRangeDefaultRec) + fRangeDefinition2Pos;
        numBytes.Value = jalreTor.__Global.SizeOfStr(255);
        break;
      }

      // data type 2: the folder info record
      case -248: {
        // The length here comes from the folder record size, not from the search range record
        // size.
        filePos.Value += (iData - 1) * __Global.GetRecordSize(mySearchRangeDefaultRec) + fFolderInfoRecPos;
        numBytes.Value = __Global.GetRecordSize(myFolderRec);
        break;
      }

      // Any other type, including header types 0 and 1, uses the base layout, which overwrites
      // both the 8 set above and the length.
      default: {
        // Values pass through fresh VarParameter holders and are copied back after the call; the
        // same in/out pattern is used throughout.
        VarParameter<Integer> filePosRef = new VarParameter<>(filePos.Value);
        VarParameter<Integer> numBytesRef = new VarParameter<>(numBytes.Value);
        super.GetDataInfo(whichData, iData, filePosRef, numBytesRef);
        filePos.Value = filePosRef.Value;
        numBytes.Value = numBytesRef.Value;
        break;
      }
    }
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return TSearchRangesFile.MetaClass.Instance;
  }

  public static class MetaClass extends TSettingsFile.MetaClass {
    public static final TSearchRangesFile.MetaClass Instance = new TSearchRangesFile.MetaClass();

    @Override
    public Class ActualType() {
      return TSearchRangesFile.class;
    }

    @Override
    public Object new__2() {
      return new TSearchRangesFile();
    }

    protected MetaClass() {
    }
  }
}
