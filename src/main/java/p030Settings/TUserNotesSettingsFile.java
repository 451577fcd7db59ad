/*
 * Opens or creates the user notes settings file and describes its per-user record layout. On a
 * fresh, error-free file the initializer writes initial contents; otherwise it reads the stored
 * revision number. Each record holds a SizeOfStr(31) string, a SizeOfStr(255) string, a FolderRec
 * and a NotesDisplayRec in that order. GetDataInfo returns the position and length of any of these
 * for a 1-based record index.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zalviVan.TFile;

public class TUserNotesSettingsFile extends TSettingsFile
{
    // Reads the revision number stored at the start of the file; the value is not used further.
    void checkVersionNumber()
	{
		boolean hasError;
        ByteBuffer buf;
		int offset, revNumber;

		hasError = false;
		revNumber = 0;
        // Data type 0 holds the revision number, which is decoded from offset 0 of the returned
        // buffer.
        buf = ReadDataType((short)0, 0, false, new VarParameter<>(hasError));
		offset = 0;
		ByteBufferReaderWriter.GetLongIntValue(buf,
            new VarParameter<>(offset), new VarParameter<>(revNumber));
	}

    public void ITUserNotesSettingsFile(TFile destFolder, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
        ITSettingsFile((short) 16, destFolder, 0, hasError);
		boolean temp1;
		if (zalviVan.__Global.GetFileWasCreated(fTheFile))
		{
			temp1 = !hasError.Value;
		}
		else
		{
			temp1 = false;
		}
		// The else branch also runs when a new file reported an error, because temp1 is false
		// whenever hasError is set.
		if (temp1)
		{
            __Global.FillSimpleSettingsInitialFile(this, true, 0, hasError);
		}
		else
			checkVersionNumber();
		zalviVan.__Global.CloseTFile(fTheFile, true);
	}

    public int GetRevNumber()
{
    return 1;
}

/*override*/ public void GetDataInfo(short dataType, int iData,
                                     @ValueTypeParameter VarParameter<Integer> filePos,
                                     @ValueTypeParameter VarParameter<Integer> numBytes)
{
    FolderRec myFolderRec = null;
    UserDefaultRec myUserDefaultRec = null;
    NotesDisplayRec myNotesDisplayRec = null;
    int kUserNotesFolderOffset, kUserNotesDisplayOffset;

	//file version number is 1
    kUserNotesFolderOffset = jalreTor.__Global.SizeOfStr(31) + jalreTor.__Global.SizeOfStr(255);
    kUserNotesDisplayOffset = kUserNotesFolderOffset + __Global.GetRecordSize(myFolderRec);

    // For example, code 203 with iData 2 gives 8 + size(UserDefaultRec) + SizeOfStr(31) +
    // SizeOfStr(255) + size(FolderRec).
    filePos.Value = 8;

	switch (dataType) {
		default:
            super.GetDataInfo((short)dataType, iData, filePos, numBytes);
			break;

        case 200:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myUserDefaultRec);
            numBytes.Value = __Global.GetRecordSize(myUserDefaultRec);
			break;

        case 201:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myUserDefaultRec);
            numBytes.Value = jalreTor.__Global.SizeOfStr(31);
			break;

        // Code 202 is the second string, directly after the SizeOfStr(31) string that code 201
        // covers.
        case 202:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myUserDefaultRec) + jalreTor.__Global.SizeOfStr(31);
            numBytes.Value = jalreTor.__Global.SizeOfStr(255);
			break;

        case 203:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myUserDefaultRec) + kUserNotesDisplayOffset;
            numBytes.Value = __Global.GetRecordSize(myNotesDisplayRec);
			break;

        case 2:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myUserDefaultRec) + kUserNotesFolderOffset;
            numBytes.Value = __Global.GetRecordSize(myFolderRec);
			break;
	}
}

@Override
public TObject.MetaClass GetMetaClass()
{
    return MetaClass.Instance;
}

public static class MetaClass extends TSettingsFile.MetaClass
{

    public final static MetaClass Instance = new MetaClass();

    protected MetaClass() {}

    @Override
    public Class ActualType()
    {
        return TUserNotesSettingsFile.class;
    }

    /**
     * The instance is returned uninitialized; ITUserNotesSettingsFile must still be called to open
     * the file.
     */
    @Override
    public Object new__2()
    {
        return new TUserNotesSettingsFile();
    }

}
}
