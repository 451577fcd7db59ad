/*
 * Typed view over TObjectArray for TDiagramDataRec elements. GetObject fetches an element by index
 * and hands it back only when it is a TDiagramDataRec. The nested MetaClass singleton reports this
 * type and builds new arrays through both constructors, so code that works through metaclasses
 * creates this subclass.
 */
package p100Text;

import ObjIntf.TObject;

import lanroRo.TObjectArray;

public class TDiagramDataArray extends TObjectArray
{
	public TDiagramDataRec GetObject(int indx)
	{
		TDiagramDataRec Result;
		TObject object = ObjectAtIndex(indx);
		
		// instanceof is false for null and for other types, so both of those cases return null
		// instead of failing a cast.
		Result = object instanceof TDiagramDataRec ? (TDiagramDataRec)object : null;
		return Result;
	}
	
	
	// Constructors
	public TDiagramDataArray()
	{
	}
	
	public TDiagramDataArray(int index)
	{
		super(index);
	}
	
	// MetaClass
	static public class MetaClass extends TObjectArray.MetaClass
	{
		
		protected MetaClass()
		{
		}
		
		/**
		 * Shared singleton that GetMetaClass returns for every instance.
		 */
		static public final MetaClass Instance = new MetaClass();
		
		@Override
		public Class ActualType()
		{
			return (Class)TDiagramDataArray.class;
		}
		
		@Override
		public Object new__2()
		{
			Object Result;
			Result = new TDiagramDataArray();
			return Result;
		}
		
		@Override
		public Object new__4(int index)
		{
			Object Result;
			Result = new TDiagramDataArray(index);
			return Result;
		}
	}
	
	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return TDiagramDataArray.MetaClass.Instance;
	}
}
