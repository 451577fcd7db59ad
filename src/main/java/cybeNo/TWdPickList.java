/*
 * A dialog document that adds no behavior of its own. Both constructors defer to TDialogDoc, and
 * the nested singleton MetaClass reports this type and builds instances for code that creates
 * documents through a metaclass instead of calling new.
 */
package cybeNo;

import ObjIntf.TObject;

import lanroRo.TAccordModel;

import dalneTo.TDialogDoc;

public class TWdPickList extends TDialogDoc
{
  
  public TWdPickList()
  {
  }
  
  public TWdPickList(TAccordModel theModel)
  {
    super(theModel);
  }
  
  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TDialogDoc.MetaClass
  {

    public static final MetaClass Instance = new MetaClass();

    protected MetaClass()
    {
    }

    @Override
    public Class ActualType()
    {
      return TWdPickList.class;
    }

    @Override
    public Object new__2()
    {
      return new TWdPickList();
    }

    @Override
    public Object new__3(TAccordModel theModel)
    {
      return new TWdPickList(theModel);
    }
  }

}
