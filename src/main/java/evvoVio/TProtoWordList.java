/*
 * Holds a list of words packed end to end in one character array, with a 1-based start offset per
 * word, and resolves search terms against it into word groups. WdGroupFound is the entry point: it
 * normalizes the term, then sends plain words to GetSimpleWordGroup and wildcard terms to
 * GetWildCardGroup. For wildcards, GetListLimits narrows the scan to the index range that shares
 * the literal prefix, and DoWildCardSearch tests each word in that range against the pattern and
 * any hyphen-separated exclusions. Lookup, loading, stripping and index mapping (WordFound,
 * LoadWords, StripWord, FixWordIndex) are defaults here that report no match, no error or no
 * change. The per-language rules in fLanguage drive diacritic folding and the choice of successor
 * character.
 */
package evvoVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.util.ArrayList;

import zenroVio.TCharArray;

import lanroRo.TLongIntArray;

public class TProtoWordList extends TObject {
	
	/**
	 * Start offset of each word in fWords, indexed from 1; an offset of 0 or less makes
	 * GetBasicWord return an empty string for that index.
	 */
	public TLongIntArray fWdPtrs;
	/**
	 * Fallback word count, used only while fWdPtrs holds no entries and this value is nonzero.
	 */
	public int fNWordsNonProperty;
	public int getfNWords() {
		return fNWordsNonProperty != 0 && fWdPtrs.NumLongInts() == 0 ? fNWordsNonProperty : fWdPtrs.NumLongInts();
	}
	
	/**
	 * Fallback character count, used only while fWords is empty and this value is nonzero.
	 */
	public int fNCharsNonProperty;
	public int getfNChars() {
		return fNCharsNonProperty != 0 && fWords.NumChars() == 0 ? fNCharsNonProperty : fWords.NumChars();
	}
	
	public TCharArray fWords;
	/**
	 * Language code that selects the diacritic folding, the last-letter character and the
	 * character-skipping rules used in wildcard limits.
	 */
	public short fLanguage;
	/**
	 * Forced to true for the whole of a wildcard scan and restored afterwards.
	 */
	public boolean fDontConvertFromMacRoman;
	public boolean fHasNoPointing;
	public boolean fIsLexList;
	/**
	 * Passed as the keepHomograph flag when FixWord strips a word.
	 */
	public boolean fIsKeyList;
	/**
	 * Selects UTF-8 decoding instead of plain character decoding in GetBasicWord.
	 */
	public boolean fIsUnicodeList;
	public boolean fIsTagList;
	public boolean fIsScriptureList;
	public boolean fIsTool;
	public boolean fUsesPointedLemmas;

	/**
	 * Answers false here, so GetSimpleWordGroup and DoWildCardSearch skip the FixWordIndex
	 * remapping.
	 */
	public boolean HasWordIndex() {
		return false;
	}
	
	public int GetNumItems() {
		return getfNWords();
	}
	
	public boolean ExchangeChar(@ValueTypeParameter VarParameter<UnsignedByte> c) {
		return false;
	}

	/**
	 * Normalizes a word via StripWord, keeping homograph marks only when this is a key list.
	 */
	public void FixWord(VarParameter<String> theWd, boolean isWild) {
		VarParameter<String> tempVar_theWd = new VarParameter<String>(theWd.Value);
		StripWord(tempVar_theWd, this.fIsKeyList, isWild);
		theWd.Value = tempVar_theWd.Value;
	}
	
	/**
	 * Reports no match and sets wdPos to 0 in this class; the wildcard limits and simple lookups
	 * depend on what it returns.
	 */
	public boolean WordFound(VarParameter<String> theWd, @ValueTypeParameter VarParameter<Integer> wdPos) {
		boolean result = false;
		wdPos.Value = 0;
		return result;
	}
	
	/**
	 * Returns the stored word exactly as GetBasicWord yields it.
	 */
	public void GetWord(int wdIndex, boolean doResort, boolean keepLowerCase, VarParameter<String> sWord) {
		VarParameter<String> tempVar_sWord = new VarParameter<String>(sWord.Value);
		GetBasicWord(wdIndex, tempVar_sWord);
		sWord.Value = tempVar_sWord.Value;
	}

	/**
	 * Derives the word's end from the next word's start, or from the total character count for the
	 * last word. Example: offsets [1,4,9] and 12 characters give word 2 as offsets 4..8, length 5,
	 * read from zero-based position 3. Indexes outside 1..word count leave the result empty.
	 */
	public void GetBasicWord(int wdIndex, VarParameter<String> sWord) {
		int wdBeg;
		int wdEnd;
		short sLen;
		sWord.Value = "";
		
		if ((wdIndex > 0) && (wdIndex <= getfNWords())) {
			wdBeg = fWdPtrs.LongIntAtIndex(wdIndex);
			if (wdBeg > 0) {
				if (wdIndex == getfNWords())
					wdEnd = getfNChars();
				else
					wdEnd = fWdPtrs.LongIntAtIndex(wdIndex+1)-1;
				// The length is cast to short, so it must stay within the short range.
				sLen = (short)(wdEnd - wdBeg + 1);
				if (fIsUnicodeList) {
					sWord.Value = fWords.CharArrayToUTF8String(wdBeg-1, sLen);
				} else {
					sWord.Value = fWords.CharArrayToString(wdBeg-1, sLen);
				}
			}
		}
	}
	
	public void StripWord(VarParameter<String> theWd, boolean keepHomograph, boolean isWild) {
		
	}
	
	public void UnloadWords() {
		
	}
	
	/**
	 * Reports success without loading anything; GetWildCardGroup only searches when this leaves
	 * hasError false.
	 */
	public void LoadWords(@ValueTypeParameter VarParameter<Boolean> hasError) {
		hasError.Value = false;
	}
	
	public void AddNewWord(String wd, int wdPos, @ValueTypeParameter VarParameter<Boolean> hasError) {
		hasError.Value = false;
	}
	
	public short GetCurrentLanguage() {
		return fLanguage;
	}
	
	/**
	 * Folds exact diacritics or pointing to their general form. Each listed language code routes
	 * to its own normalizer, and any other code leaves the word unchanged.
	 */
	public void FixExactToGeneralDiacritic(VarParameter<String> sWord) {
		switch (fLanguage) {
		case 6:
			VarParameter<String> tempVar_sWord = new VarParameter<String>(sWord.Value);
			evviVel.__Global.FixExactToGeneralSyriacDiacritic(tempVar_sWord);
			sWord.Value = tempVar_sWord.Value;
			break;
		case 7:
			VarParameter<String> tempVar_sWord2 = new VarParameter<String>(sWord.Value);
			AlroDor.GlobalFunctions.FixExactToGeneralArabicDiacritic(tempVar_sWord2);
			sWord.Value = tempVar_sWord2.Value;
			break;
		case 3:
		case 8:
			VarParameter<String> tempVar_sWord3 = new VarParameter<String>(sWord.Value);
			evviVel.__Global.FixExactToGeneralPointing(tempVar_sWord3);
			sWord.Value = tempVar_sWord3.Value;
			break;
		case 2:
			VarParameter<String> tempVar_sWord4 = new VarParameter<String>(sWord.Value);
			evviVel.__Global.FixGreekExactToGeneralAccents(tempVar_sWord4);
			sWord.Value = tempVar_sWord4.Value;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Resolves a search term into wdGroup. A term with a hyphen before its first wildcard is
	 * rejected by setting isBadHyphen, and then nothing is added. Wildcard terms leave wdPos at 0,
	 * while plain words get the position found by lookup. ident reports whether anything matched.
	 */
	public void WdGroupFound(boolean isExact, boolean isKeyNum, VarParameter<String> wd, TWdGroup wdGroup, @ValueTypeParameter VarParameter<Integer> wdPos, @ValueTypeParameter VarParameter<Boolean> ident, @ValueTypeParameter VarParameter<Boolean> isBadHyphen) {
		boolean isWild;
		short firstStar;
		short firstQuest;
		short beginHyphen;
		String fixedWd;
    ident.Value = false;
    isBadHyphen.Value = false;
    // POS gives a 1-based position, or 0 when the character is absent.
    firstStar = (short)zenroVio.__Global.POS('*', wd.Value);
    firstQuest = (short)zenroVio.__Global.POS('?', wd.Value);
    isWild = firstStar != 0 || firstQuest != 0;
    if (isWild) {
        beginHyphen = (short)zenroVio.__Global.POS('-', wd.Value);
        if (beginHyphen > 0) { /*check if hyphen appears before first wildcard character*/
            if (firstStar > 0 & firstQuest > 0) {
                // When both wildcards occur, the hyphen is compared with whichever comes first.
                // Example: "ab-c?d*" has hyphen 3 and first wildcard 5, so it is bad.
                if (firstStar > firstQuest)
                    isBadHyphen.Value = beginHyphen < firstQuest;
                else
                    isBadHyphen.Value = beginHyphen < firstStar;
            }
            else {
                // Only one wildcard kind is present in this branch, so the hyphen is compared
                // against that one.
                if (firstStar > 0)
                    isBadHyphen.Value = beginHyphen < firstStar;
                if (firstQuest > 0 && !isBadHyphen.Value)
                    isBadHyphen.Value = beginHyphen < firstQuest;
            }
        }
    }
    if (!isBadHyphen.Value) {
        /*the caller's word stays unchanged; only a local copy is normalized*/
        fixedWd = wd.Value;
        // Pointed-lemma lists skip FixWord; they are normalized below, only when the term is wild.
        if (fUsesPointedLemmas)
            ;
        else if (!isExact) {
        	VarParameter<String> tempVar_wd = new VarParameter<String>(fixedWd);
            FixWord(tempVar_wd, isWild);
            fixedWd = tempVar_wd.Value;
        }
        if (isWild) {
          if (fUsesPointedLemmas) {
            if (isExact) {
            	VarParameter<String> tempVar_wd2 = new VarParameter<String>(fixedWd);
                FixExactToGeneralDiacritic(tempVar_wd2);
                fixedWd = tempVar_wd2.Value;
            }
            else /*general string*/ {
            	VarParameter<String> tempVar_wd3 = new VarParameter<String>(fixedWd);
                StripWord(tempVar_wd3, true, isWild);
                fixedWd = tempVar_wd3.Value;
            }
          } /*if uses pointed lemmas*/
          // Positions are recomputed because normalization can change the word's length.
          firstStar = (short)zenroVio.__Global.POS('*', fixedWd);
          firstQuest = (short)zenroVio.__Global.POS('?', fixedWd);
          // A lone "*" matches the whole list, so every word is added without scanning.
          if ((firstStar == 1) && (fixedWd.length() == 1)) {
        	  ident.Value = true;
        	  wdGroup.AddAllWords();
          }
          else {
              // Picks the earlier wildcard as the end of the literal prefix. Example: in "ab?c*"
              // the star is at 5 and the question mark at 3, so the prefix ends before position 3.
              if (firstStar != 0 & (firstQuest <= 0 | firstStar <= firstQuest))
            	  firstQuest = firstStar;
              short wildBegin = (short)firstQuest;
              VarParameter<String> tempVar_wd4 = new VarParameter<String>(fixedWd);
              VarParameter<Boolean> tempVar_ident = new VarParameter<Boolean>(ident.Value);
              GetWildCardGroup(isExact, isKeyNum, wildBegin, tempVar_wd4, wdGroup, tempVar_ident);
              ident.Value = tempVar_ident.Value;
          }
          wdPos.Value = 0;
	    }
	    else {
	    	VarParameter<String> tempVar_wd5 = new VarParameter<String>(fixedWd);
	    	VarParameter<Integer> tempVar_wdPos = new VarParameter<Integer>(wdPos.Value);
	    	VarParameter<Boolean> tempVar_ident2 = new VarParameter<Boolean>(ident.Value);
            GetSimpleWordGroup(isExact, tempVar_wd5, wdGroup, tempVar_wdPos, tempVar_ident2);
            wdPos.Value = tempVar_wdPos.Value;
            ident.Value = tempVar_ident2.Value;
	    }
    }
	}
	
	/**
	 * Adds at most one word: the position WordFound reports, remapped through FixWordIndex when
	 * the list has a word index.
	 */
	public void GetSimpleWordGroup(boolean isExact, VarParameter<String> theWd, TWdGroup wdGroup, @ValueTypeParameter VarParameter<Integer> wdPos, @ValueTypeParameter VarParameter<Boolean> ident) {
		VarParameter<String> tempVar_theWd = new VarParameter<String>(theWd.Value);
		VarParameter<Integer> tempVar_wdPos = new VarParameter<Integer>(wdPos.Value);
		ident.Value = WordFound(tempVar_theWd, tempVar_wdPos);
		theWd.Value = tempVar_theWd.Value;
		wdPos.Value = tempVar_wdPos.Value;
    if (ident.Value) {
    	if (HasWordIndex()) {
    		VarParameter<Integer> tempVar_wdPos2 = new VarParameter<Integer>(wdPos.Value);
    		FixWordIndex(tempVar_wdPos2);
    		wdPos.Value = tempVar_wdPos2.Value;
    	}
        wdGroup.AddNewWord(wdPos.Value);
    }
	}
	
	/**
	 * Same as GetSimpleWordGroup with the non-exact setting.
	 */
	public void GetCapsSimpleWordGroup(VarParameter<String> theWd, TWdGroup wdGroup, @ValueTypeParameter VarParameter<Integer> wdPos, @ValueTypeParameter VarParameter<Boolean> ident) {
		VarParameter<String> tempVar_theWd = new VarParameter<String>(theWd.Value);
		VarParameter<Integer> tempVar_wdPos = new VarParameter<Integer>(wdPos.Value);
		VarParameter<Boolean> tempVar_ident = new VarParameter<Boolean>(ident.Value);
		GetSimpleWordGroup(false, tempVar_theWd, wdGroup, tempVar_wdPos, tempVar_ident);
		theWd.Value = tempVar_theWd.Value;
		wdPos.Value = tempVar_wdPos.Value;
		ident.Value = tempVar_ident.Value;
	}
	
	public boolean ExactWordFound(VarParameter<String> theWd, @ValueTypeParameter VarParameter<Integer> wdPos) {
		boolean result = false;
		VarParameter<String> tempVar_theWd = new VarParameter<String>(theWd.Value);
		VarParameter<Integer> tempVar_wdPos = new VarParameter<Integer>(wdPos.Value);
		result = WordFound(tempVar_theWd, tempVar_wdPos);
		theWd.Value = tempVar_theWd.Value;
		wdPos.Value = tempVar_wdPos.Value;
		return result;
	}
	
	/**
	 * beginChar is the 1-based position of the first wildcard. A load error clears theWd and
	 * reports no match; otherwise the scan range is computed first and then searched.
	 */
	public void GetWildCardGroup(boolean isExact, boolean isKeyNum, short beginChar, VarParameter<String> theWd, TWdGroup wdGroup, @ValueTypeParameter VarParameter<Boolean> ident) {
		int limit1 = 0;
		int limit2 = 0;
		boolean hasError = false;
		VarParameter<Boolean> tempVar_hasError = new VarParameter<Boolean>(hasError);
		LoadWords(tempVar_hasError);
		hasError = tempVar_hasError.Value;
		if (hasError) {
			theWd.Value = "";
			ident.Value = false;
		}
		else {
			VarParameter<Integer> tempVar_limit1 = new VarParameter<Integer>(limit1);
			VarParameter<Integer> tempVar_limit2 = new VarParameter<Integer>(limit2);
			VarParameter<String> tempVar_theWd2 = new VarParameter<String>(theWd.Value);
			GetWildCardGroup$GetListLimits(isExact, isKeyNum, tempVar_limit1, tempVar_limit2, beginChar, tempVar_theWd2);
			limit1 = tempVar_limit1.Value;
			limit2 = tempVar_limit2.Value;
			theWd.Value = tempVar_theWd2.Value;
			VarParameter<String> tempVar_theWd3 = new VarParameter<String>(theWd.Value);
			VarParameter<Boolean> tempVar_ident = new VarParameter<Boolean>(ident.Value);
			GetWildCardGroup$DoWildCardSearch(isExact, limit1, limit2, beginChar, tempVar_theWd3, wdGroup, tempVar_ident);
			theWd.Value = tempVar_theWd3.Value;
			ident.Value = tempVar_ident.Value;
		}
	}
	
/**
 * Tells whether lastChar is the final letter for the current language, meaning the prefix has no
 * following character to use as an upper bound.
 */
boolean GetWildCardGroup$IsLastCharacter(byte lastChar) {
    boolean result = false;
    switch (fLanguage) {
      case 3:
      case 6:
      case 8:
        result = lastChar == 't';
        break;
      case 7:
        result = lastChar == 'y';
        break;
      case 2:
        result = lastChar == 'w';
        break;
      default:
        result = lastChar == 'z';
        break;
    }
    return result;
}

/**
 * Sets limit1 to the lookup position of the literal prefix, and limit2 to one less than the lookup
 * position of the next prefix after it. A wildcard at position 1 covers the whole list. Example,
 * default language and no characters flagged by DeleteChar: prefix "ab" gives upper key "ac", and
 * prefix "az" is trimmed to "a" and gives "b".
 */
void GetWildCardGroup$GetListLimits(boolean isExact, boolean isKeyNum, @ValueTypeParameter VarParameter<Integer> limit1, @ValueTypeParameter VarParameter<Integer> limit2, short beginWild, VarParameter<String> theWd) {
    byte[] myCharByteArray;
    short len1;
    byte lastChar;
    String myString = null;
    boolean hishtafel;
    boolean fix;
    boolean useLastWord;
    // Nothing precedes the wildcard, so every word from 1 to the word count qualifies.
    if (beginWild == 1) {
      limit1.Value = 1;
      limit2.Value = getfNWords();
    }
    else {
      hishtafel = false;
      myString = zenroVio.__Global.COPY(theWd.Value, 1, beginWild - 1);
      // Key-number and exact terms keep their prefix as typed; other prefixes are stripped the
      // same way as list words.
      if (isKeyNum | isExact)
        ;
      else {
    	VarParameter<String> tempVar_myString = new VarParameter<String>(myString);
        StripWord(tempVar_myString, false, false);
        myString = tempVar_myString.Value;
      }
      VarParameter<String> tempVar_myString2 = new VarParameter<String>(myString);
      VarParameter<Integer> tempVar_limit1 = new VarParameter<Integer>(limit1.Value);
      WordFound(tempVar_myString2, tempVar_limit1);
      myString = tempVar_myString2.Value;
      limit1.Value = tempVar_limit1.Value;
      len1 = (short)myString.length();
      // The prefix is assumed to be non-empty here, since beginWild is greater than 1.
      lastChar = (byte)myString.charAt(len1-1);
      // Trims trailing characters until one is left that DeleteChar does not flag and that is not
      // the language's last letter. Stops at a single remaining character.
      do {
    	  short lang = (short)GetCurrentLanguage();
    	  byte byteVal = lastChar;
    	  VarParameter<UnsignedByte> tempVar_lastChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(byteVal));
        useLastWord = !__Global.DeleteChar(lang, this, tempVar_lastChar, false, false);
    	lastChar = tempVar_lastChar.Value.byteValue();
        if (useLastWord) {
          useLastWord = !GetWildCardGroup$IsLastCharacter(lastChar);
          // A tag starting with 'v' and 7 characters long ends the trimming even at the last
          // letter, and is handled by the hishtafel branch.
          if (fIsTagList && !useLastWord)
            if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(theWd.Value.charAt(0)), 'v'))
              if (theWd.Value.length() == 7) { /*Hebrew hishtafel tag*/
                hishtafel = true;
                useLastWord = true;
              }
        }
        // len1 is set again and lastChar moves to the new final character before the last one is
        // deleted, so both stay in step with myString.
        if (!useLastWord) {
          len1 = (short)myString.length();
          useLastWord = !(len1 > 1);
          if (!useLastWord) {
            len1--;
            lastChar = (byte)myString.charAt(len1-1);
            VarParameter<String> tempVar_myString3 = new VarParameter<String>(myString);
            zenroVio.__Global.DELETE(tempVar_myString3, myString.length(), 1);
            myString = tempVar_myString3.Value;
          }
        }
      } while (!useLastWord);
      // With no usable successor character, the range runs to the end of the list.
      if (hishtafel)
        useLastWord = false;
      else {
        useLastWord = GetWildCardGroup$IsLastCharacter(lastChar);
        if (!useLastWord) {
        	short lang = (short)GetCurrentLanguage();
        	byte byteVal = lastChar;
        	VarParameter<UnsignedByte> tempVar_lastChar2 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(byteVal));
          useLastWord = __Global.DeleteChar(lang, this, tempVar_lastChar2, false, false);
        	lastChar = tempVar_lastChar2.Value.byteValue();
        }
      }
      if (useLastWord)
        limit2.Value = getfNWords();
      else {
      	myCharByteArray = zenroVio.__Global.StrToPureByteArray(myString, myString.length());
        // Hishtafel tags replace the final byte with the fixed code named in the comment below.
        if (hishtafel)
          myCharByteArray[len1-1] = (byte)193;  /*generalized parsing code for hishtafel*/
        else {
          // For this language code, unpointed lists replace a final 'C', 'c' or 'v' with 't'
          // instead of stepping to the next character.
          fix = fHasNoPointing & fLanguage == 3;
          if (fix)
            switch (lastChar) {
              case 'C':
              case 'c':
              case 'v':
                fix = true;
                break;
              default:
                fix = false;
            }
          if (fix)
            myCharByteArray[len1-1] = 't';
          else {
            // Word-indexed and pointed-lemma lists map the character into the ordering space
            // before it is incremented, and back after.
            boolean hasWdIndex = HasWordIndex();
            if (hasWdIndex | fUsesPointedLemmas) {
                short lang = (short)fLanguage;
                byte byteVal = lastChar;
            	VarParameter<UnsignedByte> tempVar_lastChar3 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(byteVal));
              __Global.FixCharacter(lang, tempVar_lastChar3);
              lastChar = tempVar_lastChar3.Value.byteValue();
            }
            /*advance to the next character that is not ignored for this language*/
            do {
              // Steps to the next byte value, repeating while DeleteChar flags the result, so the
              // upper key ends in a character the list actually orders by.
              lastChar++;
              if (hasWdIndex | fUsesPointedLemmas) {
                short lang = (short)fLanguage;
                byte byteVal = lastChar;
            	VarParameter<UnsignedByte> tempVar_lastChar4 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(byteVal));
                __Global.InverseFixCharacter(lang, tempVar_lastChar4);
                lastChar = tempVar_lastChar4.Value.byteValue();
              }
              short lang = (short)GetCurrentLanguage();
              byte byteVal = lastChar;
          	  VarParameter<UnsignedByte> tempVar_lastChar5 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(byteVal));
              fix = __Global.DeleteChar(lang, this, tempVar_lastChar5, false, false);
              lastChar = tempVar_lastChar5.Value.byteValue();
            } while (fix);
            // Only the final byte changes; the rest of the prefix stays as trimmed.
            myCharByteArray[len1-1] = lastChar;
          }
        }
      	myString = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray);
    	VarParameter<String> tempVar_myString5 = new VarParameter<String>(myString);
    	VarParameter<Integer> tempVar_limit2 = new VarParameter<Integer>(limit2.Value);
        WordFound(tempVar_myString5, tempVar_limit2);
        myString = tempVar_myString5.Value;
        limit2.Value = tempVar_limit2.Value;
        // The upper key's position is the first word past the range, so one is subtracted to make
        // limit2 inclusive.
        limit2.Value = limit2.Value - 1;
      }
    }
}

/**
 * Splits a term on hyphens outside parentheses. The text before the first hyphen becomes the new
 * theWd, and each later segment is an exclusion pattern. Example: "ab*-c*-d?" becomes "ab*" with
 * exclusions "c*" and "d?", so nNegWds is 2. A term with no hyphen stays unchanged and gives a
 * null list.
 */
static void GetWildCardGroup$FixNegStrings(VarParameter<String> theWd, VarParameter<ArrayList<String>> negStrings, @ValueTypeParameter VarParameter<Short> nNegWds, @ValueTypeParameter VarParameter<Boolean> hasError) {
	short posStart;
	short posLen;
	byte theChar;
	String myString = null;
	negStrings.Value = null;
	posStart = 0;
	hasError.Value = false;
	posLen = 0;
	boolean inParen = false;
	// Tracks parentheses so that hyphens inside them stay part of the pattern.
	while ((posLen < theWd.Value.length()) && !hasError.Value) {
		posLen++;
		theChar = (byte)theWd.Value.charAt(posLen-1);
		if (inParen) {
			if (theChar == ')')
				inParen = false;
		} else if (theChar == '(')
				inParen = true;
		else {
			// The first hyphen records the prefix and creates the list; each later hyphen closes
			// the segment that began after the previous one.
			if (theChar == '-') {
				if (negStrings.Value == null)
					myString = zenroVio.__Global.COPY(theWd.Value, 1, posLen-1);
				else
					negStrings.Value.add(zenroVio.__Global.COPY(theWd.Value, posStart, posLen-posStart));
				if (negStrings.Value == null)
					negStrings.Value = new ArrayList<String>();
				posStart = (short)(posLen + 1);
			}
		}
	}
	// The final segment runs from after the last hyphen to the end of the term.
	if ((negStrings.Value != null) && !hasError.Value) {
		negStrings.Value.add(zenroVio.__Global.COPY(theWd.Value, posStart, posLen - posStart + 1));
        theWd.Value = myString;
	}
	if (negStrings.Value != null)
		nNegWds.Value = (short)negStrings.Value.size();
	else
		nNegWds.Value = (short)0;
}

/**
 * Scans word numbers limit1..limit2 inclusive and adds each word that matches the positive pattern
 * and none of the exclusions, then sorts the group.
 */
void GetWildCardGroup$DoWildCardSearch(boolean isExact, int limit1, int limit2, short beginWild, VarParameter<String> theWd, TWdGroup wdGroup, @ValueTypeParameter VarParameter<Boolean> ident) {
    short posStart;
    short posLen;
    int iWord;
    int wdNum;
    short nNegWds;
    ArrayList<String> negStrings;
    String theNegWd;
    boolean hasError;
    boolean wdValid;
    boolean negFound;
    nNegWds = 0;
    negStrings = null;
    hasError = false;
    wdValid = false;
    negFound = false;
    ident.Value = false;
    VarParameter<String> tempVar_theWd = new VarParameter<String>(theWd.Value);
    VarParameter<ArrayList<String>> tempVar_negStrings = new VarParameter<ArrayList<String>>(negStrings);
    VarParameter<Short> tempVar_nNegWds = new VarParameter<Short>(nNegWds);
    VarParameter<Boolean> tempVar_hasError = new VarParameter<Boolean>(hasError);
    GetWildCardGroup$FixNegStrings(tempVar_theWd, tempVar_negStrings, tempVar_nNegWds, tempVar_hasError);
    theWd.Value = tempVar_theWd.Value;
    negStrings = tempVar_negStrings.Value;
    nNegWds = tempVar_nNegWds.Value;
    hasError = tempVar_hasError.Value;
    boolean oldfDontConvertFromMacRoman = fDontConvertFromMacRoman;
    fDontConvertFromMacRoman = true; /*for wild card searches*/
    // An empty or inverted range, for example limit2 below limit1, adds nothing.
    if ((!hasError) && (limit1 <= limit2))
      for (iWord = limit1; iWord <= (limit2 + 1) - 1; iWord++) {
        wdNum = iWord;
        if (HasWordIndex() && !fUsesPointedLemmas) {
          VarParameter<Integer> tempVar_wdNum = new VarParameter<Integer>(wdNum);
          FixWordIndex(tempVar_wdNum);
          wdNum = tempVar_wdNum.Value;
        }
        posStart = (short)beginWild;
    	VarParameter<String> tempVar_theWd2 = new VarParameter<String>(theWd.Value);
    	VarParameter<Boolean> tempVar_wdValid = new VarParameter<Boolean>(wdValid);
        CheckValidWildCard(isExact, wdNum, posStart, tempVar_theWd2, tempVar_wdValid);
        theWd.Value = tempVar_theWd2.Value;
        wdValid = tempVar_wdValid.Value;
        // Exclusion patterns are matched from position 1; the first one that matches rejects the
        // word and ends this loop.
        if (wdValid & (nNegWds > 0))
          for (posLen = 0; (posLen < nNegWds) & wdValid; posLen++) {
        	theNegWd = negStrings.get(posLen);  /*ArrayList is zero-based*/
        	VarParameter<String> tempVar_theNegWd = new VarParameter<String>(theNegWd);
        	VarParameter<Boolean> tempVar_negFound = new VarParameter<Boolean>(negFound);
            CheckValidWildCard(isExact, wdNum, (short)1, tempVar_theNegWd, tempVar_negFound);
            theNegWd = tempVar_theNegWd.Value;
            negFound = tempVar_negFound.Value;
            wdValid = !negFound;
          }
        if (wdValid) {
          ident.Value = true;
          wdGroup.AddNewWord(wdNum);
        }
      }
    // Restored before the order check, after every candidate has been read.
    fDontConvertFromMacRoman = oldfDontConvertFromMacRoman;
    if (negStrings != null)
      negStrings.clear();  /*to free memory*/
    // Sorts the collected word numbers ascending for every language code except 1.
    if (fLanguage != 1)
      CheckWordListOrder(wdGroup);
}

/**
 * Evaluates the part of the pattern after the literal lead, starting both strings at that lead
 * length with an empty nine-byte history of prior characters.
 */
public void EvaluateWildCardExpression(short lenWildLead, VarParameter<String> sWild, VarParameter<String> sTrial, @ValueTypeParameter VarParameter<Boolean> found) {
    byte[] thePriorChars = new byte[9];
    for (int tempVar = 1; tempVar <= 9; tempVar++) thePriorChars[tempVar-1] = (byte)0; /*initialized to zero*/
    short numPriorChars = 0;
    short wildLead = (short)lenWildLead;
    VarParameter<String> tempVar_sWild = new VarParameter<String>(sWild.Value);
    VarParameter<String> tempVar_sTrial = new VarParameter<String>(sTrial.Value);
    VarParameter<byte[]> tempVar_thePriorChars = new VarParameter<byte[]>(thePriorChars);
    VarParameter<Boolean> tempVar_found = new VarParameter<Boolean>(found.Value);
    __Global.SearchWildCardPart(wildLead, wildLead, (short)numPriorChars, tempVar_sWild, tempVar_sTrial, tempVar_thePriorChars, tempVar_found);
    sWild.Value = tempVar_sWild.Value;
    sTrial.Value = tempVar_sTrial.Value;
    thePriorChars = tempVar_thePriorChars.Value;
    found.Value = tempVar_found.Value;
}

/**
 * Reads word iWord and normalizes it the same way as wildcard terms. It then needs the first
 * beginWild-1 characters to equal the pattern's literal prefix before the wildcard part is
 * evaluated. With beginWild 1, as used for exclusions, zero characters are compared and the
 * evaluator decides alone.
 */
public void CheckValidWildCard(boolean isExact, int iWord, short beginWild, VarParameter<String> sWild, @ValueTypeParameter VarParameter<Boolean> wdValid) {
    String sTrial;
    sTrial = null;
    VarParameter<String> tempVar_sTrial = new VarParameter<String>(sTrial);
    GetBasicWord(iWord, tempVar_sTrial);
    sTrial = tempVar_sTrial.Value;
    VarParameter<String> tempVar_sTrial2 = new VarParameter<String>(sTrial);
    FixWord(tempVar_sTrial2, true);
    sTrial = tempVar_sTrial2.Value;
    wdValid.Value = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(sWild.Value, 1, beginWild-1), zenroVio.__Global.COPY(sTrial, 1, beginWild-1));
    if (wdValid.Value) {
    	VarParameter<String> tempVar_sWild = new VarParameter<String>(sWild.Value);
    	VarParameter<String> tempVar_sTrial3 = new VarParameter<String>(sTrial);
    	VarParameter<Boolean> tempVar_wdValid = new VarParameter<Boolean>(wdValid.Value);
      EvaluateWildCardExpression((short)(beginWild-1), tempVar_sWild, tempVar_sTrial3, tempVar_wdValid);
      sWild.Value = tempVar_sWild.Value;
      sTrial = tempVar_sTrial3.Value;
      wdValid.Value = tempVar_wdValid.Value;
    }
}

/**
 * Insertion-sorts the group's 1-based word numbers in place. lastWord holds the largest value seen
 * so far, which stays last in the sorted prefix.
 */
public void CheckWordListOrder(TWdGroup wdGroup) {
    TLongIntArray wdPtr;
    int lastWord;
    int saveWord;
    int iMove;
    int num;
    wdPtr = wdGroup.fWords;
    lastWord = wdPtr.LongIntAtIndex(1);
    num = wdPtr.NumLongInts();
    // Entries that are not below lastWord already extend the sorted prefix and only advance
    // lastWord.
    for (int index = 2; index <= num; index++) {
        saveWord = wdPtr.LongIntAtIndex(index);
        if (saveWord < lastWord) {
        	/*find the insertion position among the already ordered entries*/
        	int insertIndex = index - 1;
        	// Scans back to the first entry not greater than saveWord; stopping at index 1 covers
        	// a value smaller than all earlier ones.
        	while (insertIndex > 1 && wdPtr.LongIntAtIndex(insertIndex) > saveWord) {
        		insertIndex--;
        	}
        	// Steps past a smaller entry so saveWord lands just after it. An equal entry is not
        	// passed, so duplicates are kept.
        	if (wdPtr.LongIntAtIndex(insertIndex) < saveWord)
        		insertIndex++;
            // Shifts entries insertIndex..index-1 up one slot into the gap left by saveWord.
            // Example: [2,5,3] moves 5 to slot 3 and puts 3 in slot 2, giving [2,3,5].
            for (iMove = index; iMove >= (insertIndex + 1); iMove--)
                wdPtr.SetLongIntAtIndex(wdPtr.LongIntAtIndex(iMove - 1), iMove);
            wdPtr.SetLongIntAtIndex(saveWord, insertIndex);
        }
        else
            lastWord = saveWord;
    }
}

/**
 * Leaves wdPos unchanged in this class.
 */
public void FixWordIndex(@ValueTypeParameter VarParameter<Integer> wdPos) {
}

@Override
public TObject.MetaClass GetMetaClass() {
    return TProtoWordList.MetaClass.Instance;
}

/**
 * Runtime type descriptor for this class: a single shared Instance that reports the class and
 * creates new empty lists.
 */
public static class MetaClass extends TObject.MetaClass {
    public static final TProtoWordList.MetaClass Instance = new TProtoWordList.MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
        return TProtoWordList.class;
    }

    @Override
    public Object new__2() {
        return new TProtoWordList();
    }
}
}
