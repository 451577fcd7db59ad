/*
 * Holds only a private byte array; the private constructor blocks outside instantiation.
 */
package p100Text;

final class UnicodeCharByte_0Base {
    private byte[] alias;

    private UnicodeCharByte_0Base() {}
}
