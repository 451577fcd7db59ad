package servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.braveria.lsb.StartTest.whereIs;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

/**
 * A module fetched by the module download service from the files host, then the updates check
 * against the vendor's catalogue (modules.php and the lists beside it), which offers a newer
 * version of it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatesTest extends ServersTestBase
{
	@Test
	public void installedModuleIsOfferedItsNewerVersion() throws Exception
	{
		serveNotesModule("Phoebe");
		assertTrue(SettingsManager.GetInstance().CheckInit(0));
		assertTrue(SettingsManager.GetInstance().CheckInit(1));
		ModuleDownloadService.Download("Phoebe", "https://downloads.example/product_files/phoebe.zip");
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(ModuleDownloadService.class, started).create().startCommand(0, 1);
		waitFor(() -> obreDex.__Global.IsModuleInstalled("Phoebe", null, false));
		assertEquals(List.of("Accordance/Modules/Tools/Phoebe.atool"), whereIs("Phoebe.atool"));

		serve("www.vendor.example/xml/modules.php", "<modules><module id=\"101\"><title>Phoebe Notes</title><code>Phoebe</code>"
			+ "<version>2099-01-01 00:00</version><min_acc_ver>0</min_acc_ver></module></modules>");
		serve("downloads.vendor.example/xml/uploads.xml", "<uploads><module><code>Phoebe</code><file>phoebe</file></module></uploads>");
		serve("downloads.vendor.example/xml/upgrades.xml", "<upgrades></upgrades>");
		serve("downloads.vendor.example/xml/updatessizes.xml", "<updatessizes><updates><server><url>downloads.vendor.example</url>"
			+ "<scheme>HTTP</scheme><requiresacc>0</requiresacc><canresume>0</canresume></server></updates>"
			+ "<module><file>phoebe</file><size>3</size></module></updatessizes>");

		EasyInstallUpdatesActivity activity = Robolectric.buildActivity(EasyInstallUpdatesActivity.class,
			new Intent().putExtra("easy_install_initial_screen", 2)).setup().get();
		TModuleUpdatesFragment fragment = (TModuleUpdatesFragment)activity.getSupportFragmentManager()
			.findFragmentById(R.id.easy_install_fragment_container);
		waitFor(() -> fragment.fMainArray.size() == 1);
		AccordModule update = fragment.fMainArray.get(0);
		assertEquals("Phoebe", update.GetCode());
		assertEquals("2099-01-01 00:00", update.GetAvailableVersion());
	}
}
