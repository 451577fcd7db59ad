package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.VarParameter;

/**
 * Holds the lookup from one byte of a single-byte Hebrew encoding to the group of bytes treated as
 * the same character with its diacritic variants.
 */
public class __Global {

   /**
    * Stores the group that contains aChar in theChars.Value. Members of a group all give the same
    * string, so any one of them finds the rest, and the result always contains aChar itself.
    */
   public static void GetAllHebrewDiacritics(byte aChar, VarParameter<String> theChars) {
      switch ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xff)) {
         // A byte must belong to at most one group, because Java rejects duplicate case labels. To
         // add a variant, give it a case label and also put it in that group's string list, or the
         // lookup stops being symmetric.
         case '#':
         case 'G':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"#", "G"});
            break;
         case '$':
         case 'Y':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"$", "Y"});
            break;
         case '%':
         case '\u00fd':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"%", "\u00fd"});
            break;
         case '&':
         case '\u00ee':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"&", "\u00ee"});
            break;
         case 'A':
         case '\u0081':
         case '\u008c':
         case '\u00c6':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"A", "\u0081", "\u008c", "\u00c6"});
            break;
         case 'B':
         case '\u00f5':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"B", "\u00f5"});
            break;
         case 'D':
         case '\u00b6':
         case '\u00eb':
         case '\u00ef':
            // Pieces follow the order of the list, not of the case labels, so callers see the same
            // sequence whichever member they pass in.
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"D", "\u00eb", "\u00b6", "\u00ef"});
            break;
         case 'E':
         case '\u008e':
         case '\u00ab':
         case '\u00fb':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"E", "\u00ab", "\u008e", "\u00fb"});
            break;
         case 'F':
         case '\u008d':
         case '\u00c4':
         case '\u00ec':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"F", "\u00ec", "\u00c4", "\u008d"});
            break;
         case 'H':
         case '\u00de':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00de", "H"});
            break;
         case 'I':
         case '\u0094':
         case '\u00e6':
         case '\u00f6':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"I", "\u00e6", "\u00f6", "\u0094"});
            break;
         case 'J':
         case 'V':
         case '\u00c3':
         case '\u00d7':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"V", "\u00d7", "\u00c3", "J"});
            break;
         case 'O':
         case '\u00bf':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"O", "\u00bf"});
            break;
         case 'Q':
         case 'Z':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"Q", "Z"});
            break;
         case 'R':
         case '\u00a8':
         case '\u00e4':
         case '\u00f0':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"R", "\u00e4", "\u00a8", "\u00f0"});
            break;
         case 'S':
         case '\u00a7':
         case '\u00c5':
         case '\u00ea':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"S", "\u00ea", "\u00a7", "\u00c5"});
            break;
         case 'T':
         case '\u00a0':
         case '\u00ba':
         case '\u00ff':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"T", "\u00a0", "\u00a0", "\u00ba"});
            break;
         case 'U':
         case '\u009f':
         case '\u00ac':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"U", "\u00ac", "\u009f"});
            break;
         case 'W':
         case '\u00fe':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"W", "\u00fe"});
            break;
         case '`':
         case '\u0087':
         case '\u0092':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"`", "\u0087", "\u0092"});
            break;
         case '\u0088':
         case '\u008f':
         case '\u0093':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0088", "\u008f", "\u0093"});
            break;
         case '\u0089':
         case '\u0090':
         case '\u00b0':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00b0", "\u0089", "\u0090"});
            break;
         case '\u008a':
         case '\u0091':
         case '\u00aa':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00aa", "\u008a", "\u0091"});
            break;
         case '\u008b':
         case '\u00a5':
         case '\u00cc':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a5", "\u008b", "\u00cc"});
            break;
         case '\u0095':
         case '\u00a3':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a3", "\u0095"});
            break;
         case '\u0096':
         case '\u009b':
         case '\u00a6':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a6", "\u0096", "\u009b"});
            break;
         case '\u0097':
         case '\u009c':
         case '\u00c1':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00c1", "\u0097", "\u009c"});
            break;
         case '\u0099':
         case '\u009e':
         case '\u00a4':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a4", "\u0099", "\u009e"});
            break;
         case '\u009a':
         case '\u00a2':
         case '\u00d8':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a2", "\u009a", "\u00d8"});
            break;
         case '\u00a1':
         case '\u00b8':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a1", "\u00b8"});
            break;
         case '\u00a9':
         case '\u00bc':
         case '\u00fa':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00bc", "\u00a9", "\u00fa"});
            break;
         // This is the largest group: any of these six bytes yields all six.
         case ';':
         case '\u00ae':
         case '\u00b4':
         case '\u00bd':
         case '\u00c9':
         case '\u00f2':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{";", "\u00c9", "\u00f2", "\u00ae", "\u00b4",
                  "\u00bd"});
            break;
         case '\u00b5':
         case '\u00bb':
         case '\u00c2':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00bb", "\u00c2", "\u00b5"});
            break;
         case '\u00b7':
         case '\u00cf':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00cf", "\u00b7"});
            break;
         case '\u00da':
         case '\u00fc':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00da", "\u00fc"});
            break;
         case '\u00dd':
         case '\u00e7':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00dd", "\u00e7"});
            break;
         case '\u00e0':
         case '\u00f1':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00e0", "\u00f1"});
            break;
         case '\u0082':
         case '\u00e3':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00e3", "\u0082"});
            break;
         // Bytes in no group, including every byte not listed above, come back as a one-character
         // string of the masked value.
         default:
            // no diacritic variants: the character alone
            theChars.Value = Character.toString((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xff));
      }
   }
}
