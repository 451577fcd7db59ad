package caltaNex;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {
    // Maps a character code to its glyph index in the Yehudit font; codes without a glyph give 0.
    public static void MapCharToYehuditGlyph(char theChar, @ValueTypeParameter VarParameter<Short> theGlyph) {
        // Every branch assigns theGlyph before returning, so the incoming value is never read and
        // never survives. All indexes lie between 0 and 205, well within short range.
        switch (theChar) {
            // Codes 0, 8 and 29 share index 1, so these codes cannot be told apart by glyph.
            case 0:
                theGlyph.Value = (short) 1;
                return;
            case 8:
                theGlyph.Value = (short) 1;
                return;
            // Tab (9) and space (32) share index 3.
            case 9:
                theGlyph.Value = (short) 3;
                return;
            // Carriage return (13) has its own index, 2, which nothing else uses.
            case 13:
                theGlyph.Value = (short) 2;
                return;
            case 29:
                theGlyph.Value = (short) 1;
                return;
            // Codes 30 and 31 are listed but give 0, the same as an unknown code.
            case 30:
                theGlyph.Value = (short) 0;
                return;
            case 31:
                theGlyph.Value = (short) 0;
                return;
            case 32:
                theGlyph.Value = (short) 3;
                return;
            // From here on, printable codes map to strictly rising indexes, code minus a fixed
            // offset. The offset grows by one at each code that has no glyph. For example, 33 - 29
            // = 4 and 75 - 29 = 46.
            case 33:
                theGlyph.Value = (short) 4;
                return;
            case 34:
                theGlyph.Value = (short) 5;
                return;
            case 35:
                theGlyph.Value = (short) 6;
                return;
            case 36:
                theGlyph.Value = (short) 7;
                return;
            case 37:
                theGlyph.Value = (short) 8;
                return;
            case 38:
                theGlyph.Value = (short) 9;
                return;
            case 39:
                theGlyph.Value = (short) 10;
                return;
            case 40:
                theGlyph.Value = (short) 11;
                return;
            case 41:
                theGlyph.Value = (short) 12;
                return;
            case 42:
                theGlyph.Value = (short) 13;
                return;
            case 43:
                theGlyph.Value = (short) 14;
                return;
            case 44:
                theGlyph.Value = (short) 15;
                return;
            case 45:
                theGlyph.Value = (short) 16;
                return;
            case 46:
                theGlyph.Value = (short) 17;
                return;
            case 47:
                theGlyph.Value = (short) 18;
                return;
            case 48:
                theGlyph.Value = (short) 19;
                return;
            case 49:
                theGlyph.Value = (short) 20;
                return;
            case 50:
                theGlyph.Value = (short) 21;
                return;
            case 51:
                theGlyph.Value = (short) 22;
                return;
            case 52:
                theGlyph.Value = (short) 23;
                return;
            case 53:
                theGlyph.Value = (short) 24;
                return;
            case 54:
                theGlyph.Value = (short) 25;
                return;
            case 55:
                theGlyph.Value = (short) 26;
                return;
            case 56:
                theGlyph.Value = (short) 27;
                return;
            case 57:
                theGlyph.Value = (short) 28;
                return;
            case 58:
                theGlyph.Value = (short) 29;
                return;
            case 59:
                theGlyph.Value = (short) 30;
                return;
            case 60:
                theGlyph.Value = (short) 31;
                return;
            case 61:
                theGlyph.Value = (short) 32;
                return;
            case 62:
                theGlyph.Value = (short) 33;
                return;
            case 63:
                theGlyph.Value = (short) 34;
                return;
            case 64:
                theGlyph.Value = (short) 35;
                return;
            case 65:
                theGlyph.Value = (short) 36;
                return;
            case 66:
                theGlyph.Value = (short) 37;
                return;
            case 67:
                theGlyph.Value = (short) 38;
                return;
            case 68:
                theGlyph.Value = (short) 39;
                return;
            case 69:
                theGlyph.Value = (short) 40;
                return;
            case 70:
                theGlyph.Value = (short) 41;
                return;
            case 71:
                theGlyph.Value = (short) 42;
                return;
            case 72:
                theGlyph.Value = (short) 43;
                return;
            case 73:
                theGlyph.Value = (short) 44;
                return;
            case 74:
                theGlyph.Value = (short) 45;
                return;
            case 75:
                theGlyph.Value = (short) 46;
                return;
            // Code 76 has no glyph, so from 77 onward the offset becomes 30 (77 - 30 = 47).
            // Changing a single entry here does not renumber the later cases, so each later index
            // must be checked by hand.
            case 76:
                theGlyph.Value = (short) 0;
                return;
            case 77:
                theGlyph.Value = (short) 47;
                return;
            case 78:
                theGlyph.Value = (short) 48;
                return;
            case 79:
                theGlyph.Value = (short) 49;
                return;
            case 80:
                theGlyph.Value = (short) 50;
                return;
            case 81:
                theGlyph.Value = (short) 51;
                return;
            case 82:
                theGlyph.Value = (short) 52;
                return;
            case 83:
                theGlyph.Value = (short) 53;
                return;
            case 84:
                theGlyph.Value = (short) 54;
                return;
            case 85:
                theGlyph.Value = (short) 55;
                return;
            case 86:
                theGlyph.Value = (short) 56;
                return;
            case 87:
                theGlyph.Value = (short) 57;
                return;
            case 88:
                theGlyph.Value = (short) 58;
                return;
            case 89:
                theGlyph.Value = (short) 59;
                return;
            case 90:
                theGlyph.Value = (short) 60;
                return;
            case 91:
                theGlyph.Value = (short) 61;
                return;
            case 92:
                theGlyph.Value = (short) 62;
                return;
            case 93:
                theGlyph.Value = (short) 63;
                return;
            case 94:
                theGlyph.Value = (short) 64;
                return;
            case 95:
                theGlyph.Value = (short) 65;
                return;
            case 96:
                theGlyph.Value = (short) 66;
                return;
            case 97:
                theGlyph.Value = (short) 67;
                return;
            case 98:
                theGlyph.Value = (short) 68;
                return;
            case 99:
                theGlyph.Value = (short) 69;
                return;
            case 100:
                theGlyph.Value = (short) 70;
                return;
            // Code 101 is skipped, so from 102 the offset is 31 (102 - 31 = 71).
            case 101:
                theGlyph.Value = (short) 0;
                return;
            case 102:
                theGlyph.Value = (short) 71;
                return;
            case 103:
                theGlyph.Value = (short) 72;
                return;
            case 104:
                theGlyph.Value = (short) 73;
                return;
            case 105:
                theGlyph.Value = (short) 74;
                return;
            case 106:
                theGlyph.Value = (short) 75;
                return;
            case 107:
                theGlyph.Value = (short) 76;
                return;
            case 108:
                theGlyph.Value = (short) 77;
                return;
            case 109:
                theGlyph.Value = (short) 78;
                return;
            case 110:
                theGlyph.Value = (short) 79;
                return;
            case 111:
                theGlyph.Value = (short) 80;
                return;
            case 112:
                theGlyph.Value = (short) 81;
                return;
            case 113:
                theGlyph.Value = (short) 82;
                return;
            case 114:
                theGlyph.Value = (short) 83;
                return;
            case 115:
                theGlyph.Value = (short) 84;
                return;
            case 116:
                theGlyph.Value = (short) 85;
                return;
            // Code 117 is skipped, so from 118 the offset is 32 (118 - 32 = 86, 126 - 32 = 94).
            case 117:
                theGlyph.Value = (short) 0;
                return;
            case 118:
                theGlyph.Value = (short) 86;
                return;
            case 119:
                theGlyph.Value = (short) 87;
                return;
            case 120:
                theGlyph.Value = (short) 88;
                return;
            case 121:
                theGlyph.Value = (short) 89;
                return;
            case 122:
                theGlyph.Value = (short) 90;
                return;
            case 123:
                theGlyph.Value = (short) 91;
                return;
            case 124:
                theGlyph.Value = (short) 92;
                return;
            case 125:
                theGlyph.Value = (short) 93;
                return;
            case 126:
                theGlyph.Value = (short) 94;
                return;
            // Codes 127 and 128 both give 0. Numbering resumes at 129 with index 95.
            case 127:
                theGlyph.Value = (short) 0;
                return;
            case 128:
                theGlyph.Value = (short) 0;
                return;
            case 129:
                theGlyph.Value = (short) 95;
                return;
            case 130:
                theGlyph.Value = (short) 96;
                return;
            // Codes 131 to 134 have no case and fall to the default 0. From 135 the offset is 38
            // (135 - 38 = 97).
            case 135:
                theGlyph.Value = (short) 97;
                return;
            case 136:
                theGlyph.Value = (short) 98;
                return;
            case 137:
                theGlyph.Value = (short) 99;
                return;
            case 138:
                theGlyph.Value = (short) 100;
                return;
            case 139:
                theGlyph.Value = (short) 101;
                return;
            case 140:
                theGlyph.Value = (short) 102;
                return;
            case 141:
                theGlyph.Value = (short) 103;
                return;
            case 142:
                theGlyph.Value = (short) 104;
                return;
            case 143:
                theGlyph.Value = (short) 105;
                return;
            case 144:
                theGlyph.Value = (short) 106;
                return;
            case 145:
                theGlyph.Value = (short) 107;
                return;
            case 146:
                theGlyph.Value = (short) 108;
                return;
            case 147:
                theGlyph.Value = (short) 109;
                return;
            case 148:
                theGlyph.Value = (short) 110;
                return;
            case 149:
                theGlyph.Value = (short) 111;
                return;
            case 150:
                theGlyph.Value = (short) 112;
                return;
            case 151:
                theGlyph.Value = (short) 113;
                return;
            // Code 152 gives 0, so 153 to 156 use an offset of 39 (153 - 39 = 114).
            case 152:
                theGlyph.Value = (short) 0;
                return;
            case 153:
                theGlyph.Value = (short) 114;
                return;
            case 154:
                theGlyph.Value = (short) 115;
                return;
            case 155:
                theGlyph.Value = (short) 116;
                return;
            case 156:
                theGlyph.Value = (short) 117;
                return;
            // Code 157 gives 0, so 158 to 202 use an offset of 40 (158 - 40 = 118, 202 - 40 =
            // 162).
            case 157:
                theGlyph.Value = (short) 0;
                return;
            case 158:
                theGlyph.Value = (short) 118;
                return;
            case 159:
                theGlyph.Value = (short) 119;
                return;
            case 160:
                theGlyph.Value = (short) 120;
                return;
            case 161:
                theGlyph.Value = (short) 121;
                return;
            case 162:
                theGlyph.Value = (short) 122;
                return;
            case 163:
                theGlyph.Value = (short) 123;
                return;
            case 164:
                theGlyph.Value = (short) 124;
                return;
            case 165:
                theGlyph.Value = (short) 125;
                return;
            case 166:
                theGlyph.Value = (short) 126;
                return;
            case 167:
                theGlyph.Value = (short) 127;
                return;
            case 168:
                theGlyph.Value = (short) 128;
                return;
            case 169:
                theGlyph.Value = (short) 129;
                return;
            case 170:
                theGlyph.Value = (short) 130;
                return;
            case 171:
                theGlyph.Value = (short) 131;
                return;
            case 172:
                theGlyph.Value = (short) 132;
                return;
            case 173:
                theGlyph.Value = (short) 133;
                return;
            case 174:
                theGlyph.Value = (short) 134;
                return;
            case 175:
                theGlyph.Value = (short) 135;
                return;
            case 176:
                theGlyph.Value = (short) 136;
                return;
            case 177:
                theGlyph.Value = (short) 137;
                return;
            case 178:
                theGlyph.Value = (short) 138;
                return;
            case 179:
                theGlyph.Value = (short) 139;
                return;
            case 180:
                theGlyph.Value = (short) 140;
                return;
            case 181:
                theGlyph.Value = (short) 141;
                return;
            case 182:
                theGlyph.Value = (short) 142;
                return;
            case 183:
                theGlyph.Value = (short) 143;
                return;
            case 184:
                theGlyph.Value = (short) 144;
                return;
            case 185:
                theGlyph.Value = (short) 145;
                return;
            case 186:
                theGlyph.Value = (short) 146;
                return;
            case 187:
                theGlyph.Value = (short) 147;
                return;
            case 188:
                theGlyph.Value = (short) 148;
                return;
            case 189:
                theGlyph.Value = (short) 149;
                return;
            case 190:
                theGlyph.Value = (short) 150;
                return;
            case 191:
                theGlyph.Value = (short) 151;
                return;
            case 192:
                theGlyph.Value = (short) 152;
                return;
            case 193:
                theGlyph.Value = (short) 153;
                return;
            case 194:
                theGlyph.Value = (short) 154;
                return;
            case 195:
                theGlyph.Value = (short) 155;
                return;
            case 196:
                theGlyph.Value = (short) 156;
                return;
            case 197:
                theGlyph.Value = (short) 157;
                return;
            case 198:
                theGlyph.Value = (short) 158;
                return;
            case 199:
                theGlyph.Value = (short) 159;
                return;
            case 200:
                theGlyph.Value = (short) 160;
                return;
            case 201:
                theGlyph.Value = (short) 161;
                return;
            case 202:
                theGlyph.Value = (short) 162;
                return;
            // Codes 203 and 205 give 0. Code 204 uses an offset of 41 (163), and 206 to 216 use an
            // offset of 42 (164 to 174).
            case 203:
                theGlyph.Value = (short) 0;
                return;
            case 204:
                theGlyph.Value = (short) 163;
                return;
            case 205:
                theGlyph.Value = (short) 0;
                return;
            case 206:
                theGlyph.Value = (short) 164;
                return;
            case 207:
                theGlyph.Value = (short) 165;
                return;
            case 208:
                theGlyph.Value = (short) 166;
                return;
            case 209:
                theGlyph.Value = (short) 167;
                return;
            case 210:
                theGlyph.Value = (short) 168;
                return;
            case 211:
                theGlyph.Value = (short) 169;
                return;
            case 212:
                theGlyph.Value = (short) 170;
                return;
            case 213:
                theGlyph.Value = (short) 171;
                return;
            case 214:
                theGlyph.Value = (short) 172;
                return;
            case 215:
                theGlyph.Value = (short) 173;
                return;
            case 216:
                theGlyph.Value = (short) 174;
                return;
            // Code 217 gives 0, so 218 to 228 use an offset of 43 (218 - 43 = 175).
            case 217:
                theGlyph.Value = (short) 0;
                return;
            case 218:
                theGlyph.Value = (short) 175;
                return;
            case 219:
                theGlyph.Value = (short) 176;
                return;
            case 220:
                theGlyph.Value = (short) 177;
                return;
            case 221:
                theGlyph.Value = (short) 178;
                return;
            case 222:
                theGlyph.Value = (short) 179;
                return;
            case 223:
                theGlyph.Value = (short) 180;
                return;
            case 224:
                theGlyph.Value = (short) 181;
                return;
            case 225:
                theGlyph.Value = (short) 182;
                return;
            case 226:
                theGlyph.Value = (short) 183;
                return;
            case 227:
                theGlyph.Value = (short) 184;
                return;
            case 228:
                theGlyph.Value = (short) 185;
                return;
            // Code 229 gives 0, so 230 and 231 use an offset of 44 (186, 187).
            case 229:
                theGlyph.Value = (short) 0;
                return;
            case 230:
                theGlyph.Value = (short) 186;
                return;
            case 231:
                theGlyph.Value = (short) 187;
                return;
            // Codes 232 and 233 have no case and give 0, so 234 to 236 use an offset of 46 (188 to
            // 190).
            case 234:
                theGlyph.Value = (short) 188;
                return;
            case 235:
                theGlyph.Value = (short) 189;
                return;
            case 236:
                theGlyph.Value = (short) 190;
                return;
            // Code 237 gives 0, so 238 to 242 use an offset of 47 (191 to 195).
            case 237:
                theGlyph.Value = (short) 0;
                return;
            case 238:
                theGlyph.Value = (short) 191;
                return;
            case 239:
                theGlyph.Value = (short) 192;
                return;
            case 240:
                theGlyph.Value = (short) 193;
                return;
            case 241:
                theGlyph.Value = (short) 194;
                return;
            case 242:
                theGlyph.Value = (short) 195;
                return;
            // Codes 243 and 244 have no case and give 0, so 245 and 246 use an offset of 49 (196,
            // 197).
            case 245:
                theGlyph.Value = (short) 196;
                return;
            case 246:
                theGlyph.Value = (short) 197;
                return;
            // Code 247 gives 0, so 248 to 255 use an offset of 50 (198 to 205).
            case 247:
                theGlyph.Value = (short) 0;
                return;
            case 248:
                theGlyph.Value = (short) 198;
                return;
            case 249:
                theGlyph.Value = (short) 199;
                return;
            case 250:
                theGlyph.Value = (short) 200;
                return;
            case 251:
                theGlyph.Value = (short) 201;
                return;
            case 252:
                theGlyph.Value = (short) 202;
                return;
            case 253:
                theGlyph.Value = (short) 203;
                return;
            case 254:
                theGlyph.Value = (short) 204;
                return;
            // Index 205 is the highest this table produces. Any code above 255 reaches the
            // default.
            case 255:
                theGlyph.Value = (short) 205;
                return;
            // Any code without a case, including every code above 255 and the gaps 131 to 134, 232
            // to 233 and 243 to 244, yields 0. Explicit cases returning 0 give the same result.
            default:
                theGlyph.Value = (short) 0;
                return;
        }
    }

    /**
     * Wraps the char-keyed Helena overload for callers that hold a raw byte. The incoming
     * theGlyph.Value must be non-null, because it is unboxed before the call.
     */
    public static void MapCharToHelenaGlyph(byte theChar, @ValueTypeParameter VarParameter<Short> theGlyph) {
        // A separate holder is needed because the callee takes a raw VarParameter. Seeding it with
        // the caller's value means the caller keeps that value if the callee never assigns one.
        VarParameter parameter = new VarParameter<>(Short.valueOf(theGlyph.Value.shortValue()));
        // Casting a byte to char sign-extends it, so bytes 0 to 127 keep their code, but byte -1
        // becomes char 65535, not 255, and byte -128 becomes 65408.
        MapCharToHelenaGlyph((char) theChar, parameter);
        // Only this copy-back changes the caller's holder. The cast to Short is needed because the
        // raw holder hands back an Object, and it fails if the callee stored something other than
        // a Short.
        theGlyph.Value = ((Short) parameter.Value).shortValue();
    }
}
