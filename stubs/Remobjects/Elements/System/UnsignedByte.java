// Stand-in for the RemObjects Elements runtime (not served by any registry): an unsigned 8-bit value.
package Remobjects.Elements.System;

/** Holds the raw byte; the wider views read it as unsigned (0..255). */
public final class UnsignedByte extends Number implements Comparable<UnsignedByte> {
    private final byte fValue;

    private UnsignedByte(byte value) {
        fValue = value;
    }

    public static UnsignedByte valueOf(byte value) {
        return new UnsignedByte(value);
    }

    public static String toString(byte value) {
        return Integer.toString(value & 0xFF);
    }

    @Override public byte byteValue() { return fValue; }
    @Override public short shortValue() { return (short) (fValue & 0xFF); }
    @Override public int intValue() { return fValue & 0xFF; }
    @Override public long longValue() { return fValue & 0xFF; }
    @Override public float floatValue() { return fValue & 0xFF; }
    @Override public double doubleValue() { return fValue & 0xFF; }

    @Override public int compareTo(UnsignedByte other) { return Integer.compare(intValue(), other.intValue()); }
    @Override public boolean equals(Object o) { return o instanceof UnsignedByte && ((UnsignedByte) o).fValue == fValue; }
    @Override public int hashCode() { return fValue; }
    @Override public String toString() { return toString(fValue); }
}
