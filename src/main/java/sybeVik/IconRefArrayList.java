/*
 * Holds a private list of bitmaps in a final class whose private constructor blocks creation from
 * outside.
 */
package sybeVik;

import android.graphics.Bitmap;

import zenroVio.AcArrayList;

final class IconRefArrayList
{
    private AcArrayList<Bitmap> alias;

    private IconRefArrayList() { }
}
