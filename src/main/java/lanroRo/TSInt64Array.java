/*
 * Typed list of 64-bit integers on OTArrayList. Each method boxes or unboxes between long and Long
 * and forwards to the matching base-list operation. Searches compare through a TSInt64Array$2
 * callback that ends in __Global.OTEqualSInt64s, and the nested MetaClass singleton reports the
 * type and builds instances.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class TSInt64Array extends OTArrayList<Long> {

	public TSInt64Array() {
		this(0);
	}

	// Equality test used by the list when searching for items
	static boolean EqualItems(Long item1, Long item2, int itmIndex) {
		return (__Global.OTEqualSInt64s(item1, item2, itmIndex));
	}

	public TSInt64Array(int blockIncrement) {
		super(blockIncrement, new TSInt64Array$2());
	}

	public int NumSInt64s() {
		return Count();
	}

	public void AddSInt64(long inSInt64) {
		AddItem(inSInt64);
	}

	public void InsertSInt64AtIndex(long inSInt64, int iIndex) {
		InsertItemAtIndex(inSInt64, iIndex);
	}

	public void RemoveSInt64AtIndex(int iIndex) {
		RemoveItemAtIndex(iIndex);
	}

	public void ReduceNumSInt64sTo(int newCount) {
		ReduceCountTo(newCount);
	}

	/**
	 * A null stored item reads as 0, so callers cannot tell an absent value from a stored 0.
	 */
	public long LastSInt64() {
		Long item;
		item = LastItem();
		return item != null ? item.longValue() : 0L;
	}

	/**
	 * A null item reads as 0, as in LastSInt64.
	 */
	public long SInt64AtIndex(int iIndex) {
		Long item;
		item = ItemAtIndex(iIndex);
		return item != null ? item.longValue() : 0L;
	}

	public void SetSInt64AtIndex(long inSInt64, int iIndex) {
		SetItemAtIndex(inSInt64, iIndex);
	}

	public boolean ContainsSInt64(long inSInt64) {
		return ContainsItem(inSInt64);
	}

	/**
	 * The base search gets a fresh holder seeded with outIndex's current value. The index it
	 * leaves there is copied back into outIndex, and the search result is returned unchanged.
	 */
	public boolean ContainsSInt64AtIndex(long inSInt64, int exceptIndex,
			@ValueTypeParameter VarParameter<Integer> outIndex) {
		VarParameter<Integer> lv;
		boolean result;
		lv = new VarParameter<Integer>(Integer.valueOf(outIndex.Value));
		result = ContainsItemAtIndex(inSInt64, exceptIndex, lv);
		outIndex.Value = lv.Value;
		return result;
	}

	/**
	 * Both overloads forward to CopyFromList; the four-argument form also passes the source and
	 * destination offsets.
	 */
	public void CopyFrom(TSInt64Array inArray, int numItems) {
		CopyFromList(inArray, numItems);
	}

	public void CopyFrom(TSInt64Array inArray, int inOffset, int selfOffset, int numItems) {
		CopyFromList(inArray, inOffset, selfOffset, numItems);
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends OTArrayList.MetaClass<Long> {
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass() {
		}

		@Override
		public Class ActualType() {
			return TSInt64Array.class;
		}

		public Object new__4(int blockIncrement) {
			return new TSInt64Array(blockIncrement);
		}

		@Override
		public Object new__2() {
			return new TSInt64Array();
		}
	}
}
