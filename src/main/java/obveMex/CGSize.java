/*
 * Two-float size record; clone returns a separate instance from the copy constructor, which throws
 * NullPointerException on a null argument.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class CGSize implements Cloneable {
    public float width;
    public float height;
    public CGSize (CGSize value) {
        width = value.width;
        height = value.height;
    }
    public CGSize () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new CGSize(this);
    }
}
