/*
 * Tests that merging notes from another file keeps each style on the font it named there. Both
 * TUserNotes objects are opened on one empty file. Each gets its own font table, and the styles
 * are saved to that file. mergeFontTables then builds a list of font-number changes, and
 * getFromStyleInfo reads the styles through that list. Each merged font code is finally looked up
 * in this file's table by name.
 */
package jalviVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import Remobjects.Elements.System.VarParameter;

import p205Version.HelpStyle;
import p205Version.THelpStyleArray;
import zalviVan.TFile;
import zenroVio.AcArrayList;

/** Another notes file merged into this one: its styles keep the fonts they had there. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TUserNotesTest {

    /**
     * Fonts are numbered in the order they are added, so the order of the names sets each font's
     * code.
     */
    static TUserNotesFonts fontTable(String... names) {
        TUserNotesFonts table = new TUserNotesFonts(null);
        for (String name : names) {
            __Global.AddNewUNFont(table, new VarParameter<>(0), name);
        }
        return table;
    }

    /** Fonts are numbered from 1 in each table; the other file has one note using each of its fonts. */
    static void assertMergedStylesKeepTheirFonts(String[] here, String[] there) throws Exception {
        File notesFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "There.notes");
        // An empty file is created so that OpenTFile has something to open. Both notes objects,
        // and the saved styles, use this one file.
        new java.io.FileOutputStream(notesFile).close();
        VarParameter<Boolean> err = new VarParameter<>(false);
        TFile aFile = new TFile(notesFile);
        zalviVan.__Global.OpenTFile(aFile, err);
        TUserNotes toNotes = new TUserNotes(aFile, null, err);
        TUserNotes fromNotes = new TUserNotes(aFile, null, err);
        toNotes.fFontTable = fontTable(here);
        fromNotes.fFontTable = fontTable(there);
        THelpStyleArray styles = new THelpStyleArray();
        // Style i uses font code i, so each font in the other table is used exactly once.
        for (int iFont = 1; iFont <= there.length; iFont++) {
            HelpStyle style = new HelpStyle();
            style.stHFontCode = iFont;
            styles.AddStyle(new VarParameter<>(style));
        }
        styles.SaveStylesToFile(there.length, 0, aFile, err);
        TUserDisplayList fromDisplay = new TUserDisplayList();
        fromDisplay.fFromNotes = fromNotes;
        // The display holds one verse, and its style pointer is 1.
        fromDisplay.fNVerses = 1;
        fromDisplay.fNStyles = there.length;
        fromDisplay.fStylePtrs = new AcArrayList<>();
        fromDisplay.fStylePtrs.add(1);

        VarParameter<AcArrayList<FontChangeRec>> changes = new VarParameter<>(null);
        VarParameter<Integer> numChanges = new VarParameter<>(0);
        toNotes.mergeFontTables(fromNotes, changes, numChanges, err);
        THelpStyleArray merged = new THelpStyleArray();
        TUserNotes.getFromStyleInfo(fromDisplay, 1, merged, new VarParameter<>(0), changes.Value, numChanges.Value, err);
        assertFalse(err.Value);
        // Take the case where this file has Times, Arial and the other has Arial, Times. Style 1
        // has code 1, which is Arial there, so after the merge it has to have code 2, which is
        // Arial here.
        for (int iStyle = 1; iStyle <= there.length; iStyle++) {
            assertEquals(there[iStyle - 1], __Global.GetUNFontName(toNotes.fFontTable, (short) merged.FontCodeAtIndex(iStyle)));
        }
    }

    @Test
    public void fontsNumberedTheOtherWayRoundAreRemapped() throws Exception {
        assertMergedStylesKeepTheirFonts(new String[]{"Times", "Arial"}, new String[]{"Arial", "Times"});
    }

    @Test
    public void aFontMissingHereIsAddedUnderAFreeNumber() throws Exception {
        // Arial is not in this file's table, so the merge has to add it. The check then finds it
        // by name under whatever number it was given.
        assertMergedStylesKeepTheirFonts(new String[]{"Times"}, new String[]{"Arial"});
    }
}
