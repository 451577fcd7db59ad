/*
 * Emulates Pascal-style string routines and length-prefixed byte strings on top of Java Strings,
 * and holds the program's shared constants and mutable static globals. COPY, DELETE, INSERT and
 * POS count positions from 1, and every DELETE and INSERT form hands its result back by replacing
 * the Value of a VarParameter. Their char-array and byte-array variants decode the array to a
 * String, run the String routine and encode the result back, so byte data passes through the
 * zero-terminated decoders and the 8-bit encoder StrToPureByteArray. The StrXX routines use a byte
 * array whose element 0 holds the content length and whose content starts at index 1; StrToStrXX,
 * UStrToStrXX and SetByteArray build it and the StrXXType decoders read it. Content bytes from 128
 * to 255 are translated through one shared 128-entry table, while the UStr forms store UTF-16LE
 * bytes instead.
 */
package zenroVio;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.VarParameter;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class __Global {

    /**
     * Platform file separator, copied from File.separator when the class is initialized.
     */
    public static String kPathSeparator = File.separator;
    public static final char kAltPathSeparator = ':';

    /**
     * Equals Integer.MAX_VALUE, 2147483647.
     */
    public static final int maxLongint = 0x7fffffff;
    public static final int maxSmallint = 0x7fff;
    /**
     * Holds the 16-bit maximum 32767, the same as maxSmallint, not the Java int maximum.
     */
    public static final int maxint = 0x7fff;
    public static final int opWrErr = -49;
    public static final int kPermissionRequestWriteExternalStorage = 1;

    public static final int USTRING_NEW_WORSPACE = 0;
    public static final int USTRING_URL = 1;

    public static final int kEncodingISOLatin1 = 1252;
    public static final int kEncodingUTF16 = 1200;
    public static final int kEncodingUTF8 = 65001;
    public static final int kEncodingMacRoman = 10000;

    public static boolean gbUSTLRegistered;

    public static boolean gbAccDiagramFormat;
    public static int gnAccDiagramFormat;

    public static boolean gbAccUnicodeFormat;

    public static boolean gbFlavorTypeFormat;
    public static int gnFlavorTypeFormat;

    public static int gnNewStartFormat;

    public static int gnAccUnicodeFormat;
    public static int gnUSTLformat;
    public static final int kScrapFlavorTypeText = 1;
    public static final int kScrapFlavorTypePicture = 2;
    public static final int kScrapFlavorTypeTextStyle = 129;
    public static final int kScrapFlavorTypeUnicode = 13;
    public static final String kScrapFlavorTypeUnicodeStyle = "ustl";

    public static final int CF_BITMAP = 2;
    public static final int CF_DSPTEXT = 129;
    public static final int CF_TEXT = 1;
    public static final int CF_UNICODETEXT = 13;
    public static final int CF_WAVE = 12;

    public static final int ICC_ANIMATE_CLASS = 128;
    public static final int ICC_BAR_CLASSES = 4;
    public static final int ICC_COOL_CLASSES = 1024;
    public static final int ICC_DATE_CLASSES = 256;
    public static final int ICC_HOTKEY_CLASS = 64;
    public static final int ICC_INTERNET_CLASSES = 2048;
    public static final int ICC_LINK_CLASS = 32768;
    public static final int ICC_LISTVIEW_CLASSES = 1;
    public static final int ICC_NATIVEFNTCTL_CLASS = 8192;
    public static final int ICC_PAGESCROLLER_CLASS = 4096;
    public static final int ICC_PROGRESS_CLASS = 32;
    public static final int ICC_STANDARD_CLASSES = 16384;
    public static final int ICC_TAB_CLASSES = 8;
    public static final int ICC_TREEVIEW_CLASSES = 2;
    public static final int ICC_UPDOWN_CLASS = 16;
    public static final int ICC_USEREX_CLASSES = 512;
    public static final int ICC_WIN95_CLASSES = 255;

    public static final int SB_BOTH = 3;
    public static final int SB_BOTTOM = 7;
    public static final int SB_CTL = 2;
    public static final int SB_ENDSCROLL = 8;
    public static final int SB_HORZ = 0;
    public static final int SB_LEFT = 6;
    public static final int SB_LINEDOWN = 1;
    public static final int SB_LINELEFT = 0;
    public static final int SB_LINERIGHT = 1;
    public static final int SB_LINEUP = 0;
    public static final int SB_PAGEDOWN = 3;
    public static final int SB_PAGELEFT = 2;
    public static final int SB_PAGERIGHT = 3;
    public static final int SB_PAGEUP = 2;
    public static final int SB_RIGHT = 7;
    public static final int SB_THUMBPOSITION = 4;
    public static final int SB_THUMBTRACK = 5;
    public static final int SB_TOP = 6;
    public static final int SB_VERT = 1;

    public static final char kUnicodeEllipsis = 0x2026; // 8230
    public static final char kUnicodeSmartSingleQuoteClose = 0x2019; // 8217
    /**
     * Built from raw bytes with the platform default charset, so the chars it holds depend on that
     * charset; kUTF8LTREmbed below is built the same way.
     */
    public static final String kUTF8HebrewAlef = new String(new byte[] { (byte) 0xd7, (byte) 0x90 });
    public static final char kUnicodeLTREmbed = 0x202a; // 8234
    public static final char kUnicodeRTLEmbed = 0x202b; // 8235
    public static final String kUTF8LTREmbed = new String(new byte[] { (byte) 0xe2, (byte) 0x80, (byte) 0xaa });

    public static final char kUnicodeRightTriangle = 0x25b8; // 9656

    public static final String kSdTransferIncompleteMarkerFilename = "SdTransferInProgress.iAccord";

    public static final String kTxAccUnicodeContent = "AccordUnicode";
    public static final String kTxScrapFlavorTypeTextStyle = "TextStyle";


    public static final int kClipboardTypePict = 0;
    public static final int kClipboardTypeText = 1;
    public static final int kClipboardTypeTextStyle = 2;
    public static final int kClipboardTypeMovie = 3;
    public static final int kClipboardTypeSound = 4;
    public static final int kClipboardTypeUnicode = 5;
    public static final int kClipboardTypeUnicodeStyle = 6;
    public static final int kClipboardTypeRTF = 7;
    public static final int kClipboardTypeAccUnicode = 8;


    public static final int kAddLocal = 0;
    public static final int kUpdateLocal = 1;
    public static final int kMergeLocal = 2;
    public static final int kUpdateRemote = 3;
    public static final int kDeleteRemote = 4;
    public static final int kDeleteLocal = 5;


    public static final int kFillerVerseBase = 0x7FFF;

    public static final int kCompareEqualTo = 0; //  aString = bString
    public static final int kCompareLessThan = -1; //  aString < bString
    public static final int kCompareGreaterThan = 1; //  aString > bString


    public static final int kDBViewSelectionColumn = 1;
    public static final int kDBEditableColumn = 2;
    public static final int kDBViewTypeSelectColumn = 4;
    public static final int kDBRelativeDateTime = 8;
    public static final int kDBCheckboxTriState = 16;

    public static final String kGenericFolderIcon = "fldr";
    public static final int kLargeIndex = 5000000;
    public static final int kTemporaryFolderType = 0xfF;

    public static final String kFloatChildWnd = "AccordFloatChild";
    public static final int kMaxAtoms = 20;
    public static final String kScrapFlavorDiagram = "AccordDiagram";
    public static final String kScrapFlavorNewStart = "New Start Format";

    public static int gHeapHandle;
    public static int gCtrlLgFontIndex;
    public static int gCtrlMiniBoldFontInx;
    public static int gCtrlMiniFontIndex;
    public static int gCtrlDefBoldFontInx;
    public static int gCtrlDefFontInx;
    public static int gCtrlSmBoldFontInx;
    public static int gCtrlSmFontInx;
    public static int gMenuFontInx;

    public static int gnKey;

    public static Object gAppWindow;

    public static Object gMDIClientArea;
    public static Object gMF_WindowHandle;

    /**
     * Returns up to iCount chars starting at 1-based iPos. COPY("abcdef", 2, 3) gives iStart0 1
     * and iEnd 4, so substring(1, 4) returns "bcd"; COPY("abc", 2, 10) overruns the end and
     * returns "bc". With a positive iCount, iPos may be at most the length plus one, since a later
     * start makes substring throw StringIndexOutOfBoundsException.
     */
    public static String COPY(String sText, int iPos, int iCount) {
        // iPos = 1-based position from start,
        // iCount = number of chars to copy
        String sRes;
        // Starts at or below zero read from the first char, so COPY(s, 0, 2) equals COPY(s, 1, 2).
        if (iPos < 1) {
            iPos = 1;
        }
        int iStart0 = iPos - 1; // 0-based start index
        int iEnd = iStart0 + iCount; //  0-based end index(exclusive)
        // A zero or negative count yields "" before any index is used, whatever iPos is.
        if (iCount < 1) {
            sRes = "";
        } else if (iEnd > (sText.length())) {
            sRes = sText.substring(iStart0);
        } else {
            sRes = sText.substring(iStart0, iStart0 + iCount);
        }
        return sRes;
    } // COPY

    /**
     * Removes iNum chars starting at 1-based iPos and stores the joined remainder back in
     * sText.Value. For "abcdef", 3, 2 the prefix is "ab", and 2 + 2 = 4 is below 6, so the suffix
     * is "ef", giving "abef". When the deleted range reaches or passes the end the suffix stays
     * empty, so the rest of the string is dropped; iPos must not exceed the length plus one, or
     * the prefix substring throws.
     */
    public static void DELETE(VarParameter<String> sText, int iPos, int iNum) {
        String sBeg = "";
        if (iPos > 1) {
            sBeg = sText.Value.substring(0, iPos - 1);
        }
        String sEnd = "";
        if (((iPos - 1) + iNum) < sText.Value.length()) {
            sEnd = sText.Value.substring((iPos - 1) + iNum);
        }
        sText.Value = sBeg + sEnd;
    }

    /**
     * Round-trips through a String, so the returned array is a new one exactly as long as the
     * shortened text.
     */
    public static void DELETE_CharArray(VarParameter<char[]> sCharArray, int iPos, int iNum) {
        String sString = new String(sCharArray.Value);
        VarParameter<String> sStringParam = new VarParameter<String>(sString);
        DELETE(sStringParam, iPos, iNum);
        sCharArray.Value = sStringParam.Value.toCharArray();
    }

    /**
     * Decoding stops at the first zero byte, so anything after a terminator is lost; re-encoding
     * with the new length gives an array exactly as long as the remaining text, with no zero
     * terminator or padding.
     */
    public static void DELETE_CharByteArray(VarParameter<byte[]> sCharArray, int iPos, int iNum) {
        String sString = SetStringFromCharByteArraySimple(sCharArray.Value);
        VarParameter<String> sStringParam = new VarParameter<String>(sString);
        DELETE(sStringParam, iPos, iNum);
        sCharArray.Value = StrToPureByteArray(sStringParam.Value, sStringParam.Value.length());
    }

    /**
     * A null varargs array yields ""; a null element is appended as the text "null" by Java string
     * concatenation.
     */
    public static String CONCAT(String... strings) {
        String resultStr = "";
        if (strings != null) {
            for (String aStr : strings) {
                resultStr = resultStr + aStr;
            }
        }
        return resultStr;
    }

    /**
     * Appends each byte as the char with its unsigned value, so byte -1 becomes char 255.
     */
    public static String CONCAT(String baseStr, byte... bytes) {
        String resultStr = baseStr;
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                resultStr = resultStr + Character.toString((char) (bytes[i] & 255));
            }
        }
        return resultStr;
    }

    /**
     * indexOf returns -1 when the target is absent, so adding 1 yields the 1-based position, or 0
     * for not found; POS('c', "abc") is 3. The other POS overloads follow the same rule.
     */
    public static int POS(char myChar, String myString) {
        int myResult = myString.indexOf(Character.toString(myChar));
        myResult += 1;
        return myResult;
    }

    public static int POS(byte myChar, String myString) {
        int myResult = myString.indexOf(Character.toString((char) myChar));
        myResult += 1;
        return myResult;
    }

    public static int POS(String myTarget, String myString) {
        int myResult = myString.indexOf(myTarget);
        myResult += 1;
        return myResult;
    }

    /**
     * Searches only the text before the first zero byte, with each byte read as its unsigned
     * value.
     */
    public static int POS(char myChar, byte[] myString) {
        String myRealString = SetStringFromCharByteArray(myString);
        int myResult = myRealString.indexOf(Character.toString(myChar));
        myResult += 1;
        return myResult;
    }

    public static int POS(String myTarget, byte[] myString) {
        String myRealString = SetStringFromCharByteArray(myString);
        int myResult = myRealString.indexOf(myTarget);
        myResult += 1;
        return myResult;
    }

    /**
     * Inserts myChar so it lands at 1-based iPos and writes the result back. INSERT('x', "abc", 2)
     * joins "a", "x" and "bc" into "axbc". An iPos of 1 prepends and one of length plus one
     * appends; iPos must stay in that range, because a smaller one makes the suffix substring
     * throw and a larger one makes the prefix substring throw.
     */
    public static void INSERT(char myChar, VarParameter<String> inString, short iPos) {
        String sBeg = "";
        if (iPos > 1) {
            sBeg = inString.Value.substring(0, iPos - 1);
        }
        String sEnd = "";
        if (iPos <= inString.Value.length()) {
            sEnd = inString.Value.substring(iPos - 1);
        }
        inString.Value = sBeg + Character.toString(myChar) + sEnd;
    }

    public static void INSERT(byte myChar, VarParameter<String> inString, short iPos) {
        String sBeg = "";
        if (iPos > 1) {
            sBeg = inString.Value.substring(0, iPos - 1);
        }
        String sEnd = "";
        if (iPos <= inString.Value.length()) {
            sEnd = inString.Value.substring(iPos - 1);
        }
        inString.Value = sBeg + Character.toString((char) myChar) + sEnd;
    }

    /**
     * Same placement rules as the char form, with the whole of myStr inserted.
     */
    public static void INSERT(String myStr, VarParameter<String> inString, short iPos) {
        String sBeg = "";
        if (iPos > 1) {
            sBeg = inString.Value.substring(0, iPos - 1);
        }
        String sEnd = "";
        if (iPos <= inString.Value.length()) {
            sEnd = inString.Value.substring(iPos - 1);
        }
        inString.Value = sBeg + myStr + sEnd;
    }

    public static void INSERT_CharArray(char myChar, VarParameter<char[]> inString, short iPos) {
        String myString = new String(inString.Value);
        VarParameter<String> myStringParam = new VarParameter<String>(myString);
        INSERT(myChar, myStringParam, iPos);
        inString.Value = myStringParam.Value.toCharArray();
    }

    public static void INSERT_CharArray(String myStr, VarParameter<char[]> inString, short iPos) {
        String myString = new String(inString.Value);
        VarParameter<String> myStringParam = new VarParameter<String>(myString);
        INSERT(myStr, myStringParam, iPos);
        inString.Value = myStringParam.Value.toCharArray();
    }

    /**
     * Decodes up to the first zero byte, inserts, and re-encodes to an array exactly as long as
     * the new text; chars of myStr above 255 keep only their low 8 bits.
     */
    public static void INSERT_CharByteArray(String myStr, VarParameter<byte[]> inString, short iPos) {
        String myString = SetStringFromCharByteArray(inString.Value);
        VarParameter<String> myStringParam = new VarParameter<String>(myString);
        INSERT(myStr, myStringParam, iPos);
        myString = myStringParam.Value;
        inString.Value = StrToPureByteArray(myString, myString.length());
    }

    /**
     * Ordinal compareTo comparison, so equality is case-sensitive, and a null in either argument
     * throws NullPointerException.
     */
    public static boolean AreStrsEqual(String aString, String bString) {
        boolean Result = aString.compareTo(bString) == kCompareEqualTo;
        return Result;
    }

    /**
     * The cast truncates toward zero, so -2.7 gives -2; NaN gives 0, and values outside int range
     * clamp to Integer.MIN_VALUE or Integer.MAX_VALUE. The double overloads below behave the same.
     */
    public static int TRUNC(float fValue) {
        return (int) fValue;
    }

    public static int TRUNC(double fValue) {
        return (int) fValue;
    }

    public static int LongIntTRUNC(double fValue) {
        return (int) fValue;
    }

    public static void LogException(String aString, String bString, String cString, int iVal) {

    }

    /**
     * Math.abs returns Integer.MIN_VALUE unchanged, so that input stays negative.
     */
    public static int ABS(int value) {
        return Math.abs(value);
    }

    public static double ABS(double value) {
        return Math.abs(value);
    }

    /**
     * Formats theNum with Long.toHexString, which gives lowercase digits and treats negatives as
     * unsigned 64-bit, then pads with leading zeros or keeps only the last nDigits digits.
     * HexStr(255, 4) gives "00ff", HexStr(0x12345, 4) gives "2345" and HexStr(-1, 4) gives "ffff";
     * an nDigits of zero or less returns the digits unchanged.
     */
    public static String HexStr(long theNum, short nDigits) {
        String result = "";
        result = Long.toHexString(theNum);
        if (nDigits > 0) {
            while (result.length() < nDigits) {
                result = "0" + result;
            }
            if (result.length() > nDigits) {
                result = result.substring(result.length() - nDigits);
            }
        }
        return result;
    }

    /**
     * Reads chars up to, but not including, the first NUL, so a zero-filled buffer yields only its
     * leading text, and an array without a NUL is taken whole.
     */
    public static String SetStringFromArrayOfChar(char[] theChars) {
        StringBuilder builder = new StringBuilder();

        int iCntr, iLast;
        for (iCntr = 0, iLast = (theChars.length - 1); iCntr <= iLast; iCntr++) {
            if (theChars[iCntr] == 0) {
                break;
            }
            builder.append(theChars[iCntr]);
        }

        return builder.toString();
    }

    /**
     * Maps each byte to the char with the same unsigned value, as in ISO-8859-1, and stops at the
     * first zero byte; SetStringFromCharByteArraySimple below does the same.
     */
    public static String SetStringFromCharByteArray(byte[] theChars) {
        StringBuilder builder = new StringBuilder();

        int iCntr, iLast;
        for (iCntr = 0, iLast = (theChars.length - 1); iCntr <= iLast; iCntr++) {
            if ((((0xFF & theChars[iCntr]) & 0xFF)) == 0) {
                break;
            }
            builder.append((char) (0xFF & theChars[iCntr]));
        }

        return builder.toString();
    }

    /**
     * Decodes a StrXX. Element 0 is the stored length, capped at iLen, and elements 1 through that
     * count are translated one by one through MapMacRomanCharByteToISOLatinV2. For {3, 'a', 'b',
     * 'c'} with iLen 255 the result is "abc", and with iLen 2 it is "ab". Null or empty input
     * gives "", and the array must hold at least the capped count plus one elements.
     */
    public static String SetStringFromMacRomanStrXX(byte[] theChars, int iLen) {
        String Result = "";
        if (theChars != null && theChars.length > 0) {

            // Length is the first byte of the StrXX string
            int iMax = (0xFF & theChars[0]) & 0xFF;
            if (iLen < iMax) {
                iMax = iLen;
            }

            StringBuilder builder = new StringBuilder();

            int iCntr, iLast;
            for (iCntr = 1, iLast = (iMax); iCntr <= iLast; iCntr++) {
                builder.append(MapMacRomanCharByteToISOLatinV2((byte) (0xFF & theChars[iCntr])));
            }

            Result = builder.toString();
        }
        return Result;
    }

    public static String SetStringFromCharByteArraySimple(byte[] theChars) {
        StringBuilder builder = new StringBuilder();

        int iCntr, iLast;
        for (iCntr = 0, iLast = (theChars.length - 1); iCntr <= iLast; iCntr++) {
            if ((((0xFF & theChars[iCntr]) & 0xFF)) == 0) {
                break;
            }
            builder.append((char) (0xFF & theChars[iCntr]));
        }

        return builder.toString();
    }

    /**
     * Delegates to StrToStrXX, so the result is length-prefixed and iLen + 1 bytes long.
     */
    public static byte[] StrToByteArray(String myString, int iLen) {
        byte[] Result = StrToStrXX(myString, iLen);
        return Result;
    }

    /**
     * Here iPos is a 0-based array index, unlike in COPY and INSERT. SetCharInString("abc", 1,
     * 'x') gives "axc". An iPos at or past the length leaves the text unchanged, and writing a
     * zero byte cuts the result at that point, because decoding stops there.
     */
    public static String SetCharInString(String myString, int iPos, byte myChar) {
        byte[] myArray = StrToPureByteArray(myString, myString.length());
        if (iPos < myArray.length) {
            myArray[iPos] = ((byte) myChar);
        }
        return SetStringFromCharByteArraySimple(myArray);
    }

    /**
     * Returns an array of exactly iLen bytes holding the low 8 bits of each char, zero-padded. A
     * longer string is cut to iLen chars, and null counts as "". With iLen 0 only an empty string
     * fits, since otherwise the copy loop indexes past the empty array.
     */
    public static byte[] StrToPureByteArray(String myString, int iLen) {
        if (Remobjects.Elements.System.__Global.op_Equality(myString, null)) {
            myString = "";
        }
        String myTempString;
        if ((iLen > 0) && (myString.length() > iLen)) {
            myTempString = myString.substring(0, iLen);
        } else {
            myTempString = new String(myString);
        }
        byte[] myArray = new byte[iLen];

        int iCount, iEnd;
        for (iCount = 0, iEnd = (myTempString.length() - 1); iCount <= iEnd; iCount++) {
            myArray[iCount] = (byte) myTempString.charAt(iCount);
        }

        return myArray;
    }

    /**
     * Builds a one-char StrXX: length 1 at index 0, the char at index 1 and zeros at indices 2
     * through iLength inclusive. myArray therefore needs iLength + 1 elements, the size StrToStrXX
     * allocates.
     */
    public static void SetByteArray(byte[] myArray, int iLength, byte myChar) {
        myArray[0] = ((byte) (1));
        myArray[1] = ((byte) myChar);
        int iCount, iEnd;
        for (iCount = 2, iEnd = (iLength); iCount <= iEnd; iCount++) {
            myArray[iCount] = ((byte) (0x0));
        }
    }

    /**
     * Same layout as the byte form; only the char's low 8 bits are stored.
     */
    public static void SetByteArray(byte[] myArray, int iLength, char myChar) {
        myArray[0] = ((byte) (1));
        myArray[1] = (byte) myChar;
        int iCount, iEnd;
        for (iCount = 2, iEnd = (iLength); iCount <= iEnd; iCount++) {
            myArray[iCount] = ((byte) (0x0));
        }
    }

    /**
     * Unlike SetByteArray, clears indices 0 through iLength - 1, so iLength here is an element
     * count rather than a content length.
     */
    public static void SetByteArrayEmpty(byte[] myArray, int iLength) {
        int iCount, iEnd;
        for (iCount = 0, iEnd = (iLength - 1); iCount <= iEnd; iCount++) {
            myArray[iCount] = ((byte) (0x0));
        }
    }

    public static String StrXXTypeToString(byte[] inStrXX, int iLen) {
        String Result = "";
        Result = SetStringFromMacRomanStrXX(inStrXX, iLen);
        return Result;
    }

    /**
     * Takes the first iLen + 1 elements, including the length byte, each cut to 8 bits, then
     * decodes as a byte StrXX.
     */
    public static String StrXXTypeToString(TCharArray inStrXX, int iLen) {
        String Result = "";
        byte bytes[] = new byte[iLen + 1];
        int i1, iLast;
        for (i1 = 0, iLast = (iLen); i1 <= iLast; i1++) {
            bytes[i1] = (byte) inStrXX.CharAtIndex(i1);
        }
        Result = SetStringFromMacRomanStrXX(bytes, iLen);
        return Result;
    }

    /**
     * Reads the byte count from element 0, capped at iLen, and decodes that many content bytes as
     * UTF-16LE, two bytes per char, so {4, 'h', 0, 'i', 0} gives "hi".
     */
    public static String StrXXTypeToUStr(byte[] inStrXX, int iLen) throws UnsupportedEncodingException {
        String Result = "";
        // Length is the first byte of the StrXX string
        int iMax = (0xFF & inStrXX[0]) & 0xFF;
        if (iLen < iMax) {
            iMax = iLen;
        }
        byte[] bytes = new byte[iMax];

        int i1, iLast;
        for (i1 = 0, iLast = (iMax - 1); i1 <= iLast; i1++) {
            bytes[i1] = (byte) (0xFF & inStrXX[i1 + 1]);
        }
        Result = new String(bytes, "UTF-16LE");
        return Result;
    }

    /**
     * Builds a StrXX of iLen + 1 bytes. The length byte is the smaller of the string length and
     * iLen, followed by each char's low 8 bits, zero-padded: StrToStrXX("abc", 5) gives {3, 'a',
     * 'b', 'c', 0, 0}. Readers mask the length byte with 0xFF, so counts up to 255 survive the
     * signed byte.
     */
    public static byte[] StrToStrXX(String inStr, int iLen) {
        byte theArr[] = new byte[iLen + 1];
        if (inStr.length() < iLen) {
            theArr[0] = (byte) inStr.length();
        } else {
            theArr[0] = (byte) iLen;
        }

        int i1, iLast;
        for (i1 = 1, iLast = (iLen); i1 <= iLast; i1++) {
            if ((i1 - 1) < inStr.length()) {
                theArr[i1] = (byte) inStr.charAt((i1 - 1));
            } else {
                theArr[i1] = (byte) (0x0);
            }
        }

        return theArr;
    }

    /**
     * Encodes inStr as UTF-16LE into a StrXX whose length byte counts bytes, not chars. For "hi"
     * with iLen 10, numBytes is 4, so the result is {4, 'h', 0, 'i', 0} followed by six zeros.
     * Java's UTF-16LE encoder writes no byte-order mark and two bytes per char, so rawBytes holds
     * exactly numBytes bytes. An odd iLen smaller than numBytes keeps only the first byte of the
     * last char copied.
     */
    public static byte[] UStrToStrXX(String inStr, int iLen) throws UnsupportedEncodingException {
        byte Result[] = new byte[iLen + 1];

        int numBytes = inStr.length() * 2;
        if (numBytes < iLen) {
            Result[0] = (byte) numBytes;
        } else {
            Result[0] = (byte) iLen;
        }

        byte[] rawBytes = inStr.getBytes("UTF-16LE");
        String sDebug = "";

        if (!(inStr.isEmpty())) {
            int iCntr, iLast;
            for (iCntr = 0, iLast = (rawBytes.length - 1); iCntr <= iLast; iCntr++) {
                sDebug += UnsignedByte.toString((byte) (rawBytes[iCntr] & 0xFF)) + "_";
            }
        }

        // copy no more bytes than the buffer holds
        int iCopy = Math.min(numBytes, iLen);
        int i;
        for (i = 1; i <= iCopy; i++) {
            Result[i] = (byte) (0xFF & rawBytes[i - 1]);
        }
        return Result;
    }

    /**
     * Returns a new array the same length as inStrXX with every byte copied, including any bytes
     * beyond the stored length.
     */
    public static byte[] CopyStrXX(byte[] inStrXX, int iLen) {
        byte[] outStrXX = new byte[inStrXX.length];
        ArrayCopy(inStrXX, outStrXX);
        byte[] Result = outStrXX;
        return Result;
    }

    /**
     * iLen must fit both arrays, or System.arraycopy throws IndexOutOfBoundsException.
     */
    public static void ArrayCopy(byte[] source, byte[] dest, int iLen) {
        System.arraycopy(source, 0, dest, 0, iLen);
    }

    /**
     * Copies only as many bytes as the shorter array holds, so a size mismatch never throws, and
     * any extra bytes in dest stay as they were.
     */
    public static void ArrayCopy(byte[] source, byte[] dest) {
        int iLen = Math.min(source.length, dest.length);
        System.arraycopy(source, 0, dest, 0, iLen);
    }

    /**
     * 128 Unicode values indexed by byte value minus 128, covering bytes 128 to 255. The array is
     * public and static, so any write to it changes every later mapping.
     */
    public static char[] myMacRomanOver128UnicodeValues = {

            (char) 196, (char) 197, (char) 199, (char) 201, (char) 209, (char) 214,
            (char) 220, (char) 225, (char) 224, (char) 226, (char) 228, (char) 227,
            (char) 229, (char) 231, (char) 233, (char) 232, (char) 234, (char) 235,
            (char) 237, (char) 236, (char) 238, (char) 239, (char) 241, (char) 243,
            (char) 242, (char) 244, (char) 246, (char) 245, (char) 250, (char) 249,
            (char) 251, (char) 252, (char) 8224, (char) 176, (char) 162, (char) 163,
            (char) 167, (char) 8226, (char) 182, (char) 223, (char) 174, (char) 169,
            (char) 8482, (char) 180, (char) 168, (char) 8800, (char) 198, (char) 216,
            (char) 8734, (char) 177, (char) 8804, (char) 8805, (char) 165, (char) 181,
            (char) 8706, (char) 8721, (char) 8719, (char) 960, (char) 8747, (char) 170,
            (char) 186, (char) 937, (char) 230, (char) 248, (char) 191, (char) 161,
            (char) 172, (char) 8730, (char) 402, (char) 8776, (char) 8710, (char) 171,
            (char) 187, (char) 8230, (char) 160, (char) 192, (char) 195, (char) 213,
            (char) 338, (char) 339, (char) 8211, (char) 8212, (char) 8220, (char) 8221,
            (char) 8216, (char) 8217, (char) 247, (char) 9674, (char) 255, (char) 376,
            (char) 8260, (char) 8364, (char) 8249, (char) 8250, (char) 64257, (char) 64258,
            (char) 8225, (char) 183, (char) 8218, (char) 8222, (char) 8240, (char) 194,
            (char) 202, (char) 193, (char) 203, (char) 200, (char) 205, (char) 206,
            (char) 207, (char) 204, (char) 211, (char) 212, (char) 63743, (char) 210,
            (char) 218, (char) 219, (char) 217, (char) 305, (char) 710, (char) 732,
            (char) 175, (char) 728, (char) 729, (char) 730, (char) 184, (char) 733,
            (char) 731, (char) 711
    };

    /**
     * Bytes below 128 come back as the same char; other bytes are looked up at their unsigned
     * value minus 128, so 0x80 reads index 0 and 0xFF reads index 127.
     */
    public static char MapMacRomanCharByteToISOLatinV2(byte inByte) {
        UnsignedByte myUByte = UnsignedByte.valueOf((byte) inByte);
        if (myUByte != null && ((myUByte.byteValue() & 0xFF) & 0xFF) < 128) {
            return ((char) inByte);
        } else {
            return myMacRomanOver128UnicodeValues[myUByte == null ? 0 : ((myUByte.byteValue() & 0xFF) & 0xFF) - 128];
        }
    }

    /**
     * Only chars 128 to 255 are translated through the table; every other char, including ones
     * above 255, is returned unchanged.
     */
    public static char MapMacRomanCharByteToISOLatinV2(char inChar) {
        int iVal = ((int) inChar);
        if ((iVal >= 128) && (iVal <= 255)) {
            return myMacRomanOver128UnicodeValues[iVal - 128];
        } else {
            return ((char) inChar);
        }
    }

}
