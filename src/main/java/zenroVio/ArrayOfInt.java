package zenroVio;

//Helper class for correctly identifying system types for single types converted from ArrayOfInt
final class ArrayOfInt {

	/**
	 * Maps to short[], not int[]. Elements are 16-bit, unlike ArrayOfInteger.
	 */
	private short[] $Alias;

	private ArrayOfInt() {
	}
}
