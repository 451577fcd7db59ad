package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

/**
 * Groups byte codes that stand for the same base letter and maps lone accented codes to plain
 * lowercase letters.
 */
public class __Global {
	/**
	 * Writes into theChars every code in the same group as aChar, or aChar alone when it belongs
	 * to no group.
	 */
	public static void GetAllSyriacDiacritics(byte aChar, VarParameter<String> theChars) {
		// Masking with 0xff turns a negative byte into 128 to 255, so -124 becomes 132 and matches
		// the cases below.
		char code = (char) (UnsignedByte.valueOf((byte) aChar).byteValue() & 0xff);
		// Each member of a group yields the same string in the same order, so 146 and 148 both
		// return the six-code set shown.
		switch (code) {
			case 132:
			case 146:
			case 147:
			case 148:
			case 149:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0094", "\u0092", "\u0095", "\u0084", "\u0093", "\u00d9"});
				break;
			case 133:
			case 151:
			case 152:
			case 153:
			case 154:
			case 155:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0099", "\u0097", "\u009a", "\u009b", "\u0098", "\u0085"});
				break;
			case 134:
			case 156:
			case 157:
			case 158:
			case 159:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u009e", "\u009c", "\u009f", "\u00cc", "\u009d", "\u0086"});
				break;
			case 135:
			case 136:
			case 137:
			case 138:
			case 139:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0089", "\u0087", "\u008a", "\u008b", "\u0088", "\u0080"});
				break;
			case 142:
			case 143:
			case 144:
			case 145:
			case 150:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0090", "\u008e", "\u0091", "\u0096", "\u008f", "\u00e8"});
				break;
			case 199:
			case 200:
				// The backslash is an escaped single character, so this group has three members.
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u00c7", "\\", "\u00c8"});
				break;
			case 201:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u00c9", ";", "\u00f2"});
				break;
			// This code gives the same set as the 134 group because 204 is one of that set's
			// members.
			case 204:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u009e", "\u009c", "\u009f", "\u00cc", "\u009d", "\u0086"});
				break;
			default:
				// Codes listed in the outer switch are answered there. Only codes missing from it,
				// such as 128, 217, 232, ';', '\\', 170, 193, '$' and '#', reach this inner
				// switch.
				switch (code) {
				case '\u0089':
				case '\u0087':
				case '\u008a':
				case '\u008b':
				case '\u0088':
				case '\u0080':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0089", "\u0087", "\u008a", "\u008b", "\u0088", "\u0080"});
					break;
				case '\u0099':
				case '\u0097':
				case '\u009a':
				case '\u009b':
				case '\u0098':
				case '\u0085':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0099", "\u0097", "\u009a", "\u009b", "\u0098", "\u0085"});
					break;
				case '\u0090':
				case '\u008e':
				case '\u0091':
				case '\u0096':
				case '\u008f':
				case '\u00e8':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0090", "\u008e", "\u0091", "\u0096", "\u008f", "\u00e8"});
					break;
				case '\u0094':
				case '\u0092':
				case '\u0095':
				case '\u0084':
				case '\u0093':
				case '\u00d9':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0094", "\u0092", "\u0095", "\u0084", "\u0093", "\u00d9"});
					break;
				case '\u009e':
				case '\u009c':
				case '\u009f':
				case '\u00cc':
				case '\u009d':
				case '\u0086':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u009e", "\u009c", "\u009f", "\u00cc", "\u009d", "\u0086"});
					break;
				case '\u00c9':
				case ';':
				case '\u00f2':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u00c9", ";", "\u00f2"});
					break;
				case '\u00c7':
				case '\\':
				case '\u00c8':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u00c7", "\\", "\u00c8"});
					break;
				case '\u00c1':
				case '\u00aa':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u00c1", "\u00aa"});
					break;
				case '$':
				case '#':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"$", "#"});
					break;
				// A code in no group comes back as a one-character string of itself.
				default:
					theChars.Value = Character.toString((char) (UnsignedByte.valueOf((byte) aChar).byteValue() & 0xff));
					break;
				}
				break;
		}
	}
	
	/**
	 * Uses the same scheme as the Syriac variant, but with different groups and sizes of three to
	 * five members.
	 */
	public static void GetAllArabicDiacritics(byte aChar, VarParameter<String> theChars) {
		char code = (char) (UnsignedByte.valueOf((byte) aChar).byteValue() & 0xff);
		switch (code) {
			case 132:
			case 146:
			case 147:
			case 155:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u00e6", "\u0092", "\u0093", "\u009b", "\u0084"});
				break;
			case 133:
			case 134:
			case 154:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u009a", "\u0085", "\u0086"});
				break;
			case 135:
			case 136:
			case 137:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0089", "\u0087", "\u0088"});
				break;
			case 138:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u008a", "\u0080", "\u00e8"});
				break;
			case 139:
			case 149:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0095", "\u00d9", "\u00d8", "\u008b"});
				break;
			case 143:
			case 144:
			case 145:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0090", "\u0091", "\u008f"});
				break;
			case 151:
			case 152:
			case 153:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0099", "\u0097", "\u0098"});
				break;
			case 156:
			case 157:
			case 158:
				theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u009e", "\u009c", "\u009d"});
				break;
			default:
				// The outer switch handles 132 to 158 by number. This inner switch adds '$', '%',
				// 205, 221 and the rest of each group.
				switch (code) {
				case '$':
				case '\u00dd':
				case '%':
				case '\u00cd':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"$", "\u00dd", "%", "\u00cd"});
					break;
				case '\u008a':
				case '\u0080':
				case '\u00e8':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u008a", "\u0080", "\u00e8"});
					break;
				case '\u009a':
				case '\u0085':
				case '\u0086':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u009a", "\u0085", "\u0086"});
					break;
				case '\u0095':
				case '\u00d9':
				case '\u00d8':
				case '\u008b':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0095", "\u00d9", "\u00d8", "\u008b"});
					break;
				case '\u0089':
				case '\u0087':
				case '\u0088':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0089", "\u0087", "\u0088"});
					break;
				case '\u0099':
				case '\u0097':
				case '\u0098':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0099", "\u0097", "\u0098"});
					break;
				case '\u00e6':
				case '\u0092':
				case '\u0093':
				case '\u009b':
				case '\u0084':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u00e6", "\u0092", "\u0093", "\u009b", "\u0084"});
					break;
				case '\u009e':
				case '\u009c':
				case '\u009d':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u009e", "\u009c", "\u009d"});
					break;
				case '\u0090':
				case '\u0091':
				case '\u008f':
					theChars.Value = TargetTypes.__Global.CONCAT(new String[]{"\u0090", "\u0091", "\u008f"});
					break;
				default:
					theChars.Value = Character.toString((char) (UnsignedByte.valueOf((byte) aChar).byteValue() & 0xff));
					break;
				}
				break;
		}
	}
	
	/**
	 * On return doExchange is false only when the byte was left unchanged.
	 */
	public static void FixDiacriticCharToLowerCase(@ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<Boolean> doExchange) {
		// Set to true first so that every matching case leaves it true. Only the final default
		// clears it.
		doExchange.Value = true;
		// Masking keeps the byte in 0 to 255, so values from 128 up compare as positive numbers.
		char code = (char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff);
		switch (code) {
			case 128:
			case 129:
				// The replacements are plain ASCII lowercase letters, 97 to 121 ('a' to 'y').
				theChar.Value = UnsignedByte.valueOf((byte) 97);
				break;
			case 130:
				theChar.Value = UnsignedByte.valueOf((byte) 99);
				break;
			case 131:
				theChar.Value = UnsignedByte.valueOf((byte) 101);
				break;
			case 132:
				theChar.Value = UnsignedByte.valueOf((byte) 110);
				break;
			case 133:
				theChar.Value = UnsignedByte.valueOf((byte) 111);
				break;
			case 134:
				theChar.Value = UnsignedByte.valueOf((byte) 117);
				break;
			case 135:
			case 136:
			case 137:
			case 138:
			case 139:
			case 140:
				theChar.Value = UnsignedByte.valueOf((byte) 97);
				break;
			case 141:
				theChar.Value = UnsignedByte.valueOf((byte) 99);
				break;
			case 142:
			case 143:
			case 144:
			case 145:
				theChar.Value = UnsignedByte.valueOf((byte) 101);
				break;
			case 146:
			case 147:
			case 148:
			case 149:
				theChar.Value = UnsignedByte.valueOf((byte) 105);
				break;
			case 150:
				theChar.Value = UnsignedByte.valueOf((byte) 110);
				break;
			case 151:
			case 152:
			case 153:
			case 154:
			case 155:
				theChar.Value = UnsignedByte.valueOf((byte) 111);
				break;
			case 156:
			case 157:
			case 158:
			case 159:
				theChar.Value = UnsignedByte.valueOf((byte) 117);
				break;
			case 203:
			case 204:
				theChar.Value = UnsignedByte.valueOf((byte) 97);
				break;
			case 205:
			case 206:
			case 207:
				theChar.Value = UnsignedByte.valueOf((byte) 111);
				break;
			case 229:
			case 231:
				theChar.Value = UnsignedByte.valueOf((byte) 97);
				break;
			case 230:
			case 232:
			case 233:
				theChar.Value = UnsignedByte.valueOf((byte) 101);
				break;
			case 234:
			case 235:
			case 236:
			case 237:
				theChar.Value = UnsignedByte.valueOf((byte) 105);
				break;
			case 238:
			case 239:
			case 241:
				theChar.Value = UnsignedByte.valueOf((byte) 111);
				break;
			case 242:
			case 243:
			case 244:
				theChar.Value = UnsignedByte.valueOf((byte) 117);
				break;
			default:
				// Codes already listed in the outer switch never get here. The only new entries
				// are 167, 174, 175, 190, 191, 216 and 217.
				switch (code) {
					case 135:
					case 136:
					case 137:
					case 138:
					case 139:
					case 140:
					case 190:
						theChar.Value = UnsignedByte.valueOf((byte) 97);
						break;
					case 141:
						theChar.Value = UnsignedByte.valueOf((byte) 99);
						break;
					case 142:
					case 143:
					case 144:
					case 145:
						theChar.Value = UnsignedByte.valueOf((byte) 101);
						break;
					case 146:
					case 147:
					case 148:
					case 149:
						theChar.Value = UnsignedByte.valueOf((byte) 105);
						break;
					case 150:
						theChar.Value = UnsignedByte.valueOf((byte) 110);
						break;
					case 151:
					case 152:
					case 153:
					case 154:
					case 155:
					case 191:
					case 207:
						theChar.Value = UnsignedByte.valueOf((byte) 111);
						break;
					case 156:
					case 157:
					case 158:
					case 159:
						theChar.Value = UnsignedByte.valueOf((byte) 117);
						break;
					case 167:
						theChar.Value = UnsignedByte.valueOf((byte) 115);
						break;
					case 216:
					case 217:
						theChar.Value = UnsignedByte.valueOf((byte) 121);
						break;
					case 128:
					case 129:
					case 203:
					case 204:
					case 174:
					case 229:
					case 231:
						theChar.Value = UnsignedByte.valueOf((byte) 97);
						break;
					case 130:
						theChar.Value = UnsignedByte.valueOf((byte) 99);
						break;
					case 131:
					case 230:
					case 232:
					case 233:
						theChar.Value = UnsignedByte.valueOf((byte) 101);
						break;
					case 234:
					case 235:
					case 236:
					case 237:
						theChar.Value = UnsignedByte.valueOf((byte) 105);
						break;
					case 132:
						theChar.Value = UnsignedByte.valueOf((byte) 110);
						break;
					case 133:
					case 175:
					case 205:
					case 206:
					case 238:
					case 239:
					case 241:
						theChar.Value = UnsignedByte.valueOf((byte) 111);
						break;
					case 134:
					case 242:
					case 243:
					case 244:
						theChar.Value = UnsignedByte.valueOf((byte) 117);
						break;
					// Every other byte, including all below 128, passes through unchanged.
					default:
						doExchange.Value = false;
						break;
				}
				break;
		}
	}
	
	/**
	 * Returns true only for the five ASCII codes listed.
	 */
	static boolean HebrewUnicodeToChar$CharIsShort(byte theChar) {
		// Casting a byte to char sign-extends, so a negative byte turns into a high char that
		// matches no case. Any byte from 128 up therefore gives false.
		char chari = (char)theChar;
		switch (chari) {
			case 103 /* g */:
			case 110 /* n */:
			case 119 /* w */:
			case 121 /* y */:
			case 122 /* z */:
				return true;
			default:
				return false;
		}
	}
	
	/**
	 * Returns true only for 'd', 'q' and 'r'. Negative bytes give false for the same reason as in
	 * the check above.
	 */
	static boolean HebrewUnicodeToChar$CharIsLong(byte theChar) {
		char chari = (char)theChar;
		switch (chari) {
			case 100 /* d */:
			case 113 /* q */:
			case 114 /* r */:
				return true;
			default:
				return false;
		}
	}
}
