/*
 * Placement record of three ints, two Point fields and one Rect, each object field created at
 * construction. clone delegates to the copy constructor, which clones each Point and Rect so the
 * copy owns separate objects.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import zenroVio.Point;
import zenroVio.Rect;

@RecordType
public final class WINDOWPLACEMENT implements Cloneable {
    public int length;
    public int flags;
    public int showCmd;
    public Point ptMinPosition = new Point();
    public Point ptMaxPosition = new Point();
    public Rect rcNormalPosition = new Rect();
    public WINDOWPLACEMENT (WINDOWPLACEMENT value) {
        length = value.length;
        flags = value.flags;
        showCmd = value.showCmd;
        {
			// A null part in the source stays null in the copy instead of throwing; only a null
			// source argument throws.
			var src = value.ptMinPosition;
			ptMinPosition = src != null ? (Point) src.clone() : null;
		}
        {
			var src = value.ptMaxPosition;
			ptMaxPosition = src != null ? (Point) src.clone() : null;
		}
        {
			var src = value.rcNormalPosition;
			rcNormalPosition = src != null ? (Rect) src.clone() : null;
		}
    }
    public WINDOWPLACEMENT () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new WINDOWPLACEMENT(this);
    }
}
