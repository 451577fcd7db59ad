/*
 * Holds Java Strings in an OTArrayList, with equality from OTEqualUStrs and order from
 * OTCompareUStrs. It mirrors TStrArray but adds removal by value and truncation, and its Duplicate
 * presizes the copy. IndexOfString, ContainsString and RemoveString all search through
 * ContainsStringAtIndex, so they share one mapping of the case flag, and RemoveString always
 * searches case-sensitively. Insertion, removal and CopyFrom use the base NoMemMove variants.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.util.ArrayList;

public class TUStrArray extends OTArrayList<String> {

    public TUStrArray () { this(0); }

    public TUStrArray (int blockIncrement) {
        super(blockIncrement, new TEqualFunction<String>() {
            @Override
            public boolean Invoke(String item1, String item2, int options) {
                return __Global.OTEqualUStrs(item1, item2, options);
            }
        });
    }

    public TUStrArray Duplicate() {
        // The copy uses fCount as its block increment, so for 10 strings the new list starts with
        // block increment 10. It is then given this list's capacity before any string is appended.
        TUStrArray outArray = new TUStrArray(fCount);
        int iIndex, aboveLast;

        outArray.SetCapacity(Capacity());
        // Reads fArray directly for indices 0 through fCount - 1 and appends each String reference
        // in order.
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

    public void RemoveString(String inStr) {
        VarParameter<Integer> iIndex = new VarParameter<>(0);
        // Only a case-sensitive match is removed, and only at the single index the search reports.
        // A miss leaves the list unchanged.
        boolean found = ContainsStringAtIndex(inStr, true, 0, iIndex);

        if (found) {
            RemoveStringAtIndex(iIndex.Value);
        }
    }

    public void RemoveStringAtIndex(int iIndex) {
        RemoveItemAtIndexNoMemMove(iIndex);
    }

    public void ReduceNumStringsTo(int newCount) {
        ReduceCountTo(newCount);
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

        boolean found = ContainsStringAtIndex(inStr, isCaseSensitive, 0, outIndex);

        // Returns 0 on a miss, otherwise the index written to outIndex.
        if (found) {
            return outIndex.Value;
        } else {
            return 0;
        }
    }

    public boolean ContainsString(String inStr, boolean isCaseSensitive) {
        VarParameter<Integer> ignoreIndex = new VarParameter<>(0);

        boolean found = ContainsStringAtIndex(inStr, isCaseSensitive, 0, ignoreIndex);

        return found;
    }

    public boolean ContainsStringAtIndex(String inStr, boolean isCaseSensitive,
                                         int exceptIndex,
                                         @ValueTypeParameter VarParameter<Integer> outIndex) {
        // Options 0 when case-sensitive, 1 otherwise.
        if (isCaseSensitive) {
            return ContainsItemAtIndex(inStr, exceptIndex, 0, outIndex);
        } else {
            return ContainsItemAtIndex(inStr, exceptIndex, 1, outIndex);
        }
    }

    public void CopyFrom(TUStrArray inArray, int numItems) {
        CopyFromListNoMemMove(inArray, numItems);
    }

    public void CopyFrom(TUStrArray inArray, int inOffset,
                         int selfOffset, int numItems) {
        CopyFromListNoMemMove(inArray, inOffset, selfOffset, numItems);
    }

    public void Alphabetize(boolean respectNumericalStrings) {
        int sortOptions = 3;

        // Options are 3, or 7 when numerical strings are respected. The comparer is OTCompareUStrs
        // and the last SortItems argument is false.
        if (respectNumericalStrings) {
            sortOptions = sortOptions | 4;
        }

        SortItems(new TCompareFunction<String>() {
            @Override
            public int Invoke(String itemA, String itemB, int options) {
                return __Global.OTCompareUStrs(itemA, itemB, options);
            }
        }, sortOptions, false);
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
            return TUStrArray.class;
        }

        @Override
        public Object new__2() {  // elements-specific
            return new TUStrArray ();
        }

        public Object new__4(int blockIncrement) {  // elements-specific
            return new TUStrArray(blockIncrement);
        }
    }
}
