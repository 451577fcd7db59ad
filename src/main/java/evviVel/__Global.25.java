package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

/**
 * Holds the static mapping routine for this character set.
 */
public class __Global {

    /**
     * Converts the byte at iChar in theChars to up to three UTF-16 values. theUnicodeVal is always
     * written, theUnicodeVal2 only for pairs or two-character results, and theUnicodeVal3 only for
     * code 252. Where a two-byte sequence is recognised, iChar is advanced by one, so on return it
     * points at the last character consumed, not past it.
     */
    public static void MssCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> iChar, TCharArray theChars, @ValueTypeParameter VarParameter<Integer> theUnicodeVal, @ValueTypeParameter VarParameter<Integer> theUnicodeVal2, @ValueTypeParameter VarParameter<Integer> theUnicodeVal3) {
        UnsignedByte bc;
        UnsignedByte bc2;
        // Only the first output is cleared. theUnicodeVal2 and theUnicodeVal3 keep whatever the
        // caller passed in unless a case below sets them, so the caller must reset them before
        // each call. This reset is also what lets the 126 branch test for a match with "> 0".
        theUnicodeVal.Value = 0;
        // The (byte) cast keeps only the low 8 bits of the character, so every code is read as one
        // byte of the legacy set.
        bc = UnsignedByte.valueOf((byte) theChars.CharAtIndex(iChar.Value.intValue()));
        // Masking undoes sign extension, giving a code from 0 to 255. For example, byte -119 & 255
        // = 137, which lands in case 0 below.
        char c = (char) (bc.byteValue() & (char)255);
        // 55349 is the high surrogate of the mathematical alphanumeric symbols; theUnicodeVal2 holds the low one
        switch (c - 137) {
            case 0:
                theUnicodeVal.Value = 960;
                break;
            case 1:
                theUnicodeVal.Value = 946;
                break;
            case 3:
                theUnicodeVal.Value = 8501;
                break;
            case 5:
                theUnicodeVal.Value = 949;
                break;
            case 7:
                theUnicodeVal.Value = 961;
                break;
            case 8:
                theUnicodeVal.Value = 947;
                break;
            case 9:
                theUnicodeVal.Value = 953;
                break;
            case 11:
                theUnicodeVal.Value = 962;
                break;
            case 12:
                theUnicodeVal.Value = 952;
                break;
            case 14:
                theUnicodeVal.Value = 959;
                break;
            case 16:
                theUnicodeVal.Value = 964;
                break;
            case 17:
                theUnicodeVal.Value = 955;
                break;
            case 18:
                theUnicodeVal.Value = 969;
                break;
            case 19:
                theUnicodeVal.Value = 965;
                break;
            case 21:
                theUnicodeVal.Value = 956;
                break;
            case 22:
                theUnicodeVal.Value = 252;
                break;
            case 23:
                theUnicodeVal.Value = 8224;
                break;
            case 24:
                theUnicodeVal.Value = 10033;
                break;
            case 25:
                // A following character equal to 96 selects the other value of the pair and is
                // consumed by stepping iChar. Without the step, the 96 would be converted again on
                // the next call, to 183. The other lookahead cases below follow the same rule.
                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                    theUnicodeVal.Value = 11784;
                    iChar.Value = iChar.Value.intValue() + 1;
                } else theUnicodeVal.Value = 11785;
                break;
            case 26:
                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                    theUnicodeVal.Value = 11783;
                    iChar.Value = iChar.Value.intValue() + 1;
                } else theUnicodeVal.Value = 11782;
                break;
            case 30:
                theUnicodeVal.Value = 931;
                break;
            case 32:
                theUnicodeVal.Value = 915;
                break;
            case 33:
                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                    theUnicodeVal.Value = 11777;
                    iChar.Value = iChar.Value.intValue() + 1;
                } else theUnicodeVal.Value = 11776;
                break;
            case 34:
                // This is one of several cases that return a surrogate pair, so the caller must
                // emit theUnicodeVal2 as well whenever it is set.
                theUnicodeVal.Value = 55349;
                theUnicodeVal2.Value = 56584;
                break;
            case 36:
                theUnicodeVal.Value = 773;
                break;
            case 39:
                theUnicodeVal.Value = 176;
                break;
            case 41:
                theUnicodeVal.Value = 10214;
                break;
            case 42:
                theUnicodeVal.Value = 10215;
                break;
            case 43:
                theUnicodeVal.Value = 936;
                break;
            case 45:
                theUnicodeVal.Value = 916;
                break;
            case 46:
                theUnicodeVal.Value = 937;
                break;
            case 47:
                theUnicodeVal.Value = 55349;
                theUnicodeVal2.Value = 56595;
                break;
            case 48:
                theUnicodeVal.Value = 928;
                break;
            case 49:
                theUnicodeVal.Value = 9674;
                break;
            default:
                // This switch is reached for codes outside 137–186 and for codes inside that range
                // with no case above. For example, c = 139 gives no match above and c - 193 = -54
                // here, so it drops through to switch (c). Cases 0–7 cover codes 193–200.
                switch (c - 193) {
                    case 0:
                        if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                            theUnicodeVal.Value = 11780;
                            iChar.Value = iChar.Value.intValue() + 1;
                        } else theUnicodeVal.Value = 11778;
                        break;
                    case 1:
                        theUnicodeVal.Value = 923;
                        break;
                    case 2:
                        theUnicodeVal.Value = 8730;
                        break;
                    case 3:
                        theUnicodeVal.Value = 934;
                        break;
                    case 4:
                        theUnicodeVal.Value = 926;
                        break;
                    case 6:
                        theUnicodeVal.Value = 11788;
                        break;
                    case 7:
                        theUnicodeVal.Value = 9550;
                        break;
                    default:
                        // A code from 137–186 or 193–200 that has a case in an earlier switch is
                        // decided there, and its entry here gives the same value. When changing
                        // the mapping for such a code, the earlier switch is the one that takes
                        // effect.
                        switch (c) {
                            case 251:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56590;
                                break;
                            case 252:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56580;
                                // This is the only case that sets all three outputs: a surrogate
                                // pair followed by a third code point.
                                theUnicodeVal3.Value = 776;
                                break;
                            case 253:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56586;
                                break;
                            case 255:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56599;
                                break;
                            case 161:
                                theUnicodeVal.Value = 10033;
                                break;
                            case 160:
                                theUnicodeVal.Value = 8224;
                                break;
                            case 224:
                                theUnicodeVal.Value = 10013;
                                break;
                            case 236:
                                theUnicodeVal.Value = 402;
                                break;
                            case 173:
                                theUnicodeVal.Value = 773;
                                break;
                            case 214:
                                // Code 214 yields two characters, both 47.
                                theUnicodeVal.Value = 47;
                                theUnicodeVal2.Value = 47;
                                break;
                            case 159:
                                theUnicodeVal.Value = 252;
                                break;
                            case 140:
                                theUnicodeVal.Value = 8501;
                                break;
                            case 227:
                                theUnicodeVal.Value = 119;
                                break;
                            case 242:
                                theUnicodeVal.Value = 8467;
                                break;
                            case 169:
                                theUnicodeVal.Value = 915;
                                break;
                            case 182:
                                theUnicodeVal.Value = 916;
                                break;
                            case 207:
                                theUnicodeVal.Value = 920;
                                break;
                            case 194:
                                theUnicodeVal.Value = 923;
                                break;
                            case 197:
                                theUnicodeVal.Value = 926;
                                break;
                            case 185:
                                theUnicodeVal.Value = 928;
                                break;
                            case 167:
                                theUnicodeVal.Value = 931;
                                break;
                            case 196:
                                theUnicodeVal.Value = 934;
                                break;
                            case 180:
                                theUnicodeVal.Value = 936;
                                break;
                            case 183:
                                theUnicodeVal.Value = 937;
                                break;
                            case 135:
                                theUnicodeVal.Value = 945;
                                break;
                            case 138:
                                theUnicodeVal.Value = 946;
                                break;
                            case 145:
                                theUnicodeVal.Value = 947;
                                break;
                            case 142:
                                theUnicodeVal.Value = 949;
                                break;
                            case 149:
                                theUnicodeVal.Value = 952;
                                break;
                            case 146:
                                theUnicodeVal.Value = 953;
                                break;
                            case 154:
                                theUnicodeVal.Value = 955;
                                break;
                            case 151:
                                theUnicodeVal.Value = 959;
                                break;
                            case 137:
                                theUnicodeVal.Value = 960;
                                break;
                            case 144:
                                theUnicodeVal.Value = 961;
                                break;
                            case 148:
                                theUnicodeVal.Value = 962;
                                break;
                            case 153:
                                theUnicodeVal.Value = 964;
                                break;
                            case 156:
                                theUnicodeVal.Value = 965;
                                break;
                            case 158:
                                theUnicodeVal.Value = 956;
                                break;
                            case 155:
                                theUnicodeVal.Value = 969;
                                break;
                            case 129:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56580;
                                break;
                            case 245:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56581;
                                break;
                            case 130:
                                theUnicodeVal.Value = 8493;
                                break;
                            case 171:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56584;
                                break;
                            case 238:
                                theUnicodeVal.Value = 8460;
                                break;
                            case 241:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56591;
                                break;
                            case 229:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56592;
                                break;
                            case 184:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56595;
                                break;
                            case 206:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56596;
                                break;
                            case 234:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56598;
                                break;
                            case 215:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56600;
                                break;
                            case 193:
                                // The same byte and lookahead rule as case 0 of the c - 193
                                // switch, kept identical so both paths agree.
                                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                                    theUnicodeVal.Value = 11780;
                                    iChar.Value = iChar.Value.intValue() + 1;
                                } else theUnicodeVal.Value = 11778;
                                break;
                            case 218:
                                theUnicodeVal.Value = 11779;
                                break;
                            case 170:
                                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                                    theUnicodeVal.Value = 11777;
                                    iChar.Value = iChar.Value.intValue() + 1;
                                } else theUnicodeVal.Value = 11776;
                                break;
                            case 163:
                                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                                    theUnicodeVal.Value = 11783;
                                    iChar.Value = iChar.Value.intValue() + 1;
                                } else theUnicodeVal.Value = 11782;
                                break;
                            case 220:
                                theUnicodeVal.Value = 11787;
                                break;
                            case 199:
                                theUnicodeVal.Value = 11788;
                                break;
                            case 162:
                                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                                    theUnicodeVal.Value = 11784;
                                    iChar.Value = iChar.Value.intValue() + 1;
                                } else theUnicodeVal.Value = 11785;
                                break;
                            case 221:
                                theUnicodeVal.Value = 11786;
                                break;
                            case 176:
                                theUnicodeVal.Value = 176;
                                break;
                            case 178:
                                theUnicodeVal.Value = 10214;
                                break;
                            case 179:
                                theUnicodeVal.Value = 10215;
                                break;
                            case 200:
                                theUnicodeVal.Value = 9550;
                                break;
                            case 126:
                                // The follower is masked to 0–255 like the lead byte. Unlike the
                                // lookahead for 96, it is compared as a byte value.
                                bc2 = UnsignedByte.valueOf((byte) theChars.CharAtIndex(iChar.Value.intValue() + 1));
                                char c1 = (char) (bc2.byteValue() & (char)255);
                                // Only followers 218 and 221 form a sequence with 126. Any other
                                // follower leaves theUnicodeVal at 0 and iChar where it was.
                                switch (c1) {
                                    case 218:
                                        theUnicodeVal.Value = 11781;
                                        break;
                                    case 221:
                                        theUnicodeVal.Value = 183;
                                        theUnicodeVal2.Value = 11786;
                                        break;
                                }
                                // The follower is consumed only when it matched. An unmatched 126
                                // returns 0 and lets the next call read the follower on its own.
                                if (theUnicodeVal.Value.intValue() > 0)
                                    iChar.Value = iChar.Value.intValue() + 1;
                                break;
                            case 96:
                                // A 96 reaches this case only when no preceding lookahead consumed
                                // it.
                                theUnicodeVal.Value = 183;
                                break;
                            case 195:
                                theUnicodeVal.Value = 8730;
                                break;
                            case 186:
                                theUnicodeVal.Value = 9674;
                                break;
                            default:
                                // anything else is mapped as a Latin character
                                VarParameter<Integer> iCharParam = new VarParameter<>(Integer.valueOf(iChar.Value.intValue()));
                                VarParameter<Integer> unicodeValParam = new VarParameter<>(Integer.valueOf(theUnicodeVal.Value.intValue()));
                                LatinCharToUnicodeValue(iCharParam, theChars, unicodeValParam);
                                iChar.Value = iCharParam.Value.intValue();
                                theUnicodeVal.Value = unicodeValParam.Value.intValue();
                                break;
                        }
                        break;
                }
                break;
        }
    }
}
