/*
 * Tests TVersion on the sample module that TextModuleWriter writes before each test. The module
 * has Genesis with chapters of three verses and one verse, then Exodus with one verse, and some
 * words carry key numbers. open() opens the file and builds a TVersion through
 * CreateTVersionFromFileOK. The tests then check parsing and formatting of references, the words
 * and display text of a verse, and the verse lists of the word and key-number indexes. They also
 * check that a module needing a later program version is refused, and that a syntax file naming
 * the text is loaded with it.
 */
package p205Version;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import lanroRo.TLongIntArray;

import zalviVan.TFile;

import p030Settings.DefaultRec;
import p030Settings.VerseDisplayRec;
import p030Settings.VersionInfoRec;

/** The text module written by TextModuleWriter, opened the way the app opens a text. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TVersionTest {

    File moduleFile;

    @Before
    public void writeModule() throws Exception {
        p030Settings.__Global.gDefault = new DefaultRec();
        // the app opens files only under its files folder
        moduleFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "SAMPLE.atext");
        // The file is written again before every test, so changes made by one test to the module
        // (a raised minimum version, or the tagged layout) never reach another.
        TextModuleWriter.sample().write(moduleFile);
    }

    /**
     * Opens the module file and builds a TVersion from it, failing the test if either step reports
     * an error.
     */
    TVersion open() {
        TFile aFile = new TFile(moduleFile);
        VarParameter<Boolean> err = new VarParameter<>(false);
        zalviVan.__Global.OpenFileWithOptions(aFile, 258, err);
        assertFalse(err.Value);
        VarParameter<TVersion> version = new VarParameter<>(null);
        assertTrue(__Global.CreateTVersionFromFileOK(aFile, (short) 1, version));
        return version.Value;
    }

    @Test
    public void referenceMapsToItsVerseAndBack() {
        TVersion version = open();
        assertTrue(version.fUseKeyNumber);
        VarParameter<String> sRef = new VarParameter<>("Gen 1:3");
        VarParameter<Short> absVs = new VarParameter<>((short) 0);
        version.SimpleRefToAbsVerse(sRef, absVs, new p100Text.TError(null, 0, false));
        // Verses are numbered from -32767: Gen 1:1 is -32766 and Gen 1:2 is -32765, so Gen 1:3 is
        // -32764.
        assertEquals(-32764, (short) absVs.Value);

        VarParameter<String> back = new VarParameter<>("");
        version.GetStdRefString(absVs.Value, back);
        assertEquals("Gen 1:3", back.Value);

        // before a verse: the full reference, or the verse number alone inside a paragraph
        VarParameter<VerseDisplayRec> display = new VarParameter<>(new VerseDisplayRec());
        VarParameter<Short> refLength = new VarParameter<>((short) 0);
        version.GetVerseReference(absVs.Value, true, false, display, refLength, back);
        assertEquals("Gen 1:3 ", back.Value);
        // 7 is the length of "Gen 1:3", without the space that follows it.
        assertEquals(7, (short) refLength.Value);
        version.GetVerseReference(absVs.Value, false, false, display, refLength, back);
        assertEquals("3 ", back.Value);
    }

    @Test
    public void wordsOfAVerseComeBackInOrderFromTextAndDisplay() {
        TVersion version = open();
        TLongIntArray unit = new TLongIntArray();
        VarParameter<Integer> nWds = new VarParameter<>(0);
        VarParameter<Boolean> err = new VarParameter<>(false);
        // -32764 is Gen 1:3, "God said, Let there be light."
        version.fTextList.GetTextUnit(-32764, true, (short) 0, unit, nWds, err);
        assertFalse(err.Value);
        List<String> words = new ArrayList<>();
        for (int i = 1; i <= nWds.Value; i++) {
            VarParameter<Boolean> isPunct = new VarParameter<>(false), isVariant = new VarParameter<>(false);
            // Capitalised words are stored as negative codes and marks as 32500 plus their place
            // in the mark list. GetActualWdNum returns the number to look up and reports whether
            // it is a mark.
            int wd = version.GetActualWdNum(version.fWordList.getfNWords(), unit.LongIntAtIndex(i), isPunct, isVariant);
            VarParameter<String> s = new VarParameter<>("");
            if (isPunct.Value)
                version.fMarkList.GetBasicWord(wd - 32500, s);
            else
                version.fWordList.GetBasicWord(wd, s);
            words.add(s.Value);
        }
        assertArrayEquals(new String[]{"god", "said", ",", "let", "there", "be", "light", "."}, words.toArray());
        // Marks are sorted, and "," comes before ".", so the third token is 32501, which is mark
        // 1.
        assertTrue(version.IsClausePunct(unit.LongIntAtIndex(3) - 32500));

        // the key number of "said" (a unit is appended after the nWds entries given)
        unit = new TLongIntArray();
        nWds.Value = 0;
        version.fTextList.GetTextUnit(-32764, true, (short) 1, unit, nWds, err);
        VarParameter<String> key = new VarParameter<>("");
        // The key list is sorted as strings (H1254, H430, H559, H7225, H776), and the value at
        // unit index 2 looks up "H559".
        version.fTagList.GetBasicWord(unit.LongIntAtIndex(2), key);
        assertEquals("H559", key.Value);

        TCharArray chars = new TCharArray(0);
        VarParameter<Integer> nChars = new VarParameter<>(0);
        // The display joins words with single spaces and puts marks right after the word before
        // them, which gives the text without a space before "," or ".".
        version.fTheDisplay.GetSingleVerse(-32764, chars, nChars, err);
        assertEquals("God said, Let there be light.", chars.CharArrayToString(0, nChars.Value));
    }

    @Test
    public void aWordsIndexListsTheVersesThatHoldIt() {
        TVersion version = open();
        VarParameter<String> god = new VarParameter<>("god");
        VarParameter<Integer> wdNum = new VarParameter<>(0);
        assertTrue(version.fWordList.WordFound(god, wdNum));
        TRefList refs = new TRefList();
        refs.ITRefList(version);
        // "god" occurs in Gen 1:1, Gen 1:3 and Exo 1:1. Counting from -32767, those are -32766,
        // -32764 and -32762, in verse order.
        assertTrue(version.fWdIndexList.GetSingleIndexListOK(wdNum.Value, refs, true));
        assertEquals(3, refs.fNumRefs);
        assertEquals(-32766, refs.fTheRefs.LongIntAtIndex(1));
        assertEquals(-32764, refs.fTheRefs.LongIntAtIndex(2));
        assertEquals(-32762, refs.fTheRefs.LongIntAtIndex(3));

        VarParameter<String> key = new VarParameter<>("H559");
        assertTrue(version.fTagList.WordFound(key, wdNum));
        assertTrue(version.fTagIndexList.GetSingleIndexListOK(wdNum.Value, refs, true));
        // H559 is tagged only in Gen 1:3 and Exo 1:1.
        assertEquals(2, refs.fNumRefs);
        assertEquals(-32762, refs.fTheRefs.LongIntAtIndex(2));
    }

    @Test
    public void aModuleForALaterProgramDoesNotOpen() throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(moduleFile, "rw")) {
            byte[] rec = new byte[p030Settings.__Global.GetRecordSize((VersionInfoRec) null)];
            // The header starts with the name as a 256-byte Pascal string (a length byte and 255
            // characters), so the VersionInfoRec begins at offset 256.
            raf.seek(256);
            raf.readFully(rec);
            VersionInfoRec info = p030Settings.__Global.GetFromByteBufferVersionInfoRec(ByteBuffer.wrap(rec), 0);
            // The largest short value is used as the minimum program version.
            info.fMinVersion = Short.MAX_VALUE;
            raf.seek(256);
            raf.write(TextModuleWriter.bytes(p030Settings.__Global.GetByteBufferFromVersionInfoRec(info)));
        }
        TFile aFile = new TFile(moduleFile);
        VarParameter<Boolean> err = new VarParameter<>(false);
        zalviVan.__Global.OpenFileWithOptions(aFile, 258, err);
        VarParameter<TVersion> version = new VarParameter<>(null);
        // Opening the file still succeeds; only building the TVersion is expected to fail.
        assertFalse(__Global.CreateTVersionFromFileOK(aFile, (short) 1, version));
    }

    @Test
    public void aSyntaxFileMadeForTheTextIsLoadedWithIt() throws Exception {
        galveFen.SettingsManager.GetInstance().CheckInitGFolders();
        // The syntax file is placed in the folder at index 12 of the managed folders, which
        // CheckInitGFolders has just set up.
        File syntaxFolder = new File(galveFen.SettingsManager.GetInstance().mManagedFoldersArray[12].GetAbsolutePath());
        syntaxFolder.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(syntaxFolder, "SAMPLE.syntax")))) {
            // the header: version, endian flag, the text it is made for, no book groups, the data
            // version, minimum program version 0, database 1, flags, unlocked, description
            out.writeInt(1);
            out.writeInt(0);
            // The text the syntax file is made for, "SAMPLE", is the abbreviation the sample
            // module is written with.
            out.write(TextModuleWriter.pascal("SAMPLE", 31));
            out.writeInt(0);
            out.write(TextModuleWriter.pascal("1.0", 31));
            out.writeShort(0);
            out.writeShort(1);
            out.write(new byte[32]);
            out.writeInt(0);
            out.write(TextModuleWriter.pascal("Sample syntax", 255));
            // no copyright; the text list (verse, sentence, sentence to verse, word pointers) and
            // the characters are empty
            for (int i = 0; i < 6; i++)
                out.writeInt(0);
        }
        // The module is rewritten as a tagged text before it is opened with the syntax file in
        // place.
        TextModuleWriter.sample().tagged().write(moduleFile);
        TVersion version = open();
        assertNotNull(version.fVersionSyntax[1]);
        // fSyntaxMorphText holds the text name read from the syntax file's header.
        assertEquals("SAMPLE", version.fVersionSyntax[1].fSyntaxMorphText);
    }
}
