package caltaNex;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {
	/**
	 * Writes the glyph index for theChar into theGlyph and always sets a value. 0 means the
	 * character has no glyph, 1 is NUL, 2 is carriage return, and printable characters run
	 * consecutively from 3 to 184. Any char code above 255 gets 0.
	 */
	public static void MapCharToHelenaGlyph(char theChar, @ValueTypeParameter VarParameter<Short> theGlyph){
		int tmpChar = theChar;
		// Each case label is the char code minus 32, so printable ASCII starts at case 0. For
		// example, 'A' is code 65, which gives offset 33 and glyph 32.
		switch (tmpChar - 32) {
		case 0: { theGlyph.Value = (short)3; return; } /* ' ' */
		case 1: { theGlyph.Value = (short)4; return; } /* '!' */
		case 2: { theGlyph.Value = (short)5; return; } /* '"' */
		// Offsets 3 to 6 ('#', '$', '%', '&') have no case, so those characters get glyph 0.
		case 7: { theGlyph.Value = (short)6; return; } /* ''' */
		case 8: { theGlyph.Value = (short)7; return; } /* '(' */
		case 9: { theGlyph.Value = (short)8; return; } /* ')' */
		case 10: { theGlyph.Value = (short)9; return; } /* '*' */
		case 11: { theGlyph.Value = (short)10; return; } /* '+' */
		case 12: { theGlyph.Value = (short)11; return; } /* ',' */
		case 13: { theGlyph.Value = (short)12; return; } /* '-' */
		case 14: { theGlyph.Value = (short)13; return; } /* '.' */
		case 15: { theGlyph.Value = (short)14; return; } /* '/' */
		case 16: { theGlyph.Value = (short)15; return; } /* '0' */
		case 17: { theGlyph.Value = (short)16; return; } /* '1' */
		case 18: { theGlyph.Value = (short)17; return; } /* '2' */
		case 19: { theGlyph.Value = (short)18; return; } /* '3' */
		case 20: { theGlyph.Value = (short)19; return; } /* '4' */
		case 21: { theGlyph.Value = (short)20; return; } /* '5' */
		case 22: { theGlyph.Value = (short)21; return; } /* '6' */
		case 23: { theGlyph.Value = (short)22; return; } /* '7' */
		case 24: { theGlyph.Value = (short)23; return; } /* '8' */
		case 25: { theGlyph.Value = (short)24; return; } /* '9' */
		case 26: { theGlyph.Value = (short)25; return; } /* ':' */
		case 27: { theGlyph.Value = (short)26; return; } /* ';' */
		case 28: { theGlyph.Value = (short)27; return; } /* '<' */
		case 29: { theGlyph.Value = (short)28; return; } /* '=' */
		case 30: { theGlyph.Value = (short)29; return; } /* '>' */
		case 31: { theGlyph.Value = (short)30; return; } /* '?' */
		case 32: { theGlyph.Value = (short)31; return; } /* '@' */
		case 33: { theGlyph.Value = (short)32; return; } /* 'A' */
		case 34: { theGlyph.Value = (short)33; return; } /* 'B' */
		case 35: { theGlyph.Value = (short)34; return; } /* 'C' */
		case 36: { theGlyph.Value = (short)35; return; } /* 'D' */
		case 37: { theGlyph.Value = (short)36; return; } /* 'E' */
		case 38: { theGlyph.Value = (short)37; return; } /* 'F' */
		case 39: { theGlyph.Value = (short)38; return; } /* 'G' */
		case 40: { theGlyph.Value = (short)39; return; } /* 'H' */
		case 41: { theGlyph.Value = (short)40; return; } /* 'I' */
		case 42: { theGlyph.Value = (short)41; return; } /* 'J' */
		case 43: { theGlyph.Value = (short)42; return; } /* 'K' */
		case 44: { theGlyph.Value = (short)43; return; } /* 'L' */
		case 45: { theGlyph.Value = (short)44; return; } /* 'M' */
		case 46: { theGlyph.Value = (short)45; return; } /* 'N' */
		case 47: { theGlyph.Value = (short)46; return; } /* 'O' */
		case 48: { theGlyph.Value = (short)47; return; } /* 'P' */
		case 49: { theGlyph.Value = (short)48; return; } /* 'Q' */
		case 50: { theGlyph.Value = (short)49; return; } /* 'R' */
		case 51: { theGlyph.Value = (short)50; return; } /* 'S' */
		case 52: { theGlyph.Value = (short)51; return; } /* 'T' */
		case 53: { theGlyph.Value = (short)52; return; } /* 'U' */
		case 54: { theGlyph.Value = (short)53; return; } /* 'V' */
		case 55: { theGlyph.Value = (short)54; return; } /* 'W' */
		case 56: { theGlyph.Value = (short)55; return; } /* 'X' */
		case 57: { theGlyph.Value = (short)56; return; } /* 'Y' */
		case 58: { theGlyph.Value = (short)57; return; } /* 'Z' */
		case 59: { theGlyph.Value = (short)58; return; } /* '[' */
		case 60: { theGlyph.Value = (short)59; return; } /* '\' */
		case 61: { theGlyph.Value = (short)60; return; } /* ']' */
		case 62: { theGlyph.Value = (short)61; return; } /* '^' */
		case 63: { theGlyph.Value = (short)62; return; } /* '_' */
		// Offset 64 ('`') has no case and gets glyph 0, so 'a' follows '_' with the next glyph
		// number.
		case 65: { theGlyph.Value = (short)63; return; } /* 'a' */
		case 66: { theGlyph.Value = (short)64; return; } /* 'b' */
		case 67: { theGlyph.Value = (short)65; return; } /* 'c' */
		case 68: { theGlyph.Value = (short)66; return; } /* 'd' */
		case 69: { theGlyph.Value = (short)67; return; } /* 'e' */
		case 70: { theGlyph.Value = (short)68; return; } /* 'f' */
		case 71: { theGlyph.Value = (short)69; return; } /* 'g' */
		case 72: { theGlyph.Value = (short)70; return; } /* 'h' */
		case 73: { theGlyph.Value = (short)71; return; } /* 'i' */
		case 74: { theGlyph.Value = (short)72; return; } /* 'j' */
		case 75: { theGlyph.Value = (short)73; return; } /* 'k' */
		case 76: { theGlyph.Value = (short)74; return; } /* 'l' */
		case 77: { theGlyph.Value = (short)75; return; } /* 'm' */
		case 78: { theGlyph.Value = (short)76; return; } /* 'n' */
		case 79: { theGlyph.Value = (short)77; return; } /* 'o' */
		case 80: { theGlyph.Value = (short)78; return; } /* 'p' */
		case 81: { theGlyph.Value = (short)79; return; } /* 'q' */
		case 82: { theGlyph.Value = (short)80; return; } /* 'r' */
		case 83: { theGlyph.Value = (short)81; return; } /* 's' */
		case 84: { theGlyph.Value = (short)82; return; } /* 't' */
		case 85: { theGlyph.Value = (short)83; return; } /* 'u' */
		case 86: { theGlyph.Value = (short)84; return; } /* 'v' */
		case 87: { theGlyph.Value = (short)85; return; } /* 'w' */
		case 88: { theGlyph.Value = (short)86; return; } /* 'x' */
		case 89: { theGlyph.Value = (short)87; return; } /* 'y' */
		case 90: { theGlyph.Value = (short)88; return; } /* 'z' */
		case 91: { theGlyph.Value = (short)89; return; } /* '{' */
		case 92: { theGlyph.Value = (short)90; return; } /* '|' */
		case 93: { theGlyph.Value = (short)91; return; } /* '}' */
		/* character codes 130 to 255 */
		case 98: { theGlyph.Value = (short)92; return; }
		// The same code-minus-32 rule applies here: case 98 just above is code 130, and case 223
		// at the end is code 255. Only some codes in this range have a glyph. Offsets 94 to 97
		// ('~', 127, 128, 129) are not listed and get 0.
		case 103: { theGlyph.Value = (short)93; return; }
		case 106: { theGlyph.Value = (short)94; return; }
		case 109: { theGlyph.Value = (short)95; return; }
		case 110: { theGlyph.Value = (short)96; return; }
		case 113: { theGlyph.Value = (short)97; return; }
		case 114: { theGlyph.Value = (short)98; return; }
		case 119: { theGlyph.Value = (short)99; return; }
		case 122: { theGlyph.Value = (short)100; return; }
		case 124: { theGlyph.Value = (short)101; return; }
		case 127: { theGlyph.Value = (short)102; return; }
		case 128: { theGlyph.Value = (short)103; return; }
		case 129: { theGlyph.Value = (short)104; return; }
		case 130: { theGlyph.Value = (short)105; return; }
		case 131: { theGlyph.Value = (short)106; return; }
		case 132: { theGlyph.Value = (short)107; return; }
		case 133: { theGlyph.Value = (short)108; return; }
		case 134: { theGlyph.Value = (short)109; return; }
		case 135: { theGlyph.Value = (short)110; return; }
		case 136: { theGlyph.Value = (short)111; return; }
		case 137: { theGlyph.Value = (short)112; return; }
		case 138: { theGlyph.Value = (short)113; return; }
		case 139: { theGlyph.Value = (short)114; return; }
		case 140: { theGlyph.Value = (short)115; return; }
		case 141: { theGlyph.Value = (short)116; return; }
		case 142: { theGlyph.Value = (short)117; return; }
		case 143: { theGlyph.Value = (short)118; return; }
		case 144: { theGlyph.Value = (short)119; return; }
		case 145: { theGlyph.Value = (short)120; return; }
		case 146: { theGlyph.Value = (short)121; return; }
		case 147: { theGlyph.Value = (short)122; return; }
		case 148: { theGlyph.Value = (short)123; return; }
		case 150: { theGlyph.Value = (short)124; return; }
		case 151: { theGlyph.Value = (short)125; return; }
		case 152: { theGlyph.Value = (short)126; return; }
		case 153: { theGlyph.Value = (short)127; return; }
		case 155: { theGlyph.Value = (short)128; return; }
		case 156: { theGlyph.Value = (short)129; return; }
		case 157: { theGlyph.Value = (short)130; return; }
		case 158: { theGlyph.Value = (short)131; return; }
		case 159: { theGlyph.Value = (short)132; return; }
		case 160: { theGlyph.Value = (short)133; return; }
		case 161: { theGlyph.Value = (short)134; return; }
		case 162: { theGlyph.Value = (short)135; return; }
		case 163: { theGlyph.Value = (short)136; return; }
		case 164: { theGlyph.Value = (short)137; return; }
		case 165: { theGlyph.Value = (short)138; return; }
		case 166: { theGlyph.Value = (short)139; return; }
		case 167: { theGlyph.Value = (short)140; return; }
		case 168: { theGlyph.Value = (short)141; return; }
		case 170: { theGlyph.Value = (short)142; return; }
		case 174: { theGlyph.Value = (short)143; return; }
		case 175: { theGlyph.Value = (short)144; return; }
		case 176: { theGlyph.Value = (short)145; return; }
		case 177: { theGlyph.Value = (short)146; return; }
		case 178: { theGlyph.Value = (short)147; return; }
		case 179: { theGlyph.Value = (short)148; return; }
		case 180: { theGlyph.Value = (short)149; return; }
		case 181: { theGlyph.Value = (short)150; return; }
		case 182: { theGlyph.Value = (short)151; return; }
		case 183: { theGlyph.Value = (short)152; return; }
		case 186: { theGlyph.Value = (short)153; return; }
		case 187: { theGlyph.Value = (short)154; return; }
		case 188: { theGlyph.Value = (short)155; return; }
		case 189: { theGlyph.Value = (short)156; return; }
		case 190: { theGlyph.Value = (short)157; return; }
		case 191: { theGlyph.Value = (short)158; return; }
		case 192: { theGlyph.Value = (short)159; return; }
		case 193: { theGlyph.Value = (short)160; return; }
		case 194: { theGlyph.Value = (short)161; return; }
		case 195: { theGlyph.Value = (short)162; return; }
		case 196: { theGlyph.Value = (short)163; return; }
		case 197: { theGlyph.Value = (short)164; return; }
		case 199: { theGlyph.Value = (short)165; return; }
		case 202: { theGlyph.Value = (short)166; return; }
		case 203: { theGlyph.Value = (short)167; return; }
		case 204: { theGlyph.Value = (short)168; return; }
		case 206: { theGlyph.Value = (short)169; return; }
		case 207: { theGlyph.Value = (short)170; return; }
		case 208: { theGlyph.Value = (short)171; return; }
		case 209: { theGlyph.Value = (short)172; return; }
		case 210: { theGlyph.Value = (short)173; return; }
		case 213: { theGlyph.Value = (short)174; return; }
		case 214: { theGlyph.Value = (short)175; return; }
		case 215: { theGlyph.Value = (short)176; return; }
		case 216: { theGlyph.Value = (short)177; return; }
		case 217: { theGlyph.Value = (short)178; return; }
		case 218: { theGlyph.Value = (short)179; return; }
		case 219: { theGlyph.Value = (short)180; return; }
		case 220: { theGlyph.Value = (short)181; return; }
		case 221: { theGlyph.Value = (short)182; return; }
		case 222: { theGlyph.Value = (short)183; return; }
		// Glyph numbers go up by exactly one per case in case order. Adding or removing a case and
		// renumbering therefore shifts every glyph number after it.
		case 223: { theGlyph.Value = (short)184; return; }
		// NUL and CR have codes below 32, so their offsets are negative and only this branch can
		// catch them. It does so with a second switch on the raw code.
		default:
		{
			switch(tmpChar){
			// Only NUL and CR are mapped among the control codes. Tab, line feed and the others
			// fall through to 0.
			case 0x00: { theGlyph.Value = (short)1; return; }
			case 0x0D: { theGlyph.Value = (short)2; return; }
			}; break;
		}
		}
		/* characters without a glyph */
		theGlyph.Value = (short)0;
	}

	/**
	 * Converts the byte to char and passes it to the char overload of MapCharToRosettaGlyph. The
	 * result is returned through theGlyph.
	 */
	public static void MapCharToRosettaGlyph(byte theChar, @ValueTypeParameter VarParameter<Short> theGlyph){
		// A separate holder is built from the caller's current value. theGlyph.Value must be
		// non-null on entry, even though it serves as an output, because shortValue() unboxes it.
		VarParameter<Short> tmpGlyph = new VarParameter<>(Short.valueOf(theGlyph.Value.shortValue()));
		MapCharToRosettaGlyph((char)theChar, tmpGlyph);
		// The caller's holder changes only here, after the call returns. tmpGlyph.Value must be
		// non-null at this point for the unboxing to succeed.
		theGlyph.Value = tmpGlyph.Value.shortValue();
	}
}
