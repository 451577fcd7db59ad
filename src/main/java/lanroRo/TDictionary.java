/*
 * Keeps string-keyed values of any type in one HashMap that callers can also reach directly
 * through fHashMap. Clear and FreeTObjectValues both empty that map. Duplicate gives a new
 * dictionary whose map holds the same value references. equals compares two dictionaries by their
 * map contents, and MetaClass lets generic code create empty instances.
 */
package lanroRo;

import ObjIntf.TObject;

import java.util.HashMap;

public class TDictionary extends TObject {

    public HashMap<String, Object> fHashMap = new HashMap<>();

    @Override
    public void Free() {
        super.Free();
    }

    public void Clear() {
        if (fHashMap != null) {
            fHashMap.clear();
        }
    }

    public void ClearValue(String inKeyStr) {
        fHashMap.remove(inKeyStr);
    }

    public void FreeTObjectValues() {
        if (fHashMap != null) {
            fHashMap.clear();
        }
    }

    public TDictionary Duplicate() {
        TDictionary newCopy = new TDictionary();
        // The copy gets its own map, so later puts or removals on either dictionary leave the
        // other alone; the values themselves are shared.
        newCopy.fHashMap = new HashMap<>();
        newCopy.fHashMap.putAll(fHashMap);
        return newCopy;
    }

    @Override
    public boolean equals(Object obj) {
        boolean areEqual = false;
        if (obj instanceof TDictionary) {
            TDictionary otherDict = (TDictionary) obj;
            // Two dictionaries whose maps are both null count as equal; a null map against a
            // non-null one does not.
            if ((fHashMap == null) || (otherDict.fHashMap == null)) {
                areEqual = ((fHashMap == null) && (otherDict.fHashMap == null));
            } else {
                areEqual = fHashMap.equals(otherDict.fHashMap);
            }
        }
        return areEqual;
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
            return TDictionary.class;
        }

        @Override
        public Object new__2() {
            return new TDictionary();
        }
    }
}
