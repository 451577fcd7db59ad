package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

	/**
	 * Anything that is not a consonant counts as no-connect, so this returns true for diacritics
	 * and other bytes.
	 */
	static boolean IsSyriacNoConnectChar(byte theChar) {
		boolean result;
		if (__Global.IsSyriacConsonant(theChar)) {
			// A negative byte cast to char becomes 0xFFxx and cannot match these ASCII cases. High
			// values are only caught by the masked switch below.
			switch ((char)theChar)
			{
				case 'a':
				case 'd':
				case 'h':
				case 'r':
				case 't':
				case 'w':
				case 'x':
				case 'z':
					return true;

			}
			switch ((char)theChar) {
				case 'A':
				case 'D':
				case 'H':
				case 'R':
				case 'T':
				case 'W':
				case 'X':
				case 'Z':
					return true;

			}
			// The 0xFF mask turns the signed byte into 0..255 so the high values can match.
			switch ((char)(UnsignedByte.valueOf(theChar).byteValue() & 0xff)) {
				case (char)140:
				case (char)182:
				case (char)235:
				case (char)160:
					return true;
			}
			return false;
		}
		return true;
	}

	static boolean IsSyriacCharacter(byte theChar) {
		// The diacritic check runs only when the byte is not a consonant.
		boolean isSyriacCharacter = __Global.IsSyriacConsonant(theChar);
		if (!isSyriacCharacter)
			isSyriacCharacter = __Global.IsSyriacDiacritic(theChar);
		return isSyriacCharacter;
	}

	static void ReduceSyriacConsonant(@ValueTypeParameter VarParameter<UnsignedByte> theChar) {
		// Map every form of a consonant to its lowercase letter; other characters stay unchanged
		switch ((char)(theChar.Value.byteValue() & 0xff)) {
			case 'B':
			case (char)0xba:
			case (char)0xf5:
				theChar.Value = UnsignedByte.valueOf((byte)'b');
				break;
			case 'G':
			case (char)0xa9:
			case (char)0xfd:
				theChar.Value = UnsignedByte.valueOf((byte)'g');
				break;
			case 'C':
			case (char)0x8d:
			case (char)0x82:
				theChar.Value = UnsignedByte.valueOf((byte)'c');
				break;
			case 'J':
			case (char)0xc6:
			case (char)0xef:
				theChar.Value = UnsignedByte.valueOf((byte)'j');
				break;
			case 'F':
			case (char)0xc4:
			case (char)0xec:
				theChar.Value = UnsignedByte.valueOf((byte)'f');
				break;
			case 'U':
			case (char)0xff:
			case (char)0xac:
				theChar.Value = UnsignedByte.valueOf((byte)'u');
				break;
			case 'Y':
			case (char)0xb4:
			case (char)0xe7:
				theChar.Value = UnsignedByte.valueOf((byte)'y');
				break;
			case 'K':
			case (char)0xfb:
			case (char)0xe4:
				theChar.Value = UnsignedByte.valueOf((byte)'k');
				break;
			case 'L':
			case (char)0xc2:
			case (char)0xf1:
				theChar.Value = UnsignedByte.valueOf((byte)'l');
				break;
			case 'M':
			case (char)0xb5:
			case (char)0xe5:
				theChar.Value = UnsignedByte.valueOf((byte)'m');
				break;
			case 'N':
			case (char)0xfa:
			case (char)0xf7:
				theChar.Value = UnsignedByte.valueOf((byte)'n');
				break;
			case 'S':
			case (char)0xa7:
			case (char)0xea:
				theChar.Value = UnsignedByte.valueOf((byte)'s');
				break;
			case 'E':
			case (char)0xe3:
			case (char)0xab:
				theChar.Value = UnsignedByte.valueOf((byte)'e');
				break;
			case 'O':
			case (char)0xbf:
			case (char)0xaf:
				theChar.Value = UnsignedByte.valueOf((byte)'o');
				break;
			case 'P':
			case (char)0xb9:
			case (char)0xb8:
				theChar.Value = UnsignedByte.valueOf((byte)'p');
				break;
			case 'I':
			case (char)0xee:
			case (char)0xf6:
				theChar.Value = UnsignedByte.valueOf((byte)'i');
				break;
			case 'Q':
			case (char)0xcf:
			case (char)0xce:
				theChar.Value = UnsignedByte.valueOf((byte)'q');
				break;
			case 'V':
			case (char)0xc3:
			case (char)0xd7:
				theChar.Value = UnsignedByte.valueOf((byte)'v');
				break;
		}
	}

	static void FixSyriacConsonants(byte theChar, boolean noConnect, boolean wasNoConnect, boolean isLastChar, 
		@ValueTypeParameter VarParameter<UnsignedByte> newChar)
	{
		// This is the default result, kept when no rule below applies.
		newChar.Value = UnsignedByte.valueOf(theChar);
		// A no-connect character is shifted by 0x20 when its connection state differs from the previous one

		boolean charIsSeyameU, charIsSeyameB;

		if (noConnect) {
			charIsSeyameU = (char)(UnsignedByte.valueOf(theChar).byteValue() & 0xff) == (char)140;
			charIsSeyameB = (char)(UnsignedByte.valueOf(theChar).byteValue() & 0xff) == (char)160;
			// The values 140 and 160 always pass through unchanged, whatever the previous state
			// was.
			if (!charIsSeyameU && !charIsSeyameB) {
				// theChar is a signed byte, so this range holds exactly for 97..122, the ASCII
				// letters 'a' to 'z'. For example, 'a' gives 97 - 128 = -31 and 'z' gives 122 -
				// 128 = -6.
				charIsSeyameU = theChar - 128 >= -31 && theChar - 128 <= -6;
				if (!charIsSeyameU)
					charIsSeyameU = Remobjects.Elements.System.__Global.op_Equality(Character.toString((char)(UnsignedByte.valueOf(theChar).byteValue() & 0xff)), '\u00b6');
				// Shifting happens only when this character's form differs from the previous one.
				// For example, 'a' (0x61) after a connecting character becomes 0x41 'A', and 'A'
				// after a no-connect character becomes 'a'. 0xB6 is never lowered and 0xEB is
				// never raised.
				if (charIsSeyameU != wasNoConnect) {
					if (charIsSeyameU) {
						if (!Remobjects.Elements.System.__Global.op_Equality(Character.toString((char)(UnsignedByte.valueOf(theChar).byteValue() & 0xff)), '\u00b6'))
							newChar.Value = UnsignedByte.valueOf((byte)p001Global.__Global.chrByte((short)((theChar & 0xff) - 0x20)));
					}
					else if (!Remobjects.Elements.System.__Global.op_Equality(Character.toString((char)(UnsignedByte.valueOf(theChar).byteValue() & 0xff)), '\u00eb'))
						newChar.Value = UnsignedByte.valueOf((byte)p001Global.__Global.chrByte((short)((theChar & 0xff) + 0x20)));
				}
			}
		}
		else {
			// The input is first reduced to its lowercase letter, so both tables below can be
			// keyed by lowercase only.
			VarParameter<UnsignedByte> temp = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar));
			__Global.ReduceSyriacConsonant(temp);
			final byte theChar1 = temp.Value.byteValue();
			// For the last character, the reduced letter is used when the previous one was
			// no-connect. Otherwise the letter is lowered by 0x20, for example 'b' (0x62) becomes
			// 0x42 'B'.
			if (isLastChar) {
				if (wasNoConnect)
					newChar.Value = UnsignedByte.valueOf(theChar1);
				else
					newChar.Value = UnsignedByte.valueOf((byte)p001Global.__Global.chrByte((short)((theChar1 & 0xff) - 0x20)));
			}
			else {
				// Each value here is the first high-byte alternative that ReduceSyriacConsonant
				// folds back to the same letter. For example, 'b' maps to 186 (0xBA). The other
				// table uses the second alternative, for example 'b' maps to 245 (0xF5). A letter
				// with no case keeps the unreduced input set at the start.
				if (wasNoConnect) {
					switch ((char)theChar1)
					{
						case 'q':
							newChar.Value = UnsignedByte.valueOf((byte)207);
							break;
						case 'u':
							newChar.Value = UnsignedByte.valueOf((byte)255);
							break;
						case 'g':
							newChar.Value = UnsignedByte.valueOf((byte)169);
							break;
						case 'v':
							newChar.Value = UnsignedByte.valueOf((byte)195);
							break;
						case 'k':
							newChar.Value = UnsignedByte.valueOf((byte)251);
							break;
						case 'l':
							newChar.Value = UnsignedByte.valueOf((byte)194);
							break;
						case 'p':
							newChar.Value = UnsignedByte.valueOf((byte)185);
							break;
						case 's':
							newChar.Value = UnsignedByte.valueOf((byte)167);
							break;
						case 'o':
							newChar.Value = UnsignedByte.valueOf((byte)191);
							break;
						case 'n':
							newChar.Value = UnsignedByte.valueOf((byte)250);
							break;
						case 'b':
							newChar.Value = UnsignedByte.valueOf((byte)186);
							break;
						case 'i':
							newChar.Value = UnsignedByte.valueOf((byte)238);
							break;
						case 'f':
							newChar.Value = UnsignedByte.valueOf((byte)196);
							break;
						case 'e':
							newChar.Value = UnsignedByte.valueOf((byte)227);
							break;
						case 'm':
							newChar.Value = UnsignedByte.valueOf((byte)181);
							break;
						case 'j':
							newChar.Value = UnsignedByte.valueOf((byte)198);
							break;
						case 'c':
							newChar.Value = UnsignedByte.valueOf((byte)141);
							break;
						case 'y':
							newChar.Value = UnsignedByte.valueOf((byte)180);
							break;
					}
				}
				else {
					switch ((char)theChar1)
					{
						case 'q':
							newChar.Value = UnsignedByte.valueOf((byte)206);
							break;
						case 'u':
							newChar.Value = UnsignedByte.valueOf((byte)172);
							break;
						case 'g':
							newChar.Value = UnsignedByte.valueOf((byte)253);
							break;
						case 'v':
							newChar.Value = UnsignedByte.valueOf((byte)215);
							break;
						case 'k':
							newChar.Value = UnsignedByte.valueOf((byte)228);
							break;
						case 'l':
							newChar.Value = UnsignedByte.valueOf((byte)241);
							break;
						case 'p':
							newChar.Value = UnsignedByte.valueOf((byte)184);
							break;
						case 's':
							newChar.Value = UnsignedByte.valueOf((byte)234);
							break;
						case 'o':
							newChar.Value = UnsignedByte.valueOf((byte)175);
							break;
						case 'n':
							newChar.Value = UnsignedByte.valueOf((byte)247);
							break;
						case 'b':
							newChar.Value = UnsignedByte.valueOf((byte)245);
							break;
						case 'i':
							newChar.Value = UnsignedByte.valueOf((byte)246);
							break;
						case 'f':
							newChar.Value = UnsignedByte.valueOf((byte)236);
							break;
						case 'e':
							newChar.Value = UnsignedByte.valueOf((byte)171);
							break;
						case 'm':
							newChar.Value = UnsignedByte.valueOf((byte)229);
							break;
						case 'j':
							newChar.Value = UnsignedByte.valueOf((byte)239);
							break;
						case 'c':
							newChar.Value = UnsignedByte.valueOf((byte)130);
							break;
						case 'y':
							newChar.Value = UnsignedByte.valueOf((byte)231);
							break;
					}
				}
			}
		}
	}
}
