/*
 * Builds a tool module in memory through chained book, article and mediaLink calls, then write
 * lays it out in a single pass into a binary file. write first sorts the articles by key and
 * recomputes the paragraph numbers of the media links. From the sorted articles it then derives
 * the key or verse group, the lowercased content words and their references. It writes the header,
 * the format records, the optional book and verse tables, the word groups, the article titles and
 * the paragraph starts, and writeDisplay finishes with the text and hyperlinks. Books must be
 * added before verse articles, and mediaLink always applies to the article added most recently.
 */
package modules;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import p030Settings.VersionInfoRec;

import p205Version.TextModuleWriter;

import jalviVik.HelpFormatRec;
import jalviVik.SpecialEntryRec;
import jalviVik.WordListFormatRec;

/**
 * Writes a small tool module in the layout THelpsVersion reads, big-endian:
 * the TProtoVersion header (name, VersionInfoRec of doc class 11, copyright), HelpFormatRec,
 * SpecialEntryRec, for a verse-keyed tool the books, verse table and verse matching table (flag
 * 0x8: the standard number of each book, as a text has it), the word groups (each a
 * WordListFormatRec, a word list and its index), the title word of each article, the first
 * paragraph of each article and the display (paragraph text ending in a return, word ends, no
 * styles, hyperlinks only for media links; their file names follow as external hyperlinks, flag
 * 0x2000).
 * Group 1 holds the article keys: words (a lexicon's key numbers) or verses (notes); group 2,
 * "English Content", every word of the articles. A reference is article * 1000 + word in article.
 * The articles are written in the order of their keys, as the contents list word n of group 1 as
 * the title of article n.
 */
public final class ToolModuleWriter
{
	/**
	 * A reference packs the article number and the word position: word 5 of article 3 is 3 * 1000
	 * + 5 = 3005, so the packing stays unique only while every article has fewer than 1000 words.
	 */
	static final int kModuloFactor = 1000;
	/**
	 * Words are runs of ASCII letters and digits; punctuation and spaces only separate them and
	 * are never counted.
	 */
	static final Pattern kWord = Pattern.compile("[A-Za-z0-9]+");

	final String fName, fAbbrev, fKeyGroupName;
	final int fHelpsType;
	// verse-keyed tools only: books and the number of verses of each chapter
	final List<String> fBooks = new ArrayList<>(), fBookAbbrevs = new ArrayList<>();
	final List<int[]> fBookChapters = new ArrayList<>();
	final List<Integer> fStdBooks = new ArrayList<>();
	/**
	 * Each key is either a String (word-keyed) or an int[] holding the standard book and the verse
	 * in that book (verse-keyed); the comparator in sortArticles takes all keys to be of one kind.
	 */
	final List<Object> fKeys = new ArrayList<>();
	final List<String[]> fArticles = new ArrayList<>();
	// media links: the file name in the resources folder, the article whose last paragraph links to
	// it and that paragraph (from 1)
	final List<String> fResources = new ArrayList<>();
	final List<String[]> fResourceArticles = new ArrayList<>();
	final List<Integer> fResourceParagraphs = new ArrayList<>();

	/** helpsType: 0 Greek lexicon, 1 Hebrew lexicon, 3 verse-keyed notes */
	public ToolModuleWriter(String name, String abbrev, int helpsType, String keyGroupName)
	{
		fName = name;
		fAbbrev = abbrev;
		fHelpsType = helpsType;
		fKeyGroupName = keyGroupName;
	}

	public ToolModuleWriter book(String name, String abbrev, int... chapterVerses)
	{
		// Without an explicit number, a book's standard number is its position in this module, so
		// a book added first becomes 1.
		return book(name, abbrev, fBooks.size() + 1, chapterVerses);
	}

	/** a book, its number in the standard book list (Genesis 1 ... John 43 ...) and its chapters */
	public ToolModuleWriter book(String name, String abbrev, int stdBook, int[] chapterVerses)
	{
		fStdBooks.add(stdBook);
		fBooks.add(name);
		fBookAbbrevs.add(abbrev);
		fBookChapters.add(chapterVerses);
		return this;
	}

	/** an article under a key word, for example a key number without its H or G */
	public ToolModuleWriter article(String key, String... paragraphs)
	{
		fKeys.add(key);
		fArticles.add(paragraphs);
		return this;
	}

	/** an article on a verse: book, chapter and verse counted from 1 */
	public ToolModuleWriter article(int book, int chapter, int verse, String... paragraphs)
	{
		// Verses are counted through the whole book: chapter 2, verse 4 of a book whose chapter 1
		// has 31 verses gives 31 + 4 = 35.
		int bkVerse = verse;
		for (int c = 0; c < chapter - 1; c++)
			bkVerse += fBookChapters.get(book - 1)[c];
		// the key list holds standard book numbers, which the verse matching table maps back
		fKeys.add(new int[]{fStdBooks.get(book - 1), bkVerse});
		fArticles.add(paragraphs);
		return this;
	}

	/**
	 * makes the last paragraph of the last article, as a whole, a link to a sound file of the
	 * package's resources folder (hyperlink group 997, range 2: played with the media bar)
	 */
	public ToolModuleWriter mediaLink(String fileName)
	{
		fResources.add(fileName);
		// The article array itself is kept, not its index, so sortArticles can find it again after
		// reordering; List.indexOf compares arrays by identity.
		fResourceArticles.add(fArticles.get(fArticles.size() - 1));
		return this;
	}

	/** the articles in the order of their keys, and the paragraphs of the media links */
	void sortArticles()
	{
		List<Integer> order = new ArrayList<>();
		for (int a = 0; a < fArticles.size(); a++)
			order.add(a);
		// String keys compare as text, so 1254 sorts before 216. Verse keys compare by verseCode,
		// which orders by book first and then by verse.
		order.sort((a, b) -> fKeys.get(a) instanceof String ? ((String)fKeys.get(a)).compareTo((String)fKeys.get(b))
			: Integer.compare(verseCode(fKeys.get(a)), verseCode(fKeys.get(b))));
		List<Object> keys = new ArrayList<>();
		List<String[]> articles = new ArrayList<>();
		for (int a : order)
		{
			keys.add(fKeys.get(a));
			articles.add(fArticles.get(a));
		}
		fKeys.clear();
		fKeys.addAll(keys);
		fArticles.clear();
		fArticles.addAll(articles);
		fResourceParagraphs.clear();
		for (String[] linked : fResourceArticles)
		{
			int paragraph = 0;
			// The linked paragraph number is the count of all paragraphs up to and including its
			// article: with articles of 2 and 3 paragraphs, a link on the second article gives 5,
			// its last paragraph.
			for (int a = 0; a <= fArticles.indexOf(linked); a++)
				paragraph += fArticles.get(a).length;
			fResourceParagraphs.add(paragraph);
		}
	}

	static int verseCode(Object key)
	{
		// The standard book goes into the high 16 bits and the verse into the low 16 bits, so Gen
		// 1:3 (book 1, verse 3) is 65536 + 3 = 65539, and codes sort like references.
		return ((int[])key)[0] << 16 | ((int[])key)[1];
	}

	boolean isVerseKeyed()
	{
		// A tool counts as verse-keyed as soon as one book has been added.
		return !fBooks.isEmpty();
	}

	public void write(File file) throws IOException
	{
		// Sorting must come first, because the article numbers in every reference and in the title
		// table below are positions in the sorted list.
		sortArticles();
		// the key group sorted, and the references of every key and every content word
		TreeMap<String, TreeSet<Integer>> keyRefs = new TreeMap<>(), wordRefs = new TreeMap<>();
		TreeMap<Integer, TreeSet<Integer>> verseRefs = new TreeMap<>();
		for (int a = 1; a <= fArticles.size(); a++)
		{
			Object key = fKeys.get(a - 1);
			if (key instanceof String)
				keyRefs.computeIfAbsent((String)key, k -> new TreeSet<>()).add(a * kModuloFactor + 1);
			else
				verseRefs.computeIfAbsent(verseCode(key), k -> new TreeSet<>()).add(a * kModuloFactor + 1);
			int wdInArticle = 0;
			for (String p : fArticles.get(a - 1))
			{
				Matcher m = kWord.matcher(p);
				while (m.find())
					wordRefs.computeIfAbsent(m.group().toLowerCase(), k -> new TreeSet<>()).add(a * kModuloFactor + ++wdInArticle);
			}
		}
		// TreeMap order puts these lists in alphabetical or verse order; each title below is the
		// 1-based position of its key in them.
		List<String> keyList = new ArrayList<>(keyRefs.keySet());
		List<Integer> verseList = new ArrayList<>(verseRefs.keySet());

		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		try
		{
			// header
			VersionInfoRec info = new VersionInfoRec();
			info.fDocName = zenroVio.__Global.StrToStrXX(fAbbrev, 31);
			info.fLang = (short)fHelpsType;
			info.fDocClass = 11;
			// Flag 0x8 is set only for verse-keyed tools and 0x2000 only when media links exist,
			// matching the layout in the class comment; the helps type is stored in the language
			// field.
			if (isVerseKeyed())
				info.fFlags = 0x8;
			if (!fResources.isEmpty())
				info.fFlags |= 0x2000;
			TextModuleWriter.writeHeader(out, fName, info, "Written for this sample.");

			// defaults: key group for Greek and Hebrew look-ups, content group for English
			HelpFormatRec format = new HelpFormatRec();
			format.moduloFactor = kModuloFactor;
			format.hyperTextEnglishDefault = format.hyperText2EnglishDefault = 2;
			format.hyperTextGreekDefault = format.hyperTextHebrewDefault = 1;
			format.hyperText2GreekDefault = format.hyperText2HebrewDefault = 1;
			out.write(TextModuleWriter.bytes(jalviVik.__Global.GetByteBufferFromHelpFormatRec(format)));
			SpecialEntryRec special = new SpecialEntryRec();
			special.hasVerseTable = (short)(isVerseKeyed() ? 1 : 0);
			out.write(TextModuleWriter.bytes(jalviVik.__Global.GetByteBufferFromSpecialEntryRec(special)));
			if (isVerseKeyed())
			{
				TextModuleWriter.writeBooks(out, fBooks, fBookAbbrevs, fBookChapters);
				// verse matching table as the text writes it: no match arrays, the verse count of
				// each book as match and inverse count
				for (int std : fStdBooks)
					out.writeShort(std);
				for (int[] chapters : fBookChapters)
				{
					// For the notes, Genesis {3} and John {3} each give 3 verses, written twice
					// after two zero ints.
					int nVerses = Arrays.stream(chapters).sum();
					out.writeInt(0);
					out.writeInt(0);
					out.writeInt(nVerses);
					out.writeInt(nVerses);
				}
			}

			// word groups
			out.writeInt(2);
			if (isVerseKeyed())
			{
				// A verse group is written with language -1, and instead of a word list it holds
				// book and verse short pairs unpacked from verseCode.
				writeGroupFormat(out, fKeyGroupName, -1);
				out.writeInt(verseList.size());
				for (int v : verseList)
				{
					out.writeShort(v >> 16);
					out.writeShort(v & 0xFFFF);
				}
				writeIndex(out, new ArrayList<>(verseRefs.values()));
			}
			else
			{
				writeGroupFormat(out, fKeyGroupName, 1);
				TextModuleWriter.writeWordList(out, keyList);
				writeIndex(out, new ArrayList<>(keyRefs.values()));
			}
			writeGroupFormat(out, "English Content", 1);
			TextModuleWriter.writeWordList(out, new ArrayList<>(wordRefs.keySet()));
			writeIndex(out, new ArrayList<>(wordRefs.values()));

			// title word of each article, first paragraph of each article
			out.writeInt(fArticles.size());
			// A title is the 1-based position of the article's key in the sorted list. Because the
			// articles were sorted by the same key, article n gets title n whenever the keys are
			// distinct.
			for (Object key : fKeys)
				out.writeInt(key instanceof String ? keyList.indexOf(key) + 1
						: verseList.indexOf(verseCode(key)) + 1);
			out.writeInt(fArticles.size());
			// Paragraph starts are cumulative from 1: articles of 2, 1 and 1 paragraphs start at
			// 1, 3 and 4. paragraph then ends one past the last paragraph, hence paragraph - 1 as
			// the count.
			int paragraph = 1;
			for (String[] a : fArticles)
			{
				out.writeInt(paragraph);
				paragraph += a.length;
			}
			writeDisplay(out, paragraph - 1);
		}
		finally
		{
			out.close();
		}
	}

	/** chars end each paragraph in a return; word ends are counted from the paragraph start */
	void writeDisplay(DataOutputStream out, int nParagraphs) throws IOException
	{
		// wdTotals and chTotals hold, after each paragraph, the running word count and byte count
		// over the whole module, while wdEnds holds each word's end within its own paragraph.
		List<Integer> wdTotals = new ArrayList<>(), wdEnds = new ArrayList<>(), chTotals = new ArrayList<>();
		ByteArrayOutputStream chars = new ByteArrayOutputStream();
		for (String[] a : fArticles)
			for (String p : a)
			{
				Matcher m = kWord.matcher(p);
				while (m.find())
					wdEnds.add(m.end());
				// MacRoman uses one byte per character, so character offsets and byte counts
				// agree; the return adds one byte to each paragraph.
				chars.write((p + "\r").getBytes(TextModuleWriter.kMacRoman));
				wdTotals.add(wdEnds.size());
				chTotals.add(chars.size());
			}
		TextModuleWriter.writeLongs(out, wdTotals);
		TextModuleWriter.writeShorts(out, wdEnds);
		TextModuleWriter.writeLongs(out, chTotals);
		out.writeInt(chars.size());
		out.write(chars.toByteArray());
		// style pointers (one more than the paragraphs, all 0) with no records
		out.writeInt(nParagraphs + 1);
		for (int i = 0; i <= nParagraphs; i++)
			out.writeInt(0);
		out.writeInt(0);
		// hyperlink pointers (the first hyperlink of each paragraph) and records: start and stop
		// char in the paragraph, group, range, index
		out.writeInt(nParagraphs + 1);
		// Pointer i counts the hyperlinks before paragraph i + 1, and the extra last pointer holds
		// the total; one link in paragraph 2 of 3 gives 0, 0, 1, 1.
		for (int i = 0, nHyper = 0; i <= nParagraphs; i++)
		{
			out.writeInt(nHyper);
			nHyper += i < nParagraphs && fResourceParagraphs.contains(i + 1) ? 1 : 0;
		}
		out.writeInt(fResources.size());
		List<String> paragraphs = new ArrayList<>();
		for (String[] a : fArticles)
			paragraphs.addAll(Arrays.asList(a));
		for (int p = 1; p <= nParagraphs; p++)
			if (fResourceParagraphs.contains(p))
			{
				// The link spans the whole paragraph, from char 0 to its length. Its index is the
				// 1-based position of the file name in the external hyperlink list written next.
				out.writeShort(0);
				out.writeShort(paragraphs.get(p - 1).length());
				out.writeShort(997);
				out.writeShort(2);
				out.writeInt(fResourceParagraphs.indexOf(p) + 1);
			}
		if (!fResources.isEmpty())
		{
			// the external hyperlinks, each a Str127
			out.writeInt(fResources.size());
			for (String name : fResources)
			{
				// A Str127 is a length byte followed by the characters in 128 bytes; unused bytes
				// stay zero.
				byte[] str = new byte[128];
				byte[] nameChars = name.getBytes(TextModuleWriter.kMacRoman);
				str[0] = (byte)nameChars.length;
				System.arraycopy(nameChars, 0, str, 1, nameChars.length);
				out.write(str);
			}
		}
	}

	static void writeGroupFormat(DataOutputStream out, String name, int language) throws IOException
	{
		WordListFormatRec format = new WordListFormatRec();
		format.groupName = zenroVio.__Global.StrToStrXX(name, 31);
		format.language = language;
		out.write(TextModuleWriter.bytes(jalviVik.__Global.GetByteBufferFromWordListFormatRec(format)));
	}

	/** for each word, a 1-based start into the references that follow */
	static void writeIndex(DataOutputStream out, List<TreeSet<Integer>> refsOfWords) throws IOException
	{
		// The starts are cumulative: words with 2, 1 and 3 references get starts 1, 3 and 4,
		// followed by the total of 6 and then all references in word order.
		out.writeInt(refsOfWords.size());
		int start = 1;
		for (TreeSet<Integer> refs : refsOfWords)
		{
			out.writeInt(start);
			start += refs.size();
		}
		out.writeInt(start - 1);
		for (TreeSet<Integer> refs : refsOfWords)
			for (int r : refs)
				out.writeInt(r);
	}
}
