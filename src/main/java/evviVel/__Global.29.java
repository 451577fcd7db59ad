package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

    // Finds the combined accent character for a long vowel from the accent that was typed.
    static void FindCorrectLongAccent(byte thePrevChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar,
            @ValueTypeParameter VarParameter<Boolean> isCombinedAccent) {

        // Masking turns the signed byte into 0-255 so labels above 127 can match. Without it, 198
        // would arrive as -58 and fall to default.
        switch ((char) (theChar.Value.byteValue() & 0xFF)) {
            case 198: {
                // The callee writes into this VarParameter, not into theChar. The two assignments
                // after the call are what return its results to the caller, and dropping them
                // loses the change.
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                // The last constant in each call is one of the case's own labels, such as 198 here
                // and 215 for the 195/'v'/215 group.
                FindAcuteGravCircComb((byte) thePrevChar, (byte) 218, (byte) 220, (byte) 219, (byte) 198, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            case 199:
            case 200:
            case '\\': {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindRoughSmoothDiarComb((byte) thePrevChar, (byte) 225, (byte) 177, (byte) 183, (byte) 200, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            case 238:
            case 250:
            case 'j': {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindAcuteGravCircComb((byte) thePrevChar, (byte) 224, (byte) 225, (byte) 161, (byte) 238, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            case 239: {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindAcuteGravCircComb((byte) thePrevChar, (byte) 221, (byte) 223, (byte) 222, (byte) 239, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            case 240:
            case 251:
            case 'J': {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindAcuteGravCircComb((byte) thePrevChar, (byte) 226, (byte) 177, (byte) 209, (byte) 240, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            case 214:
            case '/':
            case 192: {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindRoughSmoothDiarComb((byte) thePrevChar, (byte) 224, (byte) 226, (byte) 206, (byte) 192, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            case 195:
            case 'v':
            case 215: {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindRoughSmoothDiarComb((byte) thePrevChar, (byte) 161, (byte) 209, (byte) 227, (byte) 215, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            // Keys outside the listed groups leave theChar as typed and clear the combined flag.
            default:
                isCombinedAccent.Value = false;
        } // switch
    }

    /**
     * Chooses an accent routine by the character CanAddAccent reports back. "ei" uses the short
     * set, "hou" the medium, "aw" the long, and 198 or 239 go to the breathing routine. When
     * CanAddAccent returns false, theChar stays as typed and only doBeep decides whether a beep
     * sounds.
     */
    public static void FindCorrectAccent(byte thePrevPrevChar, byte thePrevChar,
                                         boolean doBeep, @ValueTypeParameter VarParameter<Boolean> isCombinedAccent,
                                         @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        int thisChar = theChar.Value.byteValue() & 0xFF;
        // usePrevChar starts at 0, so if CanAddAccent does not set it, useChar is 0 and the
        // 198/239 test fails.
        byte usePrevChar = 0;
        isCombinedAccent.Value = false;
        VarParameter usePrevParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte)usePrevChar));
        VarParameter combinedParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
        boolean testResult = CanAddAccent((byte)thisChar, (byte)thePrevChar, (byte)thePrevPrevChar, usePrevParam, combinedParam);
        usePrevChar = ((UnsignedByte)usePrevParam.Value).byteValue();
        int useChar = usePrevChar & 0xFF;
        // The flag is copied back whether or not the test passed. On failure, or when no branch
        // below matches, it carries what CanAddAccent set rather than the false assigned above.
        isCombinedAccent.Value = ((Boolean)combinedParam.Value).booleanValue();
        if (testResult) {
            // The four tests cover disjoint characters, so their order does not matter. A
            // character in none of them leaves theChar as typed even though the test passed.
            if (zenroVio.__Global.POS(
                                    (char)(UnsignedByte.valueOf((byte)useChar).byteValue() & 0xFF), "ei") > 0) {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte)(theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindCorrectShortAccent((byte)thePrevChar, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean)accentParam.Value).booleanValue();
            }
            else if (zenroVio.__Global.POS(
                                (char)(UnsignedByte.valueOf((byte)useChar).byteValue() & 0xFF), "hou") > 0) {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte)(theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindCorrectMediumAccent((byte)thePrevChar, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean)accentParam.Value).booleanValue();
            }
            else if (zenroVio.__Global.POS(
                                (char)(UnsignedByte.valueOf((byte)useChar).byteValue() & 0xFF), "aw") > 0) {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte)(theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindCorrectLongAccent((byte)thePrevChar, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean)accentParam.Value).booleanValue();
            }
            else if ((char)(UnsignedByte.valueOf((byte)useChar).byteValue() & 0xFF) == '\u00c6'
                            || (char)(UnsignedByte.valueOf((byte)useChar).byteValue() & 0xFF) == '\u00ef') {
                // The breathing goes onto the previous character; the typed character becomes its predecessor.
                byte saveChar = thePrevChar;
                // Read the typed key before the next line overwrites theChar with the previous
                // character, or the call below would never see it.
                int typedChar = theChar.Value.byteValue() & 0xFF;
                theChar.Value = UnsignedByte.valueOf((byte)saveChar);
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                                (byte)(theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                // The typed key goes in the first-argument slot that the other branches fill with
                // the previous character. The in/out slot carries the previous character, so
                // theChar comes back holding whatever this call makes of that character.
                FindCorrectNonOverStrikeBreathing((byte)typedChar, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean)accentParam.Value).booleanValue();
            }
        }
        else {
            if (doBeep) {
                // With doBeep false a rejected accent is dropped silently.
                lanroRo.__Global.OTBeep(10);
            }
        }
    }

    // Maps a vowel key to its medium Hebrew vowel; after a 'K' some vowels take their alternate form.
    public static void FindCorrectMediumHebrewVowel(byte thePrevChar,
            @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        // The char cast binds before the mask, so a byte above 127 first becomes a sign-extended
        // char such as 0xFFC6. Masking with 0xFF still yields 198, so the labels match.
        switch ((char)theChar.Value.byteValue() & 0xFF) {
            // Except for 200, every result is one of its own case's labels, so running the mapping
            // again with the same previous character leaves the vowel unchanged. For example, 'D'
            // after 'K' becomes 239, and 239 after 'K' stays 239.
            case 'D':
            case 235:
            case 239:
            case 182:
                // thePrevChar is a signed byte, so comparing it with 75 works only because 75 is
                // below 128. A code above 127 here would need masking first.
                if (thePrevChar == 75) {
                    theChar.Value = UnsignedByte.valueOf((byte)239);
                }
                else {
                    theChar.Value = UnsignedByte.valueOf((byte)68);
                }
                return;
            case 'E':
            case 171:
            case 142:
            case 251:
                if (thePrevChar == 75) {
                    theChar.Value = UnsignedByte.valueOf((byte)251);
                }
                else {
                    theChar.Value = UnsignedByte.valueOf((byte)69);
                }
                return;
            case 'F':
            case 196:
            case 236:
                theChar.Value = UnsignedByte.valueOf((byte)70);
                return;
            case 'I':
            case 246:
            case 148:
            case 230:
                theChar.Value = UnsignedByte.valueOf((byte)73);
                return;
            case 'J':
            case 'V':
            case 195:
            case 215:
                if (thePrevChar == 75) {
                    theChar.Value = UnsignedByte.valueOf((byte)74);
                }
                else {
                    theChar.Value = UnsignedByte.valueOf((byte)86);
                }
                return;
            case 'R':
            case 240:
            case 228:
            case 168:
                if (thePrevChar == 75) {
                    theChar.Value = UnsignedByte.valueOf((byte)240);
                }
                else {
                    theChar.Value = UnsignedByte.valueOf((byte)82);
                }
                return;
            case 'S':
            case 234:
            case 167:
                theChar.Value = UnsignedByte.valueOf((byte)83);
                return;
            case 'T':
            case 255:
            case 160:
                theChar.Value = UnsignedByte.valueOf((byte)84);
                return;
            case 'U':
            case 172:
            case 159:
                theChar.Value = UnsignedByte.valueOf((byte)85);
                return;
            case 'A':
            case 129:
            case 140:
            case 198:
                if (thePrevChar == 75) {
                    theChar.Value = UnsignedByte.valueOf((byte)198);
                }
                else {
                    theChar.Value = UnsignedByte.valueOf((byte)65);
                }
                return;
            // 200 becomes '|', which has no label here and passes through default unchanged on a
            // second call. The short mapping turns '|' back into 200.
            case 200:
                theChar.Value = UnsignedByte.valueOf((byte)124);
                return;
            default:
                return;
        } // switch
    }

    // Maps a vowel key to its short Hebrew vowel.
    static void FindCorrectShortHebrewVowel(@ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        switch ((char)theChar.Value.byteValue() & 0xFF) {
            // Each result is a label of its own case, so converting a vowel twice changes nothing.
            // A medium-only form such as 239 or 251 has no label here and is left as it is.
            case 'D':
            case 235:
            case 182:
                theChar.Value = UnsignedByte.valueOf((byte)235);
                return;
            case 'E':
            case 171:
            case 142:
                theChar.Value = UnsignedByte.valueOf((byte)171);
                return;
            case 'F':
            case 236:
            case 196:
                theChar.Value = UnsignedByte.valueOf((byte)236);
                return;
            case 'I':
            case 246:
            case 148:
            case 230:
                theChar.Value = UnsignedByte.valueOf((byte)246);
                return;
            case 'R':
            case 228:
            case 168:
                theChar.Value = UnsignedByte.valueOf((byte)228);
                return;
            case 'S':
            case 234:
            case 167:
                theChar.Value = UnsignedByte.valueOf((byte)234);
                return;
            case 'T':
            case 255:
            case 160:
                theChar.Value = UnsignedByte.valueOf((byte)255);
                return;
            case 'U':
            case 172:
            case 159:
                theChar.Value = UnsignedByte.valueOf((byte)172);
                return;
            case 'V':
            case 215:
            case 195:
                theChar.Value = UnsignedByte.valueOf((byte)215);
                return;
            case 'A':
            case 129:
            case 140:
                theChar.Value = UnsignedByte.valueOf((byte)129);
                return;
            case '|':
                theChar.Value = UnsignedByte.valueOf((byte)200);
                return;
            // Unlike the other cases, 199 maps to 175, which is not among the labels.
            case 199:
                theChar.Value = UnsignedByte.valueOf((byte)175);
                return;
            default: return;
        } // switch
    }

}
