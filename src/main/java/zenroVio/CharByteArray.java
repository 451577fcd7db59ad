package zenroVio;

//Helper class for correctly identifying system types for single types converted from CharByteArray
final class CharByteArray {

	/**
	 * Marker only: maps this name to a plain byte array.
	 */
	private byte[] $Alias;

	private CharByteArray() {
	}
}
