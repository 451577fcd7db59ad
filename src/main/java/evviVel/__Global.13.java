package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

/**
 * Byte-to-code-point helpers for single-byte Syriac text. Every byte is read as unsigned (0 to
 * 255) before any comparison, which is why the tables list values above 127 directly.
 */
public class __Global {
    /**
     * Maps the byte at chars[charIndex] to one code point, returned in decimal through unicodeVal.
     * The letter results from 1792 to 1864 are U+0700 to U+0748. charIndex is only read here and
     * is never moved.
     */
    public static void SyriacCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> charIndex, TCharArray chars, int lastChar, @ValueTypeParameter VarParameter<Integer> unicodeVal, @ValueTypeParameter VarParameter<Integer> unicodeVal2) {
        // Every path below assigns unicodeVal again, so this 0 only remains for byte 0, which
        // falls through to its own value.
        unicodeVal.Value = 0;
        byte theChar = chars.CharAtIndex(charIndex.Value.intValue());
        // Java bytes are signed, so masking with 0xff is what lets the cases from 128 up match.
        // For example, byte -126 becomes 130, which gives 1812, the same as 'C'.
        char c = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);
        // Upper and lower case ASCII letters share one result, and several high bytes alias a
        // letter; for example, 169 and 253 give 1811 like 'g'. Java requires case labels to be
        // distinct, so each byte can be listed only once in this switch.
        switch (c) {
            case 65:
            case 97:
                unicodeVal.Value = 1808;
                break;
            case 66:
            case 98:
                unicodeVal.Value = 1810;
                break;
            case 67:
            case 99:
            case 130:
            case 141:
                unicodeVal.Value = 1812;
                break;
            case 68:
            case 100:
                unicodeVal.Value = 1813;
                break;
            case 69:
            case 101:
                unicodeVal.Value = 1828;
                break;
            case 70:
            case 102:
                unicodeVal.Value = 1819;
                break;
            case 71:
            case 103:
                unicodeVal.Value = 1811;
                break;
            case 72:
            case 104:
                unicodeVal.Value = 1815;
                break;
            case 73:
            case 105:
                unicodeVal.Value = 1831;
                break;
            case 74:
            case 106:
                unicodeVal.Value = 1818;
                break;
            case 75:
            case 107:
                unicodeVal.Value = 1823;
                break;
            case 76:
            case 108:
                unicodeVal.Value = 1824;
                break;
            case 77:
            case 109:
                unicodeVal.Value = 1825;
                break;
            case 78:
            case 110:
                unicodeVal.Value = 1826;
                break;
            case 79:
            case 111:
                unicodeVal.Value = 1829;
                break;
            case 80:
            case 112:
                unicodeVal.Value = 1830;
                break;
            case 81:
            case 113:
                unicodeVal.Value = 1833;
                break;
            case 82:
            case 114:
                unicodeVal.Value = 1834;
                break;
            case 83:
            case 115:
                unicodeVal.Value = 1827;
                break;
            case 84:
            case 116:
                unicodeVal.Value = 1836;
                break;
            case 85:
            case 117:
                unicodeVal.Value = 1820;
                break;
            case 86:
            case 118:
                unicodeVal.Value = 1835;
                break;
            case 87:
            case 119:
                unicodeVal.Value = 1816;
                break;
            case 88:
            case 120:
                unicodeVal.Value = 1832;
                break;
            case 89:
            case 121:
                unicodeVal.Value = 1821;
                break;
            case 90:
            case 122:
                unicodeVal.Value = 1817;
                break;
            case 91:
                // Square brackets and braces come back as their partner: '[' (91) gives 93, which
                // is ']', and '{' gives '}'. Parentheses are swapped the same way in the default
                // branch.
                unicodeVal.Value = 93;
                break;
            case 92:
                unicodeVal.Value = 1858;
                break;
            case 93:
                unicodeVal.Value = 91;
                break;
            case 123:
                unicodeVal.Value = 125;
                break;
            case 125:
                unicodeVal.Value = 123;
                break;
            case 128:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
                // Six different bytes all fold to 1840, and the 1843, 1846, 1850 and 1853 groups
                // work the same way. The input byte therefore cannot be recovered from the result.
                unicodeVal.Value = 1840;
                break;
            case 132:
            case 146:
            case 147:
            case 148:
            case 149:
                unicodeVal.Value = 1850;
                break;
            case 133:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
                unicodeVal.Value = 1843;
                break;
            case 134:
            case 156:
            case 157:
            case 158:
            case 159:
                unicodeVal.Value = 1853;
                break;
            case 140:
                unicodeVal.Value = 1809;
                break;
            case 142:
            case 143:
            case 144:
            case 145:
            case 150:
                unicodeVal.Value = 1846;
                break;
            case 160:
                // Byte 160 becomes 1822, while byte 202 becomes 160. So a 160 in the result never
                // comes from input byte 160.
                unicodeVal.Value = 1822;
                break;
            case 169:
                unicodeVal.Value = 1811;
                break;
            case 170:
                unicodeVal.Value = 1864;
                break;
            case 171:
                unicodeVal.Value = 1828;
                break;
            case 172:
                unicodeVal.Value = 1820;
                break;
            case 175:
            case 191:
                unicodeVal.Value = 1829;
                break;
            case 178:
                unicodeVal.Value = 1794;
                break;
            case 179:
                unicodeVal.Value = 1793;
                break;
            case 180:
                unicodeVal.Value = 1821;
                break;
            case 181:
                unicodeVal.Value = 1825;
                break;
            case 182:
                unicodeVal.Value = 1814;
                break;
            case 184:
            case 185:
                unicodeVal.Value = 1830;
                break;
            case 186:
                unicodeVal.Value = 1810;
                break;
            case 193:
                unicodeVal.Value = 1863;
                break;
            case 194:
                unicodeVal.Value = 1824;
                break;
            case 195:
                unicodeVal.Value = 1835;
                break;
            case 196:
                unicodeVal.Value = 1819;
                break;
            case 198:
                unicodeVal.Value = 1818;
                break;
            case 199:
            case 200:
                unicodeVal.Value = 1858;
                break;
            case 201:
                unicodeVal.Value = 1857;
                break;
            case 202:
                unicodeVal.Value = 160;
                break;
            case 204:
                unicodeVal.Value = 1853;
                break;
            case 206:
            case 207:
                unicodeVal.Value = 1833;
                break;
            case 227:
                unicodeVal.Value = 1828;
                break;
            case 228:
            case 251:
                unicodeVal.Value = 1823;
                break;
            case 229:
                unicodeVal.Value = 1825;
                break;
            case 231:
                unicodeVal.Value = 1821;
                break;
            case 232:
                unicodeVal.Value = 1846;
                break;
            case 234:
                unicodeVal.Value = 1827;
                break;
            case 235:
                unicodeVal.Value = 1814;
                break;
            case 236:
                unicodeVal.Value = 1819;
                break;
            case 238:
            case 246:
                unicodeVal.Value = 1831;
                break;
            case 239:
                unicodeVal.Value = 1818;
                break;
            case 241:
                unicodeVal.Value = 1824;
                break;
            case 242:
                unicodeVal.Value = 1857;
                break;
            case 245:
                unicodeVal.Value = 1810;
                break;
            case 247:
            case 250:
                unicodeVal.Value = 1826;
                break;
            case 253:
                unicodeVal.Value = 1811;
                break;
            case 255:
                unicodeVal.Value = 1820;
                break;
            // Only bytes with no case label reach this branch. Of the tests below, the ones that
            // can still match are 35, 36, 40, 41, 58, 59, 167, 215 and 217. For example, 167 gives
            // 1827 like 's', and 215 gives 1835 like 'v'.
            default:
                if (c == 'a' || c == 'A') {
                    unicodeVal.Value = 1808;
                } else if (c == '\u008c') {
                    unicodeVal.Value = 1809;
                } else if (c == 'b' || c == 'B' || c == '\u00ba' || c == '\u00f5') {
                    unicodeVal.Value = 1810;
                } else if (c == 'g' || c == 'G' || c == '\u00a9' || c == '\u00fd') {
                    unicodeVal.Value = 1811;
                } else if (c == 'c' || c == 'C' || c == '\u008d' || c == '\u0082') {
                    unicodeVal.Value = 1812;
                } else if (c == 'd' || c == 'D') {
                    unicodeVal.Value = 1813;
                } else if (c == '\u00b6' || c == '\u00eb') {
                    unicodeVal.Value = 1814;
                } else if (c == 'h' || c == 'H') {
                    unicodeVal.Value = 1815;
                } else if (c == 'w' || c == 'W') {
                    unicodeVal.Value = 1816;
                } else if (c == 'z' || c == 'Z') {
                    unicodeVal.Value = 1817;
                } else if (c == 'j' || c == 'J' || c == '\u00c6' || c == '\u00ef') {
                    unicodeVal.Value = 1818;
                } else if (c == 'f' || c == 'F' || c == '\u00c4' || c == '\u00ec') {
                    unicodeVal.Value = 1819;
                } else if (c == 'u' || c == 'U' || c == '\u00ff' || c == '\u00ac') {
                    unicodeVal.Value = 1820;
                } else if (c == 'y' || c == 'Y' || c == '\u00b4' || c == '\u00e7') {
                    unicodeVal.Value = 1821;
                } else if (c == '\u00a0') {
                    unicodeVal.Value = 1822;
                } else if (c == 'k' || c == 'K' || c == '\u00fb' || c == '\u00e4') {
                    unicodeVal.Value = 1823;
                } else if (c == 'l' || c == 'L' || c == '\u00c2' || c == '\u00f1') {
                    unicodeVal.Value = 1824;
                } else if (c == 'm' || c == 'M' || c == '\u00b5' || c == '\u00e5') {
                    unicodeVal.Value = 1825;
                } else if (c == 'n' || c == 'N' || c == '\u00fa' || c == '\u00f7') {
                    unicodeVal.Value = 1826;
                } else if (c == 's' || c == 'S' || c == '\u00a7' || c == '\u00ea') {
                    unicodeVal.Value = 1827;
                } else if (c == 'e' || c == 'E' || c == '\u00e3' || c == '\u00ab') {
                    unicodeVal.Value = 1828;
                } else if (c == 'o' || c == 'O' || c == '\u00bf' || c == '\u00af') {
                    unicodeVal.Value = 1829;
                } else if (c == 'p' || c == 'P' || c == '\u00b9' || c == '\u00b8') {
                    unicodeVal.Value = 1830;
                } else if (c == 'i' || c == 'I' || c == '\u00ee' || c == '\u00f6') {
                    unicodeVal.Value = 1831;
                } else if (c == 'x' || c == 'X') {
                    unicodeVal.Value = 1832;
                } else if (c == 'q' || c == 'Q' || c == '\u00cf' || c == '\u00ce') {
                    unicodeVal.Value = 1833;
                } else if (c == 'r' || c == 'R') {
                    unicodeVal.Value = 1834;
                } else if (c == 'v' || c == 'V' || c == '\u00c3' || c == '\u00d7') {
                    unicodeVal.Value = 1835;
                } else if (c == 't' || c == 'T') {
                    unicodeVal.Value = 1836;
                } else if (c == '\u0089' || c == '\u0087' || c == '\u008a' || c == '\u008b'
                        || c == '\u0088' || c == '\u0080') {
                    unicodeVal.Value = 1840;
                } else if (c == '\u0099' || c == '\u0097' || c == '\u009a' || c == '\u009b'
                        || c == '\u0098' || c == '\u0085') {
                    unicodeVal.Value = 1843;
                } else if (c == '\u0090' || c == '\u008e' || c == '\u0091' || c == '\u0096'
                        || c == '\u008f' || c == '\u00e8') {
                    unicodeVal.Value = 1846;
                } else if (c == '\u0094' || c == '\u0092' || c == '\u0095' || c == '\u0084'
                        || c == '\u0093' || c == '\u00d9') {
                    unicodeVal.Value = 1850;
                } else if (c == '\u009e' || c == '\u009c' || c == '\u009f' || c == '\u00cc'
                        || c == '\u009d' || c == '\u0086') {
                    unicodeVal.Value = 1853;
                } else if (c == '\u00c9' || c == ';' || c == '\u00f2') {
                    unicodeVal.Value = 1857;
                } else if (c == '\u00c7' || c == '\\' || c == '\u00c8') {
                    unicodeVal.Value = 1858;
                } else if (c == '\u00c1') {
                    unicodeVal.Value = 1863;
                } else if (c == '\u00aa') {
                    unicodeVal.Value = 1864;
                } else if (c == '$' || c == '#') {
                    // '#' and '$' both give 776, which is U+0308 and lies outside the U+0700 range
                    // the other letters use. IsArabicDiacritic also counts '$' as a mark.
                    unicodeVal.Value = 776;
                } else if (c == ':') {
                    unicodeVal.Value = 1792;
                } else if (c == '\u00b3') {
                    unicodeVal.Value = 1793;
                } else if (c == '\u00b2') {
                    unicodeVal.Value = 1794;
                } else if (c == '[') {
                    unicodeVal.Value = 93;
                } else if (c == ']') {
                    unicodeVal.Value = 91;
                } else if (c == '(') {
                    unicodeVal.Value = 41;
                } else if (c == ')') {
                    unicodeVal.Value = 40;
                } else if (c == '{') {
                    unicodeVal.Value = 125;
                } else if (c == '}') {
                    unicodeVal.Value = 123;
                } else if (c == '\u00ca') {
                    unicodeVal.Value = 160;
                } else if (theChar - 128 >= -80 || theChar - 128 <= -71) {
                    // anything else keeps its own byte value
                    unicodeVal.Value = theChar & 0xff;
                }
                // The test just above holds for every signed byte, because each value is either at
                // least 48 or at most 57. So every byte not matched earlier keeps its unsigned
                // value: byte -32 gives 224, and '5' gives 53.
                break;
        }
    }
    
    /**
     * Returns true when the byte, read unsigned, is one of 35 fixed values, and false for every
     * other byte. For example, byte -128 reads as 128 and returns true, while 'a' returns false.
     */
    public static boolean IsArabicDiacritic(byte theChar) {
        // Many of these bytes also fall into the 1840 to 1853 groups of SyriacCharToUnicodeValue;
        // for instance, 128 and 135 to 139 all give 1840 there. The two tables are kept apart, so
        // an edit to one does not carry over to the other.
        boolean isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '$'
        || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 221
        || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '%'
        || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 205
        ;
        // Each later group runs only while the result is still false, so the whole chain is one OR
        // over all listed values. Reordering or regrouping the tests does not change the answer.
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 204
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 208
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u008a'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0080'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 232
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u009a'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0085'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0086'
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0095'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u00d9'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 216
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u008b'
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0089'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0087'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0088'
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0099'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0097'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0098'
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 230
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0092'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0093'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u009b'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0084'
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u009e'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u009c'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u009d'
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0090'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0091'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u008f'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 218
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 220
            ;
        }

        return isArabicDiacritic;
    }
}
