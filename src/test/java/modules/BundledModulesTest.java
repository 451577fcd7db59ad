package modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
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
 * The first run's install of the bundled modules (SettingsManager.CheckInit, CheckCopyAssetsAndRaw),
 * then the modules opened by name the way the panes open them, and looked up by key number and by
 * verse.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BundledModulesTest
{
	@BeforeClass
	public static void install()
	{
		assertTrue(SettingsManager.GetInstance().CheckInit(0));
		assertTrue(SettingsManager.GetInstance().CheckInit(1));
		SettingsManager.GetInstance().CheckCopyAssetsAndRaw();
	}

	static Object open(int listType, String name)
	{
		VarParameter<Boolean> cancel = new VarParameter<>(false);
		Object module = caldeLin.__Global.SelectModule((short)listType, name, false, cancel, true);
		assertFalse(name, cancel.Value);
		assertNotNull(name, module);
		return module;
	}

	/** first paragraph of the article that the word group lists under arg */
	static String article(THelpsVersion tool, short group, String arg)
	{
		VarParameter<Integer> start = new VarParameter<>(0), stop = new VarParameter<>(0);
		assertTrue(arg, elleNo.__Global.GetArticleNumFromArgOK(arg, group, tool, start, stop));
		TCharArray chars = new TCharArray(0);
		VarParameter<Integer> n = new VarParameter<>(0);
		VarParameter<Boolean> err = new VarParameter<>(false);
		tool.fTheDisplay.GetSingleVerse(start.Value, chars, n, err);
		assertFalse(err.Value);
		return chars.CharArrayToString(0, n.Value).trim();
	}

	@Test
	public void lexiconsFindTheTextsKeyNumbers()
	{
		assertEquals("H430 God", article((THelpsVersion)open(2, "BDB"), (short)1, "430"));
		assertEquals("G3056 word", article((THelpsVersion)open(2, "Abbott-Smith"), (short)1, "3056"));
	}

	@Test
	public void notesFindTheirVerse()
	{
		assertEquals("Gen 1:3", article((THelpsVersion)open(2, "LSB Notes"), (short)1, "Gen 1:3"));
	}

	@Test
	public void textNamesItsLexicons()
	{
		TVersion lsb = (TVersion)open(1, "LSB");
		VarParameter<String> tool = new VarParameter<>(null);
		assertTrue(lanroRo.__Global.GetDictionaryStringOK(lsb.GetExtraInfoForModule(),
			lanroRo.__Global.GetResourceString((short)11000, (short)15), tool));
		assertEquals("BDB", tool.Value);
		assertTrue(SearchUtils.__Global.IsTextToToolKeyNumberOK("LSB", "Abbott-Smith", lsb.GetExtraInfoForModule()));
	}
}
