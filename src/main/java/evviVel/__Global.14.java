package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

    /**
     * Reports whether a byte counts as a consonant code: any ASCII letter, or one of the extra
     * codes listed below. The byte is read as unsigned, so codes 128-255 are handled too.
     */
    public static boolean IsArabicConsonant(byte theChar) {
        boolean fallback = false;
        // With a signed byte, theChar - 128 lies in -256..-1. The range -31..-6 is exactly 97..122
        // ('a'..'z'). Example: 'a' = 97 gives 97 - 128 = -31.
        boolean isLetter = theChar - 128 >= -31 && theChar - 128 <= -6;
        if (!isLetter) {
            // The range -63..-38 is 65..90 ('A'..'Z'). Since fallback is always false, a byte
            // outside both ranges is still not a letter here.
            isLetter = theChar - 128 >= -63 && theChar - 128 <= -38 ? true : fallback;
        }

        if (!isLetter) {
            // codes outside A-Z and a-z that also count as consonants
            int delta = UnsignedByte.valueOf(theChar).byteValue() & 255;
            // Masking gives delta a range of 0..255, so bytes that are negative as signed values
            // reach these switches. Each switch subtracts a base, so case 0 here is code 140.
            switch (delta - 140) {
                case 0:
                case 1:
                case 2:
                    return true;
            }

            switch (delta - 159) {
                case 0:
                case 1:
                case 3:
                case 4:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 16:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 30:
                case 32:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                    return true;
            }

            switch (delta - 227) {
                case 0:
                case 1:
                case 2:
                case 4:
                case 7:
                case 8:
                case 9:
                case 11:
                case 12:
                case 14:
                case 16:
                case 18:
                case 19:
                case 20:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                    return true;
            }

            // The char labels compare by numeric value against delta. This includes ASCII '#',
            // '\\' and '|', which therefore count as consonant codes too.
            switch (delta) {
                case '#':
                case '\\':
                case '|':
                case '\u00c7':
                case '\u00c8':
                case '\u00b7':
                case '\u00e3':
                case '\u00b6':
                case '\u00eb':
                case '\u00aa':
                case '\u00a2':
                case '\u00c1':
                case '\u00a3':
                case '\u008c':
                case '\u0081':
                case '\u00a8':
                case '\u00e4':
                case '\u00ba':
                case '\u00f5':
                case '\u00a0':
                case '\u00ff':
                case '\u00bd':
                case '\u00fc':
                case '\u00a9':
                case '\u00fd':
                case '\u00c6':
                case '\u00ef':
                case '\u00c5':
                case '\u00fe':
                case '\u008d':
                case '\u0082':
                case '\u00c3':
                case '\u00d7':
                case '\u00a7':
                case '\u00ea':
                case '\u0094':
                case '\u00f6':
                case '\u00c4':
                case '\u00ec':
                case '\u009f':
                case '\u00ac':
                case '\u00bf':
                case '\u00af':
                case '\u008e':
                case '\u00ab':
                case '\u00b9':
                case '\u00b8':
                case '\u00cf':
                case '\u00ce':
                case '\u00fb':
                case '\u00f3':
                case '\u00c2':
                case '\u00f1':
                case '\u00b5':
                case '\u00e5':
                case '\u0096':
                case '\u00f7':
                case '\u00fa':
                case '\u00ee':
                case '\u00b4':
                case '\u00e7':
                    return true;
            }
        }

        // Reaching this point means no extra code matched, so the result is the A-Z/a-z test
        // alone.
        return isLetter;
    }

    /**
     * Rewrites ch in place, and the caller sees the new value through the VarParameter. Bytes that
     * are not consonant codes, lowercase a-z, and any code missing from the table below are left
     * unchanged.
     */
    public static void ExchangeArabicCharacter(@ValueTypeParameter VarParameter<UnsignedByte> ch) {
        if (IsArabicConsonant((byte) (ch.Value.byteValue() & 255))) {
            // map each consonant code to its base letter; other capitals are lowered
            switch (UnsignedByte.valueOf((byte) (ch.Value.byteValue() & 255)).byteValue() & 255) {
                // Each group collapses its codes onto one target byte, and each case returns at
                // once. Capitals listed here, such as 'B' = 66 -> 'b' = 98, follow this table
                // instead of the +32 rule in the default branch.
                case 35:
                case 129:
                case 140:
                case 162:
                case 170:
                    ch.Value = UnsignedByte.valueOf((byte) 97);
                    return;
                case 66:
                case 186:
                case 245:
                    ch.Value = UnsignedByte.valueOf((byte) 98);
                    return;
                case 67:
                case 130:
                case 141:
                    ch.Value = UnsignedByte.valueOf((byte) 99);
                    return;
                case 69:
                case 142:
                case 171:
                    ch.Value = UnsignedByte.valueOf((byte) 101);
                    return;
                case 70:
                case 196:
                case 236:
                    ch.Value = UnsignedByte.valueOf((byte) 102);
                    return;
                case 71:
                case 169:
                case 253:
                    ch.Value = UnsignedByte.valueOf((byte) 103);
                    return;
                case 72:
                case 238:
                case 250:
                    ch.Value = UnsignedByte.valueOf((byte) 104);
                    return;
                case 73:
                case 148:
                case 246:
                    ch.Value = UnsignedByte.valueOf((byte) 105);
                    return;
                case 74:
                case 198:
                case 239:
                    ch.Value = UnsignedByte.valueOf((byte) 106);
                    return;
                case 75:
                case 243:
                case 251:
                    ch.Value = UnsignedByte.valueOf((byte) 107);
                    return;
                case 76:
                case 163:
                case 193:
                case 194:
                case 241:
                    ch.Value = UnsignedByte.valueOf((byte) 108);
                    return;
                case 77:
                case 181:
                case 229:
                    ch.Value = UnsignedByte.valueOf((byte) 109);
                    return;
                case 78:
                case 150:
                case 247:
                    ch.Value = UnsignedByte.valueOf((byte) 110);
                    return;
                case 79:
                case 175:
                case 191:
                    ch.Value = UnsignedByte.valueOf((byte) 111);
                    return;
                case 80:
                case 184:
                case 185:
                    ch.Value = UnsignedByte.valueOf((byte) 112);
                    return;
                case 81:
                case 206:
                case 207:
                    ch.Value = UnsignedByte.valueOf((byte) 113);
                    return;
                case 83:
                case 167:
                case 234:
                    ch.Value = UnsignedByte.valueOf((byte) 115);
                    return;
                case 84:
                case 160:
                case 183:
                case 227:
                case 255:
                    ch.Value = UnsignedByte.valueOf((byte) 116);
                    return;
                case 85:
                case 159:
                case 172:
                    ch.Value = UnsignedByte.valueOf((byte) 117);
                    return;
                case 86:
                case 195:
                case 215:
                    ch.Value = UnsignedByte.valueOf((byte) 118);
                    return;
                case 88:
                case 197:
                case 254:
                    ch.Value = UnsignedByte.valueOf((byte) 120);
                    return;
                case 89:
                case 92:
                case 124:
                case 180:
                case 199:
                case 200:
                case 231:
                    ch.Value = UnsignedByte.valueOf((byte) 121);
                    return;
                // Not every target is a lowercase ASCII letter. This group and code 235 map
                // outside 'a'..'z', so callers cannot assume the result is a letter.
                case 189:
                case 228:
                case 252:
                    ch.Value = UnsignedByte.valueOf((byte) 168);
                    return;
                case 235:
                    ch.Value = UnsignedByte.valueOf((byte) 182);
                    return;
                default:
                    // Only unlisted capitals reach this step, for example 'A', 'D', 'R', 'W' and
                    // 'Z'. Adding 32 moves a capital to its lowercase form, so 'D' = 68 becomes
                    // 100 = 'd'. Extra codes are all listed above, so none of them is shifted
                    // here.
                    if ((ch.Value.byteValue() & 255) - 128 >= -63 && (ch.Value.byteValue() & 255) - 128 <= -38) {
                        ch.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) ((ch.Value.byteValue() & 255) + 32)));
                    }
            }
        }

    }
}
