package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TByteBuffer;
import lanroRo.TLongIntArray;
import lanroRo.TUStrArray;

import zalviVan.TFile;

/**
 * Flat long-int array holding four slots per hilite. Hilite n occupies slots (n-1)*4+1 to
 * (n-1)*4+4, so hilite 3 uses slots 9 to 12.
 */
public class TVerseHiliteArray extends TLongIntArray  {
    
    // Array of long ints holding verse hilites, four values per hilite:
    // text index, start character, stop character and absolute style number.
    // Hilite indexes are one-based.
      // Public:
    @Override
    public TUStrArray CopyMultiItemNames() {
        // The names follow the slot order within each hilite, so reordering them breaks the
        // mapping to the four slots.
        TUStrArray Result;
        TUStrArray namesArray = null;
        namesArray = new TUStrArray(4);
        namesArray.AddString("textIndex");
        // 1st item
        namesArray.AddString("startChar");
        // 2nd item
        namesArray.AddString("stopChar");
        // 3rd item
        namesArray.AddString("absStyleNum");
        // 4th item
        Result = namesArray;
        return Result;
    }

    public  int NumVerseHilites() {
        int Result;
        // Integer division: a trailing group of fewer than four long ints is not counted, so 10
        // long ints give 2 hilites.
        Result = (NumLongInts()/4);
        return Result;
    }

    public void SetTextIndexAtIndex(short textIndex, int index) {
        int arrayIndex = 0;
        // First slot of the hilite; index 2 gives slot 5. The text index goes there.
        arrayIndex = (index-1)*4+ 1;
            SetLongIntAtIndex(textIndex, arrayIndex);
        }

    public  short TextIndexAtIndex(int index) {
        short Result;
        int arrayIndex = 0;
        arrayIndex = (index-1)*4+ 1;
            int iValue;
        iValue = LongIntAtIndex(arrayIndex);
        // Narrowed to short, so a stored value outside -32768..32767 wraps.
        Result = (short) iValue;
        return Result;
    }

    public void SetAbsStyleNumAtIndex(int absStyleNum, int index) {
        int arrayIndex = 0;
        arrayIndex = (index-1)*4+ 1;
            // The style number is always the fourth slot of the hilite, at offset +3.
            SetLongIntAtIndex(absStyleNum, arrayIndex + 3);
        }

    public  int AbsStyleNumAtIndex(int index) {
        int Result;
        int arrayIndex = 0;
        arrayIndex = (index-1)*4+ 1;
            Result = LongIntAtIndex(arrayIndex + 3);
        return Result;
    }

    public void SetHiliteAtIndex(short textIndex, short startChar, short stopChar, int absStyleNum, int index) {
        int arrayIndex = 0;
        arrayIndex = (index-1)*4+ 1;
            SetLongIntAtIndex(textIndex, arrayIndex);
        SetLongIntAtIndex(startChar, arrayIndex+1);
        SetLongIntAtIndex(stopChar, arrayIndex+2);
        SetLongIntAtIndex(absStyleNum, arrayIndex+3);
    }

    public void GetHiliteAtIndex(int index, @ValueTypeParameter VarParameter<Short> textIndex,
            @ValueTypeParameter VarParameter<Short> startChar, @ValueTypeParameter VarParameter<Short> stopChar,
            @ValueTypeParameter VarParameter<Integer> absStyleNum) {
        int arrayIndex = 0;
        arrayIndex = (index-1)*4+ 1;
            // The three short fields are cut to 16 bits on the way out. Only the style number is
            // returned at full width.
            textIndex.Value = ((short) ((short) LongIntAtIndex(arrayIndex)));
        startChar.Value = ((short) ((short) LongIntAtIndex(arrayIndex+1)));
        stopChar.Value = ((short) ((short) LongIntAtIndex(arrayIndex+2)));
        absStyleNum.Value = LongIntAtIndex(arrayIndex+3);
    }

    public void RemoveHiliteAtIndex(int index) {
        int arrayIndex = 0;
        arrayIndex = (index-1)*4+ 1;
            // Removes the hilite's four slots together, so later hilites shift down one position
            // and stay aligned.
            RemoveLongIntsAtIndex(arrayIndex, 4);
    }

    public void CopyFromHiliteArray(TVerseHiliteArray inArray, int inOffset, int selfOffset, int numItems) {
        // Offsets and count are in hilites and are scaled by four to long ints; numItems 2 copies
        // 8 long ints.
        CopyFrom(inArray, inOffset*4, selfOffset*4, numItems*4);
    }

    public void InsertHiliteAtIndex(short textIndex, short startChar, short stopChar, int absStyleNum, int index) {
        // Procedure: InsertHiliteAtIndex
        // Purpose: Insert a hilite at the specified index
        // Inputs: textIndex... The index of the Text
        // startChar.... The beginning of the hilite
        // stopChar..... The end of the hilite
        // absStyleNum.. The styleNum (styleNum) of the hilite
        // index......... The index to insert the item at (one-based)
        int nAdjust = 0;
        int arrayIndex = 0;
        // Number of hilites from index to the end. With 5 hilites and index 2, 4 hilites are
        // moved.
        nAdjust = NumVerseHilites()-(index-1);
        // The tail moves up one hilite before the new values are written. Writing first would let
        // the copy overwrite them.
        CopyFromHiliteArray(this, index-1, index, nAdjust );
        arrayIndex = (index-1)*4+ 1;
        SetLongIntAtIndex(textIndex, arrayIndex);
        SetLongIntAtIndex(startChar, arrayIndex+1);
        SetLongIntAtIndex(stopChar, arrayIndex+2);
        SetLongIntAtIndex(absStyleNum, arrayIndex+3);
    }

    public void ReadVerseHilitesFromFile(TFile aFile, int nHilite, @ValueTypeParameter VarParameter<Boolean> hasError) {
        // Procedure: ReadVerseHilitesFromFile
        // Purpose: Read verse hilites from the given file
        // Inputs: aFile..... Out text file stream
        // nHilite... The number of hilites which are stored in the file
        // Results: Non
        // Notes: On Entry, the file position is already at the desired place to
        // read from.
        short iHold = 0;
        int liHold = 0;
        int hSize = 0;
        int saveBlockIncrement = 0;
        boolean doSwap = false;
        int offset = 0;
        boolean isOk = false;
        int iHilite = 0;
        TByteBuffer aByteBuff = null;
        VarParameter<Short> tmpShort;
        VarParameter<Integer> tmpLong;
        VarParameter<Integer> tmpInt;
        // With zero or negative nHilite nothing is read and the current contents are kept.
        if (nHilite>0) {
            // Each file record is 52 bytes: four shorts (8), one long (4) and ten longs (40).
            hSize = 13*4*nHilite;
            // 13 values per verse hilite
            aByteBuff = new TByteBuffer();
            aByteBuff.ITByteBuffer(hSize);

            // hasError is passed on, but the values below are still parsed from the buffer.
            aFile.PosReadBytes(aByteBuff, -1, hSize, true, hasError);
            // Cleared only after the read, so the hilites loaded here replace any existing ones.
            Clear();
            saveBlockIncrement = GetBlockIncrement();
            // Growth step set to the total number of long ints to append, then restored after the
            // loop.
            SetBlockIncrement(nHilite*4);
            // Byte order of the values depends on the file, so every get below uses doSwap.
            doSwap = zalviVan.__Global.DoEndianSwap(aFile);
            offset = 0;
            for (iHilite = 1; iHilite <= nHilite; iHilite += 1) {
                tmpShort = new VarParameter<>(iHold);
                tmpInt = new VarParameter<>(offset);
                isOk = __Global.GetIntValueOK(aByteBuff, doSwap, tmpShort, tmpInt);
                iHold = tmpShort.Value;
                offset = tmpInt.Value;
                // A value is appended only when its read succeeds.
                if (isOk) {
                    AddLongInt(iHold);
                }
                tmpShort = new VarParameter<>(iHold);
                tmpInt = new VarParameter<>(offset);
                isOk = __Global.GetIntValueOK(aByteBuff, doSwap, tmpShort, tmpInt);
                iHold = tmpShort.Value;
                offset = tmpInt.Value;
                if (isOk) {
                    AddLongInt(iHold);
                }
                tmpShort = new VarParameter<>(iHold);
                tmpInt = new VarParameter<>(offset);
                isOk = __Global.GetIntValueOK(aByteBuff, doSwap, tmpShort, tmpInt);
                iHold = tmpShort.Value;
                offset = tmpInt.Value;
                if (isOk) {
                    AddLongInt(iHold);
                }
                // the fourth short is read and not stored
                tmpShort = new VarParameter<>(iHold);
                tmpInt = new VarParameter<>(offset);
                __Global.GetIntValueOK(aByteBuff, doSwap, tmpShort, tmpInt);
                iHold = tmpShort.Value;
                offset = tmpInt.Value;
                tmpLong = new VarParameter<>(liHold);
                tmpInt = new VarParameter<>(offset);
                // The long after the four shorts holds the absolute style number.
                isOk = __Global.GetLongIntValueOK(aByteBuff, doSwap, tmpLong, tmpInt);
                liHold = tmpLong.Value;
                offset = tmpInt.Value;
                if (isOk) {
                    AddLongInt(liHold);
                }
                // Skips the trailing 40 bytes so the offset lands on the next 52-byte record.
                offset = offset+10*4;
                // skip 10 longs
            }
            SetBlockIncrement(saveBlockIncrement);
        }
    }

    /**
     * Revision-one records are four shorts each, in the order text index, style, start, stop. They
     * are stored as text, start, stop, style.
     */
    public void ReadRev1VerseHilitesFromFile(TFile aFile, int nHilite,
            @ValueTypeParameter VarParameter<Boolean> hasError) {
        // Procedure: ReadRev1VerseHilitesFromFile
        // Purpose: Read verse hilites from the given file -- Revision One version
        // Inputs: aFile..... Out text file stream
        // nHilite... The number of hilites which are stored in the file
        // Results: Non
        // Notes: On Entry, the file position is already at the desired place to
        // read from.
        short iHold = 0;
        int hSize = 0;
        int saveBlockIncrement = 0;
        boolean doSwap = false;
        int offset = 0;
        short saveStyleNum = 0;
        boolean isOk = false;
        int iHilite = 0;
        TByteBuffer aByteBuff = null;
        VarParameter<Short> tmpShort;
        VarParameter<Integer> tmpInt;
        if (nHilite>0) {
            // 8 bytes per record, holding four 2-byte shorts.
            hSize = 2*4*nHilite;
            // 2 longs per verse hilite
            aByteBuff = new TByteBuffer();
            aByteBuff.ITByteBuffer(hSize);

            aFile.PosReadBytes(aByteBuff, -1, hSize, true, hasError);
            

            Clear();
            saveBlockIncrement = GetBlockIncrement();
            SetBlockIncrement(nHilite*4);
            doSwap = zalviVan.__Global.DoEndianSwap(aFile);
            offset = 0;
            for (iHilite = 1; iHilite <= nHilite; iHilite += 1) {
                tmpShort = new VarParameter<>(iHold);
                tmpInt = new VarParameter<>(offset);
                isOk = __Global.GetIntValueOK(aByteBuff, doSwap, tmpShort, tmpInt);
                iHold = tmpShort.Value;
                offset = tmpInt.Value;
                if (isOk) {
                    AddLongInt(iHold);
                }
                // the style number comes second in the file but is stored last
                tmpShort = new VarParameter<>(iHold);
                tmpInt = new VarParameter<>(offset);
                isOk = __Global.GetIntValueOK(aByteBuff, doSwap, tmpShort, tmpInt);
                iHold = tmpShort.Value;
                offset = tmpInt.Value;
                if (isOk) {
                    saveStyleNum = iHold;
                } else {
                    // A failed style read still appends a style of 0, so that slot is always
                    // added.
                    saveStyleNum = 0;
                }
                tmpShort = new VarParameter<>(iHold);
                tmpInt = new VarParameter<>(offset);
                isOk = __Global.GetIntValueOK(aByteBuff, doSwap, tmpShort, tmpInt);
                iHold = tmpShort.Value;
                offset = tmpInt.Value;
                if (isOk) {
                    AddLongInt(iHold);
                }
                tmpShort = new VarParameter<>(iHold);
                tmpInt = new VarParameter<>(offset);
                isOk = __Global.GetIntValueOK(aByteBuff, doSwap, tmpShort, tmpInt);
                iHold = tmpShort.Value;
                offset = tmpInt.Value;
                if (isOk) {
                    AddLongInt(iHold);
                }
                AddLongInt(saveStyleNum);
            }
            SetBlockIncrement(saveBlockIncrement);
        }
    }

    /**
     * Writes the same 52-byte record layout that ReadVerseHilitesFromFile reads. The unused short
     * and the ten trailing longs are written as zero.
     */
    public void SaveVerseHilitesToFile(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
        // Procedure: SaveVerseHilitesToFile
        // Purpose: Write the verse hilites to the given file
        // Inputs: aFile..... Out text file stream
        // Results: Non
        // Notes: On Entry, the file position is already at the desired place to
        // write to.
        int nHilites = 0;
        int hSize = 0;
        int i = 0;
        int offset = 0;
        TByteBuffer aByteBuff = null;
        boolean doSwap = false;
        short iHold = 0;
        int liHold = 0;
        int iHilite = 0;
        VarParameter<Integer> tmpInt;
        nHilites = NumVerseHilites();
        if (nHilites>0) {
            // For example, 3 hilites need 156 bytes.
            hSize = nHilites*13*4;
            // 13 values per verse hilite, 4 bytes per value
            aByteBuff = new TByteBuffer();
            aByteBuff.ITByteBuffer(hSize);
            offset = 0;
            // set the verse hilites here....
            doSwap = zalviVan.__Global.DoEndianSwap(aFile);

            // The loop runs zero-based, so iHilite*4+1 is the first slot of hilite iHilite+1.
            for (iHilite = 0; iHilite <= nHilites-1; iHilite++) {
                // Text index, start and stop are written as shorts, so values are cut to 16 bits.
                iHold = ((short) LongIntAtIndex(iHilite*4+1));
                // item 1 is short text
                tmpInt = new VarParameter<>(offset);
                __Global.SetIntValue(aByteBuff, iHold, doSwap, tmpInt);
                offset = tmpInt.Value;
                iHold = ((short) LongIntAtIndex(iHilite*4+2));
                // item 2 is short startChar
                tmpInt = new VarParameter<>(offset);
                __Global.SetIntValue(aByteBuff, iHold, doSwap, tmpInt);
                offset = tmpInt.Value;
                iHold = ((short) LongIntAtIndex(iHilite*4+3));
                // item 3 is short stopChar
                tmpInt = new VarParameter<>(offset);
                __Global.SetIntValue(aByteBuff, iHold, doSwap, tmpInt);
                offset = tmpInt.Value;
                iHold = 0;
                // item 4 is short with zero value
                tmpInt = new VarParameter<>(offset);
                __Global.SetIntValue(aByteBuff, iHold, doSwap, tmpInt);
                offset = tmpInt.Value;
                // The style number is written at full long width.
                liHold = LongIntAtIndex(iHilite*4+4);
                // item 5 is long with absStyleNum
                tmpInt = new VarParameter<>(offset);
                __Global.SetLongIntValue(aByteBuff, liHold, doSwap, tmpInt);
                offset = tmpInt.Value;
                for (i = 1; i <= 10; i += 1) {
                    // other 10 items are zero
                    tmpInt = new VarParameter<>(offset);
                    __Global.SetLongIntValue(aByteBuff, 0, doSwap, tmpInt);
                    offset = tmpInt.Value;
                }
            }

            // Nothing is written when there are no hilites.
            aFile.PosWriteBytes(aByteBuff, -1, hSize, true, hasError);
            aByteBuff.Free();
        }
    }

    public TVerseHiliteArray() {
    }

    public TVerseHiliteArray(int ablockIncrement) {
        super(ablockIncrement);
    }

	@Override
    public TObject.MetaClass GetMetaClass() {
		return TVerseHiliteArray.MetaClass.Instance;
    }

    /**
     * Class factory for the type; new__2 and new__4 build instances without and with a block
     * increment.
     */
    public static class MetaClass extends TLongIntArray.MetaClass {
        public static final TVerseHiliteArray.MetaClass Instance = new TVerseHiliteArray.MetaClass();
		protected MetaClass() {
			super();
		}

        @Override
        public Class ActualType() {

            return TVerseHiliteArray.class;
        }

        @Override
        public Object new__2() {
            return new TVerseHiliteArray();
        }

        @Override
        public Object new__4(int ablockIncrement) {
            return new TVerseHiliteArray(ablockIncrement);
        }
    }

}
