package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

public class __Global {

    /**
     * Gathers the word around the qamats at index iChar of theChars, where neighbouring characters
     * are two indexes apart, and sets theChar to 'o' or 'a'. theChar2 stays 0 unless the result is
     * 'a' and englishOnly is false; then it gets 0xa8 after a final heh and 0xcf otherwise.
     */
    public static void HebrewToTransliterateQamats(@ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar2, final TCharArray theChars, final int iChar, final int maxNextChar, final boolean englishOnly) {
        boolean hasFinalHeh = false;
        int iIndex;
        // 1-based position of the qamats inside sWord; it grows by one for each character
        // prepended.
        int newIChar = 1;
        String sWord;
        boolean done = false;
        byte testChar;
        theChar2.Value = UnsignedByte.valueOf((byte) 0);
        sWord = Character.toString((char) (theChar.Value.byteValue() & 0xFF));
        // Collect the letters before the qamats, back to the start of the word
        iIndex = iChar;
        while (iIndex > 1 && ! done) {
                iIndex = iIndex - 2;
                testChar = theChars.CharAtIndex( iIndex );
                // A hyphen ends the word only going backwards; the forward scan runs past it.
                done = (testChar == ' ' || testChar == '_' || testChar == '\r' || testChar == '-');
                // Zero characters are skipped going backwards but appended going forwards.
                if ( ( ! done && testChar != 0)  ) {
                        sWord = zenroVio.__Global.CONCAT(new String[]{Character.toString((char) testChar), sWord});
                        newIChar = newIChar + 1;
                }
        }
        // Collect the letters after the qamats, up to the end of the word
        iIndex = iChar;
        done = false;
        // Can read up to index maxNextChar + 1, because the bound is tested before the step of
        // two.
        while (iIndex < maxNextChar && ! done) {
                iIndex = iIndex + 2;
                testChar = theChars.CharAtIndex( iIndex );
                done = (testChar == ' ' || testChar == '_' || testChar == '\r');
                if ( ( ! (done)  ) ) {
                        sWord = zenroVio.__Global.CONCAT(new String[]{sWord, Character.toString((char) testChar)});
                }
        }
        VarParameter<UnsignedByte> charParam = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
        VarParameter<String> wordParam = new VarParameter<>(sWord);
        VarParameter<Boolean> hasFinalHehParam = new VarParameter<>(Boolean.valueOf(hasFinalHeh));
        HebrewToTranslitQamatsString(charParam, wordParam, newIChar, hasFinalHehParam);
        theChar.Value = UnsignedByte.valueOf((byte) (charParam.Value.byteValue() & 0xFF));
        hasFinalHeh = hasFinalHehParam.Value;
        if ( ( ((theChar.Value.byteValue() & 0xFF) == 'a') && ! englishOnly)  ) {
                if ( ( hasFinalHeh)  ) {
                        theChar2.Value = (UnsignedByte.valueOf((byte) 0xa8));
                }
                else {
                        theChar2.Value = (UnsignedByte.valueOf((byte) 0xcf));
                }
        }
    }

    /**
     * Called with the qamats second to last. Deleting it makes sLen the new length. Katan needs 2
     * letters left; or 4 with one of the listed first letters; or 5 starting with 'u' or 'w' with
     * a sheva or code 164 in third place. Any of these also needs the last two characters to be
     * one of the listed pairs.
     */
    static void Check2LetterQamats(VarParameter<String> testWord, @ValueTypeParameter VarParameter<Boolean> isQametsKatan) {
        int length = testWord.Value.length();
        short sLen = (short) (length - 1);
        zenroVio.__Global.DELETE(testWord, sLen, 1);
        isQametsKatan.Value = (sLen == 2 ? true : false);
        if ( ( (!isQametsKatan.Value) && sLen == 4)  ) {
                isQametsKatan.Value = testWord.Value.charAt(1 - 1) == 'b' || testWord.Value.charAt(1 - 1) == 'h' || testWord.Value.charAt(1 - 1) == 'k' || testWord.Value.charAt(1 - 1) == 'l' || testWord.Value.charAt(1 - 1) == 'm' || testWord.Value.charAt(1 - 1) == 'w' ? true : false;
        }
        if ( ( (!isQametsKatan.Value) && sLen == 5)  ) {
                isQametsKatan.Value = testWord.Value.charAt(1 - 1) == 'u' || testWord.Value.charAt(1 - 1) == 'w' ? true : false;
                if ( ( isQametsKatan.Value)  ) {
                        isQametsKatan.Value = IsHebrewSheva((byte) testWord.Value.charAt(3 - 1)) || ((byte) testWord.Value.charAt(3 - 1) & 0xFF) == 164 ? true : false;
                }
        }
        if ( ( isQametsKatan.Value)  ) {
                // For a length of 4 this copies positions 3 and 4.
                String str = zenroVio.__Global.COPY(testWord.Value, sLen - 1, 2);
                isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "kl");
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "oz");
                }
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "jq");
                }
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "tM");
                }
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "mr");
                }
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "rb");
                }
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "pt");
                }
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "gv");
                }
        }
    }

    /**
     * Cuts testWord down for prefix matching. thePos is the qamats position, and a dagesh just
     * before it is dropped first. Then pos - stripOffset leading characters go, so offset 2 keeps
     * one character before the qamats and offset 4 keeps three. Example: pos 7 with offset 2
     * deletes positions 1 to 5.
     */
    static void FixTestWord(short thePos, short stripOffset, VarParameter<String> testWord) {
        int pos = thePos;
        char[] myChars = testWord.Value.toCharArray();
        // Keeps the index pos - 2 inside the array.
        if ( ( ((1 < pos) && ( pos <= myChars.length + 1))  )  ) {
                if ( ( (CharIsDagesh((byte) myChars[(pos - 1) - 1]))  ) ) {
                        VarParameter<char[]> charsParam = new VarParameter<>(myChars);
                        zenroVio.__Global.DELETE_CharArray(charsParam, pos - 1, 1);
                        myChars = charsParam.Value;
                        --pos;
                }
        }
        if ( ( pos > stripOffset)  ) {
                VarParameter<char[]> charsParam = new VarParameter<>(myChars);
                zenroVio.__Global.DELETE_CharArray(charsParam, 1, pos - stripOffset);
                myChars = charsParam.Value;
        }
        // Map the special qamats forms to plain vowels and drop the other vowel points
        for (int pos2 = (short) myChars.length; 1 <= pos2; --pos2)
            if (myChars[pos2 - 1] == '\u00d4' || myChars[pos2 - 1] == '{') {
                // The special qamats forms are kept as plain 'o' or 'a'; every other vowel point
                // is removed.
                myChars[pos2 - 1] = 'o';
            } else if (myChars[pos2 - 1] == '\u00d5' || myChars[pos2 - 1] == '}') {
                myChars[pos2 - 1] = 'a';
            } else if ( ( ( IsHebrewVowel((byte) myChars[pos2 - 1]) ))  ) {
                // Deleting while walking backwards leaves the positions still to visit unchanged.
                VarParameter<char[]> charsParam = new VarParameter<>(myChars);
                zenroVio.__Global.DELETE_CharArray(charsParam, pos2, 1);
                myChars = charsParam.Value;
            }

        testWord.Value = new String(myChars);
        short sLen = (short) (testWord.Value).length();
        // A final letter form becomes its ordinary form
        if ( ( sLen > 0)  ) {
                // Only the last character can be a final form. myChars still matches testWord
                // here, so the change is copied back into testWord below.
                switch (testWord.Value.charAt(sLen - 1))
                {
                    default:
                        break;
                    case 'K':
                        myChars[sLen - 1] = 'k';
                        break;
                    case 'M':
                        myChars[sLen - 1] = 'm';
                        break;
                    case 'N':
                        myChars[sLen - 1] = 'n';
                        break;
                    case 'P':
                        myChars[sLen - 1] = 'p';
                        break;
                    case 'X':
                        myChars[sLen - 1] = 'x';
                        break;
                }
        }
        testWord.Value = new String(myChars);
    }

    /**
     * For words longer than the matched entry, the last character decides. After 'h' katan needs a
     * final dagesh, after 'w' it needs none, and after any letter other than 'n' katan is kept.
     */
    static void CheckQamatzSuffix(final VarParameter<String> theWd, final VarParameter<String> testWord, final boolean hasFinalDagesh, @ValueTypeParameter final VarParameter<Boolean> isQametsKatan) {
        char qameshAfterHeh;
        qameshAfterHeh = testWord.Value.charAt(testWord.Value.length() - 1);
        if ( qameshAfterHeh == 'h' ) {
                isQametsKatan.Value = hasFinalDagesh;
        }
        else if ( qameshAfterHeh == 'w' ) {
                isQametsKatan.Value = ( ! (hasFinalDagesh) );
        }
        else if ( qameshAfterHeh == 'n' ) {
                isQametsKatan.Value = theWd.Value.length() <= testWord.Value.length() + 1;
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(testWord.Value.charAt(testWord.Value.length() - 1 - 1)), 'y'));
                }
        }
        else {
                isQametsKatan.Value = true;
        }
    }

    /**
     * Tries four resource lists in a fixed order: 13000, 13030, 13020, 13010. Each list is read
     * from entry 1 until an entry matches or an empty entry is reached. The first list with a
     * match wins, so reordering them changes results.
     */
    static void CheckLongQamats(short thePos, VarParameter<String> testWord, boolean hasFinalDagesh, @ValueTypeParameter final VarParameter<Boolean> isQametsKatan) {
        int attempt;
        String wd;
        final short stripOffset = (short) 2;
        FixTestWord((short) thePos, (short) stripOffset, testWord);
        isQametsKatan.Value = false;
        attempt = 0;
        do {
                attempt = attempt + 1;
                wd = lanroRo.__Global.GetResourceString( (short) 13000, (short) attempt );
                if ( ( ! (Remobjects.Elements.System.__Global.op_Equality(wd, "")) )  ) {
                        // An entry matches when it is a prefix of testWord.
                        isQametsKatan.Value = ( Remobjects.Elements.System.__Global.op_Equality(wd, zenroVio.__Global.COPY(testWord.Value, 1, wd.length())) );
                }
        } while (( ! (( isQametsKatan.Value || (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  ));
        if ( ( ! (isQametsKatan.Value)  ) ) {
                attempt = 0;
                do {
                        attempt = attempt + 1;
                        wd = lanroRo.__Global.GetResourceString( (short) 13030, (short) attempt );
                        if ( ( ! (Remobjects.Elements.System.__Global.op_Equality(wd, "")) )  ) {
                                isQametsKatan.Value = ( Remobjects.Elements.System.__Global.op_Equality(wd, zenroVio.__Global.COPY(testWord.Value, 1, wd.length())) );
                        }
                } while (( ! (( isQametsKatan.Value || (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  ));
        }
        if ( ( ! (isQametsKatan.Value)  ) ) {
                attempt = 0;
                do {
                        attempt = attempt + 1;
                        wd = lanroRo.__Global.GetResourceString( (short) 13020, (short) attempt );
                        if ( ( ! (Remobjects.Elements.System.__Global.op_Equality(wd, "")) )  ) {
                                isQametsKatan.Value = ( Remobjects.Elements.System.__Global.op_Equality(wd, zenroVio.__Global.COPY(testWord.Value, 1, wd.length())) );
                        }
                        // In these lists a prefix match on a longer word is checked again by the
                        // suffix rules. If the match is rejected, the search goes on with the next
                        // entry.
                        if ( ( ( isQametsKatan.Value && testWord.Value.length() > wd.length() ) )  ) {
                                VarParameter<String> wdParam = new VarParameter<>(wd);
                                CheckQamatzSuffix(wdParam, testWord, hasFinalDagesh, isQametsKatan);
                                wd = wdParam.Value;
                        }
                } while (( ! (( isQametsKatan.Value || (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  ));
        }
        if ( ( ! (isQametsKatan.Value)  ) ) {
                attempt = 0;
                do {
                        attempt = attempt + 1;
                        wd = lanroRo.__Global.GetResourceString( (short) 13010, (short) attempt);
                        if ( ( ! (Remobjects.Elements.System.__Global.op_Equality(wd, "")) )  ) {
                                isQametsKatan.Value = (Remobjects.Elements.System.__Global.op_Equality(wd, zenroVio.__Global.COPY (testWord.Value, 1, wd.length() ) )  );
                        }
                        if ( ( ( isQametsKatan.Value && testWord.Value.length()  > (wd).length() ) )  ) {
                                VarParameter<String> wdParam = new VarParameter<>(wd);
                                CheckQamatzSuffix(wdParam, testWord, hasFinalDagesh, isQametsKatan);
                                wd = wdParam.Value;
                        }
                } while (( ! (( isQametsKatan.Value || (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  ));
        }
    }

    /**
     * Works like CheckLongQamats for a second qamats, but keeps three characters before it and
     * uses lists 13040 and 13050.
     */
    static void CheckSecondQametz(short thePos, final VarParameter<String> testWord, @ValueTypeParameter final VarParameter<Boolean> isQametsKatan) {
        int attempt;
        String wd;
        final short stripOffset = (short) 0x04;
        FixTestWord((short) thePos, (short) stripOffset, testWord);
        isQametsKatan.Value = ( false);
        attempt = 0;
        do {
                attempt = attempt + 1;
                wd = lanroRo.__Global.GetResourceString((short) 13040, (short) attempt);
                if ( ( ! (Remobjects.Elements.System.__Global.op_Equality(wd, "")))  ) {
                        isQametsKatan.Value = (Remobjects.Elements.System.__Global.op_Equality(wd, zenroVio.__Global.COPY (testWord.Value, 1, wd.length() )));
                }
        } while (( ! (( isQametsKatan.Value || (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  ));
        if ( ( ! (isQametsKatan.Value)  ) ) {
                attempt = 0;
                do {
                        attempt = attempt + 1;
                        wd = lanroRo.__Global.GetResourceString((short) 13050, (short) attempt);
                        if ( ( ! (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  {
                                isQametsKatan.Value = (Remobjects.Elements.System.__Global.op_Equality(wd, zenroVio.__Global.COPY (testWord.Value, 1, wd.length() )));
                        }
                } while (( ! (( isQametsKatan.Value || (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  ));
        }
    }

    /**
     * Decides whether the qamats at 1-based position iChar reads as 'o' or 'a'. Only the first
     * qamats in the word goes through the katan tests. The second goes to the 13040/13050 lists. A
     * third or later one, or one in last place, always gives 'a'.
     */
    public static void HebrewToTranslitQamatsString(@ValueTypeParameter VarParameter<UnsignedByte> theChar, VarParameter<String> sWord, int iChar, @ValueTypeParameter VarParameter<Boolean> hasFinalHeh) {
        final short sLen;
        boolean hasFinalDagesh = false;
        String testWord = sWord.Value;
        boolean isQametsKatan = ( false);
        boolean isSecondQametz = ( false);
        // Read before the dageshes are stripped below, because after that the last character can
        // no longer be a dagesh.
        hasFinalDagesh = CharIsDagesh((byte) testWord.charAt(testWord.length() - 1));
        short myLen = (short) testWord.length();
        int pos = 0;
        // Remove the dageshes, keeping iChar on the same letter
        for (pos = myLen; 1 <= pos; pos--) {
            if (CharIsDagesh((byte) testWord.charAt(pos - 1))) {
                VarParameter<String> wordParam = new VarParameter<>(testWord);
                zenroVio.__Global.DELETE(wordParam, pos, 1);
                testWord = wordParam.Value;
                // iChar must keep pointing at the qamats, and only deletions before it shift it.
                // Example: a qamats at 6 and a dagesh at 3 give iChar 5.
                if (iChar > pos) --iChar;
            }
        }
        // Everything from the first underscore, then from the first space, is cut off.
        short thePos = (short) zenroVio.__Global.POS('_', testWord);
        if (thePos > 0) {
            VarParameter<String> wordParam = new VarParameter<>(testWord);
            zenroVio.__Global.DELETE(wordParam, thePos, testWord.length() - thePos + 1);
            testWord = wordParam.Value;
        }

        thePos = (short) zenroVio.__Global.POS(' ', testWord);
        if (thePos > 0) {
            VarParameter<String> wordParam = new VarParameter<>(testWord);
            zenroVio.__Global.DELETE(wordParam, thePos, testWord.length() - thePos + 1);
            testWord = wordParam.Value;
        }

        sLen = (short) testWord.length();
        // A qamats in the last position is never katan.
        isQametsKatan = (iChar < sLen) ? true : false;
        isSecondQametz = false;
        if (isQametsKatan) {
            // Look for an earlier qamats, and then for a third one
            boolean found = false;
            int qIndex = 0;
            while (qIndex < iChar - 1 && !found) {
                qIndex++;
                found = IsHebrewQamats((byte) (testWord.charAt(qIndex - 1)));
            }
            if ((found)) {
                int qIndex2 = qIndex;
                found = false;
                while (qIndex2 < iChar - 1 && !found) {
                    qIndex2++;
                    found = IsHebrewQamats((byte) (testWord.charAt(qIndex2 - 1)));
                }
                // True only when exactly one qamats comes before this one.
                isSecondQametz = !found;
                found = true;
            }
            // found stays true for a second or later qamats, so only the first one in the word
            // stays a katan candidate here.
            isQametsKatan = !found;
        }
        if (isQametsKatan) {
            // Exactly one character follows the qamats.
            if ( ( iChar == (sLen - 1) )  ) {
                VarParameter<String> wordParam = new VarParameter<>(testWord);
                VarParameter<Boolean> katanParam = new VarParameter<>(Boolean.valueOf(isQametsKatan));
                Check2LetterQamats(wordParam, katanParam);
                testWord = wordParam.Value;
                isQametsKatan = katanParam.Value;
            }
            else {
                // The character two places after the qamats picks the test. A sheva sends the word
                // to the resource lists. Otherwise only the three codes in the switch make it
                // katan.
                isQametsKatan = (IsHebrewSheva((byte) (testWord.charAt(iChar + 2 - 1))) ? true : false);
                if ( ( isQametsKatan)  ) {
                        VarParameter<String> wordParam = new VarParameter<>(testWord);
                        VarParameter<Boolean> katanParam = new VarParameter<>(Boolean.valueOf(isQametsKatan));
                        CheckLongQamats((short) (iChar), wordParam, hasFinalDagesh, katanParam);
                        testWord = wordParam.Value;
                        isQametsKatan = katanParam.Value;
                }
                else {
                        boolean qCase2_10 = false;
                        switch (testWord.charAt((iChar + 2) - 1))
                        {
                            case '\u00c4':
                                qCase2_10 = true;
                                break;
                            case '\u00ec':
                                qCase2_10 = true;
                                break;
                            case 'F':
                                qCase2_10 = true;
                                break;
                        }
                        isQametsKatan = (qCase2_10 ? true : false);
                }
            }
        }
        else if ( ( isSecondQametz)  )  {
            VarParameter<String> wordParam = new VarParameter<>(testWord);
            VarParameter<Boolean> katanParam = new VarParameter<>(Boolean.valueOf(isQametsKatan));
            CheckSecondQametz((short) (iChar), wordParam, katanParam);
            testWord = wordParam.Value;
            isQametsKatan = katanParam.Value;
        }

        // 111 is 'o' for qamats katan; 97 is 'a'.
        if ( isQametsKatan)
            theChar.Value = (UnsignedByte.valueOf((byte) (111)));
        else
            theChar.Value = (UnsignedByte.valueOf((byte) (97)));

        hasFinalHeh.Value = (Remobjects.Elements.System.__Global.op_Equality(Character.toString( lanroRo.__Global.StrChar(testWord, sLen)) , 'h') ? true:false)
                && iChar == sLen - 1 ;
    }

    /**
     * Replaces the word with "yhwh" when it starts with 'y' and the letters after it, ignoring
     * points and cantillation, follow "hwh" in order.
     */
    public static void StripYhwhVowelsString(final VarParameter<String> sWord, @ValueTypeParameter final VarParameter<Boolean> nameFound) {
        Boolean previous;
        nameFound.Value = (previous = false);
        if (sWord.Value.length() > 1 && Remobjects.Elements.System.__Global.op_Equality(Character.toString( sWord.Value.charAt(0)), 'y')) {
            nameFound.Value = true;
            // Match the remaining letters against "yhwh", skipping points and accents
            int iYHWH = 2;
            int iWord = 1;
            // The first mismatch ends the scan, because previous is always false.
            while ((iWord < sWord.Value.length()) && nameFound.Value) {
                iWord++;
                if (iWord > 0 && iWord < sWord.Value.length()) {
                    byte newChar = (byte) sWord.Value.charAt(iWord - 1);
                    if (!IsHebrewDiacritic(newChar) && !IsHebrewCantillation(newChar)) {
                        // iYHWH starts at 2 because the leading 'y' is already checked; any letter
                        // past the fourth is a mismatch.
                        if (iYHWH <= "yhwh".length() && newChar == (byte) "yhwh".charAt(iYHWH - 1)) {
                            iYHWH++;
                        }
                        else {
                            nameFound.Value = previous;
                        }
                    }
                }
            }
        }
        if (nameFound.Value) sWord.Value = "yhwh";
    }
}
