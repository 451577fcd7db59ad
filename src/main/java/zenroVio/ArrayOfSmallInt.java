package zenroVio;

//Helper class for correctly identifying system types for single types converted from ArrayOfSmallInt
final class ArrayOfSmallInt {

	/**
	 * Maps to short[], the same Java type as ArrayOfInt.
	 */
	private short[] $Alias;

	private ArrayOfSmallInt() {
	}
}
