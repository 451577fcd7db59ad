package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

/**
 * Holds only static helpers, and no state is kept between calls.
 */
public class __Global {

    // Maps a byte of the Sylvanus (Coptic) font to its Unicode value; theUnicodeVal2 receives a
    // second code point for the few characters that need two, and stays 0 otherwise.
    public static void SylvanusCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> iChar, TCharArray theChars, int lastChar, @ValueTypeParameter VarParameter<Integer> theUnicodeVal, @ValueTypeParameter VarParameter<Integer> theUnicodeVal2) {
        byte theChar;
        // Both outputs are cleared first so a value from an earlier call never survives.
        // theUnicodeVal2 stays 0 for every byte except 181, 186 and 251.
        theUnicodeVal2.Value = 0;
        theUnicodeVal.Value = 0;
        // Only the single byte at iChar is read, so one call converts exactly one font byte.
        theChar = theChars.CharAtIndex(iChar.Value.intValue());
        // Java bytes are signed, so the mask is what lets cases 128 to 255 match. Byte -94, for
        // example, becomes 162 here.
        switch (UnsignedByte.valueOf(theChar).byteValue() & 0xFF) {
            // Several font bytes share one code point. 772 (U+0304) and the other values from 768
            // to 818 lie in Unicode's combining range, so they attach to the character emitted
            // before them.
            case 35: //#
            case 36: //$
            case 162:
            case 163:
            case 220:
            case 221:
                theUnicodeVal.Value = 772;
                return;
            case 38: //&
            case 166:
                theUnicodeVal.Value = 817;
                return;
            case 58: //:
                theUnicodeVal.Value = 183;
                return;
            case 60: //<
                theUnicodeVal.Value = 171;
                return;
            case 62: //>
                theUnicodeVal.Value = 187;
                return;
            // Each capital maps to an even code point and the matching lowercase byte to the next
            // one up: A gives 11392 and a gives 11393. J/j (1002/1003) and V/v (998/999) keep the
            // same pairing, so keep case pairs one apart when editing.
            case 65: //A
                theUnicodeVal.Value = 11392;
                return;
            case 66: //B
                theUnicodeVal.Value = 11394;
                return;
            case 67: //C
                theUnicodeVal.Value = 11436;
                return;
            case 68: //D
                theUnicodeVal.Value = 11398;
                return;
            case 69: //E
                theUnicodeVal.Value = 11400;
                return;
            case 70: //F
                theUnicodeVal.Value = 11434;
                return;
            case 71: //G
                theUnicodeVal.Value = 11396;
                return;
            case 72: //H
                theUnicodeVal.Value = 11406;
                return;
            case 73: //I
                theUnicodeVal.Value = 11410;
                return;
            case 74: //J
                theUnicodeVal.Value = 1002;
                return;
            case 75: //K
                theUnicodeVal.Value = 11412;
                return;
            case 76: //L
                theUnicodeVal.Value = 11414;
                return;
            case 77: //M
                theUnicodeVal.Value = 11416;
                return;
            case 78: //N
                theUnicodeVal.Value = 11418;
                return;
            case 79: //O
                theUnicodeVal.Value = 11422;
                return;
            case 80: //P
                theUnicodeVal.Value = 11424;
                return;
            case 81: //Q
                theUnicodeVal.Value = 11408;
                return;
            case 82: //R
                theUnicodeVal.Value = 11426;
                return;
            case 83: //S
                theUnicodeVal.Value = 11428;
                return;
            case 84: //T
                theUnicodeVal.Value = 11430;
                return;
            case 85: //U
                theUnicodeVal.Value = 11432;
                return;
            case 86: //V
                theUnicodeVal.Value = 998;
                return;
            case 87: //W
                theUnicodeVal.Value = 11440;
                return;
            case 88: //X
                theUnicodeVal.Value = 11420;
                return;
            case 89: //Y
                theUnicodeVal.Value = 11438;
                return;
            case 90: //Z
                theUnicodeVal.Value = 11404;
                return;
            case 97: //a
                theUnicodeVal.Value = 11393;
                return;
            case 98: //b
                theUnicodeVal.Value = 11395;
                return;
            case 99: //c
                theUnicodeVal.Value = 11437;
                return;
            case 100: //d
                theUnicodeVal.Value = 11399;
                return;
            case 101: //e
                theUnicodeVal.Value = 11401;
                return;
            case 102: //f
                theUnicodeVal.Value = 11435;
                return;
            case 103: //g
                theUnicodeVal.Value = 11397;
                return;
            case 104: //h
                theUnicodeVal.Value = 11407;
                return;
            case 105: //i
                theUnicodeVal.Value = 11411;
                return;
            case 106: //j
                theUnicodeVal.Value = 1003;
                return;
            case 107: //k
                theUnicodeVal.Value = 11413;
                return;
            case 108: //l
                theUnicodeVal.Value = 11415;
                return;
            case 109: //m
                theUnicodeVal.Value = 11417;
                return;
            case 110: //n
                theUnicodeVal.Value = 11419;
                return;
            case 111: //o
                theUnicodeVal.Value = 11423;
                return;
            case 112: //p
                theUnicodeVal.Value = 11425;
                return;
            case 113: //q
                theUnicodeVal.Value = 11409;
                return;
            case 114: //r
                theUnicodeVal.Value = 11427;
                return;
            case 115: //s
                theUnicodeVal.Value = 11429;
                return;
            case 116: //t
                theUnicodeVal.Value = 11431;
                return;
            case 117: //u
                theUnicodeVal.Value = 11433;
                return;
            case 118: //v
                theUnicodeVal.Value = 999;
                return;
            case 119: //w
                theUnicodeVal.Value = 11441;
                return;
            case 120: //x
                theUnicodeVal.Value = 11421;
                return;
            case 121: //y
                theUnicodeVal.Value = 11439;
                return;
            case 122: //z
                theUnicodeVal.Value = 11405;
                return;
            case 92: //\
            case 173:
            case 177:
            case 199:
            case 200:
            case 209:
                theUnicodeVal.Value = 768;
                return;
            case 95: //_
                theUnicodeVal.Value = 8212;
                return;
            case 123: //{
                theUnicodeVal.Value = 10214;
                return;
            case 125: //}
                theUnicodeVal.Value = 10215;
                return;
            case 129:
            case 140:
            case 169:
            case 182:
            case 235:
            case 253:
                theUnicodeVal.Value = 775;
                return;
            case 130:
                theUnicodeVal.Value = 11497;
                return;
            case 141:
                theUnicodeVal.Value = 987;
                return;
            case 160:
                theUnicodeVal.Value = 1007;
                return;
            case 161:
            case 165:
            case 187:
                theUnicodeVal.Value = 803;
                return;
            case 167:
                theUnicodeVal.Value = 995;
                return;
            case 168:
            case 171:
            case 183:
            case 206:
            case 227:
            case 228:
                theUnicodeVal.Value = 773;
                return;
            case 170:
            case 193:
            case 218:
                theUnicodeVal.Value = 8190;
                return;
            case 172:
            case 175:
            case 180:
            case 191:
            case 231:
            case 246:
                theUnicodeVal.Value = 776;
                return;
            // Byte 92 is taken by a combining mark, so a literal backslash only comes from this
            // byte. Bytes 229, 242, 247, 248 and 249 do the same for }, :, {, < and >, whose ASCII
            // positions are remapped above.
            case 174:
                theUnicodeVal.Value = 92;
                return;
            // These bytes yield two code points, 956 then 965. Callers must emit theUnicodeVal
            // before theUnicodeVal2 to keep that order.
            case 181:
            case 186:
                theUnicodeVal.Value = 956;
                theUnicodeVal2.Value = 965;
                return;
            case 184:
                theUnicodeVal.Value = 9725;
                return;
            case 185:
                theUnicodeVal.Value = 182;
                return;
            case 189:
            case 252:
                theUnicodeVal.Value = 989;
                return;
            // Byte 47 itself has no case and passes through as 47, so this byte duplicates it.
            case 190:
                theUnicodeVal.Value = 47;
                return;
            case 194:
            case 241:
                theUnicodeVal.Value = 11492;
                return;
            // Byte 195 gives the same code point as 'v', and byte 215 the same as 'V'.
            case 195:
                theUnicodeVal.Value = 999;
                return;
            case 196:
                theUnicodeVal.Value = 997;
                return;
            case 197:
                theUnicodeVal.Value = 993;
                return;
            case 198:
                theUnicodeVal.Value = 1005;
                return;
            case 202:
                theUnicodeVal.Value = 160;
                return;
            case 210:
                theUnicodeVal.Value = 8220;
                return;
            case 211:
                theUnicodeVal.Value = 8221;
                return;
            case 212:
                theUnicodeVal.Value = 8216;
                return;
            case 213:
                theUnicodeVal.Value = 8217;
                return;
            case 215:
                theUnicodeVal.Value = 998;
                return;
            case 224:
                theUnicodeVal.Value = 818;
                return;
            case 229:
                theUnicodeVal.Value = 125;
                return;
            case 234:
                theUnicodeVal.Value = 994;
                return;
            case 236:
                theUnicodeVal.Value = 996;
                return;
            case 238:
                theUnicodeVal.Value = 1000;
                return;
            case 239:
                theUnicodeVal.Value = 1004;
                return;
            case 242:
                theUnicodeVal.Value = 58;
                return;
            case 245:
                theUnicodeVal.Value = 11496;
                return;
            case 247:
                theUnicodeVal.Value = 123;
                return;
            case 248:
                theUnicodeVal.Value = 60;
                return;
            case 249:
                theUnicodeVal.Value = 62;
                return;
            case 250:
                theUnicodeVal.Value = 1001;
                return;
            // This byte also yields two code points, 945 then 953, in that order.
            case 251:
                theUnicodeVal.Value = 945;
                theUnicodeVal2.Value = 953;
                return;
            case 255:
                theUnicodeVal.Value = 1006;
                return;
            // Bytes with no case, such as digits and space, pass through with their 0 to 255
            // value.
            default: // just return the char
                // The mask keeps the result non-negative. Without it, byte 164 would come out as
                // -92.
                theUnicodeVal.Value = theChar & 0xFF;
                break;
        }
    }

}
