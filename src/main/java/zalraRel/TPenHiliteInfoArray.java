/*
 * Gives typed access to a TObjectArray of pen highlight records. GetObject returns the element at
 * an index as a THilitePenInfoRec. The MetaClass singleton builds instances with either the
 * default constructor or the block-increment constructor.
 */
package zalraRel;

import ObjIntf.TObject;

import lanroRo.TObjectArray;

public class TPenHiliteInfoArray extends TObjectArray
{

  public THilitePenInfoRec GetObject(int Index)
  {
    TObject theInfo = ObjectAtIndex(Index);
    
    // A slot that holds a different type, or nothing, comes back as null, so callers must check
    // the result before using it.
    THilitePenInfoRec Result = !(theInfo instanceof THilitePenInfoRec) ? null : (THilitePenInfoRec)theInfo;
    
    return Result;
  }
  
  public TPenHiliteInfoArray()
  {
  }
  
  public TPenHiliteInfoArray(int theBlockIncrement)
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
      return TPenHiliteInfoArray.class;
    }

    @Override
    public Object new__2()
    {
      return new TPenHiliteInfoArray();
    }

    @Override
    public Object new__4(int initCapacity)
    {
      return new TPenHiliteInfoArray(initCapacity);
    }
  }

}
