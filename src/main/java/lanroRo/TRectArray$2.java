/*
 * Stateless equality callback for TRectArray; it passes clones of both rectangles to
 * TRectArray.EqualItems, and nulls pass through.
 */
package lanroRo;

import zenroVio.Rect;

final class TRectArray$2 implements OTArrayList.TEqualFunction<Rect> {
	public TRectArray$2() {
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TRectArray$2;
	}

	@Override
	public final boolean Invoke(Rect item1, Rect item2, int itmIndex) {
		return TRectArray.EqualItems((item1 != null ? (Rect) item1.clone() : item1),
				(item2 != null ? (Rect) item2.clone() : item2), itmIndex);
	}
}
