/*
 * Gives OTArrayList a double-typed face: each method forwards to the matching generic list method,
 * boxing or unboxing the value on the way. Item equality is decided by __Global.OTEqualDoubles,
 * which also receives the extra int argument the list passes along.
 */
package lanroRo;

import ObjIntf.TObject;

public class TDoubleArray extends OTArrayList<Double> {

    public TDoubleArray() {
        this(0);
    }

    /**
     * blockIncrement is handed straight to OTArrayList; the no-argument constructor uses 0.
     */
    public TDoubleArray(int blockIncrement) {
        super(blockIncrement, new TEqualFunction<Double>() {
            @Override
            public final boolean Invoke(Double a, Double b, int arg) {
                return __Global.OTEqualDoubles(a, b, arg);
            }

            // The anonymous class holds no state, so any two instances of it compare equal.
            @Override
            public boolean equals(Object obj) {
                return obj != null && obj.getClass() == getClass();
            }
        });
    }

    public int NumDouble() {
        return Count();
    }

    public void AddDouble(double inDouble) {
        AddItem(inDouble);
    }

    public void InsertDoubleAtIndex(double inDouble, int theIndex) {
        InsertItemAtIndex(inDouble, theIndex);
    }

    public double DoubleAtIndex(int theIndex) {
        // A null slot reads as 0.0 instead of failing when unboxed.
        Double d = ItemAtIndex(theIndex);
        return (d != null) ? d.doubleValue() : 0.0;
    }

    public void SetDoubleAtIndex(double inValue, int theIndex) {
        SetItemAtIndex(inValue, theIndex);
    }

    public void CopyFrom(TDoubleArray inArray, int numItems) {
        CopyFromList(inArray, numItems);
    }

    public void CopyFrom(TDoubleArray inArray, int inOffset, int selfOffset, int numItems) {
        CopyFromList(inArray, inOffset, selfOffset, numItems);
    }

    public void ReduceNumDoublesTo(int newCount) {
        ReduceCountTo(newCount);
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public static class MetaClass extends OTArrayList.MetaClass<Double> {

        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TDoubleArray.class;
        }

        @Override
        public Object new__2() {
            return new TDoubleArray();
        }

        /**
         * Factory used when the block increment must be given; new__2 uses the default of 0.
         */
        public Object new__4(int arg) {
            return new TDoubleArray(arg);
        }
    }
}
