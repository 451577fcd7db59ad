package p205Version;

import ObjIntf.TObject;

import zenroVio.AcArrayList;

import evvoVio.TProtoVersion;
import evvoVio.TVsTable;
import evvoVio.VerseGroup;

/**
 * Verse reference list. When fHasAllRefs is set the list stands for every verse of its version,
 * and fTheRefs is not used for the count or the values.
 */
public class TRefList extends TProtoRefList // TRefList
{
	public void ITRefList(TVersion theFromVersion)
	{
		ITProtoRefList(theFromVersion,true,false);
	}	
	
	/**
	 * Null when the from-version is not a TVersion.
	 */
	public TVersion FromVersion()
	{
		TVersion Result;
		
		TProtoVersion fFromVersion = this.fFromVersion;
		
		Result = !(fFromVersion instanceof TVersion)? null:(TVersion) fFromVersion;
		
		return Result;
	}	
	
	/**
	 * With fHasAllRefs the count is the verse count of the version's text list, or of its display
	 * when there is no text list.
	 */
	@Override
	public int GetNumRefs()
	{
		int Result;
		
		if (fHasAllRefs)
		{
			TVersion aFromVersion = FromVersion();
			
			if (aFromVersion.fTextList == null)
				Result = aFromVersion.fTheDisplay.fNVerses;
			else
				Result = aFromVersion.fTextList.fNVerses;
		}
		else
		{
			Result = fNumRefs;
		}
		
		return Result;		
	}
	
	@Override
	public long GetRefListValue(int index, boolean removeOffset)
	{
		long Result;

		Result = GetVsNumber(index);
		
		return Result;		

	}	
	
	//GetVerseNumber
	
	public int GetVsNumber(int index)
	{
		int Result = 0;
		
		if (fHasAllRefs)
		{
			Result = index - 32767;
		}
		else
		{
			
			if (index < 1 || index > fNumRefs)
				return 0;
	
			Result = fTheRefs.LongIntAtIndex(index);
		}
		
		return Result;
	}	
	
	/**
	 * Copies the flags and only the first fNumRefs refs of fromRefList.
	 */
	public void CopyRefList(TRefList fromRefList)
	{
		fNumRefs = fromRefList.fNumRefs;
		fFromVersion = fromRefList.fFromVersion;
		
		fHasAllRefs = fromRefList.fHasAllRefs;
		fHasACommon = fromRefList.fHasACommon;
		fIsFilledFromRange = fromRefList.fIsFilledFromRange;
		fHasOutOfOrderRefs = fromRefList.fHasOutOfOrderRefs;
		
		fTheRefs.CopyFrom(fromRefList.fTheRefs,fromRefList.fNumRefs);
	}
	
	/**
	 * Intersects this list with refList, or, with isNeg, takes refList's refs out of this list. A
	 * list with no refs but fHasACommon stands for everything.
	 */
	public void CommonRefList(TRefList refList, short theScope, TVsTable theVsTable,
			boolean isNeg, boolean forceVerseAnd)
	{
		// compare verse by verse only when neither list stands for all verses
		boolean gotOne = !(fHasAllRefs || refList.fHasAllRefs);
		
	  if (!gotOne)
	  {
			if (isNeg)
			{
				if (refList.fHasAllRefs)
					ClearRefList(false);
				else if (refList.fNumRefs > 0 || refList.fHasACommon)
				{
					// fill in every verse so the other list's refs can be taken out one by one
					__Global.FillAllVersesInList(this);
					gotOne = true;
				}
			}
			else
			{
				// and
				
				if (refList.fHasAllRefs || 
						fHasAllRefs && refList.fHasACommon)
				{
					// do nothing in either case; one is all refs and one is inside of that
				}
				else
					CopyRefList(refList);
			}
			
			// Cleared here; it is set again below only when refList carries it.
			fHasACommon = false;
	  }
	  
		if (gotOne)
		{
			if (fNumRefs == 0 && fHasACommon)
			{
				// this list stands for everything; take the refs of the other list
				if (!isNeg)
					AddRefList(refList);
			}
			else if (fNumRefs <= 0)
			{
				// nothing to do; nothing from this is in other list
			}
			else if (refList.fNumRefs == 0 && (refList.fHasACommon || isNeg))
			{
				// nothing to (de)do; all from this are in (out of) other list
			}
			else if (refList.fNumRefs == 0) // here !refList.fHasACommon && !isNeg
			{
				// nothing from this is in the other list
				ClearRefList(false);
			}
			else
			{
				// refs from both of refLists
				
				TMergeList aMerge;
				
				// theScope 0 or forceVerseAnd selects the verse-by-verse merge; theScope 2 sets
				// the last constructor flag.
				if (theScope == 0 || forceVerseAnd)
					aMerge = new TMergeList(this,refList,theVsTable,isNeg,theScope == 2);
				else			
					aMerge = new TBigMergeList(this,refList,theVsTable,isNeg,
							                       theScope == 2);
				
				aMerge.DoMerge();
				
				aMerge.Free();
			}
			
			if (refList.fHasACommon)
				fHasACommon = true;
		}
	}	

	/**
	 * Keeps only the refs that lie inside the verse groups and compacts them to the front in
	 * place. The scan assumes refs sorted ascending and groups in ascending order. With no groups
	 * or no refs the list is left as it is.
	 */
	public void ClipToRange(short nVGroup, AcArrayList<VerseGroup> theVGroup)
	{
		int vGInd;
		int vsToGoTo;
		int vsToGoFrom;
		int newRefIndex;
		int numToMove;
		int refIndex;
		int j;
		int m;
		boolean allDone;
		boolean doChkVs;
		boolean doChkVs2;
		
		if (fHasAllRefs && nVGroup > 0) 
			__Global.FillAllVersesInList(this); // fill in every verse so the list can be clipped
		
		newRefIndex = 0;
		vGInd = 0;
		refIndex = 1;
		allDone = nVGroup == 0 || fNumRefs == 0;
		
		while (!allDone)
		{
			vGInd++;
			
			do // repeat until vsToGoTo >= firstVs of the group or refIndex > fNumRefs
			{
				vsToGoTo = (int) fTheRefs.LongIntAtIndex(refIndex);
				
				doChkVs = vsToGoTo >= theVGroup.get(vGInd-1).firstVs;
				
				if (!doChkVs)
					refIndex++;
			}
			while (!(doChkVs || refIndex > fNumRefs));
			
			if (doChkVs)
				doChkVs = vsToGoTo <= theVGroup.get(vGInd-1).lastVs + 1; // check if empty!
			
			if (doChkVs)
			{
				j = refIndex;
				
				do // find the end of this group's entries
				{
					vsToGoFrom = (int) fTheRefs.LongIntAtIndex(j);
					
					doChkVs2 = vsToGoFrom > theVGroup.get(vGInd-1).lastVs;
					
					if (!doChkVs2)
						j++;
				}
				while (!(doChkVs2 || j > fNumRefs));
				
				allDone = j > fNumRefs;
				
				// j now points at the last ref not past lastVs. When the first candidate is
				// lastVs+1 this gives refIndex-1, so nothing is kept for the group.
				j--;
				
				// Example: with 2 refs already kept and this group's refs at 5..7, they are copied
				// to slots 3..5.
				if (refIndex > newRefIndex + 1) /* need to move stuff up */
				{
					numToMove = j - refIndex;
					
					m = 0;
					if (m <= numToMove)
					{
						numToMove++;
						do
						{
							fTheRefs.SetLongIntAtIndex( 
								fTheRefs.LongIntAtIndex(refIndex + m),newRefIndex + 1 + m);
						}
						while (!(++m == numToMove));
					}
				}
				newRefIndex += j - refIndex + 1;
				refIndex = j + 1;
			}
			
			if (!allDone)
				allDone = vGInd >= nVGroup || refIndex > fNumRefs;
		};
		
		if (nVGroup > 0 && newRefIndex < fNumRefs)
		{
			fNumRefs = newRefIndex;
			fTheRefs.ReduceNumLongIntsTo(newRefIndex); // drop the entries past the kept ones
		}
	}
	
	@Override
	public TObject.MetaClass GetMetaClass() 
	{
        return MetaClass.Instance; 
	}
	
	public static class MetaClass extends TProtoRefList.MetaClass {
		
		public final static MetaClass Instance = new MetaClass();

		@Override
		public Class ActualType()
		{
			return TRefList.class; 
		}
		
		protected MetaClass ()	
		{
		}	

		@Override
		public Object new__2()
		{
			return new TRefList();
		}
	}	
}
