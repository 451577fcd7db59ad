/*
 * Keeps a growable list of unsigned byte values and offers array-style operations on it: resizing,
 * reading single bytes or little-endian 16- and 32-bit values, setting, inserting, removing and
 * zero-filling ranges, and converting between the bytes and Java strings in MacRoman, UTF-16LE or
 * UTF-8. Every method reads or changes the one public list fArrayList. Reads past the end return 0
 * or an empty string instead of throwing, and several writers pad with zero bytes to reach their
 * target index. All string-to-bytes conversions go through StringToCharArrayForEncoding, which
 * overwrites from a start index and appends beyond the current end.
 */
package zenroVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TCharArray extends TObject {

    /**
     * Singleton metaclass that reports TCharArray as its actual type and builds new instances
     * through new_.
     */
    public static class MetaClass extends TObject.MetaClass {

        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {}

        @Override
        public Class<?> ActualType() {
            return TCharArray.class;
        }

        /**
         * Returns a fresh, empty TCharArray typed as Object, with the given list capacity.
         */
        public Object new_(int initialSize) {
            return new TCharArray(initialSize);
        }
    }

    /**
     * initialSize is only the list capacity, so the new array holds no bytes.
     */
    public TCharArray(int initialSize) {
        super();
        this.fArrayList = new ArrayList<UnsignedByte>(initialSize);
    }

    /**
     * Byte store shared by every method; readers treat a null element as the byte 0.
     */
    public ArrayList<UnsignedByte> fArrayList;

    /**
     * Truncates from the end or pads with zero bytes until the size equals newSize; for example,
     * size 5 with newSize 2 removes indices 4, 3 and 2, and size 2 with newSize 5 appends three
     * zeros.
     */
    public void ResizeArray(int newSize) {
        int nIndex;
        if ((newSize == 0)) {
            fArrayList.clear();
        }
        else
            if ((newSize < fArrayList.size())) {
                // Removes from the last index downward so the remaining indices stay valid,
                // stopping after index newSize is removed.
                nIndex = (fArrayList.size()-1);
                if ((nIndex >= newSize)) {
                    int stopIndex = newSize;
                    while (true) {
                            fArrayList.remove(nIndex);
                        if ((nIndex != stopIndex)) {
                            nIndex--;
                        }
                        else {
                            break;
                        }
                    }
                }
            }
            else
                if ((newSize > fArrayList.size())) {
                    // nIndex only counts passes from the current size up to newSize-1, and each
                    // pass appends one zero.
                    nIndex = fArrayList.size();
                    if ((nIndex <= (newSize-1))) {
                        int stopIndex = (newSize-1);
                        while (true) {
                                fArrayList.add((UnsignedByte.valueOf((byte)0)));
                            if ((nIndex != stopIndex)) {
                                nIndex++;
                            }
                            else break;
                        }
                    }
                }
    }

    public void Clear() {
        fArrayList.clear();
    }

    public int NumChars() {
        return fArrayList.size();
    }

    /**
     * Returns 0 for an out-of-range index; because the result is a signed byte, a stored 200 comes
     * back as -56.
     */
    public byte CharAtIndex(int atIndex) {
        byte result = 0;
        boolean predicate1 = false;
        predicate1 = (((atIndex >= 0) && (atIndex < fArrayList.size())));
        if (predicate1){
            UnsignedByte ub = fArrayList.get(atIndex);
            result = (byte)((ub != null) ? (ub.byteValue() & 0xFF) : 0);
        }
        return result;
    }

    /**
     * Combines bytes atIndex and atIndex+1, low byte first; the bound atIndex < size-1 makes sure
     * both exist, otherwise 0 is returned. Bytes 0x34,0x12 give 0x1234 (4660), and 0xFF,0xFF give
     * -1 because the result is a signed short.
     */
    public short UInt16AtIndex(int atIndex) {
        short result = 0;
        boolean predicate1 = false;
        predicate1 = (((atIndex >= 0) && (atIndex < (fArrayList.size() - 1))));
        if (predicate1){
            int theInt = 0;
            int theInt2 = 0;
            UnsignedByte ub = fArrayList.get(atIndex);
            theInt = (ub != null) ? (ub.byteValue() & 0xFF) : 0;
            ub = fArrayList.get(atIndex+1);
            theInt2 = (ub != null) ? (ub.byteValue() & 0xFF) : 0;
            ByteBuffer buffer = ByteBuffer.allocate(2);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte)theInt);
            buffer.put((byte)theInt2);
            result = buffer.getShort(0);
        }
        return result;
    }

    /**
     * Reads four bytes low-first, needing atIndex < size-3, else returns 0; bytes 01 00 00 00 give
     * 1, and FF FF FF FF give -1 as a signed int.
     */
    public int UInt32AtIndex(int atIndex) {
        int result = 0;
        boolean predicate1 = false;
        predicate1 = (((atIndex >= 0) && (atIndex < (fArrayList.size() - 3))));
        if (predicate1){
            int	theInt1 = 0;
            int	theInt2 = 0;
            int	theInt3 = 0;
            int	theInt4 = 0;
            UnsignedByte ub = null;
            ub = fArrayList.get(atIndex);
            theInt1 = (ub != null) ? (ub.byteValue() & 0xFF) : 0;
            ub = fArrayList.get(atIndex+1);
            theInt2 = (ub != null) ? (ub.byteValue() & 0xFF) : 0;
            ub = fArrayList.get(atIndex+2);
            theInt3 = (ub != null) ? (ub.byteValue() & 0xFF) : 0;
            ub = fArrayList.get(atIndex+3);
            theInt4 = (ub != null) ? (ub.byteValue() & 0xFF) : 0;
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte)theInt1);
            buffer.put((byte)theInt2);
            buffer.put((byte)theInt3);
            buffer.put((byte)theInt4);
            result = buffer.getInt(0);
        }
        return result;
    }

    /**
     * Returns the first index whose element List.indexOf finds equal to theChar, or -1 when there
     * is none.
     */
    public int IndexOfChar(byte theChar) {
        return fArrayList.indexOf(UnsignedByte.valueOf((byte)theChar));
    }

    /**
     * A negative index is ignored; otherwise the list is zero-padded until atIndex exists, then
     * that slot is overwritten. With size 2 and atIndex 4, zeros are added at 2, 3 and 4 and then
     * index 4 is set.
     */
    public void SetCharAtIndex(byte inChar, int atIndex) {
        if ((atIndex >= 0)) {
            while (atIndex >= fArrayList.size()) {
                fArrayList.add(UnsignedByte.valueOf((byte)0));
            }
            if ((atIndex < fArrayList.size())) {
                UnsignedByte ub = fArrayList.set(atIndex, UnsignedByte.valueOf((byte)inChar));
            }
        }
    }

    /**
     * The cast keeps only the low 8 bits of the char, so characters above U+00FF lose their high
     * byte.
     */
    public void SetCharAtIndex(char inChar, int atIndex) {
        SetCharAtIndex((byte)inChar, atIndex);
    }

    /**
     * Inserts inCount elements of inChars, starting at its inIndex, into this list at selfIndex,
     * shifting later elements right; subList and addAll throw IndexOutOfBoundsException for bad
     * ranges.
     */
    public void InsertCharsAtIndex(TCharArray inChars, int inIndex, int inCount, int selfIndex, boolean bResized) {
        List<UnsignedByte> subList = inChars.fArrayList.subList(inIndex, inIndex+inCount);
        fArrayList.addAll(selfIndex, subList);
    }

    public void InsertStringAtIndex(String inStr, int atIndex, boolean bResized) {
        TCharArray theStrCA = new TCharArray(0);
        theStrCA.StringToCharArray(inStr);
        // The encoded length can differ from inStr.length(), so the encoded byte count is used.
        InsertCharsAtIndex(theStrCA, 0, theStrCA.NumChars(), atIndex, bResized);
    }

    /**
     * Only inserts before an existing element, so atIndex equal to the size does nothing;
     * AppendChar adds at the end.
     */
    public void InsertACharAtIndex(byte inChar, int atIndex, boolean bResized) {
        if ((atIndex < fArrayList.size())) {
            fArrayList.add(atIndex, (UnsignedByte.valueOf((byte)inChar)));
        }
    }

    public void AppendChar(byte inChar, boolean bResized) {
        fArrayList.add((UnsignedByte.valueOf((byte)inChar)));
    }

    /**
     * An out-of-range index leaves the list unchanged.
     */
    public void RemoveACharAtIndex(int atIndex, boolean bResized) {
        boolean predicate1 = false;
        predicate1 = (((atIndex >= 0) && (atIndex < fArrayList.size())));
        if (predicate1){
            UnsignedByte ub = fArrayList.remove(atIndex);
        }
    }

    /**
     * Clearing the subList view removes that range from fArrayList itself; a range running past
     * the end is ignored as a whole.
     */
    public void RemoveCharsAtIndex(int atIndex, int theLength, boolean bResized) {
        boolean predicate1 = false;
        predicate1 = (((atIndex >= 0) && (atIndex + theLength <= fArrayList.size())));
        if (predicate1){
            List<UnsignedByte> theList = fArrayList.subList(atIndex, atIndex+theLength);
            theList.clear();
        }
    }

    /**
     * Inserts theLength zero bytes at atIndex, which may equal the size to append, but only when
     * the list is not empty. Each insert goes at the same index, so the zeros form one block
     * before the old element there.
     */
    public void ExpandCharsAtIndex(int atIndex, int theLength, boolean bResized) {
        boolean predicate1 = false;
        predicate1 = (((atIndex >= 0) && (atIndex <= fArrayList.size()) && (0 < fArrayList.size())));
        if (predicate1){
            int i = 1;
            // The short cast means a length of 0 or below inserts nothing, and 70000 wraps to
            // 4464.
            if ((i <= (short)theLength)) {
                int stopIndex = (short)theLength;
                while (true) {
                        fArrayList.add(atIndex,(UnsignedByte.valueOf((byte)0)));
                    if ((i != stopIndex)) {
                        i++;
                    }
                    else break;
                }
            }
        }
    }

    public String CharArrayToString() {
        return CharArrayToString(0, NumChars());
    }

    /**
     * Decodes theLength bytes from startIndex as MacRoman; returns an empty string when the range
     * passes the end or theLength is 0.
     */
    public String CharArrayToString(int startIndex, int theLength) {
        try {
            String theString = "";
            boolean predicate1 = false;
            predicate1 = (((startIndex + theLength) <= fArrayList.size()));
            if (predicate1){
                byte[] theBytes = new byte[theLength];
                int nIndex = 0;
                if ((nIndex <= (theLength-1))) {
                    int stopIndex = theLength-1;
                    while (true) {
                        UnsignedByte ub = fArrayList.get(startIndex+nIndex);
                        theBytes[nIndex] = (byte)((ub != null) ? (ub.byteValue() & 0xFF) : 0);
                        if ((nIndex != stopIndex)) {
                            nIndex++;
                        }
                        else break;
                    }
                }
                // The charset is looked up by name, so a JVM without MacRoman throws
                // UnsupportedEncodingException here.
                theString = new String(theBytes,"MacRoman");
            }
            return theString;
        } catch (Throwable thrown) {
            // Lets the checked encoding exception pass out unchanged even though no throws clause
            // is declared.
            throw rethrow(thrown);
        }
    }

    public String CharArrayToUString() {
        return CharArrayToUString(0, NumChars());
    }

    /**
     * Decodes as UTF-16LE, two bytes per character; bytes 41 00 give "A", and with an odd nBytes
     * the dangling last byte decodes as a replacement character.
     */
    public String CharArrayToUString(int startIndex, int nBytes) {
        String theUString = "";

        boolean predicate1 = false;
        predicate1 = (((startIndex + nBytes) <= fArrayList.size()));
        if (predicate1){
            byte[] theBytes = new byte[nBytes];
            int nIndex = 0;
            if ((nIndex <= (nBytes-1))) {
                int stopIndex = nBytes-1;
                while (true) {
                    UnsignedByte ub = fArrayList.get(startIndex+nIndex);
                    theBytes[nIndex] = (byte)((ub != null) ? (ub.byteValue() & 0xFF) : 0);
                    if ((nIndex != stopIndex)) {
                        nIndex++;
                    }
                    else break;
                }
            }
            theUString = new String(theBytes, StandardCharsets.UTF_16LE);
        }
        return theUString;
    }

    public String CharArrayToUTF8String() {
        return CharArrayToUTF8String(0, NumChars());
    }

    /**
     * Decodes as UTF-8; bytes C3 A9 give "é", and malformed sequences become replacement
     * characters.
     */
    public String CharArrayToUTF8String(int startIndex, int nBytes) {
        String theUString = "";

        boolean predicate1 = false;
        predicate1 = (((startIndex + nBytes) <= fArrayList.size()));
        if (predicate1){
            byte[] theBytes = new byte[nBytes];
            int nIndex = 0;
            if ((nIndex <= (nBytes-1))) {
                int stopIndex = nBytes-1;
                while (true) {
                    UnsignedByte ub = fArrayList.get(startIndex+nIndex);
                    theBytes[nIndex] = (byte)((ub != null) ? (ub.byteValue() & 0xFF) : 0);
                    if ((nIndex != stopIndex)) {
                        nIndex++;
                    }
                    else break;
                }
            }
            theUString = new String(theBytes, StandardCharsets.UTF_8);
        }
        return theUString;
    }

    /**
     * Writes the UTF-16LE bytes from index 0, overwriting existing bytes; any older bytes beyond
     * the encoded length remain.
     */
    public void UStringToCharArray(String inStr) {
        StringToCharArrayForEncoding(inStr, 0, false, StandardCharsets.UTF_16LE.name());
    }

    public void UTF8StringToCharArray(String inStr) {
        StringToCharArrayForEncoding(inStr, 0, false, StandardCharsets.UTF_8.name());
    }

    /**
     * Writes MacRoman bytes from index 0 without removing later existing bytes.
     */
    public void StringToCharArray(String inStr) {
        StringToCharArray(inStr, 0, false);
    }

    public void StringToCharArray(String inStr, int atIndex) {
        StringToCharArray(inStr, atIndex, false);
    }

    public void StringToCharArray(String inStr, int atIndex, boolean bResized) {
        StringToCharArrayForEncoding(inStr, atIndex, bResized, "MacRoman");
    }

    /**
     * Pads with zeros up to atIndex, then writes the encoded bytes from atIndex, overwriting
     * inside the old length and appending after it. The list never shrinks, so with "ABCDE",
     * writing "xy" at 1 gives "AxyDE"; with size 2 and atIndex 4, zeros fill 2 and 3 and the bytes
     * start at 4.
     */
    void StringToCharArrayForEncoding(String inStr, int atIndex, boolean bResized, String encoding) {
        try {
            int count = fArrayList.size();
            // pad with zero bytes up to atIndex
            if ((atIndex >= count)) {
                int nIndex = count;
                if ((nIndex <= (atIndex-1))) {
                    int stopIndex = (atIndex-1);
                    while (true) {
                            fArrayList.add(UnsignedByte.valueOf((byte)0));
                        if ((nIndex != stopIndex)) {
                            nIndex++;
                        }
                        else break;
                    }
                }
            }
            // Re-read after padding so the overwrite-or-append test uses the padded size.
            count = fArrayList.size();

            int nIndex = (short)0;
            // getBytes throws UnsupportedEncodingException for an unknown encoding name; the catch
            // rethrows it unchecked.
            byte[] bytes = inStr.getBytes(encoding);
            if ((nIndex <= (bytes.length-1))) {
                int stopIndex = (bytes.length-1);
                while (true) {
                    if ((atIndex+nIndex < count)) {
                        UnsignedByte ub = fArrayList.set(atIndex+nIndex,(UnsignedByte.valueOf((byte)(bytes[nIndex] & 0xFF))));
                    }
                    else {
                        fArrayList.add((UnsignedByte.valueOf((byte)(bytes[nIndex] & 0xFF))));
                    }
                    if ((nIndex != stopIndex)) {
                        nIndex++;
                    }
                    else break;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces the whole contents with the two little-endian bytes of inInt, so 0x1234 becomes
     * [0x34, 0x12], which UInt16AtIndex(0) reads back as 0x1234.
     */
    public void IntToCharArray(short inInt) {
        fArrayList.clear();
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        byte[] theBytes = buffer.putShort(inInt).array();
        int nIndex = 0;
        if (theBytes != null) {
            while (nIndex < theBytes.length) {
                int theByte = (int)(theBytes[nIndex] & 0xFF);
                fArrayList.add((UnsignedByte.valueOf((byte)theByte)));
                nIndex++;
            }
        }
    }

    /**
     * Replaces the contents with the elements of fromArray; the two lists are separate afterward,
     * but they hold the same element objects.
     */
    public void CopyFrom(TCharArray fromArray) {
        this.fArrayList.clear();
        this.fArrayList.addAll(fromArray.fArrayList);
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked and it never fails, so the original throwable
        // propagates; the RuntimeException return type only lets callers write throw rethrow(...),
        // and it never returns normally.
        throw (T) thrown;
    }
}
