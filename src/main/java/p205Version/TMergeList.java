/*
 * Merges the refs of one TRefList against another, keeping either the values both share or those
 * only the first holds, and writes the result back into the first list. The constructor captures
 * both lists' ref arrays and counts, DoMerge walks them into fMergeList, and CopyToList1 then
 * replaces list 1's refs and count in place.
 */
package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TLongIntArray;

import evvoVio.TVsTable;

public class TMergeList
  extends TObject {

  public TRefList fRefList1;		// strong links
  public TRefList fRefList2;		// strong links
  public int fNumList1;
  public TLongIntArray fVsList1;		// strong links
  public int fNumList2;
  public TLongIntArray fVsList2;		// strong links
  public TLongIntArray fMergeList;		// strong links
  public boolean fIsNeg;
  public int fNumIndex1;
  public int fNumIndex2;

  /**
   * Number of values DoMerge has collected so far.
   */
  public int getfNMerge() {
    return fMergeList.NumLongInts();
  }

  public TMergeList(TRefList refList1, TRefList refList2, TVsTable theVsTable, 
               boolean isNeg, boolean isBook) {

    fRefList1 = refList1;
    fRefList2 = refList2;
    fNumList1 = refList1.fNumRefs;
    fVsList1 = refList1.fTheRefs;
    fNumList2 = refList2.fNumRefs;
    fVsList2 = refList2.fTheRefs;
    fMergeList = new TLongIntArray();
    fIsNeg = isNeg;
    fNumIndex1 = fNumList1;
    fNumIndex2 = fNumList2;
  }
  
  /**
   * Clears and drops the merge list before the base class frees the object.
   */
  @Override
  public void Free() {
    if (fMergeList != null) {
      fMergeList.Clear();
      fMergeList = null;
    }
    super.Free();
  }

  /**
   * The single forward pass assumes both ref arrays ascend. Example: list 1 = 3, 5, 8 and list 2 =
   * 2, 5, 9 give 5 normally and 3, 8 when fIsNeg is set. Values are cut to short when read.
   */
  public void DoMerge() {
    // local var
    short val1 = 0;
    // Starting val2 at the smallest short makes the first list 1 value pull list 2 forward.
    short val2 = Short.MIN_VALUE;
    int iCount1 = 0;
    int iCount2 = 0;
    boolean done = false;
    boolean doAdd = false;

    do {
    
      if (fIsNeg) {
        done = iCount1 >= fNumIndex1;
      }
      else {
        done = ((iCount1 >= fNumIndex1) || (iCount2 > fNumIndex2));
      }
      if (!done) {
        VarParameter iCount1Ref = new VarParameter<Integer>(iCount1);
        val1 = List1Value(iCount1Ref);
        iCount1 = (Integer) (iCount1Ref.Value);

        // List 2 advances until its value reaches val1 or it runs out; once it runs out, val2
        // keeps its last value.
        while ((val1 > val2) && (iCount2 < fNumIndex2)) {
          VarParameter iCount2Ref = new VarParameter<Integer>(iCount2);
          val2 = List2Value(iCount2Ref);
          iCount2 = (Integer) (iCount2Ref.Value);
        }

        if (fIsNeg) {
          doAdd = (val1 != val2);
        }
        else {
          doAdd = (val1 == val2);
        }
        if (doAdd) {
          AddNewValue((short) val1, fIsNeg);
        }
      }
    }
    while (!done);
    // Runs even when nothing matched, leaving list 1 with zero refs.
    CopyToList1();
  } //DoMerge

  /**
   * Pre-increments the 1-based counter, then reads that slot.
   */
  public short List1Value(@ValueTypeParameter VarParameter<Integer> iCount) {
    short Result = 0;	
    iCount.Value = iCount.Value + 1;
    Result = (short) fVsList1.LongIntAtIndex(iCount.Value);
    return Result;
  }

  public short List2Value(@ValueTypeParameter VarParameter<Integer> iCount) {
    short Result = 0;	
    iCount.Value = iCount.Value + 1;
    Result = (short) fVsList2.LongIntAtIndex(iCount.Value);
    return Result;
  }

  // isNeg unused
  public void AddNewValue(short val1, boolean isNeg ) {
    AppendValue((short)val1);
  }

  public void AppendValue(short theValue) {
    fMergeList.AddLongInt(theValue);
  }

  /**
   * fVsList1 is refList1's own ref array, so the caller's list changes in place.
   */
  public void CopyToList1() {
    fRefList1.fNumRefs = fMergeList.NumLongInts();
    fVsList1.CopyFrom(fMergeList, fMergeList.NumLongInts());
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return MetaClass.Instance;
  }
  

  public static class MetaClass extends TObject.MetaClass {

    public final static MetaClass Instance = new MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TMergeList.class;
    }

    public Object new_(TRefList refList1, TRefList refList2, TVsTable theVsTable, boolean isNeg, boolean isBook) {
      TMergeList object = new TMergeList(refList1, refList2, theVsTable, isNeg, isBook);
      return object;
    }

  }

}
// TMergeList
