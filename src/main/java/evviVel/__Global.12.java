package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.VarParameter;

public class __Global {

  /**
   * Rewrites sWord.Value through the VarParameter, mapping each char on its own. The length never
   * changes, and a null Value fails at toCharArray before anything is written.
   */
  public static void FixExactToGeneralSyriacDiacritic(VarParameter<String> sWord) {
    boolean doChange;
    char[] myChars;
    int index;
    short lastIndex;
    char myCharInt;
    int myInt = 0;

    myChars = sWord.Value.toCharArray();

    lastIndex = (short) (sWord.Value.length()-1);
    index = 0;
    if (index <= lastIndex) {
      int stop = lastIndex + 1;
      do {
        // Only the low 8 bits of each char decide the mapping. A char above U+00FF whose low byte
        // matches an entry is replaced by the mapped byte value.
        myInt = (byte) myChars[index];
        // myCharInt is the unsigned byte (0..255) used by the tables, while myInt keeps the signed
        // byte for the upper-case test below.
        myCharInt = (char) (UnsignedByte.valueOf(((byte) myInt)).byteValue() & 0xFF);
        doChange = true;

        // map each exact diacritic code (as an unsigned byte) to its general form
        switch (myCharInt - 0x84) {
          case 0x00, 0x0F, 0x10, 0x11 -> myInt = 0x92;
          case 0x01, 0x14, 0x15, 0x16, 0x17 -> myInt = 0x97;
          case 0x02, 0x19, 0x1A, 0x1B -> myInt = 0x9C;
          case 0x04, 0x05, 0x06, 0x07 -> myInt = 0x87;
          case 0x08 -> myInt = 0x61;
          case 0x09 -> myInt = 0x67;
          case 0x0B, 0x0C, 0x0D, 0x12 -> myInt = 0x8E;
          case 0x1C -> myInt = 0x79;
          default -> {
            switch (myCharInt - 0xB4) {
              case 0x00 -> myInt = 0x79;
              case 0x01 -> myInt = 0x6D;
              case 0x02 -> myInt = 0x64;
              case 0x04, 0x05 -> myInt = 0x70;
              case 0x06 -> myInt = 0x62;
              case 0x0B -> myInt = 0x6F;
              case 0x0E -> myInt = 0x6C;
              case 0x0F -> myInt = 0x76;
              case 0x10 -> myInt = 0x66;
              case 0x12 -> myInt = 0x6A;
              case 0x13, 0x14 -> myInt = 0x5C;
              case 0x15 -> myInt = 0x3B;
              case 0x18 -> myInt = 0x9C;
              case 0x1A, 0x1B -> myInt = 0x71;
              default -> {
                switch (myCharInt - 0xE3) {
                  case 0x00, 0x07 -> myInt = 0x73;
                  case 0x01, 0x18 -> myInt = 0x6B;
                  case 0x02 -> myInt = 0x6D;
                  case 0x04 -> myInt = 0x79;
                  case 0x05 -> myInt = 0x8E;
                  case 0x08 -> myInt = 0x64;
                  case 0x09, 0x1C -> myInt = 0x66;
                  case 0x0B, 0x13 -> myInt = 0x70;
                  case 0x0C -> myInt = 0x6A;
                  case 0x0E -> myInt = 0x6C;
                  case 0x0F -> myInt = 0x3B;
                  case 0x12 -> myInt = 0x62;
                  case 0x14, 0x17 -> myInt = 0x6E;
                  case 0x1A -> myInt = 0x67;
                  default -> {
                    if (myCharInt == 0x89 || myCharInt == 0x8A || myCharInt == 0x8B
                            || myCharInt == 0x88 || myCharInt == 0x80) {
                      myInt = 0x87;
                    } else if (myCharInt == 0x99 || myCharInt == 0x9A || myCharInt == 0x9B
                            || myCharInt == 0x98 || myCharInt == 0x85) {
                      myInt = 0x97;
                    } else if (myCharInt == 0x90 || myCharInt == 0x91 || myCharInt == 0x96
                            || myCharInt == 0x8F || myCharInt == 0xE8) {
                      myInt = 0x8E;
                    } else if (myCharInt == 0x94 || myCharInt == 0x95 || myCharInt == 0x84
                            || myCharInt == 0x93 || myCharInt == 0xD9) {
                      myInt = 0x92;
                    } else if (myCharInt == 0x9E || myCharInt == 0x9F || myCharInt == 0xCC
                            || myCharInt == 0x9D || myCharInt == 0x86) {
                      myInt = 0x9C;
                    } else if (myCharInt == 0xC9 || myCharInt == 0xF2) {
                      myInt = 0x3B;
                    } else if (myCharInt == 0xC7 || myCharInt == 0xC8) {
                      myInt = 0x5C;
                    } else if (myCharInt == '#') {
                      myInt = 0x24;
                    } else if (myCharInt == 0x8C) {
                      myInt = 0x61;
                    } else if (myCharInt == 0xBA || myCharInt == 0xF5) {
                      myInt = 0x62;
                    } else if (myCharInt == 0xA9 || myCharInt == 0xFD
                            || myCharInt == 0x8D || myCharInt == 0x82) {
                      myInt = 0x67;
                    } else if (myCharInt == 0xB6 || myCharInt == 0xEB) {
                      myInt = 0x64;
                    } else if (myCharInt == 0xC6 || myCharInt == 0xEF) {
                      myInt = 0x6A;
                    } else if (myCharInt == 0xC4 || myCharInt == 0xEC
                            || myCharInt == 0xFF || myCharInt == 0xAC) {
                      myInt = 0x66;
                    } else if (myCharInt == 0xB4 || myCharInt == 0xE7
                            || myCharInt == 0xA0) {
                      myInt = 0x79;
                    } else if (myCharInt == 0xFB || myCharInt == 0xE4) {
                      myInt = 0x6B;
                    } else if (myCharInt == 0xC2 || myCharInt == 0xF1) {
                      myInt = 0x6C;
                    } else if (myCharInt == 0xB5 || myCharInt == 0xE5) {
                      myInt = 0x6D;
                    } else if (myCharInt == 0xFA || myCharInt == 0xF7) {
                      myInt = 0x6E;
                    } else if (myCharInt == 0xA7 || myCharInt == 0xEA
                            || myCharInt == 0xE3 || myCharInt == 0xAB) {
                      myInt = 0x73;
                    } else if (myCharInt == 0xBF || myCharInt == 0xAF) {
                      myInt = 0x6F;
                    } else if (myCharInt == 0xB9 || myCharInt == 0xB8
                            || myCharInt == 0xEE || myCharInt == 0xF6) {
                      myInt = 0x70;
                    } else if (myCharInt == 0xCF || myCharInt == 0xCE) {
                      myInt = 0x71;
                    } else if (myCharInt == 0xC3 || myCharInt == 0xD7) {
                      myInt = 0x76;
                    } else {
                      // upper-case ASCII letters become lower case, anything else stays
                      boolean yesno;
                      // Subtracting 0x80 on both sides leaves this as 'A'..'Z' (0x41..0x5A). Bytes
                      // of 0x80 and up are negative in myInt and never match.
                      if (myInt - 0x80 >= (0x41 - 0x80) && myInt - 0x80 <= (0x5A - 0x80)) {
                        yesno = true;
                      } else {
                        yesno = false;
                      }

                      if (yesno) {
                        // Adds 0x20 to the letter, e.g. 'D' 0x44 gives 0x64 'd'.
                        myInt = p001Global.__Global.chrByte((short) (short) ((myInt & 0xFF) + 0x20));
                      } else {
                        // Unmapped chars are left exactly as they were, high bits included.
                        doChange = false;
                      }
                    }
                  }
                }
              }
            }
          }
        }

        if (doChange) {
          // Mapped results are always written back as a char in 0..0xFF.
          myChars[index] = (char) (UnsignedByte.valueOf(((byte) myInt)).byteValue() & 0xFF);
        }
        ++index;
      } while (index != stop);
    }

    // The caller's string is replaced even when no char changed.
    sWord.Value = new String(myChars);
  }

}
