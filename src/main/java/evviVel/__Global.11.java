package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

/**
 * Byte tests and mappings for Syriac text. Each test masks with 0xFF because Java bytes are
 * signed, and bytes above 0x7F would otherwise never equal the hex constants.
 */
public class __Global {

    /**
     * The levels nest. Level 2 strips six marks. Level 3 adds the vowels and 0xC1, 0xAA. Levels 4
     * and 5 strip every diacritic, which also takes 0x24 and 0x23. Any other level returns false
     * and strips nothing.
     */
    public static boolean StripSyriacCharacter(byte theChar, short HebrewStripLevel) {
        boolean result = false;  
        long level = HebrewStripLevel;
        if ((level == 4)||(level == 5)) {
        
             result = IsSyriacDiacritic((byte) (theChar));
        }
        else if (level == 2) {
        
             // These two groups must stay identical to the ones in IsSyriacDiacritic, or level 2
             // stops being a subset of levels 3 and 4.
             result = ((theChar & 0xFF) == 0xC9)||((theChar & 0xFF) == 0x3B)||((theChar & 0xFF) == 0xF2);
            if (!(result))result = ((theChar & 0xFF) == 0xC7)||((theChar & 0xFF) == 0x5C)||((theChar & 0xFF) == 0xC8);
        }
        else if (level == 3) {
        
             result = IsSyriacVowel((byte) (theChar));
            if (!(result))result = ((theChar & 0xFF) == 0xC9)||((theChar & 0xFF) == 0x3B)||((theChar & 0xFF) == 0xF2);
            if (!(result))result = ((theChar & 0xFF) == 0xC7)||((theChar & 0xFF) == 0x5C)||((theChar & 0xFF) == 0xC8);
            if (!(result))result = ((theChar & 0xFF) == 0xC1)||((theChar & 0xFF) == 0xAA);
        }
        return result;
    }
    
    public static boolean IsSyriacVowel(byte theChar) {
        boolean result = false;
        result = ((theChar & 0xFF) == 0x89)||((theChar & 0xFF) == 0x87)||((theChar & 0xFF) == 0x8A)||((theChar & 0xFF) == 0x8B)||((theChar & 0xFF) == 0x88)||((theChar & 0xFF) == 0x80);
        if (!(result))result = ((theChar & 0xFF) == 0x99)||((theChar & 0xFF) == 0x97)||((theChar & 0xFF) == 0x9A)||((theChar & 0xFF) == 0x9B)||((theChar & 0xFF) == 0x98)||((theChar & 0xFF) == 0x85);
        if (!(result))result = ((theChar & 0xFF) == 0x90)||((theChar & 0xFF) == 0x8E)||((theChar & 0xFF) == 0x91)||((theChar & 0xFF) == 0x96)||((theChar & 0xFF) == 0x8F)||((theChar & 0xFF) == 0xE8);
        if (!(result))result = ((theChar & 0xFF) == 0x94)||((theChar & 0xFF) == 0x92)||((theChar & 0xFF) == 0x95)||((theChar & 0xFF) == 0x84)||((theChar & 0xFF) == 0x93)||((theChar & 0xFF) == 0xD9);
        if (!(result))result = ((theChar & 0xFF) == 0x9E)||((theChar & 0xFF) == 0x9C)||((theChar & 0xFF) == 0x9F)||((theChar & 0xFF) == 0xCC)||((theChar & 0xFF) == 0x9D)||((theChar & 0xFF) == 0x86);
        return (boolean) result;
    }

    /**
     * Vowels plus eleven further marks; this is the set that levels 4 and 5 strip.
     */
    public static boolean IsSyriacDiacritic(byte theChar) {
        boolean result = false;  
        result = IsSyriacVowel((byte) (theChar));
        if (!(result))result = ((theChar & 0xFF) == 0xC9)||((theChar & 0xFF) == 0x3B)||((theChar & 0xFF) == 0xF2);
        if (!(result))result = ((theChar & 0xFF) == 0xC7)||((theChar & 0xFF) == 0x5C)||((theChar & 0xFF) == 0xC8);
        if (!(result))result = ((theChar & 0xFF) == 0xC1)||((theChar & 0xFF) == 0xAA)||((theChar & 0xFF) == 0x24)||((theChar & 0xFF) == 0x23);
        return result;
    }

    /**
     * Bytes 0x80 and above are negative as signed bytes, so the two range checks only match 65..90
     * and 97..122.
     */
    public static boolean IsSyriacConsonant(byte theChar) {
        boolean result = false;  
        // ASCII letters 'a'..'z' and 'A'..'Z'
        result = ((theChar - 128) >= -31)&&((theChar - 128) <= -6);
        if (!(result))result = ((theChar - 128) >= -63)&&((theChar - 128) <= -38);
        // This case list must match the mapped cases in ExchangeSyriacCharacter, which returns
        // early for any byte not accepted here.
        if (!(result))switch (theChar & 0xFF)  {
        case 0x8C: case 0xBA: case 0xF5: case 0xA9: case 0xFD:
        case 0x8D: case 0x82: case 0xB6: case 0xEB:
        case 0xC6: case 0xEF: case 0xC4: case 0xEC:
        case 0xFF: case 0xAC: case 0xB4: case 0xE7: case 0xA0:
        case 0xFB: case 0xE4: case 0xC2: case 0xF1:
        case 0xB5: case 0xE5: case 0xFA: case 0xF7:
        case 0xA7: case 0xEA: case 0xE3: case 0xAB:
        case 0xBF: case 0xAF: case 0xB9: case 0xB8:
        case 0xEE: case 0xF6: case 0xCF: case 0xCE:
        case 0xC3: case 0xD7: {
        
             result = true;
            break;
        }
        }
        return result;
    }

    /**
     * Rewrites c in place. Several bytes map to the same letter, so the mapping cannot be
     * reversed. Lower-case ASCII letters and every non-consonant are left unchanged.
     */
    public static void ExchangeSyriacCharacter(@ValueTypeParameter VarParameter<UnsignedByte> c) {
        if (!IsSyriacConsonant((byte) (c.Value.byteValue() & 0xff))) return;

        switch (c.Value.byteValue() & 0xff)  {
        case 0x8C: {
        
            c.Value = UnsignedByte.valueOf((byte) ('a'));
            break;
        }
        case 0xBA: case 0xF5: {
        
            c.Value = UnsignedByte.valueOf((byte) ('b'));
            break;
        }
        case 0xA9: case 0xFD: case 0x8D: case 0x82: {
        
            c.Value = UnsignedByte.valueOf((byte) ('g'));
            break;
        }
        case 0xB6: case 0xEB: {
        
            c.Value = UnsignedByte.valueOf((byte) ('d'));
            break;
        }
        case 0xC6: case 0xEF: {
        
            c.Value = UnsignedByte.valueOf((byte) ('j'));
            break;
        }
        case 0xC4: case 0xEC: case 0xFF: case 0xAC: {
        
            c.Value = UnsignedByte.valueOf((byte) ('f'));
            break;
        }
        case 0xB4: case 0xE7: case 0xA0: {
        
            c.Value = UnsignedByte.valueOf((byte) ('y'));
            break;
        }
        case 0xFB: case 0xE4: {
        
            c.Value = UnsignedByte.valueOf((byte) ('k'));
            break;
        }
        case 0xC2: case 0xF1: {
        
            c.Value = UnsignedByte.valueOf((byte) ('l'));
            break;
        }
        case 0xB5: case 0xE5: {
        
            c.Value = UnsignedByte.valueOf((byte) ('m'));
            break;
        }
        case 0xFA: case 0xF7: {
        
            c.Value = UnsignedByte.valueOf((byte) ('n'));
            break;
        }
        case 0xA7: case 0xEA: case 0xE3: case 0xAB: {
        
            c.Value = UnsignedByte.valueOf((byte) ('s'));
            break;
        }
        case 0xBF: case 0xAF: {
        
            c.Value = UnsignedByte.valueOf((byte) ('o'));
            break;
        }
        case 0xB9: case 0xB8: case 0xEE: case 0xF6: {
        
            c.Value = UnsignedByte.valueOf((byte) ('p'));
            break;
        }
        case 0xCF: case 0xCE: {
        
            c.Value = UnsignedByte.valueOf((byte) ('q'));
            break;
        }
        case 0xC3: case 0xD7: {
        
            c.Value = UnsignedByte.valueOf((byte) ('v'));
            break;
        }
        // For example, 'G' is 71, and 71 - 128 = -57 falls in range, so it becomes 103, 'g'.
        default: {
        
            // upper-case ASCII letters become lower case
            if (((c.Value.byteValue() & 0xff) - 128 >= -63)&&((c.Value.byteValue() & 0xff) - 128 <= -38)) c.Value = UnsignedByte.valueOf((byte) Global.__Global.chrByte((short) ((c.Value.byteValue() & 0xff) + 32)));
        }
        }
    }

}
