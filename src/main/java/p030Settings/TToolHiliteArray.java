/*
 * Stores text highlights as a flat, 1-based array of long ints, six per highlight in the order
 * absParagraphNum, startChar, stopChar, absStyleNum, articleNum, nRelParagraph, so highlight n
 * occupies long ints (n-1)*6+1 through (n-1)*6+6. The indexed accessors, inserts and removals all
 * turn a highlight number into that base slot and then add a field offset of 0 to 5. Highlights
 * are loaded from a file in either of two record layouts and saved in the wider one, with byte
 * order chosen per file. Both loaders clear the array and temporarily enlarge its block increment
 * so the whole set is appended at once.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TByteBuffer;
import lanroRo.TLongIntArray;
import lanroRo.TUStrArray;

import zalviVan.TFile;

// Each hilite occupies six consecutive long ints:
// absParagraphNum, startChar, stopChar, absStyleNum, articleNum, nRelParagraph
public class TToolHiliteArray extends TLongIntArray { 
  /**
   * Returns one name per field, in the same order as the six slots of a record, so position k in
   * this list labels long int base+k-1 of every highlight.
   */
  @Override
  public TUStrArray CopyMultiItemNames() {
    TUStrArray Result;
    TUStrArray namesArray = new TUStrArray(6);

    namesArray.AddString("absParagraphNum");
    namesArray.AddString("startChar");
    namesArray.AddString("stopChar");
    namesArray.AddString("absStyleNum");
    namesArray.AddString("articleNum");
    namesArray.AddString("nRelParagraph");
    Result=namesArray;

    return Result;
  }

  public int NumToolHilites() {
    // Integer division, so a trailing group of fewer than six long ints is not counted as a
    // highlight; 13 long ints report 2 highlights.
    return NumLongInts() / 6;
  }

  public void SetAbsParagraphNumAtIndex(int absParagraphNum, int index) {
    int arrayIndex;
    // Highlight index is 1-based: index 1 maps to long int 1 and index 3 maps to long int 13. The
    // same formula recurs in every indexed method below.
    arrayIndex = ((index - 1) * 6) + 1;
    SetLongIntAtIndex(absParagraphNum,arrayIndex);
  }

  public int AbsParagraphNumAtIndex(int index) {
    int arrayIndex;
    arrayIndex = ((index - 1) * 6) + 1;
    return LongIntAtIndex(arrayIndex);
  }

  public int StartCharAtIndex(int index) {
    int arrayIndex;
    int Result;

    arrayIndex = ((index - 1) * 6) + 1;
    // Offset 1 within the record is the start character; for index 2 this reads long int 8.
    Result=LongIntAtIndex(arrayIndex + 1);

    return Result;
  }

  public int StopCharAtIndex(int index) {
    int arrayIndex;
    int Result;

    arrayIndex = ((index - 1) * 6) + 1;
    // Offset 2 within the record is the stop character; for index 2 this reads long int 9.
    Result=LongIntAtIndex(arrayIndex + 2);
    return Result;
  }

  public void SetAbsStyleNumAtIndex(int absStyleNum, int index) {
    int arrayIndex;

    arrayIndex = ((index - 1) * 6) + 1;
    // Offset 3 is the style number; index 2 writes long int 10.
    SetLongIntAtIndex(absStyleNum,arrayIndex + 3);
  }

  public int AbsStyleNumAtIndex(int index) {
    int arrayIndex;
    int Result;

    arrayIndex = ((index - 1) * 6) + 1;
    Result=LongIntAtIndex(arrayIndex + 3);
    return Result;
  }

  public void SetArticleNumAtIndex(int articleNum, int index) {
    int arrayIndex;

    arrayIndex = ((index - 1) * 6) + 1;
    // Offset 4 is the article number; index 2 writes long int 11.
    SetLongIntAtIndex(articleNum,arrayIndex + 4);
  }

  public int ArticleNumAtIndex(int index) {
    int arrayIndex;
    int Result;

    arrayIndex = ((index - 1) * 6) + 1;
    Result=LongIntAtIndex(arrayIndex + 4);
    return Result;
  }

  public void SetNRelParagraphAtIndex(int nRelParagraph, int index) {
    int arrayIndex;

    arrayIndex = ((index - 1) * 6) + 1;
    // Offset 5 is the last field of the record; index 2 writes long int 12.
    SetLongIntAtIndex(nRelParagraph,arrayIndex + 5);
  }

  public int NRelParagraphAtIndex(int index) {
    int arrayIndex;
    int Result;

    arrayIndex = ((index - 1) * 6) + 1;
    Result=LongIntAtIndex(arrayIndex + 5);
    return Result;
  }

  public void SetHiliteAtIndex(int absParagraphNum, int startChar, int stopChar, int absStyleNum, int articleNum, int nRelParagraph, int index) {
    int arrayIndex;

    // Writes all six fields of an existing record in slot order; unlike InsertHiliteAtIndex it
    // does not move any other highlight.
    arrayIndex = ((index - 1) * 6) + 1;
    SetLongIntAtIndex(absParagraphNum,arrayIndex);
    SetLongIntAtIndex(startChar,arrayIndex + 1);
    SetLongIntAtIndex(stopChar,arrayIndex + 2);
    SetLongIntAtIndex(absStyleNum,arrayIndex + 3);
    SetLongIntAtIndex(articleNum,arrayIndex + 4);
    SetLongIntAtIndex(nRelParagraph,arrayIndex + 5);
  }

  public void GetHiliteAtIndex(int index, @ValueTypeParameter VarParameter<Integer> absParagraphNum, @ValueTypeParameter VarParameter<Integer> startChar, @ValueTypeParameter VarParameter<Integer> stopChar, @ValueTypeParameter VarParameter<Integer> absStyleNum, @ValueTypeParameter VarParameter<Integer> articleNum, @ValueTypeParameter VarParameter<Integer> nRelParagraph) {
    int arrayIndex;

    // Each field is copied into its VarParameter holder, so the caller reads the record's six
    // values from the holders after the call.
    arrayIndex = ((index - 1) * 6) + 1;
    absParagraphNum.Value=LongIntAtIndex(arrayIndex);
    startChar.Value=LongIntAtIndex(arrayIndex + 1);
    stopChar.Value=LongIntAtIndex(arrayIndex + 2);
    absStyleNum.Value=LongIntAtIndex(arrayIndex + 3);
    articleNum.Value=LongIntAtIndex(arrayIndex + 4);
    nRelParagraph.Value=LongIntAtIndex(arrayIndex + 5);
  }

  public void RemoveHiliteAtIndex(int index) {
    int arrayIndex;

    arrayIndex = ((index - 1) * 6) + 1;
    // Removes the whole six-long-int block starting at the record's base slot; for index 2 that is
    // long ints 7 through 12, and later highlights then follow on from slot 7.
    RemoveLongIntsAtIndex(arrayIndex,6);
  }

  public void CopyFromHiliteArray(TToolHiliteArray inArray, int inOffset, int selfOffset, int numItems) {
    // Offsets and count are in highlights, counted from zero, and are scaled by six into long-int
    // units before CopyFrom; copying 2 highlights from offset 1 to offset 3 becomes 12 long ints
    // from 6 to 18.
    CopyFrom(inArray,inOffset * 6,selfOffset * 6,numItems * 6);
  }

  public void InsertHiliteAtIndex(int absParagraphNum, int startChar, int stopChar, int absStyleNum, int articleNum, int nRelParagraph, int index) {
    int arrayIndex;
    int nAdjust;

    // nAdjust counts the highlights from index through the end; with 4 highlights and index 2 it
    // is 3.
    nAdjust = NumToolHilites() - (index - 1);
    // Copies those highlights from zero-based offset index-1 to offset index, one record later, so
    // the slot at index can be overwritten; in the example, highlights 2 to 4 move to slots 3 to
    // 5.
    CopyFromHiliteArray(this,(index - 1),index,nAdjust);
    // The new values then go into the vacated record; for index 2 that is long ints 7 through 12.
    arrayIndex = ((index - 1) * 6) + 1;
    SetLongIntAtIndex(absParagraphNum,arrayIndex);
    SetLongIntAtIndex(startChar,arrayIndex + 1);
    SetLongIntAtIndex(stopChar,arrayIndex + 2);
    SetLongIntAtIndex(absStyleNum,arrayIndex + 3);
    SetLongIntAtIndex(articleNum,arrayIndex + 4);
    SetLongIntAtIndex(nRelParagraph,arrayIndex + 5);
  }

  public void ReadToolHilitesFromFile(TFile aFile, int nHilite, @ValueTypeParameter VarParameter<Boolean> hasError) {
    TByteBuffer aByteBuff;
    VarParameter<Boolean> hasErrorRef;
    int saveBlockIncrement;
    int hSize;
    boolean doSwap;
    int iHilite;
    int offset;
    int liHold = 0;
    VarParameter valueRef1;
    VarParameter offsetRef1;
    boolean valueOk;
    VarParameter valueRef2;
    VarParameter offsetRef2;
    boolean valueOk1;
    VarParameter valueRef3;
    VarParameter offsetRef3;
    boolean valueOk2;
    VarParameter valueRef4;
    VarParameter offsetRef4;
    boolean valueOk3;
    VarParameter valueRef5;
    VarParameter offsetRef5;
    boolean valueOk4;
    VarParameter valueRef6;
    VarParameter offsetRef6;
    boolean valueOk5;
    int iSkip;

    if (nHilite > 0) {
      // Each record on file takes 56 bytes, fourteen long ints: the six stored fields and eight
      // unused ones; 3 highlights read 168 bytes.
      hSize = nHilite * 56;
      aByteBuff = new TByteBuffer();
      aByteBuff.ITByteBuffer(hSize);
      hasErrorRef=new VarParameter<Boolean>(Boolean.valueOf(hasError.Value));
      // The error flag goes through a separate holder and is copied back afterwards; parsing below
      // runs whether or not the read set it.
      aFile.PosReadBytes(aByteBuff,-1,hSize,true,hasErrorRef);
      hasError.Value=((Boolean)hasErrorRef.Value).booleanValue();
      // Clearing happens only after the read and only when nHilite is positive, so a count of zero
      // or less leaves the current contents in place.
      Clear();
      saveBlockIncrement=GetBlockIncrement();
      // Setting the block increment to the total long-int count lets the appends below grow the
      // array in one step; the saved value is restored once the loop ends.
      SetBlockIncrement(nHilite * 6);
      // The file decides whether each four-byte value must have its byte order swapped before use.
      doSwap=zalviVan.__Global.DoEndianSwap(aFile);
      offset=0;
      for (iHilite=1;iHilite<=nHilite;iHilite++) {
        valueRef1=new VarParameter<Integer>(Integer.valueOf(liHold));
        offsetRef1=new VarParameter<Integer>(Integer.valueOf(offset));
        // Each GetLongIntValueOK call advances offset past the value; a value is appended only
        // when its read reports success, so fields are added in file order, absParagraphNum first.
        valueOk=__Global.GetLongIntValueOK(aByteBuff,doSwap,valueRef1,offsetRef1);
        liHold=((Integer)valueRef1.Value).intValue();
        offset=((Integer)offsetRef1.Value).intValue();
        if (valueOk) {
          AddLongInt(liHold);
        }
        valueRef2=new VarParameter<Integer>(Integer.valueOf(liHold));
        offsetRef2=new VarParameter<Integer>(Integer.valueOf(offset));
        valueOk1=__Global.GetLongIntValueOK(aByteBuff,doSwap,valueRef2,offsetRef2);
        liHold=((Integer)valueRef2.Value).intValue();
        offset=((Integer)offsetRef2.Value).intValue();
        if (valueOk1) {
          AddLongInt(liHold);
        }
        valueRef3=new VarParameter<Integer>(Integer.valueOf(liHold));
        offsetRef3=new VarParameter<Integer>(Integer.valueOf(offset));
        valueOk2=__Global.GetLongIntValueOK(aByteBuff,doSwap,valueRef3,offsetRef3);
        liHold=((Integer)valueRef3.Value).intValue();
        offset=((Integer)offsetRef3.Value).intValue();
        if (valueOk2) {
          AddLongInt(liHold);
        }
        valueRef4=new VarParameter<Integer>(Integer.valueOf(liHold));
        offsetRef4=new VarParameter<Integer>(Integer.valueOf(offset));
        valueOk3=__Global.GetLongIntValueOK(aByteBuff,doSwap,valueRef4,offsetRef4);
        liHold=((Integer)valueRef4.Value).intValue();
        offset=((Integer)offsetRef4.Value).intValue();
        if (valueOk3) {
          AddLongInt(liHold);
        }
        valueRef5=new VarParameter<Integer>(Integer.valueOf(liHold));
        offsetRef5=new VarParameter<Integer>(Integer.valueOf(offset));
        valueOk4=__Global.GetLongIntValueOK(aByteBuff,doSwap,valueRef5,offsetRef5);
        liHold=((Integer)valueRef5.Value).intValue();
        offset=((Integer)offsetRef5.Value).intValue();
        if (valueOk4) {
          AddLongInt(liHold);
        }
        valueRef6=new VarParameter<Integer>(Integer.valueOf(liHold));
        offsetRef6=new VarParameter<Integer>(Integer.valueOf(offset));
        valueOk5=__Global.GetLongIntValueOK(aByteBuff,doSwap,valueRef6,offsetRef6);
        liHold=((Integer)valueRef6.Value).intValue();
        offset=((Integer)offsetRef6.Value).intValue();
        if (valueOk5) {
          AddLongInt(liHold);
        }
        // skip the eight unused long ints that end each record
        for (iSkip=1;iSkip<=8;iSkip++) {
          // Eight steps of four bytes add 32 bytes, which with the 24 bytes of six fields brings
          // offset to the next 56-byte record boundary.
          offset+=4;
        }
      }
      // Restored after the loop so later growth uses the block increment set before this call.
      SetBlockIncrement(saveBlockIncrement);
    }
  }

  public void ReadRev1ToolHilitesFromFile(TFile aFile, int nHilite, @ValueTypeParameter VarParameter<Boolean> hasError) {
    TByteBuffer aByteBuff;
    VarParameter<Boolean> hasErrorRef;
    int saveBlockIncrement;
    int hSize;
    boolean doSwap;
    int iHilite;
    int offset;
    short iHold = 0;
    VarParameter valueRef1;
    VarParameter offsetRef1;
    VarParameter valueRef2;
    VarParameter offsetRef2;
    boolean valueOk;
    int liHold = 0;
    VarParameter valueRef3;
    VarParameter offsetRef3;
    boolean valueOk1;
    VarParameter valueRef4;
    VarParameter offsetRef4;
    boolean valueOk2;
    VarParameter valueRef5;
    VarParameter offsetRef5;
    boolean valueOk3;
    short saveStyleNum;

    if (nHilite > 0) {
      // This older layout uses 16 bytes per record: two short values followed by three long ints;
      // 2 highlights read 32 bytes.
      hSize = nHilite * 16;
      aByteBuff = new TByteBuffer();
      aByteBuff.ITByteBuffer(hSize);
      hasErrorRef=new VarParameter<Boolean>(Boolean.valueOf(hasError.Value));
      aFile.PosReadBytes(aByteBuff,-1,hSize,true,hasErrorRef);
      hasError.Value=((Boolean)hasErrorRef.Value).booleanValue();
      Clear();
      saveBlockIncrement=GetBlockIncrement();
      SetBlockIncrement(nHilite * 6);
      doSwap=zalviVan.__Global.DoEndianSwap(aFile);
      offset=0;
      for (iHilite=1;iHilite<=nHilite;iHilite++) {
        valueRef1=new VarParameter<Short>(Short.valueOf(iHold));
        offsetRef1=new VarParameter<Integer>(Integer.valueOf(offset));
        // The first short value is read only to move the offset past it; the value is overwritten
        // by the next read.
        __Global.GetIntValueOK(aByteBuff,doSwap,valueRef1,offsetRef1);
        iHold=((Short)valueRef1.Value).shortValue();
        offset=((Integer)offsetRef1.Value).intValue();
        valueRef2=new VarParameter<Short>(Short.valueOf(iHold));
        offsetRef2=new VarParameter<Integer>(Integer.valueOf(offset));
        valueOk=__Global.GetIntValueOK(aByteBuff,doSwap,valueRef2,offsetRef2);
        iHold=((Short)valueRef2.Value).shortValue();
        offset=((Integer)offsetRef2.Value).intValue();
        // The second short value supplies the style number, held back until the three long ints
        // are appended, and falls back to 0 when its read fails.
        if (valueOk) {
          saveStyleNum=iHold;
        } else {
          saveStyleNum=0;
        }
        valueRef3=new VarParameter<Integer>(Integer.valueOf(liHold));
        offsetRef3=new VarParameter<Integer>(Integer.valueOf(offset));
        valueOk1=__Global.GetLongIntValueOK(aByteBuff,doSwap,valueRef3,offsetRef3);
        liHold=((Integer)valueRef3.Value).intValue();
        offset=((Integer)offsetRef3.Value).intValue();
        if (valueOk1) {
          // The three long ints land in slots 1 to 3 of the record: absParagraphNum, startChar and
          // stopChar.
          AddLongInt(liHold);
        }
        valueRef4=new VarParameter<Integer>(Integer.valueOf(liHold));
        offsetRef4=new VarParameter<Integer>(Integer.valueOf(offset));
        valueOk2=__Global.GetLongIntValueOK(aByteBuff,doSwap,valueRef4,offsetRef4);
        liHold=((Integer)valueRef4.Value).intValue();
        offset=((Integer)offsetRef4.Value).intValue();
        if (valueOk2) {
          AddLongInt(liHold);
        }
        valueRef5=new VarParameter<Integer>(Integer.valueOf(liHold));
        offsetRef5=new VarParameter<Integer>(Integer.valueOf(offset));
        valueOk3=__Global.GetLongIntValueOK(aByteBuff,doSwap,valueRef5,offsetRef5);
        liHold=((Integer)valueRef5.Value).intValue();
        offset=((Integer)offsetRef5.Value).intValue();
        if (valueOk3) {
          AddLongInt(liHold);
        }
        // The held style number fills slot 4, and articleNum and nRelParagraph, which this layout
        // does not carry, are set to 0, so each record is completed to six long ints.
        AddLongInt(saveStyleNum);
        AddLongInt(0);
        AddLongInt(0);
      }
      SetBlockIncrement(saveBlockIncrement);
    }
  }

  public void SaveToolHilitesToFile(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
    TByteBuffer aByteBuff;
    VarParameter<Boolean> hasErrorRef;
    int nHilites;
    int hSize;
    boolean doSwap;
    int iHilite;
    int offset;
    int liHold;
    VarParameter offsetRef1;
    VarParameter offsetRef2;
    VarParameter offsetRef3;
    VarParameter offsetRef4;
    VarParameter offsetRef5;
    VarParameter offsetRef6;
    int arrayIndex;
    int iSkip;
    VarParameter offsetRef7;

    // Nothing is written when the array holds no complete highlight, and hasError is then left as
    // it was.
    nHilites=NumToolHilites();
    if (nHilites > 0) {
      // Uses the same 56-byte record as ReadToolHilitesFromFile, so a saved file reads back with
      // that method, not the older one.
      hSize = nHilites * 56;
      aByteBuff = new TByteBuffer();
      aByteBuff.ITByteBuffer(hSize);
      offset=0;
      doSwap=zalviVan.__Global.DoEndianSwap(aFile);
      for (iHilite=0;iHilite<=(nHilites - 1);iHilite++) {
        // The loop counter here is zero-based, so the base slot is iHilite*6+1; iHilite 0 starts
        // at long int 1.
        arrayIndex = (iHilite * 6) + 1;
        liHold=LongIntAtIndex(arrayIndex);
        offsetRef1=new VarParameter<Integer>(Integer.valueOf(offset));
        // SetLongIntValue writes at offset and returns the advanced offset through the holder,
        // which is copied back before the next field.
        __Global.SetLongIntValue(aByteBuff,liHold,doSwap,offsetRef1);
        offset=((Integer)offsetRef1.Value).intValue();
        liHold=LongIntAtIndex(arrayIndex + 1);
        offsetRef2=new VarParameter<Integer>(Integer.valueOf(offset));
        __Global.SetLongIntValue(aByteBuff,liHold,doSwap,offsetRef2);
        offset=((Integer)offsetRef2.Value).intValue();
        liHold=LongIntAtIndex(arrayIndex + 2);
        offsetRef3=new VarParameter<Integer>(Integer.valueOf(offset));
        __Global.SetLongIntValue(aByteBuff,liHold,doSwap,offsetRef3);
        offset=((Integer)offsetRef3.Value).intValue();
        liHold=LongIntAtIndex(arrayIndex + 3);
        offsetRef4=new VarParameter<Integer>(Integer.valueOf(offset));
        __Global.SetLongIntValue(aByteBuff,liHold,doSwap,offsetRef4);
        offset=((Integer)offsetRef4.Value).intValue();
        liHold=LongIntAtIndex(arrayIndex + 4);
        offsetRef5=new VarParameter<Integer>(Integer.valueOf(offset));
        __Global.SetLongIntValue(aByteBuff,liHold,doSwap,offsetRef5);
        offset=((Integer)offsetRef5.Value).intValue();
        liHold=LongIntAtIndex(arrayIndex + 5);
        offsetRef6=new VarParameter<Integer>(Integer.valueOf(offset));
        __Global.SetLongIntValue(aByteBuff,liHold,doSwap,offsetRef6);
        offset=((Integer)offsetRef6.Value).intValue();
        // pad each record with eight zero long ints
        for (iSkip=1;iSkip<=8;iSkip++) {
          offsetRef7=new VarParameter<Integer>(Integer.valueOf(offset));
          __Global.SetLongIntValue(aByteBuff,0,doSwap,offsetRef7);
          offset=((Integer)offsetRef7.Value).intValue();
        }
      }
      hasErrorRef=new VarParameter<Boolean>(Boolean.valueOf(hasError.Value));
      // The whole buffer is written in one call after all records are encoded, and the buffer is
      // released once the write returns.
      aFile.PosWriteBytes(aByteBuff,-1,hSize,true,hasErrorRef);
      hasError.Value=((Boolean)hasErrorRef.Value).booleanValue();
      aByteBuff.Free();
    }
  }

  public TToolHiliteArray() {
    super();
  }

  public TToolHiliteArray(int blockinc) {
    super(blockinc);
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    // Returns the shared MetaClass instance, which lets code that holds only the metaclass create
    // more TToolHiliteArray objects.
    return MetaClass.Instance;
  }

  /**
   * Factory tied to TToolHiliteArray: new__2 creates an instance with the default block increment
   * and new__4 one with the given block increment.
   */
  public static class MetaClass extends TLongIntArray.MetaClass {
    public static final p030Settings.TToolHiliteArray.MetaClass Instance=new p030Settings.TToolHiliteArray.MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TToolHiliteArray.class;
    }

    @Override
    public Object new__2() {
      return new TToolHiliteArray();
    }

    @Override
    public Object new__4(int blockinc) {
      return new TToolHiliteArray(blockinc);
    }
  }
}
