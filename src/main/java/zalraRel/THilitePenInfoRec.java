/*
 * Holds one set of pen highlight data: a header record plus four arrays. The constructor creates
 * all five members and Destroy releases them together. The nested MetaClass singleton lets generic
 * code create an instance through new__2, which runs the same constructor, so a record built
 * through the metaclass is fully allocated.
 */
package zalraRel;

import ObjIntf.TObject;

import lanroRo.TDoubleArray;
import lanroRo.TLongIntArray;

import p030Settings.TPenHiliteArray;
import p030Settings.TPenHiliteHeaderRec;

public class THilitePenInfoRec extends TObject
{

  public TPenHiliteHeaderRec fHiliteInfo;
  public TPenRefArray fTheRefs;
  public TLongIntArray fPenPtrs;
  public TDoubleArray fTimeStamps;
  public TPenHiliteArray fPenHiliteInfo;

  public THilitePenInfoRec()
  {
    super();
    // The header is initialized by its ITPenHiliteHeaderRec call before it is stored, following
    // the create-then-initialize pattern.
    TPenHiliteHeaderRec tempVar = new TPenHiliteHeaderRec();
    tempVar.ITPenHiliteHeaderRec();
    fHiliteInfo = tempVar;
    fTheRefs = new TPenRefArray();
    fPenPtrs = new TLongIntArray();
    fTimeStamps = new TDoubleArray();
    fPenHiliteInfo = new TPenHiliteArray();
  }

  @Override
  public void Destroy()
  {
    // Each owned member is freed before super.Destroy, so the base teardown runs last.
    fHiliteInfo.Free();
    fTheRefs.Free();
    fPenPtrs.Free();
    fTimeStamps.Free();
    fPenHiliteInfo.Free();
    super.Destroy();
  }
  
  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TObject.MetaClass
  {

    public static final MetaClass Instance = new MetaClass();

    protected MetaClass()
    {
    }

    @Override
    public Class ActualType()
    {
      return THilitePenInfoRec.class;
    }

    @Override
    public Object new__2()
    {
      return new THilitePenInfoRec();
    }
  }

}
