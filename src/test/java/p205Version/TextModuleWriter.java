package p205Version;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import p030Settings.VersionInfoRec;

/**
 * Writes a small text module in the layout TVersion reads (see the comment at the top of
 * TVersion), big-endian: books and chapters of verses, English words, punctuation marks and, for
 * every word given one, a key number (flags 0x8 verse matching table, 0x80 display and 0x400 key
 * numbers).
 * A verse is written as "Word word/H430 word ." : tokens split at blanks, a "/" adds the key
 * number of that word, a token not starting with a letter is a mark.
 * The static helpers write the parts that tool modules share with texts.
 */
public final class TextModuleWriter
{
	public static final Charset kMacRoman = Charset.forName("x-MacRoman");

	String fName = "Sample Text", fAbbrev = "SAMPLE";
	short fDocClass;
	boolean fTagged;
	final List<String> fBooks = new ArrayList<>(), fAbbrevs = new ArrayList<>();
	final List<int[]> fBookChapters = new ArrayList<>();
	final List<Integer> fStdBooks = new ArrayList<>();
	final List<String> fVerses = new ArrayList<>();

	/** the module's name, its abbreviation (the name it is opened by) and its doc class */
	public TextModuleWriter header(String name, String abbrev, short docClass)
	{
		fName = name;
		fAbbrev = abbrev;
		fDocClass = docClass;
		return this;
	}

	/** a tagged text (flag 0x1), whose lex lists, lex stream and lex index are written empty */
	public TextModuleWriter tagged()
	{
		fTagged = true;
		return this;
	}

	public TextModuleWriter book(String name, String abbrev)
	{
		return book(name, abbrev, fBooks.size() + 1);
	}

	/** a book and its number in the standard book list (Genesis 1 ... John 43 ...) */
	public TextModuleWriter book(String name, String abbrev, int stdBook)
	{
		fStdBooks.add(stdBook);
		fBooks.add(name);
		fAbbrevs.add(abbrev);
		fBookChapters.add(new int[0]);
		return this;
	}

	public TextModuleWriter chapter(String... verses)
	{
		int[] chapters = fBookChapters.get(fBooks.size() - 1);
		chapters = Arrays.copyOf(chapters, chapters.length + 1);
		chapters[chapters.length - 1] = verses.length;
		fBookChapters.set(fBooks.size() - 1, chapters);
		for (String v : verses)
			fVerses.add(v);
		return this;
	}

	public static TextModuleWriter sample()
	{
		return new TextModuleWriter()
			.book("Genesis", "Gen")
			.chapter("At the first/H7225 God/H430 made/H1254 .", "The earth/H776 was void .",
				"God/H430 said/H559 , Let there be light .")
			.chapter("These are the names .")
			.book("Exodus", "Exo")
			.chapter("God/H430 said/H559 so .");
	}

	public void write(File file) throws IOException
	{
		// tokens: words (lower case, capitals kept as a negative number) and marks
		TreeSet<String> words = new TreeSet<>(), marks = new TreeSet<>(), keys = new TreeSet<>();
		List<List<String[]>> tokens = new ArrayList<>();
		for (String v : fVerses)
		{
			List<String[]> vt = new ArrayList<>();
			for (String t : v.split(" "))
			{
				String[] wk = t.split("/");
				vt.add(new String[]{wk[0], wk.length > 1 ? wk[1] : null});
				if (!Character.isLetter(wk[0].charAt(0)))
					marks.add(wk[0]);
				else
					words.add(wk[0].toLowerCase());
				if (wk.length > 1)
					keys.add(wk[1]);
			}
			tokens.add(vt);
		}
		List<String> wordList = new ArrayList<>(words), markList = new ArrayList<>(marks), keyList = new ArrayList<>(keys);

		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		try
		{
			VersionInfoRec info = new VersionInfoRec();
			info.fDocName = zenroVio.__Global.StrToStrXX(fAbbrev, 31);
			info.fLang = 1;
			info.fFlags = (short)(0x8 | 0x80 | 0x400 | (fTagged ? 0x1 : 0));
			info.fDocClass = fDocClass;
			writeHeader(out, fName, info, "Public domain");

			// 1. books, abbreviations; 2. verse table
			writeBooks(out, fBooks, fAbbrevs, fBookChapters);
			// verse matching table, new layout: the standard number of each book, then for each
			// book no match arrays and its verse count as match and inverse count
			for (int std : fStdBooks)
				out.writeShort(std);
			for (int[] chapters : fBookChapters)
			{
				int nVerses = Arrays.stream(chapters).sum();
				out.writeInt(0);
				out.writeInt(0);
				out.writeInt(nVerses);
				out.writeInt(nVerses);
			}

			// 3. word lists: words, exact words (none), marks, key numbers as tags, key lists 0 to 3
			writeWordList(out, wordList);
			writeWordList(out, new ArrayList<String>());
			writeWordList(out, markList);
			if (fTagged)
			{
				writeWordList(out, new ArrayList<String>());
				writeWordList(out, new ArrayList<String>());
			}
			writeWordList(out, keyList);
			writeWordList(out, keyList);
			// the Greek and the Hebrew lemma lists (empty) are followed by their word index
			writeWordList(out, new ArrayList<String>());
			out.writeInt(0);
			writeWordList(out, new ArrayList<String>());
			out.writeInt(0);
			writeWordList(out, new ArrayList<String>());

			// 4. text stream: verse pointers, no sentences, words, no sentence pairs, key numbers
			List<Integer> wds = new ArrayList<>(), tags = new ArrayList<>();
			List<Integer> vsPtrs = new ArrayList<>();
			for (List<String[]> vt : tokens)
			{
				vsPtrs.add(wds.size());
				for (String[] t : vt)
				{
					int code;
					if (markList.contains(t[0]))
						code = 32500 + markList.indexOf(t[0]) + 1;
					else
					{
						code = wordList.indexOf(t[0].toLowerCase()) + 1;
						if (Character.isUpperCase(t[0].charAt(0)))
							code = -code;
					}
					wds.add(code);
					tags.add(t[1] != null ? keyList.indexOf(t[1]) + 1 : (code > 32500 ? code : 0));
				}
			}
			writeLongs(out, vsPtrs);
			out.writeInt(0);
			writeShorts(out, wds);
			out.writeInt(0);
			writeShorts(out, tags);
			if (fTagged)
				out.writeInt(0);

			// 5. indexes of words and of key numbers
			writeIndex(out, wordList.size(), wds, vsPtrs);
			if (fTagged)
				writeIndex(out, 0, wds, vsPtrs);
			writeIndex(out, keyList.size(), tags, vsPtrs);

			// 6. display: word counts, word ends (marks too: the display counts the words of the
			// text stream), char counts, chars, no justify, tabs or styles
			List<Integer> wdTotals = new ArrayList<>(), wdEnds = new ArrayList<>(), chTotals = new ArrayList<>();
			ByteArrayOutputStream chars = new ByteArrayOutputStream();
			for (List<String[]> vt : tokens)
			{
				StringBuilder text = new StringBuilder();
				for (String[] t : vt)
				{
					boolean isMark = markList.contains(t[0]);
					if (!isMark && text.length() > 0)
						text.append(' ');
					text.append(t[0]);
					wdEnds.add(text.length() - 1);
				}
				chars.write(text.toString().getBytes(kMacRoman));
				wdTotals.add(wdEnds.size());
				chTotals.add(chars.size());
			}
			writeLongs(out, wdTotals);
			writeShorts(out, wdEnds);
			writeLongs(out, chTotals);
			out.writeInt(chars.size());
			out.write(chars.toByteArray());
			out.writeInt(0);
			out.writeInt(0);
			out.writeInt(0);
			out.writeInt(0);
		}
		finally
		{
			out.close();
		}
	}

	/** the header TProtoVersion reads: name, VersionInfoRec, copyright */
	public static void writeHeader(DataOutputStream out, String name, VersionInfoRec info, String copyright) throws IOException
	{
		out.write(pascal(name, 255));
		out.write(bytes(p030Settings.__Global.GetByteBufferFromVersionInfoRec(info)));
		byte[] c = copyright.getBytes(kMacRoman);
		out.writeInt(c.length);
		out.write(c);
	}

	/**
	 * Book names (stored in capitals, as TProtoVersion.GetBkName expects them) and abbreviations,
	 * then the verse table: last chapter and last verse of each book, last verse of each chapter
	 * (verses counted from -32767), no exceptions. chapterVerses holds for each book the number
	 * of verses of each chapter.
	 */
	public static void writeBooks(DataOutputStream out, List<String> names, List<String> abbrevs, List<int[]> chapterVerses) throws IOException
	{
		out.writeInt(names.size());
		for (String s : names)
			out.write(pascal(s.toUpperCase(), 31));
		for (String s : abbrevs)
			out.write(pascal(s, 7));
		List<Integer> bkChaps = new ArrayList<>(), bkVss = new ArrayList<>(), chapVss = new ArrayList<>();
		int chap = 0, last = -32767;
		for (int[] chapters : chapterVerses)
		{
			for (int n : chapters)
				chapVss.add(last += n);
			bkChaps.add(chap += chapters.length);
			bkVss.add(last);
		}
		out.writeInt(names.size());
		for (int i : bkChaps)
			out.writeShort(i);
		for (int i : bkVss)
			out.writeShort(i);
		writeShorts(out, chapVss);
		for (int i = 0; i < chapVss.size(); i++)
			out.writeShort(0);
		out.writeInt(0);
	}

	public static byte[] bytes(ByteBuffer bb)
	{
		byte[] b = new byte[bb.capacity()];
		bb.position(0);
		bb.get(b);
		return b;
	}

	public static byte[] pascal(String s, int maxLen)
	{
		byte[] b = new byte[maxLen + 1];
		byte[] c = s.getBytes(kMacRoman);
		b[0] = (byte)c.length;
		System.arraycopy(c, 0, b, 1, c.length);
		return b;
	}

	/** a count, one 1-based start pointer per word, a character count and the characters */
	public static void writeWordList(DataOutputStream out, List<String> list) throws IOException
	{
		out.writeInt(list.size());
		int pos = 1;
		for (String s : list)
		{
			out.writeInt(pos);
			pos += s.getBytes(kMacRoman).length;
		}
		if (list.isEmpty())
			return;
		out.writeInt(pos - 1);
		for (String s : list)
			out.write(s.getBytes(kMacRoman));
	}

	public static void writeLongs(DataOutputStream out, List<Integer> items) throws IOException
	{
		out.writeInt(items.size());
		for (int i : items)
			out.writeInt(i);
	}

	public static void writeShorts(DataOutputStream out, List<Integer> items) throws IOException
	{
		out.writeInt(items.size());
		for (int i : items)
			out.writeShort(i);
	}

	/** for each entry of the list, a 1-based pointer into the verses that hold it (0 for none) */
	static void writeIndex(DataOutputStream out, int nItems, List<Integer> stream, List<Integer> vsPtrs) throws IOException
	{
		List<Integer> ptrs = new ArrayList<>(), verses = new ArrayList<>();
		for (int item = 1; item <= nItems; item++)
		{
			ptrs.add(0);
			for (int v = 0; v < vsPtrs.size(); v++)
			{
				int end = v + 1 < vsPtrs.size() ? vsPtrs.get(v + 1) : stream.size();
				for (int i = vsPtrs.get(v); i < end; i++)
					if (Math.abs(stream.get(i)) == item && stream.get(i) < 32500)
					{
						if (ptrs.get(item - 1) == 0)
							ptrs.set(item - 1, verses.size() + 1);
						verses.add(v + 1 - 32767);
						break;
					}
			}
		}
		writeLongs(out, ptrs);
		writeShorts(out, verses);
	}
}
