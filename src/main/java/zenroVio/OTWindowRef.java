package zenroVio;

//Helper class for correctly identifying system types for single types converted from OTWindowRef
final class OTWindowRef {

	/**
	 * Marker only: maps this name to a plain int value.
	 */
	private int $Alias;

	private OTWindowRef() {
	}
}
