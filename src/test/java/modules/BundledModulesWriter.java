// Regenerates the zips in src/main/assets/bundled_modules (or in the folder given as argument);
// run from the project folder:
//   mvn -B -ntp -o test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt
//   java -cp target/test-classes:target/classes:$(cat target/test-cp.txt) modules.BundledModulesWriter
package modules;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import p205Version.TextModuleWriter;

/**
 * Writes the sample modules that the first start installs from assets/bundled_modules: the text
 * LSB (a package .atext), its notes and a Hebrew and a Greek lexicon under the key numbers the text
 * uses (packages .atool). A package is a folder holding Info.plist and the module file named like
 * the folder with the extension .acc2 (p030Settings.GetModuleInPackageName). Info.plist keys are
 * the names of resource list 11000.
 */
public final class BundledModulesWriter
{
	/**
	 * The abbreviations double as module file names, package folder names and the names the test
	 * opens the modules by.
	 */
	static final String kText = "LSB", kNotes = "LSB Notes", kHebrew = "BDB", kGreek = "Abbott-Smith";
	static final String kModuleExt = ".acc2";
	/**
	 * Every zip entry gets this fixed time, so writing the zips again from the same content
	 * repeats the same timestamps instead of taking the current time.
	 */
	static final long kEntryTime = 1700000000000L;

	public static void main(String[] args) throws Exception
	{
		// Both paths are relative, so run from the project folder the default writes into the
		// app's assets, and the resource lists are read from src/main/res/values.
		File outFolder = new File(args.length > 0 ? args[0] : "src/main/assets/bundled_modules");
		writeAll(outFolder, new File("src/main/res/values"));
	}

	public static void writeAll(File outFolder, File resValues) throws Exception
	{
		outFolder.mkdirs();
		// The module files are first written into a fresh temporary folder and then copied into
		// the zips from there.
		File work = Files.createTempDirectory("bundled").toFile();

		// Words tagged /H or /G with a number carry the key numbers that the lexicons below are
		// keyed on: H0430 here, key 430 in BDB. The third argument to book for John gives it
		// standard book number 43, although it is the second book of the text.
		TextModuleWriter text = new TextModuleWriter()
			.header("LSB Sample Bible", kText, (short)10)
			.book("Genesis", "Gen")
			.chapter("At the first/H7225 God/H0430 made/H1254 the sky/H8064 and the land/H0776 .",
				"The land/H0776 was bare and empty , and darkness/H2822 lay over the deep .",
				"Then God/H0430 said/H0559 , Light/H0216 , appear ; and light/H0216 appeared .")
			.book("John", "John", 43)
			.chapter("Before all else the Word/G3056 already was ; the Word/G3056 was with God/G2316 and was himself God/G2316 .",
				"He was with God/G2316 at the first/G0746 .",
				"Everything came to be/G1096 through him , and nothing came to be/G1096 without him .");
		File textFile = new File(work, kText + kModuleExt);
		text.write(textFile);

		// The notes are verse-keyed with helps type 3. Books must be added before the articles,
		// because article(book, chapter, verse) counts verses through the chapters already given.
		// Genesis gets one chapter of 3 verses and standard number 1 (its position); John gets one
		// chapter of 3 verses and standard number 43.
		ToolModuleWriter notes = new ToolModuleWriter(kNotes, kNotes, 3, "Scripture")
			.book("Genesis", "Gen", 3)
			.book("John", "John", 43, new int[]{3})
			.article(1, 1, 1, "Gen 1:1", "The first verse names God as the maker of all that follows.")
			.article(1, 1, 3, "Gen 1:3", "Light is the first thing made, and it is made by a spoken word.")
			.article(2, 1, 1, "John 1:1", "This verse looks back to the first words of Genesis.");
		// The lexicons have no books, so they are keyed by word; helps type 1 marks Hebrew and 0
		// Greek, and their key group is named Key Number.
		ToolModuleWriter hebrew = new ToolModuleWriter("BDB Hebrew Lexicon (sample)", kHebrew, 1, "Key Number")
			.article("216", "H216 light", "Light, as of day or of a lamp; also used of life and of joy.")
			.article("430", "H430 God", "Plural in form; the usual word for God, also used of other gods.")
			.article("559", "H559 say", "To say or speak; also to think or to command.")
			.article("776", "H776 land", "Earth, land or country; the ground as against the sky.")
			.article("1254", "H1254 make", "To make or shape; in this form only with God as the one who makes.")
			.article("2822", "H2822 darkness", "Darkness, where there is no light; also trouble.")
			.article("7225", "H7225 first", "The first or chief part; the start of a time or of a thing.")
			.article("8064", "H8064 sky", "The sky or heavens, plural in form.");
		ToolModuleWriter greek = new ToolModuleWriter("Abbott-Smith Greek Lexicon (sample)", kGreek, 0, "Key Number")
			.article("746", "G746 first", "A beginning or origin; also the first place, rule or a ruler.")
			.article("1096", "G1096 become", "To come into being, to happen, to become.")
			.article("2316", "G2316 God", "God; also a god, or one called divine.")
			.article("3056", "G3056 word", "A word or saying; speech, reason, an account.");

		// keys is 1-based: keys[n] is item n of resource list 11000, so the Info.plist keys always
		// match the strings in the app's own resources.
		String[] keys = plistKeys(resValues);
		Map<String, String> info = plist(keys, kText, "LSB Sample Bible");
		// Only the text's Info.plist names its lexicons. Items 15 and 16 carry the Hebrew and
		// Greek tool abbreviations, which the test reads back from the text's extra info.
		info.put(keys[15], kHebrew);
		info.put(keys[16], kGreek);
		// Each zip holds one package folder whose extension, .atext or .atool, tells a text from a
		// tool; inside it, the module file keeps the abbreviation plus .acc2.
		zipPackage(new File(outFolder, "lsb.zip"), kText + ".atext", textFile, info);
		zipPackage(new File(outFolder, "lsb_notes.zip"), kNotes + ".atool", write(notes, work, kNotes),
			plist(keys, kNotes, kNotes));
		zipPackage(new File(outFolder, "bdb.zip"), kHebrew + ".atool", write(hebrew, work, kHebrew),
			plist(keys, kHebrew, "BDB Hebrew Lexicon (sample)"));
		zipPackage(new File(outFolder, "abbott_smith.zip"), kGreek + ".atool", write(greek, work, kGreek),
			plist(keys, kGreek, "Abbott-Smith Greek Lexicon (sample)"));
	}

	static File write(ToolModuleWriter tool, File work, String name) throws IOException
	{
		File f = new File(work, name + kModuleExt);
		tool.write(f);
		return f;
	}

	/** items 1 (abbreviation), 12 (name) and 14 (language) of list 11000 */
	static Map<String, String> plist(String[] keys, String abbrev, String name)
	{
		// LinkedHashMap keeps the insertion order, so Info.plist lists abbreviation, name and
		// language in that order, followed by any keys the caller adds later.
		Map<String, String> info = new LinkedHashMap<>();
		info.put(keys[1], abbrev);
		info.put(keys[12], name);
		info.put(keys[14], "en");
		return info;
	}

	/** resource list 11000 from the string arrays under res/values, 1-based */
	static String[] plistKeys(File resValues) throws Exception
	{
		// Every .xml file in the folder is parsed in turn, and the first matching string-array
		// returns at once; if no file has one, the exception below is thrown.
		for (File f : resValues.listFiles())
		{
			if (!f.getName().endsWith(".xml"))
				continue;
			NodeList arrays = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f)
				.getElementsByTagName("string-array");
			for (int i = 0; i < arrays.getLength(); i++)
			{
				Element array = (Element)arrays.item(i);
				// The pattern needs a non-digit right before 11000. A name ending in 111000 or
				// 211000 therefore does not match, while a prefix ending in a letter or underscore
				// does.
				if (!array.getAttribute("name").matches(".*\\D11000"))
					continue;
				NodeList items = array.getElementsByTagName("item");
				// Slot 0 stays null so that keys[n] is item n counted from 1, the same numbering
				// the plist method uses for items 1, 12 and 14.
				String[] keys = new String[items.getLength() + 1];
				for (int k = 0; k < items.getLength(); k++)
					keys[k + 1] = items.item(k).getTextContent();
				return keys;
			}
		}
		throw new IOException("resource list 11000 not found under " + resValues);
	}

	static void zipPackage(File zip, String packageName, File module, Map<String, String> info) throws IOException
	{
		// The plist is a single dict of key/string pairs, written in the map's order.
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<plist version=\"1.0\">\n<dict>\n");
		for (Map.Entry<String, String> e : info.entrySet())
			xml.append("\t<key>").append(e.getKey()).append("</key>\n\t<string>").append(e.getValue()).append("</string>\n");
		xml.append("</dict>\n</plist>\n");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)))
		{
			// The folder entry comes first, so the zip lists the package folder before its files;
			// its null data makes an empty entry.
			addEntry(out, packageName + "/", null);
			addEntry(out, packageName + "/Info.plist", xml.toString().getBytes(StandardCharsets.UTF_8));
			addEntry(out, packageName + "/" + module.getName(), Files.readAllBytes(module.toPath()));
		}
	}

	static void addEntry(ZipOutputStream out, String name, byte[] data) throws IOException
	{
		ZipEntry e = new ZipEntry(name);
		e.setTime(kEntryTime);
		out.putNextEntry(e);
		if (data != null)
			out.write(data);
		out.closeEntry();
	}
}
