/*
 * Opens the combined-text settings file in the user preferences folder. The initializer fills a
 * newly created file with initial contents and then closes the file again. GetDataInfo places
 * entries of code 325 as fixed-size records after an 8-byte start.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class TCombinedTextSettingsFile extends TSettingsFile
{
  public void ITCombinedTextSettingsFile()
  {
    boolean theError;

    theError = false;
    VarParameter<Boolean> ptheError24=new VarParameter<Boolean>(theError);
    // Code 38 and the value 0 go to the base initializer, which sets fTheFile and the error flag.
    this.ITSettingsFile((short)(38),__Global.gUserPreferencesFolder,0,ptheError24);
    theError = ptheError24.Value;
    // Initial contents are written only to a newly created file that opened without error; an
    // existing file is left unchanged.
    if (zalviVan.__Global.GetFileWasCreated(this.fTheFile)&&!theError)
      {
        VarParameter<Boolean> ptheError25=new VarParameter<Boolean>(theError);
        __Global.FillCombinedTextInitialFile(this,ptheError25);
        theError = ptheError25.Value;
      }
    // The file is closed whatever happened above.
    zalviVan.__Global.CloseTFile(this.fTheFile,true);
  }

  public void GetDataInfo(short dataType,int iData,@ValueTypeParameter VarParameter<Integer> dataPos,@ValueTypeParameter VarParameter<Integer> dataLen)
  {
    CombinedTextRec myCombinedTextRec = null;

    // This 8-byte start is also the position handed to TSettingsFile for other codes.
    dataPos.Value = 8;
    switch (dataType)
      {
      case 325:
        // Entry iData counts from 1, so with record size s, entry 2 starts at 8 + s. The size
        // comes from GetRecordSize.
        dataPos.Value = dataPos.Value+(iData-1)*__Global.GetRecordSize(myCombinedTextRec);
        dataLen.Value = __Global.GetRecordSize(myCombinedTextRec);
      break;
                                
      default:
        VarParameter<Integer> pdataPos32=new VarParameter<Integer>(dataPos.Value);
        VarParameter<Integer> pdataLen33=new VarParameter<Integer>(dataLen.Value);
        super.GetDataInfo(dataType,iData,pdataPos32,pdataLen33);
        dataPos.Value = pdataPos32.Value;
        dataLen.Value = pdataLen33.Value;
      break;
 	}
  }

  public TObject.MetaClass GetMetaClass()
  {
    return TCombinedTextSettingsFile.MetaClass.Instance;
  }

  // ***************************************
  // *** Metaclass for TCombinedTextSettingsFile ***
  // ***************************************
  public static class MetaClass extends TSettingsFile.MetaClass
  {
    public final static TCombinedTextSettingsFile.MetaClass Instance = new TCombinedTextSettingsFile.MetaClass();

    protected MetaClass()
    {
      // no statements in constructor
    }

    public Class ActualType()
    {
      return TCombinedTextSettingsFile.class;
    }

    public java.lang.Object new__2()
    {
      return new TCombinedTextSettingsFile();
    }

  }
}
