/*
 * Tests reading a notes file that the test writes byte by byte. The layout is a file header with a
 * tool count, then for each tool its 31-byte name, a record with the note count and character
 * count, one header per note, and finally that tool's characters. The file is then opened with
 * TNewUserNotes, and each tool's notes are read back from 0-based lists.
 */
package jalviVik;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

/** A notes file written in the layout TNewUserNotes reads, then opened from its file. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TNewUserNoteInfoTest {

    @Test
    public void theNoteHeadersOfEachToolAreRead() throws Exception {
        File notesFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Tools.amynotes");
        try (FileOutputStream out = new FileOutputStream(notesFile)) {
            NewNotesFileHeaderRec fileHeader = new NewNotesFileHeaderRec();
            // The header says the file holds 2 tools, and the reader loops over exactly that many.
            fileHeader.endianFlag = 1;
            fileHeader.numTools = 2;
            out.write(__Global.GetByteBufferFromNewNotesFileHeaderRec(fileHeader).array());
            // the first tool has two notes of 3 and 2 characters, the second none
            for (String toolName : new String[]{"First", "Second"}) {
                out.write(zenroVio.__Global.StrToByteArray(toolName, 31));
                NewNotesInfoRec info = new NewNotesInfoRec();
                if (toolName.equals("First")) {
                    info.numNotes = 2;
                    info.numChars = 5;
                }
                out.write(__Global.GetByteBufferFromNewNotesInfoRec(info).array());
                // The note headers for the first tool work out as follows. Note 1 starts at 0 with
                // 3 characters, and note 2 starts at 3 with 2 characters. Together they cover all
                // 5 characters, "abc" and "de".
                for (int iNote = 1; iNote <= info.numNotes; iNote++) {
                    NewNoteHeaderRec header = new NewNoteHeaderRec();
                    header.vsNum = iNote;
                    header.charStart = (iNote - 1) * 3;
                    header.nChars = 4 - iNote;
                    out.write(__Global.GetByteBufferFromNewNotesFileHeaderRec(header).array());
                }
                // For the second tool, numChars is 0, so an empty substring is written and there
                // are no text bytes.
                out.write("abcde".substring(0, info.numChars).getBytes("US-ASCII"));
            }
        }
        TFile aFile = new TFile(notesFile);
        TNewUserNotes notes = new TNewUserNotes(aFile, new VarParameter<>(false));

        TNewUserNoteInfo first = notes.fToolNotes.get(0);
        assertEquals(2, first.getfNumNotes());
        assertEquals(2, first.fTheNotes.get(1).vsNum);
        assertEquals(2, first.fTheNotes.get(1).nChars);
        TNewUserNoteInfo second = notes.fToolNotes.get(1);
        // The second tool has no notes, but its name still has to be read correctly. This shows
        // the first tool's 5 text bytes were consumed in full and the reader was lined up on the
        // next tool.
        assertEquals("Second", zenroVio.__Global.StrXXTypeToString(second.fTheToolName, 31));
        assertEquals(0, second.getfNumNotes());
    }
}
