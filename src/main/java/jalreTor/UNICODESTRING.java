package jalreTor;

// alias of String
final class UNICODESTRING {

	private String $Alias;

	/**
	 * Only a type marker: this private constructor is the sole one, so nothing creates instances.
	 */
	private UNICODESTRING() {
	}
}
