package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

    /**
     * Maps every code of a vowel group to one fixed code of that group, in place in theChar. For
     * example, 65, 129 and 140 all become 140. Codes outside every group are left unchanged, and
     * only the two groups tested against 113 depend on thePrevChar.
     */
    static void FindCorrectLongHebrewVowel(byte thePrevChar, /* var */ @ValueTypeParameter final VarParameter<UnsignedByte> theChar) {
        {
            // Masking yields 0..255. Comparing the signed byte directly would never match codes
            // above 127, such as 129 or 235.
            int vowelCode = UnsignedByte.valueOf((byte)(theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF;
            if (vowelCode == 65 || vowelCode == 129 || vowelCode == 140) {
                theChar.Value = UnsignedByte.valueOf((byte)140);
            }
            else if (vowelCode == 68 || vowelCode == 235 || vowelCode == 182) {
                theChar.Value = UnsignedByte.valueOf((byte)182);
            }
            else if (vowelCode == 82 || vowelCode == 228 || vowelCode == 168) {
                theChar.Value = UnsignedByte.valueOf((byte)168);
            }
            else if (vowelCode == 69 || vowelCode == 171 || vowelCode == 142) {
                theChar.Value = UnsignedByte.valueOf((byte)142);
            }
            else if (vowelCode == 73 || vowelCode == 246 || vowelCode == 148 || vowelCode == 230) {
                // after 'q' the plain letter form is kept
                if (thePrevChar == 113)
                    theChar.Value = UnsignedByte.valueOf((byte)73);
                else
                    theChar.Value = UnsignedByte.valueOf((byte)148);
            }
            else if (vowelCode == 85 || vowelCode == 172 || vowelCode == 159) {
                theChar.Value = UnsignedByte.valueOf((byte)159);
            }
            else if (vowelCode == 86 || vowelCode == 215 || vowelCode == 195) {
                // after 'q' the plain letter form is kept
                if (thePrevChar == 113)
                    theChar.Value = UnsignedByte.valueOf((byte)86);
                else
                    theChar.Value = UnsignedByte.valueOf((byte)195);
            }
            else if (vowelCode == 83 || vowelCode == 234 || vowelCode == 167) {
                theChar.Value = UnsignedByte.valueOf((byte)167);
            }
            else if (vowelCode == 84 || vowelCode == 255 || vowelCode == 160) {
                theChar.Value = UnsignedByte.valueOf((byte)160);
            }
            else if (vowelCode == 70 || vowelCode == 236 || vowelCode == 196) {
                theChar.Value = UnsignedByte.valueOf((byte)196);
            }
            else if (vowelCode == 200) {
                theChar.Value = UnsignedByte.valueOf((byte)124);
            }
            else if (vowelCode == 175) {
                theChar.Value = UnsignedByte.valueOf((byte)199);
            }
        }
    }

    /**
     * Picks the correction table from the letter before the vowel. The three letter sets share no
     * letter, so the order of the tests does not change the result. If the letter is in none of
     * them, theChar is left as it was. thePrevChar is never written here.
     */
    public static void CorrectExactHebrewVowel(/* var */ @ValueTypeParameter final VarParameter<UnsignedByte> thePrevChar, /* var */ @ValueTypeParameter final VarParameter<UnsignedByte> theChar) {
        int myPos;
        myPos = TargetTypes.__Global.POS((char)(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF), "nNyzwg");
        // A position above zero is taken as found.
        if (myPos > 0)
            FindCorrectShortHebrewVowel(theChar);


        else
        {
            myPos = TargetTypes.__Global.POS((char)(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF), "topPasfhjkKlxXcvbmMC");
            if (myPos > 0)
                FindCorrectMediumHebrewVowel(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue(), theChar);


            else
            {
                // 'q' is in this set, which is why the long table tests for code 113.
                myPos = TargetTypes.__Global.POS((char)(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF), "rdq");
                if (myPos > 0)
                    FindCorrectLongHebrewVowel(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue(), theChar);
            }
        }
    }

    /**
     * Corrects each vowel in sText by the character just before it, working left to right. Each
     * char is read as its low 8 bits, and rewritten positions hold only 0..255. Empty and
     * one-character strings come back with the same content.
     */
    public static void FixHebrewStringVowels(/* var */ final VarParameter<String> sText) {
        /*var*/ char[] myChars;
        byte theChar;
        byte thePrevChar;
        int i;
        myChars = sText.Value.toCharArray();
        // Starts at 1 because position 0 has no preceding character.
        for (i = 1; i <= (short)(sText.Value.length() - 1); ++i) {
            // myChars[i - 1] may already have been rewritten in the previous step, so a vowel that
            // follows a vowel is judged by the corrected code.
            thePrevChar = (byte)myChars[i - 1];
            theChar = (byte)myChars[i];
            {
                if (IsHebrewVowel(theChar)) {
                    VarParameter<UnsignedByte> prevParameter = new VarParameter<>(UnsignedByte.valueOf(thePrevChar));
                    VarParameter<UnsignedByte> charParameter = new VarParameter<>(UnsignedByte.valueOf(theChar));
                    CorrectExactHebrewVowel(prevParameter, charParameter);
                    // Written back as well because it is passed by reference, though the call does
                    // not change it.
                    myChars[i - 1] = (char)(prevParameter.Value.byteValue() & 0xFF);
                    myChars[i] = (char)(charParameter.Value.byteValue() & 0xFF);
                }
            }

        }
        sText.Value = new String(myChars);
    }

    /**
     * True when the preceding letter is in any of the three vowel letter sets, or is K or N. A
     * dagesh in thePrevChar is stepped over. As a side effect, thePrevChar is then overwritten
     * with thePrevPrevChar, and the caller sees that change.
     */
    public static boolean CanAddHebrewVowel(/* var */ @ValueTypeParameter final VarParameter<UnsignedByte> thePrevPrevChar, /* var */ @ValueTypeParameter final VarParameter<UnsignedByte> thePrevChar) {
        String myPrevOK;
        /*var*/ String sGlobalFixedSymbols = TargetTypes.__Global.CONCAT(new String[]{"nNyzwg", "topPasfhjkKlxXcvbmMC", "rdq"});
        // K and N already occur in the sets, so adding them again does not change the result.
        myPrevOK = TargetTypes.__Global.CONCAT(new String[]{sGlobalFixedSymbols, "K", "N"});
        if (CharIsDagesh((byte)(thePrevChar.Value.byteValue() & 0xFF))) {
            thePrevChar.Value = UnsignedByte.valueOf((byte)(thePrevPrevChar.Value.byteValue() & 0xFF));
        }
        return TargetTypes.__Global.POS((char)(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF), myPrevOK) > 0;
    }

    /**
     * True unless the governing character is a dagesh. A vowel in thePrevChar is stepped over to
     * thePrevPrevChar, and that substitution is written back into thePrevChar for the caller.
     */
    public static boolean CanAddDagesh(/* var */ @ValueTypeParameter final VarParameter<UnsignedByte> thePrevPrevChar, /* var */ @ValueTypeParameter final VarParameter<UnsignedByte> thePrevChar) {
        if (IsHebrewVowel((byte)UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue())) {
            thePrevChar.Value = UnsignedByte.valueOf((byte)(UnsignedByte.valueOf((byte)(thePrevPrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF));
        }
        return !CharIsDagesh((byte)(thePrevChar.Value.byteValue() & 0xFF));
    }

    /**
     * Sets theChar to the dagesh code for the letter in thePrevChar. Every path assigns, so the
     * incoming value of theChar is ignored, and letters not listed get 59. The direct byte
     * compares against 97, 121 and 122 work only because those codes are below 128.
     */
    public static void CorrectExactHebrewDagesh(/* var */ @ValueTypeParameter final VarParameter<UnsignedByte> thePrevChar, /* var */ @ValueTypeParameter final VarParameter<UnsignedByte> theChar) {
        int myPos;
        myPos = TargetTypes.__Global.POS((char)(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF), "xnwg");
        if (myPos > 0)
            theChar.Value = UnsignedByte.valueOf((byte)201);


        else
        {
            myPos = TargetTypes.__Global.POS((char)(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF), "cvpf");
            if (myPos > 0)
                theChar.Value = UnsignedByte.valueOf((byte)242);


            else if (UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() == 97)
                theChar.Value = UnsignedByte.valueOf((byte)174);


            else if (UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() == 121)
                theChar.Value = UnsignedByte.valueOf((byte)180);


            else if (UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() == 122)
                theChar.Value = UnsignedByte.valueOf((byte)189);

            else
                theChar.Value = UnsignedByte.valueOf((byte)59);
        }
    }

    /**
     * True when aChar, read as 0..255, equals one of the listed codes. Every listed code is 128 or
     * above, so any 7-bit character gives false. Once result is true, the remaining tests leave it
     * true.
     */
    public static boolean IsRosettaOverstrike(byte aChar) {
        boolean result = false;
        // The octal char literals widen to int, so they compare against the masked value, not the
        // signed byte.
        result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\212';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\200';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\317';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\316';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\225';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\354';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\267';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\343';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\222';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\352';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\216';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\203';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\223';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\355';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\217';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\351';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\224';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\353';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\250';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\344';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\346';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\240';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\377';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\236';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\363';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\264';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\347';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\213';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\314';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\226';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\204';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\330';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\331';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\237';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\206';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\214';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\201';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\235';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\210';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\303';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\275';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\374';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\327';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\305';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\376';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\372';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\356';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\265';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\215';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\202';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\272';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\373';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\360';
        return result;
    }
}
