/*
 * Subclasses TToolsWdList with a constructor that forwards its arguments to the base, always
 * passing true as the fifth argument. It adds a singleton metaclass whose factory makes instances
 * and returns the error flag to the caller.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

import evvoVio.TProtoVersion;

public class TUserToolsWdList extends TToolsWdList {

   public TUserToolsWdList (TFile aFile,TProtoVersion fromVersion,short language,boolean canHaveIndex,
     @ValueTypeParameter VarParameter<Boolean> hasError)
   {
      // the base constructor writes the error flag back into hasError
      super (aFile,fromVersion,language,canHaveIndex,true,
        hasError);
   }   // UserToolsWdList.Create
    
   @Override
   public TObject.MetaClass GetMetaClass()
   {
      return MetaClass.Instance;
   }
   
   public static class MetaClass extends TToolsWdList.MetaClass {
	   
      public static final MetaClass Instance = new MetaClass();
      
      protected MetaClass()
      {
         
      }  
      
      @Override
      public java.lang.Class ActualType()
      { 
         return TUserToolsWdList.class;
      }
      
      /**
       * hasError.Value must be non-null, since it is unboxed with booleanValue.
       */
      public Object new__4(TFile aFile,TProtoVersion fromVersion,
        short language,boolean canHaveIndex,
        @ValueTypeParameter VarParameter<Boolean> hasError)
      {
         // The flag goes into a fresh wrapper, and the constructor's result is copied back into
         // the caller's hasError after construction.
         VarParameter<Boolean> temp_hasError = new VarParameter<Boolean> (hasError.Value.booleanValue());
         
         TUserToolsWdList result = new TUserToolsWdList (aFile,fromVersion,language,
           canHaveIndex,temp_hasError);
         hasError.Value = temp_hasError.Value.booleanValue();
         return result;
      }   
   }
 }
