package zenroVio;

//Helper class for correctly identifying system types for single types converted from ArrayOfLongInt
final class ArrayOfLongInt {

	/**
	 * Maps to int[], the same Java type as ArrayOfInteger.
	 */
	private int[] $Alias;

	private ArrayOfLongInt() {
	}
}
