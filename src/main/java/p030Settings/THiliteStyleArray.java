/*
 * Typed wrapper over TObjectArray for THiliteStyle elements. Storage and indexing stay in the base
 * class, and GetObject casts the element at an index, returning null when that element is not a
 * THiliteStyle.
 */
package p030Settings;

import ObjIntf.TObject;

import lanroRo.TObjectArray;

// ----------------------------------------------------------------------------
// THiliteStyleArray
// ----------------------------------------------------------------------------
public class THiliteStyleArray extends TObjectArray {

	 public THiliteStyleArray() {
		 super();
	 }
	 
	 /**
	  * The index argument is passed unchanged to the TObjectArray constructor.
	  */
	 public THiliteStyleArray(int index) {
		 super(index);
	 }
		 
	 public THiliteStyle GetObject(int index) { TObject object = ObjectAtIndex(index); return ((object instanceof THiliteStyle) ? ((THiliteStyle)(object)) : (null)); }
	 
    @Override
    public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }


    public static class MetaClass extends TObjectArray.MetaClass {

        public final static MetaClass Instance = new MetaClass();
        protected MetaClass() {
            super();
        }

    	@Override
        public Class ActualType() {
          return THiliteStyleArray.class;
        }

    	@Override
        public Object new__2() {
          return new THiliteStyleArray();
        }

    	/**
    	 * Mirrors the int constructor so the metaclass can build either form.
    	 */
    	@Override
        public Object new__4(int index) {
          return new THiliteStyleArray(index);
        }

    }

}
