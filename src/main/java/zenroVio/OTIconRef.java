package zenroVio;

import android.graphics.Bitmap;

//Helper class for correctly identifying system types for single types converted from OTIconRef
final class OTIconRef {

	/**
	 * Marker only: maps this name to an android.graphics.Bitmap.
	 */
	private Bitmap $Alias;

	private OTIconRef() {
	}
}
