/*
 * Calls the syntax search's static helpers directly on hand-built records. It checks null hits in
 * a word's syntax text, the saving and restoring of temporary hits, and the removal of marked
 * groups. It also checks the remapping of word groups from one version's word list to another's.
 * Words are built from a text with one 'P' bracket, and null info starts blank. The remap test
 * uses two versions read from an empty file, with word lists that map word n to n + 100.
 */
package dalviVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import Remobjects.Elements.System.VarParameter;

import evvoVio.TWordList;

import p205Version.SyntaxWdRec;
import p205Version.TVersion;

import zalviVan.TFile;

import zenroVio.AcArrayList;

/** Null hits in a word's syntax text, and the word groups of a phrase sequence. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NullHitAndWordGroupTest {

    /**
     * The syntax text is stored as a byte array of at most 255 bytes, with one bracket of type 'P'
     * to match the modifier's theChar.
     */
    static SyntaxWdRec phraseWord(String sText) {
        SyntaxWdRec w = new SyntaxWdRec();
        w.sText = zenroVio.__Global.StrToByteArray(sText, 255);
        w.numBracket = 1;
        w.bracketType[0] = (byte) 'P';
        return w;
    }

    /**
     * Blank null char and number mean no null has been seen yet.
     */
    static NullCharRec noNull() {
        NullCharRec n = new NullCharRec();
        n.wasNullChar = (byte) ' ';
        n.wasNullNum = (byte) ' ';
        return n;
    }

    @Test
    public void nullSearchesStopAtTheEndOfTheSyntaxText() {
        // full '0' null search: the hit is the '0' at position 5
        SyntaxModifierRec mods = new SyntaxModifierRec();
        mods.theChar = (byte) 'P';
        mods.typeChar = (byte) '0';
        mods.compoundChar = (byte) ' ';
        VarParameter<NullCharRec> nullInfo = new VarParameter<>(noNull());
        VarParameter<Boolean> isHit = new VarParameter<>(false);
        __Global.CheckHitsInNull(new VarParameter<>(phraseWord("[Px 0")), null, nullInfo,
                new VarParameter<>(mods), isHit);
        assertTrue(isHit.Value);
        // Counting from 1 in "[Px 0": '[' 1, 'P' 2, 'x' 3, ' ' 4, '0' 5. So the null is recorded
        // at 5.
        assertEquals(5, (short) nullInfo.Value.nullCharPos);

        // the next word checks its bracket against that '0' null
        isHit.Value = false;
        // The nullInfo filled by the first call is passed on unchanged, so this check runs against
        // the recorded '0' null.
        __Global.CheckHitCharInNull(new VarParameter<>(phraseWord("[Px 0")), new VarParameter<>(new ScanDataRec()),
                nullInfo, new VarParameter<>(mods), (short) 2, isHit);
        assertTrue(isHit.Value);

        // a simple '-' null search over a word without one
        nullInfo.Value = noNull();
        // "[Px" has no null character, so there is no hit.
        __Global.CheckHitsInSimpleNulls(new VarParameter<>(phraseWord("[Px")), nullInfo, (byte) 66, isHit);
        assertFalse(isHit.Value);
    }

    @Test
    public void aFailedTagCheckRestoresAnEmptySnapshot() {
        TWdSequence seq = new TWdSequence();
        VarParameter<Integer> numSaved = new VarParameter<>(0);
        VarParameter<AcArrayList<HitRec>> saved = new VarParameter<>(null);
        // The snapshot is taken while the sequence holds no temporary hits, so the saved count is
        // 0.
        __Global.DoSaveTempHits(seq, numSaved, saved);
        seq.fTempHits = new AcArrayList<>();
        seq.fTempHits.add(new HitRec());

        // The restore must drop the hit added after the snapshot and bring the count back to the
        // saved 0.
        __Global.DoRestoreTempHits(seq, numSaved.Value, saved.Value);

        assertEquals(0, seq.getfNumTempHits());
    }

    @Test
    public void markedGroupsAreRemovedWholeIncludingTheLast() {
        TWdSequence seq = new TWdSequence();
        seq.fNumInGroup = 1;
        // With one entry per group, 5, 0, 7, 0 are four groups. The zero entries, including the
        // one at the end of the list, are removed, which leaves 5 and 7.
        seq.fGroups = new AcArrayList<>(Arrays.asList(5, 0, 7, 0));

        __Global.EliminateMarkedPhrases(seq, new VarParameter<>(false));

        assertEquals(Arrays.asList(5, 7), seq.fGroups);
    }

    /** Word n reads as "wn" and maps to n + 100 in the other list. */
    static class ShiftedWordList extends TWordList {
        @Override
        public void GetWord(int indx, boolean run, boolean keepLowerCase, VarParameter<String> sWord) {
            sWord.Value = "w" + indx;
        }

        @Override
        public boolean ExactWordFound(VarParameter<String> theWord, VarParameter<Integer> location) {
            // This parses the digits after the leading 'w': "w5" gives 5 + 100 = 105.
            location.Value = Integer.parseInt(theWord.Value.substring(1)) + 100;
            return true;
        }
    }

    @Test
    public void remappingKeepsEarlierWordsWhenASmallerWordComesLater() throws Exception {
        // versions read from an empty file, holding only the lists set below
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "EMPTY.atext");
        file.createNewFile();
        TFile empty = new TFile(file);
        VarParameter<Boolean> err = new VarParameter<>(false);
        // The empty file is opened before the versions are built from it. The fLexList fields are
        // then replaced, so only the lists set below are used.
        zalviVan.__Global.OpenFileWithOptions(empty, 258, err);
        TVersion from = new TVersion(empty, (short) 0, err);
        TVersion to = new TVersion(empty, (short) 0, err);
        from.fLexList = new ShiftedWordList();
        to.fLexList = new ShiftedWordList();
        TWdSequence seq = new TWdSequence();
        seq.fNumInGroup = 1;
        // The groups are 5, 3, 5, 9. Each is looked up on its own, so 3 coming after 5 gives 103
        // and does not replace the earlier 105. The expected result is 105, 103, 105, 109.
        seq.fGroups = new AcArrayList<>(Arrays.asList(5, 3, 5, 9));
        VarParameter<Boolean> hasError = new VarParameter<>(false);

        __Global.RemapWdGroupData(to, from, (short) -2, (short) 0, seq, hasError);

        assertFalse(hasError.Value);
        assertEquals(Arrays.asList(105, 103, 105, 109), seq.fGroups);
    }
}
