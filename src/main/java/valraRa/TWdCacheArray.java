/*
 * Typed list of TWdCacheRec items built on TObjectArray. GetObject returns stored objects as cache
 * records. The nested MetaClass gives the framework the concrete class and factories for empty or
 * pre-sized arrays.
 */
package valraRa;

import ObjIntf.TObject;

import lanroRo.TObjectArray;

public class TWdCacheArray extends TObjectArray {

  /**
   * A null or non-TWdCacheRec entry yields null, so callers must check the result before use.
   */
  public TWdCacheRec GetObject(int index) {
    TObject object = ObjectAtIndex(index);
    TWdCacheRec Result = !(object instanceof TWdCacheRec) ? null : (TWdCacheRec) object;
    return Result;
  }

  public TWdCacheArray() {
    super();
  }

  public TWdCacheArray(int capacity) {
    super(capacity);
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return TWdCacheArray.MetaClass.Instance;
  }

  /**
   * The single Instance is returned by GetMetaClass and builds arrays through either constructor.
   */
  public static class MetaClass extends TObjectArray.MetaClass {

    public static final TWdCacheArray.MetaClass Instance = new TWdCacheArray.MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TWdCacheArray.class;
    }

    @Override
    public Object new__2() {
      return new TWdCacheArray();
    }

    @Override
    public Object new__4(int initialCapacity) {
      return new TWdCacheArray(initialCapacity);
    }
  }
}
