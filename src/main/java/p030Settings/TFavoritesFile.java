/*
 * Manages the favorites settings file. Initialization opens or creates it in the user preferences
 * folder and fills a newly created file with default favorites. GetDataInfo maps a data type and a
 * 1-based index to a byte position and length. After a base of 8 bytes, the layout is a run of
 * module favorite records, then a 4-byte workspace count, then workspace favorite records. The
 * workspace cases read data types 0 and 1 from the file to learn counts, so those values must
 * already be written.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

// ----------------------------------------------------------------------------
// TFavoritesFile
// ----------------------------------------------------------------------------
public class TFavoritesFile extends TSettingsFile {

	/**
	 * Type code handed to ITSettingsFile to select this settings file.
	 */
	final private static int kFavoritesFileType = 10;

    public void ITFavoritesFile()
    {
             boolean hasError = false;
             VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
             ITSettingsFile((short)kFavoritesFileType, __Global.gUserPreferencesFolder, 0, errorParam);
             hasError = errorParam.Value;
             // Default favorites are written only when the file was just created and opening
             // raised no error; an existing file is left as it is.
             if (zalviVan.__Global.GetFileWasCreated(fTheFile) && !hasError)
                __Global.FillSimpleFavoritesInitialFile(this, new VarParameter<Boolean>(hasError));
             // The file is closed in every case, whether or not it was created or an error
             // occurred.
             zalviVan.__Global.CloseTFile(fTheFile, true);
    }

    @Override
    public int GetRevNumber()
    {
         // Revision number reported for this file's layout.
         return (1);
    }

    @Override
    public void GetDataInfo(short dataType, int iData, @ValueTypeParameter VarParameter<Integer> filePos, @ValueTypeParameter VarParameter<Integer> numBytes)
  {
     int offsetLI = 0;
     int revNumber = 0;
     int nModuleFavorites = 0;
     boolean hasError = false;
     ByteBuffer buffer;
     VarParameter<Boolean> errorParam;
     VarParameter<Integer> countParam;

     // null records, only used for GetRecordSize
     ModuleFavoritesDefaultRec myModuleFavoritesDefaultRec = null;
     FolderRec myFolderRec = null;
     WorkspaceFavoriteDefaultRec myWorkspaceFavoriteDefaultRec = null;

     // Every position below is built on a base of 8 bytes.
     filePos.Value = 8;

     switch (dataType)
     {
           case 300:
              // Module favorite N sits at 8 + (N-1) * R, where R is the record size; for example,
              // N = 3 gives 8 + 2R.
              filePos.Value += (((iData-1)) * __Global.GetRecordSize(myModuleFavoritesDefaultRec));
              numBytes.Value = __Global.GetRecordSize(myModuleFavoritesDefaultRec);
              break;

           case 2:
              filePos.Value += (((iData-1)) * __Global.GetRecordSize(myModuleFavoritesDefaultRec));
              // Type 2 points inside module favorite N, past a 31-character string at its start,
              // and returns the size of a FolderRec rather than a module record.
              filePos.Value += jalreTor.__Global.SizeOfStr(31);		// for module folder path
              numBytes.Value = __Global.GetRecordSize(myFolderRec);
              break;

           case 301:
              // position of the workspace favorites count, or 0 if there is none
              errorParam = new VarParameter<Boolean>(hasError);
              // The first long integer of data type 0 decides the case: any value above 0 means
              // the workspace section is present.
              buffer = ReadDataType((short)0, 0, false, errorParam);
              hasError = errorParam.Value;

              countParam = new VarParameter<Integer>(revNumber);
              ByteBufferReaderWriter.GetLongIntValue(buffer, new VarParameter<Integer>(offsetLI), countParam);

              if (countParam.Value > 0)
              {
                 // The first long integer of data type 1 is the module favorite count. The
                 // workspace count follows that many records, so 5 records of size R put it at 8 +
                 // 5R.
                 buffer = ReadDataType((short)1, 0, false, new VarParameter<Boolean>(hasError));

                 countParam = new VarParameter<Integer>(nModuleFavorites);
                 ByteBufferReaderWriter.GetLongIntValue(buffer, new VarParameter<Integer>(offsetLI), countParam);
                 nModuleFavorites = countParam.Value;

                 filePos.Value += (__Global.GetRecordSize(myModuleFavoritesDefaultRec) * nModuleFavorites);			// module favorites
              }
              else
                 filePos.Value = 0;
              // The length is 4 bytes even when the position is 0.
              numBytes.Value = 4;
              break;

           case 302:
              // get number of module favorites
             buffer = ReadDataType((short)1, 0, false, new VarParameter<Boolean>(hasError));

              countParam = new VarParameter<Integer>(nModuleFavorites);
              ByteBufferReaderWriter.GetLongIntValue(buffer, new VarParameter<Integer>(offsetLI), countParam);
              nModuleFavorites = countParam.Value;

              filePos.Value += (__Global.GetRecordSize(myModuleFavoritesDefaultRec) * nModuleFavorites);			// module favorites
              filePos.Value += 4;		// for number of module favorites
              // Workspace favorite N comes after n module records and the 4-byte count, at 8 + n*R
              // + 4 + (N-1)*W; for example, n = 2 and N = 1 gives 12 + 2R.
              filePos.Value += (((iData-1)) * __Global.GetRecordSize(myWorkspaceFavoriteDefaultRec));
              numBytes.Value = __Global.GetRecordSize(myWorkspaceFavoriteDefaultRec);
              break;

           default:
              // Every other type, including types 0 and 1 read above, goes to TSettingsFile's
              // mapping.
              super.GetDataInfo((short)dataType, iData, filePos, numBytes);
              break;
     }
  }

    @Override
    public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }


    /**
     * Singleton class descriptor; new__2 returns a TFavoritesFile on which ITFavoritesFile has not
     * been run.
     */
    public static class MetaClass extends TSettingsFile.MetaClass {

        public final static MetaClass Instance = new MetaClass();
        protected MetaClass() {
            super();
        }

    	@Override
        public Class ActualType() {
          return TFavoritesFile.class;
        }

    	@Override
        public Object new__2() {
          return new TFavoritesFile();
        }

    }

}
