package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

    public static boolean IsHebrewDiacritic(byte theChar) {
        // The cast to byte keeps only the low 8 bits of a char, and the 0xff mask turns negative
        // Java bytes into 128..255, so the cases above 0x80 can match. Every vowel and dagesh code
        // tested below is also in this set.
        switch ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) {
            case ';':
            case 'A':
            case 'D':
            case 'E':
            case 'F':
            case 'I':
            case 'J':
            case 'O':
            case 'R':
            case 'S':
            case 'T':
            case 'U':
            case 'V':
            case '\\':
            case '^':
            case '|':
                return true;
            case '\u0081':
            case '\u008c':
            case '\u008e':
            case '\u0094':
            case '\u009f':
                return true;
            case '\u00a0':
            case '\u00a7':
            case '\u00a8':
            case '\u00ab':
            case '\u00ac':
            case '\u00ae':
            case '\u00af':
                return true;
            case '\u00b4':
            case '\u00b6':
            case '\u00bd':
            case '\u00bf':
                return true;
            case '\u00c0':
            case '\u00c3':
            case '\u00c4':
            case '\u00c6':
            case '\u00c7':
            case '\u00c8':
            case '\u00c9':
                return true;
            case '\u00d7':
                return true;
            case '\u00e4':
            case '\u00e6':
            case '\u00ea':
            case '\u00eb':
            case '\u00ec':
            case '\u00ef':
                return true;
            case '\u00f0':
            case '\u00f2':
            case '\u00f6':
            case '\u00f8':
            case '\u00f9':
            case '\u00fb':
            case '\u00ff':
                return true;
            default:
                break;
        }
        return false;
    }

    public static boolean IsHebrewVowel(byte aChar)
    {
        char testChar = (char) (UnsignedByte.valueOf((byte) aChar).byteValue() & 0xff);
        return (
                (testChar == 'A')
                        || (testChar == '\u0081')
                        || (testChar == '\u008c')
                        || (testChar == 'D')
                        || (testChar == '\u00eb')
                        || (testChar == '\u00b6')
                        || (testChar == 'R')
                        || (testChar == '\u00e4')
                        || (testChar == '\u00a8')
                        || (testChar == 'E')
                        || (testChar == '\u00ab')
                        || (testChar == '\u008e')
                        || (testChar == 'I')
                        || (testChar == '\u00f6')
                        || (testChar == '\u0094')
                        || (testChar == '\u00e6')
                        || (testChar == 'U')
                        || (testChar == '\u00ac')
                        || (testChar == '\u009f')
                        || (testChar == 'V')
                        || (testChar == '\u00d7')
                        || (testChar == '\u00c3')
                        || (testChar == 'S')
                        || (testChar == '\u00ea')
                        || (testChar == '\u00a7')
                        || (testChar == 'T')
                        || (testChar == '\u00ff')
                        || (testChar == '\u00a0')
                        || (testChar == 'F')
                        || (testChar == '\u00ec')
                        || (testChar == '\u00c4')
                        || (testChar == '\u00c6')
                        || (testChar == '\u00ef')
                        || (testChar == '\u00f0')
                        || (testChar == '\u00fb')
                        || (testChar == 'J')
                        || (testChar == 'O')
                        || (testChar == '\u00bf')
        );
    }

    public static boolean IsHatefVowel(byte theChar)
    {
        // This set is a subset of both the sheva set and the vowel set, so a hatef code also
        // passes CharHasSheva and IsHebrewVowel.
        char testChar = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);
        return  (
                        (testChar == 'S')
                                || (testChar == '\u00ea')
                                || (testChar == '\u00a7')
                                || (testChar == 'T')
                                || (testChar == '\u00ff')
                                || (testChar == '\u00a0')
                                || (testChar == 'F')
                                || (testChar == '\u00ec')
                                || (testChar == '\u00c4')
                  );
    }

    public static boolean CharIsPatah(byte theChar)
    {
        char c = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);
        return c == 'A'
                || (c == '\u0081')
                || (c == '\u008c');
    }

    public static boolean CharIsDagesh(byte theChar)
    {
        switch((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) {
            case ';':
            case '\u00c9':
            case '\u00f2':
            case '\u00ae':
            case '\u00b4':
            case '\u00bd':
                return true;
            default:
                return false;
        }
    }

    static boolean CharHasSheva(byte theChar)  {

        char testChar = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);
        return testChar == 'V'
                ||  (testChar == '\u00d7')
                || (testChar == '\u00c3')
                || (testChar == 'J')
                || (testChar == 'S')
                || (testChar == '\u00ea')
                || (testChar == '\u00a7')
                || (testChar == 'F')
                || (testChar == '\u00ec')
                ||  (testChar == '\u00a0')
                || (testChar == 'T')
                || (testChar == '\u00ff')
                || (testChar == '\u00c4');
    }

    static boolean CharIsShort(byte theChar) {
        // The signed byte is compared without the 0xff mask, which works only because every
        // constant is below 0x80; a byte of 0x80 or more never matches.
        return (theChar == 0x67) || (theChar == 0x6e) || (theChar == 0x77) || (theChar == 0x79) || (theChar == 0x7a)
                || (theChar == 0x47) || (theChar == 0x4e) || (theChar == 0x57) || (theChar == 0x59) || (theChar == 0x5a);
    }

    public static void HebrewToSBLHebrewSet(VarParameter<String> charSet, @ValueTypeParameter VarParameter<Boolean> firstWasVowel)
    {
        short nDagesh = 0;
        short nVowel = 0;
        boolean hasDagesh=false;
        short cLength = (short) charSet.Value.length();

        VarParameter<Short> dageshIndex = new VarParameter<>(nDagesh);
        VarParameter<Boolean> dageshFound = new VarParameter<>(hasDagesh);
        // CheckDagesh must run before FixLetter, because FixLetter writes at the dagesh slot.
        // FixLetter can also turn on a dagesh at position 2, so both values are read back only
        // after it returns.
        HebrewToSBLHebrewSet$CheckDagesh((short) cLength, charSet, dageshIndex, dageshFound);
        HebrewToSBLHebrewSet$FixLetter(charSet, dageshFound, dageshIndex);
        nDagesh = dageshIndex.Value;
        hasDagesh = dageshFound.Value;

        // Dagesh positions are 1-based, so a vowel needs characters past that position. Without a
        // dagesh, any second character counts, or a lone first character that is itself a
        // diacritic. The charAt(0) here sees the letter already rewritten by FixLetter.
        boolean hasVowel = hasDagesh ? (cLength > (int) nDagesh) : ( ( cLength > 1) || IsHebrewDiacritic(( byte) charSet.Value.charAt(0)));
        // This is true only for a one-character set that is a diacritic.
        firstWasVowel.Value = ( cLength == 1) ? hasVowel : false;
        if ( hasVowel) {
            VarParameter<Short> vowelIndex = new VarParameter<>(nVowel);
            HebrewToSBLHebrewSet$FixVowel(charSet, hasDagesh, nDagesh, vowelIndex);
            nVowel = vowelIndex.Value;
        }
        else {
            if ( hasDagesh) {
                // With a dagesh and nothing after it, accents start after the dagesh. For example,
                // with length 2 and the dagesh at 2, 2 > 2 is false and no accents are fixed.
                HebrewToSBLHebrewSet$ReverseDagesh(charSet, nDagesh);
                nVowel = nDagesh;
            }
            else {
                nVowel = 1;
            }
        }

        // This runs only when characters remain past the vowel position. FixLetter never changes
        // the length, so cLength is still valid.
        if ( cLength > ( int)( nVowel))
            HebrewToSBLHebrewSet$FixAccents(charSet, nVowel);
    }


    /**
     * This reports nDagesh 0 when none is found, 2 when the dagesh is at charAt(1), and 3 when it
     * is at charAt(2). It needs at least 2 characters.
     */
    static void HebrewToSBLHebrewSet$CheckDagesh(short cLength,  VarParameter<String> charSet,  @ValueTypeParameter VarParameter<Short> nDagesh, @ValueTypeParameter VarParameter<Boolean> hasDagesh) {
        hasDagesh.Value = false;
        nDagesh.Value = ( short) ( 0);
        if ( cLength > 1){
            // a NUL second character moves the dagesh to the third position
            if ( Remobjects.Elements.System.__Global.op_Equality(Character.toString(charSet.Value.charAt(1)), '\0')) {
                if ( cLength > 2) {
                    hasDagesh.Value = CharIsDagesh(( byte) charSet.Value.charAt(2));
                    if ( hasDagesh.Value)
                        nDagesh.Value = ( short) ( 3);
                }
            }
            else {
                hasDagesh.Value = CharIsDagesh(( byte) charSet.Value.charAt(1));
                if ( hasDagesh.Value)
                    nDagesh.Value = ( short) ( 2);
            }
        }
    }


    /**
     * The string must hold at least one character. The result keeps the same length.
     */
    static void HebrewToSBLHebrewSet$FixLetter(VarParameter<String> charSet, @ValueTypeParameter VarParameter<Boolean> hasDagesh, @ValueTypeParameter VarParameter<Short> nDagesh) {
        char[] myChars = charSet.Value.toCharArray();
        byte theChar = (byte) myChars[0];
        boolean doFixDagesh = false;
        if ( hasDagesh.Value) {
            switch( ( byte) ( charSet.Value.charAt( 0))) {
                case 0x61:
                    theChar = 0x5e;
                    break;
                case 0x79:
                    theChar = 0x2c;
                    break;

                case 0x77:
                    theChar = 0x25;
                    break;
                case 0x67:
                    theChar = 0x25;
                    break;
                case 0x6e:
                    theChar = 0x25;
                    break;
                case 0x78:
                    theChar = 0x3d;
                    break;
                default:
                    theChar = 0x40;
                    break;
            }
            // This converts the 1-based position to an index and overwrites the dagesh mark with
            // the replacement chosen from the letter.
            myChars[nDagesh.Value - 1] = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);

            // The letter, not the replacement, goes through the mapping below.
            theChar = ( byte) ( myChars[0]);
        }
        switch ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) {
            case '[':
            case '\u00f8':
            case '\u00b2':
                theChar = 0x5b;
                break;
            case ']':
            case '\u00f9':
            case '\u00b3':
                theChar = 0x5d;
                break;
            case '\\':
            case '^':
            case '\u00c0':
                theChar = 0x20;
                break;
            case '_':
                theChar = 0x2d;
                break;
            case 'a':
                theChar = 0x29;
                break;
            case 'c':
                theChar = 0x23;
                // A NUL second character is filled in. If no dagesh was found, that slot is then
                // treated as a dagesh at position 2.
                if ( Remobjects.Elements.System.__Global.op_Equality(Character.toString(myChars[1]), '\0')) {
                    myChars[1] = 0x26;
                    doFixDagesh = !hasDagesh.Value;
                }
                break;
            case 'v':
                theChar = 0x23 ;
                if ( Remobjects.Elements.System.__Global.op_Equality(Character.toString(myChars[1]), '\0')) {
                    myChars[1] = 0x24;
                    doFixDagesh = !hasDagesh.Value;
                }
                break;
            case 'C':
                theChar = 0x23;
                break;
            case 'f':
                theChar = 0x2b;
                break;
            case 'j':
                theChar = 0x78;
                break;
            case 'o':
                theChar = 0x28;
                break;
            case 'x':
                theChar = 0x63;
                break;
            case 'X':
                theChar = 0x43;
                break;
            case '/':
            case '{':
            case '}':
                theChar = 0x20;
                break;
            case '(':
            case '<':
                theChar = 0x20;
                break;
            case ')':
            case '>':
                theChar = 0x20;
                break;
            case '.':
            case '!':
            case ',':
                theChar = 0x20;
                break;
            case ':':
                theChar = 0x2e;
                break;
            case '\u00d6':
            case '\u00be':
            case '\u00b9':
                theChar = 0x20;
                break;
            case '\u00ad':
                theChar = 0x5f;
                break;
            default:
                // digits
                if ( ( theChar - 0x80 >= -80) && ( theChar - 0x80 <= -71))
                    theChar = 0x20;
                break;
        }
        // The mask stores a value from 0 to 255, never a sign-extended char.
        myChars[0] = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);
        // This is applied after the letter mapping so the caller sees position 2. An existing
        // dagesh keeps its position.
        if ( doFixDagesh) {
            hasDagesh.Value = true;
            nDagesh.Value = ( short) ( 2);
        }
        charSet.Value = new String(myChars);
    }


    /**
     * nDagesh must be 2 or 3. The slot at nDagesh - 1 already holds the replacement written by
     * FixLetter, so the swap puts it first and moves the letter behind it.
     */
    static void HebrewToSBLHebrewSet$ReverseDagesh(VarParameter<String> charSet, short nDagesh) {
        char [] charSetChars = charSet.Value.toCharArray();
        byte saved = (byte) charSetChars[0];
        charSetChars[0] = charSetChars[nDagesh - 1];
        charSetChars[nDagesh - 1] = (char) (UnsignedByte.valueOf((byte) saved).byteValue() & 0xff);
        charSet.Value = new String(charSetChars);
    }
}
