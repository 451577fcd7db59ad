/*
 * Bundles verse highlight data: a color highlight record, an absolute reference list, texts, verse
 * pointers, timestamps and per-verse highlight entries, plus two cache arrays. Each object goes
 * through three steps. ITHiliteVerseInfoRec allocates every member, Init empties them for reuse
 * without reallocating, and Destroy frees them. The no-argument constructor, which
 * MetaClass.new__2 also uses, allocates nothing, so the initializer must run before Init or
 * Destroy.
 */
package zalraRel;

import ObjIntf.TObject;

import lanroRo.TDoubleArray;
import lanroRo.TLongIntArray;
import lanroRo.TStrArray;

import p030Settings.TColorHiliteDataRec;
import p030Settings.TVerseHiliteArray;

import p205Version.TAbsRefList;

public class THiliteVerseInfoRec extends TObject
{

  public TColorHiliteDataRec fHiliteInfo;
  public TAbsRefList fAbsRefList;
  public TStrArray fTheTexts;
  public TLongIntArray fVersePtrs;
  public TDoubleArray fVerseTimeStamps;
  public TVerseHiliteArray fVerseHiliteInfo;
  public TLongIntArray fCachedHilitePos;
  public TLongIntArray fCachedHiliteVerse;
  public int fCachedInitVerse;
  
  public void ITHiliteVerseInfoRec()
  {
    // Both nested records get their own initializer call before they are stored.
    TColorHiliteDataRec tempVar = new TColorHiliteDataRec();
    tempVar.ITColorHiliteDataRec();
    fHiliteInfo = tempVar;
    TAbsRefList tempVar2 = new TAbsRefList();
    tempVar2.ITAbsRefList();
    fAbsRefList = tempVar2;
    fTheTexts = new TStrArray();
    fVersePtrs = new TLongIntArray();
    fVerseTimeStamps = new TDoubleArray();
    fVerseHiliteInfo = new TVerseHiliteArray();
    fCachedHilitePos = null;
    fCachedHiliteVerse = null;
  }

  @Override
  public void Destroy()
  {
    fHiliteInfo.Free();
    fAbsRefList.Free();
    fTheTexts.Free();
    fVersePtrs.Free();
    fVerseTimeStamps.Free();
    fVerseHiliteInfo.Free();
    fCachedHilitePos = null;
    fCachedHiliteVerse = null;
    super.Destroy();
  }
  
  /**
   * Resets content in place so the same member objects can be refilled. fCachedInitVerse is not
   * touched here or in the initializer.
   */
  public void Init()
  {
    fHiliteInfo.Init();
    fAbsRefList.InitRefList();
    fTheTexts.Clear();
    fVersePtrs.Clear();
    fVerseTimeStamps.Clear();
    fVerseHiliteInfo.Clear();
    fCachedHilitePos = null;
    fCachedHiliteVerse = null;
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
      return THiliteVerseInfoRec.class;
    }

    @Override
    public Object new__2()
    {
      return new THiliteVerseInfoRec();
    }
  }

}
