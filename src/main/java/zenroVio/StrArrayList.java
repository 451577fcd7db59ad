package zenroVio;

//Helper class for correctly identifying system types for single types converted from StrArrayList
final class StrArrayList {

	/**
	 * Maps to AcArrayList<String>, so removeRange treats its end index as inclusive.
	 */
	private AcArrayList<String> $Alias;

	private StrArrayList() {
	}
}
