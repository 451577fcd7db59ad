/*
 * Groups tool highlight data: a color highlight record, arrays of tool pointers, paragraphs,
 * timestamps and per-tool highlight entries, plus two cache arrays and an initial-verse number.
 * Unlike the pen record, the constructor allocates nothing. ITHiliteToolInfoRec must therefore run
 * before Destroy, because Destroy calls Free on members that only the initializer creates.
 */
package zalraRel;

import ObjIntf.TObject;

import lanroRo.TDoubleArray;
import lanroRo.TLongIntArray;

import p030Settings.TColorHiliteToolDataRec;
import p030Settings.TToolHiliteArray;

public class THiliteToolInfoRec extends TObject
{

  public TColorHiliteToolDataRec fHiliteInfo;
  public TLongIntArray fToolPtrs;
  public TLongIntArray fParagraphs;
  public TDoubleArray fTimeStamps;
  public TToolHiliteArray fToolHiliteInfo;
  public TLongIntArray fCachedHilitePos;
  public TLongIntArray fCachedHiliteVerse;
  public int fCachedInitVerse;
  
  public void ITHiliteToolInfoRec()
  {
    TColorHiliteToolDataRec tempVar = new TColorHiliteToolDataRec();
    tempVar.ITColorHiliteToolDataRec();
    fHiliteInfo = tempVar;
    fParagraphs = new TLongIntArray();
    fToolPtrs = new TLongIntArray();
    fTimeStamps = new TDoubleArray();
    fToolHiliteInfo = new TToolHiliteArray();
    // Both caches start out null and nothing in this class allocates them, so code that reads them
    // must handle null.
    fCachedHilitePos = null;
    fCachedHiliteVerse = null;
  }

  @Override
  public void Destroy()
  {
    fHiliteInfo.Free();
    fParagraphs.Free();
    fToolPtrs.Free();
    fTimeStamps.Free();
    fToolHiliteInfo.Free();
    // The caches are cleared rather than freed; this class only ever assigns null to them.
    fCachedHilitePos = null;
    fCachedHiliteVerse = null;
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
      return THiliteToolInfoRec.class;
    }

    @Override
    public Object new__2()
    {
      return new THiliteToolInfoRec();
    }
  }

}
