package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

/**
 * Holds only static members. CorrectRosettaOverstrike keeps no state between calls, so its result
 * depends only on the two bytes passed in.
 */
public class __Global {
    // Replaces theChar by the variant that fits the group of the preceding character.
    public static void CorrectRosettaOverstrike(
            @ValueTypeParameter VarParameter<UnsignedByte> thePrevChar,
            @ValueTypeParameter VarParameter<UnsignedByte> theChar
    ) {
        // Both parameters are in-out holders, but only theChar.Value is ever written. Both Values
        // must be non-null, or the byteValue() calls throw. Masking with 0xFF makes each byte an
        // unsigned 0..255 value, so case labels above 0x7F can match. A code in this list uses the
        // first table, and any other code uses the second. A code not listed in the chosen table's
        // inner switch is left unchanged.
        if (
                (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xC3
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xBD
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xFC
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xD7
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xC5
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xFE
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xD7
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xC5
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xFE
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0x8D
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0x82
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xBA
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xFB
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xF0
        ) {
            // theChar is an under character
            switch (UnsignedByte.valueOf((byte) (thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                // The preceding-character groups differ between the two tables. Here 'J', 'm' and
                // 'w' sit with the capitals. In the second table 'J' goes with 'I', and 'm' and
                // 'w' go with the lowercase group. The lists cannot be shared. A preceding byte
                // outside every group leaves theChar unchanged.
                case 'A':
                case 'B':
                case 'C':
                case 'D':
                case 'E':
                case 'F':
                case 'G':
                case 'H':
                case 'J':
                case 'K':
                case 'L':
                case 'M':
                case 'N':
                case 'O':
                case 'P':
                case 'Q':
                case 'R':
                case 'S':
                case 'T':
                case 'U':
                case 'V':
                case 'W':
                case 'X':
                case 'Y':
                case 'Z':
                case 'm':
                case 'w':
                    // Each case set is one family of interchangeable forms, and the whole family
                    // maps to one member. That member is itself in the set, so a second call gives
                    // the same byte. For example, 0xC3 or 0xBD after 'A' becomes 0xFC.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0xFA:
                        case 0xEE:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xEE);
                            break;
                        case 0xFB:
                        case 0xF0:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xF0);
                            break;
                        case 0xFC:
                        case 0xC3:
                        case 0xBD:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xFC);
                            break;
                        case 0xFE:
                        case 0xD7:
                        case 0xC5:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xFE);
                            break;
                        case 0x8D:
                        case 0x82:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x82);
                            break;
                    }
                    break;
                case 'I':
                case 'f':
                case 'i':
                case 'l':
                case 't':
                case '\u00f6':
                    // In this group, 0xFC or 0xBD after 'i' becomes 0xC3. 0xC3 after 'i' stays
                    // 0xC3.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0xFA:
                        case 0xEE:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xFA);
                            break;
                        case 0xFB:
                        case 0xF0:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xFB);
                            break;
                        case 0xFC:
                        case 0xC3:
                        case 0xBD:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xC3);
                            break;
                        case 0xFE:
                        case 0xD7:
                        case 0xC5:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xD7);
                            break;
                        case 0x8D:
                        case 0x82:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8D);
                            break;
                    }
                    break;
                // 'g', 'j', 'p', 'q' and 'y' are absent from every group of this table. An under
                // character after them keeps whatever form it already has.
                case 'a':
                case 'b':
                case 'c':
                case 'd':
                case 'e':
                case 'h':
                case 'k':
                case 'n':
                case 'o':
                case 'r':
                case 's':
                case 'u':
                case 'v':
                case 'x':
                case 'z':
                    // This group picks its own forms only for the 0xBD and 0xC5 families. For the
                    // others it picks the same byte as the capitals group, for example 0x8D after
                    // 'a' becomes 0x82. Example: 0xFC after 'a' becomes 0xBD.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0xFA:
                        case 0xEE:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xEE);
                            break;
                        case 0xFB:
                        case 0xF0:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xF0);
                            break;
                        case 0xFC:
                        case 0xC3:
                        case 0xBD:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xBD);
                            break;
                        case 0xFE:
                        case 0xD7:
                        case 0xC5:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xC5);
                            break;
                        case 0x8D:
                        case 0x82:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x82);
                            break;
                    }
                    break;
            }
        } else {
            // This table handles every code outside the first list. A byte matching none of its
            // families, such as an ordinary letter, passes through untouched.
            switch (UnsignedByte.valueOf((byte) (thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                case 'A':
                case 'B':
                case 'C':
                case 'D':
                case 'E':
                case 'F':
                case 'G':
                case 'H':
                case 'K':
                case 'L':
                case 'M':
                case 'N':
                case 'O':
                case 'P':
                case 'Q':
                case 'R':
                case 'S':
                case 'T':
                case 'U':
                case 'V':
                case 'W':
                case 'X':
                case 'Y':
                case 'Z':
                    // There are eleven families here. Each preceding group picks one member per
                    // family, and the chosen byte is always in its own set, so a second call
                    // changes nothing. For example, 0x80, 0x8A or 0xCF after 'A' becomes 0xCE.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0x80:
                        case 0x8A:
                        case 0xCE:
                        case 0xCF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xCE);
                            break;
                        case 0x81:
                        case 0x8C:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x81);
                            break;
                        case 0x83:
                        case 0x8E:
                        case 0x92:
                        case 0xEA:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x83);
                            break;
                        case 0x84:
                        case 0x8B:
                        case 0x96:
                        case 0xCC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x84);
                            break;
                        case 0x86:
                        case 0x9F:
                        case 0xD8:
                        case 0xD9:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x86);
                            break;
                        case 0x88:
                        case 0x9D:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x88);
                            break;
                        case 0x8F:
                        case 0x93:
                        case 0xE9:
                        case 0xED:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xE9);
                            break;
                        case 0x94:
                        case 0xA8:
                        case 0xE4:
                        case 0xEB:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xE4);
                            break;
                        case 0x95:
                        case 0xB7:
                        case 0xE3:
                        case 0xEC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xE3);
                            break;
                        case 0xA0:
                        case 0xE6:
                        case 0xFF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xFF);
                            break;
                        case 0x9E:
                        case 0xB4:
                        case 0xE7:
                        case 0xF3:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xE7);
                            break;
                    }
                    break;
                // Only 'I' and 'J' select this column.
                case 'I':
                case 'J':
                    // Some families have fewer forms than groups, so columns share a byte: 0x81
                    // and 0x88 are the same as in the capitals column. Example: 0xCE after 'J'
                    // becomes 0x80.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0x80:
                        case 0x8A:
                        case 0xCE:
                        case 0xCF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x80);
                            break;
                        case 0x81:
                        case 0x8C:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x81);
                            break;
                        case 0x83:
                        case 0x8E:
                        case 0x92:
                        case 0xEA:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xEA);
                            break;
                        case 0x84:
                        case 0x8B:
                        case 0x96:
                        case 0xCC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xCC);
                            break;
                        case 0x86:
                        case 0x9F:
                        case 0xD8:
                        case 0xD9:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xD9);
                            break;
                        case 0x88:
                        case 0x9D:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x88);
                            break;
                        case 0x8F:
                        case 0x93:
                        case 0xE9:
                        case 0xED:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xED);
                            break;
                        case 0x94:
                        case 0xA8:
                        case 0xE4:
                        case 0xEB:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xEB);
                            break;
                        case 0x95:
                        case 0xB7:
                        case 0xE3:
                        case 0xEC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xEC);
                            break;
                        case 0xA0:
                        case 0xE6:
                        case 0xFF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xE6);
                            break;
                        case 0x9E:
                        case 0xB4:
                        case 0xE7:
                        case 0xF3:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xF3);
                            break;
                    }
                    break;
                // Unlike in the first table, 'g', 'p', 'q', 'y', 'm' and 'w' belong to this group.
                case 'a':
                case 'b':
                case 'c':
                case 'd':
                case 'e':
                case 'g':
                case 'h':
                case 'k':
                case 'm':
                case 'n':
                case 'o':
                case 'p':
                case 'q':
                case 'r':
                case 's':
                case 'u':
                case 'v':
                case 'w':
                case 'x':
                case 'y':
                case 'z':
                    // Example: 0x80 after 'a' becomes 0xCF, and 0xE9 after 'a' becomes 0x8F.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0x80:
                        case 0x8A:
                        case 0xCE:
                        case 0xCF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xCF);
                            break;
                        case 0x81:
                        case 0x8C:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8C);
                            break;
                        case 0x83:
                        case 0x8E:
                        case 0x92:
                        case 0xEA:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8E);
                            break;
                        case 0x84:
                        case 0x8B:
                        case 0x96:
                        case 0xCC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x96);
                            break;
                        case 0x86:
                        case 0x9F:
                        case 0xD8:
                        case 0xD9:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x9F);
                            break;
                        case 0x88:
                        case 0x9D:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x9D);
                            break;
                        case 0x8F:
                        case 0x93:
                        case 0xE9:
                        case 0xED:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8F);
                            break;
                        case 0x94:
                        case 0xA8:
                        case 0xE4:
                        case 0xEB:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xA8);
                            break;
                        case 0x95:
                        case 0xB7:
                        case 0xE3:
                        case 0xEC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xB7);
                            break;
                        case 0xA0:
                        case 0xE6:
                        case 0xFF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xA0);
                            break;
                        case 0x9E:
                        case 0xB4:
                        case 0xE7:
                        case 0xF3:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xB4);
                            break;
                    }
                    break;
                // 'j' is here while 'J' is with 'I'. The case of the preceding letter changes
                // which column applies.
                case 'f':
                case 'i':
                case 'j':
                case 'l':
                case 't':
                case '\u00f6':
                    // 0x8C, 0x9D and 0xA0 are shared with the lowercase column, so those families
                    // look the same after 'a' and after 'f'. Example: 0x80 after 'f' becomes 0x8A,
                    // where after 'a' it would be 0xCF.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0x80:
                        case 0x8A:
                        case 0xCE:
                        case 0xCF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8A);
                            break;
                        case 0x81:
                        case 0x8C:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8C);
                            break;
                        case 0x83:
                        case 0x8E:
                        case 0x92:
                        case 0xEA:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x92);
                            break;
                        case 0x84:
                        case 0x8B:
                        case 0x96:
                        case 0xCC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8B);
                            break;
                        case 0x86:
                        case 0x9F:
                        case 0xD8:
                        case 0xD9:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xD8);
                            break;
                        case 0x88:
                        case 0x9D:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x9D);
                            break;
                        case 0x8F:
                        case 0x93:
                        case 0xE9:
                        case 0xED:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x93);
                            break;
                        case 0x94:
                        case 0xA8:
                        case 0xE4:
                        case 0xEB:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x94);
                            break;
                        case 0x95:
                        case 0xB7:
                        case 0xE3:
                        case 0xEC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x95);
                            break;
                        case 0xA0:
                        case 0xE6:
                        case 0xFF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xA0);
                            break;
                        case 0x9E:
                        case 0xB4:
                        case 0xE7:
                        case 0xF3:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x9E);
                            break;
                    }
                    break;
            }
        }
    }
}
