/*
 * Stores objects in an AcArrayList and exposes them by 1-based position: each index method
 * subtracts one before touching the list, and position 0 means "not found". Add, insert and set
 * append when the position is past the end.
 */
package lanroRo;

import ObjIntf.TObject;

import zenroVio.AcArrayList;

public class TArray extends TObject {
    public TArray() {
        super();

    }

    AcArrayList<Object> fArray = new AcArrayList<Object>();

    @Override
    public void Free() {
        if (fArray != null) {
            fArray.clear();
        }
        super.Free();
    }

    public AcArrayList<Object> GetArrayRef() {
        return (AcArrayList<Object>)fArray;
    }

    public int Count() {

        return fArray.size();

    }

    // Returns the 1-based position of inValue
    public int IndexOfObject(TObject inValue) {
        boolean found;
        int w;
        int startIndex;

        // Starts at -1 so the first pass compares element 0; i moves in step with w. Finding b in
        // [a, b, c] stops after w=1 with i=1 and returns 2.
        int i = -1;
        found = false;
        startIndex = 1;
        w = startIndex - 1;
        for (; (w < fArray.size()) && !found; w++) {
            i = i + 1;
            // Compares references, not equals, so an equal but distinct object is not found.
            if (fArray.get(i) == inValue) {
                found = true;
            }
        }
        if (!found) {
            return 0;
        }
        return i + 1;

    }

    public TObject ObjectAtIndex(int iIndex) {

        // Valid positions run from 1 to Count; anything else, or an element that is not a TObject,
        // yields null.
        if ((iIndex > 0) && (iIndex <= fArray.size())) {
            Object obj = fArray.get(iIndex - 1);
            return obj instanceof TObject ? (TObject)obj : null;
        }
        return null;

    }

    public void AddObject(TObject inValue) {
        Object obj = (TObject)inValue;
        fArray.add(obj);
    }

    public void RemoveObject(TObject inValue) {
        fArray.remove(inValue);
    }

    public void InsertObjectAtIndex(TObject inValue, int iIndex) {
        // A position from 1 to Count inserts before that element; a larger one appends. The
        // position must be at least 1, because 0 maps to list index -1.
        if (iIndex <= fArray.size()) {
            fArray.add(iIndex - 1, inValue);
        }
        else {
            fArray.add(inValue);
        }
    }

    public void RemoveObjectAtIndex(int iIndex) {
        // The int cast selects removal by position rather than removal of a matching object.
        fArray.remove((int)iIndex - 1);
    }

    public void SetObjectAtIndex(TObject inValue, int iIndex) {
        // Past the end appends instead: with three items, setting position 7 places the object at
        // position 4.
        if (iIndex <= Count()) {
            fArray.set(iIndex - 1, inValue);
        }
        else {
            AddObject(inValue);
        }
    }

    public void RemoveAllObjects() {
        if (fArray != null) {
            fArray.clear();
        }
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return TArray.MetaClass.Instance;
    }

    public static class MetaClass extends TObject.MetaClass {
        public static final TArray.MetaClass Instance = new TArray.MetaClass();

        protected MetaClass() {
        }
        @Override
        public Object new__2() {
            return new TArray();
        }
        @Override
        public Class ActualType() {
            return TArray.class;
        }
    };

}
