/*
 * Plain record of eleven numeric fields that the copy constructor copies one by one; clone returns
 * a new instance built that way, so it shares nothing with the original.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class BITMAPINFOHEADER implements Cloneable {
    public int biSize;
    public int biWidth;
    public int biHeight;
    public short biPlanes;
    public short biBitCount;
    public int biCompression;
    public int biSizeImage;
    public int biXPelsPerMeter;
    public int biYPelsPerMeter;
    public int biClrUsed;
    public int biClrImportant;
    public BITMAPINFOHEADER (BITMAPINFOHEADER value) {
        biSize = value.biSize;
        biWidth = value.biWidth;
        biHeight = value.biHeight;
        // Masking with 0xFFFF and casting back leaves the value unchanged: a short of -1 widens to
        // 0xFFFFFFFF, masks to 65535, then narrows to -1 again, so this is a straight copy.
        biPlanes = (short)(value.biPlanes & 0xFFFF);
        biBitCount = (short)(value.biBitCount & 0xFFFF);
        biCompression = value.biCompression;
        biSizeImage = value.biSizeImage;
        biXPelsPerMeter = value.biXPelsPerMeter;
        biYPelsPerMeter = value.biYPelsPerMeter;
        biClrUsed = value.biClrUsed;
        biClrImportant = value.biClrImportant;
    }
    public BITMAPINFOHEADER () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new BITMAPINFOHEADER(this);
    }
}
