package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import TargetTypes.TCharArray;

public class __Global {

  /**
   * Reads the single byte at iChar in theChars and writes its code point, as a decimal int, into
   * theUnicodeVal. For example, byte 131 gives 769. iChar must index theChars. This method leaves
   * iChar alone; only the Latin fallback can change it.
   */
  public static void RosettaCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> iChar, TCharArray theChars, @ValueTypeParameter VarParameter<Integer> theUnicodeVal) {
    // Cleared first so the Latin fallback always starts from 0, not from whatever value the caller
    // passed in.
    theUnicodeVal.Value = 0;
    // char code is "really" unsigned 1 byte value
    char charCode = (char) (UnsignedByte.valueOf((byte)theChars.CharAtIndex(iChar.Value)).byteValue() & 0x00FF);
    // Several bytes share one value; for example 128, 138, 206 and 207 all give 772. Every case
    // assigns and then returns, so there is no fall-through between cases.
    switch (charCode) {
      case 128: case 138: case 206: case 207: theUnicodeVal.Value = 772; return;
      case 129: case 140: theUnicodeVal.Value = 778; return;
      case 130: case 141: theUnicodeVal.Value = 807; return;
      case 131: case 142: case 146: theUnicodeVal.Value = 769; return;
      case 132: case 139: case 150: case 204: theUnicodeVal.Value = 771; return;
      case 133: theUnicodeVal.Value = 861; return;
      case 134: case 159: theUnicodeVal.Value = 776; return;
      case 136: case 157: theUnicodeVal.Value = 855; return;
      case 143: case 147: theUnicodeVal.Value = 768; return;
      case 148: case 168: theUnicodeVal.Value = 770; return;
      case 149: case 183: theUnicodeVal.Value = 774; return;
      case 153: theUnicodeVal.Value = 240; return;
      case 154: theUnicodeVal.Value = 862; return;
      case 158: case 180: theUnicodeVal.Value = 780; return;
      case 160: theUnicodeVal.Value = 775; return;
      case 162: theUnicodeVal.Value = 7509; return;
      case 164: theUnicodeVal.Value = 7497; return;
      case 165: theUnicodeVal.Value = 7506; return;
      case 166: theUnicodeVal.Value = 7476; return;
      case 169: theUnicodeVal.Value = 254; return;
      case 171: theUnicodeVal.Value = 601; return;
      case 175: theUnicodeVal.Value = 248; return;
      case 176: theUnicodeVal.Value = 7491; return;
      case 177: theUnicodeVal.Value = 9758; return;
      case 178: theUnicodeVal.Value = 8595; return;
      case 179: theUnicodeVal.Value = 8593; return;
      case 181: theUnicodeVal.Value = 815; return;
      case 184: theUnicodeVal.Value = 762; return;
      case 185: theUnicodeVal.Value = 764; return;
      case 186: theUnicodeVal.Value = 798; return;
      case 187: theUnicodeVal.Value = 7490; return;
      case 188: theUnicodeVal.Value = 121; return;
      case 189: case 195: theUnicodeVal.Value = 803; return;
      case 191: theUnicodeVal.Value = 248; return;
      case 194: theUnicodeVal.Value = 322; return;
      case 197: theUnicodeVal.Value = 817; return;
      case 198: theUnicodeVal.Value = 763; return;
      case 199: theUnicodeVal.Value = 702; return;
      case 200: theUnicodeVal.Value = 124; return;

      case 214: theUnicodeVal.Value = 10794; return;
      case 215: theUnicodeVal.Value = 817; return;
      case 216: case 217: theUnicodeVal.Value = 776; return;
      case 218: theUnicodeVal.Value = 9696; return;

      case 224: theUnicodeVal.Value = 8258; return;
      case 225: theUnicodeVal.Value = 183; return;
      case 227: case 236: theUnicodeVal.Value = 774; return;
      case 228: case 235: theUnicodeVal.Value = 770; return;
      case 230: case 255: theUnicodeVal.Value = 775; return;
      case 231: case 243: theUnicodeVal.Value = 780; return;
      case 233: case 237: theUnicodeVal.Value = 768; return;
      case 234: theUnicodeVal.Value = 769; return;
      case 238: case 250: theUnicodeVal.Value = 814; return;
      case 239: theUnicodeVal.Value = 761; return;
      case 240: case 251: theUnicodeVal.Value = 837; return;
      case 241: theUnicodeVal.Value = 10794; return;
      case 244: theUnicodeVal.Value = 702; return;
      case 245: theUnicodeVal.Value = 952; return;
      case 246: theUnicodeVal.Value = 305; return;
      case 248: theUnicodeVal.Value = 8592; return;
      case 249: theUnicodeVal.Value = 8594; return;
      case 252: theUnicodeVal.Value = 803; return;
      case 253: theUnicodeVal.Value = 222; return;
      case 254: theUnicodeVal.Value = 817; return;

      // Every byte without a case label lands here. That includes all codes below 128 and unlisted
      // high codes such as 135, 201 to 213 and 219 to 223.
      default:
        // The checks are tried in order and the first match assigns and returns, so reordering
        // them only matters where two checks test the same code.
        if (charCode == 0x8A || charCode == 0x80 || charCode == 0xCF || charCode == 0xCE) { theUnicodeVal.Value = 772; return; }
        if (charCode == 0x95 || charCode == 0xEC || charCode == 0xB7 || charCode == 0xE3) { theUnicodeVal.Value = 774; return; }
        if (charCode == 0x92 || charCode == 0xEA || charCode == 0x8E || charCode == 0x83) { theUnicodeVal.Value = 769; return; }
        if (charCode == 0x93 || charCode == 0xED || charCode == 0x8F || charCode == 0xE9) { theUnicodeVal.Value = 768; return; }
        if (charCode == 0x94 || charCode == 0xEB || charCode == 0xA8 || charCode == 0xE4) { theUnicodeVal.Value = 770; return; }
        if (charCode == 0xE6 || charCode == 0xA0 || charCode == 0xFF) { theUnicodeVal.Value = 775; return; }
        if (charCode == 0x9E || charCode == 0xF3 || charCode == 0xB4 || charCode == 0xE7) { theUnicodeVal.Value = 780; return; }
        if (charCode == 0x8B || charCode == 0xCC || charCode == 0x96 || charCode == 0x84) { theUnicodeVal.Value = 771; return; }
        if (charCode == 0xD8 || charCode == 0xD9 || charCode == 0x9F || charCode == 0x86) { theUnicodeVal.Value = 776; return; }
        if (charCode == 0x8C || charCode == 0x81) { theUnicodeVal.Value = 778; return; }
        if (charCode == 0x9D || charCode == 0x88) { theUnicodeVal.Value = 855; return; }
        if (charCode == 0x9A) { theUnicodeVal.Value = 862; return; }
        if (charCode == 0x85) { theUnicodeVal.Value = 861; return; }
        if (charCode == 0xC3 || charCode == 0xBD || charCode == 0xFC) { theUnicodeVal.Value = 803; return; }
        if (charCode == 0xD7 || charCode == 0xC5 || charCode == 0xFE) { theUnicodeVal.Value = 817; return; }
        if (charCode == 0xFA || charCode == 0xEE) { theUnicodeVal.Value = 814; return; }
        if (charCode == 0x8D || charCode == 0x82) { theUnicodeVal.Value = 807; return; }
        if (charCode == 0xBA) { theUnicodeVal.Value = 798; return; }
        if (charCode == 0xFB || charCode == 0xF0) { theUnicodeVal.Value = 837; return; }
        if (charCode == 0xB5) { theUnicodeVal.Value = 815; return; }
        // The ASCII braces are mapped here rather than by the Latin table: '}' gives 702 and '{'
        // gives 703.
        if (charCode == '}') { theUnicodeVal.Value = 702; return; }
        if (charCode == '{') { theUnicodeVal.Value = 703; return; }
        if (charCode == 0xF6) { theUnicodeVal.Value = 305; return; }
        if (charCode == 0xF8) { theUnicodeVal.Value = 8592; return; }
        if (charCode == 0xF9) { theUnicodeVal.Value = 8594; return; }
        if (charCode == 0xB2) { theUnicodeVal.Value = 8595; return; }
        if (charCode == 0xB3) { theUnicodeVal.Value = 8593; return; }
        if (charCode == 0xB1) { theUnicodeVal.Value = 9758; return; }
        if (charCode == 0xE0) { theUnicodeVal.Value = 8258; return; }
        if (charCode == 0xC8) { theUnicodeVal.Value = 124; return; }
        if (charCode == 0xAB) { theUnicodeVal.Value = 601; return; }
        if (charCode == 0xC2) { theUnicodeVal.Value = 322; return; }
        if (charCode == 0x99) { theUnicodeVal.Value = 240; return; }
        if (charCode == 0xF5) { theUnicodeVal.Value = 952; return; }
        if (charCode == 0xC7) { theUnicodeVal.Value = 702; return; }
        if (charCode == 0xF4) { theUnicodeVal.Value = 702; return; }
        if (charCode == 0xD6) { theUnicodeVal.Value = 7509; return; }
        if (charCode == 0xE1) { theUnicodeVal.Value = 183; return; }
        if (charCode == 0xBF) { theUnicodeVal.Value = 248; return; }
        if (charCode == 0xAF) { theUnicodeVal.Value = 248; return; }
        if (charCode == 0xEF) { theUnicodeVal.Value = 761; return; }
        if (charCode == 0xB8) { theUnicodeVal.Value = 762; return; }
        if (charCode == 0xC6) { theUnicodeVal.Value = 763; return; }
        if (charCode == 0xB9) { theUnicodeVal.Value = 764; return; }
        if (charCode == 0xA9) { theUnicodeVal.Value = 254; return; }
        if (charCode == 0xFD) { theUnicodeVal.Value = 222; return; }
        if (charCode == 0xDA) { theUnicodeVal.Value = 9696; return; }
        if (charCode == 0xF1) { theUnicodeVal.Value = 10794; return; }
        if (charCode == 0xB0) { theUnicodeVal.Value = 7491; return; }
        if (charCode == 0xA4) { theUnicodeVal.Value = 7497; return; }
        if (charCode == 0xA6) { theUnicodeVal.Value = 7476; return; }
        if (charCode == 0xA5) { theUnicodeVal.Value = 7506; return; }
        if (charCode == 0xBB) { theUnicodeVal.Value = 7490; return; }
        if (charCode == 0xBC) { theUnicodeVal.Value = 121; return; }
        if (charCode == 0xA2) { theUnicodeVal.Value = 7509; return; }
        // anything else is mapped like a Latin character
        VarParameter iCharRef = new VarParameter(iChar.Value);
        VarParameter unicodeValRef = new VarParameter(theUnicodeVal.Value);
        LatinCharToUnicodeValue(iCharRef, theChars, unicodeValRef);
        // Both are copied back so any change the Latin mapper makes to the index or the value
        // reaches this caller. The casts assume it stored Integer values.
        iChar.Value = (Integer)iCharRef.Value;
        theUnicodeVal.Value = (Integer)unicodeValRef.Value;
        return;
    }
  }
}
