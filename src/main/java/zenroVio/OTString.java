package zenroVio;

//Helper class for correctly identifying system types for single types converted from OTString
final class OTString {

	/**
	 * Marker only: maps this name to a Java String.
	 */
	private String $Alias;

	private OTString() {
	}
}
