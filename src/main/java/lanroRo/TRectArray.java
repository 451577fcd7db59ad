/*
 * Typed list of zenroVio.Rect values on OTArrayList. Add and set store clones, and equality goes
 * through a TRectArray$2 callback that clones again before __Global.OTEqualRects compares. The
 * nested MetaClass singleton reports the type and builds instances.
 */
package lanroRo;

import ObjIntf.TObject;

import zenroVio.Rect;

public class TRectArray extends OTArrayList<Rect> {

	public TRectArray() {
		this(0);
	}

	// Equality test used by the list when searching for items
	static boolean EqualItems(Rect item1, Rect item2, int itmIndex) {
		return __Global.OTEqualRects((item1 != null ? (Rect) item1.clone() : item1),
				(item2 != null ? (Rect) item2.clone() : item2), itmIndex);
	}

	public TRectArray(int blockIncrement) {
		super(blockIncrement, new TRectArray$2());
	}

	public int NumRects() {
		return Count();
	}

	/**
	 * Stores a clone, so later edits to the caller's Rect do not change the stored item; a null is
	 * stored as null.
	 */
	public void AddRect(Rect inRect) {
		AddItem((inRect != null ? (Rect) inRect.clone() : inRect));
	}

	public Rect RectAtIndex(int theIndex) {
		return ItemAtIndex(theIndex);
	}

	/**
	 * Clones before storing, for the same reason as AddRect.
	 */
	public void SetRectAtIndex(Rect inRect, int theIndex) {
		SetItemAtIndex((inRect != null ? (Rect) inRect.clone() : inRect), theIndex);
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends OTArrayList.MetaClass<Rect> {
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass() {
		}

		@Override
		public Class ActualType() {
			return TRectArray.class;
		}

		public Object new__4(int blockIncrement) {
			return new TRectArray(blockIncrement);
		}

		@Override
		public Object new__2() {
			return new TRectArray();
		}
	}
}
