/*
 * Two-float point record; clone builds a separate instance through the copy constructor, which
 * throws NullPointerException when given null.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class CGPoint implements Cloneable {
    public float x;
    public float y;
    public CGPoint (CGPoint value) {
        x = value.x;
        y = value.y;
    }
    public CGPoint () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new CGPoint(this);
    }
}
