/*
 * Stores rectangles in an OTArrayList and clones each non-null rect before it is stored, compared
 * or searched for, so the caller's own object is never the one placed in the list. Equality of
 * rects goes through __Global.OTEqualOTRects on clones of both sides. Null rects pass through
 * without cloning.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTRect;

public class TOTRectArray extends OTArrayList<OTRect> {

    public TOTRectArray() {
        this(0);
    }

    public TOTRectArray(int blockIncrement) {
        super(blockIncrement, new TEqualFunction<OTRect>() {
            @Override
            public boolean Invoke(OTRect a, OTRect b, int arg) {
                // Clones are compared, so the comparison leaves the stored rect and the
                // searched-for rect untouched.
                OTRect inRect1 = (a != null) ? (OTRect) a.clone() : a;
                OTRect inRect2 = (b != null) ? (OTRect) b.clone() : b;
                return __Global.OTEqualOTRects(inRect1, inRect2, arg);
            }

            @Override
            public boolean equals(Object obj) {
                return obj != null && obj.getClass() == getClass();
            }
        });
    }

    public int NumRects() {
        return Count();
    }

    public void AddRect(OTRect inRect) {
        // Storing a clone keeps the caller's inRect object itself out of the list.
        AddItem((inRect != null) ? (OTRect) inRect.clone() : inRect);
    }

    public OTRect RectAtIndex(int theIndex) {
        return ItemAtIndex(theIndex);
    }

    public void SetRectAtIndex(OTRect inRect, int theIndex) {
        SetItemAtIndex((inRect != null) ? (OTRect) inRect.clone() : inRect, theIndex);
    }

    public boolean ContainsRect(OTRect inRect) {
        OTRect inRect2 = (inRect != null) ? (OTRect) inRect.clone() : inRect;
        // Only the true or false result goes back to the caller, and 0 is passed as exceptIndex.
        int foundIndex = 0;
        VarParameter<Integer> tempOutIndex = new VarParameter<>(foundIndex);
        boolean result = ContainsRectAtIndex(inRect2, 0, tempOutIndex);
        foundIndex = tempOutIndex.Value;
        return result;
    }

    public boolean ContainsRectAtIndex(OTRect inRect, int exceptIndex, @ValueTypeParameter VarParameter<Integer> outIndex) {
        OTRect inRect2 = (inRect != null) ? (OTRect) inRect.clone() : inRect;
        // Copies the caller's index into a temporary holder for the generic search and writes the
        // result back. outIndex.Value must be non-null, since it is unboxed.
        VarParameter<Integer> tempOetIndex = new VarParameter<>(outIndex.Value.intValue());
        boolean result = ContainsItemAtIndex(inRect2, exceptIndex, 0, tempOetIndex);
        outIndex.Value = tempOetIndex.Value.intValue();
        return result;
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public static class MetaClass extends OTArrayList.MetaClass<OTRect> {

        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TOTRectArray.class;
        }

        @Override
        public Object new__2() {
            return new TOTRectArray();
        }

        public Object new__4(int arg) {
            return new TOTRectArray(arg);
        }
    }
}
