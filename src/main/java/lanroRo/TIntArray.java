/*
 * Gives OTArrayList a short-typed face: most methods forward to the generic list with boxing and
 * unboxing, and null slots read as 0. Item equality goes through __Global.OTEqualInts.
 * UStringToIntArray skips the generic methods and fills the backing list and the count directly.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.util.ArrayList;

public class TIntArray extends OTArrayList<Short> {

    public TIntArray() {
        this(0);
    }

    public TIntArray(int blockIncrement) {
        super(blockIncrement, new TEqualFunction<Short>() {
            @Override
            public final boolean Invoke(Short a, Short b, int arg) {
                return __Global.OTEqualInts(a, b, arg);
            }

            @Override
            public boolean equals(Object obj) {
                return obj != null && obj.getClass() == getClass();
            }
        });
    }

    public int NumInts() {
        return Count();
    }

    public void AddInt(short inInt) {
        AddItem(inInt);
    }

    public void InsertIntAtIndex(short inInt, int iIndex) {
        InsertItemAtIndex(inInt, iIndex);
    }

    public void RemoveIntAtIndex(int iIndex) {
        RemoveItemAtIndex(iIndex);
    }
    public void RemoveIntsAtIndex(int iIndex, int nDelete) {
        RemoveItemsAtIndex(iIndex, nDelete);
    }

    public void ReduceNumIntsTo(int newCount) {
        ReduceCountTo(newCount);
    }

    public short LastInt() {
        Short s = LastItem();
        return (s != null) ? s.shortValue() : 0;
    }

    public short IntAtIndex(int iIndex) {
        Short s = ItemAtIndex(iIndex);
        return (s != null) ? s.shortValue() : 0;
    }

    public void SetIntAtIndex(short inInt, int iIndex) {
        SetItemAtIndex(inInt, iIndex);
    }

    public boolean ContainsInt(short inInt) {
        return ContainsItem(inInt);
    }

    public boolean ContainsIntAtIndex(short inInt, int exceptIndex, @ValueTypeParameter VarParameter<Integer> outIndex) {
        Short shortObj = inInt;
        // Copies the caller's index into a fresh holder for the generic search, then copies the
        // result back. outIndex.Value must not be null, since it is unboxed first.
        VarParameter<Integer> tempOutIndex = new VarParameter<>(outIndex.Value.intValue());
        boolean result = ContainsItemAtIndex(shortObj, exceptIndex, tempOutIndex);
        outIndex.Value = tempOutIndex.Value.intValue();
        return result;
    }

    // Stores each byte of the string's default-charset encoding as an unsigned value.
    public void UStringToIntArray(String theStr) {
        // getBytes uses the platform default charset, so the same string can give different bytes
        // on different systems. An empty string leaves the count at 0.
        byte[] theBytes = theStr.getBytes();
        final int nBytes = theBytes.length;
        // ArrayList.set only replaces existing elements, so this step relies on SetCapacity making
        // the backing list at least nBytes long.
        SetCapacity(nBytes);
        // The count is set directly to the byte count, so items that sit past nBytes from earlier
        // content are no longer counted.
        fCount = nBytes;
        final int endIndex = nBytes - 1;
        // Masking with 0xFF keeps each byte unsigned: byte -23 becomes 233, while byte 65 stays
        // 65.
        for(int i = 0; i <= endIndex; i++) {
            ((ArrayList<Short>) fArray).set(i, (short)(theBytes[i] & 0x00FF & 0xFF));
        }
    }

    public void CopyFrom(TIntArray inArray, int numItems) {
        CopyFromList(inArray, numItems);
    }

    public void CopyFrom(TIntArray inArray, int inOffset, int selfOffset, int numItems) {
        CopyFromList(inArray, inOffset, selfOffset, numItems);
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public static class MetaClass extends OTArrayList.MetaClass<Short> {

        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TIntArray.class;
        }

        @Override
        public Object new__2() {
            return new TIntArray();
        }

        /**
         * Factory taking the block increment; new__2 uses 0.
         */
        public Object new__4(int arg) {
            return new TIntArray(arg);
        }
    }
}
