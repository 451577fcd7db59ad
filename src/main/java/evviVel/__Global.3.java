package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

	public static byte GetRoughBreathingChar(byte priorChar, byte nextChar) {
		// Only lowercase prior letters pick a variant by overstrike amount; all other prior
		// characters use the fixed codes below.
		if (priorChar >= 'a' && priorChar <= 'z') { //Lowercase letters
			switch (nextChar) {
				case '/': {
					switch (AmountOverstrike(priorChar)) {
						case	1: return (byte)188;
						case	2: return (byte)162;
						case	3: return (byte)226;
					}
					break;
				}
				case '\\': {
					switch (AmountOverstrike(priorChar)) {
						case	1: return (byte)173;
						case	2: return (byte)164;
						case	3: return (byte)177;
					}
					break;
				}
				case '=': {
					switch (AmountOverstrike(priorChar)) {
						case	1: return (byte)208;
						case	2: return (byte)176;
						case	3: return (byte)209;
					}
					break;
				}
				default: {
					switch (AmountOverstrike(priorChar)) {
						case	1: return (byte)251;
						case	2: return (byte)74;
						case	3: return (byte)240;
					}
					break;
				}
			}
			// Reached when the overstrike amount is not 1-3 for any accent; returns a space.
			return 32;
		}
		// Non-lowercase prior character: the overstrike amount is not consulted.
		switch (nextChar) {
			case '/'	: return 			(byte)0xDD;
			case '\\'	: return 			(byte)0xDF;
			case '='	: return 			(byte)0xDE;
		}
		return (byte)239;
	}
	
	public static byte GetAccentChar(byte priorChar, byte theChar) {
		switch (theChar) {
			case '/'	: {
				switch (AmountOverstrike(priorChar)) {
					case	1: return (byte)214;
					case	2: return (byte)47;
					case	3: return (byte)192;
				}
				// A recognised accent whose overstrike amount is not 1-3 yields 0, unlike an
				// unrecognised accent, which yields 32.
				return 0;
			}
			case '\\'	: {
				switch (AmountOverstrike(priorChar)) {
					case	1: return (byte)199;
					case	2: return (byte)92;
					case	3: return (byte)200;
				}
				return 0;
			}
			case '='	: {
				switch (AmountOverstrike(priorChar)) {
					case	1: return (byte)195;
					case	2: return (byte)118;
					case	3: return (byte)215;
				}
				return 0;
			}
		}
		return 32;
	}
	
	public static byte GetDiaresisChar(byte lastRawChar, @ValueTypeParameter VarParameter<Boolean> doIncrement) {
		// Cleared first so every return leaves a defined flag; only 'I' and unlisted characters
		// set it true.
		doIncrement.Value = false;
		switch (lastRawChar) {
			case '/'	: return (byte)206;
			case '\\'	: return (byte)183;
			case '='	: return (byte)227;
			case 'I'	: doIncrement.Value = true; return (byte)207;
		}
		// Any other character also requests the increment.
		doIncrement.Value = true; return (byte)172;
	}
	
	public static void GreekToSBLGreekChar(@ValueTypeParameter VarParameter<UnsignedByte> theChar) {
	// Mask to 0-255 so bytes above 127 match the unsigned case labels; byte -82 becomes 174, not
	// -82.
	int c = theChar.Value.byteValue() & 0xff;
	int result;
	switch (c) {
		case '<'	: case '>'	: case '?'	: case '['	: case ']'	: case '{'	: case '}'	:
		case 174	: case 184	: case 190	: case 194	: case 229	: case 241	: case 245	:
		case 247	: case 248	: case 249	: case 254	: result = 32;	break;
		case '\\'	: case 200	: result = 95;	break;
		case '^'	: case 130	: case 141	: case 169	: case 179	: case 182	: case 196	:
		case 234	: case 235	: case 236	: case 253	: result = 63;	break;
		case '/'	: case 192	: result = 38;	break;
		case 'C'	: result = 88;	break;
		case 'J'	: case 240	: result = 40;	break;
		case 'X'	: result = 67;	break;
		case 'c'	: result = 120;	break;
		case 'j'	: case 238	: result = 41;	break;
		case 'v'	: case 215	: result = 126;	break;
		case 'x'	: result = 99;	break;
		case 135	: case 214	: result = 47;	break;
		case 138	: case 206	: result = 53;	break;
		case 142	: case 199	: result = 92;	break;
		case 145	: case 183	: result = 54;	break;
		case 146	: case 195	: result = 61;	break;
		case 151	: case 154	: case 207	: case 227	: result = 43;	break;
		case 156	: case 171	: result = 56;	break;
		case 161	: case 170	: result = 125;	break;
		case 162	: case 226	: result = 35;	break;
		case 163	: case 225	: result = 64;	break;
		case 164	: case 177	: result = 36;	break;
		case 165	: case 219	: result = 93;	break;
		case 166	: case 218	: result = 49;	break;
		case 167	: result = 106;	break;
		case 172	: result = 34;	break;
		case 173	: case 223	: result = 52;	break;
		case 175	: case 191	: case 246	: result = 124;	break;
		case 176	: case 209	: result = 123;	break;
		case 187	: case 220	: result = 50;	break;
		case 188	: case 221	: result = 51;	break;
		case 189	: result = 118;	break;
		case 193	: case 224	: result = 33;	break;
		case 197	: result = 96;	break;
		case 198	: case 250	: result = 48;	break;
		case 208	: case 222	: result = 91;	break;
		case 213	: result = 39;	break;
		case 228	: result = 60;	break;
		case 231	: case 255	: result = 62;	break;
		case 239	: case 251	: result = 57;	break;
		case 252	: result = 74;	break;
		default		: result = 0;	break; //No SBL equivalent
	}
	// Writes the mapped code back into the caller's holder, replacing the input; 0 comes back when
	// no case matched.
	theChar.Value = UnsignedByte.valueOf((byte) result);
}
	

}
