package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

    // Picks the combined accent for a short vowel; the four codes are handed to the combining lookup.
    static void FindCorrectShortAccent(byte thePrevChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar,
            @ValueTypeParameter VarParameter<Boolean> isCombinedAccent)
    {
        // Masking to 0..255 is what lets the labels above 0x7F match; a raw signed byte such as
        // 0xC6 would read as -58 and fall to the default.
        int current = theChar.Value.byteValue() & 0xff;
        boolean roughSmooth;
        byte first;
        byte second;
        byte third;
        byte fourth;
        switch (current)
        {
            case 0xC6:
                roughSmooth = false;
                // The casts wrap values above 127, so 218 reaches the lookup as -38.
                first = (byte) 218;
                second = (byte) 220;
                third = (byte) 219;
                fourth = (byte) 198;
                break;

            case 0xC7:
            case 0xC8:
            // Character labels compare by code point, so this label is 92, and 'j', 'J', '/' and
            // 'v' below are 106, 74, 47 and 118.
            case '\\':
                roughSmooth = true;
                first = (byte) 187;
                second = (byte) 173;
                third = (byte) 183;
                // In this method the fourth code is always one of its own group's case values,
                // here 0xC7.
                fourth = (byte) 199;
                break;

            case 0xEE:
            case 0xFA:
            case 'j':
                roughSmooth = false;
                first = (byte) 166;
                second = (byte) 187;
                third = (byte) 165;
                fourth = (byte) 250;
                break;

            case 0xEF:
                roughSmooth = false;
                first = (byte) 221;
                second = (byte) 223;
                third = (byte) 222;
                fourth = (byte) 239;
                break;

            case 0xF0:
            case 0xFB:
            case 'J':
                roughSmooth = false;
                first = (byte) 188;
                second = (byte) 173;
                third = (byte) 208;
                fourth = (byte) 251;
                break;

            case 0xD6:
            case '/':
            case 0xC0:
                roughSmooth = true;
                first = (byte) 166;
                second = (byte) 188;
                third = (byte) 206;
                fourth = (byte) 214;
                break;

            case 0xC3:
            case 'v':
            case 0xD7:
                roughSmooth = true;
                first = (byte) 165;
                second = (byte) 208;
                third = (byte) 227;
                fourth = (byte) 195;
                break;

            case 0xCF:
            case 0xAC:
                roughSmooth = false;
                first = (byte) 206;
                second = (byte) 183;
                third = (byte) 227;
                fourth = (byte) 207;
                break;

            // Any other code leaves theChar unchanged, clears the flag, and calls no lookup.
            default:
                isCombinedAccent.Value = false;
                return;
        }
        // The lookup writes into these fresh holders, and the caller's parameters change only
        // after it returns.
        VarParameter<UnsignedByte> charParam = new VarParameter<>(UnsignedByte.valueOf((byte) current));
        // The lookup starts from the caller's current flag, not from false.
        VarParameter<Boolean> combinedParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
        // The groups marked true go to the rough/smooth/diaeresis lookup, and all others go to the
        // acute/grave/circumflex lookup.
        if (roughSmooth)
        {
            FindRoughSmoothDiarComb(thePrevChar, first, second, third, fourth, charParam, combinedParam);
        }
        else
        {
            FindAcuteGravCircComb(thePrevChar, first, second, third, fourth, charParam, combinedParam);
        }
        theChar.Value = UnsignedByte.valueOf((byte) (charParam.Value.byteValue() & 0xff));
        isCombinedAccent.Value = combinedParam.Value.booleanValue();
    }

    // Picks the combined accent for a medium vowel; the four codes are handed to the combining lookup.
    static void FindCorrectMediumAccent(byte thePrevChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar,
            @ValueTypeParameter VarParameter<Boolean> isCombinedAccent)
    {
        int current = theChar.Value.byteValue() & 0xff;
        boolean roughSmooth;
        byte first;
        byte second;
        byte third;
        byte fourth;
        switch (current)
        {
            // The 0xC6 and 0xEF groups pass the same four codes as in FindCorrectShortAccent.
            case 0xC6:
                roughSmooth = false;
                first = (byte) 218;
                second = (byte) 220;
                third = (byte) 219;
                fourth = (byte) 198;
                break;

            case 0xC7:
            case 0xC8:
            case '\\':
                roughSmooth = true;
                first = (byte) 163;
                second = (byte) 164;
                third = (byte) 183;
                // Here the fourth code is the group's own character label, for example 92 for '\\'
                // and 106 for 'j' below.
                fourth = (byte) 92;
                break;

            case 0xEE:
            case 0xFA:
            case 'j':
                roughSmooth = false;
                first = (byte) 193;
                second = (byte) 163;
                third = (byte) 170;
                fourth = (byte) 106;
                break;

            case 0xEF:
                roughSmooth = false;
                first = (byte) 221;
                second = (byte) 223;
                third = (byte) 222;
                fourth = (byte) 239;
                break;

            case 0xF0:
            case 0xFB:
            case 'J':
                roughSmooth = false;
                first = (byte) 162;
                second = (byte) 164;
                third = (byte) 176;
                fourth = (byte) 74;
                break;

            case 0xD6:
            case '/':
            case 0xC0:
                roughSmooth = true;
                first = (byte) 193;
                second = (byte) 162;
                third = (byte) 206;
                fourth = (byte) 47;
                break;

            case 0xC3:
            case 'v':
            case 0xD7:
                roughSmooth = true;
                first = (byte) 170;
                second = (byte) 176;
                third = (byte) 227;
                fourth = (byte) 118;
                break;

            case 0xCF:
            case 0xAC:
                roughSmooth = false;
                first = (byte) 206;
                second = (byte) 183;
                third = (byte) 227;
                fourth = (byte) 172;
                break;

            default:
                isCombinedAccent.Value = false;
                return;
        }
        VarParameter<UnsignedByte> charParam = new VarParameter<>(UnsignedByte.valueOf((byte) current));
        VarParameter<Boolean> combinedParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
        if (roughSmooth)
        {
            FindRoughSmoothDiarComb(thePrevChar, first, second, third, fourth, charParam, combinedParam);
        }
        else
        {
            FindAcuteGravCircComb(thePrevChar, first, second, third, fourth, charParam, combinedParam);
        }
        theChar.Value = UnsignedByte.valueOf((byte) (charParam.Value.byteValue() & 0xff));
        isCombinedAccent.Value = combinedParam.Value.booleanValue();
    }
}
