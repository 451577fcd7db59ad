/*
 * Holds a group of word positions: fWords for ordinary matches, fExactWords for exact ones, and
 * fHasAll standing for every word at once. Positions are appended with the Add methods, may be
 * compressed by ReduceWords, and are tested by HasWord, which checks only fHasAll and fWords.
 * MergeWdGroup folds another group into this one and then frees that group, so callers must not
 * use that group afterwards.
 */
package evvoVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import lanroRo.TLongIntArray;

public class TWdGroup extends TObject
{
	public TLongIntArray fWords;
	public TLongIntArray fExactWords;
	public int getfNWords()
	{
		return fWords.NumLongInts();
	}
	public int getfNExactWords()
	{
		return fExactWords.NumLongInts();
	}
	public boolean fHasAll;
	public boolean fForceExact;
	public short fNumSyntax;
	/**
	 * Sixteen slots, addressed 1-based through i - 1 and zeroed by the constructor.
	 */
	public short[] fSyntaxInfo_0Base = new short[17 - 1];
	public boolean fIsReduced;
	public String fPunct;
	public TWdGroup()
	{
		fWords = new TLongIntArray();
		fExactWords = new TLongIntArray();
		fPunct = "";
		fHasAll = false;
		fForceExact = false;
		for (int i = 1; i <= 16; i++)
		{
			fSyntaxInfo_0Base[i - 1] = 0;
		}
		fIsReduced = false;
	}
	@Override()
	public void Free()
	{
		if (fWords != null)
		{
			fWords.Clear();
			fWords = null;
		}
		if (fExactWords != null)
		{
			fExactWords.Clear();
			fExactWords = null;
		}
		super.Free();
	}
	public int NumWords()
	{
		return fWords.NumLongInts();
	}
	/**
	 * Replaces both arrays with new empty ones without clearing the old ones and drops fHasAll;
	 * AddAllWords relies on this and then sets the flag.
	 */
	public void InitWordList()
	{
		fHasAll = false;
		fWords = new TLongIntArray();
		fExactWords = new TLongIntArray();
	}
	public void AddAllWords()
	{
		InitWordList();
		fHasAll = true;
	}
	public void AddNewWord(int wdPos)
	{
		fWords.AddLongInt(wdPos);
	}
	public void AddNewExactWord(int wdPos)
	{
		fExactWords.AddLongInt(wdPos);
	}
	// Compresses runs of consecutive word numbers into (-first, last) pairs.
	public void ReduceWords()
	{
		int lastWord = 0;
		int theWord = 0;
		boolean withinLimit = false;
		int nWds = 0;
		int newNWd = 0;
		int re = 0;
		boolean reduced = false;
		boolean doingRun = false;
		// A run needs at least three consecutive numbers, since each word is checked against both
		// words before it; the first item is kept as written. Example: 5, 6, 7, 8, 10 becomes -5,
		// 8, 10, while 5, 6, 9 is left unreduced.
		if ( ! (fHasAll))
		{
			lastWord = (int)fWords.LongIntAtIndex(2);
			newNWd = 1;
			nWds = NumWords();
			for (re = 3; re <= nWds; re++)
			{
				theWord = (int)fWords.LongIntAtIndex(re);
				withinLimit = (theWord == (lastWord + 1));
				if (withinLimit)
					withinLimit = (lastWord == ((int)fWords.LongIntAtIndex(re - 2) + 1));
				if (withinLimit)
					doingRun = true;
				else
				{
					if (doingRun)
					{
						reduced = true;
						fWords.SetLongIntAtIndex(-fWords.LongIntAtIndex(newNWd), newNWd);
						newNWd = newNWd + 1;
						fWords.SetLongIntAtIndex(fWords.LongIntAtIndex(re - 1), newNWd);
						doingRun = false;
					}
					else
						newNWd = newNWd + 1;
					fWords.SetLongIntAtIndex(theWord, newNWd + 1);
				}
				lastWord = theWord;
			}
		}
		// Closes a run that reaches the end of the list. The array is cut to newNWd entries only
		// when some run was compressed, and fIsReduced is set even when fHasAll skipped the loop.
		if (doingRun)
		{
			reduced = true;
			fWords.SetLongIntAtIndex(-fWords.LongIntAtIndex(newNWd), newNWd);
			newNWd++;
			fWords.SetLongIntAtIndex(fWords.LongIntAtIndex(fWords.NumLongInts()), newNWd);
		}
		else
			newNWd++;
		if (reduced)
			fWords.ReduceNumLongIntsTo(newNWd);
		fIsReduced = true;
	}
	public void MergeWdGroup(TWdGroup wdGroup)
	{
		LongArrayInfo localArray = new LongArrayInfo();
		LongArrayInfo otherArray = new LongArrayInfo();
		// If either group holds all words, the result does too, with empty arrays; otherwise both
		// fWords arrays go to LongORArrayMerge and each group takes back the array it returns.
		if (fHasAll || wdGroup.fHasAll)
			AddAllWords();
		else
		{
			localArray.nItems1 = NumWords();
			localArray.items = fWords;
			localArray.pItems = null;
			localArray.isParagraph = false;
			otherArray.nItems1 = wdGroup.NumWords();
			otherArray.items = wdGroup.fWords;
			otherArray.pItems = null;
			otherArray.isParagraph = false;
			VarParameter<LongArrayInfo> localParam = new VarParameter<LongArrayInfo>(localArray);
			VarParameter<LongArrayInfo> otherParam = new VarParameter<LongArrayInfo>(otherArray);
			__Global.LongORArrayMerge(localParam, otherParam);
			localArray = localParam.Value;
			otherArray = otherParam.Value;
			fWords = localArray.items;
			wdGroup.fWords = otherArray.items;
			// Exact words are merged only when the other group has some; otherwise this group's
			// fExactWords is left unchanged.
			if (wdGroup.fExactWords.NumLongInts() > 0)
			{
				localArray.items = fExactWords;
				otherArray.items = wdGroup.fExactWords;
				VarParameter<LongArrayInfo> localExactParam = new VarParameter<LongArrayInfo>(localArray);
				VarParameter<LongArrayInfo> otherExactParam = new VarParameter<LongArrayInfo>(otherArray);
				__Global.LongORArrayMerge(localExactParam, otherExactParam);
				localArray = localExactParam.Value;
				otherArray = otherExactParam.Value;
				fExactWords = localArray.items;
				wdGroup.fExactWords = otherArray.items;
			}
		}
		// Runs on both paths, so the passed group is always released.
		wdGroup.Free();
	}
	public boolean HasWord(int wdPos)
	{
		boolean Result = false;
		Result = fHasAll || fWords.ContainsLongInt(wdPos);
		return Result;
	}
	@Override()
	public TObject.MetaClass GetMetaClass()
	{
		return TWdGroup.MetaClass.Instance;
	}
	public static class MetaClass extends TObject.MetaClass
	{
		public static final TWdGroup.MetaClass Instance = new MetaClass();
		protected MetaClass()
		{
		}
		@Override()
		public Class ActualType()
		{
			return TWdGroup.class;
		}
		@Override()
		public Object new__2()
		{
			return new TWdGroup();
		}
	}
}
