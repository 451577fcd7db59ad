package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

    /**
     * Writes the replacement for _theChar into newChar. newChar is first set to the input, so any
     * path that matches nothing leaves it unchanged.
     */
    static void FixArabicConsonants(byte _theChar, boolean isConnecting, boolean wasConnecting, boolean isLastChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        newChar.Value = UnsignedByte.valueOf((byte)_theChar);

        if (isConnecting) {
            boolean isNotConnectingStandAlone = true;
            switch((char)(UnsignedByte.valueOf((byte)_theChar).byteValue() & 0xFF)) {
                // These five bytes count as stand-alone alongside 'a'..'z', and they are also the
                // five special keys of the first mapping switch.
                case (char)0xAA: isNotConnectingStandAlone = true; break;
                case (char)0x8C: isNotConnectingStandAlone = true; break;
                case (char)0x23: isNotConnectingStandAlone = true; break;
                case (char)0xB7: isNotConnectingStandAlone = true; break;
                case (char)0xB6: isNotConnectingStandAlone = true; break;
                // signed byte range 'a'..'z'
                default: isNotConnectingStandAlone = (_theChar - 128) >= -31 && (_theChar - 128) <= -6; break;
            }

            // The byte changes only when the two flags differ. A stand-alone byte after a
            // non-connecting one takes its partner form, and the opposite case maps back; when the
            // flags agree newChar stays the input byte.
            if (isNotConnectingStandAlone != wasConnecting) {
                if (isNotConnectingStandAlone) {
                    switch((char)(0xFF & UnsignedByte.valueOf((byte)_theChar).byteValue())) {
                        case (char)0xAA: newChar.Value = UnsignedByte.valueOf((byte)0xA2); break;
                        case (char)0x8C: newChar.Value = UnsignedByte.valueOf((byte)0x81); break;
                        case (char)0x23: newChar.Value = UnsignedByte.valueOf((byte)0x7C); break;
                        case (char)0xB7: newChar.Value = UnsignedByte.valueOf((byte)0xE3); break;
                        case (char)0xB6: newChar.Value = UnsignedByte.valueOf((byte)0xEB); break;
                        // Outside the five paired bytes the shift is 32, e.g. 0x62 becomes 0x42;
                        // the other branch adds the 32 back.
                        default: newChar.Value = UnsignedByte.valueOf((byte)p001Global.__Global.chrByte((short)((_theChar & 0xFF) - 32))); break;
                    }
                }

                else {
                    // These five cases invert the five above (0xA2 back to 0xAA and so on), so the
                    // two tables must be edited together.
                    switch((char)(0xFF & UnsignedByte.valueOf((byte)_theChar).byteValue())) {
                        case (char)0xA2: newChar.Value = UnsignedByte.valueOf((byte)0xAA); break;
                        case (char)0x81: newChar.Value = UnsignedByte.valueOf((byte)0x8C); break;
                        case (char)0x7C: newChar.Value = UnsignedByte.valueOf((byte)0x23); break;
                        case (char)0xE3: newChar.Value = UnsignedByte.valueOf((byte)0xB7); break;
                        case (char)0xEB: newChar.Value = UnsignedByte.valueOf((byte)0xB6); break;
                        default: newChar.Value = UnsignedByte.valueOf((byte)p001Global.__Global.chrByte((short)((_theChar & 0xFF) + 32))); break;
                    }
                }
            }
        }
        else {
            VarParameter __dummy4 = new VarParameter<>(UnsignedByte.valueOf((byte)_theChar));
            ReduceArabicConsonant(__dummy4);
            // The tables below are keyed on the reduced byte, so the reduction must come first.
            // newChar still holds the unreduced input, and that is what remains when no case below
            // matches.
            _theChar = (byte) (((UnsignedByte)__dummy4.Value).byteValue() & 0xff);

            if (isLastChar) {
                // After a connecting character the last one keeps its reduced byte as is.
                if (wasConnecting) newChar.Value = UnsignedByte.valueOf((byte)_theChar);

                else switch((char)(0xFF & UnsignedByte.valueOf((byte)_theChar).byteValue())) {
                    case (char)0x5C: newChar.Value = UnsignedByte.valueOf((byte)0x7C); break;
                    case (char)0xA8: newChar.Value = UnsignedByte.valueOf((byte)0xE4); break;
                    // E.g. 0x62 becomes 0x42.
                    default: newChar.Value = UnsignedByte.valueOf((byte)p001Global.__Global.chrByte((short)((_theChar & 0xFF) - 0x20))); break;
                }
            }

            else if (wasConnecting)
            switch((char)(0xFF & UnsignedByte.valueOf((byte)_theChar).byteValue())) {
                case (char)0x62: newChar.Value = UnsignedByte.valueOf((byte)0xBA); return;
                case (char)0x74: newChar.Value = UnsignedByte.valueOf((byte)0xA0); return;
                case (char)0xA8: newChar.Value = UnsignedByte.valueOf((byte)0xBD); return;
                case (char)0x5C: newChar.Value = UnsignedByte.valueOf((byte)0xC7); return;
                case (char)0x67: newChar.Value = UnsignedByte.valueOf((byte)0xA9); return;
                case (char)0x6A: newChar.Value = UnsignedByte.valueOf((byte)0xC6); return;
                case (char)0x78: newChar.Value = UnsignedByte.valueOf((byte)0xC5); return;
                case (char)0x63: newChar.Value = UnsignedByte.valueOf((byte)0x8D); return;
                case (char)0x76: newChar.Value = UnsignedByte.valueOf((byte)0xC3); return;
                case (char)0x73: newChar.Value = UnsignedByte.valueOf((byte)0xA7); return;
                case (char)0x69: newChar.Value = UnsignedByte.valueOf((byte)0x94); return;
                case (char)0x66: newChar.Value = UnsignedByte.valueOf((byte)0xC4); return;
                case (char)0x75: newChar.Value = UnsignedByte.valueOf((byte)0x9F); return;
                case (char)0x6F: newChar.Value = UnsignedByte.valueOf((byte)0xBF); return;
                case (char)0x65: newChar.Value = UnsignedByte.valueOf((byte)0x8E); return;
                case (char)0x70: newChar.Value = UnsignedByte.valueOf((byte)0xB9); return;
                case (char)0x71: newChar.Value = UnsignedByte.valueOf((byte)0xCF); return;
                case (char)0x6B: newChar.Value = UnsignedByte.valueOf((byte)0xFB); return;
                case (char)0x6C: newChar.Value = UnsignedByte.valueOf((byte)0xC2); return;
                case (char)0x6D: newChar.Value = UnsignedByte.valueOf((byte)0xB5); return;
                case (char)0x6E: newChar.Value = UnsignedByte.valueOf((byte)0x96); return;
                case (char)0x68: newChar.Value = UnsignedByte.valueOf((byte)0xFA); return;
                case (char)0x79: newChar.Value = UnsignedByte.valueOf((byte)0xB4); return;
            }
            else switch((char)(UnsignedByte.valueOf((byte)_theChar).byteValue() & 0xff)) {
                case (char)0x62: newChar.Value = UnsignedByte.valueOf((byte)0xF5); return;
                case (char)0x74: newChar.Value = UnsignedByte.valueOf((byte)0xFF); return;
                case (char)0xA8: newChar.Value = UnsignedByte.valueOf((byte)0xFC); return;
                case (char)0x5C: newChar.Value = UnsignedByte.valueOf((byte)0xC8); return;
                case (char)0x67: newChar.Value = UnsignedByte.valueOf((byte)0xFD); return;
                case (char)0x6A: newChar.Value = UnsignedByte.valueOf((byte)0xEF); return;
                case (char)0x78: newChar.Value = UnsignedByte.valueOf((byte)0xFE); return;
                case (char)0x63: newChar.Value = UnsignedByte.valueOf((byte)0x82); return;
                case (char)0x76: newChar.Value = UnsignedByte.valueOf((byte)0xD7); return;
                case (char)0x73: newChar.Value = UnsignedByte.valueOf((byte)0xEA); return;
                case (char)0x69: newChar.Value = UnsignedByte.valueOf((byte)0xF6); return;
                case (char)0x66: newChar.Value = UnsignedByte.valueOf((byte)0xEC); return;
                case (char)0x75: newChar.Value = UnsignedByte.valueOf((byte)0xAC); return;
                case (char)0x6F: newChar.Value = UnsignedByte.valueOf((byte)0xAF); return;
                case (char)0x65: newChar.Value = UnsignedByte.valueOf((byte)0xAB); return;
                case (char)0x70: newChar.Value = UnsignedByte.valueOf((byte)0xB8); return;
                case (char)0x71: newChar.Value = UnsignedByte.valueOf((byte)0xCE); return;
                case (char)0x6B: newChar.Value = UnsignedByte.valueOf((byte)0xF3); return;
                case (char)0x6C: newChar.Value = UnsignedByte.valueOf((byte)0xF1); return;
                case (char)0x6D: newChar.Value = UnsignedByte.valueOf((byte)0xE5); return;
                case (char)0x6E: newChar.Value = UnsignedByte.valueOf((byte)0xF7); return;
                case (char)0x68: newChar.Value = UnsignedByte.valueOf((byte)0xEE); return;
                case (char)0x79: newChar.Value = UnsignedByte.valueOf((byte)0xE7); return;
            }
        }
    }

    /**
     * Works out the connection flags from the neighbouring bytes, then tries the lamed-aleph case
     * before the consonant mapping.
     */
    static void FixArabicConsonantMark(@ValueTypeParameter VarParameter<UnsignedByte> _thePrev, @ValueTypeParameter VarParameter<UnsignedByte> _theChar, @ValueTypeParameter VarParameter<UnsignedByte> _theNextCh, @ValueTypeParameter VarParameter<UnsignedByte> _theNextNextCh, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        // isConnecting takes IsArabicNoConnectChar's result exactly as returned.
        boolean isConnecting = IsArabicNoConnectChar((byte) (_theChar.Value.byteValue() & 0xff));
        // A previous byte of 0xD0 never counts as connecting, whatever IsArabicNoConnectChar
        // returns for it.
        boolean wasConnecting = (_thePrev.Value.byteValue() & 0xff) != 0xd0 && IsArabicNoConnectChar((byte) (_thePrev.Value.byteValue() & 0xff));
        // The character is last when the next byte is not an Arabic character. If the next byte is
        // a diacritic, the byte after it is tested instead, so only one diacritic is looked past.
        boolean isLastChar = !IsArabicDiacritic((byte) (_theNextCh.Value.byteValue() & 0xff)) ? !IsArabicCharacter((byte) (_theNextCh.Value.byteValue() & 0xff)) : !IsArabicCharacter((byte) (_theNextNextCh.Value.byteValue() & 0xff));
        byte __dummy17 = (byte) (_theChar.Value.byteValue() & 0xff);
        byte __dummy18 = (byte) (_thePrev.Value.byteValue() & 0xff);
        VarParameter __dummy19 = new VarParameter<> (UnsignedByte.valueOf((byte)(_theNextCh.Value.byteValue() & 0xff)));
        VarParameter __dummy20 = new VarParameter<>(UnsignedByte.valueOf((byte)(newChar.Value.byteValue() & 0xff)));
        // The first two arguments go in as values; only the next byte and newChar come back
        // through the copies.
        boolean lamededAleph = IsArabicLamedAleph(__dummy17, __dummy18, __dummy19, false, false, __dummy20);
        // _theNextCh takes the copy back whether or not a lamed-aleph was found.
        _theNextCh.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)__dummy19.Value).byteValue() & 0xff));newChar.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)__dummy20.Value).byteValue() & 0xff));
        // When a lamed-aleph is found, newChar keeps what IsArabicLamedAleph left in it and the
        // consonant mapping is skipped.
        if (!lamededAleph) {
            byte _theChar_byte = (byte) (_theChar.Value.byteValue() & 0xff);
            VarParameter newChar_VarParameter  = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(newChar.Value.byteValue() & 0xff)));
            FixArabicConsonants(_theChar_byte, isConnecting, wasConnecting, isLastChar, newChar_VarParameter );
            newChar.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)newChar_VarParameter .Value).byteValue() & 0xff));
        }
    }
}
