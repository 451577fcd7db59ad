/*
 * Holds four int edges, and nothing enforces any ordering between them. clone goes through the
 * copy constructor; every field is a primitive, so the copy is fully independent.
 */
package zenroVio;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class OTRect implements Cloneable {
	public int leftL;
	public int rightL;
	public int topL;
	public int bottomL;

	public OTRect(OTRect value) {
		leftL = value.leftL;
		rightL = value.rightL;
		topL = value.topL;
		bottomL = value.bottomL;
	}

	public OTRect() {
	}

	@Override
	@ReadOnlyMethod
	public Object clone() {
		return new OTRect(this);
	}

}
