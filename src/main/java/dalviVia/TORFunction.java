/*
 * Implements OR. DoFunction and DoHelpsFunction union the second reference list into the first.
 * MergeHits combines two word-hit lists, picking the cheapest route: all words, a plain copy of
 * one side, or a full merge.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import evvoVio.TVsTable;

import p205Version.TRefList;

import jalviVik.THelpsRefList;

public class TORFunction extends TFunction
{
	// dalviVia

	@Override
	public void DoFunction
	   (VarParameter<TRefList> refList,      /* returned refs */
	    VarParameter<TRefList> addList,      /* ref list to be added to returned refs */
	    boolean             forceVerseAnd)     /* not used */
	{
		// A null addList adds nothing. When refList is null, the two are swapped instead of
		// copying entries, so refList takes addList's list and addList is left null.
		if (addList.Value != null)
		{
			if (refList.Value != null)
			{
				(refList.Value).AddRefList(addList.Value);
			}
			else
			{
				TRefList saveList = refList.Value;
				refList.Value = addList.Value;
				addList.Value = saveList;
			}
		}
	} /* DoFunction */

	@Override
	public boolean DoHelpsFunction
	   (VarParameter<THelpsRefList> refList,      /* returned refs */
	    VarParameter<THelpsRefList> addList)      /* ref list to be added to returned refs */
	{
		boolean             hasError = false;

		if (addList.Value != null)
		{
			if (refList.Value != null)
			{
				(refList.Value).AddRefList(addList.Value);
			}
			else
			{
				THelpsRefList saveList = refList.Value;
				refList.Value = addList.Value;
				addList.Value = saveList;
			}
		}
		// hasError is never set here, so the result is always true.
		return !hasError;
	} /* DoHelpsFunction */

	@Override
	public void MergeHits
	   (TWordHit            hitMerge,
	    TWordHit            hit1,
	    TWordHit            hit2,
	    /* returns */  @ValueTypeParameter VarParameter<Boolean>            hasError)
	{
		// Either side holding all words makes the result all words, before any hit list is looked
		// at.
		if (hit1.fHasAll || hit2.fHasAll)
		{
			hitMerge.AddAllWords();
		}
		else
			if ((hit1.getfNHits() == 0) || (hit2.getfNHits() == 0))
			{
				// With one side empty, the other is copied into hitMerge; when both are empty, the
				// empty hit2 is copied.
				if (hit1.getfNHits() == 0)
				{
					VarParameter ref_hasError = new VarParameter(hasError.Value);
					__Global.SetHits(hit2, hitMerge, ref_hasError);
					hasError.Value = (boolean)ref_hasError.Value;
				}
				else
				{
					VarParameter ref_hasError2 = new VarParameter(hasError.Value);
					__Global.SetHits(hit1, hitMerge, ref_hasError2);
					hasError.Value = (boolean)ref_hasError2.Value;
				}
			}
			else
			{
				/* have to do a merge */
				VarParameter ref_hasError3 = new VarParameter(hasError.Value);
				// Only when both sides have hits is the general merge needed, which inserts each
				// hit at its place ordered by hitPos.
				DoGeneralMerge(hitMerge, hit1, hit2, ref_hasError3);
				hasError.Value = (boolean)ref_hasError3.Value;
			}
	} /* MergeHits */

	public TORFunction
	   (short               inScope,
	    TVsTable            inVsTable,
	    short               functionNum)
	{
		super(inScope, inVsTable, functionNum);

	}
	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends dalviVia.TFunction.MetaClass {
		public static final dalviVia.TORFunction.MetaClass Instance = new MetaClass();

		protected MetaClass() {}

		@Override
		public Class ActualType() {
			return dalviVia.TORFunction.class;
		}

		//new constructor
		@Override
		public Object new_(short inScope, TVsTable inVsTable, short functionNum)
		{
			TORFunction created = new TORFunction(inScope,  inVsTable,  functionNum);
			return created;
		};
	};

}
