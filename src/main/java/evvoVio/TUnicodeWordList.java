/*
 * Keeps a list of Unicode words as one character array plus an array of 1-based start positions,
 * both loaded from a file by the constructor. Lookups normalize the word with FixWord. WordIsFound
 * then either scans entries one by one, when built for marks, or binary-searches them, and on a
 * miss it leaves the position where the word would go. WordFound moves back to the first of
 * several equal entries. AddNewWord inserts a word at such a position by updating both arrays, and
 * Free releases both arrays before the base class.
 */
package evvoVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import lanroRo.TLongIntArray;

import zalviVan.TFile;

public class TUnicodeWordList extends TProtoWordList
{
	/**
	 * Set at construction; when true, WordIsFound uses an exact one-by-one scan instead of the
	 * binary search.
	 */
	public boolean fIsMarks;
	public TUnicodeWordList(TFile aFile, TProtoVersion fromVersion, boolean isMarks, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		fLanguage = (short)1;
		fIsScriptureList = false;
		fUsesPointedLemmas = false;
		fIsTagList = false;
		fIsLexList = false;
		fIsKeyList = false;
		fHasNoPointing = false;
		fIsTool = false;
		fIsUnicodeList = true;
		fWdPtrs = null;
		fWords = null;
		fIsMarks = isMarks;
		hasError.Value = false;
		// The file holds, in order, a pointer count, that many pointers, a character count and the
		// characters. Each read passes on the current hasError and stores the new value, and later
		// reads still run after an error.
		int temp = 0;
		if (aFile != null)
		{
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value.booleanValue());
			temp = zalviVan.__Global.ReadLongInt(aFile, errorParam);
			hasError.Value = errorParam.Value.booleanValue();
		}
		fWdPtrs = new TLongIntArray();
		if (aFile != null)
		{
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value.booleanValue());
			zalviVan.__Global.FillLongIntArrayFromFile(aFile, fWdPtrs, -1, 1, temp, errorParam);
			hasError.Value = errorParam.Value.booleanValue();
		}
		// The character count is read only when there is at least one word; otherwise the
		// character array is created empty.
		if (getfNWords() == 0)
			temp = 0;
		else
		{
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value.booleanValue());
			temp = zalviVan.__Global.ReadLongInt(aFile, errorParam);
			hasError.Value = errorParam.Value.booleanValue();
		}
		fWords = new TCharArray(temp);
		if (temp > 0)
		{
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value.booleanValue());
			zalviVan.__Global.FillCharArrayFromFile(aFile, fWords, -1, 0, temp, errorParam);
			hasError.Value = errorParam.Value.booleanValue();
		}
	}
	/**
	 * Clears and drops both arrays before the base Free; the null checks skip arrays already
	 * released.
	 */
	@Override()
	public void Free()
	{
		if (fWdPtrs != null)
		{
			fWdPtrs.Clear();
			fWdPtrs = null;
		}
		if (fWords != null)
		{
			fWords.Clear();
			fWords = null;
		}
		super.Free();
	}
	@Override()
	public boolean WordFound(VarParameter<String> theWd, @ValueTypeParameter VarParameter<Integer> wdPos)
	{
		boolean Result = false;
		VarParameter<String> lastWd = new VarParameter<String>(null);
		boolean ident = false;
		VarParameter<String> fixedParam = new VarParameter<String>(theWd.Value);
		FixWord(fixedParam, false);
		VarParameter<String> wd1 = new VarParameter<String>(fixedParam.Value);
		VarParameter<Integer> pos1 = new VarParameter<Integer>(wdPos.Value.intValue());
		Result = WordIsFound(wd1, pos1);
		wdPos.Value = pos1.Value.intValue();
		if (Result)
		{
			// step back to the first of several entries that match the word
			ident = false;
			// Here ident is true when the previous entry differs, and the loop then steps forward
			// again. Example: entries 4, 5 and 6 equal the word and the search lands on 6; it
			// checks 5, then 4, then 3, which differs, and ends on 4. If all entries down to 1
			// match, it stops on 1.
			while (!((wdPos.Value <= 1) || ident))
			{
				wdPos.Value = wdPos.Value - 1;
				VarParameter<String> basicParam = new VarParameter<String>(lastWd.Value);
				GetBasicWord(wdPos.Value, basicParam);
				lastWd.Value = basicParam.Value;
				VarParameter<String> fixParam = new VarParameter<String>(lastWd.Value);
				FixWord(fixParam, false);
				lastWd.Value = fixParam.Value;
				ident = (lanroRo.__Global.CompareUTF8String(wd1.Value, lastWd.Value, true) != 0);
				if (ident)
					wdPos.Value = wdPos.Value + 1;
			}
		}
		return Result;
	}
	/**
	 * Fetches the stored word with fDontConvertFromMacRoman forced on and then restored, applies
	 * the simple Unicode conversion, and compares the search word against the result; the language
	 * the conversion reports is not used. greater is true only when CompareUTF8String returns
	 * exactly 1.
	 */
	void CompareUnicodeWords(int wdPos, VarParameter<String> wd, @ValueTypeParameter VarParameter<Boolean> greater, @ValueTypeParameter VarParameter<Boolean> ident)
	{
		VarParameter<String> testWd = new VarParameter<String>(null);
		short theLanguage = 0;
		boolean bHold;
		int result_;
		bHold = fDontConvertFromMacRoman;
		fDontConvertFromMacRoman = true;
		VarParameter<String> wordParam = new VarParameter<String>(testWd.Value);
		GetWord(wdPos, false, false, wordParam);
		testWd.Value = wordParam.Value;
		fDontConvertFromMacRoman = bHold;
		VarParameter<String> testWd1 = new VarParameter<String>(testWd.Value);
		VarParameter<Short> languageParam = new VarParameter<Short>(theLanguage);
		caltaNex.__Global.DoSimpleUnicodeConversionOK(testWd1, languageParam);
		testWd.Value = testWd1.Value;
		theLanguage = languageParam.Value;
		result_ = lanroRo.__Global.CompareUTF8String(wd.Value, testWd.Value, true);
		ident.Value = (result_ == 0);
		greater.Value = (result_ == 1);
	}
	/**
	 * Returns whether the word is present; wdPos ends on the match, or otherwise on the 1-based
	 * position where the word would be inserted. In the mark scan a miss gives getfNWords() + 1,
	 * and an empty list gives 1 in both modes.
	 */
	boolean WordIsFound(VarParameter<String> wd, @ValueTypeParameter VarParameter<Integer> wdPos)
	{
		boolean Result = false;
		VarParameter<String> sWord = new VarParameter<String>(null);
		boolean ident = false;
		wdPos.Value = 0;
		if (fIsMarks)
		{
			// marks are not sorted, so search them one by one
			while (!((wdPos.Value >= getfNWords()) || ident))
			{
				wdPos.Value = wdPos.Value + 1;
				VarParameter<String> wordParam = new VarParameter<String>(sWord.Value);
				GetWord(wdPos.Value, false, false, wordParam);
				sWord.Value = wordParam.Value;
				ident = Remobjects.Elements.System.__Global.op_Equality(wd.Value, sWord.Value);
			}
			if (!ident)
				wdPos.Value = wdPos.Value + 1;
		}
		else
		{
			// binary search over the sorted word list
			ident = false;
			boolean greater = true;
			int n1 = 1;
			int n2 = getfNWords();
			boolean endRange = false;
			do
			{
				int Last = wdPos.Value;
				// Halves n1..n2 until the midpoint repeats, and then one more compare decides the
				// insertion point. Example: words a, c, e, g and search d give position 2
				// (greater, n1=2), then 3 (not greater, n2=3), then 2 (greater), then 2 repeats;
				// it moves to 3, compares e, and ends not found at 3.
				wdPos.Value = (n2 + n1) / 2;
				if (wdPos.Value == Last)
				{
					if (greater)
						wdPos.Value = wdPos.Value + 1;
					endRange = true;
				}
				if (wdPos.Value <= getfNWords())
				{
					VarParameter<Boolean> greater1 = new VarParameter<Boolean>(greater);
					VarParameter<Boolean> ident1 = new VarParameter<Boolean>(ident);
					CompareUnicodeWords(wdPos.Value, wd, greater1, ident1);
					greater = greater1.Value;
					ident = ident1.Value;
					if (endRange)
					{
						// After the final compare, a word still greater than the entry belongs one
						// slot further on, which gives getfNWords() + 1 past the last entry.
						if (greater && !ident)
							wdPos.Value = wdPos.Value + 1;
					}
					else
					{
						if (greater)
							n1 = wdPos.Value;
						else
							n2 = wdPos.Value;
						endRange = ident;
					}
				}
				else
					ident = false;
			}
			while (!endRange);
		}
		Result = ident;
		return Result;
	}
	@Override()
	public void AddNewWord(String wd, int wdPos, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int wdBeg, n, b;
		n = b = 0;
		hasError.Value = false;
		// wdBeg is the 1-based character start the new word takes over: either the start of the
		// word now at wdPos, or one past the last character when appending.
		if (wdPos > getfNWords())
			wdBeg = getfNChars() + 1;
		else
			wdBeg = (int)fWdPtrs.LongIntAtIndex(wdPos);
		fWdPtrs.InsertLongIntAtIndex(wdBeg, wdPos);
		// This test and the loop bounds read getfNWords() after the pointer insert.
		if (wdPos < getfNWords())
		{
			b=wdPos + 1;
			n=getfNWords();
			if (n >= b)
			{
				// Runs from the top index down, moving each later word's start past the new word.
				do
				{
					fWdPtrs.SetLongIntAtIndex((int)fWdPtrs.LongIntAtIndex(n) + wd.length(), n);
				}
				while (n-- != b);
			}
		}
		// The character insert position is zero-based, hence wdBeg - 1. With words ab and cd
		// (starts 1 and 3) and x added at 2, x goes in at index 2, giving abxcd.
		fWords.InsertStringAtIndex(wd, wdBeg - 1, true);
	}
	@Override()
	public TObject.MetaClass GetMetaClass()
	{
		return TUnicodeWordList.MetaClass.Instance;
	}
	public static class MetaClass extends TProtoWordList.MetaClass
	{
		public static final TUnicodeWordList.MetaClass Instance = new MetaClass();
		protected MetaClass()
		{
		}
		@Override()
		public Class ActualType()
		{
			return TUnicodeWordList.class;
		}
		/**
		 * Passes the error flag through a separate holder, just as the table constructor does.
		 */
		public Object new_(TFile aFile, TProtoVersion fromVersion, boolean isMarks, @ValueTypeParameter VarParameter<Boolean> hasError)
		{
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value.booleanValue());
			TUnicodeWordList _result = new TUnicodeWordList(aFile,fromVersion,isMarks,errorParam);
			hasError.Value = errorParam.Value.booleanValue();
			return _result;
		}
	}
}
