package jalreTor;

// alias of double
final class EventTime {

	private double $Alias;

	/**
	 * Only a type marker: this private constructor is the sole one, so nothing creates instances.
	 */
	private EventTime() {
	}
}
