/*
 * Stateless equality callback for TSingleArray that forwards each comparison to
 * TSingleArray.EqualItems.
 */
package lanroRo;

final class TSingleArray$2 implements OTArrayList.TEqualFunction<Float> {
	public TSingleArray$2() {
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TSingleArray$2;
	}

	@Override
	public final boolean Invoke(Float item1, Float item2, int itmIndex) {
		return TSingleArray.EqualItems(item1, item2, itmIndex);
	}
}
