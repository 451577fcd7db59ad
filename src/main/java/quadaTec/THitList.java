/*
 * Keeps the word positions of search hits for one text version and turns them into character
 * ranges that a TBoldHit highlights. AddNewHit keeps fHits ascending and free of duplicates, with
 * fHitInfoH kept in step with it. AddNewPhraseHit keeps a separate sorted list that allows
 * duplicates. SetHitPositions and SetHelpsHitPositions walk the hits of one verse or paragraph and
 * add one bold range per hit. They share fLastHitIndex as a cursor, so calls made in ascending
 * order move it only a short way.
 */
package quadaTec;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import lanroRo.TIntArray;
import lanroRo.TSInt64Array;

import p100Text.__Global;

import evvoVio.TProtoVersion;

import p205Version.TDisplayList;

import jalviVik.THelpsRefList;

import elleNo.TBoldHit;
import elleNo.TSaveWdPos;

import talreTec.WdStatInfo;

public class THitList extends TObject
{
	public TProtoVersion fFromVersion;
	public TDisplayList fFromDisplay;
	public TSInt64Array fHits;
	public TSInt64Array fPhraseHits;
	/**
	 * 0-based, so element i - 1 holds the info for hit i of fHits.
	 */
	public AcArrayList<WdStatInfo> fHitInfoH;
	/**
	 * 1-based cursor into fHits. It may lie outside the hits and is clamped before use.
	 */
	public int fLastHitIndex;

	public int getfNHits()
	{
		return fHits.NumSInt64s();
	}

	public int getfNPhraseHits()
	{
		return fPhraseHits.NumSInt64s();
	}

	public THitList(TProtoVersion fromVersion, TDisplayList fromDisplay)
	{
		fFromVersion = fromVersion;
		fFromDisplay = fromDisplay;
		fHits = new TSInt64Array();
		fPhraseHits = new TSInt64Array();
		fHitInfoH = new AcArrayList<WdStatInfo>();
		fLastHitIndex = 1;
	}

	/**
	 * Drops all three lists, and getfNHits and every setter read them, so the object must not be
	 * used after this.
	 */
	@Override public void Free()
	{
		if (fHits != null)
		{
			fHits.Clear();
			fHits = null;
		}
		if (fPhraseHits != null)
		{
			fPhraseHits.Clear();
			fPhraseHits = null;
		}
		if (fHitInfoH != null)
		{
			fHitInfoH.clear();
			fHitInfoH = null;
		}
		super.Free();
	}

	public void InitHitList(TProtoVersion fromVersion, TDisplayList fromDisplay)
	{
		fFromVersion = fromVersion;
		fFromDisplay = fromDisplay;
		fHits.Clear();
		fHitInfoH.clear();
		fPhraseHits.Clear();
	}

	/**
	 * Scans back from the last hit while hits exceed hitPos, then inserts after the stop point
	 * unless that hit equals hitPos. With fHits [3, 7, 9], hitPos 5 stops on 3 and goes in at
	 * index 2, and its info goes to list index 1. hitPos 7 stops on the equal 7, so nothing is
	 * added.
	 */
	public void AddNewHit(int hitPos, WdStatInfo theHitInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int iHitIndex = getfNHits();

		boolean loopOK;
		do
		{
			loopOK = (iHitIndex > 0);
			if (loopOK)
					loopOK = fHits.SInt64AtIndex(iHitIndex) > hitPos;
			if (loopOK)
					iHitIndex --;
		} while (loopOK);
		boolean doAdd = iHitIndex <= 0;
		if (! doAdd)
		{
			doAdd = fHits.SInt64AtIndex(iHitIndex) != hitPos;
		}
		if (doAdd)
		{
			iHitIndex++;
			fHits.InsertSInt64AtIndex(hitPos, iHitIndex);
			fHitInfoH.add(iHitIndex - 1, theHitInfo);
		}
	}

	/**
	 * Runs only while hasError is false. Equal positions are kept and the new one goes after them,
	 * so [3, 7] with hitPos 7 becomes [3, 7, 7].
	 */
	public void AddNewPhraseHit(int hitPos, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		if (! hasError.Value)
		{
			int iHitIndex = getfNPhraseHits() + 1;
			boolean loopOK;
			do
			{
				loopOK = (iHitIndex > 1);
				if (loopOK)
						loopOK = (fPhraseHits.SInt64AtIndex(iHitIndex - 1) > hitPos);
				if (loopOK)
						iHitIndex --;
			} while (loopOK);
			fPhraseHits.InsertSInt64AtIndex(hitPos, iHitIndex);
		}
	}

	/**
	 * Bolds the hits in minWd..maxWd, where word minWd is word 1 of the verse, shifted by
	 * nCharOffset. Word offsets come from wdPosList when it is given, otherwise from fFromDisplay.
	 */
	public void SetHitPositions(int nCharOffset, int refVerseNum, int minWd, int maxWd,
			TBoldHit boldHits, TSaveWdPos wdPosList)
	{
		TIntArray thePositions;
		TCharArray theVerse;
		int nWords;
		int nChars;
		boolean hasError;
		int wordNum;
		boolean addCharacterOffset;
		int startChar;
		int stopChar;

		nWords = 0;
		// Displayed text that is neither tagged nor helps has each offset moved past the character
		// at it.
		if (fFromVersion.fHasDisplay && ! fFromVersion.fHasTags &&
				! fFromVersion.fIsHelps)
				addCharacterOffset = true;
		else
				addCharacterOffset = false;

		hasError = false;
		thePositions = null;
		theVerse = null;
		boolean isUnicode = fFromVersion.fIsUnicodeText;
		if (wdPosList == null)
		{
			{
				TDisplayList fFromDisplay = this.fFromDisplay;
				VarParameter _thePositions = new VarParameter(thePositions);
				VarParameter _nWords = new VarParameter(nWords);
				VarParameter _hasError = new VarParameter(hasError);
				fFromDisplay.GetWdInfo(_thePositions, refVerseNum - 1, _nWords, _hasError);
				thePositions = (TIntArray)_thePositions.Value; nWords = (Integer)_nWords.Value; hasError = (Boolean)_hasError.Value;
			}
			if (isUnicode && ! hasError)
			{
				nChars = 0;
				theVerse = new TCharArray(0);
				{
					TDisplayList fromDisplay = this.fFromDisplay;
					VarParameter _nChars = new VarParameter(nChars);
					VarParameter _hasError = new VarParameter(hasError);
					fromDisplay.GetSingleVerse(refVerseNum - 32767, theVerse, _nChars, _hasError);
					nChars = (Integer)_nChars.Value; hasError = (Boolean)_hasError.Value;
				}
			}
		}
		else
				thePositions = wdPosList.fWdPos;
		boolean laggedBehind = fLastHitIndex > getfNHits() || fLastHitIndex < 1;
		if (laggedBehind)
				fLastHitIndex = 1;
		if (getfNHits() > 0)
		{
			// Puts the cursor on the first hit not below minWd. With [2, 5, 8, 12], minWd 6 and
			// cursor 1, it moves to 3, back to 2, and ends on 3. If every hit is below minWd, it
			// ends past the last hit and nothing is bolded.
			while (fHits.SInt64AtIndex(fLastHitIndex) < minWd && fLastHitIndex < getfNHits())
					fLastHitIndex++;
			while (fHits.SInt64AtIndex(fLastHitIndex) >= minWd && fLastHitIndex > 1)
					fLastHitIndex--;
			if (fHits.SInt64AtIndex(fLastHitIndex) >= minWd)
					fLastHitIndex--;
			fLastHitIndex++;
			while (fLastHitIndex <= getfNHits() && fHits.SInt64AtIndex(fLastHitIndex) <= maxWd &&
					! hasError)
			{
				// Only hits whose fNullHitChar low byte is a space are bolded, but every hit
				// advances the cursor.
				if ((fHitInfoH.get(fLastHitIndex-1).fNullHitChar & 0xffL) == '\u0020')
				{
					// minWd 100 and hit 102 give word 3, which spans positions[2] - 1 to
					// positions[3] - 1.
					wordNum = (int)(fHits.SInt64AtIndex(fLastHitIndex) - minWd + 1);
					if (wordNum == 1)
							startChar = 0;
					else
					{
						startChar = thePositions.IntAtIndex(wordNum - 1) - 1;
						if (addCharacterOffset)
						{
							{
								// Offsets pass through a short, so they must fit in 16 bits.
								VarParameter _theCharPos = new VarParameter((short)startChar);
								increaseCharPosition(theVerse,isUnicode, _theCharPos);
								startChar = (Short)_theCharPos.Value;
							}
						}
					}
					stopChar = thePositions.IntAtIndex(wordNum) - 1;
					if (addCharacterOffset)
					{
						{
							VarParameter _theCharPos = new VarParameter((short)stopChar);
							increaseCharPosition( theVerse,isUnicode, _theCharPos);
							stopChar = (Short)_theCharPos.Value;
						}
					}
					// An empty range steps back to earlier words until one is non-empty or word 1
					// is reached.
					while (stopChar <= startChar && wordNum > 1)
					{
						wordNum--;
						if (wordNum == 1)
								startChar = 0;
						else
						{
							startChar = thePositions.IntAtIndex(wordNum - 1) - 1;
							if (addCharacterOffset)
							{
								{
									VarParameter _theCharPos = new VarParameter((short)startChar);
									increaseCharPosition( theVerse,isUnicode, _theCharPos);
									startChar = (Short)_theCharPos.Value;
								}
							}
						}
						stopChar = thePositions.IntAtIndex(wordNum) - 1;
						if (addCharacterOffset)
						{
							{
								VarParameter _theCharPos = new VarParameter((short)stopChar);
								increaseCharPosition( theVerse,isUnicode, _theCharPos);
								stopChar = (Short)_theCharPos.Value;
							}
						}
					} // while
					if (stopChar > startChar)
					{
						{
							VarParameter _hasError = new VarParameter(hasError);
							boldHits.AddNewBold(startChar + nCharOffset, stopChar + nCharOffset, _hasError);
							hasError = (Boolean)_hasError.Value;
						}
					}
				}
				fLastHitIndex++;
			} // while
		}
		// Only a position array fetched here is cleared, because a wdPosList array belongs to the
		// caller.
		if (wdPosList == null && thePositions != null)
				thePositions.Clear();
		if (theVerse != null)
				theVerse.Clear();
	}

	// Moves the position past the character at it; Unicode characters may span several bytes.
	static void increaseCharPosition( TCharArray theChars, boolean isUnicode, @ValueTypeParameter VarParameter<Short> theCharPos)
	{
		if (isUnicode)
		{
			byte theChar;
			theChar = (byte)theChars.CharAtIndex(theCharPos.Value);
			theCharPos.Value = (short)(theCharPos.Value + (caltaNex.__Global.GetUnicodeByteSize((char) (theChar & 0xff))));
		}
		else
			theCharPos.Value = (short)(theCharPos.Value + 1);
	}

	/**
	 * Replaces the hits with fNumRefs entries from the ref list's paragraphs and leaves fHitInfoH
	 * as it is.
	 */
	public void CopyHitPositions(THelpsRefList theRefList)
	{
		fHits.Clear();
		fHits.CopyFrom(theRefList.fTheParagraphs, theRefList.fNumRefs);
	}

	/**
	 * Reads each hit as paragraph * modFactor + word. It reads fHits before checking its size, so
	 * at least one hit is needed.
	 */
	public void SetHelpsHitPositions(TBoldHit boldHits, int paragraphNum, int nCharOffset, int modFactor)
	{
		int startChar;
		int stopChar;
		boolean hasError;
		int nWords;
		boolean done;
		boolean alreadyAbove;
		boolean alreadyBelow;
		int wordNum;
		TIntArray thePositions;

		nWords = 0;
		if (fLastHitIndex > getfNHits())
				fLastHitIndex = 1;
		// The increment after the test leaves the cursor one past the stopping hit, which the
		// clamp below corrects.
		do
		{
			alreadyAbove = (int)(fHits.SInt64AtIndex(fLastHitIndex) / modFactor) >= paragraphNum;
			if (! alreadyAbove)
					alreadyAbove = fLastHitIndex >= getfNHits();
			fLastHitIndex++;
		} while (! alreadyAbove);
		if (fLastHitIndex > getfNHits())
				fLastHitIndex = getfNHits();
		// Backs up to the last hit of an earlier paragraph, or to 0, so the increment lands on the
		// first hit of paragraphNum or later. With modFactor 1000, [1002, 2001, 2005, 3004] and
		// paragraph 2, it ends on 2001.
		do
		{
			alreadyBelow = (int)(fHits.SInt64AtIndex(fLastHitIndex) / modFactor) < paragraphNum;
			if (! alreadyBelow)
			{
				alreadyBelow = fLastHitIndex <= 1;
				if (alreadyBelow)
						fLastHitIndex--;
			}
			if (! alreadyBelow)
					fLastHitIndex--;
		} while (! alreadyBelow);
		fLastHitIndex++;

		thePositions = null;
		hasError = false;
		{
			TDisplayList fFromDisplay = this.fFromDisplay;
			VarParameter _thePositions = new VarParameter(thePositions);
			VarParameter _nWords = new VarParameter(nWords);
			VarParameter _hasError = new VarParameter(hasError);

			fFromDisplay.GetWdInfo(_thePositions, paragraphNum - 1, _nWords, _hasError);
			thePositions = (TIntArray)_thePositions.Value;
			nWords = (Integer)_nWords.Value;
			hasError = (Boolean)_hasError.Value;
		}
		do
		{
			done = fLastHitIndex > getfNHits();
			if (! done)
					done = fHits.SInt64AtIndex(fLastHitIndex) / modFactor > paragraphNum;
			if (! done)
			{
				// Hit 2005 gives word 5, bolded from positions[4] to positions[5], and unlike in
				// SetHitPositions no 1 is subtracted.
				wordNum = (int)(fHits.SInt64AtIndex(fLastHitIndex) % modFactor);
				if (wordNum == 1)
						startChar = 0;
				else
						startChar = (short)thePositions.IntAtIndex(wordNum - 1);
				stopChar = (short)thePositions.IntAtIndex(wordNum);

				if (stopChar > startChar)
				{
					{
						VarParameter _hasError = new VarParameter(hasError);
						boldHits.AddNewBold(startChar + nCharOffset, stopChar + nCharOffset, _hasError);
						hasError = (Boolean)_hasError.Value;
					}
				}
				fLastHitIndex++;
			}
		} while (! done);
		thePositions.Clear();
	}
	/**
	 * Class object whose new_ builds a THitList from a version and a display list.
	 */
	public static class MetaClass extends ObjIntf.TObject.MetaClass
	{
		public static final MetaClass Instance = new MetaClass();
		protected MetaClass()
		{
		}
		@Override public Class ActualType()
		{
			return THitList.class;
		}
		public Object new_(TProtoVersion version, TDisplayList list)
		{
			return new THitList(version,list);
		}
	}

	@Override public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}
}
