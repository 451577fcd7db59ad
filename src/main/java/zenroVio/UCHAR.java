/*
 * Holds only an unused private char field; its private constructor blocks outside instantiation.
 */
package zenroVio;

final class UCHAR {

    @SuppressWarnings("unused")
    private char alias;

    private UCHAR() {}
}
