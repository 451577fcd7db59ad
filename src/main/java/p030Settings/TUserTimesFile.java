/*
 * Opens or creates the user times settings file in the user preferences folder, writes initial
 * contents only when the file was just created without error, and reports sizes for its time data
 * codes.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class TUserTimesFile extends TSettingsFile
{

    public void ITUserTimesFile(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
        // Any open error returned in hasError suppresses the initial fill.
        ITSettingsFile((short) 8, __Global.gUserPreferencesFolder, 0, hasError);
		boolean temp1;
		if (zalviVan.__Global.GetFileWasCreated(fTheFile))
		{
			temp1 = !hasError.Value;
		}
		else
		{
			temp1 = false;
		}
		if (temp1)
		{
            __Global.FillSimpleSettingsInitialFile(this, true, 0, hasError);
		}
		zalviVan.__Global.CloseTFile(fTheFile, true);
	}

/*override*/ public void GetDataInfo(short dataType, int iData,
                                     @ValueTypeParameter VarParameter<Integer> filePos,
                                     @ValueTypeParameter VarParameter<Integer> numBytes)
{
    TimeInfoRec myTimeInfoRec = null;

    // time records carry no file position of their own
    filePos.Value = -1;

	switch (dataType) {
		default:
            super.GetDataInfo((short)dataType, iData, filePos, numBytes);
			break;

        // Codes 541 and 542 are 2-byte values and code 540 is a whole TimeInfoRec; for all three
        // filePos stays -1, while other codes go to the parent with -1 as the starting position.
        case 541:
        case 542:
            numBytes.Value = 2;
            break;

        case 540:
            numBytes.Value = __Global.GetRecordSize(myTimeInfoRec);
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
        return TUserTimesFile.class;
    }

    @Override
    public Object new__2()
    {
        return new TUserTimesFile();
    }
}
}
