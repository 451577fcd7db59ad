/*
 * Normalizes a by-reference word character by character: each is cut to its low byte, grouped byte
 * values collapse to one representative, two values stay untouched, and others go through an
 * external exchange routine before the rebuilt string is stored back.
 */
package AlroDor;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.VarParameter;

// Rewrites the characters of a word, converting exact Arabic diacritic forms to their general forms.
public class GlobalFunctions {
    public static void FixExactToGeneralArabicDiacritic(VarParameter<String> sWord) {
		char[] myChars = sWord.Value.toCharArray();
        for (int iIndex=0, iLast = (short) (sWord.Value.length()-1); iIndex<=iLast; iIndex++) {
            boolean bNotReplace = false;
			// Only the low eight bits are kept, so 0x0195 is matched as 0x95.
			char c = (char) (UnsignedByte.valueOf((byte) ((byte) myChars[iIndex])).byteValue()&0xff);
            switch( c ) {
				// Each group maps all its values to one byte; 0xD8 becomes 0x95.
				case 0xD8:
				case 0xD9:
				case 0x8B:
				case 0x95:
				{
					c = (char)0x95;
					break;
				}
				case 0x87:
				case 0x88:
				case 0x89:
				{
					c = (char)0x89;
					break;
				}
				case 0x97:
				case 0x98:
				case 0x99:
				{
					c = (char)0x99;
					break;
				}
				case 0xE6:
				case 0x92:
				case 0x93:
				case 0x9B:
				case 0x84:
				{
					c = (char)0xE6;
					break;
				}
				case 0x9C:
				case 0x9D:
				case 0x9E:
				{
					c = (char)0x9E;
					break;
				}
				case 0x91:
				case 0x8F:
				case 0x90:
				{
					c = (char)0x90;
					break;
				}
				case 0xCD:
				case 0x24:
				case 0xDD:
				case 0x25:
				{
					c = (char)0x24;
					break;
				}
				case 0xCC:
				case 0xD0:
				{
					// These keep the original character, not even cut to its low byte.
					bNotReplace = true;
					break;
				}
				case 0x80:
				case 0xE8:
				case 0x8A:
				{
					c = (char)0x8A;
					break;
				}
				case 0x85:
				case 0x86:
				case 0x9A:
				{
					c = (char)0x9A;
					break;
				}
				case 0xDA:
				case 0xDC:
				{
					c = (char)0xDA;
					break;
				}
                default: {
                    // Any other character is left to the general Arabic character exchange.
		            VarParameter<UnsignedByte> vpTmpChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) c));
                    evviVel.__Global.ExchangeArabicCharacter(vpTmpChar);
		            // The exchanged byte is read back from its holder, masked to 0..255.
		            c = (char) (vpTmpChar.Value.byteValue()&0xff);
                    break;
                }
            }
			if(!bNotReplace) {
				myChars[iIndex] = (char)c;
			}
        }
        // An empty word skips the loop and is stored back unchanged.
        sWord.Value = new String(myChars);
    }
}
