/*
 * A behaviorless mutable record of an edit view's rect, text and style buffers, counts, line
 * height and selection bounds. Only viewRect is allocated, and the ByteBuffer fields start null.
 */
package torreVo;

import java.nio.ByteBuffer;

import zenroVio.Rect;

public class EditTextInfoRec {
    public Rect viewRect;
    public ByteBuffer textHandle;
    public ByteBuffer textStyleArrayHandle;
    public int textLength;
    public boolean isRightJustified;
    public ByteBuffer textRunHandle;
    public int numStyles;
    public short lineHeight;
    public short selectStart;
    public short selectEnd;

    public EditTextInfoRec() {
        viewRect = new Rect();
    }
}
