/*
 * Runs the app's first-start setup, then opens the installed modules through SelectModule and
 * checks that each reads back what BundledModulesWriter put into the bundled zips. The checks
 * cover a verse found by reference, the lexicon names stored in the text's extra info, and
 * articles found through their key group. open fails the test if the selection is cancelled or
 * returns nothing. article turns a key into a paragraph range, and verse reads that paragraph's
 * text from the module's display list.
 */
package modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import jalviVik.THelpsVersion;

import p205Version.TVersion;

import galveFen.SettingsManager;

/**
 * The first run's install of the bundled modules (SettingsManager.CheckInit, CheckCopyAssetsAndRaw,
 * as AsyncAppInit runs them in the Application that Robolectric creates from the manifest), then
 * the modules opened by name the way the panes open them, and looked up by key number and by
 * verse. One test: the app keeps its folders and module lists in statics for the life of the
 * process, while Robolectric gives every test a new files folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BundledModulesTest
{
	static Object open(int listType, String name)
	{
		VarParameter<Boolean> cancel = new VarParameter<>(false);
		// cancel is passed by reference so SelectModule can report an abandoned open, which the
		// next assertion rejects together with a null module.
		Object module = caldeLin.__Global.SelectModule((short)listType, name, false, cancel, true);
		assertFalse(name, cancel.Value);
		assertNotNull(name, module);
		return module;
	}

	/** first paragraph of the article that the word group lists under arg */
	static String article(THelpsVersion tool, short group, String arg)
	{
		VarParameter<Integer> start = new VarParameter<>(0), stop = new VarParameter<>(0);
		// start and stop are filled with the article's paragraph range, but only start is used, so
		// the result is the article's first paragraph alone; key 430 in BDB gives the paragraph
		// H430 God.
		assertTrue(arg, elleNo.__Global.GetArticleNumFromArgOK(arg, group, tool, start, stop));
		return verse(tool.fTheDisplay, start.Value);
	}

	static String verse(p205Version.TDisplayList display, int index)
	{
		TCharArray chars = new TCharArray(0);
		VarParameter<Integer> n = new VarParameter<>(0);
		VarParameter<Boolean> err = new VarParameter<>(false);
		// GetSingleVerse fills chars and sets n to the number of characters; trim drops the return
		// that ends each tool paragraph, since ToolModuleWriter writes every paragraph followed by
		// a return.
		display.GetSingleVerse(index, chars, n, err);
		assertFalse(err.Value);
		return chars.CharArrayToString(0, n.Value).trim();
	}

	@Test
	public void theFirstRunInstallsTheBundledModules()
	{
		assertTrue(SettingsManager.GetInstance().CheckInit(0));
		assertTrue(SettingsManager.GetInstance().CheckInit(1));
		SettingsManager.GetInstance().CheckCopyAssetsAndRaw();

		// the text reads its verses and names its lexicons
		TVersion lsb = (TVersion)open(1, "LSB");
		VarParameter<String> sRef = new VarParameter<>("John 1:1");
		VarParameter<Short> absVs = new VarParameter<>((short)0);
		// SimpleRefToAbsVerse sets absVs to the verse's absolute index, which then indexes the
		// text's display; John 1:1 comes after the three Genesis verses written into the text.
		lsb.SimpleRefToAbsVerse(sRef, absVs, new p100Text.TError(null, 0, false));
		assertEquals("Before all else the Word already was; the Word was with God and was himself God.",
			verse(lsb.fTheDisplay, absVs.Value));
		VarParameter<String> tool = new VarParameter<>(null);
		// Item 15 of list 11000 is the Info.plist key under which BundledModulesWriter stored the
		// Hebrew lexicon's abbreviation, so looking it up in the text's extra info gives BDB.
		assertTrue(lanroRo.__Global.GetDictionaryStringOK(lsb.GetExtraInfoForModule(),
			lanroRo.__Global.GetResourceString((short)11000, (short)15), tool));
		assertEquals("BDB", tool.Value);
		// Abbott-Smith is the value stored under item 16, which lets the text's Greek key numbers
		// be looked up in that lexicon.
		assertTrue(SearchUtils.__Global.IsTextToToolKeyNumberOK("LSB", "Abbott-Smith", lsb.GetExtraInfoForModule()));

		// the lexicons find the text's key numbers, the notes their verse
		assertEquals("H430 God", article((THelpsVersion)open(2, "BDB"), (short)1, "430"));
		assertEquals("G3056 word", article((THelpsVersion)open(2, "Abbott-Smith"), (short)1, "3056"));
		// The notes are verse-keyed, so group 1 holds verses and the argument is a reference; the
		// article found is the one keyed to Gen 1:3, whose first paragraph is that reference.
		assertEquals("Gen 1:3", article((THelpsVersion)open(2, "LSB Notes"), (short)1, "Gen 1:3"));
	}
}
