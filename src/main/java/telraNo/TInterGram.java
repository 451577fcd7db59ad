/*
 * Extends TConnectGram with its own column list, fInterList, and maps a point to a position number
 * returned through a VarParameter. Its MetaClass overrides new__2 to create this type.
 */
package telraNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.Point;

public class TInterGram extends TConnectGram {

    public static class MetaClass extends TConnectGram.MetaClass {

        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TInterGram.class;
        }

        @Override
        public Object new__2() {
            return new TInterGram();
        }

    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public TColumnList fInterList;

    public void PosFromPoint(Point thePoint, @ValueTypeParameter VarParameter<Short> posNum) {

    }

}
