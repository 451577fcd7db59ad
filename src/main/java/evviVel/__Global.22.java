package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

public class __Global {

    /**
     * Maps the byte at iChar in theChars to Unicode values. A result of 0 in theUnicodeVal means
     * nothing is emitted for this byte. theUnicodeVal2 is written only by the cases that emit two
     * values; otherwise it keeps whatever the caller put there.
     */
    public static void HebrewCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> iChar, TCharArray theChars, int lastChar, @ValueTypeParameter VarParameter<Integer> theUnicodeVal, @ValueTypeParameter VarParameter<Integer> theUnicodeVal2) {
        theUnicodeVal.Value = 0;
        // The cast keeps only the low 8 bits, so each position is treated as a single byte code.
        byte theChar = (byte) theChars.CharAtIndex((int) iChar.Value);
        char c = (char) (UnsignedByte.valueOf(theChar).byteValue() & 0xff);
        switch (c) {
            // Several byte codes share one output value, so each group of labels falls through to
            // a single assignment.
            case '#':
            case 'B':
            case 'G':
            case '\u00f5': theUnicodeVal.Value = 1431; break;
            case '$':
            case 'Y': theUnicodeVal.Value = 1428; break;
            case '%':
            case '\u00fd': theUnicodeVal.Value = 1436; break;
            case '&':
            case '\u00ee': theUnicodeVal.Value = 1441; break;
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                // iChar is passed by value here, so the digit helper cannot move the scan
                // position; the default branch passes iChar itself.
                HebrewCharToUnicodeValue$FixNumberOrder(iChar.Value, lastChar, theChars, theUnicodeVal); break;
            case ':': theUnicodeVal.Value = 1475; break;
            case ';':
            case '\u00ae':
            case '\u00b4':
            case '\u00bd':
            case '\u00c9':
            case '\u00f2': theUnicodeVal.Value = 1468; break;
            case 'A':
            case '\u0081':
            case '\u008c':
            case '\u00c6': theUnicodeVal.Value = 1463; break;
            case 'D':
            case '\u00b6':
            case '\u00eb':
            case '\u00ef': theUnicodeVal.Value = 1464; break;
            case 'E':
            case '\u008e':
            case '\u00ab':
            case '\u00fb': theUnicodeVal.Value = 1461; break;
            case 'F':
            case '\u008d':
            case '\u00c4':
            case '\u00ec': theUnicodeVal.Value = 1459; break;
            case 'H':
            case '\u00de': theUnicodeVal.Value = 1438; break;
            case 'I':
            case '\u0094':
            case '\u00e6':
            case '\u00f6': theUnicodeVal.Value = 1460; break;
            case 'J':
            case 'V':
            case '\u00c3':
            case '\u00d7': theUnicodeVal.Value = 1456; break;
            case 'Q':
            case 'Z': theUnicodeVal.Value = 1451; break;
            case 'R':
            case '\u00a8':
            case '\u00e4':
            case '\u00f0': theUnicodeVal.Value = 1462; break;
            case 'S':
            case '\u00a7':
            case '\u00c5':
            case '\u00ea': theUnicodeVal.Value = 1458; break;
            case 'T':
            case '\u00a0':
            case '\u00ba':
            case '\u00ff': theUnicodeVal.Value = 1457; break;
            case 'U':
            case '\u009f':
            case '\u00ac': theUnicodeVal.Value = 1467; break;
            case 'W':
            case '\u00fe': theUnicodeVal.Value = 1452; break;
            case '\\': theUnicodeVal.Value = 176; break;
            case '_': theUnicodeVal.Value = 1470; break;
            case '`':
            case '\u0087':
            case '\u0088':
            case '\u008f':
            case '\u0092':
            case '\u0093': theUnicodeVal.Value = 1469; break;
            case '\u0089':
            case '\u0090':
            case '\u00b0': theUnicodeVal.Value = 1443; break;
            case '\u008a':
            case '\u0091':
            case '\u00aa': theUnicodeVal.Value = 1430; break;
            case '\u008b':
            case '\u00a5':
            case '\u00cc': theUnicodeVal.Value = 1446; break;
            case '\u0095':
            case '\u00a3': theUnicodeVal.Value = 1434; break;
            case '\u0096':
            case '\u009b':
            case '\u00a6': theUnicodeVal.Value = 1445; break;
            case '\u0097':
            case '\u009c':
            case '\u00c1': theUnicodeVal.Value = 1425; break;
            case '\u0099':
            case '\u009e':
            case '\u00a4': theUnicodeVal.Value = 1444; break;
            case '\u009a':
            case '\u00a2':
            case '\u00d8': theUnicodeVal.Value = 1435; break;
            case '\u00a1':
            case '\u00b8':
            case '\u00e2': theUnicodeVal.Value = 1448; break;
            case '\u00a9':
            case '\u00bc':
            case '\u00fa': theUnicodeVal.Value = 1450; break;
            case '\u00ad': theUnicodeVal.Value = 8212; break;
            case '\u00af':
            case '\u00c7': theUnicodeVal.Value = 1476; break;
            case '\u00b1': theUnicodeVal.Value = 183; break;
            // The same value goes into both outputs, so this byte yields two identical characters.
            case '\u00b2':
                theUnicodeVal.Value = 93;
                theUnicodeVal2.Value = 93;
                break;
            case '\u00b3':
                theUnicodeVal.Value = 91;
                theUnicodeVal2.Value = 91;
                break;
            case '\u00b5':
            case '\u00bb':
            case '\u00c2': theUnicodeVal.Value = 1447; break;
            case '\u00b7':
            case '\u00cf': theUnicodeVal.Value = 1453; break;
            case '\u00b9': theUnicodeVal.Value = 182; break;
            case '\u00be':
            case '\u00d6': theUnicodeVal.Value = 58; break;
            case '\u00c0': theUnicodeVal.Value = 8224; break;
            case '|':
            case '\u00c8': theUnicodeVal.Value = 1455; break;
            // This byte deliberately produces no output.
            case '\u00ca': theUnicodeVal.Value = 0; break;
            case '\u00ce': theUnicodeVal.Value = 1437; break;
            case '\u00d0': theUnicodeVal.Value = 1471; break;
            // This byte expands to two values, a space followed by 1472.
            case '\u00d1':
                theUnicodeVal.Value = 32;
                theUnicodeVal2.Value = 1472;
                break;
            case '\u00d2': theUnicodeVal.Value = 8220; break;
            case '\u00d3': theUnicodeVal.Value = 8221; break;
            case '\u00d4': theUnicodeVal.Value = 8216; break;
            case '\u00d5': theUnicodeVal.Value = 8217; break;
            case '\u00da':
            case '\u00fc': theUnicodeVal.Value = 1427; break;
            case '\u00db': theUnicodeVal.Value = 1454; break;
            case '\u00dc': theUnicodeVal.Value = 1433; break;
            case '\u00dd':
            case '\u00e7': theUnicodeVal.Value = 1429; break;
            case '\u00df': theUnicodeVal.Value = 1440; break;
            case '\u00e0':
            case '\u00f1': theUnicodeVal.Value = 1439; break;
            case '\u00e1': theUnicodeVal.Value = 1449; break;
            case '\u0082':
            case '\u00e3': theUnicodeVal.Value = 1432; break;
            case '\u00f8': theUnicodeVal.Value = 8441; break;
            case '\u00f9': theUnicodeVal.Value = 8442; break;
            case 'i': theUnicodeVal.Value = 1523; break;
            case '~': theUnicodeVal.Value = 1426; break;
            case 'O':
            case '\u00bf':
                {
                    // If a 'w' follows after only cantillation and diacritic marks, the holam is moved
                    // behind it and the position steps back one character.
                    int iIndex = 0;
                    boolean fixVavHolem = false;
                    boolean done;
                    do {
                        // The bound is checked before each step, so the highest index ever read is
                        // lastChar - 1; with iChar 5 and lastChar 8, only 6 and 7 are examined.
                        if (((int) iChar.Value) + iIndex >= lastChar - 1) {
                            done = true;
                        } else {
                            done = false;
                        }
                        if (!done) {
                            iIndex++;
                            byte testChar = (byte) theChars.CharAtIndex((int) iChar.Value + iIndex);
                            fixVavHolem = testChar == 'w';
                            if (fixVavHolem) {
                                done = true;
                            } else {
                                // The scan stops at the first byte that is neither cantillation
                                // nor diacritic; only an unbroken run of marks may sit between the
                                // holam and the 'w'.
                                done = !IsHebrewCantillation(testChar);
                                if (done) {
                                    done = !IsHebrewDiacritic(testChar);
                                }
                            }
                        }
                    } while (!done);
                    // The bytes after the holam move one place left, and the holam lands where the
                    // 'w' was. With iChar 5 and iIndex 2, the sequence [O, mark, w] becomes [mark,
                    // w, O].
                    if (fixVavHolem) {
                        int iCount = 1;
                        if (iCount <= iIndex) {
                            int endIndex = iIndex + 1;
                            do {
                                theChars.SetCharAtIndex((byte) theChars.CharAtIndex((int) iChar.Value + iCount), (int) iChar.Value + (iCount - 1));
                            } while (++iCount != endIndex);
                        }
                        theChars.SetCharAtIndex(theChar, (int) iChar.Value + iIndex);
                        // Returning without setting theUnicodeVal leaves it at 0, and the shifted
                        // byte now sitting at iChar + 1 is the next one a single step forward
                        // reaches.
                        iChar.Value = iChar.Value - 1; // move one character back

                        return;
                    }
                    // Reached only when no 'w' follows within the run of marks or before the end.
                    theUnicodeVal.Value = 1465;
                }
                break;
            default:
                // iChar is passed by reference, so the consonant helper may advance the position
                // past extra bytes.
                HebrewCharToUnicodeValue$GetHebrewConsonant(theChar, iChar, theChars, lastChar, theUnicodeVal, theUnicodeVal2);
                break;
        }
    }

}
