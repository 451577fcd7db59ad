/*
 * Groups a header record with an array of colour entries and copies both deeply, with clone
 * delegating to the copy constructor. Both constructors first set bmiColors to a one-entry array
 * holding a fresh RGBQUAD.
 */
package obveMex;

import Remobjects.Elements.ArrayUtils;
import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class BITMAPINFO implements Cloneable {
    public BITMAPINFOHEADER bmiHeader = new BITMAPINFOHEADER();
    public RGBQUAD[] bmiColors;
    public BITMAPINFO (BITMAPINFO value) {
        // This starting array is replaced below by one sized like the source's array, so the
        // source length decides the final size.
        bmiColors = new RGBQUAD[1];
        ArrayUtils.fill(bmiColors, new RGBQUAD());
        {
			// A null header in the source stays null in the copy, while a null source argument
			// throws NullPointerException here.
			var src = value.bmiHeader;
			bmiHeader = src != null ? (BITMAPINFOHEADER) src.clone() : null;
		}
        // The copy gets its own bmiColors array and entries, so changes to one do not show in the
        // other.
        bmiColors = value.bmiColors == null ? null : new RGBQUAD[value.bmiColors.length];
        // Testing bmiColors for null in the loop condition lets a null source array skip the loop;
        // null entries are copied as null.
        for (int i = 0; (bmiColors != null) && (i < bmiColors.length); i++)
            bmiColors[i] = value.bmiColors[i] != null ? (RGBQUAD) value.bmiColors[i].clone() : null;
    }
    public BITMAPINFO () {
        bmiColors = new RGBQUAD[1];
        ArrayUtils.fill(bmiColors, new RGBQUAD());
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new BITMAPINFO(this);
    }
}
