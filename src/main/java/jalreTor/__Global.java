/*
 * Static helper library of runtime routines: int constants for replace flags, seek origins and
 * error severities; packing of ints, shorts, strings and byte or int arrays into ByteBuffers;
 * string helpers that return results through VarParameter out values; thin wrappers over Math; and
 * DOM lookups of nodes by name. No method keeps mutable static state, so calls are independent and
 * need no order; TMemoryStream.Seek switches on the so* origins defined here.
 */
package jalreTor;

import Remobjects.Elements.System.VarParameter;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class __Global {

	// ************************************************************ public static final int rf values
	public final static int rfReplaceAll = 0;
	public final static int rfIgnoreCase = 0;

	// ************************************************************ public static final ints SEEK_ origins
	public final static int soFromBeginning   = 0;
    /**
     * TMemoryStream.Seek uses these to move relative to the current position or back from the
     * buffer capacity.
     */
    public final static int soFromCurrent   = 1;
    public final static int soFromEnd   = 2;

	// ************************************************************ public static final int esValues

	public static final int esWarning   = 0;
	/**
	 * Same values as the TErrorSeverity constants.
	 */
	public static final int esError     = 1;
	public static final int esFatal     = 2;

    // convert an array of int to a ByteBuffer
    // Important  : supports only a max value for an integer as 2147483647

    public static ByteBuffer ToByteBuffer (int [] liArray)
    {
        // Each int takes Integer.BYTES (4) bytes, written big-endian by default; the absolute
        // putInt leaves the position at 0, so the buffer reads from the start, e.g. {1, 2} gives
        // 00 00 00 01 00 00 00 02.
        final ByteBuffer myBBG = ByteBuffer.allocate(liArray.length * Integer.BYTES);
        for (int i = 0; i < liArray.length; i++)
        {
            myBBG.putInt(i * Integer.BYTES, liArray[i]);
        }
        return myBBG;
    }

    public static ByteBuffer ToByteBuffer (short smInt)
    {
        final ByteBuffer myBBG = ByteBuffer.allocate(Short.BYTES);
        // Relative putShort moves the position to 2, so a reader must rewind or flip first, unlike
        // the array overloads whose position stays 0.
        myBBG.putShort(smInt);
        return myBBG;
    }

    public static ByteBuffer ToByteBuffer (int l)
    {
        final ByteBuffer myBBG = ByteBuffer.allocate(Integer.BYTES);
        // Position ends at 4 after the relative put, so rewind before reading.
        myBBG.putInt(l);
        return myBBG;
    }

    public static ByteBuffer ToByteBuffer (String s)
    {
        // getBytes uses the platform default charset; wrap leaves position 0 and limit equal to
        // the byte count.
        ByteBuffer bbg = ByteBuffer.wrap(s.getBytes());
        return bbg;
    }

    public static ByteBuffer ToByteBuffer (byte [] myArray)
    {
        // Byte.BYTES is 1, so capacity equals the input length; writing into the backing array
        // leaves the position at 0, and the & 0xFF with the cast back keeps every byte unchanged.
        final ByteBuffer myBBG = ByteBuffer.allocate(myArray.length * Byte.BYTES);
        for (int i = 0; i < myArray.length; i++)
        {
            myBBG.array()[i]  = (byte)(myArray[i] & 0xFF);
        }
        return myBBG;
    }

    public static ByteBuffer ToByteBuffer (byte [][] myArray)
    {
        // Capacity is rows times the length of row 0, so every row must be as long as row 0; an
        // empty outer array throws at myArray[0].
        final ByteBuffer myBBG = ByteBuffer.allocate(myArray.length * myArray[0].length * Byte.BYTES);
        // offset runs on across rows, so rows are laid out one after another in row-major order.
        int offset = 0;
        for (int i = 0; i < myArray.length; i++)
        {
            for (int j = 0; j < myArray[i].length; j++)
            {
                myBBG.array()[offset]  = (byte)(myArray[i][j] & 0xFF);
                offset++;
            }
        }
        return myBBG;
    }

    public static ByteBuffer ToByteBuffer (int [][] myArray)
    {
        // Same rectangular rule as the byte[][] overload; each element takes 4 bytes at offset *
        // 4, e.g. {{1,2},{3,4}} puts 3 at byte 8.
        final ByteBuffer myBBG = ByteBuffer.allocate(myArray.length * myArray[0].length * Integer.BYTES);
        int offset = 0;
        for (int i = 0; i < myArray.length; i++)
        {
            for (int j = 0; j < myArray[i].length; j++)
            {
                myBBG.putInt(offset * Integer.BYTES, myArray[i][j]);
                offset++;
            }
        }
        return myBBG;
    }

    // ************************************************************ refactor UnicodeString to UTF16 and String to UTF8 (Java Default)
    public static String UStrToStr(final String string1) {
        // Java strings already hold UTF-16, so these four conversions return their argument as it
        // is.
        return string1;
    }

    public static String StrToUStr(final String string1) {
        return string1;
    }

    public static String UTF8StrToUStr(String inStr) throws UnsupportedEncodingException {
        return inStr;
    }

    public static String UStrToUTF8Str(String inStr) throws UnsupportedEncodingException {
        return inStr;
    }

    public static String strpos(String str1, String str2)
    {
        // Returns str1 from the first occurrence of str2, or empty if absent, e.g. ("abcabc",
        // "ca") gives "cabc"; an empty str2 returns all of str1.
        if (str1.contains(str2))
        {
            return str1.substring(str1.indexOf(str2));
        }
        else
        {
            return "";
        }
    }

    public static String LeftStr(final String S, final int Count) {
        int iBegin = 0;
        int iEnd = Count;
        // Count must lie between 0 and S.length(); outside that range substring throws
        // StringIndexOutOfBoundsException.
        final String Result = S.substring(iBegin, iEnd);
        return Result;
    }

    public static String RightStr(final String S, final int Count) {
        // E.g. ("hello", 3) starts at 2 and gives "llo"; a Count above the length gives empty, and
        // a negative Count puts iBegin past the end so substring throws.
        int iBegin = S.length() - Count;
        if (iBegin < 0)
        {
            return "";
        }
        else
        {
            int iEnd = S.length();
            final String Result = S.substring(iBegin, iEnd);
            return Result;
        }
    }

    public static int AnsiStrRScan(final String myStr, final byte Chr) {
        // Returns a 1-based position of the last match, or 0 when absent, e.g. ("a/b/c", '/')
        // gives 4; the byte is sign-extended, so values above 127 become chars from U+FF80 up.
        return myStr.lastIndexOf(String.valueOf((char)Chr)) + 1;
    }


    public static int AnsiStrRScan(final String myStr, final char Chr) {
        return myStr.lastIndexOf(String.valueOf(Chr)) + 1;
    }


    public static int strlcopy(VarParameter<String> dest,VarParameter<String> source, final int maxlen) {
        // Copies at most maxlen characters and returns the count copied; a negative maxlen copies
        // everything, e.g. ("hello", 3) gives "hel" and 3, ("hi", -1) gives "hi" and 2.
        if (maxlen >= 0 && maxlen < source.Value.length())
        {
            dest.Value = source.Value.substring(0, (maxlen));
            return maxlen;
        }
        else
        {
            dest.Value = source.Value.substring(0, source.Value.length());
            return source.Value.length();
        }
    }

    public static int BAnd(final int val1, final int val2) {
        return val1 & val2;
    }

    public static void SetString(VarParameter<String> S, String Buf, int Len)
    {
        // Takes at most Len characters of Buf; an empty Buf always gives empty, while a negative
        // Len with a non-empty Buf makes substring throw.
        int iLen = Buf.length();
        if (iLen == 0)
        {
            S.Value = "";
        }
        else
        {
            if (Len < iLen)
            {
                iLen = Len;
            }
            S.Value = (String)Buf.substring(0, (iLen));
        }
    }

    public static int SizeOfStr(final int iNum) {
        // E.g. 10 gives 11; Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        return iNum + 1;
    }

    public static double SQR(final double myDouble) {
        // Squares through Math.pow, e.g. -3 gives 9.0.
        return Math.pow(myDouble, 2);
    }

    public static double SQRT(final double myDouble) {
        return Math.sqrt(myDouble);
    }

    public static double SIN(final double myDouble) {
        return Math.sin(myDouble);
    }

    public static double COS(final double myDouble) {
        return Math.cos(myDouble);
    }

    public static double ARCTAN(final double myDouble) {
        return Math.atan(myDouble);
    }

    /**
     * The y coordinate comes first, then x, as in Math.atan2; the result is in radians between -pi
     * and pi.
     */
    public static double ARCTAN2(final double myDouble1, final double myDouble2) {
        return Math.atan2(myDouble1, myDouble2);
    }

    public static int Utf8ToUnicode(VarParameter<String> Dest, final byte[] theCharsByteArray, final int MaxChars) throws UnsupportedEncodingException {
        int Result = 0;
        // Always returns 0; an empty array gives an empty string, otherwise every byte is decoded
        // as UTF-8, with malformed sequences replaced by the decoder.
        if (theCharsByteArray.length == 0)
        {
            Dest.Value = "";
        }
        else
        {
            // decode the whole byte array as UTF-8
            Dest.Value = new String(theCharsByteArray, "UTF-8");
        }
        return Result;
    }


    public static int Utf8ToUnicode(VarParameter<String> Dest,final int MaxDestChars, final byte[] theCharsByteArray, final int SourceBytes) {
        // The try turns the checked UnsupportedEncodingException of the charset-name constructor
        // into an undeclared throw through sneakyThrow, so this overload needs no throws clause.
        try {
            int Result = 0;
            if (theCharsByteArray.length == 0)
            {
                Dest.Value = "";
            }
            else
            {
                // decode the whole byte array as UTF-8
                Dest.Value = new String(theCharsByteArray, "UTF-8");
            }
            return Result;
        } catch (Throwable e) {throw sneakyThrow(e);}
    }

    public static int BOr(final int liThis, final int liThat) {
        return liThis | liThat;
    }

    public static void LargeNumToString(long theNum, final VarParameter<String> theString) {
        theString.Value = Long.toString(theNum);
    }

    public static int AnsiCompareStr(String S1, String S2) {
        // Compares UTF-16 code units, case-sensitively and without locale rules; a negative, zero
        // or positive result puts S1 before, equal to or after S2.
        return S1.compareTo(S2);
    }

    public static int strComp(String S1, String S2) {
        return S1.compareTo(S2);
    }

    public static short StrToInt(String myStr)
    {
        return (short)1;
    }

    public static String StringToWideChar(String Src, VarParameter<String> Dest, short DestSize)
    {
        Dest.Value = new String(Src);
        return Dest.Value;
    }

    /**
     * Tests for a nonzero remainder because % keeps the sign, so -3 % 2 is -1 and still counts as
     * odd.
     */
    public static boolean odd(int l) {
        // true when l is odd
        return (l% 2) != 0;
    }

    public static String StrCopy(VarParameter<String> dest, String source) {
        // new String gives a distinct object equal to source; a null source throws
        // NullPointerException.
        dest.Value = new String(source);
        return dest.Value;
    }

    public static String WideUpperCase (String s)
    {
        // convert to ucase 2 byte set
        return s.toUpperCase();
    }

    public static String UTF8Decode (String s)
    {
        return new String(s);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased, so the original throwable is rethrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) t;
    }

    public static int MakeLong(final short A, final short B) {
        // B fills the high 16 bits and A, masked to unsigned, the low 16, e.g. A=0x1234, B=0x0001
        // gives 0x00011234; A=-1 gives a low half of 0xFFFF without touching B's half.
        return (int)(B << 16 | (A & 0xFFFF));
    }

    public static Node FindNode(final Node root, final String elementName) {
        Node Result = null;
        // Only direct children are checked; the first whose name equals elementName exactly is
        // returned, and a root without children gives null at once.
        if (!root.hasChildNodes()) return null;
        final NodeList childNodes = root.getChildNodes();
        final int numChildren = childNodes.getLength();
        int i = 0;
        for (; i < numChildren; i++) {
            final Node childNode = childNodes.item(i);
            final String nodeName = childNode.getNodeName();
            if ((Remobjects.Elements.System.__Global.op_Equality(nodeName, null) || nodeName.compareTo(elementName) != 0) ? false : true) return childNode;
        }
        if (numChildren == i) return null;
        return Result;
    }

    public static Node FindNode(
            final Node root,
            final String elementName,
            final boolean deep,
            final boolean elementsOnly
    ) {
        Node matchingNode = null;
        if (!root.hasChildNodes()) return null;
        final NodeList childNodes = root.getChildNodes();
        final int numChildren = childNodes.getLength();
        for (int i = 0; i < numChildren; i++) {
            // The search is depth-first in document order: each child is tested, then its subtree
            // when deep is set, before the next sibling, and the first match found below stops the
            // loop.
            if (matchingNode != null) break;
            final Node childNode = childNodes.item(i);
            final String nodeName = childNode.getNodeName();
            // The match is exact and case-sensitive; a child with a null name is skipped.
            if ((Remobjects.Elements.System.__Global.op_Equality(nodeName, null) || nodeName.compareTo(elementName) != 0) ? false : true) return childNode;
            if (deep) matchingNode = FindNode(childNode, elementName, deep, elementsOnly);
        }
        // Attributes of root are checked only when elementsOnly is false and no element matched,
        // and only after all children and subtrees; each recursive call checks its own root's
        // attributes in the same way.
        if (!elementsOnly) {
            final NamedNodeMap childAttrs = root.getAttributes();
            for (int i = 0; i < childAttrs.getLength(); i++) {
                if (matchingNode != null) break;
                final Node childNode = childAttrs.item(i);
                final String nodeName = childNode.getNodeName();
                if ((Remobjects.Elements.System.__Global.op_Equality(nodeName, null) || nodeName.compareTo(elementName) != 0) ? false : true) return childNode;
            }
        }
        return matchingNode;
    }

}
