/*
 * Holds one picture anchored at a character position, with its picture number, aspect ratio,
 * thumbnail sizing flags, maximum width and the picture object it owns. After construction,
 * ITHyperPictRec must run to zero the fields and initialise the base record. CloneObj builds an
 * independent copy that has its own picture. Destroy disposes the owned picture before the base
 * teardown. DebugDescription renders every field as indented text.
 */
package torreVo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import caltaNex.TRecord;

import torteRix.TAccordPic;

public class THyperPictRec extends TRecord
{
  public int theCharPos;
  public int thePictNum;
  public int theAspectRatio;
  public boolean forceMaxThumbsize;
  public boolean doThumbSizeScaling;
  public TAccordPic thePicture;
  public double maxWidth;

  /**
   * Zeroes every field and then runs the base record initializer. CloneObj relies on this to get a
   * blank record before it copies values in.
   */
  public void ITHyperPictRec()
  {
    theCharPos           = 0;
    thePictNum           = 0;
    theAspectRatio       = 0;
    forceMaxThumbsize    = false;
    doThumbSizeScaling   = false;
    thePicture           = null;
    maxWidth             = 0.0;
    ITRecord();
  }

  public void Destroy()
  {
    // The dispose routine takes the picture by reference, and its result is written back into
    // thePicture. This happens before the base Destroy runs.
    VarParameter<TAccordPic> pictParam = new VarParameter<TAccordPic>(thePicture);
    torteRix.__Global.DoDisposeTAccordPic(pictParam);
    thePicture = pictParam.Value;
    super.Destroy();
  }

  /**
   * Scalar fields are copied as they are, but the picture is duplicated into a new TAccordPic
   * through Copy rather than shared. Each record therefore disposes only its own picture in
   * Destroy. A null picture stays null in the clone.
   */
  public TRecord CloneObj()
  {
    THyperPictRec Result = null;

    THyperPictRec aRec = null;

    aRec = new THyperPictRec();
    aRec.ITHyperPictRec();
    aRec.theCharPos = theCharPos;
    aRec.thePictNum = thePictNum;
    aRec.theAspectRatio = theAspectRatio;
    aRec.forceMaxThumbsize = forceMaxThumbsize;
    aRec.doThumbSizeScaling = doThumbSizeScaling;
    if (thePicture != null) {aRec.thePicture = new TAccordPic(); aRec.thePicture.Copy(thePicture);}
    aRec.maxWidth = maxWidth;

    Result = aRec;
    return Result;
  }

  public void GetFromByteBuffer(TObject myRecordByteBuffer,@ValueTypeParameter VarParameter<Integer> baseOffset,boolean doEndian)
  {

  }

  public void SetToByteBuffer(TObject myRecordByteBuffer,@ValueTypeParameter VarParameter<Integer> baseOffset,boolean doEndian)
  {

  }

  /**
   * Appends one line per field after the base description. Each line starts with a carriage
   * return, the caller's indent and a tab. Booleans print as 1 or 0, and the picture prints only
   * as present ("0x" with no value after it) or as NIL.
   */
  public String DebugDescription(String indentStr)
  {
    String Result = null;
    String theDebug = null;
    String innerIndentStr = null;
    String doubleVal = null;

    theDebug = super.DebugDescription(indentStr);
    innerIndentStr = zenroVio.__Global.CONCAT(new String[]{"\r",indentStr,"\t"});

    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug,innerIndentStr,"theCharPos:        ",sybeVik.__Global.NumToUStr(theCharPos)});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug,innerIndentStr,"thePictNum:        ",sybeVik.__Global.NumToUStr(thePictNum)});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug,innerIndentStr,"theAspectRatio:     ",sybeVik.__Global.NumToUStr(theAspectRatio)});
    VarParameter<String> doubleParam = new VarParameter<String>(doubleVal);
    // RealToString returns its text through a by-reference parameter, and StrToUStr converts that
    // text before it is appended.
    sybeVik.__Global.RealToString(maxWidth,(short)2,true,doubleParam); doubleVal = doubleParam.Value;
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug,innerIndentStr,"maxWidth:           ",jalreTor.__Global.StrToUStr(doubleVal)});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug,innerIndentStr,"forceMaxThumbsize:  ",sybeVik.__Global.NumToUStr((short)(forceMaxThumbsize ? 1 : 0))});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug,innerIndentStr,"doThumbSizeScaling: ",sybeVik.__Global.NumToUStr((short)(doThumbSizeScaling ? 1 : 0))});
    if (thePicture != null) theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug,innerIndentStr,"thePicture:        0x"});
    else theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug,innerIndentStr,"thePicture:        NIL"});

    Result = theDebug;
    return Result;
  }

  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  /**
   * Singleton metaclass that reports the runtime type. Its new__2 factory returns a record on
   * which ITHyperPictRec has not yet been called.
   */
  public static class MetaClass extends TRecord.MetaClass
  {
    public static final THyperPictRec.MetaClass Instance = new THyperPictRec.MetaClass();
    protected MetaClass()
    {
    }

    public Class ActualType()
    {
      return THyperPictRec.class;
    }

    public Object new__2()
    {
      THyperPictRec o = new THyperPictRec();
      return o;
    }
  }
}
