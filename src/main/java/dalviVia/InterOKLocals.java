/*
 * Holds the state shared by one InterOK call: the owning modifier and the current scan data, which
 * the helpers read and may replace. InterOK copies scanInfo back to its caller when it is done.
 * CheckTaggedWords sorts one position into punctuation or a word and tests words against the tag
 * set and its place limits. CheckCharacters tests a position against the tag set's listed
 * punctuation positions.
 */
package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

final class InterOKLocals	/* Local variables for TInterModifier.InterOK(); */
{
	public TInterModifier self;

	public ScanDataRec scanInfo;

	/**
	 * Entries above 32500 count as punctuation: they only raise nPunct and leave isHit as it was.
	 * An entry of exactly 32767 also sets checkVariant, so the next word is tried at two
	 * positions.
	 */
	public void CheckTaggedWords
	   (/* returns */  @ValueTypeParameter VarParameter<Integer> iWdPos,
	    /* returns */  @ValueTypeParameter VarParameter<Integer> nPunct,
	    /* returns */  @ValueTypeParameter VarParameter<Boolean> checkVariant,
	    /* returns */  @ValueTypeParameter VarParameter<Boolean> isHit,
	    /* returns */  @ValueTypeParameter VarParameter<Boolean> isPunct)
	{
		int                 testPunct;

		testPunct = scanInfo.refHandle.LongIntAtIndex(iWdPos.Value.intValue());
		isPunct.Value = testPunct > 32500;
		if (isPunct.Value.booleanValue())
		{
			checkVariant.Value = testPunct == 32767;
			nPunct.Value = nPunct.Value.intValue() + 1;
		}
		else
		{
			/* now we have a non-punctuation word -- see
				if it is a term of the tag type */
			VarParameter ref_scanInfo = new VarParameter(scanInfo);
			VarParameter ref_isHit = new VarParameter(isHit.Value);
			// CheckTagHit may replace the scan data, so it is passed by reference and stored back
			// into scanInfo.
			__Global.CheckTagHit(self.fTagSet, iWdPos.Value.intValue(), 1, self.fFromVersion, null, ref_scanInfo, ref_isHit);
			isHit.Value = (boolean)ref_isHit.Value;
			scanInfo = (ScanDataRec)ref_scanInfo.Value;
			if (checkVariant.Value.booleanValue())
			{
				// The extra position is used up and counted in nPunct, so the caller's loop skips
				// it and later place numbers stay aligned.
				iWdPos.Value = iWdPos.Value.intValue() + 1;
				nPunct.Value = nPunct.Value.intValue() + 1;
				checkVariant.Value = false;
				if (! isHit.Value.booleanValue())
				{
					VarParameter ref_scanInfo2 = new VarParameter(scanInfo);
					VarParameter ref_isHit2 = new VarParameter(isHit.Value);
					__Global.CheckTagHit(self.fTagSet, iWdPos.Value.intValue(), 1, self.fFromVersion, null, ref_scanInfo2, ref_isHit2);
					isHit.Value = (boolean)ref_isHit2.Value;
					scanInfo = (ScanDataRec)ref_scanInfo2.Value;
				}
			}
			if (isHit.Value.booleanValue())
			{
				if (self.fTagSet.fPlace > 0)
				{
					//   {still have a chance}
					VarParameter ref_isHit3 = new VarParameter(isHit.Value);
					// Place is counted without punctuation: at iWdPos 12 with nPunct 3, place 9 is
					// checked.
					self.CheckInterPlace(iWdPos.Value - nPunct.Value, ref_isHit3);
					isHit.Value = (boolean)ref_isHit3.Value;
				}
			}
		} /* else punct */
	} /* CheckTaggedWords */

	/**
	 * Hits only when some listed punctuation position, less clauseFieldOffset, equals iWdPos; an
	 * entry of 20 with offset 5 matches iWdPos 15. No entries, or only null ones, give no hit, and
	 * fIsNot on the punctuation-field tag inverts the answer. iWdPos and nPunct come back
	 * unchanged.
	 */
	public void CheckCharacters
	   (/* returns */  @ValueTypeParameter VarParameter<Integer> iWdPos,
	    /* returns */  @ValueTypeParameter VarParameter<Integer> nPunct,
	    /* returns */  @ValueTypeParameter VarParameter<Boolean> isHit)
	{
		int                 iPunct;      /* 1 to numPunct */
		Integer     thisPunct;

		isHit.Value = self.fTagSet.getfNumPunct() > 0;
		if (isHit.Value.booleanValue())
		{
			isHit.Value = false;
			for (iPunct = 0; !((iPunct >= self.fTagSet.getfNumPunct()) || (isHit.Value.booleanValue())); )
			{
				iPunct++;
				thisPunct = self.fTagSet.fPunctWdPos.get(iPunct - 1);
				Integer offsetValue;
				if (thisPunct != null)
				{
					offsetValue = thisPunct - scanInfo.clauseFieldOffset;
				} else {
					offsetValue = null;
				}
				isHit.Value = (offsetValue != null && iWdPos.Value.intValue() == offsetValue.intValue());
			} /* while iPunct */
		}
		if (self.fTagSet.fTheTag_0Base[self.fTagSet.fPunctField - 1].fIsNot)
			isHit.Value = ! isHit.Value;

	} /* CheckCharacters */



}
