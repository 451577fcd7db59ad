/*
 * Runs the three-type Dropbox sync against a local DropboxServer whose files live in a temporary
 * folder. Each test writes files on both sides, runs the sync, and compares the copies. The setup
 * points the client at the server through a system property and drops any cached client. Covered
 * cases are a two-way copy, the newer side winning relative to the last sync time, and a missing
 * remote folder reported as errors while the other types still sync.
 */
package SelmeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import AppContext.AppContext_2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Security;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.dropbox.core.v2.files.ListFolderErrorException;

import galveFen.SettingsManager;
import servers.DropboxServer;

/** The sync that the drawer's sync button starts, against the stand-in Dropbox server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DropboxSyncTest {

    @Rule
    public TemporaryFolder fTemp = new TemporaryFolder();

    DropboxServer fServer;
    File fDropbox;

    @Before
    public void startAppAndDropbox() throws Exception {
        Security.addProvider(new keystore.AndroidKeyStoreProvider());
        // The settings and folders that the start-up task (AsyncAppInit) loads, and a screen for the progress dialog.
        AppContext_2.SetUIContext(Robolectric.buildActivity(Activity.class).setup().get());
        // User folder 1 is the local highlights folder used by localHighlights below.
        assertTrue(SettingsManager.GetInstance().CheckInit(0) && SettingsManager.GetInstance().CheckInit(1));

        fDropbox = fTemp.newFolder("dropbox");
        // fDropbox is the remote tree the server exposes, and the token matches the one stored as
        // the signed-in preference below.
        fServer = new DropboxServer(fDropbox, "token-of-the-test", 0);
        System.setProperty("lsb.dropbox.host", fServer.GetAddress());
        // Clearing the cached client makes the sync create one that reads the host property just
        // set, not one kept from an earlier test.
        DropboxClientFactory.sDropboxClient = null;
        // Signed in: the token the sign-in keeps.
        SettingsManager.GetInstance().SetPreference("DropboxAccessToken", "token-of-the-test");
    }

    @After
    public void stopDropbox() {
        // The property is cleared and the server stopped so the next test starts with its own
        // server.
        System.clearProperty("lsb.dropbox.host");
        fServer.Stop();
    }

    /** Syncs highlights, bookmarks and My Places as the drawer's sync button does; the errors it ended with. */
    ArrayList<Exception> sync() throws Exception {
        AtomicReference<ArrayList<Exception>> errors = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        // The flags combine the three sync types; the callback records the error list (null when
        // there were none) and marks the sync done.
        new SelmeVex_2().Sync(1 | 2 | 4, (flags, requestId, exceptions) -> { errors.set(exceptions); done.set(true); });
        // Polls for at most 400 × 50 ms = 20 seconds, idling the main looper each time so work
        // posted to it, including the callback, can run.
        for (int i = 0; i < 400 && !done.get(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("sync still running", done.get());
        return errors.get();
    }

    static void write(File file, String text, long modified) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // The modification time is set explicitly because the sync compares it with the last sync
        // time.
        file.setLastModified(modified);
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Created on demand, so each test sees the remote folder even when it wrote no file there.
     */
    File remoteHighlights() {
        File folder = new File(fDropbox, "Highlights");
        folder.mkdirs();
        return folder;
    }

    File localHighlights() {
        // (made again for each test: the folders SettingsManager keeps outlive the test's files folder)
        File folder = new File(SettingsManager.GetInstance().GetUserFolder(1).fFileURI.getPath());
        folder.mkdirs();
        return folder;
    }

    @Test
    public void syncUploadsLocalHighlightsAndDownloadsRemoteOnes() throws Exception {
        // Bookmarks and My Places list this folder; without it they fail, as the third test shows.
        new File(fDropbox, "Accordance Preferences").mkdirs();
        write(new File(remoteHighlights(), "From Desktop.hlt"), "remote", System.currentTimeMillis());
        write(new File(localHighlights(), "From Phone.hlt"), "local", System.currentTimeMillis());

        assertEquals(null, sync());

        assertEquals("local", read(new File(remoteHighlights(), "From Phone.hlt")));
        assertEquals("remote", read(new File(localHighlights(), "From Desktop.hlt")));
        // Only a sync that ends without errors stores a last sync time above 0.
        assertTrue(SettingsManager.GetInstance().GetPreference("DropboxLastSyncTime", 0.0) > 0.0);
    }

    @Test
    public void theSideChangedSinceTheLastSyncWins() throws Exception {
        new File(fDropbox, "Accordance Preferences").mkdirs();
        long now = System.currentTimeMillis(), hour = 3600_000;
        // The last sync is one hour ago. A.hlt changed locally after it and remotely before it, so
        // the phone copy wins; B.hlt is the reverse.
        SettingsManager.GetInstance().SetPreference("DropboxLastSyncTime", lanroRo.__Global.JavaTimeToCFAbsoluteTime(now - hour));
        write(new File(localHighlights(), "A.hlt"), "phone edit", now);
        write(new File(remoteHighlights(), "A.hlt"), "old", now - 2 * hour);
        write(new File(localHighlights(), "B.hlt"), "old", now - 2 * hour);
        write(new File(remoteHighlights(), "B.hlt"), "desktop edit", now);

        assertEquals(null, sync());

        assertEquals("phone edit", read(new File(remoteHighlights(), "A.hlt")));
        assertEquals("desktop edit", read(new File(localHighlights(), "B.hlt")));
    }

    @Test
    public void aFolderMissingOnDropboxEndsTheSyncWithItsErrorAndTheOtherTypesSynced() throws Exception {
        // Only the highlights folder exists on the server, so highlights can sync while the other
        // two types fail.
        File remoteHighlights = remoteHighlights();
        write(new File(localHighlights(), "From Phone.hlt"), "local", System.currentTimeMillis());

        ArrayList<Exception> errors = sync();

        // Bookmarks and My Places both list the missing Accordance Preferences folder.
        assertEquals(2, errors.size());
        assertTrue(errors.get(0) instanceof ListFolderErrorException);
        assertEquals("local", read(new File(remoteHighlights, "From Phone.hlt")));
        // A sync that ends with errors leaves the last sync time at 0.
        assertEquals(0.0, SettingsManager.GetInstance().GetPreference("DropboxLastSyncTime", 0.0), 0.0);
    }
}
