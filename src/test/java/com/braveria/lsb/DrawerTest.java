/*
 * Opens the menu drawer, taps each row in turn, and checks which activity intent each row starts,
 * and finally that the sync row shows a connect dialog. tap clicks the menu button, steps through
 * frames, asserts the drawer is open, clicks the row, steps through frames again and asserts it
 * has closed. started then takes the next started-activity intent. The accord field holds the main
 * activity for these helpers and is set once, after the first-start flow. The rows run one after
 * another, so each started call must consume exactly one intent.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import DalveNix.AlertDialogFragment;

/**
 * The menu drawer as a person uses it: the menu button opens it, and each row closes it and starts
 * its screen (Settings, Help, About, Easy Install, Updates), the store in the browser, or the sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest
{
	/**
	 * Set by the test after the first start. The helpers fail with a NullPointerException if they
	 * run before that.
	 */
	AccordActivity accord;

	/** the drawer slides as the screen is drawn, frame by frame */
	void frames()
	{
		// Drawing the decor view covers the drawer as well as the content.
		View screen = accord.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
		// Thirty steps of 50 ms give 1.5 s of looper time, each followed by a draw. The open and
		// closed checks in tap depend on the slide finishing within that time.
		for (int i = 0; i < 30; i++)
		{
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			screen.draw(canvas);
		}
	}

	void tap(int row)
	{
		accord.findViewById(R.id.menu_button).performClick();
		frames();
		DrawerLayout drawer = accord.findViewById(R.id.drawer_layout);
		assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
		accord.findViewById(row).performClick();
		frames();
		assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
	}

	Intent started(int row)
	{
		tap(row);
		// Returns null if the row started no activity, and the caller then fails on getComponent.
		return shadowOf(accord).getNextStartedActivity();
	}

	@Test
	public void eachRowOfTheMenuStartsItsScreen()
	{
		java.security.Security.addProvider(new keystore.AndroidKeyStoreProvider());
		ActivityController<SplashActivity> splash = StartTest.launch();
		splash.get().findViewById(R.id.skip_link).performClick();
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StartTest.settle();
		((EULADialog)splash.get().getSupportFragmentManager().findFragmentByTag("EULADialog"))
			.getView().findViewById(R.id.eula_agree_button).performClick();
		accord = StartTest.next(splash.get()).get();

		assertEquals(SettingsActivity.class.getName(), started(R.id.nav_settings_button).getComponent().getClassName());
		assertEquals(HelpActivity.class.getName(), started(R.id.nav_help_button).getComponent().getClassName());
		assertEquals(AboutActivity.class.getName(), started(R.id.nav_about_button).getComponent().getClassName());
		Intent easyInstall = started(R.id.nav_easy_install_button);
		assertEquals(EasyInstallUpdatesActivity.class.getName(), easyInstall.getComponent().getClassName());
		// The extra tells apart the two rows that open the same activity: 1 for Easy Install and 2
		// for Updates. The default of 0 makes a missing extra fail.
		assertEquals(1, easyInstall.getIntExtra("easy_install_initial_screen", 0));
		Intent updates = started(R.id.nav_updates_button);
		assertEquals(EasyInstallUpdatesActivity.class.getName(), updates.getComponent().getClassName());
		assertEquals(2, updates.getIntExtra("easy_install_initial_screen", 0));
		Intent store = started(R.id.nav_store_button);
		// The store row starts a view intent for the browser, not one of the app's activities.
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://www.store.example/Store", store.getDataString());

		// not yet connected to Dropbox: the sync offers to connect
		tap(R.id.nav_sync_button);
		// The dialog is found by its fragment tag. msTitle is read directly from the fragment.
		AlertDialogFragment connect = (AlertDialogFragment)accord.getSupportFragmentManager().findFragmentByTag("alert_dialog_tag");
		assertEquals("Connect to Dropbox", connect.msTitle);
		assertTrue(connect.getDialog().isShowing());
	}
}
