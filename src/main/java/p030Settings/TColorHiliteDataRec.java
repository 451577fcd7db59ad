/*
 * Holds a corpus number and three counts, and moves them to and from a TByteBuffer starting at an
 * offset the caller supplies. GetFromByteBuffer and SetToByteBuffer walk the same layout in the
 * same order: the short corpus number, a short filler, then three ints. After each field the
 * offset returned by the helper is copied back into baseOffset, so the caller ends up positioned
 * after the record. GetFromRev0ByteBuffer reads an older layout that holds only the three ints,
 * and SizeOfRev0Rec measures that layout by running the reader with no buffer. Instances are
 * prepared with ITColorHiliteDataRec, which runs ITRecord and then zeroes the fields.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import caltaNex.TRecord;

import lanroRo.TByteBuffer;

public class TColorHiliteDataRec extends TRecord {
   public short corpusNum;
   public int numTexts;
   public int numPointers;
   public int numHilite;

   /**
    * Initializer used after construction: it sets up the base record through ITRecord first, then
    * Init zeroes this record's own fields. CloneObj calls it on the copy before copying values
    * across.
    */
   public void ITColorHiliteDataRec() {
      this.ITRecord();
      this.Init();
   }

   /**
    * Sets all four fields to 0. It is called from ITColorHiliteDataRec.
    */
   public void Init() {
      this.corpusNum = 0;
      this.numTexts = 0;
      this.numPointers = 0;
      this.numHilite = 0;
   }

   /**
    * Returns a new, initialized record holding the same four values. All of them are primitives,
    * so the copy shares no state with this record.
    */
   public TRecord CloneObj() {
      TColorHiliteDataRec result = new TColorHiliteDataRec();
      result.ITColorHiliteDataRec();
      result.corpusNum = this.corpusNum;
      result.numTexts = this.numTexts;
      result.numPointers = this.numPointers;
      result.numHilite = this.numHilite;
      return result;
   }

   /**
    * A field is assigned only when its helper reports success, so a failed read leaves the earlier
    * value in place. For example, if the texts read succeeds and the pointers read fails, numTexts
    * changes and numPointers keeps its old value, while baseOffset still takes each helper's
    * returned offset.
    */
   public void GetFromByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian) {
      short iHold = 0;
      int liHold = 0;
      boolean isOk = false;
      boolean set = true;
      // set is always true, so the result depends only on the instanceof test. Any object that is
      // not a TByteBuffer becomes a null buffer for the helper.
      TByteBuffer corpusBuffer = set & myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null;
      VarParameter<Short> corpusHold = new VarParameter<>(iHold);
      // The helper works on a copy of the offset. Its result is written back to baseOffset so that
      // the next field starts where this one ended.
      VarParameter<Integer> corpusOffset = new VarParameter<>(baseOffset.Value);
      isOk = __Global.GetIntValueOK(corpusBuffer, doEndian, corpusHold, corpusOffset);
      iHold = (Short)corpusHold.Value;
      baseOffset.Value = corpusOffset.Value;
      if (isOk) {
         this.corpusNum = iHold;
      }

      // skip the filler short that follows corpusNum
      set = true;
      TByteBuffer fillerBuffer = set & myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null;
      VarParameter<Short> fillerHold = new VarParameter<>(iHold);
      VarParameter<Integer> fillerOffset = new VarParameter<>(baseOffset.Value);
      isOk = __Global.GetIntValueOK(fillerBuffer, doEndian, fillerHold, fillerOffset);
      // The filler's value and the isOk result are both ignored here. Reading this slot matters
      // only because it moves the offset past the filler.
      short iDummy = (Short)fillerHold.Value;
      baseOffset.Value = fillerOffset.Value;
      set = true;
      TByteBuffer textsBuffer = set & myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null;
      // liHold only seeds the holder. numTexts changes only when isOk is true.
      VarParameter<Integer> textsHold = new VarParameter<>(liHold);
      VarParameter<Integer> textsOffset = new VarParameter<>(baseOffset.Value);
      isOk = __Global.GetLongIntValueOK(textsBuffer, doEndian, textsHold, textsOffset);
      liHold = (Integer)textsHold.Value;
      baseOffset.Value = textsOffset.Value;
      if (isOk) {
         this.numTexts = liHold;
      }

      set = true;
      TByteBuffer pointersBuffer = set & myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null;
      VarParameter<Integer> pointersHold = new VarParameter<>(liHold);
      VarParameter<Integer> pointersOffset = new VarParameter<>(baseOffset.Value);
      isOk = __Global.GetLongIntValueOK(pointersBuffer, doEndian, pointersHold, pointersOffset);
      liHold = (Integer)pointersHold.Value;
      baseOffset.Value = pointersOffset.Value;
      if (isOk) {
         this.numPointers = liHold;
      }

      set = true;
      TByteBuffer hiliteBuffer = set & myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null;
      VarParameter<Integer> hiliteHold = new VarParameter<>(liHold);
      VarParameter<Integer> hiliteOffset = new VarParameter<>(baseOffset.Value);
      isOk = __Global.GetLongIntValueOK(hiliteBuffer, doEndian, hiliteHold, hiliteOffset);
      liHold = (Integer)hiliteHold.Value;
      baseOffset.Value = hiliteOffset.Value;
      if (isOk) {
         this.numHilite = liHold;
      }

   }

   /**
    * Writes the same fields, with the same helper widths and in the same order, that
    * GetFromByteBuffer reads. Any new field has to go into both methods at the same position. The
    * filler slot is always written as 0.
    */
   public void SetToByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian) {
      boolean set = true;
      TByteBuffer corpusBuffer = set & myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null;
      short corpusValue = this.corpusNum;
      VarParameter<Integer> corpusOffset = new VarParameter<>(baseOffset.Value);
      __Global.SetIntValue(corpusBuffer, corpusValue, doEndian, corpusOffset);
      baseOffset.Value = corpusOffset.Value;
      // filler short
      set = true;
      TByteBuffer fillerBuffer = set & myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null;
      short fillerValue = 0;
      VarParameter<Integer> fillerOffset = new VarParameter<>(baseOffset.Value);
      __Global.SetIntValue(fillerBuffer, fillerValue, doEndian, fillerOffset);
      baseOffset.Value = fillerOffset.Value;
      set = true;
      TByteBuffer textsBuffer = set & myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null;
      int textsValue = this.numTexts;
      VarParameter<Integer> textsOffset = new VarParameter<>(baseOffset.Value);
      __Global.SetLongIntValue(textsBuffer, textsValue, doEndian, textsOffset);
      baseOffset.Value = textsOffset.Value;
      set = true;
      TByteBuffer pointersBuffer = set & myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null;
      int pointersValue = this.numPointers;
      VarParameter<Integer> pointersOffset = new VarParameter<>(baseOffset.Value);
      __Global.SetLongIntValue(pointersBuffer, pointersValue, doEndian, pointersOffset);
      baseOffset.Value = pointersOffset.Value;
      set = true;
      TByteBuffer hiliteBuffer = set & myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null;
      int hiliteValue = this.numHilite;
      VarParameter<Integer> hiliteOffset = new VarParameter<>(baseOffset.Value);
      __Global.SetLongIntValue(hiliteBuffer, hiliteValue, doEndian, hiliteOffset);
      baseOffset.Value = hiliteOffset.Value;
   }

   /**
    * Gives the size of the older layout in offset units by running the rev-0 reader from offset 0.
    * The result follows any change made to GetFromRev0ByteBuffer.
    */
   public int SizeOfRev0Rec() {
      int result = 0;
      VarParameter<Integer> offsetParam = new VarParameter<>(result);
      // reading without a buffer only advances the offset
      this.GetFromRev0ByteBuffer(null, offsetParam, false);
      return (Integer)offsetParam.Value;
   }

   /**
    * The older layout holds only numTexts, numPointers and numHilite, with no corpus number or
    * filler, so corpusNum is left untouched. The buffer parameter is already typed, so it goes
    * straight to the helpers and may be null.
    */
   public void GetFromRev0ByteBuffer(TByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian) {
      int liHold = 0;
      boolean isOk = false;
      VarParameter<Integer> textsHold = new VarParameter<>(liHold);
      VarParameter<Integer> textsOffset = new VarParameter<>(baseOffset.Value);
      isOk = __Global.GetLongIntValueOK(myRecordByteBuffer, doEndian, textsHold, textsOffset);
      liHold = (Integer)textsHold.Value;
      baseOffset.Value = textsOffset.Value;
      if (isOk) {
         this.numTexts = liHold;
      }

      // The holder is seeded with the previous field's value. numPointers is updated only when
      // this read succeeds.
      VarParameter<Integer> pointersHold = new VarParameter<>(liHold);
      VarParameter<Integer> pointersOffset = new VarParameter<>(baseOffset.Value);
      isOk = __Global.GetLongIntValueOK(myRecordByteBuffer, doEndian, pointersHold, pointersOffset);
      liHold = (Integer)pointersHold.Value;
      baseOffset.Value = pointersOffset.Value;
      if (isOk) {
         this.numPointers = liHold;
      }

      VarParameter<Integer> hiliteHold = new VarParameter<>(liHold);
      VarParameter<Integer> hiliteOffset = new VarParameter<>(baseOffset.Value);
      isOk = __Global.GetLongIntValueOK(myRecordByteBuffer, doEndian, hiliteHold, hiliteOffset);
      liHold = (Integer)hiliteHold.Value;
      baseOffset.Value = hiliteOffset.Value;
      if (isOk) {
         this.numHilite = liHold;
      }

   }

   /**
    * Returns the shared MetaClass singleton, through which generic record code gets the runtime
    * type and a factory for it.
    */
   public TObject.MetaClass GetMetaClass() {
      return TColorHiliteDataRec.MetaClass.Instance;
   }

   /**
    * Per-class factory. ActualType reports TColorHiliteDataRec, and new__2 builds an instance
    * without calling ITColorHiliteDataRec.
    */
   public static class MetaClass extends TRecord.MetaClass {
      /**
       * Created once when the class loads. The protected constructor keeps other code from making
       * further instances outside subclasses and the package.
       */
      public static final TColorHiliteDataRec.MetaClass Instance = new TColorHiliteDataRec.MetaClass();

      protected MetaClass() {
      }

      public Class ActualType() {
         return TColorHiliteDataRec.class;
      }

      public Object new__2() {
         return new TColorHiliteDataRec();
      }
   }
}
