/*
 * Object array whose GetObject returns entries as TMultiText.
 */
package p100Text;

import ObjIntf.TObject;

import lanroRo.TObjectArray;

public class TTextArray extends TObjectArray
{
        /**
         * @param index position in the array
         * @return  the TMultiText at index, or null if it is not one
         */
  public TMultiText GetObject(int index)
  {
    TMultiText Result = null;
    TObject obj = ObjectAtIndex(index);
    // instanceof is false for null as well, so an empty slot or an object of another type both
    // yield null.
    Result = (!(obj instanceof TMultiText) ? null : (TMultiText)obj);
    return Result;
  }

  public TTextArray()
  {
  }

  public TTextArray(int i)
  {
    super(i);
  }

  /** {@inheritDoc} */
  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TObjectArray.MetaClass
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
      return TTextArray.class;
    }

    @Override
    public Object new__2()
    {
      return new TTextArray();
    }

    @Override
    public Object new__4(int i)
    {
      // Unlike TTabTableArray, i is passed to TObjectArray unscaled.
      return new TTextArray(i);
    }
  }
}
