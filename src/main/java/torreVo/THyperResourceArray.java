/*
 * Stores (character position, resource type) pairs flattened into a long-int array, so each
 * logical entry takes two consecutive slots. Entry indexes are 1-based: entry i lives in slot 2i-1
 * for its character position and in slot 2i for its type. Entries are appended in pairs, read and
 * written by entry index, and copied by entry count.
 */
package torreVo;

import ObjIntf.TObject;

import lanroRo.TLongIntArray;
import lanroRo.TUStrArray;

public class THyperResourceArray extends TLongIntArray
{
  /**
   * Integer division halves the slot count, so 6 slots give 3 entries.
   */
  public int NumHyperResource()
  {
    int Result = 0;

    Result = (int)(NumLongInts() / 2);
    return Result;
  }

  /**
   * The names follow the slot order inside each pair.
   */
  @Override
  public TUStrArray CopyMultiItemNames()
  {
    TUStrArray Result = null;

    TUStrArray theNames = null;

    theNames = new TUStrArray(2);
    theNames.AddString("charPos");
    theNames.AddString("resType");

    Result = theNames;
    return Result;
  }

  public void AddHyperResource(int theCharPos,int theResType)
  {
    AddLongInt(theCharPos);
    AddLongInt(theResType);
  }

  /**
   * Maps the entry index to its first slot. Entry 3 gives slot 5 for the position, and the type
   * sits in slot 6.
   */
  public void SetCharPosAtIndex(int theCharPos,int index)
  {
    index = ((index * 2) - 1);
    SetLongIntAtIndex(theCharPos,index);
  }

  public void SetResTypeAtIndex(int theResType,int index)
  {
    index = ((index * 2) - 1);
    SetLongIntAtIndex(theResType,(index + 1));
  }

  public void SetHyperResourceAtIndex(THyperResourceRec aHyperResource,int index)
  {
    index = ((index * 2) - 1);
    SetLongIntAtIndex(aHyperResource.theCharPos,index);
    SetLongIntAtIndex(aHyperResource.theResType,(index + 1));
  }

  public void SetHyperResourceAtIndex(int theCharPos,int theResType,int index)
  {
    index = ((index * 2) - 1);
    SetLongIntAtIndex(theCharPos,index);
    SetLongIntAtIndex(theResType,(index + 1));
  }

  public int CharPosAtIndex(int index)
  {
    int Result = 0;

    index = ((index * 2) - 1);
    Result = LongIntAtIndex(index);
    return Result;
  }

  public int ResTypeAtIndex(int index)
  {
    int Result = 0;

    index = ((index * 2) - 1);
    Result = LongIntAtIndex((index + 1));
    return Result;
  }

  /**
   * The count is in entries and is doubled to slots, so 4 entries copy 8 slots.
   */
  public void CopyHyperResourceFrom(THyperResourceArray fromArray,int nHyperResource)
  {
    CopyFrom(fromArray,(nHyperResource * 2));
  }

  public THyperResourceArray()
  {
  }

  public THyperResourceArray(int numSegments)
  {
    super(numSegments);
  }

  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  /**
   * Its two factories mirror the no-argument constructor and the segment-count constructor.
   */
  public static class MetaClass extends TLongIntArray.MetaClass
  {
    public static final THyperResourceArray.MetaClass Instance = new THyperResourceArray.MetaClass();
    protected MetaClass()
    {
    }

    public Class ActualType()
    {
      return THyperResourceArray.class;
    }

    public Object new__2()
    {
      THyperResourceArray o = new THyperResourceArray();
      return o;
    }

    public Object new__4(int numSegments)
    {
      THyperResourceArray o = new THyperResourceArray(numSegments);
      return o;
    }
  }
}
