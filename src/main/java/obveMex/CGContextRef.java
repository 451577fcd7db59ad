/*
 * Holds one private Canvas value; only the class itself can construct it.
 */
package obveMex;

import android.graphics.Canvas;

final class CGContextRef
{
	private Canvas value;

	private CGContextRef() {}
}
