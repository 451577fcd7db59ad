/*
 * Tests how TSingleVerse keeps its style runs in step with its characters. Runs are StyleInfoRec
 * records in fStyleInfo, each starting at stStartChar and lasting until the next run starts. The
 * count is kept separately in fNumStyles, so a test must set both. The tests cover merging equal
 * neighbouring runs, removing superscript runs along with their characters, splitting a run, and
 * making sure copied or appended verses do not share run records.
 */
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

/**
 * Style runs of a single verse keep their chars when runs are merged, stripped, split or copied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TSingleVerseStyleRunsTest {

    /**
     * Every run uses this one padded font name, so runs differ only in face and superscript, and
     * those are the fields that decide whether two runs match.
     */
    static final byte[] HELENA = zenroVio.__Global.StrToByteArray("Helena", 31);

    @Before
    public void setUp() {
        // The verses' own renderers need a UI context.
        AppContext.AppContext_2.SetUIContext(Robolectric.buildActivity(Activity.class).setup().get());
    }

    static StyleInfoRec run(int start, int face, int superScript) {
        StyleInfoRec rec = new StyleInfoRec();
        rec.stStartChar = start;
        rec.stFontName = HELENA;
        rec.stSize = 12;
        rec.stFace = (byte) face;
        rec.stSuperScript = (short) superScript;
        return rec;
    }

    /**
     * AddNewText fills fTheChars and fNumChars. The runs are added to the list directly, so
     * fNumStyles has to be set by hand to match.
     */
    static TSingleVerse verse(String text, StyleInfoRec... runs) {
        TSingleVerse v = new TSingleVerse(null);
        v.AddNewText(text, text.length());
        for (StyleInfoRec rec : runs)
            v.fStyleInfo.add(rec);
        v.fNumStyles = runs.length;
        return v;
    }

    @Test
    public void matchingNeighbourRunsMergeIntoTheEarlierOne() {
        // The runs at 4 and 8 have the same face, so they merge into one. The earlier run keeps
        // its start at 4, leaving 2 runs.
        TSingleVerse v = verse("abcdefghijkl", run(0, 0, 0), run(4, 1, 0), run(8, 1, 0));
        v.ConsolidateStyles();
        assertEquals(2, v.fNumStyles);
        assertEquals(4, v.fStyleInfo.get(1).stStartChar);
    }

    @Test
    public void strippingSuperscriptsDropsTheirCharsAlsoAtTheEnd() {
        // The superscript runs cover "12" at 2 and "34" at 6; the second one reaches the end of
        // the text. Removing them leaves "abcd". The run that started at 4 moves back 2 characters
        // and now starts at 2.
        TSingleVerse v = verse("ab12cd34", run(0, 0, 0), run(2, 0, 1), run(4, 1, 0), run(6, 0, 1));
        v.StripSuperscriptCharacters();
        assertEquals(4, v.fNumChars);
        assertEquals("abcd", v.fTheChars.CharArrayToString(0, v.fNumChars));
        assertEquals(2, v.fNumStyles);
        assertEquals(2, v.fStyleInfo.get(1).stStartChar);
    }

    @Test
    public void splittingARunForRightToLeftCopiesItsStyle() {
        TSingleVerse v = verse("abcdefghij", run(0, 1, 0), run(5, 2, 0));
        // Run 1 is split at character 3. The new run copies that run's face and font, and the
        // following run still starts at 5.
        v.FixHebrewRTL$InsertNewStyle(1, 3);
        assertEquals(3, v.fNumStyles);
        assertEquals(0, v.fStyleInfo.get(0).stStartChar);
        assertEquals(3, v.fStyleInfo.get(1).stStartChar);
        assertEquals(1, v.fStyleInfo.get(1).stFace);
        assertEquals("Helena", zenroVio.__Global.StrXXTypeToString(v.fStyleInfo.get(1).stFontName, 31));
        assertEquals(5, v.fStyleInfo.get(2).stStartChar);
    }

    @Test
    public void copiedAndMergedVersesKeepTheirOwnRuns() {
        TSingleVerse v = verse("abcd", run(0, 0, 0));
        TSingleVerse snapshot = new TSingleVerse(null);
        // After the copy, FixNewStyles changes fonts on the original only. The snapshot still
        // names the old font, which shows the two verses do not share run records.
        snapshot.CopyFrom(v);
        v.FixNewStyles("Helena", "Geneva");
        assertEquals("Helena", zenroVio.__Global.StrXXTypeToString(snapshot.fStyleInfo.get(0).stFontName, 31));

        TSingleVerse appended = verse("ef", run(0, 1, 0));
        // The appended verse's run is placed at 4, after the 4 existing characters. The appended
        // verse's own record still starts at 0.
        v.MergeSingleVerse(appended);
        assertEquals(0, appended.fStyleInfo.get(0).stStartChar);
        assertEquals(4, v.fStyleInfo.get(1).stStartChar);
    }
}
