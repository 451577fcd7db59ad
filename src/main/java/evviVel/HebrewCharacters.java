/*
 * Converts one Hebrew code point, passed as a short, into a single output byte, returned through
 * the caller's VarParameter. The code point's numeric range picks the handler. Consonants go
 * through a static switch in this class. Pointing and cantillation values go to a
 * HebrewUnicodeConverter built for each call; it is handed the caller's TCharArray and may also
 * change the caller's index, which is written back afterwards.
 */
package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

/**
 * Holds only static routines and no fields, so calls share no state through this class.
 */
public class HebrewCharacters {
  // Maps a Hebrew letter code point to its single-byte transliteration; '?' for anything unknown.
  static void HebrewUnicodeToChar$HebrewUnicodeConsonants(short unicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
    // In Java the position of default inside the switch does not matter: it runs only when no case
    // label matches. For example, 1500 takes its own case and never reaches default.
    switch (unicodeVal) {
      case 1488 : {
        theChar.Value = UnsignedByte.valueOf((byte)97);
      }
      break;

      default : {
        theChar.Value = UnsignedByte.valueOf((byte)63);
      }
      break;

      case 1489 : {
        theChar.Value = UnsignedByte.valueOf((byte)98);
      }
      break;

      case 1490 : {
        theChar.Value = UnsignedByte.valueOf((byte)103);
      }
      break;

      case 1491 : {
        theChar.Value = UnsignedByte.valueOf((byte)100);
      }
      break;

      case 1492 : {
        theChar.Value = UnsignedByte.valueOf((byte)104);
      }
      break;

      case 1493 : {
        theChar.Value = UnsignedByte.valueOf((byte)119);
      }
      break;

      case 1494 : {
        theChar.Value = UnsignedByte.valueOf((byte)122);
      }
      break;

      case 1495 : {
        theChar.Value = UnsignedByte.valueOf((byte)106);
      }
      break;

      case 1496 : {
        theChar.Value = UnsignedByte.valueOf((byte)102);
      }
      break;

      case 1497 : {
        theChar.Value = UnsignedByte.valueOf((byte)121);
      }
      break;

      case 1498 : {
        theChar.Value = UnsignedByte.valueOf((byte)75);
      }
      break;

      case 1499 : {
        theChar.Value = UnsignedByte.valueOf((byte)107);
      }
      break;

      case 1500 : {
        theChar.Value = UnsignedByte.valueOf((byte)108);
      }
      break;

      case 1501 : {
        theChar.Value = UnsignedByte.valueOf((byte)77);
      }
      break;

      case 1502 : {
        theChar.Value = UnsignedByte.valueOf((byte)109);
      }
      break;

      case 1503 : {
        theChar.Value = UnsignedByte.valueOf((byte)78);
      }
      break;

      case 1504 : {
        theChar.Value = UnsignedByte.valueOf((byte)110);
      }
      break;

      case 1505 : {
        theChar.Value = UnsignedByte.valueOf((byte)115);
      }
      break;

      case 1506 : {
        theChar.Value = UnsignedByte.valueOf((byte)111);
      }
      break;

      case 1507 : {
        theChar.Value = UnsignedByte.valueOf((byte)80);
      }
      break;

      case 1508 : {
        theChar.Value = UnsignedByte.valueOf((byte)112);
      }
      break;

      case 1509 : {
        theChar.Value = UnsignedByte.valueOf((byte)88);
      }
      break;

      case 1510 : {
        theChar.Value = UnsignedByte.valueOf((byte)120);
      }
      break;

      case 1511 : {
        theChar.Value = UnsignedByte.valueOf((byte)113);
      }
      break;

      case 1512 : {
        theChar.Value = UnsignedByte.valueOf((byte)114);
      }
      break;

      case 1513 : {
        theChar.Value = UnsignedByte.valueOf((byte)67);
      }
      break;

      case 1514 : {
        theChar.Value = UnsignedByte.valueOf((byte)116);
      }
      break;

      // 1523 is the only case outside the contiguous run 1488 to 1514, so values 1515 to 1522 fall
      // through to default.
      case 1523 : {
        theChar.Value = UnsignedByte.valueOf((byte)105);
      }
      break;

    }
  }

  // Letters from U+05D0 up, pointing from U+05B0 up, cantillation marks below that.
  static void HebrewUnicodeToChar(short unicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar, TCharArray theChars, @ValueTypeParameter VarParameter<Integer> newIndex) {
    // A fresh converter is created on every call, so nothing the helpers store in it carries over
    // to the next call.
    HebrewUnicodeConverter locals = new HebrewUnicodeConverter();
    locals.theChars = theChars;
    // Values of 1488 and above, including any beyond the labels in the switch, take the consonant
    // path and come out as the default byte when unmatched. Any value below 1456, including
    // negative shorts, goes to the cantillation helper.
    if (unicodeVal >= 1488) {
      // The helper writes into this separate wrapper, so the copy back on the next line is what
      // makes the result visible to the caller.
      VarParameter charRef = new VarParameter<UnsignedByte>(theChar.Value);
      HebrewUnicodeToChar$HebrewUnicodeConsonants(unicodeVal, charRef);
        theChar.Value = (UnsignedByte) charRef.Value;
    }
    else if (unicodeVal >= 1456) {
      VarParameter charRef = new VarParameter<UnsignedByte>(theChar.Value);
      // Only the reference is assigned here; the helper receives the same array object the caller
      // passed in.
      TCharArray charsCopy = locals.theChars;
      VarParameter indexRef = new VarParameter<Integer>(newIndex.Value);
      locals.HebrewUnicodeToChar$HebrewUnicodePointing(unicodeVal, charRef, charsCopy, indexRef);
        theChar.Value = (UnsignedByte) charRef.Value;
        // Only the pointing and cantillation paths can change newIndex; the consonant path leaves
        // it untouched.
        newIndex.Value = (Integer) indexRef.Value;
    }
    else {
      VarParameter charRef = new VarParameter<UnsignedByte>(theChar.Value);
      TCharArray charsCopy = locals.theChars;
      VarParameter indexRef = new VarParameter<Integer>(newIndex.Value);
      locals.HebrewUnicodeToChar$HebrewUnicodeCant(unicodeVal, charRef, charsCopy, indexRef);
        theChar.Value = (UnsignedByte) charRef.Value;
        newIndex.Value = (Integer) indexRef.Value;
    }

  }

}
