package obveMex;

import Remobjects.Elements.ArrayUtils;
import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class BITMAPINFO implements Cloneable {
    public BITMAPINFOHEADER bmiHeader = new BITMAPINFOHEADER();
    public RGBQUAD[] bmiColors;
    public BITMAPINFO (BITMAPINFO value) {
        bmiColors = new RGBQUAD[1];
        ArrayUtils.fill(bmiColors, new RGBQUAD());
        {
			var src = value.bmiHeader;
			bmiHeader = src != null ? (BITMAPINFOHEADER) src.clone() : null;
		}
        // The copy keeps the source's bmiColors array itself, so changes to its entries show in
        // both.
        bmiColors = value.bmiColors;
    }
    public BITMAPINFO () {
        // A new instance holds exactly one colour entry.
        bmiColors = new RGBQUAD[1];
        ArrayUtils.fill(bmiColors, new RGBQUAD());
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new BITMAPINFO(this);
    }
}
