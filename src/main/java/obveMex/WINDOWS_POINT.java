/*
 * Point record with two short coordinates; clone makes a separate instance through the copy
 * constructor.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class WINDOWS_POINT implements Cloneable {
    public short x;
    public short y;
    public WINDOWS_POINT (WINDOWS_POINT value) {
        // Widening to int and narrowing back to short changes nothing, so each coordinate is
        // copied as is.
        x = (short)((int)(value.x));
        y = (short)((int)(value.y));
    }
    public WINDOWS_POINT () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new WINDOWS_POINT(this);
    }
}
