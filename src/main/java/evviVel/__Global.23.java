package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

public class __Global {

  /**
   * Converts one input byte to a Unicode value. If the following byte is a mark that combines with
   * this letter into a precomposed form, that mark is consumed too by advancing iChar.
   */
  static void HebrewCharToUnicodeValue$GetHebrewConsonant(byte theChar, @ValueTypeParameter VarParameter<Integer> iChar, TCharArray theChars, int lastChar, @ValueTypeParameter VarParameter<Integer> theUnicodeVal, @ValueTypeParameter VarParameter<Integer> theUnicodeVal2) {
    // Masking to 0..255 lets bytes above 127, such as 202, match their cases instead of going
    // negative.
    switch(UnsignedByte.valueOf(theChar).byteValue()&0xFF) {
      case 97:{ theUnicodeVal.Value = 1488; break; }
      case 98:{ theUnicodeVal.Value = 1489; break; }
      case 103:{ theUnicodeVal.Value = 1490; break; }
      case 100:{ theUnicodeVal.Value = 1491; break; }
      case 104:{ theUnicodeVal.Value = 1492; break; }
      case 119:{ theUnicodeVal.Value = 1493; break; }
      case 122:{ theUnicodeVal.Value = 1494; break; }
      case 106:{ theUnicodeVal.Value = 1495; break; }
      case 121:{ theUnicodeVal.Value = 1497; break; }
      case 102:{ theUnicodeVal.Value = 1496; break; }
      case 108:{ theUnicodeVal.Value = 1500; break; }
      case 75:{ theUnicodeVal.Value = 1498; break; }
      case 107:{ theUnicodeVal.Value = 1499; break; }
      case 77:{ theUnicodeVal.Value = 1501; break; }
      case 109:{ theUnicodeVal.Value = 1502; break; }
      case 78:{ theUnicodeVal.Value = 1503; break; }
      case 110:{ theUnicodeVal.Value = 1504; break; }
      case 115:{ theUnicodeVal.Value = 1505; break; }
      case 111:{ theUnicodeVal.Value = 1506; break; }
      case 80:{ theUnicodeVal.Value = 1507; break; }
      case 112:{ theUnicodeVal.Value = 1508; break; }
      case 88:{ theUnicodeVal.Value = 1509; break; }
      case 120:{ theUnicodeVal.Value = 1510; break; }
      case 113:{ theUnicodeVal.Value = 1511; break; }
      case 114:{ theUnicodeVal.Value = 1512; break; }
      case 67:{ theUnicodeVal.Value = 1513; break; }
      case 99:{ theUnicodeVal.Value = 64299; break; }
      case 118:{ theUnicodeVal.Value = 64298; break; }
      case 116:{ theUnicodeVal.Value = 1514; break; }
      // Each bracket maps to its partner, so '[' (91) yields ']' (93).
      case 91:{ theUnicodeVal.Value = 93; break; }
      case 93:{ theUnicodeVal.Value = 91; break; }
      case 40:{ theUnicodeVal.Value = 41; break; }
      case 41:{ theUnicodeVal.Value = 40; break; }
      case 123:{ theUnicodeVal.Value = 125; break; }
      case 125:{ theUnicodeVal.Value = 123; break; }
      case 202:{ theUnicodeVal.Value = 160; break; }
      // Any other byte passes through unchanged as a value from 0 to 255.
      default:{ theUnicodeVal.Value = theChar&0xFF; break; }
    }
    // Kept so the end can tell whether a following mark changed the result.
    int saveUnicodeVal = theUnicodeVal.Value.intValue();
    // Past the end, a space stands in for the next byte; it matches no case below, so the base
    // value stays.
    byte nextChar = 0x20;
    if (iChar.Value < (lastChar-1))
      nextChar = theChars.CharAtIndex(iChar.Value+1);
    char ch = (char) (UnsignedByte.valueOf(nextChar).byteValue() & 0xFF);
    // A following mark character may select a precomposed presentation form;
    // if it does, that mark is consumed as well.
    switch (ch) {
      case 59: {
        switch (theChar) {
          case 98: {
            theUnicodeVal.Value = 0xFB31;
          }
          break;
          case 100: {
            theUnicodeVal.Value = 0xFB33;
          }
          break;
          case 104: {
            theUnicodeVal.Value = 0xFB34;
          }
          break;
          case 75: {
            theUnicodeVal.Value = 0xFB3A;
          }
          break;
          case 107: {
            theUnicodeVal.Value = 0xFB3B;
          }
          break;
          case 108: {
            theUnicodeVal.Value = 0xFB3C;
          }
          break;
          case 109: {
            theUnicodeVal.Value = 0xFB3E;
          }
          break;
          case 113: {
            theUnicodeVal.Value = 0xFB47;
          }
          break;
          case 114: {
            theUnicodeVal.Value = 0xFB48;
          }
          break;
          case 115: {
            theUnicodeVal.Value = 0xFB41;
          }
          break;
          case 116: {
            theUnicodeVal.Value = 0xFB4A;
          }
          break;
        }
      }
      break;
      case 201: {
        switch (theChar) {
          case 103: {
            theUnicodeVal.Value = 0xFB32;
          }
          break;
          case 119: {
            theUnicodeVal.Value = 0xFB35;
          }
          break;
          case 110: {
            theUnicodeVal.Value = 0xFB40;
          }
          break;
          case 120: {
            theUnicodeVal.Value = 0xFB46;
          }
          break;
        }
      }
      break;
      case 242: {
        switch (theChar) {
          case 102: {
            theUnicodeVal.Value = 0xFB38;
          }
          break;
          case 80: {
            theUnicodeVal.Value = 0xFB43;
          }
          break;
          case 112: {
            theUnicodeVal.Value = 0xFB44;
          }
          break;
          case 67: {
            theUnicodeVal.Value = 0xFB49;
          }
          break;
          case 99: {
            theUnicodeVal.Value = 0xFB2D;
          }
          break;
          case 118: {
            theUnicodeVal.Value = 0xFB2C;
          }
          break;
        }
      }
      break;
      case 180: {
        if(theChar == 121)
          theUnicodeVal.Value = 0xFB39;
      }
      break;
      case 189: {
        if(theChar == 122)
          theUnicodeVal.Value = 0xFB36;
      }
      break;
      case 65: {
        if(theChar == 97)
          theUnicodeVal.Value = 0xFB2E;
      }
      break;
      case 68: {
        if(theChar == 97)
          theUnicodeVal.Value = 0xFB2F;
      }
      break;
      case 208: {
        switch (theChar) {
          case 98: {
            theUnicodeVal.Value = 0xFB4C;
          }
          break;
          case 107: {
            theUnicodeVal.Value = 0xFB4D;
          }
          break;
          case 112: {
            theUnicodeVal.Value = 0xFB4E;
          }
          break;
        }
      }
      break;
    }
    // A changed value means the next byte was merged into this one and must be skipped.
    if (saveUnicodeVal != theUnicodeVal.Value)
      iChar.Value++;
  }

  /**
   * At the first digit of an ASCII digit run, swaps the run's first and last bytes in theChars
   * itself. For "57" at index 0 the buffer becomes "75". Later digits of the run see a digit
   * before them and are left alone.
   */
  static void HebrewCharToUnicodeValue$FixNumberOrder(int iChar, int lastChar, TCharArray theChars, @ValueTypeParameter VarParameter<Integer> theUnicodeVal) {
    boolean bFirstNumberInSequence = (iChar == 0);
    byte theChar;
    if (!bFirstNumberInSequence) {
      theChar = theChars.CharAtIndex(iChar-1);
      // Bytes above 127 are negative here and so count as non-digits.
      bFirstNumberInSequence = (theChar < 0x30 || theChar > 0x39);
    }
    if (bFirstNumberInSequence) {
      boolean bStillNumbers = true;
      int k = iChar;
      while ((k < lastChar) && bStillNumbers) {
        ++k;
        // Stops the scan at the array end even when lastChar lies beyond it.
        if (k >= theChars.NumChars())
          bStillNumbers = false;
        else {
          theChar = theChars.CharAtIndex(k);
          bStillNumbers = (theChar >= 0x30 && theChar <= 0X39);
        }
      }
      // The scan stepped one past the run; move back onto its last digit.
      if (!bStillNumbers)
        --k;
      if (k > iChar) {
        theChar = theChars.CharAtIndex(iChar);
        theChars.SetCharAtIndex(theChars.CharAtIndex(k), iChar);
        theChars.SetCharAtIndex(theChar, k);
      }
    }
    // Returns the byte now at iChar, which may be the one swapped in.
    theUnicodeVal.Value = theChars.CharAtIndex(iChar) & 0xFF;
  }

}
