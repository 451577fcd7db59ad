/*
 * Maps the data types of a syntax settings file to byte ranges inside 1-based records that follow
 * the 8-byte base header. ITSyntaxSettingsFile opens or creates the file under name item 31, fills
 * a new file with initial content and closes it. GetDataInfo covers types 175 to 180 and passes
 * other types to the base layout.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

public class TSyntaxSettingsFile extends TSettingsFile {
  /**
   * A fill error replaces the open result, and the file is closed on every path.
   */
  public void ITSyntaxSettingsFile(TFile destFolder, @ValueTypeParameter VarParameter<Boolean> hasError) {
    VarParameter<Boolean> settingsFileError = new VarParameter<>(hasError.Value.booleanValue());
    ITSettingsFile((short) 31, destFolder, 0, settingsFileError);
    hasError.Value = settingsFileError.Value;
    boolean wasCreated = zalviVan.__Global.GetFileWasCreated(this.fTheFile) && !hasError.Value.booleanValue();
    if (wasCreated) {
      VarParameter<Boolean> fillError = new VarParameter<>(hasError.Value.booleanValue());
      __Global.FillSimpleSyntaxInitialFile(this, fillError);
      hasError.Value = fillError.Value;
    }
    zalviVan.__Global.CloseTFile(this.fTheFile, true);
  }

  @Override
  public void GetDataInfo(short whichData, int iData, @ValueTypeParameter VarParameter<Integer> filePos, @ValueTypeParameter VarParameter<Integer> numBytes) {
    SyntaxDefaultRec mySyntaxDefaultRec = null;
    filePos.Value = 8;
    // Subtracting 175 maps types 175 to 180 onto cases 0 to 5.
    switch (whichData - 175) {
      case 0: {
        filePos.Value += (iData - 1) * __Global.GetRecordSize(mySyntaxDefaultRec);
        numBytes.Value = __Global.GetRecordSize(mySyntaxDefaultRec);
        break;
      }

      case 1: {
        filePos.Value += (iData - 1) * __Global.GetRecordSize(mySyntaxDefaultRec);
        numBytes.Value = jalreTor.__Global.SizeOfStr(31);
        break;
      }

      case 2: {
        // Second SizeOfStr(31) field, right after the first.
        filePos.Value += (iData - 1) * __Global.GetRecordSize(mySyntaxDefaultRec) + jalreTor.__Global.SizeOfStr(31);
        numBytes.Value = jalreTor.__Global.SizeOfStr(31);
        break;
      }

      case 3: {
        filePos.Value += (iData - 1) * __Global.GetRecordSize(mySyntaxDefaultRec) + 2 * jalreTor.__Global.SizeOfStr(31);
        numBytes.Value = jalreTor.__Global.SizeOfStr(255);
        break;
      }

      case 4: {
        // Second SizeOfStr(255) field, after both short fields and the first long one.
        filePos.Value += (iData - 1) * __Global.GetRecordSize(mySyntaxDefaultRec) + 2 * jalreTor.__Global.SizeOfStr(31) + jalreTor.__Global.SizeOfStr(255);
        numBytes.Value = jalreTor.__Global.SizeOfStr(255);
        break;
      }

      case 5: {
        // A 2-byte value that lies past the two short fields, three SizeOfStr(255) spans and two
        // further bytes.
        filePos.Value += (iData - 1) * __Global.GetRecordSize(mySyntaxDefaultRec) + 2 * jalreTor.__Global.SizeOfStr(31) + 3 * jalreTor.__Global.SizeOfStr(255) + 2;
        numBytes.Value = 2;
        break;
      }

      // Other types, including header types 0 and 1, come from the base layout, which overwrites
      // both outputs.
      default: {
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
    return TSyntaxSettingsFile.MetaClass.Instance;
  }

  /**
   * Instance reports TSyntaxSettingsFile as the actual type, and new__2 creates an object that
   * still needs ITSyntaxSettingsFile.
   */
  public static class MetaClass extends TSettingsFile.MetaClass {
    public static final TSyntaxSettingsFile.MetaClass Instance = new TSyntaxSettingsFile.MetaClass();

    @Override
    public Class ActualType() {
      return TSyntaxSettingsFile.class;
    }

    @Override
    public Object new__2() {
      return new TSyntaxSettingsFile();
    }

    protected MetaClass() {
    }
  }
}
