/*
 * Rectangle record made of an origin point and a size, both created at construction so neither
 * starts null.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class CGRect implements Cloneable {
    public CGPoint origin = new CGPoint();
    public CGSize size = new CGSize();
    public CGRect (CGRect value) {
        {
			// Each part is cloned, so the copy's origin and size are separate objects; a null part
			// stays null.
			var src = value.origin;
			origin = src != null ? (CGPoint) src.clone() : null;
		}
        {
			var src = value.size;
			size = src != null ? (CGSize) src.clone() : null;
		}
    }
    public CGRect () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new CGRect(this);
    }
}
