package zenroVio;

//Helper class for correctly identifying system types for single types converted from ArgbBits
final class ArgbBits {

	/**
	 * Marker only: maps this name to an array of ARGB records.
	 */
	private ARGB[] $Alias;

	private ArgbBits() {
	}
}
