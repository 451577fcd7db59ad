package zenroVio;

//Helper class for correctly identifying system types for single types converted from OTMenuRef
final class OTMenuRef {

	/**
	 * Maps to Object, so users must cast to the concrete type.
	 */
	private Object $Alias;

	private OTMenuRef() {
	}
}
