/*
 * Maps the parallels settings file's data types to byte ranges, and sets the file up.
 * ITParallelsSettingsFile opens the file through the base initializer as file kind 5 and stores
 * two in-record offsets in fields. It then seeds a newly created file and closes it. GetDataInfo
 * later uses those fields to turn a data type and a 1-based record number into a file position and
 * a byte count, and hands unknown types to the base class. Only the initializer sets the fields,
 * so it must run before GetDataInfo serves types 152, 153 or 156.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

public class TParallelsSettingsFile extends TSettingsFile {
    /**
     * Offset inside each record of the save-info block: the path slot's offset plus the size of a
     * 255-character string.
     */
    public int fSaveParallelInfoRecPos;
    /**
     * Offset inside each record of the path name, equal to the size of a VersionInfoRec.
     */
    public int fPathNamePos;

    public void ITParallelsSettingsFile(TFile destFolder, @ValueTypeParameter VarParameter<Boolean> hasError) {
        VersionInfoRec myVersionInfoRec = null;
        // hasError goes through a fresh VarParameter and is copied back, so the base initializer's
        // error result reaches the caller.
        VarParameter<Boolean> forwardVar2 = new VarParameter<Boolean>((Boolean)(hasError.Value));
        ITSettingsFile((short)5, destFolder, 0, forwardVar2);
        hasError.Value = (boolean)(forwardVar2.Value);
        fPathNamePos = __Global.GetRecordSize(myVersionInfoRec);
        fSaveParallelInfoRecPos = fPathNamePos + jalreTor.__Global.SizeOfStr(255);
        // Initial contents are written only into a file that was just created, and only when
        // opening succeeded; an existing file keeps its data.
        if (zalviVan.__Global.GetFileWasCreated(fTheFile) && !hasError.Value) {
            VarParameter<Boolean> hasError3 = new VarParameter<Boolean>((Boolean)(hasError.Value));
            __Global.FillSimpleSettingsInitialFile(this, true, 0, hasError3);
            hasError.Value = (boolean)(hasError3.Value);
        }

        // The file is closed on every path, including after an error.
        zalviVan.__Global.CloseTFile(fTheFile, true);
    }

    @Override
    public void GetDataInfo(short dataType, int iData, @ValueTypeParameter VarParameter<Integer> filePos, @ValueTypeParameter VarParameter<Integer> numBytes) {
        int kParallelFolderOffset;
        VersionInfoRec myVersionInfoRec = null;
        SaveParallelInfoRec mySaveParallelInfoRec = null;
        FolderRec myFolderRec = null;
        ParallelDefaultRec myParallelDefaultRec = null;
        VersionTypeRec myVersionTypeRec = null;
        SaveParallelInfo2Rec mySaveParallelInfo2Rec = null;
        // Folder data sits after the version block, a 255-character string, two 31-character
        // strings and 8 more bytes.
        kParallelFolderOffset = __Global.GetRecordSize(myVersionInfoRec) + jalreTor.__Global.SizeOfStr(255) + jalreTor.__Global.SizeOfStr(31) * 2 + 8;
        int kParallelSave2Offset = __Global.GetRecordSize(mySaveParallelInfoRec) + __Global.GetRecordSize(myFolderRec) + jalreTor.__Global.SizeOfStr(255);

        // Every position starts 8 bytes into the file and then steps by one ParallelDefaultRec per
        // record; for iData 3 that is 8 plus two record sizes before any in-record offset.
        filePos.Value = 8;
        switch (dataType) {

        // parallels file
            case 150:
                filePos.Value += (iData - 1) * __Global.GetRecordSize(myParallelDefaultRec);
                numBytes.Value = __Global.GetRecordSize(myParallelDefaultRec);
                return;
            case 151:
                filePos.Value += (iData - 1) * __Global.GetRecordSize(myParallelDefaultRec);
                numBytes.Value = __Global.GetRecordSize(myVersionInfoRec);
                return;
            case 152:
                filePos.Value += ((iData - 1) * __Global.GetRecordSize(myParallelDefaultRec)) + fPathNamePos;
                numBytes.Value = jalreTor.__Global.SizeOfStr(255);
                return;
            case 153:
                filePos.Value += ((iData - 1) * __Global.GetRecordSize(myParallelDefaultRec)) + fSaveParallelInfoRecPos;
                numBytes.Value = __Global.GetRecordSize(mySaveParallelInfoRec);
                return;
            case 154:
                filePos.Value += (iData - 1) * __Global.GetRecordSize(myParallelDefaultRec);
                numBytes.Value = jalreTor.__Global.SizeOfStr(31);
                return;
            case 155:
                filePos.Value += ((iData - 1) * __Global.GetRecordSize(myParallelDefaultRec)) + jalreTor.__Global.SizeOfStr(31);
                numBytes.Value = __Global.GetRecordSize(myVersionTypeRec);
                return;
            case 156:
                filePos.Value += ((iData - 1) * __Global.GetRecordSize(myParallelDefaultRec)) + fSaveParallelInfoRecPos;
                // Type 156 sits past a SaveParallelInfoRec, a FolderRec and a 255-character string
                // that follow the save-info block's start.
                filePos.Value += kParallelSave2Offset;
                numBytes.Value = __Global.GetRecordSize(mySaveParallelInfo2Rec);
                return;
            case 2:
                filePos.Value += ((iData - 1) * __Global.GetRecordSize(myParallelDefaultRec)) + kParallelFolderOffset;
                numBytes.Value = __Global.GetRecordSize(myFolderRec);
                return;
        }

        // then call inherited
        super.GetDataInfo(dataType, iData, filePos, numBytes);
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return TParallelsSettingsFile.MetaClass.Instance;
    }

    public static class MetaClass extends TSettingsFile.MetaClass {
        protected MetaClass() {
                }
        public static final TParallelsSettingsFile.MetaClass Instance = new TParallelsSettingsFile.MetaClass();
        @Override
        public java.lang.Class ActualType() {
            return TParallelsSettingsFile.class;
        }
        @Override
        public Object new__2() {
            return new TParallelsSettingsFile();
        }
    }
}
