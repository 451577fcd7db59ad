/*
 * Two-int size record; clone returns a separate instance via the copy constructor, which throws
 * NullPointerException on a null argument.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class TSIZE implements Cloneable {
    public int cx;
    public int cy;
    public TSIZE (TSIZE value) {
        cx = value.cx;
        cy = value.cy;
    }
    public TSIZE () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new TSIZE(this);
    }
}
