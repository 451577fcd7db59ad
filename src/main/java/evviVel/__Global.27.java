package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

	// Returns true when aChar ends a word; some marks count only in Greek text,
	// the underscore only in Hebrew text.
	public static boolean IsGkHebWordSeparator(boolean isHebrew, byte aChar) {
		boolean isSep;
		
		isSep = ((char) aChar == '\r') || (((char) aChar == ' '));
		if(isHebrew && ( ! isSep)) {
			isSep = (Remobjects.Elements.System.__Global.op_Equality(Character.toString(((char) aChar)), '_'));
		}
		if(( ! isSep)) {
			isSep = (((char) aChar == '[') || ((char) aChar == ']') || ((char) aChar == '{') || ((char) aChar == '}'));
		}
		if(( ! isSep)) {
			isSep = (((char) aChar == '(') || ((char) aChar == ')') || ((char) aChar == ',') || ((char) aChar == '.') || ((char) aChar == ':') || ((char) aChar == '<') || ((char) aChar == '>') || ((char) aChar == '?'));
		}
		if(( ! isSep)) {
			isSep = (((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\'') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '"') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d2') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d3') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d4') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d5'));
		}
		if(( ! isSep) && ( ! isHebrew)) {
			isSep = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == ';') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00f7') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00e5') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00f8');
		}
		if(( ! isSep) && ( ! isHebrew)) {
			isSep = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00f9') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00ae') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00be');
		}
		if(( ! isSep) && ( ! isHebrew)) {
			isSep = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00b8') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c2') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00f1');
		}
		return isSep;
	}

	/**
	 * The first nine codes are the acute, grave and circumflex triples used in
	 * FindAcuteGravCircComb; the other eight are the smooth, rough and diaeresis groups of
	 * FindRoughSmoothDiarComb.
	 */
	public static boolean IsSimpleGkOverstrike(byte aChar) {
		boolean result;

		result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d6') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '/') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c0') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c7') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\\') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c8') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c3') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == 'v') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d7');
		if(( ! result)) {
			result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00fa') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == 'j') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00ee') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00fb') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == 'J') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00f0') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00cf') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00ac');
		}
		return result;
	}

	static boolean IsNonOverstrikeBreathing(byte aChar) {
		boolean result;

		result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c6') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00ef') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00da') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00dd') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00dc') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00df') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00db') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00de');
		return result;
	}

	/**
	 * The flag starts true and is cleared on any pair without a mapping, and theChar is then left
	 * as it was. All six results (218 to 223) are members of IsNonOverstrikeBreathing, as are both
	 * inputs.
	 */
	public static void FindCorrectNonOverStrikeBreathing(byte thePrevChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<Boolean> isCombinedAccent) {
		isCombinedAccent.Value = true;
		switch((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) ) {
		case '\u00d6':
		case '/':
		case '\u00c0':
			switch((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) ) {
			case '\u00c6':
				theChar.Value = UnsignedByte.valueOf(((byte) 218));
				break;
			case '\u00ef':
				theChar.Value = UnsignedByte.valueOf(((byte) 221));
				break;
			default:
				isCombinedAccent.Value = false;
				break;
			}
			break;
		case '\u00c7':
		case '\\':
		case '\u00c8':
			switch((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) ) {
			case '\u00c6':
				theChar.Value = UnsignedByte.valueOf(((byte) 220));
				break;
			case '\u00ef':
				theChar.Value = UnsignedByte.valueOf(((byte) 223));
				break;
			default:
				isCombinedAccent.Value = false;
				break;
			}
			break;
		case '\u00c3':
		case 'v':
		case '\u00d7':
			switch((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) ) {
			case '\u00c6':
				theChar.Value = UnsignedByte.valueOf(((byte) 219));
				break;
			case '\u00ef':
				theChar.Value = UnsignedByte.valueOf(((byte) 222));
				break;
			default:
				isCombinedAccent.Value = false;
				break;
			}
			break;
		default:
			isCombinedAccent.Value = false;
			break;
		}
	}

	/**
	 * Decides whether theChar may be placed on the vowel before it. usePrevChar returns the letter
	 * it attaches to, and isCombinedAccent is true only when an overstrike sits between that
	 * letter and theChar.
	 */
	static boolean CanAddAccent(byte theChar, byte thePrevChar, byte thePrevPrevChar, @ValueTypeParameter VarParameter<UnsignedByte> usePrevChar, @ValueTypeParameter VarParameter<Boolean> isCombinedAccent) {
		boolean canAdd;
		String okVowels;

		isCombinedAccent.Value = false;
		usePrevChar.Value = UnsignedByte.valueOf(thePrevChar);
		// Codes 207 and 172 are the diaeresis pair in FindRoughSmoothDiarComb; with them only 'u'
		// or 'i' may carry the mark.
		if(((theChar & 0xFF) == 207) || ((theChar & 0xFF) == 172)) {
			okVowels = "ui";
		} else {
			okVowels = TargetTypes.__Global.CONCAT(new String[]{"ei", "hou", "aw", "\u00c6", "\u00ef"});
		}
		// An iota after the vowel is skipped over
		if(IsIota(thePrevChar)) {
			thePrevChar = thePrevPrevChar;
			usePrevChar.Value = UnsignedByte.valueOf(thePrevPrevChar);
			// After stepping over an iota, the earlier slot is set to a space, which is in no
			// vowel list and is not 'i', so an overstrike before the iota can never reach further
			// back.
			thePrevPrevChar = 32;
		}
		// A POS result of zero is treated as not found; any positive position counts as a match.
		canAdd = TargetTypes.__Global.POS((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) , okVowels) > 0;
		// Example: previous '/' and the one before it 'e' gives canAdd true, isCombinedAccent true
		// and usePrevChar 'e', so the accent attaches to the vowel behind the overstrike.
		if(( ! canAdd) && IsSimpleGkOverstrike(thePrevChar)) {
			if(((theChar & 0xFF) == 207) || ((theChar & 0xFF) == 172) || ((thePrevChar & 0xFF) == 207) || ((thePrevChar & 0xFF) == 172)) {
				// When the new or the earlier mark is one of the two diaeresis codes (207 or 172),
				// only an 'i' (105) two places back allows the combination.
				canAdd = thePrevPrevChar == 105;
			} else {
				canAdd = TargetTypes.__Global.POS((char) (UnsignedByte.valueOf(thePrevPrevChar).byteValue() & 0xFF) , okVowels) > 0;
			}
			isCombinedAccent.Value = canAdd;
			if(canAdd) {
				usePrevChar.Value = UnsignedByte.valueOf(thePrevPrevChar);
			}
		}
		return canAdd;
	}

	public static boolean IsSimpleBreathingMark(byte aChar) {
		boolean result;

		result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00ef') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c6');
		return result;
	}

	public static boolean IsBreathingMark(byte aChar) {
		boolean result;

		result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00a6') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c1') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00e0') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00bc') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00a2') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00e2');
		if(( ! result)) {
			result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00bb') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00a3') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00e1') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00ad') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00a4') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00b1');
		}
		if(( ! result)) {
			result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00a5') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00aa') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00a1') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d0') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00b0') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d1');
		}
		return result;
	}

	// Swaps the breathing mark in theChar for the form that fits the width of the preceding letter
	public static void FindCorrectBreathing(byte thePrevChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
		// A previous letter or mark not listed here leaves theChar unchanged. Every result is one
		// of the eighteen codes tested in IsBreathingMark: each letter group maps two of a
		// family's three codes onto the third.
		switch((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) ) {
		case 'e':
		case 'i':
			switch((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) ) {
			case '\u00a1':
			case '\u00aa':
				theChar.Value = UnsignedByte.valueOf(((byte) 165));
				break;
			case '\u00a2':
			case '\u00e2':
				theChar.Value = UnsignedByte.valueOf(((byte) 188));
				break;
			case '\u00a3':
			case '\u00e1':
				theChar.Value = UnsignedByte.valueOf(((byte) 187));
				break;
			case '\u00a4':
			case '\u00b1':
				theChar.Value = UnsignedByte.valueOf(((byte) 173));
				break;
			case '\u00c1':
			case '\u00e0':
				theChar.Value = UnsignedByte.valueOf(((byte) 166));
				break;
			case '\u00b0':
			case '\u00d1':
				theChar.Value = UnsignedByte.valueOf(((byte) 208));
				break;
			}
			break;
		case 'h':
		case 'o':
		case 'u':
			switch((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) ) {
			case '\u00a6':
			case '\u00e0':
				theChar.Value = UnsignedByte.valueOf(((byte) 193));
				break;
			case '\u00bc':
			case '\u00e2':
				theChar.Value = UnsignedByte.valueOf(((byte) 162));
				break;
			case '\u00bb':
			case '\u00e1':
				theChar.Value = UnsignedByte.valueOf(((byte) 163));
				break;
			case '\u00ad':
			case '\u00b1':
				theChar.Value = UnsignedByte.valueOf(((byte) 164));
				break;
			case '\u00a5':
			case '\u00a1':
				theChar.Value = UnsignedByte.valueOf(((byte) 170));
				break;
			case '\u00d0':
			case '\u00d1':
				theChar.Value = UnsignedByte.valueOf(((byte) 176));
				break;
			}
			break;
		case 'a':
		case 'w':
			switch((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) ) {
			case '\u00a2':
			case '\u00bc':
				theChar.Value = UnsignedByte.valueOf(((byte) 226));
				break;
			case '\u00a3':
			case '\u00bb':
				theChar.Value = UnsignedByte.valueOf(((byte) 225));
				break;
			case '\u00a4':
			case '\u00ad':
				theChar.Value = UnsignedByte.valueOf(((byte) 177));
				break;
			case '\u00a5':
			case '\u00aa':
				theChar.Value = UnsignedByte.valueOf(((byte) 161));
				break;
			case '\u00a6':
			case '\u00c1':
				theChar.Value = UnsignedByte.valueOf(((byte) 224));
				break;
			case '\u00b0':
			case '\u00d0':
				theChar.Value = UnsignedByte.valueOf(((byte) 209));
				break;
			}
			break;
		}
	}

	/**
	 * These are exactly the three codes FindCorrectIota can produce.
	 */
	public static boolean IsIota(byte aChar) {
		boolean result;

		result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00bf') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00f6') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00af');
		return result;
	}

	static boolean CanAddIota(byte aChar) {
		boolean result;
		String validVowels;

		// The letters here are the union of the three lists in FindCorrectIota, so a letter that
		// passes always gets an iota there.
		validVowels = TargetTypes.__Global.CONCAT(new String[]{"eou", "aw", "h"});
		result = TargetTypes.__Global.POS((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF) , validVowels) > 0;
		return result;
	}

	/**
	 * An overstrike just before the iota is skipped by looking one character further back. The
	 * reassignment changes only the local copy.
	 */
	public static void FindCorrectIota(byte thePrevPrevChar, byte thePrevChar, boolean doBeep, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
		if(IsSimpleGkOverstrike(thePrevChar)) {
			thePrevChar = thePrevPrevChar;
		}
		if(CanAddIota(thePrevChar)) {
			if(TargetTypes.__Global.POS((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) , "eou") > 0) {
				theChar.Value = UnsignedByte.valueOf(((byte) 191));
			} else if(TargetTypes.__Global.POS((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) , "aw") > 0) {
				theChar.Value = UnsignedByte.valueOf(((byte) 246));
			} else if(thePrevChar == 104) {
				theChar.Value = UnsignedByte.valueOf(((byte) 175));
			}
		} else {
			// On failure theChar is not changed; the beep is the only sign, and only when doBeep
			// is set.
			if(doBeep) {
				TargetUtility.__Global.OTBeep(10);
			}
		}
	}

	/**
	 * With the flag clear, theChar always becomes theNonCombChar. With it set and an unlisted
	 * previous character, the flag is cleared, a beep sounds, and theChar is left unchanged rather
	 * than set to theNonCombChar.
	 */
	static void FindRoughSmoothDiarComb(byte thePrevChar, byte theSmoothChar, byte theRoughChar, byte theDiarChar, byte theNonCombChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<Boolean> isCombinedAccent) {
		if(isCombinedAccent.Value) {
			switch((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) ) {
			case '\u00fa':
			case 'j':
			case '\u00ee':
				theChar.Value = UnsignedByte.valueOf(theSmoothChar);
				break;
			case '\u00fb':
			case 'J':
			case '\u00f0':
				theChar.Value = UnsignedByte.valueOf(theRoughChar);
				break;
			case '\u00cf':
			case '\u00ac':
				theChar.Value = UnsignedByte.valueOf(theDiarChar);
				break;
			default:
				isCombinedAccent.Value = false;
				TargetUtility.__Global.OTBeep(10);
				break;
			}
		} else {
			theChar.Value = UnsignedByte.valueOf(theNonCombChar);
		}
	}

	/**
	 * Works like FindRoughSmoothDiarComb, but picks between acute, grave and circumflex forms from
	 * the overstrike group of thePrevChar.
	 */
	static void FindAcuteGravCircComb(byte thePrevChar, byte theAcuteChar, byte theGraveChar, byte theCircumChar, byte theNonCombChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<Boolean> isCombinedAccent) {
		if(isCombinedAccent.Value) {
			switch((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) ) {
			case '\u00d6':
			case '/':
			case '\u00c0':
				theChar.Value = UnsignedByte.valueOf(theAcuteChar);
				break;
			case '\u00c7':
			case '\\':
			case '\u00c8':
				theChar.Value = UnsignedByte.valueOf(theGraveChar);
				break;
			case '\u00c3':
			case 'v':
			case '\u00d7':
				theChar.Value = UnsignedByte.valueOf(theCircumChar);
				break;
			default:
				isCombinedAccent.Value = false;
				TargetUtility.__Global.OTBeep(10);
				break;
			}
		} else {
			theChar.Value = UnsignedByte.valueOf(theNonCombChar);
		}
	}

}
