package valraRa;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import lanroRo.TStrArray;
import evvoVio.TProtoWordList;
import p205Version.THelpStyleArray;
import p205Version.TVersion;

public class __Global {

	/**
	 * Walks theChars and fromChars together and adds a hilite for each word-level difference.
	 * Position iChar in theChars pairs with iChar + offset in fromChars. Returns only when both
	 * texts are used up.
	 */
	static void FillUnicodeDifferencesArray(int nChars, int fromNChars, TCharArray theChars, TCharArray fromChars, short language, boolean extraCodes,
			TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int offset;
		short j, i, byteSize, fromByteSize;
		boolean doEndSelection, doFromEnd, doAddHilite, same, atEnd, isFinalChar;
		int lowNSelect = 0, iChar = 0, numCache = 0;
		TWdCacheArray theWdCache = new TWdCacheArray(10);
		boolean ignorePunctuation = p030Settings.__Global.gDefault.fIgnoreDiffPunctuation;

		offset = 0;
		i = 0;
		j = 0;
		byteSize = 0;
		fromByteSize = 0;
		if (!hasError.Value) {
			while (true) {
				atEnd = (iChar >= nChars) && (iChar + offset >= fromNChars);
				if (!atEnd) {
					// 'same' becomes true when the characters differ: one text has run out, the
					// byte sizes at iChar and iChar + offset differ, or the decoded characters
					// differ.
					same = (iChar >= nChars) || (iChar + offset >= fromNChars);
					if (!same) {
						byteSize = p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf((byte) theChars.CharAtIndex(iChar)));
						fromByteSize = p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf((byte) fromChars.CharAtIndex(iChar + offset)));
						same = byteSize != fromByteSize;
					}
					if (!same) {
						String uniChar = theChars.CharArrayToString(iChar, byteSize);
						String fromUniChar = fromChars.CharArrayToString(iChar + offset, fromByteSize);
						same = !Remobjects.Elements.System.__Global.op_Equality(uniChar, fromUniChar);
					}
					if (same) {
						// On the last character of either text, a difference counts only if
						// neither text ends in a space (32).
						isFinalChar = (iChar >= nChars - 1) || (iChar + offset >= fromNChars - 1);
						if (isFinalChar) {
							same = ((theChars.CharAtIndex(nChars - 1) & 0xff) != 32) && ((fromChars.CharAtIndex(fromNChars - 1) & 0xff) != 32);
						}
					}
					if (same) {
						doEndSelection = false;
						VarParameter cacheRef = new VarParameter<Integer>(numCache);
						VarParameter fromIndexRef = new VarParameter<Short>((short) j);
						VarParameter indexRef = new VarParameter<Short>((short) i);
						FindWordMatch(theWdCache, cacheRef,
								theChars, fromChars, nChars, fromNChars, iChar, offset, fromIndexRef, indexRef, (short) language, extraCodes);
						numCache = (Integer) cacheRef.Value;
						j = (Short) fromIndexRef.Value;
						i = (Short) indexRef.Value;
						// When FindWordMatch leaves i at 0, cache entry numCache decides whether
						// the mismatch runs to the end of both texts.
						if (i == 0) {
							TWdCacheRec p = theWdCache.GetObject(numCache);
							doFromEnd = ((p.theWdPos + p.theWdLength >= nChars) && (p.fromWdPos + p.fromWdLength >= fromNChars));
							if (doFromEnd) {
								j = 1;
								i = (short) numCache;
								if (theWdCache.GetObject(1).fromWd == theWdCache.GetObject(1).theWd)
									doEndSelection = true;
							}
						}
						doAddHilite = true;
						if (i > 0) {
							if (ignorePunctuation)
								doAddHilite = PunctuationNotFound((short) i, (short) j, theWdCache, (short) language);
							if (doAddHilite) {
								if (doEndSelection) {
									TWdCacheRec p = theWdCache.GetObject(numCache);
									lowNSelect = p.theWdPos;
									int highNSelect = p.theWdPos + p.theWdLength;
									if (lowNSelect >= nChars) {
										lowNSelect = nChars;
										highNSelect = nChars;
										// Setting j to 2 makes isAnoMod false for a selection
										// clamped to the end of the text.
										j = 2;
									}
									// Hilite positions are one past the character indexes, so a
									// span from 4 to 9 is stored as 5 to 10.
									int cNewStart = lowNSelect + 1;
									int cEndOffset = highNSelect + 1;
									boolean isAnoMod = j == 1;
									VarParameter hiliteRef = new VarParameter<Integer>(numHilite.Value.intValue());
									AddNewHilite(cNewStart, cEndOffset, 0, 0, isAnoMod, theHilites, hiliteRef);
									numHilite.Value = (Integer) hiliteRef.Value;
								} else {
									lowNSelect = theWdCache.GetObject(1).theWdPos;
									int highNSelect;
									if (i == 1)
										highNSelect = lowNSelect;
									else {
										TWdCacheRec p = theWdCache.GetObject(i - 1);
										highNSelect = p.theWdPos + p.theWdLength;
									}
									// A selection running past the text is clamped to the last
									// character. With negative language codes, it is moved by
									// GetConsecutiveUnicodeByte instead.
									if (highNSelect >= nChars) {
										if (language < 0) {
											VarParameter endRef = new VarParameter<Integer>(highNSelect);
											p100Text.__Global.GetConsecutiveUnicodeByte(endRef, nChars, theChars, true);
											highNSelect = (Integer) endRef.Value;
										} else
											highNSelect = nChars - 1;
									}
									int cNewStart = lowNSelect + 1;
									int cEndOffset = highNSelect + 1;
									boolean isAnoMod = j == 1;
									VarParameter hiliteRef = new VarParameter<Integer>(numHilite.Value.intValue());
									AddNewHilite(cNewStart, cEndOffset, 0, 0, isAnoMod, theHilites, hiliteRef);
									numHilite.Value = (Integer) hiliteRef.Value;
								}
							}
						} /* there is a word difference */
						else {
							// With no cache word to mark, resume after the first cached word in
							// both texts.
							j = 1;
							i = 1;
						}
						// Resynchronise both texts after a difference: iChar moves past cache word
						// i in theChars, and offset is set so iChar + offset lands past cache word
						// j in fromChars. For example, word i at 10 with length 3 gives iChar 13,
						// and word j at 12 with length 5 gives offset 17 - 13 = 4.
						TWdCacheRec p = theWdCache.GetObject(i);
						iChar = p.theWdPos + p.theWdLength;
						if (j <= numCache) {
							p = theWdCache.GetObject(j);
							offset = (p.fromWdPos + p.fromWdLength) - iChar;
						}
					} /* (*theStr != *fromStr) */
					else
						iChar += byteSize;
				} /* atEnd */
				if (atEnd)
					return;
			}
		}
	} /* FillUnicodeDifferencesArray */

	/**
	 * Trims trailing tab, return and space characters. An all-blank or empty array leaves nChars
	 * at 0.
	 */
	static void StripEndCharacters(TCharArray theChars, @ValueTypeParameter VarParameter<Integer> nChars) {
		boolean atEnd, isLimitChar;

		do {
			atEnd = (nChars.Value <= 0);
			if (!atEnd) {
				byte ch = theChars.CharAtIndex(nChars.Value - 1);
				// tab, return or space
				isLimitChar = (ch == 9) || (ch == 13) || (ch == 32);
				atEnd = !isLimitChar;
			}
			if (!atEnd)
				nChars.Value = nChars.Value - 1;
		} while (!atEnd);
	} /* StripEndCharacters */

	/**
	 * A style record with font code -1 and superscript 0 is treated as a boundary, and the search
	 * starts at style index 2. If fromStyles has one, fromChars is cut at its first return.
	 * Otherwise the main text is saved once in saveChars, and each call moves the next slice,
	 * starting at iDivider, into theChars.
	 */
	static void FixMultipleQumranCharacters(
			THelpStyleArray theStyles, THelpStyleArray fromStyles, TCharArray theChars, TCharArray fromChars,
			VarParameter<TCharArray> saveChars, @ValueTypeParameter VarParameter<Integer> nChars,
			@ValueTypeParameter VarParameter<Integer> fromNChars, @ValueTypeParameter VarParameter<Integer> nStyles,
			@ValueTypeParameter VarParameter<Integer> fromNStyles, @ValueTypeParameter VarParameter<Integer> nSaveChars,
			@ValueTypeParameter VarParameter<Integer> iDivider, @ValueTypeParameter VarParameter<Integer> hiliteReference, @ValueTypeParameter VarParameter<Boolean> atEnd,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		int j;
		boolean doOne, atStyleEnd;
		int iStart = 0;
		int saveIDivider = 0;
		int lowNSelect;

		j = 1;
		atStyleEnd = false;
		while ((j < fromNStyles.Value) && ((!atStyleEnd))) {
			j = j + 1;
			atStyleEnd = (fromStyles.FontCodeAtIndex(j) == -1) && (fromStyles.SuperScriptAtIndex(j) == 0);
		}
		doOne = atStyleEnd;
		if (doOne) {
			iStart = 0;
			atStyleEnd = false;
			while ((iStart < fromNChars.Value) && ((!atStyleEnd))) {
				iStart = iStart + 1;
				atStyleEnd = fromChars.CharAtIndex(iStart) == 13;
			}
			if (atStyleEnd)
				fromNChars.Value = iStart;
			lowNSelect = fromStyles.StartCharAtIndex(j);
			if (fromNChars.Value < lowNSelect)
				fromNChars.Value = lowNSelect;
			// If the boundary style starts at 0, the characters before the next style's start are
			// dropped from the front of fromChars.
			if ((j > 0) && (lowNSelect == 0)) /* split style record */
			{
				int nToEnd = fromStyles.StartCharAtIndex((j + 1));
				fromNChars.Value = fromNChars.Value - nToEnd;
				fromChars.RemoveCharsAtIndex(0, nToEnd, true);
			}
			VarParameter charsRef = new VarParameter<Integer>(fromNChars.Value);
			StripEndCharacters(fromChars, charsRef);
			fromNChars.Value = (Integer) charsRef.Value;
		} /* atStyleEnd */
		else {
			j = 1;
			atStyleEnd = false;
			while ((j < nStyles.Value) && ((!atStyleEnd))) {
				j = j + 1;
				atStyleEnd = (theStyles.FontCodeAtIndex(j) == -1) && (theStyles.SuperScriptAtIndex(j) == 0);
			}
			if (atStyleEnd) {
				if (saveChars.Value == null) {
					saveChars.Value = new TCharArray(nChars.Value);
					if (!hasError.Value) {
						sybeVik.__Global.MoveCharArray(theChars, 0, 0, nChars.Value, (TCharArray) saveChars.Value);
						nSaveChars.Value = nChars.Value;
					}
				}
				if (!hasError.Value) {
					j = 1;
					atStyleEnd = false;
					while ((j < nStyles.Value) && ((!atStyleEnd))) {
						j = j + 1;
						iStart = theStyles.StartCharAtIndex(j);
						if (iStart > iDivider.Value) {
							atStyleEnd = (theStyles.FontCodeAtIndex(j) == -1) && (theStyles.SuperScriptAtIndex(j) == 0);
						}
					}
					if (atStyleEnd) {
						saveIDivider = iStart;
					} else {
						saveIDivider = nSaveChars.Value;
						atEnd.Value = true;
					}
					if (atEnd.Value)
						iStart = saveIDivider;
					else {
						iStart = iDivider.Value;
						atStyleEnd = false;
						while ((iStart < nSaveChars.Value) && ((!atStyleEnd))) {
							iStart = iStart + 1;
							atStyleEnd = saveChars.Value.CharAtIndex(iStart) == 13;
						}
						atEnd.Value = !atStyleEnd;
						/* the following looks for a later end of quote */
						if ((atStyleEnd) && (iStart < saveIDivider))
							iStart = saveIDivider;
					} /* look for end of quote */

					if (atStyleEnd) {
						if (iStart < saveIDivider)
							iStart = saveIDivider;
					}
					/* now move amount corresponding to find to main text */
					if (atEnd.Value)
						nChars.Value = nSaveChars.Value - iDivider.Value;
					else
						nChars.Value = iStart - iDivider.Value;
					// Copies the slice from iDivider into theChars. For example, iDivider 0 and a
					// return at 40 give nChars 40 and a next iDivider of 41.
					sybeVik.__Global.MoveCharArray(saveChars.Value, iDivider.Value, 0, nChars.Value, theChars);
					VarParameter charsRef = new VarParameter<Integer>(nChars.Value);
					StripEndCharacters(theChars, charsRef);
					nChars.Value = (Integer) charsRef.Value;
					// hiliteReference keeps the start of this slice, while iDivider moves past the
					// return that ended it.
					hiliteReference.Value = iDivider.Value;
					iDivider.Value = iStart + 1;
				} /* no hasError */
			} /* (atStyleEnd) purported multiple words */
		}
	} /* FixMultipleQumranCharacters */

	/**
	 * This is the lemma counterpart of FixMultipleQumranCharacters. wdInfo holds word start
	 * positions, and the first word at or after the cut position sets the lemma count. The main
	 * text is saved once in saveLemmas and then sliced from hiliteReference.
	 */
	static void FixMultipleQumranLemmas(
			TStrArray theLemmas, TStrArray fromLemmas, VarParameter<TStrArray> saveLemmas,
			TIntArray wdInfo, TCharArray theChars, THelpStyleArray styleInfo,
			@ValueTypeParameter VarParameter<Integer> nLemmas, @ValueTypeParameter VarParameter<Integer> nFromLemmas, @ValueTypeParameter VarParameter<Integer> nChars,
			@ValueTypeParameter VarParameter<Integer> nWdInfoWds, @ValueTypeParameter VarParameter<Integer> saveNLemmas, @ValueTypeParameter VarParameter<Integer> iDivider,
			@ValueTypeParameter VarParameter<Integer> hiliteReference, @ValueTypeParameter VarParameter<Integer> nStyles, boolean isMainText, boolean isSecondText,
			@ValueTypeParameter VarParameter<Boolean> atEnd, @ValueTypeParameter VarParameter<Boolean> hasError) {
		
		boolean atStyleEnd;
		boolean found = false;
		int wordPos;
		int iWord = 0;
		int iStart = 0;
		int styleChar;
		int maxWords;
		int j;

		if (isMainText && saveLemmas.Value == null) {
			saveLemmas.Value = new TStrArray(nLemmas.Value);
			saveLemmas.Value.CopyFrom(theLemmas, nLemmas.Value);
			saveNLemmas.Value = nLemmas.Value;
		}
		if (!hasError.Value) {
			if (isSecondText || isMainText) {
				j = 1;
				atStyleEnd = false;
				while ((j < nStyles.Value) && ((!atStyleEnd))) {
					j = j + 1;
					atStyleEnd = (styleInfo.FontCodeAtIndex(j) == -1) && (styleInfo.SuperScriptAtIndex(j) == 0);
					if (atStyleEnd) {
						iStart = styleInfo.StartCharAtIndex(j);
						atStyleEnd = iStart > iDivider.Value;
					}
				}
				if (atStyleEnd)
					styleChar = iStart;
				else
					styleChar = nChars.Value;

				if (isMainText) {
					iStart = iDivider.Value;
					maxWords = saveNLemmas.Value;
				} else {
					iStart = 0;
					maxWords = nWdInfoWds.Value;
				}

				found = false;
				while ((iStart < nChars.Value) && ((!found))) {
					iStart = iStart + 1;
					found = theChars.CharAtIndex(iStart) == 13;
				}
				// A boundary style after the first return moves the cut point out to that style's
				// start.
				if ((found) && (styleChar > 0) && (iStart < styleChar))
					iStart = styleChar;

				iWord = 0;
				atStyleEnd = false;
				while ((iWord < maxWords) && ((!atStyleEnd))) {
					iWord = iWord + 1;
					wordPos = wdInfo.IntAtIndex(iWord);
					atStyleEnd = wordPos >= iStart;
				}
			}

			if (isSecondText) {
				nFromLemmas.Value = iWord;
				atEnd.Value = true;
				if (nFromLemmas.Value > 0) /* remove return if only item, also */
				{
					// Trailing empty lemmas are trimmed, but at least one entry is always kept.
					while ((Remobjects.Elements.System.__Global.op_Equality(fromLemmas.StringAtIndex(nFromLemmas.Value), "") && (nFromLemmas.Value > 1)))
						nFromLemmas.Value = nFromLemmas.Value - 1;
				}
			}
			if (isMainText) {
				atEnd.Value = !found;
				iDivider.Value = iStart;
				/* now move amount for relevant quote to main text */
				if (atEnd.Value)
					nLemmas.Value = saveNLemmas.Value - hiliteReference.Value;
				else
					nLemmas.Value = iWord - hiliteReference.Value;
				sybeVik.__Global.MoveStrArray(saveLemmas.Value, hiliteReference.Value, 0, nLemmas.Value, theLemmas);
				// hiliteReference only advances when a return was found. At the end it stays where
				// it is.
				if (found)
					hiliteReference.Value = iWord + 1;
				if (nLemmas.Value > 0) /* remove return if only item, also */
				{
					while ((Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(nLemmas.Value), "") && (nLemmas.Value > 1))) {
						nLemmas.Value = nLemmas.Value - 1;
					}
				}
			}
		} /* no hasError */
	} /* FixMultipleQumranLemmas */

	/**
	 * Tag code 1 reads the tag list, and any other code reads the lex list. Word numbers outside
	 * 1..maxWords become empty strings.
	 */
	static void FillLemmaText(short tagCode, TVersion theVersion, @ValueTypeParameter VarParameter<Integer> nWords, TLongIntArray theWords, TStrArray theLemmas) {
		int wordPos, i;
		short nLen;
		TProtoWordList theWdList;
		String sWord = null;
		boolean isTag = tagCode == 1;

		if (isTag) 	theWdList = theVersion.fTagList;
		else 		theWdList = theVersion.fLexList;

		int maxWords = theWdList.getfNWords();
		for (i = 1; i <= nWords.Value; i++) {
			wordPos = theWords.LongIntAtIndex(i);
			if ((wordPos < 1) || (wordPos > maxWords))
				sWord = "";
			else {
				VarParameter wordRef = new VarParameter<String>(sWord);
				theWdList.GetBasicWord(wordPos, wordRef);
				sWord = (String) wordRef.Value;
				if (isTag) {
					nLen = (short) ((sWord != null) ? sWord.length() : 0);
					if (nLen > 0) {
						if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sWord.charAt(0)), '0')) // tags starting with '0' are left blank
							sWord = "";
					}
				}
			}
			theLemmas.SetStringAtIndex(sWord, i); 
		}
		// Trailing empty entries shorten nWords, but never below 1.
		while ((Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(nWords.Value), "") && (nWords.Value > 1)))
			nWords.Value = nWords.Value - 1;
	} /* FillLemmaText */

	static void FillTheLemmas(short tagCode, TVersion theVersion, TVersion fromVersion, @ValueTypeParameter VarParameter<Integer> nWords,
			@ValueTypeParameter VarParameter<Integer> fromNWords, TLongIntArray theWords, TLongIntArray fromWords, VarParameter<TStrArray> theLemmas,
			VarParameter<TStrArray> fromLemmas, @ValueTypeParameter VarParameter<Boolean> hasError) {

		// Both arrays are allocated before the error check, so callers receive them even when
		// hasError is set.
		theLemmas.Value = new TStrArray(nWords.Value);
		fromLemmas.Value = new TStrArray(fromNWords.Value);
		if (!hasError.Value) {
			VarParameter wordsRef = new VarParameter<Integer>(nWords.Value); 
			FillLemmaText((short) tagCode, theVersion, wordsRef, theWords, theLemmas.Value);
			nWords.Value = (Integer) wordsRef.Value;
			VarParameter fromWordsRef = new VarParameter<Integer>(fromNWords.Value); 
			FillLemmaText((short) tagCode, fromVersion, fromWordsRef, fromWords, fromLemmas.Value);
			fromNWords.Value = (Integer) fromWordsRef.Value;
		} /* no hasError */
	} /* FillTheLemmas */

	/**
	 * Walks from the last position down so that deleting a character never shifts a position still
	 * to be visited. When both flags are set, the Hebrew test replaces the Greek result.
	 */
	static void StripWordDiacritics(VarParameter<String> theWord, boolean isGreek, boolean isHebrew) {
		short j = (short) ((theWord.Value != null) ? theWord.Value.length() : 0);
		for ( ; j >= 1; j--) {
			// j is a 1-based position
			byte ch = (byte) theWord.Value.charAt(j - 1);
			boolean found = false;
			if (isGreek)
				found = evviVel.__Global.IsGreekDiacritic((byte) ch);
			if (isHebrew) {
				found = (ch & 0xff) == 202;
				if (!found)
					found = evviVel.__Global.IsHebrewDiacritic((byte) ch);
				// A non-diacritic 'c' or 'v' is replaced by 'C' rather than removed.
				if ((!found) && ((ch == 'c') || (ch == 'v'))) {
					VarParameter wordRef = new VarParameter<String>(theWord.Value); 
					lanroRo.__Global.SetStrChar(wordRef, j, (char) 'C');
					theWord.Value = (String) wordRef.Value;
				}
			}
			if (found) {
				VarParameter wordRef = new VarParameter<String>(theWord.Value); 
				zenroVio.__Global.DELETE(wordRef, j, 1);
				theWord.Value = (String) wordRef.Value;
			}
		} /* for loop */
	} /* StripWordDiacritics */

	static void MakeLemmaUpperCase(VarParameter<String> theWord) {
		short j = (short) ((theWord.Value != null) ? theWord.Value.length() : 0);
		for ( ; j >= 1; j--) {
			// j is a 1-based position
			char ch = theWord.Value.charAt(j - 1);
			switch (ch) {
			case '\u0082':
			{
				VarParameter wordRef = new VarParameter<String>(theWord.Value);
				lanroRo.__Global.SetStrChar(wordRef, j, (char) '\u008d'); 
				theWord.Value = (String) wordRef.Value;
			}
				break;
			case '\u00a7':
			{
				VarParameter wordRef = new VarParameter<String>(theWord.Value);
				lanroRo.__Global.SetStrChar(wordRef, j, (char) 's'); 
				theWord.Value = (String) wordRef.Value;
			}
				break;

			default:
				// letters A-Z other than V and J are shifted to lower case
				if ((ch != 'V') && (ch != 'J') && ((ch >= 'A') && (ch <= 'Z'))) {
					VarParameter wordRef = new VarParameter<String>(theWord.Value);
					lanroRo.__Global.SetStrChar(wordRef, j, (char) (((short) ch) + 32));
					theWord.Value = (String) wordRef.Value;					
				}
				break;
			} /* switch ch */
		} /* for loop */
	} /* MakeLemmaUpperCase */
}
