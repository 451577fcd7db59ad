package caltaNex;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

/**
 * Static helpers that translate character codes into glyph indexes. There are no instances and no
 * state.
 */
public class __Global  {



    /**
     * The result is always written into theGlyph and never returned. Every code gets a value, and
     * 0 means "no glyph". The highest index produced is 193, for code 255.
     */
    public static void MapCharToRosettaGlyph(char theChar, @ValueTypeParameter VarParameter<Short> theGlyph) {


        // The switch works on the value as a short, so chars above 32767 come out negative and
        // land in the default case, giving 0.
        switch ((short)theChar) {

            // Several controls share glyphs: 0, 8 and 29 all give 1, 13 gives 2, and tab shares
            // glyph 3 with space.
            case 0:theGlyph.Value = (short) 1;break;
            case 8:theGlyph.Value = (short) 1;break;
            case 9:theGlyph.Value = (short) 3;break;
            case 13:theGlyph.Value = (short) 2;break;
            case 29:theGlyph.Value = (short) 1;break;

            case 32:theGlyph.Value = (short) 3;break;
            // Codes 35 to 37 have no case and get 0, yet the numbering stays gap-free because '&'
            // resumes at 38 - 32 = 6, right after the 5 given to 34.
            case 33:theGlyph.Value = (short) 4;break;
            case 34:theGlyph.Value = (short) 5;break;

            // '&' through '_' map linearly onto glyphs 6..63
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
                // For example, 'A' (65) gives 33 and '_' (95) gives 63.
                theGlyph.Value = (short) (theChar - 32);
                break;

            // The backquote is mapped to 0 on purpose. The lowercase block therefore subtracts 33
            // rather than 32, so 'a' (97) lands on 64, directly after '_' at 63.
            case 96:theGlyph.Value = (short) 0;break;

            // 'a' through '}' map linearly onto glyphs 64..92
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
                // For example, 'z' (122) gives 89 and '}' (125) gives 92.
                theGlyph.Value = (short) (theChar - 33);
                break;

            // Above 127 the table continues at 93, straight after '}' at 92. Each listed code
            // takes the next index in ascending order, except 135, 137 and 163, which are set to 0
            // explicitly. Inserting or removing a case here means renumbering every entry below
            // it.
            case 128:theGlyph.Value = (short) 93;break;
            case 129:theGlyph.Value = (short) 94;break;
            case 130:theGlyph.Value = (short) 95;break;
            case 131:theGlyph.Value = (short) 96;break;
            case 132:theGlyph.Value = (short) 97;break;
            case 133:theGlyph.Value = (short) 98;break;
            case 134:theGlyph.Value = (short) 99;break;
            case 135:theGlyph.Value = (short) 0;break;
            case 136:theGlyph.Value = (short) 100;break;
            case 137:theGlyph.Value = (short) 0;break;
            case 138:theGlyph.Value = (short) 101;break;
            case 139:theGlyph.Value = (short) 102;break;
            case 140:theGlyph.Value = (short) 103;break;
            case 141:theGlyph.Value = (short) 104;break;
            case 142:theGlyph.Value = (short) 105;break;
            case 143:theGlyph.Value = (short) 106;break;
            case 146:theGlyph.Value = (short) 107;break;
            case 147:theGlyph.Value = (short) 108;break;
            case 148:theGlyph.Value = (short) 109;break;
            case 149:theGlyph.Value = (short) 110;break;
            case 150:theGlyph.Value = (short) 111;break;
            case 153:theGlyph.Value = (short) 112;break;
            case 154:theGlyph.Value = (short) 113;break;
            case 157:theGlyph.Value = (short) 114;break;
            case 158:theGlyph.Value = (short) 115;break;
            case 159:theGlyph.Value = (short) 116;break;
            case 160:theGlyph.Value = (short) 117;break;
            case 161:theGlyph.Value = (short) 118;break;
            case 162:theGlyph.Value = (short) 119;break;
            case 163:theGlyph.Value = (short) 0;break;
            case 164:theGlyph.Value = (short) 120;break;
            case 165:theGlyph.Value = (short) 121;break;
            case 166:theGlyph.Value = (short) 122;break;
            case 167:theGlyph.Value = (short) 123;break;
            case 168:theGlyph.Value = (short) 124;break;
            case 169:theGlyph.Value = (short) 125;break;
            case 171:theGlyph.Value = (short) 126;break;
            case 174:theGlyph.Value = (short) 127;break;
            case 175:theGlyph.Value = (short) 128;break;
            case 176:theGlyph.Value = (short) 129;break;
            case 177:theGlyph.Value = (short) 130;break;
            case 178:theGlyph.Value = (short) 131;break;
            case 179:theGlyph.Value = (short) 132;break;
            case 180:theGlyph.Value = (short) 133;break;
            case 181:theGlyph.Value = (short) 134;break;
            case 183:theGlyph.Value = (short) 135;break;
            case 184:theGlyph.Value = (short) 136;break;
            case 185:theGlyph.Value = (short) 137;break;
            case 186:theGlyph.Value = (short) 138;break;
            case 187:theGlyph.Value = (short) 139;break;
            case 188:theGlyph.Value = (short) 140;break;
            case 189:theGlyph.Value = (short) 141;break;
            case 190:theGlyph.Value = (short) 142;break;
            case 191:theGlyph.Value = (short) 143;break;
            case 192:theGlyph.Value = (short) 144;break;
            case 194:theGlyph.Value = (short) 145;break;
            case 195:theGlyph.Value = (short) 146;break;
            case 197:theGlyph.Value = (short) 147;break;
            case 198:theGlyph.Value = (short) 148;break;
            case 199:theGlyph.Value = (short) 149;break;
            case 200:theGlyph.Value = (short) 150;break;
            case 201:theGlyph.Value = (short) 151;break;
            case 202:theGlyph.Value = (short) 152;break;
            case 204:theGlyph.Value = (short) 153;break;
            case 206:theGlyph.Value = (short) 154;break;
            case 207:theGlyph.Value = (short) 155;break;
            case 208:theGlyph.Value = (short) 156;break;
            case 209:theGlyph.Value = (short) 157;break;
            case 210:theGlyph.Value = (short) 158;break;
            case 211:theGlyph.Value = (short) 159;break;
            case 212:theGlyph.Value = (short) 160;break;
            case 213:theGlyph.Value = (short) 161;break;
            case 214:theGlyph.Value = (short) 162;break;
            case 215:theGlyph.Value = (short) 163;break;
            case 216:theGlyph.Value = (short) 164;break;
            case 217:theGlyph.Value = (short) 165;break;
            case 218:theGlyph.Value = (short) 166;break;
            case 224:theGlyph.Value = (short) 167;break;
            case 225:theGlyph.Value = (short) 168;break;
            case 227:theGlyph.Value = (short) 169;break;
            case 228:theGlyph.Value = (short) 170;break;
            case 230:theGlyph.Value = (short) 171;break;
            case 231:theGlyph.Value = (short) 172;break;
            case 233:theGlyph.Value = (short) 173;break;
            case 234:theGlyph.Value = (short) 174;break;
            case 235:theGlyph.Value = (short) 175;break;
            case 236:theGlyph.Value = (short) 176;break;
            case 237:theGlyph.Value = (short) 177;break;
            case 238:theGlyph.Value = (short) 178;break;
            case 239:theGlyph.Value = (short) 179;break;
            case 240:theGlyph.Value = (short) 180;break;
            case 241:theGlyph.Value = (short) 181;break;
            case 243:theGlyph.Value = (short) 182;break;
            case 244:theGlyph.Value = (short) 183;break;
            case 245:theGlyph.Value = (short) 184;break;
            case 246:theGlyph.Value = (short) 185;break;
            case 248:theGlyph.Value = (short) 186;break;
            case 249:theGlyph.Value = (short) 187;break;
            case 250:theGlyph.Value = (short) 188;break;
            case 251:theGlyph.Value = (short) 189;break;
            case 252:theGlyph.Value = (short) 190;break;
            case 253:theGlyph.Value = (short) 191;break;
            case 254:theGlyph.Value = (short) 192;break;
            case 255:theGlyph.Value = (short) 193;break;
            // This catches 35 to 37, 126, 127, the unlisted codes above 127 (such as 144, 145, 151
            // and 152), and anything above 255.
            default: theGlyph.Value = (short) 0;           
        }
        return;
    }

    /**
     * Byte overload. It passes the code on as a char, working through a temporary holder, and
     * writes the outcome back to the caller's holder only after the call returns.
     */
    public static void MapCharToMSSGlyph(byte theChar, @ValueTypeParameter VarParameter<Short> theGlyph) {

        VarParameter<Short> VarParameter;
        // The temporary holder is seeded with the caller's current value, so the delegated call
        // starts from the same incoming value.
        VarParameter = new VarParameter<Short> (Short.valueOf((short)theGlyph.Value));
        MapCharToMSSGlyph((char) theChar, VarParameter);
        // Copy the delegated result back into the caller's holder.
        theGlyph.Value = (short) (short) VarParameter.Value;
    }

}
