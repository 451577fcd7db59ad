/*
 * Merges two verse lists by walking each through a per-unit index built from a verse table. The
 * constructor turns each verse list into VerseIndex entries. List1Value and List2Value step
 * through those entries and record which entry each returned last. AddNewValue then appends the
 * verse values of the recorded entries: for a negated term only the first list's range is copied,
 * otherwise both ranges are merged into one run without repeats. AddNewValue therefore relies on
 * List1Value and List2Value having been called first.
 */
package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import evvoVio.TVsTable;
import evvoVio.VerseIndex;

public class TBigMergeList extends TMergeList
{
	/**
	 * One entry per unit, in the order VsListToIndexList produced; an entry's firstVsIndex is
	 * where that unit's verses start in fVsList1 (fVsIndex2 works the same way for fVsList2).
	 */
	public AcArrayList<VerseIndex> fVsIndex1;
	public AcArrayList<VerseIndex> fVsIndex2;
	/**
	 * 1-based position of the entry most recently returned by List1Value or List2Value; it stays 0
	 * until then, and getLimits reads it to choose the verse range.
	 */
	public int fTheCount1;
	public int fTheCount2;
	
	public TBigMergeList(TRefList iRefList1, TRefList iRefList2, TVsTable iVsTable,
							boolean iIsFirstList, boolean iIsAnd)
	{
		super(iRefList1, iRefList2, iVsTable, iIsFirstList, iIsAnd);
		VarParameter<Integer> nVsIndex;
		VarParameter<Boolean> error;
		// error starts false, so the first index list is always built; a failure in the first
		// conversion leaves fVsIndex2 null and skips the second conversion.
		nVsIndex = new VarParameter<>(0);
		error = new VarParameter<>(false);
		if (!error.Value)
			fVsIndex1 = new AcArrayList<>();
		else
			fVsIndex1 = null;
		if (!error.Value)
		{
			iVsTable.VsListToIndexList(iIsAnd, fVsList1, fNumList1, fVsIndex1, nVsIndex, error);
			// nVsIndex receives the count from both conversions, so each count must be copied out
			// before the next call overwrites it.
			fNumIndex1 = nVsIndex.Value;
		}
		if (!error.Value)
			fVsIndex2 = new AcArrayList<>();
		else
			fVsIndex2 = null;
		if (!error.Value)
		{
			iVsTable.VsListToIndexList(iIsAnd, fVsList2, fNumList2, fVsIndex2, nVsIndex, error);
			fNumIndex2 = nVsIndex.Value;
		}
		fTheCount1 = 0;
		fTheCount2 = 0;
	}
	
	//
	// Free
	//
	public/*override*/void Free()
	{
		if (fVsIndex1 != null)
		{
			fVsIndex1.clear(); fVsIndex1 = null;
		}
		if (fVsIndex2 != null)
		{
			fVsIndex2.clear(); fVsIndex2 = null;
		}
		super.Free();
	}
	
	//
	// List1Value
	//
	public/*override*/short List1Value(@ValueTypeParameter VarParameter<Integer> iCount)
	{
		// The caller's counter is advanced before the read, so a counter of 0 returns entry 0 and
		// leaves 1 in both iCount and fTheCount1.
		iCount.Value = iCount.Value + 1;
		fTheCount1 = iCount.Value;
		return fVsIndex1.get(iCount.Value - 1).unitNum;
	}
	
	//
	// List2Value
	//
	public/*override*/short List2Value(@ValueTypeParameter VarParameter<Integer> iCount)
	{
		iCount.Value = iCount.Value + 1;
		fTheCount2 = iCount.Value;
		return fVsIndex2.get(iCount.Value - 1).unitNum;
	}
	
	//
	// getLimits
	//
	// Range of verse list positions covered by index entry iCount
	static void getLimits(int iCount, AcArrayList<VerseIndex> theIndex, int maxNIndex, int maxNList,
									@ValueTypeParameter VarParameter<Integer> limit1, @ValueTypeParameter VarParameter<Integer> limit2)
	{
		// Entries are 1-based. With firstVsIndex values 1, 5, 9 and maxNList 12, entry 2 covers
		// positions 5..8 (the next entry's start minus one), and entry 3, the last, runs to 12.
		limit1.Value = theIndex.get(iCount - 1).firstVsIndex;
		if (iCount == maxNIndex)
			limit2.Value = maxNList;
		else
			limit2.Value = theIndex.get(iCount + 1 - 1).firstVsIndex - 1;
	}
	
	//
	// addList1Only
	//
	void addList1Only()
	{
		VarParameter<Integer> limit1, limit2;
		int iVerse;
		limit1 = new VarParameter<>(0); limit2 = new VarParameter<>(0);
		// Uses the entry recorded by List1Value, and both bounds are inclusive.
		getLimits(fTheCount1, fVsIndex1, fNumIndex1, fNumList1, limit1, limit2);
		for (iVerse = limit1.Value; iVerse <= limit2.Value; ++iVerse)
			AppendValue((short) (fVsList1.LongIntAtIndex(iVerse)));
	}
	
	//
	// addWords
	//
	// Appends the words of merge2 while they do not exceed the current word of merge1
	void addWords(VarParameter<VsMergeRec> merge1, VarParameter<VsMergeRec> merge2,
							@ValueTypeParameter VarParameter<Short> lastAddedWd, @ValueTypeParameter VarParameter<Boolean> error)
	{
		boolean greater;
		short theWd;
		greater = true;
		// greater stays true while merge2's current word is no larger than merge1's, or while
		// merge1 is exhausted. The first larger word stops the loop and stays pending for the
		// opposite call. Words not above lastAddedWd are skipped, which drops repeats across the
		// two lists.
		while ((greater && !merge2.Value.done) && !error.Value)
		{
			theWd = merge2.Value.lastWd;
			greater = (merge1.Value.done) || (merge1.Value.lastWd >= theWd);
			if (greater)
			{
				if (theWd > lastAddedWd.Value)
				{
					AppendValue(theWd);
					lastAddedWd.Value = theWd;
				}
				// done is set only after the word at iMax has been consumed, so iMax is inclusive.
				merge2.Value.done = merge2.Value.iCount >= merge2.Value.iMax;
				if (!merge2.Value.done)
				{
					++merge2.Value.iCount;
					merge2.Value.lastWd = (short) (merge2.Value.vsList.LongIntAtIndex(merge2.Value.iCount));
				}
			}
		}
	}
	
	//
	// addBothLists
	//
	void addBothLists()
	{
		VarParameter<Integer> limit1a, limit1b,
				limit2a, limit2b;
		VarParameter<Boolean> error;
		
		VarParameter<Short> lastAddedWd;
		VsMergeRec merge1, merge2;
		
		limit1a = new VarParameter<>(0); limit1b = new VarParameter<>(0);
		limit2a = new VarParameter<>(0); limit2b = new VarParameter<>(0);
		error = new VarParameter<>(false);
		getLimits(fTheCount1, fVsIndex1, fNumIndex1, fNumList1, limit1a, limit1b);
		getLimits(fTheCount2, fVsIndex2, fNumIndex2, fNumList2, limit2a, limit2b);

		merge1 = new VsMergeRec();
		merge1.vsList = fVsList1;
		merge1.iCount = limit1a.Value;
		merge1.iMax = limit1b.Value;
		// An empty range, where iMax is below iCount, starts out done and lastWd is never read.
		merge1.done = merge1.iMax < merge1.iCount;
		if (!merge1.done)
			merge1.lastWd = (short) (merge1.vsList.LongIntAtIndex(merge1.iCount));
		
		merge2 = new VsMergeRec();
		merge2.vsList = fVsList2;
		merge2.iCount = limit2a.Value;
		merge2.iMax = limit2b.Value;
		merge2.done = merge2.iMax < merge2.iCount;
		if (!merge2.done)
			merge2.lastWd = (short) (merge2.vsList.LongIntAtIndex(merge2.iCount));
		
		// Any word above -32767 passes the first greater-than test.
		lastAddedWd = new VarParameter<>((short) -32767);
		
		VarParameter<VsMergeRec> merge1Ref = new VarParameter<>(merge1);
		VarParameter<VsMergeRec> merge2Ref = new VarParameter<>(merge2);
		// The two directions alternate until both ranges are used up. With ranges 3,7 and 3,5,9,
		// the first pass appends 3 from list 2 and skips list 1's 3 as a repeat. Later passes
		// append 5, then 7, then 9, giving 3,5,7,9.
		do
		{
			addWords(merge1Ref, merge2Ref, lastAddedWd, error);
			if (!error.Value)
				addWords(merge2Ref, merge1Ref, lastAddedWd, error);
		} while (!(merge1Ref.Value.done && merge2Ref.Value.done) && !error.Value);
	}
	
	//
	// AddNewValue
	//
	public/*override*/void AddNewValue(short iValue, boolean addingNegative)
	{
		// iValue is not used by this list type
		if (addingNegative)
			addList1Only();
		else
			addBothLists();
	}
	
	//
	// GetMetaClass
	//
	public/*override*/TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}
	
	/**
	 * new_ forwards its arguments to the constructor, so code holding only the metaclass from
	 * GetMetaClass can create a TBigMergeList.
	 */
	static public class MetaClass extends TMergeList.MetaClass
	{
		static public final MetaClass Instance = new MetaClass();
	
		public java.lang.Class ActualType() {
			return TBigMergeList.class;
		}
	
		public Object new_(TRefList iRefList1, TRefList iRefList2, TVsTable iVsTable,
							boolean iIsFirstList, boolean iIsAnd) {
			return new TBigMergeList(iRefList1, iRefList2, iVsTable, iIsFirstList, iIsAnd);
		}
	
		protected MetaClass() {}
	}
}
