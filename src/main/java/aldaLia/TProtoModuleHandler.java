/*
 * Module handler whose URL action method has an empty body, paired with a singleton metaclass that
 * reports the type and creates new instances.
 */
package aldaLia;

import ObjIntf.TObject;

public class TProtoModuleHandler extends TObject {
    public void ProcessURLAction(short cmd,int icommandcode ) {

    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return TProtoModuleHandler.MetaClass.Instance;
    }

    /**
     * Singleton MetaClass type for TProtoModuleHandler
     */
    public static class MetaClass extends TObject.MetaClass {
        /**
         * The one shared metaclass, which GetMetaClass returns for every handler.
         */
        public final static TProtoModuleHandler.MetaClass Instance = new TProtoModuleHandler.MetaClass();

        protected MetaClass() {

        }
        public Class	ActualType() {
            return TProtoModuleHandler.class ;
        }
        /**
         * Builds a fresh handler through the no-argument constructor.
         */
        public Object new__2() {
            return new TProtoModuleHandler();
        }

    }
    }
