package zenroVio;

//Helper class for correctly identifying system types for single types converted from CharByte
final class CharByte {

	/**
	 * Maps to Java byte, which is signed: values run from -128 to 127.
	 */
	private byte $Alias;

	private CharByte() {
	}
}
