/*
 * Wraps a private array of byte arrays behind a private constructor.
 */
package elleNo;

final class TempSArray_0Base {
    private TempSArray_0Base() {
    }

    private byte[][] alias;
}
