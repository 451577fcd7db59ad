package zenroVio;

//Helper class for correctly identifying system types for single types converted from LongIntArrayList<T>
final class LongIntArrayList0 {

	/**
	 * Same Java type as LongIntArrayList: AcArrayList<Integer>, with an inclusive removeRange.
	 */
	private AcArrayList<Integer> $Alias;

	private LongIntArrayList0() {
	}
}
