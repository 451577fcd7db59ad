/*
 * Holds two int fields, v and h, copied field by field. Rect keeps its corners as Points and reads
 * and writes these fields.
 */
package zenroVio;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class Point implements Cloneable {
	public int v;
	public int h;

	public Point(Point value) {
		v = value.v;
		h = value.h;
	}

	public Point() {
	}

	@Override
	@ReadOnlyMethod
	public Object clone() {
		return new Point(this);
	}

}
