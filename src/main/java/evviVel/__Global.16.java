package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

// This file shows part of the __Global class. This part maps Arabic character codes to Unicode
// values and tests whether a Hebrew byte is a cantillation mark.
public class __Global {

    // Maps an Arabic byte or punctuation mark to its corresponding Unicode
    // value.
    public static void ArabicCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> charIndex, TCharArray chars, int lastIndex, @ValueTypeParameter VarParameter<Integer> unicodeValue, @ValueTypeParameter VarParameter<Integer> unicodeValue2) {
        // Both outputs start at zero, and zero in unicodeValue means the byte has no mapping.
        // unicodeValue2 stays zero except for the one byte that expands to two code points.
        unicodeValue.Value = unicodeValue2.Value = 0;

        char ch = (char)(UnsignedByte.valueOf((byte)chars.CharAtIndex(charIndex.Value.intValue())).byteValue() & 255);
        switch (ch) {
            case '#':
                unicodeValue.Value = 1569;
                break;

            // Standing alone, '$' maps here, but after a waw it is absorbed into 1572. Likewise
            // '%' maps to 1621 alone but to 1573 after an alef.
            case '$':
                unicodeValue.Value = 1620;
                break;

            case '%':
                unicodeValue.Value = 1621;
                break;

            case 'A': // Fall through
            case 'a': // Fall through
            case '\u00a2': // Fall through
            case '\u00aa':
                // An alef followed by a mark byte combines with it, and the mark byte is consumed.
                if (charIndex.Value.intValue() < lastIndex - 1) {
                    switch ((char)(UnsignedByte.valueOf((byte)chars.CharAtIndex(charIndex.Value.intValue() + 1)).byteValue() & 255)) {
                        case '\u00cc':
                            unicodeValue.Value = 1570;
                            break;

                        case '\u00dd':
                            unicodeValue.Value = 1571;
                            break;

                        case '%':
                            unicodeValue.Value = 1573;
                            break;

                        case '\u00cd':
                            unicodeValue.Value = 1649;
                            break;
                    }
                }

                // A nonzero value here means a mark byte combined with the alef. charIndex is then
                // moved onto that mark byte so the caller does not convert it again as a separate
                // character.
                if (unicodeValue.Value.intValue() == 0) {
                    unicodeValue.Value = 1575;
                } else {
                    charIndex.Value = charIndex.Value.intValue() + 1;
                }
                break;

            case 'W': // Fall through
            case 'w':
                // A waw followed by '$' combines with it, and the '$' is consumed.
                if (charIndex.Value.intValue() < lastIndex - 1
                        && (char)(UnsignedByte.valueOf((byte)chars.CharAtIndex(charIndex.Value.intValue() + 1)).byteValue() & 255) == '$') {
                    unicodeValue.Value = 1572;
                }

                // As with alef, a combined result moves charIndex onto the consumed '$'. Otherwise
                // the plain waw value is used and charIndex is unchanged.
                if (unicodeValue.Value.intValue() == 0) {
                    unicodeValue.Value = 1608;
                } else {
                    charIndex.Value = charIndex.Value.intValue() + 1;
                }
                break;

            case 'B': // Fall through
            case 'b': // Fall through
            case '\u00ba': // Fall through
            case '\u00f5':
                unicodeValue.Value = 1576;
                break;

            case 'C': // Fall through
            case 'c': // Fall through
            case '\u0082': // Fall through
            case '\u008d':
                unicodeValue.Value = 1587;
                break;

            case 'D': // Fall through
            case 'd':
                unicodeValue.Value = 1583;
                break;

            case 'E': // Fall through
            case 'e': // Fall through
            case '\u008e': // Fall through
            case '\u00ab':
                unicodeValue.Value = 1594;
                break;

            case 'F': // Fall through
            case 'f': // Fall through
            case '\u00c4': // Fall through
            case '\u00ec':
                unicodeValue.Value = 1591;
                break;

            case 'G': // Fall through
            case 'g': // Fall through
            case '\u00a9': // Fall through
            case '\u00fd':
                unicodeValue.Value = 1580;
                break;

            case 'H': // Fall through
            case 'h': // Fall through
            case '\u00ee': // Fall through
            case '\u00fa':
                unicodeValue.Value = 1607;
                break;

            case 'I': // Fall through
            case 'i': // Fall through
            case '\u0094': // Fall through
            case '\u00f6':
                unicodeValue.Value = 1590;
                break;

            case 'J': // Fall through
            case 'j': // Fall through
            case '\u00c6': // Fall through
            case '\u00ef':
                unicodeValue.Value = 1581;
                break;

            case 'K': // Fall through
            case 'k': // Fall through
            case '\u00f3': // Fall through
            case '\u00fb':
                unicodeValue.Value = 1603;
                break;

            case 'L': // Fall through
            case 'l': // Fall through
            case '\u00a3': // Fall through
            case '\u00c1': // Fall through
            case '\u00c2': // Fall through
            case '\u00f1':
                unicodeValue.Value = 1604;
                break;

            case 'M': // Fall through
            case 'm': // Fall through
            case '\u00b5': // Fall through
            case '\u00e5':
                unicodeValue.Value = 1605;
                break;

            case 'N': // Fall through
            case 'n': // Fall through
            case '\u0096': // Fall through
            case '\u00f7':
                unicodeValue.Value = 1606;
                break;

            case 'O': // Fall through
            case 'o': // Fall through
            case '\u00af': // Fall through
            case '\u00bf':
                unicodeValue.Value = 1593;
                break;

            case 'P': // Fall through
            case 'p': // Fall through
            case '\u00b8': // Fall through
            case '\u00b9':
                unicodeValue.Value = 1601;
                break;

            case 'Q': // Fall through
            case 'q': // Fall through
            case '\u00ce': // Fall through
            case '\u00cf':
                unicodeValue.Value = 1602;
                break;

            case 'R': // Fall through
            case 'r':
                unicodeValue.Value = 1585;
                break;

            case 'S': // Fall through
            case 's': // Fall through
            case '\u00a7': // Fall through
            case '\u00ea':
                unicodeValue.Value = 1589;
                break;

            case 'T': // Fall through
            case 't': // Fall through
            case '\u00a0': // Fall through
            case '\u00ff':
                unicodeValue.Value = 1578;
                break;

            case 'U': // Fall through
            case 'u': // Fall through
            case '\u009f': // Fall through
            case '\u00ac':
                unicodeValue.Value = 1592;
                break;

            case 'V': // Fall through
            case 'v': // Fall through
            case '\u00c3': // Fall through
            case '\u00d7':
                unicodeValue.Value = 1588;
                break;

            case 'X': // Fall through
            case 'x': // Fall through
            case '\u00c5': // Fall through
            case '\u00fe':
                unicodeValue.Value = 1582;
                break;

            case 'Y': // Fall through
            case 'y': // Fall through
            case '\u00b4': // Fall through
            case '\u00e7':
                unicodeValue.Value = 1610;
                break;

            case 'Z': // Fall through
            case 'z':
                unicodeValue.Value = 1586;
                break;

            case '\\': // Fall through
            case '|': // Fall through
            case '\u00c7': // Fall through
            case '\u00c8':
                unicodeValue.Value = 1574;
                break;

            case '\u0080': // Fall through
            case '\u008a': // Fall through
            case '\u00e8':
                unicodeValue.Value = 1611;
                break;

            case '\u0081': // Fall through
            case '\u008c':
                unicodeValue.Value = 1609;
                break;

            case '\u0084': // Fall through
            case '\u0092': // Fall through
            case '\u0093': // Fall through
            case '\u009b': // Fall through
            case '\u00e6':
                unicodeValue.Value = 1616;
                break;

            case '\u0085': // Fall through
            case '\u0086': // Fall through
            case '\u009a':
                unicodeValue.Value = 1612;
                break;

            case '\u0087': // Fall through
            case '\u0088': // Fall through
            case '\u0089':
                unicodeValue.Value = 1614;
                break;

            case '\u008b': // Fall through
            case '\u0095': // Fall through
            case '\u00d8': // Fall through
            case '\u00d9':
                unicodeValue.Value = 1613;
                break;

            case '\u008f': // Fall through
            case '\u0090': // Fall through
            case '\u0091':
                unicodeValue.Value = 1618;
                break;

            case '\u0097': // Fall through
            case '\u0098': // Fall through
            case '\u0099':
                unicodeValue.Value = 1615;
                break;

            case '\u009c': // Fall through
            case '\u009d': // Fall through
            case '\u009e':
                unicodeValue.Value = 1617;
                break;

            case '\u00a8': // Fall through
            case '\u00bd': // Fall through
            case '\u00e4': // Fall through
            case '\u00fc':
                unicodeValue.Value = 1579;
                break;

            case '\u00b6': // Fall through
            case '\u00eb':
                unicodeValue.Value = 1584;
                break;

            case '\u00b7': // Fall through
            case '\u00e3':
                unicodeValue.Value = 1577;
                break;

            case '\u00cc':
                unicodeValue.Value = 1619;
                break;

            case '\u00cd': // Fall through
            case '\u00dd':
                unicodeValue.Value = 1620;
                break;

            case '\u00d0':
                unicodeValue.Value = 1600;
                break;

            case '\u00da':
                unicodeValue.Value = 1648;
                break;

            // This is the only case that sets unicodeValue2. Callers must emit it after
            // unicodeValue whenever it is nonzero.
            case '\u00dc':
                unicodeValue.Value = 1648;
                unicodeValue2.Value = 1617;
                break;

            case ',':
                unicodeValue.Value = 1548;
                break;

            case ';':
                unicodeValue.Value = 1563;
                break;

            case '?':
                unicodeValue.Value = 1567;
                break;

            default:
                // Digits map to Arabic-Indic digits; other bytes up to 128 map to themselves.
                if (ch >= '0' && ch <= '9') {
                    // The digit's offset from '0' is added to the base 1632. For example, '5' (53)
                    // gives 1632 + 5 = 1637.
                    unicodeValue.Value = 1632 + ch - 48;
                    break;
                }

                // Byte 0, and any byte from 129 to 255 without a case above, leaves unicodeValue
                // at 0. Bytes 1 to 128 without a case keep their own value.
                if (ch <= 128 && ch > 0) {
                    unicodeValue.Value = (int)ch;
                }
                break;
        }
    }

    // Returns True if Hebrew char is a cantillation mark
    public static boolean IsHebrewCantillation(byte theChar) {
        // The Java byte is signed, so the mask gives 0..255. Without it, the tests against values
        // above 127 could never be true.
        char testChar = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255);
        
        // This is a plain set-membership test, split into groups that run only while no match has
        // been found. The grouping and order do not change the result, so a new value can be added
        // to any group.
        boolean result = (testChar == 208
                || testChar == 126
                || testChar == 219
                || testChar == 220
                || testChar == 225
                || testChar == 209);
        if(!result) {result = (testChar == 163
                || testChar == 149
                || testChar == 207
                || testChar == 183
                || testChar == 206
                || testChar == 223);
        }
                
        if(!result) {result = (testChar == 226
                || testChar == 66
                || testChar == 245
                || testChar == 81
                || testChar == 90);
        }
                
        if(!result) {result = (testChar == 37
                || testChar == 253
                || testChar == 222
                || testChar == 72
                || testChar == 161
                || testChar == 184);
        }
                
        if(!result) {result = (testChar == 87
                || testChar == 254
                || testChar == 218
                || testChar == 252
                || testChar == 36
                || testChar == 89);
        }

        if(!result) {result = (testChar == 35
                || testChar == 71
                || testChar == 227
                || testChar == 130
                || testChar == 38
                || testChar == 238);
        }
                
        if(!result) {result = (testChar == 224
                || testChar == 241
                || testChar == 221
                || testChar == 231);
        }

        if(!result) {result = (testChar == 136
                || testChar == 143
                || testChar == 147
                || testChar == 164
                || testChar == 153
                || testChar == 158);
        }

        if(!result) {result = (testChar == 166
                || testChar == 150
                || testChar == 155
                || testChar == 165
                || testChar == 139
                || testChar == 204);
        }

        if(!result) {result = (testChar == 170
                || testChar == 138
                || testChar == 145
                || testChar == 176
                || testChar == 137
                || testChar == 144);
        }

        if(!result) {result = (testChar == 96
                || testChar == 135
                || testChar == 146
                || testChar == 162
                || testChar == 154
                || testChar == 216);
        }

        if(!result) {result = (testChar == 193
                || testChar == 151
                || testChar == 156
                || testChar == 188
                || testChar == 169
                || testChar == 250);
        }

        if(!result) {result = (testChar == 187
                || testChar == 194
                || testChar == 181);
        }

        // Any byte not listed in one of the groups is reported as not being a cantillation mark.
        return result;
    }
}
