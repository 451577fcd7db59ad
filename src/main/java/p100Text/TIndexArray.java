/*
 * Stores index entries as triples of longs (nChar, nLine, nRef) in a flat TLongIntArray. Entry i,
 * counting from 1, occupies longs 3i-2, 3i-1 and 3i. Each getter and setter computes its own
 * offset, and IndexRecordAtIndex reads all three fields into one record.
 */
package p100Text;

import ObjIntf.TObject;

import lanroRo.TLongIntArray;
import lanroRo.TUStrArray;

public class TIndexArray extends TLongIntArray {

  @Override
  public TUStrArray CopyMultiItemNames() {
    TUStrArray Result = null;
    TUStrArray namesArray;
    namesArray = new TUStrArray(3);
    namesArray.AddString("nChar");
    namesArray.AddString("nLine");
    namesArray.AddString("nRef");

    Result = namesArray;
    return Result;
  }
  public void SetNChar(int nChar, int index) {
    int offset = 0;
    // Same as 3i-2: entry 2 uses long 4, while its nLine and nRef use longs 5 and 6.
    offset = (int) ((index - 1) * 3 + 1);
    SetLongIntAtIndex(nChar, offset);
  }
  public int NCharAtIndex(int index) {
    int Result = 0;
    int offset = 0;
    offset = (int) ((index - 1) * 3 + 1);
    Result = LongIntAtIndex(offset);
    return Result;
  }
  public void SetNLine(int nLine, int index) {
    int offset = 0;
    offset = (int) (index * 3 - 1);
    SetLongIntAtIndex(nLine, offset);
  }
  public int NLineAtIndex(int index) {
    int Result = 0;
    int offset = 0;
    offset = (int) (index * 3 - 1);
    Result = LongIntAtIndex(offset);
    return Result;
  }
  public void SetNRef(int nRef, int index) {
    int offset = 0;
    offset = (int) (index * 3);
    SetLongIntAtIndex(nRef, offset);
  }
  public int NRefAtIndex(int index) {
    int Result = 0;
    int offset = 0;
    offset = (int) (index * 3);
    Result = LongIntAtIndex(offset);
    return Result;
  }
  /**
   * Builds a new record on each call. Changing it does not write back to the array.
   */
  public IndexRecord IndexRecordAtIndex(int index) {
    IndexRecord Result = null;
    IndexRecord aRec = new IndexRecord();

    aRec.nChar = NCharAtIndex(index);
    aRec.nLine = NLineAtIndex(index);
    aRec.nRef = NRefAtIndex(index);
    Result = aRec;
    return Result;
  }

  public TIndexArray(){
  }
  public TIndexArray(int blockIncrement){
    super(blockIncrement);
  }
  @Override
  public TObject.MetaClass GetMetaClass (){
    return TIndexArray.MetaClass.Instance;
  }

  public static class MetaClass extends TLongIntArray.MetaClass {
    public static final MetaClass Instance = new MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TIndexArray.class;
    }

    @Override
    public Object new__2() {
      return new TIndexArray();
    }
    @Override
    public Object new__4(int blockIncrement) {
      return new TIndexArray(blockIncrement);
    }
  }
}
