package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

	/* Transliterates one character of the 8-bit Hebrew font; a second output character, if any, goes to theChar2 */
	public static void HebrewToTransliterateChar(@ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar2, byte prior3Char, byte priorPriorChar, byte priorChar, byte nextChar, byte nextNextChar, boolean englishOnly, boolean isEndOfWord, boolean wasQamatsHatuf, boolean lightTransliterate)
	{
		// Every path that does not set a second character leaves 0 here; a 0 written to theChar
		// drops the character.
		theChar2.Value = UnsignedByte.valueOf((byte)(0));
		char thisCh = ((char)(theChar.Value.byteValue() & 255));
		char priorPriorCh = ((char)(priorPriorChar & 255));
		char priorCh = ((char)(priorChar & 255));
		char nextCh = ((char)(nextChar & 255));

		switch (thisCh) {
		case ',':
		case '-':
		case '.':
		case ' ':
		case '\r':
		case '\t':
		case ':':
			/* separators pass through unchanged */
			return;
		case '/':
			theChar.Value = UnsignedByte.valueOf((byte)(47));
			return;
		case 'A':
		case 'D':
		case '\u0081':
		case '\u008c':
		case '\u00b6':
		case '\u00c6':
		case '\u00eb':
			theChar.Value = UnsignedByte.valueOf((byte)(97));
			return;
		case '\u00ef':
			theChar.Value = UnsignedByte.valueOf((byte)(97));
			if (!englishOnly) {
				theChar2.Value = UnsignedByte.valueOf((byte)(207));
			}
			return;
		case 'U':
		case '\u00ac':
		case '\u009f':
			theChar.Value = UnsignedByte.valueOf((byte)(117));
			return;
		case '[':
			// Bracket, brace and parenthesis pairs are mirrored; for example '[' becomes ']' (93).
			theChar.Value = UnsignedByte.valueOf((byte)(93));
			return;
		case ']':
			theChar.Value = UnsignedByte.valueOf((byte)(91));
			return;
		case '\\':
			theChar.Value = UnsignedByte.valueOf((byte)(92));
			return;
		case '_':
			// An underscore becomes '-' (45).
			theChar.Value = UnsignedByte.valueOf((byte)(45));
			return;
		case '{':
			theChar.Value = UnsignedByte.valueOf((byte)(125));
			return;
		case '}':
			theChar.Value = UnsignedByte.valueOf((byte)(123));
			return;
		case '(':
			theChar.Value = UnsignedByte.valueOf((byte)(41));
			return;
		case ')':
			theChar.Value = UnsignedByte.valueOf((byte)(40));
			return;
		case '\u00ad':
			theChar.Value = UnsignedByte.valueOf((byte)(209));
			return;
		case '\u00b9':
			theChar.Value = UnsignedByte.valueOf((byte)(166));
			return;
		case '\u00be':
			theChar.Value = UnsignedByte.valueOf((byte)(59));
			return;
		case '\u00d2':
			theChar.Value = UnsignedByte.valueOf((byte)(211));
			return;
		case '\u00d3':
			theChar.Value = UnsignedByte.valueOf((byte)(210));
			return;
		case '\u00d4':
			theChar.Value = UnsignedByte.valueOf((byte)(213));
			return;
		case '\u00d5':
			theChar.Value = UnsignedByte.valueOf((byte)(212));
			return;
		case '\u00d6':
			theChar.Value = UnsignedByte.valueOf((byte)(58));
			return;
		case '\u00b1':
			if (englishOnly) {
				// In English mode this character becomes a space.
				theChar.Value = UnsignedByte.valueOf((byte)(32));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(225));
			}
			return;
		case 'C':
		case 'c':
			theChar.Value = UnsignedByte.valueOf((byte)(115));
			if (!englishOnly) {
				theChar2.Value = UnsignedByte.valueOf((byte)(146));
			}
			return;
		case 'E':
		case '\u00ab':
		case '\u008e':
		case '\u00fb':
			theChar.Value = UnsignedByte.valueOf((byte)(101));
			if (!englishOnly) {
				// Before 'y' or 'h' the second character is 168 instead of 207.
				if ((nextCh == 'y') || (nextCh == 'h')) {
					theChar2.Value = UnsignedByte.valueOf((byte)(168));
				} else {
					theChar2.Value = UnsignedByte.valueOf((byte)(207));
				}
			}
			return;
		case 'F':
		case '\u00ec':
		case '\u00c4':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(111));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(165));
			}
			return;
		case 'V':
		case '\u00d7':
		case '\u00c3':
			{
				/* decide whether the sheva is vocal */
				boolean isShevaE;
				if ((priorPriorCh == 'D') || (priorPriorCh == '\u00eb') || (priorPriorCh == '\u00b6')) {
					isShevaE = !wasQamatsHatuf;
				} else {
					// Each later test runs only while the result is still false, so the order only
					// costs time and does not change the outcome.
					isShevaE = (priorPriorCh == ' ') || (priorPriorCh == ']') || (priorPriorCh == '_') || (priorPriorCh == '\r')
							|| (priorPriorCh == 'V') || (priorPriorCh == '\u00d7') || (priorPriorCh == '\u00c3')
							|| (priorPriorCh == 'O') || (priorPriorCh == '\u00bf');
					if (!isShevaE) {
						isShevaE = (priorPriorCh == 'w') || (priorPriorCh == '\u00c9') || (priorPriorCh == 'E')
								|| (priorPriorCh == '\u00ab') || (priorPriorCh == '\u008e');
					}
					if (!isShevaE) {
						isShevaE = CharIsDagesh((byte)(priorChar));
					}
					if (!isShevaE) {
						// The same byte on both sides of the sheva counts as vocal.
						isShevaE = priorChar == nextChar;
					}
					if (!isShevaE) {
						char prior3Ch = ((char)(prior3Char & 255));
						isShevaE = ((prior3Ch == 'w') || (prior3Ch == 'h')) && (priorChar == 121);
						if (isShevaE) {
							isShevaE = (priorPriorCh == 'A') || (priorPriorCh == '\u0081') || (priorPriorCh == '\u008c');
						}
					}
					if (isShevaE) {
						// Even a vocal sheva is silenced when a word separator follows it.
						isShevaE = !((nextCh == ' ') || (nextCh == '[') || (nextCh == '_') || (nextCh == '\r'));
					}
				}
				if (isShevaE) {
					if (englishOnly) {
						theChar.Value = UnsignedByte.valueOf((byte)(101));
					} else {
						theChar.Value = UnsignedByte.valueOf((byte)(164));
					}
				} else {
					theChar.Value = UnsignedByte.valueOf((byte)(0));
				}
				return;
			}
		case 'S':
		case '\u00ea':
		case '\u00a7':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(97));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(176));
			}
			return;
		case 'R':
		case '\u00e4':
		case '\u00a8':
		case '\u00f0':
			theChar.Value = UnsignedByte.valueOf((byte)(101));
			if (!englishOnly && nextChar == 121) {
				theChar2.Value = UnsignedByte.valueOf((byte)(168));
			}
			return;
		case 'a':
			if (englishOnly && !lightTransliterate) {
				theChar.Value = UnsignedByte.valueOf((byte)(213));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(125));
			}
			return;
		case 'o':
			if (englishOnly && !lightTransliterate) {
				theChar.Value = UnsignedByte.valueOf((byte)(212));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(123));
			}
			return;
		case 'b':
		case 'g':
		case 'd':
		case 'k':
		case 'p':
		case 't':
		case 'P':
			{
				/* a dagesh after a vowelled letter doubles the consonant */
				boolean isDageshForte = CharIsDagesh((byte)(nextChar))
						&& !((priorCh == ' ') || (priorCh == '_') || (priorCh == '\r') || (priorCh == ']'))
						&& !CharHasSheva((byte)(priorChar));
				if (isDageshForte) {
					char nextNextCh = ((char)(nextNextChar & 255));
					// A dagesh that is the last mark before a separator does not double.
					isDageshForte = !((nextNextCh == ' ') || (nextNextCh == '_') || (nextNextCh == '\r') || (nextNextCh == '['));
				}
				if (isDageshForte) {
					theChar2.Value = UnsignedByte.valueOf((byte)(theChar.Value.byteValue() & 255));
				}
				if (englishOnly) {
					switch (thisCh) {
					case 'b':
						// Only a prior space blocks the soft form; for example 'b' with no dagesh
						// after another letter becomes 'v' (118).
						if ((priorChar != 32) && !CharIsDagesh((byte)(nextChar))) {
							theChar.Value = UnsignedByte.valueOf((byte)(118));
						}
						break;
					case 'k':
						if ((priorChar != 32) && !CharIsDagesh((byte)(nextChar))) {
							theChar.Value = UnsignedByte.valueOf((byte)(107));
							theChar2.Value = UnsignedByte.valueOf((byte)(104));
						}
						break;
					case 'p':
						if ((priorChar != 32) && !CharIsDagesh((byte)(nextChar))) {
							theChar.Value = UnsignedByte.valueOf((byte)(102));
						}
						break;
					case 'P':
						theChar.Value = UnsignedByte.valueOf((byte)(102));
						break;
					default:
						break;
					}
					return;
				}
				if (thisCh == 'P') {
					theChar.Value = UnsignedByte.valueOf((byte)(112));
				}
				// Without a following dagesh, the second slot is overwritten, so doubling can only
				// survive when a dagesh follows.
				if (!CharIsDagesh((byte)(nextChar))) {
					if (thisCh == 't') {
						theChar2.Value = UnsignedByte.valueOf((byte)(215));
					} else {
						theChar2.Value = UnsignedByte.valueOf((byte)(197));
					}
				}
				return;
			}
		case 'h':
			/* a word-final heh is dropped unless one of the two prior characters is a lowercase letter */
			if ((nextCh == ' ') || (nextCh == '_') || (nextCh == '\r') || (nextCh == '[')) {
				if ((priorCh != 'R') && (priorCh != '\u00e4') && (priorCh != '\u00a8')) {
					// Bytes at or above 0x80 are negative, so they count as non-lowercase here.
					boolean removeHeh = (priorChar < 'a') || (priorChar > 'z');
					if (removeHeh) {
						removeHeh = (priorPriorChar < 'a') || (priorPriorChar > 'z');
					}
					if (removeHeh) {
						theChar.Value = UnsignedByte.valueOf((byte)(0));
					}
				}
			}
			return;
		case 'y':
			if (englishOnly) {
				// An English 'y' changes only when it follows a vowel, is not word-initial and is
				// not followed by a dagesh or vowel; otherwise it stays 'y'.
				if (!CharIsDagesh((byte)(nextChar)) && !IsHebrewVowel((byte)(nextChar)) && IsHebrewVowel((byte)(priorChar))) {
					if (!((priorPriorCh == ' ') || (priorPriorCh == '_') || (priorPriorCh == '\r') || (priorPriorCh == ']'))) {
						boolean atWordEnd = isEndOfWord
								&& ((nextCh == ' ') || (nextCh == '_') || (nextCh == '\r') || (nextCh == ']'));
						if (atWordEnd && !((priorCh == 'I') || (priorCh == '\u00f6') || (priorCh == '\u0094') || (priorCh == '\u00e6'))) {
							theChar.Value = UnsignedByte.valueOf((byte)(105));
						} else {
							theChar.Value = UnsignedByte.valueOf((byte)(0));
						}
					}
				}
			} else if ((priorCh == 'I') || (priorCh == '\u00f6') || (priorCh == '\u0094') || (priorCh == '\u00e6')
					|| (priorCh == 'E') || (priorCh == '\u00ab') || (priorCh == '\u008e') || (priorCh == '\u00fb')) {
				// A 'y' after I- or E-class vowels is absorbed; those vowels already emit their
				// own second character when 'y' follows.
				theChar.Value = UnsignedByte.valueOf((byte)(0));
			} else if ((priorCh == 'R') || (priorCh == '\u00e4') || (priorCh == '\u00a8') || (priorCh == '\u00f0')) {
				theChar.Value = UnsignedByte.valueOf((byte)(0));
			}
			// Doubling applies only when the 'y' survived as a non-zero output.
			if (((theChar.Value.byteValue() & 255) != 0) && CharIsDagesh((byte)(nextChar))
					&& !((priorCh == ' ') || (priorCh == '_') || (priorCh == '\r') || (priorCh == ']'))
					&& !CharHasSheva((byte)(priorChar))) {
				theChar2.Value = UnsignedByte.valueOf((byte)(theChar.Value.byteValue() & 255));
			}
			return;
		case 'w':
			// The 'O' case suppresses its second character before 'w' (119), so this branch gives
			// the pair's whole output.
			if (((priorCh == 'O') || (priorCh == '\u00bf')) && !IsHebrewVowel((byte)(nextChar))) {
				if (englishOnly) {
					theChar.Value = UnsignedByte.valueOf((byte)(0));
				} else {
					theChar.Value = UnsignedByte.valueOf((byte)(168));
				}
			} else if (CharIsDagesh((byte)(nextChar)) && !IsHebrewVowel((byte)(priorChar))) {
				theChar.Value = UnsignedByte.valueOf((byte)(117));
				if (!englishOnly) {
					theChar2.Value = UnsignedByte.valueOf((byte)(168));
				}
			}
			// 119 is 'w', so doubling is considered only when neither branch above replaced the
			// letter.
			if ((theChar.Value.byteValue() & 255) == 119) {
				if (!((priorCh == ' ') || (priorCh == '_') || (priorCh == '\r') || (priorCh == ']'))
						&& !CharHasSheva((byte)(priorChar)) && CharIsDagesh((byte)(nextChar))) {
					if (!((nextCh == ' ') || (nextCh == '_') || (nextCh == '\r') || (nextCh == ']'))) {
						theChar2.Value = UnsignedByte.valueOf((byte)(theChar.Value.byteValue() & 255));
					}
				}
			}
			return;
		case 'z':
		case 'l':
		case 'm':
		case 'n':
		case 's':
		case 'q':
		case 'r':
		case 'M':
		case 'N':
			/* final forms M, N */
			if (thisCh == 'M') {
				theChar.Value = UnsignedByte.valueOf((byte)(109));
			} else if (thisCh == 'N') {
				theChar.Value = UnsignedByte.valueOf((byte)(110));
			}
			if (CharIsDagesh((byte)(nextChar))
					&& !((priorCh == ' ') || (priorCh == '_') || (priorCh == '\r') || (priorCh == ']'))
					&& !CharHasSheva((byte)(priorChar))) {
				theChar2.Value = UnsignedByte.valueOf((byte)(theChar.Value.byteValue() & 255));
			}
			return;
		case 'j':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(99));
				theChar2.Value = UnsignedByte.valueOf((byte)(104));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(104));
				theChar2.Value = UnsignedByte.valueOf((byte)(189));
			}
			return;
		case 'f':
			theChar.Value = UnsignedByte.valueOf((byte)(116));
			if (englishOnly) {
				if (CharIsDagesh((byte)(nextChar))
						&& !((priorCh == ' ') || (priorCh == '_') || (priorCh == '\r') || (priorCh == ']'))
						&& !CharHasSheva((byte)(priorChar))) {
					theChar2.Value = UnsignedByte.valueOf((byte)(theChar.Value.byteValue() & 255));
				}
			} else {
				// Outside English mode 'f' always gets the fixed second character and is never
				// doubled.
				theChar2.Value = UnsignedByte.valueOf((byte)(195));
			}
			return;
		case 'x':
		case 'X':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(116));
				theChar2.Value = UnsignedByte.valueOf((byte)(122));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(115));
				theChar2.Value = UnsignedByte.valueOf((byte)(189));
			}
			return;
		case 'v':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(115));
				theChar2.Value = UnsignedByte.valueOf((byte)(104));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(115));
				theChar2.Value = UnsignedByte.valueOf((byte)(158));
			}
			return;
		case 'K':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(107));
				theChar2.Value = UnsignedByte.valueOf((byte)(104));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(107));
				theChar2.Value = UnsignedByte.valueOf((byte)(197));
			}
			return;
		case 'T':
		case '\u00ff':
		case '\u00a0':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(101));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(164));
			}
			return;
		case 'I':
		case '\u00f6':
		case '\u0094':
		case '\u00e6':
			theChar.Value = UnsignedByte.valueOf((byte)(105));
			if (!englishOnly && nextChar == 121) {
				theChar.Value = UnsignedByte.valueOf((byte)(246));
				theChar2.Value = UnsignedByte.valueOf((byte)(148));
			}
			return;
		case 'O':
		case '\u00bf':
			theChar.Value = UnsignedByte.valueOf((byte)(111));
			if (!englishOnly && nextChar != 119) {
				theChar2.Value = UnsignedByte.valueOf((byte)(207));
			}
			return;
		default:
			{
				boolean doDouble = false;
				// A dagesh after v, c, x, f or j emits that letter's two-byte form again, which
				// doubles it. The sheva and separator tests use priorPriorChar because the letter
				// itself is priorChar.
				if (!englishOnly && CharIsDagesh((byte)(theChar.Value.byteValue() & 255))) {
					if (!((priorPriorCh == ' ') || (priorPriorCh == '_') || (priorPriorCh == '\r') || (priorPriorCh == ']'))
							&& !CharHasSheva((byte)(priorPriorChar))) {
						doDouble = true;
						switch (priorCh) {
						case 'v':
							theChar.Value = UnsignedByte.valueOf((byte)(115));
							theChar2.Value = UnsignedByte.valueOf((byte)(158));
							break;
						case 'c':
							theChar.Value = UnsignedByte.valueOf((byte)(115));
							theChar2.Value = UnsignedByte.valueOf((byte)(146));
							break;
						case 'x':
							theChar.Value = UnsignedByte.valueOf((byte)(115));
							theChar2.Value = UnsignedByte.valueOf((byte)(189));
							break;
						case 'f':
							theChar.Value = UnsignedByte.valueOf((byte)(116));
							theChar2.Value = UnsignedByte.valueOf((byte)(195));
							break;
						case 'j':
							theChar.Value = UnsignedByte.valueOf((byte)(104));
							theChar2.Value = UnsignedByte.valueOf((byte)(189));
							break;
						default:
							doDouble = false;
							break;
						}
					}
				}
				/* anything else except digits is dropped */
				if (!doDouble && ((thisCh < '0') || (thisCh > '9'))) {
					theChar.Value = UnsignedByte.valueOf((byte)(0));
				}
				return;
			}
		}
	}
}
