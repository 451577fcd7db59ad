/*
 * Holds only an unused private AcArrayList field; its private constructor blocks outside
 * instantiation.
 */
package zenroVio;

final class TObjectArrayList {

    @SuppressWarnings("unused")
    private AcArrayList<Object> alias;

    private TObjectArrayList() {}
}
