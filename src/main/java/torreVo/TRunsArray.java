/*
 * Stores text runs as (end character position, style index) pairs in a flat long-int array, with
 * 1-based run i occupying slots 2i-1 and 2i. Every accessor converts a run index to its first slot
 * before touching the underlying array. Runs can be appended, inserted, replaced, removed, looked
 * up by style index, and written to or read back from a file as raw slots.
 */
package torreVo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TLongIntArray;
import lanroRo.TUStrArray;

import zalviVan.TFile;

public class TRunsArray extends TLongIntArray
{
  @Override
  public TUStrArray CopyMultiItemNames()
  {
    TUStrArray Result = null;

    TUStrArray theNames = null;

    theNames = new TUStrArray(2);
    theNames.AddString("endCPos");
    theNames.AddString("sIndex");

    Result = theNames;
    return Result;
  }

  public int NumRuns()
  {
    int Result = 0;

    Result = (int)(NumLongInts() / 2);
    return Result;
  }

  public void AddNewRun(int endCPos,int sIndex)
  {
    AddLongInt(endCPos);
    AddLongInt(sIndex);
  }

  /**
   * The end position goes in first at slot 2i-1, which shifts the later slots. The style index
   * then goes in at slot 2i, directly after it, so the pair stays adjacent. With atIndex 2 the new
   * run fills slots 3 and 4, and the old run 2 moves to slots 5 and 6.
   */
  public void InsertRunAtIndex(int endCPos,int sIndex,int atIndex)
  {
    atIndex = ((atIndex * 2) - 1);
    InsertLongIntAtIndex(endCPos,atIndex);
    InsertLongIntAtIndex(sIndex,(atIndex + 1));
  }

  public void SetEndCPosAtIndex(int endCPos,int index)
  {
    index = ((index * 2) - 1);
    SetLongIntAtIndex(endCPos,index);
  }

  public void SetSIndexAtIndex(int sIndex,int index)
  {
    index = ((index * 2) - 1);
    SetLongIntAtIndex(sIndex,(index + 1));
  }

  public void SetRunAtIndex(int endCPos,int sIndex,int index)
  {
    index = ((index * 2) - 1);
    SetLongIntAtIndex(endCPos,index);
    SetLongIntAtIndex(sIndex,(index + 1));
  }

  /**
   * Removes 2*nDelete slots starting at the run's first slot. With index 2 and nDelete 3, slots 3
   * through 8 are removed.
   */
  public void RemoveRunsAtIndex(int index,int nDelete)
  {
    RemoveLongIntsAtIndex(((index * 2) - 1),(nDelete * 2));
  }

  public void FillRunAtIndex(int index,@ValueTypeParameter VarParameter<Integer> endCPos,@ValueTypeParameter VarParameter<Integer> sIndex)
  {
    index = ((index * 2) - 1);
    endCPos.Value = LongIntAtIndex(index);
    sIndex.Value = LongIntAtIndex((index + 1));
  }

  public int EndCPosAtIndex(int index)
  {
    int Result = 0;

    index = ((index * 2) - 1);
    Result = LongIntAtIndex(index);
    return Result;
  }

  public int SIndexAtIndex(int index)
  {
    int Result = 0;

    index = ((index * 2) - 1);
    Result = LongIntAtIndex((index + 1));
    return Result;
  }

  /**
   * Scans only the even slots 2, 4, 6 and so on, where the style indexes sit. It returns
   * currItem/2 for the first match and 0 when there is none. For slots [10,7,25,3], looking for 3
   * checks slot 2 and then slot 4 and returns run 2. An empty array skips the loop and returns 0.
   */
  public int RunIndexFromSIndex(int sIndex)
  {
    int Result = 0;

    int currItem = 0;
    boolean isFound = false;
    int last = NumLongInts();

    isFound = false;
    currItem = 0;
    // sIndex values sit at the even (second) slot of each run pair
    while (!(currItem >= last || isFound))
    {
      currItem += 2;
      isFound = sIndex == LongIntAtIndex(currItem);
    }

    if (isFound) Result = (int)(currItem / 2);
    else Result = 0;
    return Result;
  }

  /**
   * Each slot takes 4 bytes, so 3 runs write 24 bytes. An empty array writes nothing and leaves
   * hasError unchanged. The error flag goes through a copy, and the copy is written back.
   */
  public void SaveRunsToFile(TFile aFile,@ValueTypeParameter VarParameter<Boolean> hasError)
  {
    int hSize = 0;

    hSize = (4 * NumLongInts());
    if (hSize > 0)
    {
      VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
      zalviVan.__Global.WriteLongIntArrayToFile(aFile,this,-1,hSize,true,errorParam); hasError.Value = errorParam.Value;
    }
  }

  /**
   * Reads nRuns*2 slots. A count of zero or less reads nothing and leaves hasError unchanged.
   */
  public void FillRunsFromFile(TFile aFile,int nRuns,@ValueTypeParameter VarParameter<Boolean> hasError)
  {
    if (nRuns > 0)
    {
      VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
      zalviVan.__Global.FillLongIntArrayFromFile(aFile,this,-1,1,(nRuns * 2),errorParam); hasError.Value = errorParam.Value;
    }
  }

  public void CopyRunsFrom(TRunsArray fromArray,int nRuns)
  {
    CopyFrom(fromArray,(nRuns * 2));
  }

  public TRunsArray()
  {
  }

  public TRunsArray(int numSegments)
  {
    super(numSegments);
  }

  public TObject.MetaClass GetMetaClass()
  {
    return TRunsArray.MetaClass.Instance;
  }

  public static class MetaClass extends TLongIntArray.MetaClass
  {
    public static final TRunsArray.MetaClass Instance = new TRunsArray.MetaClass();
    protected MetaClass()
    {
    }

    public Class ActualType()
    {
      return TRunsArray.class;
    }

    public Object new__2()
    {
      TRunsArray o = new TRunsArray();
      return o;
    }

    public Object new__4(int numSegments)
    {
      TRunsArray o = new TRunsArray(numSegments);
      return o;
    }
  }
}
