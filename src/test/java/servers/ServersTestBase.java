/*
 * Each test gets an empty temporary folder served by LocalServers, whose Setting() string goes
 * into the lsb.server system property before the test body runs and is cleared after it, so the
 * app under test sends its requests to those servers. The in-memory AndroidKeyStore provider is
 * registered first, ahead of any code that asks for that key store. Subclasses place files in the
 * folder with serve and serveNotesModule, then call waitFor to drive the main looper until
 * background work shows its result.
 */
package servers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Security;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;

import modules.ToolModuleWriter;

/**
 * Starts the server stand-ins on a fresh folder and points the app at them with lsb.server, as
 * the start command does; the device's key store is registered for the keychain.
 */
public abstract class ServersTestBase
{
	LocalServers fServers;
	File fFolder;

	@Before
	public void startServers() throws Exception
	{
		// Security.addProvider does nothing when a provider of that name is already installed, so
		// after the first test the earlier instance stays registered and its static key maps carry
		// over.
		Security.addProvider(new keystore.AndroidKeyStoreProvider());
		// A new folder per test, so files served by one test never reach the next.
		fFolder = Files.createTempDirectory("servers").toFile();
		fServers = LocalServers.Start(fFolder);
		// Set only after Start, because the setting comes from the running servers.
		System.setProperty("lsb.server", fServers.Setting());
	}

	@After
	public void stopServers()
	{
		// Cleared first so that nothing started later reads the address of servers that are being
		// stopped.
		System.clearProperty("lsb.server");
		fServers.Stop();
	}

	/** runs the main looper, its clock included, until the condition holds (at most 10 s) */
	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		// 200 rounds of 50 ms give the 10 s ceiling; the condition is checked before each round,
		// so one that already holds costs no time.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
		{
			// The real sleep lets other threads progress; idleFor then runs due main-looper tasks
			// and advances Robolectric's looper clock by the same 50 ms, so delayed posts come
			// due.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		// Checked once more after the last round; a condition still false fails the test here.
		assertTrue(condition.getAsBoolean());
	}

	/** the file host/path of the served folder */
	void serve(String path, String content) throws Exception
	{
		File file = new File(fFolder, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * serves a notes tool named code, packaged as code.atool, at
	 * downloads.example/product_files/code-in-lower-case.zip and returns the zip's size in KB
	 */
	long serveNotesModule(String code) throws Exception
	{
		// The module file is written in its own temporary folder, outside the served one, and only
		// its bytes reach the zip.
		File module = new File(Files.createTempDirectory("module").toFile(), code);
		new ToolModuleWriter(code + " Notes", code, 3, "Scripture")
			.book("Acts", "Acts", 1)
			.article(1, 1, 1, "Acts 16:14", "A seller of purple cloth from Thyatira.")
			.write(module);
		// Only the zip name is lower-cased: for "Phoebe" the path is product_files/phoebe.zip
		// while the entries keep Phoebe.atool/Phoebe.acc2.
		File zip = new File(fFolder, "downloads.example/product_files/" + code.toLowerCase() + ".zip");
		zip.getParentFile().mkdirs();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)))
		{
			// A folder entry first, then the module file inside it, so unpacking yields a
			// code.atool package folder.
			out.putNextEntry(new ZipEntry(code + ".atool/"));
			out.closeEntry();
			out.putNextEntry(new ZipEntry(code + ".atool/" + code + ".acc2"));
			out.write(Files.readAllBytes(module.toPath()));
			out.closeEntry();
		}
		// Integer division rounds down and the result is floored at 1: a 300-byte zip reports 1, a
		// 2,500-byte zip reports 2.
		return Math.max(1, zip.length() / 1024);
	}
}
