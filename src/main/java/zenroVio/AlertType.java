package zenroVio;

//Helper class for correctly identifying system types for single types converted from AlertType
final class AlertType {

	/**
	 * Marker only: maps this name to a plain int value.
	 */
	private int $Alias;

	private AlertType() {
	}
}
