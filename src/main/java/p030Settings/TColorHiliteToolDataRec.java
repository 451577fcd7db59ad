/*
 * Holds one tool record made of a name and two counts, and moves it to and from a byte buffer.
 * GetFromByteBuffer and SetToByteBuffer handle the same three fields in the same order: the name
 * with width argument 32, then numPointers, then numHilite. ioOffset is passed along so each field
 * starts where the previous one ended. The two methods must stay in step, or stored records will
 * be misread.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import caltaNex.TRecord;

import lanroRo.TByteBuffer;

public class TColorHiliteToolDataRec extends TRecord
{
  public String toolName;
  public int numPointers;
  public int numHilite;

  /**
   * Runs the TRecord initializer first, then sets an empty name and zero counts.
   */
  public void ITColorHiliteToolDataRec()
  {
    this.ITRecord();
    this.toolName = "";
    this.numPointers = 0;
    this.numHilite = 0;
  }

  /**
   * Builds a fresh, initialized record and copies the three fields into it. Sharing toolName is
   * harmless because Java strings are immutable.
   */
  public TRecord CloneObj()
  {
    TColorHiliteToolDataRec aColorHiliteToolDataRec;

    aColorHiliteToolDataRec = new TColorHiliteToolDataRec();
    aColorHiliteToolDataRec.ITColorHiliteToolDataRec();
    aColorHiliteToolDataRec.toolName = this.toolName;
    aColorHiliteToolDataRec.numPointers = this.numPointers;
    aColorHiliteToolDataRec.numHilite = this.numHilite;
    return aColorHiliteToolDataRec;
  }

  /**
   * A field is overwritten only when its read reports success, so a failed read keeps the earlier
   * value, such as the zeros set by ITColorHiliteToolDataRec. ioOffset is taken from each call
   * either way. A theBuf that is not a TByteBuffer is passed on as null.
   */
  public void GetFromByteBuffer(TObject theBuf,@ValueTypeParameter VarParameter<Integer> ioOffset,boolean swapBytes)
  {
    int aLongInt=0;
    java.lang.String aString=null;

    VarParameter<java.lang.String> paString20=new VarParameter<java.lang.String>(aString);
    VarParameter<Integer> pioOffset21=new VarParameter<Integer>(ioOffset.Value);
    boolean gotName=__Global.GetStrValueOK$SN29p010TargetUtility$TByteBufferN17java$lang$IntegerN34RemObjects$Elements$System$LongIntBN16java$lang$StringN33RemObjects$Elements$System$StringN12MacTypes$StrBN17java$lang$IntegerN34RemObjects$Elements$System$LongInt((!(theBuf instanceof TByteBuffer))?null:((TByteBuffer)theBuf),32,paString20,pioOffset21);
    aString = paString20.Value;
    ioOffset.Value = pioOffset21.Value;
    if (gotName)
      this.toolName = aString;
    VarParameter<Integer> paLongInt23=new VarParameter<Integer>(aLongInt);
    VarParameter<Integer> pioOffset24=new VarParameter<Integer>(ioOffset.Value);
    boolean gotNumPointers=__Global.GetLongIntValueOK((!(theBuf instanceof TByteBuffer))?null:((TByteBuffer)theBuf),swapBytes,paLongInt23,pioOffset24);
    aLongInt = paLongInt23.Value;
    ioOffset.Value = pioOffset24.Value;
    if (gotNumPointers)
      this.numPointers = aLongInt;
    // aLongInt is reused and may still hold the numPointers value, but numHilite takes it only
    // when this read succeeds.
    VarParameter<Integer> paLongInt26=new VarParameter<Integer>(aLongInt);
    VarParameter<Integer> pioOffset27=new VarParameter<Integer>(ioOffset.Value);
    boolean gotNumHilite=__Global.GetLongIntValueOK((theBuf instanceof TByteBuffer)?((TByteBuffer)theBuf):null,swapBytes,paLongInt26,pioOffset27);
    aLongInt = paLongInt26.Value;
    ioOffset.Value = pioOffset27.Value;
    if (gotNumHilite)
      this.numHilite = aLongInt;
  }

  /**
   * Writes the fields in the order GetFromByteBuffer reads them; swapBytes applies only to the two
   * integers.
   */
  public void SetToByteBuffer(TObject theBuf,@ValueTypeParameter VarParameter<Integer> ioOffset,boolean swapBytes)
  {
    VarParameter<Integer> pioOffset29=new VarParameter<Integer>(ioOffset.Value);
    __Global.SetStrValue((!(theBuf instanceof TByteBuffer))?null:((TByteBuffer)theBuf),this.toolName,32,pioOffset29);
    ioOffset.Value = pioOffset29.Value;
    VarParameter<Integer> pioOffset30=new VarParameter<Integer>(ioOffset.Value);
    __Global.SetLongIntValue((!(theBuf instanceof TByteBuffer))?null:((TByteBuffer)theBuf),this.numPointers,swapBytes,pioOffset30);
    ioOffset.Value = pioOffset30.Value;
    VarParameter<Integer> pioOffset31=new VarParameter<Integer>(ioOffset.Value);
    __Global.SetLongIntValue((theBuf instanceof TByteBuffer)?((TByteBuffer)theBuf):null,this.numHilite,swapBytes,pioOffset31);
    ioOffset.Value = pioOffset31.Value;
  }

  public TObject.MetaClass GetMetaClass()
  {
    return TColorHiliteToolDataRec.MetaClass.Instance;
  }

  // ***************************************
  // *** Metaclass for TColorHiliteToolDataRec ***
  // ***************************************
  public static class MetaClass extends TRecord.MetaClass
  {
    public final static TColorHiliteToolDataRec.MetaClass Instance = new TColorHiliteToolDataRec.MetaClass();

    protected MetaClass()
    {
      // no statements in constructor
    }

    public Class ActualType()
    {
      return TColorHiliteToolDataRec.class;
    }

    /**
     * Creates an uninitialized record, on which ITColorHiliteToolDataRec must be called before
     * use.
     */
    public java.lang.Object new__2()
    {
      return new TColorHiliteToolDataRec();
    }

  }
}
