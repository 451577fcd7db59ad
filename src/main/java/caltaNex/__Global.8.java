package caltaNex;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

/**
 * Static character-to-glyph lookups. Each method returns its result through a VarParameter holder
 * instead of a return value.
 */
public class __Global
{
    /**
     * Writes the glyph number for theChar into theGlyph.Value. Every path assigns it, so the value
     * passed in is never read. Results lie in 0..176. A result of 0 means the character has no
     * entry. The method throws only if theGlyph itself is null.
     */
    public static void MapCharToMSSGlyph(char theChar, @ValueTypeParameter VarParameter<Short> theGlyph)
    {
        short ch_;
        // A char is unsigned 0..65535 but a short is signed. Chars 32768..65535 become negative
        // here. No case in any of the three switches is negative, so those chars always end at the
        // last default and get glyph 0.
        ch_ = (short) theChar;

        // Only chars 32, 33 and 34 match here, giving 3, 4 and 5 (char - 29). Chars 35..37 give a
        // negative value in the next switch, match no case there, and fall through to the last
        // switch, which gives them 0.
        switch (ch_ - 32)
        {
            case 0:
                theGlyph.Value = (short) 3;
                break;
            case 1:
                theGlyph.Value = (short) 4;
                break;
            case 2:
                theGlyph.Value = (short) 5;
                break;
            // Reached by every char other than 32..34. That includes negative values from the
            // short cast, which also miss every case below.
            default:
                // Cases 0..88 cover chars 38..126 and give glyph = char - 32. For example, '&'
                // (38) gives 6, 'A' (65) gives 33 and '~' (126) gives 94. Together with 32..34
                // giving 3..5, glyphs 3..94 form one unbroken run, even though chars 35..37 have
                // no entry.
                switch (ch_ - 38)
                {
                    case 0:
                        theGlyph.Value = (short) 6;
                        break;
                    case 1:
                        theGlyph.Value = (short) 7;
                        break;
                    case 2:
                        theGlyph.Value = (short) 8;
                        break;
                    case 3:
                        theGlyph.Value = (short) 9;
                        break;
                    case 4:
                        theGlyph.Value = (short) 10;
                        break;
                    case 5:
                        theGlyph.Value = (short) 11;
                        break;
                    case 6:
                        theGlyph.Value = (short) 12;
                        break;
                    case 7:
                        theGlyph.Value = (short) 13;
                        break;
                    case 8:
                        theGlyph.Value = (short) 14;
                        break;
                    case 9:
                        theGlyph.Value = (short) 15;
                        break;
                    case 10:
                        theGlyph.Value = (short) 16;
                        break;
                    case 11:
                        theGlyph.Value = (short) 17;
                        break;
                    case 12:
                        theGlyph.Value = (short) 18;
                        break;
                    case 13:
                        theGlyph.Value = (short) 19;
                        break;
                    case 14:
                        theGlyph.Value = (short) 20;
                        break;
                    case 15:
                        theGlyph.Value = (short) 21;
                        break;
                    case 16:
                        theGlyph.Value = (short) 22;
                        break;
                    case 17:
                        theGlyph.Value = (short) 23;
                        break;
                    case 18:
                        theGlyph.Value = (short) 24;
                        break;
                    case 19:
                        theGlyph.Value = (short) 25;
                        break;
                    case 20:
                        theGlyph.Value = (short) 26;
                        break;
                    case 21:
                        theGlyph.Value = (short) 27;
                        break;
                    case 22:
                        theGlyph.Value = (short) 28;
                        break;
                    case 23:
                        theGlyph.Value = (short) 29;
                        break;
                    case 24:
                        theGlyph.Value = (short) 30;
                        break;
                    case 25:
                        theGlyph.Value = (short) 31;
                        break;
                    case 26:
                        theGlyph.Value = (short) 32;
                        break;
                    case 27:
                        theGlyph.Value = (short) 33;
                        break;
                    case 28:
                        theGlyph.Value = (short) 34;
                        break;
                    case 29:
                        theGlyph.Value = (short) 35;
                        break;
                    case 30:
                        theGlyph.Value = (short) 36;
                        break;
                    case 31:
                        theGlyph.Value = (short) 37;
                        break;
                    case 32:
                        theGlyph.Value = (short) 38;
                        break;
                    case 33:
                        theGlyph.Value = (short) 39;
                        break;
                    case 34:
                        theGlyph.Value = (short) 40;
                        break;
                    case 35:
                        theGlyph.Value = (short) 41;
                        break;
                    case 36:
                        theGlyph.Value = (short) 42;
                        break;
                    case 37:
                        theGlyph.Value = (short) 43;
                        break;
                    case 38:
                        theGlyph.Value = (short) 44;
                        break;
                    case 39:
                        theGlyph.Value = (short) 45;
                        break;
                    case 40:
                        theGlyph.Value = (short) 46;
                        break;
                    case 41:
                        theGlyph.Value = (short) 47;
                        break;
                    case 42:
                        theGlyph.Value = (short) 48;
                        break;
                    case 43:
                        theGlyph.Value = (short) 49;
                        break;
                    case 44:
                        theGlyph.Value = (short) 50;
                        break;
                    case 45:
                        theGlyph.Value = (short) 51;
                        break;
                    case 46:
                        theGlyph.Value = (short) 52;
                        break;
                    case 47:
                        theGlyph.Value = (short) 53;
                        break;
                    case 48:
                        theGlyph.Value = (short) 54;
                        break;
                    case 49:
                        theGlyph.Value = (short) 55;
                        break;
                    case 50:
                        theGlyph.Value = (short) 56;
                        break;
                    case 51:
                        theGlyph.Value = (short) 57;
                        break;
                    case 52:
                        theGlyph.Value = (short) 58;
                        break;
                    case 53:
                        theGlyph.Value = (short) 59;
                        break;
                    case 54:
                        theGlyph.Value = (short) 60;
                        break;
                    case 55:
                        theGlyph.Value = (short) 61;
                        break;
                    case 56:
                        theGlyph.Value = (short) 62;
                        break;
                    case 57:
                        theGlyph.Value = (short) 63;
                        break;
                    case 58:
                        theGlyph.Value = (short) 64;
                        break;
                    case 59:
                        theGlyph.Value = (short) 65;
                        break;
                    case 60:
                        theGlyph.Value = (short) 66;
                        break;
                    case 61:
                        theGlyph.Value = (short) 67;
                        break;
                    case 62:
                        theGlyph.Value = (short) 68;
                        break;
                    case 63:
                        theGlyph.Value = (short) 69;
                        break;
                    case 64:
                        theGlyph.Value = (short) 70;
                        break;
                    case 65:
                        theGlyph.Value = (short) 71;
                        break;
                    case 66:
                        theGlyph.Value = (short) 72;
                        break;
                    case 67:
                        theGlyph.Value = (short) 73;
                        break;
                    case 68:
                        theGlyph.Value = (short) 74;
                        break;
                    case 69:
                        theGlyph.Value = (short) 75;
                        break;
                    case 70:
                        theGlyph.Value = (short) 76;
                        break;
                    case 71:
                        theGlyph.Value = (short) 77;
                        break;
                    case 72:
                        theGlyph.Value = (short) 78;
                        break;
                    case 73:
                        theGlyph.Value = (short) 79;
                        break;
                    case 74:
                        theGlyph.Value = (short) 80;
                        break;
                    case 75:
                        theGlyph.Value = (short) 81;
                        break;
                    case 76:
                        theGlyph.Value = (short) 82;
                        break;
                    case 77:
                        theGlyph.Value = (short) 83;
                        break;
                    case 78:
                        theGlyph.Value = (short) 84;
                        break;
                    case 79:
                        theGlyph.Value = (short) 85;
                        break;
                    case 80:
                        theGlyph.Value = (short) 86;
                        break;
                    case 81:
                        theGlyph.Value = (short) 87;
                        break;
                    case 82:
                        theGlyph.Value = (short) 88;
                        break;
                    case 83:
                        theGlyph.Value = (short) 89;
                        break;
                    case 84:
                        theGlyph.Value = (short) 90;
                        break;
                    case 85:
                        theGlyph.Value = (short) 91;
                        break;
                    case 86:
                        theGlyph.Value = (short) 92;
                        break;
                    case 87:
                        theGlyph.Value = (short) 93;
                        break;
                    case 88:
                        theGlyph.Value = (short) 94;
                        break;
                    // From char 129 (case 91) the cases are sparse. The glyph no longer equals the
                    // char minus a fixed offset; it goes up by one for each character that has an
                    // entry. For example, 129 gives 95, 130 gives 96, 135 gives 97 and 137 gives
                    // 98. Characters in the gaps, such as 131..134 and 136, get no glyph here.
                    // Each case carries its own number, so adding a character does not renumber
                    // the others.
                    case 91:
                        theGlyph.Value = (short) 95;
                        break;
                    case 92:
                        theGlyph.Value = (short) 96;
                        break;
                    case 97:
                        theGlyph.Value = (short) 97;
                        break;
                    case 99:
                        theGlyph.Value = (short) 98;
                        break;
                    case 100:
                        theGlyph.Value = (short) 99;
                        break;
                    case 102:
                        theGlyph.Value = (short) 100;
                        break;
                    case 103:
                        theGlyph.Value = (short) 101;
                        break;
                    case 104:
                        theGlyph.Value = (short) 102;
                        break;
                    case 106:
                        theGlyph.Value = (short) 103;
                        break;
                    case 107:
                        theGlyph.Value = (short) 104;
                        break;
                    case 108:
                        theGlyph.Value = (short) 105;
                        break;
                    case 110:
                        theGlyph.Value = (short) 106;
                        break;
                    case 111:
                        theGlyph.Value = (short) 107;
                        break;
                    case 113:
                        theGlyph.Value = (short) 108;
                        break;
                    case 115:
                        theGlyph.Value = (short) 109;
                        break;
                    case 116:
                        theGlyph.Value = (short) 110;
                        break;
                    case 117:
                        theGlyph.Value = (short) 111;
                        break;
                    case 118:
                        theGlyph.Value = (short) 112;
                        break;
                    case 120:
                        theGlyph.Value = (short) 113;
                        break;
                    case 121:
                        theGlyph.Value = (short) 114;
                        break;
                    case 122:
                        theGlyph.Value = (short) 115;
                        break;
                    case 123:
                        theGlyph.Value = (short) 116;
                        break;
                    case 124:
                        theGlyph.Value = (short) 117;
                        break;
                    case 125:
                        theGlyph.Value = (short) 118;
                        break;
                    case 126:
                        theGlyph.Value = (short) 119;
                        break;
                    case 127:
                        theGlyph.Value = (short) 120;
                        break;
                    case 128:
                        theGlyph.Value = (short) 121;
                        break;
                    case 129:
                        theGlyph.Value = (short) 122;
                        break;
                    case 131:
                        theGlyph.Value = (short) 123;
                        break;
                    case 132:
                        theGlyph.Value = (short) 124;
                        break;
                    case 133:
                        theGlyph.Value = (short) 125;
                        break;
                    case 135:
                        theGlyph.Value = (short) 126;
                        break;
                    case 136:
                        theGlyph.Value = (short) 127;
                        break;
                    case 137:
                        theGlyph.Value = (short) 128;
                        break;
                    case 138:
                        theGlyph.Value = (short) 129;
                        break;
                    case 140:
                        theGlyph.Value = (short) 130;
                        break;
                    case 141:
                        theGlyph.Value = (short) 131;
                        break;
                    case 142:
                        theGlyph.Value = (short) 132;
                        break;
                    case 144:
                        theGlyph.Value = (short) 133;
                        break;
                    case 145:
                        theGlyph.Value = (short) 134;
                        break;
                    case 146:
                        theGlyph.Value = (short) 135;
                        break;
                    case 147:
                        theGlyph.Value = (short) 136;
                        break;
                    case 148:
                        theGlyph.Value = (short) 137;
                        break;
                    case 152:
                        theGlyph.Value = (short) 138;
                        break;
                    case 153:
                        theGlyph.Value = (short) 139;
                        break;
                    case 155:
                        theGlyph.Value = (short) 140;
                        break;
                    case 156:
                        theGlyph.Value = (short) 141;
                        break;
                    case 157:
                        theGlyph.Value = (short) 142;
                        break;
                    case 158:
                        theGlyph.Value = (short) 143;
                        break;
                    case 159:
                        theGlyph.Value = (short) 144;
                        break;
                    case 161:
                        theGlyph.Value = (short) 145;
                        break;
                    case 162:
                        theGlyph.Value = (short) 146;
                        break;
                    case 163:
                        theGlyph.Value = (short) 147;
                        break;
                    // Char 206 (case 168) gives 149, after char 201 gave 147. No case in this
                    // method produces glyph 148, so from here on the glyph number is one higher
                    // than the count of characters with an entry.
                    case 168:
                        theGlyph.Value = (short) 149;
                        break;
                    case 169:
                        theGlyph.Value = (short) 150;
                        break;
                    case 170:
                        theGlyph.Value = (short) 151;
                        break;
                    case 171:
                        theGlyph.Value = (short) 152;
                        break;
                    case 172:
                        theGlyph.Value = (short) 153;
                        break;
                    case 173:
                        theGlyph.Value = (short) 154;
                        break;
                    case 174:
                        theGlyph.Value = (short) 155;
                        break;
                    case 175:
                        theGlyph.Value = (short) 156;
                        break;
                    case 176:
                        theGlyph.Value = (short) 157;
                        break;
                    case 177:
                        theGlyph.Value = (short) 158;
                        break;
                    case 180:
                        theGlyph.Value = (short) 159;
                        break;
                    case 182:
                        theGlyph.Value = (short) 160;
                        break;
                    case 183:
                        theGlyph.Value = (short) 161;
                        break;
                    case 186:
                        theGlyph.Value = (short) 162;
                        break;
                    case 189:
                        theGlyph.Value = (short) 163;
                        break;
                    case 191:
                        theGlyph.Value = (short) 164;
                        break;
                    case 196:
                        theGlyph.Value = (short) 165;
                        break;
                    case 198:
                        theGlyph.Value = (short) 166;
                        break;
                    case 200:
                        theGlyph.Value = (short) 167;
                        break;
                    case 203:
                        theGlyph.Value = (short) 168;
                        break;
                    case 204:
                        theGlyph.Value = (short) 169;
                        break;
                    case 207:
                        theGlyph.Value = (short) 170;
                        break;
                    case 212:
                        theGlyph.Value = (short) 171;
                        break;
                    case 213:
                        theGlyph.Value = (short) 172;
                        break;
                    case 214:
                        theGlyph.Value = (short) 173;
                        break;
                    case 215:
                        theGlyph.Value = (short) 174;
                        break;
                    case 216:
                        theGlyph.Value = (short) 175;
                        break;
                    case 217:
                        theGlyph.Value = (short) 176;
                        break;

                    // This point is reached only by characters no earlier case caught. That covers
                    // 1..31, 35..37, 127, 128, the gaps between the sparse cases from 129 to 255,
                    // everything above 255, and any char whose short value is negative.
                    default:
                        // Every case here from 32 up gives the same glyph as the offset switches
                        // above. For example, 65 gives 33 and 255 gives 176 in both places. Any
                        // change to the mapping of a character must be made in both tables, or the
                        // two will disagree.
                        switch (ch_)
                        {
                            // NUL maps to 1, not 0. So a result of 0 means only that the character
                            // has no entry, and it never stands for NUL. Glyph 2 is produced by no
                            // case in this method.
                            case 0:
                                theGlyph.Value = (short) 1;
                                break;

                            case 32:
                                theGlyph.Value = (short) 3;
                                break;
                            case 33:
                                theGlyph.Value = (short) 4;
                                break;
                            case 34:
                                theGlyph.Value = (short) 5;
                                break;
                            case 38:
                                theGlyph.Value = (short) 6;
                                break;
                            case 39:
                                theGlyph.Value = (short) 7;
                                break;
                            case 40:
                                theGlyph.Value = (short) 8;
                                break;
                            case 41:
                                theGlyph.Value = (short) 9;
                                break;
                            case 42:
                                theGlyph.Value = (short) 10;
                                break;
                            case 43:
                                theGlyph.Value = (short) 11;
                                break;
                            case 44:
                                theGlyph.Value = (short) 12;
                                break;
                            case 45:
                                theGlyph.Value = (short) 13;
                                break;
                            case 46:
                                theGlyph.Value = (short) 14;
                                break;
                            case 47:
                                theGlyph.Value = (short) 15;
                                break;
                            case 48:
                                theGlyph.Value = (short) 16;
                                break;
                            case 49:
                                theGlyph.Value = (short) 17;
                                break;
                            case 50:
                                theGlyph.Value = (short) 18;
                                break;
                            case 51:
                                theGlyph.Value = (short) 19;
                                break;
                            case 52:
                                theGlyph.Value = (short) 20;
                                break;
                            case 53:
                                theGlyph.Value = (short) 21;
                                break;
                            case 54:
                                theGlyph.Value = (short) 22;
                                break;
                            case 55:
                                theGlyph.Value = (short) 23;
                                break;
                            case 56:
                                theGlyph.Value = (short) 24;
                                break;
                            case 57:
                                theGlyph.Value = (short) 25;
                                break;
                            case 58:
                                theGlyph.Value = (short) 26;
                                break;
                            case 59:
                                theGlyph.Value = (short) 27;
                                break;
                            case 60:
                                theGlyph.Value = (short) 28;
                                break;
                            case 61:
                                theGlyph.Value = (short) 29;
                                break;
                            case 62:
                                theGlyph.Value = (short) 30;
                                break;
                            case 63:
                                theGlyph.Value = (short) 31;
                                break;
                            case 64:
                                theGlyph.Value = (short) 32;
                                break;
                            case 65:
                                theGlyph.Value = (short) 33;
                                break;
                            case 66:
                                theGlyph.Value = (short) 34;
                                break;
                            case 67:
                                theGlyph.Value = (short) 35;
                                break;
                            case 68:
                                theGlyph.Value = (short) 36;
                                break;
                            case 69:
                                theGlyph.Value = (short) 37;
                                break;
                            case 70:
                                theGlyph.Value = (short) 38;
                                break;
                            case 71:
                                theGlyph.Value = (short) 39;
                                break;
                            case 72:
                                theGlyph.Value = (short) 40;
                                break;
                            case 73:
                                theGlyph.Value = (short) 41;
                                break;
                            case 74:
                                theGlyph.Value = (short) 42;
                                break;
                            case 75:
                                theGlyph.Value = (short) 43;
                                break;
                            case 76:
                                theGlyph.Value = (short) 44;
                                break;
                            case 77:
                                theGlyph.Value = (short) 45;
                                break;
                            case 78:
                                theGlyph.Value = (short) 46;
                                break;
                            case 79:
                                theGlyph.Value = (short) 47;
                                break;
                            case 80:
                                theGlyph.Value = (short) 48;
                                break;
                            case 81:
                                theGlyph.Value = (short) 49;
                                break;
                            case 82:
                                theGlyph.Value = (short) 50;
                                break;
                            case 83:
                                theGlyph.Value = (short) 51;
                                break;
                            case 84:
                                theGlyph.Value = (short) 52;
                                break;
                            case 85:
                                theGlyph.Value = (short) 53;
                                break;
                            case 86:
                                theGlyph.Value = (short) 54;
                                break;
                            case 87:
                                theGlyph.Value = (short) 55;
                                break;
                            case 88:
                                theGlyph.Value = (short) 56;
                                break;
                            case 89:
                                theGlyph.Value = (short) 57;
                                break;
                            case 90:
                                theGlyph.Value = (short) 58;
                                break;
                            case 91:
                                theGlyph.Value = (short) 59;
                                break;
                            case 92:
                                theGlyph.Value = (short) 60;
                                break;
                            case 93:
                                theGlyph.Value = (short) 61;
                                break;
                            case 94:
                                theGlyph.Value = (short) 62;
                                break;
                            case 95:
                                theGlyph.Value = (short) 63;
                                break;
                            case 96:
                                theGlyph.Value = (short) 64;
                                break;
                            case 97:
                                theGlyph.Value = (short) 65;
                                break;
                            case 98:
                                theGlyph.Value = (short) 66;
                                break;
                            case 99:
                                theGlyph.Value = (short) 67;
                                break;
                            case 100:
                                theGlyph.Value = (short) 68;
                                break;
                            case 101:
                                theGlyph.Value = (short) 69;
                                break;
                            case 102:
                                theGlyph.Value = (short) 70;
                                break;
                            case 103:
                                theGlyph.Value = (short) 71;
                                break;
                            case 104:
                                theGlyph.Value = (short) 72;
                                break;
                            case 105:
                                theGlyph.Value = (short) 73;
                                break;
                            case 106:
                                theGlyph.Value = (short) 74;
                                break;
                            case 107:
                                theGlyph.Value = (short) 75;
                                break;
                            case 108:
                                theGlyph.Value = (short) 76;
                                break;
                            case 109:
                                theGlyph.Value = (short) 77;
                                break;
                            case 110:
                                theGlyph.Value = (short) 78;
                                break;
                            case 111:
                                theGlyph.Value = (short) 79;
                                break;
                            case 112:
                                theGlyph.Value = (short) 80;
                                break;
                            case 113:
                                theGlyph.Value = (short) 81;
                                break;
                            case 114:
                                theGlyph.Value = (short) 82;
                                break;
                            case 115:
                                theGlyph.Value = (short) 83;
                                break;
                            case 116:
                                theGlyph.Value = (short) 84;
                                break;
                            case 117:
                                theGlyph.Value = (short) 85;
                                break;
                            case 118:
                                theGlyph.Value = (short) 86;
                                break;
                            case 119:
                                theGlyph.Value = (short) 87;
                                break;
                            case 120:
                                theGlyph.Value = (short) 88;
                                break;
                            case 121:
                                theGlyph.Value = (short) 89;
                                break;
                            case 122:
                                theGlyph.Value = (short) 90;
                                break;
                            case 123:
                                theGlyph.Value = (short) 91;
                                break;
                            case 124:
                                theGlyph.Value = (short) 92;
                                break;
                            case 125:
                                theGlyph.Value = (short) 93;
                                break;
                            case 126:
                                theGlyph.Value = (short) 94;
                                break;
                            case 129:
                                theGlyph.Value = (short) 95;
                                break;
                            case 130:
                                theGlyph.Value = (short) 96;
                                break;
                            case 135:
                                theGlyph.Value = (short) 97;
                                break;
                            case 137:
                                theGlyph.Value = (short) 98;
                                break;
                            case 138:
                                theGlyph.Value = (short) 99;
                                break;
                            case 140:
                                theGlyph.Value = (short) 100;
                                break;
                            case 141:
                                theGlyph.Value = (short) 101;
                                break;
                            case 142:
                                theGlyph.Value = (short) 102;
                                break;
                            case 144:
                                theGlyph.Value = (short) 103;
                                break;
                            case 145:
                                theGlyph.Value = (short) 104;
                                break;
                            case 146:
                                theGlyph.Value = (short) 105;
                                break;
                            case 148:
                                theGlyph.Value = (short) 106;
                                break;
                            case 149:
                                theGlyph.Value = (short) 107;
                                break;
                            case 151:
                                theGlyph.Value = (short) 108;
                                break;
                            case 153:
                                theGlyph.Value = (short) 109;
                                break;
                            case 154:
                                theGlyph.Value = (short) 110;
                                break;
                            case 155:
                                theGlyph.Value = (short) 111;
                                break;
                            case 156:
                                theGlyph.Value = (short) 112;
                                break;
                            case 158:
                                theGlyph.Value = (short) 113;
                                break;
                            case 159:
                                theGlyph.Value = (short) 114;
                                break;
                            case 160:
                                theGlyph.Value = (short) 115;
                                break;
                            case 161:
                                theGlyph.Value = (short) 116;
                                break;
                            case 162:
                                theGlyph.Value = (short) 117;
                                break;
                            case 163:
                                theGlyph.Value = (short) 118;
                                break;
                            case 164:
                                theGlyph.Value = (short) 119;
                                break;
                            case 165:
                                theGlyph.Value = (short) 120;
                                break;
                            case 166:
                                theGlyph.Value = (short) 121;
                                break;
                            case 167:
                                theGlyph.Value = (short) 122;
                                break;
                            case 169:
                                theGlyph.Value = (short) 123;
                                break;
                            case 170:
                                theGlyph.Value = (short) 124;
                                break;
                            case 171:
                                theGlyph.Value = (short) 125;
                                break;
                            case 173:
                                theGlyph.Value = (short) 126;
                                break;
                            case 174:
                                theGlyph.Value = (short) 127;
                                break;
                            case 175:
                                theGlyph.Value = (short) 128;
                                break;
                            case 176:
                                theGlyph.Value = (short) 129;
                                break;
                            case 178:
                                theGlyph.Value = (short) 130;
                                break;
                            case 179:
                                theGlyph.Value = (short) 131;
                                break;
                            case 180:
                                theGlyph.Value = (short) 132;
                                break;
                            case 182:
                                theGlyph.Value = (short) 133;
                                break;
                            case 183:
                                theGlyph.Value = (short) 134;
                                break;
                            case 184:
                                theGlyph.Value = (short) 135;
                                break;
                            case 185:
                                theGlyph.Value = (short) 136;
                                break;
                            case 186:
                                theGlyph.Value = (short) 137;
                                break;
                            case 190:
                                theGlyph.Value = (short) 138;
                                break;
                            case 191:
                                theGlyph.Value = (short) 139;
                                break;
                            case 193:
                                theGlyph.Value = (short) 140;
                                break;
                            case 194:
                                theGlyph.Value = (short) 141;
                                break;
                            case 195:
                                theGlyph.Value = (short) 142;
                                break;
                            case 196:
                                theGlyph.Value = (short) 143;
                                break;
                            case 197:
                                theGlyph.Value = (short) 144;
                                break;
                            case 199:
                                theGlyph.Value = (short) 145;
                                break;
                            case 200:
                                theGlyph.Value = (short) 146;
                                break;
                            case 201:
                                theGlyph.Value = (short) 147;
                                break;
                            case 206:
                                theGlyph.Value = (short) 149;
                                break;
                            case 207:
                                theGlyph.Value = (short) 150;
                                break;
                            case 208:
                                theGlyph.Value = (short) 151;
                                break;
                            case 209:
                                theGlyph.Value = (short) 152;
                                break;
                            case 210:
                                theGlyph.Value = (short) 153;
                                break;
                            case 211:
                                theGlyph.Value = (short) 154;
                                break;
                            case 212:
                                theGlyph.Value = (short) 155;
                                break;
                            case 213:
                                theGlyph.Value = (short) 156;
                                break;
                            case 214:
                                theGlyph.Value = (short) 157;
                                break;
                            case 215:
                                theGlyph.Value = (short) 158;
                                break;
                            case 218:
                                theGlyph.Value = (short) 159;
                                break;
                            case 220:
                                theGlyph.Value = (short) 160;
                                break;
                            case 221:
                                theGlyph.Value = (short) 161;
                                break;
                            case 224:
                                theGlyph.Value = (short) 162;
                                break;
                            case 227:
                                theGlyph.Value = (short) 163;
                                break;
                            case 229:
                                theGlyph.Value = (short) 164;
                                break;
                            case 234:
                                theGlyph.Value = (short) 165;
                                break;
                            case 236:
                                theGlyph.Value = (short) 166;
                                break;
                            case 238:
                                theGlyph.Value = (short) 167;
                                break;
                            case 241:
                                theGlyph.Value = (short) 168;
                                break;
                            case 242:
                                theGlyph.Value = (short) 169;
                                break;
                            case 245:
                                theGlyph.Value = (short) 170;
                                break;
                            case 250:
                                theGlyph.Value = (short) 171;
                                break;
                            case 251:
                                theGlyph.Value = (short) 172;
                                break;
                            case 252:
                                theGlyph.Value = (short) 173;
                                break;
                            case 253:
                                theGlyph.Value = (short) 174;
                                break;
                            case 254:
                                theGlyph.Value = (short) 175;
                                break;
                            case 255:
                                theGlyph.Value = (short) 176;
                                break;
                            // Any character without a case gets 0, including negative short values
                            // and every char above 255. No input character makes the method throw.
                            default:
                                theGlyph.Value = (short) 0;
                                break;
                        }
                        break;
                }
        }
    }


    /**
     * Byte overload: it widens theChar to char and delegates to the char overload of
     * MapCharToSylvanusGlyph, through a separate holder. Unlike MapCharToMSSGlyph, it reads
     * theGlyph.Value on entry, so that value must not be null.
     */
    public static void MapCharToSylvanusGlyph(byte theChar, @ValueTypeParameter VarParameter<Short> theGlyph)
    {
        VarParameter<Short> charGlyph;
        // The holder is seeded from the caller's current value, which unboxes a Short. If
        // theGlyph.Value is null, a NullPointerException is thrown here before any mapping
        // happens. So callers must pass a holder with a non-null value, even though it is only
        // used for output.
        charGlyph = new VarParameter<Short>((short) theGlyph.Value);

        // Casting a byte to char sign-extends it. Byte values 0..127 arrive as chars 0..127. Byte
        // values -128..-1 arrive as chars 0xFF80..0xFFFF, not as 128..255. For example, (byte)
        // 0xC9 is -55 and reaches the char overload as 0xFFC9. The mapping that overload applies
        // to chars above 0xFF80 decides what these bytes get.
        MapCharToSylvanusGlyph((char) theChar, charGlyph);
        // The result is copied into the caller's holder only after the call returns. If the call
        // throws, theGlyph keeps the value it had on entry. The cast unboxes, so a null left in
        // charGlyph.Value would throw here.
        theGlyph.Value = (short) charGlyph.Value;

    }

}
