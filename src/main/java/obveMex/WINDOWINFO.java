/*
 * Window record with two Rect fields plus int and short fields. Both Rect fields are created at
 * construction, and the copy constructor clones them, so a copy made through clone owns separate
 * Rect objects.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import zenroVio.Rect;

@RecordType
public final class WINDOWINFO implements Cloneable {
    public int cbSize;
    public Rect rcWindow = new Rect();
    public Rect rcClient = new Rect();
    public int dwStyle;
    public int dwExStyle;
    public int dwWindowStatus;
    public int cxWindowBorders;
    public int cyWindowBorders;
    public short atomWindowType;
    public short wCreatorVersion;
    public WINDOWINFO (WINDOWINFO value) {
        cbSize = value.cbSize;
        {
			// Rect.clone's result is cast back to Rect; a null rcWindow or rcClient in the source
			// stays null in the copy.
			var src = value.rcWindow;
			rcWindow = src != null ? (Rect) src.clone() : null;
		}
        {
			var src = value.rcClient;
			rcClient = src != null ? (Rect) src.clone() : null;
		}
        dwStyle = value.dwStyle;
        dwExStyle = value.dwExStyle;
        dwWindowStatus = value.dwWindowStatus;
        cxWindowBorders = value.cxWindowBorders;
        cyWindowBorders = value.cyWindowBorders;
        // The masked copy keeps the same short value; for example -32768 widens to 0xFFFF8000,
        // masks to 32768 and narrows back to -32768.
        atomWindowType = (short)(value.atomWindowType & 0xFFFF);
        wCreatorVersion = (short)(value.wCreatorVersion & 0xFFFF);
    }
    public WINDOWINFO () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new WINDOWINFO(this);
    }
}
