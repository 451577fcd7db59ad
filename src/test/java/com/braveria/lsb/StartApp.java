/*
 * Walks through the first start and prints what each screen shows, without asserting anything. It
 * first starts local servers on loopback over a temporary folder and points the app at them
 * through the lsb.server property. It then drives the splash screen, the Skip confirmation, the
 * EULA and the tutorial tips the same way StartTest does. texts collects the visible TextView text
 * of a view tree, paneLines rebuilds the lines a pane draws by capturing drawText calls, and
 * findTip finds the next tutorial overlay. The run ends by copying the window's pixels with
 * PixelCopy and saving them as a PNG. Any failed cast or missing view throws and ends the run.
 */
package com.braveria.lsb;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.braveria.accordance.ui.TPaneContentView;

import me.toptas.fancyshowcase.FancyShowCaseView;

import servers.LocalServers;

/**
 * The start command (mvn -B -ntp test -Dtest=StartApp): starts the app from its launcher with the
 * stand-in servers on loopback, prints what the screen shows on the way to the first text and
 * saves the screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	static void show(String what, String text)
	{
		// Trimming and the blank line after each block keep the printed screens apart in the test
		// output.
		System.out.println("== " + what + " ==\n" + text.trim() + "\n");
	}

	/** the visible texts of a view tree, one a line */
	static void texts(View v, StringBuilder out)
	{
		// An invisible or gone view hides its whole subtree, so nothing under it is listed.
		if (v.getVisibility() != View.VISIBLE)
			return;
		// Empty TextViews add no blank lines. A view's own text comes before its children's, depth
		// first in child order.
		if (v instanceof TextView && ((TextView)v).getText().length() > 0)
			out.append(((TextView)v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)v).getChildCount(); i++)
				texts(((ViewGroup)v).getChildAt(i), out);
	}

	static String texts(View v)
	{
		StringBuilder out = new StringBuilder();
		texts(v, out);
		return out.toString();
	}

	/** the lines that the pane draws through TRender: a new line where a run starts left of the last */
	static String paneLines(TPaneContentView pane)
	{
		StringBuilder lines = new StringBuilder();
		// lastX is a one-element array so that the anonymous Canvas can change it. It starts at
		// Float.MAX_VALUE, and the first run adds no newline because lines is still empty.
		float[] lastX = {Float.MAX_VALUE};
		// The bitmap is only a drawing target sized from the pane. The pane must already be laid
		// out with a non-zero size, or createBitmap throws.
		pane.draw(new Canvas(Bitmap.createBitmap(pane.getWidth(), pane.getHeight(), Bitmap.Config.ARGB_8888))
		{
			@Override
			public void drawText(String text, int start, int end, float x, float y, Paint paint)
			{
				// A run at or left of the previous run's x starts a new line: runs at x 10, 40 and
				// 10 give two lines. The length check keeps a newline off the front.
				if (x <= lastX[0] && lines.length() > 0)
					lines.append('\n');
				lastX[0] = x;
				lines.append(text, start, end);
				// The run is still drawn, so the pane draws the same way whether or not it is
				// captured.
				super.drawText(text, start, end, x, y, paint);
			}
		});
		return lines.toString();
	}

	@Test
	public void start() throws Exception
	{
		File served = Files.createTempDirectory("served").toFile();
		LocalServers servers = LocalServers.Start(served);
		// Set before any activity is built, so the first start sees the local servers' setting.
		System.setProperty("lsb.server", servers.Setting());
		// Registers the key store provider on the JVM so that code asking for AndroidKeyStore
		// finds one.
		java.security.Security.addProvider(new keystore.AndroidKeyStoreProvider());
		try
		{
			Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
			StartTest.settle();
			show("Splash screen", texts(splash.getWindow().getDecorView()));

			splash.findViewById(R.id.skip_link).performClick();
			// Skip opens a confirming AlertDialog, and its positive button goes on.
			AlertDialog confirm = (AlertDialog)ShadowDialog.getLatestDialog();
			show("Skip", texts(confirm.getWindow().getDecorView()));
			confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			StartTest.settle();

			EULADialog eula = (EULADialog)splash.getSupportFragmentManager().findFragmentByTag("EULADialog");
			String url = shadowOf((android.webkit.WebView)eula.getView().findViewById(R.id.eulaWebView)).getLastLoadedUrl();
			try (InputStream in = splash.getAssets().open(url.substring("file:///android_asset/".length())))
			{
				// The head is removed so that its title and styles do not print as text. (?s) lets
				// .* cross lines, and the greedy match removes everything from the first <head> to
				// the last </head>.
				String page = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s)<head>.*</head>", "");
				show("EULA (" + url + ")", Html.fromHtml(page, 0) + "\n" + texts(eula.getView()));
			}

			eula.getView().findViewById(R.id.eula_agree_button).performClick();
			// The agree click only records the next intent, and the reader is built from it.
			AccordActivity accord = Robolectric.buildActivity(AccordActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
			StartTest.settle();
			show("Pane 1: " + ((TextView)accord.findViewById(R.id.module_picker_1)).getText(),
				paneLines(accord.findViewById(R.id.first_pane_content_view)));
			// Each pass prints and taps the current tip, then settles so the next tip can appear.
			// The loop ends when no FancyShowCaseView is left in the window.
			for (FancyShowCaseView tip; (tip = findTip(accord.getWindow().getDecorView())) != null; StartTest.settle())
			{
				show("Tutorial (a tap goes on)", texts(tip));
				tip.performClick();
			}
			// the last tip opened the menu drawer: a tap beside it closes it
			((androidx.drawerlayout.widget.DrawerLayout)accord.findViewById(R.id.drawer_layout)).closeDrawers();
			StartTest.settle();

			// The render mode is set before the request, so PixelCopy takes the hardware path when
			// it copies the window.
			System.setProperty("robolectric.pixelCopyRenderMode", "hardware");
			View screen = accord.getWindow().getDecorView();
			Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			// The callback is empty. The copy is posted to the main looper, and the settle that
			// follows runs it into shot.
			PixelCopy.request(accord.getWindow(), shot, result -> {}, new Handler(Looper.getMainLooper()));
			StartTest.settle();
			// Maven sets basedir, which puts the PNG in the project's target folder. Without it
			// the file lands under the working folder.
			File png = new File(System.getProperty("basedir", "."), "target/start-screen.png");
			try (FileOutputStream out = new FileOutputStream(png))
			{
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: " + png);
		}
		finally
		{
			// Stops the servers however the walk ends, including when a step throws.
			servers.Stop();
		}
	}

	/**
	 * Depth first: the first overlay found wins, and an overlay is returned without looking inside
	 * it.
	 */
	static FancyShowCaseView findTip(View v)
	{
		if (v instanceof FancyShowCaseView)
			return (FancyShowCaseView)v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)v).getChildCount(); i++)
			{
				FancyShowCaseView tip = findTip(((ViewGroup)v).getChildAt(i));
				if (tip != null)
					return tip;
			}
		return null;
	}
}
