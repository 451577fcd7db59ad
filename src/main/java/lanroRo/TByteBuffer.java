/*
 * Stores a growable list of bytes and reads and writes numbers, strings and arrays at byte
 * offsets, for use as a binary record image. Every typed write packs the value through a
 * java.nio.ByteBuffer and then sends each byte through PutByte, so writing past the end grows the
 * list with zero padding. Every typed read copies bytes from fArray into a ByteBuffer and decodes
 * them. A true doEndian flag selects little-endian order and false keeps ByteBuffer's default
 * big-endian order. An instance made through MetaClass has a null fArray until ITByteBuffer is
 * called, so ITByteBuffer must run before any other method.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.UnsignedLong;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import zenroVio.TCharArray;

public class TByteBuffer extends TObject
{
    /**
     * Public backing list, read and written directly by PutByteBuffer, GetByteBuffer and
     * AppendBytes on other instances; readers treat a null element as zero.
     */
    public ArrayList<UnsignedByte> fArray;
    /**
     * Fills the list with initialSize zero bytes, so Count() equals initialSize right away; 0
     * gives an empty buffer and a negative size makes the ArrayList constructor throw
     * IllegalArgumentException.
     */
    public void ITByteBuffer(int initialSize)
    {
        fArray = new ArrayList<UnsignedByte>(initialSize);
        int LOOPTO = (int)initialSize - 1;
        for (int i = 0; i <= LOOPTO; i++) {
            fArray.add(UnsignedByte.valueOf((byte)0));
        }

    }

    /**
     * Drops the byte list before the base-class teardown, so any later call on this buffer throws
     * NullPointerException; Free does the same.
     */
    public void Destroy()
    {
        fArray = null;
        super.Destroy();
    }

    public void Free()
    {
        fArray = null;
        super.Free();
    }

    public void ResizeArray(int newSize)
    {

    }

    public int Count()
    {
        return fArray.size();
    }

    public void Clear()
    {
        fArray.clear();
    }

    /**
     * Overwrites an existing byte or extends the list: with size 3 and offset 5, zeros go in at 3
     * and 4 and byteVal lands at 5.
     */
    public void PutByte(int offset, byte byteVal)
    {
        if (offset < fArray.size())
        {
            fArray.set(offset, UnsignedByte.valueOf((byte)byteVal));
        }
        else
        {
            // Pad with zeros up to the requested offset
            while (fArray.size() < offset)
            {
                fArray.add(UnsignedByte.valueOf((byte)0));
            }

            fArray.add(UnsignedByte.valueOf((byte)byteVal));
        }

    }

    /**
     * Reads past the end return 0 rather than throwing, unlike the multi-byte getters, which call
     * fArray.get directly and throw IndexOutOfBoundsException.
     */
    public byte GetByte(int offset)
    {
        byte result;
        if (offset < Count())
        {
            UnsignedByte ub = fArray.get(offset);
            // Masking and casting back to byte keeps the same bit pattern; only the null case
            // changes, to 0.
            result = (byte)(ub != null ? ub.byteValue() & 0xff : 0);
        }
        else
            result = (byte)0;
        return result;
    }

    /**
     * Writes two bytes; with doEndian, 0x0102 is stored as 02 01, and without it as 01 02.
     */
    public void PutInt(int offset, short intVal, boolean doEndian)
    {
        ByteBuffer buf = ByteBuffer.allocate(2);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        buf.putShort((short)intVal);
        byte[] byteArray = buf.array();
        int LOOPTO = 1;
        for (int bNum = 0; bNum <= LOOPTO; bNum++) {
            PutByte(offset + bNum, (byte)byteArray[bNum]);
        }

    }

    /**
     * Reads the two bytes at pos and pos+1, which must both already exist in the list.
     */
    public short GetInt(int pos, boolean doEndian)
    {
        short result;
        ByteBuffer buf = ByteBuffer.allocate(2);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        int LOOPTO = 1;
        for (int i = 0; i <= LOOPTO; i++) {
            UnsignedByte ub = fArray.get(pos + i);
            buf.put((byte)(ub != null ? ub.byteValue() & 0xff : 0));
        }

        // flip rewinds the position to 0 so getShort decodes the bytes just put in.
        buf.flip();
        result = (short)buf.getShort();
        return result;
    }

    /**
     * putChar of the cast value writes the same 16 bits as putShort would, so the stored bytes
     * match PutInt for the same argument.
     */
    public void PutUInt16(int offset, short uintval, boolean doEndian)
    {
        ByteBuffer buf = ByteBuffer.allocate(2);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        buf.putChar((char)uintval);
        byte[] byteArray = buf.array();
        int LOOPTO = 1;
        for (int bNum = 0; bNum <= LOOPTO; bNum++) {
            PutByte(offset + bNum, (byte)byteArray[bNum]);
        }

    }

    /**
     * The unsigned value comes back in a signed short: bytes FF FF give char 65535, which casts to
     * -1, so a caller wanting 0..65535 must mask the result with 0xFFFF.
     */
    public short GetUInt16(int pos, boolean doEndian)
    {
        short result;
        ByteBuffer buf = ByteBuffer.allocate(2);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        int LOOPTO = 1;
        for (int i = 0; i <= LOOPTO; i++) {
            UnsignedByte ub = fArray.get(pos + i);
            buf.put((byte)(ub != null ? ub.byteValue() & 0xff : 0));
        }

        buf.flip();
        result = (short)buf.getChar();
        return result;
    }

    /**
     * With doEndian, 0x01020304 is stored as 04 03 02 01 from offset upward; without it, as 01 02
     * 03 04.
     */
    public void PutLongInt(int offset, int longint, boolean doEndian)
    {
        ByteBuffer buf = ByteBuffer.allocate(4);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        buf.putInt((int)longint);
        byte[] byteArray = buf.array();
        int LOOPTO = 3;
        for (int bNum = 0; bNum <= LOOPTO; bNum++) {
            PutByte(offset + bNum, (byte)byteArray[bNum]);
        }

    }

    /**
     * Needs four existing bytes from pos to pos+3, decoded in the byte order that doEndian
     * selects.
     */
    public int GetLongInt(int pos, boolean doEndian)
    {
        int result;
        ByteBuffer buf = ByteBuffer.allocate(4);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        int LOOPTO = 3;
        for (int i = 0; i <= LOOPTO; i++) {
            UnsignedByte ub = fArray.get(pos + i);
            buf.put((byte)(ub != null ? ub.byteValue() & 0xff : 0));
        }

        buf.flip();
        result = (int)buf.getInt();
        return result;
    }

    /**
     * Stores the four-byte IEEE 754 bit pattern of floatVal, ordered by doEndian.
     */
    public void PutFloat(int offset, float floatVal, boolean doEndian)
    {
        ByteBuffer buf = ByteBuffer.allocate(4);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        buf.putFloat((float)floatVal);
        byte[] byteArray = buf.array();
        int LOOPTO = 3;
        for (int bNum = 0; bNum <= LOOPTO; bNum++) {
            PutByte(offset + bNum, (byte)byteArray[bNum]);
        }

    }

    /**
     * Reverses PutFloat only when doEndian matches the flag used for writing.
     */
    public float GetFloat(int pos, boolean doEndian)
    {
        float result;
        ByteBuffer buf = ByteBuffer.allocate(4);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        int LOOPTO = 3;
        for (int i = 0; i <= LOOPTO; i++) {
            UnsignedByte ub = fArray.get(pos + i);
            buf.put((byte)(ub != null ? ub.byteValue() & 0xff : 0));
        }

        buf.flip();
        result = (float)buf.getFloat();
        return result;
    }

    /**
     * Stores the eight-byte IEEE 754 bit pattern of doubleVal, ordered by doEndian.
     */
    public void PutDouble(int offset, double doubleVal, boolean doEndian)
    {
        ByteBuffer buf = ByteBuffer.allocate(8);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        buf.putDouble((double)doubleVal);
        byte[] byteArray = buf.array();
        int LOOPTO = 7;
        for (int bNum = 0; bNum <= LOOPTO; bNum++) {
            PutByte(offset + bNum, (byte)byteArray[bNum]);
        }

    }

    /**
     * Needs eight existing bytes starting at pos.
     */
    public double GetDouble(int pos, boolean doEndian)
    {
        double result;
        ByteBuffer buf = ByteBuffer.allocate(8);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        int LOOPTO = 7;
        for (int i = 0; i <= LOOPTO; i++) {
            UnsignedByte ub = fArray.get(pos + i);
            buf.put((byte)(ub != null ? ub.byteValue() & 0xff : 0));
        }

        buf.flip();
        result = (double)buf.getDouble();
        return result;
    }

    /**
     * Takes the 64-bit pattern as unsigned and stores it as two 32-bit words.
     */
    public void PutUInt64(int offset, long uinVal, boolean doEndian)
    {
        ByteBuffer buf = ByteBuffer.allocate(8);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        // Split the unsigned value into high and low 32-bit words
        int iHigh = (int)((long)UnsignedLong.unsignedDivide(uinVal, (long)4294967296L));
        int iLow = (int)((long)UnsignedLong.unsignedRemainder(uinVal, (long)4294967296L));
        // Each half is ordered by doEndian, and with doEndian the low word comes first, so
        // 0x0000000100000002 becomes 02 00 00 00 01 00 00 00, the same as the putLong layout.
        if (doEndian)
        {
            buf.putInt(iLow);
            buf.putInt(iHigh);
        }
        else
        {
            buf.putInt(iHigh);
            buf.putInt(iLow);
        }
        // array() returns the whole backing array whatever the position, so all eight bytes are
        // copied after the flip.
        buf.flip();
        byte[] bytes = buf.array();
        int LOOPTO = 7;
        for (int bNum = 0; bNum <= LOOPTO; bNum++) {
            PutByte(offset + bNum, (byte)bytes[bNum]);
        }

    }

    /**
     * Reads two 32-bit words and rebuilds the value, reversing PutUInt64 for the same doEndian
     * flag.
     */
    public long GetUInt64(int pos, boolean doEndian)
    {
        long result;
        ByteBuffer buf = ByteBuffer.allocate(8);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        int LOOPTO = 7;
        for (int i = 0; i <= LOOPTO; i++) {
            UnsignedByte ub = fArray.get(pos + i);
            buf.put((byte)(ub != null ? ub.byteValue() & 0xff : 0));
        }

        buf.flip();
        int iFirst = buf.getInt();
        int iSecond = buf.getInt();
        // With doEndian the first word read is the low one, matching the word order PutUInt64
        // writes.
        int iHigh = doEndian ? iSecond : iFirst;
        int iLow = doEndian ? iFirst : iSecond;
        // Masking iLow keeps its sign bit from borrowing: with iHigh = 1 and iLow = 0x80000000 the
        // result is 0x180000000, not 0x080000000.
        long uinVal = (long)((long)iHigh * (long)4294967296L + ((long)iLow & 0xFFFFFFFFL));
        result = (long)uinVal;
        return result;
    }

    /**
     * Converts aString with zenroVio.__Global.StrToStrXX into a length-prefixed byte array, then
     * writes it through the byte-array overload.
     */
    public void PutStr(int offset, int destStringLength, String aString)
    {
        byte[] strastr = zenroVio.__Global.StrToStrXX(aString, (int)destStringLength);
        PutStr(offset, destStringLength, strastr);
    }

    /**
     * Writes a length byte at offset followed by up to destStringLength characters; for
     * {3,'a','b','c'} and a destStringLength of 2 it writes 2,'a','b'.
     */
    public void PutStr(int offset, int destStringLength, byte[] strastr)
    {
        // Length-prefixed string: byte 0 holds the length
        short sLen = (short)(strastr[0] & 0xFF & 0xFFFF);
        if (sLen > destStringLength)
            sLen = (short)destStringLength;
        PutByte(offset, (byte)sLen);
        int LOOPTO = (int)sLen;
        for (int i = 1; i <= LOOPTO; i++)
        {
            // Positions that the length byte claims but the array lacks are skipped, so any bytes
            // already in the buffer there are kept.
            if (i < strastr.length)
                PutByte(offset + i, (byte)strastr[i]);
        }

    }

    /**
     * Encodes aString as UTF-16LE, writes the byte count, capped at destStringLength, at offset,
     * and then the bytes from offset+1; "AB" gives 4, 41 00 42 00.
     */
    public void PutUStr(int offset, int destStringLength, String aString) throws UnsupportedEncodingException {
        byte[] strastr = aString.getBytes("UTF-16LE");
        short sLen = (short)(int)strastr.length;
        if (sLen > destStringLength)
            sLen = (short)destStringLength;
        PutByte(offset, (byte)sLen);
        int LOOPTO = (int)sLen;
        for (int i = 1; i <= LOOPTO; i++)
        {
            // The encoded array has no length prefix, so source index i-1 goes to buffer position
            // offset+i.
            PutByte(offset + i, (byte)strastr[i - 1]);
        }

    }

    /**
     * Returns a new array of destStringLength bytes holding the length byte and then the
     * characters, with the unused tail left zero.
     */
    public byte[] GetStr(int offset, int destStringLength)
    {
        byte[] result;
        byte[] strastr;
        short sLen = (short)(destStringLength - 1);
        UnsignedByte lenByte = fArray.get(offset);
        // The count is the smaller of the stored length byte and destStringLength-1: a stored
        // length of 3 with a destStringLength of 10 gives 3, while a stored length of 5 with a
        // destStringLength of 3 gives 2.
        if (lenByte != null && sLen > (short)(lenByte.byteValue() & 0xFF & 0xFFFF))
            sLen = (short)((short)(lenByte.byteValue() & 0xFF & 0xFFFF));
        strastr = new byte[destStringLength];
        strastr[0] = (byte)sLen;
        int LOOPTO = (int)sLen;
        for (int i = 1; i <= LOOPTO; i++)
        {
            UnsignedByte ub = fArray.get(offset + i);
            strastr[i] = (byte)(ub != null ? ub.byteValue() & 0xff : 0);
        }

        result = strastr;
        return result;
    }

    /**
     * Copies retLength raw bytes with no length prefix and turns them into a String with
     * __Global.CharByteArrayToStr; every byte from offset to offset+retLength-1 must exist.
     */
    public String GetAnsiString(int offset, int retLength)
    {
        String result;
        byte[] retStr = new byte[retLength];
        int LOOPTO = (int)retLength - 1;
        for (int i = 0; i <= LOOPTO; i++)
        {
            UnsignedByte ub = fArray.get(offset + i);
            retStr[i] = (byte)(ub != null ? ub.byteValue() & 0xff : 0);
        }

        result = __Global.CharByteArrayToStr(retStr);
        return result;
    }

    /**
     * Does nothing unless nLength is positive and the source range fits within inValue; each byte
     * is the low eight bits of the character.
     */
    public void PutCharArray(int offset, int atArrayIndex, int nLength, TCharArray inValue)
    {
        if ((nLength > 0) && ((atArrayIndex + nLength) <= inValue.NumChars()))
        {
            int LOOPTO = (int)nLength - 1;
            for (int i = 0; i <= LOOPTO; i++)
            {
                byte aCharByte = (byte)inValue.CharAtIndex(atArrayIndex + i);
                // Unlike PutByte there is no zero padding here: a position at or past the end is
                // appended at the current end, wherever offset points.
                if ((offset + i) < fArray.size())
                {
                    fArray.set(offset + i, UnsignedByte.valueOf((byte)aCharByte));
                }
                else
                {
                    fArray.add(UnsignedByte.valueOf((byte)aCharByte));
                }

            }

        }

    }

    /**
     * Runs only when the whole source range lies inside this buffer; outValue is overwritten in
     * place or extended when atArrayIndex+i runs past its NumChars().
     */
    public void GetCharArray(int offset, int atArrayIndex, int nLength, TCharArray outValue)
    {
        if ((nLength > 0) && ((offset + nLength) <= Count()))
        {
            int LOOPTO = (int)nLength - 1;
            for (int i = 0; i <= LOOPTO; i++)
            {
                UnsignedByte ub = fArray.get(offset + i);
                if ((atArrayIndex + i) < outValue.NumChars())
                {
                    outValue.SetCharAtIndex((byte)(ub != null ? ub.byteValue() & 0xff : 0), atArrayIndex + i);
                }
                else
                {
                    outValue.AppendChar((byte)(ub != null ? ub.byteValue() & 0xff : 0), true);
                }

            }

        }

    }

    /**
     * Packs nLength entries of value, starting at atArrayIndex, as consecutive two-byte integers
     * from offset; 3 entries take 6 bytes, and a negative nLength makes allocate throw.
     */
    public void PutIntArray(int offset, int atArrayIndex, int nLength, boolean doEndian, TIntArray value)
    {
        int bSize = nLength * 2;
        ByteBuffer buf = ByteBuffer.allocate(bSize);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        int LOOPTO = (int)((atArrayIndex + nLength) - 1);
        for (int i = atArrayIndex; i <= LOOPTO; i++) {
            buf.putShort((short)value.IntAtIndex(i));
        }

        buf.flip();
        // The buffer is exactly bSize long, so the whole backing array holds the packed values.
        byte[] byteArray = buf.array();
        int LOOPTO1 = (int)(bSize - 1);
        for (int bNum = 0; bNum <= LOOPTO1; bNum++) {
            PutByte(offset + bNum, (byte)byteArray[bNum]);
        }

    }

    /**
     * Decodes nLength two-byte integers from offset into value starting at atArrayIndex; all
     * nLength*2 source bytes must exist.
     */
    public void GetIntArray(int offset, int atArrayIndex, int nLength, boolean doEndian, TIntArray value)
    {
        int bSize = nLength * 2;
        ByteBuffer buf = ByteBuffer.allocate(bSize);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        int LOOPTO = (int)(bSize - 1);
        for (int i = 0; i <= LOOPTO; i++) {
            UnsignedByte ub = fArray.get(offset + i);
            buf.put((byte)(ub != null ? ub.byteValue() & 0xff : 0));
        }

        buf.flip();
        int LOOPTO1 = (int)(nLength - 1);
        for (int bNum = 0; bNum <= LOOPTO1; bNum++) {
            value.SetIntAtIndex((short)buf.getShort(), atArrayIndex + bNum);
        }

    }

    /**
     * Four-byte version of PutIntArray: each entry takes 4 bytes, so nLength entries fill
     * nLength*4 bytes from offset.
     */
    public void PutLongIntArray(int offset, int atArrayIndex, int nLength, boolean doEndian, TLongIntArray value)
    {
        int bSize = nLength * 4;
        ByteBuffer buf = ByteBuffer.allocate(bSize);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        int LOOPTO = (int)((atArrayIndex + nLength) - 1);
        for (int i = atArrayIndex; i <= LOOPTO; i++) {
            buf.putInt((int)value.LongIntAtIndex(i));
        }

        buf.flip();
        byte[] byteArray = buf.array();
        int LOOPTO1 = (int)(bSize - 1);
        for (int bNum = 0; bNum <= LOOPTO1; bNum++) {
            PutByte(offset + bNum, (byte)byteArray[bNum]);
        }

    }

    /**
     * Needs nLength*4 existing bytes from offset and fills value from atArrayIndex.
     */
    public void GetLongIntArray(int offset, int atArrayIndex, int nLength, boolean doEndian, TLongIntArray value)
    {
        int bSize = nLength * 4;
        ByteBuffer buf = ByteBuffer.allocate(bSize);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        int LOOPTO = (int)(bSize - 1);
        for (int i = 0; i <= LOOPTO; i++) {
            UnsignedByte ub = fArray.get(offset + i);
            buf.put((byte)(ub != null ? ub.byteValue() & 0xff : 0));
        }

        buf.flip();
        int LOOPTO1 = (int)(nLength - 1);
        for (int bNum = 0; bNum <= LOOPTO1; bNum++) {
            value.SetLongIntAtIndex((int)buf.getInt(), atArrayIndex + bNum);
        }

    }

    /**
     * Stores each float's four-byte pattern consecutively, ordered by doEndian.
     */
    public void PutSingleArray(int offset, int atArrayIndex, int nLength, boolean doEndian, TSingleArray value)
    {
        int bSize = nLength * 4;
        ByteBuffer buf = ByteBuffer.allocate(bSize);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        int LOOPTO = (int)((atArrayIndex + nLength) - 1);
        for (int i = atArrayIndex; i <= LOOPTO; i++) {
            buf.putFloat((float)value.SingleAtIndex(i));
        }

        buf.flip();
        byte[] byteArray = buf.array();
        int LOOPTO1 = (int)(bSize - 1);
        for (int bNum = 0; bNum <= LOOPTO1; bNum++) {
            PutByte(offset + bNum, (byte)byteArray[bNum]);
        }

    }

    /**
     * Decodes nLength four-byte floats into value from atArrayIndex onward.
     */
    public void GetSingleArray(int offset, int atArrayIndex, int nLength, boolean doEndian, TSingleArray value)
    {
        int bSize = nLength * 4;
        ByteBuffer buf = ByteBuffer.allocate(bSize);
        if (doEndian)
        {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        int LOOPTO = (int)(bSize - 1);
        for (int i = 0; i <= LOOPTO; i++) {
            UnsignedByte ub = fArray.get(offset + i);
            buf.put((byte)(ub != null ? ub.byteValue() & 0xff : 0));
        }

        buf.flip();
        int LOOPTO1 = (int)(nLength - 1);
        for (int bNum = 0; bNum <= LOOPTO1; bNum++) {
            value.SetSingleAtIndex((float)buf.getFloat(), atArrayIndex + bNum);
        }

    }

    /**
     * Copies list elements from fromByteBuffer into this buffer, and only when nLength is positive
     * and the source range fits; past the end they are appended with no padding, as in
     * PutCharArray.
     */
    public void PutByteBuffer(int inOffset, int fromOffset, int nLength, TByteBuffer fromByteBuffer)
    {
        if ((nLength > 0) && ((fromOffset + nLength) <= fromByteBuffer.Count()))
        {
            int LOOPTO = (int)nLength - 1;
            for (int i = 0; i <= LOOPTO; i++)
            {
                if ((inOffset + i) < fArray.size())
                {
                    fArray.set(inOffset + i, fromByteBuffer.fArray.get(fromOffset + i));
                }
                else
                {
                    fArray.add(fromByteBuffer.fArray.get(fromOffset + i));
                }

            }

        }

    }

    /**
     * Mirror of PutByteBuffer: moves elements from this buffer into toByteBuffer, overwriting or
     * appending at its end.
     */
    public void GetByteBuffer(int inOffset, int toOffset, int nLength, TByteBuffer toByteBuffer)
    {
        if ((nLength > 0) && ((inOffset + nLength) <= Count()))
        {
            int LOOPTO = (int)nLength - 1;
            for (int i = 0; i <= LOOPTO; i++)
            {
                if ((toOffset + i) < toByteBuffer.fArray.size())
                {
                    toByteBuffer.fArray.set(toOffset + i, fArray.get(inOffset + i));
                }
                else
                {
                    toByteBuffer.fArray.add(fArray.get(inOffset + i));
                }

            }

        }

    }

    /**
     * Appends nLength elements from inByteBuff starting at offset; there is no range check, so a
     * short source throws IndexOutOfBoundsException.
     */
    public void AppendBytes(TByteBuffer inByteBuff, int nLength, int offset)
    {
        int LOOPTO = (int)nLength - 1;
        for (int i = 0; i <= LOOPTO; i++) {
            fArray.add(inByteBuff.fArray.get(offset + i));
        }

    }

    /**
     * Indices at or past the end are ignored; removing shifts every later byte down one position,
     * so offsets after index change.
     */
    public void RemoveByteAtIndex(int index)
    {
        if (index < fArray.size())
        {
            fArray.remove(index);
        }

    }


    /**
     * Factory singleton for the TObject meta-class scheme.
     */
    public static class MetaClass extends TObject.MetaClass
    {

        protected MetaClass()
        {
        }

        /**
         * Creates an instance with a null fArray; ITByteBuffer must be called on it before use.
         */
        public Object new__2()
        {
            return new TByteBuffer();
        }

        public Class ActualType()
        {
            return TByteBuffer.class;
        }

        public static final TByteBuffer.MetaClass Instance = new TByteBuffer.MetaClass();
    }


    public TObject.MetaClass GetMetaClass()
    {
        return MetaClass.Instance;
    }
}
