/*
 * An object array whose items are read back as TLinePosRec line-layout records.
 */
package p100Text;

import ObjIntf.TObject;

import lanroRo.TObjectArray;

public class TLineInfoArray extends TObjectArray {

  /**
   * Returns the item at index as a TLinePosRec. It gives null when the item is some other type or
   * is itself null, so callers must check for null.
   */
  public p100Text.TLinePosRec GetObject(int index) {
    p100Text.TLinePosRec Result = null;
    p100Text.TLinePosRec val = null;
    ObjIntf.TObject obj = null;
    obj = ObjectAtIndex(index);

    val = (p100Text.TLinePosRec) ((obj instanceof p100Text.TLinePosRec) ? obj : null);
    Result = val;
    return Result;
  }

  public TLineInfoArray(){
  }
  public TLineInfoArray(int blockIncrement){
    super(blockIncrement);
  }
  @Override
  public TObject.MetaClass GetMetaClass (){
    return TLineInfoArray.MetaClass.Instance;
  }

  public static class MetaClass extends TObjectArray.MetaClass {
    public static final MetaClass Instance = new MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TLineInfoArray.class;
    }

    @Override
    public Object new__2() {
      return new TLineInfoArray();
    }
    @Override
    public Object new__4(int blockIncrement) {
      return new TLineInfoArray(blockIncrement);
    }
  }
}
