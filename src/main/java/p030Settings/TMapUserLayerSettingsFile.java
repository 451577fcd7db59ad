/*
 * Settings file of kind 9 that stores user-defined collections of map layers: up to 100 set names,
 * a running layer total per set and up to 200 layer names. Initialisation computes the byte offset
 * of each region, prepares the in-memory lists, then either writes a blank layout into a newly
 * created file or reads the whole header record into fSetNames, fSetLayerSum and fSetLayerNames.
 * GetDataInfo maps data-type codes 450 to 456 to offset and length pairs for ReadDataType and
 * WriteDataType. Any other code is handled by TSettingsFile.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

public class TMapUserLayerSettingsFile extends TSettingsFile
{
  public AcArrayList<byte[]> fSetNames;
  public AcArrayList<byte[]> fSetLayerNames;
  /**
   * Holds running totals, so its last entry equals the number of entries in fSetLayerNames.
   */
  public AcArrayList<Integer> fSetLayerSum;
  public int fNumSets;
  /*  Settings File Record Position Vars:  *  
  fUserSetNamesPos    position of user collection names  
  fUserSetSumsPos     position of cumulative total sums of the layers in the collections  
  fUserLayerNamesPos  position of all layer names for all collections  
  fNumUserSetsPos     position of number of collections specified  
  fNumUserLayersPos   position of the total number of layers over all collections  
  fUserLayerFillerPos position of start of reserved space  
  *        */
  public int fUserSetNamesPos;
  public int fUserSetSumsPos;
  public int fUserLayerNamesPos;
  public int fNumUserSetsPos;
  public int fNumUserLayersPos;
  public int fUserLayerFillerPos;

  public void ITMapUserLayerSettingsFile(@ValueTypeParameter VarParameter<Boolean> hasError)
  {
    int[] userLayerFillerArray = new int[10];

    ITSettingsFile((short) 9, __Global.gUserPreferencesFolder, 0, hasError);
    // With S = SizeOfStr(31), the regions follow one another: the set count comes after the 10-int
    // filler, and names start 4 bytes later. Sums come 100*S after that, then layer names after
    // 200 bytes (100 two-byte sums), and the layer count after 200*S more.
    fUserLayerFillerPos = 4;
    fNumUserSetsPos = fUserLayerFillerPos + __Global.GetArraySize(userLayerFillerArray);
    fUserSetNamesPos = fNumUserSetsPos + 4;
    fUserSetSumsPos = fUserSetNamesPos + 100 * jalreTor.__Global.SizeOfStr(31);
    fUserLayerNamesPos = fUserSetSumsPos + 200;
    fNumUserLayersPos = fUserLayerNamesPos + 200 * jalreTor.__Global.SizeOfStr(31);
    fNumSets = 0;
    // UpdateUserLayerHeaderInfo adds to fSetLayerSum without creating it, so this list must exist
    // before the header is read.
    ITMapUserLayerSettingsFile$InitUserSetHandles(hasError);
    if ((! hasError.Value))
    {
      // A new file gets the blank layout and is closed, with fNumSets left at 0; an existing file
      // is read into the lists.
      if (zalviVan.__Global.GetFileWasCreated(fTheFile))
      {
        ITMapUserLayerSettingsFile$FillInitialFile(hasError);
        zalviVan.__Global.CloseTFile(fTheFile, true);
      }
      else  //existing file
        ITMapUserLayerSettingsFile$UpdateUserLayerHeaderInfo(hasError);
    } //if
  }//*TMapUserLayerSettingsFile.Create*

  void ITMapUserLayerSettingsFile$InitUserSetHandles(@ValueTypeParameter VarParameter<Boolean> hasError)
  {
    // The name lists stay null here and are created when the header is read.
    fSetNames = null;
    fSetLayerNames = null;
    fSetLayerSum = new AcArrayList<>();
  }//*TMapUserLayerSettingsFile.InitUserSetHandles*

  void ITMapUserLayerSettingsFile$FillInitialFile(@ValueTypeParameter VarParameter<Boolean> hasError)
  {
    int revNumber, i;
    int[] reserve;
    int nZero;

    reserve = new int[10];
    revNumber = GetRevNumber();
    nZero = 0;
    for (i = 1; i <= 10; i++)
      reserve[i - 1] = 0;
    // Write order is revision number, reserved filler, set count 0, blank set names, blank sums,
    // blank layer names and layer count 0; each write runs only if all earlier ones succeeded.
    WriteDataType((short) 0, 0, jalreTor.__Global.ToByteBuffer(revNumber), false, hasError);
    if ((! hasError.Value))
      WriteDataType((short) 450, 0, jalreTor.__Global.ToByteBuffer(reserve), false, hasError);
    if ((! hasError.Value))
    {
      WriteDataType((short) 451, 0, jalreTor.__Global.ToByteBuffer(nZero), false, hasError);
      if ((! hasError.Value))
        __Global.WriteBlanks(fTheFile, (short) (jalreTor.__Global.SizeOfStr(31) - 1), (short) 100, fUserSetNamesPos, hasError);
      if ((! hasError.Value))
        __Global.WriteBlanks(fTheFile, (short) 1, (short) 100, fUserSetSumsPos, hasError);
      if ((! hasError.Value))
        __Global.WriteBlanks(fTheFile, (short) (jalreTor.__Global.SizeOfStr(31) - 1), (short) 200, fUserLayerNamesPos, hasError);
    }
    if ((! hasError.Value))
      WriteDataType((short) 455, 0, jalreTor.__Global.ToByteBuffer(nZero), false, hasError);
    if ((! hasError.Value))
      zalviVan.__Global.FlushTFile(fTheFile);
  }//*TMapUserLayerSettingsFile.FillInitialFile*

  void ITMapUserLayerSettingsFile$UpdateUserLayerHeaderInfo(@ValueTypeParameter VarParameter<Boolean> hasError)
  {
    UserLayerHeader myHeader;
    int i;
    int layerCount;

    // The whole layout is read as one record from offset 0 and decoded before hasError is checked.
    ByteBuffer byteBuffr = ReadDataType((short) 456, 0, false, hasError);
    myHeader = __Global.GetFromByteBufferUserLayerHeader(byteBuffr, 0);
    if ((! hasError.Value))
    {
      fNumSets = myHeader.numSets;
      if (fSetNames != null) fSetNames.clear();
      else fSetNames = new AcArrayList<byte[]>();
      if (fSetLayerSum != null) fSetLayerSum.clear();
      // Example: sums [3, 5, 9] give fNumSets 3 and layerCount 9, so 9 layer names are copied
      // below.
      layerCount = ((fNumSets == 0)? 0 : myHeader.userSetSums_0Base[fNumSets - 1]);
      if (fSetLayerNames != null) fSetLayerNames.clear();
      else fSetLayerNames = new AcArrayList<byte[]>();
      if ((fNumSets > 0) && (! hasError.Value))
      {
        for (i = 0; i <= fNumSets - 1; i++)
        {
          fSetNames.add(myHeader.userSetNames_0Base[i]);
          fSetLayerSum.add(Integer.valueOf(myHeader.userSetSums_0Base[i]));
        }//for
        // With no layers recorded, the layer-name copy is skipped.
        if (layerCount != 0)
          for (i = 0; i <= myHeader.userSetSums_0Base[fNumSets - 1] - 1; i++)
            fSetLayerNames.add(myHeader.userLayerNames_0Base[i]);
      }
    }//if ! hasError 
  }//*TMapUserLayerSettingsFile.UpdateUserLayerHeaderInfo*

  @Override
  public void Free()
  {
    // Each list is cleared if present and then dropped before the base class frees the file.
    if (fSetNames != null) fSetNames.clear();
    fSetNames = null;
    if (fSetLayerNames != null) fSetLayerNames.clear();
    fSetLayerNames = null;
    if (fSetLayerSum != null) fSetLayerSum.clear();
    fSetLayerSum = null;
    super.Free();
  }//*TMapUserLayerSettingsFile.Destroy*

  @Override
  public int GetRevNumber()
  {
    // Written as data type 0 when a new file is filled.
    return 1;
  }//*TMapUserLayerSettingsFile.GetRevNumber*

  @Override
  public void GetDataInfo(short dataType, int iData, @ValueTypeParameter VarParameter<Integer> filePos,
      @ValueTypeParameter VarParameter<Integer> numBytes)
  {
    int[] userLayerFillerArray = new int[10];
    // myHeader is never assigned; it only serves as the argument to GetRecordSize for type 456.
    UserLayerHeader myHeader = null;

    switch(dataType)
    {
      case 450:
        filePos.Value = fUserLayerFillerPos;
        numBytes.Value = __Global.GetArraySize(userLayerFillerArray);
        break;
      case 451:
        filePos.Value = fNumUserSetsPos;
        numBytes.Value = 4;
        break;
      case 452:
        // Indices are 1-based: iData 2 starts at fUserSetNamesPos + S.
        filePos.Value = fUserSetNamesPos + (iData - 1) * jalreTor.__Global.SizeOfStr(31);
        numBytes.Value = jalreTor.__Global.SizeOfStr(31);
        break;
      case 453:
        // Sums are 2 bytes each, so iData 100 starts at fUserSetSumsPos + 198, the last slot of
        // its 200-byte region.
        filePos.Value = fUserSetSumsPos + (iData - 1) * 2;
        numBytes.Value = 2;
        break;
      case 454:
        filePos.Value = fUserLayerNamesPos + (iData - 1) * jalreTor.__Global.SizeOfStr(31);
        numBytes.Value = jalreTor.__Global.SizeOfStr(31);
        break;
      case 455:
        filePos.Value = fNumUserLayersPos;
        numBytes.Value = 4;
        break;
      case 456:
        // Type 456 covers the header record from the start of the file, which is how the whole
        // layout is read at once.
        filePos.Value = 0;
        numBytes.Value = __Global.GetRecordSize(myHeader);
        break;
      default:
        super.GetDataInfo(dataType, iData, filePos, numBytes);
    }//case
  }//*TMapUserLayerSettingsFile.GetDataInfo*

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
      return TMapUserLayerSettingsFile.class;
    }

    @Override
    public Object new__2()
    {
      return new TMapUserLayerSettingsFile();
    }

  }//*TMapUserLayerSettingsFile.MetaClass*

  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }
}
