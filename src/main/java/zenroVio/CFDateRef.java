package zenroVio;

import ObjIntf.TObject;

//Helper class for correctly identifying system types for single types converted from CFDateRef
final class CFDateRef {

	/**
	 * Marker only: maps this name to a TObject reference.
	 */
	private TObject $Alias;

	private CFDateRef() {
	}
}
