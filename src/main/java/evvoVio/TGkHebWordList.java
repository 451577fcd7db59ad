/*
 * A word list for pointed Hebrew and Greek entries that matches words by comparing normalized
 * forms rather than raw text. FixWord sets the normalized form used as a key. WordFound searches
 * the base list with that key, then steps back to the first entry of a run of entries that
 * normalize alike. The group, exact-match, capitalization and gloss routines then scan that run,
 * filtering entries by exact diacritics, a trailing homograph suffix, stripped capitals or
 * stripped words. Several lookups temporarily rely on fDontConvertFromMacRoman being set, and
 * GetWord calls LoadWords before reading any entry.
 */
package evvoVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

public class TGkHebWordList extends TWordList
{
	/**
	 * The inherited constructor builds the list and reports failure through hasError; this
	 * subclass then marks the list as using pointed lemmas.
	 */
	public TGkHebWordList(TFile aFile, short language, TProtoVersion fromVersion, boolean canHaveIndex, boolean hasNoPointing, boolean isTagList, boolean isLexList, boolean isKeyList, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		super(aFile, language, fromVersion, canHaveIndex, hasNoPointing, isTagList, isLexList, isKeyList, hasError);
		fUsesPointedLemmas = true;
	}

	/**
	 * Extends the base normalization with a per-byte pass through FixCharacter, applied only for
	 * language codes 2, 3, 6, 7, 8 and 10; other languages get only the base result.
	 */
	public void FixWord(VarParameter<String> theWd, boolean isWild)
	{
		super.FixWord(theWd, isWild);

		// The languageGroup tests 0, 1, 2 and 4 equal fLanguage 6, 7, 8 and 10, so together with
		// the direct tests the accepted set is {2, 3, 6, 7, 8, 10}.
		int languageGroup = fLanguage - 6;
		if ((languageGroup == 0) || (languageGroup == 1) || (languageGroup == 2) || (languageGroup == 4) || (fLanguage == 2) || (fLanguage == 10) || (fLanguage == 3) || (fLanguage == 6) || (fLanguage == 7) || (fLanguage == 8))
		{
			byte[] myCharByteArray = zenroVio.__Global.StrToPureByteArray(theWd.Value, theWd.Value.length());

			// Each byte is widened to 0..255 with & 0xff before FixCharacter sees it, so bytes
			// above 127 are not passed as negative values.
			for (int i = 1, stop = myCharByteArray.length; i <= stop; i++)
			{
				int charValue = myCharByteArray[i - 1] & 0xff;
				VarParameter charRef = new VarParameter<>(UnsignedByte.valueOf((byte)charValue));
				__Global.FixCharacter((short)fLanguage, charRef);
				myCharByteArray[i - 1] = (byte)(((UnsignedByte)charRef.Value).byteValue() & 0xff);
			}

			theWd.Value = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray);
		}
	}

	/**
	 * Compares wd with the normalized entry at wdPos: ident reports equality, and greater is
	 * written only when they differ, being true when wd sorts after the entry.
	 */
	public void CompWords(int wdPos, VarParameter<String> wd, @ValueTypeParameter VarParameter<Boolean> greater, @ValueTypeParameter VarParameter<Boolean> ident)
	{
		final String[] testWord = new String[]{null};
		boolean result = true;

		// The flag is set before GetBasicWord and is left set after this method returns.
		fDontConvertFromMacRoman = true;

		VarParameter wordRef = new VarParameter<>(testWord[0]);
		GetBasicWord(wdPos, wordRef);
		testWord[0] = (String)wordRef.Value;

		VarParameter fixedRef = new VarParameter<>(testWord[0]);
		FixWord(fixedRef, false);
		testWord[0] = (String)fixedRef.Value;
		ident.Value = Remobjects.Elements.System.__Global.op_Equality(wd.Value, testWord[0]);
		if (!ident.Value)
		{
			// A null wd sorts before everything, including a null entry, while a non-null wd sorts
			// after a null entry; otherwise compareTo decides, and a tie counts as not greater.
			if (((wd.Value == null) & (testWord[0] == null)) || wd.Value == null)
			{
				result = false;
			}
			else if (testWord[0] == null)
			{
				result = true;
			}
			else if (wd.Value.compareTo((String)testWord[0]) <= 0)
			{
				result = false;
			}
			greater.Value = result;
		}
	}

	/**
	 * Locates the normalized form of theWd and moves wdPos to the first of the adjacent entries
	 * sharing that normalized form, so callers can scan the run forwards.
	 */
	public boolean WordFound(VarParameter<String> theWd, @ValueTypeParameter VarParameter<Integer> wdPos)
	{
		boolean result;
		final String[] testWord = new String[]{null};

		String fixedWd = theWd.Value;
		VarParameter fixedRef = new VarParameter<>(fixedWd);
		FixWord(fixedRef, false);
		fixedWd = (String)fixedRef.Value;

		VarParameter foundWdRef = new VarParameter<>(fixedWd);
		VarParameter posRef = new VarParameter<>(wdPos.Value);
		// The base search receives the normalized word, not the caller's text; theWd itself is
		// never rewritten here.
		result = super.WordFound(foundWdRef, posRef);
		fixedWd = (String)foundWdRef.Value;
		wdPos.Value = (Integer)posRef.Value;

		if (result)
		{
			{
				boolean done = false;

				// For example, if the base search lands on entry 7 and entries 5 to 7 normalize
				// alike, the walk reads 6, 5 and then 4; 4 differs, so wdPos is set back to 5. If
				// every entry down to 1 matches, the walk stops at 1 without stepping forward.
				while (wdPos.Value > 1 && !done)
				{
					wdPos.Value = wdPos.Value - 1;
					int intValue = wdPos.Value;
					VarParameter basicRef = new VarParameter<>(testWord[0]);
					GetBasicWord(intValue, basicRef);
					testWord[0] = (String)basicRef.Value;

					VarParameter fixedTestRef = new VarParameter<>(testWord[0]);
					FixWord(fixedTestRef, false);
					testWord[0] = (String)fixedTestRef.Value;

					done = !Remobjects.Elements.System.__Global.op_Equality(testWord[0], fixedWd);
					if (done)
					{
						wdPos.Value = wdPos.Value + 1;
					}
				}

			}
		}

		return result;
	}

	/**
	 * Adds to wdGroup every entry in the run that shares theWd's normalized form and passes a
	 * filter: the same general diacritics when isExact, the same homograph suffix for pointed
	 * lexical lists, or no filter otherwise. ident ends true only if an entry was added.
	 */
	public void GetSimpleWordGroup(boolean isExact, VarParameter<String> theWd, TWdGroup wdGroup, @ValueTypeParameter VarParameter<Integer> wdPos, @ValueTypeParameter VarParameter<Boolean> ident)
	{
		short i;
		boolean done;
		short iChar;
		byte theChar;
		final short[] sLen = new short[]{0};
		final String[] testWord = new String[]{null};

		// Homograph suffixes are only considered for lexical lists that carry pointing.
		boolean isHomograph = fIsLexList;
		if (isHomograph)
		{
			isHomograph = !fHasNoPointing;
		}

		String homographChars = "";

		if (isHomograph)
		{
			// Finds the first underscore; i ends one position before it, or at the word length
			// when there is none, in which case the next loop does nothing.
			for (i = 0, done = false; i < theWd.Value.length() && !done; )
			{
				i++;
				done = Remobjects.Elements.System.__Global.op_Equality(Character.toString(theWd.Value.charAt(i - 1)), '_');
			}
			if (done)
			{
				i--;
			}

			// Collects, from the end back to the underscore, the trailing bytes that are '_' or
			// lie in 48..57; e.g. "abc_12" yields "_12" with sLen 3.
			for (iChar = (short)theWd.Value.length(), done = false; iChar > i && !done; iChar--)
			{
				theChar = (byte)theWd.Value.charAt(iChar - 1);

				if (theChar != '_')
				{
					done = true;
				}
				else
				{
					done = false;
				}

				if (done)
				{
					done = (theChar - 128) < -80 || (theChar - 128) > -71;
				}

				if (!done)
				{
					homographChars = zenroVio.__Global.CONCAT(new String[]{Character.toString((char)theChar), homographChars});
				}
			}
			sLen[0] = (short)homographChars.length();
			isHomograph = sLen[0] > 0;
		}

		String fixedWd = theWd.Value;
		VarParameter fixedRef = new VarParameter<>(fixedWd);
		FixWord(fixedRef, false);
		fixedWd = (String)fixedRef.Value;

		VarParameter foundWdRef = new VarParameter<>(theWd.Value);
		VarParameter posRef = new VarParameter<>(wdPos.Value);
		// This dispatches to this class's WordFound, so wdPos arrives at the first entry of the
		// matching run.
		boolean z = WordFound(foundWdRef, posRef);
		theWd.Value = (String)foundWdRef.Value;
		wdPos.Value = (Integer)posRef.Value;
		ident.Value = z;
		if (ident.Value)
		{
			// In exact mode both sides go through FixExactToGeneralDiacritic, so the later
			// equality test compares like with like.
			if (isExact)
			{
				VarParameter exactRef = new VarParameter<>(theWd.Value);
				FixExactToGeneralDiacritic(exactRef);
				theWd.Value = (String)exactRef.Value;
			}

			// The position is stepped back one because the loop increments before reading; the
			// scan ends at the first entry whose normalized form differs or at the last entry.
			int saveWdPos = wdPos.Value;
			wdPos.Value = wdPos.Value - 1;
			ident.Value = false;
			{
				done = false;

				while (wdPos.Value < getfNWords() && !done)
				{
					wdPos.Value = wdPos.Value + 1;
					int intValue = wdPos.Value;
					VarParameter basicRef = new VarParameter<>(testWord[0]);
					GetBasicWord(intValue, basicRef);
					testWord[0] = (String)basicRef.Value;

					String fixedTestWord = testWord[0];
					VarParameter fixedTestRef = new VarParameter<>(fixedTestWord);
					FixWord(fixedTestRef, false);
					fixedTestWord = (String)fixedTestRef.Value;

					done = !Remobjects.Elements.System.__Global.op_Equality(fixedTestWord, fixedWd);
					if (!done)
					{
						boolean isOK;
						if (isExact)
						{
							VarParameter exactTestRef = new VarParameter<>(testWord[0]);
							FixExactToGeneralDiacritic(exactTestRef);
							testWord[0] = (String)exactTestRef.Value;
							isOK = Remobjects.Elements.System.__Global.op_Equality(testWord[0], theWd.Value);
						}
						else if (isHomograph)
						{
							if (testWord[0].length() > sLen[0])
							{
								isOK = true;
							}
							else
							{
								isOK = false;
							}


							// For a 7-character entry with sLen 3, startChar is 5, so positions 5
							// to 7 must equal the suffix and position 4 is checked next.
							short startChar = (short)(1 + testWord[0].length() - sLen[0]);
							if (isOK)
							{
								isOK = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(testWord[0], startChar, sLen[0]), homographChars);
							}
							if (isOK)
							{
								// The byte just before the suffix must lie outside 48..57, so a
								// suffix followed by a longer run of such bytes does not match.
								theChar = (byte)testWord[0].charAt(startChar - 1 - 1);
								isOK = (theChar - 128) < -80 || (theChar - 128) > -71;
							}
						}
						else
						{
							isOK = true;
						}

						if (isOK)
						{
							wdGroup.AddNewWord(wdPos.Value);
							ident.Value = true;
						}
					}
				}
			}
			// wdPos is restored to the run start rather than left past the scanned run.
			wdPos.Value = saveWdPos;
		}
	}

	/**
	 * Like GetSimpleWordGroup without isExact, but the filter compares capital-stripped forms of
	 * each run entry and of theWd.
	 */
	public void GetCapsSimpleWordGroup(VarParameter<String> theWd, TWdGroup wdGroup, @ValueTypeParameter VarParameter<Integer> wdPos, @ValueTypeParameter VarParameter<Boolean> ident)
	{
		boolean done;
		final String[] testWord = new String[]{null};

		String lowerCaseWd = theWd.Value;
		VarParameter lowerRef = new VarParameter<>(lowerCaseWd);
		GetCapsSimpleWordGroup$StripWordCaps(lowerRef);
		lowerCaseWd = (String)lowerRef.Value;

		String fixedWd = theWd.Value;
		VarParameter fixedRef = new VarParameter<>(fixedWd);
		FixWord(fixedRef, false);
		fixedWd = (String)fixedRef.Value;

		VarParameter foundWdRef = new VarParameter<>(theWd.Value);
		VarParameter posRef = new VarParameter<>(wdPos.Value);
		boolean z = WordFound(foundWdRef, posRef);
		theWd.Value = (String)foundWdRef.Value;
		wdPos.Value = (Integer)posRef.Value;
		ident.Value = z;
		if (ident.Value)
		{
			int saveWdPos = wdPos.Value;
			wdPos.Value = wdPos.Value - 1;

			ident.Value = false;
			for (done = false; wdPos.Value < getfNWords() && !done;)
			{
				wdPos.Value = wdPos.Value + 1;

				int intValue = wdPos.Value;
				VarParameter basicRef = new VarParameter<>(testWord[0]);
				GetBasicWord(intValue, basicRef);
				testWord[0] = (String)basicRef.Value;

				String fixedTestWord = testWord[0];
				VarParameter fixedTestRef = new VarParameter<>(fixedTestWord);
				FixWord(fixedTestRef, false);
				fixedTestWord = (String)fixedTestRef.Value;
				done = !Remobjects.Elements.System.__Global.op_Equality(fixedTestWord, fixedWd);

				if (!done)
				{
					VarParameter stripRef = new VarParameter<>(testWord[0]);
					GetCapsSimpleWordGroup$StripWordCaps(stripRef);
					testWord[0] = (String)stripRef.Value;

					if (Remobjects.Elements.System.__Global.op_Equality(testWord[0], lowerCaseWd))
					{
						wdGroup.AddNewWord(wdPos.Value);
						ident.Value = true;
					}
				}
			}

			wdPos.Value = saveWdPos;
		}
	}

	/**
	 * Returns the word with each byte replaced by ExchangeChar's output wherever ExchangeChar
	 * reports a change; other bytes are kept.
	 */
	void GetCapsSimpleWordGroup$StripWordCaps(VarParameter<String> theWd)
	{
		byte[] myCharByteArray = zenroVio.__Global.StrToPureByteArray(theWd.Value, theWd.Value.length());

		for (int i = 1, stop = myCharByteArray.length; i <= stop; i++)
		{
			VarParameter charRef = new VarParameter<>(UnsignedByte.valueOf((byte)(myCharByteArray[i - 1] & 0xff)));
			boolean z = ExchangeChar(charRef);
			int charValue = ((UnsignedByte)charRef.Value).byteValue() & 0xff;
			if (z)
			{
				myCharByteArray[i - 1] = (byte)charValue;
			}
		}

		theWd.Value = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray);
	}

	/**
	 * Finds an entry whose stored text equals theWd exactly, searching only within the run that
	 * shares its normalized form.
	 */
	public boolean ExactWordFound(VarParameter<String> theWd, @ValueTypeParameter VarParameter<Integer> wdPos)
	{
		boolean result;
		final String[] testWord = new String[]{null};

		String fixedWd = theWd.Value;
		VarParameter fixedRef = new VarParameter<>(fixedWd);
		FixWord(fixedRef, false);
		fixedWd = (String)fixedRef.Value;

		VarParameter foundWdRef = new VarParameter<>(theWd.Value);
		VarParameter posRef = new VarParameter<>(wdPos.Value);
		result = WordFound(foundWdRef, posRef);
		theWd.Value = (String)foundWdRef.Value;
		wdPos.Value = (Integer)posRef.Value;
		if (result)
		{
			result = false;

			{
				boolean done = false;

				wdPos.Value = wdPos.Value - 1;
				// The scan stops on an exact hit, leaving wdPos there, or on the first entry whose
				// normalized form differs; a miss can leave wdPos past the run.
				while (wdPos.Value < getfNWords() && !(done || result))
				{
					wdPos.Value = wdPos.Value + 1;
					int intValue = wdPos.Value;
					VarParameter basicRef = new VarParameter<>(testWord[0]);
					GetBasicWord(intValue, basicRef);
					testWord[0] = (String)basicRef.Value;

					result = Remobjects.Elements.System.__Global.op_Equality(theWd.Value, testWord[0]);
					if (!result)
					{
						VarParameter fixedTestRef = new VarParameter<>(testWord[0]);
						FixWord(fixedTestRef, false);
						testWord[0] = (String)fixedTestRef.Value;
						done = !Remobjects.Elements.System.__Global.op_Equality(testWord[0], fixedWd);
					}
				}
			}
		}

		return result;
	}

	/**
	 * Returns an empty string if LoadWords reports an error or wdIndex lies outside 1..fNWords;
	 * otherwise reads the entry with MacRoman conversion switched off.
	 */
	public void GetWord(int wdIndex, boolean doResort, boolean keepLowerCase, VarParameter<String> sWord)
	{
		boolean hasError = false;
		VarParameter loadErrorRef = new VarParameter<>(hasError);
		LoadWords(loadErrorRef);
		hasError = (Boolean)loadErrorRef.Value;

		if (hasError)
		{
			sWord.Value = "";
		}
		else if (wdIndex > getfNWords() || wdIndex < 1)
		{
			sWord.Value = "";
		}
		else
		{
			// The previous flag value is saved and restored so other callers' conversion setting
			// is kept.
			boolean bHold = fDontConvertFromMacRoman;
			fDontConvertFromMacRoman = true;
			VarParameter wordRef = new VarParameter<>(sWord.Value);
			GetBasicWord(wdIndex, wordRef);
			sWord.Value = (String)wordRef.Value;
			fDontConvertFromMacRoman = bHold;

			if (fLanguage != 2)
			{
				if (fLanguage == 3)
				{
					// For language 3, a word whose first byte IsHebrewVowel accepts gets two
					// leading spaces.
					if (evviVel.__Global.IsHebrewVowel((byte)lanroRo.__Global.StrChar(sWord.Value, 1)))
					{
						VarParameter spacedRef = new VarParameter<>(sWord.Value);
						zenroVio.__Global.INSERT("  ", spacedRef, (short)1);
						sWord.Value = (String)spacedRef.Value;
					}
				}
			}
		}
	}

	/**
	 * Decides whether entry iWord matches the wildcard pattern sWild, whose wildcard part begins
	 * at position beginWild.
	 */
	public void CheckValidWildCard(boolean isExact, int iWord, short beginWild, VarParameter<String> sWild, @ValueTypeParameter VarParameter<Boolean> wdValid)
	{
		String sTrial = null;

		VarParameter trialRef = new VarParameter<>(sTrial);
		GetBasicWord(iWord, trialRef);
		sTrial = (String)trialRef.Value;

		if (isExact)
		{
			VarParameter exactRef = new VarParameter<>(sTrial);
			FixExactToGeneralDiacritic(exactRef);
			sTrial = (String)exactRef.Value;
		}
		else
		{
			// StripWord is asked for its underscore-aware form only when the pattern itself
			// contains '_'.
			short underscorePos = (short)zenroVio.__Global.POS('_', sWild.Value);
			VarParameter stripRef = new VarParameter<>(sTrial);
			StripWord(stripRef, underscorePos > 0, false);
			sTrial = (String)stripRef.Value;
		}

		// The literal prefix before the wildcard must match exactly; with beginWild 3, the first
		// two characters of pattern and entry are compared.
		wdValid.Value = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(sWild.Value, 1, beginWild - 1), zenroVio.__Global.COPY(sTrial, 1, beginWild - 1));
		if (wdValid.Value)
		{
			VarParameter wildRef = new VarParameter<>(sWild.Value);
			VarParameter trialArgRef = new VarParameter<>(sTrial);
			VarParameter validRef = new VarParameter<>(wdValid.Value);
			// The remainder is evaluated starting after the literal prefix; only the validity
			// result is kept.
			EvaluateWildCardExpression((short)(beginWild - 1), wildRef, trialArgRef, validRef);
			sWild.Value = (String)wildRef.Value;
			String s = (String)trialArgRef.Value;
			wdValid.Value = (Boolean)validRef.Value;
		}
	}

	/**
	 * Builds sGloss from glossList entries at the same positions as this list's entries. An exact
	 * hit whose last byte lies in 48..57 uses that single gloss; otherwise glosses of all entries
	 * that strip to the same form are merged.
	 */
	public void GetMultiwordHebrewGloss(TWordList glossList, VarParameter<String> fixedWord, VarParameter<String> sGloss)
	{
		boolean found;
		String sGlossPart = null;
		final String[] testWord = new String[]{null};
		int wdPos = 0;

		byte lastChar = (byte)fixedWord.Value.charAt(fixedWord.Value.length() - 1);
		boolean doMerge = !((lastChar - 128) >= -80 && (lastChar - 128) <= -71);
		VarParameter fixedRef = new VarParameter<>(fixedWord.Value);
		VarParameter posRef = new VarParameter<>(wdPos);
		found = ExactWordFound(fixedRef, posRef);
		fixedWord.Value = (String)fixedRef.Value;
		wdPos = (Integer)posRef.Value;

		// fixedWord is replaced by its stripped form, and the caller sees that change.
		if (doMerge || !found)
		{
			VarParameter strippedRef = new VarParameter<>(fixedWord.Value);
			StripWord(strippedRef, false, false);
			fixedWord.Value = (String)strippedRef.Value;
			// On a miss the position is stepped back so the forward scan, which increments first,
			// rechecks the landing entry.
			if (!found)
			{
				wdPos--;
			}

			{
				boolean done = false;

				// The forward scan moves wdPos to the first entry whose stripped form differs, so
				// the backward scan covers the whole run.
				while (wdPos < getfNWords() && !done)
				{
					wdPos++;
					VarParameter basicRef = new VarParameter<>(testWord[0]);
					GetBasicWord(wdPos, basicRef);
					testWord[0] = (String)basicRef.Value;
					VarParameter strippedTestRef = new VarParameter<>(testWord[0]);
					StripWord(strippedTestRef, false, false);
					testWord[0] = (String)strippedTestRef.Value;
					done = !Remobjects.Elements.System.__Global.op_Equality(testWord[0], fixedWord.Value);
				}
			}
			{
				boolean done = false;

				// Walking backwards while prepending keeps the merged glosses in list order.
				while (wdPos > 1 && !done)
				{
					wdPos--;

					VarParameter basicRef = new VarParameter<>(testWord[0]);
					GetBasicWord(wdPos, basicRef);
					testWord[0] = (String)basicRef.Value;

					char c = (char)(byte)testWord[0].charAt(testWord[0].length() - 1);
					// Entries whose last character is '8' or '9' are skipped without ending the
					// scan.
					doMerge = !(c == '8' || c == '9');
					if (doMerge)
					{
						VarParameter strippedTestRef = new VarParameter<>(testWord[0]);
						StripWord(strippedTestRef, false, false);
						testWord[0] = (String)strippedTestRef.Value;
						done = !Remobjects.Elements.System.__Global.op_Equality(testWord[0], fixedWord.Value);
						if (!done)
						{
							int i;
							int i1;
							int i2;
							VarParameter glossPartRef = new VarParameter<>(sGlossPart);
							glossList.GetWord(wdPos, false, true, glossPartRef);
							sGlossPart = (String)glossPartRef.Value;

							// A gloss already contained in sGloss is not added again.
							if (zenroVio.__Global.POS(sGlossPart, sGloss.Value) == 0)
							{
								// The entry around the '¥' marker is removed, bounded by ';' or
								// ','; e.g. "x¥y; z" loses positions 1 to 4 and becomes " z".
								i = (short)zenroVio.__Global.POS('¥', sGlossPart);
								if (i != 0)
								{
									// Move back to the start of the marked gloss entry
									while (true)
									{
										if (i > 1)
										{
											char charAt = sGlossPart.charAt(i - 1);
											i1 = ((charAt != ';' && charAt != ',') ? 1 : 0);
										}
										else
										{
											i1 = 0;
										}
										if (i1 == 0)
											break;
										i--;
									}

									// Move forward to the end of the marked gloss entry
									i1 = i + 1;
									while (i1 < sGlossPart.length())
									{
										char charAt = sGlossPart.charAt(i1 - 1);
										i2 = ((charAt != ';' && charAt != ',') ? 1 : 0);
										if (i2 == 0)
											break;
										else
											i1++;
									}

									VarParameter deleteRef = new VarParameter<>(sGlossPart);
									zenroVio.__Global.DELETE(deleteRef, i, i1 - i + 1);
									sGlossPart = (String)deleteRef.Value;
								}

								if (!Remobjects.Elements.System.__Global.op_Equality(sGlossPart, ""))
								{
									if (!Remobjects.Elements.System.__Global.op_Equality(sGloss.Value, ""))
									{
										// Later glosses are separated by "; ", and each new part
										// goes in front.
										sGloss.Value = zenroVio.__Global.CONCAT(new String[]{"; ", sGloss.Value});
									}
									sGloss.Value = zenroVio.__Global.CONCAT(new String[]{sGlossPart, sGloss.Value});
								}
							}
						}
					}
				}
			}
		}
		else
		{
			// The exact, pointed hit supplies its gloss alone, replacing any earlier sGloss text.
			VarParameter glossRef = new VarParameter<>(sGloss.Value);
			glossList.GetWord(wdPos, false, true, glossRef);
			sGloss.Value = (String)glossRef.Value;
		}
	}

	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}

	/**
	 * The shared Instance serves as this class's factory; new_ builds a list and copies the
	 * constructor's hasError result back to the caller.
	 */
	public static class MetaClass extends TWordList.MetaClass
	{
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass()
		{
		}

		public Class ActualType()
		{
			return TGkHebWordList.class;
		}

		public Object new_(TFile file, short language, TProtoVersion version, boolean canHaveIndex, boolean hasNoPointing, boolean isTagList, boolean isLexList, boolean isKeyList, @ValueTypeParameter VarParameter<Boolean> hasError)
		{
			VarParameter hasErrorRef;
			TGkHebWordList list = new TGkHebWordList(file, language, version, canHaveIndex, hasNoPointing, isTagList, isLexList, isKeyList, hasErrorRef = new VarParameter<>(hasError.Value));
			hasError.Value = (Boolean)hasErrorRef.Value;
			return list;
		}
	}
}
