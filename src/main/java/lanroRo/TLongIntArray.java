/*
 * Gives OTArrayList an int-typed face for long integers: most methods forward to the generic list
 * with boxing, and null slots read as 0. Equality goes through __Global.OTEqualLongInts, and Sort
 * orders items with __Global.OTCompareLongInts. Duplicate and CopyFromTIntArray work on the
 * backing list and fCount directly rather than through the generic methods.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.util.ArrayList;

public class TLongIntArray extends OTArrayList<Integer> {

    public TLongIntArray() {
        this(0);
    }

    public TLongIntArray(int blockIncrement) {
        super(blockIncrement, new TEqualFunction<Integer>() {
            @Override
            public final boolean Invoke(Integer a, Integer b, int arg) {
                return __Global.OTEqualLongInts(a, b, arg);
            }

            @Override
            public boolean equals(Object obj) {
                return obj != null && obj.getClass() == getClass();
            }
        });
    }

    public TLongIntArray Duplicate() {
        TLongIntArray outArray = new TLongIntArray(fBlockIncrement);
        // Walks the whole backing list rather than only the counted items, and turns null entries
        // into 0.
        for (int i = 0, n = ((ArrayList<Integer>) fArray).size(); i < n; i++) {
            Integer temp = ((ArrayList<Integer>) fArray).get(i);
            int value = (temp != null) ? temp.intValue() : 0;
            outArray.AddLongInt(value);
        }
        // After the appends, the copy's logical count is set to match the source's.
        outArray.fCount = fCount;
        return outArray;
    }

    public int NumLongInts() {
        return Count();
    }

    public void AddLongInt(int inLongInt) {
        AddItem(inLongInt);
    }

    public void InsertLongIntAtIndex(int inLongInt, int iIndex) {
        InsertItemAtIndex(inLongInt, iIndex);
    }

    public void RemoveLongIntAtIndex(int iIndex) {
        RemoveItemAtIndex(iIndex);
    }

    public void RemoveLongIntsAtIndex(int iIndex, int nDelete) {
        RemoveItemsAtIndex(iIndex, nDelete);
    }

    public void ReduceNumLongIntsTo(int newCount) {
        ReduceCountTo(newCount);
    }

    public int LastLongInt() {
        Integer s = LastItem();
        return (s != null) ? s.intValue() : 0;
    }

    public int LongIntAtIndex(int iIndex) {
        Integer s = ItemAtIndex(iIndex);
        return (s != null) ? s.intValue() : 0;
    }

    public void SetLongIntAtIndex(int inLongInt, int iIndex) {
        SetItemAtIndex(inLongInt, iIndex);
    }

    public boolean ContainsLongInt(int inLongInt) {
        return ContainsItem(inLongInt);
    }

    public boolean ContainsLongIntAtIndex(int inLongInt, int exceptIndex, @ValueTypeParameter VarParameter<Integer> outIndex) {
        Integer intObj = inLongInt;
        // Copies the caller's index into a temporary holder, runs the generic search, then copies
        // the found index back. outIndex.Value must be non-null, since it is unboxed.
        VarParameter<Integer> tempOutIndex = new VarParameter<>(outIndex.Value.intValue());
        boolean result = ContainsItemAtIndex(intObj, exceptIndex, tempOutIndex);
        outIndex.Value = tempOutIndex.Value.intValue();
        return result;
    }

    public void CopyFrom(TLongIntArray inArray, int numItems) {
        CopyFromList(inArray, numItems);
    }

    public void CopyFrom(TLongIntArray inArray, int inOffset, int selfOffset, int numItems) {
        CopyFromList(inArray, inOffset, selfOffset, numItems);
    }

    public void CopyFromTIntArray(int offset, TIntArray fromArray) {
        int numItems = fromArray.NumInts();
        // Each short is widened to int and written at position i + offset, and the first offset
        // slots keep whatever they held. Example: offset 2 and three source items fill slots 2, 3
        // and 4 and give a count of 5. ArrayList.set needs those slots to exist already, and this
        // SetCapacity call is relied on to provide them.
        SetCapacity(numItems + offset);
        final int endIndex = numItems - 1;
        for (int i = 0; i <= endIndex; i++) {
            ((ArrayList<Integer>) fArray).set(i + offset, (int) ((ArrayList<Short>) fromArray.fArray).get(i).shortValue());
        }
        fCount = numItems + offset;
    }

    public void Sort() {
        // Comparison is delegated to OTCompareLongInts. The comparator's equals makes any two
        // instances of this anonymous class equal.
        SortItems(new TCompareFunction<Integer>() {
            @Override
            public final int Invoke(Integer a, Integer b, int arg) {
                return __Global.OTCompareLongInts(a, b, arg);
            }

            @Override
            public boolean equals(Object obj) {
                return obj != null && obj.getClass() == getClass();
            }
        }, 0, false);
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public static class MetaClass extends OTArrayList.MetaClass<Integer> {

        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TLongIntArray.class;
        }

        @Override
        public Object new__2() {
            return new TLongIntArray();
        }

        /**
         * Factory taking the block increment; new__2 uses 0.
         */
        public Object new__4(int arg) {
            return new TLongIntArray(arg);
        }
    }
}
