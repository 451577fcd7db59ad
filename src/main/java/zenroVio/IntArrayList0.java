package zenroVio;

//Helper class for correctly identifying system types for single types converted from IntArrayList<T>
final class IntArrayList0 {

	/**
	 * Same Java type as INTArrayList: AcArrayList<Short>, with an inclusive removeRange.
	 */
	private AcArrayList<Short> $Alias;

	private IntArrayList0() {
	}
}
