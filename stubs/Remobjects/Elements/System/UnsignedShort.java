// Stand-in for the RemObjects Elements runtime (not served by any registry): an unsigned 16-bit value.
package Remobjects.Elements.System;

/** Holds the raw short; the wider views read it as unsigned (0..65535). */
public final class UnsignedShort extends Number implements Comparable<UnsignedShort> {
    private final short fValue;

    private UnsignedShort(short value) {
        fValue = value;
    }

    public static UnsignedShort valueOf(short value) {
        return new UnsignedShort(value);
    }

    public static String toString(short value) {
        return Integer.toString(value & 0xFFFF);
    }

    public static double unsignedToDouble(short value) {
        return value & 0xFFFF;
    }

    public static float unsignedToFloat(short value) {
        return value & 0xFFFF;
    }

    /** The unsigned 16-bit value nearest below d, as its raw bits. */
    public static short doubleToUnsigned(double d) {
        return (short) (long) d;
    }

    @Override public short shortValue() { return fValue; }
    @Override public int intValue() { return fValue & 0xFFFF; }
    @Override public long longValue() { return fValue & 0xFFFF; }
    @Override public float floatValue() { return fValue & 0xFFFF; }
    @Override public double doubleValue() { return fValue & 0xFFFF; }

    @Override public int compareTo(UnsignedShort other) { return Integer.compare(intValue(), other.intValue()); }
    @Override public boolean equals(Object o) { return o instanceof UnsignedShort && ((UnsignedShort) o).fValue == fValue; }
    @Override public int hashCode() { return fValue; }
    @Override public String toString() { return toString(fValue); }
}
