package p205Version;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

	/**
	 * Sets itemNum to a stem number, with 0 for any byte that is not a known stem code. Every path
	 * assigns itemNum.
	 */
	static void GetHebrewTagStem(byte aChar, 
			@ValueTypeParameter VarParameter<Integer> itemNum) {
		
		// bytes from 0xC1 up are shifted letters that give the stem variations
		if ((aChar & 0xFF) >= 0xC1) {
			// Byte addition wraps, so 0xC1..0xFF become 0x41..0x7F. For example, 0xC1 + 0x80 =
			// 0x141, which keeps only 0x41 = 'A'.
			aChar += 0x80;
			switch (aChar) {
			case 'A':
				itemNum.Value = 1;
				break;
			case 'B':
				itemNum.Value = 2;
				break;
			case 'D':
				itemNum.Value = 9;
				break;
			case 'E':
				itemNum.Value = 4;
				break;
			case 'H':
				itemNum.Value = 3;
				break;
			case 'S':
				itemNum.Value = 5;
				break;
			case 'T':
				itemNum.Value = 6;
				break;
			case 'F':
				itemNum.Value = 7;
				break;
			case 'G':
				itemNum.Value = 8;
				break;
			case 'I':
				itemNum.Value = 10;
				break;
			case 'K':
				itemNum.Value = 11;
				break;
			case 'L':
				itemNum.Value = 12;
				break;
			case 'V':
				itemNum.Value = 13;
				break;
			case 'M':
				itemNum.Value = 14;
				break;
			case 'N':
				itemNum.Value = 15;
				break;
			case 'O':
				itemNum.Value = 16;
				break;
			case 'P':
				itemNum.Value = 17;
				break;
			case 'Q':
				itemNum.Value = 18;
				break;
			case 'R':
				itemNum.Value = 19;
				break;
			
			default:
				itemNum.Value = 0;
				break;
			}

			// Shifted letters land in 36..54 ('A' gives 1 + 35 = 36, 'R' gives 19 + 35 = 54),
			// between the plain codes 1..34 and the digit codes 55 and up. An unknown shifted byte
			// stays 0 and is not offset.
			if (itemNum.Value > 0)
				itemNum.Value += 35;

		} else {
			// Only bytes below 0xC1 reach this switch.
			switch ((char)aChar) {
			case 'q':
				itemNum.Value = 1;
				break;
			case 'n':
				itemNum.Value = 2;
				break;
			case 'p':
				itemNum.Value = 3;
				break;
			case 'u':
				itemNum.Value = 4;
				break;
			case 't':
				itemNum.Value = 5;
				break;
			case 'h':
				itemNum.Value = 6;
				break;
			case 'o':
				itemNum.Value = 7;
				break;
			case 's':
				itemNum.Value = 8;
				break;
			case 'a':
				itemNum.Value = 9;
				break;
			case 'b':
				itemNum.Value = 10;
				break;
			case 'c':
				itemNum.Value = 11;
				break;
			case 'd':
				itemNum.Value = 12;
				break;
			case 'e':
				itemNum.Value = 13;
				break;
			case 'k':
				itemNum.Value = 14;
				break;
			case 'm':
				itemNum.Value = 15;
				break;
			case 'f':
				itemNum.Value = 16;
				break;
			case 'g':
				itemNum.Value = 17;
				break;
			case 'i':
				itemNum.Value = 18;
				break;
			case 'l':
				itemNum.Value = 19;
				break;
			case 'y':
				itemNum.Value = 20;
				break;
			case 'v':
				itemNum.Value = 21;
				break;
			case 'w':
				itemNum.Value = 22;
				break;
			case 'z':
				itemNum.Value = 23;
				break;
			case 'x':
				itemNum.Value = 24;
				break;
			
			case '7':
				itemNum.Value = 25;
				break;
			case '8':
				itemNum.Value = 26;
				break;
			case '9':
				itemNum.Value = 27;
				break;
	
			case '\u00a9':
				itemNum.Value = 28;
				break;
			case '\u00ba':
				itemNum.Value = 29;
				break;
			case '\u008c':
				itemNum.Value = 30;
				break;
			case '\u00a0':
				itemNum.Value = 31;
				break;
			case '\u00b8':
				itemNum.Value = 32;
				break;
			case '\u00b9':
				itemNum.Value = 33;
				break;
			case '\u00c3':
				itemNum.Value = 34;
				break;
			
			// Digits '1'..'6' map to 55..60, above the shifted range 36..54, so the two never
			// collide.
			case '1':
				itemNum.Value = 55;
				break;
			case '2':
				itemNum.Value = 56;
				break;
			case '3':
				itemNum.Value = 57;
				break;
			case '4':
				itemNum.Value = 58;
				break;
			case '5':
				itemNum.Value = 59;
				break;
			case '6':
				itemNum.Value = 60;
				break;
			case '\u00a7':
				itemNum.Value = 61;
				break;
			
			default:
				itemNum.Value = 0;
				break;
			}

		}

	}

	/**
	 * Maps an aspect letter to 1..8, and any other byte to 0.
	 */
	static void GetHebrewTagAspect(byte aChar, 
			@ValueTypeParameter VarParameter<Integer> itemNum) {
		char c = (char)aChar;
		switch (c) {
		case 'p':
			itemNum.Value = 1;
			break;
		case 'i':
			itemNum.Value = 2;
			break;
		case 'w':
			itemNum.Value = 3;
			break;
		case 'v':
			itemNum.Value = 4;
			break;
		case 'c':
			itemNum.Value = 5;
			break;
		case 'a':
			itemNum.Value = 6;
			break;
		case 't':
			itemNum.Value = 7;
			break;
		case 's':
			itemNum.Value = 8;
			break;
		default:
			itemNum.Value = 0;
			break;
		}

	}

	/**
	 * Maps an imperfect letter to 1..9, and any other byte to 0.
	 */
	static void GetHebrewTagImperfect(byte aChar, 
			@ValueTypeParameter VarParameter<Integer> itemNum) {
		switch ((char)aChar) {
		case 'j':
			itemNum.Value = 1;
			break;
		case 's':
			itemNum.Value = 2;
			break;
		case 'e':
			itemNum.Value = 3;
			break;
		case 'f':
			itemNum.Value = 4;
			break;
		case 'g':
			itemNum.Value = 5;
			break;
		case 'x':
			itemNum.Value = 6;
			break;
		case 'y':
			itemNum.Value = 7;
			break;
		case 'z':
			itemNum.Value = 8;
			break;
		case 'h':
			itemNum.Value = 9;
			break;
		default:
			itemNum.Value = 0;
			break;
		}
	}

	/**
	 * charPos 1..5 sets both the resource ID and the lookup for that position. Any other charPos
	 * leaves resID and itemNum holding whatever they held before.
	 */
	static void GetHebAdjectiveInfo(byte aChar, short charPos, 
			@ValueTypeParameter VarParameter<Short> resID, 
			@ValueTypeParameter VarParameter<Integer> itemNum) {
		switch (charPos) {
		case 1:
			resID.Value = 6201;
			GetHebrewTagAdjGender(aChar,(VarParameter<Integer>)itemNum);
			break;
		case 2:
			resID.Value = 6202;
			GetHebrewTagNumber(aChar,(VarParameter<Integer>)itemNum);
			break;
		case 3:
			resID.Value = 6204;
			GetHebrewTagState(aChar, (VarParameter<Integer>)itemNum);
			break;
		case 4:
			resID.Value = 6216;
			GetHebrewTagAdjectiveClass(aChar,(VarParameter<Integer>) itemNum);
			break;
		case 5:
			resID.Value = 6219;
			GetHebrewTagCase(aChar, (VarParameter<Integer>)itemNum);
			break;
		}

	}

	/**
	 * Noun positions run class, gender, number, state, case. Number, state and case reuse the
	 * adjective resource IDs 6202, 6204 and 6219, but at different positions.
	 */
	static void GetHebNounInfo(byte aChar, short charPos, 
			@ValueTypeParameter VarParameter<Short> resID, 
			@ValueTypeParameter VarParameter<Integer> itemNum) {
		switch (charPos) {
		case 1:
			resID.Value = 6205;
			GetHebrewTagNounClass(aChar, (VarParameter<Integer>)itemNum);
			break;
		case 2:
			resID.Value = 6209;
			GetHebrewTagGender(aChar, (VarParameter<Integer>)itemNum);
			break;
		case 3:
			resID.Value = 6202;
			GetHebrewTagNumber(aChar, (VarParameter<Integer>)itemNum);
			break;
		case 4:
			resID.Value = 6204;
			GetHebrewTagState(aChar, (VarParameter<Integer>)itemNum);
			break;
		case 5:
			resID.Value = 6219;
			GetHebrewTagCase(aChar, (VarParameter<Integer>)itemNum);
			break;
		}

	}

	/**
	 * Maps a case letter to 1..3, and any other byte to 0.
	 */
	static void GetHebrewTagCase(byte aChar, 
			@ValueTypeParameter VarParameter<Integer> itemNum) {
		switch ((char)aChar) {
		case 'n':
			itemNum.Value = 1;
			break;
		case 'a':
			itemNum.Value = 2;
			break;
		case 'g':
			itemNum.Value = 3;
			break;
		default:
			itemNum.Value = 0;
			break;
		}

	}
}
