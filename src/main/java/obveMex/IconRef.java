/*
 * Holds one private Bitmap value; only the class itself can construct it.
 */
package obveMex;

import android.graphics.Bitmap;

final class IconRef
{
	private Bitmap value;

	private IconRef() {}
}
