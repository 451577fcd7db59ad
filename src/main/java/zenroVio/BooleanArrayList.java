package zenroVio;

//Helper class for correctly identifying system types for single types converted from BooleanArrayList
final class BooleanArrayList {

	/**
	 * Maps to AcArrayList<Boolean>, so removeRange treats its end index as inclusive.
	 */
	private AcArrayList<Boolean> $Alias;

	private BooleanArrayList() {
	}
}
