package evviVel;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {
    /**
     * Converts one letter group to the SBL Hebrew set. charSet must not be empty, and nVowel comes
     * back as the vowel's 1-based position, or one less when no vowel is changed.
     */
    static void HebrewToSBLHebrewSet$FixVowel(VarParameter<String> charSet,
                                              boolean hasDagesh,
                                              short nDagesh,
                                              @ValueTypeParameter VarParameter<Short> nVowel)
    {
        if (hasDagesh) {
            // With a dagesh the vowel comes right after it, so nDagesh 2 gives position 3; that
            // position must lie inside charSet.
            nVowel.Value = (short)(nDagesh + 1);
        } else if (charSet.Value.length() > 1) {
            nVowel.Value = 2;
        } else {
            nVowel.Value = 1;
        }
        boolean doFix = true;
        // The byte cast keeps only the low 8 bits, so any char above U+00FF reads the same as a
        // Latin-1 char.
        byte firstChar = (byte)(char)charSet.Value.charAt(0);
        byte theChar = (byte)(char)charSet.Value.charAt(nVowel.Value-1);

        boolean noReverse = false;
        char c = (char)(theChar & 0xff);
        switch (c) {
            case 'A': case '\u00c6':
                theChar = 'a';
                break;
            case 'D': case '\u00ef':
                // The same vowel gets a different output when the first character is 'K'.
                if (firstChar == 'K') {
                    theChar = '1';
                } else {
                    theChar = 'f';
                }
                break;
            case 'E': case '\u00fb':
                theChar = '\'';
                break;
            case 'F':
                theChar = '/'; // slash
                break;
            case 'I':
                theChar = 'i';
                break;
            case 'J': case 'V':
                if (firstChar == 'K') {
                    theChar = '7';
                } else {
                    theChar = ';';
                }
                break;
            case 'O':
                // The output depends on whether CharIsShort holds for the first character.
                if (CharIsShort((byte)firstChar)) {
                    theChar = 'O';
                } else {
                    theChar = 'o';
                }
                break;
            case 'R': case '\u00f0':
                theChar = 'e';
                break;
            case 'S':
                theChar = 'j';
                break;
            case 'T':
                theChar = 'v';
                break;
            case 'U':
                theChar = 'u';
                break;
            case '\u0081': case '\u008c':
                theChar = 'A';
                break;
            case '\u008d': case '\u00c4': case '\u00ec':
                theChar = '?';
                break;
            case '\u008e': case '\u00ab':
                theChar = '"';
                break;
            case '\u00c3': case '\u00d7':
                theChar = ':';
                break;
            case '\u00c5': case '\u00ea': case '\u00a7':
                theChar = 'J';
                break;
            case '\u00c7': case '\u00af':
                theChar = ' ';
                break;
            case '\u00c8':
                theChar = 'H';
                break;
            case '\u00eb': case '\u00b6':
                theChar = 'F';
                break;
            case '\u00e4': case '\u00a8':
                theChar = 'E';
                break;
            case '\u00f6': case '\u00e6': case '\u0094':
                theChar = 'I';
                if (theChar == 230) noReverse = true;
                break;
            case '\u00ac': case '\u009f':
                theChar = 'U';
                break;
            case '\u00ff': case '\u00a0': case '\u00ba':
                theChar = 'V';
                break;
            case '\u00bf':
                theChar = 'O';
                noReverse = true;
                break;
            case '|':
                theChar = 'G';
                break;
            default:
                // not a vowel that needs moving
                doFix = false;
                break;
        }
        if (doFix) {
            char[] myChars;
            // noReverse keeps the letter first and rewrites the vowel in its own slot, after
            // ReverseDagesh has run.
            if (noReverse) {
                if (hasDagesh) {
                    VarParameter<String> parameter = new VarParameter<>(charSet.Value);
                    HebrewToSBLHebrewSet$ReverseDagesh(parameter, (short)nDagesh);
                    charSet.Value = parameter.Value;
                }
                myChars = charSet.Value.toCharArray();
                myChars[nVowel.Value-1] = (char)(theChar & 0xff);
                charSet.Value = new String(myChars);
            } else {
                // The mapped vowel moves to the front and the first character takes the vowel's
                // slot. For example, "KD" becomes "1K".
                myChars = charSet.Value.toCharArray();
                myChars[0] = (char)(theChar & 0xff);
                // A single character is the vowel itself, so it is only replaced.
                if (charSet.Value.length() > 1) {
                    myChars[nVowel.Value-1] = (char)(firstChar & 0xff);
                }
                charSet.Value = new String(myChars);
            }
        } else {
            if (hasDagesh) {
                VarParameter<String> parameter = new VarParameter<>(charSet.Value);
                HebrewToSBLHebrewSet$ReverseDagesh(parameter, (short)nDagesh);
                charSet.Value = parameter.Value;
            }
            // When no vowel is changed, nVowel ends one below the vowel's position: 2 becomes 1,
            // and a lone character gives 0.
            nVowel.Value = (short)(nVowel.Value - 1);
        }
    }

    /**
     * Reads index nVowel (0-based), which is the character right after the vowel at 1-based
     * position nVowel. The string length never changes.
     */
    static void HebrewToSBLHebrewSet$FixAccents(VarParameter<String> charSet, short nVowel) {
        boolean doFix = true;
        byte theChar = (byte)(char)charSet.Value.charAt(nVowel + 1 - 1);

        boolean noReverse = false;
        char c = (char)(theChar & 0xff);
        switch (c) {
            case '\u00d0':
                theChar = '{';
                break;
            case '`': case '\u0092': case '\u008f': case '\u0093':
                theChar = '|';
                break;
            case '\u0087': case '\u0088':
                theChar = '\\';
                break;
            case 'Q':
                theChar = '0';
                break;
            case 'Z':
                theChar = '2';
                break;
            case '\u00c1': case '\u009c':
                theChar = '4';
                break;
            case '\u0097':
                theChar = '3';
                break;
            case '\u00d1':
                theChar = '!';
                noReverse = true;
                break;
            case '\u00e6':
                theChar = 'I';
                noReverse = true;
                break;
            default:
                doFix = false;
                break;
        }
        char[] myChars = charSet.Value.toCharArray();
        if (doFix) {
            if (noReverse) {
                if ((char)theChar != '!') {
                    myChars[nVowel] = (char)(theChar & 0xff);
                } else {
                    // Writes index nVowel + 1, so charSet needs a character after the accent.
                    myChars[nVowel] = ' ';
                    myChars[nVowel + 1] = (char)(theChar & 0xff);
                }
            } else {
                // shift everything one place right to put the accent first
                for (short x = (short)(charSet.Value.length()-1); x >= 1; x--) {
                    myChars[x] = myChars[x-1];
                }
                myChars[0] = (char)(theChar & 0xff);
            }
        } else {
            // An unmapped accent becomes char 0, but a space is kept.
            if (charSet.Value.charAt(nVowel + 1 - 1) != ' ') {
                myChars[nVowel] = (char)0;
            }
        }
        charSet.Value = new String(myChars);
    }

    /**
     * Converts one letter group to the SuperHebrew set. charSet must not be empty, since charAt(0)
     * is read when the length is 0 or 1.
     */
    public static void HebrewToSuperHebrewSet(VarParameter<String> charSet, boolean isHebraica, @ValueTypeParameter VarParameter<Boolean> firstWasVowel) {
        HebrewLetterFixer fixer = new HebrewLetterFixer();
        fixer.isHebraica = isHebraica;
        short cLength = (short)charSet.Value.length();
        boolean hasDagesh;
        if (cLength <= 1) {
            hasDagesh = false;
        } else {
            hasDagesh = CharIsDagesh((byte)charSet.Value.charAt(1));
        }
        boolean hasVowel = false;
        if (hasDagesh) {
            hasVowel = cLength > 2;
        } else {
            hasVowel = (cLength > 1);
            // A lone character counts as a vowel only if it is a Hebrew diacritic.
            if (!hasVowel) hasVowel = IsHebrewDiacritic((byte)charSet.Value.charAt(0));
        }
        VarParameter<String> parameter = new VarParameter<>(charSet.Value);
        fixer.HebrewToSuperHebrewSet$FixLetter(parameter, hasDagesh);
        charSet.Value = parameter.Value;
        // Since hasVowel for one character comes only from IsHebrewDiacritic, this is true just
        // for a lone diacritic.
        firstWasVowel.Value = (cLength == 1) ? hasVowel : false;
        if (hasVowel) {
            VarParameter<String> vowelParameter = new VarParameter<>(charSet.Value);
            HebrewToSuperHebrewSet$FixVowel(vowelParameter);
            charSet.Value = vowelParameter.Value;
        }
    }
	/**
	 * Here a dagesh is detected as char 0 in the second slot, not through CharIsDagesh. charAt(1)
	 * is read before the length test, so the string needs at least two characters.
	 */
	static void HebrewToSuperHebrewSet$FixVowel(VarParameter<String> charSet) {
        short nVowel;
        boolean hasDagesh = charSet.Value.charAt(1) == (char)0 && charSet.Value.length() > 2;
        // The vowel's 1-based position: letter, char 0, vowel gives 3; letter, vowel gives 2.
        nVowel = hasDagesh ? 3 : charSet.Value.length() > 1 ? (short)2 : (short)1;
        boolean doFix = true;
        byte firstChar = (byte)charSet.Value.charAt(0);
        // theChar is an int here so that outputs above 127, such as 213, can be assigned.
        int theChar = (byte)charSet.Value.charAt(nVowel - 1);
        char c = (char)(theChar & 0xff);
        switch (c) {
            case 'A':
                theChar = '\'';
                break;
            case 'D':
                theChar = ';';
                break;
            case 'E':
                theChar = 'e';
                break;
            case 'F':
                theChar = 213;
                break;
            case 'I': case '\u00e6':
                theChar = 'i';
                break;
            case 'R':
                theChar = ',';
                break;
            case 'S':
                theChar = 125;
                break;
            case 'T':
                theChar = 212;
                break;
            case 'U':
                theChar = 'u';
                break;
            case 'V':
                theChar = ']';
                break;
            case '\u00ea':
                theChar = 128;
                break;
            case '\u00eb':
                theChar = ':';
                break;
            case '\u00ec':
                theChar = 134;
                break;
            case '\u0081':
                theChar = '"';
                break;
            case '\u00e4':
                theChar = '<';
                break;
            case '\u00ab':
                theChar = 'E';
                break;
            case '\u00f6':
                theChar = 'I';
                break;
            case '\u00ac':
                theChar = 'U';
                break;
            case '\u00d7':
                theChar = 210;
                break;
            case '\u00ff':
                theChar = 133;
                break;
            case '\u008c':
                // When the first character's code is 100, 113 or 114, the first of the two forms
                // is used.
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? '"' : '\'';
                break;
            case '\u00b6':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? ':' : ';';
                break;
            case '\u00a8':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? '<' : ',';
                break;
            case '\u008e':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? 'E' : 'e';
                break;
            case '\u0094':
                // Only 100 and 114 select the first form here.
                theChar = (firstChar == 114 || firstChar == 100) ? 'I' : 'i';
                break;
            case '\u009f':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? 'U' : 'u';
                break;
            case '\u00c3':
                theChar = (firstChar == 114 || firstChar == 100) ? 210 : ']';
                break;
            case '\u00a7':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? 128 : 125;
                break;
            case '\u00a0':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? 133 : 212;
                break;
            case '\u00c4':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? 134 : 213;
                break;
            case 'O':
                if (CharIsShort((byte)firstChar)) {
                    theChar = 'O';
                } else {
                    theChar = 'o';
                }
                break;
            case '\u00bf':
                if (CharIsShort((byte)firstChar)) {
                    theChar = 'o';
                } else {
                    theChar = 191;
                }
                break;
            case '\u00c8':
                theChar = '_';
                break;
            case '|':
                theChar = 226;
                break;
            case '\u00c7': case '\u00af':
                theChar = 'O';
                break;
            default:
                doFix = false;
                break;
        }
        if (!doFix) return;
        char[] myChars = charSet.Value.toCharArray();
        // The vowel goes first and the letter moves into the vowel's slot; masking keeps every
        // output within 0 to 255.
        myChars[0] = (char)(theChar & 0xff);
        if (charSet.Value.length() > 1) myChars[nVowel - 1] = (char)(firstChar & 0xff);
        charSet.Value = new String(myChars);
    }

    public static boolean IsHebrewQamats(byte theChar) {
        // Compares unsigned values, so the signed byte -74 matches 182.
        return ((char)(theChar & 0xff) == 68 || (char)(theChar & 0xff) == 235 || (char)(theChar & 0xff) == 182);
    }
    public static boolean IsHebrewSheva(byte theChar) {
        return ((char)(theChar & 0xff) == 86 || (char)(theChar & 0xff) == 215 || (char)(theChar & 0xff) == 195);
    }
    public static boolean IsHebrewEndingGutteral(byte theChar) {
        // Compares only against ASCII letters, so a negative byte never matches.
        return ((char)theChar == 'a' || (char)theChar == 'h' || (char)theChar == 'j' || (char)theChar == 'o');
    }
    static boolean IsFullStop(byte theChar) {
        boolean isStop = IsHebrewSheva((byte)theChar);
        // A sheva, a space, an underscore or a carriage return ends a syllable here.
        if (!isStop) isStop = ((char)theChar == ' ' || (char)theChar == '_' || (char)theChar == '\r');
        return isStop;
    }
}
