/*
 * Typed view over a TObjectArray. GetObject fetches the element at an index and returns it as a
 * TBookMatchRec, or null if it is any other kind of object. Both constructors, one taking a block
 * increment, are forwarded to the parent, and the metaclass offers a matching factory for each.
 */
package evvoVio;

import ObjIntf.TObject;

import lanroRo.TObjectArray;

public class TBookMatchObjArray extends TObjectArray
{
        
        public TBookMatchRec GetObject(int index)
        {
            TBookMatchRec Result=null;
            TObject aObject = ObjectAtIndex(index);
            // A null entry and an entry of another class both give null, so a caller cannot tell
            // the two cases apart from the result.
            Result = !(aObject instanceof TBookMatchRec) ? null : (TBookMatchRec) aObject;
            return Result;
        }
        
        public TBookMatchObjArray(){}
        public TBookMatchObjArray(int blockIncrement)
        {
            super(blockIncrement);
        }

        public TObject.MetaClass GetMetaClass(){return MetaClass.Instance;}
        public static class MetaClass extends TObjectArray.MetaClass
        {
            public static final MetaClass Instance = new MetaClass();
            protected MetaClass(){}
             
            
            public Class ActualType()
            {
                return TBookMatchObjArray.class;
            }                 
                
            public Object new__2(){return new TBookMatchObjArray();}
            public Object new__4(int blockIncrement){return new TBookMatchObjArray(blockIncrement);}         
        } 

        
}
