/*
 * Holds a first and last verse number as shorts. The copy constructor and clone() yield an
 * independent copy, since both fields are primitive.
 */
package p205Version;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

	//classes for mapping sentences to verses
	
	@RecordType
	public final class SntcToVsRec implements Cloneable
	{
		public short
		firstVs,lastVs;
		
		public SntcToVsRec (SntcToVsRec value)
		{
			firstVs = (short)value.firstVs;
			lastVs = (short)value.lastVs;
		}
		
		public SntcToVsRec ()
		{
			
		}
		
		@Override
		@ReadOnlyMethod
		public Object clone ()
		{
			return new SntcToVsRec(this);
		}
	}
