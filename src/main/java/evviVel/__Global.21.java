package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.VarParameter;

/**
 * Both methods rewrite the word held by the VarParameter, treating each char as one byte value
 * from 0 to 255.
 */
public class __Global {

    public static void FixExactToGeneralPointing(final VarParameter<String> sWord) {
        // Remove every '\u00ca' from the word, scanning from the end
        int len = (short) sWord.Value.length();
        // The loop runs only for a non-empty word. Going backward means a deletion shifts only
        // chars already checked, so len - 1 still points at an unchecked char on the next pass.
        if (len >= 1)
            do {
                // DELETE is given len, one past the zero-based index just tested.
                if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sWord.Value.charAt(len - 1)), (char) 0xCA))
                {VarParameter parameter = new VarParameter<String>(sWord.Value);TargetTypes.__Global.DELETE(parameter, len, 1);sWord.Value = (String) parameter.Value;}
            } while (--len != 0);
        char[] myChars = sWord.Value.toCharArray();
        // An empty word gives -1 here, so the mapping loop does not run.
        short lastIndex = (short)(sWord.Value.length() - 1);
        // Map each exact byte to its general form; other bytes stay as they are
        for (int i = 0, limit = lastIndex; i <= limit; i++) {
            byte theChar = (byte)myChars[i];
            boolean doChange = true;
            // Only the low eight bits of each char are matched, masked to 0–255, so a char above
            // 0xFF is matched by its low byte.
            switch (UnsignedByte.valueOf((byte)theChar).byteValue() & 0xff) {
            case 0x81: case 0x8C: case 0xC6: theChar = 0x41;break;
            case 0xAE: case 0xB4: case 0xBD: case 0xC9: case 0xF2: theChar = 0x3B;break;
            case 0xB6: case 0xEB: case 0xEF: theChar = 0x44;break;
            case 0xA8: case 0xE4: case 0xF0: theChar = 0x52;break;
            case 0x8E: case 0xAB: case 0xFB: theChar = 0x45;break;
            case 0x94: case 0xE6: case 0xF6: theChar = 0x49;break;
            case 0x9F: case 0xAC: theChar = 0x55;break;
            case 0x4A: case 0xC3: case 0xD7: theChar = 0x56;break;
            case 0xA7: case 0xC5: case 0xEA: theChar = 0x53;break;
            case 0xA0: case 0xBA: case 0xFF: theChar = 0x54;break;
            case 0x8D: case 0xC4: case 0xEC: theChar = 0x46;break;
            case 0xBF: theChar = 0x4F;break;
            default:
            	// Unlisted bytes skip the write below and keep their original char.
            	doChange = false;
            }
            if (doChange) myChars[i] = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 0xff);
        }
        sWord.Value = new String(myChars);
    }

    public static void FixGreekExactToGeneralAccents(final VarParameter<String> sWord) {
        char[] myChars = sWord.Value.toCharArray();
        // Scanning backward leaves every index below i in place when a byte is inserted at i + 1,
        // and the inserted byte is never itself remapped.
        short lastIndex = (short)(sWord.Value.length() - 1);
        // Map each byte to its general form, scanning from the end;
        // some forms also get a second byte inserted right after them
        for (int i = lastIndex; i >= 0; i--) {
            int theChar = (byte)myChars[i];
            boolean doChange = true;
            switch (UnsignedByte.valueOf((byte)theChar).byteValue() & 0xff) {
            case 0xA1: case 0xA5: case 0xAA: case 0xDB: {
            	theChar = 0xC6;
            	// One source byte yields two, e.g. 0xA1 becomes 0xC6 followed by 0xC3.
            	VarParameter parameter = new VarParameter<char[]>(myChars);TargetTypes.__Global.INSERT_CharArray('\u00c3',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xB0: case 0xD0: case 0xD1: case 0xDE: {
            	theChar = 0xEF;
            	VarParameter parameter = new VarParameter<char[]>(myChars);TargetTypes.__Global.INSERT_CharArray('\u00c3',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xA3: case 0xBB: case 0xDC: case 0xE1: {
            	theChar = 0xC6;
            	VarParameter parameter = new VarParameter<char[]>(myChars);TargetTypes.__Global.INSERT_CharArray('\u00c7',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xA4: case 0xAD: case 0xB1: case 0xDF: {
            	theChar = 0xEF;
            	VarParameter parameter = new VarParameter<char[]>(myChars);TargetTypes.__Global.INSERT_CharArray('\u00c7',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xA6: case 0xC1: case 0xDA: case 0xE0: {
            	theChar = 0xC6;
            	VarParameter parameter = new VarParameter<char[]>(myChars);TargetTypes.__Global.INSERT_CharArray('\u00d6',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xA2: case 0xBC: case 0xDD: case 0xE2: {
            	theChar = 0xEF;
            	VarParameter parameter = new VarParameter<char[]>(myChars);TargetTypes.__Global.INSERT_CharArray('\u00d6',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xB7: {
            	theChar = 0xC7;
            	VarParameter parameter = new VarParameter<char[]>(myChars);TargetTypes.__Global.INSERT_CharArray('\u00cf',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xCE: {
            	theChar = 0xD6;
            	VarParameter parameter = new VarParameter<char[]>(myChars);TargetTypes.__Global.INSERT_CharArray('\u00cf',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xA0: case 0xB4: theChar = 0xA8;break;
            case 0xAC: theChar = 0xCF;break;
            case 0xAF: case 0xF6: theChar = 0xBF;break;
            case 0x2F: case 0xC0: theChar = 0xD6;break;
            case 0x5C: case 0xC8: theChar = 0xC7;break;
            case 0x76: case 0xD7: theChar = 0xC3;break;
            case 0x6A: case 0xEE: case 0xFA: theChar = 0xC6;break;
            case 0x4A: case 0xF0: case 0xFB: theChar = 0xEF;break;
            case 0xE3: case 0xE7: case 0xFF: theChar = 0xE4;break;
            default:
            	doChange = false;
            }
            // myChars may be a new array after INSERT_CharArray, so the mapped byte is written
            // into the current one at i.
            if (doChange) myChars[i] = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 0xff);
        }
        sWord.Value = new String(myChars);
    }
}
