/*
 * Stores tab tables in one flat int array, 33 ints per table (the numTabs count, then 32 tab
 * slots), addressed by a 1-based table index through GetFirstPosForIndex. AddTabTable always
 * appends a full 33-int record, padding unused slots with zeros, and GetTabTableAtIndex reads back
 * only the first numTabs slots. CreateArrayByteBuffer and FillArrayFromFile convert between the
 * array and a byte buffer of 68 bytes per table (2 + 2*33), writing the count with the long-int
 * helper and each tab with the int helper. FillArrayFromRev0File reads 24-byte records that hold
 * 10 tabs and zero-fills the rest, so every table still spans 33 ints.
 */
package p100Text;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TByteBuffer;
import lanroRo.TIntArray;
import lanroRo.TUStrArray;

import zalviVan.TFile;

/**
 * TTabTableArray is an array of TabTables.  There are methods for adding an entire
 * TabTable to the array, and for getting a TabTable at a position.
 * <p>
 * Each TabTable takes 33 ints: numTabs followed by 32 tab positions.
 */
public class TTabTableArray extends TIntArray
{
  public TTabTableArray()
  {
    // The default block is 10 tables.
    this(10);
  }

  public TTabTableArray(int blockIncrement)
  {
    // The block increment is scaled by 33 so the array grows by whole tables: 10 becomes 330 ints.
    super(33 * blockIncrement);
  }

  /**
   * Names of the 33 ints of each TabTable: "numTabs", then "Tab 1" to "Tab 32".
   */
  @Override
  public TUStrArray CopyMultiItemNames()
  {
    TUStrArray Result = null;

    TUStrArray namesArray = new TUStrArray(33);
    namesArray.AddString("numTabs");

    for (int i = 1; i <= 32; i++) {
      namesArray.AddString(zenroVio.__Global.CONCAT(new String[]{
        "Tab ", sybeVik.__Global.NumToUStr(i)}));
    }

    Result = namesArray;

    return Result;
  }

  /**
   * Position of the first int (numTabs) of the TabTable at the given 1-based index.
   */
  public int GetFirstPosForIndex(int index)
  {
    int Result = 0;

    // For example, index 1 starts at position 1, and index 3 starts at (3-1)*33+1 = 67.
    Result = ((index - 1) * 33) + 1;

    return Result;
  }

  public void GetTabTableAtIndex(int index,
    @ValueTypeParameter VarParameter<TabTable> tabs)
  {
    int firstPos = GetFirstPosForIndex(index);
    // Only numTabs slots are copied, so entries of the caller's theTabs beyond that count keep
    // their old values.
    tabs.Value.numTabs = IntAtIndex(firstPos);
    for (int i = 1, stop = tabs.Value.numTabs; i <= stop; i++) {
      tabs.Value.theTabs_0Base[i - 1] = IntAtIndex(firstPos + i);
    }
  }

  public void AddTabTable(@ValueTypeParameter VarParameter<TabTable> tabs)
  {
    int i;
    // Every value is narrowed to short before it is appended, so the count and tabs must fit that
    // range.
    this.AddInt((short)tabs.Value.numTabs);
    for (i = 1; i <= (short)tabs.Value.numTabs; i++) {
      this.AddInt((short)tabs.Value.theTabs_0Base[i - 1]);
    }
    // pad the unused tab slots with zeros
    i = (short)(tabs.Value.numTabs + 1);
    if (i <= 32) {
      do {
        this.AddInt((short)0);
      } while (++i != 33);
    }
  }

  public TByteBuffer CreateArrayByteBuffer(boolean doSwap)
  {
    TByteBuffer Result = null;
    short iHold;
    int n, i, j, numRecs, buffSize;
    int offset;

    // Integer division drops any partial trailing record: 70 ints give 2 records and a 136-byte
    // buffer.
    numRecs = NumInts() / 33;
    buffSize = numRecs * (2 + (2 * 33));
    TByteBuffer aByteBuffer = new TByteBuffer();
    aByteBuffer.ITByteBuffer(buffSize);
    offset = 0;
    if (numRecs > 0) {
      for (i = 1, n = numRecs; i <= n; i++) {
        int firstPos = GetFirstPosForIndex(i);
        iHold = (short)IntAtIndex(firstPos);
        // offset is threaded through each helper call, which advances it past the value it writes,
        // so the record fields follow one another in the buffer.
        VarParameter offsetRef = new VarParameter<Integer>(offset);
        p030Settings.__Global.SetLongIntValue(aByteBuffer, iHold, doSwap,
          offsetRef);
        offset = (int)offsetRef.Value;
        for (j = 1; j <= 32; j++) {
          iHold = (short)IntAtIndex(firstPos + j);
          VarParameter offsetRef2 = new VarParameter<Integer>(offset);
          p030Settings.__Global.SetIntValue(aByteBuffer, iHold, doSwap,
            offsetRef2);
          offset = (int)offsetRef2.Value;
        }
      }
    }

    Result = aByteBuffer;

    return Result;
  }

  public void FillArrayFromFile(TFile aDocFile, int numItems, boolean doSwap)
  {
    short iHold = 0;
    int liHold = 0;
    int offset;
    boolean theOK;
    int n, i, j;
    boolean hasError;
    int buffSize;
    TByteBuffer aByteBuffer;

    hasError = false;
    // The buffer holds numItems records of 68 bytes each, matching the layout
    // CreateArrayByteBuffer writes.
    buffSize = numItems * (2 + (2 * 33));
    aByteBuffer = new TByteBuffer();
    aByteBuffer.ITByteBuffer(buffSize);
    VarParameter errorRef = new VarParameter<Boolean>(hasError);
    aDocFile.PosReadBytes(aByteBuffer, -1, buffSize,
      false, errorRef);
    hasError = (boolean)errorRef.Value;
    // After a read error, nothing is stored, but the buffer is still freed below.
    if (!hasError) {
      offset = 0;
      if (numItems > 0) {
        for (i = 1, n = numItems; i <= n; i++) {
          int firstPos = GetFirstPosForIndex(i);
          // do the first int separately
          VarParameter liHoldRef = new VarParameter<Integer>(liHold);
          VarParameter offsetRef = new VarParameter<Integer>(offset);
          theOK = p030Settings.__Global.GetLongIntValueOK(aByteBuffer, doSwap, liHoldRef,
            offsetRef);
          liHold = (int)liHoldRef.Value;
          offset = (int)offsetRef.Value;
          // A value that fails to decode leaves its slot unchanged; offset still takes whatever
          // the helper returned.
          if (theOK) {
            SetIntAtIndex((short)liHold, firstPos);
          }
          // now do the rest of the ints
          for (j = 1; j <= 32; j++) {
            VarParameter iHoldRef = new VarParameter<Short>(iHold);
            VarParameter offsetRef2 = new VarParameter<Integer>(offset);
            theOK = p030Settings.__Global.GetIntValueOK(aByteBuffer, doSwap, iHoldRef,
              offsetRef2);
            iHold = (short)iHoldRef.Value;
            offset = (int)offsetRef2.Value;
            if (theOK) {
              SetIntAtIndex((short)iHold, firstPos + j);
            }
          }
        }
      }
    }
    aByteBuffer.Free();
  }

  public void FillArrayFromRev0File(TFile aDocFile, int numItems,
    boolean doSwap)
  {
    short iHold = 0;
    int liHold = 0;
    int offset;
    boolean theOK;
    int n, i, j;
    boolean hasError;
    int buffSize;
    TByteBuffer aByteBuffer;

    hasError = false;
    // Old records are 4 + 2*10 = 24 bytes, a count and 10 tabs, so 3 items need 72 bytes.
    buffSize = numItems * (4 + (2 * 10));
    aByteBuffer = new TByteBuffer();
    aByteBuffer.ITByteBuffer(buffSize);
    VarParameter errorRef = new VarParameter<Boolean>(hasError);
    aDocFile.PosReadBytes(aByteBuffer, -1, buffSize,
      false, errorRef);
    hasError = (boolean)errorRef.Value;
    if (!hasError) {
      // The array is cleared only after a successful read, so a failed read keeps the existing
      // tables.
      Clear();
      offset = 0;
      if (numItems > 0) {
        for (i = 1, n = numItems; i <= n; i++) {
          int firstPos = GetFirstPosForIndex(i);
          // do the first int separately
          VarParameter liHoldRef = new VarParameter<Integer>(liHold);
          VarParameter offsetRef = new VarParameter<Integer>(offset);
          theOK = p030Settings.__Global.GetLongIntValueOK(aByteBuffer, doSwap, liHoldRef,
            offsetRef);
          liHold = (int)liHoldRef.Value;
          offset = (int)offsetRef.Value;
          if (theOK) {
            SetIntAtIndex((short)liHold, firstPos);
          }
          // now do the rest of the ints
          for (j = 1; j <= 32; j++) {
            // rev 0 files stored only 10 tabs per table; the rest are zero
            if (j <= 10) {
              VarParameter iHoldRef = new VarParameter<Short>(iHold);
              VarParameter offsetRef2 = new VarParameter<Integer>(offset);
              theOK = p030Settings.__Global.GetIntValueOK(aByteBuffer, doSwap,
                iHoldRef, offsetRef2);
              iHold = (short)iHoldRef.Value;
              offset = (int)offsetRef2.Value;
              if (theOK) {
                SetIntAtIndex(iHold, firstPos + j);
              }
            }
                        else
                        {
              SetIntAtIndex((short)0, firstPos + j);
            }
          }
        }
      }
    }
    aByteBuffer.Free();
  }

  /**
   * Copies the tabs of fromArray into this array.
   *
   * @param fromArray the array to copy from
   */
  public void CopyTabsFrom(TTabTableArray fromArray)
  {
    // Passing the source's NumInts copies every int, including the zero padding of each table.
    CopyFrom(fromArray, fromArray.NumInts());
  }

  /**
   * Makes a copy of this array with the same block increment.
   *
   * @return  the new array
   */
  public TTabTableArray DuplicateTabs()
  {
    TTabTableArray Result = null;

    // The constructor takes a table count, so 66 ints give a block of 2 tables (66 ints); the
    // source's block increment is then copied over that.
    TTabTableArray newArray = new TTabTableArray(NumInts() / 33);
    newArray.CopyTabsFrom(this);
    newArray.SetBlockIncrement(GetBlockIncrement());

    Result = newArray;

    return Result;
  }
  /** {@inheritDoc} */
  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TIntArray.MetaClass
  {
    public static final MetaClass Instance;

    static {
      Instance = new MetaClass();
    }

    protected MetaClass()
    {
      super();
    }

    /** {@inheritDoc} */
    @Override
    public Class ActualType()
    {
      return TTabTableArray.class;
    }

    @Override
    public Object new__2()
    {
      return new TTabTableArray();
    }

    @Override
    public Object new__4(int i)
    {
      // i counts tables here, because the constructor scales it by 33.
      return new TTabTableArray(i);
    }
  }
}
