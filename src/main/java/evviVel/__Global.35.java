package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

/**
 * Two byte lookup tables that work as a pair. Every case in one method has the reverse case in the
 * other: 184 goes to 80, and 80 goes back to 184. So a byte converted to connecting form and back
 * is unchanged. Add or change a pair in both methods together.
 */
public class __Global {

    // Maps a consonant byte to its final (word-ending) form; unknown bytes are passed through unchanged.
    static void CorrectSyriacCharacters$FixConsonantToEndingForm(byte theConsonant,
            @ValueTypeParameter VarParameter<UnsignedByte> newChar) {

        // The & 0xff turns the signed Java byte into 0..255, so the byte -72 becomes 184 and can
        // match its case. Without the mask, every case from 128 up would be unreachable.
        switch (UnsignedByte.valueOf((byte) theConsonant).byteValue() & 0xff) {
            // Every input listed in this table is 128 or above, and every result is below 128.
            // Calling this twice therefore gives the same byte as calling it once.
            case 184:
                newChar.Value = UnsignedByte.valueOf((byte)80);
                return;
            case 185:
                newChar.Value = UnsignedByte.valueOf((byte)112);
                return;
            case 186:
                newChar.Value = UnsignedByte.valueOf((byte)98);
                return;
            case 194:
                newChar.Value = UnsignedByte.valueOf((byte)108);
                return;
            case 195:
                newChar.Value = UnsignedByte.valueOf((byte)118);
                return;
            case 196:
                newChar.Value = UnsignedByte.valueOf((byte)102);
                return;
            case 198:
                newChar.Value = UnsignedByte.valueOf((byte)106);
                return;
            case 227:
                newChar.Value = UnsignedByte.valueOf((byte)101);
                return;
            case 228:
                newChar.Value = UnsignedByte.valueOf((byte)75);
                return;
            case 229:
                newChar.Value = UnsignedByte.valueOf((byte)77);
                return;
            case 231:
                newChar.Value = UnsignedByte.valueOf((byte)89);
                return;
            case 234:
                newChar.Value = UnsignedByte.valueOf((byte)83);
                return;
            case 236:
                newChar.Value = UnsignedByte.valueOf((byte)70);
                return;
            case 241:
                newChar.Value = UnsignedByte.valueOf((byte)76);
                return;
            case 253:
                newChar.Value = UnsignedByte.valueOf((byte)71);
                return;
            case 255:
                newChar.Value = UnsignedByte.valueOf((byte)117);
                return;
            case 238:
                newChar.Value = UnsignedByte.valueOf((byte)105);
                return;
            case 239:
                newChar.Value = UnsignedByte.valueOf((byte)74);
                return;
            case 250:
                newChar.Value = UnsignedByte.valueOf((byte)110);
                return;
            case 251:
                newChar.Value = UnsignedByte.valueOf((byte)107);
                return;
            case 245:
                newChar.Value = UnsignedByte.valueOf((byte)66);
                return;
            case 246:
                newChar.Value = UnsignedByte.valueOf((byte)73);
                return;
            case 247:
                newChar.Value = UnsignedByte.valueOf((byte)78);
                return;
            case 215:
                newChar.Value = UnsignedByte.valueOf((byte)86);
                return;
            case 206:
                newChar.Value = UnsignedByte.valueOf((byte)81);
                return;
            case 207:
                newChar.Value = UnsignedByte.valueOf((byte)113);
                return;
            case 175:
                newChar.Value = UnsignedByte.valueOf((byte)79);
                return;
            case 191:
                newChar.Value = UnsignedByte.valueOf((byte)111);
                return;
            case 171:
                newChar.Value = UnsignedByte.valueOf((byte)69);
                return;
            case 167:
                newChar.Value = UnsignedByte.valueOf((byte)115);
                return;
            case 181:
                newChar.Value = UnsignedByte.valueOf((byte)109);
                return;
            case 180:
                newChar.Value = UnsignedByte.valueOf((byte)121);
                return;
            case 172:
                newChar.Value = UnsignedByte.valueOf((byte)85);
                return;
            case 130:
                newChar.Value = UnsignedByte.valueOf((byte)67);
                return;
            case 141:
                newChar.Value = UnsignedByte.valueOf((byte)99);
                return;
            case 169:
                newChar.Value = UnsignedByte.valueOf((byte)103);
                return;
            default:
                // Every path writes newChar exactly once, so the caller's out value is never left
                // stale. Any byte not listed, including one already in ending form, comes back
                // unchanged.
                newChar.Value = UnsignedByte.valueOf((byte) theConsonant);
        }
    }

    // Maps a consonant byte to its connecting (non-final) form; unknown bytes are passed through unchanged.
    static void CorrectSyriacCharacters$FixConsonantToConnectingForm(byte theConsonant,
            @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        // Casting a byte to char sign-extends it, so bytes 128..255 become 0xFF80..0xFFFF and
        // never match any case here. That only works because every case lies in 66..121. A case of
        // 128 or more would need the same & 0xff mask as the other method.
        switch ((char) theConsonant) {
            case 66:
                // The (byte) cast keeps the low 8 bits, so 245 is stored as the Java byte -11. It
                // is the same bit pattern that the masked switch in the other method matches as
                // 245.
                newChar.Value = UnsignedByte.valueOf((byte)245);
                return;
            case 67:
                newChar.Value = UnsignedByte.valueOf((byte)130);
                return;
            case 69:
                newChar.Value = UnsignedByte.valueOf((byte)171);
                return;
            case 70:
                newChar.Value = UnsignedByte.valueOf((byte)236);
                return;
            case 71:
                newChar.Value = UnsignedByte.valueOf((byte)253);
                return;
            case 73:
                newChar.Value = UnsignedByte.valueOf((byte)246);
                return;
            case 74:
                newChar.Value = UnsignedByte.valueOf((byte)239);
                return;
            case 75:
                newChar.Value = UnsignedByte.valueOf((byte)228);
                return;
            case 76:
                newChar.Value = UnsignedByte.valueOf((byte)241);
                return;
            case 77:
                newChar.Value = UnsignedByte.valueOf((byte)229);
                return;
            case 78:
                newChar.Value = UnsignedByte.valueOf((byte)247);
                return;
            case 79:
                newChar.Value = UnsignedByte.valueOf((byte)175);
                return;
            case 80:
                newChar.Value = UnsignedByte.valueOf((byte)184);
                return;
            case 81:
                newChar.Value = UnsignedByte.valueOf((byte)206);
                return;
            case 83:
                newChar.Value = UnsignedByte.valueOf((byte)234);
                return;
            case 85:
                newChar.Value = UnsignedByte.valueOf((byte)172);
                return;
            case 86:
                newChar.Value = UnsignedByte.valueOf((byte)215);
                return;
            case 89:
                newChar.Value = UnsignedByte.valueOf((byte)231);
                return;
            case 98:
                newChar.Value = UnsignedByte.valueOf((byte)186);
                return;
            case 99:
                newChar.Value = UnsignedByte.valueOf((byte)141);
                return;
            case 101:
                newChar.Value = UnsignedByte.valueOf((byte)227);
                return;
            case 102:
                newChar.Value = UnsignedByte.valueOf((byte)196);
                return;
            case 103:
                newChar.Value = UnsignedByte.valueOf((byte)169);
                return;
            case 105:
                newChar.Value = UnsignedByte.valueOf((byte)238);
                return;
            case 106:
                newChar.Value = UnsignedByte.valueOf((byte)198);
                return;
            case 107:
                newChar.Value = UnsignedByte.valueOf((byte)251);
                return;
            case 108:
                newChar.Value = UnsignedByte.valueOf((byte)194);
                return;
            case 109:
                newChar.Value = UnsignedByte.valueOf((byte)181);
                return;
            case 110:
                newChar.Value = UnsignedByte.valueOf((byte)250);
                return;
            case 111:
                newChar.Value = UnsignedByte.valueOf((byte)191);
                return;
            case 112:
                newChar.Value = UnsignedByte.valueOf((byte)185);
                return;
            case 113:
                newChar.Value = UnsignedByte.valueOf((byte)207);
                return;
            case 115:
                newChar.Value = UnsignedByte.valueOf((byte)167);
                return;
            case 117:
                newChar.Value = UnsignedByte.valueOf((byte)255);
                return;
            case 118:
                newChar.Value = UnsignedByte.valueOf((byte)195);
                return;
            case 121:
                newChar.Value = UnsignedByte.valueOf((byte)180);
                return;
            default:
                // Bytes of 128 and above, which include every connecting form this table produces,
                // always fall through to here unchanged. Repeating the conversion is therefore
                // harmless.
                newChar.Value = UnsignedByte.valueOf((byte) theConsonant);
        }
    }
}
