package zenroVio;

import android.graphics.Bitmap;

//Helper class for correctly identifying system types for single types converted from HICON
final class HICON {

	/**
	 * Marker only: maps this name to an android.graphics.Bitmap.
	 */
	private Bitmap $Alias;

	private HICON() {
	}
}
