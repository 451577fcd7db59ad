/*
 * Record of three int fields; clone returns a separate instance from the copy constructor, which
 * copies all three fields and throws NullPointerException on a null argument.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class LOGBRUSH implements Cloneable {
    public int lbStyle;
    public int lbColor;
    public int lbHatch;
    public LOGBRUSH (LOGBRUSH value) {
        lbStyle = value.lbStyle;
        lbColor = value.lbColor;
        lbHatch = value.lbHatch;
    }
    public LOGBRUSH () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new LOGBRUSH(this);
    }
}
