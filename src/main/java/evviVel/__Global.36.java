package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

    static void FixArabicDiacriticalMark(byte priorPriorChar, byte priorChar, byte theChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        byte testChar = 0;
        byte CharFormType = 0;

        newChar.Value = UnsignedByte.valueOf((byte) 32);

        testChar = priorChar;

        // A diacritic before this mark: look at the letter that carries it
        if (IsArabicDiacritic(priorChar)) {
            testChar = priorPriorChar;
        }

        int priorCode = priorChar & 0xff;
        // Tests priorChar itself, not testChar, so it still holds when the carrying letter was
        // taken from priorPriorChar.
        boolean hasShadda = (priorCode == 0x9e) ||
                (priorCode == 0x9c) ||
                (priorCode == 0x9d);

        // Letter group of the carrying character selects which form of the mark is used
        switch (testChar & 0xff) {
            case 'b':
            case 'B':
            case 't':
            case 'T':
            case 0xa8:
            case 0xe4:
            case 'g':
            case 'G':
            case 'j':
            case 'J':
            case 'x':
            case 'X':
            case 'c':
            case 'C':
            case 'v':
            case 'V':
            case 's':
            case 'S':
            case 0xa7:
            case 0xea:
            case 'i':
            case 'I':
            case 0x94:
            case 0xf6:
            case 'p':
            case 'P':
                CharFormType = 2;
                break;
            case 'a':
            case 'A':
            case 0xe3:
            case 'f':
            case 'F':
            case 0xc4:
            case 0xec:
            case 'u':
            case 'U':
            case 0x9f:
            case 0xac:
            case 'k':
            case 'K':
            case 0xfb:
            case 0xf3:
            case 'l':
            case 'L':
            case 0xc2:
            case 0xf1:
            case 'n':
            case 0xaa:
            case 0xa2:
                CharFormType = 3;
                break;
            default:
                CharFormType = 1;
                break;
        }

        // Every mark in a group maps to one of three codes picked by form type. For example,
        // theChar 0x86 after 'b' gives form 2 and so 133.
        switch (theChar & 0xff) {
            case 0x84:
            case 0x92:
            case 0x93:
            case 0x9b:
            case 0xe6:
                if (hasShadda) {
                    newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 230 : CharFormType == 2 ? 146 : 147));
                } else {
                    // Form types 1 and 3 share 155 here; only form 2 differs.
                    newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 2 ? 132 : 155));
                }
                return;
            case 0x85:
            case 0x86:
            case 0x9a:
                newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 154 : CharFormType == 2 ? 133 : 134));
                return;
            case 0x87:
            case 0x88:
            case 0x89:
                newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 137 : CharFormType == 2 ? 135 : 136));
                return;
            case 0x80:
            case 0x8a:
            case 0xe8:
                newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 138 : CharFormType == 2 ? 128 : 232));
                return;
            case 0x8b:
            case 0x95:
            case 0xd8:
            case 0xd9:
                if (hasShadda) {
                    newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 149 : CharFormType == 2 ? 217 : 216));
                } else {
                    // Without one of the three preceding codes the result is 139 whatever the form
                    // type.
                    newChar.Value = UnsignedByte.valueOf((byte) 139);
                }
                return;
            case 0x97:
            case 0x98:
            case 0x99:
                newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 153 : CharFormType == 2 ? 151 : 152));
                return;
            case 0x9c:
            case 0x9d:
            case 0x9e:
                newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 158 : CharFormType == 2 ? 156 : 157));
                return;
            case 0x8f:
            case 0x90:
            case 0x91:
                newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 144 : CharFormType == 2 ? 145 : 143));
                return;
            case '$':
            case 0xdd:
                // Form types 2 and 3 both give 221.
                if (CharFormType == 1) {
                    newChar.Value = UnsignedByte.valueOf((byte) 36);
                } else {
                    newChar.Value = UnsignedByte.valueOf((byte) 221);
                }
                return;
            default:
                break;
        }

        // Bytes in no group pass through unchanged.
        newChar.Value = UnsignedByte.valueOf(theChar);
    }




    /**
     * Returns true for every non-consonant; consonants are true only when listed below.
     */
    static boolean IsArabicNoConnectChar(byte theChar) {
        if (IsArabicConsonant(theChar)) {
            // The cast sign-extends bytes above 127 to chars from 0xFF80 up, so only ASCII letters
            // can match here. Higher codes are caught by the masked switches below.
            switch ((char)(theChar)) {
                case 'A':
                case 'D':
                case 'R':
                case 'W':
                case 'Z':
                case 'a':
                case 'd':
                case 'r':
                case 'w':
                case 'z':
                    return true;
                default:
                    break;
            }

            switch (theChar & 0xff) {
                case 0xb6:
                case 0xeb:
                case 0x8c:
                case 0x81:
                    return true;
                default:
                    break;
            }

            switch (theChar & 0xff) {
                case 0x23:
                case 0xb7:
                case 0xe3:
                    return true;
                default:
                    break;
            }

            switch (theChar & 0xff) {
                case 0xaa:
                case 0xa2:
                    return true;
                default:
                    break;
            }
        } else {
            //No_Connect_Char
            return true;
        }

        return false;
    }





    /**
     * Three stages, each run only while result is still false. Stage one joins an Aleph to a
     * preceding Lam, stage two joins a Lam to a following Aleph, and stage three remaps a lone
     * joined code. theNextChar may be rewritten, so callers see the change.
     */
    static boolean IsArabicLamedAleph(byte theChar, byte priorConsonant, @ValueTypeParameter VarParameter<UnsignedByte> theNextChar, boolean isNextLetter, boolean isPriorLetter, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        boolean result = false;
        boolean isConnect = false;

        // Runs only when isPriorLetter is false.
        if (!isPriorLetter) {
            switch (theChar & 0xff) {
                case 65: //Aleph
                case 97: //Aleph
                case 162:
                case 170: //Aleph
                    result = true;
                    break;
                default:
                    break;

            }
            if (result) {
                switch (priorConsonant & 0xff) {
                    case 76: //Lam
                    case 108: //Lam
                    case 163:
                    case 193:
                    case 194:
                    case 241:
                        result = true;
                        break;
                    default:
                        // Clearing result lets the later stages still try this character.
                        result = false;
                        break;
                }
            }

            if (result) {
                isConnect = false;
                // Lam codes 76, 163 and 241 give 162; 108, 193 and 194 give 170.
                switch (priorConsonant & 0xff) {
                    case 76: //Lam
                    case 163:
                    case 241:
                        isConnect = true;
                        break;
                    default:
                        break;
                }

                if (isConnect) {
                    newChar.Value = UnsignedByte.valueOf((byte) 162);
                } else {
                    newChar.Value = UnsignedByte.valueOf((byte) 170);
                }
            }
        }

        if (!result) {
            // Runs only when isNextLetter is false.
            if (!isNextLetter) {
                switch (theChar & 0xff) {
                    case 76: //Lam
                    case 108: //Lam
                    case 163:
                    case 193:
                    case 194:
                    case 241:
                        result = true;
                        break;
                    default:
                        break;
                }
                if (result) {
                    switch (theNextChar.Value.byteValue() & 0xff) {
                        case 65: //Aleph
                        case 97: //Aleph
                        case 162:
                        case 170: //Aleph
                            result = true;
                            break;
                        default:
                            result = false;
                            break;
                    }
                }
                if (result) {
                    isConnect = false;
                    // Lam codes 76, 163 and 241 give 163; the other Lam codes give 193.
                    switch (theChar & 0xff) {
                        case 76: //Lam
                        case 163:
                        case 241:
                            isConnect = true;
                            break;
                        default:
                            break;
                    }

                    if (isConnect) {
                        newChar.Value = UnsignedByte.valueOf((byte) 163);
                    } else {
                        newChar.Value = UnsignedByte.valueOf((byte) 193);
                    }
                }
            }
        }


        // Reached even when the flags blocked the earlier stages, so joined codes are always
        // remapped. Returns true for these four codes even without a pair.
        if (!result) {
            result = true;
            switch (theChar & 0xff) {

                case 170:
                    newChar.Value = UnsignedByte.valueOf((byte) 97);
                    break;

                case 162:
                    newChar.Value = UnsignedByte.valueOf((byte) 65);
                    break;

                case 193:
                    // A space (32) after 193 gives 108. 170 after it gives 163 and also turns the
                    // next char into 162. Any other next char gives 194.
                    switch (theNextChar.Value.byteValue() & 0xff) {
                        case 32:
                            newChar.Value = UnsignedByte.valueOf((byte) 108);
                            break;
                        case 170:
                            newChar.Value = UnsignedByte.valueOf((byte) 163);
                            theNextChar.Value = UnsignedByte.valueOf((byte) 162);
                            break;
                        default:
                            newChar.Value = UnsignedByte.valueOf((byte) 194);
                            break;
                    }
                    break;

                case 163:
                    // A space after 163 gives 76. 162 after it gives 193 and turns the next char
                    // into 170. Any other next char gives 241.
                    switch (theNextChar.Value.byteValue() & 0xff) {
                        case 32:
                            newChar.Value = UnsignedByte.valueOf((byte) 76);
                            break;
                        case 162:
                            newChar.Value = UnsignedByte.valueOf((byte) 193);
                            theNextChar.Value = UnsignedByte.valueOf((byte) 170);
                            break;
                        default:
                            newChar.Value = UnsignedByte.valueOf((byte) 241);
                            break;
                    }
                    break;

                default:
                    result = false;
                    break;
            }
        }

        return result;
    }




    /**
     * True when either test accepts the byte.
     */
    static boolean IsArabicCharacter(byte theChar)
    {
        return IsArabicConsonant(theChar) || IsArabicDiacritic(theChar);
    }

}
