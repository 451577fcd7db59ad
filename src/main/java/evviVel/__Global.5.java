package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

/**
 * Holds only the static byte conversion and keeps no state, so calls share nothing but the
 * caller's own VarParameter.
 */
public class __Global {

    // Maps a byte of the Greek font to the matching byte of the SuperGreek font; unmapped bytes become 0.
    public static void GreekToSuperGreekChar(@ValueTypeParameter VarParameter<UnsignedByte> theLetter) {
        char c = (char) (theLetter.Value.byteValue() & 0xff);

        // Every path, the default included, overwrites theLetter.Value, so the incoming value
        // never survives the call.
        switch (c) {
            // The mapping is many-to-one. Several source bytes share one target, as these three do
            // for '/', so the original byte cannot be recovered from the result.
            case '\u00bf':
                theLetter.Value = UnsignedByte.valueOf((byte) '/');
                break;
            case '\u00f6':
                theLetter.Value = UnsignedByte.valueOf((byte) '/');
                break;
            case '\u00af':
                theLetter.Value = UnsignedByte.valueOf((byte) '/');
                break;
            case '\u00cf':
                theLetter.Value = UnsignedByte.valueOf((byte) '>');
                break;
            case '\u00ac':
                theLetter.Value = UnsignedByte.valueOf((byte) '>');
                break;
            case '\u00ce':
                theLetter.Value = UnsignedByte.valueOf((byte) '?');
                break;
            case '\u00b7':
                // The (byte) cast keeps only the low eight bits. For example, 0xD6 is stored as
                // the signed value -42, and reading it back with & 0xff, as done above, gives 0xD6
                // again.
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xD6));
                break;
            case '\u00e3':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xC0));
                break;
            case '\u00d6':
                theLetter.Value = UnsignedByte.valueOf((byte) 'v');
                break;
            // '/' is also a target of the cases above, so passing a byte through this method twice
            // is not a no-op. 0xBF becomes '/', then 'v', then '\'', and a fourth pass gives the
            // byte from chrByte(0xBE). Each byte must be converted exactly once.
            case '/':
                theLetter.Value = UnsignedByte.valueOf((byte) 'v');
                break;
            case '\u00c0':
                theLetter.Value = UnsignedByte.valueOf((byte) 'v');
                break;
            case '\u00c7':
                theLetter.Value = UnsignedByte.valueOf((byte) ';');
                break;
            case '\\':
                theLetter.Value = UnsignedByte.valueOf((byte) ';');
                break;
            case '\u00c8':
                theLetter.Value = UnsignedByte.valueOf((byte) ';');
                break;
            case '\u00c3':
                theLetter.Value = UnsignedByte.valueOf((byte) '\'');
                break;
            case 'v':
                theLetter.Value = UnsignedByte.valueOf((byte) '\'');
                break;
            case '\u00d7':
                theLetter.Value = UnsignedByte.valueOf((byte) '\'');
                break;
            case '\u00da':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xD2));
                break;
            case '\u00dd':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xD3));
                break;
            case '\u00dc':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xD4));
                break;
            case '\u00df':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xD5));
                break;
            case '\u00db':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xC7));
                break;
            case '\u00de':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xC8));
                break;
            case '\u00fa':
                theLetter.Value = UnsignedByte.valueOf((byte) 'j');
                break;
            case '\u00ee':
                theLetter.Value = UnsignedByte.valueOf((byte) 'j');
                break;
            case '\u00fb':
                theLetter.Value = UnsignedByte.valueOf((byte) 'J');
                break;
            case '\u00f0':
                theLetter.Value = UnsignedByte.valueOf((byte) 'J');
                break;
            case '\u00a6':
                theLetter.Value = UnsignedByte.valueOf((byte) '[');
                break;
            case '\u00c1':
                theLetter.Value = UnsignedByte.valueOf((byte) '[');
                break;
            case '\u00e0':
                theLetter.Value = UnsignedByte.valueOf((byte) '[');
                break;
            case '\u00bc':
                theLetter.Value = UnsignedByte.valueOf((byte) '{');
                break;
            case '\u00a2':
                theLetter.Value = UnsignedByte.valueOf((byte) '{');
                break;
            case '\u00e2':
                theLetter.Value = UnsignedByte.valueOf((byte) '{');
                break;
            case '\u00bb':
                theLetter.Value = UnsignedByte.valueOf((byte) ']');
                break;
            case '\u00a3':
                theLetter.Value = UnsignedByte.valueOf((byte) ']');
                break;
            case '\u00e1':
                theLetter.Value = UnsignedByte.valueOf((byte) ']');
                break;
            case '\u00ad':
                theLetter.Value = UnsignedByte.valueOf((byte) '}');
                break;
            case '\u00a4':
                theLetter.Value = UnsignedByte.valueOf((byte) '}');
                break;
            case '\u00b1':
                theLetter.Value = UnsignedByte.valueOf((byte) '}');
                break;
            case '\u00a5':
                theLetter.Value = UnsignedByte.valueOf((byte) '\\');
                break;
            case '\u00aa':
                theLetter.Value = UnsignedByte.valueOf((byte) '\\');
                break;
            case '\u00a1':
                theLetter.Value = UnsignedByte.valueOf((byte) '\\');
                break;
            case '\u00d0':
                theLetter.Value = UnsignedByte.valueOf((byte) '|');
                break;
            case '\u00b0':
                theLetter.Value = UnsignedByte.valueOf((byte) '|');
                break;
            case '\u00d1':
                theLetter.Value = UnsignedByte.valueOf((byte) '|');
                break;
            case '\u00a7':
                theLetter.Value = UnsignedByte.valueOf((byte) '"');
                break;
            // The ASCII brackets here are remapped, yet they are also targets of the 0xA6, 0xBC,
            // 0xBB and 0xAD groups above. Output from those groups must not be fed back in.
            case '[':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xBB));
                break;
            case ']':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xBC));
                break;
            case '{':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xE1));
                break;
            case '}':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xE2));
                break;
            case ';':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xC9));
                break;
            case '<':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0x8B));
                break;
            case '>':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xCC));
                break;
            case '?':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0x94));
                break;
            case '\'':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xBE));
                break;
            case '"':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xAE));
                break;
            case '\u00d5':
                theLetter.Value = UnsignedByte.valueOf((byte) 0xC6);
                break;
            case '\u00bd':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xF3));
                break;
            case '\u00fc':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xF0));
                break;
            case '\u00c5':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xF4));
                break;
            case '\u00fe':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0x93));
                break;
            case '\u008d':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xF5));
                break;
            case '\u0082':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0x9D));
                break;
            case '\u00ea':
                // All bytes in this run collapse to a plain space, so they carry no distinct value
                // in the SuperGreek output.
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00b3':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '^':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00ab':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00b6':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00c4':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00a9':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00eb':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00ec':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00fd':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00f7':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00e5':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00f8':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00f9':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00ae':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00be':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00b8':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00c2':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00f1':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            default:
                // Any byte without a case becomes 0. This includes ordinary ASCII letters such as
                // 'a' and the byte 0 itself, so a 0 result cannot be told apart from a 0 input,
                // and a caller that keeps every result unconditionally will lose those characters.
                theLetter.Value = UnsignedByte.valueOf((byte) 0);
                break;
        }
    }
}
