/*
 * Each test runs the start-up initialisation in @Before, opens the settings screen, and taps rows
 * and switches or picks list items. It then checks the setting in the in-memory defaults, in the
 * settings file read back from disk, or in a module opened afterwards. recreate() rebuilds the
 * activity on the same controller, so a test can check that the control shows the stored value
 * again. open, tap, recreate and choose each end by draining the main looper, so the screen has
 * reacted before the next step.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import Remobjects.Elements.System.VarParameter;

import DalveNix.AccordListDialog;

import galveFen.SettingsManager;

/**
 * The settings screens, opened with the Intent that the main screen's menu sends and reached
 * through the home screen's rows: each test changes a control and finds the setting stored and
 * read back where the program reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsScreensTest
{
	/**
	 * Set by open() and used by recreate() to rebuild that same activity.
	 */
	ActivityController<SettingsActivity> fController;

	/**
	 * The start-up task's work (AsyncAppInit) in this test's files folder. The app keeps its
	 * folders, settings files and module lists in statics for the life of the process while
	 * Robolectric gives every test a new files folder, so they are dropped first, as a new process
	 * starts without them.
	 */
	@Before
	public void startApp()
	{
		SettingsManager manager = SettingsManager.GetInstance();
		// Arrays.fill keeps the array but empties every slot, so the managed folders are found
		// again in this test's files folder.
		Arrays.fill(manager.mManagedFoldersArray, null);
		manager.mVerseDisplayRec = null;
		manager.mHelpsDisplayRec = null;
		p030Settings.__Global.gUserPreferencesFolder = null;
		p030Settings.__Global.gDefault = null;
		p030Settings.__Global.gExtraDefault = null;
		p030Settings.__Global.gTextSettingsFile = null;
		p030Settings.__Global.gToolsSettingsFile = null;
		p030Settings.__Global.gParallelsSettingsFile = null;
		p030Settings.__Global.gSyntaxSettingsFile = null;
		p030Settings.__Global.gUserToolsSettingsFile = null;
		p030Settings.__Global.gUserNotesSettingsFile = null;
		zalraRel.__Global.gHiliteInfo = null;
		p001Global.__Global.gVersions = null;
		jalviVik.__Global.gVersionList = null;
		// Initialisation runs only after the statics above are cleared, so it rebuilds them for
		// this folder; both calls must return true.
		assertTrue(manager.CheckInit(0));
		assertTrue(manager.CheckInit(1));
		// Copying the bundled assets comes after initialisation; the tests below open modules and
		// copy the current highlights file, which must then exist.
		manager.CheckCopyAssetsAndRaw();
	}

	SettingsActivity open()
	{
		// setup() takes the screen to resumed, and idle lets its posted work finish before the
		// first tap.
		fController = Robolectric.buildActivity(SettingsActivity.class,
			new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup();
		idle();
		return fController.get();
	}

	/**
	 * Returns the same activity so taps can be chained, as tap(tap(open(), row), control) does for
	 * a row and then a control on the screen it opens.
	 */
	static SettingsActivity tap(SettingsActivity settings, int id)
	{
		settings.findViewById(id).performClick();
		idle();
		return settings;
	}

	SettingsActivity recreate()
	{
		// The old activity is destroyed and a new one built, so callers must use the returned
		// instance.
		fController.recreate();
		idle();
		return fController.get();
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** picks a row of the list that the screen shows, with OK when the list asks for it */
	static void choose(SettingsActivity settings, String item)
	{
		AccordListDialog list = (AccordListDialog)settings.getSupportFragmentManager().findFragmentByTag("proto_display_settings_dialog");
		assertNotNull(list);
		AlertDialog dialog = (AlertDialog)list.getDialog();
		// The position is the item's index in fItems, and the assertion message lists the items
		// when the item is missing.
		int position = Arrays.asList(list.fItems).indexOf(item);
		assertTrue(item + " in " + Arrays.toString(list.fItems), position >= 0);
		// The click goes through the list view's item click handling at that position; lists with
		// fDoConfirmChoice set apply the choice only after OK.
		shadowOf(dialog.getListView()).performItemClick(position);
		if (list.fDoConfirmChoice)
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static String text(SettingsActivity settings, int id)
	{
		return ((TextView)settings.findViewById(id)).getText().toString();
	}

	static boolean checked(SettingsActivity settings, int id)
	{
		return ((CompoundButton)settings.findViewById(id)).isChecked();
	}

	/**
	 * Opens the named module of the given list type, with cancel passed in as false, and fails the
	 * test naming the module when null comes back.
	 */
	static Object module(int listType, String name)
	{
		VarParameter<Boolean> cancel = new VarParameter<>(false);
		Object module = caldeLin.__Global.SelectModule((short)listType, name, false, cancel, true);
		assertNotNull(name, module);
		return module;
	}

	/** the extra defaults as the next start reads them from the settings file */
	static p030Settings.ExtraDefaultRec storedExtraDefaults()
	{
		// Reads the record stored under data type 11 and decodes it from offset 0. hasError must
		// stay false, so a missing or unreadable record fails the test instead of giving defaults.
		VarParameter<Boolean> hasError = new VarParameter<>(false);
		p030Settings.ExtraDefaultRec stored = p030Settings.__Global.GetFromByteBufferExtraDefaultRec(
			p030Settings.__Global.gAccordanceSettingsFile.ReadDataType((short)11, 0, true, hasError), 0);
		assertFalse(hasError.Value);
		return stored;
	}

	@Test
	public void keepScreenOnIsSwitchedOnTheHomeScreen()
	{
		SettingsActivity settings = tap(open(), R.id.display_settings_keep_screen_on_while_reading);
		boolean on = checked(settings, R.id.display_settings_keep_screen_on_while_reading_switch);
		// Passing !on as the default makes the read return the opposite value if nothing was
		// stored, so a match proves the preference was written.
		assertEquals(on, SettingsManager.GetInstance().GetPreference("SettingsKeepScreenOnWhileReading", !on));
		assertEquals(on, checked(recreate(), R.id.display_settings_keep_screen_on_while_reading_switch));
	}

	@Test
	public void theHighlightsFileIsChosenFromTheHighlightsFolder() throws Exception
	{
		// A copy of the current highlights file named Study.hlt gives the list a second file to
		// choose.
		File folder = new File(SettingsManager.GetInstance().GetUserFolder(1).fFileURI.getPath());
		Files.copy(new File(folder, p030Settings.__Global.gDefault.fCurrentHiliteFile).toPath(), new File(folder, "Study.hlt").toPath());

		// The list shows the file name without its .hlt extension, so "Study" is picked.
		choose(tap(open(), R.id.highlight_file_settings), "Study");

		// The choice must reach the loaded highlights info, a new DefaultRec, and the record
		// stored under data type 10. The recreated screen must then show Study.
		assertEquals("Study.hlt", zalraRel.__Global.gHiliteInfo.fTheFile.fFileName);
		assertEquals("Study.hlt", new p030Settings.DefaultRec().fCurrentHiliteFile);
		VarParameter<Boolean> hasError = new VarParameter<>(false);
		assertEquals("Study.hlt", p030Settings.__Global.GetFromByteBufferDefaultRec(
			p030Settings.__Global.gAccordanceSettingsFile.ReadDataType((short)10, 0, true, hasError), 0).fCurrentHiliteFile);
		assertFalse(hasError.Value);
		assertEquals("Study", text(recreate(), R.id.highlight_file_text));
	}

	@Test
	public void textDisplaySettingsAreTheOnesTheTextsOpenWith()
	{
		SettingsActivity settings = tap(open(), R.id.text_display_settings);
		tap(settings, R.id.text_display_settings_hide_red_letter);
		assertTrue(checked(settings, R.id.text_display_settings_hide_red_letter_switch));
		// The effect is checked on the LSB module opened after the tap, whose default display must
		// have fHideRedLetter set.
		assertTrue(((p205Version.TVersion)module(1, "LSB")).fDefaultDisplay.fHideRedLetter);
		// Clearing the held record makes the recreated screen read the setting again instead of
		// reusing the record in memory.
		SettingsManager.GetInstance().mVerseDisplayRec = null;
		assertTrue(checked(tap(recreate(), R.id.text_display_settings), R.id.text_display_settings_hide_red_letter_switch));
	}

	@Test
	public void toolDisplaySettingsAreTheOnesTheToolsOpenWith()
	{
		SettingsActivity settings = tap(open(), R.id.tool_display_settings);
		tap(settings, R.id.tool_display_settings_show_word_highlights);
		// This switch starts on, so one tap turns it off, which is stored as hideWdHilite true,
		// the inverse of the switch.
		assertFalse(checked(settings, R.id.tool_display_settings_show_word_highlights_switch));
		assertTrue(((jalviVik.THelpsVersion)module(2, "BDB")).fHelpsDefaultDisplay.hideWdHilite);
		// As with the text settings, the held record is cleared so the recreated screen reads the
		// stored value.
		SettingsManager.GetInstance().mHelpsDisplayRec = null;
		assertFalse(checked(tap(recreate(), R.id.tool_display_settings), R.id.tool_display_settings_show_word_highlights_switch));
	}

	@Test
	public void aToolDisplaySettingSwitchedBackIsStoredBack()
	{
		SettingsActivity settings = tap(tap(open(), R.id.tool_display_settings), R.id.tool_display_settings_show_word_highlights);
		// A second tap turns the switch back on, and hideWdHilite must be stored as false again,
		// so switching back is written as well.
		tap(settings, R.id.tool_display_settings_show_word_highlights);
		assertTrue(checked(settings, R.id.tool_display_settings_show_word_highlights_switch));
		assertFalse(((jalviVik.THelpsVersion)module(2, "BDB")).fHelpsDefaultDisplay.hideWdHilite);
	}

	@Test
	public void instantDetailsShowTransliterationWhenSwitchedOn()
	{
		SettingsActivity settings = tap(open(), R.id.instant_details_display_settings);
		tap(settings, R.id.instant_details_display_settings_show_transliteration);
		assertTrue(p030Settings.__Global.gExtraDefault.fShowInstantTransliterate);
		// Each call reads the file afresh. The switch must set fShowInstantTransliterate and leave
		// the separate fHideInstantKeyTransliterate false.
		assertTrue(storedExtraDefaults().fShowInstantTransliterate);
		assertFalse(storedExtraDefaults().fHideInstantKeyTransliterate);
		settings = tap(recreate(), R.id.instant_details_display_settings);
		assertTrue(checked(settings, R.id.instant_details_display_settings_show_transliteration_switch));
	}

	@Test
	public void amplificationLooksUpGreekInTheChosenLexicon()
	{
		SettingsActivity settings = tap(tap(open(), R.id.amplification_settings), R.id.amplification_settings_greek);
		choose(settings, "Abbott-Smith Greek Lexicon (sample)");
		// The key comes from GetInstantDetailsKey for Greek. The stored value is the short name
		// Abbott-Smith, while the list and the value row show the full title.
		assertEquals("Abbott-Smith", SettingsManager.GetInstance().GetPreference(
			SettingsManager.GetInstance().GetInstantDetailsKey(SettingsManager.kInstantDetailsGreek), ""));
		settings = tap(recreate(), R.id.amplification_settings);
		assertEquals("Abbott-Smith Greek Lexicon (sample)", text(settings, R.id.amplification_settings_greek_value));
	}

	@Test
	public void theKeyNumberSourceTextIsKeptWithTheExtraDefaults()
	{
		SettingsActivity settings = tap(tap(open(), R.id.source_texts_settings), R.id.source_texts_settings_keyed);
		choose(settings, "LSB Sample Bible");
		// The key source must read LSB both in the in-memory extra defaults and in the record
		// stored in the file.
		assertEquals("LSB", zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gExtraDefault.fKeyInterlinearSource, 31));
		assertEquals("LSB", zenroVio.__Global.StrXXTypeToString(storedExtraDefaults().fKeyInterlinearSource, 31));
	}

	@Test
	public void copyingVersesIncludesCantillationWhenSwitchedOn()
	{
		SettingsActivity settings = tap(tap(open(), R.id.copy_settings), R.id.copying_verses_settings_include_cantillation);
		assertTrue(checked(settings, R.id.copying_verses_settings_include_cantillation_switch));
		// The cantillation switch is stored as the integer 1, so it is read with an int default of
		// 0.
		assertEquals(1, SettingsManager.GetInstance().GetPreference("SettingsInstantDetailsSettingsCopyCantillation", 0));
		settings = tap(recreate(), R.id.copy_settings);
		assertTrue(checked(settings, R.id.copying_verses_settings_include_cantillation_switch));
	}

	@Test
	public void backReturnsHomeFromAScreenReachedFromHome()
	{
		SettingsActivity settings = tap(open(), R.id.copy_settings);
		// A screen reached from home shows its own title. Back returns to the Settings home title
		// within the same activity, which must not finish.
		assertEquals("Copying Verses", text(settings, R.id.settings_title));
		settings.findViewById(R.id.settings_back_button).performClick();
		idle();
		assertEquals("Settings", text(settings, R.id.settings_title));
		assertFalse(settings.isFinishing());
	}
}
