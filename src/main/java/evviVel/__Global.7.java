package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

public class __Global {

	/**
	 Converts an uncial (upper-case) Greek letter to a lower-case Greek letter
	 @param theChar  Uncial Greek letter
	 @return Lower-case Greek letter
	 */
	public static byte UncialCharToLowerChar(
	byte theChar)
	{
		byte		theLowerChar;
		
		// Masking with 0xff gives 0..255, so the case labels above 127 can match even though byte
		// is signed.
		switch (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff) {
			case 234:
				theLowerChar = (byte) 167;
				break;
			case 236:
				theLowerChar = (byte) 196;
				break;
			case 238:
				theLowerChar = (byte) 250;
				break;
			case 239:
				theLowerChar = (byte) 198;
				break;
			case 241:
				theLowerChar = (byte) 194;
				break;
			case 255:
				theLowerChar = (byte) 160;
				break;
			case 215:
				theLowerChar = (byte) 195;
				break;
			case 'V':
				theLowerChar = 'v';
				break;
			case 'J':
				theLowerChar = 'j';
				break;
			default:
				// 'A'..'Z' become 'a'..'z'
				if (((theChar - 128) >= -63) && ((theChar - 128) <= -38)) {
					theLowerChar = (byte) p001Global.__Global.chrByte((short) ((theChar & 0xff) + 32));
				}
				else {
					theLowerChar = theChar;
				}
				break;
		}
		return theLowerChar;
	}


	/**
	 Converts an EncText character (both simple and compound characters) to Greek Transliterate form of the same
	 @param theChar  The EncText character to be translated; returns the translated character, 0 if it is dropped,
	                 or the input character if no translation is needed
	 @param theChar2  Returns the second character of the transliteration, or 0 if there is none
	 @param priorChar The (possibly 0) character before this one
	 @param nextChar The (possibly 0) character following this one
	 @param englishOnly True if diacritics should be removed
	 @param lightTransliterate True if transliteration should not be so complicated
	 */
	public static void GreekToTransliterateChar(
	@ValueTypeParameter VarParameter<UnsignedByte> theChar,
	@ValueTypeParameter VarParameter<UnsignedByte> theChar2,
	byte priorChar,
	byte nextChar,
	boolean englishOnly,
	boolean lightTransliterate)
	{
		int			value;

		// Cleared first, so every branch that sets no second character reports 0.
		theChar2.Value = UnsignedByte.valueOf((byte) 0);
		value = theChar.Value.byteValue() & 0xff;
		switch (value) {
			// Characters that are kept as they are
			case ',':
			case '-':
			case '.':
			case ' ':
			case '(':
			case ')':
			case '\r':
			case '\t':
			case '[':
			case ']':
			case '{':
			case '}':
			case 210:
			case 211:
			case 212:
			case 213:
			case 'A':
			case 'B':
			case 'D':
			case 'E':
			case 'G':
			case 'I':
			case 'K':
			case 'L':
			case 'M':
			case 'N':
			case 'O':
			case 'P':
			case 'R':
			case 'S':
			case 'T':
			case 'X':
			case 'Z':
			case 'a':
			case 'b':
			case 'd':
			case 'e':
			case 'g':
			case 'i':
			case 'k':
			case 'l':
			case 'm':
			case 'n':
			case 'o':
			case 'p':
			case 'r':
			case 's':
			case 't':
			case 'x':
			case 'z':
				break;
			case 'C':
				theChar.Value = UnsignedByte.valueOf((byte) 'C');
				theChar2.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'F':
				theChar.Value = UnsignedByte.valueOf((byte) 'P');
				theChar2.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'H':
				theChar.Value = UnsignedByte.valueOf((byte) 'E');
				// The second character is added only for light transliteration or when diacritics
				// are kept; the same test guards the other long vowels and '_'.
				if (lightTransliterate || !englishOnly) {
					theChar2.Value = UnsignedByte.valueOf((byte) 206);
				}
				break;
			case 'J':
				theChar.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'Q':
				theChar.Value = UnsignedByte.valueOf((byte) 'T');
				theChar2.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'U':
			case 'u':
				// Upsilon becomes y/Y unless it follows a vowel or precedes an iota
				if (!englishOnly && nextChar != 'i' && nextChar != 'I') {
					// Both cases of the preceding vowel are checked, because priorChar is the raw
					// neighbouring byte.
					if (priorChar != 'a' && priorChar != 'e' && priorChar != 'h' && priorChar != 'o' && priorChar != 'w'
							&& priorChar != 'A' && priorChar != 'E' && priorChar != 'H' && priorChar != 'O' && priorChar != 'W') {
						if (value == 'u') {
							theChar.Value = UnsignedByte.valueOf((byte) 'y');
						}
						else {
							theChar.Value = UnsignedByte.valueOf((byte) 'Y');
						}
					}
				}
				break;
			case 'W':
				theChar.Value = UnsignedByte.valueOf((byte) 'O');
				if (lightTransliterate || !englishOnly) {
					theChar2.Value = UnsignedByte.valueOf((byte) 206);
				}
				break;
			case 'Y':
				theChar.Value = UnsignedByte.valueOf((byte) 'P');
				theChar2.Value = UnsignedByte.valueOf((byte) 's');
				break;
			case '_':
				if (lightTransliterate || !englishOnly) {
					theChar.Value = UnsignedByte.valueOf((byte) 209);
				}
				break;
			case 'c':
				theChar.Value = UnsignedByte.valueOf((byte) 'c');
				theChar2.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'f':
				theChar.Value = UnsignedByte.valueOf((byte) 'p');
				theChar2.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'h':
				theChar.Value = UnsignedByte.valueOf((byte) 'e');
				if (lightTransliterate || !englishOnly) {
					theChar2.Value = UnsignedByte.valueOf((byte) 207);
				}
				break;
			case 'q':
				theChar.Value = UnsignedByte.valueOf((byte) 't');
				theChar2.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'w':
				theChar.Value = UnsignedByte.valueOf((byte) 'o');
				if (lightTransliterate || !englishOnly) {
					theChar2.Value = UnsignedByte.valueOf((byte) 207);
				}
				break;
			case 'y':
				theChar.Value = UnsignedByte.valueOf((byte) 'p');
				theChar2.Value = UnsignedByte.valueOf((byte) 's');
				break;
			case 175:
			case 191:
			case 246:
				// With englishOnly this byte is dropped (0), whatever the prior character.
				if (englishOnly) {
					theChar.Value = UnsignedByte.valueOf((byte) 0);
				}
				else if ((char) priorChar != 'i') {
					theChar.Value = UnsignedByte.valueOf((byte) 130);
				}
				else {
					theChar.Value = UnsignedByte.valueOf((byte) 141);
				}
				break;
			case 162:
			case 164:
			case 173:
			case 176:
			case 177:
			case 188:
			case 208:
			case 209:
			case 221:
			case 222:
			case 223:
			case 226:
			case 239:
			case 240:
			case 251:
				theChar.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 167:
				theChar.Value = UnsignedByte.valueOf((byte) 's');
				break;
			case 198:
				// The result depends on the following byte: a space (0x20) gives 213, anything
				// else drops the character.
				if (nextChar == 0x20) {
					theChar.Value = UnsignedByte.valueOf((byte) 213);
				}
				else {
					theChar.Value = UnsignedByte.valueOf((byte) 0);
				}
				break;
			case ';':
				theChar.Value = UnsignedByte.valueOf((byte) '?');
				break;
			case ':':
				theChar.Value = UnsignedByte.valueOf((byte) ';');
				break;
			default:
				// Digits are kept, everything else is dropped
				if (((value - 128) < -80) || ((value - 128) > -71)) {
					theChar.Value = UnsignedByte.valueOf((byte) 0);
				}
				break;
		}
	}	// End (void) GreekToTransliterateChar

	/**
	 Converts an EncText character (both simple and compound characters) to its Unicode value for use with fonts
	 @param iChar  Index (within the array) of the character to translate; advanced past any diacritics consumed
	 @param theChars  Array of code and EncodedText extended style bytes
	 @param lastChar  Highest array index to use
	 @param theUnicodeVal Returns the Unicode value, or 0 if there is no translation
	 @param theUnicodeVal2 Returns the second Unicode value of the translation
	 */
	public static void GreekCharToUnicodeValue(
	@ValueTypeParameter VarParameter<Integer> iChar,
	TCharArray theChars,
	int lastChar,
	@ValueTypeParameter VarParameter<Integer> theUnicodeVal,
	@ValueTypeParameter VarParameter<Integer> theUnicodeVal2)
	{
		try {
			// The second value lives in this holder during conversion; the letter-diacritic
			// helpers are called on it, and it is copied back to the caller after the try block.
			__Global$1 locals = new __Global$1();
			locals.theUnicodeVal2 = theUnicodeVal2.Value.intValue();
			Throwable failure;
			try {
				byte		char1, char2, char3;

				theUnicodeVal.Value = 0;
				char1 = theChars.CharAtIndex(iChar.Value.intValue());
				// The byte at iChar + 1 is read only while iChar + 1 < lastChar, else it is 0; for
				// lastChar = 10 and iChar = 8, char2 is index 9 and char3 is 0.
				char2 = (iChar.Value.intValue() < (lastChar - 1))? theChars.CharAtIndex(iChar.Value.intValue() + 1):0;
				char3 = (iChar.Value.intValue() < (lastChar - 2))? theChars.CharAtIndex(iChar.Value.intValue() + 2):0;

				boolean isLetter1, isLetter2, isLetter3, isPunctuation;
				// An overstrike diacritic counts as a letter here and as punctuation below, so it
				// always takes the one-byte path.
				isLetter1 = GreekCharToUnicodeValue$IsGreekLetter(char1)? true:GreekCharToUnicodeValue$IsOverstrikeDiacritic(char1);
				isLetter2 = GreekCharToUnicodeValue$IsOverstrikeDiacritic(char2) || !IsGreekDiacritic(char2);
				isLetter3 = !IsGreekDiacritic(char3);
				isPunctuation = GreekCharToUnicodeValue$IsOverstrikeDiacritic(char1) || (!isLetter1 && !IsGreekDiacritic(char1));
				// Same as isPunctuation || (isLetter1 && isLetter2).
				if (isPunctuation? true:(!isLetter1? false:isLetter2)) {
					// One byte character:  letter or punctuation
					VarParameter<Integer> unicodeVal = new VarParameter<>(theUnicodeVal.Value);
					VarParameter<Integer> unicodeVal2 = new VarParameter<>(locals.theUnicodeVal2);
					GreekCharToUnicodeValue$ConvertSimpleCharacter(char1, unicodeVal, unicodeVal2);
					theUnicodeVal.Value = unicodeVal.Value;
					locals.theUnicodeVal2 = unicodeVal2.Value;
				}
				else if (isLetter1 && !isLetter2) {
					if (isLetter3) {
						// Letter followed by one diacritic
						VarParameter<Integer> unicodeVal = new VarParameter<>(theUnicodeVal.Value);
						VarParameter<Integer> unicodeVal2 = new VarParameter<>(locals.theUnicodeVal2);
						locals.GreekCharToUnicodeValue$ConvertLetterDiacriticCharacter(char1, char2, unicodeVal, unicodeVal2);
						theUnicodeVal.Value = unicodeVal.Value;
						locals.theUnicodeVal2 = unicodeVal2.Value;
						// iChar is left on the diacritic consumed, the last byte used.
						iChar.Value = iChar.Value.intValue() + 1;
					}
					else {
						// Letter followed by two diacritics
						VarParameter<Integer> unicodeVal = new VarParameter<>(theUnicodeVal.Value);
						VarParameter<Integer> unicodeVal2 = new VarParameter<>(locals.theUnicodeVal2);
						locals.GreekCharToUnicodeValue$ConvertLetter2DiacriticsCharacter(char1, char2, char3, unicodeVal, unicodeVal2);
						theUnicodeVal.Value = unicodeVal.Value;
						locals.theUnicodeVal2 = unicodeVal2.Value;
						// iChar is left on the second diacritic, the last byte used.
						iChar.Value = iChar.Value.intValue() + 2;
					}
				}
				else if (isLetter2 && !isLetter1) {
					// Two byte character:  diacritic followed by an uppercase letter
					VarParameter<Integer> unicodeVal = new VarParameter<>(theUnicodeVal.Value);
					locals.GreekCharToUnicodeValue$ConvertCapitalDiacritic(char1, char2, unicodeVal);
					theUnicodeVal.Value = unicodeVal.Value;
					iChar.Value = iChar.Value.intValue() + 1;
				}
				failure = null;
			}
			catch (Throwable thrown) {
				failure = thrown;
			}
			// The second value is written back even when the conversion fails
			theUnicodeVal2.Value = locals.theUnicodeVal2;
			if (failure != null) {
				throw failure;
			}
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}	// End (void) GreekCharToUnicodeValue


	/**
	 Boolean checks if a character is a letter
		@param theChar  The character to be checked
	  @return Yes or No
	 */
	static boolean GreekCharToUnicodeValue$IsGreekLetter (
	byte theChar)
	{

		boolean isLetter = false;
		int value = UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff;

		Loop_GreekLetter: {
			// theChar - 128 in -63..-38 means theChar 65..90, 'A'..'Z'; bytes of 128 and up are
			// negative and never match.
			if ((theChar - 128) >= -63 && (theChar - 128) <= -38) {
				isLetter = true;
				break Loop_GreekLetter;
			}

			// -31..-6 means 97..122, 'a'..'z'.
			if ((theChar - 128) >= -31 && (theChar - 128) <= -6) {
				isLetter = true;
				break Loop_GreekLetter;
			}
			// -80..-71 means 48..57, so digits count as letters here.
			if ((theChar - 128) >= -80 && (theChar - 128) <= -71) {
				isLetter = true;
				break Loop_GreekLetter;
			}

			// These upper bytes are compared on value, the 0..255 form, because theChar is
			// negative for them.
			if (value == 0xA7 || value == 0x8D || value == 0x82) {
				isLetter = true;
				break Loop_GreekLetter;
			}

			if (value == 0xEA || value == 0xB3) {
				isLetter = true;
				break Loop_GreekLetter;
			}

			if (value == 0xBD || value == 0xFC || value == 0xC5 || value == 0xFE || value == 0x82 || value == 0xF5) {
				isLetter = true;
				break Loop_GreekLetter;
			}
		}

		// J, V, j and v are never treated as Greek letters
		if (isLetter && (theChar == 'J' || theChar == 'V' || theChar == 'j' || theChar == 'v')) {
			isLetter = false;
		}

		return isLetter;

	}	// end GreekCharToUnicodeValue$IsGreekLetter


	/**
	 Boolean checks if a character is one of the overstrike diacritics
		@param theChar  The character to be checked
	  @return Yes or No
	 */
	static boolean GreekCharToUnicodeValue$IsOverstrikeDiacritic (
	byte theChar)
	{
		int value = UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff;

		return value == 0xAB || value == 0xB6 || value == 0xC4 || value == 0xA9 || value == '^' || value == 0xEB || value == 0xEC || value == 0xFD;

	}	// End GreekCharToUnicodeValue$IsOverstrikeDiacritic
}
