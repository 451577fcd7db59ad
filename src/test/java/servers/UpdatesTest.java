/*
 * Runs a notes module through download and update under Robolectric, with files served from a
 * local folder by the base class. The module download service installs Phoebe. The date of its
 * module file is then set back to 2001, so the installed version reads as older. The vendor
 * catalogue served next lists a 2002 version, and the updates screen offers exactly that update.
 * Selecting the row and pressing download installs it, and the test waits until the installed
 * version is later, the progress dialog is gone and nothing is offered.
 */
package servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.braveria.lsb.StartTest.whereIs;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.braveria.accordance.moduledownloads.ModuleDownloadService;
import com.braveria.lsb.AccordModule;
import com.braveria.lsb.EasyInstallUpdatesActivity;
import com.braveria.lsb.R;
import com.braveria.lsb.TModuleUpdatesFragment;

import galveFen.SettingsManager;

import lanroRo.TObjectArray;
import lanroRo.TStrArray;
import lanroRo.TUStrArray;

import Remobjects.Elements.System.VarParameter;

/**
 * A module fetched by the module download service from the files host, then the updates check
 * against the vendor's catalogue (modules.php and the lists beside it), which offers a newer
 * version of it; the download installs that version and the list no longer offers it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatesTest extends ServersTestBase
{
	@Test
	public void installedModuleIsOfferedItsNewerVersionAndUpdated() throws Exception
	{
		serveNotesModule("Phoebe");
		// Both settings areas are initialised before the download, and each has to report success.
		assertTrue(SettingsManager.GetInstance().CheckInit(0));
		assertTrue(SettingsManager.GetInstance().CheckInit(1));
		ModuleDownloadService.Download("Phoebe", "https://downloads.example/product_files/phoebe.zip");
		// Download only starts the service, so the test takes the started intent from the shadow
		// application and runs the service's command itself.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(ModuleDownloadService.class, started).create().startCommand(0, 1);
		waitFor(() -> obreDex.__Global.IsModuleInstalled("Phoebe", null, false));
		// The tool module is installed under Accordance/Modules/Tools.
		assertEquals(List.of("Accordance/Modules/Tools/Phoebe.atool"), whereIs("Phoebe.atool"));
		// an old install: its version is the date of the module file in its package
		new File(((TUStrArray)installedModules().ObjectAtIndex(3)).StringAtIndex(1), "Phoebe.acc2")
			.setLastModified(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2001-01-01 00:00").getTime());

		// The catalogue version 2002-01-01 is later than the 2001 file date just set, so the
		// module qualifies as an update.
		serve("www.vendor.example/xml/modules.php", "<modules><module id=\"101\"><title>Phoebe Notes</title><code>Phoebe</code>"
			+ "<version>2002-01-01 00:00</version><min_acc_ver>0</min_acc_ver></module></modules>");
		serve("downloads.vendor.example/xml/uploads.xml", "<uploads><module><code>Phoebe</code><file>phoebe</file></module></uploads>");
		serve("downloads.vendor.example/xml/upgrades.xml", "<upgrades></upgrades>");
		serve("downloads.vendor.example/xml/serverinfo.xml", "<serverinfo><updates><server><url>downloads.vendor.example</url>"
			+ "<scheme>HTTP</scheme><requiresacc>0</requiresacc><canresume>0</canresume></server></updates></serverinfo>");
		serve("downloads.vendor.example/xml/updatessizes.xml", "<updatessizes><module><file>phoebe</file><size>3</size></module></updatessizes>");

		EasyInstallUpdatesActivity activity = Robolectric.buildActivity(EasyInstallUpdatesActivity.class,
			new Intent().putExtra("easy_install_initial_screen", 2)).setup().get();
		TModuleUpdatesFragment fragment = (TModuleUpdatesFragment)activity.getSupportFragmentManager()
			.findFragmentById(R.id.easy_install_fragment_container);
		// The check runs in the background, so the test waits until exactly one update is listed.
		waitFor(() -> fragment.fMainArray.size() == 1);
		AccordModule update = fragment.fMainArray.get(0);
		assertEquals("Phoebe", update.GetCode());
		assertEquals("2002-01-01 00:00", update.GetAvailableVersion());
		assertEquals("2001-01-01 00:00", update.GetInstalledVersion());

		// the update, served where the download asks for it, replaces the installed module
		File updateZip = new File(fFolder, "downloads.vendor.example/updates/phoebe.zip");
		updateZip.getParentFile().mkdirs();
		Files.copy(new File(fFolder, "downloads.example/product_files/phoebe.zip").toPath(), updateZip.toPath());
		RecyclerView list = activity.findViewById(R.id.easy_install_recycler_view);
		// Measuring and laying out the RecyclerView makes it create its row views; without this,
		// getChildAt(0) has no row to click.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 1000);
		list.getChildAt(0).findViewById(R.id.easy_install_updates_row_container).performClick();
		activity.findViewById(R.id.easy_install_download_button).performClick();
		// Installed versions are "yyyy-MM-dd HH:mm" strings, which sort in date order, so a string
		// greater than the offered version means the new file is installed.
		waitFor(() -> ((TStrArray)installedModules().ObjectAtIndex(2)).StringAtIndex(1).compareTo("2002-01-01 00:00") > 0
			&& fragment.fProgressDialog == null && fragment.fMainArray.isEmpty());
	}

	/** the installed modules as the updates check lists them: names, versions (file dates), paths */
	static TObjectArray installedModules()
	{
		VarParameter<TObjectArray> list = new VarParameter<>(null);
		// Index 2 of the returned array holds the version strings and index 3 holds the paths, as
		// the test above reads them.
		p030Settings.__Global.UpdateCurrentModulesList(3, 0, 23, list, new VarParameter<>(false));
		return list.Value;
	}
}
