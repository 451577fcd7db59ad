/*
 * Opens or creates a tools settings file made of fixed-size per-tool records and maps data type
 * codes to byte ranges inside it. The initializer opens the file through the inherited
 * ITSettingsFile and computes the offsets of sub-records inside one tool record. It writes initial
 * contents only when the file was just created, then closes the file. GetDataInfo turns a code and
 * a 1-based record index into a position and length using those offsets, and passes unknown codes
 * to TSettingsFile.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

public class TToolsSettingsFile extends TSettingsFile
{
    /**
     * Byte offsets within one tool record, set by ITToolsSettingsFile; GetDataInfo adds them for
     * codes 103, 104, 108 and 109, so they stay 0 until the initializer has run.
     */
    public int                fPathNamePos, fHelpsDisplayRecPos,
                              fGraphicsDisplayRecPos, fWdFreqDisplayRecPos;

    public void ITToolsSettingsFile(TFile destFolder, boolean useVersion7Names, boolean isUserTool, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
        // These null locals only pick the GetRecordSize overload by their declared type.
        VersionInfoRec myVersionInfoRec = null;
        HelpsDefaultRec myHelpsDefaultRec = null;
        StatisticsDisplayRec myStatisticsDisplayRec = null;
        GraphicsDisplayRec myGraphicsDisplayRec = null;
		short rsFileNameItem;

        if (isUserTool)
            rsFileNameItem = 17;
        else rsFileNameItem = 4;

        // Version-7 names pass 0 as the third argument, otherwise 2; hasError carries any open
        // failure to the check below.
        ITSettingsFile((short)rsFileNameItem, destFolder, useVersion7Names ? 0 : 2, hasError);

        // The path string follows the VersionInfoRec, and the helps display record follows that
        // SizeOfStr(255) string.
        fPathNamePos = __Global.GetRecordSize(myVersionInfoRec);
        fHelpsDisplayRecPos = fPathNamePos + jalreTor.__Global.SizeOfStr(255);
        // This offset is not chained from fHelpsDisplayRecPos; it is the sum of the
        // HelpsDefaultRec and StatisticsDisplayRec sizes, and fWdFreqDisplayRecPos follows the
        // GraphicsDisplayRec.
        fGraphicsDisplayRecPos = __Global.GetRecordSize(myHelpsDefaultRec) +
                        __Global.GetRecordSize(myStatisticsDisplayRec);
		fWdFreqDisplayRecPos = fGraphicsDisplayRecPos + __Global.GetRecordSize(myGraphicsDisplayRec);

        // An existing file, or one that failed to open, is left unchanged; the file is closed in
        // every case.
        if (zalviVan.__Global.GetFileWasCreated(fTheFile) && !hasError.Value) {
            __Global.FillSimpleSettingsInitialFile(this, useVersion7Names, 0, hasError);
        }
		zalviVan.__Global.CloseTFile(fTheFile, true);
	}

    public int GetRevNumber()
{
    return 1;
}

// Returns the position of a chunk of data in the file based on a data type index.
//	Returns the filePos of the begining of that data in the file.
//	Returns the numBytes of that data in the file.
//	Unknown indexes are passed on to the inherited implementation.
/*override*/ public void GetDataInfo(short dataType, int iData,
                                    @ValueTypeParameter VarParameter<Integer> filePos,
                                    @ValueTypeParameter VarParameter<Integer> numBytes)
{
    HelpsDefaultRec myHelpsDefaultRec = null;
    ToolDetailsDefaultRec myToolDetailsDefaultRec = null;
    ToolsDefaultRec myToolsDefaultRec = null;
    VersionInfoRec myVersionInfoRec = null;
    HelpsDisplayRec myHelpsDisplayRec = null;
    VersionTypeRec myVersionTypeRec = null;
    GraphicsDisplayRec myGraphicsDisplayRec = null;
    WdFreqDisplayRec myWdFreqDisplayRec = null;
    FolderRec myFoldeRec = null;
    int iToolsFolderOffset;

    iToolsFolderOffset = __Global.GetRecordSize(myHelpsDefaultRec) + __Global.GetRecordSize(myToolDetailsDefaultRec);

    // Record iData (1-based) begins at 8 + (iData-1) * size(ToolsDefaultRec); for example, iData 3
    // gives 8 + 2 * size. Unknown codes reach the parent with filePos already 8.
    filePos.Value = 8;

	switch (dataType) {
		default:
            super.GetDataInfo((short)dataType, iData, filePos, numBytes);
			break;

		case 100:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myToolsDefaultRec);
            numBytes.Value = __Global.GetRecordSize(myToolsDefaultRec);
			break;

        case 101:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myToolsDefaultRec);
            numBytes.Value = __Global.GetRecordSize(myHelpsDefaultRec);
			break;

        case 102:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myToolsDefaultRec);
            numBytes.Value= __Global.GetRecordSize(myVersionInfoRec);
			break;

        case 2:
            // The folder record sits after the HelpsDefaultRec and ToolDetailsDefaultRec of each
            // tool record.
            filePos.Value += (iData-1) * __Global.GetRecordSize(myToolsDefaultRec) + iToolsFolderOffset;
            numBytes.Value = __Global.GetRecordSize(myFoldeRec);
			break;

        case 103:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myToolsDefaultRec) + fPathNamePos;
            numBytes.Value = jalreTor.__Global.SizeOfStr(255);
			break;

        case 104:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myToolsDefaultRec) + fHelpsDisplayRecPos;
            numBytes.Value = __Global.GetRecordSize(myHelpsDisplayRec);
			break;

        // Codes 100, 101, 102 and 105 all start at the record's first byte and differ only in
        // length.
        case 105:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myToolsDefaultRec);
            numBytes.Value = jalreTor.__Global.SizeOfStr(31);
			break;

        case 106:
            // The version type follows the SizeOfStr(31) string that code 105 covers.
            filePos.Value += (iData-1) * __Global.GetRecordSize(myToolsDefaultRec) + jalreTor.__Global.SizeOfStr(31);
            numBytes.Value = __Global.GetRecordSize(myVersionTypeRec);
			break;

        case 107:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myToolsDefaultRec) + __Global.GetRecordSize(myHelpsDefaultRec);
            numBytes.Value = __Global.GetRecordSize(myToolDetailsDefaultRec);
			break;

        case 108:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myToolsDefaultRec) + fGraphicsDisplayRecPos;
            numBytes.Value = __Global.GetRecordSize(myGraphicsDisplayRec);
			break;

        case 109:
            filePos.Value += (iData-1) * __Global.GetRecordSize(myToolsDefaultRec) + fWdFreqDisplayRecPos;
            numBytes.Value = __Global.GetRecordSize(myWdFreqDisplayRec);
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
    public java.lang.Class ActualType()
    {
        return TToolsSettingsFile.class;
    }

    /**
     * The instance is created without running ITToolsSettingsFile, so the offset fields stay 0
     * until the caller initializes it.
     */
    @Override
    public Object new__2()
    {
        return new TToolsSettingsFile();
    }

}
}
