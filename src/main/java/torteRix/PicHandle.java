/*
 * Holds one private Bitmap in a final class that only it can construct.
 */
package torteRix;

import android.graphics.Bitmap;

final class PicHandle {
    private Bitmap bitmap;

    private PicHandle() {}
}
