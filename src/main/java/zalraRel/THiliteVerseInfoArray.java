/*
 * Gives typed access to a TObjectArray of verse highlight records. GetObject fetches an element by
 * index and narrows it to THiliteVerseInfoRec. The MetaClass singleton creates either empty arrays
 * or arrays with a given block increment.
 */
package zalraRel;

import ObjIntf.TObject;

import lanroRo.TObjectArray;

public class THiliteVerseInfoArray extends TObjectArray
{

  public THiliteVerseInfoRec GetObject(int Index)
  {
    TObject theInfo = ObjectAtIndex(Index);
    
    // An element of another type, or a null slot, yields null instead of throwing a
    // ClassCastException.
    THiliteVerseInfoRec Result = !(theInfo instanceof THiliteVerseInfoRec) ? null : (THiliteVerseInfoRec)theInfo;
    
    return Result;
  }
  
  public THiliteVerseInfoArray()
  {
  }
  
  public THiliteVerseInfoArray(int theBlockIncrement)
  {
    super(theBlockIncrement);
  }
  
  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TObjectArray.MetaClass
  {

    public static final MetaClass Instance = new MetaClass();

    protected MetaClass()
    {
    }

    @Override
    public Class ActualType()
    {
      return THiliteVerseInfoArray.class;
    }

    @Override
    public Object new__2()
    {
      return new THiliteVerseInfoArray();
    }

    @Override
    public Object new__4(int initCapacity)
    {
      return new THiliteVerseInfoArray(initCapacity);
    }
  }

}
