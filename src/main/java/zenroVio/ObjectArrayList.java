package zenroVio;

//Helper class for correctly identifying system types for single types converted from ObjectArrayList
final class ObjectArrayList {

	/**
	 * Maps to AcArrayList<Object>, so removeRange treats its end index as inclusive.
	 */
	private AcArrayList<Object> $Alias;

	private ObjectArrayList() {
	}
}
