/*
 * Keeps a growable list of scan-limit records. The list is created when each instance is built,
 * appended to by AddLimits, counted by getfNumItems, and cleared and dropped by Free.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

public class TScanLimits extends TObject
{
  public AcArrayList<ScanLimitsRec> fItems;

  public int getfNumItems()
  {
    int result;

    result = fItems.size();
    return result;
  }

  public void Free()
  {
    if (fItems != null) {
      fItems.clear();
      fItems = null;
    }
    super.Free();
  }

  /**
   * Stores the record held in the wrapper; the wrapper itself is not kept.
   */
  public void AddLimits(VarParameter<ScanLimitsRec> theLimits)
  {
    fItems.add(theLimits.Value);
  }

  {
    // Runs for every instance, so fItems is non-null until Free sets it to null.
    fItems = new AcArrayList<>();
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return TScanLimits.MetaClass.Instance;
  }

  public static class MetaClass extends TObject.MetaClass
  {
    public static final MetaClass Instance = new MetaClass();

    @Override
    public Object new__2()
    {
      return new TScanLimits();
    }

    @Override
    public Class ActualType() {
      return TScanLimits.class;
    }

    protected MetaClass()
    {
    }
  }
}
