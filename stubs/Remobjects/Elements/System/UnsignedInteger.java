// Stand-in for the RemObjects Elements runtime (not served by any registry): an unsigned 32-bit value.
package Remobjects.Elements.System;

/** Holds the raw int; longValue and the floating views read it as unsigned. */
public final class UnsignedInteger extends Number implements Comparable<UnsignedInteger> {
    private final int fValue;

    private UnsignedInteger(int value) {
        fValue = value;
    }

    public static UnsignedInteger valueOf(int value) {
        return new UnsignedInteger(value);
    }

    public static float unsignedToFloat(int value) {
        return Integer.toUnsignedLong(value);
    }

    @Override public int intValue() { return fValue; }
    @Override public long longValue() { return Integer.toUnsignedLong(fValue); }
    @Override public float floatValue() { return Integer.toUnsignedLong(fValue); }
    @Override public double doubleValue() { return Integer.toUnsignedLong(fValue); }

    @Override public int compareTo(UnsignedInteger other) { return Integer.compareUnsigned(fValue, other.fValue); }
    @Override public boolean equals(Object o) { return o instanceof UnsignedInteger && ((UnsignedInteger) o).fValue == fValue; }
    @Override public int hashCode() { return fValue; }
    @Override public String toString() { return Integer.toUnsignedString(fValue); }
}
