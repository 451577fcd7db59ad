/*
 * Four UnsignedByte colour channels in blue, green, red, reserved order. The copy constructor
 * copies references, so a clone shares its UnsignedByte objects with the source, and a fresh
 * instance has all four null.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;
import Remobjects.Elements.System.UnsignedByte;

@RecordType
public final class RGBQUAD implements Cloneable {
    public UnsignedByte rgbBlue;
    public UnsignedByte rgbGreen;
    public UnsignedByte rgbRed;
    public UnsignedByte rgbReserved;
    public RGBQUAD (RGBQUAD value) {
        rgbBlue = value.rgbBlue;
        rgbGreen = value.rgbGreen;
        rgbRed = value.rgbRed;
        rgbReserved = value.rgbReserved;
    }
    public RGBQUAD () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new RGBQUAD(this);
    }
}
