package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global 
{
	/**
	 * Tells whether a code byte is one of the listed Greek diacritic codes. Every code not listed,
	 * including all other ASCII, yields false.
	 */
	public static boolean IsGreekDiacritic(byte theChar)
	{
		boolean res = false; // err on NON-greek...
		// Same masking as in FixGreekKeyCharacter: a byte of -121 must become 135 to reach the
		// upper-range cases.
		char myChar = (char) (theChar & 0xFF);
		
		switch(myChar)
		{
			case '/':
			case 'J':
			case '\\':
			case '^':
			case 'j':
			case 'v':
			case '|':
			
			case 135:
			case 138:
			case 142:
			case 145:
			case 146:
			case 151:
			case 154:
			case 156:
			
			case 159:
			case 160:
			case 161:
			case 162:
			case 163:
			case 164:
			case 165:
			case 166:
			case 168:
			case 169:
			case 170:
			case 171:
			case 172:
			case 173:
			case 175:
			case 176:
			case 177:
			case 180:
			case 182:
			case 183:
			case 187:
			case 188:
			case 191:
			case 192:
			case 193:
			case 195:
			case 196:
			case 198:
			case 199:
			case 200:
			
			case 206:
			case 207:
			case 208:
			case 209:
			case 214:
			case 215:
			
			case 218:
			case 219:
			case 220:
			case 221:
			case 222:
			case 223:
			case 224:
			case 225:
			case 226:
			case 227:
			case 228:
			case 231:
			case 235:
			case 236:
			case 238:
			case 239:
			case 240:
			
			case 246:
			case 250:
			case 251:
			case 253:
			case 255:
				res = true;
				break;
			default:
				res = false;
				break;
		}

		return res;
		
	} // end IsGreekDiacritic


	// maps a typed key to the code the Greek font expects; other keys stay as they are
	public static void FixGreekKeyCharacter( @ValueTypeParameter VarParameter<UnsignedByte> theChar)
	{
		// A Java byte is signed, so masking with 0xFF gives 0..255. Without it, codes above 127
		// arrive negative and the numeric cases never match; a byte of -121 becomes 135.
		char myChar = (char) (theChar.Value.byteValue() & 0xFF);
		
		switch(myChar)
		{
			// the quote keys depend on the modifier keys held down
			case '"':
				// Without Command, a double quote becomes 106. With Command it passes through
				// unchanged.
				if (!lanroRo.__Global.CommandKeyIsPressed())
					theChar.Value = UnsignedByte.valueOf((byte) 106);
				break;
			case '\'':
				// With Command and Shift, the apostrophe becomes 34. With Command alone it is left
				// unchanged. Without Command it becomes 106, the same code as an unmodified double
				// quote.
				if (lanroRo.__Global.CommandKeyIsPressed())
				{
					if (lanroRo.__Global.ShiftKeyIsPressed())
						theChar.Value = UnsignedByte.valueOf((byte) 34);
				}
				else
					theChar.Value = UnsignedByte.valueOf((byte) 106);
				break;
			case '+':
				// The (byte) cast keeps the low eight bits, so values above 127, such as 164, keep
				// the same bit pattern.
				theChar.Value = UnsignedByte.valueOf((byte) 164);
				break;
			case '-':
				theChar.Value = UnsignedByte.valueOf((byte) 170);
				break;
			case '/':
				theChar.Value = UnsignedByte.valueOf((byte) 193);
				break;
			case ':':
				theChar.Value = UnsignedByte.valueOf((byte) 207);
				break;
			case ';':
				theChar.Value = UnsignedByte.valueOf((byte) 47);
				break;
			case '<':
				theChar.Value = UnsignedByte.valueOf((byte) 248);
				break;
			case '=':
				theChar.Value = UnsignedByte.valueOf((byte) 163);
				break;
			case '>':
				theChar.Value = UnsignedByte.valueOf((byte) 249);
				break;
			case '?':
				theChar.Value = UnsignedByte.valueOf((byte) 162);
				break;
			case 'C':
				theChar.Value = UnsignedByte.valueOf((byte) 89);
				break;
			case 'J':
				theChar.Value = UnsignedByte.valueOf((byte) 88);
				break;
			case 'Q':
				theChar.Value = UnsignedByte.valueOf((byte) 242);
				break;
			case 'U':
				theChar.Value = UnsignedByte.valueOf((byte) 81);
				break;
			case 'V':
				theChar.Value = UnsignedByte.valueOf((byte) 87);
				break;
			case 'W':
				theChar.Value = UnsignedByte.valueOf((byte) 206);
				break;
			case 'X':
				theChar.Value = UnsignedByte.valueOf((byte) 67);
				break;
			case 'Y':
				theChar.Value = UnsignedByte.valueOf((byte) 85);
				break;
			case '[':
				theChar.Value = UnsignedByte.valueOf((byte) 118);
				break;
			case ']':
			case '}':
				theChar.Value = UnsignedByte.valueOf((byte) 92);
				break;
			case '_':
				theChar.Value = UnsignedByte.valueOf((byte) 176);
				break;
			case 'c':
				theChar.Value = UnsignedByte.valueOf((byte) 121);
				break;
			case 'j':
				theChar.Value = UnsignedByte.valueOf((byte) 120);
				break;
			case 'q':
			case 201:
				theChar.Value = UnsignedByte.valueOf((byte) 59);
				break;
			case 'u':
				theChar.Value = UnsignedByte.valueOf((byte) 113);
				break;
			case 'v':
				theChar.Value = UnsignedByte.valueOf((byte) 119);
				break;
			case 'w':
				theChar.Value = UnsignedByte.valueOf((byte) 167);
				break;
			case 'x':
				theChar.Value = UnsignedByte.valueOf((byte) 99);
				break;
			case 'y':
				theChar.Value = UnsignedByte.valueOf((byte) 117);
				break;
			case '{':
				theChar.Value = UnsignedByte.valueOf((byte) 246);
				break;
			case 130:
			case 141:
				theChar.Value = UnsignedByte.valueOf((byte) 197);
				break;
			// Each key is mapped only once per call. 140 becomes 201 here, and that result is not
			// passed through the case for 201 again.
			case 140:
				theChar.Value = UnsignedByte.valueOf((byte) 201);
				break;
			case 150:
				theChar.Value = UnsignedByte.valueOf((byte) 213);
				break;
			case 173:
				theChar.Value = UnsignedByte.valueOf((byte) 61);
				break;
			case 174:
				theChar.Value = UnsignedByte.valueOf((byte) 34);
				break;
			case 175:
				theChar.Value = UnsignedByte.valueOf((byte) 130);
				break;
			case 177:
				theChar.Value = UnsignedByte.valueOf((byte) 43);
				break;
			case 178:
				theChar.Value = UnsignedByte.valueOf((byte) 60);
				break;
			case 179:
				theChar.Value = UnsignedByte.valueOf((byte) 62);
				break;
			case 183:
				theChar.Value = UnsignedByte.valueOf((byte) 189);
				break;
			case 190:
				theChar.Value = UnsignedByte.valueOf((byte) 39);
				break;
			case 191:
				theChar.Value = UnsignedByte.valueOf((byte) 141);
				break;
			case 192:
				theChar.Value = UnsignedByte.valueOf((byte) 63);
				break;
			case 194:
				theChar.Value = UnsignedByte.valueOf((byte) 160);
				break;
			case 195:
				theChar.Value = UnsignedByte.valueOf((byte) 212);
				break;
			case 206:
			case 207:
				theChar.Value = UnsignedByte.valueOf((byte) 252);
				break;
			case 208:
				theChar.Value = UnsignedByte.valueOf((byte) 45);
				break;
			case 209:
				theChar.Value = UnsignedByte.valueOf((byte) 95);
				break;
			case 210:
				theChar.Value = UnsignedByte.valueOf((byte) 91);
				break;
			case 211:
				theChar.Value = UnsignedByte.valueOf((byte) 123);
				break;
			case 212:
				theChar.Value = UnsignedByte.valueOf((byte) 93);
				break;
			case 213:
				theChar.Value = UnsignedByte.valueOf((byte) 125);
				break;
			case 214:
				theChar.Value = UnsignedByte.valueOf((byte) 47);
				break;
			case 215:
				theChar.Value = UnsignedByte.valueOf((byte) 210);
				break;
			case 241:
				theChar.Value = UnsignedByte.valueOf((byte) 255);
				break;
			case 247:
				theChar.Value = UnsignedByte.valueOf((byte) 211);
				break;
		}
		
	}	// end FixGreekKeyCharacter


	/**
	 * Same test as IsGreekDiacritic but against a separate code set. Codes not listed yield false.
	 */
	public static boolean IsUncialDiacritic( byte theChar)
	{
		// Masking keeps codes above 127 positive so the numeric cases can match.
		char myChar = (char) (theChar & 0xFF);
		
		boolean res = false; // err on NON-greek...
		
		switch(myChar)
		{
			case '#':
			case '$':
			case '&':
			case '\\':
			
			case 129:
			case 140:
			
			case 161:
			case 162:
			case 163:
			case 165:
			case 166:
			case 168:
			case 169:
			case 170:
			case 171:
			case 172:
			case 173:
			case 175:
			case 177:
			case 180:
			case 182:
			case 183:
			case 187:
			case 191:
			case 193:
			case 199:
			case 200:
			
			case 206:
			case 209:
			case 218:
			case 220:
			case 221:
			case 224:
			case 227:
			case 228:
			case 231:
			case 235:
			case 246:
			case 253:
				res = true;
				break;
			default: res = false;
				break;
		}
		return res;
		
	} // end IsUncialDiacritic
}
