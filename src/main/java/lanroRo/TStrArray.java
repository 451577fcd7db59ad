/*
 * Holds Java Strings in an OTArrayList, comparing them for equality with OTEqualStrs and for order
 * with StrCompareFunction. Inserts, removals and CopyFrom use the base class's NoMemMove variants.
 * Linear lookups share ContainsStringAtIndex. StringFoundFast goes through the sorted search with
 * the same comparer and base options that Alphabetize uses, so it depends on an order produced
 * that way. Duplicate reads the backing fArray directly for the first fCount entries and appends
 * them to a new list.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.util.ArrayList;

public class TStrArray extends OTArrayList<String> {

    public TStrArray () { this(0); }

    public TStrArray (int blockIncrement) {
        super(blockIncrement, new TEqualFunction<String>() {
            @Override
            public boolean Invoke(String item1, String item2, int options) {
                return __Global.OTEqualStrs(item1, item2, options);
            }
        });
    }

    public TStrArray Duplicate() {
        // The copy keeps this list's block increment, and its capacity is not set here, unlike
        // TUStrArray.Duplicate.
        TStrArray outArray = new TStrArray(fBlockIncrement);
        // fArray.fCapacity fArray.fBlockIncrement?

        int iIndex, aboveLast;
        // Walks indices 0 through fCount - 1 of the backing list, so for fCount 3 it reads 0, 1
        // and 2. The copy refers to the same String objects, which cannot change.
        for (iIndex = 0, aboveLast = fCount; iIndex != aboveLast; iIndex++) {
            String theStr = (String) ((ArrayList) fArray).get(iIndex);

            outArray.AddString(theStr);
        }

        return outArray;
    }

    public int NumStrings() {
        return Count();
    }

    public void AddString(String inStr) {
        AddItem(inStr);
    }

    public void InsertStringAtIndex(String inStr, int iIndex) {
        InsertItemAtIndexNoMemMove(inStr, iIndex);
    }

    public void RemoveStringAtIndex(int iIndex) {
        RemoveItemAtIndexNoMemMove(iIndex);
    }

    public String LastString() {
        return LastItem();
    }

    public String StringAtIndex(int iIndex) {
        return ItemAtIndex(iIndex);
    }

    public void SetStringAtIndex(String inStr, int iIndex) {
        SetItemAtIndex(inStr, iIndex);
    }

    public int IndexOfString(String inStr, boolean isCaseSensitive) {
        VarParameter<Integer> outIndex = new VarParameter<>(0);

        boolean found = ContainsStringAtIndex(inStr, isCaseSensitive, 0,
                outIndex);

        // A miss returns 0, and a hit returns whatever index the search stored in outIndex.
        if (found) {
            return outIndex.Value;
        } else {
            return 0;
        }
    }

    public boolean ContainsString(String inStr, boolean isCaseSensitive) {
        VarParameter<Integer> foundIndex = new VarParameter<>(0);

        boolean found = ContainsStringAtIndex(inStr, isCaseSensitive, 0,
                foundIndex);

        return found;
    }

    public boolean ContainsStringAtIndex(String inStr, boolean isCaseSensitive,
                                         int exceptIndex,
                                         @ValueTypeParameter VarParameter<Integer> outIndex) {
        // Options 0 for case-sensitive, 1 otherwise.
        if (isCaseSensitive) {
            return ContainsItemAtIndex(inStr, exceptIndex, 0, outIndex);
        } else {
            return ContainsItemAtIndex(inStr, exceptIndex, 1, outIndex);
        }
    }

    public boolean StringFoundFast(String inStr, @ValueTypeParameter VarParameter<Integer> wdPos) {
        // Passes options 3, the same as Alphabetize(false), so a list sorted that way is searched
        // with the same comparison. wdPos receives the index the sorted search reports.
        return ContainsSortedItemAtIndex(new StrCompareFunction(), inStr,
                3, wdPos);
    }

    public void CopyFrom(TStrArray inArray, int numItems) {
        CopyFromListNoMemMove(inArray, numItems);
    }

    public void CopyFrom(TStrArray inArray, int inOffset,
                         int selfOffset, int numItems) {
        CopyFromListNoMemMove(inArray, inOffset, selfOffset, numItems);
    }

    public void Alphabetize(boolean respectNumericalStrings) {
        int sortOptions = 3;

        // Options become 7 when numerical strings are respected and stay 3 otherwise. SortItems
        // gets false as its last argument here, where TStr255Array passes true.
        if (respectNumericalStrings) {
            sortOptions = sortOptions | 4;
        }

        SortItems(new StrCompareFunction(), sortOptions, false);
    }

    // System.

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public static class MetaClass extends OTArrayList.MetaClass<String> {

        public static final MetaClass Instance = new MetaClass ();

        protected MetaClass () { }

        @Override
        public Class ActualType() {
            return TStrArray.class;
        }

        @Override
        public Object new__2() {  // elements-specific
            return new TStrArray ();
        }

        public Object new__4(int blockIncrement) {  // elements-specific
            return new TStrArray(blockIncrement);
        }
    }
}
