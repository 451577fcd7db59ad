/*
 * Keeps an ordered list of byte[] strings on top of OTArrayList, deciding equality through
 * OTEqualStr255s and order through OTCompareStr255s. String inputs are converted by StrToStrXX
 * with 255 before they reach the byte[] paths, so both AddString overloads end in the same storage
 * and both ContainsString overloads end in the same search. Every membership test funnels into
 * ContainsStringAtIndex, which turns the case flag into an options value for the base search. A
 * MetaClass singleton lets generic code ask for the concrete type and create new instances.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class TStr255Array extends OTArrayList<byte[]> {

    /**
     * Delegates with a block increment of 0.
     */
    public TStr255Array () { this(0); }

    public TStr255Array (int blockIncrement) {
        // Equality for this list is OTEqualStr255s, handed to the base constructor together with
        // the block increment.
        super(blockIncrement, new TEqualFunction<byte[]>() {
            @Override
            public boolean Invoke(byte[] item1, byte[] item2, int options) {
                return __Global.OTEqualStr255s (item1, item2, options);
            }
        });
    }

    public int NumStrings() {
        return Count();
    }

    public void AddString(byte[] inStr) {
        AddItem(inStr);
    }

    public void AddString(String inStr) {
        AddItem(zenroVio.__Global.StrToStrXX(inStr, 255));
    }

    public void InsertStringAtIndex(byte[] inStr, int iIndex) {
        InsertItemAtIndex(inStr, iIndex);
    }

    public void RemoveStringAtIndex(int iIndex) {
        RemoveItemAtIndex(iIndex);
    }

    public byte[] LastString() {
        return LastItem();
    }

    public byte[] StringAtIndex(int iIndex) {
        return ItemAtIndex(iIndex);
    }

    public void SetStringAtIndex(byte[] inStr, int iIndex) {
        SetItemAtIndex(inStr, iIndex);
    }

    public boolean ContainsString(byte[] inStr, boolean isCaseSensitive) {
        // foundIndex only receives the search result. This overload returns just the flag and
        // passes 0 as exceptIndex.
        VarParameter<Integer> foundIndex = new VarParameter<>(0);

        boolean found = ContainsStringAtIndex(inStr, isCaseSensitive, 0,
                foundIndex);

        return found;
    }

    public boolean ContainsString(String inStr, boolean isCaseSensitive) {
        return ContainsString(zenroVio.__Global.StrToStrXX(inStr, 255), isCaseSensitive);
    }

    public boolean ContainsStringAtIndex(byte[] inStr, boolean isCaseSensitive,
                                         int exceptIndex,
                                         @ValueTypeParameter VarParameter<Integer> outIndex) {
        // Case-sensitive searches pass options 0 and the others pass 1. outIndex is filled in by
        // the base search.
        if (isCaseSensitive) {
            return ContainsItemAtIndex(inStr, exceptIndex, 0, outIndex);
        } else {
            return ContainsItemAtIndex(inStr, exceptIndex, 1, outIndex);
        }
    }

    public void Alphabetize(boolean respectNumericalStrings) {
        // Base sort options are 3; with respectNumericalStrings they become 3 | 4 = 7.
        int sortOptions = 3;

        if (respectNumericalStrings) {
            sortOptions = sortOptions | 4;
        }

        // Sorting uses OTCompareStr255s with the options computed above, and passes true as the
        // last SortItems argument.
        SortItems(new TCompareFunction<byte[]>() {
            @Override
            public int Invoke(byte[] itemA, byte[] itemB, int options) {
                return __Global.OTCompareStr255s (itemA, itemB, options);
            }
        }, sortOptions, true);
    }

    // System.

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public static class MetaClass extends OTArrayList.MetaClass<byte[]> {

        /**
         * Single shared MetaClass, returned by GetMetaClass for every instance.
         */
        public static final MetaClass Instance = new MetaClass ();

        protected MetaClass () { }

        @Override
        public Class ActualType() {
            return TStr255Array.class;
        }

        @Override
        public Object new__2() {  // elements-specific
            return new TStr255Array ();
        }

        public Object new__4(int blockIncrement) {  // elements-specific
            return new TStr255Array(blockIncrement);
        }
    }
}
