/*
 * Opens or creates the user groups settings file in the user preferences folder and maps data type
 * codes to byte ranges within its fixed-size group records.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class TUserGroupsFile extends TSettingsFile
{
    public void ITUserGroupsFile()
	{
		boolean hasError;

        hasError = false;

        // The local flag is wrapped so ITSettingsFile can report an open error, then copied back
        // for the creation check.
        VarParameter<Boolean> hasErrorParam = new VarParameter<>(hasError);
        ITSettingsFile((short) 30, __Global.gUserPreferencesFolder, 0, hasErrorParam);
        hasError = hasErrorParam.Value;
		boolean temp1;
		// Initial group records are written only when the file was just created and opened without
		// error; the file is closed either way.
		if (zalviVan.__Global.GetFileWasCreated(fTheFile))
		{
			temp1 = !hasError;
		}
		else
		{
			temp1 = false;
		}
		if (temp1)
		{
            __Global.FillSimpleUserGroupsInitialFile(this, new VarParameter<>(hasError));
		}
		zalviVan.__Global.CloseTFile(fTheFile, true);
	}

/*override*/ public void GetDataInfo(short dataType, int iData,
                                     @ValueTypeParameter VarParameter<Integer> filePos,
                                     @ValueTypeParameter VarParameter<Integer> numBytes)
{
    UserGroupsDefaultRec myUserGroupsDefaultRec = null;
    FolderRec myFolderRec = null;

    // Group record iData (1-based) starts at 8 + (iData-1) * size(UserGroupsDefaultRec); the
    // folder record for code 2 lies after a SizeOfStr(31) string at the record's start.
    filePos.Value = 8;

	switch (dataType) {
		default:
            super.GetDataInfo((short)dataType, iData, filePos, numBytes);
			break;

        case 325:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myUserGroupsDefaultRec);
            numBytes.Value = __Global.GetRecordSize(myUserGroupsDefaultRec);
			break;

        case 2:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myUserGroupsDefaultRec) + jalreTor.__Global.SizeOfStr(31);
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
        return TUserGroupsFile.class;
    }

    @Override
    public Object new__2()
    {
        return new TUserGroupsFile();
    }
}
}
