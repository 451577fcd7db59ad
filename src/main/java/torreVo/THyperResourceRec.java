/*
 * Pairs a character position with a resource type, the same pair that THyperResourceArray keeps
 * per entry and accepts in SetHyperResourceAtIndex. ITHyperResourceRec zeroes both fields and
 * initialises the base record. CloneObj copies both fields into a freshly initialised record.
 */
package torreVo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import caltaNex.TRecord;

public class THyperResourceRec extends TRecord
{
  public int theCharPos;
  public int theResType;

  public void ITHyperResourceRec()
  {
    theCharPos = 0;
    theResType = 0;
    ITRecord();
  }

  /**
   * The copy is initialised through ITHyperResourceRec before the fields are assigned, so its
   * base-record state comes from ITRecord and not from this instance.
   */
  public TRecord CloneObj()
  {
    THyperResourceRec Result = null;

    THyperResourceRec aRec = null;

    aRec = new THyperResourceRec();
    aRec.ITHyperResourceRec();
    aRec.theCharPos = theCharPos;
    aRec.theResType = theResType;

    Result = aRec;
    return Result;
  }

  public void GetFromByteBuffer(TObject myRecordByteBuffer,@ValueTypeParameter VarParameter<Integer> baseOffset,boolean doEndian)
  {

  }

  public void SetToByteBuffer(TObject myRecordByteBuffer,@ValueTypeParameter VarParameter<Integer> baseOffset,boolean doEndian)
  {

  }

  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TRecord.MetaClass
  {
    public static final THyperResourceRec.MetaClass Instance = new THyperResourceRec.MetaClass();
    protected MetaClass()
    {
    }

    public Class ActualType()
    {
      return THyperResourceRec.class;
    }

    /**
     * The record is returned without ITHyperResourceRec having run, so the caller must initialise
     * it.
     */
    public Object new__2()
    {
      THyperResourceRec o = new THyperResourceRec();
      return o;
    }
  }
}
