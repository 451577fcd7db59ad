package zenroVio;

//Helper class for correctly identifying system types for single types converted from ArrayOfChar
final class ArrayOfChar {

	/**
	 * Marker only: maps this name to a plain char array.
	 */
	private char[] $Alias;

	private ArrayOfChar() {
	}
}
