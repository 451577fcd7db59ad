package caltaNex;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

/**
 * Static helpers that map characters to font glyph indices, using 0 for characters without a
 * glyph.
 */
public class __Global {

	/**
	 * Maps a character to a glyph index of the Sylvanus font.
	 * Characters without a glyph map to 0.
	 *
	 * Arguments
	 *    theChar  : char (value or variable)
	 *    theGlyph : short (parameter)
	 */	
	public static void MapCharToSylvanusGlyph(char theChar, 
		@ValueTypeParameter VarParameter<Short> theGlyph) {
		// Mainly maps the Unicode pages
		//	U+0020 ... U+007F - basic Latin.
		//	U+00A0 ... U+00FF - Latin 1 Supplement.
				
		switch ((short)theChar) {
			// The char is cast to short before matching. Any code point above U+7FFF becomes
			// negative and so falls to the default. NUL maps to 1, which keeps 0 free to mean "no
			// glyph".
			case 0:		theGlyph.Value = (short)1;	break;	// NUL
			case 13:	theGlyph.Value = (short)2;	break;	// Carriage return
			// Control characters other than NUL and carriage return, including tab and line feed,
			// have no entry and map to 0.
			case 32:	theGlyph.Value = (short)3;	break;	// Space
			case 33:	theGlyph.Value = (short)4;	break;	// !
			case 34:	theGlyph.Value = (short)5;	break;	// "
			case 35:	theGlyph.Value = (short)6;	break;	// #
			case 36:	theGlyph.Value = (short)7;	break;	// $
			case 38:	theGlyph.Value = (short)8;	break;	// &
			case 39:	theGlyph.Value = (short)9;	break;	// '
			case 40:	theGlyph.Value = (short)10;	break;	// (
			case 41:	theGlyph.Value = (short)11;	break;	// )
			case 42:	theGlyph.Value = (short)12;	break;	// *
			case 43:	theGlyph.Value = (short)13;	break;	// +
			case 44:	theGlyph.Value = (short)14;	break;	// ,
			case 45:	theGlyph.Value = (short)15;	break;	// -
			case 46:	theGlyph.Value = (short)16;	break;	// .
			case 48:	theGlyph.Value = (short)17;	break;	// 0
			case 49:	theGlyph.Value = (short)18;	break;	// 1
			case 50:	theGlyph.Value = (short)19;	break;	// 2
			case 51:	theGlyph.Value = (short)20;	break;	// 3
			case 52:	theGlyph.Value = (short)21;	break;	// 4
			case 53:	theGlyph.Value = (short)22;	break;	// 5
			case 54:	theGlyph.Value = (short)23;	break;	// 6
			case 55:	theGlyph.Value = (short)24;	break;	// 7
			case 56:	theGlyph.Value = (short)25;	break;	// 8
			case 57:	theGlyph.Value = (short)26;	break;	// 9
			case 58:	theGlyph.Value = (short)27;	break;	// :
			case 59:	theGlyph.Value = (short)28;	break;	// ;
			case 60:	theGlyph.Value = (short)29;	break;	// <
			case 61:	theGlyph.Value = (short)30;	break;	// =
			case 62:	theGlyph.Value = (short)31;	break;	// >
			case 63:	theGlyph.Value = (short)32;	break;	// ?
			case 64:	theGlyph.Value = (short)33;	break;	// @
			// For example, 'A' (65) maps to 34 and 'a' (97) maps to 64. A new case must use the
			// index the font defines for that glyph. The existing numbers are not to be shifted.
			case 65:	theGlyph.Value = (short)34;	break;	// A
			case 66:	theGlyph.Value = (short)35;	break;	// B
			case 67:	theGlyph.Value = (short)36;	break;	// C
			case 68:	theGlyph.Value = (short)37;	break;	// D
			case 69:	theGlyph.Value = (short)38;	break;	// E
			case 70:	theGlyph.Value = (short)39;	break;	// F
			case 71:	theGlyph.Value = (short)40;	break;	// G
			case 72:	theGlyph.Value = (short)41;	break;	// H
			case 73:	theGlyph.Value = (short)42;	break;	// I
			case 74:	theGlyph.Value = (short)43;	break;	// J
			case 75:	theGlyph.Value = (short)44;	break;	// K
			case 76:	theGlyph.Value = (short)45;	break;	// L
			case 77:	theGlyph.Value = (short)46;	break;	// M
			case 78:	theGlyph.Value = (short)47;	break;	// N
			case 79:	theGlyph.Value = (short)48;	break;	// O
			case 80:	theGlyph.Value = (short)49;	break;	// P
			case 81:	theGlyph.Value = (short)50;	break;	// Q
			case 82:	theGlyph.Value = (short)51;	break;	// R
			case 83:	theGlyph.Value = (short)52;	break;	// S
			case 84:	theGlyph.Value = (short)53;	break;	// T
			case 85:	theGlyph.Value = (short)54;	break;	// U
			case 86:	theGlyph.Value = (short)55;	break;	// V
			case 87:	theGlyph.Value = (short)56;	break;	// W
			case 88:	theGlyph.Value = (short)57;	break;	// X
			case 89:	theGlyph.Value = (short)58;	break;	// Y
			case 90:	theGlyph.Value = (short)59;	break;	// Z
			case 91:	theGlyph.Value = (short)60;	break;	// [
			case 92:	theGlyph.Value = (short)61;	break;	// backslash
			case 93:	theGlyph.Value = (short)62;	break;	// ]
			case 95:	theGlyph.Value = (short)63;	break;	// _
			case 97:	theGlyph.Value = (short)64;	break;	// a
			case 98:	theGlyph.Value = (short)65;	break;	// b
			case 99:	theGlyph.Value = (short)66;	break;	// c
			case 100:	theGlyph.Value = (short)67;	break;	// d
			case 101:	theGlyph.Value = (short)68;	break;	// e
			case 102:	theGlyph.Value = (short)69;	break;	// f
			case 103:	theGlyph.Value = (short)70;	break;	// g
			case 104:	theGlyph.Value = (short)71;	break;	// h
			case 105:	theGlyph.Value = (short)72;	break;	// i
			case 106:	theGlyph.Value = (short)73;	break;	// j
			case 107:	theGlyph.Value = (short)74;	break;	// k
			case 108:	theGlyph.Value = (short)75;	break;	// l
			case 109:	theGlyph.Value = (short)76;	break;	// m
			case 110:	theGlyph.Value = (short)77;	break;	// n
			case 111:	theGlyph.Value = (short)78;	break;	// o
			case 112:	theGlyph.Value = (short)79;	break;	// p
			case 113:	theGlyph.Value = (short)80;	break;	// q
			case 114:	theGlyph.Value = (short)81;	break;	// r
			case 115:	theGlyph.Value = (short)82;	break;	// s
			case 116:	theGlyph.Value = (short)83;	break;	// t
			case 117:	theGlyph.Value = (short)84;	break;	// u
			case 118:	theGlyph.Value = (short)85;	break;	// v
			case 119:	theGlyph.Value = (short)86;	break;	// w
			case 120:	theGlyph.Value = (short)87;	break;	// x
			case 121:	theGlyph.Value = (short)88;	break;	// y
			case 122:	theGlyph.Value = (short)89;	break;	// z
			case 123:	theGlyph.Value = (short)90;	break;	// {
			case 124:	theGlyph.Value = (short)91;	break;	// |
			case 125:	theGlyph.Value = (short)92;	break;	// }
			// These four come from the U+0080 ... U+009F control range. They are the only entries
			// mapped outside the two pages named above.
			case 129:	theGlyph.Value = (short)93;	break;	// U+0081
			case 130:	theGlyph.Value = (short)94;	break;	// U+0082
			case 140:	theGlyph.Value = (short)95;	break;	// U+008C
			case 141:	theGlyph.Value = (short)96;	break;	// U+008D
			
			// The Latin-1 page continues the glyph numbering from 97 with no gap. Glyph indices
			// rise strictly with code point and no index is used twice, from 1 for NUL up to 165
			// for U+00FF.
			case 160:	theGlyph.Value = (short)97; 		break;	// no break space
			case 161:	theGlyph.Value = (short)98; 		break;	// Inverted !
			case 162:	theGlyph.Value = (short)99; 		break;	// cent
			case 163:	theGlyph.Value = (short)100; 		break;	// pound
			case 165:	theGlyph.Value = (short)101; 		break;	// yen
			case 166:	theGlyph.Value = (short)102;		break;	// broken bar
			case 167:	theGlyph.Value = (short)103; 		break;	// section
			case 168:	theGlyph.Value = (short)104; 		break;	// umlaut
			case 169:	theGlyph.Value = (short)105; 		break;	// (c)
			case 170:	theGlyph.Value = (short)106; 		break;	// a superscript
			case 171:	theGlyph.Value = (short)107; 		break;	// <<
			case 172:	theGlyph.Value = (short)108; 		break;	// Not
			case 173:	theGlyph.Value = (short)109; 		break;	// Soft hyphen
			case 174:	theGlyph.Value = (short)110; 		break;	// (r)
			case 175:	theGlyph.Value = (short)111; 		break;	// macron
			case 177:	theGlyph.Value = (short)112; 		break;	// plusminus
			case 178:	theGlyph.Value = (short)113; 		break;	// 2 superscript
			case 180:	theGlyph.Value = (short)114; 		break;	// acute accent
			case 181:	theGlyph.Value = (short)115; 		break;	// micro
			case 182:	theGlyph.Value = (short)116; 		break;	// paragraph
			case 183:	theGlyph.Value = (short)117; 		break;	// middle dot
			case 184:	theGlyph.Value = (short)118; 		break;	// cedilla
			case 185:	theGlyph.Value = (short)119; 		break;	// 1 superscript
			case 186:	theGlyph.Value = (short)120; 		break;	// o superscript
			case 187:	theGlyph.Value = (short)121; 		break;	// >>
			case 189:	theGlyph.Value = (short)122; 		break;	// half
			case 190:	theGlyph.Value = (short)123; 		break;	// threequarters
			case 191:	theGlyph.Value = (short)124; 		break;	// inverted ?
			case 193:	theGlyph.Value = (short)125; 		break;	// A aigu
			case 194:	theGlyph.Value = (short)126; 		break;	// A Circonflexe
			case 195:	theGlyph.Value = (short)127; 		break;	// A ~
			case 196:	theGlyph.Value = (short)128; 		break;	// A umlaut
			case 197:	theGlyph.Value = (short)129; 		break;	// A ring
			case 198:	theGlyph.Value = (short)130; 		break;	// AE ligature
			case 199:	theGlyph.Value = (short)131; 		break;	// C cedilla
			case 200:	theGlyph.Value = (short)132; 		break;	// E Grave
			case 202:	theGlyph.Value = (short)133; 		break;	// E Circ
			case 206:	theGlyph.Value = (short)134; 		break;	// I Circ
			case 209:	theGlyph.Value = (short)135; 		break;	// N ~
			case 210:	theGlyph.Value = (short)136; 		break;	// O Grave
			case 211:	theGlyph.Value = (short)137; 		break;	// O Aigu
			case 212:	theGlyph.Value = (short)138; 		break;	// O Circ
			case 213:	theGlyph.Value = (short)139; 		break;	// O ~
			case 215:	theGlyph.Value = (short)140; 		break;	// Times
			case 218:	theGlyph.Value = (short)141; 		break;	// U Aigu
			case 220:	theGlyph.Value = (short)142; 		break;	// U umlaut
			case 221:	theGlyph.Value = (short)143; 		break;	// Y Aigu
			case 224:	theGlyph.Value = (short)144; 		break;	// a grave
			case 227:	theGlyph.Value = (short)145; 		break;	// a ~
			case 228:	theGlyph.Value = (short)146; 		break;	// a umlaut
			case 229:	theGlyph.Value = (short)147; 		break;	// a ring
			case 231:	theGlyph.Value = (short)148; 		break;	// c cedilla
			case 234:	theGlyph.Value = (short)149; 		break;	// e circonflexe
			case 235:	theGlyph.Value = (short)150; 		break;	// e umlaut
			case 236:	theGlyph.Value = (short)151; 		break;	// i grave
			case 238:	theGlyph.Value = (short)152; 		break;	// i circ
			case 239:	theGlyph.Value = (short)153; 		break;	// i umlaut
			case 241:	theGlyph.Value = (short)154; 		break;	// n ~
			case 242:	theGlyph.Value = (short)155; 		break;	// o grave
			case 245:	theGlyph.Value = (short)156; 		break;	// o ~
			case 246:	theGlyph.Value = (short)157; 		break;	// o umlaut
			case 247:	theGlyph.Value = (short)158; 		break;	// division
			case 248:	theGlyph.Value = (short)159; 		break;	// o barre
			case 249:	theGlyph.Value = (short)160; 		break;	// u grave
			case 250:	theGlyph.Value = (short)161; 		break;	// u aigu
			case 251:	theGlyph.Value = (short)162; 		break;	// u circ
			case 252:	theGlyph.Value = (short)163; 		break;	// u umlaut
			case 254:	theGlyph.Value = (short)164; 		break;	// thorn
			case 255:	theGlyph.Value = (short)165; 		break;	// y umlaut
			
			// Also reached for the gaps in the tables (%, /, ^, `, ~, DEL, U+00A4, U+00AD's
			// neighbours U+00B0, U+00B3 and others) and for every code point above U+00FF. The
			// output is always written, so the caller's previous value never survives.
			default:	
				// No glyph for this character.
				theGlyph.Value  = 0;	break;
		}// switch

		return;

	}// MapCharToSylvanusGlyph()
	
	/**
	 * Maps a single byte to a Syriac font glyph by widening it to a char
	 * and using the char overload.
	 *
	 * Arguments
	 *    theChar  : Single byte value
	 *    theGlyph : Output: mapped font glyph
	 */
	public static void
	MapCharToSyriacGlyph(byte theChar, @ValueTypeParameter VarParameter<Short> theGlyph) {

		// The holder is seeded with the caller's current value, so the char overload sees the same
		// input it would if called directly.
		VarParameter<Short> parameter = new VarParameter<>(theGlyph.Value);
		MapCharToSyriacGlyph((char) theChar, parameter);
		// The char overload only writes to the local holder, so its result reaches the caller only
		// through this copy.
		theGlyph.Value = parameter.Value;

	}// MapCharToSyriacGlyph()

}
