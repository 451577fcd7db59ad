/*
 * Typed list of TDiffHiliteRec items built on TObjectArray. GetObject casts stored objects back to
 * the record type. The nested MetaClass lets the framework query the concrete class and create
 * empty or pre-sized arrays without naming the type.
 */
package valraRa;

import ObjIntf.TObject;

import lanroRo.TObjectArray;

public class TDiffHiliteArray extends TObjectArray {

  /**
   * Returns null, not an exception, when the slot holds some other object type or nothing at all,
   * since instanceof is false for null.
   */
  public TDiffHiliteRec GetObject(int index) {
    TObject object = ObjectAtIndex(index);
    TDiffHiliteRec Result = !(object instanceof TDiffHiliteRec) ? null : (TDiffHiliteRec) object;
    return Result;
  }

  public TDiffHiliteArray() {
    super();
  }

  public TDiffHiliteArray(int capacity) {
    super(capacity);
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return TDiffHiliteArray.MetaClass.Instance;
  }

  /**
   * The single Instance is what GetMetaClass returns; new__4 passes the capacity through to the
   * sized constructor.
   */
  public static class MetaClass extends TObjectArray.MetaClass {

    public static final TDiffHiliteArray.MetaClass Instance = new TDiffHiliteArray.MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TDiffHiliteArray.class;
    }

    @Override
    public Object new__2() {
      return new TDiffHiliteArray();
    }

    @Override
    public Object new__4(int initialCapacity) {
      return new TDiffHiliteArray(initialCapacity);
    }
  }
}
