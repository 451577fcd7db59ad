/*
 * Holds two int fields, hL and vL. clone builds a new instance through the copy constructor, so
 * changes to the copy never reach the source.
 */
package zenroVio;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class OTPoint implements Cloneable {
	public int hL;
	public int vL;

	public OTPoint(OTPoint value) {
		hL = value.hL;
		vL = value.vL;
	}

	public OTPoint() {
	}

	@Override
	@ReadOnlyMethod
	public Object clone() {
		return new OTPoint(this);
	}

}
