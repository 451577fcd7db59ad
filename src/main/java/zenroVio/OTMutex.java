package zenroVio;

//Helper class for correctly identifying system types for single types converted from OTMutex
final class OTMutex {

	/**
	 * Maps to plain Object. The type itself adds no locking behavior.
	 */
	private Object $Alias;

	private OTMutex() {
	}
}
