package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {
	
	// Reduces a consonant code to its base letter in place; codes not listed stay unchanged.
	static void ReduceArabicConsonant(@ValueTypeParameter VarParameter<UnsignedByte> theChar) {
		// The mask keeps the value in 0..255; a signed byte above 0x7F would be negative and never
		// match case labels such as 0xb4.
		char c = (char) (theChar.Value.byteValue() & 0xff);
		switch(c){
			// Each group maps an uppercase ASCII letter and two high codes to that letter's
			// lowercase form, so already-lowercase input falls to default unchanged.
			case 'Y':
			case 0xb4:
			case 0xe7:
				theChar.Value = UnsignedByte.valueOf((byte)'y');
				break;
			case 'H':
			case 0xfa: 
			case 0xee: 
				theChar.Value = UnsignedByte.valueOf((byte)'h');
				break; 
			case 'N' :
			case 0x96:
			case 0xf7:
				theChar.Value = UnsignedByte.valueOf((byte)'n');
				break; 	
			case 'M':
			case 0xb5:
			case 0xe5:
				theChar.Value = UnsignedByte.valueOf((byte)'m');
				break; 
			case 'L':
			case 0xc2:
			case 0xf1:
				theChar.Value = UnsignedByte.valueOf((byte)'l');
				break; 
			case 'K': 
			case 0xfb:
			case 0xf3:
				theChar.Value = UnsignedByte.valueOf((byte)'k');
				break; 
			case 'Q': 
			case 0xcf:
			case 0xce:
				theChar.Value = UnsignedByte.valueOf((byte)'q');
				break; 
			case 'P': 
			case 0xb9:
			case 0xb8:
				theChar.Value = UnsignedByte.valueOf((byte)'p');
				break; 
			case 'E': 
			case 0x8e:
			case 0xab:
				theChar.Value = UnsignedByte.valueOf((byte)'e');
				break; 
			case 'O': 
			case 0xbf:
			case 0xaf:
				theChar.Value = UnsignedByte.valueOf((byte)'o');
				break; 
			case 'U':
			case 0x9f:
			case 0xac:
				theChar.Value = UnsignedByte.valueOf((byte)'u');
				break; 
			case 'F': 
			case 0xc4: 
			case 0xec: 
				theChar.Value = UnsignedByte.valueOf((byte)'f');
				break; 
			case 'I': 
			case 0x94:
			case 0xf6:
				theChar.Value = UnsignedByte.valueOf((byte)'i');
				break; 
			case 'S': 
			case 0xa7:
			case 0xea:
				theChar.Value = UnsignedByte.valueOf((byte)'s');
				break;
			case 'V': 
			case 0xc3:
			case 0xd7:
				theChar.Value = UnsignedByte.valueOf((byte)'v');
				break;
			case 'C': 
			case 0x8d:
			case 0x82:
				theChar.Value = UnsignedByte.valueOf((byte)'c');
				break;
			case 'X': 
			case 0xc5:
			case 0xfe:
				theChar.Value = UnsignedByte.valueOf((byte)'x');
				break;
			case 'J': 
			case 0xc6:
			case 0xef:
				theChar.Value = UnsignedByte.valueOf((byte)'j');
				break;
			case 'G': 
			case 0xa9:
			case 0xfd:
				theChar.Value = UnsignedByte.valueOf((byte)'g');
				break;
			// This is the only group with no uppercase ASCII letter, and its result is the
			// non-ASCII code 0xa8, not a lowercase letter.
			case 0xe4:
			case 0xbd:
			case 0xfc:
				theChar.Value = UnsignedByte.valueOf((byte)0xa8);
				break;
			case 'T': 
			case 0xa0:
			case 0xff:
				theChar.Value = UnsignedByte.valueOf((byte)'t');
				break;
			case 'B': 
			case 0xba:
			case 0xf5:
				theChar.Value = UnsignedByte.valueOf((byte)'b');
				break;
			// '|' and its two codes reduce to a backslash, not to a letter.
			case '|':
			case 0xc8:
			case 0xc7:
				theChar.Value = UnsignedByte.valueOf((byte)'\\');
				break;
			default:
				break;
		}
		return;
	}
}
