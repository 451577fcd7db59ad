/*
 * Stateless equality callback for TSInt64Array that forwards each comparison to
 * TSInt64Array.EqualItems.
 */
package lanroRo;

final class TSInt64Array$2 implements OTArrayList.TEqualFunction<Long> {
	public TSInt64Array$2() {
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TSInt64Array$2;
	}

	@Override
	public final boolean Invoke(Long item1, Long item2, int itmIndex) {
		return TSInt64Array.EqualItems(item1, item2, itmIndex);
	}
}
