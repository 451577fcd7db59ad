/*
 * List of Booleans on OTArrayList, with equality supplied by __Global.OTEqualBools and thin named
 * wrappers over the base item methods. Indices are passed to the base list unchanged. Reads turn a
 * null item into false.
 */
package lanroRo;

import ObjIntf.TObject;

public class TBooleanArray extends OTArrayList<Boolean> {


    public TBooleanArray(){
        // Uses a block increment of 0, which is passed on to the base list.
        this(0);
    }


    public TBooleanArray(int blockIncrement) {
        // The lambda supplies how two items are compared, forwarding the base list's third
        // argument to OTEqualBools.
        super(blockIncrement, (b1, b2, s) -> __Global.OTEqualBools(b1, b2, s));
    }

    public int NumBooleans() {
        return Count();
    }
    public void AddBoolean(boolean inBoolean) {
        AddItem(inBoolean);
    }
    public void InsertBooleanAtIndex(boolean inBoolean, int iIndex) {
        InsertItemAtIndex(inBoolean, iIndex);
    }
    public void RemoveBooleanAtIndex(int iIndex) {
        RemoveItemAtIndex(iIndex);
    }
    public void RemoveBooleansAtIndex(int iIndex, int nDelete) {
        RemoveItemsAtIndex(iIndex, nDelete);
    }
    public boolean  LastBoolean() {
        Boolean result;
        result = LastItem();
        // A null result, as the base may return for an empty list, reads as false, so callers
        // cannot tell false from absent.
        return result  != null ? result : false;
    }
    public boolean  BooleanAtIndex(int iIndex){

        Boolean result;
        result = ItemAtIndex(iIndex);
        return result  != null ? result : false;

    }

    public void SetBooleanAtIndex(boolean inBoolean, int iIndex) {
        SetItemAtIndex(inBoolean, iIndex);

    }

    public void CopyFrom(TBooleanArray inArray, int numItems){
        // Copies numItems entries from inArray through the base list's copy routine.
        CopyFromList(inArray, numItems);
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return TBooleanArray.MetaClass.Instance;
    }

    public static class MetaClass extends OTArrayList.MetaClass<Boolean> {
        public static final TBooleanArray.MetaClass Instance = new TBooleanArray.MetaClass();

        protected MetaClass() {
        }
        @Override
        public Object new__2() {
            return new TBooleanArray();
        }
        /**
         * Factory overload that passes a block increment through to the matching constructor.
         */
        public Object new__4(int blockIncrement) {
            return new TBooleanArray(blockIncrement);
        }
        @Override
        public Class ActualType() {
            return TBooleanArray.class;
        }
    };

}
