package zenroVio;

//Helper class for correctly identifying system types for single types converted from CharArrayList
final class CharArrayList {

	/**
	 * Maps to AcArrayList<Character>, so removeRange treats its end index as inclusive.
	 */
	private AcArrayList<Character> $Alias;

	private CharArrayList() {
	}
}
