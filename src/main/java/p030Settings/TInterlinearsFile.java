/*
 * Settings file of kind 33 in the user preferences folder whose data is a run of fixed-size
 * InterlinearRec records placed after an 8-byte header. Initialisation opens the file through
 * ITSettingsFile, fills it with starting records only when it was just created, then closes it.
 * GetDataInfo turns a record index into a byte offset and length for data type 325 and passes any
 * other type to TSettingsFile.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class TInterlinearsFile extends TSettingsFile
{
  public void TInterlinearsFile()
  {
    // hasError starts false and is shared by the open and the fill, so a failed open skips the
    // fill.
    VarParameter<Boolean> hasError;
    hasError = new VarParameter<>(false);
    ITSettingsFile((short) 33, __Global.gUserPreferencesFolder, 0, hasError);
    if ((zalviVan.__Global.GetFileWasCreated(fTheFile) && (!hasError.Value)))
      __Global.FillSimpleInterlinearsInitialFile(this, hasError);
    // The file is closed whether or not an error occurred.
    zalviVan.__Global.CloseTFile(fTheFile, true);
  }//*TInterlinearsFile.Create*

  @Override
  public void GetDataInfo(short dataType, int iData, @ValueTypeParameter VarParameter<Integer> filePos,
      @ValueTypeParameter VarParameter<Integer> numBytes)
  {
    // myRec is never assigned; it only serves as the argument to GetRecordSize.
    InterlinearRec myRec = null;

    filePos.Value = 8;
    switch (dataType)
    {
      case 325:
        // Records are 1-based: iData 1 starts at byte 8, and iData 3 starts at 8 plus two record
        // sizes.
        filePos.Value += ((iData - 1) * __Global.GetRecordSize(myRec));
        numBytes.Value = __Global.GetRecordSize(myRec);
        break;
      default:
        super.GetDataInfo(dataType, iData, filePos, numBytes);
        break;
    }
    //case dataType
  }//*TInterlinearsFile.GetDataInfo*

  public static class MetaClass extends TSettingsFile.MetaClass
  {
    public final static MetaClass Instance;

    static
    {
      Instance = new MetaClass();
    }

    protected MetaClass()
    {
    }

    @Override
    public Class ActualType()
    {
      return TInterlinearsFile.class;
    }

    @Override
    public Object new__2()
    {
      return new TInterlinearsFile();
    }
  }//*TInterlinearsFile.MetaClass*

  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }
}
