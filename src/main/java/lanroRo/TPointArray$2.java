/*
 * Stateless equality callback for TPointArray; it passes clones of both points to
 * TPointArray.EqualItems, and nulls pass through as null.
 */
package lanroRo;

import zenroVio.Point;

final class TPointArray$2 implements OTArrayList.TEqualFunction<Point> {
	public TPointArray$2() {
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TPointArray$2;
	}

	@Override
	public final boolean Invoke(Point item1, Point item2, int itmIndex) {
		return TPointArray.EqualItems((item1 != null ? (Point) item1.clone() : item1),
				(item2 != null ? (Point) item2.clone() : item2), itmIndex);
	}
}
