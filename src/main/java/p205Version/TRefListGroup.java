/*
 * Keeps a 1-based list of 64-bit values sorted and offset by 32767, built from the refs of
 * reference lists. InsertMark adds a value in order unless it is already present. GetNextIndex
 * finds the first slot holding a value at or past a mark. The copy methods rebuild the list from a
 * ref list, and FillFromUserHitRefList stores positions looked up in another list.
 */
package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TSInt64Array;

public class TRefListGroup extends TSInt64Array // TRefListGroup
{		
		
	/**
	 * Scans from the front for the first value at or above theMark; an equal value means nothing
	 * is added. For list [3,7] and mark 5, i stops at 2 and 5 goes in before 7, giving [3,5,7].
	 * For mark 9 nothing is found, so i becomes 3 and 9 is appended.
	 */
	public void InsertMark(long theMark, @ValueTypeParameter VarParameter<Boolean> newItemAdded)
	{
	var found = false;
	int i = 0;
	
	while (i < NumSInt64s() && !found)
	{
	  i++;
	  
	  found = SInt64AtIndex(i) >= theMark;
	}
	 
	if (found)
	  newItemAdded.Value = SInt64AtIndex(i) > theMark;
	else
	  {
	  newItemAdded.Value = true;
	  i++;
	  }
	  
	if (newItemAdded.Value)
		InsertSInt64AtIndex(theMark,i);
	}
	
	/**
	 * index ends as the 1-based slot of the first value at or above theMark, or 0 when every value
	 * is below it.
	 */
	public void GetNextIndex( long theMark,
                           	@ValueTypeParameter VarParameter<Integer> index)
  {
  var found = false;
  int i = 0;
  
  index.Value = 0;
  
  while ((i < NumSInt64s()) && !found)
    {
	i++;
    
	found = (SInt64AtIndex(i) >= theMark);
    }
    
  if (found)
    index.Value = i; 
  }	
	
	
	
	public void CopyFromRefList(TProtoRefList theRefList)
	{
		
		Clear();
		
		if (theRefList.fIsParagraphList)
		{
		  // Subtracting -32767 adds 32767 to each ref, so a ref of 5 is stored as 32772.
		  for (int i = 1; i <= theRefList.fNumRefs; i++) 
		  AddSInt64(theRefList.fTheParagraphs.SInt64AtIndex(i) - (-32767));
		}
		else
		{
		for (int i = 1; i <= theRefList.fNumRefs; i++) 
		  {
		  AddSInt64(theRefList.fTheRefs.LongIntAtIndex(i) - (-32767));
	      } 
		}
	}		
		
  public void CopyFromVerseRefList(TRefList theVsRefList, boolean fromRefSearch)
  {
	long theValue;
	  boolean isOK;
	  int i, j;
	  
	  Clear();
	  
	  // copy the verse refs into the list, keeping it sorted
	  for (j = 1; j<=theVsRefList.fNumRefs; j++)
	    { 
	    theValue = theVsRefList.fTheRefs.LongIntAtIndex(j);
		
		// Each new value is appended and then swapped down until the one before it is not larger,
		// so the list stays sorted after every step.
		AddItem(theValue - (-32767));
		if (j > 1)
		{
		 i = j;
	     isOK = SInt64AtIndex(i) < SInt64AtIndex(i - 1);
	    
	     while (isOK)
		   {
	       theValue = SInt64AtIndex(i);
		   SetSInt64AtIndex(SInt64AtIndex(i - 1), i);
	       SetSInt64AtIndex(theValue, i - 1);
		   i--;
		   isOK = (i > 1);
		   if (isOK)
		     isOK = (SInt64AtIndex(i) < SInt64AtIndex(i - 1));
		   }
		  }
		}
	
	if (fromRefSearch)
      {
	  // Walks from the end so that a removal does not shift the slots still to be checked.
	  for (j = theVsRefList.fNumRefs; j >= 2; j--)
	    {
	    if (SInt64AtIndex(j) - 1 == SInt64AtIndex(j - 1)) /* drop a ref that directly follows the one before */
		  RemoveSInt64AtIndex(j);
	    }
      }
	}	  
	
	public void FillFromUserHitRefList(TProtoRefList hitsRefList,
								  TProtoRefList refList
								  )
	 // stores, for each hit, its index in refList, or 0 where the hit is not found there
	{
	int index;
	int numHits;
	long aRef;
	boolean found;
	
	index = 0;
	numHits = hitsRefList.GetNumRefs();
	Clear();
	 
	  for (int i = 1; i <= numHits; i++)
	    {
	    
	    // The hit value is cast to short before it is looked up.
	    aRef = (short) hitsRefList.GetRefListValue(i,true);
		
		// The index from the previous hit is passed in as the starting value of the lookup.
		VarParameter<Integer> foundIndex = new VarParameter<Integer>(index);
		found = refList.RefNumFound(aRef,foundIndex);
		index = foundIndex.Value;
	   
		if (!found)
		  index = 0;
		
		AddSInt64(index);
		}
	}		
		
	public TRefListGroup() { super(); }
	
	public TRefListGroup(int blockIncrement) { super(blockIncrement); }
	
	
	@Override
	public TObject.MetaClass GetMetaClass() 
	{
        return MetaClass.Instance; 
	}
	
	public static class MetaClass extends TSInt64Array.MetaClass {
		
		public final static MetaClass Instance = new MetaClass();

		@Override
		public Class ActualType()
		{
			return TRefListGroup.class; 
		}
		
		protected MetaClass ()	
		{
		}
		
		@Override
		public Object new__2()
		{
			return new TRefListGroup();
		}
		
		@Override
		public Object new__4(int blockIncrement)
		{
			return new TRefListGroup(blockIncrement);
		}
	}	
	}
