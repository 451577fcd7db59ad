package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

    /**
     * Maps a Unicode code point to its byte in the manuscript font through theChar, which is
     * always assigned. Any code point not listed, such as small delta 948, gives 0.
     */
    static void UnicodeToManuscriptChar(int UnicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        switch (UnicodeVal) {
            case 945:   // Alpha
                // Casting values above 127 to byte keeps the same 8-bit pattern, so 135 is stored
                // as bit pattern 0x87.
                theChar.Value = UnsignedByte.valueOf((byte) 135);
                break;

            case 946:   // Beta
                theChar.Value = UnsignedByte.valueOf((byte) 138);
                break;

            case 947:   // Gamma
                theChar.Value = UnsignedByte.valueOf((byte) 145);
                break;

            case 949:   // Epsilon
                theChar.Value = UnsignedByte.valueOf((byte) 142);
                break;

            case 952:   // Theta
                theChar.Value = UnsignedByte.valueOf((byte) 149);
                break;

            case 953:   // Iota
                theChar.Value = UnsignedByte.valueOf((byte) 146);
                break;

            case 955:   // Lambda
                theChar.Value = UnsignedByte.valueOf((byte) 154);
                break;

            case 956:   // Mu
                theChar.Value = UnsignedByte.valueOf((byte) 158);
                break;

            case 959:   // Omicron
                theChar.Value = UnsignedByte.valueOf((byte) 151);
                break;

            case 960:   // Pi
                theChar.Value = UnsignedByte.valueOf((byte) 137);
                break;

            case 961:   // Rho
                theChar.Value = UnsignedByte.valueOf((byte) 144);
                break;

            case 962:   // Final Sigma
                theChar.Value = UnsignedByte.valueOf((byte) 148);
                break;

            case 964:   // Tau
                theChar.Value = UnsignedByte.valueOf((byte) 153);
                break;

            case 965:   // Upsilon
                theChar.Value = UnsignedByte.valueOf((byte) 156);
                break;

            case 11779:
                theChar.Value = UnsignedByte.valueOf((byte) 218);
                break;

            case 11786:
                theChar.Value = UnsignedByte.valueOf((byte) 221);
                break;

            case 11787:
                theChar.Value = UnsignedByte.valueOf((byte) 220);
                break;

            case 11788:
                theChar.Value = UnsignedByte.valueOf((byte) 199);
                break;

            case 10033:
                theChar.Value = UnsignedByte.valueOf((byte) 161);
                break;

            case 8224:
                theChar.Value = UnsignedByte.valueOf((byte)160);
                break;

            // From here the Greek cases are capital letters (915 is capital Gamma), so they map to
            // different bytes than the small letters above.
            case 915:   // Gamma
                theChar.Value = UnsignedByte.valueOf((byte) 169);
                break;

            case 916:   // Delta
                theChar.Value = UnsignedByte.valueOf((byte) 182);
                break;

            case 920:   // Theta
                theChar.Value = UnsignedByte.valueOf((byte) 207);
                break;

            case 923:   // Lamda
                theChar.Value = UnsignedByte.valueOf((byte) 194);
                break;

            case 926:   // [Xi]
                theChar.Value = UnsignedByte.valueOf((byte) 197);
                break;

            case 928:   // Pi
                theChar.Value = UnsignedByte.valueOf((byte) 185);
                break;

            case 931:   // Sigma
                theChar.Value = UnsignedByte.valueOf((byte) 167);
                break;

            case 934:   // Phi
                theChar.Value = UnsignedByte.valueOf((byte) 196);
                break;

            case 936:   // Psi
                theChar.Value = UnsignedByte.valueOf((byte) 180);
                break;

            case 937:   // Omega
                theChar.Value = UnsignedByte.valueOf((byte) 183);
                break;

            case 10013: // Latin cross
                theChar.Value = UnsignedByte.valueOf((byte) 224);
                break;

            case 402:   // latin small f with hook - function
                theChar.Value = UnsignedByte.valueOf((byte) 236);
                break;

            case 252:   // Latin small letter u with diaeresis
                theChar.Value = UnsignedByte.valueOf((byte) 159);
                break;

            case 773:   // OverBar Combining
                theChar.Value = UnsignedByte.valueOf((byte) 173);
                break;

            case 10214:
                theChar.Value = UnsignedByte.valueOf((byte) 178);
                break;

            case 10215:
                theChar.Value = UnsignedByte.valueOf((byte) 179);
                break;

            case 8467:
                theChar.Value = UnsignedByte.valueOf((byte) 242);
                break;

            case 8501:
                theChar.Value = UnsignedByte.valueOf((byte) 140);
                break;

            default:
                theChar.Value = UnsignedByte.valueOf((byte) 0);
                break;
        }
    }

    /**
     * Tells whether a byte may stay in the Unicode font rather than being converted.
     */
    public static boolean CanKeepCharInUnicodeFont(byte theChar) {
        // Starts as true, so CR, tab, space, period, comma, colon, apostrophe, double quote and
        // 202 are kept.
        boolean canKeep = true;
        char char1;

        // Masking gives 0..255, so 202 compares as unsigned. The digit test uses the signed
        // theChar instead: '0' (48) gives 48 - 128 = -80 and '9' (57) gives -71. A byte of 128 or
        // more is negative there and always fails.
        char1 = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 0xFF);

        // Digits '0'..'9' are also kept
        if (char1 != 13 && char1 != 9 && char1 != 32 && char1 != 46 && char1 != 44 && char1 != 58 && char1 != 39 && char1 != 34 && char1 != 202)
            canKeep = (theChar - 128 >= -80 && theChar - 128 <= -71);

        return canKeep;
    }
}
