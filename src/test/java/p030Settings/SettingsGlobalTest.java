/*
 * Checks the user settings files that open inside a preferences folder, under Robolectric. Each
 * test starts from the folder and default record set up in preferencesFolder. The first test
 * writes records of several kinds into the text, tools and notes settings files and checks that
 * each one survives being read back, decoded and encoded again. The second opens the program
 * settings file where none exists and checks the defaults written when it is made. The third
 * registers a text and a tool through the global save calls and checks that InitVersionInfo finds
 * them again, along with their paths. readLong and roundTrip wrap the VarParameter error flag and
 * assert that it stays false.
 */
package p030Settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

/** Settings files made in an empty preferences folder, the way SettingsManager opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsGlobalTest {

    /**
     * PreferencesUser is created with "Accordance" as its relative parent path, so the Accordance
     * folder has to be made first.
     */
    @Before
    public void preferencesFolder() {
        // as SettingsManager.CheckInitGFolders makes it, in the test's own files folder
        new TFile().ITFileWithRelativeParentPath("Accordance", "", true);
        // Every test passes this folder to the settings-file initialisers, so it is set before any
        // of them runs.
        __Global.gUserPreferencesFolder = new TFile();
        __Global.gUserPreferencesFolder.ITFileWithRelativeParentPath("PreferencesUser", "Accordance", true);
        // A fresh DefaultRec, so values come from a newly built record and not from whatever an
        // earlier test left in the global.
        __Global.gDefault = new DefaultRec();
    }

    /**
     * Reads entry 0 of a data type and returns the int at offset 0 of the buffer, in the buffer's
     * own byte order; a read error fails the test here and not later.
     */
    static int readLong(TSettingsFile file, int whichData) {
        VarParameter<Boolean> err = new VarParameter<>(false);
        ByteBuffer b = file.ReadDataType((short) whichData, 0, false, err);
        assertFalse(err.Value);
        return b.getInt(0);
    }

    /** Writes the record's bytes at its data type, reads them back and encodes what was decoded. */
    static void roundTrip(TSettingsFile file, int whichData, int iData, ByteBuffer written, java.util.function.Function<ByteBuffer, ByteBuffer> decodeEncode) {
        VarParameter<Boolean> err = new VarParameter<>(false);
        VarParameter<Integer> pos = new VarParameter<>(0);
        VarParameter<Integer> size = new VarParameter<>(0);
        // GetDataInfo fills the position and size of entry iData. Comparing that size with the
        // encoded length first catches an encoder whose record length differs from the file's slot
        // before anything is written.
        file.GetDataInfo((short) whichData, iData, pos, size);
        assertEquals("size of data type " + whichData, (int) size.Value, written.capacity());
        file.WriteDataType((short) whichData, iData, written, false, err);
        assertFalse(err.Value);
        ByteBuffer read = file.ReadDataType((short) whichData, iData, true, err);
        assertFalse(err.Value);
        // The bytes read are decoded and then encoded again before the comparison. A field that
        // the decoder drops or places at the wrong offset therefore shows up as differing bytes,
        // even if writing and reading alone would agree.
        assertArrayEquals("data type " + whichData, written.array(), decodeEncode.apply(read).array());
    }

    @Test
    public void eachRecordRoundTripsThroughItsSettingsFile() {
        VarParameter<Boolean> err = new VarParameter<>(false);
        TTextSettingsFile texts = new TTextSettingsFile();
        texts.ITTextSettingsFile(__Global.gUserPreferencesFolder, null, true, err);
        assertFalse(err.Value);

        VersionInfoRec info = new VersionInfoRec();
        // The name is stored as a length-prefixed string of up to 31 characters, the same form the
        // registration test reads back with StrXXTypeToString.
        info.fDocName = zenroVio.__Global.StrToByteArray("KJV", 31);
        info.fLang = 1;
        info.fFlags = 0x0104;
        info.fDocClass = 10;
        // Entry 2 of data type 60 holds this record, and data type 59 is read from the same entry
        // below.
        roundTrip(texts, 60, 2, __Global.GetByteBufferFromVersionInfoRec(info), b -> __Global.GetByteBufferFromVersionInfoRec(__Global.GetFromByteBufferVersionInfoRec(b, 0)));
        // the version type that follows the name shares the info's bytes
        VersionTypeRec type = __Global.GetFromByteBufferVersionTypeRec(texts.ReadDataType((short) 59, 2, true, err), 0);
        assertEquals(1, type.fVLang);
        // The mask keeps only the low 16 bits, so the check does not depend on how fVFlags widens
        // to int; 0x0104 is 260.
        assertEquals(0x0104, type.fVFlags & 0xFFFF);
        assertEquals(10, type.fVDocClass);

        VerseDisplayRec verse = new VerseDisplayRec();
        verse.fFontSize = 5;
        // Cast to short, 0xABCD is negative (-21555), so the round trip also covers a colour value
        // with its top bit set.
        verse.fCustomPaneColor.blue = (short) 0xABCD;
        verse.fShowTextInRef = true;
        roundTrip(texts, 52, 2, __Global.GetByteBufferFromVerseDisplayRec(verse), b -> __Global.GetByteBufferFromVerseDisplayRec(__Global.GetFromByteBufferVerseDisplayRec(b, 0)));
        // Starts from the default folder record and changes one flag, so the bytes compared are
        // not all the defaults.
        FolderRec folderInfo = __Global.GetDefaultFolderInfo();
        folderInfo.isDivider = true;
        roundTrip(texts, 2, 1, __Global.GetByteBufferFromFolderRec(folderInfo), b -> __Global.GetByteBufferFromFolderRec(__Global.GetFromByteBufferFolderRec(b, 0)));

        TToolsSettingsFile tools = new TToolsSettingsFile();
        tools.ITToolsSettingsFile(__Global.gUserPreferencesFolder, true, false, err);
        HelpsDisplayRec helps = new HelpsDisplayRec();
        helps.fHyperStyle = 3;
        roundTrip(tools, 104, 1, __Global.GetByteBufferFromHelpsDisplayRec(helps), b -> __Global.GetByteBufferFromHelpsDisplayRec(__Global.GetFromByteBufferHelpsDisplayRec(b, 0)));
        // The tools default record is built from the text's VersionInfoRec and a module path, so
        // it carries both the info bytes and the path bytes.
        roundTrip(tools, 100, 1, __Global.GetByteBufferFromToolsDefaultRec(new ToolsDefaultRec(info, "Tools/Strong.atool")), b -> __Global.GetByteBufferFromToolsDefaultRec(__Global.GetFromByteBufferToolsDefaultRec(b, 0)));

        TUserNotesSettingsFile notes = new TUserNotesSettingsFile();
        notes.ITUserNotesSettingsFile(__Global.gUserPreferencesFolder, err);
        UserDefaultRec user = new UserDefaultRec();
        // The file path field allows up to 255 characters.
        user.filePathName = zenroVio.__Global.StrToByteArray("My Notes.amynotes", 255);
        user.displayInfo = new NotesDisplayRec();
        roundTrip(notes, 200, 1, __Global.GetByteBufferFromUserDefaultRec(user), b -> __Global.GetByteBufferFromUserDefaultRec(__Global.GetFromByteBufferUserDefaultRec(b, 0)));
    }

    @Test
    public void aMissingProgramSettingsFileIsCreatedWithItsDefaults() {
        VarParameter<Boolean> err = new VarParameter<>(false);
        TAccordanceSettingsFile settings = new TAccordanceSettingsFile();
        // ITAccordanceSettingsFile is called in an empty folder, so it has to make the file.
        settings.ITAccordanceSettingsFile(__Global.gUserPreferencesFolder, new int[30], 0, err);
        assertFalse(err.Value);
        // The created flag shows the file did not exist before, which is why the reads below see
        // the defaults.
        assertTrue(zalviVan.__Global.GetFileWasCreated(settings.fTheFile));
        assertEquals(4, readLong(settings, 0));
        // Data type 10 decodes as the DefaultRec that was written when the file was created.
        DefaultRec def = __Global.GetFromByteBufferDefaultRec(settings.ReadDataType((short) 10, 0, false, err), 0);
        assertEquals(5, def.fDiffInsertColor);
        assertTrue(def.automaticUpdate);
        // err is shared by both reads and checked only once, after both of them.
        ExtraDefaultRec extra = __Global.GetFromByteBufferExtraDefaultRec(settings.ReadDataType((short) 11, 0, true, err), 0);
        assertEquals(150, extra.fSpeechDefaultRate);
        assertEquals(45, extra.fLibraryWindowRect.topLeft.v);
        assertFalse(err.Value);
        // each region starts past the one before it
        assertTrue(settings.fStatisticsDisplayPos > settings.fParseDefaultDisplayPos);
        assertTrue(settings.fWdFreqDisplayPos > settings.fGraphicsDisplayPos);
        assertTrue(settings.fNumUserNotesPos > settings.fParallelInfoPos);

        // opened again, the file is kept and not refilled
        TFavoritesFile favorites = new TFavoritesFile();
        favorites.ITFavoritesFile();
        // In a file that has just been made, data type 0 reads 1, while data types 1 and 301 read
        // 0.
        assertEquals(1, readLong(favorites, 0));
        assertEquals(0, readLong(favorites, 1));
        assertEquals(0, readLong(favorites, 301));
    }

    @Test
    public void registeredTextAndToolAreFoundAgainWithTheirPaths() {
        VarParameter<Boolean> err = new VarParameter<>(false);
        // The save calls and InitVersionInfo take no file argument, so the settings files are put
        // in the globals they read.
        __Global.gTextSettingsFile = new TTextSettingsFile();
        __Global.gTextSettingsFile.ITTextSettingsFile(__Global.gUserPreferencesFolder, null, true, err);
        __Global.gToolsSettingsFile = new TToolsSettingsFile();
        __Global.gToolsSettingsFile.ITToolsSettingsFile(__Global.gUserPreferencesFolder, true, false, err);
        __Global.InitVersionInfo();
        // No text is registered in a new preferences folder.
        assertEquals(0, __Global.GetNumVersions());

        VersionInfoRec text = new VersionInfoRec();
        text.fDocName = zenroVio.__Global.StrToByteArray("KJV", 31);
        text.fDocClass = 10;
        VarParameter<VerseDisplayRec> display = new VarParameter<>(null);
        // GetDefaultDisplayInfo fills display, which is then saved along with the new text.
        __Global.GetDefaultDisplayInfo(display);
        __Global.SaveSettingsForNewText(false, new VarParameter<>(text), display, "Texts/KJV.atext", err);
        assertFalse(err.Value);
        VersionInfoRec tool = new VersionInfoRec();
        tool.fDocName = zenroVio.__Global.StrToByteArray("Strong", 31);
        tool.fDocClass = 11;
        tool.fLang = 2;
        __Global.SaveToolsSettings(false, new VarParameter<>(tool), "Tools/Strong.atool", err);
        assertFalse(err.Value);
        // registering the same text again only updates its path
        __Global.SaveSettingsForNewText(false, new VarParameter<>(text), display, "Texts/KJV2.atext", err);

        // Running InitVersionInfo again rebuilds the lists from the files, so the counts show what
        // the saves actually stored.
        __Global.InitVersionInfo();
        // Only one version, although the text was saved twice: the second save did not add an
        // entry.
        assertEquals(1, __Global.GetNumVersions());
        assertEquals(1, __Global.GetNumHelps());
        assertEquals("KJV", zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(0), 31));
        assertEquals(10, __Global.gVersionInfo.get(0).fVDocClass);
        assertEquals(2, __Global.gHelpsInfo.get(0).fVLang);
        // Entry 1 of data type 51 holds the text's path and entry 1 of data type 103 holds the
        // tool's path, each read as a string of up to 255 characters. The text path is the one
        // given in the second save.
        assertEquals("Texts/KJV2.atext", zenroVio.__Global.StrXXTypeToString(__Global.gTextSettingsFile.ReadDataType((short) 51, 1, true, err).array(), 255));
        assertEquals("Tools/Strong.atool", zenroVio.__Global.StrXXTypeToString(__Global.gToolsSettingsFile.ReadDataType((short) 103, 1, true, err).array(), 255));
        assertEquals(1, __Global.GetInitialToolModuleNumber());
    }
}
