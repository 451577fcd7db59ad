/*
 * A gram object that adds two short fields, fFromElem and fToElem. Its MetaClass overrides new__2,
 * so creating it through the metaclass yields a TConnectGram rather than the base type.
 */
package telraNo;

import ObjIntf.TObject;

public class TConnectGram extends TGramObject {

    public static class MetaClass extends TGramObject.MetaClass {

        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TConnectGram.class;
        }

        @Override
        public Object new__2() {
            return new TConnectGram();
        }

    }

    public short fFromElem;

    public short fToElem;

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

}
