package zenroVio;

//Helper class for correctly identifying system types for single types converted from Str127
final class Str127 {

	/**
	 * Maps to a plain byte[]. The type puts no limit on length.
	 */
	private byte[] $Alias;

	private Str127() {
	}
}
