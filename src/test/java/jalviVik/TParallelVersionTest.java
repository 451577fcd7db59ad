/*
 * Tests opening a parallel module written in the test's own files folder. The preferences folder
 * and the parallels settings file are set up first, in the same way the settings manager opens
 * them. Then the module is written as a header, a format record, a book list, the entries with
 * their references, and a block of title text. It is opened with OpenFileWithOptions and read
 * through TParallelVersion, which should find the two entries and the second entry's title.
 */
package jalviVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

import p030Settings.DefaultRec;
import p030Settings.TParallelsSettingsFile;
import p030Settings.VersionInfoRec;

import p205Version.TextModuleWriter;

/** A parallel module written in the layout TParallelVersion reads, then opened from its file. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TParallelVersionTest {

    @Test
    public void theTextOfEachEntryComesFromTheModule() throws Exception {
        // the settings file as SettingsManager opens it, in the test's own files folder
        new TFile().ITFileWithRelativeParentPath("Accordance", "", true);
        // The test assigns these globals before constructing TParallelVersion.
        p030Settings.__Global.gUserPreferencesFolder = new TFile();
        p030Settings.__Global.gUserPreferencesFolder.ITFileWithRelativeParentPath("PreferencesUser", "Accordance", true);
        p030Settings.__Global.gDefault = new DefaultRec();
        p030Settings.__Global.gParallelsSettingsFile = new TParallelsSettingsFile();
        // The settings file is opened in the preferences folder set just above, so that folder has
        // to be assigned first.
        p030Settings.__Global.gParallelsSettingsFile.ITParallelsSettingsFile(p030Settings.__Global.gUserPreferencesFolder, new VarParameter<>(false));

        File moduleFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Gospels.acc2");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(moduleFile))) {
            VersionInfoRec info = new VersionInfoRec();
            info.fDocName = zenroVio.__Global.StrToStrXX("Gospels", 31);
            TextModuleWriter.writeHeader(out, "Gospel Parallels", info, "Written for this sample.");
            out.write(TextModuleWriter.bytes(__Global.GetByteBufferFromParallelFormatRec(new ParallelFormatRec())));
            TextModuleWriter.writeBooks(out, Arrays.asList("Matthew"), Arrays.asList("Matt"), Arrays.asList(new int[]{3}));
            // two entries with one reference each, then their titles
            out.writeInt(2);
            out.writeInt(0);
            out.writeInt(1);
            out.writeInt(2);
            // Each reference writes two shorts, which take 4 bytes, and the rest of its record is
            // padded with zeros up to sizeOfRefListInfo. This keeps every reference record the
            // full size.
            for (int vs = 1; vs <= 2; vs++) {
                out.writeShort(1);
                out.writeShort(vs);
                out.write(new byte[p205Version.__Global.sizeOfRefListInfo() - 4]);
            }
            // The title offsets are 0 and 5, and the text is 15 characters long. Entry 1 takes
            // characters 0 to 5, "Jesus", and entry 2 takes characters 5 to 15, "CallsPeter",
            // which is what the last assertion expects.
            out.writeInt(0);
            out.writeInt(5);
            out.writeInt(15);
            out.writeBytes("JesusCallsPeter");
        }
        TFile aFile = new TFile(moduleFile);
        VarParameter<Boolean> err = new VarParameter<>(false);
        zalviVan.__Global.OpenFileWithOptions(aFile, 258, err);
        TParallelVersion parallel = new TParallelVersion(aFile, (short) 1, err);

        // Any failure while reading the settings or the module shows up in err.
        assertFalse(err.Value);
        assertEquals(2, parallel.GetNumDisplayIndices());
        VarParameter<String> title = new VarParameter<>("");
        parallel.GetTextItem(2, title);
        assertEquals("CallsPeter", title.Value);
    }
}
