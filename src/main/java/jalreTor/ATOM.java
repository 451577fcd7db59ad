package jalreTor;

// alias of WORD
final class ATOM {

	private short $Alias;

	/**
	 * Only a type marker: this private constructor is the sole one, so nothing creates instances.
	 */
	private ATOM() {
	}
}
