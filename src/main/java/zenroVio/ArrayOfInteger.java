package zenroVio;

//Helper class for correctly identifying system types for single types converted from ArrayOfInteger
final class ArrayOfInteger {

	/**
	 * Maps to int[], the same Java type as ArrayOfLongInt.
	 */
	private int[] $Alias;

	private ArrayOfInteger() {
	}
}
