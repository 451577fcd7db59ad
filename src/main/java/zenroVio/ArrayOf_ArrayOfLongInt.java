package zenroVio;

//Helper class for correctly identifying system types for single types converted from ArrayOf_ArrayOfLongInt
final class ArrayOf_ArrayOfLongInt {

	/**
	 * Maps to int[][]. Rows are separate arrays and may differ in length.
	 */
	private int[][] $Alias;

	private ArrayOf_ArrayOfLongInt() {
	}
}
