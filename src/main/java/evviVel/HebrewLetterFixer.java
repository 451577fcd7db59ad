/*
 * Replaces the first character of the string held in a VarParameter with a code from a fixed table
 * keyed on that character, and sometimes sets the second character to zero. The hasDagesh argument
 * and the isHebraica field choose between alternative codes. For 'K', a following vowel can be
 * folded into the single code. Only the first two positions can change, and the string keeps its
 * length.
 */
package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.VarParameter;

final class HebrewLetterFixer
{
	public boolean isHebraica;

	public void HebrewToSuperHebrewSet$FixLetter( VarParameter <String> charSet, boolean hasDagesh )
	{   
	 // map the first char of the set to its code in the super hebrew set
	boolean makeNull = false;

	int code = (byte)charSet.Value.charAt(0);
	char theChar = (char)(UnsignedByte.valueOf((byte)code).byteValue() & 0xFF);
	
	switch ( theChar ) {
	case 'M':
		code = 181;
		makeNull = hasDagesh;
		break;
	case 'N':
		if (isHebraica) {
			code = 247;
		} else {
			code = 246;
		}
		makeNull = hasDagesh;
		break;
	case 'P':
		code = 185;
		makeNull = hasDagesh;
		break;
	case '[':
	case '\u00f8':
	case '\u00b2':
		code = 63;
		break;
	case '\\':
		code = 168;
		break;
	case ']':
	case '\u00f9':
	case '\u00b3':
		code = 192;
		break;
	case '^':
		code = 61;
		break;
	case '_':
		code = 65;
		break;
	case 'o':
		code = 91;
		break;
	case 'w':
		if (hasDagesh) {
			code = 87;
			makeNull = true;
		} 
		break;
	case 'K':
		if (hasDagesh) {
			code = 240;
			makeNull = true;
		} else if (charSet.Value.length() == 1) {
			code = 251;
		} else {          /* caf followed by a vowel: both become one char */
			byte vowel = (byte)(charSet.Value.charAt(1));
			makeNull = true;
			char vowelChar = (char)(UnsignedByte.valueOf(vowel).byteValue() & 0xFF);
			switch (vowelChar) {
				case '\u00c6':
					if (isHebraica) {
						code = 198;
						break;
					} else {
						code = 174;
						break;
					}
				case '\u00ef':
					code = 242;
					break;
				case '\u00f0':
					code = 248;
					break;
				case '\u00fb':
					if (isHebraica) {
						code = 239;
						break;
					} else {	
						code = 228;   
						break;
					}
				case 'J':
					if (isHebraica) {
						code = 74;
						break;
					} else {
						code = 232;
						break;
					}
				// An unrecognised vowel keeps its own char and the plain code 251.
				default:
					code = 251;
					makeNull = false;
					break;
			}
		}
		break;
	case 'X':
		code = 197;
		makeNull = hasDagesh;
		break;
	case '/':
	case '{':
	case '}':
		code = 214;
		break;
	case '(':
	case '<':
		code = 150;
		break;
	case ')':
	case '>':
		code = 132;
		break;
	case 'a':
		if (hasDagesh) {
			code = 129;
			makeNull = true;
		}
		break;
	case 'C':
		code = 141;
		break;
	case '.':
		code = 179;
		break;
	case '!':
		if (isHebraica) {
			code = 228;
			break;
		}
		code = 229;
		break;
	case ',':
		if (isHebraica) {
			code = 233;
			break;
		}
		code = 198;
		break;
	case '\u00c0':
		code = 180;
		break;
	case ':':
		code = 46;
		break;
	case '\u00d6':
		code = 62;
		break;
	case '\u00be':
		code = 249;
		break;
	case '\u00ad':
		code = 235;
		break;
	case '\u00b9':
		if (isHebraica) {
			code = 182;
			break;
		} else {
			code = 32;   
			break;
		}
	default:
		if (hasDagesh) {
			// Any other letter with dagesh passes its unsigned code less 32 to chrByte, so 'b'
			// (98) passes 66, and the second char is cleared.
			code = p001Global.__Global.chrByte((short)((((code)) & 0xFF) - 32));
			makeNull = true;
		}
		break;
	} // switch
	 
	 char [] myChars = charSet.Value.toCharArray(); 
	
	 myChars[0] = (char)(UnsignedByte.valueOf((byte)code).byteValue() & 0xFF);
	
	 // Value must have a second char here; it is set to zero rather than removed.
	 if (makeNull) {
		 myChars[1] = 0;
	 }
	 
	 charSet.Value = new String(myChars);
}
};
