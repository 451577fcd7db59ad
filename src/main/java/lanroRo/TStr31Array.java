/*
 * Keeps an ordered list of byte[] strings on top of OTArrayList, deciding equality through
 * OTEqualStr31s, with no sorting of its own. String inputs go through StrToStrXX with 31 before
 * they reach the byte[] paths, so both AddString overloads share one storage path and both
 * ContainsString overloads share one search. Every membership test funnels into
 * ContainsStringAtIndex, which turns the case flag into options for the base search, and a
 * MetaClass singleton supplies the type and the factories.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class TStr31Array extends OTArrayList<byte[]> {

    public TStr31Array () { this(0); }

    public TStr31Array (int blockIncrement) {
        // Equality for this list is OTEqualStr31s, given to the base constructor with the block
        // increment.
        super(blockIncrement, new TEqualFunction<byte[]>() {
            @Override
            public boolean Invoke(byte[] item1, byte[] item2, int options) {
                return __Global.OTEqualStr31s (item1, item2, options);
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
        // Passes 31 to the conversion, where TStr255Array passes 255.
        AddItem(zenroVio.__Global.StrToStrXX(inStr, 31));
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
        VarParameter<Integer> foundIndex = new VarParameter<>(0);

        boolean found = ContainsStringAtIndex(inStr, isCaseSensitive, 0,
                foundIndex);

        return found;
    }

    public boolean ContainsString(String inStr, boolean isCaseSensitive) {
        return ContainsString(zenroVio.__Global.StrToStrXX(inStr, 31), isCaseSensitive);
    }

    public boolean ContainsStringAtIndex(byte[] inStr, boolean isCaseSensitive,
                                         int exceptIndex,
                                         @ValueTypeParameter VarParameter<Integer> outIndex) {
        // The case flag maps to options 0 when true and 1 when false.
        if (isCaseSensitive) {
            return ContainsItemAtIndex(inStr, exceptIndex, 0, outIndex);
        } else {
            return ContainsItemAtIndex(inStr, exceptIndex, 1, outIndex);
        }
    }

    // System.

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public static class MetaClass extends OTArrayList.MetaClass<byte[]> {

        public static final MetaClass Instance = new MetaClass ();

        protected MetaClass () { }

        @Override
        public Class ActualType() {
            return TStr31Array.class;
        }

        @Override
        public Object new__2() {  // elements-specific
            return new TStr31Array ();
        }

        public Object new__4(int blockIncrement) {  // elements-specific
            return new TStr31Array(blockIncrement);
        }
    }
}
