/*
 * Holds one private Bitmap field; the private constructor blocks outside construction.
 */
package lanroRo;

import android.graphics.Bitmap;

final class OTImage
{
    private Bitmap alias;

    private OTImage() {}
}
