package p205Version;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import p030Settings.VersionInfoRec;

/**
 * Writes a small text module in the layout TVersion reads (see the comment at the top of
 * TVersion), big-endian: books and chapters of verses, English words, punctuation marks and, for
 * every word given one, a key number (flags 0x80 display and 0x400 key numbers).
 * A verse is written as "Word word/H430 word ." : tokens split at blanks, a "/" adds the key
 * number of that word, a token not starting with a letter is a mark.
 */
public final class TextModuleWriter
{
	static final Charset kMacRoman = Charset.forName("x-MacRoman");

	final List<String> fBooks = new ArrayList<>(), fAbbrevs = new ArrayList<>();
	final List<Integer> fBookChapters = new ArrayList<>(), fChapterVerses = new ArrayList<>();
	final List<String> fVerses = new ArrayList<>();

	public TextModuleWriter book(String name, String abbrev)
	{
		fBooks.add(name);
		fAbbrevs.add(abbrev);
		fBookChapters.add(0);
		return this;
	}

	public TextModuleWriter chapter(String... verses)
	{
		fBookChapters.set(fBooks.size() - 1, fBookChapters.get(fBooks.size() - 1) + 1);
		fChapterVerses.add(verses.length);
		for (String v : verses)
			fVerses.add(v);
		return this;
	}

	public static TextModuleWriter sample()
	{
		return new TextModuleWriter()
			.book("Genesis", "Gen")
			.chapter("In the beginning/H7225 God/H430 created/H1254 .", "The earth/H776 was void .",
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
			// header: name, VersionInfoRec, copyright
			out.write(pascal("Sample Text", 255));
			VersionInfoRec info = new VersionInfoRec();
			info.fDocName = zenroVio.__Global.StrToStrXX("SAMPLE", 31);
			info.fLang = 1;
			info.fFlags = (short)(0x80 | 0x400);
			ByteBuffer bb = p030Settings.__Global.GetByteBufferFromVersionInfoRec(info);
			byte[] rec = new byte[p030Settings.__Global.GetRecordSize(info)];
			bb.position(0);
			bb.get(rec);
			out.write(rec);
			byte[] copyright = "Public domain".getBytes(kMacRoman);
			out.writeInt(copyright.length);
			out.write(copyright);

			// 1. books, abbreviations
			out.writeInt(fBooks.size());
			for (String s : fBooks)
				out.write(pascal(s, 31));
			for (String s : fAbbrevs)
				out.write(pascal(s, 7));

			// 2. verse table: cumulative chapters and last verses per book, last verse per chapter,
			// no exceptions
			int nBooks = fBooks.size(), nChaps = fChapterVerses.size();
			out.writeInt(nBooks);
			List<Integer> bkChaps = new ArrayList<>(), bkVss = new ArrayList<>(), chapVss = new ArrayList<>();
			int chap = 0, last = -32767;
			for (int b = 0; b < nBooks; b++)
			{
				for (int c = 0; c < fBookChapters.get(b); c++)
					chapVss.add(last += fChapterVerses.get(chap++));
				bkChaps.add(chap);
				bkVss.add(last);
			}
			for (int i : bkChaps)
				out.writeShort(i);
			for (int i : bkVss)
				out.writeShort(i);
			writeShorts(out, chapVss);
			for (int c = 0; c < nChaps; c++)
				out.writeShort(0);
			out.writeInt(0);

			// 3. word lists: words, exact words (none), marks, key numbers as tags, key lists 0 to 3
			writeWordList(out, wordList);
			writeWordList(out, new ArrayList<String>());
			writeWordList(out, markList);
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

			// 5. indexes of words and of key numbers
			writeIndex(out, wordList.size(), wds, vsPtrs);
			writeIndex(out, keyList.size(), tags, vsPtrs);

			// 6. display: word counts, word ends, char counts, chars, no justify, tabs or styles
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
					if (!isMark)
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

	static byte[] pascal(String s, int maxLen)
	{
		byte[] b = new byte[maxLen + 1];
		byte[] c = s.getBytes(kMacRoman);
		b[0] = (byte)c.length;
		System.arraycopy(c, 0, b, 1, c.length);
		return b;
	}

	/** a count, one 1-based start pointer per word, a character count and the characters */
	static void writeWordList(DataOutputStream out, List<String> list) throws IOException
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

	static void writeLongs(DataOutputStream out, List<Integer> items) throws IOException
	{
		out.writeInt(items.size());
		for (int i : items)
			out.writeInt(i);
	}

	static void writeShorts(DataOutputStream out, List<Integer> items) throws IOException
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
