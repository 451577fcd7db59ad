/*
 * Typed list of zenroVio.Point values on OTArrayList. Add and set store a clone of the caller's
 * point, and equality goes through a TPointArray$2 callback that clones again before
 * __Global.OTEqualPoints compares. The nested MetaClass singleton reports the type and builds
 * instances.
 */
package lanroRo;

import ObjIntf.TObject;

import zenroVio.Point;

public class TPointArray extends OTArrayList<Point> {

	public TPointArray() {
		this(0);
	}

	// Equality test used by the list when searching for items
	static boolean EqualItems(Point item1, Point item2, int itmIndex) {
		return __Global.OTEqualPoints((item1 != null ? (Point) item1.clone() : item1),
				(item2 != null ? (Point) item2.clone() : item2), itmIndex);
	}

	public TPointArray(int blockIncrement) {
		super(blockIncrement, new TPointArray$2());
	}

	public int NumPoints() {
		return Count();
	}

	/**
	 * Stores a clone, so later edits to the caller's Point do not change the stored item; a null
	 * is stored as null.
	 */
	public void AddPoint(Point inPoint) {
		AddItem((inPoint != null ? (Point) inPoint.clone() : inPoint));
	}

	public Point PointAtIndex(int theIndex) {
		return ItemAtIndex(theIndex);
	}

	/**
	 * Clones before storing, for the same reason as AddPoint.
	 */
	public void SetPointAtIndex(Point inPoint, int theIndex) {
		SetItemAtIndex((inPoint != null ? (Point) inPoint.clone() : inPoint), theIndex);
	}

	public Point LastPoint() {
		return LastItem();
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends OTArrayList.MetaClass<Point> {
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass() {
		}

		@Override
		public Class ActualType() {
			return TPointArray.class;
		}

		public Object new__4(int blockIncrement) {
			return new TPointArray(blockIncrement);
		}

		@Override
		public Object new__2() {
			return new TPointArray();
		}
	}
}
