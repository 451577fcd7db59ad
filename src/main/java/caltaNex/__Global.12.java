package caltaNex;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

public class __Global {

    public static int GetDataTypeNumBytes(int dataType) {
        int Result;
        switch (dataType) {
            case 1:
                Result = 2;
                break;
            case 2:
            case 3:
                Result = 4;
                break;
            case 4:
                Result = 8;
                break;
            // Any unrecognised type reports 0 bytes.
            default:
                Result = 0;
        }
        return Result;
    }

    public static void FixOldFileType(@ValueTypeParameter VarParameter<Integer> fdType) {
        // Maps 18018..18024 down by 9 to 18009..18015 and leaves every other value unchanged. This
        // must stay the exact inverse of NewFileTypeToOldFileType.
        if (fdType.Value.intValue() == 18018) {
            fdType.Value = 18009;
        } else if (fdType.Value.intValue() == 18019) {
            fdType.Value = 18010;
        } else if (fdType.Value.intValue() == 18020) {
            fdType.Value = 18011;
        } else if (fdType.Value.intValue() == 18021) {
            fdType.Value = 18012;
        } else if (fdType.Value.intValue() == 18022) {
            fdType.Value = 18013;
        } else if (fdType.Value.intValue() == 18023) {
            fdType.Value = 18014;
        } else if (fdType.Value.intValue() == 18024) {
            fdType.Value = 18015;
        }
    }

    public static void NewFileTypeToOldFileType(int fileType, @ValueTypeParameter VarParameter<Integer> oldFileType) {
        // Maps 18009..18015 up by 9 to 18018..18024 and passes any other type through, so a round
        // trip through FixOldFileType returns the starting value.
        if (fileType == 18009) {
            oldFileType.Value = 18018;
        } else if (fileType == 18010) {
            oldFileType.Value = 18019;
        } else if (fileType == 18011) {
            oldFileType.Value = 18020;
        } else if (fileType == 18012) {
            oldFileType.Value = 18021;
        } else if (fileType == 18013) {
            oldFileType.Value = 18022;
        } else if (fileType == 18014) {
            oldFileType.Value = 18023;
        } else if (fileType == 18015) {
            oldFileType.Value = 18024;
        } else {
            oldFileType.Value = fileType;
        }
    }

    public static String FixNonPOSIXFilename(String inName) {
        String Result;
        short forwardSlashPos;
        forwardSlashPos = (short) zenroVio.__Global.POS(zenroVio.__Global.kPathSeparator, inName);
        // Only the first separator is replaced with ':'; any later ones are kept. A position of 0
        // or less returns the name unchanged.
        if (forwardSlashPos > 0) {
            Result = zenroVio.__Global.CONCAT(new String[]{
                    zenroVio.__Global.COPY(inName, 1, forwardSlashPos - 1), ":",
                    zenroVio.__Global.COPY(inName, forwardSlashPos + 1, inName.length())});
        } else {
            Result = inName;
        }
        return Result;
    }

    public static short LongIntToInt(int inNum) {
        short Result;
        // Out-of-range input is clamped one step inside the short limits: 40000 gives 32766 and
        // -40000 gives -32767.
        if (inNum > Short.MAX_VALUE) {
            Result = Short.MAX_VALUE - 1;
        } else if (inNum < Short.MIN_VALUE) {
            Result = Short.MIN_VALUE + 1;
        } else {
            Result = (short) inNum;
        }
        return Result;
    }

    public static int RoundToL(int val) {
        // Lets integer arguments use the same call as real ones without any rounding.
        return val;
    }

    public static int RoundToL(double aReal) {
        int Result;
        // 0x0.8p0 is 0.5, added or subtracted before truncation. 2.5 becomes TRUNC(3.0), -2.5
        // becomes TRUNC(-3.0), and 0 takes this branch as TRUNC(-0.5).
        if (aReal <= 0) {
            Result = (int) zenroVio.__Global.TRUNC(aReal - 0x0.8p0);
        } else {
            Result = (int) zenroVio.__Global.TRUNC(aReal + 0x0.8p0);
        }
        return Result;
    }

    public static int RoundToL(float aReal) {
        return RoundToL((double) aReal);
    }

    public static short GetMin(int numA, int numB) {
        short Result;
        // The comparison is done on the full ints and only the chosen value is cast, so an
        // argument outside the short range wraps. GetMin(40000, 50000) gives (short) 40000 =
        // -25536.
        if (numA < numB) {
            Result = (short) numA;
        } else {
            Result = (short) numB;
        }
        return Result;
    }

    public static short GetMax(int numA, int numB) {
        short Result;
        if (numA > numB) {
            Result = (short) numA;
        } else {
            Result = (short) numB;
        }
        return Result;
    }

    public static void InsertionSortIntArray(int nInt, AcArrayList<Integer> aIntHandle) {
        short aValue;
        int i;
        int j;
        boolean done;
        Integer current;
        Integer previous;
        short count = (short) nInt;
        // Positions are 1-based: entry k lives at index k - 1; null entries read as 0
        for (i = 2; i <= count; i++) {
            current = aIntHandle.get(i - 1);
            aValue = (short) (current != null ? current.intValue() : 0);
            j = i;
            done = false;
            while (!done) {
                if (j <= 1) {
                    done = true;
                } else {
                    previous = aIntHandle.get(j - 1 - 1);
                    // A null earlier entry never stops the scan, so the current value is moved in
                    // front of it and the null is shifted one place right.
                    if (previous != null && aValue >= previous.intValue()) {
                        done = true;
                    } else {
                        aIntHandle.set(j - 1, aIntHandle.get(j - 1 - 1));
                        j--;
                    }
                }
            }
            // A null current entry is written back as 0, so no null stays at the position it was
            // read from.
            aIntHandle.set(j - 1, (int) aValue);
        }
    }

    public static void FontRefToFontSize(short fontRef, @ValueTypeParameter VarParameter<Short> fontSize) {
        switch (fontRef) {
            case 1:
                fontSize.Value = 7;
                break;
            case 2:
                fontSize.Value = 8;
                break;
            case 3:
                fontSize.Value = 9;
                break;
            case 4:
                fontSize.Value = 10;
                break;
            case 5:
                fontSize.Value = 11;
                break;
            case 6:
                fontSize.Value = 12;
                break;
            case 7:
                fontSize.Value = 14;
                break;
            case 8:
                fontSize.Value = 16;
                break;
            case 9:
                fontSize.Value = 19;
                break;
            case 10:
                fontSize.Value = 22;
                break;
            case 11:
                fontSize.Value = 25;
                break;
            case 12:
                fontSize.Value = 28;
                break;
            case 13:
                fontSize.Value = 34;
                break;
            case 14:
                fontSize.Value = 40;
                break;
            case 15:
                fontSize.Value = 46;
                break;
            case 16:
                fontSize.Value = 58;
                break;
            case 17:
                fontSize.Value = 70;
                break;
            case 18:
                fontSize.Value = 82;
                break;
            case 19:
                fontSize.Value = 94;
                break;
            default:
                // An unknown ref falls back to size 10, the size of ref 4.
                fontSize.Value = 10;
                break;
        }
    }

    public static void FontSizeToFontRef(short fontSize, @ValueTypeParameter VarParameter<Short> fontRef) {
        // The thresholds match the sizes in FontRefToFontSize, so ref to size to ref returns the
        // same ref for 1..19. A size between two steps rounds up: 13 gives ref 7 (14), and
        // anything above 82 gives ref 19 (94).
        if (fontSize <= 7) {
            fontRef.Value = 1;
        } else if (fontSize <= 8) {
            fontRef.Value = 2;
        } else if (fontSize <= 9) {
            fontRef.Value = 3;
        } else if (fontSize <= 10) {
            fontRef.Value = 4;
        } else if (fontSize <= 11) {
            fontRef.Value = 5;
        } else if (fontSize <= 12) {
            fontRef.Value = 6;
        } else if (fontSize <= 14) {
            fontRef.Value = 7;
        } else if (fontSize <= 16) {
            fontRef.Value = 8;
        } else if (fontSize <= 19) {
            fontRef.Value = 9;
        } else if (fontSize <= 22) {
            fontRef.Value = 10;
        } else if (fontSize <= 25) {
            fontRef.Value = 11;
        } else if (fontSize <= 28) {
            fontRef.Value = 12;
        } else if (fontSize <= 34) {
            fontRef.Value = 13;
        } else if (fontSize <= 40) {
            fontRef.Value = 14;
        } else if (fontSize <= 46) {
            fontRef.Value = 15;
        } else if (fontSize <= 58) {
            fontRef.Value = 16;
        } else if (fontSize <= 70) {
            fontRef.Value = 17;
        } else if (fontSize <= 82) {
            fontRef.Value = 18;
        } else {
            fontRef.Value = 19;
        }
    }

    public static void SnapFontSize(@ValueTypeParameter VarParameter<Short> theFontSize) {
        // Sizes that are not listed are left unchanged. 17 and 13 snap down, 6 and 21 snap up, and
        // both 18 and 20 become 19.
        switch (theFontSize.Value) {
            case 17:
                theFontSize.Value = 16;
                break;
            case 18:
            case 20:
                theFontSize.Value = 19;
                break;
            case 21:
                theFontSize.Value = 22;
                break;
            case 6:
                theFontSize.Value = 7;
                break;
            case 11:
                theFontSize.Value = 10;
                break;
            case 13:
                theFontSize.Value = 12;
                break;
            case 15:
                theFontSize.Value = 14;
                break;
        }
    }

    public static void SnapSmallCapsFontSize(@ValueTypeParameter VarParameter<Short> theFontSize) {
        // Small caps snap to a different set (12, 14, 18, 21, 24) than SnapFontSize, so the two
        // must not be swapped.
        switch (theFontSize.Value) {
            case 17:
            case 19:
                theFontSize.Value = 18;
                break;
            case 20:
            case 22:
                theFontSize.Value = 21;
                break;
            case 23:
                theFontSize.Value = 24;
                break;
            case 13:
                theFontSize.Value = 12;
                break;
            case 15:
                theFontSize.Value = 14;
                break;
        }
    }

    public static void GetRelativeFontSize(short theSize, @ValueTypeParameter VarParameter<Double> relativeSize) {
        short i;
        switch (theSize) {
            case 1:
                relativeSize.Value = 2.0;
                break;
            case 2:
                relativeSize.Value = 1.7;
                break;
            case 3:
                relativeSize.Value = 1.4;
                break;
            case 4:
                relativeSize.Value = 1.2;
                break;
            case 5:
                relativeSize.Value = 1.0;
                break;
            case 6:
                relativeSize.Value = 0.9;
                break;
            case 7:
                relativeSize.Value = 0.8;
                break;
            case 8:
                relativeSize.Value = 0.6;
                break;
            case 9:
                relativeSize.Value = 0.5;
                break;
            default:
                if (theSize < 1) {
                    relativeSize.Value = 2.0;
                    // Below 1 the loop runs -theSize times, so 0 gives 2.0 (the same as size 1)
                    // and -2 gives 2.0 * 1.2 * 1.2 = 2.88.
                    for (i = 1; i < 1 - theSize; i++) {
                        relativeSize.Value = relativeSize.Value * 1.2;
                    }
                } else {
                    relativeSize.Value = 0.500;
                    // Above 9 the loop runs theSize - 10 times, so 10 gives 0.5 (the same as size
                    // 9) and 12 gives 0.5 * 0.83 * 0.83, about 0.345.
                    for (i = 1; i < theSize - 9; i++) {
                        relativeSize.Value = relativeSize.Value * 0.83;
                    }
                }
        }
    }

    public static void GetRoutePenSize(short lineSize, @ValueTypeParameter VarParameter<Short> thePenSize) {
        // Only line sizes 5 and 6 are widened, to 6 and 8. Every other size is used as its own pen
        // size.
        switch (lineSize) {
            case 5:
                thePenSize.Value = (short) 6;
                break;
            case 6:
                thePenSize.Value = (short) 8;
                break;
            default:
                thePenSize.Value = (short) lineSize;
        }
    }

    public static void CheckCharIsSmall(@ValueTypeParameter VarParameter<UnsignedByte> theChar,
            @ValueTypeParameter VarParameter<Boolean> isSmall) {
        // Every code listed below is replaced and reported as small. Only the default branch can
        // clear the flag.
        isSmall.Value = true;
        // Masking with 0xff reads the byte as unsigned, so a stored byte of -121 is matched as
        // 135.
        int charCode = theChar.Value.byteValue() & 0xff;
        switch (charCode) {
            case 135:
                theChar.Value = UnsignedByte.valueOf((byte) 231);
                break;
            case 136:
                theChar.Value = UnsignedByte.valueOf((byte) 203);
                break;
            case 137:
                theChar.Value = UnsignedByte.valueOf((byte) 229);
                break;
            case 138:
                theChar.Value = UnsignedByte.valueOf((byte) 128);
                break;
            case 139:
                theChar.Value = UnsignedByte.valueOf((byte) 204);
                break;
            case 140:
                theChar.Value = UnsignedByte.valueOf((byte) 129);
                break;
            case 141:
                theChar.Value = UnsignedByte.valueOf((byte) 130);
                break;
            case 142:
                theChar.Value = UnsignedByte.valueOf((byte) 131);
                break;
            case 143:
                theChar.Value = UnsignedByte.valueOf((byte) 233);
                break;
            case 144:
                theChar.Value = UnsignedByte.valueOf((byte) 230);
                break;
            case 145:
                theChar.Value = UnsignedByte.valueOf((byte) 232);
                break;
            case 146:
                theChar.Value = UnsignedByte.valueOf((byte) 234);
                break;
            case 147:
                theChar.Value = UnsignedByte.valueOf((byte) 237);
                break;
            case 148:
                theChar.Value = UnsignedByte.valueOf((byte) 235);
                break;
            case 149:
                theChar.Value = UnsignedByte.valueOf((byte) 236);
                break;
            case 150:
                theChar.Value = UnsignedByte.valueOf((byte) 132);
                break;
            case 151:
                theChar.Value = UnsignedByte.valueOf((byte) 238);
                break;
            case 152:
                theChar.Value = UnsignedByte.valueOf((byte) 241);
                break;
            case 153:
                theChar.Value = UnsignedByte.valueOf((byte) 239);
                break;
            case 154:
                theChar.Value = UnsignedByte.valueOf((byte) 133);
                break;
            case 155:
                theChar.Value = UnsignedByte.valueOf((byte) 205);
                break;
            case 156:
                theChar.Value = UnsignedByte.valueOf((byte) 242);
                break;
            case 157:
                theChar.Value = UnsignedByte.valueOf((byte) 244);
                break;
            case 158:
                theChar.Value = UnsignedByte.valueOf((byte) 243);
                break;
            case 159:
                theChar.Value = UnsignedByte.valueOf((byte) 134);
                break;
            case 190:
                theChar.Value = UnsignedByte.valueOf((byte) 174);
                break;
            case 191:
                theChar.Value = UnsignedByte.valueOf((byte) 175);
                break;
            case 207:
                theChar.Value = UnsignedByte.valueOf((byte) 206);
                break;
            case 216:
                theChar.Value = UnsignedByte.valueOf((byte) 217);
                break;
            default:
                // Lower-case ASCII letters 'a'..'z' are shifted to upper case
                isSmall.Value = (charCode >= 97) && (charCode <= 122);
                if (isSmall.Value) {
                    // Subtracting 32 moves 'a' (97) to 'A' (65). Codes outside the table and
                    // outside 97..122 are left as they are and reported as not small.
                    theChar.Value = UnsignedByte.valueOf((byte) ((charCode - 32) & 0xff));
                }
                break;
        }
    }
}
