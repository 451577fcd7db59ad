/*
 * Vertex record with int x and y and four short colour channels; clone copies all six through the
 * copy constructor.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class TTriVertex implements Cloneable {
    public int x;
    public int y;
    public short Red;
    public short Green;
    public short Blue;
    public short Alpha;
    public TTriVertex (TTriVertex value) {
        x = value.x;
        y = value.y;
        // The 0xFFFF mask and short cast keep the stored bits: -256 widens to 0xFFFFFF00, masks to
        // 65280 and narrows back to -256.
        Red = (short)(value.Red & 0xFFFF);
        Green = (short)(value.Green & 0xFFFF);
        Blue = (short)(value.Blue & 0xFFFF);
        Alpha = (short)(value.Alpha & 0xFFFF);
    }
    public TTriVertex () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new TTriVertex(this);
    }
}
