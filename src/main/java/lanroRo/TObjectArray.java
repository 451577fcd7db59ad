/*
 * Typed list of TObject values built on OTArrayList. Each public method renames a base-list
 * operation and forwards to it, and searches compare items through a TObjectArray$2 callback that
 * ends in __Global.OTEqualObjects. Duplicate and the record-copy methods are built from the add
 * and count operations. The nested MetaClass singleton lets generic code learn the concrete type
 * and build instances with or without a block increment.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.util.ArrayList;

public class TObjectArray extends OTArrayList<TObject> {

	public TObjectArray() {
		this(0);
	}

	// Equality test used by the list when searching for items
	static boolean EqualItems(TObject item1, TObject item2, int itmIndex) {
		return __Global.OTEqualObjects(item1, item2, itmIndex);
	}

	public TObjectArray(int blockIncrement) {
		super(blockIncrement, new TObjectArray$2());
	}

	/**
	 * Builds a new array whose block increment is this array's count. It walks the backing
	 * ArrayList from index 0, appending each element through AddObject, and then sets the copy's
	 * fCount directly to this array's count.
	 */
	public TObjectArray Duplicate() {
		int theI, newI;
		TObjectArray outArray;
		outArray = new TObjectArray(this.fCount);
		newI = fCount;
		theI = 0;
		if (theI <= newI)
			do {
				outArray.AddObject((TObject) ((ArrayList) fArray).get(theI));
			} while (theI++ != newI);
		outArray.fCount = this.fCount;
		return outArray;
	}

	public int NumObjects() {
		return Count();
	}

	public void AddObject(TObject inObj) {
		AddItem(inObj);
	}

	public void InsertObjectAtIndex(TObject inObj, int theIndex) {
		InsertItemAtIndex(inObj, theIndex);
	}

	public void RemoveObject(TObject inObj) {
		RemoveItem(inObj);
	}

	public void RemoveObjectAtIndex(int theIndex) {
		RemoveItemAtIndex(theIndex);
	}

	public void RemoveObjectsAtIndex(int theIndex, int nDelete) {
		RemoveItemsAtIndex(theIndex, nDelete);
	}

	public TObject LastObject() {
		return LastItem();
	}

	public TObject ObjectAtIndex(int theIndex) {
		return ItemAtIndex(theIndex);
	}

	public void SetObjectAtIndex(TObject inObj, int theIndex) {
		SetItemAtIndex(inObj, theIndex);
	}

	public boolean ContainsObject(TObject inObj) {
		return ContainsItem(inObj);
	}

	/**
	 * ContainsItemAtIndex gets a fresh holder seeded with outIndex's current value. Whatever index
	 * the base search leaves in that holder is copied back into outIndex, and the search result is
	 * returned unchanged.
	 */
	public boolean ContainsObjectAtIndex(TObject inObj, int exceptIndex,
			@ValueTypeParameter VarParameter<Integer> outIndex) {
		VarParameter<Integer> lv;
		boolean result;
		lv = new VarParameter<Integer>(Integer.valueOf(outIndex.Value));
		result = ContainsItemAtIndex(inObj, exceptIndex, lv);
		outIndex.Value = lv.Value;
		return result;
	}

	public void ReduceNumObjectsTo(int newCount) {
		ReduceCountTo(newCount);
	}

	/**
	 * Asks for fromArray's whole range, with positions counted from 1 on both sides. It then calls
	 * ReduceNumObjectsTo with fromArray's count, so the two arrays are meant to end up the same
	 * length.
	 */
	public void CopyRecordsFrom(TObjectArray fromArray) {
		CopyRecordsFrom(fromArray, 1, 1, fromArray.NumObjects());
		ReduceNumObjectsTo(fromArray.NumObjects());
	}

	public void CopyRecordsFrom(TObjectArray fromArray, int fromIndex, int toIndex, int nObjects) {
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends OTArrayList.MetaClass<TObject> {
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass() {
		}

		@Override
		public Class ActualType() {
			return TObjectArray.class;
		}

		public Object new__4(int blockIncrement) {
			return new TObjectArray(blockIncrement);
		}

		@Override
		public Object new__2() {
			return new TObjectArray();
		}
	}
}
