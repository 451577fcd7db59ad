package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

public class __Global {

	/*
	 * Maps Hebrew presentation-form code points (U+FB20..U+FB4F) to byte characters,
	 * writing an extra base character into the array where needed.
	 */
	static void HebrewXUnicodeToChar(int unicodeVal,
			@ValueTypeParameter VarParameter<UnsignedByte> theChar,
			TCharArray theChars,
			@ValueTypeParameter VarParameter<Integer> newIndex) {
		// The switch offset is unicodeVal minus 0xFB20 (64288), so U+FB20 gives 0 and U+FB4F gives
		// 47. For example, 0xFB2C (64300) selects case 12.
		switch ((unicodeVal - 64288)) {
		// Offsets 0 through 11 produce a single byte only. These cases leave theChars and newIndex
		// untouched.
		case 0:
			theChar.Value = UnsignedByte.valueOf((byte) 111); // o, xFB20
			break;
		// Offsets with no case of their own (9, 23, 29, 31, 34 and 37) land here and yield '?'. So
		// does any code point outside U+FB20..U+FB4F. Case order in a Java switch does not affect
		// matching, so placing the default between cases changes nothing.
		default:
			theChar.Value = UnsignedByte.valueOf((byte) 63); // ? (fallback)
			break;
		case 1:
			theChar.Value = UnsignedByte.valueOf((byte) 97); // a FB21
			break;
		case 2:
			theChar.Value = UnsignedByte.valueOf((byte) 100); // d FB22
			break;
		case 3:
			theChar.Value = UnsignedByte.valueOf((byte) 104); // h FB23
			break;
		case 4:
			theChar.Value = UnsignedByte.valueOf((byte) 107); // k FB24
			break;
		case 5:
			theChar.Value = UnsignedByte.valueOf((byte) 108); // l FB25
			break;
		case 6:
			theChar.Value = UnsignedByte.valueOf((byte) 115); // s FB26
			break;
		case 7:
			theChar.Value = UnsignedByte.valueOf((byte) 114); // r FB27
			break;
		case 8:
			theChar.Value = UnsignedByte.valueOf((byte) 116); // t FB28
			break;
		case 10:
			theChar.Value = UnsignedByte.valueOf((byte) 118); // v FB2A
			break;
		case 11:
			theChar.Value = UnsignedByte.valueOf((byte) 99); // c FB2B
			break;
		case 12:
			// A (byte) cast of a value above 127 keeps only the low eight bits, so 242 becomes the
			// Java byte -14. The same applies to 174, 189, 191, 201 and 208 below.
			theChar.Value = UnsignedByte.valueOf((byte) 242); // FB2C
			// From offset 12 on, each case writes a second byte into theChars at the current
			// newIndex and only then increments it, so the caller's next write does not land on
			// that byte. With newIndex 5, the byte goes to slot 5 and newIndex becomes 6. The
			// write must stay before the increment, or the byte would land one slot too far and
			// leave a gap. Every such case adds exactly one byte, so theChars needs one free slot
			// at newIndex.
			SetCharAddPlain(theChars, (byte) 118, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 13:
			theChar.Value = UnsignedByte.valueOf((byte) 242); // FB2D
			SetCharAddPlain(theChars, (byte) 99, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 14:
			theChar.Value = UnsignedByte.valueOf((byte) 65); // xFB2E
			SetCharAddPlain(theChars, (byte) 97, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 15:
			theChar.Value = UnsignedByte.valueOf((byte) 68); // xFB2F
			SetCharAddPlain(theChars, (byte) 97, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 16:
			theChar.Value = UnsignedByte.valueOf((byte) 174); // xFB30
			SetCharAddPlain(theChars, (byte) 97, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 17:
			theChar.Value = UnsignedByte.valueOf((byte) 59); // FB31
			SetCharAddPlain(theChars, (byte) 98, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 18:
			theChar.Value = UnsignedByte.valueOf((byte) 201);
			SetCharAddPlain(theChars, (byte) 103, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 19:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 100, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 20:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 104, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 21:
			theChar.Value = UnsignedByte.valueOf((byte) 201);
			SetCharAddPlain(theChars, (byte) 119, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 22:
			theChar.Value = UnsignedByte.valueOf((byte) 189);
			SetCharAddPlain(theChars, (byte) 122, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 24:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 102, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 25:
			theChar.Value = UnsignedByte.valueOf((byte) 180);
			SetCharAddPlain(theChars, (byte) 121, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 26:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 75, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 27:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 107, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 28:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 108, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 30:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 109, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 32:
			theChar.Value = UnsignedByte.valueOf((byte) 201);
			SetCharAddPlain(theChars, (byte) 110, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 33:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 115, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 35:
			theChar.Value = UnsignedByte.valueOf((byte) 242);
			SetCharAddPlain(theChars, (byte) 80, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 36:
			theChar.Value = UnsignedByte.valueOf((byte) 242);
			SetCharAddPlain(theChars, (byte) 112, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 38:
			theChar.Value = UnsignedByte.valueOf((byte) 201);
			SetCharAddPlain(theChars, (byte) 120, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 39:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 113, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 40:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 114, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 41:
			theChar.Value = UnsignedByte.valueOf((byte) 242); // FB49
			SetCharAddPlain(theChars, (byte) 67, newIndex.Value.intValue()); // C
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 42:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 116, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 43:
			theChar.Value = UnsignedByte.valueOf((byte) 119);
			SetCharAddPlain(theChars, (byte) 191, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 44:
			theChar.Value = UnsignedByte.valueOf((byte) 208);
			SetCharAddPlain(theChars, (byte) 98, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 45:
			theChar.Value = UnsignedByte.valueOf((byte) 208);
			SetCharAddPlain(theChars, (byte) 107, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 46:
			theChar.Value = UnsignedByte.valueOf((byte) 208);
			SetCharAddPlain(theChars, (byte) 112, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 47:
			SetCharAddPlain(theChars, (byte) 97, newIndex.Value.intValue()); // xFB4F
			break;
		}
	}
}
