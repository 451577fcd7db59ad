package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global
{
    // Maps a Unicode code point to its single-byte character code; unmapped code points give 0.
    static void UnicodeToUpperASCIIChar(int unicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar)
    {
		// The result is always written, so theChar never keeps the value it held before the call.
		// Only the code points listed here, plus the space range in the default branch, give a
		// nonzero result. Plain ASCII such as 0x41 falls to the default and yields 0, so a caller
		// that wants ASCII passed through has to handle it before calling.
		switch(unicodeVal) 
		{ 
			// Each constant is an int narrowed by (byte) to its low 8 bits. For example, 0xCA
			// becomes -54 as a Java byte, with the bit pattern 0xCA unchanged.
			case 0x00A0:
				theChar.Value = UnsignedByte.valueOf((byte)0xCA);
				break; 
			case 0x00A1:
				theChar.Value = UnsignedByte.valueOf((byte)0xC1);
				break; 
			case 0x00A2:
				theChar.Value = UnsignedByte.valueOf((byte)0xA2);
				break; 
			case 0x00A3:
				theChar.Value = UnsignedByte.valueOf((byte)0xA3);
				break; 
			case 0x00A5:
				theChar.Value = UnsignedByte.valueOf((byte)0xB4);
				break; 
			case 0x00A7:
				theChar.Value = UnsignedByte.valueOf((byte)0xA4);
				break; 
			case 0x00A8:
				theChar.Value = UnsignedByte.valueOf((byte)0xAC);
				break; 
			case 0x00A9:
				theChar.Value = UnsignedByte.valueOf((byte)0xA9);
				break; 
			case 0x00AA:
				theChar.Value = UnsignedByte.valueOf((byte)0xBB);
				break; 
			case 0x00AB:
				theChar.Value = UnsignedByte.valueOf((byte)0xC7);
				break; 
			case 0x00AC:
				theChar.Value = UnsignedByte.valueOf((byte)0xC2);
				break; 
			case 0x00AE:
				theChar.Value = UnsignedByte.valueOf((byte)0xA8);
				break; 
			case 0x00AF:
				theChar.Value = UnsignedByte.valueOf((byte)0xF8);
				break; 
			case 0x00B0:
				theChar.Value = UnsignedByte.valueOf((byte)0xA1);
				break; 
			case 0x00B1:
				theChar.Value = UnsignedByte.valueOf((byte)0xB1);
				break; 
			case 0x00B4:
				theChar.Value = UnsignedByte.valueOf((byte)0xAB);
				break; 
			case 0x00B5:
				theChar.Value = UnsignedByte.valueOf((byte)0xB5);
				break; 
			case 0x00B6:
				theChar.Value = UnsignedByte.valueOf((byte)0xA6);
				break; 
			case 0x00B7:
				theChar.Value = UnsignedByte.valueOf((byte)0xE1);
				break; 
			case 0x00B8:
				theChar.Value = UnsignedByte.valueOf((byte)0xFC);
				break; 
			case 0x00BA:
				theChar.Value = UnsignedByte.valueOf((byte)0xBC);
				break; 
			case 0x00BB:
				theChar.Value = UnsignedByte.valueOf((byte)0xC8);
				break; 
			case 0x00BF:
				theChar.Value = UnsignedByte.valueOf((byte)0xC0);
				break; 
			case 0x00C0:
				theChar.Value = UnsignedByte.valueOf((byte)0xCB);
				break; 
			case 0x00C1:
				theChar.Value = UnsignedByte.valueOf((byte)0xE7);
				break; 
			case 0x00C2:
				theChar.Value = UnsignedByte.valueOf((byte)0xE5);
				break; 
			case 0x00C3:
				theChar.Value = UnsignedByte.valueOf((byte)0xCC);
				break; 
			case 0x00C4:
				theChar.Value = UnsignedByte.valueOf((byte)0x80);
				break; 
			case 0x00C5:
				theChar.Value = UnsignedByte.valueOf((byte)0x81);
				break; 
			case 0x00C6:
				theChar.Value = UnsignedByte.valueOf((byte)0xAE);
				break; 
			case 0x00C7:
				theChar.Value = UnsignedByte.valueOf((byte)0x82);
				break; 
			case 0x00C8:
				theChar.Value = UnsignedByte.valueOf((byte)0xE9);
				break; 
			case 0x00C9:
				theChar.Value = UnsignedByte.valueOf((byte)0x83);
				break; 
			case 0x00CA:
				theChar.Value = UnsignedByte.valueOf((byte)0xE6);
				break; 
			case 0x00CB:
				theChar.Value = UnsignedByte.valueOf((byte)0xE8);
				break; 
			case 0x00CC:
				theChar.Value = UnsignedByte.valueOf((byte)0xED);
				break; 
			case 0x00CD:
				theChar.Value = UnsignedByte.valueOf((byte)0xEA);
				break; 
			case 0x00CE:
				theChar.Value = UnsignedByte.valueOf((byte)0xEB);
				break; 
			case 0x00CF:
				theChar.Value = UnsignedByte.valueOf((byte)0xEC);
				break; 
			case 0x00D1:
				theChar.Value = UnsignedByte.valueOf((byte)0x84);
				break; 
			case 0x00D2:
				theChar.Value = UnsignedByte.valueOf((byte)0xF1);
				break; 
			case 0x00D3:
				theChar.Value = UnsignedByte.valueOf((byte)0xEE);
				break; 
			case 0x00D4:
				theChar.Value = UnsignedByte.valueOf((byte)0xEF);
				break; 
			case 0x00D5:
				theChar.Value = UnsignedByte.valueOf((byte)0xCD);
				break; 
			case 0x00D6:
				theChar.Value = UnsignedByte.valueOf((byte)0x85);
				break; 
			case 0x00D8:
				theChar.Value = UnsignedByte.valueOf((byte)0xAF);
				break; 
			case 0x00D9:
				theChar.Value = UnsignedByte.valueOf((byte)0xF4);
				break; 
			case 0x00DA:
				theChar.Value = UnsignedByte.valueOf((byte)0xF2);
				break; 
			case 0x00DC:
				theChar.Value = UnsignedByte.valueOf((byte)0x86);
				break; 
			case 0x00DF:
				theChar.Value = UnsignedByte.valueOf((byte)0xA7);
				break; 
			case 0x00E0:
				theChar.Value = UnsignedByte.valueOf((byte)0x88);
				break; 
			case 0x00E1:
				theChar.Value = UnsignedByte.valueOf((byte)0x87);
				break; 
			case 0x00E2:
				theChar.Value = UnsignedByte.valueOf((byte)0x89);
				break; 
			case 0x00E3:
				theChar.Value = UnsignedByte.valueOf((byte)0x8B);
				break; 
			case 0x00E4:
				theChar.Value = UnsignedByte.valueOf((byte)0x8A);
				break; 
			case 0x00E5:
				theChar.Value = UnsignedByte.valueOf((byte)0x8C);
				break; 
			case 0x00E6:
				theChar.Value = UnsignedByte.valueOf((byte)0xBE);
				break; 
			case 0x00E7:
				theChar.Value = UnsignedByte.valueOf((byte)0x8D);
				break; 
			case 0x00E8:
				theChar.Value = UnsignedByte.valueOf((byte)0x8F);
				break; 
			case 0x00E9:
				theChar.Value = UnsignedByte.valueOf((byte)0x8E);
				break; 
			case 0x00EA:
				theChar.Value = UnsignedByte.valueOf((byte)0x90);
				break; 
			case 0x00EB:
				theChar.Value = UnsignedByte.valueOf((byte)0x91);
				break; 
			case 0x00EC:
				theChar.Value = UnsignedByte.valueOf((byte)0x93);
				break; 
			case 0x00ED:
				theChar.Value = UnsignedByte.valueOf((byte)0x92);
				break; 
			case 0x00EE:
				theChar.Value = UnsignedByte.valueOf((byte)0x94);
				break; 
			case 0x00EF:
				theChar.Value = UnsignedByte.valueOf((byte)0x95);
				break; 
			case 0x00F1:
				theChar.Value = UnsignedByte.valueOf((byte)0x96);
				break; 
			case 0x00F2:
				theChar.Value = UnsignedByte.valueOf((byte)0x98);
				break; 
			case 0x00F3:
				theChar.Value = UnsignedByte.valueOf((byte)0x97);
				break; 
			case 0x00F4:
				theChar.Value = UnsignedByte.valueOf((byte)0x99);
				break; 
			case 0x00F5:
				theChar.Value = UnsignedByte.valueOf((byte)0x9B);
				break; 
			case 0x00F6:
				theChar.Value = UnsignedByte.valueOf((byte)0x9A);
				break; 
			case 0x00F7:
				theChar.Value = UnsignedByte.valueOf((byte)0xD6);
				break; 
			case 0x00F8:
				theChar.Value = UnsignedByte.valueOf((byte)0xBF);
				break; 
			case 0x00F9:
				theChar.Value = UnsignedByte.valueOf((byte)0x9D);
				break; 
			case 0x00FA:
				theChar.Value = UnsignedByte.valueOf((byte)0x9C);
				break; 
			case 0x00FB:
				theChar.Value = UnsignedByte.valueOf((byte)0x9E);
				break; 
			case 0x00FC:
				theChar.Value = UnsignedByte.valueOf((byte)0x9F);
				break; 
			case 0x00FF:
				theChar.Value = UnsignedByte.valueOf((byte)0xD8);
				break; 
			case 0x0152:
				theChar.Value = UnsignedByte.valueOf((byte)0xCE);
				break; 
			case 0x0153:
				theChar.Value = UnsignedByte.valueOf((byte)0xCF);
				break; 
			case 0x0178:
				theChar.Value = UnsignedByte.valueOf((byte)0xD9);
				break; 
			case 0x0192:
				theChar.Value = UnsignedByte.valueOf((byte)0xC4);
				break; 
			// 0x0283 shares the result 0xBA with 0x222B, so this byte alone cannot tell which of
			// the two came in.
			case 0x0283:
				theChar.Value = UnsignedByte.valueOf((byte)0xBA);
				break; 
			case 0x02C6:
				theChar.Value = UnsignedByte.valueOf((byte)0xF6);
				break; 
			case 0x02C7:
				theChar.Value = UnsignedByte.valueOf((byte)0xFF);
				break; 
			case 0x02DA:
				theChar.Value = UnsignedByte.valueOf((byte)0xFB);
				break; 
			case 0x02DB:
				theChar.Value = UnsignedByte.valueOf((byte)0xFE);
				break; 
			case 0x02DC:
				theChar.Value = UnsignedByte.valueOf((byte)0xF7);
				break; 
			case 0x02DD:
				theChar.Value = UnsignedByte.valueOf((byte)0xFD);
				break; 
			// 0x0394 and 0x2206 both give 0xC6. The table is therefore not one-to-one, and
			// inverting it has to pick a single code point for such bytes.
			case 0x0394:
				theChar.Value = UnsignedByte.valueOf((byte)0xC6);
				break; 
			// All three hyphen variants collapse to the same 0x2D.
			case 0x2010:
			case 0x2011:
			case 0x2012:
				theChar.Value = UnsignedByte.valueOf((byte)0x2D);
				break; 
			case 0x2013:
				theChar.Value = UnsignedByte.valueOf((byte)0xD0);
				break; 
			// 0x2014 and 0x2015 both give 0xD1.
			case 0x2014:
			case 0x2015:
				theChar.Value = UnsignedByte.valueOf((byte)0xD1);
				break; 
			case 0x2018:
				theChar.Value = UnsignedByte.valueOf((byte)0xD4);
				break; 
			case 0x2019:
				theChar.Value = UnsignedByte.valueOf((byte)0xD5);
				break; 
			case 0x201A:
				theChar.Value = UnsignedByte.valueOf((byte)0xE2);
				break; 
			case 0x201C:
				theChar.Value = UnsignedByte.valueOf((byte)0xD2);
				break; 
			case 0x201D:
				theChar.Value = UnsignedByte.valueOf((byte)0xD3);
				break; 
			case 0x201E:
				theChar.Value = UnsignedByte.valueOf((byte)0xE3);
				break; 
			case 0x2020:
				theChar.Value = UnsignedByte.valueOf((byte)0xA0);
				break; 
			case 0x2021:
				theChar.Value = UnsignedByte.valueOf((byte)0xE0);
				break; 
			case 0x2022:
				theChar.Value = UnsignedByte.valueOf((byte)0xA5); // bullet
				break; 
			case 0x2026:
				theChar.Value = UnsignedByte.valueOf((byte)0xC9); // ellipsis
				break; 
			case 0x2030:
				theChar.Value = UnsignedByte.valueOf((byte)0xE4);
				break; 
			case 0x2039:
				theChar.Value = UnsignedByte.valueOf((byte)0xDC);
				break; 
			case 0x203A:
				theChar.Value = UnsignedByte.valueOf((byte)0xDD);
				break; 
			case 0x2044:
				theChar.Value = UnsignedByte.valueOf((byte)0xDA);
				break; 
			case 0x20AC:
				theChar.Value = UnsignedByte.valueOf((byte)0xDB);
				break; 
			case 0x2122:
				theChar.Value = UnsignedByte.valueOf((byte)0xAA);
				break; 
			case 0x2202:
				theChar.Value = UnsignedByte.valueOf((byte)0xB6);
				break; 
			case 0x2206:
				theChar.Value = UnsignedByte.valueOf((byte)0xC6);
				break; 
			case 0x220F:
				theChar.Value = UnsignedByte.valueOf((byte)0xB8);
				break; 
			case 0x2211:
				theChar.Value = UnsignedByte.valueOf((byte)0xB7);
				break; 
			case 0x221A:
				theChar.Value = UnsignedByte.valueOf((byte)0xC3);
				break; 
			case 0x221E:
				theChar.Value = UnsignedByte.valueOf((byte)0xB0);
				break; 
			case 0x222B:
				theChar.Value = UnsignedByte.valueOf((byte)0xBA);
				break; 
			case 0x2248:
				theChar.Value = UnsignedByte.valueOf((byte)0xC5);
				break; 
			case 0x2260:
				theChar.Value = UnsignedByte.valueOf((byte)0xAD);
				break; 
			case 0x2264:
				theChar.Value = UnsignedByte.valueOf((byte)0xB2);
				break; 
			case 0x2265:
				theChar.Value = UnsignedByte.valueOf((byte)0xB3);
				break; 
			case 0x25CA:
				theChar.Value = UnsignedByte.valueOf((byte)0xD7);
				break; 
			// A result of 0 cannot separate unmapped input from U+0000, which also lands here.
			default:
				// The range is inclusive: 0x2000 through 0x200A all become 0x20, while 0x200B lies
				// outside it and gives 0.
				if((unicodeVal >= 0x2000) && (unicodeVal <= 0x200A)) // misc Spaces
					theChar.Value = UnsignedByte.valueOf((byte)0x20);
				else
					theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
    }

}
