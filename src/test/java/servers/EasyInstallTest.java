/*
 * Runs Easy Install end to end. The test serves a notes module, the server info and a size list,
 * registers an account with one purchase and stores its password in the keychain. It then drives
 * EasyInstallUpdatesActivity by clicks. After the first module installs under the tools folder, a
 * second purchase added meanwhile shows in the refreshed list, and with no module file served for
 * it, its download ends in an error snackbar with no progress dialog left.
 */
package servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.braveria.lsb.StartTest.whereIs;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.braveria.lsb.EasyInstallUpdatesActivity;
import com.braveria.lsb.R;
import com.braveria.lsb.TEasyInstallFragment;

import galveFen.SettingsManager;

/**
 * Easy Install against the stand-ins: the signed-in account owns one module, the list shows it,
 * and the module is downloaded from the files host and installed. A second one, bought meanwhile
 * and missing on the host, ends in the code's error message with the progress dialog gone.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyInstallTest extends ServersTestBase
{
	@Test
	public void ownedModuleIsListedDownloadedAndInstalled() throws Exception
	{
		// The returned size is the one listed for lydianotes below, so the sizes list agrees with
		// the file served.
		long sizeKB = serveNotesModule("LydiaNotes");
		// Names a single download server over HTTPS that needs no account and cannot resume.
		serve("files.publisher.example/xml/serverinfo.xml", "<serverinfo><easyinstall><server><url>downloads.example</url>"
			+ "<scheme>HTTPS</scheme><requiresacc>0</requiresacc><canresume>0</canresume></server></easyinstall></serverinfo>");
		// Junia Notes gets a size entry but no module file.
		serve("files.publisher.example/xml/easyinstallsizes.xml", "<sizes><module><file>lydianotes</file><size>" + sizeKB + "</size></module>"
			+ "<module><file>junianotes</file><size>3</size></module></sizes>");
		fServers.fAccounts.AddAccount("lydia", "purple-cloth", "lydia@example.com");
		fServers.fAccounts.AddPurchase("lydia", 101, "Lydia Notes", "LydiaNotes");
		// The keychain holds the account's password before the activity starts.
		lanroRo.__Global.OTSetKeychainPassword("lydia", "purple-cloth");
		assertTrue(SettingsManager.GetInstance().CheckInit(0));
		assertTrue(SettingsManager.GetInstance().CheckInit(1));
		assertFalse(obreDex.__Global.IsModuleInstalled("LydiaNotes", null, false));

		EasyInstallUpdatesActivity activity = Robolectric.buildActivity(EasyInstallUpdatesActivity.class,
			new Intent().putExtra("easy_install_initial_screen", 1)).setup().get();
		TEasyInstallFragment fragment = (TEasyInstallFragment)activity.getSupportFragmentManager()
			.findFragmentById(R.id.easy_install_fragment_container);
		// The list fills in the background; until Junia Notes is bought, only the one owned module
		// can appear.
		waitFor(() -> fragment.fMainArray.size() == 1);
		assertEquals("Lydia Notes", fragment.fMainArray.get(0).GetName());
		// bought meanwhile, and its file is missing on the host
		fServers.fAccounts.AddPurchase("lydia", 102, "Junia Notes", "JuniaNotes");

		// Measuring and laying out the list creates row 0, which the click needs.
		RecyclerView list = activity.findViewById(R.id.easy_install_recycler_view);
		list.measure(0, 0);
		list.layout(0, 0, 1000, 1000);
		list.getChildAt(0).findViewById(R.id.easy_install_row_container).performClick();
		// Selecting the row first gives the download button something to fetch.
		activity.findViewById(R.id.easy_install_download_button).performClick();
		waitFor(() -> obreDex.__Global.IsModuleInstalled("LydiaNotes", null, false));
		// The installed file is found in exactly one place, under Modules/Tools.
		assertEquals(List.of("Accordance/Modules/Tools/LydiaNotes.atool"), whereIs("LydiaNotes.atool"));

		// the list checked again after the install offers the other module; its download fails
		waitFor(() -> fragment.fMainArray.size() == 1 && fragment.fMainArray.get(0).GetName().equals("Junia Notes"));
		list.measure(0, 0);
		list.layout(0, 0, 1000, 1000);
		list.getChildAt(0).findViewById(R.id.easy_install_row_container).performClick();
		activity.findViewById(R.id.easy_install_download_button).performClick();
		// The failure reaches the user as a snackbar, so the test waits for its text view before
		// reading it.
		waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
		TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
		assertEquals("Easy Install Error" + System.lineSeparator() + "The module could not be downloaded from the server.",
			message.getText().toString());
		// After the failure, the progress dialog must be gone from the fragment manager.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("easy_install_progress_dialog"));
	}
}
