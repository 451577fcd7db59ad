package zenroVio;

//Helper class for correctly identifying system types for single types converted from LongIntArrayList
final class LongIntArrayList {

	/**
	 * Maps to AcArrayList<Integer>, so removeRange treats its end index as inclusive.
	 */
	private AcArrayList<Integer> $Alias;

	private LongIntArrayList() {
	}
}
