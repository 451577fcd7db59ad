/*
 * Holds an ordered list of objects addressed by 1-based positions, and each indexed method
 * subtracts 1 before it touches fItems. AddObject appends even when the object is already present,
 * while InsertObject adds it only when it is absent and reports which happened. Read methods
 * return null for any item that is not a TObject. GetNextIndex treats items as integers, so the
 * list can hold either kind.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

public class TGroup extends TObject {

    public int getNumObjects() {
        return fItems.size();
    }

    /**
     * Typed as Object rather than TObject, which lets the list hold the integers that GetNextIndex
     * reads.
     */
    public AcArrayList<Object> fItems = new AcArrayList<>();

    @Override
    public void Free() {
        if (fItems != null) {
            fItems.clear();
        }
    }

    public void AddObject(TObject theObject) {
        fItems.add(theObject);
    }

    /**
     * iIndex is 1-based, so 1 inserts at the front and getNumObjects() + 1 appends.
     */
    public void AddObjectAtIndex(TObject theObject, int iIndex) {
        fItems.add(iIndex - 1, theObject);
    }

    /**
     * iIndex must run from 1 to getNumObjects(); position 1 maps to list slot 0.
     */
    public TObject GetObjectAtIndex(int iIndex) {
        Object o = fItems.get(iIndex - 1);
        return (!(o instanceof TObject)) ? null : (TObject)o;
    }

    public void InsertObject(TObject theObject, @ValueTypeParameter VarParameter<Boolean> newItemAdded) {
        // Membership is tested with contains, so an equal object already in the list blocks the
        // insert.
        newItemAdded.Value = !(fItems.contains(theObject));
        // Only add the object when it is not yet in the group.
        if (newItemAdded.Value) {
            fItems.add(theObject);
        }
    }

    public void RemoveObjectAtIndex(int iIndex) {
        fItems.remove(iIndex - 1);
    }

    public void RemoveObject(TObject theObject) {
        fItems.remove(theObject);
    }

    public void SetObject(int iIndex, TObject theObject) {
        fItems.set(iIndex - 1, theObject);
    }

    public void GetObject(int iIndex, VarParameter<TObject> theObject) {
        Object object = fItems.get(iIndex - 1);
        theObject.Value = object instanceof TObject ? (TObject) object : null;
    }

    public TObject GetObject(int iIndex) {
        Object object = fItems.get(iIndex - 1);
        return (object instanceof TObject) ? (TObject) object : null;
    }

    // Sets iIndex to the 1-based position of the first item not less than theObject, or 0 if there is none.
    public void GetNextIndex(int theObject, @ValueTypeParameter VarParameter<Integer> iIndex) {
        // Example: items 3, 7, 9 and theObject 5 check slot 0, where 3 is less, then slot 1, where
        // 7 is not, and return 2. An empty list skips the loop and returns 0. Each item that is
        // visited must be an Integer for the cast to succeed.
        boolean found = false;
        int numItems = fItems.size() - 1;
        iIndex.Value = 0;
        if (iIndex.Value <= numItems) {
            final int endIndex = numItems + 1;
            do {
                int currentItem = (int) fItems.get(iIndex.Value);
                if (currentItem >= theObject) {
                    found = true;
                    iIndex.Value++;
                    break;
                }
                iIndex.Value++;
            } while (iIndex.Value != endIndex);
        }
        if (!found) {
            iIndex.Value = 0;
        }
    }

    public void GetIndexFromObject(TObject theObject, @ValueTypeParameter VarParameter<Short> iIndex) {
        // A missing object gives an indexOf of -1, so the result is 0.
        iIndex.Value = (short) (fItems.indexOf(theObject) + 1);
    }

    public boolean ObjectInGroup(TObject theObject) {
        return (-1 != fItems.indexOf(theObject));
    }

    public void ClearAllObjects() {
        if (fItems != null) {
            fItems.clear();
        }
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public static class MetaClass extends TObject.MetaClass {
        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TGroup.class;
        }

        @Override
        public Object new__2() {
            return new TGroup();
        }
    }
}
