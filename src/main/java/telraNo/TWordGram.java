/*
 * Gram object holding a version string, paired with a nested MetaClass singleton that reports
 * TWordGram as its type and builds fresh instances.
 */
package telraNo;

import ObjIntf.TObject;

public class TWordGram extends TGramObject {
    public String fInitWdVersion;




	public static class MetaClass extends TGramObject.MetaClass {
		public static final MetaClass Instance = new MetaClass();
		protected MetaClass() {
        }
		public Class ActualType() { return TWordGram.class; }
		public Object new__2() { return new TWordGram(); }
	}

    public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }

}
