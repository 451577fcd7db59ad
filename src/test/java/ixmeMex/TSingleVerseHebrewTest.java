package ixmeMex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import p100Text.StyleInfoRec;
import zenroVio.TCharArray;

/** Hebrew bytes at or above 0x80 in the Yehudit font are matched by their unsigned values. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TSingleVerseHebrewTest {

    @Before
    public void setUp() {
        // a verse made without a renderer creates one, which needs the UI context
        AppContext.AppContext_2.SetUIContext(Robolectric.buildActivity(Activity.class).setup().get());
    }

    static TCharArray chars(int... bytes) {
        TCharArray a = new TCharArray(0);
        for (int b : bytes)
            a.AppendChar((byte) b, false);
        return a;
    }

    static String bytes(TCharArray a, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++)
            sb.append((char) (a.CharAtIndex(i) & 0xFF));
        return sb.toString();
    }

    /** One Yehudit run over the given bytes. */
    static TSingleVerse hebrewVerse(int... bytes) {
        TSingleVerse v = new TSingleVerse(null);
        v.fTheChars = chars(bytes);
        v.fNumChars = bytes.length;
        StyleInfoRec rec = new StyleInfoRec();
        rec.stFontName = zenroVio.__Global.StrToStrXX("Yehudit", 31);
        v.fStyleInfo.add(rec);
        v.fNumStyles = 1;
        return v;
    }

    @Test
    public void aPrepositiveAccentMovesAfterItsWordsMarks() {
        TSingleVerse v = new TSingleVerse(null);
        // accent 0xA3, 'b', patah 'A', space
        TCharArray a = chars(0xA3, 'b', 'A', ' ');
        v.ConvertTextToUnicode$FixHebrewPrepositiveAccents(0, 4, a);
        assertEquals("bA\u00a3 ", bytes(a, 4));

        // byte 202 inside the word is passed over, not taken as the word's end
        a = chars(0xA3, 'b', 202, 'A', ' ');
        v.ConvertTextToUnicode$FixHebrewPrepositiveAccents(0, 5, a);
        assertEquals("b\u00caA\u00a3 ", bytes(a, 5));
    }

    @Test
    public void sblExportEndsAGroupAtAHighBracketAndPadsAnAccent() {
        // 'b', bracket 0xB2, 'g': the bracket is its own group and becomes '['
        TSingleVerse v = hebrewVerse('b', 0xB2, 'g');
        v.fHebrewExport = 2;
        v.HebrewToOtherHebrew();
        assertEquals("b[g", bytes(v.fTheChars, v.fNumChars));

        // accent 0xD1 gets a filler slot, so its two-char output doesn't run over the 'g'
        v = hebrewVerse('b', 'A', 0xD1, 'g');
        v.fHebrewExport = 2;
        v.HebrewToOtherHebrew();
        assertEquals("ab !g", bytes(v.fTheChars, v.fNumChars));
    }

    @Test
    public void strippingAllHebrewMarksDropsHighBrackets() {
        TSingleVerse v = hebrewVerse('b', 0xB2, 'g', 0xB3);
        v.fStripHebrew = 4;
        v.StripCharacters((short) 3);
        assertEquals("bg", bytes(v.fTheChars, v.fNumChars));
    }
}
