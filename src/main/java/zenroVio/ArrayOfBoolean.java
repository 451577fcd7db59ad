package zenroVio;

//Helper class for correctly identifying system types for single types converted from ArrayOfBoolean
final class ArrayOfBoolean {

	/**
	 * Marker only: maps this name to a plain boolean array.
	 */
	private boolean[] $Alias;

	private ArrayOfBoolean() {
	}
}
