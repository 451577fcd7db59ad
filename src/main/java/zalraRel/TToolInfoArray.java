/*
 * Typed wrapper over TObjectArray for tool highlight records. GetObject narrows the element at an
 * index to THiliteToolInfoRec. The MetaClass singleton creates either empty instances or instances
 * with a given block increment.
 */
package zalraRel;

import ObjIntf.TObject;

import lanroRo.TObjectArray;

public class TToolInfoArray extends TObjectArray
{

  public THiliteToolInfoRec GetObject(int Index)
  {
    TObject theInfo = ObjectAtIndex(Index);
    
    // Anything that is not a THiliteToolInfoRec, including an empty slot, returns null.
    THiliteToolInfoRec Result = !(theInfo instanceof THiliteToolInfoRec) ? null : (THiliteToolInfoRec)theInfo;
    
    return Result;
  }
  
  public TToolInfoArray()
  {
  }
  
  public TToolInfoArray(int theBlockIncrement)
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
      return TToolInfoArray.class;
    }

    @Override
    public Object new__2()
    {
      return new TToolInfoArray();
    }

    @Override
    public Object new__4(int initCapacity)
    {
      return new TToolInfoArray(initCapacity);
    }
  }

}
