package zenroVio;

//Helper class for correctly identifying system types for single types converted from INTArrayList
final class INTArrayList {

	/**
	 * Maps to AcArrayList<Short>, so elements are 16-bit and removeRange is inclusive.
	 */
	private AcArrayList<Short> $Alias;

	private INTArrayList() {
	}
}
