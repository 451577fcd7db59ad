package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

    // Maps an uncial Unicode code point to its byte in the font encoding, writing the result into the
    // output parameter. Code points without a mapping give 0.
    static void UncialUnicodeToChar(short unicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        // The parameter is a signed short, so code points from 0x8000 up arrive as negative values
        // and always reach the default. Every case constant here is below 0x7fff, so it fits a
        // short without a cast.
        switch (unicodeVal) {
            // Cases come in pairs: the even code point maps to an uppercase ASCII letter and the
            // next odd one to the same letter in lowercase. Each case returns at once, so no case
            // falls into the next, and case order does not change results.
            case 0x2c80:
                theChar.Value = UnsignedByte.valueOf((byte) 'A');
                return;
            case 0x2c81:
                theChar.Value = UnsignedByte.valueOf((byte) 'a');
                return;
            case 0x2c82:
                theChar.Value = UnsignedByte.valueOf((byte) 'B');
                return;
            case 0x2c83:
                theChar.Value = UnsignedByte.valueOf((byte) 'b');
                return;
            case 0x2c84:
                theChar.Value = UnsignedByte.valueOf((byte) 'G');
                return;
            case 0x2c85:
                theChar.Value = UnsignedByte.valueOf((byte) 'g');
                return;
            case 0x2c86:
                theChar.Value = UnsignedByte.valueOf((byte) 'D');
                return;
            case 0x2c87:
                theChar.Value = UnsignedByte.valueOf((byte) 'd');
                return;
            case 0x2c88:
                theChar.Value = UnsignedByte.valueOf((byte) 'E');
                return;
            case 0x2c89:
                theChar.Value = UnsignedByte.valueOf((byte) 'e');
                return;
            // 0x2c8a and 0x2c8b have no case, so they fall through to the default and give 0.
            case 0x2c8c:
                theChar.Value = UnsignedByte.valueOf((byte) 'Z');
                return;
            case 0x2c8d:
                theChar.Value = UnsignedByte.valueOf((byte) 'z');
                return;
            case 0x2c8e:
                theChar.Value = UnsignedByte.valueOf((byte) 'H');
                return;
            case 0x2c8f:
                theChar.Value = UnsignedByte.valueOf((byte) 'h');
                return;
            case 0x2c90:
                theChar.Value = UnsignedByte.valueOf((byte) 'Q');
                return;
            case 0x2c91:
                theChar.Value = UnsignedByte.valueOf((byte) 'q');
                return;
            case 0x2c92:
                theChar.Value = UnsignedByte.valueOf((byte) 'I');
                return;
            case 0x2c93:
                theChar.Value = UnsignedByte.valueOf((byte) 'i');
                return;
            case 0x2c94:
                theChar.Value = UnsignedByte.valueOf((byte) 'K');
                return;
            case 0x2c95:
                theChar.Value = UnsignedByte.valueOf((byte) 'k');
                return;
            case 0x2c96:
                theChar.Value = UnsignedByte.valueOf((byte) 'L');
                return;
            case 0x2c97:
                theChar.Value = UnsignedByte.valueOf((byte) 'l');
                return;
            case 0x2c98:
                theChar.Value = UnsignedByte.valueOf((byte) 'M');
                return;
            case 0x2c99:
                theChar.Value = UnsignedByte.valueOf((byte) 'm');
                return;
            case 0x2c9a:
                theChar.Value = UnsignedByte.valueOf((byte) 'N');
                return;
            case 0x2c9b:
                theChar.Value = UnsignedByte.valueOf((byte) 'n');
                return;
            case 0x2c9c:
                theChar.Value = UnsignedByte.valueOf((byte) 'X');
                return;
            case 0x2c9d:
                theChar.Value = UnsignedByte.valueOf((byte) 'x');
                return;
            case 0x2c9e:
                theChar.Value = UnsignedByte.valueOf((byte) 'O');
                return;
            case 0x2c9f:
                theChar.Value = UnsignedByte.valueOf((byte) 'o');
                return;
            case 0x2ca0:
                theChar.Value = UnsignedByte.valueOf((byte) 'P');
                return;
            case 0x2ca1:
                theChar.Value = UnsignedByte.valueOf((byte) 'p');
                return;
            case 0x2ca2:
                theChar.Value = UnsignedByte.valueOf((byte) 'R');
                return;
            case 0x2ca3:
                theChar.Value = UnsignedByte.valueOf((byte) 'r');
                return;
            case 0x2ca4:
                theChar.Value = UnsignedByte.valueOf((byte) 'S');
                return;
            case 0x2ca5:
                theChar.Value = UnsignedByte.valueOf((byte) 's');
                return;
            case 0x2ca6:
                theChar.Value = UnsignedByte.valueOf((byte) 'T');
                return;
            case 0x2ca7:
                theChar.Value = UnsignedByte.valueOf((byte) 't');
                return;
            case 0x2ca8:
                theChar.Value = UnsignedByte.valueOf((byte) 'U');
                return;
            case 0x2ca9:
                theChar.Value = UnsignedByte.valueOf((byte) 'u');
                return;
            case 0x2caa:
                theChar.Value = UnsignedByte.valueOf((byte) 'F');
                return;
            case 0x2cab:
                theChar.Value = UnsignedByte.valueOf((byte) 'f');
                return;
            case 0x2cac:
                theChar.Value = UnsignedByte.valueOf((byte) 'C');
                return;
            case 0x2cad:
                theChar.Value = UnsignedByte.valueOf((byte) 'c');
                return;
            case 0x2cae:
                theChar.Value = UnsignedByte.valueOf((byte) 'Y');
                return;
            case 0x2caf:
                theChar.Value = UnsignedByte.valueOf((byte) 'y');
                return;
            case 0x2cb0:
                theChar.Value = UnsignedByte.valueOf((byte) 'W');
                return;
            case 0x2cb1:
                theChar.Value = UnsignedByte.valueOf((byte) 'w');
                return;
            // Values above 127 do not fit Java's signed byte, so the cast wraps them; 241 is
            // stored as -15 with the same bit pattern 0xF1. Keep the cast when adding codes in the
            // 128 to 255 range.
            case 0x2ce4:
                theChar.Value = UnsignedByte.valueOf((byte) 241);
                return;
            case 0x2ce8:
                theChar.Value = UnsignedByte.valueOf((byte) 245);
                return;
            case 0x2ce9:
                theChar.Value = UnsignedByte.valueOf((byte) 130);
                return;
            // No case maps to 0, so a result of 0 always means "no mapping" and callers can test
            // for it. Adding a case that yields 0 would break that.
            default:
                theChar.Value = UnsignedByte.valueOf((byte) 0);
                return;
        }
    }
}
