package zenroVio;

//Helper class for correctly identifying system types for single types converted from DoubleArrayList<T>
final class DoubleArrayList0 {

	/**
	 * Maps to AcArrayList<Double>, so removeRange treats its end index as inclusive.
	 */
	private AcArrayList<Double> $Alias;

	private DoubleArrayList0() {
	}
}
