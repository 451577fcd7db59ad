package zenroVio;

//Helper class for correctly identifying system types for single types converted from BooleanArrayList<T>
final class BooleanArrayList0 {

	/**
	 * Same Java type as BooleanArrayList: AcArrayList<Boolean>, with an inclusive removeRange.
	 */
	private AcArrayList<Boolean> $Alias;

	private BooleanArrayList0() {
	}
}
