/*
 * Stateless equality callback for TObjectArray that forwards each comparison to
 * TObjectArray.EqualItems; any two instances count as equal.
 */
package lanroRo;

import ObjIntf.TObject;

final class TObjectArray$2 implements OTArrayList.TEqualFunction<TObject> {
	public TObjectArray$2() {
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TObjectArray$2;
	}

	@Override
	public final boolean Invoke(TObject item1, TObject item2, int itmIndex) {
		return TObjectArray.EqualItems(item1, item2, itmIndex);
	}
}
