/*
 * Drives the first start and a later restart through Robolectric. launch builds SplashActivity
 * from the launcher intent after checking that it is the splash screen, and next builds
 * AccordActivity from the intent the splash screen started; both settle the main looper afterward.
 * drawnInPane1 reads pane 1's text by capturing its drawText runs, and whereIs lists where a file
 * ended up under the app's files folder. The test goes through Skip and the EULA, checks the first
 * text drawn and that each bundled module was installed once, moves on a chapter and destroys the
 * reader. It then clears two cached defaults and launches again to check that the EULA is skipped
 * and the last place reopens.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.braveria.accordance.ui.TPaneContentView;

/**
 * The app's first start from its launcher, as a device runs it: the bundled modules are installed,
 * Skip and the EULA lead to AccordActivity showing the bundled text in pane 1; the next start goes
 * straight to AccordActivity where the reader left off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest
{
	/** runs the main looper while the background start-up work goes on */
	static void settle()
	{
		// Forty rounds of a 25 ms real sleep and a one-second idle of the main looper's clock. The
		// sleeps let background threads post. Idling with a time step also runs delayed posts that
		// fall due within that second, which a plain idle would leave waiting.
		for (int i = 0; i < 40; i++)
		{
			// The interrupt is rethrown unchecked, so callers need no throws clause.
			try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		}
	}

	static ActivityController<SplashActivity> launch()
	{
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
			.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Fails early if the launcher entry is not the splash screen.
		assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
		// The controller is returned rather than the activity, so the test can later pause, stop
		// and destroy it.
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
		settle();
		return splash;
	}

	static ActivityController<AccordActivity> next(SplashActivity splash)
	{
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(AccordActivity.class.getName(), next.getComponent().getClassName());
		ActivityController<AccordActivity> accord = Robolectric.buildActivity(AccordActivity.class, next).setup();
		settle();
		return accord;
	}

	/** the text that pane 1 draws through TRender, run by run */
	static String drawnInPane1(AccordActivity accord)
	{
		TPaneContentView pane = accord.findViewById(R.id.first_pane_content_view);
		StringBuilder drawn = new StringBuilder();
		// Records every text run in draw order and still draws it. Runs are joined as they come,
		// with nothing added between them.
		Canvas canvas = new Canvas(Bitmap.createBitmap(pane.getWidth(), pane.getHeight(), Bitmap.Config.ARGB_8888))
		{
			@Override
			public void drawText(String text, int start, int end, float x, float y, Paint paint)
			{
				drawn.append(text, start, end);
				super.drawText(text, start, end, x, y, paint);
			}
		};
		pane.draw(canvas);
		return drawn.toString();
	}

	/** the paths, relative to the files folder, of everything named name in it */
	public static List<String> whereIs(String name) throws IOException
	{
		// Files.walk holds directory handles open, so the stream is closed by try-with-resources.
		Path files = galveFen.SettingsManager.GetInstance().GetFilesFolder().toPath();
		try (Stream<Path> all = Files.walk(files))
		{
			// Matches the exact file name at any depth, folders included. The result is a list of
			// relative paths in walk order: an empty list means not found, and two entries mean a
			// duplicate.
			return all.filter(p -> p.getFileName().toString().equals(name)).map(p -> files.relativize(p).toString()).collect(Collectors.toList());
		}
	}

	@Test
	public void firstStartShowsTheEulaThenTheBundledTextAndTheNextStartSkipsIt() throws IOException
	{
		java.security.Security.addProvider(new keystore.AndroidKeyStoreProvider());

		ActivityController<SplashActivity> splash = launch();
		splash.get().findViewById(R.id.skip_link).performClick();
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		EULADialog eula = (EULADialog)splash.get().getSupportFragmentManager().findFragmentByTag("EULADialog");
		assertNotNull(eula);
		WebView eulaText = eula.getView().findViewById(R.id.eulaWebView);
		// The EULA shown is the page bundled in the app's assets.
		assertEquals("file:///android_asset/EULA.html", shadowOf(eulaText).getLastLoadedUrl());

		eula.getView().findViewById(R.id.eula_agree_button).performClick();
		ActivityController<AccordActivity> accord = next(splash.get());
		String drawn = drawnInPane1(accord.get());
		// The drawn text is the failure message, so a wrong start shows what was actually drawn.
		assertTrue(drawn, drawn.startsWith("Gen 1 At the first God made the sky and the land."));
		// each bundled module is installed once, in the modules folder that the library reads
		assertEquals(List.of("Accordance/Modules/Texts/LSB.atext"), whereIs("LSB.atext"));
		for (String tool : new String[] {"LSB Notes.atool", "BDB.atool", "Abbott-Smith.atool"})
			assertEquals(List.of("Accordance/Modules/Tools/" + tool), whereIs(tool));

		// the reader goes on to the next chapter and leaves
		accord.get().findViewById(R.id.arrow_down_button).performClick();
		settle();
		// Runs the reader's lifecycle to its end before the restart.
		accord.pause().stop().destroy();

		// the next start, after the process is gone: the defaults come back from the settings file
		p030Settings.__Global.gDefault = null;
		p030Settings.__Global.gExtraDefault = null;
		splash = launch();
		// No EULA fragment on the second start shows that the agreement was kept.
		assertNull(splash.get().getSupportFragmentManager().findFragmentByTag("EULADialog"));
		accord = next(splash.get());
		drawn = drawnInPane1(accord.get());
		// The second start must open at this passage, not at Gen 1 again.
		assertTrue(drawn, drawn.startsWith("John 1 Before all else the Word already was;"));
	}
}
