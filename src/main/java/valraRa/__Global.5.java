package valraRa;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

public class __Global {

	static void GetNearestWord(int nChars, 
														 TCharArray theChars, 
														 short language, 
														 boolean uniCharIsWord, 
														 @ValueTypeParameter VarParameter<Integer> refCharPos, 
														 VarParameter<String> theWd, 
														 @ValueTypeParameter VarParameter<Short> wdLength, 
														 @ValueTypeParameter VarParameter<Boolean> isWord) {
		boolean ignorePunctuation;
		boolean isOK;
		boolean isOK1;
		boolean doDelete;
		int cPos1;
		int cPos2;
		byte c;
		boolean foundChar;
		boolean foundLastChar;
		int theLength;
		short i, byteSize;
		String uniChar;
		String punctUniOut, uniCharOut;
		
		ignorePunctuation = false;
		if (refCharPos.Value < nChars) {
			ignorePunctuation = p030Settings.__Global.gDefault.fIgnoreDiffPunctuation;
			cPos1 = refCharPos.Value;
			cPos2 = refCharPos.Value;
			// Only Unicode text (language -1) reads a size from the lead byte; all other languages
			// move one byte per character.
			byteSize = 1;
				foundChar = false;
				do {
					c = theChars.CharAtIndex(cPos1);
					isOK = p100Text.__Global.IsWordChar(null, c, cPos1, language, theChars, nChars, false);
					if (language == -1){
						byteSize = p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf(c));
					} 
					if (ignorePunctuation && !isOK) {
						switch (language) {
						case 6:
							//syriac
							isOK = IsSyriacWdPunctuation((char)c);
							break;
							
						case 7:
							//Arabic
							isOK = IsArabicWdPunctuation((char)c);
							break;
							
						case 3:
						case 8:
							//hebrew
							isOK = IsHebWdPunctuation((char)c);
							break;
							
						case 2:
							//greek
							isOK = IsGkWdPunctuation((char)c);
							break;
							
						case -1:
							//unicode
							uniChar = theChars.CharArrayToUTF8String(cPos1, byteSize);
							VarParameter<String> uniCharRef = new VarParameter(uniChar);
							isOK = caltaNex.__Global.IsUTF8Punctuation(uniCharRef);
							uniCharOut = uniCharRef.Value;
							// Nothing to do with the out variable
							
						default:
							//no other punctuation is identified
						} //switch
					} //if
					if (!foundChar)
						foundChar = isOK;
					if (isOK) {
						if (language < 0 && cPos1 > 0) 
						// step back to the start of the previous unicode character
						 {
							VarParameter<Integer> posRef = new VarParameter(Integer.valueOf(cPos1));
							p100Text.__Global.GetConsecutiveUnicodeByte(posRef, nChars, theChars, true);
							cPos1 = posRef.Value;
						} else 
							cPos1--;
						// When each character counts as a word, accepting one character ends the
						// scan, so the word is that single character.
						isOK = !uniCharIsWord;
					} //if
				} while (!((cPos1 < 0) || !isOK));
				// Past the start means the word begins at 0; otherwise cPos1 sits on the non-word
				// character before the word, so step over it by its UTF-8 size.
				if (cPos1 < 0) 
					cPos1 = 0;
					else if (foundChar && !isOK) {
						if (language < 0) {
							cPos1 += p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf(theChars.CharAtIndex(cPos1)));
						} else 
							cPos1++;
				} //if
				refCharPos.Value = cPos1;

				//now to find end of word
				foundLastChar = false;
				do {
					c = theChars.CharAtIndex(cPos2);
					isOK1 = p100Text.__Global.IsWordChar(null, c, cPos1, language, theChars, nChars, false);
					if (language == -1){
						byteSize = p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf(c));
					} 
					if (ignorePunctuation && !isOK1) {
						switch (language) {
						case 6:
							//syriac
							isOK1 = IsSyriacWdPunctuation((char)c);
							break;
							
						case 7:
							//Arabic
							isOK1 = IsArabicWdPunctuation((char)c);
							break;
							
						case 3:
						case 8:
							//hebrew
							isOK1 = IsHebWdPunctuation((char)c);
							break;
							
						case 2:
							//greek
							isOK1 = IsGkWdPunctuation((char)c);
							break;
							
						case -1:
							//unicode
							uniChar = theChars.CharArrayToUTF8String(cPos1, byteSize);
							VarParameter<String> uniCharRef = new VarParameter(uniChar);
							isOK1 = caltaNex.__Global.IsUTF8Punctuation(uniCharRef);
							uniCharOut = uniCharRef.Value;
							// Nothing to do with the out variable
							
						default:
							//no other punctuation is identified
						} //switch
					} //if
					if (!foundLastChar)
						foundLastChar = isOK1;
					if (isOK1) {
						cPos2+=byteSize;
						isOK1 = !uniCharIsWord;
					} //if
				} while (!((cPos2 >= nChars) || !isOK1));
				// The end scan stops on the first non-word character, so step back by its size;
				// e.g. a word at 3..5 leaves cPos2 at 6, which becomes 5, and the length is 5 - 3
				// + 1 = 3.
				if (foundLastChar && !isOK1) 
					cPos2-=byteSize;

				// When the scan ran off the end, cPos2 equals nChars and the word runs to the end
				// of the text with no trailing character to add.
				if (cPos2 >= nChars)
					theLength = cPos2 - cPos1;
				else
					theLength = cPos2 - cPos1 + byteSize;
				theWd.Value = theChars.CharArrayToString(cPos1, theLength);
				// A word needs word characters found both backward and forward from the start
				// position.
				isWord.Value = foundChar ? foundLastChar : false;
		} else {
			// A position at or past nChars yields a single space flagged as not a word;
			// FillWdCache treats " " as the non-word placeholder.
			theWd.Value = " ";
			isWord.Value = false;
		}

		{ String temp = theWd.Value; wdLength.Value = (short) (temp != null ? temp.length() : 0); }
		if (isWord.Value) {/* normalize the word for comparison */
			switch (language) {
			case 3:
			case 8:
				// must delete cantillation code and diacritics
				if (p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr
				|| p030Settings.__Global.gDefault.fIgnoreDiffHebrewCant
				|| p030Settings.__Global.gDefault.fIgnoreDiffPunctuation) {
					// Walk from the end so that DELETE at index i never shifts characters still to
					// be visited; i is 1-based, as charAt(i - 1) shows.
					for (i = wdLength.Value; i >= 1; i--) {
						c = (byte) theWd.Value.charAt(i - 1);
						// Byte 0xca is removed whenever this normalization runs, whatever the
						// diacritic setting.
						doDelete = (c & 0x000000FF) == 0xca;
						if (!doDelete)
							doDelete = evviVel.__Global.IsHebrewCantillation(c);
							if (p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr && !doDelete)
								if (evviVel.__Global.IsHebrewDiacritic(c)) 
									doDelete = true;
								else if (c == 'c' || c == 'v') 
									lanroRo.__Global.SetStrChar(theWd, i, 'C');
							if (ignorePunctuation && !doDelete)
								doDelete = IsHebWdPunctuation((char)c);
							if (doDelete)
								zenroVio.__Global.DELETE(theWd, i, 1);

					} // for
				} // if
				break;
				
			case 7:
				if (p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr
				|| p030Settings.__Global.gDefault.fIgnoreDiffPunctuation) {
					for (i = wdLength.Value; i >= 1; i--) {
						c = (byte) theWd.Value.charAt(i - 1);
						doDelete = (c & 0x000000FF) == 0xca;
						if (p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr && !doDelete)
							if (evviVel.__Global.IsArabicDiacritic(c)) 
								doDelete = true;
							else if (c == 'c' || c == 'v') 
								lanroRo.__Global.SetStrChar(theWd, i, 'C');
						if (ignorePunctuation && !doDelete)
							doDelete = IsArabicWdPunctuation((char)c);
						if (doDelete)
							zenroVio.__Global.DELETE(theWd, i, 1);
					} // for
				} // if
				break;
				
			case 6:
				if (p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr
				|| p030Settings.__Global.gDefault.fIgnoreDiffPunctuation) {
					for (i = wdLength.Value; i >= 1; i--){
						c = (byte) theWd.Value.charAt(i - 1);
						doDelete = ((c & 0x000000FF) == 0xca);
						if (p030Settings.__Global.gDefault.fIgnoreDiffHebrewDiacr && !doDelete) 
							if (evviVel.__Global.IsSyriacDiacritic(c)) 
								doDelete = true;
							else if (c == 'c' || c == 'v') 
								lanroRo.__Global.SetStrChar(theWd, i, 'C');
						if (ignorePunctuation && !doDelete)
							doDelete = IsSyriacWdPunctuation((char)c);
						if (doDelete)
							zenroVio.__Global.DELETE(theWd, i, 1);
					} // for
				} // if
				break;
				
			case 2:
				if (p030Settings.__Global.gDefault.fIgnoreDiffUpperCase
				|| p030Settings.__Global.gDefault.fIgnoreDiffGreekDiacr
				|| p030Settings.__Global.gDefault.fIgnoreDiffPunctuation)
					for (i = wdLength.Value; i >= 1; i--){
						c = (byte) theWd.Value.charAt(i - 1);
						// Case folding keeps 'V' and 'J', maps byte 130 to 141 and 167 to 's', and
						// lowers other A-Z by 32, e.g. 'G' (71) becomes 'g' (103).
						if (p030Settings.__Global.gDefault.fIgnoreDiffUpperCase) {
							switch ((char)c) {
								case 130:
									lanroRo.__Global.SetStrChar(theWd, i, (char)141);
									break;
									
								case 167:
									lanroRo.__Global.SetStrChar(theWd, i, 's');
									break;
									
								case 'V':
								case 'J':
									break;
									
								default:
									if ((c & 0x000000FF) >= 'A' && (c & 0x000000FF) <= 'Z')
										lanroRo.__Global.SetStrChar(theWd, i, (char)((c & 0x000000FF) + ('a' - 'A')));
							} //switch
						} //if p030Settings.__Global.gDefault.fIgnoreDiffUpperCase is true
						
						doDelete = false;
						// c still holds the byte read before case folding, so the diacritic test
						// sees the original character.
						if (p030Settings.__Global.gDefault.fIgnoreDiffGreekDiacr)
							doDelete = evviVel.__Global.IsGreekDiacritic(c);
						if (ignorePunctuation && !doDelete)
							doDelete = IsGkWdPunctuation((char)c);
						if (doDelete)
							zenroVio.__Global.DELETE(theWd, i, 1);
					} // for
				break;
				
			case -1:
				//unicode-turn into lowercase before punctuation checking
				if (p030Settings.__Global.gDefault.fIgnoreDiffUpperCase || p030Settings.__Global.gDefault.fIgnoreDiffPunctuation) {
					i = 1;
					do {
						c = lanroRo.__Global.StrCharByte(theWd.Value, i);
						byteSize = p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf(c));
						// Only single-byte ASCII letters are lowered; multi-byte characters keep
						// their case.
						if (p030Settings.__Global.gDefault.fIgnoreDiffUpperCase && byteSize == 1 && (char)c >= 'A' && (char)c<='Z') {
							lanroRo.__Global.SetStrChar(theWd, i, (char)((c & 0x000000FF)+('a'-'A')));
						} //if (convert any uppercase to lower case)
						
						doDelete = false;
						if (ignorePunctuation) {
							uniChar = zenroVio.__Global.COPY(theWd.Value, i, byteSize);
							VarParameter<String> uniCharRef = new VarParameter(uniChar);
							doDelete = caltaNex.__Global.IsUTF8Punctuation(uniCharRef);
							punctUniOut = uniCharRef.Value;
										// Nothing to do with the out variable
						} //if
						if (doDelete) {
							zenroVio.__Global.DELETE(theWd, i, byteSize);
							//revert i back to beginning and byteSize to 1 to allow for complete 3 bytes of punctuation
							//since deleting a punctuation from middle could change adjacent letter punctuation such as x
							i = 0;
							byteSize = 1;
						} //if
						i+=byteSize;
					} while (i < theWd.Value.length());
				} //if
				break;
				
			default:
				// normalize case before returning
				if (p030Settings.__Global.gDefault.fIgnoreDiffUpperCase) {
					VarParameter<String> wdRef = new VarParameter(theWd.Value);
					lanroRo.__Global.OTUpperString(wdRef, false);
					theWd.Value = wdRef.Value;
				}
			} //case
		} //if

	} //GetNearestWord

	/***********************************************************
	 *
	 * FillWdCache
	 *
	 * Fill the theWdCache array with records pairing the next
	 * words of theChars and fromChars, until a pair matches.
	 *
	 ***********************************************************/

	static void FillWdCache(TWdCacheArray theWdCache, 
													@ValueTypeParameter VarParameter<Integer> numCache, 
													TCharArray theChars, 
													TCharArray fromChars, 
													int nChars, 
													int fromNChars, 
													int iChar, 
													int offset, 
													short language, 
													boolean uniCharIsWord) {
		int index;														// index to currently computed cache item
		short wdLength;													// length of the word found
		String testWd;													// word found by GetNearestWord
		boolean isWord, saveIsWord;								// isWord flag
		int testCPos1, testCPos2;									// index of next character to test
		short saveWdLength;											// length of word saved in cache item
		int saveWdStart;												// pos of word (abs value) saved in cache
		TWdCacheRec aWdRec;
		boolean hasError, saveIsWord1;
		int saveWdStart1;
		short savewdLength1;

		wdLength = 0;
		testWd = null;
		isWord = false;

		// index is the first slot this call fills.
		index = numCache.Value + 1;									// save current size
		hasError = false;
		// An empty cache is filled with two pairs, slots 1 and 2; otherwise one pair is appended
		// after the last one.
		if (numCache.Value == 0) {
			numCache.Value = 2;
		} else {
			// continue after the last cached word pair
			aWdRec = theWdCache.GetObject(numCache.Value);
			// Resume just after the last cached pair and recompute the gap between the two texts;
			// e.g. theWdPos 10, length 4, fromWdPos 20, length 5 gives iChar 14 and offset 11.
			iChar = aWdRec.theWdPos + aWdRec.theWdLength;
			offset = (aWdRec.fromWdPos + aWdRec.fromWdLength) - iChar;
			numCache.Value++;
		} /* else */

		if (!hasError) {
			testCPos1 = iChar;
			testCPos2 = testCPos1 + offset;
			// Only on an empty cache: if one start is on a word character and the other is not,
			// step the other back one byte so both land on comparable words.
			if (index == 1) {
				// if only one starting position is on a word char, step the other one back
				if (testCPos1 < nChars && testCPos2 < fromNChars) {
					boolean isChar1 = p100Text.__Global.IsWordChar(null, (byte) theChars.CharAtIndex(testCPos1), testCPos1, (short) language, theChars, nChars, false);
					boolean isChar2 = p100Text.__Global.IsWordChar(null, (byte) fromChars.CharAtIndex(testCPos2), testCPos2, (short) language, fromChars, fromNChars, false);
					if (isChar1 != isChar2) {
						if (testCPos1 > 0 && !isChar1)
							testCPos1--;
							if (testCPos2 > 0 && !isChar2)
								testCPos2--;
					}
				}
			} /* if zero based offset */
			
			boolean stop = false;
			index--;
			while (index < numCache.Value && stop == false) {
				index++;
				// Get the next corresponding words
				do {
					short lang = (short) (language);
					VarParameter posRef = new VarParameter(testCPos1);
					VarParameter wdRef = new VarParameter(testWd);
					VarParameter wdLengthRef = new VarParameter(wdLength);
					VarParameter isWordRef = new VarParameter(isWord);
					GetNearestWord(nChars, theChars, lang, uniCharIsWord, 
												 posRef, wdRef, wdLengthRef, isWordRef);
					// GetNearestWord moves the position to the start of the word found, so the
					// next search begins right after that word.
					int wordPos = (int) posRef.Value;
					testWd = (String) wdRef.Value;
					wdLength = (short) wdLengthRef.Value;
					isWord = (boolean) isWordRef.Value;
					saveIsWord = isWord;
					saveWdLength = wdLength;
					saveWdStart = wordPos;
					testCPos1 = wordPos + wdLength;
					
					// A non-word result that does not start with a space ends the search; only " "
					// results keep the scan going.
					if (!isWord) {					// could be short word " ", which is still valid
						isWord = (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(lanroRo.__Global.StrChar(testWd, 1)), ' '));
					}
				} while (isWord == false && testCPos1 < nChars);
				
				aWdRec = new TWdCacheRec();
				aWdRec.ITWdCacheRec();
				// Positions and lengths are stored as short, so offsets must stay within the short
				// range.
				aWdRec.theWdPos = (short) saveWdStart;
				aWdRec.theWdLength = saveWdLength;
				if (isWord) {
					aWdRec.theWd = zenroVio.__Global.StrToStrXX(testWd, 63);
				} else {
					aWdRec.theWd = zenroVio.__Global.StrToStrXX(" ", 63);				// we want to return the starting word even if nonword
				}
				aWdRec.isWd = saveIsWord;
				
				do {
					short lang = (short) (language);
					VarParameter posRef = new VarParameter(testCPos2);
					VarParameter wdRef = new VarParameter(testWd);
					VarParameter wdLengthRef = new VarParameter(wdLength);
					VarParameter isWordRef = new VarParameter(isWord);
					GetNearestWord(fromNChars, fromChars, lang, uniCharIsWord, 
												 posRef, wdRef, wdLengthRef, isWordRef);
					testCPos2 = (int) posRef.Value;
					testWd = (String) wdRef.Value;
					wdLength = (short) wdLengthRef.Value;
					isWord = (boolean) isWordRef.Value;
					saveIsWord1 = isWord;
					savewdLength1 = wdLength;
					saveWdStart1 = testCPos2;
					testCPos2 += wdLength;							// move to start of next word
					if (!isWord) {											// could be short word " ", which is still valid
							isWord = (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(lanroRo.__Global.StrChar(testWd, 1)), ' '));
					}
				} while (isWord == false && testCPos2 < fromNChars);
				
				aWdRec.fromWdPos = (short) (saveWdStart1);
				aWdRec.fromWdLength = (short) savewdLength1;
				if (isWord) {
					aWdRec.fromWd = zenroVio.__Global.StrToStrXX(testWd, 63);
				} else {
					aWdRec.fromWd = zenroVio.__Global.StrToStrXX(" ", 63);			// we want to return the starting word even if nonword
				}
				aWdRec.fromIsWd = saveIsWord1;
				// The last slot is written without a match test; earlier slots stop the fill when
				// both words compare equal.
				if (index < numCache.Value) {
					stop = aWdRec.theWd == aWdRec.fromWd;
					if (stop) {
						// Ending the cache at the matching pair leaves later slots out of the
						// count and ends the loop.
						numCache.Value = index;							// shrink the cache to this index
					}
				}
				theWdCache.SetObjectAtIndex(aWdRec, index);
			}
		} /* not hasError */
	}

}
