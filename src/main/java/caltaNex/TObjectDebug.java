/*
 * Base object giving subclasses an empty debug-init hook and a description made of an indent
 * string followed by the class name. Its singleton metaclass reports the type and creates
 * instances.
 */
package caltaNex;

import ObjIntf.TObject;

public class TObjectDebug extends TObject {
	public void InitDebug(){
	}

	public void Destroy() {
		
	}
	
	public String DebugDescription(){
		return DebugDescription("");
	}

	public String DebugDescription(String indentStr){
		return zenroVio.__Global.CONCAT(new String[]{indentStr, ClassName()});
	}

	public TObject.MetaClass GetMetaClass() {
		return TObjectDebug.MetaClass.Instance;
	}

	public static class MetaClass extends TObject.MetaClass {
		public final static TObjectDebug.MetaClass Instance = new TObjectDebug.MetaClass();
		protected MetaClass () {
		}

		public Class ActualType(){
			return TObjectDebug.class;
		}
		public Object new__2(){
			return new  TObjectDebug();
		}
	}
}
