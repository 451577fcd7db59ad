/*
 * Manages the ignore-words list settings file. Initialization opens or creates it in the user
 * preferences folder, fills a newly created file with simple settings content, reports any error
 * through hasError, and closes the file. GetDataInfo places word N in a fixed slot the size of a
 * 31-character string, after a base of 8 bytes.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

// ----------------------------------------------------------------------------
// TIgnoreWordsListFile
// ----------------------------------------------------------------------------
public class TIgnoreWordsListFile extends TSettingsFile {

	/**
	 * Type code handed to ITSettingsFile to select this settings file.
	 */
	final private static int kIgnoreWordsListFileType = 15;

    public void ITIgnoreWordsListFile(@ValueTypeParameter VarParameter<Boolean> hasError)
    {
    	 // The caller's hasError value is the starting value for the open step, and the open
    	 // step's outcome is written back to it.
    	 VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
    	 ITSettingsFile((short)kIgnoreWordsListFileType, __Global.gUserPreferencesFolder, 0, 
    		  errorParam);
    	 hasError.Value = errorParam.Value;
    	 
    	 // Initial content is written only for a freshly created file that opened without error; a
    	 // fill error is passed back to the caller.
    	 if (zalviVan.__Global.GetFileWasCreated(fTheFile) && !hasError.Value)
    	 {
    			errorParam = new VarParameter<Boolean>(hasError.Value);
    			__Global.FillSimpleSettingsInitialFile(this, true, 0, 
    					errorParam);
    			hasError.Value = errorParam.Value;
    	 }

    	 // Closed in every case, even after an error.
    	 zalviVan.__Global.CloseTFile(fTheFile, true);

    }

    @Override
    public void GetDataInfo(short dataType, int iData, @ValueTypeParameter VarParameter<Integer> filePos, @ValueTypeParameter VarParameter<Integer> numBytes)
    {

   filePos.Value = 8;

   switch (dataType)
   {
         case 650:
            // Words are fixed-size slots; for example, word 4 starts at 8 + 3 * SizeOfStr(31).
            filePos.Value += ((iData-1) * jalreTor.__Global.SizeOfStr(31));
            numBytes.Value = jalreTor.__Global.SizeOfStr(31);
            break;

         default:
         {
            // Every other type is mapped by TSettingsFile.
            super.GetDataInfo((short)dataType, iData, filePos, numBytes);
         }
         break;
   }
}


    @Override
    public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }


    public static class MetaClass extends TSettingsFile.MetaClass {

        public final static MetaClass Instance = new MetaClass();
        protected MetaClass() {
            super();
        }

    	@Override
        public Class ActualType() {
          return TIgnoreWordsListFile.class;
        }

    	@Override
        public Object new__2() {
          return new TIgnoreWordsListFile();
        }

    }

}
