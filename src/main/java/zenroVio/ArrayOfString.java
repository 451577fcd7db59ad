package zenroVio;

//Helper class for correctly identifying system types for single types converted from ArrayOfString
final class ArrayOfString {

	/**
	 * Marker only: maps this name to a plain String array.
	 */
	private String[] $Alias;

	private ArrayOfString() {
	}
}
