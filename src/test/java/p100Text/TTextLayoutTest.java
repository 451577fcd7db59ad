/*
 * Tests the layout of a TUserText's TText using a renderer with fixed measurements, so that line
 * breaks, point-to-caret mapping, editing and right-to-left widths can be checked against numbers
 * worked out by hand. setUp first registers the UI context. It then builds the user text in an
 * 80-pixel-wide view and swaps in the renderer before any text is set. setText and contents are
 * the only ways the tests load and read the characters.
 */
package p100Text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.TCharArray;

import lanroRo.TRender;

/**
 * A user text's block of text: lines break at word ends, points map to characters and back,
 * typing and deleting edit at the selection, and right-to-left runs keep their order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TTextLayoutTest {

    /** Every byte is 7 pixels wide, lines 12 high, so the layout can be worked out by hand. */
    static class FixedWidthRender extends TRender {
        /**
         * Width depends only on the length, never on which bytes are measured. So n characters
         * take 7n pixels: 11 characters (77) fit in 80, but 12 (84) do not.
         */
        @Override public float GetTextWidthReal(TCharArray chars, int start, int len, boolean forceUTF16) { return 7 * len; }
        /**
         * Ascent 9 plus descent 3 plus leading 0 gives the 12-pixel line.
         */
        @Override public void GetCurrentFontInfo(VarParameter<Short> ascent, VarParameter<Short> descent, VarParameter<Short> leading) {
            ascent.Value = (short) 9;
            descent.Value = (short) 3;
            leading.Value = (short) 0;
        }
        /**
         * The remaining overrides do nothing, so layout runs without any drawing context.
         */
        @Override public void SetAllTextFontInfo(String font, short size, byte face) { }
        @Override public void SaveRenderState() { }
        @Override public void RestoreRenderState() { }
        @Override public void SetCGCoordMode(boolean forText) { }
        @Override public void UpdateCGContext(boolean doNewContext) { }
        @Override public void CreateBitmapContextInCurrentView(boolean forText) { }
        @Override public void ReleaseBitmapContext() { }
        @Override public void HideBlink() { }
    }

    TUserText userText;

    /**
     * This is the user text's own TText, taken after construction so that setUp can replace its
     * renderer.
     */
    TText text;

    @Before
    public void setUp() {
        // An activity that Robolectric has created and set up is registered as the UI context
        // before the user text is constructed.
        AppContext.AppContext_2.SetUIContext(Robolectric.buildActivity(Activity.class).setup().get());
        OTRect view = new OTRect();
        // Only the right and bottom edges are set here, and the right edge of 80 is the wrap width
        // worked through in narrowTextBreaksAtWordEnds.
        view.rightL = 80;
        view.bottomL = 200;
        userText = new TUserText(null, null, view, "Helvetica", (short) 12, new VarParameter<OTColor>(new OTColor()), false);
        text = userText.fAText;
        // The renderer is replaced before any text is set, so every layout from here on uses the
        // fixed 7-pixel widths.
        text.fRender = new FixedWidthRender();
    }

    void setText(String s) {
        // The array is sized to the string, and the same length is passed as the character count.
        TCharArray chars = new TCharArray(s.length());
        chars.StringToCharArray(s);
        userText.SetText(chars, s.length());
    }

    String contents() {
        VarParameter<String> s = new VarParameter<String>("");
        userText.GetStringFromText(s);
        return s.Value;
    }

    @Test
    public void narrowTextBreaksAtWordEnds() {
        // 80 pixels hold 11 characters: "alpha beta " fits, "gamma" would be cut in the middle
        setText("alpha beta gamma delta");
        assertEquals(2, userText.GetLocalTextLines(text));
        assertEquals(11, text.fLinesH.GetObject(1).cEndPos);
        assertEquals(22, text.fLinesH.GetObject(2).cEndPos);
        assertEquals(' ', text.fTextH.CharAtIndex(10));
    }

    @Test
    public void pointMapsToCharacterAndBack() {
        setText("alpha beta gamma delta");
        TLinePosRec line2 = text.fLinesH.GetObject(2);
        OTPoint pt = new OTPoint();
        pt.hL = 3 * 7 + 2;  // inside the fourth character of line 2, nearer its left edge
        pt.vL = line2.total - 1;
        int pos = text.PointToBlink(pt, false, new VarParameter<Boolean>(false));
        assertEquals(11 + 3, pos);

        VarParameter<OTPoint> back = new VarParameter<OTPoint>(new OTPoint());
        text.BlinkToPoint(pos, false, back);
        assertEquals(3 * 7, back.Value.hL);
        VarParameter<Integer> lineNum = new VarParameter<Integer>(0);
        text.BlinkToLNum(pos, lineNum);
        assertEquals(2, (int) lineNum.Value);
    }

    @Test
    public void typingInsertsAtCaretAndSelectionDeletes() {
        setText("abc");
        userText.SetSelect(1, 1);
        // With the caret at 1, 'x' goes before 'b', and the caret moves past it to 2.
        userText.KeyIn((byte) 'x', "x");
        assertEquals("axbc", contents());
        assertEquals(2, text.fSelStart);

        userText.SetSelect(1, 3);
        // Selection 1 to 3 of "axbc" covers "xb", so deleting it leaves "ac".
        userText.TextDelete();
        assertEquals("ac", contents());
        // Byte 8 is the ASCII backspace: with the caret at 1 after the delete, it removes 'a' and
        // leaves the caret at 0.
        userText.KeyIn((byte) 8, "");
        assertEquals("c", contents());
        assertEquals(0, text.fSelStart);
    }

    @Test
    public void rightToLeftRunKeepsItsOrder() {
        setText("ab");
        // Restyles both characters; the right-to-left run that InsertInRTL reports below comes
        // from this call.
        text.SetStyle(0, 2, "Helvetica", (short) 12, (byte) 0, new VarParameter<OTColor>(new OTColor()), (short) 0, false, true, true);
        userText.SetSelect(2, 2);
        // The caret at 2 is the run's end, and the new 'c' joins the run, as InsertInRTL(2, ...)
        // confirms.
        userText.KeyIn((byte) 'c', "c");
        assertEquals("abc", contents());
        VarParameter<Integer> run = new VarParameter<Integer>(0);
        assertTrue(text.InsertInRTL(2, run));
        // in a right-to-left run later characters stand further left
        assertTrue(text.WidthFromEdge(0, 1, 3, 1) > text.WidthFromEdge(0, 2, 3, 1));
        // Position 3, the end of the run, measures 0 from the edge, so widths grow as positions
        // get smaller.
        assertEquals(0, text.WidthFromEdge(0, 3, 3, 1));
    }
}
