package zenroVio;

import ObjIntf.TObject;

//Helper class for correctly identifying system types for single types converted from OTCFTypeRef
final class OTCFTypeRef {

	/**
	 * Marker only: maps this name to a TObject reference.
	 */
	private TObject $Alias;

	private OTCFTypeRef() {
	}
}
