/*
 * Record holding a diagram object with an int index and height. ITDiagramDataRec initialises a new
 * record by clearing the diagram and then running the base ITRecord. CloneObj builds its copy
 * through the same path before copying the fields. The MetaClass singleton lets metaclass-based
 * code create this type.
 */
package p100Text;

import ObjIntf.TObject;

import caltaNex.TRecord;

public class TDiagramDataRec extends TRecord
{
	public TObject theDiagram; 
	public int diagramIndex;
	public int diagramHeight;
	
	/**
	 * Call right after construction, as CloneObj does, so theDiagram starts null and the TRecord
	 * part is set up.
	 */
	public void ITDiagramDataRec()
	{
		theDiagram = null;
		ITRecord();
	}
	
	@Override
	public TRecord CloneObj()
	{
		TRecord Result;
		TDiagramDataRec newRec;
		
		newRec = new TDiagramDataRec();
		newRec.ITDiagramDataRec();
		newRec.diagramIndex = diagramIndex;
		newRec.diagramHeight = diagramHeight;
		// Only the reference is copied, so the clone and the source share one diagram object.
		newRec.theDiagram = theDiagram;
		
		Result = newRec;
		return Result;
	}
	
	// MetaClass
	static public class MetaClass extends TRecord.MetaClass
	{
		
		protected MetaClass()
		{
		}
		
		static public final MetaClass Instance = new MetaClass();
		
		@Override
		public Class ActualType()
		{
			return (Class)TDiagramDataRec.class;
		}
		
		@Override
		public Object new__2()
		{
			Object Result;
			Result = new TDiagramDataRec();
			return Result;
		}
	}
	
	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return TDiagramDataRec.MetaClass.Instance;
	}
}
