package caltaNex;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

/**
 * Holds static helpers only; nothing here keeps state between calls.
 */
public class __Global {

	// Maps a character to its glyph index in the Arabic glyph table; unmapped characters give 0.
	static public void MapCharToArabicGlyph(
		char theChar,
		@ValueTypeParameter VarParameter<Short> theGlyph)
	{
		// The cast keeps the low 16 bits, so chars from 0x8000 up become negative. Those match no
		// case below and come back as glyph 0.
		short charCode = (short)theChar;
		// Case k stands for char code k + 32, so 'A' (65) is case 33 and gives glyph 34. The
		// subtraction is done in int, so it cannot wrap. Across all three switches the glyph
		// numbers rise by one per mapped code, using 0 to 186 with no gaps and no repeats.
		switch (charCode - 32)
		{
			case 0:
			{
				// space
				theGlyph.Value = (short)3;
				return;
			}
			case 1:
			{
				// !
				theGlyph.Value = (short)4;
				return;
			}
			case 2:
			{
				// quote
				theGlyph.Value = (short)5;
				return;
			}
			case 3:
			{
				// #
				theGlyph.Value = (short)6;
				return;
			}
			case 4:
			{
				// $
				theGlyph.Value = (short)7;
				return;
			}
			case 5:
			{
				// %
				theGlyph.Value = (short)8;
				return;
			}
			// Case 6 ('&') has no entry, so that char falls through to the defaults and gives 0.
			// The same holds for '/' (15), '^' (62), '`' (64), '{' (91), '}' (93) and '~' (94).
			case 7:
			{
				// '
				theGlyph.Value = (short)9;
				return;
			}
			case 8:
			{
				// (
				theGlyph.Value = (short)10;
				return;
			}
			case 9:
			{
				// )
				theGlyph.Value = (short)11;
				return;
			}
			case 10:
			{
				// *
				theGlyph.Value = (short)12;
				return;
			}
			case 11:
			{
				// +
				theGlyph.Value = (short)13;
				return;
			}
			case 12:
			{
				// ,
				theGlyph.Value = (short)14;
				return;
			}
			case 13:
			{
				// -
				theGlyph.Value = (short)15;
				return;
			}
			case 14:
			{
				// .
				theGlyph.Value = (short)16;
				return;
			}
			case 16:
			{
				// 0
				theGlyph.Value = (short)17;
				return;
			}
			case 17:
			{
				// 1
				theGlyph.Value = (short)18;
				return;
			}
			case 18:
			{
				// 2
				theGlyph.Value = (short)19;
				return;
			}
			case 19:
			{
				// 3
				theGlyph.Value = (short)20;
				return;
			}
			case 20:
			{
				// 4
				theGlyph.Value = (short)21;
				return;
			}
			case 21:
			{
				// 5
				theGlyph.Value = (short)22;
				return;
			}
			case 22:
			{
				// 6
				theGlyph.Value = (short)23;
				return;
			}
			case 23:
			{
				// 7
				theGlyph.Value = (short)24;
				return;
			}
			case 24:
			{
				// 8
				theGlyph.Value = (short)25;
				return;
			}
			case 25:
			{
				// 9
				theGlyph.Value = (short)26;
				return;
			}
			case 26:
			{
				// :
				theGlyph.Value = (short)27;
				return;
			}
			case 27:
			{
				// ;
				theGlyph.Value = (short)28;
				return;
			}
			case 28:
			{
				// <
				theGlyph.Value = (short)29;
				return;
			}
			case 29:
			{
				// =
				theGlyph.Value = (short)30;
				return;
			}
			case 30:
			{
				// >
				theGlyph.Value = (short)31;
				return;
			}
			case 31:
			{
				// ?
				theGlyph.Value = (short)32;
				return;
			}
			case 32:
			{
				// @
				theGlyph.Value = (short)33;
				return;
			}
			case 33:
			{
				// A
				theGlyph.Value = (short)34;
				return;
			}
			case 34:
			{
				// B
				theGlyph.Value = (short)35;
				return;
			}
			case 35:
			{
				// C
				theGlyph.Value = (short)36;
				return;
			}
			case 36:
			{
				// D
				theGlyph.Value = (short)37;
				return;
			}
			case 37:
			{
				// E
				theGlyph.Value = (short)38;
				return;
			}
			case 38:
			{
				// F
				theGlyph.Value = (short)39;
				return;
			}
			case 39:
			{
				// G
				theGlyph.Value = (short)40;
				return;
			}
			case 40:
			{
				// H
				theGlyph.Value = (short)41;
				return;
			}
			case 41:
			{
				// I
				theGlyph.Value = (short)42;
				return;
			}
			case 42:
			{
				// J
				theGlyph.Value = (short)43;
				return;
			}
			case 43:
			{
				// K
				theGlyph.Value = (short)44;
				return;
			}
			case 44:
			{
				// L
				theGlyph.Value = (short)45;
				return;
			}
			case 45:
			{
				// M
				theGlyph.Value = (short)46;
				return;
			}
			case 46:
			{
				// N
				theGlyph.Value = (short)47;
				return;
			}
			case 47:
			{
				// O
				theGlyph.Value = (short)48;
				return;
			}
			case 48:
			{
				// P
				theGlyph.Value = (short)49;
				return;
			}
			case 49:
			{
				// Q
				theGlyph.Value = (short)50;
				return;
			}
			case 50:
			{
				// R
				theGlyph.Value = (short)51;
				return;
			}
			case 51:
			{
				// S
				theGlyph.Value = (short)52;
				return;
			}
			case 52:
			{
				// T
				theGlyph.Value = (short)53;
				return;
			}
			case 53:
			{
				// U
				theGlyph.Value = (short)54;
				return;
			}
			case 54:
			{
				// V
				theGlyph.Value = (short)55;
				return;
			}
			case 55:
			{
				// W
				theGlyph.Value = (short)56;
				return;
			}
			case 56:
			{
				// X
				theGlyph.Value = (short)57;
				return;
			}
			case 57:
			{
				// Y
				theGlyph.Value = (short)58;
				return;
			}
			case 58:
			{
				// Z
				theGlyph.Value = (short)59;
				return;
			}
			case 59:
			{
				// [
				theGlyph.Value = (short)60;
				return;
			}
			case 60:
			{
				// backslash
				theGlyph.Value = (short)61;
				return;
			}
			case 61:
			{
				// ]
				theGlyph.Value = (short)62;
				return;
			}
			case 63:
			{
				// _
				theGlyph.Value = (short)63;
				return;
			}
			case 65:
			{
				// a
				theGlyph.Value = (short)64;
				return;
			}
			case 66:
			{
				// b
				theGlyph.Value = (short)65;
				return;
			}
			case 67:
			{
				// c
				theGlyph.Value = (short)66;
				return;
			}
			case 68:
			{
				// d
				theGlyph.Value = (short)67;
				return;
			}
			case 69:
			{
				// e
				theGlyph.Value = (short)68;
				return;
			}
			case 70:
			{
				// f
				theGlyph.Value = (short)69;
				return;
			}
			case 71:
			{
				// g
				theGlyph.Value = (short)70;
				return;
			}
			case 72:
			{
				// h
				theGlyph.Value = (short)71;
				return;
			}
			case 73:
			{
				// i
				theGlyph.Value = (short)72;
				return;
			}
			case 74:
			{
				// j
				theGlyph.Value = (short)73;
				return;
			}
			case 75:
			{
				// k
				theGlyph.Value = (short)74;
				return;
			}
			case 76:
			{
				// l
				theGlyph.Value = (short)75;
				return;
			}
			case 77:
			{
				// m
				theGlyph.Value = (short)76;
				return;
			}
			case 78:
			{
				// n
				theGlyph.Value = (short)77;
				return;
			}
			case 79:
			{
				// o
				theGlyph.Value = (short)78;
				return;
			}
			case 80:
			{
				// p
				theGlyph.Value = (short)79;
				return;
			}
			case 81:
			{
				// q
				theGlyph.Value = (short)80;
				return;
			}
			case 82:
			{
				// r
				theGlyph.Value = (short)81;
				return;
			}
			case 83:
			{
				// s
				theGlyph.Value = (short)82;
				return;
			}
			case 84:
			{
				// t
				theGlyph.Value = (short)83;
				return;
			}
			case 85:
			{
				// u
				theGlyph.Value = (short)84;
				return;
			}
			case 86:
			{
				// v
				theGlyph.Value = (short)85;
				return;
			}
			case 87:
			{
				// w
				theGlyph.Value = (short)86;
				return;
			}
			case 88:
			{
				// x
				theGlyph.Value = (short)87;
				return;
			}
			case 89:
			{
				// y
				theGlyph.Value = (short)88;
				return;
			}
			case 90:
			{
				// z
				theGlyph.Value = (short)89;
				return;
			}
			case 92:
			{
				// |
				theGlyph.Value = (short)90;
				return;
			}
			// From here on the cases stand for char codes 128 to 221, mapped to glyphs 91 to 164
			// in code order. Codes in that span with no case give 0.
			case 96:
			{
				theGlyph.Value = (short)91;
				return;
			}
			case 97:
			{
				theGlyph.Value = (short)92;
				return;
			}
			case 98:
			{
				theGlyph.Value = (short)93;
				return;
			}
			case 100:
			{
				theGlyph.Value = (short)94;
				return;
			}
			case 101:
			{
				theGlyph.Value = (short)95;
				return;
			}
			case 102:
			{
				theGlyph.Value = (short)96;
				return;
			}
			case 103:
			{
				theGlyph.Value = (short)97;
				return;
			}
			case 104:
			{
				theGlyph.Value = (short)98;
				return;
			}
			case 105:
			{
				theGlyph.Value = (short)99;
				return;
			}
			case 106:
			{
				theGlyph.Value = (short)100;
				return;
			}
			case 107:
			{
				theGlyph.Value = (short)101;
				return;
			}
			case 108:
			{
				theGlyph.Value = (short)102;
				return;
			}
			case 109:
			{
				theGlyph.Value = (short)103;
				return;
			}
			case 110:
			{
				theGlyph.Value = (short)104;
				return;
			}
			case 111:
			{
				theGlyph.Value = (short)105;
				return;
			}
			case 112:
			{
				theGlyph.Value = (short)106;
				return;
			}
			case 113:
			{
				theGlyph.Value = (short)107;
				return;
			}
			case 114:
			{
				theGlyph.Value = (short)108;
				return;
			}
			case 115:
			{
				theGlyph.Value = (short)109;
				return;
			}
			case 116:
			{
				theGlyph.Value = (short)110;
				return;
			}
			case 117:
			{
				theGlyph.Value = (short)111;
				return;
			}
			case 118:
			{
				theGlyph.Value = (short)112;
				return;
			}
			case 119:
			{
				theGlyph.Value = (short)113;
				return;
			}
			case 120:
			{
				theGlyph.Value = (short)114;
				return;
			}
			case 121:
			{
				theGlyph.Value = (short)115;
				return;
			}
			case 122:
			{
				theGlyph.Value = (short)116;
				return;
			}
			case 123:
			{
				theGlyph.Value = (short)117;
				return;
			}
			case 124:
			{
				theGlyph.Value = (short)118;
				return;
			}
			case 125:
			{
				theGlyph.Value = (short)119;
				return;
			}
			case 126:
			{
				theGlyph.Value = (short)120;
				return;
			}
			case 127:
			{
				theGlyph.Value = (short)121;
				return;
			}
			case 128:
			{
				theGlyph.Value = (short)122;
				return;
			}
			case 130:
			{
				theGlyph.Value = (short)123;
				return;
			}
			case 131:
			{
				theGlyph.Value = (short)124;
				return;
			}
			case 134:
			{
				theGlyph.Value = (short)125;
				return;
			}
			case 135:
			{
				theGlyph.Value = (short)126;
				return;
			}
			case 136:
			{
				theGlyph.Value = (short)127;
				return;
			}
			case 137:
			{
				theGlyph.Value = (short)128;
				return;
			}
			case 138:
			{
				theGlyph.Value = (short)129;
				return;
			}
			case 139:
			{
				theGlyph.Value = (short)130;
				return;
			}
			case 140:
			{
				theGlyph.Value = (short)131;
				return;
			}
			case 143:
			{
				theGlyph.Value = (short)132;
				return;
			}
			case 144:
			{
				theGlyph.Value = (short)133;
				return;
			}
			case 148:
			{
				theGlyph.Value = (short)134;
				return;
			}
			case 149:
			{
				theGlyph.Value = (short)135;
				return;
			}
			case 150:
			{
				theGlyph.Value = (short)136;
				return;
			}
			case 151:
			{
				theGlyph.Value = (short)137;
				return;
			}
			case 152:
			{
				theGlyph.Value = (short)138;
				return;
			}
			case 153:
			{
				theGlyph.Value = (short)139;
				return;
			}
			case 154:
			{
				theGlyph.Value = (short)140;
				return;
			}
			case 157:
			{
				theGlyph.Value = (short)141;
				return;
			}
			case 159:
			{
				theGlyph.Value = (short)142;
				return;
			}
			case 161:
			{
				theGlyph.Value = (short)143;
				return;
			}
			case 162:
			{
				theGlyph.Value = (short)144;
				return;
			}
			case 163:
			{
				theGlyph.Value = (short)145;
				return;
			}
			case 164:
			{
				theGlyph.Value = (short)146;
				return;
			}
			case 165:
			{
				theGlyph.Value = (short)147;
				return;
			}
			case 166:
			{
				theGlyph.Value = (short)148;
				return;
			}
			case 167:
			{
				theGlyph.Value = (short)149;
				return;
			}
			case 168:
			{
				theGlyph.Value = (short)150;
				return;
			}
			case 170:
			{
				theGlyph.Value = (short)151;
				return;
			}
			case 172:
			{
				theGlyph.Value = (short)152;
				return;
			}
			case 173:
			{
				theGlyph.Value = (short)153;
				return;
			}
			case 174:
			{
				theGlyph.Value = (short)154;
				return;
			}
			case 175:
			{
				theGlyph.Value = (short)155;
				return;
			}
			case 176:
			{
				theGlyph.Value = (short)156;
				return;
			}
			case 178:
			{
				theGlyph.Value = (short)157;
				return;
			}
			case 179:
			{
				theGlyph.Value = (short)158;
				return;
			}
			case 183:
			{
				theGlyph.Value = (short)159;
				return;
			}
			case 184:
			{
				theGlyph.Value = (short)160;
				return;
			}
			case 185:
			{
				theGlyph.Value = (short)161;
				return;
			}
			case 186:
			{
				theGlyph.Value = (short)162;
				return;
			}
			case 188:
			{
				theGlyph.Value = (short)163;
				return;
			}
			case 189:
			{
				theGlyph.Value = (short)164;
				return;
			}
			
			// Reached only when the first switch has no match. That includes every code below 32,
			// every code above 221 and the skipped codes in between.
			default:
			{
				// Case k stands for char code k + 227, so this switch covers 227 to 255 and
				// continues from glyph 165. The first switch stops at 221, so the two ranges never
				// overlap. Codes 222 to 226 and the skipped offsets here give 0.
				switch (charCode - 227)
				{
					case 0:
					{
						theGlyph.Value = (short)165;
						return;
					}
					case 1:
					{
						theGlyph.Value = (short)166;
						return;
					}
					case 2:
					{
						theGlyph.Value = (short)167;
						return;
					}
					case 3:
					{
						theGlyph.Value = (short)168;
						return;
					}
					case 4:
					{
						theGlyph.Value = (short)169;
						return;
					}
					case 5:
					{
						theGlyph.Value = (short)170;
						return;
					}
					case 7:
					{
						theGlyph.Value = (short)171;
						return;
					}
					case 8:
					{
						theGlyph.Value = (short)172;
						return;
					}
					case 9:
					{
						theGlyph.Value = (short)173;
						return;
					}
					case 11:
					{
						theGlyph.Value = (short)174;
						return;
					}
					case 12:
					{
						theGlyph.Value = (short)175;
						return;
					}
					case 14:
					{
						theGlyph.Value = (short)176;
						return;
					}
					case 16:
					{
						theGlyph.Value = (short)177;
						return;
					}
					case 18:
					{
						theGlyph.Value = (short)178;
						return;
					}
					case 19:
					{
						theGlyph.Value = (short)179;
						return;
					}
					case 20:
					{
						theGlyph.Value = (short)180;
						return;
					}
					case 23:
					{
						theGlyph.Value = (short)181;
						return;
					}
					case 24:
					{
						theGlyph.Value = (short)182;
						return;
					}
					case 25:
					{
						theGlyph.Value = (short)183;
						return;
					}
					case 26:
					{
						theGlyph.Value = (short)184;
						return;
					}
					case 27:
					{
						theGlyph.Value = (short)185;
						return;
					}
					case 28:
					{
						theGlyph.Value = (short)186;
						return;
					}
					
					// Only codes with no match above arrive here. NUL and carriage return are
					// tested on the raw code because both are below 32, where the first switch's
					// case value is negative.
					default:
					{
						switch (charCode)
						{
							// Glyph 0 is kept for unmapped codes, so NUL gets 1 and stays distinct
							// from an unmapped char.
							case 0:
							{
								// NUL
								theGlyph.Value = (short)1;
								return;
							}
							case 13:
							{
								// carriage return
								theGlyph.Value = (short)2;
								return;
							}
							// Tab, line feed, the other control codes and anything above 255 end
							// here. Every path sets theGlyph before returning, so callers always
							// get a value.
							default:
							{
								// unmapped character
								theGlyph.Value = (short)0;
								return;
							}
						}
					}
				}
			}
		}
	}

}
