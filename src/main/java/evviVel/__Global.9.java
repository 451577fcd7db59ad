package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

    // Transliterates one byte of the Sylvanus font into Latin letters: theChar receives the first
    // letter, theChar2 a second letter or 0. Digits stay as they are; any other unmapped byte becomes 0.
    public static void SylvanusToTransliterateChar(@ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar2, byte priorChar, byte nextChar, boolean englishOnly) {

        // This is cleared before the switch so that every case which sets only theChar reports no
        // second letter. A 0 here means a one-letter result.
        theChar2.Value = UnsignedByte.valueOf((byte) 0);

        // The mask turns the signed byte into 0-255. Without it, bytes from 128 up would be
        // negative and none of the cases from 130 on could match.
        switch ((char) (theChar.Value.byteValue() & 0x00FF)) {
            case 9:
                // Cases that only break keep the byte unchanged. Removing one would send that byte
                // to default, which turns everything but a digit into 0. The same holds for the
                // letters kept here: E, O, S, T, e, k, o, p, s and t.
                break;
// tab
            case 13:
                break;
// carriage return
            case 32:
                break;
// space
            case 40:
                break;
// (
            case 41:
                break;
// )
            case 44:
                break;
// ,
            case 45:
                break;
// -
            case 46:
                break;
// .
            case 58:
                // Input ':' becomes ';' and input ';' becomes '?'. Each byte passes the switch
                // once, so the ';' produced here is not remapped to '?' in the same call.
                theChar.Value = UnsignedByte.valueOf((byte) 59);
                break;
// :
            case 59:
                theChar.Value = UnsignedByte.valueOf((byte) 63);
                break;
// ;
            case 65:
                theChar.Value = UnsignedByte.valueOf((byte) 65);
                break;
// A
            case 66:
                theChar.Value = UnsignedByte.valueOf((byte) 66);
                break;
// B
            case 67:
                // Several single letters expand to two. C gives "Ch", F gives "Ph", Q gives "Th"
                // and Y gives "Ps". Lowercase c, f, q and y give "ch", "ph", "th" and "ps".
                theChar.Value = UnsignedByte.valueOf((byte) 67);
                theChar2.Value = UnsignedByte.valueOf((byte) 104);
                break;
// C
            case 68:
                theChar.Value = UnsignedByte.valueOf((byte) 68);
                break;
// D
            case 69:
                break;
// E
            case 70:
                theChar.Value = UnsignedByte.valueOf((byte) 80);
                theChar2.Value = UnsignedByte.valueOf((byte) 104);
                break;
// F
            case 71:
                theChar.Value = UnsignedByte.valueOf((byte) 71);
                break;
// G
            case 72:
                theChar.Value = UnsignedByte.valueOf((byte) 69);
                // With englishOnly the second byte stays 0, so H gives E alone. Otherwise a second
                // byte above 127 follows. W, h and w follow the same rule.
                if (!englishOnly)
                    theChar2.Value = UnsignedByte.valueOf((byte) 206);
                break;
// H
            case 73:
                theChar.Value = UnsignedByte.valueOf((byte) 73);
                break;
// I
            case 74:
                theChar.Value = UnsignedByte.valueOf((byte) 74);
                break;
// J
            case 75:
                theChar.Value = UnsignedByte.valueOf((byte) 75);
                break;
// K
            case 76:
                theChar.Value = UnsignedByte.valueOf((byte) 76);
                break;
// L
            case 77:
                theChar.Value = UnsignedByte.valueOf((byte) 77);
                break;
// M
            case 78:
                theChar.Value = UnsignedByte.valueOf((byte) 78);
                break;
// N
            case 79:
                break;
// O
            case 80:
                theChar.Value = UnsignedByte.valueOf((byte) 80);
                break;
// P
            case 81:
                theChar.Value = UnsignedByte.valueOf((byte) 84);
                theChar2.Value = UnsignedByte.valueOf((byte) 104);
                break;
// Q
            case 82:
                theChar.Value = UnsignedByte.valueOf((byte) 82);
                break;
// R
            case 83:
                break;
// S
            case 84:
                break;
// T
            case 85:
            case 117:
                if (!englishOnly) {
                    // indexOf returns -1 when the char is absent, so "+ 1 == 0" means not in the
                    // list. A negative priorChar or nextChar casts to a char far above ASCII and
                    // is never found. A 0 neighbour byte is not found either, so both count as no
                    // match.
                    if (("iI".indexOf((char) nextChar) + 1) == 0) {
                        if (("aeEhoHoOwWAEH".indexOf((char) priorChar) + 1) == 0) {
                            if ((theChar.Value.byteValue() & 0x00FF) == 117)
                                theChar.Value = UnsignedByte.valueOf((byte) 121);
                            else
                                theChar.Value = UnsignedByte.valueOf((byte) 89);
                        }
                    }
                }
                break;
// U, u
            case 86:
                // The two modes give different pairs. englishOnly yields the ASCII pair "Kh",
                // while full mode yields H followed by a byte above 127. Byte 215 maps the same
                // way. Bytes 118 and 195 do the same in lower case: "kh", or h plus the same
                // second byte.
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 75);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 72);
                    theChar2.Value = UnsignedByte.valueOf((byte) 197);
                }
                break;
// V
            case 87:
                theChar.Value = UnsignedByte.valueOf((byte) 79);
                if (!englishOnly)
                    theChar2.Value = UnsignedByte.valueOf((byte) 206);
                break;
// W
            case 88:
                theChar.Value = UnsignedByte.valueOf((byte) 88);
                break;
// X
            case 89:
                theChar.Value = UnsignedByte.valueOf((byte) 80);
                theChar2.Value = UnsignedByte.valueOf((byte) 115);
                break;
// Y
            case 90:
                theChar.Value = UnsignedByte.valueOf((byte) 90);
                break;
// Z
            case 91:
                break;
// [
            case 93:
                break;
// ]



            case 97:
                theChar.Value = UnsignedByte.valueOf((byte) 97);
                break;
// a
            case 98:
                theChar.Value = UnsignedByte.valueOf((byte) 98);
                break;
// b
            case 99:
                theChar.Value = UnsignedByte.valueOf((byte) 99);
                theChar2.Value = UnsignedByte.valueOf((byte) 104);
                break;
// c
            case 100:
                theChar.Value = UnsignedByte.valueOf((byte) 100);
                break;
// d
            case 101:
                break;
// e
            case 102:
                theChar.Value = UnsignedByte.valueOf((byte) 112);
                theChar2.Value = UnsignedByte.valueOf((byte) 104);
                break;
// f
            case 103:
                theChar.Value = UnsignedByte.valueOf((byte) 103);
                break;
// g
            case 104:
                theChar.Value = UnsignedByte.valueOf((byte) 101);
                if (!englishOnly)
                    theChar2.Value = UnsignedByte.valueOf((byte) 207);
                break;
// h
            case 105:
                theChar.Value = UnsignedByte.valueOf((byte) 105);
                break;
// i
            case 106:
                theChar.Value = UnsignedByte.valueOf((byte) 106);
                break;
// j
            case 107:
                break;
// k
            case 108:
                theChar.Value = UnsignedByte.valueOf((byte) 108);
                break;
// l
            case 109:
                theChar.Value = UnsignedByte.valueOf((byte) 109);
                break;
// m
            case 110:
                theChar.Value = UnsignedByte.valueOf((byte) 110);
                break;
// n
            case 111:
                break;
// o
            case 112:
                break;
// p
            case 113:
                theChar.Value = UnsignedByte.valueOf((byte) 116);
                theChar2.Value = UnsignedByte.valueOf((byte) 104);
                break;
// q
            case 114:
                theChar.Value = UnsignedByte.valueOf((byte) 114);
                break;
// r
            case 115:

                break;
// s
            case 116:
                break;
// t
            case 118:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 107);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 104);
                    theChar2.Value = UnsignedByte.valueOf((byte) 197);
                }
                break;
// v
            case 119:
                theChar.Value = UnsignedByte.valueOf((byte) 111);
                if (!englishOnly)
                    theChar2.Value = UnsignedByte.valueOf((byte) 207);
                break;
// w
            case 120:
                theChar.Value = UnsignedByte.valueOf((byte) 120);
                break;
// x
            case 121:
                theChar.Value = UnsignedByte.valueOf((byte) 112);
                theChar2.Value = UnsignedByte.valueOf((byte) 115);
                break;
// y
            case 122:
                theChar.Value = UnsignedByte.valueOf((byte) 122);
                break;
// z
            case 123:
                break;
// {
            case 125:
                break;
// }



            case 130:
                theChar.Value = UnsignedByte.valueOf((byte) 88);
                theChar2.Value = UnsignedByte.valueOf((byte) 82);
                break;
// 0x82
            case 160:
                theChar.Value = UnsignedByte.valueOf((byte) 116);
                theChar2.Value = UnsignedByte.valueOf((byte) 105);
                break;
// nbsp
            case 167:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 115);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 115);
                    theChar2.Value = UnsignedByte.valueOf((byte) 158);
                }
                break;
// §
            case 170:
                theChar.Value = UnsignedByte.valueOf((byte) 104);
                break;
// ª
            case 181:
            // Bytes 181 and 186 both give "mu".
            case 186:
                theChar.Value = UnsignedByte.valueOf((byte) 109);
                theChar2.Value = UnsignedByte.valueOf((byte) 117);
                break;
// µ, º
            case 193:
                theChar.Value = UnsignedByte.valueOf((byte) 104);
                break;
// Á
            case 194:
                theChar.Value = UnsignedByte.valueOf((byte) 107);
                theChar2.Value = UnsignedByte.valueOf((byte) 105);
                break;
// Â
            case 195:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 107);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 104);
                    theChar2.Value = UnsignedByte.valueOf((byte) 197);
                }
                break;
// Ã
            case 196:
                theChar.Value = UnsignedByte.valueOf((byte) 102);
                break;
// Ä
            case 198:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 99);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 99);
                    theChar2.Value = UnsignedByte.valueOf((byte) 158);
                }
                break;
// Æ
            case 210:
                break;
// Ò
            case 211:
                break;
// Ó
            case 212:
                break;
// Ô
            case 213:
                break;
// Õ
            case 215:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 75);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 72);
                    theChar2.Value = UnsignedByte.valueOf((byte) 197);
                }
                break;
// ×
            case 218:
                theChar.Value = UnsignedByte.valueOf((byte) 104);
                break;
// Ú
            case 234:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 83);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 83);
                    theChar2.Value = UnsignedByte.valueOf((byte) 243);
                }
                break;
// ê
            case 236:
                theChar.Value = UnsignedByte.valueOf((byte) 70);
                break;
// ì
            case 238:
                theChar.Value = UnsignedByte.valueOf((byte) 72);
                break;
// î
            case 239:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 67);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 67);
                    theChar2.Value = UnsignedByte.valueOf((byte) 243);
                }
                break;
// ï
            case 241:
                theChar.Value = UnsignedByte.valueOf((byte) 75);
                theChar2.Value = UnsignedByte.valueOf((byte) 105);
                break;
// ñ
            case 245:
                theChar.Value = UnsignedByte.valueOf((byte) 84);
                theChar2.Value = UnsignedByte.valueOf((byte) 82);
                break;
// õ
            case 250:
                theChar.Value = UnsignedByte.valueOf((byte) 104);
                break;
// ú
            case 251:
                theChar.Value = UnsignedByte.valueOf((byte) 97);
                theChar2.Value = UnsignedByte.valueOf((byte) 105);
                break;
// û
            case 255:
                theChar.Value = UnsignedByte.valueOf((byte) 84);
                theChar2.Value = UnsignedByte.valueOf((byte) 105);
                break;
// ÿ


            default:
                // only the digits 0-9 are kept
                if ((theChar.Value.byteValue() & 0x00FF) < 48 || (theChar.Value.byteValue() & 0x00FF) > 57)
                    theChar.Value = UnsignedByte.valueOf((byte) 0);
                break;

        }
    }


}
