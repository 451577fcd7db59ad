package zenroVio;

//Helper class for correctly identifying system types for single types converted from SInt64ArrayList<T>
final class SInt64ArrayList0 {

	/**
	 * Maps to AcArrayList<Long>, so removeRange treats its end index as inclusive.
	 */
	private AcArrayList<Long> $Alias;

	private SInt64ArrayList0() {
	}
}
