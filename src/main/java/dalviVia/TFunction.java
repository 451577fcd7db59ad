package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import evvoVio.TVsTable;

import p205Version.TRefList;

import jalviVik.THelpsRefList;

/**
 * Base for the parse functions that combine two reference or hit lists. This class does nothing
 * with them; subclasses override the Do... methods and MergeHits.
 */
public class TFunction extends TObject
{
	// dalviVia
	public short               fFunctionNum;
	public short               fScope;
	public TVsTable            fVsTable;      /* the reference system version */
	public boolean             fIsAnd;        /* whether standard and */


	public TFunction
	   (short               inScope,
	    TVsTable            inVsTable,
	    short               functionNum)
	{
		super();

		fFunctionNum = (short)functionNum;
		fScope       = (short)inScope;
		fVsTable     = inVsTable;
		fIsAnd       = false;
	} /* Create */

	/**
	 * The base version leaves both lists untouched.
	 */
	public void DoFunction
	   (VarParameter<TRefList> refList,      /* returned refs */
	    VarParameter<TRefList> addList,      /* ref list to be added to returned refs */
	    boolean             forceVerseAnd)  /* force verse and for standard and */
	{
	} /* DoFunction */

	/**
	 * The base version leaves both lists untouched and always reports success.
	 */
	public boolean DoHelpsFunction
	   (VarParameter<THelpsRefList> refList,      /* returned refs */
	    VarParameter<THelpsRefList> addList)      /* ref list to be added to returned refs */
	{
		return true;
	} /* DoHelpsFunction */

	public boolean DoFieldHelpsFunction
	   (VarParameter<THelpsRefList> refList,      /* returned refs */
	    VarParameter<THelpsRefList> addList,      /* ref list to be added to returned refs */
	    short               fieldPos1,       /* left field position */
	    short               fieldPos2)       /* right field position */
	{
		return true;
	} /* DoFieldHelpsFunction */

	/**
	 * The base version only clears hasError and leaves hitMerge unchanged.
	 */
	public void MergeHits
	   (TWordHit            hitMerge,
	    TWordHit            hit1,
	    TWordHit            hit2,
	    /* returns */  @ValueTypeParameter VarParameter<Boolean>            hasError)
	{
		hasError.Value = false;
		/* do nothing, overridden by subclass */
	}

	/**
	 * Does nothing at all if hasError is already set, so an earlier failure passes straight
	 * through. mergeNew writes into hitMerge's own fHits list, so merged results land in hitMerge.
	 */
	public void InitMerge
	   (/* returns */  @ValueTypeParameter VarParameter<MergeHitList> merge1,       /* two lists beg merged */
	    /* returns */  @ValueTypeParameter VarParameter<MergeHitList> merge2,
	    /* returns */  @ValueTypeParameter VarParameter<MergeHitList> mergeNew,     /* new list for merged results */
	    TWordHit            hitMerge,    /* the hit object for the total list */
	    TWordHit            hit1,        /* the hit objects for input lists */
	    TWordHit            hit2,
	    /* returns */  @ValueTypeParameter VarParameter<Boolean>       hasError)
	{
		/* initializes the two lists going into the merge and
		   the merged list for the result. */

		if ((hasError.Value))
			return;

		/* init the sublists */
		hitMerge.fHasAll = false;
		merge1.Value.pHits = hit1.fHits;
		merge1.Value.setiCount(1);
		merge1.Value.iMax = hit1.getfNHits();
		// An input list with no hits starts out done, and its lastHit is left unset.
		merge1.Value.done = (hit1.getfNHits() == 0);
		if (!(merge1.Value.done))
		{
			merge1.Value.lastHit = hit1.fHits.get(merge1.Value.getiCount() - 1);
		}
		merge2.Value.pHits = hit2.fHits;
		merge2.Value.setiCount(1);
		merge2.Value.iMax = hit2.getfNHits();
		merge2.Value.done = (hit2.getfNHits() == 0);
		if (!(merge2.Value.done))
		{
			merge2.Value.lastHit = hit2.fHits.get(merge2.Value.getiCount() - 1);
		}

		/* init the total object */
		mergeNew.Value.pHits = hitMerge.fHits;
		// The result list starts out empty; lastHit gets a very low position and a zero delta.
		mergeNew.Value.iMax = 0;
		mergeNew.Value.done = false;
		mergeNew.Value.lastHit.hitPos = -1073741823;
		mergeNew.Value.lastHit.deltaHit = 0;
	} /* InitMerge */

	/**
	 * Removes neighbouring hits that share hitPos, deltaHit and the first nullTypes byte, compared
	 * as unsigned. Only neighbours are compared, so all duplicates go only if equal hits sit side
	 * by side, as in a list sorted by position. With zero or one hit there is nothing to compare.
	 */
	public void FixHitMerge
	   (TWordHit            hitMerge,    /* the hit object for the total list */
	    MergeHitList        mergeNew,    /* new list for merged results */
	    /* returns */  @ValueTypeParameter VarParameter<Boolean>       hasError)
	{
		int                 iPlace;

		//   {Clean up the merge}

		if (hitMerge.getfNHits() <= 1)
		{
			return;
		}

		//   {Remove adjacent duplicate hits}
		for (iPlace = hitMerge.getfNHits() - 1; iPlace >= 1; iPlace--)
		{
			// The walk runs from the end toward the start, so a removal never shifts entries that
			// are still to be checked. Example: positions [5,5,7]. iPlace 2 compares 5 with 7 and
			// keeps both. iPlace 1 compares 5 with 5 and drops index 0.
			if ((hitMerge.fHits.get(iPlace - 1).hitPos == hitMerge.fHits.get(iPlace + 1 - 1).hitPos) && (hitMerge.fHits.get(iPlace - 1).deltaHit == hitMerge.fHits.get(iPlace + 1 - 1).deltaHit) && ((hitMerge.fHits.get(iPlace - 1).nullTypes_0Base[0] & 0xff) == (hitMerge.fHits.get(iPlace + 1 - 1).nullTypes_0Base[0] & 0xff)))
			{
				hitMerge.fHits.remove(new int[]{iPlace - 1});
			}
		}

	} /* FixHitMerge */


	public void DoGeneralMerge
	   (TWordHit            hitMerge,    /* result */
	    TWordHit            hit1,
	    TWordHit            hit2,
	    /* returns */  @ValueTypeParameter VarParameter<Boolean>            hasError)
	{
		MergeHitList        merge1;
		MergeHitList        mergeNew;
		MergeHitList        merge2;

		merge1 = new MergeHitList();
		merge2 = new MergeHitList();
		mergeNew = new MergeHitList();

		VarParameter ref_merge1 = new VarParameter(merge1);
		VarParameter ref_merge2 = new VarParameter(merge2);
		VarParameter ref_mergeNew = new VarParameter(mergeNew);
		// hasError goes in through this holder, so InitMerge's early return sees an error the
		// caller already had.
		VarParameter ref_hasError = new VarParameter(hasError.Value);
		InitMerge(ref_merge1, ref_merge2, ref_mergeNew, hitMerge, hit1, hit2, ref_hasError);
		merge1 = (MergeHitList)ref_merge1.Value;
		merge2 = (MergeHitList)ref_merge2.Value;
		mergeNew = (MergeHitList)ref_mergeNew.Value;
		hasError.Value = (boolean)ref_hasError.Value;

		// The first list is inserted before the second. Because inserts go after equal positions,
		// a hit from hit1 comes before a hit from hit2 at the same hitPos.
		if (!(hasError.Value))
		{
			addInPlace((merge1!=null ? (MergeHitList)merge1.clone() : merge1), (mergeNew!=null ? (MergeHitList)mergeNew.clone() : mergeNew));
			addInPlace((merge2!=null ? (MergeHitList)merge2.clone() : merge2), (mergeNew!=null ? (MergeHitList)mergeNew.clone() : mergeNew));
		}
	} /* DoGeneralMerge */

	/**
	 * Returns the index just after the last hit whose hitPos is less than or equal to iPos, so
	 * equal positions keep the order they were inserted in. Example: positions [3,5,5,9] and iPos
	 * 5 give 3. An empty list gives 0.
	 */
	static int getInsertPosition(int iPos, MergeHitList mergeNew) {
		int iWhich;
		int iMax;

		iWhich = 0;
		iMax = mergeNew.pHits.size() - 1;

		while ((iWhich <= iMax) && (iPos >= mergeNew.pHits.get(iWhich).hitPos)) {
			iWhich++;
		}
		return iWhich;
	}


	/**
	 * Inserts each hit of mergeIn at its ordered place by position. Afterwards lastHit is the
	 * final entry, if there is one, and iMax is the entry count.
	 */
	void addInPlace(MergeHitList mergeIn, MergeHitList mergeNew) {
		int iPos;
		int  iWhich;
		int  iMax;

		//   {Merges one group, starting at merge-in, into merge-to}

		iWhich = 0;
		iMax = mergeIn.pHits.size() - 1;

		for (; iWhich <= iMax; iWhich++) {
			iPos = getInsertPosition(mergeIn.pHits.get(iWhich).hitPos, (mergeNew!=null ? (MergeHitList)mergeNew.clone() : mergeNew));
			mergeNew.pHits.add(iPos, mergeIn.pHits.get(iWhich));
		} /* while */

		//   {Get the last hit position}

		if (mergeNew.pHits.size() > 0)
			mergeNew.lastHit = mergeNew.pHits.get(mergeNew.pHits.size()-1);
		mergeNew.iMax = mergeNew.pHits.size();
	} /* addInPlace */

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends TObject.MetaClass {
		public static final dalviVia.TFunction.MetaClass Instance = new MetaClass();

		protected MetaClass() {}

		@Override
		public Class ActualType() {
			return dalviVia.TFunction.class;
		}

		public Object new_(short inScope, TVsTable inVsTable, short functionNum) {
			return new TFunction((short)inScope, inVsTable, (short)functionNum);
		}

	};

}
