/*
 * Holds only an unused private int field; its private constructor blocks outside instantiation.
 */
package zenroVio;

final class UINT {

    @SuppressWarnings("unused")
    private int alias;

    private UINT() {}
}
