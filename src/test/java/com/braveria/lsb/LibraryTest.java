/*
 * Drives the Library screen through a real first start (splash, skip, confirm dialog, EULA) and
 * then through its views. Rows are read from the RecyclerView children and clicked through their
 * container views. StartTest.settle runs pending work after each action. The tests check folder
 * grouping, search and the long-press about dialog. They also check that a tap starts an
 * AccordActivity for the module, that Delete removes the package from disk, and that the about
 * dialog is not kept across a recreate.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import DalveNix.LibraryFragment;

/**
 * The Library as a person uses it: the library button lists the installed modules in the folders
 * the code groups them in, the search field filters them, a long press shows a module's about
 * dialog and a tap opens the module in pane 1; Delete in that dialog removes the module's files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest
{
	/**
	 * Reads the title of each row attached to the RecyclerView, in layout order, so only rows that
	 * have been laid out are seen.
	 */
	static List<String> rows(RecyclerView list)
	{
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			titles.add(((TextView)list.getChildAt(i).findViewById(R.id.library_item_title)).getText().toString());
		return titles;
	}

	static void tapRow(RecyclerView list, String title)
	{
		int i = rows(list).indexOf(title);
		// The failure message lists the rows found, to show what was there when the title is
		// missing.
		assertTrue(title + " in " + rows(list), i >= 0);
		list.getChildAt(i).findViewById(R.id.containerView).performClick();
		StartTest.settle();
	}

	/** the first start up to the main screen */
	static AccordActivity firstStart()
	{
		return firstStartController().get();
	}

	static ActivityController<AccordActivity> firstStartController()
	{
		// The keystore provider is registered with the JCA before the splash starts, so it is in
		// place for everything the first start runs.
		java.security.Security.addProvider(new keystore.AndroidKeyStoreProvider());
		ActivityController<SplashActivity> splash = StartTest.launch();
		// The skip link opens a dialog whose positive button goes on to the EULA. Agreeing to it
		// leads to the activity that StartTest.next returns.
		splash.get().findViewById(R.id.skip_link).performClick();
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StartTest.settle();
		((EULADialog)splash.get().getSupportFragmentManager().findFragmentByTag("EULADialog"))
			.getView().findViewById(R.id.eula_agree_button).performClick();
		return StartTest.next(splash.get());
	}

	@Test
	public void theLibraryListsFiltersDescribesAndOpensTheInstalledModules()
	{
		AccordActivity accord = firstStart();

		accord.findViewById(R.id.library_button).performClick();
		StartTest.settle();
		LibraryFragment library = (LibraryFragment)accord.getSupportFragmentManager().findFragmentByTag("LibraryFragment");
		// The folder list shows only groups that hold installed modules, in this order.
		assertEquals(List.of("Texts", "Greek Tools", "Hebrew Tools", "Reference Tools"), rows(library.fLibraryFoldersRecyclerView));

		tapRow(library.fLibraryFoldersRecyclerView, "Texts");
		assertEquals(List.of("LSB Sample Bible"), rows(library.fLibraryRecyclerView));
		// Back returns from a folder's modules to the folder list, where the next folder can be
		// tapped.
		library.fBackBtn.performClick();
		StartTest.settle();
		tapRow(library.fLibraryFoldersRecyclerView, "Reference Tools");
		assertEquals(List.of("LSB Notes"), rows(library.fLibraryRecyclerView));
		library.fBackBtn.performClick();
		StartTest.settle();

		// the search covers texts and tools alike
		((TextView)library.getView().findViewById(R.id.library_search_box)).setText("lsb");
		StartTest.settle();
		assertEquals(List.of("LSB Sample Bible", "LSB Notes"), rows(library.fLibraryRecyclerView));
		((TextView)library.getView().findViewById(R.id.library_search_box)).setText("hebrew");
		StartTest.settle();
		assertEquals(List.of("BDB Hebrew Lexicon (sample)"), rows(library.fLibraryRecyclerView));

		// a long press shows what the module is
		library.fLibraryRecyclerView.getChildAt(0).findViewById(R.id.containerView).performLongClick();
		StartTest.settle();
		AlertDialog about = (AlertDialog)ShadowDialog.getLatestDialog();
		assertEquals("BDB Hebrew Lexicon (sample)", ((TextView)about.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
		assertEquals("Written for this sample.", ((TextView)about.findViewById(android.R.id.message)).getText().toString());
		// The positive button closes the about dialog without opening the module.
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StartTest.settle();

		tapRow(library.fLibraryRecyclerView, "BDB Hebrew Lexicon (sample)");
		// The tap does not open the module in place. It starts a new AccordActivity whose
		// Startup_From_Library_Flag extra holds the module's short name, so that intent is built
		// into a real activity to see what pane 1 draws.
		Intent opened = shadowOf(accord).getNextStartedActivity();
		assertEquals("BDB", opened.getStringExtra("Startup_From_Library_Flag"));
		AccordActivity reopened = Robolectric.buildActivity(AccordActivity.class, opened).setup().get();
		StartTest.settle();
		String drawn = StartTest.drawnInPane1(reopened);
		assertTrue(drawn, drawn.contains("H1254 makeTo make or shape"));
	}

	@Test
	public void aDeletedModuleLeavesTheLibraryAndTheDisk() throws java.io.IOException
	{
		AccordActivity accord = firstStart();
		accord.findViewById(R.id.library_button).performClick();
		StartTest.settle();
		LibraryFragment library = (LibraryFragment)accord.getSupportFragmentManager().findFragmentByTag("LibraryFragment");
		tapRow(library.fLibraryFoldersRecyclerView, "Hebrew Tools");
		library.fLibraryRecyclerView.getChildAt(0).findViewById(R.id.containerView).performLongClick();
		StartTest.settle();
		AlertDialog about = (AlertDialog)ShadowDialog.getLatestDialog();
		// The negative button is pressed and then the positive button of the same dialog. After
		// that, the files are checked on disk, not in the list.
		about.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StartTest.settle();

		// the package folder goes with its files; the other modules stay
		assertEquals(List.of(), StartTest.whereIs("BDB.atool"));
		assertEquals(List.of("Accordance/Modules/Tools/Abbott-Smith.atool/Abbott-Smith.acc2"), StartTest.whereIs("Abbott-Smith.acc2"));
		assertEquals(List.of("Accordance/Modules/Texts/LSB.atext"), StartTest.whereIs("LSB.atext"));
	}

	@Test
	public void aModuleHeldDownShowsItsAboutDialogWithoutOpening()
	{
		AccordActivity accord = firstStart();
		accord.findViewById(R.id.library_button).performClick();
		StartTest.settle();
		LibraryFragment library = (LibraryFragment)accord.getSupportFragmentManager().findFragmentByTag("LibraryFragment");
		tapRow(library.fLibraryFoldersRecyclerView, "Hebrew Tools");

		View row = library.fLibraryRecyclerView.getChildAt(0).findViewById(R.id.containerView);
		long t = SystemClock.uptimeMillis();
		// A real down is held while the looper clock moves one second, past the long-press
		// timeout, and the up is sent 1000 ms after the down. The long press fires, and the up
		// must not count as a tap.
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
		StartTest.settle();

		AlertDialog about = (AlertDialog)ShadowDialog.getLatestDialog();
		assertEquals("BDB Hebrew Lexicon (sample)", ((TextView)about.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
		// No activity was started, so the long press did not also open the module.
		assertNull(shadowOf(accord).getNextStartedActivity());
	}

	@Test
	public void aRotationWithTheAboutDialogShownClosesIt()
	{
		ActivityController<AccordActivity> controller = firstStartController();
		controller.get().findViewById(R.id.library_button).performClick();
		StartTest.settle();
		LibraryFragment library = (LibraryFragment)controller.get().getSupportFragmentManager().findFragmentByTag("LibraryFragment");
		tapRow(library.fLibraryFoldersRecyclerView, "Hebrew Tools");
		library.fLibraryRecyclerView.getChildAt(0).findViewById(R.id.containerView).performLongClick();
		StartTest.settle();

		// recreate destroys and rebuilds the activity as a configuration change does. The about
		// dialog fragment must not come back, but the library fragment must be restored.
		controller.recreate();
		StartTest.settle();
		assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("LibraryAboutDialog"));
		assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("LibraryFragment"));
	}
}
