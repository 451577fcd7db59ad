package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {
    /**
     * Maps one input byte to at most two output bytes: theChar is rewritten in place and theChar2
     * receives an optional second byte. Upper- and lower-case ASCII letters share a case, so the
     * output does not depend on input case. Bytes are handled as unsigned values from 0 to 255.
     */
    public static void ArabicToTransliterateChar(@ValueTypeParameter VarParameter<UnsignedByte> theChar,
            @ValueTypeParameter VarParameter<UnsignedByte> theChar2, byte nextChar, boolean englishOnly) {
        // theChar2 is cleared first so that a 0 there always means "no second byte". Only the
        // branches that produce a two-byte result overwrite it, and the doubling step at the end
        // depends on this.
        theChar2.Value = UnsignedByte.valueOf((byte) 0);
        boolean isDoubleIgnoreWait = false;
        // The byte is masked with 0xFF so that values of 128 and above compare as 156 to 158
        // rather than as negative numbers.
        int next = nextChar & 0xFF;
        // When the following byte is 156, 157 or 158, a single-byte result is written twice by the
        // check at the end of the method.
        if ((next == 158) || (next == 156) || (next == 157)) {
            isDoubleIgnoreWait = true;
        }

        // theChar is masked with 0xFF for the same reason, so the high cases such as 135 or 255
        // can match.
        int value = theChar.Value.byteValue() & 0xFF;
        switch (value) {
            // These punctuation marks pass through unchanged. They can still be doubled by the
            // check at the end of the method.
            case 33 /*"!"*/:
            case 34 /*"""*/:
            case 39 /*"'"*/:
            case 44 /*","*/:
            case 46 /*"."*/:
            case 58 /*":"*/:
            case 59 /*";"*/:
            case 63 /*"?"*/: {
                // kept as it is
            }
            break;

            case 35 /*"#"*/:
            case 135:
            case 136:
            case 137:
            case 218:
            case 220: {
                theChar.Value = UnsignedByte.valueOf((byte) 97); // a
            }
            break;

            // Brackets are swapped with their mirror partners, for example "(" becomes ")" and "["
            // becomes "]". The bytes 210 and 211 further down are swapped in the same way.
            case 40 /*"("*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 41); // )
            }
            break;

            case 41 /*")"*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 40); // (
            }
            break;

            case 60 /*"<"*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 62); // >
            }
            break;

            case 62 /*">"*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 60); // <
            }
            break;

            // The output depends on englishOnly. Here it is 213 when the flag is set and "}"
            // otherwise. The letter "O" maps the same way, to 212 or "{".
            case 65 /*A*/:
            case 97 /*a*/:
            case 129:
            case 140:
            case 162:
            case 170: {
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 213);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 125); // }
                }
            }
            break;

            case 66 /*B*/:
            case 98 /*b*/:
            case 186:
            case 245: {
                theChar.Value = UnsignedByte.valueOf((byte) 98); // b
            }
            break;

            case 67 /*C*/:
            case 99 /*c*/:
            case 130:
            case 141: {
                // When englishOnly is false, many letters gain a high second byte (146, 195, 158,
                // 189 or 255). When it is true, the result is either a lone ASCII letter or an
                // ASCII pair.
                theChar.Value = UnsignedByte.valueOf((byte) 115); // s
                if (!englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 146);
                }
            }
            break;

            case 68 /*D*/:
            case 100 /*d*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 100); // d
            }
            break;

            // This branch always produces the pair "gh", whatever the flag. Because theChar2 is
            // set, this pair is never doubled.
            case 69 /*E*/:
            case 101 /*e*/:
            case 142:
            case 171: {
                theChar.Value = UnsignedByte.valueOf((byte) 103); // g
                theChar2.Value = UnsignedByte.valueOf((byte) 104); // h
            }
            break;

            case 70 /*F*/:
            case 102 /*f*/:
            case 196:
            case 236: {
                theChar.Value = UnsignedByte.valueOf((byte) 116); // t
                if (!englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 195);
                }
            }
            break;

            case 71 /*G*/:
            case 103 /*g*/:
            case 169:
            case 253: {
                theChar.Value = UnsignedByte.valueOf((byte) 106); // j
            }
            break;

            case 72 /*H*/:
            case 104 /*h*/:
            case 238:
            case 250: {
                theChar.Value = UnsignedByte.valueOf((byte) 104); // h
            }
            break;

            case 73 /*I*/:
            case 105 /*i*/:
            case 148:
            case 246: {
                theChar.Value = UnsignedByte.valueOf((byte) 100); // d
                if (!englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 195);
                }
            }
            break;

            case 74 /*J*/:
            case 106 /*j*/:
            case 198:
            case 239: {
                theChar.Value = UnsignedByte.valueOf((byte) 104); // h
                theChar2.Value = UnsignedByte.valueOf((byte) 104); // h
            }
            break;

            case 75 /*K*/:
            case 107 /*k*/:
            case 243:
            case 251: {
                theChar.Value = UnsignedByte.valueOf((byte) 107); // k
            }
            break;

            case 76 /*L*/:
            case 108 /*l*/:
            case 163:
            case 193:
            case 194:
            case 241: {
                theChar.Value = UnsignedByte.valueOf((byte) 108); // l
            }
            break;

            case 77 /*M*/:
            case 109 /*m*/:
            case 181:
            case 229: {
                theChar.Value = UnsignedByte.valueOf((byte) 109); // m
            }
            break;

            case 78 /*N*/:
            case 110 /*n*/:
            case 150:
            case 247: {
                theChar.Value = UnsignedByte.valueOf((byte) 110); // n
            }
            break;

            case 79 /*O*/:
            case 111 /*o*/:
            case 175:
            case 191: {
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 212);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 123); // {
                }
            }
            break;

            case 80 /*P*/:
            case 112 /*p*/:
            case 184:
            case 185: {
                theChar.Value = UnsignedByte.valueOf((byte) 102); // f
            }
            break;

            case 81 /*Q*/:
            case 113 /*q*/:
            case 206:
            case 207: {
                theChar.Value = UnsignedByte.valueOf((byte) 113); // q
                // With englishOnly set, "q" becomes "qu" and "w" further down becomes "wa".
                // Without it, they stay as single letters.
                if (englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 117); // u
                }
            }
            break;

            case 82 /*R*/:
            case 114 /*r*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 114); // r
            }
            break;

            case 83 /*S*/:
            case 115 /*s*/:
            case 167:
            case 234: {
                theChar.Value = UnsignedByte.valueOf((byte) 115); // s
            }
            break;

            case 84 /*T*/:
            case 116 /*t*/:
            case 160:
            case 183:
            case 227:
            case 255: {
                theChar.Value = UnsignedByte.valueOf((byte) 116); // t
            }
            break;

            case 85 /*U*/:
            case 117 /*u*/:
            case 159:
            case 172: {
                theChar.Value = UnsignedByte.valueOf((byte) 100); // d
                theChar2.Value = UnsignedByte.valueOf((byte) 104); // h
            }
            break;

            // "sh" is produced only with englishOnly set. Otherwise the second byte is 158, one of
            // the values that cause doubling when they appear as nextChar.
            case 86 /*V*/:
            case 118 /*v*/:
            case 195:
            case 215: {
                theChar.Value = UnsignedByte.valueOf((byte) 115); // s
                if (englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 104); // h
                } else {
                    theChar2.Value = UnsignedByte.valueOf((byte) 158);
                }
            }
            break;

            case 87 /*W*/:
            case 119 /*w*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 119); // w
                if (englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 97); // a
                }
            }
            break;

            // The two modes differ in their first byte as well: "kh" with englishOnly, or "h"
            // followed by 189 without it.
            case 88 /*X*/:
            case 120 /*x*/:
            case 197:
            case 254: {
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 107); // k
                    theChar2.Value = UnsignedByte.valueOf((byte) 104); // h
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 104); // h
                    theChar2.Value = UnsignedByte.valueOf((byte) 189);
                }
            }
            break;

            case 89 /*Y*/:
            case 121 /*y*/:
            case 180:
            case 231: {
                theChar.Value = UnsignedByte.valueOf((byte) 121); // y
            }
            break;

            case 90 /*Z*/:
            case 122 /*z*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 122); // z
            }
            break;

            case 91 /*[*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 93); // ]
            }
            break;

            case 92 /*\*/:
            case 124 /*|*/:
            case 199:
            case 200: {
                theChar.Value = UnsignedByte.valueOf((byte) 121); // y
                if (!englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 255);
                }
            }
            break;

            case 93 /*]*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 91); // [
            }
            break;

            case 128:
            case 138:
            case 232: {
                theChar.Value = UnsignedByte.valueOf((byte) 97); // a
                theChar2.Value = UnsignedByte.valueOf((byte) 110); // n
            }
            break;

            case 132:
            case 146:
            case 147:
            case 155:
            case 230: {
                theChar.Value = UnsignedByte.valueOf((byte) 105); // i
            }
            break;

            case 133:
            case 134:
            case 154: {
                theChar.Value = UnsignedByte.valueOf((byte) 111); // o
                theChar2.Value = UnsignedByte.valueOf((byte) 110); // n
            }
            break;

            case 139:
            case 149:
            case 216:
            case 217: {
                theChar.Value = UnsignedByte.valueOf((byte) 105); // i
                theChar2.Value = UnsignedByte.valueOf((byte) 110); // n
            }
            break;

            case 151:
            case 152:
            case 153: {
                theChar.Value = UnsignedByte.valueOf((byte) 111); // o
            }
            break;

            case 168:
            case 182:
            case 189:
            case 228:
            case 235:
            case 252: {
                theChar.Value = UnsignedByte.valueOf((byte) 116); // t
                theChar2.Value = UnsignedByte.valueOf((byte) 104); // h
            }
            break;

            case 204: {
                theChar.Value = UnsignedByte.valueOf((byte) 97); // a
                theChar2.Value = UnsignedByte.valueOf((byte) 97); // a
            }
            break;

            case 210: {
                theChar.Value = UnsignedByte.valueOf((byte) 211);
            }
            break;

            case 211: {
                theChar.Value = UnsignedByte.valueOf((byte) 210);
            }
            break;

            // Because every listed punctuation mark already has its own case, in practice this
            // branch keeps only bytes 0 to 32 and the digits 48 to 57. Any other byte becomes 0,
            // meaning it is dropped.
            default: {
                // everything else except digits, spaces, control codes and basic punctuation is dropped
                if (value != ',' && value != '.' && value != ';' && value != ':' && value != '\''
                        && value != '"' && value != '?' && value != '!'
                        && (value < 48 || value > 57) && value > 32) {
                    theChar.Value = UnsignedByte.valueOf((byte) 0);
                }
            }
            break;
        }
        // Doubling applies only when the result is a single nonzero byte. Dropped bytes and
        // two-byte results are left as they are. For example, "b" followed by 158 gives "b","b",
        // and "5" followed by 156 gives "5","5", but "E" followed by 157 still gives "g","h".
        if (((theChar.Value.byteValue() & 0xFF) != 0) && isDoubleIgnoreWait
                && (theChar2.Value.byteValue() & 0xFF) == 0) {
            theChar2.Value = UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF));
        }
    }

}
