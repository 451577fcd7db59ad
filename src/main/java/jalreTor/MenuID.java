package jalreTor;

// alias of int
final class MenuID {

	private int $Alias;

	/**
	 * Only a type marker: this private constructor is the sole one, so nothing creates instances.
	 */
	private MenuID() {
	}
}
