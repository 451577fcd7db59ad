/*
 * Groups five 20-slot short arrays, one per Hebrew tag category. The copy constructor assigns
 * array references, so an object from clone() shares the same arrays with its source, and a change
 * through one shows in the other.
 */
package p205Version;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

/*	now for the Hebrew Tags*/
	
	@RecordType
	public final class HebrewTagPtrRec implements Cloneable
	{
		public short[] adject = new short[20];
		public short[] noun = new short[20];
		public short[] pronoun = new short[20];
		public short[] suffix = new short[20];
		public short[] verb = new short[20];
				
		public HebrewTagPtrRec (HebrewTagPtrRec value)
		{
			adject = value.adject;
			noun = value.noun;
			pronoun = value.pronoun;
			suffix = value.suffix;
			verb = value.verb;
		}
		
		public HebrewTagPtrRec ()
		{
			
		}
		
		@Override
		@ReadOnlyMethod
		public Object clone ()
		{
			return new HebrewTagPtrRec(this);
		}
	}
