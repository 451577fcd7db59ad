package zenroVio;

//Helper class for correctly identifying system types for single types converted from LONGWORD
final class LONGWORD {

	/**
	 * Maps to signed int, so it holds -2147483648 to 2147483647 only.
	 */
	private int $Alias;

	private LONGWORD() {
	}
}
