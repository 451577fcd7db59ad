/*
 * Drives the reader activity under Robolectric. Each test starts the app through
 * SettingsScreensTest.startApp, builds AccordActivity with the preferences start-up extra, opens
 * the view-settings fragment with its button and then works one of its controls. After every
 * click, settle runs the main looper so that posted work and fragment transactions finish before
 * the checks. The checks are that a text size change reaches both the open pane and the settings
 * file, that choosing Dark sets the saved theme and night mode and closes the sheet, and that the
 * all-settings button starts SettingsActivity on its text display page.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import Remobjects.Elements.System.VarParameter;

import DalveNix.AccordListDialog;
import DalveNix.ViewSettingsDialog;

import galveFen.SettingsManager;

/**
 * The quick display settings that the main screen's view-settings button opens over the reading
 * panes, and the full settings screen they lead to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsViewDialogTest
{
	/**
	 * The reader under test, rebuilt by startReader before every test so that no activity state
	 * carries from one test to the next.
	 */
	AccordActivity fReader;

	@Before
	public void startReader() throws Exception
	{
		// Runs the first start from another test class before the reader is built, so the reader
		// opens on the state that start leaves behind.
		new SettingsScreensTest().startApp();
		// as the splash screen starts it after the first run's install
		Intent reader = new Intent(RuntimeEnvironment.getApplication(), AccordActivity.class);
		reader.putExtra("Startup_From_Preferences_Flag", "True");
		// setup drives create, start, resume and visible, so the view-settings button is laid out
		// before any test clicks it.
		fReader = Robolectric.buildActivity(AccordActivity.class, reader).setup().get();
		settle();
	}

	/**
	 * Twenty rounds of a 50 ms sleep and a main looper idle, about a second in all. The sleeps let
	 * background threads post their results, and each idle runs what they posted. A single idle
	 * would miss anything posted after it. Unlike StartTest.settle, this one runs only tasks that
	 * are already due.
	 */
	static void settle() throws Exception
	{
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** the reading pane that shows the bundled text */
	elleNo.TProtoPane textPane()
	{
		// The document of pane 0 must be a fenleLin.TGoToDoc; any other document type makes the
		// cast throw ClassCastException.
		return ((fenleLin.TGoToDoc)fReader.GetPresenterForPane(0).GetDoc()).fThePane;
	}

	View openViewSettings() throws Exception
	{
		fReader.findViewById(R.id.view_settings_button).performClick();
		settle();
		// The sheet is found by its fragment tag. The assertions fail the test if the click did
		// not add the fragment or left its view hidden.
		ViewSettingsDialog dialog = (ViewSettingsDialog)fReader.getSupportFragmentManager().findFragmentByTag("view_settings_fragment");
		assertNotNull(dialog);
		assertEquals(View.VISIBLE, dialog.getView().getVisibility());
		return dialog.getView();
	}

	@Test
	public void aLargerTextSizeIsSavedAndShownInTheOpenText() throws Exception
	{
		// The selected module is kept for its fTheDocNum, the key under which its display record
		// is read back below.
		p205Version.TVersion lsb = (p205Version.TVersion)caldeLin.__Global.SelectModule((short)1, "LSB", false, new VarParameter<>(false), true);
		// The size before the click is read from the pane itself, so the test holds for any
		// default size.
		int size = textPane().fPaneDefaultDisplay.verseDisplay.fFontSize;

		openViewSettings().findViewById(R.id.view_settings_text_size_increase).performClick();
		settle();

		// One click raises the size by exactly one: a size of 12 becomes 13.
		assertEquals(size + 1, textPane().fPaneDefaultDisplay.verseDisplay.fFontSize);
		VarParameter<Boolean> hasError = new VarParameter<>(false);
		// Reads the record back from the text settings file rather than from the pane, which shows
		// the change was written. hasError reports a failed read.
		p030Settings.VerseDisplayRec stored = p030Settings.__Global.GetFromByteBufferVerseDisplayRec(
			p030Settings.__Global.gTextSettingsFile.ReadDataType((short)52, lsb.fTheDocNum, true, hasError), 0);
		assertFalse(hasError.Value);
		assertEquals(size + 1, stored.fFontSize);
	}

	@Test
	public void theDarkThemeIsChosenInTheViewSettings() throws Exception
	{
		openViewSettings().findViewById(R.id.view_settings_dark_theme_row).performClick();
		settle();
		AccordListDialog themes = (AccordListDialog)fReader.getSupportFragmentManager().findFragmentByTag("view_settings_dialog");
		// The item is clicked at the index of "Dark" in the dialog's own item list, so the test
		// does not depend on the order of the themes.
		shadowOf(((AlertDialog)themes.getDialog()).getListView()).performItemClick(Arrays.asList(themes.fItems).indexOf("Dark"));
		settle();

		// The default of -1 makes a missing preference fail the check instead of matching.
		assertEquals(1, SettingsManager.GetInstance().GetPreference("SettingsAppTheme", -1));
		assertTrue(AccordanceApp.IsDarkTheme());
		assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
		// Picking a theme also removes the view-settings sheet.
		assertNull(fReader.getSupportFragmentManager().findFragmentByTag("view_settings_fragment"));
	}

	@Test
	public void allTextDisplaySettingsOpensThatScreenAndBackClosesIt() throws Exception
	{
		openViewSettings().findViewById(R.id.view_settings_all_settings_button).performClick();
		// Under Robolectric the click only records the intent, so the test builds SettingsActivity
		// from that intent itself.
		Intent next = shadowOf(fReader).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
		settle();
		assertEquals("Text Display Settings", ((TextView)settings.findViewById(R.id.settings_title)).getText().toString());
		assertNotNull(settings.findViewById(R.id.text_display_settings_text_font));
		settings.findViewById(R.id.settings_back_button).performClick();
		// Back finishes the activity, and isFinishing reports that without any further looper run.
		assertTrue(settings.isFinishing());
	}
}
