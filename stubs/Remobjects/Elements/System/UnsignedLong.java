// Stand-in for the RemObjects Elements runtime (not served by any registry): unsigned 64-bit arithmetic.
package Remobjects.Elements.System;

public final class UnsignedLong {
    public static long unsignedDivide(long dividend, long divisor) {
        return Long.divideUnsigned(dividend, divisor);
    }

    public static long unsignedRemainder(long dividend, long divisor) {
        return Long.remainderUnsigned(dividend, divisor);
    }
}
