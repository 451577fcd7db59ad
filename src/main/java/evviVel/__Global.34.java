package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

    /**
     * Reshapes the Syriac mark theChar to fit the prior character and writes the result to
     * newChar. Every code in a mark family (for example 0x92, 0x93, 0x94, 0x95, 0x84, 0xD9) maps
     * to the family member for the prior character's class. So an already reshaped mark is
     * reshaped again from scratch, and calling this twice gives the same result. Codes outside
     * every family are returned unchanged.
     */
    static void FixSyriacDiacriticalMark(byte priorChar, byte theChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        // This placeholder never survives, because every branch of the final switch assigns
        // newChar.
        newChar.Value = UnsignedByte.valueOf((byte) 0x20);
        short leftConnect;
        short rightConnect;

        // form class for marks written below the prior character
        leftConnect = 0;
        // Masking with 0xff keeps codes above 0x7F positive, so labels like 0xB6 can match.
        // Without it, sign extension would produce chars above 0xFF00.
        char priorCh = (char) (UnsignedByte.valueOf(priorChar).byteValue() & 0xff);
        switch (priorCh) {
            case 'B':
            case 'C':
            case 'G':
            case 'I':
            case 'P':
            case 'b':
            case 'c':
            case 'g':
            case 'i':
            case 'p':
                // Class 1 and 2 choose the below-mark variant. Any prior character not listed here
                // gets class 0, which selects the family's base code.
                leftConnect = 2;
                break;
            case 'D':
            case 'd':
            case 0xB6:
            case 0xEB:
                leftConnect = 1;
                break;
            case 't':
            // A 't' or 'T' raises only the 0x5C/0xC7/0xC8 marks to class 2. The ';' and '$'
            // families stay at class 0 after it. For example, 't' plus '\\' gives 0xC8, but 't'
            // plus ';' gives 0x3B.
            case 'T': {
                char markCh = (char) (UnsignedByte.valueOf(theChar).byteValue() & 0xff);
                boolean specialEgyptian;
                switch (markCh) {
                    case 0x5C:
                    case 0xC7:
                    case 0xC8:
                        specialEgyptian = true;
                        break;
                    default:
                        specialEgyptian = false;
                        break;
                }

                if (specialEgyptian) leftConnect = 2;
                break;
            }
        }

        // form class for marks written above the prior character
        rightConnect = 0;
        // Classes 3 to 7 choose the above-mark variant. 'D', 'd', 0xB6 and 0xEB are in both
        // tables, so they shift marks of either kind.
        switch (priorCh) {
            case 'D':
            case 'N':
            case 'V':
            case 'Y':
            case 'Z':
            case 'd':
            case 'n':
            case 'v':
            case 'y':
            case 'z':
            case 0xAF:
            case 0xB4:
            case 0xB6:
            case 0xB8:
            case 0xB9:
            case 0xBF:
            case 0xC3:
            case 0xCE:
            case 0xCF:
            case 0xD7:
            case 0xE4:
            case 0xE7:
            case 0xEB:
            case 0xEE:
            case 0xF6:
            case 0xF7:
            case 0xFA:
            case 0xFB:
                rightConnect = 3;
                break;
            case 'C':
            case 'F':
            case 'G':
            case 'c':
            case 'f':
            case 'g':
            case 0x82:
            case 0x8D:
            case 0xA0:
            case 0xA9:
            case 0xAC:
            case 0xC4:
            case 0xEC:
            case 0xFD:
            case 0xFF:
                rightConnect = 4;
                break;
            case 0xC2:
            case 0xF1:
                rightConnect = 5;
                break;
            case 'L':
            case 'R':
            case 'l':
            case 'r':
                rightConnect = 6;
                break;
            case 'T':
            case 't':
                rightConnect = 7;
                break;
        }

        char theCh = (char) (UnsignedByte.valueOf(theChar).byteValue() & 0xff);

        switch (theCh) {
            case 0x84:
            case 0x92:
            case 0x93:
            case 0x94:
            case 0x95:
            case 0xD9:
                // Example: prior 'L' (class 6) with mark 0x92 or 0x94 gives 0x93. An unlisted
                // prior (class 0) gives 0x92.
                switch (rightConnect) {
                    case 3:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x94);
                        break;
                    case 4:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x95);
                        break;
                    case 5:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x84);
                        break;
                    case 6:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x93);
                        break;
                    case 7:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xD9);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x92);
                        break;
                }

                break;
            case 0x85:
            case 0x97:
            case 0x98:
            case 0x99:
            case 0x9A:
            case 0x9B:
                switch (rightConnect) {
                    case 3:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x99);
                        break;
                    case 4:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x9A);
                        break;
                    case 5:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x9B);
                        break;
                    case 6:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x98);
                        break;
                    case 7:
                        // In this family the class-7 variant is 0x85 and the class-0 default is
                        // 0x97, so the input code alone does not show which class produced it.
                        newChar.Value = UnsignedByte.valueOf((byte) 0x85);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x97);
                        break;
                }

                break;
            case 0x86:
            case 0x9C:
            case 0x9D:
            case 0x9E:
            case 0x9F:
            case 0xCC:
                switch (rightConnect) {
                    case 3:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x9E);
                        break;
                    case 4:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x9F);
                        break;
                    case 5:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xCC);
                        break;
                    case 6:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x9D);
                        break;
                    case 7:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x86);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x9C);
                        break;
                }

                break;
            case 0x80:
            case 0x87:
            case 0x88:
            case 0x89:
            case 0x8A:
            case 0x8B:
                switch (rightConnect) {
                    case 3:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x89);
                        break;
                    case 4:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x8A);
                        break;
                    case 5:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x8B);
                        break;
                    case 6:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x88);
                        break;
                    case 7:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x80);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x87);
                        break;
                }

                break;
            case 0x8E:
            case 0x8F:
            case 0x90:
            case 0x91:
            case 0x96:
            case 0xE8:
                switch (rightConnect) {
                    case 3:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x90);
                        break;
                    case 4:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x91);
                        break;
                    case 5:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x96);
                        break;
                    case 6:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x8F);
                        break;
                    case 7:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xE8);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x8E);
                        break;
                }

                break;
            case 0xC9:
            case 0xF2:
            case ';':
                switch (leftConnect) {
                    case 1:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xC9);
                        break;
                    case 2:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xF2);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x3B);
                        break;
                }

                break;
            case 0xC7:
            case 0xC8:
            case '\\':
                switch (leftConnect) {
                    case 1:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xC7);
                        break;
                    case 2:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xC8);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x5C);
                        break;
                }

                break;
            case '$':
            case '#':
                // This family has no class-1 variant, so class 1 falls through to 0x24 just like
                // class 0.
                switch (leftConnect) {
                    case 2:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x23);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x24);
                        break;
                }

                break;
            default:
                newChar.Value = UnsignedByte.valueOf(theChar);
                break;
        }
    }

    /**
     * Shapes theChar in context and returns replacement forms for its neighbours. newPriorChar and
     * newNextChar stay 0x20 when no neighbour form is computed. When usePriorPrior comes back
     * true, newPriorChar belongs to priorPriorChar's position, not priorChar's.
     */
    public static void CorrectSyriacCharacters(byte priorPriorChar, byte priorChar, byte theNextChar, byte theNextNextChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<UnsignedByte> newPriorChar, @ValueTypeParameter VarParameter<UnsignedByte> newNextChar, @ValueTypeParameter VarParameter<Boolean> usePriorPrior) {
        byte newChar;
        newChar = 0;

        // These defaults hold for the diacritic branch: a mark never changes its neighbours or
        // sets usePriorPrior.
        usePriorPrior.Value = false;

        newPriorChar.Value = UnsignedByte.valueOf((byte) 0x20);
        newNextChar.Value = UnsignedByte.valueOf((byte) 0x20);

        int charToUse;

        if (IsSyriacDiacritic((byte) (theChar.Value.byteValue() & 0xff))) {
            byte theByte = (byte) (theChar.Value.byteValue() & 0xff);
            // The initial 0 is discarded, because FixSyriacDiacriticalMark overwrites its output
            // first.
            VarParameter diacriticalMark = new VarParameter(UnsignedByte.valueOf(newChar));
            FixSyriacDiacriticalMark(priorChar, theByte, diacriticalMark);
            charToUse = ((UnsignedByte) diacriticalMark.Value).byteValue() & 0xff;
        } else {
            // The widening to int sign-extends codes above 0x7F. Every later use casts back to
            // byte, which restores the original code.
            int priorCharToUse = priorChar;
            // A diacritic between two letters is skipped, so the letter before it supplies the
            // prior form.
            usePriorPrior.Value = IsSyriacDiacritic(priorChar);

            if (usePriorPrior.Value) {
                priorCharToUse = priorPriorChar;
            }

            if (IsSyriacConsonant((byte) (theChar.Value.byteValue() & 0xff))) {
                VarParameter priorConsonant = new VarParameter(UnsignedByte.valueOf((byte) priorCharToUse));
                VarParameter charParam = new VarParameter(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
                VarParameter nextCharParam = new VarParameter(UnsignedByte.valueOf((byte) (theNextChar & 0xff)));
                VarParameter nextNextCharParam = new VarParameter(UnsignedByte.valueOf((byte) (theNextNextChar & 0xff)));
                VarParameter consonantMark = new VarParameter(UnsignedByte.valueOf(newChar));
                CorrectSyriacCharacters$FixConsonantMark(priorConsonant, charParam, nextCharParam, nextNextCharParam, consonantMark);
                priorCharToUse = ((UnsignedByte) priorConsonant.Value).byteValue() & 0xff;
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xff));
                theNextChar = (byte) (((UnsignedByte) nextCharParam.Value).byteValue() & 0xff);
                theNextNextChar = (byte) (((UnsignedByte) nextNextCharParam.Value).byteValue() & 0xff);
                charToUse = ((UnsignedByte) consonantMark.Value).byteValue() & 0xff;
            } else {
                charToUse = theChar.Value.byteValue() & 0xff;
            }

            // A prior character that does not connect keeps newPriorChar at 0x20. The shaped
            // charToUse decides between the connecting form and the ending form.
            if (!IsSyriacNoConnectChar((byte) priorCharToUse)) {
                if (IsSyriacConsonant((byte) charToUse)) {
                    VarParameter connectingForm = new VarParameter(UnsignedByte.valueOf((byte) (newPriorChar.Value.byteValue() & 0xff)));
                    CorrectSyriacCharacters$FixConsonantToConnectingForm((byte) priorCharToUse, connectingForm);
                    newPriorChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) connectingForm.Value).byteValue() & 0xff));
                } else {
                    VarParameter endingForm = new VarParameter(UnsignedByte.valueOf((byte) (newPriorChar.Value.byteValue() & 0xff)));
                    CorrectSyriacCharacters$FixConsonantToEndingForm((byte) priorCharToUse, endingForm);
                    newPriorChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) endingForm.Value).byteValue() & 0xff));
                }
            }

            if (IsSyriacConsonant(theNextChar)) {
                int startingForm;

                // This test sees the unshaped input character. theChar is only overwritten with
                // the shaped code at the very end.
                if (IsSyriacConsonant((byte) (theChar.Value.byteValue() & 0xff))) {
                    VarParameter rightConnect = new VarParameter(UnsignedByte.valueOf(theNextChar));
                    CorrectSyriacCharacters$FixConsonantToRightConnect(rightConnect);
                    startingForm = ((UnsignedByte) rightConnect.Value).byteValue() & 0xff;
                } else {
                    VarParameter startingFormParam = new VarParameter(UnsignedByte.valueOf(theNextChar));
                    CorrectSyriacCharacters$FixConsonantToStartingForm(startingFormParam);
                    startingForm = ((UnsignedByte) startingFormParam.Value).byteValue() & 0xff;
                }
                newNextChar.Value = UnsignedByte.valueOf((byte) startingForm);
            }
        }

        // This must come last, because the check on theChar above needs the input code rather than
        // the shaped one.
        theChar.Value = UnsignedByte.valueOf((byte) charToUse);
    }

    /**
     * Picks the consonant form from three things: whether it connects, whether the preceding
     * consonant connects, and whether a Syriac character follows. Only newChar is assigned here.
     */
    static void CorrectSyriacCharacters$FixConsonantMark(@ValueTypeParameter VarParameter<UnsignedByte> priorConsonant, @ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<UnsignedByte> theNextChar, @ValueTypeParameter VarParameter<UnsignedByte> theNextNextChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        boolean noConnect;
        boolean isLastChar;
        boolean wasNoConnect;

        noConnect = IsSyriacNoConnectChar((byte) (theChar.Value.byteValue() & 0xff));

        wasNoConnect = IsSyriacNoConnectChar((byte) (priorConsonant.Value.byteValue() & 0xff));

        // a diacritic after the consonant is skipped when deciding whether it ends the word
        if (IsSyriacDiacritic((byte) (theNextChar.Value.byteValue() & 0xff))) {
            // Only one diacritic is skipped. With two marks in a row, the second mark is the
            // character tested here.
            isLastChar = !IsSyriacCharacter((byte) (theNextNextChar.Value.byteValue() & 0xff));
        } else {
            isLastChar = !IsSyriacCharacter((byte) (theNextChar.Value.byteValue() & 0xff));
        }

        {
            byte theCharByte = (byte) (theChar.Value.byteValue() & 0xff);
            // The current newChar value is passed in as the starting output, and
            // FixSyriacConsonants' result replaces it.
            VarParameter consonants = new VarParameter(UnsignedByte.valueOf((byte) (newChar.Value.byteValue() & 0xff)));
            FixSyriacConsonants(theCharByte, noConnect, wasNoConnect, isLastChar, consonants);
            newChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) consonants.Value).byteValue() & 0xff));
        }
    }
}
