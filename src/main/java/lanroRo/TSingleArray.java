/*
 * Typed list of float values on OTArrayList. Each method boxes or unboxes between float and Float
 * and forwards to the matching base-list operation. Searches compare through a TSingleArray$2
 * callback that ends in __Global.OTEqualSingles, and the nested MetaClass singleton reports the
 * type and builds instances.
 */
package lanroRo;

import ObjIntf.TObject;

public class TSingleArray extends OTArrayList<Float> {

	public TSingleArray() {
		this(0);
	}

	// Equality test used by the list when searching for items
	static boolean EqualItems(Float item1, Float item2, int itmIndex) {
		return (__Global.OTEqualSingles(item1, item2, itmIndex));
	}

	public TSingleArray(int blockIncrement) {
		super(blockIncrement, new TSingleArray$2());
	}

	public int NumSingles() {
		return Count();
	}

	public void AddSingle(float inSingle) {
		AddItem(inSingle);
	}

	public void InsertSingleAtIndex(float inSingle, int theIndex) {
		InsertItemAtIndex(inSingle, theIndex);
	}

	/**
	 * A null stored item reads as 0.0F, so callers cannot tell an absent value from a stored zero.
	 */
	public float SingleAtIndex(int theIndex) {
		Float item;
		item = ItemAtIndex(theIndex);
		return item != null ? item.floatValue() : 0.0F;
	}

	public void SetSingleAtIndex(float inValue, int theIndex) {
		SetItemAtIndex(inValue, theIndex);
	}

	/**
	 * Both overloads forward to CopyFromList; the four-argument form also passes the source and
	 * destination offsets.
	 */
	public void CopyFrom(TSingleArray inArray, int numItems) {
		CopyFromList(inArray, numItems);
	}

	public void CopyFrom(TSingleArray inArray, int inOffset, int selfOffset, int numItems) {
		CopyFromList(inArray, inOffset, selfOffset, numItems);
	}

	public void ReduceNumSinglesTo(int newCount) {
		ReduceCountTo(newCount);
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends OTArrayList.MetaClass<Float> {
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass() {
		}

		@Override
		public Class ActualType() {
			return TSingleArray.class;
		}

		public Object new__4(int blockIncrement) {
			return new TSingleArray(blockIncrement);
		}

		@Override
		public Object new__2() {
			return new TSingleArray();
		}
	}
}
