/*
 * Holds one private Object value; the private constructor blocks construction from outside.
 */
package zalreRa;

final class AccClipboardRef {
    private Object value;

    private AccClipboardRef() {}
}
