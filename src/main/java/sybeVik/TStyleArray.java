/*
 * Provides a typed object array of style elements, with a typed getter over the base array's
 * ObjectAtIndex and a metaclass that can create instances by type.
 */
package sybeVik;

import ObjIntf.TObject;

import lanroRo.TObjectArray;

public class TStyleArray extends TObjectArray
{

    /**
     * Returns the object at index as a TStyleElem, or null when that slot holds some other type.
     */
    public TStyleElem GetObject(int index)
    {
        TStyleElem Result;

        TObject xo = ObjectAtIndex(index);
        // avoid class cast error unless we KNOW it must be right.
        Result = !(xo instanceof TStyleElem) ? null : (TStyleElem)(xo);
        return Result;

    }

    public TStyleArray() {

    }
    public TStyleArray(int InitialCapacity)
    {
        super(InitialCapacity);
    
    }

    public TObject.MetaClass GetMetaClass() {return MetaClass.Instance;}
    /**
     * Singleton metaclass that reports TStyleArray as the actual type and builds new instances
     * with or without an initial capacity.
     */
    public static class MetaClass extends TObjectArray.MetaClass {
        public static final MetaClass Instance = new MetaClass();
        protected MetaClass() { }

        public Class ActualType() { return TStyleArray.class; }
        public Object new__2() { return new TStyleArray(); }
        public Object new__4(int InitialCapacity) { return new TStyleArray(InitialCapacity); }
    }
}
