/*
 * Groups six 20-slot short arrays, one per Greek tag category, for lookup. The copy constructor
 * assigns array references rather than copying elements, so an object from clone() shares its
 * arrays with the source, and writes through either show in both.
 */
package p205Version;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

/*	records for easy lookup of GreekTags*/
	 
	@RecordType
	public final class GreekTagPtrRec implements Cloneable
	{
		public short[] adject = new short[20];
		public short[] article = new short[20];
		public short[] conj = new short[20];
		public short[] noun = new short[20];
		public short[] pronoun = new short[20];
		public short[] verb = new short[20];
		
		public GreekTagPtrRec (GreekTagPtrRec value)
		{
			adject = value.adject;
			article = value.article;
			conj = value.conj;
			noun = value.noun;
			pronoun = value.pronoun;
			verb = value.verb;

		}
		
		public GreekTagPtrRec ()
		{
			
		}
		
		@Override
		@ReadOnlyMethod
		public Object clone ()
		{
			return new GreekTagPtrRec(this);
		}
	}
