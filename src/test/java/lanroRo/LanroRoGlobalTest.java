/*
 * Tests the lanroRo globals: string lists and comparisons, text-encoding conversion, dictionaries,
 * rectangles, colour codes, resource strings, the stored login, a recursive file search, and
 * running a shell command. Some tests set the application context themselves because resources and
 * stored data are read through it. The keystore provider is registered once for the whole class
 * before any test runs.
 */
package lanroRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.security.Security;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import AppContext.AppContext_2;

import Remobjects.Elements.System.VarParameter;

import keystore.AndroidKeyStoreProvider;

import zenroVio.OTColor;
import zenroVio.OTRect;
import zenroVio.Point;
import zenroVio.Rect;

/**
 * The globals of package lanroRo, mostly through the lists and records that call them.
 */
@RunWith(RobolectricTestRunner.class)
public class LanroRoGlobalTest {

    @BeforeClass
    public static void registerKeyStore() {
        // The provider is added only when none is registered under this name, so running the class
        // again does not add it twice.
        if (Security.getProvider("AndroidKeyStore") == null)
            Security.addProvider(new AndroidKeyStoreProvider());
    }

    @Test
    public void stringListsCompareWithTheirOptions() {
        TStrArray names = new TStrArray();
        names.AddString("Genesis");
        names.AddString("Ps 10");
        names.AddString("Ps 9");
        // The second argument makes case count. With false, "GENESIS" matches "Genesis"; with
        // true, it does not.
        assertTrue(names.ContainsString("GENESIS", false));
        assertFalse(names.ContainsString("GENESIS", true));
        names.Alphabetize(true);
        // Indices start at 1. Sorting gives Genesis, Ps 9, Ps 10, because 9 sorts before 10 with
        // this option, so index 2 holds "Ps 9".
        assertEquals("Ps 9", names.StringAtIndex(2));
        assertTrue(__Global.EqualStrings("genesis", "Genesis"));
        // EqualStrings ignores case but not accents. StringsAreEqual with both flags false ignores
        // both, so "Genèse" matches "GENESE".
        assertFalse(__Global.EqualStrings("Genèse", "Genese"));
        assertTrue(__Global.StringsAreEqual("Genèse", "GENESE", false, false));
    }

    @Test
    public void macRomanTextConverts() {
        // 0x8E is e acute in Mac Roman.
        String mac = "caf" + (char) 0x8E;
        VarParameter<String> text = new VarParameter<>(mac);
        assertTrue(__Global.OTConvertTextEncodingOK(text, 10000, 65001));
        assertEquals("café", text.Value);
        assertEquals(mac, __Global.ConvertISOLatinToMacRoman(text.Value));
        VarParameter<String> greek = new VarParameter<>("λόγος");
        // The Greek text cannot be converted to the target encoding. The call returns false and
        // leaves the text as it was.
        assertFalse(__Global.OTConvertTextEncodingOK(greek, 1200, 10000));
        assertEquals("λόγος", greek.Value);
        // Parsing skips the leading space, reads the sign and the digits, and stops at the first
        // letter.
        assertEquals(-17, __Global.OTStringToNum(" -17abc"));
    }

    @Test
    public void dictionaryRoundTrips() {
        VarParameter<TDictionary> dict = new VarParameter<>(null);
        __Global.CreateDictionary(dict);
        __Global.SetDictionaryNumber(dict.Value, "error.index LONGINT", 12);
        __Global.SetDictionaryString(dict.Value, "error.string.insert Str", "Gen");
        TStrArray tags = new TStrArray();
        tags.AddString("Bible");
        __Global.SetDictionaryStrArray(dict.Value, "tags", tags);

        VarParameter<Integer> num = new VarParameter<>(5);
        assertTrue(__Global.GetDictionaryNumberOK(dict.Value, "error.index LONGINT", num));
        assertEquals(12, (int) num.Value);
        // A string under the key is no number, and a missing key leaves the value alone.
        num.Value = 5;
        assertFalse(__Global.GetDictionaryNumberOK(dict.Value, "error.string.insert Str", num));
        assertFalse(__Global.GetDictionaryNumberOK(dict.Value, "missing", num));
        assertEquals(5, (int) num.Value);

        VarParameter<TStrArray> copy = new VarParameter<>(null);
        assertTrue(__Global.CopyDictionaryStrArrayOK(dict.Value, "tags", copy));
        VarParameter<TStrArray> held = new VarParameter<>(null);
        assertTrue(__Global.GetDictionaryStrArrayOK(dict.Value, "tags", held));
        // The Copy call returns a separate array, while the Get call returns the one the
        // dictionary holds, so the two are not the same object.
        assertNotSame(held.Value, copy.Value);
        assertEquals("Bible", copy.Value.StringAtIndex(1));

        // Disposing the dictionary also sets the caller's variable to null.
        __Global.DoDisposeDictionary(dict);
        assertEquals(null, dict.Value);
    }

    @Test
    public void rectanglesIntersectAndHoldPoints() {
        VarParameter<OTRect> a = new VarParameter<>(null);
        __Global.SetOTRect(a, 0, 0, 10, 10);
        VarParameter<OTRect> b = new VarParameter<>(null);
        // The corners are given as left, top, right, bottom. The rectangle b starts at x = 10,
        // exactly where a ends.
        __Global.SetOTRect(b, 10, 0, 20, 10);
        VarParameter<OTRect> sect = new VarParameter<>(null);
        // Rectangles that only touch do not intersect.
        assertFalse(__Global.SectOTRect(a.Value, b.Value, sect));
        assertEquals(0, __Global.GetOTRectW(sect.Value));
        // The offset moves b to 5, 5, 15, 15. Its overlap with a is 5, 5, 10, 10, so the left and
        // top are both 5.
        __Global.OffsetOTRect(b, -5, 5);
        assertTrue(__Global.SectOTRect(a.Value, b.Value, sect));
        assertEquals(5, __Global.GetOTRectL(sect.Value));
        assertEquals(5, __Global.GetOTRectT(sect.Value));

        Rect r = __Global.RectFromOTRect(a.Value);
        Point p = new Point();
        p.h = 10;
        p.v = 5;
        // The right edge at 10 counts as outside the rectangle, while 9 counts as inside.
        assertFalse(__Global.OTPtInRect(p, r));
        p.h = 9;
        assertTrue(__Global.OTPtInRect(p, r));
    }

    @Test
    public void colourCodesConvert() {
        VarParameter<OTColor> color = new VarParameter<>(null);
        __Global.ColorRefToColor((short) 5, color);
        VarParameter<Short> ref = new VarParameter<>((short) 0);
        __Global.ColorToRefColor(color, ref);
        assertEquals(5, (short) ref.Value);
        // A colour with no name is the custom colour.
        __Global.SetOTColorRGB(color, 1, 2, 3);
        __Global.ColorToRefColor(color, ref);
        // RGB 1, 2, 3 matches no named colour, so it gets code 21.
        assertEquals(21, (short) ref.Value);
        // Dimming black by 2 goes half way to white.
        __Global.ColorRefToDimColor((short) 1, 2.0F, color);
        // Components run from 0 to 65535. Halfway from 0 to white is 32767.
        assertEquals(32767, color.Value.red & 0xFFFF);
    }

    @Test
    public void resourceStringsComeFromTheLists() {
        // The resource lists are loaded through the application context, so it has to be set
        // first.
        AppContext_2.SetApplicationContext(RuntimeEnvironment.getApplication());
        assertEquals("Red", __Global.GetResourceString((short) 9002, (short) 3));
        VarParameter<Boolean> found = new VarParameter<>(true);
        // A missing item returns an empty string and clears found. The caller should not rely on
        // the empty string alone to detect a missing item.
        assertEquals("", __Global.GetResourceStringFound((short) 9002, (short) 99, found));
        assertFalse(found.Value);
        VarParameter<Short> count = new VarParameter<>((short) 0);
        __Global.GetNumStringItems((short) 9002, count);
        assertEquals(22, (short) count.Value);
    }

    @Test
    public void keychainKeepsTheLogin() {
        AppContext_2.SetApplicationContext(RuntimeEnvironment.getApplication());
        VarParameter<String> user = new VarParameter<>(null);
        VarParameter<String> password = new VarParameter<>(null);
        __Global.OTSetKeychainPassword("reader", "secret");
        // The login can be looked up under the service name. The two-argument form is used below.
        assertTrue(__Global.OTGetKeychainPasswordOK("Accordance Easy Install", user, password));
        assertEquals("reader", user.Value);
        assertEquals("secret", password.Value);
        // Storing an empty user and password makes the lookup fail afterwards, rather than
        // returning empty values.
        __Global.OTSetKeychainPassword("", "");
        assertFalse(__Global.OTGetKeychainPasswordOK(user, password));
    }

    @Test
    public void aFileSearchLeavesModulePackagesClosed() throws Exception {
        java.io.File root = java.nio.file.Files.createTempDirectory("search").toFile();
        new java.io.File(root, "Tools/Phoebe.atool").mkdirs();
        new java.io.File(root, "Tools/Phoebe.atool/Phoebe.acc2").createNewFile();
        new java.io.File(root, "Tools/Loose.acc2").createNewFile();
        zenroVio.AcArrayList<String> found = new zenroVio.AcArrayList<>();
        // The .acc2 file inside the .atool folder is not found, so the search does not go into
        // package folders. The failure message prints the whole list.
        zalviVan.__Global.RecursiveFindFileType(root.getPath(), "*.acc2", false, false, new VarParameter<>(""), root.getPath(), found);
        assertEquals(found.toString(), 1, found.size());
        assertTrue(found.get(0), found.get(0).endsWith("Loose.acc2"));
    }

    @Test
    public void aCommandWithMoreOutputThanThePipeHoldsEnds() throws Exception {
        java.util.concurrent.ExecutorService runner = java.util.concurrent.Executors.newSingleThreadExecutor();
        // The command writes 1,000,000 bytes to its output. The wait can only finish if that
        // output is read while the command runs. The 30-second limit makes a stall fail the test
        // instead of hanging it.
        java.util.concurrent.Future<Integer> exitCode = runner.submit(() -> __Global.ExecuteCommandLineAndWait("head -c 1000000 /dev/zero", ""));
        assertEquals(0, (int) exitCode.get(30, java.util.concurrent.TimeUnit.SECONDS));
        runner.shutdown();
    }
}
