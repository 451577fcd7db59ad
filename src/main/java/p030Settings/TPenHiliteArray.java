/*
 * Stores pen hilite records in a flat integer array, with 34 consecutive integers per record.
 * SetHiliteAtIndex and GetHiliteAtIndex convert between a PenHiliteRec and its slot, scaling real
 * fields by 1000 to keep three decimals. Remove, reduce, copy and insert work in whole 34-integer
 * blocks over the base array's storage. CopyMultiItemNames returns one label per integer in the
 * same order, so the names and the layout must change together. Get, set, insert and remove take
 * 1-based record indices, while CopyFromHiliteArray takes 0-based offsets.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.RGBColor;

import lanroRo.TLongIntArray;
import lanroRo.TUStrArray;

public class TPenHiliteArray extends TLongIntArray {
    @Override
    public TUStrArray CopyMultiItemNames() {
        
        TUStrArray namesArray;
        String sNum = null;
        
        // Integers per hilite; the same 34 is also written literally in every method below, so all
        // of them must change together.
        int kHiliteBasicNum = 34;

        // The 24 field labels plus the 10 filler labels fill exactly the 34 slots.
        namesArray = new TUStrArray(kHiliteBasicNum);
        
        namesArray.AddString("hiliteType");
        namesArray.AddString("startArrowType");
        namesArray.AddString("endArrowType");
        namesArray.AddString("startChar");
        namesArray.AddString("endChar");
        namesArray.AddString("deltaRef");
        namesArray.AddString("startVOffset * 1000");
        namesArray.AddString("endVOffset * 1000");
        namesArray.AddString("startHOffset * 1000");
        namesArray.AddString("endHOffset * 1000");
        namesArray.AddString("normalRatio * 1000");
        namesArray.AddString("penColorIndex");
        namesArray.AddString("penSizeIndex");
        namesArray.AddString("color: red");
        namesArray.AddString("color: green");
        namesArray.AddString("color: blue");
        namesArray.AddString("s angle * 1000");
        namesArray.AddString("s length * 1000");
        namesArray.AddString("s f1");
        namesArray.AddString("s f2");
        namesArray.AddString("e angle * 1000");
        namesArray.AddString("e length * 1000");
        namesArray.AddString("e f1");
        namesArray.AddString("e f2");
        // The last ten slots are labelled f1 to f10; sNum is refilled from each i through
        // OTNumToString.
        for (int i = 1; i <= 10; i++) {
            VarParameter<String> forwardVar29 = new VarParameter<String>((String)(sNum));
            lanroRo.__Global.OTNumToString(i, forwardVar29);
            sNum = (String)(forwardVar29.Value);
            namesArray.AddString(jalreTor.__Global.StrToUStr(zenroVio.__Global.CONCAT(new String[]{"f", sNum})));
        }

        return namesArray;

    }

    public int NumPenHilites() {
        int Result;
        // Integer division drops any trailing partial block, so 70 integers give 2 hilites.
        Result = NumLongInts() / 34;
        return Result;
    }

    public void SetHiliteAtIndex(@ValueTypeParameter VarParameter<PenHiliteRec> hiliteInfo, int index) {
        int arrayIndex;
        // Hilite 1 starts at integer 1, and hilite 3 starts at (3 - 1) * 34 + 1 = 69, so its last
        // slot is 69 + 33 = 102.
        arrayIndex = (index - 1) * 34 + 1;
        SetLongIntAtIndex((int)hiliteInfo.Value.hiliteType, arrayIndex);
        SetLongIntAtIndex((int)hiliteInfo.Value.startArrowType, arrayIndex + 1);
        SetLongIntAtIndex((int)hiliteInfo.Value.endArrowType, arrayIndex + 2);
        SetLongIntAtIndex(hiliteInfo.Value.startChar, arrayIndex + 3);
        SetLongIntAtIndex(hiliteInfo.Value.endChar, arrayIndex + 4);
        SetLongIntAtIndex(hiliteInfo.Value.deltaRef, arrayIndex + 5);
        // Reals are stored as thousandths rounded to an integer, so 0.2504 becomes 250 and reads
        // back as 0.25; finer precision is lost.
        SetLongIntAtIndex(caltaNex.__Global.RoundToL(hiliteInfo.Value.startVOffset * 1000), arrayIndex + 6);
        SetLongIntAtIndex(caltaNex.__Global.RoundToL(hiliteInfo.Value.endVOffset * 1000), arrayIndex + 7);
        SetLongIntAtIndex(caltaNex.__Global.RoundToL(hiliteInfo.Value.startHOffset * 1000), arrayIndex + 8);
        SetLongIntAtIndex(caltaNex.__Global.RoundToL(hiliteInfo.Value.endHOffset * 1000), arrayIndex + 9);
        SetLongIntAtIndex(caltaNex.__Global.RoundToL(hiliteInfo.Value.normalRatio * 1000), arrayIndex + 10);
        SetLongIntAtIndex(hiliteInfo.Value.penColorIndex, arrayIndex + 11);
        SetLongIntAtIndex(hiliteInfo.Value.penSizeIndex, arrayIndex + 12);
        // Each colour component is kept as its unsigned 16-bit value, so a short -1 is stored as
        // 65535; GetHiliteAtIndex casts it back to short, which restores -1.
        SetLongIntAtIndex((hiliteInfo.Value.customPenColor.red & 65535) & 65535, arrayIndex + 13);
        SetLongIntAtIndex((hiliteInfo.Value.customPenColor.green & 65535) & 65535, arrayIndex + 14);
        SetLongIntAtIndex((hiliteInfo.Value.customPenColor.blue & 65535) & 65535, arrayIndex + 15);
        SetLongIntAtIndex(caltaNex.__Global.RoundToL(hiliteInfo.Value.startArrow.angle * 1000), arrayIndex + 16);
        SetLongIntAtIndex(caltaNex.__Global.RoundToL(hiliteInfo.Value.startArrow.length * 1000), arrayIndex + 17);
        // The arrow filler slots and the ten trailing f slots are always written as zero, so no
        // filler value survives a round trip.
        SetLongIntAtIndex(0, arrayIndex + 18);
        SetLongIntAtIndex(0, arrayIndex + 19);
        SetLongIntAtIndex(caltaNex.__Global.RoundToL(hiliteInfo.Value.endArrow.angle * 1000), arrayIndex + 20);
        SetLongIntAtIndex(caltaNex.__Global.RoundToL(hiliteInfo.Value.endArrow.length * 1000), arrayIndex + 21);
        SetLongIntAtIndex(0, arrayIndex + 22);
        SetLongIntAtIndex(0, arrayIndex + 23);
        for (int i = 1; i <= 10; i++) {
            SetLongIntAtIndex(0, arrayIndex + 23 + i);
        }
    }

    public void GetHiliteAtIndex(int index, @ValueTypeParameter VarParameter<PenHiliteRec> hiliteInfo) {
        int arrayIndex;
        arrayIndex = (index - 1) * 34 + 1;
        // Fields are written into the caller's existing record, so hiliteInfo.Value and its
        // customPenColor, startArrow and endArrow must not be null.
        hiliteInfo.Value.hiliteType = (short)((short)(LongIntAtIndex(arrayIndex)));
        hiliteInfo.Value.startArrowType = (short)((short)(LongIntAtIndex(arrayIndex + 1)));
        hiliteInfo.Value.endArrowType = (short)((short)(LongIntAtIndex(arrayIndex + 2)));
        hiliteInfo.Value.startChar = LongIntAtIndex(arrayIndex + 3);
        hiliteInfo.Value.endChar = LongIntAtIndex(arrayIndex + 4);
        hiliteInfo.Value.deltaRef = LongIntAtIndex(arrayIndex + 5);
        hiliteInfo.Value.startVOffset = (float)((double)(LongIntAtIndex(arrayIndex + 6)) / 1000);
        hiliteInfo.Value.endVOffset = (float)((double)(LongIntAtIndex(arrayIndex + 7)) / 1000);
        hiliteInfo.Value.startHOffset = (float)((double)(LongIntAtIndex(arrayIndex + 8)) / 1000);
        hiliteInfo.Value.endHOffset = (float)((double)(LongIntAtIndex(arrayIndex + 9)) / 1000);
        hiliteInfo.Value.normalRatio = (float)((double)(LongIntAtIndex(arrayIndex + 10)) / 1000);
        hiliteInfo.Value.penColorIndex = LongIntAtIndex(arrayIndex + 11);
        hiliteInfo.Value.penSizeIndex = LongIntAtIndex(arrayIndex + 12);
        hiliteInfo.Value.customPenColor.red = (short)((short)(LongIntAtIndex(arrayIndex + 13)));
        hiliteInfo.Value.customPenColor.green = (short)((short)(LongIntAtIndex(arrayIndex + 14)));
        hiliteInfo.Value.customPenColor.blue = (short)((short)(LongIntAtIndex(arrayIndex + 15)));
        hiliteInfo.Value.startArrow.angle = (float)((double)(LongIntAtIndex(arrayIndex + 16)) / 1000);
        hiliteInfo.Value.startArrow.length = (float)((double)(LongIntAtIndex(arrayIndex + 17)) / 1000);
        // Slots 18, 19, 22 and 23 are not read; the fillers are set to zero to match what
        // SetHiliteAtIndex writes.
        hiliteInfo.Value.startArrow.filler1 = 0;
        hiliteInfo.Value.startArrow.filler2 = 0;
        hiliteInfo.Value.endArrow.angle = (float)((double)(LongIntAtIndex(arrayIndex + 20)) / 1000);
        hiliteInfo.Value.endArrow.length = (float)((double)(LongIntAtIndex(arrayIndex + 21)) / 1000);
        hiliteInfo.Value.endArrow.filler1 = 0;
        hiliteInfo.Value.endArrow.filler2 = 0;
    }

    public void RemoveHiliteAtIndex(int index) {
        int arrayIndex;

        arrayIndex = (index - 1) * 34 + 1;
        // The whole 34-integer block is removed, so the blocks of other hilites stay aligned.
        RemoveLongIntsAtIndex(arrayIndex, 34);
    }

    public void ReduceNumHilitesTo(int newCount) {
        int longIntCount;

        // A newCount of 2 keeps the first 68 integers.
        longIntCount = newCount * 34;
        ReduceNumLongIntsTo(longIntCount);
    }
    public void CopyFromHiliteArray(TPenHiliteArray inArray, int inOffset, int selfOffset, int numItems) {
        // Offsets and counts are in hilites and are multiplied into integers; offset 0 is the
        // first hilite, unlike the 1-based index of the other methods.
        CopyFrom(inArray, inOffset * 34, selfOffset * 34, numItems * 34);
    }

    public void InsertHiliteAtIndex(@ValueTypeParameter VarParameter<PenHiliteRec> hiliteInfo, int index) {
        int nAdjust;
        
        // Number of hilites at or after the insertion point. With 5 hilites and index 2 it is 4,
        // so hilites 2 to 5 are copied from offset 1 to offset 2 and the new one is written at 2.
        // Inserting at count + 1 gives 0, and the record is only written.
        nAdjust = NumPenHilites() - (index - 1);

        // shift the following hilites up by one slot
        if (nAdjust > 0) {
            CopyFromHiliteArray(this, index - 1, index, nAdjust);
        }

        // The record goes through a fresh VarParameter and is copied back, matching the
        // by-reference call style of SetHiliteAtIndex.
        VarParameter<PenHiliteRec> forwardVar45 = new VarParameter<PenHiliteRec>((PenHiliteRec)(hiliteInfo.Value));
        SetHiliteAtIndex(forwardVar45, index);
        hiliteInfo.Value = (PenHiliteRec)(forwardVar45.Value);
    }
    
    /**
     * blockIncrement is passed to the base array unchanged.
     */
    public TPenHiliteArray(int blockIncrement) {
        super(blockIncrement);
    }
    
    public TPenHiliteArray() {
    }
    @Override
    public TObject.MetaClass GetMetaClass() {
        return TPenHiliteArray.MetaClass.Instance;
    }

    /**
     * Lets the object framework report this type and create instances with or without a block
     * increment.
     */
    public static class MetaClass extends TLongIntArray.MetaClass {
        protected MetaClass() {
        }
        public static final TPenHiliteArray.MetaClass Instance = new TPenHiliteArray.MetaClass();
        @Override
        public java.lang.Class ActualType() {
            return TPenHiliteArray.class;
        }
        @Override
        public Object new__2() {
            return new TPenHiliteArray();
        }
        @Override
        public Object new__4(int blockIncrement) {
            return new TPenHiliteArray(blockIncrement);
        }
    }
}
