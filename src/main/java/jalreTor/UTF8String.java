package jalreTor;

// alias of String
final class UTF8String {

	private String $Alias;

	/**
	 * Only a type marker: this private constructor is the sole one, so nothing creates instances.
	 */
	private UTF8String() {
	}
}
