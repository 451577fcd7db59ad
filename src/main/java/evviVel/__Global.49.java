package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import TargetTypes.TCharArray;

// Helpers that split Greek extended Unicode characters into base letters and accent overstrike sequences.
public class __Global {
    /**
     * Maps a position within a group of eight code points (0 to 7) to the overstrike byte for an
     * uppercase letter. Any other index yields 0. Every path assigns theChar, so its incoming
     * value never survives.
     */
    static void GreekExtendedUnicodeToChar$SplitUpperCaseCharacters(
            short iIndex, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        switch (iIndex) {
            case 0: theChar.Value = UnsignedByte.valueOf((byte) 198); return;
            case 1: theChar.Value = UnsignedByte.valueOf((byte) 239); return;
            case 2: theChar.Value = UnsignedByte.valueOf((byte) 220); return;
            case 3: theChar.Value = UnsignedByte.valueOf((byte) 223); return;
            case 4: theChar.Value = UnsignedByte.valueOf((byte) 218); return;
            case 5: theChar.Value = UnsignedByte.valueOf((byte) 221); return;
            case 6: theChar.Value = UnsignedByte.valueOf((byte) 219); return;
            case 7: theChar.Value = UnsignedByte.valueOf((byte) 222); return;
            default: theChar.Value = UnsignedByte.valueOf((byte) 0); return;
        }
    }

    /**
     * Same index rule as the uppercase table. The lowercase groups based at 0x65 and 0x69 use this
     * table.
     */
    static void GreekExtendedUnicodeToChar$SplitNarrowOverstrikeCharacters(
            short iIndex, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        switch (iIndex) {
            case 0: theChar.Value = UnsignedByte.valueOf((byte) 250); return;
            case 1: theChar.Value = UnsignedByte.valueOf((byte) 251); return;
            case 2: theChar.Value = UnsignedByte.valueOf((byte) 187); return;
            case 3: theChar.Value = UnsignedByte.valueOf((byte) 173); return;
            case 4: theChar.Value = UnsignedByte.valueOf((byte) 166); return;
            case 5: theChar.Value = UnsignedByte.valueOf((byte) 188); return;
            case 6: theChar.Value = UnsignedByte.valueOf((byte) 165); return;
            case 7: theChar.Value = UnsignedByte.valueOf((byte) 208); return;
            default: theChar.Value = UnsignedByte.valueOf((byte) 0); return;
        }
    }

    /**
     * Same index rule. The lowercase groups based at 0x68, 0x6F and 0x75 use this table.
     */
    static void GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters(
            short iIndex, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        switch (iIndex) {
            case 0: theChar.Value = UnsignedByte.valueOf((byte) 106); return;
            case 1: theChar.Value = UnsignedByte.valueOf((byte) 74); return;
            case 2: theChar.Value = UnsignedByte.valueOf((byte) 163); return;
            case 3: theChar.Value = UnsignedByte.valueOf((byte) 164); return;
            case 4: theChar.Value = UnsignedByte.valueOf((byte) 193); return;
            case 5: theChar.Value = UnsignedByte.valueOf((byte) 162); return;
            case 6: theChar.Value = UnsignedByte.valueOf((byte) 170); return;
            case 7: theChar.Value = UnsignedByte.valueOf((byte) 176); return;
            default: theChar.Value = UnsignedByte.valueOf((byte) 0); return;
        }
    }

    /**
     * Same index rule. The lowercase groups based at 0x61 and 0x77 use this table.
     */
    static void GreekExtendedUnicodeToChar$SplitWideOverstrikeCharacters(
            short iIndex, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        switch (iIndex) {
            case 0: theChar.Value = UnsignedByte.valueOf((byte) 238); return;
            case 1: theChar.Value = UnsignedByte.valueOf((byte) 240); return;
            case 2: theChar.Value = UnsignedByte.valueOf((byte) 225); return;
            case 3: theChar.Value = UnsignedByte.valueOf((byte) 177); return;
            case 4: theChar.Value = UnsignedByte.valueOf((byte) 224); return;
            case 5: theChar.Value = UnsignedByte.valueOf((byte) 226); return;
            case 6: theChar.Value = UnsignedByte.valueOf((byte) 161); return;
            case 7: theChar.Value = UnsignedByte.valueOf((byte) 209); return;
            default: theChar.Value = UnsignedByte.valueOf((byte) 0); return;
        }
    }

    /**
     * Covers 7936 to 8047 (0x1F00 to 0x1F6F) in blocks of eight that alternate between lowercase
     * and uppercase. One byte is written to theChars at newIndex, and the other is left in theChar
     * for the caller. newIndex always advances by exactly one.
     */
    static void GreekExtendedUnicodeToChar$SplitOverstrikeGreek(
            short unicodeVal,
            @ValueTypeParameter VarParameter<UnsignedByte> theChar,
            TCharArray theChars,
            @ValueTypeParameter VarParameter<Integer> newIndex) {
        // Example: 7937 writes 0x61 at newIndex, and theChar gets entry 1 of the wide table.
        // Values below 7936 also land here, with a negative index, so theChar becomes 0 while 0x61
        // is still written.
        if (unicodeVal <= 7943) {
            SetCharAddPlain(theChars, (byte) 0x61, newIndex.Value);
            // The table routines write through a VarParameter. theChar is boxed, passed in, and
            // the result is copied back into theChar.
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitWideOverstrikeCharacters((short) (short) (unicodeVal - 7936), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 7951) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            // Example: 7945 gives index 1. Entry 1 of the uppercase table is written to theChars,
            // and theChar becomes 0x41 afterwards.
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (short) (unicodeVal - 7944), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            // Uppercase blocks reverse the lowercase order: the overstrike byte is written first
            // and the base letter is handed back in theChar. This assignment must follow the table
            // lookup, because theChar holds the looked-up byte until the next line overwrites it.
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x41);
        }
        else if (unicodeVal <= 7959) {
            // Lowercase blocks write the ASCII base letter first, then leave the overstrike byte
            // in theChar.
            SetCharAddPlain(theChars, (byte) 0x65, newIndex.Value);
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitNarrowOverstrikeCharacters((short) (short) (unicodeVal - 7952), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 7967) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (short) (unicodeVal - 7960), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x45);
        }
        else if (unicodeVal <= 7975) {
            SetCharAddPlain(theChars, (byte) 0x68, newIndex.Value);
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters((short) (short) (unicodeVal - 7968), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 7983) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (short) (unicodeVal - 7976), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x48);
        }
        else if (unicodeVal <= 7991) {
            SetCharAddPlain(theChars, (byte) 0x69, newIndex.Value);
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitNarrowOverstrikeCharacters((short) (short) (unicodeVal - 7984), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 7999) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (short) (unicodeVal - 7992), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x49);
        }
        else if (unicodeVal <= 8007) {
            SetCharAddPlain(theChars, (byte) 0x6F, newIndex.Value);
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters((short) (short) (unicodeVal - 8000), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 8015) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (short) (unicodeVal - 8008), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x4F);
        }
        else if (unicodeVal <= 8023) {
            SetCharAddPlain(theChars, (byte) 0x75, newIndex.Value);
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters((short) (short) (unicodeVal - 8016), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 8031) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (short) (unicodeVal - 8024), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x55);
        }
        else if (unicodeVal <= 8039) {
            SetCharAddPlain(theChars, (byte) 0x77, newIndex.Value);
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitWideOverstrikeCharacters((short) (short) (unicodeVal - 8032), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 8047) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (short) (unicodeVal - 8040), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x57);
        }
        // This also runs when unicodeVal is above 8047. In that case no branch matched, nothing
        // was written and theChar is unchanged, yet the index still moves on.
        newIndex.Value = (int) (newIndex.Value + 1);
    }

    /**
     * Covers 8048 to 8061 (0x1F70 to 0x1F7D), which come in pairs. Each pair shares one lowercase
     * base letter, which is written at newIndex, while theChar receives one of two accent bytes.
     * newIndex advances by one in every case.
     */
    static void GreekExtendedUnicodeToChar$SplitSimpleAccent(
            short unicodeVal,
            @ValueTypeParameter VarParameter<UnsignedByte> theChar,
            TCharArray theChars,
            @ValueTypeParameter VarParameter<Integer> newIndex) {
        switch (unicodeVal) {
            // In each pair, the even code point takes the first byte and the odd one takes the
            // second.
            case 8048: case 8049:
                SetCharAddPlain(theChars, (byte) 0x61, newIndex.Value);
                if (unicodeVal == 8048) theChar.Value = UnsignedByte.valueOf((byte) 200);
                else theChar.Value = UnsignedByte.valueOf((byte) 192);
                break;
            case 8050: case 8051:
                SetCharAddPlain(theChars, (byte) 0x65, newIndex.Value);
                if (unicodeVal == 8050) theChar.Value = UnsignedByte.valueOf((byte) 199);
                else theChar.Value = UnsignedByte.valueOf((byte) 214);
                break;
            case 8052: case 8053:
                SetCharAddPlain(theChars, (byte) 0x68, newIndex.Value);
                // Accent byte pairs are shared by base letter. 0x61 and 0x77 use 200/192, 0x65 and
                // 0x69 use 199/214, and 0x68, 0x6F and 0x75 use 92/47. This follows the same
                // grouping as the wide, narrow and medium tables.
                if (unicodeVal == 8052) theChar.Value = UnsignedByte.valueOf((byte) 92);
                else theChar.Value = UnsignedByte.valueOf((byte) 47);
                break;
            case 8054: case 8055:
                SetCharAddPlain(theChars, (byte) 0x69, newIndex.Value);
                if (unicodeVal == 8054) theChar.Value = UnsignedByte.valueOf((byte) 199);
                else theChar.Value = UnsignedByte.valueOf((byte) 214);
                break;
            case 8056: case 8057:
                SetCharAddPlain(theChars, (byte) 0x6F, newIndex.Value);
                if (unicodeVal == 8056) theChar.Value = UnsignedByte.valueOf((byte) 92);
                else theChar.Value = UnsignedByte.valueOf((byte) 47);
                break;
            case 8058: case 8059:
                SetCharAddPlain(theChars, (byte) 0x75, newIndex.Value);
                if (unicodeVal == 8058) theChar.Value = UnsignedByte.valueOf((byte) 92);
                else theChar.Value = UnsignedByte.valueOf((byte) 47);
                break;
            case 8060: case 8061:
                SetCharAddPlain(theChars, (byte) 0x77, newIndex.Value);
                if (unicodeVal == 8060) theChar.Value = UnsignedByte.valueOf((byte) 200);
                else theChar.Value = UnsignedByte.valueOf((byte) 192);
                break;
            // Nothing is written to theChars here, but theChar is cleared to 0, unlike the
            // fall-through in the overstrike routine.
            default:
                theChar.Value = UnsignedByte.valueOf((byte) 0);
                break;
        }
        // This also advances after the default case, even though theChars received no byte at
        // newIndex.
        newIndex.Value = (int) (newIndex.Value + 1);
    }
}
